/*
 * Property dialog for a DefaultSO. getPages returns one general page, DefaultPropBOPage1, built
 * fresh on each call with this dialog as its parent.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
* This class represents the property dialog for DefaultSO
 */
public class DefaultProperties extends ASEBasePropertiesDialog2 
{

	public DefaultProperties(DefaultSO so, SCContainer2 parent)
	{
		super(so, parent);
	}
	
	public SCPageController[] getPages()	{
		return new SCPageController[] {new DefaultPropBOPage1(this)};
	}
}
