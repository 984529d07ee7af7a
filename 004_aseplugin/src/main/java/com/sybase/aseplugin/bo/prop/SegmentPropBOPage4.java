package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.SegmentsCtrBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AvailableThresholdsDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.SegmentPropGOPage4;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * Thresholds page of the segment properties dialog. Rows are [JLabel procedure, owner, free MB
 * string, Integer last-chance flag, id string], while only three headings are given. Changes reach
 * the server only in deploy().
 */
class SegmentPropBOPage4 extends ASEBasePropertiesPage2 implements ActionListener
{
	//Instance of class JLabelTableModel
	private JLabelTableModel _tableModel;

	//JTable which will have column with JLabels
	private JTable _table;
	private SegmentPropGOPage4 _go ;
	private Vector dialogVector;

	public SegmentPropBOPage4(ASEBasePropertiesDialog2 dialog)
	{
		super(dialog, new SegmentPropGOPage4(),ASEUtils.getString("MSG_THRESHOLDS"));
		_go = (SegmentPropGOPage4)getJPanel();

		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.propertiesButton.addActionListener(this);
	}

	//Function call to Get HELP ID
	public String getHelpID()
	{
		return "HELP_SEGMENT_PROP_THRESHOLDS_1252";
	}

	//Function to add column headings and add data to the table
	public void init()
		throws SQLException
	{
		//Add the column headings
		Vector tableHeading = new Vector();
		tableHeading.addElement(ASEUtils.getString("MSG_PROC_TYPE"));
	 	tableHeading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
	 	tableHeading.addElement(ASEUtils.getString("DISP_FREE_MB_TEXT"));

		//Table Contains column with JLabels to display the procedure icon along with procedure name
	 	_tableModel = new JLabelTableModel(tableHeading, ((SegmentSO)getSO()).SegmentTableInit());
	 	_table	 = new ASETable (_tableModel);

		_table.setDefaultRenderer((new JLabel()).getClass(),new MyCellRenderer());
	 	_go.thresholdsScrollPane.getViewport().setView(_table);
	 	_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Procedures offered in the add dialog; the add handler indexes this vector with the
		// dialog's selected rows.
		dialogVector = ((SegmentSO)getSO()).initDialog();

		//MouseListener for Threshold Table
		MouseAdapter ma = new MouseAdapter()
		{
			// mouseClicked arrives after the press that changed the selection, so these settings
			// override the enabling done by selectAction for the clicked row.
			public void mouseClicked(MouseEvent e)
			{
				//Get the selected rows
				int selectedRow = _table.getSelectedRow();

				//Check if the selected threshold is a last chance threshold?
				boolean lastChance = ((Integer)(_tableModel.getValueAt(selectedRow, 3))).intValue() == 1;

				if(lastChance) 	//This is a check of the 'lastchnace' field of the vTable
				{	//Disable 'Remove' and 'Properties' buttons if last chance threshold has been selected
					_go.removeButton.setEnabled(false);
					_go.propertiesButton.setEnabled(false);
				}
				else
				{
					//If other threshold is selected so enable the 'Remove' and 'Properties' buttons
					_go.removeButton.setEnabled(true);
					_go.propertiesButton.setEnabled(true);
				}
			} // mouseClicked
		};//ma
		_table.addMouseListener(ma);

 		//Listener to get the notification when row is selected or deselected in the table
		TableSelectionListener selectionListener = new TableSelectionListener()
		{
			public void deSelectAction()
			{ //All rows are deselected
		        _go.removeButton.setEnabled(false);
		        //Disable 'Properties' button if no row is selected
		        _go.propertiesButton.setEnabled(false);
			}
			public void selectAction()
			{ //Atleast one row is selected
				int selectedRow = _table.getSelectedRow();
				boolean lastChance = selectedRow >= 0 &&
					((Integer)(_tableModel.getValueAt(selectedRow, 3))).intValue() == 1;
			    _go.removeButton.setEnabled(!lastChance);
				//Enable 'Properties' button if a row other than the last chance threshold is selected
				_go.propertiesButton.setEnabled(!lastChance);
			}
	    }; // new TableSelectionListener (

		//After all things render so disable the button
		_go.removeButton.setEnabled(false);
		_go.propertiesButton.setEnabled(false);

		_table.getSelectionModel().addListSelectionListener(selectionListener);
	}

