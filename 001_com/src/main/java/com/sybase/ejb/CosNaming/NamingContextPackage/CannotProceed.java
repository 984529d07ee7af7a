/*
 * An exception holding the context where name resolution stopped and the name components still
 * left. The no-argument constructor leaves both fields null until a decoder fills them.
 */
package com.sybase.ejb.CosNaming.NamingContextPackage;

import com.sybase.ejb.CosNaming.NameComponent;
import com.sybase.ejb.CosNaming.NamingContext;

final public class CannotProceed
    extends org.omg.CORBA.UserException
{
    public NamingContext cxt;
    public NameComponent[] rest_of_name;
    public CannotProceed() {
    }

    public CannotProceed(NamingContext cxt, NameComponent[] rest_of_name) {
	this.cxt = cxt;
	this.rest_of_name = rest_of_name;
    }
}
