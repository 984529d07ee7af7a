/*
 * A wizard page where the user picks the archive file to deploy and sets deployment options, all
 * kept in the shared DeployModel. The constructor builds the controls once, shaped by the model's
 * deploy type ("any", "ear", "war" or "jar"). prepare copies model values into the controls before
 * the page is shown, and doNext copies them back, checks the file, and connects to the server
 * unless running standalone. Browse opens a file chooser whose filter follows the deploy type, or
 * the combo box choice when the type is "any".
 */
package com.sybase.jaguar.management.deploytool;

import com.sybase.jaguar.management.common.DefaultWizardPanel;
import com.sybase.jaguar.management.common.ExceptionHandler;
import com.sybase.jaguar.management.common.ExtensionFileFilter;
import com.sybase.jaguar.management.common.JMessageDialog;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SelectFilePanel extends DefaultWizardPanel implements ActionListener, ItemListener {

	/**
	 * Owning wizard, used for the parent frame, the cursor, help and cancel.
	 */
	private DeployWizard _wizard;
	/**
	 * Model read by prepare and written by doNext; its deploy type also fixes which controls the
	 * layout contains.
	 */
	private DeployModel _model;

	protected JTextField _fileField;
	protected JButton _browseButton;
	/**
	 * Always created, but added to the panel only for deploy type "any"; its item order and labels
	 * must match the strings that getSelectedDeployType compares against.
	 */
	protected JComboBox _fileTypeBox;
	protected JCheckBox _promptBox;
	/**
	 * Stays null when the deploy type is "war", so every use checks for null first.
	 */
	protected JCheckBox _generateBox;

	/**
	 * Construct a new <code>SelectFilePanel</code> object.
	 * @param wizard the deployment wizard
	 * @param model the data model
	 */
	public SelectFilePanel(DeployWizard wizard, DeployModel model) {
		_wizard = wizard;
		_model = model;
		// The deploy type is read here to choose labels and controls, so the model must already
		// hold a type; the layout is not rebuilt if the type changes later.
		initializeLayout();
	}

	/**
	 * Initialize the panel.
	 */
	private void initializeLayout() {
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		GridBagConstraints constraints = new GridBagConstraints();

		JLabel label = new JLabel(getDisplayMessage(_model.getDeployType()));

		constraints.gridx = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		// REMAINDER puts each full-width item on its own row; the one constraints object is
		// reused, so later items inherit any field they do not reset, such as weightx.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 0, 24, 0);
		layout.setConstraints(label, constraints);
		add(label);

		//
		// Build the file type combo box; it is shown only if the deployment type is "any"
		//

		Container fileTypePanel = new JPanel();
		fileTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel fileTypeLabel =
			new JLabel(
				DTResources.getString(
					"dtSelectFileType",
					"Select the type of the file you wish to deploy:"));
		fileTypePanel.add(fileTypeLabel);

		_fileTypeBox = new JComboBox();
		_fileTypeBox.addItem(DTResources.getString("dtEarFileType", "EAR"));
		_fileTypeBox.addItem(DTResources.getString("dtWarFileType", "WAR"));
		_fileTypeBox.addItem(DTResources.getString("dtJarFileType", "JAR"));
		_fileTypeBox.addItemListener(this);
		fileTypePanel.add(_fileTypeBox);
		// For other deploy types the combo box is never shown and browseAction does not read it.
		if (_model.getDeployType().equals("any")) {
			constraints.gridx = 0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			constraints.insets = new Insets(8, 0, 8, 0);
			layout.setConstraints(fileTypePanel, constraints);
			add(fileTypePanel);
		}

		//
		// Build the prompt panel for the given deployment type
		//

		JLabel fileNameLabel = new JLabel(getDisplayPrompt(_model.getDeployType()));
		constraints.gridx = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 5, 8, 0);
		layout.setConstraints(fileNameLabel, constraints);
		add(fileNameLabel);

		//
		// Build the file name selection field and button
		//

		_fileField = new JTextField(40);
		// gridwidth 1 lets the text field share its row with the Browse button, while fill
		// HORIZONTAL and weightx 1.0, carried over from the label, give the field all spare width.
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(0, 5, 0, 0);
		layout.setConstraints(_fileField, constraints);
		add(_fileField);

		_browseButton =
			new JButton(DTResources.getString("dtBrowseButton", "Browse"));
		_browseButton.setMnemonic(
			DTResources.getChar("dtBrowseMnemonic", 'B'));
		_browseButton.addActionListener(this);

		// Column 1 with weightx 0 and no fill keeps the button at its natural size beside the
		// stretching field.
		constraints.gridx = 1;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 0.0;
		constraints.insets = new Insets(0, 8, 0, 5);

		constraints.gridx = 1;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 0.0;
		constraints.insets = new Insets(0, 8, 0, 5);
		layout.setConstraints(_browseButton, constraints);
		add(_browseButton);

		//
		// Build the check boxes
		//

		JLabel optionsLabel = new JLabel(DTResources.getString(
			"dtOptionsLabel",
			"Deployment Options:"));
		constraints.gridx = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1.0;
		// The larger top inset sets the options group apart from the file row.
		constraints.insets = new Insets(24, 0, 0, 0);
		layout.setConstraints(optionsLabel, constraints);
		add(optionsLabel);

		_promptBox =
			new JCheckBox(
				DTResources.getString(
					"dtOverwriteButton",
					"Prompt before overwriting existing objects"));
		constraints.gridx = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(6, 12, 0, 0);
		layout.setConstraints(_promptBox, constraints);
		add(_promptBox);

		// The stubs option exists only for the "any", "ear" and "jar" types; a "war" deployment
		// gets no such box.
		if (_model.getDeployType().equals("any")
			|| _model.getDeployType().equals("ear")
			|| _model.getDeployType().equals("jar")) {
			_generateBox =
				new JCheckBox(
					DTResources.getString(
						"dtGenerateButton",
						"Automatically generate EJB stubs and skeletons"));
			// Fill, width and weight carry over from the prompt box constraints, so only the
			// insets are reset.
			constraints.insets = new Insets(6, 12, 0, 0);
			layout.setConstraints(_generateBox, constraints);
			add(_generateBox);
		}
	}

	/** 
	 * Returns the left side image to display in the wizard panel.
	 */
	public Image getImage() {
		// A relative file name, so ImageIcon resolves it against the process's working directory.
		return (new ImageIcon("deploywiz.jpg")).getImage();
	}

	/** 
	 * Called before <code>doNext</code>, giving this class a chance to prepare
	 * for being displayed.
	 */
	public void prepare() {
		_fileField.setText(_model.getFileName());
		_fileField.requestFocus();
		// The box asks to prompt before overwriting, so it is checked exactly when the model's
		// overwrite flag is false.
		_promptBox.setSelected(!_model.getOverwrite());
		if (_generateBox != null) {
			_generateBox.setSelected(_model.getGenerateStubsAndSkels());
		}
	}

	/** Returns true if the Cancel button should be enabled */
	public boolean allowCancel() {
		return true;
	}

	/** Returns true if the Next button should be enabled */
	public boolean allowNext() {
		return true;
	}

	/** Returns true if the Help button should be enabled */
	public boolean allowHelp() {
		return true;
	}

	/** Called when the Help button has been pressed */
	public boolean doHelp() {
		_wizard.showHelp();
		return true;
	}

	/** Called when the Cancel button has been pressed */
	public boolean doCancel() {
		_wizard.cancel();
		return true;
	}

	/** Called when the Next button has been pressed. No Exceptions! */
	public boolean doNext() {
		// Stays false unless the file passes every check and, when not standalone, the connection
		// succeeds; any failure returns false.
		boolean proceed = false;

		//
		// Update the data model
		//

		_model.setOverwrite(!_promptBox.isSelected());
		if (_generateBox != null) {
			_model.setGenerateStubsAndSkels(_generateBox.isSelected());
		}
		else {
			// Without the box (deploy type "war") stub generation is always turned off.
			_model.setGenerateStubsAndSkels(false);
		}

		// Trimmed so that a blank entry counts as empty; for example "  app.ear " is checked and
		// stored as "app.ear".
		String fileName = _fileField.getText().trim();
		if (fileName.length() == 0) {
			JMessageDialog.show(
				_wizard.getFrame(),
				DTResources.getString("dtNoFileTitle", "No File Specified"),
				DTResources.getString(
					"dtEnterFileNameMsg",
					"Please enter the name of a file to deploy."),
				3);
			_fileField.requestFocus();
		}
		else if (!(new File(fileName).exists())) {
			JMessageDialog.show(
				_wizard.getFrame(),
				DTResources.getString("dtInvalidFileTitle", "Invalid File"),
				DTResources.getString(
					"dtFileDoesNotExitMsg",
					"File ''{0}'' does not exist.",
					new Object[] { fileName }),
				3);
			_fileField.requestFocus();
			// Selecting the bad name lets the user type over it at once.
			_fileField.selectAll();
		}
		else {
			// setFileName may throw; the error is shown and the page stays put.
			try {
				_model.setFileName(fileName);
				proceed = true;
			}
			catch (Exception e) {
				ExceptionHandler.showUnexpected(e);
				proceed = false;
			}
		}

		//
		// Fall through and see if we can connect to the server.
		//

		if (proceed && !_model.getRunStandalone()) {
			_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try {
				_model.connect(_model.getHostName(),
					_model.getPort(),
					_model.getUserName(),
					_model.getPassword());
			}
			catch (Exception e) {
				ExceptionHandler.showException(_wizard.getFrame(),
					DTResources.getString("dtCannotConnectTitle", "Cannot Connect"),
					DTResources.getString("dtCannotConnectMsg",
						"Cannot connect to the Jaguar server."),
					3,
					e);
				proceed = false;
			}
			finally {
				// Reset in finally so the wait cursor is cleared even when connect throws.
				_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		return proceed;
	}

	/** Handles presses of the Browse button */
	public void actionPerformed(ActionEvent event) {
		// Only the Browse button registers this listener, but the source is checked before acting.
		if (event.getSource() == _browseButton) {
			browseAction(event);
		}
	}

	/** File type changes need no immediate handling */
	public void itemStateChanged(ItemEvent event) {
		// The combo choice needs no immediate handling; browseAction reads the current selection
		// when Browse is pressed.
		event.getSource();
	}

	///////////////////////////////////////////////////////////////////////
	//
	//  Private instance methods
	//
	///////////////////////////////////////////////////////////////////////

	/**
	 * Method called when the Browse button has been pressed
	 */
	private void browseAction(ActionEvent event) {
		// Wait cursor while the chooser is built and shown; the finally block restores it however
		// the dialog ends.
		_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {

			JFileChooser chooser = new JFileChooser();
			chooser.setDialogTitle(getSelectFileDisplayTitle(_model.getDeployType()));
			chooser.setMultiSelectionEnabled(false);
			chooser.setApproveButtonText(
				DTResources.getString("dtSelectButton", "Select"));

			String deployType = _model.getDeployType();
			// For "any" the real type comes from the combo box, e.g. choosing "JAR" gives "jar"
			// and a .jar filter.
			if (deployType.equals("any")) {
				deployType =
					getSelectedDeployType((String) _fileTypeBox.getSelectedItem());
			}

			// Added to the choosable list and also made active, so the dialog opens showing only
			// files of that extension.
			ExtensionFileFilter fileFilter = getFileFilter(deployType);
			chooser.addChoosableFileFilter(fileFilter);
			chooser.setFileFilter(fileFilter);

			chooser.showOpenDialog(this);

			File selectedFile = chooser.getSelectedFile();
			// If the dialog returns no file, the text field keeps its current contents.
			if (selectedFile != null) {
				String path = selectedFile.toString();
				_fileField.setText(path);
			}
		}
		finally {
			_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	// Get the deployment type from the selected file type.  File type
	// cannot be "any"

	private String getSelectedDeployType(String fileTypeName) {
		String fileType = null;
		// Compares against the same resource strings that filled the combo box, so a localized
		// label still maps to its type; text that matches none yields null.
		if (fileTypeName.equals(DTResources.getString("dtEarFileType", "EAR"))) {
			fileType = "ear";
		}
		else if (fileTypeName.equals(DTResources.getString("dtWarFileType", "WAR"))) {
			fileType = "war";
		}
		else if (fileTypeName.equals(DTResources.getString("dtJarFileType", "JAR"))) {
			fileType = "jar";
		}
		return fileType;
	}

	/**
	 * Maps a concrete deploy type to an extension filter with a localized description; any other
	 * type, including "any", returns null.
	 */
	private ExtensionFileFilter getFileFilter(String deployType) {
		ExtensionFileFilter filter = null;

		if (deployType.equals("ear")) {
			filter =
				new ExtensionFileFilter(
					"ear",
					DTResources.getString("dtEarFilterDesc", "J2EE Application Files"));
		}
		else if (deployType.equals("war")) {
			filter =
				new ExtensionFileFilter(
					"war",
					DTResources.getString(
						"dtWarFilterDesc",
						"J2EE Web Application Files"));
		}
		else if (deployType.equals("jar")) {
			filter =
				new ExtensionFileFilter(
					"jar",
					DTResources.getString("dtJarFilterDesc", "EJB 1.1 Jar Files"));
		}
		return filter;
	}

	private String getDisplayMessage(String deployType) {
		// The generic "any" text is the default, kept for any type other than ear, war or jar.
		String message =
			DTResources.getString(
				"dtAnyIntroMsg",
				"This wizard deploys the contents of a J2EE archive file to a Jaguar server.");
		if (deployType.equals("ear")) {
			message =
				DTResources.getString(
					"dtEarIntroMsg",
					"This wizard deploys a J2EE .ear file to a Jaguar server.");
		}
		else if (deployType.equals("war")) {
			message =
				DTResources.getString(
					"dtWarIntroMsg",
					"This wizard deploys a J2EE .war file to a Jaguar server.");
		}
		else if (deployType.equals("jar")) {
			message =
				DTResources.getString(
					"dtJarIntroMsg",
					"This wizard deploys an EJB 1.1 .jar file to a Jaguar server.");
		}
		return message;
	}

	private String getDisplayPrompt(String deployType) {
		// Same pattern as getDisplayMessage: a generic prompt unless the type is one of the three
		// archive kinds.
		String prompt =
			DTResources.getString("dtEnterFileName", "Enter the name of the file:");
		if (deployType.equals("ear")) {
			prompt =
				DTResources.getString(
					"dtEnterEarFileName",
					"Enter the name of the .ear file to deploy:");
		}
		else if (deployType.equals("war")) {
			prompt =
				DTResources.getString(
					"dtEnterWarFileName",
					"Enter the name of the .war file to deploy:");
		}
		else if (deployType.equals("jar")) {
			prompt =
				DTResources.getString(
					"dtEnterJarFileName",
					"Enter the name of the .jar file to deploy:");
		}
		return prompt;
	}

	private String getSelectFileDisplayTitle(String deployType) {
		// Chooser title, generic by default; note browseAction passes the model's type, so under
		// "any" the title stays generic even after a file type is chosen.
		String title =
			DTResources.getString("dtSelectArchiveFile", "Select Archive File");
		if (deployType.equals("ear")) {
			title = DTResources.getString("dtSelectEarFile", "Select EAR File");
		}
		else if (deployType.equals("war")) {
			title = DTResources.getString("dtSelectWarFile", "Select WAR File");
		}
		else if (deployType.equals("jar")) {
			title = DTResources.getString("dtSelectJarFile", "Select JAR File");
		}
		return title;
	}
}
