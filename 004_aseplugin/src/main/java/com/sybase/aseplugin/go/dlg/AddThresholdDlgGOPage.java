/*
 * Builds the form for a threshold: a free-space amount with a unit chooser, an execute label, a
 * procedures scroll pane and an add-procedure button. Instead of a row counter, the constructor
 * places each widget at a fixed grid cell. Row 0 holds the label, field and unit. Row 1 holds the
 * execute label. Row 2 holds the scroll pane across three columns. Row 3 holds the button under
 * the unit column.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Graphical object panel for adding threshold dialog.
 */
public class AddThresholdDlgGOPage extends ASEMnemGridBagPanel {

    /**
     * Built during field initialisation, before the constructor. Its mnemonic and target are set
     * only in the constructor, after the text field exists.
     */
    public ASALabel freeSpaceLabel = new ASALabel(ASEUtils.getString("ADD_THRESHOLD_DLG_SENC_FREE_SPACE"));
    public ASETextField freeSpaceTextField;
    public ASAComboBox unitComboBox;
    public ASALabel executeLabel;
    public ASAScrollPane proceduresScrollPane;
    public ASAButton addStoredProcedureButton;

    public AddThresholdDlgGOPage() {
               
        freeSpaceLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ADD_THRESHOLD_DLG_MNEM_FREE_SPACE"));
        freeSpaceTextField = new ASETextField();
        freeSpaceTextField.setPreferredWidth(100);
        freeSpaceLabel.setLabelFor(freeSpaceTextField);
        
        //---- unitComboBox ----
        unitComboBox = new ASAComboBox();
        unitComboBox.setPreferredWidth(70);
        
        //---- executeLabel ----
        executeLabel = new ASALabel(ASEUtils.getString("ADD_THRESHOLD_DLG_SENC_EXECUTE"));
        executeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ADD_THRESHOLD_DLG_MNEM_EXECUTE"));
        
        //======== proceduresScrollPane ========
        {
            proceduresScrollPane = new ASAScrollPane();
            proceduresScrollPane.setPreferredSize(new Dimension(300, 150));
        }
        
        //---- addStoredProcedureButton ----
        addStoredProcedureButton = new ASAButton(ASEUtils.getString("MSG_ADD_PROCEDURE"));
        addStoredProcedureButton.setMnemonic(ASEUtils.getMnemonic("BTTN_MNEM_WIZ_ADD_PROCEDURE"));
        add(freeSpaceLabel, 0, 0, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The field has weightx 1.0, so it widens with the dialog while the unit combo keeps its
        // width of 70.
        add(freeSpaceTextField, 1, 0, 1, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(unitComboBox, 2, 0, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(executeLabel, 0, 1, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The scroll pane is the only cell with weighty, so it takes all the spare height.
        add(proceduresScrollPane, 0, 2, 3, 1, 1.0, 1.0,
               GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // Column 2 puts the button under the unit combo, at the right edge of the three-column
        // grid.
        add(addStoredProcedureButton, 2, 3, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    }


}
