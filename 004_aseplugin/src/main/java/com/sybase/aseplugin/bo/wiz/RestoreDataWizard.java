/*
 * Drives a multi-page dialog that copies rows from a chosen source table into a target table, or
 * into one target partition, through one shared RestoreDataSO. Every inner page reads and writes
 * that same _dataSO. The database page stores the source database, and the table page stores owner
 * and table and checks them against the target. The options and partition pages decide between one
 * whole-table statement and per-partition statements, and the copy page runs copyData. getPages
 * picks the page set from _isForPartition, so the page list and the numbers returned by
 * onWizardNext depend on which constructor built the wizard.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.wiz.RestoreDataWizGOCopyPage;
import com.sybase.aseplugin.go.wiz.RestoreDataWizGODBPage;
import com.sybase.aseplugin.go.wiz.RestoreDataWizGOOptionsPage;
import com.sybase.aseplugin.go.wiz.RestoreDataWizGOPartitionsPage;
import com.sybase.aseplugin.go.wiz.RestoreDataWizGOPreviewPage;
import com.sybase.aseplugin.go.wiz.RestoreDataWizGOSinglePartitionPage;
import com.sybase.aseplugin.go.wiz.RestoreDataWizGOTablePage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.PartitionSO;
import com.sybase.aseplugin.so.PartitionsCtrSO;
import com.sybase.aseplugin.so.RestoreDataSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Numbers returned from onWizardNext line up with one-based positions in getPages. In table mode
 * they are 1 database, 2 table, 3 options, 4 partitions, 5 preview and 6 copy; in partition mode
 * they are 1 database, 2 table, 3 single partition and 4 copy. Each page returns -1 right after
 * showing an error.
 */
public class RestoreDataWizard extends ASEBaseWizardDialog2 {

    /**
     * First page: lists the databases offered by _dataSO and records the chosen one as the source
     * database.
     */
    class RestoreWizDBNamePage extends ASEBaseWizardPage2 {

        private RestoreDataWizGODBPage _go;

        private boolean _isValidUser;

        public RestoreWizDBNamePage(RestoreDataWizard wizard) {
            // _isForPartition is read from the enclosing wizard; getPages builds pages after the
            // constructor has set it, so the flag is already known here.
            super(wizard, new RestoreDataWizGODBPage(_isForPartition),
                    ASEUtils.getString("RESTORE_TABLE_WIZ_WELCOME_PAGE_TITLE"));

            _isValidUser = true;
            _go = (RestoreDataWizGODBPage) super.getJPanel();
        }

        public void init() throws SQLException {

            DatabaseSO dbSO;
            ASAIconTextData data;

            _go.dbComboBox.clear();

            // Each database becomes an icon-and-name entry; the loop adds the entry in its update
            // clause, after the body has built it.
            for (Iterator iter = _dataSO.getAvailableDatabases().iterator(); iter
                    .hasNext(); _go.dbComboBox.addItem(data)) {
                dbSO = (DatabaseSO) iter.next();
                data = new ASAIconTextData(DatabaseBO.getIcon(dbSO),
                        dbSO.getName());
            }

            _go.dbComboBox.setSelectedIndex(0);
        }

        public void enableComponents() {
            // With no databases there is nothing to choose, so Next stays off.
            if (_go.dbComboBox.getItemCount() == 0) {
                enableNextButton(false);
            }
        }

        public boolean deploy() {

            ASAIconTextData data;
            String dbName;

            data = (ASAIconTextData) _go.dbComboBox.getSelectedItem();

            // The entry's text is the database name, so toString yields the name passed to
            // setSourceDB.
            dbName = data.toString();

            RestoreDataWizard.this._dataSO.setSourceDB(dbName);

            return true;
        }

        public void releaseResources() {

            // The panel is released before the base class, and _go is nulled so the page drops its
            // reference to it.
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    }

