/*
 * Builds the opening page of the Java wizard: a welcome text, a JAR file name label with a
 * file-name editor beside it, then a question text and a text field for a name. Controls run down
 * column 1 with the row index pre-incremented for each new row, while the editor shares the
 * label's row in column 2. The editor and text field are public fields that the wizard reads
 * directly.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class JavaWizGONamePage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel welcomeTextMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("JAVA_WIZ_SENT_WELCOME"));
	public ASALabel jarFileNameLabel;
	/**
	 * Unlike the install-Java page, the third argument here is fixed at 8 on every platform.
	 */
	public ASEFileNameEditor jarFileNameEditor = new ASEFileNameEditor(3, true, 8);
	public ASEMultiLineLabel nameMultiLineLabel;
	public ASATextField nameTextField;

	public JavaWizGONamePage()
	{
		super(ASEImages.getJavaWizardImage());

		jarFileNameLabel = new ASALabel(MessageText.getString("LABC_JAR_FILE_NAME"));
		jarFileNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_JAR_FILE_NAME"));
		jarFileNameLabel.setLabelFor(jarFileNameEditor.getTextField());
		jarFileNameEditor.alignLeftLabel(jarFileNameLabel);

		nameMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("JAVA_WIZ_SENT_QUES_NAME"));
		nameTextField = new ASATextField();
		// 350 is only a preferred width; the HORIZONTAL fill used when adding the field can still
		// stretch it wider when the page has room.
		nameTextField.setPreferredWidth(350);

		int i = 0;
		add(welcomeTextMultiLineLabel, 1, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(jarFileNameLabel, 1, ++i, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(jarFileNameEditor, 2, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
		add(nameMultiLineLabel, 1, ++i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(nameTextField, 1, ++i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Glue gets its own row through ++i (row 5) and vertical weight 1, pushing everything
		// above it to the top.
		add(Box.createGlue(), 1, ++i, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
