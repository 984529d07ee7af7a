/*
 * Builds a toolbar drop-down button from the menu extender's top-level menu. createInstance turns
 * each menu item into a ToolItem at the same index, or null for a null entry, a separator or an
 * item with no JMenuItem. Clicking the button itself only opens the drop-down list. Choosing an
 * entry sends that entry's command ID to the menu extender together with the viewer frame. destroy
 * removes both listeners and clears the references, so no event should reach the button after that
 * call.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarDropDownButton;
import com.sybase.aseplugin.go.DropDownButtonEvent;
import com.sybase.aseplugin.go.DropDownButtonListener;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCToolBarButton;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * This class is the drop down button that represents the utilities
 * menu in the viewer's toolbar.  The SCMenuItems of the menu extender's
 * top level menu are converted into ToolItems which contain all of the
 * drop down button's info.
 */
public class DropDownToolBarButton extends ASEToolBarDropDownButton
implements SCToolBarButton, DropDownButtonListener, ActionListener {
	private SCMenuExtender _menuExtender;
	/**
	 * Holds one entry per top-level menu item at the same index, with null where the item has
	 * nothing to show; dropDownItemClicked reads it using the event's index.
	 */
	private ToolItem[] _toolItems;

	public static DropDownToolBarButton createInstance(SCMenuExtender menuExtender) {
		SCMenuItem[] scMenuItems = menuExtender.getTopLevelMenu().getMenuItems();
		int miLen = scMenuItems.length;
		ToolItem[] items = new ToolItem[miLen];
		for (int i = 0; i < miLen; i++) {
			ToolItem item;
			SCMenuItem mi = scMenuItems[i];
			// A null slot is kept rather than skipped, so slot i still matches menu item i and the
			// click index stays aligned with the array.
			if (null == mi) {
				item = null;
			} else if (mi instanceof ASEMenuItem) {
				ASEMenuItem asemi = (ASEMenuItem) mi;
				if (asemi.isSeparator()) {
					item = null;
				} else {
					// An ASEMenuItem supplies its own icon, while other items take their icon from
					// their Swing JMenuItem.
					item = new ToolItem(mi.getCommandId(), asemi.getIcon(),
							mi.getName(), mi.getHintText());
				}
			} else {
				JMenuItem mi2 = mi.getJMenuItem();
				if (null == mi2) {
					item = null;
				} else {
					item = new ToolItem(mi.getCommandId(), mi2.getIcon(),
							mi.getName(), mi.getHintText());
				}
			}
			items[i] = item;
		}
		return new DropDownToolBarButton(menuExtender, items);
	}

	private DropDownToolBarButton(SCMenuExtender menuExtender, ToolItem[] items) {
		super(UtilitiesDetailsBO.UTILITY_ICON, items, items);
		_menuExtender = menuExtender;
		_toolItems = items;
		setText(ASEUtils.getString("DNAME_UTILITIES"));
		addActionListener(this);
		addDropDownButtonListener(this);
	}

	public void destroy() {
		removeActionListener(this);
		removeDropDownButtonListener(this);
		_menuExtender = null;
		_toolItems = null;
	}

	/* (non-Javadoc)
	 * @see com.sybase.central.SCToolBarButton#getButton()
	 */
	public AbstractButton getButton() {
		return this;
	}

	/* (non-Javadoc)
	 * @see com.sybase.central.SCToolBarButton#getCommandId()
	 */
	public int getCommandId() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.go.DropDownButtonListener#dropDownOpening(com.sybase.aseplugin.go.DropDownButtonEvent)
	 */
	public void dropDownOpening(DropDownButtonEvent evt) {
		// Not interested
	}

	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.go.DropDownButtonListener#dropDownItemClicked(com.sybase.aseplugin.go.DropDownButtonEvent)
	 */
	public void dropDownItemClicked(DropDownButtonEvent evt) {
		int index = evt.getIndex();
		ToolItem toolItem = _toolItems[index];
		// Null entries stand for separators or empty items, so clicking one sends no command.
		if (null == toolItem) {
			return;
		}
		// The selected items are passed as null because the command does not come from a selection
		// in the tree.
		_menuExtender.onCommand(Support.getViewerFrame(), toolItem.cmdID,
				null);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		// Commands run only through dropDownItemClicked; the main button just shows the list.
		showDropDown();
	}

	/**
	 * Implements Icon by passing each call to the wrapped icon; with a null icon it reports 0 by 0
	 * and paints nothing, so an entry without an image can still be shown. toString supplies the
	 * display text.
	 */
	static class ToolItem implements Icon {
		int cmdID;
		Icon icon;
		String displayText;
		String hintText;

		ToolItem(int cmdID, Icon icon, String text, String hintText) {
			this.cmdID = cmdID;
			this.icon = icon;
			this.displayText = text;
			this.hintText = hintText;
		}

		public String toString() {
			return displayText;
		}

		/* (non-Javadoc)
		 * @see javax.swing.Icon#getIconWidth()
		 */
		public int getIconWidth() {
			return null != icon ? icon.getIconWidth() : 0;
		}

		/* (non-Javadoc)
		 * @see javax.swing.Icon#getIconHeight()
		 */
		public int getIconHeight() {
			return null != icon ? icon.getIconHeight() : 0;
		}

		/* (non-Javadoc)
		 * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
		 */
		public void paintIcon(Component c, Graphics g, int x, int y) {
			if (null != icon) {
				icon.paintIcon(c, g, x, y);
			}
		}
	}
}
