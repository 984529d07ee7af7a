/*
 * Migrates one server's settings into a newer configuration layout. It writes the server's
 * properties file and one listener properties file per protocol under a given root directory, and
 * it copies the server's settings into a repository entry. createServerPropsFile first fills the
 * shared _defaultProp table through getDefaultServerPropsFile, which reads listener names back
 * from the Listener directory, so the listeners property lists only listener files already present
 * when it runs. addToConfigFile either creates a fresh repository entry and copies every non-empty
 * value into it, or, when the name is taken, copies only the values that differ. Any file about to
 * be overwritten is first copied to a sibling with a .bak suffix.
 */
package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JHTTPConfiguration;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServer;
import com.sybase.jaguar.util.JException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Each instance wraps one source server and one logger, and the property table it builds lasts as
 * long as the instance, so repeated calls reuse and overwrite the same entries.
 */
public class UpgradeServer
{

    /** Creates new UpgradeServer */
    public UpgradeServer (JServer server, Logger log)
    {
        // The server's name keys every properties file and repository entry this class writes.
        _jServer = server;
        _log = log;
    }
    /** Currently does nothing. */
    public void computeNewProperties ()
    {
    }


    /** Fills the default server properties, including the
	listeners found in the Listener directory.*/
    public void getDefaultServerPropsFile (String dir)
    throws IOException
    {
        // Comma-separated listener names; it stays empty when no file in the Listener directory is
        // accepted.
        String listeners = "";
        String listenerDir = new String(dir + File.separator +
                                        "Listener" + File.separator +"." );
        File lDir = new File (listenerDir);
        // The "." suffix makes the path name the Listener directory itself. Only file names
        // accepted by a JIniFilter built from the server's name are returned.
        String[] liFiles = lDir.list (new JIniFilter(_jServer.getName()));

        for (int current = 0; current < liFiles.length; current++)
        {
            String currentString = liFiles[current];
            // The listener name is the file name up to its first dot, so "Jaguar_iiop.props"
            // yields "Jaguar_iiop", which matches the serverName_protocol.props names that
            // writeListenerFile produces.
            String protocol = currentString.substring(0,
                                                      currentString.indexOf('.', 0));
            listeners = listeners + protocol + ",";
        }

        // Every pass of the loop appends a comma, so a non-empty string always ends with one. For
        // example, "S_tds,S_iiop," becomes "S_tds,S_iiop".
        if (listeners.length() > 0 && listeners.endsWith(","))
            listeners = listeners.substring(0, listeners.length() - 1);

        // These defaults go into the shared table that createServerPropsFile writes out. Calling
        // this again overwrites each key rather than adding duplicates, because Hashtable keys are
        // unique.
        _defaultProp.put("com.sybase.jaguar.server.iiop.log" , "false");
        _defaultProp.put("com.sybase.jaguar.server.authservice", "");
        _defaultProp.put("com.sybase.jaguar.server.roleservice", "");
        _defaultProp.put("com.sybase.jaguar.server.nameservice", "");
        _defaultProp.put("com.sybase.jaguar.server.services", "CosNaming/NamingContext");
        _defaultProp.put("com.sybase.jaguar.server.CosNaming.strategy", "transient");
        _defaultProp.put("com.sybase.jaguar.server.CosNaming.nameserver", "true");
        _defaultProp.put("com.sybase.jaguar.server.name", _jServer.getName());
        _defaultProp.put("com.sybase.jaguar.server.roles","");
        _defaultProp.put("com.sybase.jaguar.server.jvm.verbose", "false");
        _defaultProp.put("com.sybase.jaguar.server.timeout", "0");
        _defaultProp.put("com.sybase.jaguar.server.tx_timeout", "0");
        // createServerPropsFile replaces this packages value before anything is written.
        _defaultProp.put("com.sybase.jaguar.server.packages", "CtsSecurity,EventSamples,SVU");
        _defaultProp.put("com.sybase.jaguar.server.listeners", listeners);
        _defaultProp.put("com.sybase.jaguar.server.jvm.debugging", "false");
        _defaultProp.put("com.sybase.jaguar.server.jvm.verboseGC", "false");
        // The description is copied from the wrapped server, and the listeners value comes from
        // the directory scan above.
        _defaultProp.put("com.sybase.jaguar.description", _jServer.getImplDescription());
    }


