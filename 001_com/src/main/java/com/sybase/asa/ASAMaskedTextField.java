package com.sybase.asa;

import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;

/**
 * A text input field that enforces a specific input format defined by an input
 * mask.
 */
public class ASAMaskedTextField extends ASATextField implements FocusListener, ClipboardOwner {
 
	/**
	* Constructs a masked text field using the default input mask '*' and the
	* default prompt character '_'.
	*/
	public ASAMaskedTextField() {
		// Field initializers run before any constructor body, so the toolkit and clipboard are
		// already set here. The default mask "*" gives a single any-character position.
		_init();
	}

	/**
	 * Constructs a masked text field using the specified input mask,
	 * and the prompt character '_'.
	 * 
	 * @param inputMask	an input mask specifying the input format.
	 */
	public ASAMaskedTextField(String inputMask) {
		// The mask must be stored before _init, which builds the masked text from it. A rejected
		// mask makes construction throw IllegalArgumentException.
		_inputMaskString = inputMask;
		_init();		
	}

	/**
	 * Constructs a masked text field using the specified input mask,
	 * and the specified prompt character.
	 * 
	 * @param inputMask	an input mask specifying the input format.
	 * @param promptChar a character to be displayed to the user when
	 *		input is required in a given position.
	 */
	public ASAMaskedTextField(String inputMask, char promptChar) {
		_inputMaskString = inputMask;
		// Both the prompt char and the mask are read by _init, so they are assigned first.
		_promptChar = promptChar;
		_init();		
	}

	// initializes the state of this ASAMaskedTextField
	private void _init() {
		// The masked text is built first, so a rejected mask throws before the focus listener is
		// registered.
		_setupMaskedText();
		addFocusListener(this);
	}

	/**
	 * Releases any resources being held by this ASAMaskedTextField
	 * such as the toolkit, the clipboard or listeners.
	 */
	public void releaseResources() {
		// After this the field must not be used. _maskedText is null, so key handling and the text
		// accessors would throw NullPointerException.
		removeFocusListener(this);
		_inputMaskString = null;
		_toolkit = null;
		_clipboard = null;
		_maskedText = null;		
	}

	/**
	 * Returns the input mask for this ASAMaskedTextField.
	 * 
	 * @return the mask.
	 */
	public String getInputMask() {
		return _inputMaskString;
	}

	/**
	 * Sets the input mask for this ASAMaskedTextField.
	 * 
	 * @param inputMask	the new mask.
	 */
	public void setInputMask(String inputMask) {
		_inputMaskString = inputMask;
		// Rebuilding replaces the masked text, so any entered characters are discarded and every
		// placeholder shows the prompt char again.
		_setupMaskedText();
	}

	/**
	 * Returns the prompt character for this ASAMaskedTextField.
	 * 
	 * @return the prompt character.
	 */
	public char getPromptChar() {
		return _promptChar;
	}

	/**
	 * Sets the prompt character for this ASAMaskedTextField.
	 * 
	 * @param promptChar	the new prompt character.
	 */
	public void setPromptChar(char promptChar) {
		_promptChar = promptChar;
		// Changing the prompt char rebuilds the masked text and discards entered characters.
		_setupMaskedText();
	}

	/**
	 * Returns whether the input text is converted to upper case characters.
	 * 
	 * @return true if the text will be converted to upper case, false
	 *		otherwise.
	 */
	public boolean getConvertToUpperCase() {
		return _convertToUpperCase;
	}

	/**
	 * Sets whether the input text will be converted to upper case characters.
	 * 
	 * @param convert	whether the input text will be converted to upper case.
	 */
	public void setConvertToUpperCase(boolean convert) {
		_convertToUpperCase = convert;
	}

	/**
	 * Returns whether the input text is converted to lower case characters.
	 * 
	 * @return true if the text will be converted to lower case, false
	 *		otherwise.
	 */
	public boolean getConvertToLowerCase() {
		return _convertToLowerCase;
	}

