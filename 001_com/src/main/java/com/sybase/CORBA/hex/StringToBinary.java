/*
 * Decodes lString hex characters starting at pString into lString/2 bytes, and throws BAD_PARAM on
 * any non-hex digit.
 */
package com.sybase.CORBA.hex;

import org.omg.CORBA.BAD_PARAM;

public abstract class StringToBinary {
    public static byte[] convert(String s, int pString, int lString)
    {
	byte octets[] = new byte[lString / 2];
	int j = 0;

	for(int i = 0; i < lString; i += 2, j++)
	    {
		int v1 = Character.digit(s.charAt(pString + i), 16);
		int v2 = Character.digit(s.charAt(pString + i + 1), 16);
		if((v1 == -1) || (v2 == -1))
		    throw new BAD_PARAM("com.sybase.CORBA.hex." +
				    "StringTooctets" +
				    ": invalid hex digit");
		// The first digit of each pair is the high nibble: "a3" gives 10*16+3 = 163, which is
		// stored as byte -93.
		octets[j] = (byte)(v1 * 16 + v2);
	    }

	return octets;
    }
}
