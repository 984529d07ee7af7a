/*
 * Decodes UTF-8 bytes, limited to one- to three-byte sequences, into a Java String and raises
 * CORBA DATA_CONVERSION on malformed input; convert decodes a whole array and fastConvert decodes
 * a sub-range.
 */
package com.sybase.CORBA.utf;

import org.omg.CORBA.DATA_CONVERSION;

public abstract class BinaryToString
{

    private static void bad()
    {
        throw new DATA_CONVERSION("bad UTF-8 data");
    }

    public static String convert(byte[] buffer)
    {
        return fastConvert(buffer, 0, buffer.length);
    }

    public static String fastConvert(byte[] buffer, int start, int len)
    {
	//Decodes 1-3 byte UTF-8 sequences; malformed input raises
	//a CORBA DATA_CONVERSION exception.

	int end = start + len;
	int newLen = 0;
        // Each sequence yields one char, so len chars is the most the output can need; newLen
        // counts how many are actually used.
        char[] str = new char[len];

	for (int i = start; i < end; i++) {
	    // Masking maps a signed byte to 0..255; -61 becomes 195 (0xC3).
	    int j = (buffer[i] + 256) & 0x00FF;

	    switch(j >> 4) {
            case 0: case 1: case 2: case 3:
            case 4: case 5: case 6: case 7:
		str[newLen++] = (char) j;
                break;

	    // 0xC3 followed by 0xA9 decodes to (3 << 6) | 0x29 = 0xE9.
	    case 12: case 13:
		if (i+1 >= end) bad();

		int ch = buffer[++i];
		ch = (ch + 256) & 0x00FF;

		if ((ch & 0xC0) != 0x80) bad();

		ch = ((j & 0x1F) << 6) | (ch & 0x3F);

		str[newLen++] = (char) ch;
                break;

	    case 14:
		if (i+2 >= end) bad();

		ch = buffer[++i];
		ch = (ch + 256) & 0x00FF;

		int ch2 = buffer[++i];
		ch2 = (ch2 + 256) & 0x00FF;

		if ((ch & 0xC0) != 0x80) bad();
		if ((ch2 & 0xC0) != 0x80) bad();

		ch = ((j & 0x0F) << 12) |
		     ((ch & 0x3F) << 6) |
		     ((ch2 & 0x3F) << 0);

		str[newLen++] = (char) ch;
                break;

	    // High nibbles 8 to 11 (stray continuation bytes) and 15 (four-byte or longer lead bytes)
	    // are rejected.
	    default:
		bad();
            }
        }

	return new String(str, 0, newLen);
    }

}
