package com.sybase.jdbc;

import java.util.GregorianCalendar;

/**
 * Holds shared constants only; the private constructor keeps it from being instantiated.
 */
public class Const {
    /**
     * These state codes reuse the values of the internal and return codes below, so a bare int
     * does not show which set it belongs to.
     */
    public static final int NEW = 0;
    public static final int IDLE = 1;
    public static final int BUSY = 2;
    public static final int SUSPECT = 3;
    public static final int DEAD = 4;

    //---------------
    // Internal use states
    //---------------

    protected static final int NONE = -1;
    protected static final int CONNECT =  0;
    protected static final int SEND = 1;
    protected static final int FETCH = 2;
    protected static final int CANCEL = 3;
    protected static final int DROP = 4;

    //---------------
    // Return states
    //---------------

    protected static final int SUCCESS = 0;
    protected static final int FAIL = 1;
    protected static final int MORE = 2;
    protected static final int TIMEDOUT = 3;

    //---------------
    // JDK VERSION
    //---------------
    // Order is significant.  Higher number is later version.
    public static final int JDK102 = 1;
    public static final int JDK11 = 2;
    public static final int JDK12 = 3;

    //---------------
    // Current buffer chunk size when building or reading the column metadata.
    //---------------

    protected static final int COLUMN_CHUNK_SIZE = 256;

    //---------------
    // Context trace flag.
    //---------------

    final public static boolean CONTEXT_TRACE = false;

    //---------------
    // Debug flag.
    //---------------

    final public static boolean DEBUG = false;
  
    //-----
    // Assertion flag.
    //-----

    final public static boolean ASSERT = false;

    //-----
    // JDBC version number
    //-----

    final public static int MAJORVERSION = 4;
    /**
     * Together with MAJORVERSION this gives 4.2, the number also written in VERSION_STRING.
     */
    final public static int MINORVERSION = 2;

    //-----
    // ESD#
    //-----

    final public static int JTDS_EBF = 0;

    //----- JDBC version string
    final public static String VERSION_STRING = "jConnect (TM) for JDBC(TM)/4.2(Build 954)/P/EBF9324/JDK11/Tue Oct 24  0:15:57 2000";

    //----- This version string will expire on "Expire date: Dec 22, 2000"
    final public static String EXPIRES_STRING = "Dec 22, 2000";
    /**
     * Meant to match EXPIRES_STRING; GregorianCalendar months count from zero, so the month
     * constant is used, not the number 12.
     */
    public static GregorianCalendar EXPIRES = new GregorianCalendar(2000, GregorianCalendar.DECEMBER, 22);

    //-----
    // Warn at date
    //-----

    public static GregorianCalendar WARN_AT = new GregorianCalendar(2000, GregorianCalendar.DECEMBER, 7);

    //-----
    // "JDK" version number
    //-----

    final public static int JDKVERSION = JDK11;

    //-----
    // Byte limits
    //-----

    final public static int MINBYTE = -128;
    /**
     * Kept as int so a wider value can be range-checked directly: 200 is outside -128..127 and
     * does not fit a byte.
     */
    final public static int MAXBYTE = 127;

    //-----
    // Short limits
    //-----

    final public static int MINSHORT = -32768;
    /**
     * Same check for short: 40000 is outside -32768..32767.
     */
    final public static int MAXSHORT = 32767;

    //-----
    // Character constants
    //-----

    final public static char BACKSLASH = 0x5c;

    //-----
    // Constants
    //-----

    //
    // Type code used internally for Java objects.
    //
    public final static int JAVA_OBJECT = 2000;

    //------------------------
    // Copyright information.
    //------------------------

    final public static String COPYRIGHT_STRING =
"Confidential property of Sybase, Inc.\n" +
"Copyright 1997-1999\n" +
"Sybase, Inc.  All rights reserved.\n" +
"Unpublished rights reserved under U.S. copyright laws.\n" +
"This software contains confidential and trade secret information of Sybase,\n" +
"Inc.  Use, duplication or disclosure of the software and documentation by\n" +
"the U.S. Government is subject to restrictions set forth in a license\n" +
"agreement between the Government and Sybase, Inc. or other written\n" +
"agreement specifying the Government's rights to use the software and any\n" +
"applicable FAR provisions, for example, FAR 52.227-19.\n\n" +
"Sybase, Inc. 100 Sample Road, Exampleville, CA 00000, USA\n";

    private Const() {}
}
