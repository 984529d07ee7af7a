/*
 * Builds a wizard page for entering a job's command text: a description, a caption, a scrollable
 * editor, and two buttons beneath it. The constructor creates the components and places them on a
 * grid through the inherited add method, whose arguments follow the GridBagConstraints order
 * (column, row, width, height, x and y weights, anchor, fill, insets, padding). The editor and
 * both buttons are public so the wizard can read the text and attach actions. The page itself adds
 * no listeners.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class JobWizGOPage3 extends ASEBaseWizGOPage
{	
	/**
	 * Construct a panel for entering the command text
	 */
	public JobWizGOPage3()
	{
		super(ASEImages.getJobWizardImage());

		_definitonLabel = new ASALabel(MessageText.getString("LABC_JOB_DEFINITION"));

 		commandTextEditor = new ASAEditor();
		_commandScrollPane = new ASAScrollPane();
		// The editor sits inside the scroll pane, so the scroll pane, not the editor, is what gets
		// added to the layout below.
		_commandScrollPane.setViewportView(commandTextEditor);

		editorButton = new ASAButton(MessageText.getString("BTTN_SQL_EDITOR"));
		editorButton.setMnemonic(Support.getMnemonic("MNEM_SQL_EDITOR"));
		editorButton.setEnabled(true);

		loadButton = new ASAButton(MessageText.getString("BTTN_LOAD"));
		loadButton.setMnemonic(Support.getMnemonic("MNEM_LOAD"));

		// _descriptionLabel is built by its field initializer, which runs before this constructor
		// body, so it already exists here. Width 0 equals GridBagConstraints.REMAINDER, so each of
		// the first three rows spans to the end of the row.
		this.add(_descriptionLabel,	1, 0, 0, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0); 
		this.add(_definitonLabel,	1, 1, 0, 1, 0.2, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0); 
		this.add(_commandScrollPane,1, 2, 0, 1, 0.1, 0.2, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		// Glue across columns 1 and 2 of row 3 takes the horizontal slack. This pushes the two
		// buttons in columns 3 and 4 to the right edge.
		this.add(Box.createGlue(),	1, 3, 2, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0); 
 		this.add(editorButton,		3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0); 
 		this.add(loadButton,		4, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);	 
	}

	// GUI components and their related/supporting components
	public ASAEditor commandTextEditor;		// User enters the command text here

	public ASAButton editorButton;
	public ASAButton loadButton;

	// private components
	private ASALabel			_definitonLabel;		// label for command text
	private ASAScrollPane		_commandScrollPane;

	private ASEMultiLineLabel	_descriptionLabel =	new ASEMultiLineLabel(MessageText.getString("JOB_WIZ_SENT_JOB_DEFN"));
}
