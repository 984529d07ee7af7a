package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TempDBGroupBO;
import com.sybase.aseplugin.bo.dlg.AddTempDBDialog;
import com.sybase.aseplugin.go.prop.TempDBGroupDBsPropGOPage;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.aseplugin.sql.ASConnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Models the temporary database group property page
 */
class TempDatabaseGroupDBsListBOPage extends ASEBasePropertiesPage2 
									  implements ActionListener,
												 ListSelectionListener,
												 TableModelListener {

	/**
	 * In cluster mode _databases and _removeDBs hold Object[] {name, instance} rows. Otherwise
	 * they hold name Strings. deploy and doRemoveDB depend on this shape.
	 */
	private TempDBGroupDBsPropGOPage 	_go;
	private Vector 	_databases; // original list of databases stored in tempdb group
	private Vector 	_removeDBs; // list of databases to be removed from temp group
	private boolean _isCluster = false;
	/**
	 * Guards against adding listeners more than once when init runs again.
	 */
	private boolean _inited = false;
	
	/* 
	 * create a temp database group property page with the given TempDBGroupProperties
	 */
	public TempDatabaseGroupDBsListBOPage(TempDBGroupProperties props) {
		super(props, new TempDBGroupDBsPropGOPage(), 
					 ASEUtils.getString("DNAME_DATABASES"));
		_go = (TempDBGroupDBsPropGOPage) getJPanel();
		
		// Cluster mode is fixed at construction. It adds an instance column to the list.
		_isCluster = ContainerViewBO.getServerBO(getConnection()).isCluster();
		
		if (_isCluster) {
			Vector h = new Vector();
			h.add(ASEUtils.getString("DISP_NAME_TEXT"));
			h.add(ASEUtils.getString("DNAME_SDC_INSTANCE_NAME"));
			_go.dbList.setColumnHeadings(h);
		}
	}
	
	/**
	 * Get the help ID for this property page. You can override this method to
	 * provide help pages for your property pages.
	 * 
	 * @return the help ID for this page or null if no help button should be
	 *         shown
	 */
	public String getHelpID() {
		return "HELP_TEMPORARY_DATABASE_GROUP_PROP_DATABASES_1252";
	}
	
	/*
	 * initialize user interface component
	 */
	public void init() throws SQLException {
		_go.removeButton.setEnabled(false);
		// Snapshot of the stored members. deploy compares the edited list against it to find
		// additions and removals.
		_databases = ((TempDBGroupSO)getSO()).getDatabases();
		
		_removeDBs = new Vector();

		_go.dbList.clear();
		
		if (_isCluster) {
			TempDBGroupBO groupBo = (TempDBGroupBO)getParentCtr();
			// The group controller is opened so that its items are loaded. Cluster rows come from
			// those items rather than from _databases.
			if (!groupBo.isOpened())
				groupBo.open(1);
			Enumeration en = groupBo.getItems();
			while (en.hasMoreElements()) {
				DatabaseBO db = (DatabaseBO)en.nextElement();
				TempDBSO so = (TempDBSO)db.getSO();
				Object[] row = new Object[2];
				row[0] = so.getName();
				row[1] = so.getSDCInstanceName();
				_go.dbList.addRow(row);
			}
			
		} else {
			for (int i = 0; i < _databases.size(); i++) {
				_go.dbList.addRow(new Object[] {_databases.elementAt(i)});
			}
		}
		
		if (!_inited) {
		    _inited = true;
		    addListeners();
		}
		
		enableButtonState();
	}
	
	/*
	 * add listener
	 */
	private void addListeners() {
	    _go.dbList.getModel().addTableModelListener(this);
	    _go.removeButton.addActionListener(this);
	    _go.dbList.addListSelectionListener(this);
		_go.addButton.addActionListener(this);
	}

	private void removeListeners() {
	    _go.dbList.getModel().removeTableModelListener(this);
	    _go.removeButton.removeActionListener(this);
	    _go.dbList.removeListSelectionListener(this);
	    _go.addButton.removeActionListener(this);
	}
	
    /**
     * Removals are applied before additions. An entry that was removed and then added back is
     * skipped. In cluster mode each tempdb object runs on this page's connection, and its own
     * connection is restored in finally even when the call fails.
     */
    public boolean deploy() throws SQLException {
		if (_isCluster) {
			// update the removed databases in the repository
			for (int i = 0; i < _removeDBs.size(); i++) {
				Object[] row = (Object[])_removeDBs.elementAt(i);
				String dbName = (String)row[0];
				String instName = (String)row[1];
				// Matching against the list ignores case.
				if (isTempDBInGOList(dbName, instName))
					continue;
				else {
					TempDBSO dbSO = (TempDBSO)ContainerViewBO.getSDCLocalTempDBBO(
							ContainerViewBO.getServerBO(getConnection()), instName, dbName).getSO();
					ASConnection saved = dbSO.getConnection();
					try {
					    dbSO.setConnection(getConnection());
					    dbSO.removeDBFromGroup(getSO().getName());
					} finally {
					    dbSO.setConnection(saved);
					}
				}
			}
			
			// update the added databases in the repository
			for (int i = 0; i < _go.dbList.getRowCount(); i++) {
				String dbName = (String)_go.dbList.getValueAt(i, 0);
				String instName = (String)_go.dbList.getValueAt(i, 1);
				Object[] row = new Object[2];
				row[0] = dbName;
				row[1] = instName;
				// Detecting additions uses arrayFoundInVector, which compares with equals and is
				// therefore case-sensitive.
				if (arrayFoundInVector(row, _databases) < 0) {
					TempDBSO dbSO = (TempDBSO)ContainerViewBO.getSDCLocalTempDBBO(
							ContainerViewBO.getServerBO(getConnection()), instName, dbName).getSO();
					ASConnection saved = dbSO.getConnection();
					try {
					    dbSO.setConnection(getConnection());
					    dbSO.addDBToGroup(getSO().getName());
					} finally {
					    dbSO.setConnection(saved);
					}
				}
			}
			
			TempDBGroupBO groupBO = (TempDBGroupBO)getParentCtr();
			// Closing the group controller makes its items load again on the next open.
			groupBO.close();
		} else {
			// save the change databases, update the repository
			for (int i = 0; i < _removeDBs.size(); i++) {
				String dbName = (String)_removeDBs.elementAt(i);
				if (isTempDBInGOList(dbName, null))
					continue;
				else {
					((TempDBGroupSO)getSO()).removeDatabase(dbName);
				}
			}
			
			// update the added databases in the repository
			for (int i = 0; i < _go.dbList.getRowCount(); i++) {
				String dbName = (String)_go.dbList.getValueAt(i, 0);
				// Vector.contains uses equals, so this comparison is case-sensitive.
				if (!_databases.contains(dbName)) 
					((TempDBGroupSO)getSO()).addDatabase(dbName);
			}
		}
		
		return true;
	}

	/* 
	 * check if tempdb is still in the group
	 */
	boolean isTempDBInGOList(String tempdbName, String instanceName) {
		if (instanceName == null) {
			for (int i = 0; i < _go.dbList.getRowCount(); i++) {
				if (tempdbName.equalsIgnoreCase((String)_go.dbList.getValueAt(i, 0)))
					return true;
			}
		} else {
			for (int i = 0; i < _go.dbList.getRowCount(); i++) {
				String db = (String)_go.dbList.getValueAt(i, 0);
				String instName = (String)_go.dbList.getValueAt(i, 1);
				if (tempdbName.equalsIgnoreCase(db) && instanceName.equalsIgnoreCase(instName))
					return true;				
			}
		}
		
		return false;
	}
	
	/*
	 * get available databases, i.e, temporary databases not yet in the list
	 */
	private Vector getAvailableDatabases() {
		// If the query fails, the error is shown and an empty list is returned, so there is
		// nothing to add.
		Vector all = null;
		try {
			all = ((TempDBGroupSO)getSO()).getAllTempDatabases();
		} catch (SQLException e){
			Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), 
			                         e.getMessage(), e);
			return new Vector();
		}
				
		if (_isCluster) {
			for (int i = 0; i < _go.dbList.getRowCount(); i++) {
				String dbName = (String)_go.dbList.getValueAt(i, 0);
				String instName = (String)_go.dbList.getValueAt(i, 1);
				Object[] row = new Object[2];
				row[0] = dbName;
				row[1] = instName;
				// Rows here have two entries in cluster mode and one otherwise. The row length
				// must match, or arrayFoundInVector returns -1.
				int index = arrayFoundInVector(row, all);
				if (index > -1) 
					all.remove(index);
			}
		} else {
			for (int i = 0; i < _go.dbList.getRowCount(); i++) {
				String dbName = (String)_go.dbList.getValueAt(i, 0);
				Object[] row = new Object[1];
				row[0] = dbName;
				int index = arrayFoundInVector(row, all);
				if (index > -1) 
					all.remove(index);
			}
		}
		
		return all;
	}
	
	/*
	 * update the add and remove button state
	 */
	private void enableButtonState() {
	    // Enable "Add" button only when there exists available tempdb to add.
	    Vector all = getAvailableDatabases();
	 	_go.addButton.setEnabled((null != all && all.size() > 0));
		_go.removeButton.setEnabled((_go.dbList.getSelectedRows().length > 0));
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == _go.removeButton) {
			doRemoveDB();			
		} else if (source == _go.addButton) {
			doAddDB();			
		}
		
		// Runs after every button action and queries the server again through
		// getAvailableDatabases.
		enableButtonState();
	}
	
	/*
	 * add a database to the temporary database group
	 */
	private void doAddDB() {
		Vector all = getAvailableDatabases();
				
		if (_isCluster) 
			AddTempDBDialog.showDialog(((TempDBGroupProperties)getParent()).getJDialog(), 
					_go.dbList, all, new String[] {ASEUtils.getString("DISP_NAME_TEXT"), 
				    				               ASEUtils.getString("DISP_SDC_INSTANCE_NAME")});
		else 
			AddTempDBDialog.showDialog(((TempDBGroupProperties)getParent()).getJDialog(), 
									   _go.dbList, all);
	}
	
	/*
	 * remove a database from a temporary group
	 */
	private void doRemoveDB() {
	    // confirm with user to remove database.
	    if (Support.showQuestionYesNo(getParent().getJDialog(), 
					        ASEUtils.getString("MSG_REMOVE_TEMPDB")) != JOptionPane.YES_OPTION) {
	        return;
	    }
	    
		int[] rows = _go.dbList.getSelectedRows();
		// Rows are taken from last to first, so removing one row does not shift the indices still
		// to be processed.
		for (int i = rows.length - 1; i >= 0; i--) {
			String name= (String)_go.dbList.getRow(rows[i]).elementAt(0);
			if (_isCluster) {
				Vector row = _go.dbList.getRow(rows[i]);
				// Only rows from the snapshot are recorded for removal, and each only once. A row
				// added in this session simply disappears.
				if (arrayFoundInVector(row.toArray(), _databases) > -1 &&
					arrayFoundInVector(row.toArray(), _removeDBs) == -1)
					_removeDBs.addElement(row.toArray());
			} else {
				if (_databases.contains(name) && !_removeDBs.contains(name))
					_removeDBs.addElement(name);
			}
			_go.dbList.removeRow(rows[i]);
		}
		
		_go.removeButton.setEnabled(false);
	}

	/**
	 * Returns the index of the first element equal to array entry by entry, or -1. The length is
	 * checked against element 0 only, and an empty vector gives -1. Example: {"t1","i1"} matches
	 * {"t1","i1"} but not {"T1","i1"}. Entries of array must be non-null.
	 */
	private int arrayFoundInVector(Object[] array, Vector v) {
		if (v.size() == 0) return -1;
		Object[] o = (Object[])v.elementAt(0);
		if (o.length != array.length) return -1;
		
		for (int i = 0; i < v.size(); i++) {
			boolean found = true;
			Object[] row1 = (Object[])v.elementAt(i);
			for (int j = 0; j < row1.length; j++) {
				if (!array[j].equals(row1[j]))
					found = false;
			}
			
			if (found)
				return i;
		}
		
		return -1;
	}
	
	public void valueChanged(ListSelectionEvent e) {		
		int[] rows = _go.dbList.getSelectedRows();	
		for (int i = rows.length - 1; i >= 0; i--) {
			String name= (String)_go.dbList.getRow(rows[i]).elementAt(0);
			// A selection that includes the row named exactly "tempdb" disables Remove.
			if (name.equals("tempdb")) {
				_go.removeButton.setEnabled(false);
				return;
			}
		}
		
		_go.removeButton.setEnabled(true);
	}
	
	/**
	 * This method used to notify the listener that the model data has
	 * changed.
	 */
	public void tableChanged(TableModelEvent e) {
		// Only inserted or deleted rows mark the page changed. Updates to cells do not.
		if (e.getType() == TableModelEvent.INSERT ||
				e.getType() == TableModelEvent.DELETE)
		{
			enableApplyButton(true);
		}
	}

	/**
     * Closes all resources held by this object.
     */
    public void releaseResources() {
        // Listeners come off before _go is dropped, because removeListeners reads _go.
        removeListeners();
		_go.releaseResources();
		_go = null;
		_databases = null;
		_removeDBs = null;

        super.releaseResources();
    }
}
