/*
 * Lists the EJB server's listeners. The server's listener enumeration yields the JListenerProfile
 * objects themselves, and each is wrapped in an EJBListenerSO named after the profile and holding
 * it for later removal.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.jaguar.management.JListenerProfile;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * This class represents collection of EJB server listeners.
 */
public class EJBListenersCtrSO extends ASEBaseCtrSO {

	public final static int LISTENER = 0;
	
	/**
	 * Constructor.
	 */
	public EJBListenersCtrSO( ASConnection conn) {
		super(conn);
	}

	/**
	 * Collect the listeners of the EJB server.
	 */
	public List open(int level) throws SQLException {
				
		Vector rtn = new Vector();
	
		try{
			Enumeration names = getConnection().getEJBServerReference().getServerListeners();						
			EJBListenerSO oo;
			JListenerProfile jlistener;
			if (names != null) {
				while (names.hasMoreElements()) {					
					// Unlike the cache and package enumerations, this one holds the profiles
					// themselves, so each is cast rather than looked up by name; null entries are
					// skipped.
					jlistener = (JListenerProfile)names.nextElement();
					if ( jlistener != null){
							oo = new EJBListenerSO(_conn, jlistener.getName(), this);
							oo.setListener(jlistener);					
							rtn.addElement(oo);					
					}	
				}
			}
		}catch(Exception ex){
			// Errors are shown to the user, and the listeners collected before the failure are
			// still returned.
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
