/*
 * Represents one server login for a management UI and runs the SQL that reads or changes it. load
 * copies a result row into fields, using the ID..PASSWOARDLASTSET constants as column positions,
 * and the status bitmask string from that row drives the lock, password and authentication flags.
 * Most other methods either run a system procedure (sp_addlogin, sp_modifylogin, sp_locklogin,
 * sp_password, sp_maplogin, sp_tempdb) through the inherited _conn, or query master and
 * per-database catalogs through the inherited _rset cursor. Every query shares that one cursor, so
 * each method reads its rows before another method reopens it. Role editing works on two tables:
 * setRoleStatus fills _roles, copyHashtable snapshots it into _oldRoles, and alterRoleStatus and
 * alterRole change default roles from the edited table.
 */
package com.sybase.aseplugin.so;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.LoginRelatedUsersDeleteDialog;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Uses the connection (_conn, getConnection), the result-set helper _rset and the login name
 * (getName) supplied by ASEBaseItemSO.
 */
public class LoginSO extends ASEBaseItemSO
{
    /**
     * Column positions in the String[] row that load receives; the highest index is 9, so the row
     * must hold at least ten entries.
     */
    public static final int ID = 0;
    public static final int DBNAME = 1;
    public static final int FULLNAME = 2;
    public static final int NAME = 3;
    public static final int STATUS = 4;
    public static final int LANGUAGE = 5;
    public static final int CPUTIME = 6;
    public static final int IOTIME = 7;
    public static final int LASTSET = 8;
    public static final int PASSWOARDLASTSET = 9;

    public static final String ANY = "ANY";
    public static final String ASE = "ASE";
    public static final String LDAP = "LDAP";
    public static final String PAM = "PAM";

    private String  _defaultDatabase;
    private String  _authMechanism;
    private String  _fullName;
    /**
     * Decimal text of the login's status bitmask; getStatus, getPasswordNull and
     * getPasswordExpired parse it on every call, while setAuthMechanism ignores a non-numeric
     * value.
     */
    private String  _status;
    private String  _password;
    private String  _defaultLanguage;
    /**
     * Cached lock flag, set only by getStatus and setLockStatus; modifyLockStatus changes the
     * server without touching it.
     */
    private boolean _locked;
    private String  _cputime;
    private String  _iotime;
    private String  _lastset;
    /**
     * Login id text, placed unquoted into sysattributes and sysdatabases queries as a number, so
     * it must hold digits only.
     */
    private String  _id;
    private String  _passwordLastSet;
    private String  _passwordExpiration;
    private String  _minPasswordLength;
    private String  _maxFailedLogins;

    /**
     * Parallel arrays: entry i of each one describes a user to add in database i. createUsers
     * indexes all three with the same i, so _userNames and _userGroups must be at least as long as
     * _userDBNames.
     */
    private String[] _userDBNames;
    private String[] _userNames;
    private String[] _userGroups;
    private String   _tmpUserName = "";

    /**
     * Maps role name to the localized MSG_YES or MSG_NO text, meaning "is a default role"; roles
     * not granted at all also map to MSG_NO.
     */
    Hashtable _roles = new Hashtable();
    /**
     * Snapshot of _roles taken by copyHashtable, so edited values can be compared with the values
     * as loaded.
     */
    Hashtable _oldRoles = new Hashtable();

    /**
     * Bits tested against the parsed _status: 0x0002 decides locked or unlocked, 0x0004 password
     * expired, 0x0001 null password.
     */
    private int SY_LOGIN_ACCOUNT = 0x0002;
    private int SY_LOGIN_PASSWORD_EXPIRED = 0x0004;
    private int SY_LOGIN_PASSWORD_NULL = 0x0001;

    /**
     * The ANY mask 0x00e0 is the union of the three single bits (0x20 | 0x40 | 0x80), so it
     * matches only when all three are set.
     */
    private int SY_LOGIN_AUTH_ANY = 0x00e0;
    private int SY_LOGIN_AUTH_ASE = 0x0020;
    private int SY_LOGIN_AUTH_LDAP = 0x0040;
    private int SY_LOGIN_AUTH_PAM = 0x0080;

    public LoginSO(ASConnection conn)
    {
        super(conn);
    }

    /**
     * The name given here is what getName returns, and it identifies the login in every statement
     * below.
     */
    public LoginSO(ASConnection conn, String name)
    {
        super(conn, name);
    }

    /**
     * Row for a list view. Calling getStatus here also parses _status and refreshes _locked as a
     * side effect.
     */
    public Object[] getAttributes()
    {
        return new String[] { getName(), getDefaultDatabase(), getFullName(), getStatus() };
    }

