/*
 * Backs the tab of a view's dependency dialog that lists the objects referring to the view. init
 * queries the view object once for referring procedures, triggers and views, turns each result
 * into a list of table rows, and shows the procedure list first. After that, the type combo box
 * only swaps which precomputed list the table shows, with no new query. The properties button
 * opens the property dialog of each selected object; for triggers, the owning table must first be
 * looked up through the view object.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.bo.ViewsCtrBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

/**
 * Describes the page listing the objects that reference a view.
 */
class ViewReferencedBOPage extends ASEBasePropertiesPage2 implements
		ActionListener {
	/**
	 * Column titles shared by all three lists: name, then creator.
	 */
	private Vector _heading = new Vector();

	/**
	 * Three row lists indexed like the combo box: 0 procedures, 1 triggers, 2 views.
	 */
	private Vector _tables = new Vector();

	private JLabelTableModel _tableModel;

	private JTable _table;

	// If the init method is done.
	private int _initReady = 0;
	
	private PropGOReferencePage _go;

	public ViewReferencedBOPage(ViewDependencyProperties parent,
			ViewSO tab) {
		super(parent, new PropGOReferencePage(),
				ASEUtils.getString("DNAME_REFERENCEDBY"));
		_go = (PropGOReferencePage)getJPanel();
		_go.propertiesButton.addActionListener(this);
		_go.objectTypeComboBox.addActionListener(this);
		_go.propertiesButton.setEnabled(false);
	}

	public String getHelpID() {
		return "HELP_VIEW_PROP_REFERENCED_BY_1252";
	}

	public void initHeadings() {
		_heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
		_heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
	}

	public void initTable() throws SQLException {
		ViewSO tviewSO = (ViewSO) getSO();

		// Procedures first, then triggers, then views; this add order must match the combo items
		// added in initComboBox.
		Vector storeds = getReferBy(tviewSO.referByProcedure(),
				StoredProcedureBO.PROC_ICON);
		_tables.addElement(storeds);

		Vector triggers = getReferBy(tviewSO.referByTrigger(),
				TriggerBO.TRIGGER_ICON);
		_tables.addElement(triggers);

		Vector views = getReferBy(tviewSO.referByView(), ViewBO.VIEW_ICON);
		_tables.addElement(views);

	}

	/**
	 * Each element must be a String array with at least two entries, name then owner. For example,
	 * {"p","dbo"} becomes the row [label "p" with the given icon, "dbo"]. An empty list gives an
	 * empty Vector.
	 */
	private Vector getReferBy(List data, ImageIcon icon) {
		Vector referByVector = new Vector();
		Iterator iter = data.iterator();
		while (iter.hasNext()) {
			String element[] = (String[]) iter.next();
			Vector row = new Vector();
			row.addElement(new JLabel(element[0], icon, SwingConstants.CENTER));
			row.addElement(element[1]);
			referByVector.addElement(row);
		}

		return referByVector;

	}

	public void initComboBox() {
	    _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
		ImageIcon sp_icon = new ImageIcon(ASEImages
				.getStoredProcedureSmallImage());
		String sp_cap = ASEUtils.getString("DNAME_PROCEDURE");
		_go.objectTypeComboBox.addItem(new JLabel(sp_cap, sp_icon,
				SwingConstants.CENTER));

		ImageIcon trigger_icon = new ImageIcon(ASEImages
				.getTriggerSmallImage());
		String trigger_cap = ASEUtils.getString("DNAME_TRIGGERS");
		_go.objectTypeComboBox.addItem(new JLabel(trigger_cap, trigger_icon,
				SwingConstants.CENTER));

		ImageIcon view_icon = new ImageIcon(ASEImages.getViewSmallImage());
		String view_cap = ASEUtils.getString("DNAME_VIEWS");
		_go.objectTypeComboBox.addItem(new JLabel(view_cap, view_icon,
				SwingConstants.CENTER));

		// Selecting here may raise an action event before the table exists; actionPerformed
		// ignores it because _initReady is still 0.
		_go.objectTypeComboBox.setSelectedIndex(0);
	}

	public void init() throws SQLException {
	    // Hides two of the dialog's standard buttons, looked up by id.
	    this.getDialogSupport().getStandardButtonById(2).setVisible(false);
	    this.getDialogSupport().getStandardButtonById(4).setVisible(false);
		
		// Headings and row lists must exist before the table model is built from list 0.
		initHeadings();
		initTable();
		initComboBox();
		_tableModel = new JLabelTableModel(_heading, (Vector) _tables
				.elementAt(0));
		_table = new ASETable(_tableModel);
		// Cells of class JLabel are drawn by MyCellRenderer, which the name column relies on to
		// show its icon.
		_table.setDefaultRenderer(new JLabel().getClass(),
				new MyCellRenderer());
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

		// From here on, actionPerformed handles events instead of returning early.
		_initReady = 1;
	}

	public void actionPerformed(ActionEvent e) {
		if (_initReady == 0)
			return;

		int type = _go.objectTypeComboBox.getSelectedIndex();

		if (e.getSource() == _go.objectTypeComboBox) {

			/*
			 * type = 0: store procedure type = 1: trigger type = 2: view
			 */

			Vector theData = (Vector) _tables.elementAt(type);
			// The model gets the chosen list, and the table is told its data changed and is
			// redrawn. The selection is cleared because old row indexes no longer apply.
			_tableModel.setData(theData);
			_table.tableChanged(new TableModelEvent(_tableModel));
			_table.revalidate();
			_table.repaint();
			_go.propertiesButton.setEnabled(false);
			_table.clearSelection();
		} else if (e.getSource() == _go.propertiesButton) {
			/*
			 * type = 0: store procedure type = 1: trigger type = 2: view
			 */
			DatabaseBO db = (DatabaseBO) ((ViewsCtrBO) this.getParentCtr())
					.getParent();
			int[] selectedRows = _table.getSelectedRows();
			if (type == 0) {
				for (int i = 0; i < selectedRows.length; i++) {
					String spName = ((JLabel) _tableModel.getValueAt(
							selectedRows[i], 0)).getText();
					// The name comes from the model as a JLabel's text; the owner is the plain
					// string in column 1.
					String owner = (String) _table.getValueAt(selectedRows[i],
							1);
					ContainerViewBO.openStoredProcedureProperties(db, owner,
							spName);
				}
			} else if (type == 1) {
				for (int i = 0; i < selectedRows.length; i++) {
					String trName = ((JLabel) _tableModel.getValueAt(
							selectedRows[i], 0)).getText();
					String owner = (String) _table.getValueAt(selectedRows[i],
							1);
					String tableName = "";
					String tableOwner = "";
					String cowner = "";
					ViewSO viewSO = (ViewSO) getSO();
					try {
						// The trigger lookup takes the owner's user id. getTrigger returns the
						// table name at index 0 and the table owner's id at index 1, which is then
						// turned back into a name.
						cowner = viewSO.getUserID(owner);
						String res[] = viewSO.getTrigger(trName, cowner);
						tableName = res[0];
						cowner = res[1];
						tableOwner = viewSO.getUserName(cowner);
					} catch (SQLException e1) {
					    Support.showDetailsError(getConnection(), getClass(), getJDialog(), e1.getMessage(), e1);
					}
					// The trigger dialog needs the business object of the table the trigger
					// belongs to.
					ContainerViewBO.openTriggerProperties(db,
						ContainerViewBO.getTableBO(db, tableOwner, tableName),
						owner, trName);
				}
			} else if (type == 2) {
				for (int i = 0; i < selectedRows.length; i++) {
					String viewName = ((JLabel) _tableModel.getValueAt(
							selectedRows[i], 0)).getText();
					String owner = (String) _table.getValueAt(selectedRows[i],
							1);
					ContainerViewBO.openViewProperties(db, owner,
							viewName);
				}
			}

		}
	}
	
	public void releaseResources(){
        if(null != _go){
            // Listeners are removed before the panel is released; nulling _go makes a second call
            // skip this block.
            _go.propertiesButton.removeActionListener(this);
            _go.objectTypeComboBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
	}
}
