/*
 * Shows a time range inside a wizard by borrowing the time-range panel of a
 * TimeRangePropGOGeneralPage, so the wizard and the property sheet use one set of controls. The
 * page places a sentence label above that panel. Each getter and setter passes straight through to
 * the property page, which holds the values.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.TimeRangePropGOGeneralPage;

import java.awt.SystemColor;

import javax.swing.Box;

public class TimeRangeWizGOTimeRangePage extends ASEBaseWizGOPage {

  /**
   * The text is looked up once, when the class loads, and every instance then uses it.
   */
  private static String LABEL_1 = ASEUtils.getString("TIMERANGE_WIZ_SENT_TIMERANGE");

  public TimeRangePropGOGeneralPage _propSheet;

  public TimeRangeWizGOTimeRangePage() {
    super(ASEImages.getTimeRangeWizardImage());

    setBackground(SystemColor.control);
    setForeground(SystemColor.windowText);

    ASEMultiLineLabel multiLineLabel;
    multiLineLabel = new ASEMultiLineLabel(LABEL_1);

    // The property page is built only to lend its panel and is not itself added to this page. The
    // values typed into the borrowed panel are still read and written through _propSheet.
    _propSheet = new TimeRangePropGOGeneralPage();
    ASAPanel timeRangePanel = _propSheet.getTimeRangePanel();

    add(multiLineLabel, 1, 0, 1, 1, 1.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);
    add(timeRangePanel, 1, 1, 1, 1, 1.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

    // The glue has a vertical weight of 1.0 while the label and panel have 0.0, so the spare
    // height collects below them and both stay at the top.
    add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, CENTER, VERTICAL, INSETS_NONE, 0, 0);

  }

  public String getStartDay() {
    return (_propSheet.getStartDay());
  }

  public String getEndDay() {
    return (_propSheet.getEndDay());
  }

  public String getStartTime() {
    return (_propSheet.getStartTime());
  }

  public String getEndTime() {
    return (_propSheet.getEndTime());
  }

  public void setStartTime(String startTime) {
    _propSheet.setStartTimeField(startTime);
  }

  public void setEndTime(String endTime) {
    _propSheet.setEndTimeField(endTime);
  }
}
