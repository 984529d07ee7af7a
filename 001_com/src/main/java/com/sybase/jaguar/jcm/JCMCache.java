package com.sybase.jaguar.jcm;

import com.sybase.CORBA.ORB;
import com.sybase.jaguar.jta.JTASwitch;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.server.ErrorMessage;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.server.ServerCall;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import com.sybase.jaguar.util.JException;
import com.sybase.jdbc.SybSQLException;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;
import javax.sql.XAConnection;
import javax.sql.XADataSource;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
* This class implements the JCM connection cache.
**/
public class JCMCache implements ConnectionEventListener
{
    public static final int JCM_NOWAIT = 1;
    public static final int JCM_WAIT = 2;
    public static final int JCM_FORCE = 3;
    public static final int MON_JCM_NOWAIT = 1;
    public static final int MON_JCM_WAIT = 2;
    public static final int MON_JCM_FORCE = 3;
    public static final int MON_JCM_REOPEN = 4;
    // these are used by PostGetConnection and preReleaseConnection

    // we need to know the jdbc Connection and the key to use in the server calls
    public Hashtable jdbc_con = new Hashtable();
    /**
     * jdbc_con maps key to connection and this table maps connection back to key. The two are kept
     * in step by put_jdbc_con and remove_jdbc_con.
     */
    public Hashtable jdbc_conkey = new Hashtable();
    /**
     * The last key handed out.
     */
    public int conkey_jdbc = 0;

    // Jaguar property names
    public static final String SSA_PROP = 
        "com.sybase.jaguar.conncache.ssa";
    public static final String CHECK_PROP = 
	"com.sybase.jaguar.conncache.check";

    // local variables
    private JConnectionCache info;
    private JCMQueue conqueue = new JCMQueue();
    private boolean _shutdown = false;
    /**
     * Bumped by refresh when the configuration changes. Every queue element carries the version it
     * was created under.
     */
    private int _version;
    private int size;
    /**
     * Counts connections opened or reserved by the cache, including checked-out ones. JCM_FORCE
     * can push it above size.
     */
    private int num_open;
    private boolean _byNameAllowed;
    private boolean _isCheckAllowed;
    // this stores the properties from the repository
    // it should not include the com.sybase.jaguar.conncache 
    // only JDBC-known properties.
    private Properties defaultProps;
    private boolean _ssa = false;
    private Hashtable _activeConnections = new Hashtable();
    private Hashtable conkey_pool = new Hashtable();
    private Vector appauthConnections = new Vector();
    private String _checkQuery;
    private int _rmid = -1;
    private Object _datasource;
    private Driver _driver;

    // for monitoring
    private int mon_active;
    private int mon_maxactive;
    private int mon_peakmaxactive;
    private int mon_closed;
    private int mon_forced;
    private int mon_invoke;
    private int mon_nowait;
    private int mon_opened;
    private int mon_waited;

    // for debugging
    static boolean debug = JCM.debug;

    // for server calls
    private static ServerCall _sc = new ServerCall();

    // repo access
    private static Repository _jr = null;

    /**
     * The repository reference is resolved on first use and cached in a static field for all
     * caches.
     */
    private static Repository jr()
    {
	if(_jr == null)
	{
	    ORB orb = new ORB();
	    org.omg.CORBA.Object repo = 
		orb.string_to_object("Jaguar/Repository");
	    _jr = RepositoryHelper.narrow(repo);
	}
	return _jr;
    }

    // static methods

    /**
    * Read the repository properties for cache with name
    **/
    public static Properties readRepositoryProps(String name) 
    {
	Properties props = new Properties();

	try {
	    if(debug)JCM.trace("read Rep" + name);
	    Property[] prop = jr().lookup("ConnCache",name);
	    if(debug)JCM.trace("process Rep" + name);
	    for (int i = 0; i < prop.length; i++)
	    {
		if(debug)JCM.trace("loop Rep" + name);
		if(prop[i].name.startsWith("com.sybase.jaguar.conncache."))
		{
		    if(prop[i].name.endsWith(".ssa"))
		    {
			props.put(prop[i].name, prop[i].value);
		    }
		    else if(prop[i].name.endsWith(".check"))
		    {
			props.put(prop[i].name, prop[i].value);
		    }
		}
		else
		{
		    props.put(prop[i].name, prop[i].value);
		}
	    }
	}
	catch (LookupError e)
	{
	    if(debug)JCM.trace("read Rep lookup error" + name);
	} 
	catch (Exception e) {
	    if(debug)JCM.trace("Repository error" + e);
	} 
	return props;
    }

    // local methods

    /**
    * Constructor
    **/
    JCMCache(JConnectionCache info)
    {
	if(debug) JCM.trace("new JCMCache");
	Properties props = readRepositoryProps(info.getName());
	if(debug) JCM.trace("Repository read");
	resetCacheInfo(info, props);
	if(debug) JCM.trace("reset cache");
	num_open = 0;
	if(debug) JCM.trace("num_open=" + num_open);
    }

    private void resetCacheInfo(JConnectionCache info, Properties props)
    {
	// things that change over the cache's life
	_shutdown = false;
	_ssa = false;
	conqueue.restart();

	this.info = info;
	size = Integer.parseInt(this.info.getCacheSize());
	_byNameAllowed = (new Boolean(this.info.getCacheByName())).booleanValue();
	_isCheckAllowed = (new Boolean(this.info.getCheckAllowed())).booleanValue();
	defaultProps = props;
	_ssa = false;

	// read from the repository properties
	String ssa = (String)defaultProps.remove(SSA_PROP) ;
	//Remove the ssa property, or else it will get passed onto jdbc in the properties
	if (ssa != null)
	{
	    ssa = ssa.trim().toLowerCase();
	    // Any value starting with t or y after trimming, in any case, enables ssa. For example, "
	    // Yes" and "TRUE" enable it, and "no" does not.
	    if (ssa.startsWith("t") || ssa.startsWith("y"))
	    {
		if(debug) JCM.trace("setting ssa=true");
		_ssa = true;
	    }
	}
	if(debug) JCM.trace("setting ssa=" + _ssa);

	_checkQuery = (String)defaultProps.remove(CHECK_PROP);
	if(_checkQuery != null)
	{
	    // An empty check query counts as none, so okConnection falls back to "select 1".
	    if(_checkQuery.equals("")) _checkQuery = null;
	}
	if(debug) JCM.trace("setting checkQuery=" + _checkQuery);
    }

    /**
     * Runs when the cache object is collected and closes whatever is still idle in the queue.
     */
    protected void finalize()
    {
	dropAllConnections();
    }

    private void dropAllConnections()
    {
	JCMQueueElement element;
	// Only idle queued connections are closed. Placeholders that __dropConnection queues again
	// come out with a null con and are skipped, so the loop ends once the queue is empty.
	while((element = conqueue.remove()) != null)
	{
	    if(element.con != null) 
	    {
		try
		{
		    if(debug) JCM.trace("dropAllConnections");
		    if(isXAResource() || isPooledResource())
		    {
			dropPooledConnection((PooledConnection) element.con);
		    }
		    else
		    {
			__dropConnection((Connection) element.con);
		    }
		}
		catch(SQLException e)
		{
		    if(debug) JCM.trace(
			"__dropConnection threw SQLException: " + e.toString());
		}
		catch(Throwable e)
		{
		    if(debug) JCM.trace(
			"__dropConnection threw Throwable: " + e.toString());
		}
	    }
	}
    }

    protected synchronized boolean isAvailable()
    {
	if(_shutdown) return false;
	return true;
    }

    protected synchronized void shutdown()
    {
	if(debug) JCM.trace("JCMCache.shutdown(): " + getName());
	// A repeated shutdown is a no-op. isAvailable reports false from the first call on.
	if(!_shutdown)
	{
	    _shutdown = true;
	    if(debug) JCM.trace("shutdown: shutdown queue");
	    this.conqueue.shutdown();
	    if(debug) JCM.trace("shutdown: drop connections");
	    dropAllConnections();
	    if(debug) JCM.trace("shutdown: clear monitoring");
	    clearMonitoring();
	}
    }

    /**
     * Null-safe equality, where two nulls count as equal.
     */
    private boolean compareStrings(String s1, String s2)
    {
	boolean rtn;
	if(s1 == null)
	{
	    // equal only if both are null
	    rtn = (s2 == null);
	}
	else
	{
	    rtn = s1.equals(s2);
	}
	return rtn;
    }

