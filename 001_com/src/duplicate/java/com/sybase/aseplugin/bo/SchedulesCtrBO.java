/*
 * Lists the schedules under the scheduled-jobs folder as ScheduleBO rows, which SchedulesCtrSO
 * fetches again on each getItems call. Role checks go through the parent ScheduledJobsCtrBO, which
 * builds a new SO and runs a new query on every call. Because of those checks, the wizard entry
 * and the "New Schedule" creation menu appear only for a known role other than js_client_role, and
 * the context menu appears only for administrators. A per-instance "show all users" flag is
 * toggled from that context menu and handed to SchedulesCtrSO on the next fetch.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.aseplugin.so.SchedulesCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class SchedulesCtrBO extends ASEBaseContainer2 {

    static final int SJ_SCHEDULE_NAME  = 1;
    static final int SJ_SCHEDULE_ID   = 2;
    static final int SJ_OWNER          = 3;
    static final int SJ_CREATED        = 4;
    static final int SJ_COMMENT         = 5;

    /**
     * Command id of the "Show All Users" check item. onCommand handles only this id and passes
     * every other id to the superclass.
     */
    private static final int CMD_ALL_USERS = 3001;
    // menu Item
    // "Show All Users". Used to display the selection state of menu item.
    private ASEMenuItem _allUsersItem;

    /**
     * When true, the SO is asked to list the schedules of all users. It starts false and changes
     * only through the context-menu toggle.
     */
    private boolean _showAllUsers;

    /**
     * The parent folder, kept to ask for the user's job scheduler role and administrator status.
     */
    private ScheduledJobsCtrBO _sjBO;
    
    public SchedulesCtrBO(ScheduledJobsCtrBO b) {
        super(MessageText.getString("DNAME_SCHEDULES"),b);
        _sjBO = b;
      _showAllUsers = false;
    }

    public ASEBaseHeader[] getHeadings(){
        return new ASEBaseHeader[] {
            new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"),            0,    170),
            new ASEBaseHeader(MessageText.getString("DISP_ID_TEXT"),            1,    80, 1),
            new ASEBaseHeader(MessageText.getString("DISP_CREATOR_TEXT"),          2,         70),
            new ASEBaseHeader(MessageText.getString("DISP_CREATION_DATE_TEXT"),    3,       140, 2),
            new ASEBaseHeader(MessageText.getString("DISP_COMMENT_TEXT"),         4,        280),
        };
    }
    /**
     * Only column 0, the name, uses the superclass text; every other column index yields an empty
     * string.
     */
    public String getDisplayName(int column) {
        switch (column) {
          case 0:
              return super.getDisplayName(column);
          default:
              return "";
        }
    }

    public AddWizTemplateBO2 getWizTemplateBO(){
        ScheduleSO jSO = new ScheduleSO(getConnection(), "");
        return new ScheduleWizTemplateBO(jSO,this);
    }
    
    public Vector getItems(int item) throws SQLException {
      // A new SO is built on every fetch, so the current _showAllUsers value is applied each time.
      SchedulesCtrSO ctrSO = new SchedulesCtrSO(getConnection());
      ctrSO.setShowAllUsers(_showAllUsers);
          Vector t = new Vector();

       // add wiz icon for "Schedules" only if maxAuthorization is known
      // and not "js_client_role"
      String maxAuthorization = _sjBO.getMaxAuthorization();
      // A null role, which getMaxAuthorization returns after a failed query, hides the wizard
      // entry just as the client role does.
      if (maxAuthorization != null &&
          !maxAuthorization.equals("js_client_role")) {
        t.addElement(getWizTemplateBO());
      }

        // A null result leaves the list holding at most the wizard entry.
        Vector jobSOs = (Vector)ctrSO.open(1);
        if ( jobSOs != null) {
            for(int i=0; i<jobSOs.size(); i++) {
                t.addElement(new ScheduleBO((ScheduleSO)jobSOs.elementAt(i), this));
            }
        }
        return t;
    }

    /**
     * Drops both cached menus so that the next request rebuilds them.
     */
    public void releaseResources() {
          _contextMenu = null;
          _creationMenu = null;
    }

    /**
     * Gets the menu for "New Schedule" creation.
     * @return The creation menu.
     */
    public SCMenu getCreationMenu() {

        // display only if maxAuthorization is not "js_client_role" role
        String maxAuthorization = _sjBO.getMaxAuthorization();

        // The role check runs on every call, before the cached menu is consulted, so a menu built
        // earlier is still withheld from a client or unknown role.
        if (maxAuthorization == null || maxAuthorization.equals("js_client_role")){
          return null;
        }

      if (_creationMenu != null) {
    return _creationMenu;
    }
    _creationMenu = new DefaultSCMenu();
    String itemName = MessageText.getString("MSG_SCHEDULE_TYPE");
    String hint = MessageText.getString("CREATION_HINT_NEW_SCHEDULE");
    ASEMenuItem addItem = new ASEMenuItem(
        3060,
        itemName,
        hint,
        Support.getMnemonic("CREATION_MNEM_NEW_SCHEDULE"),
        ScheduleBO.SCHEDULE_ICON);
    _creationMenu.addItem(addItem);
    return _creationMenu;
    }

    public SCMenu getContextMenu() {
      
     // the context menu is only offered to administrators
      if (!_sjBO.isAdministrator()){
        return null;
      }

      // The menu and its check item are built once and then reused; after that, onCommand keeps
      // the check state in step with the flag.
      if (_contextMenu == null) {
            _contextMenu = new DefaultSCMenu();

        // add "Show All Users" check box item
        _allUsersItem = new ASEMenuItem(
                                        4,
                                        CMD_ALL_USERS,
                                        MessageText.getString("CONTEXT_MENU_SHOWALLUSERS_SCHEDULE_TEXT"),
                                        MessageText.getString("CONTEXT_MENU_SHOWALLUSERS_SCHEDULE_HINT"),
                                        Support.getMnemonic("CONTEXT_MENU_SHOWALLUSERS_MNEM")

                                        );

        _allUsersItem.setSelected(_showAllUsers);
        _contextMenu.addItem(_allUsersItem);
        }
        return _contextMenu;
    }

    public void onCommand(JFrame  frame, 
                          int type, 
                          Enumeration selected,
                          int commandType) {
    // Flips the flag, mirrors it on the check item, then calls refresh so that the next getItems
    // hands the new value to SchedulesCtrSO.
    if (type == CMD_ALL_USERS) {

      // Toggle the "show all users" flag.
      _showAllUsers = !_showAllUsers;
      // Update menu's check box.
      _allUsersItem.setSelected(_showAllUsers);
      refresh();
    }
    else {
      super.onCommand(frame, type, selected, commandType);
    }
    }
}
