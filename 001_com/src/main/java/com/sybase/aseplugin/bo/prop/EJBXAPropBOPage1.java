/*
 * Edits the general settings of an XA connection cache (name, remote server, description, driver
 * library, user and password), read from the JConnectionCache held by the EJBXASO. The constructor
 * copies the stored values into the fields and only then starts listening to them. Every edit runs
 * shouldApplyOn, which enables Apply as soon as one field differs from its stored value. deploy
 * writes back only the differing values and saves the repository once. The ping button tests the
 * values currently typed, saved or not, through a ping component reached over the plugin's server
 * connection.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBConnCachePropGOPage1;
import com.sybase.aseplugin.so.EJBXASO;
import com.sybase.jaguar.Admin.ping.CMPing;
import com.sybase.jaguar.Admin.ping.JCMPing;
import com.sybase.jaguar.beans.enterprise.CommunicationManager;
import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class EJBXAPropBOPage1 extends com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2 implements DocumentListener, ActionListener
{
    private EJBConnCachePropGOPage1 _go;

    private JTextArea _txtDescription;

    private JLabel _descriptionLabel;

    /**
     * The connection cache being edited; its getters are the baseline for change detection in
     * shouldApplyOn and deploy.
     */
    private JConnectionCache _jagConnXA;

    private EJBXASO _so;



    public EJBXAPropBOPage1(ASEBasePropertiesDialog2 dialog)
    {
        super(dialog, new EJBConnCachePropGOPage1(),MessageText.getString("MSG_GENERAL"));
        _go = (EJBConnCachePropGOPage1)getJPanel();
        _so = (EJBXASO)getSO();

        _txtDescription = new JTextArea();

        // The description editor is created here rather than by the panel, and placed in the
        // panel's scroll pane.
        _go.descriptionScrollPane.getViewport().setView(_txtDescription);

        _txtDescription.setLineWrap(true);
        _txtDescription.setWrapStyleWord(true);

        _jagConnXA = _so.getConnectionXA();

        // Fields are filled before any document listener is added, so setting this initial text
        // does not count as an edit.
        _go.nameTextLabel.setText(_jagConnXA.getName());
        _go.serverNameTextField.setText(_jagConnXA.getRemoteServerName());
        _txtDescription.setText(_jagConnXA.getDescription());
        _go.DLLorDriverNameTextField.setText(_jagConnXA.getConlibDLL());
        _go.userNameTextField.setText(_jagConnXA.getUserName());
        _go.passwordField.setText(_jagConnXA.getPassword());
            //Listen to any document changes
        _go.serverNameTextField.getDocument().addDocumentListener(this);
        _go.userNameTextField.getDocument().addDocumentListener(this);
        _txtDescription.getDocument().addDocumentListener(this);
        _go.DLLorDriverNameTextField.getDocument().addDocumentListener(this);
        _go.passwordField.getDocument().addDocumentListener(this);
        // The ping button is the only action source registered here; any other action event would
        // fall through to shouldApplyOn.
        _go.pingButton.addActionListener(this);
    }

    /**
     * <P>
     * This method implements the ActionPerformed method.
     * <P>
     */
    public void actionPerformed(ActionEvent ev)
    {
        Object objects=ev.getSource();

        if (objects==_go.pingButton)
        {
            ping();

        }else{
            shouldApplyOn();
        }
    }

    private void ping()
    {
        CMPing cmping =null;
        JCMPing jcmping =null;

        StringHolder errorMsg = new StringHolder("");
        // errorCode starts at -999 and is reset before each ping, so a value of 0 afterwards can
        // only come from the ping call itself.
        IntegerHolder errorCode = new IntegerHolder (-999);
        String conlibName = "";
    
        String jaguarHome = "";
        String jaguarJar = "";
        String jaguarXMLFile = "";
        
        try
        {
            
            // These credentials address the server that creates the ping component; they come from
            // the plugin's connection, not from the page's fields.
            String jaguarUserName = _so.getConnection().getJaguarUserName();
            String jaguarUserPassword = _so.getConnection().getJaguarUserPassword();
            String jaguarHost = _so.getConnection().getJaguarHost();
            String jaguarPort = _so.getConnection().getJaguarPort();
   

            String newPassword = new String(_go.passwordField.getPassword());
            String newServerName=_go.serverNameTextField.getText();
            String newUserName = _go.userNameTextField.getText();
            conlibName= _jagConnXA.getConlibName();

            // The password is replaced by its trimmed form only when the trimmed text is non-empty
            // and differs from the stored one; otherwise the raw field text read above is kept.
            if((!new String(_go.passwordField.getPassword()).trim().equals("")) && (!(new String((_jagConnXA.getPassword())).equals(new String(_go.passwordField.getPassword())))))
                newPassword = (new String(_go.passwordField.getPassword())).trim();
            // Server and user names are trimmed only when they differ from the stored value, so
            // "S1 " against a stored "S1" is sent as "S1", while an unchanged entry is sent
            // exactly as stored.
            if(!_jagConnXA.getRemoteServerName().equals(_go.serverNameTextField.getText()))
                newServerName = (_go.serverNameTextField.getText()).trim();
            if(!_jagConnXA.getUserName().equals(_go.userNameTextField.getText()))
                newUserName = (_go.userNameTextField.getText()).trim();

            // JDBC caches use JCMPing, whose ping takes no library name; any other conlib name
            // goes through CMPing with conlibName passed on.
            if(conlibName.equals("JDBC"))
            {
                // The component URL joins host, port, server user and server password with colons,
                // followed by the component path.
                jcmping = (JCMPing)CommunicationManager.createInstance("ejb:jdbc//"+jaguarHost+":"+jaguarPort+":"+jaguarUserName+":"+jaguarUserPassword+":"+"com.sybase.jaguar.Admin.ping/Jaguar1/JCMPing",null);
            
            errorCode.value = -999;
            errorMsg.value = "xyz";
            jcmping.ping(newUserName,newPassword, newServerName, errorCode, errorMsg);

            // A result of 0 reports success; anything else reports failure with the message
            // returned by the ping appended, and both go through Support.showError.
            if(errorCode.value == 0)
                Support.showError(null, getClass(),getParent().getJDialog(),
                        MessageText.getString("PING_OF")+
                        _jagConnXA.getName()+
                        MessageText.getString("CONNECTION_CACHE_SUCCEEDED"));
            else
                Support.showError(null, getClass(),getParent().getJDialog(),
                        MessageText.getString("PING_OF")+
                        _jagConnXA.getName()+
                        MessageText.getString("CONNECTION_CACHE_FAILED")+errorMsg.value);
            }
            else {
            // Same URL form as in the JDBC branch, but naming the CMPing component.
            cmping = (CMPing)CommunicationManager.createInstance("ejb:jdbc//"+jaguarHost+":"+jaguarPort+":"+jaguarUserName+":"+jaguarUserPassword+":"+"com.sybase.jaguar.Admin.ping/Jaguar1/CMPing",null);
          
            errorCode.value = -999;
            errorMsg.value = "xyz";
	    cmping.ping(newUserName,newPassword, newServerName, conlibName,errorCode, errorMsg);		

            if(errorCode.value == 0)
                Support.showError(null, getClass(),getParent().getJDialog(),
                        MessageText.getString("PING_OF")+
                        _jagConnXA.getName()+
                        MessageText.getString("CONNECTION_CACHE_SUCCEEDED"));
            else
                Support.showError(null, getClass(),getParent().getJDialog(),
                        MessageText.getString("PING_OF")+
                        _jagConnXA.getName()+
                        MessageText.getString("CONNECTION_CACHE_FAILED")+errorMsg.value);
			}
        }catch(EnterpriseBeanException ex)
        {
            // Either failure, in creating the component or in the ping itself, is printed and
            // shown as a ping problem with the exception's message.
            ex.printStackTrace();
            Support.showError(null, getClass(),getParent().getJDialog(),
                    MessageText.getString("PING_PROBLEM")+
                    ex.getMessage());
        }catch(JException ex)
        {
            ex.printStackTrace();
            Support.showError(null, getClass(),getParent().getJDialog(),
                    MessageText.getString("PING_PROBLEM")+
                    ex.getMessage());
        }
    }

    /**
     * <P>
     * This method implements the changedUpdate method in DocumentListener.
     * <P>
     */
    public void changedUpdate(DocumentEvent e)
    {
        textValueChanged();
    }

    /**
     * <P>
     * This method implements the insertUpdate method in DocumentListener.
     * <P>
     */
    public void insertUpdate(DocumentEvent e)
    {
        textValueChanged();
    }

    /**
     * <P>
     * This method implements the removeUpdate method in DocumentListener.
     * <P>
     */
    public void removeUpdate(DocumentEvent e)
    {
        textValueChanged();
    }

    /**
     * <P>
     * This method is called whenever a text value has changed.
     * <P>
     */
    public void textValueChanged()
    {
        shouldApplyOn();
    }

    /**
     * <P>
     * This method enables the Apply button if any value differs from the stored one.
     * <P>
     */
    private void shouldApplyOn()
    {
        // Checks run in a fixed order and stop at the first difference. This method only ever
        // enables Apply, so typing a value back to its stored text leaves Apply on. Comparisons
        // use the untrimmed text, so a trailing space alone counts as a change.
        if(!_txtDescription.getText().equals(_jagConnXA.getDescription()))
        {
            enableApplyButton(true);
            return;
        }

        if(!_go.serverNameTextField.getText().equals(_jagConnXA.getRemoteServerName()))
        {
            enableApplyButton(true);
            return;
        }
        if(!_go.userNameTextField.getText().equals(_jagConnXA.getUserName()))
        {
            enableApplyButton(true);
            return;
        }
        if(!_go.DLLorDriverNameTextField.getText().equals(_jagConnXA.getConlibDLL()))
        {
            enableApplyButton(true);
            return;
        }
        if(!new String(_go.passwordField.getPassword()).equals(_jagConnXA.getPassword()))
        {
            enableApplyButton(true);
            return;
        }
    }

    /**
     * <P>
     * This method implements the deploy method.
     * <P>
     */
    public boolean deploy()
    {
        try
        {
            boolean hasChanged = false;

            // Compare Description
            if(!_txtDescription.getText().equals(_jagConnXA.getDescription()))
            {
                // The text is forced to 250 characters. Longer text is cut; shorter text is padded
                // with null characters, which trim then strips along with surrounding blanks. So
                // 300 characters keep the first 250 trimmed, and 10 characters keep those 10
                // trimmed.
                StringBuffer sb=new StringBuffer(_txtDescription.getText());
                sb.setLength(250);
                _jagConnXA.setDescription((sb.toString()).trim());
                hasChanged = true;
            }

            //ServerName
            if(!_go.serverNameTextField.getText().equals(_jagConnXA.getRemoteServerName()))
            {
                _jagConnXA.setRemoteServerName((_go.serverNameTextField.getText()).trim());
                hasChanged = true;
            }
            //UserName
            if(!_go.userNameTextField.getText().equals(_jagConnXA.getUserName()))
            {
                _jagConnXA.setUserName((_go.userNameTextField.getText()).trim());
                hasChanged = true;
            }
            //DLLOrDriver
            if(!_go.DLLorDriverNameTextField.getText().equals(_jagConnXA.getConlibDLL()))
            {
                _jagConnXA.setConlibDLL((_go.DLLorDriverNameTextField.getText()).trim());
                hasChanged = true;
            }
            //Password
            String newPassword=new String(_go.passwordField.getPassword());
            if(!newPassword.equals(_jagConnXA.getPassword()))
            {
                _jagConnXA.setPassword(newPassword);
                hasChanged = true;
            }

            // The repository is saved once, and only if at least one setter ran; deploy returns
            // true even when nothing changed.
            if(hasChanged)
                _so.saveRepository();
            return true;
        }
        catch(Exception e)
        {
            // Any exception from a setter or the save is shown with details, and false is returned
            // so the caller can tell the apply failed.
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
            return false;
        }
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        return null;
    }
}
