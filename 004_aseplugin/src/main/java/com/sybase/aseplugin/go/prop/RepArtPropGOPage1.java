/*
 * Lays out the General tab of a replication article property dialog as a two-column grid of
 * captions and values. A title row and a separator come first, then server, database,
 * subscription, owner and type, a second separator, and proc, proxy and state. Captions get
 * resource text. The value labels and label1 start empty, and the dialog fills them through the
 * public fields. Captions take an x weight of 0.2 and values 0.8, so the values get most of any
 * extra width. A glue row at the end holds everything at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This has the fields for the general tab of the article property dialog
 *
 */
public class RepArtPropGOPage1 extends ASEBaseGridBagPanel {
	/**
	 * label1 and RepArticle are created without text; together they form the title row at the top.
	 */
	public ASALabel label1;
	public ASALabel RepArticle;
	public ASASeparator sep_1;

	public ASALabel labelServer;
	public ASALabel Server;

	public ASALabel labelDatabase;
	public ASALabel Database;
	
	public ASALabel labelSubscription;
	public ASALabel Subscription;

	public ASALabel labelOwner;
	public ASALabel Owner;

	public ASALabel labelType;
	public ASALabel Type;
	
	public ASASeparator sep_2;

	public ASALabel labelProc;
	public ASALabel Proc;

	public ASALabel labelProxy;
	public ASALabel Proxy;

	public ASALabel labelState;
	public ASALabel State;



	/**
	 * does the work of construction
	 */
	public RepArtPropGOPage1() {
		super(ASEBaseGridBagPanel.PROPERTIES);

		// Only the value side of each pair is created blank; every caption already carries its
		// resource string.
		label1 = new ASALabel();
		RepArticle = new ASALabel();
		sep_1 = new ASASeparator();
		labelServer = new ASALabel(ASEUtils.getString("RART_PROP_GEN_SERVER"));
		Server = new ASALabel();
		labelDatabase = new ASALabel(ASEUtils.getString("RART_PROP_GEN_DATABASE"));
		Database = new ASALabel();
		labelSubscription = new ASALabel(ASEUtils.getString("RART_PROP_GEN_SUBSCRIPTION"));
		Subscription = new ASALabel();
		labelOwner = new ASALabel(ASEUtils.getString("RART_PROP_GEN_OWNER"));
		Owner = new ASALabel();
		labelType = new ASALabel(ASEUtils.getString("RART_PROP_GEN_TYPE"));
		Type = new ASALabel();
		sep_2 = new ASASeparator();
		labelProc = new ASALabel(ASEUtils.getString("RART_PROP_GEN_PROC"));
		Proc = new ASALabel();
		labelProxy = new ASALabel(ASEUtils.getString("RART_PROP_GEN_PROXY"));
		Proxy = new ASALabel();
		labelState = new ASALabel(ASEUtils.getString("RART_PROP_GEN_STATE"));
		State = new ASALabel();


		int nRow = 0;
		// The title cell has zero weight and no fill, while RepArticle beside it takes the 0.8
		// weight used by the value column below.
		add(label1, 0, nRow, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE, INSETS, 0, 0);

		add(RepArticle, 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		// A width of 0 is GridBagConstraints.REMAINDER, so the separator spans both columns. Its
		// weight of 1.0 equals the 0.2 plus 0.8 already in those columns.
		add(sep_1, 0, nRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		// The 0.2 and 0.8 weights divide any extra width one to four. For example, 100 spare
		// pixels become 20 for the captions and 80 for the values.
		add(labelServer, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Server), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(labelDatabase, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Database), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(labelSubscription, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Subscription), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(labelOwner, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Owner), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


		nRow++;
		add(labelType, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Type), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


		nRow++;
		// The second separator divides the identity rows above from the proc, proxy and state rows
		// below.
		add(sep_2, 0, nRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(labelProc, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Proc), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


		nRow++;
		add(labelProxy, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Proxy), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


		nRow++;
		add(labelState, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((State), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// this row will compress all other rows to be at the top
		nRow++;
		// A height of 0 (REMAINDER) makes this glue the final cell of its column, and both weights
		// at 1.0 give it all the spare room.
		add(Box.createGlue(), 0, nRow, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
			
	}
}
