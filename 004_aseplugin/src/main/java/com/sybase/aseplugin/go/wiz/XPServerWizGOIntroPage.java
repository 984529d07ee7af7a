package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Introduction page for the Xpserver wizard GO.
 */
public class XPServerWizGOIntroPage extends ASEBaseWizGOPage
{
    /**
     * The welcome text displayed in the XP server wizard GO.
     */
    public ASEMultiLineLabel welcomeTextMultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("XP_SERVER_WIZ_INTRO_WELCOME_TEXT")); //$NON-NLS-1$

    /**
     * The introduction text displayed in the XP server wizard GO.
     */
    public ASEMultiLineLabel introTextMultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("XP_SERVER_WIZ_INTRO_INTRO_TEXT")); //$NON-NLS-1$

    /**
     * Constructs the introduction page.
     */
    public XPServerWizGOIntroPage()
    {
        super(ASEImages.getRemoteServerWizardImage());
        
        // Starting at -1, the pre-increments place the welcome text on row 0, the intro on row 1
        // and the glue on row 2.
        int count = -1;
        add(welcomeTextMultiLineLabel, 1, ++count, 0, 1, 1D, 0D,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        add(introTextMultiLineLabel, 1, ++count, 0, 1, 1D, 0D,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        Component glueComponent = Box.createGlue();
        // A height of 0 is GridBagConstraints.REMAINDER, making the glue the last component in its
        // column. Its y weight of 1 pushes both labels to the top.
        add(glueComponent, 1, ++count, 0, 0, 1D, 1D,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS_NONE, 0, 0);
    }
}
