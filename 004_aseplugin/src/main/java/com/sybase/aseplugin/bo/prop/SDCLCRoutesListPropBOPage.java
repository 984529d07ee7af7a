/*
 * Shows a logical cluster's application, login and alias routes in one table, lets the user add
 * and drop rows, and writes the differences back to the cluster on deploy. init loads the routes
 * into three vectors of route names that already exist on the cluster and fills the table from
 * them. The add dialogs append rows, and doDropRoute removes rows and queues existing names in the
 * _remove vectors. deploy first issues the queued drops, then adds each table row whose name is
 * not in the matching loaded vector. _tempLogins holds the logins the add-login dialog must not
 * offer, and table inserts or deletes enable Apply.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.SDCLCRouteAliasDialog;
import com.sybase.aseplugin.bo.dlg.SDCLCRouteApplicationDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.SDCLCRoutesPropGOPage;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * The Business Logic portion of the Logical Cluster Routes Properties Page.
 */
class SDCLCRoutesListPropBOPage extends ASEBasePropertiesPage2  implements ActionListener, ListSelectionListener, TableModelListener
{

	public SDCLCRoutesListPropBOPage(SDCLogicalClusterProperties container)
	{
		// The cast on the next line assumes getJPanel hands back the SDCLCRoutesPropGOPage created
		// here.
		super(container, new SDCLCRoutesPropGOPage(), ASEUtils.getString("DNAME_SDC_ROUTES"));
		_go = (SDCLCRoutesPropGOPage) getJPanel();
		// Drop stays disabled until valueChanged sees at least one selected row.
		_go.dropRouteButton.setEnabled(false);

		_go.dropAllRoutesButton.setVisible(false);

		_lcSO = (SDCLogicalClusterSO)getSO();
	}

	/**
	 * Returns the Help ID for this Object
	 */
	public String getHelpID()
	{
		return "HELP_LOGICAL_CLUSTER_PROP_ROUTES_1501CE";
	}

