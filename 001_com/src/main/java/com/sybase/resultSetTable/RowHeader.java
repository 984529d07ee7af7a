/*
 * Shows 1-based row numbers in a one-column table placed beside another table. Its model takes the
 * row count from the mirrored table's model and listens to that model. It also watches the table's
 * "model" property so it can move its listener when the model is replaced. On each model change
 * the model widens the header to fit the largest number and then passes the event on. destroy
 * detaches every listener.
 */
package com.sybase.resultSetTable;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class RowHeader extends JTable
{
    /**
     * Minimum header width in pixels; tableChanged never shrinks the width below this.
     */
    private static final int DEFAULT_SCROLLABLE_VIEWPORT_WIDTH = 32;

    private int                         _scrollableViewportWidth = DEFAULT_SCROLLABLE_VIEWPORT_WIDTH;
    private TableCellRenderer       _renderer;

    RowHeader(JTable table)
    {
        super();

        setModel(new RowHeaderModel(this, table));
        _renderer = new RowHeaderRenderer();

        // The row height is copied only once, at construction, so rows line up only while the
        // mirrored table keeps that height.
        configure(table);
    }

    void  destroy()
    {
        TableModel model = getModel();
        if ( model != null )
        {
            if ( model instanceof RowHeaderModel )
            {
                RowHeaderModel  rqlm = (RowHeaderModel) model;

                rqlm.destroy();
            }
        }

        _renderer = null;
    }

    private void    configure(JTable table)
    {
        setRowHeight(table.getRowHeight());
        setIntercellSpacing(new Dimension(0, 0));

        setShowHorizontalLines(false);
        setShowVerticalLines(false);
    }

    /**
     * Returning false keeps focus in the data table when the user clicks a row number.
     */
    public boolean  isFocusable()   { return false; }

    /**
     * The width comes from tableChanged's measurement and the height from the full row list.
     */
    public Dimension getPreferredScrollableViewportSize()
    {
        return new Dimension(_scrollableViewportWidth, super.getPreferredSize().height);
    }


    /**
     * Every column class gets the same header-styled renderer.
     */
    public TableCellRenderer    getDefaultRenderer(Class c)
    {
        return _renderer;
    }

    static class RowHeaderModel extends AbstractTableModel implements TableModelListener, PropertyChangeListener
    {
        JTable  _table;
        private final RowHeader rowHeader;

        RowHeaderModel( RowHeader rowHeader, JTable tableToMirror )
        {
            super();

            this.rowHeader = rowHeader;

            _table = tableToMirror;

            TableModel model = _table.getModel();
            // null as the old model means nothing is detached on first install.
            if ( model != null )
            { installTableModelListener( null, model ); }

            // listen for changes to the table model
            _table.addPropertyChangeListener( "model", this );
        }

        void  destroy()
        {
            if ( _table != null )
            {
                // The current model is detached. After this the row count reads 0.
                installTableModelListener( _table.getModel(), null );
                _table.removePropertyChangeListener( "model", this );

                _table = null;
            }
        }

        public int  getRowCount()
        {
            // Counts rows in the model, not in the view, so filtering in the mirrored table is not
            // reflected.
            return ( _table == null ) ? 0 : _table.getModel().getRowCount();
        }

        public int  getColumnCount()    { return 1; }
        public Object   getValueAt(int row, int col)
        {
            // Row index 0 shows "1", and row 41 shows "42".
            return String.valueOf( row + 1 );
        }

        public  void    propertyChange( PropertyChangeEvent e )
        {
            installTableModelListener( e.getOldValue(), e.getNewValue() );
        }

        /**
         * Only AbstractTableModel instances are attached or detached. With any other TableModel
         * the header stops updating its rows and width.
         */
        private void    installTableModelListener( Object oldModel, Object newModel )
        {
            if ( oldModel != null )
            {
                if ( oldModel instanceof AbstractTableModel )
                {
                    AbstractTableModel  atm = (AbstractTableModel) oldModel;
                    atm.removeTableModelListener( this );
                }
            }
            if ( newModel != null )
            {
                if ( newModel instanceof AbstractTableModel )
                {
                    AbstractTableModel  atm = (AbstractTableModel) newModel;
                    atm.addTableModelListener( this );
                }
            }
        }

        public void tableChanged(TableModelEvent e)
        {
            // recalculate scrollable viewport width from the widest row number
            JTable  table = rowHeader;

            // Measures the next number past the last row, so the column is already wide enough
            // before the next row appears. For example, 99 rows gives "100", three digits.
            String  s = String.valueOf( 1 + table.getRowCount() );

            // Measuring with the same renderer and UIManager font used for painting makes the
            // width match the drawn text.
            int width = rowHeader._renderer.getTableCellRendererComponent(null, s, false, false, 0, 0).getPreferredSize().width;
            if ( width < DEFAULT_SCROLLABLE_VIEWPORT_WIDTH )
            { width = DEFAULT_SCROLLABLE_VIEWPORT_WIDTH; }

            // Only the field changes here; the new width takes effect when layout next asks for
            // the preferred viewport size.
            if ( rowHeader._scrollableViewportWidth != width )
            { rowHeader._scrollableViewportWidth = width; }

            // continue to fire event
            fireTableChanged(e);
        }
    }

    static class RowHeaderRenderer extends DefaultTableCellRenderer
    {
        RowHeaderRenderer()
        {
            super();

            setHorizontalAlignment(CENTER);
        }

        public  Component    getTableCellRendererComponent(JTable table,
                                                                                        Object value, boolean isSelected, boolean hasFocus,
                                                                                        int row, int column)
        {
            // Colours, border and font are read from the look and feel on every call, so cells
            // match the table header. The isSelected and hasFocus arguments are ignored.
            setBackground(UIManager.getColor("TableHeader.background"));
            setForeground(UIManager.getColor("TableHeader.foreground"));
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(UIManager.getFont("TableHeader.font"));

            setValue(value);

            return this;
        }
    }

}
