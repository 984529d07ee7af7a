/*
 * Runs consistency checks on one or more databases, tables or indexes through a two-page wizard
 * (an intro page listing the chosen targets, then a page of check options), and writes each
 * target's results to a log editor. The constructor used decides which of the three server objects
 * is set, and that choice then selects both the options page built in getPages and the branch
 * getDBCCOutput takes. On Finish, deploy asks the options page for a list of command strings for
 * each target, runs each one through the wizard's server object, and joins each command's text and
 * output into one block per target. The inner page classes read the wizard's fields directly, so
 * getPages must run before deploy.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DBCCWizGODatabasePage;
import com.sybase.aseplugin.go.wiz.DBCCWizGOIndexPage;
import com.sybase.aseplugin.go.wiz.DBCCWizGOIntroPage;
import com.sybase.aseplugin.go.wiz.DBCCWizGOTablePage;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

public class DBCCWizard extends ASEBaseWizardDialog2 {
    /**
     * Values placed into the allocation commands: fix or nofix follows the fix-allocation
     * checkbox, and the type follows the radio buttons on the table and index pages.
     */
    private static final String ALLOC_OPTION_FIX = "fix";
    private static final String ALLOC_OPTION_NOFIX = "nofix";
    private static final String TYPE_OPTION_OPT = "optimized";
    private static final String TYPE_OPTION_FAST = "fast";
    private static final String TYPE_OPTION_FULL = "full";
    private DBCCWizIntroPage _introPage;
    private DBCCWizDatabasePage _databasePage;
    private DBCCWizTablePage _tablePage;
    private DBCCWizIndexPage _indexPage;
    /**
     * Exactly one of these three is set by the constructor used, and the others stay null;
     * getPages and getDBCCOutput test them in the order database, table, index.
     */
    private DatabaseSO _dbSO = null;
    private TableSO _tableSO = null;
    private IndexSO _indexSO = null;
    private ASConnection _asConn;
    private ArrayList _targets;
    /**
     * True when a master database is involved; the options pages then hide the fix-allocation
     * checkbox instead of only disabling it.
     */
    private boolean _isMaster;

    /**
     * The database constructor takes its connection from the given database and scans all targets
     * to decide the master flag.
     */
    public DBCCWizard(DatabaseSO dbso, ArrayList targets, SCContainer2 container) {
        super(dbso, container, ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"));
        _dbSO = dbso;
        _asConn = _dbSO.getConnection();
        _targets = targets;
        _isMaster = hasMaster();
    }

    /**
     * Returns true as soon as any target's server object reports itself as master. Every target
     * must wrap a DatabaseSO, or the cast throws ClassCastException; an empty list gives false.
     */
    private boolean hasMaster() {
        for (int i = 0; i < _targets.size(); i++) {
            if (((DatabaseSO) ((ASEBaseItem2) _targets.get(i)).getSO()).isMaster()) {
                return true;
            }

        }
        return false;
    }

    /**
     * For tables and indexes the master flag comes only from the database that owns the given
     * object, not from the target list.
     */
    public DBCCWizard(TableSO tableso, ArrayList targets, SCContainer2 container) {
        super(tableso, container, ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"));
        _tableSO = tableso;
        _asConn = _tableSO.getConnection();
        _targets = targets;
        _isMaster = _tableSO.getDatabaseSO().isMaster();
    }

    public DBCCWizard(IndexSO indexso, ArrayList targets, SCContainer2 container) {
        super(indexso, container, ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"));
        _indexSO = indexso;
        _asConn = _indexSO.getConnection();
        _targets = targets;
        _isMaster = _indexSO.getTableSO().getDatabaseSO().isMaster();
    }

    /**
     * Builds a new intro page and one options page on each call and stores them in fields, because
     * deploy and getDBCCOutput later read the options page for the same wizard kind.
     */
    public SCPageController[] getPages() {
        _introPage = new DBCCWizIntroPage(this);
        if (_dbSO != null) {
            _databasePage = new DBCCWizDatabasePage(this);
            return new SCPageController[]{_introPage, _databasePage};
        } else if (_tableSO != null) {
            _tablePage = new DBCCWizTablePage(this);
            return new SCPageController[]{_introPage, _tablePage};
        } else {
            _indexPage = new DBCCWizIndexPage(this);
            return new SCPageController[]{_introPage, _indexPage};
        }
    }

    /**
     * Each target is run and written to the log editor on its own, so a SQLException partway
     * through shows an error and returns false, and the targets already written stay in the log;
     * the wait cursor is always ended in finally.
     */
    public boolean deploy() {
        SCDialogSupport ds = getDialogSupport();
        ds.startWait();


        try {
            String title = Support.getFullTitle(ASEUtils.getString("CC_EDITOR_TITLE"), _asConn);
            String sql = "";
            // Each pass builds a dashed header naming the target, adds its formatted command
            // output, and writes the whole block with a key made from the connection name.
            for (int i = 0; i < _targets.size(); i++) {
                ASEBaseItemSO so = (ASEBaseItemSO) ((ASEBaseItem2) _targets.get(i)).getSO();
                sql += "--------------------------------------------------------------- \n-- ";
                sql += so.getFullyQualifiedName() + " " + ASEUtils.getString("CC_EDITOR_TITLE");
                sql += "\n";
                sql += "--------------------------------------------------------------- \n";
                sql += this.getDBCCOutput(so);
                String keyText = _asConn.getDisplayName() + " DBCC";
                Support.writeToExtendedLogFileEditor(title, ASEImages.getDatabaseSmallImage(),
                        sql,
                        _asConn,
                        null,
                        keyText);
                // each following target's output starts on a fresh line
                sql = "\n";
            }
        } catch (SQLException e) {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
            return false;
        } finally {
            ds.endWait();
        }
        return true;
    }

    /**
     * Gets the command list from the options page that matches the wizard kind and appends one
     * formatted block per command; an empty list gives an empty string. For a database whose
     * overall and system checks are ticked it runs checkdb then checkcatalog and returns two
     * blocks in that order.
     */
    private String getDBCCOutput(ASEBaseItemSO so) throws SQLException {
        String ret = "";
        if (_dbSO != null) {
            Vector v = _databasePage.getDBCCCommands(so.getName());
            for (int i = 0; i < v.size(); i++) {
                String cmd = (String) v.elementAt(i);
                ret += this.formatOutput(cmd, _dbSO.checkDatabaseConsistency(cmd));
            }
        } else if (_tableSO != null) {
            // Tables are named by their fully qualified name, while databases use the plain name.
            Vector v = _tablePage.getDBCCCommands(so.getFullyQualifiedName());
            for (int i = 0; i < v.size(); i++) {
                String cmd = (String) v.elementAt(i);
                ret += this.formatOutput(cmd, _tableSO.checkDatabaseConsistency(cmd));
            }
        } else {
            // The index page needs the IndexSO itself, for its table name and index id, so the
            // target is cast here; the command still runs through the wizard's own _indexSO, so
            // only the command text differs between targets.
            Vector v = _indexPage.getDBCCCommands((IndexSO)          so);
            for (int i = 0; i < v.size(); i++) {
                String cmd = (String) v.elementAt(i);
                ret += this.formatOutput(cmd, _indexSO.checkDatabaseConsistency(cmd));
            }

        }
        return ret;
    }

    /**
     * Frames the command in comment lines above its output. For example, command C with results R
     * gives the lines "--", "-- C", "--", then R, then a trailing newline.
     */
    private String formatOutput(String command, String results) {
        String ret = "--\n-- " + command + "\n--\n";
        ret += results + "\n";
        return ret;
    }

    /**
     * Drops references to the pages, server objects, connection and targets before the base class
     * releases its own resources.
     */
    public void releaseResources() {
        _introPage = null;
        _databasePage = null;
        _tablePage = null;
        _indexPage = null;
        _dbSO = null;
        _tableSO = null;
        _indexSO = null;
        _asConn = null;
        _targets = null;
        super.releaseResources();
    }


    /**
     * Shows the targets in a list; it reads the first target's parent for the column headings, so
     * the target list must not be empty.
     */
    public class DBCCWizIntroPage extends ASEBaseWizardPage2 {
        private DBCCWizGOIntroPage _go;

        public DBCCWizIntroPage(DBCCWizard wizard) {
            super(wizard, new DBCCWizGOIntroPage(), ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"));
            _go = (DBCCWizGOIntroPage) getJPanel();
            ASEBaseContainer2 cont = ((ASEBaseItem2) _targets.get(0)).getParent();
            // The third argument is true only for the table wizard.
            Support.fillListWithItems(_go.objectsMultiList, _targets, _tableSO != null, cont.getHeadings());
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Offers the overall, system catalog and allocation checks for whole databases and turns the
     * choices into commands.
     */
    public class DBCCWizDatabasePage extends ASEBaseWizardPage2 implements ActionListener {
        private DBCCWizGODatabasePage _go;

        public DBCCWizDatabasePage(DBCCWizard wizard) {
            super(wizard, new DBCCWizGODatabasePage(), ASEUtils.getString("SELECT_DATABASE_CHECKS"));
            _go = (DBCCWizGODatabasePage) getJPanel();
            // The overall check starts ticked, so Finish can be enabled at once. The
            // skip-nonclustered option starts disabled and is only updated when the overall
            // checkbox fires an event.
            _go.overallCheckBox.setSelected(true);
            _go.ignoreNonClusteredCheckBox.setEnabled(false);
            // For master the fix option is hidden; otherwise it stays disabled until the
            // allocation checkbox is ticked.
            if (_isMaster)
                _go.fixAllocationCheckBox.setVisible(false);
            else
                _go.fixAllocationCheckBox.setEnabled(false);
            // Only these three checkboxes have listeners, so changes to the other controls do not
            // re-run the Finish check.
            _go.overallCheckBox.addActionListener(this);
            _go.allocationCheckbox.addActionListener(this);
            _go.systemCatalogCheckBox.addActionListener(this);
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        public void enableComponents() {
            enableFinishButton(checkAny());
        }

        /**
         * Enables the option that belongs to the box just toggled, then enables Finish only while
         * at least one check is chosen.
         */
        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();
            if (src == _go.overallCheckBox) {
                _go.ignoreNonClusteredCheckBox.setEnabled(checkOverall());
            } else if (src == _go.allocationCheckbox) {
                _go.fixAllocationCheckBox.setEnabled(checkAllocation());
            }
            enableFinishButton(checkAny());
        }

        private boolean checkAny() {
            return checkOverall() || checkSystem() || checkAllocation();
        }

        private boolean checkOverall() {
            return _go.overallCheckBox.isSelected();
        }

        private boolean ignoreNCIndexes() {
            return _go.ignoreNonClusteredCheckBox.isSelected();
        }

        private boolean checkSystem() {
            return _go.systemCatalogCheckBox.isSelected();
        }

        private boolean checkAllocation() {
            return _go.allocationCheckbox.isSelected();
        }

        private boolean fixAllocation() {
            return _go.fixAllocationCheckBox.isSelected();
        }

        /**
         * Adds up to three commands in the fixed order checkdb, checkcatalog, checkalloc. With
         * every check ticked, skip-nonclustered ticked and fix not ticked, it gives checkdb with
         * skip_ncindex, checkcatalog, and checkalloc with nofix.
         */
        protected Vector getDBCCCommands(String dbName) {
            Vector ret = new Vector();
            if (checkOverall()) {
                if (ignoreNCIndexes()) {
                    ret.add(SQLs.getString("dbcc checkdb ({0}, skip_ncindex)", dbName));
                } else {
                    ret.add(SQLs.getString("dbcc checkdb ({0})", dbName));
                }
            }
            if (checkSystem()) {
                ret.add(SQLs.getString("dbcc checkcatalog ({0})", dbName));
            }
            if (checkAllocation()) {
                ret.add(SQLs.getString("dbcc checkalloc ({0}, {1})", dbName, fixAllocation() ? ALLOC_OPTION_FIX : ALLOC_OPTION_NOFIX));
            }
            return ret;
        }

        /**
         * Removes the listeners added in the constructor before releasing the panel, so the page
         * is no longer referenced by these controls.
         */
        public void releaseResources() {
            _go.overallCheckBox.removeActionListener(this);
            _go.allocationCheckbox.removeActionListener(this);
            _go.systemCatalogCheckBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Offers table-level checks: table check, reindex, text fix, and allocation check with a
     * choice of type.
     */
    public class DBCCWizTablePage extends ASEBaseWizardPage2 implements ActionListener {
        private DBCCWizGOTablePage _go;

        public DBCCWizTablePage(DBCCWizard wizard) {
            super(wizard, new DBCCWizGOTablePage(), ASEUtils.getString("SELECT_DATABASE_CHECKS"));
            _go = (DBCCWizGOTablePage) getJPanel();
            _go.overallCheckBox.setSelected(true);
            _go.ignoreNonClusteredCheckBox.setEnabled(false);
            if (_isMaster) {
                _go.fixAllocationCheckBox.setVisible(false);
            } else {
                _go.fixAllocationCheckBox.setEnabled(false);
            }
            // The type controls start disabled and are only enabled by enableType after an action
            // event.
            _go.typeMultiLineLabel.setEnabled(false);
            _go.optimizedRadioButton.setEnabled(false);
            _go.fullRadioButton.setEnabled(false);
            _go.fastRadioButton.setEnabled(false);
            // Listeners go on every option and radio button, so any change re-evaluates the type
            // controls and the Finish button.
            _go.overallCheckBox.addActionListener(this);
            _go.ignoreNonClusteredCheckBox.addActionListener(this);
            _go.allocationCheckbox.addActionListener(this);
            _go.fixAllocationCheckBox.addActionListener(this);
            _go.reindexCheckBox.addActionListener(this);
            _go.fixTextCheckBox.addActionListener(this);
            _go.optimizedRadioButton.addActionListener(this);
            _go.fullRadioButton.addActionListener(this);
            _go.fastRadioButton.addActionListener(this);
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        public void enableComponents() {
            enableFinishButton(checkAny());
        }

        private void enableType(boolean enable) {
            _go.typeMultiLineLabel.setEnabled(enable);
            _go.optimizedRadioButton.setEnabled(enable);
            _go.fullRadioButton.setEnabled(enable);
            _go.fastRadioButton.setEnabled(enable);
        }

        /**
         * The type controls follow the allocation checkbox on every event, whichever control fired
         * it.
         */
        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();
            if (src == _go.overallCheckBox) {
                _go.ignoreNonClusteredCheckBox.setEnabled(checkOverall());
            } else if (src == _go.allocationCheckbox) {
                _go.fixAllocationCheckBox.setEnabled(checkAllocation());
            }
            enableType(checkAllocation());
            enableFinishButton(checkAny());
        }

        private boolean checkAny() {
            // Reindex or text fix alone is enough to enable Finish here, unlike the database page.
            return checkOverall() || checkAllocation() || checkReindex() || checkFixText();
        }

        private boolean checkOverall() {
            return _go.overallCheckBox.isSelected();
        }

        private boolean ignoreNCIndexes() {
            return _go.ignoreNonClusteredCheckBox.isSelected();
        }

        private boolean checkAllocation() {
            return _go.allocationCheckbox.isSelected();
        }

        private boolean fixAllocation() {
            return _go.fixAllocationCheckBox.isSelected();
        }

        private boolean checkReindex() {
            return _go.reindexCheckBox.isSelected();
        }

        private boolean checkFixText() {
            return _go.fixTextCheckBox.isSelected();
        }

        /**
         * Builds commands in the order checktable, reindex, fix_text, tablealloc, each quoting the
         * table name. If no radio button is selected the type stays optimized; otherwise the first
         * selected of optimized, full and fast decides. For table T with overall and allocation
         * ticked, full chosen and fix not ticked, it gives checktable on T, then tablealloc on T
         * with full and nofix.
         */
        public Vector getDBCCCommands(String tableName) {
            Vector ret = new Vector();
            if (checkOverall()) {
                if (ignoreNCIndexes()) {
                    ret.add(SQLs.getString("dbcc checktable(''{0}'', skip_ncindex)", tableName));
                } else {
                    ret.add(SQLs.getString("dbcc checktable(''{0}'')", tableName));
                }
            }
            if (checkReindex()) {
                ret.add(SQLs.getString("dbcc reindex(''{0}'')", tableName));
            }
            if (checkFixText()) {
                ret.add(SQLs.getString("dbcc fix_text(''{0}'')", tableName));
            }
            if (checkAllocation()) {
                String alloc = fixAllocation() ? ALLOC_OPTION_FIX : ALLOC_OPTION_NOFIX;
                String type = TYPE_OPTION_OPT;
                if (_go.optimizedRadioButton.isSelected()) {
                    type = TYPE_OPTION_OPT;
                } else if (_go.fullRadioButton.isSelected()) {
                    type = TYPE_OPTION_FULL;
                } else if (_go.fastRadioButton.isSelected()) {
                    type = TYPE_OPTION_FAST;
                }

                ret.add(SQLs.getString("dbcc tablealloc(''{0}'', {1}, {2})", tableName, type, alloc));
            }
            return ret;
        }

        /**
         * Removes every listener added in the constructor before releasing the panel.
         */
        public void releaseResources() {
            _go.overallCheckBox.removeActionListener(this);
            _go.ignoreNonClusteredCheckBox.removeActionListener(this);
            _go.allocationCheckbox.removeActionListener(this);
            _go.fixAllocationCheckBox.removeActionListener(this);
            _go.reindexCheckBox.removeActionListener(this);
            _go.fixTextCheckBox.removeActionListener(this);
            _go.optimizedRadioButton.removeActionListener(this);
            _go.fullRadioButton.removeActionListener(this);
            _go.fastRadioButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Offers only the allocation check for an index, with the same type and fix choices as the
     * table page.
     */
    public class DBCCWizIndexPage extends ASEBaseWizardPage2 implements ActionListener {
        private DBCCWizGOIndexPage _go;

        public DBCCWizIndexPage(DBCCWizard wizard) {
            super(wizard, new DBCCWizGOIndexPage(), ASEUtils.getString("SELECT_DATABASE_CHECKS"));
            _go = (DBCCWizGOIndexPage) getJPanel();
            // The allocation check starts ticked, so Finish can be enabled at once, while the type
            // radio buttons start disabled until an event arrives.
            _go.allocationCheckbox.setSelected(true);
            if (_isMaster) {
                _go.fixAllocationCheckBox.setVisible(false);
            } else {
                _go.fixAllocationCheckBox.setEnabled(false);
            }
            _go.optimizedRadioButton.setEnabled(false);
            _go.fullRadioButton.setEnabled(false);
            _go.fastRadioButton.setEnabled(false);
            _go.allocationCheckbox.addActionListener(this);
            _go.fixAllocationCheckBox.addActionListener(this);
            _go.optimizedRadioButton.addActionListener(this);
            _go.fullRadioButton.addActionListener(this);
            _go.fastRadioButton.addActionListener(this);
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        private void enableType(boolean enable) {
            _go.typeMultiLineLabel.setEnabled(enable);
            _go.optimizedRadioButton.setEnabled(enable);
            _go.fullRadioButton.setEnabled(enable);
            _go.fastRadioButton.setEnabled(enable);
        }

        public void enableComponents() {
            enableFinishButton(checkAny());
        }

        /**
         * With allocation as the only check, Finish and the type controls both follow that one
         * checkbox.
         */
        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();
            if (src == _go.allocationCheckbox) {
                _go.fixAllocationCheckBox.setEnabled(checkAllocation());
            }
            enableType(checkAllocation());
            enableFinishButton(checkAny());
        }

        private boolean checkAny() {
            return checkAllocation();
        }

        private boolean checkAllocation() {
            return _go.allocationCheckbox.isSelected();
        }

        private boolean fixAllocation() {
            return _go.fixAllocationCheckBox.isSelected();
        }

        /**
         * Gives at most one command, indexalloc, built from the index's table name and index id,
         * then type and fix choice; if allocation is not ticked the list is empty and the target
         * gets no output. The type defaults to optimized the same way as on the table page.
         */
        public Vector getDBCCCommands(IndexSO indexso) {
            Vector ret = new Vector();
            if (checkAllocation()) {
                String alloc = fixAllocation() ? ALLOC_OPTION_FIX : ALLOC_OPTION_NOFIX;
                String type = TYPE_OPTION_OPT;
                if (_go.optimizedRadioButton.isSelected()) {
                    type = TYPE_OPTION_OPT;
                } else if (_go.fullRadioButton.isSelected()) {
                    type = TYPE_OPTION_FULL;
                } else if (_go.fastRadioButton.isSelected()) {
                    type = TYPE_OPTION_FAST;
                }
                ret.add(SQLs.getString("dbcc indexalloc(''{0}'', {1}, {2}, {3})", indexso.getTableName(), indexso.getIndexID(), type, alloc));
            }
            return ret;
        }

        /**
         * Removes the five listeners added in the constructor before releasing the panel.
         */
        public void releaseResources() {
            _go.allocationCheckbox.removeActionListener(this);
            _go.fixAllocationCheckBox.removeActionListener(this);
            _go.optimizedRadioButton.removeActionListener(this);
            _go.fullRadioButton.removeActionListener(this);
            _go.fastRadioButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }
}
