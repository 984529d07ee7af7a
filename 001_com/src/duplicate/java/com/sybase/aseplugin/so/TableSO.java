/*
 * Represents one database table for an administration front end and sends the SQL that creates,
 * alters, inspects and drops it over the held ASConnection. Its identity comes from a positional
 * attribute array filled by load. refresh and refreshAllocations copy storage settings and page
 * counts from the system tables into string fields, which the getters then return. Creating a
 * table depends on a list of working column objects set beforehand: create builds the column list,
 * runs it, then marks primary keys and binds rules and defaults. Permission lists for users,
 * groups, public and roles are built by reading sysprotects and folding each action's protect type
 * into grant and revoke bit masks, and most queries take turns with the inherited result set
 * _rset.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * The constructor hands the connection, name and owning database to the base class, which supplies
 * _conn, _databaseSO, _rset, useDB and getDatabaseName as used throughout this class.
 */
public class TableSO extends ASEBaseOwnedItemSO implements DateSorter, SOOwnedItemInterface {
    public TableSO(ASConnection conn, String name, DatabaseSO value) {
        super(conn, name, value);
    }

    /**
     * Positional attribute row: slot 1 name, 2 owner, 3 creation date text, 4 object id, 5 status
     * bits as a decimal string, 6 type code, 7 a Date, 8 remote object name, 9 remote object type.
     * load replaces the whole array, so after that its length is whatever the caller passed rather
     * than 11.
     */
    private Object[] _attrib = new Object[11];

    /**
     * Implements interface method of DateSorter.
     */
    public Date getDate(int start) {
        // Returns slot 7 whatever start is; the cast needs that slot to hold a java.util.Date,
        // which load can supply but setAttribute cannot, since it stores strings.
        return (Date)_attrib[6 + 1];
    }

    public String getCreationDate() {
        // Slot 3 is read as text, so a Date object placed there by load would throw
        // ClassCastException here.
        return (String)_attrib[3];
    }

    public String getFullyQualifiedName() {
        // Joins database, owner and table with dots, e.g. database sales, owner dbo, table orders
        // gives sales.dbo.orders; an unset owner gives sales..orders because getOwner maps null to
        // an empty string.
        return getDatabaseName() + "." + getOwner() + "." + getName();
    }

    public void load(Object atts[]) {
        // Keeps the caller's array itself rather than a copy, so later changes made through either
        // reference are shared.
        _attrib = atts;
        // isProxyTable parses slot 5, so a loaded row needs numeric status text there, and for a
        // proxy slot 9 must be non-null for the equals calls. The XFS flag is only ever raised
        // here and is never cleared by a later load.
        if (isProxyTable() &&
                (getRemoteObjectType().equals(FILE) || getRemoteObjectType().equals(DIRECTORY))) {
            _tbIsProxyTableOnXFS = true;
        }
    }

    public void createProxyTableOnRPC() throws SQLException {
        StringBuffer sb = new StringBuffer();
        // Produces text such as create existing table sales.dbo.orders ( ... ) external procedure
        // at 'remote'; the column chunk ends with ' ) ', so the keyword follows a space. The
        // database part comes from the DatabaseSO's name rather than getDatabaseName.
        sb.append("create existing table ").append(_databaseSO.getName()).append(".").append(getOwner()).append(".").append(getName()).append(" ").append(getCreateTableStatementChunk()).append("external procedure at '").append(getRemoteObjectName()).append("'");
        _conn.executeCommand(sb.toString());
    }

    public void createExistingProxyTable(String tableName, String remoteTable) throws SQLException {
        // tableName and remoteTable are inserted verbatim, and the remote location ends up inside
        // single quotes in the sent command.
        String statement = SQLs.getString("create proxy_table {0} external table at ''{1}''",
                tableName, remoteTable);
        _conn.executeCommand(statement);
    }

    public void createLocalAndRemoteProxyTable() throws SQLException {
        StringBuffer sb = new StringBuffer();
        String remoteObject;
        // The external location's opening quote is written here; each branch below closes it by
        // ending remoteObject with a quote character.
        sb.append("create table ").append(_databaseSO.getName()).append(".").append(getOwner()).append(".").append(getName()).append(" ").append(getCreateTableStatementChunk()).append("external table at '");
        remoteObject = "";
        // Only the exact lower-case type gwl takes the server...table;database form.
        if (getRemoteObjectType().equals("gwl")) {
            // Gateway tables use a different external object name format
            remoteObject = getRemoteServerName()
                    + "..." + getName()
                    + ";" + getRemoteDBName() + "'";
        } else {
            // getRemoteOwnerName returns an empty string, so server S, database D and table T give
            // S.D..T' with an empty owner part between the dots.
            remoteObject = getRemoteServerName()
                    + "." + getRemoteDBName()
                    + "." + getRemoteOwnerName()
                    + "." + getName()
                    + "'";
        }
        // The same string, closing quote included, is both appended to the command and stored as
        // the remote object name below.
        sb.append(remoteObject);
        _conn.executeCommand(sb.toString());
        // Type and name are recorded only after executeCommand returns; a failed create throws
        // first and leaves both slots unchanged.
        setRemoteObjectType(TABLE);
        setRemoteObjectName(remoteObject);
    }

    /**
     * Applies the per-column choices held in the working columns once the table exists. Any
     * SQLException from marking keys, binding rules or defaults, or building the key is shown to
     * the user and the table is then dropped with remove(); a failure of that drop propagates.
     * Afterwards every working column's state is set to 2 whether or not that happened.
     */
    public void setPrimaryKeysRulesDefaults() throws SQLException {
        // Set any primary key:
        try {
            boolean blnPrKey = false;

            // Mark primary key columns and bind rules and defaults to the columns.
            for (int i = 0; i < _workingColumnSOs.size(); i++) {
                ColumnSO colSO = (ColumnSO)_workingColumnSOs.elementAt(i);
                // Flagged columns are marked as they are met, but the key itself is built once
                // after the loop rather than per column.
                if (colSO.getTmpPrimaryKey() == true) {
                    blnPrKey = true;
                    colSO.setPrimaryKey();
                }

                // A non-null temporary rule name binds that rule, with its owner, to the column.
                if (colSO.getTmpRuleName() != null) {
                    colSO.bindRule(colSO.getTmpRuleName(), colSO.getTmpRuleOwner());
                }

                // Selection 1 binds a named default object; selection 2 is instead written inline
                // by getCreateTableStatementChunk.
                if (colSO.getTmpDefaultSelection() == 1) {
                    colSO.bindDefault(colSO.getTmpDefaultName(), colSO.getTmpDefaultOwner());
                }
            }

            // alterPrimaryKey builds the key from the server's current key plus
            // _tmpAddPrimaryKeys, so the key columns must be registered there through
            // addTmpPrimaryKeys before this point.
            if (blnPrKey) {
                alterPrimaryKey();
            }
        } catch (SQLException se) {
            // The exception is not rethrown: the user sees the message and the dropped table
            // leaves nothing half-built behind.
            Support.showDetailsError(getClass(), se.getMessage(), se);
            remove();
        }

        for (int i = 0; i < _workingColumnSOs.size(); i++) {
            ((ColumnSO)_workingColumnSOs.elementAt(i)).setColumnState(2);
        }
    }

    /**
     * Sends create table db.owner.name followed by the column list, then applies keys, rules and
     * defaults. setWorkingColumns must have been called first, or the column loop throws
     * NullPointerException.
     */
    public void create() throws SQLException {

        StringBuffer sb = new StringBuffer();

        sb.append("create table ").append(_databaseSO.getName()).append(".").append(getOwner()).append(".").append(getName()).append(" ").append(getCreateTableStatementChunk());

        _conn.executeCommand(sb.toString());
        setPrimaryKeysRulesDefaults();
    }

