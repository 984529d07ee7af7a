package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.text.Document;

/**
 * Page ui definiton for Job Wizard to page for job command editor definition. 
 * Provide raw methods to get views
 */
public class JSWizGOJobCmdPage extends ASEBaseWizGOPage  {
	private ASEMnemGridBagPanel _introPanel = new ASEMnemGridBagPanel();
	private ASEMnemGridBagPanel _cmdPanel =  new ASEMnemGridBagPanel();

	private ASEMultiLineLabel _jobIntroLabel =
		new ASEMultiLineLabel(ASEUtils.getString("JOB_WIZ_SENT_USE_TEMPLATES"));
	private ASEEditor _commandTextEditor;  

	private ASAButton _editorButton;  

	private ASAButton _loadButton;  

	private ASAScrollPane _commandScrollPane;
	private ASALabel _definitonLabel;

	public JSWizGOJobCmdPage() {
		super(ASEImages.getJobWizardImage());

		//Init components
		_definitonLabel = new ASALabel(ASEUtils.getString("LABC_JOB_DEFINITION"));
		_commandTextEditor = new ASEEditor();
		_commandScrollPane = new ASAScrollPane();
		_commandScrollPane.setViewportView(_commandTextEditor);
		_editorButton = new ASAButton(ASEUtils.getString("BTTN_SQL_EDITOR"));
		_editorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));
		// enableEditor can still disable it later; this only sets the starting state.
		_editorButton.setEnabled(true); // enable editor always
		_loadButton = new ASAButton(ASEUtils.getString("BTTN_LOAD"));
		_loadButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOAD"));

		//Place components
		//Place intro panel
		_introPanel.add(
				_jobIntroLabel, 1, 0, 0, 1, 1, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
				INSETS, 0, 0);

		//Place command text box panel

		int row = 0;
		// Rows: label 0, command area 1, buttons 2. Only the scroll pane has vertical weight, so
		// it grows with the page.
		_cmdPanel.add(
				_definitonLabel, 1, row++, 0, 1, 1d, 0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
				INSETS, 0, 0);
		_cmdPanel.add(
				_commandScrollPane, 1, row++, 0, 1, 1d, 1d, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
				INSETS, 0, 0);

		// The button row runs across columns: glue in 1 and 2, SQL Editor in 3, Load in 4, then
		// glue to the end of the row.
		_cmdPanel.add(
				Box.createGlue(), 1, row, 2, 1, 0.0, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
				INSETS_NONE, 0, 0);
		_cmdPanel.add(
				_editorButton, 3, row, 1, 1, 0, 0.0, 
				GridBagConstraints.EAST, GridBagConstraints.NONE, 
				INSETS, 0, 0);
		_cmdPanel.add(
				_loadButton, 4, row, 1, 1, 0, 0.0, 
				GridBagConstraints.EAST, GridBagConstraints.NONE, 
				INSETS, 0, 0);
		_cmdPanel.add(
				Box.createGlue(), 5, row, 0, 1, 0.0, 0.0, 
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
				INSETS_NONE, 0, 0);

		//Place panels
		this.add(
				_cmdPanel, 1, 2, 0, 1, 1, 1d, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
				INSETS, 0, 0);

		// With no vertical weight here, the command panel above keeps all the spare height.
		this.add(
				Box.createGlue(), 1, 3, 0, 1, 0.0, 0.0, 
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
				INSETS_NONE, 0, 0);

	}

	/**
	 * @return Job command as string with trimmed space chars
	 */
	public String getCmd() {
		// Leading and trailing whitespace is dropped. Text built by appendCmd on an empty editor
		// therefore comes back without its first newline.
		return _commandTextEditor.getText().trim();
	}

	/*
	 * Return Command Document.
	 */
	public Document getCmdDocument() {
		return _commandTextEditor.getDocument();
	}

	public ASEEditor getCmdEditor() {	
		return _commandTextEditor;
	}
	/**
	 * Raw access method for _loadButton
	 * @return _loadButton
	 */
	public ASAButton getLoadBtn(){
		return _loadButton;
	}

	public ASAButton getEditorBtn(){
		return _editorButton;
	}
	/**
	 * Set job command definition panel editable
	 * @param isEditable true or false
	 */
	public void setCmdEditable(boolean isEditable) {
		// Only the text area changes; the Load and SQL Editor buttons keep their own visible and
		// enabled state.
		_commandTextEditor.setEditable(isEditable);
	}

	/**
	 * Set Cmd to text box.
	 * @param cmd Trimmed content
	 */
	public void setCmd(String cmd) {
		// cmd must not be null, since trim is called on it directly. The editor holds the trimmed
		// text, so getCmd returns the same string.
		_commandTextEditor.setText(cmd.trim());
	}

	/**
	 * Append cmd to next line. 
	 * @param cmd
	 */
	public void appendCmd(String cmd) {
		// Always adds a newline first, even when the editor is empty; getCmd trims that away.
		_commandTextEditor.append("\n" + cmd);
	}

	/**
	 * Show/Hide Load and SQL EDitor buttons
	 * @param showEditControls
	 */
	public void showEditControls(boolean showEditControls) {
		_loadButton.setVisible(showEditControls);
		_editorButton.setVisible(showEditControls);
	}

	/**
	 * Enable/disable Load button
	 * @param enable
	 */
	public void enableLoad(boolean enable) {
		_loadButton.setEnabled(enable);
	}

	/**
	 * Enable/disable SQL Editor button
	 * @param enable
	 */
	public void enableEditor(boolean enable) {
		_editorButton.setEnabled(enable);
	}
}
