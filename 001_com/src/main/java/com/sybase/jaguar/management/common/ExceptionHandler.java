/*
 * Entry points that print a throwable's stack trace to standard error and then show it to the
 * user. The first two show it in the modal ExceptionDialog and return its selected option;
 * showUnexpected shows it in UnexpectedExceptionDialog with no parent frame.
 */
package com.sybase.jaguar.management.common;

import java.awt.Frame;

public class ExceptionHandler {
    public static void printThrowable(Throwable t) {
	t.printStackTrace();
    }

    public static int showException(Frame parent, String title, String message, int type, Exception e) {
	printThrowable(e);
	return(ExceptionDialog.show(parent, title, message, type, e));
    }

    public static int showException(Frame parent, String title, String message, Exception e) {
	printThrowable(e);
	return(ExceptionDialog.show(parent, title, message, e));
    }

    public static void showUnexpected(Throwable t) {
	printThrowable(t);
	UnexpectedExceptionDialog.show(null, t);
    }

    /**
     * Same values as ExceptionDialog's message types, so they can be passed straight through as
     * its type argument.
     */
    public static final int PLAIN_MESSAGE = 1;
    public static final int INFORMATION_MESSAGE = 2;
    public static final int WARNING_MESSAGE = 3;
    public static final int ERROR_MESSAGE = 4;
}
