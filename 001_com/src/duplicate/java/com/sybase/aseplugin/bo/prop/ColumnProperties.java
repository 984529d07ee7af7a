/*
 * Builds the properties dialog for one column and picks its pages from the column's state and the
 * server's encryption setting. When the dialog is opened from a table editor rather than from
 * column properties, the caller hands over the editing grid, the selected row and the table name
 * field through setGridAndRow, and may add a TableEditBOPage. The pages then read these back
 * through the getters so they can write their edits into that grid row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.table.JTableEditor;
import com.sybase.aseplugin.table.TableEditBOPage;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.util.Vector;

public class ColumnProperties extends ASEBasePropertiesDialog2 {

    public boolean _fromColProperties = true;

    public JTableEditor _jcolumnDataGrid;

    /**
     * Stays -1 until setGridAndRow supplies the row being edited.
     */
    public int _selectedGridRow = -1;

    public ASATextField _TEtableNameTextField;

    public ColumnSO _columnSO;

    TableEditBOPage _tableEditBOPage;

    public ColumnProperties(ColumnSO so, SCContainer2 container, boolean fromColPropertiesPage) {
        super(so, container);
        _columnSO = so;
        _fromColProperties = fromColPropertiesPage;
    }

    public boolean isFromColProperties() {
        return _fromColProperties;
    }

    public void setGridAndRow(JTableEditor grid, int curRow, ASATextField tableNameComboBox) {
        _jcolumnDataGrid = grid;
        _selectedGridRow = curRow;
        _TEtableNameTextField = tableNameComboBox;
    }

    public JTableEditor getJColumnDataGrid() {
        return _jcolumnDataGrid;
    }

    public int getSelectedRowNum() {
        return _selectedGridRow;
    }

    public ASATextField getTETableNameTextField() {
        return _TEtableNameTextField;
    }

    public String getTitle() {
        String cname = ((ColumnSO) getSO()).getTmpColumnName();
        String type = getSO().getDisplayType();
        // For a column "price" with display type "Column", this gives "price Column " followed by
        // the properties text, which Support.getFullTitle then extends using the connection.
        String title = cname + " " + type + " " + MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        title = Support.getFullTitle(title, getSO().getConnection());
        return title;
    }

    public void setTableEditBOPage(TableEditBOPage tableEditBOPage) {
        _tableEditBOPage = tableEditBOPage;
    }

    public TableEditBOPage getTableEditBOPage() {
        return _tableEditBOPage;
    }

    public SCPageController[] getPages() {
        Vector v = new Vector();
        // The one-element array only gives toArray its element type; the vector always holds at
        // least two pages, so toArray allocates a new array of the full size.
        SCPageController[] _mypages = new SCPageController[1];
        v.add(new ColumnPropBOPage1(this));
        v.add(new ColumnPropBOPage2(this));
        // A column state of 1 gets only the first two pages, and any other state adds the third
        // page and permissions.
        if (_columnSO.getColumnState() != 1) {
            v.add(new ColumnPropBOPage3(this));
            v.add(new ColumnPropPermissionPage(this));
        }
        // The server is found by the connection's display name, and the encryption page is added
        // only when that server reports encrypted keys enabled.
        ServerBO sbo = (ServerBO) ContainerViewBO.getServerBO(getSO().getConnection().getDisplayName());
        if (((ServerSO) sbo.getSO()).isEncryptedKeyEnabled()) {
            v.add(new ColumnPropEncryptionPage(this));  
        }
        return (SCPageController[]) v.toArray(_mypages);
    }

}