	/**
	 * Initialize this object
	 */
	public void init() throws SQLException {
		// Remove the listeners from the subcontrollers.
		_go.removeAllListeners(this);

		// init can run more than once, so the loaded names are cleared first; otherwise a reload
		// would list each route twice.
		_applications.clear();
		_aliases.clear();
		_logins.clear();

		for (Iterator it = _lcSO.getRoutes().iterator(); it.hasNext(); )
		{
			// Each route is a String array with the name at index 0 and a type keyword at index 1;
			// a keyword other than application, login or alias is skipped.
			String routeValues[] = (String[])it.next();

			if (routeValues[1].equals("application"))
				_applications.addElement(routeValues[0]);
			else if (routeValues[1].equals("login"))
				_logins.addElement(routeValues[0]);
			else if (routeValues[1].equals("alias"))
				_aliases.addElement(routeValues[0]);
		}

		// The table is rebuilt grouped as applications, then logins, then aliases, and column 1
		// holds the localized type label. deploy and doDropRoute later tell route types apart by
		// comparing against these same labels.
		_go.routesList.clear();
		for (int i=0; i<_applications.size(); i++)
		{
			_go.routesList.addRow(new Object [] { _applications.elementAt(i) , ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_APPLICATION") });
		}

		for (int i=0; i<_logins.size(); i++)
		{
			_go.routesList.addRow(new Object [] { _logins.elementAt(i) , ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_LOGIN") });
		}

		for (int i=0; i<_aliases.size(); i++)
		{
			_go.routesList.addRow(new Object [] { _aliases.elementAt(i) , ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_ALIAS") });
		}

		_go.setDisplayPreviewButton(false);

		// Collect the logins that already have a route
		_tempLogins = (Vector)_logins.clone();
		// Login names from getExistingRoutes("login") that are not already present are merged in,
		// so the add dialog hides them too. For example, _logins {a} and existing {a, b} give
		// _tempLogins {a, b}.
		Vector existingRoutes = _lcSO.getExistingRoutes("login");
		for (int i=0; i<existingRoutes.size(); i++)
		{
			if (!_tempLogins.contains(existingRoutes.get(i)))
				_tempLogins.addElement(existingRoutes.get(i));
		}

		// Add the listeners to the subcontrollers.
		_go.addAllListeners(this);
	}

	/**
	 * Save the changes made to the routes of this logical cluster
	 * @exception SQLException if a server error occurs.
	 */
	public boolean deploy() throws SQLException {
		String addList = "";
		String removeList = "";
		String szNewInstanceName = "";
		String szExistInstanceName = "";

		String routeName;
		// All queued drops run before any add.
		for (int i=0; i<_removeApplications.size(); i++)
		{
			routeName = (String)_removeApplications.elementAt(i);
			_lcSO.dropApplicationRoute(routeName);
		}

		for (int i=0; i<_removeAliases.size(); i++)
		{
			routeName = (String)_removeAliases.elementAt(i);
			_lcSO.dropAliasRoute(routeName);
		}

		for (int i=0; i<_removeLogins.size(); i++)
		{
			routeName = (String)_removeLogins.elementAt(i);
			// A login is dropped only if it was loaded by init, because rows added in this session
			// were never created on the server. Removing it from _logins stops a later deploy from
			// dropping it again, and lets the add pass below recreate it if its row is back in the
			// table.
			if (_logins.contains(routeName))
			{
				_lcSO.dropLoginRoute(routeName);
				_logins.removeElement(routeName);
			}
		}

		// Add pass: each row's column-1 label selects the route type, and names missing from the
		// loaded set are added. A failed add shows a message and returns false, but drops and adds
		// already issued stay in effect. A row with an unknown label returns false with no
		// message.
		for (int i=0; i<_go.routesList.getRowCount(); i++)
		{
			String routeType = (String)_go.routesList.getValueAt(i, 1);
			if (routeType.equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_APPLICATION")))
			{
				routeName = (String)_go.routesList.getValueAt(i, 0);
				if (!_applications.contains(routeName))
				{
					if (!_lcSO.addApplicationRoute(routeName))
					{
						Support.showInfo(getConnection(), getClass(), ASEUtils.getString("ERR_SDC_LC_ADDING_ROUTE"));
						return false;
					}
				}
			}
			else if (routeType.equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_ALIAS")))
			{
				routeName = (String)_go.routesList.getValueAt(i, 0);
				if (!_aliases.contains(routeName))
				{
					if (!_lcSO.addAliasRoute(routeName))
					{
						Support.showInfo(getConnection(), getClass(), ASEUtils.getString("ERR_SDC_LC_ADDING_ROUTE"));
						return false;
					}
				}
			}
			else if (routeType.equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_LOGIN")))
			{
				routeName = (String)_go.routesList.getValueAt(i, 0);
				if (!_logins.contains(routeName))
				{
					if (!_lcSO.addLoginRoute(routeName))
					{
						Support.showInfo(getConnection(), getClass(), ASEUtils.getString("ERR_SDC_LC_ADDING_ROUTE"));
						return false;
					}
				}
			}
			else
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Events are routed by source. Any source other than the drop, add-application and
		// add-alias buttons opens the add-login dialog.
		Object source = e.getSource();
		if (source == _go.dropRouteButton)
		{
			doDropRoute();
		}
		else if (source == _go.addApplicationRouteButton)
		{
			// The dialog gets the properties dialog's JDialog as its owner and the routes table
			// itself.
			SDCLCRouteApplicationDialog.showDialog(getConnection(), ((SDCLogicalClusterProperties)getParent()).getJDialog(), _go.routesList);
		}
		else if (source == _go.addAliasRouteButton)
		{
			SDCLCRouteAliasDialog.showDialog(getConnection(), ((SDCLogicalClusterProperties)getParent()).getJDialog(), _go.routesList);
		}
		else
			doAddLoginRoute();
	}

	/**
	 * Add Login dialog.
	 */
	private void doAddLoginRoute()
	{
		// Columns
		Vector columns = new Vector();
		columns.addElement(ASEUtils.getString ("DISP_NAME_TEXT"));

		// Data
		Vector data = new Vector();

		// Get all loginNames
		Vector loginNames = new Vector();
		// If the login list cannot be read, the error is shown and loginNames stays empty. The
		// not-available message then follows instead of the dialog.
		try
		{
			loginNames = _lcSO.getLoginNameList();
		}
		catch (SQLException se)
		{
			Support.showDetailsError(getConnection(), getClass(), getJDialog(), se.getMessage(), se);
		}
		ImageIcon icon = new ImageIcon(ASEImages.getLoginSmallImage());
		JLabel iconCell = null;
		String loginName = null;
		Vector row = null;

		// Logins already routed here, listed by getExistingRoutes, or added in this session are
		// removed from the choices. For example, server logins {a, b, c} with _tempLogins {a}
		// offer only b and c.
		loginNames.removeAll(_tempLogins);

		for (int i=0; i<loginNames.size(); i++)
		{
			row = new Vector();
			loginName = (String)loginNames.elementAt(i);
			// Each dialog row is a single JLabel cell carrying the name and icon, which is why the
			// selection is read back through getText.
			iconCell = new JLabel(loginName, icon, JLabel.LEFT);
			row.add(iconCell);
			data.add(row);
		}

		if (data.size() > 0)
		{
			AddObjectDialog addObjectDialog = AddObjectDialog.getDialog(
				getJDialog(),
				ASEUtils.getString("MSG_NEW_LOGIN_ROUTE"), // Title
				ASEUtils.getString("MSG_SDC_LC_LOGIN_ROUTE_TEXT"), // Description
				columns,
				data,
				"HELP_LC_ROUTE_LOGIN_DLG_1501CE"
				);

			// Selected rows are copied only when render returns true.
			if (addObjectDialog.render())
			{
				ASETable table = addObjectDialog.getDataTable();
				int selRows[] = table.getSelectedRows();
				AbstractTableModel model = (AbstractTableModel)table.getModel();

				// Each chosen login becomes a table row with the login label and joins
				// _tempLogins, so reopening the dialog will not offer it again.
				for (int i=0; i<selRows.length; i++)
				{
					_go.routesList.addRow(new Object [] { ((JLabel)model.getValueAt(selRows[i], 0)).getText() , ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_LOGIN") });
					String selectedRoute = ((JLabel)model.getValueAt(selRows[i], 0)).getText();
					if (!_tempLogins.contains(selectedRoute))
						_tempLogins.addElement(selectedRoute);
				}
			}
		}
		else
		{
			Support.showInfo(getConnection(),
				this.getClass(),
				ASEUtils.getString("MSG_INFO_LOGIN_NOT_AVAILABLE"));
		}
	}

	/**
	 * Remove selected row
	 */
	private void doDropRoute()
	{
		// Any answer other than Yes cancels without touching the table.
		if (Support.showQuestionYesNo(getParent().getJDialog(), ASEUtils.getString("MSG_SDC_LOGICAL_CLUSTER_UNROUTE_CONFIRM")) != JOptionPane.YES_OPTION)
			return;

		int [] selectedRows = _go.routesList.getSelectedRows();

		String routeName,
			   routeType,
			   logins = "",
			   routerLogin = "",
			   applications = "",
			   routedApplication = "";

		// Selected indices are visited from last to first, so each removeRow leaves the lower
		// indices still to be processed unchanged.
		for (int i=selectedRows.length - 1; i>=0; i--)
		{
			routeType = (String)_go.routesList.getRow(selectedRows[i]).elementAt(1);

			if (routeType.equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_ALIAS")))
			{
				routeName = (String)_go.routesList.getRow(selectedRows[i]).elementAt(0);
				// An alias or application is queued only if init loaded it. A row added in this
				// session just leaves the table with nothing to drop.
				if (_aliases.contains(routeName))
					_removeAliases.addElement(routeName);
			}
			else if (routeType.equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_APPLICATION")))
			{
				routeName = (String)_go.routesList.getRow(selectedRows[i]).elementAt(0);
				if (_applications.contains(routeName))
					_removeApplications.addElement(routeName);
			}
			else
			{
				// Any other label is treated as a login. It is queued without a check, since
				// deploy filters by _logins, and removed from _tempLogins so the add dialog can
				// offer it again.
				routeName = (String)_go.routesList.getRow(selectedRows[i]).elementAt(0);
				_removeLogins.addElement(routeName);
				_tempLogins.removeElement(routeName);
			}

			_go.routesList.removeRow(selectedRows[i]);
			_go.dropRouteButton.setEnabled(false);
		}
	}

	/**
	 * Invoked when the selection changes on the routes list
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		// Drop is enabled exactly when at least one row is selected.
		boolean enableDropRoute = _go.routesList.getSelectedRowCount() > 0;
		_go.dropRouteButton.setEnabled(enableDropRoute);
	}

	public void tableChanged(TableModelEvent e)
	{
		// Only row insertions and deletions enable Apply; UPDATE events do not.
		if (e.getType() == TableModelEvent.INSERT || e.getType() == TableModelEvent.DELETE)
		{
			enableApplyButton(true);
		}
	}

	/** reference to the container JPanel */
	private SDCLCRoutesPropGOPage _go;

	/**
	 * Application route names loaded by init; deploy adds only the application rows not found
	 * here.
	 */
	private Vector _applications = new Vector();

	/**
	 * Application names dropped in the table and waiting for deploy to drop them on the server.
	 */
	private Vector _removeApplications = new Vector();

	/**
	 * Login rows dropped in the table, which may include logins never deployed; deploy checks them
	 * against _logins.
	 */
	private Vector _removeLogins = new Vector();
	/**
	 * Login routes as loaded by init; deploy removes names it drops.
	 */
	private Vector _logins = new Vector();
	/**
	 * Logins excluded from the add-login dialog, rebuilt by init and updated on add and drop.
	 */
	private Vector _tempLogins = new Vector();

	/**
	 * Alias route names loaded by init, compared in deploy like _applications.
	 */
	private Vector _aliases = new Vector();
	/**
	 * Alias names dropped in the table and waiting for deploy to drop them.
	 */
	private Vector _removeAliases = new Vector();

	private SDCLogicalClusterSO _lcSO;
	private SDCLogicalClusterSO _tempLCSO;
}
