package com.sybase.asa;

import java.util.EventObject;

/**
 * Event that notifies when items in a list are checked or unchecked. It
 * carries the first and last rows affected.
 */
public class ASAListCheckEvent extends EventObject {
    
    // private fields
    //------------------------------------------------------------------------------

    /**
     * The first row checked
     */
    private int _firstIndex = -1;

    /**
     * The last row checked
     */
    private int _lastIndex = -1;

    // constructors
    //------------------------------------------------------------------------------

    /**
     * Constructs an event for the given range of rows.
     *
     * @param on   The object that is firing the event
     * @param first  First row checked
     * @param last  Last row checked
     */
    public ASAListCheckEvent(Object on, int first, int last) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(on);
        // Stored as given, with no range or ordering check, so first may exceed last.
        _firstIndex = first;
        _lastIndex = last;
    }

    // public methods/field accessors
    //------------------------------------------------------------------------------
    
    /**
     * Method to extract the first row checked
     *
     * @return  The integer index value of the first row checked.
     */
    public int getFirstIndex() {
        // The -1 defaults are always overwritten by the only constructor, so the getters return
        // exactly the values passed.
        return _firstIndex;
    }

    /**
     * Method to extract the last row checked
     *
     * @return  The integer index value of the last row checked.
     */
    public int getLastIndex() {
        return _lastIndex;
    }
    
}
