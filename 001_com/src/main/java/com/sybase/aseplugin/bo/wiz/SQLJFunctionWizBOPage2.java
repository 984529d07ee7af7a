/*
 * Wizard page for choosing the function's return type: a data type combo plus either a size
 * control or a precision and scale pair. The combo is filled from the connection's domain
 * datatypes for the SO's database. Each selection change shows the size control, the precision and
 * scale controls, or neither, depending on the type's category in _baseTypes. getReturnValue turns
 * the visible controls into a type string; deploy stores it on the SO, and SQLJFunctionWizard uses
 * it for the returns clause.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SQLJFuncWizGOPage2;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.SQLJFunctionSO;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Vector;

class SQLJFunctionWizBOPage2 extends ASEBaseWizardPage2 implements ItemListener
{
    
    //
    // ---------------------------------- VARIABLES ---------------------------------
    //

    private SQLJFunctionSO _so;
    /**
     * Set by setComboBoxContext and later asked which category a selected type belongs to.
     */
    private DomainDatatypes _baseTypes;
    private SQLJFuncWizGOPage2 _go;

    //
    // ---------------------------------- CONSTR. ------------------------------------
    //
    
    public SQLJFunctionWizBOPage2(SQLJFunctionWizard parent)
    {
        super(parent, new SQLJFuncWizGOPage2(), MessageText.getString("DISP_RETURN_TYPE"));
        
        _so = (SQLJFunctionSO) getSO();
        
        _go = (SQLJFuncWizGOPage2) getJPanel();
    }
    
    //
    // ---------------------------------- METHODS ------------------------------------
    //
    
    public void init()
    {
        // sizeType sets the precision label's text to the size caption, then the next four lines
        // hide all controls. Nothing shows until the user changes the type.
        setComboBoxContext();
        sizeType();
        _go.precisionLabel.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionSpinBox.setVisible(false);
        _go.scaleSpinBox.setVisible(false);
        // Registered after the combo is filled, so the automatic selection of the first item
        // during filling does not adjust the controls.
        _go.dataTypeComboBox.addItemListener(this);
        
        // No page validation, so enable finish button.
        enableFinishButton(true);
    }

    public void itemStateChanged(ItemEvent e)
    {
        if  (e.getSource() == _go.dataTypeComboBox)
        {
            String selectedItem = (String) _go.dataTypeComboBox.getSelectedItem();
            modifyScalePrecisionButtons((String) _go.dataTypeComboBox.getSelectedItem());
        }
    }
        
    /**
     * Width types get one spinner labelled as size, scale types get precision and scale, and any
     * other type gets none.
     */
    private void modifyScalePrecisionButtons(String datatype)
    {
        if(_baseTypes.hasWidthType(datatype))
            sizeType();
        else if(_baseTypes.hasScaleType(datatype))
            precisionType();
        else
            noType();
    }
        
    public String getDatabaseName()
    {
        return _so.getDatabaseSO().getName();
    }
    
    /**
     * A SQLException shows an error dialog and leaves the combo empty or partly filled.
     */
    public void setComboBoxContext()
    {      
        try
        {
            _baseTypes = _so.getConnection().getDomainDatatypes();
            
            Vector v = _baseTypes.getAllDomainTypes(getDatabaseName());
            for(int i = 0; i < v.size(); i++)
            {
                _go.dataTypeComboBox.addItem((String) v.elementAt(i));
            }
        }
        catch (SQLException e)
        {
        	Support.showDetailsError (null, this.getClass(), getJDialog(), e.getMessage(), e);
        }
    }
    
    private void noType()
    {
        _go.precisionLabel.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionSpinBox.setVisible(false);
        _go.scaleSpinBox.setVisible(false);
    }
    
    private void sizeType()
    {
        _go.precisionLabel.setVisible(true);
        _go.precisionSpinBox.setVisible(true);
        _go.scaleSpinBox.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionLabel.setText(MessageText.getString("LABC_SIZE"));
    }
    
    private void onlyPrecisionType()
    {
        _go.precisionLabel.setVisible(true);
        _go.precisionSpinBox.setVisible(true);
        _go.scaleSpinBox.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionLabel.setText(MessageText.getString("MSG_PRECISION_LABEL"));
    }
    
    private void precisionType()
    {
        _go.precisionLabel.setVisible(true);
        _go.precisionSpinBox.setVisible(true);
        _go.scaleSpinBox.setVisible(true);
        _go.scaleLabel.setVisible(true);
        _go.scaleLabel.setText(MessageText.getString("DISP_SCALE_TEXT"));
        _go.precisionLabel.setText(MessageText.getString("MSG_PRECISION_LABEL"));
    }
    
    public boolean onSetActive()
    {
        enableFinishButton(true);
        return true;
    }
   
    /**
     * The visibility of the labels decides the suffix. For example, type T with both controls
     * showing precision 10 and scale 2 gives "T(10,2)". With only the size control showing 30 it
     * gives "T(30)", and with none showing just "T".
     */
    protected String getReturnValue()
    {
        String type = (String) _go.dataTypeComboBox.getSelectedItem();
        
        if(_go.precisionLabel.isVisible())
        {
                type += "(" + String.valueOf(_go.precisionSpinBox.getValue());
                if(_go.scaleLabel.isVisible()) {
                    type += "," + String.valueOf(_go.scaleSpinBox.getValue());
                }
                type += ")"; 
        }
                
        return type;
    }

    /**
     * Always accepts, since every combination of controls yields a type string.
     */
    public boolean deploy()
    {   
        _so.setReturnType(getReturnValue ());
        
        return true;
    }     
}
