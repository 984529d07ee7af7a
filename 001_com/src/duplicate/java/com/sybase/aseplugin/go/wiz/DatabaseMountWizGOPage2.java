/*
 * Builds the device-specification page of the database mount wizard: an intro message, a scroll
 * pane and a refresh button in three rows above a filler. The scroll pane and button are private,
 * and the two getters are the only way other code reaches them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JScrollPane;

public class DatabaseMountWizGOPage2 extends ASEBaseWizGOPage {

    public DatabaseMountWizGOPage2() {
        super(ASEImages.getDatabaseWizardImage());
        ASEMultiLineLabel introLabel = new ASEMultiLineLabel(MessageText.getString("DEVICE_SPECIFICATION_SENT_INTRO"));
        _scrollPane = new JScrollPane();
        // Width 1 leaves the width to the BOTH fill of its cell, while the height of 85 sets the
        // row height because the row has weighty 0.0 and spare height goes to the filler.
        _scrollPane.setPreferredSize(new Dimension(1,85));        
        _refreshButton = new ASAButton(MessageText.getString("REFRESH_LIST_FROM_MANIFEST_FILE"));
        int row = 0;
        add(introLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1, 0.0, 
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(_scrollPane, 1, row++, GridBagConstraints.REMAINDER, 1, 1, 0.0, 
                GridBagConstraints.EAST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        add(_refreshButton, 1, row++, GridBagConstraints.REMAINDER, 1, 1, 0.0, 
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        Component filler = Box.createGlue();
        row++;
        add(filler, 0, row, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, 
                GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
    
    private JScrollPane _scrollPane;
	private ASAButton _refreshButton;
    
    /**
     * Returns the pane created in the constructor; this page adds no view to it.
     */
    public JScrollPane getScrollPane() {
        return _scrollPane;
    }
    
    public ASAButton getRefreshButton() {
        return _refreshButton;
    }
}
