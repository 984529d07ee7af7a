/*
 * Builds a wizard page that asks for a jar file, which must exist and is filtered to jar files,
 * and for a name typed into a text field. It also builds a hidden message area holding an error
 * icon and an empty text label. Because every widget is a public field, code outside the class can
 * set that text and show the area. The rows run in this order: welcome, jar label with its editor,
 * name prompt, name field, message area, then glue.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Asks for the jar file and its name.
 *
 * @see com.sybase.aseplugin.go.wiz.ASEBaseWizGOPage
 */
public class JavaWizGONamePage extends ASEBaseWizGOPage
{

    public ASEMultiLineLabel welcomeTextMultiLineLabel;
    public ASABaseGridBagPanel messagePanel;
    public ASEMultiLineLabel messageMultiLineLabel;
    public ASEFileNameEditor jarFileNameEditor;
    public ASETextField nameTextField;
    public ASALabel jarFileNameLabel;
    public ASEMultiLineLabel nameMultiLineLabel;
    public ASALabel iconLabel;

    public JavaWizGONamePage()
    {
        super(ASEImages.getJavaWizardImage());

	welcomeTextMultiLineLabel = new ASEMultiLineLabel(
		ASEUtils.getString("JAVA_WIZ_SENT_WELCOME"));

        jarFileNameEditor = new ASEFileNameEditor(
		    3,
		    ASEFileNameEditor.FILE_MUST_EXIST,
		    ASEFileFilter.JAR_FILES);

        jarFileNameLabel = new ASALabel(
	    ASEUtils.getString("LABC_JAR_FILE_NAME"));
        jarFileNameLabel.setDisplayedMnemonic(
		ASEUtils.getMnemonic("MNEM_JAR_FILE_NAME"));
        jarFileNameLabel.setLabelFor(jarFileNameEditor.getTextField());

        jarFileNameEditor.alignLeftLabel(jarFileNameLabel);

	nameMultiLineLabel = new ASEMultiLineLabel(
	    ASEUtils.getString("JAVA_WIZ_SENT_QUES_NAME"));

        nameTextField = new ASETextField();
	nameTextField.setPreferredWidth(350);

        //
        // setup message area
        //

        messagePanel = new ASABaseGridBagPanel(INSETS_NONE);
        // Starts hidden. GridBagLayout skips invisible components, so row 4 takes no space until
        // the panel is shown.
        messagePanel.setVisible(false);

        Icon icon = UIManager.getIcon("OptionPane.errorIcon");

        iconLabel = new ASALabel(icon);
        // Created without text, so the message area shows nothing until text is set on it.
        messageMultiLineLabel = new ASEMultiLineLabel();

	//
	// add to grid
	//

	int row = 0;

	add(welcomeTextMultiLineLabel,
	    1,row, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0);

	// The label and editor share row 1; the label keeps its natural size and the editor spreads
	// from column 2 across the rest of the row.
	add(jarFileNameLabel,
	    1,++row, 1,1,
	    0,0,
	    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
	    INSETS,
	    0,0);

	// Unlike its label, the editor is added with INSETS_NONE.
	add(jarFileNameEditor,
	    2,row, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS_NONE,
	    0,0);

	add(nameMultiLineLabel,
	    1,++row, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0);

	add(nameTextField,
	    1,++row, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0);

        // The icon and message are added to messagePanel before the panel itself is placed on the
        // page at row 4.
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
	    1,++row, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0);

	// The glue in row 5 has vertical weight 1, so it takes spare height and keeps the rows at the
	// top.
	add(Box.createGlue(),
	    1,++row, 0,1,
	    0,1,
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
	    INSETS_NONE,
	    0,0);

    }
}
