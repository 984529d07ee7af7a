package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.UpgradeWizGOEnvironmentPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCDefaultsInterface;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.DeviceValidator;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.ua.AgentConnectionException;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/**
 * Environment page for the upgrade wizard.
 */
class UpgradeWizBOEnvironmentPage extends ASEBaseWizDocPage implements SDCDefaultsInterface
{
    /**
     * The panel created in the constructor. releaseResources sets it to null, so no page method
     * that uses it may run after Finish or Cancel.
     */
    private UpgradeWizGOEnvironmentPage _go;
    // agent proxy used for validating the home directories
    private SDCClusterAgentProxy agentProxy = null;
    /**
     * Value returned by validateFileDirectory when the agent call throws. The agent error has
     * already been shown by then, so callers return without calling displayError.
     */
    private static final int ON_ERR_EXIT = 999;
    /**
     * Filled in by gatherOldServerInfo and written to the cluster again in onWizardNext.
     */
    private String oldServerName = ""; // the name of the old server

    /**
     * Constructor
     * 
     * @param parent parent dialog.
     */
    public UpgradeWizBOEnvironmentPage(ASEBaseWizardDialog2 parent)
    {
        super(parent, new UpgradeWizGOEnvironmentPage(),
                              ASEUtils.getString("UPGRADE_WIZ_ENVIRONMENT_PAGE"));
        // The cast works because the constructor passes an UpgradeWizGOEnvironmentPage to super.
        _go = (UpgradeWizGOEnvironmentPage) getJPanel();

        // no button for this page
        _go.setDisplayScheduleButton(false);
        _go.setDisplayPreviewButton(false);
    }

    /**
     * Initialize the panel.
     */
    @Override
    public void init() throws SQLException
    {
        // Listeners are attached only after the fields are filled in, so loading the defaults does
        // not go through textValueChanged.
        gatherOldServerInfo();
        loadOldSybaseHome();
        _go.addListeners(this);
    }

    /**
     * validateAndSaveSettings uses agentProxy when Next is pressed, so it has to be set here
     * before any validation runs.
     */
    @Override
    public boolean onSetActive()
    {
        // refresh the agent proxy, the selection may have changed on a previous page
        agentProxy = ((UpgradeWizard) getParent()).getSelectedAgent();
        return super.onSetActive();
    }

    /**
     * Fills the three home fields. A UAF-monitored source takes them from the UAF host
     * information; otherwise defaults are chosen by server version. For versions other than 12.5
     * and 15, the ASE and OCS fields are left as the panel built them.
     */
    private void loadOldSybaseHome() throws SQLException
    {
        ServerSO sourceSO = ((UpgradeWizard) getParent()).getSourceSO();

        // 1 once the UAF values gave a usable ASE home, 0 to fall back to the version defaults.
        int homeFound = 0;

        // try via the agent if it's UAF monitored
        if (sourceSO.isUAFMonitored())
        {
            // take values from the UAF host information
            String sybaseHome = sourceSO.getUAFInfo().getValue("sybaseHome");
            // The Sybase home field keeps this UAF value even when the fallback below sets the
            // other two fields.
            _go.oldSybaseHomeTextField.setText(sybaseHome);
            String aseHome = sourceSO.getUAFInfo().getValue("ASEHome");
            // Both values must be non-empty before the relative ASE home is derived. If either is
            // empty, the version defaults are used.
            if(sybaseHome.length() > 0 && aseHome.length() > 0)
            {                
                // The +1 skips the separator after the Sybase home. This relies on ASEHome
                // starting with sybaseHome. Example: "/opt/sybase" and "/opt/sybase/ASE-15_0" give
                // "ASE-15_0".
                String aseHomeName = aseHome.substring(sybaseHome.length() + 1) ;
                _go.oldASEHomeTextField.setText(aseHomeName);

                // try to calculate OCS home
                String ocsHomeName = aseHomeName.replaceFirst("ASE", "OCS");
                _go.oldOCSHomeTextField.setText(ocsHomeName);
                homeFound = 1;
            }
            else
            {
                homeFound = 0;
            }
        }

        // if not found, use a standard default
        if (homeFound == 0)
        {
            // This is a prefix match on the version string, so "12.5.4" takes the 12.5 defaults
            // and "15.0.3" takes the 15_0 defaults.
            if (sourceSO.getVersion().startsWith("12.5"))
            {
                _go.oldASEHomeTextField.setText("ASE-12_5");
                _go.oldOCSHomeTextField.setText("OCS-12_5");
            }
            else if (sourceSO.getVersion().startsWith("15"))
            {
                // default the home directories of an ASE 15_0
                _go.oldASEHomeTextField.setText("ASE-15_0");
                _go.oldOCSHomeTextField.setText("OCS-15_0");
            }
        }
    }

