package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.JobSchedulerAdminDialog;
import com.sybase.aseplugin.so.JobSchedulerAdminSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.aseplugin.so.ScheduledJobsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * BusinessObject Container for ScheduledJob Object.
 */
public class ScheduledJobsCtrBO extends ASEBaseContainer2 {

    /**
     * Field numbers start at 1 and run one above the matching heading column index in getHeadings,
     * so SJ_STATUS is 7 while its heading column is 6.
     */
    static final int SJ_ID              = 1;
    static final int SJ_JOB_NAME        = 2;
    static final int SJ_SCHED_NAME  = 3;
    static final int SJ_SERVER      = 4;
    static final int SJ_OWNER           = 5;
    static final int SJ_CREATED         = 6;
    static final int SJ_STATUS          = 7;
    static final int SJ_STATE           = 8;
    static final int SJ_LASTEXECTIME = 9;
    static final int SJ_LASTEXECRESULT = 10;
    static final int SJ_NEXTEXEC = 11;

  /**
   * Unique integer command IDs for the command this business object handles.
   */
  private static final int CMD_ADMIN = 3001;
  /**
   * Command IDs only need to differ from each other and from those the base class handles, since
   * onCommand passes every unmatched ID on to super.
   */
  private static final int CMD_ALL_USERS = 3002;

  // reference to jobs container
  private JobsCtrBO _jobsCtrBO;

  // reference to schedules container
  private SchedulesCtrBO _schedulesCtrBO;

  // reference to history container
  private JobHistoriesCtrBO _jobHistoriesCtrBO;

  // menu Item
  // "Show All Users". Used to display the selection state of menu item.
  private ASEMenuItem _allUsersItem;

  /**
   * Starts false and is flipped only by CMD_ALL_USERS. getItems reads it, and so does the context
   * menu when it is first built.
   */
  private boolean _showAllUsers;

    /**
     * Create a new instance of this business object for the given server
     * business object.
     */
    public ScheduledJobsCtrBO(ServerBO b) {
      super(MessageText.getString("DNAME_SCHEDULEDJOBS"),b);
      setSortBeginIndex(4);
      _showAllUsers = false;
    }

    public ASEBaseHeader[] getHeadings(){
      return new ASEBaseHeader[] {
            new ASEBaseHeader(MessageText.getString("DISP_ID_TEXT"),           0,             170, 1),
            new ASEBaseHeader(MessageText.getString("DISP_JOB_NAME_TEXT"),     1,     170),
            new ASEBaseHeader(MessageText.getString("DISP_SCHEDULE_NAME_TEXT"),         2,        170),
            new ASEBaseHeader(MessageText.getString("DISP_SERVER_TEXT"),       3,       170),
            new ASEBaseHeader(MessageText.getString("DISP_CREATOR_TEXT"),      4,         70),
            new ASEBaseHeader(MessageText.getString("DISP_CREATION_DATE_TEXT"),5,       140, 2),
            new ASEBaseHeader(MessageText.getString("DISP_STATUS_TEXT"),       6,        80),
            new ASEBaseHeader(MessageText.getString("DISP_STATE_TEXT"),        7,         80),
            new ASEBaseHeader(MessageText.getString("DISP_LAST_EXECUTION_TEXT"),8, 140, 2),
            new ASEBaseHeader(MessageText.getString("DISP_LAST_EXECUTION_RESULT_TEXT"),9,         170),
            new ASEBaseHeader(MessageText.getString("DISP_NEXT_EXECUTION_TEXT"),10,       140, 2),
      };
    }

    public AddWizTemplateBO2 getWizTemplateBO() {
      ScheduledJobSO jSO = new ScheduledJobSO(getConnection(), "");
      return new ScheduledJobWizTemplateBO(jSO, this);
    }

