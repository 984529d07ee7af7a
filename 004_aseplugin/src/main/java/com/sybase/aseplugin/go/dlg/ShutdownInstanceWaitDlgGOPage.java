/*
 * Builds the body of a shutdown wait prompt: a question icon on the left and, to its right, a
 * nested panel with the continue message, a no-wait radio button, and a wait radio button paired
 * with a delay combo box. The two radio buttons form one exclusive group. Nothing here selects
 * either one or attaches listeners, so the owning dialog does both through the public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ShutdownInstanceWaitDlgGOPage extends ASEMnemGridBagPanel {

	public ASALabel iconLabel;
	public ASEMultiLineLabel continueMultiLineLabel;
	public ASARadioButton nowaitRadioButton;
	public ASARadioButton waitRadioButton;
	public ASAComboBox waitComboBox;
	public ASAButton okButton;

	public ShutdownInstanceWaitDlgGOPage() {
		super();

		// West Pane - ICON Label
		this.iconLabel = new ASALabel(
				new ImageIcon(ASEImages.getQuestionImage()));

		// Top Pane - Message
		this.continueMultiLineLabel = new ASEMultiLineLabel(ASEUtils
				.getString("SHUTDOWN_DLG_SENT_CONTINUE"));

		this.nowaitRadioButton = new ASARadioButton(ASEUtils
				.getString("SHUTDOWN_DLG_CHKB_NO_WAIT"));

		// Bottom Pane- WaitRadioButton, ComboBox
		this.nowaitRadioButton.setMnemonic(ASEUtils
				.getMnemonic("SHUTDOWN_DLG_MNEM_NO_WAIT"));

		this.waitRadioButton = new ASARadioButton(ASEUtils
				.getString("SHUTDOWN_DLG_RADB_WAIT"));

		this.waitRadioButton.setMnemonic(ASEUtils
				.getMnemonic("SHUTDOWN_DLG_MNEM_WAIT"));

		// To get grouping so the selection for values is exclusive
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { nowaitRadioButton,
				waitRadioButton });

		this.waitComboBox = new ASAComboBox();
		this.waitComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_1_MINUTE"));
		this.waitComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_5_MINUTES"));
		this.waitComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_10_MINUTES"));
		// Entries run 1, 5, 10 minutes, so index 0 is the one-minute choice.
		this.waitComboBox.setPreferredWidth(150);

		/* Page Layout */
		// Top Pane - Page Layout
		int y = 0;
		// A weighty of 1.0 with a NORTHWEST anchor gives the icon cell the full height while the
		// icon itself stays at the top.
		this.add(this.iconLabel, 0, y, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				INSETS, 0, 0);

		ASEMnemGridBagPanel messagePanel = new ASEMnemGridBagPanel(INSETS_NONE);
		// y restarts because rows inside messagePanel are counted apart from this panel's single
		// row.
		y = 0;
		messagePanel.add(this.continueMultiLineLabel, 0, y, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		messagePanel.add(this.nowaitRadioButton, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		ASEMnemGridBagPanel WaitSecondPanel = new ASEMnemGridBagPanel(
				INSETS_NONE);

		WaitSecondPanel.add(this.waitRadioButton, 0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		WaitSecondPanel.add(this.waitComboBox, 1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		messagePanel.add(WaitSecondPanel, 0, ++y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

		// Filler to fill-out the empty space in the bottom

		Component filler = Box.createGlue();

		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the glue fills the rest of its row,
		// and its weights push the earlier rows to the top.
		messagePanel.add(filler, 0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

		// messagePanel takes column 1 of row 0 and, with both weights at 1.0, all spare space not
		// claimed by the icon column.
		this.add(messagePanel, 1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				INSETS_NONE, 0, 0);

	}

}
