package com.sybase.asa;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * ASALabel label that support mnemonics
 */
public class ASALabel
    extends JLabel {

    // private fields
    //------------------------------------------------------------------------------

    private String _text;

    // constructors
    //------------------------------------------------------------------------------

    /**  Creates a label with an empty string as its text. */
    public ASALabel() {
        super();
    }

    /**  Creates a label instance with the specified image.  */
    public ASALabel(Icon image) {
        super(image);
    }

    /** Creates a label instance with the specified image and horizontal alignment.   */
    public ASALabel(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
    }

    /**  Creates a label instance with the specified text. */
    public ASALabel(String text) {
        super(text);

        _text = text;
    }

    /** Creates a label instance with the specified text and horizontal alignment.  */
    public ASALabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);

        _text = text;
    }

    /**  Creates a label instance with the specified text, image, and horizontal alignment.  */
    public ASALabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);

        _text = text;
    }

    /** Bring back mnemonic from component on to text */
    public void setText(String text) {
        // Keeps the caller's text so that a later mnemonic change starts from it, not from text
        // with a mnemonic already appended.
        _text = text;
        _setTextAndMnemonic(text, getDisplayedMnemonic());
    }

    public void setDisplayedMnemonic(int key) {
        // Applies to the stored caller text. Labels built without text have null here, so nothing
        // is appended.
        _setTextAndMnemonic(_text, key);
    }

    public void setDisplayedMnemonic(char aChar) {
        _setTextAndMnemonic(_text, (aChar >= 'a' && aChar <= 'z') ? aChar - ('a' - 'A') : aChar);
    }

    /** Set the mnemonic character */
    private void _setTextAndMnemonic(String text, int mnemonic) {

        // A mnemonic of 0 means none. Null text is passed through unchanged.
        if (text != null && (mnemonic != 0)) {

            // Appends only when the text lacks the mnemonic, so repeated calls do not append it
            // twice.
            if (!ASASupport.containsMnemonic(text, mnemonic)) {
                text = ASASupport.appendMnemonic(text, mnemonic);
            }
        }

        // The text must be set before the mnemonic, because JLabel locates the mnemonic's index in
        // the current text.
        super.setText(text);
        super.setDisplayedMnemonic(mnemonic);

    }

}
