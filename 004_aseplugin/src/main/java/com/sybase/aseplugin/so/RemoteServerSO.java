/*
 * Models one remote server entry of an Adaptive Server and runs the system procedures that manage
 * it: adding, re-pointing and dropping the server, mapping remote and external logins, testing the
 * link, and reading or setting server options. Instances usually come from RemoteServersCtrSO,
 * which builds one per sysservers row and fills it through load, so _classname, _networkname and
 * _status reflect that row. Every query goes through the single result set from getRSet(), so a
 * query method must finish reading before the next one reopens it. Commands that change the
 * catalog first switch to master with useMasterDB().
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * Remote server item whose _status bitmask, set by load, drives getOptionStatus, and whose name
 * feeds every command it issues.
 */
public class RemoteServerSO extends ASEBaseItemSO {
    public static final String DEFAULT_SERVER_CLASS = "ASEnterprise";
    public static final String SYB_BACKUP = "SYB_BACKUP";

    private String _remoteServerName = "";
    private String _networkname = "";
    private String _classname = "";
    private String _globalLogin = "";
    private boolean _mapToSameName = false;
    private String _status="";


    /**
     * Column positions in the row that load receives, which follows the RemoteServersCtrSO select
     * list: srvid at 0, srvname at 1, srvnetname at 2, class name at 3, srvstatus at 4.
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
     * Reads a String[] row by position. For a row {"7", "S1", "net1", "cls", "5"} it sets the name
     * S1, network name net1, class cls and status "5". The class and status are taken only when
     * the row is long enough, so a three-element row leaves them at their previous values.
     */
    public void load(Object detail) {
        String items[] = (String[]) detail;

        _remoteServerName = items[NAME];
        _networkname = items[NETWORKNAME];

        if (items.length > CLASSNAME) {
            _classname = items[CLASSNAME];
        }

        if (items.length > STATUS) {
            _status=items[STATUS];
        }
    }

    /**
     * Registers the server from the current name, class and network name; the procedure receives
     * them in the order name, class, network.
     */
    public void create() throws SQLException {
        useMasterDB();

        String sql = SQLs.getString("exec sp_addserver ''{0}'', {1}, ''{2}''",
                                    getName(), getClassName(), getNetworkName());
        _conn.executeCommand(sql);
    }

    /**
     * Uses _remoteServerName, which only load sets, not getName(). The droplogins argument asks
     * the procedure to drop the server's remote logins along with it.
     */
    public void remove() throws SQLException {
        useMasterDB();

        String sql = SQLs.getString("exec sp_dropserver ''{0}'', droplogins",
                                    _remoteServerName);
        _conn.executeCommand(sql);
    }

    /**
     * Looks the server up again by name through the container, which treats the name as a LIKE
     * pattern. If several rows match, only the first is returned, and null means no row matched.
     */
    public RemoteServerSO findObject() throws SQLException {
        List result = new RemoteServersCtrSO(getConnection()).open(NAME,
                new Object[]{getName()});

        return result.isEmpty() ? null : (RemoteServerSO) result.get(0);
    }


    public String getRemoteServerName() {
        return getName();
    }

    /**
     * Changes only the base name; _remoteServerName keeps the value from load.
     */
    public void setReServerName(String s) {
        setName(s);
    }

    public String getNetworkName() {
        return _networkname;
    }

    public void setNetworkName(String s) {
        _networkname = s;
    }

    public String getClassName() {
        return _classname;
    }

    public void setClassName(String s) {
        _classname = s;
    }

    /* This method get all of the class names for remote servers. */
    public String[] getClassNameList() throws SQLException {
        // Collects class names from spt_values type X, leaving out access_server.
        Vector vector = new Vector();
        getRSet().open(
                "select name from master.dbo.spt_values where type = 'X' and number >= 0 and name not in ('access_server') order by name");
        while (getRSet().getNextRow()) {
            vector.addElement(getRSet().getColumnsAsArray()[0].trim());
        }
        getRSet().close();
        // The list is sorted again in Java after the SQL order by, so this sort decides the final
        // order.
        Collections.sort(vector);
        // Slot 0 holds the literal "null" as a first choice, so names A and B come back as
        // {"null", "A", "B"}.
        String ClassNames[] = new String[vector.size() + 1];
        ClassNames[0] = "null";
        for (int i = 0; i < vector.size(); i++) {
            ClassNames[i + 1] = (String) vector.elementAt(i);
        }
        return ClassNames;
    }

