package com.sybase.jaguar.sql;

/**
 * A result set a server component sends to its client row by row: next() starts it and then
 * sends each row set since, done() ends it.
 */
public interface JServerResultSet
{
        public boolean next() throws java.sql.SQLException;
        public void setNull(int column) throws java.sql.SQLException;
        public void setString(int column, String x) throws java.sql.SQLException;
        public void setBoolean(int column, boolean x) throws java.sql.SQLException;
        public void setShort(int column, short x) throws java.sql.SQLException;
        public void setInt(int column, int x) throws java.sql.SQLException;
        public void setLong(int column, long x) throws java.sql.SQLException;
        public void setFloat(int column, float x) throws java.sql.SQLException;
        public void setDouble(int column, double x) throws java.sql.SQLException;
        public void setBigDecimal(int column, java.math.BigDecimal x) throws java.sql.SQLException;
        public void setBytes(int column, byte[] x) throws java.sql.SQLException;
        public void setDate(int column, java.sql.Date x) throws java.sql.SQLException;
        public void setTimestamp(int column, java.sql.Timestamp x) throws java.sql.SQLException;
        public void setObject(int column, Object x) throws java.sql.SQLException;
        public void done() throws java.sql.SQLException;
}
