package com.sybase.jaguar.beans.enterprise;

/**
* An interface that is implemented by all protocol stubs.
*/

public interface Stub
{
  /**
  * This enables the stub to deallocate its internal tables.
  * 
  * @return void
  */ 
  public void destroy();
            
  /**
  * Returns the driver that created this instance.
  * 
  * @return The reference to the communication driver that created this instance.
  */ 
  public CommunicationDriver getCommunicationDriver();
}
