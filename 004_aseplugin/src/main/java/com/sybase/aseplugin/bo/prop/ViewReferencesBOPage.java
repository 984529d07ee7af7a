/*
 * Backs the tab of a view's dependency dialog that lists the tables and views the view itself
 * refers to. init fetches both lists once from the view object and shows the tables first. The
 * type combo box then swaps the displayed list, and the properties button opens the property
 * dialog of each selected table or view. Listener events are ignored until init has built the
 * table.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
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
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

/**
 * Describes the page listing the objects a view references.
 */
class ViewReferencesBOPage extends ASEBasePropertiesPage2 implements
		ActionListener {
	private Vector _heading = new Vector();

	/**
	 * Two row lists indexed like the combo box: 0 tables, 1 views. Each row holds a name label
	 * followed by a creator string.
	 */
	private Vector _tables = new Vector();

	private JLabelTableModel _tableModel;

	private JTable _table;

	//If the init method is done.
	private int _initReady = 0;

	private PropGOReferencePage _go;

	public ViewReferencesBOPage(ViewDependencyProperties parent,
			ViewSO tab) {
		// The panel is built with the references caption string.
		super(parent, new PropGOReferencePage(
				ASEUtils.getString("LABC_REFERENCES")), ASEUtils
				.getString("DNAME_REFERENCES"));
		_go = (PropGOReferencePage)getJPanel();
		_go.propertiesButton.addActionListener(this);
		_go.objectTypeComboBox.addActionListener(this);
		_go.propertiesButton.setEnabled(false);
	}

	public String getHelpID(){
	    return "HELP_VIEW_PROP_REFERENCED_BY_1252";
	}

	public void initHeadings() {
		_heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
		_heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
	}

	public void initTable() throws SQLException {
		// Add order must match the combo items: tables first, then views.
		_tables.addElement(((ViewSO) getSO()).referTable());
		_tables.addElement(((ViewSO) getSO()).referView());
	}

	public void initComboBox() {

        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());

		ImageIcon table_icon = new ImageIcon(ASEImages
				.getTableSmallImage());
		String table_cap = ASEUtils.getString("DNAME_TABLES");
		_go.objectTypeComboBox.addItem(new JLabel(table_cap, table_icon,
				SwingConstants.CENTER));

		ImageIcon view_icon = new ImageIcon(ASEImages.getViewSmallImage());
		String view_cap = ASEUtils.getString("DNAME_VIEWS");
		_go.objectTypeComboBox.addItem(new JLabel(view_cap, view_icon,
				SwingConstants.CENTER));

		// Setting the index may raise an action event before the table exists; actionPerformed
		// ignores it while _initReady is 0.
		_go.objectTypeComboBox.setSelectedIndex(0);
	}

	public void init() throws SQLException {
	    // Hides two of the dialog's standard buttons, chosen by id.
	    this.getDialogSupport().getStandardButtonById(2).setVisible(false);
	    this.getDialogSupport().getStandardButtonById(4).setVisible(false);
		initHeadings();
		initTable();
		initComboBox();
		_tableModel = new JLabelTableModel(_heading, (Vector) _tables
				.elementAt(0));
		_table = new ASETable(_tableModel);
		_table.setDefaultRenderer(new JLabel().getClass(),
				new MyCellRenderer());
		_go.objectsScrollPane.getViewport().setView(_table);
		// Set once the model and table exist, so the combo listener may use them.
		_initReady =1;
		TableSelectionListener listener = new TableSelectionListener() {
			public void deSelectAction() {
				_go.propertiesButton.setEnabled(false);

			}

			public void selectAction() {
				_go.propertiesButton.setEnabled(true);

			}
		};
		_table.getSelectionModel().addListSelectionListener(listener);
	}

	public void actionPerformed(ActionEvent e) {
		// make sure this listener won't work before init method is done.
		if (_initReady == 0)
		    return;

		int type = _go.objectTypeComboBox.getSelectedIndex();

		if (e.getSource() == _go.objectTypeComboBox) {

			/*
			 * type = 0: table type = 1: view
			 */

			Vector theData = (Vector) _tables.elementAt(type);
			// The table is given the chosen list, told its data changed, and redrawn. Its stale
			// selection is cleared along with the button.
			_tableModel.setData(theData);
			_table.tableChanged(new TableModelEvent(_tableModel));
			_table.revalidate();
			_table.repaint();
			_go.propertiesButton.setEnabled(false);
			_table.clearSelection();
		} else if (e.getSource() == _go.propertiesButton) {
			/*
			 * type = 0: table type = 1: view
			 */
			DatabaseBO db = (DatabaseBO) ((ViewsCtrBO) this.getParentCtr())
					.getParent();
			// Each selected row is mapped to a name and owner and opened in turn.
			int[] selectedRows = _table.getSelectedRows();
			if (type == 0) {
				for (int i = 0; i < selectedRows.length; i++) {
					// Column 0 is a JLabel whose text is the table name; column 1 is the owner.
					String tableName = ((JLabel) _tableModel.getValueAt(
							selectedRows[i], 0)).getText();
					String owner = (String) _tableModel.getValueAt(
							selectedRows[i], 1);
					ContainerViewBO.openTableProperties(db, owner,
							tableName);
				}
			} else if (type == 1) {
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
            // Listeners are detached before the panel is released; nulling _go lets a repeated
            // call skip this block.
            _go.propertiesButton.removeActionListener(this);
            _go.objectTypeComboBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
	}
}
