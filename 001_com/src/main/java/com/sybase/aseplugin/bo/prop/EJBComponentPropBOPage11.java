/*
 * Lists every property of a Jaguar component in an editable two-column name/value table and
 * applies the edits. The constructor builds the rows from the component's full property set, wraps
 * them in a table and copies each row into beforeset as a snapshot; Add appends a blank row and
 * Delete removes the selected rows. deploy compares the table with that snapshot: it removes names
 * that have vanished, sets rows that are new or whose value changed, saves, and then retakes the
 * snapshot so the next Apply compares against what was just saved. DLBPropsValid checks ordering
 * rules on cluster load-balancing intervals held in the loaded properties.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBServerPropGOPage6;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.util.JException;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

/**
 * Handle the business logic for the EJB component properties All Properties page.
 * 
 */

class EJBComponentPropBOPage11 extends ASEBasePropertiesPage2 implements
		ActionListener {

	private JTable jtable;

	private JLabelTableModel tableModel;

	/**
	 * Row vectors of [name, value] built by InitTable and handed to the table model.
	 */
	Vector tabledata;

	/**
	 * Property set read once in InitTable; deploy passes it to setAllProperties, and DLBPropsValid
	 * reads its interval values.
	 */
	Properties _allP;

	private JComponent _jagComponentRef;

	boolean modified = false;

	/**
	 * Per-row copies of the table as last loaded or saved; deploy compares the current rows
	 * against these to find removals and changes.
	 */
	Vector beforeset = new Vector();

	Vector afterset = new Vector();

	private EJBServerPropGOPage6 _go;

	public EJBComponentPropBOPage11(EJBComponentProperties propDialog)
			throws Exception {

		super(propDialog, new EJBServerPropGOPage6(), MessageText
				.getString("MSG_ALL_PROPERTIES"));

		_go = (EJBServerPropGOPage6) getJPanel();
		EJBComponentSO so = (EJBComponentSO) getSO();
		_jagComponentRef = so.getComponent();

		InitTable();
		// Every cell, including the name column, is editable, so both new and existing property
		// names can be changed.
		jtable = new JTable(tableModel) {
			public boolean isCellEditable(int r, int c) {
				return true;
			}

			public boolean managerFocus() {
				return true;
			}
		};

		// to handle the selection in table and the Enable/Disable of the
		// remove button
		TableSelectionListener tl = new TableSelectionListener() {
			public void deSelectAction() {
				_go.deleteButton.setEnabled(false);
			}

			// Selecting a row enables Apply as well as Delete.
			public void selectAction() {
				enableApplyButton(true);
				_go.deleteButton.setEnabled(true);
			}
		};

		_go.deleteButton.setEnabled(false);
		jtable.getSelectionModel().addListSelectionListener(tl);
		_go.valueSetScrollPane.getViewport().setView(jtable);

		// Each row is cloned so the snapshot holds its own vector rather than the model's row.
		for (int i = 0; i < tableModel.getData().size(); i++) {
			Vector v = (Vector) tableModel.getRow(i).clone();
			beforeset.addElement(v);
		}

		_go.addButton.addActionListener(this);
		_go.deleteButton.addActionListener(this);
	}

	public void InitTable() {

		try {

			// Init table structure.
			Vector columnNames = new Vector();

			String s = new String(MessageText.getString("DISP_PROPERTY_TEXT"));
			String v = new String(MessageText.getString("DISP_VALUE_TEXT"));

			columnNames.addElement(s);
			columnNames.addElement(v);
			tabledata = new Vector();

			_allP = _jagComponentRef.getAllProperties();

			// Now set all elements on the vector.
			Enumeration keys = _allP.keys();

			while (keys.hasMoreElements()) {

				Vector vec = new Vector(1);
				String listName = (String) keys.nextElement();
				// The value is looked up by name through the component, not read from _allP.
				String listValue = _jagComponentRef.getProperty(listName);
				vec.addElement(listName);
				vec.addElement(listValue);
				tabledata.addElement(vec);
			}

			// Now define the table model object, column and rows.
			tableModel = new JLabelTableModel(columnNames, tabledata);

		} catch (JException e) {
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(),
					e);
		}
	}

	// Button press
	public void actionPerformed(ActionEvent e) {
		try {
			// handle the button Add
			if (e.getSource() == _go.addButton) {
				Vector aRow = new Vector(1);
				// A new row starts with an empty name and value; deploy refuses to apply while a
				// new or changed row still has an empty name.
				aRow.addElement(new String(""));
				aRow.addElement(new String(""));
				tableModel.addRow(aRow);
				jtable.tableChanged(new TableModelEvent(tableModel));

				// handle the button delete
			} else if (e.getSource() == _go.deleteButton) {
				int[] rows = jtable.getSelectedRows();
				// remove from the last row so earlier indices stay valid
				for (int i = rows.length - 1; i >= 0; i--) {
					Vector v = (Vector) tableModel.getRow(rows[i]).clone();
					tableModel.removeRow(rows[i]);
				}

				jtable.tableChanged(new TableModelEvent(tableModel));
				_go.deleteButton.setEnabled(false);
			}

			enableApplyButton(true);

		} catch (Exception ex) {
			Support.showDetailsError(null, getClass(), getJDialog(), ex.getMessage(),
					ex);
		}
	}

	// APPLY BUTTON
	public boolean deploy() {
		try {
			// Commits a cell that is still being edited so its text reaches the model; when no
			// cell is being edited, getCellEditor returns null and the resulting exception is
			// ignored.
			jtable.getCellEditor().stopCellEditing();
		} catch (java.lang.Exception e) {
		}
		try {

			// This is a shallow copy: its row vectors are the model's own rows.
			afterset = (Vector) tableModel.getData().clone();

			// check if anything was removed
			for (int i = 0; i < beforeset.size(); i++) {
				Vector previousVector = (Vector) beforeset.elementAt(i);
				String name = (String) previousVector.elementAt(0);
				int matchvalue = -1;
				for (int j = 0; j < afterset.size(); j++) {
					Vector currentVector = (Vector) afterset.elementAt(j);
					String newname = (String) currentVector.elementAt(0);
					if (newname.compareTo(name) == 0)
						matchvalue = j;
				}

				if (matchvalue == -1) {
					modified = true;
					// remove the property
					_jagComponentRef.getAllProperties().remove(name);
				}
			}

			// checking against the previous. if Name and value are the same,
			// then
			// not added.
			for (int i = 0; i < afterset.size(); i++) {
				Vector currentVector = (Vector) afterset.elementAt(i);
				String name = (String) currentVector.elementAt(0);
				String value = (String) currentVector.elementAt(1);
				int matchvalue = -1;

				// A matching name with an equal value leaves matchvalue at that index; a different
				// value resets it to -1, so the row counts as changed. In the example, a=3 is set
				// as changed and c=4 as new.
				for (int j = 0; j < beforeset.size(); j++) {
					Vector previousVector = (Vector) beforeset.elementAt(j);
					if (name.compareTo((String) previousVector.elementAt(0)) == 0) {
						matchvalue = j;

						if (value.compareTo((String) previousVector
								.elementAt(1)) != 0) {
							matchvalue = -1;
						}
					}

				}

				// no match, so it's a new or changed one.
				if (matchvalue == -1) {
					// Rows handled earlier in this loop have already been written with setProperty
					// by the time this check returns false.
					if ((name.length()) == 0) {
						JOptionPane.showMessageDialog(new Frame(), MessageText
								.getString("ERR_PROPERTY_FIELD_REQUIRE"),
								MessageText.getString("MSG_ERROR"),
								JOptionPane.ERROR_MESSAGE);
						return false;
					}

					modified = true;
					_jagComponentRef.setProperty(name, value);
				}
			}

			_jagComponentRef.setAllProperties(_allP);
			((EJBComponentSO) getSO()).save();
			// The snapshot is retaken from the saved table, so a second Apply sends only later
			// edits.
			beforeset.removeAllElements();
			for (int i = 0; i < tableModel.getData().size(); i++) {
				Vector v = (Vector) tableModel.getRow(i).clone();
				beforeset.addElement(v);
			}
			jtable.clearSelection();
			return true;
		} catch (Exception e) {

			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(),
					e);
			return false;

		}
	}

	/**
	 * Reads the load-balancing intervals from _allP, using 5, 5, 10, 10 and 5 when they are
	 * absent, and shows one error dialog for the first rule that fails. With the defaults, s=5 is
	 * not above b=5, 2*5=10 is not above c=10, and c=10 is not above r=10, so the result is true.
	 */
	protected boolean DLBPropsValid() {
		boolean valid = true;
		// validate properties.
		String dblSample = _allP.getProperty(
				"com.sybase.jaguar.cluster.DLBsampleInterval", "5");
		String dblBroadcast = _allP.getProperty(
				"com.sybase.jaguar.cluster.DLBbroadcastInterval", "5");
		String dblCalculate = _allP.getProperty(
				"com.sybase.jaguar.cluster.DLBcalculateInterval", "10");
		String dblRefresh = _allP.getProperty(
				"com.sybase.jaguar.cluster.DLBrefreshInterval", "10");
		String dblMaxWeight = _allP.getProperty(
				"com.sybase.jaguar.cluster.DLBmaxWeight", "5");

		try {
			int s = Integer.parseInt(dblSample);
			int b = Integer.parseInt(dblBroadcast);
			int c = Integer.parseInt(dblCalculate);
			int r = Integer.parseInt(dblRefresh);
			int w = Integer.parseInt(dblMaxWeight);
			// s < b, 0=< 2*b <= c, c <= r
			if (s > b) {
				JOptionPane
						.showMessageDialog(new Frame(), MessageText
								.getString(
										"ERR_DBLSAMPLE_LESSTHAN_DLBBROADCAST"),
								MessageText.getString("MSG_ERROR"),
								JOptionPane.ERROR_MESSAGE);
				valid = false;

			} else if (2 * b > c) {
				JOptionPane
						.showMessageDialog(
								new Frame(),
								MessageText
										.getString(
												"ERR_DBLCALCULATE_GREATERTHAN_2DBLBROADCAST"),
								MessageText.getString("MSG_ERROR"),
								JOptionPane.ERROR_MESSAGE);
				valid = false;

			} else if (c > r) {
				JOptionPane
						.showMessageDialog(
								new Frame(),
								MessageText
										.getString(
												"ERR_DBLCALCULATE_LESSTHAN_DLBREFRESH"),
								MessageText.getString("MSG_ERROR"),
								JOptionPane.ERROR_MESSAGE);
				valid = false;

			} else if (r < c) {
				JOptionPane
						.showMessageDialog(
								new Frame(),
								MessageText
										.getString(
												"ERR_DLBREFRESH_GREATERTHAN_DBLCALCULATE"),
								MessageText.getString("MSG_ERROR"),
								JOptionPane.ERROR_MESSAGE);
				valid = false;

			}
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(new Frame(), MessageText
					.getString("ERR_DLB_POSITIVE"), MessageText
					.getString("MSG_ERROR"), JOptionPane.ERROR_MESSAGE);
			valid = false;
		}
		return valid;
	}

	/**
	 * Gets all the property strings
	 * 
	 */
	Properties getAllProperties() {
		// check that if there is DLB, DLB related properties are all correct
		if (DLBPropsValid())
			return _allP;
		// null means the load-balancing settings failed validation; the error dialog has already
		// been shown.
		return null;
	}

	/**
	 * No help topic, as the 12.5.4 pages had.
	 */
	public String getHelpID() {
		return null;
	}
}
