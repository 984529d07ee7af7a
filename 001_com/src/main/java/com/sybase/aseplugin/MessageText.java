/*
 * Extends MessageFormat so a pattern can be paired with up to three stored arguments; toString
 * then returns the filled-in message, or the raw pattern when no arguments were given. Static
 * helpers look up message strings by key, add or strip single-quote escaping, and turn throwables
 * into text. For SQLExceptions the helpers walk the getNextException chain and, in verbose mode,
 * add server details to EedInfo errors whose severity is DB_BASE_ERR or above.
 */
package com.sybase.aseplugin;

import com.sybase.jdbcx.EedInfo;

import java.sql.SQLException;
import java.text.MessageFormat;

/**
 * This class provides an interface to Internationalized Message Strings and 
 * Text Manipulation
 *
 */

public class MessageText extends MessageFormat {
    
    // Lowest server message severity that is reported with full details
    public static final int DB_BASE_ERR = 11;
    
    // Pattern and arguments used by toString()
    private String _formatPattern;
    /**
     * Stays null when only a pattern is given; toString uses that null to skip formatting.
     */
    private Object[] _arguments;
    
    public static String getString(String key) {
        return ASEUtils.getBundleMgr().getString(key);
    } // getString

    /**
     * With a pattern only, toString returns formatPattern as written, so MessageFormat braces and
     * quotes in it are not processed.
     */
    public MessageText (String formatPattern) {
        super(formatPattern);
        _formatPattern = formatPattern;
        _arguments = null;
    } // MessageText
    
    /**
     * For example, the pattern "bad option {0}" with argument "-x" gives "bad option -x" from
     * toString.
     */
    public MessageText (String formatPattern, Object arg1) {
        super(formatPattern);
        _formatPattern = formatPattern;
        setArguments(new Object[] { arg1 });
    } // MessageText
    
    public MessageText (String formatPattern, Object arg1, Object arg2) {
        super(formatPattern);
        _formatPattern = formatPattern;
        setArguments(new Object[] { arg1, arg2 });
    } // MessageText
    
    public MessageText (String formatPattern, Object arg1, Object arg2, Object arg3) {
        super(formatPattern);
        _formatPattern = formatPattern;
        setArguments(new Object[] { arg1, arg2, arg3 });
    } // MessageText
    
    public static String addSingleQuotes(String string)
    {
        // For example, it's becomes 'it''s': enclosing quotes are added and the inner quote is
        // doubled.
        return _quote(string, '\'', true, true);
    }
    
    public static String removeSingleQuotes(String string)
    {
        // The reverse of addSingleQuotes: 'it''s' becomes it's.
        return _unquote(string, '\'', true, true);
    }
    
    private static String _quote(String string, char quoteChar, boolean quoteEnclosing, boolean collapseQuotePairs)
    {
        // optimization when no quote processeing is required
        if (!quoteEnclosing && (string == null || string.indexOf(quoteChar) == -1))
            return string;
        
        int stringLength = string.length();
        // In the worst case every character is a quote and is doubled, and two enclosing quotes
        // are added, so 2n+2 characters always fit.
        char outString[] = new char[(stringLength * 2) + 2];
        int outIdx = 0;
        // initialize output with open quote
        if (quoteEnclosing)
            outString[outIdx++] = quoteChar;
        
        for (int i = 0; i < stringLength; i++) {
            char c = string.charAt(i);
            outString[outIdx++] = c;
            if (collapseQuotePairs && c == quoteChar)
                outString[outIdx++] = c;
        }
        
        // finalize output with close quote
        if (quoteEnclosing)
            outString[outIdx++] = quoteChar;
        
        // Only the filled part of the buffer becomes the result.
        return new String(outString, 0, outIdx);
    }    
    
    private static String _unquote(String string, char quoteChar, boolean quoteEnclosing, boolean collapseQuotePairs)
    {
        // optimization when no unquote processing is required
        if (string == null)  
            return string; 

        int stringLength = string.length();
        if (stringLength <= 1)
            return string;
        
        // Strings of length 0 or 1, or with no quote anywhere, come back unchanged, so a lone
        // quote is left as it is.
        int firstQuoteIdx = string.indexOf(quoteChar);
        if (firstQuoteIdx == -1)
            return string;
        
        int startIdx = 0, endIdx = stringLength; // exclusive
        
        // only remove enclosing quotes if both exist
        if (quoteEnclosing && firstQuoteIdx == 0 && string.lastIndexOf(quoteChar) == (stringLength-1))
        {
            // The outer quotes are dropped only when the first and last characters are both
            // quotes; 'abc keeps its leading quote.
            startIdx = 1; endIdx = stringLength - 1;
        }
        
        char outString[] = new char[endIdx - startIdx];
        int outIdx = 0;

        for (int i = startIdx; i < endIdx; i++) {
            char c = string.charAt(i);
            
            // if at all possible collapse quote pairs
            if (collapseQuotePairs && c == quoteChar) {
                // A doubled quote in range becomes one quote and its partner is skipped; a quote
                // without a partner is copied, so a'b stays a'b.
                if (i < (endIdx - 1) && string.charAt(i+1) == quoteChar)
                {
                    outString[outIdx++] = quoteChar;
                    i++; // skip next char
                }
                else // anomaly, emit single quote
                    outString[outIdx++] = c;
            }
            else 
                outString[outIdx++] = c;
        }
        
        return new String(outString, 0, outIdx);
    }
    
