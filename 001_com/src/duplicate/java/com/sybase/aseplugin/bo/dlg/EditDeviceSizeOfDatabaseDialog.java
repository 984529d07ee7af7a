/*
 * Shows a modal, resizable dialog whose single page lets the user add space from one device to a
 * database's allocation. On OK, that page adds the chosen amount to column 1 of the given table
 * row. Building the dialog renders it straight away, so callers only construct it.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JTable;

/**
 * Edit Device Size of Database.
 */
public class EditDeviceSizeOfDatabaseDialog extends ASEDialogController
{
  public EditDeviceSizeOfDatabaseDialog(SCDialogSupport dialogSupport, String deviceName, String totalSizeValue, String addSpaceValue, int currentAllocationSize, JLabelTableModel tableModel, JTable table, int rowNumber, boolean isNewRow)
  {
    super(dialogSupport, new SCPageController[] { new EditDeviceSizeOfDatabaseDialogBOPage(dialogSupport, deviceName, totalSizeValue, addSpaceValue, currentAllocationSize, tableModel, table, rowNumber, isNewRow) });

    // Render the dialog
    showDialog(dialogSupport);
  }

  public boolean showDialog(SCDialogSupport dialogSupport)
  {
    dialogSupport.setDialogController(this);
    dialogSupport.setTitle(MessageText.getString("MSG_DEVICE_SIZE"));
    dialogSupport.setResizable(true);
    dialogSupport.setModal(true);

    // The constructor discards this render result.
    return(dialogSupport.render());
  }
}
