package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.ConnectionInfo;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LogOnDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.sql.SQLException;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * LogOnDialog is responsible for the connection dialog in the ASE plug-in.
 * When a user attempts to attach to a server, to restart a server, to stop a
 * server, etc; this connection dialog displays. LogOnDialog takes the standard
 * options for connection, such as userName, password, and serverName, which if
 * supplied will initialize the values in the relevant field values. The user
 * can overwrite the field values. After the user presses "OK", the connection
 * attempt is performed and any errors arise during connection are displayed at
 * this level. This functionality is implemented in the
 * <code>LogOnDialogBOPage</code>.
 */
public class LogOnDialog extends ASEDialogController {
    /** Close state for cancel. */
    public static final boolean CLOSE_STATE_CANCEL = false;

    /** Close state for ok. */
    public static final boolean CLOSE_STATE_OK = true;

    // Intial values for the dialog
    /** Initial user name for connection. */
    protected String _initUser = null;

    /** Initial password for connection. */
    protected String _initPassword = null;

    /** Initial server name for connection. */
    protected String _initServer = null;

    /** Initial character set for connection. */
    protected String _initCharacterSet = null;

    /** Initial language for connection. */
    protected String _initLanguage = null;

    // The provider
    /** The provider that sent the message to logon. */
    private ASEProvider _provider;

    /** Reference to Dialog previous set. */
    private SCDialogSupport _ds;

    // The page
    /** The one page of the logon dialog. */
    private LogOnDialogBOPage _dlgPage;

    /** Store dialog close state. */
    private boolean _closeState = CLOSE_STATE_CANCEL;

    /** Reference to the connection that is created from the dialog. */
    private ASConnection _conn;

    /*
     * Screen size of dialog during this session. A boolean because the screen
     * size is either small or big, to indicate advanced options.
     */
    private static boolean _screenSize = true;

    // Values entered at the last logon during this session
    private static String _user;

    /**
     * These statics are shared by every logon dialog in this JVM. They are written by onOk,
     * setUser and setServerName, and they prefill the next dialog.
     */
    private static String _serverName;

    private static String _machine;

    private static String _portNum;

    private static String _character;

    private static String _language;

    /**
     * Displays a modal dialog that prompts the user for a user, password,
     * server name, host machine, and port number. The dialog will attempt to
     * initialize the fields with initial values.
     * <p>
     * 
     * @param parentFrame
     *            the parent frame from which this dialog is created.
     * @param provider
     *            The provider from which this dialog originates. This is only
     *            necessary because the provider must have a connection.
     * @param ci
     *            The ConnectionInfo from a connect operation, from which
     *            initial connection values can be obtained.
     * @param value
     *            true to enable the host name and port number fields.
     * @return An instance of the resulting dialog.
     */
    public static LogOnDialog showDialog(Container parentFrame, ASEProvider provider, ConnectionInfo ci, boolean value) {
        // ci must not be null. Its values serve only as initial field contents.
        return showDialog(parentFrame, provider, ci.getUserName(), ci.getPassword(), ci.getServerName(), ci
                .getCharacterSet(), ci.getLanguage(), value);
    }

    /**
     * Displays a modal dialog that prompts the user for a user, password,
     * server name, host machine, and port number. The dialog will attempt to
     * initialize the fields with initial values.
     * <p>
     * 
     * @param parentFrame
     *            the parent frame from which this dialog is created.
     * @param provider
     *            The provider from which this dialog originated.
     * @param user
     *            can set initial user
     * @param password
     *            can set initial password
     * @param server
     *            can set initial server
     * @param characterSet
     *            can set initial characterSet
     * @param Language
     *            can set initial Language
     * @param value
     *            true to enable the host name and port number fields.
     * @return An instance of the resulting dialog.
     */
    public static LogOnDialog showDialog(Container parentFrame, ASEProvider provider, String user, String password,
            String server, String characterSet, String Language, boolean value) {

        LogOnDialog dlg;

        // Create a dialog support.
        SCDialogSupport dsn = Support.createDialogSupport(parentFrame);

        // Create dialog controller.
        dlg = new LogOnDialog(dsn, provider, user, password, server, characterSet, Language, value);

        // register the dialog controller with the support.
        dsn.setDialogController(dlg);

        // Set up the various dialog stuff.
        dsn.setTitle(new MessageText(MessageText.getString("MSG_ASE_LOGON_TITLE"), MessageText.getString("DNAME_ASE"))
                .toString());
        dsn.setResizable(true);
        // The page wires its own OK and Cancel buttons to onOk and onCancel.
        dsn.setStandardButtons(false);

        // Make the dialog modal.
        dsn.setModal(true);

        // Render the logon dialog.
        dsn.render();

        // The returned controller carries the close state and connection that onOk or onCancel
        // record. Read them once the dialog has closed.
        return dlg;
    }

