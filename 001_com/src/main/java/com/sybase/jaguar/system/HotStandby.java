package com.sybase.jaguar.system;

/**
 * CORBA object type for the HotStandby operation, adding no members of its own.
 */
public interface HotStandby
    extends
        org.omg.CORBA.Object,
    HotStandbyOperations{
}
