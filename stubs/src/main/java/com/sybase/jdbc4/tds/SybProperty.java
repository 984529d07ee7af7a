// Stand-in for the JDBC driver's numbered connection settings (the driver is not in the
// repository): the stand-in connection sets none, so each reads as off.
package com.sybase.jdbc4.tds;

import java.sql.SQLException;
import java.util.BitSet;

public class SybProperty {
    private final BitSet _set = new BitSet();

    public boolean getBoolean(int id) throws SQLException {
        return _set.get(id);
    }
}
