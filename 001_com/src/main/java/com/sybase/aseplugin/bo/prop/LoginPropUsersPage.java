/*
 * Lets a user edit which databases a login reaches as a direct user or through an alias, then
 * applies the change on the server. init fills a three-column table of name, database and mapping,
 * and puts candidate aliases for databases with neither into the add dialog's list. Buttons move
 * whole row vectors between table and dialog list; deploy compares table rows with the baseline to
 * drop removed mappings and add aliases for new rows, then resets the baseline.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.LoginsCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.prop.LoginPropGOUsersPage;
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
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

class LoginPropUsersPage extends ASEBasePropertiesPage2 implements ActionListener, ListSelectionListener {
	
	Vector heading				= new Vector();
	/**
	 * Rows compare by Vector.equals, element by element, so a row removed and re-added in one
	 * session still matches its baseline entry.
	 */
	Vector beforeset 			= new Vector(); // Vector of Vector, each containing 3 columns of table item
	Vector afterset 			= new Vector(); // Vector of Vector, each containing 3 columns of table item
	Vector tableItemsList		= new Vector();
	// rows offered in the add-alias dialog
	Vector dialogItemList		= new Vector();
	
	private LoginSO _so														= (LoginSO) getSO();
	private LoginPropGOUsersPage _go																= (LoginPropGOUsersPage) getJPanel();
	JLabelTableModel tableModel;
	JTable table				= null;
	
	public LoginPropUsersPage(ASEBasePropertiesDialog2 jDialog) {
		super(jDialog, new LoginPropGOUsersPage(), MessageText.getString("DNAME_USERS")); 
		
		_go.propertiesButton.addActionListener(this);
		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		
		
	}
	
	public String getHelpID() {
		return "HELP_LOGIN_PROP_USERS_1252";
	}
	
	public void init() throws SQLException {
		
		// The heading is filled here rather than in the constructor, and the add dialog reuses it
		// as its column names.
		heading.addElement(MessageText.getString("MSG_NAME"));
		heading.addElement(MessageText.getString("DISP_DATABASE_TEXT"));
		heading.addElement(MessageText.getString("MSG_MAPPING"));
		
		String [] array = _so.getAliasDatabase();
		for (int i = 0; i < array.length; i++){
	        String direct = _so.isDirect(array[i]);
	        String alias = _so.isAlias(array[i]);
			// A direct user takes precedence over an alias, and an empty string from isDirect or
			// isAlias means none. Only databases with neither contribute candidate alias rows to
			// the dialog list.
			if (direct.length() > 0){
				tableItemsList.addElement(_so.rowByName(direct, array[i], MessageText.getString("MSG_DIRECT")));				
			}
			else if (alias.length() > 0){
				tableItemsList.addElement(_so.rowByName(alias, array[i], MessageText.getString("MSG_ALIAS")));				
			}
			else {
				String [] aliases = _so.getAliasList(array[i]);
				for (int j=0; j<aliases.length; j++){        				
						dialogItemList.addElement(_so.rowByName(aliases[j], array[i], MessageText.getString("MSG_ALIAS")));
				}
			}
		}

		// The model works on a clone, so tableItemsList keeps the rows as loaded from the server.
		Vector tmpVector = (Vector) tableItemsList.clone();
		tableModel = new JLabelTableModel(heading, tmpVector);
		table = new JTable(tableModel);
 		table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
		_go.usersScrollPane.getViewport().setView(table);
        
        ListSelectionModel rowSM = table.getSelectionModel();
        rowSM.addListSelectionListener(this);

		_go.removeButton.setEnabled(false);
		_go.propertiesButton.setEnabled(false);

		for (int i = 0; i < tableModel.getRowCount(); i++){
	        beforeset.addElement(tableModel.getRow(i));
       }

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
				MessageText.getString("MSG_ADD_ALIAS"),
				MessageText.getString("MSG_ADD_ALIAS_TO_LOGIN"),
				heading,
				dialogItemList,
				"HELP_LOGIN_DLG_ADD_ALIAS_1252");
			
			if (dialog.render()) {
				int[] selected = dialog.getDataTable().getSelectedRows();
				Vector remSel = new Vector();
				for (int i=0; i < selected.length; i++){
					// Dialog row indices map directly onto dialogItemList, which is why removal
					// waits until after the loop.
					Vector v = (Vector) dialogItemList.elementAt(selected[i]);
					tableModel.addRow(v);
					remSel.addElement(v);
					v = null;
				}
				table.tableChanged(new TableModelEvent(tableModel));
				dialogItemList.removeAll(remSel);
				remSel = null;
				_go.removeButton.setEnabled(false);
			}
		}

		else if (source == _go.removeButton) {
			int[] selected = table.getSelectedRows();
			Vector remSel = new Vector();
			for (int i=0; i < selected.length; i++){
				Vector v = tableModel.getRow(selected[i]);
				// Removed rows, direct ones included, return to the dialog list and can be added
				// again.
				dialogItemList.addElement(v);
				remSel.addElement(v);
				v = null;
			}
			table.tableChanged(new TableModelEvent(tableModel));
			tableModel.removeRows(remSel);
			remSel = null;
			_go.removeButton.setEnabled(false);
			_go.propertiesButton.setEnabled(false);
		}
		
		else if (source == _go.propertiesButton){
				// Reaches the server through two parent levels and a LoginsCtrBO cast, then opens
				// each selected user's properties in the database named in column 1.
				ServerBO sbo = (ServerBO)((LoginsCtrBO)getParent().getParent()).getParent();
				int[] selected = table.getSelectedRows();
				for (int i=0; i < selected.length; i++){
					String s = (String) tableModel.getValueAt(selected[i], 0);
					ContainerViewBO.openUserProperties(ContainerViewBO.getDatabaseBO(sbo, (String) tableModel.getValueAt(selected[i], 1)), s);			            	
				}

		}
		
	}
	
	public void valueChanged(ListSelectionEvent e){
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
		if (lsm.isSelectionEmpty()) {
		    return;
		}		
	}

	/**
	 * For a baseline row missing from the table, a Direct mapping drops the user by name and
	 * database, and any other mapping drops the alias by database alone; each table row not in the
	 * baseline is added as an alias in that database for the name in column 0.
	 */
	public boolean deploy() throws SQLException {
		
		afterset = new Vector();
		for (int i = 0; i < tableModel.getRowCount(); i++){
			afterset.addElement(tableModel.getRow(i));
		}
		
		for (int i=0; i<beforeset.size(); i++){
			Vector tableRow = (Vector) beforeset.elementAt(i); 
			if (!afterset.contains(tableRow)){
				if(((String)tableRow.elementAt(2)).equals(MessageText.getString("MSG_DIRECT"))){
					_so.dropDirect((String)tableRow.elementAt(0), (String)tableRow.elementAt(1));
				} else {
					_so.dropAlias((String)tableRow.elementAt(1));					
				}
			 }        	
		}

		for (int i = 0; i < afterset.size(); i++){
			Vector tableRow = (Vector) afterset.elementAt(i); 
			if (!beforeset.contains(tableRow)){
					_so.addAlias((String) tableRow.elementAt(1), (String) tableRow.elementAt(0));			            	
			}
		}
		// Rebuilds the baseline from the table so a second apply does not repeat these drops and
		// adds.
		beforeset = new Vector();
		for (int i = 0; i < tableModel.getRowCount(); i++){
			beforeset.addElement(tableModel.getRow(i));
		}
	 
	 return true;
	}
}
