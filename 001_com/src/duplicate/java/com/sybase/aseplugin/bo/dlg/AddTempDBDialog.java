/*
 * Shows a modal, resizable dialog listing available databases, so the user can add some of them to
 * an existing ASAMultiList. showDialog creates the dialog support and stores it in the static _ds
 * before constructing the controller, because the constructor reads _ds for both the superclass
 * and the page. It returns the boolean from render.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBListDlgGOPage;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

public class AddTempDBDialog extends ASEDialogController {

    /**
     * Static, so it is shared by every instance, and each showDialog call replaces it.
     */
    private static SCDialogSupport _ds;
    private static AddTempDBDialogBOPage _dlgPage;
    private ASAMultiList _dbList;

    public AddTempDBDialog( final ASAMultiList dbList,
                            final Vector availableDatabases ) {
        super( _ds, new SCPageController[1] );
        _dlgPage = new AddTempDBDialogBOPage( _ds,
                                              new TempDBListDlgGOPage(),
                                              dbList,
                                              availableDatabases );
        _pageControllers[0] = _dlgPage;
    }

    public void releaseResources() {
        _ds = null;
        _dbList = null;
        // Clears the static reference before the superclass releases its own resources.
        super.releaseResources();
    }

    public static boolean showDialog( final Container view,
                                      final ASAMultiList dbList,
                                      final Vector availableDatabases ) {
        _ds = Support.createDialogSupport( view );
        _ds.setDialogController( new AddTempDBDialog( dbList,
                                                      availableDatabases ) );
        _ds.setTitle( MessageText.getString( "MSG_ADD_TEMP_DATABASE" ) );
        _ds.setResizable( true );
        _ds.setModal( true );
        return _ds.render();
    }
}
