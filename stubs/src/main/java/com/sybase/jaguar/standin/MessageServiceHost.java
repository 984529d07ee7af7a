// Stand-in for the application server as the host of its message service: on the server of
// ManagementHost (which serves Jaguar/Management, whose start runs the service's threads) it starts
// the server's Java side (the ORB inside the server, which reaches the server's own objects through
// its in-process socket) and the service component CtsComponents/MessageService, as the server
// starts its services.
package com.sybase.jaguar.standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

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
        NamingHost server = ManagementHost.start(home).server();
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
}