	/**
	 * Sets whether the input text will be converted to lower case characters.
	 * 
	 * @param convert	whether the input text will be converted to lower case.
	 */
	public void setConvertToLowerCase(boolean convert) {
		_convertToLowerCase = convert;
	}

	/**
	 * Returns whether the ASAMaskedTextField will beep on invalid input.
	 * 
	 * @return true if invalid input causes a beep, false otherwise.
	 */
	public boolean getBeepOnInvalidInput() {
		return _beepOnInvalidInput;
	}

	/**
	 * Sets whether the ASAMaskedTextField will beep on invalid input.
	 * 
	 * @param beep	whether the ASAMaskedTextField will beep when
	 *		it receives invalid input.
	 */
	public void setBeepOnInvalidInput(boolean beep) {
		_beepOnInvalidInput = beep;
	}

	/**
	 * Returns whether this ASAMaskedTextField is empty, which is defined as
	 * having no non-blank placeholder characters.  This would be true if
	 * all placeholders are empty. Note that literals are ignored when
	 * determining whether the particular text field is empty.
	 * 
	 * @return true if this instance is empty, false otherwise.
	 */
	public boolean isEmpty() {
		// Literals are excluded and unfilled placeholders read as blanks, so trimming leaves
		// nothing exactly when no placeholder holds a non-blank char. A space typed into a '*'
		// slot therefore also counts as empty.
		String text = _maskedText.getText(false);
		return (text.trim().length() == 0);
	}

	/**
	 * Returns whether part of this ASAMaskedTextField is empty and part of it
	 * is non-empty, which is defined as having at least one non-blank 
	 * placeholder character and at least one unfilled placeholder. Note that
	 * literals are ignored when determining whether part of the particular
	 * text field is empty.
	 * 
	 * @return true if this instance is partially empty, false otherwise.
	 */
	public boolean isPartiallySpecified() {

		// A placeholder holding the prompt char itself reads as blank here, and the indexOf check
		// below treats it as unfilled.
		String text = _maskedText.getText(false);

		// check if one non-empty and other empty and not vice versa, and not
		// all empty or all non-empty
		return ((text.trim().length() != 0) && (_maskedText.toString().indexOf(_promptChar) != (-1)));
	}

	/**
	 * Returns whether this ASAMaskedTextField is fully specified, which is
	 * defined as having all of the placeholder characters non-empty.  Note
	 * that literals are ignored when determining whether the particular text
	 * field is fully specified.
	 * 
	 * @return true if the full input mask is specified, false otherwise.
	 */
	public boolean isFullySpecified() {
		// Any prompt char in the display counts as unfilled, including one entered into a '*'
		// slot.
		return (_maskedText.toString().indexOf(_promptChar) == (-1));
	}

	/**
	 * Sets the preferred width of this ASAMaskedTextField so it can contain the
	 * widest text it could ever contain at some point in the future.
	 */
	public void setPreferredWidthToFit() {
		FontMetrics fm = getFontMetrics(getFont());
		// Each position contributes the wider of the prompt char and a wide char it may hold, so
		// the field need not grow as text is typed.
		int width = _maskedText.getWidestStringWidth(fm);
		setPreferredWidth(width, true);
	}

	/**
	 * Returns the text of this ASAMaskedTextField.  This includes the
     * literal values of the mask, with unfilled placeholders as blanks.
     * 
     * @return the text including the literal values of the mask.
	 */
	public String getText() {
		return _maskedText.getText(true);
	}

	/**
	 * Returns the text of this ASAMaskedTextField, and specifies whether to include
     * the literal values of the mask.  
     * 
     * @param includeLiterals whether to include the literal values of the mask.
     * @return the requested form of the text.  
	 */
	public String getText(boolean includeLiterals) {
		return _maskedText.getText(includeLiterals);
	}

