/*
 * Builds a page listing the objects a user owns in a two-column name/type list with a Properties
 * button, plus a check list of object kinds with Select All and Clear All buttons. The constructor
 * fills the check list with one row per kind, in the same order as the index constants, then lays
 * everything out on a grid whose row counter advances as each component is placed.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class UserPropGOOwnedObjectsPage extends ASABaseGridBagPanel {

	public ASALabel introLabel;
	public ASAMultiList objectsMultiList;
	public ASAButton propertiesButton;
	public ASALabel showLabel;
	public ASAMultiCheckList optionsMultiCheckList;
	public ASAButton selectAllButton;
	public ASAButton clearAllButton;

	/**
	 * Row indexes into optionsMultiCheckList: each value is the position of the matching addRow
	 * call below; for example, TRIGGERS is 3 because the triggers row is the fourth one added, so
	 * reordering those calls without renumbering breaks the mapping.
	 */
	public final int USER_TABLES = 0;
	public final int PROXY_TABLES = 1;
	public final int SYSTEM_TABLES = 2;
	public final int TRIGGERS = 3;
	public final int VIEWS = 4;
	public final int PROCEDURES = 5;
	public final int DEFAULTS = 6;
	public final int RULES = 7;
	public final int ESPS = 8;

	public UserPropGOOwnedObjectsPage() {

		int row = 0;

		introLabel = new ASALabel(MessageText
				.getString("LABC_SENT_USER_PROP_PAGE2_INTRO"));
		String nameColumnLabel = MessageText.getString("DISP_NAME_TEXT");
		String typeColumnLabel = MessageText.getString("DISP_TYPE_TEXT");
		objectsMultiList = new ASAMultiList(new String[] { nameColumnLabel,
				typeColumnLabel });
		objectsMultiList.setColumnHasIconTextData(0, true);
		// Preferred sizes are in pixels and set the scroll panes' starting sizes: 300 by 110 here,
		// 200 by 90 for the check list.
		objectsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 110));
		introLabel.setLabelFor(objectsMultiList);

		showLabel = new ASALabel(MessageText.getString("LABC_SHOW"));
		// A single untitled column; the header is removed and sorting is turned off so the rows
		// stay in the order they were added.
		optionsMultiCheckList = new ASAMultiCheckList(new String[] {null});
		optionsMultiCheckList.setTableHeader(null);
		optionsMultiCheckList.setSorting(false);
		optionsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(200, 90));

		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_USERTABLES") });
		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_PROXYTABLES") });
		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_SYSTEMTABLES") });
		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_TRIGGERS") });
		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_VIEWS") });
		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_PROCEDURE") });
		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_DEFAULTS") });
		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_RULES") });
		optionsMultiCheckList.addRow(new Object[] { MessageText
				.getString("DNAME_ESPS") });
		
		propertiesButton = new ASAButton(MessageText
				.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));
		selectAllButton = new ASAButton(MessageText
				.getString("BTTN_SELECT_ALL"));
		selectAllButton.setMnemonic(Support.getMnemonic("MNEM_SELECT_ALL"));
		clearAllButton = new ASAButton(MessageText.getString("BTTN_CLEAR_ALL"));
		clearAllButton.setMnemonic(Support.getMnemonic("MNEM_CLEAR_ALL"));

		// row++ inside the call uses the current row and then advances it: intro on row 0, list on
		// row 1, Properties button on row 2, Show label on row 3, check list on row 4.
		add(introLabel, 0, row++, 2, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
		// A y weight of 1.5, against the check list's 0.5, gives the objects list the larger share
		// of extra height.
		add(objectsMultiList.getScrollPane(), 0, row++, 2, 1, 1, 1.5,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
		add(propertiesButton, 1, row++, 2, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(showLabel, 0, row++, 2, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// A height of 0 equals GridBagConstraints.REMAINDER, so the check list runs down beside
		// both buttons; row is not advanced here, so Select All shares row 4 and Clear All lands
		// on row 5.
		add(optionsMultiCheckList.getScrollPane(), 0, row, 1, 0, 1.0, 0.5,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
		add(selectAllButton, 1, row++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(clearAllButton, 1, row++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

	}
}
