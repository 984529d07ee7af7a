package com.sybase.ejb;

/**
 * Interface definition: J40Home.
 */
public interface J40HomeOperations
{
    /**
     * Operation getJ40MetaData
     */
    public com.sybase.ejb.J40MetaData getJ40MetaData();

}
