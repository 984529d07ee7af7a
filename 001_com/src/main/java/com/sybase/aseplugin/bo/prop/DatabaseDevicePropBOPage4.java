/*
 * Fills a dialog page with a table of the device SO's database list, using three header columns.
 * Each name cell becomes an icon label. A Properties button, enabled only while rows are selected,
 * opens the property dialog of each selected database. init builds the table, model and selection
 * listener, so actionPerformed depends on init having run first.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.go.prop.DBDevPropGOPage4;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

class DatabaseDevicePropBOPage4 extends ASEBasePropertiesPage2 implements ActionListener {

    private JTable _table;
    JLabelTableModel _tableModel;
    private DBDevPropGOPage4 _go;

    public DatabaseDevicePropBOPage4(DatabaseDeviceProperties baseProperties) {
        super(baseProperties, new DBDevPropGOPage4(),
                MessageText.getString("DNAME_DATABASES"));

        _go = (DBDevPropGOPage4) getJPanel();
    }

    @Override
    public String getHelpID() {
        return "HELP_DATABASE_DEVICE_PROP_DATABASES_1252";
    }

    // Implementation methods
    //////////////////////////////////////////////////////////////
    @Override
    public void init() throws SQLException {
        // The listener is registered in init, not the constructor, so running init a second time
        // would add it again and open each dialog twice per click.
        _go.propertiesButton.addActionListener(this);

        Vector v = new Vector();
        v.addElement(MessageText.getString("DISP_NAME_TEXT"));
        v.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
        v.addElement(MessageText.getString("DISP_SIZE_MB_TEXT"));

        _table = new JTable();
        // The renderer applies to cells whose column class is JLabel, which is what lets column 0
        // draw its icon.
        _table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());

        // Vector.clone copies only the outer vector. The inner row vectors are shared, so the
        // label written into column 0 below also shows up in the list getDatabaseList returned.
        Vector data = (Vector) ((DatabaseDeviceSO) getSO()).getDatabaseList().clone();

        //set table icons
        ImageIcon databaseIcon = DatabaseBO.LOCAL_DATABASE_ICON;

        // Replace each database name with a label carrying the icon
        for (int i = 0; i < data.size(); i++) {
            // Column 0 must hold the name String. For example, a row ["db1", creator, size]
            // becomes [JLabel("db1", icon), creator, size].
            String label = (String) (((Vector) data.elementAt(i)).elementAt(0));
            ((Vector) data.elementAt(i)).setElementAt(new JLabel(label,
                    databaseIcon, SwingConstants.LEFT), 0);
        }

        _tableModel = new JLabelTableModel(v, data);
        _table.setModel(_tableModel);

        _go.dbsScrollPane.getViewport().setView(_table);
        // Sizes the table to the viewport's current visible area.
        _table.setBounds(_go.dbsScrollPane.getViewport().getViewRect());

        // enable and disable buttons depending on selection
        TableSelectionListener l = new TableSelectionListener() {

            @Override
            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            @Override
            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }
        };

        // No row is selected right after init, so the button starts disabled.
        _go.propertiesButton.setEnabled(false);
        _table.getSelectionModel().addListSelectionListener(l);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // find the serverBO so we know where to find the databases
        ServerBO serverBO = (ServerBO) ((DatabaseDevicesCtrBO) getParent().getParent()).
                getParent();

        int sel[] = _table.getSelectedRows();
        for (int i = 0; i < sel.length; i++) {
            // The text of the column 0 label is the database name. Selecting rows 0 and 2, for
            // example, opens two property dialogs.
            ContainerViewBO.openDatabaseProperties(serverBO, ((JLabel) _tableModel.getValueAt(sel[i],
                    0)).getText());
        }
    }
}
