/*
 * Lets a user edit which roles are granted to a login and which are active by default, then
 * applies the difference on the server. init loads granted roles into a two-column table, records
 * their names as the baseline and snapshots statuses on the login object; buttons edit only the
 * table, the spare-role list and the status map. deploy compares table with baseline, then resets
 * the baseline so repeated applies send only new changes.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.LoginsCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.prop.LoginPropGORolesPage;
import com.sybase.aseplugin.so.LoginSO;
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

class LoginPropRolesPage extends ASEBasePropertiesPage2 implements ActionListener {
	
	/**
	 * Roles not yet granted, offered by the add dialog; its order must match the dialog rows,
	 * because selected dialog indices are read back from this list.
	 */
	Vector selections			= new Vector(); // Vector of Strings (consisting of role names) 
	Vector beforeset 			= new Vector(); // Vector of Strings
	Vector afterset 				= new Vector(); // Vector of Strings
	private LoginSO _so														= (LoginSO) getSO();
	private LoginPropGORolesPage _go																= (LoginPropGORolesPage)getJPanel();
	JLabelTableModel tableModel;
	JTable table 				= null;
	Vector heading				= new Vector();
	
	public LoginPropRolesPage(ASEBasePropertiesDialog2 jDialog) {
		
		super(jDialog, new LoginPropGORolesPage(), MessageText.getString("DNAME_ROLES"));
		
		_go.propertiesButton.addActionListener(this);
		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.setDefaultButton.addActionListener(this);
		_go.unsetDefaultButton.addActionListener(this);
		heading.addElement(MessageText.getString("MSG_ROLE_NAME"));
		heading.addElement(MessageText.getString("DISP_ACTIVEBYDEFAULT_TEXT"));
		
	}
	
	public String getHelpID() {
		return "HELP_LOGIN_PROP_ROLES_1252";
	}
	
	public void init() throws SQLException {
		
		// Loads per-role default status on the login object, which getRoleStatus reads later for
		// dialog rows and deploy checks.
		_so.setRoleStatus();
		selections = _so.getAddRolesItems();
		// The model gets a clone, so adding or removing rows does not change the list held by the
		// login object.
		Vector tmpVector = (Vector)_so.getRoles().clone();
		tableModel = new JLabelTableModel(heading, tmpVector);
		table = new JTable(tableModel);
		table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
		_go.rolesScrollPane.getViewport().setView(table);
		
		for (int i=0; i < tableModel.getRowCount(); i++) {
			beforeset.addElement(tableModel.getRow(i).elementAt(0));
			}
		
		// Snapshots current statuses so deploy can tell, through getOldRoleStatus, which kept
		// roles had their default flag changed.
		_so.copyHashtable();
		_go.removeButton.setEnabled(false);
		_go.setDefaultButton.setEnabled(false);
		_go.unsetDefaultButton.setEnabled(false);
		_go.propertiesButton.setEnabled(false);
		
		TableSelectionListener listener = new TableSelectionListener(){
		    public void deSelectAction()
		    {
		    	_go.removeButton.setEnabled(false);
		    	_go.propertiesButton.setEnabled(false);
		    }
		    public void selectAction()
		    {    	
		            _go.removeButton.setEnabled(true);
		            _go.propertiesButton.setEnabled(true);
		            // Only one of set and unset default is enabled, chosen from the selected row's
		            // second column.
		            if(isDefaultRole()){
		            _go.setDefaultButton.setEnabled(false);
		            _go.unsetDefaultButton.setEnabled(true);
		            }else {
		            	_go.setDefaultButton.setEnabled(true);
			            _go.unsetDefaultButton.setEnabled(false);		            	
		            }
		    }
		    // true if the selected role is marked as active by default
		    private boolean isDefaultRole(){
		    	// Uses the lead selected row; a row with one column, or a status other than the
		    	// localized yes text, counts as not default.
		    	Vector v = tableModel.getRow(table.getSelectedRow());
		    	if(v.size()>1){
			    	String role = (String)v.elementAt(1);
			    	if(MessageText.getString("MSG_YES").equals(role)){
				    	return true;
			    	}
		    	}
		    	return false;
		    }
		};
        table.getSelectionModel().addListSelectionListener(listener);
		}
		
	public void actionPerformed(ActionEvent event) {
		enableApplyButton(true);
		
		Object source = event.getSource();
		if (source == _go.addButton) {
			AddObjectDialog dialog = AddObjectDialog.getDialog(
				getJDialog(),
				MessageText.getString("MSG_ADD_ROLE_LOGIN"),
				MessageText.getString("MSG_ADD_ROLE_TO_LOGIN"),
				heading,
				getTblVectorToDlgVector(selections),
				"HELP_LOGIN_DLG_ADD_ROLE_TO_LOGIN_1252");
			
			if (dialog.render()) {
				int[] selected = dialog.getDataTable().getSelectedRows();
				Vector remSel = new Vector();
				for (int i=0; i<selected.length; i++) {
					// Indices refer to the unchanged selections list, and removal waits until
					// after the loop so later indices do not shift. With selections [a,b,c] and
					// dialog rows 0 and 2 chosen, a and c are added and then both removed.
					String s = (String) selections.elementAt(selected[i]);
					tableModel.addRow(_so.rowByName(s));
					remSel.addElement(selections.elementAt(selected[i]));
					table.tableChanged(new TableModelEvent(tableModel));
				}
				selections.removeAll(remSel);
				_go.removeButton.setEnabled(false);
    			_go.propertiesButton.setEnabled(false);
				_go.setDefaultButton.setEnabled(false);
				_go.unsetDefaultButton.setEnabled(false);		            	
	
			}
		}
		
		else if (source == _go.removeButton) {
			// Removed role names go back to the spare list so they can be re-added; rows are
			// collected first and removed together so the selected indices stay valid.
			int[] selected = table.getSelectedRows();
			Vector remSel = new Vector();
			for (int i=0; i < selected.length; i++){
				Vector v = tableModel.getRow(selected[i]);
				selections.addElement(v.elementAt(0));
				remSel.addElement(v);
				table.tableChanged(new TableModelEvent(tableModel));
			}
			tableModel.removeRows(remSel);
			_go.removeButton.setEnabled(false);
			_go.propertiesButton.setEnabled(false);
			_go.setDefaultButton.setEnabled(false);
			_go.unsetDefaultButton.setEnabled(false);		            	
		}
		else if (source == _go.setDefaultButton){
			int[] selected = table.getSelectedRows();
			for (int i=0; i < selected.length; i++){
				Vector v = tableModel.getRow(selected[i]);
				String s = (String) v.elementAt(0);
				// Records the new status on the login object as well as in the table; nothing
				// reaches the server until deploy.
				_so.alterRoleStatus(s, MessageText.getString("MSG_YES"));
				tableModel.setValueAt(MessageText.getString("MSG_YES"), selected[i], 1);
			}
			table.tableChanged(new TableModelEvent(tableModel));
			_go.setDefaultButton.setEnabled(false);
			_go.unsetDefaultButton.setEnabled(false);		            	
			
		}
		else if (source == _go.unsetDefaultButton){
			int[] selected = table.getSelectedRows();
			for (int i=0; i < selected.length; i++){
				Vector v = tableModel.getRow(selected[i]);
				String s = (String) v.elementAt(0);
				_so.alterRoleStatus(s, MessageText.getString("MSG_NO"));
				tableModel.setValueAt(MessageText.getString("MSG_NO"), selected[i], 1);
			}
			table.tableChanged(new TableModelEvent(tableModel));
			_go.setDefaultButton.setEnabled(false);
			_go.unsetDefaultButton.setEnabled(false);		            	
		}
		else if (source == _go.propertiesButton){
				int[] selected = table.getSelectedRows();
				// Casts the parent container to LoginsCtrBO and its parent to ServerBO, so this
				// page must sit under a logins container.
				ServerBO sbo = (ServerBO)((LoginsCtrBO)getParentCtr()).getParent();				
				for (int i=0; i < selected.length; i++){
					String s = (String) tableModel.getValueAt(selected[i], 0);
					ContainerViewBO.openRoleProperties(sbo, s);			            	
				}

		}
		
	}
	
	/**
	 * Turns role names into dialog rows of name and status, so [r1] becomes [[r1, status of r1]].
	 */
	Vector getTblVectorToDlgVector(Vector v_In){
		Vector v_Out= new Vector();
		for (int i=0; i<v_In.size(); i++){
			Vector v_tmp = new Vector();
			v_tmp.addElement(v_In.elementAt(i));
			v_tmp.addElement(_so.getRoleStatus((String)v_In.elementAt(i)));
			v_Out.addElement(v_tmp);
		}
		return v_Out;
	}

	/**
	 * Three passes, shown for baseline [a,b] and table [b,c]: a is revoked, c is granted and also
	 * made default if its status is yes, and b is altered only if its status differs from the
	 * snapshot.
	 */
	public boolean deploy() throws SQLException {
		afterset 	= new Vector();
		
		for (int i = 0; i < tableModel.getRowCount(); i++){
			afterset.addElement(tableModel.getRow(i).elementAt(0));
		}
		
		for (int i=0; i<beforeset.size(); i++){
			String st = (String) beforeset.elementAt(i);
			if (!afterset.contains(st)){ 
				_so.revokeRole(st, _so.getName());
			}        	
		}

		for (int i = 0; i < afterset.size(); i++){
			String st = (String) afterset.elementAt(i);
			if (!beforeset.contains(st)){ 
				_so.grantRole(st, _so.getName());
				if(_so.getRoleStatus(st).compareTo(MessageText.getString("MSG_YES"))==0){
					_so.setDefaultRole(st, _so.getName());
				}
			}
		}
		for (int i = 0; i < afterset.size(); i++){
			String st = (String) afterset.elementAt(i);

		 	for (int j=0; j < beforeset.size(); j++){
				String st2 = (String) beforeset.elementAt(j);
		 		if (st2.equals(st)){
		 			// Newly granted roles never reach this check because they are not in the
		 			// baseline.
		 			if(!_so.getRoleStatus(st2).equals(_so.getOldRoleStatus(st2))){
		 				_so.alterRole(st2, _so.getName());
		 			}
		 		}
		 	}
		}
		
		// reset the baseline so a later apply compares against the deployed state
		beforeset = new Vector();
		for (int i = 0; i < tableModel.getRowCount(); i++){
			beforeset.addElement(tableModel.getRow(i).elementAt(0));
		}
		// New status snapshot, so the next apply alters only roles changed after this one.
		_so.copyHashtable();
		
	 return true;
	}
}
