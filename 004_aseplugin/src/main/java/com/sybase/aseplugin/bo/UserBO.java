/*
 * Represents a database user as a list item with properties and DDL generation, and keeps delete
 * off for the user named dbo.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.UserProperties;
import com.sybase.aseplugin.so.UserSO;

import javax.swing.ImageIcon;

public class UserBO extends ASEBaseItem2
{
	public UserBO(UserSO user_so, UsersCtrBO parent)
	{
		super(user_so, parent, USER_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		UserProperties props_dlg = new UserProperties(
			(UserSO)getSO(), (UsersCtrBO)getParent());
		return props_dlg;
	}

	public boolean includeDelete()
	{
		// The match is exact and case-sensitive, so only the name "dbo" is protected; other users
		// follow the base rule.
		if(getSO().getName().equals(DBO)) return false;
		return super.includeDelete();
	}

	public boolean includeDDLGen()
	{
		return true;
	}

	public static final ImageIcon USER_ICON = new ImageIcon(ASEImages.getUserSmallImage());
	public static final ImageIcon NEW_USER_ICON = new ImageIcon(ASEImages.getNewUserImage());
	public static final String DBO = "dbo";
}
