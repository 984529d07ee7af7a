/*
 * Shows the rows of a table or view in a read-only grid inside a details panel. onOpen builds a
 * toolbar (select all, copy row, options, two status labels) above a ResultSetTable, reads display
 * preferences from the profile, then calls setResult, which runs "select * from" the object's
 * qualified name under a server-side row limit and hands the JDBC result set to the grid. The grid
 * calls back through ResultSetTableListener: sort requests re-run the query with an order by
 * clause, fetch notifications update the row label, and selection changes update the
 * selected-count label and the copy button. refresh tears the widgets down and reopens, and
 * releaseResources closes the result set and drops the references. A web method proxy table opens
 * an execution dialog instead and leaves the panel closed.
 */
package com.sybase.aseplugin.bo;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ExecuteWebServicesDialog;
import com.sybase.aseplugin.bo.dlg.TableDataConfigDialog;
import com.sybase.aseplugin.so.SOOwnedItemInterface;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel;
import com.sybase.central.SCViewerManager;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableEvent;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.util.DialogUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

public class ResultSetDetailsPanel extends JPanel
    implements SCDetailsPanel, ActionListener, ResultSetTableListener, ASAGOConstants
{
    // constants
    public static final int ROWCOUNT_LIMIT = 1000;

    // private properties
    private final static int VIEW_MODE = 1;
    private final static int EDIT_MODE = 2;

    private final static int INSERT = 0;
    private final static int EDIT = 1;
    private final static int DELETE = 2;
    private final static int UPDATE = 3;
    private final static int CANCEL = 4;

    /**
     * Passed to the JDBC result set as a fetch size hint, so the driver can bring rows over in
     * batches of up to 300.
     */
    private final static int FETCH_LIMIT = 300;

    /**
     * Static, so a limit set in one panel applies to the next query run by any panel of this
     * class.
     */
    private static int _rowCount = ROWCOUNT_LIMIT;
    /**
     * Text shown in grid cells for SQL NULL; _nullCopy below is the text used for NULL when rows
     * are copied.
     */
    private static String _nullDisplay = "(NULL)";
    private static String _nullCopy = "";
    private static boolean _showRowNumbers = false;

    private SCViewerManager _viewerManager = null;
    private String _panelName = "";
    private GridBagLayout _layout = null;
    private GridBagConstraints _gbc = null;
    private SCContainer _container = null;
    /**
     * Keeps onOpen from building the toolbar and grid twice; refresh clears it to force a rebuild.
     */
    private boolean _isOpen = false;
    private ResultSetTable _rsetTable = null;
    private ASABaseGridBagPanel _panel = null;
    private ASAButton _selectAllButton = null;
    private ASAButton _configButton = null;
    private ASAButton _copyButton = null;
    private ASALabel _selectedLabel = null;
    private ASALabel _rowLabel = null;
    /**
     * finishCurrentMode ends cell editing only when this equals EDIT_MODE; it starts as VIEW_MODE.
     */
    private int _currentMode = VIEW_MODE;

    /**
     * Supplies the connection, database, owner, name and qualified name that setResult queries.
     */
    private SOOwnedItemInterface _so = null;
    private ASResultSet _rset = null;
    /**
     * Set only by the TableSO constructor; onOpen relies on it before casting _so to TableSO.
     */
    private boolean _isTable = false;
    
    /**
     * Constructor for table result sets.
     */

    ResultSetDetailsPanel(TableSO so)
    {
        _so = so;
        // Marks the object as a table so onOpen checks whether it is a web method proxy table.
        _isTable = true;
        // The ASResultSet is bound to the object's connection here; every query from setResult is
        // opened through it.
        _rset = new ASResultSet(_so.getConnection());
        _panelName = MessageText.getString("TABP_DATA");
    }
    
    /**
     * Constructor for view result sets.
     */

    ResultSetDetailsPanel(ViewSO so)
    {
        // _isTable stays false, so onOpen goes straight to the data grid for views.
        _so = so;
        _rset = new ASResultSet(_so.getConnection());
        _panelName = MessageText.getString("TABP_DATA");
    }

    /**
     * Reads the profile key and falls back to "(NULL)" when it is missing or empty, so an empty
     * display string can't be chosen through the profile.
     */
    public static String getProfNullDisplay()
    {
        String proNullDisplay = "(NULL)";

        String nullDisplay = Support.getProvider().getProfile().readString("TableDataNullDisplay");

        if ((nullDisplay != null) && (nullDisplay.length() > 0))
        {
            proNullDisplay = nullDisplay;
        }

        return proNullDisplay;
    }

    /**
     * Same lookup as getProfNullDisplay, but the default is the empty string, so a missing key and
     * an empty value give the same result.
     */
    public static String getProfNullCopy()
    {
        String proNullCopy = "";

        String nullCopy = Support.getProvider().getProfile().readString("TableDataNullCopy");

        if ((nullCopy != null) && (nullCopy.length() > 0))
        {
            proNullCopy= nullCopy;
        }

        return proNullCopy;
    }

    /**
     * new Boolean(text) is true only for "true" in any letter case; any other non-empty value,
     * such as "yes" or "1", gives false.
     */
    public static boolean getProfShowRowNumbers()
    {
        boolean proShowRowNumbers = false;

        String showRowNumbers = Support.getProvider().getProfile().readString("TableDataShowRowNumbers");

        if ((showRowNumbers != null) && (showRowNumbers.length() > 0))
        {
            proShowRowNumbers = new Boolean(showRowNumbers).booleanValue();
        }

        return proShowRowNumbers;
    }
    
    public void setViewerManager(SCViewerManager mgr)
    {
        _viewerManager = mgr;
    }

    public void onOpen(SCContainer container)
    {    
        
        // A second activation returns here, so no second toolbar or grid is added to the panel.
        if (_isOpen)
        {
            return;
        }    
        
        // handle Web Services      
        if(_isTable && _panelName.equals(MessageText.getString("TABP_DATA")))    
        {  
            // The cast holds because _isTable is set only by the TableSO constructor.
            TableSO tableSO = (TableSO) _so;               
            
            if(tableSO.isProxyTable())
            {
                try
                {
                    if(tableSO.isWebMethodProxyTable())
                    {
                        // prepare the table header
                        Vector tableHeaders = new Vector();       
                        tableHeaders.addElement(MessageText.getString("DISP_NAME_TEXT"));
                        tableHeaders.addElement(MessageText.getString("DISP_TYPE_TEXT"));
                        tableHeaders.addElement(MessageText.getString("DISP_VALUE_TEXT"));   
                        
                        // SQL Method-Result columns          
                        Vector tdata = new Vector();  
                        
                        // The WebServicesSO uses the same connection and is pointed at this proxy
                        // table's database, name and owner.
                        WebServicesSO webServicesSO = new WebServicesSO(_rset.getConnection(), "");                                                                                 
                        webServicesSO.setDatabase(tableSO.getDatabaseName());
                        webServicesSO.setProxyTableName(tableSO.getName());
                        webServicesSO.setOwner(tableSO.getOwner());                                          
                                                
                        try
                        { 
                            // If reading the columns fails, the error is shown and tdata stays an
                            // empty Vector, so the dialog still opens with no rows.
                            tdata = tableSO.getWebMethodColumns();                        
                        }
                        catch(SQLException exc)
                        {
                            Support.showDetailsError(this.getClass(),exc.getMessage(), exc);     
                        }
                        
                        // pass the table data to ExecuteWebServicesDialog and render it
                        ExecuteWebServicesDialog execWebServiceTableDialog = ExecuteWebServicesDialog.getDialog(                                
                                            new JFrame(),  
                                            MessageText.getString("DLG_EXECUTE_WEBSERVICE_TITLE"),
                                            MessageText.getString("MSG_EXECUTE_WEBSERVICE"),
                                            tableHeaders, tdata, webServicesSO);                 
                        execWebServiceTableDialog.render(); 
                                                            
                        // the panel stays closed; no data is shown for web method proxy tables
                        _isOpen = false;
                        return;                                
                    }
                }
                catch(SQLException exc)
                {
                    // A failure while checking the proxy type is reported and control falls
                    // through to the normal data display.
                    Support.showDetailsError(this.getClass(),exc.getMessage(), exc);
                }
            }        
        }
        
        // Marked open before building, so a reentrant onOpen during setResult returns at once.
        _isOpen = true;
        _container = container;
        _rsetTable = new ResultSetTable();

        // The NULL strings are reread from the profile on every open, including each refresh.
        _nullDisplay = getProfNullDisplay();
        _nullCopy = getProfNullCopy();

        // Non-numeric text makes Integer.valueOf throw NumberFormatException, which onOpen does
        // not catch.
        String rowCount = Support.getProvider().getProfile().readString("TableDataRowCount");
        if ((rowCount != null) && (rowCount.length() > 0)) {
            _rowCount = Integer.valueOf(rowCount).intValue();
        }

        _rsetTable.setNullDisplayString(_nullDisplay);
        _rsetTable.setNullCopyString(_nullCopy);
        // Multiple interval selection lets select all and copy work across several separate row
        // ranges.
        _rsetTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Registers this panel for the grid's sort, selection, fetch and error callbacks.
        _rsetTable.addResultSetTableListener(this);

        _selectAllButton = new ASAButton(MessageText.getString("BTTN_SELECT_ALL"));
        _selectAllButton.setMnemonic(Support.getMnemonic("MNEM_SELECT_ALL"));

        _configButton = new ASAButton(MessageText.getString("MSG_OPTIONS"));
        _configButton.setMnemonic(Support.getMnemonic("OK_MNEM"));

        _copyButton = new ASAButton(MessageText.getString("DATA_DTLSPANEL_BTTN_COPY_ROW"));
        _copyButton.setMnemonic(Support.getMnemonic("DATA_DTLSPANEL_MNEM_COPY_ROW"));

        _selectedLabel = new ASALabel();
        _rowLabel = new ASALabel();

        _copyButton.setToolTipText(MessageText.getString("DATA_DTLSPANEL_TTIP_COPY_ROW"));
        // Starts disabled; updateToolbarButtons enables it once a row is selected.
        _copyButton.setEnabled(false);

        _selectAllButton.addActionListener(this);
        _configButton.addActionListener(this);
        _copyButton.addActionListener(this);

        // isEditable returns false, so the grid is read-only and no insert, update or delete
        // events come from edits.
        _rsetTable.setEditable(isEditable());

        // Toolbar row: buttons at columns 0, 1 and 4 keep their natural size, while the two labels
        // at columns 2 and 3 take .5 weight each and share the spare width equally.
        _panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        int y = 0;
        _panel.add(_selectAllButton, 0, y, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        _panel.add(_copyButton, 1, y, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        _panel.add(_selectedLabel, 2, y, 1, 1, .5, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        _panel.add(_rowLabel, 3, y, 1, 1, .5, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        _panel.add(_configButton, 4, y, 1, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Row 0 holds the toolbar stretched only horizontally; row 1 holds the grid, which fills
        // both ways with weights of 1 and so takes all the extra space.
        _layout = new GridBagLayout();
        ResultSetDetailsPanel.this.setLayout(_layout);

        _gbc = new GridBagConstraints();

        _gbc.anchor = GridBagConstraints.NORTHWEST;
        _gbc.fill = GridBagConstraints.HORIZONTAL;
        _gbc.gridheight = 1;
        _gbc.gridwidth = GridBagConstraints.REMAINDER;
        _gbc.gridx = 0;
        _gbc.gridy = 0;
        _gbc.ipadx = 0;
        _gbc.ipady = 0;
        _gbc.weightx = 0;
        _gbc.weighty = 0;

        ResultSetDetailsPanel.this.add(_panel, _gbc);

        _gbc.anchor = GridBagConstraints.NORTHWEST;
        _gbc.fill = GridBagConstraints.BOTH;
        // A gridheight of 0 equals GridBagConstraints.REMAINDER, making the grid the last
        // component in its column.
        _gbc.gridheight = 0;
        _gbc.gridwidth = GridBagConstraints.REMAINDER;
        _gbc.gridx = 0;
        _gbc.gridy = 1;
        _gbc.ipadx = 0;
        _gbc.ipady = 0;
        _gbc.weightx = 1;
        _gbc.weighty = 1;

        ResultSetDetailsPanel.this.add(_rsetTable, _gbc);

        _showRowNumbers = getProfShowRowNumbers();
        _rsetTable.showRowHeader(_showRowNumbers);

        // The query runs before updateToolbarButtons, so the copy button reflects the selection
        // after loading.
        setResult();

        updateToolbarButtons();
    }

    public void setPanelName(String panelName)
    {
        _panelName = panelName;
    }

    public String getPanelName()
    {
        return _panelName;
    }

    public void onKillActive()
    {
        // _rsetTable is null until onOpen has built the grid, so a panel that was never opened is
        // skipped.
        if (_rsetTable != null) {
            finishCurrentMode();
        }        
    }

    /**
     * Closes the result set, ignoring close errors, detaches this panel as listener from the grid
     * and buttons, and nulls every reference; the widget cleanup is skipped when the panel was
     * never opened.
     */
    public void releaseResources()
    {
        if (_rsetTable != null) {
            try {
                if (_rset != null) {
                    _rset.close();
                }
            } catch (SQLException ex) {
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
        _container = null;
        _layout = null;
        _gbc = null;

        DialogUtils.removeComponents(this);
    }

    public void onSetActive()
    {
    }

    public void refresh()
    {
        // Clearing _isOpen and removing both children lets onOpen rebuild from scratch into the
        // stored container.
        _isOpen = false;
        if (null != _panel)
            remove(_panel);
        if (null != _rsetTable)
            remove(_rsetTable);
        onOpen(_container);
    }

    public boolean exception(ResultSetTableEvent e)
    {
        Throwable ex = e.getException();
        // Every error reported by the grid is shown in the details error dialog.
        Support.showDetailsError(this.getClass(), ex.getMessage(), ex);
        return true;
    }

    public boolean update(ResultSetTableEvent e)
    {
        return true;
    }

    public boolean insert(ResultSetTableEvent e)
    {
        return true;
    }

    public boolean delete(ResultSetTableEvent e)
    {
        return true;
    }

    /**
     * The event's column is zero-based while SQL order by positions start at 1, so column 2
     * descending becomes "order by 3 desc".
     */
    public boolean sort(ResultSetTableEvent e)
    {
        // call function to set the result based upon the selected sort column
        setResult(e.getColumn(), e.isAscending());
        return true;
    }

    public boolean cancel(ResultSetTableEvent e)
    {
        return true;
    }

    public void selectionChanged(ListSelectionEvent e)
    {
        if (e.getSource() == _rsetTable) {
            // The label shows the plural message with the count for two or more rows, e.g. 3, the
            // singular message for one row, and is cleared when none is selected.
            int selectedRows = _rsetTable.getSelectedRows().length;

            if (selectedRows > 0) {
                String msg;

                if (selectedRows > 1) {
                    msg = MessageText.getString("DATA_DTLSPANEL_LABC_ROWS_SELECTED");
                } else {
                    msg = MessageText.getString("DATA_DTLSPANEL_LABC_ONE_ROW_SELECTED");
                }

                MessageText messageText = new MessageText(msg, new Integer(selectedRows));
                _selectedLabel.setText(messageText.toString());
            } else {
                _selectedLabel.setText("");
            }

            updateToolbarButtons();
        } else {
            Object src = e.getSource();
            // Events from any other source are only printed to standard output.
            System.out.println(src);
        }
    }

    public void notify(ResultSetTableEvent ev)
    {
        int type = ev.getNotificationId();
        ResultSetTable rt = (ResultSetTable) ev.getSource();

        // 7: fetch started, 8: fetch stopped, 6: all rows fetched
        if (type == 7) {
            _rowLabel.setText(MessageText.getString("MSG_FETCHING_ROWS"));
        }
        else if (type == 8) {
            // When the grid reports an estimated count, the "first N rows" message is used instead
            // of the exact count message.
            if (rt.isRowCountAnEstimate()) {
                MessageText messageText = new MessageText(MessageText.getString("MSG_FIRST_NUM_ROWS"),
                    new Integer(rt.getRowCount()));
                _rowLabel.setText(messageText.toString());
            } else {
                MessageText messageText = new MessageText(MessageText.getString("MSG_NUM_ROWS"),
                    new Integer(rt.getRowCount()));
                _rowLabel.setText(messageText.toString());
            }
        }
        else if (type == 6) {
            // Once all rows are fetched, a count equal to the row limit shows the "first N rows"
            // message, since the server's rowcount may have cut the result; with a limit of 1000
            // and 1000 rows fetched it reads as the first 1000.
            MessageText messageText = new MessageText((rt.getRowCount() == _rowCount)
                ? MessageText.getString("MSG_FIRST_NUM_ROWS") : MessageText.getString("MSG_NUM_ROWS"), new Integer(rt.getRowCount()));
            _rowLabel.setText(messageText.toString());
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == _copyButton) {
            _rsetTable.copy();
        } else if (e.getSource() == _selectAllButton) {
            _rsetTable.selectAll();
        } else if (e.getSource() == _configButton) {
            TableDataConfigDialog dialog = TableDataConfigDialog
                .getDialog(Support.getViewerFrame());

            // Settings are applied only when the dialog returns true from render.
            if (dialog.render()) {
                // The new limit takes effect on the next query, not on the rows already shown.
                _rowCount = dialog.getRowCount();

                String nullDisplay = dialog.getNullDisplay();
                _rsetTable.setNullDisplayString(nullDisplay);
                // The query is re-run only when the NULL display text changed; _nullDisplay is
                // updated after the re-run.
                if (!_nullDisplay.equals(nullDisplay)) {
                    setResult();
                    _nullDisplay = nullDisplay;
                }

                String nullCopy = dialog.getNullCopy();
                _rsetTable.setNullCopyString(nullCopy);
                _nullCopy = nullCopy;

                boolean showRowNumbers = dialog.showRowNumbers();
                if (_showRowNumbers != showRowNumbers) {
                    _rsetTable.showRowHeader(showRowNumbers);
                    // refresh rebuilds the whole panel, and onOpen reads the row header setting
                    // from the profile again.
                    refresh();
                    // Assigned after refresh, so the dialog's choice overwrites the profile value
                    // that onOpen just loaded.
                    _showRowNumbers = showRowNumbers;
                }
            }
        }
    }

    private void finishCurrentMode()
    {
        if (_currentMode == EDIT_MODE) {
            _rsetTable.finishEditing();
        }
    }

    private void updateToolbarButtons()
    {
        // getSelectedRow returns -1 when nothing is selected, which disables the copy button.
        _copyButton.setEnabled(_rsetTable.getSelectedRow() > -1);
    }

    private void setResult()
    {
        // A sort column of -1 means the query gets no order by clause.
        setResult(-1, false);
    }
    
    private void setResult(int sortColumn, boolean ascending)
    {
        try
        {
            // Switches the connection to the object's database before querying it.
            _so.getDatabaseSO().useDB();
            
            String str = "set rowcount ";        
            // Limits the session so the server returns at most _rowCount rows, e.g. 1000 with the
            // default.
            _so.getConnection().executeCommand(str + _rowCount);
            
            // select all of the columns and possibly sort by the column indicated
            String query = "select * from " + _so.getFullyQualifiedName();
            
            if (sortColumn > -1) {
                query = query + " order by " + (sortColumn + 1);
                query = query + (ascending ? " asc" : " desc");
            }
            
            // _rset owns the opened result set until releaseResources closes it.
            ResultSet rset = _rset.open(query, false);
            rset.setFetchSize(FETCH_LIMIT);
            
            _rsetTable.setMaximumRows(-1);
            // The grid gets the underlying JDBC connection together with the object's owner and
            // name.
            _rsetTable.setResultSet(_so.getConnection().getConnection(), rset, _so.getOwner(), _so.getName());
        }
        catch (SQLException exc)
        {
            Support.showDetailsError(this.getClass(), exc.getMessage(), exc);
        }
        finally
        {
            try
            {
                // Always reset to 0, which removes the limit, so later statements on the shared
                // connection return all rows even when the query failed.
                _so.getConnection().executeCommand("set rowcount " + 0);
            }
            catch (SQLException exc)
            {
                Support.showDetailsError(this.getClass(), exc.getMessage(), exc);
            }
        }
    }

    private boolean isEditable()
    {
        return false;
    }
}
