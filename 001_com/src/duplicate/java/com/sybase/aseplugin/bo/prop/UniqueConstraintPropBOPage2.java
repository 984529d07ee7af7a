/*
 * Lists the columns of a unique constraint with name, datatype and order, and opens a column's
 * properties from the button or a double click. init fills the list from the constraint object and
 * only then attaches the listeners. The properties button follows whether any row is selected.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.bo.UniqueConstraintsCtrBO;
import com.sybase.aseplugin.go.prop.UniqueConstraintPropGOColumnsPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class UniqueConstraintPropBOPage2 extends ASEBasePropertiesPage2 implements
        ActionListener, ListSelectionListener, MouseListener {

    private UniqueConstraintSO _so;
    private UniqueConstraintPropGOColumnsPage _go;

    public UniqueConstraintPropBOPage2(UniqueConstraintProperties parent) {
        super(parent, new UniqueConstraintPropGOColumnsPage(), MessageText
                .getString("DNAME_COLUMNS"));
        _so = (UniqueConstraintSO) getSO();
        _go = (UniqueConstraintPropGOColumnsPage) getJPanel();
    }

    public String getHelpID() {
        return "HELP_UNIQUE_CONSTRAINT_PROP_COLUMNS_1252";
    }

    public void init() throws SQLException {
        // The return value is discarded; only the indexed columns below fill the list.
        _so.getAllColumnsOfTable();
        List indexColumn = _so.getIndexedColumns();

        for (Iterator i = indexColumn.iterator(); i.hasNext();) {
            ColumnSO column = (ColumnSO) i.next();
            ASAIconTextData name;
            // Columns in the primary key get the primary key icon, and the others get the plain
            // column icon.
            if (column.isInPrimaryKey()) {
                name = new ASAIconTextData(
                        UniqueConstraintBO.ICON_PRIMARY_KEY, column.getName());
            } else {
                name = new ASAIconTextData(ColumnBO.ICON_COLUMN, column
                        .getName());
            }

            ASAIconTextData type = new ASAIconTextData(column.getDatatype());
            ASAIconTextData order = new ASAIconTextData(column.getOrder());

            // Column 0 holds the name, which showProperties reads back by row.
            _go.columnsMultiList.addRow(new Object[] { name, type, order });
        }

        // The listeners come after the rows, so no handler runs while the rows are being added.
        _go.propertiesButton.addActionListener(this);
        _go.columnsMultiList.addListSelectionListener(this);
        _go.columnsMultiList.addMouseListener(this);
    }

    private void showProperties() {
        int[] selectIndices = _go.columnsMultiList.getSelectedRows();
        // The constraints container's parent is the owning table, which openColumnProperties needs
        // with each column name.
        TableBO parent = (TableBO) ((UniqueConstraintsCtrBO) getParentCtr())
                .getParent();
        // Opens one properties window per selected row; with no selection, nothing opens.
        for (int i = 0; i < selectIndices.length; i++) {
            String colName = _go.columnsMultiList.getStringAt(
                    selectIndices[i], 0);
            ContainerViewBO.openColumnProperties(parent, colName);
        }
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == _go.propertiesButton) {
            showProperties();
        }
    }

    public void valueChanged(ListSelectionEvent lse) {
        // The button is enabled exactly when at least one row is selected.
        _go.propertiesButton.setEnabled(_go.columnsMultiList.getSelectedRowCount() > 0);
    }

    public void mouseClicked(MouseEvent me) {
        int count = me.getClickCount();
        // Any click count above one opens properties, so double and triple clicks both count.
        if (count > 1) {
            showProperties();
        }
    }

    /**
     * The remaining mouse events are not used; their empty bodies satisfy MouseListener.
     */
    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

}
