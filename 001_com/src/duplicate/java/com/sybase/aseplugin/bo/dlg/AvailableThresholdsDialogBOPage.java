/*
 * Handles adding a threshold: the user enters a free-space amount with a unit and picks one row
 * from a table built from the given vector. Each edit of the amount converts it to kilobytes and
 * stores it in _size. Changing the unit rewrites the text from _size in the new unit, so the
 * stored amount stays and only its display changes. The OK button is enabled only while a table
 * row is selected.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AddThresholdDlgGOPage;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class AvailableThresholdsDialogBOPage extends ASEPageController implements ActionListener, DocumentListener,ListSelectionListener
{
    private JLabelTableModel _tableModel;
    private JTable _table;   
	/**
	 * Threshold size in kilobytes.
	 */
	private double _size;
	private SegmentSO _so;
	private Vector _dialogVector;
	private AddThresholdDlgGOPage _go;
	private DatabaseBO _dbbo;
	
	public AvailableThresholdsDialogBOPage(SCDialogSupport ds,SegmentSO so,Vector dialogVector,DatabaseBO dbbo){
		super(ds, new AddThresholdDlgGOPage());
		_so = so;
		_go = (AddThresholdDlgGOPage)getJPanel();
		_dialogVector = dialogVector;
		_dbbo = dbbo;
		Support.fillUnitList(_go.unitComboBox);
		// Index 2 is the megabyte branch in textValueChanged, so megabytes is the default unit.
		_go.unitComboBox.setSelectedIndex(2);
		_go.unitComboBox.addActionListener(this);
		// The text is set before the document listener is attached, so no conversion runs here and
		// _size stays 0.
		_go.freeSpaceTextField.setText("0");
		_go.freeSpaceTextField.selectAll();
		_go.freeSpaceTextField.getDocument().addDocumentListener(this);
	 	
		Vector columnVector = new Vector();
        columnVector.addElement(MessageText.getString("MSG_PROC_TYPE"));
        columnVector.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
       
        // The caller's vector supplies the table rows directly; the model has two columns, the
        // procedure type and the creator.
        _tableModel = new JLabelTableModel(columnVector, _dialogVector);
        _table = new JTable(_tableModel);

        _table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
        // With single selection, getSelected returns at most one index.
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION );
        _go.proceduresScrollPane.getViewport().add(_table);
        _table.getSelectionModel().addListSelectionListener(this);
	}

    public String getHelpID(){
        return "HELP_SEGMENT_DLG_ADD_NEW_THRESHOLD_1252";
    }
    
    public void init(){
    	enableOK();
    }

	/**
	 * @return Returns the _size.
	 */
	public double getThresholdSize() {
		return _size;
	}
	/**
	 * @return Returns the selected unit index.
	 */
	public int getThresholdType() {
		return _go.unitComboBox.getSelectedIndex();
	}
	
	
	public void changedUpdate(DocumentEvent e)
	{
		textValueChanged();
	}

	public void insertUpdate(DocumentEvent e)
	{
		textValueChanged();
	}

	public void removeUpdate(DocumentEvent e)
	{
		textValueChanged();
	}

	/**
	 * Text that cannot be parsed counts as 0. Pages are converted through the segment object and
	 * rounded to 4 places, kilobytes are stored as typed, and megabytes and gigabytes go through
	 * the Utility converters. For example, with megabytes selected, "2" is stored as
	 * Utility.getMBToKB(2). An index outside 0–3 leaves _size unchanged.
	 */
	public void textValueChanged(){
		int type  = _go.unitComboBox.getSelectedIndex();
		double value = 0;
		try{
			value =Double.valueOf(_go.freeSpaceTextField.getText()).doubleValue();
		}
		catch(NumberFormatException e){
			
		}
		if(type == 0){//pages
			double size = (double)_so.pageToKB(value);
			_size = Utility.getPrecision(size, 4);
			
		}
		else if(type == 1){//kbytes
			_size = (double)value;
		}
		else if(type == 2){//mbytes
			_size = (double)Utility.getMBToKB(value);
			
		}
		else if(type == 3){//gbytes
			_size = (double)Utility.getGBToKB(value);
			
		}
		enableOK();
	}
	
	/**
	 * Whether OK is enabled depends only on a table row being selected, not on the size entered.
	 */
	private void enableOK(){
		
		setOkButtonEnabled(_table.getSelectedRows().length > 0);
	}
	
	/**
	 * Only the unit combo box is registered here. The setText calls fire document events, which
	 * make textValueChanged recompute _size from the rounded text just written, so switching units
	 * can shift _size slightly through rounding.
	 */
	public void actionPerformed(ActionEvent e)
	{
        int type  = this._go.unitComboBox.getSelectedIndex();

		if (type == 0){//pages
			   double dpage = Utility.getPrecision(this._so.KBToPage(_size) , 2);
		        _go.freeSpaceTextField.setText(String.valueOf(dpage));
		}
		else if (type == 1){//kbytes
			double kbytes =Utility.getPrecision(_size,3);
	        _go.freeSpaceTextField.setText(String.valueOf(kbytes));
		}
		else if (type == 2){//mbytes
			double mbytes = Utility.getPrecision(Utility.getKBToMB(_size),6);
	        _go.freeSpaceTextField.setText(String.valueOf(mbytes));
		}
		else if (type == 3){//gbytes
			double gbytes = Utility.getPrecision(Utility.getKBToGB(_size),6);
	        _go.freeSpaceTextField.setText(String.valueOf(gbytes));
		}
	
	}
    public int[] getSelected(){
        return _table.getSelectedRows();
    }
        
    public void valueChanged(ListSelectionEvent lse){
    	enableOK();
    }      
}
