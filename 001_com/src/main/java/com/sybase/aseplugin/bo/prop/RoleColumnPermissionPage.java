/*
 * Shows a role's column-level permissions for one table at a time, picked through a database combo
 * box and a table combo box that depends on it. The constructor fills both combo boxes, and init
 * then builds the permission grid, installs the keyboard, mouse and combo/button listeners and
 * loads the grid through refreshScreen. Picking a database reloads the table list and the grid,
 * while picking a table reloads only the grid. Clicks and Enter/Space on permission cells go to
 * the grid and enable Apply, and deploy saves the grid's permissions for the selected database.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropColumnGOPermissionPage;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Properties page that shows the column-level permissions of a role
 * 
 */
class RoleColumnPermissionPage extends ASEBasePropertiesPage2 implements ActionListener
{

	JPermissionGrid _grid;

	private PropColumnGOPermissionPage _go;

	/**
	 * constructor call the base class
	 */
	public RoleColumnPermissionPage( RoleProperties properties )
	{
		super( properties, new PropColumnGOPermissionPage(), MessageText.getString( "MSG_COLUMN_PERMISSION" ) );
		_go = (PropColumnGOPermissionPage)getJPanel();
		// The combo boxes are filled before init creates _grid, and their listeners are only added
		// in init, so these early selections never reach refreshScreen.
		initComboBox();
	}

	public String getHelpID()
	{
		return "HELP_ROLE_PROP_COLUMN_PERMISSIONS_1253";
	}

	/**
	 * initialize this page
	 */
	public void init() throws SQLException
	{
		// create the JPermissionGrid class;
		_grid = new JPermissionGrid( getParent().getJDialog(), getSO().getConnection() );

		// show the grid's table in the scroll pane
		_go.objectsScrollPane.getViewport().setView( _grid.getTable() );

		// Keyboard and mouse handlers are installed only after the grid exists, because both read
		// _grid.getTable().
		addKeyboardActions();

		addMouseActions();

		// listen to the combo boxes and the properties button
		_go.databaseComboBox.addActionListener( this );
		// These listeners are attached here, after the grid exists, so a later combo change can
		// safely call refreshScreen.
		_go.tableComboBox.addActionListener( this );

		_go.propertiesButton.addActionListener( this );

		// The Properties button is enabled by selectAction and disabled by deSelectAction,
		// following the grid's row selection.
		TableSelectionListener selectionListener = new TableSelectionListener()
		{
			public void deSelectAction()
			{
				_go.propertiesButton.setEnabled( false );
			}

			public void selectAction()
			{
				_go.propertiesButton.setEnabled( true );
			}
		};

		// No row is selected yet, so the button starts disabled.
		_go.propertiesButton.setEnabled( false );
		_grid.getTable().getSelectionModel().addListSelectionListener( selectionListener );

		refreshScreen();
	}

	public void initComboBox()
	{
		_go.databaseLabel.setVisible( true );
		_go.databaseComboBox.setVisible( true );

		_go.databaseComboBox.removeAllItems();
		_go.databaseComboBox.setRenderer( new MyCellRenderer() );
		Vector databaseNames = null;
		try
		{
			databaseNames = new Vector(((RoleSO) getSO()).getDBChoice());
		}
		catch( SQLException exception )
		{
			Support.showDetailsError( null, getClass(), getJDialog(), exception.getMessage(), exception );
		}

		ImageIcon sysDbImage = DatabaseBO.LOCAL_DATABASE_ICON;

		for( int i = 0; i < databaseNames.size(); i++ )
		{
			_go.databaseComboBox.addItem( new JLabel( (String)databaseNames.elementAt( i ), sysDbImage,
					SwingConstants.LEFT ) );
		}
		// The first database must be selected before initTableComboBox, because getDatabaseName
		// reads the selected item.
		_go.databaseComboBox.setSelectedIndex( 0 );
		initTableComboBox();
		if( _go.tableComboBox.getItemCount() > 0 )
			_go.tableComboBox.setSelectedIndex( 0 );
	}

	public String getDatabaseName()
	{
		// Combo items are JLabels, so the name is the label's text.
		return ((JLabel)_go.databaseComboBox.getSelectedItem()).getText();
	}

	public void initTableComboBox()
	{
		try
		{
			_go.tableComboBox.removeAllItems();
			_go.tableComboBox.setRenderer( new MyCellRenderer() );
			ImageIcon tableIcon = new ImageIcon( ASEImages.getTableSmallImage() );

			String dbName = getDatabaseName();
			// Entries are expected as "owner.table", the form parsed by refreshScreen and
			// actionPerformed.
			Enumeration names = ((RoleSO)getSO()).getTableList( dbName );

			while( names.hasMoreElements() )
			{
				String table = (String)names.nextElement();
				_go.tableComboBox.addItem( new JLabel( table, tableIcon, SwingConstants.LEFT ) );
			}
		}
		catch( SQLException exception )
		{
			Support.showDetailsError( null, getClass(), getJDialog(), exception.getMessage(), exception );
		}
	}

