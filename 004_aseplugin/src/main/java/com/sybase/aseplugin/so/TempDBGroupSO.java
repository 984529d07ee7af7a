/*
 * Represents one temporary database group on the server, read through master.dbo.sysattributes
 * rows and changed through the sp_tempdb procedure. The group name and ID live in a two-slot
 * column array set by init, and the name is also handed to the superclass so getName and
 * getDisplayName feed the queries. Reading methods open the shared result set, collect rows and
 * close it; changing methods build sp_tempdb calls with quote-doubled names. Databases and
 * bindings queued in _newDBNames and _newBindings are applied by create only after the group
 * itself exists.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * TempDBGroup = Temporary Database Group This class represents an Sybase ASE
 * temporary database group.
 * <p>
 */
public class TempDBGroupSO extends ASEBaseItemSO {
    // Store any new databases to be added to the group
    private Vector _newDBNames = new Vector();

    // Store any new bindings to be created for the group
    private Hashtable _newBindings = new Hashtable();

    // Databases of the group, filled by open
    private Vector _dbNames;

    public static final String DEFAULT_GROUP_NAME = "default";

    /**
     * These type codes are used both as sysattributes object_type values and as key prefixes in
     * _newBindings.
     */
    public static final String BIND_OBJECT_TYPE_APPLICATION = "AP";

    public static final String BIND_OBJECT_TYPE_LOGIN = "LG";

    // Data columns
    private String[] columns;

    public static final int TEMPDB_GRP_NAME_NDX = 0;

    public static final int TEMPDB_GRP_ID_NDX = 1;

    /**
     * Size of the columns array; initColumns ignores any values beyond this count.
     */
    private static final int MAX_COLUMNS = 2;

    // Default grp ID for new temp group
    private static final String DEFAULT_GROUP_ID_VALUE = "-1";

    /*
     * Constructors
     */
    public TempDBGroupSO(ASConnection conn) {
        super(conn);
        // A null array makes init use an empty name and the ID "-1".
        init((String[]) null); // Sets defaults
    }

    public TempDBGroupSO(ASConnection conn, String name,
            TempDBsGroupsCtrSO parentFolder) {
        super(conn, name);
        // A group built from a name alone carries the default ID "-1".
        String[] defaultValues = { name, DEFAULT_GROUP_ID_VALUE };
        init(defaultValues);
    }

    /**
     * Takes a row of values in column order, name first and ID second. The superclass name starts
     * empty and init replaces it with the name value.
     */
    public TempDBGroupSO(ASConnection conn, String[] columns) {
        super(conn, "");
        init(columns);
    }

    private String[] getDefaultValues() {
        String[] values = { "", DEFAULT_GROUP_ID_VALUE };
        return values;
    }

    private static String quoteLiteral(String value) {
        return (value == null) ? null : value.replaceAll("'", "''");
    }

    /**
     * Each call replaces the columns array, so earlier values are discarded. The name column is
     * pushed to the superclass so getName and getDisplayName return it.
     */
    public void init(String[] values) {
        setType("TDB");
        this.columns = new String[MAX_COLUMNS];
        if (values == null) {
            initColumns(getDefaultValues());
        } else {
            initColumns(values);
        }
        // Make sure displayable name is set by superclass
        super.setName(getColumn(TEMPDB_GRP_NAME_NDX));
    }

    private void initColumns(String[] values) {
        // Copies at most MAX_COLUMNS values. With a one-element array the ID slot stays null,
        // because setGrpID is never reached.
        for (int i = 0; (i < values.length) && (i < MAX_COLUMNS); i++) {
            setColumn(i, values[i]);
        }
    }

    /**
     * Indexes outside the two known columns are ignored.
     */
    private void setColumn(int column_ndx, String value) {
        switch (column_ndx) {
        case TEMPDB_GRP_NAME_NDX:
            this.columns[TEMPDB_GRP_NAME_NDX] = value;
            break;
        case TEMPDB_GRP_ID_NDX:
            // The ID goes through setGrpID, so a null or blank value becomes "-1".
            setGrpID(value);
            break;
        default:
            break;
        }
    }

    /**
     * Unknown indexes return the empty string rather than failing.
     */
    private String getColumn(int column_ndx) {
        String value = "";
        switch (column_ndx) {
        case TEMPDB_GRP_NAME_NDX:
            value = this.columns[TEMPDB_GRP_NAME_NDX];
            break;
        case TEMPDB_GRP_ID_NDX:
            value = this.columns[TEMPDB_GRP_ID_NDX];
            break;
        default:
            break;
        }
        return value;
    }

