package com.sybase.CORBA.jdbc11;

import BCD.ConvertBCD;
import MJD.ConvertMJD;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * JDBC values to their IDL types, for components and for the code the IDL compiler generates
 * with -jdbc: numbers to BCD, dates and times to MJD, a result set to TabularResults.
 */
public abstract class IDL
{
    public static BCD.Decimal getDecimal(BigDecimal value)
    {
        return ConvertBCD.getDecimal(value);
    }

    public static BCD.Money getMoney(BigDecimal value)
    {
        return ConvertBCD.getMoney(value.toPlainString());
    }

    public static MJD.Date getDate(java.sql.Date value)
    {
        return ConvertMJD.getDate(value);
    }

    public static MJD.Time getTime(java.sql.Time value)
    {
        return ConvertMJD.getTime(value);
    }

    public static MJD.Timestamp getTimestamp(java.sql.Timestamp value)
    {
        return ConvertMJD.getTimestamp(value);
    }

    /**
     * Copies every row of the result set.
     */
    public static TabularResults.ResultSet getResultSet(ResultSet rs) throws SQLException
    {
        return new IdlResultSet(rs).getResultSet();
    }
}
