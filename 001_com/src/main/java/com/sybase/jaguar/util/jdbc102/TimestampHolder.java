package com.sybase.jaguar.util.jdbc102;

import jdbc.sql.Timestamp;

/**
 * TimestampHolder is an output parameter for OUT and INOUT parameters
 * of DataTypes.TIMESTAMP type.
 */
public class TimestampHolder {
    /** the value of the Timestamp */
    public Timestamp value;

    /** default constructor */
    public TimestampHolder() {
	// Starts as null, meaning no OUT value has been set yet.
	value = null;
    }

    /** constructor with a value */
    public TimestampHolder(Timestamp value) {
	// Stores the given reference for INOUT use; it is not copied.
	this.value = value;
    }

    /* override of java.lang.Object */
    public void finalize() throws Throwable {
	super.finalize();
    }
}
