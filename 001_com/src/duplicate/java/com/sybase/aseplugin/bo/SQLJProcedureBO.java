/*
 * Represents one SQLJ procedure as an editable code node; the constructor sets its icon, title
 * image and save-menu texts, and a new properties dialog is built on each request.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.SQLJProcedureProperties;
import com.sybase.aseplugin.so.SQLJProcedureSO;

import javax.swing.ImageIcon;

public class SQLJProcedureBO extends ASEBaseCodeContainer
{
    /**
     * Loaded once when the class loads, from the same stored-procedure small image the SQLJ
     * function icon uses; the procedures container reuses it for its creation menu items.
     */
    public static final ImageIcon SQLJ_PROCEDURE_ICON =
        new ImageIcon( ASEImages.getStoredProcedureSmallImage());
        
    public SQLJProcedureBO( SQLJProcedureSO procSO, ASEBaseContainer2 parent)
    {
        super( parent, procSO, SQLJ_PROCEDURE_ICON);
        setTitleImage(  MessageText.getString( "MSG_ADD_SQLJ_PROCEDURE" ),
            ASEImages.getStoredProcedureSmallImage());
        setMenuToolTipText( MessageText.getString( "EDIT_MENU_SAVE_SQLJP"), Support.getMnemonic( "EDIT_MNEM_SAVE_SQLJP"),
        MessageText.getString( "EDIT_TTIP_SAVE_SQLJP"), "sqljprocedure-name");

    }
    
    /**
     * Returns properties dialog for this plugin object.
     *
     * @return    the properties dialog
     */
     public ASEBasePropertiesDialog2 getPropertiesDialog()
     {
         // The cast requires the node's SO to be a SQLJProcedureSO and throws a ClassCastException
         // otherwise; the parent node is passed on to the dialog.
         return new SQLJProcedureProperties( ( SQLJProcedureSO ) getSO(), getParent());
     }

}
