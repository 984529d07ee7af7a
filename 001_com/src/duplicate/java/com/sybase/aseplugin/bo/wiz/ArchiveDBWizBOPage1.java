/*
 * First page of the archive database wizard, which collects a database name and a scratch database
 * for the ArchiveDBSO. init fills the scratch-database combo box from the server and starts
 * listening to the name field, so typing turns Next on or off. deploy then checks the name and
 * copies both values into the SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ArchiveDBWizGONamePage;
import com.sybase.aseplugin.so.ArchiveDBSO;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ArchiveDBWizBOPage1
    extends ASEBaseWizardPage2
    implements DocumentListener
{
    private ArchiveDBWizGONamePage _go;

    public ArchiveDBWizBOPage1(ArchiveDBWizard wizard)
    {
        super(wizard,
                new ArchiveDBWizGONamePage(),
                MessageText.getString("MSG_ADB_WIZ_PAGE1"));

        _go = (ArchiveDBWizGONamePage)getJPanel();
    }

    /**
     * This runs once through onInitDialog, which shows any SQLException from loading the scratch
     * databases in an error dialog instead of passing it on.
     */
    public void init() throws SQLException
    {
        setScratchDBList();
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    public void changedUpdate(DocumentEvent event)
    {
        enableComponents();
    }

    public void insertUpdate(DocumentEvent event)
    {
        enableComponents();
    }

    public void removeUpdate(DocumentEvent event)
    {
        enableComponents();
    }

    public final boolean onSetActive()
    {
        super.onSetActive();
        enableComponents();
        return true;
    }

    /**
     * Next is enabled only when the name is not empty. Whitespace alone counts as not empty here,
     * while deploy trims the text before checking it.
     */
    public void enableComponents()
    {
        boolean flag = _go.nameTextField.getText().length() > 0;

        enableNextButton(flag);
        setPageModified(flag);
    }

    private void setScratchDBList() throws SQLException
    {
        // Each entry is cast to a String name and wrapped with the local database icon for display
        // in the combo box.
        Vector localDBList = ((ArchiveDBSO)getSO()).getScratchDatabases();

        for (int i = 0; i < localDBList.size(); i++)
        {
            String text = (String)localDBList.elementAt(i);
            ASAIconTextUserData itemData =
                new ASAIconTextUserData(DatabaseBO.LOCAL_DATABASE_ICON, text);
            _go.scratchDBComboBox.addItem(itemData);
        }
    }

    /**
     * Standard implementation of deploy method.
     *
     **/
    public boolean deploy()
    {
        // Returning false keeps the wizard on this page. A null combo selection, as with an empty
        // scratch list, blocks progress without any message.
        String strValue = _go.nameTextField.getText().trim();

        _so.setName(strValue);

        try
        {
            if (!Support.verifyObjectName(_so, getJDialog(),
                    _go.nameTextField))
            {
                return false;
            }

            Object selectedScratchDB = _go.scratchDBComboBox.getSelectedItem();
            if (selectedScratchDB == null)
            {
                return false;
            }

            ((ArchiveDBSO)getSO()).setDBName(strValue);
            ((ArchiveDBSO)getSO()).setScratchDB(
                ((ASAIconTextData)selectedScratchDB).toString());
            return true;
        }
        catch(SQLException ex)
        {
            Support.showDetailsError (getClass(), getJDialog(), ex.getMessage(),
                ex);
            return false;
        }
    }
}
