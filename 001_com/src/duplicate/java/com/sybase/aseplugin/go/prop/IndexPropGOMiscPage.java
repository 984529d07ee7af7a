/*
 * Builds the miscellaneous tab of the index properties dialog. The first row holds a segment
 * chooser and its properties button across three columns. Below it are three read-only value pairs
 * for duplicate keys, duplicate rows and presorted data, then a cache strategy heading with two
 * indented check boxes, then three labelled spin boxes for rows per page, reserve page gap and
 * fill factor. Unlike the other pages, rows come from a running gridy counter. Each pair's caption
 * advances it with a pre-increment and the value reuses it, so rows run from 0 for the segment row
 * to 13 for the glue. Because of this, a row can be inserted or moved without renumbering the
 * rest.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This panel is the miscellaneous page in the index properties dialog.
 */
public class IndexPropGOMiscPage extends ASABaseGridBagPanel {

    public ASALabel segmentLabel;
    public ASAComboBox segmentComboBox;
    public ASAButton propertiesButton;
    public ASALabel dupKeysLabel;
    public ASALabel dupKeysTextLabel;
    public ASALabel dupRowsLabel;
    public ASALabel dupRowsTextLabel;
    public ASALabel preSortedLabel;
    public ASALabel preSortedTextLabel;
    public ASALabel cacheStrategyLabel;
    public ASACheckBox mostRecentCheckBox;
    public ASACheckBox bufferPrefetchCheckBox;
    public ASALabel rowPerPageLabel;
    public ASESpinBox rowPerPageSpinBox;
    public ASALabel reservePageGapLabel;
    public ASESpinBox reservePageGapSpinBox;
    public ASALabel fillFactorLabel;
    public ASESpinBox fillFactorSpinBox;

