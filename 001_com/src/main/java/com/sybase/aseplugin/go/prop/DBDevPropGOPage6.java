/*
 * Builds a form for automatic expansion settings: a heading, a check box, then two rows for
 * grow-by and maximum size. Each of those rows holds a caption, a text field and a unit combo box.
 * Components sit in columns 1 to 3, leaving column 0 to the glue row at the bottom. The
 * constructor creates the components and links each text field to its caption, then places them
 * row by row. The unit combo boxes are created empty.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBDevPropGOPage6 extends ASABaseGridBagPanel {
    public ASALabel expansionLabel =
            new ASALabel(MessageText.getString("LABC_AUTOMATIC_DATABASE_EXPANSION"));
    public ASACheckBox setCheckBox =
            new ASACheckBox(MessageText.getString("SET_POLCIES_DBD"));
    public ASALabel growByLabel;
    public ASATextField growByText;
    public ASAComboBox growByUnitComboBox;
    public ASALabel maxSizeLabel;
    public ASATextField maxSizeText;
    public ASAComboBox maxSizeUnitComboBox;
    public ASACheckBox clearPolicyCheckBox;

    public DBDevPropGOPage6() {
        setCheckBox.setMnemonic(Support.getMnemonic("MNEM_SET_POLICIES_DBD"));
        growByLabel = new ASALabel(MessageText.getString("LABC_GROW_BY"));
        growByLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_GROW_BY"));
        growByText = new ASATextField();
        growByLabel.setLabelFor(growByText);
        growByUnitComboBox = new ASAComboBox();

        maxSizeLabel = new ASALabel(MessageText.getString("LABC_MAX_SIZE"));
        maxSizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_MAX_SIZE"));
        maxSizeText = new ASATextField();
        maxSizeLabel.setLabelFor(maxSizeText);
        maxSizeUnitComboBox = new ASAComboBox();

        int row = 0;
        // A span of 0 is the value of GridBagConstraints.REMAINDER, so the heading and the check
        // box below each run from column 1 to the end of their row; the heading is centred in it.
        add(expansionLabel, 1, row, 0, 1,
                0, 0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        row++;
        add(setCheckBox, 1, row, 0, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        row++;
        // The grow-by row uses weight 0, so how its columns share extra width is set by the
        // maximum size row below.
        add(growByLabel, 1, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(growByText, 2, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(growByUnitComboBox, 3, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        // All three maximum size components have weight 1.0. GridBagLayout takes each column's
        // weight from its heaviest component, so these spread extra width over columns 1 to 3
        // rather than packing them to the left.
        add(maxSizeLabel, 1, row, 1, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(maxSizeText, 2, row, 1, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(maxSizeUnitComboBox, 3, row, 1, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);


        row++;
        Component filler = Box.createGlue();

        // The glue starts at column 0 and spans to the end of the row with weight in both
        // directions, so it takes leftover height and keeps the rows above at the top.
        add(filler, 0, row, 0, 1,
                1.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }


}
