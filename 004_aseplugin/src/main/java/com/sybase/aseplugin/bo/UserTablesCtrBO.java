/*
 * Container node for a database's user tables, extending TablesCtrBO with a UserTablesCtrSO as its
 * data source. Each table SO is wrapped in a TableBO. The creation menu item and toolbar button
 * both send command 3072. onCommand answers it by opening TableEditor on a new table with an empty
 * name, flagged as a user table, and passes every other id to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UserTablesCtrSO;
import com.sybase.aseplugin.table.TableEditor;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 *
 * corresponding view object is UserTablesCtrSO
 *
 **/

public class UserTablesCtrBO extends TablesCtrBO
{
    public UserTablesCtrBO(DatabaseBO parent)
    {
        super(ASEUtils.getString("DNAME_USERTABLES"),parent);
        setCtrSO(new UserTablesCtrSO(getConnection(),getDatabaseSO()));
    }
    
    public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
    {
        return new TableBO(this,(TableSO)so);
    }
    
    public ASEMenuItem[] getCreationMenuItems()
    {
        String  title = ASEUtils.getString("MSG_TABLE_TYPE");
        String  hint  = ASEUtils.getString("CREATION_HINT_NEW_TABLE");
        
        // 3072 ties this menu item, the toolbar button and onCommand together.
        ASEMenuItem item = new ASEMenuItem(3072,
                                        title,
                                        hint,
                                        Support.getMnemonic("CREATION_MNEM_NEW_TABLE"),
                                        TableBO.TABLE_ICON );
        return new ASEMenuItem[] { item } ;
    }
    
    public ASEToolBarButton[] getCreationButtons()
    {
      ASEToolBarButton btn = new ASEToolBarButton( 3072,
                                                  TableBO.NEW_TABLE_ICON,
                                                  ASEUtils.getString("MSG_TABLE_TYPE"),
                                                  ASEUtils.getString("CREATION_HINT_NEW_TABLE") );
      return new ASEToolBarButton[] {btn};
    }

    public void onCommand( JFrame ownerFrame, int id, Enumeration items, int flags )
    {
        // 3072: new user table
        if (id == 3072)
        {
            // The new table starts with an empty name and is flagged as a user table before the
            // editor receives it wrapped in a TableBO.
            TableSO so = new TableSO(getConnection(),
                                     "",
                                     getDatabaseSO());
            so.setIsUserTable();
            TableEditor.showFrame(
                new TableBO(this,so,TableBO.TABLE_ICON),
                1 );
        }
        else
            super.onCommand( ownerFrame, id, items, flags );
    }
}
