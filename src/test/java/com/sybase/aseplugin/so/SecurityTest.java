package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.LoginProperties;
import com.sybase.aseplugin.bo.prop.UserProperties;
import com.sybase.aseplugin.go.prop.LoginPropGORolesPage;
import com.sybase.aseplugin.go.prop.UserPropGOGeneralPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Logins, roles, users and groups, as their wizards and property pages drive them. */
public class SecurityTest {
    private static ASConnection conn;

    @BeforeClass
    public static void connect() throws Exception {
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        conn.close();
    }

    private static ServerSO server() {
        return new ServerSO(conn, conn.getConnectionInfo(), ServerSO.getServerName(conn.getConnectionInfo()), null, null);
    }

    private static List<String> names(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items)
            out.add(((SOInterface) o).getName());
        return out;
    }

    private static LoginSO login(String name) throws SQLException {
        return (LoginSO) new LoginsCtrSO(conn).open(1, new Object[] { name }).get(0);
    }

    private static LoginSO newLogin(String name, String password, String... userDatabases) throws SQLException {
        LoginSO wizard = new LoginSO(conn, name);
        wizard.setPassword(password);
        wizard.setDefaultDatabase("testdb");
        wizard.setDefaultLanguage("us_english");
        wizard.setFullName("Login " + name);
        wizard.setUserDBNames(userDatabases);
        wizard.setUserNames(userDatabases.length == 0 ? null : new String[] { name });
        wizard.setUserGroups(userDatabases.length == 0 ? null : new String[] { "public" });
        wizard.create();
        return login(name);
    }

    @Test
    public void loginIsCreatedChangedLockedGivenARoleAndDropped() throws Exception {
        LoginSO bob = newLogin("bob", "bobpass1");
        assertEquals("Login bob", bob.getFullName());
        assertEquals("testdb", bob.getDefaultDatabase());
        bob.modifyFullName("Robert");
        bob.modifyDB("master");
        try {
            bob.changePassword("not the caller's", "bobpass2");
            fail("changed a password without the caller's own");
        } catch (SQLException expected) {
        }
        bob.changePassword("sapass", "bobpass2");
        ASConnectionTest.connect(5000, "bob", "bobpass2").close();

        bob.modifyLockStatus(true);
        bob = login("bob");
        assertTrue(bob.getLockStatus());
        assertEquals("Robert", bob.getFullName());
        assertEquals("master", bob.getDefaultDatabase());
        try {
            ASConnectionTest.connect(5000, "bob", "bobpass2");
            fail("a locked login connected");
        } catch (SQLException e) {
            assertEquals(ASConnection.SQL_STATE_LOGIN_FAILED, e.getSQLState());
        }
        bob.modifyLockStatus(false);
        bob.setMaxFailedLogins(3);
        assertEquals(3, login("bob").getMaxFailedLogins());

        bob.grantRole("oper_role", "bob");
        bob.setDefaultRole("oper_role", "bob");
        Vector roles = bob.getRoles();
        assertEquals(1, roles.size());
        assertEquals(ASEUtils.getString("MSG_YES"), ((List) roles.get(0)).get(1));
        bob.remove();
        assertTrue(new LoginsCtrSO(conn).open(1, new Object[] { "bob" }).isEmpty());
    }

    @Test
    public void roleHoldsLoginsAnotherRoleExclusivityAndACommandPermission() throws Exception {
        RoleSO wizard = new RoleSO(conn, "auditor_role", null);
        wizard.setPassword("");
        wizard.create();
        RoleSO clerk = new RoleSO(conn, "clerk_role", null);
        clerk.setPassword("clerkpw1");
        clerk.create();
        List roles = new RolesCtrSO(conn, server()).open(1, null);
        assertTrue(names(roles).containsAll(java.util.Arrays.asList("auditor_role", "clerk_role", "sa_role")));
        RoleSO auditor = null;
        for (Object o : roles)
            if (((RoleSO) o).getName().equals("auditor_role"))
                auditor = (RoleSO) o;

        LoginSO carol = newLogin("carol", "carolpw1");
        auditor.grantRole("auditor_role", "carol");
        auditor.grantRole("clerk_role", "auditor_role"); // auditor_role contains clerk_role
        assertEquals("[[clerk_role, auditor_role]]", auditor.getHierarchy().toString());
        try {
            auditor.grantRole("auditor_role", "clerk_role");
            fail("a cycle in the role hierarchy");
        } catch (SQLException expected) {
        }
        auditor.alterMemActChoice("oper_role", "membership");
        auditor.addExclusiveRole("auditor_role", "oper_role");
        try {
            carol.grantRole("oper_role", "carol");
            fail("granted a login two roles whose membership is exclusive");
        } catch (SQLException expected) {
        }
        assertEquals("[[oper_role, Membership]]", auditor.getEx().toString());

        auditor.grantPermission(ASEUtils.getString("MSG_CREATE_TABLE"), "testdb");
        ASResultSet rs = auditor.getCommandPermissionList("testdb");
        assertTrue(rs.getNextRow());
        assertEquals("1", rs.getColumnString(5)); // create table: granted
        rs.close();

        try {
            auditor.remove();
            fail("dropped a role that has a permission in testdb");
        } catch (SQLException expected) {
        }
        auditor.revokePermission(ASEUtils.getString("MSG_CREATE_TABLE"), "testdb");
        auditor.remove();
        assertTrue(carol.getRoles().isEmpty()); // carol lost it
        carol.remove();
        assertFalse(names(new RolesCtrSO(conn, server()).open(1, null)).contains("auditor_role"));
    }

    /** The alter encryption key permission that a role is granted is revoked again. */
    @Test
    public void roleLosesTheAlterEncryptionKeyPermission() throws Exception {
        RoleSO role = new RoleSO(conn, "keys_role", null);
        role.setPassword("");
        role.create();
        String alter = ASEUtils.getString("MSG_ALTER_ENCRYPTION_KEY"), sql = "select 1 from testdb..sysprotects where action = 351";
        role.grantPermission(alter, "testdb");
        assertTrue(conn.getConnection().createStatement().executeQuery(sql).next());
        role.revokePermission(alter, "testdb");
        assertFalse(conn.getConnection().createStatement().executeQuery(sql).next());
        role.remove();
    }

    @Test
    public void usersGroupsAndAliasesOfADatabase() throws Exception {
        DatabaseSO testdb = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
        new GroupSO(conn, "clerks", testdb).create();
        newLogin("dave", "davepw12");
        newLogin("erin", "erinpw12");
        UserSO wizard = new UserSO(conn, "dave", testdb);
        wizard.setLoginName("dave");
        wizard.setGroupName("clerks");
        wizard.create();
        UserSO dave = (UserSO) new UsersCtrSO(conn, testdb).open(0, new Object[] { "dave" }).get(0);
        assertEquals("clerks", dave.getGroupName());
        assertEquals("dave", dave.getLoginName());
        dave.addAlias("erin");
        assertEquals("[[erin]]", dave.aliasTable().toString());

        GroupSO clerks = (GroupSO) new GroupsCtrSO(conn, testdb).open(1, new Object[] { "clerks" }).get(0);
        try {
            clerks.remove();
            fail("dropped a group with a member");
        } catch (SQLException expected) {
        }
        dave.changeGroup("public");
        clerks.remove();
        dave.dropAlias("erin");
        dave.remove();
        assertEquals("[dbo]", names(new UsersCtrSO(conn, testdb).open(0, null)).toString());
        assertEquals("[public]", names(new GroupsCtrSO(conn, testdb).open(1, null)).toString());
        login("dave").remove();
        login("erin").remove();
    }

    @Test
    public void theUserPropertiesGeneralPageShowsTheUserType() throws Exception {
        DatabaseSO testdb = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
        UserSO dbo = (UserSO) new UsersCtrSO(conn, testdb).open(0, new Object[] { "dbo" }).get(0);
        JPanel general = new UserProperties(dbo, null).getPages()[0].getJPanel();
        assertEquals("User", ((UserPropGOGeneralPage) general).typeTextLabel.getText());
    }

    /** A default role unset with one Apply and set again with a second, in the same login dialog, ends up default. */
    @Test
    public void aRoleSetDefaultAgainAfterAnApplyIsDefault() throws Exception {
        LoginSO rosa = newLogin("rosa", "rosapass1");
        rosa.grantRole("oper_role", "rosa");
        LoginProperties dialog = new LoginProperties(rosa, null);
        dialog.setDialogSupport((SCDialogSupport) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { SCDialogSupport.class }, (proxy, m, args) -> m.getName().equals("getStandardButtonById") ? new JButton()
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null));
        SCPageController roles = dialog.getPageControllers()[3];
        roles.onInitDialog();
        LoginPropGORolesPage go = (LoginPropGORolesPage) roles.getJPanel();
        for (JButton button : new JButton[] { go.unsetDefaultButton, go.setDefaultButton }) {
            ((JTable) go.rolesScrollPane.getViewport().getView()).setRowSelectionInterval(0, 0);
            button.doClick();
            dialog.onApply();
        }
        assertEquals(ASEUtils.getString("MSG_YES"), ((List) rosa.getRoles().get(0)).get(1));
        rosa.remove();
    }

    /** The Copy and Paste of a login and a role: their DDL from this server runs, batch by batch, on another. */
    @Test
    public void loginAndRoleAreCopiedToAnotherServer() throws Exception {
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,COPYSRV=5017");
        ASConnection other = ASConnectionTest.connect(5017, "sa", "sapass");
        try {
            newLogin("frank", "frankpw1");
            RoleSO wizard = new RoleSO(conn, "copied_role", null);
            wizard.setPassword("copiedpw");
            wizard.create();
            wizard.grantRole("oper_role", "copied_role");
            for (String[] object : new String[][] { { "frank", "L" }, { "copied_role", "RO" } }) {
                String script = com.sybase.aseplugin.bo.SybDDLGenerator.generateDDLString(conn,
                        new String[] { "-Usa", "-Psapass", "-Slocalhost:5000", "-N" + object[0], "-T" + object[1] });
                for (String batch : script.split("\ngo\s*\n"))
                    if (batch.trim().length() > 0)
                        other.executeCommand(batch, false);
            }
            assertEquals("Login frank", ((LoginSO) new LoginsCtrSO(other).open(1, new Object[] { "frank" }).get(0)).getFullName());
            ServerSO otherServer = new ServerSO(other, other.getConnectionInfo(), "COPYSRV", null, null);
            for (Object o : new RolesCtrSO(other, otherServer).open(1, null))
                if (((RoleSO) o).getName().equals("copied_role"))
                    assertEquals("[[oper_role, copied_role]]", ((RoleSO) o).getHierarchy().toString());
            assertTrue(names(new RolesCtrSO(other, otherServer).open(1, null)).contains("copied_role"));
            try {
                other.executeCommand("create role copied_role", false);
                fail("pasted a role twice");
            } catch (SQLException expected) {
            }
            wizard.remove();
            login("frank").remove();
        } finally {
            other.close();
            if (servers == null)
                System.clearProperty("com.sybase.jdbc4.servers");
            else
                System.setProperty("com.sybase.jdbc4.servers", servers);
        }
    }

    /** Encryption keys need encrypted columns, which need a licence the stand-in server does not hold. */
    @Test
    public void encryptedColumnsStayOffWithoutTheirLicence() throws Exception {
        try {
            conn.executeCommand("exec sp_configure 'enable encrypted columns', 1", false);
            fail("encrypted columns enabled without the ASE_ENCRYPTION licence");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("ASE_ENCRYPTION"));
        }
        conn.refreshFeatureStatus();
        assertFalse(conn.isEncryptedKeyEnabled());
        assertFalse(conn.hasLicense("ASE_ENCRYPTION"));
        // the encryption key wizard's key (shown with the "Always display" setting) is refused for the same reason
        EncryptionKeySO key = new EncryptionKeySO(conn, "k1", (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0));
        key.setOwner("dbo");
        key.setKeyLength("128");
        key.setDefault(false);
        key.setPasswordType(KeySO.USER);
        key.setPassword("keypass");
        try {
            key.create();
            fail("an encryption key created without the ASE_ENCRYPTION licence");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("ASE_ENCRYPTION"));
        }
    }
}
