/*
 * Shows the jobs folder and fills it with one JobBO per row returned by a long-lived JobsCtrSO.
 * Before each fetch, getItems pushes the "show all users" flag into that service object.
 * Administrators get a context menu that toggles the flag and refreshes the list; other users get
 * no menu. The new-job menu item and toolbar button share one command id, which opens JobWizard
 * only for users the parent reports as authorized. Job templates grouped by template group are
 * loaded on first request and then cached.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.JobWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.JobTemplateCtrSO;
import com.sybase.aseplugin.so.JobsCtrSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

// JS_Job
// This is the JobsCtrBO class.
// This class describes the "Jobs" folder under the "Scheduled Jobs" folder in the
// left-hand JobScheduler plug-in. It lists JobBO objects.

public class JobsCtrBO extends ASEBaseContainer2 
{
    private ScheduledJobsCtrBO _parentBO;
    /**
     * Created once in the constructor and reused for every fetch, and also passed to each new
     * JobSO made by the new-job command.
     */
    private JobsCtrSO _ctrSO;
    private JobTemplateCtrSO _tmplCtrSO;
    /**
     * Cache for getJSTemplates; it is filled on the first call and this class never clears it.
     */
    private Hashtable _grpOrderedTmpls;
    private ASEMenuItem _allUsersItem;
    private boolean _showAllUsers;

    /**
     * Numbers the five job columns from 1 in the same order as getHeadings, whose indexes run from
     * 0 to 4.
     */
    static final int JOB_NAME = 1;
    static final int JOB_ID = 2;
    static final int JOB_OWNER = 3;
    static final int JOB_CREATED = 4;
    static final int JOB_COMMENT = 5;

    /**
     * Command ids that onCommand checks for; any other id is passed on to the superclass.
     */
    private static final int CMD_ALL_USERS = 3001;
    private static final int CMD_NEW_JOB = 3002;
	

    public JobsCtrBO(ScheduledJobsCtrBO parent) {
        super(ASEUtils.getString("DNAME_JOBS"), parent);
        _parentBO = parent;
        // The connection comes from the inherited _parent after the superclass constructor has
        // run, not from the parameter directly.
        _ctrSO = new JobsCtrSO(_parent.getConnection());
        _tmplCtrSO = new JobTemplateCtrSO(_parent.getConnection());
        _showAllUsers = false;
    }    // ctor JobsCtrBO

    /**
     * Same as the other constructor, except both service objects use the connection passed in.
     */
    public JobsCtrBO(ScheduledJobsCtrBO parent, ASConnection conn) {
        super(ASEUtils.getString("DNAME_JOBS"), parent);
        _parentBO = parent;
        _ctrSO = new JobsCtrSO(conn);
        _tmplCtrSO = new JobTemplateCtrSO(conn);
        _showAllUsers = false;
    }    // ctor JobsCtrBO
	

    /**
     * Headings to display in the details view.
     */
    public ASEBaseHeader[] getHeadings(){
        return new ASEBaseHeader[]{
                new ASEBaseHeader(ASEUtils.getString("DISP_JOB_NAME_TEXT"), 0, 170)
                , new ASEBaseHeader(ASEUtils.getString("DISP_ID_TEXT"), 1, 80, ASEBaseHeader.NUMBER)
                , new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 2, 70)
                , new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 3, 140, ASEBaseHeader.DATE)
                , new ASEBaseHeader(ASEUtils.getString("DISP_COMMENT_TEXT"), 4, 280)
        };
    }    // getHeadings

    public String getDisplayName(int pIndex) {
        return pIndex == 0 ? super.getDisplayName(pIndex) : "";
    }    // getDisplayName

    /**
     * On the first call, templates are loaded as a table keyed by group.
     */
    public Hashtable getJSTemplates() {
        try {
            if (_grpOrderedTmpls == null)
                _grpOrderedTmpls = _tmplCtrSO.getTemplateSOsByGroup();

        } catch (SQLException ex) {
            // If loading fails with an SQLException, an empty table is cached, so later calls
            // return empty without trying the query again.
            _grpOrderedTmpls = new Hashtable();
        }
        return _grpOrderedTmpls;
    }    // getJSTemplates

    public Vector getItems(int index) throws Exception {

        // The current flag is pushed into the shared service object before every fetch, so a
        // toggle takes effect on the next refresh.
        _ctrSO.setShowAllUsers(_showAllUsers);

        Vector result = new Vector();
        // Each returned JobSO is wrapped in a JobBO whose parent is this folder.
        Vector sos = (Vector) _ctrSO.open(1, null);

        for (int i = 0; i < sos.size(); i++)
            result.addElement(new JobBO(this, (JobSO) sos.elementAt(i)));

        return result;
    }    // getItems

    public ASEMenuItem[] getCreationMenuItems() {

        String label = ASEUtils.getString("MSG_JOB_TYPE");
        String hint = ASEUtils.getString("CREATION_HINT_NEW_JOB");
        // The menu item and the toolbar button below both use CMD_NEW_JOB, so either one reaches
        // the same branch in onCommand.
        ASEMenuItem newJobItem = new ASEMenuItem(CMD_NEW_JOB, label, hint, Support.getMnemonic("CREATION_MNEM_NEW_JOB"), JobBO.JOB_ICON);
        return new ASEMenuItem[]{newJobItem};
    }    // getCreationMenuItems

    public ASEToolBarButton[] getCreationButtons() {

        ASEToolBarButton button = new ASEToolBarButton(CMD_NEW_JOB,
                JobBO.NEW_JOB_ICON
                , ASEUtils.getString("MSG_JOB_TYPE") //label
                , ASEUtils.getString("CREATION_HINT_NEW_JOB"));      //hint

        return new ASEToolBarButton[]{button};
    }    // getCreationButtons

    public SCMenu getContextMenu() {
        // The administrator check runs on every call, before the cached menu is looked at, so
        // non-administrators always get null.
        if (!_parentBO.isAdministrator())
            return null;

        if (_contextMenu == null) {
            _contextMenu = new ASEMenu();
            // The check mark is set from the current flag when the menu is first built; onCommand
            // keeps it in step afterwards.
            _allUsersItem = new ASEMenuItem(4, CMD_ALL_USERS,
                    ASEUtils.getString("CONTEXT_MENU_SHOWALLUSERS_JOB_TEXT"), // label
                    ASEUtils.getString("CONTEXT_MENU_SHOWALLUSERS_JOB_HINT"), // statusbar text
                    Support.getMnemonic("CONTEXT_MENU_SHOWALLUSERS_MNEM")); // mnemonic

            _allUsersItem.setSelected(_showAllUsers);
            _contextMenu.addItem(_allUsersItem);
        }
        return _contextMenu;
    }    // getContextMenu


    public void onCommand(JFrame frame, int cmdId, Enumeration items, int flags) {

        // This command comes only from the administrator context menu. Toggling flips the flag,
        // moves the check mark and refreshes the list.
        if (cmdId == CMD_ALL_USERS) {
            _showAllUsers = !_showAllUsers;
            _allUsersItem.setSelected(_showAllUsers);
            refresh();

        } else if (cmdId == CMD_NEW_JOB) {
            // first check if the user is authorized. If so the new job wizard pops up
            if (!((ScheduledJobsCtrBO) getParent()).isJSAuthorized()) {
                // A user who is not authorized gets an information message, not an error, and no
                // wizard opens.
                Support.showInfo(getConnection(), getClass(), ASEUtils.getString("ERR_NO_JOB_ROLE"));
                return;
            }
            // The new JobSO shares the folder's service object, and the wizard gets this folder as
            // its owner.
            JobSO soJob = new JobSO(getConnection(), _ctrSO);
            ASEBaseDialog2.showDialog(frame, new JobWizard(soJob, this));
        } else
            super.onCommand(frame, cmdId, items, flags);
    }    //onCommand

}    // class JobsCtrBO
