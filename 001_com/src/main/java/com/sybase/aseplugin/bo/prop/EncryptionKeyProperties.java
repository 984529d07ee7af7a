package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class EncryptionKeyProperties extends ASEBasePropertiesDialog2{
    
	private EncryptionKeyPropPermissionsPage _permissionPage;
	private EncryptionKeyPropKeyCopiesPage _copiesPage;

	public EncryptionKeyProperties(EncryptionKeySO so, SCContainer2 cont) {
		super(so, cont);
	}
	
	/**
	 * The array order sets the tab order: General first, then Key Copies, then Permissions.
	 */
	public SCPageController[] getPages() {
		EncryptionKeyPropGeneralPage generalPage = new EncryptionKeyPropGeneralPage(this);
		_copiesPage = new EncryptionKeyPropKeyCopiesPage(this);
		_permissionPage = new EncryptionKeyPropPermissionsPage(this);
		return new SCPageController[] { 
			generalPage,
			_copiesPage,
			_permissionPage
		};
	}

	EncryptionKeyPropPermissionsPage getPermPage() {
		return _permissionPage;
	}

	EncryptionKeyPropKeyCopiesPage getCopiesPage() {
		return _copiesPage;
	}

	/**
	 * Records what now protects the key after its password was changed: the system encryption
	 * password, or a password of the user's.
	 */
	void changePassword(boolean systemPassword) {
		((EncryptionKeySO) getSO()).setPasswordType(systemPassword ? EncryptionKeySO.SYSTEM : EncryptionKeySO.USER);
	}

}
