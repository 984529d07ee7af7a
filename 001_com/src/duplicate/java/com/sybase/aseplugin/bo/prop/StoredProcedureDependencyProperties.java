/*
 * Builds the dependencies dialog for one stored procedure, which the general page opens from its
 * depend button. The dialog holds two pages, and both pages receive this dialog and the same
 * StoredProcedureSO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.central.SCPageController;

/*****************************************************************************
**
** This dialog lists the two property pages for class StoredProcedureDependBOPage1
** and StoredProcedureDependBOPage2.
*/

class StoredProcedureDependencyProperties extends ASEBasePropertiesDialog2 
{    
    private StoredProcedureSO _so;
	public StoredProcedureDependencyProperties(StoredProcedureProperties parent,
		StoredProcedureSO so)
	{
		// The base dialog gets the container of the parent properties dialog, not that dialog
		// itself.
		super(so, parent.getParent());		
		_so = so;
	}
      
	public SCPageController[] getPages()
	{
		return new SCPageController[] {
            new StoredProcedureDependBOPage1(this, _so),   
            new StoredProcedureDependBOPage2(this, _so),                        
        };
	}

	public String getDialogDisplayName()
	{		
		return MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");		
	}
	
}
