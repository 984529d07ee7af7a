/*
 * Builds a wizard page with two explanatory labels, a check box, and a caption with a file-name
 * editor for a path whose file must not exist yet. Components are created and added to grid-bag
 * rows in two blocks, check box rows first and path rows second, and rowNum carries across both
 * blocks. The constructor reads no state, adds no listeners and calls no setVisible or setEnabled.
 * All six components are public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseDeviceWizGOPage3 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel mirrorDisabledMultiLineLable;
    public ASEMultiLineLabel mirrorMultiLineLabel;
    public ASACheckBox       mirrorCheckBox;
    public ASEMultiLineLabel pathMultiLineLabel;
    public ASALabel          deviceFileNameLabel;
    public ASEFileNameEditor deviceFileNameEditor;
    
    public DatabaseDeviceWizGOPage3()
    {
        super(ASEImages.getDatabaseDeviceWizardImage());
        
        mirrorDisabledMultiLineLable = new ASEMultiLineLabel(ASEUtils.getString("DATABASE_DEVICE_WIZ_SENT_MIRROR_DISABLED"));
        mirrorMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DATABASE_DEVICE_WIZ_SENT_MIRROR"));
        mirrorCheckBox = new ASACheckBox(ASEUtils.getString("DATABASE_DEVICE_WIZ_CHKB_MIRROR"));
        mirrorCheckBox.setMnemonic(ASEUtils.getMnemonic("DATABASE_DEVICE_WIZ_MNEM_MIRROR"));
        int rowNum = 0;
        add(mirrorDisabledMultiLineLable, 1, rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(mirrorMultiLineLabel, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Fill NONE keeps the checkbox at its preferred width instead of stretching it across
        // the row.
        add(mirrorCheckBox, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        pathMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DATABASE_DEVICE_WIZ_QUES_PATH"));

        // Same constructor form as the path editor on the name page, but with
        // ASEFileFilter.ALL_FILES as the filter.
        deviceFileNameEditor = new ASEFileNameEditor(3, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.ALL_FILES);
        deviceFileNameLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_PATH"));
        deviceFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_PATH"));
        // The caption's mnemonic sends focus to the editor's inner text field, not to the editor
        // container.
        deviceFileNameLabel.setLabelFor(deviceFileNameEditor.getTextField());
        deviceFileNameEditor.alignLeftLabel(deviceFileNameLabel);

        // rowNum is 2 here, so the path question takes row 3, the caption and editor share row 4,
        // and the glue below takes row 5.
        add(pathMultiLineLabel, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        // Anchor NORTHWEST holds the label at the top of the row when the editor is taller.
        add(deviceFileNameLabel, 1, ++rowNum, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(deviceFileNameEditor, 2, rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        
        add(Box.createGlue(), 1, ++rowNum, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }    
}
