/*
 * Builds the table locking page from two titled sub-panels stacked in an outer grid bag. The upper
 * panel holds three grouped radio buttons for the lock scheme. The lower panel holds four
 * label/field pairs for space management settings. Glue below both takes the extra height. Each
 * sub-panel keeps its own grid, so its row numbers are independent of the outer panel's. The
 * owning code reads and sets the public fields, and no listeners are attached here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class TablePropGOLockingsPage extends ASABaseGridBagPanel
{
    /**
     * This panel is created at declaration, unlike spaceManagementPanel, which the constructor
     * creates before filling it.
     */
    public ASABaseTitledGridBagPanel lockSchemePanel = new ASABaseTitledGridBagPanel(MessageText.getString("TPNL_LOCK_SCHEME"));
    public ASARadioButton allPagesRadioButton;
    public ASARadioButton dataPagesRadioButton;
    public ASARadioButton dataRowsRadioButton;
    
    public ASABaseTitledGridBagPanel spaceManagementPanel;
    public ASALabel maxRowsPerPageLabel;
    public ASATextField maxRowsPerPageTextField;
    public ASALabel expectedRowSizeLabel;
    public ASATextField expectedRowSizeTextField;
    public ASALabel reservePageGapLabel;
    public ASATextField reservePageGapTextField;
    public ASALabel fillFactorLabel;
    public ASATextField fillFactorTextField;
    
    public TablePropGOLockingsPage() 
    {
        allPagesRadioButton = new ASARadioButton(MessageText.getString("TABLE_PROP_RADB_ALL_PAGES"));
        allPagesRadioButton.setMnemonic(Support.getMnemonic("TABLE_PROP_MNEM_ALL_PAGES"));
        
        dataPagesRadioButton = new ASARadioButton(MessageText.getString("TABLE_PROP_RADB_DATA_PAGES"));
        dataPagesRadioButton.setMnemonic(Support.getMnemonic("TABLE_PROP_MNEM_DATA_PAGES"));
        
        dataRowsRadioButton = new ASARadioButton(MessageText.getString("TABLE_PROP_RADB_DATA_ROWS"));
        dataRowsRadioButton.setMnemonic(Support.getMnemonic("TABLE_PROP_MNEM_DATA_ROWS"));
        
        // The group makes the three scheme buttons mutually exclusive, so at most one of them is
        // selected.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{allPagesRadioButton,dataPagesRadioButton,dataRowsRadioButton});
        
        int x = 0;
        // The rows start at 1 and row 0 stays empty. Grid-bag rows set only relative order, so the
        // unused row adds no visible gap.
        int y = 1;
        // The three buttons use INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST according to their
        // position in the stack. If a button is added or moved, its insets must change to match
        // its new position.
        lockSchemePanel.add(this.allPagesRadioButton,   x,y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_FIRST, 0, 0);
        
        y = 2;
        lockSchemePanel.add(this.dataPagesRadioButton, x,y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        y = 3;
        lockSchemePanel.add(this.dataRowsRadioButton, x,y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);
        
        spaceManagementPanel = new ASABaseTitledGridBagPanel(MessageText.getString("TPNL_SPACE_MANAGEMENT"));
        maxRowsPerPageLabel = new ASALabel(MessageText.getString("LABC_MAX_ROWS_PER_PAGE"));
        maxRowsPerPageLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_MAX_ROWS_PER_PAGE"));
        maxRowsPerPageTextField = new ASATextField();
        // Each label/field pair is linked the same way, so every mnemonic in the space management
        // panel focuses its field.
        maxRowsPerPageLabel.setLabelFor(maxRowsPerPageTextField);

        expectedRowSizeLabel = new ASALabel(MessageText.getString("LABC_EXPECTED_ROW_SIZE"));
        expectedRowSizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_EXPECTED_ROW_SIZE"));
        expectedRowSizeTextField = new ASATextField();
        expectedRowSizeLabel.setLabelFor(expectedRowSizeTextField);

        reservePageGapLabel = new ASALabel(MessageText.getString("LABC_RESERVE_PAGE_GAP"));
        reservePageGapLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_RESERVE_PAGE_GAP"));
        reservePageGapTextField = new ASATextField();
        reservePageGapLabel.setLabelFor(reservePageGapTextField);

        fillFactorLabel = new ASALabel(MessageText.getString("LABC_FILL_FACTOR"));
        fillFactorLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_FILL_FACTOR"));
        fillFactorTextField = new ASATextField();
        fillFactorLabel.setLabelFor(fillFactorTextField);
        
        // Row numbering restarts at 4 inside spaceManagementPanel, giving rows 4 to 7. These
        // values are unrelated to the rows in lockSchemePanel because each panel has its own grid.
        y = 4;
        spaceManagementPanel.add(maxRowsPerPageLabel,x,y,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // Fields use the literal column 1 while labels use x, which is still 0. Grid width 0
        // (REMAINDER) and weight 1.0 let each field fill the rest of its row.
        spaceManagementPanel.add(maxRowsPerPageTextField,1,y,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        y++;
        spaceManagementPanel.add(expectedRowSizeLabel,x,y,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        spaceManagementPanel.add(expectedRowSizeTextField,1,y,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        y++;
        spaceManagementPanel.add(reservePageGapLabel,x,y,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        spaceManagementPanel.add(reservePageGapTextField,1,y,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        y++;
        spaceManagementPanel.add(fillFactorLabel,x,y,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        spaceManagementPanel.add(fillFactorTextField,1,y,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);

        // y is reset for the outer panel. lockSchemePanel takes row 1, spaceManagementPanel row 2
        // and the glue row 3.
        y = 1;
        
        // Both sub-panels span the full width with horizontal fill but no vertical weight, so they
        // keep their natural height.
        add(lockSchemePanel,x,y,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        
        y++;
        add(spaceManagementPanel,x,y,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        
        y++;
        // The glue is the only component with vertical weight, so it takes the leftover height and
        // keeps both titled panels at the top.
        add(Box.createGlue(),0,y,0,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,ASAGOConstants.INSETS_NONE,0,0);
    }
}
