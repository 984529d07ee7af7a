/*
 * Shows and edits the permissions of users, groups and roles on one encryption key through a
 * permission grid. The combo chooses which list the grid shows. init loads five permission lists
 * from the SO and merges the public permissions into the group-list permissions, and refreshScreen
 * refills the grid from these stored lists on each combo change. Clicks, Enter or Space on
 * permission columns toggle cells and enable Apply, and deploy saves the grid back to the key. The
 * Properties button opens the property views of the selected grantees.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;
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

/**
 * EncryptionKeyPropPermissionsPage
 */
class EncryptionKeyPropPermissionsPage extends ASEBasePropertiesPage2 implements ActionListener
{

    /**
     * Created in init, so it is null until init runs.
     */
    private JPermissionGrid _grid;
    private PropGOPermissionPage _go;

    /**
     * Constructor
     */

    public EncryptionKeyPropPermissionsPage(EncryptionKeyProperties parent)
    {
        super(parent, new PropGOPermissionPage(), ASEUtils.getString("MSG_PERMISSIONS"));
        _go = (PropGOPermissionPage)getJPanel();

        // The combo is filled before this page listens to it, so the initial selection reaches no
        // handler here while _grid is still null.
        initComboBox();
        _go.permissionComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    }

    public String getHelpID()
	{
		return "HELP_EK_PROP_PERMISSIONS_1253";
	}

    public void init() throws SQLException
    {
        // The grid is built with the dialog as owner and the key's connection, and its table
        // becomes the scroll pane's view.
        _grid = new JPermissionGrid(getParent().getJDialog(), ((EncryptionKeySO)getSO()).getConnection());
        _go.objectsScrollPane.getViewport().setView(_grid.getTable());
		addKeyboardActions();
		addMouseActions();

        TableSelectionListener tl = new TableSelectionListener()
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

        _go.propertiesButton.setEnabled(false);
        _grid.getTable().getSelectionModel().addListSelectionListener(tl);

        ((EncryptionKeySO)getSO()).setUserPermissionList();
        ((EncryptionKeySO)getSO()).setGroupPermissionList();
        ((EncryptionKeySO)getSO()).setRolePermissionList();
        ((EncryptionKeySO)getSO()).setGroupListPermissionList();
        ((EncryptionKeySO)getSO()).setPublicListPermissionList();
        // All five lists are loaded first; the public list is then merged into the group-list
        // permissions, which the Users view shows alongside the user permissions.
        PermissionHelper.mergePublicPermission(((EncryptionKeySO)getSO()).getGroupListPermissionList(), ((EncryptionKeySO)getSO()).getPublicListPermissionList());

        refreshScreen();
    }


    /**
     *
     * Fill a JComboBox
     */
    public void initComboBox()
    {
        // The entry order fixes the index used elsewhere: 0 users, 1 groups, 2 roles.
        _go.permissionComboBox.setRenderer(new MyCellRenderer());

        ImageIcon userIcon, groupIcon, roleIcon;

        userIcon = UserBO.USER_ICON;
        groupIcon = GroupBO.GROUP_ICON;
        roleIcon = RoleBO.ROLE_ICON;

        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_USERS"),
            userIcon, JLabel.LEFT));
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_GROUPS"),
            groupIcon, JLabel.LEFT));
        _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_ROLES"),
            roleIcon, JLabel.LEFT));

        _go.permissionComboBox.setSelectedIndex(0);
    }


    public void refreshScreen()
    {
        int a_index = _go.permissionComboBox.getSelectedIndex();
        // Users are shown with the group-list permissions, groups with the public list, and roles
        // alone; Properties is disabled after any refill.
        if (a_index == 0)
            _grid.fillUserList(((EncryptionKeySO)getSO()).getUserPermissionList(),((EncryptionKeySO)getSO()).getGroupListPermissionList());

        else if (a_index == 1)
            _grid.fillGroupList(((EncryptionKeySO)getSO()).getGroupPermissionList(),((EncryptionKeySO)getSO()).getPublicListPermissionList());
        else if (a_index == 2)
            _grid.fillRoleList(((EncryptionKeySO)getSO()).getRolePermissionList());

        _go.propertiesButton.setEnabled(false);
    }

    /**
     *
     * event
     */
    public void actionPerformed(ActionEvent e)
    {
        // Any event not from the Properties button comes from the combo and refills the grid.
        if(e.getSource() == _go.propertiesButton)
        {
            int a_index = _go.permissionComboBox.getSelectedIndex();
            int[] a_selIndeces = _grid.getTable().getSelectedRows();
            // The container's parent is the database; role properties need the server, which is
            // two levels further up through the databases container.
            DatabaseBO _db = (DatabaseBO)((EncryptionKeysCtrBO)getParentCtr()).getParent();

            if(a_index == 0)
            {
                // Column 0 holds the grantee name, which is used to open that grantee's
                // properties.
                for(int i = 0; i < a_selIndeces.length;i++)
                    ContainerViewBO.openUserProperties(_db, (String)_grid.getTable().getValueAt(a_selIndeces[i], 0));
            }
            else if(a_index == 1)
            {
                for(int i = 0; i < a_selIndeces.length;i++)
                    ContainerViewBO.openGroupProperties(_db, (String)_grid.getTable().getValueAt(a_selIndeces[i], 0));
            }

            if(a_index == 2)
            {
                for(int i = 0; i < a_selIndeces.length;i++)
                {
                    String a_roleName = (String)_grid.getTable().getValueAt(a_selIndeces[i], 0);
                    ServerBO _ser = (ServerBO)((DatabasesCtrBO)_db.getParent()).getParent();
                    ContainerViewBO.openRoleProperties(_ser, a_roleName);
                }
            }
        }
        else
            refreshScreen();
    }

    private void addKeyboardActions()
	{
		ActionListener myAction = new ActionListener()
		{	public void actionPerformed(ActionEvent e)
			{	int row = _grid.getTable().getSelectedRow();
				int col = _grid.getTable().getSelectedColumn();
				// Column 0 is the name column, so only permission columns toggle; the keys act
				// only while the table has focus.
				if (col > 0)
				{	_grid.onClickedCell(row, col);
					enableApplyButton(true);
				}
			}
		};

		_grid.getTable().registerKeyboardAction(myAction, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
		_grid.getTable().registerKeyboardAction(myAction, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
	}

	private void addMouseActions()
	{	MouseAdapter mouseAction = new MouseAdapter()
		{	public void mouseReleased(MouseEvent e)
			{	int col = _grid.getTable().columnAtPoint(e.getPoint());
				int row = _grid.getTable().rowAtPoint(e.getPoint());
				// rowAtPoint and columnAtPoint return -1 outside the table, so releases there are
				// ignored.
				if (row >= 0 && col >= 0)
				{	if (col > 0)
				    {	_grid.onClickedCell(row, col);
                        enableApplyButton(true);
                    }
				}
			}
		};

		_grid.getTable().addMouseListener(mouseAction);
	}

	/**
	 *
	 * deploy
	 */
	public boolean deploy()
	{
		// Saves only when getInitOK reports a successful init; true is returned either way.
		if (getInitOK())
            _grid.savePermission((EncryptionKeySO)getSO(), ((EncryptionKeySO)getSO()).getDatabaseName());

        return true;
	}


    /**
     *
     * release resources
     */
    public void releaseResources()
    {
        // Removes the two listeners added in the constructor before the base class releases the
        // rest.
        if (_go != null)
        {
            _go.permissionComboBox.removeActionListener(this);
            _go.propertiesButton.removeActionListener(this);
            _go = null;
        }

        super.releaseResources();
    }
}
