// Stand-in for the maker's utility classes (not in the repository).
package com.sybase.util;

import java.text.MessageFormat;

public class SybMessageFormat {
    /** Fills {0}, {1}, ... of the pattern with the arguments. */
    public static String format(String pattern, Object... args) {
        return MessageFormat.format(pattern, args);
    }
}
