/*
 * Lays out the publication tab of the article property dialog: caption and value label pairs for
 * publication, article and owner, one pair per row. The values start blank and the dialog fills
 * them through the public fields. A glue row at the end keeps the pairs at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This has the information fields for publication tab
 *
 */
public class RepArtPropGOPage2 extends ASEBaseGridBagPanel {
	public ASALabel labelPublication;
	public ASALabel Publication;

	public ASALabel labelArticle;
	public ASALabel Article;

	public ASALabel labelOwner;
	public ASALabel Owner;


	/**
	 * Does the work of construction
	 */
	public RepArtPropGOPage2() {
		super(ASEBaseGridBagPanel.PROPERTIES);

		// The captions read resource strings and the values are created empty, to be set later by
		// the caller.
		labelPublication = new ASALabel(ASEUtils.getString("RART_PROP_PUB_PUBLICATION"));
		Publication = new ASALabel();

		labelArticle = new ASALabel(ASEUtils.getString("RART_PROP_PUB_ARTICLE"));
		Article = new ASALabel();

		labelOwner = new ASALabel(ASEUtils.getString("RART_PROP_PUB_OWNER"));
		Owner = new ASALabel();

		int nRow = 0;
		// The 0.2 and 0.8 weights give the values four times the captions' share of extra width.
		// For example, 50 spare pixels become 10 and 40.
		add(labelPublication, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Publication), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(labelArticle, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Article), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(labelOwner, 0, nRow, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add((Owner), 1, nRow, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// this row will compress all other rows to be at the top
		nRow++;
		// A width and height of 0 are GridBagConstraints.REMAINDER, so this glue ends both its row
		// and its column.
		add(Box.createGlue(), 0, nRow, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

}
