/*
 * General page of a rule's properties dialog. init fills the name, creator and creation date, and
 * the rule expression extracted from its create code. The dependencies button opens a
 * RuleDependencyProperties dialog. deploy renames the rule when the name field differs from the
 * stored name, after checking the new name through a probe RuleSO. nameUpdate copies the field
 * text into the rule object's name.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.RulePropGOPage1;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class RulePropBOPage1 extends ASEBasePropDocPage implements ActionListener
{
    private RulePropGOPage1 _go;

    public RulePropBOPage1(RuleProperties parent) {
        super(parent, new RulePropGOPage1(),
            ASEUtils.getString("MSG_GENERAL"));
        _go = (RulePropGOPage1) getJPanel();
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.dependButton.addActionListener(this);
    }

    /**
     *
     * @see com.sybase.central.SCPageController#getHelpID()
     */
    public String getHelpID()
    {
        return "HELP_RULE_PROP_GENERAL_1252";
    }

    /**
      * initialize the dialog's widgets
      */
    public void init() throws SQLException
    {
        _go.nameTextField.setText(((RuleSO)getSO()).getName());
        _go.creatorTextLabel.setText(((RuleSO)getSO()).getOwner());
        _go.creationDateTextLabel.setText(((RuleSO)getSO()).getCreationDate());
        String expr = Utility.getExpression(((RuleSO)getSO()).getCreateCode());
        _go.expressionTextArea.setText(expr);
        // setText leaves the caret at the end, so it is moved back to show a long expression from
        // its start.
        _go.expressionTextArea.setCaretPosition(0);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only dependButton is registered with this listener, so every action opens the dependency
        // dialog.
        RuleDependencyProperties dependdlg;
        dependdlg = new RuleDependencyProperties((RuleProperties)getParent(), (RuleSO)getSO());
        ASEBaseDialog2.showDialog(getJDialog(), dependdlg);
    }

    public boolean deploy() throws SQLException
    {
        String oldname = ((RuleSO) getSO()).getName();
        String newname = _go.nameTextField.getText();

        // An unchanged name needs no server work and counts as success.
        if (oldname.equals(newname))
        {
            return true;
        }
        else
        {
            // A throwaway RuleSO with the new name, on the same connection and database, used only
            // to check the name before renaming.
            RuleSO newrule = new RuleSO(((RuleSO) getSO()).getConnection(), newname,
                ((RuleSO) getSO()).getDatabaseSO());
            if (Support.verifyObjectName(newrule, getJDialog(), _go.nameTextField) == true)
            {
                ((RuleSO) getSO()).reName(oldname, newname);
                return true;
            }
        }
        // Reached only when name verification fails, which leaves the rule unrenamed.
        return false;
    }

    public void nameUpdate()
    {
        ((RuleSO) getSO()).setName(_go.nameTextField.getText());
    }

    /** Releases the main container GO component resources held by this object */
    public void releaseResources() {
        if(null != _go) {
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.dependButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }
}
