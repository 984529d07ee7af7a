/*
 * Controls the single page of the load profile selection dialog. init clears the shared selected
 * name and registers this object on the panel. A list selection enables OK, and the preview button
 * opens the preview dialog with the profile names sorted system-first. onOk copies the panel's
 * selected name into LoadProfileSelectionDialog.selectedProfileName.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.dlg.LoadProfileSelectionDlgGOPage;
import com.sybase.aseplugin.so.LoadProfileSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;

class LoadProfileSelectionDialogBOPage extends ASEPageController implements ActionListener
{
	private SCDialogSupport ds;
    private LoadProfileSelectionDlgGOPage goPage;
	private Vector lpSOs;
	private Collection lcInstanceSOs;
	private String lcName;

	public LoadProfileSelectionDialogBOPage(SCDialogSupport ds, LoadProfileSelectionDlgGOPage goPage, 
			String lcName, Collection lcInstanceSOs, Vector lpSOs) 
	{
		super(ds, goPage);
		this.ds = ds;
		this.goPage = goPage;
		this.lpSOs = lpSOs;
		this.lcInstanceSOs = lcInstanceSOs;
		this.lcName = lcName;
	}

	public void init()
	{
		LoadProfileSelectionDialog.selectedProfileName = "";
		goPage.setListeners(this);
     }

	/**
	 * Nothing in this page disables OK again, so after one selection event OK stays enabled.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		//enable the OK button.
		ds.getStandardButtonById(1).setEnabled(true);
	}

	public void actionPerformed(ActionEvent e)
	{
		//launch a workload dialog preview when the preview button is pressed.
		if (e.getSource() == goPage.getPreviewBtn())
		{
			showLPPreviewDialog();
		}
	}
	/*
	 * launch a preview dialog with the selected profile name and other pertinent data.
	 */
	public void showLPPreviewDialog()
	{
		Vector  lpNames = getLoadProfileNames(lpSOs);
		// The connection comes from the first profile object, so lpSOs must hold at least one
		// element here.
		ASConnection connection = ((LoadProfileSO) lpSOs.get(0)).getConnection();
		// Passing a non-null name list puts the preview into list mode, with the current choice
		// selected in it.
		LoadProfilePreviewDialog.showDialog(getJDialog(), lcName, lcInstanceSOs, 
				goPage.getSelectedProfileName(), connection, lpNames);

	}

	public Vector getLoadProfileNames(Vector lpSOs)
	{
		// Sorting a copy leaves the order of the caller's vector unchanged.
		Vector sortedLpSOs = new Vector(lpSOs);
		//Sort the load profiles putting the system LP first in the list.
		//then sort alphabetically and case insensitive.
		Collections.sort(sortedLpSOs, new Comparator()
		{
			public int compare(Object lpSO1, Object lpSO2)
			{
				// Example: profiles of type system named "Zeta", user "alpha" and user "Beta" sort
				// as Zeta, alpha, Beta; two system profiles are ordered by name like any other
				// pair.
				if ((((LoadProfileSO) lpSO1).getLPType().equals("system")) &&
				!((((LoadProfileSO) lpSO2).getLPType().equals("system"))))
				{
					return -1;
				} else if (!(((LoadProfileSO) lpSO1).getLPType().equals("system")) &&
				(((LoadProfileSO) lpSO2).getLPType().equals("system")))
				{
					return 1;
				} else
				{
					return (((LoadProfileSO) lpSO1).getName().compareToIgnoreCase(((LoadProfileSO) lpSO2).getName()));
				}
			}
		});

		Vector lpNames = new Vector();
		LoadProfileSO sortedLPSO;
		if (sortedLpSOs != null)
		{
			for (Iterator i = sortedLpSOs.iterator(); i.hasNext();)
			{
				sortedLPSO = (LoadProfileSO) i.next();
				lpNames.add(sortedLPSO.getName());
			}
		}
		return lpNames;
	}

	//invoked when the OK button is pressed.
	public boolean onOk()
	{
        // The name is stored before returning true, and callers read it from the static field once
        // the dialog closes.
        LoadProfileSelectionDialog.selectedProfileName = goPage.getSelectedProfileName();
	    return true;
	}
	public String getSelectedProfileName()
	{
        return goPage.getSelectedProfileName();
	}
    /**
     * @see ASEPageController#getHelpID
     */
    public String getHelpID() 
	{
        return "HELP_LOAD_PROFILE_SELECTION_DIALOG_1501CE";
    }
}
