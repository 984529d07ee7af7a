// Stand-in for the application server as the host of its naming service: on the server's core
// (ServletHost.startServer: the native stand-in, the repository on the served glassfish-corba-orb
// at 127.0.0.1) it creates and starts the naming service's component
// (com.sybase.CosNaming.NamingContextImpl) as the server does, and serves it and the session
// manager under the names clients reach them by.
package com.sybase.jaguar.standin;

import com.sybase.CosNaming.NamingContextImpl;

import java.io.File;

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
 * The server's home folder holds Repository/ (see RepositoryStandIn): the server's properties in
 * Server/Jaguar.props and the naming service package's in Package/CosNaming.props. Start:
 * NamingHost home; it prints the server's IIOP address, where clients find the naming service.
 */
public class NamingHost
{
    private final ORB _orb;
    private final POA _poa;
    private final com.sybase.CORBA.ORB _client = new com.sybase.CORBA.ORB();
    private final File _home;
    private final java.util.Set<String> _served = new java.util.HashSet<String>();

    private NamingHost(ORB orb, File home) throws Exception
    {
        _orb = orb;
        _home = home;
        _poa = POAHelper.narrow(_orb.resolve_initial_references("RootPOA"));
        serve("M", new Manager());
        // iiop://host:port, without a key, names the session manager too
        com.sun.corba.ee.spi.orb.ORB served = (com.sun.corba.ee.spi.orb.ORB) _orb;
        served.getLocalResolver().register("", org.glassfish.pfl.basic.func.NullaryFunction.Factory.makeConstant(
            (org.omg.CORBA.Object) served.resolve_initial_references("M")));
        served.getRequestDispatcherRegistry().registerServerRequestDispatcher(
            served.getRequestDispatcherRegistry().getServerRequestDispatcher("M"), "");
    }

    /**
     * Starts the server on the home folder, with its naming service.
     */
    public static NamingHost start(File home) throws Exception
    {
        NamingHost server = new NamingHost(ServletHost.startServer(home), home);
        // the server's Java side runs with the project's ORB as its ORB class, and learns its
        // listener, where the naming service binds the components
        System.setProperty("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        com.sybase.CORBA.ORB.local("jaguar", 0, server.url(), "", false, 0, 0, 0);
        server.serveComponents();
        server.resolveKeys();
        // the naming service component, started as the server starts its service components
        NamingContextImpl root = new NamingContextImpl();
        root.start();
        Naming naming = server.new Naming(root);
        server.serve("NameService", naming);
        server._keyed.put(new String(root._profiles[0].getKey()), server.reference(naming));
        root.run();
        return server;
    }

    private final java.util.Map<String, org.omg.CORBA.Object> _keyed = new java.util.HashMap<String, org.omg.CORBA.Object>();

    /**
     * Requests for keys that no object is registered under reach the object the key names: a
     * naming context of the naming service (PCosNaming/NamingContext\0<instance>).
     */
    private void resolveKeys()
    {
        com.sun.corba.ee.spi.orb.ORB served = (com.sun.corba.ee.spi.orb.ORB) _orb;
        final com.sun.corba.ee.spi.resolver.LocalResolver named = served.getLocalResolver();
        served.setLocalResolver(new com.sun.corba.ee.spi.resolver.LocalResolver() {
            public void register(String id, org.glassfish.pfl.basic.func.NullaryFunction<org.omg.CORBA.Object> object) {
                named.register(id, object);
            }

            public java.util.Set<String> list() {
                return named.list();
            }

            public org.omg.CORBA.Object resolve(String id) {
                org.omg.CORBA.Object obj = named.resolve(id);
                if (obj != null)
                    return obj;
                String context = "PCosNaming/NamingContext\0";
                synchronized (_keyed) {
                    obj = _keyed.get(id);
                    if (obj == null && id.startsWith(context)) {
                        // the context's instance is its path, then a tab and the bind password
                        String instance = id.substring(context.length());
                        int tab = instance.indexOf('\t');
                        NamingContextImpl impl = new NamingContextImpl(instance);
                        impl.init(null, tab < 0 ? instance : instance.substring(0, tab), tab < 0 ? "" : instance.substring(tab + 1));
                        obj = reference(new Naming(impl));
                    }
                    if (obj != null)
                        _keyed.put(id, obj);
                    return obj;
                }
            }
        });
        served.getRequestDispatcherRegistry().registerServerRequestDispatcher(
            served.getRequestDispatcherRegistry().getServerRequestDispatcher("M"), com.sun.corba.ee.spi.misc.ORBConstants.DEFAULT_SCID);
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length < 1) {
            System.err.println("usage: NamingHost <server home>");
            System.exit(2);
        }
        NamingHost server = start(new File(args[0]));
        System.out.println("Application server stand-in at " + server.url());
        server._orb.run();
    }

