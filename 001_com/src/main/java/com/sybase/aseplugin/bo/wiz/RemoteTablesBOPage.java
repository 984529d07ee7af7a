/*
 * Lists the tables of the remote server and database chosen earlier in the parent
 * ProxyTableWizard, in a three-column table that can hide system tables. onSetActive reloads only
 * when the server or database name differs from the last load. It restores the stored filter flag
 * onto the checkbox, then calls refreshTableModel. That method saves the flag on the database
 * state object, fetches the rows, drops system tables when filtering, and rebuilds the model.
 * tableVector is shared by the refresh, the selection listener and getClonedTableVector; on Next,
 * the selected row indices go to the wizard.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteTablePage;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;

/**
 *  object represents the Business Object class for the choose remote
 * tables wizard page.
 *
 */

class RemoteTablesBOPage extends ASEBaseWizardPage2
{
    public JTable _tblTables;

    private JLabelTableModel tableModel;

    private java.util.Vector tableVector;

    private java.util.Vector headings;

    /**
     * Preferred column widths are read once from the first model and re-applied after every
     * rebuild, because setModel replaces the table's columns.
     */
    private int iCol1Width;

    private int iCol2Width;

    private int iCol3Width;
    
    /**
     * These header strings double as column identifiers for the getColumn lookups, so a model must
     * use the same headings vector for those lookups to succeed.
     */
    private String sCol1;
    private String sCol2;
    private String sCol3;

    private ProxyTableWizard _parent;
    
    private TableSO _so;
    
    /**
     * Server and database of the last load; onSetActive compares the current names against these.
     */
    private String _sRemDB;
    
    private String _sRemSrv;
    
    private ProxyTableWizGORemoteTablePage _go;
    
