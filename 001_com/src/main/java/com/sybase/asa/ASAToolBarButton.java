package com.sybase.asa;

import com.sybase.central.SCToolBarButton;

import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/** ASA Swing toolbar button.  This class differs from a regular ASA Swing
 *  button in that it is not reachable by focus traversal.
 */
public class ASAToolBarButton
extends ASAButton
implements SCToolBarButton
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

    // -----------------------------------------------------------------------
    public ASAToolBarButton(int commandId, Icon icon, String toolTip)
    /* Constructor of a console tool bar button: the command id goes to the
     * plug-in's onCommand when the button is pressed.
     */
    {
        super(icon);
        _commandId = commandId;
        setToolTipText(toolTip);
    }

    private int _commandId;

    // -----------------------------------------------------------------------
    public AbstractButton getButton()
    {
        return this;
    }

    // -----------------------------------------------------------------------
    public int getCommandId()
    {
        return _commandId;
    }

    // -----------------------------------------------------------------------
    public void releaseResources()
    /* Drops the listeners, so the button holds no panel after it is removed.
     */
    {
        ActionListener[] listeners = getActionListeners();
        for (int i = 0; i < listeners.length; i++)
        {
            removeActionListener(listeners[i]);
        }
    }
}
