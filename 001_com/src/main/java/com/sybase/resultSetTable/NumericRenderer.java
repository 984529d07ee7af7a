/*
 * Renders numeric cells right-aligned through a locale NumberFormat. One constructor sets the
 * precision from the SQL type, allowing only REAL and DOUBLE. The other fixes the number of
 * integer digits and the scale. BigDecimal and BigInteger values skip the formatter and keep their
 * full toString text. Null shows as empty.
 */
package com.sybase.resultSetTable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Types;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

class NumericRenderer extends DefaultTableCellRenderer {

	NumberFormat _formatter = null;

	NumericRenderer(int sqlType) {
		super();

		_formatter = NumberFormat.getInstance();

		// Set appropriate precision
		if (sqlType == Types.REAL)
			_formatter.setMaximumFractionDigits(10);
		else if (sqlType == Types.DOUBLE)
			_formatter.setMaximumFractionDigits(15);
		else
			throw new IllegalArgumentException("Unsupported SQLType " + sqlType);

		setHorizontalAlignment(JLabel.RIGHT);
	}

	NumericRenderer(int precision, int scale) {
		super();

		_formatter = NumberFormat.getInstance();

		// With scale 2, minimum and maximum fraction digits are both 2, so the Integer 3 renders
		// as "3.00".
		_formatter.setMaximumIntegerDigits(precision);
		_formatter.setMaximumFractionDigits(scale);
		_formatter.setMinimumFractionDigits(scale);

		setHorizontalAlignment(JLabel.RIGHT);
	}

	public void setValue(Object value) {

		if (value == null)
			setText("");
		else {
			try {
				// We have to return a value that does not blow up
				// in the superclass so use this try block.
				if ( (value instanceof BigDecimal) ||
					(value instanceof BigInteger) ) {
					setText(value.toString());
				}
				else {
					setText(_formatter.format(value));
				}
			} catch (IllegalArgumentException e) {
				setText(value.toString());
			}
		}
	}
}
