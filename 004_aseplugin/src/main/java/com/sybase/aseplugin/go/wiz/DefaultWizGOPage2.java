/*
 * Builds a wizard page for entering a default expression: an explanation, a caption and a scroll
 * pane, stacked in rows 0 to 2. Unlike the other pages in this package, it takes its banner image
 * from the caller.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;

public class DefaultWizGOPage2 extends ASEBaseWizGOPage
{
	public DefaultWizGOPage2(Image bannerImg)
	{
		super(bannerImg);

		// The scroll pane already exists from its field initializer; 400 by 100 sets its preferred
		// size.
		defaultExpression.setPreferredSize(new Dimension(400, 100));

		add(defaultExpressionExplanation, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(defaultInputExpress, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// As the only cell with vertical weight and fill BOTH, the scroll pane grows with the
		// page.
		add(defaultExpression, 1, 2, 0, 1, 1, 1, GridBagConstraints.WEST, 
				GridBagConstraints.BOTH, INSETS, 0, 0);
	}
	public ASEMultiLineLabel defaultExpressionExplanation = new ASEMultiLineLabel(ASEUtils.getString("ESP_WIZ_DE_EXPLANATION"));
	public ASALabel          defaultInputExpress		   = new ASALabel(ASEUtils.getString("DEFAULT_PROP_LABC_EXPRESSION"));
	public ASAScrollPane	  defaultExpression	           = new ASAScrollPane();
}