	public void refreshScreen()
	{
		// With no tables listed, the grid is left as it was.
		if( _go.tableComboBox.getItemCount() == 0 )
			return;
		String str = ((JLabel)_go.tableComboBox.getSelectedItem()).getText();
		// The entry is split at its first dot, so "dbo.sales" gives owner "dbo" and tableName
		// "sales".
		int pos = str.indexOf( "." );
		String owner = str.substring( 0, pos );
		String tableName = str.substring( pos + 1 );

		try
		{
			String dbName = getDatabaseName();
			((RoleSO)getSO()).setPermissionLists( dbName, tableName, owner, 0 );
			// The lists read here are the ones that setPermissionLists has just loaded for this
			// database, table and owner.
			_grid.fillColumnList( ((RoleSO)getSO()).getColumnRolePermissionList(), ((RoleSO)getSO())
					.getColumnPublicPermissionList(), (RoleSO)getSO() );
		}
		catch( SQLException exception )
		{
			Support.showDetailsError( null, getClass(), getJDialog(), exception.getMessage(), exception );
		}

		// Refilling the grid replaces its rows, so Properties stays disabled until a row is
		// selected again.
		_go.propertiesButton.setEnabled( false );
	}

	/**
	 * ActionListener: button selections etc.
	 */
	public void actionPerformed( ActionEvent e )
	{

		Object source = e.getSource();

		if( source == _go.propertiesButton )
		{
			// The database BO is found from the server of this connection and the selected
			// database name, then a column properties view is opened for each selected row.
			DatabaseBO dbBO = ContainerViewBO.getDatabaseBO( ContainerViewBO.getServerBO( getSO().getConnection()
					), getDatabaseName() );

			String str = ((JLabel)_go.tableComboBox.getSelectedItem()).getText();
			int pos = str.indexOf( "." );
			String owner = str.substring( 0, pos );
			String tableName = str.substring( pos + 1 );
			int indexList[] = _grid.getTable().getSelectedRows();
			for( int i = 0; i < indexList.length; i++ )
			{
				// Column 0 of the grid holds the column name.
				String columnName = (String)_grid.getTable().getValueAt( indexList[i], 0 );
				ContainerViewBO.openColumnProperties( ContainerViewBO.getTableBO( dbBO, owner, tableName ),
						columnName );
			}
		}
		else if( source == _go.databaseComboBox )
		{
			initTableComboBox();
			refreshScreen();
		}
		else if( source == _go.tableComboBox )
		{
			refreshScreen();
		}
	}

	/**
	 * adds KeyStrokes to JTable that allow Enter and the space bar to toggle
	 * the selected checkbox
	 */
	private void addKeyboardActions()
	{

		// create an instance of the ActionListener
		ActionListener actionListener = new ActionListener()
		{

			// this will be called when the user presses
			// Enter or Space on a cell.
			public void actionPerformed( ActionEvent e )
			{
				int row = _grid.getTable().getSelectedRow();

				int col = _grid.getTable().getSelectedColumn();

				// Column 0 holds the column name, so only the permission columns (col > 0) are
				// toggled, and each toggle enables Apply.
				if( col > 0 )
				{
					_grid.onClickedCell( row, col );

					enableApplyButton( true );
				}
			}
		};

		_grid.getTable()
				.registerKeyboardAction( actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ),
						JComponent.WHEN_FOCUSED );
		_grid.getTable()
				.registerKeyboardAction( actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ),
						JComponent.WHEN_FOCUSED );

	}

	private void addMouseActions()
	{
		// create an instance of the MouseAdapter
		MouseAdapter mouseAdapter = new MouseAdapter()
		{
			// this will be called when the user releases
			// the mouse button.

			public void mouseReleased( MouseEvent e )
			{
				int col = _grid.getTable().columnAtPoint( e.getPoint() );

				int row = _grid.getTable().rowAtPoint( e.getPoint() );

				// rowAtPoint and columnAtPoint return -1 when the release is outside any cell.
				if( row < 0 || col < 0 )
				{
					return;
				}

				if( col > 0 )
				{
					_grid.onClickedCell( row, col );

					enableApplyButton( true );
				}
			}
		};

		_grid.getTable().addMouseListener( mouseAdapter );
	}

	public boolean deploy()
	{
		// Permissions are saved under the currently selected database, and the page reports
		// success by returning true without checking a result.
		_grid.savePermission( (RoleSO)getSO(), getDatabaseName() );
		return true;
	}

}
