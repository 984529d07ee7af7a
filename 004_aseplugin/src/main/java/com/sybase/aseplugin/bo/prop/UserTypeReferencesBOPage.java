/*
 * A read-only page listing the defaults and the rules referenced by a user-defined datatype, with
 * an object-type combo choosing which list the table shows. init hides two standard buttons, loads
 * both lists from the SO, builds the combo, and displays the default list first. The _initReady
 * flag blocks action handling until the table exists. The Properties button opens a default or
 * rule properties window for every selected row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.UserTypesCtrBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.UserTypeSO;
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
 * A Business Object properties page consists of a Binding Object and a Graphical
 * Object.
 *
 * This class defines a Business Object table page for UserTypeObjects.
 *
 */
class UserTypeReferencesBOPage extends ASEBasePropertiesPage2 implements ActionListener{
	/**
	 * Column headings, name and creator, used for both lists.
	 */
	private Vector _heading = new Vector();
	/**
	 * Element 0 holds the default references and element 1 the rule references, in the same order
	 * as the combo items. Reordering either breaks the index lookup in actionPerformed.
	 */
	private Vector _tables = new Vector();
	private JLabelTableModel _tableModel;
	private JTable _table;
	/**
	 * Set to 1 only at the end of init. Earlier combo events, fired while items are added, are
	 * ignored because the model and table are still null.
	 */
	private int _initReady = 0;
	private PropGOReferencePage _go;

	// constructor
	public UserTypeReferencesBOPage(UserTypeDependencyProperties dialog, UserTypeSO so) {
		super(dialog, new PropGOReferencePage(ASEUtils.getString("LABC_REFERENCES")),
				ASEUtils.getString("DNAME_REFERENCES"));
		_go = (PropGOReferencePage)getJPanel();
		_go.propertiesButton.addActionListener(this);
		// This page is the listener for both controls, and actionPerformed branches on the source.
		_go.objectTypeComboBox.addActionListener(this);
		// The selection listener set up in init enables the button once rows are selected.
		_go.propertiesButton.setEnabled(false);
	}
	public String getHelpID() {
		return "HELP_USER_DEFINED_DATATYPE_PROP_REFERENCES_1252"; //$NON-NLS-1$
	}

	public void initHeadings() {
		_heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
		_heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
	}

	public void initTable() throws SQLException {
		_tables.addElement(((UserTypeSO)getSO()).referDefault());
		_tables.addElement(((UserTypeSO)getSO()).referRule());
	}
	
	public void initComboBox() {
		_go.objectTypeComboBox.setRenderer(new MyCellRenderer());
		ImageIcon image = new ImageIcon(ASEImages.getDefaultSmallImage());
		String name = ASEUtils.getString("DNAME_DEFAULTS");
		JLabel item0 = new JLabel(name, image, SwingConstants.CENTER);
		_go.objectTypeComboBox.addItem(item0);
		image = new ImageIcon(ASEImages.getRuleSmallImage());
		name = ASEUtils.getString("DNAME_RULES");
		JLabel item1 = new JLabel(name, image, SwingConstants.CENTER);
		_go.objectTypeComboBox.addItem(item1);
		_go.objectTypeComboBox.setSelectedIndex(0);
	}

	// init
	public void init() throws SQLException {
		// hide the standard buttons with ids 2 and 4; this page is read-only
		getDialogSupport().getStandardButtonById(2).setVisible(false);
		getDialogSupport().getStandardButtonById(4).setVisible(false);
		initHeadings();
		initTable();
		initComboBox();
		// The first list shown matches the combo's index 0.
		_tableModel = new JLabelTableModel(_heading, (Vector)_tables.elementAt(0));
		_table = new ASETable(_tableModel);
		_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
		_go.objectsScrollPane.getViewport().setView(_table);
		TableSelectionListener listener = new TableSelectionListener() {
			public void deSelectAction() {
				_go.propertiesButton.setEnabled(false);
			}
			public void selectAction() {
				_go.propertiesButton.setEnabled(true);
			}
		};
		_table.getSelectionModel().addListSelectionListener(listener);
		// From this point combo and button events are handled.
		_initReady = 1;
	}

	public void actionPerformed (ActionEvent e){
		if (_initReady == 0) {
			return;
		}
		int row;
		// The combo index decides both which vector to show and whether selected rows open default
		// or rule properties.
		int type = _go.objectTypeComboBox.getSelectedIndex();
		if (e.getSource() == _go.objectTypeComboBox) {
			// After the data changes, the old selection is cleared and the button disabled, so no
			// stale row is acted on.
			Vector data = (Vector)_tables.elementAt(type);
			_tableModel.setData(data);
			_table.tableChanged(new TableModelEvent(_tableModel));
			_table.revalidate();
			_table.repaint();
			_go.propertiesButton.setEnabled(false);
			_table.clearSelection();
		}
		else {
			if(e.getSource() == _go.propertiesButton) {
			// Casts the parent container's parent to DatabaseBO. A ClassCastException follows if
			// the page sits under another kind of container.
			DatabaseBO db = (DatabaseBO)((UserTypesCtrBO)getParentCtr()).getParent();
			int [] rowSelected;
			rowSelected = _table.getSelectedRows();
			if(type ==0){
				String defaultName = "";
				String owner = "";
				// Each selected row opens its own properties window. Column 0 holds a JLabel whose
				// text is the object name, and column 1 holds the owner string.
				for (int i = 0; i < rowSelected.length; i++){
					row = rowSelected[i];
					JLabel temp = (JLabel)_tableModel.getValueAt(row, 0);
					defaultName = temp.getText();
					owner = (String)_table.getValueAt(row, 1);
					ContainerViewBO.openDefaultProperties(db, owner, defaultName);
				}
			} else if (type == 1) {
				String ruleName = "";
				String owner = "";
				for (int i = 0; i < rowSelected.length; i++){
					row = rowSelected[i];
					JLabel temp = (JLabel)_tableModel.getValueAt(row, 0);
					ruleName = temp.getText();
					owner = (String)_table.getValueAt(row, 1);
					ContainerViewBO.openRuleProperties(db, owner, ruleName);
				}
			}
		}
	}
	}
}
