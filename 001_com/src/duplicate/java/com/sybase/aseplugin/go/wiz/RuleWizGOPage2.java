/*
 * Builds a rule wizard page with a label above a scroll pane for the rule expression, using the
 * image passed in by the caller.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;

public class RuleWizGOPage2 extends ASEBaseWizGOPage implements ASEConstants
{

	public ASALabel ruleInputExpress = new ASALabel(MessageText
			.getString("RULE_PROP_LABC_EXPRESSION"));

	public ASAScrollPane ruleExpression = new ASAScrollPane();


	public RuleWizGOPage2(Image image)
	{
		super(image);

		// The preferred size is 400x180. With weighty 1.0 and fill BOTH below, the pane also grows
		// with the page, while the label above keeps its height.
		ruleExpression.setPreferredSize(new Dimension(400, 180));

		int row = 0;

		this.add(this.ruleInputExpress, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		this
				.add(this.ruleExpression, 1, row++, 0, 1, 1.0, 1.0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						ASAGOConstants.INSETS, 0, 0);
	}
}
