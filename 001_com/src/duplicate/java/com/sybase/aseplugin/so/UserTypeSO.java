/*
 * Represents one user-defined datatype of a database and runs the system procedures that create,
 * drop and rename it and bind or unbind its default and rule. The container fills an instance
 * through load from one listing row, and a dialog sets the pending choices through the setters
 * before calling create, which reads them in a fixed order. getDefaults and getRules fill the
 * owner arrays that getDefaultOwner and getRuleOwner read afterwards. getOrigDefault and
 * getOrigRule reload the current bindings into the same choice fields that the bind methods use.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class UserTypeSO extends ASEBaseItemSO {
	// Index Constants for load()
	protected static final int NAME = 0;
	/**
	 * CREATOR, BASE_TYPE and ID index the owner name, the base type name and the usertype number
	 * in the row array that load receives, matching the column order of the container's listing
	 * query.
	 */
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
	 * Picks the null property for create: 0 gives null, 1 gives not null, and any other value,
	 * including the initial -1, gives identity.
	 */
	private int _selectedNull = -1;
	private String _defaultChoice;
	private String _ruleChoice;
	private String _defaultChoiceOwner;
	private String _ruleChoiceOwner;
	private boolean _futureDefault;
	private boolean _futureRule;
	/**
	 * These flags decide whether create appends the size parameters; the second flag is read only
	 * when the first is set.
	 */
	private boolean _parameter1Visible;
	private boolean _parameter2Visible;

	private String _property = "";
	/**
	 * Holds the usertype number from load and is pasted unquoted into the refer queries; nothing
	 * else sets it.
	 */
	private String _userTypeID = "";
	/**
	 * Both owner arrays stay null until getDefaults or getRules runs; entry i holds the owner of
	 * list entry i+1.
	 */
	String[] _defaultArrayOwner;
	String[] _ruleArrayOwner;

	private String _dbName = "";
	private DatabaseSO _databaseSO;

	/**
	 * The grandparent is cast to DatabaseSO, so the parent container must sit under a database
	 * node or construction throws ClassCastException; the cached database name qualifies every
	 * system table query.
	 */
	public UserTypeSO(ASConnection connection, String name, UserTypesCtrSO parentSO) {
		super(connection, name, parentSO);
		_databaseSO = (DatabaseSO) getGrandParent();
		_dbName = _databaseSO.getName();
	}

	public UserTypeSO(ASConnection connection, UserTypesCtrSO parentSO) {
		super(connection, parentSO);
		_databaseSO = (DatabaseSO) getGrandParent();
		_dbName = _databaseSO.getName();
	}

	public void load(Object objtd) {
		// args must hold at least four strings; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		String[] args = (String[]) objtd;
		_displayName = args[NAME];
		_creator = args[CREATOR];
		_systemType = args[BASE_TYPE];
		_userTypeID = args[ID];
	}

	/**
	 * Create an new user-defined datatype
	 */
	public void create() throws SQLException {
		// useDB comes first so that sp_addtype and the later binds run in this database, and
		// setUser then acts as the stored creator.
		_databaseSO.useDB();
		setUser();
		StringBuffer typeBfr = new StringBuffer("");
		typeBfr.append(_systemType);

		// Builds the type text: numeric with 10 and 2, both visible, gives "numeric ( 10, 2 ) ";
		// varchar with 30 and only the first visible gives "varchar ( 30 ) ".
		if (_parameter1Visible == true) {
			typeBfr.append(" ( ").append(_parameter1);
			if (_parameter2Visible == true)
				typeBfr.append(", ").append(_parameter2);

			typeBfr.append(" ) ");
		}

		// determine a property.
		if (_selectedNull == 0)
			_property = "null";
		else if (_selectedNull == 1)
			_property = "not null";
		else
			_property = "identity";

		// create new uddt.
		String query = SQLs.getString("sp_addtype ''{0}'', ''{1}'', ''{2}'' ", escapeQuotes(this.getName()),
				escapeQuotes(typeBfr.toString()), _property);
		// The type must exist before the binds below, because sp_bindefault and sp_bindrule name
		// it as their target.
		_conn.executeCommand(query);

		// A null choice or the localized none entry skips binding; the default is bound before the
		// rule, and each uses futureonly when its future flag is set.
		if (_defaultChoice != null && isNone(_defaultChoice) == false) {
			if (_futureDefault == true)
				bindDefaultFuture();
			else
				bindDefault();
		}

		if (_ruleChoice != null && isNone(_ruleChoice) == false) {
			if (_futureRule == true)
				bindRuleFuture();
			else
				bindRule();
		}
	}

	/**
	 * Doubles each single quote so that a value can sit inside a quoted SQL literal: a'b becomes
	 * a''b. Null passes through as null.
	 */
	private static String escapeQuotes(String value) {
		if (value == null)
			return null;
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			buf.append(c);
			if (c == '\'')
				buf.append('\'');
		}
		return buf.toString();
	}

	public boolean isNone(String value) {
		// Compares against the localized none text that the list and getOrig methods insert; a
		// null value throws NullPointerException, which create avoids by checking for null first.
		if (MessageText.getString("MSG_NONE").compareTo(value) == 0)
			return true;
		else
			return false;
	}

	/**
	 * Drop a user-defined datatype
	 */
	public void remove() throws SQLException {
		// sp_droptype runs in this database after useDB, under whatever user the connection
		// currently has.
		_databaseSO.useDB();
		String query = SQLs.getString("sp_droptype ''{0}'' ", escapeQuotes(this.getName()));
		_conn.executeCommand(query);
	}

	public String getDisplayName() {
		return _displayName;
	}

	public String getCreator() {
		return _creator;
	}

	public void setCreator(String creator) {
		_creator = creator;
	}

	public void setSystemType(String sysType) {
		_systemType = sysType;
	}

	public void setParameter1(String param) {
		_parameter1 = param;
	}

	public void setParameter2(String param) {
		_parameter2 = param;
	}

	public void setSelected(Integer selected) {
		_selectedNull = selected.intValue();
	}

	public void setDefaultChoice(String defaultChoice) {
		_defaultChoice = defaultChoice;
	}

	public void setRuleChoice(String ruleChoice) {
		_ruleChoice = ruleChoice;
	}

	public void setDefaultChoiceOwner(String defaultChoiceOwner) {
		_defaultChoiceOwner = defaultChoiceOwner;
	}

	public void setRuleChoiceOwner(String ruleChoiceOwner) {
		_ruleChoiceOwner = ruleChoiceOwner;
	}

	public String getDefaultChoice() {
		return _defaultChoice;
	}

	public String getRuleChoice() {
		return _ruleChoice;
	}

	public String getDefaultChoiceOwner() {
		return _defaultChoiceOwner;
	}

	public String getRuleChoiceOwner() {
		return _ruleChoiceOwner;
	}

	public void setDefaultFuture(boolean set) {
		_futureDefault = set;
	}

	public void setRuleFuture(boolean set) {
		_futureRule = set;
	}

	public void setNewName(String name) {
		_newName = name;
	}

	public String getNewName() {
		return _newName;
	}

	public String getSystemType() {
		return _systemType;
	}

	public boolean isDefaultFutureUse() {
		return _futureDefault;
	}

	public boolean isRuleFutureUse() {
		return _futureRule;
	}

	public void setParameter1Visible(boolean visible) {
		_parameter1Visible = visible;
	}

	public void setParameter2Visible(boolean visible) {
		_parameter2Visible = visible;
	}

	public void reName(String oldName, String newName) throws SQLException {
		// The names come from the arguments, not from getName or _newName; as in create, the
		// database and user are set before sp_rename runs.
		_databaseSO.useDB();
		setUser();
		_conn.executeCommand(SQLs.getString("sp_rename ''{0}'', ''{1}''", escapeQuotes(oldName), escapeQuotes(newName)));
	}

	public String[] getDefaults() throws SQLException {
		Vector rows = null;
		String[] values = null;
		String[] row = null;
		String none = MessageText.getString("MSG_NONE");

		// Lists defaults (type D) of every owner, since both LIKE patterns are %, sorted by name
		// through order by 1; only the name and owner columns are read.
		String query = SQLs
				.getString(
						"select A.name, A.id, B.name, convert(datetime, A.crdate) from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P where A.uid = B.uid and A.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and A.type = ''D'' and B.name like ''{1}'' and A.name like ''{2}'' order by {3} ",
						new Object[] { _dbName, "%", "%", new Integer(1) });
		rows = Utility.openQuery2(query, _conn);
		// Slot 0 holds the none text, so the list is one longer than the owner array: with 2 rows,
		// values has 3 entries and list index k maps to getDefaultOwner(k-1).
		values = new String[rows.size() + 1];
		values[0] = none;
		_defaultArrayOwner = new String[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			row = (String[]) rows.elementAt(i);
			values[i + 1] = row[0];
			_defaultArrayOwner[i] = row[2];
		}
		return values;
	}

	public String getDefaultOwner(int index) {
		// Throws NullPointerException before getDefaults has run, and
		// ArrayIndexOutOfBoundsException for an index outside the rows it found.
		return _defaultArrayOwner[index];
	}

	public String[] getRules() throws SQLException {
		Vector rows = null;
		String[] values = null;
		String[] row = null;
		String none = MessageText.getString("MSG_NONE");

		// Same as getDefaults but for rules (type R), and fills _ruleArrayOwner with the same
		// one-slot offset.
		String query = SQLs
				.getString(
						"select A.name, A.id, B.name, convert(datetime, A.crdate) from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P where A.uid = B.uid and A.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and A.type = ''R'' and B.name like ''{1}'' and A.name like ''{2}'' order by {3} ",
						new Object[] { _dbName, "%", "%", new Integer(1) });
		rows = Utility.openQuery2(query, _conn);
		values = new String[rows.size() + 1];
		values[0] = none;
		_ruleArrayOwner = new String[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			row = (String[]) rows.elementAt(i);
			values[i + 1] = row[0];
			_ruleArrayOwner[i] = row[2];
		}
		return values;
	}

	public String getRuleOwner(int index) {
		// The index follows the offset set by getRules; a negative index or an unloaded array
		// throws.
		return _ruleArrayOwner[index];
	}

	public void getOrigDefault() throws SQLException {
		Vector oldDefault;
		String[] oldDefaultRow;
		String none = MessageText.getString("MSG_NONE");
		// Finds the default bound to this type by joining systypes.tdefault to sysobjects, and
		// keeps only usertype 100 and above, the same bound as the container's listing.
		String query = SQLs
				.getString(
						"select O.name, U.name from {0}.dbo.systypes T, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where T.tdefault = O.id and O.uid = U.uid and T.name = ''{1}'' and T.usertype >= 100 ",
						new Object[] { _dbName, escapeQuotes(this.getName()) });
		oldDefault = Utility.openQuery2(query, _conn);
		// Only the first row is used; with no binding, the choice becomes the none text and the
		// owner becomes empty, so isNone reports no default.
		if (oldDefault.size() > 0) {
			oldDefaultRow = (String[]) oldDefault.elementAt(0);
			_defaultChoice = oldDefaultRow[0];
			_defaultChoiceOwner = oldDefaultRow[1];
		} else {
			_defaultChoice = none;
			_defaultChoiceOwner = "";
		}
	}

	public void getOrigRule() throws SQLException {
		Vector oldRule;
		String[] oldRuleRow;
		String none = MessageText.getString("MSG_NONE");
		// Like getOrigDefault, but follows systypes.domain to the bound rule and refreshes the
		// rule choice and owner.
		String query = SQLs
				.getString(
						"select O.name, U.name from {0}.dbo.systypes T, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where T.domain = O.id and O.uid = U.uid and T.name = ''{1}'' and T.usertype >= 100 ",
						new Object[] { _dbName, escapeQuotes(this.getName()) });
		oldRule = Utility.openQuery2(query, _conn);
		if (oldRule.size() > 0) {
			oldRuleRow = (String[]) oldRule.elementAt(0);
			_ruleChoice = oldRuleRow[0];
			_ruleChoiceOwner = oldRuleRow[1];
		} else {
			_ruleChoice = none;
			_ruleChoiceOwner = "";
		}
	}

	public Vector referByProcedure() throws SQLException {
		Vector refs = new Vector();
		Vector item;
		JLabel label;
		ImageIcon icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
		// Finds procedures (type P) with a column of this usertype; each result is a two-element
		// Vector holding a JLabel with the procedure icon and the owner name.
		String sql = SQLs
				.getString(
						"select O.name, U.name from {0}.dbo.syscolumns C,{0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and C.id = O.id and O.type = ''P'' and C.number = 1 and C.usertype = {1} ",
						new Object[] { _dbName, _userTypeID });
		// Uses the inherited _rset, which is opened here and closed before the method returns.
		_rset.open(sql);
		while (_rset.getNextRow()) {
			item = new Vector();
			label = new JLabel(_rset.getColumnString(1), icon, SwingConstants.CENTER);
			item.addElement(label);
			item.addElement(_rset.getColumnString(2));
			refs.addElement(item);
		}
		_rset.close();
		return refs;
	}

	public Vector referByTable() throws SQLException {
		Vector refs = new Vector();
		Vector item;
		JLabel label;
		ImageIcon icon = new ImageIcon(ASEImages.getTableSmallImage());
		// distinct reduces a table that has several columns of this type to one row; types U and S
		// are both listed, and each item has the same shape as in referByProcedure.
		String sql = SQLs
				.getString(
						"select distinct O.name, U.name from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where ( O.type = ''U'' or O.type = ''S'') and O.uid = U.uid and C.id = O.id and C.usertype = {1} ",
						new Object[] { _dbName, _userTypeID });
		_rset.open(sql);
		while (_rset.getNextRow()) {
			item = new Vector();
			label = new JLabel(_rset.getColumnString(1), icon, SwingConstants.CENTER);
			item.addElement(label);
			item.addElement(_rset.getColumnString(2));
			refs.addElement(item);
		}
		_rset.close();
		return refs;
	}

	public Vector referDefault() throws SQLException {
		Vector refs = new Vector();
		Vector item;
		JLabel label;
		ImageIcon icon = new ImageIcon(ASEImages.getDefaultSmallImage());
		// Lists the default bound through systypes.tdefault for this usertype, in the same
		// label-and-owner item shape.
		String sql = SQLs
				.getString(
						"select O.name, U.name from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.systypes T  where O.uid = U.uid and T.tdefault = O.id and T.usertype = {1} ",
						new Object[] { _dbName, _userTypeID });
		_rset.open(sql);
		while (_rset.getNextRow()) {
			item = new Vector();
			label = new JLabel(_rset.getColumnString(1), icon, SwingConstants.CENTER);
			item.addElement(label);
			item.addElement(_rset.getColumnString(2));
			refs.addElement(item);
		}
		_rset.close();
		return refs;
	}

	public Vector referRule() throws SQLException {
		Vector refs = new Vector();
		Vector item;
		JLabel label;
		ImageIcon icon = new ImageIcon(ASEImages.getRuleSmallImage());
		// Lists the rule bound through systypes.domain for this usertype, in the same item shape.
		String sql = SQLs
				.getString(
						"select O.name, U.name from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.systypes T  where O.uid = U.uid and T.domain = O.id and T.usertype = {1} ",
						new Object[] { _dbName, _userTypeID });
		_rset.open(sql);
		while (_rset.getNextRow()) {
			item = new Vector();
			label = new JLabel(_rset.getColumnString(1), icon, SwingConstants.CENTER);
			item.addElement(label);
			item.addElement(_rset.getColumnString(2));
			refs.addElement(item);
		}
		_rset.close();
		return refs;
	}

	public Object[] getAttributes() {
		// Returns the name from getName rather than _displayName, followed by the creator and the
		// base type.
		return new String[] { this.getName(), _creator, _systemType };
	}

	public String getFullyQualifiedName() {
		// Prefixes the cached database name: sales and mytype give sales.mytype.
		return new StringBuffer().append(_dbName).append(".").append(this.getName()).toString();
	}

	public String[] getUserTypeAttributes() throws SQLException {
		Vector table;
		String[] attr;
		// PHY is the systypes row with the smallest usertype of the same storage type and supplies
		// the base name; the eight returned columns are name, base name, allownulls, length, prec,
		// scale, ident and usertype.
		String query = SQLs
				.getString(
						"select T.name, PHY.name, T.allownulls, T.length, T.prec, T.scale, T.ident, T.usertype from {0}.dbo.systypes T, {0}.dbo.sysusers U, {0}.dbo.systypes PHY where T.uid = U.uid and PHY.usertype = (select min(usertype) from {0}.dbo.systypes where type = T.type ) and T.type = PHY.type and T.name = ''{1}'' ",
						new Object[] { _dbName, escapeQuotes(this.getName()) });
		table = Utility.openQuery2(query, _conn);
		// With no matching row this throws ArrayIndexOutOfBoundsException; with several rows, only
		// the first is used.
		attr = (String[]) table.elementAt(0);
		// For unichar and univarchar the length is halved with integer division, so a stored 20
		// becomes "10"; a non-numeric length throws NumberFormatException.
		if (attr[1].equals("unichar") || attr[1].equals("univarchar")) {
			int len = Integer.parseInt(attr[3]);
			attr[3] = new StringBuffer().append(len / 2).append("").toString();
		}
		return attr;
	}

	/**
	 * set the current user.
	 */
	public void setUser() throws SQLException {
		// Passes this object's connection and the creator set by load or setCreator; create and
		// reName call it after useDB.
		Utility.setUser(getConnection(), _creator);
	}

	/**
	 * unbind a default.
	 */
	public void unbindDefault() throws SQLException {
		// Runs without useDB, so the connection must already be in this database, as create
		// arranges before its binds.
		_conn.executeCommand(SQLs.getString("sp_unbindefault ''{0}''", escapeQuotes(this.getName())));
	}

	/**
	 * bind a default.
	 */
	public void bindDefault(String ownerName, String defaultName) throws SQLException {
		// The source is passed as owner.name, e.g. dbo and mydef give 'dbo.mydef', with each part
		// escaped separately.
		_conn.executeCommand(SQLs.getString("sp_bindefault ''{0}.{1}'', ''{2}'' ", new Object[] { escapeQuotes(ownerName),
				escapeQuotes(defaultName), escapeQuotes(this.getName()) }));
	}

	public void bindDefault() throws SQLException {
		// Reads the choice and owner fields set by the setters or by getOrigDefault instead of
		// taking arguments.
		_conn.executeCommand(SQLs.getString("sp_bindefault ''{0}.{1}'', ''{2}'' ", new Object[] {
				escapeQuotes(_defaultChoiceOwner), escapeQuotes(_defaultChoice), escapeQuotes(this.getName()) }));
	}

	public void bindDefaultFuture() throws SQLException {
		// The futureonly argument asks the server to leave existing columns of the type with their
		// current default.
		_conn.executeCommand(SQLs.getString("sp_bindefault ''{0}.{1}'', ''{2}'', futureonly ", new Object[] {
				escapeQuotes(_defaultChoiceOwner), escapeQuotes(_defaultChoice), escapeQuotes(this.getName()) }));
	}

	public void bindRule() throws SQLException {
		// The rule counterpart of bindDefault(), reading the rule choice and owner fields.
		_conn.executeCommand(SQLs.getString("sp_bindrule ''{0}.{1}'', ''{2}''", new Object[] {
				escapeQuotes(_ruleChoiceOwner), escapeQuotes(_ruleChoice), escapeQuotes(this.getName()) }));
	}

	public void bindDefaultFuture(String ownerName, String defaultName) throws SQLException {
		_conn.executeCommand(SQLs.getString("sp_bindefault ''{0}.{1}'', ''{2}'', futureonly ", new Object[] {
				escapeQuotes(ownerName), escapeQuotes(defaultName), escapeQuotes(this.getName()) }));
	}

	/**
	 * unbind a rule.
	 */
	public void unbindRule() throws SQLException {
		_conn.executeCommand(SQLs.getString("sp_unbindrule ''{0}''", escapeQuotes(this.getName())));
	}

	/**
	 * bind a rule.
	 */
	public void bindRule(String ownerName, String ruleName) throws SQLException {
		_conn.executeCommand(SQLs.getString("sp_bindrule ''{0}.{1}'', ''{2}''", new Object[] { escapeQuotes(ownerName),
				escapeQuotes(ruleName), escapeQuotes(this.getName()) }));
	}

	public void bindRuleFuture(String ownerName, String ruleName) throws SQLException {
		_conn.executeCommand(SQLs.getString("sp_bindrule ''{0}.{1}'', ''{2}'', futureonly ", new Object[] {
				escapeQuotes(ownerName), escapeQuotes(ruleName), escapeQuotes(this.getName()) }));
	}

	public void bindRuleFuture() throws SQLException {
		_conn.executeCommand(SQLs.getString("sp_bindrule ''{0}.{1}'', ''{2}'', futureonly ", new Object[] {
				escapeQuotes(_ruleChoiceOwner), escapeQuotes(_ruleChoice), escapeQuotes(this.getName()) }));
	}

	public DatabaseSO getDatabaseSO() {
		return _databaseSO;
	}

	public String getDisplayType() {
		// The label comes from the MSG_UDT_TYPE message text, not from the type code that the
		// container sets.
		return MessageText.getString("MSG_UDT_TYPE");
	}
}
