/*
 * Shows a stored procedure's parameters in a four-column list (name, type, mode, order) under a
 * caption; the list is public, so other code fills its rows.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;

public class StoredProcedurePropGOParamsPage extends ASEBaseGridBagPanel
{
	public ASALabel paramsLabel;
	public ASAMultiList paramsMultiList;

	public StoredProcedurePropGOParamsPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		paramsLabel = new ASALabel(ASEUtils.getString("PROC_PROP_SENT_PARAMETERS"));

		String nameTxt = ASEUtils.getString("DISP_NAME_TEXT");
		String typeTxt = ASEUtils.getString("DISP_TYPE_TEXT");
		String modeTxt = ASEUtils.getString("DISP_MODE_TEXT");
		String orderTxt = ASEUtils.getString("MSG_INDEX_ORDER");

		String[] titles = {nameTxt, typeTxt, modeTxt, orderTxt};
		paramsMultiList = new ASAMultiList(titles);
		// The size is set on the scroll pane because that, not the list, is the component added to
		// the panel.
		paramsMultiList.getScrollPane().setPreferredSize(new Dimension(400, 200));
		// Links the caption to the list so accessibility tools and mnemonic focus reach the list.
		paramsLabel.setLabelFor(paramsMultiList);
		add(paramsLabel, 0, 0, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		// Weights 1,1 with BOTH fill let the list take all extra space on the page.
		add(paramsMultiList.getScrollPane(), 0, 1, 1, 1, 1, 1, WEST, BOTH, INSETS, 0, 0);
	}
}
