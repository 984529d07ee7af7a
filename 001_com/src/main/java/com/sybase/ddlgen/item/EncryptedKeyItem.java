/*
 * Turns one row of raw encryption-key column values into a create encryption key script followed
 * by the grants on that key. The item is built with the row, database name and parent container,
 * then open fills the fields through load and joins generateDDL with getPermissions. Bit flags in
 * the status and type columns decide the default, init_vector and pad clauses, while the parent
 * EncryptedKeyContainer decides whether the password and key value are written.
 */
package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;
import com.sybase.ddlgen.container.EncryptedKeyContainer;
import com.sybase.ddlgen.util.Permission;

public class EncryptedKeyItem extends DDLBaseItem {

    private String[] _columns;

    private String _dbName;

    private static final int NAME = 0;

    private static final int OWNER = 1;

    private static final int LENGTH = 2;

    private static final int STATUS = 3;

    private static final int TYPE = 4;

    private static final int ID = 5;

    private static final int VALUE = 6;

    private static final int PASSWD = 7;

    /**
     * Bit masks tested against the status and type values; KEY_STATUS_DEFAULT_STATUS spans two
     * bits and matches only when both are set.
     */
    private static final int KEY_STATUS_INIT_VECTOR = 1;

    private static final int KEY_STATUS_PAD_STATUS = 2;

    private static final int KEY_STATUS_DEFAULT_STATUS = 5;

    private String _owner = "";

    private String _length = "";

    private int _status;

    private int _type;

    private String _objectID = "";

    private String _value = "";

    private String _passwd = "";

    public EncryptedKeyItem() {
    }

    public EncryptedKeyItem(String[] columns, String dbName, DDLBaseContainer container) {
        _parent = container;
        _columns = columns;
        _dbName = dbName;
    }

    public void open(ASConnection dbConn) throws DDLBaseException {
        load();
        // Load must come first, since generateDDL and getPermissions both read the name, owner and
        // object id it sets.
        _ddlString = new StringBuffer().append(generateDDL()).append(getPermissions(dbConn)).toString();
    }

    private void load() {
        try {
            _name = _columns[NAME];
            _owner = _columns[OWNER];
            _length = _columns[LENGTH];
            _status = Integer.parseInt(_columns[STATUS]);
            _type = Integer.parseInt(_columns[TYPE]);
            _objectID = _columns[ID];
            _value = _columns[VALUE].substring(0, _columns[VALUE].lastIndexOf("1") + 1);
            _passwd = _columns[PASSWD];
        } catch (Exception e) {
            new DDLBaseException("EK51", e, "INTERNAL_ERROR", DDLBaseException.FATAL);
        }
    }

    /**
     * True only when every bit of the mask is set in the type value: a type of 5 or 7 gives true,
     * while 1 or 4 gives false.
     */
    private boolean getDefaultStatus() {
        return (_type & KEY_STATUS_DEFAULT_STATUS) == KEY_STATUS_DEFAULT_STATUS;
    }

    private boolean getInitVectorStatus() {
        return (_status & KEY_STATUS_INIT_VECTOR) == KEY_STATUS_INIT_VECTOR;
    }

    private boolean getPadStatus() {
        return (_status & KEY_STATUS_PAD_STATUS) == KEY_STATUS_PAD_STATUS;
    }

    /**
     * When the key has grants, they are prefixed with a use statement and go so they run in the
     * key's database; an empty result is returned unchanged, so open appends nothing.
     */
    private String getPermissions(ASConnection dbConn) {
        String permissions = Permission.getPermissions(_dbName, _owner, _name, _objectID, dbConn);
        if (!permissions.equals("")) {
            String queryuse = ASQueryParser.parseQuery("use {0}", new String[] { _dbName });
                    
            String use = new StringBuffer().append(queryuse).append("\n").append("go ").append("\n\n")
                    .toString();
            permissions = new StringBuffer().append(use).append(permissions).toString();
        }
        return permissions;
    }

    public String generateDDL() {
        StringBuffer sb;
        sb = new StringBuffer("print '");//$NON-NLS-1$
        sb.append(_name).append("'").append("\n\n"); //$NON-NLS-1$//$NON-NLS-2$ 
        // The key is named fully as database.owner.name, for example sales.dbo.k1.
        sb.append("create").append(" ").append("encryption").append(" ").append(//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "key").append(" ").append(_dbName).append(".").append(_owner).append(".").append(
                _name).append(" "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        if (getDefaultStatus()) {
            sb.append("as").append(" ").append("default").append(" ");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        sb.append("for").append(" ").append("AES").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("with").append(" ").append("keylength").append(" ").append( //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                _length).append(" ").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
        // The password, and further down the key value with a fixed keystatus, are written only
        // when the parent container asks for values; the cast requires the parent to be an
        // EncryptedKeyContainer.
        if (((EncryptedKeyContainer) _parent).isValueRequired()) {
            sb.append("passwd").append(" ").append("0x").append(_passwd).append("\n");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        // The init vector is random when bit 1 of the status is set and NULL otherwise; pad random
        // is added only when bit 2 is set.
        sb.append("init_vector").append(" ").append(
                getInitVectorStatus() ? "random" : "NULL").append(" ").append(//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                "\n");//$NON-NLS-1$
        if (getPadStatus()) {
            sb.append("pad").append(" ").append("random").append(" ").append("\n");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        if (((EncryptedKeyContainer) _parent).isValueRequired()) {
            sb.append("keyvalue").append(" ").append("0x").append(_value).append(" ").append("\n")//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                    .append("keystatus").append(" 32")
                    .append(" ").append(
                            "\n");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        sb.append("go ").append("\n\n");//$NON-NLS-1$   
        return sb.toString();
    }

}
