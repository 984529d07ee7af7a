/*
 * Lists the server's roles under a Roles folder. getItems builds a RolesCtrSO for the parent
 * server, opens it and wraps each RoleSO in a RoleBO. With no filter it first adds an add-role
 * template item. A name set through setFilterCriteria applies to one getItems call only, after
 * which it resets to "%".
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.RolesCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class RolesCtrBO extends ASEBaseContainer2
{

    /**
     * Column ids passed with the headings; the name column is 170 wide and the password column 80.
     */
    private int NAME = 0;
    private int PASSWORD = 1;
    /**
     * "%" means no filter: all roles are listed and the add-role template comes first.
     */
    private String _roleName = "%";

    public RolesCtrBO(ServerBO parent)
    {
        super(MessageText.getString("DNAME_ROLES"), parent);
    }

    public ASEBaseHeader[] getHeadings()
    {
        ASEBaseHeader[] headers = new ASEBaseHeader[2];
        headers[0] = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), NAME, 170);
        headers[1] = new ASEBaseHeader(MessageText.getString("DISP_PASSWORD_TEXT"), PASSWORD, 80);

        return headers;
    }

    public void setFilterCriteria(String roleName)
    {
        _roleName = roleName;
    }

    public AddWizTemplateBO2 getWizTemplateBO()
    {
        // The cast expects the parent to be the ServerBO given to the constructor.
        ServerSO sso = (ServerSO) ((ServerBO) getParent()).getSO();
        RolesCtrSO rolesCtrSO = new RolesCtrSO(this.getConnection(), sso);

        // A fresh, empty RoleSO is handed to the template for the wizard to fill in.
        RoleSO rso = new RoleSO(this.getConnection(), rolesCtrSO);
        return new RoleWizTemplateBO(rso, this);
    }

    public Vector getItems(int sortColumn) throws SQLException
    {
        ServerSO sso = (ServerSO) ((ServerBO) getParent()).getSO();
        RolesCtrSO rolesCtrSO = new RolesCtrSO(this.getConnection(), sso);
        Vector result = new Vector();

        // determine if we are doing a filter or all
        if (_roleName.equals("%")) {
            // add the template
            result.addElement(getWizTemplateBO());
        } else {
            // set the filter on the role
            rolesCtrSO.setFilterCriteria(_roleName);
        }

        // get the roles, restricted by the filter if one was set
        Vector data = (Vector) rolesCtrSO.open(1);

        // Every element from open(1) is cast to RoleSO and wrapped in a RoleBO under this
        // container.
        for (int i = 0; i < data.size(); i++) {
            RoleSO rso = (RoleSO) data.elementAt(i);
            result.addElement(new RoleBO(rso, this));
        }

        // Reset so the next call lists all roles again with the template.
        _roleName = "%";
        return result;
    }

    public SCMenu getCreationMenu()
    {
        // The menu is built on the first call and the cached instance is returned afterwards.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new DefaultSCMenu();
        String displayText = MessageText.getString("MSG_ROLE_TYPE");
        String hint = MessageText.getString("CREATION_HINT_NEW_ROLE");
        ASEMenuItem item = new ASEMenuItem(3060, displayText, hint,
            Support.getMnemonic("CREATION_MNEM_NEW_ROLE"), RoleBO.ROLE_ICON);
        _creationMenu.addItem(item);

        return _creationMenu;
    }

}
