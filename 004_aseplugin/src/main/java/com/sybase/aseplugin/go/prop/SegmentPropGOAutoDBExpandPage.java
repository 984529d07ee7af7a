/*
 * Builds a property page with a threshold section (set check box, free-space field, unit list) and
 * a segment section (clear and disable check boxes, grow-by and maximum-size fields with unit
 * lists), followed by a description and three action buttons. The constructor creates the
 * components, gives them localized text and mnemonics, and places them all on one grid. No
 * listeners are attached and no values are read or written here. All the components are public
 * fields for the code that holds the page to use.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SegmentPropGOAutoDBExpandPage extends ASEBaseGridBagPanel
{
   /**
    * These two are created in field initializers, which run after super(...) returns, so the base
    * constructor cannot see them. The constructor body then adds the check box's mnemonic.
    */
   public ASALabel thresholdLabel = new ASALabel(ASEUtils.getString("LABC_THRESHOLD_POLICY"));
   
   public ASACheckBox setCheckBox = new ASACheckBox(ASEUtils.getString("THRESHOLD_SET"));
   
   public ASALabel spaceLabel;
   public ASETextField spaceTextField;
   public ASAComboBox unitComboBox;
   
   public ASALabel segmentLabel;

   public ASALabel growByLabel;
   public ASETextField growByTextField;
   public ASAComboBox growByUnitComboBox;
   
   public ASALabel maxSizeLabel;
   public ASETextField maxSizeTextField;
   public ASAComboBox maxSizeUnitComboBox;
   
   public ASACheckBox clearPolicyCheckBox;
   public ASACheckBox disableCheckBox;
   
   public ASEMultiLineLabel descMultiLineLabel;

   public ASAButton checkButton;
   public ASAButton expandButton;
   public ASAButton simulateButton;
   
   public SegmentPropGOAutoDBExpandPage()
   {
      super(ASEBaseGridBagPanel.PROPERTIES);
      
      setCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_THRESHOLD_SET"));

      spaceLabel = new ASALabel(ASEUtils.getString("LABC_FREE_SPACE"));
      spaceLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_FREE_SPACE"));
      
      spaceTextField = new ASETextField();
      // Each numeric field gets its own NumericsOnlyDocument. A Swing Document holds the text of
      // the field it backs, so sharing one instance would make the fields show the same value.
      spaceTextField.setDocument(new NumericsOnlyDocument(false));
      
      // Linking the label to the field makes the label's displayed mnemonic move focus into the
      // field.
      spaceLabel.setLabelFor(spaceTextField);
      
      unitComboBox = new ASAComboBox();
      
      segmentLabel = new ASALabel(ASEUtils.getString("LABC_SEGMENT_POLICY"));
      
      growByLabel = new ASALabel(ASEUtils.getString("LABC_GROW_BY"));
      growByLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_GROW_BY"));
      
      growByTextField = new ASETextField();
      growByTextField.setDocument(new NumericsOnlyDocument(false));
      
      growByLabel.setLabelFor(growByTextField);
      
      growByUnitComboBox = new ASAComboBox();
      
      maxSizeLabel = new ASALabel(ASEUtils.getString("LABC_MAX_SIZE"));
      maxSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_MAX_SIZE"));
      
      maxSizeTextField = new ASETextField();
      maxSizeTextField.setDocument(new NumericsOnlyDocument(false));
      
      maxSizeLabel.setLabelFor(maxSizeTextField);
      
      maxSizeUnitComboBox = new ASAComboBox();
      
      clearPolicyCheckBox = new ASACheckBox(ASEUtils.getString("POLICY_CLEAR"));
      clearPolicyCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_POLICY_CLEAR"));
      
      disableCheckBox = new ASACheckBox(ASEUtils.getString("DISABLE_EXPANSION"));
      disableCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_DISABLE_EXPANSION"));
      
      checkButton = new ASAButton(ASEUtils.getString("CHECK"));
      checkButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CHECK"));
      
      expandButton = new ASAButton(ASEUtils.getString("EXPAND"));
      expandButton.setMnemonic(ASEUtils.getMnemonic("MNEM_EXPAND"));
      
      simulateButton = new ASAButton(ASEUtils.getString("SIMULATE"));
      simulateButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SIMULATE"));
      
      descMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SEGMENT_PROP_SENT_EXPAND_SIMULATE"));
      
      Support.fillUnitList(unitComboBox);
      Support.fillUnitList(maxSizeUnitComboBox);
      
      // Widths are made equal only when the three captions differ in character count. For example,
      // captions of 8, 6 and 8 characters trigger makeComponentsSameWidth, while three 6-character
      // captions skip it and keep their own preferred widths.
      if (simulateButton.getText().length() != expandButton.getText().length() ||
          simulateButton.getText().length() != checkButton.getText().length())
         makeComponentsSameWidth(new ASAButton[] {simulateButton, expandButton, checkButton});
      
      // Rows start at 1 and labels at column 1, which leaves column 0 to the full-width separator
      // and glue. The add(...) arguments read as gridx, gridy, gridwidth, gridheight, weightx,
      // weighty, anchor, fill, insets, ipadx, ipady, and row++ on a row's last component moves on
      // to the next row.
      int row = 1;
      
      add(thresholdLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST, 
          GridBagConstraints.NONE, INSETS, 0, 0);
      add(checkButton, 3, row++, 1, 1, 0, 0, GridBagConstraints.EAST,
          GridBagConstraints.NONE, INSETS, 0, 0);
      
      add(setCheckBox, 1, row++, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);
      
      add(spaceLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
              GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
      // Only the column-2 text fields have weightx 1, so they take any extra width while labels
      // and unit lists keep their preferred size.
      add(spaceTextField, 2, row, 1, 1, 1, 0, GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      add(unitComboBox, 3, row++, 1, 1, 0, 0, GridBagConstraints.EAST,
              GridBagConstraints.NONE, INSETS, 0, 0);
      
      // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the separator spans from column 0 to
      // the end of row 4.
      add(new ASASeparator(), 0, row++, 0, 1, 1, 0, GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(segmentLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST, 
              GridBagConstraints.NONE, INSETS, 0, 0);
      // The policy check boxes span columns 2 and 3 on rows 5 and 6, and segmentLabel sits beside
      // only the first of them.
      add(clearPolicyCheckBox, 2, row++, 2, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
      add(disableCheckBox, 2, row++, 2, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS_LAST, 0, 0);
      add(growByLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);
      add(growByTextField, 2, row, 1, 1, 1, 0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      add(growByUnitComboBox, 3, row++, 1, 1, 0, 0, GridBagConstraints.EAST,
          GridBagConstraints.NONE, INSETS, 0, 0);
      add(maxSizeLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);
      add(maxSizeTextField, 2, row, 1, 1, 1, 0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      add(maxSizeUnitComboBox, 3, row++, 1, 1, 0, 0, GridBagConstraints.EAST,
          GridBagConstraints.NONE, INSETS, 0, 0);
      
      // The description spans columns 1 and 2 over rows 9 and 10, beside simulateButton on row 9
      // and expandButton on row 10.
      add(descMultiLineLabel, 1, row, 2, 2, 1, 0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
      add(simulateButton, 3, row++, 1, 1, 0, 0, GridBagConstraints.EAST,
              GridBagConstraints.NONE, INSETS, 0, 0);
      add(expandButton, 3, row++, 1, 1, 0, 0, GridBagConstraints.EAST,
              GridBagConstraints.NONE, INSETS, 0, 0);
      
      // This glue sits at row 11 with weighty 1 and fills both ways, so it takes the spare height
      // and keeps the rows above at the top.
      add(Box.createGlue(), 0, row++, 0, 1, 1, 1, GridBagConstraints.CENTER,
          GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
      
   }
}
