// Stand-in for the maker's utility class com.sybase.util.JREUtils (absent): only the members the
// plug-in's classes call, written from its callers.
package com.sybase.util;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Answers that differ between Java runtimes.
 */
public class JREUtils {

    /** The renderer of a column's header: its own, else the header's default. */
    public static TableCellRenderer getTableCellRenderer(JTable table, int column) {
        TableCellRenderer renderer = table.getColumnModel().getColumn(column).getHeaderRenderer();
        JTableHeader header = table.getTableHeader();
        if (renderer == null && header != null) {
            renderer = header.getDefaultRenderer();
        }
        return renderer;
    }
}
