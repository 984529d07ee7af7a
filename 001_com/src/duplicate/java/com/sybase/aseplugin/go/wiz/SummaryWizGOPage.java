/*
 * Builds a wizard page that shows a summary: a caption, a read-only text area for the summary
 * text, and a closing caption. The caller passes the page image, so any wizard can reuse it. The
 * three components are created and placed in the constructor and kept in public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;

/**
 * Wizard page that views final summary of what the wizard will or has done.
 */
public class SummaryWizGOPage extends ASEBaseWizGOPage {

	/**
	 * Components on the panel.
	 */
	public ASEMultiLineLabel summaryMultiLineLabel;
	public ASATextArea summaryTextArea;
	public ASEMultiLineLabel finishMultiLineLabel;

	/**
	 * Constructs the GUI.
	 */
	public SummaryWizGOPage(Image image) {
		super(image);

		// initialize components
		summaryMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("SUMMARY_WIZ_SENT_SUMMARY"));
		summaryTextArea = new ASATextArea();
		// The area is read-only, so the user can scroll and select text but not change it.
		summaryTextArea.setEditable(false);
		// The scroll pane, not the area itself, gets the 400 by 180 preferred size because the
		// pane is what goes on the grid below.
		summaryTextArea.getScrollPane().setPreferredSize(new Dimension(400, 180));
		finishMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("SUMMARY_WIZ_SENT_FINISH"));

		// layout components in panel
		add(summaryMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Y weight 1.0 makes the summary's scroll pane the one cell that grows with the window;
		// the two captions keep their natural height.
		add(summaryTextArea.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0, 
				GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		add(finishMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	}
}
