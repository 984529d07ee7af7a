/*
 * Shows a database's space usage as a three-row table (data, index, log) of used, unused and total
 * size, with allocated and free totals in two labels, and lets four radio buttons switch the unit
 * among pages, KB, MB and GB. The constructor ties the page to its panel and database object and
 * listens on the unit buttons. init refreshes the allocation figures, loads the unit strings and
 * builds the table in pages. Each button press rewrites columns 1 to 3 of every row and both
 * labels from the database object's getters, converted through its toKB, toMB or toGB methods.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.DatabasePropGOUsagePage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

class DatabasePropUsagePage extends ASEBasePropertiesPage2 implements ActionListener
{
    /**
     * Unit suffixes loaded from MessageText in init; they are null until then, and string
     * concatenation would then print "null", so init must load them before initTable or any button
     * handler uses them.
     */
    private String MSG_PAGES;
    private String MSG_KB;
    private String MSG_MB;
    private String MSG_GB;

    /**
     * Column titles for the model; contents holds one Vector per row, in data, index, log order.
     */
    private Vector heading;
    private Vector contents;

    private JLabelTableModel tableModel;
    private JTable table;

    /**
     * Both references come from the base class through getSO and getJPanel in the constructor and
     * are shared by every method here.
     */
    private DatabaseSO _databaseSO;
    private DatabasePropGOUsagePage _go;

    /**
     * Header strings kept so initTable can find each column with JTable.getColumn, which matches
     * the header value a column was created with.
     */
    String col1;
    String col2;
    String col3;
    String col4;

    public DatabasePropUsagePage(DatabaseProperties db)
    {
        super(db, new DatabasePropGOUsagePage(), MessageText.getString("MSG_USAGE"));
        // These casts assume getSO returns a DatabaseSO and getJPanel returns the
        // DatabasePropGOUsagePage handed to the base constructor above.
        _databaseSO = (DatabaseSO)getSO();
        _go = (DatabasePropGOUsagePage)getJPanel();

        // initTable fills the table and labels in pages, so pages is preselected to match;
        // setSelected fires no ActionEvent, so actionPerformed is not run here.
        _go.pagesRadioButton.setSelected(true);
        _go.pagesRadioButton.addActionListener(this);
        _go.mbRadioButton.addActionListener(this);
        _go.kbRadioButton.addActionListener(this);
        _go.gbRadioButton.addActionListener(this);
    }

    public String getHelpID()
    {
        return "HELP_DATABASE_PROP_USAGE_1252";
    }

    /**
     * Finds the pressed unit button by reference and ignores any other source. It needs init to
     * have built table and tableModel. Cells are (row, column): rows 0 data, 1 index, 2 log;
     * columns 1 used, 2 unused, 3 size. Column 0 keeps its type label.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if (ae.getSource() == _go.mbRadioButton)
        {
            // Each value goes through toMB and then Utility.getPrecision with argument 4 before
            // the MB suffix is added; the GB branch follows the same pattern with toGB.
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getDataUsed()), 4)) + " " + MSG_MB, 0, 1);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getDataUnused()), 4)) + " " + MSG_MB, 0, 2);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getDataSize()), 4)) + " " + MSG_MB, 0, 3);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getIndexUsed()), 4)) + " " + MSG_MB, 1, 1);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getIndexUnused()), 4)) + " " + MSG_MB, 1, 2);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getIndexSize()), 4)) + " " + MSG_MB, 1, 3);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getLogUsed()), 4)) + " " + MSG_MB, 2, 1);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getLogUnused()), 4)) + " " + MSG_MB, 2, 2);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getLogSize()), 4)) + " " + MSG_MB, 2, 3);

            _go.allocatedTextLabel.setText(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getTotalSpace()), 4)) + " " + MSG_MB);
            _go.freeTextLabel.setText(String.valueOf(Utility.getPrecision(_databaseSO.toMB(_databaseSO.getFreeSpace()), 4)) + " " + MSG_MB);
            // Forces the JTable to reread every cell from the model so the new unit text is shown.
            table.tableChanged(new TableModelEvent(tableModel));
        }
        else if (ae.getSource() == _go.kbRadioButton)
        {
            // KB values are printed exactly as toKB returns them, with no getPrecision step.
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getDataUsed())) + " " + MSG_KB, 0, 1);
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getDataUnused())) + " " + MSG_KB, 0, 2);
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getDataSize())) + " " + MSG_KB, 0, 3);
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getIndexUsed())) + " " + MSG_KB, 1, 1);
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getIndexUnused())) + " " + MSG_KB, 1, 2);
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getIndexSize())) + " " + MSG_KB, 1, 3);
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getLogUsed())) + " " + MSG_KB, 2, 1);
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getLogUnused())) + " " + MSG_KB, 2, 2);
            tableModel.setValueAt(String.valueOf(_databaseSO.toKB(_databaseSO.getLogSize())) + " " + MSG_KB, 2, 3);

            _go.allocatedTextLabel.setText(String.valueOf(_databaseSO.toKB(_databaseSO.getTotalSpace())) + " " + MSG_KB);
            _go.freeTextLabel.setText(String.valueOf(_databaseSO.toKB(_databaseSO.getFreeSpace())) + " " + MSG_KB);
            table.tableChanged(new TableModelEvent(tableModel));
        }
        else if (ae.getSource() == _go.pagesRadioButton)
        {
            // Pages mode prints the raw getter values, the same text initTable writes at start-up.
            tableModel.setValueAt(_databaseSO.getDataUsed() + " " + MSG_PAGES, 0, 1);
            tableModel.setValueAt(_databaseSO.getDataUnused() + " " + MSG_PAGES, 0, 2);
            tableModel.setValueAt(_databaseSO.getDataSize() + " " + MSG_PAGES, 0, 3);
            tableModel.setValueAt(_databaseSO.getIndexUsed() + " " + MSG_PAGES, 1, 1);
            tableModel.setValueAt(_databaseSO.getIndexUnused() + " " + MSG_PAGES, 1, 2);
            tableModel.setValueAt(_databaseSO.getIndexSize() + " " + MSG_PAGES, 1, 3);
            tableModel.setValueAt(_databaseSO.getLogUsed() + " " + MSG_PAGES, 2, 1);
            tableModel.setValueAt(_databaseSO.getLogUnused() + " " + MSG_PAGES, 2, 2);
            tableModel.setValueAt(_databaseSO.getLogSize() + " " + MSG_PAGES, 2, 3);

            _go.allocatedTextLabel.setText(String.valueOf(_databaseSO.getTotalSpace()) + " " + MSG_PAGES);
            _go.freeTextLabel.setText(_databaseSO.getFreeSpace() + " " + MSG_PAGES);
            table.tableChanged(new TableModelEvent(tableModel));
        }
        else if (ae.getSource() == _go.gbRadioButton)
        {
            // Same pattern as the MB branch, with toGB and the GB suffix.
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getDataUsed()), 4)) + " " + MSG_GB, 0, 1);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getDataUnused()), 4)) + " " + MSG_GB, 0, 2);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getDataSize()), 4)) + " " + MSG_GB, 0, 3);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getIndexUsed()), 4)) + " " + MSG_GB, 1, 1);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getIndexUnused()), 4)) + " " + MSG_GB, 1, 2);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getIndexSize()), 4)) + " " + MSG_GB, 1, 3);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getLogUsed()), 4)) + " " + MSG_GB, 2, 1);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getLogUnused()), 4)) + " " + MSG_GB, 2, 2);
            tableModel.setValueAt(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getLogSize()), 4)) + " " + MSG_GB, 2, 3);

            _go.allocatedTextLabel.setText(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getTotalSpace()), 4)) + " " + MSG_GB);
            _go.freeTextLabel.setText(String.valueOf(Utility.getPrecision(_databaseSO.toGB(_databaseSO.getFreeSpace()), 4)) + " " + MSG_GB);
            table.tableChanged(new TableModelEvent(tableModel));
        }
    }

    /**
     * refreshAllocations runs first so that every getter read below and in later button presses
     * sees current figures; a database error propagates as SQLException and the table is not
     * built.
     */
    public void init() throws SQLException
    {
        _databaseSO.refreshAllocations();
        // The unit strings must be loaded before initTable, which appends MSG_PAGES to every cell.
        MSG_PAGES = MessageText.getString("MSG_PAGES");
        MSG_KB = MessageText.getString("MSG_KB");
        MSG_MB = MessageText.getString("MSG_MB");
        MSG_GB = MessageText.getString("MSG_GB");

        initTable();
    }

    /**
     * Builds the heading and three rows in pages, installs them in a new JTable inside the panel's
     * scroll pane, sizes the columns and sets the two total labels.
     */
    private void initTable()
    {
        heading = new Vector();
        col1 = MessageText.getString("MSG_TYPE");
        col2 = MessageText.getString("MSG_USED");
        col3 = MessageText.getString("MSG_UNUSED");
        col4 = MessageText.getString("MSG_SIZE");

        heading.addElement(col1);
        heading.addElement(col2);
        heading.addElement(col3);
        heading.addElement(col4);

        contents = new Vector();
        // Each row is the type label followed by used, unused and size, matching columns 0 to 3 of
        // the heading.
        Vector dataRow = new Vector();
        dataRow.addElement(MessageText.getString("MSG_DATA"));
        dataRow.addElement(String.valueOf(_databaseSO.getDataUsed()) + " " + MSG_PAGES);
        dataRow.addElement(String.valueOf(_databaseSO.getDataUnused()) + " " + MSG_PAGES);
        dataRow.addElement(String.valueOf(_databaseSO.getDataSize()) + " " + MSG_PAGES);

        Vector indexRow = new Vector();
        indexRow.addElement(MessageText.getString("MSG_INDEX_TYPE"));
        indexRow.addElement(String.valueOf(_databaseSO.getIndexUsed()) + " " + MSG_PAGES);
        indexRow.addElement(String.valueOf(_databaseSO.getIndexUnused()) + " " + MSG_PAGES);
        indexRow.addElement(String.valueOf(_databaseSO.getIndexSize()) + " " + MSG_PAGES);

        Vector logRow = new Vector();
        logRow.addElement(MessageText.getString("MSG_LOG"));
        logRow.addElement(String.valueOf(_databaseSO.getLogUsed()) + " " + MSG_PAGES);
        logRow.addElement(String.valueOf(_databaseSO.getLogUnused()) + " " + MSG_PAGES);
        logRow.addElement(String.valueOf(_databaseSO.getLogSize()) + " " + MSG_PAGES);

        // This order fixes the row indices 0, 1 and 2 that actionPerformed writes to.
        contents.addElement(dataRow);
        contents.addElement(indexRow);
        contents.addElement(logRow);

        table = new JTable();
        tableModel = new JLabelTableModel(heading, contents);
        table.setModel(tableModel);

        // The table is placed in the viewport before the viewport width is read for column sizing.
        _go.spaceScrollPane.getViewport().setView(table);
        // With auto-resize off the JTable keeps the preferred widths set below instead of
        // spreading the width again.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // split the visible width: 3/11 each for the size columns, the rest for the type column
        int span = _go.spaceScrollPane.getViewport().getViewRect().width / 11;
        // Example: a view width of 550 gives span 50, so columns 2 to 4 get 150 each and the type
        // column gets 550 - 450 = 100; the remainder of the integer division always goes to the
        // type column, and a width under 11 gives span 0, leaving the size columns at 0.
        table.getColumn(col2).setPreferredWidth(span * 3);
        table.getColumn(col3).setPreferredWidth(span * 3);
        table.getColumn(col4).setPreferredWidth(span * 3);
        table.getColumn(col1).setPreferredWidth(_go.spaceScrollPane.getViewport().getViewRect().width
                                                - table.getColumn(col2).getPreferredWidth()
                                                - table.getColumn(col3).getPreferredWidth()
                                                - table.getColumn(col4).getPreferredWidth());

        // The totals start in pages, matching the preselected pages button.
        _go.allocatedTextLabel.setText(String.valueOf(_databaseSO.getTotalSpace()) + " " + MSG_PAGES);
        _go.freeTextLabel.setText(String.valueOf(_databaseSO.getFreeSpace()) + " " + MSG_PAGES);
    }
}
