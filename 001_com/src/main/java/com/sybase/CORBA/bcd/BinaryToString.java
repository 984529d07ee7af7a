/*
 * Decodes packed binary-coded decimal bytes into a string, two nibbles per byte, high nibble
 * first, and is the inverse of StringToBinary. Nibbles 0 to 9 become digits, 10 becomes '.' and 13
 * becomes '-'. Any other nibble throws DATA_CONVERSION, including a 0xC that appears after the
 * first position.
 */
package com.sybase.CORBA.bcd;

import org.omg.CORBA.DATA_CONVERSION;

public abstract class BinaryToString
{
    public BinaryToString()
    {
    }

    public static String convert(byte binary[])
    {
        int binlen = binary.length;
        // Addition binds tighter than the mask, so this gives the first byte as 0..255; an empty
        // array throws here.
        int ch = binary[0] + 256 & 0xff;
        boolean firstNibble;
        int stringlen;
        int binpos;
        // A leading 0xC nibble pads an odd number of digits and is skipped
        if (ch >> 4 == 12)
        {
            firstNibble = false;
            // Example: {0xC1, 0x23} skips the pad, so the remaining three nibbles give "123".
            stringlen = binlen * 2 - 1;
            binpos = 1;
        } else
        {
            firstNibble = true;
            stringlen = binlen * 2;
            binpos = 0;
        }
        char string[] = new char[stringlen];
        for (int i = 0; i < stringlen; i++)
        {
            if (firstNibble)
                ch = binary[binpos++] + 256 & 0xff;
            // ch is reloaded only on a high nibble, so each byte is read once and then used for
            // its low nibble.
            int bcd = firstNibble ? ch >> 4 : ch & 0xf;
            firstNibble = !firstNibble;
            switch (bcd)
            {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                string[i] = (char)(48 + bcd);
                break;

            case 10:
                string[i] = '.';
                break;

            case 13:
                string[i] = '-';
                break;

            case 11:
            case 12:
            default:
                throw new DATA_CONVERSION("BCD::BinaryToString");
            }
        }

        return new String(string);
    }
}
