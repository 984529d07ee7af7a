/*
 * CORBA object type for the internal object cache, joining ObjectCache, MessageListener and the
 * system cache operations.
 */
package com.sybase.CORBA.cts;

import CtsComponents.MessageListener;
import CtsComponents.ObjectCache;

public interface ObjectCacheSystem extends ObjectCache, MessageListener, org.omg.CORBA.Object, ObjectCacheSystemOperations {
}
