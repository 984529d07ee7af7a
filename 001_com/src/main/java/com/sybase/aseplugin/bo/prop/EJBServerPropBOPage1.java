/*
 * Property page that ties the widgets of EJBServerPropGOPage1 to the server reference taken from
 * the connection. The constructor builds the widgets. init loads the server's values and only then
 * registers this page as a listener, and every edit enables Apply. deploy writes back only the
 * fields that differ and saves the repository once if any did. init must have succeeded before
 * deploy, because deploy uses the server reference and service object that init stores.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBServerPropGOPage1;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.jaguar.management.JServer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The General page of an EJB server's properties: its name, character set and description, read
 * from and written to the server in the repository. The repository holds no class path of the
 * server, so that area stays empty.
 */
class EJBServerPropBOPage1 extends ASEBasePropertiesPage2 implements DocumentListener, ActionListener {

	private EJBServerPropGOPage1 _go;
	private JTextArea _txtDescription;

	/**
	 * Set in init and used by deploy; null until init gets that far.
	 */
	private JServer _jagServer;
	private EJBServerSO _so;

	public EJBServerPropBOPage1(ASEBasePropertiesDialog2 dialog) {
		super(dialog, new EJBServerPropGOPage1(), MessageText.getString("MSG_GENERAL"));
		_go = (EJBServerPropGOPage1)getJPanel();

		_txtDescription = new JTextArea();
		// The description area is created here and put into the generated panel's scroll pane.
		_go.descriptionScrollPane.getViewport().setView(_txtDescription);
		_txtDescription.setLineWrap(true);
		_txtDescription.setWrapStyleWord(true);
		// Editable, so a character set missing from the list can be typed; deploy takes whatever
		// the box holds then.
		_go.charsetComboBox.setEditable(true);
	}

	public void init() throws SQLException {
		try {
			_so = (EJBServerSO)getSO();
			_jagServer = _so.getConnection().getEJBServerReference();
			_go.nameTextLabel.setText(_jagServer.getName());
			// The server's current character set becomes the only list entry and is selected.
			_go.charsetComboBox.addItem(_jagServer.getCodeset());
			_go.charsetComboBox.setSelectedItem(_jagServer.getCodeset());
			_txtDescription.setText(_jagServer.getDescription());

			// Listeners come after the values are set, so loading them does not enable Apply.
			_txtDescription.getDocument().addDocumentListener(this);
			_go.charsetComboBox.addActionListener(this);
		} catch (Exception e) {
			// Reports in this page's dialog. Fields loaded before the failure keep their values,
			// and the listeners may never be added.
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
		}
	}

	public void changedUpdate(DocumentEvent event) {
		enableApplyButton(true);
	}

	public void insertUpdate(DocumentEvent event) {
		enableApplyButton(true);
	}

	public void removeUpdate(DocumentEvent event) {
		enableApplyButton(true);
	}

	public void actionPerformed(ActionEvent event) {
		enableApplyButton(true);
	}

	/**
	 * Writes the changed values to the server and saves the repository.
	 */
	public boolean deploy() {
		try {
			// String.valueOf turns a null selection into the text null instead of throwing.
			String codeset = String.valueOf(_go.charsetComboBox.getSelectedItem());
			boolean changed = false;
			if (!codeset.equals(_jagServer.getCodeset())) {
				_jagServer.setCodeset(codeset);
				changed = true;
			}
			if (!_txtDescription.getText().equals(_jagServer.getDescription())) {
				_jagServer.setDescription(_txtDescription.getText());
				changed = true;
			}
			// Nothing is saved when no field differs, for example when typed text is deleted again
			// before Apply.
			if (changed) {
				_so.saveRepository();
			}
			// True on success, including when nothing changed; false after an error has been
			// shown.
			return true;
		} catch (Exception e) {
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
			return false;
		}
	}

	/**
	 * No help topic, as the 12.5.4 pages had.
	 */
	public String getHelpID() {
		return null;
	}
}
