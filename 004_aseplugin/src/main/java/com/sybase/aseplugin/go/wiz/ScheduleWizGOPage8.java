/*
 * Shows one wizard page with a label above the month panel taken from a private
 * SchedulePropGOPage4, and reads the chosen dates back through that same sheet, so getDates
 * reflects only the panel placed here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage4;

import java.awt.GridBagConstraints;
import java.awt.SystemColor;

import javax.swing.Box;

public class ScheduleWizGOPage8 extends ASEBaseWizGOPage {
    private static String LABEL_1 = ASEUtils.getString("SCHED_WIZ_SENT_DATES");
    
    private SchedulePropGOPage4 _propSheet;
    
    public ScheduleWizGOPage8() {
        super(ASEImages.getScheduleWizardImage());
        // Uses the system control and window-text colours so the page matches the platform's
        // dialog colouring.
        setBackground(SystemColor.control);
        setForeground(SystemColor.windowText);

        ASEMultiLineLabel l1 = new ASEMultiLineLabel(LABEL_1);

        _propSheet = new SchedulePropGOPage4();
        ASAPanel p1 = _propSheet.getMonthPanel(false);

        int row = 0;
        add(l1, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(p1, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue is the only row with vertical weight, so spare height collects below the month
        // panel.
        add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
    }
    
    /**
     * Any ASEException raised by the sheet while reading the date selection reaches the caller
     * unchanged.
     */
    public int[] getDates() throws ASEException {
        return _propSheet.getDatesField();
    }
}
