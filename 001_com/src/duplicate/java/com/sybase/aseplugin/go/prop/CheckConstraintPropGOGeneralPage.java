/*
 * Builds the header panel of the check constraint properties dialog. It places a large icon beside
 * a name field, then type, creator and creation date rows, then a read-only expression editor.
 * Every widget is a public field created by its initializer. The constructor only sets editor
 * options and lays the widgets out, using ++row to start each new row.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 * UI components for the CheckConstraint Properties panel that appear above
 * the tabbed pane.
 * 
 */
public class CheckConstraintPropGOGeneralPage extends ASABaseGridBagPanel {
	//
	// Instance variables
	//
	public ASALabel      iconLabel          = new ASALabel(
	        new ImageIcon(ASEImages.getCheckConstraintLargeImage()));

	public ASATextField  nameTextField      = new ASATextField();

	public ASALabel      typeLabel          = new ASALabel(
            MessageText.getString("LABC_TYPE")); //$NON-NLS-1$;
    
	/**
	 * The type value holds fixed text from MessageText, while the creator and date values are
	 * empty ASETextLabels.
	 */
	public ASALabel      typeTextLabel      = new ASALabel(
			MessageText.getString("MSG_CHECK_CONSTRAINT_NAME")); //$NON-NLS-1$;
	
    public ASALabel      creatorLabel       = new ASALabel(
            MessageText.getString("LABC_CREATOR")); //$NON-NLS-1$;
    
    /**
     * The creator and creation date values start with no text, and being public, callers can set
     * it.
     */
    public ASETextLabel  creatorTextLabel   = new ASETextLabel();
    
    public ASALabel      creationDateLabel  = new ASALabel(
            MessageText.getString("LABC_CREATION_DATE")); // $NON-NLS-1$
    
    public ASETextLabel  creationDateTextLabel = new ASETextLabel();
    
    public ASALabel		 expressionLabel    = new ASALabel(
			MessageText.getString("LABC_CHECK_CONSTRAINT")); //$NON-NLS-1$;
	
	/**
	 * The constructor makes the editor read-only, and the panel adds its scroll pane rather than
	 * the editor itself.
	 */
	public ASAEditor	 expressionTextArea = new ASAEditor();
	
	
	/**
	 * Constructor
	 */
	public CheckConstraintPropGOGeneralPage() {
		// Make text components non-editable
		//
		expressionTextArea.setEditable(false);
		expressionTextArea.setLineWrap(false);
		// The preferred size is set on the scroll pane because that is the component the layout
		// sizes.
		expressionTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));

		int row = 0;
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			ASAGOConstants.INSETS, 0, 0);
		
		// A span of 0 equals GridBagConstraints.REMAINDER, so the name field runs to the end of
		// row 0 and, with weightx 1.0, takes the spare width.
		add(nameTextField, 1, row, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			ASAGOConstants.INSETS, 0, 0);
		
		// ++row increments before use, giving the separator row 1, type 2, creator 3, date 4, the
		// second separator 5, the expression label 6 and the editor 7.
		add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		
		add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			ASAGOConstants.INSETS, 0, 0);
		
		add(typeTextLabel, 1, row, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			ASAGOConstants.INSETS, 0, 0);

        add(creatorLabel, 0, ++row, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                ASAGOConstants.INSETS, 0, 0);
        
        // A weightx of 1.0 on the value labels lets column 1 absorb extra width.
        add(creatorTextLabel, 1, row, 1, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                ASAGOConstants.INSETS, 0, 0);
        
        add(creationDateLabel, 0, ++row, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                ASAGOConstants.INSETS, 0, 0);
        
        add(creationDateTextLabel, 1, row, 1, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                ASAGOConstants.INSETS, 0, 0);
        
        add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(expressionLabel, 0, ++row, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                ASAGOConstants.INSETS, 0, 0);
        
		// The editor's scroll pane is the only component with weighty 1.0, so it grows vertically,
		// and span 0 stretches it across the full width.
		add(expressionTextArea.getScrollPane(), 0, ++row, 0, 1, 1.0, 1.0, 
			GridBagConstraints.WEST, GridBagConstraints.BOTH, 
			ASAGOConstants.INSETS, 0, 0);
	}
}
