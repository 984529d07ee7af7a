package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EJBXAWizGOPage2;
import com.sybase.aseplugin.so.EJBCacheSO;

/** 
 * Class handles the backend work for the new ejb cache wizard's page 2.
 * <b>NOTE: </b><br>
 * This is not a base class and only used internally by the other classes in the
 * package.
 */
class EJBCacheWizBOPage2 extends ASEBaseWizardPage2 
{

    /** This is the default server name to use. */
    public static final String DEFAULT_SERVER_NAME = "jdbc:sybase:shm:null:0";

    /** The data the user is creating. EJBCache Server Object */
    private EJBCacheSO _so;

    /** View receiving updates and flagging events. Wizard GUI. */
    private EJBXAWizGOPage2 _go;

    /**
     * Constructor for page 2 of the new connection cache wizard.
     * 
     * @param wizard
     *            The Wizard this page is part of.
     */
    public EJBCacheWizBOPage2(final EJBCacheWizard wizard) 
	{
		// This page uses the XA page-2 panel and its title key.
		super(wizard, new EJBXAWizGOPage2(), MessageText.getString("MSG_EJB_XA_WIZ_PAGE2"));

        _go = (EJBXAWizGOPage2)getJPanel();

        _so = (EJBCacheSO)getSO();
        // The server name field starts with the default and can be edited.
        _go.serverNameTextField.setText(DEFAULT_SERVER_NAME);
	}

    /**
     * Called after start up.
     * 
     * @return True, all was successful.
     */
    public boolean onSetActive() 
	{
        /* enable finish button */
        enableFinishButton(true);

        return true; // Allow active
	}

    /**
     * Called when the finish button has been pushed. Transfers the server
     * name, user name and password into the SO.
     * This will always return 
	 * <code>true</code>
     *
	 * @return <code>true</code>
	 */
    public boolean deploy() 
	{
        /* Transfer other pertinent data into the so */
        _so.setServerName(_go.serverNameTextField.getText().trim());
        _so.setUserName(_go.userNameTextField.getText().trim());
        // The password is copied from the char array and stored untrimmed, unlike the other
        // values.
        _so.setPassword(new String(_go.passwordField.getPassword()));

        return true;
	}
}
