/*
 * CORBA user exception with one reason string; getMessage returns it and toString prefixes the
 * qualified class name.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.UserException;

public final class LookupError extends UserException {
    public String reason;

    public LookupError() {}

    public LookupError(String r) {
        reason = r;
    }

    public String getMessage() {
        return reason;
    }

    public String toString() {
        return "com.sybase.jaguar.system.LookupError: " + getMessage();
    }
}
