/*
 * Wizard page that lets the user opt into a PCI device for the cluster, keeps its size fields in
 * step with the cluster page size, and writes the choice into the shared cluster object. Both the
 * check box and the path field call enableComponents, which decides whether Next is enabled.
 * onSetActive recomputes the default sizes each time the page is shown. onWizardNext either clears
 * the PCI settings or validates sizes, path and user confirmation before storing the device.
 * releaseResources detaches the listeners and drops the panel, so the page must not be used after
 * cancel or finish.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOPCIDevicePage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCDefaultsInterface;
import com.sybase.aseplugin.util.DBSizeUtil;
import com.sybase.aseplugin.util.DeviceValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;

class SDCClusterWizBOPCIDevicePage extends ASEBaseWizDocPage implements ActionListener, SDCDefaultsInterface {

	// the GO or GUI of the page
	private SDCClusterWizGOPCIDevicePage _go;
	/**
	 * Cluster page size that scales every minimum and default below; it starts at 2 and is
	 * replaced from the cluster object in onSetActive.
	 */
	int _pageSize = 2;
	
	public SDCClusterWizBOPCIDevicePage(SDCClusterWizard wizard) {
		super(wizard,new SDCClusterWizGOPCIDevicePage(), ASEUtils.getString("SDC_CLUSTER_WIZ_PCI_DEVICE"));
		_go = (SDCClusterWizGOPCIDevicePage)getJPanel();
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);
		_go.pathTextField.getDocument().addDocumentListener(this);
		_go.pciCheckBox.addActionListener(this);
		// The size and path fields start disabled to match the unselected check box;
		// enableComponents switches them afterwards.
		_go.setPCIDeviceEnable(false);
	}

	/**
	 * Each size rule is twelve times the page size, so the starting value of 2 gives 24 and a page
	 * size of 4 gives 48.
	 */
	public int getPCIDBMinSize() {
		return 12*_pageSize;		
	}

	public int getPCIDBDefaultSize() {
		return 12*_pageSize;
	}
	
	/**
	 * Takes an explicit page size, so onSetActive can compare a field against the defaults for
	 * both the previous and the current page size.
	 */
	public int getPCIDBDefaultSizeForPageSize(int pageSize) {
		return 12*pageSize;
	}

	public int getPCIDevMinSize() {
		return 12*_pageSize;
	}

	public int getPCIDevDefaultSize() {
		return 12*_pageSize;
	}
	
	public int getPCIDevDefaultSizeForPageSize(int pageSize) {
		return 12*pageSize;
	}

	public void enableComponents() {
		_go.setPCIDeviceEnable(_go.pciCheckBox.isSelected());
		if ( _go.pciCheckBox.isSelected() ) {
			// With PCI selected, Next needs a non-blank path and positive device and database
			// sizes; with it unselected, nothing on this page blocks moving on.
			enableNextButton(_go.pathTextField.getText().trim().length()>0 && _go.deviceSizeTextField.getValue()>0 && _go.databaseSizeTextField.getValue()>0);			
		} else {
			enableNextButton(true);
		}		
	}
	
	public void textValueChanged(DocumentEvent e) {
		enableComponents();
	}

	public boolean onCancel() {
		releaseResources();
		return true;
	}
	
	public boolean onWizardFinish() {
		releaseResources();
		return true;
	}
	
	public void init() {
		// A minimum of 1 keeps the size fields above zero; onSetActive treats a value of 1 as
		// untouched and replaces it with the default.
		_go.deviceSizeTextField.setMinimum(1);
		_go.databaseSizeTextField.setMinimum(1);
	}
	
	public boolean onSetActive() {
		_go.pciCheckBox.requestFocus();	
		SDCClusterSO cso = (SDCClusterSO)getSO();
		int oldPageSize = _pageSize;
		// The page size may have changed on an earlier page since the last visit, so it is read
		// again every time this page becomes active.
		_pageSize = cso.getClusterPageSize();
		int pcidbDefaultSize = getPCIDBDefaultSize();
		int pciDevDefaultSize = getPCIDevDefaultSize();
		try {
			//if it was previous set to the default size then set it to the new default size otherwise leave it
			int dbSize = _go.databaseSizeTextField.getValue();
			int devSize = _go.deviceSizeTextField.getValue();
			// Only a value still equal to 1, or to the old or new default, is rescaled: changing
			// from page size 2 to 4 turns 24 into 48, while a user-typed 30 stays as it is.
			if ( dbSize == 1 || dbSize == getPCIDBDefaultSizeForPageSize(oldPageSize) || dbSize == getPCIDBDefaultSizeForPageSize(_pageSize) ) {
				_go.databaseSizeTextField.setValue(pcidbDefaultSize);
			}
			if ( devSize == 1 || devSize == getPCIDevDefaultSizeForPageSize(oldPageSize) || devSize == getPCIDevDefaultSizeForPageSize(_pageSize) ) {
				_go.deviceSizeTextField.setValue(pciDevDefaultSize);
			}
		} catch (Exception e) {
			// If reading or comparing the fields throws, both fields fall back to the new
			// defaults.
			_go.databaseSizeTextField.setValue(pcidbDefaultSize);
			_go.deviceSizeTextField.setValue(pciDevDefaultSize);
		}
		return super.onSetActive();
	}

	/**
	 * releaseResources - release references
	 */
	public void releaseResources() {
		// Listeners are removed before _go is set to null; after this call the page cannot be used
		// again.
		_go.pathTextField.getDocument().removeDocumentListener(this);
		_go.pciCheckBox.removeActionListener(this);
		_go.releaseResources();
		_go = null;
		super.releaseResources();
	}
	
	public int onWizardNext() {
		SDCClusterSO cso = (SDCClusterSO)getSO();
		String devicePath = _go.pathTextField.getText().trim();
		int deviceSize = _go.deviceSizeTextField.getValue();
		String deviceUnit = _go.deviceUnitComboBox.getSelectedString();
		int databaseSize = _go.databaseSizeTextField.getValue();
		String databaseUnit = _go.databaseUnitComboBox.getSelectedString();
		// Unchecking clears all three PCI values on the cluster and removes the device named
		// "pci", so a PCI choice stored by an earlier Next is discarded.
		if ( ! _go.pciCheckBox.isSelected() ) {
			cso.getCluster().setPCIDevice(null);
			cso.getCluster().setPCIDeviceSize(null);
			cso.getCluster().setPCIDatabaseSize(null);
			cso.removeDevice("pci");
		} else {
			// convert the device size to its string form
			String deviceSizeString;
			try {
				// The string conversion runs first, so a bad size and unit pair is logged and
				// reported before any other check; returning -1 keeps the wizard on this page.
				deviceSizeString = DBSizeUtil.toString(deviceSize, deviceUnit);
			} catch (Exception e) {
				Support.addLogEntry(0, null, this.getClass(), e.getMessage(), e.toString());
				((SDCClusterWizard) getParent()).showErrorDialog(e.getMessage());
				_go.deviceSizeTextField.requestFocus();
				return -1;
			}

			// validate the size
			int iDeviceSize = DBSizeUtil.toIntMB(deviceSize,deviceUnit);
			int iDatabaseSize = DBSizeUtil.toIntMB(databaseSize,databaseUnit);
			if ( iDeviceSize <= 0 ) {
				((SDCClusterWizard) getParent()).showErrorDialog(
						ASEUtils.getString("SDC_ERROR_INVALID_DEVICE_SIZE"));	
				_go.deviceSizeTextField.requestFocus();
				return -1;
			}	
			if ( iDatabaseSize <= 0 ) {
				((SDCClusterWizard) getParent()).showErrorDialog(
						ASEUtils.getString("SDC_ERROR_INVALID_DB_SIZE"));	
				_go.databaseSizeTextField.requestFocus();
				return -1;
			}	
			int devMinSize = getPCIDBMinSize();
			int dbMinSize = getPCIDBMinSize();
			// Checks run in order: database size against the minimum, then device size, then
			// device not smaller than database; with a minimum of 24, device 30 and database 40
			// fail the last check.
			if ( iDatabaseSize < devMinSize ) {
				ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("SDC_ERROR_PCI_DATABASE_SIZE_MIN"), devMinSize, new Integer(_pageSize));
				((SDCClusterWizard) getParent()).showErrorDialog(msgt.toString());	
				_go.databaseSizeTextField.requestFocus();
				return -1;
			}
			if ( iDeviceSize < dbMinSize ) {
				ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("SDC_ERROR_PCI_DATABASE_DEVICE_SIZE_MIN"), dbMinSize, new Integer(_pageSize));
				((SDCClusterWizard) getParent()).showErrorDialog(msgt.toString());	
				_go.deviceSizeTextField.requestFocus();
				return -1;
			}
			if ( iDeviceSize < iDatabaseSize ) {
				((SDCClusterWizard) getParent()).showErrorDialog(
						ASEUtils.getString("SDC_ERROR_DEVICE_SIZE_LESS_THAN_DATABASE_SIZE"));	
				_go.deviceSizeTextField.requestFocus();
				return -1;
			}

			// The path must pass the duplicate and per-node checks before the user is asked to
			// confirm it.
			if ( ! validateDevicePath(devicePath) ) {
				return -1;
			}
			int iCreateConfirmed = 0;
			// VCS mode asks the VCS confirmation and other modes ask the I/O fencing one; a
			// non-zero answer selects the path text and returns focus to it.
			if ( ! cso.isVCSMode() ) {
				iCreateConfirmed = ((SDCClusterWizard) getParent()).getUsrConfirmForIOFencing(
					devicePath, true);
			} else {
				iCreateConfirmed = ((SDCClusterWizard) getParent()).getUsrConfirmForVCS(devicePath, true);
			}
			if ( iCreateConfirmed != 0 ) {
				_go.pathTextField.selectAll();
				_go.pathTextField.requestFocus();
				return -1;
			}
			if (_go.pciCheckBox.isSelected()) {
				cso.getCluster().setPCIDevice(devicePath);
				cso.getCluster().setPCIDeviceSize(new Integer(iDeviceSize).toString());
				// The cluster stores both sizes as megabyte strings, while the device object below
				// keeps the size string in the user's own units from DBSizeUtil.toString.
				cso.getCluster().setPCIDatabaseSize(new Integer(iDatabaseSize).toString());
			}
			// The device is added under the name "pci", the same name that removeDevice uses when
			// the box is cleared.
			DatabaseDeviceSO dso = new DatabaseDeviceSO(null,"pci");
			dso.setMirrorPath(devicePath);
			dso.setDatabaseDeviceSize(deviceSizeString);
			cso.addDevice(dso);
		}
		return 0;
	}
	
	private boolean validateDevicePath(String devicePath) {
		SDCClusterSO cso = (SDCClusterSO)((SDCClusterWizard)getParent()).getSO();
		// Each existing cluster device path is compared exactly with the new path; a match names
		// the device that already uses the path and stops validation.
		if (cso.getCluster().getQuorum().equals(devicePath)) {
			ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"),devicePath, ASEUtils.getString("LABC_SDC_QUORUM_DEVICE1"));
			Support.showError(null, this.getClass(),this.getJDialog(), msgt.toString());
			return false;				
		}
		if (cso.getCluster().getMasterDevice().equals(devicePath)) {
			ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"),devicePath, ASEUtils.getString("LABC_MASTER_DEVICE1"));
			Support.showError(null, this.getClass(),this.getJDialog(), msgt.toString());
			return false;				
		}
		if (cso.getCluster().getSystemProcedureDevice().equals(devicePath)) {
			ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"),devicePath, ASEUtils.getString("LABC_SYSTEM_PROCS_DEVICE1"));
			Support.showError(null, this.getClass(),this.getJDialog(), msgt.toString());
			return false;				
		}
		if (cso.getCluster().getSystemDevice().equals(devicePath)) {
			ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("ERROR_DEVICE_PATH_IS_DUPLICATE"),devicePath, ASEUtils.getString("LABC_SYSTEM_DB_DEVICE1"));
			Support.showError(null, this.getClass(),this.getJDialog(), msgt.toString());
			return false;				
		}
		// The remaining checks are passed to DeviceValidator, with the cluster object and this
		// dialog for showing errors.
		return DeviceValidator.validateDevicePathOnAllNodes(devicePath,cso,this.getClass(),this.getJDialog());
	}
	
	public void actionPerformed(ActionEvent e)  {
		// Check box clicks re-evaluate enablement, just as path edits do through textValueChanged.
		enableComponents();
	}	
	
}