    /**
     * Compares only the connection-defining fields. Any difference means a new version on refresh.
     */
    private boolean equivalentServerConnection(
	JConnectionCache c1, JConnectionCache c2)
    {
	boolean rtn = true;
	if(c1 == null || c2 == null)
	{
	    if(c1 != c2) rtn = false;
	}
	if(rtn) rtn = compareStrings(c1.getName(), c2.getName());
	if(rtn) rtn = compareStrings(c1.getUserName(), c2.getUserName());
	if(rtn) rtn = compareStrings(c1.getPassword(), c2.getPassword());
	if(rtn) rtn = compareStrings(c1.getRemoteServerName(), c2.getRemoteServerName());
	if(rtn) rtn = compareStrings(c1.getServiceName(), c2.getServiceName());
	if(rtn) rtn = compareStrings(c1.getConlibDLL(), c2.getConlibDLL());
	if(rtn) rtn = compareStrings(c1.getConlibName(), c2.getConlibName());
	return rtn;
    }

    /**
     * Compares only JDBC properties. Names starting with com.sybase.jaguar.conncache. are ignored
     * on both sides. For example, {a=1} equals {a=1, com.sybase.jaguar.conncache.ssa=true}, but
     * not {a=1, b=2}. Two nulls are equal, and one null is not equal to anything.
     */
    private boolean equivalentJDBCProps(Properties p1, Properties p2)
    {
	boolean rtn = true;
	if(p1 == null || p2 == null)
	{
	    if(p1 != p2) rtn = false;
	}
	else
	{
	    // duplicate version of p2
	    Properties p2dup = new Properties();
	    p2dup.putAll(p2);
	    // p1 and p2 are non-null
	    Enumeration propNames = p1.propertyNames();
	    // check p1 against p2
	    while(rtn && propNames.hasMoreElements())
	    {
		String propName = (String)propNames.nextElement();
		// skip all properties starting with com.sybase.jaguar.conncache
		if(propName.startsWith("com.sybase.jaguar.conncache."))
		{
		    // remove them - only one of the lists should have
		    // the properties
		    p2dup.remove(propName);
		    continue;
		}
		String value1 = p1.getProperty(propName);
		String value2 = (String)p2dup.remove(propName);
		if(value2 == null)
		{
		    rtn = false; // p2 missing p1 property
		}
		else if(!value1.equals(value2))
		{
		    rtn = false; // value mismatch
		}
	    }
	    // check to see if all entries left in p2 are properties 
	    // starting with com.sybase.jaguar.conncache
	    propNames = p2dup.propertyNames();
	    while(rtn && propNames.hasMoreElements())
	    {
		String propName = (String)propNames.nextElement();
		if(!propName.startsWith("com.sybase.jaguar.conncache."))
		{
		    // must be a naked property
		    rtn = false;
		}
	    }
	}
	return rtn;
    }

    // must hold the conqueue lock when calling
    private Vector removeConnections(int num)
	throws JException
    {
	Vector vector = new Vector();
	JCMQueueElement element;

	// Placeholder elements with no connection are taken off the queue and discarded without
	// counting toward num.
	while(num > 0 && (element = conqueue.tryQ()) != null)
	{
	    if(element.con != null) 
	    {
		vector.addElement(element.con);
		num_open--;
		num--;
		if(debug) JCM.trace("num_open=" + num_open);
	    }
	}
	return vector;
    }

    // must NOT hold the queue lock when calling
    protected synchronized void refresh(JConnectionCache newInfo)
    {
	boolean different = false;
	int numtodrop=0;
	Vector dropped = null;

	// read the repo file each time
	Properties props = readRepositoryProps(info.getName());

	// lock the queue
	synchronized(conqueue)
	{
	    if(_shutdown)
	    {
		// refreshing a dead cache
		different = true;
	    }
	    else if(!equivalentServerConnection(info, newInfo))
	    {
		different = true;
	    }
	    else if(!equivalentJDBCProps(defaultProps, props))
	    {
		different = true;
	    }

	    // A version bump makes every outstanding element stale, so each is dropped instead of
	    // requeued when it is returned. numtodrop = size empties the idle queue.
	    if(different)
	    {
		if(debug) JCM.trace("need new version of JCM cache");
		// bump the version and empty the queue
		_version++;
		conqueue.setVersion(_version);
		numtodrop = size;
	    }

	    // reset values - use lock
	    resetCacheInfo(newInfo, props);

	    if(debug) JCM.trace("refresh: num_open=" + num_open);
	    // Shrink to the new size. For example, size 10 lowered to 6 with num_open 8 drops 2 idle
	    // connections.
	    if(numtodrop == 0 && (size < num_open)) 
	    {
		// too many connections
		numtodrop = num_open - size;
	    }

	    try
	    {
		if(debug) JCM.trace(
		    "Need to drop "+numtodrop+"to resize connection.");
		dropped = removeConnections(numtodrop);
	    } catch (JException e)
	    {
	    }

	    // lastly notify everyone
	    if(debug) JCM.trace("notify of refresh");
	    // Wakes any thread waiting on the conqueue monitor so it can see the new version or size.
	    conqueue.notifyAll();
	}

	// close the removed connections outside of the queue lock
	if(dropped != null)
	{
	    for (int i = 0; i < dropped.size(); i++) 
	    {
		Object c = dropped.elementAt(i);
		try
		{
		    if(debug) JCM.trace("refresh closing connection");
		    if(c instanceof PooledConnection) ((PooledConnection) c).close();
		    else ((Connection) c).close();
		}
		catch (Exception e)
		{
		    // ignore
		}
	    }
	}
    }

    /**
    * Return the cache name
    **/
    public String getName() 
    {
	return info.getName();
    }

    /**
    * Return the default user name
    **/
    public String getUserName() 
    {
	return info.getUserName();
    }

    /**
    * Fixup a possibly null user name using the default.
    * @param user the possibly null user name
    * @return the actual user name for the connection
    **/
    public String getUserName(String user) 
    {
	if(user != null) return user;
	return info.getUserName();
    }

    /**
    * Return the default password
    **/
    public String getPassword() 
    {
	return info.getPassword();
    }

    /** 
    * Fixup a possible null password using the default 
    * @param password the possibly null password
    * @return the actual password for the connection
    **/
    public String getPassword(String password) 
    {
	if(password != null) return password;
	return info.getPassword();
    }

    /**
    * Return the default server name
    **/
    public String getRemoteServerName() 
    {
	return info.getRemoteServerName();
    }

    /**
    * Return the default service name
    **/
    public String getServiceName() 
    {
	return info.getServiceName();
    }

    /**
    * Return the Conlib name
    **/
    public String getConlibName() 
    {
	return info.getConlibName();
    }

    /**
    * Return the size of the cache
    **/
    public int getCacheSize()
    {
	return size;
    }

    /**
    * Does the cache allow connections by name (or does it require role id).
    **/
    public boolean byNameAllowed()
    {
	return _byNameAllowed;
    }

    /**
    * Does the cache default for allowing checks
    **/
    public boolean isCheckAllowed()
    {
	return _isCheckAllowed;
    }

    /**
     * mon_maxactive is the highest active count since counter 25 was last read. mon_peakmaxactive
     * is never reset except by clearMonitoring.
     */
    private synchronized void incActive()
    {
	mon_active++;
	if(mon_active > mon_maxactive) mon_maxactive = mon_active;
	if(mon_maxactive > mon_peakmaxactive) 
		mon_peakmaxactive = mon_maxactive;
    }

    private synchronized void decActive()
    {
	mon_active--;
    }

    private synchronized void incClosed()
    {
	mon_closed++;
    }

    private synchronized void incForced()
    {
	mon_forced++;
    }

    private synchronized void incInvoke()
    {
	mon_invoke++;
    }

    private synchronized void incNoWait()
    {
	mon_nowait++;
    }

    private synchronized void incOpened()
    {
	mon_opened++;
    }

    private synchronized void incWaited()
    {
	mon_waited++;
    }

    private synchronized void clearMonitoring()
    {
	mon_active = 0;
	mon_maxactive = 0;
	mon_peakmaxactive = 0;
	mon_closed = 0;
	mon_forced = 0;
	mon_invoke = 0;
	mon_nowait = 0;
	mon_opened = 0;
	mon_waited = 0;
    }

    /**
     * Gives back one slot, whatever version it was reserved under.
     */
    private synchronized void decrementOpenCount(int currentVersion)
    {
	synchronized(conqueue)
	{
	    num_open--;
	    if(debug) JCM.trace("decrementOpenCount: num_open=" + num_open);
	}
    }

    private synchronized void decrementOpenCount()
    {
	synchronized(conqueue)
	{
	    num_open--;
	    if(debug) JCM.trace("decrementOpenCount: num_open=" + num_open);
	}
    }

