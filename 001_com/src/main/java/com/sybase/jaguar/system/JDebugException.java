/*
 * CORBA user exception carrying a single reason string, which getMessage returns and toString
 * prefixes with the qualified class name.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.UserException;

public final class JDebugException extends UserException {
    public String reason;

    public JDebugException() {}

    public JDebugException(String r) {
        reason = r;
    }

    public String getMessage() {
        return reason;
    }

    public String toString() {
        return "com.sybase.jaguar.system.JDebugException: " + getMessage();
    }
}
