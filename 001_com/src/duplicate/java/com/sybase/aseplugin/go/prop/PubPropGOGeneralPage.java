/*
 * Lays out a read-only general page: an icon and publication name above a separator, then server
 * and database rows that each pair a caption with a value. Callers fill the public text labels;
 * the constructor only places them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import javax.swing.Box;

public class PubPropGOGeneralPage extends ASABaseGridBagPanel {

	public ASALabel labelIcon = new ASALabel();
	public ASETextLabel textPublication = new ASETextLabel();

	public ASASeparator sep_1 = new ASASeparator();

 	public ASALabel labelServer = new ASALabel(MessageText.getString("PUB_PROP_SERVER"));
	public ASETextLabel textServer =	new ASETextLabel();

 	public ASALabel labelDatabase = new ASALabel(MessageText.getString("PUB_PROP_DB"));
	public ASETextLabel textDatabase = new ASETextLabel();

	public PubPropGOGeneralPage() {
		int row=0;
		add(labelIcon, 0,row, 1,1, 0,0, 18, 0, ASAGOConstants.INSETS, 0,0);
		// The icon and name share row 0, because row++ advances only after the second call.
		add(textPublication, 1,row++, 1,1, 0.8,0, 17,2,ASAGOConstants.INSETS, 0,0);

		// Width 0 is REMAINDER, so the separator spans every column.
		add(sep_1, 0, row++, 0,1, 1,0, 17,2,ASAGOConstants.INSETS, 0,0);

		// Weights of 0.2 and 0.8 give the value column most of any extra width.
		add(labelServer, 0, row, 1,1, 0.2, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
		add(textServer, 1, row++, 1,1, 0.8, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);

		add(labelDatabase, 0, row, 1,1, 0.2, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
		add(textDatabase, 1, row++, 1,1, 0.8, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);

		// Width and height 0 make the glue take the rest of both axes. With weight 1 on both axes
		// and anchor 18 (NORTHWEST), it keeps every row packed at the top left.
		add(Box.createGlue(), 0, row, 0,0, 1,1, 18, 1, ASAGOConstants.INSETS, 0,0);
	}

}
