package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.UserProperties;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.UserSO;

import javax.swing.ImageIcon;

/**
 * The business object for users
 */
public class UserBO extends ASEBaseItem2 {

	/** The user small icon */
	public final static ImageIcon ICON_USER = new ImageIcon(
			ASEImages.getUserSmallImage());

	public final static String DBO = "dbo";

	/** Constructor */
	public UserBO(UserSO user, UsersCtrBO p) {
		super(user, p, ICON_USER);
	}

	/** Gets the property sheet for this user */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new UserProperties((UserSO) getSO(), getParent());
	}

	/**
	 * disable the delete action for dbo user
	 */
	public boolean includeDelete() {
		// The dbo user can never be deleted. The match is exact and case-sensitive.
		if (getSO().getName().equals(DBO)) {
			return false;
		}
		// see if we are an archive database
		// if so, don't allow user deletion
		DatabaseSO databaseSO = (DatabaseSO) ((DatabaseBO)getParent().getParent()).getSO();
		if (databaseSO.isArchiveDB()) {
			return false;
		}
		return true;
	}
}
