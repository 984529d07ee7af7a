/*
 * Collects the master device path, device size, master database size and page size for a new
 * cluster, checks them when the user presses Next, and records them in the shared cluster object.
 * A change of page-size selection rescales the default sizes in itemStateChanged, and edits to the
 * path re-evaluate the Next button through the document listener. onWizardNext runs its checks in
 * a fixed order: sizes first, then creating the parent directory through an agent, path validation
 * and user confirmation, and only then does it write to the cluster. releaseResources detaches the
 * listener and nulls _go, so no method that touches the panel may run after cancel or finish.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOMasterDevicePage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCDefaultsInterface;
import com.sybase.aseplugin.util.DBSizeUtil;
import com.sybase.aseplugin.util.DeviceValidator;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.ua.AgentConnectionException;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Iterator;
import java.util.Map;

import javax.swing.event.DocumentEvent;

class SDCClusterWizBOMasterDevicePage
    extends ASEBaseWizDocPage
    implements SDCDefaultsInterface, ItemListener
{
    protected SDCClusterWizGOMasterDevicePage _go;

    /**
     * Parsed from the combo text with its last character removed, and used as the multiplier in
     * every size formula below.
     */
    int _pageSize;

    public SDCClusterWizBOMasterDevicePage(SDCClusterWizard ownerWizard)
    {
        super(
            ownerWizard,
            new SDCClusterWizGOMasterDevicePage(),
            ASEUtils.getString("SDC_CLUSTER_WIZ_MASTER_DEVICE"));

        // With a page size of 2, the default formulas give 13 and 30, the same values init puts in
        // the fields, so itemStateChanged treats those initial values as defaults.
        _pageSize = 2;

        _go = (SDCClusterWizGOMasterDevicePage) getJPanel();
        _go.setDisplayScheduleButton(false);
        _go.setDisplayPreviewButton(false);

        _go.pathTextField.getDocument().addDocumentListener(this);
    }
    
	/**
	 * Only ItemListener objects are attached, and only to the page-size combo; init removes and
	 * re-adds this page so repeated init calls do not register it twice.
	 */
	public void addListeners(Object obj)
	{
		if (obj instanceof ItemListener)
			_go.pageSizeComboBox.addItemListener((ItemListener) obj);
	}

	public void removeListeners(Object obj)
	{
		if (obj instanceof ItemListener)
			_go.pageSizeComboBox.removeItemListener((ItemListener) obj);
	}
    
    // Sizes in MB, scaled by the page size.
    public int getMasterDBMinSize()
    {
        // Scales linearly with page size: 13 * 2 * 1024 / 2048 = 13 for page size 2, 26 for 4, 104
        // for 16.
        return (13 * _pageSize * 1024) / 2048;
    }

    public int getMasterDBDefaultSize()
    {
        return (13 * _pageSize * 1024) / 2048;
    }

    public int getMasterDevMinSize(int sysusagesSizeInMB)
    {
        // The device must hold the entered database size plus a page-size-dependent extra supplied
        // by DBSizeUtil.
        return sysusagesSizeInMB
            + DBSizeUtil.getAdditionalDevSizeForMasterIntMB(_pageSize);
    }

    public int getMasterDevDefaultSize()
    {
        // Page size 2 gives 30, page size 4 gives 60, page size 16 gives 240.
        return (30 * _pageSize * 1024) / 2048;
    }

    public void itemStateChanged(ItemEvent e)
    {
    	String pageSizeStr = null;
        int defaultDevSize = 0,
        defaultDBSize = 0;

        if (e.getSource() == _go.pageSizeComboBox)
        {
            // Both defaults are taken before _pageSize changes, so they are the old page size's
            // defaults, used to tell whether the user edited the fields.
            defaultDBSize = getMasterDBDefaultSize();
            defaultDevSize = getMasterDevDefaultSize();

            pageSizeStr = (String) _go.pageSizeComboBox.getSelectedItem();
            // Drops the trailing unit character before parsing; if parsing fails the page size
            // falls back to 2.
            pageSizeStr = pageSizeStr.substring(0, pageSizeStr.length() - 1);
            try
            {
                _pageSize = Integer.parseInt(pageSizeStr);
            }
            catch (Exception ex)
            {
                _pageSize = 2;
            }

            // If the value in the device size text field is the default one, 
            // set it to the new default for the new page size; otherwise, 
            // don't change the user specified value.
            if (_go.deviceSizeTextField.getValue() == defaultDevSize)
                _go.deviceSizeTextField.setValue(getMasterDevDefaultSize());

            // If the value in the database size text field is the default one, 
            // set it to the new default for the new page size; otherwise, don't 
            // change the user specified value.
            if (_go.databaseSizeTextField.getValue() == defaultDBSize)
                _go.databaseSizeTextField.setValue(getMasterDBDefaultSize());
        }
    }

    // Overridden Method
    public void enableComponents()
    {
        // Next is allowed only when the path is non-blank and both sizes are positive.
        enableNextButton(
            _go.pathTextField.getText().trim().length() > 0
        		&& _go.deviceSizeTextField.getValue() > 0
                && _go.databaseSizeTextField.getValue() > 0);
    }

    // Overridden Method
    public void textValueChanged(DocumentEvent de)
    {
        enableComponents();
    }

    public void init()
    {
    		removeListeners(this);
        _go.deviceSizeTextField.setMinimum(1);
        // Same values as the page-size-2 defaults.
        _go.deviceSizeTextField.setValue(30);
        _go.databaseSizeTextField.setMinimum(1);
        _go.databaseSizeTextField.setValue(13);
        addListeners(this);
        
    }

    public void initVCSLabel()
    {
        SDCClusterSO clusterSO = (SDCClusterSO) getSO();
        SDCClusterWizard wizard = (SDCClusterWizard) getParent();
        boolean isVCSMode = clusterSO.isVCSMode();

        // The note label is shown only in VCS mode.
        _go.noteVCSLabel.setVisible(isVCSMode);
    }

    public boolean onSetActive()
    {
        initVCSLabel();

        _go.pathTextField.requestFocus();
        _go.pathTextField.selectAll();

        return super.onSetActive();
    }

    public void releaseResources()
    {
        // The listener is removed before _go is nulled, because the document is reached through
        // _go.
        _go.pathTextField.getDocument().removeDocumentListener(this);
        _go.releaseResources();
        _go = null;
        super.releaseResources();
    }

    public boolean onCancel()
    {
        releaseResources();
        return true;
    }

    // Overridden Method
    public boolean onWizardFinish()
    {
        releaseResources();

        return true;
    }

    public int onWizardNext()
    {
        SDCClusterSO clusterSO = (SDCClusterSO) getSO();
        ICluster cluster = clusterSO.getCluster();
        int inputSizeMB, inputDBSizeMB;
        int reqSizeMB, reqDBSizeMB;

        int devSize = _go.deviceSizeTextField.getValue();
        String unit = _go.deviceUnitComboBox.getSelectedString();
        int dbSize = _go.databaseSizeTextField.getValue();
        String dbUnit = _go.databaseUnitComboBox.getSelectedString();

        // Both entries are converted to whole MB using their selected units before any comparison.
        inputSizeMB = DBSizeUtil.toIntMB(devSize, unit);
        inputDBSizeMB = DBSizeUtil.toIntMB(dbSize, dbUnit);

        reqDBSizeMB = getMasterDBMinSize();
        // The device minimum depends on the entered database size, so the database checks come
        // first.
        reqSizeMB = getMasterDevMinSize(inputDBSizeMB);

        // Each failed check shows an error, focuses the offending field and returns -1 to keep the
        // wizard on this page.
        if (inputSizeMB <= 0)
        {
            ((SDCClusterWizard) getParent()).showErrorDialog(
                ASEUtils.getString("SDC_ERROR_INVALID_DEVICE_SIZE"));
            _go.deviceSizeTextField.requestFocus();
            return -1;
        }

        if (inputDBSizeMB <= 0)
        {
            ((SDCClusterWizard) getParent()).showErrorDialog(
                ASEUtils.getString("SDC_ERROR_INVALID_DB_SIZE"));
            _go.databaseSizeTextField.requestFocus();
            return -1;
        }

        if (inputDBSizeMB < reqDBSizeMB)
        {
            ASEMessageText msg =
                new ASEMessageText(
                    ASEUtils.getString("SDC_ERROR_MASTER_DATABASE_SIZE_MIN"),
                    Integer.valueOf(reqDBSizeMB),
                    new Integer(_pageSize));
            ((SDCClusterWizard) getParent()).showErrorDialog(msg.toString());
            _go.databaseSizeTextField.requestFocus();
            return -1;
        }

        if (inputSizeMB < reqSizeMB)
        {
            ASEMessageText msg =
                new ASEMessageText(
                    ASEUtils.getString("SDC_ERROR_MASTER_DEVICE_SIZE_TOO_SMALL"),
                    Integer.valueOf(reqSizeMB),
                    new Integer(_pageSize));
            ((SDCClusterWizard) getParent()).showErrorDialog(msg.toString());
            _go.deviceSizeTextField.requestFocus();
            return -1;
        }

        // make sure that the parent directory exists
        String path = _go.pathTextField.getText().trim();
        // getParent returns null for a bare file name, and then no directory is created;
        // backslashes become forward slashes before the path goes to an agent.
        String parentPath = new File(path).getParent();
        if (parentPath != null)
        	this.mkdirs(clusterSO, parentPath.replace('\\', '/'));
        
        // validate the path
        if (!validateDevicePath(path))
            return -1;

        String deviceSize = "";
        try
        {
            // Produces the size string stored on the device object; a failure is logged, shown and
            // blocks Next.
            deviceSize = DBSizeUtil.toString(devSize, unit);
        }
        catch (Exception e)
        {
            Support.addLogEntry(0, null, getClass(), e
                .getMessage(), e.toString());
            ((SDCClusterWizard) getParent()).showErrorDialog(e.getMessage());
            return -1;
        }

        int response = 0;

        // Non-VCS clusters use the IO fencing confirmation, VCS clusters the VCS one; any non-zero
        // response counts as a refusal.
        if (!clusterSO.isVCSMode())
            // Either shared or private w/IO Fencing
            response =
                ((SDCClusterWizard) getParent())
                    .getUsrConfirmForIOFencing(path, true);
        else
            // Private w/VCS
            response =
                ((SDCClusterWizard) getParent()).getUsrConfirmForVCS(
                    path,
                    true);

        if (response != 0)
        {
            _go.pathTextField.selectAll();
            _go.pathTextField.requestFocus();
            return -1;
        };

        // Only after all checks pass is a device named "master" added to the cluster object, with
        // the master path, sizes in MB and page size written to the cluster as strings.
        DatabaseDeviceSO newDev =
            new DatabaseDeviceSO(null,
                                 "master");

        newDev.setMirrorPath(path);
        newDev.setDatabaseDeviceSize(deviceSize);
        clusterSO.addDevice(newDev);

        cluster.setMasterDevice(path);
        cluster.setMasterDeviceSize(new Integer(inputSizeMB).toString());
        cluster.setMasterDatabaseSize(new Integer(inputDBSizeMB).toString());
        cluster.setPageSize(Integer.toString(_pageSize));

        return 0;
    }
    
    /**
     * Agents are tried in the map's iteration order, and the result from the first agent that does
     * not throw a connection exception is returned. A connection failure shows an error and moves
     * on to the next agent; false is returned when there are no agents or all of them fail.
     */
    public boolean mkdirs(SDCClusterSO clusterSO, String fullPath)
    {
		Iterator agents =
			clusterSO.getParticipatingAgents().entrySet().iterator();

		while (agents.hasNext())
		{
			Map.Entry entry = (Map.Entry) agents.next();
			SDCClusterAgentProxy proxy = (SDCClusterAgentProxy) entry.getValue();
			 
			try
			{
				return DeviceValidator.mkdirs(proxy, fullPath);
			}
			catch (AgentConnectionException e)
			{
				ASEMessageText text = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), e.getMessage());
				Support.showError(
					null,
					this.getClass(),
					getJDialog(),
					text.toString());
			}
		}
		
		return false;
    }

    /**
     * A path equal to the quorum path is rejected at once; otherwise the check is delegated to
     * DeviceValidator, which validates the path on all nodes and reports its own errors.
     */
    private boolean validateDevicePath(String path)
    {
    	SDCClusterSO clusterSO = (SDCClusterSO) getSO();
    	// the device path cannot be the same as the quorum path
		if (((SDCClusterSO)getSO()).getCluster().getQuorum().equals(path))
		{
			ASEMessageText errMsg = new ASEMessageText(ASEUtils
					.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"), path, ASEUtils
					.getString("LABC_SDC_QUORUM_DEVICE1"));
			Support.showError(null, this.getClass(), getJDialog(), errMsg
					.toString());
			return false;
		}
		
		return DeviceValidator.validateDevicePathOnAllNodes(
			path,
			clusterSO,
			this.getClass(),
			getJDialog());
    }
}
