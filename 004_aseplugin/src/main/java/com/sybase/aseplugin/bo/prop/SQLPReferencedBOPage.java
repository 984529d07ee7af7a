/*
 * Lists the procedures and triggers that reference the SQLJ procedure, one list per object type
 * chosen in a combo box, and opens property dialogs for the selected rows. init loads both lists
 * from the SQLJProcedureSO into _tables, builds the combo, and shows the first list in an ASETable
 * through a JLabelTableModel. A combo change swaps the model's data to the matching list. The
 * Properties button turns each selected row into a database object and opens its dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ProceduresCtrBO;
import com.sybase.aseplugin.bo.Support;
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
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

/**
 * Represent the Referenced Page for Stored Procedure.
 */
class SQLPReferencedBOPage extends ASEBasePropertiesPage2 implements
		ActionListener {
	/**
	 * Column headings, name then creator; column 0 cells are JLabels and column 1 is the creator
	 * as a String.
	 */
	private Vector _heading = new Vector();

	/**
	 * One row Vector per object type, in combo order: index 0 referencing procedures, 1
	 * referencing triggers.
	 */
	private Vector _tables = new Vector();

	private JLabelTableModel _tableModel;

	private JTable _table;

	/**
	 * Stays 0 until init has built the model and table, then becomes 1.
	 */
	private int _initReady = 0; 

	private PropGOReferencePage _go = (PropGOReferencePage) getJPanel();

	public SQLPReferencedBOPage(SQLJPDependencyProperties model,
			SQLJProcedureSO so) {
		super(model, new PropGOReferencePage(), ASEUtils
				.getString("DNAME_REFERENCEDBY"));
		// The combo listener is attached before init adds any items, so the additions and
		// setSelectedIndex in initComboBox can fire actionPerformed while _tableModel and _table
		// are still null; the _initReady check returns early for those calls.
		_go.propertiesButton.addActionListener(this);
		_go.objectTypeComboBox.addActionListener(this);
		_go.propertiesButton.setEnabled(false);
	}

	/**
	 * gives this page a specific help topic ID.
	 */
	public String getHelpID() {
		return "HELP_STORED_PROCEDURE_PROP_REFERENCED_BY_1252";
	}

	public void initHeadings() {
		_heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
		_heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
	}

	public void initTable() throws SQLException {
		_tables.addElement(((SQLJProcedureSO) getSO()).referbyProcedure());
		_tables.addElement(((SQLJProcedureSO) getSO()).referbyTrigger());
	}

	public void initComboBox() {
		_go.objectTypeComboBox.setRenderer(new MyCellRenderer());
		ImageIcon procedureIcon = new ImageIcon(ASEImages
				.getStoredProcedureSmallImage());
		String procedureName = ASEUtils.getString("DNAME_PROCEDURE");
		_go.objectTypeComboBox.addItem(new JLabel(procedureName,
				procedureIcon, SwingConstants.CENTER));
		ImageIcon triggerIcon = new ImageIcon(ASEImages.getTriggerSmallImage());
		String triggerName = ASEUtils.getString("DNAME_TRIGGERS");
		_go.objectTypeComboBox.addItem(new JLabel(triggerName,
				triggerIcon, SwingConstants.CENTER));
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

		_initReady = 1; 
	}

	public void actionPerformed(ActionEvent event) {

		if (_initReady == 0) { 
			return; 
		}

		int index = _go.objectTypeComboBox.getSelectedIndex();
		if (event.getSource() == _go.objectTypeComboBox) {
			// For example, picking the trigger item gives index 1, so the table shows the
			// referbyTrigger rows and the Properties button waits for a new selection.
			Vector v = (Vector) (_tables.elementAt(index));
			_tableModel.setData(v);
			_table.tableChanged(new TableModelEvent(_tableModel));
			_go.propertiesButton.setEnabled(false);
			_table.revalidate();
			_table.repaint();
		} else if (event.getSource() == _go.propertiesButton) {
			//Properties for selected Objects
			DatabaseBO parentDBBO = (DatabaseBO) ((ProceduresCtrBO) getParentCtr())
					.getParent();
			if (index == 0) {
				int[] rows = _table.getSelectedRows();
				for (int i = 0; i < rows.length; i++) {
					// Opens each procedure by owner (column 1) and name (column 0 label text).
					ContainerViewBO.openStoredProcedureProperties(parentDBBO,
							(String) (_table.getValueAt(rows[i], 1)),
							((JLabel) _table.getValueAt(rows[i], 0))
									.getText());
				}
			} else if (index == 1) {
				int[] rows = _table.getSelectedRows();
				for (int i = 0; i < rows.length; i++) {
					String triggerName = ((JLabel) _table.getValueAt(rows[i], 0))
							.getText();
					String tableOwner = (String) (_table.getValueAt(rows[i], 1));
					String tableName = ""; 
					String tableOwnerName = ""; 
									String ownerID = "";
					try {
						// The trigger's table is found in steps: owner name to user id, then
						// trigger name and id to the table name and table owner id, then that id
						// back to an owner name.
						ownerID = ((SQLJProcedureSO) getSO()).getUserID(tableOwner);
						String[] tp = ((SQLJProcedureSO) getSO())
								.getTriggerTableName(triggerName, ownerID);
						tableName = tp[0];
						String tableOwnerID = tp[1];
						tableOwnerName = ((SQLJProcedureSO) getSO())
								.getUserName(tableOwnerID);
					} catch (SQLException exc) {
						// After the error is shown the loop goes on, opening the trigger with the
						// table name and owner name still empty strings.
						Support.showDetailsError(this.getConnection(), this.getClass(), this.getJDialog(), exc.getMessage(), exc); 
					}

					ContainerViewBO.openTriggerProperties(parentDBBO,
							ContainerViewBO.getTableBO(parentDBBO, tableOwnerName,
									tableName), tableOwner,
							triggerName);
				}
			}
		}
	}

}
