/*
 * Lists caches from sysconfigures whose names match a LIKE pattern, building and loading one
 * CacheSO per row. Call setFilterCriteria before open; the default "%" matches every cache. Each
 * cache also gets the first cache name in the result as its default data cache name.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class CachesCtrSO extends ASEBaseCtrSO {

	private String _nameDefaultDataCache = "";
	private String 	_cacheName = "%";
	public CachesCtrSO(ASConnection conn) {
		super(conn);
	}

	private static String escape(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}


	public void setFilterCriteria(String cacheName) {
		_cacheName = cacheName;
	}

	/**
	 * orderBy is placed into the order by clause as a column position. Which name becomes the
	 * default therefore depends on that ordering, and with no rows the name from the previous call
	 * stays.
	 */
	public List open(int orderBy) throws SQLException {
		Vector v = new Vector();
		CacheSO cache;
        int	i = 0;

		_rset.open(SQLs.getString("select a.name, a.status, a.value, " +
						"(select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) from " +
						"master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' order by {1}",
						escape(_cacheName), new Integer(orderBy) ));

		while (_rset.getNextRow()) {
			String[]	data = _rset.getColumnsAsArray();

			// the first row is taken as the default data cache
			if (i == 0) {
				_nameDefaultDataCache = data[CacheSO.NAME];
			}


			cache = new CacheSO(_conn, data[CacheSO.NAME]);
			  // Tags each instance with type "C" before load fills in its status and sizes.
			  cache.setType("C");
			cache.load(data);
			cache.setNameDefaultDataCache(_nameDefaultDataCache);
			v.addElement(cache);
			i++;
		}

		_rset.close();

		return v;
	}

	public String getNameDefaultDataCache(){
		return _nameDefaultDataCache;
	}

}
