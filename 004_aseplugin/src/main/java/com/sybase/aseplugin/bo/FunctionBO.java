/*
 * Represents one scalar function as a code item with the function icon. It sets the editor title
 * and the save menu text, opens the function's properties dialog, and keeps functions out of DDL
 * generation.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.FunctionProperties;
import com.sybase.aseplugin.so.ASEBaseCodeItemSO;
import com.sybase.aseplugin.so.FunctionSO;

import javax.swing.ImageIcon;

public class FunctionBO extends ASEBaseCodeContainer
{
	public static final ImageIcon FUNCTION_ICON     = new ImageIcon(ASEImages.getFunctionSmallImage());
	public static final ImageIcon NEW_FUNCTION_ICON = new ImageIcon(ASEImages.getNewFunctionImage());

	public FunctionBO (com.sybase.aseplugin.so.FunctionSO so , FunctionsCtrBO ctrbo)
	{
		super(ctrbo, so, FUNCTION_ICON);

		// The title pairs the add-scalar-function text with the icon's image. The save entry gets
		// its label, mnemonic and tooltip, plus ASEBaseCodeItemSO.TMPL_DEFAULT_NAME.
		setTitleImage(ASEUtils.getString("MSG_ADD_SCALAR_FUNCTION"), FUNCTION_ICON.getImage());
		setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_FUNC"),
			                 Support.getMnemonic("EDIT_MNEM_SAVE_FUNC"),
			                 ASEUtils.getString("EDIT_TTIP_SAVE_FUNC"),
			                 ASEBaseCodeItemSO.TMPL_DEFAULT_NAME);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new FunctionProperties((FunctionSO )getSO(), getParent());
	}
    
	public boolean includeDDLGen()
	{
		// Returns false for every function, so this item is never offered for DDL generation.
		return false;
	}
}
