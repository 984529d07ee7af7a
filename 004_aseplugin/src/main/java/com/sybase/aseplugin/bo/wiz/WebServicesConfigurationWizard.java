/*
 * Drives a multi-page Swing wizard that gathers web services settings into one shared
 * WebServicesConfigurationSO and then applies them. getPages builds eleven inner page objects in a
 * fixed order. Most input pages fill their fields from the SO's saved values in init and copy the
 * edited text back with its current setters in deploy. Three intro pages let the user bypass a
 * whole block of pages: they relabel a standard button as Skip, record which block is current in
 * the skip level, and set skip flags that later pages read in showPage. The summary page lists the
 * collected values and, on finish, updates files, configures SSL and installs a script on a
 * background thread while showing progress.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOConsumerASEPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOConsumerIntroPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOConsumerPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOIniLDAPPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOIntroPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOProducerIntroPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOProducerPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOSSLHostPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOSSLIntroPage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOSSLKeystorePage;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOSummaryPage;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.DirectoryService;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;

/**
 * Every page is a non-static inner class, so page callbacks reach the skip flags, the skip level
 * and _wso through the enclosing wizard instance.
 */
public class WebServicesConfigurationWizard extends ASEBaseWizardDialog2
{
	/**
	 * Set when the producer block is skipped, which also sets _blnSkipSSL through skipProducer;
	 * cleared again by Back on the consumer intro page.
	 */
	private boolean _blnSkipProducer;
	/**
	 * Read by the SSL pages' showPage; set by skipProducer or by the SSL intro's skip branch, and
	 * cleared when the producer page's Next runs.
	 */
	private boolean _blnSkipSSL;
	/**
	 * Hides the consumer ASE and consumer pages; cleared again when the user goes Back from the
	 * summary page.
	 */
	private boolean _blnSkipConsumer;
	
	/**
	 * Tells which page currently owns the relabelled button: 0 producer intro, 1 SSL intro, 2
	 * consumer intro, -1 summary. Each onWizardFinish acts only when the level equals its own
	 * value.
	 */
	private int _iSkipLevel=0;

	/**
	 * The same SO goes to the base dialog and into _wso, so the inner pages can use it directly.
	 */
	public WebServicesConfigurationWizard(WebServicesConfigurationSO so
					, ASEBaseContainer2 container)
	{
		super(so, container, ASEUtils.getString("WS_CONFIG_WIZ_TITLE"));
		_wso = so;
	}

	/*! WebServices Config Wizard Pages */
	public SCPageController [] getPages()
	{
		// Order matters: each intro page comes before the pages whose showPage reads the flag it
		// sets. For example, the SSL intro sets _blnSkipSSL before the SSL host and keystore pages
		// test it.
		return new SCPageController[] {
				new WebServicesConfigWizIntroPage(this),
				new WebServicesConfigWizIniLDAPPage(this),
				new WebServicesConfigWizProducerIntroPage(this),
				new WebServicesConfigWizProducerPage(this),
				new WebServicesConfigWizSSLIntroPage(this),
				new WebServicesConfigWizSSLHostPage(this),
				new WebServicesConfigWizSSLKeystorePage(this),
				new WebServicesConfigWizConsumerIntroPage(this),
				new WebServicesConfigWizConsumerASEPage(this),
				new WebServicesConfigWizConsumerPage(this),
				new WebServicesConfigWizSummaryPage(this)
			};		
	}
	
	/*! Renames the Skip button to Finish and disables it.  */	
	public void renameSkipToFinish()
	{
		// Looks up the same standard button id as renameFinishToSkip, so the two methods switch
		// one button between a disabled Finish label and an enabled Skip label.
		JButton btnFinish = getDialogSupport().getStandardButtonById(16777280);
		btnFinish.setEnabled(false);
		btnFinish.setText(ASEUtils.getString("STR_WIZ_FINISH_BUTTON"));
	}
	
	/*! Restore the Finish button back to an enabled Skip button upon reentering the page.  */
	public void renameFinishToSkip()
	{
		// Intro pages call this on entry, through enableComponents or showPage, and undo it with
		// renameSkipToFinish when the user leaves by Back or Next.
		JButton btnSkip = getDialogSupport().getStandardButtonById(16777280);
		btnSkip.setEnabled(true);
		btnSkip.setText(ASEUtils.getString("STR_WIZ_SKIP_BUTTON"));		
	}

