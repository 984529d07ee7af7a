/*
 * Builds a property page with two lists stacked one above the other, tables by name and owner and
 * indexes by name and table type, and a Properties button below them. Each list has a bold-free
 * label with a mnemonic above it. The labels, text strings and column headings are fetched once in
 * the constructor and the components are placed one row at a time. All components are public
 * fields, and the page itself loads no rows and adds no actions.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * SegmentPropGOPage3 class
 */
public class SegmentPropGOPage3 extends ASABaseGridBagPanel {

    //===========================
    //  Segment panel components
    //===========================

    //Tables/Indexes
    public ASALabel tablesLabel = new ASALabel(MessageText.getString("SEGMENT_PROP_SENC_TABLES"));
    public ASAMultiList tablesMultiList;
    public ASALabel indexesLabel;
    public ASAMultiList indexesMultiList;
    public ASAButton propertiesButton;



     /**
    *   Instantiates an SegmentPropGOPage3 object.
    */
    public SegmentPropGOPage3(){
        tablesLabel.setDisplayedMnemonic(Support.getMnemonic("SEGMENT_PROP_MNEM_TABLES"));
        indexesLabel = new ASALabel(MessageText.getString("SEGMENT_PROP_SENC_INDEXES"));
        indexesLabel.setDisplayedMnemonic(Support.getMnemonic("SEGMENT_PROP_MNEM_INDEXES"));
        // The name heading is fetched once and used as the first column of both lists, so both
        // lists show the same text there.
        String nameText = MessageText.getString("DISP_NAME_TEXT");
        String ownerText = MessageText.getString("MSG_OWNER");
        String tableTypeText = MessageText.getString("MSG_TABLE_TYPE");
        tablesMultiList = new ASAMultiList(new String[] {nameText, ownerText});
        // Column 0 of each list is flagged as holding an icon together with its text; the name
        // column is the one that carries an icon.
        tablesMultiList.setColumnHasIconTextData(0, true);
        // The preferred size is set on each list's own scroll pane, and it is that scroll pane,
        // not the list, that gets added to the panel further down.
        tablesMultiList.getScrollPane().setPreferredSize(new Dimension(300,100));
        tablesLabel.setLabelFor(tablesMultiList);
        indexesMultiList = new ASAMultiList(new String[] {nameText, tableTypeText});
        indexesMultiList.setColumnHasIconTextData(0, true);
        indexesMultiList.getScrollPane().setPreferredSize(new Dimension(300,100));
        indexesLabel.setLabelFor(indexesMultiList);
        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));
        // The row counter is raised by a pre-increment at each placement. Label, list, label, list
        // and button therefore land in rows 0 to 4 in the order written, and reordering these
        // calls reorders the page.
        int rowNo = 0;
        add(tablesLabel,                0, rowNo, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        // Both list panes carry weights of 1.0, so spare height is split evenly between them. For
        // example, 80 extra pixels gives 40 to each.
        add(tablesMultiList.getScrollPane(), 0, ++rowNo, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        add(indexesLabel,               0, ++rowNo, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        add(indexesMultiList.getScrollPane(), 0, ++rowNo, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        // The button does not fill its cell and is anchored EAST, so it sits at its own size at
        // the right edge under the indexes list.
        add(propertiesButton,           0, ++rowNo, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    }
}
