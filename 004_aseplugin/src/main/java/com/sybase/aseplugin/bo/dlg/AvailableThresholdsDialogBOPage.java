/*
 * Page for choosing a threshold procedure and a free-space amount. The constructor fills the unit
 * combo, builds a single-selection table over the supplied row vector, and wires the listeners.
 * Text edits recompute _size from the typed number and the unit, unit changes rewrite the text
 * from _size, and table selection drives the OK button. The wizard button can add a procedure and
 * then reload the table rows from the segment.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ProceduresCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.StoredProcedureWizard;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.dlg.AddThresholdDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;

/**
This class is the dialog page for Add Threashold dialog.
*/
class AvailableThresholdsDialogBOPage extends ASEPageController
				      implements ActionListener, 
					             DocumentListener,
					             javax.swing.event.ListSelectionListener				             
{   
	private SegmentSO _so;
	private Vector _dialogVector;
	private AddThresholdDlgGOPage _go;
	private JLabelTableModel _tableModel;
	private JTable _table;
	/**
	 * Recomputed on each text edit. Index 1 stores the typed number as it is; the other units are
	 * converted by pageToKB, getMBToKB or getGBToKB.
	 */
	private double _size;
	private DatabaseBO _dbbo;
	
    public AvailableThresholdsDialogBOPage(SCDialogSupport dialogSupport, SegmentSO so, Vector dialogvector, DatabaseBO dbbo)
    {
        super(dialogSupport, new AddThresholdDlgGOPage());
		
		_so = so;
		_go = (AddThresholdDlgGOPage)getJPanel();
		_dialogVector = dialogvector;
		_dbbo = dbbo;
		
		Support.fillUnitList(_go.unitComboBox);
		_go.unitComboBox.setSelectedIndex(2);
		_go.unitComboBox.addActionListener(this);
		
		// The text is set before the document listener is attached below, so no event fires and
		// _size keeps its default 0 until the first edit.
		_go.freeSpaceTextField.setText("0");
		_go.freeSpaceTextField.selectAll();
		
		_go.freeSpaceTextField.getDocument().addDocumentListener(this);
		
		Vector headers = new Vector();
		headers.addElement(ASEUtils.getString("MSG_PROC_TYPE"));
		headers.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
		
		_tableModel = new JLabelTableModel(headers, _dialogVector);
		_table = new ASETable(_tableModel);
		_table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
		_table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		
		_go.proceduresScrollPane.getViewport().add(_table);
		_table.getSelectionModel().addListSelectionListener(this);
		
		_go.addStoredProcedureButton.addActionListener(this);
    }	
	
    public String getHelpID()
    {
        return "HELP_SEGMENT_DLG_ADD_NEW_THRESHOLD_1252";
    }
	
	public void init()
	{
		enableOK();
	}

	public double getThresholdSize()
	{
		return _size;
	}

	public int getThresholdType()
	{
		return _go.unitComboBox.getSelectedIndex();
	}
	
	public void changedUpdate(javax.swing.event.DocumentEvent documentEvent)
	{
		textValueChanged();
	}
	
	public void insertUpdate(javax.swing.event.DocumentEvent documentEvent)
	{
		textValueChanged();
	}
	
	public void removeUpdate(javax.swing.event.DocumentEvent documentEvent)
	{
		textValueChanged();
	}
	
	public void textValueChanged()
	{
		int freeSpaceUnit = _go.unitComboBox.getSelectedIndex();
		
		double size = 0;
		try{
			// Text that does not parse, including an empty field, leaves size at 0 instead of
			// failing. Example: "12.5" under index 1 gives _size 12.5, while "abc" gives 0.
			size = Double.valueOf(_go.freeSpaceTextField.getText()).doubleValue();
		}catch (NumberFormatException e){
		}		
		// A selected index outside 0 to 3 leaves _size unchanged.
		if (freeSpaceUnit == 0)
			_size = Utility.getPrecision(_so.pageToKB(size), 4);
		else if (freeSpaceUnit == 1)
			_size = size;
		else if (freeSpaceUnit == 2)
			_size = Utility.getMBToKB(size);			
		else if (freeSpaceUnit == 3)
			_size = Utility.getGBToKB(size);			
		
		enableOK();
	}
	
	private void enableOK()
	{
		int[] indexes = _table.getSelectedRows();
		// OK depends only on a table row being selected; the free-space value is not checked.
		enableOkButton(indexes.length > 0);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _go.addStoredProcedureButton)
		{
			addStoredProcedureByWizard();
		}
		
		else if (e.getSource() == _go.unitComboBox) {
			// Shows the current _size in the newly chosen unit. setText fires document events, so
			// textValueChanged reparses this rounded text and recomputes _size, which can differ
			// slightly from its value before the switch.
			int freeSpaceUnit = _go.unitComboBox.getSelectedIndex();
			
			if (freeSpaceUnit == 0) {
				double temp = Utility.getPrecision(_so.KBToPage(_size), 2);
				_go.freeSpaceTextField.setText( String.valueOf(temp) );
			}
													
			else if (freeSpaceUnit == 1) {
				double temp = Utility.getPrecision(_size, 3);
				_go.freeSpaceTextField.setText( String.valueOf(temp) );
			}
							
			else if (freeSpaceUnit == 2) {
				double temp = Utility.getPrecision(Utility.getKBToMB(_size), 6);
				_go.freeSpaceTextField.setText( String.valueOf(temp) );
			}
							
			else if (freeSpaceUnit == 3) {
				double temp = Utility.getPrecision(Utility.getKBToGB(_size), 6);
				_go.freeSpaceTextField.setText( String.valueOf(temp) );
			}
		}
	}
	
	public int[] getSelected()
	{
		return _table.getSelectedRows();
	}
	
	public int getCurrentStoredProceduresCount()
	{
		return _table.getRowCount();
	}
	
 	public void valueChanged(ListSelectionEvent e)
 	{
 		enableOK();
 	}
	
	/**
	*	Adds a stored procedure by a wizard.
	*/
	private void addStoredProcedureByWizard()
	{
		//Uses the stored procedure container as CWB to add the stored procedure
		DatabaseSO dbSO = (DatabaseSO)_dbbo.getSO();
		ASConnection conn = dbSO.getConnection();
		// An empty-named procedure object is handed to the wizard, together with the database's
		// procedures container, which is looked up by its display name.
		StoredProcedureSO newSO = new StoredProcedureSO(conn, "", dbSO);
		ProceduresCtrBO cwb = (ProceduresCtrBO)_dbbo.getItem(ASEUtils.getString("DNAME_PROCEDURE"));
	
		StoredProcedureWizard wizard = new StoredProcedureWizard(newSO, cwb);
	
		if(ASEBaseDialog2.showDialog(Support.getViewerFrame(), wizard, true)) {
			try{
				// After the wizard reports success, the rows are fetched again from the segment
				// and replace the vector the table was built with. A SQLException is shown to the
				// user and leaves the old rows in place.
				_dialogVector = _so.initDialog();
				_tableModel.setData(_dialogVector);
				_table.setModel(_tableModel);
			}
			catch (SQLException sqle) {
				Support.showDetailsError(conn, this.getClass(), getJDialog(), sqle.getMessage(), sqle);
			}
		}
	}
}
