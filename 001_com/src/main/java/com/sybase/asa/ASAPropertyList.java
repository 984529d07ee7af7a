package com.sybase.asa;

import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;

/**
 * ASAPropertyList is an Adaptive Server Anywhere-specific class. It uses a JTable component
 * wrapped in a scrolling pane. Each cell has a property name and value, where property names
 * are displayed in a non-editable field, and property values may have one of five different
 * types (READ_ONLY, STRING, INTEGER, LIST, or EDITABLE_LIST). ASAPropertyData objects contain
 * this type information and are set into cells of the ASAPropertyList using the ASAPropertyListTableModel.
 * @see ASAPropertyListTableModel
 * @see ASAPropertyData
 * @see ASAPropertyDataTableCellRenderer
 * @see ASAPropertyDataTableCellEditor
 **/
public class ASAPropertyList extends ASAMultiList {
	private ASAPropertyDataTableCellRenderer _cellRenderer;
	private ASAPropertyDataTableCellEditor _cellEditor;
	private Vector _propertyListChangeListeners;
	static Class _propertyDataClass; // Cached class used as the key for the default renderer and editor

	/**
	 * Constructs a new ASAPropertyList with no data and with the default column names.
	 **/
	public ASAPropertyList() {
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
		_propertyListChangeListeners = new Vector();
		// setModel(ASAPropertyListTableModel) always wraps the model in an ASASortingTableModel.
		setModel(new ASAPropertyListTableModel(ASAMultiList.DEFAULT_COLUMN_NAMES, 0));
		_init();
	}

	/**
	 * Constructs a new ASAPropertyList with the specified ASAPropertyData objects for cell data,
	 * and the ASAPropertyData objects of the first row for column names.
	 * @param rowData The ASAPropertyData[][] objects to be used as cell data.
	 * @param columnNames The ASAPropertyData[] objects to be used as column names in the first row of the table.
	 **/
	public ASAPropertyList(Vector rowData, Vector columnNames) {
		// The superclass is given the data too, but setModel then replaces its table model with a
		// property list model over the same rowData.
		super(rowData, columnNames);
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
		_propertyListChangeListeners = new Vector();
		setModel(new ASAPropertyListTableModel(rowData, columnNames));
		_init();
	}

	/**
	 * Constructs a new ASAPropertyList with the specified ASAPropertyData objects for cell data,
	 * and the ASAPropertyData objects of the first row for column names.
	 * @param rowData The ASAPropertyData[][] objects to be used as cell data.
	 * @param columnNames The ASAPropertyData[] objects to be used as column names in the first row of the table.
	 **/
	public ASAPropertyList(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
		_propertyListChangeListeners = new Vector();
		setModel(new ASAPropertyListTableModel(rowData, columnNames));
		_init();
	}

	/**
	 * Constructs a new ASAPropertyList with the specified String names for column names in the first row of the table.
	 * @param columnNames The comma-separated String to be parsed to create ASAPropertyData objects for column names.
	 **/
	public ASAPropertyList(String columnNames) {
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
		_propertyListChangeListeners = new Vector();
		// Column names are split on commas, so "Property,Value" gives two columns and no rows.
		String [] columnNamesArray = ASAMultiList.parseStringList(columnNames, ",");
		setModel(new ASAPropertyListTableModel(columnNamesArray, 0));
		_init();
	}

	/**
	 * Constructs a new ASAPropertyList with the specified ASAPropertyData column names in the first row of the the table.
	 * @param columnNames The ASAPropertyData objects to be used for column names in the first row of the the table.
	 **/
	public ASAPropertyList(Vector columnNames) {
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
		_propertyListChangeListeners = new Vector();
		setModel(new ASAPropertyListTableModel(columnNames, 0));
		_init();
	}

	/**
	 * Constructs a new ASAPropertyList with the specified ASAPropertyData column names in the first row of the table.
	 * @param columnNames The ASAPropertyData[] objects to be used as column names in the first row of the table.
	 **/
	public ASAPropertyList(Object[] columnNames) {
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
		_propertyListChangeListeners = new Vector();
		setModel(new ASAPropertyListTableModel(columnNames, 0));
		_init();
	}

