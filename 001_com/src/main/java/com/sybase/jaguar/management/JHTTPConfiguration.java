package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.config.JSection;
import com.sybase.jaguar.util.JException;

/**
 *
 * Jaguar Server configuration management
 *
 *
 */

public class JHTTPConfiguration extends JPropertyObject
{

    /**
     * Properties names and default values
     */

    public static final String         DOMAINNAME_DEF          = "";
    /**
     * The Unix default document root. getDocumentRoot picks this or the NT form by the server
     * platform name, and only when no DOCUMENTROOT property exists.
     */
    public static final String         DOCUMENTROOT_DEF        = "$JAGUAR/html";
    public static final String         DEFAULTFILE_DEF         = "index.html";
    public static final String         DOCUMENTROOT_NT_DEF     = "%JAGUAR%\\html";
    public static final String         DEFAULTFILE_NT_DEF      = "index.html";
    public static final String         DESCRIPTION_DEF         = "";
    public static final String         NUMTHREADS_DEF          = "10";
    public static final String         MAXNUMTHREADS_DEF       = "25";
    public static final String         LOGDIR_DEF              = "";
    public static final String         LOGSIZE_DEF             = "";
    public static final String         LOGTRUNCATE_DEF         = "false";
    public static final String         LOGENABLE_DEF           = "true";
    public static final String         ERRORLOGNAME_DEF        = "httperror.log";
    public static final String         REQUESTLOGNAME_DEF      = "httprequest.log";
    public static final String         SERVLETLOGNAME_DEF      = "httpservlet.log";
    public static final String         PROXYLOGNAME_DEF      = "httpproxy.log";


    /**
     * Reference to the Jaguar repository.
     */
    private JRepository _repository;

    /**
     * Each field caches one property. Null means it has not been read yet. A getter fills it from
     * the section or from the matching _DEF default. A setter writes the property and then the
     * field, so later changes made to the section elsewhere are not seen.
     */
    private String _description;     // HTTP configuration description
    private String _name;            // HTTP configuration name
    private String _domainName;      // HTTP domain
    private String _docRoot;         // HTTP document root
    private String _defaultFile;     // HTTP default file
    private String _statistics;      // Statistics enabled or not
    private String _statFile;        // Statistics file name
    private String _statLogFreq;     // Statistics logging frequency
    private String _numThreads;      // Initial number of threads HTTP server
    private String _maxNumThreads;   // Maximum number of threads
    private String _errorLogName;    // Name of the HTTP error log
    private String _requestLogName;  // Name of the HTTP request log
    private String _servletLogName;  // Name of the Servlet log
    private String _proxyLogName;  // Name of the Proxy log
    private String _logSize ;        // Logging maximum size
    private String _logTruncate;     // Logging truncate enabled or not
    private String _logEnable;       // Logging enabled or not

    // protected constructor for creating a new section
    protected JHTTPConfiguration(String name, JRepository repository) throws
	DuplicateElementException {
	super();

	// This must be assigned before the section is added, because addSection goes through the
	// repository's config file.
	_repository = repository;

	// Add section in the properties file.
	_section = _repository.getConfigFile().addSection(name, "HTTP Configuration");

	// The instance is registered only after addSection returns. If the name already exists,
	// DuplicateElementException leaves nothing registered.
	_name = name;
	_repository.addHTTPConfiguration(this); 
    }

    // Protected constructor for creating an existing section
    protected JHTTPConfiguration(JSection section, JRepository repository) {
	super();

	_repository = repository;

	// This wraps a section that already exists. Unlike the other constructor, it does not register
	// itself with the repository.
	_section = section;
	_name = _section.getName();
    }

    /**
     * Each HTTP configuration instance has a unique name.
     *
     * @return _name
     */ 

    public String getName() {

	return _name;
    }

    /**
     * Method to set the HTTP configuration Description
     *
     * @param description The HTTP configuration description to set.
     */
    public void setDescription(String description) throws JException {
	if (!JDefaults.isValidForString(description)) {
	    throw new JException("Invalid argument");
	}
	// The cache is updated only after the property write returns, so a failed write leaves the old
	// cached value.
	super._setProperty("DESCRIPTION" , description);

	_description = description;

    }

    /**
     * Method to get the HTTP configuration description.
     *
     * @return _description
     */
    public String getDescription() {
       // Returns _description if it exists.
        if (_description != null) {
	    return _description;
	}

	 // Otherwise look up the configuration properties. Assign to
	 // _description.
        String v = super._getProperty("DESCRIPTION"); 

        // A missing property gets the default. The default is cached too, so the section is read
        // at most once per instance.
        if (v == null) {
    	    _description = DESCRIPTION_DEF; // Return default if not found.
        }
        else {
	    _description = v;
	}
        return _description;
    }

