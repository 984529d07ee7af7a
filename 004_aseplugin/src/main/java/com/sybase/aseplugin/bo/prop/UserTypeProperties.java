/*
 * A datatype properties dialog that supplies its pages, the general page followed by the options
 * page, in that order.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class UserTypeProperties extends ASEBasePropertiesDialog2 {
	public UserTypeProperties(UserTypeSO so, SCContainer2 parentWindow) {
		super(so, parentWindow);
	}
	public SCPageController[] getPages(){
		return
			new SCPageController[] {
				new UserTypeGeneralBOPage(this),
				new UserTypeOptionsBOPage(this) };
	}
}
