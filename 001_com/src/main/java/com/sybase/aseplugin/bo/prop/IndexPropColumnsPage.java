package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.go.prop.IndexPropGOColumnsPage;
import com.sybase.aseplugin.so.IndexSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Properties page for viewing the columns that belong to the index.
 */
class IndexPropColumnsPage extends ASEBasePropertiesPage2 implements ActionListener, ListSelectionListener, MouseListener {
	IndexPropGOColumnsPage _go;
	/**
	 * Field initializers run after super() returns, so this is the index passed in through the
	 * dialog.
	 */
	IndexSO _so = (IndexSO)this.getSO();
	
	/** 
	 * Constructor for this class which sets the page title and panel
	 * and listens to the properties button.
	 *  
	 * 	@param dialog
	 */
	public IndexPropColumnsPage(IndexProperties dialog) {
		super(dialog, new IndexPropGOColumnsPage(), MessageText.getString("DNAME_COLUMNS"));
		_go = (IndexPropGOColumnsPage)this.getJPanel();
		_go.propertiesButton.addActionListener(this);
	}
	
	/** 
	 * Get the help id of the index columns page. 
	 * 
	 * 	@return
	 * 	String
	 */
	public String getHelpID() {
		return "HELP_INDEX_PROP_COLUMNS_1252";
	}
	
	/** 
	 * Initializes the page.
	 *
	 * @exception SQLException
	 */
	public void init() throws SQLException {
		// Each table index row is [column name, datatype]. Each order row is [column name, order].
		Vector _indexColumns = _so.getTableIndex();
		Vector _columnOrderList = _so.getColumnNameOrderList();
		for (Iterator iter = _columnOrderList.iterator(); iter.hasNext();) {
			Vector tmpColumnOrderVector = (Vector)iter.next();
			String column = (String)tmpColumnOrderVector.elementAt(0);
			String order = (String)tmpColumnOrderVector.elementAt(1);
			// Stays empty when the ordered column has no match in the table index list.
			String datatype = "";
			// A linear search for each index column, so the cost grows with both list sizes.
			for (Iterator tableCols = _indexColumns.iterator(); tableCols.hasNext();) {
				Vector tmpTableColumnVector = (Vector)tableCols.next();
				if (((String)tmpTableColumnVector.elementAt(0)).equals(column)) {
					datatype = (String)tmpTableColumnVector.elementAt(1);
					break;
				}
			}
			ASAIconTextData icon = new ASAIconTextData(ColumnBO.ICON_COLUMN, column);
			ASAIconTextData type = new ASAIconTextData(datatype);
			ASAIconTextData ord = new ASAIconTextData(order);
			Object[] values = {icon, type, ord};
			_go.columnsMultiList.addRow(values);
			// The button is enabled later by valueChanged once a row is selected.
			_go.propertiesButton.setEnabled(false);		
		}
		_go.columnsMultiList.addListSelectionListener(this);
		_go.columnsMultiList.addMouseListener(this);
	}
	
	/** 
	 * Show properties of the selected columns
	 * 
	 * 	void 
	 */
	private void showProperties() {
		int[] selectedRows = _go.columnsMultiList.getSelectedRows();
		for (int i=0;i<selectedRows.length;i++) {
			String columnName = _go.columnsMultiList.getStringAt(selectedRows[i], 0);
			// Assumes the parent container is an IndexesCtrBO under a TableBO; one column dialog
			// opens per selected row.
			ContainerViewBO.openColumnProperties((TableBO)((IndexesCtrBO)this.getParentCtr()).getParent(), columnName);
		}
	}
	
	/** 
	 * Event handlers
	 * 
	 * 	@param evt ActionEvent
	 * 	void 
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == _go.propertiesButton) {
			showProperties();
		}
	}
	
	/** 
	 * Overriding this method to dynamically enable/disable buttons based on selection
	 * 
	 * 	@param m ListSelectionEvent
	 * 	void
	 */
	public void valueChanged(ListSelectionEvent m) {
		// Enabled only while at least one row is selected.
		boolean enabled = _go.columnsMultiList.getSelectedRowCount() > 0;
		_go.propertiesButton.setEnabled(enabled);
	}
	
	/** 
	 * Opens the column properties on double click
	 * 
	 * 	@param m MouseEvent
	 * 	void 
	 */
	public void mouseClicked(MouseEvent m) {
		// A click count above 1 catches double clicks. It acts on the current selection, not on
		// the row clicked.
		if (m.getClickCount() > 1) {
			showProperties();
		}
	}
	/** 
	 * overridden method
	 * 
	 * 	@param m MouseEvent
	 * 	void 
	 */
	public void mouseEntered(MouseEvent m) {}
	/** 
	 * overridden method
	 * 
	 * 	@param m MouseEvent
	 * 	void 
	 */
	public void mouseExited(MouseEvent m) {}
	/** 
	 * overridden method
	 * 
	 * 	@param m MouseEvent
	 * 	void 
	 */
	public void mousePressed(MouseEvent m) {}
	/** 
	 * overridden method
	 * 
	 * 	@param m MouseEvent
	 * 	void 
	 */
	public void mouseReleased(MouseEvent m) {}
}
