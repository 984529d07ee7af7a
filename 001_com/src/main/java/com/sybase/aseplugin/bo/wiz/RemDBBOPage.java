/*
 * Runs the proxy table wizard page where the user picks a database on the remote server chosen on
 * the previous page. When the page becomes active it fills the combo box with that server's
 * databases, reusing the list while the server is unchanged, and it is skipped for the file system
 * set or when the server has no databases. Next stores the chosen name in the wizard. For external
 * and RPC sets it then queries the server once, so that an SQL error keeps the user on this page.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteDatabasePage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The Remote Database Business Object controller class which controls the behavior of the proxy table  wizard page 3. 
 */

  class RemDBBOPage extends ASEBaseWizardPage2 {
	

    private ProxyTableWizard    _parentController;
    private TableSO  _so;
    /**
     * Name of the remote server whose databases the combo box holds. It is null until the first
     * load, so the first activation always queries.
     */
    private String _sRemSrv;
    private ProxyTableWizGORemoteDatabasePage _go;


    public RemDBBOPage(ProxyTableWizard parent) {
        super(parent, new ProxyTableWizGORemoteDatabasePage(), MessageText.getString("MSG_PROXYTABLE_WIZ_REMDB_PAGE_TITLE"));
        _parentController         = parent;
        _so                       = (TableSO) getSO();
        _go                       = (ProxyTableWizGORemoteDatabasePage) getJPanel();
        
        _go.remDBComboBox.setRenderer(new MyCellRenderer());
    }

    /**
     * Overrides the ASEBaseWizardPage2 class for the remote Database
     * @link ASEBaseWizardPage2 #onSetActive
     */
    public boolean onSetActive() {
    	// Returning false skips the page, as RemSrvBOPage does for the same set.
    	if(_parentController.getWizardSetNo() == ProxyTableWizard.FILE_SYSTEM)
    		return false;
    	
    	DatabaseSO databaseSO = _so.getDatabaseSO();

    	String remoteServerName = _parentController.getRemoteServerName();
    	
    	// reload the database list only when the remote server has changed
    	if (!remoteServerName.equals(_sRemSrv)) {

	    	try {
	        
	    		// If the server has no databases, the database name becomes empty and the page is
	    		// skipped. _sRemSrv is not updated, so the check runs again on the next
	    		// activation.
	    		if (!databaseSO.hasDBsInRemoteServer(remoteServerName))
	        	{
	    			_parentController.setRemoteDatabaseName("");
	    			return false;
	        	}

		        // The combo box is cleared first so that databases of an earlier server do not
		        // stay in the list.
		        _go.remDBComboBox.removeAllItems();
		        _go.remDBComboBox.updateUI();
		
		        String[] remoteDatabases = databaseSO.getRemoteDatabases(remoteServerName);
		
		        for (int i = 0; i < remoteDatabases.length; i++) {
		            _go.remDBComboBox.addItem(new JLabel(remoteDatabases[i], DatabaseBO.LOCAL_DATABASE_ICON, SwingConstants.CENTER));
		        }
			} catch (SQLException ex) {
				// On failure the list is left empty and Next is disabled, so nothing can be chosen
				// from a partial list.
				_go.remDBComboBox.removeAllItems();
				_go.remDBComboBox.updateUI();
				this.enableNextButton(false);	        
		        Support.showDetailsError(null, getClass(), getJDialog(), ex.getMessage(), ex);
			}
	    	// Recorded after the load attempt, so coming back with the same server keeps the
	    	// current list without a new query.
	    	_sRemSrv = remoteServerName;
    	}
    	return true;
    }

    /**
     * Overrides the ASEBaseWizardPage2 class for the remote Database
     * @link ASEBaseWizardPage2 #onWizardNext
     */
    
    public int onWizardNext() {
        String text = ((JLabel) _go.remDBComboBox.getSelectedItem()).getText();

        _parentController.setRemoteDatabaseName(text);

        try {
            // The returned lists are discarded. The calls only let an SQL error stop the move to
            // the next page (-1). The local table set falls through to return 0.
            switch (_parentController.getWizardSetNo()) {
                case ProxyTableWizard.EXTERNAL_TABLE:
                    _so.getDatabaseSO().getRemoteTables(_parentController.getRemoteServerName(), text);

                    break;

                case ProxyTableWizard.RPC_TABLE:
                    _so.getDatabaseSO().getRPCs(_parentController.getRemoteServerName(), text);

                    break;

                case ProxyTableWizard.FILE_SYSTEM:
                    break;
            }

            return 0;
        } catch (SQLException ex) {
            Support.showDetailsError(null, getClass(), getJDialog(), ex.getMessage(), ex);

            return -1;
        }
    }
}
