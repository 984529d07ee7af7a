/*
 * Edits the consumer's name, host, port and log file. Fields start from the SO's saved values in
 * init, and deploy copies the edited text into the SO's current values. The page is skipped
 * whenever the wizard is skipping the consumer.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOConsumerPage;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;

class ConsumerBOPage extends ASEBaseWizardPage2
{

	private WebServicesConfigurationWizard _parent;
	private WebServicesConfigurationSO _so;
	private WebServicesConfigurationWizGOConsumerPage _go;

	public ConsumerBOPage(WebServicesConfigurationWizard parent)
	{
		super(
			parent,
			new WebServicesConfigurationWizGOConsumerPage(),
			MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE")
		);

		_parent = parent;

		_go = (WebServicesConfigurationWizGOConsumerPage)getJPanel();

		_so = (WebServicesConfigurationSO)getSO();
	}

	public void init() throws Exception
	{
		_go.nameTextField.setText(_so.getSavedConsumerName());
		_go.hostNameTextField.setText(_so.getSavedConsumerHostName());

		// The numeric document is installed before the saved port is written, so that text goes
		// through the same 0 to 65535 filter as typed input.
		_go.portNumberTextField.setDocument(new NumericsOnlyDocument(true,0.0F,65535.0F));
		_go.portNumberTextField.setText(_so.getSavedConsumerPort());

		_go.logFileNameEditor.setParentWindow(getJDialog());
		_go.logFileNameEditor.getTextField().setText(_so.getSavedConsumerLog());
	}

	public boolean deploy()
	{
		_so.setCurrentConsumerName(_go.nameTextField.getText());
		_so.setCurrentConsumerHostName(_go.hostNameTextField.getText());
		_so.setCurrentConsumerPort(_go.portNumberTextField.getText());
		_so.setCurrentConsumerLog(_go.logFileNameEditor.getTextField().getText());

		return true;
	}

	public boolean onSetActive()
	{
		// Returning false skips the page when the consumer is being skipped.
		return !_parent.skipConsumer();
	}

}
