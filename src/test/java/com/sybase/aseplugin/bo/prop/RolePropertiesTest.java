package com.sybase.aseplugin.bo.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerGroupBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.go.prop.RolePropGOHierarchyPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.RolesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A role's properties, as their Apply grants and revokes what the pages show. */
public class RolePropertiesTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Console console;
    private ASConnection conn;
    private RoleSO role;
    private RoleProperties dialog;

    @Before
    public void open() throws Exception {
        console = new Console(dir.getRoot());
        conn = console.plugin.connect(console.viewer.getViewerFrame(), Support.getTopBO().getDefaultServerGroup(),
                new ASEConnectionInfo("UID=sa;PWD=sapass;HOST=localhost;PORT=5000;SERVER=TESTSRV"));
        Console.edt(() -> {
            Support.getTopBO().close();
            Support.getTopBO().open(1);
            for (Enumeration e = Support.getTopBO().getItems(); e.hasMoreElements();) {
                ServerGroupBO g = (ServerGroupBO) e.nextElement();
                g.close();
                g.open(1);
            }
            ContainerViewBO.getServerBO(conn).open(1);
            return null;
        });
        RoleSO r = new RoleSO(conn, "boss_role", null);
        r.setPassword("");
        r.create();
        RoleSO aide = new RoleSO(conn, "aide_role", null);
        aide.setPassword("");
        aide.create();
        for (Object o : new RolesCtrSO(conn, (ServerSO) ContainerViewBO.getServerBO(conn).getSO()).open(1, null))
            if (((RoleSO) o).getName().equals("boss_role"))
                role = (RoleSO) o;
        dialog = new RoleProperties(role, null);
        dialog.setDialogSupport(Support.createDialogSupport(console.viewer.getViewerFrame()));
    }

    @After
    public void close() throws Exception {
        try {
            if (granted())
                role.revokeSelect("orders", "testdb", "dbo");
            role.remove();
            new RoleSO(conn, "aide_role", null).remove();
        } finally {
            conn.close();
            console.stop();
        }
    }

    @Test
    public void collapsingTheTreeKeepsTheRolesItHolds() throws Exception {
        role.grantRole("aide_role", "boss_role");
        RoleProperties.RolePropHierarchyPage page = dialog.new RolePropHierarchyPage(dialog);
        page.init();
        JTree tree = (JTree) ((RolePropGOHierarchyPage) page.getJPanel()).rolesScrollPane.getViewport().getView();
        tree.collapseRow(0);
        page.deploy();
        assertEquals("[[aide_role, boss_role]]", role.getHierarchy().toString());
    }

    @Test
    public void theHierarchyPageCaptionsItsListAsRoles() throws Exception {
        RoleProperties.RolePropHierarchyPage page = dialog.new RolePropHierarchyPage(dialog);
        page.init();
        assertEquals("Roles:", ((RolePropGOHierarchyPage) page.getJPanel()).rolesLabel.getText());
    }

    @Test
    public void aTableGrantSurvivesSwitchingToViews() throws Exception {
        RoleProperties.RolePermissionsPage page = dialog.new RolePermissionsPage(dialog);
        page.init();
        PropGOPermissionPage go = (PropGOPermissionPage) page.getJPanel();
        int db = 0;
        while (!((JLabel) go.databaseComboBox.getItemAt(db)).getText().equals("testdb"))
            db++;
        go.databaseComboBox.setSelectedIndex(db);
        JTable table = (JTable) go.objectsScrollPane.getViewport().getView();
        int row = 0;
        while (!table.getValueAt(row, 0).equals("orders"))
            row++;
        // the select cell of orders toggled with the space bar, then the views listed before Apply
        table.changeSelection(row, 1, false, false);
        table.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0))
                .actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, " "));
        go.permissionComboBox.setSelectedIndex(2);
        page.deploy();
        assertTrue("select on orders not granted", granted());
    }

    private boolean granted() throws Exception {
        ASResultSet rs = role.getInitPermission("testdb");
        boolean select = false;
        while (rs.getNextRow())
            if (rs.getColumnString(1).equals("orders"))
                select = rs.getColumnString(6).length() != 0;
        rs.close();
        return select;
    }
}
