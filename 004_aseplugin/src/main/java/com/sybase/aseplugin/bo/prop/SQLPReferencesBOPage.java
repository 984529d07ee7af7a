/*
 * Lists the objects the SQLJ procedure references: ESPs, stored procedures, tables, user types and
 * views, each a separate list chosen in a combo box. init loads the five lists from the
 * SQLJProcedureSO and fills the combo in the same order. It then shows the first list in a
 * single-selection ASETable through a JLabelTableModel. A combo change swaps the model's data, and
 * the Properties button opens the property dialog that matches the combo index for each selected
 * row. Action events are ignored until init sets _initReady.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ProceduresCtrBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

/**
 * Represent the References Page for Stored Procedure.
 */
class SQLPReferencesBOPage extends ASEBasePropertiesPage2 implements
		ActionListener {
	/**
	 * Column headings, name then creator; column 0 cells are JLabels and column 1 is the owner as
	 * a String.
	 */
	private Vector _heading = new Vector();

	private Vector _tables = new Vector();

	private JLabelTableModel _tableModel;

	private JTable _table;

	/**
	 * Stays 0 until init has built the model and table, then becomes 1.
	 */
	private int _initReady = 0; 
	
	private PropGOReferencePage _go = (PropGOReferencePage) getJPanel();

	public SQLPReferencesBOPage(SQLJPDependencyProperties model, SQLJProcedureSO so) {
		super(model, new PropGOReferencePage(ASEUtils
				.getString("LABC_REFERENCES")), ASEUtils
				.getString("DNAME_REFERENCES"));
		// The combo listener is attached before init adds any items, so the additions and
		// setSelectedIndex in initComboBox can fire actionPerformed while _tableModel and _table
		// are still null; the _initReady check returns early for those calls.
		_go.propertiesButton.addActionListener(this);
		_go.objectTypeComboBox.addActionListener(this);
		TableSelectionListener listener = new TableSelectionListener() {
			public void selectAction() {
				_go.propertiesButton.setEnabled(true);
			}

			public void deSelectAction() {
				_go.propertiesButton.setEnabled(false);
			}
		};

		// Starts disabled; only the selection listener installed on the table in init enables it.
		_go.propertiesButton.setEnabled(false);
	}

	/**
	 * gives this page a specific help topic ID.
	 */
	public String getHelpID() {
		return "HELP_STORED_PROCEDURE_PROP_REFERENCES_1252";
	}

	public void initHeadings() {
		_heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
		_heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
	}

	public void initTable() throws SQLException {
		// One row Vector per referenced object type, in the combo's order. Index 0 ESPs, 1
		// procedures, 2 tables, 3 user types, 4 views.
		_tables.addElement(((SQLJProcedureSO) getSO()).referESP());
		_tables.addElement(((SQLJProcedureSO) getSO()).referProcedure());
		_tables.addElement(((SQLJProcedureSO) getSO()).referTable());
		_tables.addElement(((SQLJProcedureSO) getSO()).referUserType());
		_tables.addElement(((SQLJProcedureSO) getSO()).referView());
	}

	public void initComboBox() {
		// Items must be added in the same order that initTable fills _tables, because
		// actionPerformed uses the combo index both to pick the list and to choose which
		// properties dialog to open.
		ImageIcon espIcon = new ImageIcon(ASEImages.getEspSmallImage());
		String espName = ASEUtils.getString("DNAME_ESPS");
		_go.objectTypeComboBox.addItem(new JLabel(espName, espIcon,
				SwingConstants.CENTER));
		_go.objectTypeComboBox.setRenderer(new MyCellRenderer());
		ImageIcon procedureIcon = new ImageIcon(ASEImages
				.getStoredProcedureSmallImage());
		String procedureName = ASEUtils
				.getString("DNAME_STORED_PROCEDURES");
		_go.objectTypeComboBox.addItem(new JLabel(procedureName,
				procedureIcon, SwingConstants.CENTER));
		ImageIcon tableIcon = new ImageIcon(ASEImages.getTableSmallImage());
		String tableName = ASEUtils.getString("DNAME_TABLES");
		_go.objectTypeComboBox.addItem(new JLabel(tableName, tableIcon,
				SwingConstants.CENTER));
		ImageIcon userTypeIcon = new ImageIcon(ASEImages.getUserTypeSmallImage());
		String userTypeName = ASEUtils.getString("DNAME_USERTYPES");
		_go.objectTypeComboBox.addItem(new JLabel(userTypeName, userTypeIcon,
				SwingConstants.CENTER));
		ImageIcon viewIcon = new ImageIcon(ASEImages.getViewSmallImage());
		String viewName = ASEUtils.getString("DNAME_VIEWS");
		_go.objectTypeComboBox.addItem(new JLabel(viewName, viewIcon,
				SwingConstants.CENTER));
		_go.objectTypeComboBox.setSelectedIndex(0);
	}

	/**
	 * Initializing the page
	 */
	public void init() throws SQLException {
		// Hides two of the dialog's standard buttons, chosen by id.
		this.getDialogSupport().getStandardButtonById(2)
				.setVisible(false);
		this.getDialogSupport().getStandardButtonById(4)
				.setVisible(false);
		initHeadings();
		initTable();
		initComboBox();
		// Starts on list 0, which matches the combo's initial selection.
		_tableModel = new JLabelTableModel(_heading,
				(Vector) (_tables.elementAt(0)));
		_table = new ASETable(_tableModel);
		_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

		_go.objectsScrollPane.getViewport().setView(_table);

		TableSelectionListener listener = new TableSelectionListener() {
			public void selectAction() {
				_go.propertiesButton.setEnabled(true);
			}

			public void deSelectAction() {
				_go.propertiesButton.setEnabled(false);
			}
		};

		_table.getSelectionModel().addListSelectionListener(listener);
		// With single selection the Properties button opens at most one dialog, although the
		// branches below still loop over the selected-row array.
		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
		_initReady = 1; 
	}

	public void actionPerformed(ActionEvent event) {

		if (_initReady == 0) { 
			return; 
		}

		int index = _go.objectTypeComboBox.getSelectedIndex();
		if (event.getSource() == _go.objectTypeComboBox) {
			// For example, choosing the views item gives index 4, which loads the referView rows
			// into the existing model; the whole-table TableModelEvent makes the JTable reread its
			// rows before the revalidate and repaint.
			Vector v = (Vector) (_tables.elementAt(index));
			_tableModel.setData(v);
			_table.tableChanged(new TableModelEvent(_tableModel));
			_go.propertiesButton.setEnabled(false);
			_table.revalidate();
			_table.repaint();
		} else if (event.getSource() == _go.propertiesButton) {
			DatabaseBO parentDBBO = (DatabaseBO) ((ProceduresCtrBO) getParentCtr())
					.getParent();		
			// Each selected row supplies its owner from column 1 as a String and its name as the
			// text of the JLabel in column 0, and both go to the ContainerViewBO open method for
			// the current type.
			int[] rows = _table.getSelectedRows();
			//Properties for selected ESPs
			if (index == 0) {
				for (int i = 0; i < rows.length; i++) {
					ContainerViewBO.openESPProperties(parentDBBO,
							(String) (_table.getValueAt(rows[i], 1)),
							((JLabel) _table.getValueAt(rows[i], 0)).getText());
				}
				//Properties for selected stored procedures
			} else if (index == 1) {
				for (int i = 0; i < rows.length; i++) {
					ContainerViewBO.openStoredProcedureProperties(parentDBBO,
							(String) (_table.getValueAt(rows[i], 1)),
							((JLabel) _table.getValueAt(rows[i], 0)).getText());
				}
			} else if (index == 2) {
				for (int i = 0; i < rows.length; i++) {
					String tableName = ((JLabel) _table.getValueAt(rows[i], 0))
						.getText();
					// Tables are opened by owner and name, the same as the other types.
					ContainerViewBO.openTableProperties(parentDBBO, (String) (_table.getValueAt(rows[i], 1)),
							tableName);
				}
			} else if (index == 3) {
				for (int i = 0; i < rows.length; i++) {

					ContainerViewBO.openUserTypeProperties(parentDBBO,
							(String) (_table.getValueAt(rows[i], 1)),
							((JLabel) _table.getValueAt(rows[i], 0)).getText());
				}
			} else if (index == 4) {
				for (int i = 0; i < rows.length; i++) {
					String viewName = ((JLabel) _table.getValueAt(rows[i], 0))
					.getText();
					// Views follow the same owner-then-name order as tables.
					ContainerViewBO.openViewProperties(parentDBBO, (String) (_table.getValueAt(rows[i], 1)),
							viewName);
				}
			}
		}
	}

}
