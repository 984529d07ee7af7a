package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOProgressPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.SDCMessageListener;
import com.sybase.aseplugin.util.SDCMessageListenerCallback;

class SDCClusterWizBOProgressPage extends ASEBaseWizardPage2 implements SDCMessageListenerCallback {
	// the GO component of the page
	protected SDCClusterWizGOProgressPage _go = (SDCClusterWizGOProgressPage)getJPanel();
	
	/**
	 * Constructor
	 * 
	 * @param wizard
	 */
	public SDCClusterWizBOProgressPage(SDCClusterWizard wizard) {
		super(wizard,new SDCClusterWizGOProgressPage(), ASEUtils.getString("SDC_CLUSTER_WIZ_PROGRESS"));
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);
	}
	
	/**
	 * enableComponents
	 */
	public void enableComponents() {
		
	}
	
	/**
	 * handleMessage - callback from SDCMessageListener object
	 * 
	 * @param aseSev
	 * @param message
	 */
	public void handleMessage(int aseSev, String message) {
		// Severities 1 and 2 are logged at level 0, 3 at level 1 and 4 at level 2. Any other
		// severity is neither logged nor shown.
		switch ( aseSev ) {
			case 1:
			case 2:
				Support.addLogEntry(0, null, this.getClass(), message, message);
				addMessage(message);
				break;
			case 3:
				Support.addLogEntry(1, null, this.getClass(), message, message);
				addMessage(message);
				break;
			case 4:
				Support.addLogEntry(2, null, this.getClass(), message, message);
				addMessage(message);
				break;
			default:
				break;
		}
		
	}
	
	/**
	 * addMessage - append a message to the status area and scroll to its end
	 * 
	 * @param message
	 */
	public synchronized void addMessage(String message) {
		_go.statusTextArea.append(message+"\n");
		// Moving the caret to the end keeps the newest message in view.
		_go.statusTextArea.setCaretPosition(_go.statusTextArea.getText().length());		
	}
	
	/**
	 * init
	 */
	public void init() {
		enableComponents();
	}
	
	private CreateClusterThread createClusterThread;
	
	/**
	 * releaseResources - clean up anything and zero fields
	 */
	public void releaseResources() {
		createClusterThread = null;
		_go.releaseResources();
		_go = null;
		super.releaseResources();
	}
	
	
	/**
	 * onSetActive - about to display this page
	 */
	public boolean onSetActive() {
		_go.statusTextArea.setText("");
		addMessage(ASEUtils.getString("SDC_CLUSTER_PROGRESS_MESSAGE"));
		SDCMessageListener sdcListener = new SDCMessageListener(this);
		SDCClusterWizard wizard = (SDCClusterWizard)getParent();
		// Finish, Back and Cancel are all disabled before the creation thread starts.
		enableFinishButton(false);
		enableBackButton(false);
		enableCancelButton(false);
		SDCClusterSO cso = (SDCClusterSO)getSO();
		ICluster cluster = cso.getCluster();
		int startingPort = cso.getStartingPort();
		// Port numbers are calculated from the starting port before the thread is started.
		PortUtil.calculatePortNumbers(cluster,new Integer(startingPort));
		createClusterThread = new CreateClusterThread(wizard,sdcListener);
		createClusterThread.start();
		return true;
	}
	
	private void showVCSClusterWarning() {
		if (((SDCClusterSO)getSO()).isVCSMode())
			Support.showInfo(null, this.getClass(),this.getJDialog(), ASEUtils.getString("MSG_VCS_CLUSTER_NOT_READY"));
	}
	
	/**
	 * onWizardFinish - when the user clicks the finish button
	 */
	public boolean onWizardFinish() {
		// Shown before releaseResources, which releases the page's references.
		showVCSClusterWarning();
		releaseResources();
		return true;
	}
		
	/**
	 * onCancel - when the user clicks the cancel button
	 */
	public boolean onCancel() {
		releaseResources();
		return true;
	}	
	
	
}
