/*
 * Gives a system table a reduced set of actions; commands and all other behaviour are inherited
 * from TableBO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

/**
 * This is a BO for the system table object. It basically extends TableBO but 
 * has a specialized context menu.
 */
class SystemTableBO extends TableBO
{
	private DefaultSCMenu _contextMenu;
	
	SystemTableBO(TablesCtrBO parent, TableSO so)
	{
		super(parent, so);
	}
	
	public SCMenu getContextMenu()
	{
		if (_contextMenu != null)
			return _contextMenu;

		// Built on the first call and reused afterward; its consistency-check command is handled
		// by the inherited TableBO.onCommand.
		_contextMenu= new DefaultSCMenu();

		ASEMenuItem cc= new ASEMenuItem(CMD_CHECK_CONSISTENCY,
			MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"),
			MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"),
			Support.getMnemonic("CC_DATABASE_MNEM"));

		_contextMenu.addItem(cc);

		_contextMenu.addItem(new DefaultSCMenuItem2());
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}
	
    public SCMenu getCreationMenu()
    {
    	// Returning null replaces TableBO's creation menu, so nothing can be created under a
    	// system table.
    	return null;
    }
}
