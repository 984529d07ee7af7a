/*
 * Builds the engine group wizard page. Engines are checked in a four-column list for assignment to
 * the group, with Select All and Clear All buttons beside it. The controls are public fields; this
 * class creates and places them but attaches no actions.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This page allows assign the engine to the engine-group.
 */
public class EngineGroupWizGOPage2 extends ASEBaseWizGOPage {
    public ASALabel engineLabel;
    public ASAMultiCheckList enginesMultiCheckList;
    public ASAButton selectAllButton;
    public ASAButton clearAllButton;

    public EngineGroupWizGOPage2() {
        super(ASEImages.getEngineGroupWizardImage());
        
        engineLabel = new ASALabel(ASEUtils.getString("ENGINE_GROUP_WIZ_SENT_ENGINE"));
        
        String num = ASEUtils.getString("DISP_ENGINE_NUMBER_TEXT");
        String status = ASEUtils.getString("DISP_STATUS_TEXT");
        String process = ASEUtils.getString("MSG_ATTACHED_PROCESS");
        String time = ASEUtils.getString("MSG_ENGINE_START_TIME");
        
        // The column headers, in order, are engine number, status, attached process and start
        // time.
        enginesMultiCheckList = new ASAMultiCheckList(new String[] {
                num, status, process, time
            });
        // Column 0 carries icon plus text data.
        enginesMultiCheckList.setColumnHasIconTextData(0, true);
        // The list is sized and added through its scroll pane, which is the component that goes
        // into the grid.
        enginesMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 100));
        
        selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));
        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));
        
        int row = 0;
        add(engineLabel, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST , GridBagConstraints.NONE, INSETS, 0, 0);
        // A height of 0 (REMAINDER) runs the scroll pane down the rest of column 1. Weights of 1
        // with BOTH fill let it take spare space, while the buttons stack in column 2 on rows 1
        // and 2.
        add(enginesMultiCheckList.getScrollPane(), 1, ++row, 1, 0, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        add(selectAllButton, 2, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL , INSETS, 0, 0);
        add(clearAllButton, 2, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL , INSETS, 0, 0);
        
        Component glue = Box.createGlue();
        add(glue, 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
                INSETS_NONE, 0, 0);
    }
}
