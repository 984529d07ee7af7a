/*
 * Builds the panel for adding a device to a database. From the top it holds an intro line, a
 * device-type question with mutually exclusive Data and Transaction log radio buttons, a
 * three-column device list, and a size spin box with an MB label. The components the caller needs
 * (the radio buttons, the list and the spin box) are public, while the static labels are private.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * 
 * This is the page displayed when adding devices to a database... This is
 * extended off of an ASABaseGridBagPanel
 * 
 */
public class AddDeviceToDatabaseDlgGOPage extends ASABaseGridBagPanel
{
    private ASALabel       introLabel      = new ASALabel( MessageText.getString( "LABC_SENT_ADD_DBDEV_INTRO" ) );
    public ASALabel        deviceTypeLabel = new ASALabel( MessageText.getString( "LABC_QUES_DEV_TYPE" ) );
    public ASARadioButton  dataRadioButton;
    public ASARadioButton  logRadioButton;
    public ASAMultiList    devicesMultiList;
    private ASALabel       sizeLabel;
    /**
     * Public so the caller can read the requested size. The unit is shown only as the MB label
     * beside it.
     */
    public ASESpinBox      sizeSpinBox;
    private ASALabel       mBLabel;

    /**
     * Constructs an AddDeviceToDatabaseDlgGOPage
     * 
     */
    public AddDeviceToDatabaseDlgGOPage()
    {
        // Current grid row
        int curRow = 0;

        this.add( introLabel, 0, curRow++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( deviceTypeLabel, 0, curRow++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );

        // Adding both buttons to one ButtonGroup makes choosing one clear the other.
        ButtonGroup dlgButtonGroup = new ButtonGroup(  );
        dataRadioButton = new ASARadioButton( MessageText.getString( "MSG_DATA" ) );
        dataRadioButton.setMnemonic( Support.getMnemonic( "MNEM_DATA" ) );
        // Data starts selected, so the group always has a choice even if the user never touches
        // it.
        dataRadioButton.setSelected( true );
        logRadioButton = new ASARadioButton( MessageText.getString( "MSG_TRANSACTION_LOG" ) );
        logRadioButton.setMnemonic( Support.getMnemonic( "MNEM_TRANSACTION_LOG" ) );
        dlgButtonGroup.add( dataRadioButton );
        dlgButtonGroup.add( logRadioButton );

        this.add( dataRadioButton, 0, curRow++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_FIRST, 0, 0 );
        this.add( logRadioButton, 0, curRow++, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0 );

        // Column headers for the device list: name, size in MB and unused space in MB, in that
        // order.
        String[] strings = {
            MessageText.getString( "DISP_NAME_TEXT" ), MessageText.getString( "DISP_SIZE_MB_TEXT" ),
            MessageText.getString( "DISP_UNUSED_MB_TEXT" )
        };
        devicesMultiList = new ASAMultiList( strings );
        devicesMultiList.getScrollPane().setPreferredSize( new Dimension( 200, 130 ) );
        // Column 0 is marked as holding icon-plus-text data, so the name cells carry an icon next
        // to the device name.
        devicesMultiList.setColumnHasIconTextData( 0, true );
        // The scroll pane is what gets added, not the list itself. With both weights at 1.0 and
        // BOTH fill, the list grows in both directions when the dialog is resized, starting from
        // 200 by 130.
        this.add( devicesMultiList.getScrollPane(), 0, curRow++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0 );

        sizeLabel = new ASALabel( MessageText.getString( "LABC_SIZE" ) );
        sizeLabel.setDisplayedMnemonic( Support.getMnemonic( "MNEM_SIZE" ) );
        sizeSpinBox = new ASESpinBox(  );
        sizeLabel.setLabelFor( sizeSpinBox );
        mBLabel = new ASALabel( MessageText.getString( "MSG_MB" ) );

        // The size row uses `curRow` without incrementing it, so the label, spin box and MB label
        // all sit on row 5.
        this.add( sizeLabel, 0, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( sizeSpinBox, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( mBLabel, 2, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );

        this.add( Box.createGlue(  ), 0, curRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0 );
    }
}