    /**
     * Gather information about the old server.
     */
    private void gatherOldServerInfo()
    {
        // The page's SO is always an SDCClusterSO in this wizard. The cluster it holds receives
        // everything gathered here.
        SDCClusterSO so = (SDCClusterSO) getSO();
        ICluster cluster = so.getCluster();
        // do not prompt for the old server name. You can assume it's
        // the same as the server you walked on.
        oldServerName = ((UpgradeWizard) getParent()).getSourceSO().getConnection().getServerServerName();
        cluster.setOldServerName(oldServerName);

        // read the the name and size of the master device.
        DatabaseDeviceSO deviceSO = (DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO(
                                                                                        (ServerBO) getParent().getParent(),
                                                                                        "master").getSO();
        String  physicalName     = deviceSO.getPhysicalName();
        String  rawSize          = deviceSO.getSize();
        // The size string is parsed as a float and truncated to whole units: "200.0" gives "200"
        // and "150.75" gives "150". A non-numeric size throws NumberFormatException.
        String  masterDeviceSize = String.valueOf(new Float(rawSize).intValue());

        so.addDevice(deviceSO);
        // read the page size by connecting to the server walked on.
        int     pageSizeKb = deviceSO.getConnection().getPageSize() / 1024;
        cluster.setPageSize("" + pageSizeKb);
        cluster.setMasterDevice(physicalName);
        // set the size of the master device
        cluster.setMasterDeviceSize(masterDeviceSize);
    }

    /**
     * Enable/Disable components.
     */
    @Override
    public void enableComponents()
    {
        // Next is enabled as soon as all three fields are non-empty. Whether the paths actually
        // exist is checked only in onWizardNext.
        enableNextButton((_go.getOldASEHome().length() > 0) && (_go.getOldSybaseHome().length() > 0)
                && (_go.getOldOCSHome().length() > 0));
    }

    /**
     * Release resources.
     */
    @Override
    public void releaseResources()
    {
        // The panel is released before the reference is cleared, and the superclass is released
        // last.
        _go.releaseResources();
        _go = null;
        super.releaseResources();
    }

    /**
     * Invoke this when Next or Finish clicked.
     * 
     * @return -1 to remain on the current page.
     */
    @Override
    public int onWizardNext()
    {
        // The old server name is written to the cluster again before validation. Returning -1
        // keeps the wizard on this page, and the home settings reach the cluster only when every
        // check passes.
        SDCClusterSO so = (SDCClusterSO) getSO();
        so.getCluster().setOldServerName(oldServerName);
        String oldSybaseHome = _go.getOldSybaseHome();
        String oldASEHome    = _go.getOldASEHome();
        String oldOCSHome    = _go.getOldOCSHome();

        int     status       = 0;
        if (!validateAndSaveSettingsSharingSamePath(so, oldSybaseHome, oldASEHome, oldOCSHome))
        {
            return -1;
        }

        return super.onWizardNext();
    }

    /**
     * Validate the Sybase Home, ASE Home and OCS Home entries, and if they are valid,
     * then update the related fields in the cluster.
     * 
     * @param so the SDCClusterSO
     * @param sybaseHome The Sybase Home Directory (absolute path)
     * @param aseHome The ASE Home relative directory.
     * @param ocsHome The OCS Home relative directory.
     * @return true: if the entries are verified and settings are updated
     * successfully. false: if the entries are not valid.
     * @see com.sybase.aseplugin.util.DeviceValidator#isAbsolutePath
     * @see com.sybase.aseplugin.util.DeviceValidator#validateDirectoryPath
     */
    private boolean validateAndSaveSettingsSharingSamePath(SDCClusterSO so, String sybaseHome, String aseHome,
            String ocsHome)
    {
        int     status = 0;
        
        // The check uses the agentProxy that onSetActive set.
        return validateAndSaveSettings(agentProxy, sybaseHome, aseHome, ocsHome);

    }

    /**
     * Check if the given path is a valid absolute path string
     * 
     * @param val the absolute path string
     * @return
     * <ul>
     * <li>0 when the given path is valid</li>
     * <li>204 when the string is not an absolute path on the host</li>
     * </ul>
     */
    public int isAbsolutePath(String val, String host, SDCClusterAgentProxy agentProxy)
    {
        // Returns 204 for a path that is not absolute, and also when the agent call fails. In the
        // failure case the SDC_ERROR dialog is shown first, and the caller then treats the path as
        // invalid.
        try
        {
            boolean abs = DeviceValidator.isAbsolutePath(agentProxy, val);

            if (!abs)
            {
                return 204;
            }
        }
        catch(AgentConnectionException ex)
        {
            ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ex.getMessage());
            // assuming dialog created already
            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
            return 204;
        }

        return 0;
    }

