/*
 * Represents one trigger on a table and issues the SQL that creates, drops, renames, enables,
 * checks and inspects it. The row-array constructor parses the numeric ids and sets insert, update
 * and delete bits in an action flag by comparing the trigger id with the table's trigger ids. The
 * is*Trigger tests, getEvents and typeExists all read those bits. The enabled state is not in the
 * row: it stays true until loadEnabled queries the server, which TriggersCtrSO does right after
 * building each item. Catalog queries put the database name in front of the dbo tables and double
 * the quotes in quoted names.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class TriggerSO extends ASEBaseOwnedItemSO implements SOCodeItemInterface, DateSorter
{

    /**
     * Owning table, used for the database, the table name in typeExists and getTableName, and for
     * enabling or disabling through alterEnableTrigger.
     */
    private TableSO _tblso;

    public static final String TRIGGER_NAME = "trigger_name";

    /**
     * The flag values are bit masks combined with OR; a trigger firing on all three events holds
     * 0x0007. The constructor never sets FLAG_UPDATE_OF_TRIGGER, only setTriggerType can.
     */
    public static final int FLAG_TRIGGER_NOT_INITIALIZED = 0x0000;

    public static final int FLAG_INSERT_TRIGGER = 0x0001;

    public static final int FLAG_UPDATE_TRIGGER = 0x0002;

    public static final int FLAG_DELETE_TRIGGER = 0x0004;

    public static final int FLAG_UPDATE_OF_TRIGGER = 0x0008;
    
    public static final int ATTR_NAME = 0;
    
    public static final int ATTR_EVENTS = 1;
    
    public static final int ATTR_ENABLED = 2;
    
    public static final int ATTR_CREATOR = 3;
    
    public static final int ATTR_CREATION_DATE = 4;
    
    /**
     * Indices into the row array built by TriggersCtrSO: its seven select columns in order, as
     * strings, then COL_DATE, which holds the creation date again as a Date.
     */
    public static final int COL_NAME = 0;
    
    public static final int COL_CREATOR = 1;
    
    public static final int COL_CREATION_DATE = 2;
    
    public static final int COL_TRIGGER_ID = 3;
    
    public static final int COL_TRIGGER_DEL_ID = 4;
    
    public static final int COL_TRIGGER_INS_ID = 5;
    
    public static final int COL_TRIGGER_UPD_ID = 6;
    
    public static final int COL_DATE = 7;

    /* Class data of actual trigger properties */
    private String _trigCreationDate = "";

    /**
     * Starts at zero (no events); the row constructor ORs in one bit for each matching id.
     */
    private int _trigActionFlag = FLAG_TRIGGER_NOT_INITIALIZED;

    private int _trigID = 0;

    /**
     * Guards loadEnabled so its server query runs at most once per object; until then _trigEnabled
     * keeps its default of true.
     */
    private boolean _loadedEnabled = false;

    private boolean _trigEnabled = true;

    private String _trigText;

    private String _trigOwner = "";

    /* Raw row values of this trigger, indexed by the COL_* constants */
    private Object[] _columns;

    /**
     * Constructor for generating template text
     * 
     * @param conn
     */
    public TriggerSO(ASConnection conn, TableSO tblso)
    {
        // Template constructor: there is no name and no row, so _columns stays null and getColumns
        // returns null.
        super(conn, null, tblso.getDatabaseSO());
        _tblso = tblso;
        setType("TR");
    }

    public TriggerSO(ASConnection conn, TableSO tblso, Object[] attr)
    {
        super(conn, (String)attr[COL_NAME], tblso.getDatabaseSO());
        _columns = attr;
        _tblso = tblso;

        _trigCreationDate = (String) attr[COL_CREATION_DATE];
        _trigOwner = (String) attr[COL_CREATOR];

        // The ids arrive as strings from getColumnString; a null or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        _trigID = Integer.valueOf((String) attr[COL_TRIGGER_ID]).intValue();
        
        // Each table-side id is tested separately, so one trigger can get several bits. For
        // example, a trigger with id 42 that is both the delete and the update trigger of its
        // table gets 0x0004 | 0x0002 = 0x0006.
        int trigDelID = Integer.valueOf((String) attr[COL_TRIGGER_DEL_ID]).intValue();
        int trigInsID = Integer.valueOf((String) attr[COL_TRIGGER_INS_ID]).intValue();
        int trigUpdID = Integer.valueOf((String) attr[COL_TRIGGER_UPD_ID]).intValue();

        /* store the action flags */
        if (_trigID == trigDelID)
            _trigActionFlag |= FLAG_DELETE_TRIGGER;
        if (_trigID == trigInsID)
            _trigActionFlag |= FLAG_INSERT_TRIGGER;
        if (_trigID == trigUpdID)
            _trigActionFlag |= FLAG_UPDATE_TRIGGER;

        setType("TR");
    }

    /**
     * Returns the Date that TriggersCtrSO appended at COL_DATE, whatever column is asked for.
     */
    public Date getDate(int column)
    {
        return (Date)_columns[COL_DATE];
    }
    
    public void create() throws SQLException
    {
        // useDB comes first here, as in remove, because the drop statement names only the owner
        // and the trigger, not the database.
        this.useDB();
        _conn.executeCommand(getSQLText());
    }

    public void remove() throws SQLException
    {
        this.useDB();
        String sql = SQLs.getString("drop trigger {0}.{1} ", getOwner(), getName());
        this.getConnection().executeCommand(sql);
    }

    public Object[] getAttributes()
    {
        // Six values; the first is the owner-qualified name and the second the bare name.
        return new Object[] { getNameWithOwner(), getName(), getEvents(), getEnabledText(),
                getOwner(), getCreationDate() };
    }

    public final String getOwner()
    {
        return _trigOwner;
    }

    public final String getCreationDate()
    {
        return _trigCreationDate;
    }

    public final boolean getEnabled()
    {
        return _trigEnabled;
    }

    public String getEnabledText()
    {
        return _trigEnabled ? MessageText.getString("MSG_YES") : MessageText.getString("MSG_NO");
    }

    /* 
     * Load the enable status of this trigger on demand only,
     * because deciding whether the trigger is enabled
     * needs a query against the server.
     * 
     * Servers older than 12.0 always flag the trigger as enabled because
     * they do not support the Enabled feature.
     */
    public void loadEnabled() throws SQLException
    {
        if (_loadedEnabled)
            return;

        // The version is compared as a string, so "11.9.2" sorts below "12.0" and skips the query,
        // leaving _trigEnabled true.
        String sversion = getConnection().getServerVersion();
        if (sversion.compareTo("12.0") < 0)
        {
            // always flag trigger enabled
            _loadedEnabled = true;
        }
        else
        {
            String sql;

            // Returns a row only when this trigger is the table's delete, update or insert trigger
            // and the sysstat2 bit tested for that event is set on the table.
            sql = SQLs
                    .getString(
                            "select 1 from {0}.dbo.sysobjects trig, {0}.dbo.sysobjects tab where trig.id = {1} and trig.deltrig = tab.id and ((trig.id = tab.deltrig and tab.sysstat2 & 2097152 <> 0) or (trig.id = tab.updtrig and tab.sysstat2 & 4194304 <> 0) or (trig.id = tab.instrig and tab.sysstat2 & 1048576 <> 0)) ",
                            getDatabaseName(), String.valueOf(getID()));
            // No row means enabled; one or more rows means disabled.
            _trigEnabled = Utility.openQuery2(sql, getConnection()).size() == 0;
            _loadedEnabled = true;
        }
    }

    public final int getID()
    {
        return _trigID;
    }

    public final int getTriggerType()
    {
        // return the combination of the trigger action flags (if any)
        return _trigActionFlag;
    }

    public boolean isDeleteTrigger()
    {
        return (0 != (getTriggerType() & FLAG_DELETE_TRIGGER));
    }

    public boolean isInsertTrigger()
    {
        return (0 != (getTriggerType() & FLAG_INSERT_TRIGGER));
    }

    public boolean isUpdateTrigger()
    {
        return (0 != (getTriggerType() & FLAG_UPDATE_TRIGGER));
    }

    public boolean isUpdateOfTrigger()
    {
        return (0 != (getTriggerType() & FLAG_UPDATE_OF_TRIGGER));
    }

    /**
     * Replaces every bit rather than adding to the current ones.
     */
    public final void setTriggerType(int trigType)
    {
        _trigActionFlag = trigType;
    }

    /**
     * Get the word(s) of event(s) the trigger captures.
     * @return Comma separated words string, e.g. "insert, update, delete".
     */
    public String getEvents()
    {
        // nCount stays true until a word has been added; after that each further word is preceded
        // by ", ". The order is always insert, update, delete, so an insert-and-delete trigger
        // gives the insert text, ", ", then the delete text.
        String sAction = "";
        boolean nCount = true;

        if (isInsertTrigger())
        {
            sAction = MessageText.getString("MSG_TRIG_INSERT");
            nCount = false;
        }
        if (isUpdateTrigger())
        {
            if (!nCount)
            {
                sAction += ", ";
            }
            else
                nCount = false;
            sAction += MessageText.getString("MSG_TRIG_UPDATE");

        }

        if (isDeleteTrigger())
        {
            if (!nCount)
            {
                sAction += ", ";
            }
            else
                nCount = false;
            sAction += MessageText.getString("MSG_TRIG_DELETE");

        }

        return sAction;
    }

    /**
     * _trigEnabled is not changed here; it reflects only what loadEnabled read.
     */
    public void enable(boolean flag) throws SQLException
    {
        /* 
         * Enabling and disabling is done through the owning table,
         * using the owner-qualified trigger name.
         */
        _tblso.alterEnableTrigger(flag, _trigOwner + "." + getName());
    }

    public String getTableName()
    {
        return _tblso.getName();
    }

    public void reName(String from, String to) throws SQLException
    {
        // The session user is switched to the trigger owner for the rename, and the finally block
        // restores it even when the rename throws.
        Utility.setUser(getConnection(), _trigOwner);
        try
        {
            Utility.reName(getConnection(), from, to, getDatabaseName());
        }
        finally
        {
            Utility.unSetUser(getConnection());
        }
    }

    public final void setOwner(String owner)
    {
        _trigOwner = owner;
    }

    public final TableSO getTable()
    {
        return _tblso;
    }

    // <p>
    //   Use this method to verify whether the trigger exists in the database
    //
    //   @return	boolean	true if the trigger exists
    public boolean exists() throws SQLException
    {
        // Matches on both the trigger name and the owner name, each with its quotes doubled.
        String sql = SQLs
                .getString(
                        "select trigger_name = tr.name from {0}.dbo.sysobjects tr, {0}.dbo.sysusers u where tr.type = ''TR'' and tr.uid = u.uid and tr.name = ''{1}'' and  u.name = ''{2}''",
                        getDatabaseName(), escapeLiteral(getName()), escapeLiteral(getOwner()));

        // Uses the shared _rset, opened and closed within this call; any returned row means the
        // trigger exists.
        _rset.open(sql);
        boolean retVal = _rset.getNextRow();
        _rset.close();
        return retVal;
    }

    /**
     * Builds the condition from this object's own flags. For example, with insert and update set
     * it appends " instrig != 0  or  updtrig != 0 " and then the closing parenthesis, so the row
     * matches when the table has any of those trigger ids.
     */
    public boolean typeExists(boolean delOn, boolean insOn, boolean updOn, boolean updOfOn) throws SQLException
    {
        boolean retVal, preValue = false;
        String delTrig = " deltrig != 0 ";
        String insTrigger = " instrig != 0 ";
        String updTrigger = " updtrig != 0 ";
        String boolOp = " or ";
        String optionalCKQuery = " ) ";

        /* 
         * Query the metadata database sysobjects to see whether the
         * table has any trigger
         */
        String sql = SQLs
                .getString(
                        "select name from {0}.dbo.sysobjects where name = ''{1}'' and type = ''U'' and ( ",
                        getDatabaseName(), escapeLiteral(getTable().getName()));

        if (isDeleteTrigger())
        {
            sql += delTrig;
            preValue = true;
        }

        if (isInsertTrigger())
        {
            if (preValue)
                sql += boolOp;

            sql += insTrigger;
            preValue = true;
        }

        // Update and update-of both test the updtrig column, since that is the only update column
        // queried.
        if (isUpdateTrigger() || isUpdateOfTrigger())
        {
            if (preValue)
                sql += boolOp;

            sql += updTrigger;
        }

        sql += optionalCKQuery;
        _rset.open(sql);
        retVal = _rset.getNextRow();
        _rset.close();
        return retVal;
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Copies the row as text; the Date at COL_DATE becomes its toString form, and null elements
     * stay null.
     */
    public final String[] getColumns()
    {
        if (_columns == null)
            return null;
        String[] cols = new String[_columns.length];
        for (int i = 0; i < cols.length; i++)
            cols[i] = _columns[i] == null ? null : _columns[i].toString();
        return cols;
    }

    public final void setColumns(Object[] column)
    {
        _columns = column;
    }

    public String getTableOwner()
    {
        return this.getTable().getOwner();
    }

    public String getCode() throws SQLException
    {
        // The code is looked up by the numeric trigger id, not by name.
        return Utility.getCode(getConnection(), getDatabaseName(), String.valueOf(_trigID));
    }

    // <p>
    // Get the Fully Qualified Name for the current server object
    // 
    // 
    public String getFullyQualifiedName()
    {
        // Built as database.owner.trigger.
        return getDatabaseName() + "." + getOwner() + "." + getName();
    }

    /*---------------------------------------------------------
     Name:		referESP()
     Input:	nil
     Output:	Vector of referenced E.S.P
     Purpose:	Retrieve the list of E.S.P that is referenced by this trigger
     -----------------------------------------------------------*/
    public Vector referESP() throws SQLException
    {
        // sysdepends rows whose id is this trigger give the objects it depends on; only type XP
        // objects are kept, with their owner names.
        String sql = SQLs
                .getString(
                        "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''XP'' and O.id = D.depid and D.id = {1} ",
                        getDatabaseName(), String.valueOf(_trigID));
        return Utility.referESP(getConnection(), sql);
    }

    /*---------------------------------------------------------
     Name:		referProcedure()
     Input:	nil
     Output:	Vector of referenced procedures
     Purpose:	Retrieve the list of procedure that is referenced by this trigger
     -----------------------------------------------------------*/
    public Vector referProcedure() throws SQLException
    {
        String sql = SQLs
                .getString(
                        "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''P'' and O.id = D.depid and D.id = {1} ",
                        getDatabaseName(), String.valueOf(_trigID));
        return Utility.referProcedure(getConnection(), sql);
    }

    /*---------------------------------------------------------
     Name:		referTable()
     Input:	nil
     Output:	Vector of referenced tables
     Purpose:	Retrieve the list of table that is referenced by this trigger
     -----------------------------------------------------------*/
    public Vector referTable() throws SQLException
    {
        // Both type S and type U objects count as tables here.
        String sql = SQLs
                .getString(
                        "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and (O.type = ''S'' or O.type = ''U'') and O.id = D.depid and D.id ={1} ",
                        getDatabaseName(), String.valueOf(_trigID));
        return Utility.referTable(getConnection(), sql);
    }

    /*---------------------------------------------------------
     Name:		referView()
     Input:	nil
     Output:	Vector of referenced views
     Purpose:	Retrieve the list of view that is referenced by this trigger
     -----------------------------------------------------------*/
    public Vector referView() throws SQLException
    {
        String sql = SQLs
                .getString(
                        "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''V'' and O.id = D.depid and D.id = {1} ",
                        getDatabaseName(), String.valueOf(_trigID));
        return Utility.referView(getConnection(), sql);
    }

    /**
     * Fixed placeholder text, independent of this object's name or table.
     */
    public String getTemplateText()
    {
        String trigText;
        trigText = "CREATE trigger dbo.trigger_name\n";
        trigText += "on [owner .]table_name \n";
        trigText += "for {insert , update , delete} \n";
        trigText += "as SQL_statements \n";

        return trigText;
    }

    public String getDisplayType()
    {
        return MessageText.getString("MSG_TRIGGER_TYPE");
    }

}
