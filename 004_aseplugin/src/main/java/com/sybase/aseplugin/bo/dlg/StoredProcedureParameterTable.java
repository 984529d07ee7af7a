package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.so.ProcedureSO;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.DefaultListSelectionModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

/**
 * Table of a procedure's input parameters. Only the value column can be selected or edited.
 */
class StoredProcedureParameterTable extends JTable
{
	private static final String ACTN_CANCEL_EDITING = "0";

	private TabAction _tabAction = null;
	private ShiftTabAction _shiftTabAction = null;

	private ParamTableCellEditor _cellEditor = null;
	
	public StoredProcedureParameterTable(ProcedureSO sp) throws SQLException
	{	    
	    this.setModel(new StoredProcedureParameterTableModel(sp));
	    this.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
	    _cellEditor = new ParamTableCellEditor("DEFAULT");
	    // The model does not override getColumnClass, so every column reports Object and this one
	    // editor serves all cells.
	    setDefaultEditor(Object.class, _cellEditor);
	    this.getTableHeader().setReorderingAllowed(false);
	    
	    setRowSelectionAllowed(false);
	    // Because changeSelection always forces column 1, this starts on the value cell of the
	    // first row.
	    changeSelection(0, 1, false, false);

        // bind the tab and shift-tab default keystrokes, and replace
        // with our own actions
        InputMap i = getInputMap();

        // These replace the default Tab handling. Tab moves between rows and leaves the table only
        // from the last row (Shift-Tab only from the first).
        i.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "spptTAB");
        i.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK), 
                                     "shift spptTAB");
        ActionMap a = getActionMap();

        _tabAction = new TabAction();
        a.put("spptTAB", _tabAction);
        _shiftTabAction = new ShiftTabAction();
        a.put("shift spptTAB", _shiftTabAction);
	    
	    // set the visible row count
	    Dimension d = super.getPreferredScrollableViewportSize();
	    // The viewport is sized for eight rows, whatever the number of parameters.
	    d.height = 8 * getRowHeight();
	    super.setPreferredScrollableViewportSize(d);
	}
	
	
	/**
	 * Moves keyboard focus into the editor so typing goes straight into the text field.
	 */
	public boolean editCellAt(int row, int column)
	{
        boolean result = super.editCellAt(row, column);
        
        if (result)
        {
            Component component = getEditorComponent();

            if (component != null) 
            {
                component.requestFocusInWindow();
            }
        }

        return result;
    }

    // overrides default behavior to ignore mouse clicks
	// on column name ids and only allow selection of value
	// column. 
	public void changeSelection(int rowIndex, 
	                            int columnIndex, 
	                            boolean toggle, 
	                            boolean extend)
	{
		// Any column requested is replaced by 1, so a click on a name or datatype selects the
		// value cell of that row.
		super.changeSelection(rowIndex, 1, toggle, extend);
	}

	public String getCallStatement()
	{
		// we will return null if unable to determine call statement
		String stmt = null;
		
		// IMPORTANT: cell editor must be persuaded to commit control
		// data before this method is called.  This prevents us from 
		// getting stale (last set) data.
		
		if (isEditing())
		{
			// Stopping the edit makes the table write the editor value into the model through
			// setValueAt before the statement is built.
			getCellEditor().stopCellEditing();
		}
		
		TableModel model = getModel();
		// Returns null if the model has been replaced by another type.
		if (model != null && model instanceof StoredProcedureParameterTableModel)
		{
			StoredProcedureParameterTableModel m
					= (StoredProcedureParameterTableModel)model;
		
			stmt = m.getCallStatement();
		}
		
		return stmt;
	}

    /**
     * With no editing or selected row, this still moves to the next row rather than leaving the
     * table.
     */
    private void handleTab(ActionEvent e)
    {
        int row = getEditingRow();

        // if no cell is being edited, try the one that is
        // selected
        if (row == -1)
        {
            row = getSelectedRow();
        }

        // only transfer focus if the current row is the
        // last row
        if (row == -1 || row != getRowCount() - 1)
        {
            Action action = getActionMap().get("selectNextRow");

            if (action != null)
            {
                action.actionPerformed(e);
            }
        }
        else
        {
            transferFocus();
        }
    }


    /**
     * Mirror of handleTab. Focus goes backward only from row 0.
     */
    private void handleShiftTab(ActionEvent e)
    {
        int row = getEditingRow();

        // if no cell is being edited, try the one that is
        // selected
        if (row == -1)
        {
            row = getSelectedRow();
        }

        // only transfer focus backward if the current row is
        // the first row
        if (row == -1 || row != 0)
        {
            Action action = getActionMap().get("selectPreviousRow");

            if (action != null)
            {
                action.actionPerformed(e);
            }
        }
        else
        {
            transferFocusBackward();
        }
    }

	class TabAction extends AbstractAction
	{
	    public void actionPerformed(ActionEvent e)
	    {
	        handleTab(e);
        }
	}
	
    class ShiftTabAction extends AbstractAction
	{
	    public void actionPerformed(ActionEvent e)
	    {
	        handleShiftTab(e);
	    }
	}
	
	/**
	 * One text field is shared by every cell. Escape cancels the edit without touching the model.
	 */
	class ParamTableCellEditor 
		extends AbstractCellEditor
		implements TableCellEditor, ItemListener, ActionListener
	{
		private String _data;
        
		private JTextField _comboBoxEditor;
		
		private int _row;
		private int _column;

		public ParamTableCellEditor(String data)
		{
			_comboBoxEditor = new JTextField();
			_comboBoxEditor.registerKeyboardAction(this,
			        ACTN_CANCEL_EDITING, 
			        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
			        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
             
		}		
        
		/**
		 * The text field is nulled here, so the editor must not be used afterwards.
		 */
		public void releaseResources()
		{
			_comboBoxEditor.unregisterKeyboardAction(
					KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
			_comboBoxEditor = null;
		}

		/**
		 * Overridden to store the cell value, even if it isn't the edit value.
		 **/
		public boolean stopCellEditing()
		{
			// The text must be copied before super.stopCellEditing fires editingStopped, because
			// the table reads getCellEditorValue in response.
			_data = _comboBoxEditor.getText();
			return super.stopCellEditing();
		}
		
		public Component getTableCellEditorComponent(JTable table,
		                                             Object value,
		                                             boolean isSelected,
		                                             int row, int column)
		{
			// A null value is shown as empty. Committing it unchanged stores an empty string, not
			// null.
			if (value == null)
			{
				_data = "";
			}
			else
			{
				_data = value.toString();
			}
			
			_row = row;
			_column = column;

			_comboBoxEditor.setText(_data);
			return _comboBoxEditor;
		}

		public Object getCellEditorValue()
		{
			return _data;
		}

		public void itemStateChanged(ItemEvent e) 
		{
			setValueAt(_data, _row, _column);
		}

		public void actionPerformed(ActionEvent e) 
		{
			if (e.getSource() == _comboBoxEditor)
			{
				if (e.getActionCommand().equals(ACTN_CANCEL_EDITING))
				{
					// Cancelling discards the typed text. The model keeps its previous value.
					_cellEditor.cancelCellEditing();
				}
			}
		}
	}
}
