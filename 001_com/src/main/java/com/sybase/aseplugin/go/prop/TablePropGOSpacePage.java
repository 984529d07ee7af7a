/*
 * Builds a property page showing a table's space use. It has a segment combo box with a Properties
 * button, four caption-and-value rows for reserved, data, index and unused space, a show-in combo
 * box, and a row count. The constructor creates each control with localized text and places it on
 * a three-column grid divided by two separators. All controls are public fields and nothing here
 * fills them or listens to them, so the values and combo box items come from the code holding the
 * page.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class TablePropGOSpacePage extends ASABaseGridBagPanel
{
    /**
     * The segment row is the only one that uses three columns: the label, the combo box, and the
     * Properties button in column 2.
     */
    public ASALabel segmentLabel;
    public ASAComboBox segmentComboBox;
    public ASAButton propertiesButton;
    
    /**
     * Each space figure is a caption label plus an empty ASETextLabel, and this class never sets
     * their text.
     */
    public ASALabel spaceReservedLabel;
    public ASETextLabel spaceReservedTextLabel;
    
    public ASALabel usedByDataLabel;
    public ASETextLabel usedByDataTextLabel;
    
    public ASALabel usedByIndexLabel;
    public ASETextLabel usedByIndexTextLabel;
    
    public ASALabel unusedLabel;
    public ASETextLabel unusedTextLabel;
    
    /**
     * Like the segment box, the show-in box is tied to its caption through setLabelFor and a
     * displayed mnemonic.
     */
    public ASALabel showInLabel;
    public ASAComboBox showInComboBox;
    
    public ASALabel rowsLabel;
    public ASETextLabel rowsTextLabel;
    
    public TablePropGOSpacePage()
    {
        super();
        // Captions that name an input get setDisplayedMnemonic plus setLabelFor, which link the
        // shortcut to that input, while the plain captions for value labels get neither.
        segmentLabel = new ASALabel(MessageText.getString("LABC_SEGMENT")); //$NON-NLS-1$
        segmentLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SEGMENT")); //$NON-NLS-1$
        segmentComboBox = new ASAComboBox();
        // Icon-text data and a preferred width of 100 are set only on the segment box; the show-in
        // box keeps its defaults.
        segmentComboBox.setHasIconTextData(true);
        segmentComboBox.setPreferredWidth(100);
        segmentLabel.setLabelFor(segmentComboBox);
        
        propertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES")); //$NON-NLS-1$
        propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES")); //$NON-NLS-1$
        
        spaceReservedLabel = new ASALabel(MessageText.getString("LABC_SPACE_RESERVED")); //$NON-NLS-1$
        spaceReservedTextLabel = new ASETextLabel();
        
        usedByDataLabel = new ASALabel(MessageText.getString("LABC_USED_BY_DATA")); //$NON-NLS-1$
        usedByDataTextLabel = new ASETextLabel();
        
        usedByIndexLabel = new ASALabel(MessageText.getString("LABC_USED_BY_INDEX")); //$NON-NLS-1$
        usedByIndexTextLabel = new ASETextLabel();
        
        unusedLabel = new ASALabel(MessageText.getString("LABC_UNUSED")); //$NON-NLS-1$
        unusedTextLabel = new ASETextLabel();
        
        showInLabel = new ASALabel(MessageText.getString("LABC_SHOW_IN")); //$NON-NLS-1$
        showInLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SHOW_IN")); //$NON-NLS-1$
        showInComboBox = new ASAComboBox();
        showInLabel.setLabelFor(showInComboBox);
        
        rowsLabel = new ASALabel(MessageText.getString("LABC_ROWS_APPROXIMATE")); //$NON-NLS-1$
        rowsTextLabel = new ASETextLabel();
        
        // y tracks the grid row: 0 segment, 1 separator, 2 to 5 space figures, 6 show-in, 7
        // separator, 8 rows, 9 glue. Each new row begins with ++y and the items after it on that
        // row reuse y.
        int y = 0;
        // Arguments follow the GridBagConstraints constructor order: column, row, width, height, x
        // and y weights, anchor, fill, insets, then padding.
        add(segmentLabel, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // A weight of 1.0 across puts all extra width in column 1, so the combo box and value
        // labels stretch while the captions and the button keep their natural size.
        add(segmentComboBox, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(propertiesButton, 2, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        ASASeparator sep = new ASASeparator();
        // Width 0 is GridBagConstraints.REMAINDER, so the separator spans every column, including
        // column 2, which only the Properties button uses.
        add(sep, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(spaceReservedLabel, 0, ++y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(spaceReservedTextLabel, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(usedByDataLabel, 0, ++y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(usedByDataTextLabel, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(usedByIndexLabel, 0, ++y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(usedByIndexTextLabel, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(unusedLabel, 0, ++y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(unusedTextLabel, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(showInLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // A width of 0 lets the show-in box run from column 1 to the end of the row, covering the
        // button column, while the value labels span only one column.
        add(showInComboBox, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // A fresh separator is needed here, since adding the first instance again would move it
        // rather than create a second line.
        sep = new ASASeparator();
        add(sep, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(rowsLabel, 0, ++y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(rowsTextLabel, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        // The glue is the only item with vertical weight, so it takes all spare height and keeps
        // the rows packed at the top.
        add(Box.createGlue(), 0, ++y, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
