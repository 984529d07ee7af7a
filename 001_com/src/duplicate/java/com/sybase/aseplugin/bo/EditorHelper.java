/*
 * Keeps an editor window's title and the shared open-editor registry in step with saving and
 * closing, using the title given at construction.
 */
package com.sybase.aseplugin.bo;

import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;

public class EditorHelper implements EditorListener{
	private EditorFrame _editor;
	private String _title;

	public EditorHelper(EditorFrame editor, String title){
		_editor = editor;
		_title = title;
	}

	public void editorSaveRequested(EditorEvent e) {
		_editor.saveFile();
		_editor.setChanged( false );
		// The title is rebuilt on each save from the base title plus the full path of the saved
		// file, for example base title (path).
		_editor.setTitle(_title + " (" + Support.makeFullPath(_editor.getFileName(), _editor.getDefaultExtension())+")");
	}

	public void editorClosed(EditorEvent e) {
		if( _editor != null )
			_editor.removeEditorListener( this );
		// The registry entry is removed by the base title, so it must match the key used when the
		// editor was registered.
		Support.removeOpenEditor(_title);
	}
}