    /**
     * Construct a LogOnDialog as a ASEDialogController.
     * <p>
     * 
     * @param dialog
     *            the SCDialogSupport object for this dialog
     * @param provider
     *            The provider associated with this dialog.
     * @param user
     *            Initial user.
     * @param password
     *            Initial password.
     * @param server
     *            Initial Server.
     * @param characterSet
     *            Initial character set.
     * @param Language
     *            Initial Language.
     * @param value
     *            true to enable the host name and port number fields.
     */
    public LogOnDialog(SCDialogSupport dialog, ASEProvider provider, String user, String password, String server,
            String characterSet, String Language, boolean value) {
        // create the dialog controller super with room for one page.
        super(dialog, new SCPageController[1]);

        // save the dialog support for future use.
        _ds = dialog;

        // save the provider
        _provider = provider;

        // set the user and password
        _initUser = user;
        // All _init fields must be assigned before the page is created below, because the page
        // constructor reads them through its dialog reference.
        _initPassword = password;

        // set the server name
        _initServer = server;

        // set the character set
        _initCharacterSet = characterSet;

        // set the language
        _initLanguage = Language;

        // Create the page.
        _dlgPage = new LogOnDialogBOPage(this, dialog, value);

        //
        // The following line makes the dialog either large or
        // small depending on the size last chosen in this session.
        //
        _dlgPage.setConnectionDlgSize(_screenSize);

        // Add the page controller to the directory.
        _pageControllers[0] = _dlgPage;
    }

    /**
     * getConnection will be used in ASEProvider to access the connection that
     * is created by the dialog.
     * <p>
     * 
     * @return Connection from the dialog after successful logon.
     */
    public ASConnection getConnection() {
        // This is null until a logon succeeds, and it stays null after cancel.
        return _conn;
    }

    /**
     * Retrieves the Connection Info from the user input in the user dialog, for
     * all infomation that is provided by the user.
     * {@link com.sybase.aseplugin.bo.ConnectionInfo ConnectionInfo} class.
     * <p>
     * 
     * @return ConnectionInfo All the information entered for the connection.
     */
    public ConnectionInfo getConnectionInfo() {
        // The user and server come from the static values last stored by onOk or setUser, and the
        // password from this page's field. The character set and language are read live from the
        // editor text.
        return new ConnectionInfo(_provider, _dlgPage.getUser(), _dlgPage.getPassword(), _dlgPage.getServerName(),
                _dlgPage.getCharacterSet(), _dlgPage.getLanguageChoice());
    }

    /**
     * Release all resources held by this obj.
     */
    public void releaseResources() {
        super.releaseResources();
    }

    /**
     * getCloseState will be used to determine the state of dialog close after
     * user presses cancel or ok
     * <p>
     * 
     * @return state false if user hit cancel, true if user hit OK
     */
    public boolean getCloseState() {
        // This is CLOSE_STATE_CANCEL unless onOk succeeded, so any close path other than a
        // successful OK reads as cancel.
        return _closeState;
    }