    /**
     * Fields are stored before setAuthMechanism runs because that method decodes the freshly
     * stored _status.
     */
    public void load(String[] row) throws SQLException
    {
        _defaultDatabase = row[DBNAME];
        _fullName        = row[FULLNAME];
        _status          = row[STATUS];
        _defaultLanguage = row[LANGUAGE];
        _cputime         = row[CPUTIME];
        _iotime          = row[IOTIME];
        _lastset         = row[LASTSET];
        _id              = row[ID];
        _passwordLastSet = row[PASSWOARDLASTSET];
        setAuthMechanism();
    }

    public void create() throws SQLException
    {
        // getDefaultLanguage substitutes the connection's language when none is set, and
        // getAuthMechanism gives ANY when none is decoded, so both parameters always carry a
        // value.
        String sql = SQLs.getString("sp_addlogin ''{0}'', ''{1}'', @defdb = ''{2}'', @deflanguage = ''{3}'', @auth_mech = ''{4}''",
        new String[] {escape(getName()), escape(getPassword()), escape(getDefaultDatabase()), 
                escape(getDefaultLanguage()), escape(getAuthMechanism())});
        // A null or empty full name leaves the @fullname parameter out of the call entirely.
        if (getFullName() != null && getFullName().length() > 0) {
            sql += ", @fullname='" + escape(getFullName()) + "'";
        }
        _conn.executeCommand(sql);
        
        // Users are added only after sp_addlogin has succeeded, so the login they name already
        // exists.
        if (_userDBNames != null && _userDBNames.length > 0)
            createUsers();
    }