    /**
     * Writes Server/<name>.props under dir. It rebuilds the defaults first, so that call must come
     * before the package list is overridden below.
     */
    public void createServerPropsFile (String dir)
    throws IOException
    {
        getDefaultServerPropsFile (dir);
        _log.logMessage ("Creating Server Props File For Server: " + _jServer.getName());
        String propsFileName = new String (dir + File.separator + "Server" +
                                           File.separator + _jServer.getName() +
                                           ".props");
        File serverProps = new File(propsFileName);

        // A previous properties file is preserved as <name>.props.bak before the FileWriter below
        // truncates it.
        if (serverProps.exists())
        {
            copyFile (serverProps, propsFileName);
        }

        BufferedWriter propFile = new BufferedWriter( new FileWriter (propsFileName));
        Enumeration packs = _jServer.getPackages();
        JPackage currentPack = null;
        // The package list restarts from a fixed base without EventSamples, and the server's own
        // packages are appended to it. For example, packages A, Admin and B give
        // "CtsSecurity,SVU,A,B".
        String packages = "CtsSecurity,SVU";
        String newProperty = "";

        while (packs.hasMoreElements())
        {
            currentPack = (JPackage) packs.nextElement();
            String currentPackageName = currentPack.getName();

            // These three package names are never carried over; every other name is appended in
            // enumeration order.
            if (!(currentPackageName.equals("SVU_Java_Components") ||
                    currentPackageName.equals("SVU_C_Components") ||
                    currentPackageName.equals("Admin")    ))
                packages = packages + "," + currentPackageName;
        }

        _defaultProp.put("com.sybase.jaguar.server.packages", packages);

        // Hashtable key order is unspecified, so the key=value lines can appear in any order.
        // Values are written as plain text with no escaping.
        Enumeration myEnum = _defaultProp.keys();

        while (myEnum.hasMoreElements())
        {
            String key = (String) myEnum.nextElement();
            newProperty = key + "=" + _defaultProp.get(key) + "\n";
            propFile.write(newProperty);
        }

        // A blank line ends the file. Closing the writer flushes it and releases the file; an
        // IOException from any write skips the close.
        propFile.write("\n");
        propFile.flush();
        propFile.close();
    }


    /**
     * Adds or merges the wrapped server's entry in the repository. A new JServer is created under
     * the same name; when that name already exists, the existing entry is updated from the wrapped
     * server instead.
     */
    public void addToConfigFile (JRepository repository)
    throws JException
    {
        JServer newServer = null;
        _log.logMessage ("Adding Server entry: " + _jServer.getName());

        try
        {
            newServer = new JServer (_jServer.getName(), repository);
        }
        catch (DuplicateElementException e)
        {
            // The repository's entry is passed as the target and the wrapped server as the source,
            // so differing values flow from _jServer into the stored entry.
            JServer existingServer = repository.getServer (_jServer.getName());

            if (existingServer != null)
            {
                UpdateServerIfModified (repository, existingServer, _jServer);
                return;
            }
            else
            {
                // The lookup found nothing after the duplicate error, so newServer is still null
                // and the check below skips the update; the method then returns without changing
                // anything.
                _log.logMessage ("Server entry NULL");
            }

        }

        if (newServer != null)
            UpdateServer (repository, newServer , _jServer);
    }

