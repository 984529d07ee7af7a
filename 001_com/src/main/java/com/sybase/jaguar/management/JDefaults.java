/*
 * Holds a server's global configuration section and exposes each setting as a String, validated on
 * write and defaulted on read. Each setter checks its argument with one of the static isValidFor
 * helpers, throws JException when it fails, writes the value through the inherited _setProperty
 * under a fixed key, and caches it in a private field. The matching getter returns that cached
 * field when it is non-null; otherwise it reads the key through _getProperty and caches either the
 * stored value or the matching _DEF constant. Once a field is cached, the getter no longer looks
 * at the section, so changes to the section made other than through these setters are not seen.
 * Event handlers and resources use generic keyed accessors that check names against fixed lists
 * and cache nothing.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.config.JSection;
import com.sybase.jaguar.util.JException;

/**
 * Extends JPropertyObject, which supplies the _section field and the _getProperty/_setProperty
 * pair that every accessor here goes through.
 */
public class JDefaults extends JPropertyObject {

    // Default Values
    public static final String CODEBASE_DEF = "";

    public static final String PACKAGE_PREFIX_DEF = "";

    /**
     * Default interfaces-file path, chosen by getInterfacesFileName when SRV_S_IFILE is absent and
     * the repository's platform name is anything other than "NT".
     */
    public static final String INTERFACES_DEF = "$JAGUAR/interfaces";

    public static final String LIBDIR_DEF = "$JAGUAR/lib";

    /**
     * NT counterparts of the interfaces and library-directory defaults, picked only when
     * JaguarServerPlatformName returns exactly "NT".
     */
    public static final String INTERFACES_NT_DEF = "%JAGUAR%\\ini\\sql.ini";

    public static final String LIBDIR_NT_DEF = "%JAGUAR%\\dll";

    public static final String LOGFILE_DEF = "srv.log";

    // Event handler default Values
    public static final String CONNECT_HANDLER_DEF = "";

    public static final String DISCONNECT_HANDLER_DEF = "";

    public static final String START_HANDLER_DEF = "";

    public static final String STOP_HANDLER_DEF = "";

    public static final String ATTN_HANDLER_DEF = "";

    public static final String ERROR_HANDLER_DEF = "";

    public static final String EXIT_HANDLER_DEF = "";

    public static final String INIT_HANDLER_DEF = "";

    public static final String RUN_HANDLER_DEF = "";

    public static final String LANGUAGE_HANDLER_DEF = "";

    public static final String RPC_HANDLER_DEF = "";

    public static final String ATTENTION_HANDLER_DEF = "";

    public static final String CURSOR_HANDLER_DEF = "";

    public static final String DYNAMIC_HANDLER_DEF = "";

    public static final String MSG_HANDLER_DEF = "";

    public static final String OPTION_HANDLER_DEF = "";

    public static final String BULK_HANDLER_DEF = "";

    // Resource defaults
    public static final String MESSAGE_POOL_SIZE_DEF = "";

    public static final String MESSAGE_Q_SIZE_DEF = "";

    public static final String NETWORK_BUFFER_SIZE_DEF = "";

    // SysConfig
    public static final String DESCRIPTION_DEF = "";

    public static final String APICHK_DEF = "true";

    public static final String TRUNCATELOG_DEF = "false";

    public static final String DISCONNECT_DEF = "false";

    public static final String LOGSIZE_DEF = "";

    public static final String MAXCONNECTIONS_DEF = "30";

    public static final String MAXTHREADS_DEF = "50";

    public static final String NETBUFSIZE_DEF = "2048";

    /**
     * Hexadecimal text, which Integer.parseInt rejects, so setStackSize compares against this
     * exact literal before validating; getStackSize returns it when SRV_S_STACKSIZE is absent.
     */
    public static final String STACKSIZE_DEF = "0x8800";

    public static final String KEYTAB_DEF = "";

    public static final String PRINCIPAL_DEF = "";

    public static final String NATIVEMUTEX_DEF = "false";

    public static final String AUTHENTICATION_DEF = "false";

    public static final String ADMINPASSWORD_DEF = "";

    // TraceFlags
    public static final String NETTRACEFILE_DEF = "sybnet.dbg";

    public static final String ATTN_TR_DEF = "false";

    public static final String NETDRIVER_TR_DEF = "false";

    public static final String NETREQ_TR_DEF = "false";

    public static final String TDSDATA_TR_DEF = "false";

    public static final String TDSHDR_TR_DEF = "false";

    // EJB Container
    public static final String TXMODEL_DEF = "1PC";

    public static final String HASADMINPRIV_DEF = "false";

