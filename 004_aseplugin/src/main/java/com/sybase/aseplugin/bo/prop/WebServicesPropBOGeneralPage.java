package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.WebServicesPropGOGeneralPage;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Properties
 */
class WebServicesPropBOGeneralPage
    extends ASEBasePropertiesPage2
    implements DocumentListener
{


    public WebServicesPropBOGeneralPage(WebServicesProperties parent) {
        super( parent,  new WebServicesPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL")); //$NON-NLS-1$
         _go = (WebServicesPropGOGeneralPage)getJPanel();
        // init() moves this listener to the numeric-only document it installs; releaseResources()
        // removes it from whatever document the field holds at that point.
        _go.timeoutTextField.getDocument().addDocumentListener(this);
    }
    
    /**
     * Initialize the dialog
     */
    public void init(){
        _go.nameTextLabel.setText(((WebServicesSO)getSO()).getWebMethodName());
        _go.wsdlTextLabel.setText(((WebServicesSO)getSO()).getWSDL_URI());
        _go.sdsTextLabel.setText(((WebServicesSO)getSO()).getSDSName());
        _go.dbTextLabel.setText(((WebServicesSO)getSO()).getDatabase());
        _go.tableTextLabel.setText(((WebServicesSO) getSO()).getProxyTableName());
        _go.ownerTextLabel.setText(((WebServicesSO)getSO()).getOwner());
        // The numeric-only document is installed before the stored timeout is written, so the
        // value is loaded into the new document.
        _go.timeoutTextField.setDocument(new NumericsOnlyDocument(false));
        _go.timeoutTextField.getDocument().addDocumentListener(this);
        _go.timeoutTextField.setText(((WebServicesSO)getSO()).getTimeOut());
        // Scrolls the WSDL text back to its start, so a long URI is shown from the beginning.
        _go.wsdlTextLabel.setCaretPosition(0);
        
        // The page opens with OK and Apply disabled, so nothing is deployed until the timeout text
        // changes.
        enableOkButton(false);
        enableApplyButton(false);
    }// end init
    

    /**
     * This method will be called when the user hit the apply button or hit the 
     * OK button.
     * @return true if the deploy was successful.  False, otherwise.  If false
     *         is returned this signals that something is invalid.
     */
    
    public boolean deploy() throws SQLException
    {
        int timeOut=0;
        String timeOutString = _go.timeoutTextField.getText();
        // An empty field deploys a timeout of 0 and writes "0" back into the field. Text outside
        // int range makes the Integer constructor throw NumberFormatException, which is not caught
        // here.
        if(timeOutString.length()>0) {
            timeOut = (new Integer(timeOutString)).intValue();
        } else {
            _go.timeoutTextField.setText(timeOut + "");
        }
        ((WebServicesSO) getSO()).modify(timeOut);

        // This always returns true when it completes. An SQLException from modify() propagates to
        // the caller.
        return true;
    }// end Deploy
        
    /**
     * Gets the ID of the help topic associated with the current page.
     *
     * @return a <code>String</code> specifying the ID of the help topic
     * associated with the current page
     */

    public String getHelpID() {

        String helpString = null;

        helpString = "HELP_WEBSERVICES_PROP_GENERAL_1252"; //$NON-NLS-1$
        
        return helpString;
    }

    /** Sent when text is added to the timeout field */
    public void insertUpdate(DocumentEvent e) {textValueChanged();}
    
    /** Sent when text is removed from the timeout field */
    public void removeUpdate(DocumentEvent e) {textValueChanged();}
    
    /** Called when an attribute of the contained text is changed */
    public void changedUpdate(DocumentEvent e) {textValueChanged();}
    
    /** Called when some text has changed */
    public void textValueChanged()
    {
        // OK and Apply are enabled whenever the timeout field is non-empty, even if the text
        // equals the stored value.
        boolean firstCondition = _go.timeoutTextField.getText().length() > 0;
    
        boolean enabled = firstCondition;
        enableOkButton(enabled);
        enableApplyButton(enabled);
    
    }
        
    public void releaseResources(){
        if(null!=_go){
            // The listener is detached before the panel is released and the reference is cleared.
            // The null check makes any later call skip this block.
            _go.timeoutTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }
    
    /* Presentation objects */
    private WebServicesPropGOGeneralPage _go;

}
