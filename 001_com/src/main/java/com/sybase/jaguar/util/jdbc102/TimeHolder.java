package com.sybase.jaguar.util.jdbc102;

import jdbc.sql.Time;

/**
 * TimeHolder is an output parameter for OUT and INOUT parameters
 * of DataTypes.TIME type.
 */
public class TimeHolder {
    /** the value of the Time */
    public Time value;

    /** default constructor */
    public TimeHolder() {
	// Starts as null, meaning no OUT value has been set yet.
	value = null;
    }

    /** constructor with the values */
    public TimeHolder(Time value) {
	// Stores the given reference; it is not copied.
	this.value = value;
    }

    /* override of object */
    public void finalize() throws Throwable {
	super.finalize();
    }
}
