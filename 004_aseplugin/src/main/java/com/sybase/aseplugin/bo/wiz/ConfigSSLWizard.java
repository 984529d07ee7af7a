package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.SSLCertificateDialog;
import com.sybase.aseplugin.go.wiz.ConfigSSLWizGOCertificateRequestOtherPage;
import com.sybase.aseplugin.go.wiz.ConfigSSLWizGOCertificateRequestPage;
import com.sybase.aseplugin.go.wiz.ConfigSSLWizGOEnablePage;
import com.sybase.aseplugin.go.wiz.ConfigSSLWizGOFullThirdPartyCertificateOtherPage;
import com.sybase.aseplugin.go.wiz.ConfigSSLWizGOFullThirdPartyCertificatePage;
import com.sybase.aseplugin.go.wiz.ConfigSSLWizGOThirdPartyCertificatePage;
import com.sybase.aseplugin.go.wiz.ConfigSSLWizGOTypePage;
import com.sybase.aseplugin.so.ASESSLCertificate;
import com.sybase.aseplugin.so.ConfigSSLSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

/**
 * Wizard for the server configured with SSL.
 */
public class ConfigSSLWizard extends ASEBaseWizardDialog2
{
    private ConfigSSLSO       _sslso;
    private ServerBO          _serverBO;
    /**
     * The 6-character minimum applies to the self-signed root password, the third-party root key
     * password and the keystore password. The server request page needs only one character, and
     * the full third-party server password only needs to be non-empty.
     */
    private int               MINIMUM_PASSWORD_LENGTH               = 6;
    /**
     * Page numbers are 1-based positions in the array built by getPages(); onWizardNext() returns
     * them to jump to a page, so they must follow that array's order.
     */
    private static final int  CONFIG_TYPE                           = 1;
    private static final int  THIRD_PARTY                           = 2;
    private static final int  FULL_THIRD_PARTY                      = 3;
    private static final int  FULL_THIRD_PARTY_OTHERINFO            = 4;
    private static final int  ROOT_REQUEST                          = 5;                                                                              // auto
                                                                                                                                                      // create
                                                                                                                                                      // "root"
                                                                                                                                                      // request
                                                                                                                                                      // page
    private static final int  SERVER_REQUEST                        = 6;
    private static final int  COMMONINFO_REQUEST                    = 7;
    private static final int  ENABLE_SSL                            = 8;

    /**
     * Constructs the wizard for SSL Config
     */
    public ConfigSSLWizard(ConfigSSLSO sso, ServerBO bo)
    {
        super (sso,bo,ASEUtils.getString("MSG_ENABLE_SSL"));
        _sslso = sso;
        _serverBO = bo;
    }

    /**
     * The method is used to create all the wizard pages to display upon
     * opening the wizard.
     * 
     * @return the pages that are in this wizard
     */
    public SCPageController [] getPages()
    {
        ConfigSSLWizTypePage typePage = new ConfigSSLWizTypePage(this);
        ConfigSSLWizCertificateRequestPage rootReqPage = new ConfigSSLWizCertificateRequestPage(this, true);
        ConfigSSLWizCertificateRequestPage serverReqPage = new ConfigSSLWizCertificateRequestPage(this, false);
        ConfigSSLWizCertificateRequestOtherPage commonInfoReqPage = new ConfigSSLWizCertificateRequestOtherPage(this);

        ConfigSSLWizThirdPartyCertificatePage certPage = new ConfigSSLWizThirdPartyCertificatePage(this);
        ConfigSSLWizFullThirdPartyCertificatePage fullCertPage = new ConfigSSLWizFullThirdPartyCertificatePage(this);
        ConfigSSLWizEnablePage enable = new ConfigSSLWizEnablePage(this);
        
        ConfigSSLWizFullThirdPartyCertificateOtherPage fullCertOtherPage = new ConfigSSLWizFullThirdPartyCertificateOtherPage(this);

        // The order here must match the page-number constants: type 1, certPage 2, fullCertPage 3,
        // fullCertOtherPage 4, rootReqPage 5, serverReqPage 6, commonInfoReqPage 7, enable 8.
        // rootReqPage also comes before serverReqPage, so in the self-signed flow the root key
        // type and length are stored before the server page copies them in switchKeyType().
        SCPageController[] pages = new SCPageController[]
        {
                typePage, certPage, fullCertPage, fullCertOtherPage,
                //auto create root request page
                rootReqPage,
                serverReqPage, commonInfoReqPage,
                //last page to enable ssl
                enable
        };
        return pages;
    }

