/*
 * Options page of the SQLJ procedure wizard. A determinism check box enables a
 * deterministic/non-deterministic radio pair, a dynamic result check box enables a spinner for the
 * result set count, and a plain box sets modifies SQL data. The getters expose these choices for
 * the procedure wizard to read. deploy stores nothing and always accepts.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.SQLJProcWizGOPage2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SQLJProcedureWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener
{
        
    private SQLJProcWizGOPage2 _go;
    
    //
    // ---------------------------------- CONSTR. ------------------------------------
    //
    
    public SQLJProcedureWizBOPage2 (SQLJProcedureWizard parent)
    {
        super(parent, new SQLJProcWizGOPage2(), MessageText.getString("CONTEXT_MENU_SET_OP_TEXT"));
           
        _go = (SQLJProcWizGOPage2) getJPanel();
    }
    
    //
    // ---------------------------------- METHODS ------------------------------------
    //
    
    public void init()
    {
        // Only these two boxes get this listener, so actionPerformed treats any other source as
        // the dynamic result box.
        _go.deterministicCheckBox.addActionListener(this);
        _go.dynamicResultCheckBox.addActionListener(this);
        
        // Controls stay disabled until their check box is selected.
        _go.deterministicRadioButton.setEnabled(false);
        _go.nonDeterministicRadioButton.setEnabled(false);
        _go.dynamicResultSpinBox.setEnabled(false);
    }
    
    /**
     * Turning determinism on enables both radios and preselects deterministic; turning it off
     * clears and disables them. The dynamic result box only toggles whether the spinner is
     * enabled.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == _go.deterministicCheckBox)
        {
            if(_go.deterministicCheckBox.isSelected())
            {
                _go.deterministicRadioButton.setEnabled(true);
                _go.deterministicRadioButton.setSelected(true);
                _go.nonDeterministicRadioButton.setEnabled(true);
            }        
            else
            {
                _go.deterministicRadioButton.setSelected(false);
                _go.deterministicRadioButton.setEnabled(false);
                _go.nonDeterministicRadioButton.setSelected(false);
                _go.nonDeterministicRadioButton.setEnabled(false);
            }
        }
        else
        {
            if(_go.dynamicResultCheckBox.isSelected())
            {
                _go.dynamicResultSpinBox.setEnabled(true);
            }        
            else
            {
                // Disabling keeps the spinner's value, and getResultSet returns it whatever the
                // box says, so callers should test isDynResultSet first.
                _go.dynamicResultSpinBox.setEnabled(false);
            }
        }
    }
    
    protected boolean isDeterministic()
    {
        // Requires the check box as well, so a radio still selected after the box is cleared does
        // not count.
        return _go.deterministicRadioButton.isSelected() && _go.deterministicCheckBox.isSelected();
    }
    
    protected boolean isNonDeterministic()
    {
        return _go.nonDeterministicRadioButton.isSelected() && _go.deterministicCheckBox.isSelected();
    }
    
    protected boolean isModifiesSQLData()
    {
        return _go.modifiesSQLDataCheckBox.isSelected();
    }

    public boolean isDynResultSet()
    {
        return _go.dynamicResultCheckBox.isSelected();
    }

    public int getResultSet()
    {
        return _go.dynamicResultSpinBox.getValue();
    }
    
    /**
     * Nothing here needs validating, so finish is always enabled when the page is shown.
     */
    public boolean onSetActive()
    {
        enableFinishButton(true);
        return true;
    }

    public boolean deploy()
    {
        return true;
    }     
}
