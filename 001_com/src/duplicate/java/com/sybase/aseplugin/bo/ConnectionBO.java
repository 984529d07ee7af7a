package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ConnectionProp;
import com.sybase.aseplugin.bo.wiz.PublicationWizard;
import com.sybase.aseplugin.bo.wiz.SubscriptionWizard;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.RLStatusMonitor;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * ConnectionBO is the BO class for connection SO.
 */

public class ConnectionBO extends ASEBaseContainer2
{
	/**
	 * Cleared by releaseResources; getConnSO asserts on it after that.
	 */
	private ConnectionSO	_connSO;

	// The static variables for Creation Menu
	private static ASEMenu	_creationMenuPub	= null;
	/**
	 * Static, so all connection nodes share these menus. They are built on first use and never
	 * rebuilt, so their labels and icons are fixed at that point.
	 */
	private static ASEMenu	_creationMenuSub	= null;

	// The static variables for Context menu
	private static ASEMenu	_contextMenu		= null;

	// Column numbers
	public static final int	CONN_NAME			= 1;

	/**
	 * CONN_NAME, CONN_TYPE and CONN_STATUS are the column numbers that getDisplayName accepts.
	 */
	public static final int	CONN_TYPE			= 2;

	public static final int	CONN_STATUS			= 3;

	// Constant for Context Menu
	private static final int	CMD_RESUME			= 3001;

	private static final int	CMD_SUSPEND			= 3002;

	// Constants for Creation Menu
	private static final int	NEW_PUBLICATION		= 3003;

	private static final int	NEW_SUBSCRIPTION	= 3004;

	
	/***************************************************************************
	 * Constructs a ConnectionBO given a SO.
	 * 
	 * @param bo -
	 *                the parent
	 * @param so -
	 *                the SO object to wrap
	 **************************************************************************/
	ConnectionBO(ReplicationBO bo, ConnectionSO so)
	{
		// The display name comes from the SO's long name.
		super(so.getLongName(), bo, so);
		_connSO  = so;
		// The parent must be a ReplicationBO. Registration is skipped when it has no status
		// monitor, so this node then gets no status updates.
		RLStatusMonitor rlStatusMonitor = ((ReplicationBO)getParent()).getRLStatusMonitor();
		if(rlStatusMonitor != null){
			rlStatusMonitor.register(this);	
		}
	}

	
	
	/***************************************************************************
	 * Return the ConnectionSO object attribute of the ConnectionBO object
	 * 
	 * @return The ConnectionSO value
	 **************************************************************************/
	public ConnectionSO getConnSO()
	{
		Debug.wassert(_connSO != null, this, "Null ConnectionSO attribute");

		return _connSO;
	}

	

	/***************************************************************************
	 * Return the enabled viewer tool bar buttons attribute of the ConnectionBO
	 * object
	 * 
	 * @param items -
	 *                the items
	 * @return The EnabledViewerToolBarButtons value
	 **************************************************************************/
	public int getEnabledViewerToolBarButtons(Enumeration items)
	{
		// Fixed value, the same whatever items are selected.
		return 96;
	}

	

	/***************************************************************************
	 * Return the attributes attribute of the ConnectionBO object
	 * 
	 * @return The Attributes value
	 **************************************************************************/
	public int getAttributes()
	{
		return 1;
	}

	

	/***************************************************************************
	 * Return the DDB attribute of the ConnectionBO object
	 * 
	 * @return The DDB value
	 **************************************************************************/
	public String getDDB()
	{
		return ((ConnectionSO)getSO()).getDDB();
	}

	

