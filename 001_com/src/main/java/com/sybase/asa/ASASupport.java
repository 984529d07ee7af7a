package com.sybase.asa;

/** ASA support class for util-type miscellaneous functions.
 */
public class ASASupport
{
    /** Check if a string contains a mnemonic specified by an integer.
     *
     * @param text The text to examine.
     * @param mnemonic integer representing the mnemonic to look for.
     * @return <b>true</b> if the specified text contains the specified
     *         mnemonic,
     *         <b>false</b>
     *         otherwise.
     */
    public static boolean containsMnemonic(String text, int mnemonic)
    {
        // The match ignores case by testing both the upper- and lower-case forms of the mnemonic,
        // truncated to a char. A null text throws NullPointerException.
        return
        (
            (text.indexOf(Character.toUpperCase((char)mnemonic)) != -1) ||
            (text.indexOf(Character.toLowerCase((char)mnemonic)) != -1)
        );
    }

    /** Return a string with the mnemonic attached to the specified text.
     *
     * @param text the text to append the mnemonic to.
     * @param mnemonic integer representing the mnemonic to append.
     *
     * @return Argument text with the mnemonic in parentheses appended to it.
     */
    public static String appendMnemonic(String text, int mnemonic)
    {
        // For example, "Open" with mnemonic 'O' gives "Open (O)".
        return new StringBuffer().append(text)
                                 .append(' ')
                                 .append('(')
                                 .append((char) mnemonic)
                                 .append(')')
                                 .toString();
    }
}
