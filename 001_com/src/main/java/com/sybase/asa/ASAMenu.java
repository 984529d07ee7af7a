package com.sybase.asa;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;

import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Represents a basic ASA menu.
 * 
 */
public class ASAMenu extends ASAMenuItem implements SCMenu {

    /** Constructs a ASAMenu. */
    public ASAMenu() {
    }

    /**
     * Constructs a ASAMenu with the given name and mnemonic identifier.
     * 
     * @param   name  the name of the menu
     * @param   mnemonic a character representing the mnemonic that will activate
     *          this menu.
     */
    public ASAMenu(String name, char mnemonic) {
        // This passes command id 0 and no hint; the item type becomes 2 through ASAMenuItem but is
        // unused, since getJMenuItem is overridden below.
        super(0, name, null, mnemonic);
    }

    /**
     * Adds the specified item to the existing items.
     *
     * @param   item the menu item to be added to the menu.
     */
    public void addItem(ASAMenuItem item) {
        // Items keep insertion order, and duplicates are not checked.
        _menuItems.addElement(item);
    }

    /**
     * Returns an array of the menu items under this menu item.
     * 
     * @return  an array of menu items, empty if none are available
     */
    public SCMenuItem[] getMenuItems() {
        // A fresh array is returned, so callers cannot change the stored list through it.
        SCMenuItem[] items = new SCMenuItem[_menuItems.size()];
        _menuItems.copyInto(items);
        return items;
    }

    /**
     * Returns a <CODE>JMenuItem</CODE> instance of the menu item object.
     * 
     * @return  an instance of <CODE>JMenuItem</CODE> that represents 
     *          this <CODE>ASAMenuItem</CODE>
     */
    public JMenuItem getJMenuItem() {
        // Only an empty JMenu is built here; the stored items are not added to it. _name may
        // already carry the mnemonic appended by ASAMenuItem.
        JMenu menu = new JMenu(_name);
        if (getMnemonic() != KeyEvent.VK_UNDEFINED) {
            menu.setMnemonic(getMnemonic());
        }
        return menu;
    }

    // internal storage 
    private Vector _menuItems = new Vector(30);
}
