/*
 * Builds the resize device page. It shows the space already allocated as read-only text, a
 * numbers-only field for the extra space with a unit combo beside it, and a skip-alloc check box.
 * The grid has three columns: the label, the value, and the unit combo. Rows 0 and 1 hold the size
 * rows, row 2 the check box, and row 3 a glue row that takes the leftover space. The public fields
 * are left for other code to read and fill, such as the allocated size label.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This is the page containing the source fields for
 * the resize device dialog.
 */
public class ResizeDeviceDlgGOPage extends ASEBaseGridBagPanel {
    /*---------------------------------------------------------------------
     | Member Variables
    '--------------------------------------------------------------------*/
    public ASALabel      sizeLabel;
    public ASALabel      incrementalSizeLabel;    
    public ASETextLabel  sizeTextLabel;
    public ASALabel      sizeUnitLabel;
    public ASETextField  incrementalSizeText;
    public ASAComboBox   unitComboBox;
    public ASACheckBox   skipAllocCheckBox;


    public ResizeDeviceDlgGOPage() {
        super(ASEBaseGridBagPanel.DIALOG);
        sizeLabel = new ASALabel(ASEUtils.getString("LABC_SPACE_ALLOCATED"));
        incrementalSizeLabel = new ASALabel(ASEUtils.getString("MSG_INCREMENTAL_SPACE"));
        sizeTextLabel = new ASETextLabel();
        incrementalSizeText = new ASETextField();
        // Replacing the field's document routes every typed character through
        // NumericsOnlyDocument, so the increment field is meant to hold numbers only.
        incrementalSizeText.setDocument(new NumericsOnlyDocument(false));
        // A preferred width of 100 keeps the field narrow; weightx 1 in the layout still lets it
        // stretch.
        incrementalSizeText.setPreferredWidth(100);
        
        unitComboBox = new ASAComboBox();
        // Support fills the unit choices here, before the combo is placed, so the combo is never
        // shown empty.
        Support.fillUnitList(unitComboBox);
        skipAllocCheckBox = new ASACheckBox(ASEUtils.getString("CHBC_SKIP_ALLOC"));
        skipAllocCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SKIP_ALLOC"));
        
        int row = 0;

        add(sizeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The postfix row++ moves to row 1 after the allocated-size row is placed.
        add(sizeTextLabel, 1, row++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(incrementalSizeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(incrementalSizeText, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The unit combo sits in column 2 with no insets, right after the field, and keeps zero
        // weight so only the field widens.
        add(unitComboBox, 2, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        row++;
        
        // A grid width of 0 is GridBagConstraints.REMAINDER, so the check box spans all three
        // columns of row 2.
        add(skipAllocCheckBox, 0, row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        
        // The glue is alone in row 3 and has weights 1 in both directions, so it takes all spare
        // space. This keeps the rows above packed at the top.
        add(Box.createGlue(), 0, row++, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
