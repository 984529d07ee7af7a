package com.sybase.jaguar.management;

import SessionManager.ManagerHelper;
import SessionManager.SessionOperations;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.config.JSection;
import com.sybase.jaguar.system.Monitoring;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import com.sybase.jaguar.system.RepositoryOperations;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

/** JServer represents a Jaguar Server.
 */

public class JServer extends JPropertyObject {

    //-- Library values
    public static final String JAVALIB_JS117 = "libjjdk11x";
    public static final String JAVALIB_JS20 = "libjjdk12";
    public static final String JAVALIB_MS32 = "libjms32";

    //--- Defaults
    public static final String DESCRIPTION_DEF = "";
    public static final String JAVADEBUG_DEF = "false";
    public static final String JAVALIB_DEF = "libjjdk11x";

    // Cache the values retrieved from the configuration.
    private String _name,
    _logfile,
    _interfacesName,
    _libDir,
    _logsize,
    _numConns,
    _numThreads,
    _codebase,
    _apichk,
    _impldesc,
    _truncateLog,
    _disconnect,
    _netbufSize,
    _stackSize,
    _keytabFile,
    _principal,
    _nativeMutex,
    _attnTrace,
    _netDriverTrace,
    _netReqTrace,
    _tdsDataTrace,
    _tdsHeaderTrace,
    _txModel,
    _setDebug,
    _authentication,
    _adminpassword;

    private JHTTPConfiguration _httpconfig;

    // runtime monitoring support
    private Monitoring _monitoringComp;
    private Repository _repositoryComp;
    private Vector _serverListeners = new Vector();
    private Hashtable _topLevelGroups = new Hashtable();
    private String _validate_users_and_groups;

    /** create a server.
     * @param name   the name of a new server
     * @param repository   the configuration file that the server will
     *                be persisted to
     * @exception DuplicateElementException   if the given name conflicts
     *                         with another JServer's name in the given
     *                         Jaguar Configuration file object
     * @see com.sybase.jaguar.config.DuplicateElementException
     */
    public JServer(String name, JRepository repository)
    throws DuplicateElementException, JException {

        // The name is checked before anything is written, so an invalid name leaves the
        // configuration file unchanged.
        if (! JDefaults.isValidForValue(name))
            throw new JException("invalid server name");
        _repository = repository;
        // addSection throws DuplicateElementException when a section of this name already exists,
        // and nothing below runs then.
        _section =
        _repository.getConfigFile().addSection(name, "Server");
        _section.addEntry("SRV_S_SERVERNAME", name);

        // _name must be set before createHTTPConfiguration, which names the HTTP configuration
        // after it.
        _name = name;
        // -- Creates a default HTTP configuration for this Server if one does not exist --
        _httpconfig = createHTTPConfiguration();

        _entityType = "Server";
        _entityName = name;
        _simpleName = name;
        _repository = repository;
        // The proxy must exist before newEntity runs and before the server is registered with the
        // repository.
        _jr = new RepositoryProxy(_repository.getJaguarRepository());
        newEntity();
        // Registration comes last, so the repository only ever sees a server whose section, HTTP
        // configuration and proxy are in place.
        _repository.addServer(this);
    }
    // Creates a server without a repository proxy and without registering a new entity.
    public JServer(String name, JRepository repository, int i)
    throws DuplicateElementException, JException {

        // Same steps as the public constructor, except that _jr stays null and newEntity is not
        // called.
        if (! JDefaults.isValidForValue(name))
            throw new JException("invalid server name");
        _repository = repository;
        _section =
        _repository.getConfigFile().addSection(name, "Server");
        _section.addEntry("SRV_S_SERVERNAME", name);

        _name = name;
        _httpconfig = createHTTPConfiguration();
        _entityType = "Server";
        _entityName = name;
        _simpleName = name;
        _repository = repository;
        _repository.addServer(this);
    }

    /** Creates a server from an existing configuration section.
     * @param section   the configuration section of the server
     * @param repository   the repository holding the server
     * @exception JException    JException
     */
    protected JServer(JSection section, JRepository repository) throws JException {
        // For servers already in the configuration. Nothing is written to the section and no HTTP
        // configuration is created here; getHTTPConfiguration fetches it from the repository on
        // first use.
        _repository = repository;
        _section = section;
        _name = _section.getName();
        _entityType = "Server";
        _entityName = _name;
        _simpleName = _name;
        _repository = repository;
        _jr = new RepositoryProxy(_repository.getJaguarRepository());
    }

    /** return whether this is the server the repository is connected to.
     * @return true if this server is the connected server
     */
    public boolean isConnectedServer() {
        boolean severConneted = false;
        JServer server = _repository.getConnectedServer();
        if (server != null) {
            // Servers are matched by name, not object identity, so a separately loaded copy of the
            // connected server also counts.
            if (getName().equals(server.getName())) {
                severConneted = true;
            }
        }
        return severConneted;
    }

    /** return the name of the server.
     * @return the name of the server
     */
    public String getName() { return _name; }

    /** set the description of the server.
     * @param description   server description string
     * @exception JException    JException
     */
    public void setDescription(String description) throws JException {
        if (! JDefaults.isValidForString(description))
            throw new JException("Invalid argument");
        // Writes the same DESCRIPTION entry as setImplDescription but leaves _impldesc alone, so a
        // cached implementation description is kept.
        super._setProperty("DESCRIPTION", description);
        setProperty("com.sybase.jaguar.description", description);
    }

    /** return the description of the server.
     * @return the description of the server
     */
    public String getDescription() {
        return getProperty("com.sybase.jaguar.description");
    }

    /** set the implemantation description of the server.
     * @param description   server implementation description string
     * @exception JException    JException
     */
    public void setImplDescription(String description) throws JException {
        if (! JDefaults.isValidForString(description))
            throw new JException("Invalid argument");
        // Shares the DESCRIPTION entry with setDescription. The property read by getDescription is
        // left unchanged.
        super._setProperty("DESCRIPTION", description);
        _impldesc = description;
    }

    /**
     * Renames a package that has been previously added to this JServer
     * and saves the change.
     * @param oldPack The original name of the package.
     * @param newPack The new name of the package.
     * @exception JException    JException
     */
    public void renamePackage(String oldPack, String newPack) throws JException {
        // The old name is deleted before the new one is added, and the change is saved at once.
        // addPackage and removePackage do not call save.
        deleteFromPropertyList("com.sybase.jaguar.server.packages", oldPack);
        addToPropertyList("com.sybase.jaguar.server.packages", newPack);
        save();
    }

    /** return the implementation description of the server.
     * @return the description of the server
     */
    public String getImplDescription() {
        // DESCRIPTION_DEF is the only fallback here; global defaults are not consulted.
        if (_impldesc != null) return _impldesc;
        String val = super._getProperty("DESCRIPTION");
        if (val == null) _impldesc = new String(DESCRIPTION_DEF);
        else _impldesc = val;
        return _impldesc;
    }

    /** set whether the server should check the TDS packet of the
     * SQL API functions for their correctness.
     * @param apichk
     * @exception JException    JException
     */
    public void setAPICheck(String apichk)
    throws JException {
        if (!JDefaults.isValidForBoolean(apichk))
            throw new JException("invalid argument");

        super._setProperty("SRV_S_APICHK", apichk);
        // Each setter writes the value and caches it, so the next get returns it without reading
        // the section.
        _apichk = apichk;
    }

