package com.sybase.aseplugin.go;

import com.sybase.util.ExceptionHandler;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Action that calls a public no-argument method, named s, on obj when performed. s1 is the action
 * name, s2 and s3 the short and long descriptions, and integer the mnemonic key.
 */
class ReflectiveAction extends AbstractAction {

   ReflectiveAction(Object obj, String s) {
      super();
      _init(obj, s);
   }

   ReflectiveAction(Object obj, String s, String s1) {
      super(s1);
      _init(obj, s);
   }

   ReflectiveAction(Object obj, String s, String s1, Icon icon) {
      super(s1, icon);
      _init(obj, s);
   }

   ReflectiveAction(Object obj, String s, String s1, Icon icon, String s2, String s3) {
      super(s1, icon);
      putValue(Action.SHORT_DESCRIPTION, s2);
      putValue(Action.LONG_DESCRIPTION, s3);
      _init(obj, s);
   }

   ReflectiveAction(Object obj, String s, String s1, Icon icon, Integer integer, String s2, String s3) {
      super(s1, icon);
      putValue(Action.MNEMONIC_KEY, integer);
      putValue(Action.SHORT_DESCRIPTION, s2);
      putValue(Action.LONG_DESCRIPTION, s3);
      _init(obj, s);
   }

   /**
    * The method is looked up once, on the runtime class of the target. If the lookup fails, the
    * exception goes to ExceptionHandler and _method stays null.
    */
   private void _init(Object obj, String s) {
      _target = obj;
      _methodName = s;
      try {
         _method = _target.getClass().getMethod(_methodName, _argTypes);
      } catch (Exception exception) {
         ExceptionHandler.handleException(exception);
      }
   }

   public void actionPerformed(ActionEvent actionevent) {
      try {
         // Any exception from the call, including one thrown inside the target method, is passed
         // to ExceptionHandler and not rethrown.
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
   static final Class _argTypes[] = new Class[0];
   static final Object _args[] = new Object[0];
}
