package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.RemoteServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteServerPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Business object initializing the remote server page for the proxy database wizard.
 */
class ProxyDBWizRemSrvBOPage extends ASEBaseWizardPage2 implements ActionListener {

    private ProxyDatabaseWizard _parent;
    private ProxyTableWizGORemoteServerPage _go;
    private DatabaseSO _so;

    /**
     * Creates a new instance of a ProxyDBWizRemSrvBOPage object.
     *
     * @param wiz The parent wizard shell.
     */
    public ProxyDBWizRemSrvBOPage(ProxyDatabaseWizard wiz) {
        super(wiz,
              new ProxyTableWizGORemoteServerPage(),
              MessageText.getString("MSG_PROXYTABLE_WIZ_REMSRV_PAGE_TITLE"));
        _parent = wiz;
        _go = (ProxyTableWizGORemoteServerPage) getJPanel();
        _so = (DatabaseSO) getSO();
        _go.propertiesButton.addActionListener(this);
    }

    /**
     * Performs and controls initialization that occurs before
     * this page's component is displayed by the wizard.
     *
     * @throws SQLException - thrown by getProxyServerNames()
     */
    public void init() throws SQLException {
        // A database error propagates to the caller of init().
        String[] proxyServers = _so.getProxyServerNames();
        // With no proxy servers, the combo box stays empty and Next stays disabled.
        if (proxyServers.length == 0) {
             Support.showError(null, this.getClass(), this.getJDialog(), MessageText.getString("PROXY_SERVERS_NOTFOUND") + MessageText.getString("DNAME_DATABASES"));
             enableNextButton(false);
         } else {
             _go.remSrvComboBox.setRenderer(new MyCellRenderer());
             for (int i = 0; i < proxyServers.length; i++) {
                 _go.remSrvComboBox.addItem(new JLabel(proxyServers[i], RemoteServerBO.REMOTE_SERVER_ICON, JLabel.CENTER));
             }
         }
     }

    /**
     * Method invoked when the user clicks on a button.
     *
     * @param event Event object describing what triggered the method
     */
    public void actionPerformed(ActionEvent event) {
        // This handler is also called with a null event from onWizardNext, so the event is not
        // read. A selected item is required, or getText() throws.
        JLabel label = (JLabel) _go.remSrvComboBox.getSelectedItem();
        String remoteServerName = label.getText();
        RemoteServerBO so = ContainerViewBO.getRemoteServerBO(ContainerViewBO.getServerBO(_so.getConnection()), remoteServerName);
        so.setStartPage(ASEUtils.getString("MSG_CIS_MAPPING"));
        so.onCommand(Support.getViewerFrame(), 107, null, 0);
    }

    /**
     * Preform action when clicking on the next button in the wizard
     * @return indication to advance to the next page
     */
    public int onWizardNext() {
        JLabel label = (JLabel) _go.remSrvComboBox.getSelectedItem();
        String remoteServerName = label.getText();
        try {
            // With a CIS mapping, a server without databases is probed by querying remote users
            // with an empty database name. The result is discarded, and a failure lands in the
            // catch. A server that reports databases but lists none keeps the page.
            if (_so.hasCISMappingForRemoteServer(remoteServerName)) {
                if (!_so.hasDBsInRemoteServer(remoteServerName)) {
                    _so.getRemoteUsers(remoteServerName, "");
                } else if (_so.getRemoteDatabases(remoteServerName).length != 0) {
                    // do nothing
                } else {
                    // -1 keeps the wizard on this page, and 0 lets it advance.
                    return -1;
                }
            } else {
                // ask the user to define properties
                int ret = Support.showQuestionYesNo(getJDialog(), MessageText.getString("ERR_CIS_MAPPING_NOT_DEFINED"));
                // Yes opens the remote server's properties. Either answer keeps the page, so Next
                // must be pressed again.
                if (ret == JOptionPane.YES_OPTION)
                    actionPerformed(null);
                return -1;
            }
        } catch (SQLException e) {
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            return -1;
        }
        // The server name is stored only on the success path. The remote database and remote user
        // pages read it.
        _parent.setRemoteServerName(remoteServerName);
        return 0;
    }


    /**
    * Indicate whether or not this page is shown; it is passed by in manual mode.
    * @return false in manual mode and true otherwise
    */
    public boolean onSetActive() {
		// The page is passed by in manual mode.
		return !_parent.isManualMode();
	}
}
