/*
 * Builds the same three-part summary page as SummaryWizGOPage, with the same message keys,
 * captions and sizes, but shows the summary in a read-only ASAEditor instead of a text area. The
 * caller passes the page image; the constructor builds and places the components once and keeps
 * them in public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;

public class SummaryWizEditorGOPage extends ASEBaseWizGOPage implements ASEConstants {

	public ASEMultiLineLabel summaryMultiLineLabel;
    /**
     * Named summaryTextArea like the field on the text-area page, though it holds an ASAEditor.
     */
    public ASAEditor summaryTextArea;
    public ASEMultiLineLabel finishMultiLineLabel;

	public SummaryWizEditorGOPage(Image image) {
		super(image);

        summaryMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("SUMMARY_WIZ_SENT_SUMMARY"));
        summaryTextArea = new ASAEditor();
        // Made read-only so the summary can be viewed but not edited.
        summaryTextArea.setEditable(false);
        summaryTextArea.getScrollPane().setPreferredSize(new Dimension(400, 180));
        finishMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("SUMMARY_WIZ_SENT_FINISH"));

        // layout components in panel
        add(summaryMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The editor's scroll pane is what goes on the grid, at 400 by 180 preferred size, and its
        // y weight of 1.0 lets it alone take spare height.
        add(summaryTextArea.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0, 
                GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        add(finishMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
	}
}
