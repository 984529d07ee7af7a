/*
 * Opens a modal, resizable preview of load profile data for a logical cluster or its instances.
 * showDialog stores a fresh dialog support in a static field before it constructs the controller,
 * because the private constructor passes that field to its superclass. releaseResources clears the
 * field again. getWorkloadPage builds the same page around a caller's dialog support so it can sit
 * inside another dialog.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Collection;
import java.util.Vector;

public class LoadProfilePreviewDialog extends ASEDialogController 
{
	static private SCDialogSupport diagSupport;
	/**
	 * Static, so one value is shared by every instance of this dialog.
	 */
	public static String selectedProfileName = "";

	private LoadProfilePreviewDialog(String lcName, Collection lcInstanceSOs, String lpName, 
			ASConnection connection, Vector lpNames) 
	{
		super(diagSupport, new SCPageController[1]);
		_pageControllers[0] = new LoadProfilePreviewDialogBOPage(diagSupport, lcName, lcInstanceSOs, lpName, connection, lpNames);
	}

	public static boolean showDialog(Container parent, String lcName, Collection lcInstanceSOs,
			String systemName, ASConnection connection, Vector lpNames) 
    {
        diagSupport = Support.createDialogSupport(parent);
        SCDialogController controller = new LoadProfilePreviewDialog(lcName, lcInstanceSOs, systemName, connection, lpNames);
        diagSupport.setDialogController(controller);
        //set the dialog title
        diagSupport.setTitle(ASEUtils.getString("PREVIEW_PROFILE_DIALOG_TITLE"));
        diagSupport.setResizable(true);
        diagSupport.setModal(true);
        // Blocks while the modal dialog is shown and returns the support's render result.
        return diagSupport.render();
    }
	/*
	 * Override releaseResources(), set diagSupport = null;
	 */
	public void releaseResources()
	{
		diagSupport = null;
		super.releaseResources();
	}
	public static SCPageController[] getWorkloadPage(SCDialogSupport ds, String lcName,
			Collection lcInstanceSOs, String lpName,
			ASConnection connection, Vector lpNames) 
    {
    	return new SCPageController[] {new LoadProfilePreviewDialogBOPage(ds, lcName, 
    			lcInstanceSOs, lpName, connection, lpNames)};
    }

}
