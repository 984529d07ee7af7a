/*
 * Name page of the archive database wizard. The user types a name and picks a scratch database
 * from a combo box filled from the archive SO. Each edit of the name toggles Next and the
 * page-modified flag. deploy checks the name and copies the name and the chosen scratch database
 * into the SO, and returns false, which keeps the page open, when either check fails.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ArchiveDBWizGONamePage;
import com.sybase.aseplugin.so.ArchiveDBSO;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ArchiveDBWizBOPage1 extends ASEBaseWizardPage2 implements DocumentListener
{
    /**
     * The field initializer runs after the super call, so getJPanel already returns the panel
     * passed there.
     */
    private ArchiveDBWizGONamePage _go = (ArchiveDBWizGONamePage)this.getJPanel();
    public ArchiveDBWizBOPage1(ArchiveDBWizard parent)
    {
        super(  parent,
                new ArchiveDBWizGONamePage(),
                ASEUtils.getString("DATABASE_WIZ_QUES_NAME")); //$NON-NLS-1$
    }

    
    public void init() throws SQLException
    {
        // The scratch list is loaded before the listener is attached; a SQLException here leaves
        // the name field without its listener.
        setScratchDBList();
        // init the components
        _go.nameTextField.getDocument().addDocumentListener(this);

    }

    public void changedUpdate(DocumentEvent e) 
    {
        enableComponents();
    }


    public void insertUpdate(DocumentEvent e) 
    {
        enableComponents();
    }


    public void removeUpdate(DocumentEvent e) 
    {
        enableComponents();
    }

    public void enableComponents()
    {
        // Next and the modified flag both follow whether the field is non-empty; whitespace alone
        // counts here, although deploy trims it away.
        boolean disableNext = (_go.nameTextField.getText().length() > 0);

        enableNextButton(disableNext);
        setPageModified(disableNext);
    }
    private void setScratchDBList()
        throws SQLException
    {
        // Each name becomes a combo item with the local database icon; an empty list leaves the
        // combo empty, so deploy returns false.
        Vector list = ((ArchiveDBSO)getSO()).getScratchDatabases();
        for(int i=0; i < list.size(); ++i)
        {
            String name = (String)list.elementAt(i);
            ASAIconTextUserData data = new ASAIconTextUserData(DatabaseBO.LOCAL_DATABASE_ICON, name);
            _go.scratchDBComboBox.addItem(data);
        }
    }
    
    public boolean deploy()
    {
        // The trimmed name is set on _so before verifyObjectName, which receives that SO and the
        // field.
        String name = _go.nameTextField.getText().trim();
        this._so.setName(name);
        
        try
        {
            if(!Support.verifyObjectName(_so, this.getJDialog(), _go.nameTextField))
            {
                return false;
            }
            Object scratchDB = _go.scratchDBComboBox.getSelectedItem();
            // With no scratch database to pick, the page stays open.
            if(scratchDB == null)
            {
                return false;
            }
            ((ArchiveDBSO)getSO()).setName(name);
            ((ArchiveDBSO)getSO()).setScratchDB(((ASAIconTextData)scratchDB).toString());

            return true;
        }
        catch(SQLException e)
        {
            // The SQL error is shown in a details dialog and the page returns false.
            Support.showDetailsError(getConnection(), this.getClass(), this.getJDialog(), e.getMessage(), e);
        }
        return false;
    }
}
