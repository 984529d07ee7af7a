// Stand-in for a third-party component kit (not in the repository): a layout that keeps each
// component where setBounds put it and, when the container grows or shrinks, moves and resizes it
// by the percentages of the change given with setResizePercent (x, y, width, height in the
// rectangle); a component without percentages stays as placed.
package powersoft.powerj.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class ResizePercentLayout implements LayoutManager2 {
    private final Map percents = new HashMap();
    /** Each component's bounds as placed, and the container size they were placed in. */
    private final Map placed = new HashMap();
    private Dimension base;

    public void setResizePercent(Component c, Rectangle percent) {
        percents.put(c, new Rectangle(percent));
        // where the form placed it, and the container's size then
        placed.put(c, c.getBounds());
        if (base == null && c.getParent() != null) {
            base = c.getParent().getSize();
        }
    }

    public void addLayoutComponent(Component c, Object constraints) {
        if (constraints instanceof Rectangle) {
            setResizePercent(c, (Rectangle) constraints);
        }
    }

    public void addLayoutComponent(String name, Component c) {
    }

    public void removeLayoutComponent(Component c) {
        percents.remove(c);
        placed.remove(c);
    }

    private Dimension extent(Container parent) {
        int w = 0, h = 0;
        for (Component c : parent.getComponents()) {
            Rectangle r = placed.containsKey(c) ? (Rectangle) placed.get(c) : c.getBounds();
            w = Math.max(w, r.x + r.width);
            h = Math.max(h, r.y + r.height);
        }
        return new Dimension(w, h);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return extent(parent);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return extent(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        if (base == null) {
            return;
        }
        int dw = parent.getWidth() - base.width, dh = parent.getHeight() - base.height;
        for (Component c : parent.getComponents()) {
            Rectangle r = (Rectangle) placed.get(c);
            Rectangle p = (Rectangle) percents.get(c);
            if (r != null && p != null) {
                c.setBounds(r.x + dw * p.x / 100, r.y + dh * p.y / 100, r.width + dw * p.width / 100,
                        r.height + dh * p.height / 100);
            }
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }
}
