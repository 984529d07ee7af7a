/*
 * Shows the in-memory database devices folder. The constructor gives it its own container SO, on
 * the parent folder's connection, with device type 2. Listing goes through getDatabaseDeviceItems,
 * and getItemBO stamps type 2 on each item before wrapping it as a DatabaseDeviceBO. Command 3063
 * opens the device wizard, and every other command goes to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.IMDatabaseDeviceWizard;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class IMDatabaseDevicesCtrBO extends DatabaseDevicesCtrBO
{
	public IMDatabaseDevicesCtrBO(DatabaseDevicesCtrBO databaseDevicesCtrBO)
	{
		super(ASEUtils.getString("DNAME_IM_DATABASE_DEVICES"), databaseDevicesCtrBO);
		DatabaseDevicesCtrSO ctrSO = new DatabaseDevicesCtrSO(databaseDevicesCtrBO.getConnection());
		// The same type 2 is stamped on every item in getItemBO, so the two values must change
		// together.
		ctrSO.setDatabaseDeviceType(2);
		setCtrSO(ctrSO);
	}
	
	public Vector getItems(int attr, Object[] ctx) throws Exception
	{		
		return (getDatabaseDeviceItems(attr, ctx));
	}

	/**
	 * An item that is not a DatabaseDeviceSO fails the cast with ClassCastException before any BO
	 * is built.
	 */
	@Override
	public ASEBaseItem2 getItemBO(ASEBaseItemSO item)
	{
		((DatabaseDeviceSO)item).setDatabaseDeviceType(2);
		return (new DatabaseDeviceBO((DatabaseDeviceSO)item, this));
	}
	
    public void onCommand(JFrame frame, int cmd, Enumeration items,
                          int refreshIndex) 
    {
		if (cmd == 3063) {
    		
    		String dlgTitle = ASEUtils.getString("IM_DATABASE_DEVICES_WIZ");
    		// Starts with an empty device name, which a cluster-instance parent replaces below.
    		DatabaseDeviceSO databaseDeviceSO = new DatabaseDeviceSO(getConnection(), "");
    		
    		// under a cluster instance the device is a private one, named after the server
    		if (getParent() instanceof SDCInstanceBO) {
    			
    			dlgTitle = ASEUtils.getString("MSG_ADD_PRIVATE_DATABASEDEVICE");
    			databaseDeviceSO = new DatabaseDeviceSO(getConnection(), getConnection().getServerName());
    		}
    		
    		ASEBaseDialog2.showDialog(frame, new IMDatabaseDeviceWizard(databaseDeviceSO, this, dlgTitle));
		} else {
			super.onCommand(frame, cmd, items, refreshIndex);
		}

    }

	@Override
	public ASEBaseHeader[] getHeadings() 
	{
		// The second argument is each column's index, 0 to 3; the size and unused columns carry
		// the NUMBER flag.
		ASEBaseHeader[] headerArray = new ASEBaseHeader[4];
    	
    	headerArray[0] = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
    	headerArray[1] = new ASEBaseHeader(ASEUtils.getString("DISP_SIZE_MB_TEXT"), 1, 80, ASEBaseHeader.NUMBER);
    	headerArray[2] = new ASEBaseHeader(ASEUtils.getString("DISP_UNUSED_MB_TEXT"), 2, 80, ASEBaseHeader.NUMBER);
    	headerArray[3] = new ASEBaseHeader(ASEUtils.getString("DISP_IN_MEMORY_STORAGE_TEXT"), 3, 280);
    	
    	return headerArray;
	}	
	
	@Override
	public String getDisplayName(int row) 
	{
		// Only row 0 takes the inherited display name; any other row shows empty text.
		if (row == 0)
		{
			return super.getDisplayName(row);
		}
		else
		{
			return "";
		}
	}
	
}
