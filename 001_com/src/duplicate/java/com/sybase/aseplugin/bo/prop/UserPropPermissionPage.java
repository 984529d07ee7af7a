/*
 * Shows a user's object permissions in a grid, one object kind at a time, chosen in a combo box:
 * tables, procedures, views, ESPs, and encryption keys only when the server has them enabled. The
 * constructor fills the combo box. init() then builds the grid, wires the keyboard, mouse and
 * selection handlers, loads the user's own, group and public permission lists into the user
 * object, merges the public entries into each group list, and draws the selected kind. Cell edits
 * go to the grid and enable Apply, and deploy() hands the grid to savePermission. The properties
 * button opens the property dialogs of the selected objects.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.UsersCtrBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.aseplugin.util.perm.ESPPermission;
import com.sybase.aseplugin.util.perm.EncryptionKeyPermission;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;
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

/**
 * This class is responsible for showing permission page in user's properties
 * windows.
 */
class UserPropPermissionPage extends ASEBasePropertiesPage2 implements ActionListener {

    /**
     * Initialise variables and components.
     * 
     * @param sop
     *            parent
     */
    public UserPropPermissionPage(final UserProperties sop) {
        super(sop, new PropGOPermissionPage(), MessageText.getString("MSG_OBJECT_PERMISSION"));
        // The panel returned here is the PropGOPermissionPage passed to super; the cast gives
        // access to its combo box, button and scroll pane.
        this._go = (PropGOPermissionPage) this.getJPanel();

        // Runs in the constructor, before init(). The fifth combo entry exists only when the
        // server's encrypted-key flag is true, so index 4 in refreshScreen and actionPerformed is
        // reachable only then.
        this.initComboBox(((ServerSO) ContainerViewBO.getServerBO(this.getSO().getConnection().getDisplayName())
                .getSO()).isEncryptedKeyEnabled());
    }

    public String getHelpID() {
        return "HELP_USER_PROP_OBJECT_PERMISSIONS_1253"; //$NON-NLS-1$
    }

    public void init() throws SQLException {
        // The grid is created here rather than in the constructor, so refreshScreen,
        // actionPerformed and the input handlers all depend on init() having run first.
        this._grid = new JPermissionGrid(this.getParent().getJDialog());
        this._go.objectsScrollPane.getViewport().setView(this._grid.getTable());

        // Must follow grid creation, because both helpers register on the grid's table.
        this.addKeyboardActions();
        this.addMouseActions();

        // Registered after the constructor's setSelectedIndex(0), so that initial selection does
        // not trigger refreshScreen before the grid exists. The button shares this listener, and
        // actionPerformed tells the two apart by source.
        this._go.permissionComboBox.addActionListener(this);
        this._go.propertiesButton.addActionListener(this);

        // Keeps the properties button enabled only while a grid row is selected.
        TableSelectionListener selTableListener = new TableSelectionListener() {

            public void deSelectAction() {
                UserPropPermissionPage.this._go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                UserPropPermissionPage.this._go.propertiesButton.setEnabled(true);
            }

        };

        // Starts disabled because no row is selected yet.
        this._go.propertiesButton.setEnabled(false);
        this._grid.getTable().getSelectionModel().addListSelectionListener(selTableListener);

        // load permission list for user
        ((UserSO) this.getSO())
                .setPermissionLists(((ServerSO) ContainerViewBO.getServerBO(this.getSO().getConnection()
                        .getDisplayName()).getSO()).isEncryptedKeyEnabled());

        // load group permission list which's based on groups which the user is
        // a memeber
        ((UserSO) this.getSO())
                .setGroupPermissionList(((ServerSO) ContainerViewBO.getServerBO(this.getSO().getConnection()
                        .getDisplayName()).getSO()).isEncryptedKeyEnabled());

        // load public permission list
        ((UserSO) this.getSO()).setPublicPermissionList();

        // merge tables group permission list and public permssion list
        PermissionHelper.mergeTablePublicPermission(((UserSO) this.getSO()).getTableGroupPermissionList(),
                ((UserSO) this.getSO()).getPublicPermissionList());

        // merge procedure group permission list and public permssion list
        PermissionHelper.mergeProcedurePublicPermission(((UserSO) this.getSO()).getProcedureGroupPermissionList(),
                ((UserSO) this.getSO()).getPublicPermissionList());

        // merge view group permission list and public permssion list
        PermissionHelper.mergeViewPublicPermission(((UserSO) this.getSO()).getViewGroupPermissionList(),
                ((UserSO) this.getSO()).getPublicPermissionList());

        // merge ESP group permission list and public permssion list
        PermissionHelper.mergeESPPublicPermission(((UserSO) this.getSO()).getEspGroupPermissionList(),
                ((UserSO) this.getSO()).getPublicPermissionList());

        // Draws the kind currently selected in the combo box (tables, from the constructor) from
        // the lists just loaded and merged.
        this.refreshScreen();
    }

