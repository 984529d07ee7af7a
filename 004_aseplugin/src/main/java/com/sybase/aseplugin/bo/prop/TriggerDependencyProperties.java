/*
 * Shows a one-page dialog listing the objects a trigger references, grouped as procedures,
 * extended stored procedures, tables and views. init() loads all four lists from TriggerSO up
 * front into tables, in the same order as the COMBO_* indexes and the combo items, and the table
 * first shows the procedure list. Choosing another type in the combo swaps the model's data for
 * the stored list without querying again. The Properties button opens the selected object's dialog
 * through ContainerViewBO, using the database reached by climbing parents from the triggers
 * container.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ESPBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.TriggersCtrBO;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;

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
 * Provides the graphical user interface (GUI) for the trigger dependency
 * property pages.
 */

class TriggerDependencyProperties extends ASEBasePropertiesDialog2 {

	/**
	 * The constructor expects a TriggerSO (trigger slice object), 
	 * a TriggerProperties (property book object) and a TriggersCtrBO
	 * instance.
	 */
	public TriggerDependencyProperties(TriggerSO so, 
						TriggerProperties propert,
						TriggersCtrBO tctrbo) {
		// The triggers container is handed to the base dialog as the parent container that
		// openProp() later climbs from.
		super(so,tctrbo);
	}
	
	/**
	 * Specifies the look of the properties window by creating the 
	 * available property pages.
	 */
	public SCPageController[] getPages() {
		TriggerDependBOPage1 pg1 = new TriggerDependBOPage1(this);
		// Only the referenced-by page is shown.
		return new SCPageController[] {pg1};
	}

	/**
	 * Sets the title of the property sheet.
	 */
	public String getDialogDisplayName() {
		return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
	}

