/*
 * Lists the server's cache configuration rows and turns each row into a CacheSO. open and
 * getActiveCaches choose one SQL text from three facts: whether the connection is a cluster, the
 * selected cache scope, and the server version string. Each query runs through the shared result
 * set from getRSet, which is opened and closed before the next query starts. getActiveCaches also
 * keeps only the caches whose isActive is true. getCachesNameUsedByIMDB reads the device names
 * tied to databases, and only on non-cluster servers.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class manages the Caches.
 *
 */
public class CachesCtrSO extends ASEBaseCtrSO
{
    /**
     * Name pattern for the like clause in getActiveCaches; the constructor sets it to "%", which
     * matches every cache name.
     */
    private String _cacheName;
    /**
     * Selected scope; it decides which query open and getActiveCaches run, and open copies it onto
     * each CacheSO it builds.
     */
    private int _cacheScope;
    private String _nameDefaultDataCache = "";
    
    /**
     * Constructor
     */
    public CachesCtrSO(ASConnection conn)
    {
        super(conn);
        // New objects start with the SMP scope and match every cache name until the scope is
        // changed.
        _cacheScope = CacheSO.CACHE_SCOPE_SMP;
        _cacheName = "%";
    }

    /**
     * Return cache type
     * @return int
     */
    public int getCacheScope()
    {
        return _cacheScope;
    }

    /**
     * Set cache type.
     * @param type int
     */
    public void setCacheScope(int type)
    {
        // Only the five listed scope values are taken; any other value leaves the current scope
        // unchanged and raises no error.
        if (type == CacheSO.CACHE_SCOPE_SMP)
            _cacheScope = CacheSO.CACHE_SCOPE_SMP;
        else if (type == CacheSO.IM_CACHE_SCOPE_SMP)
            _cacheScope = CacheSO.IM_CACHE_SCOPE_SMP;
        else if (type == CacheSO.CACHE_SCOPE_SDC_GLOBAL)
            _cacheScope = CacheSO.CACHE_SCOPE_SDC_GLOBAL;
        else if (type == CacheSO.IM_CACHE_SCOPE_SDC_GLOBAL)
            _cacheScope = CacheSO.IM_CACHE_SCOPE_SDC_GLOBAL;
        else if (type == CacheSO.CACHE_SCOPE_SDC_LOCAL)
            _cacheScope = CacheSO.CACHE_SCOPE_SDC_LOCAL;
    }

    /**
     * List cache names
     * @return  List list of cache names
     * @exception  SQLException  sql exception
     */
    public List open(int sortColumn) throws SQLException
    {
        // A null filter makes the name pattern "%", so every cache is listed.
        return open(sortColumn, null);
    }

