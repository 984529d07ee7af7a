/*
 * Shows and edits the mappings between server logins or roles and messaging-provider logins on a
 * properties page. init loads the stored mappings through getTableVector into a single-selection
 * table. The Add and Remove buttons change only that in-memory table model and enable Apply.
 * deploy later re-reads the stored mappings and compares them with the edited model, dropping
 * stored mappings that are gone and adding new ones. A RemoteServerSO built from the provider's
 * connection and name supplies the logins and roles offered by the add dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextDataTableCellRenderer;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddLoginMappingDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.RemoteServerPropGOLoginMappingPage;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class MessagingProviderPropLoginMappingPage extends ASEBasePropertiesPage2 implements ActionListener {
   
   /**
    * The panel handed to the superclass, cast back so its buttons and scroll pane can be reached;
    * releaseResources sets it to null.
    */
   private RemoteServerPropGOLoginMappingPage _go;
   /**
    * Source of the local logins and roles listed in the add dialog; it shares the provider's
    * connection and name.
    */
   private RemoteServerSO _remoteServerSO;
   /**
    * Holds the edited rows, each as [login or role cell, provider login cell, password]; deploy
    * treats this as the desired state.
    */
   private JLabelTableModel _tableModel;
   private JTable _table;
   
   /** Creates a new instance of MessagingProviderPropLoginMappingPage */
   public MessagingProviderPropLoginMappingPage(MessagingProviderProperties view) {
      super(view,
            new RemoteServerPropGOLoginMappingPage(ASEUtils.getString("MSG_MAP_SERVICE_PROVIDER_LOGIN")),
            ASEUtils.getString("MSG_LOGIN_MAPPING"));      
      _go = (RemoteServerPropGOLoginMappingPage)getJPanel();
      _remoteServerSO = new RemoteServerSO(((MessagingProviderSO)getSO()).getConnection(),
                                           ((MessagingProviderSO)getSO()).getName());
      // Both buttons go to actionPerformed, which tells them apart by event source;
      // releaseResources removes these listeners again.
      _go.addButton.addActionListener(this);
      _go.removeButton.addActionListener(this);
   }
   
   public String getHelpID() {
      return "HELP_MESSAGING_PROVIDER_PROP_LOGIN_MAPPING_1252";
   }
 
   /**
    * Each stored mapping is read as a String array [provider login, login, role]. A non-blank
    * login with a blank role gives a login row; any other combination gives a role row. For
    * example {"p1", "sa", ""} becomes "sa (login text)" beside "p1", while {"p1", "", "r1"}
    * becomes a role row for "r1". deploy compares the {name, type} user data on the first cell,
    * not its display text.
    */
   public Vector getTableVector() throws SQLException {
      Vector tableVector = new Vector();
      Vector loginMappingVector = ((MessagingProviderSO)getSO()).getLoginMapping();
      for (int i = 0; i < loginMappingVector.size(); i++) {
         Vector vector = new Vector();
         String[] tmp      = (String[])loginMappingVector.elementAt(i);
         String loginOrRole= "";
         // Because of trim, a login or role made only of spaces counts as blank.
         if (!tmp[1].trim().equals("") && tmp[2].trim().equals("")) {
            String displayType = ASEUtils.getString("DISP_LOGIN_TEXT");
            String login3 = tmp[1];
            // The <default> entry shows its bare name with no type suffix, but its user data still
            // carries the login type.
            String login4 = (login3.equals("<default>")) ? login3 : login3 + " ("+ displayType + ")";

            vector.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, login4,
                                                      new String[] {tmp[1], displayType}));
            vector.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, tmp[0]));
         } else {
            String displayType = ASEUtils.getString("MSG_ROLE_TYPE");
            vector.addElement(new ASAIconTextUserData(RoleBO.ROLE_ICON, tmp[2] + " ("+ displayType + ")",
                                                      new String[] {tmp[2], displayType}));
            vector.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, tmp[0]));
         }
         // Stored mappings get an empty password; only rows added through the dialog carry one.
         vector.addElement("");
         tableVector.addElement(vector);
      }
      return tableVector;
   }
   
   public void init() throws SQLException {
      Vector columnNames = new Vector();
      columnNames.addElement(ASEUtils.getString("DISP_ASE_LOGIN_ROLE_TEXT"));
      columnNames.addElement(ASEUtils.getString("DISP_PROVIDER_LOGIN_TEXT"));
      // The model is filled once here, and later edits change only the model until deploy.
      _tableModel = new JLabelTableModel(columnNames, getTableVector());
      _table = new ASETable(_tableModel);
      // Registers the icon-and-text renderer for the ASAIconTextUserData class, so both mapping
      // columns draw an icon.
      _table.setDefaultRenderer(new ASAIconTextUserData().getClass(),
                                new ASAIconTextDataTableCellRenderer());
      _go.mappingScrollPane.getViewport().setView(_table);
      // With single selection, Remove deletes at most one row at a time.
      _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      
      TableSelectionListener listener = new TableSelectionListener() {
         public void deSelectAction() {
            _go.removeButton.setEnabled(false);
         }
         public void selectAction() {
            _go.removeButton.setEnabled(true);
         }
      };
      // Starts disabled because no row is selected yet; the listener above then follows the
      // selection.
      _go.removeButton.setEnabled(false);
      _table.getSelectionModel().addListSelectionListener(listener);
   }
  
   public void actionPerformed(ActionEvent event) {
      if (event.getSource() == _go.addButton) {
         Vector localLogins = new Vector();
         Vector roles = new Vector();
         // If reading roles or logins throws, the error is shown and the dialog still opens with
         // whatever lists were read, possibly empty ones.
         try {
            roles = _remoteServerSO.getRoles();
            localLogins = _remoteServerSO.getLocalLogins();
         } catch (SQLException e) {
            Support.showDetailsError(
               getConnection(), MessagingProviderPropLoginMappingPage.this.getClass(),
               getJDialog(), e.getMessage(), e);
         }
         SCDialogSupport dialogSupport =
            Support.createDialogSupport(getParent().getJDialog());
         String intro = new ASEMessageText(ASEUtils.getString("ADD_LOGIN_MAPPING_DLG_SENT_INTRO"),
                                     ((MessagingProviderSO)getSO()).getName()).toString();
         String labelTexts[] = {
            intro,
            ASEUtils.getString("ADD_LOGIN_MAPPING_DLG_LABC_ASE_LOGIN"),
            ASEUtils.getString("ADD_LOGIN_MAPPING_DLG_LABC_ASE_ROLE"),
            ASEUtils.getString("ADD_LOGIN_MAPPING_DLG_LABC_PROVIDER_LOGIN")
         };
         // The dialog receives a copy of the current row list rather than the model's own vector.
         AddLoginMappingDialog addLoginMappingDialog =
            AddLoginMappingDialog.showDialog(dialogSupport, localLogins, roles,
                                              (Vector)_tableModel.getData().clone(),
                                              "HELP_MESSAGING_PROVIDER_PROP_LOGIN_MAPPING_1252",
                                              labelTexts, true);
         // Only an OK close adds a row. deploy later casts its first cell to ASAIconTextUserData
         // with a String[] of name and type as user data.
         if (addLoginMappingDialog.getCloseState() == AddLoginMappingDialog.DLG_OK) {
            Vector vector = new Vector();
            vector.addElement(addLoginMappingDialog.getLocalLogin());
            vector.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, addLoginMappingDialog.getRemoteLogin()));
            vector.addElement(addLoginMappingDialog.getPassword());
            _tableModel.addRow(vector);
            _table.tableChanged(new TableModelEvent(_tableModel));
            _table.clearSelection();
            // Apply is enabled so deploy will write the new mapping.
            enableApplyButton(true);
         }
      } else if (event.getSource() == _go.removeButton) {
         int rows[] = _table.getSelectedRows();
         // Apply is turned on only when a row was actually selected for removal.
         if (rows.length > 0) enableApplyButton(true);
         // rows holds at most one index under single selection, so removing by the original index
         // hits the intended row.
         for (int i = 0;  i < rows.length;  i++) _tableModel.removeRow(rows[i]);
         _table.tableChanged(new TableModelEvent(_tableModel));
         _table.clearSelection();
         _go.removeButton.setEnabled(false);
      }
   }
   
   /**
    * First drops each stored mapping that has no matching model row, then adds each model row that
    * has no matching stored mapping. A match needs the same provider login text, name and type.
    * Drops run before adds, so changing a mapping's provider login gives a dropLogin and then an
    * addLogin for the same name. SQL errors propagate; otherwise it returns true.
    */
   public boolean deploy() throws SQLException {
      // Re-reads storage instead of reusing what init loaded, so the comparison is against what is
      // stored when Apply runs.
      Vector tableVector =  getTableVector();
      Vector dataVector = (Vector)_tableModel.getData().clone();
      
      for (int i = 0;  i < tableVector.size();  i++) {
         Vector rowVector = (Vector)tableVector.elementAt(i);
         ASAIconTextUserData userDataObjectCol1 = (ASAIconTextUserData)rowVector.elementAt(0);
         String[]            texts              = (String[])userDataObjectCol1.getUserData();
         String aseLoginRole               = texts[0];
         String aseLoginRoleType           = texts[1];
         ASAIconTextUserData userDataObjectCol2 = (ASAIconTextUserData)rowVector.elementAt(1);
         String wrappingLogin              = userDataObjectCol2.toString();
         // found keeps the last matching index; only whether it is still -1 matters.
         int found = -1;
         for (int j = 0; j < dataVector.size(); j++) {
            Vector tempV1 = (Vector)dataVector.elementAt(j);
            ASAIconTextUserData userDataObjectCol3 = (ASAIconTextUserData)tempV1.elementAt(0);
            String[]            texts2     = (String[])userDataObjectCol3.getUserData();
            String aseLoginRole2 = texts2[0];
            String aseLoginRoleType2 = texts2[1];
            
            ASAIconTextUserData userDataObjectCol4 = (ASAIconTextUserData)tempV1.elementAt(1);
            String tempV2 = userDataObjectCol4.toString();
            if (wrappingLogin.equals(tempV2) && aseLoginRole.equals(aseLoginRole2) && aseLoginRoleType.equals(aseLoginRoleType2))
               found = j;
         }
         if (found == -1) {
            ((MessagingProviderSO)getSO()).dropLogin(aseLoginRole, aseLoginRoleType);
         }
      }
      
      for (int j = 0;  j < dataVector.size();  j++) {
         Vector inputRowFlatEndFormat = (Vector)dataVector.elementAt(j);
         ASAIconTextUserData userDataObjectCol1 = (ASAIconTextUserData)inputRowFlatEndFormat.elementAt(0);
         String[]            texts              = (String[])userDataObjectCol1.getUserData();
         String aseLoginRole               = texts[0];
         String roleType                   = texts[1];
         ASAIconTextUserData userDataObjectCol2 = (ASAIconTextUserData)inputRowFlatEndFormat.elementAt(1);
         String wrappingLogin              = userDataObjectCol2.toString();
         // Loaded rows carry an empty string here. They match a stored mapping unless storage
         // changed after loading, so addLogin normally gets passwords only from rows added through
         // the dialog.
         String wrappingpassword           = (String)inputRowFlatEndFormat.elementAt(2);
         int found = -1;
         for (int i = 0;  i < tableVector.size(); i++) {
            Vector tempV2 = (Vector)tableVector.elementAt(i);
            ASAIconTextUserData userDataObjectCol3 = (ASAIconTextUserData)tempV2.elementAt(0);
            String[]            texts2     = (String[])userDataObjectCol3.getUserData();
            String aseLoginRole2 = texts2[0];
            String roleType2     = texts2[1];
            
            ASAIconTextUserData col2DataObject = (ASAIconTextUserData)tempV2.elementAt(1);
            String col2Stuff = col2DataObject.toString();
            if (col2Stuff.equals(wrappingLogin) && aseLoginRole2.equals(aseLoginRole) && roleType2.equals(roleType))
               found = i;
         }
         if (found == -1) {
            ((MessagingProviderSO)getSO()).addLogin(aseLoginRole, roleType, wrappingLogin, wrappingpassword);
         }
      }
      return true;
   }
   
   
   /**
    * The null check makes a second call skip the listener removal and the panel release; the
    * superclass release still runs every time.
    */
   public void releaseResources() {
      if (_go != null) {
         _go.addButton.removeActionListener(this);
         _go.removeButton.removeActionListener(this);
         
         _go.releaseResources();
         _go = null;
      }
      super.releaseResources();
   }
}
