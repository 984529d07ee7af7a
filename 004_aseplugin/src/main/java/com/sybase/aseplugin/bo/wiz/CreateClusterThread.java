package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.SDCMessageListener;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import javax.swing.SwingUtilities;

/**
 * CreateClusterThread is a helper thread class used to perform and monitor the creation
 * of an SDC cluster from the Cluster Wizard. It sends progress messages to the provided
 * SDCMessageListener and progress page during the process.
 */
class CreateClusterThread extends Thread {

	// The wizard for the cluster creation.
	private SDCClusterWizard wizard;
	
	// The message listener provided by the wizard. 
	private SDCMessageListener messageListener;
	
	// The progress page in the wizard.
	private SDCClusterWizBOProgressPage progressPage;
	
	// Flag to test if the thread is running or not.
	private boolean running = false;

    /**
     * Clean up the object.
     */
    protected void finalized() throws Throwable {
    	wizard = null;
    	messageListener = null;
    	progressPage = null;
        super.finalize();
    }

    /**
     * Return true if the thread is actively running, false otherwise.
     */
	public boolean isRunning() {
		return running;
	}

	/**
	 * Constructor needs the created cluster wizard and the message listener
	 * that provides update messages to the progress bo page.
	 * @param wizard the wizard for cluster creation.
	 * @param messageListener an SDCMessageListener to receive update messages
	 * about the cluster creation process progress.
	 */
	public CreateClusterThread(SDCClusterWizard wizard, 
			SDCMessageListener messageListener) {
		super();
		this.wizard = wizard;
		this.messageListener = messageListener;
		// The progress page showing the messages is the listener's callback.
		this.progressPage = (SDCClusterWizBOProgressPage) messageListener.getCallback();
	}
	
	/**
	 * Create the cluster and update the progress messages
	 * based on the outcome.
	 */
	public void run() {
		// running is true only around createCluster(). The finally block clears it before the
		// start and registration steps, so isRunning() is already false while those steps run.
		running = true;
		
		// Retrieve the cluster so from the wizard
		SDCClusterSO so = (SDCClusterSO) wizard.getSO();
		
		// Get the SDC wizard session
		SDCClusterWizardSession clusterWizardSession = wizard.getClusterWizardSession();
		try {
			clusterWizardSession.setMessageListener(messageListener);
			clusterWizardSession.createCluster();
		} catch (Exception e) {
			// When creation fails, Back and Cancel are re-enabled, the error is both listed on the
			// page and shown in a dialog, and nothing is registered.
			progressPage.enableBackButton(true);
			progressPage.enableCancelButton(true);
			ASEMessageText message = new ASEMessageText( 
					ASEUtils.getString( "SDC_ERROR_CREATE_CLUSTER" ), 
					so.getCluster().getName(), e.getMessage());
			progressPage.addMessage(message.toString());
			Support.showError( null, getClass(), wizard.getJDialog(), 
					message.toString() );
			return;
		} finally { 
			synchronized (this) {
				running = false;
			}
		}
		
		// Write final messages about a successful cluster creation
		writeProgressMessage(new ASEMessageText( 
				ASEUtils.getString( "SDC_MSG_CLUSTER_CREATED_SUCCESSFULLY" ), 
				so.getCluster().getName()).toString(), 2);
		
		if(so.isAutoStartCluster()) {
			// Start the cluster if the user has requested it during
			// the wizard. Write start message.
			writeProgressMessage(new ASEMessageText( 
					ASEUtils.getString( "SDC_MSG_START_CLUSTER" ), 
					so.getCluster().getName()).toString(), 2);

			// Execute the start cluster operation.
			try {
				clusterWizardSession.startCluster();
			} catch (Exception e) {
				// A failed start still registers the cluster, because creating it succeeded.
				progressPage.enableBackButton(true);
				progressPage.enableCancelButton(true);
				// Update error message
				writeProgressMessage(new ASEMessageText( 
						ASEUtils.getString( "SDC_ERROR_START_CLUSTER" ), 
						so.getCluster().getName(), e.getMessage()).toString(), 0);
				registerCluster(so);
				return;
			}
			// Give the cluster a moment to start.
			try { Thread.sleep(1000); } catch (Exception e) { }
			
			writeProgressMessage(new ASEMessageText( 
					ASEUtils.getString( "SDC_MSG_CLUSTER_STARTED" ), 
					so.getCluster().getName()).toString(), 2);
		}
		
		// Rediscover servers and register the new cluster.
		registerCluster(so);
	}
	
	// Helper method to display a progress message for cluster creation.
	private void writeProgressMessage(String message, int type)
	{
		// Each message is placed on a new line on the page and is also written to the log with the
		// given type.
		progressPage.addMessage("\n" + message);
		Support.addLogEntry(type, this.getClass().getName(), message, message);
	}
	
	// Helper method to register a cluster.
	private void registerCluster(SDCClusterSO so) {
		// Servers are rediscovered and updated before the connection info is built.
		Support.getTopBO().initServerDiscovery(true);
		Support.getTopBO().updateServers();
		// process connection info
        ASEConnectionInfo aseConnInfo = null;
        try
        {
            // Any failure from here to the registration returns early. Finish is then never
            // enabled by this thread.
            aseConnInfo = so.createClusterConnectionInfo();
        }
        catch (Exception ex)
        {
			ASEMessageText message = new ASEMessageText( 
					ASEUtils.getString( "SDC_ERROR_ASE_CONNECTION" ), 
					ex.toString());
			Support.showError( null, getClass(), wizard.getJDialog(), 
					message.toString() );
            return;
        }        
		so.setConnectionInfo(aseConnInfo);

		// process UAF info
        SyUAFASEEntry uafASEEntry = null;
        try
        {
        	uafASEEntry = so.getFirstUAFEntry();
            if (uafASEEntry != null)
            {
            	so.setUAFInfo(uafASEEntry);
            	ServerSO.addDiscoveredServer(uafASEEntry.getHostName(), 
            			uafASEEntry.getPortNumber(), uafASEEntry);
            }
            else
            {
            	// setUAFInfo loads the tree's columns; without an entry they come from the connection info.
            	so.load();
            }
        }
        catch (Exception ex)
        {
			ASEMessageText message = new ASEMessageText( 
					ASEUtils.getString( "SDC_ERROR_GET_UAF_ENTRY" ), 
					ex.toString());
			Support.showError( null, getClass(), wizard.getJDialog(), 
					message.toString() );
            return;
        }    
		
		// Set server group and register the server in topBO.
		so.setConnInfoServerName( so.getName() );
		so.addToServerGroup(Support.getTopBO().getDefaultServerGroup());
		Support.getTopBO().registerServer(so);
		
		if (Debug.isOn())
		{
			Support.addLogEntry( 2, null, 
					this.getClass(), "Added the server SO to TopBO's server list.", "" );
		}
		
		// Refresh the servers list in top bo.
		
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Support.getTopBO().refresh(true);
			}});
		try {Thread.sleep(10000); } catch (InterruptedException e) {}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Support.getTopBO().refresh(true);
				progressPage.enableFinishButton(true);
				progressPage.enableCancelButton(true);
			}});
	}
}
