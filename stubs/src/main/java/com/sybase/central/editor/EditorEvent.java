/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

import java.util.EventObject;

/** Sent by an editor window to its listeners. */
public class EditorEvent extends EventObject {
    public EditorEvent(EditorFrame source) {
        super(source);
    }

    public EditorFrame getEditor() {
        return (EditorFrame) getSource();
    }
}
