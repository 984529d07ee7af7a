/*
 * Holds the configuration of one cluster: device, interconnect, upgrade and backup settings, plus
 * a TreeMap of per-instance server records keyed by integer id. Server records are created on
 * demand by setRunParameters and setErrorlogPath, which go through addServer. addServer checks
 * each id against maxInstances. Lookups by name scan a copy of the map's values
 * case-insensitively, in ascending id order, while lookups by id go straight to the map.
 * loadQuorum refreshes the cluster fields and the server map from a Quorum. dump writes the state
 * to the log, and getProperties adds a subset of it to the base class properties.
 */
package com.sybase.ase.sdcadmin.config.impl;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumCluster;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumInstance;
import com.sybase.ase.sdcadmin.util.FileUtil;
import com.sybase.ase.sdcadmin.util.ISdConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Cluster-level fields live here; name, quorumUid, interfacesPath, configFile, tracesflags, status
 * and the old-installation paths are inherited from EntryBase.
 */
public class Entry extends EntryBase implements ICluster, ISdConstants {
    /**
     * Shared commons-logging logger, set once in the static initializer below and used by
     * getNextId, dump, getNodeInstanceStrategy and loadQuorum.
     */
    private static Log log;
    private String description;
    /**
     * Upper bound for server ids, defaulting to 255. addServer rejects ids above it, and getNextId
     * sizes its slot array from it.
     */
    private Integer maxInstances;
    private String quorumDevice;
    private Integer bootCoord;
    private String primaryInterconnect;
    private String secondaryInterconnect;
    private String pageSize;
    private String masterDevice;
    private String masterDeviceSize;
    private String masterDatabaseSize;
    private String systemProcedureDevice;
    private String systemProcedureDeviceSize;
    private String systemProcedureDatabaseSize;
    private String systemDevice;
    private String systemDeviceSize;
    private String systemDatabaseSize;
    private String pciDevice;
    private String pciDeviceSize;
    private String pciDatabaseSize;
    /**
     * Set only through setLDAPConfigured and read through isLDAPconfigured; nothing else in this
     * class uses it.
     */
    private boolean usesLDAP;
    private boolean multipleBackupServersPresent;
    private String backupServersPolicy;
    private boolean isUpgradeCheck;
    private String oldServerName;

    /**
     * Defaults to "shared" in both constructors; this class only stores and returns it.
     */
    private String installationMode;

    /**
     * Maps Integer id to EntryServer, so iteration is in ascending id order. It is null until the
     * first addServer or loadQuorum, and dropServer sets it back to null when the last server is
     * removed, so every reader checks for null first.
     */
    TreeMap servers;

    static {
        Entry.log = LogFactory.getLog((Class) Entry.class);
    }

    /**
     * Builds an entry with an empty name and the same defaults as the public constructor.
     */
    private Entry() {
        super("");
        this.description = "Cluster Administration (sdadmin) Generated Entry";
        this.maxInstances = new Integer(255);
        this.quorumDevice = null;
        this.bootCoord = null;
        this.primaryInterconnect = null;
        this.secondaryInterconnect = null;
        this.pageSize = null;
        this.masterDevice = null;
        this.masterDeviceSize = null;
        this.masterDatabaseSize = null;
        this.systemProcedureDevice = null;
        this.systemProcedureDeviceSize = null;
        this.systemProcedureDatabaseSize = null;
        this.systemDevice = null;
        this.systemDeviceSize = null;
        this.systemDatabaseSize = null;
        this.pciDevice = null;
        this.pciDeviceSize = null;
        this.pciDatabaseSize = null;
        this.usesLDAP = false;
        this.multipleBackupServersPresent = false;
        this.backupServersPolicy = null;
        this.isUpgradeCheck = false;
        this.oldServerName = null;
        this.installationMode = "shared";
        this.servers = null;
    }

