/*
 * Opens a modal dialog that adds space on a device to one database row of a caller's table. The
 * constructor wraps a single page built from all its arguments and then calls showDialog, so
 * creating the object is enough to display it.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JTable;

/*
 * This dialog allows user to add space on a device to be
 * used by a database
 *
 */


public class EditDeviceSizeOfDatabaseDialog extends ASEDialogController
{
    public EditDeviceSizeOfDatabaseDialog(SCDialogSupport support,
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
            { new EditDeviceSizeOfDatabaseDialogBOPage(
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
        // The boolean that render() returns is discarded here, so the constructor gives no sign of
        // how the dialog closed.
        showDialog(support);

    }

    public boolean showDialog(SCDialogSupport support)
    {

        // The controller must be installed before render(). The title is fixed to the
        // edit-device-size message.
        support.setDialogController( this );

        support.setTitle( ASEUtils.getString( "MSG_EDIT_DEVICE_SIZE" ));
        support.setResizable( true );
        support.setModal( true );

        return support.render();

    }

}
