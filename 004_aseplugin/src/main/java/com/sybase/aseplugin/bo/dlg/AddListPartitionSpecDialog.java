/*
 * Wraps an AddListPartitionSpecPage in a single-page modal dialog and shows it from within the
 * constructor. When the user confirms, that page appends the new partition row to the spec list
 * passed in.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * Dialog to enter a new partition info for the wizard.
 */
public class AddListPartitionSpecDialog extends ASEDialogController {
    
    /**
     * Creates a new dialog.
     */
    public AddListPartitionSpecDialog(SCDialogSupport ds, TableSO so, ASAMultiList specList) {
        super(ds, new SCPageController[]{new AddListPartitionSpecPage(ds, so, specList)});
        // The dialog is rendered before the constructor returns, and the boolean result of render
        // is not kept.
        showDialog(ds);
    }
    
    /**
     * Shows the dialog.
     */
    public boolean showDialog(SCDialogSupport ds) {
        
        ds.setDialogController(this);
        ds.setTitle(ASEUtils.getString("PT_WIZ_LIST_SPEC_PAGE_TITLE"));
        ds.setResizable(true);
        ds.setModal(true);
        return ds.render();
    }
}
