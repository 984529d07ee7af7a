/*
 * Drives the bindings page for a single temporary database, shown as a two-column table of bound
 * names and their type label, application or login. Every init call rereads the database's
 * applications and logins, rebuilds the table, and resets the pending unbind queues and the
 * unbind-all flag. Button handlers change only the table, the queues and _unbindAll. deploy then
 * applies any unbind-all, runs the queued unbinds, and binds each remaining row not already known
 * as bound. tableChanged and valueChanged keep Apply, Unbind and Unbind All in step with the
 * table's rows and selection.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.BindApplicationDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.TempDBBindingsPropGOPage;
import com.sybase.aseplugin.so.TempDBSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * BO Properties page for "Bindings" Page. Allows user to view/edit Application
 * and Login Bindings
 * for a given Temporary Database SO.
 */

class TempDatabasePropBOPage extends ASEBasePropertiesPage2 implements
        ActionListener, ListSelectionListener, TableModelListener {

    /**
     * Panel from the constructor; its buttons and boundList are the components the listeners
     * watch.
     */
    private TempDBBindingsPropGOPage _go;

    /**
     * Set by Unbind All after confirmation and reset by init. When set, deploy unbinds everything
     * before any other step.
     */
    private boolean _unbindAll;
    // Applications and logins already bound, and pending unbinds.
    private Vector _applications;
    private Vector _logins;
    private Vector _removeApplications;
    private Vector _removeLogins;

    public TempDatabasePropBOPage(DatabaseProperties parent) {
        super(parent, new TempDBBindingsPropGOPage(), ASEUtils
                .getString("DNAME_BINDINGS"));
        _go = (TempDBBindingsPropGOPage) getJPanel();
        // Unbind starts disabled; valueChanged enables it only while rows are selected.
        _go.unbindButton.setEnabled(false);
    }

    public String getHelpID() {
        return "HELP_TEMPORARY_DATABASE_PROP_BINDINGS_1252";
    }
    
    private void removeListeners() {
        _go.unbindButton.removeActionListener(this);
        _go.boundList.removeListSelectionListener(this);
        _go.unbindAllButton.removeActionListener(this);
        _go.bindApplicationButton.removeActionListener(this);
        _go.bindLoginButton.removeActionListener(this);
        _go.boundList.getModel().removeTableModelListener(this);
    }

    private void addListeners() {
        _go.unbindButton.addActionListener(this);
        _go.boundList.addListSelectionListener(this);
        _go.unbindAllButton.addActionListener(this);
        _go.bindApplicationButton.addActionListener(this);
        _go.bindLoginButton.addActionListener(this);
        _go.boundList.getModel().addTableModelListener(this);
    }

    /**
     * Every call reloads from the database object and replaces the unbind queues, so edits not yet
     * applied are discarded.
     */
    public void init() throws SQLException {
        _applications = ((TempDBSO) getSO()).getApplications();
        _logins = ((TempDBSO) getSO()).getLogins();
        _removeApplications = new Vector();
        _removeLogins = new Vector();
        _go.boundList.clear();
        _unbindAll = false;
        
        // Listeners come off before rows are loaded and go back on at the end. Removing them first
        // also keeps repeated init calls from registering this page twice.
        removeListeners();

        // Bind Login is not available in version 12.5.0.3
        if (((TempDBSO) getSO()).getConnection().getVersion().compareTo(
                "12.5.0.3") == 0) {
            _go.bindLoginButton.setVisible(false);
        }

        // Load applications and logins
        for (int i = 0; i < _applications.size(); i++) {
            _go.boundList.addRow(new Object[] { _applications.elementAt(i),
                    ASEUtils.getString("MSG_APPLICATION") });
        }
        if (_go.bindLoginButton.isVisible()) {
            for (int i = 0; i < _logins.size(); i++) {
                _go.boundList.addRow(new Object[] { _logins.elementAt(i),
                        ASEUtils.getString("DISP_LOGIN_TEXT") });
            }
        }

        if ((_applications.size() == 0 && _logins.size() == 0)
                || (_applications.size() == 0 && !_go.bindLoginButton
                        .isVisible())) {
            _go.unbindAllButton.setEnabled(false);
        } else {
            _go.unbindAllButton.setEnabled(true);
        }
        // Resets Apply after loading. On a repeated init, this also covers the clear above, which
        // runs while listeners from the earlier init are still attached.
        enableApplyButton(false);

        addListeners();
    }

    /**
     * After an unbind-all both known lists are empty, so every row still in the table, including
     * rows added after the unbind-all, is bound again below. Queued unbinds then remove each name
     * from its known list. An SQLException from any call propagates and stops the remaining steps.
     */
    public boolean deploy() throws SQLException {
        String temp = "", bindingType = "";

        if (_unbindAll) {
            ((TempDBSO) getSO()).unbindAll();
            _applications.clear();
            _logins.clear();
        }

        // Unbind Applications
        for (int i = 0; i < _removeApplications.size(); i++) {
            temp = (String) _removeApplications.elementAt(i);
            ((TempDBSO) getSO()).unbindApplication(temp);
            _applications.remove(temp);
        }

        // Unbind Logins
        for (int i = 0; i < _removeLogins.size(); i++) {
            temp = (String) _removeLogins.elementAt(i);
            ((TempDBSO) getSO()).unbindLogin(temp);
            _logins.remove(temp);
        }

        // Bind all entries not already bound
        for (int i = 0; i < _go.boundList.getRowCount(); i++) {
            // Check for Application
            if (((String) _go.boundList.getValueAt(i, 1)).equals(ASEUtils
                    .getString("MSG_APPLICATION"))) {
                bindingType = (String) _go.boundList.getValueAt(i, 0);
                if (!_applications.contains(bindingType))
                    ((TempDBSO) getSO()).bindApplication(bindingType);
            } else { // Bind Login
                bindingType = (String) _go.boundList.getValueAt(i, 0);
                if (!_logins.contains(bindingType))
                    ((TempDBSO) getSO()).bindLogin(bindingType);
            }
        }

        return true;
    }

    public void actionPerformed(ActionEvent e) {

        Object source = e.getSource();
        if (source == _go.unbindButton) {

            // Display confirmation to unbind
            if (Support.showQuestionYesNo(getParent().getJDialog(), ASEUtils
                    .getString("MSG_UNBIND_APLLICATION_LOGIN_CONFIRM")) == JOptionPane.YES_OPTION) {
                // Rows are removed from the highest selected index down so lower indices stay
                // valid. For selection [0, 2], row 2 goes first, then row 0.
                int[] selectedRows = _go.boundList.getSelectedRows();
                String temp = "";
                String type = "";
                for (int i = selectedRows.length - 1; i >= 0; i--) {

                    // Get the selected Row Type
                    type = (String) _go.boundList.getRow(selectedRows[i])
                            .elementAt(1);
                    if (type.equals(ASEUtils.getString("MSG_APPLICATION"))) {
                        temp = (String) _go.boundList.getRow(selectedRows[i])
                                .elementAt(0);
                        // Only names bound on the server are queued. A row added in this session
                        // is just removed from the table, which keeps it out of the bind loop in
                        // deploy.
                        if (_applications.contains(temp))
                            _removeApplications.addElement(temp);
                    } else {
                        temp = (String) _go.boundList.getRow(selectedRows[i])
                                .elementAt(0);
                        if (_logins.contains(temp))
                            _removeLogins.addElement(temp);
                    }
                    // unbind one row at a time
                    _go.boundList.removeRow(selectedRows[i]);

                    // disable the button since nothing is selected
                    _go.unbindButton.setEnabled(false);
                }
            }
        } else if (source == _go.unbindAllButton) {

            // Display confirmation to unbind
            if (Support.showQuestionYesNo(getParent().getJDialog(), ASEUtils
                    .getString("MSG_UNBIND_ALL_APLLICATION_CONFIRM")) == JOptionPane.YES_OPTION) {
                // Nothing is unbound on the server until deploy runs; this only marks the request
                // and empties the table.
                _unbindAll = true;
                _go.boundList.clear();
                _go.unbindButton.setEnabled(false);
            }
        }

        // bind Application dialog
        else if (source == _go.bindApplicationButton) {
            // Only boundList is passed, so deploy finds new applications by scanning the table
            // rather than a pending-bind vector.
            BindApplicationDialog.showDialog(getConnection(),
                    ((DatabaseProperties) getParent()).getJDialog(),
                    _go.boundList);
        }

        // bind Login dialog
        else {

            // Reached only from bindLoginButton, the one action source registered in addListeners
            // that the earlier branches do not handle.
            Vector columnNames = new Vector();
            columnNames.addElement(ASEUtils.getString("DISP_NAME_TEXT"));

            Vector rows = new Vector();

            Vector loginNames = new Vector();
            // If reading the names fails, the error is shown and the empty vector leads to the
            // info message below.
            try {
                loginNames = ((TempDBSO) getSO()).getLoginNameList();
            } catch (SQLException ex) {
                Support.showDetailsError(
                        getConnection(), getClass(),
                        getJDialog(), ex.getMessage(), ex);
            }
            ImageIcon img = new ImageIcon(ASEImages.getLoginSmallImage());

            Vector row = null;
            for (int i = 0; i < loginNames.size(); i++) {
                row = new Vector();
                String name = (String) loginNames.elementAt(i);
                // Offers only logins that are neither bound on the server nor already listed as
                // login rows. inBoundList checks both name and type, so an application with the
                // same name does not hide a login.
                if (!_logins.contains(name)
                		&& (!inBoundList(ASEUtils.getString("DISP_LOGIN_TEXT"), name))) {
                    row.add(new JLabel(name, img, JLabel.LEFT));
                    rows.add(row);
                }
            }

            if (rows.size() > 0) {
                AddObjectDialog dlg = AddObjectDialog.getDialog(getJDialog(),
                        ASEUtils.getString("MSG_NEW_LOGIN_BINDING"), ASEUtils
                                .getString("BIND_LOGIN_TEMP_DATABASE"),
                        columnNames, rows,
                        "HELP_TEMPORARY_DATABASE_GROUP_DLG_NEW_LOGIN_BINDING_1252");

                if (dlg.render()) {
                    // Apply is enabled as soon as the dialog returns OK, before any rows are added
                    // and even if none were selected.
                    enableApplyButton(true);
                    
                    ASETable table = dlg.getDataTable();
                    int[] selrows = table.getSelectedRows();
                    AbstractTableModel dataModel = (AbstractTableModel) table
                            .getModel();

                    String bindingType = "";
                    for (int i = 0; i < selrows.length; i++) {
                        JLabel l = (JLabel) dataModel.getValueAt(selrows[i], 0);
                        bindingType = l.getText();
                        _go.boundList.addRow(new Object[] { bindingType,
                                ASEUtils.getString("DISP_LOGIN_TEXT") });
                    }
                }
            } else {
                // no available logins
                Support.showInfo(getConnection(), getClass(),
                        ASEUtils.getString("MSG_INFO_LOGIN_NOT_AVAILABLE"));
            }
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        // Unbind follows the selection: it is enabled only while at least one row is selected.
        boolean enabled = (_go.boundList.getSelectedRowCount() > 0);
        _go.unbindButton.setEnabled(enabled);
    }

    public void tableChanged(TableModelEvent e) {
        if (e.getType() == TableModelEvent.INSERT
                || e.getType() == TableModelEvent.DELETE)
            enableApplyButton(true);
        // Unbind All is available whenever the table has rows, including rows added but not yet
        // deployed.
        if (_go.boundList.getRowCount() > 0) {
            _go.unbindAllButton.setEnabled(true);
        } else
            _go.unbindAllButton.setEnabled(false);
    }

  /**
   * Linear scan of boundList for a row matching both the name in column 0 and the type label in
   * column 1. An empty table returns false.
   */
  private boolean inBoundList(String type, String name) {
    String _type = "";
    String _name = "";
    for (int i = 0; i < _go.boundList.getRowCount(); i++) {
      _type = (String) _go.boundList.getValueAt(i, 1);
      _name = (String) _go.boundList.getValueAt(i, 0);
      if ((type.equals(_type)) && (name.equals(_name)))
        return true;
    }
    return false;
  }    
}