	/**
	 * Sets the text of this ASAMaskedTextField.
	 * 
	 * @param text the new text.
	 */
	public void setText(String text) {
		// Clearing first makes placeholders beyond the end of the new text show the prompt char
		// instead of old content.
		_maskedText.resetChars();
		// Characters rejected by their placeholder are skipped, as described in setChars.
		_maskedText.setChars(text);
		// super.setText bypasses this override and displays the literals and prompt chars.
		super.setText(_maskedText.toString());
	}

	/**
	 * Processes the cut operation on the ASAMaskedTextField.
	 */
	public void cut() {

		// The selection bounds are read once up front, so copy and reset act on the same range.
		int startIndex = getSelectionStart();
		int endIndex = getSelectionEnd();

		copy();
		// Only placeholders in the range revert to the prompt char; literals stay.
		_maskedText.resetChars(startIndex, endIndex);
		super.setText(_maskedText.toString());
		setCaretPosition(startIndex);
	}

	/**
	 * Processes the copy operation on the ASAMaskedTextField.
	 */
	public void copy() {

		// Literals are copied too, and unfilled placeholders become blanks. An empty selection
		// copies an empty string.
		Transferable transferable = new StringSelection(
                                                        _maskedText.getText(true,
                                                                            getSelectionStart(),
                                                                            getSelectionEnd()));

		_clipboard.setContents(transferable, this);
	}

	/**
	 * Processes the paste operation on the ASAMaskedTextField.
	 */
	public void paste() {

		// Paste writes from the selection start and does not clear the rest of a selection.
		Transferable transferable = _clipboard.getContents(this);
		int startIndex = getSelectionStart();
    
		if (transferable != null) {

			try {
				String text = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				// Returns the position just after the last char that fit, or startIndex if none
				// fit.
				int caretPosition = _maskedText.setChars(text, startIndex);

				super.setText(_maskedText.toString());				
				setCaretPosition(caretPosition);
			}
			catch (Exception exception) {
				// clipboard contents that are not text are ignored
			}
		}
	}

