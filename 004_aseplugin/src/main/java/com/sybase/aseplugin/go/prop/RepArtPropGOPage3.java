package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This class is the design for the fields tab page of the article property dialog
 *
 */
public class RepArtPropGOPage3 extends ASEBaseGridBagPanel{
	public ASAScrollPane scrollpFields;

	/**
	 * Does the work of construction
	 */
	public RepArtPropGOPage3() {
		super(ASEBaseGridBagPanel.PROPERTIES);

		scrollpFields = new ASAScrollPane();
		scrollpFields.setPreferredSize(new Dimension(300, 300));
		// Width and height 0 (REMAINDER) and both weights 1.0 let the one scroll pane fill the
		// page; 300 by 300 is only its requested size.
		add(scrollpFields, 0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

}
