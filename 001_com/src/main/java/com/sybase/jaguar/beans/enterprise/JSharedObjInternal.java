/*
 * Maps integer slot indexes to JSharedItem objects, creating each item on its first request, and
 * releases the locks one InstanceContext still holds.
 */
package com.sybase.jaguar.beans.enterprise;

import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;

public class JSharedObjInternal {
  private Hashtable ht = new Hashtable();
  
  synchronized JSharedItem get(int index) {
  Integer i = new Integer(index);
  JSharedItem sharedItem = (JSharedItem)ht.get(i);
  if (sharedItem == null) {
      sharedItem = new JSharedItem();
      ht.put(i, sharedItem);
    }
    return sharedItem;
  }
	
	/**
	 * unlock does nothing on items held by another context. An exception from one item is logged
	 * and the loop continues with the rest.
	 */
	public void unlockSharedObjects(InstanceContext ctx)
	{
		for (Enumeration e = ht.elements () ; e.hasMoreElements() ;)
		{
			JSharedItem item = (JSharedItem)e.nextElement();
			try{item.unlock(ctx);}
			catch (SharedObjectException sh) {
        try {Jaguar.writeLog(true, "JSharedObjInternal.unlockSharedObjects() received the following exception while unlocking a shared object: " + sh.toString());}
        catch (JException e1) {;}
      }
		}
	}
}
