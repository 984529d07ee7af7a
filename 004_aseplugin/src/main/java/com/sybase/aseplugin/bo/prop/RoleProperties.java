/*
 * Builds the property dialog for a server role as seven tabbed pages: general, logins, hierarchy,
 * exclusivity, command permissions, object permissions and column permissions. Each page is an
 * inner class that reaches the role through getSO and the enclosing dialog's _sso. A page has four
 * stages. It wires its listeners, in the constructor or in init. init loads the role's current
 * state and most pages keep a snapshot of it. The user edits only widgets and local vectors.
 * deploy then compares the edited state with the snapshot and issues one grant, revoke, add, drop
 * or alter call per difference; the column page instead hands its grid the role and the selected
 * database. On servers where isUAFMonitored is true, the general page also saves role mappings
 * through an agent connection.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.LoginsCtrBO;
import com.sybase.aseplugin.bo.RolesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropColumnGOPermissionPage;
import com.sybase.aseplugin.go.prop.PropGOCommandPage;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.go.prop.RolePropGOExclusivityPage;
import com.sybase.aseplugin.go.prop.RolePropGOGeneralPage;
import com.sybase.aseplugin.go.prop.RolePropGOHierarchyPage;
import com.sybase.aseplugin.go.prop.RolePropGOLoginsPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.JPermissionTable;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.JTreeSelectionListener;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.security.ac.RolesMap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Dialog whose only work is to supply its pages and the server object they share; each page gets
 * this instance so it can use getSO, getConnection and _sso.
 */
public class RoleProperties extends ASEBasePropertiesDialog2 {
  /**
   * Server object for the role's connection. It is looked up once in the constructor and read by
   * the general page for the monitoring check, the role map and the agent connection.
   */
  private ServerSO _sso;

  public RoleProperties(RoleSO service, SCContainer2 container) {
    super(service, container);
    // Resolved from the server business object of this dialog's connection and cast to its service
    // object. It is assigned here so that every page created later by getPages can read it through
    // the enclosing instance.
    _sso = (ServerSO)ContainerViewBO.getServerBO(getConnection()).getSO();
  }

  public SCPageController[] getPages() {
    // Array order is tab order. A new set of page objects is built on each call, and each one
    // registers its own listeners, so every set must be released through releaseResources.
    SCPageController[] pages = { new RolePropGeneralPage(this), new RolePropLoginsPage(this),
                                 new RolePropHierarchyPage(this), new RolePropExclusivityPage(this),
                                 new RoleCommandPage(this), new RolePermissionsPage(this),
                                 new RoleColumnPermissionPage(this),
    };
    return pages;
  }

/*****************************************************************************/
//      ------------ Properties -> General ---------------
/*****************************************************************************/

  class RolePropGeneralPage extends ASEBasePropertiesPage2 implements ActionListener, ASAListCheckListener {
    private RolePropGOGeneralPage _go;
    /**
     * Snapshot of the agent roles already mapped to this role, read in init. It is set to null
     * when the read fails authorization, and deploy writes no mappings while it is null.
     */
    private ArrayList _mappedAgentRoles;

