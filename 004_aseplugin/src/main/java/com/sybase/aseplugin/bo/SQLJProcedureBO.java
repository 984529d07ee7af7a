/*
 * Wraps a SQLJ procedure server object as a browsable code container. The constructor passes the
 * object, its parent and a shared small icon to the base class, then sets a localized title and
 * save-menu labels. Properties are edited in a dialog built from the same object, and DDL
 * generation is offered.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.SQLJProcedureProperties;
import com.sybase.aseplugin.so.SQLJProcedureSO;

import javax.swing.ImageIcon;

public class SQLJProcedureBO extends ASEBaseCodeContainer
{
	public static final ImageIcon SQLJ_PROCEDURE_ICON =
		new ImageIcon(ASEImages.getSQLJProcedureSmallImage());
	public static final ImageIcon NEW_SQLJ_PROCEDURE_ICON =
		new ImageIcon(ASEImages.getNewSQLJProcedureImage());

	public SQLJProcedureBO(SQLJProcedureSO so, ASEBaseContainer2 parent)
	{
		super(parent, so, SQLJ_PROCEDURE_ICON);

		// The title image is taken from the shared icon, so title and tree node show the same
		// picture.
		setTitleImage(ASEUtils.getString("MSG_ADD_SQLJ_PROCEDURE"),
					  SQLJ_PROCEDURE_ICON.getImage());

		setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_SQLJP"),
						   Support.getMnemonic("EDIT_MNEM_SAVE_SQLJP"),
						   ASEUtils.getString("EDIT_TTIP_SAVE_SQLJP"),
						   SQLJProcedureSO.TMPL_DEFAULT_NAME);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new SQLJProcedureProperties((SQLJProcedureSO) getSO(), getParent());
	}

	public boolean includeDDLGen()
	{
		return true;
	}
}
