/*
 * Manages the bindings page for a temporary database group. A two-column table lists bound names,
 * each with a type label of application or login. init loads the group's current applications and
 * logins once and then attaches listeners. The button handlers change only the table and the
 * pending vectors, and tableChanged enables Apply. deploy then runs the queued unbinds against the
 * group object and binds every table row whose name is not yet in the known-bound lists. The
 * vectors are shared between the handlers and deploy, so deploy depends on them matching every
 * table edit made since loading.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.BindApplicationDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.TempDBPropGOBindingsPage;
import com.sybase.aseplugin.so.TempDBGroupSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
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
 * for a given Temporary Database Group SO.
 */

class TempDatabaseGroupPropBOPage extends ASEBasePropertiesPage2 implements
        ActionListener, ListSelectionListener, TableModelListener {

    /**
     * Panel built in the constructor. Its buttons and boundList are wired in addListeners and
     * unwired in releaseResources.
     */
    private TempDBPropGOBindingsPage _go;

    // Applications and logins already bound, and pending unbind/bind changes.
    private Vector _applications;
    private Vector _removeApplications;
    /**
     * Passed with boundList to BindApplicationDialog. Unbinding a row added in this session
     * removes its name from here.
     */
    private Vector _bindApplications;
    private Vector _logins;
    private Vector _removeLogins;
    private Vector _bindLogins;

    /**
     * Icon for each login row offered in the bind-login dialog. It is built once here rather than
     * per click.
     */
    private ImageIcon _loginImg;
    /**
     * Type labels written to column 1 of boundList. deploy and the unbind handler compare only
     * against appCode, so any other label is treated as a login.
     */
    private String loginCode = ASEUtils.getString("DISP_LOGIN_TEXT");
    private String appCode = ASEUtils.getString("MSG_APPLICATION");

    /**
     * Makes init load rows and attach listeners only on the first call; later calls do nothing.
     */
    private boolean _inited = false;

    /**
     * The pending vectors start empty here, while _applications and _logins stay null until init
     * reads them from the group object.
     */
    public TempDatabaseGroupPropBOPage(TempDBGroupProperties parent) {
        super(parent, new TempDBPropGOBindingsPage(), ASEUtils
                .getString("DNAME_BINDINGS"));
        _go = (TempDBPropGOBindingsPage) getJPanel();
        _removeApplications = new Vector();
        _bindApplications = new Vector();
        _removeLogins = new Vector();
        _bindLogins = new Vector();

        _loginImg = new ImageIcon(ASEImages.getLoginSmallImage());
    }

    public String getHelpID() {
        return "HELP_TEMPORARY_DATABASE_GROUP_PROP_BINDINGS_1252";
    }

    /**
     * Listeners are attached only after the rows are loaded, so filling the table does not reach
     * tableChanged and enable Apply.
     */
    public void init() throws SQLException {
        if (!_inited) {
            _inited = true;
            // Default "Unbind" button to disabled
            _go.unbindButton.setEnabled(false);
            // "UnbindAll" button does NOT apply, always hidden
            _go.unbindAllButton.setVisible(false);
            _applications = ((TempDBGroupSO) getSO()).getApplications();
            _logins = ((TempDBGroupSO) getSO()).getLogins();
            _go.boundList.clear();

            // Bind Login is not available in version 12.5.0.3
            if (((TempDBGroupSO) getSO()).getConnection().getVersion().compareTo(
                    "12.5.0.3") == 0) {
                _go.bindLoginButton.setVisible(false);
            }

            // Load applications and logins
            for (int i = 0; i < _applications.size(); i++) {
                _go.boundList.addRow(new Object[] { _applications.elementAt(i),
                        appCode });
            }
            if (_go.bindLoginButton.isVisible()) {
                for (int i = 0; i < _logins.size(); i++) {
                    _go.boundList.addRow(new Object[] { _logins.elementAt(i),
                            loginCode });
                }
            }

            addListeners();
        }
    }

    private void addListeners() {
        _go.boundList.getModel().addTableModelListener(this);
        _go.bindLoginButton.addActionListener(this);
        _go.unbindButton.addActionListener(this);
        _go.boundList.addListSelectionListener(this);
        _go.bindApplicationButton.addActionListener(this);
    }

    private void removeListeners() {
        _go.boundList.getModel().removeTableModelListener(this);
        _go.bindLoginButton.removeActionListener(this);
        _go.unbindButton.removeActionListener(this);
        _go.boundList.removeListSelectionListener(this);
        _go.bindApplicationButton.removeActionListener(this);
    }

    /**
     * Unbinds run before binds. Each unbind loop walks a clone because it removes the same name
     * from the vector it reads; iterating the original would throw
     * ConcurrentModificationException. An SQLException from any call propagates and stops the
     * rest, leaving later names still queued.
     */
    public boolean deploy() throws SQLException {
        String bindingType = "";
        TempDBGroupSO so = (TempDBGroupSO) getSO();
        String temp = "";

        // Unbind Applications
        for (String s : (Vector<String>) _removeApplications.clone()) {
            so.unbindApplication(s);
            _applications.remove(s);
            _removeApplications.remove(s);
        }

        // Unbind Logins
        temp = null;
        for (String s : (Vector<String>) _removeLogins.clone()) {
            so.unbindLogin(s);
            _logins.remove(s);
            _removeLogins.remove(s);
        }

        // Bind all entries not already bound
        temp = null;
        // Column 0 holds the name and column 1 the type label. For example, rows (app1, appCode)
        // and (sa, loginCode) with _applications = [app1] and _logins empty bind only login sa. sa
        // is then added to _logins, so a second deploy skips it.
        for (int i = 0; i < _go.boundList.getRowCount(); i++) {
            // Check for Application
            if (((String) _go.boundList.getValueAt(i, 1)).equals(appCode)) {
                bindingType = (String) _go.boundList.getValueAt(i, 0);
                if (!_applications.contains(bindingType)) {
                    so.bindApplication(bindingType);
                    _applications.add(bindingType);
                }
            } else { // Bind Login
                bindingType = (String) _go.boundList.getValueAt(i, 0);
                if (!_logins.contains(bindingType)) {
                    so.bindLogin(bindingType);
                    _logins.add(bindingType);
                }
            }
        }
        return true;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == _go.unbindButton) {

            // Display confirmation to unbind
            if (Support.showQuestionYesNo(getParent().getJDialog(), ASEUtils
                    .getString("MSG_UNBIND_GROUP_APLLICATION_LOGIN_CONFIRM")) == JOptionPane.YES_OPTION) {
                // Rows are removed from the highest selected index down, so lower indices stay
                // valid. For selection [1, 3], row 3 goes first, then row 1; going upward, row 3
                // would have shifted to index 2.
                int[] selectedRows = _go.boundList.getSelectedRows();
                String temp = "";
                String type = "";
                for (int i = selectedRows.length - 1; i >= 0; i--) {
                    // Get the selected Row Type
                    type = (String) _go.boundList.getRow(selectedRows[i])
                            .elementAt(1);

                    temp = (String) _go.boundList.getRow(selectedRows[i])
                            .elementAt(0);

                    // A name already bound on the server is queued for unbind. A name added only
                    // in this session is just dropped from the pending-bind vector.
                    if (type.equals(appCode)) {
                        if (_applications.contains(temp))
                            _removeApplications.addElement(temp);
                        _bindApplications.remove(temp);
                    } else {
                        if (_logins.contains(temp))
                            _removeLogins.addElement(temp);
                        _bindLogins.remove(temp);
                    }

                    // unbind one row at a time
                    _go.boundList.removeRow(selectedRows[i]);
                }
                // disable the button since nothing is selected
                _go.unbindButton.setEnabled(false);
            }
        }

        // bind Application dialog
        else if (source == _go.bindApplicationButton) {
            // The dialog receives boundList and _bindApplications directly. Any rows it inserts
            // reach tableChanged and enable Apply.
            BindApplicationDialog.showDialog(getConnection(),
                    ((TempDBGroupProperties) getParent()).getJDialog(),
                    _go.boundList, _bindApplications);
        }

        // bind Login dialog
        else if (source == _go.bindLoginButton) {
            Vector columnNames = new Vector();
            columnNames.addElement(ASEUtils.getString("DISP_NAME_TEXT"));

            Vector rows = new Vector();

            // If reading the names fails, the error is shown and the empty vector leaves only the
            // queued unbinds to offer.
            Vector loginNames = new Vector();
            try {
                loginNames = ((TempDBGroupSO) getSO()).getLoginNameList();
            } catch (SQLException ex) {
                Support.showDetailsError(
                        getConnection(), getClass(),
                        getJDialog(), ex.getMessage(), ex);
            }
            for (int i = 0; i < loginNames.size(); i++) {
                Vector row = new Vector();
                String name = (String) loginNames.elementAt(i);
                // Offered logins are every server login not added in this session, plus any login
                // queued for unbind so it can be bound back.
                if (!_bindLogins.contains(name)) {
                    row.add(new JLabel(name, _loginImg, JLabel.LEFT));
                    rows.add(row);
                }
            }
            Iterator it = _removeLogins.iterator();
            while (it.hasNext()) {
                Vector row = new Vector();
                String unbindName = (String) it.next();
                row.add(new JLabel(unbindName, _loginImg, JLabel.LEFT));
                rows.add(row);
            }

            // The dialog opens only when at least one login is offered; otherwise an info message
            // is shown instead.
            if (rows.size() > 0) {
                AddObjectDialog dlg = AddObjectDialog.getDialog(getJDialog(),
                        ASEUtils.getString("MSG_NEW_LOGIN_BINDING"), ASEUtils
                                .getString("BIND_LOGIN_TEMP_DATABASE"),
                        columnNames, rows,
                        "HELP_TEMPORARY_DATABASE_GROUP_DLG_NEW_LOGIN_BINDING_1252");

                if (dlg.render()) {
                    ASETable table = dlg.getDataTable();
                    int[] selrows = table.getSelectedRows();
                    AbstractTableModel dataModel = (AbstractTableModel) table
                            .getModel();

                    String bindingType = "";
                    // Each chosen login becomes a login row, is recorded as a pending bind, and is
                    // taken off the unbind queue. A login that is unbound and re-added in one
                    // session is therefore not unbound by deploy. Because it is still in _logins,
                    // it is not bound again either.
                    for (int i = 0; i < selrows.length; i++) {
                        JLabel l = (JLabel) dataModel.getValueAt(selrows[i], 0);
                        bindingType = l.getText();
                        _go.boundList.addRow(new Object[] { bindingType,
                                loginCode });
                        _bindLogins.add(bindingType);
                        _removeLogins.remove(bindingType);
                    }

                }
            } else {
                // no available logins
                Support.showInfo(getConnection(), getClass(),
                        ASEUtils.getString("MSG_INFO_LOGIN_NOT_AVAILABLE"));
            }
        }
    }

    /**
     * Enables Unbind on any selection event. The unbind handler disables it again after removing
     * rows.
     */
    public void valueChanged(ListSelectionEvent e) {
        _go.unbindButton.setEnabled(true);
    }

    /**
     * Only row inserts and deletes enable Apply; cell updates do not.
     */
    public void tableChanged(TableModelEvent e) {
        if (e.getType() == TableModelEvent.INSERT
                || e.getType() == TableModelEvent.DELETE)
            enableApplyButton(true);
    }

    /**
     * Listeners are detached before the panel and vectors are dropped, so no event reaches this
     * page after its fields are null.
     */
    public void releaseResources() {
    	removeListeners();
    	_go.releaseResources();
    	_go = null;
    	_applications = null;
    	_logins = null;
    	_removeApplications = null;
    	_removeLogins = null;
    	_bindApplications = null;
    	_bindLogins = null;
    	super.releaseResources();
    }
}