	// overrides super
	protected void processKeyEvent(KeyEvent e) {

		// Read-only fields get default key handling only.
		if(!isEditable()) {

			super.processKeyEvent(e);
			return;
		}

		int startIndex;
		int endIndex;
		char ch;

		switch (e.getID()) {

			// KEY_TYPED
			case KeyEvent.KEY_TYPED: {

				// get the key pressed
				ch = e.getKeyChar();

				// the BACKSPACE key is handled in the KEY_PRESSED event
				if (ch == KeyEvent.VK_BACK_SPACE) {

					// Consuming the typed backspace stops the default handler from deleting a
					// second time.
					e.consume();
					return;
				}

				// other non-printable keys will be processed generally
				if (Character.isISOControl(ch)) {

					// Enter, Tab and other control chars keep their default behavior.
					super.processKeyEvent(e);
					return;
				}

				// Typing writes at the selection start; the rest of any selection is cleared
				// below.
				startIndex = getSelectionStart();

				// check if entering too many characters
				if (startIndex > _maskedText.getLastPlaceholderIndex()) {

					// can't input any more text
					_handleInvalidInput();
					// With the caret past the last placeholder, nothing is inserted.
					e.consume();
					return;
				}

				// skip over any literals
				if (_maskedText.isLiteral(startIndex)) {

					// Since startIndex is at most the last placeholder here, a later placeholder
					// always exists to land on.
					startIndex = _maskedText.getNextPlaceholderIndex(startIndex);
				}

				// A rejected char leaves both the text and the caret unchanged.
				if (_maskedText.setChar(_convertChar(ch), startIndex)) {

					endIndex = getSelectionEnd();

					// check if there is still a selection to be cleared
					if (startIndex < endIndex) {

						// Starting at startIndex + 1 keeps the char just typed.
						_maskedText.resetChars(startIndex + 1, endIndex);
					}

					// display the insert of the character
					super.setText(_maskedText.toString());

					// getNextPlaceholderIndex returns the last placeholder itself when none
					// follows, so the last slot is handled separately to put the caret past it.
					if (startIndex < _maskedText.getLastPlaceholderIndex()) {

						setCaretPosition(_maskedText.getNextPlaceholderIndex(startIndex));
					}
					else {

						// keep at end
						setCaretPosition(_maskedText.getLastPlaceholderIndex() + 1);
					}
				}

				else {

					// character did not match
					_handleInvalidInput();
				}

				e.consume();
				break;
			}

			// KEY_PRESSED
			case KeyEvent.KEY_PRESSED: {

				// process only non-modified key events
				if (e.getModifiers() != 0) {

					// Any modifier, including Shift, sends the key to the default handler, so for
					// example Shift+Delete is not masked.
					super.processKeyEvent(e);
					return;
				}

				switch (e.getKeyCode()) {

					// process the BACKSPACE key
					case KeyEvent.VK_BACK_SPACE: {

						startIndex = getSelectionStart();
						endIndex = getSelectionEnd();

						// With a selection, every placeholder in it is cleared; otherwise the
						// placeholder before the caret is cleared, stepping over literals.
						if (startIndex < endIndex) {

							_maskedText.resetChars(startIndex, endIndex);
							super.setText(_maskedText.toString());
							setCaretPosition(startIndex);
						}

						else if (startIndex > _maskedText.getFirstPlaceholderIndex()) {

							// The check above guarantees a placeholder before startIndex, so this
							// never returns an index past the caret.
							startIndex = _maskedText.getPreviousPlaceholderIndex(startIndex);

							_maskedText.resetChar(startIndex);
							super.setText(_maskedText.toString());
							setCaretPosition(startIndex);
						}

						// The key is consumed even when nothing changed, so the default handler
						// never edits the text directly.
						e.consume();
						return;
					}

					// process the DELETE key
					case KeyEvent.VK_DELETE: {

						// Delete clears forward, and the caret then moves to the next placeholder
						// rather than staying put.
						startIndex = getSelectionStart();
						endIndex = getSelectionEnd();

						if (startIndex < endIndex) {

							_maskedText.resetChars(startIndex, endIndex);
							super.setText(_maskedText.toString());
							setCaretPosition(startIndex);
						}

						else if (startIndex <= _maskedText.getLastPlaceholderIndex()) {

							// skip over any literals
							if (_maskedText.isLiteral(startIndex)) {

								// Since startIndex is at most the last placeholder, this finds a
								// real placeholder after the literal.
								startIndex = _maskedText.getNextPlaceholderIndex(startIndex);
							}

							_maskedText.resetChar(startIndex);

							// display the removal of the character
							super.setText(_maskedText.toString());

							if (startIndex < _maskedText.getLastPlaceholderIndex()) {

								setCaretPosition(_maskedText.getNextPlaceholderIndex(startIndex));
							}
							else {

								// keep at end
								setCaretPosition(_maskedText.getLastPlaceholderIndex() + 1);
							}
						}

						e.consume();
						return;
					}

					// let all other non-modified keys be processed generally
					default: {

						// Arrow keys, Home and End move the caret through the default handler.
						super.processKeyEvent(e);
						break;
					}
				}

				break;
			}

			// KEY_RELEASED
			case KeyEvent.KEY_RELEASED: {
				super.processKeyEvent(e);
				break;
			}
		}
	}

	// sets up the masked text being displayed; an invalid mask throws
	private void _setupMaskedText() {
		// A rejected mask throws IllegalArgumentException, and the previous masked text stays in
		// place.
		_maskedText = new MaskedText(_inputMaskString, _promptChar);
	}

	// returns the specified char after being converted to upper or lower case
	private char _convertChar(char ch) {

		// When both case flags are set, upper case takes priority.
		if (_convertToUpperCase) {
			return Character.toUpperCase(ch);
		}
		else if (_convertToLowerCase) {
			return Character.toLowerCase(ch);
		}
		else {
			return ch;
		}
	}

	// beeps on invalid input if this option is in effect
	private void _handleInvalidInput() {

		if (_beepOnInvalidInput) {
			_toolkit.beep();
		}
	}

