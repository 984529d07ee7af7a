/*
 * Runs DBCC consistency checks on one or more selected databases, tables or indexes and writes
 * each target's results to an extended log editor. Each of the three constructors records which
 * kind of object launched the wizard. getPages then builds an intro page plus the one options page
 * for that kind, and each options page turns its checkbox and radio-button state into DBCC command
 * strings. On finish, onWizardFinish loops over the targets; getDBCCOutput runs each command
 * through the launching object's checkDatabaseConsistency, and formatOutput wraps each result. The
 * inner pages read the outer _targets and _isMaster, so the constructor must set those before
 * getPages runs.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseHeader;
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
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;

public class DBCCWizard extends ASEBaseWizardDialog2
{
    /**
     * Created in getPages, and only the page matching the launching object's kind is set.
     * getDBCCOutput reads that page, so getPages must run before onWizardFinish.
     */
    private DBCCWizIntroPage    _introPage;
    private DBCCWizDatabasePage _databasePage;
    private DBCCWizTablePage    _tablePage;
    private DBCCWizIndexPage    _indexPage;

    /**
     * The constructor that ran sets one of these three. getPages and getDBCCOutput branch on which
     * one is non-null: database first, then table, and anything else is treated as an index.
     */
    private DatabaseSO _dbSO = null;
    private TableSO    _tableSO = null;
    private IndexSO    _indexSO = null;

    /**
     * Connection taken from the launching object; it supplies the editor caption and the log file
     * name prefix.
     */
    private ASConnection _asConn;
    /**
     * Selected tree items. Each element is cast to ASEBaseItem2, and its getSO() gives the object
     * to check. The intro page reads element 0 for its column headings, so the list must not be
     * empty.
     */
    private ArrayList  _targets;
    /**
     * When true, every options page hides the fix-allocation checkbox instead of only disabling
     * it.
     */
    private boolean    _isMaster;

    /**
     * Last argument of checkalloc, tablealloc and indexalloc, chosen from the fix-allocation
     * checkbox.
     */
    private static final String ALLOC_OPTION_FIX    = "fix";
    private static final String ALLOC_OPTION_NOFIX  = "nofix";

    /**
     * Scan type for tablealloc and indexalloc. Optimized is also the fallback when no type radio
     * button is selected.
     */
    private static final String TYPE_OPTION_OPT     = "optimized";
    private static final String TYPE_OPTION_FAST    = "fast";
    private static final String TYPE_OPTION_FULL    = "full";

    /**
     * Database launch: _isMaster becomes true if any selected database is master, so a single
     * master among several targets hides the fix option for all of them.
     */
    public DBCCWizard(DatabaseSO so, ArrayList targets,
            SCContainer2 container)
    {
        super(so, container,
	  MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"));
        _dbSO = so;
        _asConn = _dbSO.getConnection();
        _targets = targets;
        _isMaster = hasMaster();
    }

    private boolean hasMaster()
    {
        // Assumes every target wraps a DatabaseSO; any other kind would fail the cast.
        for (int i = 0; i < _targets.size(); ++i)
        {
            DatabaseSO dbSO = (DatabaseSO) ((ASEBaseItem2)_targets.get(i)).getSO();
            if (dbSO.isMaster())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Table launch: master status comes from the launching table's own database, not from each
     * target.
     */
    public DBCCWizard(TableSO tableSO, ArrayList targets,
            SCContainer2 container)
    {
        super(tableSO, container,
	  MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"));
        _tableSO = tableSO;
        _asConn = _tableSO.getConnection();
        _targets = targets;
        _isMaster = _tableSO.getDatabaseSO().isMaster();
    }

    /**
     * Index launch: master status comes from the database of the index's table.
     */
    public DBCCWizard(IndexSO indexSO, ArrayList targets,
            SCContainer2 container)
    {
        super(indexSO, container,
	  MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"));
        _indexSO = indexSO;
        _asConn = _indexSO.getConnection();
        _targets = targets;
        _isMaster = _indexSO.getTable().getDatabaseSO().isMaster();
    }

    /**
     * Return the array of pages in the wizard.
     */
    public SCPageController[] getPages()
    {
        _introPage = new DBCCWizIntroPage(this);
        // Each call builds fresh pages and overwrites the page fields, so the pages getDBCCOutput
        // later reads are the ones from the most recent call.
        if (_dbSO != null)
        {
            _databasePage = new DBCCWizDatabasePage(this);
            return new SCPageController[] {_introPage, _databasePage};
        }
        else if (_tableSO != null)
        {
            _tablePage = new DBCCWizTablePage(this);
            return new SCPageController[] {_introPage, _tablePage};
        }
        else
        {
            _indexPage = new DBCCWizIndexPage(this);
            return new SCPageController[] {_introPage, _indexPage};
        }
    }

    /**
     * For each target, builds a dashed banner with the target's fully qualified name, appends its
     * DBCC output, and sends the text to an extended log editor. The editor's file prefix is the
     * connection display name plus " DBCC". Returns true once all targets are done. A SQLException
     * stops the loop, shows the error and returns false; output for targets already processed has
     * been written by then.
     */
    public boolean onWizardFinish()
    {
        try
        {
            String caption = Support.getFullTitle(MessageText.getString(
                "CC_EDITOR_TITLE"), _asConn);
            for (int i = 0; i < _targets.size(); ++i)
            {
                ASEBaseItemSO so = (ASEBaseItemSO) ((ASEBaseItem2)_targets.get(i)).getSO();
                String msg = new StringBuffer().append(
                        "\n--------------------------------------------------------------- \n-- ").append(
                        so.getFullyQualifiedName()).append(" ").append(MessageText.getString(
                        "CC_EDITOR_TITLE")).toString();

                msg = new StringBuffer().append(msg).append("\n").toString();
                msg = new StringBuffer().append(msg).append(
                        "--------------------------------------------------------------- \n").toString();

                // The commands are executed here, so this step does the server work and is where a
                // SQLException can arise.
                msg = new StringBuffer().append(msg).append(getDBCCOutput(so)).toString();

                String filePrefix = new StringBuffer().append(
                        _asConn.getDisplayName()).append(" DBCC").toString();

                Support.writeToExtendedLogFileEditor(
                        caption,
                        ASEImages.getDatabaseSmallImage(),
                        msg,
                        _asConn,
                        null,
                        filePrefix);
            }
            return true;
        }
        catch (SQLException se)
        {
            Support.showDetailsError(this.getClass(),
		getJDialog(), se.getMessage(), se);
            return false;
        }
    }

    /**
     * Gets the command list from the active options page, runs each command through the launching
     * object's checkDatabaseConsistency, and joins the formatted results in command order. The
     * target only supplies the identity passed to the page: a plain name for databases, a fully
     * qualified name for tables, and the IndexSO itself for indexes. An empty command list gives
     * an empty string.
     */
    private String getDBCCOutput(ASEBaseItemSO itemSO) throws SQLException
    {
        String msg = "";
        if (_dbSO != null)
        {
            Vector dbccCmds = _databasePage.getDBCCCommands(itemSO.getName());
            for (int i = 0; i < dbccCmds.size(); ++i)
            {
                String dbccCmd = (String) dbccCmds.elementAt(i);
                msg = new StringBuffer().append(msg).append(formatOutput(dbccCmd,
                        _dbSO.checkDatabaseConsistency(dbccCmd))).toString();
            }
        }
        else if (_tableSO != null)
        {
            Vector dbccCmds = _tablePage.getDBCCCommands(itemSO.getFullyQualifiedName());
            for (int i = 0; i < dbccCmds.size(); ++i)
            {
                String dbccCmd = (String) dbccCmds.elementAt(i);
                msg = new StringBuffer().append(msg).append(formatOutput(dbccCmd,
                        _tableSO.checkDatabaseConsistency(dbccCmd))).toString();
            }
        }
        else
        {
            // The cast relies on every target of an index launch wrapping an IndexSO.
            Vector dbccCmds = _indexPage.getDBCCCommands((IndexSO) itemSO);
            for (int i = 0; i < dbccCmds.size(); ++i)
            {
                String dbccCmd = (String) dbccCmds.elementAt(i);
                msg = new StringBuffer().append(msg).append(formatOutput(dbccCmd,
                        _indexSO.checkDatabaseConsistency(dbccCmd))).toString();
            }
        }
        return msg;
    }

    /**
     * Example: command "dbcc checkdb (db1)" with output "OK" gives "--\n-- dbcc checkdb
     * (db1)\n--\nOK\n", so each command appears as a SQL comment header above its result.
     */
    private String formatOutput(String dbccCommand, String output)
    {
        String msg = new StringBuffer().append(
                "--\n-- ").append(dbccCommand).append("\n--\n").toString();

        msg = new StringBuffer().append(msg).append(output).append("\n").toString();
        return msg;
    }

    /**
     * This is a first page of the Check Consistency Wizard.
     * It lists the target object(s) for check.
     */
    public class DBCCWizIntroPage extends ASEBaseWizardPage2
    {
        private DBCCWizGOIntroPage _go;

        public DBCCWizIntroPage(DBCCWizard w)
        {
            super(w, new DBCCWizGOIntroPage(),
	    		MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"));
            _go = (DBCCWizGOIntroPage)getJPanel();

            // Column headings come only from the first target's parent, so all targets are
            // expected to share that parent's columns.
            ASEBaseHeader[] headers =
                ((ASEBaseItem2) _targets.get(0)).getParent().getHeadings();
            java.util.Vector columnNames = new java.util.Vector();
            for (int i = 0; i < headers.length; i++)
            {
                columnNames.add(headers[i].getText());
            }
            ASAMultiList lst = new ASAMultiList(columnNames);
            lst.setColumnHasIconTextData(0, true);

            _go.objectsScrollPane.getViewport().setView(lst);

	    // For table targets, display names are read from index 1 instead of 0, and each row still
	    // gets headers.length cells. Example: with 3 headings, a table launch reads display names
	    // 1, 2 and 3; other launches read 0, 1 and 2.
	    int start = _tableSO == null ? 0 : 1;

            for (int rowIndex = 0; rowIndex < _targets.size(); ++rowIndex)
            {
                ASEBaseItem2 item = (ASEBaseItem2) _targets.get(rowIndex);
                Vector row = new Vector();
                // Only the first cell carries the item's icon, matching column 0 being flagged for
                // icon-text data above.
                ImageIcon icon = (ImageIcon) item.getImage(false);
                String firstCol = item.getDisplayName(start);

                row.add(new ASAIconTextData(icon, firstCol));

                for (int colIndex = start + 1; colIndex < start + headers.length; ++colIndex)
                {
                    String colHdr = item.getDisplayName(colIndex);
                    row.add(new ASAIconTextData(colHdr));
                }

                lst.addRow(row);
            }
        }
    }

    /**
     * This wizard page is enabled, when the target tree item is database.
     */
    public class DBCCWizDatabasePage extends ASEBaseWizardPage2
        implements ActionListener
    {
        private DBCCWizGODatabasePage _go;

        public DBCCWizDatabasePage(DBCCWizard w)
        {
            super(w, new DBCCWizGODatabasePage(),
	      MessageText.getString("SELECT_DATABASE_CHECKS"));
            _go = (DBCCWizGODatabasePage)getJPanel();

            // Skip-nonclustered applies only to the overall check, so it starts disabled.
            // actionPerformed then ties its enabled state to the overall checkbox.
            _go.ignoreNonClusteredCheckBox.setEnabled(false);

            // For master the fix option is hidden. For other databases it starts disabled and is
            // enabled only while the allocation check is selected.
            if (_isMaster)
            {
                _go.fixAllocationCheckBox.setVisible(false);
            }
            else
            {
                _go.fixAllocationCheckBox.setEnabled(false);
            }

            _go.overallCheckBox.addActionListener(this);
            _go.allocationCheckbox.addActionListener(this);
            _go.systemCatalogCheckBox.addActionListener(this);
        }

        /**
         * Finish is enabled only when at least one check is selected. This is evaluated on
         * entering the page and again after each checkbox change.
         */
        public boolean onSetActive()
        {
            enableFinishButton(checkAny() ? true : false);
            return true;
        }

        /**
         * Toggling overall or allocation enables or disables its dependent option but leaves that
         * option's selection unchanged. getDBCCCommands reads a dependent option only when its
         * parent check is selected.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source == _go.overallCheckBox)
            {
                _go.ignoreNonClusteredCheckBox.setEnabled(checkOverall());
            }
            else if (source == _go.allocationCheckbox)
            {
                _go.fixAllocationCheckBox.setEnabled(checkAllocation());
            }
            enableFinishButton(checkAny() ? true : false);
        }

        public boolean checkAny()
        {
            return checkOverall() || checkSystem() || checkAllocation();
        }

        public boolean checkOverall()
        {
            return _go.overallCheckBox.isSelected();
        }

        public boolean ignoreNCIndexes()
        {
            return _go.ignoreNonClusteredCheckBox.isSelected();
        }

        public boolean checkSystem()
        {
            return _go.systemCatalogCheckBox.isSelected();
        }

        public boolean checkAllocation()
        {
            return _go.allocationCheckbox.isSelected();
        }

        public boolean fixAllocation()
        {
            return _go.fixAllocationCheckBox.isSelected();
        }

        /**
         * Emits commands in the fixed order checkdb, checkcatalog, checkalloc, which is also the
         * order in which they run. Every pattern takes the database name as {0}. Example: overall
         * with skip-nonclustered, plus allocation without fix, yields the checkdb skip_ncindex
         * pattern followed by checkalloc with nofix. No selection gives an empty vector.
         */
        public Vector getDBCCCommands(String dbname)
        {
            Vector commands = new Vector();

            if (checkOverall())
            {
                if (ignoreNCIndexes())
                {
                    commands.add(
                            SQLs.getString("dbcc checkdb ({0}, skip_ncindex)",
                                    dbname));
                }
                else
                {
                    commands.add(SQLs.getString("dbcc checkdb ({0})", dbname));
                }
            }
            if (checkSystem())
            {
                commands.add(SQLs.getString("dbcc checkcatalog ({0})", dbname));
            }
            if (checkAllocation())
            {
                String allocOpt = fixAllocation() ? ALLOC_OPTION_FIX : ALLOC_OPTION_NOFIX;
                commands.add(
                        SQLs.getString("dbcc checkalloc ({0}, {1})",
                                dbname, allocOpt));
            }
            return commands;
        }
    }

    /**
     * This wizard page is enabled, when the target tree item is table.
     */
    public class DBCCWizTablePage extends ASEBaseWizardPage2
        implements ActionListener
    {
        private DBCCWizGOTablePage _go;

        public DBCCWizTablePage(DBCCWizard w)
        {
            super(w, new DBCCWizGOTablePage(),
	    	  MessageText.getString("SELECT_DATABASE_CHECKS"));
            _go = (DBCCWizGOTablePage)getJPanel();

            // The type label and radio buttons start disabled; actionPerformed enables them only
            // while the allocation check is selected.
            _go.ignoreNonClusteredCheckBox.setEnabled(false);

            if (_isMaster)
            {
                _go.fixAllocationCheckBox.setVisible(false);
            }
            else
            {
                _go.fixAllocationCheckBox.setEnabled(false);
            }

            _go.typeMultiLineLabel.setEnabled(false);
            _go.optimizedRadioButton.setEnabled(false);
            _go.fullRadioButton.setEnabled(false);
            _go.fastRadioButton.setEnabled(false);

            // Every option control is wired here, so any change re-evaluates the type controls and
            // the Finish button.
            _go.overallCheckBox.addActionListener(this);
            _go.ignoreNonClusteredCheckBox.addActionListener(this);
            _go.allocationCheckbox.addActionListener(this);
            _go.fixAllocationCheckBox.addActionListener(this);
            _go.reindexCheckBox.addActionListener(this);
            _go.fixTextCheckBox.addActionListener(this);
            _go.optimizedRadioButton.addActionListener(this);
            _go.fullRadioButton.addActionListener(this);
            _go.fastRadioButton.addActionListener(this);
        }

        public boolean onSetActive()
        {
            enableFinishButton(checkAny() ? true : false);
            return true;
        }

        /**
         * Unlike on the database page, the type controls are re-synced to the allocation checkbox
         * on every event, whatever its source.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source == _go.overallCheckBox)
            {
                _go.ignoreNonClusteredCheckBox.setEnabled(checkOverall());
            }
            else if (source == _go.allocationCheckbox)
            {
                _go.fixAllocationCheckBox.setEnabled(checkAllocation());
            }
            enableType(checkAllocation());

            enableFinishButton(checkAny() ? true : false);
        }

        private void enableType(boolean enable)
        {
            _go.typeMultiLineLabel.setEnabled(enable);
            _go.optimizedRadioButton.setEnabled(enable);
            _go.fullRadioButton.setEnabled(enable);
            _go.fastRadioButton.setEnabled(enable);
        }

        /**
         * Any of overall, allocation, reindex or fix_text enables Finish; the fix and skip options
         * alone do not.
         */
        public boolean checkAny()
        {
            return checkOverall() || checkAllocation()
                || checkReindex() || checkFixText();
        }

        public boolean checkOverall()
        {
            return _go.overallCheckBox.isSelected();
        }

        public boolean ignoreNCIndexes()
        {
            return _go.ignoreNonClusteredCheckBox.isSelected();
        }

        public boolean checkAllocation()
        {
            return _go.allocationCheckbox.isSelected();
        }

        public boolean fixAllocation()
        {
            return _go.fixAllocationCheckBox.isSelected();
        }

        public boolean checkReindex()
        {
            return _go.reindexCheckBox.isSelected();
        }

        public boolean checkFixText()
        {
            return _go.fixTextCheckBox.isSelected();
        }

        /**
         * Builds commands in the order checktable, reindex, fix_text, tablealloc, each taking the
         * table name as {0}. tablealloc also takes the scan type as {1} and the fix option as {2}.
         * Example: allocation checked, fix unchecked and full selected gives full and nofix.
         */
        public Vector getDBCCCommands(String tableName)
        {
            Vector commands = new Vector();

            if (checkOverall())
            {
                if (ignoreNCIndexes())
                {
                    commands.add(
                            SQLs.getString("dbcc checktable(''{0}'', skip_ncindex)",
                                    tableName));
                }
                else
                    commands.add(
                            SQLs.getString("dbcc checktable(''{0}'')",
                                    tableName));
            }
            if (checkReindex())
            {
                commands.add(SQLs.getString("dbcc reindex(''{0}'')", tableName));
            }
            if (checkFixText())
            {
                commands.add(SQLs.getString("dbcc fix_text(''{0}'')", tableName));
            }
            if (checkAllocation())
            {
                String allocOpt = fixAllocation() ? ALLOC_OPTION_FIX : ALLOC_OPTION_NOFIX;
                // Optimized is preset so that a type is still passed when no radio button is
                // selected.
                String typeOpt = TYPE_OPTION_OPT;
                if (_go.optimizedRadioButton.isSelected())
                {
                    typeOpt = TYPE_OPTION_OPT;
                }
                else if (_go.fullRadioButton.isSelected())
                {
                    typeOpt = TYPE_OPTION_FULL;
                }
                else if (_go.fastRadioButton.isSelected())
                {
                    typeOpt = TYPE_OPTION_FAST;
                }
                commands.add(
                        SQLs.getString("dbcc tablealloc(''{0}'', {1}, {2})",
                                tableName, typeOpt, allocOpt));
            }
            return commands;
        }
    }

    /**
     * This wizard page is enabled, when the target tree item is index.
     */
    public class DBCCWizIndexPage extends ASEBaseWizardPage2
        implements ActionListener
    {
        private DBCCWizGOIndexPage _go;

        public DBCCWizIndexPage(DBCCWizard w)
        {
            super(w, new DBCCWizGOIndexPage(),
	    		MessageText.getString("SELECT_DATABASE_CHECKS"));
            _go = (DBCCWizGOIndexPage)getJPanel();

            // The index page has only the allocation check, and it follows the same master rule
            // for the fix option as the other pages.
            if (_isMaster)
            {
                _go.fixAllocationCheckBox.setVisible(false);
            }
            else
            {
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
        }

        private void enableType(boolean enable)
        {
            _go.typeMultiLineLabel.setEnabled(enable);
            _go.optimizedRadioButton.setEnabled(enable);
            _go.fullRadioButton.setEnabled(enable);
            _go.fastRadioButton.setEnabled(enable);
        }

        public boolean onSetActive()
        {
            enableFinishButton(checkAny() ? true : false);
            return true;
        }

        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source == _go.allocationCheckbox)
            {
                _go.fixAllocationCheckBox.setEnabled(checkAllocation());
            }
            enableType(checkAllocation());

            enableFinishButton(checkAny() ? true : false);
        }

        /**
         * Finish depends only on the allocation check.
         */
        public boolean checkAny()
        {
            return checkAllocation();
        }

        public boolean checkAllocation()
        {
            return _go.allocationCheckbox.isSelected();
        }

        public boolean fixAllocation()
        {
            return _go.fixAllocationCheckBox.isSelected();
        }

        /**
         * Produces at most one command, indexalloc, with the index's table name, its numeric ID as
         * text, the scan type and the fix option. With allocation unchecked it returns an empty
         * vector. Example: table t1, index ID 2, fast and fix give the arguments t1, 2, fast, fix.
         */
        public Vector getDBCCCommands(IndexSO indexSO)
        {
            Vector commands = new Vector();

            if (checkAllocation())
            {
                String allocOpt = fixAllocation() ? ALLOC_OPTION_FIX : ALLOC_OPTION_NOFIX;
                String typeOpt = TYPE_OPTION_OPT;
                if (_go.optimizedRadioButton.isSelected())
                {
                    typeOpt = TYPE_OPTION_OPT;
                }
                else if (_go.fullRadioButton.isSelected())
                {
                    typeOpt = TYPE_OPTION_FULL;
                }
                else if (_go.fastRadioButton.isSelected())
                {
                    typeOpt = TYPE_OPTION_FAST;
                }
                commands.add(
                        SQLs.getString("dbcc indexalloc(''{0}'', {1}, {2}, {3})",
                                indexSO.getTableName(), String.valueOf(indexSO.getID()),
                                    typeOpt, allocOpt));
            }
            return commands;
        }
    }
}
