/*
 * Sends a JDBC result set from server to client through native session calls, driven by the
 * ResultSetMetaData given at construction. The first next() opens a session and describes every
 * column. After that, the caller fills one row with the set methods, and each next() binds the
 * stored values, transfers them and then resets the holders for the following row. done() ends the
 * session and clears the state, and finalize closes a session that was left open.
 */
package com.sybase.jaguar.sql;

import java.io.DataInputStream;
import java.io.IOException;
import java.sql.SQLException;

/**
  * This class implements an interface that can be used by an application to
  * pass a JDBC ResultSet from the server to the client. setLong and
  * setObject are not supported.
  *
  */

public class JaguarResultSet implements JServerResultSet {

        /**
         * Builds the message by prefixing the method name, so setLong gives "Unsupported
         * Functionality:setLong", and always throws.
         */
        private void notSupported (String s) throws java.sql.SQLException {
                StringBuffer sb = new StringBuffer (s);
                sb.insert (0, "Unsupported Functionality:");
                throw new java.sql.SQLException (sb.toString());
        }


        public JaguarResultSet(java.sql.ResultSetMetaData md) throws java.sql.SQLException {
                _md = md;
                // One slot per column plus an unused slot 0, so a 3-column result gets 4 slots and
                // column numbers index the array directly.
                _row = new columnValues[_md.getColumnCount() + 1];
                for (int i = 0; i <= _md.getColumnCount(); i++) {
                        _row[i] = new columnValues();
                }
                // Makes the first next() describe the columns instead of sending a row.
                _firstCallToNext = true;
        }

        public boolean next() throws java.sql.SQLException {
                // ok is never changed, so next() always returns true and gives no end-of-data
                // signal; done() is the call that finishes the session.
                boolean ok = true;
                if (_firstCallToNext) {
                        // first call only describes the columns
                        _firstCallToNext = false;
                        // The handle is kept for every later native call, and done() and finalize
                        // test it against zero.
                        sessionHandle = openResultSetSession(_md.getColumnCount());
                        for (int i = 1; i <= _md.getColumnCount(); i++) {
                                // A null label falls back to the column name. Both columnNullable
                                // and columnNullableUnknown count as nullable, because only
                                // columnNoNulls gives false.
                                descfmt(sessionHandle, i, 
                                        _md.getColumnLabel(i) == null ? _md.getColumnName(i) : _md.getColumnLabel(i), 
                                        _md.isNullable(i) != java.sql.ResultSetMetaData.columnNoNulls, 
                                        _md.isCurrency(i), 
                                        _md.getColumnType(i), 
                                        _md.getScale(i), 
                                        _md.getPrecision(i), 
                                        _md.getColumnDisplaySize(i));
                        }
                }
                else {
                        // bind and transfer the current row
                        for (int i = 1; i <= _md.getColumnCount(); i++) {
                                // Values for the row must be set before this call; each column's
                                // holder is handed to the native side together with its column
                                // number.
                                bind(sessionHandle, i, _row[i]);
                        }
                        xferdata(sessionHandle);
                        for (int x = 1; x <= _md.getColumnCount(); x++) {
                                // Each holder is reset only after xferdata has run, so the row is
                                // sent with its values as they were set.
                                _row[x].reset();
                        }
                }

                return ok;
        }

        public void setNull(int column)  throws java.sql.SQLException {
                // Only flags the column; the other set methods shown here do not clear this flag.
                _row[column].isNull = true;
        }

        public void setString(int column, String x) throws java.sql.SQLException {
                if (x != null) {
                        // A null string is stored as null rather than being passed to the String
                        // constructor.
                        _row[column].l = new String(x);
                } else {
                        _row[column].l = null;
                }

        }

        public void setBoolean(int column, boolean x) throws java.sql.SQLException {
                _row[column].z = x;
        }

        public void setByte(int column, byte x) throws java.sql.SQLException {
                _row[column].b = x;
        }

        public void setShort(int column, short x) throws java.sql.SQLException {
                _row[column].s = x;
        }

        public void setInt(int column, int x) throws java.sql.SQLException {
                _row[column].i = x;
        }

        /**
         * Always throws through notSupported, so long values cannot be sent this way.
         */
        public void setLong(int column, long x) throws java.sql.SQLException {
                notSupported ("setLong");
        }

        public void setFloat(int column, float x) throws java.sql.SQLException {
                _row[column].f = x;
        }

        public void setDouble(int column, double x) throws java.sql.SQLException {
                _row[column].d = x;
        }

        public void setBigDecimal(int column, java.math.BigDecimal x) throws java.sql.SQLException {
                _row[column].l = x;
        }

        public void setNumeric(int column, java.math.BigDecimal x) throws java.sql.SQLException {
                _row[column].l = x;
        }

        public void setBytes(int column, byte[] x) throws java.sql.SQLException {
                _row[column].l = x;
        }

        public void setDate(int column, java.sql.Date x) throws java.sql.SQLException {
                if (x == null) {
                        _row[column].l = x;
                }
                else {
                        // Dates go across as their toString text; a null is stored as null.
                        _row[column].l = new String(x.toString());
                }
        }

