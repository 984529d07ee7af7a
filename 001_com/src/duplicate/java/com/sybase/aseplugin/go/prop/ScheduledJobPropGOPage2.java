package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentListener;

/**
 * The <code>ScheduledJobPropGOPage2</code> panel class contains
 * informations on how a schedule is used and where it should run.
 */

public class ScheduledJobPropGOPage2 extends ASABaseGridBagPanel implements ASEConstants, ActionListener {

    private ASABaseGridBagPanel _schedPanel;
    private ASABaseGridBagPanel _serverPanel;
    private ASABaseGridBagPanel _execPropPanel;
    private ASABaseGridBagPanel _postPropPanel;
    private ASAComboBox _schedComboBox;
    private ASAComboBox _serverComboBox;
    private ASAMaskedTextField _timeoutTextField;
    private ASACheckBox _nologCheckBox;
    private ASACheckBox _sharedCheckBox;
    private ASACheckBox _disableCheckBox;
    private ASACheckBox _deleteCheckBox;
    /**
     * Hidden at start. It is shown only when setServerField gets a name that is not in the server
     * list.
     */
    private ASALabel _warningLabel;

    /**
     * Create the sub-panel for schedule used informations.
     */
    public ScheduledJobPropGOPage2()
    {
        // -------------------------------------
        // Create the sub-panels
        // -------------------------------------
        createSchedulePanel();
        createServerPanel();
        createExecPropPanel();
        createPostPropPanel();

        // -------------------------------------
        // Add the sub-panels and fill the panel
        // -------------------------------------
        add(getServerPanel(),
            0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(getExecPropPanel(),
            0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(getPostPropPanel(),
            0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add a "glue" so the other components stay in place.
        Component glue = Box.createGlue();
        add(glue,
            0, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    // ------------------------------------------
    // Public methods to get listed sub panels
    // ------------------------------------------

    /**
     * Get the JobSchedulePanel assigned to this instance.
     *
     * @return The schedule panel object assigned to this instance.
     */
    public ASAPanel getSchedulePanel()
    {
        return _schedPanel;
    }

    /**
     * Get the JobServerPanel assigned to this instance.
     *
     * @return The server panel object assigned to this instance.
     */
    public ASAPanel getServerPanel()
    {
        return _serverPanel;
    }

    /**
     * Get the JobExecPropPanel assigned to this instance.
     *
     * @return The exec properties panel object assigned to this instance.
     */
    public ASAPanel getExecPropPanel()
    {
        return _execPropPanel;
    }

    /**
     * Get the JobPostPropPanel assigned to this instance.
     *
     * @return The post properties panel object assigned to this instance.
     */
    public ASAPanel getPostPropPanel()
    {
        return _postPropPanel;
    }

    // -------------------------------------------
    // Public methods to get ASA component values
    // -------------------------------------------

    /**
     * Get the content of the schedule combo box.
     *
     * @return The content of the schedule combo box.
     */
    public String getScheduleField()
    {
        // The combo box items must be Strings, or this cast throws. Returns null when nothing is
        // selected.
        return (String) _schedComboBox.getSelectedItem();
    }

    /**
     * Get the content of the server combo box.
     *
     * @return The content of the server combo box.
     */
    public String getServerField()
    {
        return (String) _serverComboBox.getSelectedItem();
    }

    /**
     * Get the content of the timeout text field.
     *
     * @return The content of the timeout text field, or 0 if it is not a number.
     */
    public int getTimeoutField()
    {
        // Returns 0 for blank input or any text that does not parse. For example, "  15  " gives
        // 15, while an all-space field gives 0.
        int timeoutValue = 0;

        try {
            timeoutValue = Integer.parseInt(_timeoutTextField.getText().trim());
        }
        catch (NumberFormatException ex) {
            // not a number, keep 0
        }

        return timeoutValue;
    }

    /**
     * Get the value of the no log output check box.
     *
     * @return <code>true</code> if selected, or <code>false</code> .
     */
    public boolean getNoLogOutputField()
    {
        return _nologCheckBox.isSelected();
    }

    /**
     * Get the value of the shared check box.
     *
     * @return <code>true</code> if selected, or <code>false</code> .
     */
    public boolean getSharedField()
    {
        return _sharedCheckBox.isSelected();
    }

    /**
     * Get the value of the disable on failure check box.
     *
     * @return <code>true</code> if selected, or <code>false</code> .
     */
    public boolean getDisableOnFailureField()
    {
        return _disableCheckBox.isSelected();
    }

    /**
     * Get the value of the delete on completion check box.
     *
     * @return <code>true</code> if selected, or <code>false</code> .
     */
    public boolean getDeleteOnCompletionField()
    {
        return _deleteCheckBox.isSelected();
    }

    // -------------------------------------------
    // Public methods to set ASA component values
    // -------------------------------------------

    /**
     * Set the content of the schedule combo box.
     *
     * @param schedules The schedules to be set into the combo box.
     */
    public void setScheduleField(Vector schedules)
    {
        // Replaces the whole model, so the earlier selection is lost. A non-empty vector leaves
        // its first entry selected.
        _schedComboBox.setModel(new DefaultComboBoxModel<>(schedules));
    }

    /**
     * Set the content of the server combo box.
     *
     * @param servers The servers to be set into the combo box.
     */
    public void setServersField(Vector servers)
    {
        // Call this before setServerField, because that method searches this model.
        _serverComboBox.setModel(new DefaultComboBoxModel<>(servers));
    }

    /**
     * Set the content of the server combo box.
     *
     * @param serverName The server name to be set into the combo box.
     */
    public void setServerField(String serverName)
    {

        // serverName must not be null, since it is the receiver of equals below.
        final ComboBoxModel model = _serverComboBox.getModel();
        //search the server name from the list
        for (int i = 0; i < model.getSize(); i++) {
            // The match is exact and case-sensitive.
            if (serverName.equals((String) model.getElementAt(i))) {
                _serverComboBox.setSelectedItem(serverName);
                return;
            }
        }

        // the server name is not in the server list.
        _warningLabel.setVisible(true);
        _warningLabel.setForeground(Color.red);
        // The page listens to the server combo box so that the next action event from it hides the
        // warning again.
        _serverComboBox.addActionListener(this);
    }

    /**
     * Set the content of the timeout text field.
     *
     * @param timeout Timeout to be set into the text field.
     */
    public void setTimeoutField(int timeout)
    {
        // The value should fit the six-digit mask of the field, which is 999999 at most.
        _timeoutTextField.setText(String.valueOf(timeout));
    }

    /**
     * Set the value of the no log output check box.
     *
     * @param b The no log output value to be set.
     */
    public void setNoLogOutputField(boolean b)
    {
        _nologCheckBox.setSelected(b);
    }

    /**
     * Set the value of the shared check box.
     *
     * @param b The shared value to be set.
     */
    public void setSharedField(boolean b)
    {
        _sharedCheckBox.setSelected(b);
    }

    /**
     * Set the value of the disable on failure check box.
     *
     * @param b The disable on failure value to be set.
     */
    public void setDisableOnFailureField(boolean b)
    {
        _disableCheckBox.setSelected(b);
    }

    /**
     * Set the value of the delete on completion check box.
     *
     * @param b The delete on completion value to be set.
     */
    public void setDeleteOnCompletionField(boolean b)
    {
        _deleteCheckBox.setSelected(b);
    }

    //
    // privates methods used in constructor
    //

    /**
     * Create the schedule sub-panel to be used with this instance.
     */
    private void createSchedulePanel()
    {
        // -------------------------------------
        // Create the LabelCells for the panel
        // -------------------------------------
        _schedPanel = new ASABaseGridBagPanel();
        ASALabel schedLabel = new ASALabel(MessageText.getString("LABC_SCHED_NAME"));
        _schedComboBox = new ASAComboBox();

        // -------------------------------------
        // Add the cells and fill the panel
        // -------------------------------------
        _schedPanel.add(schedLabel,
                        0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        _schedPanel.add(_schedComboBox,
                        0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

    }

    /**
     * Create the server sub-panel to be used with this instance.
     */
    private void createServerPanel()
    {
        // -------------------------------------
        // Create the LabelCells for the panel
        // -------------------------------------
        _serverPanel = new ASABaseGridBagPanel();
        ASALabel serverLabel = new ASALabel(MessageText.getString("LABC_TARGET_ASE"));
        _serverComboBox = new ASAComboBox();
        // a label for giving warning, the default is not visible.
        _warningLabel = new ASALabel(MessageText.getString("SCHEDJOB_PROP_SENT_SERVER_WARNING"));
        _warningLabel.setVisible(false);

        // -------------------------------------
        // Add the cells and fill the panel
        // -------------------------------------
        _serverPanel.add(serverLabel,
                         0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                         GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        _serverPanel.add(_serverComboBox,
                         0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                         GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        _serverPanel.add(_warningLabel,
                         0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                         GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * Create the exec properties sub-panel to be used with this instance.
     */
    private void createExecPropPanel()
    {
        // -------------------------------------
        // Create the LabelCells for the panel
        // -------------------------------------
        _execPropPanel = new ASABaseGridBagPanel();
        // A six-digit numeric mask with space as the placeholder. getTimeoutField trims the spaces
        // before parsing.
        _timeoutTextField = new ASAMaskedTextField("######", ' ');
        // Six columns match the six positions of the mask.
        _timeoutTextField.setColumns(6);
        ASALabel timeoutLabel = new ASALabel(MessageText.getString("LABC_TIMEOUT"));
        ASALabel minutesLabel = new ASALabel(MessageText.getString("MSG_MINUTES"), SwingConstants.CENTER);
        _nologCheckBox = new ASACheckBox(MessageText.getString("SCHEDJOB_PROP_CHKB_LOG_OUTPUT"));
        _nologCheckBox.setMnemonic(Support.getMnemonic("SCHEDJOB_PROP_MNEM_LOG_OUTPUT"));
        _sharedCheckBox = new ASACheckBox(MessageText.getString("SCHEDJOB_PROP_CHKB_SHARED"));
        _sharedCheckBox.setMnemonic(Support.getMnemonic("SCHEDJOB_PROP_MNEM_SHARED"));

        // -------------------------------------
        // Add the cells and fill the panel
        // -------------------------------------
        _execPropPanel.add(timeoutLabel,
                           0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        _execPropPanel.add(_timeoutTextField,
                           1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        _execPropPanel.add(minutesLabel,
                           2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        _execPropPanel.add(_nologCheckBox,
                           0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // A height of 0 is GridBagConstraints.REMAINDER, so this check box is the last row of the
        // panel.
        _execPropPanel.add(_sharedCheckBox,
                           0, 3, 0, 0, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // -------------------------------------
        // Set the border to titled border
        // -------------------------------------
        _execPropPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),
                                                  MessageText.getString("MSG_EXECUTION_OPTIONS"),
                                                  TitledBorder.LEFT, TitledBorder.TOP));
    }

    /**
     * Create the post properties sub-panel to be used with this instance.
     */
    private void createPostPropPanel()
    {
        // -------------------------------------
        // Create the LabelCells for the panel
        // -------------------------------------
        _postPropPanel = new ASABaseGridBagPanel();
        _disableCheckBox = new ASACheckBox(MessageText.getString("SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE"));
        _disableCheckBox.setMnemonic(Support.getMnemonic("SCHEDJOB_PROP_MNEM_DISABLE_ON_FAILURE"));
        _deleteCheckBox = new ASACheckBox(MessageText.getString("SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION"));
        _deleteCheckBox.setMnemonic(Support.getMnemonic("SCHEDJOB_PROP_MNEM_DELETE_ON_COMPLETION"));

        // -------------------------------------
        // Add the cells and fill the panel
        // -------------------------------------
        _postPropPanel.add(_disableCheckBox,
                           0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        _postPropPanel.add(_deleteCheckBox,
                           0, 2, 0, 0, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // -------------------------------------
        // Set the border to titled border
        // -------------------------------------
        _postPropPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),
                                                  MessageText.getString("MSG_POST_EXECUTION_OPTIONS"),
                                                  TitledBorder.LEFT, TitledBorder.TOP));

    }

    /**
     * Hides the server warning once the server combo box fires an action.
     *
     * @param actionEvent the source event
     */
    public void actionPerformed(final ActionEvent actionEvent)
    {
        final Object source = actionEvent.getSource();
        //check whether this action performed is from the server field
        if (source == _serverComboBox) {
            // Any action event from the server combo box hides the warning, including a selection
            // made from code.
            _warningLabel.setVisible(false);
        }
    }

    // ----------------------------
    // Public methods to set listener
    // ----------------------------

    /**
     * Adds listener to all items for this page.
     * 
     * @param listener The listener to be added.
     */
    public void addAllListener(Object listener)
    {
        // A listener that implements both interfaces is checked separately for each and registered
        // for both.
        if (listener instanceof ActionListener) {
            addActionListener((ActionListener) listener);
        }
        if (listener instanceof DocumentListener) {
            addDocumentListener((DocumentListener) listener);
        }
    }

    /**
     * Adds the specified action listener to receive action events from
     * all items for this panel.
     *
     * @param l The action listener to be added.
     */
    public void addActionListener(ActionListener l)
    {
         // The timeout field is not listed here. Its changes reach listeners through
         // addDocumentListener instead.
         _schedComboBox.addActionListener(l);
         // Once a server warning has been shown, this page also listens to the server combo box
         // alongside l.
         _serverComboBox.addActionListener(l);
         _nologCheckBox.addActionListener(l);
         _sharedCheckBox.addActionListener(l);
         _disableCheckBox.addActionListener(l);
         _deleteCheckBox.addActionListener(l);
    }

    /**
     * Adds the specified Document listener to receive document events from the timeout textfield.
     *
     * @param l The Document listener to be added.
     */
    public void addDocumentListener(DocumentListener l)
    {
        _timeoutTextField.getDocument().addDocumentListener(l);
    }
}