    /**
     * Displays a dialog box which prompts the user for a username, password,
     * and connection information. "OK" and "Cancel" are common to the standard
     * connection format. A toggle (referred to as "options" in the comments) is
     * used to minimize or maximize the dialog, making visible an additional
     * user interface for logging into a database.
     */
    static class LogOnDialogBOPage extends ASEPageController implements ActionListener, ItemListener, KeyListener,
            DocumentListener {

        /** Toggle for "minimized" dialog display. */
        private boolean _isShortScreen;

        /** Toggle for "maximized" dialog display. */
        private boolean _isLongScreen;

        /** Text display for "minimized" dialog display. */
        private String _shortScreenText;

        /** Text display for "maximized" dialog display. */
        private String _longScreenText;

        /** if true, we have ASE choices in the interfaces file. */
        private boolean _hasChoices;

        /** Holds password. */
        private String _password;

        /** Reference to Dialog for which this page is used. */
        private LogOnDialog _dialog;

        /**
         * Reference to the global ConnectionInfo that will be set when the
         * dialog is set up.
         */
        private ConnectionInfo _connInfo;

        /** Text field for the comboBox -- a workaround. */
        private JTextField _serverNameTextField;

        /** Text field for the comboBox -- a workaround. */
        private JTextField _charactersetTextField;

        /** Text field for the comboBox -- a workaround. */
        private JTextField _languageTextField;

        // the guts
        /** Page for the dialog. */
        private LogOnDlgGOPage _go;

        /**
         * Creates an instance of LogonDialogBOPage.
         * <p>
         * 
         * @param thisDialog
         *            the LogOnDialog that owns this page.
         * @param dialog
         *            the SCDialogSupport object for this dialog.
         * @param value
         *            true to enable the host name and port number fields.
         */
        public LogOnDialogBOPage(LogOnDialog thisDialog, SCDialogSupport dialog, boolean value) {
            // Call the base class constructor.
            super(dialog, new LogOnDlgGOPage());

            _dialog = thisDialog;

            // control for minimized and maximized options
            _isShortScreen = true;
            _isLongScreen = false;
            // This is overwritten once the server entries are loaded below.
            _hasChoices = true;

            // Create reference to GUI components.
            _go = (LogOnDlgGOPage) getJPanel();

            // Set up any options.
            //
            enableOptions(value);

            // if initial user value was given use it, else use saved
            // user, else check OS

            if (_dialog._initUser != null && _dialog._initUser.length() > 0) {
                setUser(_dialog._initUser);
            } else {
                if (_user != null && _user.length() != 0) {
                    setUser(_user);
                } else {
                    // The order of precedence is: explicit initial user, then the last user from
                    // this session, then the JVM's user.name property, which may be null.
                    String user = System.getProperty("user.name");
                    if (user != null)
                        setUser(user);
                }
            }

            // if initialize value for the password
            if (_dialog._initPassword != null)
                setPassword(_dialog._initPassword);

            // Initialize some private members.
            _shortScreenText = MessageText.getString("BTTN_SHORT_SCREEN_OPTION");
            // These texts also serve as state: actionPerformed checks the option button's current
            // text to decide which way to toggle.
            _longScreenText = MessageText.getString("BTTN_LONG_SCREEN_OPTION");

            // Set up all of the widgets so they maintain state.
            //
            _go.okButton.addActionListener(this); // OK button and box
            _go.cancelButton.addActionListener(this); // Cancel button and box
            _go.optionButton.addActionListener(this); // Used for advanced
            // options
            _go.serverNameComboBox.addItemListener(this); // valid servername
            // KeyListeners for handling the enter key
            _go.okButton.addKeyListener(this);
            _go.cancelButton.addKeyListener(this);
            _go.serverNameComboBox.addKeyListener(this);
            _go.userNameTextField.addKeyListener(this);
            _go.passwordField.addKeyListener(this);
            _go.hostNameTextField.addKeyListener(this);
            _go.portNumberTextField.addKeyListener(this);
            // The document is replaced before the document listener is attached further down. A
            // listener added to the old document would never fire once the document is swapped.
            // The new document accepts numbers from 0 to 999999 only.
            _go.portNumberTextField.setDocument(new NumericsOnlyDocument(true, (float) 0, (float) 999999));

            // DocumentListeners are for enabling/disabling the ok button
            // this is needed because the enter key only fires the action
            // listener when the button is enabled.
            _go.userNameTextField.getDocument().addDocumentListener(this);
            // Every edit reruns enableOKButton. The Enter handling in keyPressed depends on OK
            // being enabled.
            _go.passwordField.getDocument().addDocumentListener(this);
            _go.hostNameTextField.getDocument().addDocumentListener(this);
            _go.portNumberTextField.getDocument().addDocumentListener(this);

            // get the text field in each combo box because
            // the combo box has a bug. If a user enter new
            // value, the value is not in the data model, so
            // we must go through the JTextField to get it.
            // Need to do this in order to allow new server
            // name to be entered.
            _charactersetTextField = (JTextField) _go.characterSetComboBox.getEditor().getEditorComponent();
            // These casts require the combo box editors to be JTextField components. What the user
            // types is read from these fields because it does not reach the combo box model.
            _languageTextField = (JTextField) _go.languageComboBox.getEditor().getEditorComponent();
            _charactersetTextField.addKeyListener(this);
            _languageTextField.addKeyListener(this);

            _serverNameTextField = (JTextField) _go.serverNameComboBox.getEditor().getEditorComponent();
            _serverNameTextField.addKeyListener(this);

            // Set up choice of character set
            initChoiceofCharactersSet();

            // Set up choice of language
            initChoiceofLanguage();

            // Disable the ok button until the required fields are filled in.
            enableOKButton();

            // Set server names for the pull down list.
            _connInfo = new ConnectionInfo(_dialog._provider);
            // The result decides whether the server combo box and its label are enabled, and
            // whether item selections move focus to the combo box or to the host field.
            _hasChoices = _connInfo.initServerEntries();
            if (_hasChoices) {
                // add all the server names in hosts to the list
                String[] serverList = ConnectionInfo.getAllASEServerNames();
                if (serverList != null) {
                    // The names are sorted before they are added, so the list appears in sorted
                    // order.
                    Support.sortArray(serverList, true);
                    for (int i = 0; i < serverList.length; i++)
                        _go.serverNameComboBox.addItem(serverList[i]);
                }
            }

            // Set up servername based on input
            if (_dialog._initServer != null && _dialog._initServer.length() > 0) {
                // use init server name
                setServerName(_dialog._initServer);
            } else if (_serverName != null && _serverName.length() > 0) {
                // check if servername use server combo or host:port
                if (_go.serverNameComboBox.findItem(_serverName) == -1) {
                    // not in the pull down list.
                    _go.serverNameComboBox.setSelectedIndex(-1);
                    // Clearing the selection first keeps a later updateHostPortField from
                    // overwriting the saved host and port with some list entry's values.
                    _serverNameTextField.setText(_serverName);
                    _go.hostNameTextField.setText(_machine);
                    _go.portNumberTextField.setText(_portNum);
                } else {
                    setServerName(_serverName);
                }
            }

            // Set up character set
            if (_dialog._initCharacterSet != null && _dialog._initCharacterSet.length() > 0) {
                // use character set
                _go.characterSetComboBox.setSelectedItem(_dialog._initCharacterSet);

            } else if (_character != null && _character.length() > 0) {
                // check if it is a valid character set
                if (_go.characterSetComboBox.findItem(_character) == -1) {
                    // not valid
                    _charactersetTextField.setText(_character);
                } else {
                    // in the auto selection list
                    _go.characterSetComboBox.setSelectedItem(_character);
                }
            }

            // set up langauge
            if (_dialog._initLanguage != null && _dialog._initLanguage.length() > 0) {
                _go.languageComboBox.setSelectedItem(_dialog._initLanguage);

            } else if (_language != null && _language.length() > 0) {
                // check if it is a valid language
                if (_go.languageComboBox.findItem(_language) == -1) {
                    // not in list, use it as typed text
                    _languageTextField.setText(_language);
                } else {
                    // in the list, select it.
                    _go.languageComboBox.setSelectedItem(_language);
                }
            }

            // If the saved server was not in the list, the selection was cleared to -1 above. The
            // selected item is then null, so the host and port restored from the statics are kept.
            // With a selection, they are replaced by that entry's host and port. Nothing changes
            // when ConnectionInfo._ASEs is null.
            updateHostPortField();

            // If no server names are found, disable select server
            // combo box.
            _go.serverNameComboBox.setEnabled(_hasChoices);
            // The label follows the combo box, so both grey out when there are no server choices.
            _go.serverNameLabel.setEnabled(_hasChoices);

            // When the logon dialog show up, the cursor should focus
            // on the username field.
            _go.userNameTextField.requestFocus();
        }

        /**
         * For help in connection dialog.
         * <p>
         * 
         * @return HelpID for the Help system
         */
        public String getHelpID() {
            return "HELP_ASEP_DLG_CONNECT_TO_ASE_1252";
        }

        /**
         * Enables/disables the "widgets" involving hostmachine and port number.
         * <p>
         * 
         * @param arg
         *            if it is true enable host machine and port number
         */
        public void enableOptions(boolean arg) {
            // enable or disable hostName components
            _go.hostNameLabel.setEnabled(arg);
            _go.hostNameTextField.setEnabled(arg);

            // enable or disable portName components
            _go.portNumberLabel.setEnabled(arg);
            _go.portNumberTextField.setEnabled(arg);

            // tool tip
            String t = arg ? null : MessageText.getString("TTIP_NO_PORT_HOST");
            // A null tooltip removes the explanation when the fields are enabled.
            _go.hostNameTextField.setToolTipText(t);
            _go.portNumberTextField.setToolTipText(t);
        }

        /**
         * Look under SYBASE directory to see what character sets are available.
         */
        public void initChoiceofCharactersSet() {
            try {
                // First deal with the default
                _go.characterSetComboBox.addItem(MessageText.getString("DISP_DEFAULT_TEXT"));

                // Check the charsets directory
                //
                String s = ASEProvider.findDirName(ASEProvider.getSybaseDir().getPath(), "charsets", "charsets*");
                // If the charsets directory cannot be resolved or listed, f.list() returns null or
                // an exception is thrown. The catch below then appends the fixed list. The default
                // entry added above stays first either way.
                String t = (ASEProvider.getSybaseDir()).getCanonicalPath();
                File f = new File(t + File.separator + s);
                String[] l = f.list();

                for (int i = 0; i < l.length; i++) {
                    // remove any META-INF entry
                    if (!l[i].toUpperCase().equals("META-INF"))
                        _go.characterSetComboBox.addItem(l[i]);
                }

            } catch (Exception e) {
                // Fall back to a fixed list if the SYBASE dir can't be read.
                _go.characterSetComboBox.addItem("cp1250");
                _go.characterSetComboBox.addItem("cp437");
                _go.characterSetComboBox.addItem("cp850");
                _go.characterSetComboBox.addItem("cp852");
                _go.characterSetComboBox.addItem("deckanji");
                _go.characterSetComboBox.addItem("eucgb");
                _go.characterSetComboBox.addItem("eucjis");
                _go.characterSetComboBox.addItem("eucksc");
                _go.characterSetComboBox.addItem("iso_1");
                _go.characterSetComboBox.addItem("iso88592");
                _go.characterSetComboBox.addItem("mac");
                _go.characterSetComboBox.addItem("roman8");
                _go.characterSetComboBox.addItem("sjis");
                _go.characterSetComboBox.addItem("utf8");
            }

            // An editable combo box shows the selection in its editor. Unless the user changes it,
            // getCharacterSet therefore returns the DISP_DEFAULT_TEXT string.
            _go.characterSetComboBox.setSelectedItem(MessageText.getString("DISP_DEFAULT_TEXT"));
        }

        /**
         * Fill the language combo box with a fixed list of languages.
         */
        public void initChoiceofLanguage() {
            _go.languageComboBox.addItem(MessageText.getString("DISP_DEFAULT_TEXT"));

            _go.languageComboBox.addItem("chinese");
            _go.languageComboBox.addItem("french");
            _go.languageComboBox.addItem("german");
            _go.languageComboBox.addItem("japanese");
            _go.languageComboBox.addItem("korean");
            _go.languageComboBox.addItem("polish");
            _go.languageComboBox.addItem("portuguese");
            _go.languageComboBox.addItem("spanish");
            _go.languageComboBox.addItem("thai");
            _go.languageComboBox.addItem("us_english");

            // As with the character set, getLanguageChoice returns the DISP_DEFAULT_TEXT string
            // until the user picks or types another language.
            _go.languageComboBox.setSelectedItem(MessageText.getString("DISP_DEFAULT_TEXT"));
        }

        /**
         * Called by Support.renderPageController to do initialization after the
         * page has been added to the dialog.
         */
        public void init() {
            selectUser();
        }

        /**
         * Invoked when logon information is changed through keyboard input by
         * the user.
         */
        public void textValueChanged() {
            enableOKButton();
        }

        /**
         * Receive action performed events and process them.
         * <p>
         * 
         * <br>
         * <br>
         * ALGORITHM: <br>
         * one of: - OK button is pressed: -- attempt the logon - Cancel button
         * is pressed: -- close the dialog - server combo box: -- update host
         * and port fields - Options button: -- reduce/expand the dialog
         * <p>
         * 
         * @param e
         *            The event from some component.
         */
        public void actionPerformed(ActionEvent e) {

            Object source = e.getSource();

            if (source.equals(_go.okButton)) {
                onOk();
            } else if (source.equals(_go.cancelButton)) {
                onCancel();
            } else if (e.getSource() == _go.serverNameComboBox) {
                updateHostPortField();
                if (_go.hostNameTextField.getText().equals(""))
                    _go.hostNameTextField.requestFocus();
            } else if (e.getSource() == _go.optionButton) {
                // Take action based on currently displayed button text.
                if (_go.optionButton.getText().indexOf(_shortScreenText) != -1) {
                    setConnectionDlgSize(_isLongScreen);
                } else {
                    setConnectionDlgSize(_isShortScreen);
                }
            }
        }

        /**
         * Toggles (minimize/maximize) the connection dialog displays based on a
         * toggle boolean.
         * <p>
         * 
         * @param screenSize
         *            setting as a boolean, either small or big.
         */
        public void setConnectionDlgSize(boolean screenSize) {
            int windowWidth = 0;

            _screenSize = screenSize;

            // true means the small layout, because _isShortScreen is always true. The value is
            // stored in the static _screenSize, so the next dialog in this session opens at the
            // same size.
            if (screenSize == _isShortScreen) {
                //
                // Make the dialog small.
                //

                // Indicate expansion option to user.
                _go.optionButton.setText(_shortScreenText);

                // Turn off the advanced options.
                _go.lcPanel.setVisible(false);
                _go.separator.setVisible(false);

                // Fix up focus controls.
                _go.scPanel.setNextFocusableComponent(_go.btnPanel);
                _go.btnPanel.setNextFocusableComponent(_go.scPanel);

                // Minimize the dialog.
                if (_dialog._ds.getJDialog() != null) {
                    windowWidth = _dialog._ds.getJDialog().getSize().width;
                    // Only the height follows the preferred size after the panel visibility
                    // change, so the window grows or shrinks vertically and keeps any width the
                    // user set. The null check lets this run before the dialog window exists.
                    _dialog._ds.getJDialog().setSize(windowWidth, (_dialog._ds.getJDialog().getPreferredSize()).height);
                    _dialog._ds.getJDialog().show();
                }
            } else {
                //
                // Make the dialog large.
                //

                // Indicate collapse option to user.
                _go.optionButton.setText(_longScreenText);

                // Show the advanced options.
                _go.lcPanel.setVisible(true);
                _go.separator.setVisible(true);

                // Fix up focus controls.
                _go.scPanel.setNextFocusableComponent(_go.lcPanel);
                _go.lcPanel.setNextFocusableComponent(_go.btnPanel);
                _go.btnPanel.setNextFocusableComponent(_go.scPanel);

                // Expand the dialog.
                if (_dialog._ds.getJDialog() != null) {
                    windowWidth = _dialog._ds.getJDialog().getSize().width;
                    _dialog._ds.getJDialog().setSize(windowWidth, (_dialog._ds.getJDialog().getPreferredSize()).height);
                    _dialog._ds.getJDialog().show();
                }
            }
        }

        /**
         * Event response. Return will cause the enter key to be processed as if
         * the button that currently has focus was clicked. For the text fields
         * this only applies if the OK button is enabled. Otherwise, incomplete
         * data will cause problems
         * <p>
         * 
         * @param e
         *            the key event received.
         */

        public void keyPressed(KeyEvent e) {
            // Enter on the OK or Cancel button always acts. On a text field it logs on only while
            // OK is enabled, so an Enter with a required field empty does nothing.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                Object source = e.getSource();

                if (source.equals(_go.okButton)) {
                    onOk();
                } else if (source.equals(_go.cancelButton)) {
                    onCancel();
                } else if (source.equals(_serverNameTextField) && _go.okButton.isEnabled()) {
                    onOk();
                } else if (source.equals(_go.userNameTextField) && _go.okButton.isEnabled()) {
                    onOk();
                } else if (source.equals(_go.passwordField) && _go.okButton.isEnabled()) {
                    onOk();
                } else if (source.equals(_go.hostNameTextField) && _go.okButton.isEnabled()) {
                    onOk();
                } else if (source.equals(_go.portNumberTextField) && _go.okButton.isEnabled()) {
                    onOk();
                } else if (source.equals(_charactersetTextField) && _go.okButton.isEnabled()) {
                    onOk();
                } else if (source.equals(_languageTextField) && _go.okButton.isEnabled()) {
                    onOk();
                }
            }

        }

