/*
 * Edits a component's resource references as rows in a table and writes the whole list back on
 * deploy. The constructor fetches the component and places a description text area in the GO
 * panel. `init` builds the table and then attaches selection, caret and button listeners.
 * Selecting a row loads its description and JNDI name into two side fields, and caret events in
 * those fields copy their text back into the selected row. `deploy` rebuilds one
 * `ResourceReferenceDescriptor` per row, replaces the component's list and saves.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBComponentPropGOPage5;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.j2ee.ResourceReferenceDescriptor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

class EJBComponentPropBOPage5 extends ASEBasePropertiesPage2 implements java.awt.event.ActionListener, CaretListener{

	/**
	 * GO panel built by the base class.
	 */
	private EJBComponentPropGOPage5 _go;
	private JComponent _jagComponentRef;
	/**
	 * Recreated by `InitTable`, so listeners must be added after it runs.
	 */
	private JTable _descriptionTable;
	private JLabelTableModel tableModel;
	private JTextArea _descriptionText;
	/**
	 * Choices for the type column's combo box; the first entry is the type given to each added
	 * row.
	 */
	String [] resourceTypes = {"javax.sql.DataSource", "javax.mail.Session"};
	/**
	 * Only the first entry is used, as the authorization of each added row.
	 */
	String [] authTypes = {ResourceReferenceDescriptor.CONTAINER_AUTHORIZATION, 
				ResourceReferenceDescriptor.APPLICATION_AUTHORIZATION
	};

    public EJBComponentPropBOPage5(EJBComponentProperties dlg)
        throws Exception
    {
        super(dlg, new EJBComponentPropGOPage5(), MessageText.getString("RESOURCE_REFS"));

        // Get the GO page panel created by the base class.
        _go = (EJBComponentPropGOPage5) getJPanel();

        EJBComponentSO so = (EJBComponentSO) getSO();

        // Store off the component reference.
        _jagComponentRef = so.getComponent();

        // Created in the constructor so that it exists before `init` attaches its caret listener.
        _descriptionText = new JTextArea();
        _go.descriptionScrollPane.getViewport().setView(_descriptionText);
    }
    // Do whatever you have to do to initialize yourself.
    public void init()
        throws SQLException
    {
        try{
	        //Update the GUI component with the current settings.
	        getAllProperties();

	        //Add Listeners
	        _descriptionTable.getSelectionModel().addListSelectionListener(new ResourceRefsSelectionListener());
	        _go.connectionCacheTextField.addCaretListener(this);
	        _descriptionText.addCaretListener(this);
	        _go.addButton.addActionListener( this );
	        _go.deleteButton.addActionListener( this );
		}catch(Exception e){
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
		}
    }

	/**
	 * Initialize the GUI table with the Resource References. 
	 */
	public void getAllProperties() {
		// Fields start empty and disabled, with delete off, until a row is selected.
		InitTable();
		deSelectAction();
	}

	/*
	* InitTable
	*/
	public void InitTable(){
		// The header names three columns, but each row vector holds five values. Indexes 3 and 4
		// are read and written through the side fields.
		Vector tableFeilds = new Vector();
		tableFeilds.addElement(MessageText.getString("MSG_NAME"));
		tableFeilds.addElement(MessageText.getString("MSG_TYPE"));
		tableFeilds.addElement(MessageText.getString("MSG_AUTHENTICATION"));

		Vector columnsData = getTableData(_jagComponentRef.getResourceRefs());

		tableModel = new JLabelTableModel(tableFeilds,columnsData);

		// Authorization, column 2, cannot be edited in the table, so it keeps its loaded or
		// default value.
		_descriptionTable = new JTable(tableModel){
			public boolean isCellEditable(	int row, int col ){
				if(col ==2) return false;
				else return true;
			}
			public boolean managerFocus(){ return true;}
		};

		// At most one row is selected.
		_descriptionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		_go.mappingScrollPane.getViewport().setView( _descriptionTable );
		_descriptionTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		
		setupTypeColumn();
	}

	/**
	 * get Vector of all the rows for JTable view:
	 * {{name, type, authorization, description, jndiName}, ...}
	 */
	public Vector getTableData(Vector resourceRefs){
		// The element order fixes the row indexes that every other method here relies on: 0 name,
		// 1 type, 2 authorization, 3 description, 4 JNDI name.
		Vector columnsData=new Vector();
		for ( int i=0; i<resourceRefs.size(); i++ ){
			ResourceReferenceDescriptor tmp = ((ResourceReferenceDescriptor)resourceRefs.elementAt( i ));
			Vector columns=new Vector();
			columns.addElement(tmp.getName());
			columns.addElement(tmp.getType());
			columns.addElement(tmp.getAuthorization());
			columns.addElement(tmp.getDescription());
			columns.addElement(tmp.getJndiName());
			columnsData.addElement( columns );
		}
		return columnsData;
	}

	void showResourceType( String resType ){
		// The same text field edits column 4 for every type; only its label and mnemonic change
		// between SMTP host and connection cache.
		if ( resType.equals( "javax.mail.Session" ) ) {
			_go.connectionCacheLabel.setText( MessageText.getString("LABC_SMTP_HOST") );
			_go.connectionCacheLabel.setDisplayedMnemonic( Support.getMnemonic ("MENM_SMTP_HOST") );
		}else {
			_go.connectionCacheLabel.setText( MessageText.getString("LABC_CONNECTION_CACHE") );
			_go.connectionCacheLabel.setDisplayedMnemonic( Support.getMnemonic( "MENM_CONNECTION_CACHE" ) );
		}
	}

	void setupTypeColumn(){
		// Column 1 is edited through a combo box whose item events relabel the side field.
		TableColumn col = _descriptionTable.getColumnModel().getColumn(1);
		JComboBox comboBox = new JComboBox( resourceTypes );
		comboBox.addItemListener( new ResourceTypeItemListener() );
		col.setCellEditor( new DefaultCellEditor ( comboBox ) );

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();	
		renderer.setToolTipText( MessageText.getString("RESOURCE_TYPE_CHOICE") );
		col.setCellRenderer( renderer );
	}//end setupTypecolumn

	class ResourceTypeItemListener implements ItemListener {
		public void itemStateChanged( ItemEvent e ){
			String resourceType = (String)(e.getItem() );
			showResourceType( resourceType );
		}
	}//end ResourceTypeItemListener

	public void actionPerformed(java.awt.event.ActionEvent evt){
		try{
			// A new row gets placeholder values: name "ResourceName", the first type, the first
			// authorization, and an empty description and JNDI name.
			if( evt.getSource() == _go.addButton ){
				Vector newData = new Vector();
				newData.addElement( new String( "ResourceName" ) );
				newData.addElement( resourceTypes[0] );
				newData.addElement( authTypes[0] );
				newData.addElement( new String( "" ) );
				newData.addElement( new String( "" ) );

				/* add the new row */
				tableModel.addRow( newData );
				_descriptionTable.tableChanged( new javax.swing.event.TableModelEvent ( tableModel ) );
			}else if( evt.getSource() == _go.deleteButton ){//delete
				// Commits any open cell edit before rows are removed.
				stopCellEditing();

	            		// With single selection this array holds at most one index.
	            		int[] rows = _descriptionTable.getSelectedRows();

	            		for ( int i=0; i<rows.length; i++ ){
		                	Vector vdata = (Vector)tableModel.getRow( rows[i] ).clone();
					tableModel.removeRow( rows[i] );
 	            		}
				_descriptionTable.tableChanged( new javax.swing.event.TableModelEvent ( tableModel ) );

				// Delete is disabled before the selection is cleared, so clearing the side fields
				// cannot copy text into a row.
				_go.deleteButton.setEnabled(false);
				/* CLR table selection */
				_descriptionTable.clearSelection();
			}//end if
			// Reached after either an add or a delete.
			enableApplyButton(true);
		}catch(Exception e){
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
		}
	}//end actionPerformed
	

    /**
     * Copies the side field into column 4 of the selected row. It does nothing when no row is
     * selected or delete is disabled, the flag `deSelectAction` clears. Blank text is ignored, so
     * emptying the field keeps the old JNDI name.
     */
    private void storeLinkValue(){
        // Get selected row.
        int iSelectedRow = _descriptionTable.getSelectedRow();

        // If nothing selected then return.
        if( iSelectedRow == -1 )
            return;

        // If button is disabled then return since we do not care.
        if( _go.deleteButton.isEnabled() == false )
            return;

        // Get row.
        Vector Data = tableModel.getRow(iSelectedRow);

        // Ensure it is not blank.
        if( _go.connectionCacheTextField.getText().trim().length() != 0 )
            tableModel.setValueAt(_go.connectionCacheTextField.getText(), iSelectedRow, 4);

        enableApplyButton(true);
    }

    /**
     * Same as `storeLinkValue`, but for the description in column 3. For example, clearing the
     * area to "" leaves the row's description unchanged.
     */
    private void storeDescription(){
        // Get selected row.
        int iSelectedRow = _descriptionTable.getSelectedRow();
        // If nothing selected then return.
        if( iSelectedRow == -1 )
            return;

        // If button is disabled then return since we do not care.
        if( _go.deleteButton.isEnabled() == false )
            return;

        // Get row.
        Vector Data = tableModel.getRow(iSelectedRow);

        // Ensure it is not blank.
        if( _descriptionText.getText().trim().length() != 0 ){
            tableModel.setValueAt(_descriptionText.getText(), iSelectedRow, 3);
        }

        enableApplyButton(true);
    }


