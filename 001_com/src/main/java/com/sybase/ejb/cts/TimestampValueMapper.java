/*
 * Converts between the wire struct TimestampValue and java.sql.Timestamp, letting SQL nulls travel
 * as a struct with isNull set; ConvertMJD does the timestamp conversion itself.
 */
package com.sybase.ejb.cts;

import MJD.ConvertMJD;

import java.sql.Timestamp;

public class TimestampValueMapper
{
    /**
     * Converts IDL TimestampValue to java.sql.Timestamp
     */
	static public Timestamp convert(TimestampValue value) 
    {
        Timestamp timestamp = null;

        // A null struct and a set isNull flag both map to null, so any stored timestamp is then
        // ignored.
        if(value == null || value.isNull) 
        {
            return null;
        }
        
        timestamp = ConvertMJD.getTimestamp(value.value);
        return timestamp;

    }
    
    /**
     * Converts java.sql.Timestamp to IDL TimestampValue
     */
	static public TimestampValue convert(Timestamp value) 
    {
        TimestampValue timestamp = new TimestampValue();
        
        // A null Timestamp becomes a struct flagged null whose value field stays unset.
        if(value == null) 
        {
            timestamp.isNull = true;
            return timestamp;
        }

        timestamp.value = ConvertMJD.getTimestamp(value);
        return timestamp;
    }

}