    public void stop()
    {
        _orb.shutdown(false);
    }

    public String url()
    {
        return ServletHost.managerURL();
    }

    /**
     * The server's objects are known by their names: a request for the name is forwarded to the
     * object.
     */
    void serve(String name, Servant servant) throws Exception
    {
        _served.add(name);
        ((com.sun.corba.ee.spi.orb.ORB) _orb).register_initial_reference(name, _poa.servant_to_reference(servant));
    }

    /**
     * Serves each component of the repository (Repository/Component/<package>/<name>.props) as its
     * factory, under the key F<package>/<name>\0 of the references the naming service binds: an
     * EJB component's factory is its home.
     */
    private void serveComponents() throws Exception
    {
        File[] packages = new File(_home, "Repository/Component").listFiles(File::isDirectory);
        for (File pkg : packages == null ? new File[0] : packages) {
            for (File f : pkg.listFiles((d, n) -> n.endsWith(".props"))) {
                String name = pkg.getName() + "/" + f.getName().substring(0, f.getName().length() - 6);
                java.util.Properties props = component(name);
                Servant factory = props.getProperty("com.sybase.jaguar.component.type", "").trim().equals("ejb")
                    ? new EjbHome(this, props) : new Factory(name);
                org.omg.CORBA.Object ref = _poa.servant_to_reference(factory);
                ((com.sun.corba.ee.spi.orb.ORB) _orb).register_initial_reference("F" + name + "\0", ref);
                _factories.put(name, ref);
                _factories.put(props.getProperty("com.sybase.jaguar.component.bind.naming", name).trim(), ref);
            }
        }
    }

    private final java.util.Map<String, org.omg.CORBA.Object> _factories = new java.util.HashMap<String, org.omg.CORBA.Object>();

    /** The properties of a component of the repository. */
    java.util.Properties component(String name) throws java.io.IOException
    {
        java.util.Properties props = new java.util.Properties();
        try (java.io.InputStream in = new java.io.FileInputStream(new File(_home, "Repository/Component/" + name + ".props"))) {
            props.load(in);
        }
        return props;
    }

    org.omg.CORBA.Object reference(Servant servant)
    {
        try {
            return _poa.servant_to_reference(servant);
        } catch (Exception e) {
            throw new org.omg.CORBA.INTERNAL(e.toString());
        }
    }

    /**
     * One of the server's own objects (Jaguar/Repository, Jaguar/Management...) by its name, or null.
     */
    private org.omg.CORBA.Object serverObject(String name)
    {
        if (!_served.contains(name) && !name.equals("Jaguar/Repository"))
            return null;
        try {
            return _orb.resolve_initial_references(name);
        } catch (org.omg.CORBA.ORBPackage.InvalidName e) {
            return null;
        }
    }

    ORB orb()
    {
        return _orb;
    }

    /**
     * A user exception's reply: its repository id, then (written by the caller) its members.
     */
    static OutputStream exceptionReply(ResponseHandler rh, String id)
    {
        OutputStream out = rh.createExceptionReply();
        out.write_string(id);
        return out;
    }

