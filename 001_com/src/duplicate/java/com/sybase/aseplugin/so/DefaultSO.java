/*
 * Wraps one database default object and keeps its catalog row in an attribute array that load
 * fills and the getters read by fixed index. The remove, create, rename and code methods first
 * switch to the object's database or owner, then run the DDL on the shared connection. The exists
 * and referby queries instead name the database in every table they read. Both referby methods
 * reuse one result-set helper, opening and closing it within the call.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class DefaultSO extends ASEBaseOwnedItemSO implements SOCodeItemInterface, DateSorter {

    public void load(Object attributes[]) {
        _attrs = attributes;
    }

    /**
     * The type argument is ignored: the Date is always read from slot 5, whatever sort is asked
     * for.
     */
    public final Date getDate(int type) {
        return (Date)_attrs[5];
    }

    public final String getOwner() {
        return (String)_attrs[3];
    }

    public final String getCreationDate() {
        return (String)_attrs[4];
    }

    public final String getObjectID() {
        return (String)_attrs[2];
    }

    public Object[] getAttributes() {
        return _attrs;
    }

    /**
     * The value is stored as its toString form, so a null value throws before anything is stored.
     */
    public void setAttribute(int index, Object value) {
        _attrs[index] = value.toString();
    }

    public void setExpression(String expr) {
        _expression = expr;
    }

    public final String getExpression() {
        return _expression;
    }

    public void remove() throws SQLException {
        useDB();
        String sql = SQLs.getString("drop default {0}.{1}", getOwner(), getName());
        _conn.executeCommand(sql);
    }

    /**
     * A name and an owner are both needed to build the statement here. If either is null, the text
     * from getSQLText is run instead.
     */
    public void create() throws SQLException {
        useDB();
        if (getOwner() != null && getName() != null) {
            String sql = SQLs.getString("create default {0}.{1} as  {2} ", getOwner(), getName(), getExpression());
            _conn.executeCommand(sql);
        } else {
            _conn.executeCommand(getSQLText());
        }
    }

    public String getCode() throws SQLException {
        return Utility.getCode(getConnection(), getDatabaseName(), getObjectID());
    }

    /**
     * Gives the text "CREATE default dbo.default_name", a newline, "AS", a newline, then
     * "default_expression".
     */
    public String getTemplateText() {
        String text = (new StringBuffer()).append("CREATE default dbo.").append("default_name").append("\nAS\n").toString();
        text = (new StringBuffer()).append(text).append("default_expression").toString();
        return text;
    }

    /**
     * Reports true when at least one row comes back. The database is named in the query itself, so
     * useDB is not needed first.
     */
    public boolean exists() throws SQLException {
        String sql = SQLs.getString("select default_name = A.name from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P where A.uid = B.uid and A.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and A.type = ''D''AND A.name = ''{1}''", getDatabaseName(), escapeQuotes(getName()));
        _rset.open(sql);
        boolean flag = _rset.getNextRow();
        _rset.close();
        return flag;
    }

    /**
     * The rename runs as the owner, so the old name is given without an owner prefix. The finally
     * block runs a bare setuser to end impersonation even when sp_rename fails, but setName runs
     * only on success.
     */
    public boolean reName(String owldname, String newname) throws SQLException {
        String sql = null;
        useDB();
        setUser();
        try {
            sql = SQLs.getString("sp_rename ''{0}'', ''{1}''", escapeQuotes(owldname), escapeQuotes(newname));
            _conn.executeCommand(sql);
            setName(newname);
        } finally {
            _conn.executeCommand("setuser ");
        }
        return true;
    }

    public void setUser() throws SQLException {
        String sql = SQLs.getString("setuser ''{0}''", escapeQuotes(getOwner()));
        _conn.executeCommand(sql);
    }

    /**
     * Each row becomes a two-element Vector: a label with the table name and icon, then the owner
     * name. It covers user and system tables that have a column bound to this default's id.
     */
    public Vector referbyTable() throws SQLException {
        Vector vec = new Vector();
        String sql = null;
        ImageIcon icon = TableBO.TABLE_ICON;
        sql = SQLs.getString("select distinct O.name, U.name from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where ( O.type = ''U'' or O.type = ''S'') and O.uid = U.uid and C.id = O.id and C.cdefault = {1}", getDatabaseName(), getObjectID());
        for (_rset.open(sql); _rset.getNextRow();) {
            Vector vec_temp = new Vector();
            vec_temp.addElement(new JLabel(_rset.getColumnString(1), icon, SwingConstants.CENTER));
            vec_temp.addElement(_rset.getColumnString(2));
            vec.addElement(vec_temp);
        }

        _rset.close();
        return vec;
    }

    /**
     * Lists user-defined types, those with usertype 100 or more, whose tdefault is this default's
     * id. Rows have the same label-then-owner shape as referbyTable.
     */
    public Vector referbyUserType() throws SQLException {
        Vector vec = new Vector();
        String sql = null;
        ImageIcon icon = UserTypeBO.UDT_ICON;
        sql = SQLs.getString("select t.name, b.name from {0}.dbo.systypes t, {0}.dbo.sysusers b, {0}.dbo.systypes p where t.uid = b.uid and t.usertype >= 100 and t.type = p.type and p.usertype = (select min(usertype) from {0}.dbo.systypes where type = t.type ) and t.tdefault = {1}", getDatabaseName(), getObjectID());
        for (_rset.open(sql); _rset.getNextRow();) {
            Vector vec_temp = new Vector();
            vec_temp.addElement(new JLabel(_rset.getColumnString(1), icon, SwingConstants.CENTER));
            vec_temp.addElement(_rset.getColumnString(2));
            vec.addElement(vec_temp);
        }

        _rset.close();
        return vec;
    }

    /**
     * For database pubs2, owner dbo and name d1 this gives "pubs2.dbo.d1".
     */
    public String getFullyQualifiedName() {
        StringBuffer fqName = new StringBuffer();
        fqName.append(getDatabaseName()).append(".").append(getOwner()).append(".").append(getName());
        return fqName.toString();
    }

    public String getDisplayType() {
        return MessageText.getString("MSG_DEFAULT_TYPE");
    }

    /**
     * The array gets one more slot than DefaultsCtrSO.NUM_ATTRS. Type "D" matches the sysobjects
     * type that exists searches for.
     */
    public DefaultSO(ASConnection conn, String defName, DatabaseSO db) {
        super(conn, defName, db);
        setType("D");
        load(new Object[DefaultsCtrSO.NUM_ATTRS + 1]);
    }

    /**
     * Doubles each single quote so a name can sit inside a quoted SQL literal. For example,
     * O'Brien becomes O''Brien.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    private Object _attrs[];
    private String _expression;
    public static final String DEFAULT_NAME = "default_name";
}
