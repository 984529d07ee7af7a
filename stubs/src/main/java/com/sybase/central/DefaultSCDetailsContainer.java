/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/** A details container with a name and no items of its own; commands go to its parent. */
public class DefaultSCDetailsContainer implements SCDetailsContainer {
    private final String _name;
    private final SCContainer _parent;
    private final Vector _listeners = new Vector();

    public DefaultSCDetailsContainer(String name, SCContainer parent) {
        _name = name;
        _parent = parent;
    }

    public boolean onNotify(JFrame frame, int notification, int source) {
        return true;
    }

    public void close() {
    }

    public Enumeration getItems() {
        return new Vector().elements();
    }

    public SCHeader[] getHeadingInfo() {
        return new SCHeader[] {new SCHeader(_name, 0, 200)};
    }

    public SCMenu getContextMenu() {
        return null;
    }

    public SCMenu getCreationMenu() {
        return null;
    }

    public void onCommand(JFrame frame, int commandId, Enumeration items, int displayMode) {
        if (_parent != null) {
            _parent.onCommand(frame, commandId, items, displayMode);
        }
    }

    public void addContainerListener(SCContainerListener listener) {
        _listeners.add(listener);
    }

    public void removeContainerListener(SCContainerListener listener) {
        _listeners.remove(listener);
    }
}
