/*
 * Holds a name string as a java.security.Principal for issuer and subject names. equals compares
 * that name with the other Principal's toString(), not getName(), and treats two null names as
 * equal.
 */
package com.sybase.jaguar.security;

import java.security.Principal;

/**
 * Implementation of java.security.Principal
 */

public class PrincipalImpl implements Principal
{
    private String _name=null;

    public PrincipalImpl(String name) {
        _name=name;
    }

    public boolean equals(Object other)
    {
	if(!(other instanceof Principal)) {
	    return false;
	}
	String otherName=other.toString();
	if(_name!=null) {
	    if(otherName!=null) {
		return (_name.compareTo(otherName)==0)?true:false;
	    } else {
		return false;
	    }
	} else {
	    if(otherName!=null) {
	        return false;
	    } else {
		return true;
	    }
	}
    }

    public String toString() {
        return _name;
    }

    /**
     * A null name hashes to 0, so two null-named instances, which equals treats as equal, also
     * hash alike.
     */
    public int hashCode() {
        if(_name!=null) {
            return _name.hashCode();
        } else {
            return 0;
        }
    }

    public String getName() {
        return _name;
    }
}
