package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOSystemDBDevicePage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCDefaultsInterface;
import com.sybase.aseplugin.util.DBSizeUtil;
import com.sybase.aseplugin.util.DeviceValidator;

import javax.swing.event.DocumentEvent;

/**
 * The system database device page of the create cluster wizard.
 */
class SDCClusterWizBOSystemDBDevicePage extends
                                        ASEBaseWizDocPage implements  SDCDefaultsInterface{

    /** The backing GO for this wizard page */
    private SDCClusterWizGOSystemDBDevicePage _go;

    /** page size for cluster. */
    int _pageSize=2; // default;

    /**
     * Standard Constructor
     */
    public SDCClusterWizBOSystemDBDevicePage (SDCClusterWizard sibling){
        super (sibling, new SDCClusterWizGOSystemDBDevicePage(),
               ASEUtils.getString("SDC_CLUSTER_WIZ_SYSTEMDBDEV"));

        _go = ( SDCClusterWizGOSystemDBDevicePage ) getJPanel();
        _go.setDisplayScheduleButton( false );
        _go.setDisplayPreviewButton( false );
        // releaseResources() removes this listener; the two calls must stay paired.
        _go.pathTextField.getDocument().addDocumentListener( this );
    }

    /**
     * Get the min size of the system database
     *
     * @return the size of minimum system database
     */
    public int getSystemDBMinSize(){
        // Three pages' worth, compared in onWizardNext with sizes converted to MB. For example,
        // page size 2 gives 6 and page size 4 gives 12.
        return 3 * _pageSize;
    }

    /**
     * Get the default size for the system database
     *
     * @return the size of the default system database
     */
    public int getSystemDBDefaultSize(){
        // The default equals the minimum.
        return 3 * _pageSize;
    }

    /**
     * Takes the page size as an argument so onSetActive can work out the default for the previous
     * page size as well.
     */
    public int getSystemDBDefaultSizeForPageSize(int pSize){
        return 3 * pSize;
    }
    /**
     * Get the min size of the system device
     *
     * @return the size of minimum system device
     */
    public int getSystemDevMinSize(){
        return 3 * _pageSize;
    }

    /**
     * Get the default size of the system device
     *
     * @return the size of the default system device
     */
    public int getSystemDevDefaultSize(){
        return 3 * _pageSize;
    }

   public int getSystemDevDefaultSizeForPageSize(int pSize){
        return 3 * pSize;
    }

    /**
     * Enable/disable the "next" button based on the device path and the
     * sizes the user has currently entered
     */
    public void enableComponents(){
        // Next is enabled only when the trimmed path is non-empty and both sizes are positive.
        enableNextButton( _go.pathTextField.getText().trim().length() > 0 &&
                          _go.deviceSizeTextField.getValue() > 0 &&
                          _go.databaseSizeTextField.getValue() > 0 );
    }

    /**
     * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#textValueChanged(javax.swing.event.DocumentEvent)
     */
    public void textValueChanged(DocumentEvent e) {
        enableComponents();
    }

    public boolean onCancel(){
        releaseResources();
        return true;
    }

    public boolean onWizardFinish(){
        releaseResources();
        return true;
    }

    public void init(){

        // A value of 1 is the untouched state that onSetActive replaces with the default.
        _go.deviceSizeTextField.setMinimum(1);
        _go.databaseSizeTextField.setMinimum(1);
    }


    public boolean onSetActive(){
        SDCClusterSO so = (SDCClusterSO)this.getSO();

        _go.noteVCSLabel.setVisible(so.isVCSMode());

        _go.pathTextField.requestFocus();
        _go.pathTextField.selectAll();

        // previous page size
        int oldPageSize = _pageSize;
        // The page size is read again on every activation because an earlier page may have changed
        // it.
        _pageSize = so.getClusterPageSize();

        // get default Values for new pagesize
        int dbDefaultSize = getSystemDBDefaultSize();
        int devDefaultSize = getSystemDevDefaultSize();

        // current Values
        try{

             // Only untouched values are replaced: 1, the old default or the new default. Going
             // from page size 2 to 4 turns 6 into 12, while a typed 20 is kept. The raw field
             // number is compared, whatever unit is selected.
             int dbSize =  _go.databaseSizeTextField.getValue();
             int devSize =  _go.deviceSizeTextField.getValue();

             // if still at the minimum or equal to a default value
             if ( (dbSize == 1)
                || (dbSize == getSystemDBDefaultSizeForPageSize(oldPageSize))
                || (dbSize == getSystemDBDefaultSizeForPageSize(_pageSize)) ){
                 // then use new default value
                 _go.databaseSizeTextField.setValue(dbDefaultSize);
             }

             // if still at the minimum or equal to a default value
             if( (devSize == 1)
                || (devSize == getSystemDevDefaultSizeForPageSize(oldPageSize))
                || (devSize == getSystemDevDefaultSizeForPageSize(_pageSize)) ){
                 // then use new default value
                 _go.deviceSizeTextField.setValue(devDefaultSize);
             }
        }
        catch (Exception e){
            // if failure of preceding checks reset default values again.
            _go.databaseSizeTextField.setValue(dbDefaultSize);
            // Any exception while reading or comparing resets both fields to the new defaults.
            _go.deviceSizeTextField.setValue(devDefaultSize);
        }

        return super.onSetActive();
    }//end onSetActive()


    public void releaseResources(){
        // The listener is removed before the GO is released and set to null.
        _go.pathTextField.getDocument().removeDocumentListener( this );
        _go.releaseResources();
        _go = null;
        super.releaseResources();
    }


    /**
     * Validates the entered sizes and path and stores them in the cluster SO.
     */
    public int onWizardNext(){

        SDCClusterSO so = (SDCClusterSO)getSO();

        String  devicePath = _go.pathTextField.getText().trim();
        int deviceSizeUnit = _go.deviceSizeTextField.getValue();
        String deviceUnits = _go.deviceUnitComboBox.getSelectedString();

        int databaseSizeUnit = _go.databaseSizeTextField.getValue();
        String dbSizeUnits = _go.databaseUnitComboBox.getSelectedString();

        String deviceSize = null;

        // deviceSize
        try
        {
            // This unit-bearing string is what the device SO receives. A conversion failure is
            // logged and keeps the wizard on this page.
            deviceSize = DBSizeUtil.toString( deviceSizeUnit, deviceUnits );
        }
        catch ( Exception e) {
            Support.addLogEntry( 0, null,this.getClass(), e.getMessage(), e.toString() );
            ((SDCClusterWizard)getParent()).showErrorDialog( e.getMessage() );
            return -1;
        }


        // convert user input sizes to MB
        int masterDeviceSize   = DBSizeUtil.toIntMB(
              deviceSizeUnit, deviceUnits );

        // All the checks below compare MB values.
        int masterDBSize       = DBSizeUtil.toIntMB(
              databaseSizeUnit, dbSizeUnits );


        int devMin = getSystemDevMinSize();
        int dbMin= getSystemDBMinSize();

        // Checks run in this order: both sizes positive, database minimum, device minimum, then
        // database must fit on the device. The first failure focuses its field and stops.
        if( masterDeviceSize <= 0 ){

            ((SDCClusterWizard)getParent()).showErrorDialog(
                  ASEUtils.getString( "SDC_ERROR_INVALID_DEVICE_SIZE" ) );
            _go.deviceSizeTextField.requestFocus();
            return -1;
        }
        else if( masterDBSize <= 0 ){

            ((SDCClusterWizard)getParent()).showErrorDialog(
                  ASEUtils.getString( "SDC_ERROR_INVALID_DB_SIZE" ) );
            _go.databaseSizeTextField.requestFocus();
            return -1;
        }
        else if ( masterDBSize < dbMin ) {

            // The message takes the minimum and the page size it came from.
            ASEMessageText msg = new ASEMessageText(
                  ASEUtils.getString( "SDC_ERROR_SYSTEM_DATABASE_SIZE_MIN" ),
                                  new Integer( dbMin ), new Integer(_pageSize) );

            ((SDCClusterWizard)getParent()).showErrorDialog( msg.toString() );
            _go.databaseSizeTextField.requestFocus();
            return -1;
        }
        else if ( masterDeviceSize < devMin ) {

            ASEMessageText msg = new ASEMessageText(
                  ASEUtils.getString( "SDC_ERROR_SYSTEM_DATABASE_DEVICE_SIZE_MIN" ),
                                  new Integer( devMin ), new Integer(_pageSize) );

            ((SDCClusterWizard)getParent()).showErrorDialog( msg.toString() );
            _go.deviceSizeTextField.requestFocus();
            return -1;
        }
        else if ( masterDeviceSize < masterDBSize ) {

            ((SDCClusterWizard)getParent()).showErrorDialog(
                  ASEUtils.getString( "SDC_ERROR_DEVICE_SIZE_LESS_THAN_DATABASE_SIZE" ) );
            _go.deviceSizeTextField.requestFocus();
            return -1;
        }

        // The path is checked only after all size checks pass.
        if(!this.validateDevicePath(devicePath))
        {
            return -1;
        }

        // Confirm that the devices are not already used for IOFencing if cluster create
        // or VCS fencing validation
        int usrConfirmation = 0;

        // if IO Fencing configured
        if( !so.isVCSMode() )
        {
            // Without VCS the path is checked against I/O fencing use; with VCS it goes through
            // the VCS check. Any answer other than 0 keeps the user on the path field.
            usrConfirmation = ((SDCClusterWizard)getParent()).getUsrConfirmForIOFencing(devicePath, true);
        }
       else
        {
            usrConfirmation = ((SDCClusterWizard)getParent()).getUsrConfirmForVCS(devicePath, true);
        }

        if(usrConfirmation != 0)
        {
            _go.pathTextField.selectAll();
            _go.pathTextField.requestFocus();
            return -1;
        }

        // The cluster stores MB values as strings, while the device SO keeps the string built from
        // the selected unit.
        so.getCluster().setSystemDevice(devicePath);
        so.getCluster().setSystemDeviceSize(new Integer(masterDeviceSize).toString());
        so.getCluster().setSystemDatabaseSize(new Integer(masterDBSize).toString());

        // register the system database device with the SO
        DatabaseDeviceSO dev = new  DatabaseDeviceSO(null,"systemdbdev");
        dev.setMirrorPath(devicePath);
        dev.setDatabaseDeviceSize( deviceSize );

        so.addDevice(dev);

        return 0;
    }// end onWizardNext

    private boolean validateDevicePath (String devicePath)
    {
        SDCClusterSO so = (SDCClusterSO)( (SDCClusterWizard)getParent() ).getSO();

        // Exact string comparisons against the other device paths. The quorum, master and system
        // procedure paths must not be null.
        if(so.getCluster().getQuorum().equals(devicePath))
        {
            ASEMessageText msg = new ASEMessageText(
                ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"),
                    devicePath,
                    ASEUtils.getString("LABC_SDC_QUORUM_DEVICE1")
            );

            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
            return false;
        }

        if(so.getCluster().getMasterDevice().equals(devicePath))
        {
            ASEMessageText msg = new ASEMessageText(
                ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"),
                    devicePath,
                    ASEUtils.getString("LABC_MASTER_DEVICE1")
            );

            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
            return false;
        }

        if(so.getCluster().getSystemProcedureDevice().equals(devicePath))
        {
            ASEMessageText msg = new ASEMessageText(
                ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"),
                    devicePath,
                    ASEUtils.getString("LABC_SYSTEM_PROCS_DEVICE1")
            );

            Support.showError(null, this.getClass(), getJDialog(), msg.toString());
            return false;
        }

        // validate the path on all participating nodes
        return DeviceValidator.validateDevicePathOnAllNodes(devicePath, so, this.getClass(), this.getJDialog());
    }
}
// end
