package com.sybase.ddlgen;

import java.text.MessageFormat;

/**
 * Fills the {n} places of a query pattern. The pattern is written in MessageFormat form: ''
 * stands for one quote. A value placed inside quotes, as in ''{0}'', has its own quotes doubled
 * so that it stays one string literal.
 */
public class ASQueryParser {

    private ASQueryParser() {
    }

    public static String parseQuery(String pattern, String[] params) {
        Object[] values = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            String value = params[i];
            if (value != null && pattern.indexOf("''{" + i + "}''") >= 0) {
                value = value.replace("'", "''");
            }
            values[i] = value;
        }
        return MessageFormat.format(pattern, values);
    }
}
