/*
 * Shows one temporary-database group as a folder whose children are not new nodes but the existing
 * database nodes of the sibling temp-database list, matched by name. That list is reached through
 * the grandparent TempDBsCtrBO, so TempDBsCtrBO.getItems must already have created it.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TempDBGroupProperties;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;

public class TempDBGroupBO extends DBsCtrBO
{
	private DefaultSCMenu _contextMenu;
	public static final ImageIcon TEMP_DB_GROUP_ICON= 
		new ImageIcon(ASEImages.getTempDBGroupSmallImage());
	public TempDBGroupBO(TempDBsGroupsCtrBO ctrItem, TempDBGroupSO so) 
	{		
		super(so.getName(), ctrItem, so, TEMP_DB_GROUP_ICON);
		setSortBeginIndex(0);
	}

	public Vector getItems(int attributes) throws SQLException
	{
		TempDBGroupSO so = (TempDBGroupSO)getSO();
		TempDBsCtrBO tempDBsCtrBO= (TempDBsCtrBO)((TempDBsGroupsCtrBO)getParent()).getParent();
		Vector tempDBs= new Vector();
		// A null result leaves the group empty.
		Vector vec = (Vector) so.open(1);
		if (vec != null) {
			int i;

			TempDBsListCtrBO tempDBListCtrBO
				= tempDBsCtrBO.getTempDBList();

			// Opened here if needed, so that its items exist before getItem looks up each name.
			if (!tempDBListCtrBO.isOpened())
				tempDBListCtrBO.open(0);

			// the group lists database names; reuse the BOs of the temp db list
			for (i = 0 ; i < vec.size() ; i++) {	
				tempDBs.addElement(
					tempDBListCtrBO.getItem((String)vec.elementAt(i)));
			}
			
		}
		return tempDBs;
	}

	public void releaseResources()
	{
		// Only the cached creation menu is dropped; the context menu built below stays cached.
		_creationMenu= null;
	}	
	
	public SCMenu getContextMenu() 
	{
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu= new DefaultSCMenu(); 
		
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}
	
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new TempDBGroupProperties((TempDBGroupSO)getSO(), this);
	}
}
