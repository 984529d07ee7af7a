// Stand-in for the maker's utility classes (not in the repository): a label's '&' mnemonic.
package com.sybase.util;

/** A label such as "&Commit" or "Commit(&C)": the letter after '&' is the mnemonic. */
public class EmbeddedMnemonic {
    private final String _text;
    private final char _mnemonic;

    private EmbeddedMnemonic(String text, char mnemonic) {
        _text = text;
        _mnemonic = mnemonic;
    }

    public static EmbeddedMnemonic getEmbeddedMnemonic(String label) {
        int i = label.indexOf('&');
        if (i < 0 || i == label.length() - 1)
            return new EmbeddedMnemonic(label, (char) 0);
        return new EmbeddedMnemonic(label.substring(0, i) + label.substring(i + 1), Character.toUpperCase(label.charAt(i + 1)));
    }

    /** The key code of the mnemonic letter, or 0 when the label has none. */
    public char getMnemonic() {
        return _mnemonic;
    }

    public String getTextWithoutMnemonic() {
        return _text;
    }
}
