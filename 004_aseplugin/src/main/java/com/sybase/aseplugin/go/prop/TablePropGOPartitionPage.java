/*
 * Builds the Partition page of the table properties dialog as a two-column grid. Two radio buttons
 * choose between leaving the table unpartitioned and a partition count entered in a spin box, four
 * read-only text labels show page statistics, and a four-column partition list fills the bottom.
 * The constructor only creates and lays out widgets, and every widget is a public field so code
 * outside the page can read the choices and fill in the values. Rows are placed top to bottom by
 * incrementing _row, so a new row goes between the existing _row++ steps.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * The Partition page of the Table Properties dialog box.
 */
public class TablePropGOPartitionPage extends ASEBaseGridBagPanel {

    // Constructor
    
    public TablePropGOPartitionPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        // partitionRadioButton is made by its field initializer, which Java runs right after the
        // super call and before this line, so it already exists here even though its declaration
        // sits below the constructor.
        partitionRadioButton.setMnemonic(ASEUtils.getMnemonic("TABLE_PROP_MNEM_PARTITION"));
        
        partitionSpinBox = new ASESpinBox(2, 1, Integer.MAX_VALUE);
        
        unpartitionRadioButton = new ASARadioButton(ASEUtils.getString("TABLE_PROP_RADB_UNPARTITION"));
        unpartitionRadioButton.setMnemonic(ASEUtils.getMnemonic("TABLE_PROP_MNEM_UNPARTITION"));
        
        ASARadioButton _buttons[] = {
                partitionRadioButton,
                unpartitionRadioButton,
        };
        // Both radio buttons must exist before they are grouped, which is why the unpartition
        // button is built just above this call.
        ASAButtonGroup.createButtonGroup(_buttons);
        
        averagePagesLabel = new ASALabel(ASEUtils.getString("TABLE_PROP_LABC_AVERAGE_PAGES"));
        averagePagesTextLabel = new ASETextLabel();
        
        maximumPagesLabel = new ASALabel(ASEUtils.getString("TABLE_PROP_LABC_MAXIMUM_PAGES"));
        maximumPagesTextLabel = new ASETextLabel();
        
        minimumPagesLabel = new ASALabel(ASEUtils.getString("TABLE_PROP_LABC_MINIMUM_PAGES"));
        minimumPagesTextLabel = new ASETextLabel();
        
        ratioLabel = new ASALabel(ASEUtils.getString("TABLE_PROP_LABC_RATIO"));
        ratioTextLabel = new ASETextLabel();
        
        String _column_names[] = {
                ASEUtils.getString("TABLE_PROP_DISP_PARTITION_ID"),
                ASEUtils.getString("TABLE_PROP_DISP_FIRST_PAGE"),
                ASEUtils.getString("TABLE_PROP_DISP_CONTROL_PAGE"),
                ASEUtils.getString("TABLE_PROP_DISP_PTN_DATA_PAGES"),
        };
        partitionsMultiList = new ASAMultiList(_column_names);
        // The preferred size of 300 by 100 goes on the scroll pane rather than the list, because
        // the pane is the component that is added to the grid.
        partitionsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 100));
        
        // layout this page
        
        int _row = 0;
        
        // The unpartition choice takes row 0, above the partition choice. These two rows use
        // INSETS_FIRST and INSETS_LAST, while the statistics rows below use INSETS.
        add(unpartitionRadioButton, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        
        _row++;
        // The spin box shares this row, so the count sits beside the partition choice. Column 0
        // reaches a weight of 1.0 from this button and column 1 reaches 1.0 from the text labels
        // below, so GridBagLayout splits spare width evenly; 90 extra pixels give 45 to each
        // column, and the spin box's 0.5 does not change that.
        add(partitionRadioButton, 0, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        add(partitionSpinBox, 1, _row, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_LAST, 0, 0);
        
        _row++;
        add(averagePagesLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(averagePagesTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(maximumPagesLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(maximumPagesTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(minimumPagesLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(minimumPagesTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        add(ratioLabel, 0, _row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(ratioTextLabel, 1, _row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        _row++;
        // The list spans both columns and is the only row with vertical weight, so all spare
        // height goes to it and the statistics rows stay at their preferred height.
        add(partitionsMultiList.getScrollPane(), 0, _row, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        
    }

    // other components
    
    public ASARadioButton partitionRadioButton = new ASARadioButton(ASEUtils.getString("TABLE_PROP_RADB_PARTITION"));
    public ASESpinBox partitionSpinBox;
    
    public ASARadioButton unpartitionRadioButton;
    
    public ASALabel averagePagesLabel;
    public ASETextLabel averagePagesTextLabel;
    
    public ASALabel maximumPagesLabel;
    public ASETextLabel maximumPagesTextLabel;
    
    public ASALabel minimumPagesLabel;
    public ASETextLabel minimumPagesTextLabel;
    
    public ASALabel ratioLabel;
    public ASETextLabel ratioTextLabel;
    
    public ASAMultiList partitionsMultiList;
    
}
