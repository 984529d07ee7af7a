/*
 * Lays out a database device wizard page for a growth policy: a description, a check box, then a
 * grow-by row and a maximum-size row, each with a text field and a unit combo box. The widgets are
 * public fields created by their initializers, and the instance block below sets mnemonics, label
 * targets and fixed preferred sizes before the constructor body places them. Rows are indexed from
 * 0: description 0, check box 1, grow-by 2, maximum size 5 and the glue filler 6.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseDeviceWizGOPage4 extends ASEBaseWizGOPage {

    public DatabaseDeviceWizGOPage4() {

      super(ASEImages.getDatabaseDeviceWizardImage());
      int row = 0;

      // A width of 6 spans this label over columns 1 to 6, instead of to the end of the row as the
      // other full-width rows here do.
      add(deviceMultiLineLabel, 1, row++, 6, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(setCheckBox, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(growByLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(growByText, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      add(growByUnitComboBox, 3, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      // two rows are left empty before the max size row
      row++;
      row++;
      add(maxSizeLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      // GridBagLayout gives a column the largest weightx of its single-column cells, so the 0.2
      // here leaves columns 2 and 3 at the 1.0 already set by the grow-by row.
      add(maxSizeText, 2, row, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      add(maxSizeUnitComboBox, 3, row++, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      Component filler = Box.createGlue();
      add(filler, 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER,
          GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    public ASEMultiLineLabel deviceMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_DEVICE_DESC_POLICY"));
    public ASACheckBox setCheckBox = new ASACheckBox(MessageText.getString("SET_POLCIES_DBD"));
    public ASALabel growByLabel = new ASALabel(MessageText.getString("LABC_GROW_BY"));
    public ASATextField growByText = new ASATextField();
    public ASAComboBox growByUnitComboBox = new ASAComboBox();
    public ASALabel maxSizeLabel = new ASALabel(MessageText.getString("LABC_MAX_SIZE"));
    public ASATextField maxSizeText = new ASATextField();
    public ASAComboBox maxSizeUnitComboBox = new ASAComboBox();

    {
    	setCheckBox.setMnemonic(Support.getMnemonic("MNEM_SET_POLICIES_DBD"));
    	growByLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_GROW_BY"));
        // Fill is NONE for these fields and combo boxes, so they keep this 75 by 20 size rather
        // than stretching with their columns.
        growByText.setPreferredSize(new Dimension(75, 20));
        growByLabel.setLabelFor(growByText);
        growByUnitComboBox.setPreferredSize(new Dimension(75, 20));
        maxSizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_MAX_SIZE"));
        maxSizeText.setPreferredSize(new Dimension(75, 20));
        maxSizeLabel.setLabelFor(maxSizeText);
        maxSizeUnitComboBox.setPreferredSize(new Dimension(75, 20));
    }
}