    /**
     * Builds the parenthesized column definitions from each working column's temporary settings,
     * in list order. Example: a column id of a type the domain list marks as neither width nor
     * scale typed, say int, set as identity with XStatus 0, gives 'id int identity in row '. An
     * empty column list gives ' (  ) '.
     */
    private String getCreateTableStatementChunk() {
        String statement = " ( ";

        // for each col
        for (int i = 0; i < _workingColumnSOs.size(); i++) {
            ColumnSO colSO = (ColumnSO)_workingColumnSOs.elementAt(i);

            statement += colSO.getTmpColumnName() + " ";

            // The domain datatype lookup is fetched again for every column; it decides whether a
            // length, or a precision and scale, follow the type name.
            DomainDatatypes domainDatatypes = _conn.getDomainDatatypes();
            if (domainDatatypes.hasWidthType(colSO.getTmpDataType())) {
                // Width types get one size, e.g. length 20 gives T(20); scale types get precision
                // then scale, e.g. 10 and 2 give T(10,2).
                statement += colSO.getTmpDataType() + "(" + colSO.getTmpLength() + ")" + " ";
            } else if (domainDatatypes.hasScaleType(colSO.getTmpDataType())) {
                statement += colSO.getTmpDataType() + "(" + colSO.getTmpPrecision() + "," + colSO.getTmpScale() + ")" + " ";
            } else {
                statement += colSO.getTmpDataType() + " ";
            }

            // Selection 2 writes an inline default; empty text becomes default null, otherwise the
            // text is inserted exactly as typed, so string literals must carry their own quotes.
            if (colSO.getTmpDefaultSelection() == 2) {
                if (colSO.getTmpInlineDefaultText().length() == 0) {
                    statement += "default null ";
                } else {
                    statement += "default " + colSO.getTmpInlineDefaultText() + " ";
                }
            }
            // Identity takes precedence: an identity column gets neither null nor not null,
            // whatever its null setting says.
            if (colSO.getTmpIdentity()) {
                statement += "identity ";
            } else if (colSO.getTmpAllowNulls().equals(ColumnSO.YES)) {
                statement += "null ";
            } else {
                statement += "not null ";
            }

            // XStatus 0 adds in row, 1 adds off row, and any other value adds nothing.
            if (colSO.getTmpXStatus() == 0) {
                statement += "in row ";
            } else if (colSO.getTmpXStatus() == 1) {
                statement += "off row ";
            }

            // Server options come from the server business object registered under the
            // connection's display name, looked up once per column.
            ASConnection conn = getConnection();
            ContainerViewBO _serverBO = ContainerViewBO.getServerBO(conn.getDisplayName());
            ServerSO serverSO = (ServerSO)_serverBO.getSO();
            // The encrypt clause is written only when the server reports encrypted keys enabled
            // and the column asks for encryption; with key appends the key name directly, with no
            // trailing space.
            if ((serverSO.isEncryptedKeyEnabled()) && (colSO.getTmpEncrypt())) {
                statement += "encrypt ";
                if (colSO.getTmpWithKey()) {
                    statement += "with " + colSO.getTmpKey();
                }
            }

            // A comma goes only between columns, so the last definition runs straight into the
            // closing parenthesis.
            if (i != (_workingColumnSOs.size() - 1)) // while not last col
            {
                statement += ", ";
            }
        }
        statement += " ) ";

        return statement;
    }

    public void remove() throws SQLException {
        // Drops by fully qualified name, so it works without switching to the table's database.
        _conn.executeCommand(SQLs.getString("drop table {0}.{1}.{2}", getDatabaseName(), getOwner(), getName()));
    }

    public void remove(String[] names) throws SQLException {
        // Switches into the table's database first, since the given names are used as they come
        // and may be unqualified.
        useDB();

        // Utility.stringArrayToString joins the names into the one list that the single drop table
        // statement takes.
        String namePart = Utility.stringArrayToString(names, false);
        _conn.executeCommand(SQLs.getString("drop table {0}", namePart));
    }

    /**
     * Rebuilds the primary key constraint as the current server key plus pending additions minus
     * pending removals. Example: current key (id), pending add code and pending delete id give
     * (code). The old constraint is dropped first; if creating the new key fails, the old columns
     * are put back under the same constraint name and the original exception is rethrown.
     */
    public void alterPrimaryKey() throws SQLException {
        StringBuffer sb;

        // getPrimaryKeyColumns also refreshes _sPrimaryKeyConstraintName, which both the drop
        // below and createPrimaryKey rely on.
        Vector oldColumnNames = getPrimaryKeyColumns();
        // Cloned so the old column list stays intact for the fallback.
        Vector newColumnNames = (Vector)oldColumnNames.clone();
        // No drop is sent when the table has no primary key constraint yet.
        if (_sPrimaryKeyConstraintName != null) {
            sb = new StringBuffer();
            sb.append(SQLs.getString("alter table {0}.{1}.{2} drop constraint {3}", getDatabaseName(), getOwner(), getName(), _sPrimaryKeyConstraintName));
            _conn.executeCommand(sb.toString());
        }

        if (_tmpAddPrimaryKeys != null) {
            // addAll appends pending additions after the existing key columns, which fixes the
            // column order of the new key.
            newColumnNames.addAll(_tmpAddPrimaryKeys);
        }

        if (_tmpDeletePrimaryKeys != null) {
            // removeAll takes out every occurrence of each named column.
            newColumnNames.removeAll(_tmpDeletePrimaryKeys);
        }
        try {
            createPrimaryKey(newColumnNames);
        } catch (SQLException se) {
            // If this fallback also throws, its exception replaces the original one and the
            // pending lists stay set, because neither clearing step is reached.
            createPrimaryKey(oldColumnNames);

            _tmpAddPrimaryKeys = null;
            _tmpDeletePrimaryKeys = null;
            throw se;
        }
    }

    /**
     * Sends alter table db.owner.name add, or add constraint plus the known name, then primary key
     * clustered and the column list. The constraint name still holds the one alterPrimaryKey may
     * just have dropped, so a rebuilt key keeps its old name; with no known name, none is written.
     */
    private void createPrimaryKey(Vector ColumnNames) throws SQLException {
        StringBuffer sb = new StringBuffer("");
        String constraintName;
        constraintName = _sPrimaryKeyConstraintName;
        if (constraintName == null) {
            constraintName = "";
        }

        sb.append("alter table").append(" ").append(getDatabaseName()).append(".").append(getOwner()).append(".").append(getName()).append(" ");
        if (_sPrimaryKeyConstraintName == null) {
            sb.append("add");
        } else {
            sb.append("add constraint");
        }
        sb.append(" ").append(constraintName).append(" ").append("primary key clustered").append(" (");

        // An empty column list sends nothing and forgets the constraint name, so removing every
        // key column leaves the table without a key after the drop.
        if (ColumnNames.size() > 0) {
            // add remaining primary key columns.
            for (int i = 0; i < ColumnNames.size(); i++) {
                sb.append((String)ColumnNames.elementAt(i)).append(", ");
            }
            // Example: columns a and b build '(a, b, ', and the character two from the end, the
            // last comma, becomes ')', leaving '(a, b) '.
            sb.setCharAt(sb.length() - 2, ')');

            _conn.executeCommand(sb.toString());
            // Re-reads the key so _primaryKeyColumns and the constraint name match what the server
            // now holds.
            getPrimaryKeyColumns();
        } else {
            _sPrimaryKeyConstraintName = null;
        }
        // The pending additions and removals are consumed on every normal exit, including the
        // empty-list case.
        _tmpAddPrimaryKeys = null;
        _tmpDeletePrimaryKeys = null;
    }

    private String getRemoteOwnerName() throws SQLException {
        // Returns an empty string, so remote names built from it have an empty owner part.
        return "";
    }

    public String getOwner() {
        // Slot 2; null becomes an empty string so that name building never prints null.
        String retVal = (String)_attrib[2];
        if (retVal == null) {
            retVal = "";
        }

        return retVal;
    }

    public void setAttribute(int index, Object val) {
        // Stores the text form of val, so every slot set here holds a String; a null val throws
        // NullPointerException.
        _attrib[index] = val.toString();
    }

    public void setOwner(String owner) {
        _attrib[2] = owner;
    }

    public String getTableObjectID() {
        // When slot 4 is unset, returns an object_id('db.owner.name') expression instead of a
        // number. Queries embed the result wherever an id is expected, so either form works in
        // them.
        String objectID = (String)_attrib[4];
        if (objectID == null) {
            objectID = "object_id('" + getFullyQualifiedName() + "')";
        }
        return objectID;
    }

    private int getSysStat2() {
        // Slot 5 holds the status bits as decimal text; null or non-numeric text throws
        // NumberFormatException.
        return Integer.valueOf((String)_attrib[5]).intValue();
    }

    public boolean isSystemTable() {
        // Only the exact code S counts as a system table; a null slot 6 throws
        // NullPointerException.
        return ((String)_attrib[6]).equals("S");
    }

    public boolean isEditable() {
        return !isSystemTable();
    }

    public boolean isProxyTable() {
        // Example: status 1040 & 1024 = 1024, so the table is a proxy; status 16 & 1024 = 0, so it
        // is not.
        boolean blnIsPrxy = ((getSysStat2() & PROXY_TABLE_FLAG) == PROXY_TABLE_FLAG);

        return blnIsPrxy;
    }

    public boolean isProxyTableOnXFS() {
        return _tbIsProxyTableOnXFS;
    }

    public boolean isWebMethodProxyTable() throws SQLException {
        // The answer is cached after the first query for the life of this object, so later changes
        // on the server are not seen.
        if (_tbIsWebMethodProxyTable != null) {
            return _tbIsWebMethodProxyTable.booleanValue();
        }

        // Looks for a procedure attribute row on this table that shares its object_cinfo with a WF
        // attribute row; whether any row comes back is the answer.
        String queryString = SQLs.getString("select 1 from {0}.dbo.sysattributes sa1, {0}.dbo.sysattributes sa2 "
                + "where sa1.class=18 and sa1.char_value!= null and sa1.object_cinfo = sa2.object_cinfo "
                + "and sa1.object_type=''P'' and sa2.object_type=''WF'' and sa1.object={1}",
                getDatabaseName(), getTableObjectID());

        Vector webMethods = Utility.openQuery2(queryString, getConnection());

        if (webMethods.size() > 0) {
            _tbIsWebMethodProxyTable = new Boolean(true);
        } else {
            _tbIsWebMethodProxyTable = new Boolean(false);
        }

        return _tbIsWebMethodProxyTable.booleanValue();
    }

