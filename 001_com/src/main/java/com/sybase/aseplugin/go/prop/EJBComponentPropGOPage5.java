/*
 * Builds a property page that stacks widgets one per row, top to bottom. The rows are a label over
 * a scroll pane for referenced resource factories, an Add/Delete button pair, a label over a
 * description scroll pane, a label over a connection-cache text field, and a glue filler. Every
 * widget is a public field, so code holding the page supplies scroll-pane contents and button
 * handling; the constructor only creates, labels and places them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Panel to lay out a property page.
 *
 */

public class EJBComponentPropGOPage5 extends ASABaseGridBagPanel implements EJBConstants {
	public ASALabel referenceLabel = new ASALabel(MessageText.getString("LABC_RESOURCES_FACTORIES_REFERENCED"));
	/**
	 * Created without a view; nothing in this class puts content into it.
	 */
	public ASAScrollPane	mappingScrollPane = new ASAScrollPane();
	public ASAButton addButton;
	public ASAButton deleteButton;
	public ASALabel descriptionLabel;
	public ASAScrollPane descriptionScrollPane;
	public ASALabel connectionCacheLabel;
	public ASATextField connectionCacheTextField;

	/** 
	* This constructs a new EJBComponentPropGOPage5 and lays out all the
	* components.
	*/
	public EJBComponentPropGOPage5() {
		// currentRow is pre-incremented before each use, so the first component lands in row 1 and
		// row 0 stays empty, which gives it no height in a GridBagLayout.
		int currentRow = 0;
		// The 300x100 preferred size sets the list area's starting size; the 0.5 vertical weight
		// given when it is added lets it grow beyond that.
		mappingScrollPane.setPreferredSize(new Dimension(300, 100));

		addButton = new ASAButton(MessageText.getString("BTTN_SIMPLE_ADD"));
		addButton.setMnemonic(Support.getMnemonic("MNEM_SIMPLE_ADD"));
		deleteButton = new ASAButton(MessageText.getString("BTTN_DELETE"));
		deleteButton.setMnemonic(Support.getMnemonic("MNEM_DELETE"));
		connectionCacheLabel = new ASALabel(MessageText.getString("LABC_CONNECTION_CACHE"));
		connectionCacheLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_CONNECTION_CACHE"));
		connectionCacheTextField = new ASATextField();
		// setLabelFor links the label to the field, so the label's displayed mnemonic moves focus
		// into the text field.
		connectionCacheLabel.setLabelFor(connectionCacheTextField);

		// A nested panel with no outer insets holds the two buttons side by side in columns 0 and
		// 1 of its own single row, while the outer grid treats the pair as one row.
		ASABaseGridBagPanel buttonPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		buttonPanel.add(addButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		buttonPanel.add(deleteButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		descriptionLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));
		descriptionScrollPane = new ASAScrollPane();
		descriptionScrollPane.setPreferredSize(new Dimension(300, 100));

		// The arguments follow the order of GridBagConstraints' full constructor; a width of 0
		// equals GridBagConstraints.REMAINDER, so each component fills the rest of its row and the
		// page stays one column wide.
		add(referenceLabel, 0, ++currentRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Both scroll panes take vertical weight 0.5 and the glue takes 1.0, so, for example, 200
		// spare pixels split as 50, 50 and 100.
		add(mappingScrollPane, 0, ++currentRow, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		add(buttonPanel, 0, ++currentRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(descriptionLabel, 0, ++currentRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(descriptionScrollPane, 0, ++currentRow, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		add(connectionCacheLabel, 0, ++currentRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(connectionCacheTextField, 0, ++currentRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// The glue fills the last row in both directions, keeping the rows above packed at the
		// top.
		Component glue = Box.createGlue();
		add(glue, 0, ++currentRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
