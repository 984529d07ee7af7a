package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.IMDatabaseWizard;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.ServerSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Controller
 * Implementation of the IM Databases control object.
 * Most of the functionality is implemented in superclasses.
 *
 */
public class IMDatabasesCtrBO extends DBsCtrBO
{

	/**
	 * Create a database list object on a server.
	 * 
	 * @param so the server SO in which database folder is contained.
	 */
	public IMDatabasesCtrBO(DBsCtrBO databasesCtrBO, ServerSO so)
	{
		// Type 12 is set on both the container SO and the container, so listing and creation
		// agree.
		super(ASEUtils.getString("DNAME_IM_DATABASES"), databasesCtrBO);
		_ctrSO = new DatabasesCtrSO(getConnection());
		((DatabasesCtrSO)_ctrSO).setDatabaseType(12);
		setDatabaseCtrType(12);
	}

	/**
	 * Create a database list object on a shared disk cluster instance.
	 * 
	 * @param so the sdcinstance SO in which temporary database folder is contained.
	 */
	public IMDatabasesCtrBO(DBsCtrBO databasesCtrBO, SDCInstanceSO so)
	{
		// The SDC-instance variant uses type 14 and the temporary in-memory display name. The SO
		// is assigned to _ctrSO directly, as in the server variant.
		super(ASEUtils.getString("DNAME_TEMP_IM_DATABASES"), databasesCtrBO);
		_ctrSO = new DatabasesCtrSO(getConnection());
		((DatabasesCtrSO)_ctrSO).setDatabaseType(14);
		setDatabaseCtrType(14);
	}
	
	/**
	 * Get the item object.
	 * @param so the item SO.
	 * @return the item object.
	 */
	@Override
	public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
	{
		((DatabaseSO)so).setDBType(getDatabaseCtrType());
		// The folder's type is stamped on the passed SO before wrapping. Items that are not a DatabaseSO
		// throw ClassCastException.
		return new DatabaseBO(this, (DatabaseSO)so);
	}
	
	@Override
	public String getDisplayName(int row) 
	{
		// Only index 0 delegates; every other index yields an empty string.
		if (row == 0)
		{
			return super.getDisplayName(row);
		}
		else
		{
			return "";
		}
	}
	
    public void onCommand(JFrame frame, int cmd, Enumeration items,
                          int refreshIndex) 
    {
        // 3062 opens the creation wizard on an empty-named SO with its own container SO, typed 12
        // to match this folder.
        if (cmd == 3062)
        {
    		DatabasesCtrSO ctrso = new DatabasesCtrSO(getConnection());
            DatabaseSO so = new DatabaseSO(getConnection(), "", ctrso);
            so.setDBType(12);
            ASEBaseDialog2.showDialog(frame, new IMDatabaseWizard(so, this));
        }
        else
        {
        	super.onCommand(frame, cmd, items, refreshIndex);
        }
    }
}
