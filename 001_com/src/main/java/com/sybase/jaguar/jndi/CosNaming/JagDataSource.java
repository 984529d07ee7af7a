/*
 * Exposes a named JCMCache as a javax.sql DataSource. The constructor resolves the cache once and
 * keeps its underlying data source object. getConnection takes a connection from the cache and
 * wraps it in JagConnProxy, so closing it hands the connection back to the cache. The login
 * timeout and log writer members go to that underlying object, cast to XADataSource or
 * ConnectionPoolDataSource, and fail when the cache holds none. JException from the cache becomes
 * SQLException carrying only its message.
 */
package com.sybase.jaguar.jndi.CosNaming;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.util.JException;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.XADataSource;

public class JagDataSource
  implements DataSource
{

  String _cacheName;
  JCMCache _cache;
  boolean _IsContMgd;
  /**
   * The cache's pooled or XA data source; may be null for a plain JDBC resource.
   */
  Object ds;

  boolean trace = JCM.debug;
  /**
   * True only when the cache is XA and not pooled; see the constructor.
   */
  boolean isXA = false;

  public JagDataSource(String cacheName, boolean contMgd)
    throws SQLException
  {
    // A null or empty name is rejected before any cache lookup.
    if (cacheName == null || cacheName.equals(""))
      throw new SQLException("Invalid cacheName");
    try
    {
      _cacheName = cacheName;
      _cache = JCM.getCacheByName(cacheName);
      if(trace) System.out.println("created JagDataSource "+ cacheName);
      ds = _cache.getDataSource();
      if(trace) System.out.println("JagDataSource ds set to "+ ds);
      // The assignment sits in the second operand, so when isPooledResource is true isXAResource
      // is never called and isXA stays false; a cache reporting both is then treated as a
      // ConnectionPoolDataSource.
      if(_cache.isPooledResource() || (isXA = _cache.isXAResource())) {
	  // A pooled or XA cache must supply its data source, so the casts in the members below always
	  // have an object to work on.
	  if(ds == null)
	      throw new SQLException("Error: DataSource in JCMCache "+
				     cacheName +" is null");
      } else {
	  // is a plain JDBC resource
      }
    }
    catch (JException e)
    {
      throw new SQLException(e.getMessage());
    }
  }

  public Connection getConnection()
    throws SQLException
  {
    // Only this overload checks byNameAllowed; the credentialed overload below goes to the cache
    // regardless.
    if (!_cache.byNameAllowed())
    {
      throw new SQLException("Must provide user credentials. Resource not configured for by name access");
    }
    try
    {
      
      Connection c = _cache.getConnection(2);
      if(trace) 
	  System.out.println("JagDataSource getConnection " + c);

      // The proxy, not the raw connection, is returned, so the caller's close releases it to the
      // cache.
      return new JagConnProxy(c,_cache);

    }
    catch (JException e)
    {
      throw new SQLException(e.getMessage());
    }
  }

  public Connection getConnection(String u, String p)
    throws SQLException
  {
    try
    {
      Connection c =  _cache.getConnection(u, p, 2);
      if(trace) System.out.println("JagDataSource getConnection " + c);
      return new JagConnProxy(c,_cache);
    }
    catch (JException e)
    {
      throw new SQLException(e.getMessage());
    }
  }

  public int getLoginTimeout()
    throws SQLException
  {
    // A plain JDBC cache may leave ds null, so each of these members checks it and throws.
    if(ds == null)
	throw new SQLException("Error: DataSource in JCMCache "+
			       _cacheName +" is null");
    // Relies on isXA from the constructor; in the else branch, a ds that is not a
    // ConnectionPoolDataSource throws ClassCastException.
    if(isXA) {
	XADataSource xads = (XADataSource)ds;
	return xads.getLoginTimeout();
    } else {
	ConnectionPoolDataSource cpds = 
	    (ConnectionPoolDataSource)ds;
	return cpds.getLoginTimeout();
    }
  } 

  public PrintWriter getLogWriter()
    throws SQLException
  {
    if(ds == null)
	throw new SQLException("Error: DataSource in JCMCache "+
			       _cacheName +" is null");

    if(isXA) {
	XADataSource xads = (XADataSource)ds;
	return xads.getLogWriter();
    } else {
	ConnectionPoolDataSource cpds = 
	    (ConnectionPoolDataSource)ds;
	return cpds.getLogWriter();
    }
  }

  public void setLoginTimeout(int i)
    throws SQLException
  {
    if(ds == null)
	throw new SQLException("Error: DataSource in JCMCache "+
			       _cacheName +" is null");
    if(isXA) {
	XADataSource xads = (XADataSource)ds;
	xads.setLoginTimeout(i);
    } else {
	ConnectionPoolDataSource cpds = 
	    (ConnectionPoolDataSource)ds;
	cpds.setLoginTimeout(i);
    }
    return;
  }

  public void setLogWriter(PrintWriter p)
    throws SQLException
  {
    if(ds == null)
	throw new SQLException("Error: DataSource in JCMCache "+
			       _cacheName +" is null");

    if(isXA) {
	XADataSource xads = (XADataSource)ds;
	xads.setLogWriter(p);
    } else {
	ConnectionPoolDataSource cpds = 
	    (ConnectionPoolDataSource)ds;
	cpds.setLogWriter(p);
    }
    return;
  }

  // Members that later versions of javax.sql.DataSource add.
  public java.util.logging.Logger getParentLogger()
    throws java.sql.SQLFeatureNotSupportedException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getParentLogger");
  }

  public <T> T unwrap(Class<T> iface)
    throws SQLException
  {
    throw new SQLException("Unsupported Functionality:unwrap");
  }

  public boolean isWrapperFor(Class<?> iface)
  {
    return false;
  }

}
