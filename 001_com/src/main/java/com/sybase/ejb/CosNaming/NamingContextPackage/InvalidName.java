/*
 * An exception with no fields, so only its type tells the caller anything.
 */
package com.sybase.ejb.CosNaming.NamingContextPackage;

final public class InvalidName
    extends org.omg.CORBA.UserException
{
}
