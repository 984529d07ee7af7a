/*
 * Shows a messaging provider's name and class as labels and its URL as an editable field, and on
 * apply writes a changed URL back through the provider object. The connection-test button is
 * hidden in the constructor.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.MessagingProviderPropGOGeneralPage;
import com.sybase.aseplugin.so.MessagingProviderSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class MessagingProviderPropGeneralPage
	extends ASEBasePropDocPage
	implements ActionListener {
	
	private MessagingProviderSO _so = (MessagingProviderSO) getSO();
	private MessagingProviderPropGOGeneralPage _go =
		(MessagingProviderPropGOGeneralPage) getJPanel();
	
	
	public MessagingProviderPropGeneralPage(MessagingProviderProperties job) {
		super(
			job,
			new MessagingProviderPropGOGeneralPage(),
			MessageText.getString("MSG_GENERAL"));
		_go.testConnectionButton.setVisible(false);
	}
	
	
	public String getHelpID() {
		return "HELP_MESSAGING_PROVIDER_PROP_GENERAL_1252";
	}
	
	
	public void init() {
		
		_go.nameTextLabel.setText(_so.getName());
		_go.urlTextField.setText(_so.getURL());
		_go.classTextLabel.setText(_so.getClassName());
		
		_go.testConnectionButton.addActionListener(this);
		_go.urlTextField.getDocument().addDocumentListener(this);
	}
	
	public void actionPerformed(ActionEvent event) {
	}
	
	/**
	 * Compares the stored URL with the field text; only a non-null stored URL that differs leads
	 * to setURL followed by create, and every path returns true, including when nothing changed.
	 */
	public boolean deploy() throws SQLException {
		String orgURL = _so.getURL();
		String newURL = _go.urlTextField.getText();
		
		if(orgURL != null && !orgURL.equals(newURL)) {		
			_so.setURL(newURL);
			_so.create();
		}
		return true;
	}
}
