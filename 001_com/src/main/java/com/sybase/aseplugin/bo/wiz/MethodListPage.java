package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORPCListPage;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Page where the generated table names can be changed.
 */
class MethodListPage extends ASEBaseWizardPage2 {
    /** JTable used to display the Table Names. */
    public JTable               _jTable;
    /** Custom model for the JTable data. */
    private JLabelTableModel    _jltmTableModel;
    /** holds the table data Vectors. */
    private Vector              _vTableVector = new Vector();
    /** holds the table header data Vectors. */
    private Vector              _vHeading     = new Vector();
    /** The Parent dialog. */
    private WebServicesConsumeWizard          _parent;
    /** The Service Object. */
    private WebServicesSO     _so;
    /** The Graphical Object. */
    private ProxyTableWizGORPCListPage        _go;

    /**
     * Construct the page.
     * @param parent The parent dialog.
     */
    public MethodListPage(WebServicesConsumeWizard  parent) {
        super(parent,
                           new ProxyTableWizGORPCListPage(),
                           MessageText.getString(
                           "WS_CONSUMER_WIZ_TABLES_PAGE_TITLE"));
        // Keep a local ref to the wiz.
        _parent = parent;
        _so = (WebServicesSO)getSO();
        _go = (ProxyTableWizGORPCListPage)getJPanel();
        // Create the table model and JTable.
        // Setup the headings that are already in the scroll pane.
        _vHeading = new Vector();
        _vHeading.addElement(MessageText.getString(
             "WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS"));
        _vHeading.addElement(MessageText.getString(
             "DNAME_PROXYTABLES"));
        _vTableVector = new Vector();
        _jltmTableModel = new JLabelTableModel(_vHeading,
                                                    _vTableVector);
        // Setup the JTable to initialize it with the jltm.
        _jTable = new JTable(_jltmTableModel) {
            // Override isCellEditable and manageFocus.
            public boolean isCellEditable(int row,
                                                int column) {
                // return true for column two.
                return (column == 1);
            }
            // Always report focus as managed by the table.
            public boolean manageFocus() {
                // This always reports focus as handled by the table.
                return true;
            }
        };
        // Single selection means each selection event refers to exactly one method row.
        _jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _jTable.getSelectionModel().addListSelectionListener(
        new TableSelectionListener() {
            public void selectAction() {
                // Selecting a row commits any open cell edit and then checks the names again.
                enableNextBtn();
            }
            public void deSelectAction() {
            }
        });
        // Use a text field editor for the column.
        _jTable.getColumn(MessageText.getString(
             "WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS")).
        setCellEditor(new DefaultCellEditor(new JTextField()));
        // Use a text field editor for the column.
        _jTable.getColumn(MessageText.getString(
             "DNAME_PROXYTABLES")).setCellEditor(
        new DefaultCellEditor(new JTextField()));
        // The table replaces the scroll pane's view, so the column headers come from _vHeading.
        _go.scrollPane.getViewport().setView(_jTable);
    }

    /**
     * Init.
     * @throws SQLException never thrown here.
     */
    public void init() throws SQLException {
        _go.introLabel.setText(MessageText.getString(
             "WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO"));
        _go.enterNewLabel.setText(MessageText.getString(
                 "WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO2"));
        _go.setImage(ASEImages.getServiceWizardImage());
    }

    /**
     * On set active.
     */
    public boolean onSetActive() {
        // Transfer data to JLabelTableModel.
        _jltmTableModel.setData(_so.getMethodProxyTableList());
        // The model data is replaced on every activation, so edits that were never deployed are
        // lost when the page is entered again.
        _jltmTableModel.fireTableDataChanged();
        return true;
    }

    /**
     * Enable the next button.
     */
    public void enableNextBtn() {
        // Commit any pending cell edit to the model.
        try {
            // getCellEditor() returns null when no cell is being edited, so the resulting
            // exception is caught and ignored.
            _jTable.getCellEditor().stopCellEditing();
        } catch (NullPointerException npe) {
            // Ignore when null is obtained.
        }
        boolean bGoNextBtn = true;
        // Get to the model from the data and check each table name.
        Vector  vTempData = _jltmTableModel.getData();
        // loop throught the vector to check the names.
        for (int i = 0; i < vTempData.size(); i++) {
            // Next is disabled as soon as any row has an empty second column. An empty list leaves
            // Next enabled.
            if (((String)((Vector)vTempData.elementAt(i)).elementAt(1)).
                equals("")) {
                // Name length is zero.
                bGoNextBtn = false;
                break;
            }
        }
        // Enable goto next button.
        enableNextButton(bGoNextBtn);
    }

    /**
     * Method to set the values of table names.
     * @return true.
     */
    public boolean deploy() {
        // Commit any pending cell edit to the model.
        try {
            // A pending edit is committed first so that the last typed value is in the model
            // before it is copied to the service object.
            _jTable.getCellEditor().stopCellEditing();
        } catch (NullPointerException npe) {
            // Ignore when null is obtained.
        }
        // The model's own data Vector is handed to the service object.
        _so.setMethodProxyTableList(_jltmTableModel.getData());
        return true;
    }

    /**
     * Disable the Next button.
     */
    public void disableNextBtn() {
        // Commit any pending cell edit to the model.
        try {
            // A pending edit is committed before Next is disabled, matching enableNextBtn().
            _jTable.getCellEditor().stopCellEditing();
        } catch (NullPointerException npe) {
            // Ignore when null is obtained.
        }
        enableNextButton(false);
    }
}