    /**
     * Constructor.
     */
    public IndexPropGOMiscPage() {
        super();
        this.segmentLabel = new ASALabel(MessageText.getString("LABC_SEGMENT"));
        this.segmentLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SEGMENT"));
        this.segmentComboBox = new ASAComboBox();
        this.segmentComboBox.setHasIconTextData(true);
        // A fixed preferred width of 130 keeps the combo box from sizing itself to its longest
        // entry.
        this.segmentComboBox.setPreferredWidth(130);
        this.segmentLabel.setLabelFor(this.segmentComboBox);
        // The button has its own mnemonic, separate from the segment caption's.
        this.propertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
        this.propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));
        this.dupKeysLabel = new ASALabel(MessageText
                .getString("LABC_DUPLICATE_KEYS"));
        this.dupKeysTextLabel = new ASALabel();
        this.dupRowsLabel = new ASALabel(MessageText
                .getString("LABC_DUPLICATE_ROWS"));
        this.dupRowsTextLabel = new ASALabel();
        this.preSortedLabel = new ASALabel(MessageText
                .getString("LABC_DATA_PRESORTED"));
        this.preSortedTextLabel = new ASALabel();
        this.cacheStrategyLabel = new ASALabel(MessageText
                .getString("LABC_CACHE_STRATEGY"));
        // The check box caption and mnemonic keys start with INDEX_WIZ_, so they come from that
        // message set, not from the LABC_/MNEM_ keys used elsewhere on this page.
        this.mostRecentCheckBox = new ASACheckBox(MessageText
                .getString("INDEX_WIZ_CHKC_MOST_RECENT"));
        this.mostRecentCheckBox.setMnemonic(Support
                .getMnemonic("INDEX_WIZ_MNEM_MOST_RECENT"));
        this.bufferPrefetchCheckBox = new ASACheckBox(MessageText
                .getString("INDEX_WIZ_CHKC_BUFFER_PREFETCH"));
        this.bufferPrefetchCheckBox.setMnemonic(Support
                .getMnemonic("INDEX_WIZ_MNEM_BUFFER_PREFETCH"));
        this.rowPerPageLabel = new ASALabel(MessageText
                .getString("LABC_ROWS_PER_PAGE"));
        this.rowPerPageLabel.setDisplayedMnemonic(Support
                .getMnemonic("MNEM_ROWS_PER_PAGE"));
        // Each of the three spin boxes is built with the same argument of 1 and sized for six
        // digits. Each caption's mnemonic then moves focus to its spin box through setLabelFor.
        this.rowPerPageSpinBox = new ASESpinBox(1);
        this.rowPerPageSpinBox.setPreferredWidthToDigits(6);
        this.rowPerPageLabel.setLabelFor(this.rowPerPageSpinBox);
        this.reservePageGapLabel = new ASALabel(MessageText
                .getString("LABC_RESERVE_PAGE_GAP"));
        this.reservePageGapLabel.setDisplayedMnemonic(Support
                .getMnemonic("MNEM_RESERVE_PAGE_GAP"));
        this.reservePageGapSpinBox = new ASESpinBox(1);
        this.reservePageGapSpinBox.setPreferredWidthToDigits(6);
        this.reservePageGapLabel.setLabelFor(this.reservePageGapSpinBox);
        this.fillFactorLabel = new ASALabel(MessageText
                .getString("LABC_FILL_FACTOR"));
        this.fillFactorLabel.setDisplayedMnemonic(Support
                .getMnemonic("MNEM_FILL_FACTOR"));
        this.fillFactorSpinBox = new ASESpinBox(1);
        this.fillFactorSpinBox.setPreferredWidthToDigits(6);
        this.fillFactorLabel.setLabelFor(this.fillFactorSpinBox);
        // gridy stays at 0 for the whole segment row. Every later add either pre-increments it to
        // start a new row or reuses it to fill column 1 of the current row.
        int gridy = 0;
        this.add(this.segmentLabel,0,gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // Only the combo box has horizontal weight in this row, so it takes the extra width. The
        // properties button stays at its natural size in column 2.
        this.add(this.segmentComboBox,1,gridy,1,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.propertiesButton,2,gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        ASASeparator sep1 = new ASASeparator();
        // Width 0 equals GridBagConstraints.REMAINDER, so each separator spans all three columns,
        // on rows 1, 5 and 9.
        this.add(sep1,0,++gridy,0,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.dupKeysLabel,0,++gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // This reuses gridy without incrementing, so the value lands beside its caption on row 2.
        // The two rows after it follow the same pattern for rows 3 and 4.
        this.add(this.dupKeysTextLabel,1,gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.dupRowsLabel,0,++gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.dupRowsTextLabel,1,gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.preSortedLabel,0,++gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.preSortedTextLabel,1,gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        ASASeparator sep2 = new ASASeparator();
        this.add(sep2,0,++gridy,0,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        // The cache strategy heading takes a row of its own (6). The two check boxes below it get
        // rows 7 and 8.
        this.add(this.cacheStrategyLabel,0,++gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // INSETS_INDENT shifts the check boxes right so they read as options under the heading.
        // REMAINDER width and NONE fill keep each box at its natural size in its own full-width
        // row.
        this.add(this.mostRecentCheckBox,0,++gridy,0,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS_INDENT,0,0);
        this.add(this.bufferPrefetchCheckBox,0,++gridy,0,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS_INDENT,0,0);
        ASASeparator sep3 = new ASASeparator();
        this.add(sep3,0,++gridy,0,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.rowPerPageLabel,0,++gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // The spin boxes use NONE fill and zero weight, so they keep the six-digit width set
        // earlier instead of stretching.
        this.add(this.rowPerPageSpinBox,1,gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.reservePageGapLabel,0,++gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.reservePageGapSpinBox,1,gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.fillFactorLabel,0,++gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.fillFactorSpinBox,1,gridy,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // Glue.
        Component glue = Box.createGlue();
        // The glue lands on row 13 and is the only cell with weighty 1.0, so it takes all spare
        // height and keeps every row above it pinned to the top.
        this.add(glue,0,++gridy,0,1,1.0,1.0,GridBagConstraints.CENTER
                ,GridBagConstraints.BOTH,ASAGOConstants.INSETS_NONE,0,0);
    }
}
