package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.dlg.SDCDropClusterGOPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

/**
 * Page of the drop cluster dialog. Lists the drop options as check rows, in the order the vector
 * holds them.
 */
class SDCDropClusterDialogBOPage extends ASEPageController {
    private SDCClusterSO _clusterSO;
    private SDCDropClusterGOPage _go;
    private SCDialogSupport _ds;
    private Vector _dropOptions;

    public SDCDropClusterDialogBOPage(SDCClusterSO clusterSO,
            SCDialogSupport ds, SDCDropClusterGOPage go, Vector dropOptions) {
        super(ds, go);
        _clusterSO = clusterSO;
        _go = go;
        _ds = ds;
        _dropOptions = dropOptions;
    }

    /**
     * Returns the help ID for this page.
     * 
     * @return the help ID
     */
    public String getHelpID() {
        return "HELP_CLUSTER_DROP_DIALOG_1501CE";
    }

    /**
     * Initializes the page and fills the option list, all options checked.
     */
    public void init() {
        _ds.getStandardButtonById(1).setEnabled(true);
        _go.setVisiblePreviewButton(false);
        // Each option becomes one row, checked at the start. onOk reads rows 0 to 4, so the vector
        // needs at least five options, in the order setDropClusterFlags takes its flags.
        for (String option : (Vector<String>) _dropOptions) {
            Object rowData[] = { option };
            _go.optionsMultiCheckList.addRow(true, rowData);
        }
    }

    public boolean onSetActive() {
        boolean changesAllowed = super.onSetActive();
        // The preview button is hidden each time the page becomes active, not only in init.
        _go.setVisiblePreviewButton(false);
        return changesAllowed;
    }

    /**
     * Passes the checked drop options to the cluster object when the user
     * clicks on OK.
     * 
     * @return true so the page will close
     */
    public boolean onOk() {
        // The check state of row i becomes the i-th flag.
        _clusterSO.setDropClusterFlags(_go.optionsMultiCheckList
                .isRowChecked(0),
                _go.optionsMultiCheckList.isRowChecked(1), _go.optionsMultiCheckList
                        .isRowChecked(2), _go.optionsMultiCheckList
                        .isRowChecked(3), _go.optionsMultiCheckList
                        .isRowChecked(4));
        return true;
    }
}
