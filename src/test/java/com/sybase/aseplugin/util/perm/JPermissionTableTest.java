package com.sybase.aseplugin.util.perm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

/** Painting a permission grid, one cell after another with the column's renderer. */
public class JPermissionTableTest {
    @Test
    public void emptyCellShowsNoIconOfTheCellAbove() {
        JPermissionTable table = new JPermissionTable();
        table.setColumnHeadings(new Object[] {"User", "Select"});
        table.addRow(new Object[] {"joe", new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB))});
        table.addRow(new Object[] {"ann", ""});
        table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1);
        JLabel empty = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1);
        assertNull(empty.getIcon());
    }

    /** A key's role list, select and alter key: the alter key column has its heading, and a click on it grants alter key. */
    @Test
    public void theAlterKeyColumnOfAKeyListHasItsHeading() {
        RolePermission role = new RolePermission(0, false, 0);
        role.setIdentity("keys_role", 1);
        role.setChoiceOfCol(0x41);
        Vector roles = new Vector();
        roles.add(role);
        JPermissionGrid grid = new JPermissionGrid(null, null);
        grid.fillRoleList(roles);
        assertEquals(3, grid.getTable().getColumnCount());
        grid.onClickedCell(0, 2);
        assertEquals(SyPermission.PERM_GRANT, role.getAlterEncryptionKeyPermissionState());
    }
}