	/***************************************************************************
	 * Return the creation menu attribute of the ConnectionBO object
	 * 
	 * @return The CreationMenu value
	 **************************************************************************/
	public SCMenu getCreationMenu()
	{
		SCMenu menu = null;

		// Primary connections offer a new-publication item and the others a new-subscription item.
		// Each kind keeps its own cached menu.
		if(((ConnectionSO)getSO()).isPrimary())
		{
			if(_creationMenuPub == null)
			{
				_creationMenuPub = new ASEMenu();
				_creationMenuPub.addItem(new ASEMenuItem(	NEW_PUBLICATION,
															MessageText.getString("MSG_ADD_PUBLICATION"),
															MessageText.getString("MSG_ADD_PUBLICATION"),
															Support.getMnemonic("CREA_MNEM"),
															new ImageIcon(RLImages.getPublicationSmallImage())));
			}
			menu = _creationMenuPub;
		}
		else
		{// Else is a subscription server
			if(_creationMenuSub == null)
			{
				_creationMenuSub = new ASEMenu();
				_creationMenuSub.addItem(new ASEMenuItem(	NEW_SUBSCRIPTION,
															MessageText.getString("MSG_ADD_SUBSCRIPTION"),
															MessageText.getString("MSG_ADD_SUBSCRIPTION"),
															Support.getMnemonic("CREA_MNEM"),
															new ImageIcon(RLImages.getSubscriptionUpSmallImage())));
			}
			menu = _creationMenuSub;
		}

		return (SCMenu)menu;
	}

	

	/***************************************************************************
	 * Return the items attribute of the ConnectionBO object
	 * 
	 * @param code -
	 *                the code
	 * @return The Items value
	 * @throws SQLException -
	 *                 SQL Exception
	 **************************************************************************/
	public Vector getItems(int code) throws SQLException
	{
		final Vector vect = new Vector();

		// The first element is always the wizard template node, even when the list that follows is
		// empty. The real child nodes come after it.
		if(((ConnectionSO)getSO()).isPrimary())
		{
			// This is a Wizard node
			PublicationSO so = new PublicationSO(getConnection(), getDDB());
			vect.addElement(new PriConnectionWizTemplateBO(so, this));

			// Generate the publication node list
			Enumeration enu = PublicationSO.getPublications(getConnection(),
															getDDB(),
															((ConnectionSO)getSO()).getServer(),
															((ConnectionSO)getSO()).getDatabase());

			// Children are added in the order the enumeration returns them.
			while(enu.hasMoreElements())
			{
				vect.addElement(new PublicationBO(	this,
													(PublicationSO)enu.nextElement()));
			}
		}
		else
		{
			// This is a Wizard node
			SubscriptionSO so = new SubscriptionSO(	getConnection(),
													getDDB(),
													(ConnectionSO)getSO());
			vect.addElement(new RepConnectionWizTemplateBO(so, this));

			// Generate the subscription node list
			Enumeration enu = SubscriptionSO.getSubscriptions(	getConnection(),
																getDDB(),
																((ConnectionSO)getSO()).getServer(),
																((ConnectionSO)getSO()).getDatabase(),
																(ConnectionSO)getSO());

			while(enu.hasMoreElements())
			{
				vect.addElement(new SubscriptionBO(	this,
													(SubscriptionSO)enu.nextElement()));
			}
		}

		return vect;
	}

	

	/***************************************************************************
	 * Return the image attribute of the ConnectionBO object
	 * 
	 * @param b -
	 *                the b
	 * @return The Image value
	 **************************************************************************/
	public Icon getImage(boolean b)
	{
		ImageIcon img = null;
		// States -1, 0 and 3 share the down image and state 1 gets the up image. Any other state
		// fails the assertion and the method returns null.
		switch(((ConnectionSO)getSO()).getState())
		{
			case -1 :
			case 0 :
			case 3 :
				if(((ConnectionSO)getSO()).isPrimary())
				{
					img = new ImageIcon(RLImages.getPConnDownSmallImage());
				}
				else
				{
					img = new ImageIcon(RLImages.getRConnDownSmallImage());
				}
				break;
			case 1 :
				if(((ConnectionSO)getSO()).isPrimary())
				{
					img = new ImageIcon(RLImages.getPConnUpSmallImage());
				}
				else
				{
					img = new ImageIcon(RLImages.getRConnUpSmallImage());
				}
				break;
			default :
				Debug.wassert(false, this, "Invalid Connection State");
		}
		return img;
	}

	

