package com.sybase.asa;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;

/**
 * ASAPropertyDataTableCellEditor is an Adaptive Server Anywhere-specific class used to
 * create PropertyListChangeEvents and to provide the appropriate editor for a cell in the ASAPropertyList.
 * @see ASAPropertyData
 * @see ASAPropertyList
 * @see ASAPropertyListTableModel
 **/
public class ASAPropertyDataTableCellEditor extends AbstractCellEditor implements TableCellEditor, FocusListener, DocumentListener, ItemListener {


	private ASAPropertyList _propertyList;
	private ASAPropertyData _data;
	private int _editingRow;
	private int _editingColumn;
	private boolean _firePropertyListChangeEvents;
	
	private ASATextField               _textField;
	private ASAIntegerTextField        _intTextField;
	private ASAComboBox		   _comboBox;
	private JTextField		   _comboBoxEditor;
	private DefaultListCellRenderer    _comboBoxRenderer;
	private ASAIconTextDataListCellRenderer _comboBoxIconTextDataRenderer;


	/**
	 * Constructs a new ASAPropertyDataTableCellEditor.
	 * @param propertyList The parent ASAPropertyList.
	 **/
	public ASAPropertyDataTableCellEditor(ASAPropertyList propertyList) {
		
		_propertyList = propertyList;

		_textField = new ASATextField();

		_intTextField = new ASAIntegerTextField();
		_intTextField.setHorizontalAlignment(JTextField.LEFT);

		_comboBox = new ASAComboBox();
		// The cast assumes the combo box editor component is a JTextField. Its document is what
		// reports typing in EDITABLE_LIST cells.
		_comboBoxEditor = (JTextField) _comboBox.getEditor().getEditorComponent();
		_comboBoxRenderer = new DefaultListCellRenderer();
		_comboBoxIconTextDataRenderer = new ASAIconTextDataListCellRenderer();
		
		// All fields report to this one object. Losing focus commits the edit, and each text or
		// item change is forwarded as a property list change.
		_textField.addFocusListener(this);
		_textField.getDocument().addDocumentListener(this);
		_intTextField.addFocusListener(this);
		_intTextField.getDocument().addDocumentListener(this);
		_comboBox.addFocusListener(this);
		_comboBox.addItemListener(this);
		_comboBoxEditor.addFocusListener(this);
		_comboBoxEditor.getDocument().addDocumentListener(this);
	}
	
	/**
	 * Frees the editor's resources and removes any listeners created for the
	 * editor. This method should be called when an editor object will not be used
	 * again. If an ASAPropertyDataTableCellEditor is used after this method is called,
	 * the editor may not function properly.
	 **/
	public void releaseResources()
	{
		_textField.removeFocusListener(this);
		_textField.getDocument().removeDocumentListener(this);
		_intTextField.removeFocusListener(this);
		_intTextField.getDocument().removeDocumentListener(this);
		_comboBox.removeFocusListener(this);
		_comboBox.removeItemListener(this);
		_comboBoxEditor.removeFocusListener(this);
		_comboBoxEditor.getDocument().removeDocumentListener(this);

		_propertyList = null;
		_data = null;
		
		_textField = null;
		_intTextField = null;
		_comboBox = null;
		_comboBoxEditor = null;
	}

	/**
     * @return boolean - true if OK to stop editing
     * @see TableCellEditor#stopCellEditing
     */
    public boolean stopCellEditing() {
	// _data is set only by getTableCellEditorComponent, so editing must have started first. The
	// result is written into that same ASAPropertyData in place. INTEGER cells store the text as a
	// String. READ_ONLY and unknown types keep their value.
	switch (_data.type) {
	    case ASAPropertyData.STRING:
		_data.value = _textField.getText();
		break;
	    case ASAPropertyData.INTEGER:
		_data.value = _intTextField.getText();
		break;
	    case ASAPropertyData.LIST:
		_data.value = _comboBox.getSelectedItem();
		break;
	    case ASAPropertyData.EDITABLE_LIST:
		_data.value = _comboBoxEditor.getText();
		break;
	}
	return super.stopCellEditing();
    }

