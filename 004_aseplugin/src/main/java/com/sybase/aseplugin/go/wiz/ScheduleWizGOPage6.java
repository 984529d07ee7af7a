/*
 * Builds the schedule wizard page for the repeat interval and recurrence. It takes three panels
 * from a private SchedulePropGOPage4 and stacks them in one column under two text labels. The page
 * keeps no values of its own: every getter and enableComponents forwards to that same
 * property-sheet instance, so what they return or change is the state of the panels shown here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage4;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ScheduleWizGOPage6 extends ASEBaseWizGOPage {
    private static String LABEL_1 = ASEUtils.getString("SCHED_WIZ_SENT_INTERVAL");
    private static String LABEL_2 = ASEUtils.getString("SCHED_WIZ_SENT_RECURRENCE");

    /**
     * Owns the components placed on this page; it must stay the instance whose panels were added,
     * or the getters would read controls the user never sees.
     */
    private SchedulePropGOPage4 _propSheet;

    public ScheduleWizGOPage6() {
        super(ASEImages.getScheduleWizardImage());

        ASEMultiLineLabel l1 = new ASEMultiLineLabel(LABEL_1);
        ASEMultiLineLabel l2 = new ASEMultiLineLabel(LABEL_2);

        _propSheet = new SchedulePropGOPage4();
        ASAPanel p2 = _propSheet.getRecurPanel();
        // The false passed here is the same flag the filtering queries below pass, so the panel
        // and those queries use one mode of the sheet.
        ASAPanel p3 = _propSheet.getTriggerPanel(false);
        ASAPanel p4 = _propSheet.getWeekMonthPanel();

        // Rows are handed out in order 0 to 5, matching the trailing comments; inserting a
        // component shifts every later row.
        int row = 0;
        add(l1, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0); // 0
        add(p2, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0); // 1
        add(l2, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0); // 2
        add(p3, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0,
                0); // 3
        add(p4, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_LAST, 0,
                0); // 4
        // Only the glue gets vertical weight, so it takes any spare height and keeps the rows
        // above packed at the top of the page.
        add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0); // 5
    }
    
    public int getInterval() {
        return _propSheet.getIntervalField();
    }
    
    public String getUnits() {
        return _propSheet.getUnitsField();
    }
    
    public boolean isFilteringDays() {
    	return _propSheet.isFilteringDays(false);
    }
    
    public boolean isFilteringDates() {
    	return _propSheet.isFilteringDates(false);
    }
    
    /**
     * Passes both flags through unchanged; what each one switches is decided inside the sheet, not
     * here.
     */
    public void enableComponents(boolean weekly, boolean monthly) {
    	_propSheet.enableComponents(weekly, monthly);
    }
}
