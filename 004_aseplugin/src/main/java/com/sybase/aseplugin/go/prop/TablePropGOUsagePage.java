/*
 * Builds the Usage page of the table properties dialog. It holds a segment combo box with a
 * Properties button, four right-aligned space figures, a "show in" combo box and an approximate
 * row count, split into three bands by two separators. The constructor creates the widgets, pairs
 * each combo box with its label for keyboard access, and lays everything out row by row on a
 * three-column grid. A final glue row soaks up extra height, and all widgets are public fields
 * left empty here for other code to fill.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.SwingConstants;

/**
 * The Usage page of the Table Properties dialog box.
 */
public class TablePropGOUsagePage extends ASEBaseGridBagPanel {

    // Constructor
    
    public TablePropGOUsagePage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        
        // segmentLabel comes from its field initializer, which runs before the constructor body,
        // so it can take a mnemonic before the combo box it labels exists.
        segmentLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SEGMENT"));
        
        segmentComboBox = new ASAComboBox();
        segmentComboBox.setHasIconTextData(true);
        segmentComboBox.setPreferredWidth(100);
        // This links the label to the combo box so that the label's displayed mnemonic moves focus
        // to the combo box. It has to come after segmentComboBox is created.
        segmentLabel.setLabelFor(segmentComboBox);
        
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));
        
        spaceReservedLabel = new ASALabel(ASEUtils.getString("LABC_SPACE_RESERVED"));
        spaceReservedTextLabel = new ASETextLabel();
        
        usedByDataLabel = new ASALabel(ASEUtils.getString("LABC_USED_BY_DATA"));
        usedByDataTextLabel = new ASETextLabel();
        
        usedByIndexLabel = new ASALabel(ASEUtils.getString("LABC_USED_BY_INDEX"));
        usedByIndexTextLabel = new ASETextLabel();
        
        unusedLabel = new ASALabel(ASEUtils.getString("LABC_UNUSED"));
        unusedTextLabel = new ASETextLabel();
        
        showInLabel = new ASALabel(ASEUtils.getString("LABC_SHOW_IN"));
        showInLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SHOW_IN"));
        showInComboBox = new ASAComboBox();
        // As with the segment pair, this link can only be made once showInComboBox has been built
        // on the line above.
        showInLabel.setLabelFor(showInComboBox);
        
        rowsLabel = new ASALabel(ASEUtils.getString("LABC_ROWS_APPROXIMATE"));
        rowsTextLabel = new ASETextLabel();
        
        // align text fields' content to the right
        
        spaceReservedTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Right alignment is limited to the four space figures, including spaceReservedTextLabel
        // above, so numbers of different lengths end at the same edge. rowsTextLabel keeps its
        // default alignment.
        usedByDataTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        usedByIndexTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        unusedTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        
        // layout this page
        
        int _row = 0;
        
        // Row 0 is the only row that uses column 2. The Properties button has zero weight and
        // column 1 is the only weighted column, so spare width widens the segment combo box alone.
        add(segmentLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(segmentComboBox, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 2, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        _row++;
        // A grid width of 0 equals GridBagConstraints.REMAINDER, so the separator runs from column
        // 0 to the end of the row, across all three columns.
        add(new ASASeparator(), 0, _row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(spaceReservedLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(spaceReservedTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(usedByDataLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(usedByDataTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(usedByIndexLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(usedByIndexTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(unusedLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(unusedTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(showInLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(showInComboBox, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        // The second separator divides the space figures and the show-in choice from the row count
        // below.
        add(new ASASeparator(), 0, _row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(rowsLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(rowsTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        Component _glue = Box.createGlue();
        _row++;
        // The glue is the only row with vertical weight and spans the full row with width 0, so
        // extra height collects below the row count and every row above stays packed at the top.
        add(_glue, 0, _row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    // other components
    
    public ASALabel segmentLabel = new ASALabel(ASEUtils.getString("LABC_SEGMENT"));
    public ASAComboBox segmentComboBox;
    public ASAButton propertiesButton;
    
    public ASALabel spaceReservedLabel;
    public ASETextLabel spaceReservedTextLabel;
    
    public ASALabel usedByDataLabel;
    public ASETextLabel usedByDataTextLabel;
    
    public ASALabel usedByIndexLabel;
    public ASETextLabel usedByIndexTextLabel;
    
    public ASALabel unusedLabel;
    public ASETextLabel unusedTextLabel;
    
    public ASALabel showInLabel;
    public ASAComboBox showInComboBox;
    
    public ASALabel rowsLabel;
    public ASETextLabel rowsTextLabel;
    
}
