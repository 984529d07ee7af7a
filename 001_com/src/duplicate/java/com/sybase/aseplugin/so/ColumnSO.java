/*
 * Models one column of a database table for an editor, keeping committed catalog values beside a
 * set of staged edit values. A caller fills the committed side through load, which takes a row of
 * catalog strings into _attrib. refreshTmpVariables then copies those values into the _tmp fields.
 * Edits go into the _tmp fields through their setters. create, alterDatatypeNullOrNotNull, reName
 * and the bind methods read the staged values, send alter table or system procedure commands over
 * the inherited connection, and write the results back into the committed side. Rule and default
 * lists, check constraints, per-principal permission objects and encryption key labels are read
 * from system tables through the one inherited result set. Each query opens and closes that result
 * set in turn. Several methods switch the connection's current database and user first, so the
 * order of calls on a shared connection matters.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The connection _conn, the result set reached as _rset or getRSet(), useDB(String), getName and
 * setName are inherited from ASEBaseItemSO and are used here without being declared.
 */
public class ColumnSO extends ASEBaseItemSO {

	// column states
	public static final int NEW_COLUMN = 1;
	/**
	 * Inside the class, only the constructors (NEW_COLUMN) and load (EXISTING_COLUMN) assign a
	 * state; the other values reach _columnState only through setColumnState.
	 */
	public static final int EXISTING_COLUMN = 2;
	public static final int DELETED_COLUMN = 3;
	public static final int EDITED_COLUMN = 4;
	public static final int SKIPPED_COLUMN = 5;

	public static int SYBCOL_ALLOW_NULLS = 0x08;
	/**
	 * Bit tested and set by isIdentifier and setIdentifier in the status integer held as text at
	 * _attrib[8]; for example a status of 0x88 has this bit set.
	 */
	public static int SYBCOL_IDENTIFIER = 0x80;

	/**
	 * allowsNulls returns these same localized texts, and create compares _tmpAllowNulls against
	 * YES, so the staged allow-nulls value holds display text, not the catalog "Y"/"N".
	 */
	public static final String YES = MessageText.getString("MSG_YES");
	public static final String NO = MessageText.getString("MSG_NO");

	/**
	 * Committed names and owners of the bound rule and default; getRules and getDefaults fill them
	 * when they find the bound id, and the bind and unbind methods set or clear them.
	 */
	private String _sRuleName;
	private String _sRuleOwner;
	/**
	 * Caches filled on the first getDefaults or getRules call and never reassigned in this class,
	 * so later calls return the first list even after bindings change.
	 */
	private Vector _vDefaults;
	private Vector _vRules;
	private String _sDefaultName;
	private String _sDefaultOwner;
	/**
	 * Cached inline default text; null means either not looked up yet or none found, and in both
	 * cases getInlineDefaultText queries again.
	 */
	private String _sInlineDefaultText;
	private int _columnState;
	/**
	 * Runs as a field initializer, which happens after super(conn, name) returns, so the
	 * superclass constructor must already have set _conn.
	 */
	private DomainDatatypes _baseTypes = _conn.getDomainDatatypes();
	/**
	 * Catalog attributes by index: 1 datatype, 2 allow-nulls flag "Y"/"N", 3 stored length, 4
	 * precision, 5 scale, 6 bound rule id, 7 bound default id, 8 status, 9 the value isJava tests,
	 * 11 column id, 13 xstatus, 14 order. Until load runs, every slot is null, and allowsNulls,
	 * getStatus and isJava all dereference their slot.
	 */
	String[] _attrib = new String[15];
	private TableSO _tableSO;

	/**
	 * Staged edit values; refreshTmpVariables loads them from the committed side and create reads
	 * them to build its command.
	 */
	String _tmpColumnName = "";
	boolean _tmpIdentity;
	String _tmpAllowNulls = "";
	boolean _tmpPrimaryKey;
	String _tmpDataType = "";
	String _tmpLength = "";
	String _tmpPrecision = "";
	String _tmpScale = "";
	/**
	 * create adds "in row" for 0 and "off row" for 1; any other value, including this -1, adds
	 * neither.
	 */
	int _tmpXStatus = -1;
	String _tmpInlineDefaultText;
	/**
	 * Empty until refreshTmpVariables runs; getRules, getDefaults and getInlineDefaultText treat
	 * "0" as "nothing bound".
	 */
	String _tmpBoundDefaultId = "";
	String _tmpBoundRuleId = "";
	/**
	 * create reads 2 as "emit an inline default clause" and 1 as "bind the named default after
	 * adding"; any other value does neither.
	 */
	int _tmpDefaultSelection = -1;
	String _tmpDefaultName;
	String _tmpDefaultOwner;
	String _tmpRuleName;
	String _tmpRuleOwner;

	/**
	 * Replaced with fresh vectors each time setPermissionLists (user, group, group-list, public)
	 * or setRolePermissionLists (role) runs.
	 */
	private Vector _userPermissionList = new Vector();
	private Vector _groupPermissionList = new Vector();
	private Vector _rolePermissionList = new Vector();
	private Vector _grouplistPermissionList = new Vector();
	private Vector _publicPermissionList = new Vector();
	/**
	 * unichar and univarchar lengths are kept in bytes at two per character: getLength divides by
	 * this and alterDatatypeNullOrNotNull multiplies, so a stored "20" shows as "10".
	 */
	public static final int CONST_UNICHARSIZE = 2;

	/**
	 * Maps database name concatenated with the key's object id, with no separator, to a
	 * "db.owner.key" label; for database "sales" and id 123 the key is "sales123". Being a
	 * TreeMap, values() come back in key order.
	 */
	TreeMap _eks = new TreeMap();
	String _sKey = "";
	boolean _bEncrypt;
	boolean _bWithKey;
	boolean _tmpEncrypt;
	boolean _tmpWithKey;
	/**
	 * Localized placeholder used as the key label when no key is found; setEncryptionKey compares
	 * against this exact object with ==, so a different String with equal text would not count as
	 * the placeholder.
	 */
	String defaultKey = MessageText.getString("DISP_DEFAULT_TEXT");
	String _tmpKey = defaultKey;

	/**
	 * Also loads the encryption key list, which queries every database when the server has
	 * encrypted keys enabled.
	 */
	public ColumnSO(ASConnection conn, String name, TableSO tableSO) {
		super(conn, name);
		_columnState = NEW_COLUMN;
		_tableSO = tableSO;
		_tmpColumnName = getName();
		setupEKList();
	}

	/**
	 * Same setup as the other constructor but without setupEKList, so _eks stays empty and the
	 * encryption fields keep their initial values until setupEKList or refreshTmpVariables runs.
	 */
	public ColumnSO(ASConnection conn, String name, TableSO tableSO,
			boolean valid) {
		super(conn, name);
		_columnState = NEW_COLUMN;
		_tableSO = tableSO;
		_tmpColumnName = getName();
	}

	/**
	 * sp_rename works in the current database under the current user, so both are switched to this
	 * column's database and table owner first; the old name is passed as "table.column". The name
	 * and staged name change only after the command returns without throwing.
	 */
	public void reName(String newName) throws SQLException {
		useDB();
		setUser();
		_conn.executeCommand(SQLs.getString(
				"sp_rename ''{0}'', ''{1}''", _tableSO.getName()
						+ "." + getName(), newName));
		setName(newName);
		_tmpColumnName = newName;
	}

	/**
	 * Stores the caller's array itself, so the setters below write into that same array and the
	 * caller sees those changes.
	 */
	public void load(String[] attribs) throws SQLException {
		_attrib = attribs;
		_columnState = EXISTING_COLUMN;
	}

