/*
 * Represents one user-defined datatype in a database and turns edits made on it into server
 * commands. A container query fills it through load, and the reference queries then use the stored
 * usertype id. An editor instead sets the system type, parameters, nullability and default and
 * rule choices, then calls create, which switches to the database and owner, runs sp_addtype and
 * binds the chosen default and rule. getDefaults and getRules fill the owner arrays that
 * getDefaultOwner and getRuleOwner read, so they must run first. Every value placed inside a
 * quoted SQL literal goes through escapeQuotes.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class UserTypeSO extends ASEBaseDBItemSO {

    /**
     * Column positions in the row that load receives; they follow the select order of
     * UserTypesCtrSO (type name, owner, base type name, usertype id), which also reads NAME to
     * name each new object.
     */
    protected static final int NAME = 0;

	private int CREATOR = 1;

	private int BASE_TYPE = 2;

	private int ID = 3;

	private String _displayName = "";
	private String _creator = "";
	private String _newName = "";
	private String _systemType = "";
	private String _parameter1 = "";
	private String _parameter2 = "";
	/**
	 * Nullability choice read by create: 0 gives null, 1 gives not null, and any other value,
	 * including this initial -1, gives identity.
	 */
	private int _selectedNull = -1;
	private String _defaultChoice;
	private String _ruleChoice;
	private String _defaultChoiceOwner;
	private String _ruleChoiceOwner;
	private boolean _futureDefault;
	private boolean _futureRule;
	private boolean _parameter1Visible;
	private boolean _parameter2Visible;
	private String _property = "";
	/**
	 * Numeric usertype id from the systypes row; the refer queries compare syscolumns and systypes
	 * against it, so it only holds a real id after load.
	 */
	private String _userTypeID = "";
	
	/**
	 * Owner names parallel to the lists that getDefaults and getRules return, but shifted down by
	 * one because those lists start with the none label.
	 */
	String[] _defaultArrayOwner;
	String[] _ruleArrayOwner;

	public UserTypeSO(ASConnection conn, String name, DatabaseSO databaseSO) {
		super(conn, name, databaseSO);
	}

	/**
	 * Copies a container row into the fields; the base type name is passed through the
	 * connection's domain datatypes so that its unsigned form is kept.
	 */
	public void load(Object row) {
		String[] arows = (String[]) row;
		this._displayName = arows[NAME];
		this._creator = arows[CREATOR];
		this._systemType = this._conn.getDomainDatatypes().getUnsignedIntType(
				arows[BASE_TYPE]); // use uint rather than int
		this._userTypeID = arows[ID];
	}

	/**
	 * Runs in the owning database as the type's owner, so the new type is created under _creator.
	 * Example: system type numeric with both parameters visible, 10 and 2, and _selectedNull 1
	 * yields sp_addtype with type numeric ( 10, 2 ) and property not null.
	 */
	public void create() throws SQLException {
	
		_databaseSO.useDB();
        
		setUser();
		// create usertype with null and other parameters
		String _type = _systemType + "";
		// Parameter 2 is only appended inside parameter 1's parentheses, so it needs both
		// visibility flags set; varchar with only parameter 1 set to 30 gives varchar ( 30 ).
		if (_parameter1Visible) {
			_type += " ( " + _parameter1;
			if (_parameter2Visible)
				_type += ", " + _parameter2;
			_type += " ) ";
		}
		if (_selectedNull == 0)
			_property = "null";
		else if (_selectedNull == 1)
			_property = "not null";
		else
			_property = "identity";
		String sql = SQLs.getString("exec sp_addtype ''{0}'', ''{1}'', ''{2}'' ", 
				escapeQuotes(getName()), escapeQuotes(_type), 
				escapeQuotes(_property));
		this._conn.executeCommand(sql);

		// bind default
		if (_defaultChoice != null && !isNone(this._defaultChoice)) {
			// Binding runs only after sp_addtype has succeeded, and only when a choice other than
			// the none label is set; the future flag selects the futureonly form.
			if (_futureDefault) {
				bindDefaultFuture();
			} else {
				bindDefault();
			}
		}

		// bind rule
		if (_ruleChoice != null && !isNone(this._ruleChoice)) {
			// Same rule as for the default: skipped when null or the none label, futureonly form
			// chosen by the flag.
			if (_futureRule) {
				bindRuleFuture();
			} else {
				bindRule();
			}
		}

	}

	/**
	 * Looks this type up again by owner and name through the container, ordered by the first
	 * column; returns the first match, or null when no row comes back.
	 */
	public UserTypeSO findObject() throws SQLException {
		List lst = new UserTypesCtrSO(getConnection(), getDatabaseSO()).open(1,
				new Object[] { getOwner(), getName() });
		return lst.isEmpty() ? null : (UserTypeSO) lst.get(0);
	}

	/**
	 * Compares against the localized label fetched under MSG_NONE; name must not be null, which
	 * create checks before calling.
	 */
	public boolean isNone(String name) {
		if (ASEUtils.getString("MSG_NONE").compareTo(name) == 0)
			return true;
		else
			return false;
	}

	/**
	 * Switches to the owning database before dropping, in the same way as create.
	 */
	public void remove() throws SQLException {
		
		_databaseSO.useDB();

        this._conn.executeCommand(SQLs.getString("exec sp_droptype ''{0}'' ", escapeQuotes(getName())));
	}

	/**
	 * Doubles each single quote so a value stays one quoted SQL literal, e.g. o'brien becomes
	 * o''brien; null passes through unchanged.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	public String getDisplayName() {
		return this._displayName;
	}


	public String getOwner() {
		return this._creator;
	}
	
	public void setOwner(String owner) {
		this._creator = owner;
	}


	public void setSystemType(String _systemType) {
		this._systemType = _systemType;
	}

	public void setParameter1(String _parameter1) {
		this._parameter1 = _parameter1;
	}
	
	public void setParameter2(String _parameter2) {
		this._parameter2 = _parameter2;
	}
	
	public void setSelected(Integer _isSelected) {
		this._selectedNull = _isSelected.intValue();
	}
	
	public void setDefaultChoice(String _defaultChoice) {
		this._defaultChoice = _defaultChoice;
	}
	
	public void setRuleChoice(String _ruleChoice) {
		this._ruleChoice = _ruleChoice;
	}
	
	public void setDefaultChoiceOwner(String _defaultChoiceOwner) {
		this._defaultChoiceOwner = _defaultChoiceOwner;
	}
	
	public void setRuleChoiceOwner(String _ruleChoiceOwner) {
		this._ruleChoiceOwner = _ruleChoiceOwner;
	}
	
	public String getDefaultChoice() {
		return this._defaultChoice;
	}
	
	public String getRuleChoice() {
		return this._ruleChoice;
	}
	
	public String getDefaultChoiceOwner() {
		return this._defaultChoiceOwner;
	}
	
	public String getRuleChoiceOwner() {
		return this._ruleChoiceOwner;
	}
	
	public void setDefaultFuture(boolean _futureDefault) {
		this._futureDefault = _futureDefault;
	}
	
	public void setRuleFuture(boolean _futureRule) {
		this._futureRule = _futureRule;
	}
	public void setNewName(String _newName) {
		this._newName = _newName;
	}
	
	public String getNewName() {
		return this._newName;
	}
	
	public String getSystemType() {
		return this._systemType;
	}
	
	public boolean isDefaultFutureUse() {
		return this._futureDefault;
	}
	
	public boolean isRuleFutureUse() {
		return this._futureRule;
	}
	
	public void setParameter1Visible(boolean _visible) {
		this._parameter1Visible = _visible;
	}
	
	public void setParameter2Visible(boolean _visible) {
		this._parameter2Visible = _visible;
	}

	/**
	 * Renames by the given oldName rather than getName(), running in the owning database as the
	 * type's owner, like create.
	 */
	public void reName(String oldName, String newName) throws SQLException {
		_databaseSO.useDB();
		setUser();
		this._conn.executeCommand(SQLs.getString("exec sp_rename ''{0}'', ''{1}''", escapeQuotes(oldName), escapeQuotes(newName)));
	}

	/**
	 * Lists every default object in the database (sysobjects type D joined to its owner and to its
	 * first sysprocedures row), ordered by name. Index 0 of the result is the none label, so the
	 * default at result index i has its owner at _defaultArrayOwner[i - 1]; with two defaults the
	 * result has three entries and the owner array has two.
	 */
	public String[] getDefaults() throws SQLException {//return the default names
		String[] strArray = null;
		String _none = ASEUtils.getString("MSG_NONE");
		String sql = SQLs.getString("select A.name, A.id, B.name, A.crdate " +
				"from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P " +
				"where A.uid = B.uid and "
				+ "A.id = P.id and "
				+ "P.sequence = 0 and "
				+ "P.status & 4096 != 4096 and "
				+ "A.type = ''D'' and "
				+ "B.name like ''{1}'' and A.name like ''{2}'' order by {3} ", 
				 getDatabaseName(), "%", "%", new Integer(1));
		Vector vPks = Utility.openQuery2(sql, this._conn);

		strArray = new String[vPks.size() + 1];
		strArray[0] = _none;
		_defaultArrayOwner = new String[vPks.size()];
		
		for (int i = 0; i < vPks.size(); i++) {
			String[] strs = (String[])vPks.elementAt(i);
			strArray[i + 1] = strs[0];
			_defaultArrayOwner[i] = strs[2];
		}
		return strArray;
	}
	
	/**
	 * Valid only after getDefaults; i is the position in the owner array, one less than the
	 * position in the list that getDefaults returned.
	 */
	public String getDefaultOwner(int i) {
			return _defaultArrayOwner[i];
	}

	/**
	 * Same as getDefaults but for rule objects (type R), filling _ruleArrayOwner with the same
	 * one-place shift.
	 */
	public String[] getRules() throws SQLException {
		String[] strArray = null;
		String _none = ASEUtils.getString("MSG_NONE");
		String sql = SQLs.getString("select A.name, A.id, B.name, convert(datetime, A.crdate) " +
				"from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P " +
				"where A.uid = B.uid and "
				+ "A.id = P.id and "
				+ "P.sequence = 0 and "
				+ "P.status & 4096 != 4096 and "
				+ "A.type = ''R'' and "
				+ "B.name like ''{1}'' and A.name like ''{2}'' order by {3} ", 
				 getDatabaseName(), "%", "%", new Integer(1));

		Vector vPks = Utility.openQuery2(sql, this._conn);
		strArray = new String[vPks.size() + 1];
		strArray[0] = _none;

		_ruleArrayOwner = new String[vPks.size()];
		for (int i = 0; i < vPks.size(); i++) {
			String[] strs = (String[])vPks.elementAt(i);
			strArray[i + 1] = strs[0];
			_ruleArrayOwner[i] = strs[2];
		}
		return strArray;
	}
	
	public String getRuleOwner(int i) {
		return _ruleArrayOwner[i];
	}
	
	/**
	 * Loads the default currently bound to this type through systypes.tdefault. When none is
	 * bound, the choice becomes the none label with an empty owner, so isNone treats it as
	 * unbound.
	 */
	public void getOrigDefault() throws SQLException{
		String[] strs;
		String sql = SQLs.getString("select O.name, U.name " +
				"from {0}.dbo.systypes T, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
				"where T.tdefault = O.id and O.uid = U.uid and "
				+ "T.name = ''{1}'' and T.usertype >= 100 ", 
				 getDatabaseName(), escapeQuotes(getName()));
		Vector vPk = null;
		vPk = Utility.openQuery2(sql, this._conn);
		if(vPk.size() > 0) {
			strs = (String[])vPk.elementAt(0);
			this._defaultChoice= strs[0];
			this._defaultChoiceOwner = strs[1];
		}
		else {
			this._defaultChoice = ASEUtils.getString("MSG_NONE");
			this._defaultChoiceOwner = "";
		}
	}
	
	/**
	 * Like getOrigDefault, but follows systypes.domain to the bound rule.
	 */
	public void getOrigRule() throws SQLException{
		String[] strs;
		String sql = SQLs.getString("select O.name, U.name " +
				"from {0}.dbo.systypes T, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
				"where T.domain = O.id and O.uid = U.uid and "
				+ "T.name = ''{1}'' and T.usertype >= 100 ", 
				getDatabaseName(), escapeQuotes(getName()));
		Vector vPk = null;
		vPk = Utility.openQuery2(sql, this._conn);
		if(vPk.size() > 0) {
			strs = (String[])vPk.elementAt(0);
			this._ruleChoice= strs[0];
			this._ruleChoiceOwner = strs[1];
		}
		else {
			this._ruleChoice = ASEUtils.getString("MSG_NONE");
			this._ruleChoiceOwner = "";
		}
	}
	
	/**
	 * Lists procedures whose syscolumns rows with number 1 use this usertype. Each result row is a
	 * Vector holding an icon label with the object name, followed by the owner name. The shared
	 * result set is closed before returning.
	 */
	public Vector referByProcedure() throws SQLException {
		Vector v = new Vector();
		ImageIcon imageIcon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
		String sql = SQLs.getString("select O.name, U.name " +
				"from {0}.dbo.syscolumns C,{0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
				"where O.uid = U.uid and C.id = O.id " +
				"and O.type = ''P'' and C.number = 1 and "
				+ "C.usertype = {1} ", 
				getDatabaseName(), this._userTypeID);
		getRSet().open(sql);

		while (getRSet().getNextRow()) {
			Vector row = new Vector();
			row.addElement(new JLabel(getRSet().getColumnString(1), imageIcon, JLabel.CENTER));
			row.addElement(getRSet().getColumnString(2));
			v.addElement(row);
		}
		getRSet().close();
		return v;
	}

	/**
	 * Lists user and system tables (types U and S) that have a column of this type; distinct keeps
	 * one row per table when several of its columns use the type.
	 */
	public Vector referByTable() throws SQLException {
		Vector v = new Vector();
		ImageIcon imageIcon = new ImageIcon(ASEImages.getTableSmallImage());
		String sql = SQLs.getString("select distinct O.name, U.name " +
				"from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
				"where ( O.type = ''U'' or O.type = ''S'') and O.uid = U.uid and "
				+ "C.id = O.id and "
				+ "C.usertype = {1} ", 
				getDatabaseName(), this._userTypeID);
		getRSet().open(sql);

		while (getRSet().getNextRow()) {
			Vector row = new Vector();
			row.addElement(new JLabel(getRSet().getColumnString(1), imageIcon, JLabel.CENTER));
			row.addElement(getRSet().getColumnString(2));
			v.addElement(row);
		}
		getRSet().close();
		return v;
	}
	
	/**
	 * Returns the default bound to this type, found through systypes.tdefault, in the same row
	 * shape as the other refer methods.
	 */
	public Vector referDefault() throws SQLException {
		Vector v = new Vector();
		ImageIcon imageIcon = new ImageIcon(ASEImages.getDefaultSmallImage());
		String sql = SQLs.getString("select O.name, U.name " +
				"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.systypes T " +
				" where O.uid = U.uid and " +
				"T.tdefault = O.id and " +
				"T.usertype = {1} ", 
				getDatabaseName(), 
				this._userTypeID);
		getRSet().open(sql);
		while (getRSet().getNextRow()) {
			Vector row = new Vector();
			row.addElement(new JLabel(getRSet().getColumnString(1), imageIcon, JLabel.CENTER));
			row.addElement(getRSet().getColumnString(2));
			v.addElement(row);
		}
		getRSet().close();
		return v;
	}
	
	/**
	 * Returns the rule bound to this type, found through systypes.domain, in the same row shape.
	 */
	public Vector referRule() throws SQLException {
		Vector v = new Vector();
		ImageIcon imageIcon = new ImageIcon(ASEImages.getRuleSmallImage());
		String sql = SQLs.getString("select O.name, U.name " +
				"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.systypes T " +
				" where O.uid = U.uid and " +
				"T.domain = O.id and " +
				"T.usertype = {1} ", 
				getDatabaseName(), 
				this._userTypeID);
		getRSet().open(sql);
		while (getRSet().getNextRow()) {
			Vector row = new Vector();
			row.addElement(new JLabel(getRSet().getColumnString(1), imageIcon, JLabel.CENTER));
			row.addElement(getRSet().getColumnString(2));
			v.addElement(row);
		}
		getRSet().close();
		return v;
	}

	/**
	 * Values shown for this type in a list: name, owner and base system type.
	 */
	public Object[] getAttributes() {
		return new String[] { getName(), this._creator, this._systemType };
	}

	/**
	 * Database name and type name joined by a dot, e.g. mydb.mytype.
	 */
	public String getFullyQualifiedName() {
		return getDatabaseName() + "." + getName();
		
	}

	/**
	 * Returns one systypes row for this name: type name, base type name, allownulls, length, prec,
	 * scale, ident and usertype. The base name comes from the systypes row with the lowest
	 * usertype sharing the same storage type. The type must exist, since elementAt(0) throws on an
	 * empty result.
	 */
	public String[] getUserTypeAttributes() throws SQLException {

		String sql = SQLs.getString("select T.name, PHY.name, T.allownulls, T.length, T.prec, T.scale, T.ident, T.usertype " +
				"from {0}.dbo.systypes T, " +
				"{0}.dbo.sysusers U, {0}.dbo.systypes PHY " +
				"where T.uid = U.uid and " +
				"PHY.usertype = (select min(usertype) from {0}.dbo.systypes where type = T.type ) and " +
				"T.type = PHY.type " + 
				"and T.name = ''{1}'' " , 
				getDatabaseName(), escapeQuotes(getName()));
		
		String[] strs = Utility.openQuery2(sql, this._conn).elementAt(0);
		// Example: a univarchar type stored with length 20 reports length 10.
		if(strs[1].equals("unichar") || strs[1].equals("univarchar")){
			// stored length counts two bytes per unicode character
			int len = Integer.parseInt(strs[3]);
			strs[3] = len/2 + "";
		}
		return strs;
	}

	/**
	 * Passes the owner to Utility.setUser on this connection; create and reName call it after
	 * useDB.
	 */
	public void setUser() throws SQLException {
		Utility.setUser(getConnection(), this._creator);
	}
	
	/**
	 * Unbinds whatever default is bound to this type; only the type name is needed.
	 */
	public void unbindDefault() throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_unbindefault ''{0}''", escapeQuotes(getName())));
	}

	/**
	 * Binds owner.name, e.g. dbo.d1, to this type using the given names instead of the stored
	 * choice.
	 */
	public void bindDefault(String defaultOwner, String defaultName) throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_bindefault ''{0}.{1}'', ''{2}'' ", 
				escapeQuotes(defaultOwner), escapeQuotes(defaultName), escapeQuotes(getName())));
	}

	/**
	 * Binds the stored default choice and owner, as set by the setters or by getOrigDefault.
	 */
	public void bindDefault() throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_bindefault ''{0}.{1}'', ''{2}'' ", 
				escapeQuotes(this._defaultChoiceOwner), escapeQuotes(this._defaultChoice),escapeQuotes(getName())));
	}
	
	/**
	 * Like bindDefault, but appends futureonly.
	 */
	public void bindDefaultFuture() throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_bindefault ''{0}.{1}'', ''{2}'', futureonly ", 
				escapeQuotes(this._defaultChoiceOwner), escapeQuotes(this._defaultChoice),escapeQuotes(getName())));
	}
	
	/**
	 * Binds the stored rule choice and owner, as set by the setters or by getOrigRule.
	 */
	public void bindRule() throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_bindrule ''{0}.{1}'', ''{2}''", 
				escapeQuotes(this._ruleChoiceOwner), escapeQuotes(this._ruleChoice), escapeQuotes(getName())));
	}
	
	public void bindDefaultFuture(String defaultOwner, String defaultName) throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_bindefault ''{0}.{1}'', ''{2}'', futureonly ", 
				escapeQuotes(defaultOwner), escapeQuotes(defaultName), escapeQuotes(getName())));
	}
	
	public void unbindRule() throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_unbindrule ''{0}''", escapeQuotes(getName())));
	}
	
	public void bindRule(String ruleOwner, String ruleName) throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_bindrule ''{0}.{1}'', ''{2}''", 
				escapeQuotes(ruleOwner), escapeQuotes(ruleName), escapeQuotes(getName())));
	}
	
	public void bindRuleFuture(String ruleOwner, String ruleName) throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_bindrule ''{0}.{1}'', ''{2}'', futureonly ", 
				escapeQuotes(ruleOwner), escapeQuotes(ruleName), escapeQuotes(getName())));
	}
	
	public void bindRuleFuture() throws SQLException{
		this._conn.executeCommand(SQLs.getString("exec sp_bindrule ''{0}.{1}'', ''{2}'', futureonly ", 
				escapeQuotes(this._ruleChoiceOwner), escapeQuotes(this._ruleChoice), escapeQuotes(getName())));
	}
	
	/**
	 * Label for this kind of object, fetched under MSG_UDT_TYPE.
	 */
	public String getDisplayType(){
		return ASEUtils.getString("MSG_UDT_TYPE");
	}
}
