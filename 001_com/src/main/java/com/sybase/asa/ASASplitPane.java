/*
 * A thin JSplitPane subclass: each constructor passes its arguments unchanged to the matching
 * JSplitPane constructor, and it adds no state or behaviour of its own.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.JSplitPane;

/** Swing split pane.
 */
public class ASASplitPane
extends JSplitPane
{
    // -----------------------------------------------------------------------
    public ASASplitPane()
    /* Constructor.
     */
    {
        // JSplitPane's no-argument form lays the two sides out horizontally.
        super();
    }

    // -----------------------------------------------------------------------
    public ASASplitPane(int newOrientation)
    /* Constructor.
     */
    {
        // The orientation should be JSplitPane.HORIZONTAL_SPLIT or VERTICAL_SPLIT; JSplitPane
        // rejects any other value with IllegalArgumentException.
        super(newOrientation);
    }

    // -----------------------------------------------------------------------
    public ASASplitPane(
        int newOrientation,
        Component newLeftComponent, 
        Component newRightComponent
    )
    /* Constructor.
     */
    {
        super(newOrientation, newLeftComponent, newRightComponent);
    }

    // -----------------------------------------------------------------------
    public ASASplitPane(int newOrientation, boolean newContinuousLayout)
    /* Constructor.
     */
    {
        // With continuous layout on, the children are redrawn while the divider is dragged.
        super(newOrientation, newContinuousLayout);
    }

    // -----------------------------------------------------------------------
    public ASASplitPane(
        int newOrientation,
        boolean newContinuousLayout,
        Component newLeftComponent, 
        Component newRightComponent
    )
    /* Constructor.
     */
    {
        super(
            newOrientation,
            newContinuousLayout,
            newLeftComponent,
            newRightComponent
        );
    }
}
