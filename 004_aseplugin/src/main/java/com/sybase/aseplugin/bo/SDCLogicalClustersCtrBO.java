/*
 * Acts as the folder of logical clusters under a server. The constructor builds a
 * SDCLogicalClustersCtrSO from the server's connection and server object and registers it with
 * setCtrSO, and getItemBO wraps a cluster SO in an SDCLogicalClusterBO. getHeadings defines
 * fifteen list columns, and the index constants match the order of the headings array. A create
 * menu item and a toolbar button, both carrying the item class's CMD_SDCLC_MIGRATE id, are offered
 * only on workload-authorized connections. onCommand answers that id by opening
 * SDCLogicalClusterWizard on a blank cluster object.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.SDCLogicalClusterWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;
import com.sybase.aseplugin.so.SDCLogicalClustersCtrSO;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.util.Enumeration;

import javax.swing.JFrame;

public class SDCLogicalClustersCtrBO extends ASEBaseContainer2 {

    /**
     * List column indices 0 to 14. Each one is passed to its ASEBaseHeader, and getHeadings lists
     * the headers in this same order.
     */
    final static int LC_NAME = 0;
    final static int LC_ID = 1;
    final static int LC_STATE = 2;
    final static int LC_ACTIVE_CONNECTIONS = 3;
    final static int LC_BASE_INSTANCES = 4;
    final static int LC_ACTIVE_BASE_INSTANCES = 5;
    final static int LC_FAILOVER_INSTANCES = 6;
    final static int LC_ACTIVE_FAILOVER_INSTANCES = 7;
    final static int LC_DOWN_ROUTING_MODE = 8;
    final static int LC_FAILOVER_MODE = 9;
    final static int LC_STARTUP_MODE = 10;
    final static int LC_SYSTEM_VIEW = 11;
    final static int LC_ROLES = 12;
    final static int LC_LOAD_PROFILES = 13;
    final static int LC_LOGIN_DISTRIBUTION_MODE = 14;

    /**
     * The container SO built in the constructor and handed to setCtrSO.
     */
    private SDCLogicalClustersCtrSO _ctrSO;
    private ServerSO _serverSO;
    private ServerBO _serverBO;

    /**
     * Constructor.
     *
     * @param parent ServerBO
     */
    public SDCLogicalClustersCtrBO(ServerBO parent) {
        super(ASEUtils.getString("DNAME_SDC_LOGICAL_CLUSTERS"), parent);

        // The parent's SO must be a ServerSO. onCommand reads its connection info, server group
        // and UAF entry again to build new cluster objects.
        _serverSO = (ServerSO) parent.getSO();
        _serverBO = parent;
        _ctrSO = new SDCLogicalClustersCtrSO(getConnection(), _serverSO);
        setCtrSO(_ctrSO);
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.aseplugin.bo.ASEBaseContainer2#getHeadings()
     */
    @Override
    public ASEBaseHeader[] getHeadings() {
        // Widths are fixed per column: name 170, ID 50, state 125, active connections 50, and 80
        // for all the rest.
        ASEBaseHeader lcName =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_NAME"), LC_NAME, 170);
        ASEBaseHeader lcId =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_ID"), LC_ID, 50);
        ASEBaseHeader lcState =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_STATE"), LC_STATE, 125);
        ASEBaseHeader lcActiveConns =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_CONNECTIONS_ACTIVE"), LC_ACTIVE_CONNECTIONS, 50);
        ASEBaseHeader lcBaseInstances =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_BASE_INSTANCES"), LC_BASE_INSTANCES, 80);
        ASEBaseHeader lcActiveBaseInstances =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_ACTIVE_BASE_INSTANCES"), LC_ACTIVE_BASE_INSTANCES, 80);
        ASEBaseHeader lcFailoverInstances =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_FAILOVER_INSTANCES"), LC_FAILOVER_INSTANCES, 80);
        ASEBaseHeader lcActiveFailoverInstances =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_ACTIVE_FAILOVER_INSTANCES"), LC_ACTIVE_FAILOVER_INSTANCES, 80);
        ASEBaseHeader lcDownRoutingMode =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_DOWN_ROUTING_MODE"), LC_DOWN_ROUTING_MODE, 80);
        ASEBaseHeader lcFailoverMode =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_FAILOVER_MODE"), LC_FAILOVER_MODE, 80);
        ASEBaseHeader lcStartupMode =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_STARTUP_MODE"), LC_STARTUP_MODE, 80);
        ASEBaseHeader lcSystemView =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_SYSTEM_VIEW"), LC_SYSTEM_VIEW, 80);
        ASEBaseHeader lcRoles =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_ROLES"), LC_ROLES, 80);
        ASEBaseHeader lcLoadProfiles =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_LOAD_PROFILE"), LC_LOAD_PROFILES, 80);
        ASEBaseHeader lcLoginDistributionMode =
                new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_LOGIN_DISTRIBUTION_MODE"), LC_LOGIN_DISTRIBUTION_MODE, 80);

        // The array runs from index 0 to 14, matching the LC_ constants one for one.
        ASEBaseHeader[] headings = { lcName, lcId, lcState, lcActiveConns, lcBaseInstances, lcActiveBaseInstances,
                lcFailoverInstances, lcActiveFailoverInstances, lcDownRoutingMode, lcFailoverMode, lcStartupMode,
                lcSystemView, lcRoles, lcLoadProfiles, lcLoginDistributionMode };

        return headings;
    }

    private boolean isSupportCreation() {
        // Both creation entry points depend on this check, which is made again on every call and
        // not cached.
        return WrkldMgmtUtilities.isWorkloadAuthorized(getSO().getConnection());
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.aseplugin.bo.ASEBaseContainer2#getCreationMenuItems()
     */
    @Override
    public ASEMenuItem[] getCreationMenuItems() {
        // Returns null, not an empty array, when the connection lacks workload authorization.
        if (!isSupportCreation())
            return null;

        String name =
                ASEUtils.getString("DISP_SDC_LOGICAL_CLUSTER_TEXT");
        String hint =
                ASEUtils.getString("CREATION_HINT_NEW_LOGICAL_CLUSTER");

        // The item carries the migrate command id, which onCommand below turns into the creation
        // wizard.
        ASEMenuItem createLogicalCluster =
                new ASEMenuItem(SDCLogicalClusterBO.CMD_SDCLC_MIGRATE,
                        name, hint, Support.getMnemonic("CREATION_MNEM_NEW_LOGICAL_CLUSTER"),
                        SDCLogicalClusterBO.LOGICAL_CLUSTER_ICON);
        ASEMenuItem[] menu = { createLogicalCluster };
        return menu;
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.aseplugin.bo.ASEBaseContainer2#getCreationButtons()
     */
    @Override
    public ASEToolBarButton[] getCreationButtons() {
        if (!isSupportCreation())
            return null;

        ASEToolBarButton migratetolc =
                new ASEToolBarButton(SDCLogicalClusterBO.CMD_SDCLC_MIGRATE, SDCLogicalClusterBO.NEW_LOGICAL_CLUSTER_ICON,
                        ASEUtils.getString("DISP_SDC_LOGICAL_CLUSTER_TEXT"),
                        ASEUtils.getString("CREATION_HINT_NEW_LOGICAL_CLUSTER"));

        ASEToolBarButton[] buttons = { migratetolc };
        return buttons;
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.aseplugin.bo.ASEBaseContainer2#getItemBO(com.sybase.aseplugin.so.ASEBaseItemSO)
     */
    @Override
    public ASEBaseItem2 getItemBO(ASEBaseItemSO so) {
        // The cast requires so to be an SDCLogicalClusterSO.
        return new SDCLogicalClusterBO((SDCLogicalClusterSO) so, this);
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.aseplugin.bo.ASEBaseContainer2#onCommand(javax.swing.JFrame, int,
     * java.util.Enumeration, int)
     */
    @Override
    public void onCommand(JFrame frm, int cmd, Enumeration e, int flags) {
        ServerGroupSO parentSO = _serverSO.getServerGroup();
        SyUAFASEEntry uafEntry = _serverSO.getUAFInfo();

        // create a new default logical cluster, will be used while running wizard
        SDCLogicalClusterSO lcSO =
                new SDCLogicalClusterSO(getConnection(), _serverSO.getConnectionInfo(), "",
                        parentSO, uafEntry);

        if (cmd == SDCLogicalClusterBO.CMD_SDCLC_MIGRATE) {
            // The wizard receives the blank cluster and this container.
            ASEBaseDialog2.showDialog(frm, new SDCLogicalClusterWizard(lcSO, this));
        } else {
            // Every other command goes to the superclass, and the blank cluster is left unused.
            super.onCommand(frm, cmd, e, flags);
        }
    }
}
