/*
 * Builds a wizard page that shows an error icon beside a message, then asks for a file location
 * through a file-name editor that accepts only existing files. On Windows the editor filters for
 * executables; elsewhere it shows all files. Every widget is a public field, so the wizard can
 * read the chosen path straight from utilFileNameEditor; the page itself holds no logic.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Ask for the sql utility file.
 *
 * @see com.sybase.aseplugin.go.wiz.ASEBaseWizGOPage
 */
public class JavaWizGOInstallJavaPage extends ASEBaseWizGOPage
{

    public ASABaseGridBagPanel messagePanel;
    public ASALabel iconLabel;
    public ASEMultiLineLabel messageMultiLineLabel;
    public ASEMultiLineLabel locationMultiLineLabel;
    public ASEFileNameEditor utilFileNameEditor;
    public ASALabel locationLabel;

    public JavaWizGOInstallJavaPage()
    {
        super(ASEImages.getJavaWizardImage());

	messagePanel = new ASABaseGridBagPanel(INSETS_NONE);

	// The icon comes from the current look and feel through UIManager, so it matches the error
	// icon of standard option dialogs.
	Icon icon = UIManager.getIcon("OptionPane.errorIcon");
        iconLabel = new ASALabel(icon);

        messageMultiLineLabel = new ASEMultiLineLabel(
	    ASEUtils.getString("ERR_NO_UTIL"));

        locationMultiLineLabel = new ASEMultiLineLabel(
	    ASEUtils.getString("MSG_SPECIFY_LOCATION"));

        // Only the third argument depends on the platform.
        utilFileNameEditor = new ASEFileNameEditor(
		    3,
		    ASEFileNameEditor.FILE_MUST_EXIST,
                    (ASEUtils.OS_WINDOWS ?
		     ASEFileFilter.EXE_FILES :
		     ASEFileFilter.ALL_FILES)
	);

        locationLabel = new ASALabel(
	    ASEUtils.getString("LABC_LOCATION"));
        locationLabel.setDisplayedMnemonic(ASEUtils.getMnemonic(
			"MNEM_LOCATION"));
        // Linking the label to the editor's text field makes the displayed mnemonic move focus
        // into that field.
        locationLabel.setLabelFor(utilFileNameEditor.getTextField());

        utilFileNameEditor.alignLeftLabel(locationLabel);

	//
	// add to grid
	//

	int row = 0;

        // Inside messagePanel the icon sits in column 0 at its natural size, while the message
        // fills the rest of the row with horizontal weight 1.
        messagePanel.add(iconLabel,
			0,0, 1,1,
			0,1,
			GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
			INSETS,
			0,0);
        messagePanel.add(messageMultiLineLabel,
			1,0, 0,1,
			1,0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS,
			0,0);
	add(messagePanel,
	    1,row, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0);

	add(locationMultiLineLabel,
	    1,++row, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0);

	// The label and editor share row 2: the label takes one cell without stretching, and the
	// editor fills the remaining width from column 2.
	add(locationLabel,
	    1,++row, 1,1,
	    0,0,
	    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
	    INSETS,
	    0,0);

	add(utilFileNameEditor,
	    2,row, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0);

	// The glue in row 3 has vertical weight 1, so it absorbs spare height and keeps the content at
	// the top.
	add(Box.createGlue(),
	    1,++row, 0,1,
	    0,1,
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
	    INSETS_NONE,
	    0,0);

    }
}
