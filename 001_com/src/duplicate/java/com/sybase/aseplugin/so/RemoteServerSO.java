/*
 * Represents one remote server entry of an ASE server and manages it by building system procedure
 * calls (sp_addserver, sp_dropserver, sp_addremotelogin, sp_addexternlogin, sp_serveroption) and
 * running them on the shared connection. It also reads the master catalog tables through the
 * inherited _rset. The container query fills the fields through load, and the other methods read
 * them back. setDefaultLoginProperty must run before getGlobalLogin, loginMapToOne or
 * isLoginMapToSame report anything but their defaults. Every write calls useMasterDB before its
 * command. All queries share the one _rset object.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class RemoteServerSO extends ASEBaseItemSO {
    public static final String DEFAULT_SERVER_CLASS = "ASEnterprise";
    public static final String SYB_BACKUP = "SYB_BACKUP";

    /**
     * Set only by load; remove and the external-login methods use this value, while create and the
     * remote-login methods use the inherited getName(), which setReServerName can change.
     */
    private String _remoteServerName = "";
    private String _networkname = "";
    private String _classname = "";
    private String _id = "";
    private String _statusTimeout = "";
    private String _statusEncrypt = "";
    private String _netname = "";
    private String _globalLogin = "";
    private boolean _mapToSameName;
    private String _modelA = "";
    private String _modelB = "";
    private String _modelC = "";
    /**
     * Holds srvstatus as text. getOptionStatus parses it with Integer.parseInt, so it must be
     * numeric; with the "" default, that call throws NumberFormatException.
     */
    private String _status = "";
    private boolean _readonly;

    /**
     * Column positions in the row built by the container query: 0 srvid, 1 srvname, 2 srvnetname,
     * 3 class name, 4 srvstatus.
     */
    protected static final int NAME = 1;
    private int NETWORKNAME = 2;
    private int CLASSNAME = 3;
    private int STATUS = 4;

    public RemoteServerSO(ASConnection conn, String name) {
        super(conn, name);
    }

    public RemoteServerSO(ASConnection conn) {
        super(conn);
    }

    /**
     * Copies name and network unconditionally but guards the class and status columns by row
     * length. A shorter row, such as one with three entries, leaves _classname and _status at "".
     */
    public void load(Object data) {
        String[] row = (String[]) data;
        _remoteServerName = row[NAME];
        _networkname = row[NETWORKNAME];
        if (row.length > CLASSNAME) {
            _classname = row[CLASSNAME];
        }
        if (row.length > STATUS) {
            _status = row[STATUS];
        }
    }

    /**
     * sp_addserver takes name, class, network in that order, which is why the class argument comes
     * before the network even though the fields are declared the other way round.
     */
    public void create() throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_addserver ''{0}'', ''{1}'', ''{2}''",
                getName(), getClassName(), getNetworkName());
        _conn.executeCommand(sql);
    }

    /**
     * The droplogins option makes the procedure drop the server's remote login entries along with
     * it.
     */
    public void remove() throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_dropserver ''{0}'', droplogins",
                _remoteServerName);
        _conn.executeCommand(sql);
    }

    public String getRemoteServerName() {
        return getName();
    }

    public void setReServerName(String name) {
        setName(name);
    }

    public String getNetworkName() {
        return _networkname;
    }

    public String getClassName() {
        return _classname;
    }

    /**
     * Server names come from the interfaces driver and are sorted by Support.sortArray before
     * being returned.
     */
    public String[] getNetworkNameList() throws SQLException, Exception {
        String[] servers = ASConnection.getInterfacesDriver(true).getServers();
        Support.sortArray(servers, true);
        return servers;
    }

    public void setNetworkName(String network) {
        _networkname = network;
    }

    /**
     * Uses the same spt_values filter as the container query (type 'X', access_server excluded),
     * so every class offered here can appear in the server list. Names are trimmed of padding and
     * sorted again after the SQL ordering.
     */
    public String[] getClassNameList() throws SQLException {
        Vector classes = new Vector();
        _rset
            .open("select name from master.dbo.spt_values where type = 'X' and number >= 0 "
                + "and name not in ('access_server') order by name");
        while (_rset.getNextRow()) {
            String[] row = _rset.getColumnsAsArray();
            classes.addElement(row[0].trim());
        }
        _rset.close();
        String[] items = new String[classes.size()];
        for (int i = 0; i < classes.size(); i++) {
            items[i] = (String) classes.elementAt(i);
        }
        Support.sortArray(items, true);
        return items;
    }

    public void setClassName(String class_name) {
        _classname = class_name;
    }

    /**
     * Reissues sp_addserver with the current name and class and a new network. It leaves
     * _networkname unchanged, so getNetworkName still returns the old value until setNetworkName
     * is called.
     */
    public void changeNetworkName(String network) throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_addserver ''{0}'', ''{1}'', ''{2}''",
                getName(), _classname, network);
        _conn.executeCommand(sql);
    }

    /**
     * Uses only its arguments, not this object's fields, so it can register any server.
     */
    public void addRemoteServer(String name, String network, String classname)
            throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_addserver ''{0}'', ''{1}'', ''{2}''",
                name, classname, network);
        _conn.executeCommand(sql);
    }

    /**
     * The two queries cover the two global mappings. A remote login with a null remote name and
     * positive suid maps every remote user to one local login, whose name is cached. One with a
     * negative suid maps each user to the same name. When a query finds no row, the field keeps
     * its previous value.
     */
    public void setDefaultLoginProperty() throws SQLException {
        String query = "select  l.name from master.dbo.syslogins l, master.dbo.sysremotelogins r, " +
                       "master.dbo.sysservers s where r.remoteusername is null and r.suid > 0 and " +
                       "r.suid = l.suid and s.srvid = r.remoteserverid and s.srvname = ''{0}''";
        // For a server named RS1, the query ends with s.srvname = 'RS1'. The patterns write each
        // literal quote as two so the formatter emits one.
        query = SQLs.getString(query, getName());
        _rset.open(query);

        if( _rset.getNextRow() ) {
            String[] row = _rset.getColumnsAsArray();
            _globalLogin = row[0];
        }

        query = "select ''Y'' from master.dbo.sysremotelogins r, master.dbo.sysservers s where " +
                "r.remoteusername is null and r.suid < 0 and s.srvid = r.remoteserverid  and "   + 
                "s.srvname = ''{0}''";
        query = SQLs.getString(query, getName());
        _rset.open(query);

        if( _rset.getNextRow() ) {
            String[] row = _rset.getColumnsAsArray();
            // The query selects the literal Y, so any returned row sets the flag to true.
            _mapToSameName = row[0].equals("Y") ? true : false;
        }
    }

    /**
     * Selects many columns but keeps only the fourth (name), trimmed. The pattern % matches every
     * login.
     */
    public String[] getLoginNameList() throws SQLException {
        Vector logins = new Vector();
        String queryFmt = "select suid, "
                + "dbname, "
                + "fullname, "
                + "name, "
                + "status, "
                + "language, "
                + "totcpu, "
                + "totio, "
                + "convert(datetime, accdate), "
                + "convert(datetime, pwdate) "
                + "from master.dbo.syslogins "
                + "where name like ''{0}''";
        String pattern = "%";
        String sql = SQLs.getString(queryFmt, pattern);

        _rset.open(sql);
        while (_rset.getNextRow()) {
            String[] row = _rset.getColumnsAsArray();
            logins.addElement(row[3].trim());
        }
        _rset.close();
        String[] items = new String[logins.size()];
        for (int i = 0; i < logins.size(); i++) {
        	items[i] = (String) logins.elementAt(i);
        }
        return items;
    }

    public String getGlobalLogin() {
        return _globalLogin;
    }

    /**
     * True whenever a global login is cached, whether it was read by setDefaultLoginProperty or
     * set through setGlobalMapToOne.
     */
    public boolean loginMapToOne() {
        return _globalLogin.length() != 0;
    }

    /**
     * The cache is cleared only after the command succeeds. If executeCommand throws, _globalLogin
     * keeps the old login.
     */
    public void dropMapToOne(String login) throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_dropremotelogin {0}, {1}", getName(), login);
        _conn.executeCommand(sql);
        _globalLogin = "";
    }

    public void setGlobalMapToOne(String login) throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_addremotelogin {0}, {1}", getName(), login);
        _conn.executeCommand(sql);
        _globalLogin = login;
    }

    /**
     * _mapToSameName is refreshed only by setDefaultLoginProperty, not by this method or
     * globalMapToSame.
     */
    public void dropMapToSame() throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_dropremotelogin {0}", getName());
        _conn.executeCommand(sql);
    }

    public void globalMapToSame() throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_addremotelogin {0}", getName());
        _conn.executeCommand(sql);
        _globalLogin = "";
    }

    /**
     * Runs sp_who on the remote server as an RPC named server...sp_who. Returns true if either the
     * plain attempt or the retry succeeds.
     */
    public boolean testConnection() {
        boolean sucess = false;
        try {
            String fmt = "{0}...sp_who";
            String sql = SQLs.getString(fmt, getName());
            _conn.executeCommand(sql);
            return true;
        } catch (SQLException e1) {
            // Retry through the CIS RPC handler, always switching it off afterwards
            try {
                _conn.setCISRPCHandler(true);
                String fmt = "{0}...sp_who";
                String sql = SQLs.getString(fmt, getName());
                _conn.executeCommand(sql);
                sucess = true;
            } catch (SQLException e2) {
                return false;
            } finally {
                try {
                    _conn.setCISRPCHandler(false);
                } catch (SQLException se) {
                    ;
                }
            }
        }
        return sucess;
    }

    public boolean isLoginMapToSame() {
        return _mapToSameName;
    }

    /**
     * Returns rows of remote user name, local login name and status for explicit per-user mappings
     * only, ordered by remote name. The set returned is the shared _rset, so the caller must read
     * it before this object runs another query.
     */
    public ASResultSet getSpecificTableMapping() throws SQLException {
        String queryFmt = "select r.remoteusername, "
                + "suser_name( r.suid ), "
                + "r.status from master.dbo.sysservers s, "
                + "master.dbo.sysremotelogins r where "
                + "s.srvid = r.remoteserverid and "
                + "r.remoteusername is not null and "
                + "s.srvid > 0 and "
                + "s.srvname = ''{0}'' order by 1";
        String sql = SQLs.getString(queryFmt, _remoteServerName);
        _rset.open(sql);
        return _rset;
    }

    /**
     * getColumnString is 1-based here (getRoles reads its single column as 1), so index 4 is the
     * name column.
     */
    public Vector getLocalLogins() throws SQLException {
        Vector localLogins = new Vector();
        String query = "select suid, dbname, fullname, name, status from master.dbo.syslogins order by name";
        _rset.open(query);
        while (_rset.getNextRow()) {
        	localLogins.addElement(_rset.getColumnString(4));
        }
        return localLogins;
    }

    public Vector getRoles() throws SQLException {
        Vector roles = new Vector();
        String query = "select name from master..syssrvroles";
        _rset.open(query);
        while (_rset.getNextRow()) {
        	roles.addElement(_rset.getColumnString(1));
        }
        return roles;
    }

    /**
     * The second placeholder receives "remote , local" as one string. For server RS1, local sa and
     * remote bob, the command is sp_addremotelogin RS1, bob , sa.
     */
    public void addRemoteLogin(String localLogin, String remoteLogin,
            String authentication) throws SQLException {
        String procFmt = "sp_addremotelogin {0}, {1}";
        useMasterDB();
        String sql = SQLs.getString(procFmt, getName(), remoteLogin + " , "
                + localLogin);
        _conn.executeCommand(sql);
        String trusted = MessageText.getString("MSG_TRUSTED");
        String untrusted = MessageText.getString("MSG_UNTRUSTED");
        // Only when authentication equals the MSG_TRUSTED text is sp_remoteoption run, with
        // server, remote, local, that text and true joined into its single placeholder.
        if (trusted.compareTo(authentication) == 0) {
            String procFmt1 = "sp_remoteoption {0}";
            String sql1 = SQLs.getString(procFmt1, getName() + ","
                    + remoteLogin + "," + localLogin + "," + trusted + ","
                    +"true" );
            _conn.executeCommand(sql1);
        }
    }

    public void dropRemoteLogin(String localLogin, String remoteLogin)
            throws SQLException {
        String procFmt = "sp_dropremotelogin {0}, {1}";
        useMasterDB();
        String sql = SQLs.getString(procFmt, getName(), remoteLogin + " , "
                + localLogin);
        _conn.executeCommand(sql);
    }

    /**
     * Each element is the String[] row for one external login of this server: external name, local
     * login name, role name. Because the match uses LIKE, wildcard characters in the server name
     * can match other servers.
     */
    public Vector getCISMapping() throws SQLException {
        Vector out = new Vector();
        String sqlFmt = "select object_cinfo, "
                + "LOGIN_NAME=suser_name(object), "
                + "ROLE_NAME=role_name(object_info2) from master.dbo.sysattributes a, "
                + "master.dbo.sysservers s where a.class = 9 and "
                + "a.object_type = ''EL'' and a.object_info1 = s.srvid "
                + "and s.srvname LIKE ''{0}'' order by object_cinfo";
        String query = SQLs.getString(sqlFmt, getName());
        _rset.open(query);
        while (_rset.getNextRow()) {
            String[] row = _rset.getColumnsAsArray();
            out.addElement(row);
        }
        return out;
    }

    public void dropExternalLogin(String externLogin, String loginType)
            throws SQLException {
        String temp = "";
        String fmt = "";
        String sql = "";
        useMasterDB();
        // For the DISP_LOGIN_TEXT type, externLogin is passed as the local login argument.
        // Otherwise, the login argument is NULL and externLogin moves to the third position.
        if (loginType.equals(MessageText.getString("DISP_LOGIN_TEXT"))) {
            fmt = "sp_dropexternlogin {0}, {1}";
            sql = SQLs.getString(fmt, _remoteServerName, externLogin);
        } else {
            fmt = "sp_dropexternlogin {0}, NULL, {1} ";
            sql = SQLs.getString(fmt, _remoteServerName, externLogin);
        }
        _conn.executeCommand(sql);
    }

    public void addExternalLoginRole(String externLogin, String loginType,
            String roleValue, String roleOption) throws SQLException {
        String temp = "";
        String fmt = "";
        String role = "";
        String sql = "";
        useMasterDB();
        // Two procedure arguments travel in one placeholder. For roleValue r1 and an empty option,
        // the role text is "r1,NULL".
        if (roleOption.length() > 0) {
            role = roleValue + "," + roleOption;
        } else {
            role = roleValue + "," + "NULL";
        }
        if (loginType.equals(MessageText.getString("DISP_LOGIN_TEXT"))) {
            fmt = "sp_addexternlogin {0}, {1}, {2}";
            sql = SQLs.getString(fmt, _remoteServerName, externLogin, role);
        } else {
            // Here role fills the third and fourth arguments and externLogin the fifth, for
            // example sp_addexternlogin RS1, NULL, r1,NULL , ext.
            fmt = "sp_addexternlogin {0}, NULL, {1} , {2}";
            sql = SQLs.getString(fmt, _remoteServerName, role, externLogin);
        }
        _conn.executeCommand(sql);
    }

    /**
     * Display order is name, network name, class name.
     */
    public Object[] getAttributes() {
        return new String[] { getName(), _networkname, _classname };
    }

    public String getDisplayType() {
        return MessageText.getString("MSG_REMOTE_SERVER_TYPE");
    }

    /**
     * Run without arguments, sp_serveroption returns a listing whose first column is collected as
     * the option names.
     */
    public Enumeration getOptionData() throws SQLException {
        Vector properties = new Vector();
        String query = "sp_serveroption";
        _rset.open(query);
        while (_rset.getNextRow()) {
            String[] row = _rset.getColumnsAsArray();
            properties.addElement(row[0]);
        }
        _rset.close();
        return properties.elements();
    }

    /**
     * Looks up the option's bit in spt_values type 'A' and ANDs it with _status. For example, with
     * _status "2" and bit 2, number is 2, so the result is true; for timeouts the same values give
     * false. An unknown option finds no row and yields false.
     */
    public boolean getOptionStatus(String option) throws SQLException {
        String sql = "select number from master.dbo.spt_values "
                + "where type = ''A'' and name = ''{0}''";
        String query = null;
        query = SQLs.getString(sql, option);
        _rset.open(query);
        boolean status = false;
        if (_rset.getNextRow()) {
            String[] row = _rset.getColumnsAsArray();
            int number = Integer.parseInt(_status)
                    & Integer.parseInt(row[0]);
            int bit = Integer.parseInt(row[0]);

            // the "timeouts" bit is set when timeouts are disabled
            if (option.equals("timeouts")) {
                status = (number & bit) == 0 ? true : false;
            } else {
                status = (number & bit) != 0 ? true : false;
            }
        }
        return status;
    }

    public void setOptionStatus(String option, boolean value)
            throws SQLException {
        useMasterDB();
        // Builds the command by concatenation rather than through SQLs, so plain single quotes are
        // used. For example, RS1 and timeouts give sp_serveroption 'RS1' , 'timeouts' , true.
        String sql = "sp_serveroption '" + getName() + "' , '" + option + "' , ";
        Boolean temp = new Boolean(value);
        sql = sql + temp.toString();
        _conn.executeCommand(sql);
    }
}
