/*
 * Builds the wizard page where the user picks an application to run and/or an SQL script file.
 * Each choice has a check box, a file-name editor and an action button: test run for the
 * application, open in isql for the script. Every constructor reaches _init once, which creates
 * all the public widget fields and lays them out top to bottom on a grid. Listeners and any
 * enabling of the editors are not set up here and must be attached after construction.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Image;

import javax.swing.Box;

public class QPTuneWizGOApplicationPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel introMultiLineLabel;
    public ASEMultiLineLabel moreIntroMultiLineLabel;
    public ASACheckBox appCheckBox;
    public ASEFileNameEditor appEditor;
    public ASAButton runButton;
    public ASACheckBox scriptFileCheckBox;
    public ASEFileNameEditor scriptFileEditor;
    public ASAButton isqlButton;

    /**
     * Passes an empty intro text and then hides the intro label, so the page opens with the second
     * intro paragraph. Because it does not call the image constructor, the superclass's
     * no-argument constructor runs implicitly.
     */
    public QPTuneWizGOApplicationPage()
    {
	_init("");

	introMultiLineLabel.setVisible(false);
    }

    public QPTuneWizGOApplicationPage(Image paramImage, String paramString)
    {
	super(paramImage);

	_init(paramString);
    }

    public QPTuneWizGOApplicationPage(String paramString)
    {
	this(ASEImages.getDefaultWizardImage(), paramString);
    }

    /**
     * Creates every widget field, so all fields are null until this returns.
     */
    private void _init(String paramString)
    {
	int i;

	introMultiLineLabel = new ASEMultiLineLabel(paramString);
	moreIntroMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("QPTUNE_WIZ_SENT_RUNNING_APPS_MORE"));

	i = 0;
	// The file-filter argument for the application editor is 544 on Windows and 0 on other
	// systems. The same variable i is reset further down and reused as the layout row counter.
	if(ASEUtils.OS_WINDOWS)
	{
	    i = 544;
	}
	appEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_EXIST, i, false, true);
	appCheckBox = new ASACheckBox(ASEUtils.getString("QPTUNE_WIZ_LABC_APPLICATION"));
	appCheckBox.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_APPLICATION"));
	appEditor.alignLeftLabel(appCheckBox);

	runButton = new ASAButton(ASEUtils.getString("QPTUNE_WIZ_BTTN_TEST_RUN"));
	runButton.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_TEST_RUN"));

	scriptFileEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_EXIST, ASEFileFilter.SQL_FILES, false, true);
	scriptFileEditor.getButton().setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_BROWSE"));
	scriptFileCheckBox = new ASACheckBox(ASEUtils.getString("QPTUNE_WIZ_LABC_SCRIPT_FILE"));
	scriptFileCheckBox.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_SCRIPT_FILE"));
	scriptFileEditor.alignLeftLabel(scriptFileCheckBox);

	isqlButton = new ASAButton(ASEUtils.getString("QPTUNE_WIZ_BTTN_OPEN_IN_ISQL"));
	isqlButton.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_OPEN_IN_ISQL"));

	i = 0;
	// Rows advance with pre-increment ++i, so a component sharing a row with the one before it
	// (such as an editor beside its check box) reuses i unchanged. Example: intro row 0, second
	// intro row 1, application check box and editor row 2, run button row 3.
	add(introMultiLineLabel, 1, i, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(moreIntroMultiLineLabel, 1, ++i, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(appCheckBox, 1, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
	add(appEditor, 2, i, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
	add(runButton, 2, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

	// A grid width of 0 is GridBagConstraints.REMAINDER, so the glue spans the rest of row 4. Its
	// weighty of 1.0 takes spare height and separates the application group from the script group.
	add(Box.createGlue(), 1, ++i, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

	// The script group continues the count: check box and editor on row 5, isql button on row 6,
	// closing glue on row 7.
	add(scriptFileCheckBox, 1, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
	add(scriptFileEditor, 2, i, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
	add(isqlButton, 2, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

	add(Box.createGlue(), 1, ++i, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
