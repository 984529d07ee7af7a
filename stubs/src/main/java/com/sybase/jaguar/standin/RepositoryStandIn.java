// Stand-in for the application server's repository component (Jaguar::Repository), served over IIOP on 127.0.0.1 by the served glassfish-corba-orb.
package com.sybase.jaguar.standin;

import com.sybase.jaguar.system.LookupErrorHelper;
import com.sybase.jaguar.system.PropertiesHelper;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.ViewHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * The server's repository as property files: the entity "name" of kind "Kind" is the file
 * Repository/Kind/name.props under the server's home (a Java properties file), and a folder of
 * entities is the folder Repository/Kind/folder. It answers lookup and items, the operations the
 * server's Java components read their settings with; the object is registered under its name
 * "Jaguar/Repository", so that a request to that object key at the server's address reaches it.
 */
public class RepositoryStandIn extends Servant implements InvokeHandler {

    public static final String ID = "IDL:Jaguar/Repository:1.0";

    private final File root;

    public RepositoryStandIn(File home) {
        root = new File(home, "Repository");
    }

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return new String[] { ID };
    }

    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, ResponseHandler rh) {
        String kind = in.read_string();
        String name = in.read_string();
        try {
            if (method.equals("lookup")) {
                Property[] props = lookup(kind, name);
                OutputStream out = rh.createReply();
                PropertiesHelper.write(out, props);
                return out;
            }
            if (method.equals("items")) {
                String[][] items = items(kind, name);
                OutputStream out = rh.createReply();
                ViewHelper.write(out, items);
                return out;
            }
        } catch (IOException e) {
            OutputStream out = rh.createExceptionReply();
            out.write_string(LookupErrorHelper.id());
            out.write_string(e.getMessage());
            return out;
        }
        throw new org.omg.CORBA.BAD_OPERATION(method);
    }

    /**
     * The properties of the entity, from Repository/kind/name.props.
     */
    Property[] lookup(String kind, String name) throws IOException {
        File file = new File(new File(root, kind), name + ".props");
        if (!file.isFile())
            throw new IOException(kind + " " + name + " is not in the repository");
        Properties p = new Properties();
        InputStream in = new FileInputStream(file);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        // a component is stateful unless it says otherwise, as the server's repository holds it
        if (kind.equals("Component"))
            p.putIfAbsent("com.sybase.jaguar.component.stateless", "false");
        List<Property> props = new ArrayList<Property>();
        for (String key : p.stringPropertyNames())
            props.add(new Property(key, p.getProperty(key)));
        return props.toArray(new Property[0]);
    }

    /**
     * The entities in the folder, one row each: kind, name, and folder/name (the name lookup
     * takes).
     */
    String[][] items(String kind, String folder) throws IOException {
        File dir = new File(new File(root, kind), folder);
        String[] files = dir.list();
        if (files == null)
            return new String[0][];
        Arrays.sort(files);
        List<String[]> rows = new ArrayList<String[]>();
        for (String f : files) {
            if (!f.endsWith(".props") || !new File(dir, f).isFile())
                continue;
            String name = f.substring(0, f.length() - ".props".length());
            rows.add(new String[] { kind, name, folder.length() == 0 ? name : folder + "/" + name });
        }
        return rows.toArray(new String[0][]);
    }

    /**
     * Serves the repository of the server's home at 127.0.0.1:port (the server's IIOP address);
     * returns the ORB, where the server's other objects are served too.
     */
    public static ORB serve(File home, int port) throws Exception {
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        props.put("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
        props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        props.put("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
        props.put("com.sun.corba.ee.giop.ORBGIOPVersion", "1.1");
        props.put("com.sun.corba.ee.ORBRegisterMBeans", "false");
        ORB orb = ORB.init(new String[0], props);
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        org.omg.CORBA.Object ref = root.servant_to_reference(new RepositoryAdmin(home));
        ((com.sun.corba.ee.spi.orb.ORB) orb).register_initial_reference("Jaguar/Repository", ref);
        return orb;
    }
}
