/*
 * Collects a device name, path and size, keeps the path's file name in step with the device name,
 * and checks everything when OK is pressed. On success it fills the supplied DatabaseDeviceSO and
 * adds it to the cluster object. init seeds the size and a default directory taken from an agent's
 * SYBASE home. Edits to either text field recompute whether OK is enabled. The agent's file
 * separator is stored by getDefaultMasterDevPath and read when enabling OK. releaseResources
 * detaches the document listeners.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizard;
import com.sybase.aseplugin.go.dlg.SDCCreateDeviceDlgGOPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.DBSizeUtil;
import com.sybase.aseplugin.util.DeviceValidator;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.central.SCDialogSupport;
import com.sybase.ua.AgentConnectionException;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.event.DocumentEvent;
import javax.swing.text.Document;

class SDCCreateDeviceDialogBOPage extends ASEDocPageController {

    private SDCCreateDeviceDlgGOPage _go;
    private SDCClusterSO _so;
    private DatabaseDeviceSO _deviceSO;
    /**
     * Used only to seed the size: 30 per row, so 3 rows give 90.
     */
    private int _rowCount;
    /**
     * Stays null until an agent answers; while null, OK enablement skips the trailing-separator
     * test.
     */
    private String _sep;
    private SDCClusterWizard _wiz;

    public SDCCreateDeviceDialogBOPage(SCDialogSupport dlgSupport, SDCCreateDeviceDlgGOPage go, SDCClusterSO so, DatabaseDeviceSO dbDeviceSO, int rowCount, SDCClusterWizard wiz) {
        super(dlgSupport , go);
        _go = go;
        _so = so;
        _deviceSO = dbDeviceSO;
        _rowCount = rowCount;
        _wiz = wiz;

        // Edits in either field are reported to this page.
        _go.deviceNameTextField.getDocument().addDocumentListener(this);
        _go.devicePathTextField.getDocument().addDocumentListener(this);
    }

    public void init() {
        // VCS mode decides which of the two explanatory labels shows.
        _go.descLabel.setVisible(!_so.isVCSMode());
        _go.noteVCSLabel.setVisible(_so.isVCSMode());
        _go.deviceSizeSpinBox.setMinimum(1);
        // The value is interpreted with the unit chosen in the unit combo box when OK is pressed.
        _go.deviceSizeSpinBox.setValue(30 * _rowCount);

        //Get the default device path

        String devPath = getDefaultMasterDevPath();
        // For a local installation, or when no agent is available, the returned value is empty and
        // the field is cleared.
        _go.devicePathTextField.setText(devPath);

        // OK stays disabled until a device name is typed.
        enableOkButton(false);
    }

    /**
     * Builds SYBASE home, then data, then cluster name, each followed by the agent's separator.
     * For example, "/opt/sybase" with "/" and cluster c1 gives "/opt/sybase/data/c1/". Any
     * exception is discarded and the result is whatever was built so far, usually "".
     */
    public String getDefaultMasterDevPath() {
        SDCClusterAgentProxy agentProxy = null;
        String sybaseHome = "";

        SDCClusterSO clusterSO = _so;

        try {
            agentProxy = clusterSO.getAnyParticipatingAgent();

            if (agentProxy != null) {
                _sep = agentProxy.getServerFileSeparator();
                // A local installation gets no default directory.
                if (! clusterSO.isLocalInstallation() ) {
                    // Build a string from $SYBASE of the agent and set it to default master device file
                    sybaseHome = agentProxy.getSybaseHome() + _sep + "data" + _sep + clusterSO.getClusterName() + _sep;
                    _go.devicePathTextField.setText(sybaseHome);
                }
            } // if Agent Proxy

        } catch (Exception ex) {
               // Discard message
        }

        return sybaseHome;
    }


    /**
     * Keeps everything up to the last '/', or up to the last '\' only when there is no '/'. For
     * example, "/opt/d/dev1.dat" gives "/opt/d/". With no separator, the position is -1 and the
     * result is "".
     */
    public String getQualifiedDevicePath() {
        String qualDevPath = _go.devicePathTextField.getText().trim();

        int position = qualDevPath.lastIndexOf("/");
        if (position == -1)
            position = qualDevPath.lastIndexOf("\\");

        qualDevPath = qualDevPath.substring(0, position + 1);
        return qualDevPath ;
    }

    public void textValueChanged(DocumentEvent e) {
        Document doc = e.getDocument();

        // Only name edits rewrite the path; path edits only refresh the OK state.
        if(doc == _go.deviceNameTextField.getDocument()) {

               String deviceName =  _go.deviceNameTextField.getText().trim();
               // Slashes of both kinds are stripped so the name cannot add directories. For
               // example, "a/b" gives file name "ab.dat".
               deviceName =  deviceName.replaceAll("\\\\", "");
               deviceName =  deviceName.replaceAll("\\/", "");

               String devicePath = getQualifiedDevicePath() + deviceName + "." + "dat" ;
               _go.devicePathTextField.setText(devicePath);
        }
        updateButtonStates();
     }

    private void updateButtonStates() {
        String devicePath = _go.devicePathTextField.getText().trim();

        // OK needs a name and a path, and a path ending with the agent's separator (a bare
        // directory) is refused. For example, "/opt/sybase/data/c1/" stays disabled.
        boolean enableOK = (_go.deviceNameTextField.getText().trim().length() > 0) &&
                   (devicePath.length() > 0 )&& (_sep == null || !devicePath.endsWith(_sep));
        enableOkButton(enableOK);
    }

    /**
     * Checks run in this order: size, identifier rules, reserved name, duplicate name, parent
     * directory creation, path validation, minimum size, then user confirmation. Each failure
     * returns false and keeps the dialog open. Only the last step changes _deviceSO and the
     * cluster object.
     */
    public boolean onOk() {

        String deviceName = _go.deviceNameTextField.getText().trim();
        if (deviceName != null)
            deviceName = deviceName.trim();
        String devicePath = _go.devicePathTextField.getText().trim();
        int inputSize  =   _go.deviceSizeSpinBox.getValue();
        String sizeUnit = (String) _go.unitComboBox.getSelectedItem();
        String dbSize = null;

        try {
             // A unit or size that cannot be converted is reported and OK is refused.
             dbSize = DBSizeUtil.toString(inputSize, sizeUnit);
        } catch (Exception e) {
             Support.showError(null, this.getClass(), getJDialog(), e.getMessage());
             return false;
        }

        // Validate the size first
        int devSize = DBSizeUtil.toIntMB(inputSize, sizeUnit);

        // The converted size in MB must be positive.
        if(devSize <= 0) {
           _wiz.showErrorDialog(ASEUtils.getString("SDC_ERROR_INVALID_DEVICE_SIZE"));
           return false;
        }

        // validate device name
        if (! SDCClusterSO.validateIdentifier(deviceName)) {
            ASEMessageText msg =
                new ASEMessageText(ASEUtils.getString("SDC_ERROR_INVALID_NAME"), deviceName);
            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
            return false;
        }

        // reject the reserved device name
        if (deviceName.equalsIgnoreCase(SDCClusterSO.INVALID_DEVICE_NAME)) {
            // The reserved name is matched ignoring case, and the name field is selected for
            // retyping.
            ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_INVALID_NAME_ENTRY"), deviceName);
            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
            _go.deviceNameTextField.requestFocus();
            _go.deviceNameTextField.selectAll();
            return false;
        }

        // Names already used by devices in this cluster are refused.
        if (_so.hasDevice(deviceName)) {
            ASEMessageText msg =
                new ASEMessageText(ASEUtils.getString("SDC_ERROR_DEVICE_NAME_EXISTS"), deviceName);
            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
            return false;
        }

        // File is used only to split off the parent directory. Backslashes are then turned into
        // '/' before the directory is sent to the agents.
        File file = new File(devicePath);

        // get the parent directory of devicePath
        String parent = file.getParent();
        // A path with no separator has no parent, so no directory is created. The mkdirs result is
        // not checked here; validateDevicePath decides next.
        if (parent != null) {
            // replace all '\' with '/'
            parent = parent.replace('\\', '/');

            // Create parent directory for devicePath.
            mkdirs(_so, parent);
        }

        // validate devPath
        if (!validateDevicePath(devicePath))
            return false;

        // check our Mini DB size
        String pageSizeText = _so.getCluster().getPageSize();

        // The minimum-size check runs only when the cluster has a page size set.
        if ( (null != pageSizeText) && (pageSizeText.length() > 0)) {
            int minLSTDBSize = getMinLSTDBSize(pageSizeText);

            // For example, page size "4" gives a minimum of 6, so a 5 MB device is refused.
            if (devSize < minLSTDBSize) {
                ASEMessageText msg =
                    new ASEMessageText(ASEUtils.getString("SDC_ERROR_DEVICE_SIZE_LESS_THAN_MIN"), new Integer(minLSTDBSize), new Integer(pageSizeText));
                Support.showError(null, this.getClass(), getJDialog(), msg.toString());
                return false;
            }
        }

        // Ask the user to confirm the path for I/O fencing or VCS
        int response  = 0;
        // A non-zero response means the user did not confirm; the path is selected so it can be
        // edited.
        if(!_so.isVCSMode()) {
            response = _wiz.getUsrConfirmForIOFencing(devicePath, false);
        } else {
            response = _wiz.getUsrConfirmForVCS(devicePath, false);
        }

        if (response !=0 ) {
            _go.devicePathTextField.selectAll();
            _go.devicePathTextField.requestFocus();
            return false;
        }

        _deviceSO.setName(deviceName);
        _deviceSO.setMirrorPath(devicePath);
        _deviceSO.setDatabaseDeviceSize(dbSize);

        // The device joins the cluster only after every check has passed.
        _so.addDevice(_deviceSO);
        return true;
    }

   // iterate the agent's list and create the directory through the first agent that can be reached
   public boolean mkdirs(SDCClusterSO clusterSO, String devPath) {
            // The first agent that does not throw AgentConnectionException decides the result,
            // even when it returns false. Each connection failure is shown and the next agent is
            // tried. False is returned when every agent fails or there are none.
            Map agentsMap  = clusterSO.getParticipatingAgents();
            Set entrySet = agentsMap.entrySet();
            Iterator it = entrySet.iterator();
            boolean createSuccess = false;

            while (it.hasNext() ) {

                Map.Entry entry = (Map.Entry) it.next();
                SDCClusterAgentProxy agent = (SDCClusterAgentProxy) entry.getValue();
                try {
                    // return the result of the first agent that does not fail to connect
                    createSuccess = DeviceValidator.mkdirs(agent, devPath);
                    return createSuccess;
                 } catch (AgentConnectionException ex) {
                    ASEMessageText msg =
                        new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ex.getMessage());
                    Support.showError(null, this.getClass(), getJDialog(), msg.toString());
                }
            } // while it has next

            return createSuccess;
    }


    /**
     * Maps page size 2, 4, 8 and 16 to 3, 6, 12 and 24 (one and a half times the page size).
     * Unparseable or other values give 3.
     */
    public int getMinLSTDBSize(String minDBSize ) {

        int retSize = 3;
        int defaultPageSize = 2;

        int localPageSize;

        try {
            localPageSize = Integer.parseInt(minDBSize);
        } catch(NumberFormatException e) {
            return retSize;
        }

        switch (localPageSize) {
        case 2: retSize = 3;
             break;
        case 4: retSize = 6;
             break;
        case 8: retSize = 12;
             break;
        case 16: retSize = 24;
             break;
        default:
             break;
        }

        return retSize;
    }

    // validate the device path on all participating nodes
    private boolean validateDevicePath(String devicePath) {
           // Checks the path on every participating node, reporting problems against this page's
           // dialog.
           return DeviceValidator.validateDevicePathOnAllNodes(devicePath, _so, this.getClass(), getJDialog());
    }

    public void releaseResources() {

        // remove document listener
        if( _go != null) {
            // Both listeners are detached and _go is cleared, so a second call skips this block
            // before the base class releases its own resources.
            _go.deviceNameTextField.getDocument().removeDocumentListener(this);
            _go.devicePathTextField.getDocument().removeDocumentListener(this);
            _go = null;
        }
        super.releaseResources();
    }
}
