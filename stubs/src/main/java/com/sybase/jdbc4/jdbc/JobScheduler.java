// Part of the database-server stand-in (see SybDriver): a stand-in server's job scheduler. Its
// procedures in sybmgmtdb keep jobs (with their SQL text), schedules, scheduled jobs, runs and
// their output in the tables of jobscheduler.sql; its task wakes every "job scheduler interval"
// minutes, runs the enabled scheduled jobs that are due on a session of their owner, on this server
// or on the remote server the scheduled job names, and records each run and its output. The
// sp_rjs_* procedures of sybsystemprocs keep which job scheduler server the server registered.
package com.sybase.jdbc4.jdbc;

import com.sybase.jdbcx.SybMessageHandler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class JobScheduler extends ProcCall {
    /** Each procedure with its parameter names, in order. */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();

    static {
        PARAMS.put("sp_createjob", Arrays.asList("@jname", "@jdesc", "@properties", "@default_timeout", "@tmpl_id"));
        PARAMS.put("sp_addjobtext", Arrays.asList("@jname_id", "@text"));
        PARAMS.put("sp_dropjobtext", Arrays.asList("@jname_id"));
        PARAMS.put("sp_listjobtext", Arrays.asList("@jname_id"));
        PARAMS.put("sp_listjob", Arrays.asList("@option", "@jname"));
        PARAMS.put("sp_copyjob", Arrays.asList("@jname_id", "@newname"));
        PARAMS.put("sp_dropjob", Arrays.asList("@jname_id", "@option"));
        PARAMS.put("sp_createschedule", Arrays.asList("@sname", "@sdesc", "@sproperties", "@startdate", "@starttime",
                "@enddate", "@endtime", "@repeats", "@units", "@days", "@dates", "@properties"));
        PARAMS.put("sp_modifyschedule", Arrays.asList("@sname_id", "@sname", "@sdesc", "@sowner", "@sproperties",
                "@startdate", "@starttime", "@enddate", "@endtime", "@repeats", "@units", "@days", "@dates"));
        PARAMS.put("sp_listschedule", Arrays.asList("@option"));
        PARAMS.put("sp_copyschedule", Arrays.asList("@sname_id", "@newsname"));
        PARAMS.put("sp_dropschedule", Arrays.asList("@sname_id", "@option"));
        PARAMS.put("sp_createscheduledjob", Arrays.asList("@jname", "@jobid", "@sname", "@schedid", "@server", "@timeout",
                "@sjproperties"));
        PARAMS.put("sp_modifyscheduledjob", Arrays.asList("@sjname_id", "@jname_id", "@jname", "@jdesc", "@jowner",
                "@jproperties", "@default_timeout", "@tmpl_id", "@jobid", "@sname", "@schedid", "@server", "@timeout",
                "@sjowner", "@sjproperties", "@id"));
        PARAMS.put("sp_listscheduledjob", Arrays.asList("@option"));
        PARAMS.put("sp_dropscheduledjob", Arrays.asList("@sjname_id", "@option"));
        PARAMS.put("sp_controljob", Arrays.asList("@sjname_id", "@option"));
        PARAMS.put("sp_listjobhistory", Arrays.asList("@option"));
        PARAMS.put("sp_dropjobhistory", Arrays.asList("@option"));
        PARAMS.put("sp_readjoboutput", Arrays.asList("@runid"));
        PARAMS.put("sp_listjobtemplate", Arrays.asList("@option"));
        PARAMS.put("sp_readjobtemplate", Arrays.asList("@jtid"));
        PARAMS.put("sp_rjs_register", Arrays.asList("@js_server", "@host_name", "@host_port"));
        PARAMS.put("sp_rjs_unregister", Arrays.asList("@js_server", "@host_name", "@host_port"));
        PARAMS.put("sp_rjs_retrieve", Arrays.asList());
    }

    /** The procedures of the registered job scheduler, in sybsystemprocs; the others are in sybmgmtdb. */
    static final List<String> SYSTEM = Arrays.asList("sp_rjs_register", "sp_rjs_unregister", "sp_rjs_retrieve");

    /** How the procedures send a time: medium date and short time, in English. */
    private static final String SHOWN = "'MMM d, yyyy, h:mm a', 'en'";
    private static final DateTimeFormatter PARSED = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("[MMM d, yyyy, h:mm a][MMM d, yyyy][yyyy-MM-dd[ HH:mm[:ss[.SSS]]]][MMM d yyyy[ h:mma]][h:mm a][h:mma][HH:mm[:ss]]")
            .toFormatter(Locale.ENGLISH);

    /** The task of each server (by name) that has one, and the runs still going on. */
    private static final Map<String, Task> TASKS = new HashMap<>();
    private static final Map<Integer, Run> RUNNING = new HashMap<>();

    private JobScheduler(StatementHandler st, String name) {
        super(st, name);
    }

    static JobScheduler call(StatementHandler st, String name) throws SQLException {
        Task.of(st.session().server, false); // the task starts with the server when "enable job scheduler" is on
        return new JobScheduler(st, name);
    }

    private static int nextId(Session s, String table, String column) throws SQLException {
        return ((Number) s.one("select coalesce(max(" + column + "), 0) + 1 from sybmgmtdb." + table)).intValue();
    }

    /** The options of an option list "a=1,b,c=x" (names in lower case). */
    private static Map<String, String> options(String list) {
        Map<String, String> out = new LinkedHashMap<>();
        if (list != null)
            for (String o : list.split(",")) {
                int eq = o.indexOf('=');
                if (!o.trim().isEmpty())
                    out.put(Dialect.lower(eq < 0 ? o.trim() : o.substring(0, eq).trim()), eq < 0 ? "" : o.substring(eq + 1).trim());
            }
        return out;
    }

    private boolean isAdmin() throws SQLException {
        return _s.hasRole("js_admin_role") || _s.hasRole("sa_role");
    }

    /** all_users is for job scheduler administrators; others see and change only what they own. */
    private boolean allUsers(String option) throws SQLException {
        if (!options(option).containsKey("all_users"))
            return false;
        if (!isAdmin())
            throw error("Only a job scheduler administrator can work with the objects of all users.", 17100);
        return true;
    }

    private static Integer integer(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The id of the job, schedule or scheduled job given by id or name, visible to this user. */
    private int find(String table, String idColumn, String nameExpr, String ownerColumn, String nameOrId, boolean all, String what)
            throws SQLException {
        Integer id = integer(nameOrId);
        Object found = _s.one("select " + idColumn + " from sybmgmtdb." + table + " where (" + idColumn + " = ? or " + nameExpr
                + " = ?) and (? or " + ownerColumn + " = ?)", id, nameOrId, all || isAdmin() && id != null, _s.login());
        if (found == null)
            throw error("The " + what + " '" + nameOrId + "' does not exist or is not yours.", 17101);
        return ((Number) found).intValue();
    }

    private int job(String nameOrId, boolean all) throws SQLException {
        return find("js_jobs", "jobid", "jname", "jowner", nameOrId, all, "job");
    }

    private int schedule(String nameOrId, boolean all) throws SQLException {
        return find("js_schedules", "schedid", "sname", "sowner", nameOrId, all, "schedule");
    }

    private int scheduledJob(String nameOrId, boolean all) throws SQLException {
        return find("js_scheduledjobs", "sjobid",
                "(select j.jname || ':' || s.sname from sybmgmtdb.js_jobs j, sybmgmtdb.js_schedules s where j.jobid = js_scheduledjobs.jobid"
                        + " and s.schedid = js_scheduledjobs.schedid)", "sjowner", nameOrId, all, "scheduled job");
    }

    void call(String[] a) throws SQLException {
        // a new owner (@sowner, @jowner, @sjowner) must be a login
        for (String owner : new String[] { _name.equals("sp_modifyschedule") ? a[3] : null,
                _name.equals("sp_modifyscheduledjob") ? a[4] : null, _name.equals("sp_modifyscheduledjob") ? a[13] : null })
            if (owner != null && _s.one("select 1 from master.syslogins where name = ?", owner) == null)
                throw error("There is no login named '" + owner + "'.", 17231);
        switch (_name) {
        case "sp_createjob": {
            if (a[0] == null || a[0].trim().isEmpty())
                throw error("A job needs a name.", 17102);
            if (_s.one("select 1 from sybmgmtdb.js_jobs where jname = ?", a[0]) != null)
                throw error("A job named '" + a[0] + "' already exists.", 17103);
            int id = nextId(_s, "js_jobs", "jobid");
            update("insert into sybmgmtdb.js_jobs values (?, ?, ?, ?, now(), ?, ?, ?)", id, a[0], a[1], _s.login(), on(a[2]),
                    integer(a[3]) == null ? 60 : integer(a[3]), integer(a[4]));
            print("Job '" + a[0] + "' created with id " + id + ".");
            break;
        }
        case "sp_addjobtext": {
            int id = job(a[0], false);
            update("insert into sybmgmtdb.js_commands select ?, coalesce(max(seq), 0) + 1, ? from sybmgmtdb.js_commands where jobid = ?",
                    id, a[1] == null ? "" : a[1], id);
            break;
        }
        case "sp_dropjobtext":
            update("delete from sybmgmtdb.js_commands where jobid = ?", job(a[0], false));
            break;
        case "sp_listjobtext":
            result("select text from sybmgmtdb.js_commands where jobid = ? order by seq", job(a[0], true));
            break;
        case "sp_listjob": {
            Map<String, String> o = options(a[0]);
            String name = a[1] != null ? a[1] : o.get("jname");
            result("select cast(jobid as varchar) as jobid, jname, jdesc, jowner, formatdatetime(created, " + SHOWN + ") as created,"
                    + " 'SQL' as type, jproperties, cast(default_timeout as varchar) as default_timeout,"
                    + " cast(tmpl_id as varchar) as tmpl_id from sybmgmtdb.js_jobs"
                    + " where (? or jowner = ?) and (? is null or jname = ?) order by jobid", allUsers(a[0]), _s.login(), name, name);
            break;
        }
        case "sp_copyjob": {
            int id = job(a[0], false);
            if (a[1] == null || _s.one("select 1 from sybmgmtdb.js_jobs where jname = ?", a[1]) != null)
                throw error("A job named '" + a[1] + "' already exists.", 17103);
            int copy = nextId(_s, "js_jobs", "jobid");
            update("insert into sybmgmtdb.js_jobs select ?, ?, jdesc, ?, now(), jproperties, default_timeout, tmpl_id"
                    + " from sybmgmtdb.js_jobs where jobid = ?", copy, a[1], _s.login(), id);
            update("insert into sybmgmtdb.js_commands select ?, seq, text from sybmgmtdb.js_commands where jobid = ?", copy, id);
            print("Job '" + a[1] + "' created with id " + copy + ".");
            break;
        }
        case "sp_dropjob": {
            int id = job(a[0], allUsers(a[1]));
            if (_s.one("select 1 from sybmgmtdb.js_scheduledjobs where jobid = ?", id) != null)
                throw error("The job is scheduled; drop its scheduled jobs first.", 17104);
            update("delete from sybmgmtdb.js_commands where jobid = ?", id);
            update("delete from sybmgmtdb.js_jobs where jobid = ?", id);
            print("Job dropped.");
            break;
        }
        case "sp_createschedule": {
            if (a[0] == null || a[0].trim().isEmpty())
                throw error("A schedule needs a name.", 17102);
            if (_s.one("select 1 from sybmgmtdb.js_schedules where sname = ?", a[0]) != null)
                throw error("A schedule named '" + a[0] + "' already exists.", 17103);
            LocalDate start = date(a[3]);
            int id = nextId(_s, "js_schedules", "schedid");
            update("insert into sybmgmtdb.js_schedules values (?, ?, ?, ?, now(), ?, ?, ?, ?, ?, ?, ?, ?, ?, null)", id, a[0], a[1],
                    _s.login(), on(a[2] != null ? a[2] : a[11]), integer(a[7]) == null ? 0 : integer(a[7]), units(a[8]),
                    start == null ? LocalDate.now() : start, time(a[4]) == null ? LocalTime.MIDNIGHT : time(a[4]), date(a[5]),
                    time(a[6]), integer(a[9]) == null ? 0 : integer(a[9]), integer(a[10]) == null ? 0 : integer(a[10]));
            print("Schedule '" + a[0] + "' created with id " + id + ".");
            break;
        }
        case "sp_modifyschedule": {
            int id = schedule(a[0], false);
            if (a[1] != null && _s.one("select 1 from sybmgmtdb.js_schedules where sname = ? and schedid <> ?", a[1], id) != null)
                throw error("A schedule named '" + a[1] + "' already exists.", 17103);
            String[] cols = { null, "sname", "sdesc", "sowner", "sproperties", "startdate", "starttime", "enddate", "endtime",
                    "repeats", "units", "days", "dates" };
            for (int i = 1; i < cols.length; i++) {
                if (a[i] == null)
                    continue;
                Object v = i == 4 ? on(a[i]) : i == 5 || i == 7 ? date(a[i]) : i == 6 || i == 8 ? time(a[i]) : i == 9 || i >= 11 ? integer(a[i])
                        : i == 10 ? units(a[i]) : a[i];
                update("update sybmgmtdb.js_schedules set " + cols[i] + " = ? where schedid = ?", v, id);
            }
            break;
        }
        case "sp_listschedule": {
            Map<String, String> o = options(a[0]);
            refresh(_s);
            result("select cast(schedid as varchar) as schedid, sname, sdesc, sowner, formatdatetime(created, " + SHOWN + ") as created,"
                    + " formatdatetime(nextrun, " + SHOWN + ") as nextrun, sproperties, cast(repeats as varchar) as repeats, units,"
                    + " formatdatetime(cast(startdate as timestamp), " + SHOWN + ") as startdate,"
                    + " formatdatetime(cast(startdate as timestamp) + starttime, " + SHOWN + ") as starttime,"
                    + " formatdatetime(cast(enddate as timestamp), " + SHOWN + ") as enddate,"
                    + " formatdatetime(cast(coalesce(enddate, startdate) as timestamp) + endtime, " + SHOWN + ") as endtime,"
                    + " cast(days as varchar) as days, cast(dates as varchar) as dates from sybmgmtdb.js_schedules"
                    + " where (? or sowner = ?) and (? is null or sname = ?) order by schedid", allUsers(a[0]), _s.login(),
                    o.get("sname"), o.get("sname"));
            break;
        }
        case "sp_copyschedule": {
            int id = schedule(a[0], false);
            if (a[1] == null || _s.one("select 1 from sybmgmtdb.js_schedules where sname = ?", a[1]) != null)
                throw error("A schedule named '" + a[1] + "' already exists.", 17103);
            int copy = nextId(_s, "js_schedules", "schedid");
            update("insert into sybmgmtdb.js_schedules select ?, ?, sdesc, ?, now(), sproperties, repeats, units, startdate, starttime,"
                    + " enddate, endtime, days, dates, null from sybmgmtdb.js_schedules where schedid = ?", copy, a[1], _s.login(), id);
            print("Schedule '" + a[1] + "' created with id " + copy + ".");
            break;
        }
        case "sp_dropschedule": {
            int id = schedule(a[0], allUsers(a[1]));
            if (_s.one("select 1 from sybmgmtdb.js_scheduledjobs where schedid = ?", id) != null)
                throw error("The schedule is in use; drop its scheduled jobs first.", 17104);
            update("delete from sybmgmtdb.js_schedules where schedid = ?", id);
            print("Schedule dropped.");
            break;
        }
        case "sp_createscheduledjob": {
            int job = a[1] != null && integer(a[1]) != null && integer(a[1]) > 0 ? job(a[1], false) : job(a[0], false);
            int sched = a[3] != null && integer(a[3]) != null && integer(a[3]) > 0 ? schedule(a[3], false) : schedule(a[2], false);
            int id = nextId(_s, "js_scheduledjobs", "sjobid");
            update("insert into sybmgmtdb.js_scheduledjobs values (?, ?, ?, 1, ?, ?, now(), ?, ?, 'W', null, 0, 0, null)", id, job, sched,
                    on(a[6]), _s.login(), a[4] == null || a[4].trim().isEmpty() ? null : a[4], integer(a[5]) == null ? 0 : integer(a[5]));
            print("Scheduled job created with id " + id + ".");
            break;
        }
        case "sp_modifyscheduledjob":
            if (a[0] != null) {
                int id = scheduledJob(a[0], false);
                if (a[1] != null)
                    update("update sybmgmtdb.js_scheduledjobs set jobid = ? where sjobid = ?", job(a[1], false), id);
                if (a[9] != null || a[10] != null)
                    update("update sybmgmtdb.js_scheduledjobs set schedid = ? where sjobid = ?",
                            a[10] != null && integer(a[10]) > 0 ? schedule(a[10], false) : schedule(a[9], false), id);
                if (a[11] != null)
                    update("update sybmgmtdb.js_scheduledjobs set server = ? where sjobid = ?", a[11].trim().isEmpty() ? null : a[11], id);
                if (a[12] != null)
                    update("update sybmgmtdb.js_scheduledjobs set timeout = ? where sjobid = ?", integer(a[12]), id);
                if (a[13] != null)
                    update("update sybmgmtdb.js_scheduledjobs set sjowner = ? where sjobid = ?", a[13], id);
                if (a[14] != null)
                    update("update sybmgmtdb.js_scheduledjobs set sjproperties = ? where sjobid = ?", on(a[14]), id);
            } else {
                // the job given by @jname_id
                int id = job(a[1], false);
                if (a[2] != null && _s.one("select 1 from sybmgmtdb.js_jobs where jname = ? and jobid <> ?", a[2], id) != null)
                    throw error("A job named '" + a[2] + "' already exists.", 17103);
                String[] cols = { null, null, "jname", "jdesc", "jowner", "jproperties", "default_timeout", "tmpl_id" };
                for (int i = 2; i < cols.length; i++)
                    if (a[i] != null)
                        update("update sybmgmtdb.js_jobs set " + cols[i] + " = ? where jobid = ?", i >= 6 ? integer(a[i]) : i == 5 ? on(a[i]) : a[i], id);
            }
            break;
        case "sp_listscheduledjob": {
            String t = "formatdatetime(%s, " + SHOWN + ")";
            refresh(_s);
            result("select cast(sj.sjobid as varchar) as sjobid, cast(sj.jobid as varchar) as jobid, cast(sj.schedid as varchar) as schedid,"
                    + " cast(sj.enabled as varchar) as enabled, sj.sjproperties, sj.sjowner, " + String.format(t, "sj.created") + " as created,"
                    + " sj.server, cast(sj.timeout as varchar) as timeout, j.jname || ':' || s.sname as sjname,"
                    + " cast(j.default_timeout as varchar) as default_timeout, j.jname, s.sname, " + String.format(t, "sj.nextrun") + " as nextrun,"
                    + " " + String.format(t, "sj.lastrun") + " as lastrun, sj.state, cast(sj.lastcode as varchar) as lastcode,"
                    + " cast(sj.lasterror as varchar) as lasterror"
                    + " from sybmgmtdb.js_scheduledjobs sj, sybmgmtdb.js_jobs j, sybmgmtdb.js_schedules s"
                    + " where sj.jobid = j.jobid and sj.schedid = s.schedid and (? or sj.sjowner = ?) order by sj.sjobid",
                    allUsers(a[0]), _s.login());
            break;
        }
        case "sp_dropscheduledjob": {
            int id = scheduledJob(a[0], allUsers(a[1]));
            update("delete from sybmgmtdb.js_scheduledjobs where sjobid = ?", id);
            print("Scheduled job dropped.");
            break;
        }
        case "sp_controljob":
            control(a[0], a[1]);
            break;
        case "sp_listjobhistory": {
            Map<String, String> o = options(a[0]);
            boolean all = allUsers(a[0]);
            String user = o.containsKey("user") ? o.get("user") : all ? null : _s.login();
            Integer age = integer(o.get("age")), size = integer(o.get("minsize"));
            String where = " from sybmgmtdb.js_history where (? is null or user_req = ? or user_run = ?) and (? is null or jname = ?)"
                    + " and (? is null or starttime < dateadd(day, -?, now())) and (? is null or logsize >= ?)"
                    + " and (? = 0 or state = 'R2')";
            Object[] p = { user, user, user, o.get("jname"), o.get("jname"), age, age, size, size, "running".equals(o.get("list")) ? 1 : 0 };
            if ("count".equals(o.get("list"))) {
                result("select cast(count(*) as int) as runs" + where, p);
                break;
            }
            String t = "formatdatetime(%s, " + SHOWN + ")";
            result("select cast(runid as varchar) as runid, cast(sjobid as varchar) as sjobid, jname, sname, state, "
                    + String.format(t, "starttime") + " as starttime, " + String.format(t, "endtime") + " as endtime,"
                    + " cast(exit_code as varchar) as exit_code, cast(user_code as varchar) as user_code,"
                    + " cast(atat_error as varchar) as atat_error, cast(os_code as varchar) as os_code, user_run, user_req, smsg, lmsg,"
                    + " cast(logsize as varchar) as logsize, server, cast(spid as varchar) as spid" + where + " order by runid", p);
            break;
        }
        case "sp_dropjobhistory": {
            Map<String, String> o = options(a[0]);
            boolean all = allUsers(a[0]);
            if (o.size() == (all ? 1 : 0) + (o.containsKey("force") ? 1 : 0))
                throw error("Name the runs to purge: runid, jname, user, age or minsize.", 17105);
            String user = o.containsKey("user") ? o.get("user") : all ? null : _s.login();
            Integer age = integer(o.get("age")), size = integer(o.get("minsize")), run = integer(o.get("runid"));
            String where = " where state <> 'R2' and (? is null or user_req = ? or user_run = ?) and (? is null or jname = ?)"
                    + " and (? is null or starttime < dateadd(day, -?, now())) and (? is null or logsize >= ?) and (? is null or runid = ?)";
            Object[] p = { user, user, user, o.get("jname"), o.get("jname"), age, age, size, size, run, run };
            Object[] q = Arrays.copyOf(p, p.length);
            update("delete from sybmgmtdb.js_output where runid in (select runid from sybmgmtdb.js_history" + where + ")", q);
            print(update("delete from sybmgmtdb.js_history" + where, p) + " job history record(s) purged.");
            break;
        }
        case "sp_readjoboutput": {
            Integer run = integer(a[0]);
            Object owner = _s.one("select user_req from sybmgmtdb.js_history where runid = ?", run);
            if (owner == null || !owner.equals(_s.login()) && !isAdmin())
                throw error("There is no job run " + a[0] + " of yours.", 17101);
            result("select text from sybmgmtdb.js_output where runid = ? order by seq", run);
            break;
        }
        case "sp_listjobtemplate": {
            String language = options(a[0]).get("jtlanguage");
            result("select cast(jtid as varchar) as jtid, jtname, jtversion, jtdesc, jtowner, formatdatetime(created, " + SHOWN
                    + ") as created, jtgroup from sybmgmtdb.js_templates where ? is null or jtlanguage = ? order by jtgroup, jtid",
                    language, language);
            break;
        }
        case "sp_readjobtemplate":
            result("select xml from sybmgmtdb.js_templates where jtid = ?", integer(a[0]));
            break;
        // the server's one registered job scheduler: master.sysattributes class 24, type RJ (its name, host and port)
        case "sp_rjs_register":
            if (!isAdmin())
                throw error("Only a job scheduler administrator can register a job scheduler.", 17100);
            if (a[0] == null || a[0].trim().isEmpty() || a[1] == null || a[1].trim().isEmpty() || integer(a[2]) == null)
                throw error("Usage: sp_rjs_register @js_server, @host_name, @host_port", 17102);
            update("delete from master.sysattributes where class = 24 and object_type = 'RJ'");
            update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, char_value, int_value)"
                    + " values (24, 1, 'RJ', ?, ?, ?)", a[0].trim(), a[1].trim(), integer(a[2]));
            print("Job scheduler '" + a[0].trim() + "' registered.");
            break;
        case "sp_rjs_unregister":
            if (!isAdmin())
                throw error("Only a job scheduler administrator can unregister a job scheduler.", 17100);
            if (update("delete from master.sysattributes where class = 24 and object_type = 'RJ' and object_cinfo = ?", a[0]) == 0)
                throw error("The job scheduler '" + a[0] + "' is not registered.", 17101);
            print("Job scheduler '" + a[0] + "' unregistered.");
            break;
        case "sp_rjs_retrieve":
            result("select object_cinfo as js_server, char_value as host_name, cast(int_value as varchar) as host_port"
                    + " from master.sysattributes where class = 24 and object_type = 'RJ'");
            break;
        default:
            throw error("The job scheduler procedure " + _name + " is not available.", 2812);
        }
    }

    /** sp_controljob: a scheduled job's enable, disable, run_now and terminate, and the task's start_js, stop_js..., wakeup_js. */
    private void control(String sj, String option) throws SQLException {
        Map<String, String> o = options(option);
        if (sj != null) {
            int id = scheduledJob(sj, isAdmin());
            if (o.containsKey("enable") || o.containsKey("disable")) {
                update("update sybmgmtdb.js_scheduledjobs set enabled = ? where sjobid = ?", o.containsKey("enable") ? 1 : 0, id);
                print("Scheduled job " + (o.containsKey("enable") ? "enabled." : "disabled."));
            } else if (o.containsKey("run_now")) {
                print("Job run " + Run.start(_s.server, id, _s.login()) + " started.");
            } else if (o.containsKey("terminate")) {
                if (!Run.terminate(id))
                    throw error("The scheduled job is not running.", 17106);
                print("Scheduled job terminated.");
            } else {
                throw error("Unknown option '" + option + "'.", 17107);
            }
            return;
        }
        if (!isAdmin())
            throw error("Only a job scheduler administrator can control the job scheduler.", 17100);
        Task task = Task.of(_s.server, false);
        if (o.containsKey("wakeup_js")) {
            result("select cast(? as int) as js_task", task != null && task.running() ? 1 : 0);
        } else if (o.containsKey("start_js")) {
            if (task != null && task.running())
                throw error("The job scheduler task is already running.", 17108);
            Task.of(_s.server, true);
            print("The job scheduler task is started.");
        } else if (o.containsKey("stop_js") || o.containsKey("stop_js_wait") || o.containsKey("stop_js_timeout")) {
            if (task == null || !task.running())
                throw error("The job scheduler task is not running.", 17108);
            Integer wait = o.containsKey("stop_js") ? Integer.valueOf(0) : integer(o.get("stop_js_timeout"));
            task.halt(wait);
            print("The job scheduler task is stopped.");
        } else {
            throw error("Unknown option '" + option + "'.", 17107);
        }
    }

    /** The properties that are on, as the server keeps and lists them: "a=true,b=false,c" gives "a,c". */
    private static String on(String properties) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : options(properties).entrySet())
            if (e.getValue().isEmpty() || e.getValue().equalsIgnoreCase("true"))
                sb.append(sb.length() > 0 ? "," : "").append(e.getKey());
        return sb.toString();
    }

    private static String units(String u) {
        return u == null || u.trim().isEmpty() ? null : Dialect.lower(u.trim().substring(0, 1));
    }

    private static LocalDate date(String v) {
        LocalDateTime t = dateTime(v);
        return t == null ? null : t.toLocalDate();
    }

    private static LocalTime time(String v) {
        LocalDateTime t = dateTime(v);
        return t == null ? null : t.toLocalTime();
    }

    /** A time as the plug-in sends it (or in ISO form); the parts left out are today and midnight. */
    static LocalDateTime dateTime(String v) {
        if (v == null || v.trim().isEmpty())
            return null;
        try {
            java.time.temporal.TemporalAccessor p = PARSED.parse(v.trim().replace('\u202f', ' '));
            LocalDate d = p.isSupported(java.time.temporal.ChronoField.EPOCH_DAY) ? LocalDate.from(p) : LocalDate.now();
            LocalTime t = p.isSupported(java.time.temporal.ChronoField.NANO_OF_DAY) ? LocalTime.from(p) : LocalTime.MIDNIGHT;
            return LocalDateTime.of(d, t);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The next time after 'after' that a schedule gives, or null when it gives none. */
    static LocalDateTime next(ResultSet s, LocalDateTime after) throws SQLException {
        LocalDate startDate = s.getObject("startdate", LocalDate.class), endDate = s.getObject("enddate", LocalDate.class);
        LocalTime startTime = s.getObject("starttime", LocalTime.class), endTime = s.getObject("endtime", LocalTime.class);
        int repeats = s.getInt("repeats"), days = s.getInt("days"), dates = s.getInt("dates");
        String units = s.getString("units");
        LocalDateTime end = endDate == null ? null : LocalDateTime.of(endDate, endTime == null ? LocalTime.MAX : endTime);
        long step = repeats <= 0 || units == null ? 0 : units.equals("d") ? repeats * 1440L : units.equals("h") ? repeats * 60L : repeats;
        LocalDate from = after.toLocalDate().isAfter(startDate) ? after.toLocalDate() : startDate;
        for (LocalDate d = from; d.isBefore(from.plusYears(10)) && (end == null || !d.isAfter(end.toLocalDate())); d = d.plusDays(1)) {
            long dayNumber = ChronoUnit.DAYS.between(startDate, d);
            if (step == 0 && dayNumber > 0)
                return null; // runs once
            if (step >= 1440 && dayNumber % (step / 1440) != 0 || !dayOk(d, days, dates))
                continue;
            LocalDateTime t = LocalDateTime.of(d, startTime);
            LocalDateTime last = step == 0 || step >= 1440 ? t : LocalDateTime.of(d, endTime == null ? LocalTime.MAX : endTime);
            if (!t.isAfter(after) && step > 0 && step < 1440)
                t = t.plusMinutes((ChronoUnit.MINUTES.between(t, after) / step + 1) * step);
            if (t.isAfter(after) && !t.isAfter(last) && (end == null || !t.isAfter(end)))
                return t;
        }
        return null;
    }

    /** Weekdays: bit n-1 for weekday n, Sunday 1; dates: bit n for date n, bit 0 for the last day of the month. */
    private static boolean dayOk(LocalDate d, int days, int dates) {
        int weekday = d.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : d.getDayOfWeek().getValue() + 1;
        boolean lastDay = d.getDayOfMonth() == d.lengthOfMonth();
        return (days == 0 || (days & 1 << weekday - 1) != 0)
                && (dates == 0 || (dates & 1 << d.getDayOfMonth()) != 0 || lastDay && (dates & 1) != 0);
    }

    /** The run value of a configuration option. */
    static Object config(Session s, String name) throws SQLException {
        return s.one("select c.\"value\" from master.syscurconfigs c, master.sysconfigures f where c.config = f.config and f.name = ?", name);
    }

    /** Sets the next time of each schedule, and of each enabled scheduled job, after now. */
    static void refresh(Session s) throws SQLException {
        LocalDateTime now = LocalDateTime.now();
        try (Statement st = s.h2.createStatement(); ResultSet rs = st.executeQuery("select * from sybmgmtdb.js_schedules")) {
            while (rs.next()) {
                LocalDateTime n = next(rs, now);
                update(s, "update sybmgmtdb.js_schedules set nextrun = ? where schedid = ?", n == null ? null : Timestamp.valueOf(n),
                        rs.getInt("schedid"));
            }
        }
        update(s, "update sybmgmtdb.js_scheduledjobs sj set nextrun = case when enabled = 1 then"
                + " (select nextrun from sybmgmtdb.js_schedules s where s.schedid = sj.schedid) end");
    }

    // ---- runs ----

    /** One run of a scheduled job, on a thread of its own: its SQL on a session of the owner, its output and history kept. */
    private static final class Run extends Thread implements SybMessageHandler {
        private final Server _server;
        private final int _sjob;
        private final int _runid;
        private final StringBuilder _out = new StringBuilder();
        private volatile boolean _terminated;
        private int _error;
        private String _firstError;
        private Map<String, String> _status = new HashMap<>();

        private Run(Server server, int sjob, int runid) {
            super("job run " + runid);
            setDaemon(true);
            _server = server;
            _sjob = sjob;
            _runid = runid;
        }

        /** Starts a run of the scheduled job and returns its run id. */
        static synchronized int start(Server server, int sjob, String requester) throws SQLException {
            Session s = server.trusted("sa");
            try {
                int runid = nextId(s, "js_history", "runid");
                update(s, "insert into sybmgmtdb.js_history (runid, sjobid, jname, sname, state, starttime, exit_code, user_code, atat_error,"
                        + " os_code, user_run, user_req, logsize, server, spid) select ?, sj.sjobid, j.jname, s.sname, 'R2', now(), 0, 0, 0, 0,"
                        + " case when j.jproperties like '%run_as_owner%' then j.jowner else sj.sjowner end, coalesce(?, sj.sjowner), 0,"
                        + " coalesce(sj.server, ?), ? from sybmgmtdb.js_scheduledjobs sj, sybmgmtdb.js_jobs j, sybmgmtdb.js_schedules s"
                        + " where sj.jobid = j.jobid and sj.schedid = s.schedid and sj.sjobid = ?", runid, requester, server.name, runid, sjob);
                update(s, "update sybmgmtdb.js_scheduledjobs set state = 'R2', lastrun = now() where sjobid = ?", sjob);
                Run r = new Run(server, sjob, runid);
                RUNNING.put(runid, r);
                r.start();
                return runid;
            } finally {
                s.connection.close();
            }
        }

        /** Terminates the scheduled job's runs; false when none is going on. */
        static synchronized boolean terminate(int sjob) {
            boolean any = false;
            for (Run r : RUNNING.values())
                if (r._sjob == sjob) {
                    r._terminated = true;
                    r.interrupt();
                    any = true;
                }
            return any;
        }

        /** A message or error the job's statements send goes to its output; a termination stops the batch. */
        public SQLException messageHandler(SQLException e) {
            String text = String.valueOf(e.getMessage());
            int option = text.indexOf("@option='");
            if (text.startsWith("ase_js_cmd: sp_sjobsetstatus") && option > 0) {
                // the job sets its own exit and user code: print "ase_js_cmd: sp_sjobsetstatus @name='%1!', @option='exit_code=1, ...'", @js_runid
                _status = options(text.substring(option + 9, text.indexOf('\'', option + 9)));
                return null;
            }
            if (!(e instanceof SQLWarning)) {
                _error = e.getErrorCode() == 0 ? 1 : e.getErrorCode();
                if (_firstError == null)
                    _firstError = e.getMessage();
                _out.append("Msg ").append(e.getErrorCode()).append(": ");
            }
            _out.append(e.getMessage()).append('\n');
            return _terminated ? e : null;
        }

        public void run() {
            Session book = null;
            try {
                book = _server.trusted("sa");
                String text = "";
                Object[] job = null;
                try (PreparedStatement ps = book.h2.prepareStatement("select h.user_run, sj.server, sj.jobid, sj.sjproperties"
                        + " from sybmgmtdb.js_history h, sybmgmtdb.js_scheduledjobs sj where h.runid = ? and sj.sjobid = h.sjobid")) {
                    ps.setInt(1, _runid);
                    try (ResultSet rs = ps.executeQuery()) {
                        if (rs.next())
                            job = new Object[] { rs.getString(1), rs.getString(2), rs.getInt(3), rs.getString(4) };
                    }
                }
                try (PreparedStatement ps = book.h2.prepareStatement("select text from sybmgmtdb.js_commands where jobid = ? order by seq")) {
                    ps.setObject(1, job[2]);
                    try (ResultSet rs = ps.executeQuery()) {
                        while (rs.next())
                            text += rs.getString(1);
                    }
                }
                execute(target((String) job[1]), (String) job[0], text);
                finish(book, String.valueOf(job[3]));
            } catch (Exception e) {
                messageHandler(e instanceof SQLException ? (SQLException) e : new SQLException(e.toString()));
                try {
                    finish(book, "");
                } catch (Exception ignored) {
                    // the server's tables are gone: nothing is left to record
                }
            } finally {
                if (book != null)
                    try {
                        book.connection.close();
                    } catch (SQLException ignored) {
                        // closing a session of the stand-in does not fail
                    }
            }
        }

        /** This server, or the stand-in server the scheduled job names (a remote server's network name). */
        private Server target(String name) throws SQLException {
            if (name == null || name.equalsIgnoreCase(_server.name))
                return _server;
            Session s = _server.trusted("sa");
            try {
                Object net = s.one("select srvnetname from master.sysservers where srvname = ?", name);
                for (Map.Entry<Integer, String> e : Server.configured().entrySet())
                    if (e.getValue().equalsIgnoreCase(net == null ? name : net.toString()))
                        return Server.at("localhost", e.getKey());
            } finally {
                s.connection.close();
            }
            throw new SQLException("Server '" + name + "' is not in sysservers or cannot be reached.", "JZ006", 8501);
        }

        /** Runs the text batch by batch (batches end at a line "go"), as the owner, writing results and messages to the output. */
        private void execute(Server target, String owner, String text) throws SQLException {
            Session s = target.trusted(owner);
            try {
                s.connection.setSybMessageHandler(this);
                // the job knows its run as @js_runid
                for (String batch : text.replaceAll("(?i)@js_runid\\b", String.valueOf(_runid)).split("(?im)^\\s*go\\s*$")) {
                    if (batch.trim().isEmpty() || _terminated)
                        continue;
                    try (Statement st = s.connection.createStatement()) {
                        boolean isRows = st.execute(batch);
                        for (int count = st.getUpdateCount(); isRows || count >= 0; count = st.getUpdateCount()) {
                            if (isRows)
                                write(st.getResultSet());
                            else
                                _out.append('(').append(count).append(count == 1 ? " row" : " rows").append(" affected)\n");
                            isRows = st.getMoreResults();
                        }
                        for (SQLWarning w = st.getWarnings(); w != null; w = w.getNextWarning())
                            messageHandler(w);
                    } catch (SQLException e) {
                        if (e != null && !_terminated)
                            messageHandler(e);
                    }
                }
            } finally {
                s.connection.close();
            }
        }

        private void write(ResultSet rs) throws SQLException {
            ResultSetMetaData md = rs.getMetaData();
            StringBuilder head = new StringBuilder(), line = new StringBuilder();
            for (int c = 1; c <= md.getColumnCount(); c++) {
                head.append(c > 1 ? " " : "").append(md.getColumnLabel(c));
                line.append(c > 1 ? " " : "").append("-".repeat(Math.max(1, md.getColumnLabel(c).length())));
            }
            _out.append(head).append('\n').append(line).append('\n');
            int rows = 0;
            while (rs.next()) {
                for (int c = 1; c <= md.getColumnCount(); c++)
                    _out.append(c > 1 ? " " : "").append(rs.getString(c));
                _out.append('\n');
                rows++;
            }
            _out.append('(').append(rows).append(rows == 1 ? " row" : " rows").append(" affected)\n");
        }

        /** Records the run's end and output; disables the scheduled job after a failure, or drops it after its last run, as its properties ask. */
        private void finish(Session s, String properties) throws SQLException {
            // the run no longer goes on once its end can be read in the history
            synchronized (Run.class) {
                RUNNING.remove(_runid);
            }
            Map<String, String> p = options(properties);
            String state = _terminated ? "T2" : "C2";
            Integer exit = _terminated ? Integer.valueOf(2) : integer(_status.get("exit_code"));
            if (exit == null)
                exit = _error == 0 ? 1 : 2;
            String out = _out.toString();
            Object max = config(s, "maximum job output");
            if (max != null && out.length() > ((Number) max).intValue())
                out = out.substring(0, ((Number) max).intValue());
            if (p.containsKey("no_output_log"))
                out = "";
            for (int i = 0; i < out.length(); i += 8000)
                update(s, "insert into sybmgmtdb.js_output values (?, ?, ?)", _runid, i / 8000 + 1, out.substring(i, Math.min(out.length(), i + 8000)));
            update(s, "update sybmgmtdb.js_history set state = ?, endtime = now(), exit_code = ?, user_code = ?, atat_error = ?, smsg = ?,"
                    + " lmsg = ?, logsize = ? where runid = ?", state, exit, integer(_status.getOrDefault("user_code", "0")), _error, _terminated ? "Terminated" : exit == 1 ? "Completed"
                            : "Completed with errors", _firstError, out.length(), _runid);
            update(s, "update sybmgmtdb.js_scheduledjobs set state = 'W', lastcode = ?, lasterror = ? where sjobid = ?",
                    exit == 1 ? 0 : exit, _error, _sjob);
            if (exit != 1 && p.containsKey("disable_on_failure"))
                update(s, "update sybmgmtdb.js_scheduledjobs set enabled = 0 where sjobid = ?", _sjob);
            refresh(s);
            if (p.containsKey("delete_on_completion"))
                update(s, "delete from sybmgmtdb.js_scheduledjobs where sjobid = ? and nextrun is null", _sjob);
        }
    }

    // ---- the task ----

    /** A server's job scheduler task: every interval it starts the enabled scheduled jobs whose time has come. */
    private static final class Task extends Thread {
        private final Server _server;
        private LocalDateTime _checked = LocalDateTime.now();
        private volatile boolean _stopped;

        private Task(Server server) {
            super("job scheduler " + server.name);
            setDaemon(true);
            _server = server;
        }

        /**
         * The server's task, or null when it has none. The first call for a server starts it when
         * "enable job scheduler" is on, as the server does at its start; start_js starts it anew.
         */
        static Task of(Server server, boolean start) throws SQLException {
            synchronized (TASKS) {
                Task t = TASKS.get(server.name);
                if (t == null && !start) {
                    Session s = server.trusted("sa");
                    try {
                        Object on = config(s, "enable job scheduler");
                        start = on != null && ((Number) on).intValue() == 1;
                    } finally {
                        s.connection.close();
                    }
                    if (!start)
                        TASKS.put(server.name, t = new Task(server)); // not started
                }
                if (start) {
                    TASKS.put(server.name, t = new Task(server));
                    t.start();
                }
                return t;
            }
        }

        /** Whether the task runs: it is started and not halted. */
        boolean running() {
            return isAlive() && !_stopped;
        }

        /** Stops the task; the runs go on, or are terminated after wait seconds (0: at once). */
        void halt(Integer wait) {
            _stopped = true;
            interrupt();
            if (wait == null)
                return;
            new Thread(() -> {
                try {
                    Thread.sleep(wait * 1000L);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (Run.class) {
                    for (Run r : RUNNING.values())
                        if (r._server == _server)
                            Run.terminate(r._sjob);
                }
            }).start();
        }

        public void run() {
            while (!_stopped) {
                long minutes = 1;
                try {
                    Session s = _server.trusted("sa");
                    try {
                        Object interval = config(s, "job scheduler interval");
                        minutes = Math.max(1, interval == null ? 1 : ((Number) interval).intValue());
                        LocalDateTime now = LocalDateTime.now();
                        List<Integer> due = new ArrayList<>();
                        try (Statement st = s.h2.createStatement(); ResultSet rs = st.executeQuery("select sj.sjobid, s.*"
                                + " from sybmgmtdb.js_scheduledjobs sj, sybmgmtdb.js_schedules s where sj.schedid = s.schedid"
                                + " and sj.enabled = 1 and sj.state = 'W'")) {
                            while (rs.next()) {
                                LocalDateTime n = next(rs, _checked);
                                if (n != null && !n.isAfter(now))
                                    due.add(rs.getInt(1));
                            }
                        }
                        _checked = now;
                        for (int sjob : due)
                            Run.start(_server, sjob, null);
                    } finally {
                        s.connection.close();
                    }
                } catch (SQLException e) {
                    // this check failed: the next interval checks again
                }
                try {
                    Thread.sleep(minutes * 60000L);
                } catch (InterruptedException e) {
                    // halted
                }
            }
        }
    }
}
