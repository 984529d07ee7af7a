package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.go.prop.WebServicesPropGOGeneralPage;
import com.sybase.aseplugin.so.WebServicesSO;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The page for showing and modifying a webservice's properties.
 *
 *
 **/
class WebServicesPropBOGeneralPage
    extends ASEBasePropertiesPage2
    implements DocumentListener
{
    private WebServicesSO _so;
    private WebServicesPropGOGeneralPage _go;

    /**
     * Creates the controller for the page where general properties can be
     * viewed and modified.
     *
     **/
    public WebServicesPropBOGeneralPage(
        WebServicesProperties dialog)
    {
        super(dialog, new WebServicesPropGOGeneralPage(),
                MessageText.getString ("MSG_GENERAL"));

        _so = (WebServicesSO) getSO();
        _go = (WebServicesPropGOGeneralPage) getJPanel();
    }

    /**
     * Gets called when the page need to be initialized.
     *
     **/
    public void init()
    {
        _go.nameTextLabel.setText (_so.getWebMethodName());
        _go.wsdlTextLabel.setText (_so.getWSDL_URI());
        _go.sdsTextLabel.setText (_so.getSDSName());
        _go.dbTextLabel.setText (_so.getDatabase());
        _go.tableTextLabel.setText (_so.getProxyTableName());
        _go.ownerTextLabel.setText (_so.getOwner());

        // Install the numeric-only document before setting the text and attaching the listener.
        // setDocument replaces the document, so a listener added earlier would be lost and the
        // initial text would count as a user edit.
        _go.timeoutTextField.setDocument (new NumericsOnlyDocument (false));
        _go.timeoutTextField.setText (_so.getTimeOut());
        _go.timeoutTextField.getDocument().addDocumentListener (this);

        //Set the location to 0, so the users could see the beginning part of text, if the text is too long..
        _go.wsdlTextLabel.setCaretPosition (0);

        enableOkButton (false);
        enableApplyButton (false);
    }

    /**
     * Applies the entered timeout to the webservice. An empty timeout
     * field is treated as 0.
     *
     **/
    public boolean deploy() throws SQLException
    {
        String timeoutstr;
        int    timeout = 0;

        timeoutstr = _go.timeoutTextField.getText();

        // An empty field is applied as 0, and "0" is written back so the field shows what was
        // applied.
        if (timeoutstr.length() > 0)
        {
            // Digits beyond int range, such as 3000000000, make this parse throw
            // NumberFormatException, which is not an SQLException.
            timeout = new Integer( timeoutstr).intValue();
        }
        else
        {
            _go.timeoutTextField.setText(timeout + "");
        }

        _so.modify (timeout);
        return true;
    }


    public String getHelpID()
    {
        return ("HELP_WEBSERVICES_PROP_GENERAL_1252");
    }

    /**
     * Implementation of DocumentListener.
     *
     **/
    public void insertUpdate (DocumentEvent docevent)
    {
        textValueChanged();
    }

    /**
     * Implementation of DocumentListener.
     *
     **/
    public void removeUpdate (DocumentEvent docevent)
    {
        textValueChanged();
    }

    /**
     * Implementation of DocumentListener.
     *
     **/
    public void changedUpdate (DocumentEvent docevent)
    {
        textValueChanged();
    }

    /**
     * Called whenever text box value has changed.
     *
    **/
    public void textValueChanged()
    {
        // OK and Apply are enabled only while the field holds text. Every insert or removal,
        // including deleting the last digit, re-evaluates this.
        int length = _go.timeoutTextField.getText().length();

        enableOkButton (length > 0);
        enableApplyButton (length > 0);
    }

    /**
     * Drops both references, so this page cannot be used after release.
     */
    public void releaseResources()
    {
        _go = null;
        _so = null;
    }
}
