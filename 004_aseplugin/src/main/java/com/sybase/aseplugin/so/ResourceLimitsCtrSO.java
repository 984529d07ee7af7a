/*
 * Lists every resource limit by running sp_help_resource_limit and turning each returned row into
 * a ResourceLimitSO. Each object is named by user name plus application name and loaded from that
 * row's column array. Creation is allowed only when the connection reports the SA role.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Container class for resource limits.
 */
public class ResourceLimitsCtrSO extends ASEBaseCtrSO
{
    public ResourceLimitsCtrSO(ASConnection conn)
    {
		super(conn);
    }

	public List open(int key, Object[] input) throws SQLException
    {
		getRSet().open("exec sp_help_resource_limit");		
		Vector value = new Vector();

		while (getRSet().getNextRow())
		{
			String[] retVals = getRSet().getColumnsAsArray();
			ResourceLimitSO resourcelimitso = new ResourceLimitSO (_conn, retVals[ResourceLimitSO.COL_NAME] + retVals[ResourceLimitSO.COL_APPNAME] );
			resourcelimitso.load(retVals);
			value.addElement(resourcelimitso);
		}
		getRSet().close();
		return value;
	}

	public boolean enableCreate()
	{
		return _conn.hasSARole();
	}
}