    public RolePropGeneralPage(RoleProperties dlg) {
      super(dlg, new RolePropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
      _go = (RolePropGOGeneralPage)getJPanel();

      // The page listens to the password check box, both password buttons and the mapped-roles
      // list; releaseResources removes exactly these four registrations.
      _go.passwordRequiredCheckBox.addActionListener(this);
      _go.changePasswordButton.addActionListener(this);
      _go.expirePasswordButton.addActionListener(this);
      _go.mappedRolesMultiCheckList.addListCheckListener(this);
    }

    /**
     * The help topic follows the same isUAFMonitored test that init uses to decide whether the
     * mapped-roles list is shown.
     */
    public String getHelpID() {
      if (_sso.isUAFMonitored())
        return "HELP_ROLE_PROP_GENERAL_15";
      else
        return "HELP_ROLE_PROP_HIERARCHY_1252";
    }

    /**
     * Fills the name and password widgets, then either rebuilds the mapped-roles list for a
     * monitored server or hides it. updateRoleSO calls this again after each refresh, so every
     * step must work when repeated.
     */
    public void init() throws Exception {
      _go.nameTextLabel.setText(((RoleSO)getSO()).getName());
      setPasswordStatus();

      if (_sso.isUAFMonitored()) {
        // The list is cleared first because init runs again after password changes; without the
        // clear, each refresh would append a second copy of every row.
        _go.mappedRolesMultiCheckList.clear();

        try {
          RolesMap rolesMap = _sso.getRolesMap();
          // The candidate roles come from the role map, and rows are added in the order of this
          // array.
          String mappedRoles[] = _sso.getMappedRoles(rolesMap);

          /*
           * Get the list of mapped roles that this role already has
           */
          _mappedAgentRoles = _sso.getMBean().getUARoles(rolesMap, ((RoleSO)getSO()).getName());

          // Example: if the candidates are a, b and c and the snapshot holds only b, three rows
          // appear and only b is checked; deploy later compares each row with the same snapshot.
          for (int i = 0; i < mappedRoles.length; i++) {
            String mappedRole = mappedRoles[i];
            // Set selected if role already exists.
            boolean selected = _mappedAgentRoles.contains(mappedRole);
            _go.mappedRolesMultiCheckList.addRow(selected, new Object[]{ mappedRole });
          }
        } catch (AuthorizationException nae) {
          // After an authorization failure the list holds one disabled row with a message instead
          // of role names. The null snapshot then keeps deploy from treating that row as a
          // mapping.
          _mappedAgentRoles = null;
          _go.mappedRolesMultiCheckList.addRow(false, new Object[]{ASEUtils.getString("MSG_NO_AUTHORIZATION_FOR_PROP")});
          _go.mappedRolesMultiCheckList.setEnabled(false);
        }
      } else {
        // On a server that is not monitored, the label and scroll pane are hidden. deploy tests
        // the scroll pane's visibility to skip all mapping work.
        _go.mappedRolesLabel.setVisible(false);
        _go.mappedRolesMultiCheckList.getScrollPane().setVisible(false);
      }
    }

    /**
     * Mirrors the role's password flags. The change button is enabled only when a password is
     * required. The expired label and value show only when expiry applies to the role, and the
     * expire button also needs the password not to be expired yet.
     */
    public void setPasswordStatus() {
      boolean status = ((RoleSO)getSO()).isPwdRequired();
      _go.passwordRequiredCheckBox.setSelected(status);
      _go.changePasswordButton.setEnabled(status);

      boolean expirePwdEnabled = ((RoleSO)getSO()).isExpirePasswordApplicable();
      // Example: expiry applicable and password already expired gives a visible expired row
      // showing the yes text, with the expire button hidden because its flag is true && false.
      boolean expirePwdBtnEnabled = expirePwdEnabled && !((RoleSO)getSO()).isPasswordExpired();

      _go.passwordExpiredTextLabel.setText(Support.getYesNoString(((RoleSO)getSO()).isPasswordExpired()));
      _go.passwordExpiredLabel.setVisible(expirePwdEnabled);
      _go.passwordExpiredTextLabel.setVisible(expirePwdEnabled);
      _go.expirePasswordButton.setVisible(expirePwdBtnEnabled);
    }

    /**
     * Order matters: the roles container is refreshed, then the dialog's service object is
     * updated, then init runs, so init reads the refreshed role. An error from init is shown in a
     * details dialog and not propagated.
     */
    private void updateRoleSO() {
      //** Refresh the container and the SO, then reload the page.
      ((RolesCtrBO)getParentCtr()).refresh();
      ((ASEBasePropertiesDialog2)getParent()).updateSO(); //update the SO too

      try {
        init(); //** refresh the init of the page.
      } catch (Exception e) {
        Support.showDetailsError( getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }
    }

    /**
     * Checking or unchecking a mapped role only marks the page dirty and hides the preview button;
     * the agent is called only from deploy.
     */
    public void valueChanged(ASAListCheckEvent e) {
      _go.setDisplayPreviewButton(false);
      enableApplyButton(true);
    }

    public void actionPerformed(ActionEvent e) {
      // Password actions show the preview button again, undoing what a mapped-role change did.
      _go.setDisplayPreviewButton(true);
      Object source = e.getSource();
      boolean result = false;

      // Checking the box or pressing the change button opens the password dialog. Unchecking the
      // box falls through to the next branch instead.
      if ((source == _go.passwordRequiredCheckBox && _go.passwordRequiredCheckBox.isSelected()) ||
          source == _go.changePasswordButton) {

        RolePasswordDialog dlg = new RolePasswordDialog( Support.createDialogSupport(getParent().getJDialog()),
                                                         (RoleSO)getSO());
        // The dialog is started on the latest business object found by this role's name in the
        // roles container. A true result triggers a full refresh of the role and page.
        result = dlg.start(ContainerViewBO.getLatestBO((RolesCtrBO)getParentCtr(), ((RoleSO)getSO()).getName()));
        // Runs whether or not the dialog succeeded, so a cancelled dialog puts the check box back
        // to the role's stored isPwdRequired value.
        setPasswordStatus();  //set password check box status.
        if (result) updateRoleSO();

      } else if (source == _go.passwordRequiredCheckBox){
        // When the role reports its password as the unknown message, unchecking hides the whole
        // password row: the check box, the change button and the label.
        if(((RoleSO)getSO()).getPassword().equals(ASEUtils.getString("MSG_UNKNOWN"))){
          _go.passwordRequiredCheckBox.setVisible(false);
          _go.changePasswordButton.setVisible(false);
          _go.passwordLabel.setVisible(false);
        }

      } else if (source == _go.expirePasswordButton) {
        // The confirmation text gets the role name inserted, and only a YES answer expires the
        // password.
        ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_PROP_BTTN_EXPIRE_PASSWORD_CONFIRM"), ((RoleSO)getSO()).getName());
        result = (Support.showQuestionYesNo(getJDialog(),msg.toString()) == JOptionPane.YES_OPTION);

        if (result) {
          try {

            ((RoleSO)getSO()).expireRolePassword();
            // Refreshes after expiry so the expired value and the expire button come from the role
            // as reloaded, not from local state.
            updateRoleSO();
          } catch (SQLException exception) {
            Support.showDetailsError( getConnection(), getClass(),getJDialog(),exception.getMessage(),exception );
          }
        }
      }

      // Runs after every branch. An unchecked box disables the change button and enables Apply, so
      // unchecking alone makes deploy drop the password.
      if (!_go.passwordRequiredCheckBox.isSelected()) {
        _go.changePasswordButton.setEnabled(false);
        enableApplyButton(true);
      }
    }

    public boolean deploy() throws Exception {
      // The password is dropped only when the user unchecked the box and the role still requires
      // one; a role that already has no password gets no call.
      if (!_go.passwordRequiredCheckBox.isSelected() && ((RoleSO)getSO()).isPwdRequired()) {
        ((RoleSO)getSO()).dropPassword();
        ((RoleSO)getSO()).setPassword("MSG_NO");
      }

      /* Role Mappings */
      if (_go.mappedRolesMultiCheckList.getScrollPane().isVisible() && _mappedAgentRoles != null) {
        // Mappings are written only when the list is shown, which init does only for a server
        // where isUAFMonitored is true, and init could read them (no authorization leaves the
        // snapshot null). Only rows whose check state differs from the snapshot
        // taken in init cause a call, with one agent save per changed row.
        RolesMap rolesMap = _sso.getRolesMap();
        // One agent connection is fetched and used for every changed row in the loop below.
        AgentConnection ac = _sso.getAgentConnection();

        // Column 0 of each row holds the role name that is compared with the snapshot.
        for (int i=0; i < _go.mappedRolesMultiCheckList.getRowCount(); i++) {
          String mappedRole = _go.mappedRolesMultiCheckList.getStringAt(i,0) ;
          boolean selected = _go.mappedRolesMultiCheckList.isRowChecked(i);
          boolean exists = _mappedAgentRoles.contains(mappedRole);   // Already existing role

          // Role mapping - If selection (checked/unchecked) state has changed
          if (selected != exists) {
            // Example: snapshot {a}, with row a unchecked and row b checked, gives a removal for a
            // and then an addition for b, which is two separate saves of the whole map.
            if (exists && !selected) { // Role deselected ==> Remove the role
              modifyRoleMapping(false, ac, rolesMap, ((RoleSO)getSO()).getName(), mappedRole);
            } else if (!exists && selected) { // Role selected ==> Add the role
              modifyRoleMapping(true, ac, rolesMap, ((RoleSO)getSO()).getName(), mappedRole);
            }
          }
        }
      }
      return true;
    }

    /**
     * Changes the in-memory role map first, then saves the whole map through the agent's
     * SecurityService saveRolesMap call. If the save fails, the in-memory change is undone so the
     * map matches what the agent last stored, and the failure is thrown again.
     */
    private void modifyRoleMapping(boolean isAdd, AgentConnection ac, RolesMap rMap, String targetRoleName, String loginRole)
                                                                                   throws AgentConnectionException {
      /* Modifies the rolesmap */
      String moduleName = "ASE Login Module";
      if (isAdd)
        rMap.addRoleMapping(moduleName, targetRoleName, loginRole);
      else
        rMap.removeRoleMapping(moduleName, targetRoleName, loginRole);

      /* Updates the metadata and persists it across the agent connection */
      Object args[] = new Object[] { rMap };
      // Parallel to args: one class name per argument, naming the RolesMap type for the remote
      // call.
      String types[] = new String[]{ "com.sybase.ua.security.ac.RolesMap" };

      try {
        ac.invokeAgentServiceMethod("SecurityService", "saveRolesMap", args, types);
      } catch (AgentConnectionException ace) {
        /* Reverts the metadata */
        if (isAdd)
          rMap.removeRoleMapping(moduleName, targetRoleName, loginRole);
        else
          rMap.addRoleMapping(moduleName, targetRoleName, loginRole);

        // Thrown after the revert, which ends deploy's loop at the first failed row; rows saved
        // before it stay saved on the agent.
        throw new AgentConnectionException(ace.getMessage());
      }
    }

    /**
     * Removes the four listeners added in the constructor before the panel is released and nulled;
     * the superclass release runs last.
     */
    public void releaseResources() {
      _go.passwordRequiredCheckBox.removeActionListener(this);
      _go.changePasswordButton.removeActionListener(this);
      _go.expirePasswordButton.removeActionListener(this);
      _go.mappedRolesMultiCheckList.removeListCheckListener(this);

      _go.releaseResources();
      _go = null;
      super.releaseResources();
    }
  }


/*****************************************************************************/
//      ------------ Properties -> Logins ---------------
/*****************************************************************************/

  class RolePropLoginsPage extends ASEBasePropertiesPage2 implements ActionListener {
    private RolePropGOLoginsPage _go;
    /**
     * Logins that can still be added, taken from getAddItems in init and passed to the add dialog.
     * The remove branch puts the names of removed rows back here.
     */
    Vector _selections = new Vector();
    /**
     * Holds the edited login list. Each row is a Vector with a JLabel for the login name at index
     * 0 and the default-status text at index 1. deploy compares the names in these rows with the
     * role's stored logins.
     */
    private JLabelTableModel _tableModel;
    private JTable _table;
    /**
     * Two column titles, filled once by initHeadings from the constructor and reused as the add
     * dialog's heading.
     */
    private Vector _heading  = new Vector();

    public RolePropLoginsPage( RoleProperties dlg ) {
      super( dlg, new RolePropGOLoginsPage(),ASEUtils.getString("DNAME_LOGINS"));
      _go = (RolePropGOLoginsPage)getJPanel();
      _go.addButton.addActionListener( this );
      _go.removeButton.addActionListener( this );
      _go.setDefaultButton.addActionListener( this );
      _go.unsetDefaultButton.addActionListener( this );
      _go.propertiesButton.addActionListener( this );
      initHeadings();
    }

    /**
     * The stored login list is cloned, so adding and removing table rows leaves the Vector that
     * deploy reads again as the before state unchanged.
     */
    public void init() throws SQLException {
      //* fill the _table with existing logins.
      Vector data = (Vector)((RoleSO)getSO()).getLogins().clone();
      _tableModel = new JLabelTableModel( _heading, data );
      _table = new ASETable( _tableModel );
      // Cells holding JLabel objects are drawn by MyCellRenderer, which keeps each label's text
      // and icon.
      _table.setDefaultRenderer( new JLabel().getClass(), new MyCellRenderer() );
      _go.loginsScrollPane.getViewport().setView(_table);

      // All four buttons start disabled; the selection listener below enables them once a row is
      // selected.
      _go.removeButton.setEnabled(false);
      _go.setDefaultButton.setEnabled(false);
      _go.unsetDefaultButton.setEnabled(false);
      _go.propertiesButton.setEnabled(false);

      TableSelectionListener listener = new TableSelectionListener()
      {
        public void deSelectAction()
        {
          _go.removeButton.setEnabled( false );
          _go.propertiesButton.setEnabled(false);
        }
        // A selected row whose status is yes offers only unset; any other status offers only set.
        public void selectAction()
        {
          _go.removeButton.setEnabled( true );
          _go.propertiesButton.setEnabled(true);
          if (isDefaultRole()){
            _go.setDefaultButton.setEnabled(false);
            _go.unsetDefaultButton.setEnabled(true);
          }else{
            _go.setDefaultButton.setEnabled(true);
            _go.unsetDefaultButton.setEnabled(false);
          }
        }
        // Looks only at the first selected row. It returns false when nothing is selected or the
        // row has fewer than two cells, and true only when column 1 equals the yes message.
        private boolean isDefaultRole(){
          boolean result = false;
          int selectedRow = _table.getSelectedRow();
          if (selectedRow >= 0){
            Vector data = _tableModel.getRow(selectedRow);
            if (data.size() > 1){
              String status = (String)data.elementAt(1);
              if (ASEUtils.getString("MSG_YES").equals(status))
                result = true;
              else
                result = false;
            }
          }
          return result;
        }
      };

      // The selection listener is attached to the new table built by this init call.
      _table.getSelectionModel().addListSelectionListener(listener);

      ((RoleSO)getSO()).setRoleStatus();
      ((RoleSO)getSO()).copyHashtable();     //* get the status of each role assigned.
      //* logins that can still be added.
      _selections = ((RoleSO)getSO()).getAddItems();
    }

    /**
     * Appends to _heading and is called only from the constructor; a second call would add
     * duplicate columns.
     */
    public void initHeadings() {
      _heading.addElement( ASEUtils.getString("DISP_LOGIN_TEXT") );
      _heading.addElement( ASEUtils.getString("DISP_ACTIVEBYDEFAULT_TEXT") );
    }

    public String getHelpID() {
      return "HELP_ROLE_PROP_LOGINS_1252";
    }

    /**
     * Add, remove, set and unset change only the table and the role's in-memory status; deploy
     * sends them to the server. Properties opens other sheets and leaves Apply unchanged.
     */
    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      if (source == _go.addButton) {
        // Apply is enabled before the dialog opens, so it stays enabled even if the dialog is
        // cancelled.
        enableApplyButton(true);
        AddObjectDialog dlg = AddObjectDialog.getDialog( getJDialog(),
                                            ASEUtils.getString("MSG_ADD_ROLE_LOGIN"),
                                            ASEUtils.getString("MSG_ADD_LOGIN_TO_ROLE"),
                                            _heading,
                                            ((RoleSO)getSO()).getVectorToArray(_selections),
                                            "HELP_ROLE_DLG_ADD_ROLE_TO_LOGIN_1252"
                                            );

        // A false result means the dialog was cancelled, and nothing else changes.
        boolean bOK = dlg.render();
        if (!bOK)
          return;
        ASETable dataTable = dlg.getDataTable();
        int[] rows = dataTable.getSelectedRows();
        AbstractTableModel model = (AbstractTableModel) dataTable.getModel();

        Vector v2 = new Vector();

        // Each chosen login name is read from column 0 of the dialog's table. rowByName builds the
        // full row, including its default status, which is then added to the table.
        for (int loop = 0; loop < rows.length; loop++){
          String name = ((JLabel)model.getValueAt( rows[loop], 0)).getText();
          Vector default_status = ((RoleSO)getSO()).rowByName(name);
          _tableModel.addRow(default_status);
          v2.addElement(default_status);
        }
        _selections.removeAll(v2);
        v2 = null;
        //* fire refresh event
        _table.tableChanged( new TableModelEvent(_tableModel) );

        // The table was redrawn with a model-wide event, so all four buttons are disabled until a
        // new selection.
        _go.removeButton.setEnabled( false );
        _go.propertiesButton.setEnabled( false );
        _go.setDefaultButton.setEnabled( false );
        _go.unsetDefaultButton.setEnabled( false );
      } else if (source == _go.removeButton) {
        enableApplyButton(true);
        // The rows to remove are collected first and removed together after the loop, so the
        // selected row indices stay valid while they are read.
        int[] rows = _table.getSelectedRows();
        Vector data = new Vector();

        for (int i = 0; i < rows.length; i++) {
          Vector data2 = _tableModel.getRow( rows[i] );
          _selections.addElement( data2.elementAt(0) );
          data.addElement( data2 );
        }
        _tableModel.removeRows(data);

        _table.tableChanged( new TableModelEvent(_tableModel) );
        data = null;
        _go.removeButton.setEnabled( false );
        _go.propertiesButton.setEnabled( false );
        _go.setDefaultButton.setEnabled( false );
        _go.unsetDefaultButton.setEnabled( false );

      }else if (source == _go.setDefaultButton){
        // Set default changes the role's in-memory status and column 1 for each selected row.
        // deploy issues alterRole only for kept logins whose status now differs from the old one.
        enableApplyButton(true);
        int[] rows = _table.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
          Vector data2 = _tableModel.getRow( rows[i] );
          String key = ((JLabel)data2.elementAt(0)).getText();
          ((RoleSO)getSO()).alterRoleStatus(key,ASEUtils.getString("MSG_YES"));
          _tableModel.setValueAt(ASEUtils.getString("MSG_YES"),rows[i],1);
        }

        _table.tableChanged( new TableModelEvent(_tableModel) );
        _go.setDefaultButton.setEnabled(false);
        _go.unsetDefaultButton.setEnabled(false);

      }else if (source == _go.unsetDefaultButton){
        enableApplyButton(true);
        int[] rows = _table.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
          Vector data2 = _tableModel.getRow( rows[i] );
          String key = ((JLabel)data2.elementAt(0)).getText();
          ((RoleSO)getSO()).alterRoleStatus(key,ASEUtils.getString("MSG_NO"));
          _tableModel.setValueAt(ASEUtils.getString("MSG_NO"),rows[i],1);
        }
        _table.tableChanged( new TableModelEvent(_tableModel) );
        _go.setDefaultButton.setEnabled(false);
        _go.unsetDefaultButton.setEnabled(false);

      }else if(source == _go.propertiesButton) {
        int[] rows = _table.getSelectedRows();
        Vector data = new Vector();

        // A new logins container is built under the server and opened before its items are looked
        // up by name. The property sheets of all selected logins then open in one call.
        ServerBO serverBO = (ServerBO)((RolesCtrBO)getParentCtr()).getParent();
        LoginsCtrBO loginsCtr = new LoginsCtrBO( serverBO );
        loginsCtr.open( 1 );

        for (int i = 0; i < rows.length; i++) {
          JLabel label = (JLabel)_table.getValueAt( rows[i], 0 );
          String loginName = label.getText();
          data.addElement(loginsCtr.getItem(loginName));
        }
        ContainerViewBO.activateSelectedItemProperties(data);
      }
    }

