/*
 * Opens a modal dialog that adds cache space to one in-memory database device row of a caller's
 * table. The constructor builds the single page from all its arguments and then shows the dialog
 * itself, so creating the object is enough to display it.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JTable;

public class EditCacheOfIMDBDeviceDialog extends ASEDialogController
{
    public EditCacheOfIMDBDeviceDialog(SCDialogSupport support,
                                        String deviceName,
                                        String spaceAlloc,
                                        String lastSpaceAvailable,
                                        long currentAllocationSize,
                                        JLabelTableModel tableModel,
                                        JTable table,
                                        int rowNum,
                                        boolean isTempdb,
                                        String unusedBeforeChange)
    {

        super( support, new SCPageController[]
            { new EditCacheOfIMDBDeviceDialogBOPage(
            support,
            deviceName,
            spaceAlloc,
            lastSpaceAvailable,
            currentAllocationSize,
            tableModel,
            table,
            rowNum,
            isTempdb,
            unusedBeforeChange) } );
        // The constructor discards the boolean that render() returns, so callers cannot tell from
        // it how the dialog closed.
        showDialog(support);

    }

    /**
     * This overload supplies the in-memory device title and delegates to the two-argument form.
     */
    public boolean showDialog(SCDialogSupport support)
    {
        return showDialog( support, ASEUtils.getString( "EDIT_IM_DATABASE_DEVICES_DLG_TITLE" ));

    }               
    /**
     * The controller must be installed on the support before render() is called.
     */
    public boolean showDialog(SCDialogSupport support, String title)
    {

        support.setDialogController( this );

        support.setTitle( title );
        support.setResizable( true );
        support.setModal( true );

        return support.render();

    }
}