    public static final String ROLEOWNER_DEF = "";

    public static final String VALIDATE_USERS_AND_GROUPS_DEF = "false";

    public static final String CLIENT_IDENTITY = "client";

    public static final String SYSTEM_IDENTITY = "system";

    public static final String SPECIFIED_IDENTITY = "specified";

    /**
     * Lists the three identity constants in the order client, system, specified.
     */
    public static String[] MODES = {CLIENT_IDENTITY, SYSTEM_IDENTITY, SPECIFIED_IDENTITY};

    public static String TX_NOT_SUPPORTED = "Not Supported";

    public static String TX_SUPPORTS = "Supports";

    public static String TX_REQUIRED = "Requires";

    public static String TX_REQUIRES_NEW = "Requires New";

    public static String TX_MANDATORY = "Mandatory";

    public static String TX_BEAN_MANAGED = "Bean Managed";

    public static String TX_CORBA_TRANS = "CORBA Transactions";

    /**
     * Seven transaction-attribute display labels in declaration order; note that TX_REQUIRED holds
     * the text "Requires".
     */
    public static String[] TX_ATRIBUTES = {
        TX_NOT_SUPPORTED, TX_SUPPORTS, TX_REQUIRED, TX_REQUIRES_NEW, TX_MANDATORY, TX_BEAN_MANAGED,
            TX_CORBA_TRANS
    };

    public static String TRANSACTION_READ_COMMITTED = "Read Committed";

    public static String TRANSACTION_READ_UNCOMMITTED = "Read Uncommitted";

    public static String TRANSACTION_REPEATABLE_READ = "Repeatable Read";

    public static String TRANSACTION_SERIALIZABLE = "Serialized";

    public static String TRANSACTION_NONE = "None";

    /**
     * Holds four of the five isolation labels; TRANSACTION_NONE is defined above but is not in
     * this array.
     */
    public static String[] TX_ISOLEVELS = {
        TRANSACTION_READ_COMMITTED, TRANSACTION_READ_UNCOMMITTED, TRANSACTION_REPEATABLE_READ,
            TRANSACTION_SERIALIZABLE
    };

    public static String[] CODESETS = {
        "ascii_8", "big5", "cp037", "cp1047", "cp437", "cp500", "cp850", "cp950", "cp1250",
            "deckanji", "eucgb", "eucjis", "eucksc", "iso_1", "mac", "roman8", "sjis", "utf8"
    };

    // local variables
    private JRepository _repository;

    // Error Handler Default Values
    public static final String CS_ERROR_HANDLER_DEF = "";

    public static final String CT_ERROR_HANDLER_DEF = "";

    public static final String SRV_ERROR_HANDLER_DEF = "";

    public static final String SRV_MESSAGE_HANDLER_DEF = "";

    // Stack Size Default Value
    public static final String STACK_SIZE_DEF = "";

    // global properties
    private String _description;

    /**
     * Returned by getConfigFileName; no code in this class assigns it, so it stays the empty
     * string.
     */
    private String _configName = "";

    private String _codebase;

    private String _ifileName;

    private String _libDir;

    private String _packagePrefix;

    // all server related parameters
    private String _logfile;

    /**
     * Like the other cache fields, null here means the value has not yet been read or set, not
     * that the setting is absent; the first getter call replaces null with the stored value or the
     * default.
     */
    private String _logsize;

    private String _numConns;

    private String _numThreads;

    private String _apichk;

    private String _truncateLog;

    private String _disconnect;

    private String _netbufSize;

    private String _stackSize;

    private String _keytabFile;

    private String _principal;

    private String _nativeMutex;

    private String _authentication;

    private String _netTraceFile;

    private String _attnTrace;

    private String _netDriverTrace;

    private String _netReqTrace;

    private String _tdsDataTrace;

    private String _tdsHeaderTrace;

    // transaction
    private String _txModel;

    // EJBSecurity
    private String _validate_users_and_groups;

    // local methods
    protected JDefaults(JRepository repository) throws DuplicateElementException {
        _repository = repository;
        // Adds a new section named "global" to the repository's config file; addSection is
        // declared to throw DuplicateElementException, which leaves this constructor before the
        // repository is told about this object.
        _section = _repository.getConfigFile().addSection("global", null);
        // Registration happens only after _section is assigned, so the object handed to addGlobal
        // already has its section.
        _repository.addGlobal(this);
    }

    /**
     * Wraps a section that already exists: unlike the other constructor, it neither adds a section
     * nor calls addGlobal.
     */
    protected JDefaults(JSection section, JRepository repository) {
        _repository = repository;
        _section = section;
    }

