/*
 * Properties dialog of an EJB package; getPages gives the base dialog a single page that is handed
 * this dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * The properties of an EJB package: its General page.
 */
public class EJBPackageProperties extends ASEBasePropertiesDialog2
{
	public EJBPackageProperties(SOItemInterface so, SCContainer2 parent)
	{
		super(so, parent);
	}

	public SCPageController[] getPages()
	{
		return new SCPageController[]
			{
				new EJBPackagePropBOPage1(this)
			};
	}
}