    public void refresh() throws SQLException {
        String queryString;
        String[] row;
        Vector temp;

        // Reads table properties as one row: name, owner, creation date, type, masked lock bits,
        // bound cache, segment and max rows per page. Only positions 4, 5 and 7 of that row are
        // kept.
        queryString = SQLs.getString("select table_name = a.name, " +
                "table_owner = d.name, " +
                "creation_date = convert(datetime, a.crdate), " +
                "table_type = a.type, " +
                "lock_scheme = a.sysstat2 & 57344, " +
                "cache_name = (select char_value from {0}..sysattributes b, {0}..sysobjects c where c.id = b.object and c.id = a.id and class = 3 and attribute = 0 and object_type = ''T''), " +
                "segment_name = (select s.name from {0}..syssegments s, {0}..sysindexes i where i.segment = s.segment and i.id = a.id and i.indid < 2), " +
                "maxrowsperpage = (select i.maxrowsperpage from {0}..syssegments s, {0}..sysindexes i where i.segment = s.segment and i.id = a.id and i.indid < 2) " +
                "from {0}..sysobjects a, {0}..sysusers d where a.uid = d.uid and type in (''S'', ''U'') and a.id = {1}",
                getDatabaseName(), getTableObjectID());

        temp = Utility.openQuery2(queryString, getConnection());
        // No row leaves the previous cache, lock scheme and max rows values untouched.
        if (temp.size() > 0) {
            row = (String[])temp.elementAt(0);
            _boundCache = row[5];
            // The mask 57344 keeps three bits that dividing by 8192 turns into 0 to 7; e.g.
            // 32768/8192 = 4 maps to LOCK_DATA_ROWS, 16384/8192 = 2 to LOCK_DATA_PAGES, and
            // anything else, 0 included, to LOCK_ALL_PAGES. Integer.parseInt needs numeric text in
            // that column.
            _lockScheme = Integer.parseInt(row[4]) / LOCK_SCHEME_FLAG;
            if (_lockScheme == 4) {
                _lockScheme = LOCK_DATA_ROWS;
            } else if (_lockScheme == 2) {
                _lockScheme = LOCK_DATA_PAGES;
            } else {
                _lockScheme = LOCK_ALL_PAGES;
            }
            _maxRowsPerPage = row[7];
        }

        if (getTableObjectID() != null) {
            // The second query reads space settings from the table's base index row, indid below
            // 2; no row ends refresh with those four fields unchanged.
            queryString = SQLs.getString("select i.res_page_gap, " +
                    "i.exp_rowsize, " +
                    "i.fill_factor, " +
                    "isnull(i.identitygap,0) " +
                    "from {0}..sysindexes i, {0}..syssegments s, {0}..sysobjects A, {0}..sysusers B " +
                    "where A.uid = B.uid " +
                    "and type in (''S'', ''U'') " +
                    "and A.id = {1} " +
                    "and i.segment = s.segment " +
                    "and i.id = A.id " +
                    "and i.indid < 2",
                    getDatabaseName(), getTableObjectID());

            temp = Utility.openQuery2(queryString, getConnection());
            if (temp.size() == 0) {
                return;
            }

            row = (String[])temp.elementAt(0);

            _reservePageGap = row[0];
            _expectedRowSize = row[1];
            _fillFactor = row[2];
            // Versions are compared with String.compareTo, character by character; e.g. 11.9.2
            // sorts before 12.0 because '1' precedes '2' in the second place, so such servers get
            // -1 instead of the fourth column.
            if (getConnection().getServerVersion().compareTo("12.0") < 0) {
                _identityGap = "-1";
            } else {
                _identityGap = row[3];
            }
        }
    }

    public String getMaxRowsPerPage() {
        return _maxRowsPerPage;
    }

    public void setMaxRowsPerPage(String maxRowsPerPage) throws SQLException {
        // Every sp_chgattribute setter switches to the table's database and owner first because
        // the procedure gets the bare table name; the cached value changes only after the command
        // returns without an exception.
        useDB();
        setUser();
        _conn.executeCommand(SQLs.getString("sp_chgattribute ''{0}'', ''max_rows_per_page'', {1}", getName(), maxRowsPerPage));
        _maxRowsPerPage = maxRowsPerPage;
    }

    public String getExpectedRowSize() {
        return _expectedRowSize;
    }

    public void setExpectedRowSize(String expectedRowSize) throws SQLException {
        useDB();
        setUser();
        // The value goes into the call unquoted, after the quoted table name and attribute name.
        _conn.executeCommand(SQLs.getString("sp_chgattribute ''{0}'', ''exp_row_size'', {1}", getName(), expectedRowSize));
        _expectedRowSize = expectedRowSize;
    }

    public String getReservePageGap() {
        return _reservePageGap;
    }

    public void setReservePageGap(String reservePageGap) throws SQLException {
        useDB();
        setUser();
        // Same order as the other setters: database, owner, command, then the cached field.
        String stmt = SQLs.getString("sp_chgattribute ''{0}'', ''reservepagegap'', {1}", getName(), reservePageGap);
        _conn.executeCommand(stmt);
        _reservePageGap = reservePageGap;
    }

    public String getFillFactor() {
        return _fillFactor;
    }

    public void setFillFactor(String fillFactor) throws SQLException {
        useDB();
        setUser();
        // The fill factor is sent unquoted; the local copy is updated only once the call succeeds.
        String stmt = SQLs.getString("sp_chgattribute ''{0}'', ''fillfactor'', {1}", getName(), fillFactor);
        _conn.executeCommand(stmt);
        _fillFactor = fillFactor;
    }

    public int getLockScheme() {
        return _lockScheme;
    }

    public String getIdentityGap() {
        return _identityGap;
    }

    public void setIdentityGap(String identityGap) throws SQLException {
        // Runs only when the server version string compares at or after 12.5; on other servers the
        // call does nothing. _identityGap is not updated here, so refresh is what rereads it.
        if (_conn.getServerVersion().compareTo("12.5") >= 0) {
            useDB();
            setUser();
            String stmt = SQLs.getString("sp_chgattribute ''{0}'', ''identity_gap'', {1}", getName(), identityGap);
            _conn.executeCommand(stmt);
        }
    }

    public String getCacheName() {
        return _boundCache;
    }

    public void setRemoteServerName(String remSrv) {
        _remSrvName = remSrv;
    }

    public String getRemoteServerName() {
        return _remSrvName;
    }

    public void setRemoteDBName(String remDB) {
        _remDBName = remDB;
    }

    public String getRemoteDBName() {
        return _remDBName;
    }

    public String getRemoteObjectName() {
        return (String)_attrib[8];
    }

    public void setRemoteObjectName(String objName) {
        _attrib[8] = objName;
    }

    public String getRemoteObjectType() {
        return (String)_attrib[9];
    }

    public void setRemoteObjectType(String objType) {
        _attrib[9] = objType;
    }

    public boolean reName(String oldName, String newName) throws SQLException {
        useDB();
        setUser();
        // sp_rename runs in the table's database as its owner; slot 1 changes only after success,
        // and the method returns true whenever it does not throw.
        _conn.executeCommand(SQLs.getString("sp_rename ''{0}'', ''{1}''", oldName, newName));

        setTableName(newName);
        return true;
    }

    /**
     * Index 0 unbinds the table from its cache; any other index binds it to cacheBy. Both calls
     * pass the database name and owner.table as quoted text, and refresh afterwards reloads
     * _boundCache from the server.
     */
    public void setCache(int index, String cacheBy) throws SQLException {
        String cacheNm;
        String tableNm;

        useDB();
        setUser();
        cacheNm = getDatabaseName();
        tableNm = getOwner() + "." + getName();

        if (index == 0) {
            _conn.executeCommand("sp_unbindcache " + " '" + cacheNm + "', '" + tableNm + "' ");
        } else {
            _conn.executeCommand("sp_bindcache " + " '" + cacheBy + "', " + "'" + cacheNm + "', " + "'" + tableNm + "' ");
        }

        refresh();
    }

    public void setUser() throws SQLException {
        // Passes the table owner to Utility.setUser on this object's connection; each setter calls
        // it right after useDB.
        Utility.setUser(getConnection(), getOwner());
    }

    public int getOrigSelection(String cacheLabel, JComboBox cache) {
        return Utility.getOrigSelection(cacheLabel, cache);
    }

