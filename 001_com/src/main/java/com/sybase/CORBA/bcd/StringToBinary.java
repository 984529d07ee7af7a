/*
 * Packs a string of digits, '.' and '-' into binary-coded decimal, two characters per byte, high
 * nibble first; BinaryToString reverses it. Any other character throws DATA_CONVERSION, and an
 * empty string yields an empty array.
 */
package com.sybase.CORBA.bcd;

import org.omg.CORBA.DATA_CONVERSION;

public abstract class StringToBinary
{
    public StringToBinary()
    {
    }

    public static byte[] convert(String string)
    {
        char s[] = string.toCharArray();
        int stringlen = s.length;
        byte binary[] = new byte[(stringlen + 1) / 2];
        // With an odd length, the first character goes into the low nibble after the pad. Example:
        // "123" gives {0xC1, 0x23} and "12" gives {0x12}.
        boolean firstNibble = (stringlen & 1) == 0;
        // For an odd number of digits the first byte starts with a 0xC pad nibble
        int ch = 0xc0;
        int binpos = 0;
        for (int i = 0; i < stringlen; i++)
        {
            int bcd;
            switch (s[i])
            {
            case 48: // '0'
            case 49: // '1'
            case 50: // '2'
            case 51: // '3'
            case 52: // '4'
            case 53: // '5'
            case 54: // '6'
            case 55: // '7'
            case 56: // '8'
            case 57: // '9'
                bcd = s[i] - 48;
                break;

            case 46: // '.'
                bcd = 10;
                break;

            case 45: // '-'
                bcd = 13;
                break;

            default:
                throw new DATA_CONVERSION("BCD::StringToBinary");
            }
            if (firstNibble)
            {
                // Starting a new byte discards the previous ch, so for even lengths the initial
                // pad is never written.
                ch = bcd << 4;
            } else
            {
                ch |= bcd;
                binary[binpos++] = (byte)ch;
            }
            firstNibble = !firstNibble;
        }

        return binary;
    }
}
