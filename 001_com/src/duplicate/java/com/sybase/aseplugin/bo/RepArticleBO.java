package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.RepArticleProp;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This treenode class describes a Replication Article item.  A Replication
 * Article item consists of the SubscriptionBO so that you know what subscription
 * the article belongs to, and has a reference to the RepArticleSO, which is
 * capable of interfacing with a Replication Article item in the database.
 */
public class RepArticleBO extends ASEBaseItem2 {

	/**
	 * The menu is static, so it is built once and shared by every article node; none of its items
	 * depends on a particular article.
	 */
	private static ASEMenu _contextMenu			= null;
	/**
	 * Column indexes used by getDisplayName; any other index shows an empty string.
	 */
	static final int NAME_COL					= 0;
	static final int STATE_COL					= 1;
	static final int TYPE_COL					= 2;
	static final int OWNER_COL					= 3;
	/**
	 * These ids must differ from the shared command ids handled in onCommand (100, 106 and 107),
	 * or the switch cases would clash.
	 */
	private static final int CMD_MATERIALIZE	= 3001;
	private static final int CMD_VALIDATE		= 3002;

	RepArticleBO(SubscriptionBO parent, RepArticleSO so)
	{
		super(so, parent);
	}


	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.bo.TreeNodeObject2#getDDB()
	 */
	public String getDDB() 
	{
		return ((RepArticleSO)getSO()).getDDB(); 
	}


	/* (non-Javadoc)
	 * @see com.sybase.central.TreeNodeObject#getImage(boolean)
	 */
	public Icon getImage(boolean open)
	{
		// isTable picks the icon and also decides which articles the materialize command will
		// accept.
		if ( ((RepArticleSO)getSO()).isTable() )
		{
			return new ImageIcon(RLImages.getRArtTableSmallImage());
		}
		else
		{
			return new ImageIcon(RLImages.getRArtProcSmallImage());
		}
	}


	/* (non-Javadoc)
	 * @see com.sybase.central.TreeListItem#getDisplayName(int)
	 */
	public String getDisplayName(int column)
	{
		// Return the display text for each column.
		switch (column)
		{
		case NAME_COL:
			return getSO().getDisplayName();
		case STATE_COL:
			return ((RepArticleSO)getSO()).getState();
		case TYPE_COL:
			return ((RepArticleSO)getSO()).getTypeString();
		case OWNER_COL:
			return ((RepArticleSO)getSO()).getOwner();
		default: 
			return "";
		}
	}


	/* (non-Javadoc)
	 * @see com.sybase.central.TreeListItem#getContextMenu()
	 */
	public SCMenu getContextMenu()
	{
		// Lazy evaluation of the context menu.
		if (_contextMenu == null) {
			// Create a new context menu that the user can use to
			// interact with the RepArticle item.
			_contextMenu = new ASEMenu();
			// Menu order is materialize, validate, delete, an item built with no arguments, then
			// properties.
			_contextMenu.addItem(new ASEMenuItem(CMD_MATERIALIZE,
										 MessageText.getString("CONTEXT_MENU_MATERIALIZE_TEXT"),
										 MessageText.getString("CONTEXT_MENU_MATERIALIZE_HINT"),
									     Support.getMnemonic("ACTN_MNEM_MATERIALIZE")));
			_contextMenu.addItem(new ASEMenuItem(CMD_VALIDATE,
										 MessageText.getString("CONTEXT_MENU_VALIDATE_TEXT"),
										 MessageText.getString("CONTEXT_MENU_VALIDATE_HINT"),
									     Support.getMnemonic("ACTN_MNEM_VALIDATE")));
			_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
			_contextMenu.addItem(new ASEMenuItem());
			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}

		return _contextMenu;
	}


	/* (non-Javadoc)
	 * @see com.sybase.central.OperableObject#isOkToBatch(int)
	 */
	public boolean isOkToBatch(int command)
	{
		// Every command may run on a multi-selection; onCommand walks all selected items.
		return true;
	}


