/*
 * Wizard page for the repeat interval and the optional day and date filters of a schedule, built
 * from panels taken from a private SchedulePropGOPage4. The constructor stacks two prompt labels
 * and three of that page's panels in column 1, rows 0 to 4, with glue in row 5. Every getter and
 * listener method delegates to the same property page, so the values read here are the ones held
 * by the panels shown. Enabling repeats is followed by a filter refresh, and any action event
 * passed to actionPerformed also refreshes the filters.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage4;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;

public class ScheduleWizGOPage6 extends ASEBaseWizGOPage implements ASEConstants
{
	/**
	 * Loaded once when the class is initialized and shared by every instance, so a message change
	 * needs a new class load to show.
	 */
	private static String LABEL_1 = 
			MessageText.getString("SCHED_WIZ_SENT_INTERVAL");
	private static String LABEL_2 = 
			MessageText.getString("SCHED_WIZ_SENT_RECURRENCE");
	/**
	 * Assigned once in the constructor; all getters and listener methods below go through it, so
	 * the panels on screen and the values returned stay in step.
	 */
	private SchedulePropGOPage4 _propSheet;
	
	public ScheduleWizGOPage6() {
		super(ASEImages.getScheduleWizardImage());

		ASEMultiLineLabel label1 = new ASEMultiLineLabel(LABEL_1);
		ASEMultiLineLabel label2 = new ASEMultiLineLabel(LABEL_2);

		// Create the Recurrence Property Page
		_propSheet = new SchedulePropGOPage4();
		ASAPanel recurPanel = _propSheet.getRecurPanel();
		// The same false flag is passed here and to isFilteringDays and isFilteringDates below.
		ASAPanel triggerPanel = _propSheet.getTriggerPanel(false);
		ASAPanel weekMonthPanel = _propSheet.getWeekMonthPanel();

		// Each component sits in column 1 and spans to the end of its row; weightx 1.0 with
		// HORIZONTAL fill stretches it across the page width.
		add(label1,			1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(recurPanel,				1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(label2, 1, 2, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		// The trigger panel and the week/month panel use their own inset constants, unlike the
		// label and recurrence rows above.
		add(triggerPanel,	1, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS_FIRST, 0, 0);
		add(weekMonthPanel,	1, 4, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS_INDENT_LAST, 0, 0);

		// Glue takes up the remaining vertical space.
		add(Box.createGlue(),			1, 5, 0, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, 
			GridBagConstraints.VERTICAL, 
			ASAGOConstants.INSETS_NONE, 0, 0);
	}

    public int getInterval()
    {
        return _propSheet.getIntervalField();
    }

    public char getUnits() 
    {
        return _propSheet.getUnitsField();
    }
    
    public boolean isFilteringDays() {
    	return _propSheet.isFilteringDays(false);
    }

    public boolean isFilteringDates() {
    	return _propSheet.isFilteringDates(false);
    }

    /**
     * Repeats are enabled or disabled first, then the filters are refreshed, so the filter state
     * is worked out after the repeat change.
     */
    public void enableComponents(boolean enable)
    {
    	_propSheet.enableRepeats(enable);
    	enableFilters();
    }
    
    public void enableFilters()
    {
    	_propSheet.enableFilters();
    }

    /**
     * The listener is registered on the property page's components, not on this page itself.
     */
    public void addActionListener(ActionListener l) {
		_propSheet.addActionListener(l);
	}
    
    public void addSpinBoxChangeListener(ASASpinBoxChangeListener l) {
    	_propSheet.addSpinBoxChangeListener(l);
    }

    /**
     * Each action event received here only re-runs enableFilters.
     */
    public void actionPerformed(ActionEvent e) {
    	enableFilters();
    }

}
