package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.WebServicesAliasWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.WebServicesAliasCtrSO;
import com.sybase.aseplugin.so.WebServicesAliasSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Represents a WebServices Alias container in the view.
 *
 */
public class WebServicesAliasCtrBO extends ASEBaseDetailsContainer
{
	/**
	 * Creates a container.
	 *
	 * @param parent	the parent
	 */
	public WebServicesAliasCtrBO(DatabaseBO parent)
	{
		super(ASEUtils.getString("DNAME_WEBSERVICES"), parent);
	}

	/**
	 * @see ProxyTableCtrBO#populate()
	 */
	void populate()
	{
		try
		{
			// The query runs only once per container. setOpened(true) is reached only after a
			// successful load, so an SQLException leaves the container unopened and the next call
			// retries.
			if(isOpened())
				return;

			// Make sure we start clean.
			clearItems();

			ASConnection connection = getParent().getSO().getConnection();

			WebServicesAliasCtrSO atcso =
				new WebServicesAliasCtrSO(connection, (DatabaseSO)((DatabaseBO)getParent()).getSO());

			// A null result adds no items, but the container is still marked opened.
			Vector objects = (Vector)atcso.open(1);

			if(objects != null)
				for(int i = 0; i < objects.size(); i++)
					addItem(new WebServicesAliasBO((WebServicesAliasSO)objects.elementAt(i), this));

			setOpened(true);
		}
		catch(SQLException e)
		{
			// Errors are reported in the details view and not thrown, so the caller sees an empty
			// or partial list.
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
		ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);

		return new ASEBaseHeader[] {name};
	}

	/**
	 * Creates and/or returns the menu to present in the context menu when the
	 * creation menu item is selected, whether the menu bar will contain a
	 * creation menu, or even if a creation toolbar button is required.
	 *
	 * @return		the menu, or null if no menu item should be added
	 * defines the creation menu
	 * 
	 * @see			com.sybase.central.objectmodel.SCObject#getCreationMenu()
	 */
	public SCMenu getCreationMenu()
	{
		// The menu is built on the first call and cached in _creationMenu afterwards.
		if (_creationMenu != null)
			return _creationMenu;

		_creationMenu = new ASEMenu();

		
		// The id 3083 must match the check in onCommand and the toolbar button below.
		ASEMenuItem webService = new ASEMenuItem(3083,
			ASEUtils.getString("MSG_CONSUME_WEBSERVICE"),
			ASEUtils.getString("WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO"),
			Support.getMnemonic("MNEM_CONSUME_WEBSERVICE"),
			WebServicesBO.WEB_SERVICE_ICON);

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
		if (_creationToolBar != null)
			return _creationToolBar;

		ASEToolBarButton webService = new ASEToolBarButton(3083,
			WebServicesBO.NEW_WEB_SERVICE_ICON,
			ASEUtils.getString("MSG_CONSUME_WEBSERVICE"),
			ASEUtils.getString("WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO"));

		return new ASEToolBarButton[] {webService};
	}

	/**
	 * Performs an action initiated from the UI.
	 */
	public void onCommand(JFrame frame, int id, Enumeration e, int presentation)
	{
		if (id == 3083)
		{
			// The cast relies on the constructor requiring a DatabaseBO parent. The new alias SO
			// uses that database's connection.
			DatabaseSO dso = (DatabaseSO)((DatabaseBO)getParent()).getSO();
			WebServicesAliasSO atso = new WebServicesAliasSO(dso.getConnection(), "", dso);
			ASEBaseDialog2.showDialog(frame, new WebServicesAliasWizard(atso, this));
		}
		else
		{
			super.onCommand(frame, id, e, presentation);
		}
	}
}
