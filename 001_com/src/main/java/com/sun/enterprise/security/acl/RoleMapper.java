/*
 * Keeps, for each application name, a two-way many-to-many map between principals and roles, and
 * works out which roles the caller of the current security context holds. A static registry hands
 * out one RoleMapper per application name through getRoleMapper, and setName and removeRoleMapper
 * re-key or drop entries there. Each instance holds two tables of HashSets: prinTable maps a
 * principal to its roles and roleTable maps a role to its principals. assignRole and the unassign
 * methods update both tables together. getCurrentRoles reads prinTable, while the listing methods
 * and toString read roleTable.
 */
package com.sun.enterprise.security.acl;

import com.sun.enterprise.security.PrincipalImpl;
import com.sun.enterprise.security.SecurityContext;
import com.sun.enterprise.security.auth.AuthenticationInfo;
import com.sun.enterprise.security.auth.Credentials;
import com.sun.enterprise.security.auth.Privilege;

import java.io.Serializable;
import java.security.Principal;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * This class implements a many to many mapping between <code>Principals</code>
 * and <code>Roles</code>.
 * <p>
 * Applications can have their own RoleMapper through this class's static methods.
 * <p>
 * @see java.io.Serializable
 *
 */

public class RoleMapper implements Serializable{
    private static boolean debug = false; 
    /**
     * Registry of mappers keyed by application name, shared by all threads; writes to it are made
     * under the RoleMapper class lock.
     */
    private static Hashtable roleMaps = new Hashtable();
    private static final String DEFAULT_ROLE_NAME = "auth.anyone.role.name";
    /**
     * When this is non-null, getCurrentRoles puts this role first in every result, even when there
     * is no security context.
     */
    private static Role defaultRole = null; 
    
    /**
     * Maps a principal (a Group or any other principal) to a HashSet of its roles; each key's set
     * is created on its first assignment.
     */
    private Hashtable prinTable = new Hashtable();
    /**
     * Reverse of prinTable: maps a role to a HashSet holding both Groups and other principals.
     */
    private Hashtable roleTable = new Hashtable();
    private String appName;

    private RoleMapper(String appName) {
        this.appName=appName;
    }

    /**
     * Records the pair in both directions; assigning the same pair twice still leaves one entry,
     * because both tables hold HashSets.
     */
    public void assignRole(Principal p, Role r) {
        createMapping(prinTable, p, r);
	createMapping(roleTable, r, p);
    }

    /**
     * Adds val to the set under key, creating an empty set the first time the key is seen; a Role
     * reaches this method as a Principal in both positions.
     */
    private void createMapping(Hashtable table, Principal key, Principal val){
   
        if(!table.containsKey(key))
   	    synchronized(table) {
   		table.put(key, new HashSet());
	    };

        HashSet values = (HashSet)table.get(key);

        synchronized(values) {
  	    values.add(val);
   	}
  
    }

    /**
     * Collects the default role if there is one, then, for each authenticated AuthenticationInfo,
     * the roles mapped to its principal name and to each of its groups. A role reached through
     * both the user and a group appears more than once. Example: user u in group g, with u mapped
     * to R1 and g mapped to R1 and R2, gives R1, R1, R2 after any default role.
     */
    public Enumeration getCurrentRoles() {
      	if(debug)System.out.println("within roleMapper.getCurrentRoles()");
	Vector v = new Vector();

        SecurityContext curCtx = SecurityContext.getCurrent();
	if(debug)System.out.println("roleMapper.SecurityContext="+curCtx);
        if(getDefaultRole() != null){
	   if(debug)System.out.println("roleMapper.adding the default role="+getDefaultRole());
	   v.add(getDefaultRole());
        }

        // With no context, the result holds only the default role, or nothing.
        if (curCtx == null) 
            return v.elements();

        try {
            Credentials cred = curCtx.getCredentials();
	   	  if(debug)System.out.println("roleMapper.credential = "+cred);

      	    boolean shouldAllow = debug;
            AuthenticationInfo[] authList = cred.getAuthenticationInfo();
     	  if(debug)System.out.println("AuthInfoList = "+authList.length);

            for (int i = 0; i < authList.length; i++) {
                AuthenticationInfo authInfo = authList[i];
	  	   	  if(debug)System.out.println("AuthInfo = "+authInfo);

                if (authInfo.isAuthenticated()) {

		    // The name is wrapped in a new PrincipalImpl, so the lookup finds an entry only if
		    // that object equals the key stored by assignRole.
		    Iterator r = getRoles(new PrincipalImpl (authInfo.getPrincipalName()));

		    if (r != null) {
			while(r.hasNext()) {
		   	   v.add(r.next());
			}
		    }

                    Privilege[] groups = authInfo.getAttribute("Groups");
		    for (int j=0; j < groups.length; j++) {
		    	// Each group name becomes a new Group for the lookup and is matched against
		    	// prinTable in the same way.
		    	r = getRoles(new Group(groups[j].getName()));
		    	if (r != null) {
			    while(r.hasNext()) {
		   	       v.add(r.next());
			    }
		    	}
                    }
		}
	    }
        }
        catch(Exception e) {
            // A failure ends the scan but keeps the roles already gathered, so a partial list is
            // returned.
            e.printStackTrace();
		// This may mean something went wrong while
	   	    // reading the credentials of the SecurityContext.
            // Do nothing to deny all user roles.
        }
	catch(Throwable t) {
	}

	return v.elements();
		 

    }

