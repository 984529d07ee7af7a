/*
 * Static date arithmetic for the date pickers, with a private constructor so the class is never
 * instantiated.
 */
package com.sybase.aseplugin.bo.prop;

import java.util.GregorianCalendar;

/**
 * Calendar arithmetic of the date pickers.
 */
public class CalendarHelper {

    private CalendarHelper() {
    }

    /**
     * Number of days of a month (1 to 12) in a year, leap years counted.
     */
    public static int getDaysOfMonth(int month, int year) {
        // GregorianCalendar numbers months from 0, hence month - 1. February gives 29 in a leap
        // year and 28 otherwise.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
    }
}
