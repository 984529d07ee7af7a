// Part of the database-server stand-in (see SybDriver): the server's resources, written in Java over
// its catalog: engine groups, execution classes and their bindings (master.sysattributes class 6, and
// each database's for procedures), a process's execution attributes, time ranges (systimeranges) and
// resource limits (sysresourcelimits, spt_limit_types).
package com.sybase.jdbc4.jdbc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles the server's resource procedures by name once the caller holds sa_role, keeping their
 * state as rows in catalog tables that s.one reads and update rewrites, and raising numbered
 * errors for bad input. Engine groups are one sysattributes row each, listing engine numbers
 * joined by colons, and execution classes are one row each holding "PRIORITY:group". Bindings of
 * logins, applications or procedures to a class, and a process's attributes, are further rows, and
 * a process attribute is also copied into sysprocess_base. Time ranges and resource limits live in
 * systimeranges and sysresourcelimits, with limits checked against spt_limit_types.
 */
final class Resources extends Administration {
    /** The predefined execution classes and engine groups. */
    private static final List<String> SYSTEM_CLASSES = Arrays.asList("EC1", "EC2", "EC3");
    private static final List<String> SYSTEM_GROUPS = Arrays.asList("ANYENGINE", "LASTONLINE");
    private static final List<String> DAYS = Arrays.asList("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday");

    Resources(StatementHandler st, String proc) {
        super(st, proc);
    }

    void call(String[] a) throws SQLException {
        Resources x = this;
        x.requireRole("sa_role", "change the server's resources");
        switch (proc) {
        case "sp_addengine":
            x.engine(a[1], Integer.parseInt(a[0].trim()), true);
            break;
        case "sp_dropengine":
            x.engine(a[1], Integer.parseInt(a[0].trim()), false);
            break;
        case "sp_addexeclass":
            x.addClass(a[0], a[1], a[3]);
            break;
        case "sp_dropexeclass":
            x.dropClass(a[0]);
            break;
        case "sp_bindexeclass":
            x.bind(a[0], String.valueOf(a[1]).toUpperCase(), a[2], a[3]);
            break;
        case "sp_unbindexeclass":
            x.bind(a[0], String.valueOf(a[1]).toUpperCase(), a[2], null);
            break;
        case "sp_setpsexe":
            x.processAttribute(Integer.parseInt(a[0].trim()), Dialect.lower(String.valueOf(a[1])), a[2]);
            break;
        case "sp_clearpsexe":
            x.processAttribute(Integer.parseInt(a[0].trim()), Dialect.lower(String.valueOf(a[1])), null);
            break;
        case "sp_add_time_range":
        case "sp_modify_time_range":
            x.timeRange(a, proc.equals("sp_add_time_range"));
            break;
        case "sp_drop_time_range":
            x.dropTimeRange(a[0]);
            break;
        case "sp_add_resource_limit":
        case "sp_modify_resource_limit":
        case "sp_drop_resource_limit":
            x.resourceLimit(proc.substring(3, proc.indexOf('_', 3)), a);
            break;
        case "sp_help_resource_limit":
            // Only the first two arguments, login name and application, filter the rows here. The
            // server's sp_help_resource_limit also takes further arguments, such as a time of day
            // and a day of the week, and this stub ignores them.
            x.result("select l.name as \"name\", l.appname as \"appname\", r.name as \"rangename\", l.rangeid as \"rangeid\","
                    + " l.limitid as \"limitid\", l.limitvalue as \"limitvalue\", l.enforced as \"enforced\", l.action as \"action\","
                    + " l.scope as \"scope\" from master.sysresourcelimits l, master.systimeranges r where r.id = l.rangeid"
                    + " and (? is null or l.name = ?) and (? is null or l.appname = ?) order by l.name, l.appname, l.limitid",
                    a[0], a[0], a[1], a[1]);
            break;
        default:
            throw x.error("Stored procedure '" + proc + "' not found.", 2812);
        }
    }

    // ---- engine groups and execution classes ----

    /** An engine group's engines, its char_value: the numbers, each followed by a colon. */
    private List<String> engines(String group) throws SQLException {
        Object v = s.one("select char_value from master.sysattributes where class = 6 and attribute = 1 and object_type = 'EG'"
                + " and object_cinfo = ?", group);
        return v == null ? null : new ArrayList<>(Arrays.asList(v.toString().split(":")));
    }

