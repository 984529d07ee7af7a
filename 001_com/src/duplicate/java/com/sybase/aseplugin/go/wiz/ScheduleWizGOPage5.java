/*
 * Wizard page for choosing a repeating event's end date. It shows the end-date panel of its own
 * SchedulePropGOPage3 under an instruction and returns that date.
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
import java.util.Date;

import javax.swing.Box;

/** Repeating event - Select End Date */
public class ScheduleWizGOPage5 extends ASEBaseWizGOPage implements ASEConstants
{
	private static String END_DATE_LABEL;
	private SchedulePropGOPage3 _propSheet;
	
	static {
		END_DATE_LABEL = MessageText.getString("SCHED_WIZ_SENT_ENDDATE");
	}

	public ScheduleWizGOPage5()
	{
		super(ASEImages.getScheduleWizardImage());
	
		// Unlike the start-date page, this page sets no system colors, so the inherited colors
		// apply.
		ASEMultiLineLabel instruction = new ASEMultiLineLabel(END_DATE_LABEL);
		// This is a fresh sheet, not the one on the start-date page, so getEndDate reads only this
		// page's panel.
		_propSheet = new SchedulePropGOPage3();
		ASAPanel pnlDate = _propSheet.getEndDatePanel();

		add(instruction, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(pnlDate, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add vertical glue
		Component glue = Box.createGlue();
		add(glue, 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
	
	public Date getEndDate() {
		// Returns whatever the sheet's end-date field holds.
		return _propSheet.getEndDateField();
	}
}
