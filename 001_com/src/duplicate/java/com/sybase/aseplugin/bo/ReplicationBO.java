package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ReplicationProp;
import com.sybase.aseplugin.bo.wiz.ConnectionWizard;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.ReplicationSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.RLStatusMonitor;
import com.sybase.aseplugin.util.TimerManager;
import com.sybase.central.SCMenu;

import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 *
 * This treenode class describes a Replication item.  To implement a source tree
 * in the plugin, we define a RootBO class that contains serverBO items, which
 * are implementations of TreeNodeObject, and in a Source tree however, they
 * also contain ASEBases inside of them.  For all practical purposes, the
 * RepFolderBO serves the primary function of containing other ASEBases in
 * this tree.
 */
public class ReplicationBO  
	extends ASEBaseContainer2 implements ActionListener
{
	private static final int CMD_RESUME 		= 3001;
	private static final int CMD_SUSPEND 		= 3002;
	private static final int CMD_SHUTDOWN 		= 3003;
	private static final int NEW_CONNECTION 	= 3004;
	/**
	 * Seconds between monitor ticks, used when the stored delay cannot be read; the timer takes
	 * milliseconds, so 60 becomes 60000.
	 */
	private static final int DELAY_DEFAULT		= 60;

	private int					_monitorDelay = DELAY_DEFAULT;
	private RLStatusMonitor		_monitor = null;
	private Timer				_refreshTimer;
	// Since multiple threads may be trying to add/remove
	// items from this vector, only allow one to be touching
	// the vector at a time.
	private Vector				_refreshList;


	public ReplicationBO( ServerBO parent )
	{
		super( MessageText.getString("DNAME_REPLICATION"), parent );

		// _so must exist before the monitor settings are read, since startMonitor also reads the
		// DDB through it.
		_so = new ReplicationSO(getConnection());
		try
		{
			_monitorDelay = ((ReplicationSO)_so).getMonitorDelay();
		}
		catch(Exception e)
		{
			_monitorDelay = DELAY_DEFAULT;
		}

		// _refreshList is assigned only after this call, so monitor start-up must not depend on
		// it.
		if (((ReplicationSO)_so).getMonitoringFlag() == true)
			startMonitor();
		_refreshList = new Vector();
	}

	/*
	 *	Re-reads the monitor delay and starts the monitor if
	 *	monitoring is enabled.
	 */
	public void setMonitoring()
	{
		// Re-read so a delay changed in the database is used; startMonitor does nothing if a
		// monitor is already running.
		try
		{
			_monitorDelay = ((ReplicationSO)_so).getMonitorDelay();
		}
		catch(Exception e)
		{
			_monitorDelay = DELAY_DEFAULT;
		}
		if (((ReplicationSO)_so).getMonitoringFlag() == true)
			startMonitor();
	}


	/*
	 * @see com.sybase.central.OperableObject#getAttributes()
	 */
	public int getAttributes() 
	{
		return 1;
	}


	public ServerBO getServerBO()
	{
		return (ServerBO)getParent();
	}
	

	/*
	 * @see com.sybase.aseplugin.bo.TreenodeObject2#getDDB()
	 */
	public String getDDB() 
	{
		return ((ReplicationSO)getSO()).getDDB(); 
	}


	public void refreshParent()
	{
		super.refresh();
	}
	

	public boolean childExists( String objectName)
	{
		return getItem(objectName) != null;
	}
	

	public SCMenu getCreationMenu()
	{
		ASEMenu menu = new ASEMenu();

		// Without a DDB the creation menu is empty.
		if ( getDDB() != null && getDDB().length() > 0 )
		{
			menu.addItem( new ASEMenuItem(NEW_CONNECTION,
						MessageText.getString("MSG_ADD_CONNECTION"),
						MessageText.getString("MSG_ADD_CONNECTION"),
							Support.getMnemonic("CREA_MNEM"),
						new ImageIcon(RLImages.getPConnUpSmallImage()) ) );
		}

		return menu;
	}


	/**
	 * Returns the add-connection template followed by all connections.
	 *
	 * @param types InternalObject types that child items should inherit.
	 *
	 * @return A collection of ASEBases representing child items of this
	 *         replication node.
	 *
	 * @exception SQLException A problem has occurred that would prevent
	 *                         this operation from being completed.
	 */
	public Vector getItems(int types)
		throws SQLException
	{
		Vector list = new Vector();
		// Look for the Distribution DDB (DDI - Distribution Database Identifier).
		// If this is not present, then Replication is not enabled in the system,
		// since it is the Distribution Database that is the central location for
		// the Replication folder tree.
		if ( getDDB() == null || getDDB().length() == 0 )
		{
			// No DDB means replication is not set up; the node expands with no children.
			Support.showError( MessageText.getString("ERR_NO_DDB") );
			return list;
		}

		// If the Distribution DDB is present but the Version string for the
		// DDB_VERSION is not present, then we do NOT allow expanding the tree
		String version = ((ReplicationSO)getSO()).getVersionString();
		// A missing version also leaves the list empty, after the error is shown.
		if ( version == null || version.length() == 0 )
		{
			Support.showError( MessageText.getString("ERR_REPLITE_SERVER_DOWN") );
		}
		else
		{
			ConnectionSO so = new ConnectionSO( getConnection(), getDDB(),
					(ReplicationSO)getSO() );

			// The add-connection template goes first so it is listed ahead of the connections.
			list.addElement( new ReplicationWizTemplateBO( so, this) );

			// Add all the Connections
			Enumeration list1 = ConnectionSO.getConnections( getConnection(),
								getDDB(), (ReplicationSO)getSO() );
			while ( list1.hasMoreElements() )
			{
				list.addElement( new ConnectionBO(this,
						(ConnectionSO)list1.nextElement() ) );
			}
		}
	
		return list;
	}


	public void close()
	{
		super.close();
	}


	public String getDisplayName(int col)
	{
		return MessageText.getString("DNAME_REPLICATION");
	}


 	public SCMenu getContextMenu()
	{
		ASEMenu menu = new ASEMenu();

		// Without a DDB the context menu is empty, properties included.
		if ( getDDB() != null && getDDB().length() > 0 )
		{
			menu.addItem( new ASEMenuItem(CMD_RESUME,
									 MessageText.getString("CONTEXT_MENU_RESUME_TEXT"),
									 MessageText.getString("CONTEXT_MENU_RESUME_HINT"),
									 Support.getMnemonic("ACTN_MNEM_RESUME")) );
			menu.addItem( new ASEMenuItem(CMD_SUSPEND,
									 MessageText.getString("CONTEXT_MENU_SUSPEND_TEXT"),
									 MessageText.getString("CONTEXT_MENU_SUSPEND_HINT"),
									 Support.getMnemonic("ACTN_MNEM_SUSPEND")) );
			menu.addItem( new ASEMenuItem(CMD_SHUTDOWN,
									 MessageText.getString("CONTEXT_MENU_SHUTDOWN_TEXT"),
									 MessageText.getString("CONTEXT_MENU_SHUTDOWN_HINT"),
									 Support.getMnemonic("ACTN_MNEM_SHUTDOWN")) );
			menu.addItem( new ASEMenuItem() );
			menu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}
		return menu;
	}
	

	/*
	 * @see com.sybase.central.OperableObject#onCommand(javax.swing.JFrame, int, java.util.Enumeration, int)
	 */
	public void onCommand(JFrame frame, int command, Enumeration items,
						  int dataId)
	{
		switch (command)
		{
			case CMD_RESUME :
			{
				int res = Support.showQuestionYesNo(frame,
								MessageText.getString("MSG_RESUME_REP_CONFIRM"));

				// Only a result of 0 goes ahead.
				if ( res == 0 )
				{
					Support.getViewerSupport().
						startWait();

					try
					{
						execute( ((ReplicationSO)getSO()).resume() );
					}
					catch( SQLException e )
					{
						// The failure is reported and the server node is still refreshed.
						Support.showDetailsError(getClass(), e.getMessage(), e);
					}

					( (ServerBO)getParent() ).refresh();

					Support.getViewerSupport().
						endWait();
				}

				break;
			}

			case CMD_SUSPEND :
			{
				int res = Support.showQuestionYesNo(frame,
								MessageText.getString("MSG_SUSPEND_REP_CONFIRM"));

				if ( res == 0 )
				{
					Support.getViewerSupport().
						startWait();

					try
					{
						execute( ((ReplicationSO)getSO()).suspend() );
					}
					catch( SQLException e )
					{
						Support.showDetailsError(getClass(), e.getMessage(), e);
					}

					( (ServerBO)getParent() ).refresh();

					Support.getViewerSupport().
						endWait();

				}

				break;
			}

			case CMD_SHUTDOWN :
			{
				// shutdown asks its own three-way question, so there is no yes/no confirmation
				// here.
				shutdown(frame);
			}
			break;

			case NEW_CONNECTION :
			{
				ConnectionSO connection = new ConnectionSO(
						getConnection(), getDDB(), (ReplicationSO)getSO() );
				ConnectionWizard.showDialog( frame,
						new ConnectionWizard(connection, this) );
			}
			break;

			case 107:
				ASEBasePropertiesDialog2.showDialog(frame,
						new ReplicationProp( (ReplicationSO)getSO(),
						getParent(), this ) );
			break;
		}
	}


	/*
	 * Routine to execute a command string.
	 */
	public void execute( String cmd )
		throws SQLException
	{
		// Runs one statement; a failure is rethrown to the caller unchanged.
		try
		{
			SQLException error = null;

			try
			{
				getConnection().executeCommand( cmd );
			}

			catch(SQLException err)
			{
				// need to chain together all SQLExceptions
				if (error == null)
				{
					error = err;
				}
				else
				{
					error.setNextException(err);
				}
			}

			if ( error != null )
			{
				throw error;
			}
		}

		finally
		{
		}

	}	


	/**
	 * Get the icon to use for the viewer cell corresponding to this object.
	 * The folder icon is used for every state.
	 */

	public Icon getImage(boolean open)
	{
	ImageIcon icon = null;
	Debug.trace( this, "getImage() in RepBO - thread: " + 
							Thread.currentThread().getName() );
	// Every state gets the folder icon; the switch only asserts that the state is -1, 0, 1 or 3,
	// and the icon is picked from open afterwards.
	switch( ((ReplicationSO)getSO()).getState() )
	{
		case -1:
		case 0:
		case 3:
		{
			if (open)
				icon = new ImageIcon(ASEImages.getFolderOpenedImage());
			else
				icon = new ImageIcon(ASEImages.getFolderClosedImage());
		}
		break;

		case 1:
		{
			if (open)
				icon = new ImageIcon(ASEImages.getFolderOpenedImage());
			else
				icon = new ImageIcon(ASEImages.getFolderClosedImage());
		}
		break;

		default:
			Debug.wassert(false, this, "Invalid Replication State");
		break;
	}

	if (open)
		icon = new ImageIcon(ASEImages.getFolderOpenedImage());
	else
		icon = new ImageIcon(ASEImages.getFolderClosedImage());

	return icon;
}


	/*
	 * @see com.sybase.central.OperableObject#queryDropItems(int, java.awt.datatransfer.DataFlavor[])
	 */
	public int queryDropItems(int action, DataFlavor[] formats)
	{
		return -1;
	}


	/*
	 * @see com.sybase.central.OperableObject#isOkToBatch(int)
	 */
	public boolean isOkToBatch(int command)
	{
		return true;
	}


	/**
	 * Asks whether to shut down, and shuts down accordingly.
	 *
	 * @param			frame the parent window.
	 */
	protected void shutdown(JFrame frame)
	{
		Debug.wassert( frame != null, this, "Null frame parameter" );
		int response;

		{
			String immYes = MessageText.getString("MSG_SHUTDOWN_TITLE");
			String nope = MessageText.getString("MSG_SHUTDOWN_IMMEDIATELY");
			String cancel = MessageText.getString("MSG_SHUTDOWN_CANCEL");

			// Answers are indexed in array order: 0 runs shutdown(false), 1 runs shutdown(true);
			// cancel (2) or closing the dialog (-1) does nothing.
			response = JOptionPane.showOptionDialog(frame,
				MessageText.getString("MSG_SHUTDOWN_CONFIRM"),
				MessageText.getString("DISP_QUESTION"),
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
				null, new String[]{immYes, nope, cancel}, cancel);
		}

		try
		{
			ASConnection conn = this.getConnection();
			if( response == 0 )
			{
				conn.executeCommand( ( (ReplicationSO)getSO() ).
						shutdown(false) );
			}
			else if( response == 1 )
			{
				conn.executeCommand( ( (ReplicationSO)getSO() ).
						shutdown(true) );

			}
		}
		catch (SQLException e)
		{
			Support.showDetailsError( getClass(), MessageText.toString(e), e);
		}

	}


	/**
	 * Returns the column headings for the child items.
	 */
	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader[] headings = new ASEBaseHeader[3];
		headings[0] = new ASEBaseHeader(MessageText.getString("DISP_CONN_HDR"), 0, 170);
		headings[1] = new ASEBaseHeader(MessageText.getString("DISP_TYPE_HDR"), 2, 80);
		headings[2] = new ASEBaseHeader(MessageText.getString("DISP_REASON_HDR"), 3, 200);
		return headings;
	}


	/**
	 * Monitor will send me the ASEBASEContainer that has had a
	 * status change.
	 */
	public synchronized void monitorRefresh( Vector oItem )
	{
	Debug.trace( this, "monitorRefresh() in RepBO - thread: " + 
							Thread.currentThread().getName() );
		// Synchronized with refreshRepObjects on this object, so the monitor cannot add items
		// while the list is walked and cleared.
		_refreshList.addAll( oItem );
	}


	/**
	 * A different treenode object has been updated.  Since multiple threads
	 * could be trying to update the same vector, allow only one to be
	 * accessing the list at a time.
	 */
	protected synchronized void refreshRepObjects()
	{
	Debug.trace( this, "refreshRepObjects in RepBO - thread: " +
							Thread.currentThread().getName() );
		Enumeration eList = _refreshList.elements();
		ASEBaseContainer2 bo;

		while( eList.hasMoreElements() )
		{
			bo = ( (ASEBaseContainer2) eList.nextElement() );
			// Only replication, connection and subscription containers are refreshed; anything
			// else queued is dropped by the clear below.
			if( ( (bo instanceof ReplicationBO) ||
				  (bo instanceof ConnectionBO) ||
				  (bo instanceof SubscriptionBO) ))
			{
				( (ASEBaseContainer2)bo ).refresh();
			}
		}

		// All of the right objects have been refreshed, now it's
		// safe to remove them all from the Vector without destroying
		// validity.
		_refreshList.removeAllElements();
	}


	/*
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event)
	{
	Debug.trace( this, "Refresh Timer actionPerformed - thread: " +
							Thread.currentThread().getName() );

		// Only ticks from the refresh timer are handled.
		if( event.getSource() == _refreshTimer )
		{
			// The delay is re-read on each tick, so a change takes effect from the next timeout,
			// e.g. 30 seconds becomes 30000 ms.
			if( _monitorDelay != ((ReplicationSO)_so).getMonitorDelay() )
			{
				// Reset the timer delay so the admin can adjust the
				// delay at runtime and have it take effect upon the
				// next timeout.
				_monitorDelay = ((ReplicationSO)_so).getMonitorDelay();
				_refreshTimer.setDelay( ( _monitorDelay * 1000 ));
			}
			com.sybase.aseplugin.sql.ASConnection conn = this.getConnection();
			try
			{
				// With no live connection the monitor is released and the timer stopped, so no
				// further ticks arrive; the monitoring flag is left set.
				if (conn.getConnection() == null ||
					conn.getConnection().isClosed())
				{
					/* Since we no longer have a connection to the server,
					 * we can't monitor anything.  Shutdown of monitor ensures
					 * we won't be called again.
					 */
					shutdownMonitor();
				}
				else
				{
					// Make sure the monitoring flag is still set within
				// the database before we go onwards.
					if ( ((ReplicationSO)_so).getMonitoringFlag() == true &&
						 isMonitorRunning() )
						{
							// The monitor reports changed objects through monitorRefresh; those
							// are refreshed right after.
							_monitor.monitorReplication();
							// For any BO's that have been refreshed, we
							// have now refreshed their status, so call
							// the refresh calls upon them.
							refreshRepObjects();
						}
				}
			}
			catch (SQLException e)
			{
				Support.showDetailsError( getClass(), e.getMessage(), e);
			}
		}
	}


	public void startMonitor()
	{
		// Does nothing when a monitor exists or there is no DDB, so repeated calls do not start a
		// second timer.
		if ( isMonitorRunning() == false &&
			getDDB() != null && getDDB().length() > 0 )
		{
			try
			{
				// The monitor gets its own ReplicationSO on the same connection.
				_monitor =
					new RLStatusMonitor( new ReplicationSO(getConnection()), this);

				( (ReplicationSO)_so ).setMonitoringFlag(true);

				// Start up the monitoring thread.
				_refreshTimer = TimerManager.getTimer(
					( (ServerBO)getParent() ).getDisplayName(0), ( _monitorDelay * 1000),
					this);

				// The first tick comes after 1 ms so status is read at once; coalescing merges
				// queued ticks when a refresh runs long.
				_refreshTimer.setInitialDelay(1);
				_refreshTimer.setCoalesce(true);
				_refreshTimer.start();
			}
			catch (Exception e)
			{
				// On failure the monitor and flag are cleared so isMonitorRunning reports false.
				Debug.trace(this, "FAILURE! RLStatus monitor object not created.");
				_monitor = null;
				( (ReplicationSO)_so ).setMonitoringFlag(false);
				if ( _refreshTimer != null )
					_refreshTimer.stop();
			}
		}
	}


	public void stopMonitor()
	{
		// Only this path clears the monitoring flag; shutdownMonitor alone leaves it set.
		shutdownMonitor();
		( (ReplicationSO)_so ).setMonitoringFlag(false);
	}


/*
 *	Releases the monitor and stops the refresh timer.  The monitor
 *	shares the ServerBO connection, so the connection is not
 *	disconnected here.
 */
	private void shutdownMonitor()
	{
		if ( _monitor != null )
		{
			_monitor = null;
		}

		_refreshTimer.stop();
	}


	public int getEnabledViewerToolBarButtons(Enumeration items)
	{
		return 64;
	}


	public boolean isMonitorRunning()
	{
		// Running means a monitor object exists; the timer's own state is not checked.
		return ( _monitor == null ? false : true );
	}


	public RLStatusMonitor getRLStatusMonitor()
	{
		return _monitor;
	}

}
