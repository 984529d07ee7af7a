package com.sybase.jaguar.beans.enterprise;

/**
* The interface class that handles the activation and deactivation of beans.
*/

public interface ServerBean
{

  /**
  * Activate a component that is fulfilling a client's request.
  *
  * @param ic The instance context containing information about the instance for the transaction.
  * @param method The name of the invoked method.
  *
  * @return void
  */
  public void activate(InstanceContext ic, String method)
    throws EnterpriseBeanException;
  
  /**
  * Deactivate a component after the completion of invocatiing a client's request.
  *
  * @return void
  */
  public void deactivate()
    throws EnterpriseBeanException;

  /**
  * Destroy an already-deactivated bean. Free any resources such as network connection it may hold.
  *
  * @return void
  */
  public void destroy();
  
  /**
  * Report to the caller whether the component may be reused later.
  *
  * @return True if the instance can be reused, false otherwise.
  */
  public boolean canReuse();
  
}