    /**
     * Show error based on error number
     * 
     * @param error the error number
     * @param value the error value
     * @param host the host name
     */
    public void displayError(int error, String value, String host)
    {
        // Maps a DeviceValidator code to a message key. Codes 102 and 207 share a message, as do
        // 103 and 208. Any other code shows SDC_ERROR_UNKNOWN with the value but without the host.
        ASEMessageText val = null;

        switch (error)
        {
        case 100:
            val = new ASEMessageText(ASEUtils.getString("ERROR_RAW_DEVICE_NOT_READABLE"), value, host);
            break;

        case 101:
            val = new ASEMessageText(ASEUtils.getString("ERROR_RAW_DEVICE_NOT_WRITABLE"), value, host);
            break;

        case 102:
            val = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_READABLE"), value, host);
            break;

        case 103:
            val = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_WRITABLE"), value, host);
            break;

        case 104:
            val = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_EXIST"), value, host);
            break;

        case 200:
            val = new ASEMessageText(ASEUtils.getString("ERROR_FILE_ALREADY_EXISTS"), value, host);
            break;

        case 201:
            val = new ASEMessageText(ASEUtils.getString("ERROR_FILE_IS_DIRECTORY"), value, host);
            break;

        case 202:
            val = new ASEMessageText(ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_EXIST"), value, host);
            break;

        case 203:
            val = new ASEMessageText(ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_WRITABLE"), value, host);
            break;

        case 204:
            val = new ASEMessageText(ASEUtils.getString("ERROR_INVALID_ABSOLUTE_PATH"), value, host);
            break;

        case 205:
            val = new ASEMessageText(ASEUtils.getString("ERROR_DIRECTORY_NOT_EXIST"), value, host);
            break;

        case 206:
            val = new ASEMessageText(ASEUtils.getString("ERROR_IS_NOT_DIRECTORY"), value, host);
            break;

        case 207:
            val = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_READABLE"), value, host);
            break;

        case 208:
            val = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_WRITABLE"), value, host);
            break;

        case 209:
            val = new ASEMessageText(ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_READABLE"), value, host);
            break;

        default:
            val = new ASEMessageText(ASEUtils.getString("SDC_ERROR_UNKNOWN"), value);
            break;
        }

        // assuming dialog created already
        Support.showError(null, this.getClass(), getJDialog(), val.toString());
    }

    /**
     * Check if the given path string is an existing directory on the given host.
     * 
     * @param dir the directory path string
     * @param host the host name
     * @param agentProxy the agent poxy
     * @return the result of the directory validation, or ON_ERR_EXIT when the
     *         agent could not be reached
     */
    private int validateFileDirectory(String dir, String host, SDCClusterAgentProxy agentProxy)
    {
        // ON_ERR_EXIT survives only if the agent call throws. Any code the validator returns
        // replaces it.
        int error = ON_ERR_EXIT; // error default

        try
        {
            error = DeviceValidator.validateDirectoryPath(agentProxy, dir);
        }
        catch(AgentConnectionException e)
        {
            ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), e.getMessage());
            // assuming dialog created already
            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
        }

        return error;
    }

    /**
     * Check if the given path is a valid readable device
     * 
     * @param device the device full path
     * @param host the host
     * @return matching error value from DeviceValidator
     */
    public int isDevicePathReadable(String device, String host, SDCClusterAgentProxy agentProxy)
    {
        // Returned as-is after the SDC_ERROR dialog when the agent cannot be reached.
        int error = 102; // default error
        try
        {
            error = DeviceValidator.isDevicePathReadable(agentProxy, device);
        }
        catch(AgentConnectionException e)
        {
            ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), e.getMessage());
            // assuming dialog created already
            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
        }

