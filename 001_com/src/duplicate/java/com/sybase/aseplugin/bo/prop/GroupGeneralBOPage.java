/*
 * Lists a group's member users, lets the user add and remove members, and applies the difference
 * on deploy. init fills the table from fillTableList and the add-dialog candidates from
 * fillDialogList. Adding moves chosen candidates from _selections into the table model, and
 * removing moves rows back. Nothing reaches the database until deploy, which re-reads the stored
 * members and calls changeGroup for each user removed or added. For the group named "public", add
 * and remove stay disabled.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.GroupsCtrBO;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.prop.GroupPropGOGeneralPage;
import com.sybase.aseplugin.so.GroupSO;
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

class GroupGeneralBOPage extends ASEBasePropertiesPage2 implements ActionListener {
    /**
     * Candidates offered by the add dialog. Each element is a row Vector whose element 0 is a user
     * name.
     */
    private Vector _selections;
    private JLabelTableModel _tableModel;
    private JTable _table;
    /**
     * Field initializers run after super returns, so _go is set before the constructor body uses
     * it.
     */
    private GroupPropGOGeneralPage _go = (GroupPropGOGeneralPage) getJPanel();

    public GroupGeneralBOPage(GroupProperties gop) {
        super(gop, new GroupPropGOGeneralPage(), MessageText
                .getString("MSG_GENERAL"));
        _go.propertiesButton.addActionListener(this);
        _go.removeButton.setEnabled(false);
        _go.propertiesButton.setEnabled(false);
        _go.addButton.addActionListener(this);
        _go.removeButton.addActionListener(this);
    }

    /**
     * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#getHelpID()
     */
    public String getHelpID() {
        return "HELP_GROUP_PROP_GENERAL_1252";
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == _go.addButton) {

            Vector columnsNames = new Vector();

            columnsNames.addElement(MessageText.getString("MSG_USER_NAME"));
            columnsNames.addElement(MessageText.getString("MSG_GROUP_NAME"));

            AddObjectDialog dialog = AddObjectDialog
                    .getDialog(getJDialog(), MessageText
                            .getString("MSG_ADD_USER_GROUP"), MessageText
                            .getString("ASSIGN_USER_TO_GROUP"), columnsNames,
                            _selections, "HELP_GROUP_DLG_ADD_USER_TO_GROUP_1252");

            // Rows move only when render returns true.
            if (dialog.render()) {
                int selected[] = dialog.getSelected();

                if (selected.length > 0) {
                    this.enableApplyButton(true);
                }

                // Indexes are walked from last to first, so removing an element from _selections
                // does not shift an index still to be used. For example, with {1,3}, index 3 goes
                // first and index 1 stays valid, provided getSelected is ascending.
                for (int i = selected.length - 1; i >= 0; i--) {
                    Vector currentRow = (Vector) _selections
                            .elementAt(selected[i]);
                    _tableModel.addRow(((GroupSO) getSO())
                            .rowByName((String) currentRow.elementAt(0)));
                    _table.tableChanged(new TableModelEvent(_tableModel));
                    _selections.removeElementAt(selected[i]);
                }
            }

            // Selection is cleared and both buttons disabled after any add, because the earlier
            // row indexes no longer match.
            _table.clearSelection();
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);

        } else if (e.getSource() == _go.removeButton) {

            int selected[] = _table.getSelectedRows();

            int i;
            // The reverse order keeps the lower selected indexes valid while rows are removed from
            // the model.
            for (i = selected.length - 1; i >= 0; i--) {
                Vector currentRow = _tableModel.getRow(selected[i]);
                // The removed user goes back to the candidate list via rowByNamePublic, so it can
                // be added again in the same session.
                _selections.addElement(((GroupSO) getSO())
                        .rowByNamePublic((String) currentRow.elementAt(0)));
                _tableModel.removeRow(selected[i]);
                _table.tableChanged(new TableModelEvent(_tableModel));
                currentRow = null;
            }

            if (selected.length > 0) {
                this.enableApplyButton(true);
            }
            _table.clearSelection();
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
        } else if (e.getSource() == _go.propertiesButton) {
           
            int rows[] = _table.getSelectedRows();
            // This page's container is a GroupsCtrBO, whose parent is the DatabaseBO holding the
            // users.
            DatabaseBO dbbo = (DatabaseBO) ((GroupsCtrBO) this.getParentCtr())
                    .getParent();
            
            for(int i =0; i< rows.length; i++){
        	ContainerViewBO.openUserProperties(dbbo, (String)_table.getValueAt(rows[i],0));
                
            }
        }
    }

    /**
     * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#init()
     */
    public void init() throws SQLException {

        _go.nameTextLabel.setText(((GroupSO) getSO()).getName());

        Vector columnName = new Vector();

        columnName.addElement(MessageText.getString("MSG_USER_NAME"));

        _selections = ((GroupSO) getSO()).fillDialogList();

        _tableModel = new JLabelTableModel(columnName, ((GroupSO) getSO())
                .fillTableList());
        _table = new JTable(_tableModel);
        // For the exact name "public", no selection listener is installed, so the remove and
        // properties buttons stay disabled.
        if (((GroupSO) getSO()).getName().equals("public")) {
            _go.addButton.setEnabled(false);
            _go.removeButton.setEnabled(false);
        }else{
            TableSelectionListener removeListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.removeButton.setEnabled(false);
                    _go.propertiesButton.setEnabled(false);
                }
    
                public void selectAction() {
                    _go.removeButton.setEnabled(true);
                    _go.propertiesButton.setEnabled(true);
                }
            };
    
            _table.getSelectionModel().addListSelectionListener(removeListener);
        }

        _table.setDefaultRenderer((new JLabel()).getClass(),
                new MyCellRenderer());
        _go.userListScrollPane.getViewport().setView(_table);
    }

    /**
     * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#deploy()
     */
    public boolean deploy() throws SQLException {
        // Original data, at this time, the ui is not applied to
        // the object if user doesn't click apply button, therefore the
        // data in the database is still in the original condition
        // which is exactly the same as previous get.
        Vector originData = ((GroupSO) getSO()).fillTableList();
        // The model data is cloned so both loops compare against a fixed snapshot. Vector.contains
        // uses equals, so rows match only when every element is equal.
        Vector tailData = (Vector) _tableModel.getData().clone();

        
        int i;

        // users taken out of the list
        for (i = 0; i < originData.size(); i++) {
            Vector currentRow = (Vector) originData.elementAt(i);

            // Removals run before additions. A stored member missing from the table gets
            // changeGroup(name, true), and a table row not stored gets changeGroup(name, false).
            if (!tailData.contains(currentRow)) {
                ((GroupSO) getSO()).changeGroup(
                        (String) currentRow.elementAt(0), true);
            }
        }

        // users put into the list
        for (i = 0; i < tailData.size(); i++) {
            Vector currentRow = (Vector) tailData.elementAt(i);
            if (!originData.contains(currentRow)) {
                ((GroupSO) getSO()).changeGroup(
                        (String) currentRow.elementAt(0), false);
            }
        }
        // Returns true once every changeGroup call has returned. An SQLException from any of them
        // propagates, and changes already applied stay in place.
        return true;
    }
}
