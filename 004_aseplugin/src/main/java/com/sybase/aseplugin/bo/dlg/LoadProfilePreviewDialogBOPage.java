package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LoadProfilePreviewDlgGOPage;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;
import com.sybase.aseplugin.so.WorkloadPreviewsCtrSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Shows the scores and raw-data tables for one load profile. When lpNames is non-null it runs as a
 * standalone preview with a profile list; otherwise the profile name is shown as a label.
 */
class LoadProfilePreviewDialogBOPage extends ASEPageController implements ActionListener
{

	/**
	 * Positions of the scores and raw tables in the vector returned by getLoadProfileTableData.
	 */
	public final static int WRKLD_SCORES_PREVIEW_NDX = 0;
	public final static int WRKLD_METRICS_PREVIEW_NDX = 1;

	private SCDialogSupport diagSupport;
	private LoadProfilePreviewDlgGOPage goPage;
	private String lcName;
	private Collection lcInstanceSOs;
	private String lpName;
	private ASConnection connection;
	private Vector lpNames;
	//This indicates whether the panel appears in the preview window
	//or embedded into another workload panel.
	private boolean isPreview = false;
	SDCLogicalClusterSO lcSO;

	public LoadProfilePreviewDialogBOPage(SCDialogSupport diagSupport, String lcName, 
			Collection lcInstanceSOs, String lpName, ASConnection connection, Vector lpNames) 
	{
		super(diagSupport, new LoadProfilePreviewDlgGOPage());
		this.diagSupport = diagSupport;
		goPage = (LoadProfilePreviewDlgGOPage)getJPanel();
		this.lcName = lcName;
		this.lcInstanceSOs = lcInstanceSOs;
		this.lpName = lpName;
		this.connection = connection;
		this.lpNames = lpNames;
	}

	public void init()
	{
		LoadProfilePreviewDialog.selectedProfileName = "";
		//Make sure the OK button is enabled.
		diagSupport.getStandardButtonById(1).setEnabled(true);
		//The first element contains the scores table, while the second contains
		//the raw data table.
		Vector lpTableData = getLoadProfileTableData(lpName, connection);
		// The error has already been shown. The tables stay empty and the buttons are left as they
		// were, with OK enabled and visible.
		if (lpTableData == null)
			return;

		if (lpNames != null)
		{
			// Also decides which help ID getHelpID returns.
			isPreview = true;
			//Create and format the LPlist panel.
			goPage.loadLoadProfileList(lpNames);
			goPage.selectLoadProfile(lpName);
		}
		else
		{
			//Display the LP name separate from a list. Format the text.
			ASEMessageText asetLpName = new ASEMessageText(ASEUtils.getString("DISP_SDC_LOAD_PROFILE_NAME"), lpName);
			goPage.setLoadProfileLabel(asetLpName.toString());
		}

		//Specify the correct header label panel.
		goPage.setPreviewMode(isPreview);
		goPage.loadScoresTable((Vector) lpTableData.get(0));
		goPage.loadRawTable((Vector) lpTableData.get(1));
		
		//Change the Cancel to a Close button and hide the OK.
		JButton closeButton = diagSupport.getStandardButtonById(2);
		closeButton.setLabel(ASEUtils.getString("DISP_CLOSE_TEXT"));
		closeButton.setMnemonic(Support.getMnemonic("DISP_MNEM_CLOSE"));
		diagSupport.getStandardButtonById(1).setVisible(false);
		goPage.setListeners(this);

		return;
	}

	private Vector getInstanceIds()
	{
		Vector lcInstanceIds = new Vector();
		// A null collection yields an empty id vector.
		if (lcInstanceSOs != null)
		{
			SDCInstanceSO instSO;
			for (Iterator i = lcInstanceSOs.iterator(); i.hasNext();)
			{
				instSO = (SDCInstanceSO) i.next();
				lcInstanceIds.add(instSO.getId());
			}
		}
		return lcInstanceIds;
	}
	/* Format a set of table data for display in the Load Profile Preview
	 * Dialog. Note that this method can be invoked either when the preview
	 * dialog is first opened, or when a different profile name is chosen
	 * from the dialog's profile list.
	 */

	private Vector getLoadProfileTableData(String lpName, ASConnection connection)
	{
		// Returns null after showing the error when the query throws.
		WorkloadPreviewsCtrSO workloadPreviewsSO = new WorkloadPreviewsCtrSO(connection);
		Vector displayTableData = null;
		try 
		{
			//Two objects are returned, thus, the return result must be a vector.
			//The first element of the vector represents the LP_Scores table data. 
			//The second element of the Vector represents the Raw data table.
			if (lcInstanceSOs != null)
				displayTableData = workloadPreviewsSO.getWorkloadPreviewTableData(getInstanceIds(), lpName);
			else
				displayTableData = workloadPreviewsSO.getWorkloadPreviewTableData(lcName, lpName);
		} catch (SQLException e) 
		{
			Support.showDetailsError(connection, this.getClass(), getJDialog(), 
					e.getMessage(), e);
		}
		return displayTableData;
	}
	public void actionPerformed(ActionEvent e)
	{
		// invoked when a load profile name is selected. The new
		//data must be rendered for display in the dialog.
		if (e.getSource() == goPage.getProfileCombo())
		{
			// The lpName field is not updated, so init still refers to the profile the dialog
			// opened with.
			Vector displayTableData = getLoadProfileTableData(goPage.getSelectedProfileName(), connection);
			if (displayTableData == null)
				return;
			goPage.setScoresLabel();
			goPage.loadScoresTable((Vector) displayTableData.get(0));
			goPage.loadRawTable((Vector) displayTableData.get(1));
		}
	}
	public String getHelpID()
	{
		if (isPreview)
			return "HELP_LOAD_PROFILE_PREVIEW_DIALOG_1501CE";
		else
			return "HELP_LC_WORKLOAD_DIALOG_1501CE";
	}
}
