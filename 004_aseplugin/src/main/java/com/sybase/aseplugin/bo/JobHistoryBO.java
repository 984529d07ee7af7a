package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.JobOutputDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.JobHistoryProperties;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCMenu;

import java.util.Enumeration;

import javax.swing.JFrame;

// JS_History
// This class describes a job history. The users will be able to see the output of the jobs run.
// This job history is under Job Histories.
// The menu item "View Log" is shown on this object.

public class JobHistoryBO extends ASEBaseItem2 
{
    /**
     * Same value as a command id in JobHistoriesCtrBO. Each id is handled only by the onCommand of
     * the object it was sent to.
     */
    public static final int CMD_VIEW_LOG = 3001;
    
    /**
     * History entries reuse the scheduled job icon.
     */
    public JobHistoryBO(SOItemInterface pSO, ASEBaseContainer2 parent) {
        super(pSO, parent, ScheduledJobBO.SCHEDULEDJOB_ICON);
    }

    /**
     * The context menu has the items View log, Delete and Properties.
     */
    public SCMenu getContextMenu() {
        // The menu is built on the first request and reused after that.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new ASEMenu();
        ASEMenuItem viewLogItem = new ASEMenuItem(CMD_VIEW_LOG,    //id
                ASEUtils.getString("CONTEXT_MENU_VIEWLOG_TEXT"),    //label
                ASEUtils.getString("CONTEXT_MENU_VIEWLOG_HINT"),    //hint
                Support.getMnemonic("CONTEXT_MENU_VIEWLOG_MNEM"));
        _contextMenu.addItem(viewLogItem);// View log
        // An ASEMenuItem built with no arguments serves as a separator.
        _contextMenu.addItem(new ASEMenuItem());    // -------------------
        _contextMenu.addItem(getDeleteMenuItem());    //Delete
        _contextMenu.addItem(new ASEMenuItem());    // -------------------
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

        return _contextMenu;
    }    // getContextMenu

    /**
     * This function returns the bitfield of item-specific toolbar buttons
     * that should be enabled in the viewer Window toolbar.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        // The same bitfield is returned whatever items are selected.
        return 96;
    }    // getEnabledViewerToolBarButtons

    /**
     * This method handles the selection of the View log menu item.
     */
    public void onCommand(JFrame frame, int cmdId, Enumeration items, int flags) {
        // The log dialog is parented to the viewer frame, not to the frame passed in.
        if (cmdId == CMD_VIEW_LOG)
            JobOutputDialog.showDialog(Support.getViewerFrame(), 
                                       (JobHistorySO) getSO());
        else
            super.onCommand(frame, cmdId, items, flags);
        
    }    // onCommand

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        // Assumes the SO is a JobHistorySO, as JobHistoriesCtrBO creates it.
        return new JobHistoryProperties((JobHistorySO) getSO(), getParent());
    }    // getPropertiesDialog

    }    // class JobHistoryBO