    public static Role getDefaultRole(){
        return defaultRole; 
    }

    /**
     * Returns the role's principals that are Groups; an unknown role yields an empty enumeration.
     */
    public Enumeration getGroupsAssignedTo(Role r) {
        Vector v = new Vector();
	HashSet a = (HashSet)roleTable.get(r);
	
	if (a != null) {
	    for(Iterator z = a.iterator(); z.hasNext(); ) {
    		Object y = z.next();
		if (y instanceof Group)
		    v.add(y);
            }
	}

	return v.elements();
    }

    public String getName() {
	return appName; 
    }

    /**
     * Creates the mapper on the first request for a name and returns the registered one
     * afterwards.
     */
    public static RoleMapper getRoleMapper(String applicationName) {
        if(!roleMaps.containsKey(applicationName))
   	    synchronized(RoleMapper.class) {
                roleMaps.put(applicationName, new RoleMapper(applicationName));
	    };
        
        return (RoleMapper)roleMaps.get(applicationName);
        
    }

    public Enumeration getRoles() {
        return roleTable.keys();
    }

    /**
     * Returns null rather than an empty iterator when the principal has no entry, which is why
     * getCurrentRoles checks for null.
     */
    protected Iterator getRoles(Principal p) {
        if (debug) {
	    System.out.println(this);
	    System.out.println("In roleMapper.getRoles("+p+")");
	}
        HashSet r = (HashSet)prinTable.get(p);
        if (debug) System.out.println("Set of roles = "+r);

        if(r != null)
	    return r.iterator();
	else
	    return null;
    }

    /**
     * Counterpart of getGroupsAssignedTo: returns every principal of the role that is not a Group.
     */
    public Enumeration getUsersAssignedTo(Role r) {
        Vector v = new Vector();
	HashSet a = (HashSet)roleTable.get(r);

	if (a != null) {        
	    for(Iterator z = a.iterator(); z.hasNext(); ) {
		Object y = z.next();
		if (!(y instanceof Group))
		    v.add(y);	   
            }
	}

	return v.elements();
    }
     
    private void removeKey(Hashtable table, Principal key){
   
        if(!table.containsKey(key)) return;

        table.remove(key);

    }
    
    public static void removeRoleMapper(String applicationName) {
        if(!roleMaps.containsKey(applicationName)) return;
        synchronized(RoleMapper.class) {
            roleMaps.remove(applicationName);
	}
        
    }

    private void removeValue(Hashtable table, Principal val){
   
        Enumeration e = table.elements();
        while(e.hasMoreElements()){
            HashSet valH = (HashSet)e.nextElement();
            synchronized(valH){
                valH.remove(val);
            }
        }

    }

    private void removeValueFromSetWithKey(Hashtable table, Object key, Object val) {
        Set set = (Set)table.get(key);
	if (set == null) return;
	               
	set.remove(val);
	if (set.isEmpty()) {
	    table.remove(key);
	}
    }

    /**
     * Renames only a mapper whose current name is registered; the registry entry moves to the new
     * name and replaces any mapper already stored under it.
     */
    public void setName(String newName) {
	if(!roleMaps.containsKey(appName)) return;
	String oldName = appName;
	appName=newName;
        synchronized(RoleMapper.class) {
	    roleMaps.remove(oldName);
	    roleMaps.put(appName, this);
	}
    }

    /**
     * Appends one line per role to the "RoleMapper" prefix, showing the role, then its groups,
     * then its users. Example: role R with group g1 and users u1 and u2 gives RoleMapper, a
     * newline, a tab, then R(g1)(u1,u2).
     */
    public String toString() {
    	String roleMapperString ="RoleMapper";	
	Enumeration roles = getRoles();
	while(roles.hasMoreElements()) {
	  Role r = (Role)roles.nextElement();
          String roleString = null;
	  roleString = roleMapperString+"\n\t"+ r + "(";
	  for(Enumeration ugroups= getGroupsAssignedTo(r); ugroups.hasMoreElements();) {
            roleString=roleString+ugroups.nextElement();
	    if(ugroups.hasMoreElements())
 	       roleString=roleString+",";
	  }
          roleString=roleString+")(";
	  for(Enumeration usernames= getUsersAssignedTo(r); usernames.hasMoreElements();) {
            roleString=roleString+usernames.nextElement();
	    if(usernames.hasMoreElements())
   	       roleString=roleString+",";
	  }
          roleString=roleString+")";
	  roleMapperString=roleString;
	}
	return roleMapperString;
    }

    /**
     * Removes the pair from both tables and drops either set once it is empty, so getRoles(p)
     * returns null again.
     */
    public void unassignPrincipalFromRole(Role role, Principal p) {
        removeValueFromSetWithKey(prinTable, p, role);
	removeValueFromSetWithKey(roleTable, role, p);
    }

    private void unassignPrincipalFromRole(Hashtable assignments, Role role, Principal principal){
    }   

    /**
     * Drops the role's own entry and removes the role from every principal's set; those sets stay
     * in the table even when emptied, so getRoles(p) then yields an empty iterator instead of
     * null.
     */
    public void unassignRole(Role r) {
        removeKey(roleTable, r);
	removeValue(prinTable, r);

    }
}
