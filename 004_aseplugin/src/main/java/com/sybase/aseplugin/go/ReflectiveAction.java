/*
 * Resolves the method once, at construction, with getMethod on the target's runtime class, so
 * inherited public methods qualify but non-public ones do not. Each actionPerformed then invokes
 * that cached Method with an empty argument array. Failures in both lookup and invocation go to
 * ExceptionHandler instead of being thrown. The constructors differ only in which Action
 * properties they set first.
 */
package com.sybase.aseplugin.go;

import com.sybase.util.ExceptionHandler;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Action that calls a public no-argument method, named methodName, on target when performed. name
 * is the action name, shortDescription and longDescription the short and long descriptions, and
 * mnemonic the mnemonic key.
 */
class ReflectiveAction extends AbstractAction {

   ReflectiveAction(Object target, String methodName) {
      super();
      _init(target, methodName);
   }

   ReflectiveAction(Object target, String methodName, String name) {
      super(name);
      _init(target, methodName);
   }

   ReflectiveAction(Object target, String methodName, String name, Icon icon) {
      super(name, icon);
      _init(target, methodName);
   }

   ReflectiveAction(Object target, String methodName, String name, Icon icon, String shortDescription, String longDescription) {
      super(name, icon);
      putValue(Action.SHORT_DESCRIPTION, shortDescription);
      putValue(Action.LONG_DESCRIPTION, longDescription);
      _init(target, methodName);
   }

   ReflectiveAction(Object target, String methodName, String name, Icon icon, Integer mnemonic, String shortDescription, String longDescription) {
      super(name, icon);
      putValue(Action.MNEMONIC_KEY, mnemonic);
      putValue(Action.SHORT_DESCRIPTION, shortDescription);
      putValue(Action.LONG_DESCRIPTION, longDescription);
      _init(target, methodName);
   }

   /**
    * If the lookup fails, the error is handed off and _method stays null. Later performs then fail
    * at invoke, and that failure also goes to the handler.
    */
   private void _init(Object target, String methodName) {
      _target = target;
      _methodName = methodName;
      try {
         _method = _target.getClass().getMethod(_methodName, _argTypes);
      } catch (Exception exception) {
         ExceptionHandler.handleException(exception);
      }
   }

   /**
    * An exception thrown by the target method arrives wrapped in InvocationTargetException and is
    * handled here like any other.
    */
   public void actionPerformed(ActionEvent actionevent) {
      try {
         _method.invoke(_target, _args);
      } catch (Exception exception) {
         ExceptionHandler.handleException(exception);
      }
   }

   protected void finalize() {
      _target = null;
      _methodName = null;
      _method = null;
   }

   Object _target;
   String _methodName;
   Method _method;
   /**
    * Shared empty arrays: no parameter types for the lookup and no arguments for the call.
    */
   static final Class _argTypes[] = new Class[0];
   static final Object _args[] = new Object[0];
}
