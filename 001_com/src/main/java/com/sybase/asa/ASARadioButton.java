package com.sybase.asa;

import javax.swing.Icon;
import javax.swing.JRadioButton;

/**
 * ASARadioButton is an extension of javax.swing.JRadioButton.  The main
 * change is that the mnemonic is appended to the text when the text does
 * not already contain it.
 * @see javax.swing.JRadioButton
 **/
public class ASARadioButton extends JRadioButton {

    /**
     * This holds the text exactly as the caller gave it, without any appended mnemonic. A later
     * mnemonic change rebuilds the label from it rather than appending to an already extended
     * label.
     */
    private String _text;

	/**
	 * Construct a new ASARadioButton with Icon and String undefined.
	 **/
	public ASARadioButton() {
		// _text stays null with the icon-only constructors, so a later setMnemonic passes null
		// text through unchanged.
		super();
	}
        
	/**
	 * Construct a new ASARadioButton with Icon icon, and String undefined.
	 * @param icon The Icon to be used for the radio button.
	 **/
   public ASARadioButton(Icon icon) {
        super(icon);
    }
	/**
	 * Construct a new ASARadioButton with Icon icon, and String undefined and whether
	 * state should initially be selected.
	 * @param icon The Icon to be used for the radio button.
	 * @param selected The initial selected state.
	 **/
    public ASARadioButton(Icon icon, boolean selected) {
        super(icon, selected);
    }

	/**
	 * Construct a new ASARadioButton with Icon undefined and String text.
	 * @param text The text to be used for the radio button.
     */
    public ASARadioButton(String text) {
        super(text);
        // If the superclass constructor calls the overridden setText, _text is already set.
        // Assigning it again here keeps it right either way.
        _text = text;
    }

	/**
	 * Construct a new ASARadioButton with Icon undefined, String text, and whether
	 * state should initially be selected.
	 * @param text The text to be used for the radio button.
	 * @param selected The initial selected state.
     */
    public ASARadioButton(String text, boolean selected) {
        super(text, selected);
        _text = text;
    }

	/**
	 * Construct a new ASARadioButton with Icon icon and String text.
	 * @param text The text to be used for the radio button.
	 * @param icon The Icon to be used for the radio button.
     */
    public ASARadioButton(String text, Icon icon) {
        super(text, icon);
        _text = text;
    }

	/**
	 * Construct a new ASARadioButton with Icon icon, String text, and whether
	 * state should initially be selected.
	 * @param text The text to be used for the radio button.
	 * @param icon The Icon to be used for the radio button.
	 * @param selected The initial selected state.
     */
    public ASARadioButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        _text = text;
    }

	/**
	 * Sets the text of the radio button. If a mnemonic is set and the text
	 * does not contain it, the mnemonic is appended to the displayed text.
	 * @param text The text to be set for the radio button.
	 **/
    public void setText(String text) {
        _text = text;
        // The current mnemonic is reapplied, so changing the text keeps the appended mnemonic.
        _setTextAndMnemonic(text, getMnemonic());
    }
    
	/**
	 * Sets the mnemonic shortcut key for the radio button. If the text does
	 * not contain the mnemonic, it is appended to the displayed text.
	 * @param mnemonic The single integer to be used as a mnemonic.
	 **/
    public void setMnemonic(int mnemonic) {
        _setTextAndMnemonic(_text, mnemonic);
    }

	/**
	 * Sets the mnemonic shortcut key for the radio button.
	 * @param mnemonic The character to be used as a mnemonic.
	 **/
    public void setMnemonic(char mnemonic) {
        // A lowercase letter is passed on as the matching uppercase key code, for example 'a' as 65.
        int vk = (int) mnemonic;
        if (vk >= 'a' && vk <= 'z')
            vk -= ('a' - 'A');
        _setTextAndMnemonic(_text, vk);
    }

    private void _setTextAndMnemonic(String text, int mnemonic) {
        // The text is shown as given when there is no text, no mnemonic (0), or the mnemonic
        // already appears in it. Otherwise the mnemonic is appended. In every case the mnemonic is
        // set after the text.
        if (text == null || mnemonic == 0 || ASASupport.containsMnemonic(text, mnemonic))
            super.setText(text);
        else
            super.setText(ASASupport.appendMnemonic(text, mnemonic));
        super.setMnemonic(mnemonic);
    }
}
