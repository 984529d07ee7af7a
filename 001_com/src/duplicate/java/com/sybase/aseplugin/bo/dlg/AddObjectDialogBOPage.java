/*
 * Builds the single page of AddObjectDialog: a message label above a table of the supplied rows.
 * OK is enabled only while at least one row is selected. Selection changes reach valueChanged,
 * which rechecks the OK state.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.dlg.AddObjectDlgGOPage;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class AddObjectDialogBOPage extends ASEPageController
        implements ListSelectionListener {

    private AddObjectDlgGOPage _go;
    private AddObjectDialog    _parent;
    private JTable             _table;
    private String             _helpID;

    public AddObjectDialogBOPage( SCDialogSupport dialogSupport,
                                  AddObjectDialog parent,
                                  String message,
                                  Vector tableHeading,
                                  Vector tableData,
                                  String helpID ) {
        super( dialogSupport, new AddObjectDlgGOPage() );
        this._parent = parent;
        this._helpID = helpID;
        _go = (AddObjectDlgGOPage) getJPanel();
        _go.messageLabel.setText( message );

        // The MyCellRenderer instance draws columns whose class the model reports as JLabel.
        _table = new JTable( new JLabelTableModel( tableHeading, tableData ) );
        _table.setDefaultRenderer( new JLabel().getClass(),
                                   new MyCellRenderer() );
        _go.scroll.getViewport().add( _table );
        // Multiple interval selection lets the user pick non-adjacent rows, which getSelected
        // returns as an int array.
        _table.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
        _table.getSelectionModel().addListSelectionListener( this );
    }

    public String getHelpID() {
        return _helpID;
    }

    /**
     * Runs the check once at start, so OK begins disabled while no row is selected.
     */
    public void init() {
        enableOK();
    }

    public int[] getSelected() {
        return _table.getSelectedRows();
    }

    public void valueChanged( ListSelectionEvent e ) {
        enableOK();
    }

    private void enableOK() {
        setOkButtonEnabled( getSelected().length > 0 );
    }
}
