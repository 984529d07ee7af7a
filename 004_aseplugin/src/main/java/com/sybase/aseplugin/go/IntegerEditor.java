package com.sybase.aseplugin.go;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

/**
 * Table cell editor backed by an ASEIntegerTextField limited to minValue..maxValue.
 */
public class IntegerEditor extends DefaultCellEditor {

    /**
     * Constructs a IntegerEditor that contains a ASEIntegerTextField.
     *
     * @param minValue The minimum value allowed in the field
     * @param maxValue The maximum value allowed in the field
     * @param step The step value for the field
     */
    public IntegerEditor(int minValue, int maxValue, int step){
        super(new ASEIntegerTextField(minValue, maxValue, step));
    }

    /**
     * The cell value is cast to Integer, so cells edited with this editor must hold Integer
     * values.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        ASEIntegerTextField textField = (ASEIntegerTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
        if(textField.isValid(textField.getValue()))
            textField.setValue(((Integer)value).intValue());
        return textField;
    }

    public Object getCellEditorValue(){
        ASEIntegerTextField intTextfield = (ASEIntegerTextField)getComponent();
        return new Integer(intTextfield.getValue());
    }

    /**
     * Editing cannot end while the field holds a value outside its range. Returning false keeps
     * the editor open.
     */
    public boolean stopCellEditing(){
        ASEIntegerTextField intTextfield = (ASEIntegerTextField)getComponent();

        if(!intTextfield.isValid(intTextfield.getValue()))
            return false;

        return( super.stopCellEditing() );
    }

    ASEIntegerTextField intTextfield = (ASEIntegerTextField)getComponent();

}
