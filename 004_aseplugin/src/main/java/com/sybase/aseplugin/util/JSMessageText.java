package com.sybase.aseplugin.util;

import java.sql.SQLException;
import java.text.MessageFormat;

/**
 * Contains mechanisms to extract UI strings from a message properties file and
 * format text using strings containing place holders using a formatting string
 * See Java Documentation on MessageFormat for details.
 * 
 * @see java.text.MessageFormat
 */
public class JSMessageText extends MessageFormat {
    // Error constants - for readability
    public static final int DB_BASE_ERR = 11;

    public static String getString(String name) {
        return BundleManager.instance().getString(name);
    }

    private String _formatPattern = null;

    private Object[] _arguments = null;

    public JSMessageText(String pattern) {
        super(pattern);
        _formatPattern = pattern;
        _arguments = null;
    }

    /**
     * The key is used directly as the pattern. Arguments are only applied when toString is called.
     */
    public JSMessageText(String key, Object arg0) {
        super(key);
        _formatPattern = key;
        setArguments(new Object[] { arg0 });
    }

    public JSMessageText(String key, Object arg0, Object arg1) {
        super(key);
        _formatPattern = key;
        setArguments(new Object[] { arg0, arg1 });
    }

    public JSMessageText(String key, Object arg0, Object arg1, Object arg2) {
        super(key);
        _formatPattern = key;
        setArguments(new Object[] { arg0, arg1, arg2 });
    }

    public static String addSingleQuotes(String value) {
        return _quote(value, '\'', true, true);
    }

    public static String removeSingleQuotes(String value) {
        return _unquote(value, '\'', true, true);
    }

    /**
     * The buffer size 2 * len + 2 covers the worst case: every character is a quote and gets
     * doubled, plus the two wrapping quotes. Example: it's becomes 'it''s'.
     */
    private static String _quote(String value, char quote, boolean addWrapper,
            boolean doubleEmbeddedQuotes) {
        // With no wrapper and no quote to double, the input is returned as is, including null.
        if (!addWrapper && (value == null || value.indexOf(quote) == -1))
            return value;
        final int len = value.length();
        char[] buf = new char[2 * len + 2];

        int bufPos = 0;
        if (addWrapper)
            buf[bufPos++] = quote;

        for (int pos = 0; pos < len; pos++) {
            char ch = value.charAt(pos);
            buf[bufPos++] = ch;
            if (doubleEmbeddedQuotes && (ch == quote))
                buf[bufPos++] = quote;
        }

        if (addWrapper)
            buf[bufPos++] = quote;

        return new String(buf, 0, bufPos);
    }

    /**
     * Reverses _quote, so 'it''s' becomes it's.
     */
    private static String _unquote(String value, char quote,
            boolean removeWrapper, boolean undoubleEmbeddedQuotes) {
        if (value == null)
            return value;

        final int len = value.length();

        // A single character, even a lone quote, is returned unchanged.
        if (len <= 1)
            return value;

        int firstQuote = value.indexOf(quote);
        if (firstQuote == -1)
            return value;

        // If we have wrapping quotes, ignore them.
        int startPos = 0;
        int endPos = len;
        // Wrapping quotes are stripped only when the value both starts and ends with the quote
        // character.
        if (removeWrapper && firstQuote == 0) {
            int lastQuote = value.lastIndexOf(quote);
            if (lastQuote == len - 1) {
                startPos = 1;
                endPos = len - 1;
            }
        }

        char[] buf = new char[endPos - startPos];

        int bufPos = 0;
        for (int pos = startPos; pos < endPos; pos++) {
            char ch = value.charAt(pos);
            // A pair of quotes collapses to one and the second is skipped. An unpaired quote is
            // copied as is.
            if (undoubleEmbeddedQuotes && (ch == quote) && (pos < endPos - 1)
                    && (value.charAt(pos + 1)) == quote) {
                buf[bufPos++] = quote;
                pos++;
            } else
                buf[bufPos++] = ch;
        }

        return new String(buf, 0, bufPos);
    }

    /**
     * Keeps _formatPattern in step, so toString formats against the pattern last applied.
     */
    @Override
    public void applyPattern(String pattern) {
        _formatPattern = pattern;
        super.applyPattern(pattern);
    }

    private void setArguments(Object[] arguments) {
        _arguments = arguments;
    }

    @Override
    public String toString() {
        // Without arguments the pattern text is returned without any MessageFormat processing.
        if (_arguments == null)
            return _formatPattern;

        // We need to have single quotes double.

        super.applyPattern(this._formatPattern.replaceAll("'", "''"));

        // The doubling above makes MessageFormat print apostrophes literally instead of treating
        // them as quoting, which would hide the placeholders. Example: can't open {0} with
        // argument x gives can't open x.
        return format(_arguments);
    }

    /**
     * Converts SQL Errors embedded in exceptions to strings
     * 
     * @param t The thrown exception
     */
    static public String toString(Throwable t) {
        return toString(t, false);
    }

    /**
     * Converts SQL Errors embedded in exceptions to strings
     * 
     * @param t The thrown exception
     * @param prefixErrors Only include messages of SQL exceptions without an
     *            SQL state
     */
    static public String toString(Throwable t, boolean prefixErrors) {

        // Only the given throwable is read and its cause is not followed. Null yields an empty
        // string, and a non-SQL exception yields its message plus a newline.
        Throwable currT = t;
        String textMessage = "";
        if (currT != null) {
            if (currT instanceof SQLException) {
                textMessage += getSQLExceptionMessage((SQLException) currT,
                        prefixErrors);
            } else {
                textMessage += (currT.getMessage() + '\n');
            }
        }
        return textMessage;
    }

    /**
     * Returns a string that contains concatenated messages from all SQL
     * Exceptions in the chain.
     * 
     * @param se
     *            SQLException (possibly with more exceptions chained)
     * @return String The accumulated text of all error messages.
     */
    static public String getSQLExceptionMessage(SQLException se) {
        return getSQLExceptionMessage(se, false);
    }

    static public String getSQLExceptionMessage(SQLException se,
            boolean internalOnly) {
        // Loop through execption chain and
        // collect the messages
        String errMsg = "";

        SQLException currSe = se;
        String prefix = "";
        // Walks the getNextException chain. With internalOnly set, only links whose SQL state is
        // null are kept.
        while (currSe != null) {
            if (currSe.getSQLState() == null || !internalOnly)
                errMsg += prefix + currSe.getMessage();

            currSe = currSe.getNextException();
            // The separator becomes a newline at the first link where the text so far has no
            // trailing newline, and it stays a newline for the rest of the chain.
            if (currSe != null && !errMsg.endsWith("\n"))
                prefix = "\n";
        }

        return errMsg;
    }
}
