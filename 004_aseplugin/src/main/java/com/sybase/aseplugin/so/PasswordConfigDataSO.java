/*
 * Reads and changes the server's password policy through sp_passwordpolicy and the master catalog
 * tables. getConfigData first reads the session language, then the options currently set, then
 * each configurable parameter with its range and message text, and keeps the resulting
 * PasswordConfigSO list for getConfigDataVector. The set, clear, expire and lock methods each
 * build one command and run it through the connection, with server version checks choosing whether
 * a value is sent as a quoted string or as a number. The flag queries share the result set from
 * getRSet() with getConfigData.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Password Policy Configuration SO.
 * 
 */
public class PasswordConfigDataSO extends ASEBaseItemSO {
    /**
     * Column labels assigned in the parameter query of getConfigData.
     */
    private final String ATTR_CONFIG_COL_NAME = "name";

    private final String ATTR_CONFIG_COL_MINIMUM = "vmin";

    private final String ATTR_CONFIG_COL_MAXIMUM = "vmax";

    private final String ATTR_CONFIG_COL_MESSAGE = "mdesc";

    /**
     * Column names in the output of sp_passwordpolicy 'list'.
     */
    private final String ATTR_POLICY_OPTION = "Policy_option";

    private final String ATTR_POLICY_VALUE = "Curr_value";

    /**
     * The catalog lists this parameter under this name, while the policy list uses
     * SYSTEMWIDE_PASSWORD_EXPIRATION.
     */
    private final String PASSWD_EXPIRATION = "password expiration";

    private final String SYSTEMWIDE_PASSWORD_EXPIRATION = "systemwide password expiration";

    public final static String ENABLE_LAST_LOGIN_UPDATES = "enable last login updates";

    public final static String ALLOW_PASSWORD_DOWNGRADE = "allow password downgrade";

    // Password config data
    private Vector _cgfData = null;

    /**
     * Constructor.
     */
    public PasswordConfigDataSO(ASConnection conn, boolean isLogins) {
        // The item's name is the localized label for either login or role password configuration.
        super(conn, (isLogins ? ASEUtils
                .getString("MSG_CONFIGURE_LOGIN_PASSWORDS") : ASEUtils
                .getString("MSG_CONFIGURE_ROLE_PASSWORDS")));
    }

    /**
     * Loads the collections for the configurable password parameters.
     */
    public Enumeration getConfigData() throws SQLException {
        // Rebuilt on every call, so getConfigDataVector reflects the latest load.
        _cgfData = new Vector();

        String lid = "";
        getRSet().open("select @@langid ");
        while (getRSet().getNextRow()) {
            lid = getRSet().getColumnsAsArray()[0];
            // Language id 0 is written as the text NULL in the langid comparison of the parameter
            // query.
            if (lid.equals("0")) {
                lid = "NULL";
            }
        }
        getRSet().close();

        Hashtable policyTable = new Hashtable();
        getRSet().open("exec sp_passwordpolicy 'list'");
        while (getRSet().getNextRow()) {
            String opt = getRSet().getColumnString(ATTR_POLICY_OPTION);
            String optVal = getRSet().getColumnString(ATTR_POLICY_VALUE);
            boolean isLoginLastUpd = opt.equals(ENABLE_LAST_LOGIN_UPDATES);
            // Every listed option is kept except enable last login updates, which is kept only
            // when its value is "1", so with value "0" it is loaded as unselected.
            if (isLoginLastUpd && optVal.equals("1") || !isLoginLastUpd) {
                policyTable.put(opt, optVal);
            }
        }

        // Unions the parameters of value type PC with the two named options, matching message text
        // in the session language at both {0} positions, sorted by name.
        String sql = SQLs.getString(
                "select name=v.name, "
                        + "vmax=v.high, vmin=v.low, mdesc=m.description from "
                        + "master.dbo.spt_values v, master.dbo.sysmessages m "
                        + "where m.langid = {0} "
                        + "and v.msgnum = m.error and v.type = ''PC'' "

                        + "UNION select name=v.name, vmax=v.high, vmin=v.low, "
                        + "mdesc=m.description from master.dbo.spt_values v,"
                        + " master.dbo.sysmessages m where m.langid = {0} "
                        + "and v.msgnum = m.error and v.name in "
                        + "( ''" + ENABLE_LAST_LOGIN_UPDATES + "'',  ''"+ ALLOW_PASSWORD_DOWNGRADE +"'') order by name", lid);
        getRSet().open(sql);

        while (getRSet().getNextRow()) {
            String name = getRSet().getColumnString(ATTR_CONFIG_COL_NAME);
            String min = getRSet().getColumnString(ATTR_CONFIG_COL_MINIMUM);
            String max = getRSet().getColumnString(ATTR_CONFIG_COL_MAXIMUM);
            String mesg = getRSet().getColumnString(ATTR_CONFIG_COL_MESSAGE);

            // The rename comes before the containsKey lookup below so this parameter matches its
            // key from the policy list.
            if (name.trim().equals(PASSWD_EXPIRATION)) {
                name = SYSTEMWIDE_PASSWORD_EXPIRATION;
            }

            boolean isSelected = policyTable.containsKey(name);

            if (name.trim().equals(ALLOW_PASSWORD_DOWNGRADE)){
                // not listed as a configurable option
                continue;
            }
            
            // A parameter missing from the policy table is built unselected with value "0".
            PasswordConfigSO config = new PasswordConfigSO(name, min, max,
                    mesg, isSelected, (isSelected ? (String) policyTable
                            .get(name) : "0"));
            _cgfData.addElement(config);
        }
        getRSet().close();

        return _cgfData.elements();
    }

    public Vector getConfigDataVector() {
        // Null until getConfigData has run once.
        return _cgfData;
    }

