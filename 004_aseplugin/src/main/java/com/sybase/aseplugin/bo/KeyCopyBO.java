/*
 * Presents one encryption key copy as a list item, taking its icon, column text and context menu
 * from the KeyCopySO it wraps, and sends menu commands to the matching password or recovery
 * dialogs. The context menu is built once, on the first request, from the assignee, owner, current
 * user, SSO role and recovery flag, then kept in _contextMenu. Commands not handled here fall
 * through to the base class.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ChangeEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.bo.dlg.KeyRecoveryDialog;
import com.sybase.aseplugin.bo.dlg.PrepareKeyRecoveryDialog;
import com.sybase.aseplugin.bo.dlg.SupplyEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.KeyCopyProperties;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.KeyCopySO;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class KeyCopyBO extends ASEBaseItem2 {

  public static final ImageIcon ICON_KEYCOPY = new ImageIcon(ASEImages.getEncryptionKeyCopySmallImage());
  public static final ImageIcon NEW_KEYCOPY_ICON = new ImageIcon(ASEImages.getNewEncryptionKeyCopyImage());
  /**
   * The base constructor starts every copy with ICON_KEYCOPY; recovery copies then swap to this
   * icon.
   */
  public static final ImageIcon ICON_RECOVERY_KEYCOPY = new ImageIcon(ASEImages.getEncryptionKeyRecoveryCopySmallImage());
  //Commands
  private static final int CMD_CHANGE_PASSWORD = 3070;
  /**
   * Command ids matched in onCommand; the supply-password id is also accepted by isOkToBatch.
   */
  private static final int CMD_SUPPLY_PASSWORD = 3071;
  private static final int CMD_KEY_RECOVERY = 3072;
  private static final int CMD_PREPARE_KEY_RECOVERY_WITH_PWD = 3073;

  public KeyCopyBO(KeyCopySO s, ASEBaseContainer2 p) {
    super(s, p, ICON_KEYCOPY);

    // Runs after super so that the recovery icon replaces the default one set there.
    if (s.IsKeyRecovery()) {
      setImageIcon(ICON_RECOVERY_KEYCOPY);
    }
  }

  public ASEBasePropertiesDialog2 getPropertiesDialog() {
    return new KeyCopyProperties((KeyCopySO)getSO(), getParent());
  }

  /**
   * Key copys never included in DDL scripts.
   *
   * @return false
   */
  public boolean includeDDLGen() {
    return false;
  }

  /**
   * Column index maps to: 0 assignee and key name joined by a dot (assignee u1 and key k1 give
   * "u1.k1"), 1 key name, 2 assignee, 3 owner, 4 recovery flag as a yes/no string, 5 password
   * type; any other index gives an empty string.
   */
  public String getDisplayName(int index) {
    switch (index) {
      case 0:
        return ((KeyCopySO)getSO()).getAssignee() + "." + ((KeyCopySO)getSO()).getKeyName();
      case 1:
        return ((KeyCopySO)getSO()).getKeyName();
      case 2:
        return ((KeyCopySO)getSO()).getAssignee();
      case 3:
        return ((KeyCopySO)getSO()).getOwner();
      case 4:
        return Support.getYesNoString(((KeyCopySO)getSO()).IsKeyRecovery());
      case 5:
        return ((KeyCopySO)getSO()).getPasswordType();
      default:
         return "";
    }
  }

  public SCMenu getContextMenu() {
    // Later calls return the menu as built on the first call, so the permission checks below are
    // not run again.
    if (_contextMenu != null) {
      return _contextMenu;
    }

    _contextMenu = new ASEMenu();

    // Password submenu that collects the change and supply items; it is attached only if at least
    // one of them qualifies.
    ASEMenu m = new ASEMenu(ASEUtils.getString("DISP_PASSWORD_TEXT"));
    m.setMnemonic(Support.getMnemonic("MNEM_PASSWORD"));

    // Only the assignee, when logged in as the current user, is offered a password change.
    if (((KeyCopySO)getSO()).getAssignee().equals(((KeyCopySO)getSO()).getCurrentUser()))
      m.addItem(new ASEMenuItem(CMD_CHANGE_PASSWORD,
                                ASEUtils.getString("CMD_CHANGE"),
                                ASEUtils.getString("HINT_CHANGE_PASSWORD"),
                                Support.getMnemonic("MNEM_CHANGE_PASSWORD")));

    // Supplying a password is offered only for user-type passwords on non-recovery copies, and
    // again only to the assignee.
    if (((KeyCopySO)getSO()).isUser(((KeyCopySO)getSO()).getPasswordType()) &&
        !((KeyCopySO)getSO()).IsKeyRecovery()) {
      if (((KeyCopySO)getSO()).getAssignee().equals(((KeyCopySO)getSO()).getCurrentUser()))
        m.addItem(new ASEMenuItem(CMD_SUPPLY_PASSWORD,
                                  ASEUtils.getString("CMD_SUPPLY"),
                                  ASEUtils.getString("HINT_SUPPLY_PASSWORD_FOR_KEY"),
                                  Support.getMnemonic("MNEM_SUPPLY_PASSWORD")));
    }

    // An empty password submenu is left out together with the empty item that follows it.
    if (m.getMenuItems().length > 0) {
      _contextMenu.addItem(m);
      _contextMenu.addItem(new ASEMenuItem());
    }

    // Key recovery is offered only on recovery copies, and only to the owner or to a connection
    // with the SSO role.
    if ((((KeyCopySO)getSO()).getOwner().equals(((KeyCopySO)getSO()).getCurrentUser()) ||
         ((KeyCopySO)getSO()).getConnection().hasSSORole()) &&
         ((KeyCopySO)getSO()).IsKeyRecovery()) {

        ASEMenuItem rmi = new ASEMenuItem(CMD_KEY_RECOVERY,
                                          ASEUtils.getString("CMD_KEY_RECOVERY"),
                                          ASEUtils.getString("HINT_KEY_RECOVERY"),
                                          Support.getMnemonic("MNEM_KEY_RECOVERY"));

        _contextMenu.addItem(rmi);
        _contextMenu.addItem(new ASEMenuItem());
    }

    // The delete item appears only when includeDelete allows it.
    if (includeDelete()) {
      _contextMenu.addItem(getDeleteMenuItem());
      _contextMenu.addItem(new ASEMenuItem());
    }

    _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

    return _contextMenu;
  }

  /**
   * Each handled branch needs a non-null itemDatas; with null, every command goes to the base
   * class.
   */
  public void onCommand(JFrame f, int command, Enumeration itemDatas, int buttonSource) {
    if (itemDatas != null && command == CMD_CHANGE_PASSWORD) {
      DatabaseSO dbSO = ((KeyCopySO)getSO()).getDatabaseSO();
      // The database's minimum password length is passed to the dialog; the parent list is
      // refreshed only when the dialog's close state is true.
      ChangeEncryptionKeyPasswordDialog cpsswordDlg = new ChangeEncryptionKeyPasswordDialog(Support.createDialogSupport(f), (KeyCopySO)getSO(), dbSO.getMinPasswordLength(), getParent());
      cpsswordDlg.start(this);

      if (cpsswordDlg.getCloseState())
        getParent().refresh();
    } else if (itemDatas != null && command == CMD_SUPPLY_PASSWORD) {
      // Builds the key list from the whole selection in itemDatas, so one dialog covers every
      // selected copy.
      ArrayList keys = KeySO.enumToArrayListWithFullyQualifiedName(itemDatas);
      SupplyEncryptionKeyPasswordDialog supplyKeyPasswordDlg = new SupplyEncryptionKeyPasswordDialog(Support.createDialogSupport(f), keys);
      supplyKeyPasswordDlg.start(this);
    } else if (itemDatas != null && command == CMD_KEY_RECOVERY ) {
      DatabaseSO dbSO = ((KeyCopySO)getSO()).getDatabaseSO();
      KeyRecoveryDialog recoveryDlg = new KeyRecoveryDialog(Support.createDialogSupport(f), (KeyCopySO)getSO(), dbSO.getMinPasswordLength());
      recoveryDlg.start(this);
    } else if (itemDatas != null && command == CMD_PREPARE_KEY_RECOVERY_WITH_PWD ) {
      PrepareKeyRecoveryDialog prepareRecoveryDlg = new PrepareKeyRecoveryDialog(Support.createDialogSupport(f), (KeyCopySO)getSO());
      prepareRecoveryDlg.start(this);
    } else
      super.onCommand(f, command, itemDatas, buttonSource);
  }

  /**
   * Lets the supply-password command run on a multi-selection, in addition to what the base class
   * allows.
   */
  public boolean isOkToBatch(int command) {
    return super.isOkToBatch(command) || command == CMD_SUPPLY_PASSWORD;
  }
}
