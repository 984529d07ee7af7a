package com.sybase.asa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/** Table model that presents the rows of an ASAMultiListTableModel
    in sorted order. Clicking a column header of the ASAMultiList
    sorts by that column; clicking it again reverses the order.
    @see ASAMultiList
  */
public class ASASortingTableModel extends AbstractTableModel implements TableModelListener 
{

    ASAMultiList       _table = null;
    private ASAMultiListTableModel _model = null;

    boolean            _sorting = true;
    private Integer[ ] _mappingIndexes = null;
    boolean            _ascending = true; //ascending order
    int                _lastSortedColumn = -1;
    private MouseAdapter        _listMouseListener = null;
    /**
     * When false, change events are not forwarded to this model's listeners.
     */
    private boolean             _enableChangeEvents = true;  

    /** 
     * Builds a ASASortingTableModel.
     *
     * @param table The table to attach this sorting table model to
     */
    public ASASortingTableModel(ASAMultiList table) 
    {
        _table = table;            
        // The model is taken from the table here. No listener is added, unlike the two-argument
        // constructor.
        _model = (ASAMultiListTableModel) _table.getModel();
        resetIndexes();
        addMouseListenerToHeaderInTable();       
    }

    /** 
     * Builds a ASASortingTableModel.
     *
     * @param table The table to attach this sorting table model to
     * @param model The model to be attached to this table
     */
    public ASASortingTableModel(ASAMultiList table, ASAMultiListTableModel model) 
    {
        _table = table;
        setModel(model);
        resetIndexes(); 
        addMouseListenerToHeaderInTable();
    }
    

    /** 
     * Remove the rows, clean up
     */
    public void clear()
    {
        // The backing model's event is forwarded before the mapping is reset. Afterwards the
        // mapping is empty and rows are in data order.
        _model.setNumRows(0);
        resetIndexes(); 
        
    }
    
    /** 
     * Whether to sort or not (i.e. to ignore clicks on the column headers).
     *
     * @param sorting	Whether we are sorting
     */
    public void setSorting(boolean sorting) 
    { 
        _sorting = sorting;  
    }
    
    /** 
     * Whether we are currently sorting.
     *
     * @return  Whether we are sorting
     */
    public boolean isSorting() 
    { 
        return _sorting; 
    }
    
    /** 
     * Attaches the specified model, recreates the table's columns
     * from it and resets the sort state.
     *
     * @param model	The model we are attaching to this table
     */
    public void setModel(ASAMultiListTableModel model) 
    {
        _model = model;
        _model.addTableModelListener(this);
        resetIndexes();
        // The columns are rebuilt from the new model, and the sort state is reset because the old
        // sorted column no longer applies.
        _table.createDefaultColumnsFromModel();
        _lastSortedColumn = -1;
        _ascending = true;
    }
        
    /**
     * Returns the table model backing this model.
     *
     * @return The backing table model
     */
    public TableModel getModel() 
    {
        return _model;
    }
    
    /**
     * The data index for the table point.
     *
     * @param tableIndex The table index
     * 
     * @return the data index
     */
    public int getDataIndexForTableIndex(int tableIndex) 
    { 
        // Translates a sorted table position into the backing model's row index.
        return _mappingIndexes[tableIndex]; 
    }
    