        public void setTime(int column, java.sql.Time x) throws java.sql.SQLException {
                if (x == null) {
                        _row[column].l = x;
                }
                else {
                        _row[column].l = new String(x.toString());
                }
        }

        public void setTimestamp(int column, java.sql.Timestamp x) throws java.sql.SQLException {
                // Truncate the timestamp string to millisecond precision.
                if (x == null) {
                        _row[column].l = x;
                }
                else {
                        // Only the 23-character length of this pattern matters. A timestamp text
                        // with nine fraction digits, 29 characters long, is cut to 23, which keeps
                        // three fraction digits. A shorter text, such as one with a single
                        // fraction digit, is stored whole.
                        String s1 = new String("yyyy-mm-dd hh:mm:ss.fff");
                        String s2 = new String("yyyy-mm-dd hh:mm:ss.fffffffff");
                        String t = new String(x.toString());

                        if (t.length() > s1.length()) {
                                _row[column].l = t.substring(0, s1.length());
                        }
                        else {
                                _row[column].l = t;
                        }
                }
        }

        /**
         * Reads the stream to its end. The hint only sizes the initial buffer.
         */
        private static byte[] readAll(java.io.InputStream in, int hint) throws IOException {
                // max guards against a negative hint, which the ByteArrayOutputStream constructor
                // rejects; the buffer still grows past the hint as needed.
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(Math.max(hint, 0));
                byte[] buf = new byte[4096];
                int n;
                // Stops only at -1, the end of the stream, so a short read does not end the copy.
                while ((n = in.read(buf, 0, buf.length)) != -1) {
                        out.write(buf, 0, n);
                }
                return out.toByteArray();
        }

        /**
         * The byte array holds the whole stream, read until its end.
         */
        public void setBinaryStream(int column, java.io.InputStream is) throws java.sql.SQLException {
                if (is != null) {
                        byte[] bytes;
                        try {
                                DataInputStream dis = new DataInputStream(is);
                                // available() only estimates what can be read without blocking, so
                                // it serves as a size hint and not as the length; a stream that
                                // reports 0 is still read in full.
                                int remaining = dis.available();
                
                                bytes = readAll(dis, remaining);
                        }
                        catch(IOException ex) {
                                // The IOException is turned into an SQLException that carries its
                                // message, because the method may throw only SQLException.
                                throw new SQLException("setBinaryStream: IOException: " + ex.getMessage());
                        }
                        _row[column].l = bytes;
                }
                else {
                        _row[column].l = null;
                }
        }

        public void setAsciiStream(int column, java.io.InputStream is) throws java.sql.SQLException {
                if (is != null) {
                        byte[] bytes;
                        try {
                                DataInputStream dis = new DataInputStream(is);
                                int remaining = dis.available();
                
                                bytes = readAll(dis, remaining);
                        }
                        catch(IOException ex) {
                                throw new SQLException("setAsciiStream: IOException: " + ex.getMessage());
                        }
                        // The bytes are decoded with the platform default charset.
                        _row[column].l = new String(bytes);
                }
                else {
                        _row[column].l = null;
                }
        }

        public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException {
                return _md;
        }

        public void setObject(int i, java.lang.Object obj) throws java.sql.SQLException {
                notSupported ("setObject");
        }

        /**
         * Matches column names, not labels, with case-sensitive equals; if two columns share a
         * name, the lower column number is returned.
         */
        public int findColumn(String colName) throws java.sql.SQLException {
                for (int i = 1; i <= _md.getColumnCount(); i++) {
                          if (_md.getColumnName(i).equals(colName)) {
                                  return i;
                          }
                }
                throw new SQLException("findColumn: column not found!");
        }
        
        public void done () throws java.sql.SQLException {
                // Zero means no session is open, so calling done() before the first next(), or
                // calling it a second time, throws.
                if (sessionHandle == 0) {
                        throw new SQLException("done: State error: call to done invalid!");
                }
                senddone(sessionHandle);
                // senddone runs before the session is closed, and both calls need the handle that
                // is cleared just after.
                closeResultSetSession(sessionHandle);
                sessionHandle = 0;
                _md = null;
                _row = null;
                _firstCallToNext = true;
        }

        private java.sql.ResultSetMetaData _md;
        private columnValues [] _row;
        private int sessionHandle;
        private boolean _firstCallToNext;

        private native int openResultSetSession(int numColumns) throws java.sql.SQLException;
        private native void descfmt(int sH, int column, String columnLabel, boolean isNullable, boolean isCurrency, int SQLType, int scale, int precision, int columnDisplaySize) throws java.sql.SQLException;
        private native void bind(int sH, int column, columnValues val) throws java.sql.SQLException;
        private native void xferdata(int sH) throws java.sql.SQLException;
        private native void senddone(int sH) throws java.sql.SQLException;
        private native void closeResultSetSession(int sH) throws java.sql.SQLException;
        protected void finalize () throws Throwable {
                // Closes a session that done() never ended, without calling senddone.
                if (sessionHandle != 0) {
                        closeResultSetSession(sessionHandle);
                }
        }

}
