/*
 * Encodes bytes as standard Base64 text. Initialize builds the 64-character alphabet once, on
 * first use, and BinaryToAscii indexes that table with each 6-bit group of the input.
 */
package com.sybase.jaguar.packager.jarutils.jar;

public class JBase64 {
	private static byte[] encodeTable = null;

	private static void Initialize() {
		int i;
		if (encodeTable != null)
			return;
		encodeTable = new byte[64];
		for (i = 0; i < 26; i++)
			encodeTable[i] = (byte) ('A' + i);
		for (i = 26; i < 52; i++)
			encodeTable[i] = (byte) ('a' + i - 26);
		for (i = 52; i < 62; i++)
			encodeTable[i] = (byte) ('0' + i - 52);
		encodeTable[62] = (byte) '+';
		encodeTable[63] = (byte) '/';
	}

	public static byte[] BinaryToAscii(byte[] binary) {
		Initialize();
		int i;
		int count = binary.length;
		// Each group of up to 3 input bytes becomes 4 output characters, rounding up, so 4 bytes
		// give (4+2)/3*4 = 8 characters.
		byte[] ascii = new byte[(count + 2) / 3 * 4];
		int ascii_index = 0;
		for (i = 0; i < count; i += 3) {
			ascii[ascii_index++] = encodeTable[(binary[i] >> 2) & 0x3f];
			int c = ((binary[i] & 0x3) << 4);
			if (i + 1 < count)
				c |= ((binary[i + 1] >> 4) & 0xf);
			ascii[ascii_index++] = encodeTable[c];
			if (i + 1 < count) {
				c = ((binary[i + 1] & 0xf) << 2);
				if (i + 2 < count)
					c |= ((binary[i + 2] >> 6) & 0x3);
				ascii[ascii_index++] = encodeTable[c];
			} else
				ascii[ascii_index++] = '=';
			// A missing third byte gives '=' in the last position. With only one byte in the
			// group, the last two characters are both '='.
			if (i + 2 < count)
				ascii[ascii_index++] = encodeTable[binary[i + 2] & 0x3f];
			else
				ascii[ascii_index++] = '=';
		}
		return ascii;
	}
}