    /**
     * This method performs the deployment actions based on the wizard.
     * 
     * @return true if the deployment is successful, otherwise false.
     */
    public boolean deploy()
    {
        boolean returnValue = false;
        SCDialogSupport progressFrame = getDialogSupport();
        try
        {
            if (progressFrame != null)
            {
                progressFrame.startWait();
            }
            
            // Type codes are set on the type page: 0 self-signed, 1 third-party root, 2 full third
            // party, 3 clear the SSL configuration.
            if (_sslso.getRootCertType() == 3)
            //clear the SSL configuration
            {
                return _sslso.removeConfigurations();
            }
            else
            //new config
            {
                // Only the self-signed type creates a root certificate. Type 1 takes the root from
                // files, and type 2 takes both certificates from files, so type 2 creates none and
                // goes straight to makeCertificates().
                if (_sslso.getRootCertType() == 0)
                { 
                    //self-signed: create root cert, include common information
                    if(!_sslso.creatRootCertificate())
                    {
                        return false;
                    }
                }
                if (_sslso.getRootCertType() == 0
                        || _sslso.getRootCertType() == 1)
                { 
                    //create server cert
                    if(!_sslso.createServerCertificate())
                    {
                        return false;
                    }
                }
                //make the cert files
                if(!_sslso.makeCertificates())
                {
                    return false;
                }
                //delete the temporary cert file
                if(!_sslso.deleteTemporaryFiles())
                {
                    return false;
                }       
                
                //enable ssl
                _sslso.enableSSL(true);
                
                //add the certificate to the database
                if(_sslso.hasExistingCertificate())
                {
                    // Existing certificates are dropped first, so the one added next is the only
                    // one in the database.
                    _sslso.dropCertificates();
                }
                _sslso.addCertificate();

                //modify interface files
                if (!_sslso.modifyInterfaces())
                {
                    return false;
                }

                //import to keystore
                try
                {
                    // The keystore import runs last. returnValue becomes true only after it
                    // succeeds, so an earlier early return or exception leaves the result false.
                    // By the time it fails, SSL is already enabled, the certificate added and the
                    // interfaces modified; nothing here undoes those steps.
                    String val = _sslso.importKeyStore();
                    Support.addLogEntry(2, getConnection(), 
                            this.getClass(), 
                            val,
                            val);
                    returnValue = true;
                }
                catch (IOException e)
                {
                    Support.showDetailsError(getConnection(), this.getClass(),
                            getJDialog(), e.getMessage(), e);
                    return false;
                }
            }

        }
        catch (SQLException e1)
        {
            // The result of showDetailsError() decides both whether the tree is refreshed and what
            // deploy() returns.
            boolean showRefresh = Support.showDetailsError(getConnection(), this
                    .getClass(), getJDialog(), e1.getMessage(), e1);
            //refresh the tree
            if (showRefresh)
                ((ASEBaseContainer2) getParent()).refresh();
            
            return showRefresh;
        }
        finally
        {
            // This runs on every exit, including the early returns and the type 3 return, so every
            // startWait() is paired with an endWait().
            if (progressFrame != null)
            {
                progressFrame.endWait();
            }
        }
        return returnValue;
    }

