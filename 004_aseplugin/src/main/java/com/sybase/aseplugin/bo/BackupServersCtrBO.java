package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.BackupServerWizard;
import com.sybase.aseplugin.bo.wiz.BackupServerWizard2;
import com.sybase.aseplugin.bo.wiz.MonitorServerWizard;
import com.sybase.aseplugin.bo.wiz.XPServerWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.BackupServerSO;
import com.sybase.aseplugin.so.BackupServerSO2;
import com.sybase.aseplugin.so.BackupServerSOBase;
import com.sybase.aseplugin.so.BackupServersCtrSO;
import com.sybase.aseplugin.so.MonitorServerSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.XPServerSO;
import com.sybase.central.SCMenu;
import com.sybase.ua.AuthorizationException;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * 
 * 
 * This class is the container of the auxiliary servers and extends
 * ASEBaseContainer2.
 * 
 */
public class BackupServersCtrBO extends ASEBaseContainer2 {
    /**
     * Host table header texts, read from the resource bundle once when the class loads.
     */
    public final static String HEADER_HOST = ASEUtils
            .getString("AUXILIARY_SERVER_HOSTS_HEADER_HOST");
    public final static String HEADER_INSTANCE = ASEUtils
            .getString("AUXILIARY_SERVER_HOSTS_HEADER_INSTANCE");
    public final static String HEADER_PORT = ASEUtils
            .getString("AUXILIARY_SERVER_HOSTS_HEADER_PORT");
    public final static String HEADER_ERROR_FILE = ASEUtils
            .getString("AUXILIARY_SERVER_HOSTS_HEADER_ERROR_FILE");

    private ServerSO _serverSO;
    /**
     * Set by getItems: true when at least one auxiliary server was listed. When true, the creation
     * button and the context menu are withheld.
     */
    private boolean _isExists;

    /**
     * BackupServer vector pointer
     */
    private Vector _items;

    /**
     * Creates this BackupServersCtrBO object
     * 
     * @param sbo
     *            the parent base container object .
     */
    public BackupServersCtrBO(ServerBO sbo) {
        super(ASEUtils.getString("DNAME_AUXILIARY_SERVERS"), sbo);

        // The server SO is captured once and passed to every SO and wizard that this container
        // creates.
        _serverSO = (ServerSO) ContainerViewBO.getServerBO(getConnection())
                .getSO();
    }

    /**
     * Returns array of AuxiliaryServer details panels
     */
    public Object[] getDetailsPanels(JFrame owner) {

        // Built once and cached. The tab names used here must equal the ones compared in
        // getCreationButtons and getContextMenuItems. Only the XP and monitor panels get a details
        // object.
        if (_detailsPanels == null) {
            _detailsPanels = new Object[] {
                    /*
                     * Backup server panel
                     */
                    Support.createDetailsListPanel(ASEUtils
                            .getString("DISP_BACKUP_SERVER_PANEL_NAME")),

                    /*
                     * XP server panel
                     */
                    Support.createDetailsListPanel(ASEUtils
                            .getString("DISP_XP_SERVER_PANEL_NAME"),
                            new XPServersDetailsBO(this)),

                    /*
                     * Monitor server panel
                     */
                    Support.createDetailsListPanel(ASEUtils
                            .getString("DISP_MONITOR_SERVER_PANEL_NAME"),
                            new MonitorServersDetailsBO(this)) };
        }
        return _detailsPanels;
    }

