package com.sybase.ejb;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL Struct Mapping for struct J40MetaData
 * @see com.sybase.ejb.J40MetaDataHelper
 * @see com.sybase.ejb.J40MetaDataHolder
 *
 */
public final class J40MetaData
    implements IDLEntity
{
    /**
     * J40MetaData member ejbHomeInterfaceClass
     */
    public String ejbHomeInterfaceClass;

    /**
     * J40MetaData member ejbPrimaryKeyClass
     */
    public String ejbPrimaryKeyClass;

    /**
     * J40MetaData member ejbRemoteInterfaceClass
     */
    public String ejbRemoteInterfaceClass;

    /**
     * J40MetaData member isSession
     */
    public boolean isSession;

    /**
     * J40MetaData member isStatelessSession
     */
    public boolean isStatelessSession;

    /**
     * Default constructor
     */
    public J40MetaData()
    { }

    /** 
     * Constructor with all IDL members as param
     */
    public J40MetaData(String ejbHomeInterfaceClass, String ejbPrimaryKeyClass, String ejbRemoteInterfaceClass, boolean isSession, boolean isStatelessSession)
    {
        // The field order matches the wire order in J40MetaDataHelper read, write and the
        // TypeCode. A new field must be added to all three. The default constructor leaves the
        // three strings null and the flags false.
        this.ejbHomeInterfaceClass = ejbHomeInterfaceClass;
        this.ejbPrimaryKeyClass = ejbPrimaryKeyClass;
        this.ejbRemoteInterfaceClass = ejbRemoteInterfaceClass;
        this.isSession = isSession;
        this.isStatelessSession = isStatelessSession;
    }

}
