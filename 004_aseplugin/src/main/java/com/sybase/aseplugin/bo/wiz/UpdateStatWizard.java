/*
 * Collects options for updating, deleting or displaying statistics on a table, index, column,
 * partition or database target, and then carries out the chosen action. A constructor records the
 * object the wizard was opened on and the selected targets, and initMaps turns the command id into
 * one of three mode flags plus the intro strings. getPages builds the page sequence from that
 * mode, the target type and the server version. The option pages write their choices onto the
 * TableSO returned by getTableSO, and the summary page reads them back. The wizard's deploy runs
 * updateStat, deleteStat or displayStat. Display mode runs optdiag through the agent's remote
 * shell for each target and collects the output in a log editor.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAMultiListTableModel;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.MessageText;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEBaseHeader;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.IndexBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.bo.UniqueConstraintDetailsBO;
import com.sybase.aseplugin.go.wiz.UpdateStatPartitionWizGOOptionsPage;
import com.sybase.aseplugin.go.wiz.UpdateStatWizGOConsumersPage;
import com.sybase.aseplugin.go.wiz.UpdateStatWizGOIntroPage;
import com.sybase.aseplugin.go.wiz.UpdateStatWizGOSamplingPage;
import com.sybase.aseplugin.go.wiz.UpdateStatWizGOStepsPage;
import com.sybase.aseplugin.go.wiz.UpdateStatWizGOTablePage;
import com.sybase.aseplugin.go.wiz.UpdateStatWizGOThresholdPage;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.PartitionSO;
import com.sybase.aseplugin.so.PartitionsCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wizard to update, delete, and display table and index column statistics.
 */
public class UpdateStatWizard extends ASEBaseWizardDialog2 {

    /**
     * Page references are set by getPages as pages are created and cleared in releaseResources;
     * pages that are never built stay null.
     */
    private UpdateStatWizIntroPage _introPage;
    private UpdateStatWizTablePage _tablePage;
    private UpdateStatWizSamplingPage _samplingPage;
    private UpdateStatWizStepsPage _stepsPage;
    private UpdateStatWizConsumersPage _consumersPage;
    private UpdateStatWizThresholdPage _thresholdPage;
    /**
     * Boxed command id, used as the single key of the three intro maps below.
     */
    private Integer _cmdId;
    /**
     * Each of these maps holds at most one entry, keyed by _cmdId and filled by initMaps; an
     * unknown command id leaves all three empty.
     */
    private HashMap _introTitleMap;
    private HashMap _introTextMap;
    private HashMap _introLabelMap;
    /**
     * initMaps sets at most one of these three mode flags; the others stay false.
     */
    private boolean _isUpdate = false;
    private boolean _isDelete = false;
    private boolean _isDisplay = false;
    /**
     * Each constructor sets exactly one of these five target fields and leaves the rest null, so
     * the null checks in updateStat, deleteStat, displayStat and the pages pick the branch for the
     * target type.
     */
    private DatabaseSO _dbSO = null;
    private TableSO _tableSO = null;
    private IndexSO _indexSO = null;
    private ColumnSO _columnSO = null;
    private PartitionSO _partitionSO = null;
	/**
	 * Set only by the table constructor; the table page reads indexes from it and unique
	 * constraints from _uniquesCtrBO.
	 */
	private IndexesCtrBO _indexesCtrBO;
	private UniqueConstraintDetailsBO _uniquesCtrBO;
    /**
     * Taken from the target object's own connection and used for version checks, role checks and
     * error reporting.
     */
    private ASConnection _asConn;
    /**
     * Selected items; displayStat and the intro page cast its elements to ASEBaseItem2.
     */
    private ArrayList _targets;
    /**
     * Lazily filled caches for getOptdiagPath and getASEHome; null means not yet computed or the
     * last attempt failed.
     */
    private String _optdiagPath;
    private String _aseHome;

    /**
     * Creates a new Update Statistics Wizard dialog for a table.
     * 
     * @param tso
     *            a TableSO object.
     * @param targets
     *            an ArrayList of the selected items.
     * @param cmdId
     *            Update Stat 'Wizard' type of wizard (delete, display, update).
     * @param container
     *            that contains this wizard
     */
	public UpdateStatWizard(TableSO tso, ArrayList targets, IndexesCtrBO bo,
			int cmdId, SCContainer2 container) {
		// The superclass receives the table as the wizard's object before the fields below are
		// set.
		super(tso, container);

		_tableSO = tso;
		_asConn = _tableSO.getConnection();
		_targets = targets;
		_indexesCtrBO = bo;
		// The unique-constraint details container is reached through the index container, so the
		// table page can list both kinds of objects together.
		_uniquesCtrBO = _indexesCtrBO.getUniqueContraintDetailsBO();
		// Boxed so it can serve as the key for the intro maps.
		_cmdId = new Integer(cmdId);

		// Must run last, after _cmdId is set, because it reads _cmdId; getTitle, getPages and the
		// intro page all read the maps and mode flags it fills.
		initMaps();
	}

    /**
     * Creates a new Update Statistics Wizard dialog for an index.
     * 
     * @param iso
     *            an IndexSO object.
     * @param targets
     *            an ArrayList of the selected items.
     * @param cmdId
     *            Update Stat 'Wizard' type of wizard (delete, display, update).
     * @param container
     *            that contains this wizard
     */
	public UpdateStatWizard(IndexSO iso, ArrayList targets, int cmdId,
			SCContainer2 container) {
		super(iso, container);

		// _tableSO stays null here, so getTableSO derives the table from the index.
		_indexSO = iso;
		_asConn = _indexSO.getConnection();
		_targets = targets;
		_cmdId = new Integer(cmdId);

		initMaps();
	}

    /**
     * Creates a new Update Statistics Wizard dialog for a column.
     * 
     * @param cso
     *            a ColumnSO object.
     * @param targets
     *            an ArrayList of the selected items.
     * @param cmdId
     *            Update Stat 'Wizard' type of wizard (delete, display, update).
     * @param container
     *            that contains this wizard
     */
	public UpdateStatWizard(ColumnSO cso, ArrayList targets, int cmdId,
			SCContainer2 container) {
		super(cso, container);

		// With a column target, getTableSO returns the column's table, and getPages may add the
		// consumers page.
		_columnSO = cso;
		_asConn = _columnSO.getConnection();
		_targets = targets;
		_cmdId = new Integer(cmdId);

		initMaps();
	}

    /**
     * Creates a new Update Statistics Wizard dialog for a partition.
     * 
     * @param pso
     *            a PartitionSO object.
     * @param targets
     *            an ArrayList of the selected items.
     * @param cmdId
     *            Update Stat 'Wizard' type of wizard (delete, display, update).
     * @param container
     *            that contains this wizard
     */
	public UpdateStatWizard(PartitionSO pso, ArrayList targets, int cmdId,
			SCContainer2 container) {
		super(pso, container);

		// A non-null _partitionSO makes getPages take the partition branch instead of the table,
		// steps and threshold sequence.
		_partitionSO = pso;
		_asConn = _partitionSO.getConnection();
		_targets = targets;
		_cmdId = new Integer(cmdId);

		initMaps();
	}

