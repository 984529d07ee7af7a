package com.sybase.asa;

import java.util.Calendar;
import java.util.EventObject;

/**
 * ASACalendarChangeEvent
 */
public class ASACalendarChangeEvent extends EventObject {
	// fields
	/**
	 * _newValue
	 */
	private Calendar _newValue;

	/**
	 * constructor
	 * @param source Object
	 * @param newValue Calendar
	 */
	public ASACalendarChangeEvent(Object source, Calendar newValue) {
		super(source);
		// Stored as given; ASACalendar passes its live date object, not a copy.
		_newValue = newValue;
	}

	/**
	 * getNewValue
	 * @return Calendar
	 */
	public Calendar getNewValue() {
		return _newValue;
	}
}
