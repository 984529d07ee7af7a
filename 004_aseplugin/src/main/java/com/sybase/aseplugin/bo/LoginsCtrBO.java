package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.CopyObjectDialog;
import com.sybase.aseplugin.bo.prop.PasswordConfigProperties;
import com.sybase.aseplugin.bo.wiz.LoginWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.LoginsCtrSO;
import com.sybase.aseplugin.so.PasswordConfigDataSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCMenu;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;

import javax.swing.JFrame;

// ====================================================
// Main class of LoginsCtrBO

public class LoginsCtrBO extends ASEBaseContainer2 {

    // ====================================================
    // Integer Constants

    /**
     * Constant Integer value of setting password configuration.
     */
    public static final int CMD_PASSWORD_CONFIG = 3167;

    /**
     * Supported class names of pastable children.
     */
    private static final String[] PASTABLE_CLASS_NAMES = { LoginBO.class
            .getName() };

    // ====================================================
    // Construtors

    /**
     * Constructs a <code>LoginsCtrBO</code> from server bo.
     * 
     * @param serverBO
     *            a <code>ServerBO</code> of the handler.
     */
    public LoginsCtrBO(ServerBO serverBO) {
        super(ASEUtils.getString("DNAME_LOGINS"), serverBO);

        setCtrSO(new LoginsCtrSO(getConnection()));
    }

    // ====================================================
    // Override methods

    /**
     * Returns the object of PopupBase for the context menu.
     * 
     * @return the object of PopupBase for the context menu.
     */
    public SCMenu getContextMenu() {
        // When paste applies, the menu is rebuilt on every call so the Paste entry reflects the
        // current clipboard. Otherwise the existing _contextMenu is returned unchanged.
        if (includePaste()) {
            ASEMenuItem mi;

            _contextMenu = new ASEMenu();

            mi = ASEMenuItem.getPasteMenuItem();
            mi.setEnabled(enablePaste());

            _contextMenu.addItem(mi);

        }
        return _contextMenu;
    }

    /**
     * Returns whether the popup menu includes &quot;Properties&quot; or not.
     * 
     * @return <code>true</code> if &quot;Properties&quot; is included
     */
    public boolean includeProperties() {
        // The logins container has no Properties entry.
        return false;
    }

    /**
     * Returns the headings of column widths information about a collection of
     * LoginBO.
     * 
     * @return
     */
    public ASEBaseHeader[] getHeadings() {
        final ASEBaseHeader heading;
        final ASEBaseHeader heading2;
        final ASEBaseHeader heading3;
        final ASEBaseHeader heading4;
        final ASEBaseHeader heading5;
        
        // Column indexes 0 to 3 are fixed, with widths in the order 170, 115, 170, 80.
        heading = new ASEBaseHeader(ASEUtils.getString("DISP_USERID_TEXT"),0,170);
        heading2 = new ASEBaseHeader(ASEUtils.getString("DISP_DEFAULTDB_TEXT"),1,115);
        heading3 = new ASEBaseHeader(ASEUtils.getString("DISP_FULLNAME_TEXT"),2,170);
        heading4 = new ASEBaseHeader(ASEUtils.getString("DISP_STATUS_TEXT"),3,80);
        // The Last Login column, index 4, appears only when last login is enabled. Each call
        // builds a new PasswordConfigDataSO to find out.
        if( isLastLoginEnabled() ) {
            heading5 = new ASEBaseHeader(ASEUtils.getString("DISP_LAST_LOGIN_TEXT"),4,170);
            return new ASEBaseHeader[]{heading, heading2, heading3, heading4, heading5};
        }
        return new ASEBaseHeader[]{heading, heading2, heading3, heading4};
    }

    // ====================================================
    // Implement methods of Pastable

    /**
     * Returns an array of supported class names of children which are pastable
     * into this item container.
     * 
     * @return
     */
    public String[] getPastableClassNames() {
        return PASTABLE_CLASS_NAMES;
    }

    /**
     * Create an instance of item from a copied <code>Object</code> .
     * 
     * @param frame
     *            The parent of <code>Frame</code>.
     * @param copiedObj
     *            A <code>Object</code> to create item.
     * @param index
     *            An int value of index.
     * @return <code>true</code> if the operation succeeds.
     */

    boolean pasteItem(JFrame frame, Object copiedObj, int index) {

        String script = ((ASEBaseItem2) copiedObj).getItemScript();
        // whether the copied login comes from this container
        boolean copy = false;

        // Here the container itself is compared, so a login copied from this same container
        // presets the dialog to copy.
        if (((LoginBO) copiedObj).getParent() == this)
            copy = true;
        // Unlike LoginBO, this passes this container's own SO, which must be a ServerSO.
        copy = CopyObjectDialog.showDialog(frame, copiedObj, (ServerSO) this
                .getSO(), script, copy);
        // The container passes true to the clipboard helper where a login item passes false.
        if (copy) {
            // record there is a copy operation
            return ClipboardHelper.getInstance().getDelayedDelete()
                    ? ClipboardHelper.getInstance().setClipboardProccessing(
                            this, (ASEBaseItem2) copiedObj, true) : true;
        }
        return copy;
    }

    // ====================================================
    // Implement methods of DropDropable

