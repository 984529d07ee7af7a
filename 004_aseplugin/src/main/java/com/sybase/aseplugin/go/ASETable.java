package com.sybase.aseplugin.go;

import com.sybase.aseplugin.bo.ResultSetDetailsPanel;
import com.sybase.aseplugin.util.ui.TableSorter;
import com.sybase.resultSetTable.ClipboardFormat;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * <p>A JTable whose data model is always wrapped in a TableSorter so that
 * the columns can be sorted from the table header. It also supports copying
 * the selected rows to the system clipboard.</p>
 */
public class ASETable
 extends JTable
{
    private String _nullDisplayString;
   /**
    * Constructs a default ASETable that is initialized with a
    * default data model, a default column model, and a default selection model.
    * @see #JTable()
    */
    public ASETable()
    {
        super();
        this.setModel(new TableSorter(this.getModel()));
        initTableHeader();
    }

    /**
    * Constructs a ASETable with numRows and numColumns of empty cells using
    * default data model and default column and selection models.
    * @param numRows the number of rows the table holds
    * @param numColumns the number of columns the table holds
    * @see #JTable(int, int)
    */
    public ASETable(int numRows, int numColumns)
    {
        super(numRows, numColumns);
        this.setModel(new TableSorter(this.getModel()));
        initTableHeader();
    }

    /**
    * Constructs a ASETable to display the values in the specified data array,
    * with the specified column names, using default data model and default
    * column and selection models.
    *
    * @param rowData the data for the new table
    * @param columnNames names of each column
    * @see #JTable(Object[][], Object[])
    */
    public ASETable(Object[][] rowData, Object[] columnNames)
    {
        super(rowData, columnNames);
        this.setModel(new TableSorter(this.getModel()));
        initTableHeader();
    }

    /**
    * Constructs a ASETable to display the data in the specified Vector using
    * default column and selection models.
    * @see #JTable(Vector, Vector)
    */
    public ASETable(Vector rowData, Vector columnNames)
    {
        super(rowData, columnNames);
        this.setModel(new TableSorter(this.getModel()));
        initTableHeader();
    }

    /**
    * Constructs a ASETable with the given data model wrapped in a TableSorter.
    * All other parameters use defaults.
    * @see #JTable(TableModel)
    */
    public ASETable(TableModel dm)
    {
        super(new TableSorter(dm));
        initTableHeader();
    }

    /**
    * Constructs a ASETable with the given data model wrapped in a TableSorter
    * and the given column model.
    * @see #JTable(TableModel, TableColumnModel)
    */
    public ASETable(TableModel dm, TableColumnModel cm)
    {
        super(new TableSorter(dm), cm);
        initTableHeader();
    }

    /**
    * Constructs a ASETable with the given data model wrapped in a TableSorter
    * and the given column and selection models.
    * @see #JTable(TableModel, TableColumnModel, ListSelectionModel)
    */
    public ASETable(TableModel dm, TableColumnModel cm, ListSelectionModel sm)
    {
        super(new TableSorter(dm), cm, sm);
        initTableHeader();
    }

    /**
     * Links the sorter to the header so header clicks sort the table. It must run after a
     * TableSorter is in place.
     */
    void initTableHeader()
    {
        JTableHeader th = this.getTableHeader();
        ((TableSorter) this.getModel()).setTableHeader(th);
    }

   /**
    * Sets the model property of the ASETable, wrapping the given model
    * in a TableSorter.
    * @see #JTable#setModel
    */
    public void setModel(TableModel dataModel)
    {
        super.setModel(new TableSorter(dataModel));
        initTableHeader();
    }

   /**
    * Sets the Tooltip displayed when hovering over a cell to the cell's
    * text if the rendered component is a JComponent.
    * @see #JTable#prepareRenderer
    */
    public Component prepareRenderer(TableCellRenderer renderer,int rowIndex, int vColIndex)
    {
        Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);

        // Renderer components are reused for many cells, so the tooltip is set on every call. It
        // is cleared (null) for empty text and for values that are not String, JLabel or char[].
        if (c instanceof JComponent)
        {
            JComponent jc = (JComponent) c;
            Object tipObj = this.getValueAt(rowIndex, vColIndex);

            String tipString = null;

            if (tipObj instanceof String)
            {
                tipString = tipObj.toString();
            }
            else
            if (tipObj instanceof JLabel)
            {
                tipString = ((JLabel) tipObj).getText();
            }
            else
            if (tipObj instanceof char[])
            {
                tipString = new String((char[]) tipObj);
            }

            jc.setToolTipText(tipString != null && tipString.length() > 0 ? tipString : null);
        }
        return c;
    }

    public void processKeyEvent(KeyEvent ke)
    {
        // Tab is swallowed when the table has no rows, so neither the table nor its key bindings
        // see it.
        if (ke.getKeyCode() == KeyEvent.VK_TAB)
        {
            if (this.getModel().getRowCount() == 0)
            {
                return;
            }
        }

        super.processKeyEvent(ke);
    }

    /**
     * Rows come from getSelectedRows and are read through the sorter model. Columns follow model
     * order, not the order they have in the view. Every row, including the last, ends with "\n".
     */
    public void copy()
    {
        int[] selectedRows = this.getSelectedRows();

        if (selectedRows.length == 0)
        {
            return;
        }

        StringBuffer buf = new StringBuffer();

        if (_clipboardFormat.copyWithHeader)
        {
            final int colCount = this.getModel().getColumnCount();

            for (int col = 0; col < colCount; col++)
            {
                if (col > 0)
                {
                    buf.append(_clipboardFormat.columnDelimiter);
                }
                buf.append(this.getModel().getColumnName(col));
            }
            buf.append("\n");
        }
        for (int rowIndex = 0; rowIndex < selectedRows.length; rowIndex++)
        {
            formatRow(buf, selectedRows[rowIndex]);
            buf.append("\n");
        }

        // One no-op owner is created on first copy and shared by all tables.
        if (_defaultClipboardOwner == null)
        {
            _defaultClipboardOwner = new ClipboardOwner()
            {
                public void lostOwnership(Clipboard clipboard,Transferable transferable){}
            };
        }

        Toolkit.getDefaultToolkit().getSystemClipboard().setContents( new StringSelection( buf.toString() ), _defaultClipboardOwner);
    }

    protected void formatRow(StringBuffer buf, int row)
    {
        // Nulls are written as the profile's null display text, unquoted and unescaped.
        _nullDisplayString = ResultSetDetailsPanel.getProfNullDisplay();

        final int colCount = this.getModel().getColumnCount();

        for (int col = 0; col < colCount; col++)
        {
            if (col > 0)
            {
                buf.append(_clipboardFormat.columnDelimiter);
            }

            Object value = this.getModel().getValueAt(row, col);

            if (value == null)
            {
                buf.append(_nullDisplayString);
            }
            else
            {
                if (value instanceof byte[])
                {
                    if (_clipboardFormat.formatBinaryAsHex)
                    {
                        formatBinaryValue(buf,(byte[]) value);
                        continue;
                    }
                    else
                    {
                        // Bytes are decoded with the platform default charset and are then quoted
                        // like any String.
                        value = new String((byte[]) value);
                    }
                }

                final boolean quoteValue = _clipboardFormat.quoteAllValues || (value instanceof String);
                String valueStr = value.toString();

                // A maxValueLength of 0 means no limit. Truncation happens before escaping, so the
                // written text can be longer than the limit.
                if ((_clipboardFormat.maxValueLength != 0) && (valueStr.length() > _clipboardFormat.maxValueLength))
                {
                    valueStr = valueStr.substring(0,_clipboardFormat.maxValueLength);
                }

                formatString(buf,valueStr,quoteValue,_clipboardFormat.quoteString,_clipboardFormat.escapeChar);
            }
        }
    }

    /**
     * Two hex digits per byte, lower case, after "0x"; e.g. {0x1F, (byte)0xA0} gives "0x1fa0". An
     * empty array writes nothing. The & 0xf mask undoes sign extension: (byte)0xA0 is -96, and -96
     * >> 4 & 0xf is 0xa.
     */
    protected void formatBinaryValue(StringBuffer buf, byte[] value)
    {
        buf.ensureCapacity(buf.length()+value.length*2+2);

        if (value.length > 0)
        {
            buf.append("0x");

            for (int i=0; i < value.length; i++)
            {
                int hi = (value[i] >> 4) & 0xf;
                int lo = (value[i] & 0xf);
                buf.append(_hexTable[hi]);
                buf.append(_hexTable[lo]);
            }
        }
    }

    /**
     * srcIdx marks the start of the run not yet copied; plain characters are copied in batches.
     * The escape character is written even for unquoted values.
     */
    protected void formatString(StringBuffer buf, String s, boolean quoteValue, String quoteString, char escapeChar)
    {
        // Only a one-character quote is doubled inside the value, e.g. a"b becomes "a""b"; longer
        // quote strings are written around the value but not doubled.
        final boolean simpleQuoteString = quoteValue && quoteString.length() == 1;
        final char quote = simpleQuoteString ? quoteString.charAt(0) : 0;

        if (quoteValue)
        {
            buf.append(quoteString);
        }

        int srcIdx = 0;
        int ch;
        final int length = s.length();

        for (ch = 0; ch < length; ch++)
        {
            char c = s.charAt(ch);

            if (isPrintableASCII(c))
            {
                // The quote test comes first, so if the escape character equals the quote, it is
                // doubled as a quote.
                if (simpleQuoteString && c == quote)
                {
                    buf.append(s.toCharArray(), srcIdx, ch - srcIdx + 1);
                    buf.append(quote);
                    srcIdx = ch + 1;
                }
                else
                if (c == escapeChar)
                {
                    buf.append(s.toCharArray(),srcIdx,ch-srcIdx);
                    buf.append(escapeChar);
                    buf.append(escapeChar);
                    srcIdx = ch + 1;
                }
            }
            else
            {
                if (ch-srcIdx > 0)
                {
                    buf.append(s.toCharArray(),srcIdx,ch-srcIdx);
                }
                // Characters that isPrintableASCII rejects become the escape character followed by
                // x and two hex digits below 256 (tab gives x09), otherwise u and four hex digits
                // (U+2028 gives u2028).
                buf.append(escapeChar);
                srcIdx = ch + 1;

                int v = (int) c;

                if (v < -1)
                {
                    v += 65536;
                }
                if (v < 256)
                {
                    buf.append("x");
                    buf.append(_hexTable[(v >> 4) & 0xf]);
                    buf.append(_hexTable[v & 0xf]);
                }
                else
                {
                    buf.append("u");
                    buf.append(_hexTable[(v >> 12) & 0xf]);
                    buf.append(_hexTable[(v >> 8) & 0xf]);
                    buf.append(_hexTable[(v >> 4) & 0xf]);
                    buf.append(_hexTable[v & 0xf]);
                }
            }
        }
        // Copies the remaining run after the last special character.
        if (ch-srcIdx > 0)
        {
            buf.append(s.toCharArray(),srcIdx,ch-srcIdx);
        }
        if (quoteValue)
        {
            buf.append(quoteString);
        }
    }

    /**
     * True unless the character is a control character, the line separator U+2028, or unassigned.
     * Non-ASCII letters therefore count as printable and are not escaped.
     */
    protected boolean isPrintableASCII(char ch)
    {
        int type = Character.getType(ch);
        return (type != Character.CONTROL && type != Character.LINE_SEPARATOR && type != Character.UNASSIGNED);
    }

    protected static ClipboardOwner _defaultClipboardOwner = null;
    protected ClipboardFormat _clipboardFormat = new ClipboardFormat();

    protected static final char _hexTable[] = new char[]{'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

}
