// Stand-in for the J2EE reference implementation's com.sun.enterprise.naming.TransientContext
// (absent): a naming context kept in memory. Names are composite names ("a/b/c"); binding a name
// creates the contexts on its way. A name beginning java:comp/ is looked up in the current
// component's context, which the naming manager on the Switch names.
package com.sun.enterprise.naming;

import com.sun.enterprise.Switch;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;

public class TransientContext implements Context
{
    private static final String JAVA_COMP = "java:comp";

    private Hashtable bindings = new Hashtable();
    private Hashtable environment = new Hashtable();

    private Name toName(String name) throws NamingException
    {
        if (name.startsWith(JAVA_COMP + "/"))
            name = Switch.getSwitch().getNamingManager().getComponentId() + name.substring(JAVA_COMP.length());
        return new CompositeName(name);
    }

    /**
     * The context that holds the last component of the name; with create, missing ones on the way
     * are made.
     */
    private TransientContext parentOf(Name name, boolean create) throws NamingException
    {
        TransientContext context = this;
        for (int i = 0; i < name.size() - 1; i++) {
            Object next = context.bindings.get(name.get(i));
            if (next == null && create)
                context.bindings.put(name.get(i), next = new TransientContext());
            if (next == null)
                throw new NameNotFoundException(name.getPrefix(i + 1).toString());
            if (!(next instanceof TransientContext))
                throw new NotContextException(name.getPrefix(i + 1).toString());
            context = (TransientContext) next;
        }
        return context;
    }

    private String last(Name name) throws NamingException
    {
        if (name.isEmpty())
            throw new NamingException("Empty name");
        return name.get(name.size() - 1);
    }

    public Object lookup(Name name) throws NamingException
    {
        // An empty name gives back this same object, whereas the javax.naming.Context contract
        // asks for a new instance whose environment can be changed on its own; here
        // addToEnvironment on the result changes this context as well.
        if (name.isEmpty())
            return this;
        Object object = parentOf(name, false).bindings.get(last(name));
        if (object == null)
            throw new NameNotFoundException(name.toString());
        try {
            return javax.naming.spi.NamingManager.getObjectInstance(object, name, this, environment);
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            NamingException failure = new NamingException("Cannot make the object bound to " + name);
            failure.setRootCause(e);
            throw failure;
        }
    }

    public Object lookup(String name) throws NamingException
    {
        return lookup(toName(name));
    }

    public void bind(Name name, Object object) throws NamingException
    {
        TransientContext parent = parentOf(name, true);
        if (parent.bindings.containsKey(last(name)))
            throw new NameAlreadyBoundException(name.toString());
        // Hashtable rejects a null object with NullPointerException, so bind and rebind fail on
        // null here, although the javax.naming.Context contract allows a null object to be bound.
        parent.bindings.put(last(name), object);
    }

    public void bind(String name, Object object) throws NamingException
    {
        bind(toName(name), object);
    }

    public void rebind(Name name, Object object) throws NamingException
    {
        parentOf(name, true).bindings.put(last(name), object);
    }

    public void rebind(String name, Object object) throws NamingException
    {
        rebind(toName(name), object);
    }

    public void unbind(Name name) throws NamingException
    {
        parentOf(name, false).bindings.remove(last(name));
    }

    public void unbind(String name) throws NamingException
    {
        unbind(toName(name));
    }

    public void rename(Name oldName, Name newName) throws NamingException
    {
        Object object = parentOf(oldName, false).bindings.get(last(oldName));
        if (object == null)
            throw new NameNotFoundException(oldName.toString());
        bind(newName, object);
        unbind(oldName);
    }

    public void rename(String oldName, String newName) throws NamingException
    {
        rename(toName(oldName), toName(newName));
    }

    /**
     * The names bound in this context and their objects.
     */
    public Hashtable list()
    {
        return (Hashtable) bindings.clone();
    }

    public Hashtable listContext(String name) throws NamingException
    {
        Object context = lookup(name);
        if (!(context instanceof TransientContext))
            throw new NotContextException(name);
        return ((TransientContext) context).list();
    }

    public NamingEnumeration list(Name name) throws NamingException
    {
        return enumerate(name, false);
    }

    public NamingEnumeration list(String name) throws NamingException
    {
        return list(toName(name));
    }

    public NamingEnumeration listBindings(Name name) throws NamingException
    {
        return enumerate(name, true);
    }

    public NamingEnumeration listBindings(String name) throws NamingException
    {
        return listBindings(toName(name));
    }

    private NamingEnumeration enumerate(Name name, boolean withObjects) throws NamingException
    {
        Object context = lookup(name);
        if (!(context instanceof TransientContext))
            throw new NotContextException(name.toString());
        Hashtable table = ((TransientContext) context).bindings;
        Vector result = new Vector();
        for (Enumeration e = table.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            Object object = table.get(key);
            result.addElement(withObjects ? new Binding(key, object) : new NameClassPair(key, object.getClass().getName()));
        }
        return new Entries(result);
    }

    public Context createSubcontext(Name name) throws NamingException
    {
        TransientContext context = new TransientContext();
        bind(name, context);
        return context;
    }

    public Context createSubcontext(String name) throws NamingException
    {
        return createSubcontext(toName(name));
    }

    /**
     * Removes the context with all it holds.
     */
    public void destroySubcontext(Name name) throws NamingException
    {
        TransientContext parent = parentOf(name, false);
        Object context = parent.bindings.get(last(name));
        if (context != null && !(context instanceof TransientContext))
            throw new NotContextException(name.toString());
        // The context is removed even when it still holds bindings, whereas the
        // javax.naming.Context contract throws ContextNotEmptyException for a context that is not
        // empty.
        parent.bindings.remove(last(name));
    }

    public void destroySubcontext(String name) throws NamingException
    {
        destroySubcontext(toName(name));
    }

    public Object lookupLink(Name name) throws NamingException
    {
        return lookup(name);
    }

    public Object lookupLink(String name) throws NamingException
    {
        return lookup(name);
    }

    public NameParser getNameParser(Name name)
    {
        return text -> new CompositeName(text);
    }

    public NameParser getNameParser(String name)
    {
        return getNameParser((Name) null);
    }

    public Name composeName(Name name, Name prefix) throws NamingException
    {
        return ((Name) prefix.clone()).addAll(name);
    }

    public String composeName(String name, String prefix) throws NamingException
    {
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Object addToEnvironment(String property, Object value)
    {
        return environment.put(property, value);
    }

    public Object removeFromEnvironment(String property)
    {
        return environment.remove(property);
    }

    public Hashtable getEnvironment()
    {
        return (Hashtable) environment.clone();
    }

    public void close()
    {
    }

    public String getNameInNamespace() throws NamingException
    {
        throw new OperationNotSupportedException("A context does not know its own name");
    }

    /**
     * The names or bindings of a context, read from a copy.
     */
    private static class Entries implements NamingEnumeration
    {
        private Enumeration entries;

        Entries(Vector entries)
        {
            this.entries = entries.elements();
        }

        public boolean hasMore()
        {
            return entries.hasMoreElements();
        }

        public Object next()
        {
            return entries.nextElement();
        }

        public boolean hasMoreElements()
        {
            return entries.hasMoreElements();
        }

        public Object nextElement()
        {
            return entries.nextElement();
        }

        public void close()
        {
        }
    }
}
