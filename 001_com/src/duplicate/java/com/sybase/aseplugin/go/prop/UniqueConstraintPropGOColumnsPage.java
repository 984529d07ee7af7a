/*
 * Shows the columns of a unique constraint: a caption, a three-column list (name, type, order) in
 * a scroll pane, and a properties button. The rows are fixed indexes 0 to 2 instead of a counter.
 * There is no glue row here. Instead the scroll pane itself has weights 1,1 and BOTH fill, so the
 * list grows to use all spare space.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;

public class UniqueConstraintPropGOColumnsPage extends ASABaseGridBagPanel {

	public ASALabel columnsLabel;
	public ASAMultiList columnsMultiList;
	public ASAButton propertiesButton;

	public UniqueConstraintPropGOColumnsPage() {
		columnsLabel = new ASALabel(MessageText.getString("LABC_INDEXED_COLUMNS"));
		columnsLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_INDEXED_COLUMNS"));
		String nameHeading = MessageText.getString("DISP_NAME_TEXT");
		String typeHeading = MessageText.getString("DISP_TYPE_TEXT");
		String orderHeading = MessageText.getString("MSG_INDEX_ORDER");
		columnsMultiList = new ASAMultiList(new String[] {nameHeading, typeHeading, orderHeading});
		columnsMultiList.setColumnHasIconTextData(0, true);
		// 300x200 is only the preferred starting size. The BOTH fill below lets the list grow past
		// it when the panel is larger.
		columnsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));
		columnsLabel.setLabelFor(columnsMultiList);

		propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

		add(columnsLabel, 0, 0, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(columnsMultiList.getScrollPane(), 0, 1, 1, 1, 1, 1, WEST, BOTH, INSETS, 0, 0);
		// The EAST anchor places the button at the right edge, under the list.
		add(propertiesButton, 0, 2, 1, 1, 0, 0, EAST, NONE, INSETS, 0, 0);
	}
}