    /**
     * Copies settings from the source server into a newly created entry. A value is copied only
     * when it is non-empty, so an empty string keeps the new entry's default. A JException from
     * any getter or setter stops the remaining copies; it is logged and printed but not rethrown.
     */
    public void UpdateServer(JRepository repository, JServer newServer,
                             JServer existingServer)
    {
        _log.logMessage ("Updating " + existingServer.getName() + " Server's properties");

        try
        {

            // Each guarded copy below follows the same rule. Calling equals on the returned string
            // assumes the getter returns a string, never null.
            if (!existingServer.getImplDescription().equals(""))
                newServer.setDescription(existingServer.getImplDescription());

            if (!existingServer.getAPICheck().equals(""))
                newServer.setAPICheck(existingServer.getAPICheck());

            if (!existingServer.getTruncateLog().equals(""))
                newServer.setTruncateLog(existingServer.getTruncateLog());

            if (!existingServer.getDisconnect().equals(""))
                newServer.setDisconnect(existingServer.getDisconnect());

            if (!existingServer.getLogFileName().equals(""))
                newServer.setLogFileName(existingServer.getLogFileName());

            if (!existingServer.getLogFileSize().equals(""))
                newServer.setLogFileSize(existingServer.getLogFileSize());

            if (!existingServer.getNetBufSize().equals(""))
                newServer.setNetBufSize(existingServer.getNetBufSize());

            if (!existingServer.getStackSize().equals(""))
                newServer.setStackSize(existingServer.getStackSize());

            if (!existingServer.getNumConnections().equals(""))
                newServer.setNumConnections(existingServer.getNumConnections());

            if (!existingServer.getNumThreads().equals(""))
                newServer.setNumThreads(existingServer.getNumThreads());

            if (!existingServer.getPrincipalName().equals(""))
                newServer.setPrincipalName(existingServer.getPrincipalName());

            if (!existingServer.getTraceAttentions().equals(""))
                newServer.setTraceAttentions(existingServer.getTraceAttentions());

            if (!existingServer.getTraceNetDriver().equals(""))
                newServer.setTraceNetDriver(existingServer.getTraceNetDriver());

            if (!existingServer.getTraceNetRequests().equals(""))
                newServer.setTraceNetRequests(existingServer.getTraceNetRequests());

            if (!existingServer.getTraceTDSData().equals(""))
                newServer.setTraceTDSData(existingServer.getTraceTDSData());

            if (!existingServer.getTraceTDSHeader().equals(""))
                newServer.setTraceTDSHeader(existingServer.getTraceTDSHeader());

            if (!existingServer.getNativeMutex().equals(""))
                newServer.setNativeMutex(existingServer.getNativeMutex());

            if (!existingServer.getAuthentication().equals(""))
                newServer.setAuthentication(existingServer.getAuthentication());

            if (!existingServer.getValidateUsersAndGroups().equals(""))
                newServer.setValidateUsersAndGroups(existingServer.getValidateUsersAndGroups());

            Enumeration caches = null;
            JConnectionCache cache = null;

            // Handlers are looked up by fixed event names, and only the five names listed here are
            // carried over.
            if (!existingServer.getEventHandler("SRV_CONNECT").equals(""))
                newServer.setEventHandler("SRV_CONNECT",
                                          existingServer.getEventHandler("SRV_CONNECT"));

            if (!existingServer.getEventHandler("SRV_DISCONNECT").equals(""))
                newServer.setEventHandler("SRV_DISCONNECT",
                                          existingServer.getEventHandler("SRV_DISCONNECT"));

            if (!existingServer.getEventHandler("SRV_START").equals(""))
                newServer.setEventHandler("SRV_START",
                                          existingServer.getEventHandler("SRV_START"));

            if (!existingServer.getEventHandler("SRV_STOP").equals(""))
                newServer.setEventHandler("SRV_STOP",
                                          existingServer.getEventHandler("SRV_STOP"));

            if (!existingServer.getEventHandler("INITIALIZATION").equals(""))
                newServer.setEventHandler("INITIALIZATION",
                                          existingServer.getEventHandler("INITIALIZATION"));

            _log.logMessage ("Updating " + existingServer.getName() +
                             " server's Package list");
            _log.logMessage ("Updating " + existingServer.getName() +
                             " server's Connection cache list");
            // add connection caches.
            caches = existingServer.getConnectionCaches();
            cache = null;

            while (caches.hasMoreElements())
            {
                cache = (JConnectionCache) caches.nextElement();
                String cacheName = cache.getName();

                if (!(cacheName.equals("SampleCache") || cacheName.equals("JavaCache")))
                    newServer.addConnectionCache(cache);
            }


            _log.logMessage ("Updating " + existingServer.getName() +
                             " server's HTTP configuration");
            JHTTPConfiguration defaultHttpConfig = newServer.getHTTPConfiguration();
            JHTTPConfiguration existingHttpConfig = existingServer.getHTTPConfiguration();

            // The HTTP settings are merged only when both sides have a configuration; otherwise
            // they are skipped silently.
            if (defaultHttpConfig != null && existingHttpConfig != null)
            {

                // Non-empty HTTP values from the source overwrite the defaults on the new entry,
                // using the same rule as the server fields above.
                if (!existingHttpConfig.getDescription().equals(""))
                    defaultHttpConfig.setDescription(existingHttpConfig.getDescription());

                if (!existingHttpConfig.getDomainName().equals(""))
                    defaultHttpConfig.setDomainName(existingHttpConfig.getDomainName());

                if (!existingHttpConfig.getDocumentRoot().equals(""))
                    defaultHttpConfig.setDocumentRoot(existingHttpConfig.getDocumentRoot());

                if (!existingHttpConfig.getDefaultFile().equals(""))
                    defaultHttpConfig.setDefaultFile(existingHttpConfig.getDefaultFile());

                if (!existingHttpConfig.getNumThreads().equals(""))
                    defaultHttpConfig.setNumThreads(existingHttpConfig.getNumThreads());

                if (!existingHttpConfig.getMaxThreads().equals(""))
                    defaultHttpConfig.setMaxThreads(existingHttpConfig.getMaxThreads());

            }
        }
        catch (JException e)
        {
            _log.logMessage (e.getMessage());
            e.printStackTrace();
        }
    }