	/**
	 * The order matters. _tmpBoundDefaultId must be set before getInlineDefaultText runs, because
	 * that method uses it as the syscomments id. _tmpPrimaryKey is not touched here.
	 */
	public void refreshTmpVariables() throws SQLException {
		_tmpColumnName = getName();
		_tmpIdentity = isIdentifier();
		_tmpAllowNulls = allowsNulls();
		_tmpDataType = getDatatype();
		_tmpLength = getLength();
		_tmpPrecision = getPrecision();
		_tmpScale = getNumericScale();
		_tmpXStatus = getXStatus();
		// Reset so that a later create adds no default clause or binding unless the editor chooses
		// one again.
		_tmpDefaultSelection = -1;
		_tmpBoundDefaultId = getBoundDefaultId();
		_tmpBoundRuleId = getBoundRuleId();
		_tmpInlineDefaultText = getInlineDefaultText();
		_tmpDefaultName = getDefaultName();
		_tmpDefaultOwner = getDefaultOwner();
		_tmpRuleName = getRuleName();
		_tmpRuleOwner = getRuleOwner();
		// Reloads the key list and, through setEncryptionKey, resets _tmpEncrypt, _tmpKey and
		// _tmpWithKey from the server.
		setupEKList();
	}

	/**
	 * Finds the server object by the connection's display name and loads keys only when that
	 * server reports encrypted keys as enabled. A SQLException is shown through Support and then
	 * swallowed, so callers continue with whatever _eks holds.
	 */
	public void setupEKList() {
		try {
			if (((ServerSO) ContainerViewBO.getServerBO(
					getConnection().getDisplayName()).getSO())
					.isEncryptedKeyEnabled())
				setEncryptionKeysList();
		} catch (SQLException e) {
			Support.showDetailsError(getClass(), e.getMessage(), e);
		}
	}

	public String getTmpColumnName() {
		return _tmpColumnName;
	}

	public void setTmpColumnName(String tmpColumnName) {
		_tmpColumnName = tmpColumnName;
	}

	public boolean getTmpIdentity() {
		return _tmpIdentity;
	}

	public void setTmpIdentity(boolean tmpIdentity) {
		this._tmpIdentity = tmpIdentity;
	}

	public String getTmpAllowNulls() {
		return _tmpAllowNulls;
	}

	public void setTmpAllowNulls(String tmpAllowNulls) {
		_tmpAllowNulls = tmpAllowNulls;
	}

	public boolean getTmpPrimaryKey() {
		return _tmpPrimaryKey;
	}

	public void setTmpPrimaryKey(boolean tmpPrimaryKey) {
		_tmpPrimaryKey = tmpPrimaryKey;
	}

	public String getTmpDataType() {
		return _tmpDataType;
	}

	public void setTmpDataType(String tmpDataType) {
		_tmpDataType = tmpDataType;
	}

	public String getTmpLength() {
		return _tmpLength;
	}

	public void setTmpLength(String tmpLength) {
		_tmpLength = tmpLength;
	}

	public String getTmpPrecision() {
		return _tmpPrecision;
	}

	public void setTmpPrecision(String tmpPrecision) {
		_tmpPrecision = tmpPrecision;
	}

	public String getTmpScale() {
		return _tmpScale;
	}

	public void setTmpScale(String tmpScale) {
		_tmpScale = tmpScale;
	}

	public void setTmpXStatus(int tmpXStatus) {
		_tmpXStatus = tmpXStatus;
	}

	public int getTmpXStatus() {
		return _tmpXStatus;
	}

	public void setTmpInlineDefaultText(String tmpInlineDefault) {
		_tmpInlineDefaultText = tmpInlineDefault;
	}

	public String getTmpInlineDefaultText() {
		return _tmpInlineDefaultText;
	}

	public String getTmpBoundDefaultId() {
		return _tmpBoundDefaultId;
	}

	public String getTmpBoundRuleId() {
		return _tmpBoundRuleId;
	}

	public void setTmpDefaultSelection(int tmpDefaultSelection) {
		_tmpDefaultSelection = tmpDefaultSelection;
	}

	public int getTmpDefaultSelection() {
		return _tmpDefaultSelection;
	}

	public String getTmpDefaultName() {
		return _tmpDefaultName;
	}

	public void setTmpDefaultName(String tmpDefaultName) {
		_tmpDefaultName = tmpDefaultName;
	}

	public String getTmpDefaultOwner() {
		return _tmpDefaultOwner;
	}

	public void setTmpDefaultOwner(String tmpDefaultOwner) {
		_tmpDefaultOwner = tmpDefaultOwner;
	}

	public String getTmpRuleName() {
		return _tmpRuleName;
	}

	public void setTmpRuleName(String tmpRuleName) {
		_tmpRuleName = tmpRuleName;
	}

	public String getTmpRuleOwner() {
		return _tmpRuleOwner;
	}

	public void setTmpRuleOwner(String tmpRuleOwner) {
		_tmpRuleOwner = tmpRuleOwner;
	}

	/**
	 * Returns null when the type takes neither width nor scale, or when it is a width type with
	 * length "1". For example, char length "10" gives "char(10)", char length "1" gives null (so
	 * getDisplayDatatype shows plain "char"), and numeric with precision 10 and scale 2 gives
	 * "numeric(10,2)". It reads the raw _attrib[3], not getLength.
	 */
	private String getLengthPrecision() {
		String lp = null;
		if (_baseTypes.hasWidthType(_attrib[1]) && !_attrib[3].equals("1"))
			lp = _attrib[1] + "(" + _attrib[3] + ")";
		else if (_baseTypes.hasScaleType(_attrib[1]))
			lp = _attrib[1] + "(" + _attrib[4] + "," + _attrib[5] + ")";
		return lp;
	}

	/**
	 * Builds "alter table db.owner.table add column type" and appends the clauses in this order:
	 * default, nullability or identity, row placement, then encryption. For a varchar of length 30
	 * allowing nulls, with no default and xstatus -1, this produces "alter table db.owner.t add c
	 * varchar(30) null". A rule or default binding follows only after the column exists.
	 */
	public void create() throws SQLException {
		String args1 = "";
		Vector args = new Vector();
		args.addElement(getDatabaseName());
		args.addElement(getTableOwner());
		args.addElement(getTableName());
		args.addElement(getTmpColumnName());
		if (_baseTypes.hasWidthType(_tmpDataType))
			args.addElement(_tmpDataType + "(" + _tmpLength + ")");
		else if (_baseTypes.hasScaleType(_tmpDataType))
			args.addElement(_tmpDataType + "(" + _tmpPrecision + "," + _tmpScale
					+ ")");
		else
			args.addElement(_tmpDataType);
		// With selection 2, _tmpInlineDefaultText must be non-null; an empty string gives "default
		// null" and any other text is placed in the command unquoted.
		if (_tmpDefaultSelection == 2) {
			if (_tmpInlineDefaultText.length() == 0)
				args1 += "default null ";
			else
				args1 += "default " + _tmpInlineDefaultText + " ";
		}

		// identity wins over the allow-nulls choice, so an identity column gets neither "null" nor
		// "not null".
		if (_tmpIdentity)
			args1 += "identity ";
		else if (_tmpAllowNulls.equals(YES))
			args1 += "null ";
		else
			args1 += "not null ";

		if (_tmpXStatus == 0)
			args1 += "in row ";
		else if (_tmpXStatus == 1)
			args1 += "off row ";

		// The encrypt clause is considered only when the server reports encrypted keys enabled;
		// with a key, the clause ends "with " plus the staged key label as the last part of the
		// command.
		if (((ServerSO) ContainerViewBO.getServerBO(
				getConnection().getDisplayName()).getSO())
				.isEncryptedKeyEnabled())
			if (getTmpEncrypt()) {
				args1 += "encrypt ";
				if (getTmpWithKey())
					args1 += "with " + getTmpKey();
			}
		// The pattern ends with a space after {4}, which keeps the type apart from the clauses
		// appended in args1.
		String[] svr_args = (String[]) args.toArray(new String[args.size()]);
		_conn.executeCommand(SQLs.getString(
				"alter table {0}.{1}.{2} add {3} {4} ", svr_args)
				+ args1);
		// Uses the staged rule name and owner, which getRules also fills when it finds the
		// currently bound rule.
		if (_tmpRuleName != null) {
			bindRule(_tmpRuleName, _tmpRuleOwner);
		}
		if (_tmpDefaultSelection == 1)
			bindDefault(_tmpDefaultName, _tmpDefaultOwner);
		// Reached only if every command above succeeded; if any throws, the committed name stays
		// as it was.
		setName(getTmpColumnName());
	}

