package com.sybase.asa;

import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * ASACheckBox
 */
public class ASACheckBox extends JCheckBox {

	// fields
	/**
	 * _text
	 */
	private String _text;

	/**
	 * constructor
	 */
	public ASACheckBox() {
		// Icon-only constructors leave the plain text null, so a later mnemonic change sets only
		// the mnemonic.
		super();
	}

	/**
	 * constructor
	 * @param icon Icon
	 */
	public ASACheckBox(Icon icon) {
		super(icon);
	}

	/**
	 * constructor
	 * @param icon Icon
	 * @param selected boolean
	 */
	public ASACheckBox(Icon icon, boolean selected) {
		super(icon, selected);
	}

	/**
	 * constructor
	 * @param text String
	 */
	public ASACheckBox(String text) {
		super(text);
		_text = text;
	}

	/**
	 * constructor
	 * @param text String
	 * @param selected boolean
	 */
	public ASACheckBox(String text, boolean selected) {
		super(text, selected);
		_text = text;
	}

	/**
	 * constructor
	 * @param text String
	 * @param icon Icon
	 */
	public ASACheckBox(String text, Icon icon) {
		super(text, icon);
		_text = text;
	}

	/**
	 * constructor
	 * @param text String
	 * @param icon Icon
	 * @param selected boolean
	 */
	public ASACheckBox(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
		_text = text;
	}

	/**
	 * setText
	 * @param text String
	 */
	public void setText(String text) {
		// track the plain button text so that the text does not have to
		// be taken from the super button and stripped of any existing
		// mnemonic before adding back a new mnemonic character.
		_text = text;

		_setTextAndMnemonic(text, getMnemonic());
	}

	/**
	 * setMnemonic
	 * @param mnemonic int
	 */
	public void setMnemonic(int mnemonic) {
		// Uses the stored plain text so a previously appended mnemonic is not appended twice.
		_setTextAndMnemonic(_text, mnemonic);
	}

	/**
	 * setMnemonic
	 * @param mnemonic char
	 */
	public void setMnemonic(char mnemonic) {
		// The char widens to its int code, with lowercase letters mapped to their key codes.
		int vk = (int) mnemonic;
		if(vk >= 'a' && vk <= 'z') vk -= ('a' - 'A');
		_setTextAndMnemonic(_text, vk);
	}

	/**
	 * _setTextAndMnemonic
	 * @param text String
	 * @param mnemonic int
	 */
	private void _setTextAndMnemonic(String text, int mnemonic) {
		// append any mnemonic character missing from the text before
		// passing the text to the super
		if(text != null && mnemonic != 0 && !ASASupport.containsMnemonic(text, mnemonic)) {
			// A mnemonic of 0 means none, and then the text is passed through unchanged.
			super.setText(ASASupport.appendMnemonic(text, mnemonic));
		} else {
			super.setText(text);
		}

		// the actual mnemonic must be set as well
		super.setMnemonic(mnemonic);
	}
}
