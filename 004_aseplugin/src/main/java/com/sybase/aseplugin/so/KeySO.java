/*
 * Serves as the shared base for encryption-key objects, whose subclasses supply the qualified
 * name, key class and password type. It holds the password-type labels in both their pre-15.7 and
 * 15.7 spellings, and its predicates accept either form. The server version chooses a phase, 1 or
 * 2, which sets the result column offsets in getReferencedColumnsList. That list also decides
 * whether deleting the key is enabled. getCurrentUser resolves and caches the database user name
 * for the login.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public abstract class KeySO extends ASEBaseDBItemSO
{
    /**
     * The first group matches the older "Type of Password" values, and the _15_7 group matches the
     * "Protected By" values from 15.7 on.
     */
    public static String SYSTEM = "System Encr Passwd";
    public static String USER = "User Passwd";
    public static String LOGIN = "Login Passwd";
    public static String LOGIN_ASSESS = "Login Access";

    public static String SYSTEM_15_7 = "system encryption password";
    public static String USER_15_7 = "user password";
    public static String LOGIN_15_7 = "login password";
    public static String LOGIN_ASSESS_15_7 = "Login Access";

   /**
    * An empty string means the user has not been resolved yet, so getCurrentUser queries again
    * until it gets a non-empty name.
    */
   public String _currentUser = "";
   
    public KeySO(ASConnection conn, String name, DatabaseSO db)
    {
        super(conn, name, db);
    }

    public abstract String getFullyQualifiedName();

    public abstract String getKeyClass();

    public abstract String getPasswordType();

    public abstract void setPasswordType(String pwdType);

    public float getPhase()
    {
        return getPhase(getConnection());
    }

    public static float getPhase(ASConnection conn)
    {
        // The comparison is between version strings. "15.0.2" or later gives phase 2, and anything
        // earlier gives phase 1.
        if (conn.getVersion().compareTo("15.0.2") >= 0)
            return 2;
        else
            return 1;
    }

    public String getCurrentUser()
    {
        if ( _currentUser.equals("") ) {

            try {
                // The login name is kept as the fallback. The sp_helpuser row whose Login_name
                // equals the login then replaces it with that row's Users_name. A SQL failure
                // keeps whatever value was set before the error.
                _currentUser = getConnection().getCurrentUser();
                useDB();
                getRSet().open("exec sp_helpuser ");
                while (getRSet().getNextRow()) {
                    if (getRSet().getColumnString("Login_name").equals(getConnection().getCurrentUser())) {
                        _currentUser = getRSet().getColumnString("Users_name");
                    }
                }
			    getRSet().close();
           } catch (SQLException e) {}
        }
        return _currentUser;
    }

    public Vector getReferencedColumnsList() throws SQLException
    {
        Vector refColsList = new Vector();
        useDB();
        String sql = SQLs.getString("sp_encryption help, ''{0}'', display_cols", getFullyQualifiedName());
        getRSet().open(sql);
        while (getRSet().getNextRow())
        {
            Vector columns = new Vector();

            // Phase 2 results have one more leading column, so each field is read one position
            // later. The table name is built as owner.table from two columns.
            if (getPhase() == 1)
            {
                columns.addElement(getRSet().getColumnString(2));
                columns.addElement(getRSet().getColumnString(3)+"."+getRSet().getColumnString(4));
                columns.addElement(getRSet().getColumnString(5));
            }
            else //(phase == 2)
            {
                columns.addElement(getRSet().getColumnString(3));
                columns.addElement(getRSet().getColumnString(4)+"."+getRSet().getColumnString(5));
                columns.addElement(getRSet().getColumnString(6));
            }
            refColsList.addElement(columns);

        }
        getRSet().close();
        return refColsList;
    }

    /**
     * Duplicates are removed by fully qualified name and the first occurrence is kept. Keys named
     * a, b and a produce the list a, b. Each new key is checked against the whole list built so
     * far.
     */
    public static ArrayList enumToArrayListWithFullyQualifiedName(Enumeration keys)
    {
        ArrayList schlist = new ArrayList();
        while (keys.hasMoreElements())
        {
            ASEBaseItem2 keySO = (ASEBaseItem2)keys.nextElement();
            String name = keySO.getSO().getFullyQualifiedName();
            boolean exist = false;
            for (Iterator it = schlist.iterator(); it.hasNext();)
            {
                ASEBaseItem2 s = (ASEBaseItem2)it.next();
                if ((s.getSO().getFullyQualifiedName()).equals(name))
                    exist = true;
            }
            if (!exist)
                schlist.add(keySO);
        }
        return schlist;
    }

	public boolean enableDelete()
	{
		try
        {
            Vector refColumnsList = getReferencedColumnsList();
            if ( refColumnsList.size() > 0) {
                return false;
            }
            else {
                return false;
            }
        }
        catch (SQLException e) {
			// Delete is enabled only when the column listing fails with error 19657 or 19605, and
			// only if the base class allows deletion or the connection has the SSO role.
			if ((e.getErrorCode() == 19657 || e.getErrorCode() == 19605) &&
                (super.enableDelete() || (_conn.hasSSORole())))
			{
                return true;
			}
        }
        return false;
	}

    /**
     * Each of these checks accepts both the pre-15.7 and the 15.7 spelling. A null passwdType
     * throws NullPointerException.
     */
    public boolean isSEP(String passwdType)	{
        if (passwdType.equals(SYSTEM) || passwdType.equals(SYSTEM_15_7)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isUser(String passwdType) {
      if (passwdType.equals(USER) || passwdType.equals(USER_15_7)) {
          return true;
      } else {
          return false;
      }
    }

    public boolean isLogin(String passwdType) {
    if (passwdType.equals(LOGIN) || passwdType.equals(LOGIN_15_7)) {
        return true;
    } else {
        return false;
    }
    }

    public boolean isLoginAccess(String passwdType) {
    if (passwdType.equals(LOGIN_ASSESS) || passwdType.equals(LOGIN_ASSESS_15_7)) {
        return true;
    } else {
        return false;
    }
    }

}
