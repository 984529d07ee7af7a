package com.sybase.ejb;

/**
 * Interface definition: J40Home.
 */
public interface J40Home extends org.omg.CORBA.Object, com.sybase.ejb.J40HomeOperations 
{
}
