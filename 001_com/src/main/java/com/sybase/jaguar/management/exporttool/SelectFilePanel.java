/*
 * First wizard page. It lays out a type-specific message, a directory field with a browse button
 * and, for client exports only, a stub-generation checkbox. prepare fills the field from the model
 * or the working directory. doNext validates the directory, creating it or confirming an overwrite
 * as needed, then writes the directory, file name and stub flag into the shared ExportModel and
 * opens the repository connection if none exists. Returning false from doNext keeps the wizard on
 * this page with focus back in the field.
 */
package com.sybase.jaguar.management.exporttool;

import com.sybase.jaguar.management.common.DefaultWizardPanel;
import com.sybase.jaguar.management.common.ExceptionHandler;
import com.sybase.jaguar.management.common.JMessageDialog;
import com.sybase.jaguar.management.common.JMultiLineLabel;
import com.sybase.jaguar.management.common.JYesNoDialog;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This is the first page of the export wizard.  It allows the user to select
 * the directory in which to write the exported file.
 */
public class SelectFilePanel extends DefaultWizardPanel implements ActionListener {

	private ExportWizard _wizard;
	private ExportModel _model;
	protected JTextField _fileField;
	protected JButton _browseButton;
	/**
	 * Stays null for every type except client, and the null checks in prepare and doNext depend on
	 * that.
	 */
	protected JCheckBox _generateBox;


	public SelectFilePanel(ExportWizard wizard, ExportModel model) {
		_wizard = wizard;
		_model = model;
		initializeLayout();
	}