    /**
     * Works in three passes. First, revoke from logins that are in the stored list but not the
     * table. Second, grant to logins that are in the table but not the stored list. Third, alter
     * logins in both lists whose status changed. Example: before {a, b} and after {b, c} revoke a,
     * grant c, and compare b's new status with its old one.
     */
    public boolean deploy() throws SQLException {
      Vector grantedUser = ((RoleSO)getSO()).getLogins();
      Vector userList = new Vector();
      for (int i = 0; i < grantedUser.size(); i++ ) {
        JLabel temp = (JLabel)((Vector)grantedUser.elementAt(i)).elementAt(0);
        String str = temp.getText();
        userList.addElement(str);
      }
      Vector userGrant = new Vector();
      for (int j = 0; j < _tableModel.getRowCount(); j++) {
        Vector v = _tableModel.getRow(j);
        String label = ((JLabel)v.elementAt(0)).getText();
        userGrant.addElement(label);
      }
      //revoke the role from logins that were removed;
      for (int i = 0; i < userList.size(); i++) {
        String str = (String)userList.elementAt(i);
        if (!userGrant.contains(str))
          ((RoleSO)getSO()).revokeRole(((RoleSO)getSO()).getName(),str);
      }
      // Second pass: grant the role to each login that is only in the table.
      for (int i = 0; i < userGrant.size(); i++) {
        String str = (String)userGrant.elementAt(i);
        if (!userList.contains(str)){
          ((RoleSO)getSO()).grantRole(((RoleSO)getSO()).getName(),str);
          // A login granted in this pass whose status is no gets unsetDefaultRole right after the
          // grant; compareTo returning 0 means the texts are equal.
          if (((RoleSO)getSO()).getRoleStatus(str).compareTo(ASEUtils.getString("MSG_NO")) == 0) {
            ((RoleSO)getSO()).unsetDefaultRole((((RoleSO)getSO()).getName()),str);
          }
        }
      }
      // The nested loop finds logins present in both lists; only these are checked for a change of
      // default status.
      for (int i = 0; i < userGrant.size(); i++) {
        String userGrantStr = (String)userGrant.elementAt(i);
        for (int j = 0; j < userList.size(); j++) {
          String userListStr = (String)userList.elementAt(j);
          if (userListStr.equals(userGrantStr)) {
            String newRole = ((RoleSO)getSO()).getRoleStatus(userListStr);
            String oldRole = ((RoleSO)getSO()).getOldRoleStatus(userListStr);
            if (!newRole.equals(oldRole))
              ((RoleSO)getSO()).alterRole((((RoleSO)getSO()).getName()),userListStr);
          }
        }
      }
      return true;
    }

    /**
     * Removes the five button listeners added in the constructor, then releases and nulls the
     * panel before the superclass release.
     */
    public void releaseResources() {
      _go.addButton.removeActionListener( this );
      _go.removeButton.removeActionListener( this );
      _go.setDefaultButton.removeActionListener( this );
      _go.unsetDefaultButton.removeActionListener( this );
      _go.propertiesButton.removeActionListener( this );
      _go.releaseResources();
      _go = null;
      super.releaseResources();
    }
  }


/*****************************************************************************/
//                2. Role -> Hierarchy
/*****************************************************************************/

  class RolePropHierarchyPage extends ASEBasePropertiesPage2 implements ActionListener {
    private RolePropGOHierarchyPage _go;
    /**
     * Roles offered by the assign dialog. It is computed again on each assign for the node that is
     * selected at that moment.
     */
    private Vector _selections = new Vector();
    /**
     * Index k of the two before vectors holds one pair loaded in init: a role and the role it sat
     * under. They are parallel and must always have the same size.
     */
    private Vector _beforeSetElement = new Vector();
    private Vector _beforeSetParent = new Vector();
    /**
     * Same shape as the before vectors, rebuilt from the tree at the start of deploy.
     */
    private Vector _afterSetElement = new Vector();
    private Vector _afterSetParent = new Vector();

    private Vector _heading = new Vector();
    private JTree _rolesHierarchy;
    /**
     * Node for this dialog's role, always shown as row 0. The selection listener disables remove
     * and properties whenever it is selected.
     */
    private DefaultMutableTreeNode _root;

    public RolePropHierarchyPage( RoleProperties dlg ) {
      super( dlg, new RolePropGOHierarchyPage(),ASEUtils.getString("MSG_HIERARCHY"));
      _go = (RolePropGOHierarchyPage)getJPanel();
      _go.assignButton.addActionListener( this );
      _go.removeButton.addActionListener( this );
      _go.propertiesButton.addActionListener( this );
      initHeadings();
    }

    public void initHeadings() {
      _heading = new Vector();
      _heading.addElement( ASEUtils.getString("MSG_ROLE_TYPE") );
    }

    /**
     * Each hierarchy element holds the child role at index 0 and its parent at index 1. A pair
     * whose parent is this role is added under the root. Any other pair is attached under the node
     * whose name matches the parent, so parents must appear before their children for the child to
     * show. Every pair is recorded in the before vectors either way.
     */
    public void init() {
      Vector hierarchyVect = null;
      try {
        // The add candidates are loaded before the tree so that an assign pressed with nothing
        // selected already has a list.
        _selections = ((RoleSO)getSO()).getHierarchyAddItems();
        //* construct or fill the tree.
        //* get all the elements in the hierarchy.
        hierarchyVect = (Vector)((RoleSO)getSO()).getHierarchy().clone();
        _root = new DefaultMutableTreeNode(((RoleSO)getSO()).getName());  //* _root is the role of this SO

        _rolesHierarchy = new JTree(_root);
        _go.rolesScrollPane.getViewport().setView(_rolesHierarchy);
      } catch (SQLException e) {
        Support.showDetailsError(getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }

      // Both before vectors are rebuilt on each init so they describe only the tree loaded this
      // time.
      _beforeSetElement = new Vector();
      _beforeSetParent = new Vector();

      for (int i = 0; i < hierarchyVect.size(); i++) {

        Vector element = (Vector)hierarchyVect.elementAt(i);
        DefaultMutableTreeNode node1 = new DefaultMutableTreeNode(element.elementAt(1)); //* the parent.
        DefaultMutableTreeNode node2 = new DefaultMutableTreeNode(element.elementAt(0)); //* the element.

        Enumeration e = _root.preorderEnumeration();
        // The root test compares this role's name with the pair's parent name.
        if ( ( (String)_root.getUserObject() ).equals(node1.getUserObject())) {
          _root.add(node2);
          _beforeSetParent.addElement(_root.getUserObject());
        }else{
          while(e.hasMoreElements()){
            String parentName = (String)element.elementAt(1);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
            // Matching is by name. DefaultMutableTreeNode.add moves a node that already has a
            // parent, so with several matches node2 ends under the last match visited.
            if ( ( (String)node.getUserObject() ).equals(parentName )) {
              node.add(node2);
            }
          }
          // The recorded parent is the name from the pair, whether or not a matching node was
          // found.
          _beforeSetParent.addElement(node1.getUserObject());
        }
        _beforeSetElement.addElement(node2.getUserObject());
      }

      // Enables and disables remove and properties from the current selection.
      JTreeSelectionListener listener1 = new JTreeSelectionListener() {
        public void deSelectAction() {
          _go.removeButton.setEnabled( false );
          _go.propertiesButton.setEnabled(false);
        }

        //** the root row cannot be removed or opened.
        public void selectAction() {
          // Row 0 is the root. If it is among the selected rows, remove and properties stay
          // disabled even when other rows are selected too.
          if ( _rolesHierarchy.getSelectionModel().isRowSelected(0) ) {
            _go.removeButton.setEnabled( false );
            _go.propertiesButton.setEnabled(false);
          }else{
            _go.removeButton.setEnabled( true );
            _go.propertiesButton.setEnabled(true);
          }
        }
      };

      TreeExpansionListener listener2 = new TreeExpansionListener() {
        public void treeExpanded(TreeExpansionEvent event) {
          TreePath path = event.getPath();
          // The first element of any path in this tree is _root, so every expand or collapse
          // disables both buttons until the next selection change.
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getPath()[0];
          if ( node == _root) {
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
          }
        }
        public void treeCollapsed(TreeExpansionEvent event) {
          TreePath path = event.getPath();
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getPath()[0];
          if ( node == _root) {
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
          }
        }
      };

      _rolesHierarchy.addTreeExpansionListener(listener2);
      _rolesHierarchy.getSelectionModel().addTreeSelectionListener(listener1);
      _go.removeButton.setEnabled(false);
      _go.propertiesButton.setEnabled(false);
      // Nodes were added straight to the node objects without model events, so updateUI redraws
      // the tree; expandRow(0) then opens the root.
      _rolesHierarchy.updateUI();
      _rolesHierarchy.expandRow(0);
    }

    public String getHelpID() {
      return "HELP_ROLE_PROP_HIERARCHY_1252";
    }

    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      if (source == _go.assignButton) {
        enableApplyButton(true);
        // Holds the first selected row index and stays -1 with no selection. Both -1 and 0 (the
        // root) mean the new roles go under the root.
        int selectedRowsCount = -1;
        int rows[];

        DefaultMutableTreeNode node = null;

        //** get the selected rows and get it's user object
        if ( _rolesHierarchy.getSelectionCount()> 0 ) {
          rows = _rolesHierarchy.getSelectionRows();
          selectedRowsCount = rows[0];
        }

        // Example: selecting row 2 makes the chosen roles children of that row's role, and the
        // candidates come from that role's own getHierarchyAddItems.
        if ( selectedRowsCount > 0 ) {
          //** selected roles - get the roles to add
          node = (DefaultMutableTreeNode) _rolesHierarchy.getPathForRow(selectedRowsCount).getLastPathComponent();
          String text = (String)node.getUserObject();

          try{
            // getRole resolves the selected node's role by name, so the candidate list fits that
            // role rather than the dialog's role.
            _selections = ((RoleSO)getSO()).getRole(text).getHierarchyAddItems();
          }catch(Exception ex){
            Support.showDetailsError( getConnection(), getClass(),getJDialog(),ex.getMessage(),ex );
          }
        }else{
          //** nothing or the root selected: add to the root.
          try{
            _selections = ((RoleSO)getSO()).getHierarchyAddItems();
          } catch (SQLException ex) {
            Support.showDetailsError( getConnection(), getClass(), getJDialog(), ex.getMessage(), ex );
          }
          // With no selection or the root selected, the new roles are attached to the root.
          node = _root;
        }
        AddObjectDialog dlg = AddObjectDialog.getDialog( getJDialog(),
                                            ASEUtils.getString("MSG_ADD_ROLE_ASSIGNMENT"),
                                            ASEUtils.getString("MSG_HIERARCHY_ROLE_TO_ROLE"),
                                            _heading,
                                            ((RoleSO)getSO()).getVectorToArray(_selections),
                                            "HELP_ROLE_DLG_ADD_A_ROLE_ASSIGNMENT_1252"
                                          );

        if ( dlg.render() ) {
          ASETable dataTable = dlg.getDataTable();
          int[] rows2 = dataTable.getSelectedRows();
          AbstractTableModel model = (AbstractTableModel) dataTable.getModel();
          // Each chosen name becomes a new child node; the tree is redrawn and the root expanded
          // after each one.
          for (int k = 0; k < rows2.length; k++) {
            //** get the selected roles.
            String s = ((JLabel)model.getValueAt( rows2[k], 0)).getText();
            node.add(new DefaultMutableTreeNode(s));
            _rolesHierarchy.updateUI();
            _rolesHierarchy.expandRow(0);
          }
        }
      } else if(source == _go.removeButton) {
        enableApplyButton(true);
        // The row numbers are taken before the selection is cleared. Clearing fires the selection
        // listener, which disables the buttons before the nodes are removed.
        int rows[] = _rolesHierarchy.getSelectionRows();
        if (rows.length > 0)
          _rolesHierarchy.clearSelection();

        // Each selected node is detached from its parent. deploy later sees the missing pairs and
        // revokes them.
        for (int i = 0; i < rows.length; i++) {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode) _rolesHierarchy.getPathForRow(rows[i]).getLastPathComponent();
          DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();
          parent.remove(node);
        }
        _rolesHierarchy.updateUI();
        _rolesHierarchy.expandRow(0);
        _go.removeButton.setEnabled( false );
        _go.propertiesButton.setEnabled(false);
      } else if(source == _go.propertiesButton) {
        // Each selected node's name is looked up in the roles container, and all their property
        // sheets open in one call.
        int[] rows = _rolesHierarchy.getSelectionRows();
        Vector data = new Vector();
        RolesCtrBO rolesCtr = (RolesCtrBO) getParentCtr();
        for (int i = 0; i < rows.length; i++) {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode) _rolesHierarchy.getPathForRow(rows[i]).getLastPathComponent();
          String roleName = (String)node.getUserObject();
          data.addElement(rolesCtr.getItem(roleName));
        }
        ContainerViewBO.activateSelectedItemProperties(data);
      }
    }

    /**
     * Collects every non-root node with its parent in postorder and compares with the loaded pairs
     * by role and parent. A pair no longer present is revoked from its former parent, and a new
     * pair is granted to its current parent. The first argument is the role being granted and the
     * second the role receiving it. When the root has no children, the after set stays empty and
     * every loaded membership is revoked.
     */
    public boolean deploy() throws SQLException {
      _afterSetElement = new Vector();
      _afterSetParent = new Vector();

      if ( _root.getChildCount() > 0 ) {
        Enumeration e = _root.postorderEnumeration();

        while( e.hasMoreElements() ) {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();


          if ( node != _root ) {
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();

            _afterSetElement.addElement( node.getUserObject() );
            _afterSetParent.addElement( parent.getUserObject() );
          }
        }
      }

      //* _beforeSetElement - for all roles existed before, if it doesn't exist in the later change, it is removed.
      for (int k = 0; k < _beforeSetElement.size(); k++) {
        // Example: before holds x under r and after holds x under y. This loop revokes x from r,
        // and the next loop grants x to y.
        String role = (String)_beforeSetElement.elementAt(k);
        if (!containsLink(_afterSetElement, _afterSetParent, role, (String)_beforeSetParent.elementAt(k))) {
          String containerRole = (String)_beforeSetParent.elementAt(k);
          ((RoleSO)getSO()).revokeRole(role,containerRole);
        }
      }

      // Each pair found only in the tree is granted, with the child role first and the parent
      // second.
      for (int i = 0; i < _afterSetElement.size(); i++){
        String role = (String)_afterSetElement.elementAt(i);
        if (!containsLink(_beforeSetElement, _beforeSetParent, role, (String)_afterSetParent.elementAt(i))) {
          String containerRole = (String)_afterSetParent.elementAt(i);
          ((RoleSO)getSO()).grantRole(role,containerRole);
        }
      }

      return true;
    }

    /**
     * A pair counts as present only when the role and the parent match at the same index. Example:
     * elements {x, x}, parents {r, y}, looking for (x, y) gives true at index 1.
     */
    private boolean containsLink(Vector elements, Vector parents, String element, String parent) {
      for (int j = 0; j < elements.size(); j++) {
        if (element.equals(elements.elementAt(j)) && parent.equals(parents.elementAt(j))) {
          return true;
        }
      }
      return false;
    }

    /**
     * Removes the three listeners added in the constructor, then releases and nulls the panel
     * before the superclass release.
     */
    public void releaseResources() {
      _go.assignButton.removeActionListener(this);
      _go.removeButton.removeActionListener(this);
      _go.propertiesButton.removeActionListener( this );

      _go.releaseResources();
      _go = null;
      super.releaseResources();
    }
  }


