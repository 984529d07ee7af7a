/*
 * Offers one row per available database so the new login can also be added as a user there. init
 * fills a checkable list with the database, a user name and a combo box of that database's groups,
 * and sets default checks; onSetActive copies the login name into every row when it has changed;
 * the two buttons check or uncheck all rows; deploy writes the checked rows into three parallel
 * arrays on the shared LoginSO, which the summary page reads back.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.go.wiz.LoginWizGOUsersPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.LoginSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;

class LoginWizUsersPage extends ASEBaseWizardPage2 implements ActionListener {
    // SO
    private LoginSO _so;

    // GO
    private LoginWizGOUsersPage _go;

    /**
     * Constructor.
     * 
     * @param wizard
     *            Wizard hosting this page.
     */
    public LoginWizUsersPage(LoginWizard wizard) {
        super(wizard, new LoginWizGOUsersPage(), MessageText
                .getString("MSG_LOGIN_WIZ_PAGE3"));
        _so = (LoginSO) getSO();
        _go = (LoginWizGOUsersPage) getJPanel();
        _go.selectAllButton.addActionListener(this);
        _go.clearAllButton.addActionListener(this);
    }

    /**
     * Initialize the page, using the login SO.
     * 
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#init()
     */
    public void init() throws SQLException {
        List dbNames = null;
        DatabaseSO so = null;
        int row = 0;
        dbNames = _so.getAvailableDatabases();
        // Clearing first means the list holds only the rows built by this call.
        _go.usersMultiCheckList.clear();

        for (Iterator i = dbNames.iterator(); i.hasNext();) {
            so = (DatabaseSO) i.next();

            ASAIconTextData iconData = new ASAIconTextData(DatabaseBO
                    .getIcon(so), so.getName());

            ASAComboBox cb = new ASAComboBox();

            // Groups are fetched per database, so each row's combo box lists only that database's
            // groups, with "public" chosen as the starting group.
            Vector dbGroups = _so.getAvailableUserGroups(so.getName());

            for (int j = 0; j < dbGroups.size(); j++) {
                cb.addItem((String) dbGroups.elementAt(j));
            }

            cb.setSelectedItem("public");

            // Row layout is fixed: column 0 the database entry, column 1 the user name (initially
            // the login name), column 2 the group combo box; onSetActive and deploy address cells
            // by these indexes.
            _go.usersMultiCheckList.addRow(new Object[] {
                    iconData,
                    _so.getName(), cb });

            // Among system databases only master starts checked; among the rest, names starting
            // with "sybsys" start unchecked and all others checked, so a user database named sales
            // is checked.
            if (so.isSystem()) {
                if (so.getName().equals("master")) {
                    // for system database, default check master.
                    _go.usersMultiCheckList.setRowChecked(row, true);
                } else {
                    _go.usersMultiCheckList.setRowChecked(row, false);
                }
            } else {
                // if it is sybsys database, don't check it, for user databases
                // we just select it.
                if (so.getName().startsWith("sybsys")) {
                    _go.usersMultiCheckList.setRowChecked(row, false);
                } else {
                    _go.usersMultiCheckList.setRowChecked(row, true);
                }
            }

            // row must advance once per database so setRowChecked targets the row just added.
            row++;
        }
    }

    /**
     * Wizard will now display page.
     * 
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#onSetActive()
     */
    public boolean onSetActive() {
        // finishing is always allowed from this page.
        enableFinishButton(true);

        if (_go.usersMultiCheckList.getRowCount() == 0) {
            return true;
        }

        // tmpUserName holds the login name last copied into the rows. With login "bob" the first
        // visit writes "bob" to every row; if one row is then renamed and the login is unchanged,
        // this return keeps that edit, but changing the login to "alice" overwrites every row.
        if (_so.getName().equals(_so.getTmpUserName())) {
            return true;
        }

        _so.setTmpUserName(_so.getName());

        for (int i = 0; i < _go.usersMultiCheckList.getRowCount(); i++) {
            _go.usersMultiCheckList.setValueAt(_so.getName(), i, 1);
        }

        return true;
    }

    /**
     * Select all columns in list.
     */
    private void selectAllColumns() {
        _go.usersMultiCheckList.checkAllRows();
    }

    /**
     * Clear all columns in list.
     */
    private void clearAllColumns() {
        _go.usersMultiCheckList.uncheckAllRows();
    }

    /**
     * An action has been performed.
     * 
     * @implements ActionListener#actionPerformed().
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();

        if (source == _go.selectAllButton) {
            selectAllColumns();
        } else if (source == _go.clearAllButton) {
            clearAllColumns();
        }
    }

    /**
     * The finish button has been pressed.
     * 
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#deploy()
     */
    public boolean deploy() {

        try {
            // Committing an edit still in progress lets getStringAt below see a user name or group
            // that is being changed.
            _go.usersMultiCheckList.getCellEditor().stopCellEditing();
        } catch (NullPointerException ex) {
            // ignore the null pointer exception
            // happens when cellEditor is null
        }

        // With no rows checked the three arrays are empty, which the summary page treats as no
        // users to create.
        int[] checkedRows = _go.usersMultiCheckList.getCheckedRows();

        int len = checkedRows.length;

        String[] dbNames = new String[len];
        String[] userNames = new String[len];
        String[] userGroups = new String[len];

        for (int i = 0; i < len; i++) {

            dbNames[i] = _go.usersMultiCheckList
                    .getStringAt(checkedRows[i], 0);

            userNames[i] = _go.usersMultiCheckList
                    .getStringAt(checkedRows[i], 1);

            // The group cell holds the combo box itself, so the chosen group is its selected item.
            userGroups[i] = (String) ((JComboBox) _go.usersMultiCheckList
                    .getValueAt(checkedRows[i], 2)).getSelectedItem();
        }

        _so.setUserDBNames(dbNames);
        _so.setUserNames(userNames);
        _so.setUserGroups(userGroups);

        return true;
    }
}
