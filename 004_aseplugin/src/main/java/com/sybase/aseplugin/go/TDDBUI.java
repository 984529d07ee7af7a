/*
 * Button UI that wraps the button's original UI and delegates sizing and painting to it. It widens
 * the preferred size, paints a separator line and a downward arrow at the right edge, and turns
 * arrow clicks into a popup menu of the model's items. A left press and release over the arrow
 * area set and clear the model's drop-down pressed flag. The release makes the model fire an event
 * that comes back to actionPerformed, which builds and shows the popup. Choosing a menu item also
 * comes back to actionPerformed, which reports the item's position to the button's listeners. F4
 * and the down-arrow keys reach the same popup through the input and action maps.
 */
package com.sybase.aseplugin.go;

import com.sybase.util.SybMenuItem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

class TDDBUI extends BasicButtonUI implements ActionListener, MouseListener {

   TDDBUI(ButtonUI buttonui, ASEToolBarDropDownButton tdbutton) {
      _popup = null;
      _encapsulatedUI = buttonui;
      _button = tdbutton;

      // Motif is detected from the swing.defaultlaf property, or from the system look-and-feel
      // class when that is unset, rather than from the installed UI.
      String s = System.getProperty("swing.defaultlaf");
      if (s == null)
         s = UIManager.getSystemLookAndFeelClassName();
      _isMotifLAF = s.indexOf("MotifLookAndFeel") != -1;

      // Clearing the fixed sizes makes Swing ask this UI for minimum and preferred sizes, so the
      // added drop-down width takes effect.
      _button.setMinimumSize(null);
      _button.setPreferredSize(null);

      // Listeners are installed in the constructor, so the button must already carry the
      // SybDropDownButtonModel.
      installListeners(_button);
   }

   /**
    * Minimum and maximum both equal the preferred size, so a layout cannot stretch or squeeze the
    * button.
    */
   public Dimension getMaximumSize(JComponent jcomponent) {
      return getPreferredSize(jcomponent);
   }

   public Dimension getMinimumSize(JComponent jcomponent) {
      return getPreferredSize(jcomponent);
   }

   /**
    * Example: a base width of 24 becomes 42 outside Motif (24 + 18), or 28 under Motif.
    */
   public Dimension getPreferredSize(JComponent jcomponent) {
      Dimension dimension = _encapsulatedUI.getPreferredSize(jcomponent);
      if (_isMotifLAF)
         dimension.width += 4;
      else
         dimension.width += DROP_DOWN_BUTTON_WIDTH;
      return dimension;
   }

   /**
    * The arrow area's left edge is 18 pixels left of the border's share of the right inset, which
    * excludes the margin. Example: width 60, component right inset 22 and margin right 2 give
    * rightInset 20, so x = 60 - 20 - 18 = 22.
    */
   public void paint(Graphics g, JComponent jcomponent) {
      _encapsulatedUI.paint(g, jcomponent);
      Insets insets = ((AbstractButton) jcomponent).getMargin();
      int rightInset = jcomponent.getInsets().right - insets.right;
      int x = jcomponent.getWidth() - rightInset - DROP_DOWN_BUTTON_WIDTH;
      int width = DROP_DOWN_BUTTON_WIDTH;
      int top = insets.top;
      int height = jcomponent.getHeight() - insets.top - insets.bottom;
      ButtonModel buttonmodel = ((AbstractButton) jcomponent).getModel();
      // Under Motif, the separator moves 10 pixels right and is drawn only while the raised button
      // border is current, as a 12-pixel line starting at (height - 8) / 2.
      if (_isMotifLAF) {
         x += 10;
         Border border = _button.getButtonBorder();
         if (_button.getBorder() == border) {
            g.setColor(SystemColor.controlShadow);
            g.fillRect(x, (height - 8) / 2, 1, 12);
         }
      } else {
         // Outside Motif, the separator spans the inner height. When the button and no-border
         // states share one border, as in the _isXP setup, it shows only on rollover or when
         // rollover is disabled. Otherwise it shows only while the button border is on.
         Border border1 = _button.getButtonBorder();
         if (_button.getNoBorder() == border1) {
            if (!((AbstractButton) jcomponent).isRolloverEnabled() || buttonmodel.isRollover()) {
               g.setColor(SystemColor.controlShadow);
               g.fillRect(x, top, 1, height);
            }
         } else if (_button.getBorder() == border1) {
            g.setColor(SystemColor.controlShadow);
            g.fillRect(x, top, 1, height);
         }
      }
      // The arrow starts one pixel right of the separator.
      x++;
      Color color;
      if (buttonmodel.isEnabled()) {
         color = jcomponent.getForeground();
      } else {
         // Disabled arrows use the look-and-feel's disabled button color, or the system inactive
         // text color when the defaults lack one.
         color = UIManager.getColor("Button.disabledForeground");
         if (color == null)
            color = SystemColor.textInactiveText;
      }
      g.setColor(color);
      // downward-pointing arrow
      int xPoints[] = new int[3];
      int yPoints[] = new int[3];
      // The triangle is 7 wide and 4 high, centered in the inner height. With height 24 and top
      // inset 2, its points are (x,12), (x+7,12) and (x+3,16).
      xPoints[0] = x;
      xPoints[1] = x + 7;
      xPoints[2] = x + 3;
      yPoints[0] = (height - 4) / 2 + insets.top;
      yPoints[1] = yPoints[0];
      yPoints[2] = yPoints[0] + 4;
      g.fillPolygon(xPoints, yPoints, 3);
   }

