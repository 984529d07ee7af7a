/*
 * Prints a diagnostic report for a cluster as a whole or for one of its instances. It reads the
 * cluster XML configuration into an ICluster and sends localized lines through a Message wrapper
 * around the caller's listener. Both public methods follow the same path: check the cluster name,
 * parse the XML, build the configuration, then print sections separated by newline messages. JDBC
 * reachability is tested through canContactInstance, and host names are resolved with InetAddress.
 * canContactInstance rewrites the inherited dataSource on every call, so probes run one after
 * another against that one shared object.
 */
package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.ua.util.MessageListener;
import com.sybase.ua.util.jdom.JDomUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Displays diagnosis information for a cluster.
 * 
 */
public class AseDiagnose extends AseCfgBase implements ISdConstants {

    /** logger for this class */
    private static final Log LOG = LogFactory.getLog(AseDiagnose.class);

    /**
     * Diagnoses the cluster.
     * 
     * @param callback listens to messages emitted by the command
     * @param clusterName the name of the cluster
     * @param xmlFile the name of the cluster XML configuration file
     * @return 0 if the command completed successfully
     * @throws ClusterConfigException if an error occurs
     */
    public int diagnoseCluster(MessageListener callback, String clusterName,
            String user, String password, int flags,
            String xmlFile) throws ClusterConfigException {

        // Known problems return codes: 1 for a missing cluster name and 10 for an unreadable XML
        // file. Any other exception thrown in this block, including runtime ones, is caught below
        // and rethrown as ClusterConfigException.
        try {
            // Each line of the report goes through this wrapper, selected by a resource bundle
            // key.
            Message message = new Message(callback);

            //validate parameters
            if (clusterName == null || clusterName.equals("")) {
                // The check runs before any file access. The empty strings fill the cluster and
                // instance arguments of the message.
                message.output(resourceBundle, 
                        "com.sybase.ase.sdcadmin.input.clustername.error",
                        commandName, "", "");
                return 1;
            }

            Document doc = null;
            try {
                // Only IOException is handled here. Any other exception from reading or parsing
                // the file reaches the outer catch and becomes ClusterConfigException.
                doc = JDomUtil.getDocument(xmlFile);
            } catch (IOException ex) {
                LOG.error(ex);
                message.output(resourceBundle, 
                        "com.sybase.ase.sdcadmin.clustercfg.cluster.xml.error",
                        commandName, clusterName, "");
                // Code 10 marks a configuration-file problem, as distinct from the missing-name
                // code 1.
                return 10;
            }


            Element root = doc.getRootElement();
            
            // A cluster object created for clusterName is passed to XMLCluster with the XML root.
            // Every later section reads from the ICluster returned here.
            ICluster clusterCfg = XMLCluster.getCluster(
                    ClusterConfigFactory.createCluster(clusterName), root);
            IServer[] serverCfgs = clusterCfg.getServersArray();
            // The yes and no strings are fetched once and reused for each boolean column, so the
            // whole report uses the bundle's wording.
            String yes       = resourceBundle.getString("sdcadmin.display.yes");
            String no        = resourceBundle.getString("sdcadmin.display.no");
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.cluster.name",
                    clusterCfg.getName());
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.maxinstances",
                    clusterCfg.getMaxInstances());
            // The count is boxed because output takes object arguments.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.number.nodes",
                    new Integer(clusterCfg.getNodeCount()));
            
            // The instance count comes from the length of the servers array, not from the node
            // count printed above.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.number.instances",
                    new Integer(serverCfgs.length));
            
            //Check cluster state: states 6, 0 and 1 count as unlocked
            int status = clusterCfg.getStatus();
            // Every status outside those three prints as locked; for example, a status of 2 prints
            // yes. The raw status itself is never printed.
            boolean isClusterLocked = 
                status != 6  &&
                status != 0 &&
                status != 1;
            
            message.output(resourceBundle,
                    "sdcadmin.diagnose.info.cluster.locked",
                    isClusterLocked?yes:no);
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            //check that jdbc communication to all servers:
            for(int i=0; i < serverCfgs.length; i++) {
                
                // Instances are probed one at a time in array order. Each probe gets
                // this.timeoutInSeconds, so a run with several unreachable instances waits once
                // for each of them.
                message.output(resourceBundle, 
                        "sdcadmin.diagnose.info.jdbc.connection",
                        serverCfgs[i].getId(),
                        serverCfgs[i].getName(),
                        canContactInstance(clusterCfg, 
                			  serverCfgs[i], 
                			  user, password, 
                			  this.timeoutInSeconds)?yes:no);
            }
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            //IP addresses of instances:
            for(int i=0; i < serverCfgs.length; i++) {
                
                // These values are reset for each instance, so a failure on one node never shows
                // another node's address or error text.
                boolean canResolve       = false;
                String  errorMsg         = "";
                String  networkAddress   = "";
                
                try {
                    // The node name from the configuration is resolved on this host. A node given
                    // as a literal IP address comes back unchanged without a lookup.
                    networkAddress =
                        InetAddress.getByName(serverCfgs[i].getNode()).getHostAddress();
                    canResolve=true;
                } catch (UnknownHostException ex) {
                    // On failure the address column stays empty and the exception text fills the
                    // last column.
                    errorMsg=ex.getMessage();
                }
                
                message.output(resourceBundle, 
                        "sdcadmin.diagnose.info.network.address",
                        serverCfgs[i].getId(),
                        serverCfgs[i].getName(),
                        serverCfgs[i].getNode(),
                        networkAddress,
                        canResolve?yes:no,
                        errorMsg);
            }
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            //Private network
            boolean isPrivateNw = PortUtil.hasPrivateNetwork(clusterCfg);
            // PortUtil decides from the configuration whether a primary private interconnect is
            // defined.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.private.primary.network",
                    isPrivateNw?yes:no);
            
            //is there a secondary private network too:
            boolean isSecondaryPrivateNw = false;
            // The secondary network is only checked when a primary one exists; otherwise no is
            // printed.
            if (isPrivateNw) {
                isSecondaryPrivateNw = PortUtil.hasSecondaryNetwork(clusterCfg);
            }
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.private.secondary.network",
                    isSecondaryPrivateNw?yes:no);
            
            // The value printed is the count PortUtil computes for each instance on each
            // interconnect.
            int  privatePortsRequired = 
                PortUtil.getPortsRequiredPerInstancePerInterconnect(clusterCfg);
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.private.port.required",
                    new Integer(privatePortsRequired));
            
            // The minimum and maximum port limits are fixed values printed as text. They are not
            // read from the configuration.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.port.minimum",
                    String.valueOf(1025));
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.port.maximum",
                    String.valueOf(65535));
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            //current port strategy
            int    currentPortStrategy = PortUtil.getCurrentPortStrategy(clusterCfg);
            
            // PortUtil maps the strategy number to a localized label before printing.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.port.current.strategy",
                    PortUtil.getPortStrategyString(resourceBundle, 
                            currentPortStrategy));
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            //recommended port strategy
            
            int    recommendedPortStrategy = 
                PortUtil.getRecommendedPortStrategy(clusterCfg);
            
            // The recommended strategy is printed right after the current one so the two can be
            // compared.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.port.recommended.strategy",
                    PortUtil.getPortStrategyString(resourceBundle, 
                            recommendedPortStrategy));
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            // Zero is returned only after every section has been printed.
            return 0;
            
        } catch (Exception err) { 
            LOG.error(err); 
            // At debug level the error is also written to standard output and logged with its
            // stack trace.
            if (LOG.isDebugEnabled()){
                System.out.println(err);
                LOG.debug(err, err);
            }
            // Only the message key and the exception's message text are passed on, as two
            // arguments.
            throw new ClusterConfigException(
                "sdcadmin.diagnose.exception.error", 
                err.getMessage());
        }
    }

    /**
     * Diagnoses an instance within the cluster.
     * 
     * @param callback listens to messages emitted by the command
     * @param clusterName the name of the cluster
     * @param instanceId the server ID of the instance
     * @param xmlFile the name of the cluster XML configuration file
     * @return 0 if the command completed successfully
     * @throws ClusterConfigException if an error occurs
     */
    public int diagnoseInstance(MessageListener callback, String clusterName, 
            String instanceId, String user, String password, int flags, 
            String xmlFile) throws ClusterConfigException {

        // Follows the same steps as diagnoseCluster, narrowed to one instance. It adds a lookup of
        // that instance and leaves out the private network and port strategy sections.
        try {
            Message message = new Message(callback);

            //validate parameters
            if (clusterName == null || clusterName.equals("")) {
                message.output(resourceBundle, 
                        "com.sybase.ase.sdcadmin.input.clustername.error",
                        commandName, "", instanceId);
                return 1;
            }

            Document doc = null;
            try {
                doc = JDomUtil.getDocument(xmlFile);
            } catch (IOException ex) {
                LOG.error(ex);
                message.output(resourceBundle, 
                        "com.sybase.ase.sdcadmin.clustercfg.cluster.xml.error",
                        commandName, clusterName, instanceId);
                return 10;
            }


            Element root = doc.getRootElement();
            
            ICluster clusterCfg = XMLCluster.getCluster(
                    ClusterConfigFactory.createCluster(clusterName), root);

            // The instance is looked up by instanceId. When no match exists, 10 is returned, the
            // same code as an unreadable XML file, so the code alone does not tell the two cases
            // apart.
            IServer serverCfg = clusterCfg.getServer(instanceId);
            if (serverCfg == null) {
                message.output(resourceBundle, 
                        "com.sybase.ase.sdcadmin.clustercfg.cluster.notfound.error",
                        commandName, clusterName, instanceId);
                return 10;
            }
            
            String yes = 
                resourceBundle.getString("sdcadmin.display.yes");
            String no  = 
                resourceBundle.getString("sdcadmin.display.no");
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.cluster.name",
                    clusterCfg.getName());
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.instance.id",
                    serverCfg.getId());
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.instance.name",
                    serverCfg.getName());
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.node.name",
                    serverCfg.getNode());
            
            // The query port is printed as a string here. canContactInstance later parses the same
            // value as an int.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.query.port",
                    serverCfg.getQueryPort());
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            //test jdbc access:
            String jdbcOk = canContactInstance(clusterCfg, 
        				       serverCfg, 
        				       user, password, 
        				       this.timeoutInSeconds) ? yes:no;
            // A single probe result is printed, in the same message format as the per-instance
            // lines of the cluster report.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.jdbc.connection",
                    serverCfg.getId(), serverCfg.getName(), jdbcOk);
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            //test IP address:
            boolean canResolve     = false;
            String  networkAddress = "";
            String  errorMsg       = "";
            
            // Same resolution as the cluster report: on UnknownHostException the address stays
            // empty and the error text is shown.
            try {
                networkAddress = InetAddress.getByName(serverCfg.getNode()).getHostAddress();
                canResolve=true;
            } catch (UnknownHostException ex) {
                errorMsg=ex.getMessage();
            }
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.network.address",
                    serverCfg.getId(),
                    serverCfg.getName(),
                    serverCfg.getNode(),
                    networkAddress,
                    canResolve?yes:no,
                    errorMsg);
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");
            
            // The same fixed port limits as the cluster report are printed.
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.port.minimum",
                    String.valueOf(1025));
            
            message.output(resourceBundle, 
                    "sdcadmin.diagnose.info.port.maximum",
                    String.valueOf(65535));
            
            message.output(resourceBundle, 
                    "sdcadmin.display.newline");

            return 0;
            
        } catch (Exception err) { 
            LOG.error(err); 
            // Unlike diagnoseCluster, nothing extra is printed at debug level before rethrowing.
            throw new ClusterConfigException( 
        "sdcadmin.diagnose.exception.error", err.getMessage());
        }
    }
    
    /**
     * Copies the cluster name, credentials, node host and query port onto the inherited
     * dataSource, overwriting whatever the previous call set. It returns true only when a non-null
     * connection is obtained. A query port that is not numeric makes Integer.parseInt throw
     * NumberFormatException, which is not caught here and reaches the caller's outer catch.
     */
    private boolean canContactInstance(ICluster clusterCfg, IServer serverCfg,
            String user, String password, int timeout) {
        
        dataSource.setClusterName(clusterCfg.getName());
        dataSource.setUSER(user);
        dataSource.setPassword(password);
        // The JDBC host is the node name, the same value that the network address section
        // resolves.
        dataSource.setServerName(serverCfg.getNode());
        dataSource.setPortNumber(Integer.parseInt(serverCfg.getQueryPort()));
        dataSource.setTimeoutInSeconds(timeout);
        
        Connection conn = null;
        try {
            // Only SdClusterException means unreachable here. Any other exception propagates to
            // the caller.
            conn = getJdbcConnection(dataSource);
        } catch (SdClusterException ex) {
            return false;
        }
        // A null connection is also counted as unreachable.
        if (conn == null) {
            return false;
        }
        try {
            // A failure to close is ignored, because getting the connection already proved the
            // instance can be reached.
            conn.close();
        } catch (SQLException ignored) {
        }
        return true;
    }

}