    /**
     * Method to set the HTTP configuration DomainName
     *
     * @param name The HTTP configuration domain to set.
     */
    public void setDomainName(String name) throws JException {
	if (!JDefaults.isValidForPath(name)) {
	    throw new JException("Invalid argument");
	}
	super._setProperty("DOMAINNAME" , name);

	_domainName = name;

    }

    /**
     * Method to get the domain name.
     *
     * @return _domainName
     */

    public String getDomainName() {
        if (_domainName != null) {
	    return _domainName;
	}

        String v = super._getProperty("DOMAINNAME"); 
        if (v == null) {
    	    _domainName = DOMAINNAME_DEF;
        }
        else {
	    _domainName = v;
	}
        return _domainName;
    }


    /**
     * Method to set the HTTP configuration DocumentRoot
     *
     * @param docRoot The HTTP configuration document root to set.
     */
    public void setDocumentRoot(String docRoot) throws JException {
	if (!JDefaults.isValidForPath(docRoot)) {
	    throw new JException("Invalid argument");
	}
	// If not, we just store it
	
	if (_repository.JaguarServerPlatformName().equals("NT")) {
	    super._setProperty("DOCUMENTROOT" , JDefaults.NTPathString(docRoot));
	} else {
	    super._setProperty("DOCUMENTROOT" , docRoot);
	}	    

	_docRoot = docRoot;

    }

    /**
     * Method to get the HTTP document root.
     *
     * @return _docRoot
     */

    public String getDocumentRoot() {
        // Reading the platform name can throw JException. The handler then returns the cache,
        // which is still null if this was the first read.
        try  {

	    if (_docRoot != null) {
	    return _docRoot;
	    }

	    String v = super._getProperty("DOCUMENTROOT"); 
	    if (v == null) {
		// Determine the default OS
		if (_repository.JaguarServerPlatformName().equals("NT"))
		    _docRoot = DOCUMENTROOT_NT_DEF;
		else
		    _docRoot = DOCUMENTROOT_DEF;
	    }
	    else {
		_docRoot = v;
	    }
	    return _docRoot;
	}
	catch(JException e) {
	    e.printStackTrace();
	    return _docRoot;
	}
    }


    /**
     * Method to set the HTTP configuration Default File
     *
     * @param defaultFile The HTTP configuration default file to set.
     */
    public void setDefaultFile(String defaultFile) throws JException {
	if (!JDefaults.isValidForPath(defaultFile)) {
	    throw new JException("Invalid argument");
	}
	// If not, we just store it
	if (_repository.JaguarServerPlatformName().equals("NT")) {
	    super._setProperty("DEFAULTFILE" , JDefaults.NTPathString(defaultFile));
	} else {
	    super._setProperty("DEFAULTFILE" , defaultFile);
	}

	_defaultFile = defaultFile;

    }

    /**
     * Method to get the HTTP default file
     *
     * @return _defaultFile
     */

    public String getDefaultFile() {
	// Both platform defaults are "index.html", but the platform is still queried, so a JException
	// here also returns a possibly null cache.
	try {
	    if (_defaultFile != null) {
		return _defaultFile;
	    }

	    String v = super._getProperty("DEFAULTFILE"); 
	    if (v == null) {
		// Determine the default OS
		if (_repository.JaguarServerPlatformName().equals("NT"))
		    _defaultFile = DEFAULTFILE_NT_DEF;
		else
		    _defaultFile = DEFAULTFILE_DEF;
	    }
	    else {
		_defaultFile = v;
	    }
	    return _defaultFile;
	}
	catch(JException e) {
	    e.printStackTrace();
	    return _defaultFile;
	}
    }

    /**
     * Method to set the HTTP configuration NumThreads
     *
     * @param numThreads The HTTP configuration number of threads to set.
     */
    public void setNumThreads(String numThreads) throws JException {
	// The thread counts are kept as strings. The setters do not enforce any relation between the
	// initial and maximum counts.
	if (!JDefaults.isValidForInt(numThreads)) {
	    throw new JException("Invalid argument");
	}
	super._setProperty("NUMTHREADS" , numThreads);

	_numThreads = numThreads;

    }

    /**
     * Method to get the number of threads to use
     *
     * @return _numThreads
     */

    public String getNumThreads() {
        if (_numThreads != null) {
	    return _numThreads;
	}

        String v = super._getProperty("NUMTHREADS"); 
        if (v == null) {
    	    _numThreads = NUMTHREADS_DEF;
        }
        else {
	    _numThreads = v;
	}
        return _numThreads;
    }


