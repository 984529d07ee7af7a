package com.sybase.jaguar.util.jdbc102;

import jdbc.math.BigDecimal;

/**
 * BigDecimalHolder is an output parameter for OUT and INOUT parameters
 * of DataTypes.BIGDECIMAL type.
 */
public class BigDecimalHolder {
    /** the value of the BigDecimal */
    public BigDecimal value;

    /** default constructor */
    public BigDecimalHolder() {
	// Starts as null, meaning no OUT value has been set yet.
	value = null;
    }

    /** constructs a BigDecimalHolder with a value */
    public BigDecimalHolder(BigDecimal value) {
	// Stores the given reference for INOUT use; it is not copied.
	this.value = value;
    }

    /* override of java.lang.Object */
    public void finalize() throws Throwable {
	super.finalize();
    }
}
