/*
 * Builds a wizard page with a check box and two numeric settings, each made of a caption, a text
 * field and a unit combo box in three grid-bag columns. Both text fields get a
 * NumericsOnlyDocument before their captions are linked to them. Support.fillUnitList fills both
 * combo boxes before layout. The constructor adds no listener between the check box and the rows
 * below it, and every component is a public field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseDeviceWizGOPage4 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel deviceMultiLineLabel;
    public ASACheckBox setCheckBox;
    public ASALabel growByLabel;
    public ASETextField growByTextField;
    public ASAComboBox growByUnitComboBox;
    public ASALabel maxSizeLabel;
    public ASETextField maxSizeTextField;
    public ASAComboBox maxSizeUnitComboBox;
    
    public DatabaseDeviceWizGOPage4()
    {
        super(ASEImages.getDatabaseDeviceWizardImage());
        deviceMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_DEVICE_DESC_POLICY"));
        setCheckBox = new ASACheckBox(ASEUtils.getString("SET_POLCIES_DBD"));
        setCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SET_POLICIES_DBD"));
        growByLabel = new ASALabel(ASEUtils.getString("LABC_GROW_BY"));
        growByLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_GROW_BY"));
        growByTextField = new ASETextField();
        // The document is replaced before any text can be typed, so everything entered goes
        // through NumericsOnlyDocument. The max-size field gets the same treatment.
        growByTextField.setDocument(new NumericsOnlyDocument(false));
        growByLabel.setLabelFor(growByTextField);
        growByUnitComboBox = new ASAComboBox();
        maxSizeLabel = new ASALabel(ASEUtils.getString("LABC_MAX_SIZE"));
        maxSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_MAX_SIZE"));
        maxSizeTextField = new ASETextField();
        maxSizeTextField.setDocument(new NumericsOnlyDocument(false));
        maxSizeLabel.setLabelFor(maxSizeTextField);
        maxSizeUnitComboBox = new ASAComboBox();
        
        Support.fillUnitList(maxSizeUnitComboBox);
        Support.fillUnitList(growByUnitComboBox);
        
        int rowNum = 0; 
        // A gridwidth of 3 spans columns 1 to 3 to match the three-column rows below. The check
        // box on the next row reaches as far by using 0 (REMAINDER).
        add(deviceMultiLineLabel, 1, rowNum, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(setCheckBox, 1, ++rowNum, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // INSETS_INDENT sets the two captions in from the check box row. Only the column-2 text
        // fields have weightx 1.0, so that column takes the spare width, while captions and combo
        // boxes keep their preferred size with fill NONE.
        add(growByLabel, 1, ++rowNum, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(growByTextField, 2, rowNum, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(growByUnitComboBox, 3, rowNum, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(maxSizeLabel, 1, ++rowNum, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(maxSizeTextField, 2, rowNum, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(maxSizeUnitComboBox, 3, rowNum, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        add(Box.createGlue(), 1, ++rowNum, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
