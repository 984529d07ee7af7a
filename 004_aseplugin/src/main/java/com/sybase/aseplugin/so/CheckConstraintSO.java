package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Check constraints are used to place conditional limits on values that can be
 * entered in a column of a table.
 */

public class CheckConstraintSO extends ASEBaseTableItemSO implements DateSorter
{
    /**
     * Replaced by load with the array built in CheckConstraintsCtrSO. getID, getOwner and the date
     * getters cast by its ATTR_COL_* positions (id and owner as String, date as Date), so they
     * need load first.
     */
    private Object[] _attrib = new String[5];
    /**
     * Filled by setExpression, or on the first getExpression call.
     */
    private String _sCheckConstraintExpression;

    /**
     * @param conn ASConnection
     * @param sName String
     * @param table TableSO
     */
    public CheckConstraintSO(ASConnection conn, String sName, TableSO table)
    {
        super(conn, sName, table);
    }

    /**
     * load
     * @param attrib Object[]
     */
    public void load(Object attrib[])
    {
        _attrib = attrib;
    }
    
    /**
     * create
     */
    @Override
    public void create() throws SQLException
    {
        // Runs as the table owner in the table's database. A new object needs setExpression first,
        // otherwise getExpression looks up syscomments by the loaded id.
        useDB(getDatabaseName());
        setUser(getTableOwner());
        String args[] =  {
           getDatabaseName(),
           getTableOwner(),
           getTableName(),
           getName(),
           getExpression()
        };
        final String CREATE_CHECKCONSTRAINT_SQL = "alter table {0}.{1}.{2} "
                                               + "add constraint {3} CHECK ({4})";
        _conn.executeCommand(SQLs.getString(CREATE_CHECKCONSTRAINT_SQL, args));
    }

    /**
     * find
     */
    @Override
    public CheckConstraintSO findObject() throws SQLException
    {
      
        // The container matches only on the name (filter index 1). The first match is returned, or
        // null when there is none.
        List cList = new CheckConstraintsCtrSO(getConnection(), getTableSO()).open(
                    1, new Object[] {getOwner(), getName()});
        return (cList.isEmpty() ? null : (CheckConstraintSO) cList.get(0));
    }

    /**
     * remove
     */
    @Override
    public void remove() throws SQLException
    {
        useDB(getDatabaseName());
        setUser(getOwner());
        String args[] =  {
           getDatabaseName(),
           getTableOwner(),
           getTableName(),
           getName()
        };
        final String DROP_CHECKCONSTRAINT_SQL = "alter table {0}.{1}.{2} "
                                              + "drop constraint {3}";
        _conn.executeCommand(SQLs.getString(DROP_CHECKCONSTRAINT_SQL, args));
    }

    /**
     * Returns the expression in the 'check constraint' constraint
     * @return String The expression in the 'check constraint' constraint
     */
    public String getExpression() throws SQLException
    {
        // Looked up once per object; later calls return the cached text.
        if (_sCheckConstraintExpression == null)
        {            
            final String GET_CHECK_CONSTRAINT_SQL = "select text from {0}.dbo.syscomments where id = {1} order by colid2, colid";
            getRSet().open(SQLs.getString(GET_CHECK_CONSTRAINT_SQL, new Object[]{getDatabaseName(), getID()}));
            // A long text spans several syscomments rows; they are joined in colid2, then colid order.
            String temp = "";
            while (getRSet().getNextRow())
                temp += getRSet().getColumnString(1);
            // Manipulate the data so that the expression part of the "check constraint" query statement is left over
            temp = temp.toUpperCase().startsWith(__sConstraint.trim()) ? temp.substring(__sConstraint.length()).substring(getName().length()).trim() : temp;

            // Example: "check (a > 0)" becomes "(a > 0)", then "a > 0)" after the first '(', then
            // "a > 0" once the last character is dropped.
            temp = temp.substring(__sCheck.length()); // Gets the text starting after the word - "check"
            temp = temp.substring(temp.indexOf('(') + 1); // Gets the text after the '(' and so on
            _sCheckConstraintExpression = temp.substring(0, temp.length() - 1); // Removes the last ')'
        }
        return _sCheckConstraintExpression;
    }

    /**
     * Rename Check Constraint:
     * The technique used to rename an check constraint is executed by 
     * first recreating the new check constraint and then dropping the older one
     */
    public boolean reName(String sOldName, String sNewName) throws SQLException
    {
          // The new constraint is created before the old one is dropped, inside one transaction,
          // so a failure in either step is rolled back and the old constraint remains.
          Connection conn = _conn.getConnection();
          boolean isAutoCommit = conn.getAutoCommit();

          if (isAutoCommit){
              conn.setAutoCommit(false);
          }
          // Commits work already pending, so the rollback below undoes only the create and drop.
          conn.commit();

          try{
              CheckConstraintSO newc = new CheckConstraintSO(this.getConnection(), sNewName, this.getTable());
              // Read before remove(), while the old constraint still exists.
              newc.setExpression(this.getExpression());
              newc.create();
              this.remove();
          } catch (SQLException ex) {
              conn.rollback();
              conn.setAutoCommit(isAutoCommit);
              throw ex;
          }

          // Commits and restores auto-commit only if this method turned it off. If the caller
          // already had auto-commit off, the work stays uncommitted for the caller to commit.
          if (conn.getAutoCommit() != isAutoCommit) {
              conn.commit();
              conn.setAutoCommit(isAutoCommit);
          }
          // Failure is reported by exception; a normal return is always true.
          return true;
    }
    
    /**
     * Sets the expression in the 'check constraint' constraint
     * @param sExpr String The expression in the 'check constraint' constraint
     */
    public void setExpression(String sExpr)
    {
        _sCheckConstraintExpression = sExpr;
    }

    /**
     * Gets the check constraint ID
     * @return String
     */
    public String getID()
    {
        return (String) _attrib[CheckConstraintsCtrSO.ATTR_COL_CHECKCONSTRAINT_ID];
    }

    /**
     * Gets the check constraint owner
     * @return String
     */
    @Override
    public String getOwner()
    {
        return (String) _attrib[CheckConstraintsCtrSO.ATTR_COL_CHECKCONSTRAINT_CREATOR];
    }

    /**
     * Gets the check constraint creation date
     * @return String
     */
    public String getCreationDate()
    {
        Date date = (Date)_attrib[CheckConstraintsCtrSO.ATTR_COL_DATE];
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    /**
     * getDate
     * @return Date
     */
    @Override
    public Date getDate(int index)
    {
        return (Date)_attrib[CheckConstraintsCtrSO.ATTR_COL_DATE];
    }

    /**
     * Gets the underlying table
     * @return TableSO
     */
    public TableSO getTable()
    {
        return _tableSO;
    }

    /**
     * Returns the attributes; Check Constraint Name / Owner / ID / Creation Date
     */
    @Override
    public Object[] getAttributes()
    {
        return _attrib;
    }

    /**
     * setUser
     * @param sUserName String
     */
    private void setUser(String sUserName) throws SQLException
    {
       Utility.setUser(getConnection(),sUserName);  
    }

    /**
     * @return String
     */
    @Override
    public String getDisplayType()
    {
        return ASEUtils.getString("MSG_CHECK_CONSTRAINT_NAME");
    }
    private final static String __sConstraint = "constraint ";
    private final static String __sCheck = "check ";
}
