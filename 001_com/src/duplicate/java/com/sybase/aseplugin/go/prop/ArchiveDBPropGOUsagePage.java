/*
 * Lays out a space-usage page for an archive database on a two-column grid. A multi-line
 * explanatory text comes first, then caption and value rows for used, unused and total space, with
 * glue below. The value labels start empty and this class never writes to them, so other code
 * reaches them through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ArchiveDBPropGOUsagePage extends ASABaseGridBagPanel
{
    public ASEMultiLineLabel  infoMultiLineLabel  = new 
                                                    ASEMultiLineLabel(MessageText.
                                                    getString("ADB_PROP_INFO_SPACE"));
    public ASALabel      usedLabel           = new ASALabel(MessageText.
                                               getString("ADB_PROP_LABC_USED_SPACE"));
    public ASETextLabel  usedTextLabel       = new ASETextLabel();
    public ASALabel      unusedLabel         = new ASALabel(MessageText.
                                               getString("ADB_PROP_LABC_UNUSED_SPACE"));
    public ASETextLabel  unusedTextLabel     = new ASETextLabel();
    public ASALabel      totalLabel          = new ASALabel(MessageText.
                                               getString("ADB_PROP_LABC_TOTAL_SPACE"));
    public ASETextLabel  totalTextLabel      = new ASETextLabel();


    public ArchiveDBPropGOUsagePage()
    {
        int  y  = 0;

        // The info text spans both columns with weightx 1 and horizontal fill, so it takes the
        // full width of the page.
        add(infoMultiLineLabel, 0, y, 2, 1, 1, 0, 
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        y++;
        // Captions use the INSETS_INDENT margins and zero weight, while values use INSETS and
        // weightx 1, so the value column takes all extra width.
        add(usedLabel, 0, y, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
        add(usedTextLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        y++;
        add(unusedLabel, 0, y, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
        add(unusedTextLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        y++;
        add(totalLabel, 0, y, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
        add(totalTextLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        y++;
        // The glue has weights of 1 in both directions and takes the leftover space, which keeps
        // the three rows at the top of the page.
        add(Box.createGlue(), 0, y, 2, 1, 1, 1, 
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);

    }
}
