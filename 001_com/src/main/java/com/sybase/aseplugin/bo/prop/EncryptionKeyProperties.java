package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class EncryptionKeyProperties extends ASEBasePropertiesDialog2{
    
	public EncryptionKeyProperties(EncryptionKeySO so, SCContainer2 cont) {
		super(so, cont);
	}
	
	/**
	 * The array order sets the tab order: General first, then Permissions.
	 */
	public SCPageController[] getPages() {
		EncryptionKeyPropGeneralPage generalPage = new EncryptionKeyPropGeneralPage(this);
		EncryptionKeyPropPermissionsPage permissionPage = new EncryptionKeyPropPermissionsPage(this);
		return new SCPageController[] { 
			generalPage,
			permissionPage
		};
	}

}
