/*
 * Lists the EJB server's packages for display. getPackages takes the package names from the
 * server, looks each one up in the repository, and keeps only those it finds. open then drops any
 * name listed in EJBConstants.privatePackages and wraps the rest in EJBPackageSO items that hold
 * the live JPackage. refreshPackages reloads the repository's packages, but open does not call it.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServer;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * This class represents collection of EJB packages.
 */
public class EJBPackagesCtrSO extends ASEBaseCtrSO {

	public final static int  PACKAGE = 0;
	private String EJBServerLogicalName ="";
	
	/**
	 * Constructor.
	 */
	public EJBPackagesCtrSO( ASConnection conn) {
		super(conn);
	}

	/**
	 * Collect the packages of the EJB server, skipping private packages.
	 */
	public List open(int level) throws SQLException {
				
		Vector rtn = new Vector();
	
		try{
			JServer server =_conn.getEJBServerReference(); 
			JRepository repository = _conn.getJaguarRepository();			   
			Enumeration names = getPackages(server, repository);						
			JPackage jpackage;
			EJBPackageSO oo;
			if (names != null) {
				while (names.hasMoreElements()) {					
					jpackage = (JPackage)names.nextElement();
					if ( jpackage != null){						
						String pckgName = jpackage.getName();
						boolean privatepckg=false;
						// A linear scan of the private names; one exact, case-sensitive match is
						// enough to set the flag.
						for (int r=0; r < EJBConstants.privatePackages.length; r++){
							if( pckgName.equals(EJBConstants.privatePackages[r])){
								privatepckg=true;							
							}
						}
						if(! privatepckg){
							oo = new EJBPackageSO(_conn, pckgName, this);
							oo.setPackage(jpackage);					
							rtn.addElement(oo);
						}
					}	
				}
			}
		}catch(Exception ex){
			// Errors are shown to the user, and the packages collected before the failure are
			// still returned.
			Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
		}
			
		return rtn;	
	}
	public Enumeration getPackages(JServer server, JRepository repository) {
	        // Keyed by name, so a name reported twice yields one entry, and the enumeration
	        // follows Hashtable order rather than the server's order.
	        Hashtable result   = new Hashtable();
	        Enumeration packageNames=server.getPackageNames();
	        String pckgname;
	        JPackage jpackage;
	        if (packageNames != null) 
	        {
	            while (packageNames.hasMoreElements()) 
	            {
	                pckgname=(String)packageNames.nextElement();
	                jpackage = repository.getPackage(pckgname);
	                // A name the repository has no package for is left out of the result.
	                if(pckgname!=null && jpackage!=null){
	                		result.put(pckgname, jpackage);
	                }
	            }
	        }
	        return result.elements();
	}

	public void refreshPackages() throws Exception{
		_conn.getJaguarRepository().refreshPackages();		
	}
	
	
	

	/**
	 * The 15.5 form of open; the criteria are not used.
	 */
	public List open(int level, Object[] criteria) throws SQLException {
		return open(level);
	}
}