    public synchronized int getMonitorStats(short command)
	throws JException
    {
	int rtn=0;
	// After shutdown every counter reads 0, and unknown commands are not rejected.
	if(_shutdown) return rtn;
	switch(command)
	{
	// mon_active is individually managed
	case 24: 
	    rtn = mon_active;
	    break;
	// mon_maxactive is special
	case 25:
	    rtn = mon_maxactive; 
	    // reset
	    mon_maxactive = 0; 
	    break;
	// mon_peakmaxactive is special
	case 26:
	    rtn = mon_peakmaxactive; 
	    break;
	case 28:
	    rtn = mon_closed; 
	    break;
	case 32:
	    rtn = mon_forced; 
	    break;
	case 36:
	    rtn = mon_invoke; 
	    break;
	case 40:
	    rtn = mon_nowait; 
	    break;
	case 44:
	    rtn = mon_opened; 
	    break;
	case 48:
	    rtn = mon_waited; 
	    break;
	default:
	    throw new JException(
		"unsupported counter " + command);
	}
	return rtn;
    }

    /**
    * Get a connection using the cache's default user name and password
    **/
    public Connection getConnection(int waitMode) 
	throws java.sql.SQLException, JException
    {
	if(debug) JCM.trace("getConnection(" + waitMode + ")");
	return getProxyConnection(waitMode,null);
	
    }

    public Connection getConnection(String user, String password, 
				    int waitMode) 
	throws java.sql.SQLException, JException
    {
	String newconkey = null;
	Connection con = null;

	if(debug) JCM.trace("getConnection(" + user + "," + 
		 password + "," +  waitMode + ")");

	if(debug) JCM.trace("cache name = " + getName());

	// keep track of invocations whether user name passed or not
	incInvoke();

	// check the mode flag
	if((waitMode != JCM_WAIT) && (waitMode != JCM_NOWAIT) 
	    && (waitMode != JCM_FORCE))
	{
	    throw new JException(
	      "Illegal flag value passed to JCMCACHE.getConnection()");
	}	

	// first check the transaction mode
	BooleanHolder in_tran_block = new BooleanHolder(false);
	StringHolder tran_mode = new StringHolder("");
	if(!_sc.sc().JCMGetProps(tran_mode, in_tran_block))
	{
	    throw new JException("Error invoking JavatoServer");
	}

	// app-authenticated connections are allowed only for a
	// Pooled connection cache
	if(this.isXAResource())
	{
	    // check the transaction mode
	    if(!tran_mode.value.equals("TX_OTS")) 
	    {
		if(debug) JCM.trace(
		    "Error - tried getting XAConnection when not in OTS mode");
		throw new JException(
		"Tried getting an XAConnection when not running under OTS");
	    
	    }
	    else 
	    {
	        throw new JException(
		"Acquiring application-authenticated XAConnections is not supported");
	    }
	}
	// a non-XA cache may not be used inside an OTS transaction
	if(in_tran_block.value && tran_mode.value.equals("TX_OTS")) 
	{
	    throw new JException(
	    "Tried to get a non-XA connection cache in a transaction in an OTS server");
	}


	if(debug) JCM.trace("Jaguar JCMPreget - getproxy");
	// returns a shared connection key or "0"
	newconkey = _sc.sc().JCMPreGetConn( 
		info.getName(),
		user, 
		password,
	        getRemoteServerName());

	if(debug) JCM.trace("Jaguar JCMCache - getproxy after newconkey= " + 
			    newconkey);

	// A non-"0" key names a connection already shared within the transaction, taken from jdbc_con.
	if(!newconkey.equals("0")) 
	{
	    if(debug) JCM.trace("connection returned by TM");
	    incNoWait();
	    con = get_jdbc_con(newconkey);
	    if (con == null)
	    {
		throw new java.sql.SQLException("Null connection obtained. Shared connection allows single connection per transaction");
	    }
        } 
	else 
	{
	    // not a shared connection
	    if (isPooledResource())
	    {
		// try to obtain from the pool
		return getPooledConnectionFromCache(waitMode, null, user, 
		    password);
	    }
	    else
	    {
		throw new JException(
		    "Acquiring application-authenticated supported only for JDBC2.0 DataSource caches");
	    }
	}
        return con;
    }

