/*
 * Builds the first page of an engine group property window: an icon and name header, a fixed type
 * caption, and a nested panel listing the referenced execution classes with a properties button
 * under them. The list, its label and the button are laid out first in their own grid panel, and
 * that panel is then placed as one cell of the outer grid. No rows are loaded into the list here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 *
 * <code>EngineGroupPropGOPage1</code> represents the first page of the Engine
 * Group object property window. It is loaded with all the necessary GUI components. 
 *
 */
@SuppressWarnings("serial")
public class EngineGroupPropGOPage1 extends ASABaseGridBagPanel implements ASEConstants {

    // Declare all GUI components to be used on the GO.
    public ASAMultiList exClassesMultiList;

    /**
     * Read-only name value placed beside the icon, which starts blank on this page.
     */
    public ASETextLabel nameTextLabel = new ASETextLabel();  

    /**
     * exClassesLabel labels the list, and its mnemonic and label target are set in the
     * constructor.
     */
    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getEngineGroupLargeImage())),
                     typeLabel = new ASALabel(MessageText.getString("LABC_TYPE")),
                     typeTextLabel = new ASALabel(MessageText.getString("DISP_ENGINE_GROUP_TEXT")),
                     exClassesLabel = new ASALabel(MessageText.getString("LABC_REFERENCED")); 
                         
    /**
     * Created in the constructor so its mnemonic can be set at once.
     */
    public ASAButton propertiesButton; 

    /*
    *************************************************************************************************
    Constructor
    *************************************************************************************************
    */
    public EngineGroupPropGOPage1() {

    	exClassesLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_REFERENCED"));
    	
    	// Two localized column headers for the referenced class list, in order: type first, then
    	// priority.
    	final String typeStr = MessageText.getString("MSG_EXECUTION_CLASS_TYPE");
		final String priorityStr = MessageText.getString("DISP_PRIORITY_TEXT");    	
		 
     	// reference Execution Class multilist setup
		exClassesMultiList = new ASAMultiList(new String[]{typeStr, priorityStr});		
		// Marks column 0, the type column, as holding icon-and-text data, separate from the plain
		// priority column.
		exClassesMultiList.setColumnHasIconTextData(0, true);
		// The size is set on the scroll pane, not on the list, because the scroll pane is the
		// component added to the grid.
		exClassesMultiList.getScrollPane().setPreferredSize(new Dimension(300, 150));		
		// The label points at the list itself, so its mnemonic moves focus into the rows.
		exClassesLabel.setLabelFor(exClassesMultiList);

     	propertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
     	propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));
     	
     	// Referenced Execution Classes
		ASABaseGridBagPanel referencedPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);          	
		// Row counter for the nested panel: label at 0, list at 1, button at 2.
		int row = 0;
        referencedPanel.add(exClassesLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Weights of 1.0 on both axes with BOTH fill let the list take all the spare space inside
		// the nested panel.
		referencedPanel.add(exClassesMultiList.getScrollPane(), 0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);        	              	
		// Width 0 (REMAINDER) with an EAST anchor places the button at the right edge below the
		// list.
		referencedPanel.add(propertiesButton, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

     	// The counter is reset because the same variable now walks the outer grid from its first
     	// row.
     	row = 0;
     	
		// Engine Group icon on the top left
     	// name field
     	add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
     			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
     	// Grid width 0 (REMAINDER) with weightx 1.0 lets the name fill the rest of the header row.
     	add(nameTextLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
     			GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
     	
        // Engine Group Type
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);			
		add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Fill NONE keeps the fixed type caption at its natural width.
		add(typeTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Referenced Execution Classes
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);          	
		// With weights of 1.0 and BOTH fill, the nested panel takes all the leftover height and
		// width. No trailing glue is added, because this panel already absorbs the extra space.
		add(referencedPanel, 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
    			GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);             
    }
}
