package com.sybase.ase.sdcadmin.util;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ua.AgentClient;
import com.sybase.ua.util.MessageListener;
import com.sybase.util.ds.DirectoryServiceHelper;
import com.sybase.util.ds.Utils;
import com.sybase.util.ds.interfaces.InterfacesException;
import com.sybase.util.ds.interfaces.Service;
import com.sybase.util.ds.interfaces.SyInterfacesEntry;
import com.sybase.util.ds.ldap.SyLDAPServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.AttributeInUseException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class to deal with the interfaces file, be it a local file, remote file, or a directory service.
 */
public class InterfacesHelper
    implements ISdConstants
{
    private static Log log = LogFactory.getLog(InterfacesHelper.class);
    /**
     * Created by loadInterfaces or loadLDAP. Every lookup and update below goes through it, and
     * useLDAP decides which of its two families of methods is called.
     */
    DirectoryServiceHelper dsHelper = null;

    private String interfacesPathspec = null;

    private ResourceBundle resourceBundle;

    private String commandName;

    private Message message;

    /**
     * Set to true only by loadLDAP and never cleared. It is true exactly when the helper was built
     * with a null path.
     */
    private boolean useLDAP = false;

    /**
     * Filled from the first configured LDAP server. Both stay null when getLDAPServer finds none
     * or setup fails before the split.
     */
    String ldapHost;
    String ldapPort;

    /*
     * Constructor.
     * @param interfaces the path of the interfaces directory to deal with.
     */
    public InterfacesHelper(String interfaces)
    {
        // A null path selects LDAP mode. Any non-null value is treated as an installation
        // directory and turned into the platform's interfaces file name.
        if (interfaces != null)
        {
            // a local file
            this.interfacesPathspec = getInterfacePathspec(interfaces);
            loadInterfaces();
        }
        else
        {
            // an ldap connection
            loadLDAP();
        }

    }

    /*
     * Constructor.
     * @param interfaces the path of the interfaces directory to deal with.
     * @createFile use "true" if the file should be created from scratch if it doesn't exist.
     * @messageListener the listener for messages, if there is one.
     */
    public InterfacesHelper(String interfaces, boolean createFile, MessageListener messageListener)
    {
        // Created before anything else, so the file-creation error below and the load-error path
        // in loadInterfaces can report through it.
        this.message = new Message(messageListener);

        if (interfaces != null)
        {
            // a local file
            this.interfacesPathspec = getInterfacePathspec(interfaces);

            if (createFile == true)
            {
                // make sure that the file exists before calling loadInterfaces.
                // if it doesn't exist, try creating it.
                File file = new File(interfacesPathspec);
                // Only an absent file is created; an existing file is left as it is. A failure to
                // create is logged and reported but not thrown, and loadInterfaces still runs.
                if (!file.exists())
                {
                    try
                    {
                        file.createNewFile();
                    }
                    catch (IOException e)
                    {
                        log.error("Could not create the interfaces file.");

                        message.output(resourceBundle,
                                       "sdcadmin.create.serverconfig.interface.create.error",
                                       file.getPath());
                    }
                }
            }

            loadInterfaces();
        }
        else
        {
            // an ldap directory (connects to it).
            loadLDAP();
        }
    }

    /*
     * Get the HostName from the directory service entry.
     * @param serverName the name of the server to get the information from.
     */
    public String getHost(String serverName)
        throws Exception
    {
        // In LDAP mode the server named by ldapHost and ldapPort is queried; otherwise the loaded
        // interfaces file is read.
        if (useLDAP)
        {
            return dsHelper.getHostFromLDAP(ldapHost, ldapPort, serverName);
        }

        return dsHelper.getHostFromInterfaces(serverName);
    }

    /*
     * Get the Port from the directory service entry.
     * @param serverName the name of the server to get the information from.
     */
    public String getPort(String serverName)
        throws Exception
    {
        if (useLDAP)
        {
            return dsHelper.getPortFromLDAP(ldapHost, ldapPort, serverName);
        }

        return dsHelper.getPortFromInterfaces(serverName);
    }

    /*
     * Load the interfaces file into an object that'll deal with it.
     */
    private int loadInterfaces()
    {
        // Returns 0 on success and 9 on any failure. This sets a JVM-wide system property, so when
        // several helpers share one VM it names the file loaded most recently. It is set before
        // the driver is created.
        System.setProperty("interfaces.file",interfacesPathspec);

        try
        {
            // The two flags select interfaces-file mode here; loadLDAP passes them the other way
            // round.
            dsHelper = new DirectoryServiceHelper(true, false);
            dsHelper.initInterfacesDriver(interfacesPathspec);
        }
        catch (InterfacesException e)
        {
            log.debug("The Interfaces file at " + interfacesPathspec +
                      " reports Id: "+e.getId() + "; " +
                      "Reason: "+e.getDetailId() + "; " +
                      "Message: "+e.getMessage());

            //takes care of case of no interfaces
            return 9;
        }
        catch (Exception e)
        {
            // the single-argument constructor has no message object
            if (message != null)
            {
                message.output(resourceBundle,
                               "com.sybase.ase.sdcadmin.interfaces.load.error",
                               commandName,
                               "",
                               "",
                               interfacesPathspec);
            }

            // A general failure returns the same 9 as a driver error, so the status alone does not
            // tell them apart.
            return 9;
        }

        return 0;
    }

    /*
     * Load LDAP.
     */
    private int loadLDAP()
    {
        // Set before anything can fail, so the helper stays in LDAP mode even when this returns 8
        // or 9.
        useLDAP = true;

        try
        {
            dsHelper = new DirectoryServiceHelper(false, true);

            String ldap = getLDAPServer();
            if (ldap != null)
            {
                // getLDAPServer returns "host:port", so "ldaphost:389" gives host "ldaphost" and
                // port "389".
                String[] vals = ldap.split(":");
                ldapHost = vals[0];
                ldapPort = vals[1];
            }
        }
        catch (InterfacesException e)
        {
            log.debug("The Interfaces file at " + interfacesPathspec +
                      " reports Id: "+e.getId() + "; " +
                      "Reason: "+e.getDetailId() + "; " +
                      "Message: "+e.getMessage());

            //takes care of case of no interfaces
            return 9;
        }
        catch (Exception e)
        {
            log.debug("Could not initialise for LDAP: " + e.getMessage());
            // 8 marks a general LDAP setup failure, apart from the driver error code 9.
            return 8;
        }

        return 0;
    }

    /*
     * Get the name of the interfaces file.
     * @param basePath the base path to find the interfaces file in (on UNIX-based systems).
     * @return the Interfaces file pathspec.
     */
    public static String getInterfacePathspec(String basePath)
    {
        String pathspec = null;
        String OSname = System.getProperty("os.name");

        // Any os.name containing "win", in any case, counts as Windows. Example: base
        // "/opt/sybase" gives "/opt/sybase/interfaces" elsewhere, and base "C:\sybase" gives
        // "C:\sybase\ini\sql.ini" on Windows.
        if (OSname.toLowerCase().indexOf("win") != -1)
        {
            pathspec = basePath + File.separator + "ini" + File.separator + "sql.ini";
        }
        else
        {
            pathspec = basePath + File.separator + "interfaces";
        }

        return pathspec;
    }

    /*
     * Add a server instance to the cluster.
     * @param cluster the bean to store the configuration information in.
     * @param instanceName the instance name to add to the interfaces.
     * @param host the host name of the instance.
     * @param port the port for the instance.
     */
    public void addInstance(ICluster cluster, String instanceName,
                            String host, String port)
        throws Exception
    {
        // Add the new instance to interfaces before the rest of the cluster entry.

        addEntry(instanceName, host, port);

        // updateClusterEntry rebuilds the cluster entry from cluster.getServersArray(), so the
        // bean must already list the new instance for its service to appear there.
        updateClusterEntry(cluster);
    }

    /*
     * Drop a server instance from the cluster.
     * @param cluster the bean to store the configuration information in.
     * @param instanceName the instance name to add to the interfaces.
     */
    public void dropInstance(ICluster cluster, String instanceName,
                             String host, String port)
        throws Exception
    {
        // delete the entry for that instance from the interfaces file.
        deleteEntry(instanceName);

        // then update that cluster's entry.
        updateClusterEntry(cluster);
    }

    /*
     * Add a cluster entry to the Interfaces file.
     * @param cluster filled cluster object with name and server information.
     */
    public void addClusterEntry(ICluster cluster)
        throws Exception
    {
        IServer[] servers;

        // Add an entry of the cluster name.
        servers = cluster.getServersArray();

        // The cluster entry gets one master service per server, at its node and query port. Each
        // server then gets its own entry at the same address. With no servers, an entry with no
        // services is added and nothing else.
        SyInterfacesEntry int_cluster_entry = new SyInterfacesEntry(cluster.getName());
        List  services = int_cluster_entry.getServices();
        for( int i = 0;i < servers.length;i ++)
        {
            // 1 = master service
            services.add(new Service(1, getProtocol(),
                                     servers[i].getNode(), servers[i].getQueryPort()));
        }
        // The cluster entry is written before the per-server entries. If one of those fails, the
        // cluster entry and the server entries already added remain.
        addEntry(int_cluster_entry);

        // Now do each of the servers in the cluster.
        for(int i = 0;i < servers.length;i ++)
        {
            addEntry(servers[i].getName(), servers[i].getNode(), servers[i].getQueryPort());
        }
    }

    /*
     * Update a cluster's entry in the Interfaces file.
     * @param cluster the cluster to update information for.
     */
    public void updateClusterEntry(ICluster cluster)
        throws Exception
    {
        IServer[] servers;

        // The old entry is removed first and replaced by one built from the current server list.
        // Services of servers no longer in the bean therefore disappear from it.
        deleteEntry(cluster.getName());

        // Get the current Cluster information.
        servers = cluster.getServersArray();

        SyInterfacesEntry int_cluster_entry = new SyInterfacesEntry(cluster.getName());
        List  services = int_cluster_entry.getServices();
        for( int i = 0;i < servers.length;i ++)
        {
            services.add(new Service(1, getProtocol(),
                                     servers[i].getNode(), servers[i].getQueryPort()));
        }
        addEntry(int_cluster_entry);
    }

    /*
     * Delete an entry in the interfaces file for a specified cluster.
     * @param name the entry to delete.
     */
    public void deleteEntry(String name)
        throws Exception
    {
        if (useLDAP)
        {
            dsHelper.deleteEntryFromLDAP(ldapHost, ldapPort, name);
        }
        else
        {
            // drop the primary entry.
            dsHelper.deleteEntry(name);
        }
    }

    /*
     * Delete and entry in the interfaces file for a specified cluster.
     * @param name the name of the cluster entry.
     * @param servers the names of the server entries to delete as well.
     */
    public void dropCluster(String name, String[] servers)
        throws Exception
    {
        // drop the primary entry.
        deleteEntry(name);

        // and any others
        for (int i = 0; i < servers.length; i++)
        {
            // Entries are deleted in order after the primary one. An exception stops the loop and
            // leaves the later names in place.
            deleteEntry(servers[i]);
        }
    }

    /*
     * Does an entry with the specified name exist in the interfaces file?
     * @param name the entry to test.
     */
    public boolean entryExists(String name)
        throws Exception
    {
        if (useLDAP)
        {
            // A non-null result means the entry was found.
            return dsHelper.doesServerEntryExistInLDAP(ldapHost, ldapPort, name) != null;
        }

        return dsHelper.doesServerEntryExistInInterfaces(name) != null;
    }

    /*
     * Does an entry with the specified host name / port pair exist in the interfaces file?
     * @param hostname the host name of the service.
     * @param port the port of the service.
     * @return true/false.
     */
    public boolean hostPortEntryExists(String hostname, String port)
        throws Exception
    {
        List entries;

        if (useLDAP)
        {
            entries = dsHelper.doesHostPortExistInLDAP(ldapHost, ldapPort, hostname, port);
        }
        else
        {
            entries = dsHelper.doesHostPortExistInInterfaces(hostname, port);
        }

        // Both a null and an empty result mean no entry uses that host and port.
        if (entries != null && entries.size() != 0)
        {
            return true;
        }

        return false;
    }

    /*
     * Does a service with the specified name/host/port values exist in the interfaces file?
     * @param entryName the name of the server entry.
     * @param hostname the host name for the service.
     * @param port the port number for the service.
     * @return true/false.
     */
    public boolean serviceExists(String entryName, String hostName, String port)
        throws Exception
    {
        Service newService;
        List services;

        services = getServices(entryName);
        // Only a master service (type 1) with the current platform protocol is compared. An ICTX
        // service at the same address does not count. The match relies on Service.equals.
        newService = new Service(1, getProtocol(), hostName, port);
        if (services.contains(newService))
        {
            return true;
        }

        return false;
    }

    /*
     * Add a backup server to the interfaces file for the cluster.
     * @param cluster filled cluster object with backupserver information.
     */
    public void addBackupServer(ICluster cluster)
        throws Exception
    {
        IServer[] servers;
        String protocol;

        // Get the current Cluster information.
        servers = cluster.getServersArray();

        SyInterfacesEntry int_bs_entry = new SyInterfacesEntry(cluster.getBackupServerName());
        List  services = int_bs_entry.getServices();

        // Nodes already given a backup service. Each node contributes once, from the first server
        // on it with a positive port. Example: servers on h1 with ports 5001 and 5002, and on h2
        // with port 0, give only h1 at 5001.
        List over = new ArrayList();
        protocol = getProtocol();
        for (int i = 0; i < servers.length; i++)
        {
            if (servers[i].getBackupServerPort() != null)
            {
                String n = servers[i].getNode();
                // A port that is not a number throws NumberFormatException out of this method
                // before the entry is written.
                if (!over.contains(n) &&
                    Integer.parseInt(servers[i].getBackupServerPort()) > 0)
                {
                    over.add(n);

                    // The ICTX service needs to be exclude from the list for LDAP.
                    if (!useLDAP)
                    {
                        // Outside LDAP each node gets an ICTX service followed by a master service
                        // at the same address.
                        services.add(new Service(0, protocol,
                                                 servers[i].getNode(),
                                                 servers[i].getBackupServerPort()));
                    }

                    services.add(new Service(1, protocol,
                                             servers[i].getNode(),
                                             servers[i].getBackupServerPort()));
                }
            }
        }
        addEntry(int_bs_entry);
    }

    /*
     * Add an entry to the interfaces file.
     * @param newServerName the name of the entry to be created.
     * @param hostname the host name for the entry.
     * @param port the port for the entry.
     */
    public void addEntry(String newServerName, String hostname, String port)
        throws Exception
    {
        String protocol;

        SyInterfacesEntry entry = new SyInterfacesEntry(newServerName);
        List services = entry.getServices();

        protocol = getProtocol();
        // In the file, the entry holds an ICTX service and a master service at the same host and
        // port, ICTX first. In LDAP it holds only the master service.
        if (!useLDAP)
        {
            // 0 = ICTX service
            services.add(new Service(0, protocol, hostname, port));
        }
        services.add(new Service(1, protocol, hostname, port));

        addEntry(entry);
    }

    /*
     * Get the services for the entry with the specified name.
     * @param entryName the entry name to get the information for.
     */
    public List getServices(String entryName)
        throws NamingException
    {
        List services;

        if (useLDAP)
        {
            services = dsHelper.getServicesForEntryFromLDAP(ldapHost, ldapPort, entryName);
        }
        else
        {
            services = dsHelper.getServices(entryName);
        }

        return services;
    }

    /*
     * Remove a service from an entry.
     * @param entryName the name of the entry to remove from the server entry. Ex. "host1_BS"
     * @param type one of the following values:
     * <ul>
     * <li>Service.ICTX</li>
     * <li>Service.MASTER</li>
     * </ul>
     * @param hostName the hostname where the service is running.
     * @param port the port of the service.
     */
    public void dropServiceFromServer(String entryName, String type,
                                      String hostName, String port)
        throws Exception
    {
        Service quorumService;

        quorumService = new Service(type, getProtocol(),
                                    hostName, port);

        // master services are not removed from LDAP entries
        if (useLDAP)
        {
            // In LDAP mode a "master" type, in any case, is ignored without error and only other
            // types are deleted. In file mode any type is removed.
            if (!type.equalsIgnoreCase("master"))
            {
                dsHelper.deleteServiceFromEntryInLDAP(ldapHost, ldapPort, entryName, quorumService);
            }
        }
        else
        {
            dsHelper.deleteServiceFromEntry(entryName, quorumService);
        }
    }

    /*
     * Add a service to an entry.
     * @param entryName the name of the entry to add to the server entry. Ex. "host1_BS"
     * @param type one of the following values:
     * <ul>
     * <li>Service.ICTX</li>
     * <li>Service.MASTER</li>
     * </ul>
     * @param hostName the hostname where the service is running.
     * @param port the port of the service.
     */
    public void addServiceToServer(String entryName, String type,
                                   String hostName, String port)
        throws Exception
    {
        Service quorumService;

        quorumService = new Service(type, getProtocol(),
                                    hostName, port);

        if (useLDAP)
        {
            // Same rule as for removal: in LDAP mode a "master" type is not added, and the call
            // still returns normally.
            if (!type.equalsIgnoreCase("master"))
            {
                dsHelper.addServiceToEntryInLDAP(ldapHost, ldapPort, entryName, quorumService);
            }
        }
        else
        {
            dsHelper.addServiceToEntry(entryName, quorumService);
        }
    }

    /*
     * Return the protocol to use to interface with ASE.
     */
    public String getProtocol()
    {
        if (Utils.OS_WINDOWS)
        {
            return "NLWNSCK";
        }

        return "tcp ether";
    }

    /*
     * Add this to either JNDI LDAP or to the local file as appropriate.
     * @param entry the Syinterfaces entry to be added.
     */
    public void addEntry(SyInterfacesEntry entry)
        throws IOException, NamingException
    {
        if (useLDAP)
        {
            try
            {
                // An AttributeInUseException is printed and logged but not rethrown, so the caller
                // carries on as if the add succeeded. Other NamingExceptions propagate.
                dsHelper.addEntryToLDAP(ldapHost, ldapPort, entry);
            }
            catch (AttributeInUseException e)
            {
                // we should do a replace, rather than add, but it's ok to try to add
                // the same port number as in use.
                System.out.println(e);
                log.error(e, e);
            }
        }
        else
        {
            dsHelper.addEntryToInterfaces(entry);
        }
    }

    /*
     * Get the name and port of the LDAP server.
     */
    public String getLDAPServer()
    {
        String jndi = null;
        SyLDAPServer ldap;

        Vector ldapVector = dsHelper.getLDAPServers();
        if (ldapVector != null && ldapVector.size() != 0)
        {
            // Only the first server in the list is used. null is returned when none is configured.
            ldap = (SyLDAPServer)ldapVector.get(0);
            jndi = ldap.getHost() + ":" + ldap.getPort();
        }

        return jndi;
    }

    /*
     * Add the entries specified in erlist to the interfaces file for all non-local servers
     * in the cluster.
     * @param cluster the cluster to add the interfaces entry to.
     * @param erlist the HashMap with the entries in it.
     * @param agent_user the username for jagent.
     * @param agent_passwd the password for jagent.
     * @param agentTempDir the local jagent directory.
     */
    public static int addToRemoteInterfaces(ICluster cluster, HashMap erlist,
                                            String agent_user, char[] agent_passwd,
                                            String agentTempDir)
    {
        AgentClient client;
        int status = 0;
        IServer[] servers;

        servers = cluster.getServersArray();

        List visited = new ArrayList();
        // Seeded with agentTempDir, so a local server whose interfaces path equals it is skipped
        // from the start.
        visited.add(agentTempDir);

        for (int i = 0; i < servers.length; i++)
        {
            // A server is skipped only when its path was already handled and its node is this
            // host. Remote nodes are always contacted, even when they share a path.
            if (visited.contains(servers[i].getInterfacesPath()) &&
                PortUtil.isThisHost(servers[i].getNode()) == true)
            {
                continue;
            }

            // The type names must match the remote addToInterfaces signature exactly. The listener
            // argument is always null.
            Object[] methodArgs = {servers[i].getInterfacesPath(), erlist, null};
            java.lang.String[] argTypes = {"java.lang.String", "java.util.HashMap",
                                          "com.sybase.ua.util.MessageListener"};

            String host = servers[i].getNode();
            String agent_port = servers[i].getAgentPort();

            try
            {
                client = new AgentClient(cluster.getName(), host, agent_port,
                                         agent_user, agent_passwd);

                // call invoke method.
                status = ((Integer)client.invokeAseClusterMethod("addToInterfaces",
                                                                 methodArgs,
                                                                 argTypes)).intValue();

                // The first non-zero status stops the loop. Later servers are not updated, and
                // earlier ones keep the change. With no servers to contact, 0 is returned.
                if (status != 0)
                {
                    break;
                }
            }
            catch (Exception e)
            {
                System.out.println(e);
                log.error(e, e);
                // 7 stands for any exception while creating the agent client or calling it.
                status = 7;
                break;
            }

            // A path is recorded only after a successful call.
            visited.add(servers[i].getInterfacesPath());
        }

        return status;
    }

    /*
     * Remove the interfaces file entries specified in erlist for all non-local servers
     * in the cluster.
     * @param cluster the cluster to remove the interfaces entries from.
     * @param erlist the List with the entries in it.
     * @param agent_user the username for jagent.
     * @param agent_passwd the password for jagent.
     * @param agentTempDir the local jagent directory.
     */
    public static int deleteFromRemoteInterfaces(ICluster cluster, List erlist,
                                                 String agent_user, char[] agent_passwd,
                                                 String agentTempDir)
    {
        AgentClient client;
        int status = 0;
        IServer[] servers;

        servers = cluster.getServersArray();

        List visited = new ArrayList();
        visited.add(agentTempDir);

        for (int i = 0; i < servers.length; i++)
        {
            // Same skip rule as in addToRemoteInterfaces.
            if (visited.contains(servers[i].getInterfacesPath()) &&
                PortUtil.isThisHost(servers[i].getNode()) == true)
            {
                continue;
            }

            Object[] methodArgs = {servers[i].getInterfacesPath(), erlist, null};
            // The type names must match the remote deleteFromInterfaces signature, which takes a
            // List, not a HashMap.
            java.lang.String[] argTypes = {"java.lang.String", "java.util.List",
                                          "com.sybase.ua.util.MessageListener"};

            String host = servers[i].getNode();
            String agent_port = servers[i].getAgentPort();

            try
            {
                client = new AgentClient(cluster.getName(), host, agent_port,
                                         agent_user, agent_passwd);

                // call invoke method.
                status = ((Integer)client.invokeAseClusterMethod("deleteFromInterfaces",
                                                                 methodArgs,
                                                                 argTypes)).intValue();

                // Stops at the first failure, and servers after it keep their entries.
                if (status != 0)
                {
                    break;
                }
            }
            catch (Exception e)
            {
                System.out.println(e);
                log.error(e, e);
                status = 7;
                break;
            }

            visited.add(servers[i].getInterfacesPath());
        }

        return status;
    }
}
