/*
 * Runs a modal four-page wizard that collects a replication connection's type, server, database
 * and maintenance user into one ConnectionSO, then creates it on deploy. Each page stores its
 * choice in that shared object on Next. Later pages read it when they fill their combos, so the
 * page order in getPages matters: page 2 lists servers and databases by the type from page 1, and
 * page 3 lists logins by the database or server from page 2. The last page only formats the stored
 * values as a summary.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ReplicationBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ConnWizGOPage1;
import com.sybase.aseplugin.go.wiz.ConnWizGOPage2;
import com.sybase.aseplugin.go.wiz.ConnWizGOPage3;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * ConnectionWizard is responsible for rendering the appropriate panels
 */

public class  ConnectionWizard
	extends ASEBaseWizardDialog2
{
	/**
	 * Taken from getParent and used twice: deploy refreshes it, and page 2 asks it whether a
	 * connection already exists so that database can be left out.
	 */
	private ReplicationBO _repBO;
	private ConnectionSO _connSO;
	
	/** 
	 * Render ConnectionWizard within the specified container.
	 *@param compForDialogParent Container to use for dialog parent.
	 *@param wizDialog Wizard dialog to render.
	 *@return true if the wizard was not cancelled, false if cancelled.
	 */

	public static boolean showDialog( Container compForDialogParent, ASEBaseWizardDialog2 wizDialog )
	{
		// The link goes both ways: the wizard keeps the dialog support, and the support uses the
		// wizard as its controller, so render can call back into the pages.
		SCDialogSupport ds = Support.createDialogSupport( compForDialogParent );
		wizDialog.setDialogSupport( ds );
		ds.setDialogController( wizDialog );

		ds.setResizable( true );
		ds.setStandardButtons( true );
		ds.setHelpButton( false );
		ds.setModal( true );
		// Since the dialog is modal, render blocks until the user finishes or cancels, and its
		// result is returned unchanged.
		boolean retValue = ds.render();

		return retValue;
	}
	
	public ConnectionWizard( ConnectionSO connSO, SCContainer2 container )
	{
		super( connSO, container );
		// The cast throws ClassCastException if getParent returns anything other than a
		// ReplicationBO.
		_repBO = (ReplicationBO) this.getParent();
		_connSO = connSO;
	}
	public SCPageController[] getPages()
	{
		// Array order is page order; pages 2 to 4 depend on values that earlier pages store in the
		// ConnectionSO on Next.
		return new SCPageController[]
			{
			new ConnectionWizBOPage1( this ),
			new ConnectionWizBOPage2( this ),
			new ConnectionWizBOPage3( this ),
			new ConnectionWizBOPage4( this )
			};
	}
    public boolean deploy()
    {
		try
		{
			// Creating before refreshing lets the refreshed parent include the new connection. If
			// either call throws SQLException, refresh is skipped, the message is shown on one
			// line with newlines turned into spaces, and false is returned.
			_connSO.create();
			_repBO.refresh();
		}
		catch( SQLException e )
		{
			Support.showError( getConnection(), getClass(), getJDialog(), ASEMessageText.toString( e ).replace('\n', ' ' ) );
			return false;
		}
		return true;
	}
	public ConnectionSO getMySO()
	{
		return _connSO;
	}
	public ReplicationBO getParentBO()
	{
		return _repBO;
	}
	public void releaseResources()
	{
		_repBO = null;
		_connSO = null;
		super.releaseResources();
	}
	
	
	class ConnectionWizBOPage1 extends ASEBaseWizardPage2
	{
		private ConnWizGOPage1 _panel;
		
		public ConnectionWizBOPage1( ConnectionWizard wizard )
		{
			super( wizard, new ConnWizGOPage1(), ASEUtils.getString( "MSG_ADD_CONN_WIZ_TITLE" ) );
			_panel = (ConnWizGOPage1)getJPanel();
		}
		public int onWizardNext()
		{
			// If neither radio button is selected, only the assertion runs; the type is left
			// unchanged and the wizard still advances.
			if ( _panel.radioPrimary.isSelected() )
			{
				getMySO().setPrimaryConnType();
			}
			else if ( _panel.radioReplicate.isSelected() )
			{
				getMySO().setReplicateConnType();
			}
			else
			{
				Debug.wassert( false, this, "Neither the primary or the replicate button is set" );
			}
			
			return super.onWizardNext();
		}
		public void releaseResources()
		{
			_panel.releaseResources();
			_panel = null;
			super.releaseResources();
		}
	}
	
	class ConnectionWizBOPage2 extends ASEBaseWizardPage2
		implements ActionListener
	{
		private ConnWizGOPage2 _panel;
		
		public ConnectionWizBOPage2( ConnectionWizard wizard )
		{
			super( wizard, new ConnWizGOPage2(), ASEUtils.getString( "MSG_ADD_CONN_WIZ_SERVER" ) );
			_panel = (ConnWizGOPage2)getJPanel();
			// The combo items are JLabels with icons, so both combos use this renderer.
			_panel.comboServer.setRenderer( new MyCellRenderer() );
			_panel.comboDatabase.setRenderer( new MyCellRenderer() );
			_panel.comboDatabase.addActionListener( this );
			_panel.comboServer.addActionListener( this );
		}
		public void enableComponents()
		{
			String server = getServer();
			String db = getDatabase();
			// Both names must be longer than one character, so a one-letter server name such as
			// "A" keeps Next disabled.
			enableNextButton( server != null && server.length() > 1 && 
					db != null && db.length() > 1 );
			
			try
			{
				ASConnection con = getMySO().getConnection();
				if ( getMySO().isPrimary() )
				{
					// a primary connection can only list local servers.
					setServers( RLMetaData.getLocalServers( con ) );
				}
				else if ( getMySO().isReplicate() )
				{
					setServers( RLMetaData.getRemoteServers( con ) );
				}
				else
				{
					Debug.wassert( false, this, "Invalid Connection Type" );
				}
				
				// The database list is reloaded here because setServers detaches this page's
				// listener, so rebuilding the server combo never triggers LoadDatabases on its
				// own.
				LoadDatabases();
			}
			catch( SQLException e )
			{
				Support.showDetailsError( getConnection(), getClass(), getJDialog(), ASEMessageText.toString( e ), e );
			}
		}
		public void actionPerformed( ActionEvent evt )
		{
			// Only a server change reloads databases; a database change just rechecks whether Next
			// may be enabled.
			if ( evt.getSource() == _panel.comboServer )
			{
				LoadDatabases();
			}
			
			String server = getServer();
			String db = getDatabase();
			enableNextButton( server != null && server.length() > 1 && 
					db != null && db.length() > 1 );
		}
		public int onWizardNext()
		{
			String server = getServer();
			String db = getDatabase();
			// Only assertions guard these values; they are stored even when null or blank.
			Debug.wassert( server != null && server.length() > 0, this, "Server name is null or blank" );
			Debug.wassert( db != null && db.length() > 0, this, "Database name is null or blank" );
			getMySO().setServer( server );
			getMySO().setDatabase( db );
			
			return super.onWizardNext();
		}
		public boolean onWizardBack()
		{
			String server = getServer();
			String db = getDatabase();
			// Only non-empty choices are saved, so when the page is shown again setServers and
			// setDatabases can reselect them by matching the stored names.
			if ( server != null && server.length() > 0 )
			{
				getMySO().setServer( server );
			}
			if ( db != null && db.length() > 0 )
			{
				getMySO().setDatabase( db );
			}
			return super.onWizardBack();
		}
		/**
		 * Primary connections list the current connection's databases; replicate connections need
		 * a selected remote server, and with none the database combo keeps its previous items.
		 */
		private void LoadDatabases()
		{
			try
			{
				ASConnection con = getMySO().getConnection();
				Vector dbNames = null;
				if ( getMySO().isPrimary() )
				{
					dbNames = RLMetaData.getDatabases( con );
					setDatabases( dbNames, getServer() );
				}
				else if ( getMySO().isReplicate() )
				{
					String server = getServer();
					if ( server != null && server.length() > 0 )
					{
						dbNames = RLMetaData.getRemoteDatabases( con, server );
						setDatabases( dbNames, server );
					}
				}
				else
				{
					Debug.wassert( false, this, "Invalid Connection Type" );
				}
			}
			catch( SQLException e )
			{
				Support.showDetailsError( getConnection(), getClass(), getJDialog(), ASEMessageText.toString( e ), e );
			}
		}
		private String getServer()
		{
			String ret = null;
			// Returns null when nothing is selected; otherwise the label text is the server name.
			JLabel label =((JLabel) _panel.comboServer.getSelectedItem());
			if ( label != null )
			{
				ret = label.getText();
			}
			return ret;
		}
		private void setServers( Vector servers )
		{
			// The listener is removed so that clearing, adding and selecting items does not call
			// LoadDatabases once per event; it is attached again at the end.
			_panel.comboServer.removeActionListener( this );
			if ( _panel.comboServer.getItemCount() > 0 )
			{
				_panel.comboServer.removeAllItems();
			}
			String selectedServer = getMySO().getServer();
			if ( selectedServer == null )
			{
				// A null stored server becomes an empty string, so equals below gets a non-null
				// argument.
				selectedServer = "";
			}
			JLabel selectedLabel = null;
			ImageIcon ii = new ImageIcon(ASEImages.getServerSmallImage());
			for( int i = 0; i < servers.size(); i++ )
			{
				JLabel label = new JLabel( (String) servers.elementAt( i ), ii, JLabel.CENTER );
				_panel.comboServer.addItem( label );
				// If no name matches, no explicit selection is made, and the combo keeps whatever
				// it selected while items were added.
				if ( servers.elementAt( i ).equals( selectedServer ) )
				{
					selectedLabel = label; // retain current server
				}
			}
			if ( selectedLabel != null )
			{
				_panel.comboServer.setSelectedItem( selectedLabel );
			}

			_panel.comboServer.addActionListener( this );
		}
		private String getDatabase()
		{
			String ret = null;
			JLabel label =((JLabel) _panel.comboDatabase.getSelectedItem());
			if ( label != null )
			{
				ret = label.getText();
			}
			return ret;
		}
		private void setDatabases( Vector databases, String server )
		{
			// With no server, the method returns without clearing the combo, so the old list
			// stays.
			if ( server == null || server.length() == 0 )
			{
				return;
			}

			if ( _panel.comboDatabase.getItemCount() > 0 )
			{
				_panel.comboDatabase.removeAllItems();
			}

			String selectedDatabase = getMySO().getDatabase();
			if ( selectedDatabase == null )
			{
				selectedDatabase = "";
			}
			JLabel selectedLabel = null;
			ImageIcon ii = new ImageIcon(ASEImages.getDatabaseSmallImage());
			for( int i = 0; i < databases.size(); i++ )
			{
				String sysName = ConnectionSO.formatName( server, (String) databases.elementAt( i ) );
				// A database that already has a connection under the parent is omitted, matched on
				// the name built by ConnectionSO.formatName. The listener stays attached here, so
				// each change fires actionPerformed, which only rechecks Next.
				if ( !getParentBO().childExists( sysName ) )
				{
					JLabel label = new JLabel( (String) databases.elementAt( i ), ii, JLabel.CENTER );
					_panel.comboDatabase.addItem( label );
					if ( databases.elementAt( i ).equals( selectedDatabase ) )
					{
						selectedLabel = label; // retain current database
					}
				}
			}
			if ( selectedLabel != null )
			{
				_panel.comboDatabase.setSelectedItem( selectedLabel );
			}
		}
		public void releaseResources()
		{
			_panel.releaseResources();
			_panel = null;
			super.releaseResources();
		}
	}
	
	class ConnectionWizBOPage3 extends ASEBaseWizardPage2
	{
		private ConnWizGOPage3 _panel;

		public ConnectionWizBOPage3( ConnectionWizard wizard )
		{
			super( wizard, new ConnWizGOPage3(), ASEUtils.getString( "MSG_ADD_CONN_WIZ_USER" ) );
			_panel = (ConnWizGOPage3)getJPanel();
			_panel.comboUser.setRenderer( new MyCellRenderer() );
		}
		public void enableComponents()
		{
			try
			{
				ASConnection con = getMySO().getConnection();
				Vector loginNames = null;
				if ( getMySO().isPrimary() )
				{
					loginNames = RLMetaData.getLogins( con, getMySO().getDatabase() );
					// The default user is placed at index 0 so that setUsers can fall back to it
					// when the stored maintenance user is not in the list.
					loginNames.insertElementAt( new String( ASEUtils.getString( "REP_CONN_DEFAULT_USER" ) ), 0 );
					setUsers( loginNames );
				}
				else if ( getMySO().isReplicate() )
				{
					// Replicate connections list logins of the selected remote server; primary
					// ones list logins of the selected database.
					loginNames = RLMetaData.getRemoteLogins( con, getMySO().getServer() );
					loginNames.insertElementAt( new String( ASEUtils.getString( "REP_CONN_DEFAULT_USER" ) ), 0 );
					setUsers( loginNames );
				}
				else
				{
					Debug.wassert( false, this, "Invalid Connection Type" );
				}
			}
			catch( SQLException e )
			{
				Support.showDetailsError( getConnection(), getClass(), getJDialog(), ASEMessageText.toString( e ), e );
			}
		}
		public int onWizardNext()
		{
			String user = getUser();
			// Only an assertion guards the user; it is stored even when blank.
			Debug.wassert( user != null && user.length() > 0, this, "Maintenance user is null or blank" );
			getMySO().setMaintUser( user );
			
			return super.onWizardNext();
		}
		public boolean onWizardBack()
		{
			String user = getUser();
			// Unlike page 2, the user is saved even when null.
			getMySO().setMaintUser( user );
			return super.onWizardBack();
		}
		private String getUser()
		{
			String ret = null;
			JLabel label =((JLabel) _panel.comboUser.getSelectedItem());
			if ( label != null )
			{
				ret = label.getText();
			}
			return ret;
		}
		private void setUsers( Vector users )
		{
			if ( _panel.comboUser.getItemCount() > 0 )
			{
				_panel.comboUser.removeAllItems();
			}
			String selectedUser = getMySO().getMaintUser();
			if ( selectedUser == null )
			{
				selectedUser = "";
			}
			JLabel selectedLabel = null;
			ImageIcon ii = new ImageIcon(ASEImages.getUserSmallImage());
			for( int i = 0; i < users.size(); i++ )
			{
				JLabel label = new JLabel( (String) users.elementAt( i ), ii, JLabel.CENTER );
				_panel.comboUser.addItem( label );
				if ( users.elementAt( i ).equals( selectedUser ) )
				{
					selectedLabel = label; // retain current user
				}
			}
			if ( selectedLabel != null )
			{
				_panel.comboUser.setSelectedItem( selectedLabel );
			}
			else if ( users.size() > 0 )
			{
				_panel.comboUser.setSelectedIndex( 0 );
			}
		}
		public void releaseResources()
		{
			_panel.releaseResources();
			_panel = null;
			super.releaseResources();
		}
}
	
	class ConnectionWizBOPage4 extends SummaryWizBOPage
	{
		public ConnectionWizBOPage4( ConnectionWizard wizard )
		{
			super( wizard, ASEImages.getRemoteServerWizardImage() );
		}
		public void enableComponents()
		{
			String keyConnType = ASEUtils.getString( "SUM_CONN_CONNECTION_TYPE" );
			String connType = new ASEMessageText( keyConnType, getMySO().getTypeString() ).toString();
			String keyConnServer = ASEUtils.getString( "SUM_CONN_SERVER" );
			ASEMessageText connServer = new ASEMessageText( keyConnServer, getMySO().getServer() );
			String keyConnDatabase = ASEUtils.getString( "SUM_CONN_DATABASE" );
			ASEMessageText connDatabase = new ASEMessageText( keyConnDatabase, getMySO().getDatabase() );
			String keyConnUser = ASEUtils.getString( "SUM_CONN_MAINT_USER" );
			ASEMessageText connUser = new ASEMessageText( keyConnUser, getMySO().getMaintUser() );
			// The four formatted lines are joined with no separator, so any line breaks must come
			// from the message texts.
			String summary = connType + connServer.toString() + connDatabase.toString() + connUser.toString();
			setSummaryInfo( summary );
		}
	}
}
