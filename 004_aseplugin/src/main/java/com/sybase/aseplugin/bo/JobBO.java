/*
 * Represents one job, with a context menu to duplicate, schedule, delete or open its properties.
 * Command 106, scheduling and duplication each first check that the ScheduledJobsCtrBO two levels
 * up is authorized, and show a role error otherwise. Scheduling opens a wizard on a new scheduled
 * job for this job. Duplication copies the job under a name the user types.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.JobProperties;
import com.sybase.aseplugin.bo.wiz.JobSchedulerWizard;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class JobBO extends ASEBaseItem2 {
    private boolean traceThis = false ;
    private JobsCtrBO _parentBO;
    
    public static final ImageIcon JOB_ICON = new ImageIcon(ASEImages.getJobSmallImage());
    public static final ImageIcon NEW_JOB_ICON = new ImageIcon(ASEImages.getNewJobImage());
    
    /**
     * These are the menu command ids handled in onCommand, and the base class covers the rest.
     */
    public static final int CMD_SCHEDULE = 3001;
    public static final int CMD_DUPLICATE = 3002;

    public JobBO(JobsCtrBO parentBO, JobSO so) {
        super(so, parentBO, JOB_ICON);
        // The parent is kept with its concrete type so onCommand can reach the ScheduledJobsCtrBO
        // above it.
        _parentBO = parentBO;
    }

    public int getEnabledViewerToolBarButtons(Enumeration items) {
		return 96;
	}
    
    /**
     * The menu is built on the first call and cached, so later calls return the same menu. The
     * no-argument items sit between the duplicate and schedule group, delete, and properties.
     */
    public SCMenu getContextMenu() {
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new ASEMenu();
        
        ASEMenuItem duplicate = new ASEMenuItem(
    		CMD_DUPLICATE,
    		ASEUtils.getString("CONTEXT_MENU_DUPLICATE_AS_TEXT"),
    		ASEUtils.getString("CONTEXT_MENU_DUPLICATE_JOB_HINT"),
    		Support.getMnemonic("CONTEXT_MENU_DUPLICATE_AS_MNEM"));
        
        ASEMenuItem schedule =
            new ASEMenuItem(CMD_SCHEDULE, ASEUtils
                .getString("CONTEXT_MENU_SCHEDULE_TEXT"), ASEUtils
                .getString("CONTEXT_MENU_SCHEDULE_HINT"), Support
                .getMnemonic("CONTEXT_MENU_SCHEDULE_MNEM"));

        
        _contextMenu.addItem(duplicate);
        _contextMenu.addItem(schedule);
        _contextMenu.addItem(new ASEMenuItem());
        _contextMenu.addItem(getDeleteMenuItem());
        _contextMenu.addItem(new ASEMenuItem());
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

        return _contextMenu;
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        // The properties dialog is built on this job's SO with the jobs container as parent.
        return new JobProperties((JobSO)getSO(), getParent());
    }
    
    public void onCommand(JFrame frame,int command,Enumeration items, int NumOfitems) {
        
        JobSO so = (JobSO)getSO();
        Object nodeNames = null;

        switch (command) {
            case 106 : {
                // The grandparent cast assumes this job sits under a ScheduledJobsCtrBO. Without
                // authorization, an error is shown and the base class never sees the command.
                if (!((ScheduledJobsCtrBO)_parentBO.getParent()).isJSAuthorized()) {
 		            Support.showError(getConnection(), this.getClass(), ASEUtils.getString("ERR_NO_JS_DELETE_ROLE"));
                    return;
                }
                super.onCommand(frame,command,items, NumOfitems);
                break;
            }

            case JobBO.CMD_SCHEDULE : {
                 if (!((ScheduledJobsCtrBO)_parentBO.getParent()).isJSAuthorized()) {
 		            Support.showError(getConnection(), this.getClass(), ASEUtils.getString("ERR_NO_SCHEDJOB_ROLE"));
                    return;
                }
                 // The new scheduled job uses the job's own connection, and the wizard receives
                 // both it and this job.
                 ScheduledJobSO schedJob = new ScheduledJobSO(so.getConnection());
                 JobSchedulerWizard w = new JobSchedulerWizard(schedJob,so, getParent());
                 JobSchedulerWizard.showDialog(frame, w);

                break;
            }

            case JobBO.CMD_DUPLICATE: {
   		        if (!((ScheduledJobsCtrBO)_parentBO.getParent()).isJSAuthorized()) {
 		        	Support.showError(getConnection(), this.getClass(), 
 		        			ASEUtils.getString("ERR_NO_JS_COPY_ROLE"));
                    return;
                }
                // Cancelling the prompt gives null and nothing happens. An empty entry is not
                // null, so it is still passed to copy.
                String strName = JOptionPane.showInputDialog(frame, ASEUtils
                    .getString("NAME_JOB_INPUT_DIALOG_TEXT"), ASEUtils
                    .getString("NAME_JOB_INPUT_DIALOG_TITLE"),
                	JOptionPane.QUESTION_MESSAGE);
                if (strName != null) {
	                try {
	            		so.copy(strName);
	            	} catch (SQLException e) {
	                   	Support.showDetailsError(getConnection(), this.getClass(), e.getMessage(), e);
	            	}
	            	// The parent is refreshed after every attempt, including one whose copy raised
	            	// an SQLException.
	            	_parent.refresh();
                }
                break;
            }
            
            default : {
                super.onCommand(frame,command,items, NumOfitems);
                break;
            }
        }
    }

}
