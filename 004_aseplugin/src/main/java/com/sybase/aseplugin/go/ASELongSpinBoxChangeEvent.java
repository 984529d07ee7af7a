/*
 * Event handed to spin box listeners, carrying the source box and the value it held when fired.
 */
package com.sybase.aseplugin.go;

import java.util.EventObject;

public class ASELongSpinBoxChangeEvent extends EventObject {
    private long _newValue;

    public ASELongSpinBoxChangeEvent(Object source, long value) {
        super(source);
        _newValue = value;
    }

    public long getNewValue() {
        return _newValue;
    }
}
