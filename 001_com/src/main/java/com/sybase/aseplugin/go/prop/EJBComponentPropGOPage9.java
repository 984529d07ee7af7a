/*
 * Lays out a property page of eight option rows, each pairing a check box in column 0 with a
 * multi-line explanatory label that fills the rest of that row. A glue filler in the row after the
 * last pair takes any extra height. Check boxes and labels are public fields, so outside code
 * reads and sets their state. The constructor only builds them from MessageText keys, assigns
 * mnemonics through Support.getMnemonic and places them in the grid.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EJBComponentPropGOPage9 extends ASABaseGridBagPanel implements EJBConstants {
	/**
	 * Each check box is paired with the multi-line label named after the same option; only the
	 * concurrency label is built in its field initializer, the rest inside the constructor.
	 */
	public ASACheckBox concurrencyCheckBox;
	public ASEMultiLineLabel concurrencyMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_CONCURRENCY_INFO"));
	public ASACheckBox bindObjectCheckBox;
	public ASEMultiLineLabel bindObjectMultiLineLabel;
	public ASACheckBox bindThreadCheckBox;
	public ASEMultiLineLabel bindThreadMultiLineLabel;
	public ASACheckBox poolingCheckBox;
	public ASEMultiLineLabel poolingMultiLineLabel;
	public ASACheckBox sharingCheckBox;
	public ASEMultiLineLabel sharingMultiLineLabel;
	public ASACheckBox statelessCheckBox;
	public ASEMultiLineLabel statelessMultiLineLabel;
	public ASACheckBox transientCheckBox;
	public ASEMultiLineLabel transientMultiLineLabel;
	public ASACheckBox reentrantCheckBox;
	public ASEMultiLineLabel reentrantMultiLineLabel;
	
	/**
	* This constructs a new EJBComponentPropGOPage9 and lays out all the components.
	*/
	public EJBComponentPropGOPage9() {
		// Unlike a pre-incremented counter, this one starts at row 0 and is post-incremented only
		// on the second add of each pair, so a check box and its label share one row.
		int currentRow = 0;
		// Every option is built the same way: the label text is fetched by key, then the check box
		// text and its mnemonic.
		concurrencyCheckBox = new ASACheckBox(MessageText.getString("CHKC_CONCURRENCY"));
		concurrencyCheckBox.setMnemonic(Support.getMnemonic("MENM_CONCURRENCY"));
		bindObjectMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_BIND_OBJECT_INFO"));
		bindObjectCheckBox = new ASACheckBox(MessageText.getString("CHKC_BIND_OBJECT"));
		bindObjectCheckBox.setMnemonic(Support.getMnemonic("MENM_BIND_OBJECT"));
		bindThreadMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_BIND_THREAD_INFO"));
		bindThreadCheckBox = new ASACheckBox(MessageText.getString("CHKC_BIND_THREAD"));
		bindThreadCheckBox.setMnemonic(Support.getMnemonic("MENM_BIND_THREAD"));
		poolingMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_POOLING_INFO"));
		poolingCheckBox = new ASACheckBox(MessageText.getString("CHKC_POOLING"));
		poolingCheckBox.setMnemonic(Support.getMnemonic("MENM_POOLING"));
		sharingMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_SHARING_INFO"));
		sharingCheckBox = new ASACheckBox(MessageText.getString("CHKC_SHARING"));
		sharingCheckBox.setMnemonic(Support.getMnemonic("MENM_SHARING"));
		statelessMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_STATELESS_INFO"));
		statelessCheckBox = new ASACheckBox(MessageText.getString("CHKC_STATELESS"));
		statelessCheckBox.setMnemonic(Support.getMnemonic("MENM_STATELESS"));
		transientMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_TRANSIENT_INFO"));
		transientCheckBox = new ASACheckBox(MessageText.getString("CHKC_TRANSIENT"));
		transientCheckBox.setMnemonic(Support.getMnemonic("MENM_STATELESS"));
		reentrantMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_REENTRANT_INFO"));
		reentrantCheckBox = new ASACheckBox(MessageText.getString("CHKC_REENTRANT"));
		reentrantCheckBox.setMnemonic(Support.getMnemonic("MENM_REENTRANT"));

		// set placement
		add(concurrencyCheckBox, 0, currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// The label starts in column 1 with width 0 (REMAINDER) and horizontal weight 1.0, so it
		// takes all spare width, while the check box, with fill NONE and zero weight, keeps its
		// preferred size.
		add(concurrencyMultiLineLabel, 1, currentRow++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// The pairs take rows in order: concurrency row 0, bind object row 1, bind thread row 2,
		// pooling row 3.
		add(bindObjectCheckBox, 0, currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(bindObjectMultiLineLabel, 1, currentRow++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(bindThreadCheckBox, 0, currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(bindThreadMultiLineLabel, 1, currentRow++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(poolingCheckBox, 0, currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(poolingMultiLineLabel, 1, currentRow++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(sharingCheckBox, 0, currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(sharingMultiLineLabel, 1, currentRow++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Stateless takes row 5, after sharing in row 4.
		add(statelessCheckBox, 0, currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(statelessMultiLineLabel, 1, currentRow++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(transientCheckBox, 0, currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(transientMultiLineLabel, 1, currentRow++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Reentrant is the eighth pair, in row 7; after its post-increment currentRow holds 8.
		add(reentrantCheckBox, 0, currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(reentrantMultiLineLabel, 1, currentRow++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// filler at end
		Component glue = Box.createGlue();
		// The glue goes into row 8 with weight 1.0 in both directions, so extra height collects
		// below the options instead of spreading them apart.
		add(glue, 0, currentRow++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	} 
}
