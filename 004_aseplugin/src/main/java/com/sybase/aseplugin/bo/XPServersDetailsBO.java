package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.XPServerSO;
import com.sybase.aseplugin.so.XPServersCtrSO;
import com.sybase.central.SCMenu;

import java.util.List;

/**
 * The business object for the details of extended server
 * 
 */
public class XPServersDetailsBO extends ASEBaseDetailsContainer {

    private ServerSO _serverSO;
    private boolean _isExists;

    /**
     * Construct the details business object for XPServersDetailsBO
     * 
     * @param parent
     *            the BO of parent (Servers Container)
     */
    public XPServersDetailsBO(BackupServersCtrBO parent) {
        super(ASEUtils.getString("DISP_XP_SERVER_PANEL_NAME"), parent);
        // The server SO is looked up once from the parent's connection and reused by every
        // populate call.
        _serverSO = (ServerSO) ContainerViewBO.getServerBO(getParent().getConnection()).getSO();
    }

    /**
     * Get the header information for the table view
     * 
     * @return the header information for the table view
     */
    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader[] info = {
            new ASEBaseHeader(ASEUtils.getString("AUXILIARY_SERVER_SERVER_NAME_HEADER"), 0, 200) };
        return info;
    }

    /**
     * Get the context menu Information.
     * 
     * @return the context menu information to show in table view
     */
    public SCMenu getContextMenu() {
        return BackupServersCtrBO.getAuxContextMenu(_isExists);
    }

    /**
     * Get tool bar buttons for the view
     * 
     * @return the toolbar information for the table view
     */
    public ASEToolBarButton[] getCreationToolBarButtons() {
        return BackupServersCtrBO.getCreationButtons(_isExists);
    }

    /**
     * Populate the XPServersDetailsBO by adding all the XPServerBOs related
     * with the extended server
     */
    void populate() {

        // Clearing first lets populate be called again without duplicating rows.
        clearItems();

        XPServersCtrSO serverCtrSO = new XPServersCtrSO(getParent().getConnection(), _serverSO);
        try {
            Support.getViewerSupport().startWait();
            List items = serverCtrSO.open(0, null);
            // _isExists decides which context menu and creation buttons are offered; a null or
            // empty result counts as none.
            _isExists = (items != null && items.size() > 0);
            if ((items != null) && (items.size() > 0)) {
                for (int indx = 0; indx < items.size(); indx++) {
                    addItem(new XPServerBO((XPServerSO) items.get(indx), getParent()));
                }
            }
        }
        catch (Exception e) {
            Support.showError(getParent().getConnection(), this.getClass(), e.getMessage());
        }
        finally {
            Support.getViewerSupport().endWait();
        }

        // Runs after the finally block, so the toolbar is refreshed even when loading failed;
        // _isExists then keeps its value from the previous populate.
        BackupServersCtrBO.refreshToolBar(this, _isExists);
    }
}
