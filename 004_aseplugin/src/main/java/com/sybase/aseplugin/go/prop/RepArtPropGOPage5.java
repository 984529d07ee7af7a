/*
 * Lays out a page showing last commit and queue status values with a Refresh button below them.
 * The values start empty, and the owning code fills them and handles the button through the public
 * fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RepArtPropGOPage5 extends ASEBaseGridBagPanel {
	public ASALabel labelLastCommit;
	public ASALabel LastCommit;
	public ASALabel labelQueueStatus;
	public ASALabel QueueStatus;
	public ASAButton buttonRefresh;

	/**
	 * does the work of construction
	 */
	public RepArtPropGOPage5() {
		super(ASEBaseGridBagPanel.PROPERTIES);

		labelLastCommit = new ASALabel(ASEUtils.getString("RART_PROP_TRANS_COMMIT"));
		LastCommit = new ASALabel();
		labelQueueStatus = new ASALabel(ASEUtils.getString("RART_PROP_TRANS_QUEUE"));
		QueueStatus = new ASALabel();
		buttonRefresh = new ASAButton(ASEUtils.getString("RART_PROP_TRANS_BUTTON"));
		// The mnemonic comes from its own resource key, so it can be changed apart from the button
		// text.
		buttonRefresh.setMnemonic(ASEUtils.getMnemonic("RART_PROP_TRANS_BUTTON_MNEM"));

		int nRow = 0;
		add(labelLastCommit, 0, nRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// A width of 0 (REMAINDER) carries the value to the end of the row. BOTH fill with zero
		// weights only stretches it inside its own cell.
		add(LastCommit, 1, nRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		nRow++;

		add(labelQueueStatus, 0, nRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(QueueStatus, 1, nRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		nRow++;
		// The button is the only cell that starts in column 2. Anchored SOUTHEAST, it sits at the
		// right edge under the status value.
		add(buttonRefresh, 2, nRow, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, INSETS, 0, 0);


		nRow++;
		// this row will compress all other rows to be at the top
		add(Box.createGlue(), 0, nRow, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

}
