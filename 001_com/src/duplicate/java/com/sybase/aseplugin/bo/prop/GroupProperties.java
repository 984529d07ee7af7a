/*
 * Properties dialog for a database group, made of four pages: general, object permissions, column
 * permissions and commands.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.GroupSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Group properties
 */
public class GroupProperties extends ASEBasePropertiesDialog2 {

	/** 
	 * 	@param soi
	 * 	@param container
	 */
	public GroupProperties(GroupSO soi, SCContainer2 container) {
		super(soi, container);	
	}

	/** 
	 * Returns the pages  
	 * 
	 * 	@return
	 * 	SCPageController[] 
	 */
	public SCPageController[] getPages() {	
		// Each call builds new page objects, and each one is given this dialog as its owner.
		SCPageController pages[] = new SCPageController[] {new GroupGeneralBOPage(this),
				new GroupPermissionBOPage(this), new GroupColumnPermissionPage(this),
				new GroupCommandBOPage(this)};
		return pages;
	}
}
