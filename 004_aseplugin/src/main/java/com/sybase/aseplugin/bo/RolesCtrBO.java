package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.CopyObjectDialog;
import com.sybase.aseplugin.bo.prop.PasswordConfigProperties;
import com.sybase.aseplugin.bo.wiz.RoleWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.RolesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.awt.datatransfer.DataFlavor;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * This class represents a ASE roles container business object
 */
public class RolesCtrBO extends ASEBaseContainer2 {

    /**
     * Command to configure the password for roles
     */
    public static final int CMD_PASSWORD_CONFIG = 3169;

    /**
     * A list of items that can be pasted into the folder
     */
    private static final String[] PASTABLE_CLASS_NAMES =
            {RoleBO.class.getName()};

    /**
     * Initializes the business object
     *
     * @param parent the parent business object
     */
    public RolesCtrBO(ServerBO parent) {
        // The container is labelled with the localized roles name and hangs under the server
        // business object.
        super(ASEUtils.getString("DNAME_ROLES"), parent);
        // The cast assumes the parent's SO is a ServerSO; roles are listed for that server over
        // this object's connection.
        setCtrSO(new RolesCtrSO(getConnection(),
                                (ServerSO) parent.getSO()));
    }

    /**
     * Returns the column headers (name, password and, when enabled, UA roles)
     *
     * @return the column headers
     */
    public ASEBaseHeader[] getHeadings() {
        // calculates the headings
        ASEBaseHeader nameHeader =
                new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
        // Column indices run 0, 1 and, if present, 2, in display order.
        ASEBaseHeader passwordHeader =
                new ASEBaseHeader(ASEUtils.getString("DISP_PASSWORD_TEXT"), 1,
                                  80);
        // The UA roles column appears only when UAF is enabled on the server, so callers get
        // either two or three headers.
        if (ServerBO.getEnableUAF(getServerSO())) {
            return new ASEBaseHeader[]{nameHeader, passwordHeader,
                                       new ASEBaseHeader(ASEUtils.getString(
                                               "DISP_UA_ROLES_TEXT"), 2,
                                                         200)};
        } else {
            return new ASEBaseHeader[]{nameHeader, passwordHeader};
        }
    }

    /**
     * Gets the class names of the business objects that can be pasted into
     * this folder
     *
     * @return the class names of the objects supported by paste
     */
    public String[] getPastableClassNames() {
        return PASTABLE_CLASS_NAMES;
    }

    /**
     * Checks whether this object allow delete or not
     *
     * @return true if the deleting the current object is supported. false
     *         otherwise
     */
    public boolean enableDelete() {
        return false;
    }

    /**
     * Checks whether the objects need to include properties menu item in the
     * context menu
     *
     * @return true if properties menu is requested. false otherwise
     */
    public boolean includeProperties() {
        return false;
    }

    /**
     * Pastes an object into the current business object
     *
     * @param frame  the parent frame
     * @param srcObj the object being pasted
     * @param flag   the paste mode
     *
     * @return true if the paste was confirmed
     */
    boolean pasteItem(JFrame frame, Object srcObj, int flag) {

        // Both casts assume the source is a RoleBO, the only class in PASTABLE_CLASS_NAMES; any
        // other object throws ClassCastException here.
        String defName = ((ASEBaseItem2) srcObj).getItemScript();
        // Checks if the source object parent is the same as the target
        // parent
        boolean isInSameParent = ((RoleBO) srcObj).getParent() == this;
        // Shows the copy dialog for the object
        boolean ok = CopyObjectDialog.showDialog(frame, srcObj,
                                                 (ServerSO) getSO(),
                                                 defName, isInSameParent);
        // Checks whether deleting the source is deferred
        boolean isDeferDeletion =
                ClipboardHelper.getInstance().getDelayedDelete();
        // If confirmed and the source delete is deferred, marks the
        // clipboard item as being processed
        if (ok && isDeferDeletion) {
            // With deferred deletion, the result becomes the outcome of marking the clipboard
            // item, so a refusal there reports the paste as unconfirmed even after the dialog was
            // accepted.
            ok =
            ClipboardHelper.getInstance().setClipboardProccessing(this,
                                                                  (ASEBaseItem2)
                                                                  srcObj, true);
        }
        return ok;
    }

    /**
     * Checks if the item can be dragged over to a drop location
     *
     * @param action the drop action
     * @param flavor the source flavor
     *
     * @return 1 if the item can be dropped, 0 otherwise
     */
    public int queryDropItems(int action, DataFlavor[] flavor) {
        // The drop action is ignored; only the flavors decide, giving 1 to allow the drop and 0 to
        // refuse it.
        return arePastable(flavor, PASTABLE_CLASS_NAMES) ? 1 :
               0;
    }

    /**
     * Gets the serevr SO object
     *
     * @return the parent server SO
     */
    private ServerSO getServerSO() {
        // finds the server parent object
        return (ServerSO) ((ServerBO) getParent()).getSO();
    }

