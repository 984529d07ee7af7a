/*
 * Builds the Java wizard page that reports a missing Java utility: a message on top, then a
 * location label beside a file-name editor. The editor is a public field, so the wizard reads the
 * entered path from it directly.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class JavaWizGOInstallJavaPage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel noInstJavaMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("ERR_NO_JAVA_UTIL"));

	public ASALabel instJavaLabel;
	/**
	 * The third editor argument depends on the platform: 0 when ASEUtils.OS_WINDOWS is true, 8
	 * otherwise.
	 */
	public ASEFileNameEditor instJavaFileNameEditor = new ASEFileNameEditor(3, true, ASEUtils.OS_WINDOWS ? 0 : 8);

	public JavaWizGOInstallJavaPage()
	{
		super(ASEImages.getJavaWizardImage());
		instJavaLabel = new ASALabel(MessageText.getString("LABC_LOCATION"));
		instJavaLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOCATION"));
		// The label is tied to the editor's inner text field rather than the editor itself, so its
		// mnemonic focuses the field where text is typed.
		instJavaLabel.setLabelFor(instJavaFileNameEditor.getTextField());
		instJavaFileNameEditor.alignLeftLabel(instJavaLabel);

		int i = 0;
		add(noInstJavaMultiLineLabel, 1, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Zero horizontal weight and a NORTHWEST anchor keep the label at its natural size in the
		// top-left of its cell, leaving the extra width to the editor in column 2.
		add(instJavaLabel, 1, ++i, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(instJavaFileNameEditor, 2, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
		add(Box.createGlue(), 1, ++i, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
