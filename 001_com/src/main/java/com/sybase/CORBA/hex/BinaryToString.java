/*
 * Hex-encodes a slice of a byte array as two lowercase digits per byte, high nibble first.
 */
package com.sybase.CORBA.hex;

public abstract class BinaryToString {
    public static String convert(byte[] octets, int pOctets, int lOctets)
    {
	char[] yychar = new char[lOctets * 2];
	int j = 0;

	for(int i = 0; i < lOctets; i++, j += 2)
	    {
		// Masking maps negative bytes into 0 to 255, so -1 becomes 255 and prints as "ff".
		int v = (octets[pOctets + i] + 256) & 0xff;
		yychar[j] = Character.forDigit(v >> 4, 16);
		yychar[j + 1] = Character.forDigit(v & 0xf, 16);
	    }

	return new String(yychar);
    }
}
