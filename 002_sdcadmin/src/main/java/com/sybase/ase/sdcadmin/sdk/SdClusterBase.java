package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.lang.IResourceConstants;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Logging;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.ase.sdcadmin.util.SdDataSource;
import com.sybase.ase.sdcadmin.util.UserArguments;
import com.sybase.jdbcx.SybConnection;
import com.sybase.jdbcx.SybMessageHandler;
import com.sybase.ua.util.MessageListener;
import com.sybase.ua.util.xmlmessage.XMLMessage;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.logging.impl.Log4JLogger;
import org.apache.log4j.Level;

/**
 * The Class SdClusterBase.
 */
public abstract class SdClusterBase implements ISdConstants, SybMessageHandler, MessageListener, IResourceConstants {

    private static final Log LOG = LogFactory.getLog(SdClusterBase.class);

    /**
     * Default constructor which intializes the configuration parameters and data source.
     */
    public SdClusterBase() {

        // Default data source, named after this class's package; setDataSource can replace it.
        dataSource = new SdDataSource();

        // default configuration options
        dataSource.setDataSourceName(this.getClass().getPackage().getName());
        aseUtil = new UserArguments();
        // ResourceBundle.getBundle throws MissingResourceException if the bundle cannot be found.
        resourceBundle = ResourceBundle.getBundle("com.sybase.ase.sdcadmin.lang.Res");
    }

    /**
     * Sets the data source for the current instance.
     * 
     * @param dataSource
     *            the new data source
     */
    public void setDataSource(SdDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Sets the command name which is invoking this plug in.
     * 
     * @param cname
     *            the new command name
     */
    public void setCommandName(String cname) {
        commandName = cname;
    }

    /**
     * Gets the command name which is invoking this plug in.
     * 
     * @return the command name
     */
    public String getCommandName() {
        return commandName;
    }

    /**
     * Sets the verbose mode for the given log.
     * 
     * @param LOG
     *            the logger
     * @param verbose
     *            the verbose level
     */
    protected void setVerboseMode(Log LOG, int verbose) {

        // The switch overwrites this in every case: 3 and any unlisted value map to INFO here.
        Level level = Level.WARN;

        switch (verbose) {
        case 0:
            level = Level.OFF;
            break;
        case 1:
            level = Level.FATAL;
            break;
        case 2:
            level = Level.WARN;
            break;
        case 4:
            level = Level.DEBUG;
            break;
        case 5:
            level = Level.ALL;
            break;
        default:
            level = Level.INFO;
            break;
        }

        ((Log4JLogger) LOG).getLogger().setLevel(level);

    }//setVerboseMode()

    /**
     * Gets the quorum.
     * 
     * @param resourceBundle
     *            the message output
     * @param dataFile
     *            the quorum data file
     * @param quorumFile
     *            the quorum file
     * @return the quorum
     * @throws SdClusterException
     *             the sd cluster exception
     */
    protected Quorum getQuorum(Message resourceBundle, File dataFile, File quorumFile) throws SdClusterException {
        Quorum qrm = null;
        try {
            qrm = new Quorum(dataFile, quorumFile);
        } catch (QuorumException qrmExp) {
            // The failure is both shown to the listener and thrown, with the same key and
            // arguments.
            resourceBundle.output(this.resourceBundle, "sdcadmin.sdk.qrminst.error", dataFile.getAbsoluteFile(),
                    quorumFile.getAbsoluteFile(), qrmExp.getMessage());
            throw new SdClusterException("sdcadmin.sdk.qrminst.error", qrmExp, dataFile.getAbsoluteFile(),
                    quorumFile.getAbsoluteFile(), qrmExp.getMessage());
        }

        return qrm;

    }//getQuorum()

    /**
     * Gets the cluster configuration file.
     * 
     * @param reporter
     *            the message reporting instance
     * @param filePath
     *            the file path
     * @param fileName
     *            the file name
     * @param clusterName
     *            the cluster name
     * @param serverName
     *            the server name
     * @return the cluster configuration file
     */
    protected File getClusterConfigFile(MessageListener reporter, File filePath, String fileName, String clusterName,
            String serverName) {

        Message message = new Message(reporter);
        File clusterCfgFile = new File(filePath, fileName);
        // A missing file yields null and an info message. If the canonical path cannot be
        // resolved, the bare file name is reported instead.
        if(!clusterCfgFile.exists()){
            try {
                message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.missing.info", commandName,
                        clusterName, serverName, clusterCfgFile.getCanonicalPath());
            } catch (IOException e) {
                message.output(this.resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.open.error", commandName,
                        clusterName, serverName, fileName);
            }
            clusterCfgFile = null;
        }

        return clusterCfgFile;

    }//getClusterConfigFile()

