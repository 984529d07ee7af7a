/*
 * Shows the schedule wizard's end-date step, placing the end-date panel of its own
 * SchedulePropGOPage3 under a label with glue below. getEndDate reads the chosen value back from
 * that same sheet.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage3;

import java.awt.GridBagConstraints;
import java.util.Date;

import javax.swing.Box;

public class ScheduleWizGOPage5 extends ASEBaseWizGOPage
{
     private static String LABEL_1 = ASEUtils.getString("SCHED_WIZ_SENT_ENDDATE");

     private SchedulePropGOPage3 _propSheet;

     public ScheduleWizGOPage5()
     {
          super(ASEImages.getScheduleWizardImage());

          ASEMultiLineLabel label1 = new ASEMultiLineLabel(LABEL_1);

          // This sheet is a separate instance from the start-date page's sheet, so each page reads
          // only its own date panel.
          _propSheet = new SchedulePropGOPage3();
          ASAPanel endDatePanel = _propSheet.getEndDatePanel();

          add(label1, 1, 0, 0, 1, 1, 0,
               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
          add(endDatePanel, 1, 1, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
          // Vertical glue on row 2 pushes the label and date panel to the top of the page.
          add(Box.createGlue(), 1, 2, 0, 1, 0, 1.0,
             GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
     }

     public Date getEndDate()
     {
          return _propSheet.getEndDateField();
     }
}