    public String getGrpID() {
        return getColumn(TEMPDB_GRP_ID_NDX);
    }

    public void setGrpID(String grp_id) {
        // For example, " " trims to "" and is stored as "-1".
        if ((grp_id == null) || grp_id.trim().equals(""))
            grp_id = String.valueOf(DEFAULT_GROUP_ID_VALUE);
        this.columns[TEMPDB_GRP_ID_NDX] = grp_id;
    }

    /*
     * Service
     */
    /** open children */
    public java.util.List open(int order) throws SQLException {
        // A fresh vector is made on every call, and getDatabases returns this same field after
        // calling open.
        _dbNames = new Vector();
        String query = null;
        // There are three query forms. A cluster server gets each group database plus the instance
        // name from instance_name on object_info2. A version string at or below "15.0.1" lists
        // object_cinfo over database and group rows without filtering on this group's name, plus
        // the literal tempdb. Later versions join the database rows to the group row whose
        // object_cinfo equals this group's name.
        if (_conn.isCluster()) {
            query = SQLs
                    .getString(
                            "select "
                                    + "a.object_cinfo, instance_name(a.object_info2) "
                                    + "from master.dbo.sysattributes a, master.dbo.sysattributes b "
                                    + "where a.class = 16 "
                                    + "and a.attribute = 1 "
                                    + "and b.class = 16 "
                                    + "and b.attribute = 0 "
                                    + "and a.object_type = ''D'' "
                                    + "and b.object_type = ''GR'' "
                                    + "and a.object = b.int_value "
                                    + "and b.object_cinfo = ''{1}'' "
                                    + "order by {0} ", new Integer(order),
                            quoteLiteral(getDisplayName()));
        } else if (_conn.getVersion().compareTo("15.0.1") <= 0) {
            query = SQLs
                    .getString(
                            "select "
                                    + "a.object_cinfo "
                                    + "from master.dbo.sysattributes a, master.dbo.sysattributes b "
                                    + "where a.class = 16 "
                                    + "and b.class = 16 "
                                    + "and a.object_type = ''D'' "
                                    + "and b.object_type = ''GR'' "
                                    + "union "
                                    + "select ''tempdb'' "
                                    + "order by {0} ", new Integer(order));
        } else { // only the databases associated with the group
            query = SQLs.getString(
                    "select "
                            + "a.object_cinfo "
                            + "from master.dbo.sysattributes a, master.dbo.sysattributes b "
                            + "where a.class = 16 "
                            + "and b.class = 16 "
                            + "and a.object_type = ''D'' "
                            + "and b.object_type = ''GR'' "
                            + "and a.object = b.int_value "
                            + "and b.object_cinfo = ''{1}'' "
                            + "order by {0} ", new Integer(order),
                    quoteLiteral(getDisplayName()));
        }
        getRSet().open(query);
        // The row shape depends on the branch: cluster rows are stored as two-element String
        // arrays of database and instance name, others as plain database-name strings, so callers
        // must handle both.
        if (_conn.isCluster()) {
            while (getRSet().getNextRow()) {
                String row[] = new String[2];
                row[0] = getRSet().getColumnString(1);
                row[1] = getRSet().getColumnString(2);
                _dbNames.add(row);
            }
        } else {
            while (getRSet().getNextRow())
                _dbNames.add(getRSet().getColumnString(1));
        }
        getRSet().close();
        return _dbNames;
    }

    /**
     * The attributes are just the group name, in a one-element array.
     */
    public Object[] getAttributes() {
        String attributes[] = new String[1];
        attributes[0] = getName();
        return attributes;
    }

    /**
     * Applications bound to this group are the class-16 sysattributes rows of type AP whose
     * char_value holds the group name. The list is sorted by the first column.
     */
    public Vector getApplications() throws SQLException {
        String query = SQLs
                .getString(
                        "select a.object_cinfo "
                                + "from master.dbo.sysattributes a "
                                + "where a.class = 16 "
                                + " and a.char_value = ''{0}'' "
                                + " and a.object_type = ''AP'' "
                                + "order by {1}", quoteLiteral(getName()),
                        new Integer(1));
        getRSet().open(query);

        Vector labelV = new Vector();
        while (getRSet().getNextRow())
            labelV.addElement(getRSet().getColumnString(1));

        getRSet().close();

        return labelV;
    }

