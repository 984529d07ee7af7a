/*
 * Toolbar button with an attached drop-down list. Construction wraps the stock button model in a
 * SybDropDownButtonModel, which holds the items and icons. It also wraps the stock UI in a TDDBUI,
 * which paints the arrow and shows the popup. Clients register DropDownButtonListener objects
 * here. The UI calls back fireDropDownOpeningEvent before it builds a popup, and
 * fireDropDownItemClickedEvent with the chosen item's position. setListData and showDropDown cast
 * the model, so they rely on init having installed the wrapping model.
 */
package com.sybase.aseplugin.go;

import com.sybase.util.SybToolBarButton;

import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.ButtonUI;

public class ASEToolBarDropDownButton extends SybToolBarButton {

   public ASEToolBarDropDownButton(Icon icon, Object[] items) {
      this(icon, items, null);
   }

   public ASEToolBarDropDownButton(Icon icon, Object[] items, Icon[] icons) {
      super(icon);
      init(items, icons);
   }

   /**
    * The wrapping model must be installed before the UI. The TDDBUI constructor casts getModel()
    * to SybDropDownButtonModel to add its drop-down listener.
    */
   private void init(Object[] items, Icon[] icons) {
      setAlignmentY(0.5f);
      setBorder(getNoBorder());

      ButtonModel buttonmodel = getModel();
      // The existing model becomes the delegate, so listeners and state already on it keep working
      // through the wrapper.
      super.setModel(new SybDropDownButtonModel(buttonmodel, items, icons));

      ButtonUI buttonui = getUI();
      super.setUI(new TDDBUI(buttonui, this));
   }

   public void setListData(Object[] items) {
      setListData(items, null);
   }

   public void setListData(Object[] items, Icon[] icons) {
      ((SybDropDownButtonModel) getModel()).setListData(items, icons);
   }

   /**
    * The instanceof test only rejects null, since the parameter type already guarantees the
    * interface.
    */
   public void addDropDownButtonListener(DropDownButtonListener dropdownbuttonlistener) {
      if (dropdownbuttonlistener instanceof DropDownButtonListener)
         _dropDownButtonListeners.add(DropDownButtonListener.class, dropdownbuttonlistener);
   }

   public void removeDropDownButtonListener(DropDownButtonListener dropdownbuttonlistener) {
      if (dropdownbuttonlistener instanceof DropDownButtonListener)
         _dropDownButtonListeners.remove(DropDownButtonListener.class, dropdownbuttonlistener);
   }

   public void showDropDown() {
      ((SybDropDownButtonModel) getModel()).fireDropDownEvent();
   }

   /**
    * EventListenerList stores class and listener pairs, so the list is walked from the end in
    * steps of two. The event is created lazily, so none is built when nobody listens. i is the
    * item's index in the list data, separators included.
    */
   void fireDropDownItemClickedEvent(int i) {
      DropDownButtonEvent dropdownbuttonevent = null;
      Object listeners[] = _dropDownButtonListeners.getListenerList();
      for (int j = listeners.length - 2; j >= 0; j -= 2) {
         if (dropdownbuttonevent == null)
            dropdownbuttonevent = new DropDownButtonEvent(this, i);
         DropDownButtonListener dropdownbuttonlistener = (DropDownButtonListener) listeners[j + 1];
         dropdownbuttonlistener.dropDownItemClicked(dropdownbuttonevent);
      }

   }

   /**
    * Same pairwise walk as above. This event carries no index, so getIndex reports 0.
    */
   void fireDropDownOpeningEvent() {
      DropDownButtonEvent dropdownbuttonevent = null;
      Object listeners[] = _dropDownButtonListeners.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
         if (dropdownbuttonevent == null)
            dropdownbuttonevent = new DropDownButtonEvent(this);
         DropDownButtonListener dropdownbuttonlistener = (DropDownButtonListener) listeners[i + 1];
         dropdownbuttonlistener.dropDownOpening(dropdownbuttonevent);
      }

   }

   /**
    * With _isXP, every state shares one empty border padded to 24 on the right, and hover and
    * press show only through the colors set below. Otherwise, each state compounds a 2-pixel inset
    * or a raised or lowered bevel with an inner empty border. That inner border's 20-pixel right
    * padding keeps the content clear of the arrow area painted at the right edge.
    */
   protected void initializeBorders() {
      Border border = BorderFactory.createEmptyBorder(2, 2, 2, 20);
      if (_isXP) {
         _noBorder = BorderFactory.createEmptyBorder(6, 6, 6, 24);
         _buttonBorder = _noBorder;
         _pressedButtonBorder = _noBorder;

         _pressedButtonBorderColor = SystemColor.controlShadow;

         _pressedButtonColor = averageColor(SystemColor.controlLtHighlight, SystemColor.controlShadow);
         _borderColor = averageColor(SystemColor.control, SystemColor.controlShadow);
         _enteredColor = averageColor(SystemColor.control, SystemColor.controlLtHighlight);

      } else {
         Border border1 = BorderFactory.createEmptyBorder(2, 2, 2, 2);
         _noBorder = BorderFactory.createCompoundBorder(border1, border);

         Border border2 = BorderFactory.createBevelBorder(BevelBorder.RAISED);
         _buttonBorder = BorderFactory.createCompoundBorder(border2, border);

         Border border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
         _pressedButtonBorder = BorderFactory.createCompoundBorder(border3, border);
      }
   }

   protected Border getNoBorder() {
      return _noBorder;
   }

   protected Border getButtonBorder() {
      return _buttonBorder;
   }

   protected Border getPressedButtonBorder() {
      return _pressedButtonBorder;
   }

   static final int BORDER_SIZE = 2;
   /**
    * Kept apart from the component's own listener list, so drop-down listeners are reached only
    * through the two fire methods above.
    */
   private EventListenerList _dropDownButtonListeners = new EventListenerList();
}
