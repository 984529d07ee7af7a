/*
 * Lists the user tables of one database as TableBO nodes and supplies the creation menu for a new
 * table. getItems reads the creator and table-name filters, which this class inherits. It applies
 * them to a fresh UserTablesCtrSO and wraps each TableSO it gets back in a TableBO. It then resets
 * both filters to "%", so a filter set by a caller covers only the next listing.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UserTablesCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class UserTablesCtrBO extends TablesCtrBO {
    public static final String USERTABLE_SYSSTAT2 = "0";

    /**
     * Constructor
     * @param parent, the parent DatabaseBO
     */
    public UserTablesCtrBO(DatabaseBO parent) {
        super(MessageText.getString("DNAME_USERTABLES"), parent);
    }

    public AddWizTemplateBO2 getWizTemplateBO() {
        DatabaseSO dbSO = (DatabaseSO)((DatabaseBO)getParent()).getSO();
        TableSO so = new TableSO(getConnection(), "",dbSO);
        // Attribute index 5 of the template SO is set to the Integer parsed from
        // USERTABLE_SYSSTAT2, which is 0.
        so.setAttribute(5, new Integer(USERTABLE_SYSSTAT2));
        return new UserTableEditorTemplateBO(so, this);  
    }

    /*
     * @see com.sybase.aseplugin.bo.TablesCtrBO#getItems(int)
     */
    public java.util.Vector getItems(int attrSet) throws SQLException {
        DatabaseSO dbSO = (DatabaseSO)((DatabaseBO)getParent()).getSO();
        UserTablesCtrSO tcSO = new UserTablesCtrSO(getConnection(), dbSO);
        Vector holder = new Vector();
		// The template row comes first, and only when neither filter is narrowed and the database
		// is not read-only. On a read-only database with both filters at "%", the else branch
		// still runs and passes "%" and "%" as criteria, with no template row.
		if(_creatorName.equals("%") && 
                _tableName.equals("%") &&
                !dbSO.getOption("DB_OP_READ_ONLY")) {
            holder.addElement(getWizTemplateBO());
        } else {
            tcSO.setFilterCriteria(_creatorName,_tableName);
        }
        Vector vec = (Vector) tcSO.open(attrSet);
        // A null result from open adds nothing, leaving only the template row, if there is one.
        if(vec != null) {
            for(int i = 0 ; i < vec.size(); i++) {
                TableSO tSO = (TableSO) vec.elementAt(i);
                TableBO tBO = new TableBO(this, tSO);
                holder.addElement(tBO);
            }
        }
        // reset the filter flags 
        _creatorName = "%";
        _tableName = "%";	
        return holder;
    }

    public SCMenu getCreationMenu() {
        if(_creationMenu != null) {
            return _creationMenu;
        } 
        _creationMenu = new DefaultSCMenu();
        String menu = MessageText.getString("MSG_TABLE_TYPE");
        String menuTip      = MessageText.getString("CREATION_HINT_NEW_TABLE");
        ASEMenuItem mi = new ASEMenuItem(
                3060,
                menu, 
                menuTip,
                Support.getMnemonic("CREATION_MNEM_NEW_TABLE"), TableBO.TABLE_ICON);
        _creationMenu.addItem(mi);
        return _creationMenu;
    } 
}
