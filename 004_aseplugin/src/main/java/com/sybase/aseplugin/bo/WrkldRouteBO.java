/*
 * Handles one workload route item. The context menu offers duplicate and delete only to users with
 * workload authorization, plus a properties entry for everyone. onCommand handles CMD_DUPLICATE
 * and passes other ids to the base item. Alias and application routes prompt for a new name until
 * duplication succeeds or the dialog is cancelled. Other route types choose from the logins not
 * yet routed. After a successful duplicate, the parent container is refreshed.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.InputDialog;
import com.sybase.aseplugin.bo.dlg.ListSelectionDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.WrkldRouteProperties;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.WrkldRouteSO;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class WrkldRouteBO extends ASEBaseItem2 {
    public static final ImageIcon ROUTE_ICON = new ImageIcon(ASEImages.getRouteSmallImage());
    public static final ImageIcon NEW_ROUTE_ICON = new ImageIcon(ASEImages.getNewRouteImage());
    public static final int CMD_DUPLICATE = 3001;
    public WrkldRouteBO(SOItemInterface soObj, ASEBaseContainer2 parent) {
        super(soObj, parent,ROUTE_ICON);
    }
    /**
     * Returns the same toolbar-button mask whatever the selection.
     */
    public int getEnabledViewerToolBarButtons(Enumeration enumeration) {
        return 96;
    }
    /**
     * The menu is built on the first call and cached. Authorization is checked only then, so a
     * later role change does not show until _contextMenu is rebuilt.
     */
    public SCMenu getContextMenu() {
        if (_contextMenu != null) {
            return _contextMenu;
        }
        _contextMenu = new ASEMenu();

        // duplicate and delete only for users authorized for workload management
        if (WrkldMgmtUtilities.isWorkloadAuthorized(getSO().getConnection())) {
            ASEMenuItem menuItem = new ASEMenuItem(CMD_DUPLICATE, ASEUtils.getString("CONTEXT_MENU_DUPLICATE_AS_TEXT"),
                                                   ASEUtils.getString("CONTEXT_MENU_DUPLICATE_ROUTE_HINT"),
                                                   Support.getMnemonic("CONTEXT_MENU_DUPLICATE_AS_MNEM"));
            // Separators follow the duplicate entry and the delete entry, which keeps properties
            // in its own group.
            _contextMenu.addItem(menuItem);
            _contextMenu.addItem(new DefaultSCMenuItem2());
            _contextMenu.addItem(getDeleteMenuItem());
            _contextMenu.addItem(new DefaultSCMenuItem2());
        }
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }
    public void onCommand(JFrame frame, int id, Enumeration enumeration,
                          int currentView) {
        // Only CMD_DUPLICATE is handled here; every other id goes to the base item.
        if (id == CMD_DUPLICATE) {
            WrkldRouteSO routeSO = (WrkldRouteSO)getSO();
            String targetType = routeSO.getRouteType();
            // Only the literals "alias" and "application" take the name-prompt path. Any other
            // route type is handled as a login route.
            if (targetType.equals("alias") || targetType.equals ("application")) {
                // Duplicate for alias or application route.
                boolean isValidName = true;
                // isValidName means "keep prompting". It becomes false after a successful
                // duplicate or when the dialog yields no input. A SQLException shows an error and
                // the dialog reopens.
                while (isValidName) {
                    InputDialog routeNameDlg = InputDialog.getDialog(frame,
                                               ASEUtils.getString("DUPLICATE_ROUTE_DIALOG_TITLE"),
                                               ASEUtils.getString("DUPLICATE_ROUTE_DIALOG_TEXT"),
                                               "HELP_LC_ROUTE_ALLAS_DLG_1501CE");
                    String routeName = null;
                    // Input is read only when render returns true. Otherwise routeName stays null
                    // and the loop ends.
                    if (routeNameDlg.render()) {
                        routeName = routeNameDlg.getInput();
                    }
                    if (routeName != null) {
                        try {
                            // Trimming first means an input of " r1 " is validated and duplicated
                            // as "r1".
                            routeName = routeName.trim();
                            // The return value is ignored. Only a thrown SQLException stops
                            // duplicate from running.
                            routeSO.isValidName(routeName);
                            routeSO.duplicate(routeName);
                            // Refreshing the parent makes the new route appear in the list.
                            _parent.refresh();
                            isValidName = false;
                        } catch (SQLException exc1) {
                            Support.showDetailsError(getConnection(), getClass(),
                                                     exc1.getMessage(), exc1);
                        } // end try
                    } else {
                        isValidName = false;
                    } // end if
                }
            } else {
                // Duplicate for login route.
                Vector unRoutedLogins = new Vector();
                String colName = ASEUtils.getString("DISP_NAME_TEXT");
                Vector cols = new Vector();
                cols.addElement(colName);
                try {
                    // If the unrouted logins cannot be fetched, the error is shown over the frame
                    // and the command returns without opening a dialog.
                    unRoutedLogins = (Vector)routeSO.getUnRoutedLogins();
                } catch (SQLException exc1) {
                    Support.showDetailsError(getConnection(), getClass(), frame,
                                             exc1.getMessage(), exc1);
                    return;
                } // end if
                // The prompt text includes the logical cluster of the route being copied.
                ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("DUPLICATE_LOGIN_ROUTE_DIALOG_TEXT"),
                        routeSO.getLogicalClusterName());
                ListSelectionDialog logindlg = ListSelectionDialog.getDialog(
                                                   frame,
                                                   ASEUtils.getString("DUPLICATE_LOGIN_ROUTE_DIALOG_TITLE"),
                                                   messageText.toString(),
                                                   unRoutedLogins,
                                                   "HELP_LC_ROUTE_LOGIN_DLG_1501CE");
                // Unlike the name path, this is a single attempt: a failed duplicate shows an
                // error and does not reopen the list.
                if (logindlg.render()) {
                    try {
                        routeSO.duplicate(logindlg.getChoice());
                        _parent.refresh();
                    } catch (SQLException exc1) {
                        Support.showDetailsError(getConnection(), getClass(),
                                                 exc1.getMessage(), exc1);
                    } // end try
                } // end if
            } // end if
        } else {
            super.onCommand(frame, id, enumeration, currentView);
        } // end if
    } // end WrkldRouteBO.onCommand()
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        // A new properties dialog is built on each call, bound to this route's SO and its parent.
        return new WrkldRouteProperties(getSO(), getParent());
    }
} // class WrkldRouteBO
