/*
 * Represents one Java class installed in a database, built from a catalog row whose element 0 is
 * the full class name. Server queries first call useDB and then ask the server-side
 * sybase.aseutils.ClassInformation for the superclass and details. getDetails runs four batches in
 * turn. Each batch fills a temp table by calling the first/hasMore/next methods, selects the
 * table, then drops it, and the rows are appended under comment headings. The simple class name
 * and the package name are split from the full name on first use and cached.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/** Java class.
 */
public class JavaClassSO extends ASEBaseDBItemSO implements JavaPackageInterface {
  
  /**
   * Indexes into the attrs row; the jar column comes from an outer join, so it can be null for a
   * class outside any jar.
   */
  public static final int COL_NAME = 0, COL_JAR_NAME = 1;
  
  /**
   * Stays null with the two-argument constructor, so getAttributes then returns null.
   */
  private Object[] _attrs;
  private String _packageName;
  private String _className;
  private String _classPackageName;  
  
  /** A flag whether the class and package names were initialized. */
  private boolean _classPackageInit = false;
  
  /**
   * @param conn
   * @param db
   */  
  public JavaClassSO(ASConnection conn, DatabaseSO db) {
    super(conn, null, db);
  }
  
  public JavaClassSO(ASConnection conn, DatabaseSO db, Object[] attrs) {
    // A row whose element 0 is not a String throws ClassCastException.
    super(conn, (String) attrs[COL_NAME], db);
    this._attrs = attrs;
  }
  
  /**
   * @see com.sybase.aseplugin.so.JavaPackageInterface#getLevel()
   */
  public final int getLevel() {
    return -1;
  }
  
  /**
   * @return Returns the packageName.
   */
  protected final String getPackageName() {
    return _packageName;
  }
  
  /**
   * @param packageName The packageName to set.
   */
  protected final void setPackageName(String packageName) {
    this._packageName = packageName;
  }
  
  /**
   * @see ASEBaseDBItemSO#getAttributes()
   */
  public Object[] getAttributes() {
    return _attrs;
  }  
  
  /** Removes the given java classes. */
  public void remove(Object[] sos) throws SQLException {
    useDB();
    // All given names go into one remove java class command, so every class is removed in a single
    // statement.
    String sql = SQLs.getString("remove java class {0} ",
        Utility.stringArrayToString(sos, true));
    getConnection().executeCommand(sql);
  }
  
  /** Gets the name of the super class in case this is a class. */
  public String getSuperClassName() throws SQLException {
    useDB();
    String sql = SQLs.getString("select (new sybase.aseutils.ClassInformation(''{0}'', ''null''))" +
    ">>getSuperclass()", getName());
    getRSet().open(sql, false, false);
    String superClassName = "";
    // Each row overwrites the last, so the final row wins and no rows leaves "".
    while (getRSet().getNextRow()) {
      superClassName = getRSet().getColumnString(1);    	
    }
    getRSet().close();    
    return superClassName;    
  }
  
  /**
   * For a class called x.y.z.CLASS, 
   * _classPackageName = x.y.z and _className = CLASS.
   */
  private void initClassAndPackageNames() {
    // Computed once and cached, so a later name change is not reflected. A name without a dot,
    // such as "Foo", gives class "Foo" and package ""; a null name throws NullPointerException.
    if (!_classPackageInit) {
      String name = getName();
      int lastDot = name.lastIndexOf('.');
      if (lastDot == -1) {
    	//not in a package
    	_className = name;
    	_classPackageName = ""; //the null package
      } else {
    	_className = name.substring(lastDot + 1);
    	_classPackageName = name.substring(0, lastDot);
      }
      _classPackageInit = true;
    }
  }
  
  /**
   * @return Returns the className.
   */
  public final String getClassName() {
    initClassAndPackageNames();
    return _className;
  }
  
  /**
   * @return Returns the classPackageName.
   */
  public final String getClassPackageName() {
    initClassAndPackageNames();
    return _classPackageName;
  }
  
