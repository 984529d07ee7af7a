package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * This module contains the implementation of the JavaClassSO class.
 *  
 */
//--------------------------------------------------------------------------
public class JavaClassSO extends ASEBaseItemSO implements JavaPackageInterface
{
    //----------------------------------------------------------------------
    public static final int COL_NAME = 0;
    public static final int COL_JAR_NAME = 1;

    /**
     * Row from the class list query: [0] is the fully qualified class name (COL_NAME) and [1] is
     * the jar name (COL_JAR_NAME), which may be null when the class belongs to no jar.
     */
    private Object[] _attrs;
    private String _packageName;
    private String _className;
    private String _classPackageName;
    /**
     * Set once the name has been split. Later name changes are not reflected in _className or
     * _classPackageName.
     */
    private boolean _classPackageInit = false;
    private DatabaseSO _dbso;

    //----------------------------------------------------------------------
    /** Constructor */
    //----------------------------------------------------------------------
    public JavaClassSO(ASConnection conn, DatabaseSO dbso)
    {
        super(conn);
        _dbso = dbso;
    }

    //----------------------------------------------------------------------
    /** Constructor */
    //----------------------------------------------------------------------
    public JavaClassSO(ASConnection conn, DatabaseSO dbso, Object[] attrs)
    {
        // attrs[0] becomes the item name, so attrs must be non-null and hold at least one element
        // or this throws.
        super(conn, (String) attrs[0]);
        _dbso = dbso;
        _attrs = attrs;
    }

    //----------------------------------------------------------------------
    /** Returns the package folder level; a Java class has none (-1) */
    //----------------------------------------------------------------------
    public final int getLevel()
    {
        // Classes are leaves in the package tree. The -1 keeps them apart from package folders,
        // whose levels start at 1.
        return -1;
    }

    //----------------------------------------------------------------------
    /** Returns the current package name for the Java class */
    //----------------------------------------------------------------------
    protected final String getPackageName()
    {
        return _packageName;
    }

    //----------------------------------------------------------------------
    /** 
     * Sets the named value
     *
     * @param name the package name to assign
     */
    //----------------------------------------------------------------------
    protected final void setPackageName(String name)
    {
        _packageName = name;
    }

    //----------------------------------------------------------------------
    /** 
     * Retrieves the array of object attributes for the named object
     *
     * @return the array of objects attributes
     */
    //----------------------------------------------------------------------
    public Object[] getAttributes()
    {
        return _attrs;
    }

    //----------------------------------------------------------------------
    /** 
     * Remove the named Java class object
     *
     * @param attr an array of attributes used to remove the item
     * 
     * @exception java.sql.SQLException if a database related error occurs
     */
    //----------------------------------------------------------------------
    public void remove(Object[] attr) throws SQLException
    {
        // Switch to the owning database first, because "remove java class" acts on the current
        // database.
        _dbso.useDB();
        String cmd = SQLs.getString("remove java class {0} ", Utility.stringArrayToString(attr,
                true));
        
        getConnection().executeCommand(cmd);
    }

    //----------------------------------------------------------------------
    /** 
     * Retrieve the name of the class's super class
     *
     * @return the name of the super class
     *
     * @exception java.sql.SQLException if a database related error occurs
     */
    //----------------------------------------------------------------------
    public String getSuperClassName() throws SQLException
    {
        _dbso.useDB();
        // quoteLiteral doubles any quote inside the class name, so the name stays one SQL string
        // literal.
        String cmd = SQLs.getString("select (new sybase.aseutils.ClassInformation(''{0}'', ''null''))>>getSuperclass()", quoteLiteral(getName()));
        _rset.open(cmd);

        String data = "";

        // Only the last row is kept. If there are no rows, the result is the empty string.
        while (_rset.getNextRow())
        {
            data = _rset.getColumnString(1);
        }

        _rset.close();
        return data;
    }

    //----------------------------------------------------------------------
    /** Initializes the class name and package name data for a class */
    //----------------------------------------------------------------------
    private void initClassAndPackageNames()
    {
        // The split runs only on the first call to getClassName or getClassPackageName.
        if (!_classPackageInit)
        {
            String className = getName();
            // The name is split at its last dot: "a.b.C" gives class "C" and package "a.b". A name
            // with no dot gives the whole name as the class and "" as the package.
            int index = className.lastIndexOf('.');

            if (index == -1)
            {
                _className = className;
                _classPackageName = "";
            }
            else
            {
                _className = className.substring(index + 1);
                _classPackageName = className.substring(0, index);
            }

            _classPackageInit = true;
        }
    }

    //----------------------------------------------------------------------
    /** 
     * Retrieves the class name for the specified Java class object
     *
     * @return the class name
     */
    //----------------------------------------------------------------------
    public final String getClassName()
    {
        initClassAndPackageNames();
        return _className;
    }