	public void renameCancelToClose()
	{
		// Only relabels the button with id 2 and leaves its enabled state alone; the summary page
		// calls it when the background run starts.
		JButton btnClose = getDialogSupport().getStandardButtonById(2);
		btnClose.setText(ASEUtils.getString("MENU_CLOSE"));
	}
	
	/**
	 * Passing the same value on to skipSSL keeps the two flags in step. True hides the SSL pages
	 * as well; false, from the consumer intro's Back, shows them again.
	 */
	public void skipProducer(boolean skip)
	{
		_blnSkipProducer = skip;
		skipSSL(skip);
	}
	
	public boolean skipProducer()
	{
		return _blnSkipProducer;
	}
	
	/**
	 * Can change independently of the producer flag: the producer page's Next clears it and the
	 * SSL intro's skip branch sets it.
	 */
	public void skipSSL(boolean skip)
	{
		_blnSkipSSL = skip;
	}
	
	public boolean skipSSL()
	{
		return _blnSkipSSL;
	}
	
	public void skipConsumer(boolean skip)
	{
		_blnSkipConsumer = skip;
	}
	
	public boolean skipConsumer()
	{
		return _blnSkipConsumer;
	}
	
	public void onWizardNext()
	{
		// Enables the standard button with id 32 before clicking it, because doClick on a disabled
		// Swing button fires no action.
		JButton btnNext = getDialogSupport().getStandardButtonById(32);
		btnNext.setEnabled(true);
		btnNext.doClick();
	}
	
	public int getSkipLevel()
	{
		return _iSkipLevel;
	}
	
	public void setSkipLevel(int level)
	{
		_iSkipLevel = level;
	}
	
	public void releaseResources()
	{
		// Drops the shared SO reference before the base class releases its own resources, so _wso
		// is null for any later page call.
		_wso = null;
		super.releaseResources();
	}	
	// - WSO of type WebServicesConfigurationSO.
	private WebServicesConfigurationSO _wso;
	
	/*! C L A S S E S                                                                        */

	/*! WebServices Configuration Wizard Intro page                              */
	class WebServicesConfigWizIntroPage extends ASEBaseWizDocPage
	{
		public WebServicesConfigWizIntroPage(WebServicesConfigurationWizard wizard)
		{
			// The constructor also registers this page on the root directory field's document, so
			// each edit runs textValueChanged; releaseResources removes that listener.
			super(wizard,
				 new WebServicesConfigurationWizGOIntroPage(),
				 ASEUtils.getString("WIZ_INTRO_PAGE_TITLE"));
				 
				 // - Set the text listener
				 _go.sybaseRootDirNameEditor.getTextField().getDocument().addDocumentListener(this);
				 
				 // - Mask the buttons
				 getGO().setDisplayPreviewButton(false);
				 getGO().setDisplayScheduleButton(false);				 				 
		}
		
		public void init()
			throws SQLException, Exception
		{
			// _wso.init() runs first, so the directory editor is filled from the freshly reset
			// object. An IOException is shown in a details dialog instead of being thrown out of
			// init.
			try
			{
				/*! Reset                                                                             */
				_wso.init();
				/*! Display root directory field editor                                               */
				_go.sybaseRootDirNameEditor.getTextField().setText(_wso.getSybaseDir());
				_go.sybaseRootDirNameEditor.setParentWindow(getJDialog());
				_go.sybaseRootDirNameEditor.setFileName(_wso.getSybaseDir());
				_go.sybaseRootDirNameEditor.setType(2);
				_go.sybaseRootDirNameEditor.setInitFilePath(_wso.getSybaseDir());
			}
			catch(IOException _e)
			{
				Support.showDetailsError(getConnection(), getClass(), getJDialog(),
						_e.getMessage(), _e);
			}
		}

		public boolean setActive()
		{
			// Passing null works because textValueChanged never reads its event. This brings the
			// Next button in line with text already in the field on entry, so a prefilled
			// directory enables Next at once.
			textValueChanged(null);
			return true;
		}
		
		/*! Next button should be enabled only if path is entered                              */		
		public void textValueChanged(DocumentEvent _e)
		{
			// Only the length is tested here, so any non-empty text enables Next; whether it names
			// a real directory is checked in onWizardNext.
			enableNextButton(_go.sybaseRootDirNameEditor.getTextField().getDocument().getLength()>0);
		}
		
