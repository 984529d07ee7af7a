/*
 * Lists the tables and indexes stored on a segment in two lists and opens property windows for the
 * selected entries. init reads the segment's contained objects, each a String array of owner,
 * table name, object type, index name and table kind, and routes each to the tables or indexes
 * list by comparing its type with two localized message strings. Selection and mouse listeners
 * keep Properties enabled only while either list has a selection, clear the other list on a single
 * click, and open properties on a double click. showProperties reads owner and names back from the
 * list cells to find each object under the segment's database.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.IndexBO;
import com.sybase.aseplugin.bo.SegmentsCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.go.prop.SegmentPropGOPage3;
import com.sybase.aseplugin.so.SegmentSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SegmentPropBOPage3 extends ASEBasePropertiesPage2 implements
		ActionListener, ListSelectionListener, MouseListener {

	private SegmentSO _so;
	private SegmentPropGOPage3 _go;

	// constants
	private static final String TABLE_TYPE = MessageText.getString("MSG_TABLE_TYPE");
	private static final String INDEX_TYPE = MessageText.getString("MSG_INDEX_TYPE");

	// constructor
	public SegmentPropBOPage3(ASEBasePropertiesDialog2 parent) {
		super(parent, new SegmentPropGOPage3(), MessageText
				.getString("MSG_CONTAINS"));

		_so = (SegmentSO) getSO();
		_go = (SegmentPropGOPage3) getJPanel();

		// set listeners
		_go.propertiesButton.addActionListener(this);
		_go.tablesMultiList.addListSelectionListener(this);
		_go.tablesMultiList.addMouseListener(this);
		_go.indexesMultiList.addListSelectionListener(this);
		_go.indexesMultiList.addMouseListener(this);
	}

	// overridden - page abstract class
	public String getHelpID() {
		return "HELP_SEGMENT_PROP_CONTAINS_1252";
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == _go.propertiesButton) {
			showProperties();
		}
	}

	private void showProperties() {

		int[] rows = _go.tablesMultiList.getSelectedRows();
		// The parent container must be a SegmentsCtrBO whose parent is a DatabaseBO, or these
		// casts throw ClassCastException.
		DatabaseBO parent = (DatabaseBO)((SegmentsCtrBO)getParentCtr()).getParent(); 

		for (int i = 0; i < rows.length; i++) {
			// Table rows keep the owner in column 0 and the table name in column 1, as init adds
			// them.
			String name = _go.tablesMultiList.getStringAt(rows[i], 1);
			String owner = _go.tablesMultiList.getStringAt(rows[i], 0);
			ContainerViewBO.openTableProperties(parent, name, owner);
		}

		rows = _go.indexesMultiList.getSelectedRows();

		for (int i = 0; i < rows.length; i++) {
			String name = _go.indexesMultiList.getStringAt(rows[i], 0);
			// Index rows carry the owner as user data in column 0; getTableBO resolves owner and
			// table name to the table object openIndexProperties needs.
			String tblowner = (String)_go.indexesMultiList.getUserDataAt(rows[i], 0);
			String tblname = _go.indexesMultiList.getStringAt(rows[i], 1);
			ContainerViewBO.openIndexProperties(parent,
					ContainerViewBO.getTableBO(parent, tblowner, tblname), name);
		}
	}

	public void init() throws SQLException {

		// iterate through the collection
		String ownername; 
		String tablename;
		ASAIconTextData data;
		ASAIconTextData objName;
		ASAIconTextData tabName;
		final List d = _so.getContainedObjects();
		final Iterator iter = d.iterator();
		while (iter.hasNext()) {
			final String[] thisobject = (String[])iter.next();
			tablename = thisobject[1];
			objName = new ASAIconTextData(tablename);
			ownername = thisobject[0];
			tabName =new ASAIconTextData(ownername);
			String itstype = thisobject[4];
			// Icon for table rows: "S" gives the system table icon, "P" the proxy icon, any other
			// kind the plain table icon.
			ImageIcon icn = TableBO.TABLE_ICON; 
			if (itstype.equals("S"))
				icn = TableBO.SYSTEM_TABLE_ICON; 
			if (itstype.equals("P"))
				icn = TableBO.PROXY_TABLE_ICON; 
				 
			String objType = thisobject[2];
			
			// The index-name element is read only for index rows.
			if(objType.equals(INDEX_TYPE)){
				String idxname = thisobject[3];
				ASAIconTextData nameData = new ASAIconTextData(idxname);
				ASAIconTextUserData idxTableData = new ASAIconTextUserData(IndexBO.INDEX_ICON,
						ownername, tablename);

				_go.indexesMultiList.addRow(new Object[]{idxTableData,nameData});
			}

			if(objType.equals(TABLE_TYPE)){
				data = new ASAIconTextData(icn, ownername); 
				_go.tablesMultiList.addRow(new Object[]{data, objName});				
			}
		}
		// Properties stays off until valueChanged sees a selection.
		_go.propertiesButton.setEnabled(false);
	}

	public void valueChanged(ListSelectionEvent e) {

		boolean selected = false;
		// Either list having a selection enables Properties, since showProperties opens entries
		// from both.
		if (_go.tablesMultiList.getSelectedRowCount() > 0) {
			selected = true;
		}
		if (_go.indexesMultiList.getSelectedRowCount() > 0) {
			selected = true;
		}
		if (selected) {
			_go.propertiesButton.setEnabled(true);
		} else {
			_go.propertiesButton.setEnabled(false);
		}

	}

	public void mouseClicked(MouseEvent e) {
		// A single click clears the other list, so the button or a double click opens only the
		// entries of the list clicked last.
		if (e.getClickCount() == 1) {
			if (e.getSource() == _go.tablesMultiList) {
				_go.indexesMultiList.clearSelection();
			} else if (e.getSource() == _go.indexesMultiList) {
				_go.tablesMultiList.clearSelection();
			}
		} else if (e.getClickCount() > 1) {
			showProperties();
		}
	}

	// not implemented
	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
	// end - not implemented

} // end class