    /**
     * Does the minimal validation that needs to be done to make sure the SdDataSource has the minimum necessary
     * information to be able to create a Connection to the server.
     * 
     * @throws Exception
     *             if validation fails.
     */
    protected void validateDataSource() throws Exception {

        // Checked in this order, so the first missing value decides which resource key is thrown.
        // Each exception message is a resource key, not display text.
        if (dataSource.getClusterName() == null || dataSource.getClusterName().equals("")) {
            throw new Exception("com.sybase.ase.sdcadmin.datasource.ClusterName.notset");
        }

        if (dataSource.getInstanceName() == null || dataSource.getInstanceName().equals("")) {
            throw new Exception("com.sybase.ase.sdcadmin.datasource.AseServerName.notset");
        }

        if (dataSource.getServerName() == null || dataSource.getServerName().equals("")) {
            throw new Exception("com.sybase.ase.sdcadmin.datasource.ServerName.notset");
        }

        // A port of 0 counts as not set.
        if (dataSource.getPortNumber() == 0) {
            throw new Exception("com.sybase.ase.sdcadmin.datasource.PortNumber.notset");
        }

        if (dataSource.getUSER() == null || dataSource.getUSER().equals("")) {
            throw new Exception("com.sybase.ase.sdcadmin.datasource.USER.notset");
        }
    }    

    /**
     * Gets the host/port information of the instance from the interfaces file and stores it in the data source.
     * 
     * @param ds
     *            the SdDataSource for the connection
     * @return 0 on success, 9 if the host or port could not be found
     */
    protected int discoverHostPort(SdDataSource ds) {

        // Looks up host and port by the data source's instance name. The data source is changed
        // only when a value is found, and the host is stored before the port is read.
        LOG.debug("Getting node for " + ds.getInstanceName());
        try {
            String nodeName = interfacesHelper.getHost(ds.getInstanceName());

            if (nodeName == null || nodeName.equals("")) {
                LOG.debug("The nodet name for " + ds.getInstanceName() + " was null or blank.");
                return 9;
            } else {
                ds.setServerName(nodeName);
            }
        } catch (Exception e) {
            LOG.debug("Unable to get host name", e);
            return 9;
        }

        try {
            String portString = interfacesHelper.getPort(ds.getInstanceName());
            if (portString == null || portString.equals("")) {
                LOG.debug("The port number returned for " + ds.getInstanceName() + " was null or blank.");
                return 9;
            } else {
                // A non-numeric port throws NumberFormatException, caught below and reported as 9.
                ds.setPortNumber(Integer.parseInt(portString));
            }
        } catch (Exception e) {
            LOG.debug("Unable to get port number", e);
            return 9;
        }

        return 0;
    }

    /**
     * Returns the JDBC Connection instance, for the already set SDDataSource instance.
     * 
     * @return the jdbc connection
     * @throws SdClusterException
     *             the sd cluster exception
     */
    protected Connection getJdbcConnection() throws SdClusterException {

        SdDataSource ds = dataSource;

        return getJdbcConnection(ds);

    }//getJdbcConnection()

