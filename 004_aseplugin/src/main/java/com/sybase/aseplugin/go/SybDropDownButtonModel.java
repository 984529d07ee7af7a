/*
 * ButtonModel that forwards the standard ButtonModel calls to a wrapped model and adds drop-down
 * state. That state is a copy of the item list, the item icons, a pressed flag for the arrow area,
 * and a separate action listener list. When an arrow press is released, setDropDownPressed disarms
 * the wrapped model and fires an ActionEvent whose modifiers are DROP_DOWN_MASK. The UI listener
 * uses that mask to tell an arrow click from other events.
 */
package com.sybase.aseplugin.go;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

class SybDropDownButtonModel implements ButtonModel {

   SybDropDownButtonModel(ButtonModel buttonmodel, Object[] items) {
      this(buttonmodel, items, null);
   }

   /**
    * When items is null, the drop-down has nothing to show until setListData is called.
    */
   SybDropDownButtonModel(ButtonModel buttonmodel, Object[] items, Icon[] icons) {
      _dropDownPressed = false;
      _dropDownListenerList = new EventListenerList();
      _items = null;
      _icons = null;

      _model = buttonmodel;
      if (items != null)
         setListData(items, icons);
   }

   void setListData(Object[] items) {
      setListData(items, null);
   }

   /**
    * The items array is copied, so later changes to the caller's array do not alter the menu, but
    * icons is kept by reference. A null items clears the list. Icons may be null or shorter than
    * items.
    */
   void setListData(Object[] items, Icon[] icons) {
      if (items != null) {
         _items = new Object[items.length];
         System.arraycopy(items, 0, _items, 0, items.length);
      } else
         _items = null;
      _icons = icons;
   }

   Object[] getListData() {
      return _items;
   }

   Icon[] getIcons() {
      return _icons;
   }

   void addDropDownListener(ActionListener actionlistener) {
      _dropDownListenerList.add(ActionListener.class, actionlistener);
   }

   void removeDropDownListener(ActionListener actionlistener) {
      _dropDownListenerList.remove(ActionListener.class, actionlistener);
   }

   /**
    * Fires only to drop-down listeners, never to the wrapped model's action listeners. The event
    * source is this model and its command comes from the wrapped model. The modifiers are
    * DROP_DOWN_MASK alone, with no key bits.
    */
   void fireDropDownEvent() {
      ActionEvent actionevent = null;
      Object listeners[] = _dropDownListenerList.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
         if (actionevent == null)
            actionevent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, _model.getActionCommand(), EventQueue.getMostRecentEventTime(), DROP_DOWN_MASK);
         ActionListener actionlistener = (ActionListener) listeners[i + 1];
         actionlistener.actionPerformed(actionevent);
      }

   }

   /**
    * Only a change of value acts, so a repeated press or release is ignored. A press just records
    * the flag. A release (true to false) disarms the wrapped model and then fires the drop-down
    * event; a DefaultButtonModel fires its own action on release only while armed. Example: press
    * on the arrow stores true, release clears it and fires, and a second release does nothing.
    */
   void setDropDownPressed(boolean flag) {
      if (flag != _dropDownPressed) {
         _dropDownPressed = flag;
         if (!flag) {
            setArmed(false);
            fireDropDownEvent();
         }
      }
   }

   /**
    * Every method from here on delegates straight to the wrapped model and leaves the drop-down
    * state untouched.
    */
   public void addActionListener(ActionListener actionlistener) {
      _model.addActionListener(actionlistener);
   }

   public void addChangeListener(ChangeListener changelistener) {
      _model.addChangeListener(changelistener);
   }

   public void addItemListener(ItemListener itemlistener) {
      _model.addItemListener(itemlistener);
   }

   public String getActionCommand() {
      return _model.getActionCommand();
   }

   public int getMnemonic() {
      return _model.getMnemonic();
   }

   public boolean isArmed() {
      return _model.isArmed();
   }

   public boolean isEnabled() {
      return _model.isEnabled();
   }

   public boolean isPressed() {
      return _model.isPressed();
   }

   public boolean isRollover() {
      return _model.isRollover();
   }

   public boolean isSelected() {
      return _model.isSelected();
   }

   public void removeActionListener(ActionListener actionlistener) {
      _model.removeActionListener(actionlistener);
   }

   public void removeChangeListener(ChangeListener changelistener) {
      _model.removeChangeListener(changelistener);
   }

   public void removeItemListener(ItemListener itemlistener) {
      _model.removeItemListener(itemlistener);
   }

   public void setActionCommand(String s) {
      _model.setActionCommand(s);
   }

   public void setArmed(boolean flag) {
      _model.setArmed(flag);
   }

   public void setEnabled(boolean flag) {
      _model.setEnabled(flag);
   }

   public void setGroup(ButtonGroup buttongroup) {
      _model.setGroup(buttongroup);
   }

   public void setMnemonic(int i) {
      _model.setMnemonic(i);
   }

   public void setPressed(boolean flag) {
      _model.setPressed(flag);
   }

   public void setRollover(boolean flag) {
      _model.setRollover(flag);
   }

   public void setSelected(boolean flag) {
      _model.setSelected(flag);
   }

   public Object[] getSelectedObjects() {
      return _model.getSelectedObjects();
   }

   /**
    * Delegate for all standard button behavior, set once in the constructor.
    */
   private ButtonModel _model;
   /**
    * True from a left press on the arrow area until the next left release over it, as TDDBUI's
    * mouse handling reports.
    */
   private boolean _dropDownPressed;
   private EventListenerList _dropDownListenerList;
   private Object[] _items;
   private Icon[] _icons;
   /**
    * Modifier bit that TDDBUI tests to recognise a drop-down event.
    */
   static final int DROP_DOWN_MASK = 256;
}
