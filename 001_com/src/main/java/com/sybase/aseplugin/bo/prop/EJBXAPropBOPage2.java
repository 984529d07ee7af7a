/*
 * Edits the advanced XA settings of the same connection cache: the open string suffix and the
 * close string, with the database name and a generated default open string shown for reference.
 * The constructor fills the fields from the EJBXASO's JConnectionCache and builds the default
 * string. It then listens to the two editable fields, so that edits run shouldApplyOn. deploy
 * writes back the differing values and saves the repository once.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBXAPropGOPage2;
import com.sybase.aseplugin.so.EJBXASO;
import com.sybase.jaguar.management.JConnectionCache;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class EJBXAPropBOPage2 extends com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2 implements DocumentListener, ActionListener
{
    private JConnectionCache _jagConnXA;
    private EJBXASO _so;
    private EJBXAPropGOPage2 _go;


    public EJBXAPropBOPage2(ASEBasePropertiesDialog2 dialog)
    {
        super(dialog, new EJBXAPropGOPage2(),MessageText.getString("MSG_ADVANCED"));
        _go = (EJBXAPropGOPage2)getJPanel();
        _so = (EJBXASO)getSO();
        // The stored values of this cache are the baseline that shouldApplyOn and deploy compare
        // the fields against.
        _jagConnXA = _so.getConnectionXA();

        _go.nameofDatabaseTextField.setText(_jagConnXA.getDatabaseName());
        _go.openStringTextField.setText(_jagConnXA.getOpenStringSuffix());
        _go.closeStringTextField.setText(_jagConnXA.getCloseString());

        // This runs before the listeners are added, and it only touches the database and default
        // string fields, which are never listened to.
        setDefaultOpString();
        //Listen to any document changes
        _go.openStringTextField.getDocument().addDocumentListener(this);
        _go.closeStringTextField.getDocument().addDocumentListener(this);
    }

    public void setDefaultOpString()
    {
        boolean temp=false;
        String defaultOpenString="";
        // Conlib names OCI_7 and OCI_8 get the Oracle-style string with the database fields
        // enabled; every other name gets the flag-style string with those fields disabled.
        String conlibName=_jagConnXA.getConlibName();

        if(conlibName.equals("OCI_7")||conlibName.equals("OCI_8")) temp=true;

        String serverName=_jagConnXA.getRemoteServerName();
        String userName=_jagConnXA.getUserName();
        String databaseName = _jagConnXA.getDatabaseName();

        if (temp)
        {
            defaultOpenString = "Oracle+_XA+Acc=P/"+userName+"/********+SqlNet="+
                                serverName+"+DB="+databaseName+"+";
            _go.nameofDatabaseTextField.setEnabled(true);
            _go.defaultStringTextField.setEnabled(true);
        }else {
            // The password appears only as eight asterisks; for example, user "sa" and server "S1"
            // give "-Usa -P******** -NS1 ".
            defaultOpenString = "-U"+userName+" -P******** -N"+serverName+" ";
             _go.nameofDatabaseTextField.setEnabled(false);
            _go.defaultStringTextField.setEnabled(false);
           }
        _go.defaultStringTextField.setText(defaultOpenString);
    }
    /**
     * <P>
     * This method implements the ActionPerformed method.
     * <P>
     */
    public void actionPerformed(ActionEvent ev)
    {
            // Action events run the same change check as text edits.
            shouldApplyOn();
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
        // Stops at the first differing field and never disables Apply, so restoring the stored
        // text keeps Apply enabled.
        if(!_go.openStringTextField.getText().equals(_jagConnXA.getOpenStringSuffix()))
        {
            enableApplyButton(true);
            return;
        }

        if(!_go.closeStringTextField.getText().equals(_jagConnXA.getCloseString()))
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

            //OpenStringSuffix
            if(!_go.openStringTextField.getText().equals(_jagConnXA.getOpenStringSuffix()))
            {
               // The value is trimmed before storing, so "abc " typed against a stored "abc"
               // counts as changed yet stores "abc" again.
               _jagConnXA.setOpenStringSuffix((_go.openStringTextField.getText()).trim());
                hasChanged = true;
            }

            if(!_go.closeStringTextField.getText().equals(_jagConnXA.getCloseString()))
            {
               _jagConnXA.setCloseStringSuffix((_go.closeStringTextField.getText()).trim());
                hasChanged = true;
            }

            // The repository is saved once, only when a value changed; true is returned either
            // way, unless an exception is shown and false is returned.
            if(hasChanged)
                _so.saveRepository();
            return true;
        }
        catch(Exception e)
        {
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
