/*
 * Builds the tabbed properties dialog for one database device from its DatabaseDeviceSO, which
 * every page reads through getSO() and changes in deploy(). getPages decides which pages appear
 * from the device kind and its container. Each inner page wraps one GUI panel held in _go, wires
 * listeners in its constructor, fills the panel in init(), turns edits into SO calls in deploy(),
 * and detaches its listeners in releaseResources(). The general page converts sizes between pages,
 * KB, MB and GB and only lets a device grow. The mirror page creates, re-mirrors or disables
 * mirrors, the databases and segments pages list usage and open other property dialogs, and the
 * automatic expansion page edits growby and maximum size policies.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.WorkingDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.prop.DBDevPropGOAutoDBExpandPage;
import com.sybase.aseplugin.go.prop.DBDevPropGODatabasesPage;
import com.sybase.aseplugin.go.prop.DBDevPropGOGeneralPage;
import com.sybase.aseplugin.go.prop.DBDevPropGOPage3;
import com.sybase.aseplugin.go.prop.DBDevPropGOPage5;
import com.sybase.aseplugin.so.CheckVCSStatusTask;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//--------------------------------------------------------------------
// > DatabaseDeviceProperties

public class DatabaseDeviceProperties		
				extends ASEBasePropertiesDialog2
{
	
	/**
	 * Pages reach the device through getSO(), so the SO passed here is the one every page reads
	 * and changes; getPages later casts getParent() to DatabaseDevicesCtrBO.
	 */
	public DatabaseDeviceProperties(DatabaseDeviceSO so, SCContainer2 parent){
		super(so, parent);
	}

	/**
	 * All pages are built first, then the list is chosen by case. An IMDB device gets General,
	 * Databases and Segments, and its general page is built with isGeneralPageNeeded false. A
	 * device where auto expansion applies gets all five pages. A device whose container's parent
	 * is an SDCInstanceBO gets the same three as IMDB. Any other device gets four, with Mirror but
	 * without auto expansion. A SQLException from the auto expansion check is shown to the user,
	 * and the method falls through to the remaining cases.
	 */
	public SCPageController[] getPages() {
		boolean isGeneralPageNeeded = !((DatabaseDeviceSO)getSO()).isIMDBDevice();
		DatabaseDevicePropGeneralPage basicPage = new DatabaseDevicePropGeneralPage(this, isGeneralPageNeeded);
		DatabaseDevicePropMirrorPage mirrorPage = new DatabaseDevicePropMirrorPage(this);
		DatabaseDevicePropDatabasesPage deviceUsagePage = new DatabaseDevicePropDatabasesPage(this);
		DatabaseDevicePropSegmentsPage segmentsPage = new DatabaseDevicePropSegmentsPage(this);
		if (((DatabaseDeviceSO)getSO()).isIMDBDevice())
			return new SCPageController[]{
				basicPage, deviceUsagePage, segmentsPage };
		try {
			if(((DatabaseDeviceSO)getSO()).isAutoExpansionApplicable()){
				DBDevPropAutoDBExpandPage autoDBExpandPage = new DBDevPropAutoDBExpandPage(this);
				return new SCPageController[]{
					basicPage, mirrorPage, deviceUsagePage, segmentsPage, autoDBExpandPage };
			}
		} catch (SQLException sqlEx) {
			Support.showDetailsError(getConnection(), getClass(), getJDialog(),
				sqlEx.getMessage(), sqlEx);
		}
		// The cast requires the dialog's parent to be a DatabaseDevicesCtrBO; a null parent or
		// grandparent skips the SDC check and yields the four-page list.
		DatabaseDevicesCtrBO ddcbo = (DatabaseDevicesCtrBO)getParent();
		if (null != ddcbo &&
				null != ddcbo.getParent() &&
				ddcbo.getParent() instanceof SDCInstanceBO)
			return new SCPageController[]{
					basicPage, deviceUsagePage, segmentsPage };
		else
			return new SCPageController[]{
					basicPage, mirrorPage, deviceUsagePage, segmentsPage };
	}

