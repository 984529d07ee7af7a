/*
 * A single named preference with a stored value, a temporary value that overrides it until the
 * next setValue, and a locked flag that turns both setters into no-ops. The command delimiter can
 * also be overridden for every instance through a static field that getValue checks first. String
 * constants give the preference names and their On/Off values, and static helpers convert a Font
 * to and from a "size;name;style" string.
 */
package com.sybase.aseisqlplugin;

import java.awt.Font;
import java.util.StringTokenizer;

import sybase.isql.ISQLPreference;

class Preference implements ISQLPreference {
	static final String AUTO_COMMIT = "autoCommit";
	static final String AUTO_COMMIT_ON = "On";
	static final String AUTO_COMMIT_OFF = "Off";
	static final String AUTO_COMMIT_DEFAULT = "On";
	static final String COMMAND_DELIMITER = "commandDelimiter";
	static final String COMMAND_DELIMITER_DEFAULT = ";";
	static final String COMMIT_ON_EXIT = "commitOnExit";
	static final String COMMIT_ON_EXIT_ON = "On";
	static final String COMMIT_ON_EXIT_OFF = "Off";
	static final String COMMIT_ON_EXIT_DEFAULT = "On";
	static final String ISQL_MESSAGES = "messages";
	static final int ISQL_MESSAGES_ASYNC = 1;
	static final int ISQL_MESSAGES_ERRORS = 2;
	static final String ISQL_MESSAGES_DEFAULT;

	static {
		// Computed in a static block, so the default is the string "3".
		int messagesDefault = 3;
		ISQL_MESSAGES_DEFAULT = Integer.toString(messagesDefault);
	}

	/**
	 * Static, so one override applies to every command-delimiter preference, locked or not, until
	 * it is set back to null.
	 */
	private static String _commandDelimiterOverride = null;
	private String _name;

	static void setCommandDelimiterOverride(String i_delimiter) {
		_commandDelimiterOverride = i_delimiter;
	}

	Preference(String i_name, String i_defaultValue, String i_defaultParm, boolean i_locked) {
		_name = i_name;
		_defaultValue = i_defaultValue;
		_locked = i_locked;
		// The initial current value comes from i_defaultParm; i_defaultValue is stored separately.
		_value = i_defaultParm;
		_tempValue = null;
	}

	@Override
	public String getValue() {
		// Lookup order is the delimiter override, then the temporary value, then the stored value.
		if ((_name.equals(COMMAND_DELIMITER)) && (_commandDelimiterOverride != null))
			return _commandDelimiterOverride;

		return _tempValue != null ? _tempValue : _value;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public boolean isLocked() {
		return _locked;
	}

	private String _defaultValue;
	private boolean _locked;
	private String _value;
	private String _tempValue;

	void setValue(String newValue) {
		if (!_locked) {
			_value = newValue;
			// Clearing the temporary value makes the newly stored value visible at once.
			_tempValue = null;
		}
	}

	void setTempValue(String newValue) {
		if (!_locked)
			_tempValue = newValue;
	}

	static String createFontDescription(Font font) {
		// A 12-point bold font named "Dialog" becomes "12.0;Dialog;1".
		StringBuilder sb = new StringBuilder(64);
		sb.append(Float.toString(font.getSize2D()));
		sb.append(';');
		sb.append(font.getName());
		sb.append(';');
		sb.append(Integer.toString(font.getStyle()));
		return sb.toString();
	}

	static Font parseFontDescription(String fontDescription) {
		Font font = null;
		StringTokenizer st = new StringTokenizer(fontDescription, ";");
		// Any other token count, such as an empty string or a name containing ';', returns null.
		if (st.countTokens() == 3) {
			try {
				float fontSize = Float.valueOf(st.nextToken()).floatValue();
				String name = st.nextToken();
				int fontStyle = Integer.valueOf(st.nextToken()).intValue();
				// The Font constructor takes an int size, so "10.5;Serif;0" is built at 10 and
				// then derived back to 10.5.
				font = new Font(name, fontStyle, (int) fontSize);
				if ((int) fontSize != fontSize)
					font = font.deriveFont(fontSize);
			} catch (NumberFormatException e) {
			}
		}
		return font;
	}
}
