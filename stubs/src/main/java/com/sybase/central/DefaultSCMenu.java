/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/** A menu that keeps its items in the order they are added. */
public class DefaultSCMenu extends DefaultSCMenuItem implements SCMenu {
    private final List<SCMenuItem> _items = new ArrayList<SCMenuItem>();

    public DefaultSCMenu() {
    }

    public void addItem(SCMenuItem item) {
        _items.add(item);
    }

    public SCMenuItem[] getMenuItems() {
        return _items.toArray(new SCMenuItem[0]);
    }

    /** An empty JMenu; the console fills it from getMenuItems. */
    public JMenuItem getJMenuItem() {
        return new JMenu(getName() == null ? "" : getName());
    }
}
