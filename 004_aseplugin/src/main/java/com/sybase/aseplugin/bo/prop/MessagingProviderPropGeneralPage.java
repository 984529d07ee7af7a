/*
 * Shows a messaging provider's general properties, where only the URL can be edited. The
 * constructor hides the test-connection button and registers this page as a document listener on
 * the URL field. init fills the name, URL and class, and deploy writes a changed URL back by
 * calling create on the SO. releaseResources removes both listeners before freeing the panel.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.MessagingProviderPropGOGeneralPage;
import com.sybase.aseplugin.so.MessagingProviderSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

//General page in the properties dialog for a messaging provider
class MessagingProviderPropGeneralPage extends ASEBasePropDocPage implements ActionListener
{
    private MessagingProviderPropGOGeneralPage _go = (MessagingProviderPropGOGeneralPage)getJPanel();

    public MessagingProviderPropGeneralPage(MessagingProviderProperties mpp)
    {
        super(mpp, new MessagingProviderPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
        _go.testConnectionButton.setVisible(false);
        _go.testConnectionButton.addActionListener(this);
        // URL edits reach this page's document handling from the base class.
        _go.urlTextField.getDocument().addDocumentListener(this);
    }

    public String getHelpID()
    {
        return "HELP_MESSAGING_PROVIDER_PROP_GENERAL_1252";
    }

    public void init()
    {
        _go.nameTextLabel.setText(((MessagingProviderSO)getSO()).getName());
        _go.urlTextField.setText(((MessagingProviderSO)getSO()).getURL());
        _go.classTextLabel.setText(((MessagingProviderSO)getSO()).getClassName());     
        // Filling the URL field fires document events, so Apply is turned off afterwards and the
        // dialog opens with nothing pending.
        enableApplyButton(false);
    }

    // The test connection button is hidden, so there is nothing to do
    public void actionPerformed(ActionEvent ae)
    {
    }

    public boolean deploy() throws SQLException
    {
        String oldUrl = ((MessagingProviderSO)getSO()).getURL();
        String newUrl = _go.urlTextField.getText();
        // The URL is written only if the stored URL is not null and differs: for example, "a"
        // changed to "b" calls create, while an unchanged URL or a null stored URL writes nothing.
        if (oldUrl != null && !oldUrl.equals(newUrl))
        {
            ((MessagingProviderSO)getSO()).setURL(newUrl);
            ((MessagingProviderSO)getSO()).create();
        }
        return true;
    }

    // Release resources after aborting the dialog
    public void releaseResources()
    {
        // The null check makes a second call skip straight to the base release.
        if (_go != null)
        {
            _go.testConnectionButton.removeActionListener(this);
            _go.urlTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }

}; // MessagingProviderPropGeneralPage
