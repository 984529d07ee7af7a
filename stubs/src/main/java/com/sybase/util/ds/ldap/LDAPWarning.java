// Stand-in for the maker's directory services (not in the repository): an LDAP lookup that ran
// but left something out.
package com.sybase.util.ds.ldap;

public class LDAPWarning extends RuntimeException {
    public LDAPWarning(String message) {
        super(message);
    }
}
