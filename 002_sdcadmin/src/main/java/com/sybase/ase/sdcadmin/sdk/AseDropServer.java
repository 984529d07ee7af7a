/*
 * Removes one server instance from a shared-disk cluster and cleans up what belongs to it. The
 * cluster XML is parsed into an ICluster model and the instance is dropped from that model. A JDBC
 * connection is then opened against the reduced cluster. With that connection the instance's lst
 * database, its quorum entry, and any XP, monitor and backup servers it has are removed, and
 * cluster_admin is run. The instance is then deleted from the interfaces files, including remote
 * ones for private installs without LDAP. Each failure returns a numeric code, except a quorum
 * failure, which throws; steps already done are not undone.
 */
package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.ua.util.MessageListener;
import com.sybase.ua.util.jdom.JDomUtil;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;

/**
 * This class does the work required to support the dropServer
 * API in the SybClusterSDK.
 */
public class AseDropServer extends AseCfgBase implements ISdConstants
{

    private static final Log LOG = LogFactory.getLog(AseDropServer.class);

    /**
     *  The drop server API
     *
     * @param callBack  MessageListener for passing messages
     * @param clusterName  Name of the cluster this instance is part of
     * @param instName  Name of the instance to be dropped
     * @param user  Login id of User running this tool
     * @param password  the password for that login id
     * @param querytimeoutInSeconds  Query Timeout in Seconds
     * @param xmlContent  the xml string representation of cluster format
     * @param mCLCPath  SSH shared directory location of user running this tool
     * @param sshPasswd  User running this tool SSH password
     * @return 0 on success, otherwise an error return code
     * @throws ClusterConfigException
     * @throws SdClusterException
     */
    public int dropServer(
            MessageListener callBack, String clusterName, String instName,
            String user,
            String password,
            int querytimeoutInSeconds,
            String xmlContent, String mCLCPath, char[] sshPasswd)
            throws


            ClusterConfigException, SdClusterException
    {
        Message message = new Message(callBack);
        // A null or empty instance name fails with code 1 before any shared state is touched.
        // Because this check runs first, an empty cluster name is only reported once the instance
        // name is valid.
        if (instName == null || instName.equals(""))
        {
            message.output(this.resourceBundle,
                    "com.sybase.ase.sdcadmin.input.servername.error",
                    commandName, "", instName);
            return 1;
        }
        if (clusterName == null || clusterName.equals(""))
        {
            message.output(this.resourceBundle,
                    "com.sybase.ase.sdcadmin.input.clustername.error",
                    commandName, "", instName);
            return 1;
        }

        // The cluster name goes onto the shared dataSource first, so that the start message can
        // read it back.
        this.dataSource.setClusterName(clusterName);
        try
        {
            message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.start.debug", commandName, this.dataSource.getClusterName(), instName);
        }
        catch (final Exception e)
        {
            // If the start message itself throws, a warning is emitted instead, using the cluster
            // name argument directly rather than reading it from dataSource.
            message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.showInfo.warn", commandName, clusterName, instName);
        }
        Document document = null;
        try
        {
            // An unparsable XML string yields code 10 here, before any cluster object exists.
            document = JDomUtil.getDocument(xmlContent);
        }
        catch (IOException e)
        {
            LOG.error(e);
            message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.cluster.xml.error",
                    commandName, clusterName, instName);
            return 10;
        }
        final Element topLevelElement = document.getRootElement();
        // An empty cluster is created under the given name, then filled from the XML root element.
        ICluster cluster = ClusterConfigFactory.createCluster(clusterName);
        cluster = XMLCluster.getCluster(cluster, topLevelElement);
        
