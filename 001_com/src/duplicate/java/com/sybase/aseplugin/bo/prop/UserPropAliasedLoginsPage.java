/*
 * Lets the user edit which logins are aliased to a database user, shown as a one-column table.
 * init loads the current aliases into the table model and the candidate rows from getAliases into
 * _selections. Add moves the chosen rows from _selections into the table, and Remove moves the
 * selected row back. deploy compares the table with a fresh read of the stored aliases and issues
 * drops and adds for the difference. init must run before any button action, since both handlers
 * use the table, model and _selections it creates.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.prop.UserPropGOAliasedLoginsPage;
import com.sybase.aseplugin.so.UserSO;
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
import javax.swing.event.TableModelEvent;

class UserPropAliasedLoginsPage 
    extends ASEBasePropertiesPage2 
    implements ActionListener {

    /**
     * Column headings shared by the table model and the add dialog. initHeading fills them once in
     * the constructor with a single name column, so element 0 of each row is the login name that
     * deploy reads.
     */
    Vector		heading		= new Vector();
    private JTable	_table;
    private JLabelTableModel _tableModel;
    /**
     * Candidate rows offered by the add dialog. Rows leave it when added to the table and return
     * when removed from it.
     */
    private Vector 	_selections;
    private UserPropGOAliasedLoginsPage _go = 
        (UserPropGOAliasedLoginsPage)getJPanel();

    public UserPropAliasedLoginsPage(UserProperties parent) {
        super(parent, 
              new UserPropGOAliasedLoginsPage(), 
              MessageText.getString("MSG_ALIASED_LOGINS"));

        // Remove starts disabled because nothing is selected yet; the selection listener set up in
        // init toggles it afterwards.
        _go.removeButton.setEnabled(false);

        _go.addButton.addActionListener(this);
        _go.removeButton.addActionListener(this);
        initHeading();
    }
    
    public String getHelpID() {
	return "HELP_USER_PROP_ALIASED_LOGINS_1252";
    }

    public void initHeading() {
        heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
    }
    
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == _go.addButton) {
            // add button
            AddObjectDialog dlg = AddObjectDialog.getDialog(
                    getJDialog(), 
                    MessageText.getString("MSG_ADD_LOGIN_ALIAS"),
                    MessageText.getString("LOGIN_MAP_TO_USER"),
                    heading,
                    _selections,
                    "HELP_USER_DLG_ADD_LOGIN_ALIAS_1252");

            if ( dlg.render() ) {
                enableApplyButton(true);
                // getSelected yields indices into _selections, the same Vector passed to the
                // dialog, so every row is looked up before any is removed.
                int[] sels = dlg.getSelected();
                Vector chosen = new Vector();

                for (int i=0; i<sels.length; i++) {
                    Vector selection = (Vector)_selections.elementAt(sels[i]);
                    _tableModel.addRow(selection);
                    _table.tableChanged(new TableModelEvent(_tableModel));
                    chosen.addElement(selection);
                }
                // Removal runs as a second pass because deleting inside the first loop would shift
                // later elements and make the remaining indices wrong. With sels {1,3}, removing
                // element 1 first would make index 3 point at what was element 4.
                for (int i=0; i<chosen.size(); i++) {
                    _selections.removeElement(chosen.elementAt(i));
                }
                if (sels.length > 0)
                    _table.clearSelection();
                _go.removeButton.setEnabled(false);
            }
        } else if (e.getSource() == _go.removeButton) {
            // remove button
            int[] sels = _table.getSelectedRows();

            // The table is in single-selection mode, so sels holds at most one row index here.
            for (int i=0; i<sels.length; i++) {
                Vector removed = (Vector)_tableModel.getRow(sels[i]);
                _selections.addElement(removed);

                _tableModel.removeRow(sels[i]);
                _table.tableChanged(new TableModelEvent(_tableModel));
                removed = null;

                enableApplyButton(true);
            }
            if (sels.length > 0)
                _table.clearSelection();
            _go.removeButton.setEnabled(false);
        }
    }

    public void init() throws SQLException {
	_tableModel = new JLabelTableModel(heading,
					   ((UserSO)getSO()).aliasTable()
					   );
	_table = new JTable( _tableModel );
	_table.setDefaultRenderer( (new JLabel()).getClass(),
				   new MyCellRenderer() );
	_go.loginsScrollPane.getViewport().setView(_table);
	_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	
	TableSelectionListener listener = new TableSelectionListener() {
		public void deSelectAction() {
		    _go.removeButton.setEnabled(false);
		}
		public void selectAction() {
		    _go.removeButton.setEnabled(true);
		}
	    };
	
	_table.getSelectionModel().addListSelectionListener(listener);
	
	_selections = ((UserSO)getSO()).getAliases();
    }
    
    public boolean deploy() throws SQLException {
	
	// Rows are matched by Vector equality of the whole row. An old row missing from the table is
	// dropped, a table row missing from the old list is added, and rows in both are left alone.
	// With old {a,b} and table {b,c}, a is dropped and c is added.
	Vector oldtbl = ((UserSO)getSO()).aliasTable();
	Vector newtbl = (Vector)_tableModel.getData().clone();

	for ( int i = 0; i < oldtbl.size(); i++) {
	    Vector row = (Vector)oldtbl.elementAt(i);
	    if (!newtbl.contains(row)) {
		((UserSO)getSO()).dropAlias((String)row.elementAt(0));
	    }
	}

	for ( int i = 0; i < newtbl.size(); i++) {
	    Vector row = (Vector)newtbl.elementAt(i);
	    if (!oldtbl.contains(row)) {
		((UserSO)getSO()).addAlias((String)row.elementAt(0));
	    }
	}
	
	return true;
    }
}
