/*
 * Lays out a description above a text area for a where condition, with an empty scroll pane beside
 * it whose view is supplied elsewhere. The two lower components split extra width evenly and take
 * all extra height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class SubAdvDlgGOWherePage extends ASEBaseGridBagPanel
{
	public ASEMultiLineLabel	labelDesc;
	public ASATextArea				textWhere;
	public ASAScrollPane			scrollFields;

	public SubAdvDlgGOWherePage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		labelDesc = new ASEMultiLineLabel(ASEUtils.getString("SUB_ADV_WHERE_DESC"));
		textWhere = new ASATextArea();
		// The size goes on the text area itself, while its scroll pane is what gets added below.
		textWhere.setPreferredSize(new Dimension(200, 200));

		scrollFields = new ASAScrollPane();
		scrollFields.setPreferredSize(new Dimension(100, 200));

		add(labelDesc, 					0, 0, 0, 1, 1, 0, NORTHWEST,	HORIZONTAL, INSETS, 0, 0);
		// weightx 0.5 on each of the two columns splits spare width equally; height 0 (REMAINDER)
		// extends both to the bottom.
		add(textWhere.getScrollPane(), 	0, 1, 1, 0, 0.5, 1, NORTHWEST,	BOTH,		INSETS, 0, 0);
		add(scrollFields, 				1, 1, 1, 0, 0.5, 1, NORTHWEST,	BOTH,		INSETS, 0, 0);
	}
}
