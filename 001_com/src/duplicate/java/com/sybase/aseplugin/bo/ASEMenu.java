package com.sybase.aseplugin.bo;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * a class that implements SCMenu
 * 
 */

public class ASEMenu extends ASEMenuItem implements SCMenu {
	/**
	 * Items are kept in insertion order, which is the order getMenuItems returns them.
	 */
	private Vector  _menuItems     = null;

	public ASEMenu() {
		super();
		_menuItems     = new Vector(30);
	}

	public ASEMenu(String name, char nmemonic) {
    	super(0, name, null, nmemonic);
        
		_menuItems     = new Vector(30);
	}

    /**
     * @param item
     */

    public void addItem(ASEMenuItem item) {
        _menuItems.addElement(item);
    }


    /**
	 * Returns an array of the menu items that this menu is made up of. The
	 * objects in the array can be either menus or menu items.
	 */
	public SCMenuItem[] getMenuItems() {
		// The returned array is a fresh copy, but the items in it are shared with this menu.
		SCMenuItem[] items = new SCMenuItem[_menuItems.size()];
		_menuItems.copyInto(items);

		return items;
	}

    /**
     * returns a JMenuItem populated with the information from the SCMenuItem
     * 
     * @return JMenuItem
     */

    public JMenuItem getJMenuItem() {
        // Only the name and mnemonic are carried over. Child items are not added to the JMenu
        // here. A mnemonic of 0 means none is set.
        JMenuItem item = new JMenu(_name);

        if (getMnemonic() != 0) {
			item.setMnemonic(getMnemonic());
        }

        return item;
    }
}
