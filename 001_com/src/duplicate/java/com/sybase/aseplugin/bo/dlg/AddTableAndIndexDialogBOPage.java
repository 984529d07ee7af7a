/*
 * Shows a database selector and a table of the tables or indexes in that database, for binding
 * objects to a cache. init builds the headings from _choice, loads the database list from the
 * CacheSO and fills the table for the first database. Only then does it attach listeners and set
 * _ready. Picking another database re-queries the CacheSO and replaces the table data in place. OK
 * is enabled only while a row is selected.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.prop.CacheProperties;
import com.sybase.aseplugin.go.dlg.BindObjectToDatabaseDlgGOPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

class AddTableAndIndexDialogBOPage extends ASEPageController
        implements ActionListener, ListSelectionListener {

    private BindObjectToDatabaseDlgGOPage _go;
    private SCDialogSupport          _ds;
    private JTable                   _table;
    private JLabelTableModel         _tableModel;
    private AddTableAndIndexDialog   _parentDialog;
    private CacheProperties          _cacheProperties;
    private CacheSO                  _so;
    private JButton                  _okButton;
    private Vector                   _heading = new Vector();
    /**
     * 0 selects table mode, and any other value selects index mode, in both init and
     * actionPerformed.
     */
    private int                      _choice  = -1;
    /**
     * Stays 0 until init has built the table; actionPerformed returns early while it is 0.
     */
    private int                      _ready;

    public AddTableAndIndexDialogBOPage( AddTableAndIndexDialog parentDialog,
                                         SCDialogSupport ds,
                                         CacheProperties cacheProps,
                                         int choice ) {
        super( ds, new BindObjectToDatabaseDlgGOPage() );
        _ds = ds;
        _go = (BindObjectToDatabaseDlgGOPage) getJPanel();
        _parentDialog = parentDialog;
        _cacheProperties = cacheProps;
        _so = (CacheSO) cacheProps.getSO();
        _choice = choice;
        _go.bindLabel.setText( MessageText.getString( "BIND_OBJECT_TO_CACHE" ) );
    }

    public String getHelpID() {
        return "HELP_CACHE_DLG_NEW_CACHE_BINDINGS_TABLEANDINDEX_1252";
    }

    /**
     * Every item from getDBChoice must be a JLabel, because init, actionPerformed and getDBName
     * cast combo items to JLabel to read the database name. On SQLException the error is shown,
     * and the combo keeps whatever items were already added.
     */
    private void initComboBox() {
        _go.scopeComboBox.setRenderer( new MyCellRenderer() );
        try {
            Vector dlgChoice = _so.getDBChoice();
            // display the combo box of names
            for ( int i = 0; i < dlgChoice.size(); i++ ) {
                _go.scopeComboBox.addItem( dlgChoice.elementAt( i ) );
            }
            _go.scopeComboBox.setSelectedIndex( 0 );
        } catch ( SQLException e ) {
            Support.showDetailsError( this.getClass(),
                                      getJDialog(),
                                      e.getMessage(),
                                      e );
        }
    }

    public void init() throws SQLException {
        // Table mode uses the headings name and creator; index mode uses name and table type. The
        // same heading Vector is reused when the data is replaced.
        if ( _choice == 0 ) {
            // set the table
            _heading.addElement( MessageText.getString( "DISP_NAME_TEXT" ) );
            _heading.addElement( MessageText.getString( "DISP_CREATOR_TEXT" ) );
        }
        else {
            // set to index
            _heading.addElement( MessageText.getString( "DISP_NAME_TEXT" ) );
            _heading.addElement( MessageText.getString( "MSG_TABLE_TYPE" ) );
        }

        initComboBox();

        // Reads item 0 because initComboBox selected it. The list stays empty if loading failed.
        Vector tableData = new Vector();
        if ( _go.scopeComboBox.getItemCount() > 0 ) {
            String curSel = ( (JLabel) _go.scopeComboBox.getItemAt( 0 ) ).getText();
            if ( _choice == 0 ) {
                tableData = _so.fillDialogTable( curSel );
            }
            else {
                tableData = _so.fillDialogIndex( curSel );
            }
        }

        // An empty Vector gives a table with headings and no rows.
        _tableModel = new JLabelTableModel( _heading, tableData );
        _table = new JTable( _tableModel );
        _table.setDefaultRenderer( new JLabel().getClass(),
                                   new MyCellRenderer() );
        _go.bindScrollPane.getViewport().setView( _table );

        // Listeners are attached only after the table exists, so no combo or selection event
        // reaches this page before _tableModel and _table are set.
        _ready = 1;
        _go.scopeComboBox.addActionListener( this );
        _table.getSelectionModel().addListSelectionListener( this );

        enableOK();
    }

    public void actionPerformed( ActionEvent evt ) {
        try {
            if ( _ready == 0 ) {
                return;
            }
            if ( evt.getSource() == _go.scopeComboBox ) {
                // Example: choosing a database re-runs fillDialogTable for its name, or
                // fillDialogIndex in index mode. The result is swapped into the existing model,
                // and a whole-table change event makes the JTable redraw.
                String curSel =
                        ( (JLabel) _go.scopeComboBox.getSelectedItem() ).getText();

                Vector tableData = null;
                if ( _choice == 0 ) {
                    tableData = _so.fillDialogTable( curSel );
                }
                else {
                    tableData = _so.fillDialogIndex( curSel );
                }

                _tableModel.setData( tableData );
                // The heading is set again with the new data, so the model keeps the same column
                // names.
                _tableModel.setHeading( _heading );
                _table.tableChanged( new TableModelEvent( _tableModel ) );
            }
        } catch ( SQLException sqex ) {
            Support.showDetailsError( this.getClass(),
                                      new JFrame(),
                                      sqex.getMessage(),
                                      sqex );
        }
    }

    protected Vector getSelectedRow( int r ) {
        return _tableModel.getRow( r );
    }

    /**
     * false allows one row; true allows one contiguous range of rows, but not scattered ones.
     */
    protected void setMultipleSelections( boolean multiple ) {
        if ( ! multiple )
            _table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        else
            _table.setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
    }

    protected int[] getSelected() {
        return _table.getSelectedRows();
    }

    /**
     * Text of the JLabel selected in the database combo.
     */
    protected String getDBName() {
        return ( (JLabel) _go.scopeComboBox.getSelectedItem() ).getText();
    }

    public void valueChanged( ListSelectionEvent e ) {

        enableOK();
    }

    private void enableOK() {
        setOkButtonEnabled( getSelected().length > 0 );
    }
}
