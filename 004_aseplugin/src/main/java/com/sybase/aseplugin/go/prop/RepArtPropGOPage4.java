package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This has the where clause textarea panel
 *
 */
public class RepArtPropGOPage4 extends ASEBaseGridBagPanel {
	public ASATextArea textaWhere;

	/**
	 * Does the work of construction
	 */
	public RepArtPropGOPage4() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		textaWhere = new ASATextArea();
		// The size is requested on the scroll pane that gets added, so longer text scrolls. Both
		// weights of 1.0 let the pane fill the page.
		textaWhere.getScrollPane().setPreferredSize(new Dimension(300, 300));
		add(textaWhere.getScrollPane(), 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

}
