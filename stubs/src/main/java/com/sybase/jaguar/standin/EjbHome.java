// Stand-in for the application server's EJB container: the home of an EJB component of the
// repository (its bean class, home and remote interfaces), served over IIOP on the served
// glassfish-corba-orb, and the EJB objects it creates or finds. Session beans get a context and
// ejbCreate; entity beans (bean-managed persistence) are found through their ejbFind and ejbCreate
// methods and, for each business call, activated, loaded, called and stored. Arguments and results
// travel as the component's stubs send them.
package com.sybase.jaguar.standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

class EjbHome extends Servant implements InvokeHandler {
    private final NamingHost host;
    private final Class<?> bean;
    private final Class<?> home;
    private final Class<?> remote;
    private final boolean session;
    private final boolean stateless;

    EjbHome(NamingHost host, Properties props) throws ClassNotFoundException, java.io.IOException {
        this.host = host;
        ClassLoader classes = host.classes();
        bean = Class.forName(props.getProperty("com.sybase.jaguar.component.java.class").trim(), true, classes);
        home = Class.forName(javaName(props.getProperty("com.sybase.jaguar.component.home")), true, classes);
        remote = Class.forName(javaName(props.getProperty("com.sybase.jaguar.component.remote")), true, classes);
        session = SessionBean.class.isAssignableFrom(bean);
        stateless = props.getProperty("com.sybase.jaguar.component.stateless", "").trim().equals("true");
    }

    private static String javaName(String idlName) {
        return idlName.trim().replace("::", ".");
    }

    private static String id(Class<?> c) {
        return "IDL:" + c.getName().replace('.', '/') + ":1.0";
    }

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return new String[] { id(home), "IDL:JaguarEJB/J40Home:1.0", "IDL:SessionManager/Factory:1.0" };
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {
        if (method.equals("getJ40MetaData")) {
            OutputStream out = rh.createReply();
            com.sybase.ejb.J40MetaDataHelper.write(out, new com.sybase.ejb.J40MetaData(home.getName(),
                session ? "" : "java.lang.String", remote.getName(), session, stateless));
            return out;
        }
        Method m = method(home, method);
        Object[] args = read(in, m.getParameterTypes());
        try {
            Object target;
            if (session) {
                Object b = bean.getConstructor().newInstance();
                ((SessionBean) b).setSessionContext(new com.sybase.ejb.SessionContext(null));
                call(b, "ejbC" + method.substring(1), args);
                target = new EjbObject(b, null);
            } else if (method.startsWith("create")) {
                Object b = entity();
                Object key = call(b, "ejbC" + method.substring(1), args);
                call(b, "ejbPostC" + method.substring(1), args);
                target = new EjbObject(null, key);
            } else {
                target = new EjbObject(null, call(entity(), "ejbF" + method.substring(1), args));
            }
            OutputStream out = rh.createReply();
            out.write_Object(host.reference((Servant) target));
            return out;
        } catch (CreateException e) {
            OutputStream out = NamingHost.exceptionReply(rh, "IDL:CtsComponents/CreateException:1.0");
            out.write_string(e instanceof DuplicateKeyException ? "DUPLICATE_KEY" : String.valueOf(e.getMessage()));
            return out;
        } catch (FinderException e) {
            OutputStream out = NamingHost.exceptionReply(rh, "IDL:CtsComponents/FinderException:1.0");
            out.write_string(e instanceof ObjectNotFoundException ? "OBJECT_NOT_FOUND" : String.valueOf(e.getMessage()));
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            throw new org.omg.CORBA.UNKNOWN(e.toString());
        }
    }

    /** An entity bean instance with its context. */
    private Object entity() throws Exception {
        Object b = bean.getConstructor().newInstance();
        ((EntityBean) b).setEntityContext(new com.sybase.ejb.EntityContext(null));
        return b;
    }

    private static Method method(Class<?> c, String name) {
        for (Method m : c.getMethods())
            if (m.getName().equals(name))
                return m;
        throw new org.omg.CORBA.BAD_OPERATION(name);
    }

    /** Calls the bean's method of that name with these arguments; its exception is thrown as it is. */
    private static Object call(Object b, String name, Object[] args) throws Exception {
        for (Method m : b.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(b, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(b.getClass().getName() + "." + name);
    }

    private static Object[] read(InputStream in, Class<?>[] types) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t == String.class)
                args[i] = in.read_string();
            else if (t == float.class)
                args[i] = in.read_float();
            else if (t == double.class)
                args[i] = in.read_double();
            else if (t == int.class)
                args[i] = in.read_long();
            else if (t == boolean.class)
                args[i] = in.read_boolean();
            else
                throw new org.omg.CORBA.BAD_PARAM(t.getName());
        }
        return args;
    }

    private static void write(OutputStream out, Class<?> t, Object v) {
        if (t == String.class)
            out.write_string((String) v);
        else if (t == float.class)
            out.write_float((Float) v);
        else if (t == double.class)
            out.write_double((Double) v);
        else if (t == int.class)
            out.write_long((Integer) v);
        else if (t == boolean.class)
            out.write_boolean((Boolean) v);
        else if (t == TabularResults.ResultSet.class)
            TabularResults.ResultSetHelper.write(out, (TabularResults.ResultSet) v);
        else if (t != void.class)
            throw new org.omg.CORBA.BAD_PARAM(t.getName());
    }

    /**
     * An EJB object: a session bean instance, or an entity's primary key. While its bean runs, the
     * server's object context (Jaguar/ObjectContext) names this object.
     */
    class EjbObject extends Servant implements InvokeHandler {
        private final Object bean;
        private final Object key;

        EjbObject(Object bean, Object key) {
            this.bean = bean;
            this.key = key;
        }

        public String[] _all_interfaces(POA poa, byte[] objectId) {
            return new String[] { id(remote) };
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {
            OutputStream out;
            if (method.equals("get_home")) {
                out = rh.createReply();
                out.write_Object(host.reference(EjbHome.this));
                return out;
            }
            // For a session bean the key is null, so this answers the string "null"; an EJB
            // container instead fails getPrimaryKey on a session object with a RemoteException,
            // since session objects have no primary key.
            if (method.equals("getPrimaryKey")) {
                out = rh.createReply();
                out.write_string(String.valueOf(key));
                return out;
            }
            org.omg.CORBA.Object previous = _sk_Jaguar_ObjectContext.setObject(host.toClient(host.reference(this)));
            try {
                synchronized (this) {
                    Object b = bean;
                    if (b == null) {
                        b = entity();
                        call(b, "ejbActivate", new Object[0]);
                        call(b, "ejbLoad", new Object[0]);
                    }
                    // ejbRemove is called, but nothing here deactivates this object, so a session
                    // object's later calls still reach the same bean and an entity's later calls
                    // load its key anew; an EJB container answers calls on a removed object with
                    // NoSuchObjectException.
                    if (method.equals("remove")) {
                        call(b, "ejbRemove", new Object[0]);
                        return rh.createReply();
                    }
                    Method m = method(remote, method);
                    Object result = call(b, method, read(in, m.getParameterTypes()));
                    if (bean == null)
                        call(b, "ejbStore", new Object[0]);
                    out = rh.createReply();
                    write(out, m.getReturnType(), result);
                    return out;
                }
            } catch (org.omg.CORBA.SystemException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                throw new org.omg.CORBA.UNKNOWN(e.getMessage());
            } finally {
                _sk_Jaguar_ObjectContext.setObject(previous);
            }
        }
    }
}