    /**
     * Method to set the HTTP configuration maximum number of threads
     *
     * @param maxThreads The HTTP configuration maximum number of threads to set.
     */
    public void setMaxThreads(String maxThreads) throws JException {
	if (!JDefaults.isValidForInt(maxThreads)) {
	    throw new JException("Invalid argument");
	}
	super._setProperty("MAXNUMTHREADS" , maxThreads);

	_maxNumThreads = maxThreads;

    }

    /**
     * Method to get the maximum number of threads to use
     *
     * @return _maxNumThreads
     */

    public String getMaxThreads() {
        if (_maxNumThreads != null) {
	    return _maxNumThreads;
	}

        String v = super._getProperty("MAXNUMTHREADS"); 
        if (v == null) {
    	    _maxNumThreads = MAXNUMTHREADS_DEF;
        }
        else {
	    _maxNumThreads = v;
	}
        return _maxNumThreads;
    }

    /**
     * Method to get the log diretory.
     *
     * @return the directory part of the error log name, or "" if it has none
     */

    public String getLogDirectory() {

	// This is the director for the logs.
	String LogExists    = "";
	// By default we use this cahracter.
	String pathExists = "/";
	
	   
	// Let's look at the one of our logs -> error log
	String s = getErrorLogName();

	// If it exists.
	if (s != null) {
	    // Let's determine the separator
	    // Determine the default OS

	    try {
		// Only the platform's own separator is searched for. A name that uses the other separator
		// yields "".
		if (_repository.JaguarServerPlatformName().equals("NT"))
		    pathExists = "\\";
	    }
	    catch(JException e) {
		e.printStackTrace();
		return LogExists;
	    }

	    // Now we verify if this sub-string exits. That would be the dir.
	    int index = s.lastIndexOf(pathExists);

	    // For example, "logs/httperror.log" gives "logs". The default "httperror.log" has no
	    // separator, so it gives "".
	    if (index != -1) {
		try {
		    LogExists = s.substring(0,index);
		}
		catch(StringIndexOutOfBoundsException e) {
		    e.printStackTrace();
		    return LogExists;
		}
	    }
	}
	// This returns "" when there is no directory part or the platform lookup failed.
	return LogExists;
    }

    /**
     * Method to set the HTTP configuration ErrorLogName
     *
     * @param errorLog The HTTP configuration error log name to set.
     */
    public void setErrorLogName(String errorLog) throws JException {
	if (!JDefaults.isValidForPath(errorLog)) {
	    throw new JException("Invalid argument");
	}
	// Convert string of file name with '/' to a file name with '\\'

	if (_repository.JaguarServerPlatformName().equals("NT")) {
	    // The property keys (ERRORLOG, REQUESTLOG, SERVLETLOG, PROXYLOG) differ from the constant
	    // and field names. The getter must use the same key.
	    errorLog = JDefaults.NTPathString(errorLog);
	    super._setProperty("ERRORLOG" , errorLog);
	} else {
	    super._setProperty("ERRORLOG" , errorLog);
	}

	_errorLogName = errorLog;

    }


    /**
     * Method to get the HTTP error log name. 
     *
     * @return _errorLogName
     */

    public String getErrorLogName() {
        if (_errorLogName != null) {
	    return _errorLogName;
	}

        String v = super._getProperty("ERRORLOG"); 
        if (v == null) {
    	    _errorLogName = ERRORLOGNAME_DEF;
        }
        else {
	    _errorLogName = v;
	}
        return _errorLogName;
    }

    /**
     * Method to set the HTTP configuration RequestLogName
     *
     * @param requestLog The HTTP configuration request log name to set.
     */
    public void setRequestLogName(String requestLog) throws JException {
	if (!JDefaults.isValidForPath(requestLog)) {
	    throw new JException("Invalid argument");
	}
	// Convert string of file name with '/' to a file name with '\\'

	if (_repository.JaguarServerPlatformName().equals("NT")) {
	    super._setProperty("REQUESTLOG" , JDefaults.NTPathString(requestLog));
	} else {
	    super._setProperty("REQUESTLOG" , requestLog);
	}

	_requestLogName = requestLog;

    }


    /**
     * Method to get the HTTP request log name. 
     *
     * @return _requestLogName
     */

    public String getRequestLogName() {
        if (_requestLogName != null) {
	    return _requestLogName;
	}

        String v = super._getProperty("REQUESTLOG"); 
        if (v == null) {
    	    _requestLogName = REQUESTLOGNAME_DEF;
        }
        else {
	    _requestLogName = v;
	}
        return _requestLogName;
    }