	// input mask constant
	private static final String STR_DEFAULT_INPUT_MASK 	= "*";	// accepts any character
	/**
	 * The field shows this on focus loss when no placeholder is filled.
	 */
	private static final String STR_EMPTY 				= "";	// the empty string
	

	// input mask set of characters by convention
	private String _inputMaskString = STR_DEFAULT_INPUT_MASK;

	// other data members
	
	// prompt char and text characters
	private char _promptChar = '_';

	private boolean _convertToUpperCase = false;
	private boolean _convertToLowerCase = false;
	/**
	 * Beeping on invalid input is on by default.
	 */
	private boolean _beepOnInvalidInput = true;

	// toolkit allows copying into and out of the clipboard
	private Toolkit _toolkit = getToolkit();
	/**
	 * Copy, cut and paste use the system clipboard, which is shared with other applications.
	 */
	private Clipboard _clipboard = _toolkit.getSystemClipboard();
	/**
	 * Assigned only by _setupMaskedText, and null after releaseResources.
	 */
	private MaskedText _maskedText;

    /**
     * The parsed mask plus the current display chars. _mask and _text are index-aligned, with one
     * entry per displayed position, which may be fewer than the input mask chars.
     */
    private static class MaskedText {

		public int getWidestStringWidth(FontMetrics fm) {

			// Each placeholder is sized as the wider of the prompt char and a wide char it may
			// hold: 'W' or 'w' for letters, '0' for digits. For example, a prompt width of 7 and a
			// '0' width of 8 give 8 per '#'.
			int promptCharWidth = fm.charWidth(_promptChar);
			int numericWidth = fm.charWidth('0');
			int alphaNumericWidth = fm.charWidth('W');
			int upperCaseWidth = fm.charWidth('W');
			int lowerCaseWidth = fm.charWidth('w');
			int mixedCaseWidth = fm.charWidth('W');
			int anyCharWidth = fm.charWidth('W');
			int width = 0;

			for (int i = 0; i < _length; i++) {

				// check if there is a placeholder character
				MaskChar maskChar = _mask[i];
				char ch = maskChar.charValue;

				if (maskChar.isPlaceholder) {

					int charWidth = 0;

					switch (ch) {

						// Digit.
						case '#' : {

							// get the widest placeholder character
							charWidth = Math.max(promptCharWidth, numericWidth);
							break;
						}

						// Any character.
						case '*' : {

							// get the widest placeholder character
							charWidth = Math.max(promptCharWidth, anyCharWidth);
							break;
						}

						// Alphanumeric (letter or digit).
						case '?' : {

							// get the widest placeholder character
							charWidth = Math.max(promptCharWidth, alphaNumericWidth);
							break;
						}

						// Lower case alphabetic (a-z).
						case 'L': {

							// get the widest placeholder character
							charWidth = Math.max(promptCharWidth, lowerCaseWidth);
							break;
						}

						// Mixed case alphabetic.
						case 'M': {

							// get the widest placeholder character
							charWidth = Math.max(promptCharWidth, mixedCaseWidth);
							break;
						}

						// Upper case alphabetic (A-Z).
						case 'U': {

							// get the widest placeholder character
							charWidth = Math.max(promptCharWidth, upperCaseWidth);
							break;
						}

						// this case should not occur
						default : {

							// do nothing
							break;
						}
					}

					width += charWidth;
				}

				else {

					// add width for this character
					width += fm.charWidth(ch);
				}
			}

			return width;
		}

		public String toString() {

			return new String(_text);
		}