    /**
    * Get a new connection thats a proxy for the specified user.
    **/
    public Connection getProxyConnection(int waitMode, String user) 
	throws java.sql.SQLException, JException
    {
	JCMQueueElement qElement = null;
	String newconkey = null;
	Connection con = null;

	if(debug) JCM.trace("getProxyConnection(" + waitMode + ")");

	if(debug) JCM.trace("cache name = " + getName());

	// keep track of invocations whether user name passed or not
	incInvoke();

	// check the mode flag
	if((waitMode != JCM_WAIT) && (waitMode != JCM_NOWAIT) 
	    && (waitMode != JCM_FORCE))
	{
	    throw new JException(
	      "Illegal flag value passed to JCMCACHE.getConnection()");
	}	

	// first check the transaction mode
	BooleanHolder in_tran_block = new BooleanHolder(false);
	StringHolder tran_mode = new StringHolder("");
	if(!_sc.sc().JCMGetProps(tran_mode, in_tran_block))
	{
	    throw new JException("Error invoking JavatoServer");
	}

	// XA caches are served only under OTS. Outside a transaction, JTASwitch hands back a plain
	// connection.
	if(this.isXAResource())
	{
	    // check the transaction mode
	    if(!tran_mode.value.equals("TX_OTS")) 
	    {
		if(debug) JCM.trace(
		    "Error - tried getting XAConnection when not in OTS mode");
		throw new JException(
		"Tried getting an XAConnection when not running under OTS");
	    
	    }
	    else 
	    {
		// this returns a plain JDBC-JTA connection if not
		// in a tran
		return getXAConnection(waitMode,  user, in_tran_block.value);
	    }
	}
	// a non-XA cache may not be used inside an OTS transaction
	if(in_tran_block.value && tran_mode.value.equals("TX_OTS")) 
	{
	    throw new JException(
	    "Tried to get a non-XA connection cache in a transaction in an OTS server");
	}


	if(debug) JCM.trace("Jaguar JCMPreget - getproxy");
	// returns a shared connection key or "0"
	newconkey = _sc.sc().JCMPreGetConn( 
		info.getName(),
		getUserName(), 
		getPassword(),
	        getRemoteServerName());

	if(debug) JCM.trace("Jaguar JCMCache - getproxy after newconkey= " + 
			    newconkey);

	if(!newconkey.equals("0")) 
	{
	    if(debug) JCM.trace("connection returned by TM");
	    incNoWait();
	    con = get_jdbc_con(newconkey);
	    if (con == null)
	    {
		throw new java.sql.SQLException("Null connection obtained. Shared connection allows single connection per transaction");
	    }
	    return con;
        } 
	else 
	{
	    // not a shared connection
	    if (isPooledResource())
	    {
		// try to obtain from the pool
		return getPooledConnectionFromCache(waitMode,user, null, null);
	    }
	}

	if(debug)JCM.trace("Jaguar JCMCache - getproxy - conqueue");

	int waitFlag = JCM_NOWAIT;
	while (con == null)
	{
	    int currentVersion = 0;

	    // try to get a connection from the queue
	    synchronized (conqueue)
	    {
		// The version snapshot lets the later steps notice a refresh that happened between the
		// queue attempts, and retry instead of opening or waiting against the old configuration.
		currentVersion = _version;
		if (debug) JCM.trace("cache version = "+currentVersion);

		qElement = conqueue.tryQ();
		if(debug) JCM.trace("Element taken from queue");
	    }
		
	    if (qElement != null) 
	    {
	        if (debug) JCM.trace("removed connection from queue w/o wait");
		if (qElement.con != null)
		{
		    con = (Connection)qElement.con;
		    _activeConnections.put(con,qElement);
		    if (isCheckAllowed())
		    {
			if(!okConnection(con, _checkQuery))
			{
			    if(debug) JCM.trace("connection failed check");
			    if(debug)JCM.trace("connection failed check");
			    _dropConnection(con);
			    con = null;
			    continue;
			}
		    }
		    // we add this here so that if dropConnection is called
		    // then the hashtables will be cleaned up as well
		    newconkey = put_jdbc_con(con);
		}
		// An element without a connection is a placeholder queued by __dropConnection. It is
		// discarded here and the loop tries again, which may open a replacement.
		continue;
	    }

	    boolean open_con = false;
	    synchronized (conqueue)
	    {
		if(_version != currentVersion)
		{
		    if (debug)
			JCM.trace("new cache version = "+_version);
		    if (debug) JCM.trace("retry operation");
		    continue;
		}
		if (debug) JCM.trace("getProxyConnection: num_open="+num_open);

		// Reserve the slot under the queue lock before the slow connect, so concurrent callers
		// cannot open more than size connections. JCM_FORCE may open past size, and the grant is
		// then reported as forced rather than no-wait.
		if ((num_open < size) || (waitMode == JCM_FORCE))
		{
		    if((waitFlag == JCM_NOWAIT) && (num_open >= size))
			waitFlag = JCM_FORCE;

		    num_open++;
		    if (debug)
			JCM.trace("getProxyConnection(2): num_open="+num_open);

		    qElement = new JCMQueueElement((Connection)null);
		    qElement.setVersion(_version);
		    qElement.setJConnectionCache(info);
		    qElement.setSessionAuthorization(_ssa);
		    qElement.setJDBCProps(defaultProps);
		    open_con = true;
		    if (debug) JCM.trace("Will open new connection");
		} 
	    }

	    if(open_con)
	    {
		try
		{
		    con = getJDBCConnection(qElement);

		    if (debug) JCM.trace("Opened new connection");
		    qElement.setConnection(con);
		    _activeConnections.put(con, qElement);
		    newconkey = put_jdbc_con(con);
		    incOpened();
		}
		catch (JException je)
		{
		    if (debug) JCM.trace("Connection attempt failed");
		    // Gives back the reserved slot, even if a refresh bumped the version meanwhile.
		    decrementOpenCount(qElement.getVersion());
		    throw je;
		}
		catch (SQLException e)
		{
		    if (debug) JCM.trace("Connection attempt failed");
		    String msg = "SQL"+ErrorMessage.getString("JAGJEXA")+
			"JDBC getConnection():"+e.getMessage()+"\n";
		    JCM.logMessage(msg);
		    decrementOpenCount(qElement.getVersion());
		    throw e;
		}
		continue;
	    } 
	    else if (waitMode != JCM_WAIT)
	    {
		if (debug)
		    JCM.trace("connection not found");
		throw new JConnectionNotFoundException(
		    "Connection not retrieved from cache");
	    }
		
	    int errCount = 0;
	    boolean done = false;
	    do
	    {
		try 
		{
		    synchronized (conqueue)
		    {
			if(_version == currentVersion)
			{
			    if (debug) JCM.trace("Wait for connection");
			    qElement = conqueue.get();
			    if (debug) JCM.trace("Got connection from queue");
			}
			else
			{
			    qElement = null;
			    if(debug)JCM.trace("new cache version "+_version);
			}
			done = true;
		    }
		}
		catch (InterruptedException be)
		{
		    incWaited();
		    // Callers must handle null, which is returned when the wait is interrupted.
		    return null;
		}
		catch (IllegalMonitorStateException e)
		{
		    // Retries after IllegalMonitorStateException. With errCount starting at 0, the twelfth
		    // consecutive failure is rethrown.
		    if(errCount > 10) 
		    {
			incWaited();
			throw e;
		    }
		    errCount++;
		}
	    } while(!done);

	    if ((qElement != null) && (qElement.con != null))
	    {
		if (debug) JCM.trace("save connection");
		con = (Connection)qElement.con;
		_activeConnections.put(con, qElement);
		if(isCheckAllowed() && !okConnection(con, _checkQuery))
		{
		    if(debug) JCM.trace("connection failed check");
		    _dropConnection(con);
		    con = null;
		}
		else
		{
		    // we add this here so that if dropConnection is called
		    // then the hashtables will be cleaned up as well
		    newconkey = put_jdbc_con(con);
		}
		// we have waited
		waitFlag = JCM_WAIT;
	    }
	}

        // Set user name
        // ---------------

	if (qElement.getSessionAuthorization()) {
	    Statement s = null;
	    try {
		if (user == null)
		    user = Jaguar.getUserName();

		if (debug) JCM.trace("set session authorization '"+
				     user+"'");
		s = con.createStatement();
		s.executeUpdate("set session authorization '"+
				quoteLiteral(user)+"'");   
	    } catch (Throwable e) {
		e.printStackTrace();
		__releaseConnection(con);
		con = null;
		throw new JException(e.toString());
	    }
	    finally
	    {
		if(s!=null) s.close();
	    }
	} else if (user != null)
	{
	    __releaseConnection(con);
	    con = null;
	    throw new JException("Connection cache "+
		info.getName()+
		" does not support getProxyConnection - property "+
		"com.sybase.jaguar.conncache.ssa is not set");
	}
	qElement.getJConnectionCache();

	if(debug)JCM.trace("Jaguar JCMCache - getproxy2");
	boolean cont = _sc.sc().JCMPostGetConn(newconkey,
					info.getName(),
					info.getUserName(),
					info.getPassword(),
					info.getRemoteServerName(),
					waitFlag);
	// If the server rejects the connection, its key is dropped, the connection goes back to the
	// cache, and null is returned.
	if(!cont)
	{
	    remove_jdbc_con(newconkey);
	    __releaseConnection(con);
	    con = null;
	}

	if(con != null)
	{
	    incActive();
	    if(waitFlag == JCM_NOWAIT) incNoWait();
	    else if(waitFlag == JCM_FORCE) incForced();
	    else if(waitFlag == JCM_WAIT) incWaited();
	}

	if(debug) JCM.trace("getProxyConnection returning: " + con);
	return con;
    }

    // doubles single quotes so the value can be placed in a quoted SQL literal
    private static String quoteLiteral(String value)
    {
	if(value == null) return null;
	return value.replace("'", "''");
    }

    /**
    * Get an XA Connection in an OTS environment.
    **/
    public Connection getXAConnection(int waitMode, String user, 
		boolean inTransaction)
        throws java.sql.SQLException,JException
        {

	if(debug)JCM.trace("getXAConnection");

    try{

	    // _rmid stays -1 until setRMID is called.
	    if (_rmid == -1){
		if(debug)JCM.trace("rmid is not valid");
		throw new JConnectionNotFoundException(
		    "Uninitialised Resource, XAConnection not retrieved");
	    }

	    PooledConnection newxaconn;
	    if((newxaconn = JTASwitch.jta_getconnection(_rmid, inTransaction)) == null)
	    {
		if(debug) JCM.trace("xaconn from JTASwitch not found");
		throw new JConnectionNotFoundException(
		    "JTA JDBC Connection not retrieved");
	    }

	    // add the CEL here ..
	    if(debug) JCM.trace("adding CEL to xaconn "+newxaconn);
	    // The listener delivers close events to connectionClosed, which hands the connection back
	    // to JTASwitch.
	    newxaconn.addConnectionEventListener(this);
		  
	   Connection con ;
	   if ( (con=newxaconn.getConnection()) == null )
	   {
		if( debug ) JCM.trace("Cannot getConnection from XAConnection");
		throw new JConnectionNotFoundException(
		    "Cannot retrieve JDBC Connection from XAConnection");
	   }

	   return con;
     
	}	
	catch (JException je)
	    {
            if( debug ) JCM.trace("Connection attempt failed");
            throw je;
	    }
	catch (SQLException e)
	    {
            if( debug ) JCM.trace("Connection attempt failed");

	    String msg = "SQL" +
		ErrorMessage.getString("JAGJEXA")+
		"JDBC getXAConnection():" +
	        e.getMessage()+"\n";
            JCM.logMessage(msg);

            throw e;
	    }

   }


