/*
 * Drop-down button event. getIndex gives the clicked item's position, or 0 when the event was
 * built without one.
 */
package com.sybase.aseplugin.go;

import java.util.EventObject;

public class DropDownButtonEvent extends EventObject {

   DropDownButtonEvent(Object obj) {
      super(obj);
   }

   DropDownButtonEvent(Object obj, int i) {
      super(obj);
      _index = i;
   }

   public int getIndex() {
      return _index;
   }

   private int _index;

}
