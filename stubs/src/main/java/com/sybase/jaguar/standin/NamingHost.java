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
        // the naming service component, started as the server starts its service components
        NamingContextImpl root = new NamingContextImpl();
        root.start();
        root.run();
        Naming naming = server.new Naming(root);
        server.serve("NameService", naming);
        server.serve(new String(root._profiles[0].getKey()), naming);
        return server;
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
    private void serve(String name, Servant servant) throws Exception
    {
        ((com.sun.corba.ee.spi.orb.ORB) _orb).register_initial_reference(name, _poa.servant_to_reference(servant));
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
     * component.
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
            if (!method.equals("create"))
                throw new org.omg.CORBA.BAD_OPERATION(method);
            String name = in.read_string();
            try {
                OutputStream out = rh.createReply();
                out.write_Object(_poa.servant_to_reference(new Component(name, _user)));
                return out;
            } catch (Exception e) {
                throw new org.omg.CORBA.INV_OBJREF(name + ": " + e);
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
            java.util.Properties props = new java.util.Properties();
            try (java.io.InputStream in = new java.io.FileInputStream(new File(_home, "Repository/Component/" + name + ".props"))) {
                props.load(in);
            }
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
