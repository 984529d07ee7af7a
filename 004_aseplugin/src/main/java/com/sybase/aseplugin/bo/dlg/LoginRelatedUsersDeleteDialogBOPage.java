/*
 * Each element of the items list is a row Vector whose first three cells are ASAIconTextData;
 * cells 0 and 1 hold names and cell 2 holds the kind of mapping. onOk walks the same rows in
 * order, drops each entry, then removes the login, stopping at the first SQLException.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LoginRelatedUsersDeleteDlgGOPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Page listing the database users and aliases of a login; on OK they are
 * dropped and the login is removed.
 */
class LoginRelatedUsersDeleteDialogBOPage extends ASEPageController
{
    private LoginSO _loginSO;

    private LoginRelatedUsersDeleteDlgGOPage _go;

    /**
     * The same Vector the table rows were built from, so the displayed rows and the dropped
     * entries always match.
     */
    Vector _tableItemsList;

    public LoginRelatedUsersDeleteDialogBOPage(SCDialogSupport supp,
            LoginRelatedUsersDeleteDlgGOPage go, LoginSO loginSO,
            String resMsg, Vector itemslist)
    {
        super(supp, go);
        _go = go;
        _loginSO = loginSO;
        _tableItemsList = itemslist;

        _go.errorMsgMultiLineLabel.setText(resMsg);
        _go.deleteUsersMultiLineLabel.setText(new ASEMessageText(ASEUtils
                .getString("LABC_LOGIN_USERS_DELETE"), loginSO.getName())
                .toString());

        for (int i = 0; i < itemslist.size(); i++)
        {
            _go.usersMultiList.addRow((Vector) itemslist.elementAt(i));
        }
    }

    public String getHelpID()
    {
        return "HELP_LOGIN_DLG_DELETE_LOGIN_1252";
    }

    public boolean onOk()
    {
        try
        {
            for (int i = 0; i < _tableItemsList.size(); i++)
            {
                Vector vek = (Vector) _tableItemsList.elementAt(i);
                // Cell 2 equal to the localized MSG_DIRECT text means a direct user, dropped using
                // cells 0 and 1; any other text is treated as an alias and dropped using cell 1
                // alone.
                if (((ASAIconTextData) vek.elementAt(2)).toString().equals(
                        ASEUtils.getString("MSG_DIRECT")))
                {
                    _loginSO.dropDirect(((ASAIconTextData) vek.elementAt(0))
                            .toString(), ((ASAIconTextData) vek.elementAt(1))
                            .toString());
                }
                else
                {
                    _loginSO.dropAlias(((ASAIconTextData) vek.elementAt(1))
                            .toString());
                }
            }
            // Runs only after every drop succeeded.
            _loginSO.remove();
            return true;
        } catch (SQLException e)
        {
            // Shows the error and falls through to return false; drops that ran before the failure
            // are not reversed here.
            Support.showDetailsError(_loginSO.getConnection(), this.getClass(),
                    getJDialog(), e.getMessage(), e);
        }
        return false;
    }
}
