/*
 * Supplies a group's property dialog with its pages in array order: the general membership page,
 * the object permission page, then two further pages.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.GroupSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class GroupProperties
	extends ASEBasePropertiesDialog2
{

	public GroupProperties(GroupSO soItem, SCContainer2 so)
	{
		super(soItem, so);
	}

	public SCPageController[] getPages()
	{
		SCPageController[] pages = new SCPageController[4];
		pages[0] = new GroupGeneralBOPage(this);
		pages[1] = new GroupPermissionBOPage(this);
		pages[2] = new GroupColumnPermissionPage(this);
		pages[3] = new GroupCommandBOPage(this);
		return pages;
	}
}
