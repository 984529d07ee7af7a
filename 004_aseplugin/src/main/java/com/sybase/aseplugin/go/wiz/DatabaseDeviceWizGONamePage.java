/*
 * Builds a wizard page that asks for a name in a text field and for the path of a file that must
 * not exist yet, below three lines of explanatory text and one hidden note. The constructor
 * creates every component and pairs each caption with its input through a mnemonic and
 * setLabelFor. It then places them row by row with the base page's add, whose arguments follow
 * GridBagConstraints order (gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
 * insets, ipadx, ipady). The page adds no listeners and reads no values, and all its components
 * are public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseDeviceWizGONamePage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel     welcomeMultiLineLabel;
    public ASEMultiLineLabel     introMultiLineLabel;
    public ASEMultiLineLabel     noteVCSLabel;
    public ASEMultiLineLabel     nameMultiLineLabel;
    public ASALabel              deviceNameLabel;
    public ASETextField          nameTextField;
    public ASEMultiLineLabel     physicalNameMultiLineLabel;
    public ASALabel              deviceFileNameLabel;
    public ASEFileNameEditor     deviceFileNameEditor;

    public DatabaseDeviceWizGONamePage()
    {
        super(ASEImages.getDatabaseDeviceWizardImage());
        
        welcomeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DATABASE_DEVICE_WIZ_SENT_WELCOME"));

        introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DATABASE_DEVICE_WIZ_SENT_INTRO"));
        
        noteVCSLabel = new ASEMultiLineLabel(ASEUtils.getString("CLUSTER_WIZ_MEMBERSHIP_STORAGE"));
        // Hidden at construction: a grid-bag layout skips invisible components, so this label's
        // row (row 3) takes no height until something calls setVisible(true) on it.
        noteVCSLabel.setVisible(false);
        
        nameMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DATABASE_DEVICE_WIZ_SENT_QUES_NAME"));
        deviceNameLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_NAME"));        
        deviceNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_NAME"));
        nameTextField = new ASETextField();
        // With both a displayed mnemonic and setLabelFor set, pressing the mnemonic moves focus to
        // the name field.
        deviceNameLabel.setLabelFor(nameTextField);
        
        physicalNameMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DATABASE_DEVICE_WIZ_SENT_PHYSICAL_NAME"));
       
        deviceFileNameEditor = new ASEFileNameEditor(3, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.DAT_FILES);
        deviceFileNameLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE_PATH"));
        deviceFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEVICE_PATH"));
        // The label targets the editor's inner text field rather than the editor itself, so its
        // mnemonic puts focus where text is typed.
        deviceFileNameLabel.setLabelFor(deviceFileNameEditor.getTextField());
        deviceFileNameEditor.alignLeftLabel(deviceFileNameLabel);
        
        // Each add below pre-increments rowNum, so the components take rows 0 to 7 in order and
        // the glue lands on row 8. On the name and path rows a fixed-width caption sits in column
        // 1, and the column-2 input, the only one there with weightx 1.0, takes the spare width.
        int rowNum = 0;        
        // Gridwidth 0 is REMAINDER, so the label fills the rest of its row.
        add(welcomeMultiLineLabel, 1, rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(introMultiLineLabel, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(nameMultiLineLabel, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(noteVCSLabel, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(deviceNameLabel, 1, ++rowNum, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(nameTextField, 2, rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(physicalNameMultiLineLabel, 1, ++rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Anchor NORTHWEST keeps the label at the top of the row if the editor is taller. The
        // other rows use WEST.
        add(deviceFileNameLabel, 1, ++rowNum, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(deviceFileNameEditor, 2, rowNum, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        // Weighty 1.0 with fill VERTICAL lets this glue take all spare height, which pushes
        // every row above it to the top.
        add(Box.createGlue(), 1, ++rowNum, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
