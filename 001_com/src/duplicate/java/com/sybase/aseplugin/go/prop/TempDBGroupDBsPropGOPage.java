/*
 * Builds a property page holding a one-column list of temporary databases with Add and Remove
 * buttons beside it. The constructor creates the controls with localized text and lays them out;
 * the controls are public fields and no listeners are attached here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class TempDBGroupDBsPropGOPage extends ASABaseGridBagPanel implements ASEConstants
{
    public ASALabel listLabel;
    public ASAButton addButton;
    public ASAButton removeButton;
    public ASAMultiList dbList;
    
    public TempDBGroupDBsPropGOPage()
    {
        listLabel = new ASALabel(MessageText.getString("DNAME_TEMP_DBS")); //$NON-NLS-1$
        addButton = new ASAButton(MessageText.getString("BTTN_ADD")); //$NON-NLS-1$
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD")); //$NON-NLS-1$
        
        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE")); //$NON-NLS-1$
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE")); //$NON-NLS-1$
        // This inner panel has no insets and holds only the list's scroll pane.
        ASABaseGridBagPanel panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        
        add(listLabel, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        
        dbList = new ASAMultiList(new String[] {MessageText.getString("DISP_NAME_TEXT") });
        
        dbList.getScrollPane().setPreferredSize(new Dimension(125, 100));
        
        panel.add(dbList.getScrollPane(), 0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        
        // Spans rows 1 to 5 in column 0 beside the buttons; it is the only item here with any
        // weight, so it takes all spare width and height.
        add(panel, 0, 1, 1, 5, 0.5, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        
        // Buttons start at row 1, level with the top of the list rather than with the caption in
        // row 0.
        add(addButton, 1, 1, 2, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(removeButton, 1, 2, 2, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
    }
}
