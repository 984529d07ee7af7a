/*
 * Runs a group's Thread reference repeatedly, counting itself in ThreadManagerImpl while active
 * and asking after each pass whether to stop. init must be called before run.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

public class ThreadImpl {

    private String _group;
    private Thread _thread;

    public void init(String groupId, org.omg.CORBA.Object ref) {
        _group = groupId;
        ((ObjectRef)ref)._type = ThreadHelper.id();
        _thread = ThreadHelper.narrow(ref);
    }

    public void run() {
        try {
            ThreadManagerImpl.running(_group, true);
            do {
                _thread.run();
            } while (!ThreadManagerImpl.stopped(_group));
        } finally {
            ThreadManagerImpl.running(_group, false);
        }
    }
}
