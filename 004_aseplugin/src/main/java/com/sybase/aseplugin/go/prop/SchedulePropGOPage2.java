/*
 * Builds the schedule page for picking a start time: a top panel with a hint and server and local
 * time labels, a separator, then a time panel offering either one start time ("at") or a start and
 * end time ("between"). The two radio buttons are grouped, and stateChanged enables only the
 * masked HH:mm fields that belong to the selected one. Callers fill the page through the setters,
 * read it back through the getters, and attach one listener object to every relevant field through
 * addAllListener. Text is parsed with the shared static format in non-lenient mode, so invalid
 * times become an ASEException.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;

/**
 * The page listens to its own two radio buttons, so the fields' enabled state follows whichever
 * one is selected.
 */
public class SchedulePropGOPage2 extends ASEBaseGridBagPanel implements ChangeListener { 
    // start time field value
    public static final String JSS_STARTAT_TIME = "startAtTime";

    // start between time field value
    public static final String JSS_STARTBTW_TIME = "startBtwTime";

    // end between time field value
    public static final String JSS_ENDBTW_TIME = "endBtwTime";

    // time format
    public static final SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Time zone panel, shown above the time panel.
     */
    private ASEMnemGridBagPanel _tzPanel;

    /**
     * Built by createTimePanel; holds the start-time label, both radio buttons and the three
     * masked time fields.
     */
    private ASEMnemGridBagPanel _timePanel;

    /**
     * Selected at construction; while it is selected the getters read _startAtTextField and
     * getEndTimeField returns null.
     */
    private ASARadioButton _atRadioButton;

    /**
     * Selected means a repeating schedule: isRepeatable returns true, and the start and end are
     * read from the two "between" fields.
     */
    private ASARadioButton _betweenRadioButton;

    /**
     * Single start time, enabled only while _atRadioButton is selected; its document carries the
     * name JSS_STARTAT_TIME.
     */
    private ASAMaskedTextField _startAtTextField;

    /**
     * Start of the "between" range; it starts disabled because _atRadioButton is the initial
     * choice.
     */
    private ASAMaskedTextField _startBetweenTextField;

    /**
     * End of the "between" range; getEndTime returns its text even when "at" is selected.
     */
    private ASAMaskedTextField _endBetweenTextField;

    /**
     * Empty until setServerTime supplies the text.
     */
    private ASALabel _serverTimeLabel;

    /**
     * Empty until setLocalTime supplies the text.
     */
    private ASALabel _localTimeLabel;

