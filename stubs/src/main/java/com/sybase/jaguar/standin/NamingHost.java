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
    final File _home;
    private final java.util.Set<String> _served = new java.util.HashSet<String>();

    /** The user the server's own calls run as (it starts its services and their threads). */
    public static final String SYSTEM_USER = "jagadmin";

    /** The service components the server runs, one instance each, by name. */
    private final java.util.Map<String, Object> _services = new java.util.HashMap<String, Object>();

    private NamingHost(ORB orb, File home) throws Exception
    {
        _orb = orb;
        _home = home;
        _poa = POAHelper.narrow(_orb.resolve_initial_references("RootPOA"));
        serve("M", new Manager());
        // iiop://host:port, without a key, names the session manager too
        com.sun.corba.ee.spi.orb.ORB served = (com.sun.corba.ee.spi.orb.ORB) _orb;
        served.getLocalResolver().register("", org.glassfish.pfl.basic.func.NullaryFunction.Factory.makeConstant(
            served.resolve_initial_references("M")));
        served.getRequestDispatcherRegistry().registerServerRequestDispatcher(
            served.getRequestDispatcherRegistry().getServerRequestDispatcher("M"), "");
    }

    /**
     * Starts the server's core on the home folder (ServletHost.startServer) with its session
     * manager.
     */
    public static NamingHost core(File home) throws Exception
    {
        return new NamingHost(ServletHost.startServer(home), home);
    }

    /**
     * Starts the server on the home folder, with its naming service.
     */
    public static NamingHost start(File home) throws Exception
    {
        NamingHost server = core(home);
        // The naming service binds the server's components at the listeners the server has told
        // its Java side of, into contexts by package, which the stand-in does not serve while the
        // service loads: the server tells its listener once the service has started, and binds its
        // EJB components' homes itself.
        com.sybase.CORBA.ORB.local("jaguar", 0, "", "", false, 0, 0, 0);
        // the naming service component, started as the server starts its service components
        NamingContextImpl root = new NamingContextImpl();
        root.start();
        root.run();
        Naming naming = server.new Naming(root);
        server.serve("NameService", naming);
        server.serve(new String(root._profiles[0].getKey()), naming);
        server.serveEjbComponents(root);
        server._naming = root;
        // the server's Java side learns its listener: inside the server iiop://0:0 reaches it
        com.sybase.CORBA.ORB.local("jaguar", 0, server.url(), "", false, 0, 0, 0);
        return server;
    }

    /** The naming service's root context, once it has started. */
    private NamingContextImpl _naming;

    /** The object bound under the name in the naming service's root context, or null. */
    private org.omg.CORBA.Object bound(String name)
    {
        if (_naming == null)
            return null;
        try {
            return toServed(_naming.resolve(new NameComponent[] { new NameComponent(name, "") }));
        } catch (org.omg.CORBA.UserException e) {
            return null;
        }
    }

    /** The homes of the EJB components, by component name and by the name they are bound under. */
    private final java.util.Map<String, org.omg.CORBA.Object> _ejbHomes = new java.util.HashMap<String, org.omg.CORBA.Object>();

    /**
     * Serves the home of each EJB component of the repository (component type ejb) under the key
     * F<package>/<name>\0 of the references the server binds for its components, and binds it in
     * the naming service under its bind name (com.sybase.jaguar.component.bind.naming).
     */
    private void serveEjbComponents(NamingContextImpl root) throws Exception
    {
        File[] packages = new File(_home, "Repository/Component").listFiles(File::isDirectory);
        for (File pkg : packages == null ? new File[0] : packages) {
            for (File f : pkg.listFiles((d, n) -> n.endsWith(".props"))) {
                String name = pkg.getName() + "/" + f.getName().substring(0, f.getName().length() - 6);
                java.util.Properties props = component(name);
                if (!props.getProperty("com.sybase.jaguar.component.type", "").trim().equals("ejb"))
                    continue;
                org.omg.CORBA.Object home = _poa.servant_to_reference(new EjbHome(this, props));
                ((com.sun.corba.ee.spi.orb.ORB) _orb).register_initial_reference("F" + name + "\0", home);
                String bound = props.getProperty("com.sybase.jaguar.component.bind.naming", name).trim();
                _ejbHomes.put(name, home);
                _ejbHomes.put(bound, home);
                root.rebind(new NameComponent[] { new NameComponent(bound, "") }, toClient(home));
            }
        }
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

    /**
     * Starts a service component as the server does: one instance, which gets its object context,
     * then start() and, in a thread of its own, run(); a session's create of its name reaches that
     * instance.
     */
    public void startService(String name) throws Exception
    {
        final Component service = new Component(name, SYSTEM_USER, "", null);
        synchronized (_services) {
            _services.put(name, service._impl);
        }
        service.call("start");
        Thread run = new Thread(() -> service.call("run"), name);
        run.setDaemon(true);
        run.start();
    }

    /** The instance of the service component of that name that the server started, or null. */
    Object service(String name)
    {
        synchronized (_services) {
            return _services.get(name);
        }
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

    /** The server's classes: its class path, then the home's java/classes and its jars (where deploy puts them). */
    private ClassLoader _classes;

    ClassLoader classes() throws java.io.IOException
    {
        if (_classes == null) {
            File dir = new File(_home, "java/classes");
            File[] jars = dir.listFiles((d, n) -> n.endsWith(".jar"));
            java.util.List<java.net.URL> urls = new java.util.ArrayList<java.net.URL>();
            urls.add(dir.toURI().toURL());
            for (File jar : jars == null ? new File[0] : jars)
                urls.add(jar.toURI().toURL());
            _classes = new java.net.URLClassLoader(urls.toArray(new java.net.URL[0]), NamingHost.class.getClassLoader());
        }
        return _classes;
    }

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

    org.omg.CORBA.Object toServed(org.omg.CORBA.Object obj)
    {
        return obj == null ? null : _orb.string_to_object(_client.object_to_string(obj));
    }

    /** The users who may sign in (users.props: user=password,roles), or null when anyone may. */
    java.util.Properties _users;

    /**
     * The session manager (SessionManager::Manager, the server's object M): a session for a user
     * and password of _users (the server refuses others with NO_PERMISSION), or for anyone when
     * the server checks no users.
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
            Session session = new Session(in.read_string(), in.read_string());
            String entry = _users == null ? null : _users.getProperty(session._user);
            if (_users != null && (entry == null || !entry.split(",")[0].trim().equals(session._password)))
                throw new org.omg.CORBA.NO_PERMISSION("sign-in refused: " + session._user);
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
     * component, or reaches the instance of a service component or one of the server's own objects
     * (Jaguar/Repository, Jaguar/Management); lookup gives what a name is bound to in the naming
     * service (an EJB component's home), else the home of a component ("local:<package>/<name>" or
     * "<package>/<name>").
     */
    class Session extends Servant implements InvokeHandler
    {
        final String _user;
        final String _password;

        Session(String user, String password)
        {
            _user = user;
            _password = password;
        }

        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:SessionManager/Session:1.0" };
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            String name = in.read_string();
            try {
                org.omg.CORBA.Object obj;
                if (method.equals("lookup")) {
                    // a name bound in the naming service gives what is bound there (an EJB
                    // component's home), else the home of the component of that name
                    obj = name.startsWith("local:") ? null : bound(name.startsWith("/") ? name.substring(1) : name);
                    if (name.startsWith("local:"))
                        name = name.substring(6);
                    if (obj == null)
                        obj = _ejbHomes.get(name.startsWith("/") ? name.substring(1) : name);
                    if (obj == null)
                        obj = _poa.servant_to_reference(new CtsHome(NamingHost.this, name, _user, _password));
                } else if (!method.equals("create")) {
                    throw new org.omg.CORBA.BAD_OPERATION(method);
                } else if ((obj = serverObject(name)) == null) {
                    Object service;
                    synchronized (_services) {
                        service = _services.get(name);
                    }
                    obj = _poa.servant_to_reference(new Component(name, _user, _password, service));
                }
                OutputStream out = rh.createReply();
                out.write_Object(obj);
                return out;
            } catch (org.omg.CORBA.SystemException e) {
                throw e;
            } catch (Exception e) {
                throw new org.omg.CORBA.INV_OBJREF(name + ": " + e);
            }
        }
    }

    /**
     * An instance of a Java component of the repository (Repository/Component/<package>/<name>.props:
     * its interfaces and Java class), created and called through the skeleton the IDL compiler
     * generates for it (<class's package>._sk_<package>_<name>); calls run as the session's user.
     * The server's own calls on a new instance (its object context, for a class that takes one:
     * setObjectContext) run as the server's user. Object references in the calls are the project
     * ORB's, as the components get them inside the server.
     */
    class Component extends Servant implements InvokeHandler
    {
        final String _name;
        final java.util.Properties _props;
        final Object _impl;
        private final String _user;
        private final String _password;
        private final String[] _ids;
        private final java.lang.reflect.Method _skeleton;

        Component(String name, String user) throws Exception
        {
            this(name, user, "", null);
        }

        /**
         * A new instance that runs as user, or another reference to the given instance (impl).
         */
        Component(String name, String user, String password, Object impl) throws Exception
        {
            _name = name;
            _props = component(name);
            String cls = _props.getProperty("com.sybase.jaguar.component.java.class").trim();
            Class<?> sk = Class.forName(cls.substring(0, cls.lastIndexOf('.') + 1) + "_sk_" + name.replace('/', '_').replace('.', '_'));
            _skeleton = sk.getMethod("invoke", Object.class, String.class, InputStream.class, OutputStream.class);
            String[] interfaces = _props.getProperty("com.sybase.jaguar.component.interfaces").split(",");
            _ids = new String[interfaces.length];
            for (int i = 0; i < interfaces.length; i++)
                _ids[i] = "IDL:" + interfaces[i].trim().replace("::", "/") + ":1.0";
            _user = user;
            _password = password;
            if (impl != null) {
                _impl = impl;
                return;
            }
            String[] previous = _sk_Jaguar_JavatoServer.setUser(SYSTEM_USER, "");
            try {
                _impl = sk.getMethod("create").invoke(null);
            } finally {
                _sk_Jaguar_JavatoServer.setUser(previous[0], previous[1]);
            }
            if (method("setObjectContext", 1) != null)
                serverCall("setObjectContext", new CtsContext(NamingHost.this, this));
        }

        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return _ids;
        }

        /** The instance's public method of that name and number of parameters (any, if negative), or null. */
        java.lang.reflect.Method method(String name, int parameters)
        {
            for (java.lang.reflect.Method m : _impl.getClass().getMethods())
                if (m.getName().equals(name) && (parameters < 0 || m.getParameterCount() == parameters))
                    return m;
            return null;
        }

        /** A call of the server on the instance (not through the skeleton), as the instance's user. */
        Object call(String method, Object... args)
        {
            return call(_user, _password, method, args);
        }

        /** A call of the server on the instance as the server's user. */
        Object serverCall(String method, Object... args)
        {
            return call(SYSTEM_USER, "", method, args);
        }

        private Object call(String user, String password, String method, Object[] args)
        {
            String[] previous = _sk_Jaguar_JavatoServer.setUser(user, password);
            try {
                return method(method, args.length).invoke(_impl, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException)
                    throw (RuntimeException) e.getCause();
                throw new org.omg.CORBA.UNKNOWN(e.getCause().toString());
            } catch (ReflectiveOperationException e) {
                throw new org.omg.CORBA.BAD_OPERATION(_name + "." + method + ": " + e);
            } finally {
                _sk_Jaguar_JavatoServer.setUser(previous[0], previous[1]);
            }
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            OutputStream out = rh.createReply();
            String failure;
            String[] previous = _sk_Jaguar_JavatoServer.setUser(_user, _password);
            try {
                failure = (String) _skeleton.invoke(null, _impl, method, new ComponentStreams.In(in, NamingHost.this),
                                                    new ComponentStreams.Out(out, NamingHost.this));
            } catch (Exception e) {
                throw new org.omg.CORBA.INTERNAL(e.toString());
            } finally {
                _sk_Jaguar_JavatoServer.setUser(previous[0], previous[1]);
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
            // Only bind, rebind, unbind, resolve and list are served, and any other operation ends
            // here as BAD_OPERATION. The OMG CosNaming NamingContext interface also defines
            // bind_context, rebind_context, new_context, bind_new_context and destroy, so a client
            // that makes or binds sub-contexts through this servant gets a system exception
            // instead.
            throw new org.omg.CORBA.BAD_OPERATION(method);
        }
    }
}
