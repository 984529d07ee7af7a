/*
 * Wraps a single threshold page in a modal dialog, then exposes the table rows the user selected
 * and the threshold size in kilobytes. getDialog only configures the dialog and does not show it.
 * Callers must call render first and read getSelected and getThresholdSize afterwards.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

public class AvailableThresholdsDialog extends ASEDialogController {
    private AvailableThresholdsDialogBOPage _page;

    /**
     * Returns the configured dialog without rendering it, so the caller decides when it appears.
     */
    public static AvailableThresholdsDialog getDialog(Container owner, SegmentSO so, Vector dialogVector, DatabaseBO dbbo) {
        SCDialogSupport ds;
        ds = Support.createDialogSupport(owner);
        AvailableThresholdsDialog dlg = new AvailableThresholdsDialog(ds, so, dialogVector, dbbo);
        ds.setDialogController(dlg);
        ds.setTitle(MessageText.getString("MSG_ADD_NEW_THRESHOLD"));
        ds.setResizable(true);
        ds.setModal(true);
        return dlg;
    }

    public AvailableThresholdsDialog(SCDialogSupport ds, SegmentSO so, Vector dialogVector, DatabaseBO dbbo) {
        super(ds, new SCPageController[] { new AvailableThresholdsDialogBOPage(ds, so, dialogVector, dbbo) }, 0);
        // The page is kept in a typed field so the getters can delegate to it without casting each
        // time.
        _page = (AvailableThresholdsDialogBOPage) _pageControllers[0];
    }

    public boolean render() {
        return _dialogSupport.render();
    }

    /**
     * Returns an array of indexes of the selected rows in the dialog table.
     */
    public int[] getSelected() {
        return _page.getSelected();
    }

    /**
     * Returns the value in kilobytes as the page last computed it; it is 0 if the amount text was
     * never edited.
     */
    public double getThresholdSize() {
        return _page.getThresholdSize();
    }
}