	/**
	 * Sub class of the ASEBasePropertiesPage2 for the referenced-by page.
	 */
	class TriggerDependBOPage1 extends ASEBasePropertiesPage2 
				    implements ActionListener {
				    
	    	/**
	    	 * These indexes must match both the order of the combo items added in initComboBox()
	    	 * and the order of the lists added in initTable(); openProp() also uses them to choose
	    	 * which dialog to open.
	    	 */
	    	private static final int COMBO_PROC = 0;
	    	private static final int COMBO_ESP = 1;
	    	private static final int COMBO_TABLE = 2;
	    	private static final int COMBO_VIEW = 3;    
	    
		private Vector heading = new Vector();
		private Vector tables = new Vector();
		private JLabelTableModel tableModel;
		private JTable table;
		private PropGOReferencePage _go =
	    		(PropGOReferencePage) getJPanel();

    		public TriggerDependBOPage1(TriggerDependencyProperties bopro) {
	    	super(bopro, new PropGOReferencePage(), 
	    						ASEUtils.getString("DNAME_REFERENCEDBY"));
	    						
		_go.propertiesButton.addActionListener(this);
		_go.objectTypeComboBox.addActionListener(this);
    		}

    		public String getHelpID() {
	    	return "HELP_TRIGGER_PROP_REFERENCED_BY_1252";
    		}
    			    			
    		/**
    		 * Two columns: openProp() reads the name from column 0 and the owner from column 1.
    		 */
    		public void initHeadings() {
	    	// table headings
	    	heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
	    		heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
	    	}
	    	    	
	    	/**
	    	 * Each element is a Vector of rows for one object type; an SQLException from any refer
	    	 * call aborts init() before the table is built.
	    	 */
	    	public void initTable() throws SQLException {
	    		// one list of referenced objects per object type
	    		tables.addElement(
		    			((TriggerSO)getSO()).referProcedure());
	    		tables.addElement(
		    			((TriggerSO)getSO()).referESP());
	    		tables.addElement(
		    			((TriggerSO)getSO()).referTable());
	    		tables.addElement(
		    			((TriggerSO)getSO()).referView());
	    	}
	
	    	public void initComboBox() {
	    		_go.objectTypeComboBox.setRenderer(new MyCellRenderer());
	    		ImageIcon i = StoredProcedureBO.PROC_ICON;
	    		String s = ASEUtils.getString("DNAME_PROCEDURE");
	    		_go.objectTypeComboBox.addItem(
		    			new JLabel(s, i, JLabel.CENTER));
	    		i = ESPBO.ESP_ICON;
	    		s = ASEUtils.getString("DNAME_ESPS");
	    		_go.objectTypeComboBox.addItem(
	    				new JLabel(s, i, JLabel.CENTER));
	    		i = TableBO.TABLE_ICON;
	    		s = ASEUtils.getString("DNAME_TABLES");
	    		_go.objectTypeComboBox.addItem(
	    				new JLabel(s, i, JLabel.CENTER));
	    		i = ViewBO.VIEW_ICON;
	    		s = ASEUtils.getString("DNAME_VIEWS");
	    		_go.objectTypeComboBox.addItem(
	    				new JLabel(s, i, JLabel.CENTER));
	    		// Selecting the procedure entry matches the list the table already shows; any
	    		// action event this fires returns early in actionPerformed() unless getInitOK() is
	    		// true.
	    		_go.objectTypeComboBox.setSelectedIndex(COMBO_PROC);
	    	}

    		public void init() throws SQLException {
		// hide the standard dialog buttons this page does not use
		getDialogSupport()
	    		.getStandardButtonById(2)
	    		.setVisible(false);
		getDialogSupport()
	    		.getStandardButtonById(4)
	    		.setVisible(false);				
	
		// Headings and all four lists must be loaded before the model is built from heading and
		// element 0 of tables.
		initHeadings();
		initTable();

	    	tableModel = 
	    			new JLabelTableModel(heading, (Vector) tables.elementAt(0));
	
	    	table = new ASETable(tableModel);
	    	// Cells of class JLabel are drawn by MyCellRenderer, so the icon labels in the first
	    	// column show as icon and text.
	    	table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
	    		_go.objectsScrollPane.getViewport().setView(table);
	    	// Single selection means openProp() opens at most one dialog, even though it loops
	    	// over the selected rows.
	    	table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    	_go.propertiesButton.setEnabled(false);
	    	initComboBox();
	    	
		// The anonymous listener keeps Properties enabled only while a row is selected.
		TableSelectionListener tls = new TableSelectionListener() {
	    	    
	    		public void deSelectAction() {
    	    			_go.propertiesButton.setEnabled(false);  				    
	    		}
	    
	    		public void selectAction() {
				_go.propertiesButton.setEnabled(true);
	    		}   	    
		};
	
		table.getSelectionModel().addListSelectionListener(tls);
    	}

	public void actionPerformed(ActionEvent evt) {
	    // Events that arrive before initialization has succeeded are ignored, because tableModel
	    // and table are null until init() runs.
	    if(!getInitOK()) return;
	    int index = _go.objectTypeComboBox.getSelectedIndex();
	    if(evt.getSource() == _go.objectTypeComboBox) {
	    	// Get the array from the Vector 
	    	Vector arr = (Vector) tables.elementAt(index);
	    	// show objects of selected type
	    	tableModel.setData(arr);	    	    
	    	// A fresh TableModelEvent tells the JTable its whole model changed, so row count and
	    	// cells are reread after setData().
	    	table.tableChanged(new TableModelEvent(tableModel));
	    	table.revalidate();
	    	table.repaint();
	    	_go.propertiesButton.setEnabled(false);
	    	// remove selection - no objects selected
	    	table.clearSelection();
	    } else if(evt.getSource() == _go.propertiesButton) {
	    	openProp(index);
	    }
	}

	/**
	 * The DatabaseBO is found by climbing four levels: triggers container, owning TableBO, tables
	 * container, database; a different parent chain makes one of the casts throw
	 * ClassCastException.
	 */
	private void openProp(int comboIndex) {
	    // object properties for selected object(s)
	    // get the database object from the table bo   
	    DatabaseBO dbo = 
	    		(DatabaseBO) 
	    		((TablesCtrBO)((TableBO)((TriggersCtrBO)getParentCtr()).
	    		getParent()).getParent()).getParent();
	    		
	    int rows[] = table.getSelectedRows();
	    String name = "";
	    String owner = "";
	    
	    for(int ii=0; ii<rows.length; ii++) {
	    	// The name comes from the JLabel in column 0 and the owner string from column 1;
	    	// comboIndex chooses which of the four dialogs receives them.
	    	JLabel label = (JLabel) tableModel.getValueAt(rows[ii], 0);
	    	name = label.getText();
	    	owner = (String) table.getValueAt(rows[ii], 1);	
	    	if(comboIndex == COMBO_PROC) {
	    	ContainerViewBO.openStoredProcedureProperties(
	    		dbo, owner, name);
	    	} else if(comboIndex == COMBO_ESP) {
	    	ContainerViewBO.openESPProperties(
	    		dbo, owner, name);
	    	} else if(comboIndex == COMBO_TABLE) {
	    	ContainerViewBO.openTableProperties(
	    		dbo, owner, name);
	    	} else if(comboIndex == COMBO_VIEW) {
	    	ContainerViewBO.openViewProperties(
	    		dbo, owner, name);
	    	}
		}
	}
	
	public void releaseResources() {
	    // The null check lets releaseResources() run more than once without failing on the cleared
	    // panel.
	    if(null != _go) {
	    	_go.propertiesButton.removeActionListener(this);
	    	_go.objectTypeComboBox.removeActionListener(this);
	    	
	    	_go.releaseResources();
	    	_go = null;
	    }
	    super.releaseResources();
	}
    }
    
}