    /**
     * List cache names
     * @param filter Object[]
     * @param sortColumn int
     * @return  List list of cache names
     * @exception  SQLException  sql exception
     */
    @Override
    public List open(int sortColumn, Object filter[]) throws SQLException
    {
        String SQL;
        // args[0] is the name pattern, with single quotes doubled by quoteLiteral so that a name
        // like O'Brien stays inside the literal. args[1] is the sort column, placed after order by
        // as a column position; for example, 1 sorts by name.
        Object args[] = {
            filter == null ? "%" : quoteLiteral(filter[0]), new Integer(sortColumn)
        };
        Vector cacheSOs = new Vector();
        
        if (_conn.isCluster()) // Show the enabled bound/unbound caches in cluster
        {
            // In a cluster, only the global scope reads rows that have no instance; every other
            // scope goes to the local branch.
            if(_cacheScope == CacheSO.CACHE_SCOPE_SDC_GLOBAL) // Show global caches
            {
                SQL = SQLs.getString("select a.name, a.status, a.value, "
                + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) "
                + "from master.dbo.sysconfigures a where parent = 19 and config = parent "
                + "and a.name like ''{0}'' and a.instanceid is null "
                + "order by {1}", args);
 
            }
            else // Show local caches
            {
                // Joins sysinstances to keep the caches of the instance whose name matches the
                // connection's server name. The pattern and sort column move to {1} and {2}
                // because {0} now holds that name.
                SQL = SQLs.getString("select a.name, a.status, a.value, "
                + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) "
                + "from master.dbo.sysconfigures a, master.dbo.sysinstances c where parent = 19 and config = parent "
                + "and a.name like ''{1}'' and a.instanceid = c.id and c.name = ''{0}'' "
                + "order by {2}", quoteLiteral(_conn.getServerName()), args[0], args[1]);
            }
        }        
        else if (_conn.getVersion().compareTo("15.0.3") <= 0) // Version 15.0.3 and older
        {
            // Chosen when the version string compares at or below "15.0.3". The comparison is on
            // text, so "15.0.2" qualifies and "15.5" does not. This query returns four columns and
            // no device size.
            SQL = SQLs.getString("select a.name, a.status, a.value, "
                + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) "
                + "from master.dbo.sysconfigures a where parent = 19 and config = parent "
                + "and a.name like ''{0}'' order by {1}", args);
        }
        else if (_cacheScope == CacheSO.IM_CACHE_SCOPE_SMP) // IMDB caches
        {
            // Keeps only rows whose status has every bit of 196640 set. The fifth column sums
            // device sizes in megabytes: each device spans high - low + 1 pages, divided by the
            // pages per megabyte, 1048576 / @@pagesize. With 2048-byte pages that is 512 pages per
            // megabyte, so a device covering pages 0 to 1023 gives 2.
            SQL = SQLs.getString("select a.name, a.status, a.value, "
                + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name),"
                + "(select sum((1. + (d.high - d.low)) / (1048576. / @@pagesize)) "
                + "from master.dbo.sysdevices d "
                + "where d.status2&8=8 and d.phyname = a.name "
                + "group by a.name) "
                + "from master.dbo.sysconfigures a where parent = 19 and config = parent "
                + "and a.name like ''{0}'' and a.status&196640=196640 order by {1}", args); // and IMDB memory pool
        }
        else
        {
            // Same five columns as the IMDB query but without the status filter. The size column
            // is null for a cache that has no matching device.
            SQL = SQLs.getString("select a.name, a.status, a.value, "
                + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name), "
                + "(select sum((1. + (d.high - d.low)) / (1048576. / @@pagesize)) "
                + "from master.dbo.sysdevices d "
                + "where d.status2&8=8 and d.phyname = a.name "
                + "group by d.phyname) "
                + "from master.dbo.sysconfigures a where parent = 19 and config = parent "
                + "and a.name like ''{0}'' order by {1}", args);
        }
        getRSet().open(SQL);
        while(getRSet().getNextRow())
        {
            // data[0] is the cache name; load gets the whole row, which has four or five columns
            // depending on the query chosen above.
            String data[] = getRSet().getColumnsAsArray();
            CacheSO cache = new CacheSO(_conn, data[0]);
            cache.setCacheScope(_cacheScope);
            cache.setType("C"); // Caches
            cache.load(data);
            cacheSOs.addElement(cache);
        }
        // Closing here frees the shared result set for the next query on this object.
        getRSet().close();
      return cacheSOs;
    }

    /**
     * Returns active caches (bound and unbound)
     * @return List: list of active caches
     * @throws SQLException
     */
    public List getActiveCaches() throws SQLException
    {
      String SQL = "";
      Vector caches = new Vector();

      // Every branch below sorts by column 1, the name, and takes the name pattern from _cacheName
      // instead of from an argument.
      if (_conn.isCluster())
      {
          if(_cacheScope == CacheSO.CACHE_SCOPE_SDC_GLOBAL) // Global caches            
          {
              SQL = "select a.name, a.status, a.value, "
                  + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name), "
                  + "(select sum((1. + (d.high - d.low)) / (1048576. / @@pagesize)) "
                  + "from master.dbo.sysdevices d "
                  + "where d.status2&8=8 and d.phyname = a.name "
                  + "group by d.phyname) "
                  + "from master.dbo.sysconfigures a where parent = 19 and config = parent "
                  + "and a.name like ''{0}'' and a.instanceid is null order by {1}";
              // Loads global caches only, using the five-column form that includes device size.
              loadActiveCacheSOs(caches, SQLs.getString(SQL, _cacheName, new Integer(1)));
          }
          else // Local caches
          {
              // Include global caches
              String GET_CURCONFIG_1 = "select a.name, a.status, a.value, "
                                     + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) "
                                     + "from master.dbo.sysconfigures a where parent = 19 and config = parent "
                                     + "and a.name like ''{0}'' and a.instanceid is null "
                                     + "order by {1}";
              
              // Include local caches for current instance
              String GET_CURCONFIG_2 = "select a.name, a.status, a.value, "
                                     + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) "
                                     + "from master.dbo.sysconfigures a, master.dbo.sysinstances c "
                                     + "where parent = 19 and config = parent and a.name like ''{1}'' and a.instanceid = c.id "
                                     + "and c.name = ''{0}'' order by {2}";

              // For any non-global scope, global caches are loaded first and the instance's own
              // caches are appended to the same list, so the globals come first.
              loadActiveCacheSOs(caches, SQLs.getString(GET_CURCONFIG_1, _cacheName, new Integer(1)));              
              // The server name fills {0} for the instance match, and _cacheName is placed in {1}.
              loadActiveCacheSOs(caches, SQLs.getString(GET_CURCONFIG_2, quoteLiteral(_conn.getServerName()), _cacheName, new Integer(1)));
          }
      }
      else
      {
          // Same text-based version rule as open: at or below "15.0.3" uses the four-column query.
          if (_conn.getVersion().compareTo("15.0.3") <= 0)
          {
              SQL = "select a.name, a.status, a.value, "
                  + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) "
                  + "from master.dbo.sysconfigures a where parent = 19 and config = parent "
                  + "and a.name like ''{0}'' order by {1}";
          }
          else
          {
              SQL = "select a.name, a.status, a.value, "
                  + "(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name), "
                  + "(select sum((1. + (d.high - d.low)) / (1048576. / @@pagesize)) "
                  + "from master.dbo.sysdevices d "
                  + "where d.status2&8=8 and d.phyname = a.name "
                  + "group by d.phyname) "
                  + "from master.dbo.sysconfigures a where parent = 19 and config = parent "
                  + "and a.name like ''{0}'' order by {1}";
          }
          loadActiveCacheSOs(caches, SQLs.getString(SQL, _cacheName, new Integer(1)));
      }
      return caches;
    }
    
    /**
     * Doubles single quotes so the value can be placed inside a string literal
     * @param value Object
     * @return String
     */
    private static String quoteLiteral(Object value)
    {
        // For example, O'Brien becomes O''Brien; a null value becomes the text "null" through
        // String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Creates CacheSOs from data returned from the execution of the query
     * and adds them to the vector if they are active
     * @param caches
     * @param SQL
     * @throws SQLException
     */
    private void loadActiveCacheSOs(Vector caches, String SQL) throws SQLException
    {
        CacheSO cache = null;
        // Each call opens and closes the shared result set, so calls made one after another, as
        // for local cluster caches, do not overlap.
        getRSet().open(SQL);
        while (getRSet().getNextRow())
        {
            String data[] = getRSet().getColumnsAsArray();
            cache = new CacheSO(_conn, data[0]);
            cache.setType("C"); // Caches
            cache.load(data);
            // Rows whose CacheSO reports inactive are dropped, so the list can be shorter than the
            // number of rows returned.
            if (cache.isActive())
                caches.addElement(cache);
        }
        getRSet().close();
    }

    /**
     * Whether a new cache can be created
     */
    @Override
    public boolean enableCreate()
    {
        // Creation is allowed only when the connection reports the sa role.
        return _conn.hasSARole();
    }

    /**
     * Fetches a list of caches names used by IMDB databases
     * @return List
     * @throws SQLException
     */
    public List getCachesNameUsedByIMDB() throws SQLException
    {     
        Vector cSne = new Vector();
      
        // On a cluster no query runs and the list comes back empty.
        if (!_conn.isCluster())
        {
            // Joins usages to devices and databases, keeping devices with status2 bit 8 and
            // databases with status4 bit 4096. There is no distinct, so a device name repeats once
            // for each matching usage row.
            String SQL = "select d.phyname, c.name "
                       + "from master.dbo.sysusages u, master.dbo.sysdevices d, master.dbo.sysdatabases c "
                       + "where d.vdevno = u.vdevno and d.status2&8=8 and u.dbid = c.dbid and c.status4&4096=4096 "
                       + "and c.name like ''{0}'' and d.phyname like ''{1}''";         
            // Both patterns are "%", so no database or device is filtered out.
            getRSet().open(SQLs.getString(SQL, new Object[]{"%", "%"}));
            
            while (getRSet().getNextRow())
                cSne.add(getRSet().getColumnString(1));            
            getRSet().close();
        }
      
        return cSne;
    }
}
