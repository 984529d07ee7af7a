/*
 * Wizard page for a repeating event's time range. It places the time-zone and time panels of its
 * own SchedulePropGOPage2 under an instruction label. Every accessor delegates to that sheet:
 * setters fill its fields, and getters read them back as a Date or as text. This sheet is separate
 * from the one on the comment page, so values set here are not seen there.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage2;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.SystemColor;
import java.util.Date;

import javax.swing.Box;

/**
 * 	Repeating event - Time range <br>
 * 		Server TZ:
 * 		Local TZ:
 * 		Start Time:
 * 		End time:
 */
public class ScheduleWizGOPage3 extends ASEBaseWizGOPage implements ASEConstants
{
	private static String TIME_RANGE_LABEL;
	private SchedulePropGOPage2 _propSheet;
	
	static {
		TIME_RANGE_LABEL = MessageText.getString("SCHED_WIZ_SENT_TIME_RANGE");
	}

	public ScheduleWizGOPage3()
	{
		super(ASEImages.getScheduleWizardImage());
	
		// Uses the platform's system colors for the background and window text.
		setBackground( SystemColor.control );
		setForeground( SystemColor.windowText );

		ASEMultiLineLabel instruction = new ASEMultiLineLabel(TIME_RANGE_LABEL);

		_propSheet = new SchedulePropGOPage2();

		ASAPanel pnlTZ = _propSheet.getTZPanel();
		ASAPanel pnlTime = _propSheet.getTimePanel();
		
		// These rows use width 1 rather than REMAINDER; only the glue row uses width 0.
		add(instruction, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(pnlTZ, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(pnlTime, 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        //Add vertical glue
        Component glue = Box.createGlue();
		add(glue, 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
	
	/** Is this a repeating event ? */
	public boolean isRepeating() throws ASEException {
		// Returns the sheet's repeating state and passes on any ASEException it raises.
		return _propSheet.isRepeating();
	}
	
	/** Get the start time of the repeating event. */
	public Date  getStartTime() throws ASEException {
		// The Date getters declare ASEException. The string getters declare none and return the
		// sheet's text form.
		return _propSheet.getStartTimeField();
	}

	/**
	 * Get the start time as string.
	 */
	public String getStartTimeAsString() {
		return _propSheet.getStartTime();
	}
	
	/** Get the end time of the repeating event. */
	public Date getEndTime() throws ASEException {
		return _propSheet.getEndTimeField();
	}
	
	/**
	 * Get the end time as string.
	 */
	public String getEndTimeAsString() {
		return _propSheet.getEndTime();
	}
	
	public void setStartTime(Date dt) {
		// Writes straight into the embedded field, so the page displays the new value.
		_propSheet.setStartTimeField(dt);
	}
	
	public void setEndTime(Date dt) {
		_propSheet.setEndTimeField(dt);
	}
	
	public void selectRepeatingOption(boolean b) {
		_propSheet.setRepeatingOption(b);
	}
	
	public void setServerTime(String value) {
		// The text goes to the sheet unchanged; this page does not parse it.
		_propSheet.setServerTime(value);
	}
	
	public void setLocalTime(String value) {
		_propSheet.setLocalTime(value);
	}
}