		MaskedText(String inputMask, char promptChar) {

			int length;

            // Rejected masks are null, empty, a lone backslash, or a mask ending in two
            // backslashes. The charAt(length - 2) read is reached only when the last char is a
            // backslash and the length is at least 2.
            if ((inputMask == null) ||
                (inputMask.length() == 0) ||
                ((inputMask.length() == 1) && (inputMask.charAt(0) == '\\')) ||
                ((inputMask.charAt(inputMask.length() - 1) == '\\') && (inputMask.charAt(inputMask.length() - 2) == '\\'))) {

                throw new IllegalArgumentException();
            }
            
			length = inputMask.length();

			// The array is sized for the input, but escapes make the result shorter, so it is
			// trimmed below. For example, "\\##" has 3 input chars but 2 positions: a literal '#'
			// and a digit placeholder.
			MaskChar[] tempMaskChars = new MaskChar[length];

			// keep track of the number of placeholders, and the index of the
			// first and last ones respectively
			int placeholderCount = 0;
			int firstPlaceholderIndex = -1;
			int lastPlaceholderIndex = -1;

			// get the specific separator characters for the current locale
			char decimalSeparatorChar;
			char groupingSeparatorChar;
			// The default locale's symbols are read once per mask, when it is built.
			DecimalFormatSymbols symbols = new DecimalFormatSymbols();

			decimalSeparatorChar = symbols.getDecimalSeparator();
			groupingSeparatorChar = symbols.getGroupingSeparator();

			char ch;
			// From here on, length counts output positions, not input chars.
			length = 0;

			// build an internal masked text
	        for (int i = 0; i < inputMask.length(); i++) {

	        	ch = inputMask.charAt(i);

	            switch (ch) {

		            // escape character and next character is used as literal
				case '\\' : {

					// take next char as a literal
					ch = inputMask.charAt(++i);

					tempMaskChars[length] = new MaskChar(ch, false);
					break;
		        }

		        // mask characters for placeholders
	        	case 'L' :
				case 'M' :
				case 'U' :
				case '#' :
				case '?' :
				case '*' : {

					// The first and last indices are output positions, counted after escapes are
					// collapsed.
					if (placeholderCount ==0) {

						// remember the index of the first placeholder char
						// in the sequence of possibly several placeholder
						// chars
						firstPlaceholderIndex = length;
					}

					// remember the index of the last placeholder char
					// in the sequence of possibly several placeholder chars
					lastPlaceholderIndex = length;
					placeholderCount++;

					// the character being used as the placeholder char becomes
					// a placeholder in the internal text
					tempMaskChars[length] = new MaskChar(ch, true);
					break;
				}

				// the character used as the decimal separator becomes the
				// character used by the current locale as its decimal
				// separator
				case '.' : {

					// For example, "#,###.##" shows the current locale's grouping and decimal
					// separators as literals.
					tempMaskChars[length] = new MaskChar(decimalSeparatorChar, false);
					break;
				}

				// the character used as a thousands group separator becomes
				// the character used by the current locale as its thousands
				// group separator
				case ',' : {

					tempMaskChars[length] = new MaskChar(groupingSeparatorChar, false);
					break;
				}

				// all other characters are considered literal and remain part
				// of the internal text
				default : {

					tempMaskChars[length] = new MaskChar(ch, false);
					break;
				}
	        }

	        length++;
		}

		// input mask must indicate a field to be entered and therefore have
		// at least one placeholder char
	    if (placeholderCount == 0) {
	    	// A mask of only literals is rejected, so both placeholder indices are at least 0
	    	// afterwards.
	    	throw new IllegalArgumentException();
	    }

	    _length = length;

	    _mask = new MaskChar[length];
    	System.arraycopy(
    			tempMaskChars, 0, _mask, 0, length);

    	_promptChar = promptChar;
    	_placeholderCount = placeholderCount;
    	_firstPlaceholderIndex = firstPlaceholderIndex;
    	_lastPlaceholderIndex = lastPlaceholderIndex;

    	// placeholders are shown as the prompt char, literals as themselves
    	_text = new char[length];

    	// run through all of the entries in the mask, setting the
    	// display characters
    	for (int i = 0; i < length; i++) {

    		MaskChar maskChar = _mask[i];
    		_text[i] = maskChar.isPlaceholder ? _promptChar : maskChar.charValue;
    	}
	}

	//
	// String methods
	// 

