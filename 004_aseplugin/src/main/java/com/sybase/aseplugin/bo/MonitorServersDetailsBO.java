/*
 * Lists the monitor servers of one server as rows of a details panel, and keeps the panel's
 * context menu and creation toolbar in step with whether any exist. populate rebuilds the rows
 * from a monitor-server container SO opened on the parent's connection, and stores the result in a
 * flag. getContextMenu and getCreationToolBarButtons pass that flag on to shared helpers on
 * BackupServersCtrBO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.MonitorServerSO;
import com.sybase.aseplugin.so.MonitorServersCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.List;

/**
 * Container for all monitor server references
 * 
 */
public class MonitorServersDetailsBO extends ASEBaseDetailsContainer {

    /**
     * Server whose monitor servers are listed; it is looked up once from the parent's connection
     * when the panel is built.
     */
    private ServerSO _serverSO = null;

    /**
     * True when the last populate found at least one monitor server; if open throws, the flag
     * keeps the value from the previous run.
     */
    private boolean _isExists = false;

    public MonitorServersDetailsBO(BackupServersCtrBO p) {
        super(ASEUtils.getString("DISP_MONITOR_SERVER_PANEL_NAME"), p);
        _serverSO = (ServerSO) ContainerViewBO.getServerBO(getParent().getConnection()).getSO();
    }

    //
    // Override from BaseDetails
    //
    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] { new ASEBaseHeader(ASEUtils.getString("AUXILIARY_SERVER_SERVER_NAME_HEADER"), 0,
                200) };
    }

    public SCMenu getContextMenu() {
        return BackupServersCtrBO.getAuxContextMenu(_isExists);
    }

    public ASEToolBarButton[] getCreationToolBarButtons() {
        return BackupServersCtrBO.getCreationButtons(_isExists);
    }

    void populate() throws SQLException {
        clearItems();
        try {
            Support.getViewerSupport().startWait();
            MonitorServersCtrSO ctr = new MonitorServersCtrSO(getParent().getConnection(), _serverSO);
            List listResult = ctr.open(0, null);
            
            _isExists = (listResult != null && listResult.size() > 0);
            if (listResult != null) {
                if (listResult.size() > 0) {
                    for (int i = 0; i < listResult.size(); i++) {
                        MonitorServerSO so = (MonitorServerSO) listResult.get(i);
                        MonitorServerBO go = new MonitorServerBO(so, getParent());
                        addItem(go);
                    }
                }
            }
        } catch (Exception ex) {
            Support.showDetailsError(getParent().getConnection(), getClass(), ex.getMessage(), ex);
        } finally {
            Support.getViewerSupport().endWait();
        }
        // Runs after the wait cursor ends, whether or not loading failed, so the toolbar always
        // matches the flag.
        BackupServersCtrBO.refreshToolBar(this, _isExists);
    }
}