    /**
    * Get an XAConnection from the cache.
    **/
    public XAConnection getXAConnectionFromCache()
	throws JException, java.sql.SQLException
    {
	JCMQueueElement qElement = null;
	String newconkey = null;
	XAConnection newxacon = null;

	if(debug) JCM.trace("getXAConnectionFromCache called");

	// Connections obtained here are always reported as forced. This path opens only below size and
	// never waits.
	int waitFlag = JCM_FORCE;
	while (newxacon == null)
	{
	    int currentVersion =0;
	    // try to get a connection from the queue
	    synchronized (conqueue)
	    {
		currentVersion = _version;
		if (debug) JCM.trace("cache version = "+currentVersion);

		qElement = conqueue.tryQ();
		if(debug) JCM.trace("qElement taken from queue");
	    }

	    if (qElement != null) 
	    {
		if (debug) JCM.trace("qElement not null ");
		if(debug)JCM.trace("qElement.con not null, getting newxaconn");
		// save the connection
		newxacon = (XAConnection)qElement.con;
		_activeConnections.put(newxacon,qElement);
		newconkey = put_jdbc_con((Connection)newxacon);
		conkey_pool.put(newxacon,newconkey);
		if(debug)JCM.trace("newconkey for xaconn = "+newconkey);
		continue;
	    }

	    boolean open_con = false;
	    synchronized (conqueue)
	    {
		if(debug)JCM.trace("xaconn not available in queue");
		if((_version != currentVersion)) 
		{
		    if(debug)JCM.trace("new cache version = "+_version);

		    if (debug) JCM.trace("retry operation");
		    continue;
		}
		if(debug)JCM.trace(" getXAConnectionFromCache: num_open = "+num_open);

		if ((num_open < size) )
		{
		    num_open++;
		    if(debug)JCM.trace("getXAConnectionFromCache (2) : num_open = "+num_open);

		    qElement = new JCMQueueElement((Connection)null);
		    qElement.setVersion(_version);
		    qElement.setJConnectionCache(info);
		    qElement.setSessionAuthorization(_ssa);
		    qElement.setJDBCProps(defaultProps);
		    open_con = true;
		    if (debug) JCM.trace("Max not reached. Created new qElement");
		} 
	    }

	    if(open_con){
		try
		{
		    newxacon = ((XADataSource)this._datasource).getXAConnection();

		    if(newxacon==null){

			if (debug) 
			    JCM.trace("xads.getXAConnection returned null");
			    
			throw new JException
			    (" XADataSource.getXAConnection() returned a null connection ");
		    }


		    newconkey = put_jdbc_con((Connection)newxacon); // conkey
		    conkey_pool.put(newxacon,newconkey);

		    if (debug) JCM.trace("newxaconn created: conkey = "+newconkey);
		    if (debug) JCM.trace("qElement.setConnection(newxaconn)");
		    qElement.setConnection(newxacon);
		    if (debug) JCM.trace("_activeConnections.put(newxaconn,qElement)");
		    _activeConnections.put(newxacon, qElement);
			
		    incOpened();
		}
		catch (JException je)
		{
		    if (debug) JCM.trace(" attempt to create a new XAConnection failed");
		    decrementOpenCount(qElement.getVersion());
		    throw je;
		}
		catch (SQLException e)
		{
		    if (debug) JCM.trace("Connection attempt failed");

		    String msg = "SQL" +
			ErrorMessage.getString("JAGJEXA")+
			"getXAConnection()"+e.getMessage()+"\n";
		    JCM.logMessage(msg);
		    decrementOpenCount(qElement.getVersion());
		    throw e;
		}
	    }
	}

	qElement.getJConnectionCache();
    
	boolean cont = _sc.sc().JCMPostGetConn(newconkey,
					info.getName(),
					info.getUserName(),
					info.getPassword(),
					info.getRemoteServerName(),
					waitFlag);
	if(!cont)
	{
	    if(debug) JCM.trace("server cb JCMPostGetConn() false");
	}

	return newxacon;
    }
	
    /**
    * Return an XAConnection to the cache.
    **/
    public void returnXAConnectionToCache(XAConnection conn)
	throws java.sql.SQLException
    {
	JCMQueueElement plConn = null;
	String newconkey = null;
	boolean dropflag = false;

	if(debug) JCM.trace(" ReturnXAConnectionToCache ");

	if (conn == null) 
	{
	    throw new java.sql.SQLException(
		"returnXAConnectionToCache was given a null connection");
	}

	newconkey = (String)conkey_pool.get((Connection)conn);

	synchronized(conqueue)
	{
	    if(debug) JCM.trace(" _activeConnections.remove(xaconn) "+conn+" conkey = "+newconkey);
	    plConn = (JCMQueueElement)_activeConnections.remove(conn);

	    if (plConn == null)
	    {
		if(debug)
		    JCM.trace("ReturnXAConnectionToCache : unrecognised XAConnection");
		
		dropflag = true;
	    } 
	    else if (plConn.getVersion() != _version)
	    {
		if(debug)
		    JCM.trace("JCMCache.ReturnXAConnectionToCache: version mismatch"
			      +plConn.getVersion()+"/"+_version);
		dropflag = true;
	    } 
	    else 
	    {
		// A connection is dropped rather than queued when num_open is above size after a shrink,
		// when its version is stale, or when it is unknown.
		if (num_open > size) 
		{
		    if(debug)JCM.trace("ReturnXAConnectionToCache: too many open connections ");
		    dropflag = true;
		}
		
		if (!dropflag)
		{
		    if (debug)
			JCM.trace("remove_jdbc_con( conkey )");
		    conkey_pool.remove(conn);

		    jdbc_con.remove(newconkey);

		    try
		    {
			conqueue.add(plConn);
			if(debug) JCM.trace("qElement returned to conqueue");
		    }
		    catch (JException je)
		    {
			dropflag = true;
			// so we can try and drop it
			conkey_pool.put(conn,newconkey);
		    }
		}
	    }
	}
	
	if (dropflag)
	{
	    if (plConn != null )
	    {
		// Re-registered so dropPooledConnection finds the element and removes it when it
		// decrements num_open.
		_activeConnections.put(plConn.con, plConn);
		if(debug)JCM.trace(" drop flag true");
		
	    }
	    dropPooledConnection(conn);
	}
    }

    /**
    * Get a PooledConnection from the cache.
    **/
    public Connection getPooledConnectionFromCache(int waitFlag, 
	    String user, String username, String password)
	throws JException, java.sql.SQLException
    {
	JCMQueueElement qElement = null;
	String newconkey = null;
	PooledConnection newcon = null;
	Connection jdbc_con1 = null;

	if(debug) JCM.trace("getPooledConnectionFromCache called");
	
	// if username is null then use the property defaults
	while (newcon == null)
	{
	    // A null username means a cache-owned connection, counted in num_open and reused. A given
	    // username opens an app-authenticated connection outside the count, and it is dropped when
	    // closed.
	    if(username == null) 
	    {
		int currentVersion = 0;
		synchronized (conqueue)
		{
		    currentVersion = _version;
		    if (debug) JCM.trace("cache version = "+currentVersion);

		    qElement = conqueue.tryQ();
		    if(debug) JCM.trace("qElement taken from queue");
            	}
           
		if (qElement != null) 
		{
		    if (debug) JCM.trace("qElement not null ");
		    if(debug)JCM.trace("qElement.con = "+qElement.con);
		    newcon = (PooledConnection)qElement.con;

		    jdbc_con1 = newcon.getConnection();
		    if(jdbc_con1==null){
			throw new JConnectionNotFoundException(
			    "Cannot retrieve JDBC Connection from PooledConnection");
		    }

		    if(debug)JCM.trace("New connection created from Pooled conn "+newcon+" is "+jdbc_con1);
		    if(debug)JCM.trace("_activeConnections.put(newpoolconn,qElement)");
		    _activeConnections.put(newcon,qElement);
		
		    newconkey = put_jdbc_con(jdbc_con1);
		    conkey_pool.put(newcon,newconkey);

		    if (debug) JCM.trace("newconkey for newcon = "+newconkey);
		    continue;
		}
		else
		{
		    boolean open_con = false;
		    synchronized (conqueue)
		    {
			if(debug)JCM.trace("poolconn not available in queue");
			if ((_version != currentVersion))
			{
			    if(debug)JCM.trace("new cache version = "+_version);
			    if (debug) JCM.trace("retry operation");
			    continue;
			}
			if(debug)JCM.trace(" getPooledConnectionFromCache: current num_open = "+num_open);

			// open a new connection if below the cache size or forced
			if ((num_open < size) || (waitFlag == JCM_FORCE ))
			{
			    num_open++;
			    if(debug)JCM.trace("increased num_open to  "+num_open);

			    qElement = new JCMQueueElement((Connection)null);
			    qElement.setVersion(_version);
			    qElement.setJConnectionCache(info);
			    qElement.setSessionAuthorization(_ssa);
			    qElement.setJDBCProps(defaultProps);
			    open_con = true;
			    if (debug) JCM.trace("Max not reached. Created new qElement cache size = "+size+
						 " JCMFLAG= "+waitFlag+" num_open = "+num_open);
			} 
		    }
			
		    if(open_con)
		    {
		
			try
			{
			    newcon = ((ConnectionPoolDataSource)this._datasource).getPooledConnection();

			    if(newcon==null){
				throw new JException
				    (" ConnectionPoolDataSource.getPooledConnection() returned a null connection ");

			    }

			    jdbc_con1 = newcon.getConnection();
			    if(jdbc_con1==null){
				throw new JConnectionNotFoundException(
				    "Cannot retrieve JDBC Connection from PooledConnection");
			    }

			    if (debug) JCM.trace("qElement.setConnection(newpoolconn)");
			    qElement.setConnection(newcon);
			    if (debug) JCM.trace("_activeConnections.put(newpoolconn,qElement)");
			    _activeConnections.put(newcon, qElement);
		
			    newconkey = put_jdbc_con(jdbc_con1);
			    conkey_pool.put(newcon,newconkey);
			    if (debug) JCM.trace("new pooled conn created: conkey = "+newconkey);
			    incOpened();
			}
			catch (JException je)
			{
			    if (debug) JCM.trace(" attempt to create a new PooledConnection failed");
			    decrementOpenCount(qElement.getVersion());
			    throw je;
			}
			catch (SQLException e)
			{
			    if (debug) JCM.trace("Connection attempt failed");
	
			    String msg = "SQL" +
				ErrorMessage.getString("JAGJEXA")+
				"getPooledConnection()"+e.getMessage()+"\n";
			    JCM.logMessage(msg);
			    decrementOpenCount(qElement.getVersion());
			    throw e;
			}
			
			continue;
		    }
		    

		    // we could not open a new connection 
		    // we need to wait on the queue if waitflag = wait
		    if(waitFlag == JCM_WAIT){
			boolean done = false;
			do
			{
			    try 
			    {
				synchronized (conqueue)
				{

				    qElement = conqueue.get();
				    done = true;

				}
			    }
			    catch (InterruptedException be)
			    {
				incWaited();
				qElement = null;
			    }
			} while(!done);


			// An element without a connection ends the wait with JConnectionNotFoundException
			// rather than a retry.
			if ((qElement != null) && (qElement.getConnection() != null))
			{
			    if(debug)JCM.trace("JCMCache.getPooledConnectionFromCache():qElement.getConnection() = "+qElement.getConnection());

			    newcon = (PooledConnection)qElement.getConnection();

			    jdbc_con1 = newcon.getConnection();
			    if(jdbc_con1==null){
				throw new JConnectionNotFoundException(
				    "Cannot retrieve JDBC Connection from PooledConnection");
			    }

			    if(debug)JCM.trace("JCMCache.getPooledConnectionFromCache(): New connection created from Pooled conn "+newcon+" is "+jdbc_con1);
			    if(debug)JCM.trace("JCMCache.getPooledConnectionFromCache():_activeConnections.put(newpoolconn,qElement)");
			    _activeConnections.put(newcon,qElement);
		
			    newconkey = put_jdbc_con(jdbc_con1);
			    conkey_pool.put(newcon,newconkey);

			    if (debug) JCM.trace("JCMCache.getPooledConnectionFromCache(): newconkey for newcon = "+newconkey);
			    continue;
			}
		    
		    }
		    if (debug)
			JCM.trace("Connection was not created found and could not open a new connection");
		    throw new JConnectionNotFoundException(
		    "Connection not retrieved from cache");
		}
	    }
	    else
	    {
		// create a new app-authenticated PooledConnection with the
		// given user name and password, outside of the locks
		try
		{
		    ConnectionPoolDataSource cpds = (ConnectionPoolDataSource)this._datasource;
		    if(debug)JCM.trace(" creating a new app authenticated connection");
		    newcon = cpds.getPooledConnection(username, password);
		    if(newcon==null){
			throw new JException
			    (" ConnectionPoolDataSource.getPooledConnection() returned a null connection ");
		    }
		    if(debug)JCM.trace(" creation successful");

		    jdbc_con1 = newcon.getConnection();

		    if(jdbc_con1==null){

			throw new JConnectionNotFoundException(
			    "Cannot retrieve JDBC Connection from PooledConnection");
		    }

		    newconkey = put_jdbc_con(jdbc_con1);
		    conkey_pool.put(newcon,newconkey);
		    appauthConnections.addElement(newcon);
		    if(debug) JCM.trace("new pooled conn created: conkey = "+newconkey);

		    incOpened();
		}
		catch (JException je)
		{
		    if (debug) 
			JCM.trace(" attempt to create a new PooledConnection failed");
		    throw je;
		}
		catch (SQLException e)
		{
		    if( debug ) JCM.trace("Connection attempt failed");
		    String msg = "SQL" +
			ErrorMessage.getString("JAGJEXA")+"getPooledConnection()"+
			e.getMessage()+"\n";
		    JCM.logMessage(msg);
		    throw e;
		}
	    }
	}

	// register for close events so the connection
	// can be returned to the cache
	newcon.addConnectionEventListener(this);

	if(debug)JCM.trace("getPooledConnectionFromCache calling JMCPostGetConn ");

	boolean cont = _sc.sc().JCMPostGetConn(newconkey,
					info.getName(),
					getUserName(username),
					getPassword(password),
					info.getRemoteServerName(),
					JCM_FORCE);
	if(!cont)
	{
	    if(debug) JCM.trace("server cb JCMPostGetConn() false");

	    dropPooledConnection(newcon); 
	    jdbc_con1 = null;
	}
	return jdbc_con1;

    }
   
