package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The rule server object class provide many functions: <br>
 * - Creating a rule; <br>
 * - Getting rule code definition;
 * - Getting the tables information which refer the rule;
 * - Getting the user type information which refer the rule;<br>
 */
public class RuleSO extends ASEBaseCodeItemSO  implements DateSorter {
    
    public static final String RULE_NAME = "rule_name"; //$NON-NLS-1$

    /**
     * Attribute values of the rule, indexed by the RulesCtrSO constants.
     */
    private Object[] _attrs;
    private String _expression;

    static {
        // Runs once when the class loads and sets the inherited template name to rule_name.
        TMPL_DEFAULT_NAME = RULE_NAME;
    }

    /**
     * Constructor.
     * 
     * @param connection the connection.
     * @param name the name of the rule.
     * @param database the database object.
     */
    public RuleSO(ASConnection connection, String name, DatabaseSO database) {
        super(connection, name, database);
        // Type R matches the A.type = 'R' filter used by RulesCtrSO.
        setType("R"); //$NON-NLS-1$
        // Starts with an empty attribute array, so owner, creation date and object id read as null
        // until load is called.
        this.load(new String[RulesCtrSO.NUM_ATTRS]);
    }

    /**
     * Set the attribute values of the rule.
     * 
     * @param objs the attribute values.
     */
    public void load(Object[] objs) {
        // Keeps the given array itself, so later changes through either reference are shared.
        _attrs = objs;
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(int column) {
        // The column argument is ignored; the value always comes from the DATE slot.
        return (Date) _attrs[RulesCtrSO.DATE];
    }

    /**
     * Get owner of the object.
     * 
     * @return the owner name.
     */
    public final String getOwner() {
        return (String) _attrs[RulesCtrSO.OWNER];
    }

    /**
     * Set owner of the object.
     * 
     * @param owner the owner name.
     */
    public final void setOwner(String owner) {
        _attrs[RulesCtrSO.OWNER] = owner;
    }

    /**
     * Get creation date of the object.
     * 
     * @return the creation date.
     */
    public final String getCreationDate() {
        return (String) _attrs[RulesCtrSO.CREATION_DATE];
    }

    /**
     * Get the object id.
     * 
     * @return the object id.
     */
    public final String getObjectID() {
        return (String) _attrs[RulesCtrSO.OBJECT_ID];
    }

    /**
     * Get the attribute value of the rule.
     * 
     * @return the attribute values.
     */
    public Object[] getAttributes() {
        return _attrs;
    }

    /**
     * Set the attribute value of the rule.
     * 
     * @param index index of the value to be changed.
     * @param obj the attribute object.
     */
    public void setAttribute(int index, Object obj) {
        // Stores the string form of the value. A null obj throws NullPointerException.
        _attrs[index] = obj.toString();
    }

    /**
     * @param expression The expression to set.
     */
    public void setExpression(String expression) {
        _expression = expression;
    }

    /**
     * @return Returns the expression.
     */
    public final String getExpression() {
        return _expression;
    }

    /**
     * Get the SQL statement which is used to remove the rule.
     * 
     * @return the SQL statement to remove the rule.
     */
    public String getRemoveCode() {
        return SQLs.getString("drop rule {0}.{1}", getOwner(), getName()); //$NON-NLS-1$
    }

    public void create() throws SQLException {
        // Calls useDB first so the rule is created in its own database.
        useDB();
        String SQL;
        // The expression is inserted as given, without quoting.
        if (getOwner() != null && getName() != null)
            SQL = SQLs.getString("create rule {0}.{1} as {2}", getOwner(), getName(), getExpression()); //$NON-NLS-1$
        else
            // owner or name unknown, use the SQL text as given
            SQL = getSQLText();
        _conn.executeCommand(SQL);
    }

    /**
     * Get the template text of the rule.
     * 
     * @return the template text.
     */
    public String getTemplateText() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("create rule "); //$NON-NLS-1$
        buffer.append(getTemplateOwnerDotName());
        buffer.append('\n');
        buffer.append("as condition_expression\n"); //$NON-NLS-1$

        return buffer.toString();
    }