/*****************************************************************************/
//                ---------- Exclusivity -------------
/*****************************************************************************/

  class RolePropExclusivityPage extends ASEBasePropertiesPage2 implements ActionListener {
    private RolePropGOExclusivityPage _go;
    /**
     * Role names that can still be made exclusive. The add dialog returns row indices into this
     * vector, so its order must match the list shown to that dialog.
     */
    private Vector _selections = new Vector();
    /**
     * Rows hold the role name at index 0 and the exclusivity type at index 1. deploy compares
     * whole rows with the role's getEx list.
     */
    private JLabelTableModel _tableModel;
    private JTable _table;

    public RolePropExclusivityPage(RoleProperties dlg) {
      super(dlg, new RolePropGOExclusivityPage(), ASEUtils.getString("MSG_EXCLUSIVITY"));
      _go = (RolePropGOExclusivityPage)getJPanel();
      _go.addButton.addActionListener(this);
      _go.removeButton.addActionListener(this);
      _go.propertiesButton.addActionListener( this );
    }

    public String getHelpID() {
      return "HELP_ROLE_PROP_EXCLUSIVITY_1252";
    }

    /**
     * Builds the table from the role's current exclusive roles, then loads the add candidates.
     */
    public void init() throws SQLException {
      Vector heading = new Vector();
      heading.addElement( ASEUtils.getString("MSG_ROLE_TYPE") );
      heading.addElement( ASEUtils.getString("DISP_EXCLUSIVE_TYPE") );
      _tableModel = new JLabelTableModel( heading, ((RoleSO)getSO()).getEx());

      _table = new ASETable( _tableModel );
      _table.setDefaultRenderer( new JLabel().getClass(), new MyCellRenderer() );
      _go.exclusiveScrollPane.getViewport().setView(_table);

      TableSelectionListener listener = new TableSelectionListener()
      {
        public void deSelectAction()
        {
          _go.removeButton.setEnabled( false );
          _go.propertiesButton.setEnabled( false );
        }
        public void selectAction()
        {
          // Remove and properties are enabled on selection only while the table has rows.
          _go.removeButton.setEnabled( ((_tableModel.getRowCount() > 0)));
          _go.propertiesButton.setEnabled( ((_tableModel.getRowCount() > 0)));
        }
      };

      _go.removeButton.setEnabled(false);
      _go.propertiesButton.setEnabled(false);

      _table.getSelectionModel().addListSelectionListener(listener);

      // The candidates are read before setEx runs.
      _selections = ((RoleSO)getSO()).getExclusiveAddItems();
      ((RoleSO)getSO()).setEx();
    }

    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      // The add dialog returns selected indices into _selections and one exclusive type, which
      // applies to every chosen role.
      if (source == _go.addButton) {
        enableApplyButton(true);
        Vector heading = new Vector();
        heading.addElement( ASEUtils.getString("MSG_ROLE_TYPE") );
        AddRoleExclusiveDialog dlg = AddRoleExclusiveDialog.showDialog( Support.createDialogSupport(getParent().getJDialog()),
                                                                        heading,
                                                                        ((RoleSO)getSO()).getVectorSelections(_selections));
        boolean bOK = dlg.render();

        if (!bOK)
          return;

        Vector data = new Vector();
        // Each index is used directly on _selections, which is valid because the dialog's rows
        // were built from it in the same order.
        int[] selectedRows = dlg.getSelected();

        for (int i = 0; i < selectedRows.length; i++){
          // For each chosen role, a row with the chosen type is added and the type is recorded in
          // the role through alterMemActChoice.
          String name = (String)_selections.elementAt(selectedRows[i]);
          Vector newRole = ((RoleSO)getSO()).rowByName(name,dlg.getExclusiveType());
          _tableModel.addRow(newRole);
          ((RoleSO)getSO()).alterMemActChoice(name,dlg.getExclusiveType());
          // Chosen names are removed from _selections only after the loop, so the indices stay
          // valid while they are read.
          data.addElement(_selections.elementAt(selectedRows[i]));
        }

        _table.tableChanged( new TableModelEvent(_tableModel) );
        _selections.removeAll(data);
        data = null;

      } else if (source == _go.removeButton) {
        enableApplyButton(true);
        // Removed rows send their names back to _selections and set the role's choice back to the
        // undecided message.
        int[] rows = _table.getSelectedRows();
        Vector data = new Vector();

        for (int i = 0; i < rows.length; i++) {
          Vector data2 = _tableModel.getRow( rows[i] );
          _selections.addElement(data2.elementAt(0));
          data.addElement(data2);
          ((RoleSO)getSO()).alterMemActChoice((String)data2.elementAt(0),ASEUtils.getString("MSG_UNDECIDED"));
        }
        _tableModel.removeRows(data);
        data = null;
        _table.tableChanged( new TableModelEvent(_tableModel) );
        _go.removeButton.setEnabled( false );
        _go.propertiesButton.setEnabled( false );
      }else if(source == _go.propertiesButton) {
        // Column 0 holds a plain String name here, unlike the login page's JLabel; each name is
        // looked up in the roles container.
        int[] rows = _table.getSelectedRows();
        Vector data = new Vector();
        RolesCtrBO rolesCtr = (RolesCtrBO) getParentCtr();
        for (int i = 0; i < rows.length; i++) {
          String roleName = (String)_table.getValueAt( rows[i], 0 );
          data.addElement(rolesCtr.getItem(roleName));
        }
        ContainerViewBO.activateSelectedItemProperties(data);
      }
    }

    /**
     * Rows are compared as whole Vectors, so a changed type counts as both a removal and an
     * addition. Example: before [(a, T1)] and after [(a, T2)] drops a, then adds a. All drops run
     * before any add.
     */
    public boolean deploy() throws SQLException {
      Vector before = ((RoleSO)getSO()).getEx();

      Vector after = (Vector)_tableModel.getData().clone();

      // Drops every stored row that is not in the edited table.
      for (int j = 0; j < before.size(); j++) {
        Vector v = (Vector)before.elementAt(j);
        if (!after.contains(v)) {
          String rolename = (String)v.elementAt(0);
          String roleClass = ((RoleSO)getSO()).getName();
          ((RoleSO)getSO()).dropExclusiveRole(roleClass,rolename);
        }
      }

      // Adds every edited row that is not in the stored list.
      for (int k = 0; k < after.size(); k++) {
        Vector v = (Vector)after.elementAt(k);
        if (!before.contains(v)) {
          String rolename = (String)v.elementAt(0);
          String roleClass = ((RoleSO)getSO()).getName();
          ((RoleSO)getSO()).addExclusiveRole(roleClass,rolename);
        }
      }

      return true;
    }

    /**
     * The null check lets release run twice without failing, since the first call nulls the panel.
     */
    public void releaseResources() {
      if (_go != null) {
        _go.addButton.removeActionListener(this);
        _go.removeButton.removeActionListener(this);
        _go.propertiesButton.removeActionListener( this );

        _go.releaseResources();
        _go = null;
      }
      super.releaseResources();
    }
  }