    /**
    * Return a PooledConnection to the cache.
    **/
    public void returnPooledConnectionToCache(PooledConnection conn)
	throws java.sql.SQLException
    {
	JCMQueueElement plConn = null;
	String newconkey = null;
	boolean dropflag = false;

	if(debug) JCM.trace(" ReturnPooledConnectionToCache ");
	if (conn == null) 
	{
	    throw new java.sql.SQLException(
		"returnPooledConnectionToCache was given a null connection");
	}

	newconkey = (String)conkey_pool.get(conn);

	synchronized(conqueue)
	{
	    if(debug) JCM.trace(" _activeConnections.remove(plconn) ");

	    plConn = (JCMQueueElement)_activeConnections.remove(conn);

	    if (plConn == null)
	    {
		if(debug) JCM.trace("ReturnPooledConnectionToCache : unrecognised PooledConnection");
		dropflag = true;
	    } 
	    else if (plConn.getVersion() != _version)
	    {
		if(debug)JCM.trace("JCMCache.ReturnPooledConnectionToCache: version mismatch"
		    +plConn.getVersion()+"/"+_version);
		dropflag = true;
	    } 
	    else 
	    {

		if (num_open > size) 
		{
		    if(debug)JCM.trace("ReturnPooledConnectionToCache: too many open connections ");
		    dropflag = true;
		}
		
		if (!dropflag)
		{
		    if (debug) JCM.trace("remove_jdbc_con( conkey )");
		    try
		    {
			conkey_pool.remove(conn);
			jdbc_con.remove(newconkey);

			conqueue.add(plConn);

			if(debug) JCM.trace("qElement returned to conqueue");
		    }
		    catch (JException je)
		    {
			dropflag = true;
		    }
		}
	    }
	}
	
	if (dropflag)
	{
	    
	    if (plConn != null )
	    {
		// Re-registered so dropPooledConnection finds the element and removes it when it
		// decrements num_open.
		_activeConnections.put(plConn.con, plConn);
		if(debug)JCM.trace(" drop flag true");
		
	    }
	    dropPooledConnection(conn);
	    
	}
    }

    // local utility methods
    /**
     * Retrieve Connection by conkey.
     * 
     * @param k the key
     * @return the connection
     */
    public Connection get_jdbc_con(String k)
    {
   	return (Connection) jdbc_con.get(k);
    }
    /**
     * Retrieve key by connection.
     * 
     * @param c the connection
     * @return the key
     */
    public String get_jdbc_conkey(Connection c)
    {
    	return (String) jdbc_conkey.get(c);
    }
    /**
     * Add connection to hashtables.
     * 
     * @param c the connection
     * @return the key
     */
    public synchronized String put_jdbc_con(Connection c)
    {
    	conkey_jdbc++;
    	// Keys are increasing decimal strings starting at "1", so a freshly assigned key is never
    	// "0", which JCMPreGetConn uses for no shared connection.
    	if(debug)JCM.trace("put_jdbc_con key="+conkey_jdbc);
    	if(debug)JCM.trace("put_jdbc_con con="+c);
    	String conkey = String.valueOf(conkey_jdbc);
    	jdbc_con.put(conkey,c);
    	jdbc_conkey.put(c,conkey);
    	return conkey;
    }
    /**
     * Remove connection from hashtables.
     * 
     * @param k the key
     */
    public synchronized void remove_jdbc_con(String k)
    {
	if(debug)JCM.trace("remove_jdbc_con called with conkey = "+k);

	if(k==null)
	{
	    if(debug)JCM.trace("remove_jdbc_con called with null conkey");
	    return;
	}
	// Removal goes through the connection's current key, so both maps drop the same pair, even if
	// k is an older key for the same connection.
	Connection c  = get_jdbc_con(k);
	String c_key  = get_jdbc_conkey(c);

	if(debug)JCM.trace("remove_jdbc_con bef key="+c_key);
	if(debug)JCM.trace("remove_jdbc_con bef con="+c);

	c_key = (String) jdbc_conkey.remove(c);
    	c = (Connection) jdbc_con.remove(c_key);

	if(debug)JCM.trace("remove_jdbc_con aft key="+c_key);
	if(debug)JCM.trace("remove_jdbc_con aft con="+c);

    }

