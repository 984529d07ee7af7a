/*
 * Table cell editor that edits Integer cells with an ASASpinBox: the spin box is shown as the
 * editor, its text field is what DefaultCellEditor works with, and the typed text is parsed,
 * clamped to the spin box range and committed when editing stops. While an edit is open, the
 * editor listens to the spin box and relays each change event to its own registered listeners.
 * getTableCellEditorComponent attaches that listener and stopCellEditing detaches it, with
 * isInited keeping the two in step.
 */
package com.sybase.aseplugin.util.ui;

import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class SpinBoxCellEditor extends DefaultCellEditor implements ASASpinBoxChangeListener{

    private static final long serialVersionUID = 1L;
	private ASASpinBox _spinBox    = null;
    private Integer _cellData = null;
    private JTextField _textField = null;
    private ArrayList _spinBoxChangedListeners = new ArrayList();
    /**
     * True while this editor is registered on the spin box, so repeated edit starts add it only
     * once.
     */
    private boolean isInited = false;

    public SpinBoxCellEditor(ASASpinBox spinBox)
    {
        this(spinBox, new Integer(0));
    }

    public SpinBoxCellEditor(ASASpinBox spinBox,
			     Integer		OriginalValue) {
        super(spinBox.getTextField());
	_spinBox = spinBox;
        // Clears DefaultCellEditor's component field, since the spin box, not the text field, is
        // returned as the editor.
        this.editorComponent = null;
        this._spinBox.setBorder(null);
        this._textField = this._spinBox.getTextField();
        this._textField.setHorizontalAlignment(SwingConstants.LEFT);
        this._textField.setBorder(BorderFactory.createEtchedBorder());
    }

    public void addASASpinBoxChangeListener(ASASpinBoxChangeListener l)
    {
        _spinBoxChangedListeners.add(l);
    }

    public void removeASASpinBoxChangeListener(ASASpinBoxChangeListener l)
    {
        _spinBoxChangedListeners.remove(l);
    }

    public void valueChanged(ASASpinBoxChangeEvent e) {
        for (int i = 0; i < _spinBoxChangedListeners.size(); i++)
          ((ASASpinBoxChangeListener)_spinBoxChangedListeners.get(i)).valueChanged(e);
    }

    /* (non-Javadoc)
     * @see javax.swing.DefaultCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
     */
    public Component getTableCellEditorComponent(JTable table,
			  Object value,
			  boolean isSelected,
			  int row,
			  int col) {

    	// Cell values must be Integer or null; null starts the edit at the spin box minimum, e.g.
    	// 1 for a 1..10 range.
    	_cellData = (Integer) value;
    	
    	if (value == null)
    	    _cellData = new Integer(_spinBox.getMinimum());
       	
    	if(_spinBox.getValue() != _cellData.intValue())
    	    _spinBox.setValue(_cellData);
        if (!isInited) {
            _spinBox.addSpinBoxChangeListener(this);
            isInited = !isInited;
        }
    	return this._spinBox;    	
    }

   	/**
   	 * Holds the value from the last edit start or stop, not live spin clicks; stopCellEditing
   	 * refreshes it from the text.
   	 */
   	public Object getCellEditorValue() {
        return this._cellData;
    }

    public ASASpinBox getSpinBox()
    {
        return _spinBox;
    }

    public boolean  stopCellEditing() {
        Integer tmp = null;
        
        // Empty text commits the minimum; other text is parsed and clamped, so with range 1..10
        // "25" becomes 10. Text that is no int, such as "99999999999", keeps the edit open.
        if(_textField.getText().equals("")) {
            tmp = new Integer(_spinBox.getMinimum());
        }
        else {
            try {
                tmp = new Integer(_textField.getText());
            } catch (NumberFormatException e) {
                return false;
            }
            
            if(tmp.intValue() > _spinBox.getMaximum())
                tmp = new Integer(_spinBox.getMaximum());
            else if(tmp.intValue() < _spinBox.getMinimum())                
                tmp = new Integer(_spinBox.getMinimum());            
        }
        
        // Writes back only a changed value, keeping the spin box and text field in step with what
        // is committed.
        if(!tmp.equals(this._cellData)) {
            this._cellData = tmp;
            _spinBox.setValue(_cellData);
        }
        
        boolean ret = super.stopCellEditing();
        if (isInited) {
            _spinBox.removeSpinBoxChangeListener(this);
            isInited = !isInited;
        }
   		return ret;
    }

    /**
     * Frees the spin box; the editor must not be used afterward.
     */
    void releaseResources() {
        _spinBox.releaseResources();
        _spinBox = null;
        _textField = null;
    }
}
