package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ASEBaseDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
 * Dialog for picking roles to make mutually exclusive. After showDialog, callers read
 * getCloseState, getSelected and getExclusiveType.
 */
class AddRoleExclusive extends ASEBaseDialogController
{

    /**
     * DLG_CANCEL is the starting close state, so a dialog closed without onOk reports cancel.
     */
    protected static final int DLG_OK     = 1;
    protected static final int DLG_CANCEL = 0;


    // **************Instance Variables ************************************

    private int _closeState = DLG_CANCEL;

    // Underlying dialog object
    private AddRoleExclusiveBOPage _dlgPage;


    // Dialog support
    private SCDialogSupport _dlgLocal;


    // **************** CONSTRUCTOR *****************************************

    /**
     Constructor
     */
    public AddRoleExclusive( SCDialogSupport ds, Vector headers, Vector data )
    {
        // The one-slot controller array is filled just below, once the page can be built with this
        // dialog as its parent.
        super( ds, new SCPageController[1], 0 );
        _dlgLocal = ds;

        // create the BOPages for the dialog.
        _pageControllers[0] = new AddRoleExclusiveBOPage( this, _dlgLocal, headers, data );
        // Set the member var for access to methods
        _dlgPage = (AddRoleExclusiveBOPage) _pageControllers[0];
    }


    /**
     Shows the add mutually exclusive role dialog. @param dlgSupport The dialog support
     object to use.
     @return The dialog's object
     */
    public static AddRoleExclusive showDialog( SCDialogSupport dlgSupport,
                                               Vector headers, Vector data )
    {
        AddRoleExclusive dialog = new AddRoleExclusive( dlgSupport, headers,
                                                        data );
        dlgSupport.setDialogController( dialog );

        dlgSupport.setResizable( true );

        dlgSupport.setModal( true );
        dlgSupport.setTitle(
                MessageText.getString( "MSG_ADD_MUTUALLY_EXCLUSION_ROLE" ) );
        dlgSupport.render();
        return dialog;
    }

    // *************Event Handlers **********************************************

    /**
     Handles the okay button event.
     @return <code>true</code> if no error occurred; <code>false</code>
     otherwise.
     */
    public boolean onOk()
    {
        // The close state is recorded before closing. onOk and onCancel close the dialog the same
        // way and differ only in this value.
        _closeState = DLG_OK;
        _dlgLocal.closeDialog( true );
        return true;
    }

    /**
     Handles the Cancel button event.
     @return <code>true</code> if no error occurred; <code>false</code>
     otherwise.
     */
    public boolean onCancel()
    {
        _closeState = DLG_CANCEL;
        _dlgLocal.closeDialog( true );
        return true;
    }

    // *****************Dialog utility methods ********************************

    public int[] getSelected()
    {
        // These are indices into the rows of the data Vector given to the constructor. The array
        // is empty when no row is selected.
        return _dlgPage.getSelected();
    }
    public int getCloseState()
    {
        return _closeState;
    }
    public String getExclusiveType()
    {
        return _dlgPage.getExclusiveType();
    }


}
