/*
 * Container node listing a database's user-defined datatypes through a UserTypesCtrSO. getHeadings
 * maps three columns to the attribute indexes 0 to 2 held in private fields. getItemBO wraps each
 * SO in a UserTypeBO. Both creation controls send command 3073. onCommand answers it by opening a
 * UserTypeWizard on a new SO with an empty name, and passes other ids to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.UserTypeWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.aseplugin.so.UserTypesCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 *
 * corresponding view object is UserTypesCtrSO
 *
 **/

public class UserTypesCtrBO extends ASEBaseDBContainer
{
    /**
     * Attribute index of each column in getHeadings, in display order: name, creator, base type.
     */
    private static int NAME        = 0;
    private static int CREATOR     = 1;
    private static int SYSTEM_TYPE = 2;

    public UserTypesCtrBO(DatabaseBO parent)
    {
        super(ASEUtils.getString("DNAME_USERTYPES"),parent);
        setCtrSO(new UserTypesCtrSO(getConnection(),getDatabaseSO()));
    }

    public ASEBaseHeader[] getHeadings()
    {
 
        // Widths are 170, 70 and 180. Each index selects the item attribute shown in that column.
        return new ASEBaseHeader[] {
                       new ASEBaseHeader( ASEUtils.getString("DISP_NAME_TEXT"),     NAME,        170),
                       new ASEBaseHeader( ASEUtils.getString("DISP_CREATOR_TEXT"),  CREATOR,      70),
                       new ASEBaseHeader( ASEUtils.getString("DISP_BASE_TYPE"),     SYSTEM_TYPE,  180) };
     }

    public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
    {
        return new UserTypeBO((UserTypeSO) so,this);
    }

    public ASEMenuItem[] getCreationMenuItems()
    {
        String  title = ASEUtils.getString("MSG_UDT_TYPE");
        String  hint  = ASEUtils.getString("CREATION_HINT_NEW_UDT");

        // 3073 must match both the toolbar button and the id onCommand tests.
        ASEMenuItem item = new ASEMenuItem(3073,
                                        title,
                                        hint,
                                        Support.getMnemonic("CREATION_MNEM_NEW_UDT"),
                                        UserTypeBO.UDT_ICON );
        return new ASEMenuItem[] { item } ;
    }


    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton btn = new ASEToolBarButton( 3073,
                                                  UserTypeBO.NEW_UDT_ICON,
                                                  ASEUtils.getString("MSG_UDT_TYPE"),
                                                  ASEUtils.getString("CREATION_HINT_NEW_UDT") );
        return new ASEToolBarButton[] {btn};
    }

    public void onCommand( JFrame ownerFrame, int id, Enumeration items, int flags )
    {
        // 3073: new user-defined type
        if (id == 3073)
        {
            // Unlike the web-service wizard's SO, which gets a null name, this SO starts with an
            // empty string as its name.
            UserTypeSO so = new UserTypeSO(
                                getConnection(), "",
                                getDatabaseSO() );
            ASEBaseDialog2.showDialog(ownerFrame, new UserTypeWizard(so,this) );
        }
        else
            super.onCommand( ownerFrame, id, items, flags );
    }
}
