/*
 * Shows a caption, a one-column list inside a scroll pane, and a properties button, stacked in one
 * column. introLabel is protected and tableMultiList is public, so a subclass can reuse this
 * layout and change only the caption and headings, as TransactionPropGOPage4 does.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;

import javax.swing.Box;

public class TransactionPropGOPage3 extends ASABaseGridBagPanel {

	protected ASALabel introLabel;
	public ASAMultiList tableMultiList;
	public ASAButton propertiesButton;

	public TransactionPropGOPage3() {
		introLabel = new ASALabel(MessageText.getString("LABC_PARTICIPATING_SERVERS"));
		introLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_PARTICIPATING_SERVERS"));

		String nameHeading = MessageText.getString("HDR_REMOTE_SERVER_NAME");
		tableMultiList = new ASAMultiList(new String[] {nameHeading});
		// Marks the first column as holding icon-plus-text cells.
		tableMultiList.setColumnHasIconTextData(0, true);
		tableMultiList.getScrollPane().setPreferredSize(new Dimension(300, 150));
		introLabel.setLabelFor(tableMultiList);

		propertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));

		int y = 0;
		// The post-increment puts each add in the current row and then advances, so rows 0, 1 and
		// 2 are filled and y ends at 3.
		add(introLabel, 0, y++, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(tableMultiList.getScrollPane(), 0, y++, REMAINDER, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);
		add(propertiesButton, 0, y++, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		// This extra increment moves the glue to row 4, leaving row 3 empty.
		y++;
		add(Box.createGlue(), 0, y, REMAINDER, 1, 1, 1, CENTER, BOTH, INSETS_NONE, 0, 0);
	}
}
