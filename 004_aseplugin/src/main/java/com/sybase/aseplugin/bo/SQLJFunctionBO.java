/*
 * Wraps a SQLJ function server object as a browsable code container. The constructor hands the
 * object, its parent and a shared small icon to the base class, then sets localized title text and
 * save-menu labels. Properties open in a dialog built from the same object, and DDL generation is
 * offered.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.SQLJFunctionProperties;
import com.sybase.aseplugin.so.SQLJFunctionSO;

import javax.swing.ImageIcon;

public class SQLJFunctionBO extends ASEBaseCodeContainer
{
	public static final ImageIcon SQLJ_FUNCTION_ICON =
		new ImageIcon(ASEImages.getSQLJFunctionSmallImage());
	public static final ImageIcon NEW_SQLJ_FUNCTION_ICON =
		new ImageIcon(ASEImages.getNewSQLJFunctionImage());

	public SQLJFunctionBO(SQLJFunctionSO so, ASEBaseContainer2 parent)
	{
		super(parent, so, SQLJ_FUNCTION_ICON);

		setTitleImage(ASEUtils.getString("MSG_ADD_SQLJ_FUNCTION"),
					  ASEImages.getSQLJFunctionSmallImage());

		setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_FUNC"),
						   Support.getMnemonic("EDIT_MNEM_SAVE_FUNC"),
						   ASEUtils.getString("EDIT_TTIP_SAVE_FUNC"),
						   SQLJFunctionSO.TMPL_DEFAULT_NAME);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		// The cast relies on the object given to the constructor, which is typed as
		// SQLJFunctionSO.
		return new SQLJFunctionProperties((SQLJFunctionSO) getSO(), getParent());
	}

	public boolean includeDDLGen()
	{
		return true;
	}
}
