/*
 * Checks that rendering an empty permission cell right after a cell with an icon leaves the empty
 * cell without an icon.
 */
package com.sybase.aseplugin.util.perm;

import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

/** Painting a permission grid, one cell after another with the column's renderer. */
public class JPermissionTableTest {
    @Test
    public void emptyCellShowsNoIconOfTheCellAbove() {
        JPermissionTable table = new JPermissionTable();
        table.setColumnHeadings(new Object[] {"User", "Select"});
        // joe's Select cell holds an 8×8 icon, and ann's holds an empty string.
        table.addRow(new Object[] {"joe", new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB))});
        table.addRow(new Object[] {"ann", ""});
        // Row 0 is rendered first, so the check on row 1 sees whatever that render left on the
        // renderer.
        table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1);
        JLabel empty = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1);
        assertNull(empty.getIcon());
    }
}
