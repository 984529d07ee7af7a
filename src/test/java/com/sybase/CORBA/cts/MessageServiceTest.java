/*
 * Starts the message service host, then gets a MessageService from a session created through the
 * manager at the host's URL. Two paths are checked. A queue selector filters published messages by
 * their price property. A persistent send is counted in cms_message before and after a receive.
 * The test is skipped unless the native library exists and is limited to two minutes.
 */
package com.sybase.CORBA.cts;

import static org.junit.Assert.assertEquals;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.MessageService;
import CtsComponents.MessageServiceHelper;
import CtsComponents.Property;
import CtsComponents.PropertyValue;

import com.sybase.jaguar.standin.MessageServiceHost;
import com.sybase.jaguar.standin.NamingHost;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Assume;
import org.junit.Test;

/**
 * A client of the message service, which the application-server stand-in hosts: a queue's
 * selector takes one of two prices published to a topic, and a persistent message sent to a queue
 * is kept in the database stand-in until it is received.
 */
public class MessageServiceTest
{
    /**
     * The message's only property is price, set as a long. The key is empty bytes, and the text
     * carries the name the assertions check.
     */
    private static Message message(String text, int price)
    {
        Property p = new Property("price", new PropertyValue());
        p.value.longValue(price);
        return new Message(new MessageKey(new byte[0]), new Property[] { p }, 0, "", text);
    }

    /**
     * Opens a fresh tempdb connection for each call and counts the stored rows of one queue;
     * try-with-resources closes the statement and the connection.
     */
    private static int stored(String queue) throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000/tempdb", "sa", "sapass");
             PreparedStatement ps = c.prepareStatement("select count(*) from cms_message where queue = ?")) {
            ps.setString(1, queue);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test(timeout = 120000)
    public void publishSendAndReceive() throws Exception
    {
        Assume.assumeTrue("native library stand-in not built",
                          new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
        NamingHost server = MessageServiceHost.start(new File("stubs/jaguar"));
        com.sybase.CORBA.ORB orb = new com.sybase.CORBA.ORB();
        MessageService service = MessageServiceHelper.narrow(SessionManager.ManagerHelper.narrow(orb.string_to_object(server.url()))
            .createSession("jagadmin", "").create("CtsComponents/MessageService"));

        // The selector is in place before both publishes. A price of 150 passes "price > 100" and
        // 50 does not, so exactly one message, IBM, reaches the queue.
        service.addSelector("stockq", "topic = 'prices' and price > 100");
        service.publish("prices", message("IBM", 150), 0);
        service.publish("prices", message("XYZ", 50), 0);
        Message[] received = service.getMessageQueue("stockq", "", 0).receive(10, 5);
        assertEquals(1, received.length);
        assertEquals("IBM", received[0].text);

        // This send is expected to be stored: the queue's row count is 1 right after it and 0 once
        // the message has been received.
        service.send("orders", message("order 1", 3), 1);
        assertEquals(1, stored("orders"));
        received = service.getMessageQueue("orders", "", 0).receive(10, 5);
        assertEquals("order 1", received[0].text);
        assertEquals(0, stored("orders"));
    }
}
