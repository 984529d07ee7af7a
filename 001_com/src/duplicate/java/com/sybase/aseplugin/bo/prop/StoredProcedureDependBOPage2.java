package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.StoredProceduresCtrBO;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/*****************************************************************************
**
** This class shows references tab page. It shows all the stored procedures, extended stored procedures, tables,
** user defined datatype and views that depend on the stored procedure.
**
** This class is a composition of data source object and graphic object, with
** control logic implemented here. Upon performing some action on graphic
** object such as hitting a Button, the appropriate listener method is invoked.
*/

class StoredProcedureDependBOPage2 extends ASEBasePropertiesPage2 implements ActionListener
{
    
    private Vector heading = new Vector(); // column heads
    /**
     * Holds one row Vector per object type, in the order procedures, ESPs, tables, user types,
     * views. The combo box items and the index branches in actionPerformed rely on this same
     * order.
     */
    private Vector tables = new Vector(); // table(s) data
    private JLabelTableModel tableModel;
    private JTable table; // object list table
    /**
     * Stays 0 until init() finishes. Combo box events fired while the items are added and selected
     * come before tableModel and table exist, and actionPerformed drops them.
     */
    private int initready = 0; // completed off initialization
	private PropGOReferencePage _go;
    private StoredProcedureSO _so;    
    
