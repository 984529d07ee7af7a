package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;

/**
 * This is a super class container (folder) objects such as user and system 
 * tables, visible and proxy tables and perhaps others
 * Bo for tables container (folder in the tree view)
 */
public abstract class TablesCtrBO extends ASEBaseContainer2 
{
	/**
	 * "%" is the match-all default. Subclasses pass the patterns on only when one differs and
	 * reset both after loading, so setFilterCriteria affects the next load only.
	 */
	protected String _creatorName= "%";
	protected String _tableName= "%";

	public TablesCtrBO(String name, DatabaseBO ctrItem) 
	{
		super(name, ctrItem);
	}

	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader nameHeading=new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"),
										 1, 170);
		ASEBaseHeader creatorHeading=new ASEBaseHeader(MessageText.getString("DISP_CREATOR_TEXT"),
										 2, 70);
		ASEBaseHeader createTimeHeading=new ASEBaseHeader(MessageText.getString("DISP_CREATION_DATE_TEXT"),
										 3, 140,
										 2);

		return new ASEBaseHeader[]{nameHeading, creatorHeading, createTimeHeading};
	}

	public void setFilterCriteria(String creatorName, String tableName)
	{
		_creatorName= creatorName;
		_tableName= tableName;
	}

	/**
	 * Returns the attributes of this control item. 
	 */
	public int getAttributes() 
	{
		return -5;
	}
}
