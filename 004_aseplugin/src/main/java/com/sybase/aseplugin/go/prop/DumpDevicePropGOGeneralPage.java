/*
 * Lays out a general properties page for a dump device: an icon beside the device name, then type,
 * physical name and capacity in megabytes. Each of these is a caption and a value label, with
 * separators after the name and type rows. Only the value labels and the capacity caption are
 * public, so other classes fill in the values. Glue in the last row takes the leftover height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class DumpDevicePropGOGeneralPage extends ASEBaseGridBagPanel {
    public DumpDevicePropGOGeneralPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        // A preferred size of 250 by 250 pixels sets the page's starting size before layout.
        setPreferredSize(new Dimension(250, 250));
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getDeviceLargeImage()));
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        typeTextLabel = new ASETextLabel();
        physicalNameLabel = new ASALabel(ASEUtils.getString("LABC_PHYSICAL_NAME"));
        physicalTextLabel = new ASETextLabel();
        // Built as the capacity text, then " (", the MB text and "):", so the unit appears inside
        // the caption.
        capacityLabel = new ASALabel(ASEUtils.getString("LABC_CAPACITY") + " (" + ASEUtils.getString("MSG_MB") + "):");
        capacityTextLabel = new ASETextLabel();
        int row = 0;
        add(iconLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The row++ sits in the second call of each pair, so both components get the current row.
        // The post-increment then moves the separator below onto the next row.
        add(nameTextLabel, 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(typeLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(physicalNameLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(physicalTextLabel, 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(capacityLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(capacityTextLabel, 1, row, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // Width 0 (REMAINDER) with both weights 1.0 and fill BOTH makes the glue fill all spare
        // space under the rows.
        add(Box.createGlue(), 0, row, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    private ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    private ASALabel typeLabel;
    public ASETextLabel typeTextLabel;
    private ASALabel physicalNameLabel;
    public ASETextLabel physicalTextLabel;
    public ASALabel capacityLabel;
    public ASETextLabel capacityTextLabel;
}
