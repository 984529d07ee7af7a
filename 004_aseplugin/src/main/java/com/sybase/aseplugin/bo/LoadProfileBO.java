/*
 * Wraps one workload-management load profile as a list item. Duplicate and delete are offered only
 * when the connection is authorized for workload management, while properties are always
 * available. Duplication prompts for a new name in a loop, checks it through the shadow object,
 * then creates the copy and refreshes the parent list.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.LoadProfileProperties;
import com.sybase.aseplugin.so.LoadProfileSO;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class LoadProfileBO extends ASEBaseItem2 {
  /**
   * Public because LoadProfilesCtrBO reuses this id for its create menu item and toolbar button.
   */
  public static final int CMD_DUPLICATE = 3001;

  public static final ImageIcon LOAD_PROFILE_ICON =
    new ImageIcon(ASEImages.getLoadProfileSmallImage());
  public static final ImageIcon NEW_LOAD_PROFILE_ICON =
    new ImageIcon(ASEImages.getNewLoadProfileImage());

  public LoadProfileBO(LoadProfileSO loadProfileSO, ASEBaseContainer2 parent) {
    super(loadProfileSO, parent, LOAD_PROFILE_ICON);
  }

  public SCMenu getContextMenu() {
    // The menu is built once, so the authorization check is made only on the first call.
    if (_contextMenu != null)
      return _contextMenu;
    _contextMenu = new ASEMenu();
    if (WrkldMgmtUtilities.isWorkloadAuthorized(((LoadProfileSO)getSO()).
      getConnection())) {
      ASEMenuItem mi = new ASEMenuItem(CMD_DUPLICATE,
                                       ASEUtils.getString(
                                         "CONTEXT_MENU_DUPLICATE_AS_TEXT"),
                                       ASEUtils.getString(
                                         "CONTEXT_MENU_DUPLICATE_LP_HINT"),
                                       Support.getMnemonic(
                                         "CONTEXT_MENU_DUPLICATE_AS_MNEM"));
      _contextMenu.addItem(mi);
      _contextMenu.addItem(new DefaultSCMenuItem2());
      _contextMenu.addItem(getDeleteMenuItem());
      _contextMenu.addItem(new DefaultSCMenuItem2());
    }
    _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

    return _contextMenu;
  }

  public void onCommand(JFrame f, int command, Enumeration itemDatas,
                        int buttonSource) {
    LoadProfileSO loadProfileSO = (LoadProfileSO)getSO();
    switch (command) {
      case CMD_DUPLICATE:
        // The prompt repeats until a valid name is duplicated or the user cancels, which makes
        // showInputDialog return null.
        boolean duplicate = true;
        while (duplicate) {
          String newName = JOptionPane.showInputDialog(f,
            ASEUtils.getString("DUPLICATE_LP_DIALOG_TEXT"),
            ASEUtils.getString("DUPLICATE_LP_DIALOG_TITLE"),
            JOptionPane.QUESTION_MESSAGE);
          if (newName != null) {
            // Surrounding spaces are dropped, so "  lp2 " is checked and used as "lp2".
            newName = newName.trim();
            try {
              String oldName = loadProfileSO.getName();
              // hasValidName checks the SO's own name, so the candidate is set for the moment and
              // the old name is restored in finally, even if validation throws, leaving this
              // profile unrenamed.
              loadProfileSO.setName(newName);
              boolean valid;
              try {
                valid = loadProfileSO.hasValidName();
              }
              finally {
                loadProfileSO.setName(oldName);
              }
              // An invalid name leaves duplicate true, so the prompt is shown again.
              if (valid) {
                loadProfileSO.duplicate(newName);
                _parent.refresh();
                duplicate = false;
              }
            }
            catch (SQLException se) {
              Support.showDetailsError(getConnection(), this.getClass(),
                                       se.getMessage(), se);
            }
          } else
            duplicate = false;
        }
        break;
      case 106:
        super.onCommand(f, command, itemDatas, buttonSource);
        break;
      default:
        super.onCommand(f, command, itemDatas, buttonSource);
    }
  }

  public ASEBasePropertiesDialog2 getPropertiesDialog() {
    return new LoadProfileProperties((LoadProfileSO)getSO(), getParent());
  }
}