    /**
     * Merges the source server into an entry that already exists. Unlike UpdateServer, a value is
     * copied whenever it differs, so an empty source value replaces a non-empty one. This method
     * also copies the key-tab file. Only defaultServer is checked for null.
     */
    public void UpdateServerIfModified (JRepository repository,
                                        JServer defaultServer , JServer existingServer)
    {

        // When the target is null, nothing is logged and nothing is changed.
        if (defaultServer == null) return;

        _log.logMessage ("Updating " + existingServer.getName() + " Server properties");

        try
        {


            // The description is compared against the target's description but read from the
            // source's implementation description. The copy happens whenever those two strings
            // differ.
            if (!existingServer.getImplDescription().equals(defaultServer.getDescription()))
                defaultServer.setDescription(existingServer.getImplDescription());

            if (!existingServer.getAPICheck().equals(defaultServer.getAPICheck()))
                defaultServer.setAPICheck(existingServer.getAPICheck());

            if (!existingServer.getTruncateLog().equals(defaultServer.getTruncateLog()))
                defaultServer.setTruncateLog(existingServer.getTruncateLog());

            if (!existingServer.getDisconnect().equals(defaultServer.getDisconnect()))
                defaultServer.setDisconnect(existingServer.getDisconnect());

            if (!existingServer.getLogFileName().equals(defaultServer.getLogFileName()))
                defaultServer.setLogFileName(existingServer.getLogFileName());

            if (!existingServer.getLogFileSize().equals(defaultServer.getLogFileSize()))
                defaultServer.setLogFileSize(existingServer.getLogFileSize());

            if (!existingServer.getNetBufSize().equals(defaultServer.getNetBufSize()))
                defaultServer.setNetBufSize(existingServer.getNetBufSize());

            if (!existingServer.getStackSize().equals(defaultServer.getStackSize()))
                defaultServer.setStackSize(existingServer.getStackSize());

            if (!existingServer.getNumConnections().equals(defaultServer.getNumConnections()))
                defaultServer.setNumConnections(existingServer.getNumConnections());

            if (!existingServer.getNumThreads().equals(defaultServer.getNumThreads()))
                defaultServer.setNumThreads(existingServer.getNumThreads());

            if (!existingServer.getKeyTabFile().equals(defaultServer.getKeyTabFile()))
                defaultServer.setKeyTabFile(existingServer.getKeyTabFile());

            if (!existingServer.getPrincipalName().equals(defaultServer.getPrincipalName()))
                defaultServer.setPrincipalName(existingServer.getPrincipalName());

            if (!existingServer.getEventHandler("SRV_CONNECT").equals(defaultServer.getEventHandler("SRV_CONNECT")))
                defaultServer.setEventHandler("SRV_CONNECT",
                                              existingServer.getEventHandler("SRV_CONNECT"));

            if (!existingServer.getEventHandler("SRV_DISCONNECT").equals(defaultServer.getEventHandler("SRV_DISCONNECT")))
                defaultServer.setEventHandler("SRV_DISCONNECT",
                                              existingServer.getEventHandler("SRV_DISCONNECT"));

            if (!existingServer.getEventHandler("SRV_START").equals(defaultServer.getEventHandler("SRV_START")))
                defaultServer.setEventHandler("SRV_START",
                                              existingServer.getEventHandler("SRV_START"));

            if (!existingServer.getEventHandler("SRV_STOP").equals(defaultServer.getEventHandler("SRV_STOP")))
                defaultServer.setEventHandler("SRV_STOP",
                                              existingServer.getEventHandler("SRV_STOP"));

            if (!existingServer.getEventHandler("INITIALIZATION").equals(defaultServer.getEventHandler("INITIALIZATION")))
                defaultServer.setEventHandler("INITIALIZATION",
                                              existingServer.getEventHandler("INITIALIZATION"));

            if (!existingServer.getTraceAttentions().equals(defaultServer.getTraceAttentions()))
                defaultServer.setTraceAttentions(existingServer.getTraceAttentions());

            if (!existingServer.getTraceNetDriver().equals(defaultServer.getTraceNetDriver()))
                defaultServer.setTraceNetDriver(existingServer.getTraceNetDriver());

            if (!existingServer.getTraceNetRequests().equals(defaultServer.getTraceNetRequests()))
                defaultServer.setTraceNetRequests(existingServer.getTraceNetRequests());

            if (!existingServer.getTraceTDSData().equals(defaultServer.getTraceTDSData()))
                defaultServer.setTraceTDSData(existingServer.getTraceTDSData());

            if (!existingServer.getTraceTDSHeader().equals(defaultServer.getTraceTDSHeader()))
                defaultServer.setTraceTDSHeader(existingServer.getTraceTDSHeader());

            if (!existingServer.getNativeMutex().equals(defaultServer.getNativeMutex()))
                defaultServer.setNativeMutex(existingServer.getNativeMutex());

            if (!existingServer.getAuthentication().equals(defaultServer.getAuthentication()))
                defaultServer.setAuthentication(existingServer.getAuthentication());

            if (!existingServer.getValidateUsersAndGroups().equals(defaultServer.getValidateUsersAndGroups()))
                defaultServer.setValidateUsersAndGroups(existingServer.getValidateUsersAndGroups());

            _log.logMessage ("Updating " + existingServer.getName() +
                             " server's Connection cache list");
            // add connection caches.
            Enumeration caches = existingServer.getConnectionCaches();
            JConnectionCache cache  = null;

            while (caches.hasMoreElements())
            {
                cache = (JConnectionCache) caches.nextElement();
                String cacheName = cache.getName();

                if (!(cacheName.equals("SampleCache") || cacheName.equals("JavaCache")))
                    defaultServer.addConnectionCache(cache);
            }


            _log.logMessage ("Updating " + existingServer.getName() +
                             " server's HTTP configuration");
            JHTTPConfiguration defaultHttpConfig = defaultServer.getHTTPConfiguration();
            JHTTPConfiguration existingHttpConfig = existingServer.getHTTPConfiguration();

            // Each HTTP field is overwritten from the source when the two values differ, including
            // when the source value is empty.
            if (defaultHttpConfig != null && existingHttpConfig != null)
            {

                if (!defaultHttpConfig.getDescription().equals(existingHttpConfig.getDescription()))
                    defaultHttpConfig.setDescription(existingHttpConfig.getDescription());

                if (!defaultHttpConfig.getDomainName().equals(existingHttpConfig.getDomainName()))
                    defaultHttpConfig.setDomainName(existingHttpConfig.getDomainName());

                if (!defaultHttpConfig.getDocumentRoot().equals(existingHttpConfig.getDocumentRoot()))
                    defaultHttpConfig.setDocumentRoot(existingHttpConfig.getDocumentRoot());

                if (!defaultHttpConfig.getDefaultFile().equals(existingHttpConfig.getDefaultFile()))
                    defaultHttpConfig.setDefaultFile(existingHttpConfig.getDefaultFile());

                if (!defaultHttpConfig.getNumThreads().equals(existingHttpConfig.getNumThreads()))
                    defaultHttpConfig.setNumThreads(existingHttpConfig.getNumThreads());

                if (!defaultHttpConfig.getMaxThreads().equals(existingHttpConfig.getMaxThreads()))
                    defaultHttpConfig.setMaxThreads(existingHttpConfig.getMaxThreads());

            }
        }
        catch (JException e)
        {
            _log.logMessage (e.getMessage());
            e.printStackTrace();
        }
    }



