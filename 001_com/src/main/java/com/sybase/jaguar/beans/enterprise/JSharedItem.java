/*
 * Guards one shared value with an owner-based lock. lock waits on the item's monitor until no
 * other InstanceContext holds it, and lockNoWait acquires it or reports failure at once. unlock by
 * the holder frees it, notifies one waiter and decrements the server-wide lock count.
 */
package com.sybase.jaguar.beans.enterprise;

import com.sybase.jaguar.server.JSharedObjectsManager;

class JSharedItem {
  private InstanceContext lockHolder;
  private Object value;
  
  Object get()
        throws SharedObjectException
  {
    return value;
  }
  
  synchronized void lock(InstanceContext ic)
        throws SharedObjectException
  {
    // Re-locking by the current holder returns without counting again, so a single unlock releases
    // it.
    if (lockHolder == ic) return;
    while (lockHolder != null) {
      try {
        wait();
      }
      catch (InterruptedException ie) {
      }
    }
    lockHolder = ic;
    JSharedObjectsManager.get().incrementShObjLockCount();
  }

  synchronized boolean lockNoWait(InstanceContext ic)
        throws SharedObjectException
  {
    if (lockHolder == null) {
      lockHolder = ic;
      JSharedObjectsManager.get().incrementShObjLockCount();
    }
    if (lockHolder != ic) {
        return false;
    }
    return true;
  }

  
  void set(Object v)
      throws SharedObjectException
  {
    value = v;
  }
  
  synchronized void unlock(InstanceContext ic)
        throws SharedObjectException
  {
    if (lockHolder != ic) return;
    lockHolder = null;
    JSharedObjectsManager.get().decrementShObjLockCount();
    notify();
  }
}
