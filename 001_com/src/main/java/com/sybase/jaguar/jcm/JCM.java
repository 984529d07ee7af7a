/*
 * Keeps one JCMCache per connection cache name in the static jdbc_cache table. open builds each
 * cache from the repository's settings the first time it is asked for, loading either a JDBC
 * driver or, for an XA cache, a data source into it. The public lookups all go through open and
 * then check what kind of cache they got. refresh drops the shared JRepository, so the next lookup
 * rereads the repository. Only open and repository are synchronized; getMonitorStats reads the
 * table without opening anything.
 */
package com.sybase.jaguar.jcm;

import com.sybase.jaguar.jndi.CosNaming.JDBCLoader;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.util.JException;

import java.sql.Driver;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * The connection manager: the server's connection caches, each a JCMCache made from the
 * connection cache of that name in the server's repository when it is first asked for.
 */
public class JCM
{
    public static boolean debug = false;

    /**
     * The open caches by name; the server's calls (ServertoJavaImpl) find a cache here.
     */
    public static Hashtable jdbc_cache = new Hashtable();

    /**
     * Created lazily by repository() and cleared by refresh, so every lookup after a refresh reads
     * a new JRepository.
     */
    private static JRepository _repository;

    public static void trace(String message)
    {
	System.out.println("JCM: " + message);
    }

    /**
     * Writes to the server's log, else to standard error.
     */
    public static void logMessage(String message)
    {
	try {
	    Jaguar.writeLog(true, message);
	} catch (Throwable e) {
	    // print adds no line break, so callers end their messages with "\n" themselves.
	    System.err.print(message);
	}
    }

    private static synchronized JRepository repository()
	throws JException
    {
	if (_repository == null)
	    _repository = new JRepository("r", "LOCAL");
	return _repository;
    }

    /**
     * The open cache of that name, else the repository's connection cache of that name, opened:
     * its connection library names the JDBC driver class or, for an XA cache, the data source
     * class.
     */
    private static synchronized JCMCache open(String name)
	throws JException
    {
	JCMCache cache = (JCMCache) jdbc_cache.get(name);
	// A cached entry is reused only while it is still available; otherwise a new one is built and
	// replaces it below.
	if (cache != null && cache.isAvailable())
	    return cache;
	JConnectionCache info = repository().getConnectionCache(name);
	if (info == null)
	    throw new JConnectionNotFoundException("connection cache " + name + " not found");
	cache = new JCMCache(info);
	try {
	    if (cache.isXAResource()) {
		Properties props = new Properties();
		props.put("DriverName", info.getConlibDLL());
		props.put("RemoteServerName", info.getRemoteServerName());
		props.put("UserName", info.getUserName());
		props.put("Password", info.getPassword());
		props.put("DataSourceName", name);
		Object ds = JDBCLoader.loadJDBC2DataSource(props);
		if (ds == null)
		    throw new JException("cannot load data source " + info.getConlibDLL());
		cache.setDataSource(ds);
	    } else {
		cache.setDriver((Driver) Class.forName(info.getConlibDLL()).newInstance());
	    }
	} catch (JException e) {
	    throw e;
	} catch (Exception e) {
	    throw new JException("cannot load driver " + info.getConlibDLL() + ": " + e);
	}
	// The cache enters the table only once its driver or data source is loaded, so a failed open
	// leaves the table as it was.
	jdbc_cache.put(name, cache);
	return cache;
    }

    /**
     * The cache of that name; it must allow access by name.
     */
    public static JCMCache getCacheByName(String name)
	throws JException
    {
	// open puts the cache in the table before this check, so a refused cache stays open.
	JCMCache cache = open(name);
	if (!cache.byNameAllowed())
	    throw new JException("connection cache " + name + " is not accessible by name");
	return cache;
    }

    /**
     * The XA cache of that name, for the transaction manager.
     */
    public static JCMCache getXAresByName(String name)
	throws JException
    {
	JCMCache cache = open(name);
	if (!cache.isXAResource())
	    throw new JConnectionNotFoundException("connection cache " + name + " is not an XA resource");
	return cache;
    }

    /**
     * The cache that connects to the server as that user with that password.
     */
    public static JCMCache getCache(String user, String password, String server)
	throws JException
    {
	// The first repository cache with an equal user, password and server wins; if none matches,
	// JConnectionNotFoundException is thrown.
	for (Enumeration e = repository().getConnectionCaches(); e.hasMoreElements();) {
	    JConnectionCache info = (JConnectionCache) e.nextElement();
	    if (info.getUserName().equals(user) && info.getPassword().equals(password)
		&& info.getRemoteServerName().equals(server))
		return open(info.getName());
	}
	throw new JConnectionNotFoundException("no connection cache for " + user + " at " + server);
    }

    /**
     * The names of the repository's XA caches.
     */
    public static String[] getXAResourceNames()
    {
	Vector names = new Vector();
	try {
	    for (Enumeration e = repository().getConnectionCaches(); e.hasMoreElements();) {
		JConnectionCache info = (JConnectionCache) e.nextElement();
		// Only the exact text "true" counts; a repository error is logged and the names found so
		// far are still returned.
		if (info.getXAResource().equals("true"))
		    names.addElement(info.getName());
	    }
	} catch (JException e) {
	    logMessage("JCM: " + e.getMessage() + "\n");
	}
	String[] result = new String[names.size()];
	names.copyInto(result);
	return result;
    }

    /**
     * A monitoring counter of the named cache (JCMCache.getMonitorStats), or its sum over the
     * open caches for an empty name; a cache not opened yet counts 0.
     */
    public static int getMonitorStats(String name, short command)
	throws JException
    {
	// A null or empty name sums over every open cache: two caches reporting 3 and 5 give 8.
	if (name != null && name.length() > 0) {
	    JCMCache cache = (JCMCache) jdbc_cache.get(name);
	    return cache == null ? 0 : cache.getMonitorStats(command);
	}
	int sum = 0;
	for (Enumeration e = jdbc_cache.elements(); e.hasMoreElements();)
	    sum += ((JCMCache) e.nextElement()).getMonitorStats(command);
	return sum;
    }

    /**
     * Rereads the named cache from the repository; 0 when done, 1 when the cache is not in it.
     */
    public static int refresh(String name)
    {
	try {
	    synchronized (JCM.class) {
		// Dropping the repository makes the next repository() call build a fresh one, so the
		// lookup below sees the current settings.
		_repository = null;
	    }
	    JConnectionCache info = repository().getConnectionCache(name);
	    JCMCache cache = (JCMCache) jdbc_cache.get(name);
	    if (info == null) {
		// A cache gone from the repository is shut down if it is open.
		if (cache != null)
		    cache.shutdown();
		return 1;
	    }
	    // A cache not opened yet needs nothing here; open will build it from the new settings.
	    if (cache != null)
		cache.refresh(info);
	    return 0;
	} catch (JException e) {
	    logMessage("JCM: " + e.getMessage() + "\n");
	    return 1;
	}
    }

    /**
     * The driver is handed the properties as a table, which does not see a Properties object's
     * defaults: they are copied into the table.
     */
    public static void FixPropertyList(Properties props)
    {
	for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
	    String name = (String) e.nextElement();
	    // propertyNames includes names found only in the defaults, so putting each value back
	    // makes it a direct entry: a DriverName set only as a default becomes a table entry.
	    props.put(name, props.getProperty(name));
	}
    }
}
