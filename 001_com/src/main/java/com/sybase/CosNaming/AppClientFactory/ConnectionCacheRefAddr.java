package com.sybase.CosNaming.AppClientFactory;

import javax.naming.RefAddr;

/**
 * The address of a connection cache in a JNDI reference: the cache's name, the remote server
 * to connect to, the driver (the connection library) and the user and password it connects
 * with. LocalResourceObjectFactory builds the client's data source from it.
 */
public class ConnectionCacheRefAddr extends RefAddr
{
    private String _name;
    private String _remoteServer;
    private String _driverName;
    private String _userID;
    private String _password;

    public ConnectionCacheRefAddr(String addrType, String name, String remoteServer,
                                  String driverName, String userID, String password)
    {
        super(addrType);
        _name = name;
        _remoteServer = remoteServer;
        _driverName = driverName;
        _userID = userID;
        _password = password;
    }

    /**
     * The content is the cache's name.
     */
    public Object getContent()
    {
        return _name;
    }

    public String getName()
    {
        return _name;
    }

    public String getRemoteServerProps()
    {
        return _remoteServer;
    }

    public String getDriverName()
    {
        return _driverName;
    }

    public String getUserID()
    {
        return _userID;
    }

    public String getUserPassword()
    {
        return _password;
    }
}
