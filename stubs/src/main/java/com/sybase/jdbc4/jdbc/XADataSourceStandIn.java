// Stand-in for the JDBC driver's XA data source (see SybDriver): XA connections to the database
// stand-in. A transaction branch belongs to the data source, not to the connection that started it:
// it keeps the physical connection that did its work until it is committed or rolled back, so that
// any XA connection may prepare, commit or roll it back, as a transaction manager does with its
// control connection.
package com.sybase.jdbc4.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.XAConnection;
import javax.sql.XADataSource;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * The connection properties are those of SybDataSource; the port may also be set as an int.
 * An XA connection is also a java.sql.Connection on its current physical connection.
 */
public class XADataSourceStandIn extends SybDataSource implements XADataSource {

    /** The branches not yet committed, rolled back or forgotten, by formatId:gtrid:bqual. */
    private static final Map<String, Branch> branches = new LinkedHashMap<String, Branch>();

    private static class Branch {
        final Xid xid;
        final Connection physical;
        final PhysicalConnection owner;
        boolean prepared;
        boolean rollbackOnly;

        Branch(Xid xid, PhysicalConnection owner) {
            this.xid = xid;
            this.owner = owner;
            physical = owner.physical;
        }
    }

    public void setPortNumber(int portNumber) {
        setPortNumber(Integer.valueOf(portNumber));
    }

    public XAConnection getXAConnection() throws SQLException {
        return new PhysicalConnection(getConnection()).proxy;
    }

    public XAConnection getXAConnection(String user, String password) throws SQLException {
        return new PhysicalConnection(getConnection(user, password)).proxy;
    }

    private static String key(Xid xid) {
        StringBuilder b = new StringBuilder().append(xid.getFormatId()).append(':');
        for (byte x : xid.getGlobalTransactionId())
            b.append(String.format("%02x", x));
        b.append(':');
        for (byte x : xid.getBranchQualifier())
            b.append(String.format("%02x", x));
        return b.toString();
    }

    private static Branch branch(Xid xid) throws XAException {
        Branch b = branches.get(key(xid));
        if (b == null)
            throw new XAException(XAException.XAER_NOTA);
        return b;
    }

    private static XAException failure(SQLException e) {
        XAException x = new XAException(XAException.XAER_RMERR);
        x.initCause(e);
        return x;
    }

    /**
     * One XA connection: its physical connection, the logical connections it hands out, and its
     * XAResource. A branch started while the physical connection still holds an open branch gets a
     * physical connection of its own.
     */
    private class PhysicalConnection implements InvocationHandler, XAResource {
        final XAConnection proxy;
        Connection physical;
        Branch active;
        boolean closed;
        int timeout;
        final List<ConnectionEventListener> listeners = new ArrayList<ConnectionEventListener>();

        PhysicalConnection(Connection physical) {
            this.physical = physical;
            proxy = (XAConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] { XAConnection.class, Connection.class }, this);
        }

        public Object invoke(Object self, Method m, Object[] args) throws Throwable {
            switch (m.getName()) {
            case "getXAResource":
                return this;
            // Every call hands out another independent logical connection and leaves the earlier
            // ones open, whereas the javax.sql.PooledConnection contract closes the previously
            // handed-out logical connection when a new one is requested.
            case "getConnection":
                return logical();
            case "addConnectionEventListener":
                if (!listeners.contains(args[0]))
                    listeners.add((ConnectionEventListener) args[0]);
                return null;
            case "removeConnectionEventListener":
                listeners.remove(args[0]);
                return null;
            case "addStatementEventListener":
            case "removeStatementEventListener":
                return null;
            case "close":
                synchronized (branches) {
                    closed = true;
                    if (!held(physical))
                        physical.close();
                }
                return null;
            case "equals":
                return self == args[0];
            case "hashCode":
                return System.identityHashCode(self);
            case "toString":
                return "XA connection to " + physical;
            default:
                return call(physical, m, args);
            }
        }

