package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORPCListPage;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * The BO Page controller class which controls the behavior of the proxy table wizard page listing the RPCs.
 */

  class RPCListBOPage extends ASEBaseWizardPage2 {
    public JTable         _jTable;

    private JLabelTableModel _jltmTableModel;
    private Vector _vTableVector      = new Vector();
    private Vector _vHeading           = new Vector();
    private ProxyTableWizard       _parent;

    private TableSO     _so;

    private ProxyTableWizGORPCListPage _go;

    public RPCListBOPage(ProxyTableWizard wizard) {
        super(wizard, new ProxyTableWizGORPCListPage(), MessageText.getString("MSG_PROXYTABLE_WIZ_PAGE4b"));

        _parent = wizard;
        _so           = (TableSO) getSO();
        _go           = (ProxyTableWizGORPCListPage) getJPanel();

        _vHeading = new Vector();

        _vHeading.addElement(MessageText.getString("MSG_NAME"));
        _vHeading.addElement(MessageText.getString("MSG_OWNER"));

        _vTableVector = new Vector();

        _jltmTableModel = new JLabelTableModel(_vHeading, _vTableVector);

        // With zero rows the row test compares against -1, so no cell is editable.
        _jTable = new JTable(_jltmTableModel) {
            // only the last row can be edited
            public boolean isCellEditable(int row, int col) {
                return (row == _jTable.getRowCount() - 1);
            }

            public boolean manageFocus() {
                return true;
            }
        };

        _jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Selecting a row enables Next. Deselecting does nothing, so Next stays enabled once any
        // row has been chosen.
        _jTable.getSelectionModel().addListSelectionListener(new TableSelectionListener() {
            public void selectAction() {
                enableNextBtn();
            }

            public void deSelectAction() {
            }
        });

        // Columns are looked up by header text, so these keys must match the entries added to
        // _vHeading. JTable.getColumn throws if they differ.
        _jTable.getColumn(MessageText.getString("MSG_NAME")).setCellEditor(new DefaultCellEditor(new JTextField()));

        _jTable.getColumn(MessageText.getString("MSG_OWNER")).setCellEditor(new DefaultCellEditor(new JTextField()));

        _go.scrollPane.getViewport().setView(_jTable);

        setupColWidth();
    }

    /** 
     * This method allows to set the Column widths of the list of tables. 
     */
    public void setupColWidth(){        
        // The preferred widths give the name column four times the width of the owner column.
        _jTable.getColumnModel().getColumn(0).setPreferredWidth(800);
        _jTable.getColumnModel().getColumn(1).setPreferredWidth(200);
    }

    /** 
     * Stops any cell editing and enables the Next Button.
     */
    public void enableNextBtn() {
        try {
            // getCellEditor returns null when no cell is being edited, and the caught exception
            // stands for "nothing to commit". Committing pushes typed text into the model.
            _jTable.getCellEditor().stopCellEditing();
        } catch (NullPointerException ne) {
        }

        enableNextButton(true);
    }

    /** 
     * Stops any cell editing and disables the Next Button.
     */
    public void disableNextBtn() {
        // need this in case user accidentally modifies contents
        // and does not select anything 
        try {
            _jTable.getCellEditor().stopCellEditing();
        } catch (NullPointerException ne) {
        }

        enableNextButton(false);
    }

    /**
     * Reloads the RPCs of the selected remote server and database into the table.
     */
    public void refreshRPCsTableModel() throws SQLException {
        String remoteServerName   = _parent.getRemoteServerName();
        String remoteDatabaseName = _parent.getRemoteDatabaseName();

        // The vector and the model are replaced wholesale. The same heading vector is reused, so
        // the column names stay the same.
        _vTableVector   = _so.getDatabaseSO().getRPCs(remoteServerName, remoteDatabaseName);
        _jltmTableModel = new JLabelTableModel(_vHeading, _vTableVector);

        _jTable.setModel(_jltmTableModel);
    }

    /**
     * Overrides ASEBaseWizardPage2 class.
     *  @link ASEBaseWizardPage2 #onSetActive
     */
    public boolean onSetActive() {
        // This page takes part only in the RPC flow.
        if (_parent.getWizardSetNo() != ProxyTableWizard.RPC_TABLE) {
            return false;
        }

        enableNextButton(false);
        enableFinishButton(false);
        
        try {
            // On a query failure the error is shown, but the page still activates with the
            // previous rows.
            refreshRPCsTableModel();
        } catch (SQLException e) {
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
        }

        if (_jTable.getSelectedRow() == -1) {
            disableNextBtn();
        }

        return true;
    }

    /** 
     * Stores the selected RPC name and owner and moves to the next wizard page.
     *   @link ASEBaseWizardPage2 #onWizardNext 
     */
    public int onWizardNext() {
        // need this in case user accidentally modifies contents
        // and selects a table name but does not select anything 
        try {
            _jTable.getCellEditor().stopCellEditing();
        } catch (NullPointerException ne) {
        }
        
        // This needs a selected row. Next is only enabled by a selection, and the edit was
        // committed above so typed values are read.
        String rpc = (String)_jltmTableModel.getValueAt(_jTable.getSelectedRow(), 0);
        String owner = (String)_jltmTableModel.getValueAt(_jTable.getSelectedRow(), 1); 
        
        if(rpc.equals("")){
            JOptionPane.showMessageDialog(
                    _parent.getJDialog(),
                    "The name of the RPC should be specified",
                    "RPC Name Unspecified",
                    JOptionPane.WARNING_MESSAGE);
            // Returning -1 keeps the user on this page; returning 0 stores the values and
            // advances.
            return -1;
        }
                
        if(owner.equals("")){
            JOptionPane.showMessageDialog(
                    _parent.getJDialog(),
                    "The owner of the RPC should be specified",
                    "RPC Owner Unspecified",
                    JOptionPane.WARNING_MESSAGE);
            return -1;
        }
        _parent.setRPCInfo(rpc,owner);
        
        return 0;
    }
}