    /**
     * Initilise the combobox
     */
    public void initComboBox(final boolean isEncryptedKeyEnabled) {
        this._go.permissionComboBox.setRenderer(new MyCellRenderer());

        // icons for combobox
        ImageIcon table = new ImageIcon(ASEImages.getTableSmallImage());
        ImageIcon procedure = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        ImageIcon view = new ImageIcon(ASEImages.getViewSmallImage());
        ImageIcon esp = new ImageIcon(ASEImages.getEspSmallImage());
        ImageIcon encKey = new ImageIcon(ASEImages.getEncryptionKeySmallImage());

        // Clearing first keeps a repeated call from adding the entries twice.
        this._go.permissionComboBox.removeAllItems();
        // The third argument, 2, is SwingConstants.LEFT alignment. The order of these additions
        // fixes the indexes 0 to 4 that refreshScreen and actionPerformed branch on.
        this._go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_TABLES"), table, 2));
        this._go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_STOREDPROCEDURE"), procedure, 2));
        this._go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_VIEWS"), view, 2));
        this._go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ESPS"), esp, 2));
        if (isEncryptedKeyEnabled) {
            this._go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ENCRYPTION_KEY"), encKey, 2));
        }
        this._go.permissionComboBox.setSelectedIndex(0);

    }

    /**
     * Refresh screen.
     */
    public void refreshScreen() {

        // Index -1 (empty combo) or any value past the added entries matches no branch, so the
        // grid is left as it was.
        int index = this._go.permissionComboBox.getSelectedIndex();

        if (index == 0) { // table
            // Each fill receives the user's own list, the group list already merged with public
            // entries, and the user object.
            this._grid.fillTableList(((UserSO) this.getSO()).getTablePermissionList(),
                    ((UserSO) this.getSO()).getTableGroupPermissionList(), (UserSO) this.getSO());
        } else if (index == 1) { // procedure
            this._grid.fillProcedureList(((UserSO) this.getSO()).getProcedurePermissionList(),
                    ((UserSO) this.getSO()).getProcedureGroupPermissionList(), (UserSO) this.getSO());
        } else if (index == 2) { // view
            this._grid.fillViewList(((UserSO) this.getSO()).getViewPermissionList(),
                    ((UserSO) this.getSO()).getViewGroupPermissionList(), (UserSO) this.getSO());
        } else if (index == 3) { // ESP
            this._grid.fillESPList(((UserSO) this.getSO()).getEspPermissionList(),
                    ((UserSO) this.getSO()).getEspGroupPermissionList(), (UserSO) this.getSO());
        } else if (index == 4) { // Encryption Key
            this._grid.fillEncryptionKeyList(((UserSO) this.getSO()).getEncryptionKeyPermissionList(),
                    ((UserSO) this.getSO()).getEncryptionKeyGroupPermissionList(), (UserSO) this.getSO());
        }

        // Disabled after every redraw; the selection listener turns it back on when a row is
        // chosen.
        this._go.propertiesButton.setEnabled(false);
    }

