// Part of the database-server stand-in (see SybDriver): rewrites the server's SQL dialect, as the
// plug-in sends it, into the SQL of the embedded H2 database. Only the forms the jobs use.
package com.sybase.jdbc4.jdbc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A batch goes through tokens, then split, then rewrite for each statement. Rewrite runs lexical,
 * functions, bitwise and query in that order, and each pass builds a new token list. The passes
 * only read the session, and the static word sets never change.
 */
final class Dialect {
    private static final Set<String> CLAUSES = new HashSet<>(Arrays.asList("from", "into", "where",
            "group", "having", "order", "union", "compute", "for"));
    private static final Set<String> AGGREGATES = new HashSet<>(Arrays.asList("sum", "count", "min",
            "max", "avg"));
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("select", "distinct",
            "all", "null", "not", "case", "exists"));
    /** Words before a parenthesis that are not the name of a function. */
    private static final Set<String> WORDS = new HashSet<>(Arrays.asList("and", "or", "not", "where", "on",
            "having", "when", "then", "else", "select", "in", "is", "like", "between"));
    private static final Set<String> CONDITIONS = new HashSet<>(Arrays.asList("where", "having",
            "on"));

    private Dialect() {
    }

    /** Splits SQL text into tokens; comments and white space are dropped. */
    static List<String> tokens(String sql) {
        List<String> out = new ArrayList<>();
        int n = sql.length();
        // Each pass yields one token: a quoted string or bracketed name whole (with doubled quotes
        // kept inside), a word, a number, a two-character operator, or any other single character.
        // An unclosed block comment runs to the end.
        for (int i = 0; i < n;) {
            char c = sql.charAt(i);
            int j = i + 1;
            if (Character.isWhitespace(c)) {
                i = j;
                continue;
            } else if (c == '-' && j < n && sql.charAt(j) == '-') {
                while (j < n && sql.charAt(j) != '\n')
                    j++;
                i = j;
                continue;
            } else if (c == '/' && j < n && sql.charAt(j) == '*') {
                int e = sql.indexOf("*/", j + 1);
                i = e < 0 ? n : e + 2;
                continue;
            } else if (c == '\'' || c == '"') {
                while (j < n && (sql.charAt(j) != c || (j + 1 < n && sql.charAt(j + 1) == c)))
                    j += sql.charAt(j) == c ? 2 : 1;
                j = Math.min(j + 1, n);
            } else if (c == '[') {
                while (j < n && sql.charAt(j) != ']')
                    j++;
                j = Math.min(j + 1, n);
            } else if (Character.isLetter(c) || c == '_' || c == '@' || c == '#' || c == '$') { // $: a system RPC's name
                while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || "_@#$".indexOf(sql.charAt(j)) >= 0))
                    j++;
            } else if (Character.isDigit(c)) {
                // a number ends where letters start ("256AND"), except a hex literal 0x...
                boolean hex = c == '0' && j < n && Character.toLowerCase(sql.charAt(j)) == 'x';
                while (j < n && (Character.isDigit(sql.charAt(j)) || sql.charAt(j) == '.'
                        || (hex && Character.isLetterOrDigit(sql.charAt(j)))))
                    j++;
            } else if (j < n && Arrays.asList("!=", "<>", "<=", ">=", "!<", "!>", "||").contains(sql.substring(i, j + 1))) {
                j++;
            }
            out.add(sql.substring(i, j));
            i = j;
        }
        return out;
    }

    /** Keywords that begin a statement where a statement can end. */
    private static final List<String> STATEMENTS = Arrays.asList("select", "insert", "update", "delete", "create",
            "drop", "alter", "grant", "revoke", "truncate", "declare", "set", "dump", "load", "checkpoint", "dbcc",
            "waitfor", "commit", "rollback", "begin", "if");

    /** Tokens after which such a keyword still belongs to the statement (union select, on delete, ...). */
    private static final List<String> CONTINUING = Arrays.asList("union", "all", "on", "for", "of", "as", ",", "(",
            "grant", "revoke", "=", "exists", "in", "not", "with", "external");

    /** Whether the keyword l begins a new statement after the tokens cur of the current one. */
    private static boolean startsStatement(List<String> cur, String l) {
        if (lower(cur.get(0)).equals("create") && cur.size() > 1 && Catalog.BODIES.contains(lower(cur.get(1))))
            return false; // a procedure, trigger, function or view holds the rest of the batch
        if (lower(cur.get(0)).equals("begin") && (cur.size() < 2 || !lower(cur.get(1)).startsWith("tran"))) {
            int depth = 0; // a block holds its statements up to its end
            for (int i = 0; i < cur.size(); i++) {
                String w = lower(cur.get(i));
                depth += w.equals("case") || w.equals("begin") && !(i + 1 < cur.size() && lower(cur.get(i + 1)).startsWith("tran")) ? 1
                        : w.equals("end") ? -1 : 0;
            }
            return depth == 0 && (STATEMENTS.contains(l) || l.equals("exec") || l.equals("execute") || l.equals("print") || l.equals("use"));
        }
        String first = lower(cur.get(0));
        if (first.equals("if") || first.equals("while") || first.equals("else"))
            return false; // conditions hold their own statements
        if (l.equals("use") || l.equals("exec") || l.equals("execute") || l.equals("print"))
            return true;
        if (!STATEMENTS.contains(l))
            return false;
        return !CONTINUING.contains(lower(cur.get(cur.size() - 1)))
                && !(first.equals("insert") && l.equals("select"))
                && !(first.equals("update") && l.equals("set"))
                && !(first.equals("alter") && (l.equals("drop") || l.equals("set")));
    }

    /** Splits a batch at ';' and where a statement keyword begins the next statement, as the server's parser does. */
    static List<List<String>> split(List<String> toks) {
        List<List<String>> out = new ArrayList<>();
        List<String> cur = new ArrayList<>();
        int depth = 0;
        for (String t : toks) {
            String l = t.toLowerCase(Locale.ROOT);
            if (t.equals("("))
                depth++;
            else if (t.equals(")"))
                depth--;
            // Parentheses keep a subquery from splitting. In select 1 select 2, the second select
            // ends the first statement, because 1 is not a continuing token. In select a union
            // select b, the union keeps both selects together.
            boolean starts = depth == 0 && !cur.isEmpty() && startsStatement(cur, l);
            if (starts || (depth == 0 && t.equals(";"))) {
                if (!cur.isEmpty())
                    out.add(cur);
                cur = new ArrayList<>();
            }
            if (!t.equals(";") || depth > 0)
                cur.add(t);
        }
        if (!cur.isEmpty())
            out.add(cur);
        return out;
    }

    static boolean isName(String t) {
        char c = t.charAt(0);
        return Character.isLetter(c) || c == '_' || c == '#' || c == '[' || c == '"';
    }

    static String lower(String t) {
        return t.toLowerCase(Locale.ROOT);
    }

    /** A name as written: brackets and double quotes taken off. */
    static String bare(String t) {
        char c = t.charAt(0);
        return c == '[' || c == '"' || c == '\'' ? t.substring(1, t.length() - 1) : t;
    }

    /** The value of a string literal token, or the token itself. */
    static String unquote(String t) {
        char c = t.charAt(0);
        return c == '\'' || c == '"' ? t.substring(1, t.length() - 1).replace("" + c + c, "" + c) : t;
    }

    static String literal(Object v) {
        if (v == null)
            return "null";
        if (v instanceof Number)
            return v.toString();
        if (v instanceof Boolean)
            return (Boolean) v ? "1" : "0";
        if (v instanceof byte[]) {
            StringBuilder hex = new StringBuilder("0x");
            for (byte b : (byte[]) v)
                hex.append(String.format("%02x", b));
            return hex.toString();
        }
        if (v instanceof byte[]) { // setBytes: a binary literal
            StringBuilder hex = new StringBuilder("0x");
            for (byte b : (byte[]) v)
                hex.append(String.format("%02x", b));
            return hex.toString();
        }
        return "'" + v.toString().replace("'", "''") + "'";
    }

    static String join(List<String> toks) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < toks.size(); i++) {
            String t = toks.get(i);
            if (i > 0 && !t.equals(".") && !toks.get(i - 1).equals("."))
                sb.append(' ');
            sb.append(t);
        }
        return sb.toString();
    }

    /** Index of the ")" matching the "(" at i. */
    static int close(List<String> t, int i) {
        int depth = 0;
        for (int j = i; j < t.size(); j++) {
            if (t.get(j).equals("("))
                depth++;
            else if (t.get(j).equals(")") && --depth == 0)
                return j;
        }
        return t.size() - 1;
    }

    /** Splits tokens at the commas outside parentheses. */
    static List<List<String>> items(List<String> t) {
        List<List<String>> out = new ArrayList<>();
        List<String> cur = new ArrayList<>();
        int depth = 0;
        for (String s : t) {
            if (s.equals("("))
                depth++;
            else if (s.equals(")"))
                depth--;
            if (depth == 0 && s.equals(",")) {
                out.add(cur);
                cur = new ArrayList<>();
            } else {
                cur.add(s);
            }
        }
        if (!cur.isEmpty() || !out.isEmpty())
            out.add(cur);
        return out;
    }

    /** Rewrites one statement for H2 in the session's context. */
    static String rewrite(List<String> t, Session s) throws SQLException {
        // The order of the passes matters: lexical turns 0x operands, quoted names and @@
        // variables into plain tokens before functions reads its arguments, and bitwise wraps its
        // operands in parentheses before query splits select lists at depth-0 commas.
        return join(query(bitwise(functions(lexical(t, s), s))));
    }

    /** Strings, quoted names, global variables and db..table / db.owner.table names. */
    private static List<String> lexical(List<String> t, Session s) throws SQLException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            String tok = t.get(i);
            char c = tok.charAt(0);
            if (c == '\'' && i > 0 && lower(t.get(i - 1)).equals("like")) {
                out.add(literal(likePattern(unquote(tok))));
            } else if (c == '\'' && i > 0 && lower(t.get(i - 1)).equals("as")) {
                out.add('"' + unquote(tok) + '"'); // a column alias written as a string
            } else if (c == '"' && !s.quotedIdentifier()) {
                out.add(literal(unquote(tok)));
            } else if (c == '[') {
                out.add('"' + bare(tok) + '"');
            } else if ((lower(tok).equals("value") || lower(tok).equals("row")) && !(i + 1 < t.size() && t.get(i + 1).equals("("))) {
                out.add('"' + lower(tok) + '"'); // a column name on the server, a keyword in H2
            } else if ((tok.startsWith("0x") || tok.startsWith("0X")) && (isBitOp(t, i - 1) || isBitOp(t, i + 1))) {
                out.add(Long.toString(Long.parseLong(tok.substring(2), 16))); // an operand of & | ^
            } else if (tok.startsWith("0x") || tok.startsWith("0X")) {
                out.add("X'" + (tok.length() % 2 == 1 ? "0" : "") + tok.substring(2) + "'"); // a binary literal, 0x1 as 0x01
            } else if (tok.startsWith("@@")) {
                out.add(literal(s.globalVariable(lower(tok.substring(2)))));
            } else if (isName(tok) && i + 1 < t.size() && t.get(i + 1).equals(".")) {
                List<String> parts = new ArrayList<>();
                parts.add(tok);
                int j = i + 1;
                while (j < t.size() && t.get(j).equals(".")) {
                    boolean empty = j + 1 >= t.size() || t.get(j + 1).equals(".");
                    parts.add(empty ? "" : t.get(j + 1));
                    j += empty ? 1 : 2;
                }
                // For master..sysdatabases the parts are master, an empty part and sysdatabases;
                // the middle part is dropped, giving master.sysdatabases. In the same way
                // db.owner.t becomes db.t, and a lone dbo prefix is removed.
                if (parts.size() >= 3)
                    parts.remove(1);
                else if (lower(parts.get(0)).equals("dbo"))
                    parts.remove(0);
                for (int k = 0; k < parts.size(); k++) {
                    if (k > 0)
                        out.add(".");
                    out.add(parts.get(k).startsWith("[") || lower(parts.get(k)).equals("value") || lower(parts.get(k)).equals("row")
                            ? '"' + bare(parts.get(k)) + '"' : parts.get(k));
                }
                i = j - 1;
            } else {
                out.add(tok);
            }
        }
        return out;
    }

    private static boolean isBitOp(List<String> t, int i) {
        return i >= 0 && i < t.size() && "&|^".contains(t.get(i)) && t.get(i).length() == 1;
    }

    /** A like pattern in H2's form: a bracketed single character [x] stands for x itself. */
    static String likePattern(String p) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < p.length(); i++) {
            char c = p.charAt(i);
            // A one-character class such as [%] becomes the character itself, escaped with a
            // backslash when it is % or _, so a[%] gives a\%. A backslash already in the pattern
            // is doubled.
            if (c == '[' && i + 2 < p.length() && p.charAt(i + 2) == ']') {
                c = p.charAt(i + 1);
                if (c == '%' || c == '_')
                    sb.append('\\');
                i += 2;
            }
            if (c == '\\')
                sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }

    /** The built-in functions the jobs call, as literals or subqueries over the catalog. */
    private static List<String> functions(List<String> t, Session s) throws SQLException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            String name = lower(t.get(i));
            if (i + 1 < t.size() && t.get(i + 1).equals("(") && isName(name)) {
                int end = close(t, i + 1);
                List<String> args = new ArrayList<>();
                // Arguments are rewritten first, so a nested call is already a subquery or literal
                // when the outer one is built. When function gives null, the name is copied and
                // the loop goes on into its argument tokens.
                for (List<String> a : items(t.subList(i + 2, end)))
                    if (!a.isEmpty())
                        args.add(join(bitwise(functions(a, s))));
                String r = function(name, args, s);
                if (r != null) {
                    out.add(r);
                    i = end;
                    continue;
                }
            }
            out.add(t.get(i));
        }
        return out;
    }

    private static String function(String name, List<String> a, Session s) {
        String arg = a.isEmpty() ? null : "(" + a.get(0) + ")";
        switch (name) {
        case "db_name":
            return arg == null ? literal(s.database())
                    : lookup("master.sysdatabases", "dbid", "name", arg);
        case "db_id":
            return arg == null ? "(select dbid from master.sysdatabases where name = " + literal(s.database()) + ")"
                    : lookup("master.sysdatabases", "name", "dbid", arg);
        case "suser_name":
            return arg == null ? literal(s.login())
                    : lookup("master.syslogins", "suid", "name", arg);
        case "suser_id":
            return arg == null ? literal(s.suid())
                    : lookup("master.syslogins", "name", "suid", arg);
        case "user_name":
            return arg == null ? "(select name from sysusers where suid = " + s.suid() + ")"
                    : lookup("sysusers", "uid", "name", arg);
        case "user_id":
            return arg == null ? "(select uid from sysusers where suid = " + s.suid() + ")"
                    : lookup("sysusers", "name", "uid", arg);
        case "role_name":
            return lookup("master.syssrvroles", "srid", "name", arg);
        case "object_id":
            return objectId(arg);
        case "index_col":
            // the key columns' colids are kept in sysindexes.keys1, e.g. '2,3'
            return a.size() < 3 ? null : "(select c.name from " + dbOf(arg) + "syscolumns c, " + dbOf(arg) + "sysindexes i where i.id = " + objectId(arg)
                    + " and i.indid = (" + a.get(1) + ") and c.id = i.id"
                    + " and c.colid = cast(regexp_substr(i.keys1, '[0-9]+', 1, (" + a.get(2) + ")) as int))";
        case "proc_role":
            return "(select count(*) from master.sysloginroles lr, master.syssrvroles r"
                    + " where lr.srid = r.srid and lr.suid = " + s.suid() + " and r.name = " + arg + " and r.name not in " + s.offRoles() + ")";
        case "convert":
            // convert(type, expr[, style]); a bit is 1 for any value other than 0
            if (a.size() < 2)
                return null;
            return lower(a.get(0)).equals("bit") ? "(case when (" + a.get(1) + ") <> 0 then 1 else 0 end)"
                    : "cast((" + a.get(1) + ") as " + a.get(0).replaceAll("(?i)\\s+(not\\s+)?null$", "") + ")"; // a type's null is for select into
        case "power":
            return a.size() < 2 ? null : "cast(power(" + a.get(0) + ", " + a.get(1) + ") as bigint)"; // an integer for integers
        case "curunreservedpgs":
            return a.size() < 3 ? null : "(" + a.get(2) + ")"; // the free pages kept in the fragment's row
        case "row_count":
        case "reserved_pages":
        case "data_pages":
            return "public." + name + "(" + String.join(", ", a) + ")"; // Java functions (see Server)
        case "license_enabled":
            return "null"; // the stand-in server holds no licences
        default:
            return Catalog.function(name, a, s);
        }
    }

    /**
     * The value column of the table's row whose key column equals arg. The table's columns are
     * renamed, so that a column in arg names the column of the outer query, as on the server.
     */
    private static String lookup(String table, String key, String value, String arg) {
        // For db_name(5) this gives (select v_ from (select dbid as k_, name as v_ from
        // master.sysdatabases) where k_ = (5)).
        return "(select v_ from (select " + key + " as k_, " + value + " as v_ from " + table + ") where k_ = " + arg + ")";
    }

    /** The database a literal name db.owner.name or db..name names, as a schema prefix; else none, the current database. */
    static String dbOf(String name) {
        String n = name.replaceAll("^[(\\s]+|[)\\s]+$", "");
        String[] parts = n.startsWith("'") && n.endsWith("'") ? unquote(n).split("\\.", -1) : new String[0];
        // For the argument ('pubs..titles') the parts are pubs, an empty part and titles, which
        // gives "pubs". as the prefix. Fewer parts or an unquoted name give an empty prefix.
        return parts.length == 3 && !parts[0].isEmpty() ? "\"" + parts[0] + "\"." : "";
    }

    /** The id of the object named name, owner.name, db.owner.name or db..name in its database, by default the current one. */
    static String objectId(String name) {
        return "(select min(o.id) from " + dbOf(name) + "sysobjects o, " + dbOf(name) + "sysusers u where o.uid = u.uid and (o.name = " + name
                + " or u.name || '.' || o.name = " + name + " or " + name + " like '%.' || u.name || '.' || o.name"
                + " or " + name + " like '%..' || o.name))";
    }

    /** a & b, a | b and a ^ b become BITAND, BITOR and BITXOR over the neighbouring operands. */
    private static List<String> bitwise(List<String> t) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            String op = t.get(i);
            String fn = op.equals("&") ? "BITAND" : op.equals("|") ? "BITOR" : op.equals("^") ? "BITXOR" : null;
            if (fn == null || out.isEmpty() || i + 1 >= t.size()) {
                out.add(op);
                continue;
            }
            // The left operand is the last output token, widened back over a closing group to its
            // opening parenthesis plus a function name before it, and then over a.b qualifiers. So
            // a.x & 4 gives BITAND(a.x, 4), and a & b & c gives BITAND(BITAND(a, b), c).
            int from = out.size() - 1;
            if (out.get(from).equals(")")) {
                int depth = 0;
                for (; from >= 0; from--) {
                    if (out.get(from).equals(")"))
                        depth++;
                    else if (out.get(from).equals("(") && --depth == 0)
                        break;
                }
                if (from > 0 && isName(out.get(from - 1)) && !WORDS.contains(lower(out.get(from - 1))))
                    from--;
            }
            while (from >= 2 && out.get(from - 1).equals("."))
                from -= 2;
            List<String> left = new ArrayList<>(out.subList(from, out.size()));
            out.subList(from, out.size()).clear();
            int j = i + 1;
            if (t.get(j).equals("-"))
                j++;
            while (j + 2 < t.size() && t.get(j + 1).equals("."))
                j += 2;
            if (j + 1 < t.size() && t.get(j + 1).equals("(") && isName(t.get(j)))
                j++;
            if (t.get(j).equals("("))
                j = close(t, j);
            out.add(fn);
            out.add("(");
            out.addAll(left);
            out.add(",");
            out.addAll(bitwise(t.subList(i + 1, j + 1)));
            out.add(")");
            i = j;
        }
        return out;
    }

    /**
     * On each query level: select-list items "name = expr" become "expr AS name", comparisons with
     * null in conditions become "is [not] null", and a group by gets the select items that are not
     * aggregates, as the server groups them.
     */
    private static List<String> query(List<String> t) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i).equals("(")) {
                int end = close(t, i);
                out.add("(");
                out.addAll(query(new ArrayList<>(t.subList(i + 1, end))));
                out.add(")");
                i = end;
            } else {
                out.add(t.get(i));
            }
        }
        return level(distinctOrder(outerJoins(out)));
    }

    /** select distinct ... order by x: the server sorts on x even when it is not selected; it is selected too. */
    private static List<String> distinctOrder(List<String> t) {
        int order = find(t, 0, "order");
        if (t.size() < 3 || !lower(t.get(0)).equals("select") || !lower(t.get(1)).equals("distinct") || order < 0
                || find(t, 0, "union") >= 0)
            return t;
        int from = find(t, 0, "from");
        List<String> selected = new ArrayList<>();
        for (List<String> it : items(t.subList(2, from < 0 ? order : from))) {
            selected.add(join(it));
            String last = it.get(it.size() - 1);
            // Each item adds its text and its lowercased last token, its alias. An order key found
            // in neither, and not a column number, joins the select list: select distinct a from t
            // order by b becomes select distinct a, b from t order by b.
            selected.add(lower(last.length() > 2 ? unquote(bare(last)) : last)); // its alias
        }
        List<String> out = new ArrayList<>(t.subList(0, from < 0 ? order : from));
        for (List<String> it : items(t.subList(order + 2, t.size()))) {
            List<String> key = it.size() > 1 && Arrays.asList("asc", "desc").contains(lower(it.get(it.size() - 1))) ? it.subList(0, it.size() - 1) : it;
            if (!selected.contains(join(key)) && !selected.contains(lower(join(key))) && !Character.isDigit(key.get(0).charAt(0))) {
                out.add(",");
                out.addAll(key);
            }
        }
        out.addAll(t.subList(from < 0 ? order : from, t.size()));
        return out;
    }

    /** Index of the first token at depth 0 from i on that is one of the words, or -1. */
    private static int find(List<String> t, int i, String... words) {
        for (int depth = 0; i < t.size(); i++) {
            String l = lower(t.get(i));
            depth += l.equals("(") ? 1 : l.equals(")") ? -1 : 0;
            if (depth == 0 && Arrays.asList(words).contains(l))
                return i;
        }
        return -1;
    }

    /**
     * Old-style outer joins: where "a.x *= b.y" holds (or "b.y =* a.x"), b's table joins the others
     * as a left join on those conditions and on the other conditions that name b alone.
     */
    private static List<String> outerJoins(List<String> t) {
        int from = find(t, 0, "from");
        int where = find(t, from + 1, "where", "union");
        if (from < 0 || where < 0 || !lower(t.get(where)).equals("where"))
            return t;
        int end = find(t, where + 1, "group", "order", "union", "having", "compute", "for");
        end = end < 0 ? t.size() : end;
        List<List<String>> conds = new ArrayList<>();
        List<String> cur = new ArrayList<>();
        boolean between = false;
        for (int i = where + 1, depth = 0; i < end; i++) {
            String l = lower(t.get(i));
            depth += l.equals("(") ? 1 : l.equals(")") ? -1 : 0;
            // A top-level or leaves the query unchanged. For from a, b where a.x *= b.y and b.z =
            // 1, the result is from a left join b on ((b.y = a.x) and (b.z = 1)); conditions on
            // other tables stay in the where.
            if (depth == 0 && l.equals("or"))
                return t;
            between |= depth == 0 && l.equals("between");
            if (depth == 0 && l.equals("and") && !between) {
                conds.add(cur);
                cur = new ArrayList<>();
                continue;
            }
            between &= !(depth == 0 && l.equals("and"));
            cur.add(t.get(i));
        }
        conds.add(cur);
        Map<String, List<String>> on = new LinkedHashMap<>();
        for (List<String> c : conds) {
            int op = c.indexOf("*");
            boolean left = op > 0 && op + 1 < c.size() && c.get(op + 1).equals("=");
            boolean right = !left && (op = c.indexOf("=")) > 0 && op + 1 < c.size() && c.get(op + 1).equals("*");
            if (left || right) {
                List<String> inner = left ? c.subList(op + 2, c.size()) : c.subList(op + 2, c.size());
                List<String> outer = c.subList(0, op);
                if (right) {
                    inner = outer;
                    outer = c.subList(op + 2, c.size());
                }
                String alias = qualifier(inner);
                if (alias == null)
                    return t;
                List<String> j = on.computeIfAbsent(alias, k -> new ArrayList<>());
                j.addAll(Arrays.asList(j.isEmpty() ? "(" : "and", "("));
                j.addAll(inner);
                j.add("=");
                j.addAll(outer);
                j.add(")");
            }
        }
        if (on.isEmpty())
            return t;
        List<String> rest = new ArrayList<>();
        for (List<String> c : conds) {
            String alias = qualifier(c);
            boolean outerJoin = c.contains("*") && (c.indexOf("=") == c.indexOf("*") + 1 || c.indexOf("*") == c.indexOf("=") + 1);
            if (outerJoin)
                continue;
            if (alias != null && on.containsKey(alias) && onlyQualifier(c, alias)) {
                on.get(alias).addAll(Arrays.asList("and", "("));
                on.get(alias).addAll(c);
                on.get(alias).add(")");
                continue;
            }
            rest.addAll(Arrays.asList(rest.isEmpty() ? "(" : "and", "("));
            rest.addAll(c);
            rest.add(")");
        }
        List<String> out = new ArrayList<>(t.subList(0, from + 1));
        List<List<String>> joins = new ArrayList<>();
        for (List<String> item : items(t.subList(from + 1, where))) {
            String alias = item.get(item.size() - 1); // the alias, or the table's own name
            if (on.containsKey(alias)) {
                List<String> j = new ArrayList<>(Arrays.asList("left", "join"));
                j.addAll(item);
                j.add("on");
                j.addAll(on.get(alias));
                j.add(")");
                joins.add(j);
            } else {
                if (out.size() > from + 1)
                    out.addAll(Arrays.asList("cross", "join"));
                out.addAll(item);
            }
        }
        for (List<String> j : joins)
            out.addAll(j);
        if (!rest.isEmpty()) {
            out.add("where");
            out.addAll(rest);
            out.add(")");
        }
        out.addAll(t.subList(end, t.size()));
        return out;
    }

    /** The first name qualifying a column (the x of x.col) in an expression, or null. */
    private static String qualifier(List<String> e) {
        for (int i = 0; i + 2 < e.size(); i++)
            if (isName(e.get(i)) && e.get(i + 1).equals(".") && (i == 0 || !e.get(i - 1).equals(".")) && !(i + 3 < e.size() && e.get(i + 3).equals(".")))
                return e.get(i);
        return null;
    }

    /** Whether every qualified column in the condition is one of alias's. */
    private static boolean onlyQualifier(List<String> e, String alias) {
        for (int i = 0; i + 2 < e.size(); i++)
            if (isName(e.get(i)) && e.get(i + 1).equals(".") && (i == 0 || !e.get(i - 1).equals(".")) && !e.get(i).equals(alias))
                return false;
        return true;
    }

    private static List<String> level(List<String> t) {
        List<String> out = new ArrayList<>();
        List<String> selected = new ArrayList<>();
        boolean condition = false;
        for (int i = 0; i < t.size(); i++) {
            String l = lower(t.get(i));
            if (t.get(i).equals("(")) {
                int end = close(t, i);
                out.addAll(t.subList(i, end + 1));
                i = end;
                continue;
            }
            if (CONDITIONS.contains(l))
                condition = true;
            if (l.equals("select")) {
                out.add(t.get(i));
                int j = i + 1;
                while (j < t.size() && (lower(t.get(j)).equals("distinct") || lower(t.get(j)).equals("all")))
                    out.add(t.get(j++));
                int end = j;
                for (int depth = 0; end < t.size(); end++) {
                    String e = t.get(end);
                    depth += e.equals("(") ? 1 : e.equals(")") ? -1 : 0;
                    if (depth == 0 && CLAUSES.contains(lower(e)))
                        break;
                }
                selected.clear();
                List<List<String>> items = items(t.subList(j, end));
                for (int k = 0; k < items.size(); k++) {
                    List<String> it = items.get(k);
                    if (k > 0)
                        out.add(",");
                    // An item such as total = sum(x) becomes sum(x) AS "total". Selected keeps
                    // each item's expression without its alias, for the group by below.
                    if (it.size() >= 3 && it.get(1).equals("=") && (isName(it.get(0)) || it.get(0).startsWith("'"))
                            && !KEYWORDS.contains(lower(it.get(0)))) {
                        List<String> expr = it.subList(2, it.size());
                        out.addAll(expr);
                        out.add("AS");
                        out.add('"' + unquote(bare(it.get(0))) + '"');
                        selected.add(join(expr));
                    } else {
                        out.addAll(it);
                        int as = it.size() >= 2 && lower(it.get(it.size() - 2)).equals("as") ? it.size() - 2 : it.size();
                        selected.add(join(it.subList(0, as)));
                    }
                }
                i = end - 1;
                continue;
            }
            if (condition && i + 1 < t.size() && lower(t.get(i + 1)).equals("null")
                    && (l.equals("=") || l.equals("!=") || l.equals("<>"))) {
                out.add(l.equals("=") ? "is" : "is not");
                continue;
            }
            if (l.equals("group") && i + 1 < t.size() && lower(t.get(i + 1)).equals("by")) {
                int end = i + 2;
                for (int depth = 0; end < t.size(); end++) {
                    String e = t.get(end);
                    depth += e.equals("(") ? 1 : e.equals(")") ? -1 : 0;
                    if (depth == 0 && CLAUSES.contains(lower(e)))
                        break;
                }
                List<String> grouped = new ArrayList<>();
                for (List<String> g : items(t.subList(i + 2, end)))
                    grouped.add(join(g));
                out.addAll(t.subList(i, end));
                // Selected items missing from the group by are added unless they are aggregates or
                // constants. So select a, b, count(*) from t group by a becomes group by a, b.
                for (String sel : selected) {
                    if (!grouped.contains(sel) && !isAggregate(tokens(sel)) && !isConstant(sel)) {
                        out.add(",");
                        out.add(sel);
                        grouped.add(sel);
                    }
                }
                i = end - 1;
                continue;
            }
            out.add(t.get(i));
        }
        return out;
    }

    private static boolean isAggregate(List<String> t) {
        if (t.size() > 1 && t.get(0).equals("(") && lower(t.get(1)).equals("select") && close(t, 0) == t.size() - 1)
            return false; // a subquery: its aggregates are its own
        for (int i = 0; i + 1 < t.size(); i++)
            if (AGGREGATES.contains(lower(t.get(i))) && t.get(i + 1).equals("("))
                return true;
        return false;
    }

    private static boolean isConstant(String s) {
        char c = s.charAt(0);
        return s.equals("*") || c == '\'' || Character.isDigit(c) || lower(s).equals("null") || s.endsWith(".*");
    }
}
