/*
 * Keeps an ASE server-name editor's combo box filled with known server names and shows a note
 * label when the typed name is not in that list. A caller runs init, which detaches the given
 * document listener and this action listener, refills the combo box, clears the name and then
 * reattaches both listeners. Names come from the local directory service for local connections.
 * For remote UAF-monitored servers they come from the server's own list, with the directory
 * service as the fallback. handleTextValueChanged and actionPerformed then toggle the note, based
 * on _isLocal and on whether server-side names were loaded.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEServerNameEditor;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.DirectoryService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SDCInstanceNameEditor implements ActionListener {
	private ASEServerNameEditor _editor;
	private ASConnection _conn;
	private ServerSO _serverSO;
	private boolean _isLocal;
	/**
	 * Set to true only by init, when the UAF server-name lookup returns without throwing; it
	 * decides whether typing can toggle the note label.
	 */
	private boolean _hasServerSideNames;

	public SDCInstanceNameEditor(ASEServerNameEditor editor, ASConnection connection) {
		_editor = editor;
		_conn = connection;
		_isLocal = connection.isLocal();
		_hasServerSideNames = false;
		_editor.noteMultiLineLabel.setVisible(false);
	}

	public SDCInstanceNameEditor(ASEServerNameEditor editor, ServerSO so) {
		_editor = editor;
		_conn = so.getConnection();
		_serverSO = so;
		_isLocal = so.isLocal();
		_hasServerSideNames = false;
		_editor.noteMultiLineLabel.setVisible(false);
	}

	public void handleTextValueChanged(DocumentEvent event) {
		// The listener may be registered on other documents, so events that are not from the
		// server-name field are ignored.
		if(_editor.getServerNameTextField().getDocument() != event.getDocument()) return;
		// For a remote server whose list came from the local directory, typing leaves the note
		// alone; actionPerformed controls it instead.
		if(!_isLocal && !_hasServerSideNames) return;
		String serverName = _editor.getServerName();
		// findItem is negative for an absent name, so typing "X" with list {"A","B"} shows the
		// note.
		boolean notFound = _editor.serverNameComboBox.findItem(serverName) < 0;
		_editor.noteMultiLineLabel.setVisible(notFound);
	}

	public void init(DocumentListener listener) throws Exception {
		String[] names = new String[0];
		// Both listeners are detached so that removeAllItems, addItem and setServerName("") do not
		// fire text or selection events during the refill.
		_editor.removeDocumentListener(listener);
		_editor.serverNameComboBox.removeActionListener(this);

		// Fill server names
		_editor.serverNameComboBox.removeAllItems();
		if(_isLocal) {
			DirectoryService.initServerEntries();
			names = DirectoryService.getAllASEServerNames();
			_editor.noteMultiLineLabel.setText(ASEUtils.getString("SERVER_LIST_NOTE_SERVER_SERVER_NAME"));
		} else {
			ServerSO so = _serverSO;
			if(so == null) {
				// When this editor was built from a connection alone, the server SO is looked up
				// through the container view for that connection.
				ServerBO serverBO = ContainerViewBO.getServerBO(_conn);
				so = (ServerSO) serverBO.getSO();
			}

			// SERVERS NAMES DISCOVERED USING UAF
			if(so.isUAFMonitored()) {
				try {
					names = so.getServerServerNames();
					_hasServerSideNames = true;
					_editor.noteMultiLineLabel.setText(ASEUtils.getString("SERVER_LIST_NOTE_SERVER_SERVER_NAME"));
				} catch(Exception ex) {
					// ignore any errors. Create a list of local-GUI host server names
				}
			}

			// SERVER NAMES DISCOVERED BY LOCALDISC (LOCALHOST ONLY)
			if(!_hasServerSideNames && DirectoryService.initServerEntries()) {
				names = DirectoryService.getAllASEServerNames();
			}
		}

		for(int i = 0; i < names.length; i++) {
			_editor.serverNameComboBox.addItem(names[i]);
		}
		// Clears the text before the listeners come back, so this reset does not trigger
		// handleTextValueChanged.
		setServerName("");
		_editor.addDocumentListener(listener);
		_editor.serverNameComboBox.addActionListener(this);
	}

	final public void setServerName(String s) {
		_editor.setServerName(s);
	}

	final public String getServerName() {
		return _editor.getServerName();
	}

	final public void clearServerNames() {
		_editor.serverNameComboBox.removeAllItems();
	}

	public void actionPerformed(ActionEvent event) {
		// A selection shows the note only when the list came from the client side for a remote
		// server, and hides it otherwise.
		_editor.noteMultiLineLabel.setVisible(!_isLocal && !_hasServerSideNames);
	}

	public void deselect() {
		_editor.serverNameComboBox.setSelectedIndex(-1);
	}

	public boolean hasServerSideNames() {
		return _hasServerSideNames;
	}
}
