/*
 * Represents one SQLJ function as an editable code node; the constructor sets its icon, title
 * image and save-menu texts, and a new properties dialog is built on each request.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.SQLJFunctionProperties;
import com.sybase.aseplugin.so.SQLJFunctionSO;

import javax.swing.ImageIcon;

public class SQLJFunctionBO extends ASEBaseCodeContainer
{
    /**
     * Created once when the class loads, from the stored-procedure small image; the SQLJ functions
     * container also uses it for its creation menu items.
     */
    public static final ImageIcon SQLJ_FUNCTION_ICON =
        new ImageIcon( ASEImages.getStoredProcedureSmallImage());

    public SQLJFunctionBO( SQLJFunctionSO so, ASEBaseContainer2 parentBO)
    {
        super( parentBO, so, SQLJ_FUNCTION_ICON);
        setTitleImage(  MessageText.getString( "MSG_ADD_SQLJ_FUNCTION" ),
            ASEImages.getStoredProcedureSmallImage());
        setMenuToolTipText( MessageText.getString( "EDIT_MENU_SAVE_SQLJF"), Support.getMnemonic( "EDIT_MNEM_SAVE_SQLJF"),
        MessageText.getString( "EDIT_TTIP_SAVE_SQLJF"), "sqljfunction-name");
    }

    /**
     * Returns the properties dialog for this plugin object.
     *
     * @return    the properties dialog
     */
     public ASEBasePropertiesDialog2 getPropertiesDialog()
     {
		// The node's SO must be a SQLJFunctionSO; any other SO type makes this cast throw a
		// ClassCastException.
		return new SQLJFunctionProperties( ( SQLJFunctionSO ) getSO(), getParent());
     }
}
