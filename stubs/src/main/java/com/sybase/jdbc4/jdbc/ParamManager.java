// Stand-in for the JDBC driver's list of a statement's parameters (the driver is not in the
// repository).
package com.sybase.jdbc4.jdbc;

import com.sybase.jdbc4.tds.TdsParam;

import java.util.Arrays;

public class ParamManager {
    public Param[] _params = new Param[0];

    /** Sets parameter index (from 1), adding parameters up to it. */
    public void doSetParam(int index, int sqlType, Object value, int scale) {
        if (_params.length < index) {
            int n = _params.length;
            _params = Arrays.copyOf(_params, index);
            for (int i = n; i < index; i++)
                _params[i] = new TdsParam();
        }
        Param p = _params[index - 1];
        p._sqlType = sqlType;
        p._inValue = value;
        p._scale = scale;
    }
}
