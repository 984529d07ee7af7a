/*
 * Builds one page of the database device wizard: two multi-line mirror messages, a mirror check
 * box, a path prompt and a labelled device file name editor, stacked in a GridBag grid. All
 * widgets are public fields, so the code that drives the wizard reads and changes them directly.
 * Field initializers and the two instance blocks run right after the super call and before the
 * rest of the constructor, so every widget already exists, with its mnemonic and label link set,
 * when it is added.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JFileChooser;

public class DatabaseDeviceWizGOPage3 extends ASEBaseWizGOPage {

    public DatabaseDeviceWizGOPage3() {

        super(ASEImages.getDatabaseDeviceWizardImage());
        int row = 0;
        add(mirrorDisabledMultiLineLable, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(mirrorMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(mirrorCheckBox, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(pathMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Label and editor share one row: the label sits in column 1 with no stretch, and only the
        // editor's add advances row, so the editor in column 2 takes the extra width.
        add(deviceFileNameLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(deviceFileNameEditor, 2, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, 
               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
        // Glue in the last row with weighty 1.0 takes all spare height, which keeps the rows above
        // packed at the top of the page.
        Component filler = Box.createGlue();
        add(filler, 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER,
        		GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    public ASEMultiLineLabel mirrorDisabledMultiLineLable = new ASEMultiLineLabel(MessageText.getString("DATABASE_DEVICE_WIZ_SENT_MIRROR_DISABLED"));
    public ASEMultiLineLabel mirrorMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DATABASE_DEVICE_WIZ_SENT_MIRROR"));
    public ASACheckBox mirrorCheckBox = new ASACheckBox(MessageText.getString("DATABASE_DEVICE_WIZ_CHKB_MIRROR"));
    {
    	mirrorCheckBox.setMnemonic(Support.getMnemonic("DATABASE_DEVICE_WIZ_MNEM_MIRROR"));
    }
    public ASEMultiLineLabel pathMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DATABASE_DEVICE_WIZ_QUES_PATH"));
    public ASEFileNameEditor deviceFileNameEditor = new ASEFileNameEditor(3, false, JFileChooser.OPEN_DIALOG);
    public ASALabel deviceFileNameLabel = new ASALabel(MessageText.getString("LABC_DEVICE_PATH"));
    {
    	deviceFileNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DEVICE_PATH"));
    	// Pointing the label at the editor's text field, not at the editor itself, makes the
    	// mnemonic move focus straight into the field.
    	deviceFileNameLabel.setLabelFor(deviceFileNameEditor.getTextField());
    	deviceFileNameEditor.alignLeftLabel(deviceFileNameLabel);
    }
    

}
