/*
 * Tree node for a table function, drawn with the table function icon and given the title and
 * save-menu texts its base code container uses. Its properties dialog works on the wrapped object
 * as a FunctionSO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.FunctionProperties;
import com.sybase.aseplugin.so.FunctionSO;
import com.sybase.aseplugin.so.TableFunctionSO;

import javax.swing.ImageIcon;

public class TableFunctionBO extends ASEBaseCodeContainer
{
    public static final ImageIcon TABLE_FUNCTION_ICON = new ImageIcon(ASEImages.getTableFunctionSmallImage());

    public static final ImageIcon NEW_TABLE_FUNCTION_ICON = new ImageIcon(ASEImages.getNewTableFunctionImage());

    public TableFunctionBO(TableFunctionSO so, ASEBaseContainer2 parent)
    {
        super(parent, so, TABLE_FUNCTION_ICON);
        super.setTitleImage(ASEUtils.getString("MSG_ADD_TABLE_FUNCTION"), TABLE_FUNCTION_ICON.getImage());
        super.setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_FUNC"), Support
            .getMnemonic("EDIT_MNEM_SAVE_FUNC"), ASEUtils.getString("EDIT_TTIP_SAVE_FUNC"),
            FunctionSO.TMPL_DEFAULT_NAME);
    }

    @Override
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        // The cast requires the SO given to the constructor as a TableFunctionSO to also be a
        // FunctionSO, or ClassCastException is thrown here.
        return new FunctionProperties((FunctionSO)getSO(), getParent());
    }

    @Override
    public boolean includeDDLGen()
    {
        // Reports true, so table functions are included in DDL generation, unlike SystemTableBO.
        return true;
    }
}
