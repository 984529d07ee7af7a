/*
 * Builds a cache property page listing databases in a two-column list of name and size in MB, with
 * a Properties button below. Rows are fixed at 0 to 2, and the list row is the only one with
 * vertical weight, so it takes the spare height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Databases page of the cache property sheet.
 */
public class CachePropGOIMDBDevicePage extends ASEBaseGridBagPanel
{

	// components of this GUI
	public ASEMultiLineLabel dbsMultiLineLabel = new ASEMultiLineLabel(
		ASEUtils.getString("DB_DEV_PROP_SENT_DATABASES"));
	public ASAMultiList dbsMultiList;
	public ASAButton propertiesButton;

	/**
	 * Constructor
	 */
	public CachePropGOIMDBDevicePage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		String nameText = ASEUtils.getString("DISP_NAME_TEXT");
		String sizeText = ASEUtils.getString("DISP_SIZE_MB_TEXT");
		dbsMultiList = new ASAMultiList(new String[]
			{ nameText, sizeText });
		dbsMultiList.setColumnHasIconTextData(0, true);
		dbsMultiList.getScrollPane().setPreferredSize(new Dimension(200, 300));

		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

		add(dbsMultiLineLabel, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(dbsMultiList.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, INSETS, 0, 0);
		// Anchored EAST with no fill, the button keeps its own size at the right edge below the
		// list.
		add(propertiesButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.NONE, INSETS, 0, 0);
	}
}
