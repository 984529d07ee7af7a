/*
 * Stands for one listener of the EJB server, defined by host, port and protocol. createListener
 * builds a new JListenerProfile named after this item from the values given to the setters,
 * attaches it to the server and saves the repository. removeListener works on the profile given by
 * setListener, as EJBListenersCtrSO.open supplies it. The generic create and load do nothing.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.jaguar.management.JListenerProfile;

import java.sql.SQLException;

/**
 * This class represents an EJB server listener.
 */
public class EJBListenerSO extends ASEBaseItemSO{

	/**
	 * Set only through setListener; the host, port and protocol fields are not read from this
	 * profile.
	 */
	private JListenerProfile _jlistener;
	
	private String _hostname;
	private String _portnumber;
	private String _protocol;
	
	
	/**
	 * Constructor.
	 */
	public EJBListenerSO(ASConnection conn, EJBListenersCtrSO parent) {
		super(conn, parent);
	}

	/**
	 * Constructor.
	 */
	public EJBListenerSO(ASConnection conn, String name, EJBListenersCtrSO parent){
		super(conn, name, parent);
	}

	/**
	 * Return object level 0 attributes. Level 0 attributes must be always
	 * present for any IT aggregated by containers.
	 */
	public Object[] getAttributes() {
		return new String[]{getName()};
	}

	/**
	 * Load attributes.
	 */
	public void load(String attributes[]) {
	}
	
	/**
	 * Does nothing; see createListener().
	 */
	public void create() throws SQLException {
	}
	
	/**
	 * Create listener
	 */
	public void createListener() throws Exception{
			
			JListenerProfile jlistener = new JListenerProfile(getName(), getConnection().getJaguarRepository());
			jlistener.setHost(getHostName());
			// The port goes in as the string given to setPortNumber, unchanged.
			jlistener.setPort(getPortNumber());			
			jlistener.setProtocol(getProtocol());			
			// Save runs only after the listener is attached to the server, so a failure here
			// leaves the repository unsaved.
			getConnection().getEJBServerReference().addListener(jlistener);			
			getConnection().getJaguarRepository().save();
	}

	/**
	 * Remove listener
	 */
	public void removeListener() throws Exception{
			// Detaches from the server first, then deletes the profile from the repository; save
			// runs only if both steps succeed.
			getConnection().getEJBServerReference().removeListener(_jlistener);			
			getConnection().getJaguarRepository().deleteListenerProfile(_jlistener);
			getConnection().getJaguarRepository().save(); 
	}
	
	public void setListener(JListenerProfile jlistener) throws Exception{
		//assign provided jlistener
		_jlistener=jlistener;
	}
	public JListenerProfile getListener() {
		return _jlistener; 
	}
	public String getHostName() { return _hostname; }
	public String getPortNumber() { return _portnumber; }	
	public String getProtocol() { return _protocol; }
	
	public void setHostName(String hostname) { _hostname = hostname; }
	public void setPortNumber(String portnumber) { _portnumber = portnumber ; }
	public void setProtocol(String protocol) { _protocol = protocol; }
	public void saveRepository() throws Exception{
		getConnection().getJaguarRepository().save();
	}
	
}
