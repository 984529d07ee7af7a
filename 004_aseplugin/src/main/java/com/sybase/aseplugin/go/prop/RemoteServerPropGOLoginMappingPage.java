/*
 * Builds a login mapping page: an introduction label across the top, a scroll pane for the mapping
 * list on the left, and Add and Remove buttons stacked to its right. The scroll pane is created
 * without a view, so the owning code supplies the list and the button actions through the public
 * fields. Both constructors create the label and then share the layout in init().
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Login Mapping Panel for the Remote Server Property Sheet.
 */
public class RemoteServerPropGOLoginMappingPage extends ASEBaseGridBagPanel {
	public ASEMultiLineLabel introMultiLineLabel;
	public ASAScrollPane mappingScrollPane;
	public ASAButton addButton;
	public ASAButton removeButton;

	/**
	 * introMultiLineLabel must exist before init() runs, because init() places it in the grid.
	 */
	public RemoteServerPropGOLoginMappingPage(String introduction) {
		super(ASEBaseGridBagPanel.PROPERTIES);
		introMultiLineLabel = new ASEMultiLineLabel(introduction);
		init();
	}

	/**
	 * Uses fixed English text in place of a resource string, so the page can be shown without a
	 * caller-supplied introduction.
	 */
	public RemoteServerPropGOLoginMappingPage() {
		// testing purpose
		super(ASEBaseGridBagPanel.PROPERTIES);
		introMultiLineLabel = new ASEMultiLineLabel("This is the introduction text for testing.");
		init();
	}

	private void init() {
		mappingScrollPane = new ASAScrollPane();
		mappingScrollPane.setPreferredSize(new Dimension(250, 200));
		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
		add(
			introMultiLineLabel,
			0,
			0,
			4,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		// The scroll pane spans three columns and three rows with both weights at 1.0, so it takes
		// all growth. The buttons in column 3 fill rows 1 and 2 beside it.
		add(
			mappingScrollPane,
			0,
			1,
			3,
			3,
			1.0,
			1.0,
			GridBagConstraints.WEST,
			GridBagConstraints.BOTH,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		add(
			addButton,
			3,
			1,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.NORTHEAST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		add(
			removeButton,
			3,
			2,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.NORTHEAST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
	}
}
