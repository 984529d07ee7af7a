/*
 * Builds the shared Summary page for the wizards: an introduction, a read-only text editor and a
 * closing sentence. The side image comes from the caller, so each wizard can use its own.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAEditor;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;

/**
 * The panel associated with the Summary page of the wizards.
 *
 */
public class SummaryWizGOPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel summaryMultiLineLabel;
    public ASAEditor         summaryTextEditor;
    public ASEMultiLineLabel finishMultiLineLabel;

    public SummaryWizGOPage(Image image)
    {
        super(image);

        summaryMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SUMMARY_WIZ_SENT_SUMMARY"));
        summaryTextEditor = new ASAEditor();
        // Because the editor is not editable, the user can only read and scroll the summary, not
        // change it.
        summaryTextEditor.setEditable(false);
        summaryTextEditor.getScrollPane().setPreferredSize(new Dimension(400, 180));
        finishMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SUMMARY_WIZ_SENT_FINISH"));

        int y = 0;
        add(summaryMultiLineLabel, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // Only the editor row has weighty 1.0, so it takes all extra height. Its 400 by 180
        // preferred size sets the starting size, and the finish text stays below it.
        add(summaryTextEditor.getScrollPane(), 1, y++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        add(finishMultiLineLabel, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
    }

}