    //----------------------------------------------------------------------
    /** 
     * Retrieves the package name for the specified Java class object
     *
     * @return the package name
     */
    //----------------------------------------------------------------------
    public final String getClassPackageName()
    {
        initClassAndPackageNames();
        return _classPackageName;
    }

    //----------------------------------------------------------------------
    /**
     * Returns a string containing details about the named object
     *
     * @return the details of the object
     * 
     * @exception java.sql.SQLException if a database related error occurs
     */
    //----------------------------------------------------------------------
    public String getDetails() throws SQLException
    {
        // Builds a text report with four sections in a fixed order: interfaces, constructors,
        // methods, fields. Each section has a "//" heading and one line per entry.
        _dbso.useDB();

        String data = "";
        String cmd;

        data += "//Implemented interfaces\n";

        // The following creates a temporary table for the class object and
        // retrieves information for the list of implemented interfaces for the
        // class.

        cmd = SQLs.getString(
                        "declare @class_details sybase.aseutils.ClassInformation select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') select interface = convert(varchar(255), @class_details>>getFirstInterface()) into #InterfaceTable while (select @class_details>>hasMoreInterfaces()) = 1 begin insert into #InterfaceTable (interface) (select interface = convert(varchar(255), @class_details>>getNextInterface())) end select interface from #InterfaceTable",
                        quoteLiteral(getName()));

        _rset.open(cmd);

        while (_rset.getNextRow())
        {
            data += _rset.getColumnString(1) + "\n";
        }

        _rset.close();
        // The temporary table is dropped on this connection. A later call can then create it again
        // with "select ... into", which would not work if the table already existed.
        _conn.executeCommand("drop table #InterfaceTable");

        data += "\n//Constructors\n";

        // The following creates a temporary table for the class object and
        // retrieves information for the list of implemented constructors for
        // the class.

        cmd = SQLs.getString(
                        "declare @class_details sybase.aseutils.ClassInformation select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') select constructor = convert(varchar(255), @class_details>>getFirstConstructor()) into #ConstructorTable while (select @class_details>>hasMoreConstructors()) = 1 begin insert into #ConstructorTable (constructor) (select constructor = convert(varchar(255), @class_details>>getNextConstructor())) end select constructor from #ConstructorTable",
                        quoteLiteral(getName()));

        _rset.open(cmd);

        while (_rset.getNextRow())
        {
            data += _rset.getColumnString(1) + "\n";
        }

        _rset.close();
        // The drop is needed for the same reason as the interfaces table, so a later getDetails
        // can recreate #ConstructorTable.
        _conn.executeCommand("drop table #ConstructorTable");

        data += "\n//Methods\n";

        // The following creates a temporary table for the class object and
        // retrieves information for the list of implemented methods for the
        // class.

        cmd = SQLs.getString(
                        "declare @class_details sybase.aseutils.ClassInformation select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') select method = convert(varchar(255), @class_details>>getFirstMethodSignature()) into #MethodTable while (select @class_details>>hasMoreMethodSignatures()) = 1 begin insert into #MethodTable (method) (select method = convert(varchar(255), @class_details>>getNextMethodSignature())) end select method from #MethodTable",
                        quoteLiteral(getName()));

        _rset.open(cmd);

        while (_rset.getNextRow())
        {
            data += _rset.getColumnString(1) + "\n";
        }

        _rset.close();
        // The drop is needed for the same reason, so a later getDetails can recreate #MethodTable.
        _conn.executeCommand("drop table #MethodTable");

        data += "\n//Fields\n";

        // The following creates a temporary table for the class object and
        // retrieves information for the list of implemented fields for the
        // class.

        cmd = SQLs.getString(
                        "declare @class_details sybase.aseutils.ClassInformation select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') select field = convert(varchar(255), @class_details>>getFirstField()) into #FieldTable while (select @class_details>>hasMoreFields()) = 1 begin insert into #FieldTable (field) (select field = convert(varchar(255), @class_details>>getNextField())) end select field from #FieldTable",
                        quoteLiteral(getName()));

        _rset.open(cmd);

        while (_rset.getNextRow())
        {
            data += _rset.getColumnString(1) + "\n";
        }

        _rset.close();

        // The drop is needed for the same reason, so a later getDetails can recreate #FieldTable.
        _conn.executeCommand("drop table #FieldTable");
        return data;
    }

    //----------------------------------------------------------------------
    /** Doubles single quotes for use inside a SQL string literal */
    //----------------------------------------------------------------------
    private static String quoteLiteral(String value)
    {
        // Example: O'Neil becomes O''Neil. A null value passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /* (non-Javadoc)
     * @see com.sybase.aseplugin.so.ASEBaseItemSO#getDisplayType()
     */
    public String getDisplayType()
    {
        return MessageText.getString("MSG_JAVA_CLASS");
    }
}
// end of JavaClassSO class definition
//--------------------------------------------------------------------------