    /**
     * Writes one listener file for each entry in the interfaces-file section named after the
     * server. It adds an iiop listener on port 9000 when the section has none. A missing section
     * raises an IOException before any file is written.
     */
    public void createListenerFile (String dir, JIniFile interfaceFile)
    throws IOException
    {

        String serverName = _jServer.getName();
        String port = null;
        // Each entry overwrites this address. The default iiop listener therefore uses the host of
        // the last entry visited (hash order), or localhost when the section has no entries.
        String address = "localhost";
        String protocol = null;
        JIniSection sec = interfaceFile.getSection(serverName);

        if (sec != null)
        {
            // The section's entry table is read directly and visited in unspecified order.
            Enumeration e = sec._entries.keys();

            while (e.hasMoreElements())
            {
                JIniEntry anEntry = (JIniEntry) sec._entries.get(e.nextElement());
                port = anEntry.getPort();
                address = anEntry.getHost();
                protocol = anEntry.getProtocol();

                // Entries with protocol "master" are written as "tds" listeners. The exact-match
                // compare also means a null protocol would throw here.
                if (protocol.compareTo("master") ==  0) protocol = "tds";

                writeListenerFile (dir, serverName, port, address, protocol);
            }

            String iiopstr = "iiop";
            // The lookup uses the key "iiop", so an iiop listener stored under a different key is
            // not found, and the default is written as well.
            JIniEntry iiopEntry = sec.getEntry (iiopstr);

            // no iiop entry in the interfaces file: add a listener on the default port
            if (iiopEntry == null)
            {
                // Port 9000 applies only when no iiop entry exists, and the file is named
                // <server>_iiop.props.
                writeListenerFile (dir, serverName, "9000", address, iiopstr);
            }
        }
        else
        {
            throw new IOException (serverName + " not found in interfaces file");
        }
    }



