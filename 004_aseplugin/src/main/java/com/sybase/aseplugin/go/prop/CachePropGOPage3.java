/*
 * Builds the buffer-pool page of a cache's property dialog: a labelled scroll pane on the left,
 * with add, remove and change buttons stacked to its right. The constructor only creates and
 * places the components. It sets no viewport content and attaches no listeners, so whoever holds
 * the page fills the pane and wires the buttons through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This is the Cache Prop - Buffer Pool page
 * used to modify the buffer pool configurations for a cache
 */
public class CachePropGOPage3 extends ASEBaseGridBagPanel {

	public ASALabel	bufferPoolLabel;
	public ASAScrollPane bufferPoolScrollPane;//buffer pool scroll pane
	public ASAButton addButton;   // add button
	public ASAButton removeButton;   // remove button
	public ASAButton changeButton;   // change button


	/** Constructor */
	public CachePropGOPage3()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		bufferPoolLabel = new ASALabel(ASEUtils.getString("CACHE_PROP_LABC_BUFFER_POOL_VALUES"));
		bufferPoolLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CACHE_PROP_MNEM_BUFFER_POOL_VALUES"));
		bufferPoolScrollPane = new ASAScrollPane();
		bufferPoolScrollPane.setPreferredSize(new Dimension(300, 200));
		// The label's mnemonic moves focus to the scroll pane, because that is the component it is
		// registered for.
		bufferPoolLabel.setLabelFor(bufferPoolScrollPane);

		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

		changeButton = new ASAButton(ASEUtils.getString("BTTN_CHANGE"));
		changeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CHANGE"));

		// Row trace: the label takes row 0, and row+=1 puts the scroll pane at row 1 spanning
		// three rows. Each button then uses row before row++ advances it, so add, remove and
		// change land at rows 1, 2 and 3 beside the pane.
		int row=0;
		add(bufferPoolLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
		add(bufferPoolScrollPane, 0, row+=1, 1, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(addButton, 1, row++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(removeButton, 1, row++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(changeButton, 1, row++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}
}
