/*
 * Builds the DefaultWiz page with an expression caption above a scroll pane. The image comes from
 * the caller rather than a fixed wizard image. The scroll pane is created with no view; other code
 * supplies the expression editor through the public field.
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

/**
 *	Second page of DefaultWiz for entering the default expression.
 */

public class DefaultWizGOPage2
				extends ASEBaseWizGOPage
				implements ASEConstants 
{
	public ASALabel			defaultInputExpress;
	public ASAScrollPane	defaultExpression;
	
	public DefaultWizGOPage2(Image image)
	{	
		super( image );
		defaultInputExpress = new ASALabel ( MessageText.getString( "DEFAULT_PROP_LABC_EXPRESSION" ) );
		defaultExpression = new ASAScrollPane();
		// The 400 by 180 preferred size sets the starting size; the grid settings below let the
		// pane grow beyond it.
		defaultExpression.setPreferredSize( new Dimension( 400, 180 ) );

		add
		(
			defaultInputExpress,
			1,
			0,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);

		// Both weights are 1.0 and fill is BOTH, so the expression area takes all spare space on
		// the page.
		add
		(
			defaultExpression,
			1,
			1,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			1.0,
			GridBagConstraints.WEST,
			GridBagConstraints.BOTH,
			ASAGOConstants.INSETS,
			0,
			0
		);
	}
}
