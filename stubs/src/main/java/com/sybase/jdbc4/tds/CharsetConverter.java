// Stand-in for the JDBC driver's character set converter (the driver is not in the repository):
// Java's encoder for the connection's character set, refusing what it cannot map.
package com.sybase.jdbc4.tds;

import java.io.CharConversionException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

public class CharsetConverter {
    private final Charset _charset;

    public CharsetConverter(String charsetName) {
        _charset = Charset.forName(charsetName);
    }

    /** The string in the character set; an unmappable or malformed character fails with its cause. */
    public byte[] fromUnicode(String s) throws CharConversionException {
        try {
            ByteBuffer b = _charset.newEncoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).encode(CharBuffer.wrap(s));
            byte[] out = new byte[b.remaining()];
            b.get(out);
            return out;
        } catch (CharacterCodingException e) {
            CharConversionException c = new CharConversionException(e.toString());
            c.initCause(e);
            throw c;
        }
    }

    public String toUnicode(byte[] bytes) {
        return new String(bytes, _charset);
    }
}