	/***************************************************************************
	 * Gets the displayName attribute of the ConnectionBO object
	 * 
	 * @param nClmn -
	 *                the column number ( CONN_NAME,CONN_TYPE, CONN_STATUS)
	 * @return The DisplayName value
	 **************************************************************************/
	public String getDisplayName(int nClmn)
	{
		switch(nClmn)
		{
			// Column 0 is treated the same as CONN_NAME. An unknown column gives an empty string
			// rather than null.
			case 0 :
			case CONN_NAME :
				return getSO().getDisplayName();
			case CONN_TYPE :
				return ((ConnectionSO)getSO()).getTypeString();
			case CONN_STATUS :
				return ((ConnectionSO)getSO()).getReasonCode();
			default :
				return "";
		}
	}

	

	/***************************************************************************
	 * Return the context menu attribute of the ConnectionBO object
	 * 
	 * @return The ContextMenu value
	 **************************************************************************/
	public SCMenu getContextMenu()
	{
		// Built once and shared by every ConnectionBO. Item order is fixed here: separator,
		// resume, suspend, delete, separator, properties.
		if(_contextMenu == null)
		{
			_contextMenu = new ASEMenu();
			
			// Separator
			_contextMenu.addItem(new ASEMenuItem());

			// Resume
			_contextMenu.addItem(new ASEMenuItem(	CMD_RESUME,
													MessageText.getString("CONTEXT_MENU_RESUME_TEXT"),
													MessageText.getString("CONTEXT_MENU_RESUME_HINT"),
													Support.getMnemonic("ACTN_MNEM_RESUME")));

			// Suspend
			_contextMenu.addItem(new ASEMenuItem(	CMD_SUSPEND,
													MessageText.getString("CONTEXT_MENU_SUSPEND_TEXT"),
													MessageText.getString("CONTEXT_MENU_SUSPEND_HINT"),
													Support.getMnemonic("ACTN_MNEM_SUSPEND")));

			// Delete
			_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());

			// Separator
			_contextMenu.addItem(new ASEMenuItem());

			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}
		return _contextMenu;
	}

	

	/***************************************************************************
	 * Gets the okToBatch attribute of the ConnectionBO object
	 * 
	 * @param nCommand -
	 *                the command
	 * @return The OkToBatch value
	 **************************************************************************/
	public boolean isOkToBatch(int nCommand)
	{
		return true;
	}

	

	/***************************************************************************
	 * Methods in which to perform the command on the objects.
	 * 
	 * @param frame -
	 *                frame
	 * @param command -
	 *                command
	 * @param items -
	 *                items
	 * @param allObjects -
	 *                allObjects
	 **************************************************************************/
	public void onCommand(JFrame frame,
						  int command,
						  Enumeration items,
						  int allObjects)
	{
		Vector v;
		switch(command)
		{
			// Delete
			case 106 :
				// Every selected item must be a ConnectionBO or the cast fails. Answer 0 is taken
				// as yes.
				if(Support.showQuestionYesNo(	frame,
												MessageText.getString("MSG_DELETE_OBJECT_QUESTION")) == 0)
				{
					Support.getViewerSupport().startWait();

					while(items.hasMoreElements())
					{
						// Each removal fails on its own. The error is shown and the loop moves on
						// to the next item.
						try
						{
							((ConnectionBO)items.nextElement()).getSO().remove();
						}
						catch(SQLException e)
						{
							Support.showDetailsError(this.getClass(),
														e.getMessage(),
														e);
						}
					}
					// The parent is refreshed only once, after all removals have been tried.
					Support.getViewerSupport().endWait();

					((ReplicationBO)getParent()).refresh();
				}
				return;
			// Properties
			case 107 :
				// Acts on this node's own SO and ignores the selected items.
				ASEBasePropertiesDialog2.showDialog(frame,
															new ConnectionProp((ConnectionSO)getSO(),
															getParent(),
																					frame));
				return;
			case CMD_RESUME :
				// One command is collected per selected connection before the user is asked. With
				// nothing selected there is no prompt and nothing runs.
				v = new Vector();

				while(items.hasMoreElements())
				{
					v.add(((ConnectionSO)((ConnectionBO)items.nextElement()).getSO()).resume());
				}

				if((v.size() > 0)
					&& (Support.showQuestionYesNo(	frame,
													MessageText.getString("MSG_RESUME_CONN_CONFIRM")) == 0))
				{
					Support.getViewerSupport().startWait();

					try
					{
						// A failing command does not stop the rest; every error comes back in one
						// chained exception.
						execute(v);
					}
					catch(SQLException e)
					{
						Support.showDetailsError(this.getClass(),
													e.getMessage(),
													e);
					}

					((ReplicationBO)getParent()).refresh();

					Support.getViewerSupport().endWait();
				}
				return;

			case CMD_SUSPEND :
				// Same flow as resume, using each connection's suspend command.
				v = new Vector();

				while(items.hasMoreElements())
				{
					v.add(((ConnectionSO)((ConnectionBO)items.nextElement()).getSO()).suspend());
				}

				if((v.size() > 0)
					&& (Support.showQuestionYesNo(	frame,
													MessageText.getString("MSG_SUSPEND_CONN_CONFIRM")) == 0))
				{
					Support.getViewerSupport().startWait();

					try
					{
						execute(v);
					}
					catch(SQLException e)
					{
						Support.showDetailsError(this.getClass(),
													e.getMessage(),
													e);
					}

					((ReplicationBO)getParent()).refresh();

					Support.getViewerSupport().endWait();
				}
				return;

			case NEW_PUBLICATION :
				PublicationSO so = new PublicationSO(getConnection(),
														getDDB());
				PublicationWizard.showDialog(	frame,
												new PublicationWizard(so,
																		getParent()));
				return;
			case NEW_SUBSCRIPTION :
				SubscriptionSO to = new SubscriptionSO(	getConnection(),
														getDDB(),
														(ConnectionSO)getSO());
				// This object is passed because it holds the subscription children
				SubscriptionWizard.myshowDialog(frame,
														new SubscriptionWizard(to,
																getParent(),this));
		}

	}

	

	/***************************************************************************
	 * Executes each command of the vector, chaining all failures into one
	 * SQLException that is thrown at the end.
	 * 
	 * @param v -
	 *                v
	 * @throws SQLException -
	 *                 SQL Exception
	 **************************************************************************/
	public void execute(Vector v) throws SQLException
	{
		// Every element must be a String command. An empty vector does nothing.
		try
		{
			SQLException listeException = null;
			Enumeration enu = v.elements();

			while(enu.hasMoreElements())
			{
				String command = (String)enu.nextElement();
				try
				{
					// Commands run in vector order on this node's connection, one at a time.
					getConnection().executeCommand(command);
				}
				catch(SQLException se)
				{
					if(listeException == null)
					{
						// The first failure becomes the exception that is thrown. setNextException
						// appends each later one to the end of its chain, so the failures stay in
						// order.
						listeException = se;
					}
					else
					{
						listeException.setNextException(se);
					}
				}
			}

			if(listeException != null)
			{
				throw listeException;
			}
		}
		catch(Throwable e)
		{
			throw e;
		}
	}

	
	public void releaseResources ()
	{
		// Cleared before the superclass releases its own resources.
		_connSO = null;
		super.releaseResources();
	}
	/***************************************************************************
	 * Return the headings attribute of the ConnectionBO object
	 * 
	 * @return The Headings value
	 **************************************************************************/
	public ASEBaseHeader[] getHeadings()
	{
		// Primary connections show a single publication column. The others also show a reason
		// column.
		if(((ConnectionSO)getSO()).isPrimary())
		{
			return new ASEBaseHeader[]{
				new ASEBaseHeader(MessageText.getString("DISP_PUB_HDR"),
									0,
									170)};
		}
		return new ASEBaseHeader[]{
			new ASEBaseHeader(MessageText.getString("DISP_SUB_HDR"),
								0,
								170),
			new ASEBaseHeader(MessageText.getString("DISP_REASON_HDR"),
								1,
								200)
		};
	}
}