	  /**
	   * Returns the text of this masked text, optionally including the
	   * literal values of the mask.
	   * 
	   * @return the text.
	   */
	String getText(boolean includeLiterals) {

		// A placeholder holding the prompt char reads as a blank, the same as an unfilled one.
		return getText(includeLiterals, 0, _length);
	}
	
	String getText(boolean includeLiterals, int fromIndex, int toIndex) {

		// The array is sized for the whole text; a subrange fills fewer chars, and only
		// charsLength of them are used.
		char[] chars = new char[includeLiterals ? _length : _placeholderCount];
		char ch;
		int charsLength = 0;

		for (int i = fromIndex ; i < toIndex; i++) {

			// Indices are not clamped, so fromIndex and toIndex must lie within 0.._length.
			MaskChar maskChar = _mask[i];
			ch = _text[i];

			if (maskChar.isPlaceholder) {

				// copy placeholder characters, prompt characters become blanks
				chars[charsLength++] = (ch == _promptChar) ? ' ' : ch;
			}
			// copy literal characters if necessary
			else if (includeLiterals) {

				chars[charsLength++] = ch;
			}
		}

		return new String(chars, 0, charsLength);
	}

	boolean isPlaceholder(int index) {
		return _mask[index].isPlaceholder;
	}

	boolean isLiteral(int index) {
		return !_mask[index].isPlaceholder;
	}

	int length() {
		return _length;
	}

	int getFirstPlaceholderIndex() {
		return _firstPlaceholderIndex;
	}

	int getLastPlaceholderIndex() {
		return _lastPlaceholderIndex;
	}

	int getPreviousPlaceholderIndex(int fromIndex) {

		// find the nearest placeholder before the passed index
		for (int i = fromIndex - 1; i >= 0; i--) {

			// check if there is a placeholder character
			if (_mask[i].isPlaceholder) {

				return i;
			}
		}

		// This is the fallback when no placeholder precedes fromIndex.
		return _firstPlaceholderIndex;
	}

	int getNextPlaceholderIndex(int fromIndex) {

		// find the nearest placeholder after the passed index
		for (int i = fromIndex + 1; i < _length; i++) {

			// check if there is a placeholder character
			if (_mask[i].isPlaceholder) {

				return i;
			}
		}

		// When none follows, this returns the last placeholder itself, so callers compare with
		// getLastPlaceholderIndex to detect the end.
		return _lastPlaceholderIndex;
	}

	void resetChar(int index) {
		
			// check if there is a placeholder character
			if (_mask[index].isPlaceholder) {

				// Literals are never changed.
				_text[index] = _promptChar;
			}
	}

	void resetChars(int startIndex, int endIndex) {

		// endIndex is exclusive.
		for (int i = startIndex; i < endIndex; i++) {

			resetChar(i);
		}
	}

	void resetChars() {

		resetChars(0, _length);
	}

	boolean setChar (
			char ch,
			int index) {

		char maskChar;
		// Literal positions and rejected chars leave _text unchanged and return false.
		boolean valid = false;

		// check if there is a placeholder character
		if (_mask[index].isPlaceholder) {

			maskChar = _mask[index].charValue;

			switch (maskChar) {

				// Any character.
				case '*' : {

					_text[index] = ch;
					valid = true;
					break;
				}

				// Alphanumeric (letter or digit).
				case '?' : {

					if (Character.isLetterOrDigit(ch)) {

						_text[index] = ch;
						valid = true;
					}
					break;
				}

				// Digit.
				case '#' : {
					if (Character.isDigit(ch)) {

						_text[index] = ch;
						valid = true;
					}
					break;
				}

				// Lower case alphabetic (a-z).
				case 'L': {

					// isLowerCase and isUpperCase accept any Unicode lower or upper case letter,
					// not only a-z and A-Z.
					if (Character.isLowerCase(ch)) {

						_text[index] = ch;
						valid = true;
					}
					break;
				}

				// Mixed case alphabetic.
				case 'M': {

					if (Character.isLetter(ch)) {

						_text[index] = ch;
						valid = true;
					}
					break;
				}

				// Upper case alphabetic (A-Z).
				case 'U': {

					if (Character.isUpperCase(ch)) {

						_text[index] = ch;
						valid = true;
					}
					break;
				}

				default : {
					break;
				}
			}
		}

		return valid;
	}

