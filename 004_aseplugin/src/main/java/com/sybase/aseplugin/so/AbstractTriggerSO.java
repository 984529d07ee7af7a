/*
 * Base for trigger objects. A trigger is built from a name or from a catalog row whose columns
 * give name, creator, creation date, the trigger's id and the table's delete, insert and update
 * trigger ids. Comparing those ids sets the action flags. The flags drive getEvents, typeExists
 * and the type checks, while the id drives getObjectID and the dependency queries.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

public abstract class AbstractTriggerSO extends ASEBaseCodeItemSO implements DateSorter {
	
	/*
		Trigger types
		there can be diff combinations of the following trigger types
	 */
	public static final int FLAG_TRIGGER_NOT_INITIALIZED = 0;
	/**
	 * Bit flags combined with OR into _trigActionFlag. The update-of bit is never derived from a
	 * row and is set only through setTriggerType.
	 */
	public static final int FLAG_INSERT_TRIGGER = 0x01;
	public static final int FLAG_UPDATE_TRIGGER = 0x02;
	public static final int FLAG_DELETE_TRIGGER = 0x04;
	public static final int FLAG_UPDATE_OF_TRIGGER = 0x08;
	/**
	 * Indexes into the row array. Slot 0 is not read here, and the row must hold at least eight
	 * entries.
	 */
	public static final int COL_NAME = 1;
	public static final int COL_CREATOR = 2;
	public static final int COL_CREATION_DATE = 3;
	public static final int COL_TRIGGER_ID = 4;
	public static final int COL_TRIGGER_DEL_ID = 5;
	public static final int COL_TRIGGER_INS_ID = 6;
	public static final int COL_TRIGGER_UPD_ID = 7;
	
	//Trigger action flags and ID
	int _trigActionFlag = 0;
	int _trigID = 0;
	
	Object[] _columns;
	String _trigOwner = "";
		
	static{ TMPL_DEFAULT_NAME = "trigger-name";}
	
	public AbstractTriggerSO(ASConnection conn, String name, DatabaseSO parent){
		super(conn, name, parent);
	}
	
	/**
	 * Ids arrive as strings and go through Integer.valueOf, so a non-numeric entry throws
	 * NumberFormatException. Example: trigger id 42 with delete id 42, insert id 42 and update id
	 * 0 gives flags 0x05, an insert and delete trigger.
	 */
	public AbstractTriggerSO(ASConnection conn, DatabaseSO parent, Object[] columns){
		super(conn,(String)columns[COL_NAME], parent);
		
		_columns = columns;
		_trigOwner = (String)columns[COL_CREATOR];
		_trigID = Integer.valueOf((String)columns[COL_TRIGGER_ID]);
		int delTrigID = Integer.valueOf((String)columns[COL_TRIGGER_DEL_ID]);
		int insTrigID = Integer.valueOf((String)columns[COL_TRIGGER_INS_ID]);
		int updTrigID = Integer.valueOf((String)columns[COL_TRIGGER_UPD_ID]);
		
		if (_trigID == delTrigID)
			_trigActionFlag |= FLAG_DELETE_TRIGGER;
		if (_trigID == insTrigID)
			_trigActionFlag |= FLAG_INSERT_TRIGGER;
		if (_trigID == updTrigID)
			_trigActionFlag |= FLAG_UPDATE_TRIGGER;
	}
	
	/**
	 * The index argument is ignored and the creation-date slot is always returned, so that slot
	 * must hold a Date.
	 */
	public final Date getDate(int index){
		return (Date)_columns[COL_CREATION_DATE];
	}
			
	//API methods required by plugin
	
	public abstract String getTemplateText();
	public abstract String getDisplayType();
	
	/**
	 * setSQLText must have been called first. The switch to the trigger's database comes first so
	 * the command runs there.
	 */
	public final void create() throws SQLException{
		useDB();
		_conn.executeCommand(getSQLText());
	}
	
	/**
	 * Example: owner dbo and name trg1 give drop trigger dbo.trg1.
	 */
	public final String getRemoveCode(){
		return SQLs.getString("drop trigger {0}.{1} ",  getOwner(), getName());
	}
	
	public final String getOwner(){
		return _trigOwner;
	}
	
	//Property Page Data methods
	
	public final String getCreationDate(){
		// Formats as a medium date with a short time in the default locale.
		Date creationDate = (Date)_columns[COL_CREATION_DATE];
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(creationDate);
	}
	
	public final int getTriggerType(){
		return _trigActionFlag;
	}
	
	/**
	 * Whether this trigger is a delete trigger
	 * @return
	 */
	public final boolean isDeleteTrigger(){
		return (FLAG_DELETE_TRIGGER == (getTriggerType() & FLAG_DELETE_TRIGGER));
	}
	
	/**
	 * Whether this trigger is a insert trigger
	 * @return
	 */
	public final boolean isInsertTrigger(){
		return (FLAG_INSERT_TRIGGER == (getTriggerType() & FLAG_INSERT_TRIGGER));
	}
	
	/**
	 * Whether this trigger is a update trigger
	 * @return
	 */
	public final boolean isUpdateTrigger(){
		return (FLAG_UPDATE_TRIGGER == (getTriggerType() & FLAG_UPDATE_TRIGGER));
	}
	
	/**
	 * Whether this trigger is an update of trigger
	 * @return
	 */
	public final boolean isUpdateOfTrigger(){
		return (FLAG_UPDATE_OF_TRIGGER == (getTriggerType() & FLAG_UPDATE_OF_TRIGGER));
	}
	
	/**
	 * Set the type of the trigger
	 * @param trigType
	 */
	public final void setTriggerType(int trigType){
		_trigActionFlag = trigType;
	}
	
	/**
	 * Get the description of the trigger events
	 */
	public final String getEvents(){
		// Only the insert, update and delete bits add text, in that order, joined by comma-space.
		// The update-of bit adds nothing, and with no bits set the result is empty.
		String events = "";
		boolean isFirst = true;
		if (isInsertTrigger()){
			events = ASEUtils.getString("MSG_TRIG_INSERT");
			isFirst = false;
		}
		if (isUpdateTrigger()){
			events += (isFirst == false) ? ", " : "";
			events += ASEUtils.getString("MSG_TRIG_UPDATE");
			isFirst = false;
		}
		if (isDeleteTrigger()){
			events += (isFirst == false) ? ", " : "";
			events += ASEUtils.getString("MSG_TRIG_DELETE");
			isFirst = false;
		}
		
		return events;
	}
	
	/**
	 * Renames the trigger
	 * @param oldName
	 * @param newName
	 * @throws SQLException
	 */
	public final void reName(String oldName, String newName) throws SQLException{
		// Runs the rename as the trigger's owner. The finally block restores the session user even
		// when the rename fails.
		Utility.setUser(getConnection(), _trigOwner);
		try {
			Utility.reName(getConnection(), oldName, newName, getDatabaseName());
		} finally {
			Utility.unSetUser(getConnection());
		}
	}
	
	public final void setOwner(String o){
		_trigOwner = o;
	}
	
	/**
	 * Check if a trigger with the same name and trigger types
	 * already exists for the specified table
	 * @param parentTable
	 * @return
	 * @throws SQLException
	 */
	public boolean typeExists(String parentTable, String trigName) throws SQLException{
		String sql = "";
		boolean hasNext = false;
		boolean hasType = false;
		
		// quotes in the table name are doubled so it stays inside the string literal
		String quotedTable = (parentTable == null) ? null : parentTable.replace("'", "''");
		// The WHERE clause opens a parenthesis that the flag tests below fill and ending closes.
		sql = SQLs.getString("select name from {0}.dbo.sysobjects where name = ''{1}'' and type = ''U'' and ( ", getDatabaseName(), quotedTable, trigName);
		String deltrig = " deltrig != 0 ", instrig = " instrig != 0 ", updtrig = " updtrig != 0 ", ending = " ) ", or = " or ";
		
		// Each set flag adds its column test, joined by or. Example: with delete and insert set
		// the clause becomes ( deltrig != 0 or instrig != 0 ). Update-of shares the updtrig test
		// with update.
		if(isDeleteTrigger()){
			sql += deltrig;
			hasType = true;
		}
		if(isInsertTrigger()){
			if(hasType)
				sql += or;
			sql += instrig;
			hasType = true;
		}
		if(isUpdateTrigger() || isUpdateOfTrigger()){
			if(hasType)
				sql += or;
			sql += updtrig;
			hasType = true;
		}
		sql += ending;
		
		// True when at least one row matches. The shared result set is closed before returning.
		getRSet().open(sql);
		hasNext = getRSet().getNextRow();
		getRSet().close();
		return hasNext;
	}
	
	/**
	 * Returns a new array of the row's values as strings, keeping nulls, or null when the trigger
	 * was built without a row.
	 */
	public final String[] getColumns(){
		if (_columns == null)
			return null;
		String[] cols = new String[_columns.length];
		for (int i = 0; i < cols.length; i++)
			cols[i] = _columns[i] == null ? null : _columns[i].toString();
		return cols;
	}
	
	public final void setColumns(Object[] cols){
		_columns = cols;
	}
	
	public final String getObjectID(){
		return String.valueOf(_trigID);
	}
	
	/**
	 * Example: database sales, owner dbo and name trg1 give sales.dbo.trg1.
	 */
	public final String getFullyQualifiedName(){
		return getDatabaseName() + "." + getOwner() + "." + getName();
	}
	
	public final Vector referESP() throws SQLException{
		// Lists the name and owner of every object of type XP that sysdepends records this trigger
		// as depending on. referProcedure and referView run the same query for types P and V.
		String sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
									" where O.uid = U.uid and O.type = ''{2}'' and O.id = D.depid and D.id = {1} ",
										getDatabaseName(), String.valueOf(_trigID), "XP");
		return Utility.referESP(getConnection(), sql);
	}
	
	public final Vector referProcedure() throws SQLException{
		String sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
									" where O.uid = U.uid and O.type = ''{2}'' and O.id = D.depid and D.id = {1} ",
									getDatabaseName(), String.valueOf(_trigID), "P");
		return Utility.referProcedure(getConnection(), sql);
	}
	
	public final Vector referTable() throws SQLException{		
		// Same dependency query, but it matches both system and user tables through types S and U.
		String sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and (O.type = ''S'' or O.type = ''U'') and O.id = D.depid and D.id ={1} ",
									getDatabaseName(), String.valueOf(_trigID));
		return Utility.referTable(getConnection(), sql);
	}
	
	public final Vector referView() throws SQLException{
		String sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
									" where O.uid = U.uid and O.type = ''{2}'' and O.id = D.depid and D.id = {1} ",
									getDatabaseName(), String.valueOf(_trigID), "V");
		return Utility.referView(getConnection(), sql);
	}
		
}
