/*
 * Builds a properties page for a unique constraint's indexed columns. A three-column list of name,
 * type and index order sits above a Properties button, with everything stacked in one grid column.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class UniqueConstraintPropGOColumnsPage extends ASEBaseGridBagPanel
{

	public ASALabel columnsLabel;
	public ASAMultiList columnsMultiList;
	public ASAButton propertiesButton;

	public UniqueConstraintPropGOColumnsPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		columnsLabel = new ASALabel(ASEUtils.getString("LABC_INDEXED_COLUMNS"));
		columnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_INDEXED_COLUMNS"));

		String columnLabels[] = new String[3];
		columnLabels[0] = ASEUtils.getString("DISP_NAME_TEXT");
		columnLabels[1] = ASEUtils.getString("DISP_TYPE_TEXT");
		columnLabels[2] = ASEUtils.getString("MSG_INDEX_ORDER");

		columnsMultiList = new ASAMultiList(columnLabels);
		// Only column 0, the name column, is marked as carrying icon and text data.
		columnsMultiList.setColumnHasIconTextData(0, true);
		columnsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));

		// Tying the caption to the list lets its mnemonic move focus to the list.
		columnsLabel.setLabelFor(columnsMultiList);

		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

		// Post-increment puts the label, list and button on rows 0, 1 and 2.
		int i = 0;

		add(columnsLabel, 0, i++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The scroll pane goes into the grid rather than the list itself. Its weights of 1.0 and
		// BOTH fill give it all the spare space, so this page needs no trailing glue.
		add(columnsMultiList.getScrollPane(), 0, i++, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(propertiesButton, 0, i++, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
	}

}