    /**
     * Starts with 255 maximum instances, "shared" installation mode, no servers, and null for
     * every device and interconnect setting.
     */
    public Entry(final String name) {
        super(name);
        this.description = "Cluster Administration (sdadmin) Generated Entry";
        this.maxInstances = new Integer(255);
        this.quorumDevice = null;
        this.bootCoord = null;
        this.primaryInterconnect = null;
        this.secondaryInterconnect = null;
        this.pageSize = null;
        this.masterDevice = null;
        this.masterDeviceSize = null;
        this.masterDatabaseSize = null;
        this.systemProcedureDevice = null;
        this.systemProcedureDeviceSize = null;
        this.systemProcedureDatabaseSize = null;
        this.systemDevice = null;
        this.systemDeviceSize = null;
        this.systemDatabaseSize = null;
        this.pciDevice = null;
        this.pciDeviceSize = null;
        this.pciDatabaseSize = null;
        this.usesLDAP = false;
        this.multipleBackupServersPresent = false;
        this.backupServersPolicy = null;
        this.isUpgradeCheck = false;
        this.oldServerName = null;
        this.installationMode = "shared";
        this.servers = null;
    }

    public String getInstallationMode() {
        return this.installationMode;
    }

    public void setInstallationMode(final String installationMode) {
        this.installationMode = installationMode;
    }

    public String getPrimaryInterconnect() {
        return this.primaryInterconnect;
    }

    /**
     * Read by dump and exported by getProperties under "PrimaryNetTtype"; loadQuorum overwrites it
     * with the cluster's primary network type.
     */
    public void setPrimaryInterconnect(final String primaryInterconnect) {
        this.primaryInterconnect = primaryInterconnect;
    }

    public String getSecondaryInterconnect() {
        return this.secondaryInterconnect;
    }

    public void setSecondaryInterconnect(final String secondaryInterconnect) {
        this.secondaryInterconnect = secondaryInterconnect;
    }

    /**
     * Creates an unnamed server record for the id if none exists yet, then stores the extra run
     * parameters on it. addServer throws ClusterConfigException when itgId exceeds maxInstances,
     * and in that case the parameters are not set.
     */
    public void setRunParameters(final Integer itgId, final String parms) throws ClusterConfigException {
        IServer server = this.getServer(itgId);
        if (server == null) {
            server = ClusterConfigFactory.createServer(null);
            server.setId(itgId);
            this.addServer(itgId, server);
        }
        server.setAddlRunParameters(parms);
    }

    /**
     * Uses the same create-if-missing path as setRunParameters, but stores the error log path as
     * the server's log file.
     */
    public void setErrorlogPath(final Integer id, final String errlogPath) throws ClusterConfigException {
        IServer server = this.getServer(id);
        if (server == null) {
            server = ClusterConfigFactory.createServer(null);
            server.setId(id);
            this.addServer(id, server);
        }
        server.setLogFile(errlogPath);
    }

    public String getQuorum() {
        return this.quorumDevice;
    }

    public void setQuorum(final String quorumDevice) {
        this.quorumDevice = quorumDevice;
    }

    /**
     * Copies the map values into a new EntryServer array in ascending id order, or returns a
     * zero-length array when there are no servers. Callers can loop over the result without a null
     * check, but changes to the array do not reach the map.
     */
    public IServer[] getServersArray() {
        EntryServer[] servers = new EntryServer[0];
        if (this.servers != null && this.servers.size() > 0) {
            servers = new EntryServer[this.servers.size()];
            this.servers.values().toArray(servers);
        }
        return servers;
    }

    /**
     * Returns the lowest 1-based id whose slot is free, scanning slots 0 to maxInstances-1, where
     * slot i stands for id i+1. For example, with maxInstances 4 and servers at ids 1, 2 and 4,
     * slots 0, 1 and 3 are marked, slot 2 is the first free one, and the method returns 3. With no
     * servers it returns 1. It may also change maxInstances, as below.
     */
    public Integer getNextId() {
        final IServer[] servers = this.getServersArray();
        final int servers_length = servers.length;
        int maxId = Integer.MIN_VALUE;
        int id = 0;
        int openId = -1;
        // Side effect: a null maximum is replaced with 1 and logged as a warning before the slot
        // array is sized.
        if (this.getMaxInstances() == null) {
            Entry.log.warn((Object) "Warning - Maximum Server Instances was not set.  Setting it to one.");
            this.setMaxInstances(new Integer(1));
        }
        final int max_servers = this.getMaxInstances();
        final boolean[] occupied = new boolean[max_servers];
        for (id = 0; id < max_servers; ++id) {
            occupied[id] = false;
        }
        for (int i = 0; i < servers_length; ++i) {
            id = servers[i].getId();
            if (id < max_servers) {
                occupied[id - 1] = true;
            }
            maxId = Math.max(id, maxId);
        }
        for (int i = 0; i < max_servers; ++i) {
            if (!occupied[i]) {
                openId = i;
                break;
            }
        }
        if (openId > -1) {
            return new Integer(openId + 1);
        }
        // Reached only when no slot is free; the highest id seen among the servers is returned.
        return new Integer(maxId);
    }

