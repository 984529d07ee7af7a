package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EJBXAWizGOPage2;
import com.sybase.aseplugin.so.EJBXASO;

/**
 *  Wizard page 2 controller for Create External - jdbc XA.
 *  This page is used to set the server name, user name and password.
 */
class EJBXAWizBOPage2 extends ASEBaseWizardPage2 {
    // Constants
    public static final String DEFAULT_SERVER_NAME = "jdbc:sybase:shm:null:0";

    // GUI Components
    private EJBXAWizGOPage2 _go;

    private EJBXASO _so;

    public EJBXAWizBOPage2( EJBXAWizard master ) {
        super(master, new EJBXAWizGOPage2(), MessageText.getString("MSG_EJB_XA_WIZ_PAGE2"));

        // reference the graphics object
        _go = (EJBXAWizGOPage2)getJPanel();
        _so = (EJBXASO)getSO();

        // The server name field starts with DEFAULT_SERVER_NAME, which the user may replace.
        _go.serverNameTextField.setText(DEFAULT_SERVER_NAME);
    }

    /**
     * Copies the server name, user name and password from the page
     * into the <code>EJBXASO</code> before moving to the next page.
     * @return 0 to proceed to the next page
     */
    public int onWizardNext() {
        _so.setServerName(_go.serverNameTextField.getText().trim());
        _so.setUserName(_go.userNameTextField.getText().trim());
        // The password is built from the field's char array without trimming, unlike the other
        // fields. Leading or trailing spaces stay part of it.
        _so.setPassword(new String(_go.passwordField.getPassword()));
        return 0;
    }
}
