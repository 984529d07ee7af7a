package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.asa.ASAPasswordField;
import com.sybase.jaguar.management.common.DefaultWizardPanel;
import com.sybase.jaguar.management.common.ExceptionHandler;
import com.sybase.jaguar.management.common.LayoutUtils;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A wizard panel for the Data Tool wizard which collects userid, password,
 * hostname, and port, and attempts to connect to the server.
 */
class ConnectPanel extends DefaultWizardPanel
{
    /* The wizard for the data tool */
    private DeployWizard  _wizard;
    /* The model for the panel */
    private DeployModel   _model;

    /* UI components */
    private JTextField    _userField;
    private ASAPasswordField _passwordField;
    private JTextField    _hostField;
    private JTextField    _portField;

    /**
     * Create a panel for the data tool wizard which collects userid, password,
     * hostname, and port, and attempts to connect to the server.
     */
    public ConnectPanel(DeployWizard wizard, DeployModel model)
    {
        _wizard = wizard;
        _model = model;
        // The width of 20 columns only sets the preferred size; it does not limit input length.
        _userField = new JTextField(20);
        _passwordField = new ASAPasswordField(20);
        _hostField = new JTextField(20);
        _portField = new JTextField(20);
        initializeLayout();
    }

    private void initializeLayout()
    {
        // Adds a 12-pixel empty margin on all four sides.
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        GridBagConstraints gbc = LayoutUtils.getDefaultConstraints();

        // prompt
        JLabel promptLabel =
            new JLabel(MessageText.getString("dtConnectInfoPrompt"));
        gbl.setConstraints(promptLabel, gbc);
        add(promptLabel);

        // user name
        JLabel userLabel =
            new JLabel(MessageText.getString("dtUserNameLabel"));
        // Each row is a label followed by a field. The label has width 1 and takes no extra width.
        // The field uses REMAINDER and weightx 1.0, so it ends the row and absorbs extra width.
        // Because gbc is shared, both values must be reset before every add.
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbl.setConstraints(userLabel, gbc);
        add(userLabel);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbl.setConstraints(_userField, gbc);
        add(_userField);

        // password
        JLabel passwordLabel =
            new JLabel(MessageText.getString("dtPasswordLabel"));
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbl.setConstraints(passwordLabel, gbc);
        add(passwordLabel);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbl.setConstraints(_passwordField, gbc);
        add(_passwordField);

        // host name
        JLabel hostLabel =
            new JLabel(MessageText.getString("dtHostNameLabel"));
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbl.setConstraints(hostLabel, gbc);
        add(hostLabel);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbl.setConstraints(_hostField, gbc);
        add(_hostField);

        // port
        JLabel portLabel =
            new JLabel(MessageText.getString("dtPortLabel"));
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbl.setConstraints(portLabel, gbc);
        add(portLabel);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbl.setConstraints(_portField, gbc);
        add(_portField);
    }

    /**
     * This method is called right before this step is shown. The user name,
     * password, host name, and port held by the model are set into the text
     * fields so the user can change them if necessary.
     */
    public void prepare()
    {
        // Model values are copied into the fields every time this step is shown. This overwrites
        // anything typed before the user went back.
        _userField.setText(_model.getUserName());
        _passwordField.setText(_model.getPassword());
        _hostField.setText(_model.getHostName());
        _portField.setText(_model.getPort());
        _userField.requestFocus();
    }

    /**
     * Always allow cancel.
     *
     * @return true to allow the 'Cancel' button to be enabled
     */
    public boolean allowCancel()
    {
        return true;
    }

    /**
     * Always allow back.
     *
     * @return true to allow the 'Back' button to be enabled
     */
    public boolean allowBack()
    {
        return true;
    }

    /**
     * Always allow next.
     *
     * @return true to allow the 'Next' button to be enabled
     */
    public boolean allowNext()
    {
        return true;
    }

    /**
     * User pressed "Cancel".
     *
     * @return true so the stepper knows it's ok to perform a "cancel".
     */
    public boolean doCancel()
    {
        // Cancellation is handed to the wizard before the stepper is allowed to cancel.
        _wizard.cancel();
        return true;
    }

    /**
     * User pressed "Back". No-op.
     *
     * @return true so the stepper knows it's ok to perform "back".
     */
    public boolean doBack()
    {
        return true;
    }

    /**
     * User pressed "Next". The model is updated with the information the
     * user entered and then the server is connected. A wait cursor is put
     * up during the connection process.
     *
     * @return true if connection successful
     */
    public boolean doNext()
    {
        // Trimmed values are written back into the fields, so the user sees exactly what is sent
        // to connect.
        String user = _userField.getText().trim();
        _userField.setText(user);
        // The password is not trimmed, so leading and trailing spaces are kept.
        String pw = new String(_passwordField.getPassword());
        String host = _hostField.getText().trim();
        _hostField.setText(host);
        String port = _portField.getText().trim();
        _portField.setText(port);

        // The finally block restores the default cursor whether connect returns or throws.
        _wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            _model.connect(host, port, user, pw);
            return true;
        } catch (Exception e) {
            // Any exception from connect is reported to the user. The method then returns false,
            // so the wizard stays on this step.
            ExceptionHandler.showException(
                      _wizard.getFrame(),
                      MessageText.getString("dtCannotConnectTitle"),
                      MessageText.getString("dtCannotConnectMsg"),
                      3,
                      e);
        } finally {
            _wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        return false;
    }
}
