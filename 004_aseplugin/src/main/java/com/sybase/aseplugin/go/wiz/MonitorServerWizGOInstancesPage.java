/*
 * Builds a wizard page holding a three-column table of server instances, where the instance name
 * is fixed and the port and error file are edited in place. The constructor creates the table and
 * locks its first column. It fits a spin box editor limited to 1025–65535 on the port column and a
 * text field editor on the error file column, then places the label and the table's scroll pane.
 * The table and editors are public, so the rows shown and the values entered are filled and read
 * outside this class.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.util.ui.SpinBoxCellEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 *	Wizard page for selecting the server instances to monitor,
 *	with their ports and error files.
 */
public class MonitorServerWizGOInstancesPage extends ASEBaseWizGOPage
	{

	/*
	 *******************************************************************************************
	 ** INSTANCE VARIABLES 
	 *******************************************************************************************
	 */
	public ASALabel					hostsLabel;
	public ASAMultiList				instancesMultiList;
   
   public SpinBoxCellEditor portSpinBoxCellEditor;
   public DefaultCellEditor errorFileCellEditor;
   public JTextField        errorFileTextField;
        
	/*
	 *******************************************************************************************
	 ** PUBLIC METHODS
	 *******************************************************************************************
	 */

	/************************************************************************************
	 * Constructor for class
	 */
	public MonitorServerWizGOInstancesPage()
		{
		super(ASEImages.getRemoteServerWizardImage());
		
		hostsLabel = new ASALabel(ASEUtils.getString("MONITOR_SERVER_WIZ_SELECT_HOSTS_SELECT_TEXT"));
      hostsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MONITOR_SERVER_WIZ_SELECT_HOSTS_SELECT_MNEM"));        
        
      // The instance column is read-only
      instancesMultiList = new ASAMultiList()
         {
         // Column 0 holds the instance name and always refuses editing; every other column accepts
         // edits.
         public boolean isCellEditable(int row, int column)
            {
            switch(column)
               {
               case 0:              
                  return false;
   
               default:
                  return true;
               }
            }
         };
	 hostsLabel.setLabelFor( instancesMultiList );
      
      // The port and error file columns are looked up by these heading strings below, so the
      // headings must be set before those lookups.
      instancesMultiList.setColumnHeadings(new String[] { BackupServersCtrBO.HEADER_INSTANCE,
                                                   BackupServersCtrBO.HEADER_PORT, 
                                                   BackupServersCtrBO.HEADER_ERROR_FILE } );    
        
      DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
      TableColumn column = instancesMultiList.getColumn( BackupServersCtrBO.HEADER_PORT );

		// One plain renderer object is shared by both the port and the error file columns.
		column.setCellRenderer( dtcr );
			
		portSpinBoxCellEditor = new SpinBoxCellEditor( new ASASpinBox() );

		// The spin box will not offer a port below 1025 or above 65535.
		portSpinBoxCellEditor.getSpinBox().setMinimum( 1025 );
		portSpinBoxCellEditor.getSpinBox().setMaximum( 65535 );
			   
		column.setCellEditor( portSpinBoxCellEditor );

		// Setup the error file column
		column = instancesMultiList.getColumn( BackupServersCtrBO.HEADER_ERROR_FILE );

		column.setCellRenderer( dtcr );
		errorFileTextField = new JTextField();
		errorFileCellEditor    = new DefaultCellEditor( errorFileTextField );				

		column.setCellEditor( errorFileCellEditor );        
        
      instancesMultiList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
      instancesMultiList.setColumnHasIconTextData( 0, true );
      instancesMultiList.setColumnWidths(new int[] {90, 60, 140, 140} );	  
      instancesMultiList.getScrollPane().setPreferredSize( new Dimension( 250, 120 ) );
      instancesMultiList.setAutoResizeMode( JTable.AUTO_RESIZE_NEXT_COLUMN );	  
      // With this standard table property, a cell edit in progress is stopped when focus leaves
      // the table, so a typed port or file name is not left hanging in an open editor.
      instancesMultiList.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        
	  hostsLabel.setLabelFor(instancesMultiList);
         
		// Starting at -1 with pre-increment puts the label on row 0 and the table on row 1.
		int row = -1;

		add(hostsLabel,		1,	++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,	0, 0);
		// The scroll pane carries all the vertical weight and fills both ways, so the table grows
		// with the page and no glue row is needed.
		add(instancesMultiList.getScrollPane(),		1,	++row, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,	   INSETS,	0, 0);
		
		}	// End Constructor

	}
