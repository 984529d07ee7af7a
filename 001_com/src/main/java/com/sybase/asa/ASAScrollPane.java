package com.sybase.asa;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * The Adaptive Server Anywhere scroll pane.
 **/
public class ASAScrollPane extends JScrollPane {

    /**
     * Creates an empty ASAScrollPane that always has needed scrollbars.
     */
    public ASAScrollPane() {
        // Both scroll bars use the JScrollPane default policies and appear only as needed.
        super();
    }

    /**
     * Creates a ASAScrollPane that displays the contents of the specified component,
     * where both horizontal and vertical scrollbars appear whenever the component's drawing
     * area is larger than the viewport.
     * @param view The component to display in the scrollpane's viewport; may be null.
     */
    public ASAScrollPane(Component view) {
        super(view);

    }
    
    /**
     * Creates a ASAScrollPane that displays view in a viewport whose view position
     * can be controlled with scroll bars. The scroll bar policy specifies when the
     * scroll bars are displayed, for example, if vsbPolicy is ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
     * then the vertical scroll bar only appears if the view doesn't fit vertically.
     * The available policy settings are listed at VERTICAL_SCROLLBAR_POLICY and HORIZONTAL_SCROLLBAR_POLICY.
     * @param view The component to display in the scrollpane's viewport; may be null.
     * @param vsbPolicy an integer that specifies when the vertical scrollbar is shown.
     * @param hsbPolicy an integer that specifies when the horizontal scrollbar is shown.
     * @see javax.swing.JScrollPane#JScrollPane(java.awt.Component, int, int)
     */
    public ASAScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
        // The policy values are passed straight through. JScrollPane rejects values that are not
        // its matching vertical or horizontal constants.
        super(view, vsbPolicy, hsbPolicy);
    }
    
    /**
     * Creates a ASAScrollPane with the specified scroll bar policy. The available
     * policy settings are listed at VERTICAL_SCROLLBAR_POLICY and HORIZONTAL_SCROLLBAR_POLICY.
     * @param vsbPolicy an integer that specifies when the vertical scrollbar is shown.
     * @param hsbPolicy an integer that specifies when the horizontal scrollbar is shown.
     * @see javax.swing.JScrollPane#JScrollPane(int, int)   
     **/
    public ASAScrollPane(int vsbPolicy, int hsbPolicy) {
        super(vsbPolicy, hsbPolicy);
    }
}
