package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.dlg.ExecuteWebServicesDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ExecutionClassProperties;
import com.sybase.aseplugin.bo.prop.WebServicesProperties;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class represents the business object of a web service on an ASE
 * server.
 */
public class WebServicesBO extends ASEBaseItem2
{
	/**
	 * The context menu item and the case in onCommand both use this id.
	 */
	public static final int EXECUTE = 3131;

	public static final ImageIcon WEBSERVICE_ICON = new ImageIcon(ASEImages.getServiceSmallImage());

	/**
	 * Constructs a web service business object.
	 * @param so					The web service structured object.
	 * @param parent				The parent business object.
	 */
	public WebServicesBO(SOItemInterface so, ASEBaseContainer2 parent)
	{
		super(so, parent, WEBSERVICE_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		WebServicesSO wSO = (WebServicesSO)getSO();
		return new WebServicesProperties(wSO,getParent());
	}
	
	public SCMenu getContextMenu()
	{
		// Rebuilt on every call. Order is Execute, separator, Delete, separator, Properties.
		_contextMenu = new DefaultSCMenu();

		ASEMenuItem execute = new ASEMenuItem(EXECUTE,
								MessageText.getString("MSG_EXECUTE"),
								MessageText.getString("HINT_EXECUTE_WEBSERVICE"));
		_contextMenu.addItem(execute);
		
		_contextMenu.addItem(new DefaultSCMenuItem2());

		_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
		
		_contextMenu.addItem(new DefaultSCMenuItem2());

		// Adds customized "Properties" menu item
		ASEMenuItem propsMI = ASEMenuItem.getPropertiesMenuItem();
		_contextMenu.addItem(propsMI);

		return _contextMenu;
	}

	public boolean includeDDLGen()
	{
		//DDL generation is not supported
		return false;
	}
	
	public String[] getDDLGenParams()
	{
		String name = "-N" + getSO().getName();
		return new String[] {name , "-TEC"};
	}
	

	/**
	 * This method is called by Sybase Central when an action is activated on
	 * this navigator item.
	 * @param frame					The widget of the framework
	 * @param id					The id of the action event
	 * @param selected				The collection of selected items
	 * @param cmdTarget 			The containing business object
	 */
	public void onCommand(JFrame frame, int id, Enumeration selected, int cmdTarget)
	{
		switch(id)
		{
			case EXECUTE:
				{
					Vector vecColHeadings = new Vector();
					vecColHeadings.addElement(MessageText.getString("DISP_NAME_TEXT"));
					vecColHeadings.addElement(MessageText.getString("DISP_TYPE_TEXT"));
					vecColHeadings.addElement(MessageText.getString("DISP_VALUE_TEXT"));
					
					// If getParameters fails, the error is shown and the dialog still opens with
					// an empty parameter list.
					Vector parameters = new Vector();
					try
					{
						parameters = ((WebServicesSO)_so).getParameters();
					}
					catch(SQLException sx)
					{
						Support.showDetailsError(getClass(), sx.getMessage(), sx);
					}
					ExecuteWebServicesDialog.getDialog(
						frame ,
						MessageText.getString("DLG_EXECUTE_WEBSERVICE_TITLE"),
						MessageText.getString("MSG_EXECUTE_WEBSERVICE"),
						vecColHeadings,
						parameters,
						(WebServicesSO)_so).render();
				}
				break;
			// Deletes the selected web services after the user confirms.
			case 106:
				if( selected != null )
				{
					ArrayList deps = new ArrayList();
					TreeSet set = new TreeSet();
					while (selected.hasMoreElements())
					{
						WebServicesBO webService =
							(WebServicesBO)selected.nextElement();
						WebServicesSO webserviceSO =
							(WebServicesSO)webService.getSO();
						
						// The key is database, owner and WSDL URI joined together. An item whose
						// key was already seen is not added again, so it is removed at most once.
						if (set.add(webserviceSO.getDatabase() + webserviceSO.getOwner() + webserviceSO.getWSDL_URI()))
						{
							deps.add(webService);
						}
					}

					DeleteObjectsDialog delDlg = null;
					delDlg =
						new DeleteObjectsDialog(
							Support.createDialogSupport(frame),
							MessageText.getString("MSG_OBJECTS"),
							deps, 
							4);

					// Display the confirmation dialog and check result
					if (delDlg.show())
					{
						// Display the waiting cursor
						Support.getViewerSupport().startWait();
						String msgs = "";
						
						try
						{
							// A SQLWarning from one removal is collected and the loop goes on. Any
							// other SQLException ends the loop, skipping the remaining removals
							// and the refresh.
							for (int i = 0; i < deps.size(); i++)
							{
								try
								{
									((ASEBaseItem2)deps.get(i)).
										getSO().remove();
								}
								catch( SQLWarning se )
								{
									String msg = se.getMessage();
									
									// Each collected message ends with exactly one newline, so the
									// joined warnings show one per line.
									if( msg.endsWith("\n"))
									{
										msgs += msg;
									}
									else
									{
										msgs += msg + "\n";
									}
								}
							}
							// Refresh the screen
							getParent().refresh();
						} catch (SQLException se)
						{
							Class SOClass =	 (Class)this.getClass();
							String msg = se.getMessage();
							// Display an error dialog
							Support.showDetailsError(SOClass, msg, se);
						}
						// All collected warnings are shown together in one dialog after the
						// deletions.
						if( msgs.length() > 0 )
						{
							Support.showWarning(getClass(),msgs);
						}
						// Return the cursor back to normal
						Support.getViewerSupport().endWait();

					}
				}
				break;
			// Any other command opens a separate properties dialog for each selected web service.
			default:
				if( selected != null )
				{
					SOItemInterface so;
					while (selected.hasMoreElements())
					{
						so = ((WebServicesBO)selected.nextElement()).getSO();
						ASEBasePropertiesDialog2.showDialog( 
							frame , 
							new WebServicesProperties((WebServicesSO)so,getParent()));
					}
				}
				break;
		}
	}
}