    public String getConfigFileName() {
        return _configName;
    }

    /**
     * Accepts "true" or "false" in any letter case and stores the text exactly as given, so "TRUE"
     * is written and cached as "TRUE".
     */
    public void setAPICheck(String api_check) throws JException {
        if (!isValidForBoolean(api_check)) {
            throw new JException("invalid argument");
        }
        super._setProperty("SRV_S_APICHK", api_check);
        _apichk = api_check;
    }

    /**
     * For example, on the first call with no SRV_S_APICHK key this caches "true"; every later call
     * returns the cached value without touching the section.
     */
    public String getAPICheck() {
        if (_apichk != null)
            return _apichk;
        String tmpapi = super._getProperty("SRV_S_APICHK");
        if (tmpapi == null)
            _apichk = APICHK_DEF;
        else
            _apichk = tmpapi;
        return _apichk;
    }

    public void setTruncateLog(String truncate_log) throws JException {
        if (!isValidForBoolean(truncate_log)) {
            throw new JException("invalid argument");
        }
        super._setProperty("SRV_S_TRUNCATELOG", truncate_log);
        _truncateLog = truncate_log;
    }

    public String getTruncateLog() {
        if (_truncateLog != null)
            return _truncateLog;
        String t = super._getProperty("SRV_S_TRUNCATELOG");
        if (t == null)
            _truncateLog = TRUNCATELOG_DEF;
        else
            _truncateLog = t;
        return _truncateLog;
    }

    /**
     * Same boolean check as setAPICheck; the key written is SRV_S_DISCONNECT.
     */
    public void setDisconnect(String disconnect) throws JException {
        if (!isValidForBoolean(disconnect)) {
            throw new JException("invalid argument");
        }
        super._setProperty("SRV_S_DISCONNECT", disconnect);
        _disconnect = disconnect;
    }

    public String getDisconnect() {
        if (_disconnect != null)
            return _disconnect;
        String t = super._getProperty("SRV_S_DISCONNECT");
        if (t == null)
            _disconnect = DISCONNECT_DEF;
        else
            _disconnect = t;
        return _disconnect;
    }

    /**
     * isValidForPropVal accepts "" but rejects null, whitespace-only text and text containing CR,
     * LF or backspace.
     */
    public void setLogFileName(String logfile) throws JException {
        if (!isValidForPropVal(logfile)) {
            throw new JException("invalid argument");
        }
        // On NT the converted path is written, but _logfile caches the caller's original argument,
        // so getLogFileName returns what was passed in rather than what went into the section.
        if (_repository.JaguarServerPlatformName().equals("NT")) {
            super._setProperty("SRV_S_LOGFILE", NTPathString(logfile));
        } else
            super._setProperty("SRV_S_LOGFILE", logfile);
        _logfile = logfile;
    }

    public String getLogFileName() {
        if (_logfile != null)
            return _logfile;
        String t = super._getProperty("SRV_S_LOGFILE");
        if (t == null)
            _logfile = LOGFILE_DEF;
        else
            _logfile = t;
        return _logfile;
    }

