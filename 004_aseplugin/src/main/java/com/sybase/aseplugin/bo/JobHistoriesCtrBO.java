/*
 * Shows the job execution history folder and fills it with one JobHistoryBO per row returned by
 * JobHistoriesCtrSO. Two filter flags, "all users" and "running only", are copied into a fresh
 * service object on every getItems call. onCommand flips a flag, updates the matching check item
 * in the context menu and calls refresh, so the list is fetched again with the new filter. The
 * context menu is built once and cached. The purge toolbar command opens JobHistoryPurgeWizard
 * only when the parent ScheduledJobsCtrBO reports the user as authorized.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.JobHistoryPurgeWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.JobHistoriesCtrSO;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.SCMenu;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

// JS_History
// This is the JobHistoriesCtrBO class.
// This class describes the "Job Histories" folder under the "Scheduled Jobs" folder in the
// left-hand JobScheduler plug-in. It lists JobHistoryBO objects.

public class JobHistoriesCtrBO extends ASEBaseContainer2
{
    /**
     * Numbers the eleven history columns from 1 in the same order as getHeadings, whose column
     * indexes run from 0 to 10; for example JH_JOB_NAME is 3 while the job-name heading uses index
     * 2.
     */
    static final int JH_EXEC_ID = 1;
    static final int JH_EXEC_START = 2;
    static final int JH_JOB_NAME = 3;
    static final int JH_SCHED_NAME = 4;
    static final int JH_SERVER_NAME = 5;
    static final int JH_REQUESTOR = 6;
    static final int JH_EXEC_AS = 7;
    static final int JH_EXEC_END = 8;
    static final int JH_STATE = 9;
    static final int JH_RESULT = 10;
    static final int JH_LOG_SIZE = 11;
    /**
     * Static, so the image is loaded once when the class loads and every instance shares the same
     * icon.
     */
    public static final ImageIcon PURGE_HISTORY_ICON = new ImageIcon(ASEImages.getPurgeJobHistoryImage());

    /**
     * Command ids that onCommand checks for; any other id is passed on to the superclass.
     */
    private static final int CMD_ALL_USERS = 3001;
    private static final int CMD_RUNNING_ONLY = 3002;
    private static final int CMD_PURGE_HISTORY = 3003;

    /**
     * Both items are set only inside getContextMenu, and _allUsersItem only when the parent
     * reports the user as an administrator, so they are null until the menu has been built.
     */
    private ASEMenuItem _allUsersItem;
    private ASEMenuItem _runningOnlyItem;
    /**
     * Filter flags read by getItems and toggled by onCommand; the constructor sets both to false.
     */
    private boolean _showAllUsers;
    private boolean _showRunningOnly;
    /**
     * The same object as the constructor's parent, kept with its concrete type so getContextMenu
     * can call isAdministrator.
     */
    private ScheduledJobsCtrBO _sjBO;

    public JobHistoriesCtrBO(ScheduledJobsCtrBO parent) {
        super(ASEUtils.getString("DNAME_JOBHISTORY"), parent);
        _sjBO = parent;
        _showAllUsers = false;
        _showRunningOnly = false;
    }    // ctor JobHistoriesCtrBO

    /**
     * Headings to display in the details view.
     */
    public ASEBaseHeader[] getHeadings() {
        // Column indexes 0 to 10 give each heading's position. The ID and size columns are tagged
        // NUMBER, the start and end times DATE, and the rest use the constructor without a type.
        return new ASEBaseHeader[]{
                new ASEBaseHeader(ASEUtils.getString("DISP_ID_TEXT"), 0, 80, ASEBaseHeader.NUMBER)
                , new ASEBaseHeader(ASEUtils.getString("DISP_START_TIME_TEXT"), 1, 140, ASEBaseHeader.DATE)
                , new ASEBaseHeader(ASEUtils.getString("DISP_JOB_NAME_TEXT"), 2, 170)
                , new ASEBaseHeader(ASEUtils.getString("DISP_SCHEDULE_NAME_TEXT"), 3, 170)
                , new ASEBaseHeader(ASEUtils.getString("DISP_SERVER_TEXT"), 4, 170)
                , new ASEBaseHeader(ASEUtils.getString("DISP_REQUESTED_BY_TEXT"), 5, 70)
                , new ASEBaseHeader(ASEUtils.getString("DISP_EXECUTED_AS_TEXT"), 6, 70)
                , new ASEBaseHeader(ASEUtils.getString("DISP_END_TIME_TEXT"), 7, 140, ASEBaseHeader.DATE)
                , new ASEBaseHeader(ASEUtils.getString("DISP_STATE_TEXT"), 8, 80)
                , new ASEBaseHeader(ASEUtils.getString("DISP_RESULT_TEXT"), 9, 170)
                , new ASEBaseHeader(ASEUtils.getString("DISP_SIZE_BYTES_TEXT"), 10, 80, ASEBaseHeader.NUMBER)};
    }    // getHeadings

    /**
     * Returns the display name for the first column only; all other
     * columns get an empty string.
     */
    public String getDisplayName(int pIndex) {
        // Only column 0 shows the folder's name; the other columns of the folder's own row stay
        // blank.
        return pIndex == 0 ? super.getDisplayName(pIndex) : "";
    }    // getDisplayName

    /**
     * This function does the actual retrieval of the job histories.
     */
    public Vector getItems(int index) throws Exception {
        // A new service object is created on each call, so the current connection and the current
        // flag values are used.
        JobHistoriesCtrSO soJobHistories = new JobHistoriesCtrSO(getConnection());

        soJobHistories.setShowAllUsers(_showAllUsers);
        soJobHistories.setRunningOnly(_showRunningOnly);

        Vector result = new Vector();
        // open returns an untyped result that is cast to a Vector of JobHistorySO rows.
        Vector sos = (Vector) soJobHistories.open(1, null);

        // If open returns null, the folder is given an empty list.
        if (sos != null)
            for (int i = 0; i < sos.size(); i++)
                result.addElement(new JobHistoryBO((JobHistorySO) sos.elementAt(i), this));

        return result;
    }    // getItems

    /**
     * The context menu of the folder.
     */
    public SCMenu getContextMenu() {
        // The menu is built only on the first call. The administrator check and the initial check
        // states are therefore fixed at that time, and onCommand keeps the check states in step
        // afterwards.
        if (_contextMenu == null) {
            _contextMenu = new ASEMenu();
            _runningOnlyItem = new ASEMenuItem(4, CMD_RUNNING_ONLY,
                    ASEUtils.getString("CONTEXT_MENU_RUNNINGONLY_HISTORY_TEXT"), // label
                    ASEUtils.getString("CONTEXT_MENU_RUNNINGONLY_HISTORY_HINT"), // statusbar text
                    Support.getMnemonic("CONTEXT_MENU_RUNNINGONLY_MNEM")); // mnemonic

            // The check mark starts out matching the current filter flag.
            _runningOnlyItem.setSelected(_showRunningOnly);
            _contextMenu.addItem(_runningOnlyItem);

            // only administrators may view the histories of all users
            if (_sjBO.isAdministrator()) {

                _allUsersItem = new ASEMenuItem(4, CMD_ALL_USERS,
                        ASEUtils.getString("CONTEXT_MENU_SHOWALLUSERS_HISTORY_TEXT"), // label
                        ASEUtils.getString("CONTEXT_MENU_SHOWALLUSERS_HISTORY_HINT"), // statusbar text
                        Support.getMnemonic("CONTEXT_MENU_SHOWALLUSERS_MNEM")); // mnemonic

                _allUsersItem.setSelected(_showAllUsers);
                _contextMenu.addItem(_allUsersItem);
            }
        }
        return _contextMenu;
    }    // getContextMenu


    /**
     * A new purge button is created on every call and reuses the shared static icon.
     */
    public ASEToolBarButton[] getContextButtons() {

        ASEToolBarButton button = new ASEToolBarButton(CMD_PURGE_HISTORY,
                PURGE_HISTORY_ICON
                , ASEUtils.getString("MSG_PURGE_HISTORY") //label
                , ASEUtils.getString("MSG_PURGE_HISTORY"));      //hint

        return new ASEToolBarButton[]{button};
    }    // getContextButtons

    /**
     * The purge command is always reported as enabled; authorization is checked only when it runs.
     */
    public int[] getEnabledContextCmdIds() {
        return new int[]{CMD_PURGE_HISTORY};
    }    // getEnabledContextCmdIds

    /**
     * This function handles the "Show all users", "Running only" and
     * "Purge history" commands.
     */
    public void onCommand(JFrame frame, int cmdId, Enumeration items, int flags) {
        // Each toggle flips its flag, moves the check mark to match and calls refresh so the list
        // is loaded again with the new filter.
        if (cmdId == CMD_ALL_USERS) {
            _showAllUsers = !_showAllUsers;
            _allUsersItem.setSelected(_showAllUsers);
            refresh();
        } else if (cmdId == CMD_RUNNING_ONLY) {
            _showRunningOnly = !_showRunningOnly;
            _runningOnlyItem.setSelected(_showRunningOnly);
            refresh();
        } else if (cmdId == CMD_PURGE_HISTORY) {
            // A user who is not authorized gets an error message and no wizard.
            if (!((ScheduledJobsCtrBO) getParent()).isJSAuthorized()) {
                Support.showError(getConnection(), getClass(), ASEUtils.getString("ERR_NO_JOBHIST_ROLE"));
                return;
            }

            // The wizard gets a history service object with an empty name and this folder as its
            // owner.
            JobHistorySO soHistory = new JobHistorySO(getConnection(), "");
            ASEBaseDialog2.showDialog(frame, new JobHistoryPurgeWizard(soHistory, this));
        } else
            super.onCommand(frame, cmdId, items, flags);
    }    // onCommand

}    // class JobHistoriesCtrBO