    /**
     *  Constructor.
     *
     * @param    wizard    the parent ProxyTableWizard
     */
    public RemoteTablesBOPage(ProxyTableWizard wizard)
    {
        super(wizard, 
        	new ProxyTableWizGORemoteTablePage(),
			MessageText.getString("MSG_PROXYTABLE_WIZ_PAGE5a"));

        _parent = wizard;
        _so = (TableSO)getSO();
        _go = (ProxyTableWizGORemoteTablePage)getJPanel();
        
        _tblTables =  new JTable();
        
        _go.scrollPane.getViewport().add(_tblTables);

        headings = new java.util.Vector();
        sCol1 = MessageText.getString("MSG_NAME");
        sCol2 = MessageText.getString("MSG_OWNER");
        sCol3 = MessageText.getString("MSG_OBJECT") + ' ' +
                MessageText.getString("MSG_TYPE");
        headings.addElement(sCol1);
        headings.addElement(sCol2);
        headings.addElement(sCol3);

        tableVector = new java.util.Vector();
        _tblTables.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        tableModel = new JLabelTableModel(headings, tableVector);
        _tblTables.setModel(tableModel);


        // Selecting a row enables Next only when the current list holds at least one row.
        _tblTables.getSelectionModel().addListSelectionListener(new TableSelectionListener() {
            public void selectAction() {
                enableNextButton(tableVector.size() > 0);
            }
        public void deSelectAction() {
            }
        });

        // Toggling the filter reloads the list; on a database error Next stays disabled until a
        // later successful refresh and selection.
        _go.filterSystemTableCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    refreshTableModel();
                } catch (SQLException sqle) {
                    Support.showDetailsError(null, this.getClass(), 
                            getJDialog(), sqle.getMessage(), sqle);
                    _tblTables.removeAll();
                    enableNextButton(false);
                }
            }
        });

        
        // Read after the first setModel, so these are the widths of the freshly created columns.
        iCol1Width = _tblTables.getColumn(sCol1).getPreferredWidth();
        iCol2Width = _tblTables.getColumn(sCol2).getPreferredWidth();
        iCol3Width = _tblTables.getColumn(sCol3).getPreferredWidth();
    }

    /**
     *  Refresh the table list.
     *
      * @throws SQLException
     */    
    public void refreshTableModel() throws SQLException {
        boolean bIgnoreSystemObjects = _go.filterSystemTableCheckBox.
            isSelected();
        
        String remoteServerName = _parent.getRemoteServerName();
        String remoteDatabaseName = _parent.getRemoteDatabaseName();
        
        // The flag is stored per server and database pair before fetching, so a later activation
        // for the same pair can restore the checkbox.
        _so.getDatabaseSO().setFilterSysTable(remoteServerName, remoteDatabaseName, 
                bIgnoreSystemObjects);
        
        tableVector = _so.getDatabaseSO().getRemoteTables(remoteServerName, 
                remoteDatabaseName);

        // Each row is a Vector whose element 2 holds the object type; rows typed "SYSTEM TABLE"
        // are removed from the fetched list.
        if (bIgnoreSystemObjects) {
            // Walking backwards keeps unvisited indices stable: for rows [A, SYS, SYS], n=2 and
            // n=1 are removed, then n=0 is kept.
            for (int n = tableVector.size() - 1; n >= 0; n--) {
            	String sType = (String)(((Vector)(tableVector.elementAt(n)))
            		.elementAt(2));
            	if (sType.equals("SYSTEM TABLE"))
		     		tableVector.removeElementAt(n);
            }
        }

        // rebuild the table
        tableModel = new JLabelTableModel(headings, tableVector);
        _tblTables.setModel(tableModel);
        _tblTables.getColumn(sCol1).setPreferredWidth(iCol1Width);
        _tblTables.getColumn(sCol2).setPreferredWidth(iCol2Width);
        _tblTables.getColumn(sCol3).setPreferredWidth(iCol3Width);

        // A rebuilt model has no selection, so Next waits for the user to pick a row.
        enableNextButton(false);
    }

    /**
     *  get Cloned vector of the table.
     *
     * @return    vector table which was cloned
     */
    public java.util.Vector getClonedTableVector() {
        // Vector.clone is shallow, so callers get a new list that still shares the row vectors.
        return (java.util.Vector) tableVector.clone();
    }

    /**
     *  Invoked when the page becomes active; reloads the remote tables when
     *  the remote database has changed.
     *
     * @return    true if legal
     */
    public boolean onSetActive() {

    	// The page only activates while the wizard reports set number 1.
    	if (_parent.getWizardSetNo() != 1)
    		return false;
    	
		String remoteServerName = _parent.getRemoteServerName();
		String remoteDatabaseName = _parent.getRemoteDatabaseName();
    	
    	// _sRemDB starts null, so the first activation always loads. Both the server and the
    	// database name are compared, so changing either one reloads.
    	if (!remoteDatabaseName.equals(_sRemDB) || !remoteServerName.equals(_sRemSrv)) {
            try {
            	_go.remSrvTextLabel.setText(remoteServerName);
            	_go.remDBTextLabel.setText(remoteDatabaseName);
                // The checkbox is restored before refreshing because refreshTableModel reads its
                // state; setSelected fires no action event, so the listener does not reload a
                // second time.
                boolean checked = _so.getDatabaseSO().getFilterSysTable(remoteServerName, 
                        remoteDatabaseName);

                _go.filterSystemTableCheckBox.setSelected(checked);

        		refreshTableModel();
            } catch (SQLException ex1) {
                Support.showDetailsError(null, this.getClass(),
                    getJDialog(), ex1.getMessage(), ex1);
                // After a failure an empty model replaces the old rows, so stale tables from
                // another database are not left selectable.
                tableVector.clear();
                tableModel = new JLabelTableModel(headings, tableVector);
                _tblTables.setModel(tableModel);
                enableNextButton(false);
            }
        
    		// The names are recorded even after a failure, so no retry happens until a different
    		// server or database is chosen.
    		_sRemDB = remoteDatabaseName;
    		_sRemSrv = remoteServerName;
        }
		return true;
    }

    /**
     * pass the indices of the selected tables to the wizard
     *
     * @return    0 to go to the next page
     */
    public int onWizardNext() {
    	// Indices are row positions in the current tableVector, after any system-table filtering.
    	_parent.setSelectedTableIndices(_tblTables.getSelectedRows());
        return 0;
	}
}