    /**
     * class RestoreWizTablePage
     */
    class RestoreWizTablePage extends ASEBaseWizardPage2 implements
            ActionListener, DocumentListener {

        private RestoreDataWizGOTablePage _go;

        public RestoreWizTablePage(RestoreDataWizard wizard) {

            super(wizard, new RestoreDataWizGOTablePage(),
                    ASEUtils.getString("RESTORE_TABLE_WIZ_TABLE_PAGE_TITLE"));

            _go = (RestoreDataWizGOTablePage) super.getJPanel();
        }

        /**
         * Initialises the page.
         */
        public void init() throws SQLException {
            initListeners();
        }

        /**
         * Initialises the listeners for the GUI components on the page.
         */
        private void initListeners() {
            _go.tableSelectButton.addActionListener(this);
            _go.tableNameButton.addActionListener(this);
            // Name mode is the starting state: the text field is live and the table combo stays
            // disabled until the select button is chosen.
            _go.tableNameButton.setSelected(true);
            _go.tableTextField.getDocument().addDocumentListener(this);
            _go.ownerComboBox.addActionListener(this);
            _go.tableComboBox.setEnabled(false);
        }

        public void enableComponents() {

            enablePageComponents();

            Iterator iter;
            ASAIconTextData data;

            try {
                // Switches the connection to the source database chosen on the previous page
                // before listing users, so owner names come from that database.
                _dataSO.useDB(_dataSO.getSourceDB());

                // The owner combo is cleared in the loop's init clause and refilled from getUsers
                // each time the page is shown.
                for (iter = _dataSO.getUsers().iterator(), _go.ownerComboBox
                        .clear(); iter.hasNext(); _go.ownerComboBox
                        .addItem(data)) {
                    String owner = (String) iter.next();
                    data = new ASAIconTextData(UserBO.USER_ICON, owner);
                }

            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), e.toString(), e);
                // Next is disabled because no owner list could be built.
                enableNextButton(false);
            }

            // A previously chosen owner wins on revisiting; on the first visit the target table's
            // owner is preselected.
            if (_dataSO.getSourceOwner() != null) {
                _go.ownerComboBox.setSelectedItem(_dataSO.getSourceOwner());
            } else {
                _go.ownerComboBox.setSelectedItem(_dataSO.getTargetTable()
                        .getOwner());
            }

            // Prefills the target table's name only when the field is empty, so a name typed
            // earlier is kept; the DocumentListener then re-runs enablePageComponents.
            if (_go.tableNameButton.isSelected()
                    && _go.tableTextField.getText().equals("")) {
                _go.tableTextField.setText(_dataSO.getTargetTable().getName());
            }

            // Select mode refreshes the table list for the selected owner.
            if (_go.tableSelectButton.isSelected()) {
                loadTables();
            }
        }

        private void enablePageComponents() {
            // Only name mode is handled here; in select mode Next is set by loadTables and
            // actionPerformed.
            if (_go.tableNameButton.isSelected()) {
                if (_go.tableTextField.getText().length() > 0) {
                    enableNextButton(true);
                } else {
                    enableNextButton(false);
                }
            }
        }

        // _DocumentListener

        public void changedUpdate(DocumentEvent documentevent) {
            enablePageComponents();

        }

        public void insertUpdate(DocumentEvent documentevent) {
            enablePageComponents();
        }

        public void removeUpdate(DocumentEvent documentevent) {
            enablePageComponents();
        }

        /**
         * This handles both radio buttons and the owner box. In name mode Next needs a non-empty
         * name; in select mode tables are reloaded for the current owner.
         */
        public void actionPerformed(ActionEvent actionEvent) {

            boolean flag = _go.tableNameButton.isSelected();
            _go.tableTextField.setEnabled(flag);
            _go.tableComboBox.setEnabled(!flag);
            // In select mode this leaves Next off until loadTables finds at least one table for
            // the owner.
            enableNextButton(flag && _go.tableTextField.getText().length() > 0);

            if (!flag) {
                loadTables();
            }

        }

