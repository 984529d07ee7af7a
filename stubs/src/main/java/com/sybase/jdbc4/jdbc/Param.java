// Stand-in for the JDBC driver's statement parameter (the driver is not in the repository): its
// value, the java.sql.Types it was set as, its scale and precision, and the type registered for an
// output parameter (-999 for none).
package com.sybase.jdbc4.jdbc;

public class Param {
    public Object _inValue;
    public int _sqlType;
    public int _scale;
    public int _precision;
    public int _regType = -999;
}
