/*
 * Lays out a properties page in three sections split by separators: a caption with a binding combo
 * box, a caption with an I/O size combo box, and a caption followed by a segment icon and text
 * label. Two columns are used, with captions on the left and editors or values on the right. Glue
 * in the last row takes the leftover height, so the rows stay at the top. All components are
 * public fields that other classes fill, and the page sets no values itself.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class DatabasePropGOTranslogPage extends ASEBaseGridBagPanel
{

    public DatabasePropGOTranslogPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        translogMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_PROP_SENT_TRASACTION_LOG"));
        bindingLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_BINDING"));
        bindingComboBox = new ASAComboBox();
        // setLabelFor ties the label to the combo box, so pressing the mnemonic set on the next
        // line moves focus to the combo box.
        bindingLabel.setLabelFor(bindingComboBox);
        bindingLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_BINDING"));
        ioSizeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_PROP_SENT_IO_SIZE"));
        ioSizeLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_IO_SIZE"));
        ioSizeComboBox = new ASAComboBox();
        ioSizeLabel.setLabelFor(ioSizeComboBox);
        ioSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_IO_SIZE"));
        lastChanceMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_PROP_SENT_THRESHOLD"));

        segmentIconLabel = new ASALabel(new ImageIcon(ASEImages.getSegmentLargeImage()));
        segmentTextLabel = new ASETextLabel();

        int row = 0;
        // Section captions span both columns with width 2. Row is advanced on its own line, so
        // every add call for one row shares the same index.
        add(translogMultiLineLabel, 0, row, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // Labels use fill NONE and stay at their natural size. Combo boxes use fill HORIZONTAL
        // and stretch.
        add(bindingLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A weight x of 1.0 puts all spare width into column 1, because the labels in column 0
        // carry weight 0.
        add(bindingComboBox, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(new ASASeparator(), 0, row, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(ioSizeMultiLineLabel, 0, row, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(ioSizeLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(ioSizeComboBox, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(new ASASeparator(), 0, row, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(lastChanceMultiLineLabel, 0, row, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(segmentIconLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The text label starts in column 1 and spans two columns beside the icon in column 0.
        add(segmentTextLabel, 1, row, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        row++;
        // Weight y 1.0 with fill BOTH makes this empty glue take all extra height, which keeps
        // every row above at its preferred height.
        add(Box.createGlue(), 0, row, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    public ASEMultiLineLabel translogMultiLineLabel;
    public ASALabel bindingLabel;
    public ASAComboBox bindingComboBox;
    public ASEMultiLineLabel ioSizeMultiLineLabel;
    public ASALabel ioSizeLabel;
    public ASAComboBox ioSizeComboBox;
    public ASEMultiLineLabel lastChanceMultiLineLabel;
    public ASALabel segmentIconLabel;
    public ASETextLabel segmentTextLabel;

}
