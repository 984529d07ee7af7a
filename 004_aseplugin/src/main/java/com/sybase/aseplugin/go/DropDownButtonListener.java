/*
 * Callbacks that a drop-down button fires when an item is clicked and just before its menu opens.
 */
package com.sybase.aseplugin.go;

import java.util.EventListener;

public interface DropDownButtonListener extends EventListener {

   public abstract void dropDownItemClicked(DropDownButtonEvent dropdownbuttonevent);

   public abstract void dropDownOpening(DropDownButtonEvent dropdownbuttonevent);
}
