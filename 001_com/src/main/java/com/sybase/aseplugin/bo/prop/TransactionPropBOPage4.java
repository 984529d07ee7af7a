/*
 * Lists the locks a transaction holds and opens a lock's properties for each selected row. init
 * turns each lock entry into a row, and the properties button is enabled only while rows are
 * selected.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.LockBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.TransactionsCtrBO;
import com.sybase.aseplugin.go.prop.TransactionPropGOPage4;
import com.sybase.aseplugin.so.TransactionSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TransactionPropBOPage4 extends ASEBasePropertiesPage2 implements
        ActionListener, ListSelectionListener {
    private TransactionPropGOPage4 _go;

    public TransactionPropBOPage4(TransactionProperties parent) {
        super(parent, new TransactionPropGOPage4(), MessageText
                .getString("DNAME_LOCKS"));
        _go = (TransactionPropGOPage4) getJPanel();
        _go.propertiesButton.addActionListener(this);
        _go.tableMultiList.addListSelectionListener(this);
    }

    public String getHelpID() {
        return "HELP_TRANSACTION_PROP_LOCKS_1252";
    }

    public void init() throws SQLException {
        TransactionSO so = (TransactionSO) getSO();
        Vector v = so.getLocks();
        // Each entry is a String array with at least four values: the first is shown with the lock
        // icon, and the next three appear as plain columns.
        for (int i = 0; i < v.size(); i++) {
            String[] locks = (String[]) v.elementAt(i);
            ASAIconTextUserData nameData = new ASAIconTextUserData(
                    LockBO.LOCK_ICON, locks[0]);

            _go.tableMultiList.addRow(new Object[] { nameData, locks[1],
                    locks[2], locks[3] });
        }
        // The button starts disabled because no row is selected yet.
        _go.propertiesButton.setEnabled(false);
    }

    public void actionPerformed(ActionEvent ae) {
        // Only the properties button has this listener, so no source check is needed.
        showProperties();
    }

    private void showProperties() {
        int[] rows = _go.tableMultiList.getSelectedRows();
        // The transactions container's parent is the server that openLockProperties needs.
        TransactionsCtrBO ctr = (TransactionsCtrBO) getParentCtr();
        ServerBO server = (ServerBO) ctr.getParent();
        for (int i = 0; i < rows.length; i++) {

            // The whole row, read back as strings, is passed to openLockProperties.
            Object[] strs = (Object[]) _go.tableMultiList
                    .getRowAsStringDataArray(rows[i]);
            ContainerViewBO.openLockProperties(server, strs);
        }
    }

    public void enableComponents() {
        // valueChanged ignores its event, so passing null just re-syncs the button with the
        // current selection.
        this.valueChanged(null);
    }

    public void valueChanged(ListSelectionEvent lse) {
        _go.propertiesButton.setEnabled(_go.tableMultiList.getSelectedRowCount() > 0);
    }
}
