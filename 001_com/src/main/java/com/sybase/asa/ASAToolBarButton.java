package com.sybase.asa;

import javax.swing.Icon;

/** ASA Swing toolbar button.  This class differs from a regular ASA Swing
 *  button in that it is not reachable by focus traversal.
 */
public class ASAToolBarButton
extends ASAButton
{
    // -----------------------------------------------------------------------
    public ASAToolBarButton()
    /* Constructor.
     */
    {
        super();
    }

    // -----------------------------------------------------------------------
    public ASAToolBarButton(Icon icon)
    /* Constructor.
     */
    {
        super(icon);
    }

    // -----------------------------------------------------------------------
    public boolean isFocusTraversable()
    {
        // Returning false keeps Tab traversal from stopping on the button; mouse clicks still
        // work.
        return false;
    }
}
