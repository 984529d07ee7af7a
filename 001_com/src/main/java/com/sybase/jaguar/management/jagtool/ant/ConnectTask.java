/*
 * Ant task that opens a management connection and shares it with the other jagtool tasks. Ant
 * passes the host, port, user and password attributes to the setters, which only record them.
 * execute then builds a fresh JTContext, copies in only the values that were set, initializes it,
 * and stores it as the shared context in JagTask. Later tasks check that context and use it.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;

import org.apache.tools.ant.BuildException;

public class ConnectTask extends JagTask
{
    public void execute() throws BuildException
    {
        // Always create a new context.
        JTContext context = new JTContext();

        // Only initialize the parameter if set.
        if (_hostProp != null)
            context.setHostName(_hostProp);
        if (_portProp != null)
            context.setPort(_portProp);
        if (_userProp != null)
            context.setUserName(_userProp);
        if (_passwordProp != null)
            context.setPassword(_passwordProp);

        // Try to establish a connection; fail the build if it cannot.
        try {
            context.initialize();
        } catch (Exception e) {
            // On failure the shared context is not replaced, so a context from an earlier
            // successful connect stays in use. The message carries the host and port, and e is
            // kept as the cause.
            throw new BuildException(
                _resources.getString("connectFailMsg",
                                     new String[] { context.getHostName(),
                                                        context.getPort() 
                }), e);
        }

        // This is stored in a static field of JagTask, so every later jagtool task sees this
        // context.
        setSharedContext(context);

        log(_resources.getString("connectSuccessMsg",
                                 new String[] {context.getHostName(),
                                                   context.getPort(), context.getUserName()}));
    }

    public void setHost(String hostName) throws Exception {
        _hostProp = hostName;
    }

    public void setPassword(String password) throws Exception {
        _passwordProp = password;
    }

    public void setPort(String port) throws Exception {
        _portProp = port;
    }

    public void setUser(String user) throws Exception {
        _userProp = user;
    }

    private String _hostProp;

    private String _portProp;

    private String _userProp;

    private String _passwordProp;

    /**
     * These match the attribute names Ant derives from setHost, setPort, setUser and setPassword.
     */
    public static final String HOST_PROP = "host";

    public static final String PORT_PROP = "port";

    public static final String USER_PROP = "user";

    public static final String PASSWORD_PROP = "password";

    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static JTResourceManager _resources =
        new JTResourceManager(ConnectTask.connectTaskClass != null ? ConnectTask.connectTaskClass :
            (ConnectTask.connectTaskClass =
                loadClass("com.sybase.jaguar.management.jagtool.ant.ConnectTask")));
    static Class connectTaskClass ;
 public ConnectTask() { }
}
