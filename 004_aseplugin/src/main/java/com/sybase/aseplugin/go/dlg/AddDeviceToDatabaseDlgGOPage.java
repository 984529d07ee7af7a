/*
 * Lays out a page for picking database devices: an intro line, a three-column device list, a data
 * or transaction-log choice, and a size in megabytes. The radio buttons share a ButtonGroup, with
 * Data selected at the start. The list, radio buttons and spin box are public so the owning dialog
 * can reach them. The size and unit labels are private.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASELongSpinBox;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ButtonGroup;

public class AddDeviceToDatabaseDlgGOPage extends ASEMnemGridBagPanel {
    
    public ASALabel introLabel = new ASALabel(ASEUtils.getString("LABC_SENT_ADD_DBDEV_INTRO"));
    
    public ASALabel deviceTypeLabel = new ASALabel(ASEUtils.getString("LABC_QUES_DEV_TYPE"));
    
    public ASARadioButton dataRadioButton;
    
    public ASARadioButton logRadioButton;
    
    public ASAMultiList devicesMultiList;
    
    private ASALabel sizeLabel;
    
    public ASELongSpinBox sizeSpinBox;
    
    private ASALabel mBLabel;
    
    public AddDeviceToDatabaseDlgGOPage() {
        ButtonGroup buttonGroup = new ButtonGroup();
        dataRadioButton = new ASARadioButton(ASEUtils.getString("MSG_DATA"));
        dataRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DATA"));
        // Selecting Data up front gives the group a default, so one button is on before the user
        // clicks.
        dataRadioButton.setSelected(true);
        logRadioButton = new ASARadioButton(ASEUtils.getString("MSG_TRANSACTION_LOG"));
        logRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_TRANSACTION_LOG"));
        buttonGroup.add(dataRadioButton);
        buttonGroup.add(logRadioButton);
        
        String nameColumnText = ASEUtils.getString("DISP_NAME_TEXT");
        String sizeColumnText = ASEUtils.getString("DISP_SIZE_MB_TEXT");
        String unusedColumnText = ASEUtils.getString("DISP_UNUSED_MB_TEXT");
        // The header order fixes the list's column indices: 0 name, 1 size in MB, 2 unused MB.
        String[] colHeaders = new String[] { nameColumnText, sizeColumnText, unusedColumnText };
        devicesMultiList = new ASAMultiList(colHeaders);
        // The scroll pane gets the preferred size because the scroll pane, not the list itself, is
        // what is added to the layout.
        devicesMultiList.getScrollPane().setPreferredSize(new Dimension(200,130));
        // Column 0, the name column, is marked as holding icon-and-text data.
        devicesMultiList.setColumnHasIconTextData(0, true);
        
        sizeLabel = new ASALabel(ASEUtils.getString("LABC_SIZE"));
        sizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SIZE"));
        sizeSpinBox = new ASELongSpinBox();
        sizeLabel.setLabelFor(sizeSpinBox);
        mBLabel = new ASALabel(ASEUtils.getString("MSG_MB"));
        
        // Rows run 0 to 5 by post-increment: intro 0, device list 1, type question 2, Data 3, Log
        // 4, size row 5.
        int rowIndex = 0;
        add(introLabel, 0, rowIndex++, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        // With weights 1 and 1 and fill BOTH, the device list takes all extra space, so this page
        // has no trailing glue.
        add(devicesMultiList.getScrollPane(), 0, rowIndex++, 0, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        add(deviceTypeLabel, 0, rowIndex++, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(dataRadioButton, 0, rowIndex++, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(logRadioButton, 0, rowIndex++, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        add(sizeLabel, 0, rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(sizeSpinBox, 1, rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // mBLabel also has weightx 1 and fill HORIZONTAL, so spare width is split between the spin
        // box and the unit label rather than going to the spin box alone.
        add(mBLabel, 2, rowIndex, 1, 1, 1, 0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
