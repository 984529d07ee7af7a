package com.sybase.aseplugin.so;

import static com.sybase.aseplugin.so.TableSOTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The code objects of a database: views, procedures, functions, defaults, rules, user types and extended procedures. */
public class CodeObjectsSOTest {
    private static ASConnection conn;
    private static DatabaseSO testdb;

    @BeforeClass
    public static void connect() throws Exception {
        TableSOTest.connect();
        conn = TableSOTest.conn;
        testdb = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
    }

    @AfterClass
    public static void disconnect() throws Exception {
        TableSOTest.disconnect();
    }

    /** The result sets a procedure call returns, as their first column's values. */
    private static List<String> firstColumn(String call) throws SQLException {
        List<String> out = new java.util.ArrayList<>();
        try (Statement st = conn.getConnection().createStatement(); java.sql.ResultSet rs = st.executeQuery(call)) {
            while (rs.next())
                out.add(rs.getString(1));
        }
        return out;
    }

    @Test
    public void viewsShowTheirColumnsAndTheTablesTheyRead() throws Exception {
        ViewSO view = new ViewSO(conn, "tso_big_orders", testdb);
        view.setSQLText("create view dbo.tso_big_orders as select order_id, amount from dbo.orders where amount > 100");
        view.create();
        view = (ViewSO) new ViewsCtrSO(conn, testdb).open(1, new Object[] { "%", "tso_big_orders" }).get(0);
        assertEquals("orders", ((javax.swing.JLabel) ((List) view.referTable().get(0)).get(0)).getText());
        assertTrue(view.getCreateCode(), view.getCreateCode().contains("where amount > 100"));
        assertEquals(Arrays.asList("1", "3"), firstColumn("select order_id from testdb.dbo.tso_big_orders order by 1"));
        // Edit with Dbisql: drop and create again in a transaction, committed when the create raised no error
        view.useDB();
        for (String batch : view.getCodeForDBISQL().replace("where amount > 100", "where amount > 200").split("\ngo\n"))
            conn.executeCommand(batch);
        assertEquals(Arrays.asList("3"), firstColumn("select order_id from testdb.dbo.tso_big_orders order by 1"));
        assertEquals(Arrays.asList("0"), firstColumn("select @@trancount"));
        view = (ViewSO) new ViewsCtrSO(conn, testdb).open(1, new Object[] { "%", "tso_big_orders" }).get(0);
        view.remove();
        assertTrue(new ViewsCtrSO(conn, testdb).open(1, new Object[] { "%", "tso_big_orders" }).isEmpty());
    }

