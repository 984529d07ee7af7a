package com.sybase.aseplugin.table;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.BitSet;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

public class JTETable extends JTable
{
    /**
     * Maps a row Integer to a BitSet of that row's non-traversable columns. A row with no entry is
     * fully traversable.
     */
    Hashtable hashData = new Hashtable();
    
    // Allow external classes (deriving from JTETable) to
    // be notified that the anchor cell has been changed.
    Vector /**{@link JTETableListener}*/ _jteTableListeners = new Vector();

    JTETable()
    {
    }

    /**
     * Call only once: afterwards traversal lookups, editing and listener calls throw on the nulled
     * fields.
     */
    void releaseResources()
    {
        hashData.clear();
        hashData = null;

        _jteTableListeners.clear();
        _jteTableListeners = null;

        if (getModel() != null)
            getModel().removeTableModelListener(this);
    } // end releaseResources()

    public boolean editCellAt(int row, int column)
    {
        return editCellAt(row, column, null);
    } // end editCellAt()

    // <override>
    public boolean editCellAt(int row, int column, EventObject e)
    {
        setFocusCycleRoot(true);
        try
        {
        	// _modified is set only if this first selection succeeds. The fallbacks try the row
        	// above, then row 0, and fail only if none can be selected.
        	setRowSelectionInterval(row, row);
        	_modified = true;
        }
        catch (Exception e2)
        {
            // Try to recover by highlighting the row above
            row--;
            try
            {
            	setRowSelectionInterval(row, row);
            }
            catch (Exception e3)
            {
                row = 0; 
                try
                {
                	setRowSelectionInterval(row, row);
                }
                catch (Exception e4)
                {
                	return(false);
                }
            }
        }

        boolean result = super.editCellAt(row, column, e);

        if ( result )
        {
            // Deferred so the editor component is in place first; it may already be gone when this
            // runs.
            SwingUtilities.invokeLater( new Runnable()
            {
                public void run()
                {
                    Component c = getEditorComponent();
                    if ( c != null )
                    {
                    	c.requestFocus();
                    }
                }
            } );
        }

        // Listeners are told even when editing did not start, using the possibly adjusted row.
        for ( int i = 0; i < _jteTableListeners.size(); ++i )
        {
            JTETableListener hTableListener = (JTETableListener)_jteTableListeners.elementAt(i);
            hTableListener.anchorCellChanged( row, column );
        }
        
        return( result );
    } // end editCellAt()

    /**
    Set or clear the traversing ability of the given cell.

    @param
        i cell row number.
    @param
        iColumn cell column number.
    @param
        jIsTraversable cell traversable flag.
    @see #isCellTraversable
    */
    public void setCellTraversable( int i, int iColumn, boolean jIsTraversable )
    {
        Integer hRow = new Integer(i);
        BitSet hColumns = (BitSet)hashData.get(hRow);

        if ( jIsTraversable == false )
        {
            if ( hColumns == null )
            {
                hColumns = new BitSet();
                hColumns.set(iColumn);
                hashData.put(hRow, hColumns);
            }
            else
            {
                hColumns.set(iColumn);
            }
        }
        else
        {
            if ( hColumns == null )
            {
                // Clearing a row that has no entry changes nothing. Emptied BitSets stay in the
                // map.
                return;
            }
            else
            {
                hColumns.clear(iColumn);
            }
        }
    } // end setCellTraversable()

    /**
    Return the traversing ability of the given cell.

    @param
        i cell row number.
    @param
        iColumn cell column number.
    @see #setCellTraversable
    */
    public boolean isCellTraversable(int i, int iColumn)
    {
        BitSet hColumns = (BitSet)hashData.get(new Integer(i));
        // Cells outside the current row and column counts are never traversable, whatever the map
        // holds.
        boolean jValidCell = (i >= 0 && i < getRowCount() && iColumn >= 0 && iColumn < getColumnCount());

        if ( jValidCell == false )  // non-exist cell
        {
            return false;
        }
        else
        {
            return !(hColumns != null && hColumns.get(iColumn));
        }
    } // end isCellTraversable()

    // <override>
    public void processKeyEvent(KeyEvent e)
    {
        super.processKeyEvent(e);
    } // end processKeyEvent()

    void addJTETableListener( JTETableListener jtetlJTETableListener )
    {
        _jteTableListeners.addElement(jtetlJTETableListener);
    } // end addJTETableListener()

    void removeJTETableListener( JTETableListener jtetlJTETableListener )
    {
        _jteTableListeners.removeElement(jtetlJTETableListener);
    } // end removeJTETableListener()

    public Component prepareRenderer(TableCellRenderer rend, int row, int col) {
        Component component = super.prepareRenderer(rend, row, col);

        if (component instanceof JComponent) {
            JComponent renderedComp = (JComponent) component;

            Object value = this.getValueAt(row, col);

            // Non-String values leave the tooltip unchanged, so a reused renderer component keeps
            // the previous cell's tooltip.
            if (value instanceof String) {
                String text = (String) value;
                renderedComp.setToolTipText(text);
            }
        }

        return component;
    } // end prepareRenderer()

    /**
     * Set only by a successful first selection in editCellAt and never reset in this class.
     */
    public boolean _modified = false;
} // end JTETable
