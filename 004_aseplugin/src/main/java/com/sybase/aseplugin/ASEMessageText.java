/*
 * Formats user-facing message text and renders SQL exceptions, including whole server chains, as
 * readable strings. An instance is a MessageFormat that keeps its own copy of the pattern and an
 * optional argument array; toString returns the raw pattern or formats it with the arguments. The
 * static helpers walk SQLException chains through getNextException and use the EedInfo severity,
 * split at DB_BASE_ERR, to tell warnings from errors. Localized text comes through
 * ASEUtils.getString.
 */
package com.sybase.aseplugin;

import com.sybase.jdbcx.EedInfo;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;

public class ASEMessageText extends MessageFormat
{

    // Constants
    public static final int		SQL_VENDOR_CODE = 105;
    /**
     * EedInfo exceptions below 11 count as warnings and those at or above it as errors. The same
     * split applies in isWarning, in the message-id check and in the detail header.
     */
    public static final int         DB_BASE_ERR		= 11;	// DB Severity level to differentiate warning messages from error messages.

    /**
     * Maps server error codes to resource keys. getFriendlyMessage scans it in Hashtable order and
     * the first code found wins, but all three codes share one key.
     */
    private static final Hashtable	ERR_MAP = new Hashtable();
	static {
		ERR_MAP.put(new Integer(10330), "ERR_PERMISSION");
		ERR_MAP.put(new Integer(10331), "ERR_PERMISSION");
		ERR_MAP.put(new Integer(10332), "ERR_PERMISSION");
	}

    // State
    private String _formatPattern;
    private Object[] _arguments;

    public ASEMessageText(String pattern)
    {
        super(pattern);
        _formatPattern = pattern;
        _arguments = null;
    } // ASEMessageText(String)
    public ASEMessageText(String pattern, Object arg1)
    {
        super(pattern);
        _formatPattern = pattern;
        setArguments(new Object[]{arg1});
    } // ASEMessageText(String, Object)
    public ASEMessageText(String pattern, Object arg1, Object arg2)
    {
        super(pattern);
        _formatPattern = pattern;
        setArguments(new Object[]{arg1, arg2});
    } // ASEMessageText(String, Object, Object)
    public ASEMessageText(String pattern, Object arg1, Object arg2, Object arg3)
    {
        super(pattern);
        _formatPattern = pattern;
        setArguments(new Object[]{arg1, arg2, arg3});
    } // ASEMessageText(String, Object, Object, Object)
    public ASEMessageText(String pattern, Object arg1, Object arg2, Object arg3, Object arg4)
    {
        super(pattern);
        _formatPattern = pattern;
        setArguments(new Object[]{arg1, arg2, arg3, arg4});
    } // ASEMessageText(String, Object, Object, Object, Object)

    public static String addSingleQuotes(String value)
    {
        return _quote(value, '\'', true, true);
    }

    /**
     * With leading set, wraps value in ch; with apostropheQuoted set, doubles every ch inside it.
     * The buffer of twice the length plus two fits the worst case. For addSingleQuotes and O'Neil
     * the result is 'O''Neil'. With leading false, a value without ch comes back unchanged.
     */
    private static String _quote(String value, char ch, boolean leading, boolean apostropheQuoted)
    {
        if(!leading && (value == null || value.indexOf(ch) == -1))
        {
            return value;
        }
        int i = value.length();
        char ac[] = new char[i * 2 + 2];
        int k = 0;
        if(leading)
        {
            ac[k++] = ch;
        }
        for(int j = 0; j < i; j++)
        {
            char ch1 = value.charAt(j);
            ac[k++] = ch1;
            if(apostropheQuoted && ch1 == ch)
            {
                ac[k++] = ch;
            }
        }

        if(leading)
        {
            ac[k++] = ch;
        }
        return new String(ac, 0, k);
    }

    /**
     * Keeps _formatPattern in step with the parent so that toString formats the new pattern.
     */
    public void applyPattern(String newPattern)
    {
        _formatPattern = newPattern;
        super.applyPattern(newPattern);
    } // end applyPattern(String)

    public void setArguments(Object arguments[])
    {
        _arguments = arguments;
    } // end setArguments(Object[])

    public String toString()
    {
        String message;
        if(_arguments == null)
        {
            message = _formatPattern;
        }
        else
        {
            // Doubles every apostrophe so MessageFormat treats it as literal text instead of
            // opening a quoted section. The pattern it's {0} with argument x then yields it's x
            // instead of a lost placeholder. The parent's applyPattern is called directly so
            // _formatPattern stays unescaped and is not escaped twice on the next call.
            super.applyPattern(_formatPattern.replaceAll("'", "''"));
            message = format(_arguments);
        }
        return message;
    } // end toString()

