/*
 * Builds the Options page of a remote server property sheet: a message label above a check list
 * that fills the rest of the page. The list is created with one untitled column and no rows. The
 * owning code fills it through the public field.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Options Panel for the Remote Server Property Sheet.
 */
public class RemoteServerPropGOOptionsPage extends ASEBaseGridBagPanel {
	public ASEMultiLineLabel optionsMultiLineLabel;
	public ASAMultiCheckList optionsMultiCheckList;

	/**
	 * Constructor - common initialization.
	 */
	public RemoteServerPropGOOptionsPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		optionsMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MSG_REMOTE_SERVER_OPTIONS"));
		optionsMultiCheckList = new ASAMultiCheckList(new String[] { null});
		// The header is removed and sorting is switched off, so only the check rows show.
		optionsMultiCheckList.setTableHeader(null);
		optionsMultiCheckList.setSorting(false);
		optionsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 200));
		add(
			optionsMultiLineLabel,
			0,
			0,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			INSETS,
			0,
			0);
		// The list's scroll pane is added instead of the list, so the 300 by 200 size set above
		// applies and long option lists scroll.
		add(
			optionsMultiCheckList.getScrollPane(),
			0,
			1,
			1,
			1,
			1.0,
			1.0,
			GridBagConstraints.WEST,
			GridBagConstraints.BOTH,
			INSETS,
			0,
			0);
	}
}
