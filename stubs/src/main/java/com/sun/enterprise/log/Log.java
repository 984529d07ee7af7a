// Stand-in for the J2EE reference implementation's com.sun.enterprise.log.Log (absent): the server's
// output, event and error logs, on standard output and error until log files are set.
package com.sun.enterprise.log;

import java.io.PrintWriter;

public class Log
{
    public static PrintWriter out = new PrintWriter(System.out, true);
    public static PrintWriter event = out;
    public static PrintWriter err = new PrintWriter(System.err, true);

    public static void setOutputLog(LogWriter log)
    {
        out = new PrintWriter(log, true);
    }

    public static void setEventLog(LogWriter log)
    {
        event = new PrintWriter(log, true);
    }

    public static void setErrorLog(LogWriter log)
    {
        err = new PrintWriter(log, true);
    }
}
