package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.WorkingDialogWithSkipCancel;
import com.sybase.aseplugin.go.wiz.ASEIntroWizGOPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.util.ds.uaf.DiscoverySetting;

import java.util.List;

/**
 * 
 * This is the instance intro wizard page. It provides the brief introduction. It
 * also checks for the maximum allowed instances.
 *  
 */
class SDCClusterWizBOIntroPage extends ASEBaseWizardPage2
{
	/**
	 * Set only when discovery finishes without being skipped or cancelled. A skip leaves it false,
	 * so the next Next press runs discovery again.
	 */
	private boolean doneDiscoveryHost = false;

	private ASEIntroWizGOPage _go;

	/**
	 * Constructor for the intro page. 
	 * @param ownerWizard The Wizard instance to which  the page belongs to.
	 */
	public SDCClusterWizBOIntroPage(SDCClusterWizard ownerWizard)
	{
		super(
			ownerWizard,
			new ASEIntroWizGOPage(
				ASEImages.getUtilityWizardImage(),
				ASEUtils.getString("SDC_INSTANCE_WIZ_INTRO_WELCOME"),
				""),
			ASEUtils.getString("WIZ_INTRO_PAGE_TITLE"));

		_go = (ASEIntroWizGOPage) getJPanel();
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);
	}

	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#init()
	 */
	public void init()
	{
		String text = "";
		Integer maxInstances = getMaxInstances();
		Integer currentInstances = getCurrentInstances();

		// Either count is null when the cluster SO has no cluster; the page then shows only the
		// cluster XML error text.
		if (maxInstances == null || currentInstances == null)
		{
			text = ASEUtils.getString("SDC_INSTANCE_ERROR_CLUSTER_XML");	
		}
		else
		{
			// All the information is available.
			ASEMessageText msgtext = new ASEMessageText(ASEUtils.getString("SDC_INSTANCE_WIZ_INTRO_TEXT"),
					maxInstances, currentInstances);
			text = msgtext.toString();

			// Whether or not the maximum instances have been exceeded.
			if (isMaxInstancesExceeded())
			{
				text += "\n\n" +
						ASEUtils.getString("SDC_INSTANCE_WIZ_MAX_INSTANCE_EXCEEDED");
			}
		}

		_go.introTextMultiLineLabel.setText(text);
		/* Auxiliary server check */
		IServer serverUsedForUtility = getAnyServerInstance();
		// The first configured server decides the network type. With no server at all, Next stays
		// disabled and an error is shown.
		if(serverUsedForUtility == null)
		{
			enableNextButton(false);		
			Support.showError(
					getConnection(),
					this.getClass(),
					getJDialog(),
					ASEUtils.getString("ERR_AUXILIARY_SERVER_CHECK_UAF"));
		}
		else
		{
			// A null or empty public address marks the cluster as using a private network.
			String publicAddress = serverUsedForUtility.getPublicAddress();
			((SDCClusterSO) getSO()).setIsPrivateNetwork(publicAddress == null ||publicAddress.length() == 0 );
			
			enableComponents();			
		}
	}

	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#releaseResources()
	 */
	public void releaseResources()
	{
		_go.releaseResources();
		// _go is null after this, so cancel and finish must be the last calls that touch the page.
		_go = null;

		super.releaseResources();
	}

	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizard#enableComponents()
	 */
	public void enableComponents()
	{
		// Next is enabled only while at least one more instance can be added.
		enableNextButton(!isMaxInstancesExceeded());
	}
	
	public boolean onWizardFinish()
	{
		releaseResources();
		return true;
	}

	/**
	 * Next flow, first discover hosts and then get cluster info
	 * 
	 * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#onWizardNext()
	 */
	public int onWizardNext()
	{
		if (!doneDiscoveryHost)
		{
			/**
			 * client side to discover hosts.
			 */
			final SDCClusterWizard wiz = (SDCClusterWizard) getParent();

			Runnable doClusterServicesAction = new Runnable()
			{
				public void run()
				{
					Support.getTopBO().initServerDiscovery(false);
					
					/* Discover the agents for the current discovery settings,
					 * including any added after the working dialog was launched.
					 */
					List discoverySettings = DiscoverySetting.getDiscoverySettings();
					
					wiz.discoverAgents(discoverySettings);
				}
			};

			WorkingDialogWithSkipCancel wd =
				new WorkingDialogWithSkipCancel(
					getJDialog(),
					doClusterServicesAction,
					ASEUtils.getString("SDC_TITLE_DISCOVERING_AGENTS"),
					ASEUtils.getString("SDC_MSG_DISCOVERING_AGENTS"));
			wd.dispose();

			// Cancel returns -1 without advancing. Skip advances without marking discovery as
			// done.
			if (wd.isCancelled())
			{
				wd = null;
				return -1;
			}
			else if (wd.isSkipped())
				wd = null;
			else
				doneDiscoveryHost = true;
		}
		return super.onWizardNext();
	}

	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#onCancel()
	 */
	public boolean onCancel()
	{
		releaseResources();
		return true;
	}

	/**
	 * Returns a boolean value indicating whether the maximum number of instances 
	 * needed for a cluster have been exceeded. 
	 * @return  true if no more cluster instances can be created;
	 *          false if further cluster instances can be configured.
	 */
	public boolean isMaxInstancesExceeded()
	{
		int leftInstances =
			((SDCInstanceWizard) getParent()).getAvailableInstanceNumber();
		// A remaining count of zero or below counts as exceeded.
		return (leftInstances <= 0) ? true : false;
	}

	/**
	 * Returns the maximum instances for the current cluster. 
	 * @return 	The maximum number of instances.
	 */
	public Integer getMaxInstances()
	{
		Integer maxInstances = null;

		SDCClusterSO clusterSO = (SDCClusterSO) getSO();
		ICluster cluster = clusterSO.getCluster();
		if (cluster == null)
			return null;
		maxInstances = cluster.getMaxInstances();

		return maxInstances;
	}

	/**
	 * Returns the number of instances currently configured for the
	 * current cluster. 
	 * @return	The number of instances currently configured for the cluster
	 */
	public Integer getCurrentInstances()
	{
		Integer currentInstances = null;

		SDCClusterSO clusterSO = (SDCClusterSO) getSO();
		ICluster cluster = clusterSO.getCluster();
		if (cluster == null)
			return null;
		int cntInstances = cluster.getServersArray().length;
		currentInstances = new Integer(cntInstances);

		return currentInstances;
	}

	/**
	 * Returns a server instance configured for the current cluster
	 * @return	<code>com.sybase.ase.sdcadmin.config.IServer</code> or null
	 */
	public IServer getAnyServerInstance()
	{
		
		SDCClusterSO clusterSO = (SDCClusterSO) getSO();
		ICluster cluster = clusterSO.getCluster();
		if (cluster == null)
			return null;

		IServer instances[] = cluster.getServersArray();
		// Returns null for an empty servers array as well as for a missing cluster.
		if (instances != null && instances.length > 0)
			return instances[0];

		return null;
	}
}