    public void actionPerformed(final ActionEvent ae) {
        DatabaseBO dbBO;
        String Owner;
        String Name;
        int index;
        int[] rows;

        // Any source other than the properties button is treated as a combo box change.
        if (ae.getSource() == this._go.propertiesButton) {
            index = this._go.permissionComboBox.getSelectedIndex();
            // Each selected row opens its own dialog; an empty selection opens nothing.
            rows = this._grid.getTable().getSelectedRows();

            this._grid.getTable();

            // The page's container is taken as a UsersCtrBO, and its parent as the database the
            // object dialogs open against.
            dbBO = (DatabaseBO) ((UsersCtrBO) this.getParentCtr()).getParent();

            if (index == 0) { // table
                for (int i = 0; i < rows.length; i++) {
                    // The name comes from column 0 of the table, while the owner comes from the
                    // user's own list at the same index. Row i of the table is therefore taken to
                    // match element i of that list.
                    Name = (String) this._grid.getTable().getValueAt(rows[i], 0);
                    Owner = ((TablePermission) ((UserSO) this.getSO()).getTablePermissionList().elementAt(rows[i]))
                            .getOwner();
                    ContainerViewBO.openTableProperties(dbBO, Owner, Name);
                }
            } else if (index == 1) { // procedure
                for (int i = 0; i < rows.length; i++) {
                    Name = (String) this._grid.getTable().getValueAt(rows[i], 0);
                    Owner = ((ProcedurePermission) ((UserSO) this.getSO()).getProcedurePermissionList()
                            .elementAt(rows[i])).getOwner();
                    ContainerViewBO.openStoredProcedureProperties(dbBO, Owner, Name);
                }

            } else if (index == 2) { // view
                for (int i = 0; i < rows.length; i++) {
                    Name = (String) this._grid.getTable().getValueAt(rows[i], 0);
                    Owner = ((ViewPermission) ((UserSO) this.getSO()).getViewPermissionList().elementAt(rows[i]))
                            .getOwner();
                    ContainerViewBO.openViewProperties(dbBO, Owner, Name);
                }
            } else if (index == 3) { // esp
                for (int i = 0; i < rows.length; i++) {
                    Name = (String) this._grid.getTable().getValueAt(rows[i], 0);
                    Owner = ((ESPPermission) ((UserSO) this.getSO()).getEspPermissionList().elementAt(rows[i]))
                            .getOwner();
                    ContainerViewBO.openESPProperties(dbBO, Owner, Name);
                }

            } else if (index == 4) { // encryption key
                for (int i = 0; i < rows.length; i++) {
                    // The database name and a new EncryptionKeysCtrBO are built again for each
                    // selected key.
                    String dbName = ((DatabaseSO) dbBO.getSO()).getName();
                    Owner = ((EncryptionKeyPermission) ((UserSO) this.getSO()).getEncryptionKeyPermissionList()
                            .elementAt(rows[i])).getOwner();
                    Name = (String) this._grid.getTable().getValueAt(rows[i], 0);
                    ContainerViewBO
                            .openEncryptionKeyProperties(new EncryptionKeysCtrBO(dbBO), dbName, Owner, Name);
                }

            }
        } else { // permission type combobox
            // Redraws the grid for the newly chosen object kind.
            this.refreshScreen();
        }

    }

    /**
     * Add keyboard actions.
     */
    private void addKeyboardActions() {

        ActionListener grantListener = new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                // With no selection, getSelectedColumn returns -1, so the col > 0 check below does
                // nothing.
                int row = UserPropPermissionPage.this._grid.getTable().getSelectedRow();

                int col = UserPropPermissionPage.this._grid.getTable().getSelectedColumn();
                // Column 0 holds object names, so only the permission columns are passed to the
                // grid and enable Apply.
                if (col > 0) {
                    UserPropPermissionPage.this._grid.onClickedCell(row, col);
                    UserPropPermissionPage.this.enableApplyButton(true);
                }
            }
        };

        // WHEN_FOCUSED limits Enter and Space to when the table has focus. Both keys share one
        // listener and act on the selected cell.
        KeyStroke enterKs = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        this._grid.getTable().registerKeyboardAction(grantListener, enterKs, JComponent.WHEN_FOCUSED);
        KeyStroke spaceKs = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        this._grid.getTable().registerKeyboardAction(grantListener, spaceKs, JComponent.WHEN_FOCUSED);
    }

    /**
     * Add mouse actions.
     */
    private void addMouseActions() {

        this._grid.getTable().addMouseListener(new MouseAdapter() {

            public void mouseReleased(final MouseEvent e) {
                // A release outside any row or column gives -1, which the next check rejects.
                int col = UserPropPermissionPage.this._grid.getTable().columnAtPoint(e.getPoint());
                int row = UserPropPermissionPage.this._grid.getTable().rowAtPoint(e.getPoint());

                if (row < 0 || col < 0) {
                    return;
                }

                // Clicks in column 0 only select the row and change no permission.
                if (col > 0) {
                    UserPropPermissionPage.this._grid.onClickedCell(row, col);
                    UserPropPermissionPage.this.enableApplyButton(true);
                }

            }

        });

    }

    /**
     * Deploy permission changes.
     */
    public boolean deploy() {
        // The grid's state is saved for this user in the user's database. The page then reports
        // success unconditionally.
        this._grid.savePermission((UserSO) this.getSO(), ((UserSO) this.getSO()).getDatabaseName());
        return true;
    }

    /** Permission grid. */
    JPermissionGrid _grid;

    /** Permission page UI class. */
    private PropGOPermissionPage _go;

}