	//Implementation of addActionListener
    public void actionPerformed(ActionEvent Event)
    {
		//IF button is pressed for 'add'
		if(Event.getSource() == _go.addButton)
		{
    		DatabaseBO databaseBO = (DatabaseBO)((SegmentsCtrBO)this.getParentCtr()).getParent();
	        AvailableThresholdsDialog dialog =
		        AvailableThresholdsDialog.getDialog(getJDialog(),(SegmentSO)getSO(),dialogVector,databaseBO);

	        if(dialog.render()) //Dialog to add thresholds to the Segment
			{
				int selectedRows[] = dialog.getSelected();

				for(int row = 0; row < selectedRows.length; row ++)
				{//Showing all the selected rows
					// The dialog may report a different number of procedures than dialogVector
					// holds. The selected indices refer to the dialog's list, so the vector is
					// reloaded before indexing.
					if(dialogVector.size() != dialog.getCurrentStoredProceduresCount())
					{//If current value count is differet then I need to refresh the dialog vector
						refreshDialogVector();
					}

	        		int iSelectedRow = selectedRows[row];
	        		Vector dataVector = (Vector)dialogVector.elementAt(iSelectedRow);

					String name = ((JLabel)dataVector.elementAt(0)).getText();
					String owner = (String)dataVector.elementAt(1);
					// Every threshold added in one pass gets the same size, taken from the dialog
					// in KB.
					double freeMB = dialog.getThresholdSize();

					Vector vData = new Vector();
					vData.addElement(new JLabel(name,StoredProcedureBO.PROC_ICON ,JLabel.LEFT));
					vData.addElement(owner);
            	    // Stored as a string rounded to 3 decimals in MB; deploy compares this text
            	    // exactly against the server's.
            	    vData.addElement(String.valueOf(Utility.getPrecision(Utility.getKBToMB(freeMB), 3)));
					// New rows are never last-chance, so they can still be removed before deploy.
					vData.addElement(new Integer("0"));
					// Element 4 of a new row holds the KBToPage value, which deploy passes to
					// addThresholdToSegment.
					vData.addElement(String.valueOf(((SegmentSO)getSO()).KBToPage(freeMB)));
					_tableModel.addRow(vData);
					_table.tableChanged(new TableModelEvent(_tableModel)); //Update the Table
				}
			}
			enableApplyButton(true);
		}

		//IF button is pressed for 'remove'
		else if(Event.getSource() == _go.removeButton)
		{

			int [] selectedRows = _table.getSelectedRows();
			for(int rowCount = 0; rowCount < selectedRows.length; rowCount ++)
			{//Removing all selected rows
				_tableModel.removeRow(selectedRows[rowCount]); //Remove from the table model
			}

	        _table.tableChanged(new TableModelEvent(_tableModel)); //Update table

			//Disable Remove and Properties button after deleting a threshold
			_go.removeButton.setEnabled(false);
			_go.propertiesButton.setEnabled(false);

			//Apply button is enable there was a change made in the dialog
			enableApplyButton(true);
		}

		//IF button is pressed for 'properties'
		else if(Event.getSource() == _go.propertiesButton)
		{//Show properties of that particular threshold
			showProperties();
		}
	}

	/**
	 * 	This method is used to refresh the vector which is passed to Dialog which displays the
	 *  list of the available thresholds for a particular segment.
	 *  It is called when the dialog reports a different number of stored procedures.
	 */
	private void refreshDialogVector()
	{
		try
		{//Get the Dialog Vector
			// On failure the error is shown and the previous vector is kept.
			dialogVector = ((SegmentSO)getSO()).initDialog();
		}
		catch(SQLException ex)
		{//Display error
			Support.showDetailsError(getConnection(), getClass(),getJDialog(),ex.getMessage(),ex);
		}
	}

