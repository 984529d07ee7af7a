// Stand-in for the application server's repository component (Jaguar::Repository) as its management
// tools use it: besides lookup and items, it defines, copies, moves and removes entities, keeps
// files and IDL, and lists an entity's files. The server's own code generation (files with
// generator options) is not rebuilt: it fails with a LookupError.
package com.sybase.jaguar.standin;

import com.sybase.jaguar.system.DataHelper;
import com.sybase.jaguar.system.ListHelper;
import com.sybase.jaguar.system.LookupErrorHelper;
import com.sybase.jaguar.system.PropertiesHelper;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.UpdateErrorHelper;
import com.sybase.jaguar.system.ViewHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.omg.CORBA.portable.ResponseHandler;

/**
 * Entities are Repository/Kind/name.props (see RepositoryStandIn); an entity's own files are the
 * folder Repository/Kind/name, and a package's components are Repository/Component/package.
 * A file name is taken under the server's home when it starts with java/, html/ or tmpgen/
 * (classes, jars and generated sources), else under Repository. IDL is kept as
 * Repository/IDL/name.idl.
 */
public class RepositoryAdmin extends RepositoryStandIn {

    private final File home;

    public RepositoryAdmin(File home) {
        super(home);
        this.home = home;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, ResponseHandler rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
            if (method.equals("lookup")) {
                String kind = in.read_string();
                String name = in.read_string();
                Property[] props = kind.equals("Method") ? methodProperties(name) : lookup(kind, name);
                out = rh.createReply();
                PropertiesHelper.write(out, props);
            } else if (method.equals("items")) {
                String kind = in.read_string();
                String[][] items = items(kind, in.read_string());
                out = rh.createReply();
                ViewHelper.write(out, items);
            } else if (method.equals("exists")) {
                String kind = in.read_string();
                boolean exists = entity(kind, in.read_string()).isFile();
                out = rh.createReply();
                out.write_boolean(exists);
            } else if (method.equals("define")) {
                String kind = in.read_string();
                String name = in.read_string();
                define(kind, name, PropertiesHelper.read(in));
                out = rh.createReply();
            } else if (method.equals("remove")) {
                String kind = in.read_string();
                File file = entity(kind, in.read_string());
                // an entity that is not there is removed already, as the server's callers expect
                if (!file.delete() && file.exists())
                    throw new UpdateFailure(file + " could not be removed");
                out = rh.createReply();
            } else if (method.equals("copy") || method.equals("move")) {
                String kind = in.read_string();
                File from = entity(kind, in.read_string());
                File to = entity(kind, in.read_string());
                if (!from.isFile())
                    throw new UpdateFailure(from + " is not in the repository");
                to.getParentFile().mkdirs();
                copy(from, to);
                if (method.equals("move"))
                    from.delete();
                out = rh.createReply();
            } else if (method.equals("type")) {
                String name = in.read_string();
                out = rh.createReply();
                out.write_string(file(name).isDirectory() ? "folder" : file(name).isFile() ? "file" : "");
            } else if (method.equals("get")) {
                File file = existing(in.read_string());
                int offset = in.read_long();
                int size = in.read_long();
                byte[] data = read(file, offset, size);
                out = rh.createReply();
                DataHelper.write(out, data);
            } else if (method.equals("put")) {
                File file = file(in.read_string());
                int offset = in.read_long();
                byte[] data = DataHelper.read(in);
                in.read_boolean();
                write(file, offset, data);
                out = rh.createReply();
            } else if (method.equals("files")) {
                String kind = in.read_string();
                String name = in.read_string();
                String[] options = ListHelper.read(in);
                if (options.length > 0)
                    throw new IOException("the server's code generation is not available: " + Arrays.asList(options));
                String[] files = files(kind, name);
                out = rh.createReply();
                ListHelper.write(out, files);
                ListHelper.write(out, new String[0]);
            } else if (method.equals("interfaces") || method.equals("operations") || method.equals("exceptions")) {
                String name = in.read_string();
                List<String> list = new ArrayList<String>();
                for (String intf : name.contains("::") && !method.equals("interfaces") ? new String[] { name } : interfaces(name))
                    if (method.equals("interfaces"))
                        list.add(intf);
                    else if (method.equals("operations"))
                        for (String[] op : operations(intf))
                            list.add(intf + "::" + op[1]);
                String[] result = list.toArray(new String[0]);
                if (method.equals("exceptions"))
                    result = operation(name)[3].length() == 0 ? new String[0] : operation(name)[3].split("\\s*,\\s*");
                out = rh.createReply();
                ListHelper.write(out, result);
            } else if (method.equals("parameters")) {
                String[] op = operation(in.read_string());
                List<String[]> rows = new ArrayList<String[]>();
                rows.add(new String[] { "return", op[0], "" });
                for (String param : op[2].trim().length() == 0 ? new String[0] : op[2].split(",")) {
                    String[] words = param.trim().split("\\s+");
                    // the type may be of several words (long long, unsigned short)
                    String type = String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1));
                    rows.add(new String[] { words[0], type, words[words.length - 1] });
                }
                out = rh.createReply();
                ViewHelper.write(out, rows.toArray(new String[0][]));
            } else if (method.equals("defineIDL")) {
                String name = in.read_string();
                String[] scope = scope(name);
                write(idl(name), -1, (scope[0] + in.read_string() + scope[1]).getBytes("UTF-8"));
                out = rh.createReply();
            } else if (method.equals("lookupIDL")) {
                String name = in.read_string();
                String[] scope = scope(name);
                String text = new String(read(existing(idlName(name)), 0, 0), "UTF-8");
                if (text.startsWith(scope[0]) && text.endsWith(scope[1]))
                    text = text.substring(scope[0].length(), text.length() - scope[1].length());
                out = rh.createReply();
                out.write_string(text);
            } else if (method.equals("removeIDL")) {
                idl(in.read_string()).delete();
                out = rh.createReply();
            } else if (method.equals("saveIDL")) {
                // every change is written at once, so there is nothing left to save
                in.read_boolean();
                out = rh.createReply();
            } else {
                throw new org.omg.CORBA.BAD_OPERATION(method);
            }
            return out;
        } catch (UpdateFailure e) {
            out = rh.createExceptionReply();
            out.write_string(UpdateErrorHelper.id());
            out.write_string(e.getMessage());
            return out;
        } catch (IOException e) {
            out = rh.createExceptionReply();
            out.write_string(method.equals("put") || method.equals("define") || method.endsWith("IDL") && !method.equals("lookupIDL")
                ? UpdateErrorHelper.id() : LookupErrorHelper.id());
            out.write_string(String.valueOf(e.getMessage()));
            return out;
        }
    }

    private static class UpdateFailure extends IOException {
        UpdateFailure(String message) {
            super(message);
        }
    }

    private File entity(String kind, String name) {
        return new File(new File(new File(home, "Repository"), kind), name + ".props");
    }

    private File file(String name) {
        String first = name.split("[/\\\\]")[0];
        if (first.equals("java") || first.equals("html") || first.equals("tmpgen"))
            return new File(home, name);
        return new File(new File(home, "Repository"), name);
    }

    private File existing(String name) throws IOException {
        File file = file(name);
        if (!file.isFile())
            throw new IOException(name + " is not in the repository");
        return file;
    }

    private String idlName(String name) {
        return "IDL/" + name.replace("::", "/") + ".idl";
    }

    /**
     * The modules around the IDL of a scoped name, opened and closed: a::b::C is kept inside
     * "module a {" and "module b {", as the IDL compiler's -r reads it.
     */
    private static String[] scope(String name) {
        String[] names = name.replaceFirst("^::", "").split("::");
        String[] scope = { "", "" };
        for (int i = 0; i < names.length - 1; i++) {
            scope[0] += "module " + names[i] + " {\n";
            scope[1] += "\n};";
        }
        return scope;
    }

    private File idl(String name) {
        return new File(new File(home, "Repository"), idlName(name));
    }

    /** An operation in IDL: return type, name, parameters, then what it raises. */
    private static final java.util.regex.Pattern OPERATION = java.util.regex.Pattern.compile(
        "([\\w:]+)\\s+(\\w+)\\s*\\(([^)]*)\\)\\s*(?:raises\\s*\\(([^)]*)\\))?\\s*;");

    /** The interfaces of a component (its property com.sybase.jaguar.component.interfaces). */
    private String[] interfaces(String component) throws IOException {
        for (Property p : lookup("Component", component))
            if (p.name.equals("com.sybase.jaguar.component.interfaces"))
                return p.value.trim().length() == 0 ? new String[0] : p.value.trim().split("\\s*,\\s*");
        return new String[0];
    }

    /** The operations of an interface of the IDL kept for it: rows return type, name, parameters, raises. */
    private List<String[]> operations(String intf) throws IOException {
        List<String[]> ops = new ArrayList<String[]>();
        File file = idl(intf.startsWith("::") ? intf.substring(2) : intf);
        if (!file.isFile())
            throw new IOException("interface " + intf + " is not in the repository");
        String text = new String(read(file, 0, 0), "UTF-8").replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
        java.util.regex.Matcher m = OPERATION.matcher(text);
        while (m.find())
            ops.add(new String[] { m.group(1), m.group(2), m.group(3), m.group(4) == null ? "" : m.group(4).trim() });
        return ops;
    }

    /** The operation named interface::operation. */
    private String[] operation(String name) throws IOException {
        int colons = name.lastIndexOf("::");
        for (String[] op : operations(name.substring(0, Math.max(colons, 0))))
            if (op[1].equals(name.substring(colons + 2)))
                return op;
        throw new IOException("operation " + name + " is not in the repository");
    }

    /**
     * A method's properties (com.sybase.jaguar.method.*), from its entry in its component's
     * com.sybase.jaguar.component.methods: "name(key=value,key=value,...)" entries, a value being a
     * list where later items have no "=".
     */
    private Property[] methodProperties(String name) throws IOException {
        int slash = name.lastIndexOf('/');
        String component = name.substring(0, Math.max(slash, 0));
        String op = name.substring(slash + 1);
        for (Property p : lookup("Component", component)) {
            if (!p.name.equals("com.sybase.jaguar.component.methods"))
                continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|,)\\s*" + java.util.regex.Pattern.quote(op) + "\\(([^)]*)\\)").matcher(p.value);
            if (!m.find())
                break;
            List<Property> props = new ArrayList<Property>();
            for (String item : m.group(1).split(",")) {
                int eq = item.indexOf('=');
                if (eq >= 0)
                    props.add(new Property("com.sybase.jaguar.method." + item.substring(0, eq).trim(), item.substring(eq + 1).trim()));
                else if (!props.isEmpty())
                    props.get(props.size() - 1).value += "," + item.trim();
            }
            return props.toArray(new Property[0]);
        }
        throw new IOException("Method " + name + " is not in the repository");
    }

    /** The lists of installed entities an entity's properties hold: property suffix, kind. */
    private static final String[] CHILDREN = { "packages", "Package", "components", "Component", "applications", "Application",
        "webapplications", "WebApplication", "servlets", "Servlet", "listeners", "Listener", "conncaches", "ConnCache", "roles", "Role" };

    /**
     * The entities of a kind (folder "" or null), or the children of the entity kind:folder: the
     * entities in its folder, for a package its components, and those its properties list as
     * installed in it (com.sybase.jaguar.<kind>.packages and the like). Each row: kind, name,
     * full name, and the entity's file in the repository.
     */
    String[][] items(String kind, String folder) throws IOException {
        if (folder == null)
            folder = "";
        List<String[]> rows = new ArrayList<String[]>();
        rows(kind, folder, rows);
        if (kind.equals("Package") && folder.length() > 0)
            rows("Component", folder, rows);
        if (kind.equals("Interface"))
            for (String[] op : operations(folder))
                rows.add(new String[] { "Operation", op[1], folder + "::" + op[1], idlName(folder) });
        if (folder.length() > 0 && entity(kind, folder).isFile())
            for (Property p : lookup(kind, folder))
                for (int i = 0; i < CHILDREN.length; i += 2)
                    if (p.name.equals("com.sybase.jaguar." + kind.toLowerCase() + "." + CHILDREN[i]))
                        for (String child : p.value.split(","))
                            if (child.trim().length() > 0)
                                rows.add(new String[] { CHILDREN[i + 1], child.trim().substring(child.trim().lastIndexOf('/') + 1),
                                    child.trim(), CHILDREN[i + 1] + "/" + child.trim() + ".props" });
        return rows.toArray(new String[0][]);
    }

    private void rows(String kind, String folder, List<String[]> rows) {
        File dir = new File(new File(new File(home, "Repository"), kind), folder);
        String[] names = dir.list();
        if (names == null)
            return;
        Arrays.sort(names);
        for (String f : names) {
            if (!f.endsWith(".props") || !new File(dir, f).isFile())
                continue;
            String name = f.substring(0, f.length() - ".props".length());
            String full = folder.length() == 0 ? name : folder + "/" + name;
            rows.add(new String[] { kind, name, full, kind + "/" + full + ".props" });
        }
    }

    /**
     * Replaces the entity's properties; a kind marked "!" (a server, connection cache or role, whose
     * file also holds its configuration section's entries) keeps the properties not given.
     */
    private void define(String kind, String name, Property[] props) throws IOException {
        boolean merge = kind.startsWith("!");
        if (merge)
            kind = kind.substring(1);
        Properties p = new Properties();
        if (merge && entity(kind, name).isFile())
            for (Property prop : lookup(kind, name))
                p.setProperty(prop.name, prop.value);
        for (Property prop : props)
            p.setProperty(prop.name, prop.value == null ? "" : prop.value);
        p.setProperty("com.sybase.jaguar." + kind.toLowerCase() + ".name", name);
        // plain key=value lines, sorted, as the server's repository (and the IDL compiler's -r) reads them
        StringBuilder text = new StringBuilder("#" + kind + " " + name + "\n");
        for (String key : new java.util.TreeSet<String>(p.stringPropertyNames()))
            text.append(key).append('=').append(p.getProperty(key).replace('\n', ' ').trim()).append('\n');
        File file = entity(kind, name);
        file.getParentFile().mkdirs();
        write(file, 0, text.toString().getBytes("ISO-8859-1"));
    }

    /**
     * The entity's properties file, the files in its folder, and for a package its components'
     * files; a component also has the jars its class list names and the class files of the Java
     * classes its properties name (java/classes), with their inner classes.
     */
    private String[] files(String kind, String name) throws IOException {
        List<String> files = new ArrayList<String>();
        File props = entity(kind, name);
        if (!props.isFile())
            throw new IOException(kind + " " + name + " is not in the repository");
        files.add(kind + "/" + name + ".props");
        tree(new File(new File(home, "Repository"), kind + "/" + name), kind + "/" + name, files);
        if (kind.equals("Package"))
            for (String[] row : items("Component", name))
                files.addAll(Arrays.asList(files("Component", row[2])));
        if (kind.equals("Component")) {
            for (Property p : lookup("Component", name)) {
                if (p.name.equals("com.sybase.jaguar.component.java.classes"))
                    for (String jar : p.value.split(","))
                        if (jar.trim().endsWith(".jar") && new File(home, "java/classes/" + jar.trim()).isFile())
                            files.add("java/classes/" + jar.trim());
                if (!p.name.equals("com.sybase.jaguar.component.java.class") && !p.name.startsWith("com.sybase.jaguar.component.ejb.")
                    || p.value.indexOf('.') < 0)
                    continue;
                String path = p.value.trim().replace('.', '/');
                File dir = new File(home, "java/classes/" + path).getParentFile();
                String base = path.substring(path.lastIndexOf('/') + 1);
                String[] names = dir.list();
                for (int i = 0; names != null && i < names.length; i++)
                    if (names[i].equals(base + ".class") || names[i].startsWith(base + "$") && names[i].endsWith(".class"))
                        files.add("java/classes/" + path.substring(0, path.lastIndexOf('/') + 1) + names[i]);
            }
        }
        return files.toArray(new String[0]);
    }

    private static void tree(File dir, String prefix, List<String> files) {
        String[] names = dir.list();
        if (names == null)
            return;
        Arrays.sort(names);
        for (String n : names) {
            File f = new File(dir, n);
            if (f.isDirectory())
                tree(f, prefix + "/" + n, files);
            else
                files.add(prefix + "/" + n);
        }
    }

    private static byte[] read(File file, int offset, int size) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            long length = f.length() - offset;
            if (length < 0)
                length = 0;
            byte[] data = new byte[(int) (size <= 0 ? length : Math.min(size, length))];
            f.seek(offset);
            f.readFully(data);
            return data;
        }
    }

    /**
     * Writes data at the offset; offset 0 (or -1) starts the file anew.
     */
    private static void write(File file, int offset, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        if (offset <= 0)
            file.delete();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.seek(Math.max(offset, 0));
            f.write(data);
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            in.transferTo(out);
        }
    }
}