	int setChars (
			String text,
			int startIndex) {

		boolean charsSet = false;
		int index = startIndex;

		// get the first placeholder starting with the specified index,
		// first checking if the index is past the last placeholder, which
		// would mean that no chars will be set
		if (startIndex > _lastPlaceholderIndex) {

			// With the caret past the last placeholder, nothing is set and the position is
			// returned unchanged.
			return startIndex;
		}
		// cursor is not at a placeholder place, adjust it to the next
		// placeholder
		else if (!_mask[startIndex].isPlaceholder) {

			index = getNextPlaceholderIndex(startIndex);
		}

		int textLength = text.length();
		// At most _length chars of text are examined. A rejected char is dropped without
		// advancing, so the next char tries the same slot. For example, "##-##" with "12a34": '1'
		// and '2' fill positions 0 and 1, the literal at 2 is skipped, 'a' is dropped, '3' and '4'
		// fill 3 and 4, and 5 is returned.
		int maxLength = Math.min(textLength, _length);

		// set the chars, while keeping track of the position to put new chars
		for (int i = 0; i < maxLength; i++) {

			if (setChar(text.charAt(i), index)) {

				charsSet = true;

				// keep advancing the placeholder position if possible
				// ... and otherwise finish up
				if (index == _lastPlaceholderIndex) {

					// Filling the last placeholder ends the loop; any remaining text is ignored
					// and the caret goes just past it.
					return index + 1;
				}

				index = getNextPlaceholderIndex(index);
			}
		}

		// Returning startIndex when nothing fit leaves the caret where it was.
		return charsSet ? index : startIndex;
	}
	
	// sets the text of the masked text starting with the first place holder
	int setChars (
			String text) {

		// Starting at index 0 means a leading literal is skipped to the first placeholder.
		return setChars(text, 0);
	}

	/** Character representation of the input mask */
	private char[] _text;

	/** Mask representation of the input mask */
	private MaskChar[] _mask;

	/** Length of the internal masked text */
	private int _length;

	/** Prompt char to show user when input is required */
	private char _promptChar;

	// internal count of placeholders
	private int _placeholderCount;

	// indices of first and last placeholder
	private int _firstPlaceholderIndex;
	private int _lastPlaceholderIndex;

	// a class that represents a single character of masked text. The character
	// is identified whether it is a placeholder (i.e. expected input from 
	// user), or a literal or constant part of the mask
	private static class MaskChar {

		/**
		 * For a placeholder, charValue is the mask letter; for a literal, it is the displayed
		 * char.
		 */
		char charValue;
		boolean isPlaceholder;

		MaskChar (char charValue,
				boolean isPlaceholder) {

			this.charValue = charValue;
			this.isPlaceholder = isPlaceholder;
		}
	}
	}

    /**
     * This shows the prompt chars, which focusLost may have blanked, and selects all so typing
     * starts over the whole mask.
     */
    public void focusGained(FocusEvent e) {

    	// display the masked text
        super.setText(_maskedText.toString());

        // select all of the text
        selectAll();
    }

    public void focusLost(FocusEvent e) {

    	// check if the field is empty
    	String text = _maskedText.getText(false);

    	// With no placeholder filled, the field shows empty instead of prompts and literals; the
    	// masked text keeps its state.
    	if (text.trim().length() == 0) {

    		// clear the field
    		super.setText(STR_EMPTY);
    	}
    	else {

    		// display the masked text
    		super.setText(_maskedText.toString());
    	}
    }

	/**
	 * Required by ClipboardOwner; losing clipboard ownership needs no action here.
	 */
	public void lostOwnership(
			Clipboard clipboard,
			Transferable transferable) {

		// do nothing
	}
	
}