    /**
     * This method calls sp_addserver for the current remote server with
     * the specified network name.
     */
    public void changeNetworkName(String name) throws SQLException {
        // Re-runs sp_addserver with the stored class and the new network name. The _networkname
        // field itself is not updated, so callers that need getNetworkName() to match must call
        // setNetworkName as well.
        useMasterDB();
        String sql = SQLs.getString("exec sp_addserver ''{0}'', {1}, ''{2}''",
                                    getName(), _classname, name);
        _conn.executeCommand(sql);
    }

    /**
     * This method call sp_addservr stored procedure to add a remote server
     *
     * @param name              remote server name
     * @param networkname the remote server network name
     * @param classname   the remote server class name
     */
    public void addRemoteServer(String name, String networkname,
                                String classname) throws SQLException {
        // Works only from its arguments and ignores the object's own fields.
        useMasterDB();
        String sql = SQLs.getString("exec sp_addserver ''{0}'', {1}, ''{2}''",
                                    name, classname, networkname);
        _conn.executeCommand(sql);
    }

    /**
     * Fills _globalLogin and _mapToSameName from sysremotelogins rows that have no remote user
     * name. A row with a positive suid names the one local login that all remote users map to. A
     * row with a negative suid means remote users keep their own names. When a query returns no
     * row, the field keeps its earlier value.
     */
    public void setDefaultLoginProperty() throws SQLException {
        String sql = SQLs
                .getString(
                        "select  l.name from master.dbo.syslogins l, master.dbo.sysremotelogins r, master.dbo.sysservers s where r.remoteusername is null and r.suid > 0 and r.suid = l.suid and s.srvid = r.remoteserverid and s.srvname = ''{0}''",
                        getName());
        getRSet().open(sql);
        if (getRSet().getNextRow())
            _globalLogin = getRSet().getColumnsAsArray()[0];
        String sql1 = SQLs
                .getString(
                        "select ''Y'' from master.dbo.sysremotelogins r, master.dbo.sysservers s where r.remoteusername is null and r.suid < 0 and s.srvid = r.remoteserverid  and s.srvname = ''{0}''",
                        getName());
        getRSet().open(sql1);
        if (getRSet().getNextRow())
            _mapToSameName =
                    getRSet().getColumnsAsArray()[0].equals("Y") ? true : false;

    }

    /**
     * The "%" pattern matches every login. Index 3 of each row is the name column.
     */
    public String[] getLoginNameList() throws SQLException {
        Vector vector = new Vector();
        String sql = SQLs
                .getString(
                        "select suid, dbname, fullname, name, status, language, totcpu, totio, accdate, pwdate from master.dbo.syslogins where name like ''{0}''",
                        "%");
        getRSet().open(sql);
        while (getRSet().getNextRow()) {
            vector.addElement(getRSet().getColumnsAsArray()[3].trim());
        }
        getRSet().close();
        String LoginNames[] = new String[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            LoginNames[i] = (String) vector.elementAt(i);
        }
        return LoginNames;

    }

    public String getGlobalLogin() {
        return _globalLogin;
    }

    /**
     * True exactly when setDefaultLoginProperty found a global login, so it gives a current answer
     * only after that call.
     */
    public boolean loginMapToOne() {
        return _globalLogin.length() != 0 ? true : false;
    }

    /**
     * This method calls sp_dropremotelogin to drop the global map to the
     * given login.
     */
    public void dropMapToOne(String login) throws SQLException {
        useMasterDB();
        // Drops the mapping of all remote users to the given local login. It is the counterpart of
        // setGlobalMapToOne.
        String sql = SQLs.getString("exec sp_dropremotelogin {0}, {1}",
                                    getName(), login);
        _conn.executeCommand(sql);
    }

