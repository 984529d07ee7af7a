/*
 * Lays out the General page of a remote server property sheet on a two-column grid. The top row
 * holds a large icon beside the server name, and a test connection button sits below the name. A
 * separator follows, then caption and value rows for type, network name and server class. Each
 * caption is bound to its control with setLabelFor, so a displayed mnemonic moves focus to that
 * control. Values and listeners are left to the owning code, which works through the public
 * fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEServerNameEditor;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * This Panel contains all controls that appear in the General <code>TabbedPane</code> page.
 */
public class RemoteServerPropGOGeneralPage extends ASEBaseGridBagPanel {

	public ASALabel iconLabel;
	public ASETextLabel nameTextField;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel networkNameLabel;
	public ASEServerNameEditor networkNameEditor;
	public ASALabel serverClassLabel;
	public ASAComboBox serverClassComboBox;
	public ASAButton testConnectionButton;

	/**
	 * Constructor - common initialization.
	 */
	public RemoteServerPropGOGeneralPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getRemoteServerLargeImage()));
		nameTextField = new ASETextLabel();
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		// The type value is a fixed resource string, so this row is display-only and nothing here
		// changes it.
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_REMOTE_SERVER_TYPE"));
		typeLabel.setLabelFor(typeTextLabel);
		networkNameLabel = new ASALabel(ASEUtils.getString("LABC_NETWORK_NAME"));
		networkNameEditor = new ASEServerNameEditor();
		// The label is bound to the editor's inner text field rather than the editor itself, so
		// the mnemonic lands focus where typing happens.
		networkNameLabel.setLabelFor(networkNameEditor.getServerNameTextField());
		networkNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_NETWORK_NAME"));
		serverClassLabel = new ASALabel(ASEUtils.getString("LABC_SERVER_CLASS"));
		serverClassComboBox = new ASAComboBox();
		serverClassLabel.setLabelFor(serverClassComboBox);
		serverClassLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SERVER_CLASS"));
		testConnectionButton = new ASAButton(ASEUtils.getString("BTTN_TEST_CONNECTION"));
		testConnectionButton.setMnemonic(ASEUtils.getMnemonic("MNEM_TEST_CONNECTION"));
		int nRow = 0;
		add(
			iconLabel,
			0,
			nRow,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		// A width of 0 (GridBagConstraints.REMAINDER) lets the name run from column 1 to the end
		// of the first row, beside the icon.
		add(
			nameTextField,
			1,
			nRow,
			0,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		nRow++;
		// The button goes in column 1 of its own row, anchored EAST. It therefore sits at the
		// right edge under the name, while column 0 of this row stays empty.
		add(
			testConnectionButton,
			1,
			nRow,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		// The separator is created locally because nothing outside the constructor needs it; it
		// spans the full row below.
		ASASeparator separator1 = new ASASeparator();
		nRow++;
		add(
			separator1,
			0,
			nRow,
			0,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		nRow++;
		add(
			typeLabel,
			0,
			nRow,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		add(
			typeTextLabel,
			1,
			nRow,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		nRow++;
		// The NORTHWEST anchor keeps the caption at the top of its row if the editor beside it is
		// taller than one line.
		add(
			networkNameLabel,
			0,
			nRow,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		// INSETS_NONE, unlike the other cells, adds no outer margin around the editor. The
		// REMAINDER width lets it reach the right edge.
		add(
			networkNameEditor,
			1,
			nRow,
			0,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS_NONE,
			0,
			0);
		nRow++;
		add(
			serverClassLabel,
			0,
			nRow,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		add(
			serverClassComboBox,
			1,
			nRow,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		nRow++;
		// This glue spans every column with both weights at 1.0, so it takes the leftover space
		// and keeps the rows above at the top.
		add(
			Box.createGlue(),
			0,
			nRow,
			0,
			1,
			1.0,
			1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			ASEBaseGridBagPanel.INSETS_NONE,
			0,
			0);
	}
}
