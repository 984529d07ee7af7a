/*
 * Lists the tuning tasks of a server as a details folder. populate builds a QPTuneCtrSO from the
 * parent server's SO and adds one QPTuneBO per task that open returns. The same container SO
 * decides whether the new-task menu item and toolbar button appear at all and whether they are
 * enabled. Both the item and the button carry command 3092, which onCommand turns into a fresh
 * QPTuneSO and a QPTuneWizard. The creation methods read _ctrSO, so populate has to have run
 * before them.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.QPTuneWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.QPTuneCtrSO;
import com.sybase.aseplugin.so.QPTuneSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * Details view work object for ASE plugin  tuning tasks folder.
 */
public class QPTuneDetailsBO extends ASEBaseDetailsContainer
{
    /**
     * Assigned only in populate, and replaced on each load that is not skipped. It stays null
     * before the first load.
     */
    private QPTuneCtrSO _ctrSO;

	public QPTuneDetailsBO(ServerBO parent)
	{
      super(ASEUtils.getString("DNAME_TUNING_TASKS"), parent);
	}

    public ASEBaseHeader[] getHeadings() 
	{
		// Post-incrementing the counter numbers the columns 0, 1 and 2 in order.
		int column = 0;
		return new ASEBaseHeader[]      
		{ 
			new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 
				column++, 170),
			new ASEBaseHeader(ASEUtils.getString("MSG_CONFIGURATION_FILE"),
				column++, 170),				 
			new ASEBaseHeader(ASEUtils.getString("DISP_DATABASE_TEXT"), 
				column++, 170)
	    };
    }

	/**
	 * Wraps each task SO the base container supplies as a QPTuneBO owned by this folder.
	 */
	public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
	{
		return new QPTuneBO(this, (QPTuneSO)so);
	}

	/**
	 * Builds the base hint and, only when creation is disabled, appends a role note. For example,
	 * a user who holds the SA role gets the SSO-role text, and any other user gets the SA-role
	 * text.
	 */
	private String getCreationHint()
	{
		// add hint on disabling condition to hint
		StringBuffer hint = new StringBuffer();
		hint.append(ASEUtils.getString("CREATION_HINT_NEW_TUNING_TASK"));
		hint.append(_ctrSO.enableCreate() ? "" :
			(_ctrSO.getConnection().hasSARole() ? 
			ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT") :
			ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SA_ROLE_HINT")));
		return hint.toString();
	}

	public SCMenu getCreationMenu()
	{
		// Returns no menu when the container excludes creation. Otherwise a new menu replaces
		// _creationMenu on every call.
		if (!_ctrSO.includeCreate())
			return null;

		// Add "New Task" menu item
		String tuner = ASEUtils.getString("MSG_TUNING_TASK_TYPE");
		_creationMenu = new ASEMenu();
		ASEMenuItem tunerItem = new ASEMenuItem(3092,
			tuner, getCreationHint(), 
			Support.getMnemonic("CREATION_MNEM_NEW_TUNING_TASK"),
			QPTuneBO.TUNING_TASK_ICON);
		tunerItem.setEnabled(_ctrSO.enableCreate());
		_creationMenu.addItem(tunerItem);
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons()
	{
		// A toolbar already held in _creationToolBar is returned as is, before the include check.
		if (_creationToolBar != null)
			return _creationToolBar;

		if (!_ctrSO.includeCreate())
			return null;

		// Add "New Tuning Task" button in viewer toolbar
		ASEToolBarButton tunerButton = new ASEToolBarButton
			(3092, 
				 QPTuneBO.NEW_TUNING_TASK_ICON, 
				 ASEUtils.getString("MSG_TUNING_TASK_TYPE"),
				 getCreationHint());

		tunerButton.setEnabled(_ctrSO.enableCreate());
		return new ASEToolBarButton[] { tunerButton };
	}

    public void onCommand(JFrame viewerFrame, int command, 
                          Enumeration selected, int detailsIndex) 
	{               
		// A new task is created for the parent server and edited in the wizard. All other commands
		// go to the base container.
		if (command == 3092)
		{
			ServerSO serverSO = (ServerSO)((ServerBO)getParent()).getSO();
			QPTuneSO qpTuneSO = new QPTuneSO(serverSO);
			ASEBaseDialog2.showDialog(viewerFrame, 
				new QPTuneWizard(qpTuneSO, this));
		}
		else
		{
	        super.onCommand(viewerFrame, command, selected, detailsIndex);
		}
    }

    void populate() 
	{
		// An already opened folder is left as is. Otherwise the items are cleared and reloaded
		// from a new container SO.
		if (isOpened())
			return;

		clearItems();
        ServerSO serverSO = (ServerSO)((ServerBO)getParent()).getSO();
	 	_ctrSO = new QPTuneCtrSO(serverSO);

		Iterator iter = _ctrSO.open(1, null).iterator();

		while (iter.hasNext())
		{
			QPTuneSO so = (QPTuneSO)iter.next();
			addItem(new QPTuneBO(this, so));
		}
	}
}
