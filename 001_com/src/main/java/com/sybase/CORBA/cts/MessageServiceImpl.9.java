package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.ObjectContext;
import CtsComponents.ObjectContextOperations;
import CtsComponents.Property;
import CtsComponents.PropertyValue;
import com.sybase.CORBA.ShellSort;
import com.sybase.CORBA.expr.Expression;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PERSIST_STORE;

public class MessageServiceImpl
{
    class Selector
    {
        /**
         * topic stays null for a selector that names no topic. addSelector then applies the
         * no-topic role check.
         */
        MessageQueue parent;
        String text;
        Expression expr;
        String topic;
        boolean other;
    }

    private ObjectContext _context;
    private String _component = "?";
    private Properties _props;
    private String _cluster;
    private boolean _debug;
    private ORB _orb;
    private MessageServiceSystem _cms;

    // sql statements for configured queues and topics:
    private String _mpQueues;
    private String _mpTopics;

    // sql statements and caches for roles:
    private String _mrDelete;
    private String _mrInsert;
    private String _mrSelect;
    /**
     * Each entry holds the roles stored for one type and name. A key is filled on first use by
     * checkRoles.
     */
    private Hashtable _roleCache = new Hashtable(); // key -> roles[]
    /**
     * A present entry means the check for that key already passed, or found no roles at that
     * level.
     */
    private Hashtable _permCache = new Hashtable(); // key -> boolean

    // message queues map:
    private Hashtable _queues = new Hashtable(); // name -> msgQ
    /**
     * Selector changes take the update lock, and selector reads take the shared lock.
     */
    private Lock _publishLock = new Lock();

    // topics information:
    private Hashtable _topics = new Hashtable(); // name -> msgQ
    private String[] _noTopicRoles;
    private String _noTopicRolesList;

    /**
     * which must be a single bit: 1, 2, 4, 8 or 16. Any combination throws BAD_PARAM. The names
     * are returned sorted.
     */
    public String[] getNames(int which)
    {
        Vector v;
        switch (which) {
        case 1: // queue names
            synchronized (_queues) {
                v = new Vector(_queues.size());
                for (Enumeration e = _queues.keys(); e.hasMoreElements();)
                    v.addElement(e.nextElement());
            }
            break;
        case 2: // topic names
            synchronized (_topics) {
                v = new Vector(_topics.size());
                for (Enumeration e = _topics.keys(); e.hasMoreElements();)
                    v.addElement(e.nextElement());
            }
            break;
        case 4: // thread pool names
            synchronized (_component) {
                v = new Vector();
                v.addElement("<system>");
                // A pool is a property key written as "[name]". "<system>" is always listed once,
                // so a bracketed "<system>" key is skipped.
                for (Enumeration e = _props.keys(); e.hasMoreElements();) {
                    String x = (String)e.nextElement();
                    if (x.startsWith("[") && x.endsWith("]")) {
                        x = x.substring(1, x.length()-1);
                        if (!x.equals("<system>"))
                            v.addElement(x);
                    }
                }
            }
            break;
        case 8: // configured queue names
            v = getConfiguredQueues();
            break;
        case 16: // configured topic names
            v = getConfiguredTopics();
            break;
        default:
            throw new BAD_PARAM("type = "+which);
        }

        String[] sx = new String[v.size()];
        v.copyInto(sx);

        ShellSort.sort(sx);

        return sx;
    }

    /**
     * Returns the first column of every row from the configured queue query. Any failure becomes
     * PERSIST_STORE, and the connection is released in every case.
     */
    private Vector getConfiguredQueues()
    {
        Vector v = new Vector();
        Connection db = null;
        try {
            db = getConn();

            PreparedStatement ps =
                db.prepareStatement(_mpQueues);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
                v.addElement(getString(rs, 1));
            rs.close();
            ps.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }
        return v;
    }

    /**
     * Same as getConfiguredQueues, using the topic query.
     */
    private Vector getConfiguredTopics()
    {
        Vector v = new Vector();
        Connection db = null;
        try {
            db = getConn();

            PreparedStatement ps =
                db.prepareStatement(_mpTopics);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
                v.addElement(getString(rs, 1));
            rs.close();
            ps.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }
        return v;
    }

    public void addListener(String destName, String url)
    {
        addListener(destName, url, false);
    }

