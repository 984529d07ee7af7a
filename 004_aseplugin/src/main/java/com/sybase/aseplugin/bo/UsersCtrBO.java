/*
 * Container node listing a database's users through a UsersCtrSO, with name, group and login
 * columns and a UserBO for each entry. The creation menu item and toolbar button send command
 * 3071. onCommand then builds a new UserSO. When the connection has the SA role, it checks that
 * logins remain available before opening the UserWizard, and reports an error and stops if none
 * do. Other commands go to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.UserWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.aseplugin.so.UsersCtrSO;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.JFrame;

/**
 *
 * corresponding view object is UsersCtrSO
 *
 **/

public class UsersCtrBO extends ASEBaseDBContainer
{
    /**
     * Attribute indexes for the three columns in getHeadings.
     */
    private static int NAME       = 0;
    private static int GROUP      = 1;
    private static int LOGIN      = 2;

    public UsersCtrBO(DatabaseBO parent)
    {
        super(ASEUtils.getString("DNAME_USERS"),parent);
        setCtrSO(new UsersCtrSO(getConnection(),getDatabaseSO()));
    }

    public ASEBaseHeader[] getHeadings()
    {
        return new ASEBaseHeader[] {
                 new ASEBaseHeader( ASEUtils.getString("DISP_NAME_TEXT"),  NAME,  170 ),
                 new ASEBaseHeader( ASEUtils.getString("DISP_GROUP_TEXT"), GROUP,  80 ),
                 new ASEBaseHeader( ASEUtils.getString("DISP_LOGIN_TEXT"), LOGIN,  80 ) };
    }

    public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
    {
        return new UserBO((UserSO) so,this);
    }

    public ASEMenuItem[] getCreationMenuItems()
    {
        String  title = ASEUtils.getString("MSG_USER_TYPE");
        String  hint  = ASEUtils.getString("CREATION_HINT_NEW_USER");

        // 3071 ties this menu item, the toolbar button and onCommand together.
        ASEMenuItem item = new ASEMenuItem(3071,
                                        title,
                                        hint,
                                        Support.getMnemonic("CREATION_MNEM_NEW_USER"),
                                        UserBO.USER_ICON );

        return new ASEMenuItem[] { item };
    }

    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton btn = new ASEToolBarButton( 3071,
                                                  UserBO.NEW_USER_ICON,
                                                  ASEUtils.getString("MSG_USER_TYPE"),
                                                  ASEUtils.getString("CREATION_HINT_NEW_USER") );
        return new ASEToolBarButton[] {btn} ;
    }

    public void onCommand( JFrame ownerFrame, int id, Enumeration items, int flags )
    {
        // 3071: new user
        if (id == 3071)
        {
            UserSO so = new UserSO(
                                getConnection(), null,
                                getDatabaseSO() );
            try
            {
                // The login check runs only for a connection with the SA role. Without that role
                // the wizard opens unchecked. Zero available logins shows MSG_LOGIN_UNAVIALABLE
                // with the database name and returns before the wizard opens.
                if(so.getConnection().hasSARole() && so.getAvailableLogins().size() == 0)
                {
                    ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_LOGIN_UNAVIALABLE"), so.getDatabaseName());
                    Support.showError(getConnection(), getClass(), msg.toString() );
                    return;
                }
            }
            catch(SQLException ex)
            {
                // A failure while querying logins is shown with details and also keeps the wizard
                // from opening.
                Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
                return;
            }

            ASEBaseDialog2.showDialog(ownerFrame, new UserWizard(so,this) );
        }
        else
            super.onCommand( ownerFrame, id, items, flags );
    }
}