        // An instance that is not in the parsed configuration fails with code 10.
        final IServer srvr = cluster.getServer(instName);
        if (srvr == null)
        {
            message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.cluster.notfound.error",
                    commandName, clusterName, instName);
            return 10;
        }
        // The numeric id is kept for the later steps that go by id: the lst database drop, the
        // quorum removal and cluster_admin.
        final int instId = srvr.getId();
        try
        {
            LOG.debug("Removing instance " + instName + " from the cluster " + clusterName + " configuration in memory. ");
            // Only the in-memory model changes here. The connection opened below is built from
            // this reduced cluster, and a configuration error becomes code 10.
            cluster.dropServer(instName); //throws ClusterConfigException
        }
        catch (ClusterConfigException configException)
        {
            message.output(this.resourceBundle, configException.getMessage(), configException.getArgs());
            return 10;
        }
        // Interface entries to delete on remote nodes are collected here. Entries are added only
        // when the install is private and LDAP is not configured, and all of them are deleted in
        // one call at the end.
        final List remoteInstancesList = new ArrayList();
        this.dataSource.setClusterName(clusterName);
        this.dataSource.setUSER(user);
        this.dataSource.setPassword(password);
        // The connection timeout comes from the inherited timeoutInSeconds field, not from the
        // querytimeoutInSeconds argument, which goes only to the XP server check and the backup
        // removal.
        this.dataSource.setTimeoutInSeconds(this.timeoutInSeconds);
        Connection conn = null;
        try
        {
            // An SdClusterException while connecting yields code 4, while a null connection with
            // no exception yields code 7.
            conn = getClusterJdbcConnection(message, cluster, this.dataSource, null);
        }
        catch (SdClusterException sdClusterException)
        {
            message.output(this.resourceBundle, sdClusterException.getMessage(), sdClusterException.getArgs());
            return 4;
        }

        if (conn == null)
        {
            message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.noservers.error", commandName, this.dataSource.getClusterName(), "");
            return 7;
        }

        //drop lst database for an instance
        try
        {
            // A SQL failure while dropping the instance's lst database yields code 5.
            DatabaseDevice.dropLstDatabase(message, conn, instId);
        }
        catch (final SQLException e)
        {
            message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.droplstdb.error", commandName,
                    clusterName, instName, e.getMessage());
            return 5;
        }

        //checking and removing node from quorum
        final File jdbcDriver = new File(srvr.getAseHome(), "lib");
        final File quorumDevice = new File(cluster.getQuorum());
        // The quorum is opened with the quorum device path from the cluster and with the lib
        // directory under the dropped server's ASE home as the driver location.
        final Quorum quorum = getQuorum(message, jdbcDriver, quorumDevice);

        try
        {
            // When no cluster is defined on the quorum device, this step is skipped without error.
            if (quorum.isClusterDefined())
            {
                quorum.dropQuorumInstance(instId);
            }
        }
        catch (final QuorumException e)
        {
            // When the exception has no distinct cause, an empty string takes the cause's place in
            // the message arguments. Either way the method throws ClusterConfigException instead
            // of returning a code.
            if ((e.getCause() == null) || (e.getCause() == e))
            {
                message.output(this.resourceBundle, "sdcadmin.sdk.qrmdropinstance.error", commandName,
                        clusterName, instName, e.getMessage(), "");
                LOG.
                        error(e);
                throw new ClusterConfigException("sdcadmin.sdk.qrmdropinstance.error", e,
                        commandName,
                        clusterName, instName, e.getMessage(), "");
            }
            message.output(this.resourceBundle, "sdcadmin.sdk.qrmdropinstance.error", commandName,
                    clusterName, instName, e.getMessage(), e.getCause());
            LOG.
                    error(e);
            LOG.
                    error(e.getCause());
            throw new ClusterConfigException("sdcadmin.sdk.qrmdropinstance.error", e,
                    commandName,
                    clusterName, instName, e.getMessage(), e.getCause());
        }

        //check xp server instance is active or not
        final AseXPServer aseXpServer = new AseXPServer();
        // Each element of the returned array may be true, false or null. The loop treats the XP
        // server as active as soon as any element is true; nulls are skipped, and a null array
        // means inactive.
        final Boolean[] aryResult = aseXpServer.isXPServerActive(message,
                xmlContent, querytimeoutInSeconds, user, password);
        boolean isXPserverActive = false;
        if (aryResult != null)
        {
            for (int i = 0; i < aryResult.length; i++)
            {
                if (aryResult[i] != null)
                {
                    if (aryResult[i] == true)
                    {
                        isXPserverActive = true;
                        break;
                    }
                }
            }
        }
        if (isXPserverActive)
        {
            final String xpServerName = AseXPServer.makeXPServerName(instName);
            // The XP server name is derived from the instance name, and the server is dropped over
            // the open connection.
            aseXpServer.dropXPServerInstance(conn, srvr, cluster, xpServerName);

            //deleting xp server instance entry from remote interfaces
            if (cluster.getInstallationMode().equals("private") && !cluster.isLDAPconfigured())
            {
                remoteInstancesList.add(xpServerName);
            }
        }//if isXPserverActive

        //check monitor server instance is active or not
        boolean isMonitorServerActive = false;
        final AseMonitorServer aseMonitorServer = new AseMonitorServer();
        // Unlike the XP check, this check needs only the XML content and opens no connection with
        // the user's credentials.
        final Boolean[] aryActiveMonitorServer = aseMonitorServer.isMonitorServerActive(message, xmlContent);
        if (aryActiveMonitorServer != null)
        {
            for (int i = 0; i < aryActiveMonitorServer.length; i++)
            {
                if (aryActiveMonitorServer[i] != null)
                {
                    if (aryActiveMonitorServer[i] == true)
                    {
                        isMonitorServerActive = true;
                        break;
                    }
                }
            }
        }

        if (isMonitorServerActive)
        {
            aseMonitorServer.dropMonitorServerInstance(srvr, cluster, conn);
            //deleting monitor server instance entry from remote interfaces
            if (cluster.getInstallationMode().equals("private") && !cluster.isLDAPconfigured())
            {
                // The monitor server name is derived from the server object's name.
                final String monitorServerName = AseMonitorServer.makeMonitorServerName(srvr.getName());
                remoteInstancesList.add(monitorServerName);
            }
        }


        int count = 0;
        final AseBackupServer aseBkpServer = new AseBackupServer();
        // The number of backup servers defined decides the branch below. More than one means each
        // instance has its own, exactly one means a single backup server shared on the node, and
        // zero or fewer drops nothing.
        count = aseBkpServer.getNumberOfBackupServersDefined(conn);

        //Check and drop the backup server of the instance, or of the node when it has no other instance
        if (count > 1)
        {
            //drop backup server as backup server has been started for the instance
            final String bkpServerNetName = aseBkpServer.getSrvNetName(message, conn, srvr.getName() + "_BS");
            // The network name looked up for "<instance>_BS" is stored on the server object before
            // the per-instance backup server is dropped. Any exception from the drop yields code
            // 9.
            srvr.setBackupServerName(bkpServerNetName);
            try
            {
                aseBkpServer.dropBackupServerForInstance(
                        cluster, srvr, conn, mCLCPath, sshPasswd, callBack);
            }
            catch (Exception e)
            {
                message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error"
                        , commandName, clusterName, instName, e.getMessage());
                return 9;
            }
            if (cluster.getInstallationMode().equals("private") && !cluster.isLDAPconfigured())
            {
                remoteInstancesList.add(bkpServerNetName);
            }
        }
        else if (count == 1)
        {
            //shut down only if this is last the instance on node

            boolean foundInstanceOnSameNode = false;
            // The array reflects the model after the in-memory drop, and the loop skips the
            // dropped name anyway. For example, when dropping a1 on node n1 while a2 also runs on
            // n1, a2 is found and the node's backup server is kept.
            final IServer[] servers = cluster.getServersArray();
            for (int i = 0; i < servers.length; i++)
            {
                if (!servers[i].getName().equalsIgnoreCase(srvr.getName()))
                {
                    final String nodeName = servers[i].getNode();
                    // Node names are compared case-insensitively, as are server names above.
                    if (nodeName.equalsIgnoreCase(srvr.getNode()))
                    {
                        foundInstanceOnSameNode = true;
                        break;
                    }
                }
            }
            if (!foundInstanceOnSameNode)
            {
                //ok now remove backup server from this server
                aseBkpServer.removeBackupServerFromNode(cluster, srvr.getNode(),
                        querytimeoutInSeconds, user, password, mCLCPath, sshPasswd);
                if (cluster.getInstallationMode().equals("private") && !cluster.isLDAPconfigured())
                {
                    final String bkpServerDefName = aseBkpServer.getSrvNetName(message, conn, "SYB_BACKUP");
                    // The remote entry for the node's backup server is queued as "<network
                    // name>:<node>", so it is removed only for that node.
                    remoteInstancesList.add(bkpServerDefName + ":" + srvr.getNode());
                }
            }
        }
        try
        {
            // cluster_admin drop_server is run with the instance id. A SQLException emits two
            // messages and returns code 5. The debug log line is written only after the call
            // succeeds.
            clusterAdmin(message, cluster, conn, "drop_server", instName, instId, null);
            LOG.debug("select cluster_admin(" + "\"drop_server\"" + ", " + (instId) + ", " + null + ")");
        }
        catch (SQLException sqle)
        {
            message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.clusteradmin.error", commandName, clusterName, instName);
            message.output(this.resourceBundle, "sdcadmin.sqlexception.message.error", sqle.getMessage());
            return 5;
        }

        //Drop instance from interfaces in shared node
        final String localInterfacesFileName = getInterfacePath(cluster);
        try
        {
            final InterfacesHelper helper = new InterfacesHelper(localInterfacesFileName);
            // The instance is removed from the local interfaces file using its name, node and
            // query port. Any exception yields code 10.
            helper.dropInstance(cluster, srvr.getName(), srvr.getNode(), srvr.getQueryPort());
        }
        catch (Exception e)
        {
            message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
                    commandName, clusterName, instName, e.getMessage());
            return 10;
        }

        if (cluster.getInstallationMode().equals("private") && !cluster.isLDAPconfigured())
        {
            //deleting instance entry from remote interfaces
            remoteInstancesList.add(srvr.getName());
            // The instance name is appended last, after any XP, monitor or backup entries. All
            // collected names are then deleted from remote interfaces files using the SSH
            // directory and password.
            InterfacesHelper.deleteFromRemoteInterfaces(cluster, remoteInstancesList,
                    mCLCPath, sshPasswd, localInterfacesFileName);
        }

        // Code 0 is reached only after every step above has succeeded.
        return 0;
    }
}