    /**
     * Compares names case-insensitively, so "Node1" matches "NODE1". It returns false when there
     * are no servers.
     */
    public boolean containsServer(final IServer server) {
        boolean retVal = false;
        final IServer[] servers = this.getServersArray();
        for (int i = 0; i < servers.length; ++i) {
            if (server.getName().equalsIgnoreCase(servers[i].getName())) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }

    /**
     * Same case-insensitive scan as the overload above; a null name throws NullPointerException
     * once at least one server exists.
     */
    public boolean containsServer(final String name) {
        boolean retVal = false;
        final IServer[] servers = this.getServersArray();
        for (int i = 0; i < servers.length; ++i) {
            if (name.equalsIgnoreCase(servers[i].getName())) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }

    /**
     * Exact key lookup in the map; returns false before any server has been added.
     */
    public boolean containsServer(final Integer id) {
        boolean retVal = false;
        if (this.servers == null) {
            return false;
        }
        retVal = this.servers.containsKey(id);
        return retVal;
    }

    /**
     * Returns null both when the map has not been created and when no server has this id.
     */
    public IServer getServer(final Integer id) {
        EntryServer server = null;
        if (this.servers == null) {
            return null;
        }
        server = (EntryServer) this.servers.get(id);
        return server;
    }

    /**
     * Returns the first case-insensitive name match in ascending id order, or null when none
     * matches.
     */
    public IServer getServer(final String name) {
        IServer retVal = null;
        final IServer[] servers = this.getServersArray();
        for (int i = 0; i < servers.length; ++i) {
            if (name.equalsIgnoreCase(servers[i].getName())) {
                retVal = servers[i];
                break;
            }
        }
        return retVal;
    }

    /**
     * Accepts ids up to and including maxInstances; with a maximum of 4, id 4 is stored and id 5
     * throws. maxInstances must be non-null because the comparison unboxes it. The map is created
     * before the check, so a rejected call can leave an empty map behind. The server's own id is
     * overwritten with the key, and an existing entry under the same id is replaced.
     */
    public void addServer(final Integer id, final IServer newServer) throws ClusterConfigException {
        if (this.servers == null) {
            this.servers = new TreeMap();
        }
        if (id > this.getMaxInstances()) {
            throw new ClusterConfigException("ConfigDriver.maximum.instances.exceeded", this.getMaxInstances(),
                newServer.getName());
        }
        newServer.setId(id);
        if (this.servers.containsKey(id)) {
            this.servers.remove(id);
        }
        this.servers.put(id, newServer);
    }

    /**
     * Removes the first server whose name matches case-insensitively, looking it up by that
     * server's id. An unknown name removes nothing, but the map is still collapsed to null if it
     * is empty.
     */
    public void dropServer(final String serverName) throws ClusterConfigException {
        if (!this.containsServer(serverName)) {
            if (this.servers != null && this.servers.size() == 0) {
                this.servers = null;
            }
            return;
        }
        final IServer[] servers = this.getServersArray();
        for (int i = 0; i < servers.length; ++i) {
            if (serverName.equalsIgnoreCase(servers[i].getName())) {
                this.servers.remove(servers[i].getId());
                break;
            }
        }
        // Resets the map to null once it is empty, so the null checks in containsServer and
        // getServer take their short path.
        if (this.servers.size() == 0) {
            this.servers = null;
        }
    }

    /**
     * quorumUid is inherited from EntryBase; getUid and setUid only expose it under the ICluster
     * names.
     */
    public String getUid() {
        return this.quorumUid;
    }

    public void setUid(final String quorumIdentifier) {
        this.quorumUid = quorumIdentifier;
    }

    public String getInterfPath() {
        return this.interfacesPath;
    }

    public void setInterfPath(final String interfacesPath) {
        this.interfacesPath = interfacesPath;
    }

    public Integer getMaxInstances() {
        return this.maxInstances;
    }

    /**
     * This value bounds addServer, sizes the slot array in getNextId and sets the loop count in
     * loadQuorum. A null here makes getNextId reset it to 1, and loadQuorum overwrites it from the
     * quorum.
     */
    public void setMaxInstances(final Integer maxInstances) {
        this.maxInstances = maxInstances;
    }

    public String getDescription() {
        return this.description;
    }

    public String getMasterDevice() {
        return this.masterDevice;
    }

    public String getMasterDatabaseSize() {
        return this.masterDatabaseSize;
    }

    public String getMasterDeviceSize() {
        return this.masterDeviceSize;
    }

    public String getSystemDatabaseSize() {
        return this.systemDatabaseSize;
    }

    public String getSystemDevice() {
        return this.systemDevice;
    }

    public String getSystemDeviceSize() {
        return this.systemDeviceSize;
    }

    public String getSystemProcedureDatabaseSize() {
        return this.systemProcedureDatabaseSize;
    }

    public String getSystemProcedureDevice() {
        return this.systemProcedureDevice;
    }

    public String getSystemProcedureDeviceSize() {
        return this.systemProcedureDeviceSize;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setMasterDevice(final String masterDev) {
        this.masterDevice = masterDev;
    }

    public void setMasterDatabaseSize(final String masterDBSize) {
        this.masterDatabaseSize = masterDBSize;
    }

    public void setMasterDeviceSize(final String masterDevSize) {
        this.masterDeviceSize = masterDevSize;
    }

    public void setSystemDatabaseSize(final String systemDBSize) {
        this.systemDatabaseSize = systemDBSize;
    }

    public void setSystemDevice(final String systemDev) {
        this.systemDevice = systemDev;
    }

    public void setSystemDeviceSize(final String systemDevSize) {
        this.systemDeviceSize = systemDevSize;
    }

    public void setSystemProcedureDatabaseSize(final String systemProcedureDBSize) {
        this.systemProcedureDatabaseSize = systemProcedureDBSize;
    }

    public void setSystemProcedureDevice(final String systemProcedureDev) {
        this.systemProcedureDevice = systemProcedureDev;
    }

    public void setSystemProcedureDeviceSize(final String systemProcedureDevSize) {
        this.systemProcedureDeviceSize = systemProcedureDevSize;
    }

    public void setPageSize(final String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Writes the configuration to the log at debug level and logs warnings for a missing quorum,
     * master device, instance list or primary interconnect. Any exception is caught and logged,
     * and when debug logging is enabled it is also printed to standard output. The method never
     * throws to its caller.
     */
    public void dump() {
        try {
            Entry.log.debug((Object) ("** Cluster dump of \"" + this.name + "\" **"));
            if (this.quorumUid != null) {
                Entry.log.debug((Object) ("\tIdentifier: \"" + this.quorumUid + "\""));
            }
            if (this.interfacesPath != null) {
                Entry.log
                    .debug((Object) ("\tInterface Path \"" + this.interfacesPath + "\""));
            }
            if (this.configFile != null) {
                Entry.log.debug((Object) ("\tConfiguration File \"" + this.configFile + "\""));
            }
            Entry.log.debug((Object) "\tTrace Flags:");
            if (this.tracesflags != null) {
                for (int i = 0; i < this.tracesflags.size(); ++i) {
                    Entry.log.debug((Object) ("\t\t[" + i + "] = " + this.tracesflags.get(i).toString()));
                }
            }
            else {
                Entry.log.debug((Object) "\tThere were are no trace flags.");
            }
            // A maximum of -1 is reported the same way as null, as not set.
            if (this.maxInstances != null && this.maxInstances != -1) {
                Entry.log.debug((Object) ("\tMaximum Instances \"" + this.maxInstances + "\""));
            }
            else {
                Entry.log.debug((Object) "\tWarning - Maximum Instances is not set.");
            }
            if (this.quorumDevice != null) {
                Entry.log.debug((Object) ("\tQuorum \"" + this.quorumDevice + "\""));
            }
            else {
                Entry.log.warn((Object) "\tWarning - Quorum is null.");
            }
            if (this.masterDevice != null) {
                // Device and log file text passes through FileUtil.removeControlCharacter before
                // logging; the other lines are logged as built.
                Entry.log.debug((Object) FileUtil
                    .removeControlCharacter("\tMaster Device \"" + this.masterDevice + "\""));
            }
            else {
                Entry.log.warn((Object) "\tWarning - Master Device is null.");
            }
            final IServer[] servers = this.getServersArray();
            if (this.servers != null && this.servers.size() != 0) {
                for (int i = 0; i < servers.length; ++i) {
                    Entry.log.debug((Object) FileUtil.removeControlCharacter(
                        "\t\tlogfile " + servers[i].getName() + " " + servers[i].getLogFile()));
                    Entry.log.debug((Object) ("\t\trun_parameters " + servers[i].getName() + " "
                            + servers[i].getAddlRunParameters()));
                }
            }
            else {
                Entry.log.warn((Object) "\tWarning - No instances are defined.");
            }
            if (this.primaryInterconnect != null) {
                Entry.log.debug((Object) ("\tPrimary Interconnect \"" + this.primaryInterconnect + "\""));
            }
            else {
                Entry.log.warn((Object) "\tWarning - Primary Interconnect is not defined.");
            }
            if (this.servers != null && this.servers.size() != 0) {
                for (int i = 0; i < servers.length; ++i) {
                    Entry.log.debug((Object) ("\t\tServer[" + servers[i].getId() + "] " + servers[i].getName() + " "
                            + servers[i].getPrimaryAddress() + " "
                            + servers[i].getPrimaryPortStart()));
                }
            }
            else {
                Entry.log.warn((Object) "\tWarning - No Primary servers are defined.");
            }
            // The secondary interconnect section is logged only when the value is non-null and
            // non-empty; unlike the primary one, its absence produces no warning.
            if (this.secondaryInterconnect != null && !this.secondaryInterconnect.equals("")) {
                Entry.log.debug((Object) ("\tSecondary Interconnect \"" + this.secondaryInterconnect + "\""));
                if (this.servers != null && this.servers.size() != 0) {
                    for (int i = 0; i < servers.length; ++i) {
                        Entry.log.debug((Object) ("\t\tServer[" + servers[i].getId() + "] " + servers[i].getName() + " "
                                + servers[i].getSecondaryAddress() + " "
                                + servers[i].getSecondaryPortStart()));
                    }
                }
                else {
                    Entry.log.warn((Object) "\tWarning - No Secondary servers are defined.");
                }
            }
            // The upgrade section appears only when oldServerName is set; isUpgradeCheck chooses
            // between CHECK_ONLY and EXECUTE in the output.
            if (this.oldServerName != null) {
                Entry.log.debug((Object) "Upgrade - this cluster will be created by upgrading an existing installation");
                Entry.log.debug((Object) ("\tServer " + this.oldServerName + " in " + this.oldSybaseHome + " will be upgraded"));
                Entry.log.debug((Object) ("\tExisting installation versions: ASE=" + this.oldASEHome + " OCS=" + this.oldOCSHome));
                Entry.log.debug((Object) ("\tUpgrade mode: " + (this.isUpgradeCheck ? "CHECK_ONLY" : "EXECUTE")));
            }
            Entry.log.debug((Object) ("** Cluster dump of \"" + this.name + "\" completed **"));
        }
        catch (Exception ex) {
            Entry.log.debug((Object) "The dump of the cluster has failed.", (Throwable) ex);
            if (Entry.log.isDebugEnabled()) {
                System.out.println(ex);
                Entry.log.debug((Object) ex, (Throwable) ex);
            }
        }
    }

    public Integer getBootCoord() {
        return this.bootCoord;
    }

    public void setBootCoord(final Integer bootCoord) {
        this.bootCoord = bootCoord;
    }

    /**
     * Resolves each server's node name with InetAddress and compares it against every server with
     * a different id. foundSame is set when any pair resolves to the same address, and
     * foundDifferent when any pair differs. The result is 3 for both, 2 for same only, 1 for
     * different only, and 0 when no pair was compared, such as with one server or unresolvable
     * hosts. For example, nodes A, A and B give 3. Each comparison is a blocking name lookup, n
     * squared in total.
     */
    public int getNodeInstanceStrategy() {
        boolean foundSame = false;
        boolean foundDifferent = false;
        final IServer[] servers = this.getServersArray();
        int strategy = 0;
        for (int i = 0; i < servers.length; ++i) {
            try {
                final InetAddress current = InetAddress.getByName(servers[i].getNode());
                for (int j = 0; j < servers.length; ++j) {
                    if (servers[i].getId().intValue() != servers[j].getId().intValue()) {
                        try {
                            if (current.equals(InetAddress.getByName(servers[j].getNode()))) {
                                foundSame = true;
                            }
                            else {
                                foundDifferent = true;
                            }
                        }
                        catch (UnknownHostException e) {
                            // An unresolvable node skips only that pair; the outer server's other
                            // comparisons still count.
                            Entry.log.debug((Object) ("Unknown Host: " + servers[j].getNode()));
                        }
                    }
                }
            }
            catch (UnknownHostException e2) {
                Entry.log.debug((Object) ("Unknown Host: " + servers[i].getNode()));
            }
        }
        if (foundSame && foundDifferent) {
            strategy = 3;
        }
        else if (foundSame) {
            strategy = 2;
        }
        else if (foundDifferent) {
            strategy = 1;
        }
        return strategy;
    }

    /**
     * Counts distinct node strings as written, without resolving them, so a host name and its IP
     * address count as two nodes here even though getNodeInstanceStrategy would treat them as one.
     */
    public int getNodeCount() {
        final TreeMap nodes = new TreeMap();
        final IServer[] servers = this.getServersArray();
        for (int i = 0; i < servers.length; ++i) {
            if (!nodes.containsKey(servers[i].getNode())) {
                nodes.put(servers[i].getNode(), servers[i].getNode());
            }
        }
        return nodes.size();
    }

    /**
     * Returns the distinct node strings sorted in natural String order, because they are collected
     * as TreeMap keys.
     */
    public String[] getNodeNames() {
        final TreeMap nodes = new TreeMap();
        final IServer[] servers = this.getServersArray();
        for (int i = 0; i < servers.length; ++i) {
            if (!nodes.containsKey(servers[i].getNode())) {
                nodes.put(servers[i].getNode(), servers[i].getNode());
            }
        }
        final Set nodeSet = nodes.keySet();
        return (String[]) nodeSet.toArray(new String[nodeSet.size()]);
    }

    /**
     * Requires a cluster to be defined in the quorum, otherwise it throws QuorumException. The
     * instances array is indexed by id-1 and must have at least maxInstances entries after
     * maxInstances is reloaded. The base fields are loaded through super.loadQuorum before the
     * local fields are overwritten.
     */
    public void loadQuorum(final Quorum quorum) throws QuorumException {
        if (quorum.isClusterDefined()) {
            final QuorumCluster cluster = new QuorumCluster();
            final QuorumInstance[] instances = quorum.loadQuorum(cluster);
            super.loadQuorum(quorum, cluster);
            this.maxInstances = new Integer(cluster.getMaxInstances());
            Entry.log.debug((Object) ("Entry - loadQuorum() maxInstances: " + this.maxInstances));
            this.masterDevice = cluster.getMasterDevice();
            this.quorumDevice = quorum.getQuorumDevice();
            this.primaryInterconnect = cluster.getPrimaryNetType();
            this.secondaryInterconnect = cluster.getSecondaryNetType();
            this.status = quorum.getQuorumStatus().getClusterStatus();
            EntryServer entryServer = null;
            if (this.servers == null) {
                this.servers = new TreeMap();
            }
            QuorumInstance instance = null;
            // For each id from 1 to maxInstances: an empty quorum slot removes any local server
            // with that id, a new instance gets a server created with the instance's name, and an
            // existing server is refreshed in place. Servers with ids above the new maximum are
            // left untouched.
            for (int i = 0; i < this.maxInstances; ++i) {
                final Integer id = new Integer(i + 1);
                Entry.log.debug((Object) ("Entry - loadQuorum() maxInstances: " + this.maxInstances));
                if ((instance = instances[i]) == null) {
                    if (!this.servers.containsKey(id)) {
                        continue;
                    }
                    this.servers.remove(id);
                }
                else if (!this.servers.containsKey(id)) {
                    entryServer = (EntryServer) ClusterConfigFactory.createServer(instance.getName());
                    entryServer.loadQuorum(quorum, instance);
                    this.servers.put(id, entryServer);
                }
                else {
                    entryServer = (EntryServer) this.servers.get(id);
                    entryServer.loadQuorum(quorum, instance);
                }
            }
        }
        else {
            throw new QuorumException("");
        }
    }

    /**
     * Properties is a Hashtable, so put throws NullPointerException on a null value. quorumDevice,
     * both interconnects, masterDevice and maxInstances must therefore be set before calling this.
     * Consumers must use the key strings exactly as written, including "PrimaryNetTtype" and
     * "SecondaryNetTtype".
     */
    public Properties getProperties() {
        final Properties props = super.getProperties();
        props.put("ClusterName", this.name);
        props.put("MaxInstances", this.maxInstances.toString());
        props.put("QuorumDevice", this.quorumDevice);
        props.put("PrimaryNetTtype", this.primaryInterconnect);
        props.put("SecondaryNetTtype", this.secondaryInterconnect);
        props.put("MasterDevice", this.masterDevice);
        return props;
    }

    public boolean isUpgradeCheck() {
        return this.isUpgradeCheck;
    }

    public String getOldServerName() {
        return this.oldServerName;
    }

    /**
     * When true, dump reports the upgrade mode as CHECK_ONLY, otherwise as EXECUTE; it is shown
     * only when oldServerName is non-null.
     */
    public void setUpgradeCheck(final boolean upgrade) {
        this.isUpgradeCheck = upgrade;
    }

    /**
     * A non-null name turns on the upgrade section of dump, which also prints the old installation
     * paths inherited from EntryBase.
     */
    public void setOldServerName(final String serverName) {
        this.oldServerName = serverName;
    }

    public boolean areMultipleBackupServersPresent() {
        return this.multipleBackupServersPresent;
    }

    /**
     * Stored flag only; this class does not set it from loadQuorum or check it against
     * backupServersPolicy.
     */
    public void setMultipleBackupServersPresent(final boolean flag) {
        this.multipleBackupServersPresent = flag;
    }

    public String getBackupServersPolicy() {
        return this.backupServersPolicy;
    }

    /**
     * Stored and returned as given; nothing in this class interprets the policy string.
     */
    public void setBackupServersPolicy(final String policy) {
        this.backupServersPolicy = policy;
    }

    public boolean isLDAPconfigured() {
        return this.usesLDAP;
    }

    public void setLDAPConfigured(final boolean usesLDAP) {
        this.usesLDAP = usesLDAP;
    }

    public String getPCIDatabaseSize() {
        return this.pciDatabaseSize;
    }

    /**
     * The PCI sizes are kept as strings and not parsed or checked here, like the master and system
     * device sizes.
     */
    public void setPCIDatabaseSize(final String pciDBSize) {
        this.pciDatabaseSize = pciDBSize;
    }

    public String getPCIDevice() {
        return this.pciDevice;
    }

    public void setPCIDevice(final String pciDev) {
        this.pciDevice = pciDev;
    }

    public String getPCIDeviceSize() {
        return this.pciDeviceSize;
    }

    public void setPCIDeviceSize(final String pciDevSize) {
        this.pciDeviceSize = pciDevSize;
    }
}