    /**
     * Tries a plain sp_droplogin first. Only when that fails does it scan every normal database
     * for users or aliases tied to this login. It then hands those to a dialog, or rethrows the
     * original error.
     */
    public void remove() throws SQLException
    {
        try // try to drop a login directly
        {
            String sql = SQLs.getString("sp_droplogin ''{0}''", escape(getName()));
            _conn.executeCommand(sql);
        }
        catch (SQLException sqle) // failed. Maybe it has dependency
        {
            Vector deps = new Vector();
            
            String[] dbNames = getAliasDatabase();
            for(int i = 0; i < dbNames.length; i ++)
            {
                // Each check runs one query per database, so the scan costs two queries per
                // database. A database where the login is both a user and an alias is listed once,
                // as direct.
                String userNameDirect = isDirect(dbNames[i]);
                String userNameAlias = isAlias(dbNames[i]);
                if (userNameDirect.length() > 0)
                    deps.addElement(iconTextByName(userNameDirect, dbNames[i], MessageText.getString("MSG_DIRECT")));
                else if (userNameAlias.length() > 0)
                    deps.addElement(iconTextByName(userNameAlias, dbNames[i], MessageText.getString("MSG_ALIAS")));
            }
            
            // Rethrowing keeps the server's original message when no dependent users explain the
            // failure.
            if (deps.size() == 0) // doesn't have any dependency at all
                throw sqle;
            
            // let the user handle the dependent users
            if (LoginRelatedUsersDeleteDialog.showDialog(Support.getViewerFrame(), this, sqle.getMessage(), deps))
                return;
            throw sqle;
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

    public void setPassword(String pwd)
    {
        _password = pwd;
    }

    public String getPassword()
    {
        return _password;
    }

    public void deleteClientLoginMapping(String clientName, String clientLogin) throws SQLException
    {
        // The argument order is client login, then client name; the literal "drop" takes the place
        // the login name holds in addClientLoginMapping.
        String sql = SQLs.getString("sp_maplogin ''{0}'',  ''{1}'' , ''{2}'' ", escape(clientLogin), escape(clientName), "drop");
        _conn.executeCommand(sql);
    }

    public void addClientLoginMapping(String clientName, String clientLogin) throws SQLException
    {
        // Maps the given client login and client name to this login, whose name is the third
        // argument.
        String sql = SQLs.getString("sp_maplogin ''{0}'',  ''{1}'' , ''{2}'' ", escape(clientLogin), escape(clientName), escape(getName()));
        _conn.executeCommand(sql);
    }

    public void alterAuthMechanism(String authParam) throws SQLException
    {
        // The cached mechanism changes only after the command returns without throwing, so a
        // failed call leaves the old value.
        String sql = SQLs.getString("sp_modifylogin ''{0}'' ,  ''authentication with'' ,  ''{1}''", escape(getName()), escape(authParam));
        _conn.executeCommand(sql);
        setAuthMechanism(authParam);
    }

    public void setAuthMechanism(String authMechanism)
    {
        _authMechanism = authMechanism;
    }

    /**
     * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. it's
     * becomes it''s; null passes through as null.
     */
    private static String escape(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * ANY is tested first because its mask covers the other three bits. Example: status 96 (0x60)
     * has the ASE and LDAP bits but not PAM. 0x60 & 0xe0 is 0x60, not 0xe0, so the ANY test fails
     * and ASE wins because it is tested before LDAP. Status 0 falls to the final else and gives
     * ANY. A non-numeric status leaves _authMechanism unchanged.
     */
    public void setAuthMechanism()
    {
        int tmpStatus = 0;
        try
        {
            tmpStatus = Integer.parseInt(_status);
            if ((tmpStatus & SY_LOGIN_AUTH_ANY) == SY_LOGIN_AUTH_ANY)
                _authMechanism = ANY;
            else if ((tmpStatus & SY_LOGIN_AUTH_ASE) == SY_LOGIN_AUTH_ASE)
                _authMechanism = ASE;
            else if ((tmpStatus & SY_LOGIN_AUTH_LDAP) == SY_LOGIN_AUTH_LDAP)
                _authMechanism = LDAP;
            else if ((tmpStatus & SY_LOGIN_AUTH_PAM) == SY_LOGIN_AUTH_PAM)
                _authMechanism = PAM;
            else
                _authMechanism = ANY;
        }
        catch (NumberFormatException ne)
        {
        }
    }

    public String getAuthMechanism()
    {
        // A login that has never been loaded or assigned a mechanism reports ANY.
        return _authMechanism == null ? ANY : _authMechanism;
    }

    public void setDefaultDatabase(String defaultDatabase)
    {
        _defaultDatabase = defaultDatabase;
    }

    public String getDefaultDatabase()
    {
        return _defaultDatabase;
    }

    public void setDefaultLanguage(String defaultLanguage)
    {
        _defaultLanguage = defaultLanguage;
    }

    public String getDefaultLanguage()
    {
        // An empty value means no login-specific language, so the connection's current language is
        // returned instead.
        if (_defaultLanguage.length() == 0)
            return _conn.getLanguage();
        else
            return _defaultLanguage;
    }

    public String getStatus()
    {
        String str = null;
        // Only the 0x0002 bit is read. For example, status "2" or "6" gives locked and "4" gives
        // unlocked; each call also overwrites _locked.
        int tmpStatus = Integer.parseInt(_status);
        if ((tmpStatus & SY_LOGIN_ACCOUNT) == 0)
        {
            _locked = false;
            str = MessageText.getString("MSG_UNLOCKED");
        }
        else
        {
            _locked = true;
            str = MessageText.getString("MSG_LOCKED");
        }
        return str;
    }

    public boolean getLockStatus()
    {
        // Reflects the last getStatus or setLockStatus call, not a fresh read from the server.
        return _locked;
    }

    public void setLockStatus(boolean locked)
    {
        _locked = locked;
    }

    public String getPasswordNull()
    {
        String str = null;
        int tmpStatus = Integer.parseInt(_status);
        // Status "5" has bit 0x0001 set, so the result is MSG_YES; "4" gives MSG_NO.
        if ((tmpStatus & SY_LOGIN_PASSWORD_NULL) != 0)
            str = MessageText.getString("MSG_YES");
        else
            str = MessageText.getString("MSG_NO");
        return str;
    }

    public String getPasswordExpired()
    {
        String str = null;
        int tmpStatus = Integer.parseInt(_status);
        // Status "6" has bit 0x0004 set, so the result is MSG_YES; "2" gives MSG_NO.
        if ((tmpStatus & SY_LOGIN_PASSWORD_EXPIRED) != 0)
            str = MessageText.getString("MSG_YES");
        else
            str = MessageText.getString("MSG_NO");
        return str;
    }

    public String getCPUTime()
    {
        return _cputime;
    }

    public String getIOTime()
    {
        return _iotime;
    }

    public String getLastSet()
    {
        // Returns the value loaded from the PASSWOARDLASTSET column.
        return _passwordLastSet;
    }

    public List getAvailableDatabases() throws SQLException
    {
        DatabasesCtrSO dbs = new DatabasesCtrSO(getConnection());
        
        return dbs.getNormalDBList(1);
    }
    
    public String[] getAvailableLanguages() throws SQLException
    {
        Vector langs = new Vector();
        String sql = "select name from master.dbo.syslanguages order by 1";
        // Names come back sorted by the query and trimmed of char padding.
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            langs.addElement(_rset.getColumnString(1).trim());
        }
        _rset.close();
        
        // the current language may be missed. Let's add it to the language list manually. 
        String curLang = _conn.getLanguage();
        // The added entry goes last, so the list stays sorted except for this possible extra name;
        // contains uses exact String equality.
        if (!langs.contains(curLang))
        {
            langs.addElement(curLang);
        }
        
        return (String[]) langs.toArray(new String[langs.size()]);
    }

    public Vector getAvailableAuthentications() throws SQLException
    {
        Vector auths = new Vector();
        // spt_values rows of type 'ua' supply the authentication names offered for selection.
        String sql = "select name from master.dbo.spt_values where type='ua' order by 1";
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            auths.addElement(_rset.getColumnString(1).trim());
        }
        _rset.close();
        return auths;
    }

    public Vector getClientMappings() throws SQLException
    {
        Vector mappings = new Vector();
        // Returns one two-element Vector per mapping: client name, then authentication. A '*'
        // client shows as ANY, and a missing authentication name shows as ANY through isnull. Rows
        // are matched to this login through suser_name(object).
        String sql = SQLs
            .getString(
                    "select case object_cinfo when ''*'' then convert(char(20),''ANY'') else convert(char(20), object_cinfo) end as ''client name'', convert(char(14), isnull(s.name, ''ANY'')) as authentication from master.dbo.sysattributes, master.dbo.spt_values s where class = 20 and attribute = 0 and (object_info1 = s.low) and (s.type = ''ua'') and (suser_name(object) = ''{0}'' ) order by 1,2",
                    escape(getName()));
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            Vector mapping = new Vector();
            mapping.addElement(_rset.getColumnString(1).trim());
            mapping.addElement(_rset.getColumnString(2).trim());
            mappings.addElement(mapping);
        }
        _rset.close();
        return mappings;
    }
    
