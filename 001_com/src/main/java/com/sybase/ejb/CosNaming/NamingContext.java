/*
 * Remote reference type joining CORBA object behaviour with the naming context operations.
 */
package com.sybase.ejb.CosNaming;

public interface NamingContext
     extends org.omg.CORBA.Object , 
	     com.sybase.ejb.CosNaming.NamingContextOperations 
{
}