		/**
		 * Returns -1 to stay on the page and 0 to move on. Three checks run in order, each with
		 * its own error dialog: the text must name an existing directory, reInit must succeed, and
		 * the SO must report its property file as writable.
		 */
		public int onWizardNext()
		{
			/*! - Check if input value is a valid directory                                   */
			String strDir = _go.sybaseRootDirNameEditor.getTextField().getText();
			File fileDir = new File(strDir);
			if(!fileDir.isDirectory())
			{
				String _strError = new ASEMessageText(ASEUtils.getString("ERR_INVALID_DIRECTORY")
						   										  , strDir).toString();
				Support.showError(getConnection(), getClass(), getJDialog(), _strError);
				return -1;
			}
			/*! Check if the WS property file is writable                                         */
			_wso.setSybaseDir(strDir);
			try
			{
				// The directory is stored on the SO before reInit runs. The writability check
				// below runs only after reInit succeeds, against the property file URL the SO then
				// reports.
				_wso.reInit(strDir);
			}
			catch(Exception _e)
			{
				Support.showError(getConnection(), getClass(), getJDialog(), _e.getLocalizedMessage());
				return -1;				
			}
			boolean blnWritable = _wso.isWSPropFileWritable();
			if(!blnWritable)
			{
				String strFileName = _wso.getWSPropFileURL();
				String _strError = new ASEMessageText(ASEUtils.getString("ERR_WS_PROP_FILE")
						   										  , strFileName).toString();
				Support.showError(getConnection(), getClass(), getJDialog(), _strError);
				return -1;
			}
			return 0;
		}
		
		
		/*! Release all resources held by this page.                                           */		
		public void releaseResources()
		{
			// Removes the listener added in the constructor, releases the GO, then clears _go
			// before the base class releases the rest.
			_go.sybaseRootDirNameEditor.getTextField().getDocument().removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
		
		// - Specific go of the page
		private WebServicesConfigurationWizGOIntroPage _go = (WebServicesConfigurationWizGOIntroPage) getJPanel();		
	}

	/*! WebServices Configuration Wizard interfaces and LDAP file page                                        */
	class WebServicesConfigWizIniLDAPPage extends ASEBaseWizardPage2 implements ActionListener
	{
		public WebServicesConfigWizIniLDAPPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOIniLDAPPage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_INI_LIBTCL_PAGE_TITLE"));
			// - Mask the buttons
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}
		
		/**
		 * Adds the Default button listener here rather than in the constructor; releaseResources
		 * removes it. Because loadFromPropFile runs first, the fields show the saved interfaces
		 * and LDAP files, not the defaults.
		 */
		public void init()
			throws Exception
		{
			/*! - Set field editor for .ini file                                              */
			_go.iniFileNameEditor.setParentWindow(getJDialog());
			/*! - Set field editor for .ldap file                                             */
			_go.ldapFileNameEditor.setParentWindow(getJDialog());
			/*! - Initiate the listener for the Default button                                */
			_go.loadDefaultButton.addActionListener(this);
			/*! - Read in values from WS property file.                                       */
			_wso.loadFromPropFile();
			_go.iniFileNameEditor.getTextField().setText(_wso.getSavedInterfacesFile());
			_go.ldapFileNameEditor.getTextField().setText(_wso.getSavedLDAPFile());
		}
		
		public void actionPerformed(ActionEvent _e)
		{
			// Only fills the two text fields; nothing reaches the SO until deploy copies the field
			// text.
			_go.iniFileNameEditor.getTextField().setText(_wso.getDefaultInterfacesFile());
			_go.ldapFileNameEditor.getTextField().setText(_wso.getDefaultLDAPFile());				
		}
		
		/*! Save all the input change to memory                                               */
		public boolean deploy()
		{
			// Copies the text exactly as typed, empty strings included, into the SO's current
			// values, and always returns true.
			_wso.setCurrentInterfacesFile(_go.iniFileNameEditor.getTextField().getText());
			_wso.setCurrentLDAPFile(_go.ldapFileNameEditor.getTextField().getText());
			return true;
		}
		
		/*! Release all resources held by this page.                                           */
		public void releaseResources()
		{
			_go.loadDefaultButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
		
		// - Specific go of the page
		private WebServicesConfigurationWizGOIniLDAPPage _go = (WebServicesConfigurationWizGOIniLDAPPage) getJPanel();
	}
	
