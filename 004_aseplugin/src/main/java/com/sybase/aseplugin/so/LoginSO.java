/*
 * Models one server login as an item in the object tree. load fills cached fields from a syslogins
 * row, and the other methods build system-procedure and catalog SQL from those fields and run it
 * on the shared ASConnection. The raw status value is turned into lock state and authentication
 * mechanism through the SY_LOGIN bit masks, and load, updateColumns and duplicate all repeat that
 * step. Role editing uses _roles, filled by setRoleStatus, and a snapshot _oldRoles taken by
 * copyHashtable, so setRoleStatus must run before getOldRoleStatus or alterRole. Values placed
 * inside quoted SQL literals first pass through escapeQuotes.
 */
package com.sybase.aseplugin.so;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.dlg.LoginRelatedUsersDeleteDialog;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;

/////////////////////////////////////////////////////////////
//
//
// A subclass of SO and models Login
////////////////////////////////////////////////////////////
public class LoginSO extends ASEBaseItemSO
{

	/**
	 * These values match the literals that includeDelete checks when it hides the delete action
	 * for a login.
	 */
	public static final String	SA					= "sa";
	public static final String	PROBE				= "probe";
	/**
	 * Bit in the syslogins status value that initLockStatus tests; a nonzero result marks the
	 * login locked. The other masks below are assigned in both constructors, not here.
	 */
	private int					SY_LOGIN_ACCOUNT	= 0x0002;
	private int					SY_LOGIN_PASSWORD_EXPIRED;
	private int					SY_LOGIN_PASSWORD_NULL;
	private int					SY_LOGIN_AUTH_ANY;
	private int					SY_LOGIN_AUTH_ASE;
	private int					SY_LOGIN_AUTH_LDAP;
	private int					SY_LOGIN_AUTH_PAM;
	/**
	 * Column positions in the row handed to load, matching the select order built by
	 * updateColumns; NAME is in the row but load never reads it, and LASTLOGINDATE exists only
	 * from 15.0.2.
	 */
	public static final int		ID					= 0;
	public static final int		DBNAME				= 1;
	public static final int		FULLNAME			= 2;
	public static final int		NAME				= 3;
	public static final int		STATUS				= 4;
	public static final int		LANGUAGE			= 5;
	public static final int		CPUTIME				= 6;
	public static final int		IOTIME				= 7;
	public static final int		LASTSET				= 8;
	public static final int		PASSWOARDLASTSET	= 9;
	public static final int		LASTLOGINDATE		= 10;
	/**
	 * Mechanism names that setAuthMechanism() derives from the status value; getAuthMechanism
	 * reports ANY when nothing has been derived or set.
	 */
	public static final String	ANY					= "ANY";
	public static final String	ASE					= "ASE";
	public static final String	LDAP				= "LDAP";
	public static final String	PAM					= "PAM";
	/**
	 * Cached values from the last load; _status is kept as raw numeric text so the lock,
	 * null-password and expiry checks can parse it again.
	 */
	private String				_defaultDatabase;
	private String				_authMechanism;
	private String				_fullName;
	private String				_status;
	/**
	 * Holds the value returned by ASEUtils.encryptPassword, never the plain text given to
	 * setPassword.
	 */
	private String				_password;
	private String				_defaultLanguage;
	private boolean				_locked;
	private String				_cputime;
	private String				_iotime;
	private String				_lastset;
	private String				_id;
	private String				_pwLastSet;
	private String				_lastLoginDate;
	/**
	 * Parallel arrays that createUsers reads with one index: entry i names a database, the user
	 * name to add there and its group, so the other two must be at least as long as _userDBNames.
	 */
	private String[]			_userDBNames;
	private String[]			_userNames;
	private String[]			_userGroups;
	private String				_tmpUserName		= "";
	/**
	 * _roles maps a server role name to MSG_YES or MSG_NO text, _oldRoles is the snapshot from
	 * copyHashtable, and _localConnections maps a database name to its ASConnection, filled once
	 * by getDatabaseConnection.
	 */
	Hashtable					_roles				= new Hashtable();
	Hashtable					_oldRoles			= new Hashtable();
	Hashtable					_localConnections	= new Hashtable();

	/**
	 * Both constructors assign the same status masks and tag the item with type L, so a change to
	 * one mask must be made in both.
	 */
	public LoginSO(ASConnection connection)
	{
		super(connection);
		SY_LOGIN_PASSWORD_EXPIRED = 4;
		SY_LOGIN_PASSWORD_NULL = 1;
		SY_LOGIN_AUTH_ANY = 0xe0;
		SY_LOGIN_AUTH_ASE = 0x20;
		SY_LOGIN_AUTH_LDAP = 0x40;
		SY_LOGIN_AUTH_PAM = 0x80;
		setType("L");
	}

	public LoginSO(ASConnection connection, String name)
	{
		super(connection, name);
		SY_LOGIN_PASSWORD_EXPIRED = 4;
		SY_LOGIN_PASSWORD_NULL = 1;
		SY_LOGIN_AUTH_ANY = 0xe0;
		SY_LOGIN_AUTH_ASE = 0x20;
		SY_LOGIN_AUTH_LDAP = 0x40;
		SY_LOGIN_AUTH_PAM = 0x80;
		setType("L");
	}

	/**
	 * List-view values in this order: name, default database, full name, localized lock text and
	 * last login date, which stays null before 15.0.2.
	 */
	public Object[] getAttributes()
	{
		return (new String[]
		{ getName(), getDefaultDatabase(), getFullName(), getLockStatusStr(),
		getLastLoginDate() });
	}

	/**
	 * Reads columns at the positions named by the ID..LASTLOGINDATE constants. Lock flag and
	 * mechanism are derived last because both parse _status; a non-numeric status makes
	 * initLockStatus throw NumberFormatException.
	 */
	public void load(String[] columns)
	{
		_defaultDatabase = columns[1];
		_fullName = columns[2];
		_status = columns[4];
		_defaultLanguage = columns[5];
		_cputime = columns[6];
		_iotime = columns[7];
		_lastset = columns[8];
		_id = columns[0];
		_pwLastSet = columns[9];
		// lastlogindate is only selected on 15.0.2 and later
		if (getConnection().getVersion().compareTo("15.0.2") >= 0)
		{
			_lastLoginDate = columns[10];
		}
		initLockStatus();
		setAuthMechanism();
	}

