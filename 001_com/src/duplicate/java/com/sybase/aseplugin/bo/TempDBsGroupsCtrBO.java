/*
 * Lists temporary-database groups by wrapping each TempDBGroupSO from a fresh TempDBsGroupsCtrSO
 * in a TempDBGroupBO. When no groups come back, it offers to create one.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.aseplugin.so.TempDBsGroupsCtrSO;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;

public class TempDBsGroupsCtrBO extends ASEBaseContainer2 {

	private ASEMenu _contextMenu;
	
	public TempDBsGroupsCtrBO(TempDBsCtrBO ctrItem)
	{
		super(MessageText.getString("DNAME_TEMP_DBS_GROUP_VIEW"), ctrItem);
	}
	
	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] 
		{ 
			new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 
							  0, 170) 
		};
	}

	public Vector getItems(int attributes) throws SQLException
	{
		// A new SO is built on every call, so nothing from a previous listing is reused.
		TempDBsGroupsCtrSO tempDBGroupsCtrSO= 	
			new TempDBsGroupsCtrSO(getConnection());
		Vector   tempDBGroupsView= new Vector();
		Vector	personalTempDBs= 
			(java.util.Vector) tempDBGroupsCtrSO.open(1);
		
		// A null result skips both the listing and the question and returns an empty vector.
		if (personalTempDBs != null) {
			if (personalTempDBs.size() > 0) {
				for (int i = 0 ; i < personalTempDBs.size() ; i++) 
					tempDBGroupsView.addElement(
						new TempDBGroupBO(
								this, 
								(TempDBGroupSO)personalTempDBs.elementAt(i)));
			}
			else { //there are no groups defined. Offer to create a default group
				// Declining leaves the folder empty; accepting creates a group named "default" and
				// shows it as the only child.
				if (Support.showQuestionYesNo(MessageText.getString("MSG_TEMP_DB_CREATE_QUESTION")) == JOptionPane.YES_OPTION) {
					TempDBGroupSO tempDBGroupSO= new TempDBGroupSO(getConnection());
					tempDBGroupSO.setName("default");
					tempDBGroupSO.create();
					tempDBGroupsView.addElement(new TempDBGroupBO(this, tempDBGroupSO));
				}
			}
		}

		return (tempDBGroupsView);
	}
	
	public void releaseResources()
	{
		// Only the cached creation menu is cleared.
		_creationMenu= null;
	}
	/**
	 * Returns the attributes of this control item. 
	 */
	public int getAttributes() 
	{
		return -5;
	}	
}