    public void setLogFileSize(String logsize) throws JException {
        // "" would fail isValidForInt0 because parseInt throws on it, so an empty size is only
        // cached: any SRV_S_LOGSIZE already stored stays unchanged, while getLogFileSize returns
        // "".
        if (logsize != null && logsize.equals("")) {
            _logsize = logsize;
            return;
        }
        // isValidForInt0 accepts zero and positive decimal ints and prints a message to standard
        // output for each rejection; for example, "1024" passes while "-1" and "1k" fail.
        if (!isValidForInt0(logsize)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("SRV_S_LOGSIZE", logsize);
        _logsize = logsize;
    }

    public String getLogFileSize() {
        if (_logsize != null)
            return _logsize;
        String t = super._getProperty("SRV_S_LOGSIZE");
        if (t == null)
            _logsize = LOGSIZE_DEF;
        else
            _logsize = t;
        return _logsize;
    }

    /**
     * Zero is allowed here; for example, "2048" passes and "-5" throws.
     */
    public void setNetBufSize(String netbufsize) throws JException {
        if (!isValidForInt0(netbufsize)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("SRV_S_NETBUFSIZE", netbufsize);
        _netbufSize = netbufsize;
    }

    public String getNetBufSize() {
        if (_netbufSize != null)
            return _netbufSize;
        String t = super._getProperty("SRV_S_NETBUFSIZE");
        if (t == null)
            _netbufSize = NETBUFSIZE_DEF;
        else
            _netbufSize = t;
        return _netbufSize;

    }

    public void setStackSize(String stacksize) throws JException {
        // The literal matches STACKSIZE_DEF. Without this shortcut the hex default would be
        // rejected by isValidForInt0; the value is only cached, and SRV_S_STACKSIZE in the section
        // is left as it was.
        if (stacksize != null && stacksize.equals("0x8800")) {
            _stackSize = stacksize;
            return;
        }
        // Any other value must be a non-negative decimal int, so a hex value other than the
        // default, such as "0x9000", throws.
        if (!isValidForInt0(stacksize)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("SRV_S_STACKSIZE", stacksize);
        _stackSize = stacksize;

    }

    public String getStackSize() {
        if (_stackSize != null)
            return _stackSize;
        String t = super._getProperty("SRV_S_STACKSIZE");
        // Unlike the other getters, the default is first put into t and then cached through the
        // same assignment as a stored value.
        if (t == null) {
            t = STACKSIZE_DEF;
        }
        _stackSize = t;
        return _stackSize;
    }

    public void setNetTraceFile(String nettrace_file) throws JException {
        if (!isValidForPropVal(nettrace_file)) {
            throw new JException("Invalid argument");
        }
        if (_repository.JaguarServerPlatformName().equals("NT")) {
            super._setProperty("SRV_S_NETTRACEFILE", NTPathString(nettrace_file));
        } else {
            super._setProperty("SRV_S_NETTRACEFILE", nettrace_file);
        }
        _netTraceFile = nettrace_file;
    }

    public String getNetTraceFile() {
        if (_netTraceFile != null)
            return _netTraceFile;
        String t = super._getProperty("SRV_S_NETTRACEFILE");
        if (t == null)
            _netTraceFile = NETTRACEFILE_DEF;
        else
            _netTraceFile = t;
        return _netTraceFile;
    }

    /**
     * Uses isValidForInt, which also rejects zero, unlike the isValidForInt0 check in
     * setNetBufSize; for example, "30" passes and "0" throws.
     */
    public void setNumConnections(String numconns) throws JException {
        if (!isValidForInt(numconns)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("SRV_S_NUMCONNECTIONS", numconns);
        _numConns = numconns;
    }

    public String getNumConnections() {
        if (_numConns != null)
            return _numConns;
        String t = super._getProperty("SRV_S_NUMCONNECTIONS");
        if (t == null)
            _numConns = MAXCONNECTIONS_DEF;
        else
            _numConns = t;
        return _numConns;
    }

    public void setNumThreads(String threads) throws JException {
        if (!isValidForInt(threads)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("SRV_S_NUMTHREADS", threads);
        _numThreads = threads;
    }

    public String getNumThreads() {
        if (_numThreads != null)
            return _numThreads;
        String t = super._getProperty("SRV_S_NUMTHREADS");
        if (t == null)
            _numThreads = MAXTHREADS_DEF;
        else
            _numThreads = t;
        return _numThreads;
    }

    public void setCodeBase(String codebase) throws JException {
        if (!isValidForPath(codebase)) {
            throw new JException("Invalid argument");
        }
        // Chooses NT path form by the local JVM's os.name, not by the repository's platform name
        // used in setLogFileName and setLibDir.
        if (System.getProperty("os.name").startsWith("Windows")) {
            super._setProperty("CODEBASE", NTPathString(codebase));
        } else {
            super._setProperty("CODEBASE", codebase);
        }
        _codebase = codebase;
    }

    public String getCodeBase() {
        if (_codebase != null)
            return _codebase;
        String t = super._getProperty("CODEBASE");
        if (t == null)
            _codebase = CODEBASE_DEF;
        else
            _codebase = t;
        return _codebase;
    }

    public void setLibDir(String libdir) throws JException {
        if (!isValidForPath(libdir)) {
            throw new JException("Invalid argument");
        }
        if (_repository.JaguarServerPlatformName().equals("NT")) {
            super._setProperty("LIBDIR", NTPathString(libdir));
        } else {
            super._setProperty("LIBDIR", libdir);
        }
        _libDir = libdir;
    }

    public String getLibDir() {
        // JaguarServerPlatformName can throw JException, as the setters' throws clauses allow.
        // Here it is caught and printed; if it fails on the default path, _libDir stays null, null
        // is returned, and the next call tries again.
        try {
            if (_libDir != null)
                return _libDir;
            String t = super._getProperty("LIBDIR");
            if (t == null) {
                // The platform is consulted only when LIBDIR is absent; a stored value is returned
                // unchanged on any platform.
                if (_repository.JaguarServerPlatformName().equals("NT")) {
                    _libDir = LIBDIR_NT_DEF;
                } else {
                    _libDir = LIBDIR_DEF;
                }
            } else {
                _libDir = t;
            }
        } catch (JException je) {
            je.printStackTrace();
        }
        return _libDir;
    }

    public void setKeyTabFile(String keytab_file) throws JException {
        if (!isValidForPropVal(keytab_file)) {
            throw new JException("Invalid argument");
        }
        if (_repository.JaguarServerPlatformName().equals("NT")) {
            super._setProperty("SRV_S_SEC_KEYTAB", NTPathString(keytab_file));
        } else {
            super._setProperty("SRV_S_SEC_KEYTAB", keytab_file);
        }
        _keytabFile = keytab_file;
    }

    public String getKeyTabFile() {
        if (_keytabFile != null)
            return _keytabFile;
        String t = super._getProperty("SRV_S_SEC_KEYTAB");
        if (t == null)
            _keytabFile = KEYTAB_DEF;
        else
            _keytabFile = t;
        return _keytabFile;
    }

    public void setPrincipalName(String principal) throws JException {
        if (!isValidForPropVal(principal)) {
            throw new JException("Invalid argument");
        }
        // The principal name also goes through NTPathString on NT, the same as the file paths.
        if (_repository.JaguarServerPlatformName().equals("NT")) {
            super._setProperty("SRV_S_SEC_PRINCIPAL", NTPathString(principal));
        } else {
            super._setProperty("SRV_S_SEC_PRINCIPAL", principal);
        }
        _principal = principal;
    }

    public String getPrincipalName() {
        if (_principal != null)
            return _principal;
        String t = super._getProperty("SRV_S_SEC_PRINCIPAL");
        if (t == null)
            _principal = PRINCIPAL_DEF;
        else
            _principal = t;
        return _principal;
    }

    public void setInterfacesFileName(String ifilename) throws JException {
        if (!isValidForPropVal(ifilename)) {
            throw new JException("Invalid argument");
        }
        if (_repository.JaguarServerPlatformName().equals("NT")) {
            super._setProperty("SRV_S_IFILE", NTPathString(ifilename));
        } else
            super._setProperty("SRV_S_IFILE", ifilename);
        _ifileName = ifilename;
    }

    public String getInterfacesFileName() {
        // Same catch-and-retry handling as getLibDir: if the platform lookup throws while choosing
        // a default, null is returned and nothing is cached.
        try {
            if (_ifileName != null)
                return _ifileName;
            String t = super._getProperty("SRV_S_IFILE");
            if (t == null) {
                if (_repository.JaguarServerPlatformName().equals("NT")) {
                    _ifileName = INTERFACES_NT_DEF;
                } else {
                    _ifileName = INTERFACES_DEF;
                }
            } else {
                _ifileName = t;
            }
        } catch (JException je) {
            je.printStackTrace();
        }
        return _ifileName;
    }

    public void setPackagePrefix(String prefix) throws JException {
        if (!isValidForPath(prefix)) {
            throw new JException("Invalid argument");
        }
        // Like setCodeBase, this decides by os.name starting with "Windows" rather than by the
        // repository's platform name.
        if (System.getProperty("os.name").startsWith("Windows")) {
            super._setProperty("PACKAGEPREFIX", NTPathString(prefix));
        } else
            super._setProperty("PACKAGEPREFIX", prefix);
        _packagePrefix = prefix;
    }

    public String getPackagePrefix() {
        if (_packagePrefix != null)
            return _packagePrefix;
        String t = super._getProperty("PACKAGEPREFIX");
        if (t == null)
            _packagePrefix = PACKAGE_PREFIX_DEF;
        else
            _packagePrefix = t;
        return _packagePrefix;
    }

    public void setDescription(String description) throws JException {
        // isValidForString accepts "" and whitespace, unlike the path check, so a blank
        // description can be stored.
        if (!isValidForString(description)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("DESCRIPTION", description);
        _description = description;
    }

    public String getDescription() {
        if (_description != null)
            return _description;
        String t = super._getProperty("DESCRIPTION");
        if (t == null)
            _description = DESCRIPTION_DEF;
        else
            _description = t;
        return _description;
    }

    /**
     * Writes under the event name itself, with no caching; the handler may be "". Thirteen event
     * names are accepted, and any other name throws after the handler check has passed.
     */
    public void setEventHandler(String event, String handler) throws JException {
        if (event == null) {
            throw new JException("null event type");
        }
        if (!isValidForString(handler)) {
            throw new JException("Invalid event handler argument");
        }
        if (event.equals("SRV_CONNECT") || event.equals("SRV_DISCONNECT")
                || event.equals("SRV_START") || event.equals("SRV_STOP")
                || event.equals("INITIALIZATION") || event.equals("ERROR")
                || event.equals("SRV_LANGUAGE") || event.equals("SRV_RPC")
                || event.equals("SRV_ATTENTION") || event.equals("SRV_CURSOR")
                || event.equals("SRV_DYNAMIC") || event.equals("SRV_MSG")
                || event.equals("SRV_OPTION")) {
            super._setProperty(event, handler);
        } else {
            throw new JException("invalid event type");
        }
    }

    /**
     * A stored value is returned for any event name, even one that is not in the list below; the
     * name is checked only when the key is absent.
     */
    public String getEventHandler(String event) throws JException {
        if (event == null) {
            throw new JException("null event");
        }
        String t = super._getProperty(event);
        if (t != null)
            return t;
        // All eighteen defaults below are "", so a listed event with no stored handler yields "".
        // ERROR_CSLIB, ERROR_CTLIB, ERROR_SRVLIB, ERROR_SRVMSG and SRV_BULK can be read here but
        // are rejected by setEventHandler.
        if (event.equals("SRV_CONNECT"))
            t = CONNECT_HANDLER_DEF;
        else if (event.equals("SRV_DISCONNECT"))
            t = DISCONNECT_HANDLER_DEF;
        else if (event.equals("SRV_START"))
            t = START_HANDLER_DEF;
        else if (event.equals("SRV_STOP"))
            t = STOP_HANDLER_DEF;
        else if (event.equals("ERROR"))
            t = ERROR_HANDLER_DEF;
        else if (event.equals("ERROR_CSLIB"))
            t = CS_ERROR_HANDLER_DEF;
        else if (event.equals("ERROR_CTLIB"))
            t = CT_ERROR_HANDLER_DEF;
        else if (event.equals("ERROR_SRVLIB"))
            t = SRV_ERROR_HANDLER_DEF;
        else if (event.equals("ERROR_SRVMSG"))
            t = SRV_MESSAGE_HANDLER_DEF;
        else if (event.equals("INITIALIZATION"))
            t = INIT_HANDLER_DEF;
        else if (event.equals("SRV_LANGUAGE"))
            t = LANGUAGE_HANDLER_DEF;
        else if (event.equals("SRV_RPC"))
            t = RPC_HANDLER_DEF;
        else if (event.equals("SRV_ATTENTION"))
            t = ATTENTION_HANDLER_DEF;
        else if (event.equals("SRV_CURSOR"))
            t = CURSOR_HANDLER_DEF;
        else if (event.equals("SRV_DYNAMIC"))
            t = DYNAMIC_HANDLER_DEF;
        else if (event.equals("SRV_MSG"))
            t = MSG_HANDLER_DEF;
        else if (event.equals("SRV_OPTION"))
            t = OPTION_HANDLER_DEF;
        else if (event.equals("SRV_BULK"))
            t = BULK_HANDLER_DEF;
        else
            throw new JException("invalid event type " + event);
        return t;
    }

    /**
     * Writes the resource name as the key. SRV_S_NETBUFSIZE is the same key setNetBufSize uses,
     * but this path runs no integer check and leaves _netbufSize as it is, so a value that
     * getNetBufSize has already cached is what it keeps returning.
     */
    public void setResource(String resource, String value) throws JException {
        if (resource == null) {
            throw new JException("invalid resource type");
        }
        if (!isValidForString(value)) {
            throw new JException("Invalid resource argument");
        }

        if (resource.equals("SRV_S_MSGPOOL") || resource.equals("SRV_S_NUMMSGQUEUES")
                || resource.equals("SRV_S_NETBUFSIZE"))
            super._setProperty(resource, value);
        else
            throw new JException("invalid resource type");
    }

    /**
     * As with getEventHandler, a stored value is returned for any name, and the three-name check
     * and the "" defaults apply only when the key is absent.
     */
    public String getResource(String resource) throws JException {
        if (resource == null) {
            throw new JException("null resource");
        }
        String t = super._getProperty(resource);
        if (t != null)
            return t;
        if (resource.equals("SRV_S_MSGPOOL"))
            t = MESSAGE_POOL_SIZE_DEF;
        else if (resource.equals("SRV_S_NUMMSGQUEUES"))
            t = MESSAGE_Q_SIZE_DEF;
        else if (resource.equals("SRV_S_NETBUFSIZE"))
            t = NETWORK_BUFFER_SIZE_DEF;
        else
            throw new JException("invalid resource type " + resource);
        return t;
    }

    /**
     * Each trace flag follows the boolean pattern of setAPICheck, each with its own TRACE_ key and
     * cache field.
     */
    public void setTraceAttentions(String trace_att) throws JException {
        if (!isValidForBoolean(trace_att)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("TRACE_SRVATTN", trace_att);
        _attnTrace = trace_att;
    }

    public String getTraceAttentions() {
        if (_attnTrace != null)
            return _attnTrace;
        String t = super._getProperty("TRACE_SRVATTN");
        if (t == null)
            _attnTrace = ATTN_TR_DEF;
        else
            _attnTrace = t;
        return _attnTrace;
    }

    public void setTraceNetDriver(String trace_driver) throws JException {
        if (!isValidForBoolean(trace_driver)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("TRACE_NETDRIVER", trace_driver);
        _netDriverTrace = trace_driver;
    }

    public String getTraceNetDriver() {
        if (_netDriverTrace != null)
            return _netDriverTrace;
        String t = super._getProperty("TRACE_NETDRIVER");
        if (t == null)
            _netDriverTrace = NETDRIVER_TR_DEF;
        else
            _netDriverTrace = t;
        return _netDriverTrace;
    }

    public void setTraceNetRequests(String trace_req) throws JException {
        if (!isValidForBoolean(trace_req)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("TRACE_NETREQ", trace_req);
        _netReqTrace = trace_req;
    }

    public String getTraceNetRequests() {
        if (_netReqTrace != null)
            return _netReqTrace;
        String t = super._getProperty("TRACE_NETREQ");
        if (t == null)
            _netReqTrace = NETREQ_TR_DEF;
        else
            _netReqTrace = t;
        return _netReqTrace;
    }

    public void setTraceTDSData(String trace_data) throws JException {
        if (!isValidForBoolean(trace_data)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("TRACE_SRVDATA", trace_data);
        _tdsDataTrace = trace_data;
    }

    public String getTraceTDSData() {
        if (_tdsDataTrace != null)
            return _tdsDataTrace;
        String t = super._getProperty("TRACE_SRVDATA");
        if (t == null)
            _tdsDataTrace = TDSDATA_TR_DEF;
        else
            _tdsDataTrace = t;
        return _tdsDataTrace;
    }

    public void setTraceTDSHeader(String trace_hdr) throws JException {
        if (!isValidForBoolean(trace_hdr)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("TRACE_SRVHDR", trace_hdr);
        _tdsHeaderTrace = trace_hdr;
    }

    public String getTraceTDSHeader() {
        if (_tdsHeaderTrace != null)
            return _tdsHeaderTrace;
        String t = super._getProperty("TRACE_SRVHDR");
        if (t == null)
            _tdsHeaderTrace = TDSHDR_TR_DEF;
        else
            _tdsHeaderTrace = t;
        return _tdsHeaderTrace;
    }

    public void setNativeMutex(String nativemutex) throws JException {
        if (!isValidForBoolean(nativemutex)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("SRV_S_NATIVEMUTEX", nativemutex);
        _nativeMutex = nativemutex;
    }

    public String getNativeMutex() {
        if (_nativeMutex != null)
            return _nativeMutex;
        String t = super._getProperty("SRV_S_NATIVEMUTEX");
        if (t == null)
            _nativeMutex = NATIVEMUTEX_DEF;
        else
            _nativeMutex = t;
        return _nativeMutex;
    }

    public void setAuthentication(String auth) throws JException {
        if (!isValidForBoolean(auth)) {
            throw new JException("Invalid argument");
        }
        super._setProperty("AUTHENTICATION", auth);
        _authentication = auth;
    }

    public String getAuthentication() {
        if (_authentication != null)
            return _authentication;
        String t = super._getProperty("AUTHENTICATION");
        if (t == null)
            _authentication = AUTHENTICATION_DEF;
        else
            _authentication = t;
        return _authentication;
    }

    /**
     * isValidForPropVal rejects null before txModel.equals runs, so a null argument throws
     * JException rather than NullPointerException.
     */
    public void setTransactionModel(String txModel) throws JException {
        if (!isValidForPropVal(txModel)) {
            throw new JException("Invalid argument");
        }
        // Only "DTC", "1PC" and "OTS" are accepted, compared case-sensitively; a rejected model
        // throws before anything is written, so the section keeps its previous TXMODEL.
        if (!txModel.equals("")) {
            if (txModel.equals("DTC") || txModel.equals("1PC") || txModel.equals("OTS")) {
                _txModel = txModel;
            } else {
                throw new JException("Invalid transaction model: " + txModel);
            }
        } else {
            // "" clears the cache instead of caching "", so the next getTransactionModel call
            // reads TXMODEL again and falls back to "1PC" only if that read returns null.
            _txModel = null;
        }
        // Written after the cache is updated; for "" this stores an empty TXMODEL value.
        super._setProperty("TXMODEL", txModel);
    }

    public String getTransactionModel() {
        if (_txModel != null)
            return _txModel;
        String t = super._getProperty("TXMODEL");
        if (t == null)
            _txModel = TXMODEL_DEF;
        else
            _txModel = t;
        return _txModel;
    }

    /**
     * Accepts only "true" or "false" in any case; null, "", "yes" or "1" return false.
     */
    protected static boolean isValidForBoolean(String trans) {

        if (trans == null)
            return false;
        if ((!(trans.equalsIgnoreCase("true")) && !(trans.equalsIgnoreCase("false"))))
            return false;
        return true;
    }

    /**
     * Rejects null and any text containing carriage return, line feed or backspace; "" and tabs
     * pass.
     */
    protected static boolean isValidForString(String input) {
        if (input == null)
            return false;
        if (input.indexOf("\r") > -1 || input.indexOf("\n") > -1 || input.indexOf("\b") > -1)
            return false;
        return true;
    }

    /**
     * Adds one rule to isValidForString: non-empty text made only of whitespace fails, so ""
     * passes while "   " is rejected.
     */
    protected static boolean isValidForPath(String input) {
        if (!isValidForString(input))
            return false;
        if ((!input.equals("")) && (input.trim().length() == 0))
            return false;
        return true;
    }

    /**
     * Currently applies exactly the path rules; kept public while the other helpers are protected.
     */
    public static boolean isValidForPropVal(String propval) {
        if (!isValidForPath(propval))
            return false;
        return true;

    }

    /**
     * Stricter than isValidForString: also rejects "" and any space or tab, so "a b" fails while
     * "ab" passes.
     */
    protected static boolean isValidForValue(String value) {
        if (!isValidForString(value))
            return false;
        if (value.equals(""))
            return false;
        if ((value.indexOf(" ") != -1) || (value.indexOf("\t") != -1))
            return false;
        return true;
    }

    /**
     * Decimal parsing only, so "0x10" and " 5" fail, as does anything beyond int range such as
     * "3000000000"; zero is accepted.
     */
    protected static boolean isValidForInt0(String value) {
        int x = -1;
        if (value == null) {
            System.out.println("Error: argument is null");
            return false;
        }
        try {
            x = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            System.out.println("Error: Argument is not number:" + value);
            return false;
        }
        if (x < 0) {
            System.out.println("Error: Argument is less then 0:" + value);
            return false;
        }
        return true;
    }

    /**
     * Same parsing as isValidForInt0 but silent and stricter at the low end: "0" returns false and
     * "1" returns true.
     */
    protected static boolean isValidForInt(String value) {
        int x = -1;
        if (value == null) {
            return false;
        }
        try {
            x = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            return false;
        }
        if (x <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the path by walking it backslash by backslash; path must be non-null, which the
     * validating setters that call it guarantee before this point.
     */
    protected static String NTPathString(String path) {
        String path_new = "";
        String delim = "\\";
        int loc = 0;
        int k;
        // Each match copies the text between loc and the backslash, then one backslash; for
        // example, "a\b" gives k=1, path_new becomes "a\" and loc becomes 2.
        while ((k = path.indexOf(delim, loc)) != -1) {
            path_new += path.substring(loc, k);
            path_new += delim;
            // compares an empty substring, so this loop never advances
            while (path.substring(k + 1, k + 1).equals(delim)) {
                k++;
            }
            // Moves past the backslash just handled so the next indexOf starts after it, which
            // keeps the outer loop moving forward.
            loc = k + 1;
        }
        // Appends whatever follows the last backslash, or the whole input when it has none; "a\b"
        // ends as "a" + "\" + "b".
        path_new += path.substring(loc);
        return path_new;
    }

    /**
     * Same boolean pattern as setAPICheck, under the key VALIDATE_USERS_AND_GROUPS, defaulting to
     * "false" on read.
     */
    public void setValidateUsersAndGroups(String val) throws JException {
        if (!isValidForBoolean(val))
            throw new JException("Invalid argument");
        super._setProperty("VALIDATE_USERS_AND_GROUPS", val);
        _validate_users_and_groups = val;
    }

    public String getValidateUsersAndGroups() {
        if (_validate_users_and_groups != null)
            return _validate_users_and_groups;
        String t = super._getProperty("VALIDATE_USERS_AND_GROUPS");
        if (t == null)
            _validate_users_and_groups = VALIDATE_USERS_AND_GROUPS_DEF;
        else
            _validate_users_and_groups = t;

        return _validate_users_and_groups;
    }

}