	private void initializeLayout() {

		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
    	// GridBagLayout.setConstraints stores a copy, so one constraints object is reused for
    	// every component; fields left unchanged carry over, which is how _fileField keeps the
    	// horizontal fill and weight of the label row above it.
    	GridBagConstraints c = new GridBagConstraints();

		JMultiLineLabel descriptionLabel = new JMultiLineLabel(getDisplayMessage(_model.getExportType(), _model.getObjectDisplayName()));
		c.gridx = 0;
		c.fill  = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		c.insets = new Insets(0, 0, 24, 0);
		layout.setConstraints(descriptionLabel, c);
		add(descriptionLabel);

		JPanel p = new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT));

		JLabel directoryLabel  = new JLabel(getDisplayPrompt(_model.getExportType()));
		c.gridx = 0;
		c.fill  = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		c.insets = new Insets(0, 5, 8, 0);
		layout.setConstraints(directoryLabel, c);
		add(directoryLabel);

		// Width 1 at gridx 0 leaves room for the browse button, whose REMAINDER width ends the
		// same row.
		_fileField = new JTextField(40);
		c.gridx = 0;
    	c.gridwidth = 1;
		c.insets = new Insets(0, 5, 0, 0);
    	layout.setConstraints(_fileField, c);
		add(_fileField);

		_browseButton = new JButton(ETResources.getString("etBrowseButton", "Browse"));
		_browseButton.setMnemonic(ETResources.getChar("etBrowseMnemonic", 'B'));
		_browseButton.addActionListener(this);
		c.gridx = 1;
		c.fill  = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 0.0;
		c.insets = new Insets(0, 8, 0, 5);
		layout.setConstraints(_browseButton, c);
		add(_browseButton);

		if (_model.getExportType().equals(ExportModel.CLIENT_EXPORT_TYPE)) {
			c.gridx = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.weightx = 1.0;
			c.insets = new Insets(6, 12, 0, 0);
			_generateBox = new JCheckBox(ETResources.getString("etXXXX", "Automatically generate EJB stubs"));
			layout.setConstraints(_generateBox, c);
			add(_generateBox);
		}
	}


	/**
	 * The image file name is resolved against the process working directory, not the class path.
	 */
	public Image getImage() {
		return new ImageIcon("exportwiz.jpg").getImage();
	}


	/**
	 * An empty directory in the model, its initial value, is replaced by the user.dir system
	 * property, so the field first shows the working directory.
	 */
	public void prepare() {
		String dirName = _model.getDirName();
		if (dirName.length() == 0) {
			dirName = System.getProperty("user.dir");
		}
		_fileField.setText(dirName);
		_fileField.requestFocus();

		if (_generateBox != null) {
			_generateBox.setSelected(_model.getGenerateStubs());
		}
	}


	public boolean allowCancel() {
		return true;
	}


	public boolean allowNext() {
		return true;
	}


	public boolean allowHelp() {
		return true;
	}


	public boolean doHelp() {
		_wizard.showHelp();
		return true;
	}


	public boolean doCancel() {
		_wizard.cancel();
		return true;
	}


	public boolean doNext() {
		// Non-client exports record false, so an earlier true never reaches the exporter.
		if (_generateBox != null) {
			_model.setGenerateStubs(_generateBox.isSelected());
		} else {
			_model.setGenerateStubs(false);
		}

		// Surrounding spaces are trimmed, so a field holding only spaces counts as empty below.
		String dirName = _fileField.getText().trim();
		// The display name drops the client prefix: type ear with object MyApp gives MyApp.ear,
		// and type client with app/Client gives Client.jar.
		String fileName = _model.getObjectDisplayName() + "." + _model.getFileSuffix();

		File f = new File(dirName);
		if (dirName.length() == 0) {
			JMessageDialog.show(_wizard.getFrame(),
				ETResources.getString("etNoDirSpecifiedTitle", "No Directory Specified"),
				ETResources.getString("etNoDirSpecifiedMsg", "Please enter a directory name."),
				3);
			_fileField.requestFocus();
			return false;
		} else if (!f.exists()) {
			// JYesNoDialog returns 2 when the user confirms
			if (JYesNoDialog.show(_wizard.getFrame(),
				ETResources.getString("etDirNotExistsTitle", "Create Directory"),
				ETResources.getString("etDirNotExistsMsg", "Directory ''{0}'' does not exist.  Create a new directory?", new String[] { f.getAbsolutePath() })) != 2) {
				_fileField.requestFocus();
				return false;
			} else if (!f.mkdirs()) {
				// Reached when mkdirs fails; it also creates missing parent directories, so only a
				// path whose parts cannot be made ends here.
				JMessageDialog.show(_wizard.getFrame(),
					ETResources.getString("etCannotCreateDirTitle", "Cannot Create Directory"),
					ETResources.getString("etCannotCreateDirMsg", "Cannot create directory ''{0}''", new String[] { f.getAbsolutePath() }),
					3);
				_fileField.requestFocus();
				return false;
			}
		} else if (!f.isDirectory()) {
			// Reached when the path exists but names a regular file.
			JMessageDialog.show(_wizard.getFrame(),
				ETResources.getString("etInvalidDirTitle", "Invalid Directory Name"),
				ETResources.getString("etDirIsFile", "The name you specified is an existing file.  Please enter a directory name."),
				3);
			_fileField.requestFocus();
			return false;
		}

		File target = new File(f, fileName);
		// An existing file is overwritten only after the user confirms; declining keeps the user
		// on this page.
		if (target.exists()) {
			if (JYesNoDialog.show(_wizard.getFrame(),
				ETResources.getString("etFileExistsTitle", "File Already Exists"),
				ETResources.getString("etFileExistsMsg", "File ''{0}'' already exists.  Overwrite the existing file?", new String[] { target.getAbsolutePath() })) != 2) {
				_fileField.requestFocus();
				return false;
			}
		}

		// Storing the absolute path makes getFullFileName produce an absolute path even when a
		// relative name was typed.
		_model.setDirName(f.getAbsolutePath());
		_model.setFileName(fileName);

		// The connection is opened once; a failed attempt leaves the repository null, so the next
		// press of Next tries again with the same host, port and credentials.
		if (_model.getRepository() == null) {
			_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try {
				_model.connect(_model.getHostName(), _model.getPort(), _model.getUserName(), _model.getPassword());
			} catch (Exception e) {
				ExceptionHandler.showException(_wizard.getFrame(),
					ETResources.getString("etCannotConnectTitle", "Cannot Connect"),
					ETResources.getString("etCannotConnectMsg", "Cannot connect to the Jaguar server."),
					3, e);
				return false;
			} finally {
				// Restores the cursor whether connect succeeded or threw.
				_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}

		return true;
	}


	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == _browseButton) {
			browseAction(e);
		}
	}


	/**
	 * A fresh chooser limited to a single directory is made each time. The field text changes only
	 * when a selection comes back non-null, and the finally block resets the wait cursor even if
	 * the dialog throws.
	 */
	private void browseAction(ActionEvent e) {
		_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			JFileChooser chooser = new JFileChooser();
			chooser.setDialogTitle(ETResources.getString("etSelectDirTitle", "Select Directory"));
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			chooser.setMultiSelectionEnabled(false);
			chooser.setApproveButtonText(ETResources.getString("etSelectButton", "Select"));
			chooser.showOpenDialog(this);

			File f = chooser.getSelectedFile();
			if (f != null) {
				String dirName = f.toString();
				_fileField.setText(dirName);
			}
		} finally {
			_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}


	/**
	 * Returns an empty string for a type outside the four constants; the object name fills {0}
	 * inside the quoted part of each message.
	 */
	private String getDisplayMessage(String exportType, String objectName) {
		String msg = "";
		if (exportType.equals(ExportModel.EAR_EXPORT_TYPE)) {
			msg = ETResources.getString("etEarIntroMsg", "This wizard will export Application ''{0}'' to a J2EE .ear file.", new Object[] { objectName });
		} else if (exportType.equals(ExportModel.WAR_EXPORT_TYPE)) {
			msg = ETResources.getString("etWarIntroMsg", "This wizard will export Web Application ''{0}'' a J2EE .war file.", new Object[] { objectName });
		} else if (exportType.equals(ExportModel.JAR_EXPORT_TYPE)) {
			msg = ETResources.getString("etJarIntroMsg", "This wizard will export Package ''{0}'' to an EJB 1.1 .jar file.", new Object[] { objectName });
		} else if (exportType.equals(ExportModel.CLIENT_EXPORT_TYPE)) {
			msg = ETResources.getString("etXXXX", "This wizard will export Application Client ''{0}'' to a J2EE client .jar file.", new Object[] { objectName });
		}

		return msg;
	}


	private String getDisplayPrompt(String exportType) {
		String msg = "";

		if (exportType.equals(ExportModel.EAR_EXPORT_TYPE)) {
			msg = ETResources.getString("etEnterEarDir", "Enter the directory for the .ear file:");
		} else if (exportType.equals(ExportModel.WAR_EXPORT_TYPE)) {
			msg = ETResources.getString("etEnterWarDir", "Enter the directory for the .war file:");
		} else if (exportType.equals(ExportModel.JAR_EXPORT_TYPE)) {
			msg = ETResources.getString("etEnterJarDir", "Enter the directory for the .jar file:");
		} else if (exportType.equals(ExportModel.CLIENT_EXPORT_TYPE)) {
			// Client exports reuse the jar prompt and its key.
			msg = ETResources.getString("etEnterJarDir", "Enter the directory for the .jar file:");
		}

		return msg;
	}


}
