/*
 * Acts as the workload management folder under a server. Its children are four fixed
 * sub-containers: logical clusters, workloads, load profiles and routes. They are created anew on
 * each getItems call; no rows are queried here. The class also holds the creation command ids, and
 * WrkldRoutesCtrBO uses CMD_NEW_ROUTE.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;

import java.sql.SQLException;
import java.util.Vector;

/**
* This is the BO for the ASE Workload Management container item.	It displays
* Logical cluster,route and load profile information.
*/
public class WrkldMgmtCtrBO extends ASEBaseContainer2 {
    /**
     * Kept separately because the logical clusters container is built with the server itself
     * rather than with this folder.
     */
    private ServerBO _serverBO;
    public static final int CMD_NEW_LOAD_PROFILE = 3001;
    public static final int CMD_NEW_ROUTE = 3002;
    public static final int CMD_NEW_LOGICAL_CLUSTER = 3003;
    final static int FOLDER_NAME = 0;
    private SDCLogicalClustersCtrBO _lcCtrBO;
    private WorkloadsCtrBO _workloadsCtrBO;
    private WrkldRoutesCtrBO _routesCtrBO;
    private LoadProfilesCtrBO _loadProfilesCtrBO;

    public WrkldMgmtCtrBO(ServerBO parent) {
        super(ASEUtils.getString ("DNAME_WORKLOAD_MANAGEMENT"), parent);
        _serverBO = parent;
    } //WrkldMgmtCtrBO.WrkldMgmtCtrBO


    public ASEBaseHeader[] getHeadings() {
        // A single column at index 0 holds each child folder's name.
        ASEBaseHeader header = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_INSTANCE_NAME"), FOLDER_NAME, 170);
        return new ASEBaseHeader[] { header };
    } //WrkldMgmtCtrBO.getHeadings



    /**
     * Each call replaces the cached child references with new instances. The order of addElement
     * calls sets the display order: logical clusters, workloads, load profiles, routes.
     */
    public Vector getItems(int flags, Object[] hostVarArray) throws SQLException {
        Vector vItems = new Vector ();

        //logical clusters
        _lcCtrBO = new  SDCLogicalClustersCtrBO(_serverBO);
        vItems.addElement(_lcCtrBO);

        _workloadsCtrBO = new WorkloadsCtrBO(this);
        vItems.addElement(_workloadsCtrBO);

        //load profiles
        _loadProfilesCtrBO = new LoadProfilesCtrBO(this);
        vItems.addElement(_loadProfilesCtrBO);

        //workload routes
        _routesCtrBO = new WrkldRoutesCtrBO(this);
        vItems.addElement(_routesCtrBO);

        return vItems;
    } //WrkldMgmtCtrBO.getItems (host var)

    /**
     * Delegates with no host variables.
     */
    public Vector getItems(int flags) throws SQLException {
        return getItems(flags, null);
    } //WrkldMgmtCtrBO.getItems

    public int getAttributes() {
        return 1;
    } //WrkldMgmtCtrBO.getAttributes
} // class WrkldMgmtCtrBO
