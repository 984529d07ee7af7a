// Stand-in for the JDBC driver's encoder of dates and times (the driver is not in the repository):
// days since 1900-01-01 and three-hundredths of a second since midnight, as the protocol counts them.
package com.sybase.jdbc4.tds;

import com.sybase.jdbc4.jdbc.DateObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public final class TdsDateTime {
    public static final LocalDate BASE = LocalDate.of(1900, 1, 1);

    private TdsDateTime() {
    }

    /** {days since 1900-01-01, 1/300 seconds since midnight, minutes since midnight}. */
    public static int[] tdsDateTime(DateObject value) {
        LocalDateTime t = value.toLocalDateTime();
        long nanos = t.toLocalTime().toNanoOfDay();
        long ticks = Math.round(nanos * 300.0 / 1_000_000_000L);
        long days = ChronoUnit.DAYS.between(BASE, t.toLocalDate());
        if (ticks == 300L * 86400) {
            ticks = 0;
            days++;
        }
        return new int[] { (int) days, (int) ticks, (int) (nanos / 60_000_000_000L) };
    }

    /** Microseconds since 0000-01-01 (type 187) or since midnight (188), eight bytes in network order. */
    public static byte[] tdsDateTime(DateObject value, int type) {
        LocalDateTime t = value.toLocalDateTime();
        long micros = t.toLocalTime().toNanoOfDay() / 1000;
        if (type != 188)
            micros += ChronoUnit.DAYS.between(LocalDate.of(0, 1, 1), t.toLocalDate()) * 86_400_000_000L;
        byte[] out = new byte[8];
        for (int i = 7; i >= 0; i--, micros >>>= 8)
            out[i] = (byte) micros;
        return out;
    }
}