    /**
     * Returns 1 when the dragged flavors are pastable into this container,
     * otherwise 0.
     * 
     * @param action
     * @param flavors
     * @return
     */
    public int queryDropItems(int action, DataFlavor[] flavors) {
        int result = 1;

        // The result is 1 only if the dragged flavors match a login class. Otherwise it is 0.
        return arePastable(flavors, PASTABLE_CLASS_NAMES)
                ? result
                : 0;
    }

    /**
     * whether or not this password functionality applys to this sever.
     * 
     */
    public boolean isConfigLoginPasswordApplicable() {

        // Both conditions are needed: the connection has the SSO role and password complexity
        // applies.
        return getConnection().hasSSORole()
                && getConnection().isPwdComplexityApplicable();
    }

    /**
     * Returns the bo of this item.
     * 
     * @return
     */
    public ASEBaseItem2 getItemBO(ASEBaseItemSO itemSO) {
        // itemSO must be a LoginSO.
        return new LoginBO((LoginSO) itemSO, this);
    }

    // ====================================================
    // Implement methods of Cretable

    /**Creates a menu item to create login items.
     * 
     * @return
     */
    public ASEMenuItem[] getCreationMenuItems() {
        ASEMenuItem menuItem;
        final String dispRule;
        final String hint;
        
        dispRule = ASEUtils.getString("DISP_LOGIN_TEXT");
        hint = ASEUtils.getString("CREATION_HINT_NEW_LOGIN");

        // Command 3067 has to match the toolbar button and the branch in onCommand.
        menuItem = new ASEMenuItem(3067, dispRule,
                hint, Support.getMnemonic("CREATION_MNEM_NEW_LOGIN"),
                LoginBO.LOGIN_ICON);

        return new ASEMenuItem[] { menuItem };
    }
    
    // ====================================================
    // Implement methods of ClipboardCreateble


    /**
     * Returns SQL reason of failure for creating this item.
     * 
     * @return
     */
    public String getDisabledCreateHint() {
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT");
    }
    
    // ====================================================
    // Implement methods of Creatable

    /**
     * Creates a tool bar button to create login items.
     * 
     * @return
     */
    public ASEToolBarButton[] getCreationButtons() {
        ASEToolBarButton toolBarButton;
        final String dispRule;
        final String hint;

        dispRule = ASEUtils.getString("DISP_LOGIN_TEXT");
        hint = ASEUtils.getString("CREATION_HINT_NEW_LOGIN");

        toolBarButton = new ASEToolBarButton(3067,
                LoginBO.NEW_LOGIN_ICON, dispRule, hint);
        return new ASEToolBarButton[] { toolBarButton };
    }

    // ====================================================
    // Implement methods of Creatable

    /**
     * Returns the tool bar button for &quot;Password Configuration&quot;, or
     * <code>null</code> when it does not apply.
     * 
     * @return the password configuration button, or <code>null</code>
     */

    public ASEToolBarButton[] getContextButtons() {
        ASEToolBarButton toolBarButton;
        final String dispRule;
        final String hint;


        // This returns null, not an empty array, when password configuration does not apply.
        if (!isConfigLoginPasswordApplicable()) {
            return null;
        }

        dispRule = ASEUtils.getString("MSG_CONFIGURE_LOGIN_PASSWORDS");
        hint = ASEUtils.getString("CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION_HINT");

        toolBarButton = new ASEToolBarButton(CMD_PASSWORD_CONFIG,
                LoginBO.CONFIG_LOGIN_ICON, dispRule, hint);
        return new ASEToolBarButton[] { toolBarButton };
    }

    /**
     * Provides the command IDs enabled in the context menu.
     * 
     * @return an array of ints being command ID enabled in the context menu
     */
    public int[] getEnabledContextCmdIds() {
    
        // The password configuration command is always listed as enabled, even when
        // getContextButtons returns null.
        return new int[] { CMD_PASSWORD_CONFIG };
    
    }

    // ====================================================
    // Implement methods of Cmdable

    /**
     * Processes commands from context menu.
     * 
     * @param cmd
     *            context menu command to process.
     */

    public void onCommand(JFrame frame, int cmd, Enumeration mixedList,
            int source) {

        if (cmd == 3067) {
            // A new, unsaved LoginSO on this connection goes to the wizard.
            LoginSO newItem = new LoginSO(getConnection());

            ASEBaseDialog2.showDialog(frame, new LoginWizard(newItem, this));
        } else if (cmd == CMD_PASSWORD_CONFIG) {
            ASEBaseDialog2
                    .showDialog(frame, PasswordConfigProperties
                            .getPropertiesDialog(getConnection(), true));
        } else
            super.onCommand(frame, cmd, mixedList, source);
    }

    /**
     * The logins container itself can never be deleted.
     */
    public boolean enableDelete() {
        return false;
    }

    // ====================================================
    // Implement methods of Pastable container

    /**
     * Indicates whether the pastable class names is enabled on the Sybase
     * product.
     * 
     * @return
     */

    public boolean isPastableItemContainer() {
        return true;
    }
    public boolean isLastLoginEnabled(){
        // This creates a new PasswordConfigDataSO on each call. It is not cached.
        return new PasswordConfigDataSO(getConnection(), true).isLastLoginEnabled();
    }
}
