/*
 * A menu node that stores child SCMenuItem entries in insertion order and builds a Swing JMenu
 * that carries its own name and mnemonic. getJMenuItem returns an empty JMenu; the children are
 * only exposed through getMenuItems.
 */
package com.sybase.aseplugin.bo;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ASEMenu
    extends ASEMenuItem
    implements SCMenu
{

    private Vector _menuItems = new Vector(30);

    public ASEMenu()
    {
    }

    public ASEMenu(String name)
    {
        // Menus get command id 0 and no hint.
        super(0, name, null);
    }

    public ASEMenu(String name, char mnemonic)
    {
        super(0, name, null, mnemonic);
    }
    
    public void addItem(SCMenuItem menuItem)
    {
        _menuItems.addElement(menuItem);
    }

    public void addItems(SCMenu menu)
    {
        SCMenuItem[] items = menu.getMenuItems();
        int nitems = items.length;

        for (int i = 0; i < nitems; i++) {
            // Items are appended after the existing ones, and duplicates are not filtered out.
            _menuItems.add(items[i]);
        }
        
    }

    public SCMenuItem[] getMenuItems()
    {
        SCMenuItem[] items = new SCMenuItem[_menuItems.size()];
        // Returns a new array, so items added later do not show up in arrays already returned.
        _menuItems.copyInto(items);
        return items;
    }

    public JMenuItem getJMenuItem()
    {
        JMenu m = new JMenu(_name);
        // A mnemonic of 0 means none was set.
        if (getMnemonic() != 0) {
            m.setMnemonic(getMnemonic());
        }

        return m;
    }
}