    /**
     * Builds the children in a fixed order: the three folders, then the wizard item for non-client
     * roles, then one ScheduledJobBO per scheduled job. New folder objects are made on every call,
     * so getJobsFolder and getSchedulesFolder return null until the first call.
     */
    public Vector getItems(int item) throws SQLException {
      ScheduledJobsCtrSO ctrSO = new ScheduledJobsCtrSO(getConnection());
      // The flag has to be set before open() for the query to honour it.
      ctrSO.setShowAllUsers(_showAllUsers);

      Vector t = new Vector();

      // add Jobs folder
      _jobsCtrBO = new JobsCtrBO(this);
      t.addElement(_jobsCtrBO);

      // add Schedules folder
      _schedulesCtrBO = new SchedulesCtrBO(this);
      t.addElement(_schedulesCtrBO);

      // add History folder
      _jobHistoriesCtrBO = new JobHistoriesCtrBO(this);
      t.addElement(_jobHistoriesCtrBO);

      // add wiz icon for "scheduledJobs" only if maxAuthorization is known
      // and not "js_client_role"
      String maxAuthorization = getMaxAuthorization();
      // A null role, whether none was found or the lookup failed, hides the wizard just as
      // js_client_role does.
      if (maxAuthorization != null &&
          !maxAuthorization.equals("js_client_role")) {
        t.addElement(getWizTemplateBO());
      }

      // A null result is treated as an empty list.
      Vector jobSOs = (Vector)ctrSO.open(1);
      if ( jobSOs != null) {
        for(int i=0; i<jobSOs.size(); i++) {
            t.addElement(new ScheduledJobBO((ScheduledJobSO)jobSOs.elementAt(i), this));
        }
      }
      return t;
    }

    /**
     * Drops both cached menus so the next request rebuilds them. _showAllUsers is kept.
     */
    public void releaseResources() {
      _contextMenu = null;
      _creationMenu = null;
    }

    /**
     * Gets the menu for "New Scheduled Job" creation.
     * @return The menu object.
     */
    public SCMenu getCreationMenu() {
        // display only if maxAuthorization is not "js_client_role" role
        String maxAuthorization = getMaxAuthorization();

        // The role is checked on every call, before the cache, so a menu built earlier is never
        // returned to a null or client role.
        if (maxAuthorization == null || maxAuthorization.equals("js_client_role")){
          return null;
        }
      if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new DefaultSCMenu();
        String itemName = MessageText.getString("MSG_SCHEDULEDJOB_TYPE");
        String hint = MessageText.getString("CREATION_HINT_NEW_SCHEDULEDJOB");
        ASEMenuItem addItem = new ASEMenuItem(
                3060,
                itemName,
                hint,
                Support.getMnemonic("CREATION_MNEM_NEW_SCHEDULEDJOB"),
        ScheduledJobBO.SCHEDULEDJOB_ICON);
        _creationMenu.addItem(addItem);
        return _creationMenu;
    }



  public SCMenu getContextMenu() {

    // the context menu is only offered to administrators
      if (!isAdministrator()){
        return null;
      }

    // _allUsersItem is assigned only here, so the CMD_ALL_USERS branch in onCommand relies on this
    // menu having been built.
    if (_contextMenu == null) {
      _contextMenu = new DefaultSCMenu();

      // add "Administration ..." item
      ASEMenuItem item1 = new ASEMenuItem(
                                          CMD_ADMIN,
                                          MessageText.getString("CONTEXT_MENU_ADMIN_TEXT"),
                                          MessageText.getString("CONTEXT_MENU_ADMIN_JS_HINT"),
                                          Support.getMnemonic("CONTEXT_MENU_ADMIN_MNEM")
                                          );
      _contextMenu.addItem(item1);

      // add "Show All Users" check box item
      _allUsersItem = new ASEMenuItem(
                                      4,
                                      CMD_ALL_USERS,
                                      MessageText.getString("CONTEXT_MENU_SHOWALLUSERS_JOB_TEXT"),
                                      MessageText.getString("CONTEXT_MENU_SHOWALLUSERS_JOB_HINT"),
                                      Support.getMnemonic("CONTEXT_MENU_SHOWALLUSERS_MNEM")

                                      );

      // The flag can outlive a released menu, so the rebuilt check box is set from it.
      _allUsersItem.setSelected(_showAllUsers);
      _contextMenu.addItem(_allUsersItem);

    }
    return _contextMenu;
  }

/**
   * Invoked upon a registered command when the command is executed.
   * @param cmd The unique integer indentifier for the registed command.
   * @param selected The selected data supplied by the command generator. This
   * argument can be null for commands that do not require specific data.
   * @param commandType An indicator that can be used by registered commands to
   * determine in which context a command is selected.
   */
  public void onCommand(JFrame frame, int cmd, Enumeration selected, int commandType) {

    if ( cmd == CMD_ADMIN) {
      // Perform "Administration..." operation

      JobSchedulerAdminSO jsAdminSO = new JobSchedulerAdminSO(getConnection());
      // The dialog is parented on the viewer frame, not on the frame argument.
      JobSchedulerAdminDialog.showDialog(Support.getViewerFrame(), jsAdminSO);
    }

    else if (cmd == CMD_ALL_USERS) {

      // Toggle the "show all users" flag.
      _showAllUsers = !_showAllUsers;
      // Update menu's check box.
      _allUsersItem.setSelected(_showAllUsers);
      // The flag only takes effect when getItems runs again.
      refresh();
    }
    else {
      // Any ID not handled above goes to the base class.
      super.onCommand(frame, cmd, selected, commandType);
    }
  }