    /**
     * The password configuration command needs both the SSO role and a server version of at least
     * "15.0.2", compared with String.compareTo.
     */
    public boolean isConfigRolePasswordApplicable() {
        boolean isValidVersion = getConnection().getVersion().compareTo("15.0.2") >= 0;
        return getConnection().hasSSORole() && isValidVersion;
    }

    /**
     * Returns the business object associated with the specified DO object
     *
     * @param doObj the DO object
     *
     * @return the associated business object
     */
    public ASEBaseItem2 getItemBO(ASEBaseItemSO doObj) {
        // The cast assumes every item SO in this container is a RoleSO.
        return new RoleBO((RoleSO) doObj, this);
    }

    /**
     * Returns an array of menu items and submenus for the creation menu
     *
     * @return an array of menu items
     */
    public ASEMenuItem[] getCreationMenuItems() {
        String title = ASEUtils.getString("MSG_ROLE_TYPE");
        String hint =
                ASEUtils.getString("CREATION_HINT_NEW_ROLE");
        // Command id 3069 must match the toolbar button and the branch in onCommand that opens the
        // role wizard.
        ASEMenuItem item =
                new ASEMenuItem(3069, title, hint,
                                Support.getMnemonic("CREATION_MNEM_NEW_ROLE"),
                                RoleBO.ROLE_ICON);
        return new ASEMenuItem[]{item};
    }

    /**
     * Gets the hint for the case where the create button is disabled. A null
     * returned if the button is always enabled
     *
     * @return the hint for the disabled button, a null if the button is
     *         enabled
     */
    public String getDisabledCreateHint() {
        // The same hint is always returned, never null.
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT");
    }

    /**
     * Always returns true
     *
     * @return true
     */
    public boolean isPastableItemContainer() {
        return true;
    }

    /**
     * Returns an array of creation buttons for the creation toolbar
     *
     * @return an array of creation buttons
     */
    public ASEToolBarButton[] getCreationButtons() {
        ASEToolBarButton button =
                new ASEToolBarButton(3069, RoleBO.NEW_ROLE_ICON,
                                     ASEUtils.getString("MSG_ROLE_TYPE"),
                                     ASEUtils.getString(
                                             "CREATION_HINT_NEW_ROLE"));
        return new ASEToolBarButton[]{button};
    }

    public ASEToolBarButton[] getContextButtons() {
        // A null result means no context buttons are shown, not an empty toolbar.
        if (!isConfigRolePasswordApplicable()) {
            // Only enable in 15.0.2+ with the SSO role
            return null;
        }

        ASEToolBarButton button =
                new ASEToolBarButton(CMD_PASSWORD_CONFIG,
                                     RoleBO.CONFIG_ROLE_ICON,
                                     ASEUtils.getString(
                                             "MSG_CONFIGURE_ROLE_PASSWORDS"),
                                     ASEUtils.getString(
                                             "CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION_HINT"));
        return new ASEToolBarButton[]{button};
    }

    /**
     * The password command id is listed unconditionally; only getContextButtons withholds the
     * button when the command is not applicable.
     */
    public int[] getEnabledContextCmdIds() {
        return new int[]{CMD_PASSWORD_CONFIG};
    }


    /**
     * Called when a command is invoked
     *
     * @param parent the parent frame
     * @param cmd    the command id
     * @param items  the list of children items
     * @param cmdId  the command's ID
     */
    public void onCommand(javax.swing.JFrame parent, int cmd, Enumeration items, int cmdId) {

        if (cmd == 3069) {
            // The new role gets a freshly built RolesCtrSO for the parent server, not the
            // container SO set in the constructor.
            ServerSO server = (ServerSO) ((ServerBO) getParent()).getSO();
            RolesCtrSO ctrSO = new RolesCtrSO(getConnection(), server);
            RoleSO newSO = new RoleSO(getConnection(), ctrSO);
            RoleWizard wizard = new RoleWizard(newSO, this);
            ASEBaseDialog2.showDialog(parent, wizard);
        } else if (cmd == CMD_PASSWORD_CONFIG) {
            try {
                // If no roles in roles container are setup properly to be modified, show error
                if (!getConnection().isRolePasswordConfigurable()) {
                    Support.showError(getConnection(),
                                      this.getClass(),
                                      ASEUtils.getString("MSG_ROLE_PASSWORD_EXPIRATION_NO_ROLES_TO_BE_EXPIRED"));
                    return;
                }
            } catch (SQLException e) {
                // A failed check shows the SQL error with its details and aborts the command.
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         e.getMessage(),
                                         e);
                return;
            }

            PasswordConfigProperties con = (PasswordConfigProperties)
                    PasswordConfigProperties.getPropertiesDialog(getConnection(),
                                                                 false);
            ASEBaseDialog2.showDialog(parent, con);
        } else {
            // Any other command, including the shared container commands, goes to the base class.
            super.onCommand(parent, cmd, items, cmdId);
        }
    }
}