	/**
	 * Adds the login with sp_addlogin, then the optional full name and database users. Slot {1} is
	 * unquoted in the template, so a non-empty password is escaped and wrapped in quotes here,
	 * while an empty one is passed as null.
	 */
	public void create() throws SQLException
	{
		String sql = SQLs
			.getString(
				"exec sp_addlogin ''{0}'', {1}, @defdb = ''{2}'', @deflanguage = ''{3}'', @auth_mech = ''{4}''",
				new String[]
				{ escapeQuotes(getName()),
					getPassword().length() != 0 ? (("'" + escapeQuotes(getPassword())) + "'")
						: null, escapeQuotes(getDefaultDatabase()),
					escapeQuotes(getDefaultLanguage()),
					escapeQuotes(getAuthMechanism()) });
		// The full name is appended as an extra named argument only when non-empty, so an empty
		// field sends no @fullname at all.
		if (getFullName() != null && getFullName().length() > 0)
		{
			sql = sql + ", @fullname='" + escapeQuotes(getFullName()) + "'";
		}
		_conn.executeCommand(sql);
		// Users are added only after sp_addlogin has succeeded, since each sp_adduser call names
		// this login; an exception from the login step skips them.
		if (_userDBNames != null && _userDBNames.length > 0)
		{
			createUsers();
		}
	}

	/**
	 * Looks the login up again through LoginsCtrSO with the name as the only filter argument;
	 * returns the first match, or null when the server has none.
	 */
	public LoginSO findObject() throws SQLException
	{
		List list = (new LoginsCtrSO(getConnection())).open(1, new Object[]
		{ getName() });
		return list.isEmpty() ? null : (LoginSO) list.get(0);
	}

	/**
	 * With SQL preview enabled, users and aliases in every normal database are dropped before
	 * sp_droplogin runs. Otherwise sp_droplogin is tried alone, and related users are gathered and
	 * shown only if it fails.
	 */
	public void remove() throws SQLException
	{
		String sql;
		if (Support.getEnableSQLPreview())
		{
			// drop the related users and aliases first, then the login
			Vector relatedUsers = new Vector();
			String[] databases = getAliasDatabases();
			for (int i = 0; i < databases.length; i++)
			{
				ASConnection dbConnection = getDatabaseConnection(databases[i]);
				// A direct user takes precedence: an alias is recorded only when the database has
				// no direct user for this login. Each row is [user name, database, kind label].
				String directUser = isDirect(dbConnection, databases[i]);
				String aliasUser = isAlias(dbConnection, databases[i]);
				if (directUser.length() > 0)
				{
					relatedUsers.addElement(iconTextByName(directUser, databases[i],
						ASEUtils.getString("MSG_DIRECT")));
				}
				else if (aliasUser.length() > 0)
				{
					relatedUsers.addElement(iconTextByName(aliasUser, databases[i],
						ASEUtils.getString("MSG_ALIAS")));
				}
			}
			for (int j = 0; j < relatedUsers.size(); j++)
			{
				Vector row = (Vector) relatedUsers.elementAt(j);
				// The kind label in column 2 picks the drop: a direct user is dropped by name in
				// its database, while an alias needs only the database because sp_dropalias names
				// this login.
				if (((ASAIconTextData) row.elementAt(2)).toString()
					.equals(ASEUtils.getString("MSG_DIRECT")))
				{
					dropDirect(
						((ASAIconTextData) row.elementAt(0)).toString(),
						((ASAIconTextData) row.elementAt(1)).toString());
				}
				else
				{
					dropAlias(((ASAIconTextData) row.elementAt(1))
						.toString());
				}
			}
			// If any drop above throws, the method exits before this point and the login stays in
			// place.
			sql = SQLs.getString("exec sp_droplogin ''{0}''",
				escapeQuotes(getName()));
			_conn.executeCommand(sql);
		}
		else
		{
			try
			{
				sql = SQLs.getString("exec sp_droplogin ''{0}''",
					escapeQuotes(getName()));
				_conn.executeCommand(sql);
			}
			catch (SQLException dropException)
			{
				// The first failure is kept as dropException; the lookup below only decides
				// whether the dialog is offered.
				Vector relatedUsers = new Vector();
				String[] databases = getAliasDatabases();
				for (int k = 0; k < databases.length; k++)
				{
					ASConnection dbConnection = getDatabaseConnection(databases[k]);
					String directUser = isDirect(dbConnection,
						databases[k]);
					String aliasUser = isAlias(dbConnection,
						databases[k]);
					if (directUser.length() > 0)
					{
						relatedUsers.addElement(iconTextByName(directUser,
							databases[k], ASEUtils.getString("MSG_DIRECT")));
					}
					else if (aliasUser.length() > 0)
					{
						relatedUsers.addElement(iconTextByName(aliasUser,
							databases[k], ASEUtils.getString("MSG_ALIAS")));
					}
				}
				if (relatedUsers.size() != 0)
				{
					// When the dialog returns true the method returns normally and the drop error
					// is not reported; any other answer rethrows the original exception.
					if (LoginRelatedUsersDeleteDialog.showDialog(
						Support.getViewerFrame(), this,
						dropException.getMessage(), relatedUsers))
					{
						return;
					}
					throw dropException;
				}
				else
				{
					// With no related users found there is nothing to offer, so the original
					// failure is rethrown unchanged.
					throw dropException;
				}
			}
		}
	}

	public void setFullName(String fullName)
	{
		_fullName = fullName;
	}

	public String getFullName()
	{
		return _fullName;
	}

	/**
	 * null is stored as null; any other value is stored encrypted, and getPassword decrypts it on
	 * every call.
	 */
	public void setPassword(String password)
	{
		_password = password == null ? null
			: ASEUtils.encryptPassword(password);
	}

	public String getPassword()
	{
		return _password == null ? null : ASEUtils
			.decryptPassword(_password);
	}

	public void deleteClientLoginMapping(String authMechanism,
		String clientName) throws SQLException
	{
		// The client name and mechanism fill the first two slots, with the literal drop in the
		// third where addClientLoginMapping passes this login's name.
		String sql = SQLs
			.getString(
				"exec sp_maplogin ''{0}'',  ''{1}'' , ''{2}'' ",
				escapeQuotes(clientName), escapeQuotes(authMechanism), "drop");
		_conn.executeCommand(sql);
	}

	public void addClientLoginMapping(String authMechanism, String clientName)
		throws SQLException
	{
		String sql = SQLs.getString(
			"exec sp_maplogin ''{0}'',  ''{1}'' , ''{2}'' ",
			escapeQuotes(clientName), escapeQuotes(authMechanism),
			escapeQuotes(getName()));
		_conn.executeCommand(sql);
	}

