/*
 * First page of the SQLJ function wizard, collecting the function name, owner and external name.
 * Typing in either text field re-runs enableComponents, which enables Next and marks the page
 * modified only when both fields are non-empty. The owner combo is filled from the database's
 * owner list, with the current user preselected. deploy validates the bare name through the SO,
 * then replaces it with owner.name and stores the external name. SQLJFunctionWizard later reads
 * getFullyQualifiedName and getFunctionExternalName to build the statement.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.wiz.SQLJFuncWizGOPage1;
import com.sybase.aseplugin.so.SQLJFunctionSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.DocumentEvent;

/**
 * 
 *      SQLJFunctionWizBOPage1.java
 *          
 */
 
class SQLJFunctionWizBOPage1 extends ASEBaseWizDocPage
{
    SQLJFunctionSO _so;
    SQLJFuncWizGOPage1 _go;
    
    //
    // ---------------------------------- CONSTR. --------------------------------------
    //
    
    public SQLJFunctionWizBOPage1(SQLJFunctionWizard parent)
    {
        super(parent, new SQLJFuncWizGOPage1(), MessageText.getString("MSG_ADD_SQLJ_FUNCTION_PAGE1"));

        _so = (SQLJFunctionSO) getSO();
        _go = (SQLJFuncWizGOPage1) getJPanel();

        _go.nameTextField.requestFocus();
        
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.externalNameTextField.getDocument().addDocumentListener(this);

        fillOwnerList();
    }
    
    /**
     * Shows each name/number pair as "name (number)". The entry whose name equals the current user
     * is selected; if none matches, the combo keeps its default selection. A SQLException shows an
     * error dialog and keeps any owners already added.
     */
    private void fillOwnerList()
    {
        String currentOwner = _so.getDatabaseSO().getCurrentUser();
        String ownerName;
        String ownerNumber;
        ASAIconTextUserData userdata;
        
        try
        {
            List l = _so.getDatabaseSO().getOwnerList();

            for (Iterator i = l.iterator(); i.hasNext(); )
            {
                String[] owner = (String[]) i.next();
                ownerName = owner[0];
                ownerNumber = owner[1];
            
                userdata = new ASAIconTextUserData(UserBO.USER_ICON, ownerName + " (" + ownerNumber + ")", owner);
                _go.ownerComboBox.addItem(userdata);

                if (currentOwner.equals(ownerName))
                    _go.ownerComboBox.setSelectedItem(userdata);
            }           
        }
        catch (SQLException e)
        {
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
        }
    }
    
    //
    // ---------------------------------- METHODS ------------------------------------
    //
    
    public boolean onSetActive()
    {
        enableComponents();
        return true;
    }
    
    public void textValueChanged(DocumentEvent e)
    {
        enableComponents();
    }

    // Check for empty text field
    public void enableComponents()
    {
        // Only emptiness is checked here, so a field holding just spaces counts as filled. Name
        // syntax is checked later, in deploy.
        boolean valid = _go.nameTextField.getText().length() > 0 &&
                        _go.externalNameTextField.getText().length() > 0;
        
        enableNextButton(valid);
        
        setPageModified(valid);
    }
    
    protected String getFunctionName()
    {
        return _go.nameTextField.getText();
    }

    protected String getFullyQualifiedName()
    {
        // Example: owner dbo and name f give "dbo.f".
        return getOwnerName() + "." + getFunctionName();
    }
    
    protected String getOwnerName()
    {
        // The selected user data is the owner array built in fillOwnerList; element 0 is the name
        // part.
        return ((String[])(_go.ownerComboBox.getSelectedUserData()))[0];
    }

    protected String getFunctionExternalName()
    {
        return _go.externalNameTextField.getText();
    }
    
    /**
     * The SO name is set to the bare function name first, so hasValidName checks that value. Only
     * on success is it overwritten with the qualified name and the external name stored. On
     * failure the SO keeps the bare name and false is returned.
     */
    public boolean deploy()
    {
                  // Set SO from user input.
            _so.setName(getFunctionName());
            
        try
        {
            boolean result = true;
            
            if (_so.hasValidName())
            {
                _so.setName(getFullyQualifiedName());
                _so.setExternalName(getFunctionExternalName());
            }
            else
            {
                MessageText msg = new MessageText(MessageText.getString("ERR_INVALID_NAME_ENTRY"), 
                                                    _so.getName());
                Support.showError(null, this.getClass(), getJDialog(), msg.toString());
                result = false;
            }
            
            return result;
        }
        catch (SQLException e)
        {
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            return false;
        }
        
    }
}
