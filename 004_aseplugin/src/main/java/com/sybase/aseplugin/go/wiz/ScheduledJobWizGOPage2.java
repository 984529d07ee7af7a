/*
 * Presents the wizard step where a scheduled job either reuses an existing schedule picked from a
 * table or gets a new one named in a text field. initScheduleButtons fills the table and sets the
 * starting enabled state of both halves. setScheduleCtrlStatus re-applies that state when given
 * either radio button as the event source. Results are read back through getters: isNewSchedule
 * picks the branch, then getScheduleName serves a new schedule, and the name, owner and index
 * getters serve the selected table row.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

public class ScheduledJobWizGOPage2 extends ASEBaseWizGOPage implements JSBaseInterface {
    private ASARadioButton oldRadioButton;
    private ASARadioButton newRadioButton;
    private ASALabel oldNameLabel;
    private ASETable _schedTable;
    /**
     * Replaced by a fresh model on every setSchedules call, so it always holds the rows last
     * passed in.
     */
    private ScheduleTableModel _schedTableModel;
    private ASALabel newNameLabel;
    private ASETextField schedNameTextField;

    public ScheduledJobWizGOPage2(int targetType, String jobName) {
        super(ASEImages.getScheduledJobWizardImage());

        ASEMultiLineLabel welcomeTextMultiLineLabel;
        
        // A targetType of 5 substitutes jobName into the message; every other value shows the
        // generic text and ignores jobName.
        switch ( targetType ) {
        case 5:
            ASEMessageText jobSch = new ASEMessageText(ASEUtils.getString("RJS_WIZ_SENT_CHOOSE_SCHEDULE"), jobName);
        	String msg = jobSch.toString();
            welcomeTextMultiLineLabel = new ASEMultiLineLabel(msg);
            break;
        default:
            welcomeTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE"));
        }

        oldRadioButton = new ASARadioButton(ASEUtils.getString("SCHEDJOB_WIZ_CHKB_USE_EXISTING"));
        oldRadioButton.setMnemonic(ASEUtils.getMnemonic("SCHEDJOB_WIZ_MNEM_USE_EXISTING"));
        newRadioButton = new ASARadioButton(ASEUtils.getString("SCHEDJOB_WIZ_CHKB_USE_NEW"));
        newRadioButton.setMnemonic(ASEUtils.getMnemonic("SCHEDJOB_WIZ_MNEM_USE_NEW"));
        // Grouping makes the two radios mutually exclusive, which isNewSchedule relies on to tell
        // the branches apart.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { oldRadioButton, newRadioButton });
        oldNameLabel = new ASALabel(ASEUtils.getString("SCHEDJOB_WIZ_SENT_OLD_SCHED_NAME"));
        newNameLabel = new ASALabel(ASEUtils.getString("SCHEDJOB_WIZ_SENT_NEW_SCHED_NAME"));
        schedNameTextField = new ASETextField();
        _schedTable = new ASETable();
        // The scroll pane asks for about 250 by 100 pixels whatever the row count, so a long
        // schedule list scrolls instead of stretching the page.
        _schedTable.setPreferredScrollableViewportSize(new Dimension(250, 100));
        JScrollPane scrollpane = new JScrollPane(_schedTable);


        int row = 0;
        add(welcomeTextMultiLineLabel, 1, row++, 0, 1, 1.00, 0.00, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(oldRadioButton, 1, row++, 0, 1, 0.00, 0.00, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(oldNameLabel, 1, row++, 0, 1, 1.00, 0.00, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(scrollpane, 1, row++, 0, 1, 1.00, 0.00, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(newRadioButton, 1, row++, 0, 1, 0.00, 0.00, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(newNameLabel, 1, row++, 0, 1, 1.00, 0.00, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(schedNameTextField, 1, row++, 0, 1, 1.00, 0.00, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(Box.createGlue(), 1, row++, 0, 1, 0.00, 1.00, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    public ASETextField getScheduleTextField() {
        return schedNameTextField;
    }

    /**
     * Trimmed, so a name of only spaces comes back as an empty string that callers must treat as
     * missing.
     */
    public String getScheduleName() {
        return schedNameTextField.getText().trim();
    }

    /**
     * Reads column 1 of the selected row. A row must be selected: with none, getSelectedRow gives
     * -1 and the lookup has no valid row to read.
     */
    public String getScheduleOwner() {
        return (String) _schedTable.getValueAt(_schedTable.getSelectedRow(), 1);
    }

    /**
     * Returns the single selected schedule's name from column 0, not a list; the same selected-row
     * precondition applies.
     */
    public String getScheduleNameList() {
        return (String) _schedTable.getValueAt(_schedTable.getSelectedRow(), 0);
    }

    /**
     * Gives -1 when no row is selected; same value as getSelectedScheduleRow.
     */
    public int getSelectedScheduleIndex() {
        return _schedTable.getSelectedRow();
    }
    
    public int getSelectedScheduleRow() {
        return _schedTable.getSelectedRow();
    }

    public boolean isNewSchedule() {
        return newRadioButton.isSelected();
    }

    /**
     * Example: an empty or null vector leaves canUseOld false, so the new radio is selected and
     * only the name field side is enabled; a vector of three schedules fills the table and enables
     * the existing-schedule side instead.
     */
    public void initScheduleButtons(Vector schedList) {
        boolean canUseOld = false;
        if (schedList != null && schedList.size() > 0) {
            canUseOld = true;
            setSchedules(schedList);
        }
        // Each control is set from the one flag, so the two halves of the page are always enabled
        // oppositely after this call.
        newRadioButton.setSelected(!canUseOld);
        schedNameTextField.setEnabled(!canUseOld);
        newNameLabel.setEnabled(!canUseOld);
        oldRadioButton.setEnabled(canUseOld);
        _schedTable.setEnabled(canUseOld);
        oldNameLabel.setEnabled(canUseOld);
    }

    /**
     * Returns without change on null, leaving any earlier table contents in place.
     */
    private void setSchedules(Vector schedList) {
        if (schedList == null)
            return;

        _schedTableModel = new ScheduleTableModel(schedList);
        _schedTable.setModel(_schedTableModel);
        _schedTable.setDefaultRenderer(getClass(), new MyCellRenderer());
        // Single selection guarantees the name and owner getters read one row.
        _schedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Acts only when the source is one of the two radios; any other object is ignored. It reads
     * the old radio's state rather than oper, so an event from either button gives the same
     * result. Unlike initScheduleButtons, it leaves the old radio's own enabled state untouched.
     */
    public void setScheduleCtrlStatus(Object oper) {
        if (oper == oldRadioButton || oper == newRadioButton) {
            boolean value = oldRadioButton.isSelected();
            oldNameLabel.setEnabled(value);
            _schedTable.setEnabled(value);
            newNameLabel.setEnabled(!value);
            schedNameTextField.setEnabled(!value);
        }
    }

    /**
     * Selecting all text means typing replaces whatever name is already in the field.
     */
    public void setNameFocus() {
        schedNameTextField.requestFocus();
        schedNameTextField.selectAll();
    }

    /**
     * One object may implement several listener interfaces, and each matching check registers it
     * on its part of the page: row selection on the table, state changes on the radios, edits on
     * the name field.
     */
    public void addAllListeners(Object listener) {
        if (listener instanceof ListSelectionListener)
            addListSelectionListener((ListSelectionListener) listener);

        if (listener instanceof ChangeListener)
            addChangeListeners((ChangeListener) listener);

        if (listener instanceof DocumentListener)
            schedNameTextField.getDocument().addDocumentListener((DocumentListener) listener);
    }

    /**
     * Registered on both radios so a switch from either side notifies the listener.
     */
    public void addChangeListeners(ChangeListener listener) {
        if (listener instanceof ChangeListener) {
            oldRadioButton.addChangeListener(listener);
            newRadioButton.addChangeListener(listener);
        }

        if (listener instanceof DocumentListener)
            schedNameTextField.getDocument().addDocumentListener((DocumentListener) listener);
    }

    /**
     * Attached to the table's selection model, so it fires on row selection changes rather than on
     * cell edits.
     */
    public void addListSelectionListener(ListSelectionListener listener) {
        _schedTable.getSelectionModel().addListSelectionListener(listener);
    }
}
