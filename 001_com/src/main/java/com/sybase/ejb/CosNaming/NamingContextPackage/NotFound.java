/*
 * An exception giving why a lookup failed and which name components were not yet resolved. The
 * no-argument constructor leaves both fields null.
 */
package com.sybase.ejb.CosNaming.NamingContextPackage;

import com.sybase.ejb.CosNaming.NameComponent;

final public class NotFound
    extends org.omg.CORBA.UserException
{
    public NotFoundReason why;
    public NameComponent[] rest_of_name;
    public NotFound() {
    }

    public NotFound(NotFoundReason why, NameComponent[] rest_of_name) {
	this.why = why;
	this.rest_of_name = rest_of_name;
    }
}
