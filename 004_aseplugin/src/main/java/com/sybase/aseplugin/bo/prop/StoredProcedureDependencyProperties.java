/*
 * Opens the Dependencies dialog for a stored procedure, with the Referenced By page first and the
 * References page second, both working on the procedure object this dialog holds.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.central.SCPageController;

/**
 * <p>Title: StoredProcedureDependencyProperties</p>
 * <p>Description: this class implements the Dependencies dialog of stored procedure properties.
 */


class StoredProcedureDependencyProperties extends ASEBasePropertiesDialog2
{
    public StoredProcedureDependencyProperties(StoredProcedureProperties parentDlg, StoredProcedureSO so)
    {
        // The dialog is placed in the same container as the procedure properties dialog it is
        // opened from.
        super(so, parentDlg.getParent());
    }


    public SCPageController[] getPages()
    {
        SCPageController pages[] = {
            new StoredProcedureDependBOPage1(this, (StoredProcedureSO)getSO()),
            new StoredProcedureDependBOPage2(this, (StoredProcedureSO)getSO())
        };
       
        return pages;
    }

    
	public String getDialogDisplayName()
	{
		return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }
}
