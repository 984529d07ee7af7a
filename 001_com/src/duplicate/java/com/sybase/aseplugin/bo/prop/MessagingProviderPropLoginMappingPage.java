/*
 * Shows a messaging provider's login mappings in a two-column table and writes the edits back when
 * the page is applied. init loads the mappings from the provider object into the table and copies
 * every row into _beforeset as a baseline. The Add and Remove buttons change only the table model
 * and enable Apply. deploy compares the baseline with the current rows, drops mappings that
 * disappeared and adds mappings that are new, then rebuilds the table through init so the next
 * apply starts from the new baseline.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextDataTableCellRenderer;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddLoginMappingDialog;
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

class MessagingProviderPropLoginMappingPage extends ASEBasePropertiesPage2 implements ActionListener
{
  private MessagingProviderSO _so;
  private RemoteServerPropGOLoginMappingPage _go;
	private RemoteServerSO _remoteServerSO;
  private JLabelTableModel _tableModel;
  private JTable _table;
  /**
   * Snapshot of the table rows taken in deploy. Each row is a Vector holding the local-name cell,
   * the provider-login cell and a password string.
   */
  Vector _afterset = new Vector();
  /**
   * Rows as loaded by init, compared against _afterset in deploy. deploy empties it before calling
   * init again so the baseline is not appended twice.
   */
  Vector _beforeset = new Vector();

  public MessagingProviderPropLoginMappingPage(MessagingProviderProperties mp_props)
  {
    super(mp_props, new RemoteServerPropGOLoginMappingPage(MessageText.getString("MSG_MAP_SERVICE_PROVIDER_LOGIN")),MessageText.getString("MSG_LOGIN_MAPPING"));
    _so = (MessagingProviderSO)getSO();
		_go = (RemoteServerPropGOLoginMappingPage)getJPanel();
		
		// A second server object on the same connection and name, used only by the Add button to
		// fetch the roles and local logins offered in the dialog.
		_remoteServerSO = new RemoteServerSO(_so.getConnection(), _so.getName());
		
    _go.addButton.addActionListener(this);
    _go.removeButton.addActionListener(this);
  }

  public String getHelpID()
  {
    return "HELP_MESSAGING_PROVIDER_PROP_LOGIN_MAPPING_1252";
  }

  public void init() throws SQLException
  {
    Vector title = new Vector();
		title.addElement(MessageText.getString("DISP_ASE_LOGIN_ROLE_TEXT"));
    title.addElement(MessageText.getString("DISP_PROVIDER_LOGIN_TEXT"));

    Vector data = new Vector();
    Vector valuesInTable = _so.getLoginMapping();
    int i=0;
    for (i=0; i<valuesInTable.size(); i++)
    {
      Vector row = new Vector();
			// Each mapping is a String array read by position: provider login at index 0, local
			// login at 1 and role at 2.
			String[] nameRow = (String[]) valuesInTable.elementAt(i);
			String displayText = "";
			String tooltip = "";
      //set the login
			if ( !nameRow[1].trim().equals("") && nameRow[2].trim().equals("") ) {
				tooltip = MessageText.getString("DISP_LOGIN_TEXT");
      	displayText = nameRow[1];
				// The <default> login is shown without the type suffix, but its user data still
				// carries the login label as its type.
				if ( !displayText.equals("<default>") )
      		displayText += " (" + tooltip + ")";
      	// The user data {name, type label} is what deploy reads back as the local name and type,
      	// so the displayed text with its suffix is never sent to the server.
      	row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, displayText, new String[]{nameRow[1], tooltip}));
      	row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, nameRow[0]));
			} else {
				tooltip = MessageText.getString("MSG_ROLE_TYPE");
      	displayText = nameRow[2] + " (" + tooltip + ")";
      	row.addElement(new ASAIconTextUserData(RoleBO.ROLE_ICON, displayText, new String[]{nameRow[2], tooltip}));
      	row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, nameRow[0]));
			}
      // Loaded rows carry an empty password in the third column; deploy passes passwords only for
      // rows it adds.
      row.addElement("");
      data.addElement(row);
    }

    _tableModel = new JLabelTableModel(title, data);
    _table = new JTable(_tableModel);
    _table.setDefaultRenderer((new ASAIconTextUserData()).getClass(), new ASAIconTextDataTableCellRenderer());
    _go.mappingScrollPane.getViewport().setView(_table);
    _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    //before
    for (i=0; i < _tableModel.getData().size(); i++)
    {
      // Each row vector is cloned so later changes to the model's rows do not alter the baseline.
      Vector aRow = (Vector)((Vector)_tableModel.getRow(i)).clone();
      _beforeset.addElement(aRow);
    }

    //remove button logic
    TableSelectionListener removeButtonLogic = new TableSelectionListener() {
      public void selectAction() {
        _go.removeButton.setEnabled(true);
      }

      public void deSelectAction() {
        _go.removeButton.setEnabled(false);
      }
    };
    // Starts disabled because no row is selected after the table is rebuilt; from then on the
    // listener follows the selection.
    _go.removeButton.setEnabled(false);
    _table.getSelectionModel().addListSelectionListener(removeButtonLogic);
  }

  public void actionPerformed(ActionEvent e)
  {
		Vector vRoles = new Vector();
		Vector vLoginNamed = new Vector();

    if (e.getSource() == _go.addButton)
    {
			try {
				// If either fetch fails, the error is shown and the dialog still opens with
				// whatever was fetched before the failure, which may be empty lists.
				vRoles = _remoteServerSO.getRoles();
				vLoginNamed = _remoteServerSO.getLocalLogins();
			}catch(SQLException ex){
				Support.showDetailsError(getClass(),getJDialog(),ex.getMessage(),ex);
			}
		
			SCDialogSupport sdso = Support.createDialogSupport(getParent().getJDialog());
			String labelText = new MessageText(MessageText.getString("ADD_LOGIN_MAPPING_DLG_SENT_INTRO"),_so.getName()).toString();
      AddLoginMappingDialog di = AddLoginMappingDialog.showDialog(sdso, 
																																 vLoginNamed, 
																																 vRoles, 
																																 (Vector)_tableModel.getData().clone(),
																																 "HELP_MESSAGING_PROVIDER_PROP_LOGIN_MAPPING_1252",
																																 new String[]{labelText,
																															               MessageText.getString("ADD_LOGIN_MAPPING_DLG_LABC_ASE_LOGIN"),
																															               MessageText.getString("ADD_LOGIN_MAPPING_DLG_LABC_ASE_ROLE"),
																															               MessageText.getString("ADD_LOGIN_MAPPING_DLG_LABC_PROVIDER_LOGIN")},
																																 true);
			   																													 
			if ( di.getCloseState() == AddLoginMappingDialog.DLG_OK ){
      	Vector row = new Vector();
      	// The new row follows the loaded row layout: local-name cell, provider login as a login
      	// cell, then the password typed in the dialog, which deploy later passes to addLogin.
      	row.addElement(di.getLocalLogin());
      	row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, di.getRemoteLogin()));
      	row.addElement(di.getPassword());
      	_tableModel.addRow(row);
      	_table.tableChanged(new TableModelEvent(_tableModel));
      	// Clearing the selection also disables Remove through the selection listener.
      	_table.clearSelection();
      	enableApplyButton(true);
       }
    }

    else if (e.getSource() == _go.removeButton)
    {
      // With single selection at most one index comes back, and Apply is enabled only when a row
      // is actually removed.
      int[] selectedRows = _table.getSelectedRows();
      if (selectedRows.length > 0)
        enableApplyButton(true);
     
      for (int i=0; i<selectedRows.length; i++)
        _tableModel.removeRow(selectedRows[i]);

      _table.tableChanged(new TableModelEvent(_tableModel));
      _table.clearSelection();
      _go.removeButton.setEnabled(false);
    }
  }

  public boolean deploy() throws SQLException
  {
    // Shallow copy of the outer row list, so the passes below iterate a fixed list.
    _afterset = (Vector) _tableModel.getData().clone();

    //before set
    for (int i=0; i<_beforeset.size(); i++)
    {
        boolean match = false;
				Vector avBefore = (Vector) _beforeset.elementAt(i);
			  String[] nameBefore = (String[]) ( (ASAIconTextUserData) avBefore.elementAt(0)).getUserData();
				String asemap = nameBefore[0];
				String asetype = nameBefore[1];
				String remotelogin = ((ASAIconTextUserData) avBefore.elementAt(1)).toString();

        for (int j = 0; j < _afterset.size(); j++)
        {
	       		Vector avAfter = (Vector) _afterset.elementAt(j);
						String[] nameAfter = (String[]) ( (ASAIconTextUserData) avAfter.elementAt(0)).getUserData();
						String asemapAfter = nameAfter[0];
						String asetypeAfter = nameAfter[1];

	          String remoteloginAfter = ((ASAIconTextUserData) avAfter.elementAt(1)).toString();

            if (remotelogin.equals(remoteloginAfter) && asemap.equals(asemapAfter) &&  asetype.equals(asetypeAfter))
            {
              match = true;
            }
        }
        if (!match)
        {
          _so.dropLogin(asemap, asetype);
        }
    }

		//after set
    for (int i=0; i<_afterset.size(); i++)
    {
        boolean match = false;
        Vector avAfter = (Vector) _afterset.elementAt(i);
        String[] nameAfter = (String[]) ( (ASAIconTextUserData) avAfter.elementAt(0)).getUserData();
				String asemap = nameAfter[0];
				String asetype = nameAfter[1];

        String remotelogin = ((ASAIconTextUserData) avAfter.elementAt(1)).toString();
        String password =  (String) avAfter.elementAt(2);

        for (int j=0; j<_beforeset.size(); j++)
        {
	       		Vector avBefore = (Vector) _beforeset.elementAt(j);
						String[] nameBefore = (String[]) ( (ASAIconTextUserData) avBefore.elementAt(0)).getUserData();
						String asemapBefore = nameBefore[0];
						String asetypeBefore = nameBefore[1];

	          String remoteloginBefore = ((ASAIconTextUserData) avBefore.elementAt(1)).toString();

            if (remotelogin.equals(remoteloginBefore) && asemap.equals(asemapBefore) && asetype.equals(asetypeBefore) )
            {
              match = true;
            }
        }
        if (!match)
          _so.addLogin(asemap, asetype, remotelogin, password);
    }
    // Clearing the baseline lets init refill it from the server's updated mappings instead of
    // appending to the old rows.
    _beforeset.removeAllElements();
    init();

    return true;
  }
}
