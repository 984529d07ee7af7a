// Stand-in for the maker's utility classes (not in the repository).
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;

public class DialogUtils {
    /** Takes every component out of the container and its children, so a closed page holds no references. */
    public static void removeComponents(Container container) {
        for (Component c : container.getComponents())
            if (c instanceof Container)
                removeComponents((Container) c);
        container.removeAll();
    }
}
