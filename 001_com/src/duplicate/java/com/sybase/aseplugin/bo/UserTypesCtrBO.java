/*
 * Lists the user-defined datatypes of one database as UserTypeBO nodes under three columns: name,
 * creator and base type. The container keeps its own creator and type-name filters, which
 * setFilterCriteria sets. getItems passes them to a fresh UserTypesCtrSO unless both are "%"; in
 * that case, on a writable database, an add-type wizard template is listed first. Both filters go
 * back to "%" after each listing, so a filter lasts for one call.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.aseplugin.so.UserTypesCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class UserTypesCtrBO extends ASEBaseContainer2 {

    /*
     * Constructor
     *
     */
    public UserTypesCtrBO(DatabaseBO parent) {
        super(MessageText.getString("DNAME_USERTYPES"), parent, parent.getSO());
        // Field initializers run after super returns and before this line, so this assignment
        // replaces the empty default of _databaseName.
        _databaseName = parent.getSO().getName();
    } 

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader[] headers = new ASEBaseHeader[3];
        // The column indexes 0, 1 and 2 come from the NAME, CREATOR and SYSTEM_TYPE fields, with
        // widths of 170, 70 and 180.
        headers[0] = new ASEBaseHeader(
                MessageText.getString("DISP_NAME_TEXT"),
                NAME,
                170);
        headers[1] = new ASEBaseHeader(
                MessageText.getString("DISP_CREATOR_TEXT"),
                CREATOR,
                70);
        headers[2] = new ASEBaseHeader(
                MessageText.getString("DISP_BASE_TYPE"),
                SYSTEM_TYPE,
                180);

        return headers;
    }

    // set filter criteria creator and UDT name
    public void setFilterCriteria(String c, String t) {
        _creatorName = c;
        _udtName = t;
    }

    /**
     *  Get the add wizard template
     * @return  the add wizard template
     */
    public AddWizTemplateBO2 getWizTemplateBO() {
        DatabaseSO dso = (DatabaseSO) ((DatabaseBO) getParent()).getSO();
        UserTypesCtrSO hld = new UserTypesCtrSO(getConnection(), dso);
        // The new UserTypeSO is tied to a fresh container SO for the same database.
        // UserTypeWizTemplateBO casts it back to UserTypeSO when it builds the wizard.
        UserTypeSO so = new UserTypeSO(getConnection(), hld);
        return new UserTypeWizTemplateBO(so, this);
    }

    public Vector getItems(int attrSet)
        throws SQLException {
        DatabaseSO dso = (DatabaseSO) ((DatabaseBO) getParent()).getSO();
        UserTypesCtrSO hld = new UserTypesCtrSO(getConnection(), dso);
        Vector v = new Vector();
        // With both filters at "%" on a read-only database, the else branch still passes "%" and
        // "%" to the SO and no template row is listed.
        if (_creatorName.equals("%") && 
        	_udtName.equals("%") &&
            !dso.getOption("DB_OP_READ_ONLY")) { 
            v.addElement(getWizTemplateBO());
        } else {
            hld.setFilterCriteria(_creatorName, _udtName);
        }
        Vector vec = (Vector) hld.open(attrSet);
        for (int i = 0; i < vec.size(); i++) {
            UserTypeSO uSO = (UserTypeSO) vec.elementAt(i);
            UserTypeBO uBO = new UserTypeBO(uSO, this);
            v.addElement(uBO);
        }
        // reset the filter flags
        _creatorName = "%";
        _udtName = "%";
        return v;
    } 

    public SCMenu getCreationMenu() {
        // The menu is built once and cached. It holds a single item with command id 3060, the same
        // id the tables and users containers use.
        if (_creationMenu != null) {
            return _creationMenu;
        } 
        _creationMenu = new DefaultSCMenu();
        String menu = MessageText.getString("MSG_UDT_TYPE");
        String menuTip = MessageText.getString("CREATION_HINT_NEW_UDT");
        ASEMenuItem mi = new ASEMenuItem(
                3060,
                menu,
                menuTip,
                Support.getMnemonic("CREATION_MNEM_NEW_UDT"), UserTypeBO.UDT_ICON);
        _creationMenu.addItem(mi);
        return _creationMenu;
    } 


    // private data
    private String _databaseName = "";
    private int  NAME			=0;
    private int  CREATOR		=1;
    private int  SYSTEM_TYPE	= 2;

    private String _creatorName = "%"; // creator filter
    private String _udtName = "%";	 // UDT filter	
}
