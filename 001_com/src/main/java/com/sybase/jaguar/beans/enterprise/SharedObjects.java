package com.sybase.jaguar.beans.enterprise;

public interface SharedObjects {
  /**
   * In JSharedObjects, get and set neither take nor check the slot lock.
   */
  public Object get(int index) throws SharedObjectException;

  // waits until the slot can be locked
  public void lock(int index) throws SharedObjectException;
  // tries to lock the slot but returns immediately
  public boolean lockNoWait(int index) throws SharedObjectException;

  public void set(int index,Object value) throws SharedObjectException;

  // releases the slot and wakes a caller waiting to lock it
  public void unlock(int index) throws SharedObjectException;
}