/*****************************************************************************/
//              --- The Command permission page ---
/*****************************************************************************/

  /***
  * Contains Role command permission page for all the databases and master database.
  * The create database permission is only displayed for the master database.
  */
  class RoleCommandPage extends ASEBasePropertiesPage2 implements ActionListener {

    private PropGOCommandPage _go;
    private JPermissionTable _permTable;
    /**
     * True when the selected database name equals the master message. It decides whether the
     * create-database row stays in the table.
     */
    private boolean _useMaster;
    /**
     * Cells are compared by identity with these two instances, so only these exact objects count
     * as granted or not granted.
     */
    private Icon _grant = new ImageIcon( ASEImages.getGrantImage());
    private Icon _empty = new ImageIcon( ASEImages.getEmptyImage());
    /**
     * Column-1 icons of the displayed rows, taken at the end of setRows. deploy compares row i of
     * the table with element i of this vector.
     */
    Vector beforeset = new Vector();

    public RoleCommandPage( RoleProperties dlg ) {
      super( dlg, new PropGOCommandPage(),ASEUtils.getString("MSG_COMMAND_PERMISSION"));
      _go = (PropGOCommandPage)getJPanel();
      // The combo is filled and set to index 0 before its listener is added, so filling it does
      // not call setRows while _permTable is still null.
      initComboBox();
      _go.iconGroupLabel.setVisible(false);
      _go.iconRevokeLabel.setVisible(false);
      _go.databaseComboBox.setVisible(true);
      _go.databaseLabel.setVisible(true);
      _go.databaseComboBox.addActionListener(this);
    }

    public String getHelpID()
    {
      return "HELP_ROLE_PROP_COMMAND_PERMISSIONS_1253";
    }

   /**
    * The combo box that holds the names of the databases.
    * When the database selection is made, the screen display is changed
    * the database will call setRows to reload the screen.
    */
    public void actionPerformed(ActionEvent e) {
      //* call SetRows with the user selected database name.
      JLabel jlabel = (JLabel)_go.databaseComboBox.getSelectedItem();
      // A database change reloads the rows and rebuilds beforeset, which discards toggles not yet
      // applied for the previous database.
      String temp = jlabel.getText();
      setRows( temp );
    }


    /**
     * Lists every database from getDBChoice with its own icon and selects the first one.
     */
    private void initComboBox() {
      _go.databaseComboBox.setRenderer( new MyCellRenderer() );
      try {
        for (DatabaseSO dso : (List<DatabaseSO>)((RoleSO)getSO()).getDBChoice()) {
          String name = dso.getName();
          JLabel jlabel = new JLabel(name, DatabaseBO.getIcon(dso), JLabel.LEFT);
          _go.databaseComboBox.addItem(jlabel);
        }
        _go.databaseComboBox.setSelectedIndex(0);
      } catch (SQLException ex) {
        Support.showDetailsError( getConnection(), getClass(),getJDialog(), ex.getMessage(), ex );
      }
    }

    /**
     * Creates the table, loads it for the database currently selected in the combo and shows it.
     * The keyboard and mouse handlers are attached once, here.
     */
    public void init(){

       _permTable = new JPermissionTable();
       _permTable.setColumnHeadings(new Object[] { ASEUtils.getString("DISP_COMMAND_TEXT"),
                                                   ASEUtils.getString("DISP_STATUS_TEXT") } );
       // The combo was set to index 0 in the constructor, so this reads the first database unless
       // the user changed it.
       int i = _go.databaseComboBox.getSelectedIndex();
       JLabel jlabel = (JLabel)_go.databaseComboBox.getItemAt(i);
       String temp = jlabel.getText();
       setRows(temp);
       _go.objectsScrollPane.getViewport().setView(_permTable);

       addKeyboardActions();
       addMouseActions();
    }
    /**
     * Given the database name the command permissions are reloaded into the table _permTable
     */
    public void setRows(String databaseName) {

      // Six fixed command rows, or seven when the encryption key row is added. Result columns 1 to
      // rowsCount feed rows 0 to rowsCount - 1.
      int rowsCount = 6;

      // Only an exact match with the master message keeps the create-database row.
      if ( databaseName.compareTo( ASEUtils.getString("MSG_MASTER") ) == 0 )
        _useMaster = true;
      else
        _useMaster = false;

      // Stays true when the result has no rows or an SQL error happens before the first row; all
      // cells are then filled with _empty below.
      boolean empty = true;
      try{
         // All rows are rebuilt for every database, so the column mapping always starts from the
         // full layout.
         _permTable.clear();

        _permTable.addRow(new Object[] { ASEUtils.getString("MSG_CREATE_DB") });
        _permTable.addRow(new Object[] { ASEUtils.getString("MSG_ADD_DEFAULTS_WIZ_TITLE") });
        _permTable.addRow(new Object[] { ASEUtils.getString("MSG_CREATE_PROCEDURE") });
        _permTable.addRow(new Object[] { ASEUtils.getString("MSG_CREATE_RULE") });
        _permTable.addRow(new Object[] { ASEUtils.getString("MSG_CREATE_TABLE") });
        _permTable.addRow(new Object[] { ASEUtils.getString("MSG_CREATE_VIEW") });
        if ( getConnection().isEncryptedKeyEnabled() )
        {
          _permTable.addRow(new Object[] { ASEUtils.getString("MSG_CREATE_ENCRYPTION_KEY") });
          rowsCount = 7;
        }

        ASResultSet resSet = ((RoleSO)getSO()).getCommandPermissionList(databaseName);

        // Each result row overwrites every cell, so the last row returned decides the display.
        while (resSet.getNextRow()) {
          empty = false;
          for ( int j = 0; j < rowsCount; j++ ) {
            // An empty string in column j+1 means not granted; any other text means granted.
            // Example: column 5 non-empty sets row 4 to _grant.
            if (resSet.getColumnString(j+1).length() == 0)
              _permTable.setValueAt(_empty,j, 1);
            else   //* granted.
              _permTable.setValueAt(_grant,j, 1);
          }
        }
      } catch (SQLException e) {
        Support.showDetailsError(getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }
      // Ensures every status cell holds one of the two icons, so deploy never compares a null
      // cell.
      if (empty) {
        for ( int j = 0; j < rowsCount; j++ ) {
          _permTable.setValueAt( _empty ,j, 1);
        }
      }
      // The create-database row is removed only after filling, so the column-to-row mapping above
      // used the full layout. Example: a non-master database with encryption keys fills 7 rows and
      // keeps 6.
      if (!_useMaster) {
        _permTable.removeRow(0);
      }
      // The snapshot is taken after the removal, so its indices match the rows deploy will read.
      beforeset = new Vector();
      for (int i = 0; i < _permTable.getRowCount(); i++) {
        beforeset.addElement(_permTable.getValueAt(i,1));
      }
    }


    /**
     * Method to handle keyboard actions for Permission table.
     * For an empty cell 'ENTER' key or SPACEBAR key action to grant permission.
     * For granted cell 'ENTER' key or SPACEBAR key action to revoke permission.
     */
    private void addKeyboardActions() {
      // Enter or Space toggles the selected cell. Column 0 holds the command name and is never
      // toggled.
      ActionListener actionListener = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          int row = _permTable.getSelectedRow();
          int column = _permTable.getSelectedColumn();
          // Only permission columns toggle; each toggle also enables Apply.
          if (column > 0 ) {

            onClickedCell(row, column, _permTable);
            enableApplyButton(true);
          }
        }
      };
      _permTable.registerKeyboardAction(actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ),
                                                                                JComponent.WHEN_FOCUSED);
      _permTable.registerKeyboardAction(actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ),
                                                                                JComponent.WHEN_FOCUSED);
    }
    /**
     * Method to handle the permission grant / revoke option when a cell is pressed
     * by mouse or by keyboard.
     */
    private void onClickedCell( int row, int column,JPermissionTable permTable ){
      // Switches between the two icon instances. A cell holding any other object is left as it is.
      Icon icon = (Icon) permTable.getValueAt(row, column);
      if (icon == _empty) {
        //*set the overlay icon to be grant.
        permTable.setValueAt(_grant, row, column);
      }
      else if (icon == _grant) {
        //*set the overlay icon to be empty.
        permTable.setValueAt(_empty, row, column);
      }
    }
    /**
     * Method to add MouseAdapter and MouseListener to the permission table.
     */
    private void addMouseActions()    {
      // A release outside every cell gives -1 for row or column and is ignored.
      MouseAdapter mouseListener = new MouseAdapter()      {
        public void mouseReleased(MouseEvent me)        {
          int column = _permTable.columnAtPoint( me.getPoint() );
          int row = _permTable.rowAtPoint( me.getPoint() );

          if (row < 0 || column < 0)           {
            return;
          }

          if (column > 0) {

            onClickedCell(row, column, _permTable);
            enableApplyButton(true);
          }
        }
      };
      _permTable.addMouseListener( mouseListener );
    }

    /**
     * Uses the database selected at apply time. Each row whose icon went from _empty to _grant is
     * granted, and each row that went the other way is revoked; column 0's text is passed as the
     * permission name.
     */
    public boolean deploy() throws SQLException {

      JLabel jlabel = (JLabel)_go.databaseComboBox.getSelectedItem();
      String dbName = jlabel.getText();

      // Rows whose icon is unchanged cause no call.
      for (int i = 0; i < beforeset.size(); i++) {
        Icon grant = (Icon)beforeset.elementAt(i); //what's before.
        Icon afterGrant = (Icon)_permTable.getValueAt(i,1);

        if ((grant == _empty)&&(afterGrant == _grant)) {
          ((RoleSO)getSO()).grantPermission((String)_permTable.getValueAt(i,0),dbName);
        }

        if ((grant == _grant)&&(afterGrant == _empty)) {
          ((RoleSO)getSO()).revokePermission((String)_permTable.getValueAt(i,0),dbName);
        }
      }
      return true;
    }

    public void releaseResources() {
      _go.databaseComboBox.removeActionListener(this);

      _go.releaseResources();
      _go = null;
      super.releaseResources();
    }
  }

  /**
   * Object permissions of the role, shown for one database and one object type at a time. The
   * loaded vectors hold the edits for every type, so edits made under different types are deployed
   * together.
   */
  class RolePermissionsPage extends ASEBasePropertiesPage2 implements ActionListener {
    private PropGOPermissionPage _go;
    /**
     * One vector per object type, each row a Vector: name, then permission icons, then owner last.
     * Tables: select, insert, delete, update, reference, then decrypt and transfer when supported.
     * Views: select, insert, delete, update, then decrypt when supported. Procedures and extended
     * procedures: execute. Keys: select, then alter encryption key.
     */
    private Vector _tableVector;
    private Vector _procedureVector;
    private Vector _viewVector;
    private Vector _espVector;
    private Vector _keyVector;

    /**
     * Index selected in the permission combo: 0 tables, 1 procedures, 2 views, 3 extended
     * procedures, 4 encryption keys, matching the order in which initComboBox adds them.
     */
    private int _choiceOfHeading;
    private JPermissionTable _permTable;
    /**
     * Row-by-row clones taken by initBeforeAfter, so later changes to cells of the current vectors
     * leave these before values unchanged.
     */
    private Vector _beforeTableSet;
    private Vector _beforeProcedureSet;
    private Vector _beforeViewSet;
    private Vector _beforeESPSet;
    private Vector _beforeKeySet;

    /**
     * Databases container, opened once here if needed; the properties button looks up database
     * objects in it.
     */
    private DatabasesCtrBO _dbCtrBO;
    /**
     * As on the command page, cells are compared by identity with these two instances.
     */
    private Icon _grant = new ImageIcon( ASEImages.getGrantImage(),"GRANT");
    private Icon _empty = new ImageIcon( ASEImages.getEmptyImage(),"NONE");
    /**
     * Index of the object name in every row vector.
     */
    int NAME = 0;


    public RolePermissionsPage(RoleProperties dlg) {
      super(dlg, new PropGOPermissionPage(), ASEUtils.getString("MSG_OBJECT_PERMISSION"));

      _go = (PropGOPermissionPage)getJPanel();
      // Both combos are filled before their listeners are added, so filling them does not fire a
      // handler before _permTable exists.
      initComboBox(getConnection().isEncryptedKeyEnabled());
      _go.databaseComboBox.setVisible(true);
      _go.databaseLabel.setVisible(true);
      _go.iconGrantWithGrantOptionLabel.setVisible(false);
      _go.iconGroupLabel.setVisible(false);
      _go.iconRevokeLabel.setVisible(false);
      _go.iconRevokeWithCascadeLabel.setVisible(false);
      _go.databaseComboBox.addActionListener(this);
      _go.permissionComboBox.addActionListener(this);
      _go.propertiesButton.addActionListener( this );
      _go.propertiesButton.setEnabled(false);

      // The databases container is found by its display name under this connection's server
      // object.
      _dbCtrBO = (DatabasesCtrBO)ContainerViewBO.getServerBO(getSO().getConnection()).getItem( ASEUtils.getString("DNAME_DATABASES") );
      if (!_dbCtrBO.isOpened()) {
        _dbCtrBO.open(1);
      }
    }

    public String getHelpID(){
      return "HELP_ROLE_PROP_OBJECT_PERMISSIONS_1253";
    }

    /**
     * Changes both the table cell and the same cell of the current type's row vector, because
     * deploy reads the vectors, not the table. Table row i is vector element i because
     * fillObjectPermissionList adds rows in vector order.
     */
    private void onClickedCell( int row, int column ){

      Icon icon = (Icon) _permTable.getValueAt(row, column);

      // Only the two icon instances toggle; any other value is left as it is.
      if (icon == _empty) {
          //*set the overlay icon to be grant.
          _permTable.setValueAt(_grant, row, column);
          if (_choiceOfHeading == 0) { //Table
            ((Vector)_tableVector.elementAt(row)).setElementAt(_grant,column);
          } else if (_choiceOfHeading == 1) {
            ((Vector)_procedureVector.elementAt(row)).setElementAt(_grant,column);
          } else if (_choiceOfHeading == 2) {
            ((Vector)_viewVector.elementAt(row)).setElementAt(_grant,column);
          } else if (_choiceOfHeading == 3) {
            ((Vector)_espVector.elementAt(row)).setElementAt(_grant,column);
          } else if (_choiceOfHeading == 4) {
            ((Vector)_keyVector.elementAt(row)).setElementAt(_grant,column);
          }
      }else if (icon == _grant) {
        //*set the overlay icon to be empty.
        _permTable.setValueAt(_empty, row, column);
        if (_choiceOfHeading == 0) { //Table
         ((Vector)_tableVector.elementAt(row)).setElementAt(_empty,column);
        } else if (_choiceOfHeading == 1) {
         ((Vector)_procedureVector.elementAt(row)).setElementAt(_empty,column);
        } else if (_choiceOfHeading == 2) {
         ((Vector)_viewVector.elementAt(row)).setElementAt(_empty,column);
        } else if (_choiceOfHeading == 3) {
         ((Vector)_espVector.elementAt(row)).setElementAt(_empty,column);
        } else if (_choiceOfHeading == 4) {
         ((Vector)_keyVector.elementAt(row)).setElementAt(_empty,column);
        }
      }
    }

    /**
     * For each type, the before row at index i is compared with the current row at the same index.
     * j runs from 1 to size - 2, so the name and owner are skipped. Example: before [t1, E, G, E,
     * E, E, o] and after [t1, G, G, E, E, E, o] change only j = 1, giving grantSelect(t1, db, o).
     */
    public boolean deploy() throws SQLException {

      int colCount;

      // Tables: indices 1 to 5 are fixed; higher indices are the optional columns.
      for (int i = 0; i < _beforeTableSet.size(); i++) {//first loop for contents;

        Vector tempTables = (Vector)_beforeTableSet.elementAt(i); //this row in _beforeset;
        colCount = tempTables.size() - 1; // the owner follows the flags
        Vector tempTables1 = (Vector)_tableVector.elementAt(i); //this row in current permTable;

        for ( int j = 1; j < tempTables.size()-1; j++ ) {
          Icon grant = (Icon)tempTables.elementAt(j); //what's before.
          Icon afterGrant = (Icon)tempTables1.elementAt(j);

          //is select ---//is insert--//is delete----//is update----//is reference;

          if ( j == 1 ) {

            if ((grant == _empty)&&(afterGrant == _grant)) {
              ((RoleSO)getSO()).grantSelect((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));
            }

            if ((grant == _grant)&&(afterGrant == _empty)) {
              ((RoleSO)getSO()).revokeSelect((String)tempTables.elementAt(NAME),getDBName(), (String)tempTables.elementAt(colCount));
            }

          } else if (j == 2) {

            if ((grant == _empty)&&(afterGrant == _grant)) {
              ((RoleSO)getSO()).grantInsert((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));
            }

            if ((grant == _grant)&&(afterGrant == _empty)) {
              ((RoleSO)getSO()).revokeInsert((String)tempTables.elementAt(NAME),getDBName(),(String)tempTables.elementAt(colCount));
            }

          }else if (j == 3) {

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantDelete((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeDelete((String)tempTables.elementAt(NAME), getDBName(),(String)tempTables.elementAt(colCount));

            }

          }else if (j == 4) {

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantUpdate((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeUpdate((String)tempTables.elementAt(NAME), getDBName(),(String)tempTables.elementAt(colCount));

            }

          }else if (j == 5){

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantReference((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeReference((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

          }else if ( j < _permTable.getColumnCount() ) {

            // Indices above 5 are identified by the table's column heading, because decrypt and
            // transfer are each present only when the server reports that feature. Example: with
            // only transfer present, index 6 is transfer.
            if ( _permTable.getColumnName(j).equals( ASEUtils.getString("MSG_DECRYPT") ) ) {

              if ((grant == _empty)&&(afterGrant == _grant)) {
                ((RoleSO)getSO()).grantDecrypt((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));
              }

              if ((grant == _grant)&&(afterGrant == _empty)) {
                ((RoleSO)getSO()).revokeDecrypt((String)tempTables.elementAt(NAME), getDBName(),(String)tempTables.elementAt(colCount));
              }
            } else if ( _permTable.getColumnName(j).equals( ASEUtils.getString("MSG_TRANSFER") ) ) {

              if ((grant == _empty)&&(afterGrant == _grant)) {
                ((RoleSO)getSO()).grantTransfer((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));
              }

              if ((grant == _grant)&&(afterGrant == _empty)) {
                ((RoleSO)getSO()).revokeTransfer((String)tempTables.elementAt(NAME), getDBName(),(String)tempTables.elementAt(colCount));
              }
            }
          }
        }
      }

      // Procedures have a single flag, execute, at index 1.
      for (int i = 0; i < _beforeProcedureSet.size(); i++) {//first loop for contents;

        Vector tempTables = (Vector)_beforeProcedureSet.elementAt(i); //this row in _beforeset;
        colCount = tempTables.size() - 1; // the owner follows the flags
        Vector tempTables1 = (Vector)_procedureVector.elementAt(i); //this row in current permTable;

        for ( int j = 1; j < tempTables.size()-1; j++ ) {
          Icon grant = (Icon)tempTables.elementAt(j); //what's before.
          Icon afterGrant = (Icon)tempTables1.elementAt(j);

          //is execute;

          if ( j == 1 ) {

            if ((grant == _empty)&&(afterGrant == _grant)) {
              ((RoleSO)getSO()).grantProcedure((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));
            }

            if ((grant == _grant)&&(afterGrant == _empty)) {
              ((RoleSO)getSO()).revokeProcedure((String)tempTables.elementAt(NAME),getDBName(), (String)tempTables.elementAt(colCount));
            }
          }
        }
      }

      // For views, index 5 is decrypt only when encryption keys are enabled. Otherwise the row has
      // size 6 and the loop stops at index 4.
      for (int i = 0; i < _beforeViewSet.size(); i++) {//first loop for contents;

        Vector tempTables = (Vector)_beforeViewSet.elementAt(i); //this row in _beforeset;
        colCount = tempTables.size() - 1; // the owner follows the flags
        Vector tempTables1 = (Vector)_viewVector.elementAt(i); //this row in current permTable;

        for ( int j = 1; j < tempTables.size()-1; j++ ){
          Icon grant = (Icon)tempTables.elementAt(j); //what's before.
          Icon afterGrant = (Icon)tempTables1.elementAt(j);

          //is select ---//is insert--//is delete----//is update----//is decrypt;

          if ( j == 1 ){

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantSelect((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {
              ((RoleSO)getSO()).revokeSelect((String)tempTables.elementAt(NAME),getDBName(),(String)tempTables.elementAt(colCount));
            }
          }else if ( j == 2 ) {

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantInsert((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));
            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeInsert((String)tempTables.elementAt(NAME),getDBName(), (String)tempTables.elementAt(colCount));

            }

          }else if (j == 3) {

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantDelete((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeDelete((String)tempTables.elementAt(NAME), getDBName(),(String)tempTables.elementAt(colCount));

            }

          }else if (j == 4) {

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantUpdate((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeUpdate((String)tempTables.elementAt(NAME), getDBName(),(String)tempTables.elementAt(colCount));

            }

          }else if (j == 5){

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantDecrypt((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeDecrypt((String)tempTables.elementAt(NAME), getDBName(),(String)tempTables.elementAt(colCount));

            }

          }

        }

      }

      // Extended procedures use the same grantProcedure and revokeProcedure calls as stored
      // procedures.
      for (int i = 0; i < _beforeESPSet.size(); i++) {//first loop for contents;

        Vector tempTables = (Vector)_beforeESPSet.elementAt(i); //this row in _beforeset;
        colCount = tempTables.size() - 1; // the owner follows the flags
        Vector tempTables1 = (Vector)_espVector.elementAt(i); //this row in current permTable;

        for ( int j = 1; j < tempTables.size()-1; j++ ) {
          Icon grant = (Icon)tempTables.elementAt(j); //what's before.
          Icon afterGrant = (Icon)tempTables1.elementAt(j);

          //is execute;

          if ( j == 1 ) {

            if ((grant == _empty)&&(afterGrant == _grant)) {

               ((RoleSO)getSO()).grantProcedure((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeProcedure((String)tempTables.elementAt(NAME),getDBName(), (String)tempTables.elementAt(colCount));

            }

          }

        }

      }

      // Keys: index 1 is select and index 2 is alter encryption key.
      for (int i = 0; i < _beforeKeySet.size(); i++) {//first loop for contents;

        Vector tempTables = (Vector)_beforeKeySet.elementAt(i); //this row in _beforeset;
        colCount = tempTables.size() - 1; // the owner follows the flags
        Vector tempTables1 = (Vector)_keyVector.elementAt(i); //this row in current permTable;

        for ( int j = 1; j < tempTables.size()-1; j++ ) {
          Icon grant = (Icon)tempTables.elementAt(j); //what's before.
          Icon afterGrant = (Icon)tempTables1.elementAt(j);

          //is select ---//is alter encryption key;

          if ( j == 1 ) {

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantSelect((String)tempTables.elementAt(NAME),getDBName(),(String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {
              ((RoleSO)getSO()).revokeSelect((String)tempTables.elementAt(NAME),getDBName(),(String)tempTables.elementAt(colCount));
            }

          }else if ( j == 2 ) {

            if ((grant == _empty)&&(afterGrant == _grant)) {

              ((RoleSO)getSO()).grantAlterEncryptionKey((String)tempTables.elementAt(NAME), getDBName(), (String)tempTables.elementAt(colCount));

            }

            if ((grant == _grant)&&(afterGrant == _empty)) {

              ((RoleSO)getSO()).revokeAlterEncryptionKey((String)tempTables.elementAt(NAME), getDBName(),(String)tempTables.elementAt(colCount));

            }

          }

        }

      }

      return true;

    }

    /**
     * Each row is cloned so that later cell changes on the current rows do not reach the snapshot;
     * the icons inside are shared, which is enough since they are compared by identity.
     */
    public void initBeforeAfter(){

      // A null vector is skipped, and the earlier snapshot for that type is kept.
      if (_tableVector != null) {
        _beforeTableSet = new Vector();

        for (int i = 0; i < _tableVector.size(); i++) {
          _beforeTableSet.addElement(((Vector)_tableVector.elementAt(i)).clone());
        }

      }

      if (_procedureVector != null) {
        _beforeProcedureSet = new Vector();

        for (int i = 0; i < _procedureVector.size(); i++) {
          _beforeProcedureSet.addElement(((Vector)_procedureVector.elementAt(i)).clone());
        }
      }

      if (_viewVector != null)   {
        _beforeViewSet = new Vector();

        for (int i = 0; i < _viewVector.size(); i++) {
          _beforeViewSet.addElement(((Vector)_viewVector.elementAt(i)).clone());
        }
      }

      if (_espVector != null) {
        _beforeESPSet = new Vector();

        for (int i = 0; i < _espVector.size(); i++) {
          _beforeESPSet.addElement(((Vector)_espVector.elementAt(i)).clone());
        }
      }

      if (_keyVector != null) {
        _beforeKeySet = new Vector();

        for (int i = 0; i < _keyVector.size(); i++) {
          _beforeKeySet.addElement(((Vector)_keyVector.elementAt(i)).clone());
        }
      }

    }

    /**
     * A database change reloads every vector and takes a new baseline. A type change redraws the
     * table from the vectors already loaded and keeps the baseline, so edits made under another
     * type are still deployed.
     */
    public void actionPerformed(ActionEvent e) {
      //** combobox and button event handling
      Object source = e.getSource();
      if (source == _go.databaseComboBox) {
        String dbName = getDBName();
        try{
           // getInitPermission returns one result holding every object type of the database;
           // initPermissions sorts it into the five vectors.
           initPermissions( ((RoleSO)getSO()).getInitPermission(dbName));
        } catch (SQLException ex) {
          Support.showDetailsError( getConnection(), getClass(),getJDialog(), ex.getMessage(), ex );
          // When the query fails, all five vectors become empty, so setRows and the new snapshot
          // work on empty lists.
          _tableVector = new Vector();
          _procedureVector = new Vector();
          _viewVector = new Vector();
          _espVector = new Vector();
          _keyVector = new Vector();
        }
        // Rows are redrawn first, then the snapshot is taken from the reloaded vectors, which
        // drops pending edits for the previous database.
        setRows();
        initBeforeAfter();

      }else if (source == _go.permissionComboBox) {
        // The headings are set before the rows so the column count fits the newly chosen type.
        setHeading();
        setRows();

      }else if(source == _go.propertiesButton) {

        int[] selected = _permTable.getSelectedRows();

        _go.propertiesButton.setEnabled(false);

        String dbName = getDBName();
        if ( selected.length > 0 )
          _permTable.clearSelection();

        // The database object is looked up by the combo's current name in the databases container.
        DatabaseBO dbo = (DatabaseBO)_dbCtrBO.getItem( getDBName() );

        if ( _choiceOfHeading == 0 ) {   //* tables.

          for (int i = 0; i < selected.length; i++) {
            String tableName = (String)_permTable.getValueAt(selected[i],0);
            // For tables, the column count equals the owner's index in the row. Example: with
            // decrypt and transfer there are 8 columns and the owner is at index 8; with neither
            // there are 6 columns and the owner is at index 6.
            ContainerViewBO.openTableProperties( dbo,
                                                 (String)((Vector)_tableVector.elementAt(selected[i])).elementAt(_permTable.getColumnCount()),
                                                 tableName
                                                 );
          }
        }else if(_choiceOfHeading == 1) {   //* procedures.

          String procedureName = null;

          for (int i = 0; i < selected.length; i++) {
            Vector tempprocedure = (Vector)_procedureVector.elementAt(selected[i]);

            procedureName = (String)_permTable.getValueAt(selected[i],0);
            //open procedureBO
            ContainerViewBO.openStoredProcedureProperties( dbo, (String)tempprocedure.elementAt(2), procedureName );
          }

        }else if(_choiceOfHeading == 2){   //* views.

          String viewName = null;

          for (int i = 0; i < selected.length; i++) {
            Vector tempprocedure = (Vector)_viewVector.elementAt(selected[i]);
            viewName = (String)_permTable.getValueAt(selected[i],0);
            //open viewBO
            ContainerViewBO.openViewProperties(dbo, (String)tempprocedure.elementAt(tempprocedure.size()-1), viewName );
          }

        }else if(_choiceOfHeading == 3) { //* extended stored procedures.

          String espName = null;

          for (int i = 0; i < selected.length; i++) {
            Vector tempesp = (Vector)_espVector.elementAt(selected[i]);
            espName = (String)_permTable.getValueAt(selected[i],0);

            // An extended procedure row has the same layout as a procedure row, so index 2 is the
            // owner.
            ContainerViewBO.openESPProperties(dbo, (String)tempesp.elementAt(2), espName );
          }

        }else if(_choiceOfHeading == 4) {  //** encryption keys.

          // A keys container is built for each press. Each key's owner is the last element of its
          // row and its name is element 0.
          EncryptionKeysCtrBO keysBO = new EncryptionKeysCtrBO(dbo);

          for (int i = 0; i < selected.length; i++) {
            Vector tempkey = (Vector)_keyVector.elementAt(selected[i]);
            ContainerViewBO.openEncryptionKeyProperties( keysBO, dbName, (String)tempkey.elementAt(tempkey.size()-1), (String)tempkey.elementAt(0) );
          }
        }
      }
    }

    /**
     * Column 3's type code chooses the bucket: S and U go to tables, V to views, P to procedures,
     * XP to extended procedures and EK to keys. Rows with any other code are dropped. Column 1
     * supplies the name and column 5 the owner, which is always appended last.
     */
    private void initPermissions(ASResultSet resSet) {

      _tableVector = new Vector();
      _procedureVector = new Vector();
      _viewVector = new Vector();
      _espVector = new Vector();
      _keyVector = new Vector();

      try {
          // For every flag cell, an empty string in the source column gives _empty and any other
          // text gives _grant.
          while ( resSet.getNextRow() ) {
            //Now add this row into this permission;
            if (resSet.getColumnString(3).equals("S")||resSet.getColumnString(3).equals("U")) {
              // Table rows read columns 6 to 9 and then 11, in the order select, insert, delete,
              // update, reference that deploy uses for indices 1 to 5.
              Vector v = new Vector();
              v.addElement(resSet.getColumnString(1));
              if (resSet.getColumnString(6).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              if (resSet.getColumnString(7).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              if (resSet.getColumnString(8).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              if (resSet.getColumnString(9).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              if (resSet.getColumnString(11).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              // Decrypt and transfer cells are appended only when the server has each feature,
              // matching the headings that setHeading adds under the same tests.
              if ( getConnection().isEncryptedKeyEnabled() ) {
                if (resSet.getColumnString(13).length() == 0)
                  v.addElement(_empty);
                else
                  v.addElement(_grant);
              }
              if ( getConnection().hasIncrementalTransferFeature() ) {
                if (resSet.getColumnString(14).length() == 0)
                  v.addElement(_empty);
                else
                  v.addElement(_grant);
              }
              // The owner comes after every flag, so the last index of a row always holds the
              // owner.
              v.addElement(resSet.getColumnString(5));
              _tableVector.addElement(v);
            }else if (resSet.getColumnString(3).equals("V")) {
              Vector v = new Vector();
              v.addElement(resSet.getColumnString(1));
              if (resSet.getColumnString(6).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              if (resSet.getColumnString(7).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              if (resSet.getColumnString(8).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              if (resSet.getColumnString(9).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              if (resSet.getColumnString(13).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              // Views read column 13 for decrypt without the feature test used for tables, so
              // their rows always have a cell at index 5.
              v.addElement(resSet.getColumnString(5));
              _viewVector.addElement(v);
            }else if (resSet.getColumnString(3).equals("P")) {
              Vector v = new Vector();
              v.addElement(resSet.getColumnString(1));
              // Procedures and extended procedures both read execute from column 10.
              if (resSet.getColumnString(10).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              v.addElement(resSet.getColumnString(5));
              _procedureVector.addElement(v);
            }else if (resSet.getColumnString(3).equals("XP")) {
              Vector v = new Vector();
              v.addElement(resSet.getColumnString(1));
              if (resSet.getColumnString(10).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              v.addElement(resSet.getColumnString(5));
              _espVector.addElement(v);
            }else if (resSet.getColumnString(3).equals("EK")) {
              Vector v = new Vector();
              v.addElement(resSet.getColumnString(1));
              if (resSet.getColumnString(6).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              // Keys read select from column 6 and alter encryption key from column 12.
              if (resSet.getColumnString(12).length() == 0)
                v.addElement(_empty);
              else
                v.addElement(_grant);
              v.addElement(resSet.getColumnString(5));
              _keyVector.addElement(v);
            }
          }
      } catch (SQLException e) {
        Support.showDetailsError( getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }
    }

    /**
     * Fills the database combo and selects the first entry, then adds the object types in the
     * fixed order that _choiceOfHeading indexes. The keys entry is added only when the feature
     * flag is true.
     */
    public void initComboBox(boolean bHasEncryptedKeyFeature) {
      _go.databaseComboBox.setRenderer( new MyCellRenderer() );
      _go.databaseComboBox.clear();
      try {
        for (DatabaseSO dso : (List<DatabaseSO>)((RoleSO)getSO()).getDBChoice()) {
          String name = dso.getName();
          JLabel jlabel = new JLabel( name, DatabaseBO.getIcon(dso), JLabel.LEFT );
          _go.databaseComboBox.addItem(jlabel);
        }
      } catch (SQLException e) {
        Support.showDetailsError(getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }
      // Selects the first database, so getDBName has a value when init runs.
      _go.databaseComboBox.setSelectedIndex(0);

      _go.permissionComboBox.setRenderer( new MyCellRenderer() );
      ImageIcon tableimg = new ImageIcon( ASEImages.getTableSmallImage() );
      ImageIcon viewimg = new ImageIcon( ASEImages.getViewSmallImage() );
      ImageIcon procedimg = new ImageIcon( ASEImages.getStoredProcedureSmallImage() );
      ImageIcon espimg = new ImageIcon( ASEImages.getEspSmallImage() );
      ImageIcon keyimg = new ImageIcon( ASEImages.getEncryptionKeySmallImage() );

      _go.permissionComboBox.clear();
      _go.permissionComboBox.addItem(new JLabel( ASEUtils.getString("MSG_TABLES"), tableimg, JLabel.LEFT));
      _go.permissionComboBox.addItem(new JLabel( ASEUtils.getString("DNAME_STORED_PROCEDURES"), procedimg, JLabel.LEFT));
      _go.permissionComboBox.addItem(new JLabel( ASEUtils.getString("MSG_VIEWS"), viewimg, JLabel.LEFT));
      _go.permissionComboBox.addItem(new JLabel( ASEUtils.getString("DNAME_ESPS"), espimg, JLabel.LEFT));

      // Without the feature there is no index 4, so the keys type can never be chosen.
      if ( bHasEncryptedKeyFeature )
        _go.permissionComboBox.addItem(new JLabel( ASEUtils.getString("DNAME_ENCRYPTION_KEYS"), keyimg, JLabel.LEFT));

      _go.permissionComboBox.setSelectedIndex(0);
    }

    /**
     * Redraws the table from the vectors for the type in _choiceOfHeading.
     */
    public void setRows() {
      fillObjectPermissionList();
    }

    /**
     * Reads the combo index into _choiceOfHeading and sets the headings for that type. The owner
     * stays in the row vectors but has no heading.
     */
    public void setHeading() {
      _choiceOfHeading = _go.permissionComboBox.getSelectedIndex();
      // *set the headings in the cloumns.
      if (_choiceOfHeading == 0) {
        List headings = new ArrayList();
        headings.add(ASEUtils.getString("DISP_NAME_TEXT"));
        headings.add(ASEUtils.getString("MSG_SEL"));
        headings.add(ASEUtils.getString("MSG_INS"));
        headings.add(ASEUtils.getString("MSG_DEL"));
        headings.add(ASEUtils.getString("MSG_UPD"));
        headings.add(ASEUtils.getString("MSG_REF"));

        // These feature tests match those in initPermissions, so the headings and the row cells
        // line up.
        if ( getConnection().isEncryptedKeyEnabled() )
          headings.add(ASEUtils.getString("MSG_DECRYPT"));

        if ( getConnection().hasIncrementalTransferFeature() )
          headings.add(ASEUtils.getString("MSG_TRANSFER"));

        _permTable.setColumnHeadings(headings.toArray(new Object[headings.size()]));
      }
      else if (_choiceOfHeading == 1) {
          _permTable.setColumnHeadings(new Object[] { ASEUtils.getString("DISP_NAME_TEXT"), ASEUtils.getString("MSG_EXECUTE") } );
      }
      else if (_choiceOfHeading == 2) {
        // The view headings change with the encryption feature in the same way the view rows do.
        if ( getConnection().isEncryptedKeyEnabled() )
          _permTable.setColumnHeadings(new Object[] {
            ASEUtils.getString("DISP_NAME_TEXT"),
            ASEUtils.getString("MSG_SEL"),
            ASEUtils.getString("MSG_INS"),
            ASEUtils.getString("MSG_DEL"),
            ASEUtils.getString("MSG_UPD"),
            ASEUtils.getString("MSG_DECRYPT") } );
        else
          _permTable.setColumnHeadings(new Object[] {
            ASEUtils.getString("DISP_NAME_TEXT"),
            ASEUtils.getString("MSG_SEL"),
            ASEUtils.getString("MSG_INS"),
            ASEUtils.getString("MSG_DEL"),
            ASEUtils.getString("MSG_UPD") } );
      }
      else if (_choiceOfHeading == 3) {
          _permTable.setColumnHeadings(new Object[] { ASEUtils.getString("DISP_NAME_TEXT"), ASEUtils.getString("MSG_EXECUTE") } );
      }
      else if (_choiceOfHeading == 4) {
          _permTable.setColumnHeadings(new Object[] { ASEUtils.getString("DISP_NAME_TEXT"), ASEUtils.getString("MSG_SEL") } );
      }
   }

   /**
    * Reads the combo each time it is called, so deploy and the properties button use whatever
    * database is selected at that moment.
    */
   public String getDBName() {
      JLabel jlabel = (JLabel)_go.databaseComboBox.getSelectedItem();
      String name = jlabel.getText();
      return name;
    }

    /**
     * Order matters: the table is created, permissions loaded, headings set and rows filled; only
     * then is the snapshot taken. A snapshot taken earlier would be null or describe nothing.
     */
    public void init() {

      _permTable = new JPermissionTable();

      String dbName = getDBName();
      try{
         initPermissions(((RoleSO)getSO()).getInitPermission(dbName));
      } catch (SQLException e) {
        Support.showDetailsError( getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }

      // The combo index read here is 0 after initComboBox, so the tables layout is shown first.
      setHeading();

      setRows();

      _go.objectsScrollPane.getViewport().setView( _permTable );

      TableSelectionListener listener = new TableSelectionListener()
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

      _permTable.getSelectionModel().addListSelectionListener(listener);

      // The snapshot is taken after loading, so deploy compares the user's edits with the state as
      // read from the server.
      initBeforeAfter();

      addKeyboardActions();
      addMouseActions();
    }

    /**
     * Adds rows in vector order, so table row i always matches element i of the current type's
     * vector. A null vector adds no rows.
     */
    private void fillObjectPermissionList() {

      // *Fills the table with the rows of the selected object type
      _permTable.clear();
      if ((_choiceOfHeading == 0)&&(_tableVector != null)) {
        for (int i = 0; i < _tableVector.size(); i++) {
          Vector vTemp = (Vector)_tableVector.elementAt(i);
          Object[] temp = new Object[vTemp.size()];
          _permTable.addRow(vTemp.toArray(temp));
        }
      }

      if ((_choiceOfHeading == 1)&&(_procedureVector != null)) {
        for (int i = 0; i < _procedureVector.size(); i++) {
          Vector vTemp = (Vector)_procedureVector.elementAt(i);
          Object[] temp = new Object[vTemp.size()];
          _permTable.addRow(vTemp.toArray(temp));
        }
      }else if ((_choiceOfHeading == 2)&&(_viewVector != null)) {
        for (int i = 0; i < _viewVector.size(); i++) {
          Vector vTemp = (Vector)_viewVector.elementAt(i);
          Object[] temp = new Object[vTemp.size()];
          _permTable.addRow(vTemp.toArray(temp));
        }
      }

      if ((_choiceOfHeading == 3)&&(_espVector != null)) {
        for (int i = 0; i < _espVector.size(); i++) {
          Vector vTemp = (Vector)_espVector.elementAt(i);
          Object[] temp = new Object[vTemp.size()];
          _permTable.addRow(vTemp.toArray(temp));
        }
      }

      if ((_choiceOfHeading == 4)&&(_keyVector != null)) {
        for (int i = 0; i < _keyVector.size(); i++) {
          Vector vTemp = (Vector)_keyVector.elementAt(i);
          Object[] temp = new Object[vTemp.size()];
          _permTable.addRow(vTemp.toArray(temp));
        }
      }
    }

    /**
     * Enter or Space on a selected permission cell toggles it; column 0 holds the name and is
     * ignored.
     */
    private void addKeyboardActions()
    {
      ActionListener actionListener = new ActionListener()
      {
        public void actionPerformed( ActionEvent ae )
        {
          int row = _permTable.getSelectedRow();
          int column = _permTable.getSelectedColumn();
          if ( column > 0 )
          {
            onClickedCell(row, column);
            enableApplyButton(true);
          }
        }
      };
      _permTable.registerKeyboardAction( actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ),
                                   JComponent.WHEN_FOCUSED );
      _permTable.registerKeyboardAction( actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ),
                                   JComponent.WHEN_FOCUSED );
    }

    /**
     * A release outside any cell is ignored; in column 0 it does nothing.
     */
    private void addMouseActions()
    {
      MouseAdapter mouseListener = new MouseAdapter()
      {
        public void mouseReleased(MouseEvent me)
        {
          int column = _permTable.columnAtPoint( me.getPoint() );
          int row = _permTable.rowAtPoint( me.getPoint() );

          if (row < 0 || column < 0)
          {
            return;
          }
          else if ( column > 0 )
          {
            onClickedCell(row, column);
            enableApplyButton(true);
          }
        }
      };
      _permTable.addMouseListener( mouseListener );
    }

    /**
     * Removes the three listeners added in the constructor, then releases and nulls the panel
     * before the superclass release.
     */
    public void releaseResources()
    {
      _go.databaseComboBox.removeActionListener(this);
      _go.permissionComboBox.removeActionListener(this);
      _go.propertiesButton.removeActionListener( this );

      _go.releaseResources();
      _go = null;
      super.releaseResources();
    }

  }

/*****************************************************************************/
//                 Role Column Permission Page
/*****************************************************************************/

  class RoleColumnPermissionPage extends ASEBasePropertiesPage2
                                 implements ActionListener {

    /**
     * Permission grid that shows the column table, toggles its cells and saves the changes in
     * deploy.
     */
    private JPermissionGrid _grid;
    private PropColumnGOPermissionPage _go;

    /**
     * Listeners are not added here; init adds them after the combos are filled.
     */
    public RoleColumnPermissionPage( RoleProperties dlg ) {
      super( dlg, new PropColumnGOPermissionPage(),  ASEUtils.getString("MSG_COLUMN_PERMISSION") );
      _go = (PropColumnGOPermissionPage)getJPanel();
    }

    public String getHelpID() {
      return "HELP_ROLE_PROP_COLUMN_PERMISSIONS_1253";
    }

    public void init() {
      // The combos are filled before _grid exists and before any listener is added, so filling
      // them cannot call refreshScreen too early.
      initComboBox();
      _grid = new JPermissionGrid( getParent().getJDialog(), ((RoleSO)getSO()).getConnection());
      _go.objectsScrollPane.getViewport().setView(_grid.getTable());

      addKeyboardActions();
      addMouseActions();

      // Adding these in init means a second init would register each listener again.
      _go.databaseComboBox.addActionListener(this);
      _go.tableComboBox.addActionListener(this);
      _go.propertiesButton.addActionListener( this );

      TableSelectionListener listener = new TableSelectionListener()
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

      _grid.getTable().getSelectionModel().addListSelectionListener(listener);

      // Loads the grid for the first database and table once everything is wired.
      refreshScreen();
    }

    /**
     * Fills the database combo and then the table combo for the first database.
     */
    public void initComboBox () {
      _go.databaseLabel.setVisible(true);
      _go.databaseComboBox.setVisible(true);

      // Cleared first so a repeated init does not duplicate the entries.
      _go.databaseComboBox.removeAllItems();
      _go.databaseComboBox.setRenderer( new MyCellRenderer() );
      List list = null;

      try {
         list = ((RoleSO)getSO()).getDBChoice();
      }catch (SQLException e){
        Support.showDetailsError( getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }

      // Every database gets the same local-database icon here, unlike the other pages, which call
      // getIcon for each one.
      ImageIcon icon = DatabaseBO.LOCAL_DATABASE_ICON;

      for (DatabaseSO dso : (List<DatabaseSO>)list) {
        String name = dso.getName();
        JLabel jlabel = new JLabel(name, icon, JLabel.LEFT);
        _go.databaseComboBox.addItem(jlabel);
      }

      _go.databaseComboBox.setSelectedIndex(0);
      initTableComboBox();

      // The first table is selected only when the database has tables; refreshScreen handles an
      // empty combo separately.
      if ( _go.tableComboBox.getItemCount() > 0 ) {
        _go.tableComboBox.setSelectedIndex(0);
      }
    }

    public String getDatabaseName()  {
      JLabel jlabel = (JLabel)_go.databaseComboBox.getSelectedItem();
      String dbName = jlabel.getText();
      return dbName;
    }

    /**
     * Each entry is an owner.table string from getTableList. The combo is cleared first, so each
     * database change replaces the list.
     */
    public void initTableComboBox() {
      try {
        _go.tableComboBox.removeAllItems();
        _go.tableComboBox.setRenderer( new MyCellRenderer() );
        ImageIcon table = new ImageIcon( ASEImages.getTableSmallImage() );

        String dbName = getDatabaseName();
        Enumeration contents = ((RoleSO)getSO()).getTableList(dbName);
        String tableName = null;

        while ( contents.hasMoreElements() ) {
          tableName = (String)contents.nextElement();
          JLabel jlabel = new JLabel( tableName, table, JLabel.LEFT );
          _go.tableComboBox.addItem(jlabel);
        }

      }catch (SQLException e){
        Support.showDetailsError( getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }
    }

    /**
     * With no tables, the grid is emptied and nothing else happens.
     */
    public void refreshScreen() {
      if ( _go.tableComboBox.getItemCount() == 0 ) {
        _grid.getTable().clear();
        return;
      }

      JLabel jlabel = (JLabel)_go.tableComboBox.getSelectedItem();
      String tableName = jlabel.getText();

      // entries are "owner.table"
      int index = tableName.indexOf( "." );

      // The text is split at the first dot. Example: "o1.t1" gives owner "o1" and table "t1"; any
      // later dots stay in the table name.
      String ownerName = tableName.substring( 0, index );
      tableName = tableName.substring( index + 1 );

      try {
        // The role's permission lists for this table are loaded first, then the grid is filled
        // from the role's list and the public list.
        String dbName = getDatabaseName();
        ((RoleSO)getSO()).setPermissionLists( dbName, tableName, ownerName, 0);

        _grid.fillColumnList( ((RoleSO)getSO()).getColumnRolePermissionList(),
                              ((RoleSO)getSO()).getColumnPublicPermissionList(),
                              ((RoleSO)getSO())
                            );
      } catch (SQLException e){
        Support.showDetailsError( getConnection(), getClass(),getJDialog(), e.getMessage(), e );
      }
      // Refilling the grid drops the selection, so properties is disabled to match.
      _go.propertiesButton.setEnabled(false);
    }

    /**
     * A database change rebuilds the table list and then the grid; a table change only reloads the
     * grid. Properties opens the sheet of each selected column of the current table.
     */
    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      if (source == _go.propertiesButton) {
        ServerBO sbo = ContainerViewBO.getServerBO(getSO().getConnection());
        DatabaseBO dbo = ContainerViewBO.getDatabaseBO(sbo, getDatabaseName() );

        // The owner.table text is split at the first dot, as in refreshScreen, to find the table
        // object.
        JLabel jtemp = (JLabel)_go.tableComboBox.getSelectedItem();
        String authorizedName = jtemp.getText();
        int index = authorizedName.indexOf( "." );

        String ownerName = authorizedName.substring( 0, index );
        String tableName = authorizedName.substring( index + 1 );

        int[] selected = _grid.getTable().getSelectedRows();

        for (int i = 0; i < selected.length; i++) {
          String columnName = (String)_grid.getTable().getValueAt( selected[i],0 );

          ContainerViewBO.openColumnProperties( ContainerViewBO.getTableBO( dbo, ownerName, tableName ), columnName );
        }
      } else if(source == _go.databaseComboBox) {
        // The table list must be rebuilt before refreshScreen reads the selected table.
        initTableComboBox();
        refreshScreen();
      } else if (source == _go.tableComboBox) {
        refreshScreen();
      }
    }

    /**
     * Enter or Space on a selected permission cell asks the grid to toggle it; column 0 is
     * ignored.
     */
    private void addKeyboardActions() {
      ActionListener actionListener = new ActionListener()  {
        public void actionPerformed( ActionEvent ae )
        {
          int row = _grid.getTable().getSelectedRow();
          int column = _grid.getTable().getSelectedColumn();

          // Only permission columns toggle, and each toggle enables Apply.
          if ( column > 0 ) {
            _grid.onClickedCell(row, column);
            enableApplyButton(true);
          }
        }
      };
      _grid.getTable().registerKeyboardAction( actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ),
                                   JComponent.WHEN_FOCUSED );
      _grid.getTable().registerKeyboardAction( actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ),
                                   JComponent.WHEN_FOCUSED );
    }

    /**
     * A mouse release on a permission cell toggles it through the grid.
     */
    private void addMouseActions()
    {
      MouseAdapter mouseListener = new MouseAdapter()       {
        public void mouseReleased(MouseEvent me)
        {
          int column = _grid.getTable().columnAtPoint( me.getPoint() );
          int row = _grid.getTable().rowAtPoint( me.getPoint() );

          // A release outside any cell gives -1 and is ignored.
          if (row < 0 || column < 0)
            return;
          if ( column > 0 )
          {
            _grid.onClickedCell(row, column);
            enableApplyButton(true);
          }
        }
      };
      _grid.getTable().addMouseListener( mouseListener );
    }

    /**
     * The grid saves the changes for the table it holds, using the database selected at apply
     * time.
     */
    public boolean deploy() {
      _grid.savePermission((RoleSO)getSO(), this.getDatabaseName());
      return true;
    }


    /**
     * The null check lets release run twice; the listeners removed are the three that init added.
     */
    public void releaseResources() {
      if (_go != null) {
        _go.databaseComboBox.removeActionListener(this);
        _go.tableComboBox.removeActionListener(this);
        _go.propertiesButton.removeActionListener( this );

        _go.releaseResources();
        _go = null;
      }
      super.releaseResources();
    }
  }
}