	/* (non-Javadoc)
	 * @see com.sybase.central.OperableObject#onCommand(javax.swing.JFrame, int, java.util.Enumeration, int)
	 */
	public void onCommand(JFrame frame, int command,
						  Enumeration items, int dataId)
	{
		switch (command)
		{
			case CMD_MATERIALIZE:
			{
				Vector cmds = new Vector();
				RepArticleBO ds;
				//	Build a vector of the strings representing the
				//	command to be executed to materialize this
				//	article.
				while (items.hasMoreElements())
				{
					ds = (RepArticleBO) items.nextElement();
					// Only invalid table articles are materialized; procedure articles and valid
					// ones are skipped, so a selection can yield no statements.
					if ( ((RepArticleSO)ds.getSO()).isNotValid() &&
						 ((RepArticleSO)ds.getSO()).isTable() )
					{
						cmds.add(((RepArticleSO)ds.getSO()).materialize());
					}
				}
				// An empty list means nothing eligible was selected, so the user gets a notice
				// instead of a confirmation.
				if (cmds.size() == 0)
				{
					Support.getViewerSupport().messageBoxString(frame,
							MessageText.getString("MSG_NO_MATERIALIZE"),
							1);
				}
				else
				{
					int res = Support.showQuestionYesNo(frame,
							MessageText.getString("MSG_MATERIALIZE_RART_CONFIRM"));
					// Only a result of 0 goes ahead; any other answer leaves the articles
					// untouched.
					if (res == 0)
					{
						Support.getViewerSupport().startWait();

						try
						{
							// A failure is reported but the parent subscription is still
							// refreshed, so the tree shows whatever statements did succeed.
							execute(cmds);
						}
						catch (SQLException e)
						{
							Support.showDetailsError(getClass(),
													 e.getMessage(), e);
						}

						// refresh to pick up new schema
						( (SubscriptionBO)getParent()).refresh();

						Support.getViewerSupport().endWait();
					}
				}
			}
			break;
			
			case CMD_VALIDATE:
			{
				Vector cmds = new Vector();
				RepArticleBO ds;
				//	Build a vector of the strings representing the
				//	command to be executed to validate all invalid
				//	articles.
				while (items.hasMoreElements())
				{
					ds = (RepArticleBO) items.nextElement();
					// Validation applies to every invalid article, table or procedure alike.
					if ( ((RepArticleSO)ds.getSO()).isNotValid() )
					{
						cmds.add(((RepArticleSO)ds.getSO()).validate());
					}
				}
				if (cmds.size() == 0)
				{
					Support.getViewerSupport().messageBoxString(frame,
							MessageText.getString("MSG_NO_VALIDATE"),
							1);
				}
				else
				{
					int res = Support.showQuestionYesNo(frame,
							MessageText.getString("MSG_VALIDATE_RART_CONFIRM"));
					if (res == 0)
					{
						Support.getViewerSupport().startWait();

						try
						{
							execute(cmds);
						}
						catch (SQLException e)
						{
							Support.showDetailsError(getClass(),
													 e.getMessage(), e);
						}

						// refresh to pick up new schema
						( (SubscriptionBO)getParent()).refresh();

						Support.getViewerSupport().endWait();
					}
				}
			}
			break;
			
			// Delete is confirmed once and then applied to every selected article.
			case 106:
			{
				int res = Support.showQuestionYesNo(frame,
							MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
				if (res == 0)
				{
					Support.getViewerSupport().startWait();

					RepArticleBO ds;
					while (items.hasMoreElements())
					{
						// Each removal is tried on its own, so one failure is reported and the
						// loop goes on with the rest.
						ds = (RepArticleBO)items.nextElement();

						try
						{
							ds.getSO().remove();
						}
						catch (SQLException e)
						{
							Support.showDetailsError(getClass(),
													 e.getMessage(), e);
						}
					}

					// Here the wait ends before the refresh, while the other commands end it
					// after.
					Support.getViewerSupport().
							endWait();
					// refresh to reflect delete
					( (SubscriptionBO)getParent()).refresh();
				}
			}
			break;

			case 107:
			// Both ids open the properties dialog for this node only, not for the other selected
			// items.
			case 100:
			{
				ASEBasePropertiesDialog2.showDialog(frame,
						new RepArticleProp((RepArticleSO)getSO(), getParent()));
			}
			break;
		}

	}


	/**
	 * Routine to execute a list of command strings.
	 * This routine will iterate through all the command strings in the
	 * vector, send them one by one to the server for execution.
	 * @param cmds Vector containing strings of SQL statements to execute
	 * @throws SQLException
	 */
	public void execute(Vector cmds) throws SQLException
	{
		try
		{
			// exec the command and throw any errors 
			SQLException error = null;
			// Statements run in vector order on this node's connection; a failing statement does
			// not stop the ones after it.
			Enumeration eCmds = cmds.elements();
			while (eCmds.hasMoreElements())
			{
				String cmd = (String) eCmds.nextElement();
				try
				{
					getConnection().executeCommand(cmd);
				}
				catch(SQLException err)
				{
					// need to chain together all SQLExceptions
					if (error == null)
					{
						// The first failure heads the chain; later ones are linked to it with
						// setNextException, so the caller can reach all of them through
						// getNextException.
						error = err;
						continue;
					}
					else
						error.setNextException(err);
				}
			}

			if ( error != null)
			{
				// Thrown only after every statement has been attempted.
				throw error;
			}
		}

		finally
		{
			int i = 1;
		}
	}


	public void releaseResources()
	{
		super.releaseResources();
	}


	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		// Built the same way as the dialog the properties command opens.
		return new RepArticleProp((RepArticleSO)getSO(), getParent());
	}

}
