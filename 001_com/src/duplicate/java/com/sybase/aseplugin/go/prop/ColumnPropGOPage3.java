/*
 * Builds a form page for a column's check constraints. The top group holds a caption, a list area
 * in a scroll pane, and Add and Delete buttons beside it. Below it are a search-condition caption
 * and a text editor. The scroll pane is created empty, so the view it shows must be set by other
 * code through the public field. Extra height is split between the list group and the editor by
 * their vertical weights.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ColumnPropGOPage3 extends ASABaseGridBagPanel implements ASEConstants
{
    public ASALabel checkConstraintLabel 
      = new ASALabel(Support.getString ("LABC_CHECK_CONSTRAINT"));
    /**
     * Created with no view; callers install the list component this page shows.
     */
    public ASAScrollPane scroll       = new ASAScrollPane ();
    public ASAButton deleteButton;
    public ASAButton addButton;
    public ASAEditor searchConditionEditor;
    public ASALabel searchConditionLabel;
    

    public ColumnPropGOPage3 ()
    {
        // A 125 by 75 preferred size gives the list a usable starting area; the editor's scroll
        // pane below uses the same size.
        scroll.setPreferredSize (new Dimension (125, 75));
        
        deleteButton = new ASAButton(Support.getString ("BTTN_CHECK_CONSTRAINT_DELETE"));
        deleteButton.setMnemonic(Support.getMnemonic ("MNEM_CHECK_CONSTRAINT_DELETE"));
        
        addButton = new ASAButton (Support.getString ("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(Support.getMnemonic ("MNEM_ADD"));
        
        ASABaseGridBagPanel panel = 
            new ASABaseGridBagPanel (ASAGOConstants.INSETS_NONE);
        
        panel.add(checkConstraintLabel, 0, 0, 0, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS_LAST, 0, 0);
        
        // Gridheight 3 covers rows 1 to 3, so the list runs beside both buttons plus an empty
        // third row, and the buttons keep their natural height.
        panel.add (scroll, 0, 1, 1, 3, 1, 1, GridBagConstraints.WEST, 
            GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        
        panel.add (addButton, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
            
        panel.add (deleteButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        // Vertical weights 0.6 here and 0.4 for the editor share extra height roughly 60/40; for
        // example, 100 spare pixels give about 60 to this group and 40 to the editor.
        add (panel, 0, 0, 0, 1, 1, 0.6, GridBagConstraints.WEST, 
            GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        
        searchConditionEditor = new ASAEditor ();
        searchConditionEditor.getScrollPane ().setPreferredSize (new Dimension (125, 75));
        
        searchConditionLabel = new ASALabel (
            Support.getString ("LABC_SEARCH_CONDITION"));
        searchConditionLabel.setDisplayedMnemonic (
            Support.getMnemonic("MNEM_SEARCH_CONDITION"));
        // The mnemonic targets the editor object, but the component placed in the grid is its
        // scroll pane.
        searchConditionLabel.setLabelFor (searchConditionEditor);

        add (searchConditionLabel, 0, 1, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);

        // The scroll pane is added instead of the editor, because the editor is shown inside it.
        add (searchConditionEditor.getScrollPane (), 0, 2, 1, 1, 1, 0.4, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH, 
            ASAGOConstants.INSETS, 0, 0);
    }
}
