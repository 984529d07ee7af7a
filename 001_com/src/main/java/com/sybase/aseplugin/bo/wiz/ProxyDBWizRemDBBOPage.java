package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteDatabasePage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.sql.SQLException;

import javax.swing.JLabel;

/**
 * Business object initializing the remote database page for the proxy database wizard.
 */
class ProxyDBWizRemDBBOPage extends ASEBaseWizardPage2 {

    private ProxyDatabaseWizard _parent;
    private DatabaseSO _so;
    private String _sRemSrv;

    private ProxyTableWizGORemoteDatabasePage _go;

    /**
     * Creates a new instance of a ProxyDBWizRemDBBOPage object.
     *
     * @param wiz The parent wizard shell
     */
    public ProxyDBWizRemDBBOPage(ProxyDatabaseWizard wiz) {
        super(wiz,
              new ProxyTableWizGORemoteDatabasePage(),
              MessageText.getString("MSG_PROXYTABLE_WIZ_REMDB_PAGE_TITLE"));
        _parent = wiz;
        _so = (DatabaseSO) getSO();
        _go = (ProxyTableWizGORemoteDatabasePage) getJPanel();
        _go.remDBComboBox.setRenderer(new MyCellRenderer());
    }

    /**
     * Performs and controls initialization that occurs before
     * this page's component is displayed by the wizard.
     *
     * @return false in manual mode or when the remote server has no databases,
     *         so that this page is passed by; true otherwise.
     */
    public boolean onSetActive() {
        // In manual mode this page is passed by and the stored remote database name is left as it
        // is.
        if (_parent.isManualMode()) {
            return false;
        }

        boolean result = true;
        String sRemoteServer = _parent.getRemoteServerName();
        // The list reloads only when the remote server differs from the one last loaded. _sRemSrv
        // starts as null, so the first activation always loads.
        if (!sRemoteServer.equals(_sRemSrv)) {
            try {
                // check whether there are any databases for the server
                result = _so.hasDBsInRemoteServer(sRemoteServer);
                if (!result) {
                    // A server without databases clears the remote database name and skips the
                    // page. _sRemSrv is not updated, so the check runs again on the next
                    // activation.
                    _parent.setRemoteDBName("");
                    return false;
                } else {
                    // get a list of all remote databases on remote server
                    _go.remDBComboBox.removeAllItems();
                    _go.remDBComboBox.updateUI();
                    String[] remoteDBs = _so.getRemoteDatabases(sRemoteServer);
                    for (int i = 0; i < remoteDBs.length; i++) {
                        // Items are JLabels, and deploy() reads the selected name back through
                        // getText().
                        _go.remDBComboBox.addItem(new JLabel(remoteDBs[i],
                                                             DatabaseBO.LOCAL_DATABASE_ICON, JLabel.CENTER));
                    }
                }
            } catch (SQLException e) {
                // After a failure the list is empty and Next is disabled. _sRemSrv is still
                // updated below, so this server is not queried again until the server changes.
                _go.remDBComboBox.removeAllItems();
                _go.remDBComboBox.updateUI();
                //should disable the NEXT button
                enableNextButton(false);
                Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            }
            _sRemSrv = sRemoteServer;
        }
        return result;
    }

    /**
     * Deploys the settings in this page to the model object.
     *
     * @return A boolean indicating whether or not the current data is saved to an internal SO
     */
    public boolean deploy() {
        if (!_parent.isManualMode()) {
            // With no selection, the remote database name is stored as an empty string.
            if (_go.remDBComboBox.getSelectedIndex() != -1) {
                JLabel label = (JLabel) _go.remDBComboBox.getSelectedItem();
                String name = label.getText();
                _parent.setRemoteDBName(name);
            } else {
                _parent.setRemoteDBName("");
            }
        }
        return true;
    }

}
