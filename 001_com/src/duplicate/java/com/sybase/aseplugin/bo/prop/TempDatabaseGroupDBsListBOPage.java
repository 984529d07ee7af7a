/*
 * Shows the databases in a temporary database group and stages edits in the on-screen list until
 * deploy applies them. init loads the group's current databases into both _databases, a snapshot,
 * and the list, and resets _removeDBs. Remove drops rows from the list and records in _removeDBs
 * only names that were in the snapshot, while Add offers the available databases not already
 * listed. Inserts and deletes in the list model enable Apply. On deploy, recorded removals run
 * first, then every listed name missing from the snapshot is added.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddTempDBDialog;
import com.sybase.aseplugin.go.prop.TempDBGroupDBsPropGOPage;
import com.sybase.aseplugin.so.TempDBGroupSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TempDatabaseGroupDBsListBOPage
    extends ASEBasePropertiesPage2
    implements
        ActionListener,
        ListSelectionListener,
        TableModelListener {

    /**
     * Field initializers run after super returns, so _go is already set when the constructor body
     * uses it.
     */
    public TempDatabaseGroupDBsListBOPage(TempDBGroupProperties parent) {
        super(parent, 
            new TempDBGroupDBsPropGOPage(), 
            MessageText.getString("DNAME_DATABASES"));
        _so = (TempDBGroupSO)getSO();
        _go.removeButton.setEnabled(false);

        _go.removeButton.addActionListener(this);
        _go.dbList.addListSelectionListener(this);
        _go.addButton.addActionListener(this);
        _go.dbList.getModel().addTableModelListener(this);
        
    }

    public String getHelpID(){
        return "HELP_TEMPORARY_DATABASE_GROUP_PROP_DATABASES_1252";
    }

    public void init() throws SQLException {
        _databases = _so.getDatabases();
        _removeDBs = new Vector();
        _go.dbList.clear();
        // Inserting rows here fires the model listener, so Apply is disabled again only after the
        // loop.
        for (int i = 0; i < _databases.size(); i++)
            _go.dbList.addRow(new Object[] { _databases.elementAt(i)});        
        enableApplyButton(false);
    }

    public boolean deploy() throws SQLException {
    	String sql = "";
        
        for (int i = 0; i < _removeDBs.size(); i++)
            _so.removeDatabase((String)_removeDBs.elementAt(i)); 
        
        for (int i = 0; i < _go.dbList.getRowCount(); i++){
            String dbname = (String)_go.dbList.getValueAt(i, 0);
            // For example, with snapshot {a, b}, list {b, c} and _removeDBs {a}, a is removed and
            // then c is added.
            if (! _databases.contains(dbname)){
                _so.addDatabase(dbname);
            }    
        }
        onInitDialog();
        return true;
    }

    /**
     * implements TableModelListener
     */
    public void tableChanged(TableModelEvent tm) {
        // Only inserts and deletes count as changes; update events leave Apply as it is.
        if (tm.getType() == TableModelEvent.INSERT || tm.getType() == TableModelEvent.DELETE)
            enableApplyButton(true);
    }
    
    public void actionPerformed(ActionEvent e) {
        Object ob = e.getSource();
        try {
            if (ob == _go.removeButton) {
                int yesNoOption;
                yesNoOption =
                    Support.showQuestionYesNo(
                        getParent().getJDialog(),
                        MessageText.getString("MSG_REMOVE_TEMPDB"));
                // Any answer other than Yes, including closing the question, leaves the list
                // unchanged.
                if (yesNoOption != JOptionPane.YES_OPTION)
                    return;
                int[] rows = _go.dbList.getSelectedRows();
                String sql = "";
                // Going from the last selected index down means each removal can't shift the rows
                // still to be removed, provided the selected indexes are in ascending order.
                for (int i = rows.length - 1; i >= 0; i--) {
                    String dbName = (String)((Vector)_go.dbList.getRow(rows[i])).elementAt(0);
                    // A name added earlier in this session and removed again was never in the
                    // group, so it needs no server-side removal.
                    if (_databases.contains(dbName)){
                        _removeDBs.addElement(dbName);
                    }        
                    _go.dbList.removeRow(rows[i]);
                }

                _go.removeButton.setEnabled(false);
            } else if (ob == _go.addButton) {
            	String sql = "";
                // The candidates shown are the available databases minus those already listed, so
                // the dialog can't offer a duplicate.
                Vector dbList = _so.getAvailableDatabases();
                for (int i = 0; i < _go.dbList.getRowCount(); i++){
                    String dbName = (String)_go.dbList.getValueAt(i, 0);
                    if (dbList.contains(dbName))
                        dbList.remove(dbName);
                }        
                AddTempDBDialog.showDialog(((TempDBGroupProperties)getParent()).getJDialog(), _go.dbList, dbList);
            }
        } catch (SQLException se) {
            Support.showDetailsError(
                getClass(),
                getJDialog(),
                MessageText.toString(se),
                se);
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        int[] rows = _go.dbList.getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--){
            String dbName = (String)((Vector)_go.dbList.getRow(rows[i])).elementAt(0); 
            // If the selection contains tempdb, Remove stays disabled for the whole selection.
            if (dbName.equals("tempdb")){
                _go.removeButton.setEnabled(false);
                return;
            }
        }
        _go.removeButton.setEnabled(true);
        
    }
    
    private TempDBGroupSO _so;
    private Vector _databases;
    private Vector _removeDBs;
    private TempDBGroupDBsPropGOPage _go = (TempDBGroupDBsPropGOPage)getJPanel();
}
