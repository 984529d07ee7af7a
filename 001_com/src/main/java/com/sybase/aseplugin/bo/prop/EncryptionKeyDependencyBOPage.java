/*
 * Page of the encryption-key dependency dialog. `init` adds one row per column that references the
 * key, taken as Vectors from the EncryptionKeySO. It also enables the Properties button only while
 * a row is selected. Pressing the button opens column properties for each selected row. For each
 * row it finds the server from the key's connection, then the database, table and column named in
 * that row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.EncryptionKeyDependencyDlgGOPage;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

class EncryptionKeyDependencyBOPage extends ASEPageController implements ActionListener {

    private EncryptionKeyDependencyDlgGOPage _go;
    private EncryptionKeySO _so;

    public EncryptionKeyDependencyBOPage(SCDialogSupport support, EncryptionKeySO so) {
        super(support, new EncryptionKeyDependencyDlgGOPage(so.getName()));
        _so = so;
        _go = (EncryptionKeyDependencyDlgGOPage) getJPanel();
    }

    public String getHelpID() {
        return "HELP_EK_DLG_DEPENDENCIES_1253";
    }

    /**
     * An `SQLException` while loading is shown in an error dialog; the list keeps any rows already
     * added, and the button wiring below still runs.
     */
    public void init() {
        try {
            Vector columnList = _so.getReferencedColumnsList();
            for (int i = 0; i < columnList.size(); i++) {
                Vector row = (Vector) columnList.elementAt(i);
                _go.columnsMultiList.addRow(row);
            }
        } catch (SQLException e) {
            Support.showDetailsError(null, getClass(), e.getMessage(), e);
        }
        _go.propertiesButton.setEnabled(false);
        TableSelectionListener ls = new TableSelectionListener() {
            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }
        };
        _go.columnsMultiList.getSelectionModel().addListSelectionListener(ls);
        _go.propertiesButton.addActionListener(this);
    }

    /**
     * Only the Properties button is registered, so the event source is not checked. Columns 0, 1
     * and 2 hold database, "owner.table" and column name.
     */
    public void actionPerformed(ActionEvent ae) {
        ServerBO server = ContainerViewBO.getServerBO(_so.getConnection());
        int[] index = _go.columnsMultiList.getSelectedRows();
        for (int i = 0; i < index.length; i++) {
            String dbName = (String) _go.columnsMultiList.getValueAt(index[i], 0);
            String tableName = (String) _go.columnsMultiList.getValueAt(index[i], 1);
            // The second column holds "owner.table"
            int pos = tableName.indexOf(".");
            // Splits at the first dot, so the value must contain one; for example, "dbo.orders"
            // gives owner "dbo" and table "orders".
            String owner = tableName.substring(0, pos);
            tableName = tableName.substring(pos + 1);
            String columnName = (String) _go.columnsMultiList.getValueAt(index[i], 2);
            ContainerViewBO.openColumnProperties(
                ContainerViewBO.getTableBO(ContainerViewBO.getDatabaseBO(server, dbName), owner, tableName),
                columnName);
        }
    }

}
