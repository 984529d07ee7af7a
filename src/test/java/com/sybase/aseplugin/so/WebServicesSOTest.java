/*
 * Exercises a consumed web service end to end against the server on port 5000 and an HTTP service
 * started on a free port. Class setup must run in order: start the plug-in in the temporary
 * folder, connect as sa, start the service, build the WSDL URL from its bound port, and register
 * the sds remote server WS_SDS. The single test then shares the static connection. It re-reads the
 * Web Methods list through listed() after each change. Teardown removes the remote server while
 * the connection is still open, then closes the connection and stops the service.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import webservice.CalculatorStandIn;

/**
 * A consumed web service, as the consume wizard, the Web Methods list, the execute dialog and the
 * property sheet use it: the stand-in service's WSDL (add and greet) consumed into proxy tables of testdb
 * through an SDS remote server, a method executed, its timeout changed, and the service removed.
 */
public class WebServicesSOTest {
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static ASConnection conn;
    private static HttpServer service;
    private static String wsdl;

    @BeforeClass
    public static void connect() throws Exception {
        JobSchedulerTest.startPlugin(dir);
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
        service = CalculatorStandIn.start(0);
        wsdl = "http://localhost:" + service.getAddress().getPort() + "/calculator?wsdl";
        // The wizard will only list methods through a remote server of class sds. This one exists
        // for the whole class, and teardown drops it.
        new RemoteServerSO(conn).addRemoteServer("WS_SDS", "WS_SDS", "sds");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        // Runs before close because finding and removing the server needs the open connection.
        new RemoteServerSO(conn, "WS_SDS").findObject().remove();
        conn.close();
        service.stop(0);
    }

    /**
     * Renders each consumed method as name:proxyTable:timeout, for example "greet:ws_greet:5000",
     * so the whole list compares as one string.
     */
    private static List<String> listed() throws SQLException {
        List<String> out = new ArrayList<>();
        for (Object o : new WebServicesCtrSO(conn).open(0, null)) {
            WebServicesSO ws = (WebServicesSO) o;
            out.add(ws.getWebMethodName() + ":" + ws.getProxyTableName() + ":" + ws.getTimeOut());
        }
        return out;
    }

    @Test
    public void aWsdlIsConsumedItsMethodExecutedItsTimeoutChangedAndItIsRemoved() throws Exception {
        WebServicesSO wizard = new WebServicesSO(conn, "");
        wizard.setWSDL_URI(wsdl);
        wizard.setSDSName("TESTSRV"); // the local server: no SDS
        try {
            // Naming TESTSRV must make the method listing fail with an SQLException that names the
            // missing sds class, before anything is created.
            wizard.getWebMethodList();
            fail("a server of another class");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("no remote server of class sds"));
        }
        wizard.setSDSName("WS_SDS");
        Vector methods = wizard.getWebMethodList();
        assertEquals("[[add, add], [greet, greet]]", methods.toString());
        ((Vector) methods.get(1)).set(1, "ws_greet");
        wizard.setMethodProxyTableList(methods);
        wizard.setDatabase("testdb");
        wizard.setOwner("dbo");
        wizard.create();
        assertEquals("[add:add:0, greet:ws_greet:0]", listed().toString());

        // Index 0 relies on the listing order shown above, with add before greet.
        WebServicesSO add = (WebServicesSO) new WebServicesCtrSO(conn).open(0, null).get(0);
        // The argument binds the parameters _a and _b. The reply text holds a row echoing both
        // inputs and their sum, 2 + 40 = 42.
        String result = add.execute("_a=2 AND _b=40");
        assertTrue(result, result.contains("\n2  - 40 - 42"));
        try {
            // A text value for _a makes the call fail, and the failure comes back as an
            // SQLException naming the method.
            add.execute("_a='two' AND _b=40");
            fail("a value the service cannot add");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("The web method 'add' failed"));
        }
        WebServicesSO greet = (WebServicesSO) new WebServicesCtrSO(conn).open(0, null).get(1);
        assertTrue(greet.execute("_name='Ann'").contains("Hello, Ann!"));

        // Only greet's timeout is changed, yet the listing shows 5000 for add too, because both
        // methods came from the same WSDL.
        greet.modify(5000);
        assertEquals("[add:add:5000, greet:ws_greet:5000]", listed().toString());
        // Removing greet removes the whole consumed service, so the list is empty afterwards, not
        // just one entry shorter.
        greet.remove();
        assertTrue(listed().isEmpty());
    }
}
