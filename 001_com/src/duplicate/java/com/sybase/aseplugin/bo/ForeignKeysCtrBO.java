/*
 * Lists the foreign keys of one table under a TableBO, using this container's own SO as the
 * TableSO. getItems loads ForeignKeySO objects for that table through a ForeignKeysCtrSO and wraps
 * each in a ForeignKeyBO. It puts an add-key template first only for a non-system table whose
 * database is not read-only. getCreationMenu returns null for system tables and otherwise builds
 * and caches the new-key menu.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ForeignKeySO;
import com.sybase.aseplugin.so.ForeignKeysCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ForeignKeysCtrBO extends ASEBaseContainer2 {

    /**
     * Holds the menu built by getCreationMenu in this class.
     */
    private DefaultSCMenu _creationMenu = null;

    public ForeignKeysCtrBO(TableBO tableBO) {
        super(MessageText.getString("DNAME_FKEYS"), tableBO);
    }

    public SCMenu getCreationMenu() {
        // This is checked before the cache lookup, so a system table yields null and no menu is
        // built.
        if (((TableSO) getSO()).isSystemTable())
            return null;

        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new DefaultSCMenu();

        String name = MessageText.getString("MSG_FKEY_TYPE");
        String hint = MessageText.getString("CREATION_HINT_NEW_FOREIGN_KEY");
        ASEMenuItem newItem = new ASEMenuItem(3060, name, hint,
                Support.getMnemonic("CREATION_MNEM_NEW_FOREIGN_KEY"),
                ForeignKeyBO.FOREIGH_KEY_ICON);
        _creationMenu.addItem(newItem);
        return _creationMenu;

    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader naHeader = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 170);
        ASEBaseHeader crHeader = new ASEBaseHeader(MessageText.getString("DISP_CREATOR_TEXT"), 1, 70);
        ASEBaseHeader trtHeader = new ASEBaseHeader(MessageText.getString("DISP_REFTBL_TEXT"), 2, 180);
        return new ASEBaseHeader[]{naHeader, crHeader, trtHeader};
    }

    public AddWizTemplateBO2 getWizTemplateBO() {
        // getSO is cast to TableSO, so this container's SO must be the table the keys belong to;
        // the new ForeignKeySO is bound to that table.
        TableSO tSO = (TableSO) getSO();
        ForeignKeySO fksSO = new ForeignKeySO(getConnection(), tSO);
        ForeignKeyWizTemplateBO bo = new ForeignKeyWizTemplateBO(fksSO, this);
        return bo;
    }

    public Vector getItems(int mode) throws SQLException {
        TableSO tSO = (TableSO) getSO();
        ForeignKeysCtrSO fksCtrSO = new ForeignKeysCtrSO(getConnection(), tSO);
        Vector retVal = new Vector();
        // Because of short-circuit order, the database's read-only option is read only for
        // non-system tables.
        if (!tSO.isSystemTable() && !tSO.getDatabaseSO().getOption(
                "DB_OP_READ_ONLY"))
            retVal.add(getWizTemplateBO());
        // open receives 1 whatever the mode is, and its result is handled as a List of
        // ForeignKeySO.
        for (Iterator it = ((List) fksCtrSO.open(1)).iterator(); it.hasNext();) {
            ForeignKeySO so = (ForeignKeySO) it.next();
            retVal.add(new ForeignKeyBO(so, this));
        }
        return retVal;
    }
}
