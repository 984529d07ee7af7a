/*
 * Listens to one editor frame and keeps it in step with the plugin. On a save request it saves the
 * file, clears the changed flag and retitles the frame. On close it detaches itself and removes
 * the caption's entry through Support.removeOpenEditor.
 */
package com.sybase.aseplugin.bo;

import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;

//editor notification helper class
public class EditorHelper implements EditorListener {

    private EditorFrame _editor;

    private String _caption;

    public EditorHelper(EditorFrame editor, String caption) {

        this._editor = editor;
        this._caption = caption;
    }

    public void editorSaveRequested(EditorEvent event) {

        this._editor.saveFile();
        this._editor.setChanged(false);
        // The new title is the caption followed by the full file path in parentheses, for example
        // "Proc (c:\tmp\p.sql)".
        this._editor.setTitle(this._caption + " ("
                                 + Support.makeFullPath(this._editor.getFileName(), this._editor.getDefaultExtension())
                                 + ")");
    }

    public void editorClosed(EditorEvent event) {

        // Guards against a null frame before unregistering. The open-editor entry is removed
        // either way.
        if (this._editor != null) {
            this._editor.removeEditorListener(this);
        }

        Support.removeOpenEditor(this._caption);
    }
}
