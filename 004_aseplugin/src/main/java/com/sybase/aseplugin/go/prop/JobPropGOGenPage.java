package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;

/**
 * General tab panel: job icon and name, then ID, owner and creation date, then a description area.
 */
public class JobPropGOGenPage extends ASEBaseGridBagPanel {

    /**
     * Name widgets
     */
    private ASETextField _nameTextField;

    /**
     * ID widget
     */
    private ASETextLabel _idTextLabel;

    /** 
     * Owner
     */
    private ASETextField _ownerTextField;
    
    /**
     * Created
     */
    private ASETextLabel _createdTextLabel;

    /**
     * Description
     */
    private ASATextArea _descTextArea;
    private ASALabel _descLabel;

    /**
     * Construct a panel of all text editable, except fields that may be disabled
     */
    public JobPropGOGenPage() {
    	super(ASEBaseGridBagPanel.PROPERTIES);

        // Create Fields
    	ASALabel jobIcon = new ASALabel(new ImageIcon(ASEImages.getJobLargeImage()),SwingConstants.LEFT);
        // Name and owner are text fields, while ID and creation date are labels. Only name, owner
        // and description take typed input here.
        _nameTextField = new ASETextField();
        
        ASALabel idLabel = new ASALabel(ASEUtils.getString("LABC_ID"));
        _idTextLabel = new ASETextLabel();
        
        ASALabel ownerLabel = new ASALabel(ASEUtils.getString("LABC_OWNER"));
        _ownerTextField = new ASETextField();

        ASALabel createdLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
        _createdTextLabel = new ASETextLabel();

        _descLabel = new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));
        _descTextArea = new ASATextArea();
        // The description wraps at word boundaries, with the caret at the start.
        _descTextArea.setEditable(true);
        _descTextArea.setLineWrap(true);
        _descTextArea.setWrapStyleWord(true);
        _descTextArea.setCaretPosition(0);

        // Put them into a panel
        int row = 0;

        // Each row adds its label at row and its value at row++, so the label must be added first.
        // The post-increment moves to the next row only after the pair. Rows: 0 name, 1 separator,
        // 2 ID, 3 owner, 4 created, 5 separator, 6 description.
        add(jobIcon,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(_nameTextField,1,row++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        
        add(new ASASeparator(),0,row++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

        add(idLabel,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(_idTextLabel,1,row++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        
        add(ownerLabel,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(_ownerTextField,1,row++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

        add(createdLabel,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(_createdTextLabel,1,row++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        
        add(new ASASeparator(),0,row++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

        add(_descLabel,0,row,1,1,0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,INSETS,0,0);
        // The text area's scroll pane, not the area itself, goes into the grid, and weighty 1
        // gives it all extra height. The NORTHWEST anchor on its label keeps the label level with
        // the first line.
        add(_descTextArea.getScrollPane(),1,row++,0,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH, INSETS, 0, 0);
        
    }

    /**
     * Returns the name field
     * @return
     */
    public String getNameField() {
        return _nameTextField.getText();
    }

    /**
     * Set the name field
     * @param text
     */
    public void setNameField(String text) {
        _nameTextField.setText(text);
    }

    /**
     * Set the ID field
     * @param text
     */
    public void setIDField(String text) {
        _idTextLabel.setText(text);
    }

    /**
     * Returns the owner field
     * @return
     */
    public String getOwnerField() {
        return _ownerTextField.getText();
    }

    /**
     * Set the owner field
     * @param text
     */
    public void setOwnerField(String text) {
        _ownerTextField.setText(text);
    }

    /**
     * Set the created field 
     * @param text
     */
    public void setCreatedField(String text) {
        _createdTextLabel.setText(text);
    }

    /**
     * Set the description field
     * @param text
     */
    public void setDescription(String text) {
        // Leading and trailing blanks are dropped here and again in getDescription, so " a "
        // round-trips as "a". A null text throws NullPointerException.
        _descTextArea.setText(text.trim());
    }

    /**
     * Returns the description
     * @return
     */
    public String getDescription() {
        return _descTextArea.getText().trim();
    }

    /**
     * Set the owner field editable
     * @param edit
     */
    public void setOwnerEditable(boolean edit) {
        // Only the owner field's editability is toggled here.
        _ownerTextField.setEditable(edit);
    }

    /** Utility Functions to add Listeners for Fields **/

    /**
     * Add a Listener to all applicable fields of this panel
     * @param listener
     */
    public void addAllListener(Object listener) {
        // Only DocumentListener is handled; any other listener, or null, is ignored.
        if (listener instanceof DocumentListener) {
            addDocumentListener((DocumentListener)listener);
        }
    }

    /** Utility Functions to add specific types of Listeners **/

    /**
     * Add DocumentListener to the name, owner and description fields
     * @param dl
     */
    public void addDocumentListener(javax.swing.event.DocumentListener dl) {
        // One listener is shared by three documents, so it must check the event's document to tell
        // which field changed.
        _nameTextField.getDocument().addDocumentListener(dl);
        _ownerTextField.getDocument().addDocumentListener(dl);
        _descTextArea.getDocument().addDocumentListener(dl);
    }

}
