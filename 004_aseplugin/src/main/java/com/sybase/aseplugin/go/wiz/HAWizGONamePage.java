/*
 * Builds a wizard page of two stacked localized text blocks, the intro and the install procedure,
 * with no inputs or behavior of its own.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;

import javax.swing.Box;

/**
 * This is the GUI page showing the HA wizard intro and install procedure text.
 */
public class HAWizGONamePage extends ASEBaseWizGOPage {

  /** Intro label */
  public ASEMultiLineLabel introMultiLineLabel;

  public ASEMultiLineLabel installProcedureMultiLineLabel;

  public HAWizGONamePage() {
    super(ASEImages.getExecutionClassWizardImage());

    this.introMultiLineLabel = new ASEMultiLineLabel(ASEUtils
        .getString("LABC_HA_WIZ_INTRO"));
    this.installProcedureMultiLineLabel = new ASEMultiLineLabel(ASEUtils
        .getString("LABC_HA_WIZ_INSTALLPROC"));

    int y = 0;
    add(introMultiLineLabel, 1, y++, REMAINDER, 1, 1, 0, WEST,
        HORIZONTAL, INSETS, 0, 0);
    add(installProcedureMultiLineLabel, 1, y++, REMAINDER, 1, 1, 0,
        WEST, HORIZONTAL, INSETS, 0, 0);

    // leftover space
    Component leftover = Box.createGlue();
    // The glue holds the only vertical weight on the page, so it absorbs the spare height and
    // keeps both text blocks packed against the top.
    add(leftover, 1, y++, REMAINDER, 1, 0, 1, CENTER, VERTICAL,
        INSETS_NONE, 0, 0);
  }
}
