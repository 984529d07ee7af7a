/*
 * Creation entry in the SQLJ functions container that opens the SQLJ function wizard on the SO it
 * was built with, and shows its title only for display type 1.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.SQLJFunctionWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.SQLJFunctionSO;

import javax.swing.ImageIcon;

class SQLJFunctionWizTemplateBO extends AddWizTemplateBO2
{
    /**
     * Kept so that getWizardDialog can cast it to SQLJFunctionSO; any other SO type throws a
     * ClassCastException there.
     */
    private SOItemInterface _so;
    private SQLJFunctionsCtrBO _parent;

    public SQLJFunctionWizTemplateBO( SOItemInterface so, SQLJFunctionsCtrBO folder,
        String addTitle, int menuItem )
    {
        super( so, folder, addTitle,
            new ImageIcon( ASEImages.getAddStoredProcedureImage()), menuItem );

        _so = so;
        _parent = folder;
    }

    public ASEBaseWizardDialog2 getWizardDialog()
    {
	return new SQLJFunctionWizard( ( SQLJFunctionSO ) _so, _parent );
    }
    
    public String getDisplayName( int type )
    {
		// Type 1 returns the inherited _displayName; every other type returns an empty string.
		String dname = "";

		if ( type == 1 )
			dname = _displayName;

		return dname;
    }
}