    /**
     * The same object as a reference of the project's ORB, which the components take.
     */
    org.omg.CORBA.Object toClient(org.omg.CORBA.Object obj)
    {
        return obj == null ? null : _client.string_to_object(_orb.object_to_string(obj));
    }

    private org.omg.CORBA.Object toServed(org.omg.CORBA.Object obj)
    {
        return obj == null ? null : _orb.string_to_object(_client.object_to_string(obj));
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
     * A user's session (SessionManager::Session): create makes a new instance of the named
     * component; lookup finds a component's factory by its name or the name it is bound under.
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
            String name = in.read_string();
            if (method.equals("lookup")) {
                org.omg.CORBA.Object factory = _factories.get(name.startsWith("/") ? name.substring(1) : name);
                if (factory == null)
                    throw new org.omg.CORBA.OBJECT_NOT_EXIST(name);
                OutputStream out = rh.createReply();
                out.write_Object(factory);
                return out;
            }
            if (!method.equals("create"))
                throw new org.omg.CORBA.BAD_OPERATION(method);
            try {
                OutputStream out = rh.createReply();
                out.write_Object(serverObject(name) != null ? serverObject(name) : _poa.servant_to_reference(new Component(name, _user)));
                return out;
            } catch (Exception e) {
                throw new org.omg.CORBA.INV_OBJREF(name + ": " + e);
            }
        }
    }

    /**
     * A Java component's factory (SessionManager::Factory): create makes a new instance.
     */
    class Factory extends Servant implements InvokeHandler
    {
        private final String _name;

        Factory(String name)
        {
            _name = name;
        }

        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:SessionManager/Factory:1.0" };
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            if (!method.equals("create"))
                throw new org.omg.CORBA.BAD_OPERATION(method);
            try {
                OutputStream out = rh.createReply();
                out.write_Object(_poa.servant_to_reference(new Component(_name, null)));
                return out;
            } catch (Exception e) {
                throw new org.omg.CORBA.INV_OBJREF(_name + ": " + e);
            }
        }
    }

    /**
     * An instance of a Java component of the repository (Repository/Component/<package>/<name>.props:
     * its interfaces and Java class), created and called through the skeleton the IDL compiler
     * generates for it (<class's package>._sk_<package>_<name>); calls run as the session's user.
     */
    class Component extends Servant implements InvokeHandler
    {
        private final String _user;
        private final String _id;
        private final Object _impl;
        private final java.lang.reflect.Method _skeleton;

        Component(String name, String user) throws Exception
        {
            java.util.Properties props = component(name);
            String impl = props.getProperty("com.sybase.jaguar.component.java.class").trim();
            Class<?> sk = Class.forName(impl.substring(0, impl.lastIndexOf('.') + 1) + "_sk_" + name.replace('/', '_').replace('.', '_'));
            _impl = sk.getMethod("create").invoke(null);
            _skeleton = sk.getMethod("invoke", Object.class, String.class, InputStream.class, OutputStream.class);
            _id = "IDL:" + props.getProperty("com.sybase.jaguar.component.interfaces").split(",")[0].trim().replace("::", "/") + ":1.0";
            _user = user;
        }

        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { _id };
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            OutputStream out = rh.createReply();
            String failure;
            String previous = _sk_Jaguar_JavatoServer.setUserName(_user);
            try {
                failure = (String) _skeleton.invoke(null, _impl, method, in, out);
            } catch (Exception e) {
                throw new org.omg.CORBA.INTERNAL(e.toString());
            } finally {
                _sk_Jaguar_JavatoServer.setUserName(previous);
            }
            if (failure == null)
                return out;
            try {
                throw (org.omg.CORBA.SystemException) Class.forName(failure).getConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new org.omg.CORBA.UNKNOWN(failure);
            }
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
