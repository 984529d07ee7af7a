/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.text.DateFormat;
import java.util.Date;

/** An entry of the console's log: type 0 error, 1 warning, 2 information. */
public class SCLogEntry {
    private final int _type;
    private final Date _date;
    private final String _source;
    private final String _message;
    private final String _details;

    /** format names how details is written ("plain"); the stand-in shows it as text. */
    public SCLogEntry(int type, Date date, String source, String message, String details, String format) {
        _type = type;
        _date = date;
        _source = source;
        _message = message;
        _details = details;
    }

    /** One line for the log viewer, then the details. */
    public String toString() {
        String kind = _type == 0 ? "Error" : _type == 1 ? "Warning" : "Information";
        String line = DateFormat.getDateTimeInstance().format(_date) + " " + kind + " " + _source + ": "
                + _message;
        return _details == null || _details.length() == 0 ? line : line + "\n    " + _details;
    }
}