	/**
	 * The cached mechanism changes only after sp_modifylogin succeeds; if the command throws,
	 * _authMechanism keeps its old value.
	 */
	public void alterAuthMechanism(String authMechanism) throws SQLException
	{
		String sql = SQLs.getString(
			"exec sp_modifylogin ''{0}'' ,  ''authentication with'' ,  ''{1}''",
			escapeQuotes(getName()), escapeQuotes(authMechanism));
		_conn.executeCommand(sql);
		setAuthMechanism(authMechanism);
	}

	public void setAuthMechanism(String authMechanism)
	{
		_authMechanism = authMechanism;
	}

	/**
	 * Tests the masks from widest to narrowest. SY_LOGIN_AUTH_ANY covers all three mechanism bits,
	 * so it must come first: status 224 (0xe0) gives ANY, while status 34 (0x22) fails the ANY
	 * test, passes the ASE test and gives ASE. A status with none of the bits also yields ANY.
	 */
	public void setAuthMechanism()
	{
		try
		{
			// A parse failure is caught below and leaves _authMechanism unchanged instead of
			// failing the caller.
			int status = Integer.parseInt(_status);
			if ((status & SY_LOGIN_AUTH_ANY) == SY_LOGIN_AUTH_ANY)
			{
				_authMechanism = "ANY";
			}
			else if ((status & SY_LOGIN_AUTH_ASE) == SY_LOGIN_AUTH_ASE)
			{
				_authMechanism = "ASE";
			}
			else if ((status & SY_LOGIN_AUTH_LDAP) == SY_LOGIN_AUTH_LDAP)
			{
				_authMechanism = "LDAP";
			}
			else if ((status & SY_LOGIN_AUTH_PAM) == SY_LOGIN_AUTH_PAM)
			{
				_authMechanism = "PAM";
			}
			else
			{
				_authMechanism = "ANY";
			}
		}
		catch (NumberFormatException e)
		{
		}
	}

	/**
	 * Falls back to ANY when no mechanism was derived or set; create reads the mechanism through
	 * this getter, so it always sends a value.
	 */
	public String getAuthMechanism()
	{
		return _authMechanism == null ? "ANY" : _authMechanism;
	}

	public void setDefaultDatabase(String database)
	{
		_defaultDatabase = database;
	}

	public String getDefaultDatabase()
	{
		return _defaultDatabase;
	}

	public void setDefaultLanguage(String language)
	{
		_defaultLanguage = language;
	}

	public String getDefaultLanguage()
	{
		return _defaultLanguage == null || _defaultLanguage.length() == 0 ?
			_conn.getLanguage() : _defaultLanguage;
	}

	/**
	 * Locked exactly when the SY_LOGIN_ACCOUNT bit is set: status 34 (0x22) contains 0x02 and is
	 * locked, status 32 (0x20) is not. Integer.parseInt throws on a null or non-numeric status.
	 */
	public void initLockStatus()
	{
		int status = Integer.parseInt(_status);
		if ((status & SY_LOGIN_ACCOUNT) == 0)
		{
			_locked = false;
		}
		else
		{
			_locked = true;
		}
	}

	public String getLockStatusStr()
	{
		if (_locked)
		{
			return ASEUtils.getString("MSG_LOCKED");
		}
		else
		{
			return ASEUtils.getString("MSG_UNLOCKED");
		}
	}

	/**
	 * Same flag as getLockStatusStr, given as yes/no text instead of locked/unlocked.
	 */
	public String getLockStatusYesNo()
	{
		if (getLockStatus())
		{
			return ASEUtils.getString("MSG_YES");
		}
		else
		{
			return ASEUtils.getString("MSG_NO");
		}
	}

	public boolean getLockStatus()
	{
		return _locked;
	}

	public void setLockStatus(boolean locked)
	{
		_locked = locked;
	}

	/**
	 * Yes when the SY_LOGIN_PASSWORD_NULL bit of the cached status is set; the status is parsed
	 * again on every call.
	 */
	public String getPasswordNull()
	{
		int status = Integer.parseInt(_status);
		if ((status & SY_LOGIN_PASSWORD_NULL) != 0)
		{
			return ASEUtils.getString("MSG_YES");
		}
		else
		{
			return ASEUtils.getString("MSG_NO");
		}
	}

	/**
	 * Uses the server's clock, not the client's, for the expiry check in getPasswordExpired;
	 * returns null when openQuery2 returns null.
	 */
	public String getServerTime() throws SQLException
	{
		Vector rows = Utility
			.openQuery2("select convert(datetime, getdate())", _conn);
		String serverTime = null;
		if (rows != null)
		{
			String[] row = (String[]) rows.elementAt(0);
			if (row != null)
			{
				serverTime = row[0];
			}
		}
		return serverTime;
	}

	/**
	 * With an expiration of 0 days the stored status bit decides. Otherwise the password counts as
	 * expired once the server time is at least that many days past pwdate: for 90 days the limit
	 * is 90 × 86,400,000 = 7,776,000,000 ms. The 1000L literal makes the product a long; int
	 * arithmetic would overflow past about 24 days.
	 */
	public String getPasswordExpired() throws NumberFormatException,
		SQLException
	{
		if (getPasswordExpireDays() == 0)
		{
			int status = Integer.parseInt(_status);
			if ((status & SY_LOGIN_PASSWORD_EXPIRED) != 0)
			{
				return ASEUtils.getString("MSG_YES");
			}
			else
			{
				return ASEUtils.getString("MSG_NO");
			}
		}
		else
		{
			// Date.parse turns both the stored pwdate text and the server time into milliseconds
			// since the epoch, so their difference is elapsed milliseconds.
			long lastSet = Date.parse(_pwLastSet);
			if (Date.parse(getServerTime()) - lastSet < getPasswordExpireDays() *
				1000L * 60 * 60 * 24)
			{
				return ASEUtils.getString("MSG_NO");
			}
			else
			{
				return ASEUtils.getString("MSG_YES");
			}
		}
	}

