/*
 * Lists the columns covered by a unique constraint and opens column property windows for chosen
 * rows. init has the service object load the table's columns, then adds one row per indexed column
 * holding its name (with a primary-key icon when the column is in the primary key), data type and
 * order. Selection changes enable or disable the properties button, and a button press or a
 * double-click opens properties for each selected column. Apply is disabled at the end of init.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.go.prop.UniqueConstraintPropGOColumnsPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class UniqueConstraintPropBOPage2
    extends ASEBasePropertiesPage2
    implements ActionListener, ListSelectionListener, MouseListener {
    private UniqueConstraintPropGOColumnsPage _go =
        (UniqueConstraintPropGOColumnsPage) getJPanel();

    public UniqueConstraintPropBOPage2(UniqueConstraintProperties p) {
        super(p, new UniqueConstraintPropGOColumnsPage(),
            ASEUtils.getString("DNAME_COLUMNS"));
        _go.propertiesButton.addActionListener(this);
        _go.columnsMultiList.addListSelectionListener(this);
        _go.columnsMultiList.addMouseListener(this);
    }

    public String getHelpID() {
        return "HELP_UNIQUE_CONSTRAINT_PROP_COLUMNS_1252";
    }

    public void init()
        throws SQLException {
        ((UniqueConstraintSO) getSO()).getAllColumnsOfTable();

        // Each indexed column becomes a three-cell row, so the column name is always at cell 0,
        // which showProperties reads back.
        for (
            Iterator iCol = ((UniqueConstraintSO) getSO()).getIndexedColumns()
                                                          .iterator();
                iCol.hasNext();) {
            ColumnSO col = (ColumnSO) iCol.next();
            boolean primaryKey = col.isInPrimaryKey();
            ASAIconTextData colData =
                new ASAIconTextData(primaryKey
                    ? UniqueConstraintBO.ICON_PRIMARY_KEY : ColumnBO.ICON_COLUMN,
                    col.getName());
            ASAIconTextData dataTypeData =
                new ASAIconTextData(col.getDatatype());
            ASAIconTextData orderData = new ASAIconTextData(col.getOrder());
            Object data[] = { colData, dataTypeData, orderData };
            _go.columnsMultiList.addRow(data);
        }

        // No row is selected right after filling, so the button starts disabled.
        _go.propertiesButton.setEnabled(false);
        enableApplyButton(false);
    }

    /**
     * For each selected row, takes the name from cell 0 and opens its properties on the table that
     * owns this page's IndexesCtrBO container. An empty selection opens nothing.
     */
    private void showProperties() {
        int[] selectedRows = _go.columnsMultiList.getSelectedRows();

        for (int i = 0; i < selectedRows.length; i++) {
            String columnName =
                _go.columnsMultiList.getStringAt(selectedRows[i], 0);

            TableBO tableBO =
                (TableBO) ((IndexesCtrBO) getParentCtr()).getParent();
            ContainerViewBO.openColumnProperties(tableBO, columnName);
        }
    }

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == _go.propertiesButton) {
            showProperties();
        }
    }

    /**
     * The button is enabled exactly when at least one row is selected; a count of 0 disables it.
     */
    public void valueChanged(ListSelectionEvent e) {
        int count = _go.columnsMultiList.getSelectedRowCount();
        boolean enable = (count > 0);
        _go.propertiesButton.setEnabled(enable);
    }

    /**
     * Any click count above one, such as a double or triple click, opens the properties of the
     * current selection.
     */
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() > 1)
            showProperties();
    }

    /**
     * The remaining MouseListener methods are empty; only clicks are handled.
     */
    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
}