    public int getAttributes() {
      return 1;
    }

  /**
   * Returns a reference to a internal jobs folder business object.
   * @return Reference to internal jobs folder business object.
   */
  public JobsCtrBO getJobsFolder() {
    return _jobsCtrBO;
  }

  /**
   * Returns a reference to a internal schedules folder business object.
   * @return Reference to internal schedules folder business object.
   */
  public SchedulesCtrBO getSchedulesFolder() {
    return _schedulesCtrBO;
  }

  /**
   * Returns whether the job scheduler is installed.
   * @return true if installed; false otherwise or on error.
   */
  public boolean isSchedulerInstalled() {
    // Like the other is* checks, this opens a new query object per call. A SQL error is shown to
    // the user and reported as false, so false can mean either "no" or "query failed".
    ScheduledJobsCtrSO ctrSO = new ScheduledJobsCtrSO(getConnection());
    boolean b = false;
    try {
      b = ctrSO.isSchedulerInstalled();
    }
    catch (SQLException e) {
      Support.showDetailsError(getClass(), e.getMessage(), e);
    }
    return b;
  }

  /**
   * Returns whether the user is authorized for the job scheduler.
   * @return if true, user is authorized.
   */
  public boolean isJSAuthorized() {
    ScheduledJobsCtrSO ctrSO = new ScheduledJobsCtrSO(getConnection());
    boolean b = false;
    try {
      b = ctrSO.isJSAuthorized();
    }
    catch (SQLException e) {
      Support.showDetailsError(getClass(), e.getMessage(), e);
    }
    return b;
  }

  /**
   * Returns whether the user is a job scheduler administrator.
   * @return if true, user is an administrator.
   */
  public boolean isAdministrator() {
    ScheduledJobsCtrSO ctrSO = new ScheduledJobsCtrSO(getConnection());
    boolean b = false;
    try {
      b = ctrSO.isAdministrator();
    }
    catch (SQLException e) {
      Support.showDetailsError(getClass(), e.getMessage(), e);
    }
    return b;
  }

  /**
   * Returns whether the user is a job scheduler user.
   * @return if true, user is a job scheduler user.
   */
  public boolean isUser() {
    ScheduledJobsCtrSO ctrSO = new ScheduledJobsCtrSO(getConnection());
    boolean b = false;
    try {
      b = ctrSO.isUser();
    }
    catch (SQLException e) {
      Support.showDetailsError(getClass(), e.getMessage(), e);
    }
    return b;
  }

  /**
   * Returns whether user has logged in as client login.
   * @return if true, user has logged in as client login.
   */
  public boolean isClient() {
    ScheduledJobsCtrSO ctrSO = new ScheduledJobsCtrSO(getConnection());
    boolean b = false;
    try {
      b = ctrSO.isClient();
    }
    catch (SQLException e) {
      Support.showDetailsError(getClass(), e.getMessage(), e);
    }
    return b;
  }

  /**
   * Returns the highest job scheduler role of the user.
   * @return the role name, or null on error.
   */
  public String getMaxAuthorization() {
    // Each call queries the server again and may show an error dialog. Callers treat null as
    // having no creation rights.
    ScheduledJobsCtrSO ctrSO = new ScheduledJobsCtrSO(getConnection());
    String maxAuthorization = null;
    try {
      maxAuthorization = ctrSO.getMaxAuthorization();
    }
    catch (SQLException e) {
      Support.showDetailsError(getClass(), e.getMessage(), e);
    }
    return maxAuthorization;
  }
}