        private void loadTables() {

            String owner = _go.ownerComboBox.getSelectedString();

            try {
                // getTables runs before the combo is cleared, so an SQLException leaves the
                // previous list in place.
                Iterator it = _dataSO.getTables(owner).iterator();
                _go.tableComboBox.clear();

                // The loop body is empty; each table name is wrapped with the table icon in the
                // update clause.
                for (; it.hasNext(); _go.tableComboBox.addItem(new ASAIconTextData(
                        TableBO.TABLE_ICON, (String) it.next())))
                    ;
                // Reselects the table stored by an earlier onWizardNext when the page is
                // revisited.
                if (_dataSO.getSourceTable() != null) {
                    _go.tableComboBox.setSelectedItem(_dataSO.getSourceTable());
                }
                enableNextButton(_go.tableComboBox.getItemCount() > 0);
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), e.toString(), e);
            }
        }

        public int onWizardNext() {

            // Owner and table are stored first because isSourceTableValid,
            // areSourceAndTargetTableSame, compareTablesColumns and getSourceTable all read them
            // from _dataSO.
            _dataSO.setSourceOwner(_go.ownerComboBox.getSelectedString());
            boolean isNameSelected = _go.tableNameButton.isSelected();
            _dataSO.setSourceTable(isNameSelected ? _go.tableTextField
                    .getText() : _go.tableComboBox.getSelectedString());

            if (isNameSelected) {
                // A dotted entry such as "dbo.t" is rejected: the owner comes from the combo, so
                // the text must be a bare table name.
                if ((_go.tableTextField.getText().indexOf(".") != -1)) {
                    ASEMessageText msg = new ASEMessageText(ASEUtils
                            .getString("MSG_TABLE_NAME_NOT_VALID"));
                    Support.showError(getConnection(), this.getClass(),
                            getJDialog(), msg.toString());

                    return -1;
                }

                // Starts true so a failed existence query does not block the user; only a definite
                // false stops the page. Select mode skips this check because its names come from
                // the database.
                boolean sourceTableExists = true;
                try {
                    sourceTableExists = _dataSO.isSourceTableValid();
                } catch (SQLException e) {
                }
                if (!sourceTableExists) {
                    ASEMessageText msg = new ASEMessageText(ASEUtils
                            .getString("MSG_TABLES_NOT_VALID"), _dataSO
                            .getSourceOwner(), _dataSO.getSourceTable(),
                            _dataSO.getSourceDB());
                    Support.showError(getConnection(), this.getClass(),
                            getJDialog(), msg.toString());

                    return -1;
                }

            }

            if (_dataSO.areSourceAndTargetTableSame()) {
                ASEMessageText msg = new ASEMessageText(ASEUtils
                        .getString("MSG_SOURCE_AND_TARGET_TABLE_SAME"));
                Support.showError(getConnection(), this.getClass(),
                        getJDialog(), msg.toString());

                return -1;
            }

            // A result of 1 shows the column-count message and 2 the type message; any other
            // value, including the 0 left when the query throws, passes.
            int flag = 0;

            try {
                flag = _dataSO.compareTablesColumns(getSourceTable());
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), e.toString(), e);
            }

            if (flag == 1) {
                ASEMessageText msg = new ASEMessageText(ASEUtils
                        .getString("MSG_TABLES_COLUMNS_NUMBER_MISMATCH"));
                Support.showError(getConnection(), this.getClass(),
                        getJDialog(), msg.toString());

                return -1;
            }

            if (flag == 2) {

                ASEMessageText msg = new ASEMessageText(ASEUtils
                        .getString("MSG_TABLES_COLUMNS_TYPE_MISMATCH"));
                Support.showError(getConnection(), this.getClass(),
                        getJDialog(), msg.toString());

                return -1;
            }

            // In partition mode the source must use the same partition strategy as the target;
            // when they match, or when the strategy query throws, 3 leads to the single-partition
            // page.
            if (_isForPartition) {
                try {
                    String sourcePartS = getSourceTable()
                            .getPartitionStrategy();
                    String targetPartS = _dataSO.getTargetTable()
                            .getPartitionStrategy();
                    if (!sourcePartS.equals(targetPartS)) {
                        ASEMessageText msg = new ASEMessageText(ASEUtils
                                .getString("MSG_TABLES_STRATEGY_MISMATCH"));
                        Support.showError(getConnection(), this.getClass(),
                                getJDialog(), msg.toString());

                        return -1;
                    } else {
                        return 3;
                    }
                } catch (SQLException e) {
                    Support.showDetailsError(getConnection(), this.getClass(),
                            getJDialog(), e.toString(), e);
                }

                return 3;
            }
            try {

                // In table mode, a range or list partitioned source on a server where partitions
                // apply goes to 3, the options page. Otherwise, or if this check throws,
                // partitions are cleared and 5, the preview page, is next.
                if (_dataSO.getConnection().isPartitionsApplicable()
                        && (getSourceTable().getPartitionStrategy().equals("range") || getSourceTable()
                                .getPartitionStrategy().equals("list"))) {
                    return 3;
                }

            } catch (SQLException e) {
            }
            _dataSO.clearPartitions();
            return 5;
        }

        public void releaseResources() {
            // Listeners are removed before the panel is released, so no event reaches this page
            // after _go is null.
            _go.tableSelectButton.removeActionListener(this);
            _go.tableNameButton.removeActionListener(this);
            _go.tableTextField.getDocument().removeDocumentListener(this);
            _go.ownerComboBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    class RestoreWizOptionsPage extends ASEBaseWizardPage2 {

        public RestoreDataWizGOOptionsPage _go;

        public RestoreWizOptionsPage(RestoreDataWizard wizard) {

            super(wizard, new RestoreDataWizGOOptionsPage(),
                    ASEUtils.getString("RESTORE_TABLE_WIZ_OPTIONS_PAGE_TITLE"));

            _go = (RestoreDataWizGOOptionsPage) super.getJPanel();
        }

        public void enableComponents() {
            // Resets to whole-table mode on every visit, discarding an earlier partitions choice.
            _go.tableButton.setSelected(true);
        }

        public int onWizardNext() {
            // A whole-table restore drops any per-partition SQL and partitions, so the preview
            // falls back to getPreviewSQL; the other choice goes to 4, the partitions page.
            if (_go.tableButton.isSelected()) {
                _dataSO.setExecutionSQL(null);
                _dataSO.clearPartitions();
                return 5;
            }

            return 4;
        }

        public void releaseResources() {

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * class RestoreWizSinglePartitionPage
     */
    class RestoreWizSinglePartitionPage extends ASEBaseWizardPage2 implements
            ListSelectionListener {

        public RestoreDataWizGOSinglePartitionPage _go;

        public RestoreWizSinglePartitionPage(RestoreDataWizard wizard) {

            super(wizard, new RestoreDataWizGOSinglePartitionPage(),
                    ASEUtils.getString("RESTORE_TABLE_WIZ_PARTITION_PAGE_TITLE"));

            _go = (RestoreDataWizGOSinglePartitionPage) super.getJPanel();
            // This page adds its listener in the constructor, while the other pages add theirs in
            // init.
            initListeners();
        }

        public void initListeners() {
            _go.partitionList.addListSelectionListener(this);
        }

        public void enableComponents() {

            // Next starts off and is turned on only when a row matching the target partition is
            // found or the user selects a row.
            enableNextButton(false);
            _go.partitionList.clear();

            try {
                TableSO ts = getSourceTable();
                _go.strategyTextLabel.setText(ts.getPartitionStrategy());

                _go.keyTextLabel.setText(ts.getPartitionKey());

                PartitionsCtrSO partitionsCtr;
                partitionsCtr = new PartitionsCtrSO(_dataSO.getConnection(), ts);
                List list = partitionsCtr.open(1);

                _go.partitionList.clear();

                // Rows are matched on partition condition, not name, so the source partition whose
                // condition equals the target partition's is preselected.
                String targetPartition = _dataSO.getTargetPartition()
                        .getPartitionCondition();
                for (Iterator iter = list.iterator(); iter.hasNext();) {

                    PartitionSO ps = (PartitionSO) iter.next();
                    _go.partitionList.addRow(new Object[] { ps.getName(),
                            ps.getPartitionCondition() });

                    if (targetPartition.equals(ps.getPartitionCondition())) {

                        _go.partitionList.selectRow(_go.partitionList
                                .getRowCount() - 1);
                        enableNextButton(true);

                    }
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), e.toString(), e);
            }
        }

        public void valueChanged(ListSelectionEvent listSelectionEvent) {

            // Next follows the selection: any selected row allows it.
            if (_go.partitionList.getSelectedRowCount() > 0) {
                enableNextButton(true);
            } else {
                enableNextButton(false);
            }
        }

        public int onWizardNext() {

            StringBuffer executionSQL;

            try {
                // Source and target must have the same number of partition columns; if this check
                // throws, the error is shown and the page still continues.
                if (getSourceTable().getPartitionColumns().length != _dataSO
                        .getTargetTable().getPartitionColumns().length) {
                    ASEMessageText msg = new ASEMessageText(ASEUtils
                            .getString("MSG_PT_COLUMNS_MISMATCH"));
                    Support.showError(getConnection(), this.getClass(),
                            getJDialog(), msg.toString());

                    return -1;

                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), e.toString(), e);
            }

            executionSQL = new StringBuffer();

            String sql = _dataSO.getPreviewSQL();

            // Clears earlier choices so only the selected partition remains in _dataSO.
            _dataSO.clearPartitions();

            int selRow = _go.partitionList.getSelectedRow();

            String partitionName = _go.partitionList.getStringAt(selRow, 0);

            _dataSO.addPartition(partitionName);
            // Example: with preview SQL S and selected partition p2, the execution SQL becomes "S
            // ( partition p2 )".
            executionSQL.append(sql).append(" ( ").append("partition ").append(
                    partitionName).append(" )");

            _dataSO.setExecutionSQL(executionSQL.toString());

            // 4 is the copy page in partition mode.
            return 4;
        }

        public void releaseResources() {

            _go.partitionList.removeListSelectionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * class for selecting multiple partition
     */
    class RestoreWizPartitionsPage extends ASEBaseWizardPage2 implements
            ActionListener, ASAListCheckListener {

        public RestoreDataWizGOPartitionsPage _go;

        public RestoreWizPartitionsPage(RestoreDataWizard wizard) {

            super(wizard, new RestoreDataWizGOPartitionsPage(),
                    ASEUtils.getString("RESTORE_TABLE_WIZ_PARTITION_PAGE_TITLE"));

            _go = (RestoreDataWizGOPartitionsPage) super.getJPanel();
        }

        public void init() throws SQLException {

            _go.selectAllButton.addActionListener(this);
            _go.clearAllButton.addActionListener(this);
            _go.partitionList.addListCheckListener(this);
        }

        public void enableComponents() {

            TableSO ts = getSourceTable();

            _go.partitionList.clear();

            try {
                _go.strategyTextLabel.setText(ts.getPartitionStrategy());

                _go.keyTextLabel.setText(ts.getPartitionKey());

                PartitionsCtrSO partitionsCtr;
                partitionsCtr = new PartitionsCtrSO(_dataSO.getConnection(), ts);
                List list = partitionsCtr.open(1);

                for (Iterator iter = list.iterator(); iter.hasNext();) {

                    PartitionSO ps = (PartitionSO) iter.next();
                    // Rows are added unchecked and then checked all at once, so by default every
                    // partition is restored.
                    _go.partitionList.addRow(false, new Object[] {
                            ps.getName(), ps.getPartitionCondition() });
                }
                _go.partitionList.checkAllRows();
            }

            catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), e.toString(), e);
            }

        }

        public void valueChanged(ASAListCheckEvent listCheckEvent) {
            // With no checked partition there is nothing to restore, so Next is disabled.
            if (_go.partitionList.getCheckedRowCount() > 0) {
                enableNextButton(true);
            } else {
                enableNextButton(false);
            }
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // Any other source is the clear-all button, the only other component this listener is
            // added to.
            if ((actionEvent.getSource() == _go.selectAllButton)) {
                _go.partitionList.checkAllRows();
            } else {
                _go.partitionList.uncheckAllRows();
            }

        }

        public int onWizardNext() {

            // A partial selection replaces the single preview statement with one statement per
            // checked partition; when every row is checked, the preview SQL alone covers the whole
            // table.
            if (_go.partitionList.getRowCount() != _go.partitionList
                    .getCheckedRowCount()) {
                int[] checkedRows = _go.partitionList.getCheckedRows();
                String partitionName;

                StringBuffer executionSQL = new StringBuffer();

                String sql = _dataSO.getPreviewSQL();

                // remove original partitions added in _dataSO
                _dataSO.clearPartitions();

                for (int i = 0; i < checkedRows.length; i++) {
                    partitionName = _go.partitionList.getStringAt(
                            checkedRows[i], 0);
                    _dataSO.addPartition(partitionName);
                    // Example: rows p1, p2 and p3 with p1 and p3 checked and preview SQL S give "S
                    // ( partition p1 )\nS ( partition p3 )\n".
                    executionSQL.append(sql).append(" ( ").append("partition ")
                            .append(partitionName).append(" )").append("\n");
                }
                _dataSO.setExecutionSQL(executionSQL.toString());
            }

            else {
                _dataSO.setExecutionSQL(_dataSO.getPreviewSQL());
            }

            // 6 is the copy page in table mode.
            return 6;
        }

        public void releaseResources() {

            _go.selectAllButton.removeActionListener(this);
            _go.clearAllButton.removeActionListener(this);
            _go.partitionList.removeListCheckListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Class RestoreWizPreviewPage
     */
    class RestoreWizPreviewPage extends ASEBaseWizardPage2 implements
            ActionListener {

        public RestoreDataWizGOPreviewPage _go;

        public RestoreWizPreviewPage(RestoreDataWizard wizard) {

            super(wizard, new RestoreDataWizGOPreviewPage(),
                    ASEUtils.getString("RESTORE_TABLE_WIZ_PREVIEW_PAGE_TITLE"));

            _go = (RestoreDataWizGOPreviewPage) super.getJPanel();
        }

        public void init() throws SQLException {
            _go.dbisqlButton.addActionListener(this);
        }

        public void enableComponents() {

            // Shows the per-partition SQL built earlier when present; a whole-table restore leaves
            // it null, so the plain preview SQL is shown.
            if (_dataSO.getExecutionSQL() != null) {
                _go.sqlEditor.setText(_dataSO.getExecutionSQL());
            } else {
                _go.sqlEditor.setText(_dataSO.getPreviewSQL());
            }
        }

        public void actionPerformed(ActionEvent actionEvent) {

            // Opens the DBISQL tool against the source database with getSourceSQL, which is
            // separate from the statement shown in the editor.
            Support.getProvider().openDBISQL(Support.getViewerFrame(),
                    getConnection(), _dataSO.getSourceDB(),
                    _dataSO.getSourceSQL(), true);
        }

        public int onWizardNext() {

            // Whatever the user edited in the editor becomes the execution SQL used by the copy
            // page.
            _dataSO.setExecutionSQL(_go.sqlEditor.getText());
            return 6;
        }

        public void releaseResources() {

            _go.dbisqlButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    class RestoreWizCopyPage extends ASEBaseWizardPage2 {

        public RestoreDataWizGOCopyPage _go = null;

        public RestoreWizCopyPage(RestoreDataWizard wizard) {

            super(wizard, new RestoreDataWizGOCopyPage(),
                    ASEUtils.getString("RESTORE_TABLE_WIZ_COPY_PAGE_TITLE"));

            _go = (RestoreDataWizGOCopyPage) super.getJPanel();
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
        }

        public void enableComponents() {

            _go.tableNameLabel.setText(_dataSO.getTargetTable().getName());
            enableFinishButton(true);

            // In partition mode the current SQL listener is detached while the row count runs and
            // put back afterwards, on both the success and the error path.
            SQLListener sqlListener = getConnection().getSQLListener();
            try {
                if (_isForPartition) {
                    getConnection().setSQLListener(null);
                }
                String rows = _dataSO.getSourceRows();
                _go.rowText.setText(rows);

                if (_isForPartition) {
                    _dataSO.getConnection().setSQLListener(sqlListener);
                }

                // The count is compared as the string "0": with nothing to copy, the error is
                // shown and Finish is disabled.
                if (rows.equals("0")) {
                    ASEMessageText noRows = new ASEMessageText(ASEUtils
                            .getString("MSG_NO_ROWS"));
                    Support.showError(getConnection(), this.getClass(),
                            getJDialog(), noRows.toString());
                    enableFinishButton(false);
                }

            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), e.toString(), e);
                if (_isForPartition) {
                    _dataSO.getConnection().setSQLListener(sqlListener);
                }
            }
        }

        public boolean onWizardFinish() {

            SQLListener sqlListener;

            // Relabels the standard button with id 2 to the Close text before the copy runs.
            getDialogSupport().getStandardButtonById(2).setText(
                    ASEUtils.getString("MENU_CLOSE"));
            _go.statusTextArea.setText(ASEUtils
                    .getString("RESTORE_TABLE_WIZ_COPY_PAGE_INIT_STATUS"));

            // Detach the SQL listener while copying; restored afterwards
            sqlListener = _dataSO.getConnection().getSQLListener();
            _dataSO.getConnection().setSQLListener(null);

            try {
                // On failure the status area gets the failure text and the exception, the saved
                // listener is put back, and false is returned.
                _dataSO.copyData();
            } catch (SQLException e) {

                Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), e.toString(), e);
                _go.statusTextArea.append("\n\n");
                String msg = ASEUtils
                        .getString("RESTORE_TABLE_WIZ_COPY_PAGE_FAIL_STATUS");
                _go.statusTextArea.append(msg);
                _go.statusTextArea.append("\n\n");
                _go.statusTextArea.append(e.toString());

                _dataSO.getConnection().setSQLListener(sqlListener);
                return false;
            }

            // After a successful copy, Finish and Next are disabled so the user cannot press
            // Finish again on this page.
            enableFinishButton(false);
            enableNextButton(false);

            _go.finishLabel.setVisible(false);
            _dataSO.getConnection().setSQLListener(sqlListener);
            _go.statusTextArea.append("\n\n");
            String msg = ASEUtils
                    .getString("RESTORE_TABLE_WIZ_COPY_PAGE_FINAL_STATUS");
            _go.statusTextArea.append(msg);
            // Returns false on both success and failure; the status text and Close label set above
            // are left for the user.
            return false;
        }

        public void releaseResources() {

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Shared state for every page: source database, owner and table, chosen partitions and the
     * execution SQL all live here.
     */
    private RestoreDataSO _dataSO;

    /**
     * Stays false for the table constructor; only the partition constructor sets it.
     */
    private boolean _isForPartition;

    public RestoreDataWizard(TableSO table, SCContainer2 container) {

        super(table, container, ASEUtils.getString("MSG_RESTORE_TABLE_DATA"));

        _dataSO = new RestoreDataSO(table);
    }

    public RestoreDataWizard(PartitionSO partition, SCContainer2 container) {

        super(partition, container, ASEUtils.getString("MSG_RESTORE_PT_DATA"));

        _dataSO = new RestoreDataSO(partition);
        _isForPartition = true;
    }

    public com.sybase.central.SCPageController[] getPages() {

        Vector vector = new Vector();
        // The one-element array only gives toArray its element type; with more pages a new array
        // of the right size is returned.
        SCPageController controllers[] = new SCPageController[1];

        vector.add(new RestoreWizDBNamePage(this));
        vector.add(new RestoreWizTablePage(this));
        // Table mode builds six pages (database, table, options, partitions, preview, copy);
        // partition mode builds four (database, table, single partition, copy).
        if (_isForPartition == false) {
            vector.add(new RestoreWizOptionsPage(this));
        }

        if (_isForPartition) {
            vector.add(new RestoreWizSinglePartitionPage(this));
        } else {
            vector.add(new RestoreWizPartitionsPage(this));
        }
        if (_isForPartition == false) {
            vector.add(new RestoreWizPreviewPage(this));
        }
        vector.add(new RestoreWizCopyPage(this));

        return (SCPageController[]) vector
                .toArray(controllers);
    }

    public void releaseResources() {
        _dataSO = null;
        super.releaseResources();
    }

    public boolean deploy() {
        // Returns true without further work; each page has already stored its choices into
        // _dataSO.
        return true;
    }

    /**
     * Returns the source table that the data will be loaded from.
     */
    private TableSO getSourceTable() {
        // Walks the container view from the server for the current connection to the source
        // database, then to the table named by the stored owner and table, and returns its SO.
        // setSourceDB, setSourceOwner and setSourceTable must have run first.
        return ((TableSO) ContainerViewBO.getTableBO(ContainerViewBO
                .getDatabaseBO(ContainerViewBO.getServerBO(_dataSO
                        .getConnection()), _dataSO.getSourceDB()), _dataSO
                .getSourceOwner(), _dataSO.getSourceTable()).getSO());
    }

}
