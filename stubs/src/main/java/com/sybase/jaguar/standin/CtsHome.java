// Stand-in for the application server's home of a Java component (its Session.lookup and
// ObjectContext.lookup give it): create makes a new instance, which the server initializes with the
// create's arguments (the instance's ctsCreate and ctsPostCreate, when its class has them), or
// reaches the one instance of a service component the server started.
package com.sybase.jaguar.standin;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * The home's interface is the component's com.sybase.jaguar.component.home property, else
 * SessionManager::Factory. Arguments are read as ctsCreate's parameters: strings, longs, booleans
 * and binaries (BCD::Binary).
 */
class CtsHome extends Servant implements InvokeHandler
{
    private final NamingHost _host;
    private final String _name;
    private final String _user;
    private final String _password;

    CtsHome(NamingHost host, String name, String user, String password)
    {
        _host = host;
        _name = name;
        _user = user;
        _password = password;
    }

    public String[] _all_interfaces(POA poa, byte[] id)
    {
        String home;
        try {
            home = _host.component(_name).getProperty("com.sybase.jaguar.component.home");
        } catch (java.io.IOException e) {
            throw new org.omg.CORBA.OBJECT_NOT_EXIST(_name + ": " + e);
        }
        if (home == null)
            return new String[] { "IDL:SessionManager/Factory:1.0" };
        return new String[] { "IDL:" + home.trim().replace("::", "/") + ":1.0", "IDL:SessionManager/Factory:1.0" };
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
    {
        if (!method.equals("create"))
            throw new org.omg.CORBA.BAD_OPERATION(method);
        NamingHost.Component instance;
        // a service component that the server started has its one instance
        Object service = _host.service(_name);
        try {
            instance = _host.new Component(_name, _user, _password, service);
        } catch (Exception e) {
            throw new org.omg.CORBA.OBJECT_NOT_EXIST(_name + ": " + e);
        }
        java.lang.reflect.Method create = service != null ? null : instance.method("ctsCreate", -1);
        if (create != null) {
            Class<?>[] types = create.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == String.class)
                    args[i] = in.read_string();
                else if (types[i] == int.class)
                    args[i] = in.read_long();
                else if (types[i] == boolean.class)
                    args[i] = in.read_boolean();
                else if (types[i] == byte[].class)
                    args[i] = BCD.BinaryHelper.read(in);
                else
                    throw new org.omg.CORBA.BAD_PARAM(types[i].getName());
            }
            instance.serverCall("ctsCreate", args);
            if (instance.method("ctsPostCreate", args.length) != null)
                instance.serverCall("ctsPostCreate", args);
        }
        OutputStream out = rh.createReply();
        out.write_Object(_host.reference(instance));
        return out;
    }
}