        /** A connection whose close hands it back to the listeners instead of closing it. */
        private Connection logical() {
            return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
                    new InvocationHandler() {
                        boolean closed;

                        public Object invoke(Object self, Method m, Object[] args) throws Throwable {
                            switch (m.getName()) {
                            case "close":
                                if (!closed) {
                                    closed = true;
                                    ConnectionEvent event = new ConnectionEvent(proxy);
                                    for (ConnectionEventListener l : new ArrayList<ConnectionEventListener>(listeners))
                                        l.connectionClosed(event);
                                }
                                return null;
                            case "isClosed":
                                return closed;
                            case "equals":
                                return self == args[0];
                            case "hashCode":
                                return System.identityHashCode(self);
                            default:
                                if (closed)
                                    throw new SQLException("The connection is closed.", "JZ0C0");
                                return call(physical, m, args);
                            }
                        }
                    });
        }

        private Object call(Connection target, Method m, Object[] args) throws Throwable {
            try {
                return m.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        private boolean held(Connection c) {
            for (Branch b : branches.values())
                if (b.physical == c)
                    return true;
            return false;
        }

        public void start(Xid xid, int flags) throws XAException {
            synchronized (branches) {
                if ((flags & (TMJOIN | TMRESUME)) != 0) {
                    active = branch(xid);
                    physical = active.physical;
                    return;
                }
                if (branches.containsKey(key(xid)))
                    throw new XAException(XAException.XAER_DUPID);
                try {
                    if (held(physical))
                        physical = getConnection();
                    physical.setAutoCommit(false);
                } catch (SQLException e) {
                    throw failure(e);
                }
                active = new Branch(xid, this);
                branches.put(key(xid), active);
            }
        }

        public void end(Xid xid, int flags) throws XAException {
            synchronized (branches) {
                Branch b = branch(xid);
                if ((flags & TMFAIL) != 0)
                    b.rollbackOnly = true;
                if (active == b)
                    active = null;
            }
        }

        public int prepare(Xid xid) throws XAException {
            synchronized (branches) {
                Branch b = branch(xid);
                if (b.rollbackOnly) {
                    rollback(xid);
                    throw new XAException(XAException.XA_RBROLLBACK);
                }
                // Preparing only marks the branch in this JVM's memory and always answers XA_OK,
                // never XA_RDONLY; an XA resource manager keeps prepared branches durably so they
                // survive a restart, while here they are lost when the process ends.
                b.prepared = true;
                return XA_OK;
            }
        }

        public void commit(Xid xid, boolean onePhase) throws XAException {
            synchronized (branches) {
                Branch b = branch(xid);
                if (!onePhase && !b.prepared)
                    throw new XAException(XAException.XAER_PROTO);
                if (b.rollbackOnly) {
                    rollback(xid);
                    throw new XAException(XAException.XA_RBROLLBACK);
                }
                try {
                    b.physical.commit();
                } catch (SQLException e) {
                    throw failure(e);
                }
                finish(b);
            }
        }

        public void rollback(Xid xid) throws XAException {
            synchronized (branches) {
                Branch b = branch(xid);
                try {
                    b.physical.rollback();
                } catch (SQLException e) {
                    throw failure(e);
                }
                finish(b);
            }
        }

        public void forget(Xid xid) throws XAException {
            synchronized (branches) {
                finish(branch(xid));
            }
        }

        /**
         * The branch is over: its physical connection goes back to autocommit, or is closed when its
         * XA connection has closed or moved on to another.
         */
        private void finish(Branch b) throws XAException {
            branches.remove(key(b.xid));
            if (active == b)
                active = null;
            try {
                if (b.owner.closed || b.owner.physical != b.physical)
                    b.physical.close();
                else
                    b.physical.setAutoCommit(true);
            } catch (SQLException e) {
                throw failure(e);
            }
        }

        /**
         * The flag is ignored, so every call lists all prepared branches held in this JVM, taken
         * from the static map shared by every data source of this class.
         */
        public Xid[] recover(int flag) {
            synchronized (branches) {
                List<Xid> prepared = new ArrayList<Xid>();
                for (Branch b : branches.values())
                    if (b.prepared)
                        prepared.add(b.xid);
                return prepared.toArray(new Xid[0]);
            }
        }

        /**
         * Any two resources of this class count as the same resource manager whatever server or
         * data source they came from, whereas the XA contract asks whether both actually reach the
         * same resource manager.
         */
        public boolean isSameRM(XAResource other) {
            return other instanceof PhysicalConnection;
        }

        public int getTransactionTimeout() {
            return timeout;
        }

        /**
         * The timeout is only stored and reported back; no branch is ever rolled back when it
         * expires, unlike the XA contract, under which the resource manager may roll back a branch
         * that outlives it.
         */
        public boolean setTransactionTimeout(int seconds) {
            timeout = seconds;
            return true;
        }
    }
}