    /**
     * Returns the JDBC Connection instance, for the passed SDDatasource.
     * 
     * @param ds
     *            the SdDataSource for the connection
     * @return the jdbc connection
     * @throws SdClusterException
     *             the sd cluster exception
     */
    public static Connection getJdbcConnection(SdDataSource ds) throws SdClusterException {

        // get the connection
        Connection conn = null;
        try {
            LOG.debug("Attempting to connect to the datasource at " + ds.getServerName() + ":" + ds.getPortNumber());
            conn = ds.getConnection();
            if (!conn.isClosed()) {
                LOG.debug("Successfully connected to the datasource at " + ds.getServerName() + ":"
                        + ds.getPortNumber());
                return conn;
            } else {
                LOG.debug("The datasource connection is closed at " + ds.getServerName() + ":" + ds.getPortNumber());
            }
        } catch (SQLException e) {
            // On any SQLException a second attempt is made with the charset forced to utf8, unless
            // utf8 was already set. The data source keeps utf8 afterwards, so later connections
            // through it also use utf8.
            if(ds.getCHARSET() == null || !ds.getCHARSET().equalsIgnoreCase("utf8")){
                LOG.debug("Trying to connect with default charset UTF8");
                // default charset to UTF8
                ds.setCHARSET("utf8");
                try{
                    conn = ds.getConnection();
                    if (!conn.isClosed()) {
                        LOG.debug("Successfully connected to the datasource at " + ds.getServerName() + ":"
                                + ds.getPortNumber());
                        return conn;
                    } else {
                        LOG.debug("The datasource connection is closed at " + ds.getServerName() + ":" + ds.getPortNumber());
                    }
                }catch(SQLException se){
                    // The retry failure is chained onto the first exception. The SQLState checks
                    // below still classify the first failure, not the retry.
                    e.setNextException(se);
                    LOG.debug("Could not connect using UTF8 charset");
                }

            }
            // JZ00L is the only state that escapes as an exception, raised as an authentication
            // error. Every other failure, and a connection that comes back closed, ends in a null
            // return.
            if (e.getSQLState().equalsIgnoreCase("JZ00L")) {
                throw new SdClusterException("com.sybase.ase.sdcadmin.authentication.error", "SQLConnect",
                        ds.getClusterName(), ds.getInstanceName(), ds.getUser());
            } else if (e.getSQLState().equalsIgnoreCase("JZ006")) {
                LOG.debug("Failed to connect to the datasource connection at " + ds.getServerName() + ":"
                        + ds.getPortNumber() + " because the dataserver defined for " + "that address is not "
                        + "accepting connections.");

            } else {
                LOG.debug("Failed to connect to the datasource connection at " + ds.getServerName() + ":"
                        + ds.getPortNumber() + " because " + e.getMessage());
            }
        }
        return null;
    }

    protected String lastMessage = null;

    /**
     * Each call overwrites the previous text, so only the last message of a statement is kept. The
     * exception is handed back unchanged.
     */
    public SQLException messageHandler(SQLException ex) {
        lastMessage = ex.getMessage();
        LOG.debug("SQLException Message: " + lastMessage);

        return ex;
    }

    /**
     * Executes cluster admin procedure.
     * 
     * @param resourceBundle
     *            the message output
     * @param clinfo
     *            the cluster information instance
     * @param conn
     *            the connection
     * @param command
     *            the command
     * @param serverName
     *            the server name
     * @param target
     *            the target
     * @param parameters
     *            the parameters
     * @return SQLMESSAGE from stored procedure
     * @throws SQLException
     *             the sQL exception
     */
    protected String clusterAdmin(Message resourceBundle, ICluster clinfo, Connection conn, String command,
            String serverName, int target, String parameters) throws SQLException {

        CallableStatement stmt = null;
        ResultSet rs = null;
        int retVal = -1;
        // Reset so that text left from an earlier call, or from another statement on this handler,
        // is never returned as this call's message.
        lastMessage = null;

        ((SybConnection) conn).setSybMessageHandler(this);

        stmt = conn.prepareCall("select cluster_admin( ?, ?, ?, ?)");

        stmt.clearWarnings();
        stmt.setString(1, command);
        stmt.setString(2, serverName);
        stmt.setInt(3, target);
        if (parameters == null)
            stmt.setNull(4, Types.VARCHAR);
        else
            stmt.setString(4, parameters);
        // execute the call
        try {
            rs = stmt.executeQuery();
        } catch (SQLException se) {
            // Error 2812 is reported with the "spmissing" key naming cluster_admin. It is still
            // rethrown afterwards.
            if (se.getErrorCode() == 2812) {
                resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.clusteradmin.spmissing",
                        commandName, dataSource.getClusterName(), dataSource.getInstanceName(), "cluster_admin");
            }
            throw se;
        }
        // If no row comes back, retVal stays -1 and none of the status handling below runs.
        if (rs.next()) {
            retVal = rs.getInt(1);
            LOG.debug("Status returned from cluster_admin is " + retVal);
        }

