/*
 * Builds the form panel for adding or changing a memory pool. The constructor adds every component
 * to a grid, one row at a time. An intro sentence and a current-pool header come first, followed
 * by rows for I/O buffer size, amount in pool and wash size, each with a label, an input and a
 * unit. Under a separator there is an affected-pool header, then take-from and remaining-amount
 * rows. All fields are public and have no listeners here, so filling the combo boxes and reading
 * the inputs is left to the code that creates the page.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This is the page displayed in the Add/Change Memory Pool Dialog... This is
 * extended off of an ASABaseGridBagPanel
 * 
 */
public class AddChangeMemoryPoolDlgGOPage extends ASABaseGridBagPanel
{
    /**
     * Field initializers run before the constructor body, so this label and the two below already
     * exist when the constructor starts setting mnemonics. The other fields stay null until the
     * constructor assigns them.
     */
    public ASEMultiLineLabel changesMultiLineLabel = new ASEMultiLineLabel(
                                                            MessageText.getString( "ADD_MEM_DLG_SENT_CHANGES" ) );

    public ASALabel          currentPoolLabel      = new ASALabel(
                                                            MessageText.getString( "ADD_MEM_DLG_LABC_CURRENT_POOL" ) );
    public ASALabel          ioBufferSizeLabel     = new ASALabel(
                                                            MessageText.getString( "ADD_MEM_DLG_LABC_IO_BUFFER_SIZE" ) );
    public ASAComboBox       ioBufferSizeComboBox;
    public ASALabel          ioBufferSizeUnitLabel;
    public ASALabel          amountInPoolLabel;
    public ASATextField      amountInPoolTextField;
    public ASAComboBox       amountInPoolUnitComboBox;
    public ASALabel          washSizeLabel;
    public ASATextField      washSizeTextField;
    public ASAComboBox       washUnitComboBox;

    public ASALabel          affectedPoolLabel;
    public ASALabel          takeFromLabel;
    public ASAComboBox       takeFromComboBox;
    public ASALabel          takeFromUnitLabel;
    public ASALabel          remainingLabel;
    public ASALabel          remainingTextLabel;
    public ASALabel          remainingUnitLabel;

