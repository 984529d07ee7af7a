/*
 * Encodes a String as UTF-8 in which each char, including each surrogate, is encoded on its own in
 * one to three bytes. NUL takes two bytes, so the output contains no zero byte. convert sizes an
 * exact array in a first pass and fills it in a second, while fastConvert writes into a range of
 * the caller's buffer.
 */
package com.sybase.CORBA.utf;

public abstract class StringToBinary
{

    public static byte[] convert(String str)
    {
	//Encodes as UTF-8 where the NUL character takes two bytes.

        int len = str.length();
        int byteLen = 0;

        //count number of bytes
        for (int i=0; i < len; i++) {
            char ch = str.charAt(i);

            // NUL falls into the two-byte branch, giving 0xC0 0x80, because the one-byte range
            // starts at 1.
            if (ch >= 0x0001 && ch <= 0x007F) {
                byteLen++;
            }
	    else if (ch > 0x07FF) {
                byteLen += 3;
            }
	    else {
                byteLen +=2;
            }
        }

        // Both passes must classify chars the same way, or the fill would overrun or under-fill
        // this array; "aé€" counts 1 + 2 + 3 = 6 bytes.
        byte[] bytes = new byte[byteLen];
        byteLen = 0;

        for (int i=0; i < len; i++) {
            char ch = str.charAt(i);

            if (ch >= 0x0001 && ch <= 0x007F) {
                bytes[byteLen++] = (byte)ch;
            }
	    else if (ch > 0x07FF) {
                bytes[byteLen++] = (byte)(0xE0 | ((ch >> 12) & 0x0F));
                bytes[byteLen++] = (byte)(0x80 | ((ch >> 6) & 0x3F));
                bytes[byteLen++] = (byte)(0x80 | ((ch >> 0) & 0x3F));
            }
	    else {
                bytes[byteLen++] = (byte)(0xC0 | ((ch >> 6) & 0x1F));
                bytes[byteLen++] = (byte)(0x80 | ((ch >> 0) & 0x3F));
            }
        }

	return bytes;
    }

    public static int fastConvert(String str, byte[] buffer, int start, int end)
    {
	//Same encoding as convert(); returns the number of bytes
	//written, or -1 if the buffer may be too small.

        int len = str.length();
	int pos = start;

        for (int i=0; i < len; i++) {
	    // Room for the three-byte worst case is required before each char, so with start 0 and end
	    // 4, "abcd" returns -1 at the third char because 2 + 3 > 4, even though one byte would
	    // still fit; bytes for the earlier chars stay in buffer.
	    if (pos + 3 > end) return -1;

            char ch = str.charAt(i);

            if (ch >= 0x0001 && ch <= 0x007F) {
                buffer[pos++] = (byte)ch;
            }
	    else if (ch > 0x07FF) {
                buffer[pos++] = (byte)(0xE0 | ((ch >> 12) & 0x0F));
                buffer[pos++] = (byte)(0x80 | ((ch >> 6) & 0x3F));
                buffer[pos++] = (byte)(0x80 | ((ch >> 0) & 0x3F));
            }
	    else {
                buffer[pos++] = (byte)(0xC0 | ((ch >> 6) & 0x1F));
                buffer[pos++] = (byte)(0x80 | ((ch >> 0) & 0x3F));
            }
        }

	return pos-start;
    }

}
