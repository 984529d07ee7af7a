/*
 * Builds a properties page that shows a view's columns in a two-column name and type list under a
 * label. The list takes all extra space in both directions, and the owning code fills it through
 * the public field.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ViewPropGOColumnsPage extends ASEBaseGridBagPanel
{
    /**
     * Field initializers run right after the superclass constructor returns and before the rest of
     * this constructor. The label therefore already exists when its mnemonic is set below.
     */
    public ASALabel columnsLabel = new ASALabel(ASEUtils.getString("LABC_COLUMNS"));
    public ASAMultiList columnsMultiList;

    public ViewPropGOColumnsPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        int rows = 0;

        // columns label
        columnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_COLUMNS"));

        //columns scroll pane
        String nameText = ASEUtils.getString("DISP_NAME_TEXT");
        String typeText = ASEUtils.getString("DISP_TYPE_TEXT");
        columnsMultiList = new ASAMultiList(new String[] {nameText, typeText});
        columnsMultiList.setColumnHasIconTextData(0, true);
        columnsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));
        // Linking the label to the list makes the list the component that the label's mnemonic
        // refers to.
        columnsLabel.setLabelFor(columnsMultiList);

        add(columnsLabel, 0, rows++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(columnsMultiList.getScrollPane(), 0, rows++, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