    /**
     * Constructs an AddChangeMemoryPoolDlgGOPage
     * 
     */
    public AddChangeMemoryPoolDlgGOPage()
    {
        // Each input row is wired the same way: the label gets a mnemonic key, and setLabelFor
        // points it at the input. Pressing that mnemonic then moves focus to the paired component.
        ioBufferSizeLabel.setDisplayedMnemonic( Support.getMnemonic( "ADD_MEM_DLG_MNEM_IO_BUFFER_SIZE" ) );
        ioBufferSizeComboBox = new ASAComboBox(  );
        // A preferred width of 100 is also given to the other unit-style combo boxes, so the
        // narrow column-1 and column-2 combos line up at the same width.
        ioBufferSizeComboBox.setPreferredWidth( 100 );
        ioBufferSizeLabel.setLabelFor( ioBufferSizeComboBox );

        // The I/O buffer size and take-from rows show a fixed KB unit label. The amount and wash
        // rows use a unit combo box instead, so the caller must combine the typed number with the
        // chosen unit.
        ioBufferSizeUnitLabel = new ASALabel( MessageText.getString( "MSG_KB" ) );

        amountInPoolLabel = new ASALabel( MessageText.getString( "ADD_MEM_DLG_LABC_AMOUNT_IN_POOL" ) );
        amountInPoolLabel.setDisplayedMnemonic( Support.getMnemonic( "ADD_MEM_DLG_MNEM_AMOUNT_IN_POOL" ) );
        amountInPoolTextField = new ASATextField(  );
        amountInPoolLabel.setLabelFor( amountInPoolTextField );
        amountInPoolUnitComboBox = new ASAComboBox(  );
        amountInPoolUnitComboBox.setPreferredWidth( 100 );

        washSizeLabel = new ASALabel( MessageText.getString( "ADD_MEM_DLG_LABC_WASH_SIZE" ) );
        washSizeLabel.setDisplayedMnemonic( Support.getMnemonic( "ADD_MEM_DLG_MNEM_WASH_SIZE" ) );
        washSizeTextField = new ASATextField(  );
        washSizeLabel.setLabelFor( washSizeTextField );
        washUnitComboBox = new ASAComboBox(  );
        washUnitComboBox.setPreferredWidth( 100 );

        affectedPoolLabel = new ASALabel( MessageText.getString( "ADD_MEM_DLG_LABC_AFFECTED_POOL" ) );
        takeFromLabel = new ASALabel( MessageText.getString( "ADD_MEM_DLG_LABC_TAKE_FROM" ) );
        takeFromLabel.setDisplayedMnemonic( Support.getMnemonic( "ADD_MEM_DLG_MNEM_TAKE_FROM" ) );
        takeFromComboBox = new ASAComboBox(  );
        takeFromLabel.setLabelFor( takeFromComboBox );
        takeFromUnitLabel = new ASALabel( MessageText.getString( "MSG_KB" ) );
        remainingLabel = new ASALabel( MessageText.getString( "ADD_MEM_DLG_LABC_REMAINING_AMOUNT" ) );
        remainingLabel.setDisplayedMnemonic( Support.getMnemonic( "ADD_MEM_DLG_MNEM_REMAINING_AMOUNT" ) );
        // Built with no text. Nothing on this page fills it, so the remaining amount has to be set
        // from outside through this public field.
        remainingTextLabel = new ASALabel(  );
        remainingLabel.setLabelFor( remainingTextLabel );
        remainingUnitLabel = new ASALabel( MessageText.getString( "MSG_MB" ) );

        // Rows run from 0 (intro) to 9 (bottom glue). Each `++yPos` before a block moves to the
        // next row, so inserting a row means adding one more increment in the right place.
        int yPos = 0;

        // If the add arguments are read as GridBagConstraints values (column, row, width, height,
        // weights, anchor, fill, insets, padding), a width of 0 equals
        // GridBagConstraints.REMAINDER. The intro then spans every column, and its weightx of 1.0
        // lets it stretch across the panel.
        this.add( changesMultiLineLabel, 0, yPos, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );

        // Row - Current Pool
        ++yPos;
        this.add( currentPoolLabel, 0, yPos, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - IO Buffer Size
        ++yPos;
        // Row labels use INSETS_INDENT while the section headers use INSETS, which sets the label
        // column in under its header.
        this.add( ioBufferSizeLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_INDENT, 0, 0 );
        // Only column 1 gets weightx 1.0 and horizontal fill, so extra width goes to the inputs.
        // The label column and unit column keep their preferred sizes.
        this.add( ioBufferSizeComboBox, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( ioBufferSizeUnitLabel, 2, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Amount In Pool
        ++yPos;
        this.add( amountInPoolLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_INDENT, 0, 0 );
        this.add( amountInPoolTextField, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );
        this.add( amountInPoolUnitComboBox, 2, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Wash Size
        ++yPos;
        this.add( washSizeLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_INDENT, 0, 0 );
        this.add( washSizeTextField, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( washUnitComboBox, 2, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Horizontal Separator
        ++yPos;
        ASASeparator horizontalSeparator = new ASASeparator(  );
        // The separator uses width 0 and horizontal fill to draw a full-width line between the
        // pool's own settings and the affected-pool section.
        this.add( horizontalSeparator, 0, yPos, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Affected Pool
        ++yPos;
        // This header spans three columns explicitly rather than using width 0, so it covers the
        // label, input and unit columns of the rows below.
        this.add( affectedPoolLabel, 0, yPos, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Take From
        ++yPos;
        this.add( takeFromLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_INDENT, 0, 0 );
        this.add( takeFromComboBox, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( takeFromUnitLabel, 2, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Remaining Amount
        ++yPos;
        this.add( remainingLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_INDENT, 0, 0 );
        this.add( remainingTextLabel, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( remainingUnitLabel, 2, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );

        // Add some padding to the bottom of the page
        java.awt.Component glue = Box.createGlue(  );
        ++yPos;
        // The glue is the only component with weighty 1.0, so it takes all spare vertical space
        // and the rows above stay packed at the top.
        this.add( glue, 0, yPos, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0 );
    }
}
