/*
 * Shows a modal table of load profiles to choose from. The constructor turns the profile objects
 * into table rows, builds the panel from those rows and hands both to a single page controller.
 * showDialog must set the static dialog support first, because the constructor passes it to the
 * superclass. On OK the page stores the chosen name in the static selectedProfileName, which
 * callers read after showDialog returns.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LoadProfileSelectionDlgGOPage;
import com.sybase.aseplugin.so.LoadProfileSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class LoadProfileSelectionDialog extends ASEDialogController 
{
	private static SCDialogSupport _ds;
	private LoadProfileSelectionDlgGOPage goPage;
	/**
	 * Public and static, so it holds the last choice from any instance; the page resets it to
	 * empty in init.
	 */
	public static String selectedProfileName = "";

	private LoadProfileSelectionDialog(String lcName, Collection lcInstanceSOs,
			String systemName, Vector lpSOs) 
	{
		super(_ds, new SCPageController[1]);
        Vector lpTableData = getLoadProfileTableData(lpSOs, systemName);
		// The panel is built from the rows computed just above, so the table content is fixed when
		// the dialog opens.
		goPage = new LoadProfileSelectionDlgGOPage(lpTableData);
		_pageControllers[0] = new LoadProfileSelectionDialogBOPage(_ds, goPage, lcName, lcInstanceSOs, lpSOs);
	}

	public static boolean showDialog(Container parent, String lcName, Collection lcInstanceSOs,
			String lpName, Vector lpSOs) 
    {
        _ds = Support.createDialogSupport(parent);
        // The lpName argument is passed on as systemName, so the profile with that name gets no
        // row in the table.
        _ds.setDialogController(new LoadProfileSelectionDialog(lcName, lcInstanceSOs, lpName, lpSOs));
        _ds.setTitle(ASEUtils.getString("SELECT_PROFILE_DIALOG_TITLE"));
        _ds.setResizable(true);
        _ds.setModal(true);
        return _ds.render();
    }

	/*
	 * Override releaseResources(), set the dialog support and the GO page
	 * to null.
	 */
	public void releaseResources()
	{
		_ds = null;
		goPage = null;
		super.releaseResources();
	}

	public Vector getLoadProfileTableData(Vector lpSOs, String systemName)
	{
		LoadProfileSO lpSO;
		Vector row;
		Vector lpTableData = new Vector();
		
		// A null vector gives an empty table.
		if (lpSOs != null)
		{
			for (Iterator i = lpSOs.iterator(); i.hasNext(); )
			{
				row = new Vector();
				lpSO = (LoadProfileSO) i.next();
                // Only make available the Load Profiles that are not the same
                // as the system name.
                if (!systemName.equals(lpSO.getName()))
                {
					// Each row holds ten cells: the name, six weight columns, then the minimum
					// load score, login redirection and dynamic migration as Integers. For
					// example, with systemName "p1" and profiles p1 and p2, only p2 gets a row.
					row.add(lpSO.getName());
					row.add(lpSO.getColumn(LoadProfileSO.LP_CONN_WT_NDX));
					row.add(lpSO.getColumn(LoadProfileSO.LP_CPU_WT_NDX));
					row.add(lpSO.getColumn(LoadProfileSO.LP_RUNQ_WT_NDX));
					row.add(lpSO.getColumn(LoadProfileSO.LP_IO_LOAD_WT_NDX));
					row.add(lpSO.getColumn(LoadProfileSO.LP_ENG_DEF_WT_NDX));
					row.add(lpSO.getColumn(LoadProfileSO.LP_USER_WT_NDX));
					row.add(new Integer(lpSO.getMinLoadScore()));
					row.add(new Integer(lpSO.getLoginRedirection()));
					row.add(new Integer(lpSO.getDynamicMigration()));
	                lpTableData.add(row);
                }
			}
		}
        return lpTableData;
	}
}