    /**
     * Creates a new Update Statistics Wizard dialog for a database.
     * 
     * @param dso
     *            DatabaseSO
     * @param targets
     *            ArrayList of the selected items to be updated, deleted, or
     *            displayed
     * @param cmdId
     *            Update Stat 'Wizard' type of wizard (delete, display, update).
     * @param container
     *            that contains this wizard
     */
	public UpdateStatWizard(DatabaseSO dso, ArrayList targets, int cmdId,
			SCContainer2 container) {
		super(dso, container);

		// With a database target, getTableSO returns null because none of its branches apply;
		// displayStat uses the database's name instead.
		_dbSO = dso;
		_asConn = _dbSO.getConnection();
		_targets = targets;
		_cmdId = new Integer(cmdId);

		initMaps();
	}

    public ServerSO getServerSO() {
        // Looks up the server business object that belongs to this wizard's connection and returns
        // its service object.
        return (ServerSO) ContainerViewBO.getServerBO(getConnection()).getSO();
    }

    public String getASEHome() {
        // Cached after the first success; an exception leaves the value null, so the next call
        // tries again.
        if (_aseHome == null) {
            try {
                _aseHome = getServerSO().getASEHome();
            } catch (Exception e) {
                _aseHome = null;
            }
        }
        return _aseHome;
    }

    public String getOptdiagPath() {
        // Built once and cached; an exception while reading the separator leaves it null, so the
        // next call retries.
        if (_optdiagPath == null) {
            ServerSO sso = getServerSO();
            try {
                String psep = sso.getFileSeparator();
                // A "/" separator selects the executable name without an extension; any other
                // separator adds ".exe".
                String optdiag = psep.equals("/") ? "optdiag" : "optdiag.exe";
                // For example, a home of "/opt/srv" with "/" gives "/opt/srv/bin/optdiag".
                _optdiagPath = getASEHome() + psep + "bin" + psep + optdiag;
            } catch (Exception e) {
                _optdiagPath = null;
            }
        }
        return _optdiagPath;
    }

    /*
     * Create page objects for this wizard.
     */
    public SCPageController[] getPages() {

        // create introduction page
        _introPage = new UpdateStatWizIntroPage(this);

        // create page array
        ArrayList pages = new ArrayList();
        // The intro page is always first; its constructor reads the intro maps and the first
        // target.
        pages.add(_introPage);

		// Stays false if the capability check below throws, so the consumers page is then left
		// out. Delete and display modes go straight from the intro page to the summary page.
		boolean allowConsumers = false;

        // Update statistics wizard
        if (_isDelete || _isDisplay) {

			// create Summary page
			pages.add(new UpdateStatWizSummaryPage(this));

        } else {

            // Update mode without a partition target (and any command id that set no flag) builds
            // the table, sampling, steps, consumers and threshold sequence.
            if (_partitionSO == null) {
                // table object specific pages
                if (_tableSO != null) {
                    // The table options page is added only when the wizard was opened on a table.
                    _tablePage = new UpdateStatWizTablePage(this);
                    pages.add(_tablePage);
                }
                // Sampling
                String version = _asConn.getVersion();
                if (version.compareTo("12.5.0.3") >= 0) {
                    _samplingPage = new UpdateStatWizSamplingPage(this);
                    pages.add(_samplingPage);
                }
                // Steps option page
                _stepsPage = new UpdateStatWizStepsPage(this);
                // The steps page is added in every update sequence, with or without a partition.
                pages.add(_stepsPage);

                // Consumers
                // Check feature usability.
				try {
					// Asks the target's table whether the server supports the consumers option.
					allowConsumers = getTableSO().updateStatCanUseConsumers();
				} catch (SQLException ex) {
					// The error is shown but page building continues, and the consumers page is
					// left out.
					Support.showDetailsError(getConnection(), this.getClass(),
							ex.getMessage(), ex);
				}
                // Consumers apply only to a column target, and only when the server check allowed
                // them.
                if (_columnSO != null && allowConsumers) {
                    _consumersPage = new UpdateStatWizConsumersPage(this);
                    pages.add(_consumersPage);
                }

                // 15.0 Threshold
                if (_asConn.getVersion().compareTo("15") >= 0) {
                    // String comparison again: "15.0.1" compared with "15" is positive because
                    // "15" is a prefix, so any version string starting with "15" or higher gets
                    // the threshold page.
                    _thresholdPage = new UpdateStatWizThresholdPage(this);
                    pages.add(_thresholdPage);
                }

                // Summary page
                pages.add(new UpdateStatWizSummaryPage(this));

            } else {

                // partition option page
                pages.add(new UpdateStatWizPartitionPage(this));

                // Sampling
                String version = _asConn.getVersion();
                // Uses the same version rule for the sampling page as the non-partition path.
                if (version.compareTo("12.5.0.3") >= 0) {
                    _samplingPage = new UpdateStatWizSamplingPage(this);
                    pages.add(_samplingPage);
                }

                // Steps option page
                _stepsPage = new UpdateStatWizStepsPage(this);
                // The steps page follows sampling here as well, just before the summary page.
                pages.add(_stepsPage);

                // Summary page
                pages.add(new UpdateStatWizSummaryPage(this));

            }

        }

        // Return pages as array
        return (SCPageController[]) pages
                .toArray(new SCPageController[pages.size()]);
    }

    // Call TableSO's updateStat method to perform the Update option.
    private void updateStat() throws SQLException {

        // Only the branch matching the target type runs. A database target matches none, so no
        // call is made.
        if (_tableSO != null) {
            // Options set earlier by the pages are stored on this same TableSO, which also serves
            // as the call's argument.
            _tableSO.updateStat(_tableSO);
        } else if (_columnSO != null) {
            // Column targets are passed as a list of names from Support.getItemNames, while index
            // and partition targets are passed as the raw target list.
            getTableSO().updateStat(_columnSO,
					Support.getItemNames(_targets, false, false));
        } else if (_indexSO != null) {
            getTableSO().updateStat(_indexSO, _targets);
        } else if (_partitionSO != null) {
            getTableSO().updateStat(_partitionSO, _targets);
        }

    }

    // Call TableSO's deleteStat method to perform the Delete option.
    private void deleteStat() throws SQLException {

        // Only table, column and partition targets are handled; index and database targets fall
        // through with no call.
        if (_tableSO != null) {
            // For a table target, the names are built with both getItemNames flags set to true;
            // column and partition targets use false, false.
            _tableSO.deleteStat(_tableSO, Support.getItemNames(_targets, true,
					true));
		} else if (_columnSO != null) {
			getTableSO().deleteStat(_columnSO,
					Support.getItemNames(_targets, false, false));
		} else if (_partitionSO != null) {
			getTableSO().deleteStat(_partitionSO,
					Support.getItemNames(_targets, false, false));
        }

    }

    /**
     * Appends a dashed rule, a "-- <name> <title>" line and another dashed rule. The separator is
     * empty for the first block and a newline before later blocks, so blocks do not begin with a
     * blank line.
     */
    private void appendDisplayStatHeading(StringBuffer buff, String connName,
            String lineSep) {

        // lineSep goes before the first rule; the following text uses "\n" directly regardless of
        // lineSep.
        buff.append(lineSep
                + "--------------------------------------------------------------- "
                + "\n" + "-- ");
        buff.append(connName + " "
                + ASEUtils.getString("DISPLAY_STAT_EDITOR_TITLE"));
        buff.append("\n");
        buff
                .append("--------------------------------------------------------------- "
                        + "\n");

    }

