/*
 * Builds a property page for a table's partition settings. It has two grouped radio buttons, a
 * text field beside the partition choice, four caption-and-value rows of page statistics, and a
 * four-column list of partitions. All the work happens in the constructor, which creates each
 * widget with localized text from MessageText and places it on a two-column grid. Every widget is
 * a public field and the class has no other methods, so filling in values, reading the choice and
 * reacting to clicks are left to the code that holds the page.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class TablePropGOPartitionPage extends ASABaseGridBagPanel
{
    /**
     * The partition choice shares a grid row with the text field beside it, while the unpartition
     * choice stands alone on the row above.
     */
    public ASARadioButton partitionRadioButton;
    public ASATextField partitionTextField;
    
    public ASARadioButton unpartitionRadioButton;
    
    /**
     * Each statistic is a caption label plus an ASETextLabel created with no text, and nothing in
     * this class ever writes to the value labels.
     */
    public ASALabel averagePagesLabel;
    public ASETextLabel averagePagesTextLabel;
    
    public ASALabel maximumPagesLabel;
    public ASETextLabel maximumPagesTextLabel;
    
    public ASALabel minimumPagesLabel;
    public ASETextLabel minimumPagesTextLabel;
    
    public ASALabel ratioLabel;
    public ASETextLabel ratioTextLabel;
    
    /**
     * Holds one row per partition; its scroll pane, not the list itself, is what gets placed on
     * the grid.
     */
    public ASAMultiList partitionsMultiList;
    
    public TablePropGOPartitionPage()
    {
        super();
        // Button text and mnemonic come from separate resource keys, so a changed caption and its
        // mnemonic key have to be kept in step.
        partitionRadioButton = new ASARadioButton(MessageText.getString("TABLE_PROP_RADB_PARTITION")); //$NON-NLS-1$
        partitionRadioButton.setMnemonic(Support.getMnemonic("TABLE_PROP_MNEM_PARTITION")); //$NON-NLS-1$
        partitionTextField = new ASATextField();
        
        unpartitionRadioButton = new ASARadioButton(MessageText.getString("TABLE_PROP_RADB_UNPARTITION")); //$NON-NLS-1$
        unpartitionRadioButton.setMnemonic(Support.getMnemonic("TABLE_PROP_MNEM_UNPARTITION")); //$NON-NLS-1$
        // Putting both buttons in one group makes them a pair of choices rather than two
        // independent toggles.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { partitionRadioButton,
                unpartitionRadioButton });
        
        averagePagesLabel = new ASALabel(MessageText.getString("TABLE_PROP_LABC_AVERAGE_PAGES")); //$NON-NLS-1$
        averagePagesTextLabel = new ASETextLabel();
        maximumPagesLabel = new ASALabel(MessageText.getString("TABLE_PROP_LABC_MAXIMUM_PAGES")); //$NON-NLS-1$
        maximumPagesTextLabel = new ASETextLabel();
        minimumPagesLabel = new ASALabel(MessageText.getString("TABLE_PROP_LABC_MINIMUM_PAGES")); //$NON-NLS-1$
        minimumPagesTextLabel = new ASETextLabel();
        ratioLabel = new ASALabel(MessageText.getString("TABLE_PROP_LABC_RATIO")); //$NON-NLS-1$
        ratioTextLabel = new ASETextLabel();

        String partitionIdHeader = MessageText.getString("TABLE_PROP_DISP_PARTITION_ID"); //$NON-NLS-1$
        String firstPageHeader = MessageText.getString("TABLE_PROP_DISP_FIRST_PAGE"); //$NON-NLS-1$
        String controlPageHeader = MessageText.getString("TABLE_PROP_DISP_CONTROL_PAGE"); //$NON-NLS-1$
        String ptnDataPagesHeader = MessageText.getString("TABLE_PROP_DISP_PTN_DATA_PAGES"); //$NON-NLS-1$
        
        // The header array fixes the column order as id, first page, control page, then data
        // pages, and rows added elsewhere are read against this order.
        partitionsMultiList = new ASAMultiList(new String[] { partitionIdHeader, firstPageHeader,
                controlPageHeader, ptnDataPagesHeader });
        // Sets the starting size of the list area to 300 by 100 pixels; the grid can still stretch
        // it, since the list gets all spare weight below.
        partitionsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 100));
        
        // y is the current grid row: each caption starts a new row with ++y and its partner reuses
        // y, giving row 0 unpartition, 1 partition, 2 to 5 the statistics, and 6 the list.
        int y = 0;
        
        // Arguments follow the GridBagConstraints constructor order: column, row, width, height, x
        // and y weights, anchor, fill, insets, then padding.
        add(unpartitionRadioButton, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
        add(partitionRadioButton, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        // A weight of 1.0 across gives column 1 all extra width, so the field and value labels
        // widen while column 0 keeps its captions at natural size.
        add(partitionTextField, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);
        
        add(averagePagesLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(averagePagesTextLabel, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(maximumPagesLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(maximumPagesTextLabel, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(minimumPagesLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(minimumPagesTextLabel, 1, y, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(ratioLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(ratioTextLabel, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        // Spanning both columns with weight 1.0 each way and fill BOTH lets the list take all
        // leftover width and height when the page grows.
        add(partitionsMultiList.getScrollPane(), 0, ++y, 2, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