    /**
     * Copies the file byte by byte to fileName + ".bak", replacing any earlier backup. The char
     * cast keeps the low 8 bits, so each byte is written unchanged.
     */
    private void copyFile (File file, String fileName)
    throws IOException
    {
        FileInputStream fis = new FileInputStream(file);
        FileOutputStream fos = new FileOutputStream(new File(fileName + ".bak"));
        int ch;

        while ((ch = fis.read()) != -1) fos.write((char)ch);

        // Neither stream is closed if a read or write throws first.
        fis.close();
        fos.close();
    }

    /**
     * Writes Listener/<server>_<protocol>.props with four key=value lines. For example, server
     * Jaguar, protocol tds, port 7878 and host localhost give a file named Jaguar_tds.props
     * containing the name Jaguar_tds, the port 7878, the host localhost and the protocol tds.
     */
    private void writeListenerFile (String rootDir, String serverName, String port, String address,
                                    String protocol)
    throws IOException
    {
        String fileName = new String (rootDir + File.separator + "Listener" +
                                      File.separator + serverName + "_" + protocol +
                                      ".props");
        File listenerFile = new File(fileName);

        if (listenerFile.exists())
        {

            copyFile (listenerFile, fileName);
        }

        listenerFile.delete();
        BufferedWriter propFile = new BufferedWriter( new FileWriter (fileName));
        // The listener name repeats the file-name stem, which is what getDefaultServerPropsFile
        // later reads back as the listener's name.
        String liName = listenerName + "=" + serverName + "_" + protocol + "\n";
        String liPort = listenerPort + "=" + port + "\n";
        String liAddress = listenerHost + "=" + address + "\n";
        String liProtocol = listenerProtocol + "=" + protocol + "\n";
        propFile.write(liName);
        propFile.write(liPort);
        propFile.write(liAddress);
        propFile.write(liProtocol);
        propFile.flush();
        propFile.close();
    }

    /**
     * Filled by getDefaultServerPropsFile; its packages value is then overridden by
     * createServerPropsFile, and the table is written out as the server's properties.
     */
    private Hashtable _defaultProp = new Hashtable();
    private Hashtable _defaultListener = new Hashtable();
    private JServer _jServer = null;
    private Logger _log = null;

    /**
     * Property keys for the four lines of each listener file, written in this order by
     * writeListenerFile.
     */
    private static final String listenerName = "com.sybase.jaguar.listener.name";
    private static final String listenerPort = "com.sybase.jaguar.listener.port";
    private static final String listenerHost = "com.sybase.jaguar.listener.host";
    private static final String listenerProtocol = "com.sybase.jaguar.listener.protocol";

}
