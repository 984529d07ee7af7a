/*
 * Wizard page for choosing a repeating event's start date. It places the start-date panel of its
 * own SchedulePropGOPage3 under an instruction and returns the date held by that sheet.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage3;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.SystemColor;
import java.util.Date;

import javax.swing.Box;

/**
 *	Repeating event - Select Start Date
 */
public class ScheduleWizGOPage4 extends ASEBaseWizGOPage implements ASEConstants
{
	private static String START_DATE_LABEL;
	private SchedulePropGOPage3 _propSheet;
	
	static {
		// Loaded once at class load and shared by all instances.
		START_DATE_LABEL = MessageText.getString("SCHED_WIZ_SENT_STARTDATE");
	}
	
	public ScheduleWizGOPage4()
	{
		super(ASEImages.getScheduleWizardImage());
	
		setBackground( SystemColor.control );
		setForeground( SystemColor.windowText );

		ASEMultiLineLabel instruction = new ASEMultiLineLabel(START_DATE_LABEL);
		// Only this sheet's start-date panel is shown. The end-date page builds a separate sheet,
		// so the two dates live in different objects.
		_propSheet = new SchedulePropGOPage3();
		ASAPanel pnlDate = _propSheet.getStartDatePanel();
		
		add(instruction, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(pnlDate, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add vertical glue
		Component glue = Box.createGlue();
		// The glue's vertical weight keeps the instruction and the date panel at the top.
		add(glue, 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
	
	public Date getStartDate() {
		return _propSheet.getStartDateField();
	}
}
