package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentListener;

/**
 * Panel holding an add-template button above a scrolling editor for the job definition text.
 */
public class JobPropGOCmdPage extends ASEBaseGridBagPanel {

    /**
     * Command and file name widgets
     */
    private ASAButton _addTemplateButton = new ASAButton(ASEUtils.getString("ADD_TEMPLATE"));
    private ASEEditor _commandTextEditor;
    private ASEMnemGridBagPanel _templatePanel;
    private ASALabel _commandLabel;
    
    /**
     * The scroll pane for the command text areas
     */
    private ASAScrollPane _commandScrollPane;
    
    /**
     * Construct a panel of all text editable, except fields that may be disabled
     */
    public JobPropGOCmdPage() {
    	super(ASEBaseGridBagPanel.PROPERTIES);
    	// row is advanced with ++row before each add. The template panel sits in row 0, the label
    	// in row 1 and the editor in row 2.
    	int row = 0;

    	// Setup the Template Panel (place a button in it)
    	_addTemplateButton.setMnemonic(ASEUtils.getMnemonic("MNEM_TMPL"));
    	_templatePanel = new ASEMnemGridBagPanel();
    	_templatePanel.add(_addTemplateButton,1,0,1,1,1,0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,INSETS,0,0);

    	// Add the template panel
    	add(_templatePanel,0,row,0,1,0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS_NONE,0,0);
    	
        // Command - Label
        _commandLabel = new ASALabel(ASEUtils.getString("LABC_JOB_DEFINITION"));
        add(_commandLabel,0,++row,0,1,0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,INSETS,0,0);

        // Command - ScrollPane
        _commandScrollPane = new ASAScrollPane();
        _commandTextEditor = new ASEEditor();
        _commandScrollPane.setViewportView(_commandTextEditor);
        // This is the only cell with non-zero weights and fill BOTH, so the editor takes all extra
        // space. A height of 6 covers rows 2 to 7.
        add(_commandScrollPane,0,++row,0,6,1,1,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,INSETS,0,0);

    }

    /**
     * Returns the command text
     * @return
     */
    public String getCommandText() {
        return _commandTextEditor.getText();
    }

    /**
     * Set the command text
     * @param text
     */
    public void setCommandText(String text) {
        _commandTextEditor.setText(text);
    }

    /**
     * Enable/Disable the add template button
     * @param enable
     */
    public void enableTemplateBtn(boolean enable) {
        _addTemplateButton.enable(enable);
    }

    /** Utility Functions to add Listeners for Fields **/

    /**
     * Add a Listener to all applicable fields of this panel
     * @param listener
     */
    public void addAllListener(Object listener) {
        // The two tests are independent. A listener implementing both interfaces is added to the
        // editor document and to the button; one implementing neither, or null, is ignored.
        if (listener instanceof DocumentListener) {
            addDocumentListener((DocumentListener)listener);
        }

        if (listener instanceof ActionListener) {
            addActionListener((ActionListener)listener);
        }
    }

    /** Utility Functions to add specific types of Listeners **/

    /**
     * Add ActionListeners for Template button 
     * @param al
     */
    public void addActionListener(java.awt.event.ActionListener al) {
        _addTemplateButton.addActionListener(al);
    }

    /**
     * Add DocumentListener to the command editor
     * @param dl
     */
    public void addDocumentListener(javax.swing.event.DocumentListener dl) {
        // The listener is attached to the editor's current Document. If that document is replaced,
        // the listener stays on the old one.
        _commandTextEditor.getDocument().addDocumentListener(dl);
    }
}
