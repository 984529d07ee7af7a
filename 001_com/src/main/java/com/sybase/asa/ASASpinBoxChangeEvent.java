package com.sybase.asa;

import java.util.EventObject;

/** Swing spin box change event object.
 *
 * @see ASASpinBox
 */
public class ASASpinBoxChangeEvent
extends EventObject
{
    /**
     * A snapshot of the value when the event fired; events raised while typing carry it unclamped.
     */
    private int _newValue;

    // -----------------------------------------------------------------------
    public ASASpinBoxChangeEvent(Object source, int newValue)
    /* Constructor.
     */
    {
        super(source);
        _newValue = newValue;
    }

    // -----------------------------------------------------------------------
    public int getNewValue()
    /* Gets the new value of the spinbox being listened to.
     */
    {
        return _newValue;
    }
}
