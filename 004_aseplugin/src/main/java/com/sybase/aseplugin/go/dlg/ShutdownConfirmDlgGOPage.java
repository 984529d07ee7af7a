/*
 * Builds the body of a shutdown confirmation prompt: a question icon beside localized question
 * text, a labelled six-column process list, and a choice between a reminder with a delay picked
 * from a combo box, or no wait. The constructor creates each widget, then places them row by row
 * on a two-column grid bag using the inherited add, whose arguments follow GridBagConstraints
 * order. Public fields expose the widgets so the owning dialog can fill the list and read the
 * choice. This page adds no listeners and sets no initial selection.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.UIManager;

public class ShutdownConfirmDlgGOPage extends ASEMnemGridBagPanel {
	public ASALabel iconLabel;
	public ASEMultiLineLabel questionMultiLineLabel;
	public ASALabel currentProcessLabel;
	public ASAMultiList processMultiList;
	public ASARadioButton reminderRadioButton;
	public ASAComboBox reminderComboBox;
	public ASARadioButton noWaitRadioButton;
	/** The dialog's standard buttons, as the 12.5.4 page keeps them; this page does not create them. */
	public JButton yesButton;
	public JButton noButton;

	public ShutdownConfirmDlgGOPage() {
		this.iconLabel = new ASALabel(UIManager
				.getIcon("OptionPane.questionIcon"));

		this.questionMultiLineLabel = new ASEMultiLineLabel(ASEUtils
				.getString("SHUTDOWN_DLG_QUES_SHUTDOWN"));

		this.currentProcessLabel = new ASALabel(ASEUtils
				.getString("SHUTDOWN_DLG_LABC_CURRENT_PROCESSES"));
		this.currentProcessLabel.setDisplayedMnemonic(ASEUtils
				.getMnemonic("SHUTDOWN_DLG_MNEM_CURRENT_PROCESSES"));

		this.reminderRadioButton = new ASARadioButton(ASEUtils
				.getString("SHUTDOWN_DLG_RADB_REMINDER"));
		this.reminderRadioButton
				.setMnemonic(ASEUtils
						.getMnemonic("SHUTDOWN_DLG_MNEM_REMINDER"));

		this.noWaitRadioButton = new ASARadioButton(ASEUtils
				.getString("SHUTDOWN_DLG_CHKB_NO_WAIT"));
		this.noWaitRadioButton.setMnemonic(ASEUtils
				.getMnemonic("SHUTDOWN_DLG_MNEM_NO_WAIT"));

		// Puts the two radio buttons in one group so selecting one clears the other; the combo box
		// stays outside the group and is not enabled or disabled here.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
				this.reminderRadioButton, this.noWaitRadioButton });

		// Entries are added in the order 1, 5, 10 minutes, so index 0 is the one-minute choice;
		// code that reads the selection by index relies on this order.
		this.reminderComboBox = new ASAComboBox();
		this.reminderComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_1_MINUTE"));
		this.reminderComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_5_MINUTES"));
		this.reminderComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_10_MINUTES"));

		String[] columnHeaders = new String[] {
		/* 0 */ASEUtils.getString("DISP_ID_TEXT"),
				/* 1 */ASEUtils.getString("DISP_PROGRAM_TEXT"),
				/* 2 */ASEUtils.getString("DISP_COMMAND_TEXT"),
				/* 3 */ASEUtils.getString("DISP_LOGIN_TEXT"),
				/* 4 */ASEUtils.getString("DISP_STATUS_TEXT"),
				/* 5 */ASEUtils.getString("DISP_HOSTNAME_TEXT") };

		this.processMultiList = new ASAMultiList(columnHeaders);
		// Column 0 is the ID column from the header array above, and it is the one set to show an
		// icon together with text.
		this.processMultiList.setColumnHasIconTextData(0, true);
		this.processMultiList.getScrollPane().setPreferredSize(
				new Dimension(400, 100));

		// Lets the label's mnemonic move focus to the process list.
		this.currentProcessLabel.setLabelFor(this.processMultiList);

		// Rows used: 0 icon and question, 1 list label, 2 list, 3 reminder row, 4 no-wait button,
		// 5 glue; each ++y opens the next row.
		int y = 0;
		this.add(this.iconLabel, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(this.questionMultiLineLabel, 1, y, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		this.add(this.currentProcessLabel, 0, ++y, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The scroll pane, not the list itself, goes into the grid, and its weights of 1.0 let it
		// take extra width and height beyond the 400 by 100 preferred size.
		this.add(this.processMultiList.getScrollPane(), 0, ++y, 2, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		// A nested panel keeps the reminder button and combo box on one row, with the combo box
		// stretching to the right.
		ASEMnemGridBagPanel reminderPanel = new ASEMnemGridBagPanel(
				INSETS_NONE);
		reminderPanel.add(this.reminderRadioButton, 0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		reminderPanel.add(this.reminderComboBox, 1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		this.add(reminderPanel, 0, ++y, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		this.add(this.noWaitRadioButton, 0, ++y, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS_LAST, 0, 0);

		// The glue also has weighty 1.0, so spare height is shared between it and the list rather
		// than given to the list alone.
		Component filler = Box.createGlue();
		this.add(filler, 0, ++y, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

	}
}
