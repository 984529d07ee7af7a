/*
 * Builds the schedule page's date section: a start-date calendar, and an end-date calendar
 * governed by a "no end date" checkbox. The checkbox starts selected with the end calendar
 * disabled, and stateChanged keeps the calendar's enabled state opposite to the checkbox from then
 * on. Getters turn calendar values into Date objects, with null standing for an open-ended
 * schedule, and setEndDateField clears the checkbox so a loaded end date becomes active. Outside
 * listeners are attached through addAllListener, which routes an object to each add method whose
 * interface it implements.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACalendar;
import com.sybase.asa.ASACalendarChangeListener;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Bottom of schedule add panel, display calendar objects.
 */
public class SchedulePropGOPage3
        extends ASABaseGridBagPanel
        implements ASEConstants, ChangeListener
{
    /**
     * Constructor
     */
    public SchedulePropGOPage3() {

        // The getters used by the add calls below return the fields these two methods assign, so
        // both must run first.
        createStartDatePanel();
        createEndDatePanel();

        add(getStartDatePanel(),
                0, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(getEndDatePanel(),
                0, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // The glue takes all vertical weight and fill, so extra height collects below the two date
        // panels instead of spreading them apart.
        add(Box.createGlue(),
                0, 3, 0, 1, 0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * Get the start date panel
     *
     * @return start date panel
     */
    public ASAPanel getStartDatePanel() {
        return _startDatePanel;
    }

    /**
     * Get the end date panel
     *
     * @return end date panel
     */
    public ASAPanel getEndDatePanel() {
        return _endDatePanel;
    }

    /**
     * Get the start date from the calendar
     *
     * @return java.util.Date value
     */
    public Date getStartDateField() {
        // Unlike the end date, there is no checkbox in front of the start date, so the calendar's
        // current value is always read and converted to a Date.
        return _startCalendar.getDate().getTime();
    }

    /**
     * Check the value of the end no end check box.
     *
     * @return java.util.Date value
     */
    public Date getEndDateField() {
        // A selected checkbox means the schedule has no end, so null is returned whatever the end
        // calendar still shows; callers must handle null.
        if (_noEndCheckBox.isSelected()) {
            return null;
        }
        return _endCalendar.getDate().getTime();
    }

    /**
     * Get end check box
     *
     * @return ASACheckBox
     */
    public ASACheckBox getEndDateCheckBox() {
        return _noEndCheckBox;
    }

    /**
     * Set the start date field
     *
     * @param initDate java.util.Date
     */
    public void setStartDateField(Date initDate) {
        // A null argument leaves the calendar showing its previous value instead of clearing it.
        if (initDate != null) {
            GregorianCalendar g = new GregorianCalendar();
            g.setTime(initDate);
            _startCalendar.setDate(g);
        }
    }

    /**
     * Set the end date field
     *
     * @param initDate java.util.Date
     */
    public void setEndDateField(Date initDate) {
        // Only a non-null date unchecks the box; passing null leaves the checkbox as it was, so
        // callers wanting an open end must select it through getEndDateCheckBox.
        if (initDate != null) {
            GregorianCalendar g = new GregorianCalendar();
            g.setTime(initDate);

            _endCalendar.setDate(g);
            // Unselecting fires stateChanged on this panel, which enables the end calendar to
            // match.
            _noEndCheckBox.setSelected(false);
        }
    }

    /**
     * Create start date panel
     */
    private void createStartDatePanel() {
        _startDatePanel = new ASABaseGridBagPanel();
        _startCalendar = new ASACalendar();
        ASALabel sdLabel = new ASALabel(MessageText.getString("LABC_START_DATE"));
        // Linking the label to the calendar's text field puts focus on the editable part when the
        // label is activated.
        sdLabel.setLabelFor(_startCalendar.getTextField());

        _startDatePanel.add(sdLabel,
                0, 0, 1, 0, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _startDatePanel.add(_startCalendar,
                1, 0, 1, 0, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _startDatePanel.add(Box.createGlue(),
                2, 0, 0, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * Create end date panel
     */
    private void createEndDatePanel() {
        _endDatePanel = new ASABaseGridBagPanel();
        _endCalendar = new ASACalendar();

        // add no end date checkbox
        _noEndCheckBox =
                new ASACheckBox(MessageText.getString("SCHED_PROP_CHKB_NO_END_DATE"), true);
        // The checkbox is created selected, which must agree with the end calendar being disabled
        // next, since stateChanged only reacts to later changes.
        _noEndCheckBox.setMnemonic(Support.getMnemonic("SCHED_PROP_MNEM_NO_END_DATE"));

        // disable end date by default
        _endCalendar.setEnabled(false);
        _noEndCheckBox.addChangeListener(this);

        // set label
        ASALabel edLabel = new ASALabel(MessageText.getString("LABC_END_DATE"));
        // Linking the label to the end calendar's text field ties the label to the editable part
        // of the calendar.
        edLabel.setLabelFor(_endCalendar.getTextField());

        // add components
        _endDatePanel.add(_noEndCheckBox,
                0, 0, 2, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        // Label and calendar sit on row 1, under the checkbox on row 0.
        _endDatePanel.add(edLabel,
                0, 1, 1, 0, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        _endDatePanel.add(_endCalendar,
                1, 1, 1, 0, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_NONE, 0, 0);

        // Glue in column 2 absorbs extra horizontal space so the controls stay left-aligned.
        _endDatePanel.add(Box.createGlue(),
                2, 0, 0, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * Enable components
     *
     * @param v true to enable components in this panel.
     */
    public void enableComponents(boolean v) {
        _endCalendar.setEnabled(v);
        _noEndCheckBox.setEnabled(v);
        // The end calendar is enabled only when the panel is enabled and the box is clear; for
        // example v true with the box selected leaves it disabled. The start calendar is not
        // touched.
        _endCalendar.setEnabled(v && !_noEndCheckBox.isSelected());
    }

    /* (non-Javadoc)
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(ChangeEvent event) {
        // Change events also fire on press and rollover, so the handler reads isSelected each time
        // instead of toggling.
        if (event.getSource() == _noEndCheckBox) {
            _endCalendar.setEnabled(!_noEndCheckBox.isSelected());
        }
    }

    /**
     * Add listeners to the controls
     *
     * @param l ActionListener
     */
    public void addAllListener(Object l) {
        // The checks are independent, so one object implementing several interfaces is registered
        // with every matching control.
        if (l instanceof ActionListener) {
            addActionListener((ActionListener) l);
        }

        if (l instanceof ASACalendarChangeListener) {
            addCalendarChangeListener((ASACalendarChangeListener) l);
        }

        if (l instanceof ChangeListener) {
            addChangeListener((ChangeListener) l);
        }
    }

    /**
     * Remove listeners from the controls
     *
     * @param l listener
     */
    public void removeAllListeners(Object l) {
        // The argument must implement both ASACalendarChangeListener and ActionListener, or one of
        // these casts throws ClassCastException.
        _startCalendar.removeCalendarChangeListener(
                (ASACalendarChangeListener) l);
        _endCalendar.removeCalendarChangeListener(
                (ASACalendarChangeListener) l);

        _noEndCheckBox.removeActionListener((ActionListener) l);
    }

    public void addActionListener(ActionListener listener) {
        _noEndCheckBox.addActionListener(listener);
    }

    public void addCalendarChangeListener(ASACalendarChangeListener listener) {
        // One listener is shared by both calendars, so it must use the event source to tell start
        // from end.
        _startCalendar.addCalendarChangeListener(listener);
        _endCalendar.addCalendarChangeListener(listener);
    }

    public void addChangeListener(ChangeListener listener) {
        // This adds to the listener already registered by the panel itself, so both run on each
        // checkbox change.
        _noEndCheckBox.addChangeListener(listener);
    }

    /**
     * start calendar panel
     */
    private ASABaseGridBagPanel _startDatePanel;

    /**
     * end calendar panel
     */
    private ASABaseGridBagPanel _endDatePanel;

    /**
     * start date calendar
     */
    private ASACalendar _startCalendar;

    /**
     * end date calendar
     */
    private ASACalendar _endCalendar;

    /**
     * no end date checkbox
     */
    private ASACheckBox _noEndCheckBox;
}
