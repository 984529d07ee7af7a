// Stand-in for the agent framework (not in the repository): the operations of the agent's server
// plug-in (see ServerAgentPlugins). ping asks the database server at the plug-in's host and port for
// a login (a server that refuses the login still answers, one that has shut down or is not listening
// does not); stop, start and restart stop and start the stand-in server's program (ServerProgram);
// getASELogFiltered reads and filters the server's error log, which the stand-in server writes
// (install/NAME.log in the server's home).
package com.sybase.ua;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.management.MBeanOperationInfo;

public class ServerAgentOperations {
    private final PluginInfo info;

    ServerAgentOperations(PluginInfo info) {
        this.info = info;
    }

    /** The operations the plug-in's bean publishes: these public methods, by name. */
    static MBeanOperationInfo[] operations() {
        List<MBeanOperationInfo> found = new ArrayList<>();
        for (Method m : ServerAgentOperations.class.getDeclaredMethods())
            if (Modifier.isPublic(m.getModifiers()))
                found.add(new MBeanOperationInfo(m.getName(), m));
        found.sort(Comparator.comparing(MBeanOperationInfo::getName));
        return found.toArray(new MBeanOperationInfo[0]);
    }

    /** Whether the server answers at its host and port. */
    public Boolean ping() {
        Properties login = new Properties();
        login.put("USER", "probe");
        login.put("PASSWORD", "");
        try (Connection c = new com.sybase.jdbc4.jdbc.SybDriver().connect("jdbc:sybase:Tds:" + info.getDiscoveryProperty("hostName")
                + ":" + info.getDiscoveryProperty("port"), login)) {
            return Boolean.TRUE;
        } catch (SQLException e) {
            return Boolean.valueOf(!"JZ006".equals(e.getSQLState()));
        }
    }

    /**
     * The lines of the server's error log (else of the named file) from line position on: those of the last days,
     * hours and minutes, else from startDate to endDate, that match regex and one of regexList; the last size of them.
     */
    public String[] getASELogFiltered(Integer days, Integer hours, Integer minutes, Date startDate, Date endDate,
            String regex, Vector regexList, Integer position, Integer size, String filename) throws IOException {
        File log = filename != null ? new File(filename) : new File(info.getDiscoveryProperty("ASEHome"),
                "install" + File.separator + info.getDiscoveryProperty("serverName") + ".log");
        long last = ((value(days) * 24L + value(hours)) * 60 + value(minutes)) * 60000L;
        Date from = last > 0 ? new Date(System.currentTimeMillis() - last) : startDate;
        List<String> lines = Files.readAllLines(log.toPath());
        List<String> found = new ArrayList<>();
        for (String line : lines.subList(Math.min(value(position), lines.size()), lines.size())) {
            // a line's date: engine:family:process:yyyy/MM/dd HH:mm:ss.hh source message
            Date at = line.length() < 37 ? null : new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(line.substring(18, 37), new ParsePosition(0));
            boolean matches = regex == null || regex.length() == 0 || Pattern.compile(regex).matcher(line).find();
            if (regexList != null && !regexList.isEmpty()) {
                boolean any = false;
                for (Object r : regexList)
                    any |= Pattern.compile(String.valueOf(r)).matcher(line).find();
                matches &= any;
            }
            if (matches && (at == null || ((from == null || !at.before(from)) && (endDate == null || !at.after(endDate)))))
                found.add(line);
        }
        return found.subList(size == null ? 0 : Math.max(0, found.size() - size), found.size()).toArray(new String[0]);
    }

    private static int value(Integer i) {
        return i == null ? 0 : i;
    }

    public void stop() throws SQLException {
        com.sybase.jdbc4.jdbc.ServerProgram.stop(info.getDiscoveryProperty("serverName"));
    }

    public void start() {
        com.sybase.jdbc4.jdbc.ServerProgram.start(info.getDiscoveryProperty("serverName"));
    }

    public void restart() throws SQLException {
        stop();
        start();
    }
}