    public void setLockScheme(int lockIndex) throws SQLException {
        useDB();
        setUser();
        // Indexes 0, 1 and 2 match LOCK_ALL_PAGES, LOCK_DATA_PAGES and LOCK_DATA_ROWS, the values
        // getLockScheme returns; any other index sends nothing. _lockScheme stays as it was until
        // refresh.
        switch (lockIndex) {
        case 0:
            _conn.executeCommand(SQLs.getString("alter table {0} lock {1}", getName(), "ALLPAGES"));
            break;
        case 1:
            _conn.executeCommand(SQLs.getString("alter table {0} lock {1}", getName(), "DATAPAGES"));
            break;
        case 2:
            _conn.executeCommand(SQLs.getString("alter table {0} lock {1}", getName(), "DATAROWS"));
            break;
        }
    }

    public void refreshAllocations() throws SQLException {
        useDB();
        String tableID = getTableObjectID();
        String dbName = getDatabaseName();

        // In this pattern {0} is the table id and {1} the database, the reverse of most queries
        // here.
        String stmt = SQLs.getString("select ROW_COUNT=rowcnt( doampg ), RESERVED_PAGES=reserved_pgs( id, doampg ) + reserved_pgs( id, ioampg ), DATA_PAGES=data_pgs( id, doampg ), INDEX_PAGES=data_pgs( id, ioampg ),SEGMENT=segment from {1}.dbo.sysindexes where id = {0}", tableID, dbName);
        _rset.open(stmt);

        // Only the first sysindexes row is read; columns 1 to 5 fill row count, reserved pages,
        // data pages, index pages and segment number, and no row leaves the old values.
        if (_rset.getNextRow()) {
            _rowCount = _rset.getColumnString(1);
            _pgsReserved = _rset.getColumnString(2);
            _pgsData = _rset.getColumnString(3);
            _pgsIndex = _rset.getColumnString(4);
            _segmentindex = _rset.getColumnString(5);
        }

        _rset.close();
    }

    public String getReservedPages() {
        return _pgsReserved;
    }

    public String getDataPages() {
        return _pgsData;
    }

    public String getIndexPages() {
        return _pgsIndex;
    }

    public String getRowCount() {
        return _rowCount;
    }

    public double getPageSizeToMB(double pages) {
        return Utility.getPageSizeToMB(_conn, pages);
    }

    public double getPageSizeToGB(double pages) {
        return Utility.getPageSizeToGB(_conn, pages);
    }

    public double getPageSizeToKB(double pages) {
        return Utility.getPageSizeToKB(_conn, pages);
    }

    public String getSegmentName() throws SQLException {
        // Uses _segmentindex from refreshAllocations; before that call it is empty and nothing
        // follows segment = in the query.
        String stmt = SQLs.getString("select name from {1}.dbo.syssegments where segment = {0}", _segmentindex, getDatabaseName());
        _rset.open(stmt);
        _rset.getNextRow();

        return _rset.getColumnString(1);
    }

    public List getAvailableSegments() throws SQLException {
        // Lists the segments of the owning database, not only the ones holding this table.
        return new SegmentsCtrSO(getConnection(), getDatabaseSO()).open(1);
    }

    public String bindToSegment(String segment) throws SQLException {
        String result = "";

        useDB();
        setUser();
        String stmt = SQLs.getString("sp_placeobject ''{0}'', ''{1}''", segment, getDisplayName());
        result = _conn.executeCommand(stmt);

        return result;
    }

    public Vector referByProcedure() throws SQLException {
        ImageIcon icon;
        Vector _itemsList = new Vector();
        icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());

        // Lists stored procedures that sysdepends records as depending on this table; each result
        // row becomes a two-element Vector of a JLabel with name and icon, then the owner name.
        _rset.open(SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''P'' and O.id = D.id and D.depid = {1}", getDatabaseName(), getTableObjectID()));
        while (_rset.getNextRow()) {
            Vector _columnsList = new Vector();

            _columnsList.addElement(new JLabel(_rset.getColumnString(1), icon, JLabel.CENTER));
            _columnsList.addElement(_rset.getColumnString(2));

            _itemsList.addElement(_columnsList);
        }

        _rset.close();

        return _itemsList;
    }

    public Vector referByTrigger() throws SQLException {
        ImageIcon icon;
        Vector _itemsList = new Vector();
        icon = new ImageIcon(ASEImages.getTriggerSmallImage());

        // Same row layout as referByProcedure, for triggers that depend on this table.
        _rset.open(SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''TR'' and O.id = D.id and D.depid = {1}", getDatabaseName(), getTableObjectID()));
        while (_rset.getNextRow()) {
            Vector _columnsList = new Vector();

            _columnsList.addElement(new JLabel(_rset.getColumnString(1), icon, JLabel.CENTER));
            _columnsList.addElement(_rset.getColumnString(2));

            _itemsList.addElement(_columnsList);
        }

        _rset.close();

        return _itemsList;
    }

    public Vector referByView() throws SQLException {
        ImageIcon icon;
        Vector _itemsList = new Vector();
        icon = new ImageIcon(ASEImages.getViewSmallImage());

        // Same row layout as referByProcedure, for views that depend on this table.
        _rset.open(SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
                        + " where O.uid = U.uid and O.type = ''V'' and O.id = D.id and D.depid = {1}",
                getDatabaseName(), getTableObjectID()));

        while (_rset.getNextRow()) {
            Vector _columnsList = new Vector();

            _columnsList.addElement(new JLabel(_rset.getColumnString(1), icon, JLabel.CENTER));
            _columnsList.addElement(_rset.getColumnString(2));

            _itemsList.addElement(_columnsList);
        }

        _rset.close();
        return _itemsList;
    }

    public Vector referByTable() throws SQLException {
        ImageIcon icon;
        Vector _itemsList = new Vector();

        icon = new ImageIcon(ASEImages.getTableSmallImage());

        // Finds tables whose foreign keys point at this one, leaving out constraints where this
        // table references itself inside the same database.
        _rset.open(SQLs.getString("select frgndbname, tableid from {0}.dbo.sysreferences where reftabid = {1}"
                        + " and constrid not in ( select constrid from {0}.dbo.sysreferences where reftabid = {1} and tableid = {1} and frgndbname = null)",
                getDatabaseName(), getTableObjectID()));

        while (_rset.getNextRow()) {
            String _refTabId = _rset.getColumnString(2);
            // A second result set is needed because _rset is still being iterated; it runs once
            // per referencing table id and yields that table's name and owner in columns 1 and 2.
            ASResultSet rsSub = new ASResultSet(_conn);

            rsSub.open(SQLs.getString("select A.name, B.name, convert(datetime, A.crdate), A.type, A.sysstat2 & 57344, "
                            + "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and c.id = A.id and object_type = ''T''), "
                            + "(select s.name from {0}.dbo.syssegments s, {0}.dbo.sysindexes i where i.segment = s.segment and i.id = A.id and i.indid < 2), "
                            + "(select i.maxrowsperpage from {0}.dbo.syssegments s, {0}.dbo.sysindexes i where i.segment = s.segment and i.id = A.id and i.indid < 2)"
                            + " from {0}.dbo.sysobjects A, {0}.dbo.sysusers B "
                            + "where A.uid = B.uid and type in (''S'', ''U'') "
                            + "and A.id = {1}",
                    getDatabaseName(), _refTabId));

            while (rsSub.getNextRow()) {
                Vector _columnsList = new Vector();

                _columnsList.addElement(new JLabel(rsSub.getColumnString(1), icon, JLabel.CENTER));
                _columnsList.addElement(rsSub.getColumnString(2));

                _itemsList.addElement(_columnsList);
            }
        }

        _rset.close();

        return _itemsList;
    }

    public Vector referDefault() throws SQLException {
        ImageIcon icon;
        Vector _itemsList = new Vector();
        icon = DefaultBO.DEFAULT_ICON;

        // distinct keeps one row per default even when several columns share it; the sequence and
        // status tests limit which sysprocedures rows count.
        _rset.open(SQLs.getString("select distinct O.name, U.name "
                        + "from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.sysprocedures P "
                        + "where O.uid = U.uid and O.type = ''D'' and O.id = C.cdefault and O.id = P.id "
                        + "and P.sequence = 0 "
                        + "and P.status & 4096 != 4096 "
                        + "and C.id = {1}",
                getDatabaseName(), getTableObjectID()));

        while (_rset.getNextRow()) {
            Vector _columnsList = new Vector();

            _columnsList.addElement(new JLabel(_rset.getColumnString(1), icon, JLabel.CENTER));
            _columnsList.addElement(_rset.getColumnString(2));

            _itemsList.addElement(_columnsList);
        }

        _rset.close();

        return _itemsList;
    }

