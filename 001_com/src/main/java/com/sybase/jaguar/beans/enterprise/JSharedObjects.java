/*
 * Presents the SharedObjects operations to a single InstanceContext. Each call looks up the slot
 * in the shared JSharedObjInternal, which creates it if absent, and acts on the JSharedItem with
 * the stored context as lock owner. get and set do not take the lock themselves.
 */
package com.sybase.jaguar.beans.enterprise;

public class JSharedObjects implements SharedObjects {
    private JSharedObjInternal sharedObjs;
    private InstanceContext user;
    
    public JSharedObjects (JSharedObjInternal sharedObjs, InstanceContext ctx) {
        super();
        this.sharedObjs = sharedObjs;
        user = ctx;
    }
    
    public Object get(int index) 
        throws SharedObjectException
    {
        JSharedItem sItem = sharedObjs.get(index);
        return sItem.get();
    }
    
    public void lock(int index) 
        throws SharedObjectException
    {
        JSharedItem sItem = sharedObjs.get(index);
        int count = 0;
        boolean done = false;
        while (!done) {
            try {
                sItem.lock(user);
                done = true;
            }
            catch (IllegalMonitorStateException ime) {
                ime.printStackTrace();
                // retry a limited number of times before giving up
                if (count > 10) throw ime;
                count++;
            }
        }
    }

    /**
     * Also returns true when this context already holds the lock.
     */
    public boolean lockNoWait(int index) 
        throws SharedObjectException 
    {
        JSharedItem sItem = sharedObjs.get(index);
        return sItem.lockNoWait(user);
    }
    
    public void set(int index, Object value) 
        throws SharedObjectException
    {
        JSharedItem sItem = sharedObjs.get(index);
        sItem.set(value);
    }
    
    public void unlock(int index)
        throws SharedObjectException
    {
        JSharedItem sItem = sharedObjs.get(index);
        sItem.unlock(user);
    }
}
