package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

/**
 * A table check constraint.
 *
 */
public class CheckConstraintSO extends ASEBaseItemSO implements DateSorter {
    /**
     * Attribute values of this check constraint.
     *
     * @see CheckConstraintsCtrSO#ATTR_COL_CHECKCONSTRAINT_NAME
     * @see CheckConstraintsCtrSO#ATTR_COL_CHECKCONSTRAINT_CREATOR
     * @see CheckConstraintsCtrSO#ATTR_COL_CHECKCONSTRAINT_CREATION_DATE
     * @see CheckConstraintsCtrSO#ATTR_COL_CHECKCONSTRAINT_ID
     * @see CheckConstraintsCtrSO#ATTR_COL_DATE
     */
    private Object[]  _attrib = new String[5];

    /**
     * The expression defining the column values which constitute  the base
     * of this check constraint.
     */
    private String    _sCheckConstraintExpression;

    /**
     * The table  TableSO parent entity of this  check constraint.
     */
    private TableSO   _tableSO;

    /**
     * CheckConstraintSO constructor.
     *
     * @param con the connection to the applicable data server
     * @param name the check constraint name
     * @param tableSO the table TableSO object associated with this check constraint
     */
    public CheckConstraintSO(ASConnection con, String name, TableSO
            tableSO) {
        super(con, name);
        _tableSO = tableSO;
    }

    /**
     * Loads this check constraint with attributes.
     *
     * @param attrib a check constraint attribute array
     * @see CheckConstraintsCtrSO
     */
    public void load(Object[] attrib) {
        _attrib = attrib;
    }

    /**
     * Creates this check constraint in the ASE database.
     *
     * @throws SQLException if error occurred while executing SYBASE SQL.
     */
    public void create() throws SQLException {
        useDB(getDatabaseName());
        setUser(getTableOwner());

        String[] sfmt = { getDatabaseName(), getTableOwner(), getTableName(),
                getName(), getExpression() };
        _conn.executeCommand(SQLs.getString(
                "alter table {0}.{1}." + "{2}" + " add constraint {3} " + "CHECK ({4})", sfmt));
    }

    /**
     * Removes this existing check constraint from the ASE database.
     *
     * @throws SQLException if error occurred while executing SYBASE SQL.
     */
    public void remove() throws SQLException {
        useDB(getDatabaseName());
        setUser(getCreator());

        String[] sfmt = { getDatabaseName(), getTableOwner(), getTableName(),
                getName() };
        _conn.executeCommand(SQLs.getString(
                "alter table {0}." + "{1}." + "{2}"
                + " drop constraint {3}", sfmt));
    }

    /**
     * Returns the  expression defining  the  base  of the
     * column values belonging to this check constraint.
     *
     * @return the check constraint expression text
     * @throws SQLException if error occurred while performing SYBASE SQL
     */
    public String getExpression() throws SQLException {
        if ( _sCheckConstraintExpression == null ) {
        	
            _rset.open(SQLs.getString(
                    "select text from {0}.dbo." + "syscomments "
                    + "where id = {1}", getDatabaseName(), getID()  ));
            // A long text spans several syscomments rows; they are joined in the order the server
            // returns them.
            String sConstraintText = "";
            while (_rset.getNextRow()) {
                sConstraintText += _rset.getColumnString(1);
            }
            // trim check constraint text
            if (sConstraintText.toUpperCase().startsWith("constraint ".trim())) {
                sConstraintText = sConstraintText.substring("constraint ".length());
                sConstraintText = sConstraintText.substring(getName().length());
                sConstraintText = sConstraintText.trim();
            }

            // Trim leading string 'CHECK ( ' and trailing ')'
            String sCheckText = sConstraintText.substring("check ".length());
            sCheckText = sCheckText.substring(sCheckText.indexOf('(') + 1);
            int iLength = sCheckText.length();
            _sCheckConstraintExpression = sCheckText.substring(0, iLength-1);
        }
        return _sCheckConstraintExpression;
    }

