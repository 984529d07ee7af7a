/*
 * Pairs a reflected method with its container transaction and turns that transaction's attribute
 * into one of the TX_ integer codes. The code is worked out once in the constructor and read back
 * through getTransactionAttribute. The home-interface flag is set only by the three-argument
 * constructor and is false otherwise.
 */
package com.sybase.jaguar.importer;

import com.sun.enterprise.deployment.ContainerTransaction;

import java.lang.reflect.Method;

/*
 * Wrapper for java reflection methods and associated control descriptor.
 */
public class ControlDescriptor
{
    Method _method = null;
    
    ContainerTransaction _ct = null;

    boolean _isHomeInterfaceMethod = false;

    public static final int TX_MANDATORY = 1;

    public static final int TX_NEVER = 2;

    public static final int TX_NOT_SUPPORTED = 3;

    public static final int TX_REQUIRED = 4;

    public static final int TX_REQUIRES_NEW = 5;

    public static final int TX_SUPPORTS = 6;

    /**
     * Stays -1 when the attribute matches none of the six known values.
     */
    protected int _transattr = -1;

    public static final int CLIENT_IDENTITY = 1;

    public static final int SYSTEM_IDENTITY = 2;

    public static final int SPECIFIED_IDENTITY = 3;


    public ControlDescriptor(Method method, ContainerTransaction ct)
    {
        _method = method;
        _ct = ct;
        
        // The attribute is compared with equals against each constant in turn and the first match
        // wins, e.g. REQUIRED gives 4.
        if (ct.getTransactionAttribute().equals(ContainerTransaction.MANDATORY)) {
        	_transattr = TX_MANDATORY;
        } else if (ct.getTransactionAttribute().equals(ContainerTransaction.NOT_SUPPORTED)) {
        	_transattr =TX_NOT_SUPPORTED;
        } else if (ct.getTransactionAttribute().equals(ContainerTransaction.NEVER)) {
        	_transattr = TX_NEVER;
        } else if (ct.getTransactionAttribute().equals(ContainerTransaction.REQUIRED)) {
        	_transattr = TX_REQUIRED;
        } else if (ct.getTransactionAttribute().equals(ContainerTransaction.REQUIRES_NEW)) {
        	_transattr = TX_REQUIRES_NEW;
        } else if (ct.getTransactionAttribute().equals(ContainerTransaction.SUPPORTS)) {
        	_transattr = TX_SUPPORTS;
      
        }
    }

    /*
     * Constructor for entries used by EntityHome descriptor.
     */
    public ControlDescriptor(Method method, ContainerTransaction ct, boolean isHomeInterfaceMethod)
    {
        // Runs the two-argument constructor so the attribute mapping is the same; only the flag
        // differs.
        this(method, ct);
        _isHomeInterfaceMethod = isHomeInterfaceMethod;
    }

    public Method getMethod()
    {
        return _method;
    }

    // run-as mode is not tracked
    public int getRunAsMode()
    {
        return -1;
    }


    public int getTransactionAttribute()
    {
        return _transattr;
    }


    public boolean isHomeInterfaceMethod()
    {
        return _isHomeInterfaceMethod;
    }
}
