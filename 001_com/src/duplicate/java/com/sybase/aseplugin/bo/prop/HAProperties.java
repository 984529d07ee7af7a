package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
* properties dialog for a companion server. 
*/
public class HAProperties extends ASEBasePropertiesDialog2 {

	/**
	 * constructor 
	 * 
	 * 	@param soi
	 * 	@param container
	 */
	public HAProperties(SOItemInterface soi, SCContainer2 container) {
		super(soi, container);
	}
	
	/** 
	 * Gets the pages
	 * 
	 * 	@return SCPageController[]
	 */
	public SCPageController[] getPages() {
	    // The general page comes before the state page.
	    SCPageController pages[] = new SCPageController[] {
                new HAPropNamePage(this),
                new HAPropCompanionPage(this)
	    };	    
	    return pages;
	}
}
