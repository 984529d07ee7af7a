/*
 * Lists the stored copies of one encryption key in a table and opens the properties of the
 * selected copies. init fills the table from the SO and enables the Properties button only while
 * rows are selected. actionPerformed then opens one properties view per selected row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.go.prop.EncryptionKeyPropGOKeyCopiesPage;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

/**
 * EncryptionKeyPropKeyCopiesPage
 */
class EncryptionKeyPropKeyCopiesPage extends ASEBasePropDocPage implements ActionListener
{
    private EncryptionKeyPropGOKeyCopiesPage _go;
    /**
     * Kept in a field so releaseResources can detach the same listener that init added.
     */
    private TableSelectionListener tl;
    /**
     * Constructor
     */

    public EncryptionKeyPropKeyCopiesPage(EncryptionKeyProperties parent)
    {
        super(parent, new EncryptionKeyPropGOKeyCopiesPage(), ASEUtils.getString("DNAME_KEY_COPIES"));
        _go = (EncryptionKeyPropGOKeyCopiesPage)getJPanel();
        _go.propertiesButton.addActionListener(this);
    }

    public void init() throws SQLException
    {
        Vector keyCopy;
        ASEMessageText amt = new ASEMessageText(ASEUtils.getString("LABC_KEY_COPIES_OF_KEY"), ((EncryptionKeySO)getSO()).getName());
        _go.columnsLabel.setText(amt.toString());
        _go.columnsMultiList.clear();

        try{
            // Each element of getKeyCopies is itself a Vector holding one table row.
            Vector a_keyCopies = ((EncryptionKeySO)getSO()).getKeyCopies();
            for (int i=0; i<a_keyCopies.size(); i++)
            {
                keyCopy = (Vector)a_keyCopies.elementAt(i);
                _go.columnsMultiList.addRow(keyCopy);
            }
        }
        catch(SQLException e)
        {
            // Ignored; the list stays as far as it was filled
        }

        // Stays disabled until the selection listener below reports a selection.
        _go.propertiesButton.setEnabled(false);

        tl = new TableSelectionListener()
        {
            public void deSelectAction()
            {
                _go.propertiesButton.setEnabled(false);
            }
            public void selectAction()
            {
                _go.propertiesButton.setEnabled(true);
            }
        };

        _go.columnsMultiList.getSelectionModel().addListSelectionListener(tl);
    }

    /**
     *
     * event
     */
    public void actionPerformed(ActionEvent e)
    {
        // For each selected row, column 0 is passed together with the key's name to identify the
        // copy to open; with no selection nothing opens.
        int[] a_indeces= _go.columnsMultiList.getSelectedRows();
        for(int i=0;i<a_indeces.length;i++)
        {
            ContainerViewBO.openKeyCopyProperties((EncryptionKeysCtrBO)getParentCtr(), ((EncryptionKeySO)getSO()).getName(), (String)_go.columnsMultiList.getValueAt(a_indeces[i], 0));
        }
    }
    public String getHelpID()
	{
		return "HELP_EK_PROP_KEY_COPIES_1502";
	}

    /**
     *
     * release resources
     */
    public void releaseResources()
    {
        if (_go != null)
        {
            // The selection listener is reached through the panel, so it is removed before _go is
            // cleared.
            _go.columnsMultiList.getSelectionModel().removeListSelectionListener(tl);
            _go.propertiesButton.removeActionListener(this);
            _go = null;
        }

        super.releaseResources();
    }
}