    public void modifyFullName(String oldFullName) throws SQLException
    {
        // The argument is written as the login's full name.
        String sql = SQLs.getString("sp_modifylogin ''{0}'', fullname, ''{1}''", escape(getName()), escape(oldFullName));
        _conn.executeCommand(sql);
    }
    
    public void modifyLang(String oldLangName) throws SQLException
    {
        // The argument is written as the login's default language.
        String sql = SQLs.getString("sp_modifylogin ''{0}'', deflanguage, ''{1}''", escape(getName()), escape(oldLangName));
        _conn.executeCommand(sql);
    }
    
    public void modifyDB(String oldDBName) throws SQLException
    {
        // The argument is written as the login's default database.
        String sql = SQLs.getString("sp_modifylogin ''{0}'', defdb, ''{1}'' ", escape(getName()), escape(oldDBName));
        _conn.executeCommand(sql);
    }
    
    public int getPasswordExpireDays() throws SQLException
    {
        // Looks up the value in three steps. First it reads a login-level sysattributes row
        // (attribute 0). If there is none, servers with versions from 12.5.4 up to below 15.0 are
        // asked through sp_passwordpolicy. Otherwise it falls back to the sysconfigures setting.
        Vector rows = Utility.openQuery2(
                SQLs.getString(
                    "select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 0 and object = {0} and object_cinfo = ''login''", _id), getConnection());
        
        if (rows.size() == 0) {
            // Versions are compared as strings, character by character: "12.5.4" and "12.5.10"
            // differ at "4" versus "1", so "12.5.10" sorts below "12.5.4". "15.0.2" is not below
            // "15.0", so it skips the sp_passwordpolicy step.
            if (getConnection().getVersion().compareTo("12.5.4") >= 0 
                    && getConnection().getVersion().compareTo("15.0") < 0) {
                _rset.open("sp_passwordpolicy 'list', 'systemwide password expiration'");
                if (_rset.getNextRow()) {
                    return _rset.getColumnInt("Curr_value");
                }
            }
            
            _rset.open("select value from master.dbo.sysconfigures where name = 'systemwide password expiration'");
            if (_rset.getNextRow()) {
                return _rset.getColumnInt(1);
            }
        }
        // The first column of the first row is decimal text; Integer.valueOf parses it and the
        // result is auto-unboxed to int.
        return Integer.valueOf(((String[])rows.elementAt(0))[0]) ;
    }

    
    public void changePassword(String oldPwd, String newPwd) throws SQLException
    {
        String oldPwd0 = oldPwd;
        String newPwd0 = newPwd;
        
        // An empty password becomes the bare SQL null keyword, and any other value becomes an
        // escaped, quoted literal. For example, old "" and new "abc" give sp_password null, 'abc',
        // 'name'.
        if (oldPwd.length() == 0) {
            oldPwd0 = "null";
        } else {
            oldPwd0 = "'" + escape(oldPwd) + "'";
        }
        
        if (newPwd.length() == 0) {
            newPwd0 = "null";
        } else {
            newPwd0 = "'" + escape(newPwd) + "'";
        }
            
        // The two passwords arrive already quoted (or as null), so their placeholders carry no
        // quotes; only the login name is quoted by the template.
        String sql = SQLs.getString("sp_password {0}, {1}, ''{2}''", new Object[] {oldPwd0, newPwd0, escape(getName())});
        _conn.executeCommand(sql);
   }
    
    public void modifyLockStatus(boolean lock) throws SQLException
    {
        // Sends lock or unlock to the server; _locked is not updated, so getLockStatus stays stale
        // until getStatus or setLockStatus runs.
        if (lock == true)
        {
            String sql = SQLs.getString("sp_locklogin ''{0}'', ''lock''", escape(getName()));
            _conn.executeCommand(sql);
        }
        else if (lock == false)
        {
            String sql = SQLs.getString("sp_locklogin ''{0}'', ''unlock''", escape(getName()));
            _conn.executeCommand(sql);
        }
    }

