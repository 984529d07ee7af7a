// Stand-in for the maker's directory services (not in the repository): a failed LDAP lookup.
package com.sybase.util.ds.ldap;

public class LDAPException extends Exception {
    public LDAPException(String message) {
        super(message);
    }
}
