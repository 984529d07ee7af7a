/*
 * Builds the read-only General tab for a process's properties as a two-column grid: labels on the
 * left and value labels on the right, with an icon and name heading at the top. The constructor
 * places every component at once, and a row counter is pre-incremented before each new row. The
 * value labels are public fields with no text set here, so other code fills them in after
 * construction. An expanding glue cell in the last row takes up the spare height, which keeps the
 * rows packed against the top of the panel.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ProcessPropGOGeneralPage extends ASABaseGridBagPanel { 
  
    /**
     * The large process image goes in the top-left cell, beside the name value, and serves as the
     * page's heading.
     */
    public ASALabel iconLabel = new ASALabel(
        new ImageIcon(ASEImages.getProcessLargeImage()));
    
    /**
     * The name value gets no caption of its own; the icon sits to its left instead.
     */
    public ASETextLabel nameTextLabel = new ASETextLabel();
    
    public ASALabel typeLabel = new ASALabel(
        MessageText.getString("LABC_TYPE"));
    
    /**
     * The text comes from a message key at construction time, so unlike the other value labels
     * this one already shows a fixed type string.
     */
    public ASALabel typeTextLabel = new ASALabel(
        MessageText.getString("MSG_PROCESS_TYPE"));
    
    public ASALabel programLabel = new ASALabel(
        MessageText.getString("LABC_PROGRAM"));
    
    public ASETextLabel programTextLabel = new ASETextLabel();
    
    public ASALabel loginLabel = new ASALabel(
        MessageText.getString("LABC_LOGIN"));
        
    public ASETextLabel loginTextLabel = new ASETextLabel();
    
    public ASALabel commandLabel = new ASALabel(
        MessageText.getString("LABC_COMMAND"));
    
    public ASETextLabel commandTextLabel = new ASETextLabel();
    
    public ASALabel statusLabel = new ASALabel(
        MessageText.getString("LABC_STATUS"));
    
    public ASETextLabel statusTextLabel = new ASETextLabel();
    
    public ProcessPropGOGeneralPage() {
        // Rows run 0 for icon and name, 1 for a separator, 2 for type, 3 for a separator, 4 to 7
        // for program, login, command and status, and 8 for the glue.
        int y = 0;
        // Read the arguments as grid column, row, width, height, x and y weights, anchor, fill,
        // insets and padding.
        add(iconLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        // It spans to the end of the row and has an x weight of 1, so it takes all extra width
        // beside the fixed-size icon.
        add(nameTextLabel, 1, y, GridBagConstraints.REMAINDER, 1, 1, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
            
        add(new ASASeparator(), 
            0, ++y, GridBagConstraints.REMAINDER, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
        
        add(typeLabel, 0, ++y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
        
        // With zero weight and no fill, the type value keeps its preferred width, unlike the value
        // labels in the rows below.
        add(typeTextLabel, 1, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        add(new ASASeparator(), 
            0, ++y, GridBagConstraints.REMAINDER, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
        
        add(programLabel, 0, ++y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        // An x weight of 1 with horizontal fill lets each value column grow with the dialog; the
        // caption column stays at weight 0.
        add(programTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
        
        add(loginLabel, 0, ++y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        add(loginTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
        
        add(commandLabel, 0, ++y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        add(commandTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
        
        add(statusLabel, 0, ++y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        add(statusTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
            
        // This cell alone has a y weight of 1, so it absorbs all extra vertical space and holds
        // the rows above at the top.
        add(Box.createGlue(), 0, ++y, GridBagConstraints.REMAINDER, 1, 1, 1, 
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