    public void applyPattern(String formatPattern) {
        // Keeps _formatPattern in step, so the pattern-only path of toString returns the new
        // pattern.
        _formatPattern = formatPattern;
        super.applyPattern(formatPattern);
    } // applyPattern
 
    /**
     * This function sets the format arguments.
     *
     * @param arguments - array of arguments
     *
     */
    private void setArguments(Object[] arguments) {
       _arguments = arguments;
    }
    
    public String toString () {
        if (_arguments == null)
            return _formatPattern;
        else
            return format(_arguments);
    } // toString
    
    public static String toString(Throwable throwable)
    {
        return toString(throwable, false);
    }
    
    /**
     * A null throwable gives an empty string; SQLExceptions go to the chain formatter, and any
     * other throwable gives getMessage plus a newline, which is the text null when there is no
     * message.
     */
    public static String toString(Throwable throwable, boolean verbose) {        
        String errMessage = "";
        
        if (throwable != null) {
            if (throwable instanceof SQLException) {
                errMessage += getSQLExceptionMessage((SQLException) throwable, verbose);                    
            } else {
                errMessage += throwable.getMessage() + '\n';
            }
        }
        
        return errMessage;
    } // toString
    
    public static boolean isWarning(SQLException sqle)
    {
        boolean warning;
        if (sqle instanceof EedInfo)
        {
            // Severity below DB_BASE_ERR (11) returns true. Exceptions that are not EedInfo
            // always return false.
            warning = (((EedInfo) sqle).getSeverity() < DB_BASE_ERR);
        }
        else
        {
            warning = false;
        }
        return warning;
    }
    
    public static String getSQLExceptionMessage(SQLException sqleWarning)
    {
        return getSQLExceptionMessage(sqleWarning, false);
    }
    
    /**
     * Walks the getNextException chain and appends each entry; newLine starts empty, becomes a
     * newline the first time the text so far does not end in one, and stays a newline after that.
     */
    public static String getSQLExceptionMessage(SQLException sqleWarning, boolean verbose) {
        String errorMessage = "";
        String newLine = "";

        while (sqleWarning != null) {
            if (sqleWarning instanceof EedInfo) {
                EedInfo eedInfo = (EedInfo) sqleWarning;
                
                // The header is added only in verbose mode and only for severity DB_BASE_ERR or
                // above: severity 16 gets the Msg, Level and State line plus the server, procedure
                // and line details before the message, while severity 10 gets just the message.
                if (verbose && eedInfo.getSeverity() >= DB_BASE_ERR) {
                    boolean isFirst = true;
                    errorMessage += "Msg " + sqleWarning.getErrorCode() + ", Level " +
                            eedInfo.getSeverity() + ", State " + eedInfo.getState() + ":\n";
                    
                    if (eedInfo.getServerName() != null) {
                        errorMessage += ", Server " + eedInfo.getServerName();
                        isFirst = false;
                    }
                    
                    if (eedInfo.getProcedureName() != null) {
                        errorMessage += (isFirst ? "" : ", ") + "Procedure " + eedInfo.getProcedureName();
                        isFirst = false;
                    }
                    
                    errorMessage += (isFirst ? "" : ", ") + "Line " + eedInfo.getLineNumber() + ", Status " +
                            eedInfo.getStatus() + ", TranState " + eedInfo.getTranState() + ":\n";
                }
                
                errorMessage += newLine + sqleWarning.getMessage();
                
            } else {
                String sqlState = sqleWarning.getSQLState();
                
                if (sqlState != null && verbose) {
                    // In verbose mode an entry whose SQL state is 010P4 adds no text at all; other
                    // states get SqlState and ErrorCode in front of the message.
                    if (!sqlState.equals("010P4")) {
                        errorMessage += newLine + "SqlState: " + sqleWarning.getSQLState() + ", ErrorCode: " +
                                sqleWarning.getErrorCode() + ", " + sqleWarning.getMessage();
                    }
                } else {
                    // When not verbose, or when the SQL state is null, only the message is
                    // appended.
                    errorMessage += newLine + sqleWarning.getMessage();
                }
            }
            
            sqleWarning = sqleWarning.getNextException();
            
            if (sqleWarning != null && !errorMessage.endsWith("\n"))
                newLine = "\n";
        }
        
        return errorMessage;
    } // getSQLExceptionMessage
    
} // MessageText