    /**
     * Returns an array of table headings that the contained items will be
     * displayed in. (server name in this case)
     */
    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] { new ASEBaseHeader(ASEUtils
                .getString("AUXILIARY_SERVER_SERVER_NAME_HEADER"), 0, 200) };

    }

    /*
     * return the state of UAF for the current server.
     */
    private boolean checkUAF() {
        // Shows an error and returns false when the current server is not UAF monitored.
        ServerSO ser = (ServerSO) ContainerViewBO.getServerBO(getConnection())
                .getSO();
        if (!ser.isUAFMonitored()) {
            String message = ASEUtils
                    .getString("ERR_AUXILIARY_SERVER_CHECK_UAF");
            Support.showError(getConnection(), this.getClass(), message);
            return false;
        }

        return true;
    }

    /*
     * Verify if the user has sa rights
     */
    private boolean checkSARole() {
        // Shows an error and returns false when the connection lacks sa_role.
        if (!getConnection().hasRole("sa_role")) {
            String message = ASEUtils
                    .getString("MSG_NEED_SA_ROLE_AUXILIARY_SERVER");
            Support.showError(getConnection(), this.getClass(), message);
            return false;
        }

        return true;
    }

    /**
     * Returns the BackupServerBO objects that need to be contained within this
     * BackupServersCtrBO object.
     * 
     * @param sortColIndex
     *            an index that represents the column of the heading that needs
     *            to be sorted (see getHeadings() above)
     * @see getHeadings
     * @return a Vector of objects that need to be added as children.
     */
    public Vector getItems(int sortColIndex, Object[] parms) {

        // Check if the user has sa_role
        if (!checkSARole()) {
            // The role check runs before the UAF check, so a user without sa_role never sees the
            // UAF message. Both failures return null, not an empty Vector.
            return null;
        }

        // Check if UAF is being used
        if (!checkUAF()) {
            return null;
        }

        BackupServersCtrSO baso = new BackupServersCtrSO(getConnection(),
                _serverSO);
        // Replaced on every call, so earlier children are dropped.
        _items = new Vector();

        List list = null;
        try {
            Support.getViewerSupport().startWait();
            list = baso.open(0, null);

        } catch (Exception e) {
            // A failed open leaves list null. It is then handled like an empty result, so
            // _isExists becomes false.
            Support.showDetailsError(getParent().getConnection(), this
                    .getClass(), e.getMessage(), e);
        } finally {
            Support.getViewerSupport().endWait();
        }

        _isExists = (list != null && list.size() > 0);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BackupServerBO bsbo = new BackupServerBO(this,
                        (BackupServerSOBase) list.get(i));
                _items.add(bsbo);
            }
        }
        // Only a non-empty result clears the cached toolbar. An empty result leaves the cache
        // unchanged.
        refreshToolBar(this, _isExists);
        return _items;

    }

    /**
     * Returns a Vector of objects that need to be contained within this
     * ASEBaseContainer object.
     * 
     * @return a Vector of bo objects
     */
    public Vector getItems(int sortColIndex) {
        return getItems(sortColIndex, null);
    }

    /*
     * Update the toolbar of the current container (current right panel is a
     * table)
     */
    public static void refreshToolBar(ASEBaseContainer2 baseContainer, boolean isExists) {
        // Drops the cached creation toolbar before refreshing the toolbar components. When
        // isExists is false, nothing is done.
        if (isExists) {

            // Make create toolbar for this plug-in visible.
            baseContainer._creationToolBar = null;

            Support.refreshToolBarJComponents();
        }
    }

    /*
     * Update the toolbar of the current container (current right panel is a
     * JSplitPane)
     */
    public static void refreshToolBar(ASEBaseDetailsContainer baseContainer,
            boolean isExists) {
        // Same as the overload above, for containers whose right panel is a split pane.
        if (isExists) {

            // Make create toolbar for this plug-in visible.
            baseContainer._creationToolBar = null;

            Support.refreshToolBarJComponents();

        }
    }

    /**
     * Returns null once a server exists, so the configure button appears only in the empty state.
     * The ids 3087, 3088 and 3089 must match those handled in onCommand.
     */
    public static ASEToolBarButton[] getCreationButtons(String tabname, boolean isExists) {

        if (isExists) {
            return null;
        }

        ASEToolBarButton mytb[] = null;
        ASEToolBarButton csb = null;
        if (tabname.equals(ASEUtils.getString("DISP_BACKUP_SERVER_PANEL_NAME"))) {
            csb = (new ASEToolBarButton(3087,
                    RemoteServerBO.NEW_REMOTE_SERVER_ICON, ASEUtils
                            .getString("BACKUP_SERVER_SERVER_CONFIGURE_TEXT"),
                            ASEUtils
                                    .getString("BACKUP_SERVER_SERVER_CONFIGURE_HINT_TEXT")));
        } else if (tabname.equals(ASEUtils
                .getString("DISP_XP_SERVER_PANEL_NAME"))) {
            csb = (new ASEToolBarButton(3088,
                    RemoteServerBO.NEW_REMOTE_SERVER_ICON, ASEUtils
                            .getString("XP_SERVER_SERVER_CONFIGURE_TEXT"),
                            ASEUtils
                                    .getString("XP_SERVER_SERVER_CONFIGURE_HINT_TEXT")));

        } else if (tabname.equals(ASEUtils
                .getString("DISP_MONITOR_SERVER_PANEL_NAME"))) {
            csb = (new ASEToolBarButton(
                    3089,
                    RemoteServerBO.NEW_REMOTE_SERVER_ICON,
                    ASEUtils
                            .getString("MONITOR_SERVER_SERVER_CONFIGURE_TEXT"),
                    ASEUtils
                            .getString("MONITOR_SERVER_SERVER_CONFIGURE_HINT_TEXT")));

        }
        // An unmatched tab name gives an array holding one null element, not null.
        mytb = new ASEToolBarButton[] { csb };
        return mytb;

    }

    public static ASEToolBarButton[] getCreationButtons(boolean isExists) {
        return getCreationButtons(Support.getViewerSupport().getSelectedDetailsTabName(),isExists);
    }

    /**
     * Uses the same tab names and command ids as getCreationButtons. Returns null when a server
     * exists or the tab name matches none.
     */
    public static ASEMenuItem getContextMenuItems(String tabname, boolean isExists) {

        if (isExists) {
            return null;
        }

        ASEMenuItem csmi = null;
        if (tabname.equals(ASEUtils.getString("DISP_BACKUP_SERVER_PANEL_NAME"))) {
            csmi = new ASEMenuItem(
                    3087,

                    ASEUtils.getString("BACKUP_SERVER_SERVER_CONFIGURE_TEXT"),
                    ASEUtils
                            .getString("BACKUP_SERVER_SERVER_CONFIGURE_HINT_TEXT"),
                    ASEUtils.getMnemonic("AUXILIARY_SERVER_CONFIGURE_MNEM"),
                    RemoteServerBO.NEW_REMOTE_SERVER_ICON);

        } else if (tabname.equals(ASEUtils
                .getString("DISP_XP_SERVER_PANEL_NAME"))) {
            csmi = new ASEMenuItem(
                    3088,
                    ASEUtils.getString("XP_SERVER_SERVER_CONFIGURE_TEXT"),
                    ASEUtils.getString("XP_SERVER_SERVER_CONFIGURE_HINT_TEXT"),
                    ASEUtils.getMnemonic("AUXILIARY_SERVER_CONFIGURE_MNEM"),
                    RemoteServerBO.NEW_REMOTE_SERVER_ICON);
        } else if (tabname.equals(ASEUtils
                .getString("DISP_MONITOR_SERVER_PANEL_NAME"))) {
            csmi = new ASEMenuItem(
                    3089,
                    ASEUtils
                            .getString("MONITOR_SERVER_SERVER_CONFIGURE_TEXT"),
                    ASEUtils
                            .getString("MONITOR_SERVER_SERVER_CONFIGURE_HINT_TEXT"),
                    ASEUtils.getMnemonic("AUXILIARY_SERVER_CONFIGURE_MNEM"),
                    RemoteServerBO.NEW_REMOTE_SERVER_ICON);
        }
        return csmi;
    }

    /**
     * The tab is read from the viewer's current selection. No menu is returned when there is no
     * item to offer.
     */
    public static SCMenu getAuxContextMenu(boolean isExists) {
        ASEMenuItem item = getContextMenuItems(Support.getViewerSupport().getSelectedDetailsTabName(), isExists);
        if (item == null)
            return null;
        
        ASEMenu auxContextMenu = new ASEMenu();
        auxContextMenu.addItem(item);
        return auxContextMenu;
    }
    
    /**
     * Overrides the getContextMenu method in ASEBaseContainer to include a
     * menu item for configuring the auxiliary server of the selected tab.
     */
    public SCMenu getContextMenu() {
        
        // Depends on _isExists from the last getItems call. Before any call it is false, so the
        // menu is offered.
        return getAuxContextMenu(_isExists);
    }

    /**
     * Returns an array of ASEToolBarButton objects that indicate the different
     * buttons that need to appear on the toolbar when this container is
     * selected.
     */
    public ASEToolBarButton[] getCreationButtons() {
        return getCreationButtons(_isExists);
    }

    /**
     * Creation is refused only for a local installation that the server BO does not support. An
     * authorization failure or any other exception is shown, but the method still returns true.
     */
    private boolean canCreateAuxServer() {
        ServerBO sbo = ContainerViewBO.getServerBO(getConnection());
        ServerSO sr = (ServerSO) sbo.getSO();

        try {
            boolean isLocalInstallation = sr.isLocalInstallation();
            if (isLocalInstallation && !sbo.supportInLocalInstallation()) {
                String errMsg = ASEUtils
                        .getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR");
                Exception e = new UnsupportedOperationException(
                        ASEUtils
                                .getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR_DETAILS"));
                Support.showDetailsError(getConnection(), this.getClass(),
                        errMsg, e);

                return false;
            }

        } catch (AuthorizationException ae) {
            Support.showError(getConnection(), this.getClass(), ASEUtils
                    .getString("MSG_NEED_AGENT_AUTHENTICATION"));
            return true;
        } catch (Exception e) {
            Support.showError(getConnection(), this.getClass(), e.toString());
        }

        return true;
    }

    /**
     * Handles the creation of appropriate auxiliary server wizard if the
     * corresponding configure command is chosen. The base container onCommand
     * method is also called for refreshing purposes.
     */
    public void onCommand(JFrame owner, int command, Enumeration items, int dst) {

        // Because && short-circuits, canCreateAuxServer and its error dialogs run only for a
        // matching command id.
        if (command == 3087 && canCreateAuxServer()) {

            // Servers that support MBS get the SO2 wizard. All others get the plain backup server
            // wizard.
            if (_serverSO.isSupportMBS()) {
                BackupServerSO2 newBackupServerSO2 = new BackupServerSO2(
                        getConnection(), this.getSO(), _serverSO);
                ASEBaseDialog2.showDialog(owner, new BackupServerWizard2(
                        newBackupServerSO2, this));
            } else {
                BackupServerSO newBackupServerSO = new BackupServerSO(
                        getConnection(), this.getSO(), _serverSO);
                ASEBaseDialog2.showDialog(owner, new BackupServerWizard(
                        newBackupServerSO, this));
            }

        } else if (command == 3088
                && canCreateAuxServer()) {
            XPServerSO newXPServerSO = new XPServerSO(getConnection(), this
                    .getSO(), _serverSO);
            ASEBaseDialog2.showDialog(owner, new XPServerWizard(newXPServerSO,
                    this));
        } else if (command == 3089
                && canCreateAuxServer()) {
            MonitorServerSO newMonitorServerSO = new MonitorServerSO(
                    getConnection(), this.getSO(), _serverSO);
            ASEBaseDialog2.showDialog(owner, new MonitorServerWizard(
                    newMonitorServerSO, this));

        }
        // Always runs, after a wizard and for unrelated commands alike.
        super.onCommand(owner, command, items, dst);
    }

}