    /**
     * Method to set the HTTP configuration ServletLogName
     *
     * @param servletLog The HTTP configuration servlet log name to set.
     */
    public void setServletLogName(String servletLog) throws JException {
	if (!JDefaults.isValidForPath(servletLog)) {
	    throw new JException("Invalid argument");
	}
	// Convert string of file name with '/' to a file name with '\\'

	if (_repository.JaguarServerPlatformName().equals("NT")) {
	    super._setProperty("SERVLETLOG" , JDefaults.NTPathString(servletLog));
	} else {
	    super._setProperty("SERVLETLOG" , servletLog);
	}

	_servletLogName = servletLog;

    }


    /**
     * Method to get the HTTP servlet log name. 
     *
     * @return _servletLogName
     */

    public String getServletLogName() {
        if (_servletLogName != null) {
	    return _servletLogName;
	}

        String v = super._getProperty("SERVLETLOG"); 
        if (v == null) {
    	    _servletLogName = SERVLETLOGNAME_DEF;
        }
        else {
	    _servletLogName = v;
	}
        return _servletLogName;
    }

    /**
     * Method to set the HTTP configuration ProxyLogName
     *
     * @param proxyLog The HTTP configuration proxy log name to set.
     */
    public void setProxyLogName(String proxyLog) throws JException {
	if (!JDefaults.isValidForPath(proxyLog)) {
	    throw new JException("Invalid argument");
	}
	// Convert string of file name with '/' to a file name with '\\'

	if (_repository.JaguarServerPlatformName().equals("NT")) {
	    super._setProperty("PROXYLOG" , JDefaults.NTPathString(proxyLog));
	} else {
	    super._setProperty("PROXYLOG" , proxyLog);
	}

	_proxyLogName = proxyLog;

    }


    /**
     * Method to get the HTTP proxy log name. 
     *
     * @return _proxyLogName
     */

    public String getProxyLogName() {
        if (_proxyLogName != null) {
	    return _proxyLogName;
	}

        String v = super._getProperty("PROXYLOG"); 
        if (v == null) {
    	    _proxyLogName = PROXYLOGNAME_DEF;
        }
        else {
	    _proxyLogName = v;
	}
        return _proxyLogName;
    }

    /**
     * Method to set the HTTP configuration LogSize
     *
     * @param logSize The HTTP configuration log size to set.
     */
    public void setLogSize(String logSize) throws JException {
	// Log size is validated with isValidForInt0, whereas the thread counts use isValidForInt.
	if (!JDefaults.isValidForInt0(logSize)) {
	    throw new JException("Invalid argument");
	}
	super._setProperty("LOGSIZE" , logSize);

	_logSize = logSize;

    }

    /**
     * Method to get the maximum Log size
     *
     * @return _logSize
     */

    public String getLogSize() {
        if (_logSize != null) {
	    return _logSize;
	}

        String v = super._getProperty("LOGSIZE"); 
        if (v == null) {
    	    // The default log size is "", not a number. Callers must handle an empty value.
    	    _logSize = LOGSIZE_DEF;
        }
        else {
	    _logSize = v;
	}
        return _logSize;
    }

    /**
     * Method to set the HTTP configuration LogTruncate
     *
     * @param logTruncate The HTTP configuration log truncate flag to set.
     */
    public void setLogTruncate(String logTruncate) throws JException {
	if (!JDefaults.isValidForBoolean(logTruncate)) {
	    throw new JException("invalid argument");
	}
	super._setProperty("LOGTRUNCATE" , logTruncate);

	_logTruncate = logTruncate;

    }

    /**
     * Method to get the Log Truncate flag
     *
     * @return _logTruncate
     */

    public String getLogTruncate() {
        if (_logTruncate != null) {
	    return _logTruncate;
	}

        String v = super._getProperty("LOGTRUNCATE"); 
        if (v == null) {
    	    _logTruncate = LOGTRUNCATE_DEF;
        }
        else {
	    _logTruncate = v;
	}
        return _logTruncate;
    }

    /**
     * Method to set the HTTP configuration LogEnable
     *
     * @param logEnable The HTTP configuration log enable flag to set.
     */
    public void setLogEnable(String logEnable) throws JException {
	if (!JDefaults.isValidForBoolean(logEnable)) {
	    throw new JException("invalid argument");
	}
	// This flag is stored under ENABLEREQLOG, not LOGENABLE. getLogEnable reads the same key, so
	// change both together.
	super._setProperty("ENABLEREQLOG" , logEnable);

	_logEnable = logEnable;
    }

    /**
     * Method to get the Log Enable flag
     *
     * @return _logEnable
     */

    public String getLogEnable() {
        if (_logEnable != null) {
	    return _logEnable;
	}

        String v = super._getProperty("ENABLEREQLOG"); 
        if (v == null) {
    	    _logEnable = LOGENABLE_DEF;
        }
        else {
	    _logEnable = v;
	}
        return _logEnable;
    }
}
