/*
 * Builds an EJB component property page of five captioned text fields: transaction timeout,
 * instance timeout, maximum active instances, and maximum and minimum pooled instances. Each
 * caption gets a mnemonic and is tied to its field. The fields are public, empty and unchecked
 * here, so code outside the class supplies and reads their values. Trailing glue keeps the rows at
 * the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

//----------------------------------------------------------------------
public class EJBComponentPropGOPage10 
    extends 	ASABaseGridBagPanel 
    implements  EJBConstants
{
    /* ----- FIELDS ------------------------------------------------------ */

    public ASALabel transactionTimeoutLabel;
    public ASATextField transactionTimeoutTextField;
    public ASALabel instanceTimeoutLabel;
    public ASATextField instanceTimeoutTextField;
    public ASALabel  maximumActiveInstancesLabel; 
    public ASATextField  maximumActiveInstancesTextField;
    public ASALabel maximumPoolInstancesLabel;
    public ASATextField  maximumPoolInstancesTextField;
    public ASALabel  minimumPoolInstancesLabel;
    public ASATextField  minimumPoolInstancesTextField;
   
    
    /* ----- CONSTRUCTORS ------------------------------------------------ */
    /** class constructor */
    public EJBComponentPropGOPage10() {

	// detail attributes

	transactionTimeoutLabel = new ASALabel(MessageText.getString("LABC_TRANSACTION_TIMEOUT"));
	transactionTimeoutLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MENM_TRANSACTION_TIMEOUT"));
	transactionTimeoutTextField = new ASATextField();
	// Linking the caption to its field makes the caption's mnemonic move keyboard focus into the
	// field. The four pairs that follow are built the same way.
	transactionTimeoutLabel.setLabelFor(transactionTimeoutTextField);

	instanceTimeoutLabel = new ASALabel(MessageText.getString("LABC_INSTANCE_TIMEOUT"));
	instanceTimeoutLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MENM_INSTANCE_TIMEOUT"));
	instanceTimeoutTextField = new ASATextField();
	instanceTimeoutLabel.setLabelFor(instanceTimeoutTextField);

        maximumActiveInstancesLabel = new ASALabel(MessageText.getString("LABC_MAXINUM_ACTIVE_INSTANCES"));
	maximumActiveInstancesLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MENM_AXINUM_ACTIVE_INSTANCES"));
	maximumActiveInstancesTextField = new ASATextField();
	maximumActiveInstancesLabel.setLabelFor(maximumActiveInstancesTextField);

        maximumPoolInstancesLabel = new ASALabel(MessageText.getString("LABC_MAXINUM_POOLED_INSTANCES"));
	maximumPoolInstancesLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MENM_MAXINUM_POOLED_INSTANCES"));
	maximumPoolInstancesTextField = new ASATextField();
	maximumPoolInstancesLabel.setLabelFor(maximumPoolInstancesTextField);

        minimumPoolInstancesLabel = new ASALabel(MessageText.getString("LABC_MININUM_POOLED_INSTANCES"));
	minimumPoolInstancesLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MENM_MININUM_POOLED_INSTANCES"));
	minimumPoolInstancesTextField = new ASATextField();
	minimumPoolInstancesLabel.setLabelFor(minimumPoolInstancesTextField);

	// The layout starts at row 0, and each caption-and-field pair takes one row, so the five pairs
	// occupy rows 0 to 4.
	int row = 0;

	// assemble the pieces
	add(transactionTimeoutLabel,   0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
	    ASAGOConstants.INSETS, 0, 0);
	// Only the field's call uses row++, so the caption, added just before it with the same row,
	// sits beside it. A field width of 0 equals GridBagConstraints.REMAINDER. With weight 1.0, the
	// fields stretch over the spare width while the captions keep their natural size.
	add(transactionTimeoutTextField,         1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	add(instanceTimeoutLabel, 0,  row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
	add(instanceTimeoutTextField,   1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	add(maximumActiveInstancesLabel,   0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
	add(maximumActiveInstancesTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	add(maximumPoolInstancesLabel,   0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
	add(maximumPoolInstancesTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	add(minimumPoolInstancesLabel,   0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
	add(minimumPoolInstancesTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	// The glue lands on row 5 with vertical weight 1.0. It takes all extra height, since no other
	// component here has a vertical weight.
	add(Box.createGlue(), 0, row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,ASAGOConstants.INSETS_NONE, 0, 0); 
    }
}