        /**
         * Since JComboBox has a bug, a workaround is used here. Because some
         * combo box in this page allow user to add something that is not in the
         * data model. The data model for JComboBox only take SelectedItem
         * objects that are in its data model. All others will be treated as
         * empty string. To work around, I have to enable the edit in each combo
         * box. Then grab the JTextField for each combo box. Then add keyListen
         * to this text field. This allows me to get what the user typed into
         * the text field in real time.
         * <p>
         * 
         * @param e
         *            the key event received.
         */
        public void keyReleased(KeyEvent e) {

            Object source = e.getSource();
            // Enter is excluded here because keyPressed may already have run onOk for the same
            // key. Typing a server name looks it up and copies the host and port of a matching
            // entry into the fields.
            if (source.equals(_serverNameTextField) && e.getKeyCode() != KeyEvent.VK_ENTER) {
                // type into the selection text field.
                // so try to find it from the data model and
                // copy corresponding host and port number to
                // the fields.
                updateHostPortField(_serverNameTextField.getText());

            } else if (source.equals(_charactersetTextField) && e.getKeyCode() != KeyEvent.VK_ENTER) {
                // type into the text field for character selection
                // just set it.
                _go.characterSetComboBox.setSelectedItem(_charactersetTextField.getText());
            } else if (source.equals(_languageTextField) && e.getKeyCode() != KeyEvent.VK_ENTER) {
                // type into the text field for language selection
                // just set it
                _go.languageComboBox.setSelectedItem(_languageTextField.getText());
            }

            // check if source field
            // is the host machine, add the host name and
            // port number back.
            else if (source.equals(_go.hostNameTextField)) {
                // The server text is rebuilt as host:port. For example, host "dbhost" and port
                // "5000" give "dbhost:5000", and onOk then stores that string as the server name.
                _serverNameTextField.setText(_go.hostNameTextField.getText() + ":"
                        + _go.portNumberTextField.getText());
            }

            // check if source field
            // is the port number, add the host name and
            // port number back.
            else if (source.equals(_go.portNumberTextField)) {
                _serverNameTextField.setText(_go.hostNameTextField.getText() + ":"
                        + _go.portNumberTextField.getText());
            }
        }

