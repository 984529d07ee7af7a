package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AuthenticateDlgGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.ua.AuthenticationException;

import java.awt.Container;

/**
 * A dialog for asking for a username and a password.
 */
public class AuthenticateDialog extends ASEDialogController 
{
	/** Indicator that dialog is to be closed via cancel button */
	public static final boolean CLOSE_STATE_CANCEL = false;
	
	/** Indicator that dialog is to be closed via ok button */
	public static final boolean CLOSE_STATE_OK = true;
	
    /** SCDialogSupport that renders this dialog */
    private SCDialogSupport _ds;

	/** Page controller */
	private AuthenticateDialogPage _page;
	
	/** Close state of dialog */
	private boolean _closeState = CLOSE_STATE_CANCEL;
	
	/** The server to authenticate to */
	private ServerSO _serverSO;
   
    /**
     *<p><b>DESCRIPTION</b></p>
     *	Shows the AuthenticateDialog.
     *@param parent Container in which the dialog will be shown
     *@param serverSO The server to authenticate to.
	 *@param remoteLogin Set true to display info on remote login
	 *@param addBatchUse Set true to add check box for batch processing use
     *@return the dialog controller, after the dialog has been closed
     *@see javax.swing.JDialog
     */	
    public static AuthenticateDialog showDialog(Container parent, ServerSO serverSO, boolean remoteLogin, boolean addBatchUse)
    {
		// Create the dialog support
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        // Create the dialog controller		
		AuthenticateDialog dc = new AuthenticateDialog(dialogSupport, serverSO, remoteLogin, addBatchUse);
        dialogSupport.setDialogController(dc);
        dialogSupport.setTitle(ASEUtils.getString("SERVER_PROP_BTTN_AUTHENTICATE"));
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);

        // Rendering happens before the return, so the caller reads the close state, user name and
        // password after the dialog has closed.
        dialogSupport.render();
		
