/*
 * Lists workload routes. Both constructors build a WrkldRoutesCtrSO on a connection and register
 * it with setCtrSO, and getItemBO wraps each route SO as a WrkldRouteBO. The creation menu item,
 * the toolbar button and the CMD_NEW_ROUTE command are each gated by isSupportCreation. The
 * new-route command opens a WrkldRouteWizard on a fresh WrkldRouteSO linked to routesCtrSO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.WrkldRouteWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.WrkldRouteSO;
import com.sybase.aseplugin.so.WrkldRoutesCtrSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;

import java.util.Enumeration;

import javax.swing.JFrame;

public class WrkldRoutesCtrBO extends ASEBaseContainer2 {
    /**
     * Gives column indexes 0, 1 and 2 for route name, logical cluster and type.
     */
    private static int pos = 0;
    private static final int WRKLD_ROUTE_NAME = pos++;
    private static final int WRKLD_ROUTE_LC = pos++;
    private static final int WRKLD_ROUTE_TYPE = pos++;
    /**
     * Also kept here so onCommand can hand it to each new WrkldRouteSO.
     */
    private WrkldRoutesCtrSO routesCtrSO;
    public WrkldRoutesCtrBO(WrkldMgmtCtrBO parent) {
        super(ASEUtils.getString("DNAME_SDC_ROUTES"), parent);
        // Uses the parent's connection. The second constructor takes an explicit connection
        // instead.
        routesCtrSO = new WrkldRoutesCtrSO(parent.getConnection());
        setCtrSO(routesCtrSO);
    }
    public WrkldRoutesCtrBO(WrkldMgmtCtrBO parent, ASConnection aseConnection) {
        super(ASEUtils.getString("DNAME_SDC_ROUTES"), parent);
        routesCtrSO = new WrkldRoutesCtrSO(aseConnection);
        setCtrSO(routesCtrSO);
    }
    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] {
                   new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), WRKLD_ROUTE_NAME, 170),
                   new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LOGICAL_CLUSTER_TEXT"), WRKLD_ROUTE_LC, 170),
                   new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_TEXT"), WRKLD_ROUTE_TYPE, 80, ASEBaseHeader.NUMBER)
               };
    }
    /**
     * Only column 0 gets text from the base class; the other columns of this folder's row are
     * blank.
     */
    public String getDisplayName(int columnIndex) {
        return(columnIndex == 0) ? super.getDisplayName(columnIndex) : "";
    }
    public ASEBaseItem2 getItemBO(ASEBaseItemSO soObj) {
        // The cast requires a WrkldRouteSO; any other type throws ClassCastException.
        return new WrkldRouteBO((WrkldRouteSO)soObj, this);
    }
    private boolean isSupportCreation() {
        // Authorization is checked again on every call, with no caching.
        return WrkldMgmtUtilities.isWorkloadAuthorized(getConnection());
    }
    public ASEMenuItem[] getCreationMenuItems() {
        // Unauthorized users get null rather than an empty array, and the same applies to
        // getCreationButtons.
        if (!isSupportCreation()) {
            return null;
        }
        String text = ASEUtils.getString("DISP_ROUTE_TEXT");
        String hint = ASEUtils.getString("CREATION_HINT_NEW_ROUTE");
        ASEMenuItem item = new ASEMenuItem(WrkldMgmtCtrBO.CMD_NEW_ROUTE, text , hint, Support.getMnemonic("CREATION_MNEM_NEW_ROUTE"), WrkldRouteBO.ROUTE_ICON);
        return new ASEMenuItem[] { item };
    }
    public ASEToolBarButton[] getCreationButtons() {
        if (!isSupportCreation()) {
            return null;
        }
        ASEToolBarButton tb = new ASEToolBarButton(WrkldMgmtCtrBO.CMD_NEW_ROUTE,WrkldRouteBO.NEW_ROUTE_ICON,
                ASEUtils.getString("DISP_ROUTE_TEXT"),ASEUtils.getString("CREATION_HINT_NEW_ROUTE"));
        return new ASEToolBarButton[] { tb};
    }
    public void onCommand(JFrame frame, int id, Enumeration enumeration,
                          int currentView) {
        switch (id) {
        case WrkldMgmtCtrBO.CMD_NEW_ROUTE:
            // The check is repeated when the command runs. An unauthorized user gets the
            // ERR_NO_WORKLOAD_ROLE error instead of the wizard.
            if (!isSupportCreation()) {
                Support.showError(getConnection(), this.getClass(), ASEUtils.getString("ERR_NO_WORKLOAD_ROLE"));
            } else {
                // The new SO is tied to the shared container SO, so the wizard works against the
                // same route list this folder shows.
                WrkldRouteSO newRouteSO = new WrkldRouteSO(getConnection(), routesCtrSO);
                ASEBaseDialog2.showDialog(frame, new WrkldRouteWizard(newRouteSO, this));
            } // end if
            break;
        default:
            // Every other command id is left to the base container.
            super.onCommand(frame, id, enumeration, currentView);
        } // end switch.
    }
}
