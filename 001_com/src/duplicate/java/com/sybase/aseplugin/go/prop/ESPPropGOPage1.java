/*
 * Builds the first page of an ESP property window as a grid of label and value rows: a large icon
 * beside an editable name, a fixed type caption, a DLL path editor, a creator combo box, a
 * creation date and a dependencies button. All components are created in field initializers or the
 * constructor and placed once in the constructor. The page itself adds no listeners and loads no
 * data, so values go in and out only through its public components.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 *
 * <code>ESPPropGOPage1</code> represents the first page of the ESP object
 * property window. It is loaded with all the necessary GUI components.
 *
 */
@SuppressWarnings("serial")
public class ESPPropGOPage1 extends ASABaseGridBagPanel {
    // Declare all GUI components to be used on the GO.
    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getEspLargeImage()));
    /**
     * Starts empty, since nothing on this page sets its text.
     */
    public ASATextField nameTextField = new ASATextField();

    /**
     * dllPathLabel is left null here and only built in the constructor, where its mnemonic and
     * label target are set.
     */
    public ASALabel typeLabel = new ASALabel(MessageText.getString("LABC_TYPE")),
		    dllPathLabel,
		    typeTextLabel = new ASALabel(MessageText.getString("MSG_ESP_TYPE")),
		    creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR")),
		    creationDateLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));

    /**
     * Must be initialised as a field because field initializers run before the constructor body,
     * which reads this editor's text field to link dllPathLabel.
     */
    public ASEFileNameEditor dllFileNameEditor = new ASEFileNameEditor(3, false, 0);
    /**
     * Created in the constructor so its mnemonic can be set right after construction.
     */
    public ASAButton dependButton;

    /**
     * Starts with no items, since none are added on this page.
     */
    public ASAComboBox creatorComboBox = new ASAComboBox();
    /**
     * Read-only creation date value, which is left blank on this page.
     */
    public ASETextLabel creationDateTextLabel = new ASETextLabel();

    /*
    *************************************************************************************************
    Constructor
    *************************************************************************************************
    */
    public ESPPropGOPage1() {
    	
    	dllPathLabel = new ASALabel(MessageText.getString("ESP_PROP_LABC_DLL_PATH"));
    	dllPathLabel.setDisplayedMnemonic(Support.getMnemonic("ESP_PROP_MNEM_DLL_PATH"));
		// Targets the editor's inner text field rather than the composite editor, so the label's
		// mnemonic moves focus straight into the path text.
		dllPathLabel.setLabelFor(dllFileNameEditor.getTextField());
		dllFileNameEditor.alignLeftLabel(dllPathLabel);		

		// Shares the common dependencies caption and mnemonic keys.
		dependButton =  new ASAButton(MessageText.getString("BTTN_DEPENDENCIES"));
		dependButton.setMnemonic(Support.getMnemonic("MNEM_DEPENDENCIES"));

        // row counts grid rows from the top: each pair places its left cell at row and its right
        // cell at row++, so both share one row before the counter moves on. This gives 0 name, 1
        // separator, 2 type, 3 DLL path, 4 creator, 5 date, 6 button and 7 glue.
        int row = 0;
        // ESP icon and name field
         add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
             GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
         // Grid width 0 is GridBagConstraints.REMAINDER, so the name field runs to the end of the
         // row, and weightx 1.0 lets it take the spare width.
         add(nameTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
             GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // ESP Type
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,
            0, 0);
        add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Weight 0.0 and fill NONE keep the fixed type caption at its natural size.
        add(typeTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Dll Path Name
        add(dllPathLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // The label above is anchored NORTHWEST so it stays at the top if this editor is taller
        // than one line; INSETS_NONE is used because the editor is itself a composite.
        add(dllFileNameEditor, 1, row++, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);

        // Creator
        add(creatorLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // Spans the rest of the row and stretches horizontally like the name field.
        add(creatorComboBox, 1, row++, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // creation date
        add(creationDateLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // Width 1 but weightx 1.0, so the date cell still absorbs spare width in column 1.
        add(creationDateTextLabel, 1, row++, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // Depend button
        add(dependButton, 1, row++, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // Constraint to take all additional space, if any
        add(Box.createGlue(), 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
     }
}
