package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.IMDatabaseWizard;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.TempDBSO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Controller
 * Implementation of the in-memory temporary databases list control object on a
 * shared disk cluster instance.
 *
 */
public class IMTempDBsListCtrBO extends TempDBsListCtrBO
{
	/**
	 * Create a temporary database list object.
	 * 
	 * @param tempDBsListCtrBO the parent
	 */
	public IMTempDBsListCtrBO(TempDBsListCtrBO tempDBsListCtrBO)
	{
		// Type 13 goes on both the container SO and the container, matching the value stamped in
		// getItemBO and onCommand.
		super(ASEUtils.getString("DNAME_TEMP_IM_DATABASES"), tempDBsListCtrBO);
		DatabasesCtrSO ctrSO = new DatabasesCtrSO(getConnection());
		ctrSO.setDatabaseType(13);
		setCtrSO(ctrSO);
		setDatabaseCtrType(13);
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
	
	/**
	 * Get the item object.
	 * @param so the item SO.
	 * @return the item object.
	 */
	@Override
	public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
	{
		((DatabaseSO)so).setDBType(13);
		// The item must be a TempDBSO, not just a DatabaseSO, or the cast throws
		// ClassCastException.
		return new DatabaseBO(this, (TempDBSO)so);
	}

	@Override
	public Vector getItems(int attr, Object[] ctx) throws Exception
	{
		// Lists through the temporary-database source rather than the generic database listing.
		return getTempDBListItems(attr, ctx);
	}
	
    public void onCommand(JFrame frame, int cmd, Enumeration items,
                          int refreshIndex) 
    {
        if (cmd == 3070)
        {
        	DatabasesCtrSO ctrso = new DatabasesCtrSO(getConnection());
            // A TempDBSO with an empty name is typed 13 before the wizard sees it.
            DatabaseSO so = new TempDBSO(getConnection(), "", ctrso);
            so.setDBType(13);
            ASEBaseDialog2.showDialog(frame, new IMDatabaseWizard(so, this));
        }
        else
        {
        	super.onCommand(frame, cmd, items, refreshIndex);
        }
    }
}
