// Stand-in for the JDBC driver's protocol handler (the driver is not in the repository): the part
// that bulk copy runs through. initBCP sends the server the insert bulk command; each row is
// written in the server's row format, by TdsParamWriter from the application's values or, for a
// row given as the columns' native bytes, by BcpRowWriter; flushBCP hands the rows written so far
// to the server, which stores them.
package com.sybase.jdbc4.tds;

import com.sybase.jdbc4.jdbc.BulkLoad;
import com.sybase.jdbc4.jdbc.SybBCP;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;

public class Tds {
    public final String _charsetName = "UTF-8";
    public final CharsetConverter _charsetConverter = new CharsetConverter(_charsetName);
    /** The converter reports characters it cannot map. */
    public final boolean _usingCheckingConverter = true;
    private final SybProperty _properties = new SybProperty();
    private final BulkLoad _server;
    private ByteArrayOutputStream _buffer;
    private TdsDataOutputStream _out;
    private TdsParamWriter _paramWriter;
    private BcpRowWriter _rowWriter;
    private int _rows;
    private int _mode;

    public Tds(BulkLoad server) {
        _server = server;
    }

    public boolean serverAcceptsDateData() {
        return true;
    }

    public boolean serverAcceptsBigDateTimeData() {
        return false;
    }

    public boolean isUnicharEnabled() {
        return false;
    }

    public boolean serverAcceptsColumnStatusByte() {
        return false;
    }

    public SybProperty getSybProperty() {
        return _properties;
    }

    /** Drops a bulk copy's unsent rows. */
    public void resetBulkToken() {
        _buffer = null;
        _out = null;
        _paramWriter = null;
        _rowWriter = null;
        _rows = 0;
    }

    /** Sends the insert bulk command; in modes 2 and up rows wait for flushBCP, else each goes at once. */
    public void initBCP(SybBCP bcp, String command, int mode) throws SQLException, IOException {
        _server.command(command);
        _mode = mode;
        _buffer = new ByteArrayOutputStream();
        _out = new TdsDataOutputStream(this, _buffer);
        _paramWriter = new TdsParamWriter(bcp, _out);
        _rowWriter = new BcpRowWriter(bcp, _out);
        _rows = 0;
    }

    /** Writes one row; returns the rows the server stored with it (none while they wait). */
    public int sendBulkData(Object[] values, int[] sqltypes, int[] scales, Calendar[] calendars) throws SQLException, IOException {
        if (isNative(values, sqltypes))
            _rowWriter.startRow(values, sqltypes, scales, calendars);
        else
            _paramWriter.bindParams(values, sqltypes, scales, calendars);
        _rows++;
        return _mode >= 2 ? 0 : flushBCP(false);
    }

    /** The same for a row whose count values, types, scales and calendars come as lists. */
    public int sendBulkData(int count, ArrayList values, ArrayList sqltypes, ArrayList scales, ArrayList calendars)
            throws SQLException, IOException {
        int[] types = new int[count];
        int[] sc = new int[count];
        for (int i = 0; i < count; i++) {
            types[i] = (Integer) sqltypes.get(i);
            sc[i] = (Integer) scales.get(i);
        }
        return sendBulkData(values.toArray(new Object[count]), types, sc,
                calendars == null ? new Calendar[count] : (Calendar[]) calendars.toArray(new Calendar[count]));
    }

    /** A row of byte arrays (or nulls) holds its columns as the server keeps them, so it is copied as it is. */
    private static boolean isNative(Object[] values, int[] sqltypes) {
        boolean any = false;
        for (int i = 0; i < values.length; i++) {
            if (sqltypes[i] == -999 || (values[i] != null && !(values[i] instanceof byte[])))
                return false;
            any |= values[i] != null;
        }
        return any;
    }

    /** Sends the rows written since the last flush and returns how many the server stored; done ends the copy. */
    public int flushBCP(boolean done) throws SQLException, IOException {
        _out.flush();
        byte[] rows = _buffer.toByteArray();
        _buffer.reset();
        int n = _server.rows(rows, _rows);
        _rows = 0;
        if (done)
            _server.done();
        return n;
    }
}