	/*! WebServices Configuration Wizard Producer (HTTPD) Intro page                             */
	class WebServicesConfigWizProducerIntroPage extends ASEBaseWizardPage2
	{
		public WebServicesConfigWizProducerIntroPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOProducerIntroPage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_TITLE"));
			 // - Mask the buttons
			 getGO().setDisplayPreviewButton(false);
			 getGO().setDisplayScheduleButton(false);			 					 												
		}
		
		/**
		 * On entry, shows the button as an enabled Skip and claims skip level 0 for this page.
		 */
		public void enableComponents()
		{
			renameFinishToSkip();
			setSkipLevel(0);	
		}
				
		public boolean onWizardBack()
		{
			// Leaving backwards restores the disabled Finish label, so earlier pages do not show
			// Skip.
			renameSkipToFinish();
			return true;
		}
		
		public int onWizardNext()
		{
			renameSkipToFinish();
			return 0;
		}
		
		/*! Handle only when we skip the whole block of producer setup */
		public boolean onWizardFinish()
		{
			// At level 0 this sets the producer flag, and through it the SSL flag. It then calls
			// this page's own onWizardNext, which hides the wizard's method of the same name and
			// only relabels the button as a disabled Finish, and returns false. At any other level
			// it returns true.
			if(getSkipLevel()==0)
			{
				skipProducer(true);
				onWizardNext();
				return false;
			}
			return true;		
		}
	}

