/*
 * Builds a properties page that shows drop options as a check list below an explanatory caption,
 * with the inherited preview and schedule buttons hidden.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class SDCDropClusterGOPage extends ASEBaseGridBagPanel{

	public ASEMultiLineLabel optionsMultiLineLabel;
	public ASAMultiCheckList optionsMultiCheckList;

	public SDCDropClusterGOPage(){
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		optionsMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_DROP_OPTIONS_TEXT"));
		// One column with a null heading. The header is then removed and sorting turned off, so
		// the list never reorders its rows by sorting.
		optionsMultiCheckList = new ASAMultiCheckList(new String[]{null});
		optionsMultiCheckList.setTableHeader(null);
		optionsMultiCheckList.setSorting(false);
		optionsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 200));

		int i = 0;
		add(optionsMultiLineLabel, 0, i++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Only the list grows vertically.
		add(optionsMultiCheckList.getScrollPane(), 0, i++, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);


		setVisiblePreviewButton(false);
		setVisibleScheduleButton(false);
	}

}
