/*
 * Options page of the SQLJ function wizard. Determinism and null-input behaviour are each chosen
 * through a check box that enables a pair of radio buttons. Two plain check boxes set modifies SQL
 * data and exportable. Each getter for a radio option also requires its enabling check box, so a
 * radio left selected behind a cleared box does not count. SQLJFunctionWizard reads these getters
 * at finish to add clauses.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.SQLJFuncWizGOPage3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 *      SQLJFunctionWizBOPage3.java
 *          
 */
 
class SQLJFunctionWizBOPage3 extends ASEBaseWizardPage2 implements ActionListener
{
    private SQLJFuncWizGOPage3 _go;
    
    //
    // ---------------------------------- CONSTR. ------------------------------------
    //
    
    public SQLJFunctionWizBOPage3(SQLJFunctionWizard parent)
    {
        super(parent, new SQLJFuncWizGOPage3(), MessageText.getString("CONTEXT_MENU_SET_OP_TEXT"));
                  
        _go = (SQLJFuncWizGOPage3) getJPanel();
    }
    
    //
    // ---------------------------------- METHODS ------------------------------------
    //
    
    public void init()
    {
        // Only these two boxes are wired to this listener, which actionPerformed relies on to tell
        // events apart.
        _go.deterministicCheckBox.addActionListener(this);
        _go.behaviorCheckBox.addActionListener(this);
        
        // Radio buttons stay disabled until their check box is selected.
        _go.deterministicRadioButton.setEnabled(false);
        _go.nonDeterministicRadioButton.setEnabled(false);
        _go.returnNullRadioButton.setEnabled(false);
        _go.calledOnNullRadioButton.setEnabled(false);
    }
    
    /**
     * Any event not from the determinism box is treated as coming from the behaviour box.
     * Selecting a box enables its two radios and preselects the first. Clearing it deselects and
     * disables both, so no hidden choice is left.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == _go.deterministicCheckBox){
            if(_go.deterministicCheckBox.isSelected()) {
                _go.deterministicRadioButton.setEnabled(true);
                _go.deterministicRadioButton.setSelected(true);
                _go.nonDeterministicRadioButton.setEnabled(true);
            }        
            else{
                _go.deterministicRadioButton.setSelected(false);
                _go.deterministicRadioButton.setEnabled(false);
                _go.nonDeterministicRadioButton.setSelected(false);
                _go.nonDeterministicRadioButton.setEnabled(false);
            }
        }
        else{
            if(_go.behaviorCheckBox.isSelected()) {
                _go.returnNullRadioButton.setEnabled(true);
                _go.returnNullRadioButton.setSelected(true);
                _go.calledOnNullRadioButton.setEnabled(true);
            }        
            else{
                _go.returnNullRadioButton.setSelected(false);
                _go.returnNullRadioButton.setEnabled(false);
                _go.calledOnNullRadioButton.setSelected(false);
                _go.calledOnNullRadioButton.setEnabled(false);
            }
        }
    }
    
    protected boolean isDeterministic()
    {
        // Both conditions are required, so the check box acts as the master switch even if the
        // radio state changes elsewhere.
        return _go.deterministicRadioButton.isSelected() && _go.deterministicCheckBox.isSelected();
    }
    
    protected boolean isNonDeterministic()
    {
        return _go.nonDeterministicRadioButton.isSelected() && _go.deterministicCheckBox.isSelected();
    }
    
    protected boolean isReturnNull()
    {
        return _go.returnNullRadioButton.isSelected() && _go.behaviorCheckBox.isSelected();
    }
    
    protected boolean isCalledNull()
    {
        
        return _go.calledOnNullRadioButton.isSelected() && _go.behaviorCheckBox.isSelected();
    }
    
    protected boolean isModifiesSQLData()
    {
        return _go.modifiesSQLDataCheckBox.isSelected();
    }
    
    protected boolean isExportable()
    {
        return _go.exportableCheckBox.isSelected();
    }

    /**
     * No option on this page needs validating, so finish is enabled whenever the page is shown.
     */
    public boolean onSetActive()
    {
        enableFinishButton(true);
        return true;
    }
}
