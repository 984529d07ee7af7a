/*
 * Lets the user pick a dump device, either a named one from a combo box or an explicit physical
 * path, and appends it as a new row to the caller's table. showDialog builds the controller, and
 * the controller owns one inner page. The dialog is shown modally. The radio buttons decide which
 * input is enabled, and enableComponents keeps OK tied to the chosen option having a value. On OK
 * the page validates, then newRow builds the row that goes into the shared table model.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DumpDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.ArchiveDBDumpDeviceSelectionDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.DocumentEvent;

public class ArchiveDBDumpDeviceChoiceDialog extends ASEDialogController
{
	/**
	 * The combo box is filled from _dumpDeviceVector, and getNamedDumpDevice casts the selected
	 * item to JLabel, so each element is expected to be a JLabel. _tableModel and _table belong to
	 * the caller and receive the chosen row when OK is accepted.
	 */
	private Vector _dumpDeviceVector;
	private JLabelTableModel _tableModel;
	private JTable _table;
	private boolean _isBackup;
	
	ArchiveDBDumpDeviceChoiceDialog(SCDialogSupport dialogSupport,
				 	Vector dumpDeviceVector,
				 	JLabelTableModel tableModel,
				 	JTable table,
				 	boolean isBackup,
				 	DatabaseSO so)
	{
		// The page array is passed with one empty slot and filled afterwards, because the inner
		// page needs this instance as its outer object and cannot be created inside the super
		// call's arguments.
		super(dialogSupport, new SCPageController[1]);
		_dumpDeviceVector = dumpDeviceVector;
		_tableModel = tableModel;
		_table = table;
		_isBackup = isBackup;
		_pageControllers[0] = new ArchiveDBDumpDeviceChoiceDialogBOPage(dialogSupport, so);
	}
    
	/**
	 * Blocks while the modal dialog is open and returns the value render() gives when it closes;
	 * any new row has already been appended by onOk by then.
	 */
	public static boolean showDialog(java.awt.Container parent,
					 Vector dumpDeviceVector,
					 int tableRow,
					 JLabelTableModel tableModel,
					 JTable table,
					 boolean isBackup,
					 DatabaseSO so)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
		
		ArchiveDBDumpDeviceChoiceDialog dialogController = new ArchiveDBDumpDeviceChoiceDialog(dialogSupport,
												       dumpDeviceVector,
												       tableModel,
												       table,
												       isBackup,
												       so);
	
		dialogSupport.setDialogController(dialogController);
		dialogSupport.setTitle(ASEUtils.getString("SELECT_DUMP_DEVICE"));
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		
		return dialogSupport.render();
	}
	
	class ArchiveDBDumpDeviceChoiceDialogBOPage extends ASEDocPageController
							    implements ActionListener
	{
		private ArchiveDBDumpDeviceSelectionDlgGOPage _go;
		private DatabaseSO _so;
				
		public ArchiveDBDumpDeviceChoiceDialogBOPage(SCDialogSupport dialogSupport,
							     DatabaseSO so)
		{
			super(dialogSupport, new ArchiveDBDumpDeviceSelectionDlgGOPage());
			_go = (ArchiveDBDumpDeviceSelectionDlgGOPage)getJPanel();
			_go.namedDumpDeviceComboBox.setRenderer(new MyCellRenderer());
			_go.namedDumpDeviceRadioButton.addActionListener( this );
			_go.namedDumpDeviceComboBox.addActionListener( this );
			_go.explicitDumpDeviceRadioButton.addActionListener( this );
			_go.physicalPathTextField.getDocument().addDocumentListener( this );
			_so = so;
		}
	
		public String getHelpID()
		{
			return "HELP_ARCHIVE_DATABASE_DLG_SELECT_DUMP_DEVICES_1254";
		}
    
		public void init()
		{
			for (int i=0; i < _dumpDeviceVector.size(); i++) {
				_go.namedDumpDeviceComboBox.addItem(_dumpDeviceVector.elementAt(i));
			}
			// No radio button is selected here, so the path field starts disabled as if the named
			// option were chosen, and enableComponents is not called here.
			_go.physicalPathLabel.setEnabled(false);
			_go.physicalPathTextField.setEnabled(false);
		}

		public boolean onOk()
		{
			// An empty path is refused only when _isBackup is true and the explicit option is
			// chosen. Returning false keeps the dialog open; otherwise the row is appended before
			// the dialog closes.
			if( _isBackup && _go.explicitDumpDeviceRadioButton.isSelected() && 
				(_go.physicalPathTextField.getText().length() == 0) ) {
				Support.showError(_so.getConnection(), this.getClass(), getJDialog(), ASEUtils.getString("ERR_FILL_PHYSICAL_PATH") ); 
				return false;
			} else {
				_tableModel.addRow( newRow() );
				// Notifies the table that its model changed so the appended row is displayed.
				_table.tableChanged( new javax.swing.event.TableModelEvent(_tableModel) );				
				return true;
			}
		}

		public void actionPerformed(ActionEvent ae)
		{
			Object o = ae.getSource();
			
			if (o == _go.namedDumpDeviceRadioButton) {
				_go.namedDumpDeviceComboBox.setEnabled(true);
				_go.physicalPathLabel.setEnabled(false);
				_go.physicalPathTextField.setEnabled(false);
			}
			else if (o == _go.explicitDumpDeviceRadioButton) {
				_go.namedDumpDeviceComboBox.setEnabled(false);
				_go.physicalPathLabel.setEnabled(true);
				_go.physicalPathTextField.setEnabled(true);
				_go.physicalPathTextField.requestFocus();
				_go.physicalPathTextField.selectAll();	
				    		    
			}
			// Runs for every source, including the combo box itself, so the OK state follows each
			// change of option or selection.
			enableComponents();		
			}
			
	
		public void textValueChanged (DocumentEvent e)
		{					
				enableComponents();		
			}
	
		private boolean isNamedDumpDeviceSelected()
			{
			return _go.namedDumpDeviceRadioButton.isSelected();
		}
	
		private boolean isExplicitDumpDeviceSelected()
			{
			return _go.explicitDumpDeviceRadioButton.isSelected();
		}
    
		private String getNamedDumpDevice()
		{			
			return ((JLabel)_go.namedDumpDeviceComboBox.getSelectedItem()).getText();

		}
		
		private String getPhysicalPath()
		{			
			return _go.physicalPathTextField.getText().trim();

		}

		/**
		 * OK is enabled only when the chosen option has a value. The named option needs a non-null
		 * combo selection, and the explicit option needs a path that is non-empty after trimming.
		 * With neither radio button selected, both flags are false and OK stays disabled.
		 */
		public	void enableComponents()
		{			
			boolean isNamedAndSelected, isExplicitAndSelected;
						
			// check for named dump devices
			if ( isNamedDumpDeviceSelected() && _go.namedDumpDeviceComboBox.getSelectedItem() != null) {
				isNamedAndSelected = true;
			} else {
				isNamedAndSelected = false;
			}

			//check for explicit path
			if ( isExplicitDumpDeviceSelected() && (!getPhysicalPath().isEmpty())) {
				isExplicitAndSelected = true;
			} else {
				isExplicitAndSelected = false;
			}				
						
			setOkButtonEnabled( isNamedAndSelected || isExplicitAndSelected );
		}
		
		/**
		 * Builds the five-column row: a label with the dump device icon, the MSG_YES text, whether
		 * the named option is selected, the device string, and an empty pattern. Example: named
		 * device labelled dev1 gives [label dev1, MSG_YES text, true, dev1, empty string].
		 * Explicit path " /tmp/d " gives device /tmp/d and false.
		 */
		Vector newRow() {
			String dumpDevice = "";
			String dumpPattern = "";
			ImageIcon icon = DumpDeviceBO.DUMP_DEVICE_ICON;
                	
            		if (isExplicitDumpDeviceSelected()) {
                		if ( getPhysicalPath().length() > 0 ) {
					dumpDevice = getPhysicalPath();
                		}
            		} else {
                		dumpDevice = getNamedDumpDevice();
            		}
            
            		Vector row = new Vector();
            
			row.addElement(new JLabel(dumpDevice, icon, JLabel.LEFT));
			row.addElement(ASEUtils.getString("MSG_YES"));
			row.addElement(new Boolean(isNamedDumpDeviceSelected()));
			row.addElement(dumpDevice);
			row.addElement(dumpPattern);
            
			return row;

		}	

	}
}
