/*
 * Converts between the java.sql date types and the Date, Time and Timestamp value types by way of
 * java.time local values. The date side adds or removes the epoch-day offset, and the time side
 * scales nanoseconds of the day to a fraction; day and time serve all three reverse conversions.
 */
package MJD;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * Conversions between the MJD types and java.sql dates: dateValue is the Modified Julian Day
 * number (day 0 is 17 November 1858, day 40587 is 1 January 1970) and timeValue the fraction of
 * the day gone, both in local time.
 */
public abstract class ConvertMJD
{
    private static final long EPOCH_DAY = 40587;
    private static final double NANOS_PER_DAY = 86400e9;

    public static Date getDate(java.sql.Date date)
    {
        return new Date(date.toLocalDate().toEpochDay() + EPOCH_DAY);
    }

    public static Time getTime(java.sql.Time time)
    {
        // Noon is 43200e9 nanoseconds of the day, giving 0.5.
        return new Time(time.toLocalTime().toNanoOfDay() / NANOS_PER_DAY);
    }

    public static Timestamp getTimestamp(java.sql.Timestamp timestamp)
    {
        LocalDateTime t = timestamp.toLocalDateTime();
        return new Timestamp(t.toLocalDate().toEpochDay() + EPOCH_DAY,
            t.toLocalTime().toNanoOfDay() / NANOS_PER_DAY);
    }

    public static java.sql.Date getDate(Date date)
    {
        return java.sql.Date.valueOf(day(date.dateValue));
    }

    public static java.sql.Time getTime(Time time)
    {
        return java.sql.Time.valueOf(time(time.timeValue));
    }

    public static java.sql.Timestamp getTimestamp(Timestamp timestamp)
    {
        return java.sql.Timestamp.valueOf(
            LocalDateTime.of(day(timestamp.dateValue), time(timestamp.timeValue)));
    }

    private static LocalDate day(double mjd)
    {
        // Floor drops the time-of-day part, so 40587.75 still gives 1970-01-01.
        return LocalDate.ofEpochDay((long)Math.floor(mjd) - EPOCH_DAY);
    }

    private static LocalTime time(double fraction)
    {
        // Rounding can reach a whole day (fraction 1.0 gives 86400e9), which ofNanoOfDay rejects,
        // so the value is clamped to 0 through 23:59:59.999999999; a negative fraction gives
        // midnight.
        long nanos = Math.round(fraction * NANOS_PER_DAY);
        return LocalTime.ofNanoOfDay(Math.min(Math.max(nanos, 0), (long)NANOS_PER_DAY - 1));
    }
}
