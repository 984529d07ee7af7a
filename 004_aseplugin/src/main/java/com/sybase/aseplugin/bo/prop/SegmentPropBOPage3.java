package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEUtils;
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

/**
 * Read-only list of the tables and indexes placed on the segment, with one properties button
 * shared by both lists.
 */
class SegmentPropBOPage3 extends ASEBasePropertiesPage2
	implements ActionListener, ListSelectionListener, MouseListener
{
	private static final String TABLE_TYPE	= ASEUtils.getString("MSG_TABLE_TYPE");
	private static final String INDEX_TYPE	= ASEUtils.getString("MSG_INDEX_TYPE");

	private SegmentPropGOPage3 _go;

	public SegmentPropBOPage3(ASEBasePropertiesDialog2 dialog)
	{
		super(dialog, new SegmentPropGOPage3(),ASEUtils.getString("MSG_CONTAINS"));
		_go = (SegmentPropGOPage3)getJPanel();

		_go.propertiesButton.addActionListener(this);

		_go.tablesMultiList.addListSelectionListener(this);
		_go.tablesMultiList.addMouseListener(this);

		_go.indexesMultiList.addListSelectionListener(this);
		_go.indexesMultiList.addMouseListener(this);
	}

	//Function call to Get HELP ID
	public String getHelpID()
	{
		return "HELP_SEGMENT_PROP_CONTAINS_1252";
	}

	public void actionPerformed(ActionEvent event)
	{
		if(event.getSource() == _go.propertiesButton)
		{
			showProperties();
		}
	}

	private void showProperties()
	{
		int [] selectedTableRows = _go.tablesMultiList.getSelectedRows();
		// Assumes this page sits under a SegmentsCtrBO whose parent is a DatabaseBO; otherwise the
		// casts throw ClassCastException.
		DatabaseBO parent = (DatabaseBO)((SegmentsCtrBO)this.getParentCtr()).getParent();

		//For TABLE
		for(int row = 0; row < selectedTableRows.length; row ++)
		{//Loop for each row selected
			// Table rows hold the name in column 0 and the owner in column 1; the call takes the
			// owner first, then the name.
			ContainerViewBO.openTableProperties(parent,
				_go.tablesMultiList.getStringAt(selectedTableRows[row],1),
				_go.tablesMultiList.getStringAt(selectedTableRows[row],0));
		}

		int [] selectedIndexRows = _go.indexesMultiList.getSelectedRows();

		//For INDEXES
		for(int row = 0; row < selectedIndexRows.length; row ++)
		{//Loop for each row selected

			String indexName = _go.indexesMultiList.getStringAt(selectedIndexRows[row],0);
	        // Index rows keep the owner as user data on column 0, and the text of column 1 is
	        // passed as the table name.
	        TableBO table = ContainerViewBO.getTableBO(parent, (String) _go.indexesMultiList.getUserDataAt(selectedIndexRows[row], 0), _go.indexesMultiList.getStringAt(selectedIndexRows[row], 1));
			// An index that backs a unique constraint opens the constraint's sheet instead of the
			// plain index sheet.
			if (ContainerViewBO.getUniqueConstraintBO(parent, table, indexName) == null)
			{
				ContainerViewBO.openIndexProperties(parent, table, indexName);
			}
			else
			{
				ContainerViewBO.openUCProperties(parent, table, indexName);
			}
		}

	}

	//Initialization Function
	public void init()
		throws SQLException
	{
    	//Get all the objects associated with the segment
        List listCollection = ((SegmentSO)this.getSO()).getContainedObjects();
        Iterator indexIter = listCollection.iterator();

		while(indexIter.hasNext())
		{//Loop for each object
	        // Each element holds: 0 name, 1 owner, 2 type label, 3 index column text, 4 table
	        // kind.
	        String [] objectInfo = (String []) indexIter.next();

			//Get owner of this object
			String objectName = objectInfo[0];
			String objectOwner = objectInfo[1];
			ASAIconTextData owner = new ASAIconTextData(objectOwner);

			new ASAIconTextData(objectName);

			//The variable objectType is used to distinguish between system, proxy
			//and other tables
			String objectType = objectInfo[4];
			ImageIcon icon = TableBO.TABLE_ICON;
			// "S" and "P" pick the system and proxy icons; any other kind keeps the plain table
			// icon.
			if(objectType.equals("S")) icon = TableBO.SYSTEM_TABLE_ICON;
			if(objectType.equals("P")) icon = TableBO.PROXY_TABLE_ICON;

			//Check to make sure that if object type is index then only
			//it can add to the next column
			String indexLabel = objectInfo[2];
			// The type label must equal the localized MSG_INDEX_TYPE or MSG_TABLE_TYPE string; a
			// row matching neither appears in no list.
			if(indexLabel.equals(INDEX_TYPE))
			{//Add Indexes only if it is indexes
				String indexDescription = objectInfo[3];
				ASAIconTextData index = new ASAIconTextData(indexDescription);
				ASAIconTextUserData asaIndexLabel = new ASAIconTextUserData(IndexBO.INDEX_ICON,objectName, objectOwner);

				Object [] dataArray = {asaIndexLabel,index};
				_go.indexesMultiList.addRow(dataArray);

			}

			if(indexLabel.equals(TABLE_TYPE))
			{
				ASAIconTextData tableType = new ASAIconTextData(icon,objectName);
				Object [] dataArray = {tableType,owner};
				_go.tablesMultiList.addRow(dataArray);
			}
		}
		//After all things render so disable the button
		_go.propertiesButton.setEnabled(false);
	}

	//Function will be called whenever there is a change in the selected row of the table
	public void valueChanged(ListSelectionEvent le)
	{
		// The button serves both lists, so it stays enabled while either list has a selection.
		boolean bTableRows = 0 < _go.tablesMultiList.getSelectedRowCount();
		boolean bIndexRows = 0 < _go.indexesMultiList.getSelectedRowCount();
		_go.propertiesButton.setEnabled(bTableRows || bIndexRows);
	}

	public void mouseClicked(MouseEvent event)
	{
		// A single click clears the other list, so properties opened after clicking act on one
		// list only.
		if(event.getClickCount() == 1)//for single click
		{
			//selection should occur for a single click
			if(event.getSource() == _go.tablesMultiList)
			{
				_go.indexesMultiList.clearSelection();
			}
			else if(event.getSource() == _go.indexesMultiList)
			{
				_go.tablesMultiList.clearSelection();
			}
		}
		else if(event.getClickCount() > 1)//for doubleclick
		{
		    // Counts above two also land here, so a triple click opens the sheets a second time.
		    showProperties();
		}
	}

	public void mousePressed(MouseEvent event)
	{
	}

	public void mouseReleased(MouseEvent event)
	{
	}

	public void mouseEntered(MouseEvent event)
	{
	}

	public void mouseExited(MouseEvent event)
	{
	}

	public void releaseResources()
	{
		if(null != _go)
		{
			_go.propertiesButton.removeActionListener(this);

			_go.tablesMultiList.removeListSelectionListener(this);
			_go.tablesMultiList.removeMouseListener(this);

			_go.indexesMultiList.removeListSelectionListener(this);
			_go.indexesMultiList.removeMouseListener(this);
			_go.releaseResources();
			_go = null;
		}
		super.releaseResources();
	}
}
