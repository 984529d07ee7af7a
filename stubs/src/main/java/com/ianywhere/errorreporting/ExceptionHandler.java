// Stand-in for the maker's error-reporting service (not in the repository): reports to standard error.
package com.ianywhere.errorreporting;

public class ExceptionHandler {
    public static void handleException(Throwable t) {
        System.err.println("Unexpected error:");
        t.printStackTrace();
    }
}
