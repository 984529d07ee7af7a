/*
 * Lists the logins of the parent server. getItems builds a LoginsCtrSO from the connection and the
 * parent's ServerSO. When the login name is "%" it puts an Add Login wizard template first and
 * sets no filter; otherwise it passes the name to the SO as a filter and adds no template. One
 * LoginBO is added per LoginSO from open(1). setFilterCriteria changes that name, and the creation
 * menu holds one cached New Login item.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.LoginsCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class LoginsCtrBO extends ASEBaseContainer2
{

    public LoginsCtrBO (ServerBO backObject)
    {
        // The server's SO is passed to the base constructor as well as the server itself.
        super(MessageText.getString("DNAME_LOGINS"), backObject,
            backObject.getSO() );
    }



    public ASEBaseHeader[] getHeadings()
    {
        return new ASEBaseHeader[] {
            new ASEBaseHeader(MessageText.getString("DISP_USERID_TEXT"),
                0, 170),
            new ASEBaseHeader(MessageText.getString("DISP_DEFAULTDB_TEXT"),
                1, 115),
            new ASEBaseHeader(MessageText.getString("DISP_FULLNAME_TEXT"),
                2, 80),
            new ASEBaseHeader(MessageText.getString("DISP_STATUS_TEXT"),
                3, 80)};
    }



    public AddWizTemplateBO2 getWizTemplateBO()
    {
        // Each call builds a new LoginSO on the container's connection for the wizard template.
        LoginSO    so = new LoginSO(getConnection());
        return new LoginWizTemplateBO(so,this);
    }


    public Vector getItems(int mask) throws SQLException
    {
        ServerSO        serverSO;
        LoginsCtrSO     loginsSO;
        Vector          v;

        // This relies on the parent being the ServerBO given to the constructor.
        serverSO = (ServerSO)((ServerBO)getParent()).getSO();
        loginsSO = new LoginsCtrSO(getConnection(), serverSO);

        v = new Vector();
        // With the default "%" the list starts with the wizard row. With "bob" the SO is filtered
        // to "bob" and no wizard row appears. A null name would throw NullPointerException here.
        if (_loginName.equals("%") )
        {
            v.addElement(getWizTemplateBO());
        } else
        {
            loginsSO.setFilterCriteria(_loginName);
        }

        // The result of open(1) is cast without a check to List<LoginSO>; a null result would
        // throw NullPointerException in the loop.
        for (LoginSO login : (List<LoginSO>) loginsSO.open(1))
        {
            v.addElement(new LoginBO(login, this));
        }

        return v;
    }



    public SCMenu getCreationMenu()
    {
        if (_creationMenu != null)
            return _creationMenu;

        _creationMenu = new DefaultSCMenu();

        String text = MessageText.getString("DISP_LOGIN_TEXT");
        String hint = MessageText.getString("CREATION_HINT_NEW_LOGIN");
        // Command 3060 is the same creation command id used by the jobs and message-subscription
        // containers.
        ASEMenuItem item = new ASEMenuItem(3060, text, hint,
                            Support.getMnemonic("CREATION_MNEM_NEW_LOGIN"),
                            LoginBO.LOGIN_ICON);

        _creationMenu.addItem(item);

        return _creationMenu;
    }




    /**
     * Refines the logins content based on the given login name.
     */
    public void setFilterCriteria(String loginName)
    {
        _loginName = loginName;
    }

    /**
     * "%" means no filter, and it is also the value that brings back the wizard row.
     */
    private String _loginName = "%";
}
