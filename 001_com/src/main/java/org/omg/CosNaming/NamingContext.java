/*
 * Object reference type for a naming context, joining CORBA object behaviour with
 * NamingContextOperations.
 */
package org.omg.CosNaming;

public interface NamingContext extends org.omg.CORBA.Object, org.omg.CosNaming.NamingContextOperations
{
}
