// Stand-in for the application server's object context (CtsComponents::ObjectContext), which the
// server hands a Java component's instance with setObjectContext: the component's properties, the
// instance's own reference, the homes of the server's components, the caller's roles and the
// rollback-only mark of its work.
package com.sybase.jaguar.standin;

import CtsComponents.Property;
import CtsComponents.PropertyValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * A caller's roles are those users.props of the server's home gives the user
 * ("user=password,role,..."). The server's work runs in no transaction, so the rollback-only mark
 * only records the instance's vote. Storage, the transaction current, session information and the
 * naming environment are not provided.
 */
class CtsContext extends org.omg.CORBA.portable.ObjectImpl implements CtsComponents.ObjectContext
{
    private final NamingHost _host;
    private final NamingHost.Component _component;
    private boolean _rollbackOnly;

    CtsContext(NamingHost host, NamingHost.Component component)
    {
        _host = host;
        _component = component;
    }

    public String[] _ids()
    {
        return new String[] { CtsComponents.ObjectContextHelper.id() };
    }

    public org.omg.CORBA.InterfaceDef _get_interface()
    {
        throw new NO_IMPLEMENT("_get_interface");
    }

    public org.omg.CORBA.ImplementationDef _get_implementation()
    {
        throw new NO_IMPLEMENT("_get_implementation");
    }

    public PropertyValue getProperty(String name)
    {
        PropertyValue value = new PropertyValue();
        String s = _component._props.getProperty(name);
        if (s == null)
            value.nullValue(0);
        else
            value.stringValue(s.trim());
        return value;
    }

    public Property[] getProperties()
    {
        Vector properties = new Vector();
        for (Enumeration e = _component._props.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            properties.addElement(new Property(name, getProperty(name)));
        }
        Property[] result = new Property[properties.size()];
        properties.copyInto(result);
        return result;
    }

    public org.omg.CORBA.Object getObject()
    {
        return _host.toClient(_host.reference(_component));
    }

    /**
     * The home of a component: "local:<package>/<name>" or "<package>/<name>".
     */
    public org.omg.CORBA.Object lookup(String name)
    {
        String user = _sk_Jaguar_JavatoServer.user();
        return _host.toClient(_host.reference(new CtsHome(_host, name.startsWith("local:") ? name.substring(6) : name,
                                                          user == null ? NamingHost.SYSTEM_USER : user, "")));
    }

    public boolean isCallerInRole(String role)
    {
        String user = _sk_Jaguar_JavatoServer.user();
        Properties users = new Properties();
        File file = new File(_host._home, "users.props");
        if (user == null || !file.isFile())
            return false;
        try (InputStream in = new FileInputStream(file)) {
            users.load(in);
        } catch (java.io.IOException e) {
            throw new org.omg.CORBA.PERSIST_STORE(e.toString());
        }
        String entry = users.getProperty(user);
        if (entry == null)
            return false;
        String[] parts = entry.split(",");
        for (int i = 1; i < parts.length; i++)
            if (parts[i].trim().equals(role))
                return true;
        return false;
    }

    public void setRollbackOnly()
    {
        _rollbackOnly = true;
    }

    public boolean getRollbackOnly()
    {
        return _rollbackOnly;
    }

    public void setComplete()
    {
    }

    public CtsComponents.Storage getStorage()
    {
        throw new NO_IMPLEMENT("getStorage");
    }

    public CtsComponents.StorageKey getStorageKey()
    {
        throw new NO_IMPLEMENT("getStorageKey");
    }

    public org.omg.CosTransactions.Current getUserTransaction()
    {
        throw new NO_IMPLEMENT("getUserTransaction");
    }

    public CtsSecurity.SessionInfo getSessionInfo()
    {
        throw new NO_IMPLEMENT("getSessionInfo");
    }

    public byte[][] getRunAsIdentity()
    {
        return new byte[0][];
    }

    public PropertyValue lookupNameProperty(String name)
    {
        throw new NO_IMPLEMENT("lookupNameProperty");
    }
}