	private void showProperties()
	{
    	DatabaseBO databaseBO = (DatabaseBO)((SegmentsCtrBO)this.getParentCtr()).getParent();
		//Get the selected rows of the table
		int [] selectedRows = _table.getSelectedRows();
		for(int rowCount = 0; rowCount < selectedRows.length; rowCount ++)
		{
			//Get JLabel from Table
			JLabel EachLabel = (JLabel)_tableModel.getValueAt(selectedRows[rowCount],0);
			// Column 1 is the owner, passed ahead of the procedure name.
			String procTxt = (String)_table.getValueAt(selectedRows[rowCount], 1);

			//Calling the Function ot show procedure node and its properties
			String procedureName = EachLabel.getText();
			ContainerViewBO.openStoredProcedureProperties(databaseBO, procTxt, procedureName);

 		}
	}

	public boolean deploy()
		throws SQLException
	{
		 // Reloads the thresholds from the server. A threshold is identified by procedure name
		 // plus free-MB text. Both must match exactly, so changing either drops the old threshold
		 // and adds a new one.
		 Vector actualStatistics = ((SegmentSO)getSO()).SegmentTableInit();
         Vector modifiedStatistics = (Vector)_tableModel.getData().clone();

		for(int count = 0; count < actualStatistics.size(); count ++)
		{//Removing actual thresholds; if not present in modified threshold
			int iExist = -1;
			Vector vActualStat = (Vector)actualStatistics.elementAt(count);
			String ActualStatFreeMB = (String)vActualStat.elementAt(2);
			String ActualStatName = (((JLabel)vActualStat.elementAt(0)).getText());
			String thid = (String)vActualStat.elementAt(4);

			for(int countSeg = 0; countSeg < modifiedStatistics .size(); countSeg++)
			{//Checking in the modified threshold information
				Vector vModifiedStat = (Vector)modifiedStatistics .elementAt(countSeg);
				String statFreeMB = (String)vModifiedStat .elementAt(2);
				String statName = (((JLabel) vModifiedStat .elementAt(0)).getText());

				if( (statName.compareTo(ActualStatName) == 0) &&
					(ActualStatFreeMB.compareTo(statFreeMB) == 0) )
				{
					iExist = countSeg;
				}
			}

			// Drops use element 4 of the server row.
			if(iExist == -1)
			{//If not present, then remove the threshold from the database
				((SegmentSO)getSO()).dropThresholdFromSegment(thid);
			}
		}


		// Second pass adds every table row that has no exact name-and-size match on the server.
		for(int count = 0; count < modifiedStatistics.size(); count ++)
		{//Checking modified thresholds; if not present in actual threshold
			int iExist = -1;
			Vector vActualStat  = (Vector)modifiedStatistics .elementAt(count);
			String modifiedStatName    = (((JLabel)vActualStat.elementAt(0)).getText());
			String modifiedStatFreeMB = (String)vActualStat.elementAt(2);
			String thid = (String)vActualStat.elementAt(4) ;


			for(int countSeg = 0; countSeg < actualStatistics.size(); countSeg++)
			{//Checking in the actual threshold information
				Vector vModifiedStat = (Vector)actualStatistics.elementAt(countSeg);
				String statFreeMB = (String)vModifiedStat.elementAt(2);
				String statName = (((JLabel)vModifiedStat.elementAt(0)).getText());
				if( (modifiedStatName.compareTo(statName) == 0) &&
			  		(modifiedStatFreeMB.compareTo(statFreeMB) == 0) )
				{
					iExist = countSeg;
				}
			}

			if(iExist == -1)
			{//If modified threshold not present in the database then add the threshold
				((SegmentSO)getSO()).addThresholdToSegment(modifiedStatName,thid);
			}
		}

		return true;
	}

	public void releaseResources()
	{
		if(null != _go)
		{
			_go.addButton.removeActionListener(this);
			_go.removeButton.removeActionListener(this);
			_go.propertiesButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
		}
		super.releaseResources();
	}
}
