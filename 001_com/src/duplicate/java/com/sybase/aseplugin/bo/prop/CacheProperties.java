/*
 * Properties dialog for a cache: the base dialog gets the cache object and container, and getPages
 * builds the general, configuration, buffer pool and bindings pages, each bound to this dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.CacheSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * @hidden
 */
public class CacheProperties extends ASEBasePropertiesDialog2 {

	public CacheProperties(CacheSO so, SCContainer2 container) {
		super(so, container);
	}

	public SCPageController[] getPages() {
		return new SCPageController[] {
				new CacheGeneralPage(this), 
				new CacheConfigurationPage(this), 
				new CachePoolPage(this),
				new CacheBindingsPage(this)
				};
	}

}
