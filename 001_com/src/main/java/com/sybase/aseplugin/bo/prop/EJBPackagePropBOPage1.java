package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBPackagePropGOPage1;
import com.sybase.aseplugin.so.EJBPackageSO;
import com.sybase.jaguar.management.JPackage;

import java.sql.SQLException;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * BO for EJB Package properties' General page.
 */
class EJBPackagePropBOPage1 extends ASEBasePropertiesPage2 implements DocumentListener {

	private EJBPackagePropGOPage1 _go;
	private JTextArea _txtDescription;

	private JPackage _package;
	private EJBPackageSO _so;

	/**
	 * Constructor.
	 * @param dialog the properties dialog
	 */
	public EJBPackagePropBOPage1(ASEBasePropertiesDialog2 dialog) {
		super(dialog, new EJBPackagePropGOPage1(), MessageText.getString("MSG_GENERAL")); //$NON-NLS-1$

		_go = (EJBPackagePropGOPage1)getJPanel();
		_so = (EJBPackageSO)getSO();

		_txtDescription = new JTextArea();
		_go.descriptionScrollPane.getViewport().setView(_txtDescription);
		_txtDescription.setLineWrap(true);
		_txtDescription.setWrapStyleWord(true);
	}

	//Set up the page in the package properties dialog.
	public void init() throws SQLException {

		try {
			_package = _so.getPackage();
			_go.nameTextLabel.setText(_package.getName());
			_txtDescription.setText(_package.getDescription());

			// Registered only after the initial text is set, so loading the description does not
			// enable Apply.
			_txtDescription.getDocument().addDocumentListener(this);

		} catch(Exception exc) {
			Support.showDetailsError(null, getClass(),
				getJDialog(), exc.getMessage(), exc);
		}
	}

	/**
	 * Implementation of the DocumentListener interface
	 */
	public void changedUpdate(DocumentEvent event) {
		textValueChanged();
	}

	public void insertUpdate(DocumentEvent event) {
		textValueChanged();
	}

	public void removeUpdate(DocumentEvent event) {
		textValueChanged();
	}

	public void textValueChanged() {
		shouldApplyOn();
	}

	// Determines if any page values are different from what was present when the dialog was
	// first initialized.
	private void shouldApplyOn() {
		// Only ever turns Apply on; editing the text back to the stored description leaves it
		// enabled.
		if (!_txtDescription.getText().equals(_package.getDescription())) {
			enableApplyButton(true);
		}
	}

	/**
	 * Applies the changes made on the page.
	 * @return true if the apply was successful, false otherwise.
	 */
	public boolean deploy() {
		try {
			if (!_txtDescription.getText().equals(_package.getDescription())) {
				// The description is cut to 250 characters before it is stored.
				StringBuffer sb = new StringBuffer(_txtDescription.getText());
				// setLength pads shorter text with NUL characters, and trim strips them along with
				// surrounding spaces: 300 characters keep the first 250, and "  abc " is stored as
				// "abc".
				sb.setLength(250);
				_package.setDescription(sb.toString().trim());
				// Nothing is saved when the text matches the stored description.
				_so.saveRepository();
			}

			return true;

		} catch(Exception exc) {
			Support.showDetailsError(null, getClass(),
				getJDialog(), exc.getMessage(), exc);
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
