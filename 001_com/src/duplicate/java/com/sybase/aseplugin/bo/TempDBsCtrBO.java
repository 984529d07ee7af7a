/*
 * Groups temporary databases under two child folders, a group view and a plain list, and keeps
 * both so that TempDBGroupBO can reach the list.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;

import java.util.Vector;

public class TempDBsCtrBO extends ASEBaseContainer2 
{
	private TempDBsGroupsCtrBO tempDBGroups;
	private TempDBsListCtrBO tempDBList;
	
	public TempDBsCtrBO(DatabasesCtrBO ctrItem)
	{
		super(MessageText.getString("DNAME_TEMP_DBS"), ctrItem);
	}
	
	public Vector getItems(int attributes) 
	{
		Vector items = new Vector();
		        
		// Each call replaces both children, so getTempDBList returns null until this has run and
		// afterwards returns the newest list.
		tempDBGroups = new TempDBsGroupsCtrBO(this);
		items.add(tempDBGroups);

		tempDBList = new TempDBsListCtrBO(this);
		tempDBList.setDatabaseCtrType(3);
		items.add(tempDBList);

		return (items);
	}

	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] 
		{ 
			new ASEBaseHeader(MessageText.getString("DISP_FOLDERS_TEXT"), 
							  0, 200) 
		};
	}
	
	protected TempDBsListCtrBO getTempDBList() 
	{
		return tempDBList;
	}

	/**
	 * Returns the attributes of this control item. 
	 */
	public int getAttributes() 
	{
		return -5;
	}
	
	public String getDisplayName(int i) 
	{
		// Only column 0 shows a name; every other column is blank.
		return i == 0 
			? super.getDisplayName(i) 
			: ""; 
	}
}
