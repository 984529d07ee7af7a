// Stand-in for the JDBC driver's parameter as the protocol sends it (the driver is not in the
// repository): the value converted to the connection's character set or to two-byte characters.
package com.sybase.jdbc4.tds;

import com.sybase.jdbc4.jdbc.Param;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TdsParam extends Param {
    public byte[] _cvtString;
    public String _parameterAsAString;
    public boolean _parameterHoldsUnicharData;
    public boolean _paramIsLittleEndian;

    /** Forgets the value and what was converted from it; all also forgets the type. */
    public void clear(boolean all) {
        _inValue = null;
        _cvtString = null;
        _parameterAsAString = null;
        _parameterHoldsUnicharData = false;
        if (all) {
            _sqlType = 0;
            _scale = 0;
            _precision = 0;
        }
    }

    public byte[] stringToUnicodeBytes(String s) {
        return s.getBytes(_paramIsLittleEndian ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_16BE);
    }

    /** The text of the value's stream, read as ASCII; max characters when above 0, else all. */
    public String getStringFromStream(int max) throws IOException {
        InputStream in = (InputStream) _inValue;
        byte[] b = max > 0 ? in.readNBytes(max) : in.readAllBytes();
        return new String(b, StandardCharsets.US_ASCII);
    }

    /** The value becomes a stream of its text's two-byte characters. */
    public void convertParamToUnicodeInputStream() {
        _inValue = new ByteArrayInputStream(stringToUnicodeBytes(_parameterAsAString));
    }
}
