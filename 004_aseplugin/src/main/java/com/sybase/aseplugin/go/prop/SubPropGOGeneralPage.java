/*
 * Shows read-only subscription details: an icon and subscription name at the top, then
 * publication, server and database rows, a separator, and a reason row. The icon and every value
 * label are created empty, so the owning code sets them through the public fields; only the
 * captions get localized text here. Rows use fixed indexes 0 to 7, so inserting a row means
 * renumbering each row below it.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import javax.swing.Box;

public class SubPropGOGeneralPage extends ASEBaseGridBagPanel
{
	public ASALabel 		labelIcon;
	public ASETextLabel textSubscription;
	public ASASeparator sep_1;

	public ASALabel 		labelPub;
	public ASETextLabel textPublication;
	public ASALabel 		labelServer;
	public ASETextLabel textServer;
	public ASALabel 		labelDatabase;
	public ASETextLabel textDatabase;

	public ASASeparator sep_2;

	public ASALabel 		labelReason;
	public ASETextLabel textReason;



	public SubPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		// Created without an image; the icon must be assigned later.
		labelIcon = new ASALabel();
		textSubscription = new ASETextLabel();
		sep_1 = new ASASeparator();

		labelPub = new ASALabel(ASEUtils.getString("SUB_PROP_PUB"));
		textPublication = new ASETextLabel();
		labelServer = new ASALabel(ASEUtils.getString("SUB_PROP_SERVER"));
		textServer = new ASETextLabel();
		labelDatabase = new ASALabel(ASEUtils.getString("SUB_PROP_DATABASE"));
		textDatabase = new ASETextLabel();

		sep_2 = new ASASeparator();

		labelReason =  new ASALabel(ASEUtils.getString("SUB_PROP_REASON"));
		textReason = new ASETextLabel();

		// NORTHWEST keeps the icon at the top-left if the row grows taller than it.
		add(labelIcon, 			0, 0, 1, 1, 0, 0, NORTHWEST, NONE,		 			INSETS, 0, 0);
		// Width 0 (REMAINDER) with weightx 1 lets the subscription name fill and stretch across
		// the rest of the row.
		add(textSubscription, 	1, 0, 0, 1, 1, 0, WEST, HORIZONTAL,			INSETS, 0, 0);
		// Both separators span all columns and, unlike in some sibling pages, are kept in fields.
		add(sep_1,				0, 1, 0, 1, 1, 0, WEST, HORIZONTAL, 			INSETS, 0, 0);

		add(labelPub, 			0, 2, 1, 1, 0, 0, WEST, NONE, 	 				INSETS, 0, 0);
		add(textPublication, 	1, 2, 0, 1, 1, 0, WEST, HORIZONTAL, 			INSETS, 0, 0);
		add(labelServer, 		0, 3, 1, 1, 0, 0, WEST, NONE, 	 				INSETS, 0, 0);
		add(textServer, 		1, 3, 0, 1, 1, 0, WEST, HORIZONTAL, 			INSETS, 0, 0);
		add(labelDatabase, 		0, 4, 1, 1, 0, 0, WEST, NONE, 	 				INSETS, 0, 0);
		add(textDatabase, 		1, 4, 0, 1, 1, 0, WEST, HORIZONTAL, 			INSETS, 0, 0);
		add(sep_2,				0, 5, 0, 1, 1, 0, WEST, HORIZONTAL, 			INSETS, 0, 0);

		add(labelReason, 		0, 6, 1, 1, 0, 0, WEST, NONE, 	 				INSETS, 0, 0);
		add(textReason, 		1, 6, 0, 1, 1, 0, WEST, HORIZONTAL, 			INSETS, 0, 0);

		// Row 7 glue with height 0 (REMAINDER) and weights 1,1 absorbs leftover space so the rows
		// stay at the top.
		add(Box.createGlue(),	0, 7, 0, 0, 1, 1, NORTHWEST, BOTH, INSETS, 0, 0);
	}
}
