package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ProxyTablesCtrBO;
import com.sybase.aseplugin.bo.RemoteServerBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteServerPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/** This class controls the behavior of the proxy table  wizard page 2. 
 */

 class RemSrvBOPage extends ASEBaseWizardPage2 implements ActionListener{
    private ProxyTableWizard _parentController;
    private TableSO _so;

    private ProxyTableWizGORemoteServerPage _go;

    public RemSrvBOPage(ProxyTableWizard parent) {
        super(parent, new ProxyTableWizGORemoteServerPage(), MessageText.getString("MSG_PROXYTABLE_WIZ_REMSRV_PAGE_TITLE"));
        _parentController         = parent;
        _so                       = (TableSO) getSO();
        _go                       = (ProxyTableWizGORemoteServerPage) getJPanel();
        _go.propertiesButton.addActionListener(this);
    }

    /**
     * Fills the list of remote servers for the proxy  table wizard 
     */
    public void init()
        throws SQLException {
    	
    	// The file-system flow lists no remote servers.
    	if(_parentController.getWizardSetNo() == ProxyTableWizard.FILE_SYSTEM)
    		return;
    	
        String[] proxyServerNames = ((TableSO)getSO()).getDatabaseSO().getProxyServerNames();

        // With no proxy servers an error is shown and Next is disabled, leaving the combo box
        // empty.
        if(proxyServerNames.length==0){
	        Support.showError(null, getClass(), getJDialog(), MessageText.getString("PROXY_SERVERS_NOTFOUND")+ MessageText.getString("DNAME_TABLES"));
	        enableNextButton(false);
        }else{
        	
        	_go.remSrvComboBox.setRenderer(new MyCellRenderer());
        	
	        for (int i = 0; i < proxyServerNames.length; i++) {
	            _go.remSrvComboBox.addItem(new JLabel(proxyServerNames[i], RemoteServerBO.REMOTE_SERVER_ICON, SwingConstants.CENTER));
	        }
        }
    }

    /**
     * Opens the properties of the selected remote server.
     * @param e - The event of the properties button.
     */
    public void actionPerformed(ActionEvent e){
        String remoteServerName = ((JLabel) _go.remSrvComboBox.getSelectedItem()).getText();
        // The parent chain is assumed to be ProxyTablesCtrBO, then DatabaseBO, then DBsCtrBO, then
        // ServerBO. Any other tree position fails the casts.
        RemoteServerBO remoteServerBO = ContainerViewBO.getRemoteServerBO(
        		(ServerBO)((DBsCtrBO)((DatabaseBO)((ProxyTablesCtrBO)
        			_parentController.getParent()).getParent()).getParent()).getParent(),
        			remoteServerName);
        // The properties open on the login mapping page, found by its title.
    	remoteServerBO.setStartPage(ASEUtils.getString("MSG_CIS_MAPPING"));
        remoteServerBO.onCommand(Support.getViewerFrame(), 107, null, 0);
    }

    
    /**
     * Overrides the ASEBaseWizardPage2 class for the remote server.
     * @link ASEBaseWizardPage2 #onSetActive
     */
    public boolean onSetActive() {
        if (_parentController.getWizardSetNo() == ProxyTableWizard.FILE_SYSTEM) {
            return false;
        }
        
        return true;
    }

    /**
     * Overrides the ASEBaseWizardPage2 class for the remote server.
     * @link ASEBaseWizardPage2 #onWizardNext
     */
    public int onWizardNext() {
        String text       = ((JLabel) _go.remSrvComboBox.getSelectedItem()).getText();
        DatabaseSO databaseSO = _so.getDatabaseSO();

        try {
            // Without a CIS mapping the user is asked whether to open the server properties, and
            // Yes opens them. Either way the page stays (-1), and the null event is never
            // read.
            if(!databaseSO.hasCISMappingForRemoteServer(text)){
                int ans = Support.showQuestionYesNo(getJDialog(), MessageText.getString("ERR_CIS_MAPPING_NOT_DEFINED"));
                
                if(ans == JOptionPane.YES_OPTION){
                    actionPerformed(null);
                }
                
                return -1;
            }else{
                // A server without databases is checked by listing its remote tables with an empty
                // database name. Otherwise at least one database is required.
                if(!databaseSO.hasDBsInRemoteServer(text)){
                    databaseSO.getRemoteTables(text, "");
                }else{
                    String[] remDBs = databaseSO.getRemoteDatabases(text);
                    if (remDBs.length == 0)
	                    return -1;
                }
            }
        } catch (SQLException ex) {
            Support.showDetailsError(null, getClass(), getJDialog(), ex.getMessage(), ex);
            return -1;
        }

        // The server name is stored only after every check has passed.
        _parentController.setRemoteServerName(text);

        return 0;
    }

}