    /** return whether the server should check the TDS packet of the
     * SQL API functions for their correctness.
     * @return apichk   "true" / "false"
     * @roseuid 3C32FE25039E
     */
    public String getAPICheck() {
        // The getters below share one lookup order: the cached field, then this server's section,
        // then the repository's global defaults, then a fixed fallback when no global defaults
        // exist. The result is cached, so section changes made other than through the matching
        // setter are not seen.
        if (_apichk != null) return _apichk;
        String val = super._getProperty("SRV_S_APICHK");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _apichk = "true";
            else _apichk = d.getAPICheck();
        } else _apichk = val;
        return _apichk;
    }

    /** set whether the server should truncate the errorlog.
     * @param trunc
     * @exception JException    JException
     */
    public void setTruncateLog(String trunc) throws JException{
        if (!JDefaults.isValidForBoolean(trunc))
            throw new JException("invalid argument");

        super._setProperty("SRV_S_TRUNCATELOG", trunc);
        _truncateLog = trunc;
    }

    /** return whether the server should truncate the errorlog.
     * @return trunc
     */
    public String getTruncateLog() {
        if (_truncateLog != null)
            return _truncateLog;
        String val = super._getProperty("SRV_S_TRUNCATELOG");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _truncateLog = "false";
            else
                _truncateLog = d.getTruncateLog();
        }
        else
            _truncateLog = val;
        return _truncateLog;
    }

    /** set whether the server should automatically disconnect the
     * connection when it receives an invalid TDS packet in a session.
     * @param disconnect
     * @exception JException    JException
     */
    public void setDisconnect(String disconnect)
    throws JException {
        if (! JDefaults.isValidForBoolean(disconnect))
            throw new JException("invalid argument");

        super._setProperty("SRV_S_DISCONNECT", disconnect);
        _disconnect = disconnect;
    }

    /** return whether the server should automatically disconnect the
     * connection when it receives an invalid TDS packet in a session.
     * @return disconnect   "true" / "false"
     * @roseuid 3C32FE25029D
     */
    public String getDisconnect() {
        if (_disconnect != null) return _disconnect;
        String val = super._getProperty("SRV_S_DISCONNECT");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _disconnect = "false";
            else _disconnect = d.getDisconnect();
        } else _disconnect = val;
        return _disconnect;
    }

    /** set the log file name of the Jaguar server.<P>
     * On an NT server the path is stored in NT syntax.
     * @param filename  log file name
     * @exception JException    JException
     * @roseuid 3C32FE250398
     */
    public void setLogFileName(String filename) throws JException {
        if (! JDefaults.isValidForPropVal(filename))
            throw new JException("invalid argument");

        // The stored value is converted to NT path syntax, but the field caches the value as
        // given. getLogFileName returns the caller's form until the cache is rebuilt.
        if (_repository.JaguarServerPlatformName().equals("NT"))
            super._setProperty("SRV_S_LOGFILE",
            JDefaults.NTPathString(filename));
        else
            super._setProperty("SRV_S_LOGFILE", filename);
        _logfile = filename;
    }

    /** return the log file name of the Jaguar server.
     * @return filename         LOGFILE
     * @roseuid 3C32FE25031F
     */
    public String getLogFileName() {
        if (_logfile != null) return _logfile;
        String val = super._getProperty("SRV_S_LOGFILE");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _logfile = "srv.log";
            else _logfile = d.getLogFileName();
        } else  _logfile = val;
        return _logfile;
    }

    /** set the maximum size of the Jaguar errorlog.
     * @param logsize   the maximum size of the errorlog
     * @exception JException    JException
     * @roseuid 3C32FE250133
     */
    public void setLogFileSize(String logsize) throws JException {
        // Null or "" clears the size. "" is both cached and written, and getLogFileSize then
        // returns "" without falling back to the global defaults.
        if ((logsize != null) &&
        (! logsize.equals("")) &&
        (! logsize.equals(""))) {
            if (! JDefaults.isValidForInt0(logsize))
                throw new JException("Invalid argument");
            _logsize = logsize;
        } else _logsize = "";
        super._setProperty("SRV_S_LOGSIZE", _logsize);
    }

    /** return the maximum size of the Jaguar errorlog.
     * @return logsize  the maximum size in a errorlog.
     * @roseuid 3C32FE2502A1
     */
    public String getLogFileSize() {
        if (_logsize != null) return _logsize;
        String val = super._getProperty("SRV_S_LOGSIZE");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _logsize = "";
            else _logsize = d.getLogFileSize();
        } else _logsize = val;
        return _logsize;
    }

    /** set the network buffer size of the Jaguar server.<P>
     * <br>{@link JServer#getNetBufSize() getNetBufSize}
     * @param netbufsize        network buffer size
     * @exception JException    JException
     * @roseuid 3C32FE25007B
     */
    public void setNetBufSize(String netbufsize) throws JException {
        if (! JDefaults.isValidForInt0(netbufsize))
            throw new JException("Invalid argument");

        super._setProperty("SRV_S_NETBUFSIZE", netbufsize);
        _netbufSize = netbufsize;
    }

    /** return the network buffer size of the Jaguar server.
     * @return netbufsize       the network buffer size
     * @roseuid 3C32FE250045
     */
    public String getNetBufSize() {
        if (_netbufSize != null) return _netbufSize;
        String val = super._getProperty("SRV_S_NETBUFSIZE");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _netbufSize = "2048";
            else _netbufSize = d.getNetBufSize();
        } else _netbufSize = val;
        return _netbufSize;
    }

    /** set the stack size of the Jaguar server.
     * @param stacksize  the stack size in number of bytes
     * @exception JException    JException
     */
    public void setStackSize(String stacksize) throws JException {
        // the default value is only cached, not stored
        if ((stacksize != null) && (stacksize.equals("0x8800"))) {
            // The default skips isValidForInt0. A SRV_S_STACKSIZE entry already in the section
            // stays as it is, while the cache reports "0x8800".
            _stackSize = stacksize;
            return;
        }
        if (! JDefaults.isValidForInt0(stacksize))
            throw new JException("Invalid argument");

        super._setProperty("SRV_S_STACKSIZE", stacksize);
        _stackSize = stacksize;
    }

    /** return the stack size of the Jaguar server in bytes.
     * @return stacksize  the stack size
     */
    public String getStackSize() {
        if (_stackSize != null) return _stackSize;
        String val = super._getProperty("SRV_S_STACKSIZE");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _stackSize = "0x8800";
            else _stackSize = d.getStackSize();
        } else _stackSize = val;
        return _stackSize;
    }

    /** set the number of connections of the Jaguar server.<P>
     * <br>{@link JServer#getNumConnections() getNumConnections}
     * @param numconns  the number of connections
     * @exception JException    JException
     * @roseuid 3C32FE25001D
     */
    public void setNumConnections(String numconns) throws JException {
        if(!JDefaults.isValidForInt(numconns))
            throw new JException("Invalid argument");

        super._setProperty("SRV_S_NUMCONNECTIONS", numconns);
        _numConns = numconns;
    }

    /** return the maximum number of connections of the Jaguar server.
     * @return numconns         max number of connections
     * @roseuid 3C32FE250000
     */
    public String getNumConnections() {
        if (_numConns != null) return _numConns;
        String val = super._getProperty("SRV_S_NUMCONNECTIONS");
        if(val == null) {
            JDefaults d = _repository.getGlobal();
            if(d == null)
                _numConns = "30";
            else _numConns = d.getNumConnections();
        } else _numConns = val;
        return _numConns;
    }


    /** set the number of threads of the Jaguar server.<P>
     * <br>{@link JServer#getNumThreads() getNumThreads}
     * @param numthreads  the number of threads
     * @exception JException    JException
     */
    public void setNumThreads(String numthreads) throws JException {
        if(!JDefaults.isValidForInt(numthreads))
            throw new JException("Invalid argument");

        super._setProperty("SRV_S_NUMTHREADS", numthreads);
        _numThreads = numthreads;
    }

    /** return the maximum number of threads of the Jaguar server.
     * @return num threads      max number of threads
     */
    public String getNumThreads() {
        if (_numThreads != null) return _numThreads;
        String val = super._getProperty("SRV_S_NUMTHREADS");
        if(val == null) {
            JDefaults d = _repository.getGlobal();
            if(d == null)
                _numThreads = "50";
            else _numThreads = d.getNumThreads();
        } else _numThreads = val;
        return _numThreads;
    }

    /** set the name of the keytab file.<P>
     * <br>{@link JServer#getKeyTabFile() getKeyTabFile}
     * @param keyfile keytab file
     * @exception JException    JException
     * @roseuid 3C32FE24FF9D
     */
    public void setKeyTabFile(String keyfile) throws JException {
        if (! JDefaults.isValidForPropVal(keyfile))
            throw new JException("Invalid argument");

        if (_repository.JaguarServerPlatformName().equals("NT"))
            super._setProperty("SRV_S_SEC_KEYTAB",
            JDefaults.NTPathString(keyfile));
        else
            super._setProperty("SRV_S_SEC_KEYTAB", keyfile);
        _keytabFile = keyfile;
    }

    /** get the name of the keytab file.
     * @return keyfile  keytab file
     * @roseuid 3C32FE24FF56
     */
    public String getKeyTabFile() {
        if (_keytabFile != null) return _keytabFile;
        String val = super._getProperty("SRV_S_SEC_KEYTAB");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _keytabFile = "";
            else _keytabFile = d.getKeyTabFile();
        }
        else _keytabFile = val;
        return _keytabFile;
    }

    /** set the kerberos principal name.
     * @param princ  principal name
     * @exception JException    JException
     */
    public void setPrincipalName(String princ) throws JException {
        if (! JDefaults.isValidForPropVal(princ))
            throw new JException("Invalid argument");

        if (_repository.JaguarServerPlatformName().equals("NT"))
            super._setProperty("SRV_S_SEC_PRINCIPAL",
            JDefaults.NTPathString(princ));
        else
            super._setProperty("SRV_S_SEC_PRINCIPAL", princ);
        _principal = princ;
    }

    /** get the kerberos principal name.
     * @return princ    principal name
     */
    public String getPrincipalName() {
        if (_principal != null) return _principal;
        String val = super._getProperty("SRV_S_SEC_PRINCIPAL");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _principal = "";
            else _principal = d.getPrincipalName();
        } else _principal = val;
        return _principal;
    }

    /** set the name of the interfaces file.<P>
     * <br>{@link JServer#getInterfacesFileName() getInterfacesFileName}
     * @param ifile  interfaces file name
     * @exception JException    JException
     */
    public void setInterfacesFileName(String ifile) throws JException {
        if (! JDefaults.isValidForPropVal(ifile))
            throw new JException("Invalid argument");

        if (_repository.JaguarServerPlatformName().equals("NT"))
            super._setProperty("SRV_S_IFILE", JDefaults.NTPathString(ifile));
        else
            super._setProperty("SRV_S_IFILE", ifile);
        _interfacesName = ifile;
    }

    /** get the name of the interfaces file.
     * @return ifile    interfaces file name
     */
    public String getInterfacesFileName() {
        // A JException from this lookup is printed and swallowed. The cached field is returned,
        // and it can still be null if the failure came before it was set.
        try {
            if (_interfacesName != null) return _interfacesName;
            String val = super._getProperty("SRV_S_IFILE");
            if (val == null) {
                JDefaults d = _repository.getGlobal();
                if (d == null) {
                    if (_repository.JaguarServerPlatformName().equals("NT"))
                        _interfacesName = "%JAGUAR%\\ini\\sql.ini";
                    else
                        _interfacesName = "$JAGUAR/interfaces";
                } else _interfacesName = d.getInterfacesFileName();
            } else _interfacesName = val;
            return _interfacesName;
        } catch (JException e) {
            e.printStackTrace();
            return _interfacesName;
        }
    }


    /** set the name of the libDir.
     * @param libDir    libDir path name
     * @exception JException    JException
     */
    public void setLibDir(String libDir) throws JException {
        if (! JDefaults.isValidForPath(libDir))
            throw new JException("Invalid argument");

        if (_repository.JaguarServerPlatformName().equals("NT"))
            super._setProperty("LIBDIR", JDefaults.NTPathString(libDir));
        else
            super._setProperty("LIBDIR", libDir);
        _libDir = libDir;
    }

    /** get the name of the libDir.
     * @return libDir    libDir path name
     */
    public String getLibDir() {
        // Same handling as getInterfacesFileName: on a JException the result can be null.
        try {
            if (_libDir != null) return _libDir;
            String val = super._getProperty("LIBDIR");
            if (val == null) {
                JDefaults d = _repository.getGlobal();
                if (d == null) {
                    if (_repository.JaguarServerPlatformName().equals("NT"))
                        _libDir = "%JAGUAR%\\dll";
                    else
                        _libDir = "$JAGUAR/lib";
                } else _libDir = d.getLibDir();
            } else _libDir = val;
            return _libDir;
        } catch (JException e) {
            e.printStackTrace();
            return _libDir;
        }
    }

    /** set the event handler for a given event.
     * @param event     event name
     * @param handler   name of the event handler
     * @exception JException    JException
     */
    public void setEventHandler(String event, String handler)
    throws JException {
        if (event == null)
            throw new JException("invalid event type");

        // Only the event name is restricted to this list; the handler name is stored unchecked.
        if (event.equals("SRV_CONNECT") ||
        event.equals("SRV_DISCONNECT") ||
        event.equals("SRV_START") ||
        event.equals("SRV_STOP") ||
        event.equals("INITIALIZATION") ||
        event.equals("ERROR") ||
        event.equals("ERROR_CSLIB") ||
        event.equals("ERROR_CTLIB") ||
        event.equals("ERROR_SRVLIB") ||
        event.equals("ERROR_SRVMSG") ||
        event.equals("SRV_LANGUAGE") ||
        event.equals("SRV_RPC") ||
        event.equals("SRV_ATTENTION") ||
        event.equals("SRV_CURSOR") ||
        event.equals("SRV_DYNAMIC") ||
        event.equals("SRV_MSG") ||
        event.equals("SRV_OPTION") ||
        event.equals("SRV_BULK"))
            super._setProperty(event, handler);
        else throw new JException("invalid event type");
    }

    /** set the resource for a given type.
     * @param type      type of the resource
     * @param resourceString    string representing the resource
     * @exception JException    JException
     */
    public void setResource(String type, String resourceString)
    throws JException {
        if (type == null)
            throw new JException("invalid resource type");
        // Only these four keys are accepted, and the value itself is not checked. Writing
        // SRV_S_NETBUFSIZE or SRV_S_STACKSIZE here leaves _netbufSize and _stackSize alone, so
        // getNetBufSize and getStackSize keep any value they already cached.
        if (type.equals("SRV_S_MSGPOOL") ||
        type.equals("SRV_S_NUMMSGQUEUES") ||
        type.equals("SRV_S_NETBUFSIZE") ||
        type.equals("SRV_S_STACKSIZE"))
            super._setProperty(type, resourceString);
        else throw new JException("invalid resource type");
    }

    /** return the name of the handler for a given event.
     * @param event     event name
     * @return name of the event handler
     * @exception JException    JException
     */
    public String getEventHandler(String event) throws JException {
        if (event == null)
            throw new JException("null event");
        String val = super._getProperty(event);
        if (val != null) return val;
        // When global defaults exist they answer for every event, including names outside the list
        // below. The "invalid event type" exception is reached only when there are no global
        // defaults.
        JDefaults d = _repository.getGlobal();
        if (d != null)
            return d.getEventHandler(event);
        if (event.equals("SRV_CONNECT"))
            return "";
        else if (event.equals("SRV_DISCONNECT"))
            return "";
        else if (event.equals("SRV_START"))
            return "";
        else if (event.equals("SRV_STOP"))
            return "";
        else if (event.equals("ERROR"))
            return "";
        else if (event.equals("ERROR_CSLIB"))
            return "";
        else if (event.equals("ERROR_CTLIB"))
            return "";
        else if (event.equals("ERROR_SRVLIB"))
            return "";
        else if (event.equals("ERROR_SRVMSG"))
            return "";
        else if (event.equals("INITIALIZATION"))
            return "";
        else if (event.equals("SRV_LANGUAGE"))
            return "";
        else if (event.equals("SRV_RPC"))
            return "";
        else if (event.equals("SRV_ATTENTION"))
            return "";
        else if (event.equals("SRV_CURSOR"))
            return "";
        else if (event.equals("SRV_DYNAMIC"))
            return "";
        else if (event.equals("SRV_MSG"))
            return "";
        else if (event.equals("SRV_OPTION"))
            return "";
        else if (event.equals("SRV_BULK"))
            return "";
        else throw new JException("invalid event type "+event);
    }

    /** set whether the server should log attention events.
     * @param trace     set'ting
     * @exception JException    JException
     */
    public void setTraceAttentions(String trace)
    throws JException {
        if (! JDefaults.isValidForBoolean(trace))
            throw new JException("Invalid argument");

        super._setProperty("TRACE_SRVATTN", trace);
        _attnTrace = trace;
    }

    /** return whether the server is logging attention events.
     * @return trace    set'ting
     */
    public String getTraceAttentions() {
        if (_attnTrace != null) return _attnTrace;
        String val = super._getProperty("TRACE_SRVATTN");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _attnTrace = "false";
            else _attnTrace = d.getTraceAttentions();
        } else _attnTrace = val;
        return _attnTrace;
    }

    /** set whether the server should log network driver data.
     * @param trace     set'ting
     * @exception JException    JException
     */
    public void setTraceNetDriver(String trace) throws JException {
        if (! JDefaults.isValidForBoolean(trace))
            throw new JException("Invalid argument");

        super._setProperty("TRACE_NETDRIVER", trace);
        _netDriverTrace = trace;
    }

    /** return whether the server is logging network driver data.
     * @return trace    set'ting
     */
    public String getTraceNetDriver() {
        if (_netDriverTrace != null) return _netDriverTrace;
        String val = super._getProperty("TRACE_NETDRIVER");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _netDriverTrace = "false";
            else _netDriverTrace = d.getTraceNetDriver();
        } else _netDriverTrace = val;
        return _netDriverTrace;
    }

    /** set whether the server should log network requests.
     * @param trace     set'ting
     */
    public void setTraceNetRequests(String trace) throws JException {
        if (! JDefaults.isValidForBoolean(trace))
            throw new JException("Invalid argument");
        super._setProperty("TRACE_NETREQ", trace);
        _netReqTrace = trace;
    }

    /** return whether the server is logging network requests.
     * @return trace    set'ting
     */
    public String getTraceNetRequests() {
        if (_netReqTrace != null) return _netReqTrace;
        String val = super._getProperty("TRACE_NETREQ");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _netReqTrace = "false";
            else _netReqTrace = d.getTraceNetRequests();
        } else _netReqTrace = val;
        return _netReqTrace;
    }

    /** set the switch to log TDS data stream.
     * @param trace     set'ting
     * @exception JException    JException
     */
    public void setTraceTDSData(String trace) throws JException {
        if (! JDefaults.isValidForBoolean(trace))
            throw new JException("Invalid argument");
        super._setProperty("TRACE_SRVDATA", trace);
        _tdsDataTrace = trace;
    }

    /** return the switch of logging TDS data stream.
     * @return trace    set'ting
     */
    public String getTraceTDSData() {
        if (_tdsDataTrace != null) return _tdsDataTrace;
        String val = super._getProperty("TRACE_SRVDATA");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _tdsDataTrace = "false";
            else _tdsDataTrace = d.getTraceTDSData();
        } else _tdsDataTrace = val;
        return _tdsDataTrace;
    }

    /** set whether the server should log TDS header.
     * @param trace     set'ting
     * @exception JException    JException
     */
    public void setTraceTDSHeader(String trace)
    throws JException {
        if (! JDefaults.isValidForBoolean(trace))
            throw new JException("Invalid argument");
        super._setProperty("TRACE_SRVHDR", trace);
        _tdsHeaderTrace = trace;
    }

    /** return whether the server is logging TDS header.
     * @return trace    set'ting
     */
    public String getTraceTDSHeader() {
        if (_tdsHeaderTrace != null) return _tdsHeaderTrace;
        String val = super._getProperty("TRACE_SRVHDR");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _tdsHeaderTrace = "false";
            else _tdsHeaderTrace = d.getTraceTDSHeader();
        } else _tdsHeaderTrace = val;
        return _tdsHeaderTrace;
    }


    /** set whether the server is to use a kernel mutex instead of a
     * user spin mutex.
     * @param enabled    true / false
     * @exception JException    JException
     */
    public void setNativeMutex(String enabled) throws JException {
        if (! JDefaults.isValidForBoolean(enabled))
            throw new JException("Invalid argument");
        super._setProperty("SRV_S_NATIVEMUTEX", enabled);
        _nativeMutex = enabled;
    }

    /** return whether the server is using a kernel mutex or a user
     * spin mutex.
     * @return enabled
     */
    public String getNativeMutex() {
        if (_nativeMutex != null) return _nativeMutex;
        String val = super._getProperty("SRV_S_NATIVEMUTEX");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _nativeMutex = "false";
            else _nativeMutex = d.getNativeMutex();
        } else _nativeMutex = val;
        return _nativeMutex;
    }

    /** Set the transaction model. Valid values are "DTC", "1PC" or "OTS";
     * an empty string clears the cached model.
     * @param model One of "DTC", "1PC" or "OTS".
     * @exception JException Thrown if argument is invalid.
     */
    public void setTransactionModel(String model) throws JException {
        // An empty model is written to TXMODEL while the cache is cleared, so the next
        // getTransactionModel reads TXMODEL again.
        if (! JDefaults.isValidForPropVal(model))
            throw new JException("Invalid argument");
        else if (!model.equals("")) {
            if (model.equals("DTC") ||
            model.equals("1PC") ||
            model.equals("OTS"))
                _txModel = model;
            else throw new JException("Invalid transaction model: "+model);
        }
        else _txModel = null;
        super._setProperty("TXMODEL", model);
    }

    /** Returns the transaction model. Valid values are "DTC", "1PC" or "OTS".
     */
    public String getTransactionModel() {
        if (_txModel != null)
            return _txModel;
        String val = super._getProperty("TXMODEL");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            // "1PC" is the fallback only when there are no global defaults.
            if (d == null) _txModel = "1PC";
            else _txModel = d.getTransactionModel();
        } else _txModel = val;
        return _txModel;
    }

    //----- Packages

    /** create a package with a given name and add it to the server.
     * @param name      name of the package
     * @return  a JPackage object
     * @exception DuplicateElementException     DuplicateElementException
     * @exception JException    JException
     */
    public JPackage createPackage(String name)
    throws DuplicateElementException, JException {
        if (name == null)
            throw new JException("null package name");
        JPackage jp = new JPackage(name, _repository);
        addPackage(jp);
        return jp;
    }

    /** add a package to the server.
     * @param p package
     * @exception JException    if the given package is null
     */
    public void addPackage(JPackage p) throws JException {
        if (p == null)
            throw new JException("a package to be added can't be null");
        addToPropertyList("com.sybase.jaguar.server.packages", p.getName());
    }

    /** return the names of the packages
     * @return names
     */
    public Enumeration getPackageNames() {
        return getPropertyList("com.sybase.jaguar.server.packages");
    }

    /** retrieve all packages of server.
     * @return              an enumeration of all the packages
     */
    public Enumeration getPackages() {
        // The table is keyed by name, so a name listed twice yields one package, and the order
        // follows the Hashtable rather than the list. Hashtable.put throws NullPointerException on
        // a null value, so every listed name must resolve in the repository.
        Hashtable vals = new Hashtable();
        Enumeration packages = getPackageNames();
        if (packages != null) {
            while(packages.hasMoreElements()) {
                String name = (String)packages.nextElement();
                JPackage msg = _repository.getPackage(name);
                vals.put(name, msg);
            }
        }
        return vals.elements();
    }

    /** return a package with a given name in this server.
     * @return  a JPackage object or null
     * @param name      name of the package
     */
    public JPackage getPackage(String name) {
        Enumeration packages = getPackageNames();
        if (packages != null) {
            while(packages.hasMoreElements()) {
                String pName = (String)packages.nextElement();
                // Only a name listed on this server is looked up. A null name matches nothing and
                // gives null.
                if (pName.equals(name))
                    return _repository.getPackage(name);
            }
        }
        return null;
    }

    /** remove a package from this server.
     * @param pack      JPackage object
     * @exception JException    JException
     */
    public void removePackage(JPackage pack) throws JException {
        if (pack == null)
            throw new JException("the package to be removed can't be null");
        // Only drops the name from this server's list; the package object is not deleted here.
        deleteFromPropertyList("com.sybase.jaguar.server.packages", pack.getName());
    }

    //----- HTTP Configuration

    /** Creates a HTTP configuration for this Jaguar server. The name
     * of the server is used for naming the http configuration.
     * If a HTTP configuration already exists, it is returned.
     * @return a JHTTPConfiguration object.
     * @exception DuplicateElementException DuplicateElementException
     * @see #getHTTPConfiguration()
     * @see com.sybase.jaguar.config.DuplicateElementException
     */
    protected JHTTPConfiguration createHTTPConfiguration()
    throws DuplicateElementException {
        // Returns the existing object, so repeated calls never build a second configuration under
        // the same name.
        if (_httpconfig != null)
            return _httpconfig;
        _httpconfig = new JHTTPConfiguration(_name, _repository);
        return _httpconfig;
    }

    /** Retrieves HTTP configuration for this Jaguar server.
     * @return a JHTTPConfiguration object that contains the HTTP configuration
     *    for this Jaguar server.
     * @see #createHTTPConfiguration()
     */
    public JHTTPConfiguration getHTTPConfiguration() {
        // Servers loaded from a section get their HTTP configuration here, on first request.
        if (_httpconfig == null)
            _httpconfig = _repository.getHTTPConfiguration(_name);
        return _httpconfig;
    }

    /** Deletes the existing HTTP configuration for this Jaguar server
     * from the repository and drops the cached copy.
     * @see #createHTTPConfiguration()
     */
    protected void removeHTTPConfiguration() {
        // The repository entry is removed before the cached copy is dropped, so a later
        // getHTTPConfiguration asks the repository again.
        _repository.removeHTTPConfiguration(_name);
        _httpconfig = null;
    }

    //----- For Connection Caches

    /** create a connection cache with a given name and add it to the server.
     * @param name              name of the cache
     * @exception DuplicateElementException     DuplicateElementException
     * @exception JException        JException
     * @return  a JConnectionCache object
     * @see com.sybase.jaguar.config.DuplicateElementException
     */
    public JConnectionCache createConnectionCache(String name)
    throws DuplicateElementException, JException {
        if (name == null)
            throw new JException("null connection cache name");
        JConnectionCache cc = new JConnectionCache(name, _repository);
        addConnectionCache(cc);
        return cc;
    }

    /** add a cache to the server.
     * @param c         cache object
     * @exception JException    JException
     */
    public void addConnectionCache(JConnectionCache c) throws JException {
        if (c == null)
            throw new JException("a connection cache to be added can't be null");
        super._addToPropertyList("CONNECTIONCACHES", c.getName());
    }

    /** return the names of the connection caches
     * @return names
     */
    public Enumeration getConnectionCacheNames() {
        return super._getPropertyList("CONNECTIONCACHES");
    }

    /** retrieve all connection caches.
     * @return an enumeration of all the connection caches
     *          registered with the server
     */
    public Enumeration getConnectionCaches() {
        Hashtable vals = new Hashtable();
        Enumeration cc = getConnectionCacheNames();
        if (cc != null) {
            while(cc.hasMoreElements()) {
                String name = (String)cc.nextElement();
                JConnectionCache j = _repository.getConnectionCache(name);
                vals.put(name, j);
            }
        }
        return vals.elements();
    }

    /** return a JConnectionCache object with a given name in this server.
     * @param name              name of the connection cache
     * @return                  JConnectionCache object
     */
    public JConnectionCache getConnectionCache(String name) {
        Enumeration cc = getConnectionCacheNames();
        if (cc != null) {
            while(cc.hasMoreElements()) {
                String s = (String)cc.nextElement();
                if (s.equals(name))
                    return _repository.getConnectionCache(name);
            }
        }
        return null;
    }

    /** remove a connection cache
     * @param c  connection cache object
     * @exception JException    JException
     */
    public void removeConnectionCache(JConnectionCache c) throws JException {
        if (c == null)
            throw new JException("the connection cache can't be null");
        super._deleteFromPropertyList("CONNECTIONCACHES", c.getName());
    }

    /** turn on or off any client authetication.
     * @param value     true / false
     * @exception JException    JException
     */
    public void setAuthentication(String value) throws JException {
        if (! JDefaults.isValidForBoolean(value))
            throw new JException("Invalid argument");
        super._setProperty("AUTHENTICATION", value);
        _authentication = value;
    }

    /** returns whether client authentication is turned on or off.
     * @return                  true / false
     */
    public String getAuthentication() {
        if (_authentication != null) return _authentication;
        String val = super._getProperty("AUTHENTICATION");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _authentication = "false";
            else _authentication = d.getAuthentication();
        } else _authentication = val;
        return _authentication;
    }

    /** set the administrator password
     * @param value     admin password
     * @exception JException    JException
     */
    public void setAdminPassword(String value) throws JException {
        if (! JDefaults.isValidForString(value))
            throw new JException("Invalid argument");
        super._setProperty("JAGADMIN_PASSWORD", value);
        _adminpassword = value;
    }

    /** returns the administrator password
     * @return password
     */
    public String getAdminPassword() {
        if (_adminpassword != null) return _adminpassword;
        String val = super._getProperty("JAGADMIN_PASSWORD");
        // No global default is consulted; a missing password reads as "".
        if (val == null)
            _adminpassword = "";
        else _adminpassword = val;
        return _adminpassword;
    }

    //----- For Roles

    /** create a role with a given name and add it to the server.
     * @param name      name of the role
     * @return      a JRole object
     * @exception DuplicateElementException         DuplicateElementException
     * @exception JException        JException
     */
    public JRole createRole(String name)
    throws DuplicateElementException, JException {
        if (name == null)
            throw new JException("null role name");
        JRole role = new JRole(name, _repository);
        addRole(role);
        return role;
    }

    /** add a role to the server.
     * @param role      role object
     * @exception JException    JException
     */
    public void addRole(JRole role) throws JException {
        if (role == null)
            throw new JException("a role to be added can't be null");
        super._addToPropertyList("ROLES", role.getName());
    }

    /** return the names of the roles
     * @return names
     */
    public Enumeration getRoleNames() {
        return super._getPropertyList("ROLES");
    }

    /** retrieve all role objects.
     * @return an enumeration of all the roles of the server
     */
    public Enumeration getRoles() {
        Hashtable vals = new Hashtable();
        vals.clear();
        Enumeration roles = super._getPropertyList("ROLES");
        if (roles != null) {
            while(roles.hasMoreElements()) {
                String name = (String)roles.nextElement();
                JRole role = _repository.getRole(name);
                vals.put(name, role);
            }
            return vals.elements();
        }
        return vals.elements();
    }

    /** return a JRole object with a given name in the server.
     * @param name      name of the role
     * @return      JRole object
     */
    public JRole getRole(String name) {
        Enumeration roles = getRoleNames();
        if (roles != null) {
            while(roles.hasMoreElements()) {
                String n = (String)roles.nextElement();
                if (n.equals(name))
                    return _repository.getRole(name);
            }
        }
        return null;
    }

    /** remove a role from this server.
     * @param role      JRole object
     * @exception JException    JException
     */
    public void removeRole(JRole role) throws JException {
        if (role == null)
            throw new JException("the role to be removed can't be null");
        super._deleteFromPropertyList("ROLES", role.getName());
    }

    /** return the top level runtime monitoring groups of this server.
     * @param userid
     * @param passwd
     * @param host
     * @param port
     * @exception JException
     * @return the top level groups
     */
    public Enumeration getTopLevelGroups(String userid, String passwd, String host, String port) throws JException {
        // initialize the orb and get the corbaloc string for an iiop listener.
        Properties ORBproperties = new Properties();
        // Selects the vendor ORB class instead of the JDK default. getIIOPHostAndPort sets the
        // same property.
        ORBproperties.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        StringHolder hostHolder = new StringHolder();
        StringHolder portHolder = new StringHolder();
        // set the host and port to be used in the corbaloc to actually connect
        boolean foundIIOP = getIIOPHostAndPort(userid, passwd, host, port, hostHolder, portHolder);
        // if no iiop listener was configured return
        if (foundIIOP == false) {
            String msg = "No valid IIOP listeners were found for server \"" + getName() + "\" in " +
            "the Jaguar Repository.";
            throw new JException(msg);
        }
        String corbaloc_str = "iiop://"+hostHolder.value+":"+portHolder.value;
        try {
            // initialize an ORB
            String args[] = new String[1];
            args[0] = new String("");
            ORB orb = ORB.init(args, ORBproperties);
            org.omg.CORBA.Object comp  = orb.string_to_object(corbaloc_str);
            SessionOperations so =
            null;
            so = ManagerHelper.narrow(comp).createSession(userid, passwd);
            // The monitoring and repository components are replaced on every call, so the groups
            // built below use the latest call's session.
            _monitoringComp = _repository.getJaguarMonitoringInterface();
            _repositoryComp = RepositoryHelper.narrow(so.create("Jaguar/Repository"));
        } catch(Exception e) {
            throw new JException("An error occurred during initialization of Run-Time Monitoring System.");
        }
        _fetchTopLevelGroupNames();
        // The groups come back as an enumeration over a Hashtable, so their order does not follow
        // the keys.
        return _topLevelGroups.elements();
    }

    // performs initialization of top level groups. Currently only
    // packages, connection caches and network groups are added
    private void _fetchTopLevelGroupNames() {
        JagRuntimeGroup runtime = new JagRuntimeGroup("Packages", "", "", _monitoringComp,
        _repositoryComp, false);
        JagRuntimeGroup cc = new JagRuntimeGroup("Connection Caches", "", "", _monitoringComp,
        _repositoryComp, false);
        // Only the connection caches group gets a reference back to this server.
        cc._server = this;
        JagRuntimeGroup network = new JagRuntimeGroup("Network", "", "", _monitoringComp,
        _repositoryComp, false);
        new JagRuntimeGroup("Process", "Process", "", _monitoringComp,
        _repositoryComp, true);
        Integer one = new Integer(1);
        Integer two= new Integer(2);
        Integer three = new Integer(3);
        Integer four = new Integer(4);
        // Keys 4, 3 and 2 are filled only when absent. The group objects from the first call are
        // kept on later calls, even though new ones are built each time.
        if (!_topLevelGroups.containsKey(four))
            _topLevelGroups.put(four, runtime);
        if (!_topLevelGroups.containsKey(three))
            _topLevelGroups.put(three, cc);
        if (!_topLevelGroups.containsKey(two))
            _topLevelGroups.put(two, network);
        _topLevelGroups.containsKey(one);
    }

    public void setValidateUsersAndGroups(String value) throws JException {
        // Only values accepted by isValidForBoolean are written and cached, as with the other
        // boolean setters.
        if (!JDefaults.isValidForBoolean(value))
            throw new JException("Invalid argument");
        super._setProperty("VALIDATE_USERS_AND_GROUPS", value);
        _validate_users_and_groups = value;
    }

    public String getValidateUsersAndGroups() {
        if (_validate_users_and_groups != null)
            return _validate_users_and_groups;
        String val = super._getProperty("VALIDATE_USERS_AND_GROUPS");
        if (val == null) {
            JDefaults d = _repository.getGlobal();
            if (d == null)
                _validate_users_and_groups = "false";
            else _validate_users_and_groups = d.getValidateUsersAndGroups();
        }
        else
            _validate_users_and_groups = val;
        return _validate_users_and_groups;
    }

    public void shutdown() throws JException {
        // Listeners hear of the shutdown before the server is asked to stop, whether or not the
        // request then succeeds. An exception thrown by a listener ends the loop, and the shutdown
        // request is then never sent.
        notifyServerShutdown();
        // COMM_FAILURE is a subclass of SystemException, so its catch clause must stay first.
        // After the more general clause it would be unreachable and fail to compile.
        try {
            if (_jm == null)
                _jm = _repository.getJaguarManagementInterface();
            _jm.shutdown();
        } catch(COMM_FAILURE ce) {
            // a lost connection is not treated as a failure
        } catch (SystemException ce) {
            throw new JException("Shutdown Failed");
        }
    }

    public void restart() throws JException {
        // Restart first sends shutdown events to the listeners. It sends restarted events only
        // when the call does not end in a SystemException other than COMM_FAILURE.
        notifyServerShutdown();
        try {
            if (_jm == null)
                _jm = _repository.getJaguarManagementInterface();
            _jm.restart();
        } catch (COMM_FAILURE ce) {
            // a lost connection is not treated as a failure
        } catch (SystemException ce) {
            throw new JException("Restart Failed");
        }
        // Also reached after a COMM_FAILURE, which is handled like success.
        notifyServerRestart();
    }


    private Hashtable _listenerProfiles = new Hashtable();

    //------- Code base
    public void setCodeBase(String codebase) throws JException {
        if (! JDefaults.isValidForPath(codebase))
            throw new JException("Invalid argument");

        // The path form follows the os.name of the JVM running this code. The other path setters
        // follow the platform name reported by the repository.
        if (System.getProperty("os.name").startsWith("Windows"))
            super._setProperty("CODEBASE", JDefaults.NTPathString(codebase));
        else
            super._setProperty("CODEBASE", codebase);
        _codebase = codebase;
    }

    /** Retrieves the server's Java codebase property.
     * @return The server Java codebase property.
     */
    public String getCodeBase() {
        if (_codebase != null) return _codebase;
        String val = super._getProperty("CODEBASE");
        if (val == null)
            _codebase = "";
        else _codebase = val;
        return _codebase;
    }


    //--- For the JavaDebug flags
    /** set the java debug flag.
     * @param value     "true"/ "false"
     * @exception JException    JException
     */
    public void setJavaDebug(String value) throws JException {
        if (! JDefaults.isValidForBoolean(value))
            throw new JException("invalid argument");
        super._setProperty("JAVADEBUG", value);
        _setDebug = value;
        setProperty("com.sybase.jaguar.server.jvm.debugging", value);
    }

    /** returns whether the flag is set to debug java.
     * @return "true"/ "false"
     */
    public String getJavaDebug() {
        if (_setDebug != null) return _setDebug;
        // The getter reads the property set by setJavaDebug, not the JAVADEBUG entry, and falls
        // back to JAVADEBUG_DEF.
        String val = getProperty("com.sybase.jaguar.server.jvm.debugging");
        if (val == null)
            _setDebug = JAVADEBUG_DEF;
        else _setDebug = val;
        return _setDebug;
    }

    /** return the names of the listeners supported by this server.
     * @return names            names of listeners
     */
    public Enumeration getServerListenerNames() {
        return getPropertyList("com.sybase.jaguar.server.listeners");
    }
    public Enumeration getServerListeners() {
        // The same table is cleared and refilled on every call. Names with no listener profile in
        // the repository are left out.
        _listenerProfiles.clear();
        Enumeration lNames = getServerListenerNames();
        if (lNames != null) {
            while(lNames.hasMoreElements()) {
                String s = (String)lNames.nextElement();
                JListenerProfile jlp =
                _repository.getListenerProfile(s);
                if (jlp != null)
                    _listenerProfiles.put(s, jlp);
            }
        }
        return _listenerProfiles.elements();
    }
    /** add a listener.
     * @param listener  listener object
     * @exception JException    JException
     */
    public void addListener(JListenerProfile listener) throws JException {
        if (listener == null)
            throw new JException("a listener to be added can't be null");
        addToPropertyList("com.sybase.jaguar.server.listeners", listener.getName());
    }

    /** remove a listener.
     * @param listener  listener
     * @exception JException    JException
     */
    public void removeListener(JListenerProfile listener) throws JException {
        if (listener == null)
            throw new JException("a listener to be deleted can't be null");
        deleteFromPropertyList("com.sybase.jaguar.server.listeners", listener.getName());
    }



    //----------------------------------------------------------------------

    /** set the code page.
     * @param codeset
     */
    public void setCodeset(String codeset) {
        setProperty("com.sybase.jaguar.server.code.set", codeset);
    }

    /** get the code page.
     * @return codeset
     */
    public String getCodeset() {
        return getProperty("com.sybase.jaguar.server.code.set");
    }

    /** set the java native library.
     * @param lib               library name
     */
    public void setJavaLib(String lib) throws JException {
        if (! JDefaults.isValidForPropVal(lib))
            throw new JException("Invalid value for Server Java Library:"+lib);
        // Only the three JAVALIB_ constants are accepted. isValidForPropVal runs first, so values
        // it rejects get the first message.
        if (! (lib.equals(JAVALIB_JS117) ||
        lib.equals(JAVALIB_JS20) ||
        lib.equals(JAVALIB_MS32) ))
            throw new JException("Invalid value for Server Java Library: "+lib);
        else setProperty("com.sybase.jaguar.server.java.library", lib);
    }

    /** get the current java native library set.
     * @return lib
     */
    public String getJavaLib() {
        String lib = getProperty("com.sybase.jaguar.server.java.library");
        // An empty library setting falls back to JAVALIB_JS117, the same value as JAVALIB_DEF.
        if (lib.equals("")) return JAVALIB_JS117;
        else return lib;
    }

    /** get the current value for a resource.
     * @param resource          resource name
     * @return value
     * @exception JException    JException
     */
    public String getResource(String resource) throws JException {
        if (resource == null)
            throw new JException("null resource");
        // Unlike the typed getters, this uses no cache and no global defaults. A known resource
        // with no stored value yields "".
        String val = super._getProperty(resource);
        if (val != null) return val;
        if (resource.equals("SRV_S_MSGPOOL"))
            return "";
        if (resource.equals("SRV_S_NUMMSGQUEUES"))
            return "";
        if (resource.equals("SRV_S_NETBUFSIZE"))
            return "";
        if (resource.equals("SRV_S_STACKSIZE"))
            return "";
        else throw new JException("invalid resource type "+resource);

    }

    //----------------------------------------------------------------------
    //---- JServlet Interfaces

    /** create a servlet object in this server.
     * @param name              name of the servlet
     * @return JServlet object
     * @exception JException    JException
     * @exception DuplicateElementException         DuplicateElementException
     */
    public JServlet createServlet(String name) throws DuplicateElementException, JException {
        if (name == null)
            throw new JException("null servlet name");
        JServlet s = new JServlet(name, _repository);
        addServlet(s);
        return s;
    }

    /** add a servlet to the server.
     * @param s servlet object
     * @exception JException    JException
     */
    public void addServlet(JServlet s) throws JException {
        if (s == null)
            throw new JException("a servlet to be added can't be null");
        addToPropertyList("com.sybase.jaguar.server.servlets", s.getName());
    }

    /** return a list of all servlet names in this server.
     * @return set of servlet names
     */
    public Enumeration getServletNames() {
        return getPropertyList("com.sybase.jaguar.server.servlets");
    }

    /** retrieve all servlet objects.
     * @return set of servlet objects
     */
    public Enumeration getServlets() {
        Hashtable vals = new Hashtable();
        Enumeration servlets = getServletNames();
        if (servlets != null) {
            while(servlets.hasMoreElements()) {
                String name = (String)servlets.nextElement();
                JServlet servlet = _repository.getServlet(name);
                vals.put(name, servlet);
            }
        }
        return vals.elements();
    }

    /** return a servlet object with a given name in this server.
     * @param name              name of servlet
     * @return servlet  JServlet object
     */
    public JServlet getServlet(String name) {
        Enumeration servlets = getServletNames();
        if (servlets != null) {
            while(servlets.hasMoreElements()) {
                String n = (String)servlets.nextElement();
                if (n.equals(name))
                    return _repository.getServlet(name);
            }
        }
        return null;
    }

    /** remove a servlet object with a given name in this server.
     * @param servlet           servlet object
     * @exception JException    JException
     */
    public void removeServlet(JServlet servlet) throws JException {
        if (servlet == null)
            throw new JException("the servlet to be removed can't be null");
        deleteFromPropertyList("com.sybase.jaguar.server.servlets", servlet.getName());
    }
    //----------------------------------------------------------------------

    public boolean isReady() {
        // The management interface is fetched once and reused. The status is compared with "ready"
        // ignoring case.
        if (_jm == null)
            _jm = _repository.getJaguarManagementInterface();
        // ready only once the server has fully started
        if (_jm.getStatus().equalsIgnoreCase("ready"))
            return true;
        else
            return false;
    }
    public void setReady() {
        if (_jm == null)
            _jm = _repository.getJaguarManagementInterface();
        _jm.setReady();
    }

    /**
     * Returns true if there is at least one configured IIOP listener for
     * the server. If there is at least one IIOP listener, this method
     * returns the "host" that the IIOP listener is bound to
     * (in <code>hostHolder.value</code>) and the "port" number that the
     * IIOP listener is bound to (in <code>portHolder.value</code>).
     * If no IIOP listener is configured, then false is returned and
     * both <code>hostHolder.value</code> and
     * <code>portHolder.value</code> are set to null.
     */
    private boolean getIIOPHostAndPort(
    String adminname,
    String passwd,
    String thehost,
    String theport,
    StringHolder hostHolder,
    StringHolder portHolder
    ) throws JException {
        boolean foundOne = false;
        String listenerName_str = "com.sybase.jaguar.server.listeners";
        String protocol_str = "com.sybase.jaguar.listener.protocol";
        String port_str = "com.sybase.jaguar.listener.port";
        String host_str = "com.sybase.jaguar.listener.host";
        String[] list = null;
        String[] args = new String[1];
        args[0] = new String("");
        // Set up the proper orb class.
        Properties ORBproperties = new Properties();
        ORBproperties.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        RepositoryOperations ro = null;
        Property[] props = null;

        // The caller's host and port are used only to reach the repository. The host and port
        // handed back come from the listener entries read below.
        String corbaloc_str = "iiop://"+thehost+":"+theport;
        try {
            ro = RepositoryHelper.narrow(ManagerHelper.narrow(
            ORB.init(args, ORBproperties).
            string_to_object(corbaloc_str)).
            createSession(adminname,passwd).
            create("Jaguar/Repository"));
            props = ro.lookup("Server", getName());
        } catch(COMM_FAILURE e) {
            throw new JException("An error occurred while acquiring a connection to the Jaguar Repository during instantiation of the Monitoring component.");
        } catch (Exception e) {
            throw new JException("An error occurred while initializing the Jaguar Repository during instantiation of the Monitoring component.");
        }

        // convert array of props to hashtable.
        Hashtable propTable = new Hashtable();
        for(int i=0; i<props.length; ++i) {
            propTable.put(props[i].name, props[i].value);
        }
        // get list of listeners.
        list = getServerPropertyAsList(propTable, listenerName_str);
        // Go through the list of listeners. For each configured listener,
        // go out to the repository to lookup its properties.
        String listener_host_str = null;
        String listener_port_str = null;
        // Chooses one usable listener. The first IIOP listener with both a host and a port wins.
        // While the current pick's host is "localhost", any later usable listener replaces it.
        // Example: A at localhost:9000, B at hostx:9001 and C at hosty:9002 give hostx:9001. If
        // only A is usable, the result is localhost:9000.
        for(int i=0; i<list.length; ++i) {
            props = null;
            try {
                props = ro.lookup("Listener", list[i]);
            } catch (Exception e) {
                throw new JException("An error occurred while "+
                "reading the Jaguar Repository during instantiation "+
                "of the Monitoring component.");
            }
            // Pick out the protocol, port and host of the listener.
            String protocol = null;
            // Only protocol, port and host are picked out. A listener whose protocol is missing or
            // is not "iiop" (case ignored) is passed over.
            for(int j=0; j<props.length; ++j) {
                if(props[j].name.equals(protocol_str))
                    protocol= props[j].value;
                else if(props[j].name.equals(port_str))
                    portHolder.value = props[j].value;
                else if(props[j].name.equals(host_str))
                    hostHolder.value = props[j].value;
            }
            // Only IIOP listeners with a host and port are usable;
            // a host other than localhost is preferred.
            if( (protocol != null) && (protocol.equalsIgnoreCase("iiop"))
            &&(portHolder.value != null) && (hostHolder.value != null)) {
                foundOne = true;
                if((listener_host_str == null) ||
                (listener_host_str.equalsIgnoreCase("localhost"))) {
                    listener_host_str = hostHolder.value;
                    listener_port_str = portHolder.value;
                }
            }
        }
        // The holders are overwritten with the chosen listener, not the last one read. When no
        // listener qualified, both become null, matching the false return.
        hostHolder.value = listener_host_str;
        portHolder.value = listener_port_str;
        return foundOne;
    }
    /**
     * Given a hashtable (Typically a properties hashtable), this method
     * returns the value associated with the "key" split into a list. It
     * is used for keys whose values contain a comma delimited list.
     * If there is no value for the key, an empty array is returned.
     */
    private String[] getServerPropertyAsList(Hashtable propTable, String key) {
        // A missing key gives an empty array, so the listener loop does not run and the method
        // returns false.
        String val = (String)propTable.get(key);
        if(val == null)
            return new String[0];

        // Empty fields are dropped and spaces are kept: "a,,b" gives ["a", "b"], while "a, b"
        // gives ["a", " b"]. The array is sized from countTokens, which equals the number of
        // tokens the loop takes.
        StringTokenizer toks = new StringTokenizer(val, ",");
        String[] list = new String[toks.countTokens()];
        // Convert the tokenizer to a list.
        int offset = 0;
        while(toks.hasMoreTokens()) {
            list[offset++] =  new String(toks.nextToken());
        }
        return list;
    }

    // --- Applications ----

    public Enumeration getApplicationNames() {
        return getPropertyList("com.sybase.jaguar.server.applications");
    }

    public JApplication getApplication(String name) {
        Enumeration applications = getApplicationNames();
        if (applications != null)
        while(applications.hasMoreElements()) {
            String n = (String)applications.nextElement();
            if (n.equals(name))
                return _repository.getApplication(name);
        }
        return null;
    }

    /** add an application to the server. The application should
     * have been previously configured in this repository.
     * @param a  application object
     * @exception JException    JException
     */
    public void addApplication(JApplication a) throws JException {
        if (a == null)
            throw new JException("an application to be added can't be null");
        addToPropertyList("com.sybase.jaguar.server.applications",
        a.getName());
    }

    /** remove an application from the server.
     * The application is not deleted from the repository.
     * @param a  application object
     * @exception JException    JException
     */
    public void removeApplication(JApplication a) throws JException {
        if (a == null)
            throw new JException("the application to be removed can't be null");
        deleteFromPropertyList("com.sybase.jaguar.server.applications",
        a.getName());
    }

    /** return the names of all WebApps in this server.
     * @return set of WebApp names
     */
    public Enumeration getWebAppNames() {
        return getPropertyList("com.sybase.jaguar.server.webapplications");
    }
    /** retrieve all webapp objects of the server.
     * @return set of WebApp objects
     */
    public Enumeration getWebApps() {
        Hashtable vals = new Hashtable();
        Enumeration webapps = getWebAppNames();
        if (webapps != null) {
            while (webapps.hasMoreElements()) {
                String name = (String)webapps.nextElement();
                JWebApplication webapp = _repository.getWebApp(name);
                vals.put(name,webapp);
            }
        }
        return vals.elements();
    }


    /** return a WebAppObject if one exists; else return
     * null.
     */
    public JWebApplication getWebApplication(String name) {
        Enumeration webapps = getWebAppNames();
        if (webapps != null)
        while(webapps.hasMoreElements()) {
            String n = (String)webapps.nextElement();
            if (n.equals(name))
                return _repository.getWebApplication(name);
        }
        return null;
    }

    /** add a webapp to the server. The application should
     * have been previously configured in this repository.
     * @param w webapp object
     * @exception JException    JException
     */
    public void addWebApp(JWebApplication w) throws JException {
        if (w == null)
            throw new JException("a webapp to be added can't be null");
        addToPropertyList("com.sybase.jaguar.server.webapplications", w.getName());
    }

    /** remove a webapp from the server. Removing a WebApp will
     * not cause its deletion from the repository.
     * @param w WebAPP object
     * @exception JException    JException
     */
    public void removeWebApp(JWebApplication w) throws JException {
        if (w == null)
            throw new JException("the web application to be removed can't be null");
        deleteFromPropertyList("com.sybase.jaguar.server.webapplications", w.getName());

    }

    // server event listeners
    public synchronized void addServerEventListener(ServerEventListener l) {
        // Vector.contains compares with equals, so a listener equal to one already registered is
        // not added again and gets each event once.
        if (!_serverListeners.contains(l)) {
            _serverListeners.addElement(l);
        }
    }

    public synchronized void removeServerEventListener(ServerEventListener l) {
        if (_serverListeners.contains(l)) {
            _serverListeners.removeElement(l);
        }
    }

    private void notifyServerShutdown() {
        ServerEvent evt = new ServerEvent(this);
        // Make a copy of the listener list in case
        // anyone adds/removes listeners.
        Vector targets = (Vector) _serverListeners.clone();
        // Walk through the listener list and
        // call serverShutdown on every listener
        for (int i = 0; i < targets.size(); i++) {
            ServerEventListener target = (ServerEventListener)targets.elementAt(i);
            target.serverShutdown(evt);
        }
    }


    private void notifyServerRestart() {
        ServerEvent evt = new ServerEvent(this);
        Vector targets = (Vector) _serverListeners.clone();
        for (int i = 0; i < targets.size(); i++) {
            ServerEventListener target = (ServerEventListener)targets.elementAt(i);
            target.serverRestarted(evt);
        }
    }

    /** copies all information of another server into this one.
     * @param j JServer object with all its information
     * @roseuid 3C5798460010
     */
    public void copyFrom(JServer j) {
        // Every cached value is copied as is, including nulls. A null makes the matching getter of
        // this server read the section again.
        _name = j._name;
        _logfile = j._logfile;
        _interfacesName = j._interfacesName;
        _libDir = j._libDir;
        _logsize = j._logsize;
        _numConns = j._numConns;
        _numThreads = j._numThreads;
        _codebase = j._codebase;
        _apichk = j._apichk;
        _impldesc = j._impldesc;
        _truncateLog = j._truncateLog;
        _disconnect = j._disconnect;
        _netbufSize = j._netbufSize;
        _stackSize = j._stackSize;
        _keytabFile = j._keytabFile;
        _principal = j._principal;
        _nativeMutex = j._nativeMutex;
        _attnTrace = j._attnTrace;
        _netDriverTrace = j._netDriverTrace;
        _netReqTrace = j._netReqTrace;
        _tdsDataTrace = j._tdsDataTrace;
        _tdsHeaderTrace = j._tdsHeaderTrace;
        _txModel = j._txModel;
        _setDebug = j._setDebug;
        _authentication = j._authentication;
        _adminpassword = j._adminpassword;
        _httpconfig = j._httpconfig;
        _monitoringComp = j._monitoringComp;
        _repositoryComp = j._repositoryComp;
        // References are shared, not duplicated. Afterwards both servers use the same listener
        // Vector, group table and section, so a listener added through one is notified by the
        // other too. _listenerProfiles is not copied; getServerListeners rebuilds it on each call.
        _serverListeners = j._serverListeners;
        _topLevelGroups = j._topLevelGroups;
        _validate_users_and_groups = j._validate_users_and_groups;
        _section = j._section;
        _props = j._props;
        _jr = j._jr;
        _jm = j._jm;
        _repository = j._repository;
        _entityType = j._entityType;
        _entityName = j._entityName;
        _simpleName = j._simpleName;
        _entityIDLName = j._entityIDLName;
        _dirty = j._dirty;
        _forceRefresh = j._forceRefresh;
        _isHomeMethod = j._isHomeMethod;
        _warnings = j._warnings;
    }
}
