// Stand-in for a third-party AWT component kit (not in the repository): a list of rows with text
// cells under column headings. Selecting a row tells the item listeners; mouse listeners hear
// clicks on the rows.
package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class MultiList extends Panel implements ItemSelectable {
    private final DefaultTableModel model;
    private final JTable table;
    private ItemListener itemListeners;

    public MultiList(int columns, boolean multipleSelections) {
        super(new BorderLayout());
        model = new DefaultTableModel(0, columns) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setSelectionMode(multipleSelections ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                : ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> {
            int row = table.getSelectedRow();
            if (!e.getValueIsAdjusting() && row >= 0 && itemListeners != null) {
                itemListeners.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(row),
                        ItemEvent.SELECTED));
            }
        });
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void setHeadings(String[] headings) {
        model.setColumnIdentifiers(headings);
    }

    /** Sets the cell's text, adding rows up to row as needed. */
    public void addTextCell(int row, int column, String text) {
        while (model.getRowCount() <= row) {
            model.addRow(new Object[model.getColumnCount()]);
        }
        model.setValueAt(text, row, column);
    }

    public String getCellText(int row, int column) {
        Object v = model.getValueAt(row, column);
        return v == null ? "" : v.toString();
    }

    public void clear() {
        model.setRowCount(0);
    }

    /** The selected row, or -1. */
    public int getSelectedRow() {
        return table.getSelectedRow();
    }

    public void setSelectedRow(int row) {
        table.setRowSelectionInterval(row, row);
    }

    public Object[] getSelectedObjects() {
        int row = getSelectedRow();
        return row < 0 ? null : new Object[] { getCellText(row, 0) };
    }

    public synchronized void addItemListener(ItemListener l) {
        itemListeners = java.awt.AWTEventMulticaster.add(itemListeners, l);
    }

    public synchronized void removeItemListener(ItemListener l) {
        itemListeners = java.awt.AWTEventMulticaster.remove(itemListeners, l);
    }

    /** Clicks land on the rows. */
    public synchronized void addMouseListener(MouseListener l) {
        super.addMouseListener(l);
        table.addMouseListener(l);
    }
}
