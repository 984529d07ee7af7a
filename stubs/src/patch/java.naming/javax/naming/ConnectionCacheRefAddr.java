// Stand-in for the application server's javax.naming.ConnectionCacheRefAddr (absent): the address in
// a naming Reference of a data source served by a connection cache: its name, server, driver library
// and login. The platform's java.naming module owns package javax.naming, so this class is compiled
// into that module (--patch-module java.naming, see pom.xml and the README).
package javax.naming;

public class ConnectionCacheRefAddr extends RefAddr
{
    private String name;
    private String remoteServerProps;
    private String driverName;
    private String userID;
    private String userPassword;

    public ConnectionCacheRefAddr(String type, String name, String remoteServerProps, String driverName,
                                  String userID, String userPassword)
    {
        super(type);
        this.name = name;
        this.remoteServerProps = remoteServerProps;
        this.driverName = driverName;
        this.userID = userID;
        this.userPassword = userPassword;
    }

    /**
     * The name of the data source, the address's content.
     */
    public Object getContent()
    {
        return name;
    }

    public String getName()
    {
        return name;
    }

    public String getRemoteServerProps()
    {
        return remoteServerProps;
    }

    public String getDriverName()
    {
        return driverName;
    }

    public String getUserID()
    {
        return userID;
    }

    public String getUserPassword()
    {
        return userPassword;
    }
}