   /**
    * Listeners are removed before the wrapped UI is uninstalled, and both references are cleared
    * afterwards.
    */
   public void uninstallUI(JComponent jcomponent) {
      uninstallListeners((ASEToolBarDropDownButton) jcomponent);
      _encapsulatedUI.uninstallUI(jcomponent);
      _encapsulatedUI = null;
      _button = null;
   }

   private void installListeners(ASEToolBarDropDownButton tdbutton) {
      tdbutton.addMouseListener(this);
      ((SybDropDownButtonModel) tdbutton.getModel()).addDropDownListener(this);
      // These keys act while the button or a component inside it has focus. F4 toggles the popup,
      // while Down and keypad Down only open it.
      InputMap inputmap = tdbutton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), "togglePopup");
      inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "openPopup");
      inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, 0), "openPopup");
      ActionMap actionmap = tdbutton.getActionMap();
      actionmap.put("togglePopup", new AbstractAction() {

         public void actionPerformed(ActionEvent actionevent) {
            togglePopupMenu();
         }

      });
      actionmap.put("openPopup", new AbstractAction() {

         public void actionPerformed(ActionEvent actionevent) {
            showPopupMenu((SybDropDownButtonModel) _button.getModel());
         }

      });
   }

   private void uninstallListeners(ASEToolBarDropDownButton tdbutton) {
      ((SybDropDownButtonModel) tdbutton.getModel()).removeDropDownListener(this);
      tdbutton.removeMouseListener(this);
   }

   /**
    * Two sources arrive here. The first is the model's drop-down event, acted on only when the
    * model is enabled and the DROP_DOWN_MASK bit is set. The second is a menu item of a shown
    * popup. An item's position among the popup's components, separators included, equals its index
    * in the list data, so clicking the third entry fires index 2.
    */
   public void actionPerformed(ActionEvent actionevent) {
      Object obj = actionevent.getSource();
      if ((obj instanceof SybDropDownButtonModel) && ((SybDropDownButtonModel) obj).isEnabled()) {
         if ((actionevent.getModifiers() & SybDropDownButtonModel.DROP_DOWN_MASK) != 0)
            showPopupMenu((SybDropDownButtonModel) obj);
      } else if (obj instanceof SybMenuItem) {
         Component components[] = ((JPopupMenu) ((SybMenuItem) obj).getParent()).getComponents();
         for (int i = 0; i < components.length; i++)
            if (components[i] == obj) {
               _button.fireDropDownItemClickedEvent(i);
               break;
            }
      }
   }

   private void togglePopupMenu() {
      if (_popup == null)
         showPopupMenu((SybDropDownButtonModel) _button.getModel());
      else
         _popup.setVisible(false);
   }

   private void showPopupMenu(SybDropDownButtonModel sybdropdownbuttonmodel) {
      // _popup also guards against building a second menu while one is under construction.
      if (_popup != null)
         return;
      // Listeners hear the opening event before the data is read, so they can call setListData to
      // refresh the items for this popup.
      _button.fireDropDownOpeningEvent();
      Object items[] = sybdropdownbuttonmodel.getListData();
      Icon icons[] = sybdropdownbuttonmodel.getIcons();
      // With no items nothing is shown, although listeners have already been told the menu was
      // opening.
      if (items == null || items.length == 0)
         return;
      _popup = new JPopupMenu();
      for (int i = 0; i < items.length; i++) {
         String s = null;
         if (items[i] != null)
            s = items[i].toString();
         // A null item, or one whose text is empty, becomes a separator. It still takes a
         // position, so menu indexes stay aligned with the list data.
         if (s == null || s.length() == 0)
            _popup.add(new JSeparator());
         else {
            JMenuItem jmenuitem = new SybMenuItem(s);
            // Icons are optional and may be fewer than the items; the extra items get no icon.
            if (icons != null && i < icons.length)
               jmenuitem.setIcon(icons[i]);
            jmenuitem.addActionListener(this);
            _popup.add(jmenuitem);
         }
      }

      // Shown just below the button's left edge. show returns at once, so _popup is cleared while
      // the menu stays visible.
      _popup.show(_button, 0, _button.getHeight());
      _popup = null;
   }

   public void mouseClicked(MouseEvent mouseevent) {
   }

   public void mouseEntered(MouseEvent mouseevent) {
   }

   public void mouseExited(MouseEvent mouseevent) {
   }

   public void mousePressed(MouseEvent mouseevent) {
      handleMouseEvent(mouseevent, true);
   }

   public void mouseReleased(MouseEvent mouseevent) {
      handleMouseEvent(mouseevent, false);
   }

   /**
    * Only left-button events over the arrow area reach the model. A press sets the flag, and a
    * release clears it, which fires the drop-down event. A release outside the arrow area leaves
    * the flag as it was.
    */
   public void handleMouseEvent(MouseEvent mouseevent, boolean flag) {
      if (SwingUtilities.isLeftMouseButton(mouseevent)) {
         ASEToolBarDropDownButton tdbutton = (ASEToolBarDropDownButton) mouseevent.getSource();
         if (mousedOnDropDown(tdbutton, mouseevent))
            ((SybDropDownButtonModel) tdbutton.getModel()).setDropDownPressed(flag);
      }
   }

   /**
    * True when the pointer lies right of the arrow area's left edge, computed as in paint, with
    * Motif moving that edge 10 pixels right. Example: width 60 and right inset minus margin 20
    * give an edge at 22, so x from 23 on counts.
    */
   private boolean mousedOnDropDown(ASEToolBarDropDownButton tdbutton, MouseEvent mouseevent) {
      int i = mouseevent.getX();
      Insets insets = tdbutton.getMargin();
      int j = tdbutton.getInsets().right - insets.right;
      int k = 0;
      if (_isMotifLAF)
         k = (tdbutton.getWidth() + 10) - j - DROP_DOWN_BUTTON_WIDTH;
      else
         k = tdbutton.getWidth() - j - DROP_DOWN_BUTTON_WIDTH;
      return i > k;
   }

   static final int SEPARATOR_WIDTH = 1;
   static final int BORDER_WIDTH = 5;
   static final int ARROW_WIDTH = 7;
   static final int ARROW_HEIGHT = 4;
   /**
    * Width added to the preferred size and reserved at the right for the separator and arrow.
    */
   static final int DROP_DOWN_BUTTON_WIDTH = 18;
   private ButtonUI _encapsulatedUI;
   private ASEToolBarDropDownButton _button;
   private JPopupMenu _popup;
   /**
    * Fixed at construction from the look-and-feel property. It changes the size bump, the
    * arrow-area offset and the separator drawing.
    */
   private boolean _isMotifLAF;

}