        // Only status 0 is acted on. With status 0 and no server message, the result is an empty
        // string, not null.
        if (retVal == 0) {
        	if (lastMessage == null)
        		lastMessage = "";
        	else if (command.equalsIgnoreCase("cluster_status"))
        		getStatus(clinfo, resourceBundle);
        	else if (command.equalsIgnoreCase("server_status"))
        	    resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.instance.status",
        	    		new Integer(target), serverName, lastMessage);
        }  
        stmt.close();
        return lastMessage;
    }

    /**
     * Parses the cluster_status text held in lastMessage. Lines starting with "Instance" are
     * skipped as the header. Every other line must hold a numeric id, a tab, then the state, e.g.
     * "2\tup" maps 2 to "up". If an id appears twice, the later line wins.
     */
    private void getStatus(ICluster clinfo, Message bundle) {
    	HashMap<Integer, String> instanceStatusTable = new HashMap<Integer, String>();
    	
    	StringTokenizer st = new StringTokenizer(lastMessage, "\n");
    	while (st.hasMoreElements()) {
    		String line = st.nextToken();	    		
    		if (!line.startsWith("Instance")) {
    			StringTokenizer st2 = new StringTokenizer(line, "\t");
    			String instanceId = st2.nextToken().trim();
    			String instanceStatus = st2.nextToken().trim();
    			instanceStatusTable.put(Integer.valueOf(instanceId), instanceStatus);
    		}
    	}
    	
    	// Every configured instance gets one output line, in configuration order, whether or not
    	// the server listed it.
    	IServer[] instances = clinfo.getServersArray();
    	for (int i=0; i < instances.length; i++) {
    		// instances missing from the cluster_status output are reported with a fallback state
    		if (instanceStatusTable.containsKey(instances[i].getId())) {
    			bundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.cluster.status",  instances[i].getId(), instances[i]
    			        .getName(), instanceStatusTable.get(instances[i].getId()));
    		} else  {
    			bundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.cluster.status", instances[i].getId(), instances[i]
    			        .getName(), resourceBundle.getString(CLUSTER_STATES_RESOURCE_KEYS[6]));
    		}
    	}   	
    }
 
    /**
     * The Interfaces Helper used to find information from the interfaces file.
     */
    protected InterfacesHelper interfacesHelper = null;

    /**
     * The User arguments.
     */
    protected UserArguments aseUtil = null;
    /**
     * The Resource bundle.
     */
    protected ResourceBundle resourceBundle = null;
    /**
     * The command name.
     */
    protected String commandName;
    /**
     * The Data source.
     */
    protected SdDataSource dataSource = null;
    /**
     * The timeout in seconds.
     */
    protected int timeoutInSeconds = 60;

    /**
     * Gets the cluster related jdbc connection.
     * 
     * @param resourceBundle
     *            the message output
     * @param clinfo
     *            the cluster information instance
     * @return the cluster related jdbc connection
     * @throws SdClusterException
     *             the sd cluster exception
     */
    protected Connection getClusterJdbcConnection(Message resourceBundle, ICluster clinfo, SdDataSource ds,
            String aseInstanceName) throws SdClusterException {

    	Connection conn = null;

        ds.setDataserverName(aseInstanceName);

        // finds the interfaces file of the cluster
        String interfacesPath = getInterfacePath(clinfo);
        // The helper is rebuilt on every call and must exist before discoverHostPort runs.
        // getInterfacePath gives null for LDAP clusters.
        interfacesHelper = new InterfacesHelper(interfacesPath);        
        
        // if provided, get host and port of the ASE instance from the interfaces file
        if (aseInstanceName != null && !aseInstanceName.equals("")) {
            int retval = discoverHostPort(ds);
            if (retval==9) {
            	resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.interfaces.hostport.info", commandName, 
            			ds.getClusterName(), ds.getInstanceName(), interfacesPath);
            }
            else  {
                // gets the connection to the data server
				conn = this.getJdbcConnection();
				if (conn == null) {
					resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.input.suggestedserver.info", commandName,
							ds.getClusterName(), ds.getInstanceName(), ds.getServerName(), String.valueOf(ds
									.getPortNumber()));

				}
			}
        }

        // finds any valid host and port number of the cluster
        if (conn == null) {
        	// Fallback scan over every configured instance; the first one that connects ends the
        	// loop. Here an authentication failure is caught below and the scan continues. In the
        	// direct attempt above it reaches the caller. If no instance connects, the result is
        	// null.
        	IServer[] instances = clinfo.getServersArray();
        	for (int i=0; i < instances.length; i++) {
        		LOG.debug("Checking dataserver " + instances[i].getName());
        		ds.setDataserverName(instances[i].getName());
        		try {        			
                	int retval = discoverHostPort(ds);
                    if (retval==9) {
                    	resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.interfaces.hostport.info", commandName, 
                    			ds.getClusterName(), ds.getInstanceName(), interfacesPath);
                    }
                    else  {
                        // gets the connection to the data server
        				conn = this.getJdbcConnection();
        				if (conn == null) {
                    	    LOG.debug("Cannot connect to dataserver " + ds.getInstanceName() +" at " + ds.getServerName() + ":" + ds.getPortNumber());
                     	}
        				else { 
        					LOG.debug("Successfully connected to dataserver " + ds.getInstanceName() +" at " + ds.getServerName() + ":" + ds.getPortNumber()); 
        					break;
        				}
        			}
        		}        		
        		catch (Exception e) {
        	    	resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.input.servername.error",
        	    			commandName, ds.getClusterName(), ds.getInstanceName() );
        		}
        	}    		
		}
        
        return conn;
    }

    /**
     * Gets the JDBC connection to the cluster.
     * 
     * @param resourceBundle
     *             The message output
     * @param clinfo
     *             The cluster information instance
     * @param port
     *             Port for connecting to cluster
     * @param user
     *             User to connect as
     * @param password
     *             Password for user
     * @return Connection
     */    
    protected Connection getClusterJdbcConnection(Message resourceBundle, ICluster clinfo, int port, String user,
    	String password) {

    	Connection conn=null;
        dataSource.setUSER(user);
        dataSource.setPassword(password);
        
		try {
			// A null instance name sends this straight to the scan over all instances. Only
			// SdClusterException is caught; its message is used as the resource key.
			conn = getClusterJdbcConnection(resourceBundle, clinfo, dataSource, null);
		} catch (SdClusterException e) {
			resourceBundle.output(this.resourceBundle, e.getMessage(),	e.getArgs());
    	}

    	return conn;
    }
    
    
    /**
     * Verifies whether the given host name resolves to the local host.
     * 
     * @param hostname
     *            the hostname
     * @return true if the host is the local host; otherwise, false
     * @throws UnknownHostException
     *             the unknown host exception
     */
    public static boolean isHostThisHost(String hostname) throws UnknownHostException {

        // Compares one address for each side, and an unresolvable name throws
        // UnknownHostException.
        InetAddress localHost = InetAddress.getLocalHost();

        InetAddress checkingHost = InetAddress.getByName(hostname);

        if (localHost.equals(checkingHost)) {
            return true;
        } else {
            return false;
        }

    }//isHostThisHost()
    
	/**
	 * Get the interfaces path of the server on this host for a private installation
	 * @param cluster cluster object
	 * @return host specific interfaces path
	 */
	public static String getHostSpecificInterfacesPath(ICluster cluster){
		IServer[] servers;
		servers = cluster.getServersArray();
		for (int i = 0; i < servers.length; i++)
		{
            // The first server whose node is this host wins. The result is null if none matches.
            if(PortUtil.isThisHost(servers[i].getNode())){
                return servers[i].getInterfacesPath();
            }
		}
		return null;
	}

	/**
	 * Get the interfaces path for a cluster
	 * @param clinfo cluster object
	 * @return interfaces path for this cluster
	 */
    public static String getInterfacePath(ICluster clinfo) {
        // LDAP clusters give null. "private" installs use the interfaces path of the server on
        // this host, all others the cluster-wide path.
        return (clinfo.isLDAPconfigured() ? null : 
            (clinfo.getInstallationMode().equalsIgnoreCase("private") ? getHostSpecificInterfacesPath(clinfo) : clinfo.getInterfacesPath()));

    }//getInterfacePath()
    
	/**
	 * The message output for this instance
	 */
	protected Message message = new Message(this);

	/**
	 * The verbosity level
	 */
	protected int verbose;

	/**
	 * Sets verbose mode.
	 * @param verbose  verbosity
	 */
	public void setVerboseMode(int verbose) {
		this.verbose = verbose;
		// Applies the stored level to this class's static logger only.
		setVerboseMode(this.LOG);
	}
	
	/**
	 * Sets verbose mode based on verbosity.
	 * @param LOG Log object for setting with verbose value.
	 */
	public void setVerboseMode(Log LOG) {

		// Unlike the two-argument overload, this mapping has no default. Values such as 3, 7 or
		// negatives leave WARN.
		Level level = Level.WARN;

		switch (this.verbose) {
		case 0:
			level = Level.OFF;
		break;
		case 1:
			level = Level.FATAL;
		break;
		case 2:
			level = Level.ERROR;
		break;
		case 4:
			level = Level.INFO;
		break;
		case 5:
			level = Level.DEBUG;
		break;
		case 6:
			level = Level.ALL;
		break;
		}
		((Log4JLogger) LOG).getLogger().setLevel(level);
	}

	 @Override
	 public int onMessage(String host, String msg) throws RemoteException {	    
	       
	    try{ 
	        XMLMessage xMesg = new XMLMessage("sybcluster");     
	        xMesg.decodeMessages(msg); 	        
	        Message.showMessages(xMesg.getMessageEntries());
	    }
	    catch(Exception e){ 
	         System.out.println(e);
	        LOG.error(e, e);
	    }
	    // Always returns 0. Decode failures are printed and logged, never passed to the caller.
	    return 0;
	} 
	
	/**
	 * Sets the log/message output default to the System.out.
	 */
	public void setDefaultLogging(){

		// A failure here is printed and logged but not thrown, so the caller continues with
		// whatever logging was in place.
		try {	 //Setting the default logging to System.out
			Logging.setLogging(this.resourceBundle,"com.sybase",
									"System.out", 0, "sdcadmin.log", 4, true);
		} catch (Exception e) {
	         System.err.println("ERROR - The Default logging could not be set.");
	    	 System.out.println(e);
	        LOG.error(e, e);
		}
	}
	
	/**
	 * Sends Quorum exception message to the listener.
	 * @param message
	 * @param qrmExp
	 * @param quorumPath
	 * @param quorumPrefix
	 * @throws SdClusterException
	 */
    protected void sendMessage(Message message, QuorumException qrmExp, String quorumPath, String quorumPrefix) throws SdClusterException {

        // A missing cause, or one that is the exception itself, is reported with an empty detail
        // argument.
        if (qrmExp.getCause() == null || qrmExp.getCause() == qrmExp) {
        	message.output(this.resourceBundle, "sdcadmin.sdk.qrmget.error", quorumPrefix, commandName, quorumPath, qrmExp.getMessage(), "");
        	LOG.error(qrmExp);
        } else {
        	message.output(this.resourceBundle, "sdcadmin.sdk.qrmget.error", quorumPrefix, commandName, quorumPath, qrmExp.getMessage(), qrmExp.getCause().getMessage());
        	LOG.error(qrmExp);
        	LOG.error(qrmExp.getCause());
        }
    }

	/**
	 * Sends Quorum exception message to the listener.
	 * @param message
	 * @param qrmExp
	 * @param instanceName
	 * @return the formulated message
	 */
    protected String sendMessage(Message message, QuorumException qrmExp, String instanceName) {

    	String formulatedMessage = null;
    	if (qrmExp.getCause() == null || qrmExp.getCause() == qrmExp) {
    		formulatedMessage = message.output(this.resourceBundle, "sdcadmin.sdk.quorum.error", 
    				commandName, instanceName, qrmExp.getMessage(), "");
    		LOG.error(message, qrmExp);
    	} else {
    		formulatedMessage = message.output(this.resourceBundle, "sdcadmin.sdk.quorum.error", 
    				commandName, instanceName, qrmExp.getMessage(), qrmExp.getCause());  
    		LOG.error(message, qrmExp);
    		LOG.error(message, qrmExp.getCause());
    	}

    	// Gives back the text produced for the listener, so callers can reuse it.
    	return formulatedMessage;
    }

    /**
     * Gets the server network name for the given server name from the sysservers table.
     * 
     * @param srvName
     *            the server name to be looked up
     * @return the server network name, or null if it was not found
     */
    protected String getSrvNetName(Message resourceBundle, Connection conn, String srvName) {

		String srvNetName = null;

		try {
			LOG.debug("SdClusterBase - "
					+ "Obtain the Server Network Name from the sysservers table given the server name \""
					+ srvName + "\" is available" + " on a connection to " + dataSource.getInstanceName() + ".");

			CallableStatement stmt = conn.prepareCall("select srvnetname from sysservers where srvname = ?");
			stmt.clearWarnings();
			stmt.setString(1, srvName);
			ResultSet rs = stmt.executeQuery();
			// Only the first matching row is used. No row, or an SQL error, leaves null.
			if (rs.next()) {
				srvNetName = rs.getString(1);
			}

			rs.close();
			stmt.close();
		} catch (SQLException e) {
			resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.sql.error", commandName, dataSource
							.getClusterName(), dataSource.getInstanceName(),
					"select srvnetname from sysservers where srvname = ?" + "(" + srvName + ")", e.getMessage());
		}

		if (srvNetName == null) {
			LOG.debug("SdClusterBase -  srvNetName " + srvName + " was not found.");
		} else {
			LOG.debug("SdClusterBase -  srvNetName " + srvName + " was found!");
		}

		return srvNetName;
	}
	
    /**
     * Returns true of false depending on whether the ASE configuration parameter is available in the database.
     * 
     * @param paramName
     *            the configuration parameter name to be verified
     * @return boolean value that indicates if the config parameter is available or not
     */
    protected boolean isConfigParamAvailable(Message resourceBundle, Connection conn, String paramName) {

        boolean configParamIsPresent = false;

        try {
        	LOG.debug("SdClusterBase - " + "Looking to see if the database value \"" + paramName + "\" is available"
                    + " on a connection to " + dataSource.getInstanceName() + ".");

            CallableStatement stmt = conn.prepareCall("select count(*) from sysconfigures where name = ?");
            stmt.clearWarnings();
            stmt.setString(1, paramName);
            ResultSet rs = stmt.executeQuery();
            // Exactly one matching row counts as present. Zero rows, several rows or an SQL error
            // all give false.
            if (rs.next() && rs.getInt(1) == 1) {
                configParamIsPresent = true;
            }
            rs.close();
            stmt.close();
        } catch (SQLException e) {
            resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.sql.error", commandName, dataSource
                    .getClusterName(), dataSource.getInstanceName(), "select count(*) from sysconfigures where name = ?" + "("
                    + paramName + ")", e.getMessage());
        }

        return configParamIsPresent;
    }
	
    /**
     * Changes the value for a config parameter
     * 
     * @param paramName
     *            the parameter name to be changed
     * @param paramValue
     *            the parameter value to be set
     * @return 0 on success, 5 if sp_configure failed
     */
    protected int callSpConfigure(Message resourceBundle, Connection conn, String paramName, int paramValue) {

        try {

            LOG.debug("SdClusterBase - " + "Changing the database value \"" + paramName + "\" to \"" + paramValue
                    + "\" using sp_configure" + " on a connection to " + dataSource.getInstanceName() + ".");

            CallableStatement stmt = conn.prepareCall("sp_configure ?,?");
            stmt.clearWarnings();
            stmt.setString(1, paramName);
            stmt.setInt(2, paramValue);
            stmt.execute();
            stmt.close();
        } catch (SQLException e) {
            resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.sql.error", commandName, dataSource
                    .getClusterName(), dataSource.getInstanceName(), "sp_configure ?,? ( \"" + paramName + "\", "
                    + paramValue + " )", e.getMessage());
            // Every SQLException is reported and turned into 5. Nothing is thrown.
            return 5;
        }

        return 0;
    }

	/**
	 * Returns true of false depending on whether the stored procedure is available in the database.
	 * @param resourceBundle
	 * @param conn
	 * @param procName
	 * @return true or false depending on whether the stored procedure is available in the database.
	 */
	protected boolean isStoredProcedureAvailable(Message resourceBundle, Connection conn, String procName) {

		boolean procedureIsPresent = false;

		try {
			LOG.debug("SdClusterBase - " + "Looking to see if the stored procedure \"" + procName + "\" is available"
					+ " on a connection to " + dataSource.getInstanceName() + ".");

			CallableStatement stmt = conn
					.prepareCall("select count(*) from sysobjects where type = 'P' and name = ?");
			stmt.clearWarnings();
			stmt.setString(1, procName);
			ResultSet rs = stmt.executeQuery();
			// Only type 'P' objects are counted, and the count must be exactly one.
			if (rs.next() && rs.getInt(1) == 1) {
				procedureIsPresent = true;
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			resourceBundle.output(this.resourceBundle, "com.sybase.ase.sdcadmin.sql.error", commandName, dataSource
							.getClusterName(), dataSource.getInstanceName(),
					"select count(*) from sysobjects where type = 'P' and name = ?" + "(" + procName + ")", e
							.getMessage());
		}

		return procedureIsPresent;
	}

	/**
	 * Shuts down the dataserver.
	 * @param conn
	 * @param serverName
	 * @return command status (success or failure)
	 */
	int shutdownServer(Connection conn, String serverName) {
		Statement stmt = null;
		int out = 0;
		// serverName is concatenated into the shutdown command text, so only names passing
		// isServerIdentifier are sent.
		if (!isServerIdentifier(serverName)) {
			LOG.debug("Cluster " + dataSource.getClusterName() + " - Invalid server name for shutdown: " + serverName);
			return 5;
		}
		try {
			stmt = conn.createStatement();
			String cmd = "shutdown " + serverName;
			LOG.debug("Cluster " + dataSource.getClusterName() + " - Executing \"" + cmd);
			stmt.execute(cmd);
			stmt.close();
		} catch (Exception e) {
			// the connection is terminated when shutdown is issued
			out = 5;
			LOG.debug("Connection terminated to the server: " + serverName + "\n" + e.getLocalizedMessage());
		}
		// 0 only when execute and close both finish without an exception. Any exception yields 5.
		return out;
	}

	/**
	 * Checks that the name consists only of characters allowed in a server identifier.
	 * An empty name addresses the server of the current connection.
	 */
	private static boolean isServerIdentifier(String name) {
		// Character.isLetterOrDigit accepts any Unicode letter or digit, not just ASCII. An empty
		// name passes, giving the bare "shutdown" command.
		if (name == null) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '@' && c != '#' && c != '$') {
				return false;
			}
		}
		return true;
	}
}
