// Stand-in for the maker's utility classes (not in the repository).
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

public class DialogUtils {
    /** Takes every component out of the container and its children, so a closed page holds no references. */
    public static void removeComponents(Container container) {
        for (Component c : container.getComponents())
            if (c instanceof Container)
                removeComponents((Container) c);
        container.removeAll();
    }

    /** Gives each component the widest preferred width among them. */
    public static void makeComponentsSameWidth(Component[] components) {
        int width = 0;
        for (Component c : components)
            width = Math.max(width, c.getPreferredSize().width);
        for (Component c : components) {
            Dimension d = c.getPreferredSize();
            c.setPreferredSize(new Dimension(width, d.height));
        }
    }
}