    /**
     * Open the rule.
     * 
     * @return the rule server object.
     */
    public RuleSO findObject() throws SQLException {
        RulesCtrSO ctr = new RulesCtrSO(getConnection(), getDatabaseSO());
        List list = ctr.open(RulesCtrSO.NAME, new Object[] { getOwner(), getName() });
        return list.isEmpty() ? null : (RuleSO) list.get(0);
    }

    public boolean reName(String objectName, String newName) throws SQLException {
        useDB();
        // Runs as the rule's owner so sp_rename resolves the owner's object. The bare setuser
        // afterwards returns to the original identity.
        setUser();
        try {
            _conn.executeCommand(SQLs.getString("exec sp_rename ''{0}'', ''{1}''", escapeLiteral(objectName), escapeLiteral(newName))); //$NON-NLS-1$ //$NON-NLS-2$
        } finally {
            _conn.executeCommand("setuser "); //$NON-NLS-1$
        }
        // Failures surface as SQLException, so true is the only return value.
        return true;
    }

    public void setUser() throws SQLException {
        _conn.executeCommand(SQLs.getString("setuser ''{0}''", escapeLiteral(getOwner())));
    }

    /**
     * Doubles single quotes for use inside a quoted SQL literal; null stays null.
     */
    private static String escapeLiteral(Object value) {
        return value == null ? null : value.toString().replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Get the information of tables, which refer the rule.
     * 
     * @return the table information.
     */
    public Vector referbyTable() throws SQLException {
        Vector vec = new Vector();

        ImageIcon icon = TableBO.TABLE_ICON;
        Object args[] = { getDatabaseName(), getObjectID() };
        
        // Matches columns of user (U) and system (S) tables whose domain is this rule's object id.
        // distinct lists a table once even when several of its columns use the rule.
        String sqlString = SQLs
                        .getString("select distinct O.name, U.name from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where ( O.type = ''U'' or O.type = ''S'') and O.uid = U.uid and C.id = O.id and C.domain = {1}", //$NON-NLS-1$
                        args);
        getRSet().open(sqlString);
        
        while (getRSet().getNextRow()) {
            Vector v = new Vector();
            // Each row is a vector holding a table-name label with the table icon, followed by the
            // owner name.
            v.addElement(new JLabel(getRSet().getColumnString(1), icon, SwingConstants.CENTER));
            v.addElement(getRSet().getColumnString(2));
            vec.addElement(v);
        }
        getRSet().close();
        return vec;
    }

    /**
     * Get the information of user type, which refer the rule.
     * 
     * @return the user type information.
     */
    public Vector referbyUserType() throws SQLException {
        Vector vec = new Vector();
        ImageIcon icon = UserTypeBO.UDT_ICON;
        Object args[] = { getDatabaseName(), getObjectID() };
        
        // Lists types whose domain is this rule's object id. Each row holds a type-name label and
        // the owner name.
        String sqlString = SQLs
                        .getString("select t.name, b.name from {0}.dbo.systypes t, {0}.dbo.sysusers b, {0}.dbo.systypes p where t.uid = b.uid and t.usertype >= 100 and t.type = p.type and p.usertype = (select min(usertype) from {0}.dbo.systypes where type = t.type ) and t.domain = {1}", //$NON-NLS-1$
                        args);
        getRSet().open(sqlString);
        while (getRSet().getNextRow()) {
            Vector v = new Vector();
            v.addElement(new JLabel(getRSet().getColumnString(1), icon, SwingConstants.CENTER));
            v.addElement(getRSet().getColumnString(2));
            vec.addElement(v);
        }
        getRSet().close();
        return vec;
    }
    
    /** 
     * {@inheritDoc}
     */
    public String getFullyQualifiedName() {
        // For example, db1.dbo.r1.
        return getDatabaseName() + "." + getOwner() + "." + getName(); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /** 
     * {@inheritDoc}
     */
    public String getDisplayType() {
        return ASEUtils.getString("MSG_RULE_TYPE"); //$NON-NLS-1$
    }
    
}
