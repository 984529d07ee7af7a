package com.sybase.jaguar.beans.enterprise;

import com.sybase.jaguar.server.JContext;
import com.sybase.jaguar.server.ServerCall;

/**
 * Implementation of <code>InstanceContext</code> that forwards the
 * transaction calls to the server runtime.
 */

public class JInstanceContext implements InstanceContext
{
  /**
   * One ServerCall is shared by every instance, and no method passes instance fields to it. Every
   * JInstanceContext therefore acts on whatever transaction the runtime reports. The exception is
   * getSharedObjects, which passes the instance itself.
   */
  private static ServerCall _sc = new ServerCall();

  /**
   * This method is used by an object to continue the current transaction. It 
   * asserts the current transaction will continue with this object. This object
   * will now be part of it. It will be up to this object to inform the server 
   * of transaction completion. This object can later call completeWork or 
   * rollbackWork to terminate the transaction.  If this object doesn't have an
   * ongoing transaction, it will start a new one. If this object is part of a 
   * transaction that has already been marked for rollback, subsequent 
   * invocations by other objects will be rejected. The only thing that the 
   * object can do is to call rollbackWork(). If it calls something else, it 
   * will get an exception EnterpriseBeanException. By calling 
   * completeWork the object asserts the transaction is completed and that any 
   * field it has registered should be updated (persisted). If the object 
   * also published results bound to the transaction, they should be committed.
   */
  public void continueWork()
  {
    _sc.sc().Java_InstanceContext_continueWork();
  }
  
  /**
   * This method is used by an object to terminate its transaction and attempt 
   * to commit it. Note that we don't imply a client. It can be an agent, other 
   * object in a chain, jcm, etc. By doing so the object asserts the 
   * transaction is completed and that any field it has registered should be 
   * updated (persisted). If the object also published results bound to the 
   * transaction, they should be committed.
   */
  public void completeWork()
  {
    _sc.sc().Java_InstanceContext_completeWork();
  }
  
  /**
   * This method is used by an object to terminate its transaction. Note that 
   * we don't imply a client. It can be an agent, other object in a chain, jcm, 
   * etc. By doing so the object asserts the transaction is completed and that 
   * any field it has registered should not be updated (persisted). If the 
   * object also published results bound to the transaction, they should 
   * discarded.
   */
  public void rollbackWork()
  {
    _sc.sc().Java_InstanceContext_rollbackWork();
  }
  
  /**
   * Forwards to the runtime like the other transaction methods and reports its answer unchanged.
   */
  public boolean inTransaction()
  {
    return _sc.sc().Java_InstanceContext_inTransaction();
  }
  
   
  /** Alert the component implementation that the current transaction has been 
   * marked for rollback.
   *
   * @return <code>true</code> If the current transaction was marked
   * for rollback, <code>false</code> otherwise.
   */
   public boolean isRollbackOnly()
   {
     return _sc.sc().Java_InstanceContext_isRollbackOnly();
   }
	
	/*
	 * This method obtains the interface of the system defined SharedObjects class. 
   *
	 *  @return System defined SharedObjects class.
	 */
	public SharedObjects getSharedObjects()
	{
		// This instance is passed so the shared objects returned are tied to this context.
		// JSharedObjects uses its context as the lock owner, and unlockSharedObjects releases
		// locks by that same context.
		return JContext.getSharedObjects(this);
	}
}