	/**
	 * Unlike getPasswordExpired, reads only the SY_LOGIN_PASSWORD_EXPIRED bit and runs no query,
	 * so it reflects the state at the last load.
	 */
	public boolean isPasswordExpired()
	{
		int status = Integer.parseInt(_status);
		if ((status & SY_LOGIN_PASSWORD_EXPIRED) != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * The cached status is not refreshed here, so isPasswordExpired reports the old bit until
	 * updateColumns runs.
	 */
	public void expireLoginPasswords() throws SQLException
	{
		String sql = SQLs.getString(
			"exec sp_passwordpolicy ''expire login passwords'', ''{0}''",
			escapeQuotes(getName()));
		_conn.executeCommand(sql);
	}

	public String getCPUTime()
	{
		return _cputime;
	}

	public String getIOTime()
	{
		return _iotime;
	}

	/**
	 * Returns the password-set date (pwdate), not the accdate value held in _lastset.
	 */
	public String getLastSet()
	{
		return _pwLastSet;
	}

	public String getLastLoginDate()
	{
		return _lastLoginDate;
	}

	/**
	 * Cluster connections list databases through SDCInstancesCtrSO, others through DatabasesCtrSO;
	 * getDatabaseSO and getDatabaseConnection cast the items to DatabaseSO.
	 */
	public List getAvailableDatabases() throws SQLException
	{
		if (_conn.isCluster())
		{
			return (new SDCInstancesCtrSO(_conn)).getSDCNormalDBList(1);
		}
		else
		{
			return (new DatabasesCtrSO(getConnection())).getNormalDBList(1);
		}
	}

	/**
	 * Languages come from syslanguages in name order. The connection's own language is appended at
	 * the end if missing, so the value getDefaultLanguage falls back to is always one of the
	 * choices.
	 */
	public String[] getAvailableLanguages() throws SQLException
	{
		Vector languages = new Vector();
		getRSet().open(
			"select name from master.dbo.syslanguages order by 1");
		while (getRSet().getNextRow())
		{
			languages.addElement(getRSet().getColumnString(1).trim());
		}
		getRSet().close();
		String language = _conn.getLanguage();
		if (!languages.contains(language))
		{
			languages.addElement(language);
		}
		return (String[]) languages.toArray(new String
			[languages.size()]);
	}

	/**
	 * Mechanism names come from spt_values rows of type ua, the same rows getClientMappings joins
	 * to name each mapping's mechanism.
	 */
	public Vector getAvailableAuthentications() throws SQLException
	{
		Vector authentications = new Vector();
		getRSet().open(
			"select name from master.dbo.spt_values where type='ua' order by 1");
		while (getRSet().getNextRow())
		{
			authentications.addElement(getRSet().getColumnString(1).trim());
		}
		getRSet().close();
		return authentications;
	}

	/**
	 * Each row is a two-element Vector [client name, mechanism]. A stored client of * is shown as
	 * ANY; rows are matched to this login through suser_name of the stored suid and sorted by
	 * client, then mechanism.
	 */
	public Vector getClientMappings() throws SQLException
	{
		Vector mappings = new Vector();
		String sql = SQLs
			.getString(
				"select case object_cinfo when ''*'' then convert(char(20),''ANY'') else convert(char(20), object_cinfo) end as ''client name'', convert(char(14), isnull(s.name, ''ANY'')) as authentication from master.dbo.sysattributes, master.dbo.spt_values s where class = 20 and attribute = 0 and (object_info1 = s.low) and (s.type = ''ua'') and (suser_name(object) = ''{0}'' ) order by 1,2",
				getName());
		getRSet().open(sql);
		while (getRSet().getNextRow())
		{
			Vector row = new Vector();
			row.addElement(getRSet().getColumnString(1).trim());
			row.addElement(getRSet().getColumnString(2).trim());
			mappings.addElement(row);
		}
		getRSet().close();
		return mappings;
	}

	/**
	 * modifyFullName, modifyLang and modifyDB change only the server; the cached fields keep their
	 * old values until the next load.
	 */
	public void modifyFullName(String fullName) throws SQLException
	{
		String sql = SQLs.getString(
			"exec sp_modifylogin ''{0}'', fullname, ''{1}''",
			escapeQuotes(getName()), escapeQuotes(fullName));
		_conn.executeCommand(sql);
	}

	public void modifyLang(String language) throws SQLException
	{
		String sql = SQLs.getString(
			"exec sp_modifylogin ''{0}'', deflanguage, ''{1}''",
			escapeQuotes(getName()), escapeQuotes(language));
		_conn.executeCommand(sql);
	}

	public void modifyDB(String database) throws SQLException
	{
		String sql = SQLs.getString(
			"exec sp_modifylogin ''{0}'', defdb, ''{1}'' ",
			escapeQuotes(getName()), escapeQuotes(database));
		_conn.executeCommand(sql);
	}

	/**
	 * Lookup order: a login-specific policy row (attribute 0) in sysattributes; then, for an
	 * SSO-role connection with password complexity applicable, the systemwide value from
	 * sp_passwordpolicy; then sysconfigures. A row from either fallback is returned at once.
	 */
	public int getPasswordExpireDays() throws SQLException
	{
		Vector rows = Utility
			.openQuery2(
				SQLs.getString(
					"select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 0 and object = {0} and object_cinfo = ''login''",
					_id), getConnection());
		// no login specific value: fall back to the server wide setting
		if (rows.size() == 0)
		{
			if (getConnection().hasSSORole() &&
				getConnection().isPwdComplexityApplicable())
			{
				getRSet()
					.open(
						"exec sp_passwordpolicy 'list', 'systemwide password expiration'");
				if (getRSet().getNextRow())
				{
					return getRSet().getColumnInt("Curr_value");
				}
			}
			getRSet()
				.open(
					"select value from master.dbo.sysconfigures where name = 'systemwide password expiration'");
			if (getRSet().getNextRow())
			{
				return getRSet().getColumnInt(1);
			}
		}
		// The login-specific value arrives as text in the first column and is parsed here.
		return Integer.valueOf(((String[]) rows.elementAt(0))[0])
			.intValue();
	}

	/**
	 * sp_password takes the caller's password, the new password and the login name, in that order;
	 * non-empty passwords are escaped and quoted here because the template leaves {0} and {1}
	 * unquoted.
	 */
	public void changePassword(String callerPassword, String newPassword)
		throws SQLException
	{
		// an empty password is passed as the SQL keyword null
		String encryptedNull = ASEUtils.encryptPassword("null");
		String callerValue;
		if (callerPassword.length() == 0)
		{
			callerValue = ASEUtils.decryptPassword(encryptedNull);
		}
		else
		{
			callerValue = "'" + escapeQuotes(callerPassword) + "'";
		}
		String newValue;
		if (newPassword.length() == 0)
		{
			newValue = ASEUtils.decryptPassword(encryptedNull);
		}
		else
		{
			newValue = "'" + escapeQuotes(newPassword) + "'";
		}
		String sql = SQLs
			.getString(
				"exec sp_password {0}, {1}, ''{2}''",
				new Object[]
				{ callerValue, newValue, escapeQuotes(getName()) });
		_conn.executeCommand(sql);
	}

	/**
	 * Runs sp_locklogin with lock or unlock, then updates the cached flag; a failed command throws
	 * before the flag changes.
	 */
	public void modifyLockStatus(boolean locked) throws SQLException
	{
		if (locked)
		{
			String sql = SQLs.getString("exec sp_locklogin ''{0}'', ''lock''",
				escapeQuotes(getName()));
			_conn.executeCommand(sql);
		}
		else
		{
			String sql = SQLs.getString("exec sp_locklogin ''{0}'', ''unlock''",
				escapeQuotes(getName()));
			_conn.executeCommand(sql);
		}
		setLockStatus(locked);
	}

	/**
	 * Each row is [database name, size] for databases owned by this login's suid. The size sums
	 * every sysusages entry of the database after each is divided by the int value of
	 * Utility.getMBToPageSize.
	 */
	public List getDatabasesOwned() throws SQLException
	{
		ArrayList databases = new ArrayList();
		String sql = SQLs
			.getString(
				"select a.name, sum(c.size/{1}) from master.dbo.sysdatabases a,master.dbo.syslogins b, master.dbo.sysusages c where (a.suid = b.suid) and (b.suid = {0}) and a.dbid=c.dbid group by a.name",
				new Object[]
				{
					_id,
					Integer.toString((int) Utility
						.getMBToPageSize(getConnection())) });
		getRSet().open(sql);
		while (getRSet().getNextRow())
		{
			Vector row = new Vector();
			row.addElement(getRSet().getColumnString(1).trim());
			row.addElement(getRSet().getColumnString(2).trim());
			databases.add(row);
		}
		getRSet().close();
		return databases;
	}

	/**
	 * Call after setRoleStatus and before any alterRoleStatus edits, so getOldRoleStatus reports
	 * the values as loaded. The clone is shallow, which is enough because the values are Strings.
	 */
	public void copyHashtable()
	{
		_oldRoles = (Hashtable) _roles.clone();
	}

	public String getOldRoleStatus(String role)
	{
		return (String) _oldRoles.get(role);
	}

	/**
	 * Fills _roles in two passes. Roles the login does not hold are put with MSG_YES. The second
	 * query then puts each held role with MSG_YES when its sysloginroles status is 1 and MSG_NO
	 * when 0. Existing entries are overwritten but never removed.
	 */
	public void setRoleStatus() throws SQLException
	{
		String sql = SQLs
			.getString(
				"select name from master.dbo.syssrvroles where name not in (select role_name(lr.srid) from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'') order by 1",
				getName());
		getRSet().open(sql);
		while (getRSet().getNextRow())
		{
			String[] columns = getRSet().getColumnsAsArray();
			_roles.put(columns[0],
				ASEUtils.getString("MSG_YES"));
		}
		getRSet().close();
		String rolesSql = SQLs
			.getString(
				"select role_name(lr.srid), ''{1}'' from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 1 union select role_name(lr.srid), ''{2}'' from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 0 order by 1",
				new Object[]
				{ getName(), ASEUtils.getString("MSG_YES"),
					ASEUtils.getString("MSG_NO") });
		getRSet().open(rolesSql);
		while (getRSet().getNextRow())
		{
			String[] columns = getRSet().getColumnsAsArray();
			_roles.put(columns[0], columns[1]);
		}
		getRSet().close();
	}

	public String getRoleStatus(String role)
	{
		return (String) _roles.get(role);
	}

	public void setDefaultRole(String role, String login)
		throws SQLException
	{
		// The template takes the login in {1} and the role in {0}, so the arguments go role first
		// even though the procedure call names the login first.
		String sql = SQLs
			.getString(
				"exec sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ",
				role, login);
		_conn.executeCommand(sql);
	}

	/**
	 * Changes only the cached status; alterRole later reads it to choose between adding and
	 * dropping a default role.
	 */
	public void alterRoleStatus(String role, String status)
	{
		_roles.put(role, status);
	}

	public void revokeRole(String role, String login)
		throws SQLException
	{
		// Role and login names go into the statement as given, with no quoting or escaping;
		// grantRole does the same.
		String sql = SQLs.getString("revoke role {0} from {1}", role,
			login);
		_conn.executeCommand(sql);
	}

	public void grantRole(String role, String login)
		throws SQLException
	{
		String sql = SQLs.getString("grant role {0} to {1} ", role,
			login);
		_conn.executeCommand(sql);
	}

	/**
	 * A cached status equal to MSG_YES makes the role a default role for the login, and any other
	 * value drops it as a default. The role must already be in _roles.
	 */
	public void alterRole(String role, String login)
		throws SQLException
	{
		if (((String) _roles.get(role))
			.compareTo(ASEUtils.getString("MSG_YES")) == 0)
		{
			String addSql = SQLs
				.getString(
					"exec sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ",
					role, login);
			_conn.executeCommand(addSql);
		}
		else
		{
			String dropSql = SQLs
				.getString(
					"exec sp_modifylogin ''{1}'', ''drop default role'', ''{0}'' ",
					role, login);
			_conn.executeCommand(dropSql);
		}
	}

	/**
	 * Rows of [JLabel with the role icon, yes/no text] for roles granted to the login, from the
	 * same union query as the second pass of setRoleStatus.
	 */
	public Vector getRoles() throws SQLException
	{
		Vector roles = new Vector();
		String sql = SQLs
			.getString(
				"select role_name(lr.srid), ''{1}'' from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 1 union select role_name(lr.srid), ''{2}'' from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 0 order by 1",
				new Object[]
				{ getName(), ASEUtils.getString("MSG_YES"),
					ASEUtils.getString("MSG_NO") });
		getRSet().open(sql);
		while (getRSet().getNextRow())
		{
			Vector row = new Vector();
			row.addElement(new JLabel(getRSet().getColumnString(1)
				.trim(), RoleBO.ROLE_ICON, JLabel.CENTER));
			row.addElement(getRSet().getColumnString(2).trim());
			roles.addElement(row);
		}
		getRSet().close();
		return roles;
	}

	/**
	 * Names of server roles not yet granted to this login, which are the candidates for adding.
	 */
	public Vector getAddRolesItems() throws SQLException
	{
		Vector roles = new Vector();
		String sql = SQLs
			.getString(
				"select name from master.dbo.syssrvroles where name not in (select role_name(lr.srid) from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'') order by 1",
				getName());
		getRSet().open(sql);
		while (getRSet().getNextRow())
		{
			roles.addElement(getRSet().getColumnString(1).trim());
		}
		getRSet().close();
		return roles;
	}

	/**
	 * Row shapes for tables: this form is [role, cached status], and the three-argument form puts
	 * a user-icon label first. The iconTextByName forms wrap each cell in ASAIconTextData, and
	 * remove reads those rows back through toString.
	 */
	public Vector rowByName(String role)
	{
		Vector row = new Vector();
		row.addElement(role);
		row.addElement(getRoleStatus(role));
		return row;
	}

	public Vector rowByName(String userName, String second,
		String third)
	{
		Vector row = new Vector();
		row.addElement(new JLabel(userName, UserBO.USER_ICON,
			JLabel.CENTER));
		row.addElement(second);
		row.addElement(third);
		return row;
	}

	public Vector iconTextByName(String role)
	{
		Vector row = new Vector();
		row.addElement(new ASAIconTextData(role));
		row.addElement(new ASAIconTextData(getRoleStatus(role)));
		return row;
	}

	public Vector iconTextByName(String first, String second,
		String third)
	{
		Vector row = new Vector();
		row.addElement(new ASAIconTextData(first));
		row.addElement(new ASAIconTextData(second));
		row.addElement(new ASAIconTextData(third));
		return row;
	}

	public String isAlias(String database) throws SQLException
	{
		return isAlias(null, database);
	}

	/**
	 * Returns the name of the database user this login is aliased to, found through sysalternates,
	 * or an empty string when there is none. Only the first row is used, and a null connection
	 * means the shared _conn.
	 */
	public String isAlias(ASConnection connection, String database)
		throws SQLException
	{
		ASConnection dbConnection = connection == null ? _conn
			: connection;
		String aliasName = "";
		String sql = SQLs
			.getString(
				"select u.name from {0}.dbo.sysusers u, master.dbo.syslogins l, {0}.dbo.sysalternates a where l.name=''{1}'' and l.suid=a.suid and a.altsuid=u.suid",
				database, getName());
		dbConnection.getRSet().open(sql);
		String[] columns;
		if (dbConnection.getRSet().getNextRow())
		{
			columns = dbConnection.getRSet()
				.getColumnsAsArray();
			aliasName = columns[0];
		}
		dbConnection.getRSet().close();
		return aliasName;
	}

	public String isDirect(String database) throws SQLException
	{
		return isDirect(null, database);
	}

	/**
	 * Returns the login's own user name in the database, or an empty string. u.gid != u.uid skips
	 * group rows, which getAvailableUserGroups selects as gid = uid.
	 */
	public String isDirect(ASConnection connection, String database)
		throws SQLException
	{
		ASConnection dbConnection = connection == null ? _conn
			: connection;
		String userName = "";
		String sql = SQLs
			.getString(
				"select u.name from {0}.dbo.sysusers u, master.dbo.syslogins l where u.gid!=u.uid and l.name=''{1}'' and l.suid=u.suid",
				database, getName());
		dbConnection.getRSet().open(sql);
		String[] columns;
		if (dbConnection.getRSet().getNextRow())
		{
			columns = dbConnection.getRSet()
				.getColumnsAsArray();
			userName = columns[0];
		}
		dbConnection.getRSet().close();
		return userName;
	}

	/**
	 * The names of the server's normal databases, which the 12.5.4 users page lists (12.5.4
	 * form).
	 */
	public String[] getAliasDatabase() throws SQLException
	{
		Vector rows = new Vector();
		// Always uses DatabasesCtrSO, even on a cluster connection, unlike getAliasDatabaseSOs.
		DatabasesCtrSO dbs = new DatabasesCtrSO(getConnection());
		List dbList = dbs.getNormalDBList(1);
		DatabaseSO dbso;

		for (int i = 0; i < dbList.size(); i++)
		{
			dbso = (DatabaseSO) dbList.get(i);
			rows.addElement(dbso.getName());
		}
		return (String[]) rows.toArray(new String[rows.size()]);
	}

	/**
	 * Names come in the order getAliasDatabaseSOs returns them; remove walks this list to find
	 * users and aliases in every database.
	 */
	public String[] getAliasDatabases() throws SQLException
	{
		Object[] databaseSOs = getAliasDatabaseSOs();
		String[] names = new String[databaseSOs.length];
		for (int i = 0; i < databaseSOs.length; i++)
		{
			names[i] = ((DatabaseSO) databaseSOs[i]).getName();
		}
		return names;
	}

	/**
	 * Copies whichever DatabaseSO list fits the connection type into an Object array.
	 */
	public Object[] getAliasDatabaseSOs() throws SQLException
	{
		Vector databases = new Vector();
		List dbList;
		if (_conn.isCluster())
		{
			dbList = (new SDCInstancesCtrSO(_conn)).getSDCNormalDBList(1);
		}
		else
		{
			dbList = (new DatabasesCtrSO(getConnection())).getNormalDBList(1);
		}
		DatabaseSO databaseSO;
		for (Iterator iterator = dbList.iterator(); iterator
			.hasNext();)
		{
			databaseSO = (DatabaseSO) iterator.next();
			databases.addElement(databaseSO);
		}
		return databases.toArray();
	}

	public String[] getAliasList(String database) throws SQLException
	{
		return getAliasList(null, database);
	}

	/**
	 * Lists every user name in the database with uid from 1 to 16383, sorted. The login is not
	 * part of the filter, and the joined group and login columns are not read.
	 */
	public String[] getAliasList(ASConnection connection,
		String database) throws SQLException
	{
		ASConnection dbConnection = connection == null ? _conn
			: connection;
		Vector names = new Vector();
		String sql = SQLs
			.getString(
				"select u.name, g.name from {0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m where u.suid *= m.suid and u.gid *= g.uid and u.uid <= 16383 and u.uid > 0 order by 1",
				database);
		dbConnection.getRSet().open(sql);
		while (dbConnection.getRSet().getNextRow())
		{
			names.addElement(dbConnection.getRSet().getColumnsAsArray()[0]
				.trim());
		}
		dbConnection.getRSet().close();
		return (String[]) names.toArray(new String
			[names.size()]);
	}

	/**
	 * dropAlias, dropDirect and addAlias switch the shared connection with useDB before the
	 * procedure runs and leave it in that database afterwards, unlike createUsers, which returns
	 * to master.
	 */
	public void dropAlias(String database) throws SQLException
	{
		useDB(database);
		String sql = SQLs.getString("exec sp_dropalias ''{0}''",
			escapeQuotes(getName()));
		_conn.executeCommand(sql);
	}

	public void dropDirect(String userName, String database)
		throws SQLException
	{
		useDB(database);
		String sql = SQLs.getString("exec sp_dropuser {0}", userName);
		_conn.executeCommand(sql);
	}

	public void addAlias(String database, String userName)
		throws SQLException
	{
		useDB(database);
		String sql = SQLs.getString("exec sp_addalias ''{0}'', ''{1}''",
			escapeQuotes(getName()), escapeQuotes(userName));
		_conn.executeCommand(sql);
	}

	/**
	 * Returns 6 when no source yields a value. With the SSO role and password complexity
	 * applicable, sp_passwordpolicy's Curr_value is returned when it has a row; otherwise
	 * sp_configure is read, and the fourth column of its last row wins.
	 */
	public int getConfigMinPasswordLength() throws SQLException
	{
		int length = 6;
		if (getConnection().hasSSORole() &&
			getConnection().isPwdComplexityApplicable())
		{
			getRSet()
				.open(
					"exec sp_passwordpolicy 'list', 'minimum password length'");
			if (getRSet().getNextRow())
			{
				return getRSet().getColumnInt("Curr_value");
			}
		}
		getRSet().open("exec sp_configure 'minimum password length'");
		while (getRSet().getNextRow())
		{
			length = getRSet().getColumnInt(4);
		}
		return length;
	}

	public int getMinLoginPasswordLength() throws SQLException
	{
		// -1 marks that no login-specific length (attribute 1) was found; the last row read wins,
		// and without one the configured server value is returned.
		int length = -1;
		getRSet()
			.open(
				SQLs.getString(
					"select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 1 and object = {0} and object_cinfo = ''login''",
					_id));
		while (getRSet().getNextRow())
		{
			length = getRSet().getColumnInt(1);
		}
		if (length != -1)
		{
			return length;
		}
		else
		{
			return getConfigMinPasswordLength();
		}
	}

	/**
	 * Same lookup order as getPasswordExpireDays, for attribute 2 and the maximum failed logins
	 * setting.
	 */
	public int getMaxFailedLogins() throws SQLException
	{
		Vector rows = Utility
			.openQuery2(
				SQLs.getString(
					"select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 2 and object = {0} and object_cinfo = ''login''",
					_id), getConnection());
		if (rows.size() == 0)
		{
			if (getConnection().hasSSORole() &&
				getConnection().isPwdComplexityApplicable())
			{
				getRSet()
					.open(
						"exec sp_passwordpolicy 'list', 'maximum failed logins'");
				if (getRSet().getNextRow())
				{
					return getRSet().getColumnInt("Curr_value");
				}
			}
			getRSet()
				.open(
					"select value from master.dbo.sysconfigures where name = 'maximum failed logins'");
			if (getRSet().getNextRow())
			{
				return getRSet().getColumnInt(1);
			}
		}
		return Integer.valueOf(((String[]) rows.elementAt(0))[0])
			.intValue();
	}

	/**
	 * This setter and the two after it store per-login policy values with sp_modifylogin, passing
	 * the int as its decimal text inside quotes.
	 */
	public void setMinLoginPasswordLength(int length) throws SQLException
	{
		String sql = SQLs.getString(
			"exec sp_modifylogin ''{0}'', ''min passwd length'', ''{1}''",
			escapeQuotes(getName()), String.valueOf(length));
		_conn.executeCommand(sql);
	}

	public void setPasswordExpireDays(int days) throws SQLException
	{
		String sql = SQLs.getString(
			"exec sp_modifylogin ''{0}'', ''passwd expiration'', ''{1}''",
			escapeQuotes(getName()), String.valueOf(days));
		_conn.executeCommand(sql);
	}

	public void setMaxFailedLogins(int count) throws SQLException
	{
		String sql = SQLs
			.getString(
				"exec sp_modifylogin ''{0}'', ''max failed_logins'', ''{1}''",
				escapeQuotes(getName()), String.valueOf(count));
		_conn.executeCommand(sql);
	}

	/**
	 * Returns this login's temporary database binding from sysattributes rows of class 16 with
	 * object type LG, or an empty string when it has none.
	 */
	public String getTempDBBinding() throws SQLException
	{
		String sql = SQLs
			.getString(
				" select char_value from master.dbo.sysattributes a,  master.dbo.syslogins b  where  class = 16  and a.object_type = ''LG''  and a.object = b.suid  and b.name = ''{0}'' ",
				getName());
		getRSet().open(sql);
		if (getRSet().getNextRow())
		{
			return getRSet().getColumnString(1);
		}
		else
		{
			return "";
		}
	}

	public void setTempDBBinding(String binding) throws SQLException
	{
		// The binding text picks the call: exactly Null unbinds, default binds to the default
		// group, and any other value is bound as a database name. The comparisons are
		// case-sensitive, so NULL is treated as a database name.
		if (binding.equals("Null"))
		{
			_conn.executeCommand(SQLs
				.getString(
					"exec master..sp_tempdb 'unbind',''lg'', ''{0}'' ",
					escapeQuotes(getName())));
		}
		else if (binding.equals("default"))
		{
			_conn.executeCommand(SQLs
				.getString(
					"exec master..sp_tempdb 'bind' , ''lg'',''{0}'', ''GR'', ''default'' ",
					escapeQuotes(getName())));
		}
		else
		{
			_conn.executeCommand(SQLs
				.getString(
					"exec master..sp_tempdb 'bind', ''lg'',''{0}'',  ''DB'', ''{1}'' ",
					escapeQuotes(getName()), escapeQuotes(binding)));
		}
	}

	/**
	 * Names of databases whose status3 has the 256 bit set, in name order.
	 */
	public Vector getTempDBs() throws SQLException
	{
		Vector tempDBs = new Vector();
		getRSet()
			.open(
				SQLs.getString(
					"select name from master.dbo.sysdatabases where status3 & 256 = 256 order by {0}",
					new Integer(1)));
		while (getRSet().getNextRow())
		{
			tempDBs.add(getRSet().getColumnString(1));
		}
		return tempDBs;
	}

	public void setUserDBNames(String[] userDBNames)
	{
		_userDBNames = userDBNames;
	}

	public String[] getUserDBNames()
	{
		return _userDBNames;
	}

	public void setUserNames(String[] userNames)
	{
		_userNames = userNames;
	}

	public String[] getUserNames()
	{
		return _userNames;
	}

	public void setUserGroups(String[] userGroups)
	{
		_userGroups = userGroups;
	}

	public String[] getUserGroups()
	{
		return _userGroups;
	}

	public void setTmpUserName(String userName)
	{
		_tmpUserName = userName;
	}

	public String getTmpUserName()
	{
		return _tmpUserName;
	}

	/**
	 * Groups are sysusers rows with gid = uid, minus those whose gid also appears as a lrid in
	 * sysroles.
	 */
	public Vector getAvailableUserGroups(String database)
		throws SQLException
	{
		Vector groups = new Vector();
		String sql = SQLs
			.getString(
				"select name from {0}.dbo.sysusers where gid=uid and gid not in (select lrid from {0}.dbo.sysroles) order by 1 ",
				database);
		getRSet().open(sql);
		while (getRSet().getNextRow())
		{
			groups.addElement(getRSet().getColumnString(1));
		}
		getRSet().close();
		return groups;
	}

	/**
	 * Creates one database user per index of the parallel arrays. A cluster-local temp database is
	 * handled by its DatabaseSO. Elsewhere the shared connection switches into the database, runs
	 * sp_adduser, then returns to master so later statements run there.
	 */
	public void createUsers() throws SQLException
	{
		for (int i = 0; i < _userDBNames.length; i++)
		{
			DatabaseSO databaseSO = getDatabaseSO(_userDBNames[i]);
			if (databaseSO != null && databaseSO.isSDCLocalTempDB())
			{
				databaseSO.createUser(getName(), _userNames[i],
					_userGroups[i]);
			}
			else
			{
				useDB(_userDBNames[i]);
				// The group is escaped and quoted here because the template leaves {2} unquoted.
				String sql = SQLs
					.getString(
						"exec sp_adduser ''{0}'' , ''{1}'' , {2} ",
						escapeQuotes(getName()), escapeQuotes(_userNames[i]),
						"'" + escapeQuotes(_userGroups[i]) + "'");
				_conn.executeCommand(sql);
				useMasterDB();
			}
		}
	}

	/**
	 * Doubles every single quote so the value stays inside one quoted SQL literal: it's becomes
	 * it''s. null passes through unchanged.
	 */
	private static String escapeQuotes(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Scans getAvailableDatabases and stops at the first name match; with an empty list it returns
	 * null.
	 */
	private DatabaseSO getDatabaseSO(String database) throws SQLException
	{
		DatabaseSO databaseSO = null;
		for (Iterator iterator = getAvailableDatabases().iterator(); iterator
			.hasNext();)
		{
			databaseSO = (DatabaseSO) iterator.next();
			if (databaseSO.getName().equals(database))
			{
				break;
			}
		}
		return databaseSO;
	}

	private ASConnection getDatabaseConnection(String database)
		throws SQLException
	{
		// connections are cached per database name on first use
		if (_localConnections.isEmpty())
		{
			for (Iterator iterator = getAvailableDatabases().iterator(); iterator
				.hasNext();)
			{
				DatabaseSO databaseSO = (DatabaseSO) iterator
					.next();
				String name = databaseSO.getName();
				_localConnections.put(name, databaseSO.getConnection());
			}
		}
		// The cache is filled only on the first call, so databases created later are missing; a
		// name not in the cache gives null from the Hashtable.
		return (ASConnection) _localConnections.get(database);
	}

	/**
	 * True when sysattributes holds any class 16 row with object type GR.
	 */
	public boolean isTempDBGroupApplicable() throws SQLException
	{
		String sql = SQLs
			.getString(
				"select object_cinfo, int_value from master..sysattributes where class = 16 and attribute = 0 and object_type = ''GR'' order by {0} ",
				new Integer(1));
		getRSet().open(sql);
		if (getRSet().getNextRow())
		{
			return true;
		}
		getRSet().close();
		return false;
	}

	/**
	 * PAM is offered only when three checks pass: the version string compares at or above 12.5.2,
	 * the platform name contains sun or linux in any case, and the connection has the SA or SSO
	 * role. The version test is a String comparison, so 15.0 passes because 5 sorts above 2 at the
	 * second character.
	 */
	public boolean isPAMSupportApplicable()
	{
		ASConnection connection = getConnection();
		if (connection.getVersion().compareTo("12.5.2") < 0)
		{
			return false;
		}
		String platform = connection.getPlatform().toLowerCase();
		if (platform.indexOf("sun") == -1 && platform.indexOf("linux") == -1)
		{
			return false;
		}
		else
		{
			if (connection.hasSARole() || connection.hasSSORole())
			{
				return true;
			}
			return false;
		}
	}

	public String getDisplayType()
	{
		return ASEUtils.getString("DISP_LOGIN_TEXT");
	}

	/**
	 * Copies the cached row fields into a new LoginSO with the same connection and name, then
	 * derives lock status and mechanism again from the copied status, as load does.
	 */
	public SOItemInterface duplicate()
	{
		LoginSO copy = new LoginSO(getConnection(), getName());
		copy._defaultDatabase = _defaultDatabase;
		copy._fullName = _fullName;
		copy._status = _status;
		copy._defaultLanguage = _defaultLanguage;
		copy._cputime = _cputime;
		copy._iotime = _iotime;
		copy._lastset = _lastset;
		copy._id = _id;
		copy._pwLastSet = _pwLastSet;
		copy.initLockStatus();
		copy.setAuthMechanism();
		return copy;
	}

	/**
	 * Hides the delete action for the sa and probe logins and for an item with no name.
	 */
	public boolean includeDelete()
	{
		String name = getName();
		return name != null && !name.equals("sa") && !name.equals("probe");
	}

	/**
	 * Delete is enabled only for connections holding the SSO role.
	 */
	public boolean enableDelete()
	{
		return _conn.hasSSORole();
	}

	/**
	 * Reads this login's syslogins row again and reloads it. The select list splits by version
	 * like load, adding lastlogindate from 15.0.2, so load's read of column 10 matches the query.
	 * Only the first matching row is loaded; with no row, the fields keep their old values.
	 */
	public void updateColumns() throws SQLException
	{
		Object[] args =
		{ getName() };
		String sql = SQLs
			.getString(
				getConnection().getVersion().compareTo("15.0.2") >= 0 ?
					"select suid, dbname, fullname, name, status, language, totcpu, totio, accdate, pwdate, lastlogindate from master.dbo.syslogins where name like ''{0}''"
					: "select suid, dbname, fullname, name, status, language, totcpu, totio, accdate, pwdate from master.dbo.syslogins where name like ''{0}''",
				args);
		getRSet().open(sql);
		if (getRSet().getNextRow())
		{
			load(getRSet().getColumnsAsArray());
		}
		getRSet().close();
	}

	/**
	 * DDL generation requires the SA or SSO role.
	 */
	public boolean canGenerateDDL()
	{
		return _conn.hasSARole() || _conn.hasSSORole();
	}

}
