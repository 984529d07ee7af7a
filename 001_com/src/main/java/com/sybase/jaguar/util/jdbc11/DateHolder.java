package com.sybase.jaguar.util.jdbc11;

import java.sql.Date;

/**
 * DateHolder is an output parameter for OUT and INOUT parameters
 * of DataTypes.DATE type.
 */
public class DateHolder {
    /** the value of the Date */
    public Date value;

    /** default constructor */
    public DateHolder() {
	// Starts as null, meaning no OUT value has been set yet.
	value = null;
    }

    /** constructor with a value */
    public DateHolder(Date value) {
	// Stores the given reference for INOUT use; it is not copied.
	this.value = value;
    }

    /* override of java.lang.Object */
    public void finalize() throws Throwable {
	super.finalize();
    }
}
