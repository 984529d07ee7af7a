/*
 * Operations of a Thread: init with group and object, then run.
 */
package com.sybase.CORBA.cts;

public interface ThreadOperations {
    public void init(String groupId, org.omg.CORBA.Object obj);
    public void run();
}
