/*
 * Wraps one AddTableAndIndexDialogBOPage in a modal, resizable dialog for picking tables or
 * indexes of a database to bind to a cache. showDialog configures the controller but does not
 * render it. The caller calls render and then reads the selection through getSelected,
 * getSelectedRow and getDBName, which all delegate to the page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.CacheProperties;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

public class AddTableAndIndexDialog extends ASEDialogController {

    private SCDialogSupport   _dlgLocal;
    private AddTableAndIndexDialogBOPage _dlgPage;

    public AddTableAndIndexDialog( SCDialogSupport dialogSupport,
                                   CacheProperties cacheProps,
                                   int choice ) {

        super( dialogSupport, new SCPageController[1], 0 );
        _dlgLocal = dialogSupport;
        // choice is passed to the page: 0 lists tables, and any other value lists indexes.
        init( cacheProps, choice );
    }

    public static AddTableAndIndexDialog showDialog( final SCDialogSupport dialogSupport,
                                                     final CacheProperties cacheProps,
                                                     final int choice ) {

        AddTableAndIndexDialog dialog =
                new AddTableAndIndexDialog( dialogSupport, cacheProps, choice );
        dialogSupport.setDialogController( dialog );
        dialogSupport.setResizable( true );
        dialogSupport.setModal( true );
        dialogSupport.setTitle( MessageText.getString( "MSG_NEW_CACHE_BINDING" ) );
        return dialog;
    }

    public void init( CacheProperties cacheProps, int choice ) {
        _pageControllers[0] =
                new AddTableAndIndexDialogBOPage( this,
                                                  _dlgLocal,
                                                  cacheProps,
                                                  choice );
        _dlgPage = (AddTableAndIndexDialogBOPage) _pageControllers[0];
    }

    public boolean render() {
        return _dialogSupport.render();
    }

    public Vector getSelectedRow( int row ) {
        return _dlgPage.getSelectedRow( row );
    }

    /**
     * Delegates to the page's table, which the page's init creates, so this works only after the
     * page has been initialised; the same holds for the other getters.
     */
    public void setMultipleSelections( boolean multiple ) {
        _dlgPage.setMultipleSelections( multiple );
    }

    public int[] getSelected() {
        return _dlgPage.getSelected();
    }

    public String getDBName() {
        return _dlgPage.getDBName();
    }
}
