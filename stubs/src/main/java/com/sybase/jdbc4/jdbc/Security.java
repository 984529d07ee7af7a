// Part of the database-server stand-in (see SybDriver): the server's security, written in Java over
// its catalog: logins and their options (master.syslogins, sysattributes), roles (syssrvroles,
// sysloginroles, and sysattributes class 8 for hierarchy and exclusivity), the users, aliases and
// groups of each database (sysusers, sysalternates, sysroles) and permissions (sysprotects).
package com.sybase.jdbc4.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Security extends Administration {
    /** sysprotects.protecttype: a grant with grant option, a grant, a revoke. */
    private static final int GRANT_WITH_OPTION = 0, GRANT = 1;
    /** Login status bits: no password, locked, password expired. */
    private static final int NULL_PASSWORD = 1, LOCKED = 2, EXPIRED = 4;
    /** Groups and roles have uids from here on; users below. */
    private static final int FIRST_GROUP = 16384, FIRST_ROLE = 16390;

    private final List<String> _t;

    Security(StatementHandler st, String proc, List<String> t) {
        super(st, proc);
        _t = t;
    }

    /** create / drop / alter role, grant and revoke. */
    static boolean statement(StatementHandler st, List<String> t) throws SQLException {
        String a = Dialect.lower(t.get(0)), b = t.size() > 1 ? Dialect.lower(t.get(1)) : "";
        Security x = new Security(st, null, t);
        if (a.equals("create") && b.equals("role"))
            x.createRole();
        else if (a.equals("drop") && b.equals("role"))
            x.dropRole();
        else if (a.equals("alter") && b.equals("role"))
            x.alterRole();
        else if ((a.equals("grant") || a.equals("revoke")) && b.equals("role"))
            x.grantRole(a.equals("grant"));
        else if (a.equals("grant") || a.equals("revoke"))
            x.permission(a.equals("grant"));
        else if ((a.equals("create") || a.equals("alter") || a.equals("drop")) && b.equals("encryption"))
            throw new ServerError("Encryption keys need 'enable encrypted columns', which needs the ASE_ENCRYPTION licence;"
                    + " this server does not hold it.", "ZZZZZ", 10842, 16, st.session().server.name, null);
        else
            return false;
        return true;
    }

    void call(String[] a) throws SQLException {
        Security x = this;
        switch (proc) {
        case "sp_modifylogin":
            x.modifyLogin(a[0], Dialect.lower(String.valueOf(a[1])), a[2]);
            break;
        case "sp_password":
            x.password(a[0], a[1], a[2]);
            break;
        case "sp_locklogin":
            x.lockLogin(a[0], a[1]);
            break;
        case "sp_passwordpolicy":
            x.passwordPolicy(Dialect.lower(String.valueOf(a[0])), a[1], a[2]);
            break;
        case "sp_maplogin":
            x.mapLogin(a[1], a[0], a[2]);
            break;
        case "sp_adduser":
            x.addUser(a[0], a[1] == null ? a[0] : a[1], a[2]);
            break;
        case "sp_dropuser":
            x.dropUser(a[0]);
            break;
        case "sp_addalias":
            x.addAlias(a[0], a[1]);
            break;
        case "sp_dropalias":
            x.dropAlias(a[0]);
            break;
        case "sp_helpuser":
            x.result("select u.name as \"Users_name\", u.uid as \"ID_in_db\", g.name as \"Group_name\", l.name as \"Login_name\","
                    + " l.dbname as \"Default_db\" from sysusers u left join sysusers g on g.uid = u.gid"
                    + " left join master.syslogins l on l.suid = u.suid where u.uid > 0 and u.uid < ?"
                    + " and (? is null or u.name = ?) order by u.name", FIRST_GROUP, a[0], a[0]);
            break;
        case "sp_addgroup":
            x.addGroup(a[0]);
            break;
        case "sp_dropgroup":
            x.dropGroup(a[0]);
            break;
        case "sp_helpgroup":
            x.result("select name as \"Group_name\", uid as \"Group_id\" from sysusers where uid = gid and (uid = 0 or uid >= ?)"
                    + " and uid not in (select lrid from sysroles) and (? is null or name = ?) order by name", FIRST_GROUP, a[0], a[0]);
            break;
        case "sp_changegroup":
            x.changeGroup(a[0], a[1]);
            break;
        default:
            new Resources(st, proc).call(a);
        }
    }

    // ---- logins ----

    private Object suid(String login) throws SQLException {
        Object suid = s.one("select suid from master.syslogins where name = ?", login);
        if (suid == null)
            throw error("There is no login named '" + login + "'.", 17231);
        return suid;
    }

    private void requireSso() throws SQLException {
        requireRole("sso_role", "change logins, roles and password settings");
    }

    /** A login's password policy setting: sysattributes object_type 'PS', attribute 0, 1 or 2. */
    private void loginPolicy(Object suid, int attribute, String value) throws SQLException {
        update("delete from master.sysattributes where object_type = 'PS' and attribute = ? and object = ? and object_cinfo = 'login'",
                attribute, suid);
        update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object, int_value)"
                + " values (0, ?, 'PS', 'login', ?, ?)", attribute, suid, Integer.valueOf(value.trim()));
    }

    private void modifyLogin(String login, String option, String value) throws SQLException {
        Object suid = suid(login);
        if (!s.login().equals(login) || !Arrays.asList("fullname", "deflanguage", "defdb").contains(option))
            requireSso();
        switch (option) {
        case "defdb":
            if (s.one("select 1 from master.sysdatabases where name = ?", value) == null)
                throw error("Database '" + value + "' does not exist.", 17263);
            update("update master.syslogins set dbname = ? where suid = ?", value, suid);
            break;
        case "deflanguage":
            if (!"us_english".equals(value) && s.one("select 1 from master.syslanguages where name = ?", value) == null)
                throw error("Language '" + value + "' is not installed.", 17264);
            update("update master.syslogins set language = ? where suid = ?", value, suid);
            break;
        case "fullname":
            update("update master.syslogins set fullname = ? where suid = ?", value, suid);
            break;
        case "add default role":
        case "drop default role":
            Object srid = s.one("select srid from master.syssrvroles where name = ?", value);
            if (srid == null || s.one("select 1 from master.sysloginroles where suid = ? and srid = ?", suid, srid) == null)
                throw error("Role '" + value + "' has not been granted to login '" + login + "'.", 17295);
            update("update master.sysloginroles set status = ? where suid = ? and srid = ?", option.startsWith("add") ? 1 : 0, suid, srid);
            break;
        case "passwd expiration":
            loginPolicy(suid, 0, value);
            break;
        case "min passwd length":
            loginPolicy(suid, 1, value);
            break;
        case "max failed_logins":
            loginPolicy(suid, 2, value);
            break;
        case "authentication with":
            int bits = Arrays.asList("ASE", "LDAP", "PAM").indexOf(value == null ? "" : value.toUpperCase());
            if (bits < 0 && !"ANY".equalsIgnoreCase(value))
                throw error("'" + value + "' is not an authentication mechanism: use ANY, ASE, LDAP or PAM.", 17297);
            update("update master.syslogins set status = bitand(status, -225) + cast(? as int) where suid = ?", bits < 0 ? 224 : 32 << bits, suid);
            break;
        default:
            throw error("'" + option + "' is not a login option of sp_modifylogin.", 17298);
        }
        print("Option changed.");
    }

    /** sp_password caller's password, new password [, login]: another login's needs sso_role and the caller's own password. */
    private void password(String caller, String newPassword, String login) throws SQLException {
        String target = login == null ? s.login() : login;
        Object suid = suid(target);
        if (!target.equals(s.login()))
            requireSso();
        String hash = (String) s.one("select password from master.syslogins where name = ?", s.login());
        if (!Server.hash(caller == null ? "" : caller).equalsIgnoreCase(hash))
            throw error("Permission denied: the caller's password is not correct.", 10316);
        int min = ((Number) s.one("select coalesce((select int_value from master.sysattributes where object_type = 'PS'"
                + " and attribute = 1 and object = ? and object_cinfo = 'login'), (select \"value\" from master.sysconfigures"
                + " where name = 'minimum password length'))", suid)).intValue();
        if (newPassword != null && newPassword.length() < min)
            throw error("The new password is shorter than " + min + " characters.", 10315);
        update("update master.syslogins set password = ?, pwdate = now(), status = bitand(status, cast(? as int)) + cast(? as int) where suid = ?",
                Server.hash(newPassword == null ? "" : newPassword), ~(NULL_PASSWORD | EXPIRED), newPassword == null ? NULL_PASSWORD : 0, suid);
        print("Password correctly set.");
    }

    private void lockLogin(String login, String action) throws SQLException {
        if (login == null) {
            result("select name as \"Locked login\" from master.syslogins where bitand(status, ?) = ? order by name", LOCKED, LOCKED);
            return;
        }
        requireSso();
        Object suid = suid(login);
        boolean lock = "lock".equalsIgnoreCase(action);
        if (!lock && !"unlock".equalsIgnoreCase(action))
            throw error("Usage: sp_locklogin [loginame, {'lock' | 'unlock'}]", 17301);
        if (lock && suid.equals(s.suid()))
            throw error("You cannot lock your own login.", 17302);
        update("update master.syslogins set status = " + (lock ? "bitor(" : "bitand(") + "status, cast(? as int)), locksuid = ?,"
                + " lockdate = now() where suid = ?", lock ? LOCKED : ~LOCKED, lock ? s.suid() : null, suid);
        print(lock ? "Account locked." : "Account unlocked.");
    }

    /** sp_passwordpolicy 'list' | 'set', option [, value]; 'expire login passwords' | 'expire role passwords', name pattern. */
    private void passwordPolicy(String cmd, String option, String value) throws SQLException {
        requireSso();
        switch (cmd) {
        case "list":
            result("select c.name as \"Policy_option\", c.\"value\" as \"Curr_value\", r.defvalue as \"Default_value\","
                    + " r.minimum_value as \"Min_value\", r.maximum_value as \"Max_value\" from master.sysconfigures c,"
                    + " master.syscurconfigs r where c.config = r.config and c.parent = 20 and (? is null or c.name = ?) order by c.name",
                    option, option);
            break;
        case "set":
            if (update("update master.sysconfigures set \"value\" = ? where parent = 20 and name = ?", Integer.valueOf(value), option) == 0)
                throw error("'" + option + "' is not a password policy option.", 17303);
            update("update master.syscurconfigs set \"value\" = ? where config = (select config from master.sysconfigures"
                    + " where parent = 20 and name = ?)", Integer.valueOf(value), option);
            break;
        case "expire login passwords":
            update("update master.syslogins set status = bitor(status, cast(? as int)) where name like ? and suid <> ?", EXPIRED,
                    option == null ? "%" : option, s.suid());
            print("Passwords expired.");
            break;
        case "expire role passwords":
            update("update master.syssrvroles set status = bitor(status, cast(? as int)) where name like ? and password is not null", EXPIRED,
                    option == null ? "%" : option);
            print("Passwords expired.");
            break;
        default:
            throw error("'" + cmd + "' is not an sp_passwordpolicy command.", 17304);
        }
    }

    /** sp_maplogin mechanism, client, login | 'drop': class 20 rows, the mechanism's spt_values low in object_info1. */
    private void mapLogin(String client, String mechanism, String login) throws SQLException {
        requireSso();
        Object mech = s.one("select low from master.spt_values where type = 'ua' and name = ?",
                mechanism == null ? "ANY" : mechanism.toUpperCase());
        if (mech == null)
            throw error("'" + mechanism + "' is not an authentication mechanism.", 17297);
        String name = client == null ? "*" : client;
        update("delete from master.sysattributes where class = 20 and attribute = 0 and object_cinfo = ? and object_info1 = ?", name, mech);
        if (!"drop".equalsIgnoreCase(login))
            update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object, object_info1)"
                    + " values (20, 0, 'LM', ?, ?, ?)", name, suid(login), mech);
        print(login.equalsIgnoreCase("drop") ? "Mapping dropped." : "Mapping added.");
    }

    /** sp_droplogin refuses while the login is a user or an alias in a database. */
    static void requireNoUsers(Session s, String login, Object suid) throws SQLException {
        for (Object db : list(s, "select name from master.sysdatabases order by dbid"))
            if (s.one("select 1 from \"" + db + "\".sysusers where suid = ? union select 1 from \"" + db
                    + "\".sysalternates where suid = ?", suid, suid) != null)
                throw new ServerError("Login '" + login + "' is a user or an alias in database '" + db
                        + "'; drop the user first.", "ZZZZZ", 17233, 16, s.server.name, "sp_droplogin");
    }

    // ---- users, aliases and groups of the current database ----

    private void requireDbo(String what) throws SQLException {
        if (!s.hasRole("sa_role") && s.one("select 1 from sysusers where uid = 1 and suid = ?", s.suid()) == null)
            throw error("Only the database owner can " + what + ".", 10331);
    }

    private Object uid(String name) throws SQLException {
        return s.one("select uid from sysusers where name = ?", name);
    }

    private void addUser(String login, String name, String group) throws SQLException {
        requireDbo("add users");
        Object suid = login.equalsIgnoreCase("guest") ? -1 : suid(login);
        if (validName(name, 30) == 0)
            throw error("'" + name + "' is not a valid name.", 15002);
        if (uid(name) != null)
            throw error("A user with the same name already exists in the database.", 15023);
        if (s.one("select 1 from sysusers where suid = ? union select 1 from sysalternates where suid = ?", suid, suid) != null)
            throw error("Login '" + login + "' already has a user or an alias in this database.", 15024);
        Object gid = 0;
        if (group != null) {
            gid = s.one("select uid from sysusers where name = ? and uid = gid", group);
            if (gid == null)
                throw error("No group with the specified name exists.", 15025);
        }
        Object uid = suid.equals(-1) ? 2 : s.one("select coalesce(max(uid), 2) + 1 from sysusers where uid > 2 and uid < ?", FIRST_GROUP);
        update("insert into sysusers (suid, uid, gid, name) values (?, ?, ?, ?)", suid, uid, gid, name);
        print("New user added.");
    }

    private void dropUser(String name) throws SQLException {
        requireDbo("drop users");
        Object uid = s.one("select uid from sysusers where name = ? and uid < ? and uid > 0", name, FIRST_GROUP);
        if (uid == null)
            throw error("No user with the specified name exists in the current database.", 15008);
        if (uid.equals(1))
            throw error("The database owner cannot be dropped.", 15009);
        if (s.one("select 1 from sysobjects where uid = ?", uid) != null)
            throw error("User owns objects in the database and cannot be dropped.", 15183);
        update("delete from sysalternates where altsuid = (select suid from sysusers where uid = ?)", uid);
        update("delete from sysprotects where uid = ?", uid);
        update("delete from sysusers where uid = ?", uid);
        print("User has been dropped from current database.");
    }

    private void addAlias(String login, String name) throws SQLException {
        requireDbo("add aliases");
        Object suid = suid(login);
        Object altsuid = s.one("select suid from sysusers where name = ? and uid < ?", name, FIRST_GROUP);
        if (altsuid == null)
            throw error("No user with the specified name exists in the current database.", 15008);
        if (s.one("select 1 from sysusers where suid = ? union select 1 from sysalternates where suid = ?", suid, suid) != null)
            throw error("Login '" + login + "' already has a user or an alias in this database.", 15024);
        update("insert into sysalternates (suid, altsuid) values (?, ?)", suid, altsuid);
        print("Alias user added.");
    }

    private void dropAlias(String login) throws SQLException {
        requireDbo("drop aliases");
        if (update("delete from sysalternates where suid = ?", suid(login)) == 0)
            throw error("The login has no alias in this database.", 15013);
        print("Alias user dropped.");
    }

    private void addGroup(String name) throws SQLException {
        requireDbo("add groups");
        if (validName(name, 30) == 0)
            throw error("'" + name + "' is not a valid name.", 15002);
        if (uid(name) != null || s.one("select 1 from master.syssrvroles where name = ?", name) != null)
            throw error("A group, user or role with the same name already exists.", 15023);
        Object uid = s.one("select coalesce(max(uid), ?) + 1 from sysusers where uid >= ? and uid not in (select lrid from sysroles)",
                FIRST_GROUP - 1, FIRST_GROUP);
        update("insert into sysusers (suid, uid, gid, name) values (-2, ?, ?, ?)", uid, uid, name);
        print("New group added.");
    }

    private void dropGroup(String name) throws SQLException {
        requireDbo("drop groups");
        Object gid = s.one("select uid from sysusers where name = ? and uid = gid and uid >= ?", name, FIRST_GROUP);
        if (gid == null)
            throw error("No group with the specified name exists.", 15025);
        if (s.one("select 1 from sysusers where gid = ? and uid <> gid", gid) != null)
            throw error("Group has members. It must be empty before it can be dropped.", 15026);
        update("delete from sysprotects where uid = ?", gid);
        update("delete from sysusers where uid = ?", gid);
        print("Group has been dropped.");
    }

    private void changeGroup(String group, String user) throws SQLException {
        requireDbo("change a user's group");
        Object gid = s.one("select uid from sysusers where name = ? and uid = gid and uid not in (select lrid from sysroles)", group);
        if (gid == null)
            throw error("No group with the specified name exists.", 15025);
        if (update("update sysusers set gid = ? where name = ? and uid > 0 and uid < ?", gid, user, FIRST_GROUP) == 0)
            throw error("No user with the specified name exists in the current database.", 15008);
        print("Group changed.");
    }

    // ---- roles ----

    /** The words of the statement from i on, with quotes and brackets taken off. */
    private String word(int i) {
        return i < _t.size() ? Dialect.unquote(Dialect.bare(_t.get(i))) : null;
    }

    private Object srid(String role) throws SQLException {
        Object srid = s.one("select srid from master.syssrvroles where name = ?", role);
        if (srid == null)
            throw error("Role '" + role + "' does not exist.", 12601);
        return srid;
    }

    /** create role name [with passwd 'p']. */
    private void createRole() throws SQLException {
        requireSso();
        String role = word(2);
        if (validName(role, 30) == 0)
            throw error("'" + role + "' is not a valid role name.", 12602);
        if (s.one("select 1 from master.syssrvroles where name = ?", role) != null
                || s.one("select 1 from master.syslogins where name = ?", role) != null)
            throw error("A role or login named '" + role + "' already exists.", 12603);
        String pw = _t.size() > 5 && Dialect.lower(word(4)).equals("passwd") ? word(5) : null;
        update("insert into master.syssrvroles (srid, name, password, pwdate, status, logincount)"
                + " select greatest(max(srid) + 1, 32), ?, ?, case when ? is null then null else now() end, 0, 0 from master.syssrvroles",
                role, pw == null ? null : Server.hash(pw), pw);
        st.add(0);
    }

    /** drop role name [with override]: the logins lose it; without override a role with permissions in a database stays. */
    private void dropRole() throws SQLException {
        requireSso();
        String role = word(2);
        Object srid = srid(role);
        if (((Number) srid).intValue() < 32)
            throw error("System role '" + role + "' cannot be dropped.", 12604);
        boolean override = Dialect.join(_t).toLowerCase().endsWith("with override");
        for (Object db : override ? new ArrayList<>() : list(s, "select name from master.sysdatabases order by dbid"))
            if (s.one("select 1 from \"" + db + "\".sysprotects p, \"" + db + "\".sysroles r where r.id = ? and p.uid = r.lrid", srid) != null)
                throw error("Role '" + role + "' has permissions in database '" + db + "'; revoke them or drop it with override.", 12605);
        update("delete from master.sysloginroles where srid = ?", srid);
        update("delete from master.sysattributes where class = 8 and (object = ? or object_info1 = ?)", srid, srid);
        for (Object db : list(s, "select name from master.sysdatabases order by dbid")) {
            String q = "\"" + db + "\".";
            Object lrid = s.one("select lrid from " + q + "sysroles where id = ?", srid);
            if (lrid != null) {
                update("delete from " + q + "sysprotects where uid = ?", lrid);
                update("delete from " + q + "sysusers where uid = ?", lrid);
                update("delete from " + q + "sysroles where id = ?", srid);
            }
        }
        update("delete from master.syssrvroles where srid = ?", srid);
        st.add(0);
    }

    /** alter role name add passwd 'p' | drop passwd | add exclusive membership|activation other | drop exclusive ... | lock | unlock */
    private void alterRole() throws SQLException {
        requireSso();
        String role = word(2);
        Object srid = srid(role);
        String action = Dialect.lower(word(3)) + " " + Dialect.lower(String.valueOf(word(4)));
        if (action.equals("add passwd")) {
            update("update master.syssrvroles set password = ?, pwdate = now(), status = bitand(status, -5) where srid = ?", Server.hash(word(5)), srid);
        } else if (action.equals("drop passwd")) {
            update("update master.syssrvroles set password = null, pwdate = null where srid = ?", srid);
        } else if (action.equals("add exclusive") || action.equals("drop exclusive")) {
            String kind = Dialect.lower(String.valueOf(word(5)));
            int attribute = kind.equals("membership") ? 0 : kind.equals("activation") ? 1 : -1;
            if (attribute < 0)
                throw error("Syntax: alter role r {add | drop} exclusive {membership | activation} other_role", 156);
            Object other = srid(word(6));
            if (other.equals(srid))
                throw error("A role cannot be exclusive of itself.", 12606);
            boolean exists = s.one("select 1 from master.sysattributes where class = 8 and attribute = ? and ((object = ? and object_info1 = ?)"
                    + " or (object = ? and object_info1 = ?))", attribute, srid, other, other, srid) != null;
            if (action.startsWith("add")) {
                if (exists)
                    throw error("The roles are already mutually exclusive.", 12607);
                if (attribute == 0 && s.one("select 1 from master.sysloginroles a, master.sysloginroles b where a.suid = b.suid"
                        + " and a.srid = ? and b.srid = ?", srid, other) != null)
                    throw error("A login holds both roles; their membership cannot be exclusive.", 12608);
                update("insert into master.sysattributes (class, attribute, object_type, object, object_info1) values (8, ?, 'RL', ?, ?)",
                        attribute, srid, other);
            } else {
                if (!exists)
                    throw error("The roles are not mutually exclusive.", 12609);
                update("delete from master.sysattributes where class = 8 and attribute = ? and ((object = ? and object_info1 = ?)"
                        + " or (object = ? and object_info1 = ?))", attribute, srid, other, other, srid);
            }
        } else if (action.startsWith("lock") || action.startsWith("unlock")) {
            update("update master.syssrvroles set status = " + (action.startsWith("lock") ? "bitor(status, 2)" : "bitand(status, -3)")
                    + " where srid = ?", srid);
        } else {
            throw error("Syntax: alter role " + role + " {add passwd | drop passwd | add exclusive | drop exclusive | lock | unlock}", 156);
        }
        st.add(0);
    }

    /** The names of a list "a, b, c" from token i to the keyword stop (or the end); the index after it in at[0]. */
    private List<String> names(int i, String stop, int[] at) {
        List<String> out = new ArrayList<>();
        for (; i < _t.size() && !Dialect.lower(_t.get(i)).equals(stop); i++)
            if (!_t.get(i).equals(","))
                out.add(Dialect.unquote(Dialect.bare(_t.get(i))));
        at[0] = i + 1;
        return out;
    }

    /** grant role r, ... to login | role, ...; revoke role r, ... from ...: a role granted to a role joins its hierarchy (class 8 attribute 2). */
    private void grantRole(boolean grant) throws SQLException {
        requireSso();
        int[] at = new int[1];
        List<String> roles = names(2, grant ? "to" : "from", at);
        List<String> grantees = names(at[0], "\u0000", at);
        for (String role : roles) {
            Object srid = srid(role);
            for (String grantee : grantees) {
                Object inner = s.one("select srid from master.syssrvroles where name = ?", grantee);
                if (inner != null) {
                    if (grant && (inner.equals(srid) || contains(srid, inner)))
                        throw error("Granting role '" + role + "' to role '" + grantee + "' would make a cycle.", 12610);
                    update("delete from master.sysattributes where class = 8 and attribute = 2 and object = ? and object_info1 = ?", inner, srid);
                    if (grant)
                        update("insert into master.sysattributes (class, attribute, object_type, object, object_info1) values (8, 2, 'RL', ?, ?)",
                                inner, srid);
                    continue;
                }
                Object suid = suid(grantee);
                if (grant && s.one("select 1 from master.sysattributes a, master.sysloginroles l where a.class = 8 and a.attribute = 0"
                        + " and l.suid = ? and ((a.object = ? and a.object_info1 = l.srid) or (a.object_info1 = ? and a.object = l.srid))",
                        suid, srid, srid) != null)
                    throw error("Role '" + role + "' is mutually exclusive in membership with a role of login '" + grantee + "'.", 12611);
                update("delete from master.sysloginroles where suid = ? and srid = ?", suid, srid);
                if (grant)
                    update("insert into master.sysloginroles (suid, srid, status) values (?, ?, ?)", suid, srid,
                            ((Number) srid).intValue() < 32 ? 1 : 0);
            }
        }
        st.add(0);
    }

    /** Whether role outer contains role inner, directly or through the hierarchy. */
    private boolean contains(Object outer, Object inner) throws SQLException {
        for (Object child : list(s, "select object_info1 from master.sysattributes where class = 8 and attribute = 2 and object = ?", outer))
            if (child.equals(inner) || contains(child, inner))
                return true;
        return false;
    }

    /** sp_displayroles role, expand_down: the roles the role contains, each with its parent and level. */
    static void roleHierarchy(StatementHandler st, String role) throws SQLException {
        Security x = new Security(st, "sp_displayroles", null);
        Object srid = x.srid(role);
        x.result("with recursive h (srid, parent, lvl) as (select object_info1, object, 1 from master.sysattributes"
                + " where class = 8 and attribute = 2 and object = ? union all select a.object_info1, a.object, h.lvl + 1"
                + " from master.sysattributes a, h where a.class = 8 and a.attribute = 2 and a.object = h.srid and h.lvl < 32)"
                + " select r.name as \"Role Name\", p.name as \"Parent Role Name\", h.lvl as \"Level\" from h,"
                + " master.syssrvroles r, master.syssrvroles p where r.srid = h.srid and p.srid = h.parent order by h.lvl, r.name", srid);
    }

    // ---- permissions ----

    /**
     * The uid of a grantee in the current database: a user, a group or public, or a server role, which
     * gets a row in sysusers and sysroles the first time it is granted something in the database.
     */
    private Object grantee(String name) throws SQLException {
        Object uid = uid(name);
        if (uid != null)
            return uid;
        Object srid = s.one("select srid from master.syssrvroles where name = ?", name);
        if (srid == null)
            throw error("No user, group or role named '" + name + "' exists in the database.", 15008);
        uid = s.one("select coalesce(max(uid), ?) + 1 from sysusers where uid >= ?", FIRST_ROLE - 1, FIRST_ROLE);
        update("insert into sysusers (suid, uid, gid, name) values (-2, ?, ?, ?)", uid, uid, name);
        update("insert into sysroles (id, lrid, type, status) values (?, ?, 0, 0)", srid, uid);
        return uid;
    }

    /** The action number of a privilege, by its name in spt_values type 'T' ("create table", "select", ...). */
    private int action(String privilege) throws SQLException {
        Object n = s.one("select number from master.spt_values where type = 'T' and lower(name) = ?", Dialect.lower(privilege));
        if (n == null)
            throw error("'" + privilege + "' is not a permission.", 156);
        return ((Number) n).intValue();
    }

    /**
     * grant {all | privilege, ...} [on object [(columns)]] to grantee, ... [with grant option];
     * revoke [grant option for] {all | privilege, ...} [on object [(columns)]] {from | to} grantee, ... [cascade].
     * A grant on the whole object leaves columns null; on columns, a bitmap of their colids.
     */
    private void permission(boolean grant) throws SQLException {
        int i = 1;
        boolean optionOnly = !grant && Dialect.join(_t.subList(1, Math.min(4, _t.size()))).toLowerCase().equals("grant option for");
        if (optionOnly)
            i = 4;
        List<String> privileges = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        for (; i < _t.size(); i++) {
            String l = Dialect.lower(_t.get(i));
            if (l.equals("on") || l.equals("to") || l.equals("from") || l.equals(",")) {
                if (cur.length() > 0)
                    privileges.add(cur.toString());
                cur.setLength(0);
                if (!l.equals(","))
                    break;
            } else {
                cur.append(cur.length() > 0 ? " " : "").append(l);
            }
        }
        Object id = 0, owner = null;
        byte[] columns = null;
        if (i < _t.size() && Dialect.lower(_t.get(i)).equals("on")) {
            int j = i + 1;
            String name = Dialect.bare(_t.get(j)), ownerName = null;
            while (j + 2 < _t.size() && _t.get(j + 1).equals(".")) {
                ownerName = name;
                name = Dialect.bare(_t.get(j += 2));
            }
            Object[] o = object(ownerName, name);
            id = o[0];
            owner = o[1];
            j++;
            if (j < _t.size() && _t.get(j).equals("(")) {
                int end = Dialect.close(_t, j);
                columns = new byte[32];
                for (String c : names(j + 1, ")", new int[1])) {
                    Object colid = s.one("select colid from syscolumns where id = ? and name = ?", id, c);
                    if (colid == null)
                        throw error("Column '" + c + "' does not exist in '" + name + "'.", 207);
                    int n = ((Number) colid).intValue();
                    columns[n / 8] |= 1 << (n % 8);
                }
                j = end + 1;
            }
            i = j;
        }
        if (id.equals(0) ? !s.hasRole("sa_role") && s.one("select 1 from sysusers where uid = 1 and suid = ?", s.suid()) == null
                : !s.hasRole("sa_role") && !owner.equals(s.one("select uid from sysusers where suid = ?", s.suid())))
            throw error("Permission denied: only the owner of the object, the database owner or a system administrator can grant"
                    + " or revoke permissions on it.", 10318);
        if (privileges.equals(Arrays.asList("all")) || privileges.equals(Arrays.asList("all privileges")))
            privileges = id.equals(0) ? Arrays.asList("create table", "create view", "create procedure", "create default", "create rule")
                    : Arrays.asList("select", "insert", "delete", "update", "references");
        List<String> grantees = names(i + 1, "with", new int[1]);
        if (grantees.remove("cascade") && grant)
            throw error("cascade is a word of revoke.", 156);
        boolean withOption = grant && Dialect.join(_t).toLowerCase().endsWith("with grant option");
        for (String g : grantees) {
            Object uid = grantee(g);
            for (String p : privileges) {
                int action = action(p);
                if (columns != null && action != 193 && action != 197 && action != 151)
                    throw error("Only select, update and references can be granted on columns.", 10332);
                if (columns == null)
                    update("delete from sysprotects where id = ? and uid = ? and action = ?", id, uid, action);
                else
                    update("delete from sysprotects where id = ? and uid = ? and action = ? and columns = ?", id, uid, action, columns);
                if (grant)
                    update("insert into sysprotects (id, uid, action, protecttype, columns, grantor) values (?, ?, ?, ?, ?, ?)",
                            id, uid, action, withOption ? GRANT_WITH_OPTION : GRANT, columns, s.one("select uid from sysusers where suid = ?", s.suid()));
                else if (optionOnly)
                    update("insert into sysprotects (id, uid, action, protecttype, columns, grantor) values (?, ?, ?, ?, ?, 1)",
                            id, uid, action, GRANT, columns);
            }
        }
        st.add(0);
    }

    /** The id and owner's uid of a table, view, procedure or function of the current database. */
    private Object[] object(String owner, String name) throws SQLException {
        try (PreparedStatement ps = s.h2.prepareStatement("select o.id, o.uid from sysobjects o, sysusers u where o.uid = u.uid"
                + " and o.name = ? and (u.name = ? or ? is null) order by case when u.uid = 1 then 1 else 0 end")) {
            ps.setString(1, name);
            ps.setString(2, owner);
            ps.setString(3, owner);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next())
                    throw error("Object '" + (owner == null ? "" : owner + ".") + name + "' does not exist in the database.", 15009);
                return new Object[] { rs.getObject(1), rs.getObject(2) };
            }
        }
    }
}