	/**
	 * Identifies the column by its staged name and leaves _columnState unchanged.
	 */
	public void remove() throws SQLException {
		String[] args = new String[] { getDatabaseName(), getTableOwner(),
				getTableName(), getTmpColumnName() };
		_conn.executeCommand(SQLs.getString(
				"alter table {0}.{1}.{2} drop {3}", args));
	}

	/**
	 * Chooses one of three modify forms by type category, then updates the cached datatype, length
	 * or precision and scale, and the nulls flag to match. It returns true whenever no exception
	 * is thrown.
	 */
	public boolean alterDatatypeNullOrNotNull(boolean null_or_notnull,
			String datatype, String length_precision, String scale)
			throws SQLException {
		String null_notnull = "";
		String[] args;
		if (null_or_notnull)
			null_notnull += "null";
		else
			null_notnull += "not null";
		if (_baseTypes.hasWidthType(datatype)) {
			args = new String[] { getDatabaseName(), getTableOwner(),
					getTableName(), getTmpColumnName(), datatype,
					length_precision, null_notnull };
			_conn.executeCommand(SQLs.getString(
					"alter table {0}.{1}.{2} modify {3} {4} ( {5} ) {6}",
					args));
			setDatatype(datatype);
			// Converts characters to stored bytes, so "10" is stored as "20". A length_precision
			// that is not an integer throws NumberFormatException here, after the server command
			// has already run.
			if (datatype.equals("unichar") || datatype.equals("univarchar"))
				setLength(Integer.parseInt(length_precision) * CONST_UNICHARSIZE + "");
			else
				setLength(length_precision);
		} else if (_baseTypes.hasScaleType(datatype)) {
			args = new String[] { getDatabaseName(), getTableOwner(),
					getTableName(), getTmpColumnName(), datatype,
					length_precision, scale, null_notnull };
			_conn.executeCommand(SQLs.getString(
					"alter table {0}.{1}.{2} modify {3} {4} ( {5},{6} ) {7}",
					args));
			setDatatype(datatype);
			setPrecision(length_precision);
			setNumericScale(scale);
		} else {
			args = new String[] { getDatabaseName(), getTableOwner(),
					getTableName(), getTmpColumnName(), datatype, null_notnull };
			_conn.executeCommand(SQLs.getString(
					"alter table {0}.{1}.{2} modify {3} {4} {5}", args));
			setDatatype(datatype);
		}
		// The catalog "Y"/"N" flag is stored here, matching what allowsNulls compares
		// against.
		if (null_or_notnull) {
			setAllowNulls("Y");
		} else {
			setAllowNulls("N");
		}
		return true;
	}

	/**
	 * Both a non-numeric value and a null at _attrib[13] end in NumberFormatException, so either
	 * one yields -1.
	 */
	public int getXStatus() {
		int xStatus = -1;
		try {
			xStatus = new Integer(_attrib[13]).intValue();
		} catch (NumberFormatException exception) {
			xStatus = -1;
		}
		return xStatus;
	}

	/**
	 * Integer division, so a stored length of 21 bytes reports "10"; any other type returns the
	 * stored text unchanged, even if it is null.
	 */
	public String getLength() {
		String datatype = getDatatype();
		if (datatype != null
				&& (datatype.equals("unichar") || datatype
						.equals("univarchar"))) {
			int length = Integer.parseInt(_attrib[3]);
			return length / CONST_UNICHARSIZE + "";
		}
		return _attrib[3];
	}

	public void setLength(String length) {
		_attrib[3] = length;
	}

	/**
	 * Stores into _attrib[4], the slot getPrecision reads.
	 */
	public void setPrecision(String scale) {
		_attrib[4] = scale;
	}

	public String getPrecision() {
		return _attrib[4];
	}

	public String getDatatype() {
		return _attrib[1];
	}

	public String getDisplayDatatype() {
		String datatype = getLengthPrecision();
		return (datatype == null ? getDatatype() : datatype);
	}

	public void setDatatype(String datatype) {
		_attrib[1] = datatype;
	}

	public void setStatus(String statusint) {
		_attrib[8] = statusint;
	}

	/**
	 * A non-numeric or null _attrib[8] throws NumberFormatException, which also breaks
	 * isIdentifier and setIdentifier.
	 */
	int getStatus() {
		return new Integer(_attrib[8]).intValue();
	}

	public String getNumericScale() {
		return _attrib[5];
	}

	public void setNumericScale(String scale) {
		_attrib[5] = scale;
	}

	public String getID() {
		return _attrib[11];
	}

	public String getOwner() {
		return getTableOwner();
	}

	public void setAllowNulls(String allowNulls) {
		_attrib[2] = allowNulls;
	}

	/**
	 * Only the exact text "Y" yields the localized yes; "y", "N" or anything else gives no, and a
	 * null slot throws.
	 */
	public String allowsNulls() {
		return (_attrib[2].equals("Y") ? MessageText.getString("MSG_YES")
				: MessageText.getString("MSG_NO"));
	}

	/**
	 * True for any value other than the exact text "0".
	 */
	public boolean isJava() {
		return (!_attrib[9].equals("0"));
	}

	boolean isIdentifier() {
		return ((getStatus() & SYBCOL_IDENTIFIER) != 0);
	}

	/**
	 * Sets the identity bit only in the cached status text and sends nothing to the server; for
	 * example, status "8" becomes "136".
	 */
	public void setIdentifier() {
		int status = getStatus() | SYBCOL_IDENTIFIER;
		setStatus(new Integer(status).toString());
	}

	public String getBoundRuleId() {
		return _attrib[6];
	}

	public String getBoundDefaultId() {
		return _attrib[7];
	}

	public String getRuleName() {
		return _sRuleName;
	}

	public void setRuleName(String ruleName) {
		_sRuleName = ruleName;
	}

	public String getDefaultName() {
		return _sDefaultName;
	}

	public void setDefaultName(String defaultName) {
		_sDefaultName = defaultName;
	}

	public String getRuleOwner() {
		return _sRuleOwner;
	}

	public void setRuleOwner(String ruleOwner) {
		_sRuleOwner = ruleOwner;
	}

	public String getDefaultOwner() {
		return _sDefaultOwner;
	}

	public void setDefaultOwner(String defaultOwner) {
		_sDefaultOwner = defaultOwner;
	}

	/**
	 * Queries syscomments only when no named default is known and the bound default id is not "0".
	 * If several rows come back, text ends up as the last one. Text starting with "default" or
	 * "DEFAULT" has those seven characters removed and is trimmed, so "DEFAULT 0" gives "0". Any
	 * other text gives null.
	 */
	public String getInlineDefaultText() throws SQLException {
		if (_sInlineDefaultText != null)
			return _sInlineDefaultText;
		if (getDefaultName() == null && !_tmpBoundDefaultId.equals("0")) {
			_rset.open(SQLs.getString(
					"select TEXT=C.text from {0}.dbo.syscomments C where C.id={1}",
					getDatabaseName(), _tmpBoundDefaultId));
			String text = "";
			while (_rset.getNextRow()) {
				text = _rset.getColumnString(1);
			}
			_rset.close();
			if (text.startsWith("default") || text.startsWith("DEFAULT"))
				_sInlineDefaultText = text.substring(7).trim();
			else
				_sInlineDefaultText = null;
		} else {
			_sInlineDefaultText = null;
		}
		return _sInlineDefaultText;
	}

