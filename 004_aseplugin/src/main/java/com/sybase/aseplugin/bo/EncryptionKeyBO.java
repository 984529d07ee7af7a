/*
 * Represents one encryption key in a browser list and carries out the commands on it.
 * getDisplayName maps columns 0 to 6 onto the qualified name, name, owner, three yes/no flags and
 * the password type. getContextMenu rebuilds the menu on each call and picks the DDL entries by
 * the key SO's phase. In phase 2 it adds a password submenu whose entries depend on ownership, the
 * SSO role and a password type it may look up and store on the SO. onCommand runs the password
 * dialogs and DDL generation through SybDDLGenerator, and isOkToBatch says which commands may run
 * over several selected keys.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ChangeEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.bo.dlg.DDLEncryptionKeyDialog;
import com.sybase.aseplugin.bo.dlg.SupplyEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EncryptionKeyProperties;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * EncryptionKeyBO represents one encryption key instance.
 */
public class EncryptionKeyBO extends ASEBaseItem2 {

    public final static ImageIcon KEY_ICON     = new ImageIcon(ASEImages.getEncryptionKeySmallImage());

    public final static ImageIcon NEW_KEY_ICON = new ImageIcon(ASEImages.getNewEncryptionKeyImage());

    /**
     * Command ids matched in onCommand. The options-dialog DDL command is matched by the literal
     * 3031 instead of a constant.
     */
    private static final int CMD_CHANGE_PASSWORD = 3070;

    private static final int CMD_SUPPLY_PASSWORD = 3071;

    private static final int CMD_EK_DDL = 3072;

    private static final int CMD_EK_HEX_DDL = 3073;

    /**
     * Column 0 joins owner and name, so owner "dbo" and key "k1" show "dbo.k1". Columns 3 to 5
     * turn flags into yes/no text through Support. Column 6 shows the stored password type, which
     * can still be null before getContextMenu looks it up. Any other column gives an empty string.
     */
    public String getDisplayName(int column) {
        switch (column){
        case 0: {
            return ((EncryptionKeySO) getSO()).getOwner() + "." + ((EncryptionKeySO) getSO()).getName();
        }
        case 1: {
            return ((EncryptionKeySO) getSO()).getName();
        }
        case 2: {
            return ((EncryptionKeySO) getSO()).getOwner();
        }
        case 3: {
            return Support.getYesNoString(((EncryptionKeySO) this.getSO()).getDefaultStatus());
        }
        case 4: {
            return Support.getYesNoString(((EncryptionKeySO) this.getSO()).getPadStatus());
        }
        case 5: {
            return Support.getYesNoString(((EncryptionKeySO) this.getSO()).getInitVectorStatus());
        }
        case 6: {
            return ((EncryptionKeySO)this.getSO()).getPasswordType();
        }
        default:
            return "";
        }
    }

