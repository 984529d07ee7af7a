/*
 * Builds a wizard page offering three mutually exclusive radio choices below one introductory
 * label, each followed by an indented multi-line description. The constructor creates the buttons
 * with their mnemonics and joins them in a ButtonGroup. It then stacks the seven components and a
 * glue filler in single full-width rows through the base page's add. Nothing here selects a button
 * or listens for changes, and the buttons stay reachable through public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class DatabaseDeviceWizGOOptionsPage extends ASEBaseWizGOPage
{
    public ASAMultiLineLabel writeDescLabel;
    public ASARadioButton dsyncRadioButton;
    public ASARadioButton directIORadioButton;
    public ASARadioButton cachedIORadioButton;
    public ASAMultiLineLabel dsyncDesc;
    public ASAMultiLineLabel directIODesc;
    public ASAMultiLineLabel cachedIODesc;
    
    public DatabaseDeviceWizGOOptionsPage()
    {        
        super(ASEImages.getDatabaseDeviceWizardImage());
        writeDescLabel = new ASAMultiLineLabel("You can optionally specify how data is to be tranferred to the database device");
        dsyncRadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_RADB_DATA_SYNC"));
        dsyncRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DATA_SYNC"));
        dsyncDesc = new ASAMultiLineLabel(ASEUtils.getString("DB_DEVICE_WIZ_DSYNC_DESC"));
        directIORadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_RADB_DIRECT_IO"));
        directIORadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DIRECT_IO"));
        directIODesc = new ASAMultiLineLabel(ASEUtils.getString("DB_DEVICE_WIZ_DIRECTIO_DESC"));
        cachedIORadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_RADB_CACHED_IO"));
        cachedIORadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CACHED_IO"));
        cachedIODesc = new ASAMultiLineLabel(ASEUtils.getString("DB_DEVICE_WIZ_CACHEDIO_DESC"));
        // ButtonGroup.add registers the group with each button's model, so the group keeps working
        // after this local variable goes out of scope: selecting one button deselects the other
        // two.
        ButtonGroup radioButtonGroup = new ButtonGroup();
        radioButtonGroup.add(dsyncRadioButton);
        radioButtonGroup.add(directIORadioButton);
        radioButtonGroup.add(cachedIORadioButton);
        
        int rowNum = 0; 
        // Gridwidth 0 is REMAINDER, so each component takes the whole row.
        add(writeDescLabel, 1, rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(dsyncRadioButton, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // A left inset of 22 pixels indents each description under its radio button, and zero top
        // and bottom insets keep it close to that button. All three descriptions use the same
        // Insets.
        add(dsyncDesc, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
        add(directIORadioButton, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(directIODesc, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
        add(cachedIORadioButton, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(cachedIODesc, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
        
        // Rows 0 to 6 hold the label, the buttons and the descriptions. This glue on row 7 takes
        // all spare height through weighty 1.0, so those rows stay at the top.
        add(Box.createGlue(), 1, ++rowNum, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    
    }
}
