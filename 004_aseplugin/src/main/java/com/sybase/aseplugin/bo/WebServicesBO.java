/*
 * Presents one consumed web service as an item under a details container, backed by a
 * WebServicesSO. Its context menu offers execute, delete and properties entries. onCommand routes
 * the chosen id: the 106 branch confirms and removes the selected services, the 107 branch opens
 * the properties dialog, EXECUTE loads the parameters and opens an execution dialog, and any other
 * id goes to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ExecuteWebServicesDialog;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.WebServicesProperties;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Represents a WebService within the view.
 *
 */
public class WebServicesBO extends ASEBaseItem2
{
	/**
	 * Command id used by both the execute context menu item and the onCommand switch, so both stay
	 * in step through this one constant.
	 */
	public static final int EXECUTE = 0xC3B;

	public static final ImageIcon WEB_SERVICE_ICON =
	 new ImageIcon(ASEImages.getServiceSmallImage());

	public static final ImageIcon NEW_WEB_SERVICE_ICON =
	 new ImageIcon(ASEImages.getNewServiceImage());

	/**
	 * Creates a WebServicesBO.
	 *
	 * @param so		the so
	 * @param parent	the parent container
	 */
	public WebServicesBO(SOItemInterface so, ASEBaseDetailsContainer parent)
	{
		// Every instance uses the same shared small service icon.
		super(so, parent, WEB_SERVICE_ICON);
	}

	/**
	 * @see com.sybase.aseplugin.bo.ASEBaseItem2#getPropertiesDialog()
	 * gets the properties dialog
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		// Casts both the SO and the parent, so this BO must be built from a WebServicesSO under a
		// parent that is an SCDetailsContainer, or a ClassCastException follows.
		return new WebServicesProperties((WebServicesSO)getSO(),
			(SCDetailsContainer)getParent());
	}

	/**
	 * Creates a list of command line options that are used when generating a
	 * DDL script for the current WebService BO.
	 *
	 * @return		the list of parameters
	 */
	public String[] getDDLGenParams()
	{
		// For a service named ws1 this returns the array {"-Nws1", "-TEC"}.
		String name = "-N" + getSO().getName();

		return new String[] {name, "-TEC"};
	}

	public SCMenu getContextMenu()
	{
		// Unlike the cached menus elsewhere, the menu is rebuilt on every call rather than reused
		// from _contextMenu.
		_contextMenu = new ASEMenu();
		_contextMenu.addItem(
			new ASEMenuItem(EXECUTE,
			 ASEUtils.getString("MSG_EXECUTE"),
			 ASEUtils.getString("HINT_EXECUTE_WEBSERVICE")));

		_contextMenu.addItem(new ASEMenuItem());
		_contextMenu.addItem(getDeleteMenuItem());

		_contextMenu.addItem(new ASEMenuItem());
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}

	public void onCommand(JFrame frame, int id, Enumeration e, int presentation)
	{
		switch(id)
		{
			case 106:
				// With no selection enumeration nothing happens and no dialog is shown.
				if(e != null)
				{
					ArrayList items = new ArrayList();
					TreeSet set = new TreeSet();
					WebServicesBO temp;
					WebServicesSO so;
					// Selected BOs sharing database, owner and WSDL URI collapse to the first one
					// seen, because TreeSet.add returns false for a key already present.
					while(e.hasMoreElements())
					{
						temp = (WebServicesBO)e.nextElement();
						so = (WebServicesSO)temp.getSO();
						// Removing duplicated WSDL_URI of the web services.
						if (set.add(so.getDatabase() + so.getOwner() + so.getWSDL_URI()))
							items.add(temp);
					}
					// The details parent is refreshed only when the confirm dialog's start returns
					// true.
					if(new ItemsConfirmDialog(Support.createDialogSupport(frame),
					 ASEUtils.getString("MSG_OBJECTS"),
					 this, items, 3).start(this))
						getDetailsParent().refresh();
				}
				break;
			case 107:
				ASEBaseDialog2.showDialog(frame,
				 new WebServicesProperties((WebServicesSO)getSO(), getDetailsParent()));
				break;
			case EXECUTE:
				Vector columnNames = new Vector();
				columnNames.addElement(
					 ASEUtils.getString("DISP_NAME_TEXT"));
				columnNames.addElement(
					 ASEUtils.getString("DISP_TYPE_TEXT"));
				columnNames.addElement(
					 ASEUtils.getString("DISP_VALUE_TEXT"));

				Vector columnData = new Vector();

				try
				{
					// If loading the parameters fails, the error is shown and the dialog still
					// opens, with the empty Vector built above as its data.
					columnData = ((WebServicesSO)_so).getParameters();
				}
				catch (SQLException ex)
				{
					Support.showDetailsError(getConnection(), getClass(),
					 ex.getMessage(), ex);
				}
				ExecuteWebServicesDialog execDlg =
				 ExecuteWebServicesDialog.getDialog(
				 frame,
				 ASEUtils.getString("DLG_EXECUTE_WEBSERVICE_TITLE"),
				 ASEUtils.getString("MSG_EXECUTE_WEBSERVICE"),
				 columnNames, columnData, (WebServicesSO)_so);
				execDlg.render();
				break;
			default:
				super.onCommand(frame, id, e, presentation);
		}
	}
}
