/*
 * Collects the provider's URL and channel name; which fields show and which are required depends
 * on the class name set on the name page. enableComponents sets visibility and the URL prompt.
 * Edits to either text field only rerun enableURLComponents. deploy copies both fields into the
 * shared MessagingProviderSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.wiz.MessagingProviderWizGOURLPage;
import com.sybase.aseplugin.so.MessagingProviderSO;

import javax.swing.event.DocumentEvent;

class MessagingProviderWizURLPage extends ASEBaseWizDocPage
{

	private MessagingProviderWizGOURLPage _go;
	private MessagingProviderSO _so;

	public MessagingProviderWizURLPage(MessagingProviderWizard wiz)
	{
		super(wiz, new MessagingProviderWizGOURLPage(), ASEUtils.getString("MESSAGING_SERVICE_WIZ_URL_TITLE"));
        _so = (MessagingProviderSO)getSO();
        _go = (MessagingProviderWizGOURLPage) getJPanel();
        _go.urlTextField.getDocument().addDocumentListener(this);
        _go.channelNameTextField.getDocument().addDocumentListener(this);
	}

	public void init()
	{
        _go.testConnectionButton.setVisible(false);
	}

    /**
     * One class-name literal hides the channel label and field and uses its own URL prompt; any
     * other class shows the channel row with the other prompt.
     */
    public void enableComponents()
    {
        if(_so.getClassName().equals("TIBCO_JMS"))
        {
            _go.channelMultiLineLabel.setVisible(false);
            _go.channelNameTextField.setVisible(false);
            _go.urlMultiLineLabel.setText(ASEUtils.getString("MESSAGING_SERVICE_WIZ_QUES_URL_TIBCO"));
        } else
        {
            _go.channelMultiLineLabel.setVisible(true);
            _go.channelNameTextField.setVisible(true);
            _go.urlMultiLineLabel.setText(ASEUtils.getString("MESSAGING_SERVICE_WIZ_QUES_URL_IBM"));
        }
        enableURLComponents();
    }

    public void textValueChanged(DocumentEvent documentevent)
    {
        enableURLComponents();
    }

    /**
     * The URL counts once its trimmed text is non-empty, and the channel is required only for the
     * class compared below. For that class, URL "x" with a blank channel enables the test button
     * but keeps Next and Finish disabled.
     */
    public void enableURLComponents()
    {
        boolean urlNameTextEmpty = _go.urlTextField.getText().trim().length() > 0;
        boolean channelTextEmpty = true;
        if(_so.getClassName().equals("IBM_MQ"))
            channelTextEmpty = _go.channelNameTextField.getText().trim().length() > 0;
        _go.testConnectionButton.setEnabled(urlNameTextEmpty);
        enableNextButton(urlNameTextEmpty && channelTextEmpty);
        enableFinishButton(urlNameTextEmpty && channelTextEmpty);
    }

	public boolean deploy()
	{
		((MessagingProviderSO) getSO()).setURL(_go.urlTextField.getText());
        // Stored even when the channel field is hidden.
        _so.setChannelName(_go.channelNameTextField.getText());
		return true;
	}

	public void releaseResources()
	{
		_go.urlTextField.getDocument().removeDocumentListener(this);
		_go.channelNameTextField.getDocument().removeDocumentListener(this);
		_go.releaseResources();
		_go = null;
		super.releaseResources();
	}

}