    /**
     * set the value of Option.
     */
    public void setOptionValue(String opt, String optValue) throws SQLException {
        String cmd = "";
        // From 15.7 on the value is passed as a quoted string.
        if (_conn.getVersion().compareTo("15.7") >= 0) 
        {
            cmd = SQLs.getString("exec sp_passwordpolicy ''set'', "
                    + "''{0}'', ''{1}''", quoteLiteral(opt), quoteLiteral(optValue));
        } else 
        {
            String numericValue;
            try {
                // Older servers get a numeric literal, so " 30 " becomes 30, and text such as
                // "abc" becomes an SQLException carrying the parse message.
                numericValue = String.valueOf(Long.parseLong(optValue.trim()));
            } catch (NumberFormatException e) {
                throw new SQLException(e.getMessage());
            }
            cmd = SQLs.getString("exec sp_passwordpolicy ''set'', ''{0}'', {1}", quoteLiteral(opt), numericValue);
        }
        _conn.executeCommand(cmd);
    }

    private static String quoteLiteral(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Clear the password policy option.
     */
    public void clearOption(String policyType) throws SQLException 
    {
        String cmd = SQLs.getString("exec sp_passwordpolicy ''clear'', ''{0}''", quoteLiteral(policyType));
        _conn.executeCommand(cmd);
    }

    public Object[] getAttributes() {
        return null;
    }

    /**
     * Returns true if enable_last_login_updates password option is set to true
     * 
     * The server version is checked first, before running a command that
     * might not work.
     */
    public boolean isLastLoginEnabled() {
        // Servers below 15.0.2 report false without running the policy query.
        boolean isValidVersion = getConnection().getVersion().compareTo(
                "15.0.2") >= 0;
        if (!isValidVersion) {
            return false;
        }

        // if the user does not have sso_role, the user should not see the menu
        // item to toggle for login time stamps.
        if (!_conn.hasSSORole()) {
            return false;
        }

        boolean lastLoginUpdated = isLastLoginUpdateSet();
        return lastLoginUpdated;

    }

    /**
     * Reads Curr_value from the first row; "1" after trimming gives true, and no row or an
     * SQLException gives false.
     */
    private boolean isLastLoginUpdateSet() {
        String sql = "exec sp_passwordpolicy 'list', 'enable last login updates'";
        try {
            getRSet().open(sql);
            if (!getRSet().getNextRow()) {
                return false;
            }

            String value = getRSet().getColumnString(ATTR_POLICY_VALUE);
            boolean updated = value.trim().compareTo("1") == 0 ? true : false;
            return updated;

        } catch (SQLException e) {
        }
        return false;
    }

    /**
     * Returns true if allow password downgrade password option is set to true
     * 
     * The server version is checked first, before running a command that
     * might not work.
     * 
     * @throws SQLException 
     */
    public boolean allowPasswordDowngrade() throws SQLException {
        // Servers below 15.0.2 report false without running the policy query.
        boolean isValidVersion = getConnection().getVersion().compareTo(
                "15.0.2") >= 0;
        if (!isValidVersion) {
            return false;
        }
        boolean lastLoginUpdated = isAllowPasswordDowngradeSet();
        return lastLoginUpdated;
    }

    private boolean isAllowPasswordDowngradeSet() throws SQLException {
        String sql = "exec sp_passwordpolicy 'list', 'allow password downgrade'";

        getRSet().open(sql);
        if (!getRSet().getNextRow()) {
            // When the option yields no row, downgrade counts as allowed.
            return true;
        }
        String value = getRSet().getColumnString(ATTR_POLICY_VALUE);
        boolean updated = value.trim().compareTo("1") == 0 ? true : false;
        return updated;
    }
    
    /**
     * Each expire command passes the group name as a quoted argument with its single quotes
     * doubled.
     */
    public void expireLoginPasswords(String goupName) throws SQLException {
        String cmd = SQLs.getString("exec sp_passwordpolicy ''expire "
                + "login passwords'', ''{0}''", quoteLiteral(goupName));
        _conn.executeCommand(cmd);

    }

    public void expireStaleLoginPasswords(String goupName)
            throws SQLException {
        String cmd = SQLs.getString("exec sp_passwordpolicy ''expire "
                + "stale login passwords'', ''{0}''", quoteLiteral(goupName));
        _conn.executeCommand(cmd);
    }

    public void expireRolePasswords(String goupName) throws SQLException {
        String cmd = SQLs.getString("exec sp_passwordpolicy ''expire "
                + "role passwords'', ''{0}''", quoteLiteral(goupName));
        _conn.executeCommand(cmd);

    }

    public void expireStaleRolePasswords(String goupName)
            throws SQLException {
        String cmd = SQLs.getString("exec sp_passwordpolicy ''expire "
                + "stale role passwords'', ''{0}''", quoteLiteral(goupName));
        _conn.executeCommand(cmd);
    }
    
    public void lockInactiveLogins(int days)
    throws SQLException{
        // The day count is put into the command as a quoted argument.
        String cmd = SQLs.getString("exec sp_locklogin ''all'', ''lock'', ''{0}''",days);
        _conn.executeCommand(cmd);
    }
    
    public void endPasswordDowngrade()
        throws SQLException{
        String cmd = "";
        // Uses the same version split as setOptionValue: '0' as a string from 15.7 on, a bare 0
        // before it.
        if (_conn.getVersion().compareTo("15.7") >= 0) 
        {
            cmd = "exec sp_passwordpolicy 'set', 'allow password downgrade', '0'";
        } else 
        {
            cmd = "exec sp_passwordpolicy 'set', 'allow password downgrade', 0";
        }
        _conn.executeCommand(cmd);
    }

}