    public static String toString(Throwable e)
    {
        return(toString(e, false));
    } // end toString(Throwable)

    /**
     * Returns an empty string for null. A SQLException gets its full chain through
     * getSQLExceptionMessage; any other throwable gives only its own message plus a newline.
     */
    public static String toString(Throwable e, boolean showDetail)
    {
        String msg = "";
        Throwable currentException = e;
        if(currentException != null)
        {
            if(currentException instanceof SQLException)
            {
                msg += getSQLExceptionMessage((SQLException) currentException, showDetail);
            }
            else
            {
                msg += currentException.getMessage() + '\n';
            }
        }
        return msg;
    } // end toString(Throwable, boolean)

    public static boolean isWarning(SQLException sqle)
    {
        if (sqle instanceof EedInfo) {
            return ((EedInfo)sqle).getSeverity()<DB_BASE_ERR;
        } else { // Non-EedInfo exceptions are not warnings
            return false;
        }
    } // end isWarning(SQLException)

    public static boolean containsMessageId(SQLException sqle, int errCode)
    {
        // Walks the whole getNextException chain and matches errCode only on EedInfo entries with
        // error severity. Plain SQLExceptions and warnings never match, and false is returned once
        // the chain runs out.
        for(SQLException e = sqle; ; e = e.getNextException())
        {
            if(e == null)
            {
                return false;
            }
            if(e instanceof EedInfo && ((EedInfo) e).getSeverity()>=DB_BASE_ERR)
            {
                // Unfortunately that is where the ErrorCode is stored.
                if (errCode==e.getErrorCode())
                	return true;
            }
        }
    } // end containsMessageId(SQLException, int)

    public static String getFriendlyMessage(SQLException sqle)
	{
		// Returns the localized text for the first mapped code found anywhere in the chain.
		// Returns null when none matches.
		Enumeration keys = ERR_MAP.keys();
		while (keys.hasMoreElements())
		{
			Integer key = (Integer) keys.nextElement();
			if (containsMessageId (sqle, key.intValue()))
			{
				return (ASEUtils.getString((String)ERR_MAP.get(key)));
			}
		}
		//If Not Found
		return null;
	}

    public static String getSQLExceptionMessage(SQLException e)
    {
        return(getSQLExceptionMessage(e, false));
    } // end getSQLExceptionMessage(SQLException)

    /**
     * Joins every exception in the chain into one text. With showDetail, EedInfo errors get a
     * header with code, level, state, server, procedure, line and status. Other exceptions with a
     * SQL state get state and code, except state 010P4, which adds nothing. Everything else adds
     * just its message.
     */
    public static String getSQLExceptionMessage(SQLException e, boolean showDetail)
    {
        String msg = "";
        String delimiter = "";
        while(e != null)
        {
            if(e instanceof EedInfo)
            {
                EedInfo info = (EedInfo) e;
                if(showDetail && info.getSeverity() >= DB_BASE_ERR)
                {
                    boolean bJustMsg = true;
                    msg += MessageFormat.format("Msg {0}, Level {1}, State {2}:\n",
                    						    new String[]
                                                {
                                                    String.valueOf(e.getErrorCode()),
                                                    String.valueOf(info.getSeverity()),
                                                    String.valueOf(info.getState())
                                                });
                    if(info.getServerName() != null)
                    {
                        msg += ", " + "Server " + info.getServerName();
                        bJustMsg = false;
                    }
                    if(info.getProcedureName() != null)
                    {
                        msg += ((bJustMsg) ? "" : ", ") + "Procedure " + info.getProcedureName();
                        bJustMsg = false;
                    }
                    msg += ((bJustMsg) ? "" : ", ") + "Line " + info.getLineNumber() + ", Status " + info.getStatus() + ", TranState " + info.getTranState() + ":\n";
                }
                msg += delimiter + e.getMessage();
            }
            else if(e.getSQLState() != null && showDetail)
            {
                if(!e.getSQLState().equals("010P4"))
                {
                    msg += delimiter + "SqlState: " + e.getSQLState() + ", ErrorCode: " + e.getErrorCode() + ", " + e.getMessage();
                }
            }
            else
            {
                msg += delimiter + e.getMessage();
            }

            if (e.getErrorCode() == SQL_VENDOR_CODE)
            {
                msg += ASEUtils.getString("MSG_QUOTED_IDENTIFIERS_NOT_SUPPORTED");
            }

            e = e.getNextException();
            // The newline separator is set only when the text so far does not already end with
            // one, which avoids a blank line. Once set, it is never cleared for later entries.
            if(e != null && !msg.endsWith("\n"))
            {
                delimiter = "\n";
            }
        }

        return msg;
    } // end getSQLExceptionMessage(SQLException, boolean)
    
} // end ASEMessageText
