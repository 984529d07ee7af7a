/*
 * Builds the first page of a dump device wizard, which asks for a device file path and a name. A
 * path label and a file-name editor share one row. The name goes into a text field under its
 * question label, and a glue row absorbs spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DumpDeviceWizGOPage1 extends ASEBaseWizGOPage
{
	public DumpDeviceWizGOPage1()
	{
		super(ASEImages.getDumpDeviceWizardImage());

		deviceFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_PATH"));
		// The label is tied to the editor's inner text field rather than to the editor itself, so
		// its mnemonic focuses the text entry.
		deviceFileNameLabel.setLabelFor(deviceFileNameEditor.getTextField());
		deviceFileNameEditor.alignLeftLabel(deviceFileNameLabel);

		// 350 is the name field's preferred width.
		nameTextField.setPreferredWidth(350);

		// Rows: welcome 0, intro 1, path label and editor 2, name question 3, name field 4, glue
		// 5.
		int curRow = 0;

		add(welcomeMultiLineLabel,    1, curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(introMultiLineLabel,      1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Width 1 and NORTHWEST keep the label in column 1, at the top of the row it shares with
		// the editor.
		add(deviceFileNameLabel,      1, ++curRow, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		    GridBagConstraints.NONE,       INSETS, 0, 0);
		// curRow is not incremented here, so the editor shares row 2 with the label. It starts in
		// column 2, takes the rest of that row, and has no insets of its own.
		add(deviceFileNameEditor,     2, curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		add(nameMultiLineLabel,       1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(nameTextField,            1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(Box.createGlue(),         1, ++curRow, 0, 1, 0, 1, GridBagConstraints.CENTER,
		    GridBagConstraints.VERTICAL,   INSETS_NONE, 0, 0);
	}

	public ASEMultiLineLabel welcomeMultiLineLabel = new ASEMultiLineLabel(
			ASEUtils.getString("DUMP_DEVICE_WIZ_SENT_WELCOME"));
	public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(
	        ASEUtils.getString("DUMP_DEVICE_WIZ_SENT_INTRO"));
	public ASALabel deviceFileNameLabel = new ASALabel(
	        ASEUtils.getString("LABC_DEVICE_PATH"));
	public ASEFileNameEditor deviceFileNameEditor = new ASEFileNameEditor(3, ASEFileFilter.ALL_FILES);
	public ASEMultiLineLabel nameMultiLineLabel = new ASEMultiLineLabel(
	        ASEUtils.getString("DUMP_DEVICE_WIZ_SENT_QUES_NAME"));
	public ASETextField nameTextField = new ASETextField();
}