	/**
	 * Lists every rule object in the database whose sysprocedures status lacks the 4096 bit, as
	 * "name ( owner )". As a side effect, when a row's id matches the bound rule id, it sets both
	 * the committed and staged rule name and owner, so those names are known only after this
	 * method has run once.
	 */
	public Vector getRules() throws SQLException {
		if (_vRules != null)
			return _vRules;
		_rset
				.open(SQLs
						.getString(
								"select NAME=O.name, OBJECT_ID=O.id, OWNER=U.name, CREATION_DATE=convert(datetime, O.crdate) from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysprocedures P where O.uid = U.uid and O.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and O.type = ''R''",
								getDatabaseName()));
		_vRules = new Vector();
		while (_rset.getNextRow()) {
			String ruleName = _rset.getColumnString(1);
			String owner = _rset.getColumnString(3);
			String objectId = _rset.getColumnString(2);
			_vRules.addElement(ruleName + " ( " + owner + " )");
			// Compares the object id as text, so "42" matches only an id rendered exactly as "42".
			if (!_tmpBoundRuleId.equals("0")
					&& _rset.getColumnString(2).equals(_tmpBoundRuleId)) {
				setRuleName(ruleName);
				setRuleOwner(owner);
				_tmpRuleName = ruleName;
				_tmpRuleOwner = owner;
			}
		}
		_rset.close();
		return _vRules;
	}

	/**
	 * Same scan as getRules, but for default objects (type D). A match on the bound default id
	 * fills the committed and staged default name and owner.
	 */
	public Vector getDefaults() throws SQLException {
		if (_vDefaults != null)
			return _vDefaults;
		_rset
				.open(SQLs
						.getString(
								"select NAME=O.name, OBJECT_ID=O.id, OWNER=U.name, CREATION_DATE=convert(datetime, O.crdate) from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysprocedures P  where O.uid = U.uid and O.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and O.type = ''D''",
								getDatabaseName()));
		_vDefaults = new Vector();
		while (_rset.getNextRow()) {
			String defaultName = _rset.getColumnString(1);
			String owner = _rset.getColumnString(3);
			String objectId = _rset.getColumnString(2);
			_vDefaults.addElement(defaultName + " ( " + owner + " )");
			if (!_tmpBoundDefaultId.equals("0")
					&& _rset.getColumnString(2).equals(_tmpBoundDefaultId)) {
				setDefaultName(defaultName);
				setDefaultOwner(owner);
				_tmpDefaultName = defaultName;
				_tmpDefaultOwner = owner;
			}
		}
		_rset.close();
		return _vDefaults;
	}

	/**
	 * Returns an empty vector when the column has no id. Otherwise it fetches check-constraint
	 * rules (4096 bit set) tied to this table, either at table level (colid 0) or on this column.
	 * Each element is a vector of name, owner and text.
	 */
	public Vector getCheckConstraints() throws SQLException {
		Vector vconstraints = new Vector();
		if (getID() == null)
			return vconstraints;
		_rset
				.open(SQLs
						.getString(
								"select NAME=O.name, OWNER=U.name, TEXT=(Select C.text from {0}.dbo.syscomments C where C.id= O.id) from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysprocedures P, {0}.dbo.sysconstraints CON where O.uid = U.uid and O.id = P.id and O.id = CON.constrid and CON.tableid = {1} and (CON.colid = 0 or CON.colid = {2}) and P.sequence = 0 and P.status & 4096 = 4096 and O.type = ''R''",
								getDatabaseName(), getTableObjectID(), getID()));

		while (_rset.getNextRow()) {
			String scriptName = _rset.getColumnString(1);
			String scriptOwner = _rset.getColumnString(2);
			String scriptText = _rset.getColumnString(3);
			// Splits on whitespace and punctuation and keeps the constraint only if one token
			// equals the staged column name exactly and case-sensitively. For example, "check (qty
			// > 0)" yields the tokens check, qty and 0, which matches column "qty" but not "QTY".
			StringTokenizer st = new StringTokenizer(scriptText,
					" \t\n\r\f()<>=+-*/~!@%^&(){}[]|:;'\",.?");
			boolean bContains = false;
			while (st.hasMoreElements()) {
				String checkColumn = st.nextToken();
				if (getTmpColumnName().equals(checkColumn)) {
					bContains = true;
					break;
				}
			}
			if (bContains) {
				Vector constraint = new Vector();
				constraint.addElement(scriptName);
				constraint.addElement(scriptOwner);
				constraint.addElement(scriptText);
				vconstraints.addElement(constraint);
			}
		}
		return vconstraints;
	}

	/**
	 * Expects a vector shaped like the elements of getCheckConstraints, using the name at 0 and
	 * the owner at 1; the user is switched to the constraint's owner, not the table owner, before
	 * the drop.
	 */
	public void removeCheckConstraint(Vector constraint) throws SQLException {
		String scriptName = (String) constraint.elementAt(0);
		String owner = (String) constraint.elementAt(1);
		useDB(getDatabaseName());
		setUser(owner);
		String[] args = new String[] { getDatabaseName(), getTableOwner(),
				getTableName(), scriptName };
		_conn.executeCommand(SQLs.getString(
				"alter table {0}.{1}.{2} drop constraint {3}", args));
	}

	/**
	 * Sends the replace command with null as the value, and afterwards the cache holds null, so
	 * the next getInlineDefaultText call goes back to the server.
	 */
	public void removeInlineDefault() throws SQLException {
		addInlineDefault(null);
	}

	/**
	 * The value is placed in the command unquoted, so a string default must include its own
	 * quotes; after success the cache holds the value as given.
	 */
	public void addInlineDefault(String default_value) throws SQLException {
		String[] args = new String[] { getDatabaseName(), getTableOwner(),
				getTableName(), getTmpColumnName(), default_value };
		_conn.executeCommand(SQLs.getString(
				"alter table {0}.{1}.{2} replace {3} default {4}", args));
		_sInlineDefaultText = default_value;
	}

	/**
	 * Runs sp_bindefault with "owner.default" and "table.column" after switching to the column's
	 * database and the table owner. Only the committed name and owner are updated, not the staged
	 * ones.
	 */
	public void bindDefault(String defaultName, String defaultOwner)
			throws SQLException {
		useDB();
		setUser();
		String[] args = new String[] { defaultOwner, defaultName,
				getTableName(), getTmpColumnName() };
		_conn.executeCommand(SQLs.getString(
				"sp_bindefault ''{0}.{1}'', ''{2}.{3}''", args));
		setDefaultOwner(defaultOwner);
		setDefaultName(defaultName);
	}

	/**
	 * Clears the committed default name and owner to null once the server command succeeds.
	 */
	public void unbindDefault() throws SQLException {
		useDB();
		setUser();
		_conn.executeCommand(SQLs.getString("sp_unbindefault ''{0}.{1}''",
				getTableName(), getTmpColumnName()));
		setDefaultOwner(null);
		setDefaultName(null);
	}

	/**
	 * Same flow as bindDefault but with sp_bindrule; updates only the committed rule name and
	 * owner.
	 */
	public void bindRule(String ruleName, String ruleOwner) throws SQLException {
		useDB();
		setUser();
		String[] args = new String[] { ruleOwner, ruleName, getTableName(),
				getTmpColumnName() };
		_conn.executeCommand(SQLs.getString(
				"sp_bindrule ''{0}.{1}'', ''{2}.{3}''", args));
		setRuleOwner(ruleOwner);
		setRuleName(ruleName);
	}

