/*
 * Reads a sectioned text file of "[section]" headings and "name = value" lines, and passes heading
 * names, entry names and finished values through decrypt. The constructor checks that the first
 * non-blank line starts with the comment character and that the first non-comment line is a
 * heading. If that heading is a "file format" header, it skips the header. Callers then loop
 * nextSection, nextEntry and nextValue in that nesting. nextLine stops at each heading by setting
 * _endOfSection, which only nextSection clears. The calls share a cursor (_lastLine,
 * _currentEntry, _entryPos), so they must be made in this order.
 */
package com.sybase.jaguar.config;

import com.sybase.jaguar.util.JException;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class JLocfileInputStream extends DataInputStream
{
    // possible states while examining a property value
    private static final int _NORMAL = 1; // not in quotes
    /**
     * These states drive nextValue: a quote switches into a quoted state and a matching quote
     * switches back, while "0x" seen in _NORMAL switches to _HEX until a non-hex character
     * appears.
     */
    private static final int _SINGLEQUOTE = 2;  // '...' blocks
    private static final int _DOUBLEQUOTE = 3;  // "..." blocks
    private static final int _HEX = 4; // hex string: 0x...


    private static final char _SQUOTECHAR = '\'';
    private static final char _DQUOTECHAR = '\"';

    /**
     * In _NORMAL state a '0' followed by 'x' starts a hex string; a lone '0' is kept as an
     * ordinary character.
     */
    private static final char _HEX0       = '0';
    private static final char _HEXX		  = 'x';

    private String _version;
    /**
     * Only these default delimiters are accepted: the constructor rejects a file whose first line
     * does not begin with ';' or whose first heading is not enclosed in '[' and ']'.
     */
    private char _commentChar = ';';
    private char _escapeChar =  '\\';
    private char _listSeparator =  ',';
    private char _leftSection = '[';
    private char _rightSection = ']';
    /**
     * Counts physical lines; it goes up on every readLine that returns a line.
     */
    private int  _lineNum;
    /**
     * Name of the first section, held until the first nextSection call returns it; null once
     * returned, or when the first section was the skipped header.
     */
    private String _sectionName;
    /**
     * Most recent raw line; once nextLine stops at a heading, this holds that heading line for
     * nextSection to parse.
     */
    private String _lastLine;
    private String _tmplastLine;        // temporary to use for reading
                                        // beyond escaped newlines
    private String _currentEntry;
    private String _tmpcurrentEntry;    // temporary to save the current entry when
                                        // waiting to get more data
    private int _entryPos;
    private StringBuffer _currentValue;
    /**
     * Number of characters appended to _currentValue for the value being built.
     */
    private int _copied;
    /**
     * Length the value is cut to when returned; it only catches up past unquoted whitespace when a
     * later significant character arrives, which drops trailing unquoted whitespace.
     */
    private int _valueLen;
    private int _valueState;

    /**
     * While set, nextLine returns null, so lines of the next section cannot be read until
     * nextSection clears it.
     */
    private boolean _endOfSection = false;
    private boolean _endOfFile = false;

    public JLocfileInputStream(String fileName)
	throws JException, IOException
    {
	super(new FileInputStream(fileName));

	boolean foundCommentChar = false;

	// skip to comment character
	while (!foundCommentChar) {
	    _lastLine = this.readLine();
	    // Reaching end of file before any non-blank line means there is no leading comment line.
	    if (_lastLine == null) {
		throw new JException(
		    "Localization file syntax error:  unable to get comment character");
	    }
	    _lineNum++;

	    _lastLine = _lastLine.trim();
	    if (_lastLine.length() > 0) {
		foundCommentChar = true;
		// Only the first character of the first non-blank trimmed line is checked; the rest of
		// that line is ignored.
		if (_lastLine.charAt(0) != _commentChar)
		{
		    throw new JException (
			"Localization file syntax error: "
			+ "Non-default comment character not supported.");
		}
	    }
	}

	// seek & read first section line
	boolean foundSectionDelim = false;
	while (!foundSectionDelim)
	{
	    _lastLine = this.readLine();
	    if (_lastLine == null)
	    {
		throw new JException(
		    "Localization file synatx error: no section heading found.");
	    }
	    _lineNum++;

	    // This trimmed copy is used only for the blank and comment test; the delimiter test below
	    // uses the untrimmed line, so an indented heading is rejected.
	    String t = _lastLine.trim();

	    // skip any blank lines and comments
	    if (t.length() == 0 || t.charAt(0) == _commentChar)
		continue;

	    if (_leftSection == _lastLine.charAt(0) &&
		_rightSection == _lastLine.charAt(_lastLine.length() - 1) )
	    {
		foundSectionDelim = true;
	    }
	    else
	    {
		throw new JException(
		    "Localization file syntax error: "
		    + "non-default section delimiter not supported.");
	    }
	}

	//decrypt section name
	_sectionName = _lastLine.substring(1,_lastLine.length() - 1);
	// Heading names are stored encoded; for example, an encoded "bc" becomes "cb" here.
	_sectionName = decrypt(_sectionName);

	// see if we're in the file header:
	// if so, read header and set _sectionName to null
	if (_sectionName.equals("file format") ) {
	    // skip the header section
	    _sectionName = null;
	    // Discards lines until nextLine stops at the next heading or at end of file, leaving
	    // _endOfSection set and _lastLine on that heading for nextSection.
	    while (nextLine() != null)
		;
	    return;
	}

	// otherwise, mark our position as the beginning of a section
	_endOfSection = true;
    }

    /**
     * Returns the next raw line of the current section, or null at a heading or at end of file.
     * The heading is not consumed but stays in _lastLine. Lines are not trimmed, so a heading is
     * recognised only when '[' is the very first character.
     */
    public String nextLine()
	throws IOException
    {
	if (_endOfSection)
	    return null;

	_lastLine = this.readLine();

	if (_lastLine == null)
	{
	    // Both flags are set, so nextEntry, nextValue and nextSection all stop here.
	    _endOfFile = true;
	    _endOfSection = true;
	}
	else
	{
	    // count the line
	    _lineNum++;

	    // check for beginning of new section
	    if (_lastLine.length() > 0 &&
		_lastLine.charAt(0) == _leftSection) {
		_endOfSection = true;
		return null;
	    }
	}
	return _lastLine;
    }

    /**
     * The first call returns the name read by the constructor. Later calls drain the current
     * section through nextEntry, then decode the heading held in _lastLine; the result is null at
     * end of file.
     */
    public String nextSection()
	throws IOException, JException
    {
	String _section;

	if (_sectionName != null)
	{
	    _section = _sectionName;
	    _sectionName = null;
	    // Clearing the flag lets nextLine start reading the first section's lines.
	    _endOfSection = false;
	    return _section;
	}

	// skip any remaining entries in the previous section
	while (nextEntry() != null)
	    ;

	// Draining stopped at end of file rather than at a heading, so there is no further section.
	if (_endOfFile)
	    return null;

	_endOfSection = false;

	// The name runs from the second character up to the first ']', so text after ']' is ignored;
	// "[ab]x" yields the encoded name "ab".
	int rpos = _lastLine.indexOf(_rightSection);
	if (rpos == -1)
	{
	    throw new JException(
		"Localization file synatx error: invalid section heading");
	}
	return decrypt(_lastLine.substring(1,rpos));
    }

    /**
     * Skips blank and comment lines and splits the next line at its first '='. The trimmed text
     * after the '=' is kept in _currentEntry for nextValue, and the decoded, trimmed name is
     * returned. Returns null at the end of the section.
     */
    public String nextEntry()
	throws IOException, JException
    {

	int equpos;
	String name;

	if (_endOfSection || _endOfFile)
	    return null;

	for (;;)
	{
	    _currentEntry = nextLine();
	    if (_currentEntry == null)
		return null;

	    _currentEntry = _currentEntry.trim();

	    // skip any blank lines or comments
	    if (_currentEntry.length() == 0 || _currentEntry.charAt(0) == _commentChar)
		continue;
	    break;
	}

	// parse the entry
	equpos = _currentEntry.indexOf('=');
	if (equpos == -1)
	{
	    throw new JException(
		"Localization file syntax error: entry missing equals sign.");
	}
	name = _currentEntry.substring(0,equpos).trim();
	_currentEntry = _currentEntry.substring(equpos+1).trim();
	// nextValue reads from the start of the remaining text.
	_entryPos = 0;

	// decrypt and return entry name
	return decrypt(name);
    }



    /**
     * Always appends the character. _valueLen moves up to _copied unless c is whitespace that does
     * not count, so spaces between words survive once a later character extends the length.
     */
    private void _addCharToValue(char c, boolean seeWhitespace)
    {
	_currentValue.append(c);
	_copied++;

	// don't record value length for whitespace unless it is significant
	if ( ! seeWhitespace && Character.isSpace(c))
	    ;
	else
	    _valueLen=_copied;
    }

    /**
     * Combines ch and the next character as high and low hex digits into one char; for example,
     * '4' then '1' gives 4*16+1 = 65. A non-hex ch ends the hex run and is kept as a plain
     * character.
     */
    private void _hexConvert(char ch)
	throws JException
    {
	int c1 = Character.digit(ch,16);

	if (c1 == -1) // wasn't a hex character
	{
	    _addCharToValue(ch, false);
	    _valueState = _NORMAL;  // back to normal state
	    return;
	}

	c1 *= 16;  // left shift first character

	// The high digit was the last character of the entry, so the pair is incomplete.
	if (_entryPos >= _currentEntry.length())
	{
	    _valueState = _NORMAL;  // error -- back to normal state
	    throw new JException("Localization file syntax error: odd number of characters in hex string.");
	}

	int c2 = Character.digit(_currentEntry.charAt(_entryPos++),16);
	if (c2 == -1)
	    throw new JException("Localization file syntax error: odd number of characters in hex string.");

	c1 += c2;  // combine the two hex digits

	// add it to _currentValue
	_addCharToValue((char) c1, false);
    }

    /**
     * Builds one value from _currentEntry starting at _entryPos. It stops at an unquoted ',' and
     * returns the value so far, and the next call continues after the comma. At the end of the
     * text it clears _currentEntry, so further calls return null until nextEntry.
     */
    public String nextValue()
	throws IOException, JException
    {
	if (_currentEntry == null || _endOfSection || _endOfFile)
	    return null;

	// assemble the value

	_currentValue = new StringBuffer();
	_copied = 0;
	_valueLen = 0;

	// We start in _NORMAL state:
	// we are either not in quotes at all
	// or we are between quotes: '...' or "..."

	_valueState = _NORMAL;

	while (_entryPos < _currentEntry.length()) {
	    char ch = _currentEntry.charAt(_entryPos++);

	    // The escape character copies the following character literally in every state, so "\,"
	    // yields a comma instead of ending the value.
	    if (ch == _escapeChar) {
		// escape character

		// if we're at the end while in the middle of an escape
		// sequence, we need to read to the next line
		// and continue the escape

		if (_entryPos >= _currentEntry.length()) {
		    // A trailing escape continues the value on the next raw line of the section, whose
		    // first character is then taken literally.
		    _currentEntry = nextLine();
		    _entryPos = 0;

		    if (_currentEntry == null) {
			// no more lines
			_currentValue.setLength(_valueLen);
			return _currentValue.toString();
		    }

		    // otherwise, continue with our backslash processing
		    // (we get the next char from the next line)
		    continue;
		}


		// add the character directly to the _currentValue;
		// escaped characters always count toward the value length
		_addCharToValue(_currentEntry.charAt(_entryPos++),true);

		// no more processing for this value
		continue;
	    }

	    // not a backslash:
	    // check current state
	    if (_valueState == _NORMAL || _valueState == _HEX) {
		// look for start of quotes or value-separator commas.

		// For _HEX, note that ' or \" would be improper
		// to have as a character
		// in a hexadecimal string, but this is not checked.

		if (ch == _SQUOTECHAR) {
		    // Opening quotes are not copied into the value.
		    _valueState = _SINGLEQUOTE;
		    continue;
		} else if (ch == _DQUOTECHAR) {
		    _valueState = _DOUBLEQUOTE;
		    continue;
		} else if (ch == _listSeparator) {
		    // end of entry
		    _currentValue.setLength(_valueLen);
		    // Unquoted whitespace before the separator is cut off: "'a b' ,c" returns "a b",
		    // because the space after the closing quote never raised _valueLen.
		    return _currentValue.toString();
		}

		// check for hexadecimal string
		if (_valueState == _NORMAL) {
		    if (ch == _HEX0) {
			// is a hexadecimal string beginning?
			if ( (_entryPos < _currentEntry.length()) &&
			      (_currentEntry.charAt(_entryPos) == _HEXX) ) {
			    // Both '0' and 'x' are consumed without copying; the following characters go
			    // through _hexConvert.
			    _valueState = _HEX;
			    _entryPos++;
			    continue;
			}
			// A '0' not followed by 'x' is kept as a digit and counts toward the value length.
			_addCharToValue(ch, true);
			continue;
		    }
		    // add the character to our value

		    // note that trailing unquoted whitespace
		    // is not counted in the value length

		    _addCharToValue(ch, false);
		    continue;
		} else {
		    _hexConvert(ch);
		    continue;
		}

	    }
	    else if (_valueState == _SINGLEQUOTE) {
		// check for matching single quote character

		if (ch == _SQUOTECHAR) {
		    // look ahead for a second, back-to-back single quote
		    if ((_entryPos < _currentEntry.length()) &&
			(_currentEntry.charAt(_entryPos) == _SQUOTECHAR) ) {
			// write this single quote
			// ('ab''cd' => ab'cd)
			_addCharToValue(_currentEntry.charAt(_entryPos++), true);
			// A doubled quote inside quotes yields one literal quote and stays in the quoted
			// state.
			continue;
		    }
		    // otherwise, this is the end of the single quotes
		    _valueState = _NORMAL;
		    // On the closing quote, the quoted text fully counts toward the value length,
		    // including its edge whitespace.
		    _valueLen = _copied;
		} else {

		    // just add the character: whitespace included
		    _addCharToValue(ch, true);
		    continue;
		}
	    }
	    else if (_valueState == _DOUBLEQUOTE) {
		// check for double quote character...
		if (ch == _DQUOTECHAR) {
		    // look ahead for a second, back-to-back double quote
		    if ((_entryPos < _currentEntry.length()) &&
			(_currentEntry.charAt(_entryPos) == _DQUOTECHAR) ) {
			// write this double quote
			// ("ab""cd" => ab"cd)
			_addCharToValue(_currentEntry.charAt(_entryPos++), true);
			continue;
		    }

		    // otherwise, this is the end of the double quotes
		    _valueState = _NORMAL;
		    _valueLen = _copied;
		}
		else {
		    _addCharToValue(ch, true);
		    continue;
		}
	    }
	    else {
		throw new JException(
		    "Localization file error: nextValue() unable to read value.");
	    }

	}
	// no more characters in value: return current value

	_currentEntry = null;

	// Drops trailing unquoted whitespace before the final decode.
	_currentValue.setLength(_valueLen);

	return decrypt(_currentValue.toString());
    }


    public void close()
	throws IOException
    {
	super.close();
    }

    /**
     * XORs each character with 1, flipping its lowest bit, so applying it twice restores the
     * input; for example, "bc" becomes "cb".
     */
    public String decrypt(String str)
    {
	StringBuffer result = new StringBuffer(str.length());
	for (int i=0; i<str.length(); i++)
	    result.append((char) (str.charAt(i) ^ 1));

	result.setLength(str.length());
	return result.toString();
    }

}
