/*
 * Properties page for editing a login's client-user mappings, where each table row is a
 * two-element Vector of client user name and authentication mechanism. init copies the login's
 * mappings into the table model and also keeps a separate copy of every row in beforeset. The Add
 * and Remove buttons change only the model. deploy compares that snapshot with the model's current
 * rows: it deletes mappings that are gone, then adds mappings that are new and have a user name.
 * Finally it takes a fresh snapshot, so the next deploy compares against what was just pushed.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.LoginPropGOClientMappingPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

class LoginPropClientMappingPage extends ASEBasePropertiesPage2
																 implements ActionListener, ListSelectionListener
{
    private LoginPropGOClientMappingPage	_go = null;
    LoginSO									_so = null;
    /**
     * Column titles. init also uses them to look up table columns by header, so the strings must
     * match.
     */
    Vector									heading = new Vector();
    /**
     * Rows as they stood at load or at the last deploy. Each row is copied, so edits in the table
     * do not change it. Rows are compared by Vector.equals, element by element.
     */
    Vector									beforeset = new Vector();
    Vector									afterset = new Vector();
	Vector									tableItemsList	= new Vector();
	JLabelTableModel						tableModel;
	JComboBox								authComboBox;
	JTable									table;

    /**
     * constructor
     */
    public LoginPropClientMappingPage(ASEBasePropertiesDialog2 dialog) {
        super(dialog, new LoginPropGOClientMappingPage(), MessageText.getString("DNAME_CLIENT_MAPPING"));
		_so = (LoginSO)getSO();
		_go = (LoginPropGOClientMappingPage)getJPanel();
		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
    }

    /*
     *  Initialize the components of this page.
     */
    public void init() throws SQLException {
		heading.addElement(MessageText.getString("LOGIN_PROP_HDR_CLIENT_USER"));
		heading.addElement(MessageText.getString("LOGIN_PROP_HDR_AUTHENTICATION"));

		// Only the outer Vector is cloned, so the table model's rows are the same row objects as
		// those in the SO's list. The separate copies in beforeset protect the snapshot from
		// edits.
		Vector _rows = (Vector)_so.getClientMappings().clone();
		beforeset = new Vector();
		for( int j=0; j<_rows.size(); j++ ) {
			beforeset.addElement(new Vector((Vector)_rows.elementAt(j)));
		}

 		tableModel = new JLabelTableModel (heading ,_rows );

 		table = new JTable(tableModel) {
			// The user column is always editable. The mechanism column is editable only when the
			// login's own mechanism is ANY.
			public boolean isCellEditable(int row, int col) {
				if(col == 0) {
					return true;
				} else {
					if(_so.getAuthMechanism().equals("ANY")) return true;
					else return false;
				}
			}
			public boolean manageFocus() {
				return true;
			}
		};
        table.getSelectionModel().addListSelectionListener(this);
 		_go.removeButton.setEnabled(false);

 		// Second selection listener that turns Remove on while rows are selected and off when none
 		// are.
 		TableSelectionListener listener = new TableSelectionListener() {
			public void deSelectAction() {
				_go.removeButton.setEnabled(false);
			}
			public void selectAction() {
				_go.removeButton.setEnabled(true);
			}
		};

		table.getSelectionModel().addListSelectionListener(listener);

		table.getColumn(MessageText.getString("LOGIN_PROP_HDR_CLIENT_USER")).
			setCellEditor(new DefaultCellEditor(new JTextField()));
		// combo box for authentication mechanism editor
		TableColumn aColumn = table.getColumn(
				MessageText.getString("LOGIN_PROP_HDR_AUTHENTICATION"));
		// Editor for the mechanism column, offering four choices.
		authComboBox = new JComboBox(new String[] { "ANY", "ASE",
								"LDAP", "PAM" });
		aColumn.setCellEditor(new DefaultCellEditor(authComboBox));
		_go.mappingScrollPane.getViewport().setView(table);
    }

    /**
     * Any button click enables Apply. Add appends a row with an empty user and the login's
     * mechanism. Remove deletes selected rows from the highest index down, so earlier removals do
     * not shift rows still waiting. For a selection of {1,3}, row 3 goes first, then row 1. In
     * ascending order, removing row 1 would move the old row 3 to index 2.
     */
    public void actionPerformed(ActionEvent e) {
		enableApplyButton(true);
		Object source = e.getSource();
		if(source == _go.addButton) {
			Vector newRow = new Vector();
			newRow.addElement("");
			newRow.addElement(_so.getAuthMechanism());
			tableModel.addRow(newRow);
			tableModel.fireTableDataChanged();
		} else if(source == _go.removeButton) {
			int[] selRows = table.getSelectedRows();
			for(int i=selRows.length-1; i>=0; i--) {
				tableModel.removeRow(selRows[i]);
			}
			tableModel.fireTableDataChanged();
			_go.removeButton.setEnabled(false);
		}
    }
    /**
     * Selecting a row enables Apply even when nothing was edited.
     */
    public void valueChanged(ListSelectionEvent e) {
    	// Ignore events that leave the selection empty.
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if( lsm.isSelectionEmpty() ) return;
		else	enableApplyButton(true);
    }
    /**
     * Deploy function
     */
    public boolean deploy() throws SQLException {
		int i=0;
		// Commits the cell being edited, so its value is included when the rows are read.
		if( table.isEditing() ) {
			table.getCellEditor().stopCellEditing();
		}
		afterset = new Vector();
		for( i=0; i < tableModel.getRowCount(); i++ ) {
			afterset.addElement(tableModel.getRow(i));
		}
		// delete mappings
		for( i=0; i<beforeset.size(); i++ ) {
			Vector v = (Vector)beforeset.elementAt(i);
			if( !afterset.contains(v) ) {
				String userMapped = (String)v.elementAt(0);
				String authMechanism = (String)v.elementAt(1);
				_so.deleteClientLoginMapping(userMapped,authMechanism);
			}
		}
		// add mappings
		for( i=0; i<afterset.size(); i++ ) {
			Vector v = (Vector)afterset.elementAt(i);
			if( !beforeset.contains(v) ) {
				String userMapped = (String)v.elementAt(0);
				String authMechanism = (String)v.elementAt(1);
				// Rows with an empty user are never added, although they stay in the table and in
				// the next snapshot.
				if( !userMapped.equals("") ) {
					_so.addClientLoginMapping(userMapped,authMechanism);
				}
			}
		}
		beforeset = new Vector();
		for( i=0; i < tableModel.getRowCount(); i++ ) {
			beforeset.addElement(new Vector(tableModel.getRow(i)));
		}
        return true;
    }

    /**
     * The help topic of the same page in the 15.5 properties dialog.
     */
    public String getHelpID()
    {
        return "HELP_LOGIN_PROP_CLIENT_MAPPING_1252";
    }
}
