package com.sybase.asa;

import java.awt.FontMetrics;
import java.awt.Toolkit;

import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that only accepts digits, and the minus sign of a negative number set in it.
 */
public class ASAIntegerTextField extends ASATextField {
    /**
     * Used to beep once for each rejected character.
     */
    private Toolkit _toolkit = Toolkit.getDefaultToolkit();

    public ASAIntegerTextField() {
        super();

        _init();
    }

    public ASAIntegerTextField(String text) {
        super(text);

        _init();
        setText(text);
    }

    public ASAIntegerTextField(int columns) {
        super(columns);

        _init();
    }

    public ASAIntegerTextField(String text, int columns) {
        super(text, columns);

        _init();
        setText(text);
    }

    private void _init() {
        // From here on, every insertion, including setText, passes through the digit filter.
        setDocument(new IntegerDocument(this));
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /**
     * Return the value inside the text field as an signed integer.
     *
     * @return 0 if the number is not parsable.
     */
    public int getValue() {
        try {
            // Empty text, or digits past Integer.MAX_VALUE such as "3000000000", yields 0.
            return Integer.parseInt(getText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Set the text at the value inside the text field.
     *
     * @param newValue
     *            Integer value to set the text to.
     */
    public void setValue(int newValue) {
        setText(String.valueOf(newValue));
    }

    /**
     *  Sets the preferred width (without changing preferred height) to the
     *  width of the number 10^(digits)-1.
     */
    public void setPreferredWidthToDigits(int digits) {
        // 10^(digits)-1 is the largest number with the given count of digits

        FontMetrics metrics = getFontMetrics(getFont());
        int maxDigits;

        try {
            // The double-to-int cast saturates. For digits 3 the width is that of "999"; for 10 or
            // more it is that of "2147483647".
            maxDigits = (int) (java.lang.Math.pow(10, digits) - 1);

            int maxDigitsWidth = metrics.stringWidth(String.valueOf(maxDigits));

            setPreferredWidth(maxDigitsWidth, true /* include insets */);
        } catch (java.lang.ArithmeticException e) {
        }
    }

    private static class IntegerDocument extends PlainDocument {

        private final ASAIntegerTextField textField;

        private IntegerDocument(ASAIntegerTextField textField) {
            this.textField = textField;
        }

        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {

            char number[] = str.toCharArray();
            char newNumber[] = new char[number.length];

            int j = 0;
            for (int i = 0, n = newNumber.length; i < n; i++) {
                // Character.isDigit also accepts non-ASCII digits, which Integer.parseInt in
                // getValue accepts as well. A minus sign is kept only where it leads a number
                // inserted at the start, as setValue(-5) inserts "-5"; a typed minus alone is not.
                if (Character.isDigit(number[i])
                        || (number[i] == '-' && i == 0 && offs == 0 && n > 1)) {
                    newNumber[j++] = number[i];
                } else {
                    // A non-digit is dropped and the rest still inserts: "1a2" inserts "12" with
                    // one beep.
                    textField._toolkit.beep();
                }
            }

            super.insertString(offs, new String(newNumber, 0, j), a);
        }
    }
}