        // The close state starts as cancel. Any close other than a successful OK leaves it at
        // cancel.
        return dc;
    }
   
    /**
     *<p><b>DESCRIPTION</b></p>
     *	Constructor for this class.
     *@param dialogSupport DialogSupport instance that renders this dialog
     *@param serverSO ServerSO object
     */     
    AuthenticateDialog(SCDialogSupport dialogSupport, ServerSO serverSO, boolean remoteLogin, boolean addBatchUse)
    {
        super(dialogSupport, new SCPageController[1]);

		_ds = dialogSupport;
		_serverSO = serverSO;
        
		// Build appropriate intro message
		ASEMessageText amt = new ASEMessageText(ASEUtils.getString("AUTH_DLG_SENT_INTRO"), _serverSO.getName());
		String introText = amt.toString();
		
		// Store page controller
        _page = new AuthenticateDialogPage(dialogSupport, remoteLogin, introText, addBatchUse);
        _pageControllers[0] = _page;
    }

	/**
	Returns the close state of the dialog.  Use constants CLOSE_STATE_CANCEL and
	CLOSE_STATE_OK to determine the close state
	*/
	public boolean getCloseState()
	{
		return(_closeState);
	}
	
	/**
	Returns user's entered user name
	*/
	public String getUserName()
	{
		return(_page.getUserName());
	}

	/**
	Returns user's entered password
	*/
	public String getPassword()
	{
		return(_page.getPassword());
	}
	
	/**
	Returns true if user has elected to batch processing, false otherwise
	*/
	public boolean batchSelected()
	{
		return(_page.batchSelected());
	}
    
	/*********************************************************************************************
	The inner class that implements the page's interface portion
	*********************************************************************************************/
    class AuthenticateDialogPage extends ASEPageController
    	implements javax.swing.event.DocumentListener
    {
		/** Link to page's GO */
        private AuthenticateDlgGOPage _go;
       
        //****************************************************
        // Constructors
        //****************************************************

		/**
		Constructs a page controller for a login page.
		@param dialogSupport Dialog support
		@param remoteLogin Set true to display info on remote login
		@param introText Intro to login dialog
		@param addBatchUse Set true to add check box for batch processing use
		*/
	    AuthenticateDialogPage(SCDialogSupport dialogSupport, boolean remoteLogin, String introText, boolean addBatchUse)
	    {
	        super(dialogSupport, new AuthenticateDlgGOPage());
	        _go = (AuthenticateDlgGOPage)getJPanel();
			// The remote-login text and the batch check box are hidden unless requested.
			// batchSelected still reads the check box even when it is hidden.
			_go.extraMultiLineLabel.setVisible(remoteLogin);
			_go.batchCheckBox.setVisible(addBatchUse);
			_go.infoMultiLineLabel.setText(introText);
	    	// Both fields report changes, but only a non-empty user name enables OK. An empty
	    	// password is accepted.
	    	_go.userNameTextField.getDocument().addDocumentListener(this);
	    	_go.passwordField.getDocument().addDocumentListener(this);
	    }

		/**
		Returns the help ID for this page.
		@return help ID for this page
		*/
	    public String getHelpID()
	    {
			return("HELP_ASEP_DLG_AUTHENTICATE_15");
	    }

        //****************************************************
        // General methods
        //****************************************************

	    /**
	    Initialize page.
	    */
	    public void init() 
	    {
			enableOKButton();
	    }

	    /**
	    Handle activities when a text value changes on this page.
		This method decides when the OK button will be enabled or disabled.
	    */
	    public void textValueChanged()
	    {
	    	enableOKButton();
	    }

		/**
		This method decides when the OK button will be enabled or disabled.
		*/
	    private void enableOKButton()
	    {
	        // button id 1 is the OK button
	        _ds.getStandardButtonById(1).setEnabled(
	        	_go.userNameTextField.getText().length() > 0);
	    }

		/**
		Puts the focus on the user name field and selects its text.
		*/
		public void selectUser()
		{
	        _go.userNameTextField.requestFocus();
	        _go.userNameTextField.selectAll();
		}

		/*
		Returns user input username.
		*/
		String getUserName()
		{
			return(_go.userNameTextField.getText());
		}

		/*
		Returns user input password.
		*/
		String getPassword()
		{
			// The password field returns a char array, which is turned into a String here.
			return( new String(_go.passwordField.getPassword()) );
		}

		/*
		Returns true if user has selected batch processing using this login.
		*/
		boolean batchSelected()
		{
			return( _go.batchCheckBox.isSelected() );
		}
		
		/*
		Performs the authenticate to the server.
		@return True if authenticate succeeded, false otherwise
		*/
		private boolean doAuthenticate()
		{
			// Builds the errorMsg if any.
			String errorMessage = null;
			// The exception is kept so the error dialog can show its details.
			Exception error = null;
			boolean success = false;
			
			String username = getUserName();
			String password = getPassword();
			
			try {
				_serverSO.authenticate(username, password);
				success = true;
				
			} catch(AuthenticationException ae) {
				// The server rejected the credentials. This message names both the user and the
				// server.
				error = ae;
				String msgPattern = ASEUtils.getString("MSG_FAILED_TO_AUTHENTICATE");
				ASEMessageText amt = new ASEMessageText(msgPattern, username, _serverSO.getName());
				errorMessage = amt.toString();
				
			}catch(Exception e) {
				// Any other failure uses the agent-connection message, which names only the
				// server.
				error = e;
				String msgPattern = ASEUtils.getString("MSG_FAILED_TO_CONNECT_AGENT");
				ASEMessageText amt = new ASEMessageText(msgPattern, _serverSO.getName());
				errorMessage = amt.toString();

			}

			// On failure the dialog stays open, and focus returns to the user name so the user can
			// retry.
			if(errorMessage != null) {
				Support.showDetailsError(_serverSO.getConnection(), this.getClass(), getJDialog(), errorMessage, error);
				selectUser();
			}

			return(success);
		}
		
	    //****************************************************
	    // Button events
	    //****************************************************
       
		/**
		Handler for Cancel button clicks.
		@return True if ok to perform cancel
		*/
	    public boolean onCancel()
	    {
	    	// No more attempts, close the dialog
	    	_closeState = CLOSE_STATE_CANCEL;
			// The dialog is closed here with the cancel state, before true is returned.
			_ds.closeDialog(_closeState);
			return(true);
	    }

		/**
		Handler for Ok button clicks.
		@return True if ok to perform ok
		*/
	    public boolean onOk()
	    {
			// The close state becomes OK only after the server accepts the credentials. A failed
			// attempt returns false and leaves the dialog open.
			if( doAuthenticate() ) {
				_closeState = CLOSE_STATE_OK;
				_ds.closeDialog(_closeState);
				return(true);
			} else {
			   	return(false);
			}
	    }

        //****************************************************
        // Document events
        //****************************************************

		/**
		The dispatch method for document event handlers.
		*/
		public void changedUpdate(javax.swing.event.DocumentEvent event) 
		{
			textValueChanged();
	    }

		/**
		The dispatch method for document event handlers.
		*/
		public void insertUpdate(javax.swing.event.DocumentEvent event)
		{
			textValueChanged();
	    }

		/**
		The dispatch method for document event handlers.
		*/
		public void removeUpdate(javax.swing.event.DocumentEvent event)
		{
			textValueChanged();
		}
	}
}