        /**
         * KeyTyped for now is not use.
         * <p>
         * 
         * @param e
         *            the key event received.
         */
        public void keyTyped(KeyEvent e) {
        }

        /**
         * Listens for and processes combo box item selections.
         * <p>
         * 
         * ALGORITHM: <br>
         * Once an item is selected, the host and port fields are updated and
         * the server combo box gets the focus, or the host name field if there
         * are no server choices. <br>
         * <br>
         * Otherwise, if the event came from the server combo box, the host and
         * port fields are updated.
         * <p>
         * 
         * @param e
         *            the item event from the combo boxes.
         */
        public void itemStateChanged(ItemEvent e) {

            // Only the server combo box registers this listener. The else branch therefore handles
            // its non-SELECTED events.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // Make the server combobox visible and available.
                _go.serverNameComboBox.setEnabled(_hasChoices);
                if (!_hasChoices) {
                    _go.hostNameTextField.requestFocus();
                } else {
                    updateHostPortField();
                    _go.serverNameComboBox.requestFocus();
                }
            } else if (e.getSource() == _go.serverNameComboBox) {
                updateHostPortField();
                if (_go.hostNameTextField.getText().equals(""))
                    _go.hostNameTextField.requestFocus();
            }

        }

        /**
         * getUser
         * <p>
         * 
         * @return static variable user used in logon
         */
        public String getUser() {
            // This returns the static value, not the text field. It matches the field only after
            // setUser or onOk.
            return _user;
        }

        /**
         * getPassword
         * <p>
         * 
         * @return password used in logon
         */
        public String getPassword() {
            return _password;
        }

        /**
         * getServerName
         * <p>
         * 
         * @return static variable serverName used in logon
         */
        public String getServerName() {
            return _serverName;
        }

        /**
         * getHostMachine
         * <p>
         * 
         * @return static variable machine used in logon
         */
        public String getHostMachine() {
            return _machine;
        }

        /**
         * getPortNumber
         * <p>
         * 
         * @return static variable port number used in logon
         */
        public String getPortNumber() {
            return _portNum;
        }

        /**
         * setUser
         * <p>
         * 
         * @param u
         *            user used in logon
         */
        public void setUser(String u) {
            _go.userNameTextField.setText(u);
            // The static is written as well, so an initial or defaulted user becomes the
            // remembered user for later dialogs even if OK is never pressed.
            _user = u;
        }

        /**
         * setPassword
         * <p>
         * 
         * @param p
         *            password used in logon
         */
        public void setPassword(String p) {
            _go.passwordField.setText(p);
            _password = p;
        }

        /**
         * getCharacterSet
         * <p>
         * 
         * @return String character set its user wants to user for this
         *         connection.
         *         <p>
         *         Get the name of the character set user wants to use for the
         *         connection just from the text field. If JComboBox is used in
         *         a normal way, this is unnecessary. See keyReleased() for
         *         reason.
         */
        public String getCharacterSet() {
            // This reads the editor text rather than the model selection, so typed values that are
            // not in the list are returned.
            return _charactersetTextField.getText();
        }

        /**
         * getLanguageChoice
         * <p>
         * 
         * @return String user's choice of langauge used in connection
         *         <p>
         *         Get the name of the langauge user wants to use for the
         *         connection just from the text field. If JComboBox is used in
         *         a normal way, this is unnecessary. See keyReleased() for
         *         reason.
         */
        public String getLanguageChoice() {
            return _languageTextField.getText();
        }

        /**
         * setServerName Is used to initialize field if value was given.
         * <p>
         * 
         * @param u
         *            initial serverName
         */
        public void setServerName(String u) {
            // A null or empty name is ignored, leaving both the combo box and the static
            // _serverName unchanged.
            if (u == null || u.equals(""))
                return;
            _go.serverNameComboBox.setSelectedItem(u);
            _serverName = u;

            // update the host machine & port number fields
            updateHostPortField();
        }

        /**
         * enableOKButton - Helper to enable/disable the "OK" button based on
         * user data values (not empty).
         */
        private void enableOKButton() {
            // The user, host and port must all be non-empty. The password may be empty. For
            // example, user "sa" with host set and port empty disables OK.
            boolean b = _go.userNameTextField.getText().length() == 0
                    || _go.hostNameTextField.getText().length() == 0 || _go.portNumberTextField.getText().length() == 0;
            _go.okButton.setEnabled(!b);
        }

        /**
         * updates the "Host Name" and "Port Number" text fields based on the
         * item selected in the "Server Name" combo box.
         */
        private void updateHostPortField() {
            // ConnectionInfo._ASEs is null when no server entries are loaded. In that case the
            // host and port fields are left as they are.
            if (ConnectionInfo._ASEs == null)
                return;

            String hostname = "";
            String portnumber = "";

            Object name = _go.serverNameComboBox.getSelectedItem();
            if (name != null) {
                hostname = _connInfo.getHostName(name);
                portnumber = _connInfo.getPortNumber(name);

                _go.hostNameTextField.setText(hostname);
                _go.portNumberTextField.setText(portnumber);
            }
        }

        /**
         * updates the "Host Name" and "Port Number" text fields based on the
         * text entered in the "Server Name" combo box.
         * <p>
         * 
         * @param name
         *            serverName to update host and port for
         */
        private void updateHostPortField(String name) {
            if (ConnectionInfo._ASEs == null)
                return;

            String hostname = _connInfo.getHostName(name);
            String portnumber = _connInfo.getPortNumber(name);
            _go.hostNameTextField.setText(hostname);
            _go.portNumberTextField.setText(portnumber);
            // The combo box selection changes only when the typed name resolves to a known host.
            // The host and port fields are overwritten in either case.
            if (hostname != null)
                _go.serverNameComboBox.setSelectedItem(name);
        }

        /**
         * Focuses the user name field and selects its text.
         */
        public void selectUser() {
            _go.userNameTextField.requestFocus();
            _go.userNameTextField.selectAll();
        }

        /**
         * Focuses the server name field and selects its text.
         */
        public void selectServer() {
            JTextField tf = (JTextField) _go.serverNameComboBox.getEditor().getEditorComponent();
            tf.selectAll();
            tf.requestFocus();
        }

        /**
         * Do the guts of the connection.
         * <p>
         * 
         * @return boolean true if logon was successful; false otherwise
         */
        private boolean doLogOn() {
            boolean result = false;

            Support.getViewerSupport().startWait();
            String message = "";
            try {
                // _conn is set even when doConnect returns null, which counts as a failed logon.
                // Only SQLException is handled here; any other exception propagates to the caller.
                _dialog._conn = _dialog._provider.doConnect(getUser(), getPassword(), getServerName(), getHostMachine(),
                        getPortNumber(), getCharacterSet(), getLanguageChoice());

                if (_dialog._conn != null) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (SQLException ex) {
                message = new MessageText(MessageText.getString("ERR_CONNECT_GENERIC"), getServerName()).toString();

                String state = "";
                boolean selectUser = false;
                boolean selectServer = false;
                // A null SQL state is replaced by "", so the comparisons below never call equals
                // on null.
                if (ex.getSQLState() != null)
                    state = ex.getSQLState();

                // JZ00L adds the login-failed text and selects the user field. JZ006 adds the
                // connection-failed text and selects the server field. Any other state shows only
                // the generic message.
                if (state.equals("JZ00L")) {
                    message += "\n" + MessageText.getString("ERR_LOGIN_FAILED");
                    selectUser = true;
                } else if (state.equals("JZ006")) {
                    message += "\n" + MessageText.getString("ERR_CONNECTION_FAILED");
                    selectServer = true;
                }

                // Popup an error message using the support object.
                Support.showDetailsError(null, getClass(), getJDialog(), message, ex);

                if (selectUser) {
                    // _dlgPage is this same page.
                    _dialog._dlgPage.selectUser();
                }

                if (selectServer) {
                    _dialog._dlgPage.selectServer();
                }
                result = false;

            }

            Support.getViewerSupport().endWait();
            return result;
        }

        /**
         * Select Cancel: closes the dialog with the cancel state.
         * <p>
         * 
         * @return always true
         */
        public boolean onCancel() {

            // Cancel leaves _conn untouched and always reports CLOSE_STATE_CANCEL.
            _dialog._ds.closeDialog(CLOSE_STATE_CANCEL);
            _dialog._closeState = CLOSE_STATE_CANCEL;
            return true;
        }

        /**
         * Return the ASEProvider.
         * <p>
         * 
         * @return provider which created the dialog.
         */
        public ASEProvider getProvider() {
            return _dialog._provider;
        }

        /**
         * Select OK: Loads the users data from the fields into the static
         * variables and attempts the logon. On success the dialog is closed.
         * <p>
         * 
         * @return true if logon was successful; false otherwise
         */
        public boolean onOk() {
            // Load the data from the fields
            _user = _go.userNameTextField.getText();
            // The password field yields a char array, which is copied into a String here.
            _password = new String(_go.passwordField.getPassword());
            _machine = _go.hostNameTextField.getText();
            _portNum = _go.portNumberTextField.getText();
            // The server name is read from the combo box editor's text, not from its selection. A
            // name that is not in the list, or a host:port string built by keyReleased, is still
            // passed on.
            _serverName = _serverNameTextField.getText();
            _character = _charactersetTextField.getText();
            // All of these statics are stored before the logon is attempted. A failed logon
            // therefore still prefills the next dialog in this session. The password is the
            // exception: it lives only in this page instance and is never remembered.
            _language = _languageTextField.getText();

            // On failure the dialog stays open with its fields intact so the user can retry.
            if (doLogOn()) {
                _dialog._ds.closeDialog(CLOSE_STATE_OK);
                // The close state is set to OK only after a connection object was returned.
                _dialog._closeState = CLOSE_STATE_OK;
                return true;
            }

            return false;
        }

        /**
         * Called when something changes in the Document listener for one of the
         * text fields -- used for ok button enabling/disabling for empty fields
         * <p>
         * 
         * @param evt
         *            The event which happened on the textfield.
         */
        public void changedUpdate(DocumentEvent evt) {
            textValueChanged();

        }

        /**
         * See above.
         * <p>
         * 
         * @param e
         *            The event.
         */
        public void insertUpdate(DocumentEvent e) {
            textValueChanged();
        }

        /**
         * See above.
         * <p>
         * 
         * @param e
         *            The event.
         */
        public void removeUpdate(DocumentEvent e) {
            textValueChanged();
        }

    }
}
