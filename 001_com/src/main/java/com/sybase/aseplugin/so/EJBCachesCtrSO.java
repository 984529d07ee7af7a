/*
 * Builds the list of connection caches that the EJB server reports. Each name from the server is
 * looked up, and only caches whose XA resource flag reads false are kept. Each kept cache is
 * wrapped in an EJBCacheSO holding the live JConnectionCache, so it can be removed later.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JServer;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * This class represents collection of EJB server connection caches.
 */
public class EJBCachesCtrSO extends ASEBaseCtrSO {

	public final static int CONN_CACHE = 0;
	
	/**
	 * Constructor.
	 */
	public EJBCachesCtrSO( ASConnection conn) {
		super(conn);
	}

	/**
	 * Collect the non-XA connection caches of the EJB server.
	 */
	public List open(int level) throws SQLException {
		
		
		Vector rtn = new Vector();
		
		String xaRes;
		try{
		
		    JServer server = getConnection().getEJBServerReference();
		    
			Enumeration names = server.getConnectionCacheNames();
			JConnectionCache jconncache;
			EJBCacheSO oo;
			if (names != null) {
				while (names.hasMoreElements()) {
					jconncache = server.getConnectionCache((String)names.nextElement());
					if ( jconncache != null){
						xaRes = jconncache.getXAResource();
						// The match ignores case, so FALSE or False also pass; any other value
						// drops the cache.
						if (xaRes.equalsIgnoreCase("false")){
						oo = new EJBCacheSO(_conn, jconncache.getName(), this);
						oo.setConnectionCache(jconncache);
						rtn.addElement(oo);
						}					
					}	
				}
			}
		}catch(Exception ex){
			// Any failure, even one partway through, is shown to the user, and the caches gathered
			// so far are still returned; level is not used.
			Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
		}
			
		return rtn;	
	}

	/**
	 * The 15.5 form of open; the criteria are not used.
	 */
	public List open(int level, Object[] criteria) throws SQLException {
		return open(level);
	}
}
