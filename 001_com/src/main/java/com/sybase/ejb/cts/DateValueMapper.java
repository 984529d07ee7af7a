/*
 * Converts between DateValue and java.sql.Date through ConvertMJD, mapping Java null to isNull
 * true and back.
 */
package com.sybase.ejb.cts;

import MJD.ConvertMJD;

import java.sql.Date;

public class DateValueMapper {
    public static Date convert(DateValue dv) {
        // A set isNull flag takes priority over any date held in value, so the result is null.
        if (dv == null || dv.isNull) {
            return null;
        } else {
            return ConvertMJD.getDate(dv.value);
        }
    }

    public static DateValue convert(Date javaDate) {
        DateValue dv = new DateValue();
        if (javaDate == null) {
            dv.isNull = true;
        } else {
            dv.value = ConvertMJD.getDate(javaDate);
        }

        return dv;
    }
}
