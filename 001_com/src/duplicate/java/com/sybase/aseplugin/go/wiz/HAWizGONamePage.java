package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This class is used in conjunction with HAConfigureWizGO to allow users to
 * set up an procedure for the non-uniform access configuration
 * (board hotswap, partition hotswap or network failover) using wizard 
 * go panels.
 */
public class HAWizGONamePage extends ASEBaseWizGOPage implements ASEConstants
{
	/**
	 * Public so code outside this page can set the text of both labels.
	 */
	public ASEMultiLineLabel introMultiLineLabel;
    public ASEMultiLineLabel installProcedureMultiLineLabel;    
	/**
	 * Constructor for HAWizGONamePage.
	 */
	public HAWizGONamePage()
	{
		super(ASEImages.getExecutionClassWizardImage());
	        introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_HA_WIZ_INTRO"));
	        installProcedureMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_HA_WIZ_INSTALLPROC"));        

		// Both labels start at column 1, span the rest of their row and fill it horizontally. A
		// weighty of 0.0 keeps each at its preferred height.
		add(introMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		add(installProcedureMultiLineLabel, 1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		// The last row takes all spare height (weighty 1.0), so the two labels stay packed at the
		// top.
		add(Box.createGlue(), 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
			ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
