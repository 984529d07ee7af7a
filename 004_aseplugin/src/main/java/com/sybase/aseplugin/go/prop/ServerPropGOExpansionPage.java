/*
 * Builds a Swing properties page holding an explanatory multi-line label and three check boxes for
 * reload, trace and disable, stacked one per row. Glue placed under them soaks up the spare space.
 * No listeners or data loading happen here; other code reaches the controls through the public
 * fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ServerPropGOExpansionPage extends ASEBaseGridBagPanel
{
    public ASEMultiLineLabel expansionLabel;
    public ASACheckBox defaultsCheckBox;
    public ASACheckBox traceOnCheckBox;
    public ASACheckBox disableCheckBox;

    public ServerPropGOExpansionPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        expansionLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_AUTOMATIC_EXPANSION_SERVER_WIDE"));
        defaultsCheckBox = new ASACheckBox(ASEUtils.getString("RELOAD_DEFAULTS"));
        defaultsCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_RELOAD"));
        traceOnCheckBox = new ASACheckBox(ASEUtils.getString("TRACE_ON"));
        traceOnCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_TRACE_ON"));
        disableCheckBox = new ASACheckBox(ASEUtils.getString("DISABLE_EXPANSION_SERVER"));
        disableCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_DISABLE"));
        int views_y = 0;
        // The label has zero weight, so fill BOTH only stretches it within the space its own row
        // and column receive.
        add(expansionLabel, 0, views_y++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so each check box takes the rest of
        // its row.
        add(defaultsCheckBox, 0, views_y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(traceOnCheckBox, 0, views_y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(disableCheckBox, 0, views_y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Only the glue has nonzero weights (1.0 each way), so it takes all the extra space and
        // keeps rows 0 to 3 packed at the top-left.
        add(Box.createGlue(), 0, views_y, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
