/*
 * Pairs a reflected method with the roles allowed to call it and a flag for home-interface
 * methods; all three are fixed at construction.
 */
package com.sybase.jaguar.importer;

import com.sun.enterprise.security.acl.Role;

import java.lang.reflect.Method;

/*
*	Wrapper for java reflection methods and associated permissions,
*/
public class AccessControlEntry {

    protected Method _method = null;
	Role[] _roles = null;
	boolean _isHomeInterfaceMethod = false;

	public AccessControlEntry (Method method, Object[] allowedRoles) {
        _method = method;
		// Copies into a new Role array, casting each element, so a non-Role element throws
		// ClassCastException and later changes to the caller's array don't show here.
		_roles = new Role[allowedRoles.length];
		for (int i = 0; i < allowedRoles.length; i++) {
			_roles[i] = (Role) allowedRoles[i];
		}
	}

	/*
	*	Constructor for entries used by EntityHome descriptor.
	*/
	public AccessControlEntry (Method method, Object[] allowedRoles, boolean isHomeInterfaceMethod) {
        this(method, allowedRoles);
		_isHomeInterfaceMethod = isHomeInterfaceMethod;
	}
	
    public Role[] getAllowedRoles() {
		return _roles;
	}
	
	public Method getMethod() {
		return _method;
	}

	public boolean isHomeInterfaceMethod() {
		return _isHomeInterfaceMethod;
	}

}
