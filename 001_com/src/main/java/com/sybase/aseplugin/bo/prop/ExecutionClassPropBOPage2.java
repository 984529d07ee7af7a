/*
 * Lets the user see and edit which logins, applications and stored procedures are bound to an
 * execution class, then sends the edits to the server as bind and unbind calls. init loads one row
 * vector per kind from the ExecutionClassSO into _tables, at indexes 0 login, 1 application and 2
 * procedure to match the combo box, and keeps a row-level copy of them in _beforeSet.
 * actionPerformed only edits these local rows: the combo box switches which kind the single JTable
 * shows, the bind button adds rows picked in AddLoginAppProcedureDialog, and the unbind button
 * removes the selected row. deploy compares _beforeSet with the current rows for each kind,
 * unbinds whatever was removed, binds whatever was added, and then makes the applied rows the new
 * baseline. The other methods rely on fields that init creates, and releaseResources sets all of
 * them to null.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ExecutionClassesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddLoginAppProcedureDialog;
import com.sybase.aseplugin.go.prop.ExecutionClassPropGOPage2;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class ExecutionClassPropBOPage2 extends ASEBasePropertiesPage2 implements
        ActionListener {
    /**
     * Holds the rows of whichever kind the combo box has selected; its data and heading are
     * swapped each time the selection changes.
     */
    private JLabelTableModel _tableModel;

    private JTable _table;

    /**
     * One heading vector per kind, indexed by the combo choice; login and application share a
     * three-column heading, and procedures use five columns.
     */
    private Vector _tableHeading = new Vector();

    /**
     * One vector of row vectors per kind, indexed by the combo choice. Column 0 of each row is a
     * JLabel holding the name. Login and application rows continue with scope and type text.
     * Procedure rows hold owner, type text, database name and owner again.
     */
    private Vector _tables = new Vector();

    /**
     * Rows as last read from or written to the server, used as the baseline that deploy compares
     * against; each row vector is a clone, so later edits to _tables rows do not change it.
     */
    Vector _beforeSet = new Vector();

    /**
     * Set by deploy to a shallow copy of _tables, so it shares the same per-kind row vectors.
     */
    Vector _afterSet = new Vector();

    /** combo choice */
    final int LOGIN_COMBO_CHOICE = 0;

    /**
     * These values are used both as combo box indexes and as indexes into _tables and
     * _tableHeading, so they must follow the order in which initComboBox and initTable add
     * entries.
     */
    final int APPLICATION_COMBO_CHOICE = 1;

    final int PROCEDURE_COMBO_CHOICE = 2;

    private ExecutionClassPropGOPage2 _go;

    /**
     * Unbind and properties stay disabled until a table row is selected, because both act on the
     * selection.
     */
    public ExecutionClassPropBOPage2(ExecutionClassProperties propertySheet) {
        super(propertySheet,
                new ExecutionClassPropGOPage2(),
                MessageText.getString("MSG_BINDINGS"));
        _go = (ExecutionClassPropGOPage2) getJPanel();
        _go.forComboBox.setHasIconTextData(false);
        _go.unbindButton.setEnabled(false);
        _go.propertiesButton.setEnabled(false);

    }

    @Override
    public String getHelpID() {
        return "HELP_EXECUTION_CLASS_PROP_BINDINGS_1252";
    }

    @Override
    public void init() throws SQLException {
        initHeadings();
        initTable();
        initComboBox();

        // The table starts on the login rows, which matches the combo box selection of index 0
        // made in initComboBox.
        _tableModel = new JLabelTableModel((Vector) _tableHeading.elementAt(0),
                (Vector) _tables.elementAt(0));
        _table = new JTable(_tableModel);

        // The name column holds JLabel objects, so this renderer is registered for the JLabel
        // class.
        _table.setDefaultRenderer(new JLabel().getClass(),
                new MyCellRenderer());

        _go.bindingsScrollPane.getViewport().setView(_table);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Takes the baseline for deploy: each row vector is cloned so that removing or adding rows
        // in _tables later does not change _beforeSet.
        for (int i = 0; i < _tables.size(); i++) {
            Vector tempTable = (Vector) _tables.elementAt(i);
            Vector tempBefore = new Vector();
            for (int k = 0; k < tempTable.size(); k++) {
                Vector temp = (Vector) ((Vector) tempTable.elementAt(k)).clone();
                tempBefore.addElement(temp);
            }
            _beforeSet.addElement(tempBefore);
        }

        // Properties opens only for logins and procedures, so that button is enabled only when the
        // login or procedure choice is showing. Unbind is enabled for any selection.
        TableSelectionListener list = new TableSelectionListener() {
            public void deSelectAction() {
                _go.unbindButton.setEnabled(false);
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                _go.unbindButton.setEnabled(true);
                int selectedChoice = _go.forComboBox.getSelectedIndex();
                if (selectedChoice == LOGIN_COMBO_CHOICE
                        || selectedChoice == PROCEDURE_COMBO_CHOICE) {
                    _go.propertiesButton.setEnabled(true);
                }
            }
        };
        _table.getSelectionModel().addListSelectionListener(list);
        _go.forComboBox.addActionListener(this);
        _go.bindButton.addActionListener(this);
        _go.unbindButton.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    }

    /**
     * Applies the data on this page to the ASE server.
     */
    @Override
    public boolean deploy() throws SQLException {

        // Only the outer vector is cloned, so each kind's row list here is the same object that
        // actionPerformed edits.
        _afterSet = (Vector) _tables.clone();

        // For each kind, a baseline row with no match in the current rows is unbound. For example,
        // baseline logins [(a, X)] and current [(a, X), (b, Y)] give no unbind and one
        // bindLogin("b", "Y").
        Vector loginBefore = (Vector) _beforeSet.elementAt(0);
        Vector loginAfter = (Vector) _afterSet.elementAt(0);
        for (int i = 0; i < loginBefore.size(); i++) {
            Vector temp = (Vector) loginBefore.elementAt(i);
            String name = ((JLabel) temp.elementAt(0)).getText();
            String scope = (String) temp.elementAt(1);
            int nameExist = -1;
            for (int k = 0; k < loginAfter.size(); k++) {
                Vector temp2 = (Vector) loginAfter.elementAt(k);
                String name2 = ((JLabel) temp2.elementAt(0)).getText();
                String scope2 = (String) temp2.elementAt(1);
                // Login rows match on both name text and scope, so the same login with a different
                // scope counts as a separate binding. compareTo needs every scope to be non-null.
                if (name2.compareTo(name) == 0 && scope.compareTo(scope2) == 0)
                    nameExist = k;
            }
            if (nameExist == -1)
                ((ExecutionClassSO) getSO()).unbindLogin(name, scope);
        }

        // A current row with no match in the baseline is a new binding. This runs after the unbind
        // loop, so for each kind the removals reach the server before the additions.
        for (int i = 0; i < loginAfter.size(); i++) {
            Vector temp = (Vector) loginAfter.elementAt(i);
            String name = ((JLabel) temp.elementAt(0)).getText();
            String scope = (String) temp.elementAt(1);
            int nameExist = -1;
            for (int k = 0; k < loginBefore.size(); k++) {
                Vector temp2 = (Vector) loginBefore.elementAt(k);
                String name2 = ((JLabel) temp2.elementAt(0)).getText();
                String scope2 = (String) temp2.elementAt(1);
                if (name.compareTo(name2) == 0 && scope2.compareTo(scope) == 0)
                    nameExist = k;
            }
            if (nameExist == -1)
                ((ExecutionClassSO) getSO()).bindLogin(name, scope);
        }
        // Applications are compared in the same way as logins, using name text and scope from
        // columns 0 and 1.
        Vector appBefore = (Vector) _beforeSet.elementAt(1);
        Vector appAfter = (Vector) _afterSet.elementAt(1);

        for (int i = 0; i < appBefore.size(); i++) {
            Vector temp = (Vector) appBefore.elementAt(i);
            String name = ((JLabel) temp.elementAt(0)).getText();
            String scope = (String) temp.elementAt(1);
            int nameExist = -1;
            for (int k = 0; k < appAfter.size(); k++) {
                Vector temp2 = (Vector) appAfter.elementAt(k);
                String name2 = ((JLabel) temp2.elementAt(0)).getText();
                String scope2 = (String) temp2.elementAt(1);
                if (name2.compareTo(name) == 0 && scope.compareTo(scope2) == 0)
                    nameExist = k;
            }
            if (nameExist == -1)
                ((ExecutionClassSO) getSO()).unbindApplication(name, scope);
        }

        for (int i = 0; i < appAfter.size(); i++) {
            Vector temp = (Vector) appAfter.elementAt(i);
            String name = ((JLabel) temp.elementAt(0)).getText();
            String scope = (String) temp.elementAt(1);
            int nameExist = -1;
            for (int k = 0; k < appBefore.size(); k++) {
                Vector temp2 = (Vector) appBefore.elementAt(k);
                String name2 = ((JLabel) temp2.elementAt(0)).getText();
                String scope2 = (String) temp2.elementAt(1);
                if (name.compareTo(name2) == 0 && scope2.compareTo(scope) == 0)
                    nameExist = k;
            }
            if (nameExist == -1)
                ((ExecutionClassSO) getSO()).bindApplication(name, scope);
        }

        // Procedure rows match on name, database name from column 3 and owner from column 4. The
        // scope in column 1 is not compared.
        Vector procBefore = (Vector) _beforeSet.elementAt(2);
        Vector procAfter = (Vector) _afterSet.elementAt(2);

        for (int i = 0; i < procBefore.size(); i++) {
            Vector temp = (Vector) procBefore.elementAt(i);
            String name = ((JLabel) temp.elementAt(0)).getText();
            String dbName = (String) temp.elementAt(3);
            String owner = (String) temp.elementAt(4);
            int nameExist = -1;
            for (int k = 0; k < procAfter.size(); k++) {
                Vector temp2 = (Vector) procAfter.elementAt(k);
                String name2 = ((JLabel) temp2.elementAt(0)).getText();
                String dbName2 = (String) temp2.elementAt(3);
                String owner2 = (String) temp2.elementAt(4);
                if (name2.compareTo(name) == 0
                        && dbName.compareTo(dbName2) == 0
                        && owner.compareTo(owner2) == 0)
                    nameExist = k;
            }
            if (nameExist == -1)
                ((ExecutionClassSO) getSO())
                        .unbindProcedure(name, dbName, owner);
        }

        for (int i = 0; i < procAfter.size(); i++) {
            Vector temp = (Vector) procAfter.elementAt(i);
            String name = ((JLabel) temp.elementAt(0)).getText();
            String dbName = (String) temp.elementAt(3);
            String owner = (String) temp.elementAt(4);
            int nameExist = -1;
            for (int k = 0; k < procBefore.size(); k++) {
                Vector temp2 = (Vector) procBefore.elementAt(k);
                String name2 = ((JLabel) temp2.elementAt(0)).getText();
                String dbName2 = (String) temp2.elementAt(3);
                String owner2 = (String) temp2.elementAt(4);
                if (name.compareTo(name2) == 0
                        && dbName2.compareTo(dbName) == 0
                        && owner2.compareTo(owner) == 0)
                    nameExist = k;
            }
            if (nameExist == -1)
                ((ExecutionClassSO) getSO()).bindProcedure(name, dbName, owner);
        }
        // Rebuilds the baseline from the rows just applied, cloning each row again. A second
        // deploy with no further edits therefore finds no differences and makes no server calls.
        _beforeSet.removeAllElements();
        for (int i = 0; i < _afterSet.size(); i++) {
            Vector temp = (Vector) _afterSet.elementAt(i);
            Vector tempBefore = new Vector();
            for (int k = 0; k < temp.size(); k++) {
                Vector temp2 = (Vector) ((Vector) temp.elementAt(k)).clone();
                tempBefore.addElement(temp2);
            }
            _beforeSet.addElement(tempBefore);
        }
        enableApplyButton(true);

        return true;
    }

    /**
     * Releases allocated resources.
     */
    @Override
    public void releaseResources() {
        // Only references are dropped. Calling deploy or an action handler afterwards would
        // dereference these null fields.
        _tableModel = null;
        _table = null;
        _tableHeading = null;
        _tables = null;

        _beforeSet = null;
        _afterSet = null;
    }

    public void actionPerformed(ActionEvent e) {
        // Events are ignored until the base page reports that initialisation succeeded.
        if (!getInitOK()) {
            return;
        }
        // Any handled event marks the page as modified, including a simple switch of the combo
        // box.
        setPageModified(true);
        // The combo index chooses which row vector in _tables and which heading every branch below
        // reads or edits.
        int whichState = _go.forComboBox.getSelectedIndex();

        // Switching kinds replaces the model's data and heading. Columns are then rebuilt from the
        // model, because the column count changes between three and five.
        if (e.getSource() == _go.forComboBox) {
            Vector temp = (Vector) _tables.elementAt(whichState);
            _tableModel.setData(temp);
            _tableModel.setHeading((Vector) _tableHeading.elementAt(whichState));
            _table.createDefaultColumnsFromModel();
            _table.tableChanged(new TableModelEvent(_tableModel));
            _table.revalidate();
            _table.repaint();
            _go.propertiesButton.setEnabled(false);
        } else if (e.getSource() == _go.bindButton) {
            // The execution class container's parent is used as the ServerBO; the dialog needs it
            // to list candidates from the server.
            ServerBO sb = (ServerBO) ((ExecutionClassesCtrBO) getParentCtr())
                    .getParent();
            SCDialogSupport support = Support.createDialogSupport(getParent()
                    .getJDialog());
            AddLoginAppProcedureDialog addDlg = new AddLoginAppProcedureDialog(
                    support, (ExecutionClassSO) getSO(), whichState, sb);
            // Rows are added only when the dialog closes with DLG_OK. Otherwise nothing is added,
            // but apply is still enabled below.
            if (addDlg.getCloseState() == AddLoginAppProcedureDialog.DLG_OK) {
                _go.unbindButton.setEnabled(false);
                _go.propertiesButton.setEnabled(false);
                // Each selected dialog row is cloned, then added only if the displayed table has
                // no row with the same key, so picking an existing binding twice adds no
                // duplicate.
                int[] choices = addDlg.getSelected();
                for (int i = 0; i < choices.length; i++) {
                    Vector temp = (Vector) addDlg.getSelectedRow(choices[i])
                            .clone();
                    // For logins and applications the dialog's combo value becomes the scope. For
                    // procedures it is the database name, stored in column 3.
                    String currScope = addDlg.getComboName();
                    // A new row goes to both the model and the matching _tables vector, so the
                    // display and the data that deploy reads stay in step.
                    if (whichState == LOGIN_COMBO_CHOICE) {
                        if (checkIfLoginNotExist(temp, currScope)) {
                            Vector newRow = new Vector();
                            newRow.addElement(temp.elementAt(0));
                            newRow.addElement(currScope);
                            newRow.addElement(MessageText
                                    .getString("DISP_LOGIN_TEXT"));
                            _tableModel.addRow(newRow);
                            ((Vector) _tables.elementAt(whichState))
                                    .addElement(newRow);
                            _table.tableChanged(new TableModelEvent(_tableModel));
                        }
                    } else if (whichState == APPLICATION_COMBO_CHOICE) {
                        if (checkIfAppNotExist(temp, currScope)) {
                            Vector newRow = new Vector();
                            newRow.addElement(temp.elementAt(0));
                            newRow.addElement(currScope);
                            newRow.addElement(MessageText
                                    .getString("MSG_APPLICATION"));
                            _tableModel.addRow(newRow);
                            ((Vector) _tables.elementAt(whichState))
                                    .addElement(newRow);
                            _table.tableChanged(new TableModelEvent(_tableModel));
                        }
                    } else if (whichState == PROCEDURE_COMBO_CHOICE) {
                        // The procedure row stores the dialog row's element 1 as owner in column 1
                        // and again in column 4. checkIfProcedureNotExist and deploy read column
                        // 4, and the properties action reads column 1.
                        if (checkIfProcedureNotExist(temp, currScope)) {
                            Vector newRow = new Vector();
                            newRow.addElement(temp.elementAt(0));
                            newRow.addElement((String) temp.elementAt(1));
                            newRow.addElement(MessageText
                                    .getString("MSG_PROC_TYPE"));
                            newRow.addElement(currScope);
                            newRow.addElement((String) temp.elementAt(1));
                            _tableModel.addRow(newRow);
                            ((Vector) _tables.elementAt(whichState))
                                    .addElement(newRow);
                            _table.tableChanged(new TableModelEvent(_tableModel));
                        }
                    }
                }
            }
            // Apply is enabled and the selection is cleared whatever the dialog's close state, so
            // the properties and unbind buttons start disabled again.
            enableApplyButton(true);
            _go.propertiesButton.setEnabled(false);
            _table.clearSelection();
        } else if (e.getSource() == _go.unbindButton) {
            // The table uses single selection, so at most one index comes back and removing by
            // index cannot be thrown off by rows shifting.
            int[] choices = _table.getSelectedRows();
            for (int i = 0; i < choices.length; i++) {
                // The same index is removed from the model and from the _tables vector, which
                // relies on both holding the rows in the same order.
                _tableModel.removeRow(choices[i]);
                ((Vector) _tables.elementAt(whichState))
                        .removeElementAt(choices[i]);
            }
            _table.tableChanged(new TableModelEvent(_tableModel));
            _go.unbindButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
            _table.clearSelection();
            enableApplyButton(true);
        } else if (e.getSource() == _go.propertiesButton) {
            // Opens the login's own properties dialog, looked up by the name text in column 0.
            if (whichState == LOGIN_COMBO_CHOICE) {
                int[] choices = _table.getSelectedRows();
                for (int i = 0; i < choices.length; i++) {
                    ContainerViewBO.openLoginProperties((ServerBO) ((ExecutionClassesCtrBO) getParentCtr())
                                    .getParent(), ((JLabel) _tableModel
                                    .getValueAt(choices[i], 0)).getText());
                }
            } else if (whichState == PROCEDURE_COMBO_CHOICE) {
                int[] choices = _table.getSelectedRows();
                for (int i = 0; i < choices.length; i++) {
                    String procedureName = ((JLabel) _tableModel.getValueAt(
                            choices[i], 0)).getText();
                    // Owner is read from column 1 and the database from column 3, and the database
                    // is resolved to its DatabaseBO under the same server before the procedure
                    // dialog opens.
                    String owner = (String) _tableModel.getValueAt(choices[i],
                            1);
                    String dbName = (String) _tableModel.getValueAt(choices[i],
                            3);
                    ContainerViewBO.openStoredProcedureProperties(
                            ContainerViewBO.getDatabaseBO(
                                    (ServerBO) ((ExecutionClassesCtrBO) getParentCtr())
                                            .getParent(), dbName),
                            owner, procedureName);
                }
            }
        }
    }

    /** init combo box */
    public void initComboBox() {
        // Items are added in the order login, application, procedure, which gives the indexes 0, 1
        // and 2 that the combo choice constants and the _tables layout rely on.
        String comboItem = MessageText.getString("DISP_LOGIN_TEXT");
        _go.forComboBox.addItem(comboItem);
        comboItem = MessageText.getString("MSG_APPLICATION");
        _go.forComboBox.addItem(comboItem);
        comboItem = MessageText.getString("MSG_PROC_TYPE");
        _go.forComboBox.addItem(comboItem);
        _go.forComboBox.setSelectedIndex(0);
    }

    /** init heading vector */
    public void initHeadings() {
        // The same heading vector is added twice, so login and application share one instance.
        Vector heading = new Vector();
        heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
        heading.addElement(MessageText.getString("MSG_SCOPE"));
        heading.addElement(MessageText.getString("MSG_TYPE"));
        _tableHeading.addElement(heading);
        _tableHeading.addElement(heading);
        // Procedure heading columns line up with the procedure row layout: name, scope, type,
        // database, owner.
        Vector procedureTable = new Vector();
        procedureTable.addElement(MessageText.getString("DISP_NAME_TEXT"));
        procedureTable.addElement(MessageText.getString("MSG_SCOPE"));
        procedureTable.addElement(MessageText.getString("MSG_TYPE"));
        procedureTable.addElement(MessageText.getString("DISP_DATABASE_TEXT"));
        procedureTable.addElement(MessageText.getString("MSG_OWNER"));

        _tableHeading.addElement(procedureTable);
    }

    /** init table */
    public void initTable() throws SQLException {
        ((ExecutionClassSO) getSO()).initLoginApplicationProcedureTable();
        // The server-side lookup runs first, then the three fills are added in login, application,
        // procedure order to match the combo indexes.
        _tables.addElement(((ExecutionClassSO) getSO()).fillInitLogin());
        _tables.addElement(((ExecutionClassSO) getSO()).fillInitApplication());
        _tables.addElement(((ExecutionClassSO) getSO()).fillInitProcedure());
    }

    /** check if the login is not exist in the table */
    public boolean checkIfLoginNotExist(Vector temp, String currScope) {
        // Returns true when no displayed row has this name text and scope. The model shows the
        // current kind, which is the same kind the bind branch is adding.
        boolean nameExist = true;
        String loginName = ((JLabel) temp.elementAt(0)).getText();
        int index = -1;
        for (int i = 0; i < _tableModel.getRowCount(); i++) {
            String name = ((JLabel) _tableModel.getValueAt(i, 0)).getText();
            String scope = (String) _tableModel.getValueAt(i, 1);
            if (loginName.compareTo(name) == 0
                    && currScope.compareTo(scope) == 0) {
                index = i;
                // Setting i to the row count ends the loop at the first match.
                i = _tableModel.getRowCount();
            }
        }
        if (index == -1)
            nameExist = true;
        else
            nameExist = false;
        return nameExist;
    }

    /** check if the application is not exist in the table */
    public boolean checkIfAppNotExist(Vector temp, String currScope) {
        boolean nameExist = true;
        // Same comparison as checkIfLoginNotExist, applied to the application rows on display.
        String loginName = ((JLabel) temp.elementAt(0)).getText();
        int index = -1;
        for (int i = 0; i < _tableModel.getRowCount(); i++) {
            String name = ((JLabel) _tableModel.getValueAt(i, 0)).getText();
            String scope = (String) _tableModel.getValueAt(i, 1);
            if (loginName.compareTo(name) == 0
                    && currScope.compareTo(scope) == 0) {
                index = i;
                i = _tableModel.getRowCount();
            }
        }
        if (index == -1)
            nameExist = true;
        else
            nameExist = false;
        return nameExist;
    }

    /** check if the procedure is not exist in the table */
    public boolean checkIfProcedureNotExist(Vector temp, String currScope) {
        boolean nameExist = true;
        // Element 1 of the dialog row is the owner, and currScope is the database name. A match
        // needs name text, owner in column 4 and database in column 3 to be equal.
        String procedureName = ((JLabel) temp.elementAt(0)).getText();
        String owner = (String) temp.elementAt(1);
        int index = -1;
        for (int i = 0; i < _tableModel.getRowCount(); i++) {
            String name = ((JLabel) _tableModel.getValueAt(i, 0)).getText();
            String oldOwner = (String) _tableModel.getValueAt(i, 4);
            String dbName = (String) _tableModel.getValueAt(i, 3);
            if (procedureName.compareTo(name) == 0
                    && owner.compareTo(oldOwner) == 0
                    && currScope.compareTo(dbName) == 0) {
                index = i;
                // Ends the loop at the first matching procedure row.
                i = _tableModel.getRowCount();
            }
        }
        if (index == -1)
            nameExist = true;
        else
            nameExist = false;
        return nameExist;
    }
}