    /**
     * Renames this existing ASE  check constraint.  The steps
     * involved in  renaming a check constraint include creating the
     * check constraint under the new name, dropping it under the old name
     * and setting the new name for the current check constraint object.
     *
     * @param oldName the old check constraint name
     * @param newName the new check constraint name
     * @return true
     * @throws SQLException if an error occurred during SQL execution.
     */
    public boolean reName(String oldName, String newName)
            throws SQLException {
        Connection sybconn = _conn.getConnection();
        boolean autoCommit = sybconn.getAutoCommit();
        if (autoCommit) {
            sybconn.setAutoCommit(false);
        }
        sybconn.commit();
        try {
            setName(newName);
            create();
            setName(oldName);
            remove();
            setName(newName);
        } catch (SQLException ex) {
            sybconn.rollback();
            sybconn.setAutoCommit(autoCommit);
            throw ex;
        }
        if (sybconn.getAutoCommit() != autoCommit) {
            sybconn.commit();
            sybconn.setAutoCommit(autoCommit);
        }
        return true;
    }

    /**
     * Sets the expression defining the base values of the
     * column values belonging to this check constraint.
     *
     * @param exp the check constraint expression text.
     */
    public void setExpression(String exp) {
        _sCheckConstraintExpression = exp;
    }

    /**
     * Returns the ID for this check constraint.
     *
     * @return the check constraint ID
     * @see CheckConstraintsCtrSO#ATTR_COL_CHECKCONSTRAINT_ID
     */
    public String getID() {
        return (String)_attrib[CheckConstraintsCtrSO.ATTR_COL_CHECKCONSTRAINT_ID] ;
    }

    /**
     * @return the table name.
     */
    public String getTableName() {
        return _tableSO.getName();
    }

    /**
     * @return the database name.
     */
    public String getDatabaseName() {
        return _tableSO.getDatabaseName();
    }

    /**
     * @return the table owner.
     */
    public String getTableOwner() {
        return _tableSO.getOwner();
    }

    /**
     * Returns the Creator of this check constraint.
     *
     * @return the creator
     * @see CheckConstraintsCtrSO#ATTR_COL_CHECKCONSTRAINT_CREATOR
     */
    public String getCreator() {
        return (String)_attrib[CheckConstraintsCtrSO.ATTR_COL_CHECKCONSTRAINT_CREATOR];
    }

    /**
     * Returns the creation date of this check constraint.
     *
     * @return the creation date.
     * @see CheckConstraintsCtrSO#ATTR_COL_CHECKCONSTRAINT_CREATION_DATE
     */
    public String getCreationDate() {
        return (String)_attrib[CheckConstraintsCtrSO.ATTR_COL_CHECKCONSTRAINT_CREATION_DATE];
    }

    /**
     * A DateSorter interface implementation.
     * Returns the date for the specified date column in this database object.
     *
     * @param column the column index of the date / time date object.
     * @return the date object
     * @see DateSorter
     * @see CheckConstraintsCtrSO#ATTR_COL_DATE
     */
    public Date getDate(int column) {
        //TODO - check if cast will work here with multiple columns
        return (Date)_attrib[CheckConstraintsCtrSO.ATTR_COL_DATE];
    }

    /**
     * Retrieves the table associated with this check constraint.
     *
     * @return the table TableSO parent object.
     */
    public TableSO getTable() {
        return _tableSO;
    }

    /**
     * Returns the metadata attributes for this check constraint.
     *
     * @return the metadata attribute list
     * @see CheckConstraintsCtrSO
     */
    public Object[] getAttributes () {
        return _attrib;
    }

    /**
     * Sets the user for this check constraint.
     *
     * @param user the new user
     * @throws SQLException if error occurred while performing SQL.
     */
    private void setUser(String user) throws SQLException {
        Utility.setUser(getConnection(), user);
    }

    /**
     * Returns the display type of this object.
     *
     * @return The display type of this object.
     */
    public String getDisplayType() {
        return MessageText
            .getString("MSG_CHECK_CONSTRAINT_NAME");
    }

}
