/*
 * Lists the logins holding a role, with whether the role is active by default for each, and turns
 * table edits into grant, revoke and default-status changes. init fills the table from a copy of
 * the role object's login rows and loads the logins still available to add. Add and Remove move
 * names between the table and that candidate list, while the default buttons record the new status
 * on the role object and in column 1. deploy compares the table with the role object's logins,
 * revoking dropped ones, granting new ones and altering kept ones whose status changed; init must
 * run first.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.LoginsCtrBO;
import com.sybase.aseplugin.bo.RolesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.prop.RolePropGOLoginsPage;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

class RolePropLoginsPage extends ASEBasePropertiesPage2 implements ActionListener {

   private RolePropGOLoginsPage _go;
   /**
    * Login names offered by the add dialog; its selected row indices are used directly as indexes
    * into this list.
    */
   Vector _selections = new Vector();
   private JLabelTableModel _tableModel;
   private JTable _table;
   /**
    * Two columns, login name and the active-by-default flag, used by both the table and the add
    * dialog.
    */
   private Vector _heading = new Vector();

   public RolePropLoginsPage(RoleProperties parent) {
      super(parent, new RolePropGOLoginsPage(), MessageText.getString("DNAME_LOGINS"));
      _go = (RolePropGOLoginsPage) getJPanel();
      _go.addButton.addActionListener(this);
      _go.removeButton.addActionListener(this);
      _go.setDefaultButton.addActionListener(this);
      _go.unsetDefaultButton.addActionListener(this);
      _go.propertiesButton.addActionListener(this);
      initHeadings();
   }

   public void init() throws SQLException {
      Throwable err = null;
      // Vector.clone copies only the outer list, not the row vectors inside; deploy later reads
      // getLogins() again to compare against the table.
      Vector logins = (Vector) ((RoleSO) getSO()).getLogins().clone();

      _tableModel = new JLabelTableModel(_heading, logins);
      _table = new JTable(_tableModel);
      _table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
      _go.loginsScrollPane.getViewport().setView(_table);

      // disabling various command buttons
      _go.removeButton.setEnabled(false);
      _go.setDefaultButton.setEnabled(false);
      _go.unsetDefaultButton.setEnabled(false);
      _go.propertiesButton.setEnabled(false);

      // On deselection only Remove and Properties are turned off; the two default buttons keep
      // their last state.
      TableSelectionListener s = new TableSelectionListener() {
         public void deSelectAction() {
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
         }

         public void selectAction() {
            _go.removeButton.setEnabled(true);
            _go.propertiesButton.setEnabled(true);
            // Set and unset default are never enabled together; the choice follows the selected
            // row's status.
            if (isDefaultRole()) {
               _go.setDefaultButton.setEnabled(false);
               _go.unsetDefaultButton.setEnabled(true);
            }
            else {
               _go.setDefaultButton.setEnabled(true);
               _go.unsetDefaultButton.setEnabled(false);
            }
         }

         // getSelectedRow gives the first selected row, so with several rows selected the buttons
         // follow that row only. A row counts as default only when column 1 equals the localized
         // Yes text; a row without a second column does not.
         private boolean isDefaultRole() {
            int iSelectedRow = _table.getSelectedRow();
            if (iSelectedRow >= 0) {
               Vector selectedRow = _tableModel.getRow(iSelectedRow);

               if (selectedRow.size() > 1) {
                  String strHaveRole = (String) selectedRow.elementAt(1);
                  if (MessageText.getString("MSG_YES").equals(strHaveRole))
                     return true;
               }
            }

            return false;
         }
      };

      // The listener is attached before the role object's status calls run and before the
      // candidate list is read; deploy later compares getRoleStatus with getOldRoleStatus for kept
      // logins.
      _table.getSelectionModel().addListSelectionListener(s);
      ((RoleSO) getSO()).setRoleStatus();
      ((RoleSO) getSO()).copyHashtable();
      _selections = ((RoleSO) getSO()).getAddItems();
   }

   /**
    * Appends rather than replaces, so each call adds two more headings; the constructor calls it
    * once.
    */
   public void initHeadings() {
      _heading.addElement(MessageText.getString("DISP_LOGIN_TEXT"));
      _heading.addElement(MessageText.getString("DISP_ACTIVEBYDEFAULT_TEXT"));
   }

   public String getHelpID() {
      return ("HELP_ROLE_PROP_LOGINS_1252");
   }

   /**
    * Handlers only edit the table, the candidate list and the role object's per-login status;
    * grants and revokes reach the server in deploy.
    */
   public void actionPerformed(ActionEvent ae) {
      Object src = ae.getSource();

      if (src == _go.addButton) {
         enableApplyButton(true);
         AddObjectDialog dialog = AddObjectDialog.getDialog(this.getJDialog(),
            MessageText.getString("MSG_ADD_ROLE_LOGIN"),
            MessageText.getString("MSG_ADD_LOGIN_TO_ROLE"),
            _heading,
            ((RoleSO) getSO()).getVectorToArray(_selections),
            "HELP_ROLE_DLG_ADD_ROLE_TO_LOGIN_1252");

         if (dialog.render()) {
            int selected[] = dialog.getDataTable().getSelectedRows();

            // Chosen names are gathered in temp and removed after the loop, because removing
            // inside it would shift the indices still to be read. Example: candidates [a, b, c]
            // with rows 0 and 2 chosen add a and c to the table and leave [b].
            Vector temp = new Vector();
            for (int i = 0; i < selected.length; i++) {
               String login = (String) _selections.elementAt(selected[i]);
               _tableModel.addRow(((RoleSO) getSO()).rowByName(login));
               temp.addElement(_selections.elementAt(selected[i]));
            }
            _selections.removeAll(temp);
            temp = null;

            dialog = null;
            // After the model changes, the table is refreshed and all row buttons are disabled
            // until a new selection.
            TableModelEvent tme = new TableModelEvent(_tableModel);
            _table.tableChanged(tme);
            tme = null;
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
            _go.setDefaultButton.setEnabled(false);
            _go.unsetDefaultButton.setEnabled(false);
         }
      }
      else if (src == _go.removeButton) {
         enableApplyButton(true);
         // Each removed login's name goes back to the candidates so it can be added again; rows
         // are collected first and removed in one call so the selected indices stay valid during
         // the loop.
         int selected[] = _table.getSelectedRows();
         Vector temp = new Vector();
         for (int i = 0; i < selected.length; i++) {
            Vector thisRole = _tableModel.getRow(selected[i]);
            _selections.addElement((String) thisRole.elementAt(0));
            temp.addElement(thisRole);
         }
         _tableModel.removeRows(temp);

         TableModelEvent tme = new TableModelEvent(_tableModel);
         _table.tableChanged(tme);
         tme = null;
         selected = null;
         temp = null;
         _go.removeButton.setEnabled(false);
         _go.propertiesButton.setEnabled(false);
         _go.setDefaultButton.setEnabled(false);
         _go.unsetDefaultButton.setEnabled(false);
      }
      else if (src == _go.setDefaultButton) {
         // The new status is stored on the role object for each selected login and shown in column
         // 1; the server change waits for deploy.
         enableApplyButton(true);
         int selected[] = _table.getSelectedRows();
         String thisRole = null;
         for (int i = 0; i < selected.length; i++) {
            thisRole = (String) _tableModel.getRow(selected[i]).elementAt(0);
            ((RoleSO) getSO()).alterRoleStatus(thisRole, MessageText.getString("MSG_YES"));
            _tableModel.setValueAt(MessageText.getString("MSG_YES"), selected[i], 1);
            thisRole = null;
         }
         TableModelEvent tme = new TableModelEvent(_tableModel);
         _table.tableChanged(tme);
         // Both default buttons are disabled afterwards until the selection changes.
         _go.setDefaultButton.setEnabled(false);
         _go.unsetDefaultButton.setEnabled(false);
      }
      else if (src == _go.unsetDefaultButton) {
         // Mirrors set default, using the localized No text.
         enableApplyButton(true);
         int selected[] = _table.getSelectedRows();
         String thisRole = null;
         for (int i = 0; i < selected.length; i++) {
            thisRole = (String) _tableModel.getRow(selected[i]).elementAt(0);
            ((RoleSO) getSO()).alterRoleStatus(thisRole, MessageText.getString("MSG_NO"));
            _tableModel.setValueAt(MessageText.getString("MSG_NO"), selected[i], 1);
            thisRole = null;
         }
         TableModelEvent tme = new TableModelEvent(_tableModel);
         _table.tableChanged(tme);
         _go.setDefaultButton.setEnabled(false);
         _go.unsetDefaultButton.setEnabled(false);
      }
      else if (src == _go.propertiesButton) {
         int[] selected = _table.getSelectedRows();
         Vector properties = new Vector();

         // Login objects are looked up by name in a logins container built for the server that
         // owns this roles container and opened before any lookup.
         ServerBO parentServer = (ServerBO) ((RolesCtrBO) getParentCtr()).getParent();
         LoginsCtrBO loginsBO = new LoginsCtrBO(parentServer);
         loginsBO.open(0);
         for (int i = 0; i < selected.length; i++) {
            String itemName = (String) _table.getValueAt(selected[i], 0);
            Object item = loginsBO.getItem(itemName);
            properties.addElement(item);
         }
         ContainerViewBO.activateSelectedItemProperties(properties);
         properties = null;
         loginsBO = null;
      }
   }

   public boolean deploy() throws SQLException {
      // tableEntries holds the login names from the role object and newTableEntries the names now
      // in the table; both are read from column 0.
      Vector firstColumn = ((RoleSO) getSO()).getLogins();
      Vector tableEntries = new Vector();
      for (int i = 0; i < firstColumn.size(); i++)
         tableEntries.addElement((String) ((Vector) firstColumn.elementAt(i)).elementAt(0));
      Vector newTableEntries = new Vector();
      for (int i = 0; i < _tableModel.getRowCount(); i++)
         newTableEntries.addElement((String) _tableModel.getRow(i).elementAt(0));

      // find out elements to revoke
      for (int i = 0; i < tableEntries.size(); i++) {
         // Example: stored [a, b] and table [b, c] revoke a here, grant c below, and then check
         // b's status in the last pass.
         String revoke = (String) tableEntries.elementAt(i);
         if (!newTableEntries.contains(revoke)) {
            ((RoleSO) getSO()).revokeRole(((RoleSO) getSO()).getName(), revoke);
         }
         revoke = null;
      }
      // find out elements to include
      for (int i = 0; i < newTableEntries.size(); i++) {
         String include = (String) newTableEntries.elementAt(i);
         if (!tableEntries.contains(include)) {
            ((RoleSO) getSO()).grantRole(((RoleSO) getSO()).getName(), include);
            // A newly granted login whose recorded status is the localized No also has the role
            // unset as default right after the grant.
            if (((RoleSO) getSO()).getRoleStatus(include).compareTo(MessageText.getString("MSG_NO")) == 0) {
               ((RoleSO) getSO()).unsetDefaultRole(((RoleSO) getSO()).getName(), include);
            }
         }
         include = null;
      }

      // For logins in both lists, alterRole runs only when the current status differs from the old
      // status held by the role object.
      for (int i = 0; i < newTableEntries.size(); i++) {
         String role = (String) newTableEntries.elementAt(i);
         for (int name = 0; name < tableEntries.size(); name++) {
            String curr_role = (String) tableEntries.elementAt(name);
            if (curr_role.equals(role)) {
               if (!((RoleSO) getSO()).getRoleStatus(curr_role).equals(((RoleSO) getSO()).getOldRoleStatus(curr_role))) {
                  ((RoleSO) getSO()).alterRole(((RoleSO) getSO()).getName(), curr_role);
               }
            }
         }
      }
      newTableEntries = null;
      tableEntries = null;

      // True is returned whenever no SQLException escapes from the calls above.
      return true;
   }
}
