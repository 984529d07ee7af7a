package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOSystemProcsDevicePage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCDefaultsInterface;
import com.sybase.aseplugin.util.DBSizeUtil;
import com.sybase.aseplugin.util.DeviceValidator;

import javax.swing.event.DocumentEvent;

class SDCClusterWizBOSystemProcsDevicePage extends ASEBaseWizDocPage implements
        SDCDefaultsInterface {
    /**
     * Field initializers run after the super constructor returns, so this cast sees the panel that
     * was passed to super.
     */
    private SDCClusterWizGOSystemProcsDevicePage _go = (SDCClusterWizGOSystemProcsDevicePage) getJPanel();

    public SDCClusterWizBOSystemProcsDevicePage(SDCClusterWizard parentDialog) {
        super(parentDialog, new SDCClusterWizGOSystemProcsDevicePage(),
                ASEUtils.getString("SDC_CLUSTER_WIZ_SYSTEMPROCSDEV"));
        _go.setDisplayScheduleButton(false);
        _go.setDisplayPreviewButton(false);
        // Each edit of the path re-runs enableComponents through textValueChanged. The listener is
        // removed again in releaseResources.
        _go.pathTextField.getDocument().addDocumentListener(this);
    }

    /**
     * Updates the status of the Next button.
     * 
     * Override.
     */
    public void enableComponents() {
        String path = _go.pathTextField.getText().trim();
        // Next stays disabled until the trimmed path is non-empty and both size fields hold
        // positive values. The MB minimums are checked later, in onWizardNext.
        enableNextButton(path.length() > 0 && (_go.deviceSizeTextField.getValue() > 0)
                && (_go.databaseSizeTextField.getValue() > 0));
    }

    public void textValueChanged(DocumentEvent e) {
        enableComponents();
    }

    /**
     * This will be invoked when Cancel button is pressed.
     * 
     * As Cancel can be pressed in any page, give a chance to release resources.
     * 
     * @return true indicating action was successful.
     */
    public boolean onCancel() {
        releaseResources();
        return true;
    }

    /**
     * This will be invoked when Finish button is pressed.
     * 
     * Can be pressed only from the final page of the wizard - and give a chance to release resources.
     * 
     * @return true indicating action was successful.
     */
    public boolean onWizardFinish() {
        releaseResources();
        return true;
    }

    /**
     * This will be invoked after object construction.
     * 
     * Can be used to populate components with default values.
     * 
     */
    public void init() {
        _go.deviceSizeTextField.setMinimum(1);
        // Both defaults are 152, which is above the 140 MB minimums that onWizardNext enforces,
        // provided the unit combos default to MB.
        _go.deviceSizeTextField.setValue(152);

        _go.databaseSizeTextField.setMinimum(1);
        _go.databaseSizeTextField.setValue(152);
    }

    /**
     * Page is being shown.
     * 
     * Returning false prevents the page from showing.
     * 
     * @return true.
     */
    public boolean onSetActive() {
        SDCClusterSO cluster = (SDCClusterSO) getSO();
        // The VCS note is shown only in VCS mode. The same flag later picks which confirmation
        // dialog onWizardNext shows.
        _go.noteVCSLabel.setVisible(cluster.isVCSMode());

        _go.pathTextField.requestFocus();
        _go.pathTextField.selectAll();
        return super.onSetActive();
    }

    public void releaseResources() {
        // This reaches through _go, so it has to run before _go is set to null two lines below.
        _go.pathTextField.getDocument().removeDocumentListener(this);
        _go.releaseResources();
        _go = null;
        super.releaseResources();
    }

    /**
     * This will be invoked when Next buttons is pressed.
     * 
     * @return -1 to cancel.
     */
    public int onWizardNext() {
        SDCClusterSO sdcco = (SDCClusterSO) getSO();
        String devicePath = _go.pathTextField.getText().trim();
        int dsize = _go.deviceSizeTextField.getValue();
        String deviceSizeUnit = _go.deviceUnitComboBox.getSelectedString();
        // This keeps the device size in the user's chosen unit for the DatabaseDeviceSO. If the
        // conversion fails, the error is logged and shown, and the page stays.
        String dsize_s = null;
        try {
            dsize_s = DBSizeUtil.toString(dsize, deviceSizeUnit);
        } catch (Exception e) {
            Support.addLogEntry(0, null, getClass(), e.getMessage(),
                    e.toString());
            ((SDCClusterWizard) getParent()).showErrorDialog(e.getMessage());
            return -1;
        }

        int sysprocsdbSize = _go.databaseSizeTextField.getValue();
        String sysprocsdb_size_unit = _go.databaseUnitComboBox.getSelectedString();

        // Everything from here on compares sizes in whole MB, whatever units were chosen.
        int dsize_mb = DBSizeUtil.toIntMB(dsize, deviceSizeUnit);
        int sysprocsdbSize_mb = DBSizeUtil.toIntMB(sysprocsdbSize,
                sysprocsdb_size_unit);

        // check device size
        if (dsize_mb <= 0) {
            ((SDCClusterWizard) getParent()).showErrorDialog(ASEUtils.getString("SDC_ERROR_INVALID_DEVICE_SIZE"));
            _go.deviceSizeTextField.requestFocus();
            return -1;
        }

        // check sysprocsdb size
        if (sysprocsdbSize_mb <= 0) {
            ((SDCClusterWizard) getParent()).showErrorDialog(ASEUtils.getString("SDC_ERROR_INVALID_DB_SIZE"));
            _go.databaseSizeTextField.requestFocus();
            return -1;
        }

        // check sysprocsdb size minimum requirement
        if (sysprocsdbSize_mb < 140) {
            ASEMessageText errMsg = new ASEMessageText(
                    ASEUtils.getString("SDC_ERROR_SYSTEM_PROCEDURES_DATABASE_SIZE_MIN"),
                    new Integer(140));
            ((SDCClusterWizard) getParent()).showErrorDialog(errMsg.toString());
            _go.databaseSizeTextField.requestFocus();
            return -1;
        }

        // check sysprocsdb device size minimum requirement
        if (dsize_mb < 140) {
            ASEMessageText errMsg = new ASEMessageText(
                    ASEUtils.getString("SDC_ERROR_SYSTEM_PROCEDURES_DEVICE_SIZE_MIN"),
                    new Integer(140));
            ((SDCClusterWizard) getParent()).showErrorDialog(errMsg.toString());
            _go.deviceSizeTextField.requestFocus();
            return -1;
        }

        if (dsize_mb < sysprocsdbSize_mb) {
            ((SDCClusterWizard) getParent()).showErrorDialog(ASEUtils.getString("SDC_ERROR_DEVICE_SIZE_LESS_THAN_DATABASE_SIZE"));
            _go.deviceSizeTextField.requestFocus();
            return -1;
        }

        // The path must differ from the quorum and master device paths and must pass validation on
        // every node.
        if (!validateDevicePath(devicePath)) {
            return -1;
        }

        int flag;
        if (!sdcco.isVCSMode()) {
            flag = ((SDCClusterWizard) getParent()).getUsrConfirmForIOFencing(
                    devicePath, true);
        } else {
            flag = ((SDCClusterWizard) getParent()).getUsrConfirmForVCS(devicePath,
                    true);
        }

        // A non-zero result means the confirmation was not accepted, so focus goes back to the
        // path field and the page stays.
        if (flag != 0) {
            _go.pathTextField.selectAll();
            _go.pathTextField.requestFocus();
            return -1;
        }

        // The cluster stores the sizes as MB strings, but the device object below keeps the size
        // string in the original unit.
        sdcco.getCluster().setSystemProcedureDevice(devicePath);
        sdcco.getCluster().setSystemProcedureDeviceSize(new Integer(dsize_mb).toString());

        sdcco.getCluster().setSystemProcedureDatabaseSize(
                new Integer(sysprocsdbSize_mb).toString());
        // add device for the systemprocedure device to devices array
        DatabaseDeviceSO dev = new DatabaseDeviceSO(null, "sysprocsdev");
        dev.setMirrorPath(devicePath);
        dev.setDatabaseDeviceSize(dsize_s);
        sdcco.addDevice(dev);

        return 0;
    }

    private boolean validateDevicePath(String devicePath) {
        SDCClusterSO sdcco = (SDCClusterSO) getSO();
        // check if the device's path the same as quorum's
        if (sdcco.getCluster().getQuorum().equals(devicePath)) {
            ASEMessageText errMsg = new ASEMessageText(
                    ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"), devicePath,
                    ASEUtils.getString("LABC_SDC_QUORUM_DEVICE1"));
            Support.showError(null, getClass(), getJDialog(), errMsg.toString());
            return false;
        }

        // check if the device's path the same as master devie path
        if (sdcco.getCluster().getMasterDevice().equals(devicePath)) {
            ASEMessageText errMsg = new ASEMessageText(
                    ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"), devicePath,
                    ASEUtils.getString("LABC_MASTER_DEVICE1"));
            Support.showError(null, getClass(), getJDialog(), errMsg.toString());
            return false;
        }

        return DeviceValidator
                .validateDevicePathOnAllNodes(devicePath, (SDCClusterSO) getSO(),
                        this.getClass(), this.getJDialog());
    }
}
