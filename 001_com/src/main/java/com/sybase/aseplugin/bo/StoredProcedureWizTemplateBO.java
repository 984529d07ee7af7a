/*
 * Supplies a StoredProcedureWizard for a stored-procedure SO, carrying a caller-given label and
 * wizard type id such as 3060 or 3061.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.StoredProcedureWizard;
import com.sybase.aseplugin.so.StoredProcedureSO;

import javax.swing.ImageIcon;

class StoredProcedureWizTemplateBO extends AddWizTemplateBO2 {

	public StoredProcedureWizTemplateBO(
		StoredProcedureSO so, StoredProceduresCtrBO parent,
		String name, int wizTypeID) {

		super(so, parent, name, 
			new ImageIcon(ASEImages.getAddStoredProcedureImage()), wizTypeID);
	}

	public ASEBaseWizardDialog2 getWizardDialog() {
		return new StoredProcedureWizard((StoredProcedureSO)getSO(), (StoredProceduresCtrBO)getParent());
	}

	/**
	 * The label shows only in column 1; every other column is empty.
	 */
	public String getDisplayName(int nColumn) {

		if (nColumn == 1) {
			return _displayName;
		}
		return "";
	}
}
