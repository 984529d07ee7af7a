// Stand-in for the application server as the host of its message service: on the server of
// NamingHost it starts the server's Java side (the ORB inside the server, which reaches the server's
// own objects through its in-process socket), serves Jaguar/Management's thread start, and starts
// the service component CtsComponents/MessageService as the server starts its services.
package com.sybase.jaguar.standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Start: MessageServiceHost home; it prints the server's IIOP address. The message service's
 * properties are Repository/Component/CtsComponents/MessageService.props of the home, its connection
 * cache is in config/afconfig.dat, and it listens for its queues' clients at the server's IIOP port
 * + 5 (iiop.port "$iiop+5"): the server writes its IIOP listener to Repository/Listener/Jaguar_iiop.props
 * when it starts.
 */
public class MessageServiceHost
{
    public static NamingHost start(File home) throws Exception
    {
        home = home.getAbsoluteFile();
        System.setProperty("JAGUAR", home.getPath());
        // the ORB of the server's Java components
        System.setProperty("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        NamingHost server = NamingHost.start(home);
        String url = server.url();
        com.sybase.CORBA.ORB.local("jaguar", 0, url, "", false, 0, 0, 0);
        File listener = new File(home, "Repository/Listener/" + ServletHost.SERVER_NAME + "_iiop.props");
        listener.getParentFile().mkdirs();
        Properties props = new Properties();
        props.setProperty("com.sybase.jaguar.listener.host", "127.0.0.1");
        props.setProperty("com.sybase.jaguar.listener.port", url.substring(url.lastIndexOf(':') + 1));
        try (OutputStream out = new FileOutputStream(listener)) {
            props.store(out, "The application-server stand-in's IIOP listener, written when it starts");
        }
        server.serve("Jaguar/Management", new Management(server));
        server.startService("CtsComponents/MessageService");
        return server;
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length < 1) {
            System.err.println("usage: MessageServiceHost <server home>");
            System.exit(2);
        }
        NamingHost server = start(new File(args[0]));
        System.out.println("Application server stand-in at " + server.url());
        Thread.currentThread().join();
    }

    /**
     * The server's management object (Jaguar::Management) as far as its services use it: start runs
     * an object's run() in a thread of the server, setAdmin logs the administrator's message.
     */
    static class Management extends Servant implements InvokeHandler
    {
        private final NamingHost _server;

        Management(NamingHost server)
        {
            _server = server;
        }

        public String[] _all_interfaces(POA poa, byte[] id)
        {
            return new String[] { "IDL:Jaguar/Management:1.0" };
        }

        public org.omg.CORBA.portable.OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
        {
            if (method.equals("setAdmin")) {
                com.sybase.jaguar.util.JSystem.logMessages(true, "admin: " + in.read_string());
                return rh.createReply();
            }
            if (!method.equals("start"))
                throw new org.omg.CORBA.BAD_OPERATION(method);
            String type = in.read_string();
            final com.sybase.CORBA.ObjectRef tag = (com.sybase.CORBA.ObjectRef) _server.toClient(in.read_Object());
            Thread thread = new Thread(() -> {
                com.sybase.CORBA._Request request = tag.__request("run");
                try {
                    request.invoke();
                } finally {
                    request.close();
                }
            }, type);
            thread.setDaemon(true);
            thread.start();
            return rh.createReply();
        }
    }
}
