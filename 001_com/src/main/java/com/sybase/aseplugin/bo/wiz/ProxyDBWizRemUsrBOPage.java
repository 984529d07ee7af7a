package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteDatabasePage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * Business object initializing the remote user page for the proxy database wizard.
 */
class ProxyDBWizRemUsrBOPage extends ASEBaseWizardPage2 {

    private ProxyDatabaseWizard _parent;
    private DatabaseSO _so;
    private String _sRemDB;
    private String _sRemServer;

    private ProxyTableWizGORemoteDatabasePage _go;

    /**
     * Creates a new instance of a ProxyDBWizRemUsrBOPage object.
     *
     * @param wiz The parent wizard shell
     */
    public ProxyDBWizRemUsrBOPage(ProxyDatabaseWizard wiz) {
        super(wiz,
              new ProxyTableWizGORemoteDatabasePage(),
              MessageText.getString("MSG_PROXYDB_WIZ_REMDB_PAGE_TITLE"));
        _parent = wiz;
        _so = (DatabaseSO) getSO();
        _go = (ProxyTableWizGORemoteDatabasePage) getJPanel();
        _go.remDBLocQuesLabel.setText(MessageText.getString("PROXY_DB_WIZ_REMUSR_LOC_QUES"));
        _go.remDBComboBox.setRenderer(new MyCellRenderer());
    }

    /**
     * Performs and controls initialization that occurs before
     * this page's component is displayed by the wizard.
     *
     * @return false in manual mode so that this page is passed by; true otherwise
     */
    public boolean onSetActive() {
        if (_parent.isManualMode()) {
            return false;
        }

        String remoteServerName = _parent.getRemoteServerName();
        String remoteDBName = _parent.getRemoteDBName();
        // The user list reloads only when the remote server or database differs from the one last loaded.
        // _sRemDB starts as null, so the first activation always loads.
        if (!remoteDBName.equals(_sRemDB) || !remoteServerName.equals(_sRemServer)) {
            try {
                //init remote user combobox
                _go.remDBComboBox.removeAllItems();
                _go.remDBComboBox.updateUI();
                Vector v = _so.getRemoteUsers(remoteServerName, remoteDBName);
                _go.remDBComboBox.setRenderer(new MyCellRenderer());
                for (int i = 0; i < v.size(); i++) {
                    // Each element's toString() becomes the item text.
                    _go.remDBComboBox.addItem(new JLabel(v.elementAt(i).toString(), UserBO.USER_ICON, JLabel.CENTER));
                }
                // Finish is enabled only after the user list loads. _sRemDB is still updated below
                // after a failure, so the same database is not queried again.
                enableFinishButton(true);
            } catch (SQLException e) {
                Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            }
            _sRemDB = remoteDBName;
            _sRemServer = remoteServerName;
        }
        return true;
    }

    /**
     * Deploys the settings in this page to the model object.
     *
     * @return A boolean indicating whether or not the current data is saved to an internal SO
     */
    public boolean deploy() {
        if (!_parent.isManualMode()) {
            // In automatic mode a user must be selected, or deploy fails.
            if (_go.remDBComboBox.getSelectedIndex() != -1) {
                JLabel label = (JLabel) _go.remDBComboBox.getSelectedItem();
                String name = label.getText();
                // The location has the form server.database.user. with a trailing dot. For
                // example, "rs", "pubs" and "dbo" give "rs.pubs.dbo.".
                _so.setDefaultRemoteLocation(_parent.getRemoteServerName() + "." + _parent.
                                                                        getRemoteDBName() + "." +
                                                                        name + ".");
            } else
                return false;
        }
        return true;
    }

}
