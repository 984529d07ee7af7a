/*
 * Shows the schedule wizard's start-date step, placing the start-date panel of a
 * SchedulePropGOPage3 under a label with glue below. getStartDate reads the chosen date back from
 * that same property sheet.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage3;

import java.awt.GridBagConstraints;
import java.awt.SystemColor;
import java.util.Date;

import javax.swing.Box;

public class ScheduleWizGOPage4 extends ASEBaseWizGOPage
{
     private static String LABEL_1 = ASEUtils.getString("SCHED_WIZ_SENT_STARTDATE");

     private SchedulePropGOPage3 _propSheet;
    
     public ScheduleWizGOPage4()
     {
          super(ASEImages.getScheduleWizardImage());

          // The page uses system control colors for its background and window-text color for its
          // foreground.
          this.setBackground(SystemColor.control);
          this.setForeground(SystemColor.windowText);

          ASEMultiLineLabel label1 = new ASEMultiLineLabel(LABEL_1);

          // This page creates its own property sheet. The end-date page creates a separate one, so
          // the two dates are not held in a shared instance.
          _propSheet = new SchedulePropGOPage3();
          ASAPanel startDatePanel = _propSheet.getStartDatePanel();

          // layout
          add(label1, 1, 0, 0, 1, 1, 0,
               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
          // The date panel spans the rest of its row because its width argument is 0 and it fills
          // horizontally with weight 1.
          add(startDatePanel, 1, 1, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
          add(Box.createGlue(), 1, 2, 0, 1, 0, 1.0,
             GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
     }

     public Date getStartDate()
     {
          return _propSheet.getStartDateField();
     }
}
