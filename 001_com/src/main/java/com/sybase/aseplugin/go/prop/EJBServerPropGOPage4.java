/*
 * Builds a resources property page of six label-and-text-field rows inside one titled panel, with
 * a glue filler below it. For each row the constructor creates the label, sets its mnemonic,
 * creates the field and ties the two with setLabelFor; only then does it lay out the rows, so
 * every field must exist before the layout step that adds it. The text fields are public and start
 * empty, and this class neither reads nor checks their input.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EJBServerPropGOPage4 extends ASABaseGridBagPanel implements
		EJBConstants {
	/* Resources Panel */
	public ASABaseTitledGridBagPanel resourcePanel = new ASABaseTitledGridBagPanel(
			MessageText.getString("LABC_RESOURCES"));
	/**
	 * Built as a field initializer, so it already exists when the constructor sets its mnemonic;
	 * the other labels are made in the constructor.
	 */
	public ASALabel maxNumberClientSessionLabel = new ASALabel(MessageText
			.getString("LABC_MAX_NUMBER_CLIENT_SESSION"));
	public ASATextField maxNumberClientSessionTextField;
	public ASALabel messagePoolSizeLabel;
	public ASATextField messagePoolSizeTextField;
	public ASALabel messageQueueSizeLabel;
	public ASATextField messageQueueSizeTextField;
	public ASALabel networkBufferSizeLabel;
	public ASATextField networkBufferSizeTextField;
	public ASALabel maxNumberThreadsLabel;
	public ASATextField maxNumberThreadsTextField;
	public ASALabel stackSizeLabel;
	public ASATextField stackSizeTextField;

	public EJBServerPropGOPage4() {
		maxNumberClientSessionLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_MAX_NUMBER_CLIENT_SESSION"));
		maxNumberClientSessionTextField = new ASATextField();
		// setLabelFor, as on a Swing JLabel, lets the label's mnemonic key move focus to this text
		// field.
		maxNumberClientSessionLabel.setLabelFor(maxNumberClientSessionTextField);

		messagePoolSizeLabel = new ASALabel(MessageText
				.getString("LABC_MESSAGE_POOL_SIZE"));
		messagePoolSizeLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_MESSAGE_POOL_SIZE"));
		messagePoolSizeTextField = new ASATextField();
		messagePoolSizeLabel.setLabelFor(messagePoolSizeTextField);

		messageQueueSizeLabel = new ASALabel(MessageText
				.getString("LABC_MESSAGE_QUEUE_SIZE"));
		messageQueueSizeLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_MESSAGE_QUEUE_SIZE"));
		messageQueueSizeTextField = new ASATextField();
		messageQueueSizeLabel.setLabelFor(messageQueueSizeTextField);

		networkBufferSizeLabel = new ASALabel(MessageText
				.getString("LABC_NETWORK_BUFFER_SIZE"));
		networkBufferSizeLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_NETWORK_BUFFER_SIZE"));
		networkBufferSizeTextField = new ASATextField();
		networkBufferSizeLabel.setLabelFor(networkBufferSizeTextField);

		maxNumberThreadsLabel = new ASALabel(MessageText
				.getString("LABC_MAX_NUMBER_THREADS"));
		maxNumberThreadsLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_MAX_NUMBER_THREADS"));
		maxNumberThreadsTextField = new ASATextField();
		maxNumberThreadsLabel.setLabelFor(maxNumberThreadsTextField);

		stackSizeLabel = new ASALabel(MessageText
				.getString("LABC_STACK_SIZE"));
		stackSizeLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_STACK_SIZE"));
		stackSizeTextField = new ASATextField();
		stackSizeLabel.setLabelFor(stackSizeTextField);

		// The first row uses y directly and later rows pre-increment it, so the six pairs land on
		// rows 0 through 5 in the order the fields are declared.
		int y = 0;
		// Each label sits in column 0 with weightx 0.0 and no fill, so it keeps its natural width.
		resourcePanel.add(maxNumberClientSessionLabel, 0, y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		// The field starts at column 1 with width 0, the value of GridBagConstraints.REMAINDER,
		// and weightx 1.0, so it takes the rest of the row and absorbs any extra width.
		resourcePanel.add(maxNumberClientSessionTextField, 1, y, 0, 1, 1.0,
				0.0, GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		resourcePanel.add(messagePoolSizeLabel, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		resourcePanel.add(messagePoolSizeTextField, 1, y, 0, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		resourcePanel.add(messageQueueSizeLabel, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		resourcePanel.add(messageQueueSizeTextField, 1, y, 0, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		resourcePanel.add(networkBufferSizeLabel, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		resourcePanel.add(networkBufferSizeTextField, 1, y, 0, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		resourcePanel.add(maxNumberThreadsLabel, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		resourcePanel.add(maxNumberThreadsTextField, 1, y, 0, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		resourcePanel.add(stackSizeLabel, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		resourcePanel.add(stackSizeTextField, 1, y, 0, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// y is reset because this page has its own grid, separate from the resources panel's grid;
		// the resources panel goes on row 1 and the glue on row 2.
		y = 0;
		add(resourcePanel, 0, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// With weighty 1.0 the glue takes all spare height, keeping the resources panel at the top
		// of the page.
		Component glue = Box.createGlue();
		add(glue, 0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
