/*
 * Builds an index properties page of labelled controls. It has a segment chooser with a properties
 * button and three empty value labels for the duplicate-key, duplicate-row and presorted settings.
 * It also has two cache-strategy check boxes and three numeric spin boxes. The constructor creates
 * each control and links every caption that has a mnemonic to its control with setLabelFor. It
 * then places all of them top to bottom in a grid, with separators between the groups. Every
 * control is a public field and nothing here loads or reads a value, so the owner of the page must
 * fill and read the controls after construction.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Grid page whose whole layout is fixed in the constructor; later code only changes the contents
 * of the public controls.
 */
public class IndexPropGOMiscPage extends ASEBaseGridBagPanel {
    
    public ASALabel       segmentLabel;
    public ASAComboBox    segmentComboBox;
    public ASAButton      propertiesButton;
    
    public ASALabel       dupKeysLabel;
    /**
     * The three text labels paired with the duplicate and presorted captions are created with no
     * text and only display a value; none of them takes input.
     */
    public ASALabel       dupKeysTextLabel; 
    public ASALabel       dupRowsLabel;
    public ASALabel       dupRowsTextLabel;
    public ASALabel       preSortedLabel;
    public ASALabel       preSortedTextLabel;
    
    public ASALabel       cacheStrategyLabel;
    public ASACheckBox    mostRecentCheckBox;
    public ASACheckBox    bufferPrefetchCheckBox;
    public ASALabel       rowPerPageLabel;
    public ASASpinBox     rowPerPageSpinBox;
    public ASALabel       reservePageGapLabel;
    public ASASpinBox     reservePageGapSpinBox;
    public ASALabel       fillFactorLabel;
    public ASASpinBox     fillFactorSpinBox;

    public IndexPropGOMiscPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        
        
        // The caption gets the mnemonic, and the setLabelFor call below hands focus to the combo
        // box when that mnemonic is used.
        segmentLabel = new ASALabel(ASEUtils.getString("LABC_SEGMENT"));
        segmentLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SEGMENT"));
        segmentComboBox = new ASAComboBox();
        segmentComboBox.setHasIconTextData(true);
        segmentComboBox.setPreferredWidth(130);
        segmentLabel.setLabelFor(segmentComboBox);
        // The button gets a mnemonic and a caption, but no action listener is attached here.
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));
        
        dupKeysLabel = new ASALabel(ASEUtils.getString("LABC_DUPLICATE_KEYS"));
        dupKeysTextLabel = new ASALabel();
        dupRowsLabel = new ASALabel(ASEUtils.getString("LABC_DUPLICATE_ROWS"));
        dupRowsTextLabel = new ASALabel();
        preSortedLabel = new ASALabel(ASEUtils.getString("LABC_DATA_PRESORTED"));
        preSortedTextLabel = new ASALabel();
        
        cacheStrategyLabel = new ASALabel(ASEUtils.getString("LABC_CACHE_STRATEGY"));
        // The check box captions and mnemonics come from keys with the INDEX_WIZ prefix, unlike
        // the LABC and MNEM keys used by the other controls.
        mostRecentCheckBox = new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_MOST_RECENT")); //$NON-NLS-1$
        mostRecentCheckBox.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_MOST_RECENT")); //$NON-NLS-1$
        bufferPrefetchCheckBox = new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_BUFFER_PREFETCH")); //$NON-NLS-1$
        bufferPrefetchCheckBox.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_BUFFER_PREFETCH")); //$NON-NLS-1$
        rowPerPageLabel = new ASALabel(ASEUtils.getString("LABC_ROWS_PER_PAGE"));
        rowPerPageLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ROWS_PER_PAGE"));                
        // Unlike the two spin boxes below, this one gets no setMaximum call, so its upper bound is
        // whatever ASASpinBox has by default.
        rowPerPageSpinBox = new ASASpinBox(1);
        rowPerPageSpinBox.setPreferredWidthToDigits(6);
        rowPerPageLabel.setLabelFor( rowPerPageSpinBox);
        
        reservePageGapLabel = new ASALabel(ASEUtils.getString("LABC_RESERVE_PAGE_GAP"));
        reservePageGapLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESERVE_PAGE_GAP"));
        reservePageGapSpinBox = new ASASpinBox(1);
        // Caps the reserve page gap at 255. The six-digit preferred width set next leaves room for
        // more digits than that.
        reservePageGapSpinBox.setMaximum(255);
        reservePageGapSpinBox.setPreferredWidthToDigits(6);
        reservePageGapLabel.setLabelFor(reservePageGapSpinBox);

        fillFactorLabel = new ASALabel(ASEUtils.getString("LABC_FILL_FACTOR"));
        fillFactorLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_FILL_FACTOR"));
        fillFactorSpinBox = new ASASpinBox(1);  
        // Caps the fill factor at 100.
        fillFactorSpinBox.setMaximum(100);
        fillFactorSpinBox.setPreferredWidthToDigits(6);
        fillFactorLabel.setLabelFor(fillFactorSpinBox);
          
        // Tracks the grid row. A pre-increment inside an add call starts a new row, and a bare
        // curRow++ does the same for a separator. Traced through the code: segment row 0,
        // separator 1, duplicate keys 2, duplicate rows 3, presorted 4, separator 5, cache
        // strategy caption 6, the two check boxes 7 and 8, separator 9, rows per page 10, reserve
        // page gap 11, fill factor 12, glue 13.
        int curRow = 0;

        add(segmentLabel, 0, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
        // Only the combo box in this row has a horizontal weight of 1.0 with HORIZONTAL fill, so
        // it takes the extra width. The caption in column 0 and the button in column 2 keep their
        // natural size.
        add(segmentComboBox, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 2, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);

        curRow++;
        // A width argument of 0 equals GridBagConstraints.REMAINDER, so the separator stretches
        // across every column of its row.
        add(new ASASeparator(), 0, curRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        
        // The caption and its value share the row by reading curRow after the pre-increment.
        // Moving the ++ onto the second call would split them across two rows.
        add(dupKeysLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(dupKeysTextLabel, 1, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        
        add(dupRowsLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(dupRowsTextLabel, 1, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        
        add(preSortedLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(preSortedTextLabel, 1, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        curRow++;
        add(new ASASeparator(), 0, curRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(cacheStrategyLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        // Each check box sits on its own row spanning all columns. INSETS_FIRST and INSETS_LAST
        // replace INSETS, which spaces the pair apart from the rows around it.
        add(mostRecentCheckBox, 0, ++curRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE,  INSETS_FIRST, 0, 0);
        add(bufferPrefetchCheckBox, 0, ++curRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        curRow++;
        add(new ASASeparator(), 0, curRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(rowPerPageLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        // The spin boxes use fill NONE and weight 0.0, so they keep the width set by
        // setPreferredWidthToDigits and do not stretch.
        add(rowPerPageSpinBox, 1, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        		GridBagConstraints.NONE, INSETS, 0, 0);

        add(reservePageGapLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(reservePageGapSpinBox, 1, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        		GridBagConstraints.NONE, INSETS, 0, 0);

        add(fillFactorLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(fillFactorSpinBox, 1, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        		GridBagConstraints.NONE, INSETS, 0, 0);

        // add glue at the bottom to assign extra space
        add(Box.createGlue(), 0, ++curRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
                
    }
    
}
