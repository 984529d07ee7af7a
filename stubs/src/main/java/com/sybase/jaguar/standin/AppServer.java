// Stands in for the application server, a native host program that is not rebuilt. It serves, on
// 127.0.0.1 through the served glassfish-corba-orb, the objects that clients and the Java
// components reach by name (the repository and the naming service), hosts the naming service's
// own component (com.sybase.CosNaming.NamingContextImpl) as the server does, and answers the
// server calls of the components in this process (NativeHost, _sk_Jaguar_JavatoServer).
package com.sybase.jaguar.standin;

import com.sybase.CosNaming.NamingContextImpl;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.LookupErrorHelper;
import com.sybase.jaguar.system.PropertiesHelper;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.ViewHelper;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHelper;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameHelper;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.CannotProceedHelper;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.InvalidNameHelper;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * Settings (system properties): com.sybase.jaguar.standin.port (the IIOP port, default 9000),
 * com.sybase.jaguar.standin.server (the server's name, default Jaguar) and
 * com.sybase.jaguar.standin.repository (the repository folder, default stubs/jaguar/Repository).
 * The repository keeps each entity's properties in the file kind/name.props; the entities of a
 * folder (the components of a package) are the files of kind/folder.
 */
public class AppServer
{
    private static AppServer _current;

    private final ORB _orb;
    private final POA _poa;
    private final com.sybase.CORBA.ORB _client = new com.sybase.CORBA.ORB();
    private final String _url;
    private final String _serverName;
    private final File _repository;

    private AppServer(int port, String serverName, File repository) throws Exception
    {
        _serverName = serverName;
        _repository = repository;
        _url = "iiop://127.0.0.1:" + port;
        // the served ORB's management layer refuses some types of its own on this JDK unless told not to
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        props.put("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
        props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        props.put("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
        props.put("com.sun.corba.ee.giop.ORBGIOPVersion", "1.1");
        props.put("com.sun.corba.ee.ORBRegisterMBeans", "false");
        _orb = ORB.init(new String[0], props);
        _poa = POAHelper.narrow(_orb.resolve_initial_references("RootPOA"));
        _poa.the_POAManager().activate();
        // components of this process find the server's objects at its address
        System.setProperty("com.sybase.CORBA.NameServiceURL", _url);
        _current = this;
        serve("Jaguar/Repository", new Repository());
        serve("M", new Manager());
    }

    /**
     * Starts the server and its naming service on 127.0.0.1 at the port (0: a free port).
     */
    public static AppServer start(int port, String serverName, File repository) throws Exception
    {
        if (port == 0) {
            ServerSocket s = new ServerSocket(0);
            port = s.getLocalPort();
            s.close();
        }
        AppServer server = new AppServer(port, serverName, repository);
        // the naming service component, started as the server starts its service components
        NamingContextImpl root = new NamingContextImpl();
        root.start();
        root.run();
        Naming naming = server.new Naming(root);
        server.serve("NameService", naming);
        server.serve(server.key(root), naming);
        return server;
    }

    public static void main(String[] args) throws Exception
    {
        AppServer server = start(Integer.getInteger("com.sybase.jaguar.standin.port", 9000).intValue(),
                                 System.getProperty("com.sybase.jaguar.standin.server", "Jaguar"),
                                 new File(System.getProperty("com.sybase.jaguar.standin.repository",
                                                             "stubs/jaguar/Repository")));
        System.out.println("Application server stand-in at " + server.url());
        server._orb.run();
    }

    public void stop()
    {
        _orb.shutdown(false);
    }

    public String url()
    {
        return _url;
    }

    static String serverName()
    {
        return _current == null ? "Jaguar" : _current._serverName;
    }

    static String managerURL()
    {
        return _current == null ? "" : _current._url;
    }

    /**
     * The server's objects are known by their names: a request for the name is forwarded to the
     * object.
     */
    private void serve(String name, Servant servant) throws Exception
    {
        ((com.sun.corba.ee.impl.orb.ORBImpl) _orb).register_initial_reference(name, _poa.servant_to_reference(servant));
    }

    private String key(com.sybase.CORBA.ObjectRef ref)
    {
        return new String(ref._profiles[0].getKey());
    }

    /**
     * A user exception's reply: its repository id, then (written by the caller) its members.
     */
    private static OutputStream exceptionReply(ResponseHandler rh, String id)
    {
        OutputStream out = rh.createExceptionReply();
        out.write_string(id);
        return out;
    }

    /**
     * The same object as a reference of the project's ORB, which the components take.
     */
    private org.omg.CORBA.Object toClient(org.omg.CORBA.Object obj)
    {
        return obj == null ? null : _client.string_to_object(_orb.object_to_string(obj));
    }

    private org.omg.CORBA.Object toServed(org.omg.CORBA.Object obj)
    {
        return obj == null ? null : _orb.string_to_object(_client.object_to_string(obj));
    }

    /**
     * The repository (Jaguar::Repository): lookup, items and exists, read from the folder.
     */
    class Repository extends Servant implements InvokeHandler
    {
        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:Jaguar/Repository:1.0" };
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            String kind = in.read_string();
            String name = in.read_string();
            File file = new File(new File(_repository, kind), name + ".props");
            if (method.equals("exists")) {
                OutputStream out = rh.createReply();
                out.write_boolean(file.isFile());
                return out;
            }
            if (method.equals("lookup")) {
                Properties props = new Properties();
                try {
                    FileInputStream f = new FileInputStream(file);
                    props.load(f);
                    f.close();
                } catch (Exception e) {
                    OutputStream out = exceptionReply(rh, LookupErrorHelper.id());
                    LookupErrorHelper.write(out, new LookupError(kind + " " + name + ": " + e));
                    return out;
                }
                Vector v = new Vector();
                for (java.util.Enumeration e = props.propertyNames(); e.hasMoreElements();) {
                    String p = (String) e.nextElement();
                    v.addElement(new Property(p, props.getProperty(p)));
                }
                Property[] result = new Property[v.size()];
                v.copyInto(result);
                OutputStream out = rh.createReply();
                PropertiesHelper.write(out, result);
                return out;
            }
            if (method.equals("items")) {
                // one row an entity: its kind, its name and its full name folder/name
                File[] files = new File(new File(_repository, kind), name).listFiles();
                Vector v = new Vector();
                for (int i = 0; files != null && i < files.length; i++) {
                    String n = files[i].getName();
                    if (n.endsWith(".props")) {
                        n = n.substring(0, n.length() - 6);
                        v.addElement(new String[] { kind, n, name + "/" + n });
                    }
                }
                String[][] rows = new String[v.size()][];
                v.copyInto(rows);
                OutputStream out = rh.createReply();
                ViewHelper.write(out, rows);
                return out;
            }
            throw new org.omg.CORBA.BAD_OPERATION(method);
        }
    }

    /**
     * The session manager (SessionManager::Manager, the server's object M): every user may open
     * a session; sign-in is not checked here.
     */
    class Manager extends Servant implements InvokeHandler
    {
        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:SessionManager/Manager:1.0" };
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            if (!method.equals("createSession"))
                throw new org.omg.CORBA.BAD_OPERATION(method);
            Session session = new Session(in.read_string());
            in.read_string();
            OutputStream out = rh.createReply();
            try {
                out.write_Object(_poa.servant_to_reference(session));
            } catch (Exception e) {
                throw new org.omg.CORBA.INTERNAL(e.toString());
            }
            return out;
        }
    }

    /**
     * A user's session (SessionManager::Session); the jobs here call none of its operations.
     */
    class Session extends Servant implements InvokeHandler
    {
        final String _user;

        Session(String user)
        {
            _user = user;
        }

        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:SessionManager/Session:1.0" };
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            throw new org.omg.CORBA.BAD_OPERATION(method);
        }
    }

    /**
     * A naming context (CosNaming::NamingContext) of the naming service component.
     */
    class Naming extends Servant implements InvokeHandler
    {
        private final NamingContextImpl _impl;

        Naming(NamingContextImpl impl)
        {
            _impl = impl;
        }

        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:omg.org/CosNaming/NamingContext:1.0" };
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            try {
                NameComponent[] name = method.equals("list") ? null : NameHelper.read(in);
                if (method.equals("bind")) {
                    _impl.bind(name, toClient(in.read_Object()));
                    return rh.createReply();
                }
                if (method.equals("rebind")) {
                    _impl.rebind(name, toClient(in.read_Object()));
                    return rh.createReply();
                }
                if (method.equals("unbind")) {
                    _impl.unbind(name);
                    return rh.createReply();
                }
                if (method.equals("resolve")) {
                    org.omg.CORBA.Object obj = _impl.resolve(name);
                    OutputStream out = rh.createReply();
                    out.write_Object(toServed(obj));
                    return out;
                }
                if (method.equals("list")) {
                    BindingListHolder list = new BindingListHolder();
                    BindingIteratorHolder rest = new BindingIteratorHolder();
                    _impl.list(in.read_ulong(), list, rest);
                    OutputStream out = rh.createReply();
                    BindingListHelper.write(out, list.value);
                    out.write_Object(toServed(rest.value));
                    return out;
                }
            } catch (NotFound e) {
                OutputStream out = exceptionReply(rh, NotFoundHelper.id());
                NotFoundHelper.write(out, e);
                return out;
            } catch (AlreadyBound e) {
                OutputStream out = exceptionReply(rh, AlreadyBoundHelper.id());
                AlreadyBoundHelper.write(out, e);
                return out;
            } catch (InvalidName e) {
                OutputStream out = exceptionReply(rh, InvalidNameHelper.id());
                InvalidNameHelper.write(out, e);
                return out;
            } catch (CannotProceed e) {
                OutputStream out = exceptionReply(rh, CannotProceedHelper.id());
                CannotProceedHelper.write(out, e);
                return out;
            }
            throw new org.omg.CORBA.BAD_OPERATION(method);
        }
    }
}
