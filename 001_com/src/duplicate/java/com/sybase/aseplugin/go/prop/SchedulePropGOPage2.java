package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;

/**
 * Bottom right panel for schedule add, property page
 */
public class SchedulePropGOPage2
        extends ASABaseGridBagPanel
        implements ASEConstants, ChangeListener
{
    /**
     * Value for the "name" document property, so a shared DocumentListener can tell which time
     * field changed.
     */
    public static final String JSS_STARTAT_TIME = "startAtTime";
    public static final String JSS_STARTBTW_TIME = "startBtwTime";
    public static final String JSS_ENDBTW_TIME = "endBtwTime";

    /**
     * Constructor
     */
    public SchedulePropGOPage2() {

        // create the panels and add them to this main panel
        createPropPanel();
        // All three sub-panels must exist before the getters below are used, since they only
        // return the fields set here.
        createTZPanel();
        createTimePanel();

        add(getPropPanel(),
                0, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(new ASASeparator(),
                0, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(getTZPanel(),
                0, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(getTimePanel(),
                0, 3, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // The glue takes all spare height, with weight 1.0 where the rows above have 0.0, so the
        // panels stay at the top.
        add(Box.createGlue(),
                0, 4, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * Get property panel: includes comment and share checkbox.
     *
     * @return ASAPanel
     */
    public ASAPanel getPropPanel() {
        return _propPanel;
    }

    /**
     * Get timezone panel: includes time zone text to inform user
     * all times are in server time zone, server time and local time.
     *
     * @return ASAPanel
     */
    public ASAPanel getTZPanel() {
        return _tzPanel;
    }

    /**
     * Get time panel: includes the start and end time controls.
     *
     * @return ASAPanel
     */
    public ASAPanel getTimePanel() {
        return _timePanel;
    }

    /**
     * Get value from the schedule at comment.
     *
     * @return String
     */
    public String getCommentField() {
        return _commentTextField.getText();
    }

    /**
     * Get the status of the shared check box.
     *
     * @return boolean current if the shared check box is selected or not
     */
    public boolean getSharedField() {
        return _shareCheckBox.isSelected();
    }

    /**
     * Get start at radio button
     *
     * @return ASARadioButton
     */
    public ASARadioButton getStartAtBtn() {
        return _atRadioButton;
    }

    /**
     * Get between radio button
     *
     * @return ASARadioButton
     */
    public ASARadioButton getBtwBtn() {
        return _betweenRadioButton;
    }

    /**
     * Get start time in date format from the time
     * field.
     *
     * @return java.util.Date
     */
    public Date getStartTimeField()
            throws ASEException {
        // The "at" button picks the single start field; otherwise the start of the between range
        // is read.
        ASAMaskedTextField tf;

        if (_atRadioButton.isSelected()) {
            tf = _startAtTextField;
        } else {
            tf = _startBetweenTextField;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            // Strict parsing rejects out-of-range input such as "25:00" or "12:60" instead of
            // rolling it into the next hour or day. Only hour and minute are meaningful in the
            // returned Date.
            sdf.setLenient(false);
            return sdf.parse(tf.getText());
        } catch (ParseException e) {
            // Any text the format cannot parse, including an unfilled mask, is reported with the
            // raw field text appended.
            throw new ASEException(MessageText.getString("ERR_INVALID_TIME")
                    + ": " + tf.getText());
        }
    }

    /**
     * Returns the same field as getStartTimeField, but as unchecked raw text.
     */
    public String getStartTime() {
        ASAMaskedTextField tf;

        if (_atRadioButton.isSelected()) {
            tf = _startAtTextField;
        } else {
            tf = _startBetweenTextField;
        }

        return tf.getText();
    }

    /**
     * Check if the radio button between is selected
     *
     * @return true if radio between is selected, false otherwise
     */
    public boolean isRepeating() {
        return _betweenRadioButton.isSelected();
    }

    /**
     * Get the end time field in Date format
     *
     * @return java.util.Date
     */
    public Date getEndTimeField()
            throws ASEException {

        // With the "at" option there is no end time, so null is returned without reading the
        // field.
        if (isRepeating()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                sdf.setLenient(false);
                return sdf.parse(_endBetweenTextField.getText());
            } catch (ParseException e) {
                throw new ASEException(MessageText.getString("ERR_INVALID_TIME")
                        + ": " + _endBetweenTextField.getText());
            }
        }
        return null;
    }

    /**
     * Raw text, returned whatever option is selected.
     */
    public String getEndTime() {
        return _endBetweenTextField.getText();
    }

    /**
     * Set the value of the comment field.
     *
     * @param value comment
     */
    public void setCommentField(String value) {
        _commentTextField.setText(value);
    }

    /**
     * Set value of shared check box.
     *
     * @param value to display
     */
    public void setSharedField(boolean value) {
        _shareCheckBox.setSelected(value);
    }

    /**
     * Update both start time fields.
     *
     * @param value the start time in java.util.Date format.
     */
    public void setStartTimeField(Date value) {
        // Uses 24-hour time; for example, 9:05 pm becomes "21:05". The value must not be null,
        // unlike in setEndTimeField.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String timeStr = sdf.format(value);

        // Both start fields get the same time, so switching between the two options shows the
        // loaded value in either field.
        _startAtTextField.setText(timeStr);
        _startBetweenTextField.setText(timeStr);
    }

    /**
     * Update the end time field.
     *
     * @param value java.util.Date
     */
    public void setEndTimeField(Date value) {
        String timeStr;

        if (value == null) {
            // No end time means the range runs to the last minute of the day.
            _endBetweenTextField.setText("23:59");
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            timeStr = sdf.format(value);
            _endBetweenTextField.setText(timeStr);
        }
    }

    /**
     * Set the repeating option.
     *
     * @param flag true is repeating, false otherwise.
     */
    public void setRepeatingOption(boolean flag) {
        // Both buttons are set explicitly, one as the inverse of the other, so they never
        // disagree.
        _betweenRadioButton.setSelected(flag);
        _atRadioButton.setSelected(!flag);

        // check to set enabled on between time fields
        _endBetweenTextField.setEnabled(flag);
        // The enabled states are set here as well as in stateChanged, so they match even when the
        // selection does not actually change and no event fires.
        _startBetweenTextField.setEnabled(flag);
        _startAtTextField.setEnabled(!flag);
    }

    /**
     * Set the server time into label control
     *
     * @param sTime server time string
     */
    public void setServerTime(String sTime) {
        _serverTimeLabel.setText(sTime);
    }

    /**
     * Set the local time into label control
     *
     * @param lTime local time string
     */
    public void setLocalTime(String lTime) {
        _localTimeLabel.setText(lTime);
    }

    /**
     * Create properties panel
     */
    private void createPropPanel() {
        _propPanel = new ASABaseGridBagPanel();

        ASALabel commentLabel =
                new ASALabel(MessageText.getString("LABC_DESCRIPTION"));
        _commentTextField = new ASATextField();
        commentLabel.setLabelFor(_commentTextField);

        _shareCheckBox =
                new ASACheckBox(MessageText.getString("SCHED_PROP_CHKB_SCHED_SHARING"));
        _shareCheckBox.setMnemonic(Support.getMnemonic("SCHED_PROP_MNEM_SCHED_SHARING"));

        // add controls
        Insets separateInsets = new Insets(10, 0, 5, 0);

        // Label, field and check box are stacked in rows 0, 1 and 2 of this sub-panel.
        _propPanel.add(commentLabel,
                0, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _propPanel.add(_commentTextField,
                0, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        // separateInsets adds 10 pixels above and 5 below to set the check box apart from the
        // comment field.
        _propPanel.add(_shareCheckBox,
                0, 2, 0, 0, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                separateInsets, 0, 0);
    }

    /**
     * Create time zone panel
     */
    private void createTZPanel() {
        _tzPanel = new ASABaseGridBagPanel();

        // set server and local time control
        ASABaseGridBagPanel timePanel = new ASABaseGridBagPanel();

        ASALabel hintLabel =
                new ASALabel(MessageText.getString("SCHED_PROP_SENT_TIMEZONE_HINT"));

        ASALabel serverLabel =
                new ASALabel(MessageText.getString("SCHED_PROP_SENT_SERVER_TIME"));
        ASALabel localLabel =
                new ASALabel(MessageText.getString("SCHED_PROP_SENT_LOCAL_TIME"));

        _serverTimeLabel = new ASALabel();
        _localTimeLabel = new ASALabel();

        // The hint and the time sub-panel take rows 0 and 1 of the zone panel.
        int row = 0;
        _tzPanel.add(hintLabel,
                0, row++, 1, 1, 1.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _tzPanel.add(timePanel,
                0, row++, 2, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // row is reset for the inner panel. The mix of ++row and row++ puts each label and its
        // value on the same row: the server pair goes on row 1 and the local pair on row 3. Row 2
        // stays empty.
        row = 0;
        timePanel.add(serverLabel,
                0, ++row, 1, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        timePanel.add(_serverTimeLabel,
                1, row++, 1, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        timePanel.add(localLabel,
                0, ++row, 1, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        timePanel.add(_localTimeLabel,
                1, row++, 1, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
    }

    /**
     * Create the time panel
     */
    private void createTimePanel() {

        _timePanel = new ASABaseGridBagPanel();

        // set the time controls
        ASALabel timeLabel =
                new ASALabel(MessageText.getString("LABC_START_TIME"));
        _timePanel.add(timeLabel,
                0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _atRadioButton =
                new ASARadioButton(MessageText.getString("SCHED_PROP_RADB_AT"));
        _atRadioButton.setMnemonic(Support.getMnemonic("SCHED_PROP_MNEM_AT"));
        // The "at" option is the default, so only its field is meant for input at first.
        _atRadioButton.setSelected(true);
        _atRadioButton.addChangeListener(this);
        _timePanel.add(_atRadioButton,
                1, 0, 1, 1, 1.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        // The mask allows four digits around a colon, which matches the "HH:mm" pattern used to
        // parse and format.
        _startAtTextField = new ASAMaskedTextField("##:##");
        _startAtTextField.setPreferredWidthToFit();
        _startAtTextField.getDocument().
                putProperty("name", JSS_STARTAT_TIME);
        _timePanel.add(_startAtTextField,
                2, 0, 1, 1, 1.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _betweenRadioButton =
                new ASARadioButton(MessageText.getString("SCHED_PROP_RADB_BETWEEN"));
        _betweenRadioButton.setMnemonic(Support.getMnemonic("SCHED_PROP_MNEM_BETWEEN"));
        _betweenRadioButton.setSelected(false);
        _betweenRadioButton.addChangeListener(this);
        _timePanel.add(_betweenRadioButton,
                1, 1, 1, 1, 1.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _startBetweenTextField = new ASAMaskedTextField("##:##");
        _startBetweenTextField.setPreferredWidthToFit();
        _startBetweenTextField.getDocument().
                putProperty("name", JSS_STARTBTW_TIME);
        _timePanel.add(_startBetweenTextField,
                2, 1, 1, 1, 1.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        ASALabel endLabel = new ASALabel(MessageText.getString("MSG_AND"));
        _timePanel.add(endLabel,
                3, 1, 1, 1, 1.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _endBetweenTextField = new ASAMaskedTextField("##:##");
        _endBetweenTextField.setPreferredWidthToFit();
        _endBetweenTextField.getDocument().
                putProperty("name", JSS_ENDBTW_TIME);
        // The end field starts disabled because "between" is not selected at first.
        _endBetweenTextField.setEnabled(false);
        _timePanel.add(_endBetweenTextField,
                4, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        // The group makes the two buttons exclusive, so selecting one clears the other and both
        // report a change event.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{
                _atRadioButton, _betweenRadioButton
        });
    }

    /**
     * Change listener for the between/at buttons
     */
    public void stateChanged(ChangeEvent event) {

        // Each branch derives all three enabled states from its own button's isSelected, so events
        // from either button, or repeated events, leave the fields consistent.
        if (event.getSource() == _atRadioButton) {

            boolean v = _atRadioButton.isSelected();
            _startAtTextField.setEnabled(v);
            _startBetweenTextField.setEnabled(!v);
            _endBetweenTextField.setEnabled(!v);

        } else if (event.getSource() == _betweenRadioButton) {

            boolean v = _betweenRadioButton.isSelected();
            _startAtTextField.setEnabled(!v);
            _startBetweenTextField.setEnabled(v);
            _endBetweenTextField.setEnabled(v);
        }
    }

    /**
     * Add listeners to the controls
     *
     * @param l ActionListener or DocumentListener
     */
    public void addAllListener(Object l) {

        // One object may implement both interfaces and is then registered for both kinds of
        // events. An object that implements neither is ignored.
        if (l instanceof ActionListener) {
            addActionListener((ActionListener) l);
        }

        if (l instanceof DocumentListener) {
            addDocumentListener((DocumentListener) l);
        }
    }

    public void addActionListener(ActionListener listener) {
        _shareCheckBox.addActionListener(listener);

        _atRadioButton.addActionListener(listener);
        _betweenRadioButton.addActionListener(listener);

        // Of the text fields, only the start-at field gets the action listener; the others report
        // edits through document listeners.
        _startAtTextField.addActionListener(listener);
    }

    public void addDocumentListener(DocumentListener listener) {
        // Covers every editable text field on this page, so any typed change reaches the listener.
        _commentTextField.getDocument().addDocumentListener(listener);

        _startAtTextField.getDocument().addDocumentListener(listener);
        _startBetweenTextField.getDocument().addDocumentListener(listener);
        _endBetweenTextField.getDocument().addDocumentListener(listener);
    }

    /**
     * top-half panel
     */
    private ASABaseGridBagPanel _propPanel;

    /**
     * time zone panel
     */
    private ASABaseGridBagPanel _tzPanel;

    /**
     * start time panel
     */
    private ASABaseGridBagPanel _timePanel;

    /**
     * schedule description
     */
    private ASATextField _commentTextField;

    /**
     * shared check box
     */
    private ASACheckBox _shareCheckBox;

    /**
     * at radio button
     */
    private ASARadioButton _atRadioButton;

    /**
     * between radio button
     */
    private ASARadioButton _betweenRadioButton;

    /**
     * start time mask field
     */
    private ASAMaskedTextField _startAtTextField;

    /**
     * start time for between option
     */
    private ASAMaskedTextField _startBetweenTextField;

    /**
     * end time for between option
     */
    private ASAMaskedTextField _endBetweenTextField;

    /**
     * server time label
     */
    private ASALabel _serverTimeLabel;

    /**
     * local time label
     */
    private ASALabel _localTimeLabel;
}
