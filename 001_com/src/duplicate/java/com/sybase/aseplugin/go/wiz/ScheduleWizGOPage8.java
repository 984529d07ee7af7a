/*
 * Wizard page that collects the dates of the month a schedule runs on: one prompt label above the
 * month panel of its own SchedulePropGOPage4, with glue in row 2 to take spare height. getDates
 * reads the selection back through that same property page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage4;

import java.awt.GridBagConstraints;
import java.awt.SystemColor;

import javax.swing.Box;

public class ScheduleWizGOPage8 extends ASEBaseWizGOPage
{
	private static String LABEL_1 = 
			MessageText.getString("SCHED_WIZ_SENT_DATES");

	private SchedulePropGOPage4 _propSheet;
	
	public ScheduleWizGOPage8()
	{
		super(ASEImages.getScheduleWizardImage());

		// System control colours are applied before any child is added.
		setBackground(SystemColor.control);
		setForeground(SystemColor.windowText);
		
		ASEMultiLineLabel label1 = new ASEMultiLineLabel(LABEL_1);

		// Create the Month Property Page
		_propSheet = new SchedulePropGOPage4();
		ASAPanel monthPanel = _propSheet.getMonthPanel(false);

		add(label1,		1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(monthPanel,	1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		// Glue takes up the remaining vertical space.
		add(Box.createGlue(),			1, 2, 0, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, 
			GridBagConstraints.VERTICAL, 
			ASAGOConstants.INSETS_NONE, 0, 0);
	}

	/**
	 * Returns whatever getDatesField yields; an ASEException comes from that call and is passed on
	 * unchanged.
	 */
	public int[] getDates() throws ASEException {
		return _propSheet.getDatesField();
	}

}
