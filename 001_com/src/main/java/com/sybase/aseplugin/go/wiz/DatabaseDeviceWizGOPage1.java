/*
 * Builds the first page of the database device wizard. It shows welcome and intro text, a file
 * path entry for the device, and a name prompt with a text field. Items go one per row with a glue
 * filler at the end, except that the path label and the file editor share a row. The editor is
 * built with the FILE_MUST_NOT_EXIST mode and the ALL_FILES filter.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseDeviceWizGOPage1
	extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel welcomeMultiLineLabel = new ASEMultiLineLabel(
		MessageText.getString("DATABASE_DEVICE_WIZ_SENT_WELCOME"));

	public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(
		MessageText.getString("DATABASE_DEVICE_WIZ_SENT_INTRO"));

	public ASALabel deviceFileNameLabel;
	/**
	 * This editor is created as a field initializer, so it already exists when the constructor
	 * ties the path label to its text field.
	 */
	public ASEFileNameEditor deviceFileNameEditor = new ASEFileNameEditor(3, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.ALL_FILES);

	public ASEMultiLineLabel nameMultiLineLabel;
	public ASATextField nameTextField;

	public DatabaseDeviceWizGOPage1()
	{
		super(ASEImages.getDatabaseDeviceWizardImage());

		// create sub-components

		// deviceFileNameLabel
		deviceFileNameLabel = new ASALabel(
			MessageText.getString("LABC_DEVICE_PATH"));
		deviceFileNameLabel.setDisplayedMnemonic(
			Support.getMnemonic("MNEM_DEVICE_PATH"));

		// The label is tied to the editor's inner text field rather than to the editor itself, so
		// the mnemonic puts focus where the path is typed.
		deviceFileNameLabel.setLabelFor(deviceFileNameEditor.getTextField());
		deviceFileNameEditor.alignLeftLabel(deviceFileNameLabel);

		// nameMultiLineLabel
		nameMultiLineLabel = new ASEMultiLineLabel(
			MessageText.getString("DATABASE_DEVICE_WIZ_SENT_QUES_NAME"));

		// nameTextField
		nameTextField = new ASATextField();
		// A preferred width of 350 sets the field's starting width; fill HORIZONTAL in its add
		// still lets it widen with the page.
		nameTextField.setPreferredWidth(350);

		// compose panel
		int yReset = 0;

		// 1
		add(welcomeMultiLineLabel,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		// 2
		add(introMultiLineLabel,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		// 3
		add(deviceFileNameLabel,
				1,
				yReset,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE,
				ASAGOConstants.INSETS,
				0,
				0);

		// 4
		add(deviceFileNameEditor,
				2,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS_NONE,
				0,
				0);

		// 5
		add(nameMultiLineLabel,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		// 6
		add(nameTextField,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		// Filler at end
		Component c = Box.createGlue();
		// Row trace: welcome 0, intro 1, path label and editor together on 2 (the label's add does
		// not increment yReset), name prompt 3, name field 4, this glue 5. The glue alone has
		// weighty 1.0, so it absorbs spare height and keeps everything above it at the top.
		add(c,
				1,
				yReset++,
				0,
				1,
				0.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL,
				ASAGOConstants.INSETS_NONE,
				0,
				0);
	}
}
