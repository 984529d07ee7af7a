/*
 * Fills the References page of a stored procedure's dependency dialog with a name-and-creator
 * table of the objects the procedure refers to, grouped as stored procedures, ESPs, tables, user
 * types and views. init queries all five lists once and keeps them in tables, in the same order as
 * the combo box entries. Choosing an entry swaps the table model's data, and the properties button
 * opens the selected object through the ContainerViewBO method for that kind.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ProceduresCtrBO;
import com.sybase.aseplugin.go.ASETable;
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

/**
 * <p>Title: StoredProcedureDependBOPage2</p>
 * <p>Description: this class implements the References page of stored procedure Dependencies properties.
 *
 */

class StoredProcedureDependBOPage2 extends ASEBasePropertiesPage2 implements ActionListener
{
	/**
	 * Holds five Vectors of rows, indexed like the combo box: 0 procedures, 1 ESPs, 2 tables, 3
	 * user types and 4 views.
	 */
	private Vector tables = new Vector();
    private JLabelTableModel _tableModel;
    private JTable   _table;
    private PropGOReferencePage _go = (PropGOReferencePage)getJPanel();
    
    public StoredProcedureDependBOPage2(StoredProcedureDependencyProperties parent, StoredProcedureSO so)
    {
        super(parent, new PropGOReferencePage(ASEUtils.getString("LABC_REFERENCES")), ASEUtils.getString("DNAME_REFERENCES"));
        // Items are added and index 0 selected before the page listens to the combo box, so that
        // selection does not reach actionPerformed before init has created _tableModel and _table.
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
        return "HELP_STORED_PROCEDURE_PROP_REFERENCES_1252";
    }
    
    /**
     * Entry order here must match both the order in which init adds lists to tables and the index
     * checks in actionPerformed; inserting an entry means updating all three.
     */
    public void initComboBox()
    {
    	_go.objectTypeComboBox.setRenderer(new MyCellRenderer());
    	
    	ImageIcon from_icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
    	String text = ASEUtils.getString("DNAME_STORED_PROCEDURES");
    	_go.objectTypeComboBox.addItem(new JLabel(text,from_icon,  JLabel.CENTER));
    	
    	from_icon = new ImageIcon(ASEImages.getEspSmallImage());
    	text = ASEUtils.getString("DNAME_ESPS");
    	_go.objectTypeComboBox.addItem(new JLabel(text,from_icon,  JLabel.CENTER));
    	
    	from_icon = new ImageIcon(ASEImages.getTableSmallImage());
    	text = ASEUtils.getString("DNAME_TABLES");
    	_go.objectTypeComboBox.addItem(new JLabel(text,from_icon,  JLabel.CENTER));
    	
    	from_icon = new ImageIcon(ASEImages.getUserTypeSmallImage());
    	text = ASEUtils.getString("DNAME_USERTYPES");
	    _go.objectTypeComboBox.addItem(new JLabel(text,from_icon,  JLabel.CENTER));
    	
    	from_icon = new ImageIcon(ASEImages.getViewSmallImage());
    	text = ASEUtils.getString("DNAME_VIEWS");
    	_go.objectTypeComboBox.addItem(new JLabel(text,from_icon,  JLabel.CENTER));
    	
    	_go.objectTypeComboBox.setSelectedIndex(0);
    }
    
    /**
     * Loads the referenced objects into the table.
     */
    public void init() throws SQLException
    {
		getDialogSupport().getStandardButtonById(2).setVisible(false);
		getDialogSupport().getStandardButtonById(4).setVisible(false);
		
        Vector columnNames = new Vector(); 
        columnNames.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        columnNames.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
        tables = new Vector();
        tables.addElement(((StoredProcedureSO)getSO()).referProcedure());
        tables.addElement(((StoredProcedureSO)getSO()).referESP());
        tables.addElement(((StoredProcedureSO)getSO()).referTable());
	    tables.addElement(((StoredProcedureSO)getSO()).referUserType());
        tables.addElement(((StoredProcedureSO)getSO()).referView());
        
         // The table starts on the stored procedures list, matching the combo box's index 0.
         _tableModel = new JLabelTableModel(columnNames, (Vector)tables.elementAt(0));
        _table = new ASETable(_tableModel);
		
		// Name cells are JLabels with icons, so cells of the JLabel class are drawn by
		// MyCellRenderer.
		_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
	 	_go.objectsScrollPane.getViewport().setView(_table);

		// Keeps the properties button enabled only while a row is selected.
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
		
		_table.getSelectionModel().addListSelectionListener(tl);
		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_go.propertiesButton.setEnabled(false);
    }
    
	public void actionPerformed(ActionEvent e)
    {
    	int combobox_index = _go.objectTypeComboBox.getSelectedIndex();
    	
    	if (e.getSource() == _go.objectTypeComboBox)
        {
        	// For example, picking tables (index 2) puts the third Vector into the model. The
        	// selection is then cleared and the button disabled, since the previous row no longer
        	// applies.
        	Vector tables_vector = (Vector)tables.elementAt(combobox_index);
	        _tableModel.setData(tables_vector);
	        _table.tableChanged(new TableModelEvent(_tableModel));
	        _go.propertiesButton.setEnabled(false);
	        _table.clearSelection();
	        _table.revalidate();
	        _table.repaint();
	    }
    	else if ( e.getSource() == _go.propertiesButton )
    	{
    		// The page's parent container is cast to ProceduresCtrBO, and its parent to the
    		// DatabaseBO that each open call below needs.
    		DatabaseBO DBObj = (DatabaseBO)((ProceduresCtrBO)getParentCtr()).getParent();
    		int[] rows = _table.getSelectedRows();
    		for( int i = 0; i < rows.length; ++i )
    		{
    			// Column 0 holds a JLabel whose text is the object name; column 1 holds the owner
    			// name as a String.
    			String obj_name = ((JLabel)_tableModel.getValueAt(rows[i], 0)).getText();
				String owner = (String)_table.getValueAt(rows[i], 1);
    			// combobox_index chooses which ContainerViewBO method opens the object, following
    			// the same 0 to 4 order as the lists.
    			if( combobox_index == 0 )
    			{
    				ContainerViewBO.openStoredProcedureProperties(DBObj, owner, obj_name);
    			}
				else if( combobox_index == 1 )
				{
					ContainerViewBO.openESPProperties(DBObj, owner, obj_name);
				}
    			else if(combobox_index == 2)
    			{
    				ContainerViewBO.openTableProperties(DBObj, owner, obj_name);
    			}
				else if(combobox_index == 3)
				{
					ContainerViewBO.openUserTypeProperties(DBObj, owner, obj_name);
				}
    			else if(combobox_index == 4)
    			{
    				ContainerViewBO.openViewProperties(DBObj, owner, obj_name);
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
    	// The null check makes a second call do nothing beyond super. Listeners are dropped before
    	// the panel is released.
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
