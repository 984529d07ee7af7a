/*
 * Represents one rule in a database as an owned item. Its attributes are an Object array laid out
 * by the RulesCtrSO column constants: name, object id, owner, creation date text and a Date. The
 * getters read straight from that array, so they return what RulesCtrSO.open loaded, or null for a
 * rule built by the constructor alone. Commands that change the rule first switch to its database
 * with useDB, and a rename also runs under the owner's identity via setuser. The referby methods
 * use the object id to find tables and user types whose domain is this rule, and return rows ready
 * for display.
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

public class RuleSO extends ASEBaseOwnedItemSO implements SOCodeItemInterface, DateSorter
{
    public static final String RULE_NAME = "rule_name";

    private Object[] _attrs;
    private String   _expression;
    
    public RuleSO( ASConnection conn, String name, DatabaseSO parent)
    {
        super(conn, name, parent);
        setType("R");
        // Starts with an empty array sized NUM_ATTRS (6), so the getters return null instead of
        // failing until load supplies real data.
        load(new String[RulesCtrSO.NUM_ATTRS]);
    }
    
    public void load(Object[] attrs)
    {
        // Keeps the given array reference; index 0 goes unused because the column constants start
        // at 1.
        _attrs = attrs;
    }

    public Date getDate(int i){
        // The index argument is ignored; the Date always comes from the DATE slot, 5.
        return (Date) _attrs[RulesCtrSO.DATE];             
    }

    
    public final String getOwner()
    {
        return (String)_attrs[RulesCtrSO.OWNER];
    }

    public final String getCreationDate()
    {
        return (String)_attrs[RulesCtrSO.CREATION_DATE];
    }

    public final String getObjectID()
    {
        return (String)_attrs[RulesCtrSO.OBJECT_ID];
    }

    public Object[] getAttributes()
    {
        return _attrs;
    }

    public void setAttribute(int index, Object value)
    {
        // Stores the value's string form, so a value of 42 is kept as "42".
        _attrs[index] = value.toString();
    }

    /**
     * Set the expression for the rule
     */
    public void setExpression(String expression)
    {
        _expression = expression;
    }

    public final String getExpression()
    {
        return _expression ;
    }

    /**
     * Removes the database object.
     * @exception SQLException  if an error occurs
     */
    public void remove() throws SQLException
    {
        useDB();
        _conn.executeCommand(SQLs.getString("drop rule {0}.{1}", getOwner(), getName()));
    }

    /**
     * Creates the database object.
     * @exception SQLException  if an error occurs
     */
    public void create() throws SQLException
    {
        useDB();
        // With no owner or no name, the statement set through setSQLText is run as is; otherwise
        // the statement is built as create rule owner.name as expression.
        if (getOwner() == null || getName() == null) {
            _conn.executeCommand(getSQLText());
        } else {
            String sql = SQLs.getString("create rule {0}.{1} as {2}", 
                                        getOwner(), getName(), getExpression());
            _conn.executeCommand(sql);
        }
    }

    /**
     * Retrieves the source code for this object.
     * @return the source code for this object
     */
    public String getCode() throws SQLException
    {
        return Utility.getCode(getConnection(), getDatabaseName(), 
                getObjectID());
    }

    /**
     * Builds a fixed three-line skeleton for a new rule, with RULE_NAME and rule_expression as
     * placeholder text the user replaces.
     */
    public String getTemplateText(){
        String templateText = "";
            
        templateText = templateText + "CREATE rule dbo." + RULE_NAME + "\n";
        templateText = templateText + "AS\n";       
        templateText = templateText + "rule_expression";
        
        return templateText;
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.aseplugin.so.SOItemInterface#exists()
     */

    public boolean exists() throws SQLException{
        boolean flag = false;
        // Matches rules by name alone in this database, using the same sysobjects, sysusers and
        // sysprocedures filter as RulesCtrSO.open; any returned row counts as existing.
        String sql = SQLs.getString("select rule_name = A.name from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P " +
	                		        "where A.uid = B.uid and A.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 " +
	                		        "and A.type = ''R'' and A.name = ''{1}''"
                                    , getDatabaseName(), getName());    
        _rset.open(sql);
        if (_rset.getNextRow()) {
            flag = true;
        }
        _rset.close();
        return flag;                                
    }  
    
    public boolean reName(String originalName, String newName) throws SQLException{
        useDB();
        setUser();
        // The setuser reset sits in finally, so the session leaves the owner's identity even when
        // sp_rename fails. The new name is recorded only after a successful rename, and failure
        // shows up only as the thrown exception.
        try {
            _conn.executeCommand(SQLs.getString("sp_rename ''{0}'', ''{1}''", originalName, newName));
            setName(newName);
        } finally {
            _conn.executeCommand("setuser ");
        }
        return true;
    }

    public void setUser() throws SQLException{
        _conn.executeCommand(SQLs.getString("setuser ''{0}''", getOwner()));
    }

    

    /**
     * Retrieve a list of tables that reference the specified rule.
     * @return the list of table SO's that reference the rule.
     */
    public Vector referbyTable() throws SQLException
    {
        Vector d = new Vector(); 
        ImageIcon icon = TableBO.TABLE_ICON;

        // Finds user and system tables (types U and S) that have a column whose domain equals this
        // rule's object id. Each row becomes a label with the table icon plus the owner name, and
        // distinct removes repeats when several columns of one table use the rule.
        _rset.open(SQLs.getString("select distinct O.name, U.name from {0}.dbo.syscolumns C, " +
    		                      "{0}.dbo.sysobjects O, {0}.dbo.sysusers U where " +
    		                      "( O.type = ''U'' or O.type = ''S'') and O.uid = U.uid and " +
                                  "C.id = O.id and C.domain = {1}",
                                   getDatabaseName(), getObjectID()));
        while(_rset.getNextRow()){
            Vector v = new Vector();
            v.addElement( new JLabel(_rset.getColumnString(1), icon, SwingConstants.CENTER));
            v.addElement(_rset.getColumnString(2));
            d.add(v);
        }
        _rset.close();  

        return d;
    }

    /**
     * Retrieve a list of UD types that reference the specified rule.
     * @return the list of UDT SO's that reference the rule.
     */
    public Vector referbyUserType() throws SQLException
    {
        Vector d = new Vector(); 
        ImageIcon icon = UserTypeBO.UDT_ICON;

        // Selects user-defined types (usertype 100 and above) whose domain is this rule. The join
        // to p, the lowest usertype sharing the same base type, keeps only types that have such a
        // base entry. Each row holds a labelled type name and the owner name.
        _rset.open( SQLs.getString("select t.name, b.name from {0}.dbo.systypes t, " +
    		        		       "{0}.dbo.sysusers b, {0}.dbo.systypes p " +
    		        		       "where t.uid = b.uid and t.usertype >= 100 and " +
    		        		       "t.type = p.type and p.usertype = " +
    		        		       "(select min(usertype) from {0}.dbo.systypes where " +
    		        		       "type = t.type ) and t.domain = {1}", 
                                    getDatabaseName(), getObjectID()));
        while(_rset.getNextRow()){
            Vector v = new Vector();
            v.addElement( new JLabel(_rset.getColumnString(1), icon, SwingConstants.CENTER));
            v.addElement(_rset.getColumnString(2));
            d.add(v);
        }
        _rset.close();
        return d;
    }
    
    public String getFullyQualifiedName()
    {
        // Joins database, owner and rule name with dots, for example db1.dbo.r1.
        return getDatabaseName() + "." + getOwner() + "." +getName();
    }
      
    public String getDisplayType() {
        return MessageText.getString("MSG_RULE_TYPE");
    }
}
