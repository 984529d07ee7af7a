/*
 * Shows and edits the server's log file name, log file size and trace flags on one properties
 * page. init gets the server reference through the EJBServerSO connection, fills the two text
 * fields and the checkboxes from it, and then attaches listeners so any edit enables Apply. deploy
 * compares each control with the server's current value, writes back only the values that differ,
 * and saves the repository once if anything changed. init must run before deploy, because deploy
 * relies on _jagServer and _so, which init sets.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBServerPropGOPage5;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.jaguar.management.JServer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class EJBServerPropBOPage5 extends ASEBasePropertiesPage2 implements ActionListener, DocumentListener
{
    private JServer                  _jagServer;
    private EJBServerSO              _so;
    private EJBServerPropGOPage5     _go;
    public  EJBServerPropBOPage5(ASEBasePropertiesDialog2 d)
    {
        super(d, new EJBServerPropGOPage5(), MessageText.getString("MSG_LOG_TRACE"));
        _go = (EJBServerPropGOPage5)getJPanel();
        // The size field gets its numeric-only document here, before init runs, so the document
        // listener that init attaches goes onto this document and not onto the default one.
        _go.logFileSizeTextField.setDocument(new NumericsOnlyDocument(true,0,(float)Integer.MAX_VALUE));
    }


    public void init() throws SQLException
    {
        try
        {
            // The server reference is stored in a field because deploy reads it again to compare
            // against the edited values.
            this._so = (EJBServerSO)getSO();
            this._jagServer = this._so.getConnection().getEJBServerReference();
            _go.logFileNameTextField.setText(this._jagServer.getLogFileName());
            _go.logFileSizeTextField.setText(this._jagServer.getLogFileSize());
            // Flags come back as strings, and a box is checked only when the value is exactly
            // "true"; any other text, such as "TRUE", leaves it unchecked.
            _go.truncateLogOnCheckBox.setSelected(this._jagServer.getTruncateLog().equals("true"));
            _go.attentionCheckBox.setSelected(this._jagServer.getTraceAttentions().equals("true"));
            _go.networkDriveAPISCheckBox.setSelected(this._jagServer.getTraceNetDriver().equals("true"));
            _go.networkDriveAPIRequestCheckBox.setSelected(this._jagServer.getTraceNetRequests().equals("true"));
            _go.protocolDataCheckBox.setSelected(this._jagServer.getTraceTDSData().equals("true"));
            _go.protocolHeadersCheckBox.setSelected(this._jagServer.getTraceTDSHeader().equals("true"));
            // Servlet tracing has no getter of its own, so it is read as a raw property by key;
            // deploy writes it back under the same key.
            _go.servletsCheckBox.setSelected(this._jagServer.getProperty("com.sybase.jaguar.server.servlet.trace").equals("true"));
            // Listeners are added only after the controls are filled. If setText ran after the
            // document listeners were attached, loading the page would mark it as changed.
            _go.truncateLogOnCheckBox.addActionListener(this);
            _go.attentionCheckBox.addActionListener(this);
            _go.networkDriveAPISCheckBox.addActionListener(this);
            _go.networkDriveAPIRequestCheckBox.addActionListener(this);
            _go.protocolDataCheckBox.addActionListener(this);
            _go.protocolHeadersCheckBox.addActionListener(this);
            _go.servletsCheckBox.addActionListener(this);
            _go.logFileNameTextField.getDocument().addDocumentListener(this);
            _go.logFileSizeTextField.getDocument().addDocumentListener(this);
        }
        catch (Exception e)
        {
            // Any failure while reading or wiring is reported in a dialog. The page may then be
            // partly filled and have no listeners.
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString("PROBLEM_GET_NAMING_SERVICE_PROPERTY"), e);
        }
    }
    
    //----------implements DocumentListener----------//
    public void changedUpdate(DocumentEvent de)
    { enableApplyButton(true); }
    
    public void insertUpdate(DocumentEvent de)
    { enableApplyButton(true); }
    
    public void removeUpdate(DocumentEvent de)
    { enableApplyButton(true); }
    
    //----------implements ActionListener----------//
    public void actionPerformed(ActionEvent e)
    { enableApplyButton(true); }
    
    //----------SCPageController deploy()----------//
    public boolean deploy()
    {
        boolean hasChanged = false;
        try
        {
            // The untrimmed field text is compared, but the trimmed text is stored. For example,
            // "a.log " against a server value of "a.log" counts as a change and writes "a.log"
            // back.
            if(!_jagServer.getLogFileName().equals(_go.logFileNameTextField.getText()))
            {
                _jagServer.setLogFileName(_go.logFileNameTextField.getText().trim());
                hasChanged = true;
            }
            if(!_jagServer.getLogFileSize().equals(_go.logFileSizeTextField.getText()))
            {
                _jagServer.setLogFileSize(_go.logFileSizeTextField.getText().trim());
                hasChanged = true;
            }
            // String.valueOf turns the checkbox state into "true" or "false", which matches the
            // form that init tests for.
            if(_go.truncateLogOnCheckBox.isSelected() != _jagServer.getTruncateLog().equals("true"))
            {
               _jagServer.setTruncateLog(String.valueOf(_go.truncateLogOnCheckBox.isSelected()));
               hasChanged = true;
            }
            if(_go.attentionCheckBox.isSelected() != _jagServer.getTraceAttentions().equals("true"))
            {
               _jagServer.setTraceAttentions(String.valueOf(_go.attentionCheckBox.isSelected()));
               hasChanged = true;
            }
            if(_go.networkDriveAPISCheckBox.isSelected() != _jagServer.getTraceNetDriver().equals("true"))
            {
               _jagServer.setTraceNetDriver(String.valueOf(_go.networkDriveAPISCheckBox.isSelected()));
               hasChanged = true;
            }
            if(_go.networkDriveAPIRequestCheckBox.isSelected() != _jagServer.getTraceNetRequests().equals("true"))
            {
               _jagServer.setTraceNetRequests(String.valueOf(_go.networkDriveAPIRequestCheckBox.isSelected()));
               hasChanged = true;
            }
            if(_go.protocolDataCheckBox.isSelected() != _jagServer.getTraceTDSData().equals("true"))
            {
               _jagServer.setTraceTDSData(String.valueOf(_go.protocolDataCheckBox.isSelected()));
               hasChanged = true;
            }
            if(_go.protocolHeadersCheckBox.isSelected() != _jagServer.getTraceTDSHeader().equals("true"))
            {
               _jagServer.setTraceTDSHeader(String.valueOf(_go.protocolHeadersCheckBox.isSelected()));
               hasChanged = true;
            }
            if(_go.servletsCheckBox.isSelected() != _jagServer.getProperty("com.sybase.jaguar.server.servlet.trace").equals("true"))
            {
               _jagServer.setProperty("com.sybase.jaguar.server.servlet.trace", String.valueOf(_go.servletsCheckBox.isSelected()));
               hasChanged = true;
            }
            // The repository is saved only when at least one setter ran, so pressing Apply with
            // nothing changed writes nothing.
            if(hasChanged)
                _so.saveRepository();
        }
        catch (Exception e) 
        {         
            Support.showDetailsError(null, getClass(),getJDialog(),
                                        e.getMessage(),
                                      e);
            // Returning false tells the caller that deploy failed. Setters that ran before the
            // exception stay applied to the server reference.
            return false;
        }

        // success value return
        return true;
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        // A null help ID means this page has no help topic.
        return null;
    }
}
