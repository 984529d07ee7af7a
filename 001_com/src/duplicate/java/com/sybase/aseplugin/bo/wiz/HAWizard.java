/*
 * Wizard for companion-server setup built on an HASO and its HAsCtrBO, showing a name page and
 * then a companion-selection page, in the order of the array.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.bo.HAsCtrBO;
import com.sybase.aseplugin.so.HASO;
import com.sybase.central.SCPageController;

public class HAWizard extends ASEBaseWizardDialog2 {
	public HAWizard(HASO databaseSO, HAsCtrBO databaseBO) 
	{
		super(databaseSO, databaseBO);
	}
	
	
	public SCPageController[] getPages() 
	{
		SCPageController[] ctrs = 
		{ new HAWizNamePage(this),
		  new HAWizCompanionPage(this),
		};
		return ctrs;
	}

}