//--------------------------------------------------------------------
// > DB Device Prop General Page
	
	class DatabaseDevicePropGeneralPage 
					extends ASEBasePropDocPage
					implements ActionListener {
		
		/**
		 * Panel of the general page; releaseResources sets it to null, which is why that method
		 * checks it first.
		 */
		private DBDevPropGOGeneralPage _go;
		/**
		 * Unit that the size field and remaining-space label are currently shown in; init resets
		 * it to MB, and actionPerformed uses it as the unit to convert from before storing the new
		 * selection.
		 */
		private String _sizeUnit;
		
		public DatabaseDevicePropGeneralPage(DatabaseDeviceProperties parent) {
			this(parent, true);
		}

		/**
		 * Registers for the default check box, the three write-option buttons and the unit combo.
		 * The combo is set to MB before its listener is added, so that initial selection does not
		 * run a conversion. The size field's document listener is attached in init instead.
		 */
		public DatabaseDevicePropGeneralPage(DatabaseDeviceProperties parent,
				boolean isGeneralPageNeeded) {
			super(parent, new DBDevPropGOGeneralPage(isGeneralPageNeeded),
					ASEUtils.getString("MSG_GENERAL")); //$NON-NLS-1$
			_go = (DBDevPropGOGeneralPage)getJPanel();
			_go.defaultDeviceCheckBox.addActionListener(this);
			_go.dataSyncRadioButton.addActionListener(this);
			_go.directIORadioButton.addActionListener(this);
			_go.cachedIORadioButton.addActionListener(this);
			_go.unitComboBox.setSelectedItem(ASEUtils.getString("MSG_MB")); //$NON-NLS-1$
			_go.unitComboBox.addActionListener(this);
		}
		
		
		public String getHelpID() {
			return "HELP_DATABASE_DEVICE_PROP_GENERAL_1252";
		}
		
		/**
		 * Fills the panel from the SO in a fixed order: SDC-local labels, the name and size
		 * fields, write options, cluster VCS or IO fencing status, and last the IMDB overrides.
		 * The IMDB overrides must come last because they hide and relabel controls set earlier.
		 */
		public void init() throws SQLException {
			//first set the type label and device text label if this is SDC single instance
			if(((DatabaseDeviceSO)getSO()).isLocalSDCDevice()) {
				_go.typeTextLabel.setText(ASEUtils.getString("MSG_DATABASE_DEVICE_TYPE_SDC_LOCAL"));			//$NON-NLS-1$
				_go.deviceTypeTextLabel.setText(ASEUtils.getString("MSG_DEFAULT_PHYSICAL_DISK_SDC_LOCAL"));		//$NON-NLS-1$
			}
			_go.nameTextLabel.setText(((DatabaseDeviceSO)getSO()).getDisplayName());
			_sizeUnit = ASEUtils.getString("MSG_MB");									//$NON-NLS-1$
			// Detaching the document listener while the stored size is written keeps this initial
			// load from being treated as a user edit; it is re-attached right after, so typing
			// then reaches the page.
			_go.spaceTextField.getDocument().removeDocumentListener(this);
			_go.spaceTextField.setText(((DatabaseDeviceSO)getSO()).getSize());
			_go.spaceTextField.getDocument().addDocumentListener(this);
			// The size can only be typed into when the SO reports resize as applicable; deploy
			// still rejects a value smaller than the stored size.
			_go.spaceTextField.setEditable(((DatabaseDeviceSO)getSO()).isResizeApplicable());
			_go.spaceRemainingTextLabel.setText(((DatabaseDeviceSO)getSO()).getUnusedSize());
			_go.physicalTextLabel.setText(((DatabaseDeviceSO)getSO()).getPhysicalName());
			_go.deviceNumberTextLabel.setText(((DatabaseDeviceSO)getSO()).getDatabaseDeviceNumber());
			_go.defaultDeviceCheckBox.setSelected(((DatabaseDeviceSO)getSO()).getSelectedDefault());
			// Cached IO is selected whenever sync is not; the direct IO button, when shown, takes
			// its own selection from getSelectedDirectIO.
			boolean selectedSync = ((DatabaseDeviceSO)getSO()).getSelectedSync();
			_go.dataSyncRadioButton.setSelected(selectedSync);
			_go.cachedIORadioButton.setSelected(!selectedSync);
			
			if (((DatabaseDeviceSO)_so).isDirectIOSupported()) {
				_go.directIORadioButton.setVisible(true);
				_go.directIORadioButton.setSelected(((DatabaseDeviceSO)getSO()).getSelectedDirectIO());
			}
			else 
				_go.directIORadioButton.setVisible(false);
			
			_go.defaultDeviceCheckBox.setVisible(!((DatabaseDeviceSO)getSO()).isLocalSDCDevice());
			_go.firstVPNTextLabel.setText(((DatabaseDeviceSO)getSO()).getLow());
			_go.lastVPNTextLabel.setText(((DatabaseDeviceSO)getSO()).getHigh());
			
			//get VCS status
			ServerBO serverBO =ContainerViewBO.getServerBO(getConnection());
			ServerSO serverSO = (ServerSO)serverBO.getSO();
			if (((DatabaseDeviceSO)_so).getConnection().isCluster() && 
					!((DatabaseDeviceSO)_so).isLocalSDCDevice() &&
					serverSO.isUAFMonitored()) {
				
				if (ProfileHelper.getCheckVCSEnabled() && serverSO.isVCSMode()) {
					_go.VCSLabel.setVisible(true);
					_go.VCSTextLabel.setVisible(true);		
					Boolean _isLogicalOrInherited = null;
					String path =((DatabaseDeviceSO)_so).getPhysicalName();
					// The check runs through a WorkingDialog showing a retrieval message, and the
					// task's Boolean result is read after the dialog is disposed: null shows not
					// applicable, true shows yes and false shows no.
					CheckVCSStatusTask checkVCSTask = new CheckVCSStatusTask((DatabaseDeviceSO)_so, path);
					new WorkingDialog(Support.getViewerFrame(), checkVCSTask,
							ASEUtils.getString("CLUSTER_TITLE_RETRIEVE_DEVICE_INFO"),
							ASEUtils.getString("CLUSTER_MSG_RETRIEVE_DEVICE_INFO")).dispose();
					_isLogicalOrInherited = checkVCSTask.getResult();				
					if (null == _isLogicalOrInherited)
						_go.VCSTextLabel.setText(ASEUtils.getString("MSG_NOT_APPLICABLE"));
					else if (_isLogicalOrInherited)
						_go.VCSTextLabel.setText(ASEUtils.getString("MSG_YES"));
					else 
						_go.VCSTextLabel.setText(ASEUtils.getString("MSG_NO"));
				}else if (ProfileHelper.getCheckIOFencingEnabled() && !serverSO.isVCSMode()) {
					_go.ioFencingLabel.setVisible(true);
					_go.ioFencingTextLabel.setVisible(true);
					// The check returns two entries. A null first entry shows yes when the second
					// entry is present and not applicable when it is absent. A true first entry
					// shows no only when the second entry equals the
					// device-does-not-support-IO-fencing message, and otherwise not applicable. A
					// false first entry leaves the label text as the panel set it.
					Object[] result = ( (DatabaseDeviceSO)_so).getIOFencingCheckResult(((DatabaseDeviceSO)_so).getPhysicalName());
					if(null == result[0]){
						if (null == result[1]){
							_go.ioFencingTextLabel.setText(ASEUtils.getString("MSG_NOT_APPLICABLE"));
						}
						else{
							_go.ioFencingTextLabel.setText(ASEUtils.getString("MSG_YES"));
						}
					}
					else if((Boolean)result[0]){
						if(((String)result[1]).equals(ASEUtils.getString("SDC_MSG_DEVICE_NOT_SUPPORT_IOFENCING"))){
							_go.ioFencingTextLabel.setText(ASEUtils.getString("MSG_NO"));
						}else{
							_go.ioFencingTextLabel.setText(ASEUtils.getString("MSG_NOT_APPLICABLE"));
						}
					}
				}
			}
			
			// IMDB devices show no device type, default flag or write options, so those controls
			// are hidden. The physical-name and type labels are relabelled, and the size is also
			// written to spaceTextLabel.
			if(((DatabaseDeviceSO)getSO()).isIMDBDevice()) {
				_go.deviceTypeLabel.setVisible(false);
				_go.deviceTypeTextLabel.setVisible(false);
				_go.defaultDeviceCheckBox.setVisible(false);
				_go.writeOptionsLabel.setVisible(false);
				_go.dataSyncRadioButton.setVisible(false);
				_go.directIORadioButton.setVisible(false);
				_go.cachedIORadioButton.setVisible(false);
				
				_go.physicalNameLabel.setText(ASEUtils.getString("LABC_IN_MEMORY_STORAGE_NAME"));
				_go.typeTextLabel.setText(ASEUtils.getString("DNAME_IM_DATABASE_DEVICE"));
				_go.spaceTextLabel.setText(((DatabaseDeviceSO)getSO()).getSize());
			}
		}
		
		public void actionPerformed(ActionEvent e) {
			// Switching units rescales the size field and the remaining-space label from _sizeUnit
			// to the new unit. For example 2 GB becomes 2048 MB, and 512 MB becomes 524288 KB.
			// Page conversions go through the SO because they depend on the page size. An empty or
			// non-numeric size is left as typed; the unit and the remaining space still change.
			if(e.getSource() == _go.unitComboBox) {
				String spaceStr = _go.spaceTextField.getText();
				boolean sizeIsNumber = true;
				double size = 0;
				try {
					size = new Double(spaceStr).doubleValue();
				} catch (NumberFormatException nfe) {
					sizeIsNumber = false;
				}
				String remStr = _go.spaceRemainingTextLabel.getText();
				double rem = new Double(remStr).doubleValue();
				
				String selUnit = (String)_go.unitComboBox.getSelectedItem();
				// The outer branch is the unit being converted from (_sizeUnit) and the inner one
				// is the new selection. Picking the same unit again matches no inner case and
				// leaves both values unchanged, apart from being rewritten through
				// Double.toString, so 100 becomes 100.0.
				if(_sizeUnit.equals(ASEUtils.getString("MSG_MB"))) {								//$NON-NLS-1$
					if(ASEUtils.getString("MSG_PAGES").equals(selUnit)) {							//$NON-NLS-1$
						size = ((DatabaseDeviceSO)getSO()).getMBToPageSize(size);
						rem = ((DatabaseDeviceSO)getSO()).getMBToPageSize(rem);
					} else if(ASEUtils.getString("MSG_KB").equals(selUnit)) {						//$NON-NLS-1$
						size = size * 1024;
						rem = rem * 1024;
					} else if(ASEUtils.getString("MSG_GB").equals(selUnit)) {						//$NON-NLS-1$
						size = size / 1024;
						rem = rem / 1024;
					}
				} else if(_sizeUnit.equals(ASEUtils.getString("MSG_GB"))) {							//$NON-NLS-1$
					if(ASEUtils.getString("MSG_PAGES").equals(selUnit)) {							//$NON-NLS-1$
						size = ((DatabaseDeviceSO)getSO()).getGBToPageSize(size);
						rem = ((DatabaseDeviceSO)getSO()).getGBToPageSize(rem);
					} else if(ASEUtils.getString("MSG_KB").equals(selUnit)) {						//$NON-NLS-1$
						// 1048576 is 1024 × 1024, the number of KB in one GB, so 2 GB becomes
						// 2097152 KB.
						size = size * 1048576;
						rem = rem * 1048576;
					} else if(ASEUtils.getString("MSG_MB").equals(selUnit)) {						//$NON-NLS-1$
						size = size * 1024;
						rem = rem * 1024;
					}
				} else if(_sizeUnit.equals(ASEUtils.getString("MSG_KB"))) {							//$NON-NLS-1$
					if(ASEUtils.getString("MSG_PAGES").equals(selUnit)) {							//$NON-NLS-1$
						size = ((DatabaseDeviceSO)getSO()).getKBToPageSize(size);
						rem = ((DatabaseDeviceSO)getSO()).getKBToPageSize(rem);
					} else if(ASEUtils.getString("MSG_GB").equals(selUnit)) {						//$NON-NLS-1$
						// Dividing by 1048576 turns KB into GB, so 3145728 KB becomes 3.0 GB.
						size = size / 1048576;
						rem = rem / 1048576;
					} else if(ASEUtils.getString("MSG_MB").equals(selUnit)) {						//$NON-NLS-1$
						size = size / 1024;
						rem = rem / 1024;
					}
				} else if(_sizeUnit.equals(ASEUtils.getString("MSG_PAGES"))) {						//$NON-NLS-1$
					if(ASEUtils.getString("MSG_MB").equals(selUnit)) {								//$NON-NLS-1$
						size = ((DatabaseDeviceSO)getSO()).getPageSizeToMB(size);
						rem = ((DatabaseDeviceSO)getSO()).getPageSizeToMB(rem);
					} else if(ASEUtils.getString("MSG_GB").equals(selUnit)) {						//$NON-NLS-1$
						size = ((DatabaseDeviceSO)getSO()).getPageSizeToGB(size);
						rem = ((DatabaseDeviceSO)getSO()).getPageSizeToGB(rem);
					} else if(ASEUtils.getString("MSG_KB").equals(selUnit)) {						//$NON-NLS-1$
						size = ((DatabaseDeviceSO)getSO()).getPageSizeToKB(size);
						rem = ((DatabaseDeviceSO)getSO()).getPageSizeToKB(rem);
					}
				}
				// The new selection becomes the from-unit for the next switch. It is updated even
				// when the size text was not a number, so any text typed afterwards is taken to be
				// in the new unit.
				_sizeUnit = selUnit;
				if (sizeIsNumber) {
					_go.spaceTextField.setText(Double.toString(size));
				}
				_go.spaceRemainingTextLabel.setText(Double.toString(rem));
				_go.spaceRemainingUnitLabel.setText(_sizeUnit);
			} else {
				// Events from the default-device check box and the write-option buttons land here
				// and only enable Apply; their values are read in deploy.
				enableApplyButton(true);
			}
		}
		
		/**
		 * Apply is enabled only while the size field holds text, and the page is marked modified
		 * on any change, including clearing the field.
		 */
		public void textValueChanged(DocumentEvent event) {
			enableApplyButton(_go.spaceTextField.getText().length() > 0);
			setPageModified(true);
		}
		
		/**
		 * Validates and converts the size, grows the device if needed, then applies default-device
		 * and write-option changes. It returns false after an error message when the size is empty
		 * or smaller than the stored size.
		 */
		public boolean deploy() throws SQLException {
			DatabaseDeviceSO so = (DatabaseDeviceSO)getSO();
			String sizeStr = _go.spaceTextField.getText().trim();
			if(0 == sizeStr.length()) {
				Support.showError(getConnection(), getClass(), getJDialog(), 
					ASEUtils.getString("ERR_EMPTY_SPACE_ALLOCATED")); 					//$NON-NLS-1$
				_go.spaceTextField.requestFocus();
				_go.spaceTextField.selectAll();
				return false;
			}			
			
			// size in the selected unit, converted to MB below
			double size = new Double(sizeStr).doubleValue();
			// selected size unit
			String selUnit = (String)_go.unitComboBox.getSelectedItem();
			// Converts back to MB, the unit init loaded getSize() in. For example, 512 KB becomes
			// 0.5 MB and 2 GB becomes 2048 MB, while page counts go through the SO's page-size
			// conversion.
			if(ASEUtils.getString("MSG_PAGES").equals(selUnit)) {						//$NON-NLS-1$
				size = so.getPageSizeToMB(size);
			} else if(ASEUtils.getString("MSG_KB").equals(selUnit)) {					//$NON-NLS-1$
				size = size / 1024;
			} else if(ASEUtils.getString("MSG_GB").equals(selUnit)) {					//$NON-NLS-1$
				size = size * 1024;
			}				
			
			String inMb = Double.toString(size);
			// Only the difference is sent: with a stored size of 100 MB and 150 MB entered,
			// increaseDiskSize receives 50.0. An equal size sends nothing and moves on to the
			// other settings.
			double increaseDiff = size - new Double(so.getSize()).doubleValue();
			if(increaseDiff > 0) {
				so.increaseDiskSize(size - new Double(so.getSize()).doubleValue());
			} else if(increaseDiff < 0) {
				// A smaller size is refused. The message is shown, then the combo, the field and
				// _sizeUnit are all put back to MB with the stored size, so the page is consistent
				// when the user retries.
				String sizeMsg = ASEUtils.getString("MSG_INFO_DB_DEVICE_DECREASE_SIZE");//$NON-NLS-1$
				Support.showError(getConnection(), getClass(), getJDialog(), 
					sizeMsg); 
				_go.unitComboBox.setSelectedItem(ASEUtils.getString("MSG_MB"));			//$NON-NLS-1$
				_go.spaceTextField.setText(so.getSize());
				_sizeUnit = ASEUtils.getString("MSG_MB");								//$NON-NLS-1$
				return false;
			}
			
			// default device
			if(_go.defaultDeviceCheckBox.isSelected() != so.getSelectedDefault())
				so.modifyDefault(_go.defaultDeviceCheckBox.isSelected());
			
			// write options
			boolean chkValue = false;			
			
			// Write options are a three-way choice stored as two SO flags: sync, direct IO, or
			// neither, which means cached IO. Each check below turns off the flag the user moved
			// away from and records that something changed. For example, going from sync to direct
			// IO calls modifySync(false) here and modifyDirectIO(true) in the final step.
			if (so.getSelectedSync() && !_go.dataSyncRadioButton.isSelected()) { 				
				so.modifySync(false);
				chkValue = true;
			}
			
			// Leaving cached IO needs no flag to be cleared, only the final step that switches on
			// the newly selected option.
			if (!so.getSelectedSync() && !so.getSelectedDirectIO() && !_go.cachedIORadioButton.isSelected()) {
				chkValue = true;
			}
			
			if (so.getSelectedDirectIO() && !_go.directIORadioButton.isSelected()) {
				so.modifyDirectIO(false);
				chkValue = true;
			}
			
			// The new option is switched on only after the old one is off. Choosing cached IO
			// leaves both flags off and needs no further call.
			if (chkValue) {
				if(_go.dataSyncRadioButton.isSelected())
					so.modifySync(true);
				else if(_go.directIORadioButton.isSelected())
					so.modifyDirectIO(true);
			}
			return true;
		}
		
		/**
		 * Detaches every listener added in the constructor and init before releasing the panel;
		 * the null check makes a second call do only the superclass release.
		 */
		public void releaseResources() {
			if(_go != null) {
				_go.unitComboBox.removeActionListener(this);
				_go.spaceTextField.getDocument().removeDocumentListener(this);
				_go.defaultDeviceCheckBox.removeActionListener(this);
				_go.dataSyncRadioButton.removeActionListener(this);
				_go.directIORadioButton.removeActionListener(this);
				_go.cachedIORadioButton.removeActionListener(this);
				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}
	}

//--------------------------------------------------------------------
// > DB Device Prop Mirror Page

	class DatabaseDevicePropMirrorPage 
					extends ASEBasePropertiesPage2
					implements ActionListener,
					DocumentListener {
		
		/**
		 * Mirror panel; releaseResources sets it to null.
		 */
		private DBDevPropGOPage3 _go;

		/**
		 * The file name editor's document listener lets typing a mirror path re-evaluate whether
		 * Apply may be enabled.
		 */
		public DatabaseDevicePropMirrorPage(DatabaseDeviceProperties parent) {
			super(parent, new DBDevPropGOPage3(), ASEUtils.getString("MSG_MIRROR")); //$NON-NLS-1$
			_go = (DBDevPropGOPage3)getJPanel();
			_go.mirrorDeviceCheckBox.addActionListener(this);
			_go.disableMirrorCheckBox.addActionListener(this);
			_go.mirrorFileNameEditor.addDocumentListener(this);
		}
		
		public String getHelpID() {
			return "HELP_DATABASE_DEVICE_PROP_MIRROR_1252";
		}
		
		/**
		 * After a click, Apply follows isModified rather than simply turning on, so ticking a box
		 * without enough input leaves it off.
		 */
		public void actionPerformed(ActionEvent e) {
			
			if (e.getSource() == _go.mirrorDeviceCheckBox) {
				// Ticking the mirror box enables the write-mode and path controls needed for a new
				// mirror, and unticking disables them again.
				boolean checked = _go.mirrorDeviceCheckBox.isSelected();
				if ((((DatabaseDeviceSO)getSO()).isMirrored()))
					checked = false; // already mirrored: the mirror options stay disabled
				_go.afterPrimaryRadioButton.setEnabled(checked);
				_go.mirrorWrittenLabel.setEnabled(checked);
				_go.inParallelRadioButton.setEnabled(checked);
				_go.mirrorFileNameEditor.setEnabled(checked);
				_go.mirrorPathLabel.setEnabled(checked);
			}
			
			// Ticking the disable box enables the disable-mode and which-device choices and
			// presets them to temporary and secondary. These are the values deploy passes unless
			// the user changes them.
			if(e.getSource() == _go.disableMirrorCheckBox) {
				boolean checked = _go.disableMirrorCheckBox.isSelected();
				
				_go.tempDisableRadioButton.setEnabled(checked);
				_go.permDisableRadioButton.setEnabled(checked);
				_go.deviceLabel.setEnabled(checked);
				_go.primaryRadioButton.setEnabled(checked);
				_go.secondaryRadioButton.setEnabled(checked);

				_go.actionLabel.setEnabled(checked);
				_go.tempDisableRadioButton.setSelected(true);
				_go.secondaryRadioButton.setSelected(true);
			}
			enableApplyButton(isModified());
		}
		
		/**
		 * enableControls leaves at most one of the two check boxes enabled, so this reads
		 * whichever applies. A new or re-enabled mirror counts as a change only when a file name
		 * is present, and a disable request counts as soon as its box is ticked. With neither box
		 * enabled, the page never reports a change.
		 */
		public boolean isModified() {
			if(_go.mirrorDeviceCheckBox.isEnabled()) {
				if (_go.mirrorDeviceCheckBox.isSelected()) {
					return (_go.mirrorFileNameEditor.getFileName().length() > 0);
				} else {
					return false;
				}
			} else if(_go.disableMirrorCheckBox.isEnabled() && 
				_go.disableMirrorCheckBox.isSelected())
				return true;
			return false;
		}
		
		public void init() throws SQLException {

            // The editor is told whether the connection is local before any path is set. An
            // existing mirror path is preloaded, so re-mirroring has a non-empty name and
            // isModified can report it.
            boolean isLocal = getSO().getConnection().isLocal();
            _go.mirrorFileNameEditor.setConnectionLocal(isLocal);
			String path = ((DatabaseDeviceSO)getSO()).getMirrorPath();
			if (path != null && path.length() > 0){
				_go.mirrorFileNameEditor.setInitFilePath(path);
            _go.mirrorFileNameEditor.setFileName(path);
			}

			// enableControls clears every radio selection, so it has to run before the write-mode
			// and device choices below are restored.
			enableControls();
            _go.mirrorFileNameEditor.setParentWindow(getJDialog());

            // An active mirror shows its actual write mode, serial after the primary or in
            // parallel, with secondary preselected; every other state defaults to after-primary.
            if(((DatabaseDeviceSO)getSO()).isMirrored() && !((DatabaseDeviceSO)getSO()).isPrimaryDisabled()) {
				if (((DatabaseDeviceSO)getSO()).usesSerialWrites()) {
					_go.afterPrimaryRadioButton.setSelected(true);
				} else {
					_go.inParallelRadioButton.setSelected(true);
				}
				_go.secondaryRadioButton.setSelected(true);
			} else {
				_go.afterPrimaryRadioButton.setSelected(true);
			}
		}

		/**
		 * Derives the status text, the check box caption and the enabled states from four SO
		 * flags. With no mirror configured, everything is disabled. A mirrored and enabled device
		 * allows only disabling, and a mirrored but disabled one, on the primary or secondary
		 * side, allows only re-enabling through the mirror box. A device that is not mirrored
		 * allows only creating a mirror. Finally, the disable options are disabled and all
		 * selections are cleared.
		 */
		public void enableControls() throws SQLException {
			boolean isMirrored = ((DatabaseDeviceSO)getSO()).isMirrored();
			boolean isMirrorEnabled	 = ((DatabaseDeviceSO)getSO()).isMirroredEnabled();
			boolean isPrimaryDisabled = ((DatabaseDeviceSO)getSO()).isPrimaryDisabled();
			boolean isMirrorConfigured = ((DatabaseDeviceSO)getSO()).isMirrorConfigured();

			if( !isMirrorConfigured ) {
				_go.mirrorStatusTextLabel.setText(ASEUtils.getString("DATABASE_DEVICE_WIZ_SENT_MIRROR_DISABLED"));
			} else if(isMirrored) {
				if(isMirrorEnabled) {
					_go.mirrorStatusTextLabel.setText(ASEUtils.getString("isMirrorMsg"));
					_go.mirrorDeviceCheckBox.setText(ASEUtils.getString("mirroredMsg"));
				} else if(isPrimaryDisabled) {
					_go.mirrorStatusTextLabel.setText(ASEUtils.getString("primMirrorMsg"));
					_go.mirrorDeviceCheckBox.setText(ASEUtils.getString("primEnableMsg"));
				} else {
					_go.mirrorStatusTextLabel.setText(ASEUtils.getString("secMirrorMsg"));
					_go.mirrorDeviceCheckBox.setText(ASEUtils.getString("enableMsg"));
				}	
			} else {
				_go.mirrorStatusTextLabel.setText(ASEUtils.getString("notMirrorMsg"));
			}

			if( !isMirrorConfigured ) {
				_go.afterPrimaryRadioButton.setEnabled(false);
				_go.mirrorWrittenLabel.setEnabled(false);
				_go.inParallelRadioButton.setEnabled(false);
				_go.mirrorPathLabel.setEnabled(false);
				_go.mirrorFileNameEditor.setEnabled(false);
				_go.afterPrimaryRadioButton.setEnabled(false);
				_go.disableMirrorCheckBox.setEnabled(false);
				_go.mirrorDeviceCheckBox.setEnabled(false);
			} else if(isMirrored) {
				_go.afterPrimaryRadioButton.setEnabled(false);
				_go.mirrorWrittenLabel.setEnabled(false);
				_go.inParallelRadioButton.setEnabled(false);
				_go.mirrorPathLabel.setEnabled(false);
				_go.mirrorFileNameEditor.setEnabled(false);
				if(isMirrorEnabled) {
					_go.mirrorDeviceCheckBox.setEnabled(false);
					_go.disableMirrorCheckBox.setEnabled(true);
				} else {
					_go.mirrorDeviceCheckBox.setEnabled(true);
					_go.disableMirrorCheckBox.setEnabled(false);
				}
			} else {
				_go.mirrorFileNameEditor.setEnabled(false);
				_go.mirrorPathLabel.setEnabled(false);
				_go.afterPrimaryRadioButton.setEnabled(false);
				_go.mirrorWrittenLabel.setEnabled(false);
				_go.inParallelRadioButton.setEnabled(false);
				_go.disableMirrorCheckBox.setEnabled(false);            
				_go.mirrorDeviceCheckBox.setEnabled(true);
			}

			_go.tempDisableRadioButton.setEnabled(false);
			_go.permDisableRadioButton.setEnabled(false);
			_go.deviceLabel.setEnabled(false);
			_go.primaryRadioButton.setEnabled(false);
			_go.secondaryRadioButton.setEnabled(false);
			_go.actionLabel.setEnabled(false);
			_go.mirrorDeviceCheckBox.setSelected(false);
			_go.disableMirrorCheckBox.setSelected(false);
			_go.tempDisableRadioButton.setSelected(false);
			_go.permDisableRadioButton.setSelected(false);
			_go.secondaryRadioButton.setSelected(false);
			_go.primaryRadioButton.setSelected(false);
		}
		
		/**
		 * All three document callbacks re-check isModified, so the Apply state tracks the mirror
		 * path as it is typed or cleared.
		 */
		public void changedUpdate(DocumentEvent event) {
			enableApplyButton(isModified());
		}
		
		public void insertUpdate(DocumentEvent event) {
			enableApplyButton(isModified());
		}
		
		public void removeUpdate(DocumentEvent event) {
			enableApplyButton(isModified());
		}
		
		/**
		 * Acts only when isModified says so, with three outcomes. It re-mirrors an already
		 * mirrored device, creates a new mirror from the typed path and chosen write mode, or
		 * unmirrors with the chosen permanence and side. It returns false only when the new mirror
		 * path fails validation.
		 */
		public boolean deploy() throws SQLException {
			
			if(isModified()) {
				if (_go.mirrorDeviceCheckBox.isSelected()) {
					if((((DatabaseDeviceSO)getSO()).isMirrored())) {
						((DatabaseDeviceSO)getSO()).reMirrorDevice();
					} else {
						boolean serialWrites = _go.afterPrimaryRadioButton.isSelected();
						String mirrorFile = _go.mirrorFileNameEditor.getFileName();
						// An empty path is rejected with a message box before any SO call.
						if(mirrorFile.length() == 0) {
							String msg = ASEUtils.getString("ERR_DEVICE_PATH");			//$NON-NLS-1$
							String title = ASEUtils.getString("MSG_SYBASE_CENTRAL_TITLE");	//$NON-NLS-1$
							JOptionPane.showMessageDialog(
								new Frame(), msg, title, 
								JOptionPane.ERROR_MESSAGE);
							return false;
						}				
						
						// These checks run only on a local connection. The parent directory must
						// exist and the file must not already exist; otherwise the error names the
						// directory or file and the path is selected for editing.
						if(getSO().getConnection().isLocal()) {
                            ASEMessageText msgTxt = null;
                            if (!Support.doesDirExist(mirrorFile))
                                msgTxt = new ASEMessageText(
                                    ASEUtils.getString("ERR_DIRECTORY_NOT_FOUND"), 
                                    Support.getDirFromPath(mirrorFile));
                            else if (ASEUtils.isExistingFile(mirrorFile))
                                msgTxt = new ASEMessageText(
                                    ASEUtils.getString("ERR_FILE_EXISTS"), mirrorFile);
                            if (msgTxt!=null){
                                Support.showError(
                                        getConnection(),
                                        getClass(), getJDialog(), msgTxt.toString());
                                _go.mirrorFileNameEditor.selectAll();
								return false;
							}
						}
						((DatabaseDeviceSO)getSO()).createMirrorDevice(mirrorFile,
							serialWrites);
					}
				} else if(_go.disableMirrorCheckBox.isSelected()) {
					boolean permanent = _go.permDisableRadioButton.isSelected();
					boolean primary = _go.primaryRadioButton.isSelected();
					((DatabaseDeviceSO)getSO()).unMirrorDevice(permanent, primary);
					// After a permanent disable the path field is emptied, while a temporary
					// disable keeps it.
					if(permanent)
                        _go.mirrorFileNameEditor.setFileName("");							//$NON-NLS-1$
				}
			}
			return true;
		}
		
		public void releaseResources() {
			if(_go != null) {
				_go.mirrorDeviceCheckBox.removeActionListener(this);
				_go.disableMirrorCheckBox.removeActionListener(this);
				_go.mirrorFileNameEditor.removeDocumentListener(this);
				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}		
	}
	
//--------------------------------------------------------------------
// > DB Device Prop Databases Page

	class DatabaseDevicePropDatabasesPage 
					extends ASEBasePropertiesPage2
					implements ActionListener, ListSelectionListener, MouseListener
	{
		/**
		 * Databases panel; releaseResources sets it to null.
		 */
		private DBDevPropGODatabasesPage _go;
		
		/**
		 * Selection changes toggle the Properties button, and a button press or a double click
		 * opens properties for the selected databases.
		 */
		public DatabaseDevicePropDatabasesPage(DatabaseDeviceProperties parent) {
			super(parent, new DBDevPropGODatabasesPage(), ASEUtils.getString("DNAME_DATABASES")); //$NON-NLS-1$
			_go = (DBDevPropGODatabasesPage)getJPanel();
			_go.propertiesButton.addActionListener(this);
			_go.dbsMultiList.addListSelectionListener(this);
			_go.dbsMultiList.addMouseListener(this);
		}
		
		public String getHelpID() {
			return "HELP_DATABASE_DEVICE_PROP_DATABASES_1252";
		}
		
		/**
		 * Each entry from getDatabaseList is a Vector of database id, device name and size string.
		 * A row is added only when ContainerViewBO finds a DatabaseBO for the id, and it shows the
		 * id beside that database's icon. The size is parsed into a Float so the column holds a
		 * number. The Properties button starts disabled because nothing is selected yet.
		 */
		public void init() throws SQLException {
			
			ServerBO serverBO = ContainerViewBO.getServerBO(getConnection());
			Vector dbInfoList = ((DatabaseDeviceSO)getSO()).getDatabaseList();
			for(Iterator itr = dbInfoList.iterator(); itr.hasNext(); ) {
				Vector dbInfo = (Vector)itr.next();
				String dbId			= (String)dbInfo.elementAt(0);
				String deviceName	= (String)dbInfo.elementAt(1);
				String devSize		= (String)dbInfo.elementAt(2);
				
				DatabaseBO dbBO = ContainerViewBO.getDatabaseBO(serverBO, dbId);
				if(dbBO != null) {
					Vector rowData = new Vector();
					ASAIconTextData atd = new ASAIconTextData(dbBO.getImage(false), dbId);
					rowData.add(atd);
					
					rowData.add(deviceName);
					rowData.add(Float.valueOf(devSize));
					_go.dbsMultiList.addRow(rowData);
				}
			}
			_go.propertiesButton.setEnabled(false);
		}
		
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() == _go.propertiesButton) {
				showProperties();
			}
		}
		
		/**
		 * Opens one properties dialog per selected row, reading the database id back from the
		 * first column; with no selection nothing opens.
		 */
		private void showProperties() {
			
			int [] sr = _go.dbsMultiList.getSelectedRows();
			for(int i = 0; i < sr.length; ++i) {
				String dbId = _go.dbsMultiList.getStringAt(sr[i], 0);
				ContainerViewBO.openDatabaseProperties(ContainerViewBO.getServerBO(getConnection()), dbId);
			}	
		}
		
		/**
		 * Enables Properties whenever at least one row is selected.
		 */
		public void valueChanged(ListSelectionEvent event) {
			boolean p = (_go.dbsMultiList.getSelectedRowCount() > 0);
			_go.propertiesButton.setEnabled(p);
		}
		
		/**
		 * A click count above one, such as a double click, opens properties just like the button;
		 * single clicks only change the selection.
		 */
		public void mouseClicked(MouseEvent event) {
			if(event.getClickCount() > 1) {
				showProperties();
			}
		}
		
		/**
		 * The other MouseListener callbacks have no work to do on this page.
		 */
		public void mouseEntered(MouseEvent event) {}
		public void mouseExited(MouseEvent event) {}
		public void mousePressed(MouseEvent event) {}
		public void mouseReleased(MouseEvent event) {}
		
		/**
		 * Detaches the three listeners added in the constructor, then releases the panel and nulls
		 * it, so a second call only reaches the superclass.
		 */
		public void releaseResources() {
			if(_go != null) {
				_go.dbsMultiList.removeListSelectionListener(this);
				_go.dbsMultiList.removeMouseListener(this);
				_go.propertiesButton.removeActionListener(this);
				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}		
	}
		
	
//--------------------------------------------------------------------
// > DB Device Prop Segments Page

	class DatabaseDevicePropSegmentsPage
					extends ASEBasePropertiesPage2 
					implements ActionListener
	{
		/**
		 * Model and table are created in init, and actionPerformed reads both, so button presses
		 * depend on init having run.
		 */
		private JLabelTableModel _tableModel;
		private JTable _table;
		
		private DBDevPropGOPage5 _go;

		/**
		 * The Properties button starts disabled and is enabled by the selection listener that init
		 * installs on the table.
		 */
		public DatabaseDevicePropSegmentsPage(DatabaseDeviceProperties parent) {
			super(parent, new DBDevPropGOPage5(), ASEUtils.getString("DNAME_SEGMENTS")); //$NON-NLS-1$
			_go = (DBDevPropGOPage5)getJPanel();
			_go.propertiesButton.addActionListener(this);
			_go.propertiesButton.setEnabled(false);
		}
		
		public String getHelpID() {
			return "HELP_DATABASE_DEVICE_PROP_SEGMENTS_1252";
		}
		
		/**
		 * For each selected row, the segment name comes from the label in column 0 and the
		 * database from column 1. That database is looked up on the server BO to open the
		 * segment's properties.
		 */
		public void actionPerformed(ActionEvent event) {
			ServerBO serverBO = ContainerViewBO.getServerBO(getConnection());
			int [] sr = _table.getSelectedRows();
			for(int i = 0; i < sr.length; ++i) {
				JLabel segLabel = (JLabel)_tableModel.getValueAt(sr[i], 0);
				String segName = segLabel.getText();
				String segParent = (String)_tableModel.getValueAt(sr[i], 1);
				DatabaseBO dbBO = ContainerViewBO.getDatabaseBO(serverBO, segParent);
				ContainerViewBO.openSegmentProperties(dbBO, segName);
			}	
		}	
		
		/**
		 * Builds two columns, segment name and database. On a cluster connection, the device's
		 * databases come with a server instance id, and segments are fetched per server id and
		 * database name. Otherwise segments are fetched per database id from getDatabaseList, and
		 * that id fills the database column. A null segment array adds no rows, and a database
		 * with two segments yields two rows naming it.
		 */
		public void init() throws SQLException {
			
			Vector columnName = new Vector();
			columnName.addElement(ASEUtils.getString("MSG_SEGMENT_NAME")); //$NON-NLS-1$
			columnName.addElement(ASEUtils.getString("MSG_DATABASE_NAME")); //$NON-NLS-1$
			
			ImageIcon icon = SegmentBO.SEGMENT_ICON;
			Vector rowData = new Vector();
			if(getSO().getConnection().isCluster()){
				Vector serverDbs = ((DatabaseDeviceSO)getSO()).getDBListwithServerInstanceInfo();
				for(int j=0; j<serverDbs.size(); j++){
					String searchServerId = (String)((Vector)(serverDbs.elementAt(j))).elementAt(0);
					String searchDBName = (String)((Vector)(serverDbs.elementAt(j))).elementAt(1);
					 
					String segs[] = ((DatabaseDeviceSO)getSO()).getSegment(searchServerId, searchDBName);
					if(null != segs){
						for(int i = 0; i < segs.length; ++i) {
							Vector v = new Vector();
							JLabel label = new JLabel(segs[i], icon, SwingConstants.LEFT);
							v.addElement(label);
							v.addElement(searchDBName);
							rowData.addElement(v);
						}	
					}
				}
			}else{
				Vector dbList = ((DatabaseDeviceSO)getSO()).getDatabaseList();
				for(int j=0; j<dbList.size(); j++){
					String searchDBid = (String)((Vector)(dbList.elementAt(j))).elementAt(0);
					
					String segs[] = ((DatabaseDeviceSO)getSO()).getSegment(searchDBid);
					if(null != segs){
						for(int i = 0; i < segs.length; ++i) {
							Vector v = new Vector();
							JLabel label = new JLabel(segs[i], icon, SwingConstants.LEFT);
							v.addElement(label);
							v.addElement((String)((Vector)(dbList.elementAt(j))).elementAt(0));
							rowData.addElement(v);
						}	
					}
				}
			}
			_tableModel = new JLabelTableModel(columnName, rowData);
			_table = new ASETable(_tableModel);
			// Registering MyCellRenderer for JLabel cells lets the first column draw the segment
			// icon beside its name.
			_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
			_go.segmentsScrollPane.getViewport().setView(_table);
			// Button state follows the table selection: selectAction enables Properties and
			// deSelectAction disables it.
			TableSelectionListener listener = new TableSelectionListener() {
				public void deSelectAction() {
					_go.propertiesButton.setEnabled(false);
				}
				
				public void selectAction() {
					_go.propertiesButton.setEnabled(true);
				}
			};
			_table.getSelectionModel().addListSelectionListener(listener);
		}
		
		/**
		 * Drops the table and model references first, then detaches the button listener and
		 * releases the panel.
		 */
		public void releaseResources() {
			_tableModel = null;
			_table = null;
			if(_go != null) {
				_go.propertiesButton.removeActionListener(this);
				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}
	}
		

//--------------------------------------------------------------------
// > DB Dev Prop Auto DB Expand Page

	class DBDevPropAutoDBExpandPage 
					extends ASEBasePropDocPage
					implements ActionListener, ItemListener {
		
		/**
		 * Panel of the automatic expansion page; releaseResources sets it to null.
		 */
		private DBDevPropGOAutoDBExpandPage _go;
		/**
		 * Policy strings as loaded, under the keys g (growby) and m (maximum size); deploy
		 * compares the rebuilt strings against them to detect changes.
		 */
		private Hashtable _initialValues;
		/**
		 * _isDefaultPolicy stays true unless a g or m entry was loaded, and it decides between
		 * setting and modifying attributes. _isPolicySet marks that such an entry was loaded, so
		 * unticking the box later clears the policies.
		 */
		private boolean _isDefaultPolicy = true, _isPolicySet;
		
		public DBDevPropAutoDBExpandPage(ASEBasePropertiesDialog2 parent) {
			super(parent, new DBDevPropGOAutoDBExpandPage(), ASEUtils.getString("AUTOMATIC_EXPANSION")); //$NON-NLS-1$
			_go = (DBDevPropGOAutoDBExpandPage)getJPanel();
			addActionListeners();
		}
		
		public String getHelpID() {
			return "HELP_DATABASE_DEVICE_PROP_AUTOMATIC_EXPANSION_1252";
		}
		
		/**
		 * The growby combo is refilled by Support.fillUnitList and then gets a '%' item, which
		 * setValues and getUnitSuffix treat as index 4. Policies are loaded after that so their
		 * units can be selected, and Apply is disabled last so that the loaded values do not leave
		 * it enabled.
		 */
		public void init() throws SQLException {
			_go.growByUnitComboBox.removeAllItems();
			Support.fillUnitList(_go.growByUnitComboBox);
			_go.growByUnitComboBox.addItem("%"); //$NON-NLS-1$
			setPolicies();
			enableApplyButton(false);
		}
		
		/**
		 * Listens to the check box and both unit combos, and hands both text documents this page
		 * as their DocumentListener.
		 */
		private void addActionListeners() {
			_go.setCheckBox.addActionListener(this);
			_go.growByUnitComboBox.addItemListener(this);
			_go.maxSizeUnitComboBox.addItemListener(this);
			_go.growByText.getDocument().addDocumentListener(this);
			_go.maxSizeText.getDocument().addDocumentListener(this);
		}
		
		/**
		 * Resets the initial-value map and the default flag, clears the max-size field, then loads
		 * each policy. Each policy is a String[] whose first element's first character picks the
		 * case and whose second element is a value with a unit suffix. The 'g' and 'm' cases fill
		 * growby or maximum size, tick the box and mark a non-default policy. The 'd' case fills
		 * growby for display and change detection only, and other characters are ignored.
		 */
		private void setPolicies() throws SQLException {
			_initialValues = new Hashtable();
			_isDefaultPolicy = true;
			Vector v = ((DatabaseDeviceSO)getSO()).getPolicies();
			_go.maxSizeText.setText(""); //$NON-NLS-1$
			String [] tmpArr;
			for(int i=0; i<v.size(); i++) {
				tmpArr = (String [])v.elementAt(i);
				switch(tmpArr[0].charAt(0)) {
					case 'g' :
						setValues(tmpArr[1], _go.growByText, _go.growByUnitComboBox);
						_go.setCheckBox.setSelected(true);
						_isPolicySet = true;
						_initialValues.put("g", tmpArr[1]); //$NON-NLS-1$
						_isDefaultPolicy = false;
						enableComponents();
						break;
					case 'd':
						setValues(tmpArr[1], _go.growByText, _go.growByUnitComboBox);
						_initialValues.put("g", tmpArr[1]); //$NON-NLS-1$
						break;
					case 'm':
						setValues(tmpArr[1], _go.maxSizeText, _go.maxSizeUnitComboBox);
						_go.setCheckBox.setSelected(true);
						_isPolicySet = true;
						_initialValues.put("m", tmpArr[1]); //$NON-NLS-1$
						_isDefaultPolicy = false;
						enableComponents();
						break;
				}
			}
		}
		
		/**
		 * Splits a value into its number and its trailing unit letter, ignoring case: '10m' gives
		 * text 10 and combo index 2, and '25%' gives 25 and index 4. The indices follow the same
		 * P, K, M, G, % order as getUnitSuffix, and an unknown last character leaves the combo
		 * selection as it was.
		 */
		private void setValues(String item, ASETextField textField, ASAComboBox comboBox) {
			char unitLastChar = item.substring(item.length() - 1).toUpperCase().charAt(0);
			textField.setText(item.substring(0, item.length() - 1));
			switch(unitLastChar) {
				case 'P' :
					comboBox.setSelectedIndex(0);
					break;
				case 'K' :
					comboBox.setSelectedIndex(1);
					break;
				case 'M' :
					comboBox.setSelectedIndex(2);
					break;
				case 'G' :
					comboBox.setSelectedIndex(3);
					break;
				case '%' :
					comboBox.setSelectedIndex(4);
					break;
			}
		}
		
		/**
		 * Any unit combo change enables Apply, and deploy later decides whether anything really
		 * changed.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableApplyButton(true);
		}
		
		/**
		 * Only the check box sends action events here; ticking it moves focus to the growby field
		 * with its text selected.
		 */
		public void actionPerformed(ActionEvent e) {
			enableComponents();
			if(_go.setCheckBox.isSelected()) {
				_go.growByText.requestFocus();
				_go.growByText.selectAll();
			}
			enableApplyButton(true);
		}
		
		/**
		 * All six growby and maximum size controls follow the check box.
		 */
		public void enableComponents() {
			
			boolean checked = _go.setCheckBox.isSelected();
			_go.growByLabel.setEnabled(checked);
			_go.growByText.setEnabled(checked);
			_go.growByUnitComboBox.setEnabled(checked);
			_go.maxSizeLabel.setEnabled(checked);
			_go.maxSizeText.setEnabled(checked);
			_go.maxSizeUnitComboBox.setEnabled(checked);
		}
		
		/**
		 * With the box ticked, each non-empty field becomes number plus suffix and is compared
		 * with the loaded value. A loaded '10m' left alone changes nothing, while switching its
		 * unit to GB gives '10g' and counts as modified. Modified values are set when the policy
		 * was default and modified otherwise. With the box unticked, an explicitly loaded policy
		 * is cleared. Every path returns true.
		 */
		public boolean deploy() throws SQLException {
			
			String growBy = "", maxSize = ""; //$NON-NLS-1$ //$NON-NLS-2$
			if(_go.setCheckBox.isSelected()) {
				boolean isModified = false;
				if(!_go.growByText.getText().equals("")) { //$NON-NLS-1$
					growBy = 
						_go.growByText.getText() + 
						getUnitSuffix(_go.growByUnitComboBox.getSelectedIndex());
					if(!growBy.equals(_initialValues.get("g"))) //$NON-NLS-1$
						isModified = true;
				}
				
				if(!_go.maxSizeText.getText().equals("")) { //$NON-NLS-1$
					maxSize = 
						_go.maxSizeText.getText() + 
						getUnitSuffix(_go.maxSizeUnitComboBox.getSelectedIndex());
					if(!maxSize.equals(_initialValues.get("m"))) //$NON-NLS-1$
						isModified = true;
				}
				
				if(isModified) {
					if(_isDefaultPolicy) {
						((DatabaseDeviceSO)getSO()).setAutoExpansionAttributes(growBy, maxSize);
						return true;
					} else {
						((DatabaseDeviceSO)getSO()).modifyAutoExpansionAttributes(growBy, maxSize);
						return true;
					}
				}
			} else if(_isPolicySet) {
				((DatabaseDeviceSO)getSO()).clearPolicies();
				return true;
			}
			return true;
		}
		
		/**
		 * Maps a unit combo index to the suffix written into a policy string: 0 gives p, 1 k, 2 m,
		 * 3 g and 4 %, and any other index gives null.
		 */
		private String getUnitSuffix(int index) {
			String suffix = null;
			switch(index) {
				case 0 :
					suffix = "p"; //$NON-NLS-1$
					break;
				case 1 :
					suffix = "k"; //$NON-NLS-1$
					break;
				case 2 :
					suffix = "m"; //$NON-NLS-1$
					break;
				case 3 :
					suffix = "g"; //$NON-NLS-1$
					break;
				case 4 :
					suffix = "%"; //$NON-NLS-1$
					break;
			}
			return suffix;
		}
		
		/**
		 * Clears the initial values and detaches every listener added by addActionListeners before
		 * releasing the panel.
		 */
		public void releaseResources() {
			_initialValues = null;
			if(_go != null) {
				_go.setCheckBox.removeActionListener(this);
				_go.growByUnitComboBox.removeItemListener(this);
				_go.maxSizeUnitComboBox.removeItemListener(this);
				_go.growByText.getDocument().removeDocumentListener(this);
				_go.maxSizeText.getDocument().removeDocumentListener(this);
				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}
		
	}
}
