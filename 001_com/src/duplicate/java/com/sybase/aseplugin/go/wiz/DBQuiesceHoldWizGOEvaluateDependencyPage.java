/*
 * Builds a wizard page that stacks two introductory paragraphs, a yes/no question and a pair of
 * mutually exclusive radio buttons in one column, with glue below that keeps them at the top. The
 * two intro labels are kept in protected fields so that a subclass constructor can replace their
 * text after this constructor has laid them out; the unmount wizard's dependency page does exactly
 * that. Callers read the answer from the public radio button fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * Evaluate dependency list page in the Quiesce Hold Wizard
 */
public class DBQuiesceHoldWizGOEvaluateDependencyPage extends ASEBaseWizGOPage {
    
    // Public members
    public ASARadioButton yesRadioButton;
    public ASARadioButton noRadioButton;
    
    // Protected members
    // If wizard reuses this page then we need to modify this
    protected ASEMultiLineLabel _introDependencyMatrixMultiLineLabel1;
    protected ASEMultiLineLabel _introDependencyMatrixMultiLineLabel2;
        
    // Constructor
    public DBQuiesceHoldWizGOEvaluateDependencyPage () {
	
	super(ASEImages.getDatabaseWizardImage());
	
	_introDependencyMatrixMultiLineLabel1 = new ASEMultiLineLabel(
	    MessageText.getString(
	    "DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1"));
	
	_introDependencyMatrixMultiLineLabel2 = new ASEMultiLineLabel(
	    MessageText.getString(
	    "DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2"));
		
	ASEMultiLineLabel confirmMultiLineLabel = new ASEMultiLineLabel( 
	    MessageText.getString("DB_WIZ_QUES_YES_NO_CONFIRM"));
	
	yesRadioButton = 
	    new ASARadioButton(MessageText.getString("LABC_YES_RADIOBUTTON"));
	// Yes starts selected, so the page already has an answer if the user never touches the
	// buttons.
	yesRadioButton.setSelected(true);
	noRadioButton  = new ASARadioButton(
	    MessageText.getString("LABC_NO_RADIOBUTTON_LABEL"));
		
	// The group allows only one of the two buttons to be selected at a time, so selecting No
	// clears Yes.
	ButtonGroup grp = new ButtonGroup();
	grp.add(yesRadioButton);
	grp.add(noRadioButton);
	
	// Position components
	int gridy = 0;
	// The first row uses gridy as it is and every later add pre-increments it, so the rows run
	// from 0 to 4 and the glue lands on row 5.
	add( _introDependencyMatrixMultiLineLabel1, 1, gridy, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add( _introDependencyMatrixMultiLineLabel2, 1, ++gridy, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(confirmMultiLineLabel, 1, ++gridy, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	// Zero weight and no fill keep each button at its natural size at the left edge. The buttons
	// use their own first and last inset constants instead of the label insets.
	add(yesRadioButton        , 1, ++gridy, 0, 1, 0.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.NONE, 
	    ASAGOConstants.INSETS_FIRST, 0, 0);
	
	add(noRadioButton         , 1, ++gridy, 0, 1, 0.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.NONE, 
	    ASAGOConstants.INSETS_LAST, 0, 0);
	
	Component glue = Box.createGlue();
	// The glue is the only component with vertical weight, so it takes all the spare height.
	add(glue, 0, ++gridy, 0, 1, 1.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
	    ASAGOConstants.INSETS_NONE, 0, 0);	
    }
}
