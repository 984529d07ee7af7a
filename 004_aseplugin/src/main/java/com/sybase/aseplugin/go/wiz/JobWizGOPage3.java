/*
 * Builds the job wizard page where the user enters the job definition: a command editor inside a
 * scroll pane, plus buttons for a SQL editor and for loading. The constructor lays these out in
 * rows 0 to 3 and adds no listeners, so the public editor and buttons are wired from outside.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

@SuppressWarnings("serial")
public class JobWizGOPage3 extends ASEBaseWizGOPage
{
    public ASEEditor commandTextEditor;
    public ASAButton editorButton;
    public ASAButton loadButton;

    private ASAScrollPane _commandScrollPane;
    private ASALabel _definitonLabel;
    private ASEMultiLineLabel _descriptionLabel = new ASEMultiLineLabel(ASEUtils.getString("JOB_WIZ_SENT_JOB_DEFN"));

    public JobWizGOPage3()
    {
	super(ASEImages.getJobWizardImage());

	_definitonLabel = new ASALabel(ASEUtils.getString("LABC_JOB_DEFINITION"));
	commandTextEditor = new ASEEditor();
	_commandScrollPane = new ASAScrollPane();
	// The editor sits in the scroll pane's viewport, so the pane, not the editor, is what goes
	// into the grid.
	_commandScrollPane.setViewportView(commandTextEditor);
	editorButton = new ASAButton(ASEUtils.getString("BTTN_SQL_EDITOR"));
	editorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));
	editorButton.setEnabled(true);
	loadButton = new ASAButton(ASEUtils.getString("BTTN_LOAD"));
	loadButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOAD"));

	add(_descriptionLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 0.2, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(_definitonLabel, 1, 1, GridBagConstraints.REMAINDER, 1, 0.2, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	// With fill BOTH and the only non-zero vertical weight on the page, the scroll pane takes all
	// the extra height.
	add(_commandScrollPane, 1, 2, GridBagConstraints.REMAINDER, 1, 0.1, 0.2, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, INSETS, 0, 0);

	// Horizontal glue across columns 1 and 2 pushes the two buttons in columns 3 and 4 to the
	// right.
	add(Box.createGlue(), 1, 3, 2, 1, 0.2, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		INSETS_NONE, 0, 0);

	add(editorButton, 3, 3, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
	add(loadButton, 4, 3, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