	/*! WebServices Configuration Wizard Producer (HTTPD) Page                                               */
	class WebServicesConfigWizProducerPage extends ASEBaseWizardPage2 implements ActionListener
	{
		public WebServicesConfigWizProducerPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOProducerPage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE"));
			// - Mask the buttons
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);						
		}

		/**
		 * The Default button listener is added here and removed in releaseResources; the port and
		 * both log fields start from saved values.
		 */
		public void init()
			throws Exception
		{
			/*! - Set field editor for http error Log file name                               */
			_go.httpLogFileNameEditor.setParentWindow(getJDialog());
			/*! - Set field editor for .log file                                              */
			_go.logFileNameEditor.setParentWindow(getJDialog());
			/*! - Initiate the listener for the Default button                                */
			_go.loadDefaultButton.addActionListener(this);
			/*! - Load the saved values.                                                      */
			_go.portNumberTextField.setText(_wso.getSavedProducerPort());
			_go.logFileNameEditor.getTextField().setText(_wso.getSavedProducerLog());
			_go.httpLogFileNameEditor.getTextField().setText(_wso.getSavedProducerHTTPLog());
		}
		
		public void actionPerformed(ActionEvent _e)
		{
			/*! Restore the default values  */
			_go.portNumberTextField.setText(_wso.getDefaultProducerPort());
			// Restores only the three fields; deploy moves them into the SO. The port is kept as
			// text and is not checked as a number here or in deploy.
			_go.logFileNameEditor.getTextField().setText(_wso.getDefaultProducerLog());
			_go.httpLogFileNameEditor.getTextField().setText(_wso.getDefaultProducerHTTPLog());							
		}
		
		/*! Save all the input change to memory                                               */
		public boolean deploy()
		{
			_wso.setCurrentProducerPort(_go.portNumberTextField.getText());
			_wso.setCurrentProducerLog(_go.logFileNameEditor.getTextField().getText());
			_wso.setCurrentProducerHTTPLog(_go.httpLogFileNameEditor.getTextField().getText());
			return true;
		}
		
		public int onWizardNext()
		{
			// Clearing the SSL flag here brings the SSL pages back whenever the user passes this
			// page, which undoes an SSL skip from an earlier pass. deploy is called directly so
			// the values reach the SO on Next.
			skipSSL(false);
			deploy();
			return 0;
		}
		
		/*! Hide the page if the previous page is skipped                                    */
		public boolean showPage()
		{			
			// Returns false after the producer intro's skip branch has run skipProducer(true).
			return !skipProducer();
		}
		
		/*! Release all resources held by this page.                                           */
		public void releaseResources()
		{
			_go.loadDefaultButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
		
		// - Specific go of the page
		private WebServicesConfigurationWizGOProducerPage _go = (WebServicesConfigurationWizGOProducerPage) getJPanel();
	}

	/*! WebServices Configuration Wizard SSL Intro page                              */
	class WebServicesConfigWizSSLIntroPage extends ASEBaseWizardPage2
	{
		public WebServicesConfigWizSSLIntroPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOSSLIntroPage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_TITLE"));
			 // - Mask the buttons
			 getGO().setDisplayPreviewButton(false);
			 getGO().setDisplayScheduleButton(false);			 					 												
		}
		
		public boolean showPage()
		{
			// Unlike the other intro pages, this page relabels the button and sets skip level 1
			// inside showPage. Both therefore happen whenever its visibility is queried, even when
			// it then returns false because SSL is already skipped.
			renameFinishToSkip();
			setSkipLevel(1);
			return !skipSSL();
		}
				
		public boolean onWizardBack()
		{
			renameSkipToFinish();
			return true;
		}

		public int onWizardNext()
		{
			renameSkipToFinish();
			return 0;
		}
		
		/*! Handle only when we skip the whole block of SSL  setup */
		public boolean onWizardFinish()
		{
			// Same pattern as the producer intro: at level 1 it sets only the SSL flag, restores
			// the disabled Finish label through this page's own onWizardNext, and returns false.
			// The producer and consumer flags are left unchanged.
			if(getSkipLevel()==1)
			{
				skipSSL(true);
				onWizardNext();
				return false;
			}
			return true;
		}
	}

	/*! WebServices Configuration Wizard SSL Host Page                                               */
	class WebServicesConfigWizSSLHostPage extends ASEBaseWizardPage2 implements ActionListener
	{
		public WebServicesConfigWizSSLHostPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOSSLHostPage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_TITLE"));
			// - Mask the buttons
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);						
		}

		public void init()
			throws Exception
		{
			// Host and port start from saved values; the Default button listener added here is
			// removed in releaseResources.
			_go.hostNameTextField.setText(_wso.getSavedCertificateHost());
			_go.portNumberTextField.setText(_wso.getSavedSSLPort());
			_go.loadDefaultButton.addActionListener(this);		
		}
		
		/*! Save all the input change to memory                                               */
		public boolean deploy()
		{
			// Host and port are stored as typed, with no format check.
			_wso.setCurrentCertificateHost(_go.hostNameTextField.getText());
			_wso.setCurrentSSLPort(_go.portNumberTextField.getText());	
			return true;
		}
		
		/*! Restore the default values                                                        */
		public void actionPerformed(ActionEvent _e)
		{
			_go.hostNameTextField.setText(_wso.getDefaultCertificateHost());
			_go.portNumberTextField.setText(_wso.getDefaultSSLPort());			
		}
		
		/*! Hide the page if SSL previous page is skipped                                    */
		public boolean showPage()
		{			
			return !skipSSL();
		}
		
		/*! Release al the resources                                                         */
		public void releaseResources()
		{
			_go.loadDefaultButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
		
		// - Specific go of the page
		private WebServicesConfigurationWizGOSSLHostPage _go = (WebServicesConfigurationWizGOSSLHostPage) getJPanel();
	}

	/*! WebServices Configuration Wizard SSL Keystore Page                               */
	class WebServicesConfigWizSSLKeystorePage extends ASEBaseWizDocPage
	{
		public WebServicesConfigWizSSLKeystorePage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOSSLKeystorePage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_TITLE"));
			// - Mask the buttons
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);						
		}

		public void init()
			throws Exception
		{
			// The confirm fields get the same saved passwords, so both pairs match on entry. The
			// listeners are added after these setText calls, so filling the fields does not reach
			// this page's textValueChanged.
			_go.keystoreFileNameEditor.setParentWindow(getJDialog());
			_go.keystoreFileNameEditor.getTextField().setText(_wso.getSavedKeystoreLocation());
			_go.certificatePasswordField.setText(_wso.getSavedCertificatePassword());
			_go.confirmCertificatePasswordField.setText(_wso.getSavedCertificatePassword());
			_go.keystorePasswordField.setText(_wso.getSavedKeystorePassword());
			_go.confirmKeystorePasswordField.setText(_wso.getSavedKeystorePassword());
			_go.certificatePasswordField.getDocument().addDocumentListener(this);
			_go.confirmCertificatePasswordField.getDocument().addDocumentListener(this);
			_go.keystorePasswordField.getDocument().addDocumentListener(this);
			_go.confirmKeystorePasswordField.getDocument().addDocumentListener(this);
		}

		/*! Save all the input change to memory                                               */
		public boolean deploy()
		{
			_wso.setCurrentKeystoreLocation(_go.keystoreFileNameEditor.getTextField().getText());
			// Only the first field of each pair is stored; the confirm fields serve only the match
			// check. The char arrays from getPassword are turned into Strings here.
			_wso.setCurrentCertificatePassword(new String(_go.certificatePasswordField.getPassword()));
			_wso.setCurrentKeystorePassword(new String(_go.keystorePasswordField.getPassword()));
			return true;
		}

		/*! Enable the Next button only if the two fields matches                                */
		public void textValueChanged(DocumentEvent _e)
		{
			String strText1 = new String(_go.certificatePasswordField.getPassword());
			String strText2 = new String(_go.confirmCertificatePasswordField.getPassword());
			String strText3 = new String(_go.keystorePasswordField.getPassword());
			String strText4 = new String(_go.confirmKeystorePasswordField.getPassword());
			// Example: certificate "abc" with confirmation "abc" and both keystore fields empty
			// gives true && true, so Next is enabled; changing the confirmation to "abd" disables
			// it. Two empty fields count as a match.
			enableNextButton(strText1.equals(strText2) && strText3.equals(strText4));
		}

		/*! Hide the page if SSL previous page is skipped                                    */
		public boolean showPage()
		{			
			return !skipSSL();
		}

		/*! Release all resources held by this page.                                           */
		public void releaseResources()
		{
			// Removes the four document listeners added in init before releasing the GO.
			_go.certificatePasswordField.getDocument().removeDocumentListener(this);
			_go.confirmCertificatePasswordField.getDocument().removeDocumentListener(this);
			_go.keystorePasswordField.getDocument().removeDocumentListener(this);
			_go.confirmKeystorePasswordField.getDocument().removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
		
		// - Specific go of the page
		private WebServicesConfigurationWizGOSSLKeystorePage _go = (WebServicesConfigurationWizGOSSLKeystorePage) getJPanel();
	}
	
	/*! WebServices Configuration Wizard Consumer Intro page                              */
	class WebServicesConfigWizConsumerIntroPage extends ASEBaseWizardPage2
	{
		public WebServicesConfigWizConsumerIntroPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOConsumerIntroPage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_TITLE"));
 			 // - Mask the buttons
			 getGO().setDisplayPreviewButton(false);
			 getGO().setDisplayScheduleButton(false);			 					 												
		}
		
		public void enableComponents()
		{
			// On entry, claims skip level 2 and shows the Skip label.
			renameFinishToSkip();
			setSkipLevel(2);	
		}
		
		public boolean onWizardBack()
		{
			// Going back from here clears the producer flag, and through skipProducer the SSL
			// flag, so those blocks show again.
			skipProducer(false);
			renameSkipToFinish();
			return true;
		}

		public int onWizardNext()
		{
			renameSkipToFinish();
			return 0;
		}
		
		/*! Handle only when we skip the whole block of Consumer  setup */
		public boolean onWizardFinish()
		{
			// At level 2 this sets the consumer flag, restores the disabled Finish label through
			// this page's own onWizardNext, and returns false; otherwise it returns true.
			if(getSkipLevel()==2)
			{
				skipConsumer(true);
				onWizardNext();
				return false;
			}
			return true;
		}
	}
	
	/*! WebServices Configuration Wizard Consumer ASE Page      */
	class WebServicesConfigWizConsumerASEPage extends ASEBaseWizardPage2
	{
		public WebServicesConfigWizConsumerASEPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOConsumerASEPage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_TITLE"));
			
			// The renderer is set for the JLabel items that showPage adds to the combo box.
			_go.serverNameComboBox.setRenderer(new MyCellRenderer());
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);						
		}
		
		public boolean showPage()
		{
			// The page shows only when the consumer block is not skipped and the SO mode is 'U';
			// any other mode hides it.
			if (skipConsumer()) return false;
			if (_wso.getMode() != 'U') return false;
			
			// Server names load once for the life of the page. _blnLoaded is set even when
			// initServerEntries fails or the name array is null, so the load is not retried and
			// the list can stay empty.
			if (!_blnLoaded)
			{
				if (DirectoryService.initServerEntries())
				{
					String[] serverNames = DirectoryService.getAllASEServerNames();
	
					if (serverNames != null)
					{
						for (int i = 0; i < serverNames.length; i++)
						{
							final String sName = serverNames[i];
							// Each item is a JLabel with the server icon whose toString returns
							// the bare name; onWizardNext reads that name back from the selection.
							_go.serverNameComboBox.addItem(new JLabel(sName, ServerBO.SERVER_ICON, JLabel.LEFT) {
								public String toString() { return sName; }
							});
						}
					}
				}
				_blnLoaded = true;
			}
			return true;
		}
		
		/**
		 * Uses only the first connection listed for the name. It stores that connection on the SO
		 * and returns true when its version string is at least "12.5.1". An older version shows an
		 * error and returns false, and so does having no connection at all.
		 */
		private boolean isConnected(String p_name)
		{
			/** is there an existing connection */
			List connections = ASEProvider.getTopBO().getConnections(p_name);
			if (connections.size() > 0)
			{
				ASConnection conn = (ASConnection) connections.get(0);
				String version = conn.getVersion();
				// This is a String comparison made character by character: "12.5.1" passes, while
				// "12.5.0" fails at the last character because '0' < '1'.
				if (version.compareTo("12.5.1") >= 0)
				{
					_wso.setConnection(conn);
					return true;
				}
				else
				{
					Support.showError(getConnection(), getClass(), getJDialog(), "e");
					return false;
				}
			}
			return false;
		}

		/**
		 * Returns -1 for no selection or an empty name. Otherwise it tries an existing connection,
		 * then calls connect(null) on the provider and checks again. It returns 0 only once a
		 * connection passes isConnected.
		 */
		public int onWizardNext()
		{
			if (_go.serverNameComboBox.getSelectedItem() == null)
				return -1;
			
			String serverName = _go.serverNameComboBox.getSelectedItem().toString();
			if(!serverName.equals(""))
			{
				if (isConnected(serverName))
					return 0;
				
				// - Maybe it's a non-connected ASE server
				Support.getProvider().connect(null);
				
				if (isConnected(serverName))
					return 0;
				else
					return -1;
			}
			return -1;
		}
		
		public void releaseResources()
		{
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
		
		/**
		 * Guards the one-time load of server names in showPage.
		 */
		private boolean _blnLoaded;
		
		// - Specific go of the page
		private WebServicesConfigurationWizGOConsumerASEPage _go = (WebServicesConfigurationWizGOConsumerASEPage) getJPanel();
		
	}

	/*! WebServices Configuration Wizard Consumer Page      */
	class WebServicesConfigWizConsumerPage extends ASEBaseWizardPage2
	{
		public WebServicesConfigWizConsumerPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOConsumerPage(),
				 ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE"));
			// This class has no _wso of its own, so the assignment replaces the enclosing wizard's
			// _wso with getSO(). Every page uses that reference after this constructor runs.
			_wso = (WebServicesConfigurationSO)getSO();
			// - Mask the buttons
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);						
		}

		public void init()
			throws Exception
		{
			// Name, host, port and log path start from saved values; deploy writes all four back
			// as typed.
			_go.nameTextField.setText(_wso.getSavedConsumerName());
			_go.hostNameTextField.setText(_wso.getSavedConsumerHostName());
			_go.portNumberTextField.setText(_wso.getSavedConsumerPort());
			_go.logFileNameEditor.setParentWindow(getJDialog());
			_go.logFileNameEditor.getTextField().setText(_wso.getSavedConsumerLog());
		}
		
		/*! Save all the input change to memory                                               */
		public boolean deploy()
		{
			_wso.setCurrentConsumerName(_go.nameTextField.getText());
			_wso.setCurrentConsumerHostName(_go.hostNameTextField.getText());
			_wso.setCurrentConsumerPort(_go.portNumberTextField.getText());
			_wso.setCurrentConsumerLog(_go.logFileNameEditor.getTextField().getText());
			return true;
		}

		public boolean showPage()
		{			
			return !skipConsumer();
		}
		
		public void releaseResources()
		{
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
		
		// - Specific go of the page
		private WebServicesConfigurationWizGOConsumerPage _go = (WebServicesConfigurationWizGOConsumerPage) getJPanel();
	}

	/*! WebServices Configuration Wizard Summary Page                               */
	class WebServicesConfigWizSummaryPage extends ASEBaseWizardPage2 implements ActionListener
	{
		public WebServicesConfigWizSummaryPage(WebServicesConfigurationWizard wizard)
		{
			super(wizard,
				 new WebServicesConfigurationWizGOSummaryPage()
				 , ASEUtils.getString("MSG_SUMMARY_PAGE_WIZ"));
				 
			// - Disable buttons
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);										 
		}
		
		/**
		 * Only wires the Save Template button; the summary text is built in enableComponents.
		 */
		public void init()
		{
			_go.saveTemplateButton.addActionListener(this);
		}
		
		public void enableComponents()
		{
			// Level -1 matches none of the intro pages' skip checks (0, 1, 2), so only this page's
			// finish branch applies. The summary is rebuilt on every entry, so it reflects edits
			// made after going back.
			WebServicesConfigurationWizard.this.setSkipLevel(-1);
			_go.summaryTextArea.setText(_wso.composeSummary());
		}
		
		public boolean onWizardBack()
		{
			// Clearing the consumer flag on Back lets the consumer pages show again on the way
			// back.
			skipConsumer(false);
			return true;
		}
			
		/**
		 * Handles event from buttons on this page, namely Save Template.
		 */
		public void actionPerformed(ActionEvent _e)
		{
			try
			{
				// The file from browseForNewFile goes straight to saveTemplate. Any exception,
				// including one raised while browsing, is shown in a details dialog.
				_wso.saveTemplate(Support.browseForNewFile(getJDialog(), null, 1));
			}
			catch(Exception _e1)
			{
				Support.showDetailsError(getConnection(), getClass(), getJDialog(),
										_e1.getMessage(), _e1);
			}
		}
		
		/**
		 * Runs the configuration in a background thread while reporting progress on this page.
		 */
		public boolean onWizardFinish()
		{
			// Acts only at level -1, which enableComponents sets on entry; otherwise it returns
			// true. After starting the thread it returns false at once, while the work goes on in
			// the background.
			if(getSkipLevel()==-1)
			{
				// Swaps the template controls for the progress bar, with a maximum of 100 and the
				// percentage string painted.
				_go.saveTemplateButton.setVisible(false);
				_go.finishMultiLineLabel.setVisible(false);
				_go.templateMultiLineLabel.setVisible(false);
				_go.progressBar.setVisible(true);
				_go.progressBar.getModel().setMaximum(100);
				_go.progressBar.setStringPainted(true);
				_go.summaryTextArea.setText(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_IN_PROGRESS"));
				_go.summaryTextArea.append("\n");
				// Back and Finish are disabled and Cancel becomes Close before the thread starts.
				enableBackButton(false);
				enableFinishButton(false);
				renameCancelToClose();
				Thread _thread = new Thread()
				{
					public void run()
					{
						/*! Update All the files based on the input from the wizard */
						_wso.updateInterfacesFile();
						_go.progressBar.getModel().setValue(10);
						if(_wso.defaultsChanged())
						{
							_wso.updatePropFile();									
						}
						_go.progressBar.getModel().setValue(25);
						if(_wso.isSSLConfigChanged())
						{
							_go.summaryTextArea.append("\n");
							// A failure in SSL configuration is shown in a details dialog; the run
							// still goes on to the script installation and the completion message.
							try
							{
								_go.summaryTextArea.append(_wso.execConfigSSL());
							}
							catch(Exception _e)
							{
								Support.showDetailsError(getConnection(), getClass(), getJDialog(),
										_e.getMessage(), _e);
							}
						}
						_go.progressBar.getModel().setValue(50);
						_go.summaryTextArea.append(_wso.installWSScript());
						_go.progressBar.getModel().setValue(100);
						_go.summaryTextArea.append("\n");
						_go.summaryTextArea.append(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_COMPLETED"));
						// Moves the caret to the end of the text so the last appended output is in
						// view.
						_go.summaryTextArea.setCaretPosition(_go.summaryTextArea.getText().length());
					}
				};									
				_thread.start();
				return false;
			}
			return true;
		}
		
		public void releaseResources()
		{
			// Removes the Save Template listener added in init before releasing the GO.
			_go.saveTemplateButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
		
		// - Specific GO
		private WebServicesConfigurationWizGOSummaryPage _go = (WebServicesConfigurationWizGOSummaryPage) getJPanel();					
	}	
}