  /** Gets class details: implemented interfaces, constructors, methods and fields. */
  public String getDetails() throws SQLException {
    useDB();

    // Each of the four sections follows the same order: heading appended, batch opened, one line
    // appended per row, result set closed, temp table dropped.
    String details = "";
    details += "//Implemented interfaces" + "\n";
    
    // The first interface is written with select into, which creates the table, and later ones are
    // inserted while hasMoreInterfaces() returns 1; each value is cut to varchar(255).
    String sql = SQLs.getString("declare @class_details sybase.aseutils.ClassInformation " +
    						    "select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') " +
    						    "select interface = convert(varchar(255), @class_details>>getFirstInterface()) into #InterfaceTable " +
    						    "while (select @class_details>>hasMoreInterfaces()) = 1 " +
    						    "begin " +
    						    "insert into #InterfaceTable (interface) " +
    						    "(select interface = convert(varchar(255), @class_details>>getNextInterface())) " +
    						    "end " + 
    						    "select interface from #InterfaceTable", getName());
    
    getRSet().open(sql);
    
    while (getRSet().getNextRow()) {
      details += getRSet().getColumnString(1) + "\n";
    }
    
    getRSet().close();
    String drop = "drop table #InterfaceTable";
    // The drop is needed because the temp table stays in the session: the next select into of the
    // same name would otherwise fail on the existing table.
    _conn.executeCommand(drop);
    
    //Now, the constructors
    details += "\n" + "//Constructors" + "\n";
    // Same batch shape as the interface section, over constructors.
    sql = SQLs.getString("declare @class_details sybase.aseutils.ClassInformation " +
                         "select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') " + 
                         "select constructor = convert(varchar(255), @class_details>>getFirstConstructor()) into #ConstructorTable " +
                         "while (select @class_details>>hasMoreConstructors()) = 1 " +
                         "begin " +
                         "insert into #ConstructorTable (constructor) " +
                         "(select constructor = convert(varchar(255), @class_details>>getNextConstructor())) " +
                         "end " +
                         "select constructor from #ConstructorTable", getName());
    
    getRSet().open(sql);
    
    while (getRSet().getNextRow()) {
      details += getRSet().getColumnString(1) + "\n";
    }
    
    getRSet().close();
    drop = "drop table #ConstructorTable";
    _conn.executeCommand(drop);

    //Methods
    details += "\n" + "//Methods" + "\n";
     // Same batch shape, over method signatures.
     sql = SQLs.getString("declare @class_details sybase.aseutils.ClassInformation " +
                             "select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') " + 
                             "select method = convert(varchar(255), @class_details>>getFirstMethodSignature()) into #MethodTable " +
                             "while (select @class_details>>hasMoreMethodSignatures()) = 1 " +
                             "begin " +
                             "insert into #MethodTable (method) " +
                             "(select method = convert(varchar(255), @class_details>>getNextMethodSignature())) " +
                             "end " + 
                             "select method from #MethodTable", getName());
    getRSet().open(sql);       
    
    while (getRSet().getNextRow()) {
      details += getRSet().getColumnString(1) + "\n";
    }	
    getRSet().close();

    
    drop = "drop table #MethodTable";
    _conn.executeCommand(drop);
    
    //Fields
    details += "\n" + "//Fields" + "\n";
    // Same batch shape, over fields.
    sql = SQLs.getString("declare @class_details sybase.aseutils.ClassInformation " +
                            "select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') " + 
                            "select field = convert(varchar(255), @class_details>>getFirstField()) into #FieldTable " +
                            "while (select @class_details>>hasMoreFields()) = 1 " + 
                            "begin " +
                            "insert into #FieldTable (field) " +
                            "(select field = convert(varchar(255), @class_details>>getNextField())) " +
                            "end " +
                            "select field from #FieldTable", getName());
    getRSet().open(sql);
    
    while (getRSet().getNextRow()) {
      details += getRSet().getColumnString(1) + "\n";
    }	
    
    getRSet().close();
    
    drop = "drop table #FieldTable";
    _conn.executeCommand(drop);
    // The result holds heading lines such as "//Methods", one entry per line and a blank line
    // between sections.
    return details;	 
  }
  
  /**
   * @see com.sybase.aseplugin.so.SOInterface#getDisplayType()
   */
  public String getDisplayType() {
    return ASEUtils.getString("MSG_JAVA_CLASS");
  }
  
  /**
   * @see com.sybase.aseplugin.so.SOInterface#getFullyQualifiedName()
   */
  public String getFullyQualifiedName() {
    // Database name plus the full class name, such as mydb.x.y.Cls.
    return getDatabaseName() + "." + getName();
  }
}
