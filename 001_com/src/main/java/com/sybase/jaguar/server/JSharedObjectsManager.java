/*
 * Keeps one internal shared-object store per package/component name pair, created on first
 * request. Each call hands out a new JSharedObjects wrapper that pairs that store with the
 * caller's instance context. The key comes from the current call's package and component names, so
 * both methods act on the component now executing.
 */
package com.sybase.jaguar.server;

import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.JSharedObjInternal;
import com.sybase.jaguar.beans.enterprise.JSharedObjects;

import java.util.Hashtable;

/**
 * The JSharedObjectsManager class manages JSharedObjects, one per package and component
 */
public class JSharedObjectsManager {

   JSharedObjectsManager() {
   }

   private Hashtable ht = new Hashtable();

   public static JSharedObjectsManager get() {
       // Returns the single instance held by JContext; the constructor is package-private.
       return JContext.getSharedObjectsManager();
   }

   /**
    * This function creates a JSharedObjects for this package if it does not already exist.
    */
   public synchronized JSharedObjects getSharedObjects(InstanceContext ctx) {

       Object session1 = null;
       Object session2 = null;

       // For package P and component C the key is P/C.
       String pack_name = JContext.getPackageName()+"/"+JContext.getComponentName();

       JSharedObjInternal jsobj = (JSharedObjInternal)ht.get(pack_name);
       if (jsobj == null) {
	   jsobj = new JSharedObjInternal();
	   ht.put(pack_name, jsobj);
       }
       JSharedObjects rv = new JSharedObjects(jsobj, ctx);
       return rv;
   }

   public void unlockSharedObjects(InstanceContext ctx) {

       Object session1 = null;
       Object session2 = null;
       
       String pack_name = JContext.getPackageName()+"/"+JContext.getComponentName();

       JSharedObjInternal jsobj = (JSharedObjInternal)ht.get(pack_name);
       // Nothing to unlock if this component never obtained its shared objects.
       if (jsobj == null) return;

       jsobj.unlockSharedObjects(ctx);

   }

   public native void incrementShObjLockCount();

   public native void decrementShObjLockCount();


}
