/*
 * Lists the operations a JavatoServer reference offers, none of which declares a checked
 * exception. Every operation except JCMGetProps passes only strings, ints and booleans and returns
 * one of those or nothing.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

public interface JavatoServerOperations {
    String JagGetServerName();

    String JaggetInstanceId();

    String JagGetUserName();

    String JagGetPassword();

    String JagGetHostName();

    String JagGetPeerAddress();

    void JagSetHotStandby(int cmd);

    void JagSleep(int ticks);

    String JagGetManagerURL();

    String JagGetSystemUser();

    String JagGetSystemPassword();

    int JagGetIIOPVersion();

    String getComponentName();

    String getPackageName();

    void incrementShObjLockCount();

    void decrementShObjLockCount();

    String getobjectKey();

    int getShPropLockCount();

    void ClearShPropLockCount();

    boolean JaginJaguar();

    boolean JCMPreReleaseConn(String conn);

    /**
     * Returns a String, while JCMPostGetConn, taking the same four strings plus sql and rc,
     * returns a boolean.
     */
    String JCMPreGetConn(String inComp, String inConfig, String outComp, String outConfig);

    boolean JCMPostGetConn(String inComp, String inConfig, String outComp, String outConfig, String sql, int rc);

    /**
     * Both parameters are holders, so the implementation can set their value fields and the caller
     * reads them after the call, alongside the boolean result.
     */
    boolean JCMGetProps(StringHolder inComp, BooleanHolder inConfig);

    void Java_InstanceContext_continueWork();

    void Java_InstanceContext_completeWork();

    void Java_InstanceContext_rollbackWork();

    int checkFeatureLicensed(String edition);

    String setWebApplicationName(String name);

    String getWebApplicationName();

    boolean JagSrvLog(boolean inComp, String inConfig);

    boolean Java_InstanceContext_inTransaction();

    boolean Java_InstanceContext_isRollbackOnly();
}
