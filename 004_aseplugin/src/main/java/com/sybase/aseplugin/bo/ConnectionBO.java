/*
 * Represents one replication connection as a tree container whose children depend on its side: a
 * primary connection (isPrimary) lists and creates publications, and any other connection lists
 * and creates subscriptions. The constructor registers the object with the parent ReplicationBO's
 * status monitor when that monitor exists. getImage and getDisplayName read state, type and reason
 * text from the ConnectionSO. onCommand turns resume and suspend on the selected connections into
 * statement strings, asks for confirmation, runs them through execute and then refreshes the
 * parent; it also handles delete, properties and the two creation wizards. Several methods cast
 * getParent() to ReplicationBO, so the parent must be one.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ConnectionProp;
import com.sybase.aseplugin.bo.wiz.PublicationWizard;
import com.sybase.aseplugin.bo.wiz.SubscriptionWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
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
import javax.swing.JOptionPane;

//Replication Agent Connection
public class ConnectionBO extends ASEBaseContainer2
{
	/**
	 * Holds the ConnectionSO given to the constructor, which is also passed to the superclass;
	 * keeping it typed here lets getConnSO return it without a cast.
	 */
	private ConnectionSO _connSO;

	/**
	 * Column indexes read by getDisplayName; column 0 is treated the same as CONN_NAME.
	 */
	public static final int CONN_NAME = 1;
	public static final int CONN_TYPE = 2;
	public static final int CONN_STATUS = 3;

	/**
	 * Plugin command ids dispatched in onCommand: resume and suspend come from the context menu,
	 * and the two creation ids come from getCreationMenuItems and getCreationButtons.
	 */
	private static final int CMD_RESUME = 3001;
	private static final int CMD_SUSPEND = 3002;
	private static final int NEW_PUBLICATION = 3003;
	private static final int NEW_SUBSCRIPTION = 3004;

	/**
	 * getImage picks from these icons by connection state and side; primary and replicate
	 * connections each have their own up and down pair.
	 */
	public static final ImageIcon PRIMARY_CONNECTION_UP_ICON = new ImageIcon(RLImages.getPConnUpSmallImage());
	public static final ImageIcon REPLICATE_CONNECTION_UP_ICON = new ImageIcon(
			RLImages.getRConnUpSmallImage());
	public static final ImageIcon PRIMARY_CONNECTION_DOWN_ICON = new ImageIcon(
			RLImages.getPConnDownSmallImage());
	public static final ImageIcon REPLICATE_CONNECTION_DOWN_ICON = new ImageIcon(
			RLImages.getRConnDownSmallImage());
	public static final ImageIcon NEW_CONNECTION_ICON = new ImageIcon(RLImages.getNewRepConnectionImage());

	/**
	 *c'tor
	 */
	ConnectionBO(ReplicationBO bo, ConnectionSO so)
	{
		super(so.getLongName(), bo, so);

		_connSO = so;
		
		// The cast requires a ReplicationBO parent. When that parent has no status monitor, this
		// connection is simply not registered.
		RLStatusMonitor rlStatusMonitor = ((ReplicationBO) getParent()).getRLStatusMonitor();
		if (rlStatusMonitor != null)
		{
			rlStatusMonitor.register(this);
		}
	}

	public ConnectionSO getConnSO()
	{
		Debug.wassert(_connSO != null, this, "Null ConnectionSO attribute");
		return _connSO;
	}

	/**
	 * A fixed set of viewer toolbar buttons is enabled
	 */
	public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
	{
		return 96;
	}

	public int getAttributes()
	{
		return (1);
	}

	/**
	 * return the DDB name
	 * This is a utility method for other BO(s)
	 */
	public String getDDB()
	{
		return ((ConnectionSO) getSO()).getDDB();
	}

	public ASEMenuItem[] getCreationMenuItems()
	{
		ASEMenuItem item = null;
		// Primary connections offer a new publication and all others a new subscription; the
		// command id chosen here selects the wizard in onCommand.
		if (((ConnectionSO) getSO()).isPrimary())
		{
			item = new ASEMenuItem(NEW_PUBLICATION, ASEUtils.getString("MSG_ADD_PUBLICATION"), ASEUtils
					.getString("MSG_ADD_PUBLICATION"), Support.getMnemonic("CREA_MNEM"),
					PublicationBO.PUBLICATION_ICON);
		}
		else
		{
			item = new ASEMenuItem(NEW_SUBSCRIPTION, ASEUtils.getString("MSG_ADD_SUBSCRIPTION"), ASEUtils
					.getString("MSG_ADD_SUBSCRIPTION"), Support.getMnemonic("CREA_MNEM"),
					SubscriptionBO.SUBSCRIPTION_UP_ICON);
		}

		return new ASEMenuItem[] { item };
	}
	
	/**
	 * @see com.sybase.aseplugin.bo.ASEBaseContainer2#getCreationButtons()
	 */
	public ASEToolBarButton[] getCreationButtons()
	{
		ASEToolBarButton button = null;
		// Same primary/other split as getCreationMenuItems, but with the "new" icons used for the
		// toolbar.
		if (((ConnectionSO) getSO()).isPrimary())
		{
			button = new ASEToolBarButton(NEW_PUBLICATION, PublicationBO.NEW_PUBLICATION_ICON, ASEUtils
					.getString("MSG_ADD_PUBLICATION"), ASEUtils.getString("MSG_ADD_PUBLICATION"));
		}
		else
		{
			button = new ASEToolBarButton(NEW_SUBSCRIPTION, SubscriptionBO.NEW_SUBSCRIPTION_ICON, ASEUtils
					.getString("MSG_ADD_SUBSCRIPTION"), ASEUtils.getString("MSG_ADD_SUBSCRIPTION"));
		}
		return new ASEToolBarButton[] { button };
	}

	/**
	 * @see ASEBaseContainer#getItems()
	 */
	public Vector getItems(int filter) throws SQLException
	{
		Vector v = new Vector();
		// Children are rebuilt on every call from this connection's server and database:
		// PublicationBO items for a primary connection, SubscriptionBO items otherwise. The
		// subscription query also receives the ConnectionSO itself, and any SQLException from
		// either query reaches the caller.
		if (((ConnectionSO) getSO()).isPrimary())
		{
			Enumeration publications = PublicationSO.getPublications(getConnection(), getDDB(),
					((ConnectionSO) getSO()).getServer(), ((ConnectionSO) getSO()).getDatabase());
			while (publications.hasMoreElements())
			{
				v.addElement(new PublicationBO(this, (PublicationSO) publications.nextElement()));
			}
		}
		else
		{
			Enumeration subscriptions = SubscriptionSO.getSubscriptions(getConnection(), getDDB(),
					((ConnectionSO) getSO()).getServer(), ((ConnectionSO) getSO()).getDatabase(),
					((ConnectionSO) getSO()));
			while (subscriptions.hasMoreElements())
			{
				v.addElement(new SubscriptionBO(this, (SubscriptionSO) subscriptions.nextElement()));
			}
		}
		return v;
	}

	/**
	 * Get the connection image
	 * @see ASEBaseContainer#getImage()
	 */
	public Icon getImage(boolean opened)
	{
		ImageIcon iconType = null;
		// States -1, 0 and 3 show the down icon and state 1 shows the up icon; any other value
		// fails the Debug.wassert check and no icon is chosen.
		switch (((ConnectionSO) getSO()).getState())
		{
			case -1:
			case 0:
			case 3:
				if (((ConnectionSO) getSO()).isPrimary())
				{
					iconType = PRIMARY_CONNECTION_DOWN_ICON;
				}
				else
				{
					iconType = REPLICATE_CONNECTION_DOWN_ICON;
				}
				break;
			case 1:
				if (((ConnectionSO) getSO()).isPrimary())
				{
					iconType = PRIMARY_CONNECTION_UP_ICON;
				}
				else
				{
					iconType = REPLICATE_CONNECTION_UP_ICON;
				}
				break;
			default:
				Debug.wassert(false, this, "Invalid Connection State");
		}
		return iconType;
	}

	/**
	 * @see BaseItem#getDisplayName
	 */
	public String getDisplayName(int col)
	{
		String s;

		// Column 0 and CONN_NAME both give the SO display name; an unknown column yields an empty
		// string rather than null.
		switch (col)
		{
			case 0:
			case CONN_NAME:
				s = getSO().getDisplayName();
				break;
			case CONN_TYPE:
				s = ((ConnectionSO) getSO()).getTypeString();
				break;
			case CONN_STATUS:
				s = ((ConnectionSO) getSO()).getReasonCode();
				break;
			default:
				s = "";
				break;
		}
		return s;
	}

	/**
	 * Create the context menu on-demand
	 * @see BaseItem#getContextMenu()
	 */
	public SCMenu getContextMenu()
	{
		// The menu is built once and cached in _contextMenu, so later calls return the same menu;
		// its resume and suspend items send CMD_RESUME and CMD_SUSPEND to onCommand.
		if (_contextMenu == null)
		{
			_contextMenu = new ASEMenu();
			_contextMenu.addItem(new ASEMenuItem()); //separator
			_contextMenu.addItem(new ASEMenuItem(CMD_RESUME, ASEUtils.getString("CONTEXT_MENU_RESUME_TEXT"),
					ASEUtils.getString("CONTEXT_MENU_RESUME_HINT"), Support
							.getMnemonic("ACTN_MNEM_RESUME")));
			_contextMenu.addItem(new ASEMenuItem(CMD_SUSPEND, ASEUtils.getString("CONTEXT_MENU_SUSPEND_TEXT"),
					ASEUtils.getString("CONTEXT_MENU_SUSPEND_HINT"), Support
							.getMnemonic("ACTN_MNEM_SUSPEND")));

			_contextMenu.addItem(getDeleteMenuItem());

			_contextMenu.addItem(new ASEMenuItem()); //separator
			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}
		return _contextMenu;
	}

	/**
	 *
	 * @see com.sybase.aseplugin.bo.ASEBaseContainer2#isOkToBatch
	 */
	public boolean isOkToBatch(int command)
	{
		return true;
	}

	/**
	 * @see BaseItem#onCommand
	 */
	public void onCommand(JFrame frame, int command, Enumeration objs, int menuAccelKey)
	{
		switch (command)
		{
			case CMD_RESUME:
			{
				// One statement is collected from each selected object before the user is asked,
				// so every element must be a ConnectionBO. With an empty selection no question is
				// shown and nothing runs.
				Vector ddls = new Vector();
				while (objs.hasMoreElements())
				{
					ddls.add(((ConnectionSO) ((ConnectionBO) objs.nextElement()).getSO()).resume());
				}

				if (ddls.size() > 0)
				{
					if (Support.showQuestionYesNo(frame, ASEUtils.getString("MSG_RESUME_CONN_CONFIRM")) == JOptionPane.YES_OPTION)
					{
						Support.getViewerSupport().startWait();
						try
						{
							// execute tries every statement even after one fails, and the parent
							// ReplicationBO is refreshed afterwards whether or not an error was
							// reported.
							execute(ddls);
						}
						catch (SQLException e)
						{
							Support.showDetailsError(getConnection(), getClass(), e
									.getMessage(), e);
						}
						((ReplicationBO) getParent()).refresh();
						Support.getViewerSupport().endWait();
					}
				}
				break;
			}
			case CMD_SUSPEND:
			{
				Vector ddls = new Vector();
				while (objs.hasMoreElements())
				{
					// Same flow as resume, except that each connection contributes its suspend()
					// statement and a different confirmation text is shown.
					ddls.add(((ConnectionSO) ((ConnectionBO) objs.nextElement()).getSO()).suspend());
				}

				if (ddls.size() > 0)
				{
					if (Support.showQuestionYesNo(frame, ASEUtils.getString("MSG_SUSPEND_CONN_CONFIRM")) == JOptionPane.YES_OPTION)
					{
						Support.getViewerSupport().startWait();
						try
						{
							execute(ddls);
						}
						catch (SQLException e)
						{
							Support.showDetailsError(getConnection(), getClass(), e
									.getMessage(), e);
						}
						((ReplicationBO) getParent()).refresh();
						Support.getViewerSupport().endWait();
					}
				}
				break;
			}
			// Command 106 is handled as delete. Each removal has its own try, so a failed remove
			// is reported and the loop goes on with the next object; the parent is refreshed only
			// after the wait indicator ends.
			case 106: // delete
				if (Support.showQuestionYesNo(frame, ASEUtils.getString("MSG_DELETE_OBJECT_QUESTION")) == JOptionPane.YES_OPTION)
				{
					Support.getViewerSupport().startWait();
					while (objs.hasMoreElements())
					{
						try
						{
							((ConnectionBO) objs.nextElement()).getSO().remove();
						}
						catch (SQLException e)
						{
							Support.showDetailsError(getConnection(), getClass(), e
									.getMessage(), e);
						}
					}
					Support.getViewerSupport().endWait();
					//refresh parent
					((ReplicationBO) getParent()).refresh();
				}
				break;
			case 107: // properties
				// Properties always open for this object's own SO, not for each selected object.
				ConnectionProp prop = new ConnectionProp((ConnectionSO) getSO(), getParent(), frame);
				ASEBaseDialog2.showDialog(frame, prop);
				break;
			case NEW_PUBLICATION:
				// The new PublicationSO starts from this connection's database connection and DDB,
				// and the wizard gets this object as its parent.
				PublicationSO pub = new PublicationSO(getConnection(), getDDB());
				PublicationWizard pubWizard = new PublicationWizard(pub, this);
				ASEBaseDialog2.showDialog(frame, pubWizard);
				break;
			case NEW_SUBSCRIPTION:
				// The SubscriptionSO is tied to this ConnectionSO, and the wizard receives both
				// the ReplicationBO parent and this object.
				SubscriptionSO sub = new SubscriptionSO(getConnection(), getDDB(),
						((ConnectionSO) getSO()));
				SubscriptionWizard wiz = new SubscriptionWizard(sub, getParent(), this);
				SubscriptionWizard.myshowDialog(frame, wiz);
				break;
			default:
				break;
		}
	}

	/**
	 * Executes a vector of DDL statements
	 * @param ddls statements to execute
	 * @exception SQLException chained errors of all failed statements
	 */
	public void execute(Vector ddls) throws SQLException
	{
		//Keep executing the remaining statements when one fails
		SQLException mainException = null;  //combined exception from all executions
		// Every element must be a String. For example, with statements A, B and C where B and C
		// fail, all three still run: B's exception is kept, C's is chained to it with
		// setNextException, and B's is thrown at the end.
		Enumeration enumExecute = ddls.elements();
		while (enumExecute.hasMoreElements())
		{
			String command = (String) enumExecute.nextElement();
			try
			{
				getConnection().executeCommand(command);
			}
			catch (SQLException exception)
			{
				//Keep track of execution errors
				if (mainException == null)
				{
					mainException = exception;
				}
				else
				{
					mainException.setNextException(exception);
				}
			}

		}
		if (mainException != null)
		{
			throw mainException;
		}
	}

	/**
	 * Returns the connection object headers
	 */
	public ASEBaseHeader[] getHeadings()
	{
		// A primary connection shows only a publication column, while other connections also get a
		// reason column of width 200.
		if (((ConnectionSO) getSO()).isPrimary())
		{
			return new ASEBaseHeader[] { new ASEBaseHeader(ASEUtils.getString("DISP_PUB_HDR"),
					0, 170)};
		}
		else
		{
			return new ASEBaseHeader[] { new ASEBaseHeader(ASEUtils.getString("DISP_SUB_HDR"),
					0, 170),
					new ASEBaseHeader(ASEUtils.getString("DISP_REASON_HDR"),
							1, 200)};
		}
	}
}
