package com.sybase.jaguar.beans.enterprise;

/**
 * This interface should be used by component implementation classes 
 * to interact with the transaction environment. This interface is provided
 * to and has to be stored by the component implementation. 
 */

public interface InstanceContext
{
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
   public void continueWork();
  
  /**
   * This method is used by an object to terminate its transaction and attempt 
   * to commit it. Note that we don't imply a client. It can be an agent, other 
   * object in a chain, jcm, etc. By doing so the object asserts the 
   * transaction is completed and that any field it has registered should be 
   * updated (persisted). If the object also published results bound to the 
   * transaction, they should be committed.
   */
   public void completeWork();
  
  /**
   * This method is used by an object to terminate its transaction. Note that 
   * we don't imply a client. It can be an agent, other object in a chain, jcm, 
   * etc. By doing so the object asserts the transaction is completed and that 
   * any field it has registered should not be updated (persisted). If the 
   * object also published results bound to the transaction, they should 
   * discarded.
   */
   public void rollbackWork();
  
   /**
    * JInstanceContext answers this by forwarding to the server runtime call of the same name. The
    * context keeps no transaction state of its own to consult.
    */
   public boolean inTransaction();
  
  /** Alert the component implementation that the current transaction has been 
   * marked for rollback.
   *
   * @return <code>true</code> If the current transaction was marked
   * for rollback, <code>false</code> otherwise.
   */
   public boolean isRollbackOnly();
	
	/**
	 * This method obtains the interface of the system defined SharedObjects class. 
   *
	 *  @return System defined SharedObjects class.
	 */
	public SharedObjects getSharedObjects();
}
