/*
 * Supplies the companion server property dialog with two pages: the general name page, followed by
 * the state change page.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class HAProperties
	extends ASEBasePropertiesDialog2
{

	// CONSTRUCTORS
	public HAProperties(SOItemInterface soItem, SCContainer2 so)
	{
		super(soItem, so);
	}

	public SCPageController[] getPages()
	{
		SCPageController[] haPages = {new HAPropNamePage(this),
		                              new HAPropCompanionPage(this)};
		return haPages;
	}
}
