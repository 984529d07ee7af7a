package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.TempDBGroupBO;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.central.SCPageController;

/**
 * This class is the property sheet for temporary database group 
 */
public class TempDBGroupProperties extends ASEBasePropertiesDialog2 {

	/**
	* Constructs the property sheet for the given SO and controller object.
	* @param so			server object to return properties.
	* @param parentCtr the controller for the group
	*
	*/
	public TempDBGroupProperties(TempDBGroupSO so, TempDBGroupBO parentCtr) {
		super(so, parentCtr);
	}
		
	/** 
	 * Returns the property pages associated with this property sheet.  
	 *
	 */
	public SCPageController[] getPages() {
		// Page order: general properties first, then the member databases.
		return new SCPageController[] {new TempDatabaseGroupPropBOPage(this),
									   new TempDatabaseGroupDBsListBOPage(this)};
	}


	/**
	* Releases resources.
	*
	*/
	public void releaseResources() {
		// Only delegates. This sheet holds nothing of its own to release.
		super.releaseResources();
	}
}
