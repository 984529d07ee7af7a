/*
 * Runs a one-row query through the connection's result set and checks that a time column is
 * rendered in the default locale's short time format, closing the connection even when an
 * assertion fails.
 */
package com.sybase.aseplugin.sql;

import static org.junit.Assert.assertEquals;

import java.sql.Time;
import java.text.DateFormat;

import org.junit.Test;

/** Reading a query's columns as text, as the property pages show them. */
public class ASResultSetTest {
    @Test
    public void timeColumnShowsItsTime() throws Exception {
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        try {
            conn.getRSet().open("select convert(time, '10:30:00')");
            conn.getRSet().getNextRow();
            // The expected text is computed at run time with the same locale, for example "10:30
            // AM" in US English, so the check holds in any locale.
            assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(Time.valueOf("10:30:00")),
                    conn.getRSet().getColumnString(1));
            // The result set is closed before the connection in the finally block.
            conn.getRSet().close();
        } finally {
            conn.close();
        }
    }
}
