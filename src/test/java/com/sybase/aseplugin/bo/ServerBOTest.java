package com.sybase.aseplugin.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A connected server's commands, from its menu in the console, and the dialogs they open. */
public class ServerBOTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Console console;
    private JFrame frame;
    private ServerBO server;

    @Rule
    public org.junit.rules.TestName test = new org.junit.rules.TestName();

    @Before
    public void start() throws Exception {
        // the agent's tests: a server of their own (AGSRV), which the agent monitors
        String port = test.getMethodName().startsWith("theAgent") ? "5035" : "5000";
        servers = System.getProperty("com.sybase.jdbc4.servers");
        if (port.equals("5035")) {
            System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,SVU=5020,AGSRV=5035");
            System.setProperty("com.sybase.ua.servers", "AGSRV=localhost:5035");
            if (test.getMethodName().contains("Statistics")) // optdiag, run by the agent, reaches AGSRV at its port
                for (String[] p : new String[][] { { "com.sybase.jdbc4.listen", "true" }, { "SYBASE", com.sybase.aseplugin.so.TableSOTest.sybase("AGSRV", 5035) },
                        { "SYBASE_ASE", "ASE-15_0" }, { "SYBASE_OCS", "OCS-15_0" } })
                    System.setProperty(p[0], p[1]);
        }
        console = new Console(dir.getRoot());
        frame = console.viewer.getViewerFrame();
        ServerGroupBO group = ServerGroupBOTest.group("Default");
        Console.answer("Connect", w -> {
            Console.type(w, "User name:", "sa");
            Console.type(w, "Password:", "sapass");
            Console.type(w, "Host:", "localhost");
            Console.type(w, "Port:", port);
            Console.click(w, "OK");
        }, () -> group.onCommand(frame, ServerGroupBO.CMD_NEW_CONNECTION, one(group), 0));
        Console.edt(() -> null); // the tree's refresh that the connection queued is done
        server = ServerGroupBOTest.server(ServerGroupBOTest.group("Default"), port + " (sa)");
        server.open(1);
    }

    private String servers;

    @After
    public void stop() {
        Console.edt(() -> null); // the refreshes a command queued are done
        for (String p : new String[] { "com.sybase.ua.servers", "com.sybase.jdbc4.listen", "SYBASE", "SYBASE_ASE", "SYBASE_OCS" })
            System.clearProperty(p);
        if (servers == null)
            System.clearProperty("com.sybase.jdbc4.servers");
        else
            System.setProperty("com.sybase.jdbc4.servers", servers);
        console.stop();
        for (Object s : Support.getTopBO().getDefaultServerGroup().getServers())
            Support.getTopBO().getDefaultServerGroup().deleteServer((ServerSO) s);
    }

    private static Enumeration one(Object item) {
        return new Vector(Collections.singletonList(item)).elements();
    }

    private Object value(String sql) throws Exception {
        try (Statement st = ((ServerSO) server.getSO()).getConnection().getConnection().createStatement();
                ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /** The dialog's table whose first column holds name, with that row's value (column 1) typed in its editor. */
    private static void edit(java.awt.Window w, String name, String value) {
        Console.edt(() -> {
            for (JTable t : ServerGroupBOTest.all(w, JTable.class))
                for (int r = 0; r < t.getRowCount(); r++)
                    if (String.valueOf(t.getValueAt(r, 0)).trim().equals(name)) {
                        t.setRowSelectionInterval(r, r);
                        t.editCellAt(r, 1);
                        Component c = t.getEditorComponent();
                        if (c instanceof ASASpinBox)
                            ((ASASpinBox) c).getTextField().setText(value);
                        else
                            ((JTextField) c).setText(value);
                        return null;
                    }
            throw new IllegalStateException(name + " is not listed");
        });
    }

    private int userConnections() throws Exception {
        return ((Number) value("select c.value from master..syscurconfigs c, master..sysconfigures f"
                + " where c.config = f.config and f.name = 'number of user connections'")).intValue();
    }

    private void configure(String value) throws Exception {
        Console.answer("", w -> {
            edit(w, "number of user connections", value);
            Console.click(w, "OK");
        }, () -> server.onCommand(frame, ServerBO.CMD_CONFIG, one(server), 0));
    }

    @Test
    public void configurationAndLogSpaceAreShownAndAParameterIsSet() throws Exception {
        int before = userConnections();
        Console.answer("", w -> {
            edit(w, "enable encrypted columns", "1"); // a licensed option, which the server refuses
            Console.click(w, "OK");
            Console.click(w, "Cancel");
        }, () -> server.onCommand(frame, ServerBO.CMD_CONFIG, one(server), 0));
        assertTrue(console.errors.toString(), console.errors.remove(0).contains("ASE_ENCRYPTION licence"));
        configure("40");
        assertEquals(40, userConnections());
        configure(String.valueOf(before));
        assertEquals(console.errors.toString(), 0, console.errors.size());

        StringBuilder logSpace = new StringBuilder();
        Console.answer("", w -> {
            Console.edt(() -> {
                for (JTable t : ServerGroupBOTest.all(w, JTable.class))
                    for (int r = 0; t.isShowing() && r < t.getRowCount(); r++)
                        logSpace.append(((javax.swing.JLabel) t.getValueAt(r, 0)).getText()).append(" ");
                return null;
            });
            Console.click(w, "Cancel");
        }, () -> server.onCommand(frame, ServerBO.CMD_LOGSPACE, one(server), 0));
        assertTrue(logSpace.toString(), logSpace.toString().contains("master model") && logSpace.toString().contains("testdb"));
    }

    /** Selects the row of the dialog's first table whose first column reads name. */
    private static JTable select(java.awt.Window w, String name) {
        return Console.edt(() -> {
            JTable t = ServerGroupBOTest.all(w, JTable.class).get(0);
            for (int r = 0; r < t.getRowCount(); r++)
                if (String.valueOf(t.getValueAt(r, 0)).trim().equals(name)) {
                    t.setRowSelectionInterval(r, r);
                    return t;
                }
            throw new IllegalStateException(name + " is not listed");
        });
    }

    private static Object cell(JTable t, String name, int column) {
        return Console.edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++)
                if (String.valueOf(t.getValueAt(r, 0)).trim().equals(name))
                    return t.getValueAt(r, column);
            return null;
        });
    }

    /** Role Activation: the role selected, its password typed, the button pressed (the dialog closes). */
    private void roleActivation(String role, String password, String button) throws Exception {
        Console.answer("Role Activation", w -> {
            select(w, role);
            Console.type(w, "Password", password);
            Console.click(w, button);
        }, () -> server.onCommand(frame, 3080, one(server), 0));
    }

    @Test
    public void ownRolesAreDeactivatedAndActivatedAndThePasswordPolicyIsSet() throws Exception {
        server.onCommand(frame, ServerBO.CMD_ROLE_PASSWORD_CONFIGURATION, one(server), 0); // no role has a password yet
        assertEquals("[No role has a password to expire.]", console.errors.toString());
        console.errors.clear();
        ASConnection conn = ((ServerSO) server.getSO()).getConnection();
        conn.executeCommand("create role pwrole with passwd 'secret1' grant role pwrole to sa");
        try {
            roleActivation("pwrole", "", "Deactivate Role");
            assertEquals(0, ((Number) value("select proc_role('pwrole')")).intValue());
            roleActivation("pwrole", "wrong", "Activate Role");
            assertEquals("[Incorrect password for role 'pwrole'.]", console.errors.toString());
            roleActivation("pwrole", "secret1", "Activate Role");
            assertEquals(1, ((Number) value("select proc_role('pwrole')")).intValue());
            assertEquals(6, passwordPolicy("minimum password length", "99")); // past its maximum, 30: not taken
            assertEquals(8, passwordPolicy("minimum password length", "8"));
            assertEquals(6, passwordPolicy("minimum password length", "6"));
        } finally {
            conn.executeCommand("revoke role pwrole from sa drop role pwrole");
        }
    }

    /** The option's value after Login Password Configuration set it to value. */
    private int passwordPolicy(String option, String value) throws Exception {
        Console.answer("Login Password Configuration", w -> {
            edit(w, option, value);
            Console.click(w, "OK");
        }, () -> server.onCommand(frame, ServerBO.CMD_LOGIN_PASSWORD_CONFIGURATION, one(server), 0));
        return ((Number) value("select value from master..sysconfigures where name = '" + option + "'")).intValue();
    }

    @Test
    public void aServerIsShutDown() throws Exception {
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,SVU=5020,DOWNSRV=5033"); // a server of this test's own
        try {
            ServerGroupBO group = ServerGroupBOTest.group("Default");
            Console.answer("Connect", w -> {
                Console.type(w, "User name:", "sa");
                Console.type(w, "Password:", "sapass");
                Console.type(w, "Host:", "localhost");
                Console.type(w, "Port:", "5033");
                Console.click(w, "OK");
            }, () -> group.onCommand(frame, ServerGroupBO.CMD_NEW_CONNECTION, one(group), 0));
            ServerBO down = ServerGroupBOTest.server(ServerGroupBOTest.group("Default"), "5033 (sa)");
            Console.answer("Shutdown", w -> Console.click(w, "No"), () -> down.onCommand(frame, ServerBO.CMD_SHUTDOWN, one(down), 0));
            assertTrue(((ServerSO) down.getSO()).getConnection() != null);
            Console.answer("Shutdown", w -> {
                Console.click(w, "No wait localhost:5033");
                Console.click(w, "Yes");
            }, () -> down.onCommand(frame, ServerBO.CMD_SHUTDOWN, one(down), 0));
            assertTrue(console.errors.toString(), ServerGroupBOTest.server(ServerGroupBOTest.group("Default"), "5033 (sa)").getSO().getConnection() == null);
            try {
                com.sybase.aseplugin.sql.ASConnectionTest.connect(5033, "sa", "sapass").close();
                org.junit.Assert.fail("the server still answers");
            } catch (java.sql.SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("has shut down"));
            }
        } finally {
            if (servers == null)
                System.clearProperty("com.sybase.jdbc4.servers");
            else
                System.setProperty("com.sybase.jdbc4.servers", servers);
        }
    }

    @Test
    public void sqlStatementsAreLoggedToAFileUntilStopped() throws Exception {
        File log = new File(dir.getRoot(), "statements.log");
        Console.answer("Log SQL", w -> {
            Console.click(w, "Log to window");
            Console.click(w, "Log to file");
            Console.type(w, "Log file:", log.getPath());
            Console.click(w, "OK");
        }, () -> server.onCommand(frame, 3006, one(server), 0)); // Log SQL Statements
        ASConnection conn = ((ServerSO) server.getSO()).getConnection();
        conn.executeCommand("exec sp_configure 'number of user connections'");
        for (int i = 0; i < 50 && !new String(Files.readAllBytes(log.toPath())).contains("number of user connections"); i++)
            Console.pause(100); // the tracer writes from its own thread
        server.onCommand(frame, 3007, one(server), 0); // Stop Logging SQL Statements
        conn.executeCommand("exec sp_configure 'default database size'");
        String text = new String(Files.readAllBytes(log.toPath()));
        assertTrue(text, text.contains("exec sp_configure 'number of user connections'") && !text.contains("default database size"));
    }

    /** Authenticate: the agent's login dialog, refusing a wrong password and staying open; the server's Agent page then names the logins it holds. */
    private String authenticate(String user, String password) throws Exception {
        String[] authenticated = new String[1];
        boolean[] answered = new boolean[1]; // the login dialog is done: till then its owner, the properties dialog, stays open
        Thread properties = Console.answer("localhost:5035 Server Properties", w -> { // its Agent page, behind the login
            for (int i = 0; i < 300 && (!answered[0] || authenticated[0] == null || authenticated[0].equals("(anonymous)")); i++) {
                Console.pause(100);
                authenticated[0] = Console.edt(() -> {
                    for (JTextField f : ServerGroupBOTest.all(w, JTextField.class))
                        if (f.isShowing() && f.getText().startsWith("(anonymous)"))
                            return f.getText();
                    return null;
                });
            }
            Console.click(w, "Cancel");
        });
        boolean[] refusedStaysOpen = new boolean[1];
        Console.answer("Authenticate", w -> {
            Console.type(w, "User name:", user);
            Console.type(w, "Password", "wrong"); // refused: the dialog stays open for another try
            Console.click(w, "OK");
            for (int i = 0; i < 50 && console.errors.isEmpty(); i++)
                Console.pause(100);
            refusedStaysOpen[0] = Console.edt(w::isShowing);
            Console.type(w, "Password", password);
            Console.click(w, "OK");
            answered[0] = true;
        }, () -> server.onCommand(frame, 3008, one(server), 0)); // Authenticate
        properties.join();
        assertTrue(console.errors.toString(), refusedStaysOpen[0] && console.errors.size() == 1);
        console.errors.clear();
        return authenticated[0];
    }

    @Test
    public void theAgentThatMonitorsTheServerAuthenticatesALoginAndPingsIt() throws Exception {
        String logins = authenticate("uafadmin", "");
        assertTrue(logins, logins.startsWith("(anonymous), sa@AGSRV")); // sa@AGSRV by the agent's server login
        server.onCommand(frame, 3079, one(server), 0); // Ping
        assertEquals("[Server localhost:5035 is running.]", console.errors.toString());

        // a remembered server whose login has no password, read back from its connection string, pings too
        com.sybase.ase.logon.ASEConnectionInfo typed = new com.sybase.ase.logon.ASEConnectionInfo("UID=nopass;HOST=localhost;PORT=5035");
        typed.setPassword("");
        ServerSO remembered = new ServerSO(new com.sybase.ase.logon.ASEConnectionInfo(typed.getConnectionString()),
                ((ServerSO) server.getSO()).getServerGroup(),
                ServerSO.getDiscoveredServer("localhost", "5035"));
        assertTrue(remembered.ping());
    }

    @Test
    public void theAgentStopsAndStartsAServerItMonitors() throws Exception {
        server.onCommand(frame, ServerBO.CMD_START, one(server), 0); // running already: nothing to do
        Console.answer("", w -> Console.click(w, "Yes"), () -> server.onCommand(frame, ServerBO.CMD_STOP, one(server), 0));
        server.onCommand(frame, 3079, one(server), 0); // Ping
        ServerSO so = (ServerSO) server.getSO(); // the agent's server plug-in reports it stopped, then running
        assertEquals("STOPPED", so.getAgentPluginProperty("status"));
        server.onCommand(frame, ServerBO.CMD_START, one(server), 0);
        server.onCommand(frame, 3079, one(server), 0);
        assertEquals("RUNNING", so.getAgentPluginProperty("status"));
        assertEquals("1", so.getAgentPluginProperty("buildNumber")); // as the Agent page and the attributes tab read them
        assertTrue(so.getAgentPluginProperty("aSEHome").endsWith("ASE-15_0"));
        assertEquals("[Server localhost:5035 is not running., Server localhost:5035 is running.]", console.errors.toString());
        com.sybase.aseplugin.sql.ASConnectionTest.connect(5035, "sa", "sapass").close();

        // the group's Shut Down All (over the server's connection) and Start All (through the agent)
        console.errors.clear();
        ServerGroupBO group = ServerGroupBOTest.group("Default");
        Console.answer("", w -> Console.click(w, "Yes"), () -> group.onCommand(frame, ServerGroupBO.CMD_SHUTDOWN_ALL, one(group), 0));
        ServerBO down = ServerGroupBOTest.server(ServerGroupBOTest.group("Default"), "5035 (sa)");
        down.onCommand(frame, 3079, one(down), 0);
        ServerGroupBO again = ServerGroupBOTest.group("Default");
        again.onCommand(frame, ServerGroupBO.CMD_START_ALL, one(again), 0);
        down.onCommand(frame, 3079, one(down), 0);
        assertEquals("[Server localhost:5035 is not running., Server localhost:5035 is running.]", console.errors.toString());
    }
    /** The interactive SQL tool, from the server's menu and from a database's: it opens connected, to that database. */
    @Test
    public void theInteractiveSQLToolOpensConnectedToTheServerAndToADatabase() throws Exception {
        server.onCommand(frame, 3073, one(server), 0); // Open Interactive SQL
        assertEquals("master", currentDatabase(last()));
        DatabaseBO testdb = database("testdb");
        testdb.onCommand(frame, 3013, one(testdb), 0); // Open Interactive SQL
        sybase.isql.isql tool = last();
        assertEquals("testdb", currentDatabase(tool));
        tool.execute("select * from no_such_table"); // a mistake: the tool shows the server's error and stays connected
        assertEquals("testdb", currentDatabase(tool));
        for (java.awt.Frame f : java.awt.Frame.getFrames())
            if (f instanceof sybase.isql.isql) {
                ((sybase.isql.isql) f).disconnect();
                f.dispose();
            }
    }

    /** The database of that name in the server's Databases folder. */
    /** The server's Databases folder. */
    private DBsCtrBO databases() {
        for (Enumeration e = server.getItems(); e.hasMoreElements();) {
            Object o = e.nextElement();
            if (o instanceof DBsCtrBO && ((DBsCtrBO) o).getDatabaseCtrType() == 1)
                return (DBsCtrBO) o;
        }
        throw new IllegalStateException("no Databases folder");
    }

    private DatabaseBO database(String name) {
        DBsCtrBO folder = databases();
        folder.open(1);
        for (Enumeration d = folder.getItems(); d.hasMoreElements();) {
            Object db = d.nextElement();
            if (db instanceof DatabaseBO && ((DatabaseBO) db).getSO().getName().equals(name))
                return (DatabaseBO) db;
        }
        throw new IllegalStateException(name + " is not listed");
    }

    /** New > Job: Finish stays off on the name page, where the wizard's pages leave it off, so no job is made there. */
    @Test
    public void theJobWizardFinishesOnlyWhereItsPagesAllowIt() throws Exception {
        ScheduledJobsCtrBO scheduler = null;
        for (Enumeration e = server.getItems(); e.hasMoreElements();) {
            Object o = e.nextElement();
            if (o instanceof ScheduledJobsCtrBO)
                scheduler = (ScheduledJobsCtrBO) o;
        }
        scheduler.open(1);
        JobsCtrBO jobs = scheduler.getJobsFolder();
        Console.answer("", w -> {
            Console.click(w, "Finish"); // off here: no job named "null"
            Console.type(w, "What is the name of the new job?", "js_wizard");
            Console.click(w, "Next >");
            Console.click(w, "Finish"); // the job's SQL page turns it on
        }, () -> jobs.onCommand(frame, 3002, null, 0)); // New > Job
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object job : new com.sybase.aseplugin.so.JobsCtrSO(((ServerSO) server.getSO()).getConnection()).open(0, null)) {
            names.add(((com.sybase.aseplugin.so.JobSO) job).getName());
            ((com.sybase.aseplugin.so.JobSO) job).remove();
        }
        assertEquals("[js_wizard]", names.toString());
    }

    /** The remote job scheduling wizard's Finish for a job name already taken: the scheduler's refusal is shown and the wizard stays open. */
    @Test
    public void aScheduledJobTheSchedulerRefusesIsReportedByTheRemoteJobSchedulingWizard() throws Exception {
        ASConnection conn = ((ServerSO) server.getSO()).getConnection();
        com.sybase.aseplugin.so.JobSO taken = new com.sybase.aseplugin.so.JobSO(conn, new com.sybase.aseplugin.so.JobsCtrSO(conn));
        taken.setName("rjs_taken");
        taken.setColumn(1, "rjs_taken");
        taken.setJobSQLText("select 1");
        taken.create();
        try {
            com.sybase.aseplugin.so.RemoteJobSchedulingSO so = new com.sybase.aseplugin.so.RemoteJobSchedulingSO(conn, conn, "RJSInterface", "select 2", "TESTSRV");
            so.getScheduledJobSO().getJobSO().setName("rjs_taken");
            so.getScheduledJobSO().getJobSO().setColumn(1, "rjs_taken");
            com.sybase.aseplugin.bo.wiz.RemoteJobSchedulingWizard wizard = new com.sybase.aseplugin.bo.wiz.RemoteJobSchedulingWizard(so, server.getRemoteJobSchedulingBO());
            Console.edt(() -> ASEBaseDialog2.showDialog(frame, wizard));
            assertTrue(console.errors.toString(), !Console.edt(wizard::deploy) && console.errors.toString().contains("already exists"));
            Console.click(wizard.getJDialog(), "Cancel");
        } finally {
            for (Object job : new com.sybase.aseplugin.so.JobsCtrSO(conn).open(0, null))
                ((com.sybase.aseplugin.so.JobSO) job).remove();
        }
    }

    /** Properties > General of a database with full durability shows FULL, and a change sends the durability chosen. */
    @Test
    public void aDatabasesDurabilityIsShownAndChangedInItsProperties() throws Exception {
        ((ServerSO) server.getSO()).getConnection().executeCommand("create database salesdb with durability = full");
        try {
            DatabaseBO salesdb = database("salesdb");
            java.util.List<Object> shown = new java.util.ArrayList<>();
            Console.answer("salesdb", w -> {
                Console.edt(() -> {
                    com.sybase.aseplugin.go.prop.DatabasePropGOGeneralPage page = ServerGroupBOTest.all(w,
                            com.sybase.aseplugin.go.prop.DatabasePropGOGeneralPage.class).get(0);
                    shown.add(page.durabilityComboBox.getSelectedItem());
                    page.durabilityComboBox.setSelectedItem("AT_SHUTDOWN");
                    return null;
                });
                Console.click(w, "OK");
            }, () -> salesdb.onCommand(frame, 107, one(salesdb), 0));
            assertEquals("[FULL]", shown.toString());
            assertEquals(5, ((Number) value("select durability from master..sysdatabases where name = 'salesdb'")).intValue());
            assertEquals(console.errors.toString(), 0, console.errors.size());
        } finally {
            ((ServerSO) server.getSO()).getConnection().executeCommand("use master drop database salesdb");
        }
    }

    /** testdb's table te_a opened with its Edit command: the table editor's window. */
    private JFrame editTeA() throws Exception {
        DatabaseBO testdb = database("testdb");
        testdb.open(1);
        TablesCtrBO tables = (TablesCtrBO) Collections.list(testdb.getItems()).stream().filter(o -> o instanceof UserTablesCtrBO).findFirst().get();
        tables.open(1);
        TableBO table = (TableBO) tables.getItembyFullName("testdb.dbo.te_a");
        Console.edt(() -> {
            table.onCommand(frame, 3030, one(table), 0); // Edit
            return null;
        });
        return (JFrame) java.util.Arrays.stream(java.awt.Frame.getFrames())
                .filter(f -> f.isShowing() && f.getTitle().startsWith("Table testdb.dbo.te_a")).findFirst().get();
    }

    /** A table's Edit, renamed to another table's name: closing it, Yes to save, the server refuses the rename and the editor stays open. */
    @Test
    public void theTableEditorStaysOpenWhenTheSaveItsCloseAskedForFails() throws Exception {
        ASConnection conn = ((ServerSO) server.getSO()).getConnection();
        conn.executeCommand("use testdb create table te_a (id int not null) create table te_b (id int not null) use master");
        try {
            JFrame editor = editTeA();
            Console.type(editor, "Name:", "te_b");
            java.awt.event.WindowEvent close = new java.awt.event.WindowEvent(editor, java.awt.event.WindowEvent.WINDOW_CLOSING);
            Console.edt(() -> { editor.dispatchEvent(close); return null; }); // the console answers Yes
            assertTrue(console.errors.toString(), editor.isShowing() && console.errors.get(1).contains("Newname already exists"));
            Console.type(editor, "Name:", "te_a");
            Console.edt(() -> { editor.dispatchEvent(close); return null; }); // nothing to save: it closes
        } finally {
            conn.executeCommand("use testdb drop table te_a drop table te_b use master");
        }
    }

    /** A table's Edit with a new column, closed with Yes: the server refuses the rename but adds the column; the next close saves a free name. */
    @Test
    public void aColumnAddedBeforeARefusedSaveIsKeptByTheNextSave() throws Exception {
        ASConnection conn = ((ServerSO) server.getSO()).getConnection();
        conn.executeCommand("use testdb create table te_a (id int not null) create table te_b (id int not null) use master");
        try {
            JFrame editor = editTeA();
            Console.edt(() -> {
                ((javax.swing.JMenuItem) editor.getJMenuBar().getMenu(1).getMenuComponent(0)).doClick(0); // Column > New Column
                JTable grid = ServerGroupBOTest.all(editor, JTable.class).get(0);
                grid.editCellAt(grid.getRowCount() - 1, 1);
                ((JTextField) grid.getEditorComponent()).setText("note");
                return grid.getCellEditor().stopCellEditing();
            });
            java.awt.event.WindowEvent close = new java.awt.event.WindowEvent(editor, java.awt.event.WindowEvent.WINDOW_CLOSING);
            Console.type(editor, "Name:", "te_b");
            Console.edt(() -> { editor.dispatchEvent(close); return null; }); // the console answers Yes: refused
            Console.type(editor, "Name:", "te_c");
            Console.edt(() -> { editor.dispatchEvent(close); return null; });
            assertTrue(console.errors.toString(), !editor.isShowing() && console.errors.get(1).contains("Newname already exists"));
            try (ResultSet rs = conn.getConnection().createStatement().executeQuery("select c.name from testdb..syscolumns c,"
                    + " testdb..sysobjects o where c.id = o.id and o.name = 'te_c' order by c.colid")) {
                assertTrue(rs.next() && rs.next() && rs.getString(1).equals("note"));
            }
        } finally {
            conn.executeCommand("use testdb drop table te_b if exists (select 1 from sysobjects where name = 'te_c') drop table te_c"
                    + " else drop table te_a use master");
        }
    }

    /**
     * A database's Display Statistics (its menu's statistics item): the wizard runs optdiag on the database through the
     * agent's remote shell and shows each of its tables' statistics in an editor.
     */
    @Test
    public void theAgentDisplaysTheStatisticsOfADatabase() throws Exception {
        ((ServerSO) server.getSO()).getConnection().executeCommand("update statistics testdb.dbo.orders");
        DatabaseBO testdb = database("testdb");
        Console.answer("", w -> Console.click(w, "Finish"), () -> testdb.onCommand(frame, 3082, one(testdb), 0));
        String text = editors(((ServerSO) server.getSO()).getConnection());
        assertTrue(text, text.contains("Specified database:                     \"testdb\"")
                && text.contains("Statistics for table:  \"orders\"") && text.contains("Data row count:                   3")
                && text.contains("Specified table:                        \"returns\""));
    }

    /**
     * A database's Generate DDL menu: Create DDL writes the database alone (its devices, options and owner), All Objects
     * DDL, after its filter dialog, its groups and tables too; with every kind unchecked, the database alone again.
     */
    @Test
    public void aDatabasesDDLIsGeneratedFromItsMenu() throws Exception {
        ASConnection conn = ((ServerSO) server.getSO()).getConnection();
        conn.executeCommand("create database ddldb9 on datadev = '3M' log on datadev = '2M'");
        try {
            conn.executeCommand("exec sp_dboption ddldb9, 'select into/bulkcopy/pllsort', true");
            conn.executeCommand("use ddldb9 exec sp_addgroup grp9 exec sp_changedbowner testuser"
                    + " create table t9 (id int not null, name varchar(10) null) use master");
            DatabaseBO db = database("ddldb9");
            db.onCommand(frame, 3007, one(db), 0); // Create DDL
            String ddl = editors(conn);
            assertTrue(ddl, ddl.contains("create database ddldb9\r\n\ton datadev = '3M'\r\n\tlog on datadev = '2M'\r\ngo")
                    && ddl.contains("exec sp_dboption 'ddldb9', 'select into/bulkcopy/pllsort', true")
                    && ddl.contains("exec sp_changedbowner 'testuser'") && !ddl.contains("grp9"));
            Console.answer("", w -> Console.click(w, "OK"), () -> db.onCommand(frame, 3008, one(db), 0)); // All Objects DDL
            ddl = editors(conn);
            assertTrue(ddl, ddl.contains("exec sp_addgroup 'grp9'") && ddl.contains("create table dbo.t9 (\r\n\tid int not null,"));
            Console.answer("", w -> {
                Console.click(w, "Clear All");
                Console.click(w, "OK");
            }, () -> db.onCommand(frame, 3008, one(db), 0));
            ddl = editors(conn); // the editor's text, this DDL appended
            ddl = ddl.substring(ddl.lastIndexOf("print 'ddldb9'"));
            assertTrue(ddl, ddl.contains("exec sp_changedbowner 'testuser'") && !ddl.contains("grp9") && !ddl.contains("t9"));
        } finally {
            conn.executeCommand("use master drop database ddldb9");
        }
    }

    /**
     * Configure SSL: its wizard needs a licence for SSL (ASE_ASM or ASE_SECDIR), which the stand-in server does not
     * hold, so its first page says so and goes no further.
     */
    @Test
    public void theSSLWizardStopsWithoutItsLicence() throws Exception {
        String[] text = { "" };
        boolean[] next = { true };
        Console.answer("", w -> {
            text[0] = Console.edt(() -> {
                String t = "";
                for (Component c : ServerGroupBOTest.all(w, Component.class))
                    if (c.isShowing())
                        try {
                            t += c.getClass().getMethod("getText").invoke(c) + "|";
                        } catch (ReflectiveOperationException e) {
                            // no text
                        }
                for (javax.swing.AbstractButton b : ServerGroupBOTest.all(w, javax.swing.AbstractButton.class))
                    if (b.getText() != null && b.getText().startsWith("Next"))
                        next[0] = b.isEnabled();
                return t;
            });
            Console.click(w, "Cancel");
        }, () -> server.onCommand(frame, 3081, one(server), 0)); // Configure SSL
        assertTrue(text[0], text[0].contains("No License for SSL") && !next[0]);
    }

    /** The text of the editors open on the connection. */
    private static String editors(ASConnection conn) {
        String text = "";
        for (Enumeration e = Support.getOpenEditors(conn); e.hasMoreElements();)
            text += ((com.sybase.central.editor.EditorFrame) e.nextElement()).getText();
        return text;
    }

    private static sybase.isql.isql last() {
        sybase.isql.isql last = null;
        for (java.awt.Frame f : java.awt.Frame.getFrames())
            if (f instanceof sybase.isql.isql && f.isDisplayable())
                last = (sybase.isql.isql) f;
        return last;
    }

    private static String currentDatabase(sybase.isql.isql tool) throws Exception {
        try (Statement st = tool.getConnection().getJDBCConnection().createStatement(); ResultSet rs = st.executeQuery("select db_name()")) {
            rs.next();
            return rs.getString(1);
        }
    }

    /** The server's error log through the agent, as the Server Log filter asks: its last line, else those a regular expression matches. */
    @Test
    public void theAgentShowsTheServersErrorLogFiltered() throws Exception {
        new File(dir.getRoot(), "ASE-15_0").mkdir(); // the server's home, where it writes install/AGSRV.log
        System.setProperty("SYBASE", dir.getRoot().getPath());
        try {
            for (String password : new String[] { "wrong", "wrong again" })
                try {
                    com.sybase.aseplugin.sql.ASConnectionTest.connect(5035, "nobody", password).close();
                } catch (java.sql.SQLException e) {
                    // refused, as the error log tells
                }
            filter(1, "nobody"); // (the agent's pings, a login it is refused, are logged too)
            assertEquals("[Error: 4002, Severity: 14. Login failed for user 'nobody'.]", messages());
            ServerSO so = (ServerSO) server.getSO();
            so.setServerLogsFilter("Time");
            so.setServerLogsTime(5);
            so.setServerLogsTimeUnit("Minutes");
            so.setServerLogsRegex("(?i)NOBODY");
            assertEquals("[Error: 4002, Severity: 14. Login failed for user 'nobody'., Error: 4002, Severity: 14. Login failed for user 'nobody'.]", messages());
            filter(5, "shut down");
            assertEquals("[]", messages());
            so.setServerLogsRegex("[unclosed"); // not a regular expression: the agent's call fails
            try {
                messages();
                assertTrue(false);
            } catch (java.sql.SQLException e) {
                assertEquals("Operation getASELogFiltered failed: localhost:5035", e.getMessage());
            }
        } finally {
            System.clearProperty("SYBASE");
        }
    }

    /** The agent's attributes and operations of the server it monitors (the server's agent attributes and operations tabs). */
    @Test
    public void theAgentShowsTheServersAttributesAndOperations() throws Exception {
        AttributesDetailsBO attributes = new AttributesDetailsBO(server);
        attributes.populate();
        java.util.Map<String, Object> values = new java.util.TreeMap<>();
        for (Enumeration e = attributes.getItems(); e.hasMoreElements();) {
            com.sybase.aseplugin.so.AttributeSO a = (com.sybase.aseplugin.so.AttributeSO) ((AttributeBO) e.nextElement()).getSO();
            a.setValue();
            values.put(a.getName() + " " + a.getAccess(), a.getValue());
        }
        assertEquals("AGSRV", values.get("serverName RW"));
        assertEquals("5035", values.get("port RW"));
        OperationsDetailsBO operations = new OperationsDetailsBO(server);
        operations.populate();
        java.util.List<String> found = new java.util.ArrayList<>();
        com.sybase.aseplugin.so.OperationSO ping = null;
        ASEBaseHeader returnType = operations.getHeadings()[3];
        for (Enumeration e = operations.getItems(); e.hasMoreElements();) {
            OperationBO bo = (OperationBO) e.nextElement();
            com.sybase.aseplugin.so.OperationSO o = (com.sybase.aseplugin.so.OperationSO) bo.getSO();
            found.add(o.getName() + o.getSignatureDesc() + " " + bo.getDisplayName(returnType.getId())); // the tab's row
            if (o.getName().equals("ping"))
                ping = o;
        }
        assertEquals("[getASELogFiltered(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.util.Date, java.util.Date,"
                + " java.lang.String, java.util.Vector, java.lang.Integer, java.lang.Integer, java.lang.String) java.lang.String[],"
                + " ping() java.lang.Boolean, restart() void, start() void, stop() void]", found.toString());
        assertEquals(Boolean.TRUE, ping.invoke(new Object[0]));
        try {
            ping.invoke(new Object[] { "AGSRV" }); // an argument too many
            assertTrue(false);
        } catch (Exception e) {
            assertEquals("java.lang.IllegalArgumentException: wrong number of arguments", e.toString());
        }
    }

    /** Log Filter... from the server's menu: the last lines that contain regex. */
    private void filter(int lines, String regex) throws Exception {
        Console.answer("", w -> {
            Console.edt(() -> {
                com.sybase.aseplugin.go.prop.ServerPropGOServerLogsPage page = ServerGroupBOTest.all(w,
                        com.sybase.aseplugin.go.prop.ServerPropGOServerLogsPage.class).get(0);
                page.linesRadioButton.doClick();
                page.linesSpinBox.setValue(lines);
                if (page.regexCheckBox.isSelected() != (regex != null))
                    page.regexCheckBox.doClick();
                page.regexTextField.setText(regex == null ? "" : regex);
                return null;
            });
            Console.click(w, "OK");
        }, () -> server.onCommand(frame, 3009, one(server), 0)); // Log Filter...
    }

    private String messages() throws Exception {
        LogsDetailsBO logs = new LogsDetailsBO(server);
        logs.populate();
        java.util.List<String> found = new java.util.ArrayList<>();
        for (Enumeration e = logs.getItems(); e.hasMoreElements();)
            found.add(((com.sybase.aseplugin.so.LogSO) ((LogBO) e.nextElement()).getSO()).getMessage());
        return found.toString();
    }
}
