/*
 * Protocol page of the listener wizard. init fills the combo box with five protocols and selects
 * "iiop", and deploy writes the chosen protocol into the listener service object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EJBListenerWizGOPageProtocol;
import com.sybase.aseplugin.so.EJBListenerSO;

/**
Protocol
*/
class EJBListenerWizBOPage2 extends ASEBaseWizardPage2
{
	private EJBListenerSO _so;
	private EJBListenerWizGOPageProtocol _go;
	

	public EJBListenerWizBOPage2(EJBListenerWizard theParent)
	{
		super(theParent, new EJBListenerWizGOPageProtocol(), MessageText.getString("LABC_LISTENER_WIZ_PROTOCOL")); //$NON-NLS-1$

		_so = (EJBListenerSO)getSO();
		_go = (EJBListenerWizGOPageProtocol)getJPanel();
	}

	public boolean onSetActive()
	{
		// Finish is enabled on entry, since this page has no fields to check.
		enableFinishButton(true);
		return true;
	}

	public void init() 
	{
		_go.protocolComboBox.addItem("http");
		_go.protocolComboBox.addItem("https");
		_go.protocolComboBox.addItem("iiop");
		_go.protocolComboBox.addItem("iiops");
		_go.protocolComboBox.addItem("tds");
		_go.protocolComboBox.setSelectedItem("iiop");
	}

	public boolean deploy()
	{
		String protocol = "iiop";
		String _protocol = (String)_go.protocolComboBox.getSelectedItem();

		// With no selection, the protocol falls back to "iiop".
		if (_protocol != null) {
			protocol = _protocol;
		}

		_so.setProtocol(protocol);

		return true;
	}

}
