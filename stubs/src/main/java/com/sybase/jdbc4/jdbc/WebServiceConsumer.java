// Part of the database-server stand-in (see SybDriver): the consumption of web services, the part a
// specialty data store of class sds plays for the server. sp_webservices 'list' reads a WSDL's
// operations, 'add' makes a proxy table of each (its input parts as columns _<part>, then its output
// parts) in the current database, with the database's sysattributes rows of class 18 (type P: the
// method and its proxy table, WF: the WSDL), 'modify' sets the calls' timeout and 'remove' drops them.
// A select from such a proxy table calls the web method over SOAP with the where clause's values of
// its input columns, and reads the row of the answer.
package com.sybase.jdbc4.jdbc;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class WebServiceConsumer extends ProcCall {
    /** The proxy tables of web methods, as "server|database|table" in lower case. */
    private static final Set<String> PROXIES = Collections.synchronizedSet(new HashSet<>());
    private static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";

    WebServiceConsumer(StatementHandler st, String name) {
        super(st, name);
    }

    static boolean handles(String command) {
        return command != null && Dialect.lower(command).matches("add|list|remove|modify");
    }

    /** One operation of a WSDL: its name, input and output parts (name and XML type), address, namespace and SOAP action. */
    private static final class Operation {
        String name, address, namespace, action = "";
        final Map<String, String> in = new LinkedHashMap<>(), out = new LinkedHashMap<>();
    }

    /** The operations the WSDL at the URI describes. */
    private static List<Operation> operations(String uri, int timeout) throws SQLException {
        Document doc;
        try {
            URLConnection c = URI.create(uri).toURL().openConnection();
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            try (InputStream in = c.getInputStream()) {
                doc = f.newDocumentBuilder().parse(in);
            }
        } catch (Exception e) {
            throw new ServerError("The WSDL '" + uri + "' cannot be read: " + e.getMessage(), "ZZZZZ", 19410, 16, null, "sp_webservices");
        }
        Element root = doc.getDocumentElement();
        Element address = (Element) root.getElementsByTagNameNS("*", "address").item(0);
        Map<String, Element> messages = new LinkedHashMap<>();
        for (Element m : children(root, "message"))
            messages.put(m.getAttribute("name"), m);
        List<Operation> out = new ArrayList<>();
        for (Element portType : children(root, "portType"))
            for (Element op : children(portType, "operation")) {
                Operation o = new Operation();
                o.name = op.getAttribute("name");
                o.namespace = root.getAttribute("targetNamespace");
                o.address = address == null ? null : address.getAttribute("location");
                parts(messages, children(op, "input"), o.in);
                parts(messages, children(op, "output"), o.out);
                NodeList actions = root.getElementsByTagNameNS("*", "operation");
                for (int i = 0; i < actions.getLength(); i++) {
                    Element a = (Element) actions.item(i);
                    if (!WSDL_NS.equals(a.getNamespaceURI()) && ((Element) a.getParentNode()).getAttribute("name").equals(o.name))
                        o.action = a.getAttribute("soapAction");
                }
                out.add(o);
            }
        return out;
    }

    private static void parts(Map<String, Element> messages, List<Element> refs, Map<String, String> into) {
        for (Element ref : refs) {
            String message = ref.getAttribute("message");
            Element m = messages.get(message.substring(message.indexOf(':') + 1));
            if (m != null)
                for (Element p : children(m, "part"))
                    into.put(p.getAttribute("name"), p.getAttribute("type"));
        }
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && WSDL_NS.equals(n.getNamespaceURI()) && n.getLocalName().equals(name))
                out.add((Element) n);
        return out;
    }

    private static String sqlType(String xsd) {
        String t = xsd.substring(xsd.indexOf(':') + 1);
        return t.matches("int|integer|short|long|byte") ? "int" : t.matches("double|float|decimal") ? "float" : t.equals("boolean") ? "bit"
                : "varchar(255)";
    }

    void call(String[] a) throws SQLException {
        String command = Dialect.lower(a[0]), db = _s.database();
        if (command.equals("list") || command.equals("add")) {
            if (a[2] == null || _s.one("select 1 from master.sysservers s, master.spt_values v where s.srvclass = v.number"
                    + " and v.type = 'X' and v.name = 'sds' and s.srvname = ?", a[2]) == null)
                throw error("'" + a[2] + "' is no remote server of class sds.", 19411);
        }
        switch (command) {
        case "list": {
            List<Object> values = new ArrayList<>();
            StringBuilder sql = new StringBuilder();
            for (Operation o : operations(a[1], 30000)) {
                sql.append(sql.length() == 0 ? "select cast(? as varchar(255)) as WebMethod, cast(? as varchar(255)) as ProxyTable"
                        : " union all select ?, ?");
                values.add(o.name);
                values.add(o.name);
            }
            result(sql.length() == 0 ? "select cast(null as varchar(255)) as WebMethod, cast(null as varchar(255)) as ProxyTable where 1 = 0"
                    : sql.toString(), values.toArray());
            break;
        }
        case "add": {
            if (_s.one("select 1 from \"" + db + "\".sysattributes where class = 18 and object_type = 'WF' and text_value = ?", a[1]) != null)
                throw error("The WSDL '" + a[1] + "' is already consumed in database '" + db + "'.", 19412);
            Map<String, String> names = new LinkedHashMap<>();
            for (int i = 3; i < a.length; i++)
                if (a[i] != null && a[i].contains("="))
                    names.put(a[i].substring(0, a[i].indexOf('=')).trim(), a[i].substring(a[i].indexOf('=') + 1).trim());
            String key = "ws" + _s.one("select coalesce(max(cast(substring(object_cinfo, 3) as int)), 0) + 1 from \"" + db
                    + "\".sysattributes where class = 18 and object_type = 'WF'");
            List<Operation> ops = operations(a[1], 30000);
            update("insert into \"" + db + "\".sysattributes (class, attribute, object_type, object_cinfo, char_value, text_value)"
                    + " values (18, 0, 'WF', ?, ?, ?)", key, a[2], a[1]);
            try {
                add(ops, names, key, db);
            } catch (SQLException e) {
                remove(key, db); // what was made goes again
                throw e;
            }
            break;
        }
        case "modify": {
            int timeout = a[2] != null && a[2].replace(" ", "").toLowerCase().matches("timeout=[0-9]+")
                    ? Integer.parseInt(a[2].substring(a[2].indexOf('=') + 1).trim()) : -1;
            if (timeout < 0)
                throw error("Usage: sp_webservices 'modify', wsdl_uri, 'timeout=seconds'", 19413);
            if (update("update \"" + db + "\".sysattributes set object_info1 = ? where class = 18 and object_type = 'P' and object_cinfo ="
                    + " (select object_cinfo from \"" + db + "\".sysattributes where class = 18 and object_type = 'WF' and text_value = ?)",
                    timeout, a[1]) == 0)
                throw error("The WSDL '" + a[1] + "' is not consumed in database '" + db + "'.", 19414);
            break;
        }
        default: { // remove
            Object key = _s.one("select object_cinfo from \"" + db + "\".sysattributes where class = 18 and object_type = 'WF' and text_value = ?", a[1]);
            if (key == null)
                throw error("The WSDL '" + a[1] + "' is not consumed in database '" + db + "'.", 19414);
            remove(key, db);
            print("The web methods of '" + a[1] + "' are removed.");
        }
        }
    }

    /** A proxy table for each operation, named as the names map gives it, else as the operation. */
    private void add(List<Operation> ops, Map<String, String> names, String key, String db) throws SQLException {
        for (Operation o : ops) {
            String table = names.getOrDefault(o.name, o.name);
            StringBuilder cols = new StringBuilder();
            for (Map.Entry<String, String> p : o.in.entrySet())
                cols.append(cols.length() > 0 ? ", " : "").append('_').append(p.getKey()).append(' ').append(sqlType(p.getValue())).append(" null");
            for (Map.Entry<String, String> p : o.out.entrySet())
                cols.append(cols.length() > 0 ? ", " : "").append(p.getKey()).append(' ').append(sqlType(p.getValue())).append(" null");
            try (Statement st = _s.connection.createStatement()) {
                st.execute("create table " + table + " (" + cols + ")");
            }
            Object id = _s.one("select max(id) from \"" + db + "\".sysobjects where name = ? and type = 'U'", table);
            update("update \"" + db + "\".sysobjects set sysstat2 = bitor(sysstat2, cast(? as int)) where id = ?", Catalog.PROXY, id);
            update("insert into \"" + db + "\".sysattributes (class, attribute, object_type, object_cinfo, object, object_info1, char_value)"
                    + " values (18, 0, 'P', ?, ?, 0, ?)", key, id, o.name);
            PROXIES.add(Dialect.lower(_s.server.name + "|" + db + "|" + table));
            print("Web method '" + o.name + "' has the proxy table " + table + ".");
        }
    }

    /** Drops the proxy tables of the WSDL's key, and its rows. */
    private void remove(Object key, String db) throws SQLException {
        for (Object[] t : Catalog.rows(_s, "select o.name, u.name from \"" + db + "\".sysattributes a, \"" + db + "\".sysobjects o, \"" + db
                + "\".sysusers u where a.class = 18 and a.object_type = 'P' and a.object_cinfo = ? and o.id = a.object and o.uid = u.uid", key)) {
            try (Statement st = _s.connection.createStatement()) {
                st.execute("drop table " + db + "." + t[1] + "." + t[0]);
            }
            PROXIES.remove(Dialect.lower(_s.server.name + "|" + db + "|" + t[0]));
        }
        update("delete from \"" + db + "\".sysattributes where class = 18 and object_cinfo = ?", key);
    }

    /** A select from a web method's proxy table calls the method with the where clause's input values, and the table holds the answer. */
    static void refresh(Session s, List<String> t) throws SQLException {
        int from = -1;
        for (int i = 0; i < t.size() && from < 0; i++)
            if (Dialect.lower(t.get(i)).equals("from"))
                from = i;
        if (PROXIES.isEmpty() || from < 0 || !Dialect.lower(t.get(0)).equals("select"))
            return;
        int i = from + 1;
        List<String> parts = new ArrayList<>(List.of(Dialect.bare(t.get(i++)))); // db..table, db.owner.table, owner.table, table
        while (i + 1 < t.size() && t.get(i).equals(".")) {
            i++;
            parts.add(t.get(i).equals(".") ? "" : Dialect.bare(t.get(i++)));
        }
        String db = parts.size() == 3 ? parts.get(0) : s.database(), table = parts.get(parts.size() - 1);
        if (!PROXIES.contains(Dialect.lower(s.server.name + "|" + db + "|" + table)))
            return;
        Object[] m = Catalog.rows(s, "select a.char_value, w.text_value, a.object_info1 from \"" + db + "\".sysattributes a, \"" + db
                + "\".sysattributes w, \"" + db + "\".sysobjects o where a.class = 18 and a.object_type = 'P' and a.object = o.id and o.name = ?"
                + " and w.class = 18 and w.object_type = 'WF' and w.object_cinfo = a.object_cinfo", table).get(0);
        Map<String, String> given = new LinkedHashMap<>();
        for (int w = i; w + 3 < t.size(); w++)
            if (Dialect.lower(t.get(w)).matches("where|and") && t.get(w + 1).startsWith("_") && t.get(w + 2).equals("="))
                given.put(Dialect.lower(t.get(w + 1).substring(1)), t.get(w + 3).startsWith("'") ? Dialect.unquote(t.get(w + 3)) : t.get(w + 3));
        int timeout = ((Number) m[2]).intValue() > 0 ? ((Number) m[2]).intValue() : 30000; // milliseconds
        Operation op = null;
        for (Operation o : operations((String) m[1], timeout))
            if (o.name.equals(m[0]))
                op = o;
        if (op == null)
            throw new ServerError("The WSDL no longer describes the web method '" + m[0] + "'.", "ZZZZZ", 19415, 16, s.server.name, null);
        Map<String, String> answer = soap(op, given, timeout, s.server.name);
        List<Object> row = new ArrayList<>();
        StringBuilder cols = new StringBuilder();
        for (String p : op.in.keySet()) {
            cols.append(cols.length() > 0 ? ", " : "").append("\"_").append(Dialect.lower(p)).append('"');
            row.add(given.get(Dialect.lower(p)));
        }
        for (String p : op.out.keySet()) {
            cols.append(cols.length() > 0 ? ", " : "").append('"').append(Dialect.lower(p)).append('"');
            row.add(answer.get(p));
        }
        String h2 = "\"" + db + "\".\"" + Replication.h2Name(s.h2, db, table) + "\"";
        ProcCall.update(s, "delete from " + h2);
        ProcCall.update(s, "insert into " + h2 + " (" + cols + ") values (" + String.join(", ", Collections.nCopies(row.size(), "?")) + ")",
                row.toArray());
    }

    /** Calls the operation over SOAP 1.1; the answer's parts by name, or the fault as an error. */
    private static Map<String, String> soap(Operation op, Map<String, String> given, int timeout, String server) throws SQLException {
        StringBuilder body = new StringBuilder("<m:" + op.name + " xmlns:m=\"" + op.namespace + "\">");
        for (String p : op.in.keySet())
            if (given.get(Dialect.lower(p)) != null)
                body.append('<').append(p).append('>').append(given.get(Dialect.lower(p)).replace("&", "&amp;").replace("<", "&lt;"))
                        .append("</").append(p).append('>');
        body.append("</m:").append(op.name).append('>');
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(op.address).toURL().openConnection();
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            c.setRequestProperty("SOAPAction", "\"" + op.action + "\"");
            try (OutputStream out = c.getOutputStream()) {
                out.write(envelope.getBytes(StandardCharsets.UTF_8));
            }
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc;
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                doc = f.newDocumentBuilder().parse(in);
            }
            Node fault = doc.getElementsByTagNameNS("*", "Fault").item(0);
            if (fault != null)
                throw new ServerError("The web method '" + op.name + "' failed: " + ((Element) fault).getElementsByTagName("faultstring").item(0)
                        .getTextContent(), "ZZZZZ", 19416, 16, server, null);
            Map<String, String> out = new LinkedHashMap<>();
            Node response = doc.getElementsByTagNameNS("*", "Body").item(0).getFirstChild();
            while (response != null && !(response instanceof Element))
                response = response.getNextSibling();
            for (Node n = response == null ? null : response.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element)
                    out.put(n.getLocalName(), n.getTextContent());
            return out;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new ServerError("The web method '" + op.name + "' cannot be called at " + op.address + ": " + e, "ZZZZZ", 19417, 16, server, null);
        }
    }
}
