/*
 * Fills a dialog page with every segment of every database in the device SO's database list. Each
 * segment gets one row holding its name, as an icon label, and its database name as a plain
 * String. The Properties button is disabled from construction until a row is selected. It opens
 * each selected segment's property dialog through the database BO found under the server BO. init
 * creates the table and model, so actionPerformed relies on init having run first.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.go.prop.DBDevPropGOPage5;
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

class DatabaseDevicePropBOPage5 extends ASEBasePropertiesPage2 implements ActionListener {

    private JLabelTableModel _tableModel;
    private JTable _table;
    private DBDevPropGOPage5 _go;

    public DatabaseDevicePropBOPage5(DatabaseDeviceProperties baseProperties) {
        super(baseProperties, new DBDevPropGOPage5(),
                MessageText.getString("DNAME_SEGMENTS"));

        _go = (DBDevPropGOPage5) getJPanel();
        // The listener is attached once here, so repeated init calls do not add duplicate button
        // handlers.
        _go.propertiesButton.addActionListener(this);
        _go.propertiesButton.setEnabled(false);
    }

    @Override
    public String getHelpID() {
        return "HELP_DATABASE_DEVICE_PROP_SEGMENTS_1252";
    }

    // ActionListener
    @Override
    public void actionPerformed(ActionEvent e) {
        // find the serverBO and databaseBO so we know where to find the segments
        ServerBO serverBO = (ServerBO) ((DatabaseDevicesCtrBO) getParent().getParent()).
                getParent();

        Vector data = new Vector();

        int sel[] = _table.getSelectedRows();
        for (int i = 0; i < sel.length; i++) {
            // Column 0 is a JLabel holding the segment name. Column 1 is the database name String
            // used to find the database BO. A row [label "s1", "db1"] opens segment s1 of db1.
            String segmentName = ((JLabel) _tableModel.getValueAt(sel[i], 0)).getText();

            ContainerViewBO.openSegmentProperties(ContainerViewBO.getDatabaseBO(
                    serverBO, (String) _tableModel.getValueAt(sel[i], 1)), segmentName);
        }
    }

    @Override
    public void init() throws SQLException {
        Vector v = new Vector();
        v.addElement(MessageText.getString("MSG_SEGMENT_NAME"));
        v.addElement(MessageText.getString("DISP_NAME_TEXT"));

        // Column 0 of each database row is read as a String name, so it must not have been
        // replaced with a label before this runs.
        Vector databaseList = ((DatabaseDeviceSO) getSO()).getDatabaseList();
        ImageIcon segmentIcon = SegmentBO.SEGMENT_ICON;
        Vector data = new Vector();

        // iterate through the databases found above
        for (int i = 0; i < databaseList.size(); i++) {
            // get an array of segments
            String segList[] = ((DatabaseDeviceSO) getSO()).getSegment(
                    (String) ((Vector) databaseList.elementAt(i)).elementAt(0));
            // Each database adds one row per returned segment. A database with 3 segments gives 3
            // rows, and one with none gives no rows.
            for (int j = 0; j < segList.length; j++) {
                Vector newRow = new Vector();

                // add a JLabel so that the renderer will display icons
                newRow.addElement(new JLabel(segList[j], segmentIcon,
                        SwingConstants.LEFT));
                newRow.addElement((String) (((Vector) databaseList.elementAt(i)).
                        elementAt(0)));
                data.addElement(newRow);
            }
        }

        // The model is built before the table so the JTable can be created directly around it.
        _tableModel = new JLabelTableModel(v, data);
        _table = new JTable(_tableModel);
        // Registers the icon-capable renderer for JLabel cells, which covers the segment column.
        _table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
        _go.segmentsScrollPane.getViewport().setView(_table);

        // make the list selection listener which enables and disables buttons
        // so that any changes to list are handled.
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
        // The selection listener only toggles the button, so the Properties action fires only on
        // an explicit click with rows selected.
        _table.getSelectionModel().addListSelectionListener(l);
    }
}