    /** sp_addengine number, group adds an online engine to the group, made if new; sp_dropengine takes it out. */
    private void engine(String group, int engine, boolean add) throws SQLException {
        if (SYSTEM_GROUPS.contains(String.valueOf(group).toUpperCase()))
            throw error("The engine group '" + group + "' is predefined and cannot be changed.", 18210);
        List<String> engines = engines(group);
        if (add) {
            if (s.one("select 1 from master.sysengines where engine = ? and status = 'online'", engine) == null)
                throw error("Engine " + engine + " is not online.", 18211);
            if (engines == null && validName(group, 30) == 0)
                throw error("'" + group + "' is not a valid engine group name.", 18212);
            if (engines != null && engines.contains(String.valueOf(engine)))
                throw error("Engine " + engine + " is already in engine group '" + group + "'.", 18213);
            if (engines == null)
                engines = new ArrayList<>();
            engines.add(String.valueOf(engine));
        } else {
            if (engines == null || !engines.remove(String.valueOf(engine)))
                throw error("Engine " + engine + " is not in engine group '" + group + "'.", 18214);
            if (engines.isEmpty() && s.one("select 1 from master.sysattributes where class = 6 and attribute = 2 and object_type = 'UC'"
                    + " and char_value like ?", "%:" + group) != null)
                throw error("Engine group '" + group + "' is used by an execution class; its last engine cannot be dropped.", 18215);
        }
        update("delete from master.sysattributes where class = 6 and attribute = 1 and object_type = 'EG' and object_cinfo = ?", group);
        if (!engines.isEmpty())
            update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, char_value) values (6, 1, 'EG', ?, ?)",
                    group, String.join(":", engines) + ":");
    }

    /** sp_addexeclass class, priority, timeslice, group makes or changes a class: char_value "PRIORITY:group". */
    private void addClass(String name, String priority, String group) throws SQLException {
        String p = String.valueOf(priority).toUpperCase();
        if (SYSTEM_CLASSES.contains(String.valueOf(name).toUpperCase()))
            throw error("The execution class '" + name + "' is predefined and cannot be changed.", 18220);
        if (validName(name, 30) == 0)
            throw error("'" + name + "' is not a valid execution class name.", 18221);
        if (!Arrays.asList("HIGH", "MEDIUM", "LOW").contains(p))
            throw error("The priority must be HIGH, MEDIUM or LOW.", 18222);
        String g = group == null ? "ANYENGINE" : group;
        if (!SYSTEM_GROUPS.contains(g.toUpperCase()) && engines(g) == null)
            throw error("Engine group '" + g + "' does not exist.", 18223);
        update("delete from master.sysattributes where class = 6 and attribute = 2 and object_type = 'UC' and object_cinfo = ?", name);
        update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, char_value) values (6, 2, 'UC', ?, ?)",
                name, p + ":" + g);
    }

    private void dropClass(String name) throws SQLException {
        if (update("delete from master.sysattributes where class = 6 and attribute = 2 and object_type = 'UC' and object_cinfo = ?"
                + " and not exists (select 1 from master.sysattributes where class = 6 and attribute = 0 and char_value = ?)", name, name) == 0)
            throw error(s.one("select 1 from master.sysattributes where class = 6 and attribute = 2 and object_cinfo = ?", name) == null
                    ? "Execution class '" + name + "' does not exist." : "Execution class '" + name + "' is bound to objects; unbind them first.", 18224);
    }

    /**
     * sp_bindexeclass object, type, scope, class binds (class null: sp_unbindexeclass unbinds) a login
     * ('LG': object its suid, object_cinfo the application scope), an application ('AP': object_cinfo its
     * name, object_info1 the login scope's suid) or, in the current database, a procedure or a user's
     * procedures ('PR': object_cinfo the procedure or null, object_info1 the owner's uid).
     */
    private void bind(String object, String type, String scope, String name) throws SQLException {
        if (name != null && !SYSTEM_CLASSES.contains(name.toUpperCase())
                && s.one("select 1 from master.sysattributes where class = 6 and attribute = 2 and object_type = 'UC' and object_cinfo = ?", name) == null)
            throw error("Execution class '" + name + "' does not exist.", 18224);
        String table = "master.sysattributes";
        Object key, info1 = null;
        String cinfo;
        switch (type) {
        case "LG":
            key = s.one("select suid from master.syslogins where name = ?", object);
            if (key == null)
                throw error("There is no login named '" + object + "'.", 17231);
            cinfo = scope;
            break;
        case "AP":
            key = 0;
            cinfo = object;
            if (scope != null && (info1 = s.one("select suid from master.syslogins where name = ?", scope)) == null)
                throw error("There is no login named '" + scope + "'.", 17231);
            break;
        case "PR":
            table = "sysattributes";
            key = 0;
            cinfo = object;
            info1 = s.one("select uid from sysusers where name = ?", scope);
            if (info1 == null)
                throw error("There is no user named '" + scope + "' in the database.", 15008);
            break;
        default:
            throw error("The object type must be LG, AP or PR.", 18225);
        }
        update("delete from " + table + " where class = 6 and attribute = 0 and object_type = ? and object = ?"
                + " and coalesce(object_cinfo, '') = coalesce(?, '') and coalesce(object_info1, -1) = coalesce(?, -1)", type, key, cinfo, info1);
        if (name != null)
            update("insert into " + table + " (class, attribute, object_type, object, object_cinfo, object_info1, char_value)"
                    + " values (6, 0, ?, ?, ?, ?, ?)", type, key, cinfo, info1, name);
    }

    /** sp_setpsexe spid, 'priority' | 'enginegroup', value; sp_clearpsexe spid, attribute (value null). */
    private void processAttribute(int spid, String attribute, String value) throws SQLException {
        if (s.one("select 1 from master.sysprocess_base where spid = ?", spid) == null)
            throw error("Process " + spid + " does not exist.", 6106);
        String column = attribute.equals("priority") ? "priority" : attribute.equals("enginegroup") ? "affinity" : null;
        if (column == null)
            throw error("The attribute must be priority or enginegroup.", 18226);
        if (value != null && column.equals("priority") && !Arrays.asList("HIGH", "MEDIUM", "LOW").contains(value.toUpperCase()))
            throw error("The priority must be HIGH, MEDIUM or LOW.", 18222);
        if (value != null && column.equals("affinity") && !SYSTEM_GROUPS.contains(value.toUpperCase()) && engines(value) == null)
            throw error("Engine group '" + value + "' does not exist.", 18223);
        update("delete from master.sysattributes where class = 6 and attribute = 3 and object_type = 'PS' and object_info1 = ? and object_cinfo = ?",
                spid, attribute);
        if (value != null)
            update("insert into master.sysattributes (class, attribute, object_type, object_info1, object_cinfo, char_value)"
                    + " values (6, 3, 'PS', ?, ?, ?)", spid, attribute, value);
        update("update master.sysprocess_base set " + column + " = ? where spid = ?",
                value != null ? value.toUpperCase() : column.equals("priority") ? "MEDIUM" : "ANYENGINE", spid);
    }

    // ---- time ranges and resource limits ----

    /** A day's number, Monday 1 to Sunday 7. */
    private int day(String name) throws SQLException {
        int d = DAYS.indexOf(Dialect.lower(String.valueOf(name).trim()));
        if (d < 0)
            throw error("'" + name + "' is not a day of the week.", 18230);
        return d + 1;
    }

    /** A time of day hh:mm. */
    private String time(String t) throws SQLException {
        try {
            return java.time.LocalTime.parse(t.trim().length() == 4 ? "0" + t.trim() : t.trim()).toString();
        } catch (RuntimeException e) {
            throw error("'" + t + "' is not a time of day (hh:mm).", 18231);
        }
    }

    /** sp_add_time_range / sp_modify_time_range name, startday, endday, starttime, endtime (null keeps a value). */
    private void timeRange(String[] a, boolean add) throws SQLException {
        Object id = s.one("select id from master.systimeranges where name = ?", a[0]);
        if (add ? id != null : id == null)
            throw error(add ? "A time range named '" + a[0] + "' already exists." : "There is no time range named '" + a[0] + "'.", 18232);
        if (add && validName(a[0], 255) == 0)
            throw error("'" + a[0] + "' is not a valid time range name.", 18233);
        if (!add && ((Number) id).intValue() == 1)
            throw error("The time range 'at all times' cannot be changed.", 18234);
        if (add)
            update("insert into master.systimeranges (name, id, startday, endday, starttime, endtime)"
                    + " select ?, max(id) + 1, ?, ?, ?, ? from master.systimeranges", a[0], day(a[1]), day(a[2]), time(a[3]), time(a[4]));
        else
            update("update master.systimeranges set startday = coalesce(?, startday), endday = coalesce(?, endday),"
                    + " starttime = coalesce(?, starttime), endtime = coalesce(?, endtime) where id = ?",
                    a[1] == null ? null : day(a[1]), a[2] == null ? null : day(a[2]), a[3] == null ? null : time(a[3]),
                    a[4] == null ? null : time(a[4]), id);
    }

    private void dropTimeRange(String name) throws SQLException {
        Object id = s.one("select id from master.systimeranges where name = ?", name);
        if (id == null)
            throw error("There is no time range named '" + name + "'.", 18232);
        if (((Number) id).intValue() == 1)
            throw error("The time range 'at all times' cannot be dropped.", 18234);
        if (s.one("select 1 from master.sysresourcelimits where rangeid = ?", id) != null)
            throw error("Time range '" + name + "' is used by resource limits; drop them first.", 18235);
        update("delete from master.systimeranges where id = ?", id);
    }

    /**
     * sp_add / sp_modify / sp_drop_resource_limit login, application, range, limit type, value, enforced,
     * action, scope (drop has no value); a null login or application stands for every one.
     */
    private void resourceLimit(String verb, String[] a) throws SQLException {
        boolean drop = verb.equals("drop");
        String[] v = drop ? new String[] { a[0], a[1], a[2], a[3], null, a[4], a[5], a[6] } : a;
        if (v[0] == null && v[1] == null)
            throw error("A resource limit needs a login, an application or both.", 18240);
        if (v[0] != null && s.one("select 1 from master.syslogins where name = ?", v[0]) == null)
            throw error("There is no login named '" + v[0] + "'.", 17231);
        Object range = s.one("select id from master.systimeranges where name = ?", v[2]);
        if (range == null)
            throw error("There is no time range named '" + v[2] + "'.", 18232);
        Object limit = s.one("select id from master.spt_limit_types where name = ?", v[3]);
        if (limit == null)
            throw error("'" + v[3] + "' is not a limit type.", 18241);
        String key = "coalesce(name, '') = coalesce(?, '') and coalesce(appname, '') = coalesce(?, '') and rangeid = ? and limitid = ?";
        boolean exists = s.one("select 1 from master.sysresourcelimits where " + key, v[0], v[1], range, limit) != null;
        if (verb.equals("add") == exists)
            throw error(exists ? "Such a resource limit already exists." : "There is no such resource limit.", 18242);
        if (drop) {
            update("delete from master.sysresourcelimits where " + key, v[0], v[1], range, limit);
            return;
        }
        Object enforced = v[5] != null ? Integer.valueOf(v[5].trim()) : s.one("select enforced from master.spt_limit_types where id = ?", limit);
        if ((((Number) enforced).intValue() & ((Number) s.one("select enforced from master.spt_limit_types where id = ?", limit)).intValue()) == 0)
            throw error("The limit type '" + v[3] + "' cannot be enforced that way.", 18243);
        Object action = v[6] == null ? 2 : Integer.valueOf(v[6].trim());
        Object scope = v[7] == null ? 1 : Integer.valueOf(v[7].trim());
        int value = Integer.parseInt(v[4].trim());
        if (value <= 0)
            throw error("The limit value must be greater than 0.", 18244);
        if (verb.equals("add"))
            update("insert into master.sysresourcelimits (name, appname, rangeid, limitid, enforced, action, limitvalue, scope)"
                    + " values (?, ?, ?, ?, ?, ?, ?, ?)", v[0], v[1], range, limit, enforced, action, value, scope);
        else
            update("update master.sysresourcelimits set limitvalue = ?, action = ? where " + key, value, action, v[0], v[1], range, limit);
    }
}