	private ListCellRenderer _getRendererForOptions(Object[] options) {

		// The icon renderer is chosen only when the first option is an ASAIconTextData. An empty
		// array gets the default renderer.
		return (options.length > 0 && options[0] instanceof ASAIconTextData) ? ((ListCellRenderer)_comboBoxIconTextDataRenderer) : ((ListCellRenderer)_comboBoxRenderer);
    }

	
	/**
     * @param table ASAPropertyList - the editor's parent
     * @param value Object - an ASAPropertyData object, otherwise it returns null
     * @param isSelected boolean
     * @param row int
     * @param column int
     * @return Component - the appropriate editor
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

		if (!(value instanceof ASAPropertyData)) {
			return null;
		}

		_data = (ASAPropertyData) value;
		_editingRow = row;
		_editingColumn = column;

		switch (_data.type) {
			case ASAPropertyData.READ_ONLY:
			    return null;
			case ASAPropertyData.STRING:
			    // Events are off while the stored value is loaded, so filling the field is not
			    // reported as a user change. They are turned back on before the component is
			    // returned.
			    _firePropertyListChangeEvents = false;
			    _textField.setText(_data.value.toString());
			    _firePropertyListChangeEvents = true;
			    return _textField;
			case ASAPropertyData.INTEGER:
			    _firePropertyListChangeEvents = false;
			    _intTextField.setText(_data.value.toString());
			    _firePropertyListChangeEvents = true;
			    return _intTextField;
			case ASAPropertyData.LIST:
			    _firePropertyListChangeEvents = false;
			    _comboBox.setEditable(false);
			    _comboBox.setRenderer(_getRendererForOptions(_data.options));
			    // The one combo box is shared by all list cells, so its items are rebuilt from
			    // this cell's options on every edit. The item events this fires are suppressed.
			    _comboBox.removeAllItems();
			    int n = _data.options.length;
			    for (int i=0; i<n; ++i) {
				_comboBox.addItem(_data.options[i]);
			    }
			    _comboBox.setSelectedItem(_data.value);
			    _firePropertyListChangeEvents = true;
			    return _comboBox;
			case ASAPropertyData.EDITABLE_LIST:
			    _firePropertyListChangeEvents = false;
			    _comboBox.setEditable(true);
			    _comboBox.setRenderer(_getRendererForOptions(_data.options));
			    _comboBox.removeAllItems();
			    int m = _data.options.length;
			    for (int i=0; i<m; ++i) {
				_comboBox.addItem(_data.options[i]);
			    }
			    // The stored value is written as editor text, not selected, so a value outside the
			    // options is kept as typed.
			    _comboBoxEditor.setText(_data.value.toString());
				_firePropertyListChangeEvents = true;
			    return _comboBox;
			default:
			    return null;
		}
	}
	    
	/**
     * @return Object - the data value for the current control
     * @see TableCellEditor#getCellEditorValue
     */
    public Object getCellEditorValue() {
		// This returns the ASAPropertyData itself, not the text. stopCellEditing has already
		// written the new value into it.
		return _data;
    }

	/**
	 * @param e FocusEvent
	 */
	public void focusGained(FocusEvent e) {
	}

	/**
	 * @param e FocusEvent
	 */
    public void focusLost(FocusEvent e) {
		// Losing focus from any of the editor components commits the current edit.
		stopCellEditing();
    }

    /**
     * @param e - the event that characterizes the change.
     */    
    public void changedUpdate(DocumentEvent e) {
		_handleDocumentEvent();
	}

	/**
     * @param e - the event that characterizes the change.
     */   	
	public void insertUpdate(DocumentEvent e) {
		_handleDocumentEvent();
	}

	/**
     * @param e - the event that characterizes the change.
     */		
	public void removeUpdate(DocumentEvent e) {
		_handleDocumentEvent();
	}

	private void _handleDocumentEvent() {
		// Only typing by the user is reported. The flag is false while getTableCellEditorComponent
		// loads the initial text.
		if ( _firePropertyListChangeEvents ) {
			String newValue;
			switch (_data.type) {
				case ASAPropertyData.STRING:
					newValue = _textField.getText();
					break;
				case ASAPropertyData.INTEGER:
					newValue = _intTextField.getText();
					break;
				case ASAPropertyData.EDITABLE_LIST:
					newValue = _comboBoxEditor.getText();
					break;
				// LIST cells report null here. Their selection changes arrive through
				// itemStateChanged.
				default:
					newValue = null;
			}
			// Row and column are the table coordinates that were passed to
			// getTableCellEditorComponent.
			_propertyList.firePropertyListValueChanged(_editingRow, _editingColumn, newValue);
		}		
	}
	
    public void itemStateChanged(ItemEvent e) {
		// One selection change fires both a deselect and a select event. Each reports
		// getSelectedItem, so listeners may receive the new item twice.
		if ( _firePropertyListChangeEvents )
			_propertyList.firePropertyListValueChanged(_editingRow, _editingColumn, _comboBox.getSelectedItem());
    }
}
