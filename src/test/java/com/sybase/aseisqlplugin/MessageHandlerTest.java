/*
 * Checks how JConnectMessageHandler passes server messages on. While not intercepting, a message
 * goes to the host's output; while intercepting, it goes into a buffer that stopIntercepting
 * returns. An SQLException is handed back so the caller can raise it.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Arrays;

import org.junit.Test;

public class MessageHandlerTest {
    @Test
    public void messagesGoToTheToolUnlessInterceptedAndErrorsAreRaised() {
        TestHost host = new TestHost();
        host.plugin();
        JConnectMessageHandler handler = new JConnectMessageHandler(null);
        assertNull(handler.messageHandler(new SQLWarning("1 row printed")));
        handler.startIntercepting();
        assertNull(handler.messageHandler(new SQLWarning("QUERY PLAN FOR STATEMENT 1")));
        SQLException error = new SQLException("Incorrect syntax near 'form'.");
        assertSame(error, handler.messageHandler(error));
        assertEquals("QUERY PLAN FOR STATEMENT 1\n", handler.stopIntercepting());
        // Only the message sent before interception reached the host, written as kind 1.
        assertEquals(Arrays.asList("1:1 row printed"), host.lines);
    }
}
