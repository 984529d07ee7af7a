// Stand-in for the maker's utility class com.sybase.util.UIUtils (absent): only the members the
// plug-in calls, written from its callers.
package com.sybase.util;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JPopupMenu;

/**
 * Places windows and menus so they stay on the screen.
 */
public class UIUtils {

    /** Moves the window so that all of it lies on the screen. */
    public static void ensureWindowIsVisible(Window window) {
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Rectangle bounds = window.getBounds();
        int x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
        int y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
        if (x != bounds.x || y != bounds.y) {
            window.setLocation(x, y);
        }
    }

    /** Shows the menu at the point of the component. */
    public static void showJPopupMenu(JPopupMenu menu, Component invoker, Point point) {
        menu.show(invoker, point.x, point.y);
    }
}
