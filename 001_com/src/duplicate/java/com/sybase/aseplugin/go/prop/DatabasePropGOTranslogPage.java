/*
 * Builds the transaction log form as a two-column grid split by separators into three groups: a
 * binding choice, an I/O size choice, and a last-chance threshold display showing a segment icon
 * and name. Each group opens with a multi-line description spanning both columns, followed by a
 * caption in column 0 and its control or value in column 1. The constructor creates and links the
 * components first, then places them with a running row index, ending with a glue row that takes
 * spare height. The combo boxes get no items here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class DatabasePropGOTranslogPage extends ASABaseGridBagPanel {
    public ASEMultiLineLabel translogMultiLineLabel =
            new ASEMultiLineLabel(MessageText.getString("DB_PROP_SENT_TRASACTION_LOG"));
    public ASALabel bindingLabel = new ASALabel(MessageText.getString("DB_PROP_LABC_BINDING"));
    public ASAComboBox bindingComboBox = new ASAComboBox();
    public ASEMultiLineLabel ioSizeMultiLineLabel;
    public ASALabel ioSizeLabel;
    public ASAComboBox ioSizeComboBox;
    public ASEMultiLineLabel lastChanceMultiLineLabel;
    public ASALabel segmentIconLabel;
    public ASETextLabel segmentTextLabel;

    public DatabasePropGOTranslogPage() {
        // Binding
        bindingLabel.setLabelFor(bindingComboBox);
        // With setLabelFor above, the displayed mnemonic moves focus to the binding combo box; the
        // two calls can come in either order.
        bindingLabel
                .setDisplayedMnemonic(Support.getMnemonic("DB_PROP_MNEM_BINDING"));

        // Io size.
        ioSizeMultiLineLabel =
                new ASEMultiLineLabel(MessageText.getString("DB_PROP_SENT_IO_SIZE"));
        ioSizeLabel = new ASALabel(MessageText.getString("DB_PROP_LABC_IO_SIZE"));
        ioSizeComboBox = new ASAComboBox();
        ioSizeLabel.setLabelFor(ioSizeComboBox);
        ioSizeLabel.setDisplayedMnemonic(Support.getMnemonic("DB_PROP_MNEM_IO_SIZE"));

        // Last chance.
        lastChanceMultiLineLabel =
                new ASEMultiLineLabel(MessageText.getString("DB_PROP_SENT_THRESHOLD"));
        // The segment icon stands where a caption would, in column 0 of the last group, with its
        // name to its right.
        segmentIconLabel =
                new ASALabel(new ImageIcon(ASEImages.getSegmentLargeImage()));
        segmentTextLabel = new ASETextLabel();

        int row = 0;
        // Description labels use weight 0 but HORIZONTAL fill, so they stretch across both columns
        // to the width the combo boxes give the grid.
        add(translogMultiLineLabel, 0, row, 2, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Binding.
        row++;
        add(bindingLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Only value components and the glue carry weight 1.0, which lets the control side grow
        // with the dialog while captions keep their size.
        add(bindingComboBox, 1, row, 1, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Io size.
        row++;
        ASASeparator separator = new ASASeparator();
        // The separator spans both columns so the rule runs full width between groups.
        add(separator, 0, row, 2, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(ioSizeMultiLineLabel, 0, row, 2, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(ioSizeLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(ioSizeComboBox, 1, row, 1, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Last chance.
        row++;
        ASASeparator separator1 = new ASASeparator();
        add(separator1, 0, row, 2, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(lastChanceMultiLineLabel, 0, row, 2, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(segmentIconLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(segmentTextLabel, 1, row, 2, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        Component filler = Box.createGlue();
        // Glue with weight 1.0 both ways on the last row takes the leftover space so the groups
        // stay packed at the top.
        add(filler, 0, row, 2, 1,
                1.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0);


    }


}