    /**
     * Both create methods must run before the add calls, because the getters only return the
     * fields those methods fill.
     */
    public SchedulePropGOPage2() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        createTZPanel();
        createTimePanel();
        int y = 0;
        add(getTZPanel(), 0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(getTimePanel(), 0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Glue with vertical weight 1.0 takes the spare height, so the panels above stay packed at
        // the top.
        add(Box.createGlue(), 0, y, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    // --------------------------------------------------------------
    // Getter methods
    // --------------------------------------------------------------

    public ASAPanel getTZPanel() {
        return _tzPanel;
    }

    public ASAPanel getTimePanel() {
        return _timePanel;
    }

    public ASARadioButton getStartAtBtn() {
        return _atRadioButton;
    }

    public ASARadioButton getBtwBtn() {
        return _betweenRadioButton;
    }

    /**
     * The selected radio button picks which start field is parsed. With leniency off, "12:30"
     * parses to 12:30 on the format's default date, while "25:00" fails and is reported as an
     * ERR_SCHED_START_INVALID ASEException.
     */
    public Date getStartTimeField() throws ASEException {
        ASAMaskedTextField cur;
        if (_atRadioButton.isSelected()) {
            cur = _startAtTextField;
        } else {
            cur = _startBetweenTextField;
        }
        // re-parse the string to determine whether it really is a valid time
        // (HH:mm)
        try {
            // The format is static and shared, so leniency is reset right before each parse
            // instead of being relied on from elsewhere.
            simpleTimeFormat.setLenient(false);
            return simpleTimeFormat.parse(cur.getText());
        } catch (ParseException e) {
            throw new ASEException(
                    ASEUtils.getString("ERR_SCHED_START_INVALID")); //$NON-NLS-1$
        }

    }

    public boolean isRepeatable() {
        return _betweenRadioButton.isSelected();
    }

    /**
     * Returns the unparsed text of the same field that getStartTimeField would parse, with no
     * validation.
     */
    public String getStartTime() {
        ASAMaskedTextField cur;
        if (_atRadioButton.isSelected()) {
            cur = _startAtTextField;
        } else {
            cur = _startBetweenTextField;
        }
        return cur.getText();
    }

    /**
     * Parses the end field only for a "between" schedule. Otherwise it returns null, so callers
     * must treat null as meaning there is no end time.
     */
    public Date getEndTimeField() throws ASEException {
        // only care END time when radio button "BETWEEN" be equal "true"
        if (_betweenRadioButton.isSelected()) {
            try {
                simpleTimeFormat.setLenient(false);
                return simpleTimeFormat.parse(_endBetweenTextField.getText());
            } catch (ParseException e) {
                throw new ASEException(
                        ASEUtils.getString("ERR_SCHED_END_INVALID")); //$NON-NLS-1$
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the raw end text whichever radio button is selected, which can be the
     * MSG_DEFAULT_ENDTIME text set by setEndTimeField(null).
     */
    public String getEndTime() {
        return _endBetweenTextField.getText();
    }

    // --------------------------------------------------------------
    // Setter methods
    // --------------------------------------------------------------

    public void setStartTimeField(Date time) {
        // set text fields
        String stringTime = simpleTimeFormat.format(time);
        // Both start fields get the same text, for example "09:05", so switching radio buttons
        // later still shows the loaded time.
        _startAtTextField.setText(stringTime);
        _startBetweenTextField.setText(stringTime);

        // Always leaves the page in "at" mode; a caller loading a repeating schedule must call
        // selectRepeatingOption(true) afterwards.
        _atRadioButton.setSelected(true);
    }

    /**
     * Null means no end time: the end field shows the default message and "at" mode is selected; a
     * non-null time is formatted as HH:mm.
     */
    public void setEndTimeField(Date time) {
        if (time == null) {
            _endBetweenTextField.setText(ASEUtils.getString("MSG_DEFAULT_ENDTIME"));
            _atRadioButton.setSelected(true);
        } else {
            String stringTime = simpleTimeFormat.format(time);
            _endBetweenTextField.setText(stringTime);
        }
    }

    /**
     * Sets both buttons explicitly. Each change fires stateChanged, which updates which fields are
     * enabled.
     */
    public void selectRepeatingOption(boolean isRepeating) {
        _betweenRadioButton.setSelected(isRepeating);
        _atRadioButton.setSelected(!isRepeating);
    }

    // --------------------------------------------------------------
    // More exotic GUI methods
    // --------------------------------------------------------------

    public void setServerTime(String serverTime) {
        _serverTimeLabel.setText(serverTime);
    }

    public void setLocalTime(String localTime) {
        _localTimeLabel.setText(localTime);
    }

    /**
     * The hint goes in the first row, and a nested info panel spanning two columns goes below it,
     * holding caption/value pairs for server and local time.
     */
    private void createTZPanel() {
        _tzPanel = new ASEMnemGridBagPanel();
        ASEMnemGridBagPanel info = new ASEMnemGridBagPanel();
        ASALabel hintLabel = new ASALabel(
                ASEUtils.getString("SCHED_PROP_SENT_TIMEZONE_HINT")); //$NON-NLS-1$

        ASALabel serverTimeLabel = new ASALabel(
                ASEUtils.getString("SCHED_PROP_SENT_SERVER_TIME"));
        ASALabel localTimeLabel = new ASALabel(
                ASEUtils.getString("SCHED_PROP_SENT_LOCAL_TIME")); //$NON-NLS-1$
        // Only these value labels are kept as fields, so setServerTime and setLocalTime can change
        // them later; the caption labels stay local.
        _serverTimeLabel = new ASALabel();
        _localTimeLabel = new ASALabel();
        int y = 0;
        _tzPanel.add(hintLabel, 0, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                INSETS_NONE, 0, 0);
        _tzPanel.add(info, 0, ++y, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);

        // rows inside the info panel are counted separately
        int row = 1;
        info.add(serverTimeLabel, 0, row, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        info.add(_serverTimeLabel, 1, row, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        // The local time row index skips one past the server row; no component is placed in the
        // skipped row.
        row += 2;
        info.add(localTimeLabel, 0, row, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        info.add(_localTimeLabel, 1, row, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);

    }

    /**
     * Row 0 holds the label, the "at" button and its field; row 1 holds the "between" button, the
     * start field, the "and" label and the end field.
     */
    private void createTimePanel() {
        _timePanel = new ASEMnemGridBagPanel();

        ASALabel label = new ASALabel(ASEUtils.getString("LABC_START_TIME"));
        _timePanel.add(label, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        // at radio button
        _atRadioButton = new ASARadioButton(ASEUtils.getString("SCHED_PROP_RADB_AT"));
        _atRadioButton.setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_AT"));
        // The initial selection is made before the change listeners are attached at the end of
        // this method. The disabled state of the two "between" fields is therefore set by hand
        // below to match it.
        _atRadioButton.setSelected(true);
        
        _startAtTextField = new ASAMaskedTextField("##:##");  //$NON-NLS-1$
        _startAtTextField.setPreferredWidthToFit();
        // Naming each document with a constant lets one shared DocumentListener tell which field
        // changed by reading the "name" property of the event's document.
        _startAtTextField.getDocument().putProperty(
                "name", JSS_STARTAT_TIME); //$NON-NLS-1$

        // between radio button
        _betweenRadioButton = new ASARadioButton(ASEUtils.getString("SCHED_PROP_RADB_BETWEEN"));
        _betweenRadioButton.setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_BETWEEN"));
        _betweenRadioButton.setSelected(false);

        _startBetweenTextField = new ASAMaskedTextField("##:##"); //$NON-NLS-1$
        _startBetweenTextField.setPreferredWidthToFit();
        _startBetweenTextField.getDocument().putProperty(
                "name", JSS_STARTBTW_TIME); //$NON-NLS-1$
        _startBetweenTextField.setEnabled(false);

        ASALabel andLabel = new ASALabel(ASEUtils.getString("MSG_AND")); //$NON-NLS-1$

        _endBetweenTextField = new ASAMaskedTextField("##:##");  //$NON-NLS-1$
        _endBetweenTextField.setPreferredWidthToFit();
        _endBetweenTextField.getDocument().putProperty(
                "name", JSS_ENDBTW_TIME); //$NON-NLS-1$
        _endBetweenTextField.setEnabled(false);

        // Grouping makes the two buttons mutually exclusive, so selecting one clears the other.
        ASAButtonGroup.createButtonGroup(
                new ASARadioButton[] { _atRadioButton, _betweenRadioButton });

        _timePanel.add(_atRadioButton, 1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        _timePanel.add(_startAtTextField, 2, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        _timePanel.add(_betweenRadioButton, 1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        _timePanel.add(_startBetweenTextField, 2, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        _timePanel.add(andLabel, 3, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                INSETS_NONE, 0, 0);
        _timePanel.add(_endBetweenTextField, 4, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        // Listeners are attached last, after every field they touch exists.
        _atRadioButton.addChangeListener(this);
        _betweenRadioButton.addChangeListener(this);
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // A change event can arrive for either button. Each branch recomputes the enabled flags
        // from the current selection, so repeated or duplicate events leave the same result.
        if (e.getSource() == _atRadioButton) {
            boolean selected = _atRadioButton.isSelected();
            _startAtTextField.setEnabled(selected);
            _startBetweenTextField.setEnabled(!selected);
            _endBetweenTextField.setEnabled(!selected);
        } else if (e.getSource() == _betweenRadioButton) {
            boolean selected = _betweenRadioButton.isSelected();
            _startAtTextField.setEnabled(!selected);
            _startBetweenTextField.setEnabled(selected);
            _endBetweenTextField.setEnabled(selected);
        }
    }

    /**
     * One object may implement both interfaces and is then registered both ways.
     */
    public void addAllListener(Object l) {
        if (l instanceof ActionListener) {
            addActionListener((ActionListener) l);
        }

        if (l instanceof DocumentListener) {
            addDocumentListener((DocumentListener) l);
        }
    }

    /**
     * Mirrors the add methods component by component, so a listener added through addAllListener
     * is fully removed.
     */
    public void removeAllListener(Object l) {
        if (l instanceof ActionListener) {
            _atRadioButton.removeActionListener((ActionListener) l);
            _betweenRadioButton.removeActionListener((ActionListener) l);
            _startAtTextField.removeActionListener((ActionListener) l);
        }

        if (l instanceof DocumentListener) {
            _startAtTextField.getDocument().removeDocumentListener(
                    (DocumentListener) l);
            _startBetweenTextField.getDocument().removeDocumentListener(
                    (DocumentListener) l);
            _endBetweenTextField.getDocument().removeDocumentListener(
                    (DocumentListener) l);
        }
    }

    /**
     * Action events come from both radio buttons and the "at" field; the two "between" fields get
     * no action listener here.
     */
    public void addActionListener(ActionListener listener) {
        _atRadioButton.addActionListener(listener);
        _betweenRadioButton.addActionListener(listener);
        _startAtTextField.addActionListener(listener);
    }

    /**
     * All three time fields report text edits; the document names set in createTimePanel tell them
     * apart.
     */
    public void addDocumentListener(DocumentListener listener) {
        _startAtTextField.getDocument().addDocumentListener(listener);
        _startBetweenTextField.getDocument().addDocumentListener(listener);
        _endBetweenTextField.getDocument().addDocumentListener(listener);
    }
}
