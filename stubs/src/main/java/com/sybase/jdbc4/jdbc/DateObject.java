// Stand-in for the JDBC driver's date and time value (the driver is not in the repository): a
// value set as a java.sql.Date, Time, Timestamp, java.util.Date or string, read in the calendar's
// time zone, and kept as a date and time of day.
package com.sybase.jdbc4.jdbc;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Calendar;

/**
 * Whatever the source, the value is kept as a LocalDateTime: a DATE is cut to midnight, a TIME is
 * placed on 1900-01-01, and a java.util.Date is read through a clone of the calendar.
 */
public class DateObject {
    private final LocalDateTime _value;

    public DateObject(Date date) {
        this(date, Calendar.getInstance(), Types.DATE, true);
    }

    public DateObject(Time time) {
        this(time, Calendar.getInstance(), Types.TIME, true);
    }

    public DateObject(Timestamp timestamp) {
        this(timestamp, Calendar.getInstance(), Types.TIMESTAMP, true);
    }

    /** The part sqlType names (DATE, TIME or TIMESTAMP) of the value; convert is true from every caller. */
    public DateObject(Object value, Calendar calendar, int sqlType, boolean convert) {
        LocalDateTime t;
        if (value instanceof DateObject) {
            t = ((DateObject) value)._value;
        } else if (value instanceof String) {
            String s = ((String) value).trim();
            t = sqlType == Types.DATE ? Date.valueOf(s).toLocalDate().atStartOfDay()
                    : sqlType == Types.TIME ? LocalDate.of(1900, 1, 1).atTime(Time.valueOf(s).toLocalTime())
                    : Timestamp.valueOf(s).toLocalDateTime();
        } else {
            java.util.Date d = (java.util.Date) value;
            Calendar c = (Calendar) calendar.clone();
            c.setTime(d);
            t = LocalDateTime.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
                    d instanceof Timestamp ? ((Timestamp) d).getNanos() : c.get(Calendar.MILLISECOND) * 1_000_000);
        }
        if (sqlType == Types.DATE)
            t = t.toLocalDate().atStartOfDay();
        else if (sqlType == Types.TIME)
            t = LocalDate.of(1900, 1, 1).atTime(t.toLocalTime());
        _value = t;
    }

    public LocalDateTime toLocalDateTime() {
        return _value;
    }

    public String toString() {
        return _value.toString();
    }
}
