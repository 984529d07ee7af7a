/*
 * Progress page for adding an instance: each time it is shown, it clears the status area, disables
 * Finish, Back and Cancel, and starts an AddInstanceThread whose messages reach the status area
 * through handleMessage.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOProgressPage;
import com.sybase.aseplugin.util.SDCMessageListener;

/**
 * SDCClusterWizBOProgressPage2 - progress page for instance wizard
 */
class SDCClusterWizBOProgressPage2 extends SDCClusterWizBOProgressPage {
	
	/**
	 * Constructor
	 * 
	 * @param wizard
	 */
	public SDCClusterWizBOProgressPage2(SDCClusterWizard wizard) {
		super(wizard);
		_go = (SDCClusterWizGOProgressPage)getJPanel();
	}
	
	/**
	 * onSetActive - about to display this page
	 */
	public boolean onSetActive() {
		_go.statusTextArea.setText("");
		addMessage(ASEUtils.getString("SDC_INSTANCE_PROGRESS_MESSAGE"));
		SDCMessageListener sdcListener = new SDCMessageListener(this);
		SDCInstanceWizard wizard = (SDCInstanceWizard)getParent();
		enableFinishButton(false);
		enableBackButton(false);
		enableCancelButton(false);
		// Unlike the cluster progress page, no port numbers are calculated before the thread
		// starts.
		AddInstanceThread addInstanceThread = new AddInstanceThread(wizard,sdcListener,this);
		addInstanceThread.start();
		return true;
	}

}
