// Stand-in for the form designer's runtime (not in the repository): a read-only grid of some
// columns of its data source's rows, in a Swing table. It tells its fill listeners before and after
// it refills, and its select listeners when a row is selected; when it tracks the row, the selected
// row becomes the source's current row. Cell colours: a negative row or column stands for all.
package powersoft.powerj.ui.grid;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;

import powersoft.powerj.db.DataFillEvent;
import powersoft.powerj.db.DataFillListener;
import powersoft.powerj.db.DataSourceBase;

public class DBGrid extends JScrollPane {
    private final DefaultTableModel model = new DefaultTableModel() {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    private final List<DataFillListener> fillListeners = new ArrayList<DataFillListener>();
    private final List<SelectListener> selectListeners = new ArrayList<SelectListener>();
    private DataSourceBase source;
    private int[] columns = { 1 };
    private boolean trackRow;

    public DBGrid() {
        setViewportView(table);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> {
            int row = table.getSelectedRow();
            if (e.getValueIsAdjusting() || row < 0)
                return;
            if (trackRow && source != null)
                source.moveTo(row);
            SelectEvent event = new SelectEvent(this, row);
            for (SelectListener l : new ArrayList<SelectListener>(selectListeners))
                l.selectBegin(event);
            for (SelectListener l : new ArrayList<SelectListener>(selectListeners))
                l.selectEnd(event);
        });
    }

    public void addDataFillListener(DataFillListener l) {
        fillListeners.add(l);
    }

    public void addSelectListener(SelectListener l) {
        selectListeners.add(l);
    }

    /** The columns shown (1 is the first), separated by ';'. */
    public void setDataColumns(String list) {
        String[] parts = list.split(";");
        columns = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
            columns[i] = Integer.parseInt(parts[i].trim());
    }

    public void setDataTrackRow(boolean trackRow) {
        this.trackRow = trackRow;
    }

    public void setDataSource(DataSourceBase source) {
        this.source = source;
        source.bind(this::fill);
    }

    private void fill() {
        DataFillEvent event = new DataFillEvent(this);
        for (DataFillListener l : new ArrayList<DataFillListener>(fillListeners))
            l.dataFillBegin(event);
        Object[][] data = new Object[source.getRowCount()][columns.length];
        Object[] names = new Object[columns.length];
        for (int c = 0; c < columns.length; c++) {
            names[c] = String.valueOf(columns[c]);
            for (int r = 0; r < data.length; r++) {
                Object v = source.getValue(r, columns[c]);
                data[r][c] = v instanceof String ? ((String) v).trim() : v;
            }
        }
        model.setDataVector(data, names);
        for (DataFillListener l : new ArrayList<DataFillListener>(fillListeners))
            l.dataFillEnd(event);
    }

    /** The value in a row and a shown column (both 0 for the first). */
    public Object getCell(int row, int column) {
        return model.getValueAt(row, column);
    }

    public void setColumnLabels(String[] labels) {
        for (int i = 0; i < labels.length && i < table.getColumnCount(); i++)
            table.getColumnModel().getColumn(i).setHeaderValue(labels[i]);
        table.getTableHeader().repaint();
    }

    public void setShowHorizontalHeader(boolean show) {
        setColumnHeaderView(show ? table.getTableHeader() : null);
    }

    public void setShowColumnLines(boolean show) {
        table.setShowVerticalLines(show);
    }

    public void setShowRowLines(boolean show) {
        table.setShowHorizontalLines(show);
    }

    public void setFullRowSelection(boolean full) {
        table.setRowSelectionAllowed(full);
    }

    public void setMultipleSelection(boolean multiple) {
        table.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    public void setResizableColumns(boolean resizable) {
        table.getTableHeader().setResizingAllowed(resizable);
    }

    public void setBackground(int row, int column, Color color) {
        if (row == -1)
            table.getTableHeader().setBackground(color);
        else
            table.setBackground(color);
    }

    /** A colour given by number is one of the runtime's colour schemes: the table keeps its own. */
    public void setBackground(int row, int column, int color) {
    }

    public void setForeground(int row, int column, Color color) {
        if (row == -1)
            table.getTableHeader().setForeground(color);
        else
            table.setForeground(color);
    }

    public void setHorizSBDisplay(int mode) {
        setHorizontalScrollBarPolicy(mode == 0 ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    }

    public void setVertSBDisplay(int mode) {
        setVerticalScrollBarPolicy(mode == 0 ? ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED : ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    }

    // Settings the Swing table has no use for: its rows are all kept, sized to the font, and
    // read-only; it draws stripes in one colour; it is repainted as it changes.
    public void setDataKeptRows(int rows) {}
    public void setDataGuardRows(int rows) {}
    public void setNumColumns(int columns) {}
    public void setNumRows(int rows) {}
    public void setShowVerticalHeader(boolean show) {}
    public void setLiveEditMode(boolean live) {}
    public void setResizableRows(boolean resizable) {}
    public void setReadOnly(boolean readOnly) {}
    public void setRepeatBackgroundColors(Color[] colors) {}
    public void setRepaint(boolean repaint) {}
}
