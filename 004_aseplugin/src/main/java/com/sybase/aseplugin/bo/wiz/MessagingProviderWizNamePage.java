/*
 * Name page of the messaging provider wizard: init fills the class combo box from the database,
 * Next is enabled only while a name is typed, and deploy writes the name and chosen class into the
 * wizard's shared MessagingProviderSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.wiz.MessagingProviderWizGONamePage;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.aseplugin.so.MessagingProvidersCtrSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.DocumentEvent;

class MessagingProviderWizNamePage extends ASEBaseWizDocPage
{

	private MessagingProviderSO _so;
	private MessagingProviderWizGONamePage _go;

	public MessagingProviderWizNamePage(MessagingProviderWizard wiz)
	{
		super(wiz, new MessagingProviderWizGONamePage(), ASEUtils.getString("MSG_SPECIFY_NAME"));
		_so = (MessagingProviderSO) getSO();
		_go = (MessagingProviderWizGONamePage) getJPanel();
	}

	/**
	 * Unlike the subscription wizard's service point page, this adds every class name from the
	 * container without filtering.
	 */
	public void init() throws SQLException
	{
		MessagingProvidersCtrSO ctr = new MessagingProvidersCtrSO(getConnection());
		Vector classnames = ctr.getClassNames();
		
		for(Iterator iter=classnames.iterator(); iter.hasNext();)
		{
            _go.classComboBox.addItem(iter.next());
        }
			
		_go.nameTextField.getDocument().addDocumentListener(this);
	}

	public void textValueChanged(DocumentEvent e)
	{
		enableComponents();
	}

	public void enableComponents()
	{
		// Not trimmed, so a name of one space enables Next.
		enableNextButton(_go.nameTextField.getText().length() > 0);
	}

	public boolean deploy()
	{
		_so.setName(_go.nameTextField.getText());
		_so.setClassName(_go.classComboBox.getSelectedItem().toString());

		return true;
	}
}
