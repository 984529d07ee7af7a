/*
 * Represents one saved query-plan tuning task in the tuning tasks details list. The execute,
 * apply-fix and properties actions all open QPTuneWizard on the task's SO, and differ only in the
 * page title the wizard opens at. Execute uses the comparison page, apply-fix uses the results
 * page, and properties uses the SO's last page. deleteItems collects the selected tasks and asks
 * for confirmation. When the extra option is ticked, it removes each task's config, result and
 * collected files from disk. It then refreshes the details parent.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.wiz.QPTuneWizard;
import com.sybase.aseplugin.so.QPTuneSO;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Work object for a tuning task.
 */
public class QPTuneBO extends ASEBaseItem2
{
    /**
     * Command ids added to the context menu and tested in onCommand.
     */
    private final static int CMD_EXECUTE	= 3070;
    private final static int CMD_FIX		= 3071;

	public final static ImageIcon TUNING_TASK_ICON = new ImageIcon(
		ASEImages.getTuningTaskSmallImage());
		     	
	public final static ImageIcon NEW_TUNING_TASK_ICON = new ImageIcon(
		ASEImages.getNewTuningTaskImage());

	public QPTuneBO(QPTuneDetailsBO tunerParent, QPTuneSO so) 
	{
		// The parent must be a QPTuneDetailsBO, because getDetailsParent is cast to that type when
		// the wizard is built.
		super(so, tunerParent, TUNING_TASK_ICON);
	}

	public SCMenu getContextMenu()
	{
		// The menu is built once and then reused from _contextMenu.
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu = new ASEMenu();

		// Add Execute
		String executeName = ASEUtils.getString("CONTEXT_MENU_EXECUTE");
		String executeHint = ASEUtils.getString("CONTEXT_MENU_EXECUTE_HINT");
		ASEMenuItem executeItem = new ASEMenuItem(CMD_EXECUTE, 
			executeName, executeHint, 
			ASEUtils.getMnemonic("CONTEXT_MENU_EXECUTE_MNEM"));
		_contextMenu.addItem(executeItem);

		// Add Apply Fix... 
		String applyFixName = ASEUtils.getString("CONTEXT_MENU_APPLY_FIX");
		String applyFixHint = ASEUtils.getString("CONTEXT_MENU_APPLY_FIX_HINT");
		ASEMenuItem applyFixItem = new ASEMenuItem(CMD_FIX,
			applyFixName, applyFixHint, 
			ASEUtils.getMnemonic("CONTEXT_MENU_APPLY_FIX_MNEM"));
		_contextMenu.addItem(applyFixItem);

		_contextMenu.addItem(new ASEMenuItem()); // separator

		_contextMenu.addItem(getDeleteMenuItem());
		_contextMenu.addItem(new ASEMenuItem()); // separator

		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}

	/**
	 * The wizard is shown here at the page the task last reached. Null is returned so the caller
	 * has no properties dialog of its own to open.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		QPTuneSO qpSO = (QPTuneSO)getSO();
		QPTuneWizard tuneWizard = new QPTuneWizard(qpSO, 
			(QPTuneDetailsBO)getDetailsParent(), qpSO.getLastPageTitle());
		ASEBaseDialog2.showDialog(Support.getViewerFrame(), tuneWizard);

		return null; // the wizard is shown directly
	}

	public void onCommand(JFrame viewerFrame, int command, Enumeration inSelected,
		int detailsIndex)
	{
		if (command == CMD_EXECUTE) 
		{
			// Open wizard at the comparison page
			QPTuneSO qpSO = (QPTuneSO)getSO();
			ASEBaseDialog2.showDialog(viewerFrame, 
				new QPTuneWizard(qpSO, (QPTuneDetailsBO)getDetailsParent(), 
				ASEUtils.getString("QPTUNE_WIZ_COMPARISON_PAGE_TITLE")));
		}

		if (command == CMD_FIX)
		{
			// Open wizard at the results page
			QPTuneSO qpSO = (QPTuneSO)getSO();
			ASEBaseDialog2.showDialog(viewerFrame, 
				new QPTuneWizard(qpSO, (QPTuneDetailsBO)getDetailsParent(), 
				ASEUtils.getString("QPTUNE_WIZ_RESULTS_PAGE_TITLE")));
		}
		else
			super.onCommand(viewerFrame, command, inSelected, detailsIndex);
	}

	/**
	 * getBatchList with the delete command gathers the selected items into a list, so the dialog
	 * and the file loop see the same set.
	 */
	void deleteItems(JFrame viewerFrame, Enumeration selected)
	{
		// first, get all the objects from the enumeration
		ArrayList selectedItems = getBatchList(
			106, selected);

		// Now ask criteria and delete the objects
		ItemsConfirmDialog deleteDlg = new ItemsConfirmDialog(
				Support.createDialogSupport(viewerFrame),
				ASEUtils.getString("MSG_CONFIRM_DELETE"),
				ASEUtils.getString("MSG_TUNING_TASK_TYPE"),
				ASEUtils.getString("CHKB_ALSO_DELETE_TASK_FILES"),				
				this,
				selectedItems);
		// The confirmation dialog lists the items without a preview.
		deleteDlg.setShowPreview(false);
		// Nothing is deleted or refreshed unless start reports that the user confirmed.
		if (deleteDlg.start(this))
		{
			// The checkbox decides whether task files on disk are removed as well.
			if (deleteDlg.isOptionSelected())
			{
				for (int i = 0; i < selectedItems.size(); i++)
				{
					QPTuneBO tunerBO = (QPTuneBO)selectedItems.get(i);
					QPTuneSO so = (QPTuneSO)tunerBO.getSO();
					ASEUtils.deleteFile(so.getConfigFile());
					ASEUtils.deleteFile(so.getResultFile());
					// Besides the config and result files, every file the task collected is
					// removed, one path at a time.
					ArrayList outputFiles = so.getCollectedFiles();
					for (int j = 0; j < outputFiles.size(); j++)
						ASEUtils.deleteFile((String)outputFiles.get(j));
				}
			}
			
			// The refresh runs after any confirmed delete, whether or not the files were removed.
			getDetailsParent().refresh();
		}
    }
}
