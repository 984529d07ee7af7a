/*
 * Integration tests that start the plug-in the same way JobSchedulerTest does, connect once, then
 * create, read back and drop messaging providers with their login mappings, and subscriptions.
 * provider finds a provider by name in the folder and returns null when none is listed, and the
 * check after removal relies on that. Each test drops its own provider and subscription, because
 * the subscription test expects the folder to hold exactly one entry.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Messaging Services folder: providers with their login mappings, and subscriptions, as the wizards and property sheets make them. */
public class MessagingSOTest {
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static ASConnection conn;

    @BeforeClass
    public static void connect() throws Exception {
        JobSchedulerTest.startPlugin(dir);
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        conn.close();
    }

    private static MessagingProviderSO provider(String name) throws SQLException {
        for (Object o : new MessagingProvidersCtrSO(conn).open(0, null))
            if (((MessagingProviderSO) o).getName().equals(name))
                return (MessagingProviderSO) o;
        return null;
    }

    @Test
    public void aProviderIsRegisteredGivenLoginsChangedAndRemoved() throws Exception {
        assertTrue(conn.isRTMSEnabled());
        // Exactly these two provider classes are offered, in this order.
        assertEquals(Arrays.asList("IBM_MQ", "TIBCO_JMS"), new MessagingProvidersCtrSO(conn).getClassNames());
        MessagingProviderSO wizard = new MessagingProviderSO(conn, "jms_one", "tcp://localhost:7222", "TIBCO_JMS");
        wizard.create();
        MessagingProviderSO p = provider("jms_one");
        assertEquals("tcp://localhost:7222", p.getURL());
        assertEquals("TIBCO_JMS", p.getClassName());
        p.setURL("tcp://localhost:7223");
        p.create(); // the property sheet registers it again with the new URL
        assertEquals("tcp://localhost:7223", provider("jms_one").getURL());

        // A login mapping is keyed by a name and a kind: the display text for a login, or "role"
        // for a role.
        String login = ASEUtils.getString("DISP_LOGIN_TEXT");
        p.addLogin("testuser", login, "jmsuser", "pw1");
        p.addLogin(MessagingProviderSO.DEFAULT_LOGIN, login, "guest", "pw2");
        p.addLogin("sa_role", "role", "admin", "pw3");
        // Each mapping is a String array of provider user, login and role, with an empty string in
        // the slot that does not apply; the order checked is the order the provider returns them
        // in, not the order they were added.
        Vector mapping = p.getLoginMapping();
        assertEquals(3, mapping.size());
        assertEquals(Arrays.asList("guest", MessagingProviderSO.DEFAULT_LOGIN, ""), Arrays.asList((String[]) mapping.get(0)));
        assertEquals(Arrays.asList("jmsuser", "testuser", ""), Arrays.asList((String[]) mapping.get(1)));
        assertEquals(Arrays.asList("admin", "", "sa_role"), Arrays.asList((String[]) mapping.get(2)));
        // dropLogin takes the same name and kind used when the login was added, which leaves only
        // testuser's mapping.
        p.dropLogin(MessagingProviderSO.DEFAULT_LOGIN, login);
        p.dropLogin("sa_role", "role");
        assertEquals(1, p.getLoginMapping().size());

        p.remove();
        assertEquals(null, provider("jms_one"));
    }

    @Test
    public void subscriptionsNameAProvidersQueueOrTopic() throws Exception {
        // This test's own provider is dropped at the end through an object that carries only its
        // name.
        new MessagingProviderSO(conn, "jms_two", "tcp://localhost:7222", "TIBCO_JMS").create();
        MessageSubscriptionSO wizard = new MessageSubscriptionSO(conn);
        wizard.setName("orders_sub");
        wizard.setProviderName("jms_two");
        wizard.setDestinationType(MessageSubscriptionSO.DESTINATION_TOPIC);
        wizard.setDestination("orders.new");
        wizard.setFilter("amount > 100");
        wizard.setDurableName("orders_durable");
        wizard.setClientID("plugin1");
        wizard.create();
        try {
            // Creating the same object a second time is refused as a duplicate name.
            wizard.create();
            fail("a second subscription of the same name");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("already exists"));
        }
        List subs = new MessageSubscriptionsCtrSO(conn).open(0, null);
        assertEquals(1, subs.size());
        MessageSubscriptionSO s = (MessageSubscriptionSO) subs.get(0);
        // The provider, destination type and destination are joined into one end point,
        // provider?topic=destination, and delivery reads back as local because no delivery option
        // was set.
        assertEquals("jms_two?topic=orders.new", s.getEndPoint());
        assertEquals("amount > 100", s.getFilter());
        assertEquals("local", s.getDeliveryOption());
        assertEquals("orders_durable", s.getDurableName());

        MessageSubscriptionSO queue = new MessageSubscriptionSO(conn);
        queue.setName("bad_sub");
        // Here the end point is given whole and names a queue, and create refuses the durable name
        // because it asks for a topic.
        queue.setEndPoint("jms_two?queue=orders");
        queue.setDurableName("durable");
        try {
            queue.create();
            fail("a durable subscription to a queue");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("topic"));
        }
        s.remove();
        new MessagingProviderSO(conn, "jms_two", null, null).remove();
        // The subscription folder must end up empty again.
        assertTrue(new MessageSubscriptionsCtrSO(conn).open(0, null).isEmpty());
    }
}
