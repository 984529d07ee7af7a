/*
 * Modal, resizable dialog wrapping a single cache-selection page; constructing it shows the dialog
 * at once, and its result reaches the caller through the table model it was given.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Map;
import java.util.Vector;

import javax.swing.JTable;

public class AddCacheToIMDBDeviceDialog extends ASEDialogController
{
    public AddCacheToIMDBDeviceDialog(SCDialogSupport dialogSupport, DatabaseDeviceSO databaseSO, Vector<CacheSO> vCacheSOs, JLabelTableModel tableModel,JTable table, boolean propPage, Map initCacheSizeMap, Vector ignoreCacheList) {

        super(dialogSupport, new SCPageController[] {
			new AddCacheToCacheDeviceDialogPage(dialogSupport, databaseSO,vCacheSOs, tableModel,table, propPage, initCacheSizeMap, ignoreCacheList)
		});
		
        // The boolean result of showDialog is not kept; callers read the table model instead.
        showDialog(dialogSupport);
    }
    
    public boolean showDialog(SCDialogSupport dsc) {
        return showDialog(dsc, ASEUtils.getString("ADD_IM_DATABASE_DEVICES_DLG_TITLE"));
    }

    /**
     * Registers this controller with the dialog support before the title and flags are set, then
     * returns whatever render reports.
     */
    public boolean showDialog(SCDialogSupport dsc, String title) {
        dsc.setDialogController(this);
        dsc.setTitle(title);
        dsc.setResizable(true);
        dsc.setModal(true);
        return dsc.render();
    }
}
