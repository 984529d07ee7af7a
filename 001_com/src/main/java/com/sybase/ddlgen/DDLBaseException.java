package com.sybase.ddlgen;

import java.util.ArrayList;
import java.util.List;

/**
 * An error or warning of a DDL generation run. Creating one records it in the run's list, so a
 * container can note a problem and carry on; throwing it also ends the current object. At the
 * end of the run the generator throws the first recorded error, if any.
 */
public class DDLBaseException extends Exception {

    /** An error in the generator itself. */
    public static final int INTERNAL = 1;
    /** The object cannot be generated. */
    public static final int ERROR = 2;
    /** The DDL is produced, with a remark. */
    public static final int WARNING = 4;

    private static final List _recorded = new ArrayList();

    private String _code;
    private String _key;
    private int _severity;

    public DDLBaseException(String code, String key, int severity) {
        this(code, key, severity, null, null);
    }

    public DDLBaseException(String code, String key, int severity, String argument) {
        this(code, key, severity, argument, null);
    }

    public DDLBaseException(String code, Exception cause, int severity) {
        this(code, "SQL_ERROR", severity, cause.getMessage(), cause);
    }

    public DDLBaseException(String code, Exception cause, String key, int severity) {
        this(code, key, severity, cause.toString(), cause);
    }

    private DDLBaseException(String code, String key, int severity, String argument, Exception cause) {
        super(code + " " + key + (argument == null ? "" : ": " + argument), cause);
        _code = code;
        _key = key;
        _severity = severity;
        synchronized (_recorded) {
            _recorded.add(this);
        }
    }

    /** The message: the place code, what went wrong, and the object or cause it concerns. */
    public String getError() {
        return getMessage();
    }

    public String getCode() {
        return _code;
    }

    public String getKey() {
        return _key;
    }

    public int getSeverity() {
        return _severity;
    }

    /** Forgets what earlier runs recorded. */
    static void clearRecorded() {
        synchronized (_recorded) {
            _recorded.clear();
        }
    }

    /** What this run recorded, in order. */
    static List getRecorded() {
        synchronized (_recorded) {
            return new ArrayList(_recorded);
        }
    }
}