    /*
	 * Run optdiag through the agent's remote shell for each selected target.
     */
    private void displayStat() throws IOException {

        // Window title for the log editor that receives all collected optdiag output.
        String title = Support.getFullTitle(ASEUtils
                .getString("DISPLAY_STAT_EDITOR_TITLE"), _asConn);

        // The connection's display name plus " Optdiag" is passed to the log editor as its key.
        String keyText = _asConn.getDisplayName() + " Optdiag";

        // Empty until the first target succeeds, so only later headings get a leading newline.
        String lineSep = "";
        StringBuffer buff = new StringBuffer();

        // Loop through targets.
        for (int x = 0; x < _targets.size(); x++) {

            // Each target is a business item whose service object matches the wizard's target
            // type.
            ASEBaseItem2 boItem = (ASEBaseItem2) _targets.get(x);
            // Stays empty for index or partition targets, since no branch below assigns it for
            // them.
            String tblName = "";

            // For a database target, optdiag is given the database name; for a table, the fully
            // qualified table name.
            if (_dbSO != null) {
                DatabaseSO dso = (DatabaseSO) boItem.getSO();
                tblName = dso.getName();
            } else if (_tableSO != null) {
                TableSO tso = (TableSO) boItem.getSO();
                tblName = tso.getFullyQualifiedName();
			} else if (_columnSO != null) {
				ColumnSO cso = (ColumnSO) boItem.getSO();
				// The column is appended to its table's fully qualified name with a dot, so table
				// T and column c give "T.c".
				tblName = getTableSO().getFullyQualifiedName() + "."
						+ cso.getName();
            }

			// The command that actually runs uses false for the fourth argument; the error path
			// below builds the same command with true, for display in the message.
			String cmd = TableSO.getDisplayStatCommand(getOptdiagPath(),
					_asConn, tblName, false, null);

            // Read through the wizard's cached getter, so every target after the first reuses the
            // cached home.
            String aseHome = getASEHome();


            // Arguments and their type names are matched by position for the remote shell call.
            Object[] params = { cmd, aseHome };
            String[] types = { "java.lang.String", "java.lang.String" };
            try {
                // RemoteException is an IOException, so catching it here reports one failing
                // target and lets the loop continue. Each target's output follows its heading.
                String output = getServerSO().executeRemoteShell(params, types)
                    .getOutput();
                // The heading is written only after a successful call, so a failed target adds
                // nothing to the buffer.
                appendDisplayStatHeading(buff, tblName, lineSep);
                buff.append(output);
                // From the first success on, each heading starts on a new line.
                lineSep = "\n";
            } catch (RemoteException see) {

				// Builds the displayable form of the command to show the user which invocation
				// failed.
				String disp = TableSO.getDisplayStatCommand(getOptdiagPath(),
						_asConn, tblName, true, null);
				MessageText mText = new MessageText(ASEUtils
						.getString("MSG_ERROR_EXECUTE_AGENT"), disp);
				// The error is reported against the wizard's dialog, and the loop moves on to the
				// next target.
				Support.showDetailsError(_asConn, this.getClass(),
						getJDialog(), mText.toString(), see);
            }
        } // for (int x = 0; x < _targets.size(); x++) ...

        // The log editor opens only if at least one target returned output.
        if (buff.length() > 0) {
            Support.writeToExtendedLogFileEditor(title, ASEImages.getDatabaseSmallImage(),
                    buff.toString(), _asConn, null, keyText);
        }

    }

