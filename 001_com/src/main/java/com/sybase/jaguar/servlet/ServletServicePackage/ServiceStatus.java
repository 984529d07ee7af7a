/*
 * Models a fixed four-value status as singleton instances, each paired with an int code from 0 to
 * 3, in the form of a CORBA IDL enum. The private constructor means only the four constants ever
 * exist, so instances can be compared with ==. from_int maps a code back to its constant, and
 * value gives the code.
 */
package com.sybase.jaguar.servlet.ServletServicePackage;

public final class ServiceStatus implements org.omg.CORBA.portable.IDLEntity 
{

    private int _enum;

    private ServiceStatus (int _enum)
    {
        this._enum = _enum;
    }

    public int value ()
    {
        return _enum;
    }    
    
    public static final int _ServiceDone = 0;
    public static final ServiceStatus ServiceDone = new ServiceStatus(_ServiceDone);
    public static final int _ServiceFailed = 1;
    public static final ServiceStatus ServiceFailed = new ServiceStatus(_ServiceFailed);
    public static final int _ServicePending = 2;
    public static final ServiceStatus ServicePending = new ServiceStatus(_ServicePending);
    public static final int _ServiceNotHonored = 3;
    public static final ServiceStatus ServiceNotHonored = new ServiceStatus(_ServiceNotHonored);
    
    /**
     * Codes outside 0 to 3, such as -1 or 4, raise BAD_PARAM rather than returning null.
     */
    public static ServiceStatus from_int (int value)
    {
        switch (value)
        {
            case 0: return ServiceDone;
            case 1: return ServiceFailed;
            case 2: return ServicePending;
            case 3: return ServiceNotHonored;
            default:    
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }
    
}
