/*
 * Converts between TimeValue and java.sql.Time, mapping Java null to a TimeValue with isNull set
 * and back again; ConvertMJD converts the time value itself.
 */
package com.sybase.ejb.cts;

import MJD.ConvertMJD;

public class TimeValueMapper 
{

	public static java.sql.Time convert(TimeValue timeval) 
	{

		// Returns null either for a null argument or when the isNull flag is set, whatever value
		// holds.
		return (timeval == null || timeval.isNull) ? null : ConvertMJD.getTime(timeval.value);
	}

	public static TimeValue convert(java.sql.Time time) 
	{
		TimeValue timeval = new TimeValue();

		// For null only the flag records the absence, and value stays null.
		if (time == null) 
			timeval.isNull = true;
		else 
			timeval.value = ConvertMJD.getTime(time);
		return timeval;
	}
}
