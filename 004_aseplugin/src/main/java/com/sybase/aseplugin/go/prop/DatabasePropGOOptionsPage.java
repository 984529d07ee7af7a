/*
 * Builds a properties page with a caption above a check list of options, and the list's scroll
 * pane takes all spare space. Both components are public fields that other classes fill and read.
 * The page adds no items itself.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DatabasePropGOOptionsPage extends ASEBaseGridBagPanel
{
    public DatabasePropGOOptionsPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // One column whose name is null. The header is then removed, so no column title shows
        // above the rows, and sorting is turned off.
        optionsMultiCheckList = new ASAMultiCheckList(new String[] { null });
        optionsMultiCheckList.setTableHeader(null);
        optionsMultiCheckList.setSorting(false);
        optionsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 200));

        int row = 0;
        add(optionsMultiLineLabel, 0, row++, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Weights of 1.0 in both directions with fill BOTH let the scroll pane take any extra
        // width and height beyond its 300 by 200 preferred size.
        add(optionsMultiCheckList.getScrollPane(), 0, row++, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
     * A field initializer runs after the super call and before the constructor body, so the label
     * already exists when the body adds it.
     */
    public ASEMultiLineLabel optionsMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_PROP_SENT_OPTIONS"));
    public ASAMultiCheckList optionsMultiCheckList;

}
