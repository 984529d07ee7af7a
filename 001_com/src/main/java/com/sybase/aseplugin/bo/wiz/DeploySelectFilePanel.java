/*
 * First wizard page: it lets the user pick the archive to deploy and set the overwrite and
 * stub-generation options, then checks them and copies them into the shared DeployModel.
 * initializeLayout builds the rows from the model's deploy type, so that type must be set before
 * construction. prepare fills the controls from the model, and doNext writes them back, checks the
 * path and, unless running standalone, connects to the repository. Any failure makes doNext return
 * false. The Browse button opens a file chooser whose filter follows the deploy type, taken from
 * the combo box when the type is "any".
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.jaguar.management.common.DefaultWizardPanel;
import com.sybase.jaguar.management.common.ExceptionHandler;
import com.sybase.jaguar.management.common.ExtensionFileFilter;
import com.sybase.jaguar.management.common.JMessageDialog;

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

public class DeploySelectFilePanel extends DefaultWizardPanel implements ActionListener, ItemListener {
    private DeployWizard _wizard;
    private DeployModel _model;

    protected JTextField _fileField;
    protected JButton _browseButton;
    protected JComboBox _fileTypeBox;
    protected JCheckBox _promptBox;
    /**
     * Created only for the "any", "ear" and "jar" types, so it stays null for "war"; prepare and
     * doNext check for null before using it.
     */
    protected JCheckBox _generateBox;

    public DeploySelectFilePanel(DeployWizard wizard, DeployModel model) {
	super();
	_wizard = wizard;
	_model = model;
	initializeLayout();
    }
    
    private void initializeLayout() {
	// configure wizard panel
	setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        GridBagLayout layout = new GridBagLayout();
	setLayout(layout);
	// One GridBagConstraints object is reused for every row, so each component inherits any field
	// such as weightx or fill that is not reset before its setConstraints call.
	GridBagConstraints g = new GridBagConstraints();
	
	// description label
	JLabel text = new JLabel(getDisplayMessage(_model.getDeployType()));
	g.gridx = 0;
	g.fill = GridBagConstraints.HORIZONTAL;
	// REMAINDER ends the grid row, so each full-width component sits on a line of its own.
	g.gridwidth = GridBagConstraints.REMAINDER;
	g.weightx = 1.0;
	g.insets = new Insets(0, 0, 24, 0);
	layout.setConstraints(text, g);
	add(text);
	
	// file type chooser
	JPanel typePanel = new JPanel();
	typePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	typePanel.add(new JLabel(MessageText.getString("dtSelectFileType")));
	_fileTypeBox = new JComboBox();
	_fileTypeBox.addItem("EAR");
	_fileTypeBox.addItem("WAR");
	_fileTypeBox.addItem("JAR");
	_fileTypeBox.addItemListener(this);
	typePanel.add(_fileTypeBox);
	// The combo box is always created but added to the panel only for type "any"; for a fixed
	// type, browseAction takes the filter from the model instead.
	if (_model.getDeployType().equals(DeployModel.ANY_DEPLOY_TYPE)) {
	    g.gridx = 0;
	    g.fill = GridBagConstraints.HORIZONTAL;
	    g.gridwidth = GridBagConstraints.REMAINDER;
	    g.insets = new Insets(8, 0, 8, 0);
	    layout.setConstraints(typePanel, g);
	    add(typePanel);
	}

	// file name
	JLabel fileBoxLabel = new JLabel(getDisplayPrompt(_model.getDeployType()));
	g.gridx = 0;
	g.fill = GridBagConstraints.HORIZONTAL;
	g.gridwidth = GridBagConstraints.REMAINDER;
	g.weightx = 1.0;
	g.insets = new Insets(0, 5, 8, 0);
        layout.setConstraints(fileBoxLabel, g);
	add(fileBoxLabel);
					
	_fileField = new JTextField(40);
	g.gridx = 0;
	// gridwidth 1 leaves room on the same row for the Browse button, which then fills the rest of
	// the row with REMAINDER.
	g.gridwidth = 1;
	g.insets = new Insets(0, 5, 0, 0);
	layout.setConstraints(_fileField, g);
	add(_fileField);
	
	_browseButton = new JButton(MessageText.getString("BTTN_BROWSE"));
	_browseButton.setMnemonic(Support.getMnemonic("MNEM_BROWSE"));
	_browseButton.addActionListener(this);
	g.gridx = 1;
	g.fill = GridBagConstraints.NONE;
	g.gridwidth = GridBagConstraints.REMAINDER;
	g.weightx = 0.0;
	g.insets = new Insets(0, 8, 0, 5);
	g.gridx = 1;
	g.fill = GridBagConstraints.NONE;
	g.gridwidth = GridBagConstraints.REMAINDER;
	g.weightx = 0.0;
	g.insets = new Insets(0, 8, 0, 5);
	layout.setConstraints(_browseButton, g);
	add(_browseButton);
        
        // options
	JLabel optionsLabel = new JLabel(MessageText.getString("dtOptionsLabel"));
	g.gridx = 0;
	g.fill = GridBagConstraints.HORIZONTAL;
	g.gridwidth = GridBagConstraints.REMAINDER;
	g.weightx = 1.0;
	g.insets = new Insets(24, 0, 0, 0);
	layout.setConstraints(optionsLabel, g);
	add(optionsLabel);
	
	_promptBox = new JCheckBox(MessageText.getString("dtOverwriteButton"));
	g.gridx = 0;
	g.fill = GridBagConstraints.HORIZONTAL;
	g.gridwidth = GridBagConstraints.REMAINDER;
	g.weightx = 1.0;
	g.insets = new Insets(6, 12, 0, 0);
	layout.setConstraints(_promptBox, g);
	add(_promptBox);
	
	// The stub-generation option is offered for "any", "ear" and "jar"; a "war" deployment gets no
	// checkbox and doNext records false.
	if (_model.getDeployType().equals(DeployModel.ANY_DEPLOY_TYPE) ||
	    _model.getDeployType().equals(DeployModel.EAR_DEPLOY_TYPE) ||
	    _model.getDeployType().equals(DeployModel.JAR_DEPLOY_TYPE)) {
	    _generateBox = new JCheckBox(MessageText.getString("dtGenerateButton"));
	    // The other constraint fields (fill HORIZONTAL, gridwidth REMAINDER, weightx 1.0) carry
	    // over from the overwrite checkbox row.
	    g.insets = new Insets(6, 12, 0, 0);
	    layout.setConstraints(_generateBox, g);
	    add(_generateBox);
	}
    }

    /* Overriden DefaultWizardPanel methods */
    public Image getImage() {
	// ImageIcon with a String argument reads the image from that file path, relative to the
	// working directory.
	return new ImageIcon("deploywiz.jpg").getImage();
    }
    
    public void prepare() {
	_fileField.setText(_model.getFileName());
	_fileField.requestFocus();
	// The checkbox shows the inverse of overwrite, so a new model, whose overwrite is false, shows
	// it checked.
	_promptBox.setSelected(!_model.getOverwrite());
        if (_generateBox != null)
	    _generateBox.setSelected(_model.getGenerateStubsAndSkels());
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

    public boolean doNext() {
	boolean result = false;
	
	// set the model from the current settings in the file panel
	String fileName;

	// Checked means do not overwrite: checked gives setOverwrite(false), unchecked gives
	// setOverwrite(true).
	_model.setOverwrite(!_promptBox.isSelected());
        if (_generateBox != null)
	    _model.setGenerateStubsAndSkels(_generateBox.isSelected());
        else
	    _model.setGenerateStubsAndSkels(false);
	    
	// Trimming makes a path of only spaces count as empty and keeps surrounding blanks out of the
	// model.
	fileName = _fileField.getText().trim();
	// Checks run in order: empty name, then a path that does not exist. Each failure shows a
	// dialog, puts focus back in the field and leaves result false.
	if (fileName.length() == 0) {
	    JMessageDialog.show(_wizard.getFrame(),
		              MessageText.getString("dtNoFileTitle"),
		              MessageText.getString("dtEnterFileNameMsg"),
		              3);
	    _fileField.requestFocus();
	} else if (!new java.io.File(fileName).exists()) {
	    JMessageDialog.show(_wizard.getFrame(),
			   MessageText.getString("dtInvalidFileTitle"),
			   (new MessageText(
			                MessageText.getString("dtFileDoesNotExitMsg"),
			                fileName)).toString(),
			   3);
	    _fileField.requestFocus();
	    _fileField.selectAll();			
	} else {
	    try {
		_model.setFileName(fileName);
		result = true;
	    } catch (Exception e) {
		ExceptionHandler.showUnexpected(e);
	    }
	}
	
	// connect to repository if necessary
	if (result && !_model.getRunStandalone()) {
            // The wait cursor covers the blocking connect; the finally block restores the default
            // cursor even when connect throws.
            _wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
		_model.connect(_model.getHostName(), _model.getPort(), _model.getUserName(),
		    _model.getPassword()); 
            } catch (Exception e) {
            	ExceptionHandler.showException(
            			_wizard.getFrame(),
            			MessageText.getString("dtCannotConnectTitle"),
            			MessageText.getString("dtCannotConnectMsg"),
                		3,
            			e);
            	// A failed connection turns result back to false even though the file was valid.
            	result = false;
            } finally {
            	_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
	}
	return result;
    }
    
    /** Handle wizard events */
    public void actionPerformed(ActionEvent e) {
	// Only the Browse button registers this panel as an ActionListener; the type combo box uses
	// the ItemListener instead.
	if (e.getSource() == _browseButton)
	    browseAction(e);
    }
    
    public void itemStateChanged(ItemEvent e) {
	if (e.getSource() == _fileTypeBox) {
	}
    }

    /** Select file action */
    private void browseAction(ActionEvent e) {
	_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	try {
	    JFileChooser chooser = new JFileChooser();
	    chooser.setDialogTitle(getSelectFileDisplayTitle(_model.getDeployType()));
	    chooser.setMultiSelectionEnabled(false);
	    chooser.setApproveButtonText(MessageText.getString("dtSelectButton"));

	    // With type "any", the combo label is mapped to a model constant, e.g. "WAR" becomes
	    // "war", so the filter matches the user's choice.
	    String type = _model.getDeployType();
	    if (type.equals(DeployModel.ANY_DEPLOY_TYPE))
		type = getSelectedDeployType(
		    (String)_fileTypeBox.getSelectedItem());    
	    
	    ExtensionFileFilter filter = getFileFilter(type);
	    
	    chooser.addChoosableFileFilter(filter);
	    chooser.setFileFilter(filter);

	    chooser.showOpenDialog(this);
	    
	    File selectedFile = chooser.getSelectedFile();
	    // The field is overwritten only when getSelectedFile returns a file; the dialog's return
	    // value is not checked.
	    if(selectedFile != null) {
		String fileName = selectedFile.toString();
		_fileField.setText(fileName);
	    }
	} finally {
	    // Restores the default cursor even if building or showing the chooser throws.
	    _wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
    }
    
    /**
     * Determine the deploy type based on the text representation.
     */
    private String getSelectedDeployType(String type) {
	// Maps the combo labels "EAR", "WAR" and "JAR" to the model's lowercase constants; any other
	// text yields null.
	String myType = null;
	if (type.equals("EAR"))
	    myType = DeployModel.EAR_DEPLOY_TYPE;   
	else if (type.equals("WAR"))
	    myType = DeployModel.WAR_DEPLOY_TYPE;   
	else if (type.equals("JAR"))
	    myType = DeployModel.JAR_DEPLOY_TYPE;
	return myType;
    }
    
    /**
     * Get the appropriate file filter.
     */
    private ExtensionFileFilter getFileFilter(String type) {
	// Builds a filter only for "ear", "war" or "jar"; any other type, including "any", returns
	// null.
	ExtensionFileFilter filter = null;
	if (type.equals(DeployModel.EAR_DEPLOY_TYPE)) {
	    filter = new ExtensionFileFilter(DeployModel.EAR_DEPLOY_TYPE,
		MessageText.getString("dtEarFilterDesc"));
	} else if (type.equals(DeployModel.WAR_DEPLOY_TYPE)) {
	    filter = new ExtensionFileFilter(DeployModel.WAR_DEPLOY_TYPE,
		MessageText.getString("dtWarFilterDesc"));
	} else if (type.equals(DeployModel.JAR_DEPLOY_TYPE)) {
	    filter = new ExtensionFileFilter(DeployModel.JAR_DEPLOY_TYPE,
		MessageText.getString("dtJarFilterDesc"));
	}
	return filter;
    }

    /**
     * Get the appropriate display message.
     */
    private String getDisplayMessage(String type) {
	// Starts from the generic text, so "any" or an unknown type keeps dtAnyIntroMsg, while for
	// example "war" switches to dtWarIntroMsg.
	String text = MessageText.getString("dtAnyIntroMsg");
	if (type.equals(DeployModel.EAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtEarIntroMsg");
	} else if (type.equals(DeployModel.WAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtWarIntroMsg");
	} else if (type.equals(DeployModel.JAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtJarIntroMsg");
	}
	return text;
    }
    
    /**
     * Get the appropriate prompt.
     */
    private String getDisplayPrompt(String type) {
	// Same selection as getDisplayMessage: "ear" gives dtEnterEarFileName, and "any" keeps the
	// generic dtEnterFileName prompt.
	String text = MessageText.getString("dtEnterFileName");
	if (type.equals(DeployModel.EAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtEnterEarFileName");
	} else if (type.equals(DeployModel.WAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtEnterWarFileName");
	} else if (type.equals(DeployModel.JAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtEnterJarFileName");
	}
	return text;
    }
    
    /**
     * Get the appropriate file selection title.
     */
    private String getSelectFileDisplayTitle(String type) {
	// "any" keeps the generic archive title here even when the combo box names a type; only the
	// model's fixed type picks a specific title.
	String text = MessageText.getString("dtSelectArchiveFile");
	if (type.equals(DeployModel.EAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtSelectEarFile");
	} else if (type.equals(DeployModel.WAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtSelectWarFile");
	} else if (type.equals(DeployModel.JAR_DEPLOY_TYPE)) {
	    text = MessageText.getString("dtSelectJarFile");
	}
	return text;
    }
}
