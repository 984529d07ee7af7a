/*
 * Lets the user view and change the devices of an archive database. init loads the device rows
 * into a table model and copies them into beforeset. The add and edit dialogs then change that
 * shared model, and deploy compares the model with the snapshot: it grows each device whose size
 * changed and creates a device for each row past the snapshot's end, then takes a new snapshot.
 * Rows are matched by position, so a row index below beforeset.size() always means an already
 * existing device.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddDeviceToDatabaseDialog;
import com.sybase.aseplugin.bo.dlg.EditDeviceSizeOfDatabaseDialog;
import com.sybase.aseplugin.go.prop.DatabasePropGODevicesPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

/*
 * page controller class for the Devices page under the
 * archive database properties dialog box
 */
class ArchiveDBPropDevicesPage extends ASEBasePropertiesPage2
        implements ActionListener, ListSelectionListener
{
    /**
     * Shared with the add and edit dialogs, which insert and change rows in it directly; deploy
     * reads its data to find what to apply.
     */
    private JLabelTableModel _tableModel;

    private int numofdata = 0;
    private JTable _table;

    /**
     * Resource text that deploy looks for in a row's third element to choose the flag passed to
     * addDBDSize.
     */
    final String MSG_DATA = MessageText.getString( "MSG_DATA" );
    final String MSG_LOG = MessageText.getString( "MSG_LOG" );

    private DatabaseSO _databaseSO;
    private DatabasePropGODevicesPage _go;
    /**
     * beforeset holds a copy of each row as loaded or as last deployed, in table order; afterset
     * is a copy of the model data taken at deploy time.
     */
    Vector beforeset = new Vector();
    Vector afterset = new Vector();

    /**
     * Registers this page for all four buttons; remove, edit and properties stay disabled until
     * valueChanged sees a selected row.
     */
    public ArchiveDBPropDevicesPage( ArchiveDBProperties dialog )
    {
        super( dialog, new DatabasePropGODevicesPage(),
                MessageText.getString( "MSG_DEVICES" ) );

        _databaseSO = (DatabaseSO) getSO();
        _go = (DatabasePropGODevicesPage) getJPanel();
        _go.addButton.addActionListener( this );
        _go.editButton.addActionListener( this );
        _go.removeButton.addActionListener( this );
        _go.propertiesButton.addActionListener( this );

        _go.removeButton.setEnabled( false );
        _go.editButton.setEnabled( false );
        _go.propertiesButton.setEnabled( false );

    }

    public String getHelpID()
    {
        return "HELP_ARCHIVE_DATABASE_PROP_DEVICES_1254";
    }

    // Init the GO panel.
    public void init() throws SQLException /*reload when selected devices page*/
    {
        // The move-log button and override check box are hidden, since this page offers neither
        // action.
        _go.moveLogButton.setVisible(false);
        _go.overrideCheckBox.setVisible(false);

        Vector headers = new Vector();
        headers.addElement(MessageText.getString("MSG_NAME"));
        headers.addElement(MessageText.getString("DISP_SIZE_MB_TEXT"));

        // The returned vector is cloned so that adding or removing model rows does not change the
        // vector that fillDevicesForDB returned.
        Vector data = (Vector)_databaseSO.fillDevicesForDB().clone();
        _tableModel = new JLabelTableModel(headers, data);
        _table = new JTable(_tableModel);
        // Cells holding JLabels are drawn by MyCellRenderer, which lets the name column show a
        // label object.
        _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.devicesScrollPane.getViewport().setView(_table);
        _table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

        // The snapshot is rebuilt on each init, and each row vector is cloned so it keeps its own
        // list of elements apart from the model's row.
        beforeset.removeAllElements();
        for ( int i = 0; i < _tableModel.getData().size(); i++ ) // save before change
        {
            Vector tmp = (Vector)((Vector)_tableModel.getRow( i )).clone();
            beforeset.addElement( tmp );
        }
        // Each init builds a new JTable, so the listener is added to that table's own selection
        // model.
        _table.getSelectionModel().addListSelectionListener( this );
    }

    public void valueChanged( ListSelectionEvent e )
    {
        // Skips the events fired while a selection is still being dragged, and handles only the
        // final one.
        if ( e.getValueIsAdjusting() )
            return;

        int selnum = _table.getSelectedRow();
        _go.editButton.setEnabled( true );
        _go.propertiesButton.setEnabled( true );
        // With 3 devices loaded, beforeset.size() is 3: rows 0 to 2 are existing devices and
        // cannot be removed, while row 3, added through the Add dialog, can be.
        if( selnum >= 0 )
        {
            if( selnum < beforeset.size() )
            {
                _go.removeButton.setEnabled( false );
            }
            else
            {

                _go.removeButton.setEnabled( true );
            }
        }
    }

    public void actionPerformed( ActionEvent ae )
    {
        // The device list is given to the add dialog; if the query fails, the error is shown and
        // the dialog gets an empty vector. The dialog receives the model and table so that it can
        // insert the new row itself.
        if( ae.getSource() == _go.addButton )
        {
            Vector specialValues = new Vector();
            try
            {
                specialValues = (Vector) getDatabaseDeviceList().clone();
            } catch ( SQLException sqle )
            {
                Support.showDetailsError( this.getClass(), getJDialog(),
                        sqle.toString(), sqle );
            }
            AddDeviceToDatabaseDialog dlg =
                new AddDeviceToDatabaseDialog(
                        Support.createDialogSupport( getJDialog()),
                        _databaseSO, specialValues, _tableModel, _table,
                        true );
            enableApplyButton( true );
        }
        else if( ae.getSource() == _go.removeButton )
        {
            // Removes the selected rows and then redraws the table; all buttons are disabled
            // because the selection is gone.
            int[] selRows = _table.getSelectedRows();
            for( int i = 0; i < selRows.length; i++ )
            {
                _tableModel.removeRow( selRows[ i ] );
            }
            _table.tableChanged( new TableModelEvent( _tableModel ) );
            _go.removeButton.setEnabled( false );
            _go.editButton.setEnabled( false );
            _go.propertiesButton.setEnabled( false );
            _go.moveLogButton.setEnabled( false );
        }
        else if( ae.getSource() == _go.editButton )
        {
            // Each selected row's size in column 1 is truncated to an int (12.7 becomes 12) and
            // passed as the current size. The device's total and unused sizes are looked up on the
            // server by its name from column 0.
            int[] selRows = _table.getSelectedRows();

            for( int i = 0; i < selRows.length; i++ )
            {
                int preSize = (
                        (Double) _tableModel.getValueAt(
                                selRows[ i ], 1 ) ).intValue();

                JLabel deviceNameLabel =
                        (JLabel) _tableModel.getValueAt( selRows[i], 0 );
                String deviceName = deviceNameLabel.getText();
                DatabaseDeviceSO dev = null;

                try
                {
                    dev = getEditingDatabaseDevice( deviceName );
                } catch ( SQLException sqle )
                {
                    Support.showDetailsError( this.getClass(), getJDialog(),
                            sqle.toString(), sqle );
                }

                EditDeviceSizeOfDatabaseDialog dlg =
                    new EditDeviceSizeOfDatabaseDialog(
                            Support.createDialogSupport( getJDialog()),
                            deviceName,
                            dev.getSize(),
                            dev.getUnusedSize(),
                            preSize,
                            _tableModel, _table, selRows[i], true);
            }
            enableApplyButton( true );
        }
        else if( ae.getSource() == _go.propertiesButton )
        {
            // Opens the server's own property sheet for each selected device, finding the server
            // by the connection's display name.
            int[] selRows = _table.getSelectedRows();
            for( int i = 0; i < selRows.length; i++ )
            {
                String deviceName =
                        ((JLabel) _tableModel.getValueAt(
                                selRows[i], 0 )).getText();
                ServerBO parentserver =
                        ContainerViewBO.getServerBO( _databaseSO.getConnection().getDisplayName() );
                try
                {
                    ContainerViewBO.openDatabaseDeviceProperties(
                            parentserver, deviceName );
                }
                catch ( SQLException sqle )
                {
                    Support.showDetailsError( this.getClass(), getJDialog(),
                            MessageText.toString(sqle), sqle );
                }
            }
        }
        else
        {
            // Any other action source only enables Apply.
            enableApplyButton( true );
        }
    }

    /**
     * Queries the database devices on the same connection as this database and returns the result
     * of open(1) as a Vector.
     */
    public Vector getDatabaseDeviceList() throws SQLException
    {
        DatabaseDevicesCtrSO dddsto
        = new DatabaseDevicesCtrSO( _databaseSO.getConnection() );

        return (Vector)(dddsto.open(1));
    }

    private DatabaseDeviceSO getEditingDatabaseDevice( String name ) throws SQLException
    {
        ServerBO parentserver =
                ContainerViewBO.getServerBO( _databaseSO.getConnection().getDisplayName() );
        return (DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO( parentserver, name ).getSO();
    }

    /**
     * Linear search by exact name; it returns the parsed size of the first match, or -1 when no
     * device has that name. Integer.parseInt throws NumberFormatException for a non-numeric size.
     */
    public int getMaxSizeDD( Vector alldb, String name )
    {
        for( int i = 0; i < alldb.size(); i++ )
        {
            DatabaseDeviceSO dd = (DatabaseDeviceSO) alldb.elementAt( i );
            if( dd.getName().compareTo( name ) == 0 )
                return Integer.parseInt(dd.getSize());
        }
        return -1;
    }

    /**
     * Example: the snapshot has sizes 10 and 20, and the model has 10, 25 and a new row of 5.0.
     * Row 0 does nothing; row 1 calls addDBDSize(name, 5.0, flag); row 2 calls newDBD(name, "5",
     * false, 0). It always returns true, and SQL errors propagate.
     */
    public boolean deploy() throws SQLException
    {
        afterset = (Vector)(_tableModel.getData()).clone();
        for ( int i = 0; i < afterset.size(); i++ ) // iter on changed data
        {
            // Existing and new devices are told apart only by position, which holds because only
            // rows past the snapshot can be removed.
            if ( i < beforeset.size() ) // update operation
            {
                Vector bef = (Vector)beforeset.elementAt( i );
                Vector af = (Vector)afterset.elementAt( i );
                // The name is taken from the snapshot row, and only column 1 sizes are compared.
                String bname = ((JLabel)bef.elementAt( 0 )).getText();
                double bsize = ((Double)bef.elementAt( 1 )).doubleValue();
                double asize = ((Double)af.elementAt( 1 )).doubleValue();
                String bdatelog = (String)bef.elementAt( 2 );
                String adatelog = (String)af.elementAt( 2 );

                if ( bsize != asize )
                {
                    // The flag is 0 when the row's third element contains the MSG_DATA text and 1
                    // otherwise.
                    if ( adatelog.indexOf( this.MSG_DATA) >= 0 )
                        _databaseSO.addDBDSize ( bname, asize - bsize, 0 );
                    else
                        _databaseSO.addDBDSize ( bname, asize - bsize, 1 );
                }
            }
            else
            {
                Vector af = (Vector)afterset.elementAt( i ); // create new one
                String aname = ((JLabel)af.elementAt( 0 )).getText();
                // The size is truncated toward zero before it becomes a string, so 7.9 becomes
                // "7".
                String asize = ((new Integer(((int)((Double)af.elementAt( 1 )).doubleValue()))).toString());
                _databaseSO.newDBD( aname, asize, false, 0 );
            }
        }
        // Taking a new snapshot makes a second deploy without a reload treat these rows as
        // existing and not grow them again.
        beforeset = new Vector();
        for ( int i = 0; i < afterset.size(); i++ )
            beforeset.addElement( ((Vector)afterset.elementAt( i )).clone() );
        return true;
    }
}