    public Vector referRule() throws SQLException {
        ImageIcon icon;
        Vector _itemsList = new Vector();
        icon = RuleBO.RULE_ICON;

        // Rules are found through each column's domain id, with the same distinct and
        // sysprocedures filters as referDefault.
        _rset.open(SQLs.getString("select distinct O.name, U.name from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.sysprocedures P where O.uid = U.uid and O.id = P.id and O.id = C.domain and P.sequence = 0 and P.status & 4096 != 4096 and O.type = ''R'' and C.id = {1}", getDatabaseName(), getTableObjectID()));

        while (_rset.getNextRow()) {
            Vector _columnsList = new Vector();

            _columnsList.addElement(new JLabel(_rset.getColumnString(1), icon, JLabel.CENTER));
            _columnsList.addElement(_rset.getColumnString(2));

            _itemsList.addElement(_columnsList);
        }

        _rset.close();

        return _itemsList;
    }

    public Vector referUserType() throws SQLException {
        ImageIcon icon;
        Vector _itemsList = new Vector();
        icon = UserTypeBO.UDT_ICON;

        // Pairs each column's type, where usertype is 100 or above, with the base type row of
        // lowest usertype; without distinct, a type used by two columns is listed twice.
        _rset.open(SQLs.getString("select T.name, U.name from {0}.dbo.systypes T, {0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.systypes P where T.uid = U.uid and T.usertype = C.usertype and T.usertype >= 100 and T.type = P.type and P.usertype = (select min(usertype) from {0}.dbo.systypes where type = T.type ) and C.id = {1}", getDatabaseName(), getTableObjectID()));

        while (_rset.getNextRow()) {
            Vector _columnsList = new Vector();

            _columnsList.addElement(new JLabel(_rset.getColumnString(1), icon, JLabel.CENTER));
            _columnsList.addElement(_rset.getColumnString(2));

            _itemsList.addElement(_columnsList);
        }

        _rset.close();

        return _itemsList;
    }

    public Vector referTable() throws SQLException {
        ImageIcon icon;
        Vector _itemsList = new Vector();
        icon = TableBO.TABLE_ICON;

        // useDB is needed because object_name in the select list resolves ids in the current
        // database.
        useDB();
        // Reads the foreign key constraints declared on this table in constraint name order;
        // column 4 holds each referenced table's id.
        _rset.open(SQLs.getString("select O.name, U.name, R.pmrydbname, R.reftabid, object_name(R.reftabid), "
                        + "convert(datetime, O.crdate) "
                        + "from {0}.dbo.sysobjects O, {0}.dbo.sysreferences R, {0}.dbo.sysusers U "
                        + "where O.type = ''RI'' and O.uid = U.uid "
                        + " and O.id = R.constrid "
                        + " and R.tableid = {1} "
                        + "order by O.name",
                getDatabaseName(), getTableObjectID()));

        while (_rset.getNextRow()) {
            String _refTabId = _rset.getColumnString(4);
            ASResultSet rsSub = new ASResultSet(_conn);

            // Per referenced table, a separate result set fetches its name and owner, since _rset
            // is still mid-iteration.
            rsSub.open(SQLs.getString("select A.name, B.name, convert(datetime, A.crdate), A.type, A.sysstat2 & 57344, "
                            + "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and c.id = A.id and object_type = ''T''), "
                            + "(select s.name from {0}.dbo.syssegments s, {0}.dbo.sysindexes i where i.segment = s.segment and i.id = A.id and i.indid < 2), "
                            + "(select i.maxrowsperpage from {0}.dbo.syssegments s, {0}.dbo.sysindexes i where i.segment = s.segment and i.id = A.id and i.indid < 2)"
                            + " from {0}.dbo.sysobjects A, {0}.dbo.sysusers B "
                            + "where A.uid = B.uid and type in (''S'', ''U'') "
                            + "and A.id = {1}",
                    getDatabaseName(), _refTabId));

            while (rsSub.getNextRow()) {
                Vector _columnsList = new Vector();

                _columnsList.addElement(new JLabel(rsSub.getColumnString(1), icon, JLabel.CENTER));
                _columnsList.addElement(rsSub.getColumnString(2));

                _itemsList.addElement(_columnsList);
            }
        }

        _rset.close();

        return _itemsList;
    }

    /**
     * Builds one UserPermission per non-group user except uid 1 from a single query: name, gid,
     * then seven protect types from sysprotects for this table. Each subquery keeps only rows
     * whose columns bitmap has bit 1 set in its first byte, and a null bitmap counts as 0x1, so
     * whole-table entries match.
     */
    public void setUserPermissionList() throws SQLException {
        UserPermission _perm;
        _userPermissionList = new Vector();
        // Passed unchanged to every permission through setChoiceOfCol.
        final int choiceOfCol = 175;
        String queryString;
        // Only the select head; the pattern holds no placeholders for the arguments.
        queryString = SQLs.getString("select u.name, u.gid", getDatabaseName(), getTableObjectID());

        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());

        // u.gid != u.uid skips group rows, and order by 1 sorts the users by name.
        queryString = queryString + SQLs.getString(
                "  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid order by 1 ",
                getDatabaseName(), getTableObjectID());

