package com.sybase.aseplugin.util.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A table model that shows the rows of another model sorted by one column. A click on a column
 * heading sorts by that column, ascending; a second click on the same heading sorts descending.
 * Numbers and dates compare by value, other values by their text, ignoring case; empty cells
 * come first.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

    private TableModel _model;
    /** View row i shows model row _viewToModel[i]; null while unsorted. */
    private Integer[] _viewToModel;
    private int _sortColumn = -1;
    private boolean _ascending = true;
    private boolean _sortingEnabled = true;
    private JTableHeader _header;

    private final MouseAdapter _headerListener = new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
            if (!_sortingEnabled || _header == null || e.getClickCount() != 1) {
                return;
            }
            int viewColumn = _header.getColumnModel().getColumnIndexAtX(e.getX());
            if (viewColumn < 0) {
                return;
            }
            int column = _header.getColumnModel().getColumn(viewColumn).getModelIndex();
            sortByColumn(column, column == _sortColumn ? !_ascending : true);
        }
    };

    public TableSorter(TableModel model) {
        _model = model;
        _model.addTableModelListener(this);
    }

    public TableModel getModel() {
        return _model;
    }

    public void setTableHeader(JTableHeader header) {
        if (_header != null) {
            _header.removeMouseListener(_headerListener);
        }
        _header = header;
        if (_header != null) {
            _header.addMouseListener(_headerListener);
        }
    }

    /**
     * With sorting off, heading clicks are ignored and the rows show in the model's order.
     */
    public void setSortingEnabled(boolean enabled) {
        _sortingEnabled = enabled;
        if (!enabled) {
            _sortColumn = -1;
            _viewToModel = null;
            fireTableDataChanged();
        }
    }

    public void sortByColumn(final int column, final boolean ascending) {
        _sortColumn = column;
        _ascending = ascending;
        Integer[] rows = new Integer[_model.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = Integer.valueOf(i);
        }
        Arrays.sort(rows, new Comparator<Integer>() {
            public int compare(Integer r1, Integer r2) {
                int result = compareValues(_model.getValueAt(r1.intValue(), column),
                                           _model.getValueAt(r2.intValue(), column));
                return ascending ? result : -result;
            }
        });
        _viewToModel = rows;
        fireTableDataChanged();
    }

    static int compareValues(Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
        }
        if (o1 instanceof Number && o2 instanceof Number) {
            return Double.compare(((Number) o1).doubleValue(), ((Number) o2).doubleValue());
        }
        if (o1 instanceof java.util.Date && o2 instanceof java.util.Date) {
            return ((java.util.Date) o1).compareTo((java.util.Date) o2);
        }
        return o1.toString().compareToIgnoreCase(o2.toString());
    }

    /**
     * The model row shown at the view row.
     */
    public int modelIndex(int viewRow) {
        return (_viewToModel == null || viewRow >= _viewToModel.length) ? viewRow : _viewToModel[viewRow].intValue();
    }

    public void tableChanged(TableModelEvent e) {
        // Rows came or went: sort again by the same column, or show the model's order. A new column
        // set ends the sort and is passed on as it is, so the table takes the new columns.
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            _sortColumn = -1;
        }
        if (_sortColumn >= 0 && _sortColumn < _model.getColumnCount()) {
            sortByColumn(_sortColumn, _ascending);
        } else {
            _viewToModel = null;
            fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
        }
    }

    public int getRowCount() {
        return _model.getRowCount();
    }

    public int getColumnCount() {
        return _model.getColumnCount();
    }

    public String getColumnName(int column) {
        return _model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return _model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
        return _model.isCellEditable(modelIndex(row), column);
    }

    public Object getValueAt(int row, int column) {
        return _model.getValueAt(modelIndex(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        _model.setValueAt(value, modelIndex(row), column);
    }
}