    public Vector getDatabaseOwned() throws SQLException
    {
        Vector dbs = new Vector();
        // Lists every database owned by this login, with a total size: each sysusages size is
        // divided by the getMBToPageSize result, cast to int, and the quotients are summed. With
        // integer columns and a divisor of 512, sizes 512 and 1024 give 1 + 2 = 3. Each element is
        // a Vector of name and size text.
        String sql = SQLs.getString("select a.name, sum(c.size/{1}) from master.dbo.sysdatabases a," +
                "master.dbo.syslogins b, master.dbo.sysusages c where (a.suid = b.suid) and " +
                "(b.suid = {0}) and a.dbid=c.dbid group by a.name", new Object[]{_id, Integer.toString((int) (Utility.getMBToPageSize(getConnection())))});
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            Vector db = new Vector();
            db.addElement(_rset.getColumnString(1).trim());
            db.addElement(_rset.getColumnString(2).trim());
            dbs.addElement(db);
        }
        _rset.close();
        return dbs;
    }

    public void copyHashtable()
    {
        // Hashtable.clone is shallow, but keys and values are immutable Strings, so later puts
        // into _roles leave the snapshot unchanged.
        _oldRoles = (Hashtable)_roles.clone();
    }

    public String getOldRoleStatus(String name)
    {
        return (String)_oldRoles.get(name);
    }
    
    public void setRoleStatus() throws SQLException
    {
        // First pass: every server role not granted to this login is recorded as MSG_NO.
        String sql = SQLs.getString("select name from master.dbo.syssrvroles where name not in " +
                "(select role_name(lr.srid) from master.dbo.sysloginroles lr, " +
                "master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'') order by 1", escape(getName()));
        _rset.open(sql);
        while (_rset.getNextRow()) // The roles granted doesn't appear in this recordset
        {
            String[] row = _rset.getColumnsAsArray();
            _roles.put(row[0], MessageText.getString("MSG_NO"));
        }
        _rset.close();

        // Second pass: granted roles get MSG_YES when sysloginroles status is 1 and MSG_NO when it
        // is 0. The localized texts are escaped because they are embedded as SQL literals. _roles
        // is never cleared, so entries from an earlier call stay unless overwritten.
        sql = SQLs.getString("select role_name(lr.srid), ''{1}'' from master.dbo.sysloginroles lr, " +
                "master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 1 " +
                "union select role_name(lr.srid), ''{2}'' from master.dbo.sysloginroles lr, " +
                "master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 0 "+
                "order by 1", new Object[] {escape(getName()), escape(MessageText.getString("MSG_YES")), escape(MessageText.getString("MSG_NO"))});
        _rset.open(sql);
        while (_rset.getNextRow()) // The roles granted appear in this 
        {                          // recordset eventually
            String[] row = _rset.getColumnsAsArray();
            _roles.put(row[0], row[1]);
        }
        _rset.close();
    }
    
    public String getRoleStatus(String name)
    {
        // Returns null for a role name that setRoleStatus or alterRoleStatus never stored.
        return (String)_roles.get(name);
    }

    public void setDefaultRole(String roleName, String loginName) throws SQLException
    {
        // Placeholder {1} (the login) comes first in the call and {0} (the role) last, matching
        // the argument order of the method.
        String sql = SQLs.getString("sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ", escape(roleName), escape(loginName));
        _conn.executeCommand(sql);
    }
    
    public void alterRoleStatus(String name, String isDefault)
    {
        // Changes only the in-memory table; alterRole reads it later to decide whether to add or
        // drop the default role.
        _roles.put(name, isDefault);
    }

    public void revokeRole(String roleName, String loginName) throws SQLException
    {
        // Role and login names appear as bare identifiers in the statement.
        String sql = SQLs.getString("revoke role {0} from {1}", roleName, loginName);
        _conn.executeCommand(sql);
    }

    public void grantRole(String roleName, String loginName) throws SQLException
    {
        String sql = SQLs.getString("grant role {0} to {1} ", roleName, loginName);
        _conn.executeCommand(sql);
    }
    
    public void alterRole(String roleName, String loginName) throws SQLException
    {
        // roleName must be a key in _roles, because the looked-up value is compared directly.
        // MSG_YES adds the role as a default role; any other value drops it.
        if (((String)_roles.get(roleName)).compareTo(MessageText.getString("MSG_YES")) == 0)
        {
            String sql = SQLs.getString("sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ", escape(roleName), escape(loginName));
            _conn.executeCommand(sql);
        }
        else
        {
            String sql = SQLs.getString("sp_modifylogin ''{1}'', ''drop default role'', ''{0}'' ", escape(roleName), escape(loginName));
            _conn.executeCommand(sql);
        }
    }

    public Vector getRoles() throws SQLException
    {
        // Fixed Y/N markers are used inside the SQL and mapped to localized text afterwards. A row
        // whose marker is neither gets only its name, giving a one-element Vector.
        final String FLAG_YES = "Y";
        final String FLAG_NO = "N";
        Vector roles = new Vector();
        String sql = SQLs.getString("select role_name(lr.srid), ''{1}'' from master.dbo.sysloginroles lr, " +
                "master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 1 " +
                "union select role_name(lr.srid), ''{2}'' from master.dbo.sysloginroles lr, " +
                "master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 0 "+
                "order by 1", new Object[] {escape(getName()), FLAG_YES, FLAG_NO});
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            Vector role = new Vector();
            role.addElement(_rset.getColumnString(1).trim());
            if (_rset.getColumnString(2).trim().equals(FLAG_YES))
                role.addElement(MessageText.getString("MSG_YES"));
            else if (_rset.getColumnString(2).trim().equals(FLAG_NO))
                role.addElement(MessageText.getString("MSG_NO"));
            roles.addElement(role);
        }
        _rset.close();
        return roles;
    }

    public Vector getAddRolesItems() throws SQLException
    {
        Vector groups = new Vector();
        // Server roles not yet granted to this login, found with the same subquery as the first
        // pass of setRoleStatus.
        String sql = SQLs.getString("select name from master.dbo.syssrvroles where name not in " +
                "(select role_name(lr.srid) from master.dbo.sysloginroles lr, " +
                "master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'') order by 1", escape(getName()));
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            groups.addElement(_rset.getColumnString(1).trim());
        }
        _rset.close();
        return groups;
    }
    
    /**
     * Two-element row: role name and its current status from _roles.
     */
    public Vector rowByName(String name)
    {
        Vector row = new Vector();
        row.addElement(name);
        row.addElement(getRoleStatus(name));
        return row;
    }

    public Vector rowByName(String name, String test1, String test2)
    {
        Vector row = new Vector();
        row.addElement(name);
        row.addElement(test1);
        row.addElement(test2);
        return row;
    }

    public Vector iconTextByName(String name)
    {
        Vector row = new Vector();
        row.addElement(new ASAIconTextData(name));
        row.addElement(new ASAIconTextData(getRoleStatus(name)));
        return row;
    }

    /**
     * remove fills the three cells with the user name, the database name and the MSG_DIRECT or
     * MSG_ALIAS label.
     */
    public Vector iconTextByName(String name, String test1, String test2)
    {
        Vector row = new Vector();
        row.addElement(new ASAIconTextData(name));
        row.addElement(new ASAIconTextData(test1));
        row.addElement(new ASAIconTextData(test2));
        return row;
    }
    
    public String isAlias(String databaseName) throws SQLException
    {
        String ref = "";
        // Follows sysalternates from this login's suid to the aliased suid and returns the
        // matching user name from that database. Only the first row is used, and "" means no
        // alias. The database name is prefixed to the table names as given.
        String sql = SQLs.getString("select u.name from {0}.dbo.sysusers u, master.dbo.syslogins l, {0}.dbo.sysalternates a where l.name=''{1}'' and l.suid=a.suid and a.altsuid=u.suid",
                databaseName, escape(getName()));
        _rset.open(sql);
        if (_rset.getNextRow())
        {
            ref = _rset.getColumnsAsArray()[0];
        }
        _rset.close();
        return ref;
    }
    
    public String isDirect(String databaseName) throws SQLException
    {
        String ref = "";
        // Matches user rows of this login whose gid differs from uid; rows where they are equal
        // are excluded. Only the first row is used, and "" means no direct user.
        String sql = SQLs.getString("select u.name from {0}.dbo.sysusers u, master.dbo.syslogins l where u.gid!=u.uid and l.name=''{1}'' and l.suid=u.suid",
                databaseName, escape(getName()));
        _rset.open(sql);
        if (_rset.getNextRow())
        {
            ref = _rset.getColumnsAsArray()[0];
        }
        _rset.close();
        return ref;
    }
    
    public String[] getAliasDatabase() throws SQLException
    {
        Vector rows = new Vector();
        DatabasesCtrSO dbs = new DatabasesCtrSO(getConnection());
        // Each list entry is cast to DatabaseSO, and only its name is kept.
        List dbList = dbs.getNormalDBList(1);
        DatabaseSO dbso;
        
        for (int i = 0; i < dbList.size(); i++)
        {
            dbso = (DatabaseSO) dbList.get(i);
            rows.addElement(dbso.getName());
        }
        return (String[]) rows.toArray(new String[rows.size()]);
    }
    

    public String[] getAliasList(String databaseName) throws SQLException
    {
        Vector rows = new Vector();
        
        // Uses old-style *= outer joins and keeps uid values from 1 to 16383. The query is not
        // filtered by this login, and only the user-name column is returned, trimmed.
        String sql = SQLs.getString("select u.name, g.name from {0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m where u.suid *= m.suid and u.gid *= g.uid and u.uid <= 16383 and u.uid > 0 order by 1",
                databaseName);
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            String[] row = _rset.getColumnsAsArray();
            rows.addElement(row[0].trim());
        }
        _rset.close();
        return (String[]) rows.toArray(new String[rows.size()]);
    }
    
    public void dropAlias(String databaseName) throws SQLException
    {
        // USE changes the current database of the shared connection, and nothing here switches
        // back, so later statements run in databaseName.
        String sql = SQLs.getString("USE {0}", databaseName);
        _conn.executeCommand(sql);
        sql = SQLs.getString("sp_dropalias ''{0}''", escape(getName()));
        _conn.executeCommand(sql);
    }
    
    public void dropDirect(String userName, String databaseName) throws SQLException
    {
        // The connection is left in databaseName afterwards, as in dropAlias.
        String sql = SQLs.getString("USE {0}", databaseName);
        _conn.executeCommand(sql);
        sql = SQLs.getString("sp_dropuser ''{0}''", escape(userName));
        _conn.executeCommand(sql);
    }
    
    public void addAlias(String databaseName, String userName) throws SQLException
    {
        // Adds this login as an alias of userName in databaseName; the connection stays in that
        // database.
        String sql = SQLs.getString("USE {0}", databaseName);
        _conn.executeCommand(sql);
        sql = SQLs.getString("sp_addalias ''{0}'', ''{1}''", escape(getName()), escape(userName));
        _conn.executeCommand(sql);
    }
    
    /**
     *  Get minimum password length configured at server-wide option
     */
    public int getConfigMinPasswordLength() throws SQLException
    {
        // 6 is returned only when sp_configure yields no rows; otherwise the last row's value
        // wins.
        int  minLength = 6;
        
        if (getConnection().getVersion().compareTo("12.5.4") >= 0 
                && getConnection().getVersion().compareTo("15.0") < 0) {
            _rset.open("sp_passwordpolicy 'list', 'minimum password length'");
            if (_rset.getNextRow()) {
                return _rset.getColumnInt("Curr_value");
            }
        }
        
        _rset.open("sp_configure 'minimum password length'");
        while (_rset.getNextRow())
        {
            minLength = _rset.getColumnInt(4); // Configured Value
        }
        return minLength;
    }

    /**
     *  Get minimum password length at login level
     */
    public int getMinLoginPasswordLength() throws SQLException
    {
        // -1 marks "no login-level row". Any stored value, even 0, overrides the server-wide
        // setting, and with several rows the last one wins.
        int lenAtLogin = -1;

        _rset.open(SQLs.getString("select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 1 and object = {0} and object_cinfo = ''login''", _id));
        while (_rset.getNextRow())
        {
            lenAtLogin = _rset.getColumnInt(1);
        }

        if (lenAtLogin != -1)
            return lenAtLogin;
        
        return getConfigMinPasswordLength();
    }

    public int getMaxFailedLogins() throws SQLException
    {
        // Same three-step lookup as getPasswordExpireDays, using sysattributes attribute 2 and the
        // maximum failed logins setting.
        Vector rows = Utility.openQuery2(SQLs.getString("select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 2 and object = {0} and object_cinfo = ''login''", _id), getConnection());
        
        if (rows.size() == 0) {
            if (getConnection().getVersion().compareTo("12.5.4") >= 0 
                    && getConnection().getVersion().compareTo("15.0") < 0) {
                _rset.open("sp_passwordpolicy 'list', 'maximum failed logins'");
                if (_rset.getNextRow()) {
                    return _rset.getColumnInt("Curr_value");
                }
            }
            _rset.open("select value from master.dbo.sysconfigures where name = 'maximum failed logins'");
            if (_rset.getNextRow()) {
                return _rset.getColumnInt(1);
            }
        }
        return Integer.valueOf(((String[])rows.elementAt(0))[0]) ;
    }
    
    public void setMinLoginPasswordLength(int len) throws SQLException
    {
        // String.valueOf turns the int into plain digits (e.g. 30 gives "30"), which are passed as
        // a quoted sp_modifylogin value.
        String sql = SQLs.getString("sp_modifylogin ''{0}'', ''min passwd length'', ''{1}''", escape(getName()), String.valueOf(len));
        _conn.executeCommand(sql);
    }

    public void setPasswordExpireDays(int days) throws SQLException
    {
        // Same pattern for password expiration days.
        String sql = SQLs.getString("sp_modifylogin ''{0}'', ''passwd expiration'', ''{1}''", escape(getName()), String.valueOf(days));
        _conn.executeCommand(sql);
    }

    public void setMaxFailedLogins(int logins) throws SQLException
    {
        // Same pattern for the maximum failed login count.
        String sql = SQLs.getString("sp_modifylogin ''{0}'', ''max failed_logins'', ''{1}''", escape(getName()), String.valueOf(logins));
        _conn.executeCommand(sql);
    }

    public String getTempDBBinding() throws SQLException
    {
        // Returns char_value from the first class 16 'LG' attribute row of this login, or "" when
        // there is none.
        String sql = SQLs.getString(
                " select char_value from master.dbo.sysattributes a, " +
                " master.dbo.syslogins b " +
                " where  class = 16 " +
                " and a.object_type = ''LG'' " +
                " and a.object = b.suid " +
                " and b.name = ''{0}'' ", escape(getName()));
        _rset.open(sql);
        if (_rset.getNextRow())
            return _rset.getColumnString(1);
        else
            return "";
    }

    public void setTempDBBinding(String tempdbName) throws SQLException
    {
        // "Null" (exact case) unbinds the login, "default" binds it to the group named default
        // ('GR'), and any other text binds it to that database ('DB').
        if (tempdbName.equals("Null"))
        {
            String sql = SQLs.getString(
                "sp_tempdb 'unbind',''lg'', ''{0}'' ",  escape(getName()));
            _conn.executeCommand(sql);
        }
        else if (tempdbName.equals("default"))
        {
            String sql = SQLs.getString("sp_tempdb 'bind' , ''lg'',''{0}'', ''GR'', ''default'' " ,  escape(getName()));
            _conn.executeCommand(sql);
        }
        else
        {
            String sql = SQLs.getString("sp_tempdb 'bind', ''lg'',''{0}'',  ''DB'', ''{1}'' ",
                    escape(getName()), escape(tempdbName));
            _conn.executeCommand(sql);
        }
    }

    public Vector getTempDBs() throws SQLException
    {
        Vector dbs = new Vector();
        // Keeps only databases whose status3 equals exactly 256. Names are returned untrimmed,
        // sorted by the first column.
        String sql = SQLs.getString("select name from master.dbo.sysdatabases where status3 = 256 order by {0}",  new Integer(1));
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            dbs.add(_rset.getColumnString(1));
        }
        return dbs;
    }

    public void setUserDBNames(String[] userDBNames)
    {
        this._userDBNames = userDBNames;
    }
    public String[] getUserDBNames()
    {
        return _userDBNames;
    }

    public void setUserNames(String[] userNames)
    {
        this._userNames = userNames;
    }
    public String[] getUserNames()
    {
        return _userNames;
    }

    public void setUserGroups(String[] userGroups)
    {
        this._userGroups = userGroups;
    }
    public String[] getUserGroups()
    {
        return _userGroups;
    }

    public void setTmpUserName(String name)
    {
        this._tmpUserName = name;
    }
    public String getTmpUserName()
    {
        return _tmpUserName;
    }

    public Vector getAvailableUserGroups(String dbName) throws SQLException
    {
        Vector usrgrps = new Vector();
        String sql = SQLs.getString("select name from {0}.dbo.sysusers where " +
                "gid=uid and gid not in (select lrid from {0}.dbo.sysroles) order by 1 ", dbName);
        _rset.open(sql);
        while (_rset.getNextRow())
        {
            usrgrps.addElement(_rset.getColumnString(1));
        }
        _rset.close();
        return usrgrps;
    }

    public void createUsers() throws SQLException
    {
        // For each index it switches to that database and runs sp_adduser with the login, user
        // name and group. The group is quoted outside the template.
        for(int i=0; i<_userDBNames.length; i++)
        {
            useDB(_userDBNames[i]);
            String sql = SQLs.getString("sp_adduser ''{0}'' , ''{1}'' , {2} ", escape(getName()), escape(_userNames[i]),
                    "'" + escape(_userGroups[i]) + "'");
            _conn.executeCommand(sql);
        }
        // Returns to master only after every sp_adduser has succeeded; if one throws, the
        // connection stays in the database of the failed entry.
        useMasterDB();
    }

    public boolean isTempDBGroupApplicable() throws SQLException
    {
        // Returns true when at least one class 16, attribute 0 'GR' row exists.
        String sql = SQLs.getString("select object_cinfo from master..sysattributes " +
                "where class = 16 and attribute = 0 and object_type = ''GR'' order " +
                "by {0} ", new Integer(1));
        _rset.open(sql);
        if (_rset.getNextRow())
            return true;
        _rset.close();
        return false;
    }
    
    /**
     *  PAM support is applicable if:
     *  ASE version is 12.5.2 or newer versions, platform is one of
     *  Sun and Linux, and current user has sa_role or sso_role.
     */
    public boolean isPAMSupportApplicable() throws SQLException 
    {
        ASConnection conn = getConnection();

        // The version check is a string comparison: "12.5.2" and "12.5.3" pass, "12.5.1" fails.
        if (conn.getVersion().compareTo("12.5.2") < 0) {
            return false;
        }
        // The check is a case-insensitive substring match, so a platform string containing "Linux"
        // or "SunOS" passes.
        String platform = conn.getPlatform().toLowerCase();
        if ((platform.indexOf("sun") == -1) 
                && (platform.indexOf("linux") == -1)) 
            return false;

        // Holding either role is enough.
        if (!conn.hasRole("sa_role") 
                && !conn.hasRole("sso_role")) 
            return false;

        return true;
     }
    
    public String getDisplayType()
    {
        // Localized label for this object type, looked up on every call.
        return MessageText.getString("DISP_LOGIN_TEXT");
    }
}
