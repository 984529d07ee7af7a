/*
 * Builds the general page of the cache property sheet: an icon and name, a fixed type text, and
 * status and current size rows, with a combo box next to the size value. Fields are public so the
 * owning code fills the value labels and the combo box, which starts empty here. The panel asks
 * for a 400 by 400 preferred size and ends with glue that absorbs spare height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * General page of the cache property sheet.
 */
public class CachePropGOPage1 extends ASEBaseGridBagPanel
{

	// components of this GUI
	public ASALabel iconLabel;
	public ASETextLabel nameTextLabel;

	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel statusLabel;
	public ASETextLabel statusTextLabel;
	public ASALabel currentSizeLabel;
	public ASETextLabel currentSizeTextLabel;
	public ASAComboBox showInComboBox;

	/**
	 * Constructor
	 */
	public CachePropGOPage1()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		setPreferredSize(new Dimension(400, 400));

		iconLabel = new ASALabel(new ImageIcon(ASEImages.getCacheLargeImage()));
		nameTextLabel = new ASETextLabel();

		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		// The type text is fixed at construction, unlike status and size, whose value labels are
		// created empty.
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_CACHE_TYPE"));

		statusLabel = new ASALabel(ASEUtils.getString("LABC_STATUS"));
		statusTextLabel = new ASETextLabel();

		currentSizeLabel = new ASALabel(ASEUtils.getString("CACHE_PROP_LABC_CURRENT_SIZE"));
		currentSizeTextLabel = new ASETextLabel();

		showInComboBox = new ASAComboBox();
		showInComboBox.setPreferredWidth(100);

		// Row starts at 0 and the first pair uses it as is, so rows run: icon and name 0,
		// separator 1, type 2, separator 3, status 4, current size with combo 5, glue 6.
		int row = 0;

		// add components to panel
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(nameTextLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(statusLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(statusTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(currentSizeLabel, 0, ++row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(currentSizeTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The combo box sits in column 2 of the size row, the only component placed beyond columns
		// 0 and 1.
		add(showInComboBox, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The glue spans the remaining width with weighty 1.0, pushing all rows to the top.
		add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, ASEBaseGridBagPanel.INSETS_NONE, 0, 0);
	}
}
