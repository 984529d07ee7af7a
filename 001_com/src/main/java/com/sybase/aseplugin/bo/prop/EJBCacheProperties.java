/*
 * Property dialog for an EJB connection cache. getPages builds a general page (connection settings
 * and ping) and an advanced page (caching settings), each bound to this dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * This class implements the tabbed property pages for an EJB connection cache.
 */
public class EJBCacheProperties extends ASEBasePropertiesDialog2
{
	/**
	 * Both pages cast the object to EJBCacheSO, so any other SOItemInterface fails when the pages
	 * are built.
	 */
	public EJBCacheProperties(SOItemInterface so, SCContainer2 parent)
	{
		super(so, parent);
	}

	public SCPageController[] getPages()
	{
		return	new SCPageController[] 
			{		
				new EJBCachePropBOPage1(this),
				new EJBCachePropBOPage2(this)
			};
	}
}