        return error;
    }

    /**
     * Check if the given path is a valid writable device
     * 
     * @param device the device full path
     * @param host the host
     * @return matching error value from DeviceValidator
     */
    public int isDevicePathWritable(String device, String host, SDCClusterAgentProxy agentProxy)
    {
        // Returned as-is after the SDC_ERROR dialog when the agent cannot be reached.
        int error = 103; // default error

        try
        {
            error = DeviceValidator.isDevicePathWritable(agentProxy, device);
        }
        catch(AgentConnectionException e)
        {
            ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), e.getMessage());
            // assuming dialog created already
            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
        }

        return error;
    }

    /**
     * Validate the Sybase Home, ASE Home and OCS Home entries, and if they are valid,
     * then update the related fields in the cluster.
     * 
     * @param agentProxy the agent proxy
     * @param sybaseHome The Sybase Home Directory (absolute path)
     * @param aseHome The ASE Home relative directory.
     * @param ocsHome The OCS Home relative directory.
     * @return true: if the entries are verified and settings are updated
     *         successfully. false: if the entries are not valid.
     * @see com.sybase.aseplugin.util.DeviceValidator#isAbsolutePath
     * @see com.sybase.aseplugin.util.DeviceValidator#validateDirectoryPath
     */
    private boolean validateAndSaveSettings(SDCClusterAgentProxy agentProxy, String sybaseHome, String aseHome,
            String ocsHome)
    {
        // The host:port text of the agent, used as the host in error messages.
        String  node = SDCClusterAgentUtils.getNodeAddress(agentProxy.getHost(), agentProxy.getPort());
        int     error = 0;

        // Each path is checked first for being absolute and then for being an existing directory,
        // in the order Sybase, ASE, OCS home. The first failure shows one message and stops.
        if ((error = isAbsolutePath(sybaseHome, node, agentProxy)) == 204)
        {
            displayError(error, sybaseHome, node);
            // assuming dialog created already
            return false; // remain on current page for user to re-enter
        }

        // validate Sybase Home path; 4 means an existing directory
        error = validateFileDirectory(sybaseHome, node, agentProxy);
        if (error == ON_ERR_EXIT)
        {
            return false; // agent error already shown
        }
        else if (error != 4)
        {
            displayError(error, sybaseHome, node);
            // assuming dialog created already
            return false; // remain on current page for user to re-enter
        }

        // generate full path for the rest of validation steps
        String  fullPath = sybaseHome + agentProxy.getServerFileSeparator() + aseHome;

        if ((error = isAbsolutePath(fullPath, node, agentProxy)) == 204)
        {
            displayError(error, fullPath, node);
            // assuming dialog created already
            return false; // remain on current page for user to re-enter
        }

        error = validateFileDirectory(fullPath, node, agentProxy); // validate ASE Home

        if (error == ON_ERR_EXIT)
        {
            return false; // agent error already shown
        }
        else if (error != 4)
        {
            displayError(error, fullPath, node);
            // assuming dialog created already
            return false; // remain on current page for user to re-enter
        }

        // generate full path for the rest of validation steps
        String  ocsHomePath = sybaseHome + agentProxy.getServerFileSeparator() + ocsHome;

        if ((error = isAbsolutePath(ocsHomePath, node, agentProxy)) == 204)
        {
            displayError(error, ocsHomePath, node);
            // assuming dialog created already
            return false; // remain on current page for user to re-enter
        }

        error = validateFileDirectory(ocsHomePath, node, agentProxy); // validate OCS Home
        if (error == ON_ERR_EXIT)
        {
            return false; // agent error already shown
        }
        else if (error != 4)
        {
            displayError(error, ocsHomePath, node);
            // assuming dialog created already
            return false; // remain on current page for user to re-enter
        }

        // This is reached only after all six checks pass. The relative ASE and OCS names are
        // stored, not the joined paths.
        updateClusterSettings(sybaseHome, aseHome, ocsHome);
        return true;
    }

    /**
     * Update the old home directories in the cluster settings.
     * 
     * @param oldSybaseHome The Old ASE Sybase Home Directory
     * @param oldAseHome The Old ASE Home relative directory
     * @param oldOcsHome The Old OCS Home relative directory
     */
    private void updateClusterSettings(String oldSybaseHome, String oldAseHome, String oldOcsHome)
    {
        ICluster theCluster = ((SDCClusterSO) getSO()).getCluster();

        theCluster.setOldSybaseHome(oldSybaseHome);
        theCluster.setOldASEHome(oldAseHome);
        theCluster.setOldOCSHome(oldOcsHome);
    }

    /**
     * Invoke this when Finish clicked.
     * 
     * @return true to handle message, false if not allowed.
     */
    @Override
    public boolean onWizardFinish()
    {
        // After this _go is null, so the page cannot be shown again.
        releaseResources();
        return true;
    }

    /**
     * Invoke this when Cancel clicked.
     * 
     * @return true to handle message, false if not allowed.
     */
    @Override
    public boolean onCancel()
    {
        releaseResources();
        return true;
    }

    /**
     * Invoke this when the value of a text field is changed.
     */
    @Override
    public void textValueChanged(DocumentEvent arg0)
    {
        // Recomputes the Next button state on every edit of any of the three fields.
        enableComponents();
    }
}