    /**
     * Login bindings are the LG rows for this group, with the object value turned into a login
     * name by suser_name.
     */
    public Vector getLogins() throws SQLException {
        String query = SQLs
                .getString(
                        "select suser_name(object) "
                                + "from master.dbo.sysattributes "
                                + "where class = 16 "
                                + "and object_type = ''LG'' "
                                + "and char_value = ''{0}'' "
                                + "order by {1}", quoteLiteral(getName()),
                        new Integer(1));
        getRSet().open(query);

        Vector labelV = new Vector();
        while (getRSet().getNextRow())
            labelV.addElement(getRSet().getColumnString(1));

        getRSet().close();

        return labelV;
    }

    /*
     * Return a list of login names that can be bound to the temp db group
     */
    public Vector getLoginNameList() throws SQLException {
        // Returns every syslogins name not already bound to this group through an LG row, sorted
        // by name.
        Vector loginNameList = new Vector();
        String query = SQLs
                .getString(
                        "select l.name "
                                + "from master..syslogins l "
                                + "where name not in ("
                                + "select suser_name(object) "
                                + "from master.dbo.sysattributes "
                                + "where class = 16 "
                                + "and object_type = ''LG'' "
                                + "and char_value = ''{0}'') "
                                + "order by 1", quoteLiteral(getName()));
        getRSet().open(query);

        while (getRSet().getNextRow())
            loginNameList.addElement(getRSet().getColumnString(1));

        getRSet().close();

        return loginNameList;
    }

    // -- db
    public void setNewDatabases(Vector databases) {
        // The vector is stored by reference, so clearNewDatabases empties the caller's vector too.
        // create skips the database adds if this is set to null.
        this._newDBNames = databases;
    }

    public Vector getNewDatabases() {
        return this._newDBNames;
    }

    public void clearNewDatabases() {
        this._newDBNames.clear();
    }