    /**
     * The table index for a datapoint.
     *
     * @param dataIndex the index of the datapoint
     *
     * @return the table index
     */
    public int getTableIndexForDataIndex(int dataIndex) 
    {
        // This is a linear scan over the mapping and returns -1 when the data index is not mapped.
        for (int i = 0; i < _mappingIndexes.length; i++) 
        {
            if (_mappingIndexes[i].intValue() == dataIndex) 
            {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * CleanUp.
     */
    public void releaseResources() 
    {
                // After this the model reports zero rows and columns, because _model is null.
                JTableHeader th = _table.getTableHeader();
           if (th != null)
           {
              th.removeMouseListener(_listMouseListener);
           }
       _table = null;
       _model = null;
       _mappingIndexes = null;
   }
    
    /** 
     * Wires the mouse listener to the table.
     */
    private void addMouseListenerToHeaderInTable() 
    {
        _table.setColumnSelectionAllowed(false);        
        _listMouseListener = new MouseAdapter() 
        {
            public void mouseClicked(MouseEvent e) 
            {
                if (_table.isEnabled() && _sorting) 
                {
                    // The selection is cleared because the selected row positions no longer refer
                    // to the same data after sorting.
                    _table.getSelectionModel().clearSelection();
                    TableColumnModel columnModel = _table.getColumnModel();
                    int viewColumn = columnModel.getColumnIndexAtX(e.getX());
                    // The view column is converted to a model column so sorting still works after
                    // columns are reordered by dragging.
                    int column = _table.convertColumnIndexToModel(viewColumn);
                    // Only single clicks sort. A click outside every column gives -1 and is
                    // ignored.
                    if (e.getClickCount() == 1 && column != -1) 
                    {                        
                        
                        // Clicking the same column again reverses the order. A new column always
                        // starts ascending.
                        if (column == _lastSortedColumn) 
                        {
                            _ascending = !_ascending;                            
                        } 
                        else 
                        {
                            _ascending = true;
                        }
                        _lastSortedColumn = column;
                        sortByColumn(column);                        
                    }                            
                }                        
            }        
        }; 
            
        JTableHeader th = _table.getTableHeader();
        th.addMouseListener(_listMouseListener);
    }
    
    /**
     * Sort by column indicating the order.
     *
     * @param column The column to sort by
     * @param ascending The sort order
     */
    public void sortByColumn(int column, boolean ascending) 
    {
        _ascending = ascending;
        sortByColumn(column);
    }
    
   /**
    * Sorts by the selected column.
    *
    * @param column The column to sort by
    */
    final void sortByColumn(int column) 
    {
        TableCellEditor editor = _table.getCellEditor();
        if (editor!= null) 
        {                
            // Editing is stopped first so the pending value is stored before the rows under the
            // editor are rearranged.
            editor.stopCellEditing();            
        }       
        sort(column);
        // Fires a whole-table change, subject to _enableChangeEvents.
        tableChanged(new TableModelEvent(this));
    }
    
    /**
     * Fires the sorting algorithm, by the given column index.
     *
     * @param column The column to sort by
     */
    private void sort(int column) 
    {
        resetIndexes();
        // The sort always starts from the identity mapping, and Arrays.sort on objects is stable.
        // Rows with equal values therefore stay in data order.
        Arrays.sort(_mappingIndexes, new SortComparator(column) );
    }

    /**
     * Resets the mapping to the unsorted row order.
     */
    private void resetIndexes() 
    {
        // This builds the identity mapping sized to the backing model, with an empty array when
        // the model is null or has no rows.
        _mappingIndexes = new Integer[getRowCount()];

        for (int i = 0; i < getRowCount(); i++) 
        {
            _mappingIndexes[i] = new Integer(i);
        }   
    }
    
    /**
     * Inserts a mapping entry for the data row just appended to the
     * backing model.
     *
     * @param index The table index at which the new row appears
     */
    private void addRowToMappingArray (int index) 
    {        
        Integer[] newArray = null;
        
        if (_mappingIndexes != null) 
        {
            newArray = new Integer[_mappingIndexes.length +1];
            // Entries before the insertion point keep their table positions. Those at and after it
            // move down by one.
            System.arraycopy(_mappingIndexes, 0, 
                    newArray, 0, index);            
            
            if (_mappingIndexes.length > index) 
            {
                System.arraycopy(_mappingIndexes, 
                        index, newArray, index+1, _mappingIndexes.length -index);
            }
            
        }
        else 
        {
            newArray = new Integer[1];
        }
        
        // The new row was appended to the backing model, so its data index is the last one,
        // length-1. For example, mapping [2,0,1] with a row inserted at table index 1 becomes
        // [2,3,0,1].
        newArray[index] = new Integer(newArray.length-1);
        _mappingIndexes = newArray;
        newArray = null;

        tableChanged(new TableModelEvent(this, index, 
                index, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }
    
    /**
     * Removes the row.
     *
     * @param index The table index of the row that is to be removed.
     */
    private void removeRowFromMappingArray(int index) 
    {
        Integer[] newArray = new Integer[_mappingIndexes.length-1];     
        int count = 0;
        // The data index must be read before the array is replaced, because table positions shift
        // afterwards.
        int deletedMappingIndex = _mappingIndexes[index];
        // The deleted data row is left out, and every data index above it drops by one to match
        // the backing model after its removal. For example, mapping [2,0,1] with table row 1 (data
        // row 0) removed becomes [1,0].
        for (int i = 0; i < _mappingIndexes.length; i++) 
        {
            if (_mappingIndexes[i].intValue() < deletedMappingIndex) 
            {
                newArray[count++] = new Integer(_mappingIndexes[i].intValue());
            } 
            else if (_mappingIndexes[i].intValue() > deletedMappingIndex) 
            {
                newArray[count++] = new Integer(_mappingIndexes[i].intValue()-1);                
            }
        }

        _mappingIndexes = newArray;
        newArray = null;
        
        tableChanged(new TableModelEvent(this, index, 
                index, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    }
    
    /**
     * Compares data row indexes by their values in one column.
     */

    class SortComparator implements Comparator 
    {
        private int _column = 0;
        
        SortComparator(int column) 
        {
            _column = column;
        }

        public int compare(Object o1, Object o2) 
        {                       
            int result = compareRowsByColumn((Integer) o1, (Integer) o2, _column);

            if (result != 0) 
            {
                // The direction is read each time a comparison runs, so descending simply negates
                // the column comparison.
                return _ascending ? result : -result;
            }
            
            return 0;
        }
        
       public boolean equals(Object obj)
       {
          return super.equals(obj);
       }

        private int compareRowsByColumn(int row1, int row2, int column) 
        {
            Class type = getColumnClass(column);
            
            // Check for nulls.  
            
            Object o1 = _model.getValueAt(row1, column);
            Object o2 = _model.getValueAt(row2, column);
            // Nulls come before every value in ascending order and after every value in descending
            // order.
            if (o1 == null && o2 == null) 
            {
                return 0;
            } 
            else if (o1 == null) 
            { // Define null less than everything.                        
                return -1;
            } 
            else if (o2 == null) 
            {
                return 1;
            }
            
            // This matches only classes whose direct superclass is Number, such as Integer or
            // Double. A column declared as Number itself falls through to the string comparison.
            if (type.getSuperclass() == Number.class) 
            {                        

                Number n1 = (Number) _model.getValueAt(row1, column);
                double d1 = n1.doubleValue();
            
                Number n2 = (Number) _model.getValueAt(row2, column);
                double d2 = n2.doubleValue();
            
                if (d1 < d2) 
                {
                    return -1;
                } 
                else if (d1 > d2) 
                {
                    return 1;
                } 
                else 
                {
                    return 0;
                }                        
            } 
            else if (type == Date.class) 
            {
                Date d1 = (Date) _model.getValueAt(row1, column);
                long n1 = d1.getTime();
                Date d2 = (Date) _model.getValueAt(row2, column);
                long n2 = d2.getTime();

                if (n1 < n2) 
                {
                    return -1;
                } 
                else if (n1 > n2) 
                {
                    return 1;
                } 
                else 
                {
                    return 0;
                }
            } 
            else if (type == ASAIconTextData.class) 
            {                        
                ASAIconTextData textData1 = (ASAIconTextData) _model.getValueAt(row1, column);
                ASAIconTextData textData2  = (ASAIconTextData) _model.getValueAt(row2, column);
                
                int result = textData1.text.compareToIgnoreCase(textData2.text);
            
                if (result < 0) 
                {
                    return -1;
                } 
                else if (result > 0) 
                {
                    return 1;
                } 
                else 
                {
                    return 0;
                }                        
            }       
            else if (type == ASAPercentData.class) 
            {                        
                ASAPercentData percent1 = (ASAPercentData) _model.getValueAt(row1, column);
                ASAPercentData percent2  = (ASAPercentData) _model.getValueAt(row2, column);

                if (percent1.value < percent2.value) 
                {
                    return -1;
                } 
                else if (percent1.value > percent2.value) 
                {
                    return 1;
                } 
                else 
                {
                    return 0;
                }                                        
            }
            else if (type == String.class) 
            {                        
                String s1  = (String) _model.getValueAt(row1, column);
                String s2 = (String) _model.getValueAt(row2, column);
                
                int result = s1.compareToIgnoreCase(s2);
            
                if (result < 0) 
                {
                    return -1;
                } 
                else if (result > 0) 
                {
                    return 1;
                } 
                else 
                {
                    return 0;
                }                                        
            }   
            else if (type == Boolean.class) {                        
                boolean b1  = ((Boolean) _model.getValueAt(row1, column)).booleanValue();
                boolean b2 = ((Boolean) _model.getValueAt(row2, column)).booleanValue();
                if (b1 == b2) {
                    return 0;
                } else if (b1) { // Define false < true                        
                    return 1;
                } else {
                    return -1;
                }                        
            } 
        else 
        {
            // Any other column class is compared by its toString text, ignoring case.
            Object v1 = _model.getValueAt(row1, column);
            String s1 = v1.toString();
            Object v2 = _model.getValueAt(row2, column);
            String s2 = v2.toString();
            
            if (s1 == null|| s2 == null) 
            {                
                return 0;
            }
            
            {                
                int result = s1.compareToIgnoreCase(s2);
                if (result < 0) 
                {
                    return -1;
                } 
                else if (result > 0) 
                {
                    return 1;
                } 
                else 
                {
                    return 0;
                }                        
            }
        }
    }
}
    
    /////////////////////////////////////////
    // DELEGATION METHODS TO ACTUAL MODEL  //
    ////////////////////////////////////////
    
    /**
     * The value for the cell.
     *
     * @param aRow    the row 
     * @param aColumn the column
     *
     * @return the value
     */
    public Object getValueAt(int aRow, int aColumn) 
    {
        // The table row is translated through the mapping. The column index is passed through as
        // it is.
        return _model.getValueAt(_mappingIndexes[aRow], aColumn);
    }
        
    /**
     * Sets the value for the cell.
     *
     * @param aValue  the new value
     * @param aRow    the row 
     * @param aColumn the column
     */
    public void setValueAt(Object aValue, int aRow, int aColumn) 
    {
        _model.setValueAt(aValue, _mappingIndexes[aRow], aColumn);
        // The update event uses the table row, not the data row.
        fireTableCellUpdated(aRow, aColumn);
    }
        
    /** 
     * The row count.
     *
     * @return the row count
     */
    public int getRowCount() 
    {
        if (_model == null) 
        {
            return 0;
        }   
        return _model.getRowCount();
    }
        
    /** 
     * The Column count.
     *
     * @return the column count
     */
    public int getColumnCount() 
    {
        if (_model == null) 
        {
            return 0;
        }
        return _model.getColumnCount();
    }

    /** 
     * The column name.
     *
     * @param aColumn the column index
     *
     * @return the column name
     */
    public String getColumnName(int aColumn) 
    {
        return _model.getColumnName(aColumn);
    }
        
    /**
     * The column class.
     *
     * @param aColumn the column index
     *
     * @return the column class
     */
    public Class getColumnClass(int aColumn) 
    {
        return _model.getColumnClass(aColumn);
    }
        
    /**
     * The edit ability of the selected cell.
     *
     * @param row    the row index
     * @param column the column index
     *
     * @return whether the cell editable
     */
    public boolean isCellEditable(int row, int column) 
    { 
        // Editability is decided by the data row behind the table position.
        return _model.isCellEditable(getDataIndexForTableIndex(row), column); 
    }
    
    /**
     * The data vector of the model.
     *
     * @return the data vector
     */
    public Vector getDataVector()
    {
       return _model.getDataVector();
    }
    
    /**
     * Move the row indicated in the original model.
     *
     * @param startIndex the start index
     * @param endIndex   the end index
     * @param toIndex    the target index
     */
    public void moveRow(int startIndex, int endIndex, int toIndex)
    {
       // The indexes are passed unchanged to the backing model, so they are data-row indexes. The
       // whole table is refreshed afterwards with one event.
       _enableChangeEvents = false;
       _model.moveRow(startIndex, endIndex, toIndex); 
       _enableChangeEvents = true;
       fireTableDataChanged();
    }
    
    /**
     * Appends the row to the original model and shows it at the given index.
     *
     * @param index   the index of the row
     * @param rowData the rowData
     */
    public void insertRow(int index, Object[] rowData)
    {
       // Backing-model events are held back while the row is added. Otherwise listeners would see
       // one more row than the mapping holds. The insert event for the table index is fired
       // afterwards by addRowToMappingArray.
       _enableChangeEvents = false;
       _model.addRow(rowData); 
       _enableChangeEvents = true;
       addRowToMappingArray(index);
    }

    /**
     * Appends the row to the original model and shows it at the given index.
     *
     * @param index   the index of the row
     * @param rowData the rowData
     */
    public void insertRow(int index, Vector rowData)
    {
       _enableChangeEvents = false;
       _model.addRow(rowData); 
       _enableChangeEvents = true;
       addRowToMappingArray(index);
    }
    
    /**
     * Add the row indicated in the original model.
     *
     * @param rowData the rowData
     */
    public void addRow(Vector rowData)
    {
       _enableChangeEvents = false;
       _model.addRow(rowData); 
       _enableChangeEvents = true;
       // An index equal to the current mapping length places the new row at the end of the view.
       addRowToMappingArray(_mappingIndexes.length);
    }

    /**
     * Add the row indicated in the original model.
     *
     * @param rowData the rowData
     */
    public void addRow(Object[] rowData)
    {
       _enableChangeEvents = false;
       _model.addRow(rowData); 
       _enableChangeEvents = true;
       addRowToMappingArray(_mappingIndexes.length);
    }
     
    
    /**
     * Remove the row indicated in the original model.
     *
     * @param row - the row index
     */
    public void removeRow(int row) 
    {
       _enableChangeEvents = false;
       // The data index is looked up before removeRowFromMappingArray changes the mapping.
       _model.removeRow(getDataIndexForTableIndex(row));
       _enableChangeEvents = true;
       removeRowFromMappingArray(row);
    }
    
    /**
     * Forwards change events to this model's listeners unless
     * forwarding is currently disabled.
     *
     * @param e the TableModelEvent
     */
    public void tableChanged(TableModelEvent e) 
    {
       // This model listens to the backing model as well, and those events are forwarded as they
       // are. Their row indexes therefore refer to data rows, not sorted rows.
       if (_enableChangeEvents) 
       {
          fireTableChanged(e);
       }
    }

}
