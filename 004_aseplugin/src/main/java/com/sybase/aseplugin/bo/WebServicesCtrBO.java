package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.RemoteServerWizard;
import com.sybase.aseplugin.bo.wiz.WebServicesConsumeWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.so.WebServicesCtrSO;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Represents a Web Service container in the view.
 *
 */
public class WebServicesCtrBO extends ASEBaseDetailsContainer
{
	/**
	 * Taken from the parent database at construction. It decides whether the creation menu and
	 * button exist and whether they are enabled.
	 */
	private DatabaseSO _dbso;

	/**
	 * Creates a container.
	 *
	 * @param parent	the parent
	 */
	public WebServicesCtrBO(DatabaseBO parent)
	{
		super(ASEUtils.getString("DNAME_WEBSERVICES"), parent);
		// Heading info is set once, here in the constructor.
		setHeadingInfo(getHeadings());
		_dbso = (DatabaseSO)parent.getSO();
	}

	/**
	 * @see ProxyTableCtrBO#populate()
	 */
	void populate()
	{
		try
		{
			// The query runs only once. setOpened(true) is reached only after success, so a failed
			// load is retried on the next call.
			if(isOpened())
				return;

			// Make sure we start clean.
			clearItems();

			ASConnection connection = getParent().getSO().getConnection();

			WebServicesCtrSO atso = new WebServicesCtrSO(connection);

			// A null result adds no items, but the container is still marked opened.
			Vector objects = (Vector)atso.open(1, null);

			if(objects != null)
				for(int i = 0; i < objects.size(); i++)
					addItem(
					 new WebServicesBO((WebServicesSO)objects.elementAt(i), this));

			setOpened(true);
		}
		catch(SQLException e)
		{
			Support.showDetailsError(getParent().getSO().getConnection(),
			 getClass(), ASEMessageText.toString(e), e);
		}
	}

	/**
	 * Returns the property headers used to size and format the details view
	 * columns headers when this container is active.
	 *
	 * @return		an array of column headers
	 * defines the headings for web services
	 * 
	 * @see			SCDetailsContainer
	 */
	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader name = new ASEBaseHeader(
			ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
		ASEBaseHeader proxy = new ASEBaseHeader(
			ASEUtils.getString("DNAME_PROXYTABLE"), 1, 80);
		ASEBaseHeader owner = new ASEBaseHeader(
			ASEUtils.getString("MSG_OWNER"), 2, 80);
		ASEBaseHeader wsdluri = new ASEBaseHeader(
			ASEUtils.getString("DISP_WSDL_URI"), 4, 280);
		// The label is the timeout text followed by the millisecond unit in parentheses.
		ASEBaseHeader timeout = new ASEBaseHeader(
			ASEUtils.getString("DISP_TIMEOUT_TEXT") + "(" +
			ASEUtils.getString("MILLISECOND") + ")", 5, 80);

		return new ASEBaseHeader[]
		{
			name, proxy, owner, wsdluri, timeout
		};
	}

	public SCMenu getCreationMenu()
	{
		// Returns null when the database excludes creation. Otherwise the menu is rebuilt on every
		// call.
		if(!_dbso.includeCreate())
			return null;

		_creationMenu = new ASEMenu();

		boolean enableCreate = _dbso.enableCreate();

		// The id 3084 must match the toolbar button and the check in onCommand. When creation is
		// disabled, the item is greyed out and an extra hint is appended.
		ASEMenuItem webService = new ASEMenuItem(3084,
			ASEUtils.getString("MSG_CONSUME_WEBSERVICE"),
			ASEUtils.getString("WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO") +
			(enableCreate ? "" : 
				ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_DB_HINT")),
			Support.getMnemonic("MNEM_CONSUME_WEBSERVICE"),
			WebServicesBO.WEB_SERVICE_ICON);
		webService.setEnabled(enableCreate);

		_creationMenu.addItem(webService);

		return	_creationMenu;
	}

	/**
	 * Returns a list of toolbar buttons.  These buttons should correspond to
	 * the same actions could also be executed using context, creation, or
	 * application menu items.
	 *
	 * @return		the list of toolbar buttons
	 * defines the creation toolbar buttons
	 * 
	 * @see			com.sybase.central.objectmodel.SCObject#getCreationToolBarButtons()
	 */
	public SCToolBarButton[] getCreationToolBarButtons()
	{
		// A previously set toolbar is returned before the include check is made.
		if (_creationToolBar != null)
			return _creationToolBar;

		if(!_dbso.includeCreate())
			return null;

		ASEToolBarButton webService = new ASEToolBarButton(
			3084,
			WebServicesBO.NEW_WEB_SERVICE_ICON,
			ASEUtils.getString("MSG_CONSUME_WEBSERVICE"),
			ASEUtils.getString("WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO") +
			(_dbso.enableCreate() ? "" :
				ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_DB_HINT")));
		webService.setEnabled(_dbso.enableCreate());

		return new ASEToolBarButton[] {webService};
	}

	/**
	 * Performs an action initiated from the UI.
	 */
	public void onCommand(JFrame frame, int id, Enumeration e, int presentation)
	{
		if (id == 3084)
		{
			// Create a new WS proxy wizard

			ASConnection connection = getParent().getConnection();
			// This SO is used only to list the SDS remote servers.
			WebServicesSO atso = new WebServicesSO(connection, "");

			try
			{
				Vector servers = atso.getSDSRemoteServerNames();
				// If listing fails, the SQLException handler below reports it and no wizard opens.
				if(servers.size() == 0)
				{
					// No SDS remote server yet: offer to create one, then retry.
					int m = Support.showQuestionYesNo(frame,
					 ASEUtils.getString("MSG_WS_CONSUMER_WIZ_NO_SDS_SERVER"));
					if(m == JOptionPane.YES_OPTION)
					{
						ServerBO serverBO = ContainerViewBO.getServerBO(connection);
						// A temporary remote servers container under the connection's server BO
						// acts as the wizard's parent.
						RemoteServersCtrBO remoteServers = new RemoteServersCtrBO(serverBO);
						RemoteServerSO remoteSO =
							new RemoteServerSO(connection, "");
						ASEBaseDialog2.showDialog(frame, new RemoteServerWizard(remoteSO, remoteServers), true);
						// Re-runs the command so the server list is checked again. Each "No"
						// answer ends the repetition.
						onCommand(frame, id, e, presentation);
					}
				}
				else
				{
					// The consume wizard gets its own fresh SO, separate from the one used for the
					// server query.
					atso = new WebServicesSO(connection, "");
					ASEBaseDialog2.showDialog(frame, new WebServicesConsumeWizard(atso, this));
				}
			}
			catch(SQLException ex)
			{
				Support.showDetailsError(connection, getClass(),
				 ASEMessageText.toString(ex), ex);
			}
		}
		else
		{
			super.onCommand(frame, id, e, presentation);
		}
	}
}
