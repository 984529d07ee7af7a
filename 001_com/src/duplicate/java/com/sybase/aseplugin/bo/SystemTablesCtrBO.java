/*
 * Lists a database's system tables as SystemTableBO nodes, fetched through a SystemTablesCtrSO
 * that is built fresh on each getItems call.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SystemTablesCtrSO;
import com.sybase.aseplugin.so.TableSO;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Bo for system tables container (folder in the tree view)
 */
public class SystemTablesCtrBO extends TablesCtrBO
{
	public SystemTablesCtrBO(DatabaseBO ctrItem)
	{
		super(MessageText.getString("DNAME_SYSTEMTABLES"), ctrItem);
		setSortBeginIndex(0);
	}
	
	public Vector getItems(int attributes) throws SQLException
	{
		DatabaseSO dbSO= (DatabaseSO)((DatabaseBO)getParent()).getSO();
		SystemTablesCtrSO so= new SystemTablesCtrSO(getConnection(), dbSO);
		Vector items = new Vector();

		// A filter set through setFilterCriteria applies only when either name differs from the
		// wildcard "%", and the reset below limits it to this one fetch.
		if (!_creatorName.equals("%") || !_tableName.equals("%"))
			so.setFilterCriteria(_creatorName,_tableName);

		Vector tables = (Vector)so.open(1);
				
		// A null result yields an empty list.
		if (tables != null)
			for (int i = 0; i < tables.size(); i++)
				items.addElement(new SystemTableBO(this, (TableSO) tables.elementAt(i)));

		_creatorName= "%";
		_tableName= "%";

		return items;
	}
}
