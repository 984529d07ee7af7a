/*
 * Provides the first export wizard panel, where the user picks a target directory and, for client
 * exports only, whether to generate stubs. The intro text and prompt are chosen from the model's
 * export type when the panel is built, and prepare fills the field from the model. doNext
 * validates the directory, asks about creating it or overwriting an existing file, writes the
 * directory, file name and stub flag back into the shared ExportModel, and opens the repository
 * connection if none exists yet. Returning false from doNext keeps the wizard on this panel.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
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

public class ExportSelectFilePanel extends DefaultWizardPanel implements ActionListener {

	private ExportWizard _wizard;
	private ExportModel _model;

	protected JTextField _fileField;
	protected JButton _browseButton;
	/**
	 * Created only for client exports and left null otherwise; prepare and doNext test for null
	 * before touching it.
	 */
	protected JCheckBox _generateBox;

	public ExportSelectFilePanel(ExportWizard wizard, ExportModel model) {
		_wizard = wizard;
		_model = model;
		initializeLayout();
	}

	private void initializeLayout() {
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		GridBagLayout gb = new GridBagLayout();
		setLayout(gb);
		GridBagConstraints gbc = new GridBagConstraints();

		// Built once at construction, so the model's export type and object name must be set
		// before the panel is created; later changes are not reflected in these labels.
		JMultiLineLabel description = new JMultiLineLabel(
				getDisplayMessage(_model.getExportType(), _model.getObjectDisplayName()));

		gbc.gridx = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(0, 0, 24, 0);
		gb.setConstraints(description, gbc);
		add(description);

		JPanel browsePanel = new JPanel();
		FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
		browsePanel.setLayout(flowLayout);
		JLabel prompt = new JLabel(getDisplayPrompt(_model.getExportType()));

		gbc.gridx = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(0, 5, 8, 0);
		gb.setConstraints(prompt, gbc);
		add(prompt);

		// textField
		_fileField = new JTextField(40);
		gbc.gridx = 0;
		// Width 1 here, with the browse button given REMAINDER at gridx 1, keeps the field and the
		// button on the same row; the field takes the extra width through weightx.
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0, 5, 0, 0);
		gb.setConstraints(_fileField, gbc);
		add(_fileField);

		// browse button
		_browseButton = new JButton(MessageText.getString("BTTN_BROWSE"));
		_browseButton.setMnemonic(Support.getMnemonic("MNEM_BROWSE"));
		_browseButton.addActionListener(this);
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(0, 8, 0, 5);
		gb.setConstraints(_browseButton, gbc);
		add(_browseButton);

		// Checkbox - not used for all types of export
		if (_model.getExportType().equals(ExportModel.CLIENT_EXPORT_TYPE)) {
			gbc.gridx = 0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.weightx = 1.0;
			gbc.insets = new Insets(6, 12, 0, 0);
			_generateBox = new JCheckBox(MessageText.getString("etXXXX1"));
			gb.setConstraints(_generateBox, gbc);
			add(_generateBox);
		}

	}

	public Image getImage() {
		ImageIcon imageIcon = new ImageIcon("exportwiz.jpg");
		return imageIcon.getImage();
	}

	/**
	 * Falls back to the process working directory when the model has no directory yet. A first
	 * visit shows the current directory, and a revisit shows the absolute path stored by doNext.
	 */
	public void prepare() {
		String dir = _model.getDirName();
		if(dir.length() == 0) {
			dir = System.getProperty("user.dir");
		}
		_fileField.setText(dir);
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
		return false;
	}

	public boolean doHelp() {
		_wizard.showHelp();
		return true;
	}

	public boolean doCancel() {
		_wizard.cancel();
		return true;
	}

	/**
	 * The stub flag is written before validation, so it is stored even when validation fails;
	 * non-client exports always record false.
	 */
	public boolean doNext() {
		if (_generateBox != null) {
			_model.setGenerateStubs(_generateBox.isSelected());
		}
		else {
			_model.setGenerateStubs(false);
		}

		// Validate
		String str = _fileField.getText().trim();
		// The file name comes from the display name and the type suffix, e.g. object "pkg/client"
		// of client type gives "client.jar".
		String fileName = _model.getObjectDisplayName() + "." + _model.getFileSuffix();
		File dirFile = new File(str);

		if (str.length() == 0) {
			JMessageDialog.show(_wizard.getFrame(), MessageText.getString("etNoDirSpecifiedTitle"),
					MessageText.getString("etNoDirSpecifiedMsg"), 3);
			_fileField.requestFocus();
			return false;
		}

		if (!dirFile.exists()) {
			MessageText mt = new MessageText(MessageText.getString("etDirNotExistsMsg"), dirFile.getAbsolutePath());

			// 2 is the "yes" answer
			if (JYesNoDialog.show(_wizard.getFrame(), MessageText.getString("etDirNotExistsTitle"), mt.toString()) != 2) {
				_fileField.requestFocus();
				return false;
			}
			else {
				// mkdirs also creates missing parent directories. It returns false when the
				// directory could not be made, and the panel then stays put.
				if (!dirFile.mkdirs()) {
					mt = new MessageText(MessageText.getString("etCannotCreateDirMsg"), dirFile.getAbsolutePath());
					JMessageDialog.show(_wizard.getFrame(), MessageText.getString("etCannotCreateDirTitle"),
							mt.toString(), 3);
					_fileField.requestFocus();
					return false;
				}
			}
		}
		else {
			if (!dirFile.isDirectory()) {
				JMessageDialog.show(_wizard.getFrame(), MessageText.getString("etInvalidDirTitle"),
						MessageText.getString("etDirIsFile"), 3);
				_fileField.requestFocus();
				return false;
			}
		}

		// Check to see if this file already exists
		File exportFile = new File(dirFile, fileName);
		// Reached only once the directory exists and is a directory; declining the overwrite
		// prompt keeps the panel without changing the model.
		if (exportFile.exists()) {
			MessageText mt = new MessageText(MessageText.getString("etFileExistsMsg"), exportFile.getAbsolutePath());
			if (JYesNoDialog.show(_wizard.getFrame(), MessageText.getString("etFileExistsTitle"), mt.toString()) != 2) {
				_fileField.requestFocus();
				return false;
			}
		}

		// Storing the absolute path means getFullFileName and a later prepare both see the
		// resolved directory rather than the typed text.
		_model.setDirName(dirFile.getAbsolutePath());
		_model.setFileName(fileName);

		// Make the remote connection
		if (_model.getRepository() == null) {
			_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try {
				_model.connect(_model.getHostName(), _model.getPort(), _model.getUserName(), _model.getPassword());
			}
			catch (Exception ex) {
				ExceptionHandler.showException(_wizard.getFrame(), MessageText.getString("etCannotConnectTitle"),
						MessageText.getString("etCannotConnectMsg"), 3, ex);
				return false;
			}
			finally {
				_wizard.setCursor (Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}

		return true;
	}

	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == _browseButton) {
			browseAction(evt);
		}
	}

	private void browseAction(ActionEvent evt) {
		_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			JFileChooser c = new JFileChooser();
			c.setDialogTitle(MessageText.getString("etSelectDirTitle"));
			c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			c.setMultiSelectionEnabled(false);
			c.setApproveButtonText(MessageText.getString("etSelectButton"));
			c.showOpenDialog(this);

			File dirFile = c.getSelectedFile();
			// The field changes only when the chooser reports a selected directory; the text is
			// not checked until doNext.
			if (dirFile != null) {
				String dirName = dirFile.toString();
				_fileField.setText(dirName);
			}
		}
		finally {
			_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Formats a type-specific intro with the display name substituted by MessageText; an unknown
	 * type yields an empty string.
	 */
	private String getDisplayMessage(String exportType, String objectDisplayName) {
		String retVal = "";
		if (exportType.equals(ExportModel.EAR_EXPORT_TYPE)) {
			MessageText mt = new MessageText(MessageText.getString("etEarIntroMsg"), objectDisplayName);
			retVal = mt.toString();
		}
		else if (exportType.equals(ExportModel.WAR_EXPORT_TYPE)) {
			MessageText mt = new MessageText(MessageText.getString("etWarIntroMsg"), objectDisplayName);
			retVal = mt.toString();
		}
		else if (exportType.equals(ExportModel.JAR_EXPORT_TYPE)) {
			MessageText mt2 = new MessageText(MessageText.getString("etJarIntroMsg"), objectDisplayName);
			retVal = mt2.toString();
		}
		else if (exportType.equals(ExportModel.CLIENT_EXPORT_TYPE)) {
			MessageText mt2 = new MessageText(MessageText.getString("DISP_ADV_MAKE_COMPANION"), objectDisplayName);
			retVal = mt2.toString();
		}

		return retVal;
	}

	/**
	 * Client exports reuse the jar directory prompt; an unknown type gives an empty label.
	 */
	private String getDisplayPrompt(String exportType) {
		String retVal = "";
		if (exportType.equals(ExportModel.EAR_EXPORT_TYPE)) {
            retVal = MessageText.getString("etEnterEarDir");
        }
		else if (exportType.equals(ExportModel.WAR_EXPORT_TYPE)) {
            retVal = MessageText.getString("etEnterWarDir");
        }
		else if (exportType.equals(ExportModel.JAR_EXPORT_TYPE)) {
            retVal = MessageText.getString("etEnterJarDir");
        }
		else if (exportType.equals(ExportModel.CLIENT_EXPORT_TYPE)) {
			retVal = MessageText.getString("etEnterJarDir");
        }
		return retVal;
	}
}