/*
 * ListSelectionListener impl
 */
	class ResourceRefsSelectionListener implements ListSelectionListener{
	    /**
	     * Waits for the final event of a selection drag, then loads or clears the side fields.
	     */
	    public void valueChanged(ListSelectionEvent e){
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if( e.getValueIsAdjusting() )
		    return;

		// If nothing selected then remove previous references.
		if( lsm.isSelectionEmpty() ){
		    deSelectAction();
		}else{
		    selectAction();
		}
	    }
	}

    	/**
	* No selection.
	* Clear all fields & buttons
	*/
	private void deSelectAction(){
		// Delete is disabled last, so the caret events from these `setText` calls still see it
		// enabled. Empty text is ignored by both store methods, though.
		_descriptionText.setText("");
		_go.connectionCacheTextField.setText("");

		// Disable.
		_descriptionText.setEnabled(false);
		_go.connectionCacheTextField.setEnabled(false);

		_go.deleteButton.setEnabled(false);
	}//end deSelectActioin


    	/**
     	* Selection made, fill with values.
     	*/
    	private void selectAction(){
        	// Just selecting a row enables Apply.
        	enableApplyButton(true);
        	_descriptionText.setEnabled(true);
		showResourceRef();
        	_go.connectionCacheTextField.setEnabled(true);
        	_go.deleteButton.setEnabled(true);
    	}//end selectAction

    	/**
	 * Show the ResourceReference information for the selected table row.
	 */
	private void showResourceRef() {
		// Each `setText` here fires a caret update that stores the same value back into this row.
		int selectedRow = _descriptionTable.getSelectedRow();
		if ( selectedRow == -1 ) return;
		Vector resourceRef = tableModel.getRow(selectedRow);

		_descriptionText.setText ( (String)resourceRef.elementAt(3) );
		_go.connectionCacheTextField.setText ( (String)resourceRef.elementAt(4) );
		showResourceType ( (String)resourceRef.elementAt(1) );
	}//end showResourceRef

	/*
	* CaretListener impl
	*/
	public void caretUpdate( CaretEvent event ){
		// Caret updates fire on caret moves as well as edits, so focusing a field also rewrites
		// its row value.
		if ( event.getSource() ==  _go.connectionCacheTextField ){
			storeLinkValue();
		}else if ( event.getSource() ==  _descriptionText ){
			storeDescription();
		}
	}//end caretUpdate

    	public void stopCellEditing(){
		/* did nothing if no cell is editing */
		try{
			// `getCellEditor` returns null when no cell is being edited; the resulting
			// `NullPointerException` is swallowed.
			_descriptionTable.getCellEditor().stopCellEditing();
		}catch( NullPointerException e ){
		}
    	}

	/**
	 * Set all modified attributes in the JComponent.
	 */
	public boolean deploy(){
		// Commits an open cell edit so that the value the user typed is in the model before rows
		// are read.
		stopCellEditing();

		try{
			// The clone only supplies the row count; values come from `tableModel.getValueAt`.
			Vector tableData = (Vector)tableModel.getData().clone();
			Vector resourceRefs = new Vector();
			for ( int i=0; i<tableData.size(); i++ ){
				ResourceReferenceDescriptor resourceRef = new ResourceReferenceDescriptor();
				resourceRef.setName( (String)tableModel.getValueAt(i, 0) );
				resourceRef.setType( (String)tableModel.getValueAt(i, 1) );
				resourceRef.setAuthorization( (String)tableModel.getValueAt(i, 2) );
				resourceRef.setDescription( (String)tableModel.getValueAt(i, 3) );
				resourceRef.setJndiName( (String)tableModel.getValueAt(i, 4) );
				resourceRefs.addElement( resourceRef );
			}

			// Replaces the whole list, so deleted rows disappear and every remaining row is
			// rewritten.
			_jagComponentRef.setResourceRefs ( resourceRefs );
			_descriptionTable.clearSelection();

			((EJBComponentSO) getSO()).save();
			return true;
		}catch(Exception e){
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
		}

		// Reached only after the error dialog has been shown.
		return false;
	}

	/**
	 * No help topic, as the 12.5.4 pages had.
	 */
	public String getHelpID() {
		// Returns null so the page has no help topic.
		return null;
	}
}//end class
