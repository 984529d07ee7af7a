// Stand-in for the JSP compiler's log channel (org.apache.tomcat.util.log.Log), which the served tomcat-util 3.3.2 jar lacks.
package org.apache.tomcat.util.log;

/**
 * A named log channel that writes to standard error. Levels: 1 error, 2 warning, 3 information,
 * 4 debug; messages above the channel's level (2) are dropped.
 */
public class Log {

    private final String prefix;
    private final int level = 2;

    private Log(String prefix) {
        this.prefix = prefix;
    }

    public static Log getLog(String channel, String prefix) {
        return new Log(prefix);
    }

    public static Log getLog(String channel, Object owner) {
        return new Log(owner == null ? channel : owner.getClass().getName());
    }

    public int getLevel() {
        return level;
    }

    public void log(String msg) {
        log(msg, null, 3);
    }

    public void log(String msg, int level) {
        log(msg, null, level);
    }

    public void log(String msg, Throwable t) {
        log(msg, t, 1);
    }

    public void log(String msg, Throwable t, int level) {
        if (level > this.level)
            return;
        System.err.println(prefix + ": " + msg);
        if (t != null)
            t.printStackTrace();
    }
}
