/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

import java.util.EventListener;

/** Told when the user saves or closes an editor window. */
public interface EditorListener extends EventListener {
    void editorSaveRequested(EditorEvent event);

    void editorClosed(EditorEvent event);
}
