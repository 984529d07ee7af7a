/*
 * Fills the Referenced By page of a stored procedure's dependency dialog with a name-and-creator
 * table of the procedures or triggers that refer to the procedure. A combo box switches between
 * the two lists, and a button opens the selected object's properties. init loads both lists into
 * tables, in the same order as the combo entries, and shows the first; actionPerformed then swaps
 * the model's data on a combo change without querying again. init must run before any action
 * event, since actionPerformed reads tables, _tableModel and table.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ProceduresCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.aseplugin.so.Utility;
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

/**
 * <p>Title: StoredProcedureDependBOPage1</p>
 * <p>Description: this class implements the Referenced By page of stored procedure Dependencies properties.
 *
 */

class StoredProcedureDependBOPage1 extends ASEBasePropertiesPage2 implements ActionListener
{
	/**
	 * Holds one Vector of rows per combo box entry: index 0 holds procedures and index 1 triggers.
	 * init replaces this empty placeholder.
	 */
	private Vector tables = new Vector();
    private JLabelTableModel _tableModel;
    private JTable   table;

    private PropGOReferencePage _go = (PropGOReferencePage)getJPanel();
    
    public StoredProcedureDependBOPage1(StoredProcedureDependencyProperties parent, StoredProcedureSO so)
    {
        super(parent, new PropGOReferencePage(), ASEUtils.getString("DNAME_REFERENCEDBY"));
        // The combo box is filled and set to index 0 before this page becomes its action listener,
        // so that selection does not reach actionPerformed while _tableModel and table are still
        // null.
        initComboBox();
  	    _go.propertiesButton.addActionListener(this);
  	    _go.objectTypeComboBox.addActionListener(this);
    }
    
    /**
     * Returns ID of help topic for the page
     * @return String the topic ID
     */
    public String getHelpID()
    {
        return "HELP_STORED_PROCEDURE_PROP_REFERENCED_BY_1252";
    }
    
    private void initComboBox()
    {
    	_go.objectTypeComboBox.setRenderer(new MyCellRenderer());
    	
    	ImageIcon from_icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
    	String text = ASEUtils.getString("DNAME_PROCEDURE");
    	_go.objectTypeComboBox.addItem(new JLabel(text,from_icon,  JLabel.CENTER));
    	
    	from_icon = new ImageIcon(ASEImages.getTriggerSmallImage());
    	text = ASEUtils.getString("DNAME_TRIGGERS");
    	_go.objectTypeComboBox.addItem(new JLabel(text,from_icon,  JLabel.CENTER));
    	
    	_go.objectTypeComboBox.setSelectedIndex(0);
    }
    
    /**
     * Loads the referencing procedures and triggers into the table.
     */
    public void init() throws SQLException
    {
		getDialogSupport().getStandardButtonById(2).setVisible(false);
		getDialogSupport().getStandardButtonById(4).setVisible(false);
		
        Vector columnNames = new Vector(); 
        columnNames.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        columnNames.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
        
        tables = new Vector();
        tables.addElement(((StoredProcedureSO)getSO()).referbyProcedure());
        tables.addElement(((StoredProcedureSO)getSO()).referbyTrigger());
	    
        // The table starts on the procedures list, matching the index 0 selection made in
        // initComboBox.
        _tableModel = new JLabelTableModel(columnNames, (Vector)tables.elementAt(0));
	 	table = new ASETable(_tableModel);
		
	    // Name cells are JLabels with an icon, so cells of the JLabel class are drawn by
	    // MyCellRenderer.
	    table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
	 	
		_go.objectsScrollPane.getViewport().setView(table);

		TableSelectionListener tl = new TableSelectionListener()
		{   
		    public void selectAction()
		    {
		        _go.propertiesButton.setEnabled(true);
		    }
		    
		    public void deSelectAction()
		    {
		        _go.propertiesButton.setEnabled(false);
		    }
		};
		
		table.getSelectionModel().addListSelectionListener(tl);
		// With single selection, the selected-rows loop in actionPerformed sees at most one row.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		_go.propertiesButton.setEnabled(false);
    }
    
	public void actionPerformed(ActionEvent e)
    {
    	int combobox_index = _go.objectTypeComboBox.getSelectedIndex();
    	
    	if (e.getSource() == _go.objectTypeComboBox)
        {
        	// combobox_index picks the list; for example, choosing triggers (index 1) loads the
        	// second Vector. The selection is then cleared and the button disabled, because the
        	// old row no longer applies.
        	Vector tables_vector = (Vector)tables.elementAt(combobox_index);
	        _tableModel.setData(tables_vector);
	        table.tableChanged(new TableModelEvent(_tableModel));
	        _go.propertiesButton.setEnabled(false);
	        table.clearSelection();
	        table.revalidate();
	        table.repaint();
	    }
    	else if ( e.getSource() == _go.propertiesButton )
    	{
    		// The page's parent container is cast to ProceduresCtrBO, and its parent is taken as
    		// the DatabaseBO that the open calls below need.
    		DatabaseBO DBObj = (DatabaseBO)((ProceduresCtrBO)getParentCtr()).getParent();
    		int[] rows = table.getSelectedRows();
    		for( int i = 0; i < rows.length; ++i )
    		{
    			if( combobox_index == 0 )
    			{
    				String pro_name = ((JLabel)_tableModel.getValueAt(rows[i], 0)).getText();
    				String owner = (String)_tableModel.getValueAt(rows[i], 1);
    				ContainerViewBO.openStoredProcedureProperties(DBObj, owner, pro_name);
    			}
    			else if(combobox_index == 1)
    			{
    				// A trigger is opened through its table in three lookups: the trigger owner's
    				// name becomes a user id, the id locates the trigger's table name and owner
    				// id, and that owner id is turned back into a name.
    				String trg_name = ((JLabel)_tableModel.getValueAt(rows[i], 0)).getText();
    				String owner = (String)_tableModel.getValueAt(rows[i], 1);
    				String table_name = "", table_owner = "", table_owner_name = "";
    				try
    				{	
    					((StoredProcedureSO)getSO()).useDB();
    					String owner_id = Utility.getUserID(((StoredProcedureSO)getSO()).getConnection(),((StoredProcedureSO)getSO()).getDatabaseName(), owner); 
    					
    					String[] table_info = Utility.getTriggerTable(((StoredProcedureSO)getSO()).getConnection(), ((StoredProcedureSO)getSO()).getDatabaseName(), trg_name, owner_id);
    					table_name = table_info[0];
    					table_owner = table_info[1];
    					table_owner_name = Utility.getUserName(((StoredProcedureSO)getSO()).getConnection(), table_owner);
    				}
    				catch( SQLException ex )
    				{
    					Support.showDetailsError( getConnection(), this.getClass(), getJDialog(), ex.getMessage(), ex );
    				}
    				ContainerViewBO.openTriggerProperties(DBObj, ContainerViewBO.getTableBO(DBObj, table_owner_name, table_name), owner, trg_name);
    			}
    		}
    	}
    }
    
    /**
     * override
     * release resources of itself, then call super
     */
    public void releaseResources()
    {
    	// The null check lets releaseResources run more than once. Listeners are removed before
    	// the panel is released, so the panel no longer calls back into this page.
    	if( null != _go)
    	{
    		_go.propertiesButton.removeActionListener(this);
    		_go.objectTypeComboBox.removeActionListener(this);
    		_go.releaseResources();
    		_go = null;
    	}
    	super.releaseResources();
    }
    
}