    /**
     * This method call sp_addremotelogin stored procedure to create a global map
     * or rebuild a global map
     *
     * @param login login name
     */
    public void setGlobalMapToOne(String login) throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("exec sp_addremotelogin {0}, {1}",
                                    getName(), login);
        _conn.executeCommand(sql);
    }

    public void dropMapToSame() throws SQLException {
        useMasterDB();
        // Drops the same-name mapping created by globalMapToSame.
        String sql = SQLs.getString("exec sp_dropremotelogin {0}", getName());
        _conn.executeCommand(sql);
    }

    public void globalMapToSame() throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("exec sp_addremotelogin {0}", getName());
        _conn.executeCommand(sql);
    }

    /**
     * Runs sp_who on the remote server and reports only success or failure. With SQL preview
     * enabled, it makes one attempt with the CIS RPC handler on. Otherwise it tries a plain call
     * first and falls back to the RPC handler only if that fails. Every path that turns the
     * handler on turns it off again in finally, and an error while turning it off is ignored so it
     * cannot hide the result.
     */
    public boolean testConnection() {
        if (Support.getEnableSQLPreview()) {
            try {
                _conn.setCISRPCHandler(true);
                _conn.executeCommand(SQLs.getString("exec {0}...sp_who",
                                                    getName()));
                return true;
            }
            catch (SQLException e) {
                return false;
            }
            finally {
                try {
                    _conn.setCISRPCHandler(false);
                }
                catch (SQLException e1) { /*Ignored*/
                }
            }
        }
        else {
            try {
                _conn.executeCommand(SQLs.getString("exec {0}...sp_who",
                        getName()));
                return true;
            }
            catch (SQLException e) {
                try {
                    _conn.setCISRPCHandler(true);
                    _conn.executeCommand(SQLs.getString("exec {0}...sp_who",
                            getName()));
                    return true;

                }
                catch (SQLException e1) {
                    return false;
                }
                finally {
                    try {
                        _conn.setCISRPCHandler(false);
                    }
                    catch (SQLException e1) { /*Ignored*/
                    }
                }
            }
        }
    }

    public boolean isLoginMapToSame() {
        return _mapToSameName;
    }

    /**
     * Returns the shared result set still open and unread. The caller must read it before any
     * other method of this object reopens getRSet().
     */
    public ASResultSet getSpecificTableMapping() throws SQLException {
        String sql = SQLs
                .getString(
                        "select r.remoteusername, suser_name( r.suid ), r.status from master.dbo.sysservers s, master.dbo.sysremotelogins r where s.srvid = r.remoteserverid and r.remoteusername is not null and s.srvid > 0 and s.srvname = ''{0}'' order by 1",
                        _remoteServerName);
        getRSet().open(sql);
        return getRSet();
    }

    public Vector getLocalLogins() throws SQLException {
        Vector loginNames = new Vector();
        getRSet()
                .open("select suid, dbname, fullname, name, status from master.dbo.syslogins order by name");
        while (getRSet().getNextRow()) {
            // getColumnString looks 1-based: 4 picks the name column, which getColumnsAsArray
            // reaches at index 3.
            loginNames.addElement(getRSet().getColumnString(4));
        }
        return loginNames;
    }

    public Vector getRoles() throws SQLException {
        Vector roles = new Vector();
        getRSet().open("select name from master..syssrvroles");
        while (getRSet().getNextRow()) {
            roles.addElement(getRSet().getColumnString(1));
        }
        return roles;
    }

    public void addRemoteLogin(String remoteLogin, String localLoginName,
                               String loginKind) throws SQLException {
        // The second placeholder receives "local , remote", so the procedure gets the server, the
        // local login and the remote login as three arguments.
        useMasterDB();
        String sql = SQLs
                .getString("exec sp_addremotelogin {0}, {1}", getName(),
                           localLoginName + " , " + remoteLogin);
        _conn.executeCommand(sql);

        // loginKind is compared with the localized MSG_TRUSTED text. On a match, sp_remoteoption
        // runs with that same text as the option name and true as its value.
        String trusted = ASEUtils.getString("MSG_TRUSTED");
        if (trusted.compareTo(loginKind) == 0) {
            String sql2 = SQLs
                    .getString("exec sp_remoteoption {0}", getName() + ","
                               + localLoginName + "," + remoteLogin + ","
                               + trusted + ",true");
            _conn.executeCommand(sql2);
        }
    }

    /**
     * This method is to drop remote login.
     *
     * @param loginName   the remote login name.
     * @param trueName    the local login name.
     */
    public void dropRemoteLogin(String loginName, String trueName)
            throws SQLException {
        useMasterDB();
        // As in addRemoteLogin, the local and remote names are joined into one placeholder so the
        // procedure receives them as separate arguments.
        String sql = SQLs.getString("exec sp_dropremotelogin {0}, {1}",
                                    getName(), trueName + " , " + loginName);
        _conn.executeCommand(sql);
    }

    /*
    * This method return the CIS and logins and roles , that have been mapped
    * to by attributes (like proxy tables)
    *
    * Vector - { object_cinfo, Login Name, Role Name }
    */
    public Vector getCISMapping() throws SQLException {
        // Each element is the whole row array of object_cinfo, login name and role name, ordered
        // by object_cinfo. The server name is matched with LIKE.
        Vector out = new Vector();
        String query = SQLs
                .getString(
                        "select object_cinfo, LOGIN_NAME=suser_name(object), ROLE_NAME=role_name(object_info2) from master.dbo.sysattributes a, master.dbo.sysservers s where a.class = 9 and a.object_type = ''EL'' and a.object_info1 = s.srvid and s.srvname LIKE ''{0}'' order by object_cinfo",
                        getName());
        getRSet().open(query);
        while (getRSet().getNextRow()) {
            out.addElement(getRSet().getColumnsAsArray());
        }
        return out;

    }
    /*
      * This method drop the existing External Login
      */

    public void dropExternalLogin(String dropName, String m_LocalName) throws
            SQLException {
        useMasterDB();

        String sql = "";

        // When m_LocalName equals the localized DISP_LOGIN_TEXT, dropName is passed as the login
        // argument. Otherwise the login argument is NULL and dropName goes in the next position.
        if (m_LocalName.equals(ASEUtils.getString("DISP_LOGIN_TEXT"))) {
            sql = SQLs
                    .getString("exec sp_dropexternlogin {0}, {1}",
                            _remoteServerName, dropName);
        } else {
            sql = SQLs
            .getString("exec sp_dropexternlogin {0}, NULL, {1} ",
                    _remoteServerName,dropName);

        }
        _conn.executeCommand(sql);
    }

    /**
     * Add External Login Role
     *
     * @param localIdent local login
     * @param remoteIdent remote login
     * @param signature  signature
     */
    public void addExternalLoginRole(String localIdent, String m_LocalName,
                                 String remoteIdent, String signature) throws SQLException {
        useMasterDB();

        String sql = "";

        // The signature, or the word NULL when it is empty, is added to remoteIdent. For
        // remoteIdent "r" and no signature, the placeholder becomes "r,NULL" and expands to two
        // procedure arguments.
        if (signature.length() > 0 )
            remoteIdent+=","+signature;
        else
            remoteIdent+=","+"NULL";
        /*execute sp_addexternlogin*/
        if (m_LocalName.equals(ASEUtils.getString("DISP_LOGIN_TEXT"))) {
            sql = SQLs.getString("exec sp_addexternlogin {0}, {1}, {2}",
                                 _remoteServerName, localIdent, remoteIdent);
        } else {
            sql = SQLs
            .getString("exec sp_addexternlogin {0}, NULL, {1} , {2}",
                    _remoteServerName, remoteIdent , localIdent);

        }
        _conn.executeCommand(sql);
    }

    public Object[] getAttributes() {
        // Name, network name and class, in that order.
        return new String[]{getName(), _networkname, _classname};
    }

    public String getDisplayType() {
        return ASEUtils.getString("MSG_REMOTE_SERVER_TYPE");
    }

    /**
     * Runs sp_serveroption with no arguments and keeps only the first column of each returned row.
     */
    public Enumeration getOptionData() throws SQLException{
        Vector result=new Vector();
        getRSet().open("exec sp_serveroption");
        while(getRSet().getNextRow()){
            Object row[]=getRSet().getColumnsAsArray();
            result.addElement(row[0]);
        }
        getRSet().close();
        return result.elements();
    }

    public boolean getOptionStatus(String optionName) throws SQLException{
        Object[] optionValues;
        String statusValue;
        String optionValue;
        int numericStatus;
        int numericOption;

        // Finds the bit for the option in spt_values type A. When no row matches, the method
        // returns false.
        String sql=SQLs.getString("select number from master.dbo.spt_values where type = ''A'' and name = ''{0}''", optionName) ;
        getRSet().open(sql);
		if(getRSet().getNextRow()){
            optionValues = getRSet().getColumnsAsArray();
            optionValue=(String)optionValues[0];
            statusValue=_status;
            // _status must hold a number from load. The empty initial value makes parseInt throw
            // NumberFormatException.
            numericStatus=Integer.parseInt(statusValue);
            numericOption=Integer.parseInt(optionValue);
            //for timeouts the sense is reversed - if the nuber and the status are
            //different the option is enabled, for others they must be the same
            if (optionName.equals("timeouts"))
                return (numericStatus&numericOption)==0 ;
            else
                return ((numericStatus&numericOption)!=0) ;
        }
        return false;
    }

    public void setOptionStatus(String optionName,boolean aValue) throws SQLException{
        useMasterDB();
        // Boolean.toString yields true or false as the third procedure argument.
        Boolean value = new Boolean(aValue);
        String sql = "exec sp_serveroption '"+getName()+"' , '"+optionName+"' , "+value.toString();
        _conn.executeCommand(sql);
    }

    /**
     * Deletion is allowed only when the connection has the SSO role.
     */
    public boolean enableDelete() {
        return _conn.hasSSORole();
    }

}