    @Test
    public void proceduresAndFunctionsKeepTheirParametersAndProceduresRun() throws Exception {
        StoredProcedureSO proc = new StoredProcedureSO(conn, "tso_orders_over", testdb);
        proc.setSQLText("create procedure dbo.tso_orders_over @min numeric(10,2) = 100\nas\nbegin\n"
                + "    select order_id from dbo.orders where amount > @min order by 1\nend");
        proc.create();
        StoredProcedureSO made = proc;
        proc = (StoredProcedureSO) new StoredProceduresCtrSO(conn, testdb).open(1, new Object[] { "%", "tso_orders_over" }).get(0);
        String[] param = (String[]) proc.getParamList().get(0);
        assertEquals(Arrays.asList("@min", "numeric(10,2)", "in", "1"), Arrays.asList(param));
        assertEquals(Arrays.asList("1", "3"), firstColumn("exec testdb.dbo.tso_orders_over"));
        assertEquals(Arrays.asList("3"), firstColumn("exec testdb.dbo.tso_orders_over @min = 300"));
        try {
            made.create();
            fail("a second procedure of the same name");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("already an object named"));
        }
        FunctionSO function = new FunctionSO(conn, "tso_with_tax", testdb);
        function.setSQLText("create function dbo.tso_with_tax(@amount money) returns money as begin return @amount * 1.2 end");
        function.create();
        assertTrue(names(new FunctionsCtrSO(conn, testdb).open(1, null)).contains("tso_with_tax"));
        proc.remove();
        function.remove();
        assertFalse(names(new StoredProceduresCtrSO(conn, testdb).open(1, null)).contains("tso_orders_over"));
    }

    /** Renaming another user's procedure runs as that user and then turns back. */
    @Test
    public void renamingAUsersProcedureEndsItsSetuser() throws Exception {
        conn.executeCommand("exec sp_addlogin tso_ann, 'annpass12'");
        conn.executeCommand("use testdb exec sp_adduser tso_ann");
        conn.executeCommand("create procedure tso_ann.tso_p as select 1");
        ((StoredProcedureSO) new StoredProceduresCtrSO(conn, testdb).open(1, new Object[] { "tso_ann", "tso_p" }).get(0)).reName("tso_p", "tso_q");
        conn.executeCommand("create table tso_mine (a int)");
        assertEquals(Arrays.asList("dbo"), firstColumn("select user_name(uid) from testdb..sysobjects where name = 'tso_mine'"));
        conn.executeCommand("drop table dbo.tso_mine drop procedure tso_ann.tso_q exec sp_dropuser tso_ann exec sp_droplogin tso_ann");
    }

    /** A rename the server refuses, of another user's extended procedure, turns back from that user all the same. */
    @Test
    public void aRefusedRenameOfAUsersExtendedProcedureEndsItsSetuser() throws Exception {
        conn.executeCommand("exec sp_addlogin tso_bob, 'bobpass12'");
        conn.executeCommand("use testdb exec sp_adduser tso_bob");
        conn.executeCommand("create procedure tso_bob.xp_tso_a as external name 'tso_lib.so'");
        conn.executeCommand("create procedure tso_bob.xp_tso_b as external name 'tso_lib.so'");
        try {
            ((ESPSO) new ESPsCtrSO(conn, testdb).open(1, new Object[] { "tso_bob", "xp_tso_a" }).get(0)).reName("xp_tso_a", "xp_tso_b");
            fail("renamed to a name in use");
        } catch (SQLException expected) {
        }
        conn.executeCommand("create table tso_mine (a int)");
        assertEquals(Arrays.asList("dbo"), firstColumn("select user_name(uid) from testdb..sysobjects where name = 'tso_mine'"));
        conn.executeCommand("drop table dbo.tso_mine drop procedure tso_bob.xp_tso_a drop procedure tso_bob.xp_tso_b"
                + " exec sp_dropuser tso_bob exec sp_droplogin tso_bob");
    }

    /** SQLJ procedures and functions, as their wizards write them: listed apart, their parameters and modes kept. */
    @Test
    public void sqljProceduresAndFunctionsKeepTheirParameters() throws Exception {
        SQLJProcedureSO proc = new SQLJProcedureSO(conn, "tso_price", testdb);
        proc.setSQLText("create procedure dbo.tso_price(in @qty int, out @total numeric(10,2))\nlanguage java parameter style java\n"
                + "external name 'tso.Shop.price(int, java.math.BigDecimal[])'");
        proc.create();
        proc = (SQLJProcedureSO) new SQLJProceduresCtrSO(conn, testdb).open(1, null).get(0);
        assertEquals("tso_price", proc.getName());
        assertEquals(Arrays.asList("@total", "numeric(10,2)", "out", "2"), Arrays.asList((String[]) proc.getParamList().get(1)));
        assertFalse(names(new StoredProceduresCtrSO(conn, testdb).open(1, null)).contains("tso_price"));
        SQLJFunctionSO function = new SQLJFunctionSO(conn, "tso_doubled", testdb);
        function.setSQLText("create function dbo.tso_doubled(@x int)\nreturns int\nlanguage java parameter style java\n"
                + "external name 'tso.Shop.doubled(int)'");
        function.create();
        FunctionSO listed = (FunctionSO) new FunctionsCtrSO(conn, testdb).open(1, null).get(0);
        assertTrue(listed instanceof SQLJFunctionSO);
        assertEquals(Arrays.asList("@x", "int", "in", "1"), Arrays.asList((String[]) listed.getParamList().get(0)));
        proc.remove();
        listed.remove();
        assertTrue(new SQLJProceduresCtrSO(conn, testdb).open(1, null).isEmpty());
        assertTrue(new FunctionsCtrSO(conn, testdb).open(1, null).isEmpty());
    }

    @Test
    public void defaultsAndRulesBoundToAUserTypeReachItsNewColumns() throws Exception {
        DefaultSO dflt = new DefaultSO(conn, "tso_zero", testdb);
        dflt.setOwner("dbo");
        dflt.setExpression("0");
        dflt.create();
        RuleSO rule = new RuleSO(conn, "tso_not_negative", testdb);
        rule.setOwner("dbo");
        rule.setExpression("@value >= 0");
        rule.create();
        UserTypeSO type = new UserTypeSO(conn, "tso_price", testdb);
        type.setOwner("dbo");
        type.setSystemType("money");
        type.setDefaultChoice("tso_zero");
        type.setDefaultChoiceOwner("dbo");
        type.setRuleChoice("tso_not_negative");
        type.setRuleChoiceOwner("dbo");
        type.create();
        assertTrue(names(new UserTypesCtrSO(conn, testdb).open(1, null)).contains("tso_price"));
        conn.executeCommand("create table testdb.dbo.tso_prices (id int not null, price tso_price null)");
        conn.executeCommand("insert into testdb.dbo.tso_prices (id) values (1)");
        assertEquals(Arrays.asList("0.0000"), firstColumn("select price from testdb.dbo.tso_prices"));
        try {
            conn.executeCommand("update testdb.dbo.tso_prices set price = -1");
            fail("a value the rule refuses");
        } catch (SQLException e) {
            // the rule holds
        }
        try {
            dflt.remove();
            fail("a default bound to a column");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("bound"));
        }
        conn.executeCommand("drop table testdb.dbo.tso_prices");
        type.remove();
        assertFalse(names(new UserTypesCtrSO(conn, testdb).open(1, null)).contains("tso_price"));
    }

    @Test
    public void extendedProceduresNameTheirLibrary() throws Exception {
        ESPSO esp = new ESPSO(conn, "xp_tso", testdb);
        esp.setOwner("dbo");
        esp.setAttribute(ESPSO.FILENAME, "tso_lib.so");
        esp.create();
        ESPSO listed = (ESPSO) new ESPsCtrSO(conn, testdb).open(1, new Object[] { "%", "xp_tso" }).get(0);
        assertEquals("tso_lib.so", listed.getFilename());
        listed.remove();
    }

    /** Execute with Dbisql: the XP server runs the function of the library an extended procedure names; one it cannot load is refused. */
    @Test
    public void extendedProceduresRunInTheXPServer() throws Exception {
        ESPSO shell = new ESPSO(conn, "xp_cmdshell", testdb);
        shell.setOwner("dbo");
        shell.setAttribute(ESPSO.FILENAME, "sybsyesp.so");
        shell.create();
        ESPSO missing = new ESPSO(conn, "xp_tso_nolib", testdb);
        missing.setOwner("dbo");
        missing.setAttribute(ESPSO.FILENAME, "tso_nolib.so");
        missing.create();
        try {
            assertEquals(Arrays.asList("one", "two"), firstColumn("exec testdb.dbo.xp_cmdshell 'echo one; echo two'"));
            firstColumn("exec testdb.dbo.xp_tso_nolib");
            fail("a library the XP server cannot load");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("cannot load the library 'tso_nolib.so'"));
        } finally {
            shell.remove();
            missing.remove();
        }
    }

    /** A web service created deployed, listed with its options, run as a procedure, kept while deployed; a database alias. */
    @Test
    public void webServicesAreDeployedListedRunAndAliased() throws Exception {
        UserDefinedWebServiceSO ws = new UserDefinedWebServiceSO(conn, "tso_order", testdb);
        ws.setSQLText("create service tso_order userpath 'shop' type soap @id int as select customer from dbo.orders where order_id = @id");
        ws.setOwner("dbo");
        ws.setDeploy(true);
        conn.executeCommand("grant role webservices_role to sa");
        try {
            ws.create();
            ws = (UserDefinedWebServiceSO) new UserDefinedWebServicesCtrSO(conn, testdb).open(1, null).get(0);
            assertEquals(Arrays.asList("tso_order", "", "dbo", "soap", "http", com.sybase.aseplugin.ASEUtils.getString("MSG_YES"), "shop"),
                    Arrays.asList(ws.getAttributes()));
            assertEquals(Arrays.asList("Initech"), firstColumn("exec testdb.dbo.tso_order @id = 3"));
            try {
                ws.remove(new Object[] { "tso_order" });
                fail("a deployed service");
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("undeploy"));
            }
            ws.unDeploy();
        } finally {
            conn.executeCommand("revoke role webservices_role from sa");
        }
        ws.remove(new Object[] { "tso_order" });
        assertTrue(new UserDefinedWebServicesCtrSO(conn, testdb).open(1, null).isEmpty());
        WebServicesAliasSO alias = new WebServicesAliasSO(conn, "shop", testdb);
        alias.create();
        assertEquals(Arrays.asList("shop"), names(new WebServicesAliasCtrSO(conn, testdb).open(1, null)));
        alias.remove();
        assertTrue(new WebServicesAliasCtrSO(conn, testdb).open(1, null).isEmpty());
    }

    /** Runs a client program as the Java pages do, with the SYBASE folder that names the listening server; its exit status. */
    private static int run(String... command) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(command).inheritIO();
        pb.environment().put("SYBASE", TableSOTest.SYBASE);
        return pb.start().waitFor();
    }

    /**
     * A JAR installed with the Java archive program (as the JAR wizard runs it), its packages, classes and their
     * details, the JAR extracted to a file, then removed keeping its classes, and the package removed.
     */
    @Test
    public void javaArchivesAreInstalledDescribedExtractedAndRemoved() throws Exception {
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        ASConnection c = TableSOTest.listen();
        try {
            java.io.File dir = java.nio.file.Files.createTempDirectory("tso").toFile();
            java.io.File jar = new java.io.File(dir, "tso.jar");
            try (java.util.jar.JarOutputStream out = new java.util.jar.JarOutputStream(new java.io.FileOutputStream(jar))) {
                out.putNextEntry(new java.util.jar.JarEntry("com/sybase/aseplugin/so/CodeObjectsSOTest.class"));
                out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(CodeObjectsSOTest.class.getResource("CodeObjectsSOTest.class").toURI())));
            }
            DatabaseSO db = (DatabaseSO) new DatabasesCtrSO(c).open(1, new Object[] { "testdb" }).get(0);
            JavaJarSO tso = new JavaJarSO(c, db, "tso");
            String program = tso.getInstallJavaPath();
            assertEquals(0, run(program, "-new", "-f", jar.getPath(), "-j", "tso", "-S", "BCPSRV", "-D", "testdb", "-U", "sa", "-P", "sapass"));
            assertEquals(Arrays.asList("tso"), names(new JavaJarsCtrSO(c, db).open(1, null)));
            assertEquals(Arrays.asList("com"), names(new JavaPackagesCtrSO(c, db).open(1, null))); // the top package level
            JavaClassSO cls = (JavaClassSO) new JavaClassesCtrSO(c, db).open(1, null).get(0);
            assertEquals("java.lang.Object", cls.getSuperClassName());
            assertTrue(cls.getDetails(), cls.getDetails().contains("javaArchivesAreInstalledDescribedExtractedAndRemoved()"));
            java.io.File copy = new java.io.File(dir, "copy.jar");
            assertEquals(0, run(program.replace("installjava", "extractjava"), "-j", "tso", "-f", copy.getPath(), "-S", "BCPSRV", "-D",
                    "testdb", "-U", "sa", "-P", "sapass"));
            assertEquals(jar.length(), copy.length());
            tso.removeRetain(new Object[] { "tso" });
            assertTrue(new JavaJarsCtrSO(c, db).open(1, null).isEmpty());
            assertEquals(1, new JavaClassesCtrSO(c, db).open(1, null).size());
            new JavaPackagesCtrSO(c, db).remove(new Object[] { "com.sybase.aseplugin.so" });
            assertTrue(new JavaClassesCtrSO(c, db).open(1, null).isEmpty());
        } finally {
            TableSOTest.unlisten(c, servers);
        }
    }

    /** The JAR wizard's install: installjava gets the password on its standard input, not on its command line. */
    @Test
    public void theJarWizardsInstallKeepsThePasswordOffTheCommandLine() throws Exception {
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        ASConnection c = TableSOTest.listen();
        org.junit.rules.TemporaryFolder dir = new org.junit.rules.TemporaryFolder();
        dir.create();
        try {
            JobSchedulerTest.startPlugin(dir);
            com.sybase.ase.logon.ASEConnectionInfo info = new com.sybase.ase.logon.ASEConnectionInfo();
            info.host = "localhost"; // no server name: the program is given -S localhost:5123
            info.port = 5123;
            info.setUserName("sa");
            info.setPassword("sapass");
            ASConnection pc = new ASConnection(info, 0);
            java.io.File jar = dir.newFile("pw.jar");
            new java.util.jar.JarOutputStream(new java.io.FileOutputStream(jar)).close();
            DatabaseSO db = (DatabaseSO) new DatabasesCtrSO(pc).open(1, new Object[] { "testdb" }).get(0);
            JavaJarSO pw = new JavaJarSO(pc, db, "tso_pw");
            Process p = pw.install(pw.getInstallJavaPath(), jar.getPath(), false);
            String args = Arrays.toString(p.info().arguments().get());
            assertFalse(args, args.contains("sapass"));
            assertEquals(0, p.waitFor());
            assertEquals(Arrays.asList("tso_pw"), names(new JavaJarsCtrSO(pc, db).open(1, null)));
            pw.remove(new Object[] { "tso_pw" });
            pc.close();
        } finally {
            TableSOTest.unlisten(c, servers);
            dir.delete();
        }
    }
}