	/**
	 * Clears the committed rule name and owner to null once sp_unbindrule succeeds.
	 */
	public void unbindRule() throws SQLException {
		useDB();
		setUser();
		_conn.executeCommand(SQLs.getString("sp_unbindrule ''{0}.{1}''",
				getTableName(), getTmpColumnName()));
		setRuleOwner(null);
		setRuleName(null);
	}

	/**
	 * Takes the text after the first "(" and drops the last character, so "check (qty > 0)" gives
	 * "qty > 0". With no "(", indexOf returns -1 and the whole text minus its last character is
	 * returned; an empty argument throws StringIndexOutOfBoundsException.
	 */
	public String getConstraintSearchCondition(String text_value) {
		String value = text_value.substring(text_value.indexOf("(") + 1);
		value.trim();
		value = value.substring(0, value.length() - 1);
		return value;
	}

	/**
	 * Checks the staged name against the table's current primary key list; a null list counts as
	 * not in the key.
	 */
	public boolean isInPrimaryKey() throws SQLException {
		Vector _vTmpPrimaryKeys = _tableSO.getPrimaryKeyColumns();
		if (_vTmpPrimaryKeys != null
				&& _vTmpPrimaryKeys.contains(getTmpColumnName()))
			return true;
		return false;
	}

	/**
	 * Stages the change on the TableSO only; no command is sent from here.
	 */
	public void setPrimaryKey() throws SQLException {
		_tableSO.addTmpPrimaryKeys(getTmpColumnName());
	}

	public void unSetPrimaryKey() throws SQLException {
		_tableSO.deleteTmpPrimaryKeys(getTmpColumnName());
	}

	public boolean defaultAllowNull() {
		return _tableSO.getDatabaseSO().getOption("DB_OP_ALLOW_NULLS");
	}

	/**
	 * The three values an editor row shows: name, type with length or precision, and localized
	 * allows-nulls text.
	 */
	public Object[] getAttributes() {
		return new String[] { getName(), getDisplayDatatype(), allowsNulls() };
	}

	public TableSO getTableSO() {
		return _tableSO;
	}

	private String getTableObjectID() {
		return _tableSO.getTableObjectID();
	}

	public String getTableName() {
		return _tableSO.getName();
	}

	public String getTableOwner() {
		return _tableSO.getOwner();
	}

	public String getDatabaseName() {
		return _tableSO.getDatabaseSO().getName();
	}

	/**
	 * Switches the connection's current database to this column's database; later commands on the
	 * same connection run there until it is switched again.
	 */
	private void useDB() throws SQLException {
		useDB(getDatabaseName());
	}

	private void setUser(String owner) throws SQLException {
		Utility.setUser(getConnection(), owner);
	}

	/**
	 * Makes the table owner the acting user, which the sp_ procedures and sp_rename calls rely on.
	 */
	private void setUser() throws SQLException {
		Utility.setUser(getConnection(), getTableOwner());
	}

	public int getColumnState() {
		return _columnState;
	}

	/**
	 * Rejects any value outside the five state constants, returning false and leaving the state
	 * unchanged.
	 */
	public boolean setColumnState(int state) {
		switch (state) {
		case NEW_COLUMN:
		case EXISTING_COLUMN:
		case DELETED_COLUMN:
		case EDITED_COLUMN:
		case SKIPPED_COLUMN:
			_columnState = state;
			return true;
		default:
			return false;
		}
	}