    public EncryptionKeyBO(EncryptionKeySO so, ASEBaseContainer2 parent) {

        super(so, parent, KEY_ICON);

    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {

        return new EncryptionKeyProperties((EncryptionKeySO) this.getSO(), this.getParent());
    }


    public SCMenu getContextMenu() {

        // The menu field is replaced on every call, so items from an earlier build never carry
        // over.
        _contextMenu = new ASEMenu();
        ASEMenu ddlSubMenu;
        ASEMenuItem ddlItem;
        ASEMenuItem ddlItem2;

        // canGenerateDDL sets the enabled state of every DDL entry. When it is false, the no-role
        // hint is added after the normal hint so the hint also gives the reason.
        boolean isEnabled = ((EncryptionKeySO) getSO()).canGenerateDDL();
        String disabledHint = ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_MORE_NO_ROLE_HINT");

        // Phase 1 offers a submenu with plain DDL and hex DDL. Phase 2 offers one item, command
        // 3031, which opens the DDL options dialog. Any other phase gets no DDL entry.
        if (((EncryptionKeySO) getSO()).getPhase() == 1) {
            String text = ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_TEXT");
            String hint = ASEUtils.getString("CONTEXT_MENU_GENERATE_EK_DDL");
            String enabledHint = ASEUtils.getString("HINT_GENERATE_EK_DDL");
            String hexText = ASEUtils.getString("CONTEXT_MENU_GENERATE_EK_WITH_HEX_DDL");
            String hexHint = ASEUtils.getString("HINT_GENERATE_EK_WITH_HEX_DDL");

            ddlSubMenu = new ASEMenu(text);
            ddlSubMenu.setMnemonic(Support.getMnemonic("GENERATE_DDL_MNEM"));

            ddlItem = new ASEMenuItem(CMD_EK_DDL, hint, enabledHint + (isEnabled ? "" : disabledHint),
                                                 Support.getMnemonic("MNEM_GENERATE_EK_DDL"));
            ddlSubMenu.addItem(ddlItem);

            ddlItem2 = new ASEMenuItem(CMD_EK_HEX_DDL, hexText, hexHint,
                                                 Support.getMnemonic("MNEM_GENERATE_EK_WITH_HEX_DDL"));
            ddlSubMenu.addItem(ddlItem2);

            _contextMenu.addItem(new ASEMenuItem());
            _contextMenu.addItem(ddlSubMenu);

            // The submenu and both of its items share one enabled state.
            ddlSubMenu.setEnabled(isEnabled);
            ddlItem.setEnabled(isEnabled);
            ddlItem2.setEnabled(isEnabled);
        } else if (((EncryptionKeySO) getSO()).getPhase() == 2) {
            String text = ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_MORE_TEXT");
            String enabledHint = ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_HINT");
            ddlItem = new ASEMenuItem(3031, text,
                                                 enabledHint + (isEnabled ? "" : disabledHint),
                                                 Support.getMnemonic("GENERATE_DDL_MNEM"));
            ddlItem.setEnabled(isEnabled);
            _contextMenu.addItem(ddlItem);
        }

        // Each clipboard and delete entry appears only when its include hook returns true, and is
        // enabled by the matching enable hook.
        _contextMenu.addItem(new ASEMenuItem());
        if (includeCopy()) {
            ASEMenuItem menuItem = ASEMenuItem.getCopyMenuItem();
            menuItem.setEnabled(enableCopy());
            _contextMenu.addItem(menuItem);
        }
        if (includeCut()) {
            ASEMenuItem menuItem = ASEMenuItem.getCutMenuItem();
            menuItem.setEnabled(enableCut());
            _contextMenu.addItem(menuItem);
        }
        if (includeDelete()) {
            ASEMenuItem menuItem = ASEMenuItem.getDeleteMenuItem(ASEUtils.getString("CONTEXT_MENU_DELETE_TEXT"),
                                                                 ASEUtils.getString("CONTEXT_MENU_DELETE_HINT"),
                                                                 Support.getMnemonic("DELETE_MNEM"), enableDelete(),
                                                                 getDisabledDeleteHint());

            _contextMenu.addItem(menuItem);
        }
        if (includePaste()) {
            ASEMenuItem menuItem = ASEMenuItem.getPasteMenuItem();
            menuItem.setEnabled(enablePaste());
            _contextMenu.addItem(menuItem);
        }

        // The password submenu is built only for phase 2 keys.
        if (((EncryptionKeySO) getSO()).getPhase() == 2) {
            String text = ASEUtils.getString("DISP_PASSWORD_TEXT");
            ASEMenu submenu = new ASEMenu(text);
            submenu.setMnemonic(Support.getMnemonic("MNEM_PASSWORD"));

            // "Change" is offered to the key's owner, or to any user whose connection has the SSO
            // role.
            if (((EncryptionKeySO) getSO()).getOwner().equals(((EncryptionKeySO) getSO()).getCurrentUser())
                || ((EncryptionKeySO) getSO()).getConnection().hasSSORole()) {
                text = ASEUtils.getString("CMD_CHANGE");
                String hint = ASEUtils.getString("HINT_CHANGE_PASSWORD");
                ASEMenuItem subitem = new ASEMenuItem(CMD_CHANGE_PASSWORD, text, hint,
                                                      Support.getMnemonic("MNEM_CHANGE_PASSWORD"));
                submenu.addItem(subitem);
            }

            // The lookup runs only while the type is unknown and the current user owns the key. A
            // type that is found is stored on the SO with setPasswordType, so later menu builds
            // skip the query.
            if (((EncryptionKeySO) getSO()).getPasswordType() == null
                && ((EncryptionKeySO) getSO()).getOwner().equals(((EncryptionKeySO) getSO()).getCurrentUser())) {
                try {
                    ((EncryptionKeySO) getSO()).useDB();
                    ((EncryptionKeySO) getSO()).getRSet().open("sp_encryption helpuser");
                    while (((EncryptionKeySO) getSO()).getRSet().getNextRow()) {
                        // Rows are matched by comparing the trimmed "Owner.Keyname" column with
                        // owner + "." + name. The first match sets the type and ends the scan.
                        if (((EncryptionKeySO) getSO()).getRSet().getColumnString("Owner.Keyname").trim().equals(
                                                                                                                 ((EncryptionKeySO) getSO()).getOwner()
                                                                                                                                            + "."
                                                                                                                                            + ((EncryptionKeySO) getSO()).getName())) {
                            // The result column depends on the server version string. "15.7" and
                            // later read "Protected By", and earlier versions read "Type of
                            // Password".
                            if (((EncryptionKeySO) getSO()).getConnection().getVersion().compareTo("15.7") >= 0) {
                                ((EncryptionKeySO) getSO()).setPasswordType(((EncryptionKeySO) getSO()).getRSet()
                                                                                                       .getColumnString("Protected By").trim());
                            } else {
                                ((EncryptionKeySO) getSO()).setPasswordType(((EncryptionKeySO) getSO()).getRSet()
                                                                                                       .getColumnString("Type of Password").trim());
                            }
                            break;
                        }
                    }
                }catch (SQLException e) {
                }
            }

            // Offer 'Supply' when the password type is unknown or names a user
            if (((EncryptionKeySO) getSO()).getPasswordType() == null
                || (((EncryptionKeySO) getSO()).getPasswordType() != null && ((EncryptionKeySO) getSO()).isUser(((EncryptionKeySO) getSO()).getPasswordType()))) {
                text = ASEUtils.getString("CMD_SUPPLY");
                String hint = ASEUtils.getString("HINT_SUPPLY_PASSWORD_FOR_KEY");
                ASEMenuItem subitem = new ASEMenuItem(CMD_SUPPLY_PASSWORD, text, hint,
                                                      Support.getMnemonic("MNEM_SUPPLY_PASSWORD"));
                submenu.addItem(subitem);
            }

            // The submenu and its separator are added only when "Change" or "Supply" was put into
            // it. Otherwise no empty submenu appears.
            if (submenu.getMenuItems().length > 0) {
                _contextMenu.addItem(new ASEMenuItem());
                _contextMenu.addItem(submenu);
            }
        }

        // Properties, when included, always comes last after its own separator.
        if (includeProperties()) {
            _contextMenu.addItem(new ASEMenuItem());
            _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        }

        return _contextMenu;
    }

    public void onCommand(JFrame parentFrame, int command, Enumeration items, int presentation) {

        // Every branch here needs a non-null items enumeration. With null items, even these
        // command ids fall through to the superclass.
        if (( items != null ) && ( command == CMD_CHANGE_PASSWORD )) {
            DatabaseSO db = ((EncryptionKeySO) getSO()).getDatabaseSO();

            ChangeEncryptionKeyPasswordDialog dialog = new ChangeEncryptionKeyPasswordDialog(
                                                                                        Support.createDialogSupport(parentFrame),
                                                                                        (EncryptionKeySO) getSO(), db.getMinPasswordLength(),
                                                                                        this.getParent());
            // start blocks on the dialog. The parent list is refreshed only when the dialog
            // reports a true close state.
            dialog.start(this);
            if ( dialog.getCloseState() )
                this.getParent().refresh();
        } else if (( items != null ) && ( command == CMD_SUPPLY_PASSWORD )) {

            // Receives every selected item as a fully qualified name, which is why this command is
            // allowed in batches.
            SupplyEncryptionKeyPasswordDialog dialog = new SupplyEncryptionKeyPasswordDialog(
                                                                                             Support.createDialogSupport(parentFrame),
                                                                                             KeySO.enumToArrayListWithFullyQualifiedName(items));
            dialog.start(this);
        } else if (items != null && command == 3031) {
            // The selection is scanned first for any key that has copies, because that flag
            // configures the dialog. A key whose lookup throws SQLException is skipped, and the
            // scan stops at the first key with copies.
            ArrayList itemsList = Support.enumToArrayList(items);
            Iterator iterator;
            boolean keycopies = false;

            for (iterator = itemsList.iterator(); iterator.hasNext();) {
                EncryptionKeySO eksso = (EncryptionKeySO)(((EncryptionKeyBO)iterator.next()).getSO());
                try {
                    if (eksso.getKeyCopies().size() > 0) {
                        keycopies = true;
                        break;
                    }
                } catch (SQLException sqle) {
                    continue;
                }
            }

            DDLEncryptionKeyDialog dialog;
            dialog = new DDLEncryptionKeyDialog(Support.createDialogSupport(parentFrame), keycopies);
            dialog.start(this);

            // Nothing is generated unless the dialog closes with a true state. DDL is then
            // generated separately for each selected key.
            if (dialog.getCloseState()) {
                for (iterator = itemsList.iterator(); iterator.hasNext();) {
                    EncryptionKeySO eksso = (EncryptionKeySO)(((EncryptionKeyBO)iterator.next()).getSO());
                    String[] params = getDDLParams(eksso);
                    String[] params2 = dialog.getDDLParams();
                    if (params2.length > 0) {
                        // The key's own parameters come first and the dialog's options follow. For
                        // example, 3 key parameters and 2 options give a 5-element array with the
                        // options at indexes 3 and 4.
                        String[] tempp = new String[params2.length + params.length];
                        for (int i = 0; i < params.length; i++) {
                            tempp[i] = params[i];
                        }
                        for (int i = 0; i < params2.length; i++) {
                            tempp[params.length+i] = params2[i];
                        }
                        SybDDLGenerator.generateDDL(tempp, getConnection());
                    } else {
                        // With no dialog options, the key's parameters are passed on unchanged.
                        SybDDLGenerator.generateDDL(getDDLParams(eksso), getConnection());
                    }
                }
            }
        } else if (items != null && command == CMD_EK_DDL) {
            // The single-key DDL commands use only this item's SO, not the other selected items.
            SybDDLGenerator.generateDDL(getDDLParams(getSO()), getConnection());
        } else if (items != null && command == CMD_EK_HEX_DDL) {
            String[] params = getDDLParams(getSO());
            String[] tempp = new String[params.length + 1];
            for (int i = 0; i < params.length; i++) {
                tempp[i] = params[i];
            }
            // The hex variant adds "-XOD" after the key's usual parameters as the last element.
            tempp[params.length ] = "-XOD";
            SybDDLGenerator.generateDDL(tempp, getConnection());
        }
        else
            super.onCommand(parentFrame, command, items, presentation);
    }

    /**
     * Batching is allowed for whatever the superclass allows, plus "Supply" and the 3031 DDL
     * command. Change-password and the two single-key DDL commands are not added here.
     */
    public boolean isOkToBatch(int command) {
        return super.isOkToBatch(command) || command == CMD_SUPPLY_PASSWORD || command == 3031;
    }
}