    /**
     * This is the main constructor for StoredProcedureDependBOPage2.
     * @param c dependency properties dialog
     * @param so StoredProcedureSO
     */
    public StoredProcedureDependBOPage2(StoredProcedureDependencyProperties c,
        StoredProcedureSO so)
    {
        super(c,
              new PropGOReferencePage(),
              MessageText.getString("DNAME_REFERENCES"));

        _so = so;

        // initialize graphic
        _go = (PropGOReferencePage)getJPanel();
        // Listeners are attached here, before init() runs, which is why actionPerformed checks
        // initready.
        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);
        // Stays disabled until a table row is selected.
        _go.propertiesButton.setEnabled(false);
                
    }
  

     /*-------------------------------------------------------------------------*/
     /*                                                                         */
     /*  The following are mandatory to implement parent class                          */
     /*                                                                         */

    /**
     * get help ID
     */
    public String getHelpID()
    {
        return "HELP_STORED_PROCEDURE_PROP_REFERENCES_1252";
    }


     /*-------------------------------------------------------------------------*/
     /*                                                                         */
     /* Prepare initial data for table listing                                  */
     /*                                                                         */

    /**
     * Prepare table headings
     */
    public void initHeadings()
	{
		heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
		heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
	}


    /**
     * Prepare initial tables
     * Five tables are prepared:
     * 1> stored procedures
     * 2> extended stored procedures
     * 3> tables
     * 4> user defined types
     * 5> views
     */
    public void initTable()
         throws SQLException
    {
                      
        // The insertion order fixes each list's index. Keep it in step with initComboBox and with
        // the i branches in actionPerformed.
        tables.addElement(_so.referProcedure());   
        tables.addElement(_so.referESP()); 
        tables.addElement(_so.referTable());
        tables.addElement(_so.referUserType());
        tables.addElement(_so.referView());
             
    }

    /**
     * Create the combo box to choose between stored procedures, extended stored procedures,
     * tables, user defined types and views that depend on the stored procedure
     * This gets called from init() to complete the combo box.
     */
    public void initComboBox()
    {               
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
		ImageIcon storedProcedure = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        String label = MessageText.getString("DNAME_STOREDPROCEDURE");
        _go.objectTypeComboBox.addItem(new JLabel(label, storedProcedure, JLabel.CENTER));
        
        ImageIcon esp = new ImageIcon(ASEImages.getEspSmallImage());
        label = MessageText.getString("DNAME_ESPS");
        _go.objectTypeComboBox.addItem(new JLabel(label, esp, JLabel.CENTER));

        ImageIcon table = new ImageIcon(ASEImages.getTableSmallImage());
        label = MessageText.getString("DNAME_TABLES");
        _go.objectTypeComboBox.addItem(new JLabel(label, table, JLabel.CENTER));
        
        ImageIcon udt = new ImageIcon(ASEImages.getUserTypeSmallImage());
        label = MessageText.getString("DNAME_USERTYPES");
        _go.objectTypeComboBox.addItem(new JLabel(label, udt, JLabel.CENTER));
        
        ImageIcon view = new ImageIcon(ASEImages.getViewSmallImage());
        label = MessageText.getString("DNAME_VIEWS");
        _go.objectTypeComboBox.addItem(new JLabel(label, view, JLabel.CENTER));

        // Selecting index 0 fires an action event, which is ignored because initready is still 0.
        // The table below also starts on list 0 to match.
        _go.objectTypeComboBox.setSelectedIndex(0);

    }
    
    
     /*-------------------------------------------------------------------------*/
     /*                                                                         */
     /* Define Methods                                                          */
     /*                                                                         */
  
    /**
     * main initialization entry
     */
    public void init()
         throws SQLException
    {
        getDialogSupport().getStandardButtonById(2).setVisible(false);
        getDialogSupport().getStandardButtonById(4).setVisible(false);       
        
        // get object list data and description
        initHeadings();
        // Must run before the model is built, because the model takes tables element 0 as its
        // first data.
        initTable();

        // initialize graphic component
        initComboBox();
       
        // create a new table with table contents
        tableModel = new JLabelTableModel(heading, (Vector)tables.elementAt(0));
        table = new JTable(tableModel);
        // Name cells hold JLabels, so this renderer is registered for the JLabel class.
        table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
        _go.objectsScrollPane.getViewport().setView(table);                 
       
        TableSelectionListener tsl =
            new TableSelectionListener()
            {
                public void deSelectAction()
                {
                    _go.propertiesButton.setEnabled(false);
                }
                public void selectAction()
                {
                    _go.propertiesButton.setEnabled(true);
                }
            };          
        table.getSelectionModel().addListSelectionListener(tsl);
        // With single selection, the properties loop in actionPerformed sees at most one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Set last, so nothing earlier in init() triggers combo box handling.
        initready = 1; // mark initialization completed
        
    }           

    /**+
     * Describe <code>actionPerformed</code> method here. listens to button press,
     * combo box selection.
     *
     * @param e an <code>ActionEvent</code> value
     */
    public void actionPerformed(final ActionEvent e)
    {
        if (initready == 0)
        { // don't do anything if not fully initialized
            return;
        }

        TableModelEvent tme;
        // The index picks both the data list and which properties dialog to open.
        int i = _go.objectTypeComboBox.getSelectedIndex();

        // check which event occurred
        if (e.getSource() == _go.objectTypeComboBox) {
       		//change the data in the listbox
        	Vector vd = (Vector)tables.elementAt(i);
        	// A whole-table change event makes the JTable reread every row. The old selection is
        	// cleared because its row indexes do not belong to the new list.
        	tableModel.setData(vd);
        	tme = new TableModelEvent(tableModel);
        	table.tableChanged(tme);
			_go.propertiesButton.setEnabled(false);
			table.clearSelection();
        	table.revalidate();
        	table.repaint();
        }
        else if (e.getSource() == _go.propertiesButton){
			DatabaseBO dBO;
			// This assumes the page sits under a StoredProceduresCtrBO whose parent is a
			// DatabaseBO. Any other parent throws ClassCastException.
			StoredProceduresCtrBO parent = (StoredProceduresCtrBO)getParentCtr();
			dBO = (DatabaseBO)parent.getParent();

			int[] rows = table.getSelectedRows();
			for (int m = 0; m < rows.length; m ++) {
				// Column 0 holds a JLabel (icon plus name), and column 1 holds the owner as a
				// String.
				String objName = ((JLabel)tableModel.getValueAt(rows[m], 0)).getText();
                // the second column is object owner                 
                String objOwner = (String)table.getValueAt(rows[m], 1);                 
				// Values 0 to 4 follow the combo box order. Any other index opens nothing.
				if (i == 0)				
				    ContainerViewBO.openStoredProcedureProperties(dBO, objOwner, objName);			
                else if (i == 1)
                    ContainerViewBO.openESPProperties(dBO, objOwner, objName);                    
                else if (i == 2)
                    ContainerViewBO.openTableProperties(dBO, objOwner, objName);
                else if (i == 3)
                    ContainerViewBO.openUserTypeProperties(dBO, objOwner, objName);
                 else if (i == 4)
                    ContainerViewBO.openViewProperties(dBO, objOwner, objName);                
			}				
        }        
    }
  
  
            
      /*-------------------------------------------------------------------------*/
}
