/*
 * Lists the users of one database as UserBO nodes under name, group and login columns, and
 * supplies a cached menu for creating a user. A single user-name filter, "%" by default, is set
 * through setFilterCriteria. The next getItems call uses that filter and then resets it to "%". An
 * unfiltered listing of a writable database starts with an add-user template built around a fresh
 * UserSO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.aseplugin.so.UsersCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class UsersCtrBO extends ASEBaseContainer2 {
    /**
     * Constructor
     * @param parent the parent BO
     */
    public UsersCtrBO(DatabaseBO parent) {
        super(MessageText.getString("DNAME_USERS"), parent);
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader[] headers = new ASEBaseHeader[3];
        // The columns are name, group and login at indexes 0, 1 and 2, with widths of 170, 80 and
        // 80.
        headers[0] = new ASEBaseHeader(
                MessageText.getString("DISP_NAME_TEXT"),
                NAME,
                170);
        headers[1] = new ASEBaseHeader(
                MessageText.getString("DISP_GROUP_TEXT"),
                GROUP,
                80);
        headers[2] = new ASEBaseHeader(
                MessageText.getString("DISP_LOGIN_TEXT"),
                LOGIN,
                80);
        
        return headers;
    }

    // set the filter criteria
    public void setFilterCriteria(String u) {
    	this._userName = u;
    }

    /**
     *  Get a template bo.
     * @return  the add wizard template
     */
    public AddWizTemplateBO2 getWizTemplateBO() {
        DatabaseSO dso = (DatabaseSO) ((DatabaseBO) getParent()).getSO();
        UserSO uso = new UserSO(getConnection(), null, dso);
        return new UserWizTemplateBO(uso, this);
    }

    public java.util.Vector getItems(int attrSet)
         throws SQLException {
        DatabaseSO dso = (DatabaseSO) ((DatabaseBO) getParent()).getSO();
        UsersCtrSO hld = new UsersCtrSO(getConnection(), dso);
		Vector holder = new Vector();
		// With _userName at "%" on a read-only database, the else branch still runs: it passes "%"
		// to the SO and lists no template row.
		if(this._userName.equals("%") && !dso.getOption("DB_OP_READ_ONLY")) { 
			holder.addElement(getWizTemplateBO());
		} else { 
			hld.setFilterCriteria(_userName);
		}        
        Vector v = (Vector) hld.open(attrSet);
        for (int i = 0; i < v.size(); i++) {
            UserSO uSO = (UserSO) v.elementAt(i);
            UserBO uBO = new UserBO( uSO, this);
            holder.addElement(uBO); 
        }
        //reset the filter flag
        this._userName = "%";
        return holder;
    }

    public SCMenu getCreationMenu() {
        // The menu is built once and cached in the inherited _creationMenu, so later calls return
        // the same menu with its single new-user item.
        if(_creationMenu != null) {
            return _creationMenu;
        } 
        _creationMenu = new DefaultSCMenu();
        String menu = MessageText.getString("MSG_USER_TYPE");
        String menuTip      = MessageText.getString("CREATION_HINT_NEW_USER");
        ASEMenuItem mi = new ASEMenuItem(
                3060,
                menu, 
                menuTip,
                Support.getMnemonic("CREATION_MNEM_NEW_USER"), UserBO.ICON_USER);
        _creationMenu.addItem(mi);
        return _creationMenu;
    } 


    // local data
    private int NAME 	= 0;
    private int GROUP  	= 1;
    private int LOGIN	= 2;
    private String _userName = "%";
}