    /*
     * Process changes indicated by the user on the various wizard pages.
     */
    public boolean deploy() {
        // Puts the dialog into its wait state; the finally block below always ends it, even on
        // error.
        SCDialogSupport top = getDialogSupport();
        top.startWait();

        try {

            // Exactly one action runs, chosen by the flag that initMaps set; with no flag set,
            // nothing runs and the method returns true.
            if (_isUpdate) {
                updateStat();
            } else if (_isDelete) {
                deleteStat();
            } else if (_isDisplay) {
                displayStat();
            }

        } catch (SQLException ex) {
            // SQL and I/O failures are both shown with details against the dialog, and the method
            // returns false instead of true.
            Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), ex.getMessage(), ex);
            return false;
        } catch (IOException ex2) {
            Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), ex2.getMessage(), ex2);
            return false;
        } finally {
            // Runs on success and on both error paths, so the wait state never stays on.
            top.endWait();
        }
        return true;
    }

    /*
     * Returns the dialog's title
     */
    public String getTitle() {
        // Looks up the title by the boxed command id that initMaps used as the key.
        return _introTitleMap.get(_cmdId).toString();
    }

    /*
     * Initialize HashMaps used in this dialog
     */
    private void initMaps() {

        // Fresh maps on every call; only one branch below fills them.
        _introTitleMap = new HashMap();
        _introTextMap = new HashMap();
        _introLabelMap = new HashMap();

        // Delete Statistics
        if (_cmdId.intValue() == 3081) {

            // Command id 3081 selects delete mode; each branch stores one title, intro text and
            // label, then sets its flag.
            _introTitleMap.put(_cmdId, ASEUtils
                    .getString("CONTEXT_MENU_DELETE_STATISTICS_TEXT"));
            _introTextMap.put(_cmdId, ASEUtils
                    .getString("UPDATE_STAT_WIZ_SENT_INTRO_DELETE"));
            _introLabelMap.put(_cmdId, ASEUtils
                    .getString("UPDATE_STAT_WIZ_SENT_DELETE"));
            _isDelete = true;
            // Returning right after setting the flag leaves the other two flags false.
            return;

            // Update Statistics
        } else if (_cmdId.intValue() == 3080) {

            // Command id 3080 selects update mode.
            _introTitleMap.put(_cmdId, ASEUtils
                    .getString("CONTEXT_MENU_UPDATE_STATISTICS_TEXT"));
            _introTextMap.put(_cmdId, ASEUtils
                    .getString("UPDATE_STAT_WIZ_SENT_INTRO_UPDATE"));
            _introLabelMap.put(_cmdId, ASEUtils
                    .getString("UPDATE_STAT_WIZ_SENT_UPDATE"));
            _isUpdate = true;
            return;

            // Display Statistics
        } else if (_cmdId.intValue() == 3082) {

            // Command id 3082 selects display mode; any other id leaves the maps empty and all
            // three flags false.
            _introTitleMap.put(_cmdId, ASEUtils
                    .getString("CONTEXT_MENU_DISPLAY_STATISTICS_TEXT"));
            _introTextMap.put(_cmdId, ASEUtils
                    .getString("UPDATE_STAT_WIZ_SENT_INTRO_DISPLAY"));
            _introLabelMap.put(_cmdId, ASEUtils
                    .getString("UPDATE_STAT_WIZ_SENT_DISPLAY"));
            _isDisplay = true;
            return;
        }

    }

    /*
     * Get the table from which all objects were derived.
     */
    private TableSO getTableSO() {
        // A table target returns itself; column, index and partition targets ask for their own
        // table; a database target returns null.
        TableSO tso = _tableSO;
        if (tso == null) {
            if (_columnSO != null) {
                tso = _columnSO.getTableSO();
            } else if (_indexSO != null) {
                tso = _indexSO.getTableSO();
			} else if (_partitionSO != null) {
				tso = _partitionSO.getTableSO();
            }
        }
        return tso;
    }

    /**
     * Drops references to pages, maps, target objects and the connection before the superclass
     * releases its own resources.
     */
    public void releaseResources() {
        this._introPage = null;
        this._tablePage = null;
        this._samplingPage = null;
        this._stepsPage = null;
        this._consumersPage = null;
        this._thresholdPage = null;
        this._introTitleMap = null;
        this._introTextMap = null;
        this._introLabelMap = null;
        this._dbSO = null;
        this._tableSO = null;
        this._indexSO = null;
        this._columnSO = null;
		this._indexesCtrBO = null;
		this._uniquesCtrBO = null;
        this._asConn = null;
        this._targets = null;
        // Called last, after this wizard's own references are cleared.
        super.releaseResources();
    }

    /**
     * First page of every sequence: it lists the selected targets, shows the row count in update
     * mode, and in display mode checks that optdiag can be run before enabling Finish and Next.
     */
    public class UpdateStatWizIntroPage extends ASEBaseWizardPage2 {

		private UpdateStatWizGOIntroPage _go;

		/**
		 * Never changed in this class, so useClientOptdiag always returns true.
		 */
		private boolean _useClientOptdiag = true;
        /**
         * These four fields are filled only by enableComponents in display mode. Calls to
         * getServerSO and getOptdiagPath inside this page resolve to the page's own getters below,
         * not to the wizard's.
         */
        private ServerSO _sso;
        private String _aseHome;
        private String _optdiagPath;
        private String _serverServerName;

        /**
         * Creates a new intro page for this wizard.
         */
        public UpdateStatWizIntroPage(UpdateStatWizard updateStatWizard) {

			// Intro text comes from the map. The label is a message naming the table when updating
			// a table, and otherwise the map's label for the command.
			super(
					updateStatWizard,
					new UpdateStatWizGOIntroPage(
							(String) _introTextMap.get(_cmdId),
							(_isUpdate && _tableSO != null ? new ASEMessageText(
									ASEUtils
											.getString("UPDATE_STAT_WIZ_TABLE_LABC_COLUMNS"),
									_tableSO.getName()).toString()
									: (String) _introLabelMap.get(_cmdId))),
					ASEUtils.getString("WIZ_INTRO_PAGE_TITLE"));

            // Keeps the typed panel so later methods can reach its named components.
            _go = (UpdateStatWizGOIntroPage) getJPanel();

			// Uses the first target's parent container for the list headings, so the target list
			// must hold at least one item.
			ASEBaseItem2 aboItem = (ASEBaseItem2) _targets.get(0);
			ASEBaseContainer2 cntrBO = aboItem.getParent();

			// The third argument is true only for a table target outside update mode.
			Support.fillListWithItems(_go.objectsMultiList, _targets, (_tableSO != null && !_isUpdate), cntrBO.getHeadings());

			// Display mode has no preview, schedule or row count, so those controls are hidden.
			if (_isDisplay) {
                _go.setDisplayPreviewButton(false);
                _go.setDisplayScheduleButton(false);
                _go.rowsMultiLineLabel.setVisible(false);
            }

        } // public UpdateStatWizIntroPage(UpdateStatWizard updateStatWizard) {

        /**
         * Returns whether the client optdiag is used.
         */
        public boolean useClientOptdiag() {
            // Always true, because the field is never reassigned.
            return _useClientOptdiag;
        }

        /**
         * Returns the serverSO for this page.
         */
        public ServerSO getServerSO() {
            // Null until enableComponents has run in display mode.
            return _sso;
        }

        /**
         * Returns the _aseHome for this page.
         */
        public String getASEHome() {
            // Comes from the server's "ASEHome" discovery property, not from the wizard's cached
            // getASEHome.
            return _aseHome;
        }

        /**
         * Returns the _optdiagPath for this page.
         */
        public String getOptdiagPath() {
            // Built from the discovered home and operating system; stays null if the discovery
            // call threw.
            return _optdiagPath;
        }

        /**
         * Returns the server's server name.
         */
        public String getServerServerName() {
            // Read from the connection first, then from the UAF lookup if that gave nothing.
            return _serverServerName;
        }

        /**
         * Shows the message and disables the target list, intro text, Finish and Next, so the user
         * cannot continue from this page.
         */
        private void showErrorMessage(String msgTxt) {
            _go.messagePanel.setVisible(true);
            _go.messagePanel.setVisible(true);
            _go.messageMultiLineLabel.setText(msgTxt);
            _go.objectsLabel.setEnabled(false);
            _go.objectsMultiList.setEnabled(false);
            _go.introMultiLineLabel.setEnabled(false);
            enableFinishButton(false);
            enableNextButton(false);
        } // private void showErrorMessage(String msgTxt) {

        /*****************************************************************************
         * Initialize this page.
         ******************************************************************************/
        public void init() throws SQLException {
            // Row data is needed only for update mode or a column target; other cases just hide
            // the rows label.
            if (_isUpdate || _columnSO != null) {

                TableSO tso = getTableSO();
				// Allocations are refreshed before the row count is read below.
				tso.refreshAllocations();

                if (_isUpdate) {
                    // Set row string
                    String rowString = tso.getRowCount();

                    ASEMessageText mText = new ASEMessageText(ASEUtils
                            .getString("UPDATE_STAT_WIZ_LABC_TABLE_ROWS"), tso
                            .getName(), rowString);
                    // The label shows the table name together with its row count.
                    _go.rowsMultiLineLabel.setText(mText.toString());
                } else {
                    // A column target outside update mode refreshes allocations but does not show
                    // the row count.
                    _go.rowsMultiLineLabel.setVisible(false);
                }
            } else {
                _go.rowsMultiLineLabel.setVisible(false);
            }

        }

        /** Enables components on this page based on user input or program flow. */
        public void enableComponents() {

            // Hides any earlier error message before the checks below run again.
            _go.messagePanel.setVisible(false);
            // Finish is enabled at once except in display mode, which waits for the checks below,
            // and for a table update, where the table page enables it.
            if (!(_isDisplay || (_isUpdate && _tableSO != null))) {
                enableFinishButton(true);
            }
            // Display statistics
            if (_isDisplay) {

                // Running optdiag needs the SA role; without it the page shows an error and stops
                // with Finish disabled.
                if (!_asConn.hasSARole()) {
                    showErrorMessage(ASEUtils
                            .getString("MSG_NEED_SA_ROLE_TO_OPTDIAG"));
                    return;
                }

                // Stored in the page's _sso, which the page's getServerSO returns further down.
                _sso = (ServerSO) ContainerViewBO.getServerBO(_asConn).getSO();
                boolean isUAFMonitored = _sso.isUAFMonitored();
                boolean hasServerServerName = false;
                boolean hasAseHome = false;

                // The connection's name is tried first; null or empty counts as missing.
                _serverServerName = _asConn.getServerServerName();
                hasServerServerName = (_serverServerName != null && _serverServerName
                        .length() > 0);

                // If no name found, see if UAF does a better job
                if (!hasServerServerName && isUAFMonitored) {
                    try {
                        // Falls back to a lookup by the server's host and port; any exception is
                        // ignored, and the name stays as it was.
                        _serverServerName = _sso.getServerServerName(_sso
                                .getHostName(), _sso.getPortNumber());
                    } catch (Exception ignore) {
                    }
                    hasServerServerName = (_serverServerName != null && _serverServerName
                            .length() > 0);
                }

                // If UAF at work see if we can find an ASEHome dir.
                if (isUAFMonitored) {
                    try {
                        // With UAF monitoring, the home directory comes from a discovery property,
                        // and the path is built from the reported operating system.
                        _aseHome = _sso.getDiscoveryProperty("ASEHome");
                        hasAseHome = (_aseHome != null && _aseHome.length() > 0);
                        // Any OS name starting with "win" in any letter case selects Windows, so
                        // "Windows" gives "<home>\bin\optdiag.exe", while "Linux" gives
                        // "<home>/bin/optdiag".
                        boolean isWin = _sso.getOperatingSystem().toLowerCase()
                                .startsWith("win");
						String psep = isWin ? "\\" : "/";
						String optdiag = isWin ? "optdiag.exe" : "optdiag";
						// If the property call throws RemoteException, the path is not built and
						// stays at its previous value.
						_optdiagPath = _aseHome + psep + "bin" + psep + optdiag;
                    } catch (RemoteException ignore) {
                    }
                }
                if (!hasServerServerName || !hasAseHome) {
				}

                // This resolves to the page's getServerSO, so it checks the _sso set above.
                if (!getServerSO().isUAFMonitored()) {
                    showErrorMessage(new ASEMessageText(ASEUtils
                            .getString("MSG_OPERATION_FAILED"), ASEUtils
                            .getString("CONTEXT_MENU_DISPLAY_STATISTICS_TEXT"),
                            getServerSO().getName()).toString());
                } else {
                    // Make sure that optdiag is available
                    Boolean pathOk = null;
                    // The page's own getter, so the path checked is the one built from discovery
                    // data.
                    String optdiag = getOptdiagPath();
                    boolean haveOptdiag = true;
                    try {
                        // Asks the agent's file transfer service whether the optdiag file exists
                        // on the server host.
                        pathOk = (Boolean) getServerSO()
                                .invokeAgentServiceMethod(
                                        "FileTransferService", "exists",
                                        new Object[] { optdiag },
                                        new String[] { "java.lang.String" });
                    } catch (Exception ex) {
                        // Any failure of the agent call is treated as "file not found".
                        pathOk = new Boolean(false);
                    }
                    // A null result leaves haveOptdiag at true, so the page proceeds as if the
                    // file existed.
                    if (pathOk != null) {
                        haveOptdiag = pathOk.booleanValue();
                    }
                    if (!haveOptdiag) {
                        showErrorMessage(new ASEMessageText(ASEUtils
                                .getString("MSG_OPTDIAG_NOT_FOUND"), optdiag)
                                .toString());
                    } else {
                        // In display mode, this is the only place where Finish and Next are
                        // enabled.
                        enableFinishButton(true);
                        enableNextButton(true);
                    }
                }
            }
        } // public void enableComponents() {

        public void releaseResources() {
            // The panel is released first, then the page's references are dropped, before the
            // superclass releases its own resources.
            _go.releaseResources();
            _go = null;
            _sso = null;
            super.releaseResources();
        }

    } // class UpdateStatWizIntroPage extends ASEBaseWizardPage2 {

	/**
	 * Options page for a table update: it lists the table's indexes and unique constraints, opens
	 * their properties on request, and chooses between "update statistics" and "update index
	 * statistics".
	 */
	public class UpdateStatWizTablePage extends ASEBaseWizardPage2 implements
			ActionListener, ListSelectionListener, MouseListener {

		// Table Options
		private UpdateStatWizGOTablePage _go;

		public UpdateStatWizTablePage(UpdateStatWizard wizard) {
			// Built with the generic options title; the labels below are set from message
			// resources.
			super(wizard, new UpdateStatWizGOTablePage(), ASEUtils
					.getString("MSG_OPTIONS"));
			_go = (UpdateStatWizGOTablePage) getJPanel();

			// The label above the list names the table.
			ASEMessageText mText = new ASEMessageText(ASEUtils
					.getString("UPDATE_STAT_WIZ_TABLE_LABC_INDEXES"),
					_tableSO.getName());
			_go.indexesLabel.setText(mText.toString());

			// Two-line HTML label: the localized description, then the literal command it selects.
			String tmp = "<HTML>"
					+ ASEUtils
							.getString("UPDATE_STAT_WIZ_TABLE_RADB_LEADING_COLUMN_INDEX")
					+ "<BR>('update statistics')</HTML>";
			_go.leadingColumnRadioButton.setText(tmp);

			tmp = "<HTML>"
					+ ASEUtils
							.getString("UPDATE_STAT_WIZ_TABLE_RADB_ALL_COLUMNS_INDEX")
					+ "<BR>('update index statistics')</HTML>";
			_go.indexColumnsRadioButton.setText(tmp);
		}

		public void init() throws SQLException {
			// The container is opened before its items are read.
			_indexesCtrBO.open(1);
			// The items are copied into a list so they can be indexed and checked by type.
			ArrayList indexItems = Support.enumToArrayList(_indexesCtrBO
					.getItems());

			// Only want IndexBO items from this container: the instanceof check below skips the
			// unique constraints, which are listed after the indexes.

			ASEBaseHeader[] headers = _indexesCtrBO.getHeadings();
			// Three columns: the container's first two headings, then a columns heading.
			Vector vHeader = new Vector();
			vHeader.add(headers[0].getText());
			vHeader.add(headers[1].getText());
			vHeader.add(ASEUtils.getString("MSG_COLUMNS"));
			// The model starts with zero rows; rows are added one by one below.
			ASAMultiListTableModel model = new ASAMultiListTableModel(vHeader,
					0);

			// The model is installed before any rows are added to the list.
			_go.indexesMultiList.setModel(model);

			for (int i = 0; i < indexItems.size(); i++) {
				Vector vData = new Vector();
                // Non-index items are skipped, and the empty vData made for them is never added.
                if (indexItems.get(i) instanceof IndexBO) {
                    IndexBO indexBO = (IndexBO) indexItems.get(i);

                    // Display index name
                    ImageIcon icon = (ImageIcon) indexBO.getImage(false);
                    String displayValue = indexBO.getDisplayName(0);
                    IndexSO iso = (IndexSO) indexBO.getSO();
                    // The IndexSO is kept as user data in column 0; showProperties reads it back
                    // to tell indexes from unique constraints.
                    vData.add(new ASAIconTextUserData(icon, displayValue, iso));

                    // Display status
                    displayValue = indexBO.getDisplayName(1);
                    vData.add(new ASAIconTextData(displayValue));

                    // Format columns for list.
					Vector cols = iso.getColumnNameOrderList();
					// Joins the first element of each inner vector with ", ", so [["a",…],["b",…]]
					// becomes "a, b"; an index with no columns gives "".
					String colList = "";
					String delim = "";
					for (Iterator it = cols.iterator(); it.hasNext();) {
						Vector v1 = (Vector) it.next();
						String col1 = (String) v1.elementAt(0);
						colList += delim + col1;
						delim = ", ";
					}

					vData.add(new ASAIconTextData(colList));
					_go.indexesMultiList.addRow(vData);
				}
			}
			
			// Unique constraints are opened and appended after the indexes, in the same list and
			// with the same three columns.
			_uniquesCtrBO.open(1);
			ArrayList uniqueItems = Support.enumToArrayList(_uniquesCtrBO.getItems());

			// The details container holds only UniqueConstraintBO items.
			for (int i = 0; i < uniqueItems.size(); i++) {
				Vector vData = new Vector();
				// Every item of this container is cast to UniqueConstraintBO without a type check.
				UniqueConstraintBO uniqueBO = (UniqueConstraintBO) uniqueItems.get(i);

                // Display unique constraint name
                ImageIcon icon = (ImageIcon) uniqueBO.getImage(false);
                String displayValue = uniqueBO.getDisplayName(0);
                // A UniqueConstraintSO is stored as user data, which showProperties checks to
                // choose the properties dialog.
                UniqueConstraintSO iso = (UniqueConstraintSO) uniqueBO.getSO();
                vData.add(new ASAIconTextUserData(icon, displayValue, iso));

                // Display status
                displayValue = uniqueBO.getDisplayName(1);
                vData.add(new ASAIconTextData(displayValue));

                // Format columns for list.
				List cols = iso.getIndexedColumns();
				String colList = "";
				String delim = "";
				// Column names from the constraint's indexed columns are joined with ", ", the
				// same way as for indexes.
				for (Iterator it = cols.iterator(); it.hasNext();) {
					ColumnSO col = (ColumnSO)it.next();
					String col1 = col.getName();
					colList += delim + col1;
					delim = ", ";
				}

				vData.add(new ASAIconTextData(colList));
				_go.indexesMultiList.addRow(vData);
			}

            // Column 0 holds icon-plus-text data; the other columns are plain text.
            _go.indexesMultiList.setColumnHasIconTextData(0, true);

            // Stays disabled until valueChanged sees at least one selected row.
            _go.propertiesButton.setEnabled(false);

            // Listeners are added in init and removed in releaseResources.
            _go.indexesMultiList.addListSelectionListener(this);
            _go.indexesMultiList.addMouseListener(this);
            _go.propertiesButton.addActionListener(this);
        }

        /*************************************************************************************************
         * ActionListener
         *************************************************************************************************/

        public void actionPerformed(ActionEvent ev) {
            // Only the properties button is registered with this listener here.
            if (ev.getSource() == _go.propertiesButton) {
                showProperties();
            }
        }

        /*************************************************************************************************
         * MouseListener
         *************************************************************************************************/

        public void mouseClicked(MouseEvent me) {
            // A double click opens properties for the selected rows.
            if (me.getClickCount() > 1) {
                showProperties();
            }
        }

        public void mouseEntered(MouseEvent me) {
        }

        public void mouseExited(MouseEvent me) {
        }

        public void mousePressed(MouseEvent me) {
        }

        public void mouseReleased(MouseEvent me) {
        }

        /*************************************************************************************************
         * ListSelectionListener
         *************************************************************************************************/

        public void valueChanged(ListSelectionEvent lse) {
            // The button is enabled whenever at least one row is selected.
            boolean propertiesEnable = _go.indexesMultiList
                    .getSelectedRowCount() > 0;
            _go.propertiesButton.setEnabled(propertiesEnable);
        }

        // Open the properties of each selected index or unique constraint.
		private void showProperties() {
			// Despite the name, this holds the indices of the selected rows.
			int[] cols = _go.indexesMultiList.getSelectedRows();

            for (int i = 0; i < cols.length; i++) {
				// Reads back the service object stored in column 0 by init.
				ASEBaseItemSO so = (ASEBaseItemSO) _go.indexesMultiList.getUserDataAt(cols[i], 0);
				// The index container's parent is the table, and the table's grandparent is the
				// database; both are needed to open the properties dialog.
				TableBO tbl = (TableBO)_indexesCtrBO.getParent();
				DatabaseBO db = (DatabaseBO)tbl.getParent().getParent();
				// The properties dialog is found by the display name shown in column 0.
				String name = _go.indexesMultiList.getStringAt(cols[i], 0);
				// Unique constraints and indexes open different property dialogs.
				if (so instanceof UniqueConstraintSO) {
					ContainerViewBO.openUCProperties(db, tbl, name);
				} else {
					ContainerViewBO.openIndexProperties(db, tbl, name);
				}
			}
		}

        public void enableComponents() {
            // Finish is enabled as soon as this page is shown; any radio choice is valid.
            enableFinishButton(true);
        }

        /*
         * Get the newly set values from the Table Options page and set those(s)
         * on the table.
         */
        public boolean deploy() {

            // True only when the index-columns radio is selected; any other choice means leading
            // columns only.
            boolean updateAllColumns = _go.indexColumnsRadioButton.isSelected();
            // Stored on the table; the summary page reads it back to choose the command text.
            _tableSO.setUpdateStatAllColumns(updateAllColumns);

            return true;
        }

        public void releaseResources() {
            // Listeners are removed before the panel is released.
            _go.indexesMultiList.removeListSelectionListener(this);
            _go.indexesMultiList.removeMouseListener(this);
            _go.propertiesButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

	} // class UpdateStatWizTablePage extends ASEBaseWizardPage2 implements
	// ActionListener, ListSelectionListener ...

	public class UpdateStatWizSamplingPage extends ASEBaseWizardPage2 implements
			ActionListener {

		// Sampling
		private UpdateStatWizGOSamplingPage _go;

		/**
		 * Sampling page: a checkbox turns sampling on, and a spinner supplies the value passed to
		 * the table.
		 */
		public UpdateStatWizSamplingPage(UpdateStatWizard wizard) {
			super(wizard, new UpdateStatWizGOSamplingPage(), ASEUtils
					.getString("UPDATE_STAT_WIZ_TITL_SAMPLING"));
			_go = (UpdateStatWizGOSamplingPage) getJPanel();

			// Ticking the box calls actionPerformed, which refreshes the enabled state.
			_go.samplingCheckBox.addActionListener(this);

		}

		private boolean useSampling() {
			return _go.samplingCheckBox.isSelected();
		}

		public void enableComponents() {
			// The label and spinner follow the checkbox; Finish stays enabled either way.
			boolean onOff = useSampling();

            _go.samplingLabel.setEnabled(onOff);
            _go.samplingSpinBox.setEnabled(onOff);
            enableFinishButton(true);
        }

		public void actionPerformed(ActionEvent ev) {
			if (ev.getSource() == _go.samplingCheckBox) {

				// Refreshes the enabled state first so the spinner can take focus once it is
				// enabled.
				enableComponents();
				_go.samplingSpinBox.requestFocusInWindow();

			}
		}

		public boolean deploy() {
            if (useSampling()) {
                // The spinner's text is passed as a string. An unticked box stores null, and the
                // summary then omits the sampling line.
                String samplingValue = _go.samplingSpinBox.getTextField()
                        .getText();
                getTableSO().setUpdateStatSampling(samplingValue);
            } else {
                getTableSO().setUpdateStatSampling(null);
            }

            return true;
        }

        public void releaseResources() {
            _go.samplingCheckBox.removeActionListener(this);

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    } // class UpdateStatWizSamplingPage extends ASEBaseWizardPage2 {

    /**
     * Steps page: works like the sampling page, with a checkbox that enables a spinner whose text
     * becomes the steps value.
     */
    public class UpdateStatWizStepsPage extends ASEBaseWizardPage2 implements
            ActionListener {

        // Steps
        private UpdateStatWizGOStepsPage _go;

        public UpdateStatWizStepsPage(UpdateStatWizard wizard) {
            super(wizard, new UpdateStatWizGOStepsPage(), ASEUtils
                    .getString("UPDATE_STAT_WIZ_TITL_STEP_NUMBER"));
            _go = (UpdateStatWizGOStepsPage) getJPanel();

            // Registered for the page's lifetime and removed in releaseResources.
            _go.stepsCheckBox.addActionListener(this);

        }

		private boolean useSteps() {
			return _go.stepsCheckBox.isSelected();
		}

		public void enableComponents() {
			// The label and spinner are usable only while the checkbox is ticked.
			boolean onOff = useSteps();

            _go.stepsLabel.setEnabled(onOff);
            _go.stepsSpinBox.setEnabled(onOff);
            enableFinishButton(true);
        }

		public void actionPerformed(ActionEvent ev) {
			if (ev.getSource() == _go.stepsCheckBox) {

				// Enables the spinner before asking for focus.
				enableComponents();
				_go.stepsSpinBox.requestFocusInWindow();

			}
		}

		public boolean deploy() {
            if (useSteps()) {
                // The spinner's text is stored as a string; an unticked box stores null, so the
                // summary leaves out the steps line.
                String stepsValue = _go.stepsSpinBox.getTextField().getText();
                getTableSO().setUpdateStatSteps(stepsValue);
            } else {
                getTableSO().setUpdateStatSteps(null);
            }

            return true;
        }

        public void releaseResources() {
            _go.stepsCheckBox.removeActionListener(this);

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    } // class UpdateStatWizStepsPage extends ASEBaseWizardPage2 {

    /**
     * Consumers page, shown only for column targets whose server allows consumers; a spinner sets
     * the count.
     */
    public class UpdateStatWizConsumersPage extends ASEBaseWizardPage2 {

        // Consumers
        private UpdateStatWizGOConsumersPage _go;

        public UpdateStatWizConsumersPage(UpdateStatWizard wizard) {
            super(wizard, new UpdateStatWizGOConsumersPage(), ASEUtils
                    .getString("UPDATE_STAT_WIZ_TITL_CONSUMER"));
            _go = (UpdateStatWizGOConsumersPage) getJPanel();
        }

        /*****************************************************************************
         * Initialize this page.
         ******************************************************************************/
        public void init() throws SQLException {

            // Limit the consumers to the number of online engines.
            int max = getTableSO().getMaxOnlineEngines();

            // The spinner's upper bound is the table's count of online engines, read at init time.
            _go.consumersSpinBox.setMaximum(max);

        }

        public boolean deploy() {
            // Stored as an int; the summary lists it only when it is greater than 1.
            int inc = _go.consumersSpinBox.getValue();
            getTableSO().setUpdateStatConsumers(inc);
            return true;
        }

        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    } // class UpdateStatWizConsumersPage extends ASEBaseWizardPage2 {

	/**
	 * Threshold page, added when the version string compares at or above "15": a checkbox turns on
	 * a data-change threshold for a chosen partition.
	 */
	public class UpdateStatWizThresholdPage extends ASEBaseWizardPage2 implements
			ActionListener {

		// Auto update statistics
		private UpdateStatWizGOThresholdPage _go;

		public UpdateStatWizThresholdPage(UpdateStatWizard wizard) {
			super(wizard, new UpdateStatWizGOThresholdPage(), ASEUtils
					.getString("UPDATE_STAT_WIZ_TITL_AUTO_UPDATE"));
			_go = (UpdateStatWizGOThresholdPage) getJPanel();

		}

		/*****************************************************************************
		 * Initialize this page.
		 ******************************************************************************/
		public void init() throws SQLException {

			// The listener is added in init rather than the constructor and is removed in
			// releaseResources.
			_go.datachangeThresholdCheckBox.addActionListener(this);

			// Builds a partitions container for the target's table so its partitions can be
			// listed.
			PartitionsCtrSO pCtrl = new PartitionsCtrSO(
					this.getConnection(), getTableSO());
			// Each partition name from the opened container becomes one combo entry.
			for (PartitionSO part : (List<PartitionSO>) pCtrl.open(1, 1)) {
				_go.partitionComboBox.addItem(part.getName());
            }

        }

        public void enableComponents() {
            enableFinishButton(true);
        }

        /*************************************************************************************************
         * ActionListener
         *************************************************************************************************/

        public void actionPerformed(ActionEvent ev) {
            // The checkbox state enables or disables the threshold and partition controls
            // together.
            boolean onOff = _go.datachangeThresholdCheckBox.isSelected();
            // Auto Update Statistics enabled?
            _go.thresholdLabel.setEnabled(onOff);
            _go.thresholdSpinBox.setEnabled(onOff);
            _go.partitionLabel.setEnabled(onOff);
            _go.partitionComboBox.setEnabled(onOff);
            // The extra label follows the checkbox only when the panel's schedule button is
            // displayed.
            if (_go.getDisplayScheduleButton()) {
                _go.datachangeThresholdLabel.setEnabled(onOff);
            }
        }

        public boolean deploy() {
			// All three values are stored whether or not the box is ticked; the summary shows
			// threshold and partition only when the flag is true.
			getTableSO().setUseDataChange(
					_go.datachangeThresholdCheckBox.isSelected());
			getTableSO().setDatachangePartition(
					(String)_go.partitionComboBox.getSelectedItem());
			getTableSO().setDatachangeThreshold(
					_go.thresholdSpinBox.getValue());
            return true;
        }

        public void releaseResources() {
            _go.datachangeThresholdCheckBox.removeActionListener(this);

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    } // class UpdateStatWizThresholdPage extends ASEBaseWizardPage2 {

    /**
     * Options page for a partition target: it chooses which statistics command the table records.
     */
    public class UpdateStatWizPartitionPage extends ASEBaseWizardPage2 {

		// Update Statistics
		private UpdateStatPartitionWizGOOptionsPage _go;

		public UpdateStatWizPartitionPage(UpdateStatWizard wizard) {
			// The panel supplies four radio buttons; deploy maps each one to a command string.
			super(wizard, new UpdateStatPartitionWizGOOptionsPage(), ASEUtils
					.getString("DISP_TYPE_TEXT"));
			_go = (UpdateStatPartitionWizGOOptionsPage) getJPanel();

		}

        /*****************************************************************************
         * Initialize this page.
         ******************************************************************************/
        public void init() {
            // Sets the label text above the statistics-type radio buttons.
            _go.statsTypeLabel.setText(ASEUtils
                    .getString("UPDATE_STAT_WIZ_PT_LABC_TYPE"));

            // Hide the update all/table statistics radio buttons for
            // partition type 2.
            if (_partitionSO.getPartitionType() == 2) {
                // For partition type 2, the "all" and "table" statistics choices are hidden.
                _go.updateAllStatisticsRadioButton.setVisible(false);
                _go.updateTableStatisticsRadioButton.setVisible(false);
            }

        }

        /** Enables components on this page based on user input or program flow. */
        public void enableComponents() {
            enableFinishButton(true);
        }

        /*
         * Get the newly set values from this page and set them on the table.
         */
        public boolean deploy() {
            if (_partitionSO.getPartitionType() == 2) {
				// Type 2 is recorded on the table only when the partition has it; other types
				// leave the table's value unchanged.
				getTableSO().setUpdateStatPartitionType(2);
            }
            // Set the stats type.
            if (_go.updateStatisticsRadioButton.isSelected()) {
				// The first selected button wins. If none of the first three is selected, the
				// command falls back to "update table statistics".
				getTableSO()
						.setUpdateStatType("update statistics");
			} else if (_go.updateIndexStatisticsRadioButton.isSelected()) {
				getTableSO().setUpdateStatType(
						"update index statistics");
			} else if (_go.updateAllStatisticsRadioButton.isSelected()) {
				getTableSO().setUpdateStatType(
						"update all statistics");
			} else {
				getTableSO().setUpdateStatType(
						"update table statistics");
			}
            return true;
        }

    } // class UpdateStatWizPartitionPage extends ASEBaseWizardPage2 {

    /**
     * Last page of every sequence: it lists the targets, the command and the chosen options, built
     * from the values the option pages stored on the table.
     */
    public class UpdateStatWizSummaryPage extends SummaryWizBOPage {

        public UpdateStatWizSummaryPage(UpdateStatWizard updateStatWizard) {
            // Uses the shared summary layout with the default wizard image.
            super(updateStatWizard, ASEImages.getDefaultWizardImage());

            /* Display statistics? */
            if (_isDisplay) {
                // Display mode has no preview or schedule, matching the intro page.
                _go.setDisplayPreviewButton(false);
                _go.setDisplayScheduleButton(false);
            }

        }

        public void enableComponents() {

            // Clears earlier items so that re-entering the page does not add duplicates.
            clearSummaryItems();
			// Null for a database target, but it is used only in the update branch.
			TableSO so = getTableSO();
			// Names are built with the flags false, true for every mode.
			ArrayList items = Support.getItemNames(_targets, false, true);

			// Joins the names with ", ", so ["a","b"] gives "a, b".
			String statsStrings = ASAUtils.buildStringList(items, ", ",
					(char) 0, (char) 0, false, false);

			/* Update statistics? */
			if (_isUpdate) {

				// Update mode always names the target's table first.
				addSummaryItem(ASEUtils.getString("LABC_TABLE"), so.getName());

				// Non-table targets always show the plain "update statistics" command. A partition
				// target adds neither a columns line nor an indexes line.
				if (_tableSO == null) {
					if (_columnSO != null) {
						addSummaryItem(ASEUtils.getString("LABC_COLUMNS"),
								statsStrings);
					} else if (_indexSO != null) {
						addSummaryItem(ASEUtils.getString("DNAME_INDEXES"),
								statsStrings);
                    }
					addSummaryItem(ASEUtils.getString("LABC_COMMAND"),
							"update statistics");
				} else {
					// Set update index stats text
					String tmp;
					// The radio choice stored by the table page picks both the description and the
					// command text.
					if (so.getUpdateStatAllColumns()) {
						tmp = ASEUtils
								.getString("UPDATE_STAT_WIZ_TABLE_RADB_ALL_COLUMNS_INDEX");
					} else {
						tmp = ASEUtils
								.getString("UPDATE_STAT_WIZ_TABLE_RADB_LEADING_COLUMN_INDEX");
					}
					addSummaryItem(
							ASEUtils.getString("LABC_COMMAND"),
							so.getUpdateStatAllColumns() ? "update index statistics"
									: "update statistics");
					// An empty label puts the description under the command line.
					addSummaryItem("", tmp);
				}

				// Null means sampling was left off, so no line is added.
				if (so.getUpdateStatSampling() != null) {
					addSummaryItem(ASEUtils
							.getString("UPDATE_STAT_WIZ_LABC_SAMPLING"), so
							.getUpdateStatSampling());
				}

				if (so.getUpdateStatSteps() != null) {
					addSummaryItem(ASEUtils
							.getString("UPDATE_STAT_WIZ_LABC_STEP_NUMBER"), so
							.getUpdateStatSteps());
				}

				// One consumer, or the default, is not listed.
				if (so.getUpdateStatConsumers() > 1) {
					addSummaryItem(ASEUtils
							.getString("UPDATE_STAT_WIZ_LABC_CONSUMER"), so
							.getUpdateStatConsumers());
				}

				// Threshold and partition are listed only when the data-change flag was set.
				if (so.getUseDataChange()) {
					addSummaryItem(ASEUtils
							.getString("UPDATE_STAT_WIZ_LABC_DATAVALUE_THRESHOLD"),
							so.getDatachangeThreshold());
					addSummaryItem(ASEUtils
							.getString("UPDATE_STAT_WIZ_LABC_PARTITION"), so
							.getDatachangePartition());
				}

			} // if (_isUpdate) ...

            /* Delete statistics? */
            if (_isDelete) {
                // Delete mode labels the list as a table or columns and ends with the delete
                // command line.
                if (_tableSO != null) {
                    addSummaryItem(ASEUtils.getString("LABC_TABLE"),
                            statsStrings);
                } else if (_columnSO != null) {
                    addSummaryItem(ASEUtils.getString("LABC_COLUMNS"),
                            statsStrings);
                }
                addSummaryItem(ASEUtils.getString("LABC_COMMAND"),
                        "delete statistics");
            }

            /* Display statistics? */
            if (_isDisplay) {
                // Display mode adds one command line per item, built with the displayable flag set
                // to true, as in displayStat's error message.
                if (_dbSO != null) {
                    addSummaryItem(ASEUtils.getString("DISP_DATABASE_TEXT"),
                            statsStrings);
                } else if (_tableSO != null) {
					addSummaryItem(ASEUtils.getString("LABC_TABLE"),
							statsStrings);
                }
                for (int x = 0; x < items.size(); x++) {
                    // Uses the wizard's getOptdiagPath, so the path here comes from the server's
                    // file separator and home, not from the intro page's discovery data.
                    String cmd = TableSO.getDisplayStatCommand(getOptdiagPath(),
							_asConn, items.get(x).toString(), true, null);
					addSummaryItem(ASEUtils.getString("LABC_COMMAND"), cmd);
                }
            }

            // Summary text is set only after every item has been added.
            setSummaryInfo(getSummary());
        }
    } // class UpdateStatWizSummaryPage extends SummaryWizBOPage {
}
