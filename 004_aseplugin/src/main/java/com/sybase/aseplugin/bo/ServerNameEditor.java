/*
 * Drives a server-name editor made of a text field and a combo box. init fills the combo box with
 * local directory-service names, or for a remote connection with names from the server through
 * UAF, falling back to local entries. Typed text and combo actions toggle the editor's note label.
 * Callers pass the same DocumentListener to init and to releaseResources; listeners are detached
 * while the list reloads and reattached at the end of init.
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

public class ServerNameEditor implements ActionListener
{
	private ASEServerNameEditor _editor;
	private ASConnection _conn;
	private boolean _isLocal;
	private boolean _hasServerSideNames;
	
	public ServerNameEditor (ASEServerNameEditor editor)
	{
		_init(editor, null);
	}
	
	public ServerNameEditor (ASEServerNameEditor editor, ASConnection conn)
	{
		_init(editor, conn);
	}
	
	private void _init(ASEServerNameEditor editor, ASConnection conn)
	{
		_editor = editor;
		_conn = conn;
		// Without a connection the editor works in local mode.
		_isLocal = conn != null ? conn.isLocal() : true;
		_hasServerSideNames = false;
		_editor.noteMultiLineLabel.setVisible(false);
	}
	
	public void handleTextValueChanged(DocumentEvent e)
	{
		// Only edits in the editor's own text field count, and only when the list is authoritative
		// (local or server-side). In that case the note shows whenever the typed text matches no
		// combo item.
		if (_editor.getServerNameTextField().getDocument() == e.getDocument() &&
			(_isLocal || (!_isLocal && _hasServerSideNames)))
		{
			String editorValue = _editor.getServerName();
			boolean isMatched = _editor.serverNameComboBox.findItem(editorValue) >= 0;
			_editor.noteMultiLineLabel.setVisible(!isMatched);
		}
	}
	
	private void removeListeners(DocumentListener listener)
	{
		_editor.removeDocumentListener(listener);
		_editor.serverNameComboBox.removeActionListener(this);
	}
	
	private void addListeners(DocumentListener listener)
	{
		_editor.addDocumentListener(listener);
		_editor.serverNameComboBox.addActionListener(this);
	}
	
	public void init(DocumentListener listener) throws Exception
	{
		String[] names = new String[0];
		
		// Detaching first keeps removeAllItems, addItem and setServerName("") from firing the
		// handlers during the reload.
		removeListeners(listener);
		_editor.serverNameComboBox.removeAllItems();

		if (_isLocal)
		{
			DirectoryService.initServerEntries();
			names = DirectoryService.getAllASEServerNames();
			_editor.noteMultiLineLabel.setText(ASEUtils.getString("SERVER_LIST_NOTE_SERVER_SERVER_NAME"));
		}
		else
		{
			// go on with Server Service, if it exists.
			ServerSO serverSO = (ServerSO)ContainerViewBO.getServerBO(_conn).getSO();
			// The server-side list is tried only when UAF is enabled for the server. If it throws,
			// _hasServerSideNames stays false and local entries are tried next.
			if (serverSO != null && ServerBO.getEnableUAF(serverSO)) 
			{
				try
				{
					names = serverSO.getServerServerNames();
					_hasServerSideNames = true;
					_editor.noteMultiLineLabel.setText(ASEUtils.getString("SERVER_LIST_NOTE_SERVER_SERVER_NAME"));
				}
				catch(Exception ex)
				{
					/* ignore if it does not exist */
				}
			}
		
			// try local if serverServerNames do not exist.
			if (!_hasServerSideNames)
			{
				// If the directory service cannot be initialised, names stays an empty array and
				// the combo box is left empty.
				if (DirectoryService.initServerEntries())
				{
					names = DirectoryService.getAllASEServerNames();
				}
			}
		}

		for (int i = 0; i < names.length; i++)
			_editor.serverNameComboBox.addItem(names[i]);

		setServerName("");
		addListeners(listener);		
	}
	
	public final void setServerName(String serverName)
	{
		_editor.setServerName(serverName);
	}

	public final String getServerName()
	{
		return _editor.getServerName();
	}

	public final void clearServerNames()
	{
		_editor.serverNameComboBox.removeAllItems();
	}
	
	public void actionPerformed(ActionEvent event)
	{
		// The note shows only for a remote connection with no server-side names. Example: for a
		// remote connection whose server list failed, every combo action makes the note visible.
		boolean isManulEntry = !(_isLocal || (!_isLocal && _hasServerSideNames));
		_editor.noteMultiLineLabel.setVisible(isManulEntry);
	}
	
	public void deselect()
	{
		_editor.serverNameComboBox.setSelectedIndex(-1);
	}

	public boolean hasServerSideNames()
	{
		return _hasServerSideNames;
	}
	
	public void releaseResources(DocumentListener listener)
	{
		removeListeners(listener);
		_conn = null;
	}
}