        getRSet().open(queryString);
        while (getRSet().getNextRow()) {
            int grant_priv = 0;
            int revoke_priv = 0;
            String name = getRSet().getColumnString(1);
            // Column 2 is u.gid, so the identity recorded below carries the user's group id.
            int uid = Integer.parseInt(getRSet().getColumnString(2));
            // Check the privileges set.
            boolean revoke_select = false;
            // Protect type 1 sets the grant bit, 0 sets both grant and revoke bits, 2 only raises
            // the separate revoke flag, and an empty or other value changes nothing; non-numeric
            // text throws NumberFormatException. Example: columns 3 to 9 of 1, 0, empty, 2, any,
            // 1, empty give grant_priv 1|2|0x20 = 35, revoke_priv 2 and revoke_update true.
            if (getRSet().getColumnString(3).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
                    grant_priv = grant_priv | 1;
                } else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
                    grant_priv = grant_priv | 1;
                    revoke_priv = revoke_priv | 1;
                } else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
                    revoke_select = true;
                }
            }
            boolean revoke_insert = false;
            if (getRSet().getColumnString(4).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
                    grant_priv = grant_priv | 2;
                } else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
                    grant_priv = grant_priv | 2;
                    revoke_priv = revoke_priv | 2;
                } else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
                    revoke_insert = true;
                }
            }
            boolean revoke_delete = false;
            if (getRSet().getColumnString(5).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
                    grant_priv = grant_priv | 4;
                } else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
                    grant_priv = grant_priv | 4;
                    revoke_priv = revoke_priv | 4;
                } else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
                    revoke_delete = true;
                }
            }
            boolean revoke_update = false;
            if (getRSet().getColumnString(6).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
                    grant_priv = grant_priv | 8;
                } else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
                    grant_priv = grant_priv | 8;
                    revoke_priv = revoke_priv | 8;
                } else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
                    revoke_update = true;
                }
            }
            boolean revoke_reference = false;
            // Column 7 is never read; columns 8 and 9 feed bits 0x20 and 0x80, so bits 0x10 and
            // 0x40 are never set here.
            if (getRSet().getColumnString(8).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
                    grant_priv = grant_priv | 0x20;
                } else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
                    grant_priv = grant_priv | 0x20;
                    revoke_priv = revoke_priv | 0x20;
                } else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
                    revoke_reference = true;
                }
            }

            boolean revoke_decrypt = false;
            if (getRSet().getColumnString(9).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
                    grant_priv = grant_priv | 0x80;
                } else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
                    grant_priv = grant_priv | 0x80;
                    revoke_priv = revoke_priv | 0x80;
                } else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
                    revoke_decrypt = true;
                }
            }

            // The two masks go in at construction and the per-action revoke flags are set
            // afterwards.
            _perm = new UserPermission(grant_priv, true, revoke_priv);
            _perm.setIdentity(name, uid);

            _perm.initializeSelectRevoke(revoke_select);
            _perm.initializeInsertRevoke(revoke_insert);
            _perm.initializeDeleteRevoke(revoke_delete);
            _perm.initializeUpdateRevoke(revoke_update);
            _perm.initializeReferenceRevoke(revoke_reference);
            _perm.initializeDecryptRevoke(revoke_decrypt);
            _perm.setChoiceOfCol(choiceOfCol);
            _userPermissionList.addElement(_perm);
        }
        getRSet().close();
    }

    /**
     * Same column layout and bit folding as setUserPermissionList, for rows where u.gid = u.uid,
     * excluding ids that sysroles lists as lrid and uid 1; column 2 is g.uid. These permissions
     * get no choiceOfCol.
     */
    public void setGroupListPermissionList() throws SQLException {
        GroupPermission _perm;
        _grouplistPermissionList = new Vector();

        String queryString;
        queryString = SQLs.getString("select u.name, g.uid", getDatabaseName(), getTableObjectID());

        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());

        // u.gid = u.uid keeps group rows only, and the sysroles subquery drops role entries stored
        // in sysusers.
        queryString = queryString + SQLs.getString(
                " from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1", getDatabaseName(), getTableObjectID());

        getRSet().open(queryString);
        while (getRSet().getNextRow()) {
            int grant_priv = 0;
            int revoke_priv = 0;
            String name = getRSet().getColumnString(1);
            int uid = Integer.parseInt(getRSet().getColumnString(2));

            // Check the privileges set.
            boolean revoke_select = false;
            if (getRSet().getColumnString(3).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
                    grant_priv = grant_priv | 1;
                } else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
                    grant_priv = grant_priv | 1;
                    revoke_priv = revoke_priv | 1;
                } else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
                    revoke_select = true;
                }
            }
            boolean revoke_insert = false;
            if (getRSet().getColumnString(4).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
                    grant_priv = grant_priv | 2;
                } else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
                    grant_priv = grant_priv | 2;
                    revoke_priv = revoke_priv | 2;
                } else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
                    revoke_insert = true;
                }
            }

            boolean revoke_delete = false;
            if (getRSet().getColumnString(5).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
                    grant_priv = grant_priv | 4;
                } else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
                    grant_priv = grant_priv | 4;
                    revoke_priv = revoke_priv | 4;
                } else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
                    revoke_delete = true;
                }
            }

            boolean revoke_update = false;
            if (getRSet().getColumnString(6).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
                    grant_priv = grant_priv | 8;
                } else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
                    grant_priv = grant_priv | 8;
                    revoke_priv = revoke_priv | 8;
                } else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
                    revoke_update = true;
                }
            }

            boolean revoke_reference = false;
            if (getRSet().getColumnString(8).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
                    grant_priv = grant_priv | 0x20;
                } else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
                    grant_priv = grant_priv | 0x20;
                    revoke_priv = revoke_priv | 0x20;
                } else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
                    revoke_reference = true;
                }
            }

            boolean revoke_decrypt = false;
            if (getRSet().getColumnString(9).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
                    grant_priv = grant_priv | 0x80;
                } else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
                    grant_priv = grant_priv | 0x80;
                    revoke_priv = revoke_priv | 0x80;
                } else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
                    revoke_decrypt = true;
                }
            }

            // Built the same way as the user entries, from the group's name and id.
            _perm = new GroupPermission(grant_priv, true, revoke_priv);
            _perm.setIdentity(name, uid);

            _perm.initializeSelectRevoke(revoke_select);
            _perm.initializeInsertRevoke(revoke_insert);
            _perm.initializeDeleteRevoke(revoke_delete);
            _perm.initializeUpdateRevoke(revoke_update);
            _perm.initializeReferenceRevoke(revoke_reference);
            _perm.initializeDecryptRevoke(revoke_decrypt);

            _grouplistPermissionList.addElement(_perm);
        }
        getRSet().close();
    }

    /**
     * Same query as setGroupListPermissionList with the extra condition u.name = 'public', so only
     * rows named public come back.
     */
    public void setPublicListPermissionList() throws SQLException {
        PublicPermission _perm;
        _publiclistPermissionList = new Vector();

        String queryString;
        queryString = SQLs.getString("select u.name, g.uid", getDatabaseName(), getTableObjectID());

        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());

        queryString = queryString +
                SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) and u.name = ''public'' order by 1 ",
                        getDatabaseName(), getTableObjectID());

        getRSet().open(queryString);
        while (getRSet().getNextRow()) {
            int grant_priv = 0;
            int revoke_priv = 0;
            String name = getRSet().getColumnString(1);
            int uid = Integer.parseInt(getRSet().getColumnString(2));

            // Check the privileges set.
            boolean revoke_select = false;
            if (getRSet().getColumnString(3).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
                    grant_priv = grant_priv | 1;
                } else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
                    grant_priv = grant_priv | 1;
                    revoke_priv = revoke_priv | 1;
                } else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
                    revoke_select = true;
                }
            }
            boolean revoke_insert = false;
            if (getRSet().getColumnString(4).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
                    grant_priv = grant_priv | 2;
                } else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
                    grant_priv = grant_priv | 2;
                    revoke_priv = revoke_priv | 2;
                } else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
                    revoke_insert = true;
                }
            }

            boolean revoke_delete = false;
            if (getRSet().getColumnString(5).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
                    grant_priv = grant_priv | 4;
                } else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
                    grant_priv = grant_priv | 4;
                    revoke_priv = revoke_priv | 4;
                } else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
                    revoke_delete = true;
                }
            }

            boolean revoke_update = false;
            if (getRSet().getColumnString(6).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
                    grant_priv = grant_priv | 8;
                } else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
                    grant_priv = grant_priv | 8;
                    revoke_priv = revoke_priv | 8;
                } else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
                    revoke_update = true;
                }
            }
            boolean revoke_reference = false;
            if (getRSet().getColumnString(8).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
                    grant_priv = grant_priv | 0x20;
                } else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
                    grant_priv = grant_priv | 0x20;
                    revoke_priv = revoke_priv | 0x20;
                } else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
                    revoke_reference = true;
                }
            }

            boolean revoke_decrypt = false;
            if (getRSet().getColumnString(9).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
                    grant_priv = grant_priv | 0x80;
                } else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
                    grant_priv = grant_priv | 0x80;
                    revoke_priv = revoke_priv | 0x80;
                } else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
                    revoke_decrypt = true;
                }
            }

            _perm = new PublicPermission(grant_priv, true, revoke_priv);
            _perm.setIdentity(name, uid);

            _perm.initializeSelectRevoke(revoke_select);
            _perm.initializeInsertRevoke(revoke_insert);
            _perm.initializeDeleteRevoke(revoke_delete);
            _perm.initializeUpdateRevoke(revoke_update);
            _perm.initializeReferenceRevoke(revoke_reference);
            _perm.initializeDecryptRevoke(revoke_decrypt);

            _publiclistPermissionList.addElement(_perm);
        }
        getRSet().close();
    }

    /**
     * Runs one query per role from Utility.getRoleInServer; with no roles the list stays empty.
     * The query has no from clause: it selects the role name literal and role_id, then seven
     * protect types found through the role's lrid in sysroles, so each role gives one row.
     */
    public void setRolePermissionList() throws SQLException {

        RolePermission _perm;
        String roleName, queryString;

        _rolePermissionList = new Vector();
        final int choiceOfCol = 175;
        for (Object role : Utility.getRoleInServer(getConnection())) {
            roleName = role.toString();

            // Placeholders here are {0} role name, {1} database and {2} table id.
            queryString = SQLs.getString("select ''{0}'', role_id(''{0}'')", roleName, getDatabaseName(), getTableObjectID());

            queryString = queryString + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getTableObjectID());
            queryString = queryString + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getTableObjectID());
            queryString = queryString + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getTableObjectID());
            queryString = queryString + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getTableObjectID());

            queryString = queryString + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getTableObjectID());
            queryString = queryString + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getTableObjectID());
            queryString = queryString + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getTableObjectID());

            getRSet().open(queryString);
            while (getRSet().getNextRow()) {
                int grant_priv = 0;
                int revoke_priv = 0;
                String name = getRSet().getColumnString(1);
                // Column 2 is the role id, recorded as the identity.
                int rid = Integer.parseInt(getRSet().getColumnString(2));
                // Check the privileges set.
                boolean revoke_select = false;
                if (getRSet().getColumnString(3).length() != 0) {
                    if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
                        grant_priv = grant_priv | 1;
                    } else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
                        grant_priv = grant_priv | 1;
                        revoke_priv = revoke_priv | 1;
                    } else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
                        revoke_select = true;
                    }
                }
                boolean revoke_insert = false;
                if (getRSet().getColumnString(4).length() != 0) {
                    if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
                        grant_priv = grant_priv | 2;
                    } else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
                        grant_priv = grant_priv | 2;
                        revoke_priv = revoke_priv | 2;
                    } else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
                        revoke_insert = true;
                    }
                }
                boolean revoke_delete = false;
                if (getRSet().getColumnString(5).length() != 0) {
                    if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
                        grant_priv = grant_priv | 4;
                    } else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
                        grant_priv = grant_priv | 4;
                        revoke_priv = revoke_priv | 4;
                    } else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
                        revoke_delete = true;
                    }
                }
                boolean revoke_update = false;
                if (getRSet().getColumnString(6).length() != 0) {
                    if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
                        grant_priv = grant_priv | 8;
                    } else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
                        grant_priv = grant_priv | 8;
                        revoke_priv = revoke_priv | 8;
                    } else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
                        revoke_update = true;
                    }
                }
                boolean revoke_reference = false;
                if (getRSet().getColumnString(8).length() != 0) {
                    if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
                        grant_priv = grant_priv | 0x20;
                    } else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
                        grant_priv = grant_priv | 0x20;
                        revoke_priv = revoke_priv | 0x20;
                    } else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
                        revoke_reference = true;
                    }
                }

                boolean revoke_decrypt = false;
                if (getRSet().getColumnString(9).length() != 0) {
                    if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
                        grant_priv = grant_priv | 0x80;
                    } else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
                        grant_priv = grant_priv | 0x80;
                        revoke_priv = revoke_priv | 0x80;
                    } else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
                        revoke_decrypt = true;
                    }
                }
                // Unlike the other lists, the permission is constructed with false as its second
                // argument.
                _perm = new RolePermission(grant_priv, false, revoke_priv);
                _perm.setIdentity(name, rid);

                _perm.initializeSelectRevoke(revoke_select);
                _perm.initializeInsertRevoke(revoke_insert);
                _perm.initializeDeleteRevoke(revoke_delete);
                _perm.initializeUpdateRevoke(revoke_update);
                _perm.initializeReferenceRevoke(revoke_reference);
                _perm.initializeDecryptRevoke(revoke_decrypt);
                _perm.setChoiceOfCol(choiceOfCol);

                _rolePermissionList.addElement(_perm);
            }
            // _rset is closed per role so the next iteration can reopen it.
            getRSet().close();
        }
    }

    public void editName(String newName) throws SQLException {
        // Renames from the current display name; reName also updates slot 1.
        reName(getDisplayName(), newName);
    }

    /**
     * Same filter as setGroupListPermissionList, but column 2 is u.gid and choiceOfCol is set on
     * each entry.
     */
    public void setGroupPermissionList() throws SQLException {
        GroupPermission _perm;
        _groupPermissionList = new Vector();
        final int choiceOfCol = 175;
        String queryString;

        queryString = SQLs.getString("select u.name, u.gid", getDatabaseName(), getTableObjectID());

        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());
        queryString = queryString + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getTableObjectID());

        queryString = queryString + SQLs.getString(
                "  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ",
                getDatabaseName(), getTableObjectID());

        getRSet().open(queryString);
        while (getRSet().getNextRow()) {
            int grant_priv = 0;
            int revoke_priv = 0;
            String name = getRSet().getColumnString(1);
            int gid = Integer.parseInt(getRSet().getColumnString(2));

            boolean revoke_select = false;
            if (getRSet().getColumnString(3).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
                    grant_priv = grant_priv | 1;
                } else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
                    grant_priv = grant_priv | 1;
                    revoke_priv = revoke_priv | 1;
                } else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
                    revoke_select = true;
                }
            }

            boolean revoke_insert = false;
            if (getRSet().getColumnString(4).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
                    grant_priv = grant_priv | 2;
                } else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
                    grant_priv = grant_priv | 2;
                    revoke_priv = revoke_priv | 2;
                } else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
                    revoke_insert = true;
                }
            }

            boolean revoke_delete = false;
            if (getRSet().getColumnString(5).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
                    grant_priv = grant_priv | 4;
                } else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
                    grant_priv = grant_priv | 4;
                    revoke_priv = revoke_priv | 4;
                } else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
                    revoke_delete = true;
                }
            }

            boolean revoke_update = false;
            if (getRSet().getColumnString(6).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
                    grant_priv = grant_priv | 8;
                } else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
                    grant_priv = grant_priv | 8;
                    revoke_priv = revoke_priv | 8;
                } else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
                    revoke_update = true;
                }
            }

            boolean revoke_reference = false;
            if (getRSet().getColumnString(8).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
                    grant_priv = grant_priv | 0x20;
                } else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
                    grant_priv = grant_priv | 0x20;
                    revoke_priv = revoke_priv | 0x20;
                } else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
                    revoke_reference = true;
                }
            }

            boolean revoke_decrypt = false;
            if (getRSet().getColumnString(9).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
                    grant_priv = grant_priv | 0x80;
                } else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
                    grant_priv = grant_priv | 0x80;
                    revoke_priv = revoke_priv | 0x80;
                } else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
                    revoke_decrypt = true;
                }
            }

            _perm = new GroupPermission(grant_priv, true, revoke_priv);
            _perm.setIdentity(name, gid);

            _perm.initializeSelectRevoke(revoke_select);
            _perm.initializeInsertRevoke(revoke_insert);
            _perm.initializeDeleteRevoke(revoke_delete);
            _perm.initializeUpdateRevoke(revoke_update);
            _perm.initializeReferenceRevoke(revoke_reference);
            _perm.initializeDecryptRevoke(revoke_decrypt);
            _perm.setChoiceOfCol(choiceOfCol);
            _groupPermissionList.addElement(_perm);
        }
        getRSet().close();
    }

    public Vector getUserPermissionList() {
        return _userPermissionList;
    }

    public Vector getGroupPermissionList() {
        return _groupPermissionList;
    }

    public Vector getRolePermissionList() {
        return _rolePermissionList;
    }

    public Vector getGroupListPermissionList() {
        return _grouplistPermissionList;
    }

    public Vector getPublicListPermissionList() {
        return _publiclistPermissionList;
    }

    public boolean isPrimaryKeyModified() {
        return _blnPrimaryKeyModified;
    }

    /**
     * Rebuilds the cached key list from the first unique constraint reporting it is on the primary
     * key, taking element 0 of each indexed column entry as the column name. It also sets
     * _sPrimaryKeyConstraintName to that constraint's name, or leaves it null when none is found
     * or the container returns null.
     */
    public Vector getPrimaryKeyColumns() throws SQLException {

        _primaryKeyColumns = new Vector();
        _sPrimaryKeyConstraintName = null;
        Vector UniqueConstraintSOs = (Vector)new UniqueConstraintsCtrSO(_conn, this).open(1);
        if (UniqueConstraintSOs != null) {
            for (int i = 0; i < UniqueConstraintSOs.size(); i++) {
                UniqueConstraintSO uniqueSO = (UniqueConstraintSO)UniqueConstraintSOs.elementAt(i);
                if (uniqueSO.IsOnPrimaryKey() == true) {
                    Vector indexedColumnNameList = uniqueSO.getIndexedColumnNameList();
                    for (int j = 0; j < indexedColumnNameList.size(); j++) {
                        Vector columnName = (Vector)indexedColumnNameList.elementAt(j);
                        _primaryKeyColumns.add((String)columnName.elementAt(0));
                    }
                    _sPrimaryKeyConstraintName = uniqueSO.getName();
                    break;
                }
            }
        }
        return _primaryKeyColumns;
    }

    public void addTmpPrimaryKeys(String columnName) {

        // Created on first use and cleared by createPrimaryKey; the contains check keeps each name
        // once.
        if (_tmpAddPrimaryKeys == null) {
            _tmpAddPrimaryKeys = new Vector();
        }
        if (!_tmpAddPrimaryKeys.contains(columnName)) {
            _tmpAddPrimaryKeys.add(columnName);
        }
    }

    public void deleteTmpPrimaryKeys(String columnName) {

        // Mirrors addTmpPrimaryKeys for columns to take out of the key.
        if (_tmpDeletePrimaryKeys == null) {
            _tmpDeletePrimaryKeys = new Vector();
        }
        if (!_tmpDeletePrimaryKeys.contains(columnName)) {
            _tmpDeletePrimaryKeys.add(columnName);
        }
    }

    public void setWorkingColumns(Vector columns) {
        // Keeps the caller's Vector itself; create and getCreateTableStatementChunk read it later.
        _workingColumnSOs = columns;
    }

    public Vector getWorkingColumns() {
        return _workingColumnSOs;
    }

    public Vector getWebMethodColumns() throws SQLException {
        Vector _columnSOs = new Vector();
        String dbName = getDatabaseName();

        // Selects columns whose names begin with an underscore; in the like pattern [_] matches a
        // literal underscore rather than any single character. The *= outer joins keep columns
        // that have no matching systypes or sysxtypes row.
        String queryString = SQLs.getString("select column_name=C.name, "
                + "column_type=isnull(X.xtname, isnull(get_xtypename(C.xtype,C.xdbid), T.name)), "
                + "allows_null=case when status&8=8 then \"Y\" else \"N\" end, "
                + "length=C.length, C.prec, scale=C.scale, "
                + "rule_id=C.domain, "
                + "default_id=C.cdefault, "
                + "status=C.status, "
                + "user_type=T.usertype, "
                + "table_id=C.id, "
                + "column_id=C.colid, "
                + "char_size=isnull(@@ncharsize,1), "
                + "xstatus=C.xstatus "
                + " from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X "
                + "where C.id = {1} "
                + "and C.usertype *= T.usertype "
                + "and C.xtype *= X.xtid "
                + "and C.name like ''{2}'' ",
                dbName, getTableObjectID(), "[_]%",
                new Integer("1"));

        _rset.open(queryString);

        Vector _columnsList;
        while (_rset.getNextRow()) {
            _columnsList = new Vector();
            // Each entry holds the column name, the resolved type name and an empty third element.
            _columnsList.addElement(_rset.getColumnString(1));
            _columnsList.addElement(_rset.getColumnString(2));
            _columnsList.addElement("");
            _columnSOs.addElement(_columnsList);
        }

        return _columnSOs;
    }

    public void setTableName(String name) {
        _attrib[1] = name;
    }

    public boolean defaultAllowNull() {
        return _databaseSO.getOption("DB_OP_ALLOW_NULLS");
    }

    public Object[] getAttributes() {
        Object[] attribs;
        // Proxy tables add remote object name and type after name, owner and creation date; the
        // leading slot is null in both layouts.
        if (isProxyTable()) {
            attribs = new Object[]{
                    null,
                    (Object)getName(),
                    (Object)getOwner(),
                    (Object)getCreationDate(),
                    (Object)getRemoteObjectName(),
                    (Object)getRemoteObjectType(),
            };
        } else {
            attribs = new Object[]{
                    null,
                    (Object)getName(),
                    (Object)getOwner(),
                    (Object)getCreationDate(),
            };
        }
        return attribs;
    }

    public void alterEnableTrigger(boolean blnEnable, String triggerName) throws SQLException {
        String statement;
        String EnableText = "";
        String TriggerText = " ";

        if (blnEnable) {
            EnableText = "ENABLE";
        } else {
            EnableText = "DISABLE";
        }
        // A null trigger name leaves a blank where the name goes, so the command ends with the
        // word trigger.
        if (triggerName == null) {
            TriggerText = " ";
        } else {
            TriggerText = triggerName;
        }

        // This call hands its arguments over as a String array.
        statement = SQLs.getString("alter table {0}.{1}.{2} {3} trigger {4}",
                new String[]{getDatabaseName(), getOwner(), getName(), EnableText, TriggerText});
        _conn.executeCommand(statement);
    }

    public boolean hasPartition() throws SQLException {
        boolean boolHasPartition = false;
        // useDB is required because syspartitions is named without a database prefix here and in
        // the other partition queries.
        useDB();

        String stmt = SQLs.getString("select count(*) from syspartitions where id = {0}",
                getTableObjectID());
        _rset.open(stmt);
        if (_rset.getNextRow()) {
            int partition_count = _rset.getColumnInt(1);
            // Any count above zero means the table is partitioned; no row leaves the answer false.
            boolHasPartition = (partition_count > 0);
        }
        _rset.close();
        return boolHasPartition;
    }

    public List getPartitionInfo() throws SQLException {
        Vector v = new Vector();
        useDB();

        // One String[4] per partition: id, first page, control page and data page count.
        String stmt = SQLs.getString("select partitionid, firstpage, controlpage, ptn_data_pages = ptn_data_pgs({0}, partitionid) from syspartitions where id = {0}",
                getTableObjectID());
        _rset.open(stmt);
        while (_rset.getNextRow()) {
            String partitionid = _rset.getColumnString(1);
            String firstpage = _rset.getColumnString(2);
            String controlpage = _rset.getColumnString(3);
            String ptn_data_pages = _rset.getColumnString(4);
            v.add(new String[]{
                    partitionid, firstpage, controlpage, ptn_data_pages
            });
        }
        _rset.close();

        return v;
    }

    public boolean hasPartitionSummary() throws SQLException {
        boolean boolHasPartitionSummary = false;
        // Returns false without running a query.
        return boolHasPartitionSummary;
    }

    public String[] getPartitionSummary() throws SQLException {
        useDB();

        // ratio is the largest partition's page count divided by the average; e.g. max 30 and
        // average 20 give 1.5.
        String stmt = SQLs.getString("select num_partitions = count(*), "
                        + "avg_pages = avg(ptn_data_pgs({0}, partitionid)), "
                        + "max_pages = max(ptn_data_pgs({0}, partitionid)), "
                        + "min_pages = min(ptn_data_pgs({0}, partitionid)), "
                        + "ratio = convert(float,max(ptn_data_pgs({0}, partitionid)))/avg(ptn_data_pgs({0}, partitionid))"
                        + " from syspartitions where id = {0}",
                getTableObjectID());
        _rset.open(stmt);

        // The five slots stay null if no row comes back.
        String[] s = new String[5];
        if (_rset.getNextRow()) {
            String num_partitions = _rset.getColumnString(1);
            String avg_pages = _rset.getColumnString(2);
            String max_pages = _rset.getColumnString(3);
            String min_pages = _rset.getColumnString(4);
            String ratio = _rset.getColumnString(5);

            s[0] = num_partitions;
            s[1] = avg_pages;
            s[2] = max_pages;
            s[3] = min_pages;
            s[4] = ratio;
        }

        _rset.close();

        return s;
    }

    public void partition(String partitions) throws SQLException {
        useDB();

        // alter table orders partition 3
        String stmt = SQLs.getString("alter table {0}.{1}.{2} partition {3}",
                getDatabaseName(), getOwner(), getName(),
                partitions);
        _conn.executeCommand(stmt);
    }

    public void unpartition() throws SQLException {
        useDB();

        // alter table orders unpartition
        String stmt = SQLs.getString("alter table {0}.{1}.{2} unpartition",
                getDatabaseName(), getOwner(), getName());
        _conn.executeCommand(stmt);
    }

    public boolean clusteredIndexExists() throws SQLException {
        // Reads index rows with indid 1 to 254, but only the first row's status is tested.
        String queryString = SQLs.getString("select I.status from "
                        + "{0}.dbo.sysobjects O, "
                        + "{0}.dbo.sysindexes I, {0}.dbo.sysusers U "
                        + "where I.id = O.id "
                        + "and U.uid = O.uid "
                        + "and I.id = {1} "
                        + " and I.indid between 1 and 254",
                getDatabaseName(), getTableObjectID());

        _rset.open(queryString);

        if (_rset.getNextRow()) {
            // Example: status 18 & 16 = 16, so the answer is true; a null or blank status counts
            // as 0 and gives false.
            final int clusteredFlag = 16;
            String status = _rset.getColumnString(1);
            if (status == null) {
                status = "0";
            } else if (status.trim().equals("")) {
                status = "0";
            }

            _rset.close();

            return (0 != (Integer.parseInt(status) & clusteredFlag));
        } else {
            return false;
        }
    }

    public String checkDatabaseConsistency(String dbName) throws SQLException {
        return Utility.checkDatabaseConsistency(getConnection(), getDatabaseSO(), dbName);
    }

    public String getDisplayType() {
        return MessageText.getString("MSG_TABLE_TYPE");
    }

    /**
     * Lock scheme codes that refresh stores, getLockScheme returns and setLockScheme takes as
     * indexes.
     */
    public static final int LOCK_ALL_PAGES = 0;
    public static final int LOCK_DATA_PAGES = 1;
    public static final int LOCK_DATA_ROWS = 2;
    /**
     * Divisor that turns the lock bits masked by 57344 in refresh into a small integer.
     */
    public static final int LOCK_SCHEME_FLAG = 8192;
    /**
     * Bit of the status value in slot 5 that isProxyTable tests.
     */
    public static final int PROXY_TABLE_FLAG = 1024;

    /**
     * Remote object type values; createLocalAndRemoteProxyTable writes TABLE, and load checks FILE
     * and DIRECTORY.
     */
    public static final String TABLE = "table";
    public static final String VIEW = "view";
    public static final String RPC = "rpc";
    private static final String FILE = "file";
    private static final String DIRECTORY = "directory";

    /**
     * Set by load for proxies whose remote type is file or directory.
     */
    private boolean _tbIsProxyTableOnXFS;
    /**
     * Null until isWebMethodProxyTable first queries, then its cached answer.
     */
    private Boolean _tbIsWebMethodProxyTable;

    /**
     * Filled by refresh; until then they hold empty strings and _lockScheme holds -1.
     */
    private String _boundCache = "";
    private int _lockScheme = -1;
    private String _maxRowsPerPage = "";
    private String _reservePageGap = "";
    private String _expectedRowSize = "";
    private String _fillFactor = "";
    private String _identityGap = "";

    /**
     * Filled by refreshAllocations; _segmentindex also feeds getSegmentName.
     */
    private String _rowCount = "";
    private String _pgsReserved = "";
    private String _pgsData = "";
    private String _pgsIndex = "";
    private String _segmentindex = "";

    /**
     * Each list is replaced wholesale by its matching set method; before that the getters return
     * empty Vectors.
     */
    private Vector _userPermissionList = new Vector();
    private Vector _groupPermissionList = new Vector();
    private Vector _rolePermissionList = new Vector();
    private Vector _grouplistPermissionList = new Vector();
    private Vector _publiclistPermissionList = new Vector();

    /**
     * Last key columns read by getPrimaryKeyColumns; null before its first call.
     */
    private Vector _primaryKeyColumns;
    private Vector _workingColumnSOs;

    private boolean _blnPrimaryKeyModified;
    /**
     * Name of the current primary key constraint, or null; set by getPrimaryKeyColumns and reused
     * by createPrimaryKey.
     */
    private String _sPrimaryKeyConstraintName;

    /**
     * Pending key changes gathered by addTmpPrimaryKeys and deleteTmpPrimaryKeys and consumed by
     * alterPrimaryKey.
     */
    private Vector _tmpAddPrimaryKeys;
    private Vector _tmpDeletePrimaryKeys;

    /**
     * Set by the caller before createLocalAndRemoteProxyTable, which builds the external location
     * from them.
     */
    private String _remSrvName;
    private String _remDBName;
}
