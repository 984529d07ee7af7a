/*
 * Shows the rows of a table or view in a read-only grid inside a details panel, with a toolbar for
 * select all, copy and options. onOpen builds the toolbar and grid once and then calls setResult,
 * which caps rows with a server-side rowcount setting, runs a select on the owning object's
 * connection and hands the result set to the grid. The grid reports fetch progress and row counts
 * back through notify, and selection changes reach the listener methods that refresh the labels
 * and the copy button. Row limit, null text and row-number display are static, so all panels share
 * them; they are reread from preferences on each open and changed by the options dialog. For a
 * web-method proxy table, opening shows the execute dialog instead of any grid.
 */
package com.sybase.aseplugin.bo;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.dlg.ExecuteWebServicesDialog;
import com.sybase.aseplugin.bo.dlg.TableDataConfigDialog;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.so.SOOwnedItemInterface;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableEvent;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.util.DialogUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Details panel showing the data of a table or view.
 * <P>
 * For a proxy table mapped to a web method, opening the panel runs the
 * Execute Web Service dialog instead of showing data.
 * <p>
 * At most a configurable number of rows (1000 by default) is fetched; the
 * limit can be changed through the options dialog or the preferences.
 *
 **/
public class ResultSetDetailsPanel extends JPanel
        implements SCDetailsPanel4, ResultSetTableListener, FocusListener,
        ListSelectionListener, ActionListener, ASAGOConstants {

    public static final int ROWCOUNT_LIMIT = 1000;

    private static final int VIEW_MODE = 1;
    private static final int EDIT_MODE = 2;

    private static final int INSERT = 0;
    private static final int EDIT = 1;
    private static final int DELETE = 2;
    private static final int UPDATE = 3;
    private static final int CANCEL = 4;
    private static final int FETCH_LIMIT = 300;

    /**
     * Static, so one value serves every open panel. onOpen replaces it from the TableDataRowCount
     * preference when one is set, the options dialog replaces it directly, and setResult sends it
     * to the server as the row cap.
     */
    private static int _rowCount = ROWCOUNT_LIMIT;
    private static String _nullDisplay = "(Null)";
    /**
     * Starts true, but onOpen overwrites it with getProfShowRowNumbers, which yields false when no
     * preference is stored.
     */
    private static boolean _showRowNumbers = true;

    private SCViewerManager _viewerManager = null;
    /**
     * onOpen only checks for web-method proxy tables while this equals the TABP_DATA string, so
     * calling setPanelName with another name turns that check off.
     */
    private String _panelName = "";

    private GridBagLayout _layout = null;
    private GridBagConstraints _gbc = null;
    private SCContainer _container = null;

    private boolean _isOpen = false;

    private ResultSetTable _rsetTable = null;
    private ASEMnemGridBagPanel _panel = null;
    private ASAButton _selectAllButton = null;
    private ASAButton _configButton = null;
    private ASAButton _copyButton = null;
    private ASALabel _selectedLabel = null;
    private ASALabel _rowLabel = null;

    // Current mode of the Result Set Table
    private int _currentMode = VIEW_MODE;

    private SOOwnedItemInterface _so = null; //residing SO
    private ASResultSet _rset = null; // result set
    /**
     * True only when built through the TableSO constructor; it guards the cast to TableSO in
     * onOpen.
     */
    private boolean _isTable = false;

    /**
     * Marking the panel as a table lets onOpen test for a web-method proxy table. The result set
     * wrapper is bound to the object's connection here, so every query this panel runs goes
     * through that connection.
     */
    ResultSetDetailsPanel(TableSO so) {
        super();
        _so = so;
        _isTable = true;
        _rset = new ASResultSet(_so.getConnection());
        _panelName = ASEUtils.getString("TABP_DATA");
    }

    /**
     * Views leave _isTable false, so onOpen goes straight to showing data for them.
     */
    ResultSetDetailsPanel(ViewSO so) {
        super();
        _so = so;
        _rset = new ASResultSet(_so.getConnection());
        _panelName = ASEUtils.getString("TABP_DATA");
    }

    /**
     * Falls back to "(Null)" when the preference is missing or empty, so an absent setting never
     * becomes the null text.
     */
    public static String getProfNullDisplay() {
        String nullDis = "(Null)";

        String value = ProfileHelper.getPreference("TableDataNullDisplay");

        if ((value != null) && (value.length() > 0)) {
            nullDis = value;
        }

        return nullDis;
    }

    /**
     * Boolean's string constructor yields true only for "true" in any letter case; a missing,
     * empty or other value gives false.
     */
    public static boolean getProfShowRowNumbers() {
        boolean show = false;
        String value = ProfileHelper.getPreference("TableDataShowRowNumbers");

        if ((value != null) && (value.length() > 0)) {
            show = (new Boolean(value)).booleanValue();
        }

        return show;
    }

    public void setViewerManager(SCViewerManager manager) {
        _viewerManager = manager;
    }

    /**
     * Runs once per open cycle: the _isOpen guard turns repeated calls into no-ops until refresh
     * clears it. Order matters here, because the grid must exist and have this listener attached
     * before setResult, so the first fetch events reach notify and update the row label.
     */
    public void onOpen(SCContainer container) {
        if (_isOpen) {
            return;
        }
        // invoke web service method call if it's from WebMethod Proxy table
        if (_isTable && _panelName.equals(ASEUtils.getString("TABP_DATA"))) {
            TableSO tableSO = (TableSO) _so;
            if (tableSO.isProxyTable()) {
                try {

                    // Web-method proxy tables get a name, type and value column layout for the
                    // execute dialog instead of the data grid.
                    if (tableSO.isWebMethodProxyTable()) {
                        Vector<String> resultSetColumns = new Vector<>();
                        resultSetColumns.addElement(
                                ASEUtils.getString("DISP_NAME_TEXT"));
                        resultSetColumns.addElement(
                                ASEUtils.getString("DISP_TYPE_TEXT"));
                        resultSetColumns.addElement(
                                ASEUtils.getString("DISP_VALUE_TEXT"));
                        Vector webMethodColumns = new Vector<>();
                        WebServicesSO webServicesSO =
                                new WebServicesSO(_rset.getConnection(), "");
                        webServicesSO.setDatabase(tableSO.getDatabaseName());
                        webServicesSO.setProxyTableName(tableSO.getName());
                        webServicesSO.setOwner(tableSO.getOwner());

                        // If the column lookup fails the error is shown, and the dialog still
                        // opens with the empty vector created above.
                        try {
                            webMethodColumns = tableSO.getWebMethodColumns();
                        } catch (SQLException e) {
                            Support.showDetailsError(tableSO.getConnection(),
                                    getClass(), e.getMessage(), e);
                        }

                        ExecuteWebServicesDialog dialog =
                                ExecuteWebServicesDialog.getDialog(
                                        new JFrame(),
                                        ASEUtils.getString(
                                                "DLG_EXECUTE_WEBSERVICE_TITLE"),
                                        ASEUtils.getString(
                                                "MSG_EXECUTE_WEBSERVICE"),
                                        resultSetColumns,
                                        webMethodColumns,
                                        webServicesSO);
                        dialog.render();
                        // Leaving _isOpen false and returning before any component is built means
                        // every later open shows the dialog again, while the panel itself stays
                        // empty.
                        _isOpen = false;
                        return;
                    }
                } catch (SQLException e) {
                    Support.showDetailsError(tableSO.getConnection(),
                            getClass(), e.getMessage(), e);
                }
            }
        }

        _isOpen = true;
        _container = container;
        _rsetTable = new ResultSetTable();

        //
        // Get any plugin preference settings the user might have chosen
        //
        _nullDisplay = getProfNullDisplay();
        // Integer.valueOf throws NumberFormatException for a non-numeric stored value, and that
        // exception leaves onOpen before the grid is laid out.
        String rowCountString = ProfileHelper.getPreference("TableDataRowCount");

        if (rowCountString != null && rowCountString.length() > 0) {
            _rowCount = Integer.valueOf(rowCountString).intValue();
        }

        _rsetTable.setNullDisplayString(_nullDisplay);
        _showRowNumbers = getProfShowRowNumbers();
        _rsetTable.showRowHeader(_showRowNumbers);
        _rsetTable.setSortable(true);
        _rsetTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _rsetTable.addResultSetTableListener(this);

        _selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        _selectAllButton.setMnemonic(
                Support.getMnemonic("MNEM_SELECT_ALL"));
        _configButton = new ASAButton(ASEUtils.getString("MSG_OPTIONS"));
        _configButton.setMnemonic(
                Support.getMnemonic("OK_MNEM"));
        _copyButton = new ASAButton(
                ASEUtils.getString("DATA_DTLSPANEL_BTTN_COPY_ROW"));
        _copyButton.setMnemonic(
                Support.getMnemonic("DATA_DTLSPANEL_MNEM_COPY_ROW"));
        _selectedLabel = new ASALabel();
        _rowLabel = new ASALabel();

        _copyButton.setToolTipText(
                ASEUtils.getString("DATA_DTLSPANEL_TTIP_COPY_ROW"));
        // Starts disabled; updateToolbarButtons at the end of onOpen and on each selection or
        // focus event sets it from the grid's selection.
        _copyButton.setEnabled(false);

        _selectAllButton.addActionListener(this);
        _configButton.addActionListener(this);
        _copyButton.addActionListener(this);

        _rsetTable.setEditable(isEditable());

        // Toolbar row, filled left to right by x: the two label cells split extra width at 0.5
        // each, and the options button is anchored east at the far end.
        _panel = new ASEMnemGridBagPanel(INSETS_NONE);
        int x = 0;
        _panel.add(_selectAllButton, x++, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        _panel.add(_copyButton, x++, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        _panel.add(_selectedLabel, x++, 0, 1, 1,
                0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        _panel.add(_rowLabel, x++, 0, 1, 1,
                0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        _panel.add(_configButton, x++, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                INSETS, 0, 0);

        _layout = new GridBagLayout();
        this.setLayout(_layout);
        _gbc = new GridBagConstraints();

        _gbc.anchor = GridBagConstraints.NORTHWEST;
        _gbc.fill = GridBagConstraints.HORIZONTAL;
        _gbc.gridheight = 1;
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the toolbar spans the whole first
        // row.
        _gbc.gridwidth = 0;
        _gbc.gridx = 0;
        _gbc.gridy = 0;
        _gbc.ipadx = 0;
        _gbc.ipady = 0;
        _gbc.weightx = 0;
        _gbc.weighty = 0;
        this.add(_panel, _gbc);

        _gbc.anchor = GridBagConstraints.NORTHWEST;
        _gbc.fill = GridBagConstraints.BOTH;
        // Height and width REMAINDER with weights of 1 give the grid every remaining cell and all
        // extra space when the panel resizes.
        _gbc.gridheight = 0;
        _gbc.gridwidth = 0;
        _gbc.gridx = 0;
        _gbc.gridy = 1;
        _gbc.ipadx = 0;
        _gbc.ipady = 0;
        _gbc.weightx = 1;
        _gbc.weighty = 1;
        this.add(_rsetTable, _gbc);

        // Runs the query only after both components are added; the copy button update follows
        // because a fresh result set has no selected row.
        setResult();

        updateToolbarButtons();
    }

    public void setPanelName(String panelName) {
        _panelName = panelName;
    }

    public String getPanelName() {
        return _panelName;
    }

    public void onKillActive() {
        // release focus listener and selection listener on this table when panel is not active anymore
        if (_rsetTable != null) {
            _rsetTable.removeFocusListener(this);
            _rsetTable.removeListSelectionListener(this);
        }
    }

    public void onSetActive() {
        // nothing to do
    }

    /**
     * Works even before onOpen has run: the component teardown is guarded by _rsetTable, while the
     * shared references are cleared in every case.
     */
    public void releaseResources() {

        if (_rsetTable != null) {
            try {
                if (_rset != null) {
                    // A SQLException from close is swallowed, and the reference is nulled either
                    // way.
                    _rset.close();
                }
            } catch (SQLException se) {
                // ignore since it means it's already closed.
            }
            _rset = null;

            _rsetTable.removeResultSetTableListener(this);
            _rsetTable.destroy();
            _panel = null;

            _copyButton.removeActionListener(this);
            _configButton.removeActionListener(this);
            _selectAllButton.removeActionListener(this);
            _copyButton = null;
            _selectAllButton = null;
            _configButton = null;
            _selectedLabel = null;
            _rowLabel = null;
        }
        _rsetTable = null;
        _so = null;
        _viewerManager = null;
        _layout = null;
        _gbc = null;
        _container = null;

        DialogUtils.removeComponents(this);
    }

    /**
     * Rebuilds the panel from scratch. Clearing _isOpen lets onOpen run again, and removing the
     * old toolbar and grid first keeps them from stacking under the new ones; preferences are then
     * reread and the query rerun.
     */
    public void refresh() {
        _isOpen = false;
        if (_panel != null) {
            remove(_panel);
        }

        if (_rsetTable != null) {
            remove(_rsetTable);
        }
        onOpen(_container);
    }

    public JComponent getJComponent() {
        return this;
    }

    public void redisplayItem(SCItem item) {
    }

    public void addItem(SCItem item) {
    }

    public void deleteItem(SCItem item) {
    }

    public boolean onKillActiveNotification() {
        return true;
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return null;
    }

    public void setSCDetailsContainer(SCDetailsContainer container) {
    }

    public void selectFirstItem() {
    }

    public void selectAllItems() {
    }

    public void invertSelectedItems() {
    }

    //////////////////mutator methods/////////////////////////////
    public boolean exception(ResultSetTableEvent evt) {
        // Errors raised inside the grid are shown through the plugin's error display for this
        // object's connection.
        Support.showDetailsError(_so.getConnection(),
                getClass(), evt.getException().getMessage(), evt.getException());
        return true;
    }

    public boolean update(ResultSetTableEvent evt) {
        // Returns true without acting, as do insert, delete and cancel below; onOpen sets the grid
        // non-editable.
        return true;
    }

    public boolean insert(ResultSetTableEvent evt) {
        return true;
    }

    public boolean delete(ResultSetTableEvent evt) {
        return true;
    }

    public boolean cancel(ResultSetTableEvent evt) {
        return true;
    }

    //////////////////////// listener methods
    public void selectionChanged(ListSelectionEvent e) {
        // Only events from this panel's grid update the label; events from any other source are
        // printed to standard output.
        if (e.getSource() == _rsetTable) {
            int[] rows = _rsetTable.getSelectedRows();
            if (rows.length > 0) {
                // Picks the plural or singular message by count: with 3 rows selected the plural
                // pattern is filled with 3, a single row uses the singular text, and an empty
                // selection clears the label.
                String text =
                        (rows.length > 1)
                        ? ASEUtils.getString("DATA_DTLSPANEL_LABC_ROWS_SELECTED")
                        : ASEUtils.getString("DATA_DTLSPANEL_LABC_ONE_ROW_SELECTED");
                ASEMessageText atext =
                        new ASEMessageText(text, new Integer(rows.length));
                _selectedLabel.setText(atext.toString());
            } else {
                _selectedLabel.setText("");
            }
            updateToolbarButtons();
        } else {
            Object source = e.getSource();
            System.out.println(source);
        }
    }

    public void notify(ResultSetTableEvent evt) {

        int id = evt.getNotificationId();
        ResultSetTable rsetTable = (ResultSetTable) evt.getSource();

        // FETCH_BLOCK_STARTED and FETCH_BLOCK_ENDED report progress while the grid pulls rows, and
        // RESULT_SET_CACHED arrives once the table is initialized.
        if (id == ResultSetTableEvent.FETCH_BLOCK_STARTED) {
            // fetch started

            _rowLabel.setText(ASEUtils.getString("MSG_FETCHING_ROWS"));

        } else if (id == ResultSetTableEvent.FETCH_BLOCK_ENDED) {
            // fetch finished

            if (rsetTable.isRowCountAnEstimate()) {
                // When the grid only estimates the count, the label reads as the first N rows;
                // otherwise it shows the exact N.
                ASEMessageText atext =
                        new ASEMessageText(ASEUtils.getString("MSG_FIRST_NUM_ROWS"),
                                new Integer(rsetTable.getRowCount()));
                _rowLabel.setText(atext.toString());
            } else {
                ASEMessageText atext =
                        new ASEMessageText(ASEUtils.getString("MSG_NUM_ROWS"),
                                new Integer(rsetTable.getRowCount()));
                _rowLabel.setText(atext.toString());
            }

        } else if (id == ResultSetTableEvent.RESULT_SET_CACHED) {
            // table initialized

            ASEMessageText atext = null;

            // Because of the server cap, a count equal to _rowCount signals that rows may have
            // been cut off. With the default of 1000, a 1000-row result reads as the first 1000
            // rows and a 742-row result as 742 rows; a table holding exactly _rowCount rows also
            // gets the "first" wording.
            if (rsetTable.getRowCount() == _rowCount) {
                atext = new ASEMessageText(ASEUtils.getString("MSG_FIRST_NUM_ROWS"),
                        new Integer(rsetTable.getRowCount()));
            } else {
                atext = new ASEMessageText(ASEUtils.getString("MSG_NUM_ROWS"),
                        new Integer(rsetTable.getRowCount()));
            }

            _rowLabel.setText(atext.toString());
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Dispatches on which toolbar button fired; onOpen registers this panel as the listener of
        // all three buttons.
        if (event.getSource() == _copyButton) {

            _rsetTable.copy();

        } else if (event.getSource() == _selectAllButton) {

            _rsetTable.selectAll();

        } else if (event.getSource() == _configButton) {
            TableDataConfigDialog dialog =
                    TableDataConfigDialog.getDialog(Support.getViewerFrame());

            // The settings below are applied only when render returns true.
            if (dialog.render()) {
                //
                // Did user modify the null characters?
                //
                _rowCount = dialog.getRowCount();
                String newNullDisplay = dialog.getNullDisplay();
                _rsetTable.setNullDisplayString(newNullDisplay);

                if (!_nullDisplay.equals(newNullDisplay)) {
                    // setResult runs before _nullDisplay is updated, and it reads _rowCount, so
                    // this requery already uses the new limit.
                    setResult();
                    _nullDisplay = newNullDisplay;
                }

                //
                // Did user change row number choice?
                //
                boolean show = dialog.showRowNumbers();

                // refresh rebuilds the panel through onOpen, which reloads the display settings
                // from preferences before _showRowNumbers is set to the dialog's choice.
                if (_showRowNumbers != show) {
                    _rsetTable.showRowHeader(show);
                    refresh();
                    _showRowNumbers = show;
                }
            }
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        updateToolbarButtons();
    }

    @Override
    public void focusLost(FocusEvent e) {
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        updateToolbarButtons();
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.resultSetTable.ResultSetTableListener#sortColumn(com.sybase.resultSetTable.ResultSetTableEvent)
     */
    public boolean sortColumn(ResultSetTableEvent evt) {
        // Sorting is done by the server: the clicked column goes to setResult, which reruns the
        // capped query with an ORDER BY on that column.
        setResult(evt.getColumn(), evt.isAscending());
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.resultSetTable.ResultSetTableListener#selectAll(com.sybase.resultSetTable.ResultSetTableEvent)
     */
    public boolean selectAll(ResultSetTableEvent evt) {
        // Returning false refuses the grid's own select-all request; the toolbar button calls
        // selectAll on the grid directly.
        return (false); // don't allow
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.resultSetTable.ResultSetTableListener#copyColumn(com.sybase.resultSetTable.ResultSetTableEvent)
     */
    public boolean copyColumn(ResultSetTableEvent evt) {
        // Returning false refuses the grid's column copy.
        return (false); // don't allow
    }

    ////////////////private methods///////////////////////////////
    private void updateToolbarButtons() {
        // getSelectedRow is -1 with no selection, so copy is enabled exactly when at least one row
        // is selected.
        _copyButton.setEnabled(_rsetTable.getSelectedRow() > -1);
    }

    private void setResult() {
        // A column of -1 means no ORDER BY, which gives the default, unsorted query.
        setResult(-1, false);
    }

    /**
     * Sets the server row cap, runs select * on the object's fully qualified name and gives the
     * result set to the grid. The cap is reset in finally on success or failure, so later commands
     * on the shared connection are not limited.
     */
    private void setResult(int column, boolean ascending) {
        try {

            // Switches the connection to the object's database before any command is sent.
            _so.getDatabaseSO().useDB();

            //
            // limit the number of rows fetched
            //
            String setRowCountCmd = "set rowcount ";
            // With the default limit this sends "set rowcount 1000", so the server returns at most
            // 1000 rows.
            _so.getConnection().executeCommand(setRowCountCmd + _rowCount, false);

            String query = "select * from " + _so.getFullyQualifiedName();

            // Grid columns are zero-based and SQL ordinals one-based, so column 2 ascending
            // appends " order by 3 asc".
            if (column > -1) {
                query += (" order by " + (column + 1) + (ascending ? " asc" : " desc"));
            }

            ResultSet resultSet = _rset.open(query, false);
            // A fetch size of 300 is a hint for how many rows each round trip brings.
            resultSet.setFetchSize(FETCH_LIMIT);
            // 'maxRows' set to -1 to enable fetching all rows
            _rsetTable.setMaximumRows(-1);
            _rsetTable.setResultSet(_so.getConnection().getConnection(),
                    resultSet, _so.getOwner(), _so.getName());

        } catch (SQLException se) {
            // The failure is shown, and this call leaves the grid's current contents unchanged.
            Support.showDetailsError(_so.getConnection(),
                    getClass(), se.getMessage(), se);
        } finally {
            try {
                //
                // set the row count back to 0 (no limit)
                //
                String resetRowCountCmd = "set rowcount ";
                // A row count of 0 removes the cap for the connection.
                _so.getConnection().executeCommand(resetRowCountCmd + 0, false);
            } catch (SQLException se) {
                Support.showDetailsError(_so.getConnection(),
                        getClass(), se.getMessage(), se);
            }
        }
    }

    private boolean isEditable() {
        // Always false, so onOpen makes the grid read-only.
        return false;
    }

    /**
     * Grid variant whose right-click menu falls back to the viewer's context items when no row is
     * selected.
     */
    class ASEResultSetTable extends ResultSetTable {

        /*
         * (non-Javadoc)
         * @see com.sybase.resultSetTable.ResultSetTable#createContextMenu()
         */
        @Override
        protected JPopupMenu createContextMenu() {
            // With a row selected, the grid's own menu is used.
            if (_table.getSelectedRow() > -1) {
                return super.createContextMenu();
            }

            // hook up SC context menu items for 'empty area' right click
            if (_viewerManager != null) {
                JMenuItem[] items = _viewerManager.buildContextMenuItems();

                if (items != null) {
                    JPopupMenu menu = new JPopupMenu();
                    int len = items.length;

                    // Null entries in the viewer's item array become separators; a null array or a
                    // missing viewer manager yields no menu.
                    for (int i = 0; i < len; i++) {
                        JMenuItem mi = items[i];

                        if (mi == null) {
                            menu.add(new JSeparator());
                        } else {
                            menu.add(mi);
                        }
                    }
                    return menu;
                }
            }

            return null;
        }
    }
}
