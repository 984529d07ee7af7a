package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.sql.ASConnection;

import java.util.Vector;

/**
 * A helper class to store useful information about an ASE connection.
 *
 */
class ServerConnection {
    /** Server name, can be "host:port". */
    private String _serverName = new String();

    /** The current user login. */
    private String _userLogin = new String();

    /** Connections to this server under this user login.
        SC might have multiple connections to the same database. */
    private Vector _connections = new Vector();

    /**
     * Constructs a new object.
     *
     * @param connection ASE connection for this connection group
     */
    public ServerConnection(ASConnection connection) {
        // The group's server name and login come from this first connection. add never checks
        // later connections against them.
        _serverName = connection.getServerName();
        _userLogin = connection.getCurrentUser();
        add(connection);
    }

    /**
     * Checks if this ServerConnection object is equal fo that one.
     *
     * @param that ServerConnection object
     * @return true if it is equal, false otherwise
     */
    public boolean equals(Object that) {
        // Any object that is not a ServerConnection, including null, is unequal.
        if (that instanceof ServerConnection) {
            return equals((ServerConnection) that);
        }
        return false;
        // we'll consider this and that are equal if they are the same server and
        // the same user login
    }

    /**
     * Checks if this ServerConnection object is equal fo that one.
     *
     * @param that ServerConnection object
     * @return true if it is equal, false otherwise
     */
    public boolean equals(ServerConnection that) {
        // Matches on server name and login, exact and case-sensitive; the connections held play no
        // part. Calling this overload directly with null throws NullPointerException.
        return that._serverName.equals(_serverName)
                && that._userLogin.equals(_userLogin);
        // we'll consider this and that are equal if they are the same server and
        // the same user login
    }

    /**
     * Adds an ASE connection to this group.
     *
     * @param connection ASE connection
     */
    public void add(ASConnection connection) {
        // Duplicates are not rejected, so the same connection can be held twice.
        _connections.addElement(connection);
    }

    /**
     * remove an ASE connection to this group.
     *
     * @param connection ASE connection
     */
    public void remove(ASConnection connection) {
        // Removes only the first equal entry; a connection not held is ignored.
        _connections.removeElement(connection);
    }

    /**
     * Queries if this object is ASE or not.
     *
     * @return true if this object is ASE, false otherwise
     */
    public boolean isASE() {
        return true;
    }

    /**
     * Returns the server name.
     *
     * @return the server name, can be "host:port"
     */
    public String getServerName() {
        return _serverName;
    }

    /**
     * Returns all connections to the server by this user.
     *
     * @return all connections to the server by this user
     */
    public Vector getConnections()   {
        // Returns the live vector, so changes made through it change this group.
        return _connections;
    }

    /**
     * Checks if any of the connections is connected to the specified database.
     *
     * @param dbName the database name
     * @return true if a connection uses that database, false otherwise
     */
    public boolean doesDbExist(String dbName) {
        // dbName must not be null. Names are compared exactly and case-sensitive.
        for (int i = 0; i < _connections.size(); i++) {
            if (dbName.equals(((ASConnection) _connections.elementAt(
                    i)).getDatabaseName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Checks if the connections list is empty.
     * 
     * @return true if empty
     */
    public boolean isConnectionListEmpty() {
        // True once the last connection has been removed.
        return (_connections.size() == 0);
    }
}