    /**
     * clust is true when the call arrives by replication. The listener is then neither stored nor
     * replicated again, so a change crosses the cluster only once.
     */
    private void addListener(String destName, String url, boolean clust)
    {
        // don't persist the listener if it's replicated

        checkService();

        if (_debug)
            debugLog("addListener", destName+" (listener "+url+")");

        // 9: consume messages from a queue
        checkRoles(9, destName, getUser());

        // An empty url only tests the consume permission and changes nothing. It is also not
        // replicated.
        if (url.equals(""))
            return;

        // if the queue is a temporary queue, set the timeout:

        if (tempQueue(destName)) {
            Property[] px = new Property[1];
            px[0] = new Property("timeout", new PropertyValue());
            px[0].value.longValue(0);

            ((MessageServiceSystemOperations)_cms)
                .setProperties(1, destName, px);
        }

        // add the listener; it is only stored when it is new:

        MessageQueue element = getMQ(destName);

        try {
            synchronized (element) {
                Listener l = new Listener(url);

                // check that the url can be bound:
                _orb.string_to_object(l.url);

                // add the listener:

                if (element.addListener(l)) {
                    // Only a listener not already present is stored. Temporary queues are never
                    // stored.
                    if (!clust && !tempQueue(destName))
                        store(l, element);

                    // This wakes threads waiting on this queue's monitor so they see the new
                    // listener.
                    element.notifyAll();
                }
            }
        }
        catch (NO_PERMISSION ac) {
            throw ac;
        }
        catch (Exception e) {
            // _orb.string_to_object() throws this.

            if (_debug) e.printStackTrace();
            throw new BAD_PARAM(url);
        }

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated addListener:
            m.options = 65536;

            m.props = new Property[2];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.stringValue(destName);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(url);

            replicate(m, "addListener");
        }
    }

    public String[] getListeners(String destName)
    {
        checkService();

        if (_debug)
            debugLog("getListeners", destName);

        checkRoles(9, destName, getUser());

        MessageQueue element = getMQ(destName);

        synchronized (element) {
            // A null listener vector means the queue has no listeners, so the result is empty.
            int n = element.listeners == null ? 0 : element.listeners.size();
            String[] sx = new String[n];

            for (int i = 0; i < n; i++) {
                Listener l =
                    (Listener)element.listeners.elementAt(i);

                sx[i] = l.url;

                // A redirect other than "<system>" is appended directly to the url, with no
                // separator.
                if (!l.redirect.equals("<system>")) {
                    // append the redirect

                    sx[i] += l.redirect;
                }
            }
            return sx;
        }
    }

    public void removeListener(String destName, String url)
    {
        removeListener(destName, url, false);
    }

    private void removeListener(String destName, String url, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("removeListener", destName+" (listener "+url+")");

        checkRoles(9, destName, getUser());

        // remove the listener from the queue:

        MessageQueue element = getActiveMQ(destName);

        // When no active queue exists there is nothing to remove locally, but the removal is still
        // replicated.
        if (element != null) {
            synchronized (element) {
                int n = element.listeners == null ? 0 : element.listeners.size();

                for (int i = 0; i < n; i++) {
                    Listener l =
                        (Listener)element.listeners.elementAt(i);

                    if (l.url.equals(url)) {
                        element.listeners.removeElementAt(i);
                        if (--n == 0)
                            element.listeners = null;

                        if (!tempQueue(destName))
                            remove(l, element);
                    }
                }

                element.notifyAll();
            }
        }

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated removeListener:
            m.options = 131072;

            m.props = new Property[2];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.stringValue(destName);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(url);

            replicate(m, "removeListener");
        }
    }

    public void addSelector(String destName, String selector)
    {
        addSelector(destName, selector, false);
    }

    private void addSelector(String destName, String selector, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("addSelector", destName+" (selector "+selector+")");

        String user = getUser();

        // check that the user has access to the queue.

        checkRoles(9, destName, user);

        checkActiveTempMQ(destName, clust);

        Selector sx = getCS(selector);

        // A selector naming a topic needs consume permission on that topic (10). A selector
        // without a topic needs one of the no-topic roles instead.
        if (sx.topic != null) {
            // check that the new listener has access to the topic
            // (10: consume messages from a topic):

            checkRoles(10, sx.topic, user);
        }
        else if (_noTopicRoles.length >= 0) {
            // check that the caller is in one of the no-topic roles:

            boolean found = false;

            for (int x = 0; x < _noTopicRoles.length; x++) {
                String roleName = _noTopicRoles[x];

                if (((ObjectContextOperations)_context).isCallerInRole(roleName)) {
                    found = true;
                    break;
                }
            }

            if (!found)
                throw new NO_PERMISSION("no-topic selector requires "+_noTopicRolesList);
        }

        // add the selector:

        MessageQueue element;
        if (tempQueue(destName)) {
            element = getActiveMQ(destName);
        }
        else
            element = getMQ(destName);

        if (element != null) {
            // Selectors change only under the update lock, and getSelectors reads them under the
            // shared lock. A reader therefore never sees a list halfway through a change.
            _publishLock.acquireUpdateLock();

            try {
                if (element.addSelector(sx) && !tempQueue(destName)) {
                    store(sx, element);
                }

                // notifyAll needs the queue's monitor, which the publish lock does not provide.
                synchronized (element) {
                    element.notifyAll();
                }
            }
            finally {
                _publishLock.releaseUpdateLock();
            }
        }

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated addSelector:
            m.options = 196608;

            m.props = new Property[2];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.stringValue(destName);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(selector);

            replicate(m, "addSelector");
        }
    }

    public String[] getSelectors(String destName)
    {
        checkService();

        if (_debug)
            debugLog("getSelectors", destName);

        checkRoles(9, destName, getUser());
        checkActiveTempMQ(destName, false);

        MessageQueue element = getMQ(destName);

        _publishLock.acquireSharedLock();

        try {
            int n = element.selectors == null ? 0 : element.selectors.size();
            String[] sx = new String[n];

            for (int i = 0; i < n; i++) {
                Selector s = (Selector)element.selectors.elementAt(i);

                sx[i] = s.text;
            }
            return sx;
        }
        finally {
            _publishLock.releaseSharedLock();
        }
    }

    public void removeSelector(String destName, String selector)
    {
        removeSelector(destName, selector, false);
    }

    private void removeSelector(String destName, String selector, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("removeSelector", destName+" (selector "+selector+")");

        checkRoles(9, destName, getUser());
        checkActiveTempMQ(destName, clust);

        // remove the selector from the queue:

        MessageQueue element;
        if (tempQueue(destName)) {
            element = getActiveMQ(destName);
        }
        else
            element = getMQ(destName);

        if (element != null) {
            _publishLock.acquireUpdateLock();
            try {
                Selector sx = null;
                int n = element.selectors == null ? 0 : element.selectors.size();

                for (int i = 0; i < n; i++) {
                    Selector s = (Selector)element.selectors.elementAt(i);

                    if (s.text.equals(selector)) {
                        sx = s;
                        break;
                    }
                }

                if (element.removeSelector(sx) && !tempQueue(destName)) {
                    remove(sx, element);
                }

                synchronized (element) {
                    element.notifyAll();
                }
            }
            finally {
                _publishLock.releaseUpdateLock();
            }
        }

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated removeSelector:
            m.options = 262144;

            m.props = new Property[2];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.stringValue(destName);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(selector);

            replicate(m, "removeSelector");
        }
    }

    void setSelectors(String destName, String[] newSelectors)
    {
        // modify the selector list to match the new list.

        checkService();

        if (_debug)
            debugLog("setSelectors", destName);

        checkRoles(9, destName, getUser());
        checkActiveTempMQ(destName, false);

        // identify selectors to remove and add:

        String[] oldSelectors = getSelectors(destName);

        // Only text is compared, so a duplicate in either list counts once in the lookup tables.
        Hashtable oldH = new Hashtable(); // text -> Boolean
        Hashtable newH = new Hashtable(); // text -> Boolean

        for (int i = 0; i < oldSelectors.length; i++) {
            oldH.put(oldSelectors[i], Boolean.TRUE);
        }

        for (int i = 0; i < newSelectors.length; i++) {
            newH.put(newSelectors[i], Boolean.TRUE);
        }

        // remove all selectors that aren't in the new list:

        for (int i = 0; i < oldSelectors.length; i++) {
            String s = oldSelectors[i];

            // has user removed this selector?

            if (newH.get(s) == null) {
                removeSelector(destName, s);
            }
        }

        // add all of the new selectors that weren't already there:

        for (int i = 0; i < newSelectors.length; i++) {
            String s = newSelectors[i];

            // has user added new selector?

            if (oldH.get(s) == null) {
                addSelector(destName, s);
            }
        }
    }

    /**
     * Type bits: 1 queue, 2 topic, 4 thread pool, 8 consume, 0x10 produce, 0x20 manage security. A
     * queue or topic type must also carry at least one action bit; for example 9 and 34 pass,
     * while 1 and 8 fail. The thread pool type is accepted only as exactly 4.
     */
    private void checkType(int type)
    {
        // a queue or topic type with an area, or the thread pool type:
        if ((type & 3) != 0 && ((type & 0x38) != 0)
            || type == 4) 
            ;
        else
            throw new BAD_PARAM("role type = "+type);
    }

    /**
     * An empty list gives "", one role gives the bare name, and several give "one or more of the
     * roles {a, b}".
     */
    private String show(String[] sx)
    {
        int n = sx.length;

        if (n == 0)
            return "";

        if (n == 1)
            return sx[0];

        String d = "one or more of the roles {";

        for (int i = 0; i < n; i++)
            d += (i > 0 ? ", " : "")+sx[i];

        d += "}";

        return d;
    }

    /**
     * Later bits wrap the earlier phrase. For example, type 9, name "q" and list "R" give "role R
     * is required to consume messages for queue q". A "{" in the list marks the multi-role form
     * from show(String[]).
     */
    private String show(int type, String name, String list)
    {
        String action = "";

        if ((type & 1) != 0)
            action = "queue "+name;

        if ((type & 2) != 0)
            action = "topic "+name;

        if ((type & 4) != 0)
            action = "access thread pool ["+name+"]";

        if ((type & 8) != 0)
            action = "consume messages for "+action;

        if ((type & 0x10) != 0)
            action = "produce messages for "+action;

        if ((type & 0x20) != 0)
            action = "manage security for "+action;

        if (list == null || list.equals(""))
            action = "no roles are required "+action;
        else {
            if (list.indexOf('{') != -1)
                action = list+" is required to "+action;
            else
                action = "role "+list+" is required to "+action;
        }

        return action;
    }

    public void addRole(int type, String name, String role)
    {
        addRole(type, name, role, false);
    }

    private void addRole(int type, String name, String role, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("addRole", show(type, name, role));

        checkType(type);

        // 32: manage security
        checkRoles((type & 3) + 32, name, getUser());

        // check that the role does not already exist:

        String[] roles = getRoles(type, name);

        for (int i = 0; i < roles.length; i++) {
            if (roles[i].equals(role))
                return;
        }

        // The duplicate check runs first, so a replicated add of a role that already exists
        // returns before the caches are flushed.
        if (clust) {
            // called from replication, so just update the cache

            flushRoles();
            return;
        }

        Connection db = null;
        try {
            db = getConn();

            PreparedStatement pmds =
                db.prepareStatement(_mrInsert);
            pmds.setInt(1, type);
            setString(pmds, 2, name);
            setString(pmds, 3, role);
            pmds.executeUpdate();
            pmds.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }

        flushRoles();

        // clustering?

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated addRole:
            m.options = 327680;

            m.props = new Property[3];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.longValue(type);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(name);

            m.props[2] = new Property("", new PropertyValue());
            m.props[2].value.stringValue(role);

            replicate(m, "addRole");
        }
    }

    private void checkRoles(int type, String name, String user)
    {
        // check access controls. this is called from several places
        // with different permissions and different areas.

        // system user can do whatever:

        if (this.isSystemUser(user))
            return;

        // a user may consume from its own queues:

        if ((type & 1) != 0 && (type & 8) != 0)
            if (name.equals(user) || name.startsWith(user+":"))
                return;

        // is the caller in the 'admin' role?

        if (((ObjectContextOperations)_context).isCallerInRole("Admin Role"))
            return;

        if (type == 1 && (name.startsWith("<") || name.startsWith("[")))
            throw new NO_PERMISSION(name+" is a system queue");

        if (type == 2 && name.startsWith("<"))
            throw new NO_PERMISSION(name+" is a system topic");

        // check the cached permission:

        String pkey = (type+9)+name+'\t'+user;

        // Each pass checks one name and, when it has no roles configured, moves to a wider
        // wildcard name. The loop ends on a cached key, on a name with roles, or at "*" or "?".
        // Topic example: "sales.eu.orders" -> "sales.eu.*" -> "sales.*" -> "*". Queue example:
        // "bob:inbox" -> "*:inbox". That name maps to itself, so the second pass finds its own
        // cached key and ends there.
        while (true) {
            synchronized (_permCache) {
                if (_permCache.get(pkey) != null)
                    break;
            }

            String rkey = (type+9)+name;

            String[] roles;
            synchronized (_roleCache) {
                roles = (String[])_roleCache.get(rkey);
            }

            if (roles == null) {
                // Passing checked=true skips the permission check inside getRoles. Without it,
                // getRoles would call checkRoles again and recurse.
                roles = getRoles(type, name, true);
                synchronized (_roleCache) {
                    _roleCache.put(rkey, roles);
                }
            }

            int n = roles.length;
            if (n > 0) {
                boolean found = false;

                for (int i = 0; i < n; i++) {
                    String role = roles[i];

                    if (((ObjectContextOperations)_context).isCallerInRole(role)) {
                        found = true;
                        break;
                    }
                }

                if (!found)
                    throw new NO_PERMISSION(show(type, name, this.show(roles)));
            }

            synchronized (_permCache) {
                // An entry is stored even when the name has no roles. A later call for the same
                // key then stops at the cache check without walking the wildcard chain. flushRoles
                // is the only place either cache is emptied.
                _permCache.put(pkey, Boolean.TRUE);
            }

            if (n > 0)
                return;

            if (name.equals("*"))
                return;

            if (name.equals("?"))
                return;

            // look for '*:queue' or 'domain.*' mapping

            String map;

            if ((type & 1) != 0) {
                int i = name.indexOf(':');

                if (i != -1)
                    map = "*"+name.substring(i);
                else
                    map = "*";
            }
            else {
                if (name.endsWith(".*"))
                    name = name.substring(0, name.length()-2);

                int i = name.lastIndexOf('.');
                if (i == -1)
                    map = "*";
                else
                    map = name.substring(0, i+1)+"*";
            }

            name = map;

            pkey = (type+9)+name+'\t'+user;
        }
    }

    /**
     * Every role change empties both caches, so permissions are recomputed on the next check.
     */
    private void flushRoles()
    {
        synchronized (_permCache) {
            _permCache.clear();
        }
        synchronized (_roleCache) {
            _roleCache.clear();
        }
    }

    public String[] getRoles(int type, String name)
    {
        return getRoles(type, name, false);
    }

    /**
     * Returns the role names stored for this type and name, in query order. An empty array means
     * no role is required at this level.
     */
    private String[] getRoles(int type, String name, boolean checked)
    {
        checkService();
        checkType(type);

        if (!checked)
            checkRoles((type & 7) + 32, name, getUser());

        Connection db = null;
        try {
            db = getConn();

            PreparedStatement pmds =
                db.prepareStatement(_mrSelect);
            pmds.setInt(1, type);
            setString(pmds, 2, name);
            ResultSet rs = pmds.executeQuery();
            Vector v = new Vector();
            while (rs.next()) {
                String roleName = getString(rs, 1);
                v.addElement(roleName);
            }
            rs.close();
            pmds.close();

            String[] sx = new String[v.size()];
            v.copyInto(sx);

            if (_debug)
                debugLog("getRoles", "\n                             ("+show(type, name, show(sx))+")");

            return sx;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }
    }

    public void removeRole(int type, String name, String role)
    {
        removeRole(type, name, role, false);
    }

    private void removeRole(int type, String name, String role, boolean clust)
    {
        checkService();

        if (_debug)
            debugLog("removeRole", show(type, name, role));

        checkType(type);

        checkRoles((type & 3) + 32, name, getUser());

        // The duplicate check in addRole has no counterpart here. A replicated remove always
        // flushes the caches.
        if (clust) {
            // called from replication, so just update the cache

            flushRoles();
            return;
        }

        Connection db = null;
        try {
            db = getConn();

            PreparedStatement pmds =
                db.prepareStatement(_mrDelete);
            pmds.setInt(1, type);
            setString(pmds, 2, name);
            setString(pmds, 3, role);
            pmds.executeUpdate();
            pmds.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new PERSIST_STORE(e.toString());
        }
        finally {
            release(db);
        }

        flushRoles();

        // clustering?

        if (!clust && _cluster != null) {
            Message m = new Message();

            // replicated removeRole:
            m.options = 393216;

            m.props = new Property[3];

            m.props[0] = new Property("", new PropertyValue());
            m.props[0].value.longValue(type);

            m.props[1] = new Property("", new PropertyValue());
            m.props[1].value.stringValue(name);

            m.props[2] = new Property("", new PropertyValue());
            m.props[2].value.stringValue(role);

            replicate(m, "removeRole");
        }
    }

}
