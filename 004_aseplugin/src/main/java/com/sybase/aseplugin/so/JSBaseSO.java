/*
 * Holds one Job Scheduler row as an array of column strings. Typed readers such as getID,
 * ColumnToInt and ColumnToDate parse those strings and fall back to a default when parsing fails,
 * and setters write values back as text. Static helpers format dates in the English locale for the
 * server, quote text as SQL literals and pack day or date numbers into decimal bitmap strings.
 * Subclasses supply property-list conversion, copying and SQL column output, and a Vector of
 * Integer update flags collects markers until it is cleared. The columns must be set, by
 * setColumns or the three-argument constructor, before any column accessor runs, because _columns
 * starts null.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;

import java.awt.Container;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/** This class is the base for all JobScheduler classes. 
 *  It provides conversion methods to dates and to the property lists
 *  in which settings appear in the database.
 */

public abstract class JSBaseSO extends ASEBaseItemSO implements JSBaseInterface, SOItemInterface {

  /** The date time formater for an ASE server. Medium date and short time in the default locale.
   * 	The default format is DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).
   */
  public static DateFormat aseDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);  
  
  /** The date formater for an ASE server. Medium date in the default locale.
   * 	The default format is DateFormat.getDateInstance(DateFormat.MEDIUM).
   */
   public static DateFormat aseDateFormat 		= DateFormat.getDateInstance(DateFormat.MEDIUM);
  
  /** The time formater for an ASE server. Format: like 1:26 PM for US locale
   * 	The default format is DateFormat.getTimeInstance(DateFormat.SHORT).
   */
   public static DateFormat aseTimeFormat  		= DateFormat.getTimeInstance(DateFormat.SHORT);
  
  /** Date time format. Medium date and short time in the English locale. Used for communication with the server.
   */
  public static DateFormat aseDateTimeFormatEN = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.ENGLISH);

  /**
   * Both trace switches start false and nothing here changes them, so traceThis and
   * detailedTraceThis print nothing.
   */
  private boolean traceThis = false;
  private boolean detailedTraceThis = false;  
  
  /**
   * Stays null until setColumns runs, and until then every column accessor throws
   * NullPointerException. Column meanings are set by subclasses; index 1 supplies the item name in
   * the three-argument constructor.
   */
  protected String _columns[];
 
  private ASConnection _connection;
  private ASEBaseCtrSO _parent;  
  
  /**
   * No constructor or setter here stores null: each constructor, setUpdateFlags(null) and
   * clearUpdateFlags put a fresh empty Vector in its place.
   */
  private Vector _updateFlags;
  
  private String _sqlText;
  
  private boolean _newSO = false;
  
  private boolean _allUsers;
  
  public JSBaseSO(ASConnection conn, ASEBaseCtrSO parent) {
    super(conn, parent);
    _connection = conn;
    _parent = parent;       
    _updateFlags = new Vector();
    detailedTraceThis("JSBaseSO(conn, parent)");
  }

  public JSBaseSO(ASConnection conn, String name) {
    super(conn, name);
    _connection = conn;
    _parent = null;   
    _updateFlags = new Vector();
  } 
  
  /**
   * The columns are stored before setName because the name is read from column 1; an array with
   * fewer than two elements throws ArrayIndexOutOfBoundsException.
   */
  public JSBaseSO(ASConnection conn, JobsCtrSO parent, String cols[]) {
    super(conn, parent);
    _connection = conn;
    _parent = parent;    
    _updateFlags = new Vector();
    detailedTraceThis("Constructor For JobSO(conn, parent)");    
    setColumns(cols);
    super.setName(getColumn(1));    
  }  
  
  public boolean isCluster() {
    // Without a connection the item reports non-cluster instead of throwing.
    if (_conn != null) {
      return _conn.isCluster();
    } else {
      return false;	
    }
  }
  
  public boolean isNew() {
    return _newSO;	
  }
  
  public void setNew (boolean val) {
    _newSO = val;  
  }
  
  public void setAllUsers (boolean newVal) {
    _allUsers = newVal;  
  }
  
  /**
   * A non-null Vector is kept by reference, so later changes the caller makes to it show up here.
   */
  public void setUpdateFlags(Vector uf) {  	
    if (uf == null) {
      _updateFlags = new Vector();
    } else {
      _updateFlags = uf;
    }
  }
  
  public Vector getUpdateFlags() {
    return _updateFlags;	
  }
  
  public void addUpdateFlag(int uf) {
  	
    addUpdateFlag(new Integer(uf));
  }
  
  public void addUpdateFlag(Integer uf) {
  	
    _updateFlags.add(uf);
  }
  
  public void clearUpdateFlags() {
  	
    // The field is replaced rather than cleared, so a Vector returned earlier by getUpdateFlags
    // keeps its old entries.
    _updateFlags = new Vector();  
  }
  
  public boolean exists() {
  	
    return false;  
  }
  
  public abstract void convertListToProperties(String propList);
  public abstract String convertPropertiesToPropList();
  
  public abstract void copy(String newName) throws SQLException;    
  
  public void setColumns(String columns[]) {
  	
    _columns = columns;  
  }
  
  public void setColumn(int index, String value) {
  	
    // There is no bounds check: an index outside the array throws ArrayIndexOutOfBoundsException.
    _columns[index] = value;
  }
  
  public String [] getColumns() {
    return _columns;
  }
  
  /**
   * Null entries read as "", so callers of this method never receive null.
   */
  public String getColumn(int index) {
  	
    if (_columns[index] == null) {
      return "";
    } else {
      return _columns[index];
    }
  }
  
  public abstract void addColumnValuetoSQL(StringBuffer sql, int index, String temp);
  
  /** Gets an ASE formatted date as a Date object.
	 *
	 * @param index  The column index
	 * @return A Date object or null if ASE null.
	 * @see #aseDateTimeFormat
	 */
  public Date getAsLocalizedDate(int index) throws ParseException {
    // Parses with the default-locale aseDateTimeFormat, not the English one; an empty column
    // yields null and unparseable text throws ParseException.
    Date dt = null;
    String dtStr = getColumn(index);    
    if (dtStr != null && !dtStr.equals("")) {
      dt = aseDateTimeFormat.parse(dtStr);
    }
    return dt;
  }  
  
  public boolean getAllUsers() {
  	
    return _allUsers;  
  }
  
  public int getID(int index) {
    // The text is trimmed before parsing, so " 42 " gives 42, while "" or "abc" leaves -1.
    int val = -1;
    String str = getColumn(index);
    try {
      val = Integer.parseInt(str.trim());
    } catch (NumberFormatException e) {      
    }
    return val;
  }
  
  public void setID(int index, int id) {
    try {
      // Stores the decimal text of id, so 7 becomes "7".
      setColumn(index, String.valueOf(id));
    } catch (NumberFormatException e) {
      setColumn(index, "-1");  
    }
  }
  
  public void setID(int index, String id) {
    try {
      // The text is checked before trimming: "7" is stored, but " 7" and null make parseInt throw,
      // and "-1" is stored instead.
      Integer.parseInt(id);
      setColumn(index, id.trim());
    } catch (NumberFormatException e) {
      setColumn(index, "-1");  
    } 
  }
  
  public static String getASEDateTime(Date date) {
    // Formats in the English locale, medium date and short time, for the server; a null date gives
    // null.
    String retVal = null;
    if (date != null) {
      retVal = aseDateTimeFormatEN.format(date);
    }
    return retVal; 
  }
  
  public static int argInt(String val) {
    // Non-numeric text gives 0, but null throws NullPointerException at trim; "12 " gives 12.
    int retVal = 0;
    try {
      retVal = Integer.parseInt(val.trim());
    } catch (NumberFormatException e) {      
    }
    return retVal;
  }
  
  public static String argString(String val) {
    String retVal;
    // Null and "" both become the empty literal ''; O'Brien becomes 'O''Brien'.
    if (val == null || val.equals("")) {
      retVal = "''";
    } else {
      retVal = "'" + fixSingleQuotesInString(val) + "'";  
    }
    return retVal;
  }
  
  public static String fixSingleQuotesInString(String val) {
    if (val == null) {
      return null;
    } else {
      // Appends a second quote after each single quote, so "it's" becomes "it''s".
      StringBuffer sb = new StringBuffer("");
      for (int i=0; i<val.length(); i++) {
        sb.append(val.charAt(i));
        if (val.charAt(i) == '\'') {
          sb.append("'");
        }
      }
      return sb.toString();
    }
  }
  
  public boolean getPropValue(String prop, String propList) {    
    // A plain substring test: prop "AB" matches list "XABY", and a null propList throws
    // NullPointerException.
    boolean retVal = (propList.indexOf(prop) > -1);
    int i = propList.indexOf(prop);
    if (propList.indexOf(prop) > -1){
      retVal = true;
      detailedTraceThis("Property "+ prop + " found");			
    } 
    detailedTraceThis("index is: " + propList.indexOf(prop));
    return retVal;
  }
  
  public boolean isValidJSName(String jsName, String fieldName, Container parent) {
    ASEMessageText msg = null;
    // A blank name or one starting with a digit shows a localized error dialog and returns false;
    // anything else passes.
    if (jsName == null || jsName.trim().length() == 0) {
      msg = new ASEMessageText(ASEUtils.getString("ERR_MISSING_JS_NAME"), ASEUtils.getString(fieldName));
    } else if (Character.isDigit(jsName.charAt(0))) {
      msg = new ASEMessageText(ASEUtils.getString("ERR_JS_NAME_STARTS_WITH_NO"), ASEUtils.getString(fieldName), jsName);
    }
    
    if (msg != null) {
      Support.showError(getConnection(), getClass(),
                        parent, msg.toString());
      return false;
    } else {
      return true;
      
    }
  }
  
  public boolean checkList(String propList, String prop) {
    boolean retVal = false;
    // Same substring test as getPropValue with the arguments in the other order.
    if (propList.indexOf(prop) > -1){
      retVal = true;
      detailedTraceThis("Property "+ prop + " found");			
    } 
    detailedTraceThis("index is: " + propList.indexOf(prop));
    return retVal;
  }
  
  public boolean ColumnToBoolean(int column) {
    
    // Only exact lowercase "true" counts; "TRUE" or "1" give false.
    if (getColumn(column).equals("true")) {
      return true;
    } else {
      return false;
    }
  }
  
  public int ColumnToInt(int column, int alt) {
    
    try {      
      String value = getColumn(column);
      // The text is not trimmed, so " 5", "" and "x" all return alt.
      int i = Integer.parseInt(value);      
      return i;
    } catch (NumberFormatException nfe) {
      return alt;
    }
  }
  
  public Date ColumnToDate(int column) {
    
    java.util.Date d = null;
    try {
      // Unparseable text and an empty column both end as null.
      d = getAsLocalizedDate(column);
      return d;
    } catch (ParseException e) {
      return null;
    }
  }
  
  public int argDaysDates(String str) {
    int retVal;
    // Null and empty are handled here because argInt would throw on null at trim.
    if (str == null || str.length()==0) {
      retVal = 0;
    } else {
      retVal = argInt(str);  
    }
    return retVal;
  }
  
  public static String DayArrayToBitmap (int vec[])
  {
    String temp = null;
    
    if (vec != null)
    {
      int days = 0;
      for (int i=0; i<vec.length; i++)
      {        
        // Sets bit n-1 for each day number n: {1,3} gives 1|4 = 5, returned as "5"; an empty array
        // gives "0" and a null array gives null.
        days |= (int) Math.pow(2, vec[i] - 1);
      }
    temp = days + "";
    }    
    return temp;
  }
  
  public static String DateArrayToBitmap (int vec[])  
  {
    
    String temp = null;
    int days = 0;
    int expon = 0;
    
    if (vec != null)
    {      
      for (int i=0; i< vec.length; i++)
      {
        // Sets bit n for date n, so {1,2} gives 2|4 = "6". For 31 the sign bit is reached by
        // adding, which keeps the lower bits: {1,31} gives -2147483646.
        expon = (int) Math.pow(2, vec[i]);
        if (vec[i] == 31) { // 2^31 is clamped to Integer.MAX_VALUE, adding one more wraps to the sign bit
          days += expon;
          days += 1;
          } else 
           	{
           	  days |= expon;
           }
      }
      temp = days + "";
    }    
    return temp;  	
  }
  
  /** Returns the network names of the ASE servers known to the connected server,
   *  excluding the Job Scheduler entries. */  
  
  public Vector getPossibleServerNames() {
    Vector retVal = new Vector();
    
    try {
     // Only the rows read before an SQLException are returned, because the exception is swallowed,
     // so a failure can yield an empty or partly filled Vector.
     getRSet().open("select s.srvnetname from master.dbo.sysservers s " + 
                    "WHERE s.srvclass in (select v.number from master.dbo." + 
                    "spt_values v where v.type = 'X' and v.name in ('ASEnterprise')) " + 
                                    "and srvname not in ('SYB_JSTASK',"	+
		    "'SYB_JSAGENT')");
     while (getRSet().getNextRow()) {
       retVal.add(getRSet().getColumnString(1));
     }
  	} catch (SQLException e) {
     }
     return retVal;
  }

  public void traceThis(String traceString) {
    
    // Output goes to standard output, not the plug-in log.
    if (traceThis) { 		   
      System.out.println(traceString);
    }
  }
 
  public void detailedTraceThis(String traceString) {
    if (detailedTraceThis) {
      System.out.println(traceString);
    }
  }
  
  public final void setSQLText(String sql) {
    _sqlText = sql;
  }
  
  public final String getSQLText() {
    return _sqlText;
  }
}
