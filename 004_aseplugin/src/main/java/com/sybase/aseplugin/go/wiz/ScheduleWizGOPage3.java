/*
 * Presents the schedule wizard's time-range step by placing the time-zone and time panels of a
 * SchedulePropGOPage2 under an explanatory label. Every getter and setter passes straight to that
 * property sheet, so it holds all of the values. The Date getters may throw ASEException, while
 * the string forms do not declare it.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage2;

import java.awt.GridBagConstraints;
import java.awt.SystemColor;
import java.util.Date;

import javax.swing.Box;

public class ScheduleWizGOPage3 extends ASEBaseWizGOPage
{
     /**
      * This static field is looked up once, when the class is initialized, instead of once per
      * page.
      */
     private static String LABEL_1 = ASEUtils.getString("SCHED_WIZ_SENT_TIME_RANGE");

     private SchedulePropGOPage2 _propSheet;
    
     public ScheduleWizGOPage3()
     {
          super(ASEImages.getScheduleWizardImage());

          // System control colors make the page match the look of the platform's dialogs.
          this.setBackground(SystemColor.control);
          this.setForeground(SystemColor.windowText);

          ASEMultiLineLabel label1 = new ASEMultiLineLabel(LABEL_1);

          _propSheet = new SchedulePropGOPage2();
          ASAPanel tzPanel = _propSheet.getTZPanel();
          ASAPanel timePanel = _propSheet.getTimePanel();

          // layout
          add(label1, 1, 0, 1, 1, 1, 0,
                   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
          add(tzPanel, 1, 1, 1, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
          add(timePanel, 1, 2, 1, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
          add(Box.createGlue(), 1, 3, 0, 1, 0, 1.0,
             GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
     }

     public boolean isRepeatable()
     {
          return _propSheet.isRepeatable();
     }

     /**
      * Any ASEException from the property sheet's parsing reaches the caller unchanged.
      */
     public Date getStartTime() throws ASEException
     {
          return _propSheet.getStartTimeField();
     }

     public String getStartTimeAsString()
     {
          return _propSheet.getStartTime();
     }

     public Date getEndTime() throws ASEException
     {
          return _propSheet.getEndTimeField();
     }

     public String getEndTimeAsString()
     {
          return _propSheet.getEndTime();
     }

     public void setStartTime(Date startTime)
     {
          _propSheet.setStartTimeField(startTime);
     }

     public void setEndTime(Date endTime)
     {
          _propSheet.setEndTimeField(endTime);
     }

     public void selectRepeatingOption(boolean repeating)
     {
          _propSheet.selectRepeatingOption(repeating);
     }

     /**
      * The server and local time strings go to the property sheet unchanged.
      */
     public void setServerTime(String serverTime)
     {
          _propSheet.setServerTime(serverTime);
     }

     public void setLocalTime(String localTime)
     {
          _propSheet.setLocalTime(localTime);
     }
}
