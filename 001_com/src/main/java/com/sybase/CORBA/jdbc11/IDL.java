package com.sybase.CORBA.jdbc11;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Converts JDBC values to their IDL types: a result set to TabularResults, numbers to BCD
 * decimals (the digits of the plain decimal text), dates and times to MJD values (the Modified
 * Julian Day number of the local date, and the time of day as a fraction of a day).
 */
public class IDL
{
    private static final long MJD_EPOCH_DAY = 40587;	// 1970-01-01
    private static final double DAY_MILLIS = 86400000.0;

    public static TabularResults.ResultSet getResultSet(ResultSet rs) throws SQLException
    {
	return new IdlResultSet(rs).getResultSet();
    }

    public static BCD.Decimal getDecimal(BigDecimal x)
    {
	return new BCD.Decimal(com.sybase.CORBA.bcd.StringToBinary.convert(x.toPlainString()));
    }

    public static MJD.Date getDate(java.sql.Date x)
    {
	return new MJD.Date(x.toLocalDate().toEpochDay() + MJD_EPOCH_DAY);
    }

    public static MJD.Time getTime(java.sql.Time x)
    {
	return new MJD.Time(x.toLocalTime().toNanoOfDay() / 1000000 / DAY_MILLIS);
    }

    public static MJD.Timestamp getTimestamp(java.sql.Timestamp x)
    {
	java.time.LocalDateTime t = x.toLocalDateTime();
	return new MJD.Timestamp(t.toLocalDate().toEpochDay() + MJD_EPOCH_DAY,
				 t.toLocalTime().toNanoOfDay() / 1e6 / DAY_MILLIS);
    }
}
