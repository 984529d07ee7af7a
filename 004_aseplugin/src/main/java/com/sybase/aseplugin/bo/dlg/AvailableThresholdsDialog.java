/*
 * Wraps the threshold-choosing page in a modal dialog and exposes its results. getDialog only
 * builds and configures the dialog; the caller must then call render, which blocks until the
 * dialog closes. After that, getSelected, getThresholdSize and getCurrentStoredProceduresCount
 * delegate to the single page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

public class AvailableThresholdsDialog extends ASEDialogController
{
 	/**
 	 * Field initializers run after the super constructor has stored the page array, so slot 0
 	 * already holds the page created in the constructor call.
 	 */
 	private AvailableThresholdsDialogBOPage _page = (AvailableThresholdsDialogBOPage)_pageControllers[0];
 
	public static AvailableThresholdsDialog getDialog(java.awt.Container parent, SegmentSO so, Vector thresholds, DatabaseBO dbbo)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
		
		AvailableThresholdsDialog dialogController = new AvailableThresholdsDialog(dialogSupport, so, thresholds, dbbo);
		dialogSupport.setDialogController(dialogController);
		dialogSupport.setTitle(ASEUtils.getString("MSG_ADD_NEW_THRESHOLD"));
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		
		return dialogController;
	}

    public AvailableThresholdsDialog(SCDialogSupport dialogSupport, SegmentSO so, Vector dialogVector, DatabaseBO dbbo)
    {
        super(dialogSupport, new SCPageController[] {new AvailableThresholdsDialogBOPage(dialogSupport, so, dialogVector, dbbo) }, 0);
    }
	
	public boolean render()
	{
		return _dialogSupport.render();
	} 
	
	public int[] getSelected()
	{
		return _page.getSelected();
	}
	
	public int getCurrentStoredProceduresCount()
	{
		return _page.getCurrentStoredProceduresCount();
	}
	
	public double getThresholdSize()
	{
		return _page.getThresholdSize();
	}
}
