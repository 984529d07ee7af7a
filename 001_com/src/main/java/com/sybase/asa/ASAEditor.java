package com.sybase.asa;

import com.sybase.central.editor.JavaParser;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;

/** This class supports SQL and Java code editing */
public class ASAEditor
    extends SCEditor {
	
	// private fields
	//------------------------------------------------------------------------------
	private boolean				_wantSQL = true;
	private ASAScrollPane		_scrollPane;

	// constructors
	//------------------------------------------------------------------------------

	/** Constructs an ASAEditor */
	public ASAEditor() {
		super();

		_init();
	}

	/** Constructs an ASAEditor */
	public ASAEditor(boolean wantSQL) {
		super();

		// Must be set before _init, which picks WsqlParser when true and JavaParser otherwise.
		_wantSQL = wantSQL;

		_init();
	}

	// misc
	//------------------------------------------------------------------------------

	private void _init() {
		// The editor places itself in its own scroll pane; add getScrollPane() to layouts rather
		// than the editor.
		_scrollPane = new ASAScrollPane(this);
		setEditorType(_wantSQL ? (Parser)(new WsqlParser()) : (Parser)(new JavaParser()));
	}

	/** Returns the scroll pane in which the editor is contained */
	public ASAScrollPane getScrollPane() {
		return _scrollPane;
	}
	
}
