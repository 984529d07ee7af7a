/*
 * Concrete java.security.Identity whose constructors only forward to the abstract superclass.
 */
package com.sybase.ejb;

import java.security.Identity;
import java.security.IdentityScope;
import java.security.KeyManagementException;

public class IdentityImpl extends Identity
    {
    /**
     * No-arg form for subclasses and deserialization; it sets no name.
     */
    protected IdentityImpl()
        {
        }
    public IdentityImpl(String name, IdentityScope scope)
        throws KeyManagementException
        {
	super(name, scope);
    }
    public IdentityImpl(String name)
        {
	super(name);
    }
}
