/*
 * Builds the schedule page for the start and end dates: a start calendar and, below it, an end
 * calendar controlled by a "no end date" check box. The calendar starts disabled and is enabled
 * whenever the box is cleared. getEndDateField turns a checked box into null, and setEndDateField
 * with a date clears the box. The add and remove listener methods fan one listener out to the
 * check box and both calendars.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACalendar;
import com.sybase.asa.ASACalendarChangeListener;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SchedulePropGOPage3 extends ASEBaseGridBagPanel implements
        ChangeListener {

    /**
     * Start Date panel, contains "Start Date" label. calendar, etc.
     */
    private ASEMnemGridBagPanel _startDatePanel;

    /**
     * End Date panel, contains "No end date" checkbox, "End Date" label,
     * calendar. etc.
     */
    private ASEMnemGridBagPanel _endDatePanel;

    /**
     * Start date calendar
     * 
     */
    private ASACalendar _startCalendar;

    /**
     * End date calendar
     * 
     */
    private ASACalendar _endCalendar;

    /**
     * No end date check box
     * 
     */
    private ASACheckBox _noEndCheckBox;

    /**
     * Creates the start and end date page
     * 
     */
    public SchedulePropGOPage3() {
        // The panels are created before the add calls, which read them back through the getters.
        super(ASEBaseGridBagPanel.PROPERTIES);
        createStartDatePanel();
        createEndDatePanel();
        add(getStartDatePanel(), 0, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(getEndDatePanel(), 0, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Glue in the last row absorbs all extra height, keeping both date panels at the top.
        add(Box.createGlue(), 0, 3, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS_NONE, 0, 0);

    }

    public ASAPanel getStartDatePanel() {
        return _startDatePanel;
    }

    public ASAPanel getEndDatePanel() {
        return _endDatePanel;
    }

    /**
     * Converts the start calendar's current value to a Date; there is no empty case, so it always
     * returns a date.
     */
    public Date getStartDateField() {
        return _startCalendar.getDate().getTime();
    }

    /**
     * A checked "no end date" box wins over whatever the disabled end calendar still shows, and
     * gives null.
     */
    public Date getEndDateField() {
        if (_noEndCheckBox.isSelected())
            return null;
        return _endCalendar.getDate().getTime();
    }

    public ASACheckBox getEndDateCheckBox() {
        return _noEndCheckBox;
    }

    /**
     * Null is ignored, so the calendar keeps its current date instead of being cleared.
     */
    public void setStartDateField(Date date) {
        if (date != null) {
            GregorianCalendar c = new GregorianCalendar();
            c.setTime(date);
            _startCalendar.setDate(c);
        }
    }

    /**
     * A real date also clears the check box, which fires stateChanged and enables the end
     * calendar; null leaves the box and calendar as they are.
     */
    public void setEndDateField(Date date) {
        if (date != null) {
            GregorianCalendar c = new GregorianCalendar();
            c.setTime(date);
            _endCalendar.setDate(c);
            _noEndCheckBox.setSelected(false);
        }
    }

    /**
     * creates the panel containing the start date components
     */
    private void createStartDatePanel() {
        _startDatePanel = new ASEMnemGridBagPanel();
        _startCalendar = new ASACalendar();

        ASALabel startDateLabel = new ASALabel(
                ASEUtils.getString("LABC_START_DATE")); //$NON-NLS-1$
        startDateLabel.setLabelFor(_startCalendar.getTextField());
        // The label and calendar share row 0, and glue with horizontal weight 1.0 in column 2
        // pushes them to the left.
        _startDatePanel.add(startDateLabel, 0, 0, 1, 0, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        _startDatePanel.add(_startCalendar, 1, 0, 1, 0, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        _startDatePanel.add(Box.createGlue(), 2, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_NONE, 0, 0);

    }

    /**
     * creates the panel containing the end date components
     */
    private void createEndDatePanel() {
        _endDatePanel = new ASEMnemGridBagPanel();
        _endCalendar = new ASACalendar();
        _noEndCheckBox = new ASACheckBox(ASEUtils.getString(
                "SCHED_PROP_CHKB_NO_END_DATE"), true);
        _noEndCheckBox.setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_NO_END_DATE"));
        // The end calendar starts disabled and is enabled only once the check box is cleared.
        _endCalendar.setEnabled(false);
        _noEndCheckBox.addChangeListener(this);
        ASALabel endDateLabel = new ASALabel(
                ASEUtils.getString("LABC_END_DATE")); //$NON-NLS-1$
        endDateLabel.setLabelFor(_endCalendar.getTextField());
        _endDatePanel.add(_noEndCheckBox, 0, 0, 2, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        _endDatePanel.add(endDateLabel, 0, 1, 1, 0, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        _endDatePanel.add(_endCalendar, 1, 1, 1, 0, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        // Glue with horizontal weight in column 2 keeps the check box, label and calendar aligned
        // to the left.
        _endDatePanel.add(Box.createGlue(), 2, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_NONE, 0, 0);
    }

    /**
     * The calendar needs both conditions. For example, enableComponents(true) with the box checked
     * still leaves the end calendar disabled.
     */
    public void enableComponents(boolean isEnabled) {
        _noEndCheckBox.setEnabled(isEnabled);
        _endDatePanel.setEnabled(isEnabled);
        _endCalendar.setEnabled(isEnabled && !_noEndCheckBox.isSelected());
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Only the check box drives the calendar; the check is against the box's current
        // selection, so repeated events give the same result.
        if (e.getSource() == _noEndCheckBox) {
            _endCalendar.setEnabled(!_noEndCheckBox.isSelected());
        }
    }

    /**
     * Each matching interface adds the listener to its own components; an ASACellCheckListener is
     * registered as a change listener on the check box.
     */
    public void addAllListener(Object l) {
        if (l instanceof ActionListener) {
            addActionListener((ActionListener) l);
        }
        if (l instanceof ASACalendarChangeListener) {
            addCalendarChangeListener((ASACalendarChangeListener) l);
        }
        if (l instanceof ASACellCheckListener) {
            addChangeListener((ChangeListener) l);
        }
    }

    /**
     * Undoes addAllListener for the same interface checks, removing from the check box and both
     * calendars.
     */
    public void removeAllListener(Object l) {
        if (l instanceof ActionListener) {
            _noEndCheckBox.removeActionListener((ActionListener) l);
        }
        if (l instanceof ASACalendarChangeListener) {
            _startCalendar
                    .removeCalendarChangeListener((ASACalendarChangeListener) l);
            _endCalendar
                    .removeCalendarChangeListener((ASACalendarChangeListener) l);
        }
        if (l instanceof ASACellCheckListener) {
            _noEndCheckBox.removeChangeListener((ChangeListener) l);
        }
    }

    public void addActionListener(ActionListener listener) {
        _noEndCheckBox.addActionListener(listener);
    }

    /**
     * One listener receives changes from both calendars.
     */
    public void addCalendarChangeListener(ASACalendarChangeListener listener) {
        _startCalendar.addCalendarChangeListener(listener);
        _endCalendar.addCalendarChangeListener(listener);
    }

    public void addChangeListener(ChangeListener listener) {
        _noEndCheckBox.addChangeListener(listener);
    }
}