    /**
     * To add additional post deployment actions when the wizard finishes.
     */
    public void deployOthers()
    {
        try
        {
            // This flag is set by the type page for a clear with a Yes answer, or by the enable
            // page's shutdown check box.
            if (_sslso.getShutdownServer())
            {
                ServerBO bo = _serverBO;
                // A one-element vector holding just this server; its enumeration is passed as the
                // selection for the command.
                Vector v = new Vector(1);
                v.add(bo);
                // 3004: shutdown server command
                bo.onCommand(Support.getViewerFrame(),
                        3004, v.elements(),
                        0);
                v = null;
            }
        }
        catch(Exception e)
        {
            // Any exception, including runtime ones, is shown as an error and not rethrown, so
            // finishing the wizard is not affected.
            ASEMessageText sb1 = new ASEMessageText(ASEUtils.getString("MSG_OPERATION_FAILED"), "shutdown", "ConfigSSLSO");
            Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), sb1.toString(), e);
        }
    }
    
    /**
     * Called when the wizard window is closed. This method is used to perform
     * cleanup of resources held by the wizard.
     */
    public void releaseResources()
    {
        _sslso = null;
        super.releaseResources();
    }

    /*
     * ********************************************************************* *
     * WIZARD PAGES 
     * ********************************************************************
     */
    class ConfigSSLWizTypePage extends ASEBaseWizDocPage implements
            ActionListener
    {
        /**
         * Field initializers run after the super(...) call, so getJPanel() already returns the
         * panel passed there. The cast must match that panel type; the same holds for every page's
         * _go.
         */
        private ConfigSSLWizGOTypePage _go            = (ConfigSSLWizGOTypePage) getJPanel();
        
        private boolean         _hasLicense;
        private boolean         _hasSSORole;
        private boolean         _dirExistsAndWritable;
        /**
         * The value stays 0, the self-signed code, until a radio button fires.
         */
        private int _rootCertType;

        public ConfigSSLWizTypePage(ConfigSSLWizard overallWizard)
        {
            super (overallWizard, new ConfigSSLWizGOTypePage(),
                    ASEUtils.getString("SSL_CONFIG_WIZ_LABC_SELECT_TYPE"));
        }

        /**
         * To handle the actions when radio buttons or the check box is selected
         * then execute the selection.
         */
        public void actionPerformed(ActionEvent e)
        {
            // 0: self-signed, 1: third party, 2: full third party, 3: clear SSL configuration
            if (e.getSource() == _go.selfSignRadioButton)
            {
                _rootCertType = 0;
            }
            else if (e.getSource() == _go.thirdPartyCertRadioButton)
            {
                _rootCertType = 1;
            }
            else if (e.getSource() == _go.fullThirdPartyCertRadioButton)
            {
                _rootCertType = 2;
            }
            else if (e.getSource() == _go.clearSSLRadioButton)
            {
                _rootCertType = 3;
            }

            // Only the clear option finishes from this page. The other three types need further
            // pages, so they get Next instead.
            enableNextButton(_rootCertType != 3);
            enableFinishButton(_rootCertType == 3);
        }

        /**
         * Wizard initialization method.
         * 
         * @throws SQLException
         */
        public void init() throws SQLException
        {
            String path = ASEProvider.getSybasePath();

            // Either of the two licenses is enough.
            _hasLicense = getConnection().hasLicense("ASE_ASM")|| 
                    getConnection().hasLicense("ASE_SECDIR");
            _hasSSORole = getConnection().hasSSORole();
            _dirExistsAndWritable = ASEUtils.canExistingDirectoryWrite(ConfigSSLSO.serverCertPath);
            
            // Each warning goes on its own line, using the platform line separator.
            String lineSeparator = System.getProperty("line.separator");

            ASEMessageText sb = new ASEMessageText(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT"), path);
            
            StringBuffer sb1 = new StringBuffer();
            if (!_hasLicense)
            {
                sb1.append(ASEUtils.getString("MSG_NO_LICENSE_FOR_SSL"));
                sb1.append(lineSeparator);
            }
            if (!_hasSSORole)
            {
                sb1.append(ASEUtils.getString("MSG_NO_SSO_FOR_SSL"));
                sb1.append(lineSeparator);
            }
            if(!_dirExistsAndWritable)
            {
                ASEMessageText sb2 = new ASEMessageText(ASEUtils.getString("MSG_CERT_DIR_ACCESS_ERROR"), ConfigSSLSO.serverCertPath);
                sb1.append(sb2.toString());
                sb1.append(lineSeparator);
            }
            
            if (_hasSSORole)
            {
                // Clearing is offered only to an SSO user, and only when an SSL configuration
                // already exists.
                _go.clearSSLRadioButton.setEnabled(_sslso.hasSSLConfiguration());
            }
            else
            {
                _go.clearSSLRadioButton.setEnabled(false);
            }
            
            _go.certInfoMultiLineTextLabel.setText(sb.toString());
            _go.certificatesDirTextLabel.setText(ConfigSSLSO.serverCertPath);
            _go.warnInfoMultiLineTextLabel.setText(sb1.toString());
            
            // If any prerequisite is missing, every choice is disabled, this overrides the
            // clear-option setting above, the certificate text is hidden, and the collected
            // warnings are shown.
            if (!_hasLicense || !_hasSSORole || !_dirExistsAndWritable)
            {
                _go.selfSignRadioButton.setEnabled(false);
                _go.thirdPartyCertRadioButton.setEnabled(false);
                _go.fullThirdPartyCertRadioButton.setEnabled(false);
                _go.clearSSLRadioButton.setEnabled(false);
                _go.introMultiLineTextLabel.setEnabled(false);
                _go.certMultiLineTextLabel.setEnabled(false);
                _go.certInfoMultiLineTextLabel.setVisible(false);
                _go.certificatesDirTextLabel.setVisible(false);
                _go.messagePanel.setVisible(true);
            }
            _go.selfSignRadioButton.addActionListener(this);
            _go.thirdPartyCertRadioButton.addActionListener(this);
            _go.fullThirdPartyCertRadioButton.addActionListener(this);
            _go.clearSSLRadioButton.addActionListener(this);
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
        }

        /**
         * Wizard page transition method. Function called when the Next button
         * is pressed.
         */
        public int onWizardNext()
        {
            // Each type starts a different path. Self-signed goes 5, 6, 7, 8. Third party returns
            // 0, which means the following page: certPage 2, then 6, 7, 8. Full third party goes
            // 3, 4, 8. A result of -1 is returned when deploy() reports failure.
            if(_rootCertType == 0)
            {
                return (deploy() ? ROOT_REQUEST : -1);
            }
            else if (_rootCertType == 1)
            {
                // 0: go on to the following page
                return (deploy() ? 0 : -1);
            }
            else
            {
                // This branch covers type 2 and anything else. Type 3 never gets here in normal
                // use, because actionPerformed() disables Next for it.
                return (deploy() ? FULL_THIRD_PARTY : -1);
            }
        }

        public void textValueChanged(DocumentEvent evt)
        {
            enableComponents();
        }

        /**
         * Enables the "Next" button of the wizard page.
         */
        public void enableComponents()
        {
            // Next button enabled if all three conditions are true.
            enableNextButton(_hasLicense && _hasSSORole && _dirExistsAndWritable);
            // This enables Next from the three prerequisites alone, whatever type is selected.
            enableFinishButton(_rootCertType == 3);
        }

        /**
         * Stores the selected configuration type; when clearing the SSL
         * configuration, asks whether the server should be shut down.
         */
        public boolean deploy()
        {
            // The type is stored first, because the later pages' deploy() methods and the wizard's
            // deploy() all branch on getRootCertType().
            _sslso.setRootCertType(_rootCertType);
            // Process if choose to clear SSL configuration.
            if (_rootCertType == 3)
            {
                // The answer is read later by deployOthers().
                boolean shut = Support.showQuestionYesNo(ASEUtils.getString("MSG_SSL_CONFIG_WIZ_SHUTDOWN")) == JOptionPane.YES_OPTION ? true : false;
                _sslso.setShutdownServer(shut);                
            }
            return true;
        }

        /**
         * Method called to dispose the resources used by the wizard page when
         * the wizard closes.
         */
        public void releaseResources()
        {
            _go.selfSignRadioButton.removeActionListener(this);
            _go.thirdPartyCertRadioButton.removeActionListener(this);
            _go.fullThirdPartyCertRadioButton.removeActionListener(this);
            _go.clearSSLRadioButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * To display the wizard page for a root or server certificate request.
     */
    class ConfigSSLWizCertificateRequestPage extends ASEBaseWizDocPage implements
            ActionListener
    {
        private ConfigSSLWizGOCertificateRequestPage _go            = (ConfigSSLWizGOCertificateRequestPage) getJPanel();
        private boolean _isRootCertificate;
        private String _CertType;

        /**
         * Constructor that initializes the certificate request page.
         */
        public ConfigSSLWizCertificateRequestPage(ConfigSSLWizard overallWizard, boolean isRootCertificate)
        {
            super (overallWizard, new ConfigSSLWizGOCertificateRequestPage(), isRootCertificate? 
                    ASEUtils.getString("MSG_CREATE_SELF_SIGNED_CERT_WIZ_TITLE"): ASEUtils.getString("MSG_CREATE_SERVER_CERT_WIZ_TITLE"));
            this._isRootCertificate = isRootCertificate;
            // DSA is the default key type until RSA is selected.
            this._CertType = "DSA";
        }

        /**
         * To handle the selection of the DSA or RSA key type.
         * 
         * @param e -
         *            ActionEvent
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == _go.dsaKeyRadioButton)
            {
                _go.dsaKeyLengthSpinBox.requestFocusInWindow();
                _go.dsaKeyLengthSpinBox.setEnabled(true);
                _go.rsaKeyLengthSpinBox.setEnabled(false);
                _CertType = "DSA";
            }
            else if(e.getSource() == _go.rsaKeyRadioButton)
            {
                _go.rsaKeyLengthSpinBox.requestFocusInWindow();
                _go.rsaKeyLengthSpinBox.setEnabled(true);
                _go.dsaKeyLengthSpinBox.setEnabled(false);
                _CertType = "RSA";
            }
           
        }
        
        /**
         * For the server certificate of a self-signed configuration, the key
         * type and length follow the root certificate and cannot be changed.
         */
        public void switchKeyType()
        {
            // Only the server page of a self-signed setup is locked. It reads the root
            // certificate's key type and length, which the root page's deploy() stored, and copies
            // them so both keys match.
            if (_sslso.getRootCertType() == 0 && !_isRootCertificate)
            {
                int keyLen = Integer.valueOf(_sslso.getRootCertificate().getKeyLength()).intValue();
                if(_sslso.getRootCertificate().getKeyType().equals("DSA"))
                {
                    _go.dsaKeyLengthSpinBox.setValue(keyLen);
                   _go.dsaKeyRadioButton.setSelected(true);
                }
                else
                {
                    _go.rsaKeyLengthSpinBox.setValue(keyLen);
                    _go.rsaKeyRadioButton.setSelected(true);
                }
                _go.dsaKeyRadioButton.setEnabled(false);
                _go.dsaKeyLengthSpinBox.setEnabled(false);
                _go.rsaKeyRadioButton.setEnabled(false);
                _go.rsaKeyLengthSpinBox.setEnabled(false);
            }
            else
            {
                // In every other case the user picks the key type; the RSA length box stays
                // disabled until RSA is chosen.
                _go.dsaKeyRadioButton.setEnabled(true);
                _go.rsaKeyRadioButton.setEnabled(true);
                _go.rsaKeyLengthSpinBox.setEnabled(_go.rsaKeyRadioButton.isSelected());
            }
        }

        /**
         * Initializes the wizard page.
         */
        public void init()
        {
            _go.setDisplayPreviewButton(false);     
            if(_isRootCertificate)
            {
                _go.introMultiLineTextLabel.setText(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CREATE_ROOT_CERT"));
                _go.passwordLabel.setText(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_ROOT_PASSWORD"));
            }
            else
            {
                _go.introMultiLineTextLabel.setText(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CREATE_SERVER_CERT"));
                _go.passwordLabel.setText(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_PASSWORD"));
                String val = getConnection().getServerName();
                _go.commonNameTextField.setText(val);
                // The server certificate's common name is fixed to the server name and cannot be
                // edited.
                _go.commonNameTextField.setEditable(false);
            }
            _go.dsaKeyRadioButton.addActionListener(this);
            _go.rsaKeyRadioButton.addActionListener(this);
            // Edits in any of these three fields re-run enableComponents().
            _go.commonNameTextField.getDocument().addDocumentListener(this);
            _go.passwordTextField.getDocument().addDocumentListener(this);
            _go.passwordConfirmTextField.getDocument().addDocumentListener(this);
        }

        /**
         * To enable components within the wizard when the text field changes.
         * 
         * @param evt -
         *            DocumentEvent
         */
        public void textValueChanged(DocumentEvent evt)
        {
            enableComponents();
        }
        
        private String getPassword()
        {
            return new String(_go.passwordTextField.getPasswordString());
        }
        
        private String getConfirmPassword()
        {
            return new String(_go.passwordConfirmTextField.getPasswordString());
        }			  
        /**
         * Enables the Next button when a common name is given and the password
         * is long enough and matches its confirmation.
         */
        public void enableComponents()
        {
            String commonName = _go.commonNameTextField.getText();
            boolean hasCommonName = (commonName.length() > 0? true : false);
            boolean ok = false;
            if(_isRootCertificate)
            {
                // The root needs a non-empty common name and a password of at least
                // MINIMUM_PASSWORD_LENGTH (6) characters. Its common name must differ from the
                // server name, which the server certificate uses, see init(). The
                // non-short-circuit & evaluates every operand each time.
                ok = hasCommonName
                    & (getPassword().length() >= MINIMUM_PASSWORD_LENGTH)
                    & !(commonName.equals(getConnection().getServerName()));
            }
            else
            {
                // The server certificate needs only a one-character password.
                ok = hasCommonName
                    & (getPassword().length() >= 1);
            }
            // The confirmation must match exactly. An empty pair matches, but the length checks
            // above already reject it.
            boolean pass = getPassword().equals(getConfirmPassword());
            ok = ok & pass;
            // Called on every text change, so the lock on the server page is applied again each
            // time.
            switchKeyType();
            enableNextButton(ok);
            // Finish stays off here; the wizard always continues past this page.
            enableFinishButton(false);
        }

        /**
         * Stores the key type, key length, common name and password in the
         * certificate.
         */
        public boolean deploy()
        {
            // The root page stores values only for self-signed. The server page stores them for
            // self-signed and third-party root. Full third party stores nothing here.
            if ( _sslso.getRootCertType() == 0 || 
                    (_sslso.getRootCertType() == 1 && !_isRootCertificate))
            {
                ConfigSSLSO.SSLCertificate cert = _isRootCertificate? _sslso.getRootCertificate()
                        : _sslso.getServerCertificate();
                cert.setKeyType(_CertType);
                if(_CertType.equals("DSA"))
                {
                    // The key length is stored as the spin box text, without parsing.
                    cert.setKeyLength(_go.dsaKeyLengthSpinBox.getTextField().getText());
                }
                else if(_CertType.equals("RSA"))
                {
                    cert.setKeyLength(_go.rsaKeyLengthSpinBox.getTextField().getText());
                }
                cert.setCommonName(_go.commonNameTextField.getText());
                cert.setPassword(_go.passwordTextField.getPasswordString());
            }
            return true;
        }

        /**
         * Called when the wizard window is closed. This is used to clean-up of
         * the resources held by the wizard.
         */
        public void releaseResources()
        {
            _go.dsaKeyRadioButton.removeActionListener(this);
            _go.rsaKeyRadioButton.removeActionListener(this);
            _go.commonNameTextField.getDocument().removeDocumentListener(this);
            _go.passwordTextField.getDocument().removeDocumentListener(this);
            _go.passwordConfirmTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Collects the optional location fields; since none are required, Next is always enabled. This
     * page extends ASEBaseWizardPage2 and registers no document listeners.
     */
    class ConfigSSLWizCertificateRequestOtherPage extends ASEBaseWizardPage2
    {
        private ConfigSSLWizGOCertificateRequestOtherPage _go            = (ConfigSSLWizGOCertificateRequestOtherPage) getJPanel();
        /**
         * Constructor that initializes the page for the common certificate information.
         */
        public ConfigSSLWizCertificateRequestOtherPage(ConfigSSLWizard overallWizard)
        {
            super (overallWizard, new ConfigSSLWizGOCertificateRequestOtherPage(), ASEUtils.getString("MSG_CREATE_SELF_SIGNED_COMMON_CERT_WIZ_TITLE"));
        }

        /**
         * Initializes the wizard page.
         */
        public void init()
        {
            _go.setDisplayPreviewButton(false);       
            _go.introMultiLineTextLabel.setText(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CREATE_COMMON_CERT"));
            enableComponents();
        }
        
        /**
         * The Next button is always enabled on this page; Finish is not.
         */
        public void enableComponents()
        {
            enableNextButton(true);
            enableFinishButton(false);
        }

        /**
         * Stores the common information in the root and server certificates.
         */
        public boolean deploy()
        {
            // The same location values go into the root certificate (self-signed only) and the
            // server certificate (self-signed and third-party root).
            if(_sslso.getRootCertType() == 0)
            {
                _sslso.getRootCertificate().setCountry(_go.countryTextField.getText());
                _sslso.getRootCertificate().setState(_go.stateTextField.getText());
                _sslso.getRootCertificate().setLocality(_go.localityTextField.getText());
                _sslso.getRootCertificate().setOrganization(_go.organizationTextField.getText());
                _sslso.getRootCertificate().setOrgUnit(_go.orgUnitTextField.getText());
            }
            if(_sslso.getRootCertType() == 0 || _sslso.getRootCertType() == 1)
            {
                _sslso.getServerCertificate().setCountry(_go.countryTextField.getText());
                _sslso.getServerCertificate().setState(_go.stateTextField.getText());
                _sslso.getServerCertificate().setLocality(_go.localityTextField.getText());
                _sslso.getServerCertificate().setOrganization(_go.organizationTextField.getText());
                _sslso.getServerCertificate().setOrgUnit(_go.orgUnitTextField.getText());
            }
            return true;
        }

        /**
         * Called when the wizard window is closed. This is used to clean-up of
         * the resources held by the wizard.
         */
        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }
    
    /**
     * To display the option to use a third party certificate
     */
    class ConfigSSLWizThirdPartyCertificatePage extends ASEBaseWizDocPage implements
            ActionListener
    {
        private ConfigSSLWizGOThirdPartyCertificatePage _go            = (ConfigSSLWizGOThirdPartyCertificatePage) getJPanel();

        /**
         * Constructor that initializes the third party certificate dialog box.
         */
        public ConfigSSLWizThirdPartyCertificatePage(ConfigSSLWizard overallWizard)
        {
            super (overallWizard, new ConfigSSLWizGOThirdPartyCertificatePage(), ASEUtils.getString("MSG_IMPORT_THIRD_PARTY_ROOT_CERT_WIZ_TITLE"));
        }

        /**
         * Initializes the wizard page: the editor of certificate file name and
         * private key file name.
         */
        public void init()
        {
            _go.certFileNameEditor.setParentWindow(getJDialog());
            _go.privateKeyFileNameEditor.setParentWindow(getJDialog());

            _go.certFileNameEditor.getTextField().getDocument().addDocumentListener(this);
            _go.privateKeyFileNameEditor.getTextField().getDocument().addDocumentListener(this);
            _go.passwordField.getDocument().addDocumentListener(this);
            _go.viewRootCertButton.addActionListener(this);
        }

        /**
         * To enable components within the wizard when the text field changes.
         * 
         * @param evt -
         *            DocumentEvent
         */
        public void textValueChanged(DocumentEvent evt)
        {
            enableComponents();
        }

        /**
         * Enables the Next button when an existing root certificate file whose
         * subject is not the server name, a private key file and a long enough
         * password are given.
         */
        public void enableComponents()
        {
            boolean enableNext = false;
            String certFileName = _go.certFileNameEditor.getTextField().getText().trim();
            // The file must exist before it is parsed for its subject below.
            enableNext = (certFileName.length() > 0 && ASEUtils.isExistingFile(certFileName));
            if (enableNext)
            {
                String certSubject = new ASESSLCertificate(certFileName).getSubjectCommonName();
                String serverName = getConnection().getServerName();
                // The same rule as the root request page: the root common name must be non-empty
                // and differ from the server name. The non-short-circuit & evaluates both sides.
                enableNext &= certSubject.length()>0 & !certSubject.equals(serverName); 
            }
            
            // The private key file name only has to be non-empty here; its existence is not
            // checked. The password needs at least MINIMUM_PASSWORD_LENGTH characters.
            enableNext = enableNext && _go.privateKeyFileNameEditor.getTextField().getText().trim().length() > 0 
                                     && (_go.passwordField.getPasswordString().length() >= MINIMUM_PASSWORD_LENGTH);
            enableNextButton(enableNext);
            enableFinishButton(false);
        }

        /**
         * Stores the root certificate file, private key file and password.
         */
        public boolean deploy()
        {
            // Stored only for the third-party-root type; other types leave these fields untouched.
            if (_sslso.getRootCertType() == 1)
            {
                _sslso.rootCAFileName = _go.certFileNameEditor.getTextField().getText().trim();
                _sslso.rootPrivateKeyFileName = _go.privateKeyFileNameEditor.getTextField().getText().trim();
                _sslso.getRootCertificate().setPassword(_go.passwordField.getPasswordString());
            }            
            return true;
        }

        /**
         * Shows the selected root certificate when the view button is clicked.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == _go.viewRootCertButton)
            {
                String file = _go.certFileNameEditor.getTextField().getText().trim();
                // trim() has already run, so a blank name counts as empty. Empty and missing files
                // get separate messages, and only an existing file opens the viewer.
                if(file != null && file.length() == 0)
                {
                    Support.showError(getConnection(), 
                            this.getClass(), 
                            getJDialog(), 
                            ASEUtils.getString("MSG_ROOT_CERT_FILE_ACCESS_EMPTY_ERROR"));
                }
                else if (!ASEUtils.isExistingFile(file))                
                {
                    Support.showError(getConnection(), 
                            this.getClass(), 
                            getJDialog(), 
                            ASEUtils.getString("MSG_ROOT_CERT_FILE_ACCESS_NOT_EXIST_ERROR"));
                }
                else
                {
                    SSLCertificateDialog dialog = SSLCertificateDialog.getDialog(Support.getViewerFrame(), file);
                    dialog.render();
                }
            }
        }

        /**
         * Wizard page transition method. Function called when the Next button
         * is pressed.
         */
        public int onWizardNext()
        {
            // A third-party root needs no root request page, so this jumps past pages 3 to 5
            // straight to the server request page.
            return (deploy() ?
                SERVER_REQUEST : -1);
        }

        /**
         * Called when the wizard window is closed. This is used to clean-up of
         * the resources held by the wizard.
         */
        public void releaseResources()
        {
            _go.certFileNameEditor.getTextField().getDocument().removeDocumentListener(this);
            _go.privateKeyFileNameEditor.getTextField().getDocument().removeDocumentListener(this);
            _go.passwordField.getDocument().removeDocumentListener(this);
            _go.viewRootCertButton.removeActionListener(this);
            
            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }        
        
    }

    /**
     * To display the option to use a full third party certificate
     */
    class ConfigSSLWizFullThirdPartyCertificatePage extends ASEBaseWizDocPage
            implements ActionListener
    {
        private ConfigSSLWizGOFullThirdPartyCertificatePage _go            = (ConfigSSLWizGOFullThirdPartyCertificatePage) getJPanel();

        /**
         * Constructor that initializes the third party certificate dialog box.
         */
        public ConfigSSLWizFullThirdPartyCertificatePage(ConfigSSLWizard overallWizard)
        {
            super (overallWizard, new ConfigSSLWizGOFullThirdPartyCertificatePage(), ASEUtils.getString("MSG_IMPORT_THIRD_PARTY_ROOT_SERVER_CERT_WIZ_TITLE"));
        }

        /**
         * Initializes the wizard page: the editor of the root certificate file
         * name.
         */
        public void init()
        {
            _go.rootCertFileNameEditor.setParentWindow(getJDialog());
            _go.rootCertFileNameEditor.getTextField().getDocument().addDocumentListener(this);
            _go.viewRootCertButton.addActionListener(this);
        }

        /**
         * To enable components within the wizard when the text field changes.
         * 
         * @param evt -
         *            DocumentEvent
         */
        public void textValueChanged(DocumentEvent evt)
        {
            enableComponents();
        }

        /**
         * Enables the Next button when an existing root certificate file whose
         * subject is not the server name is given.
         */
        public void enableComponents()
        {
            boolean enableNext = false;
            String certFileName = _go.rootCertFileNameEditor.getTextField().getText().trim();
            enableNext = (certFileName.length() > 0 && ASEUtils.isExistingFile(certFileName));
            if (enableNext) 
            {
                String certSubject = new ASESSLCertificate(certFileName).getSubjectCommonName();
                String serverName = getConnection().getServerName();
                // The same subject rule as the third-party root page: non-empty and different from
                // the server name.
                enableNext &= certSubject.length()>0 & !certSubject.equals(serverName);
            }
            enableNextButton(enableNext);
            enableFinishButton(false);
        }

        /**
         * Stores the root certificate file.
         */
        public boolean deploy()
        {
            // Only the root file is stored here; the server certificate and key come from the
            // following page.
            if (_sslso.getRootCertType() == 2)
            {
                _sslso.rootCAFileName = _go.rootCertFileNameEditor.getTextField().getText().trim();
            }            
            return true;
        }

        /**
         * Shows the selected root certificate when the view button is clicked.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == _go.viewRootCertButton)
            {
                String file = _go.rootCertFileNameEditor.getTextField().getText().trim();
                if(file != null && file.length() == 0)
                {
                    Support.showError(getConnection(), 
                            this.getClass(), 
                            getJDialog(), 
                            ASEUtils.getString("MSG_ROOT_CERT_FILE_ACCESS_EMPTY_ERROR"));
                }
                else if (!ASEUtils.isExistingFile(file))                
                {
                    Support.showError(getConnection(), 
                            this.getClass(), 
                            getJDialog(), 
                            ASEUtils.getString("MSG_ROOT_CERT_FILE_ACCESS_NOT_EXIST_ERROR"));
                }
                else
                {
                    SSLCertificateDialog dialog = SSLCertificateDialog.getDialog(Support.getViewerFrame(), file);
                    dialog.render();
                }
            }
        }

        /**
         * Wizard page transition method. Function called when the Next button
         * is pressed.
         */
        public int onWizardNext()
        {
            // 0: go on to the following page
            return (deploy() ? 0 : -1);
        }

        /**
         * Called when the wizard window is closed. This is used to clean-up of
         * the resources held by the wizard.
         */
        public void releaseResources()
        {
            _go.rootCertFileNameEditor.getTextField().getDocument().removeDocumentListener(this);
            _go.viewRootCertButton.removeActionListener(this);
            
            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }        
        
    }

    /**
     * To display the option to use a full third party certificate
     */
    class ConfigSSLWizFullThirdPartyCertificateOtherPage extends
            ASEBaseWizDocPage implements ActionListener
    {
        private ConfigSSLWizGOFullThirdPartyCertificateOtherPage _go            = (ConfigSSLWizGOFullThirdPartyCertificateOtherPage) getJPanel();

        /**
         * Constructor that initializes the third party certificate dialog box.
         */
        public ConfigSSLWizFullThirdPartyCertificateOtherPage(ConfigSSLWizard overallWizard)
        {
            super (overallWizard, new ConfigSSLWizGOFullThirdPartyCertificateOtherPage(),
                    ASEUtils.getString("MSG_IMPORT_THIRD_PARTY_ROOT_SERVER_CERT_WIZ_TITLE"));
        }

        /**
         * Initializes the wizard page: the editor of certificate file name and
         * private key file name.
         */
        public void init()
        {
            _go.serverCertFileNameEditor.setParentWindow(getJDialog());
            _go.privateKeyFileNameEditor.setParentWindow(getJDialog());

            _go.serverCertFileNameEditor.getTextField().getDocument().addDocumentListener(this);
            _go.privateKeyFileNameEditor.getTextField().getDocument().addDocumentListener(this);
            _go.serverCertPasswordField.getDocument().addDocumentListener(this);
            // The note names the current server.
            ASEMessageText sb = new ASEMessageText(
                    ASEUtils.getString("SSL_CONFIG_WIZ_LABC_NOTE_SERVER_CERT_FILE"), getConnection().getServerName());
            _go.noteServerCertLabel.setText(sb.toString());
            _go.viewServerCertButton.addActionListener(this);
        }

        /**
         * To enable components within the wizard when the text field changes.
         * 
         * @param evt -
         *            DocumentEvent
         */
        public void textValueChanged(DocumentEvent evt)
        {
            enableComponents();
        }

        /**
         * Enables the Next button when existing server certificate and private
         * key files and a password are given.
         */
        public void enableComponents()
        {
            boolean enableNext = true;
            String certFileName = _go.serverCertFileNameEditor.getTextField().getText().trim();
            // Unlike the third-party root page, both the certificate and the private key file must
            // exist.
            enableNext = enableNext && (certFileName.length() > 0 && ASEUtils.isExistingFile(certFileName));
            String keyFileName = _go.privateKeyFileNameEditor.getTextField().getText().trim();
            enableNext = enableNext && (keyFileName.length() > 0 && ASEUtils.isExistingFile(keyFileName));
            // The server certificate password only has to be non-empty; MINIMUM_PASSWORD_LENGTH is
            // not applied.
            enableNext = enableNext && _go.serverCertPasswordField.getPasswordString().length() > 0;
            enableNextButton(enableNext);
            enableFinishButton(false);
        }

        /**
         * Stores the server certificate file, private key file and password.
         */
        public boolean deploy()
        {
            if (_sslso.getRootCertType() == 2)
            {
                // For full third party, the supplied server certificate file becomes the server
                // output file, since no server certificate is created.
                _sslso.serverOutputFileName = _go.serverCertFileNameEditor.getTextField().getText().trim();
                _sslso.serverPrivateKeyFileName = _go.privateKeyFileNameEditor.getTextField().getText().trim();
                _sslso.getServerCertificate().setPassword(_go.serverCertPasswordField.getPasswordString());
            }            
            return true;
        }

        /**
         * Shows the selected server certificate when the view button is clicked.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == _go.viewServerCertButton)
            {
                String file = _go.serverCertFileNameEditor.getTextField().getText().trim();
                if(file != null && file.length() == 0)
                {
                    Support.showError(getConnection(), 
                            this.getClass(), 
                            getJDialog(), 
                            ASEUtils.getString("MSG_SERVER_CERT_FILE_ACCESS_EMPTY_ERROR"));
                }
                else if (!ASEUtils.isExistingFile(file))                
                {
                    Support.showError(getConnection(), 
                            this.getClass(), 
                            getJDialog(), 
                            ASEUtils.getString("MSG_SERVER_CERT_FILE_ACCESS_NOT_EXIST_ERROR"));
                }
                else
                {
                    SSLCertificateDialog dialog = SSLCertificateDialog.getDialog(Support.getViewerFrame(), file);
                    dialog.render();
                }
            }
        }

        /**
         * Wizard page transition method. Function called when the Next button
         * is pressed.
         */
        public int onWizardNext()
        {
            // With full third-party certificates both certificates come from files, so this jumps
            // past the request pages 5 to 7 to the enable page.
            return (deploy() ?
                ENABLE_SSL : -1);
        }
        
        /**
         * Called when the wizard window is closed. This is used to clean-up of
         * the resources held by the wizard.
         */
        public void releaseResources()
        {
            _go.serverCertFileNameEditor.getTextField().getDocument().removeDocumentListener(this);
            _go.privateKeyFileNameEditor.getTextField().getDocument().removeDocumentListener(this);
            _go.serverCertPasswordField.getDocument().removeDocumentListener(this);
            _go.viewServerCertButton.removeActionListener(this);
            
            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }         
    }

    /**
     * To set the information to reboot the server and modify interfaces 
     */
    class ConfigSSLWizEnablePage extends ASEBaseWizDocPage implements ActionListener
    {
        private ConfigSSLWizGOEnablePage _go            = (ConfigSSLWizGOEnablePage) getJPanel();

        /**
         * Constructor that initializes the page to enable SSL. 
         */
        public ConfigSSLWizEnablePage(ConfigSSLWizard overallWizard)
        {
            super (overallWizard, new ConfigSSLWizGOEnablePage(), ASEUtils.getString("MSG_ENABLE_SSL_DETAIL"));
        }

        /**
         * Initializes the wizard page.
         */
        public void init()
        {
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_WARN"), getConnection().getServerName());
            _go.introMultiLineLabel.setText(msg.toString());
            
            ASEMessageText interfaceMessage = new ASEMessageText(
                    ASEUtils.getString("SSL_CONFIG_WIZ_LABC_INTERFACE"),
                    getConnection().getServerName(),
                    getConnection().getPortNumber(),
                    _sslso.interfacesPath);
            _go.interfaceMultiLineLabel.setText(interfaceMessage.toString());

            // The port spin box stays disabled until the additional-port check box is selected.
            _go.sslPortSpinBox.setEnabled(false);
            
            ASEMessageText copyMessage = new ASEMessageText(
                        ASEUtils.getString("SSL_CONFIG_WIZ_LABEL_COPY_CERTIFICATE"),
                        _sslso.serverDSQueryCertificateFileName);
            _go.copyCertificateMultiLineLabel.setText(copyMessage.toString());
            _go.addSSLPortCheckBox.addActionListener(this);
            _go.keystoreProtectPasswordField.getDocument().addDocumentListener(this);
        }
        
        /**
         * To handle the actions when the additional SSL port check box is
         * clicked.
         * 
         * @param e -
         *            ActionEvent
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == _go.addSSLPortCheckBox)
            {
                boolean enable = _go.addSSLPortCheckBox.isSelected();
                if(enable)
                {
                    _go.sslPortSpinBox.requestFocusInWindow();
                }
                _go.sslPortSpinBox.setEnabled(enable);
            }
        }
        
        /**
         * To enable components within the wizard when the text field changes.
         * 
         * @param evt -
         *            DocumentEvent
         */
        public void textValueChanged(DocumentEvent evt)
        {
            enableComponents();
        }

        /**
         * Enables the Finish button when the keystore password is long enough.
         */
        public void enableComponents()
        {
            // Finish depends only on the keystore password being at least MINIMUM_PASSWORD_LENGTH
            // (6) characters long; it is the only field listened to.
            boolean enableFinish = _go.keystoreProtectPasswordField.getPasswordString().length() >= MINIMUM_PASSWORD_LENGTH;
            enableFinishButton(enableFinish);
        }

        /**
         * Stores the shutdown choice, SSL port and keystore password.
         */
        public boolean deploy()
        {
            // When clearing, nothing is stored; the wizard's deploy() only removes the
            // configuration.
            if (_sslso.getRootCertType() == 3)
            {
                return true;
            }
            // The shutdown choice and the add-port flag are stored before the port check. They
            // stay set even when this method returns false.
            _sslso.setShutdownServer(_go.shutdownCheckBox.isSelected());
            boolean add = _go.addSSLPortCheckBox.isSelected();
            _sslso.setAddAdditionalSSLPort(add);
            
            String defaultPort = getConnection().getPortNumber();
            String newPort = _go.sslPortSpinBox.getTextField().getText();
            // Without an additional port, SSL uses the connection's existing port number.
            String port = add? newPort : defaultPort;
            // The non-short-circuit & calls isPortNumberDuplicated() even when no port is being
            // added; only then is its result ignored. Only the new port is checked, not the
            // connection's existing one.
            if(add & _sslso.isPortNumberDuplicated(newPort))
            {
                ASEMessageText sb1 = new ASEMessageText(
                        ASEUtils.getString("MSG_MEW_PORT_NUMBER_CONFLICTED"), newPort, getConnection().getHostName());
                Support.showError(getConnection(),this.getClass(),getJDialog(),
                        sb1.toString());
                return false;
            }
            // The port and keystore password are stored only once the duplicate check has passed.
            _sslso.setSSLPort(port);
            _sslso.setPasswordForKeystore(_go.keystoreProtectPasswordField.getPasswordString());
            
            // The certificate directory is checked again when the wizard finishes, not only when
            // the type page opens. On failure the port and password are already stored.
            if (!ASEUtils.canExistingDirectoryWrite(ConfigSSLSO.serverCertPath))
            {
                ASEMessageText sb2 = 
                    new ASEMessageText(ASEUtils.getString("MSG_CERT_DIR_ACCESS_ERROR"),             
                            ConfigSSLSO.serverCertPath);
                Support.showError(getConnection(),this.getClass(),getJDialog(),
                        sb2.toString());
                return false;
            }
            return true;
        }

        /**
         * Called when the wizard window is closed. This is used to clean-up of
         * the resources held by the wizard.
         */
        public void releaseResources()
        {
            _go.addSSLPortCheckBox.removeActionListener(this);
            _go.keystoreProtectPasswordField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }        
    }
}
