/*
 * General page of the listener wizard. Next is enabled only while the name, host and port fields
 * are all non-blank, and this is checked on entry and on every edit. On Next the trimmed values
 * are copied into the listener service object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.go.wiz.EJBListenerWizGOPageGeneral;
import com.sybase.aseplugin.so.EJBListenerSO;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
General
*/
class EJBListenerWizBOPage1 extends ASEBaseWizardPage2 implements DocumentListener
{
	private EJBListenerSO _so;
	private EJBListenerWizGOPageGeneral _go;
	

	public EJBListenerWizBOPage1(EJBListenerWizard theParent)
	{
		super(theParent, new EJBListenerWizGOPageGeneral(), MessageText.getString("LABC_LISTENER_WIZ_GENERAL")); //$NON-NLS-1$

		_so = (EJBListenerSO)getSO();
		_go = (EJBListenerWizGOPageGeneral)getJPanel();

		// The port field is given a numeric-only document bounded by 0 and 2147483647. It is set
		// before the listeners are added so they attach to the new document.
		_go.portTextField.setDocument(new NumericsOnlyDocument(true, 0f, 2147483647f));

		_go.nameTextField.getDocument().addDocumentListener(this);
		_go.hostTextField.getDocument().addDocumentListener(this);
		_go.portTextField.getDocument().addDocumentListener(this);
	}

	public boolean onSetActive()
	{
		// Rechecks on entry, since the fields may already hold text.
		textValueChanged();
		return true;
	}

	/**
	 * All three document callbacks route to the same check.
	 */
	public void changedUpdate( DocumentEvent e )
	{
		textValueChanged();
	}

	public void insertUpdate( DocumentEvent e )
	{	
		textValueChanged();
	}

	public void removeUpdate( DocumentEvent e )
	{	
		textValueChanged();
	}

	public void textValueChanged()
	{
		if (     _go.nameTextField.getText().trim().length() == 0
			|| _go.hostTextField.getText().trim().length() == 0
			|| _go.portTextField.getText().trim().length() == 0
			) 
			enableNextButton(false);
		else
			enableNextButton(true);			

	}

	public int onWizardNext()
	{
		// The port is passed as trimmed text, not as a number.
		_so.setName(_go.nameTextField.getText().trim());
		_so.setHostName(_go.hostTextField.getText().trim());
		_so.setPortNumber(_go.portTextField.getText().trim());

		return 0;
	}
}