    /**
    * Release the specified connection.
    **/
    public void releaseConnection(Connection con)
	throws java.sql.SQLException
    {
	if(debug)JCM.trace("JCMCache.releaseConnection("+con+")");
	if (con == null) 
	{
	    throw new java.sql.SQLException(
		"releaseConnection() was given a null Connection object reference");
	}
	if (isXAResource()) 
	{
	    if(con.isClosed()) 
		throw new SQLException("in releaseConnection "+con+" is already closed ");  

	    if(debug)JCM.trace("JCMCache.releaseConnection calling close() on "+con);
	    // remove from the hashtable before closing
	    jdbc_conkey.remove(con);
	    con.close();
	    return;

	}
	// Closing the logical connection fires connectionClosed, which returns the PooledConnection to
	// the cache. A false answer from the transaction manager means it still uses the connection,
	// so it is left open.
	if (isPooledResource()) 
	{
	     // Refetch key in case of forced connection reallocation
            String key = (String) jdbc_conkey.get(con);
	    boolean cont = _sc.sc().JCMPreReleaseConn(key);
	    if(!cont)
	    {
	    	if(debug)JCM.trace("JCMCache.releaseConnection(): TM using connection");
		return;
	    }
	    // remove from the hashtable before closing
	    if(debug)JCM.trace("JCMCache.releaseConnection calling close() "+con);
	    jdbc_conkey.remove(con);
	    con.close();
	    return;
	}
        if(debug)JCM.trace("JCMPreRelease");
	// Refetch key in case of forced connection reallocation
	String conkey = get_jdbc_conkey(con);
	if(debug)JCM.trace("JCMCache.releaseConnection conkey=("+conkey+")");
	boolean cont = _sc.sc().JCMPreReleaseConn(conkey);
	if(!cont)
	{
	    if(debug)JCM.trace("JCMCache.releaseConnection(): TM using connection");
	    return;
	}
	// tell ourselves 
	_releaseConnection(con);
    }

    /**
    * Release the connection to the cache. Called by the server.
    **/
    public void _releaseConnection(Connection con)
	throws java.sql.SQLException
    {
	if (con == null) 
	{
	    throw new java.sql.SQLException(
		"releaseConnection() was given a null Connection object reference");
	}
	// the connection is released
	decActive();
	// Only this public path decrements the active count. Internal failure paths call
	// __releaseConnection directly because the connection was never counted active.
	__releaseConnection(con);
    }

    /**
    * Release the connection to the cache. Called by ourselves.
    **/
    private void __releaseConnection(Connection con)
	throws java.sql.SQLException
    {
	JCMQueueElement qElement = null;
	boolean drop = false;

	// we need to make sure nothing is changing as we
	// release the connection
	synchronized(conqueue)
	{
	    if(debug)JCM.trace("__releaseConnection remove");
	    qElement = (JCMQueueElement)_activeConnections.remove(con);
	    if (qElement == null)
	    {
		if(debug)JCM.trace("JCMCache.__releaseConnection(): unrecognized connection");
		drop = true;
	    } 
	    else if (qElement.getVersion() != _version)
	    {
		if(debug)JCM.trace("JCMCache.__releaseConnection(): version mismatch: "+qElement.getVersion()+"/"+_version);
		drop = true;
	    } 
	    else 
	    {
		if(debug)JCM.trace("_releaseConnection: num_open="+num_open);
		if (num_open > size) 
		{
		    if(debug)JCM.trace("JCMCache.__releaseConnection(): too many open connections");
		    drop = true;
		}
		// Resets the connection to the cache user before reuse. If that fails, the connection is
		// dropped rather than queued.
		if(!drop && qElement.getSessionAuthorization()) 
		{
		    String un = qElement.getJConnectionCache().getUserName();
		    Statement s = null;
		    try
		    {
			if(debug)JCM.trace("set session authorization '"+un+"'");
			s = con.createStatement();
			s.executeUpdate("set session authorization '"+quoteLiteral(un)+"'");   
		    } 
		    catch (Throwable t) 
		    {
			t.printStackTrace();
			drop = true;
		    }
		    finally
		    {
			if(s!=null) s.close();
		    }
		}
		if(!drop)
		{
		    if(debug)JCM.trace("JCMCache.__releaseConnection():return connection to queue");
		    // The key is dropped while the connection is idle. A new key is assigned when it is
		    // next handed out.
		    String key = (String) jdbc_conkey.remove(con);
		    if(key != null) jdbc_con.remove(key);
		    try
		    {
			conqueue.add(qElement);
		    }
		    catch (JException je)
		    {
			drop = true;
		    }
		}
	    }
	}
	if (drop)
	{
	    // this drop affects the num_open counter
	    // it may cause another queue element to be added
	    if (qElement != null )
	    {
		if(debug)JCM.trace("Return connection to active list");
		// Put the element back into the active table so that __dropConnection finds it and
		// removes it when it decrements num_open.
		_activeConnections.put(qElement.con, qElement);
		if(debug)JCM.trace("drop flag remove");
	    }
	    _dropConnection(con);
	    // the dropConnection routine changes the connection 
	    // counters so we dont need to update them here
	}
    }

    /**
    * Drop the connection from the cache.
    * This simply closes the connection, if this was allocated from a cache.
    **/
    public void dropConnection(Connection con)
	throws java.sql.SQLException
    {
	if(debug) JCM.trace("dropConnection called on "+con);
	
	// the connection is no longer active
	decActive();
	_dropConnection(con);
    }

    /**
    * Drop the connection from the cache.
    * This simply closes the connection, if this was allocated from a cache.
    **/
    private void _dropConnection(Connection con)
	throws java.sql.SQLException
    {
	if(debug)JCM.trace("JCMCache._dropConnection()");

	// Refetch key in case of forced connection reallocation
	String conkey = get_jdbc_conkey(con);
	if(debug)JCM.trace("JCMCache._dropConnection conkey=("+conkey+")");
	// If the transaction manager still uses the connection, it is kept and nothing is counted.
	boolean cont = _sc.sc().JCMPreReleaseConn(conkey);
	if(!cont)
	{
	    if(debug)JCM.trace("JCMCache.releaseConnection(): TM using connection");
	    return;
	}
	if(debug)JCM.trace("JCMCache._dropConnection(): passed TM check");
	// tell ourselves 
        __dropConnection(con);
    }

    /**
    * Drop the connection from the cache.
    * This simply closes the connection, if this was allocated from a cache.
    **/
    private void __dropConnection(Connection con)
	throws java.sql.SQLException
    {
	boolean closed = false;
	try
	{
	    try
	    {
		closed = con.isClosed();
	    }
	    catch (SQLException e)
	    {

		e.printStackTrace();
	    }
	    if(!closed) 
	    {
		con.close();
	    }
	    else
	    {
		if(debug)JCM.trace("__dropConnection(): connection already closed");
	    }
	}
	catch (SQLException e)
	{
		String msg = "SQLException after JDBC Connection.close():"
			     +e.getMessage()+"\n";
		JCM.logMessage(msg);
		msg = "JCM will consider the connection closed even though the exception was thrown.\n";
		JCM.logMessage(msg);
	}
	finally
	{
		// remove from the active list
		JCMQueueElement qElement = (JCMQueueElement)_activeConnections.remove(con);

		// The count is reduced even when close threw, because the connection is then treated as
		// closed.
		if(debug)JCM.trace("Decrement count of open connections");
		if(qElement != null)
		    decrementOpenCount(qElement.getVersion());
		else
		    decrementOpenCount();

		incClosed();
	}

	if(debug)JCM.trace("Dropping connection: "+con.toString());
	if (debug)JCM.trace("__dropcon remove");
	remove_jdbc_con(get_jdbc_conkey(con));

	// add an empty element to the queue so that a new
	// connection can be opened in its place
	try
	{
	    if(debug)JCM.trace("Add empty queue element");
	    JCMQueueElement empty = new JCMQueueElement((Connection)null);
	    conqueue.add(empty);
	} catch (JException je) 
	{
	}
    }

    /** 
    * Drop a connection from the pool
    **/
    public void dropPooledConnection(PooledConnection con)
	throws java.sql.SQLException
    {
	String newconkey = (String)conkey_pool.get(con);			
	conkey_pool.remove(con);
	jdbc_con.remove(newconkey);

	// App-authenticated connections are not part of num_open, so only they skip the count
	// decrement.
	if(!appauthConnections.contains(con))
	{
	    
	    // remove from the active list
	    JCMQueueElement qElement = (JCMQueueElement)_activeConnections.remove(con);

	    if(qElement != null)
		decrementOpenCount(qElement.getVersion());
	    else
		decrementOpenCount();

	    try 
	    {
		con.close();
		incClosed();
	    }
	    catch (SQLException e)
	    {
		String msg = "SQLException after close of JDBC 2.0 PooledConnection close(): "+e.getMessage()+"\n";
		JCM.logMessage(msg);
	    }
	}
	else
	{
	    appauthConnections.removeElement(con);
	    incClosed();
	}
    }

