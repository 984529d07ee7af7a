/*
 * Backs the add-temporary-database dialog. init lists the available databases with OK disabled,
 * and a selection enables OK. onOk copies each selected name into the target list that
 * AddTempDBDialog passed in.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.go.dlg.TempDBListDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class AddTempDBDialogBOPage extends ASEPageController
        implements ListSelectionListener {

    private TempDBListDlgGOPage _go;
    private ASAMultiList        _dbList;
    private SCDialogSupport     _ds;
    private Vector              _availableDatabases;

    public AddTempDBDialogBOPage( final SCDialogSupport ds,
                                  final TempDBListDlgGOPage go,
                                  final ASAMultiList dbList,
                                  final Vector availableDatabases ) {
        super( ds, go );
        _go = go;
        _ds = ds;
        _dbList = dbList;
        _availableDatabases = availableDatabases;
        _go.dbList.addListSelectionListener( this );
    }

    public String getHelpID() {
        return "HELP_TEMPORARY_DATABASE_GROUP_DLG_ADD_TEMPORARY_DATABASE_1252";
    }

    public void init() {
        // The list is cleared first, so a repeated init call does not leave duplicate rows.
        _go.dbList.clear();
        for ( int i = 0; i < _availableDatabases.size(); i++ ) {
            _go.dbList.addRow( new Object[] { _availableDatabases.elementAt( i ) } );
        }
        ( _ds.getStandardButtonById( 1 ) ).setEnabled( false );
    }

    /**
     * Any selection event enables OK.
     */
    public void valueChanged( ListSelectionEvent e ) {
        ( _ds.getStandardButtonById( 1 ) ).setEnabled( true );
    }

    /**
     * Reads column 0 of each selected row as a String and appends it to _dbList as a one-column
     * row. Returns true whatever was selected.
     */
    public boolean onOk() {
        // Add the selected databases to the target list.
        final int[] selectedIndices = _go.dbList.getSelectedRows();

        for ( int i = 0; i < selectedIndices.length; i++ ) {
            _dbList.addRow( new Object[] { ( (String) _go.dbList.getRow( selectedIndices[i] ).elementAt( 0 ) ) } );
        }
        return true;
    }
}
