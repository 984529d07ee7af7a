/*
 * Creation entry in the SQLJ procedures container that opens the SQLJ procedure wizard on the SO
 * it was built with, and shows its title only for display type 1.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.SQLJProcedureWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.SQLJProcedureSO;

import javax.swing.ImageIcon;

class SQLJProcedureWizTemplateBO extends AddWizTemplateBO2
{
    /**
     * Kept so that getWizardDialog can cast it to SQLJProcedureSO; a different SO type throws a
     * ClassCastException there.
     */
    private SOItemInterface _so;
    private SQLJProceduresCtrBO _parent;

	public SQLJProcedureWizTemplateBO( SOItemInterface so, SQLJProceduresCtrBO folder,
		String addTitle, int menuItem )
	{
		super( so, folder, addTitle,
			new ImageIcon( ASEImages.getAddStoredProcedureImage()), menuItem );

		_so = so;
		_parent = folder;
	}

	public ASEBaseWizardDialog2 getWizardDialog()
	{
		return new SQLJProcedureWizard( ( SQLJProcedureSO ) _so, _parent );
	}
	
	public String getDisplayName( int type )
	{
		// Only type 1 yields the inherited _displayName; all other types get an empty string.
		String dname = "";

		if ( type == 1 )
			dname = _displayName;

		return dname;
	}
}
