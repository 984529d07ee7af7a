/*
 * Shows and edits a group's permissions on database objects in a permission grid, one object type
 * at a time. The combo box lists tables, stored procedures, views and ESPs, plus encryption keys
 * when the connection has them enabled. Its selected index picks which pair of permission lists
 * from the group object refreshScreen loads into the grid. Mouse releases and ENTER or SPACE on
 * any column after the first toggle a cell through the grid and enable Apply; deploy hands the
 * grid's state to savePermission. The properties button opens the property dialog for each
 * selected object.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.GroupsCtrBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.util.perm.ESPPermission;
import com.sybase.aseplugin.util.perm.EncryptionKeyPermission;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.ProcedurePermission;
import com.sybase.aseplugin.util.perm.TablePermission;
import com.sybase.aseplugin.util.perm.ViewPermission;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

class GroupPermissionBOPage
	extends ASEBasePropertiesPage2
	implements ActionListener
{

	/**
	 * Created in init, not in the constructor, so it stays null until init runs.
	 */
	private JPermissionGrid _grid;
	private PropGOPermissionPage _go = (PropGOPermissionPage) getJPanel();

	public GroupPermissionBOPage(GroupProperties props)
	{
		super(props, new PropGOPermissionPage(), ASEUtils
		        .getString("MSG_OBJECT_PERMISSION"));
		// The combo is filled before its action listener is attached. Any event fired by
		// setSelectedIndex(0) while filling therefore cannot reach refreshScreen while _grid is
		// still null.
		initComboBox(getConnection().isEncryptedKeyEnabled());
		_go.permissionComboBox.addActionListener(this);
		_go.propertiesButton.addActionListener(this);
	}

	public String getHelpID()
	{
		return "HELP_GROUP_PROP_OBJECT_PERMISSIONS_1253";
	}

	public void init()
	        throws SQLException
	{
		_grid =
		        new JPermissionGrid(getParent().getJDialog(), ((GroupSO) getSO())
		                .getConnection());

		// These three legend icons are hidden on this page.
		_go.iconGroupLabel.setVisible(false);
		_go.iconGrantWithGrantOptionLabel.setVisible(false);
		_go.iconRevokeWithCascadeLabel.setVisible(false);

		_go.objectsScrollPane.getViewport().setView(_grid.getTable());

		// Both key and mouse handlers read _grid, so they are installed only after it exists.
		this.addKeyboardActions();
		this.addMouseActions();

		TableSelectionListener tableListener = new TableSelectionListener()
		{
			public void deSelectAction()
			{
				_go.propertiesButton.setEnabled(false);
			}

			public void selectAction()
			{
				_go.propertiesButton.setEnabled(true);
			}
		};
		// Starts disabled; the listener enables it only once a grid row is selected.
		_go.propertiesButton.setEnabled(false);
		_grid.getTable().getSelectionModel().addListSelectionListener(
		                                                              tableListener);

		((GroupSO) getSO())
		        .setPermissionLists(getConnection().isEncryptedKeyEnabled());
		((GroupSO) getSO())
		        .setGroupPermissionLists(getConnection().isEncryptedKeyEnabled());

		// The group object's object and group permission lists are loaded just above because
		// refreshScreen reads them; calling it earlier would fill the grid from lists not yet set.
		refreshScreen();
	}

	/**
	 * The order of items added here defines indices 0 to 4, which refreshScreen and
	 * actionPerformed branch on, so reordering items requires changing both. Index 4 exists only
	 * when enableEncryption is true; without it the encryption branches are never reached.
	 */
	public void initComboBox(boolean enableEncryption)
	{
		_go.permissionComboBox.setRenderer(new MyCellRenderer());

		ImageIcon tableIcon = new ImageIcon(ASEImages.getTableSmallImage());
		ImageIcon procedureIcon = new ImageIcon(ASEImages
		        .getStoredProcedureSmallImage());
		ImageIcon viewIcon = new ImageIcon(ASEImages.getViewSmallImage());
		ImageIcon espIcon = new ImageIcon(ASEImages.getEspSmallImage());
		ImageIcon encrKeyIcon = new ImageIcon(ASEImages
		        .getEncryptionKeySmallImage());

		// Clearing first means a repeated call does not duplicate the entries.
		_go.permissionComboBox.clear();
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
		        .getString("DNAME_TABLES"), tableIcon, SwingConstants.LEFT));
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
		        .getString("DNAME_STORED_PROCEDURES"), procedureIcon,
		                                          SwingConstants.LEFT));
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
		        .getString("DNAME_VIEWS"), viewIcon, SwingConstants.LEFT));
		_go.permissionComboBox.addItem(new JLabel(ASEUtils
		        .getString("DNAME_ESPS"), espIcon, SwingConstants.LEFT));
		if (enableEncryption)
		{
			_go.permissionComboBox.addItem(new JLabel(ASEUtils
			        .getString("DNAME_ENCRYPTION_KEYS"), encrKeyIcon,
			                                          SwingConstants.LEFT));
		}
		_go.permissionComboBox.setSelectedIndex(0);
	}

	public void refreshScreen()
	{
		// Each branch passes the group's object permission list and group permission list for one
		// object type, plus the group itself. An index outside 0 to 4 leaves the grid as it was.
		int index = _go.permissionComboBox.getSelectedIndex();
		if (index == 0)
			_grid.fillTableList(((GroupSO) getSO()).getTablePermissionList(),
			                    ((GroupSO) getSO()).getTableGroupPermissionList(),
			                    (GroupSO) getSO());

		else if (index == 1)
			_grid.fillProcedureList(((GroupSO) getSO())
			        .getProcedurePermissionList(), ((GroupSO) getSO())
			        .getProcedureGroupPermissionList(), (GroupSO) getSO());

		else if (index == 2)
			_grid.fillViewList(((GroupSO) getSO()).getViewPermissionList(),
			                   ((GroupSO) getSO()).getViewGroupPermissionList(),
			                   (GroupSO) getSO());

		else if (index == 3)
			_grid.fillESPList(((GroupSO) getSO()).getEspPermissionList(),
			                  ((GroupSO) getSO()).getEspGroupPermissionList(),
			                  (GroupSO) getSO());

		else if (index == 4)
			_grid
			        .fillEncryptionKeyList(((GroupSO) getSO())
			                .getEncryptionKeyPermissionList(), ((GroupSO) getSO())
			                .getEncryptionKeyGroupPermissionList(),
			                               (GroupSO) getSO());
		// The grid contents just changed, so an earlier selection no longer names the same object
		// and the button is reset.
		_go.propertiesButton.setEnabled(false);
	}

	public void actionPerformed(ActionEvent ae)
	{
		// openPropertiesButton pressed
		if (ae.getSource() == _go.propertiesButton)
		{
			// The same row index is used for the name in the grid's first column and for the
			// permission object at that position in the group's list, so grid rows must be in list
			// order. For example, selected row 2 reads the name from grid row 2 and the owner from
			// element 2 of the table permission list.
			int index = _go.permissionComboBox.getSelectedIndex();
			int[] rows = _grid.getTable().getSelectedRows();

			// As on the general page, the parent container's parent is cast to the database
			// container.
			DatabaseBO dbContainer =
			        (DatabaseBO) ((GroupsCtrBO) getParentCtr()).getParent();

			if (index == 0)
			{
				for (int i = 0; i < rows.length; i++)
				{
					String tabObj = (String) _grid.getTable().getValueAt(rows[i], 0);
					ContainerViewBO.openTableProperties(dbContainer,
					                                    ((TablePermission) ((GroupSO) getSO())
					                                            .getTablePermissionList()
					                                            .elementAt(rows[i])).getOwner(),
					                                    tabObj);
				}
			}
			else
			if (index == 1)
			{
				for (int i = 0; i < rows.length; i++)
				{
					String procedure =
					        (String) _grid.getTable().getValueAt(rows[i], 0);
					ContainerViewBO.openStoredProcedureProperties(dbContainer,
					                                              ((ProcedurePermission) ((GroupSO) getSO())
					                                                      .getProcedurePermissionList()
					                                                      .elementAt(rows[i])).getOwner(),
					                                              procedure);
				}
			}
			else
			if (index == 2)
			{
				for (int i = 0; i < rows.length; i++)
				{
					String view =
					        (String) _grid.getTable().getValueAt(rows[i], 0);
					ContainerViewBO.openViewProperties(dbContainer,
					                                   ((ViewPermission) ((GroupSO) getSO())
					                                           .getViewPermissionList()
					                                           .elementAt(rows[i])).getOwner(),
					                                   view);
				}
			}
			else
			if (index == 3)
			{
				for (int i = 0; i < rows.length; i++)
				{
					String esp =
					        (String) _grid.getTable().getValueAt(rows[i], 0);
					ContainerViewBO.openESPProperties(dbContainer,
					                                  ((ESPPermission) ((GroupSO) getSO())
					                                          .getEspPermissionList()
					                                          .elementAt(rows[i])).getOwner(),
					                                  esp);
				}
			}
			else
			if (index == 4)
			{
				// For encryption keys the dialog also needs the database name, taken from the
				// database container's object, and a new encryption keys container built around
				// the database container.
				for (int i = 0; i < rows.length; i++)
				{
					String databaseName =
					        ((DatabaseSO) dbContainer.getSO()).getName();
					String owner =
					        ((EncryptionKeyPermission) ((GroupSO) getSO())
					                .getEncryptionKeyPermissionList().elementAt(
					                                                            rows[i]))
					                .getOwner();
					String keyName =
					        (String) _grid.getTable().getValueAt(rows[i], 0);

					ContainerViewBO.openEncryptionKeyProperties(new EncryptionKeysCtrBO(
					        dbContainer), databaseName, owner, keyName);
				}
			}
		}
		// permission type changed in the combo box
		else
		{
			// Any event not from the properties button, in practice a combo box change, reloads
			// the grid for the selected type.
			refreshScreen();
		}
	}

	private void addKeyboardActions()
	{
		// ENTER and SPACE share this listener. It acts on the lead selected cell and ignores
		// column 0, which holds the object name.
		ActionListener actionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				int row = _grid.getTable().getSelectedRow();
				int col = _grid.getTable().getSelectedColumn();

				if (col > 0)
				{
					_grid.onClickedCell(row, col);
					enableApplyButton(true);
				}
			}
		};

		// register the actionlistener for the ENTER key
		_grid.getTable().registerKeyboardAction(
		                                        actionListener,
		                                        KeyStroke.getKeyStroke(
		                                                               KeyEvent.VK_ENTER,
		                                                               0),
		                                        JComponent.WHEN_FOCUSED);

		// register the actionlistener for the SPACE key
		_grid.getTable().registerKeyboardAction(
		                                        actionListener,
		                                        KeyStroke.getKeyStroke(
		                                                               KeyEvent.VK_SPACE,
		                                                               0),
		                                        JComponent.WHEN_FOCUSED);
	}

	private void addMouseActions()
	{
		MouseAdapter mouseAdapter = new MouseAdapter()
		{
			public void mouseReleased(MouseEvent mouseEvent)
			{
				// columnAtPoint and rowAtPoint return -1 when the release falls outside any cell,
				// which the check below filters out.
				int column =
				        _grid.getTable().columnAtPoint(mouseEvent.getPoint());
				int row =
				        _grid.getTable().rowAtPoint(mouseEvent.getPoint());

				/*
				* mouse released, row and/or column not set
				*/
				if (row < 0 || column < 0)
				{
					return;
				}

				int col = column;
				// Column 0 is the object name and is never toggled. A release on any other cell
				// flips it; for example, row 3, column 2 calls onClickedCell(3, 2).
				if (col > 0)
				{
					_grid.onClickedCell(row, col);
					enableApplyButton(true);
				}
				return;
			}
		};

		_grid.getTable().addMouseListener(mouseAdapter);
	}

	public boolean deploy()
	{
		// Returns the grid's own success flag; the database name comes from the group object.
		return _grid.savePermission((GroupSO) getSO(), ((GroupSO) getSO())
		        .getDatabaseName());
	}

	public void releaseResources()
	{
		// As on the general page, the null check makes a second release harmless.
		if (_go != null)
		{
			_go.permissionComboBox.removeActionListener(this);
			_go.propertiesButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
		}
		super.releaseResources();
	}
}