    /** 
    * Drop a JTA connection after checking with the transaction manager
    **/
    public void _dropJTAJDBCConnection(XAConnection xaConn)
	throws java.sql.SQLException
    {
	if(debug)JCM.trace("JCMCache._dropJTAJDBCConnection()");

	// Refetch key in case of forced connection reallocation
	String conkey = get_jdbc_conkey((Connection)xaConn);
	if(debug)JCM.trace("JCMCache._dropJTAJDBCConnection conkey=("+conkey+")");

	boolean cont = _sc.sc().JCMPreReleaseConn(conkey);
	if(!cont)
	{
	    if(debug)JCM.trace("JCMCache.releaseConnection(): TM using connection");
	    return;
	}
	if(debug)JCM.trace("JCMCache._dropJTAJDBCConnection(): passed TM check");

	// tell ourselves 
	__dropJTAJDBCConnection(xaConn);

    }

    public void __dropJTAJDBCConnection(XAConnection xaConn)
	throws java.sql.SQLException
    {
	if (debug) { JCM.trace("JCMCache.__dropJTAJDBCConnection()");}
	xaConn.close();
	// remove any reference from local client tables
	remove_jdbc_con(get_jdbc_conkey((Connection) xaConn));
    }

    // Tries to create a new JDBC connection.

    private Connection getJDBCConnection(JCMQueueElement qe)
	throws SQLException, JException
    {
	Connection con;
	// Properties(defaults) keeps the element's JDBC properties as fallback defaults, so the puts
	// below go only into this new object and never change the cache's defaultProps. getProperty
	// still sees the defaults.
	Properties props = new Properties(qe.getJDBCProps());
	// create the properties
	JConnectionCache cacheProps = qe.getJConnectionCache();
	JCM.FixPropertyList(props);
	// These override any repository entry of the same name. Properties is a Hashtable and rejects
	// null values, so the cache user name, password and service name must be non-null here.
	props.put("user", cacheProps.getUserName());
	props.put("password", cacheProps.getPassword());
	props.put("SERVICENAME", cacheProps.getServiceName());
	props.put("JCONNECT_VERSION","3");

	// default the JNDI initial context factory
	if (props.getProperty("java.naming.factory.initial") == null) 
	{
	    // The LDAP context factory is used only when no factory property is given.
	    props.put("java.naming.factory.initial", 
		     "com.sun.jndi.ldap.LdapCtxFactory");
	}

	// The remote server name is passed as the driver URL.
	con = _driver.connect(getRemoteServerName(), props);
	if (con == null)
	{
	    throw new JException(
		"driver.connect() returned a null Connection"
	    );
	}
	return con;
    }

    /**
     * Get a new XAConnection from the XADataSource.
     * @exception  java.sql.SQLException
     * @exception  JException
     * @return XAConnection.
     */
    public XAConnection getJTAJDBCConnection( )
		throws java.sql.SQLException, JException
    {
	XAConnection newXAConnection = null ;

	if (debug) JCM.trace("getJTAJDBCCon:");

	XADataSource xads = (XADataSource)this._datasource;
	
	if (debug) JCM.trace("getJTAJDBCCon: sss");

	newXAConnection = xads.getXAConnection();

	if (newXAConnection == null) 
	{
	    if (debug) { JCM.trace("getXAConn returned null:");}
	    throw new JException(
		"XADataSource.getXAConnection() returned a null Connection"); 
	}

	// save driver connection to client tables 
	String conkey = put_jdbc_con((Connection) newXAConnection);

	if (debug)
	    JCM.trace("getJTAJDBCCon: conkey = "+conkey);
	return newXAConnection ;
    }


    /**
    * Make sure the connection is still OK.
    **/
    private static boolean okConnection(
	Connection con) 
    {
	return okConnection(con,null);
    }

    private static boolean okConnection(
	Connection con, 
	String query)
    {
	Statement s = null;

	String sql = "select 1";
	if(null != query)
	    sql = query;

	try {
	    // want to check for thrown exceptions first.
	    if (con.isClosed()) 
	    {
		if(debug)JCM.trace("okConnection: Connection closed");
		return false;
	    }
	    s = con.createStatement();
	    ResultSet rs = s.executeQuery(sql);
	    rs.getMetaData();
	    while(rs.next()) {}
	    return true;
	}
	catch (SybSQLException commex) 
	{
	    try {
		for (;commex != null;
				commex = (SybSQLException)commex.getNextException()) 
		{
		    // Any chained exception with a severity above 0 fails the check.
		    if(commex.getSeverity() > 0)
		    {
			return false;
		    }
		}
		return true;
	    } 
	    finally {
		try
		{
		    if(null != s) s.close();
		}
		catch (SQLException closeex) 
		{
		    return false;
		}
	    }
	}
	catch (java.sql.SQLException sqlex) 
	{
	    try {
		// A custom check query fails on any exception. The default query fails only on a null
		// SQLState or a state in class 08, which is the SQL standard class for connection
		// exceptions. For example, 08S01 fails and 42000 passes.
		if (null != query) 
		{
		    if(debug)JCM.trace("okConnection: ignoring exceptions");
		    return false;
		}

		for(;sqlex != null;
				    sqlex = sqlex.getNextException()) 
		{
		    final String prefix = "08";
		    final int offset = 0;
		    String sqlState = sqlex.getSQLState();
		    if (null == sqlState) 
		    {
			return false;
		    }
		    if (sqlState.regionMatches(offset,prefix,offset,
					prefix.length())) 
		    {
			return false;
		    }
		}
		return true;
	    } 
	    finally {
		try 
		{
		    if(null != s) s.close();
		}
		catch (SQLException closeex) 
		{
		    return false;
		}
	    }
	}
	finally {
	    // in case there was a non-SQLException error
	    try 
	    {
		if(null != s) s.close();
	    }
	    catch (SQLException closeex) 
	    {
		return false;
	    }
	}
    }

    /** 
    * notify the cache that the connection is closed
    **/
    public void connectionClosed(ConnectionEvent evt)
    {
	PooledConnection pc = (PooledConnection)evt.getSource();
	if(debug)
	    JCM.trace("connectionClosed handler : PooledConnection = "+pc);
	String conkey = null;

	try 
	{
	    // Only XA and pooled caches keep keys in conkey_pool. Otherwise a null key is sent.
	    if(isXAResource() || isPooledResource())
	    {
		conkey = (String)conkey_pool.get(pc);
	    }
	    boolean cont = _sc.sc().JCMPreReleaseConn(conkey);
	    if(!cont)
	    {
		if(debug)JCM.trace("JDBC2.0 connection close(): TM is using this connection");
		if(isXAResource())
		{
		    JTASwitch.setConnectionReleased(_rmid);
		}
		return;
	    }
	    // The listener is removed here and added again whenever the connection is next handed out.
	    pc.removeConnectionEventListener(this);
	    if (isXAResource()) 
	    {
		JTASwitch.jta_returnconnection(_rmid);
		return;
	    }
	    if (!isPooledResource()) 
	    {
		return;
	    }

	    // App-authenticated connections are never requeued, because they were not opened under the
	    // cache's own user.
	    if ( appauthConnections.contains(pc) ) 
	    {
		if(debug) JCM.trace(
		    "dropping app authenticated connection "+pc);
		dropPooledConnection(pc);
		return;
	    }

	    returnPooledConnectionToCache(pc);
	} 
	catch (SQLException e) 
	{
	    e.printStackTrace();
	    return;
	} 

    }

	public void connectionErrorOccurred(ConnectionEvent evt)
	{
		// we dont care
	}

    /** 
    * sets rmid for the JTA code
    **/
    public void setRMID(int rmid)
    {
	if(debug) 
	    JCM.trace("JCMCache: setrmid"+rmid);

	_rmid =rmid;
    }

    /**
    * returns rmid for the JTA code
    **/
    public int getRMID()
    {
	if(debug) 
	    JCM.trace("JCMCache: getrmid");
	return _rmid;
    }

    /**
    * sets driver for the Cache
    **/
    public void setDriver(java.sql.Driver driver)
    {
	if(debug) 
	    JCM.trace("JCMCache: setdriver"+driver);

	_driver =driver;
    }


    /**
    * sets data source for the Cache
    **/
    public void setDataSource(Object ds)
    {
	if(debug) 
	    JCM.trace("JCMCache: setds"+ds);

	_datasource = ds;
    }

    /**
    * gets data source for the Cache
    **/
    public Object getDataSource()
    {
	return _datasource;
    }
    

    /**
    * Does this cache use XA resources
    **/
    public boolean isXAResource()
    {
	boolean usingxaresource = false;
	// The comparison is exact and case-sensitive, so "TRUE" is not XA.
	if(info.getXAResource().equals("true")) usingxaresource = true;
	return usingxaresource;
    }

    public boolean isPooledResource()
    {
	boolean usepool = false;
	if(info.getPooledResource()) usepool = true;
	return usepool;
    }

}
