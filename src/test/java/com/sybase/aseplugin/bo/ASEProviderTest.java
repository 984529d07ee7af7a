/*
 * Tests the plug-in provider's jobs as the console starts them. Each test builds a fresh Console
 * on a temporary folder and keeps its viewer frame as the parent for dialogs. stop() shuts the
 * console down and deletes every server left in the default group, so each test starts from an
 * empty tree. Dialogs are handled by Console.answer, which works the window of the given title
 * while the action that opens it runs. Reported errors collect in console.errors for the
 * assertions.
 */
package com.sybase.aseplugin.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCProfile;
import com.sybase.central.viewer.PropertiesProfile;

import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The plug-in's own jobs as the console starts them: connections and their profiles, preferences, help, servers and utilities. */
public class ASEProviderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Console console;
    private JFrame frame;

    @Before
    public void start() throws Exception {
        console = new Console(dir.getRoot());
        frame = console.viewer.getViewerFrame();
    }

    @After
    public void stop() {
        console.stop();
        // Servers are removed after the console stops so that an entry a test connected is not
        // found by testsrv in the next test.
        for (Object s : Support.getTopBO().getDefaultServerGroup().getServers())
            Support.getTopBO().getDefaultServerGroup().deleteServer((ServerSO) s);
    }

    /**
     * Returns the "TESTSRV (sa)" entry of the Default group. The tests rely on it being null until
     * a connection exists, as the check after editing shows.
     */
    private static ServerBO testsrv() {
        return ServerGroupBOTest.server(ServerGroupBOTest.group("Default"), "TESTSRV (sa)");
    }

    @Test
    public void aProfileIsEditedRestoredAndDisconnected() throws Exception {
        SCProfile profile = new PropertiesProfile(new File(dir.getRoot(), "connections.properties")).openSubProfile("local");
        // The stored password is wrong, so restoring must fail and report the server's login
        // error.
        profile.writeEncryptedString("ConnectionInfo", "UID=sa;PWD=wrong;HOST=localhost;PORT=5000;SERVER=TESTSRV");
        assertFalse(console.plugin.restoreConnection(frame, profile));
        assertTrue(console.errors.toString(), console.errors.get(0).contains("Login failed"));

        // Editing opens the Connect dialog. The typed password replaces the stored one and the
        // database is appended as DBN=testdb, which the next assertion reads back.
        Console.answer("Connect", w -> {
            Console.type(w, "Password:", "sapass");
            Console.type(w, "Database:", "testdb");
            Console.click(w, "OK");
        }, () -> assertTrue(console.plugin.editConnection(frame, profile)));
        assertEquals("UID=sa;PWD=sapass;HOST=localhost;PORT=5000;SERVER=TESTSRV;DBN=testdb", profile.readEncryptedString("ConnectionInfo"));
        assertNull(testsrv()); // editing only checks the details

        // With the corrected profile, restoring connects and the server entry appears. Its
        // connection stays non-null until disconnect clears it.
        assertTrue(console.plugin.restoreConnection(frame, profile));
        Object conn = testsrv().getSO().getConnection();
        assertNotNull(conn);
        console.plugin.disconnect(frame, conn);
        assertNull(testsrv().getSO().getConnection());
    }

    @Test
    public void aServerMarkedToConnectAtStartupIsConnectedWhenThePluginStarts() throws Exception {
        ASEConnectionInfo info = new ASEConnectionInfo("UID=sa;PWD=sapass;HOST=localhost;PORT=5000;SERVER=TESTSRV");
        ServerGroupSO group = Support.getTopBO().getDefaultServerGroup();
        // get(0) is this server, because the previous test's stop() emptied the group.
        group.addServer("TESTSRV", info);
        ((ServerSO) group.getServers().get(0)).setConnectAtStartup(true);
        // The first console is stopped before the second one opens on the same folder. The second
        // console, built with true, starts the plug-in, and that connects the marked server.
        console.stop();
        console = new Console(dir.getRoot(), true);
        assertNotNull(testsrv().getSO().getConnection());
    }

    @Test
    public void reconnectingReopensEveryDeadConnectionToTheServer() throws Exception {
        ServerGroupSO group = Support.getTopBO().getDefaultServerGroup();
        group.addServer("TESTSRV", new ASEConnectionInfo("UID=sa;PWD=sapass;HOST=localhost;PORT=5000;SERVER=TESTSRV"));
        // Two entries for one server name with different logins, both marked, give two connections
        // to TESTSRV after the restart.
        group.addServer("TESTSRV", new ASEConnectionInfo("UID=testuser;PWD=testpass;HOST=localhost;PORT=5000;SERVER=TESTSRV"));
        for (Object s : group.getServers())
            ((ServerSO) s).setConnectAtStartup(true);
        console.stop();
        console = new Console(dir.getRoot(), true);
        List conns = Support.getTopBO().getConnections("TESTSRV");
        assertEquals(2, conns.size());
        for (Object c : conns) // the server restarted: both connections are gone
            ((ASConnection) c).getConnection().close();
        // The server is named, the call must return true, and every connection in the earlier list
        // must be open again.
        assertTrue(Support.getProvider().restoreServerConnections("TESTSRV", 0));
        for (Object c : conns)
            assertFalse(((ASConnection) c).getConnection().isClosed());
    }

    @Test
    public void preferencesAreKeptInTheProfile() throws Exception {
        // The preference starts true. The check box on the dialog's second tab turns it off, and
        // OK stores false in the profile.
        assertTrue(ProfileHelper.getBooleanPreference("Setting.ShowToolbarButtonText"));
        Console.answer("Server Properties", w -> {
            Console.edt(() -> {
                ((JTabbedPane) ServerGroupBOTest.find(w, JTabbedPane.class)).setSelectedIndex(1);
                return null;
            });
            Console.click(w, "Show text on toolbar buttons");
            Console.click(w, "OK");
        }, () -> Support.getTopBO().onCommand(frame, 107, null, 0));
        assertFalse(ProfileHelper.getBooleanPreference("Setting.ShowToolbarButtonText"));
    }

    @Test
    public void onlineHelpOpensTheHelpSetsHomePage() throws Exception {
        // A minimal help jar. The helpset names its home ID, the map sends that ID to main.html,
        // and the jar sits under the help folder that the aseplugin.helpFolder property points at.
        File jar = new File(dir.newFolder("help", "en"), "ASEPhelp.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            entry(out, "ASEPhelp.hs", "<?xml version='1.0' encoding='ISO-8859-1' ?>\n<helpset version=\"2.0\"><title>Plug-in help</title>"
                    + "<maps><homeID>ASEPhelp_meta</homeID><mapref location=\"map.jhm\"/></maps></helpset>");
            entry(out, "map.jhm", "<?xml version='1.0' encoding='ISO-8859-1' ?>\n<map version=\"2.0\"><mapID target=\"ASEPhelp_meta\" url=\"main.html\"/></map>");
            entry(out, "main.html", "<html><body>Home</body></html>");
        }
        // The finally block clears the property and disposes the help frame, so later tests see
        // neither this folder nor an open help window.
        System.setProperty("aseplugin.helpFolder", new File(dir.getRoot(), "help").getPath());
        try {
            console.plugin.onHelpCommand(frame, 9999);
            // Success means a visible frame whose title is the helpset's title. Any reported
            // errors become the failure message.
            assertTrue(console.errors.toString(), Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isVisible() && f.getTitle().equals("Plug-in help")));
        } finally {
            System.clearProperty("aseplugin.helpFolder");
            for (Frame f : Frame.getFrames())
                if (f.getTitle().equals("Plug-in help"))
                    f.dispose();
        }
    }

    @Test
    public void aboutShowsThePluginsVersionAndCopyright() throws Exception {
        Console.edt(() -> {
            // The plug-in's menus exist only once the viewer shows it, so the Help menu is
            // searched after this call.
            console.viewer.show(console.plugin); // the console's window with its menus
            return null;
        });
        javax.swing.JMenu help = Console.edt(() -> {
            for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
                if ("Help".equals(frame.getJMenuBar().getMenu(i).getText()))
                    return frame.getJMenuBar().getMenu(i);
            return null;
        });
        // A one-element array lets the handler lambda pass the message out, because a lambda
        // cannot assign a local variable.
        String[] text = new String[1];
        Console.answer("About", w -> {
            text[0] = Console.edt(() -> ((javax.swing.JOptionPane) ServerGroupBOTest.find(w, javax.swing.JOptionPane.class)).getMessage().toString());
            Console.click(w, "OK");
        }, () -> Console.edt(() -> {
            for (java.awt.Component item : help.getMenuComponents())
                if (item instanceof javax.swing.JMenuItem && ((javax.swing.JMenuItem) item).getText().startsWith("About"))
                    javax.swing.SwingUtilities.invokeLater(() -> ((javax.swing.JMenuItem) item).doClick(0));
            return null;
        }));
        Console.edt(() -> {
            frame.dispose();
            return null;
        });
        assertTrue(text[0], text[0].startsWith(console.plugin.getDisplayName() + " 15.5\n\n") && text[0].endsWith("All rights reserved."));
    }

    private static void entry(JarOutputStream out, String name, String text) throws Exception {
        out.putNextEntry(new ZipEntry(name));
        // The files declare ISO-8859-1, so their bytes are written in that encoding.
        out.write(text.getBytes("ISO-8859-1"));
    }

    @Test
    public void theServersTabListsTheInterfacesFile() throws Exception {
        // Writes an interfaces file in the folder that the SYBASE property names: one server with
        // master and query entries on localhost port 5000.
        Files.write(new File(dir.getRoot(), "interfaces").toPath(),
                "TESTSRV\n\tmaster tcp ether localhost 5000\n\tquery tcp ether localhost 5000\n\n".getBytes());
        System.setProperty("SYBASE", dir.getRoot().getPath());
        try {
            ServersDetailsBO servers = new ServersDetailsBO(Support.getTopBO());
            servers.populate();
            // Display columns 0 and 3 are joined to give the name and host:port, here "TESTSRV
            // localhost:5000". A first item that is not a ServerBO yields null and fails.
            assertEquals("TESTSRV localhost:5000", servers.getItem(0) instanceof ServerBO
                    ? ((ServerBO) servers.getItem(0)).getDisplayName(0) + " " + ((ServerBO) servers.getItem(0)).getDisplayName(3) : null);
        } finally {
            System.clearProperty("SYBASE");
        }
    }

    @Test
    public void aUserUtilityIsAddedRunAndDeleted() throws Exception {
        UtilitiesDetailsBO utilities = Support.getTopBO().getUtilitiesDetailsBO();
        File touched = new File(dir.getRoot(), "touched");
        Console.answer("Add New Utility", w -> {
            // The reserved name is refused on Next and the wizard stays on its first page, so a
            // second name is typed into the same field.
            Console.type(w, "Name:", "Dbisql"); // a built-in utility's name: refused
            Console.click(w, "Next >");
            Console.type(w, "Name:", "Touch");
            Console.click(w, "Next >");
            Console.type(w, "Command:", "/usr/bin/touch");
            Console.type(w, "Options:", touched.getPath());
            Console.click(w, "Finish");
        }, () -> utilities.openUtility(frame, UtilitiesDetailsBO.ADD_UTIL));
        assertEquals("[This name is reserved for a utility of the plug-in. Choose another name.]", console.errors.toString());
        utilities.close(); // as the console reads the list again after the wizard's refresh
        utilities.open();
        UtilItemBO touch = (UtilItemBO) utilities.getItembyFullName("Touch");
        touch.onCommand(frame, 100, one(touch), 0); // open: the program runs on its own
        // The program runs on its own, so the file is polled up to 100 times with a 100 ms pause,
        // about ten seconds.
        for (int i = 0; i < 100 && !touched.exists(); i++)
            Console.pause(100);
        assertTrue(touched.exists());
        // Deleting asks for confirmation. After Yes, the utility's sub-profile with the
        // PROF_UTILITY_ prefix must be gone.
        Console.answer("Confirm Delete", w -> Console.click(w, "Yes"), () -> touch.onCommand(frame, 106, one(touch), 0));
        assertFalse(Arrays.asList(ProfileHelper.getProfile().getSubProfileNames()).contains("PROF_UTILITY_Touch"));
    }

    @Test
    public void builtInUtilitiesOpenTheirProgramsUnderSybase() throws Exception {
        // SYBASE is set to a stubs folder relative to the working directory before the list is
        // reread, so the built-in utilities resolve their programs there.
        System.setProperty("SYBASE", new File("stubs/sybase").getAbsolutePath());
        try {
            UtilitiesDetailsBO utilities = Support.getTopBO().getUtilitiesDetailsBO();
            utilities.close();
            utilities.open();
            UtilItemBO dsedit = (UtilItemBO) utilities.getItembyFullName(ASEUtils.getString("MSG_DSEDIT"));
            UtilItemBO samreport = (UtilItemBO) utilities.getItembyFullName(ASEUtils.getString("MSG_SAMREPORT"));
            assertTrue(utilities.getItembyFullName(ASEUtils.getString("MSG_SYCONFIG")) != null);
            dsedit.onCommand(frame, 100, one(dsedit), 0);
            assertEquals("[]", console.errors.toString());
            samreport.onCommand(frame, 100, one(samreport), 0); // no program set: the launch fails and is reported
            // Exactly one error, so the dsedit launch above reported nothing.
            assertEquals(1, console.errors.size());
            assertTrue(console.errors.get(0), console.errors.get(0).contains(ASEUtils.getString("MSG_SAMREPORT")));
        } finally {
            System.clearProperty("SYBASE");
        }
    }

    private static Enumeration one(Object item) {
        // Item commands take the selection as an Enumeration, and a one-item Vector supplies it.
        return new Vector(Collections.singletonList(item)).elements();
    }
}