    // -- bindings
    public int setNewBinding(String objectType, String objectInfo) {
        if (_newBindings == null) {
            /*
             * For ease in creating a table of bindings that are queued up, we
             * preload the table with the current bindings for the group and
             * will later pass along any differences that should be made
             * pertain to the group.
             */
            _newBindings = new Hashtable();
            try {
                Enumeration apNames = getApplications().elements();
                while (apNames.hasMoreElements()) {
                    String apName = (String) apNames.nextElement();
                    String key = BIND_OBJECT_TYPE_APPLICATION + apName;
                    String binding_pair[] = new String[2];
                    binding_pair[0] = BIND_OBJECT_TYPE_APPLICATION;
                    binding_pair[1] = apName;
                    _newBindings.put(key, binding_pair);
                }

                Enumeration loginNames = getLogins().elements();
                while (loginNames.hasMoreElements()) {
                    String loginName = (String) loginNames.nextElement();
                    String key = BIND_OBJECT_TYPE_LOGIN + loginName;
                    String binding_pair[] = new String[2];
                    binding_pair[0] = BIND_OBJECT_TYPE_LOGIN;
                    binding_pair[1] = loginName;
                    _newBindings.put(key, binding_pair);
                }
            } catch (SQLException se) {
                return -1;
            }
        }
        // The key joins type and name, so "AP" with "app1" becomes "APapp1". The same name can
        // therefore be queued once as an application and once as a login.
        String key = objectType + objectInfo;
        String binding_pair[] = new String[2];
        binding_pair[0] = objectType;
        binding_pair[1] = objectInfo;

        // Only "AP" and "LG" types are queued: 0 means added, 1 means the same key is already
        // queued, and -1 means any other type.
        if (objectType.equals(BIND_OBJECT_TYPE_APPLICATION)
                || objectType.equals(BIND_OBJECT_TYPE_LOGIN)) {
            if (_newBindings.get(key) == null) {
                _newBindings.put(key, binding_pair);
                return 0;
            } else {
                // This binding is already present
                return 1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Never returns null: a null table yields a new empty Hashtable, which is not stored.
     */
    public Hashtable getNewBindings() {
        if (_newBindings != null)
            return _newBindings;
        else
            return new Hashtable();
    }

    public void clearNewBindings() {
        this._newBindings.clear();
    }

    // Unbinds an application from a group
    public void unbindApplication(String apName) throws SQLException {
        // The sp_tempdb unbind call names only the application, not this group.
        _conn.executeCommand(SQLs.getString(
                "exec master..sp_tempdb ''unbind'', "
                        + "''ap'', ''{0}'' ", quoteLiteral(apName)));
    }

    /* Binds an application to a temp group */
    public void bindApplication(String apName) throws SQLException {
        // The bind call passes the application name, followed by the "GR" target type and this
        // group's name.
        _conn.executeCommand(SQLs.getString(
                "exec master..sp_tempdb ''bind'', "
                        + "''ap'', ''{0}'', ''GR'',''{1}'' ", quoteLiteral(apName),
                quoteLiteral(getName())));
    }

    // Unbinds an login from a group
    public void unbindLogin(String loginName) throws SQLException {
        // Login unbinding likewise names only the login.
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb "
                + "'unbind'," + "''lg'', ''{0}'' ", quoteLiteral(loginName)));
    }

    /* Compose a list of all databases contained in a temp group */
    public Vector getDatabases() throws SQLException {
        // Reuses open with sort column 1, so the element type follows open's cluster or
        // non-cluster row shape.
        open(1);
        return _dbNames;
    }

    /* Removes a database from a temp group */
    public void removeDatabase(String dbName) throws SQLException {
        // Both the database and the group name are quote-doubled before being placed in the
        // sp_tempdb remove call.
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''remove"
                + "'', ''{0}'', ''{1}''", quoteLiteral(dbName),
                quoteLiteral(getName())));
    }

    /* Adds a database to a temp group */
    public void addDatabase(String dbName) throws SQLException {
        // Adding uses the same argument order as removal: database name first, then group name.
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''add"
                + "'', ''{0}'', ''{1}''", quoteLiteral(dbName),
                quoteLiteral(getName())));
    }

    /* Compose a list of all tempdb databases */
    public Vector getAllTempDatabases() throws SQLException {
        Vector tempDBs = new Vector();

        String query = null;
        // Lists databases whose status3 has bit 256 set. Each row is kept as an array of all its
        // columns, which on a cluster also includes the instance name.
        if (_conn.isCluster())
            query = SQLs.getString("select name, instance_name(instanceid) "
                    + "from master.dbo.sysdatabases "
                    + "where status3 & 256 = 256 " + "order by {0}",
                    new Integer(1));
        else
            query = SQLs.getString("select name "
                    + "from master.dbo.sysdatabases "
                    + "where status3 & 256 = 256 " + "order by {0}",
                    new Integer(1));
        getRSet().open(query);
        while (getRSet().getNextRow())
            tempDBs.addElement(getRSet().getColumnsAsArray());
        getRSet().close();

        return tempDBs;
    }

    // Bind a login to a temp group
    public void bindLogin(String loginName) throws SQLException {
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''bind"
                + "'', ''lg'', ''{0}'', ''GR'',''{1}'' ", quoteLiteral(loginName),
                quoteLiteral(getName())));
    }

    // Create a temp group
    public void create() throws SQLException {
        // Creation delegates to create(String), so queued databases and bindings are applied
        // afterwards.
        create(SQLs.getString("exec master..sp_tempdb ''create'', " + "''{0}''",
                quoteLiteral(getName())));
    }

    // Create a temp group
    public void create(String query) throws SQLException {
        // The group must exist before the adds and binds that follow, so the create command runs
        // first. Databases are added before bindings, and an exception from any command stops the
        // remaining steps.
        StringBuffer sql = new StringBuffer(query);
        _conn.executeCommand(sql.toString());

        // First add any databases to the group that were specified
        if (_newDBNames != null) {
            Enumeration dbNames = _newDBNames.elements();
            while (dbNames.hasMoreElements()) {
                String dbName = (String) dbNames.nextElement();
                addDatabase(dbName);
            }
        }

        // Now bind any applications or logins to the group
        if (_newBindings != null) {
            // Hashtable enumeration order is unspecified, so bindings are issued in no fixed
            // order. Pairs of any type other than AP or LG are skipped.
            Enumeration bindings = _newBindings.elements();
            while (bindings.hasMoreElements()) {
                String[] binding = (String[]) bindings.nextElement();
                String objectType = binding[0];
                String objectInfo = binding[1];
                if (objectType.equals(BIND_OBJECT_TYPE_APPLICATION))
                    bindApplication(objectInfo);
                else if (objectType.equals(BIND_OBJECT_TYPE_LOGIN))
                    bindLogin(objectInfo);
            }
        }
    }

    // Remove (drop) a temp group
    public void remove() throws SQLException {
        String query = SQLs.getString("exec master..sp_tempdb ''drop'', "
                + "''{0}''", quoteLiteral(getName()));
        // Dropping sends only the group name; queued databases and bindings are left as they are.
        _conn.executeCommand(query);
    }

}
