/*
 * Holds the column length handed over at construction and, when a new table is created, copies the
 * page's name, owner and working columns into the table object before building the proxy table.
 * The remote object type picks one of two create calls. A SQL failure is shown in a detail dialog
 * with the connection and the frame, focus goes back to the page, and the create reports false, so
 * the caller can keep the editor open.
 */
package com.sybase.aseplugin.table;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;

/**
 * The table editor page of a proxy table, whose columns map those of a remote table.
 */
public class ProxyTableEditBOPage extends TableEditBOPage {

    /**
     * Column length the remote table browser gave, or -1 when the editor was not opened from it.
     */
    private int _colLenFromBrowser;

    ProxyTableEditBOPage(TableEditGOPage tableEditGo, int editType, TableEditor editor, TableBO tableBO,
            int colLenFromBrowser) throws java.sql.SQLException {
        super(tableEditGo, editType, editor, tableBO);
        _colLenFromBrowser = colLenFromBrowser;
    }

    public int getColLenFromBrowser() {
        return _colLenFromBrowser;
    }

    /**
     * A new proxy table is made on the remote procedure the proxy table wizard chose (remote type rpc), else
     * together with its table on the remote server.
     */
    protected boolean createNewTable() {
        try {
            _tableSO.setName(_tableNameTextField.getText().trim());
            _tableSO.setOwner((String) _tableCreatorCombo.getSelectedItem());
            _tableSO.setWorkingColumns(_vWorkingColumnSOs);
            // The constant is compared first, so a null remote type takes the else branch instead
            // of throwing.
            if ("rpc".equals(_tableSO.getRemoteObjectType()))
                _tableSO.createProxyTableOnRPC();
            else
                _tableSO.createLocalAndRemoteProxyTable();
            return true;
        } catch (java.sql.SQLException e) {
            Support.showDetailsError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(), e.getMessage(), e);
            returnFocus();
            return false;
        }
    }
}
