/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.util.EventObject;

/**
 * A change in a container. The plug-in's helper sends these types: 1 item added, 2 item removed,
 * 3 refresh, 4 expand, 5 collapse, 6 redisplay item, 7 select.
 */
public class SCContainerEvent extends EventObject {
    private final int _type;
    private final SCItem _item;

    public SCContainerEvent(Object source, int type, SCItem item) {
        super(source);
        _type = type;
        _item = item;
    }

    public int getType() {
        return _type;
    }

    /** The affected item, or null. */
    public SCItem getItem() {
        return _item;
    }
}
