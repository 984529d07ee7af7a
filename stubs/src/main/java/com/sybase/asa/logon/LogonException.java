// Stand-in for the logon framework shared by the tools (not in the repository).
package com.sybase.asa.logon;

/** A logon that cannot be tried, for want of what it needs. */
public class LogonException extends Exception {
    public LogonException(String message) {
        super(message);
    }
}