	/**
	 * Each entry is a two-element String array holding a name and a kind: "0" for the base types
	 * _baseTypes lists for the database, then "1" for user-defined types. Both come from the
	 * passed database, which can differ from this column's database.
	 */
	public Vector getSysUserDataType(DatabaseBO databaseBO) throws SQLException {
		Vector vUserDatatypes = new Vector();
		DatabaseSO databaseSO = (DatabaseSO) databaseBO.getSO();
		Vector vDomainDatatypes = _baseTypes
				.getAllDomainTypes(databaseSO.getName());
		for (int i = 0; i < vDomainDatatypes.size(); i++) {
			String strDomainType = (String) vDomainDatatypes.elementAt(i);
			String[] item = new String[2];
			item[0] = strDomainType;
			item[1] = "0";
			vUserDatatypes.add(item);
		}
		List list = new UserTypesCtrSO(getConnection(), (DatabaseSO) databaseBO
				.getSO()).open(1);
		if (list != null && list.size() > 0) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				UserTypeSO typeSO = (UserTypeSO) it.next();
				String name = typeSO.getName();
				String[] item = new String[2];
				item[0] = name;
				item[1] = "1";
				vUserDatatypes.add(item);
			}
		}
		return vUserDatatypes;
	}

	/**
	 * Entries carry kind "2". The version check is a String.compareTo, so it is lexicographic
	 * ("15.7" passes). It also needs a non-null Java objects container on the database.
	 */
	public Vector getJavaDataType(DatabaseBO databaseBO) throws SQLException {
		Vector vJavaDatatypes = new Vector();
		if (_conn.getServerVersion().compareTo("12.0") >= 0) {
			if (databaseBO.getJavaObjectsCtrBO() != null) {
				List list = new JavaClassesCtrSO(getConnection(),
						(DatabaseSO) databaseBO.getSO())
						.open(1);
				if (list != null && list.size() > 0) {
					Iterator it = list.iterator();
					while (it.hasNext()) {
						JavaClassSO classSO = (JavaClassSO) it.next();
						String name = classSO.getName();
						String[] item = new String[2];
						item[0] = name;
						item[1] = "2";
						vJavaDatatypes.add(item);
					}
				}
			}
		}
		return vJavaDatatypes;
	}

	/**
	 * Return the element at index [14] from the _attrib array
	 * 
	 * @return String
	 */
	public String getOrder() {
		return _attrib[14];
	}

	/**
	 * Returns the display type of the object.
	 * 
	 * @return String
	 */
	public String getDisplayType() {
		return MessageText.getString("MSG_COLUMN_TYPE");
	}

	/**
	 * Builds one permission object per user, per group (twice, for two lists) and one for public.
	 * Each object folds the table's column permission rows for that principal: a row counts when
	 * its column is this column's committed name or "all" (any case) and its grantee is the
	 * principal. The bits are select 1, update 8, references 32 and decrypt 128. A grant sets the
	 * bit in the action value, and a grantable grant also sets it in the option value.
	 */
	public void setPermissionLists(boolean is_ase_15_7_or_high_version)
			throws SQLException {

		// One of these two values is passed to setChoiceOfCol on each user, group and role
		// permission; the public permission does not receive it.
		final int grantee_column_index = 41;
		final int grantee_column_index_157 = 169;
		final int TABLE_COL_OWNEWR = 0;
		final int TABLE_COL_GRANTEE = 1;
		final int TABLE_COL_ACTION = 2;
		final int TABLE_COL_ACTION_PERM = 3;
		final int TABLE_COL_GRANTOR = 4;
		final int TABLE_COL_COLUMN = 5;
		final int TABLE_COL_GRANTABLE = 6;
		String grantee;
		String action;
		String owner_name;
		String column_name;
		boolean grantable;
		int status = grantee_column_index;

		if (is_ase_15_7_or_high_version)
			status = grantee_column_index_157;

		_userPermissionList = new Vector();
		_groupPermissionList = new Vector();
		_grouplistPermissionList = new Vector();
		_publicPermissionList = new Vector();

		// user list

		boolean select_privs_revoked, update_privs_revoked, references_privs_revoked;
		int grant_action_value, grant_option_value;
		// Selects non-group users other than uid 1, sorted by name; the second column is u.gid,
		// and that value is what setIdentity receives as the id.
		getRSet()
				.open(
						SQLs
								.getString(
										"select u.name, u.gid  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid order by 1 ",
										getDatabaseName()));
		while (getRSet().getNextRow()) {
			Vector tableColsPermission;
			select_privs_revoked = false;
			update_privs_revoked = false;
			references_privs_revoked = false;
			grant_action_value = 0;
			grant_option_value = 0;
			owner_name = getRSet().getColumnString(1);
			int grant_uid = Integer.parseInt(getRSet().getColumnString(2));
			tableColsPermission = Utility.getColsPermission(_conn,
					getDatabaseName(), getTableOwner() + "." + getTableName(),
					owner_name);
			boolean dec_priv = false;
			for (int i = 0; i < tableColsPermission.size(); i++) {
				Vector tableColPermVec = (Vector) tableColsPermission
						.elementAt(i);
				grantee = (String) tableColPermVec
						.elementAt(TABLE_COL_GRANTEE);
				column_name = (String) tableColPermVec
						.elementAt(TABLE_COL_COLUMN);
				String grantor_name = (String) tableColPermVec
						.elementAt(TABLE_COL_OWNEWR);
				action = (String) tableColPermVec.elementAt(TABLE_COL_ACTION);
				// Boolean.valueOf yields true only for "true" in any case; any other text, or
				// null, counts as not grantable.
				grantable = Boolean
						.valueOf(
								(String) tableColPermVec
										.elementAt(TABLE_COL_GRANTABLE))
						.booleanValue();
				String grantee_action = (String) tableColPermVec
						.elementAt(TABLE_COL_ACTION_PERM);
				if ((column_name.equals(getName()) || column_name
						.equalsIgnoreCase("all"))
						&& grantee.equals(owner_name)) {
					// Worked example: a grantable select grant plus a plain update grant give an
					// action value of 1|8 = 9 and an option value of 1. A revoke row sets only the
					// matching revoked flag and leaves the bits alone.
					if (grantee_action.equals("select")) {
						if (action.equals("grant")) {
							grant_action_value |= 1;
							if (grantable)
								grant_option_value |= 1;
						} else if (action.equals("revoke"))
							select_privs_revoked = true;
					} else if (grantee_action.equals("update")) {
						if (action.equals("grant")) {
							grant_action_value |= 8;
							if (grantable)
								grant_option_value |= 8;
						} else if (action.equals("revoke"))
							update_privs_revoked = true;
					} else if (grantee_action.equals("references")) {
						if (action.equals("grant")) {
							grant_action_value |= 32;
							if (grantable)
								grant_option_value |= 32;
						} else if (action.equals("revoke"))
							references_privs_revoked = true;
					} else if (grantee_action.equals("decrypt")) {
						if (action.equals("grant")) {
							grant_action_value |= 128;
							if (grantable) {
								grant_option_value |= 128;
							}
						} else if (action.equals("revoke"))
							dec_priv = true;
					}
				}
			}
			UserPermission userPerm = new UserPermission(grant_action_value,
					true, grant_option_value);
			userPerm.setIdentity(owner_name, grant_uid);

			// Set the revoke true flags if necessary
			userPerm.initializeSelectRevoke(select_privs_revoked);
			userPerm.initializeUpdateRevoke(update_privs_revoked);
			userPerm.initializeReferenceRevoke(references_privs_revoked);
			userPerm.initializeDecryptRevoke(dec_priv);
			userPerm.setChoiceOfCol(status);

			_userPermissionList.addElement(userPerm);
		}
		getRSet().close();

		// group list
		getRSet()
				.open(
						SQLs
								.getString(
										"select u.name, u.gid  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ",
										getDatabaseName()));
		while (getRSet().getNextRow()) {
			Vector tableColsPermission;
			select_privs_revoked = false;
			update_privs_revoked = false;
			references_privs_revoked = false;
			grant_action_value = 0;
			grant_option_value = 0;
			owner_name = getRSet().getColumnString(1);
			int grant_uid = Integer.parseInt(getRSet().getColumnString(2));
			tableColsPermission = Utility.getColsPermission(_conn,
					getDatabaseName(), getTableOwner() + "." + getTableName(),
					owner_name);
			boolean dec_priv = false;
			for (int i = 0; i < tableColsPermission.size(); i++) {
				Vector tableColPermVec = (Vector) tableColsPermission
						.elementAt(i);
				grantee = (String) tableColPermVec
						.elementAt(TABLE_COL_GRANTEE);
				column_name = (String) tableColPermVec
						.elementAt(TABLE_COL_COLUMN);
				String grantor_name = (String) tableColPermVec
						.elementAt(TABLE_COL_OWNEWR);
				action = (String) tableColPermVec.elementAt(TABLE_COL_ACTION);
				grantable = Boolean
						.valueOf(
								(String) tableColPermVec
										.elementAt(TABLE_COL_GRANTABLE))
						.booleanValue();
				String grantee_action = (String) tableColPermVec
						.elementAt(TABLE_COL_ACTION_PERM);
				if ((column_name.equals(getName()) || column_name
						.equalsIgnoreCase("all"))
						&& grantee.equals(owner_name)) {
					if (grantee_action.equals("select")) {
						if (action.equals("grant")) {
							grant_action_value |= 1;
							if (grantable)
								grant_option_value |= 1;
						} else if (action.equals("revoke"))
							select_privs_revoked = true;
					} else if (grantee_action.equals("update")) {
						if (action.equals("grant")) {
							grant_action_value |= 8;
							if (grantable)
								grant_option_value |= 8;
						} else if (action.equals("revoke"))
							update_privs_revoked = true;
					} else if (grantee_action.equals("references")) {
						if (action.equals("grant")) {
							grant_action_value |= 32;
							if (grantable)
								grant_option_value |= 32;
						} else if (action.equals("revoke"))
							references_privs_revoked = true;
					} else if (grantee_action.equals("decrypt")) {
						if (action.equals("grant")) {
							grant_action_value |= 128;
							if (grantable) {
								grant_option_value |= 128;
							}
						} else if (action.equals("revoke"))
							dec_priv = true;
					}
				}
			}
			GroupPermission groupPerm = new GroupPermission(grant_action_value,
					true, grant_option_value);
			groupPerm.setIdentity(owner_name, grant_uid);
			// Set the revoke true flags if necessary
			groupPerm.initializeSelectRevoke(select_privs_revoked);
			groupPerm.initializeUpdateRevoke(update_privs_revoked);
			groupPerm.initializeReferenceRevoke(references_privs_revoked);
			groupPerm.initializeDecryptRevoke(dec_priv);
			groupPerm.setChoiceOfCol(status);

			_groupPermissionList.addElement(groupPerm);

			// A second object with identical values goes into the group-list vector, so changing
			// an entry in one list does not change the other.
			groupPerm = new GroupPermission(grant_action_value, true,
					grant_option_value);
			groupPerm.setIdentity(owner_name, grant_uid);
			// Set the revoke true flags if necessary
			groupPerm.initializeSelectRevoke(select_privs_revoked);
			groupPerm.initializeUpdateRevoke(update_privs_revoked);
			groupPerm.initializeReferenceRevoke(references_privs_revoked);
			groupPerm.initializeDecryptRevoke(dec_priv);
			groupPerm.setChoiceOfCol(status);
			_grouplistPermissionList.addElement(groupPerm);
		}
		getRSet().close();
		// this is for PUBLIC
		select_privs_revoked = false;
		update_privs_revoked = false;
		references_privs_revoked = false;
		grant_action_value = 0;
		grant_option_value = 0;
		owner_name = "public";
		// The public entry is identified by the table's object id parsed as an int; a non-numeric
		// id throws NumberFormatException.
		int grant_uid = Integer.parseInt(getTableObjectID());
		Vector tableColsPermission = Utility.getColsPermission(_conn,
				getDatabaseName(), getTableOwner() + "." + getTableName(),
				owner_name);
		boolean dec_priv = false;
		for (int i = 0; i < tableColsPermission.size(); i++) {
			Vector tableColPermVec = (Vector) tableColsPermission.elementAt(i);
			grantee = (String) tableColPermVec.elementAt(TABLE_COL_GRANTEE);
			column_name = (String) tableColPermVec.elementAt(TABLE_COL_COLUMN);
			String grantor_name = (String) tableColPermVec
					.elementAt(TABLE_COL_OWNEWR);
			action = (String) tableColPermVec.elementAt(TABLE_COL_ACTION);
			grantable = Boolean
					.valueOf(
							(String) tableColPermVec
									.elementAt(TABLE_COL_GRANTABLE))
					.booleanValue();
			String grantee_action = (String) tableColPermVec
					.elementAt(TABLE_COL_ACTION_PERM);
			if (column_name.equals(getName())
					|| column_name.equalsIgnoreCase("all")) {
				// owner_name is "public" here, so a row granted to public passes both this test
				// and the one below, and the same bits are OR-ed twice; OR-ing again leaves the
				// values unchanged, so 1|1 is still 1.
				if (grantee.equals(owner_name)) {
					if (grantee_action.equals("select")) {
						if (action.equals("grant")) {
							grant_action_value |= 1;
							if (grantable)
								grant_option_value |= 1;
						} else if (action.equals("revoke"))
							select_privs_revoked = true;
					} else if (grantee_action.equals("update")) {
						if (action.equals("grant")) {
							grant_action_value |= 8;
							if (grantable)
								grant_option_value |= 8;
						} else if (action.equals("revoke"))
							update_privs_revoked = true;
					} else if (grantee_action.equals("references")) {
						if (action.equals("grant")) {
							grant_action_value |= 32;
							if (grantable)
								grant_option_value |= 32;
						} else if (action.equals("revoke"))
							references_privs_revoked = true;
					} else if (grantee_action.equals("decrypt")) {
						if (action.equals("grant")) {
							grant_action_value |= 128;
							if (grantable) {
								grant_option_value |= 128;
							}
						} else if (action.equals("revoke"))
							dec_priv = true;
					}
				}
				if (grantee.equals("public")) {
					if (grantee_action.equals("select")) {
						if (action.equals("grant")) {
							grant_action_value |= 1;
							if (grantable)
								grant_option_value |= 1;
						} else if (action.equals("revoke"))
							select_privs_revoked = true;
					} else if (grantee_action.equals("update")) {
						if (action.equals("grant")) {
							grant_action_value |= 8;
							if (grantable)
								grant_option_value |= 8;
						} else if (action.equals("revoke"))
							update_privs_revoked = true;
					} else if (grantee_action.equals("references")) {
						if (action.equals("grant")) {
							grant_action_value |= 32;
							if (grantable)
								grant_option_value |= 32;
						} else if (action.equals("revoke"))
							references_privs_revoked = true;
					} else if (grantee_action.equals("decrypt")) {
						if (action.equals("grant")) {
							grant_action_value |= 128;
							if (grantable) {
								grant_option_value |= 128;
							}
						} else if (action.equals("revoke"))
							dec_priv = true;
					}
				}
			}
		}
		PublicPermission publicPerm = new PublicPermission(grant_action_value,
				true, grant_option_value);
		publicPerm.setIdentity("public", grant_uid);
		// Set the revoke true flags if necessary
		publicPerm.initializeSelectRevoke(select_privs_revoked);
		publicPerm.initializeUpdateRevoke(update_privs_revoked);
		publicPerm.initializeReferenceRevoke(references_privs_revoked);
		publicPerm.initializeDecryptRevoke(dec_priv);
		_publicPermissionList.addElement(publicPerm);
		getRSet().close();
	}

	/**
	 * Rebuilds only the role list. For each server role, it looks up the role id with role_id and
	 * folds that role's column permission rows with the same bit rules as setPermissionLists.
	 */
	public void setRolePermissionLists(boolean is_ase_15_7_or_high_version)
			throws SQLException {
		final int grantee_column_index = 41;
		final int grantee_column_index_157 = 169;
		final int TABLE_COL_OWNEWR = 0;
		final int TABLE_COL_GRANTEE = 1;
		final int TABLE_COL_ACTION = 2;
		final int TABLE_COL_ACTION_PERM = 3;
		final int TABLE_COL_GRANTOR = 4;
		final int TABLE_COL_COLUMN = 5;
		final int TABLE_COL_GRANTABLE = 6;
		String grantee;
		String action;
		String owner_name;
		String column_name;
		boolean grantable;
		int status = grantee_column_index;

		if (is_ase_15_7_or_high_version)
			status = grantee_column_index_157;

		_rolePermissionList = new Vector();

		boolean select_privs_revoked, update_privs_revoked, references_privs_revoked, dec_priv;
		int grant_action_value, grant_option_value;
		// this is for role list
		for (Object role : Utility.getRoleInServer(getConnection())) {
			String roleName = role.toString();
			getRSet().open(
					SQLs.getString("select ''{0}'', role_id(''{0}'')", roleName));
			while (getRSet().getNextRow()) {
				select_privs_revoked = false;
				update_privs_revoked = false;
				references_privs_revoked = false;
				dec_priv = false;
				grant_action_value = 0;
				grant_option_value = 0;
				owner_name = getRSet().getColumnString(1);
				int grant_uid = Integer.parseInt(getRSet().getColumnString(2));
				Vector tableColsPermission = Utility.getColsPermission(_conn,
						getDatabaseName(), getTableOwner() + "." + getTableName(),
						owner_name);

				for (int i = 0; i < tableColsPermission.size(); i++) {
					Vector tableColPermVec = (Vector) tableColsPermission
							.elementAt(i);
					grantee = (String) tableColPermVec
							.elementAt(TABLE_COL_GRANTEE);
					column_name = (String) tableColPermVec
							.elementAt(TABLE_COL_COLUMN);
					String grantor_name = (String) tableColPermVec
							.elementAt(TABLE_COL_OWNEWR);
					action = (String) tableColPermVec.elementAt(TABLE_COL_ACTION);
					grantable = Boolean
							.valueOf((String) tableColPermVec
									.elementAt(TABLE_COL_GRANTABLE)).booleanValue();
					String grantee_action = (String) tableColPermVec
							.elementAt(TABLE_COL_ACTION_PERM);

					if ((column_name.equals(getName()) || (column_name
							.equalsIgnoreCase("all")))
							&& grantee.equals(owner_name)) {

						if (grantee_action.equals("select")) {
							if (action.equals("grant")) {
								grant_action_value |= 1;
								if (grantable)
									grant_option_value |= 1;
							} else if (action.equals("revoke")) {
								select_privs_revoked = true;
							}
						} else if (grantee_action.equals("update")) {
							if (action.equals("grant")) {
								grant_action_value |= 8;
								if (grantable)
									grant_option_value |= 8;
							} else if (action.equals("revoke")) {
								update_privs_revoked = true;
							}
						} else if (grantee_action.equals("references")) {
							if (action.equals("grant")) {
								grant_action_value |= 32;
								if (grantable)
									grant_option_value |= 32;
							} else if (action.equals("revoke")) {
								references_privs_revoked = true;
							}
						} else if (grantee_action.equals("decrypt")) {
							if (action.equals("grant")) {
								grant_action_value |= 128;
								if (grantable) {
									grant_option_value |= 128;
								}
							} else if (action.equals("revoke"))
								dec_priv = true;
						}
					}
				}
				RolePermission rolePerm = new RolePermission(
						grant_action_value, true, grant_option_value);
				rolePerm.setIdentity(owner_name, grant_uid);

				// Set the revoke true flags if necessary
				rolePerm.initializeSelectRevoke(select_privs_revoked);
				rolePerm.initializeUpdateRevoke(update_privs_revoked);
				rolePerm.initializeReferenceRevoke(references_privs_revoked);
				rolePerm.initializeDecryptRevoke(dec_priv);
				rolePerm.setChoiceOfCol(status);

				_rolePermissionList.addElement(rolePerm);

			}

			getRSet().close();
		}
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

	public Vector getPublicPermissionList() {
		return _publicPermissionList;
	}

	/**
	 * Clears and rebuilds the key map across every database that DatabasesCtrSO.getNormalDBList(1)
	 * returns, then reads this column's key through setEncryptionKey.
	 */
	public void setEncryptionKeysList() throws SQLException {
		_eks.clear();
		DatabasesCtrSO dbCtrSO = new DatabasesCtrSO(getConnection());
		List dbVec = dbCtrSO.getNormalDBList(1);
		for (Iterator it = dbVec.iterator(); it.hasNext();) {
			DatabaseSO dbSO = (DatabaseSO) it.next();
			try {
				String sql = SQLs
						.getString(
								"select o.name, u.name, o.id, o.crdate from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where u.uid = o.uid and o.type=''EK''",
								dbSO.getName());
				getRSet().open(sql);
				while (getRSet().getNextRow()) {
					// The label is "db.owner.key": column 2 of the query is the owner name and
					// column 1 is the key name.
					String ek_name = dbSO.getName() + "." + getRSet().getColumnString(2) + "."
							+ getRSet().getColumnString(1);
					_eks.put(dbSO.getName() + getRSet().getColumnString(3), ek_name);
				}
				getRSet().close();
			} catch (SQLException e) {
				// Fallback for a database whose sysobjects query failed. It records the current
				// database, switches to the failing one and lists keys with sp_encryption help,
				// using column 1 as the key name and column 2 in the owner position of the label.
				// It then looks up each key's id so the map key has the same database-plus-id form
				// as above.
				Vector tmpNames = new Vector();
				Vector names = new Vector();
				String currentDB = null;
				try {
					// This switches the connection's current database; the finally below returns
					// to the database it was working in.
					getRSet().open("select db_name()");
					getRSet().getNextRow();
					currentDB = getRSet().getColumnString(1);
					getRSet().close();
					useDB(dbSO.getName());
					getRSet().open("sp_encryption help");
					while (getRSet().getNextRow()) {
						tmpNames.add(getRSet().getColumnString(1));
						names.add(dbSO.getName() + "." + getRSet().getColumnString(2) + "."
								+ getRSet().getColumnString(1));
					}
					getRSet().close();
					for (int i = 0; i < tmpNames.size(); i++) {
						String sql = SQLs.getString(
								"select id, crdate from {0}..sysobjects where name=''{1}''",
								dbSO.getName(), tmpNames.elementAt(i));
						getRSet().open(sql);
						while (getRSet().getNextRow()) {
							_eks.put(dbSO.getName() + getRSet().getColumnString(1), names
									.elementAt(i));
						}
						getRSet().close();
					}
				} catch (SQLException e2) {
				} finally {
					// Switches back only if the current database name was read; if the first query
					// failed, no switch was made, so none is needed.
					if (currentDB != null)
						useDB(currentDB);
				}
			}
		}
		try {
			setEncryptionKey();
		} catch (SQLException e) {
			// Fallback when the key lookup fails: with no column id it returns early, and
			// otherwise it reads status2 from syscolumns. A status2 of "128" gives 128 & 0x80 =
			// 128, so the column counts as encrypted. A non-empty value without that bit leaves
			// the flags as they were.
			if (getID() == null)
				return;
			getRSet().open(
					SQLs.getString(
							"select status2 from {0}.dbo.syscolumns where id={1} and colid={2}",
							getDatabaseName(), getTableObjectID(), getID()));
			while (getRSet().getNextRow()) {
				String status2 = getRSet().getColumnString(1);
				if (status2 == null || status2.length() == 0) {
					_bEncrypt = false;
					_tmpEncrypt = false;
				} else {
					if ((Integer.parseInt(status2) & 0x80) > 0) {
						_bEncrypt = true;
						_tmpEncrypt = true;
					}
				}
			}
		}
	}

	public Collection getEncryptionKeysList() {
		return _eks.values();
	}

	/**
	 * Reads this column's key id and key database from syscolumns, matched by name with like. Any
	 * non-empty key id marks the column as encrypted. The label is looked up in _eks under
	 * database-plus-id. For example, id "555" with a blank database looks up this column's
	 * database name followed by "555".
	 */
	public void setEncryptionKey() throws SQLException {
		getRSet()
				.open(
						SQLs
								.getString(
										"select column_ek=C.encrkeyid, encrkeydb from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X where C.id = {1} and C.usertype *= T.usertype and C.xtype *= X.xtid and C.name like ''{2}'' ",
										_tableSO.getDatabaseName(), _tableSO
												.getTableObjectID(), getName(),
										new Integer(1)));
		// If no row comes back, the encrypt flags and _sKey keep whatever values they already had.
		while (getRSet().getNextRow()) {
			String ek_id = getRSet().getColumnString(1);
			String dbname = getRSet().getColumnString(2);
			dbname = (dbname == null || dbname.length() == 0 ? getDatabaseName()
					: dbname);
			_bEncrypt = (ek_id != null && (ek_id.length() > 0));
			_tmpEncrypt = _bEncrypt;
			_sKey = (String) _eks.get(dbname + ek_id);
		}
		// A missing label becomes the placeholder object itself, which is what lets the == test
		// below recognize it.
		_sKey = (_sKey != null ? _sKey : defaultKey);
		_tmpKey = _sKey;
		_bWithKey = (_tmpKey == defaultKey || _tmpKey.length() <= 0 ? false
				: true);
		_tmpWithKey = _bEncrypt;
	}

	/**
	 * Sends one of three modify forms: decrypt, encrypt, or encrypt with the given key label
	 * appended. The cached encrypt flags and key are not updated here; they change only when
	 * setEncryptionKey runs again, for example through setupEKList.
	 */
	public void alterEncryptionKey(boolean encrypt, boolean withKey, String key)
			throws SQLException {
		String[] args = new String[] { getDatabaseName(), getTableOwner(),
				getTableName(), getTmpColumnName() };
		useDB();
		if (!encrypt) {
			_conn
					.executeCommand(SQLs
							.getString(
									"alter table {0}.{1}.{2} modify {3} decrypt",
									args));
		} else {
			if (!withKey) {
				_conn
						.executeCommand(SQLs
								.getString(
										"alter table {0}.{1}.{2} modify {3} encrypt",
										args));
			} else {
				String sql = SQLs
						.getString(
								"alter table {0}.{1}.{2} modify {3} encrypt",
								args);
				sql = sql + " with " + key;
				_conn.executeCommand(sql);
			}
		}
	}

	public boolean getEncrypt() {
		return _bEncrypt;
	}

	/**
	 * Localized yes or no from the committed encrypt flag, not the staged one.
	 */
	public String IsEncrypted() {
		return (getEncrypt() ? MessageText.getString("MSG_YES") : MessageText
				.getString("MSG_NO"));
	}

	public boolean getTmpEncrypt() {
		return _tmpEncrypt;
	}

	public void setTmpEncrypt(boolean encrypt) {
		_tmpEncrypt = encrypt;
	}

	public boolean getWithKey() {
		return _bWithKey;
	}

	public boolean getTmpWithKey() {
		return _tmpWithKey;
	}

	public void setTmpWithKey(boolean withKey) {
		_tmpWithKey = withKey;
	}

	/**
	 * Committed key label, or the placeholder when setEncryptionKey found none; null only before
	 * setEncryptionKey has run.
	 */
	public String getKey() {
		return _sKey;
	}

	public String getTmpKey() {
		return _tmpKey;
	}

	public void setTmpKey(String key) {
		_tmpKey = key;
	}

};