	private void _init()
	{
		setBackground(SystemColor.control);
		scrollPane.getViewport().setBackground(SystemColor.control);

		setShowGrid(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The renderer and editor are registered by class, so the table uses them wherever the
		// column class is ASAPropertyData. The Class is looked up once and cached in the static
		// field.
		setDefaultRenderer(_propertyDataClass == null ? (_propertyDataClass = _classForName("com.sybase.asa.ASAPropertyData")) : _propertyDataClass, _cellRenderer);
		setDefaultEditor(_propertyDataClass == null ? (_propertyDataClass = _classForName("com.sybase.asa.ASAPropertyData")) : _propertyDataClass, _cellEditor);
		setAutoKeySelectionEnabled(false);
	}

	/**
	 * Frees the list's resources. This method should be called when an instance of
	 * ASAPropertyList will not be used again. If an ASAPropertyList is used after this method is called,
	 * the control may not function properly.
	 * @see ASAPropertyDataTableCellEditor#releaseResources
	 **/
	public void releaseResources()
	{
		// The editor is unregistered before it is released, so the table cannot start an edit with
		// an editor whose fields are gone.
		setDefaultEditor(_propertyDataClass == null ? (_propertyDataClass = _classForName("com.sybase.asa.ASAPropertyData")) : _propertyDataClass, (TableCellEditor)null);
		_cellEditor.releaseResources();

		_cellRenderer = null;
		_cellEditor = null;
		_propertyListChangeListeners = null;

	        // After this call the listener vector is null. Adding, removing or firing a change
	        // then throws NullPointerException.
	        super.releaseResources();
	}

	/**
	 * Sets the table model for this list to the specified, filtered through a sorter.
	 * @param tableModel The table model to be used.
	 **/
	public void setModel(ASAPropertyListTableModel tableModel) {
		// The list never holds the property model directly. It is always wrapped in a sorter tied
		// to this list.
		setModel(new ASASortingTableModel(this, tableModel));
	}


	/**
	 * Adds a PropertyListChangeListener to the list.
	 * @param l The PropertyListChangeListener to add.
	 **/
	public void addPropertyListChangeListener(ASAPropertyListChangeListener l) {
		// Duplicates are not checked, so a listener added twice is notified twice.
		_propertyListChangeListeners.add(l);
	}

	/**
	 * Removes a PropertyListChangeListener from the list.
	 * @param l The PropertyListChangeListener to remove.
	 **/
	public void removePropertyListChangeListener(ASAPropertyListChangeListener l) {
		// Vector.remove drops only the first matching entry.
		_propertyListChangeListeners.remove(l);
	}

	/**
	 * Notifies all registered listeners that the value of a cell has changed.
	 * @param row The row of the changed cell.
	 * @param column The column of the changed cell.
	 * @param newValue The new value of the cell.
	 **/
	protected void firePropertyListValueChanged(int row, int column, Object newValue) {
		// One event object is shared by all listeners.
		ASAPropertyListChangeEvent e = new ASAPropertyListChangeEvent(this, row, column, newValue);

		// The size is read once, before the loop. Listeners must not add or remove listeners while
		// being notified.
		for (int i=0, n=_propertyListChangeListeners.size(); i<n; ++i)
			((ASAPropertyListChangeListener)_propertyListChangeListeners.get(i)).valueChanged(e);
	}

	/**
	 * Stops any editing.
	 **/
	public boolean stopCellEditing() {
            // This commits into the ASAPropertyData of the edit under way; without one there is
            // nothing to commit.
            return !isEditing() || _cellEditor.stopCellEditing();
	}

	/**
	 * Cancels any editing.
	 **/
	public void cancelCellEditing() {
            _cellEditor.cancelCellEditing();
	}

    /**
     * A missing class becomes NoClassDefFoundError, an Error, so callers need no checked-exception
     * handling.
     */
    static Class _classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
