/*
 * Stands for one EJB package and acts as the container of its components. EJBPackagesCtrSO.open
 * supplies the live JPackage. open then turns each component name into an EJBComponentSO that
 * carries both the package and the component. createPackage makes a new package from this item's
 * name and description and adds it to the server, while removePackage drops the package given by
 * setPackage. getJaguarRoleNames also lists server role names from the ASE catalog through the
 * item's record set.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JPackage;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * This class represents an EJB package.
 */
public class EJBPackageSO extends ASEBaseItemSO{

	public static final int COMPONENT = 0;	
	private JPackage _package;	
	private String _description;
	
	
	/**
	 * Constructor.
	 */
	public EJBPackageSO(ASConnection conn) {
		super(conn);
	}
	
	/**
	 * Constructor.
	 */
	public EJBPackageSO(ASConnection conn, EJBPackagesCtrSO parent) {
		super(conn, parent);
	}
	
	/**
	 * Constructor.
	 */
	public EJBPackageSO(ASConnection conn, String name, EJBPackagesCtrSO parent){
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
	 * Does nothing; see createPackage().
	 */
	public void create() throws SQLException {
	}

	public void createPackage() throws Exception{
		
		// The package is created against the repository and then added to the server, and the
		// repository is saved last; any exception stops the sequence before the save.
		JPackage jpackage = new JPackage(getName(), getConnection().getJaguarRepository());
		jpackage.setDescription(_description);
		
		getConnection().getEJBServerReference().addPackage(jpackage);
		getConnection().getJaguarRepository().save(); 
	}
	
	/**
	 * Does nothing; see removePackage().
	 */
	public void remove() throws SQLException {
	}
	
	public void removePackage() throws Exception{	
		// Removal mirrors creation: repository entry, then server link, then save.
		getConnection().getJaguarRepository().removePackage(_package);
		getConnection().getEJBServerReference().removePackage(_package);
		getConnection().getJaguarRepository().save(); 
	}
	
	public List open(int level) throws SQLException {
		
				
		Vector rtn = new Vector();

		try{
			String cName;
			JComponent jcomp;
			EJBComponentSO oo;
			// setPackage must be called first; if _package is null, the exception is caught,
			// reported, and open returns null instead of a list.
			Enumeration comps = _package.getComponentNames();						
			if (comps != null) {
				while (comps.hasMoreElements()) {					
					cName = (String)comps.nextElement();	
					jcomp = _package.getComponent(cName);
					// Each component item is named by its component name and gets this package, so
					// its remove can detach it from the package.
					oo = new EJBComponentSO(_conn, cName, this);
					oo.setPackage(_package);
					oo.setComponent(jcomp);					
					rtn.addElement(oo);						
				}
			}
		}catch(Exception ex){			
			Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
			// Unlike the other containers here, a failure returns null rather than the partial
			// list.
			return null;
		}
			
		return rtn;	
	}
	public void setPackage(JPackage jpackage) {		
		_package=jpackage;
	}
	
	public JPackage getPackage() {
		return _package; 
	}
	
	public String getDescription() { return _description; }
	public void setDescription(String description) { _description = description; }
	
	 public Vector getJaguarRoleNames() throws SQLException
	 {		 
		 // open recordset and get first row
		 Vector rtn = new Vector();
		 // These texts fill placeholders {0} and {1} in the query, but only column 0, the role
		 // name, is kept, so they never reach the result.
		 String[] roleslist = {MessageText.getString("MSG_YES"),MessageText.getString("MSG_NO")};
		 // Both halves of the union return name first, and order by 1 sorts the combined rows by
		 // role name.
		 getRSet().open( SQLs.getString("select name, ''{1}'', srid from master.dbo.syssrvroles where password = null" 
				 +" union select name, ''{0}'', srid from master.dbo.syssrvroles where password != null order by 1", 
				 roleslist ));
	 	
		 while(getRSet().getNextRow()){			 
			 rtn.addElement(getRSet().getColumnsAsArray()[0]);							
		 }
	 		
	 	// close recordset
	 	getRSet().close();
	 	
	 	// A Vector of role-name strings, empty if the query returns no rows.
	 	return rtn;
	 }
	 
	 public void saveRepository() throws Exception{
		getConnection().getJaguarRepository().save();
	 
	 }
}
