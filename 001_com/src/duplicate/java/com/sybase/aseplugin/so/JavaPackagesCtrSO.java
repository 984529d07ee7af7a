package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * This module contains the implementation of the JavaPackagesCtrSO class.
 *  
 */
//--------------------------------------------------------------------------
public class JavaPackagesCtrSO extends ASEBaseCtrSO implements
        JavaPackageInterface
{
    //----------------------------------------------------------------------
    public static final int COL_NAME = 0;
    public static final int COL_JAR_NAME = 1;

    /**
     * 1 is the top of the package tree. Each child folder is one level deeper, and the level is
     * the number of dot segments that name the folder.
     */
    private int _level = 1;
    private Object[] _attrs;
    private String _packageName;
    /**
     * _packageTokens and _token are rewritten by every getToken call and read right after it in
     * open.
     */
    private String _packageTokens = "";
    private String _token = "";

    //----------------------------------------------------------------------
    /** Constructor */
    //----------------------------------------------------------------------
    public JavaPackagesCtrSO(ASConnection conn, DatabaseSO dbso)
    {
        super(conn, dbso);
    }

    //----------------------------------------------------------------------
    /** Constructor */
    //----------------------------------------------------------------------
    public JavaPackagesCtrSO(ASConnection conn, DatabaseSO dbso, Object[] attrs)
    {
        super(conn, dbso);
        _attrs = attrs;
    }

    //----------------------------------------------------------------------
    /** Returns a class's current package name */
    //----------------------------------------------------------------------
    public final String getPackageName()
    {
        return _packageName;
    }

    //----------------------------------------------------------------------
    /**
     * Assigns a package name to the current SO
     * 
     * @param name the package name to assign
     */
    //----------------------------------------------------------------------
    public final void setPackageName(String name)
    {
        _packageName = name;
    }

    //----------------------------------------------------------------------
    /** Returns the Java package folder level */
    //----------------------------------------------------------------------
    public final int getLevel()
    {
        return _level;
    }

    //----------------------------------------------------------------------
    /**
     * Assigns a level value to the Java package folder
     * 
     * @param level the level to assign
     */
    //----------------------------------------------------------------------
    public final void setLevel(int level)
    {
        _level = level;
    }

    //----------------------------------------------------------------------
    /** Returns attributes of package */
    //----------------------------------------------------------------------
    public final Object[] getAttributes()
    {
        // Requires the constructor that takes attrs. _attrs[1] is the jar name from the row that
        // created this folder.
        return new Object[]
        { getName(), _attrs[1] };
    }

    //----------------------------------------------------------------------
    /** Opens the folder to display it in a tree view */
    //----------------------------------------------------------------------
    public List open(int level) throws SQLException
    {
        // A Stack is used as a list. push appends, so the sorted query order is kept.
        _data = new Stack();
        String cmd;
        Object[] colData;
        ASConnection conn = getConnection();

        DatabaseSO dbso = (DatabaseSO) this.getParent();
        String dbName = dbso.getName();

        String sprevName = "";

        // Level 1 reads all classes. Deeper levels keep only names under this folder's package.
        // For example, package "a.b" gives LIKE 'a.b.%'.
        if (getLevel() == 1)
        {
            cmd = SQLs.getString(
                    "select class_name = x.xtname, jar_name = j.jname" +
                    " from {0}.dbo.sysxtypes x, {0}.dbo.sysjars j" +
                    " where x.xtcontainer *= j.jid" +
                    " order by 1 ", dbName);
        }
        else
        {
            cmd = SQLs.getString(
                    "select class_name = x.xtname, jar_name = j.jname" +
                    " from {0}.dbo.sysxtypes x, {0}.dbo.sysjars j" +
                    " where x.xtcontainer *= j.jid" +
                    " and x.xtname LIKE ''{1}.{2}''"+
                    " order by 1 ", dbName, quoteLiteral(getPackageName()), "%");
        }

        _rset.open(cmd);

        // Retrieve Java class rows from the sysxtypes catalog view
        // and build Java class and package objects for this level.

        while (_rset.getNextRow())
        {
            colData = _rset.getColumnsAsArray();

            // A true result means the name ends at this level, so the row is a class here.
            // Otherwise it belongs under a subpackage folder.
            if (getToken(getLevel(), (String) colData[0]))
            {
                JavaClassSO ucso = new JavaClassSO(conn, dbso, colData);
                ucso.setPackageName(_packageTokens);
                ((Stack)_data).push(ucso);
            }
            else
            {
                // Rows are sorted by name, so all classes of one subpackage arrive together.
                // Comparing with the previous prefix creates one folder per subpackage. Example at
                // level 1: "a.b.C" and "a.d.E" yield a single folder "a".
                if (!_packageTokens.equals(sprevName))
                {
                    JavaPackagesCtrSO jpso = new JavaPackagesCtrSO(conn,
                            (DatabaseSO) this.getParent(), colData);

                    // The child folder is one level deeper and is named by the last segment of the
                    // prefix.
                    jpso.setLevel(getLevel() + 1);
                    jpso.setPackageName(_packageTokens);
                    jpso.setName(_token);
                    ((Stack)_data).push(jpso);
                }
                sprevName = _packageTokens;
            }
        }
        _rset.close();

        // query completed successfully

        return _data;
    }

    //----------------------------------------------------------------------
    /**
     * Parses a string and returns the tokens based on the level and the
     * delimiter ".".
     * 
     * @param level
     * @param name
     * @return Returns true if the string equals to the tokens.
     * <Br>
     * Returns false otherwise.
     */
    //----------------------------------------------------------------------
    private boolean getToken(int level, String name)
    {
        // Takes the first level segments of name into _packageTokens, joined by dots, and the last
        // of them into _token. It returns true when nothing follows that prefix. Example at level
        // 2: "a.b.C" gives "a.b" with 5-3-1=1 left, so false. "a.b" gives 3-3-1=-1, so true.
        boolean bEqual = false;
        String sMyString = "";
        int tokenCount = 0;
        _packageTokens = "";

        StringTokenizer st = new StringTokenizer(name, ".");
        while (st.hasMoreTokens() && tokenCount < level)
        {
            sMyString = st.nextToken();
            _packageTokens += sMyString;
            tokenCount++;
            if (tokenCount == level)
            {
                _token = sMyString;
            }
            else
            {
                _packageTokens += ".";
            }
        }

        // The extra 1 accounts for the dot that would separate the prefix from any remaining
        // segment.
        if (name.length() - _packageTokens.length() - 1 <= 0)
        {
            bEqual = true;
        }
        return bEqual;
    }

    //----------------------------------------------------------------------
    /** Doubles single quotes for use inside a SQL string literal */
    //----------------------------------------------------------------------
    private static String quoteLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    //---------------------------------------------------------------------------
    /** 
     * Remove the named Java package
     *
     * @param attr an array of attributes used to remove the item
     * 
     * @exception java.sql.SQLException if a database related error occurs
     */
    //---------------------------------------------------------------------------
    public void remove(Object[] attr) throws SQLException
    {
        ((DatabaseSO)getParent()).useDB();
        // Runs after useDB because "remove java package" acts on the current database.
        String cmd = SQLs.getString("remove java package {0} ", Utility.stringArrayToString(attr, true));
        
        getConnection().executeCommand(cmd);
    }

}//end of JavaPackagesCtrSO class definition
//----------------------------------------------------------------------------
