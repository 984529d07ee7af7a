/*
 * Builds the five-page properties dialog for a logical cluster and applies its instance and
 * failover edits. The constructor keeps the cluster object and a duplicate of it, which
 * getTempLCSO exposes. deploy reconciles the two by instance name. It first removes instances and
 * failovers missing from the duplicate, then adds those found only in the duplicate, then reloads
 * and reinitializes the instances page. reInitPage and resetAddButton rely on the instances page
 * at index 1 and the failovers page at index 2.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class SDCLogicalClusterProperties extends ASEBasePropertiesDialog2
{
	/**
	 * Creates an instance of SDCLogicalClusterProperties.
	 */
	public SDCLogicalClusterProperties(SOItemInterface server, SCContainer2 scContainer)
	{
		super(server, scContainer);
		_lcSO = (SDCLogicalClusterSO)server;
		// The duplicate is taken once per dialog and is the target state that deploy copies back
		// to _lcSO.
		_tempLCSO = (SDCLogicalClusterSO)_lcSO.duplicate();
	}

	/**
	 * Returns the PageControllers for this dialog.
	 */
	public SCPageController[] getPages()
	{
		// Order matters: deploy, reInitPage and resetAddButton reach pages 1 and 2 by index and
		// cast them.
		return new SCPageController[] {
			new SDCLCGeneralPropBOPage(this),
			new SDCLCInstancesListPropBOPage(this),
			new SDCLCFailoversListPropBOPage(this),
			new SDCLCRoutesListPropBOPage(this),
			new SDCLCLoadProfilePropBOPage(this)
		};
	}

	/**
	 * Release resources for this  Disposes of the Dialog.
	 */
	public void releaseResources()
	{
		super.releaseResources();
	}

	/**
	 * Calculates the title for this Dialog Interface.
	 * @return  The title of the UI object.
	 */
	public String getTitle()
	{
		// The title joins name, display type and dialog name with spaces, then
		// Support.getFullTitle applies the connection.
		String title = _lcSO.getName() + ' ';
		String serverType = _lcSO.getDisplayType() + ' ';
		return Support.getFullTitle(title + serverType + getDialogDisplayName(), _lcSO.getConnection());
	}

	public SDCLogicalClusterSO getTempLCSO()
	{
		return _tempLCSO;
	}

	public boolean deploy() throws Exception {
		// deleteList is scratch space reused by all four passes and cleared between them; in the
		// two add passes it holds names to add.
		List instances, deleteList = new ArrayList();
		String serverName;
		Hashtable groupTab = null;
		String groupNumber = "";

		instances = _lcSO.getInstances();
		List tmpInstances = _tempLCSO.getInstances();
		// Removal pass by name. For example, real {A, B} and duplicate {B, C} remove A. Names are
		// collected first and removed in a separate loop, so nothing is removed while instances is
		// being iterated.
		for (Iterator i=instances.iterator(); i.hasNext(); )
		{
			serverName = ((SDCInstanceSO)i.next()).getName();

			boolean removeInstance = true;
			SDCInstanceSO tmpInstance;
			for (Iterator i2=tmpInstances.iterator(); i2.hasNext(); )
			{
				tmpInstance = (SDCInstanceSO)i2.next();
				if (serverName.equals(tmpInstance.getName()))
				{
					removeInstance = false;
					break;
				}
			}
			if (removeInstance)
				deleteList.add(serverName);
		}
		for (Iterator i=deleteList.iterator(); i.hasNext(); )
			_lcSO.removeInstance((String)i.next());
		deleteList.clear();

		// The same removal pass, applied to failovers.
		instances = _lcSO.getFailovers();
		tmpInstances = _tempLCSO.getFailovers();
		for (Iterator i=instances.iterator(); i.hasNext(); )
		{
			serverName = ((SDCInstanceSO)i.next()).getName();

			boolean removeInstance = true;
			SDCInstanceSO tmpInstance;
			for (Iterator i2=tmpInstances.iterator(); i2.hasNext(); )
			{
				tmpInstance = (SDCInstanceSO)i2.next();
				if (serverName.equals(tmpInstance.getName()))
				{
					removeInstance = false;
					break;
				}
			}
			if (removeInstance)
				deleteList.add(serverName);
		}
		for (Iterator i=deleteList.iterator(); i.hasNext(); )
			_lcSO.removeFailover((String)i.next());
		deleteList.clear();


		// Instances are fetched again after the removals. Names in the duplicate but not in _lcSO
		// are added, so the example above adds C.
		instances = _lcSO.getInstances();
		for (Iterator i=_tempLCSO.getInstances().iterator(); i.hasNext(); )
		{
			serverName = ((SDCInstanceSO)i.next()).getName();

			boolean addInstance = true;
			SDCInstanceSO tmpInstance;
			for (Iterator i2=instances.iterator(); i2.hasNext(); )
			{
				tmpInstance = (SDCInstanceSO)i2.next();
				if (serverName.equals(tmpInstance.getName()))
				{
					addInstance = false;
					break;
				}
			}
			if (addInstance)
				deleteList.add(serverName);
		}
		for (Iterator i=deleteList.iterator(); i.hasNext(); )
			_lcSO.addInstance((String)i.next());
		deleteList.clear();

		instances = _lcSO.getFailovers();
		tmpInstances = _tempLCSO.getFailovers();
		// Each new failover's group string is stored by name. Integer.parseInt then throws
		// NumberFormatException if it is not a decimal integer, which ends deploy before the
		// reload.
		groupTab = new Hashtable();
		for (Iterator i=tmpInstances.iterator(); i.hasNext(); )
		{
			SDCInstanceSO tmpInstance = (SDCInstanceSO)i.next();
			serverName = tmpInstance.getName();

			boolean addInstance = true;
			for (Iterator i2=instances.iterator(); i2.hasNext(); )
			{
				SDCInstanceSO aInstance = (SDCInstanceSO)i2.next();
				if (serverName.equals(aInstance.getName()))
				{
					addInstance = false;
					break;
				}
			}
			if (addInstance)
			{
				deleteList.add(serverName);
				groupTab.put(serverName, tmpInstance.getFailoverGroup());
			}
		}
		for (Iterator i=deleteList.iterator(); i.hasNext(); )
		{
			serverName = (String)i.next();
			groupNumber = (String)groupTab.get(serverName);
			_lcSO.addFailover(serverName, Integer.parseInt(groupNumber));
		}
		// The cluster reloads its instances, and the instances page is reinitialized to show the
		// applied state.
		_lcSO.loadInstances();
		_pageControllers[1].onInitDialog();

		// The pending flag is cleared only on success; any exception above propagates with the
		// flag left as it was.
		_changePending = false;
		return true;
	}

	public boolean isChangePending()
	{
		// Set by callers through setChangePending and cleared by deploy.
		return _changePending;
	}

	public void setChangePending(boolean val)
	{
		_changePending = val;
	}

	/**
	 * A mode equal to "instances", ignoring case, reinitializes page 1; any other value
	 * reinitializes page 2. Exceptions from loading or init are caught and ignored.
	 */
	public void reInitPage(String mode)
	{
		try
		{
			_lcSO.loadInstances();
			if (mode.equalsIgnoreCase("instances"))
				((SDCLCInstancesListPropBOPage)_pageControllers[1]).init();
			else //mode = failover
				((SDCLCFailoversListPropBOPage)_pageControllers[2]).init();
		}
		catch (Exception e) {}
	}

	public void resetAddButton()
	{
		SCPageController[] pages = getPageControllers();
		SDCLCInstancesListPropBOPage page = (SDCLCInstancesListPropBOPage)pages[1];
		SDCLCFailoversListPropBOPage fpage = (SDCLCFailoversListPropBOPage)pages[2];
		// Add is enabled only if the cluster has no system role and the duplicate still reports
		// available instances, and both pages get the same state.
		boolean addButEnabled = !_lcSO.hasSystemRole() && _tempLCSO.getAvailableInstances().size() != 0;
		page.setAddButtonEnabled(addButEnabled);
		fpage.setAddButtonEnabled(addButEnabled);
	}

	private SDCLogicalClusterSO _lcSO;
	private SDCLogicalClusterSO _tempLCSO;
	private boolean _changePending = false;
}
