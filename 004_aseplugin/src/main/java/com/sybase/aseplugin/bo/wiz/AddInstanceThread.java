/*
 * Runs instance creation for the instance wizard on its own thread. It attaches the message
 * listener to the wizard's cluster session and creates the instance, then refreshes the instance
 * container, the server's cluster configuration and its auxiliary servers. The refresh of the
 * auxiliary-server node is passed to the Swing event thread. Success or failure is reported on the
 * progress page, which then re-enables its buttons, and isRunning reports whether run is still
 * between its start and its finally block.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.SDCInstancesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCInstancesCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.SDCMessageListener;

import javax.swing.SwingUtilities;

/*
 * Creates the new instance for the instance wizard in the background.
 */
class AddInstanceThread extends Thread
{
	private SDCClusterWizard wizard;
	private SDCMessageListener messageListener;
	private SDCClusterWizBOProgressPage progressPage;
	private boolean Running;

	protected void finalized() throws Throwable
	{
		this.wizard = null;
		this.messageListener = null;
		this.progressPage = null;
		super.finalize();
	}

	/**
	 * True only while run is executing: it is set when run starts and cleared in the finally
	 * block, on both the success and the failure path.
	 */
	public boolean isRunning()
	{
		return Running;
	}

	public AddInstanceThread(SDCInstanceWizard wizard, SDCMessageListener messageListener,
			SDCClusterWizBOProgressPage progressPage)
	{
		super();
		this.Running = false;
		this.wizard = wizard;
		this.messageListener = messageListener;
		this.progressPage = progressPage;
	}

	@Override
	public void run()
	{
		this.Running = true;
		final SDCClusterSO so = (SDCClusterSO) this.wizard.getSO();
		final SDCClusterWizardSession clusterWizardSession = this.wizard.getClusterWizardSession();
		try
		{
			// The listener is attached before createInstance, so the session already has it while
			// the instance is being created.
			clusterWizardSession.setMessageListener(this.messageListener);
			clusterWizardSession.createInstance();

			// The wizard's parent is cast to the instances container; any other parent type throws
			// ClassCastException, which is handled by the catch below like a creation failure.
			SDCInstancesCtrSO containerSO = ((SDCInstancesCtrBO) this.wizard.getParent()).getContainerSO();
			containerSO.refreshSDCInstances();
			// refresh the server's cluster configuration and auxiliary servers
			ServerBO serverBO = ContainerViewBO.getServerBO(containerSO.getConnection());
			ServerSO serverSO = (ServerSO) serverBO.getSO();
			serverSO.refreshClusterConfiguration();
			serverSO.refreshBackupServer(false);
			serverSO.refreshMonitorServer(false);
			serverSO.refreshXPServer(false);
			final BackupServersCtrBO backupServerCtrBO = (BackupServersCtrBO) serverBO.getItem(ASEUtils
					.getString("DNAME_AUXILIARY_SERVERS"));
			// The container BO refresh is queued on the Swing event dispatch thread instead of
			// running on this background thread.
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					backupServerCtrBO.refresh();
				}
			});
		}
		catch (Exception e)
		{
			// Back and Cancel are re-enabled so the user can go back or leave; Finish is not
			// touched on this path.
			this.progressPage.enableBackButton(true);
			this.progressPage.enableCancelButton(true);
			// The error text combines the localized template with the cluster name and the
			// exception message, and is shown both on the page and in a dialog.
			ASEMessageText text = new ASEMessageText(ASEUtils.getString("SDC_ERROR_CREATE_CLUSTER"), so.getCluster()
					.getName(), e.getMessage());
			this.progressPage.addMessage(text.toString());
			Support.showError(null, this.getClass(), this.wizard.getJDialog(), text.toString());
			return;
		}
		finally
		{
			// Runs even when the catch returns early, so isRunning becomes false after a failure
			// too.
			synchronized (this)
			{
				this.Running = false;
			}
		}
		// Reached only when no exception occurred; the success text is logged, with 2 as the first
		// argument, and added to the page before Finish and Cancel are enabled.
		ASEMessageText text = new ASEMessageText(ASEUtils.getString("SDC_MSG_INSTANCES_ADDED_SUCCESSFULLY"));
		Support.addLogEntry(2, this.getClass().getName(), text.toString(), text
				.toString());

		this.progressPage.addMessage(text.toString());
		this.progressPage.enableFinishButton(true);
		this.progressPage.enableCancelButton(true);
	}
}
