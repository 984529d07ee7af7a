/*
 * Builds the page inside the add-mutually-exclusive-role dialog, showing the given header and row
 * vectors in a table whose selection listener turns OK on when rows are selected and off when they
 * are deselected. init preselects the first row, or disables the exclusive-type controls when
 * there are no rows. The dialog then reads the selected row indexes and the exclusive type from
 * this page.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.dlg.AddRoleExclusiveDlgGOPage;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Provides GUI components for add mutually exclusive roles on
 * Roles property page.
 */
class AddRoleExclusivePage extends ASEPageController {

	private AddRoleExclusiveDlgGOPage _go = (AddRoleExclusiveDlgGOPage)getJPanel();

	private JTable _table;

	public AddRoleExclusivePage(AddRoleExclusiveDialog dlg, SCDialogSupport ds, Vector roles, Vector data) {
		super(ds, new AddRoleExclusiveDlgGOPage());
		_table = new ASETable(new JLabelTableModel(roles, data));
		// Cells holding JLabel values are drawn by MyCellRenderer.
		_table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
		_go.roleScrollPane.getViewport().add(_table);

		TableSelectionListener sl = new TableSelectionListener() {

			public void deSelectAction() {
				AddRoleExclusivePage.this.enableOkButton(false);
			}

			public void selectAction() {
				AddRoleExclusivePage.this.enableOkButton(true);
			}

		};
		_table.getSelectionModel().addListSelectionListener(sl);
	}

	public void init() {
		if (_table.getRowCount() > 0) {
			// Selecting row 0 here fires the listener added in the constructor, so OK starts
			// enabled whenever roles exist.
			_table.setRowSelectionInterval(0, 0);
		}
		else {
			_go.exclusiveLabel.setEnabled(false);
			_go.membershipRadioButton.setEnabled(false);
			_go.activationRadioButton.setEnabled(false);
		}
	}

	public String getHelpID() {

		return "HELP_ROLE_DLG_ADD_MUTUALLY_EXCLUSIVE_ROLES_1252";
	}

	public int[] getSelected() {
		return _table.getSelectedRows();
	}

	public String getExclusiveType() {
		// Returns "Activation" whenever the membership button is not selected, even if neither
		// button is.
		return _go.membershipRadioButton.isSelected() ? "Membership" : "Activation";
	}
}
