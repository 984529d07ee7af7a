/*
 * Shows the active sessions of a temporary database in a table and lets the user kill the selected
 * ones. The constructor registers this object on the kill button and the session list. `init`
 * refills the table from the session object's active sessions, and `valueChanged` enables the kill
 * button only while at least one row is selected. `actionPerformed` asks for confirmation, then
 * kills each selected session by the value in its first column and drops that row.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBSessionListDlgGOPage;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Business object on the TempDBSessionDialog.
 */
class TempDBSessionDialogBOPage extends ASEPageController implements ActionListener, ListSelectionListener {

    private TempDBSessionListDlgGOPage _go;

    private SCDialogSupport _ds;

    private TempDBSO _so;

    /**
     * Creates new TempDBSessionDialogBOPage.
     */
    public TempDBSessionDialogBOPage(SCDialogSupport ds, TempDBSessionListDlgGOPage go, TempDBSO so) {
        super(ds, go);
        this._go = go;
        this._ds = ds;
        this._so = so;

        _go.killButton.addActionListener(this);
        _go.killButton.setEnabled(false);
        _go.sessionList.addListSelectionListener(this);
    }

    /**
     * Return help id.
     * 
     * @return help id.
     */
    public String getHelpID() {
        return "HELP_TEMPORARY_DATABASE_GROUP_DLG_SESSION_LIST_1252"; //$NON-NLS-1$
    }

    /**
     * Initialize fields.
     * 
     * @throws SQLException
     */
    public void init() throws SQLException {
        // Hide standard button 2.
        _ds.getStandardButtonById(2).setVisible(false);

        // Get session list.
        _go.sessionList.clear();
        Vector vc = _so.getActiveSessions();
        for (int i = 0; i < vc.size(); i++) {
            // Each element is a String array; only its first two entries become table columns, and
            // column 0 is the value later passed to `killProcess`.
            String[] ss = (String[]) vc.elementAt(i);
            _go.sessionList.addRow(new String[] { ss[0], ss[1] });
        }
        
        // After a reload the button stays off until the user selects rows again.
        _go.killButton.setEnabled(false);
    }

    /**
     * Kill active session.
     */
    public void actionPerformed(ActionEvent evt) {
        try {
            // Any answer other than Yes, including closing the prompt, returns without killing
            // anything.
            if (Support.showQuestionYesNo(_ds.getJDialog(),
                MessageText.getString("MSG_KILL_PROCESSES_QUESTION")) != JOptionPane.YES_OPTION) //$NON-NLS-1$
                return;

            int[] selectedRows = _go.sessionList.getSelectedRows();

            // Rows are handled from the last selected index down, so removing a row never shifts a
            // row still to be handled. With rows 1 and 3 selected, removing 3 first leaves row 1
            // where it was.
            for (int i = selectedRows.length - 1; i >= 0; i--) {

                // Kill process.
                _so.killProcess((String) _go.sessionList.getValueAt(selectedRows[i], 0));

                // Remove row.
                _go.sessionList.removeRow(selectedRows[i]);
                ((AbstractTableModel) _go.sessionList.getModel()).fireTableDataChanged();

            }

            _go.killButton.setEnabled(false);
        } catch (SQLException ex) {
            // An SQLException stops the loop: rows already killed have been removed, and the rest
            // stay listed.
            Support.showDetailsError(this.getClass(), this.getJDialog(), (ex).getMessage(), ex);
        }
    }

    /**
     * Enables the kill button while rows are selected.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (_go.sessionList.getSelectedRowCount() > 0) {
           _go.killButton.setEnabled(true); 
        } else {
            _go.killButton.setEnabled(false);
        }
    }
}
